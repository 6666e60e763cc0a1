/*
 * Lists passengers as rows with a capitalised name and a checkbox. Every bind restores the
 * checkbox from `checkedPositions` and installs a listener for that position. When the box is
 * toggled, that listener updates the set and then reports the passenger and new state to
 * `PassengerSelectionListener`. The adapter only mirrors checkbox state; the listener keeps the
 * actual selection.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.model.SharedPassenger
import java.util.Locale

/**
 * Checked positions are kept here only to redraw reused rows. Each checkbox change is reported through the listener.
 */
class SelectablePassengerAdapter(
    private val context: Context,
    private val passengers: List<SharedPassenger>?,
    private val listener: PassengerSelectionListener
) : RecyclerView.Adapter<SelectablePassengerAdapter.SelectablePassengerViewHolder>() {

    /**
     * Entries are adapter positions, not passenger identities, so they match passengers only while
     * the list keeps its order.
     */
    private val checkedPositions = mutableSetOf<Int>()

    interface PassengerSelectionListener {
        fun onPassengerSelectionChanged(passenger: SharedPassenger, isSelected: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectablePassengerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_selectable_passenger, parent, false)
        return SelectablePassengerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SelectablePassengerViewHolder, position: Int) {
        val passenger = passengers?.get(position)
        var firstname = passenger?.firstName
        var firstname2 = ""
        // A null or empty name yields "", and otherwise only the first letter is upper-cased. For
        // example, "li" becomes "Li".
        if (firstname != "" && firstname != null) {
            firstname2 =
                firstname.substring(0, 1).uppercase(Locale.ROOT) + firstname.substring(1)
        }
        var lastname = passenger?.lastName
        var lastname2 = ""

        if (lastname != "" && lastname != null) {
            lastname2 = lastname.substring(0, 1).uppercase(Locale.ROOT) + lastname.substring(1)
        }
        holder.nameView.text = "${firstname2} $lastname2"

        // Handle checkbox changes
        holder.checkBox.setOnCheckedChangeListener(null)
        // The previous listener was detached just above, so restoring the state here does not fire
        // a change for the position the holder showed before.
        holder.checkBox.isChecked = position in checkedPositions
        // The lambda captures this bind's `position` and `passenger`, and it is replaced on the
        // next bind of the holder.
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->

            holder.checkBox.isChecked = isChecked
            // Set operations make repeated events harmless. Checking an already-stored position
            // keeps a single entry, and unchecking an absent one does nothing.
            if (isChecked) checkedPositions.add(position) else checkedPositions.remove(position)
            if (isChecked) {
                // The `!!` relies on a non-null list, which `getItemCount` already requires.
                listener.onPassengerSelectionChanged(passenger!!, true)
            } else {
                listener.onPassengerSelectionChanged(passenger!!, false)
            }
        }

    }

    /**
     * The list must be non-null before the RecyclerView queries the count.
     */
    override fun getItemCount(): Int = passengers!!.size

    class SelectablePassengerViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val nameView: TextView = itemView.findViewById(ResourceIds.selectable_passenger_name)
        val checkBox: CheckBox = itemView.findViewById(ResourceIds.passenger_check_box)
    }
}
