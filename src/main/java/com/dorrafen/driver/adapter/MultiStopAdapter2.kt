/*
 * Binds a list of trip stops to RecyclerView rows, each showing the stop's address and at most one
 * of two icons. The list passed to the constructor is kept by reference, so changes made to it
 * elsewhere show only after a notify call on this adapter.
 */
package com.dorrafen.driver.adapter

import app.resources.LayoutIds
import app.resources.ResourceIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrafen.driver.model.MultiStops

class MultiStopAdapter2(multiStops: ArrayList<MultiStops>, context: Context?):
    RecyclerView.Adapter<MultiStopAdapter2.StopViewHolder>() {
    private var addresses: ArrayList<MultiStops> = ArrayList()
    private val context: Context

    init {
        addresses = multiStops
        // A null context throws here, although rows are inflated from the parent's context.
        this.context = context!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.multiStopItem, parent, false)
        return StopViewHolder(view)
    }

    override fun getItemCount() = addresses.size

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Picks the icon from stopAirportDetailId: a value above 0 shows the stop icon, and 0 or below
     * shows the airport icon. For example, id 5 shows the stop icon and id 0 the airport icon. The
     * id must be non-null whenever the address is set.
     */
    fun bindItem(holder: StopViewHolder, position: Int) {

        if(addresses[position].address != null){
            holder.addressView.text = addresses[position].address
            if(addresses[position].stopAirportDetailId!! > 0){
                holder.airportIcon.visibility = View.GONE
                holder.stopIcon.visibility = View.VISIBLE
            }
            else{
                holder.airportIcon.visibility = View.VISIBLE
                holder.stopIcon.visibility = View.GONE
            }
        }
        else{
            // With a null address both icons are hidden, so a recycled row does not keep the
            // previous stop's icon.
            holder.addressView.text = addresses[position].address
            holder.airportIcon.visibility = View.GONE
            holder.stopIcon.visibility = View.GONE
        }
    }

    /**
     * Finds the three views once per holder, so binding does not search the view hierarchy again.
     */
    class StopViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val addressView : TextView = itemView.findViewById(ResourceIds.stopAddress)
        val airportIcon : ImageView = itemView.findViewById(ResourceIds.airportIcon)
        val stopIcon : ImageView = itemView.findViewById(ResourceIds.stopIcon)
    }
}
