/*
 * Binds a fixed list of Wi-Fi scan results to rows that show each SSID. onCreateViewHolder
 * inflates one item_available_wifi row, the ViewHolder looks up its name TextView once, and
 * onBindViewHolder writes the SSID for the row's position; the item count is the list size.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.adapter

import android.net.wifi.ScanResult
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.motorola.lmsaappclient.R

class AvailableWifiAdapter(val scanResults: List<ScanResult>) :
    RecyclerView.Adapter<AvailableWifiAdapter.ViewHolder>() {
    private val TAG = "AvailableWifiAdapter"

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws when the row is created if the layout has no wifi_name view.
         */
        val wifiName: TextView = itemView.findViewById<TextView>(R.id.wifi_name)!!

    }

    override fun onBindViewHolder(holder: AvailableWifiAdapter.ViewHolder, position: Int) {
        Log.e(TAG, "onBindViewHolder: ${scanResults[position].SSID}")
        holder.wifiName.text = scanResults[position].SSID
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AvailableWifiAdapter.ViewHolder {
        return AvailableWifiAdapter.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_available_wifi,null)
        )
    }

    override fun getItemCount(): Int = scanResults.size
}
