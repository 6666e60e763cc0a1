/*
 * Lists a job offer's stops in a RecyclerView, one row per stop showing its address and either a
 * stop icon or an airport icon. The list arrives as an untyped ArrayList, and each element is cast
 * to JobOfferMultiStops when bound. Rows are inflated in onCreateViewHolder and filled through
 * bind.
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
import com.dorrafen.driver.model.JobOfferMultiStops

class JobOfferMultiStopsAdapter(multiStops: ArrayList<*>, context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var multiStops = ArrayList<Any>()

    init {
        // The incoming list is cast, not copied, so changes the caller makes to it appear here
        // after a refresh.
        this.multiStops = multiStops as ArrayList<Any>
    }

    /**
     * context must be non-null; passing null throws while the adapter is being built.
     */
    private val context: Context = context!!

    inner class StopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addressText: TextView = itemView.findViewById(ResourceIds.tv_stop_address)
        val stopIcon: ImageView = itemView.findViewById(ResourceIds.iv_stop_icon)
        val airportIcon: ImageView = itemView.findViewById(ResourceIds.iv_airport_icon)
    }

    fun bind(holder: StopViewHolder, position: Int) {
        // Each element is cast to JobOfferMultiStops. stopAirportDetailId must be non-null, and a
        // value of zero or below counts as no airport.
        holder.addressText.text = (multiStops[position] as JobOfferMultiStops).address
        // Stops linked to an airport show the airport icon instead of the regular stop icon
        if ((multiStops[position] as JobOfferMultiStops).stopAirportDetailId!! > 0) {
            holder.stopIcon.visibility = View.GONE
            holder.airportIcon.visibility = View.VISIBLE
        } else {
            // Both icons are set in each branch because rows are recycled and would otherwise keep
            // the previous stop's visibility.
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
        bind(holder as StopViewHolder, position)
    }
}
