/*
 * Lists plain strings, one per row, reusing the Wi-Fi item layout from this library's own
 * resources. Rows are inflated without a parent, the holder caches the wifi_name TextView, and
 * binding writes the string at that position; the count is the list size.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.motorola.app.lmsalibrary.R

class BluetoothAdapter(private val scanResults: List<String>) :
    RecyclerView.Adapter<BluetoothAdapter.ViewHolder>() {
    private val TAG = "BluetoothAdapter"

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val wifiName: TextView = itemView.findViewById<TextView>(R.id.wifi_name)!!

    }

    override fun onBindViewHolder(holder: BluetoothAdapter.ViewHolder, position: Int) {
        Log.e(TAG, "onBindViewHolder: ${scanResults[position]}")
        holder.wifiName.text = scanResults[position]
    }

    /**
     * Silences the lint warning about passing null as the inflation root below.
     */
    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BluetoothAdapter.ViewHolder {
        return BluetoothAdapter.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_available_wifi,null)
        )
    }

    override fun getItemCount(): Int = scanResults.size
}
