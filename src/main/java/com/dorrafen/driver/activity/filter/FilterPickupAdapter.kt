/*
 * Shows each airport as a checkbox row for choosing pickup airports, with every row checked unless
 * its item is in deselectedItems. Unchecking a row adds the item to that set and reports it
 * through callBack.onItemDeselect, while checking it again only removes the item. Each bind
 * restores the checkbox from the set, so scrolling and recycling keep the choice. deselectedItems
 * is public, so the holder of the adapter can inspect the excluded airports.
 */
package com.dorrafen.driver.activity.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.resources.LayoutIds
import com.dorrafen.driver.model.AirportTripDetail

class FilterPickupAdapter(val items: ArrayList<AirportTripDetail>) :
    RecyclerView.Adapter<FilterPickupAdapter.ViewHolder>() {

    /**
     * May stay null, in which case deselections are recorded only in deselectedItems; re-selection
     * is never reported.
     */
    var callBack: PickUpCallBack? = null

    /**
     * Uses AirportTripDetail's equals and hashCode; when it is empty every row shows checked.
     */
    val deselectedItems = HashSet<AirportTripDetail>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutIds.filterAirportItem, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface PickUpCallBack {
        fun onItemDeselect(item: AirportTripDetail)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val adapterCb: CheckBox = itemView.findViewById(ResourceIds.adapterCb)

        @SuppressLint("SetTextI18n")
        fun onBind(index: Int) {
            val item = items[index]
            adapterCb.text = item.airportName
            // The old listener is cleared first, so a recycled row's listener does not see the
            // restored state.
            adapterCb.setOnCheckedChangeListener(null)
            // Items absent from the set show checked, so new lists start fully selected.
            adapterCb.isChecked = !deselectedItems.contains(item)
            adapterCb.setOnCheckedChangeListener { _, isChecked ->
                if(!isChecked) {
                    deselectedItems.add(item)
                    callBack?.onItemDeselect(item = item)
                } else {
                    deselectedItems.remove(item)
                }
            }
        }
    }
}
