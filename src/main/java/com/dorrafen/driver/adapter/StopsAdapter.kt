/*
 * Shows an offer's stops, one row per stop with its address and either a stop icon or an airport
 * icon. The list handed in is held as given, not copied. Its elements must all be OfferStop with
 * stopAirportDetailId set, or binding that row throws. RecyclerView makes holders through
 * onCreateViewHolder and fills them through onBindViewHolder, which hands on to bind.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.model.OfferStop

class StopsAdapter(multiStops: ArrayList<*>, context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var multiStops = ArrayList<Any>()
    init {
        this.multiStops = multiStops as ArrayList<Any>
    }

    /**
     * A null context fails here, as soon as the adapter is made.
     */
    private val context: Context = context!!

    inner class StopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addressText: TextView = itemView.findViewById(ResourceIds.tv_stop_address)
        val stopIcon: ImageView = itemView.findViewById(ResourceIds.iv_stop_icon)
        val airportIcon: ImageView = itemView.findViewById(ResourceIds.iv_airport_icon)
    }

    fun bind(holder: StopViewHolder, position: Int) {
        holder.addressText.text = (multiStops[position] as OfferStop).stopAddress
        // Stops linked to an airport show the airport icon instead of the regular stop icon
        if ((multiStops[position] as OfferStop).stopAirportDetailId!!> 0) {
            holder.stopIcon.visibility = View.GONE
            holder.airportIcon.visibility = View.VISIBLE

        } else {
            // Both views are set in each branch because holders are recycled. A row reused after
            // an airport stop (id 3, say) for a stop with 0 must hide the airport icon again.
            holder.stopIcon.visibility = View.VISIBLE
            holder.airportIcon.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_multi_stop, parent, false)
        return StopViewHolder(view)
    }

    override fun getItemCount(): Int {
        return multiStops.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes only StopViewHolder.
        bind(holder as StopViewHolder, position)
    }

}
