/*
 * Fills a RecyclerView with one row per shared passenger, reading each name from the passenger
 * list and the group's counts, flight details and driver notes from one shared response object.
 * onCreateViewHolder inflates a row and PassengerViewHolder looks up its views once.
 * onBindViewHolder hands each row to bindPassenger, which shows the counts only on the first row
 * and the flight and notes only on the last. Message and call taps on any row go to the listener
 * with the first passenger in the list.
 */
package com.dorrafen.driver.adapter

import app.resources.LayoutIds
import app.resources.ResourceIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrafen.driver.model.SharedPassenger
import com.dorrafen.driver.model.SharedPassengerRes
import java.util.Locale

class SharedPassengerAdapter3(

    private val context: Context,
    private val sharedPassengers:
    List<SharedPassenger>?,
    private val sharedPassengerRes: SharedPassengerRes?,
    private val actionListener: PassengerActionListener

) : RecyclerView.Adapter<SharedPassengerAdapter3.PassengerViewHolder>() {

    /**
     * The click handlers pass sharedPassengers[0] to both callbacks, whichever row was tapped.
     */
    interface PassengerActionListener {
        fun onMessageStop(passenger: SharedPassenger)
        fun onCallStop(passenger: SharedPassenger)
    }


    /**
     * The list must be non-null here, or the !! throws a NullPointerException.
     */
    override fun getItemCount(): Int {
        return sharedPassengers!!.size
    }

    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        bindPassenger(holder, position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.itemSharedPassenger, parent, false)
        return PassengerViewHolder(view)
    }

    /**
     * Each view is looked up once when the row is inflated, so rebinding a recycled row does no
     * further searching.
     */
    class PassengerViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val nameView: TextView = rowView.findViewById(ResourceIds.passenger_name)
        val passengerCountView: TextView = rowView.findViewById(ResourceIds.passengerCount)
        val luggageCountView: TextView = rowView.findViewById(ResourceIds.luggageCount)
        val flightLabel: View = rowView.findViewById(ResourceIds.flightLabel)

        val flightContainer: LinearLayout = rowView.findViewById(ResourceIds.flightContainer)
        val flightNumberView: TextView = rowView.findViewById(ResourceIds.flightNumber)

        val arrivalDateTimeView: TextView = rowView.findViewById(ResourceIds.arrivalDateTime)
        val passengerLabel: View = rowView.findViewById(ResourceIds.passengerLabel)
        val notesLabel: View = rowView.findViewById(ResourceIds.notesLabel)
        val driverNotesView: TextView = rowView.findViewById(ResourceIds.driverNotes)
        val notesContainer: LinearLayout = rowView.findViewById(ResourceIds.notesContainer)
        val passengerCountContainer: LinearLayout = rowView.findViewById(ResourceIds.passengerCountContainer)
        val luggageContainer: LinearLayout = rowView.findViewById(ResourceIds.luggageContainer)
        val messageButton: ImageView = rowView.findViewById(ResourceIds.messageButton)
        val callButton: ImageView = rowView.findViewById(ResourceIds.callButton)



    }

    fun bindPassenger(holder: PassengerViewHolder, position: Int) {
        // Only the first character of each name is upper-cased with Locale.ROOT, and the rest is
        // left as is. For example, "anna" becomes "Anna" and "mcDONALD" becomes "McDONALD". A null
        // passenger, or a null or empty name, gives "".
        val passenger = sharedPassengers?.get(position);
        // Bind your passenger data to the view elements here
        val firstName =
            if (passenger?.firstName != "" && passenger?.firstName != null) passenger.firstName!!.substring(
                0,
                1
            ).uppercase(Locale.ROOT) + passenger.firstName!!.substring(1)
            else ""
        val lastName =
            if (passenger?.lastName != "" && passenger?.lastName != null) passenger.lastName!!.substring(
                0,
                1
            ).uppercase(
                Locale.ROOT
            ) + passenger.lastName!!.substring(1)
            else ""
        // The names are always joined with a space. If one name is missing, the text keeps a
        // leading or trailing space, and if both are missing it is " ".
        holder.nameView.text = firstName + " " + lastName

        // Every branch sets visibility because rows are recycled. A row reused from position 0
        // would otherwise keep its count and notes containers visible.
        if (position == 0) {
            holder.notesContainer.visibility = View.VISIBLE;
            holder.passengerCountContainer.visibility = View.VISIBLE;
            holder.passengerCountView.text = sharedPassengerRes?.passengerCount.toString();
            holder.luggageCountView.text = sharedPassengerRes?.luggageCount.toString();
            holder.luggageContainer.visibility = View.VISIBLE
        } else {
            holder.notesContainer.visibility = View.GONE;
            holder.passengerCountContainer.visibility = View.GONE;
            holder.luggageContainer.visibility = View.GONE
        }

            // A list of one passenger makes row 0 both first and last, so that row shows
            // everything. The flight views appear only when both the flight number and the
            // date-time are non-empty; if either is missing, both views are hidden.
            if (position == sharedPassengers?.size!! - 1) {
                // for last one
                if (sharedPassengerRes?.flightNumber?.isEmpty() == false && !sharedPassengerRes?.arrivalOrDepartureDateTime.isNullOrEmpty()) {
                    // there is flight number and arrival time
                    holder.flightLabel.visibility = View.VISIBLE
                    holder.flightContainer.visibility = View.VISIBLE
                    holder.flightNumberView.text = sharedPassengerRes?.flightNumber
                    holder.arrivalDateTimeView.text =
                        sharedPassengerRes?.arrivalOrDepartureDateTime
                }
                else{
                    holder.flightLabel.visibility =  View.GONE
                    holder.flightContainer.visibility = View.GONE
                }

                // The passenger label is shown or hidden together with the notes label and the
                // notes text.
                if (sharedPassengerRes?.driverNotes.isNullOrEmpty()) {
                    // no driver notes
                    holder.passengerLabel.visibility = View.GONE
                    holder.notesLabel.visibility = View.GONE;
                    holder.driverNotesView.visibility = View.GONE
                }
                else {
                    holder.passengerLabel.visibility = View.VISIBLE
                    holder.notesLabel.visibility = View.VISIBLE;
                    holder.driverNotesView.visibility = View.VISIBLE
                    // Surrounding whitespace is removed, so "  gate 3 \n" becomes "gate 3".
                    holder.driverNotesView.text =
                        sharedPassengerRes?.driverNotes?.let { it.trim().toString() }
                }
        } else {
            // Rows other than the last hide all flight and notes views.
            holder.flightLabel.visibility = View.GONE
            holder.flightContainer.visibility = View.GONE
            holder.passengerLabel.visibility = View.GONE
            holder.notesLabel.visibility = View.GONE
            holder.driverNotesView.visibility = View.GONE
        }

        // The listeners are set again on every bind, and the handlers ignore the row position.
        holder.messageButton.setOnClickListener{ onMessageStopClick() }
        holder.callButton.setOnClickListener{ onCallStopClick() }
    }

    private fun onMessageStopClick() {
        // A row can only be tapped if the list has at least one item, so index 0 exists at that
        // point.
        actionListener.onMessageStop(sharedPassengers!![0])
    }

    private fun onCallStopClick() {
        actionListener.onCallStop(sharedPassengers!![0])
    }


}
