/*
 * Binds one row per stop of a shared trip, casting each entry of passengers to SharedPassengerRes.
 * A row shows a stop label, an address from GlobalData's detailsJobAddress, the first listed
 * passenger's name and counts, and flight and note sections only when their data is present.
 * tripDirection picks both the label scheme and whether addresses are read at the row's index or
 * one past it. Call and message taps hand the stop's first passenger to the supplied
 * PassengerActionListener. passengers must be non-null, since the label logic and getItemCount
 * dereference it with !!.
 */
package com.dorrafen.driver.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.SharedPassenger
import com.dorrafen.driver.model.SharedPassengerRes

/**
 * tripDirection is tested only by its first letter, ignoring case.
 */
internal class SharedPassengerAdapter(
    private val context: Context,
    private val passengers: ArrayList<*>?,
    private val tripDirection: String,
    private val listener: PassengerActionListener
) : RecyclerView.Adapter<SharedPassengerAdapter.SharedPassengerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharedPassengerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutIds.sharedPassengerItem,
            parent,
            false
        )
        return SharedPassengerViewHolder(view)
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onBindViewHolder(holder: SharedPassengerViewHolder, position: Int) {
        // A null element passes this cast as null, but an element of any other type throws
        // ClassCastException.
        val passengerData = passengers?.get(position) as SharedPassengerRes?

        // Set dynamic stop labels
        if (tripDirection.startsWith("i", true)) {
            // For "i" directions the first row is the source: position 0 gives "Source", position
            // 2 gives "Stop 2".
            holder.stopLabel.text =
                if (position == 0) "Source" else "Stop $position"
        } else {
            // Otherwise the last row is the destination and the rest count from 1: with 3 rows,
            // position 0 gives "Stop 1" and position 2 gives "Destination".
            holder.stopLabel.text =
                if (position == passengers!!.size - 1) "Destination" else "Stop " + (position + 1)
        }

        // Set passenger address
        if (tripDirection.startsWith("i", true)) {
            // Keeps the text before the first "] " and appends "]", so "[A] B" becomes "[A]"; a
            // missing address concatenates to "null]".
            holder.addressText.text =
                GlobalData.getInstance()?.detailsJobAddress?.get(position)?.split("] ")?.get(0) + "]"
        } else {
            // Reads one entry further on, so row 0 shows detailsJobAddress[1]; the list needs at
            // least one more entry than there are rows.
            holder.addressText.text =
                GlobalData.getInstance()?.detailsJobAddress?.get(position + 1)?.split("] ")
                    ?.get(0) + "]"
        }

        // Set passenger name
        val firstNameNew = passengerData?.passengerList?.get(0)?.firstName

        val modifiedFirstName: String
        // Only the first character is upper-cased and the rest is kept, so "mcdonald" becomes
        // "Mcdonald"; null or empty gives "".
        modifiedFirstName = if (firstNameNew != null && firstNameNew != "") {
            val firstLetter = firstNameNew.substring(0, 1).uppercase()
            val restOfString = firstNameNew.substring(1)
            firstLetter + restOfString
        } else {
            ""
        }
        val lastNameNew = passengerData?.passengerList?.get(0)?.lastName
        val modifiedLastName: String
        modifiedLastName = if (lastNameNew != null && lastNameNew != "") {
            val firstLetter = lastNameNew.substring(0, 1).uppercase()
            val restOfString = lastNameNew.substring(1)
            firstLetter + restOfString
        } else {
            ""
        }
        // With both names empty the text is a single space.
        holder.nameText.text = "$modifiedFirstName $modifiedLastName"

        // Set passenger count, luggage, etc.
        holder.passengerCountText.text = passengerData?.passengerCount.toString()
        holder.luggageCountText.text = passengerData?.luggageCount.toString()

        // Handle call and message buttons
        holder.callButton.setOnClickListener { callPassenger(passengerData) }
        holder.messageButton.setOnClickListener { messagePassenger(passengerData) }

        // Flight info logic
        if (passengerData?.flightNumber.isNullOrEmpty() || passengerData?.arrivalOrDepartureDateTime.isNullOrEmpty()) {
            holder.flightGroup.visibility = View.GONE
            holder.flightInfoLayout.visibility = View.GONE
        } else {
            holder.flightGroup.visibility = View.VISIBLE
            holder.flightInfoLayout.visibility = View.VISIBLE
            holder.flightNumberText.text = passengerData?.flightNumber
            holder.arrivalTimeText.text = passengerData?.arrivalOrDepartureDateTime
        }

        // Driver notes logic
        if (passengerData?.driverNotes.isNullOrEmpty()) {
            holder.notesHeader.visibility = View.GONE
            holder.notesDivider.visibility = View.GONE
            holder.notesText.visibility = View.GONE
        } else {
            holder.notesHeader.visibility = View.VISIBLE
            holder.notesDivider.visibility = View.VISIBLE
            holder.notesText.visibility = View.VISIBLE
            // Whitespace-only notes still reveal the section, with blank text.
            val trimmedNotes = passengerData?.driverNotes?.trim()
            holder.notesText.text = trimmedNotes
        }
    }

    /**
     * A null passengerList yields null, but an empty non-null list throws on get(0).
     */
    private fun callPassenger(passengerData: SharedPassengerRes?) {
        // First passenger of this stop
        val name = passengerData?.passengerList?.get(0)
        listener.onCall(name)
    }

    private fun messagePassenger(passengerData: SharedPassengerRes?) {
        // First passenger of this stop
        val name = passengerData?.passengerList?.get(0)
        listener.onMessage(name)
    }

    override fun getItemCount(): Int {
        return passengers!!.size
    }

    /**
     * Both callbacks may receive null when the stop carries no passenger data.
     */
    internal interface PassengerActionListener {
        fun onCall(passenger: SharedPassenger?)
        fun onMessage(passenger: SharedPassenger?)
    }

    class SharedPassengerViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val stopLabel: TextView = rowView.findViewById(ResourceIds.stopLabel)
        val nameText: TextView = rowView.findViewById(ResourceIds.nameText)
        val passengerCountText: TextView = rowView.findViewById(ResourceIds.passengerCountText)
        val luggageCountText: TextView = rowView.findViewById(ResourceIds.luggageCountText)
        val callButton: ImageView = rowView.findViewById(ResourceIds.callButton)
        val messageButton: ImageView = rowView.findViewById(ResourceIds.messageButton)
        val flightGroup: View = rowView.findViewById(ResourceIds.flightGroup)
        val flightInfoLayout: LinearLayout = rowView.findViewById(ResourceIds.flightInfoLayout)
        val flightNumberText: TextView = rowView.findViewById(ResourceIds.flightNumberText)
        val arrivalTimeText: TextView = rowView.findViewById(ResourceIds.arrivalTimeText)
        val notesHeader: View = rowView.findViewById(ResourceIds.notesHeader)
        val notesDivider: View = rowView.findViewById(ResourceIds.notesDivider)
        val notesText: TextView = rowView.findViewById(ResourceIds.notesText)
        val addressText: TextView = rowView.findViewById(ResourceIds.addressText)
        private val bottomLayout: LinearLayout = rowView.findViewById(ResourceIds.bottomLayout)
    }
}
