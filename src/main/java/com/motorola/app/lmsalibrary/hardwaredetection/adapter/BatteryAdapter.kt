/*
 * Shows a list of BatteryItemBean entries as rows with a title and a text. Each row is inflated
 * from item_battery, its two TextViews are looked up once in the ViewHolder, and binding copies
 * the bean's title and text for that position.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.motorola.lmsaappclient.R
import com.motorola.app.lmsalibrary.hardwaredetection.bean.BatteryItemBean

class BatteryAdapter(val data: List<BatteryItemBean>) : RecyclerView.Adapter<BatteryAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var title: TextView =itemView.findViewById<TextView>(R.id.title)!!
        var text: TextView=itemView.findViewById<TextView>(R.id.text)!!
        /**
         * Exposes the row's root view to callers that hold the holder.
         */
        fun getItemView(): View {
            return itemView
        }

    }
    override fun onBindViewHolder(holder: BatteryAdapter.ViewHolder, position: Int) {
        holder.title.text = data[position].title
        holder.text.text = data[position].text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatteryAdapter.ViewHolder {
        return BatteryAdapter.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_battery,null)
        )
    }

    override fun getItemCount(): Int = data.size
}
