/*
 * Binds each stop of a shared trip to a card in a RecyclerView, one row per entry in passengers.
 * Each row's label and address depend on tripDirection: for "i", rows count from the source;
 * otherwise they count toward the destination and read the address list one place further on. Each
 * card shows the first passenger's capitalized name and travelled icon, optional flight and notes
 * blocks, and a nested list of that stop's passengers in reverse order through PassengerAdapter.
 * Addresses come from the GlobalData instance, not from the row data, so that list must line up
 * with passengers.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.SharedPassenger
import com.dorrafen.driver.model.SharedPassengerRes
import java.util.ArrayList
import java.util.Locale

class SharedPassengerAdapter4(private val context: Context, private val passengers: ArrayList<SharedPassengerRes>?, private val tripDirection: String):
    RecyclerView.Adapter<SharedPassengerAdapter4.PassengerViewHolder1>() {
    /**
     * Both fields are replaced on every bind and hold only the objects made for the most recently
     * bound row.
     */
    private lateinit var layoutManager: LinearLayoutManager

    private var adapter: PassengerAdapter?=null

    /**
     * Looks up the card's views once when a row is created, so onBindViewHolder sets them directly
     * when the row is reused.
     */
    class PassengerViewHolder1(rowView: View): RecyclerView.ViewHolder(rowView){
        val sourceText: TextView = rowView.findViewById(ResourceIds.source_text)
        val passengerText: TextView = rowView.findViewById(ResourceIds.passenger_text)
        val flightInfoView: View = rowView.findViewById(ResourceIds.flight_info_view)
        val flightInfoLayout: LinearLayout = rowView.findViewById(ResourceIds.flightInfoLayout)
        val flightNoText: TextView = rowView.findViewById(ResourceIds.flight_no_text)
        val arrivalTime: TextView = rowView.findViewById(ResourceIds.arrivalTimeText)
        val notesLayout: View = rowView.findViewById(ResourceIds.notes_layout)
        val notesView: View = rowView.findViewById(ResourceIds.notes_view)
        val notesText: TextView = rowView.findViewById(ResourceIds.notesText)
        val passengerRecycerView: RecyclerView = rowView.findViewById(ResourceIds.passengerRecyclerView)
        val airportImageView: ImageView = rowView.findViewById(ResourceIds.travel_status_image)
        val bottomView: View = rowView.findViewById(ResourceIds.bottom_view)
        val addressText: TextView = rowView.findViewById(ResourceIds.addressText)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder1 {
        return PassengerViewHolder1(LayoutInflater.from(parent.context).inflate(LayoutIds.shared_passenger_card4, parent, false))

    }

    override fun onBindViewHolder(holder: PassengerViewHolder1, position: Int) {
        val data: SharedPassengerRes? = passengers?.get(position)

        // "i" trips start at the source; other trips end at the destination
        if(tripDirection.equals("i",ignoreCase = true)){
            // Position 0 reads "Source" and later rows use the position itself, so position 2
            // reads "Stop 2".
            if(position == 0){
                holder.sourceText.text = "Source"
            }else{
                holder.sourceText.text = "Stop $position"
            }

        }else{
            // The last row reads "Destination" and the others are numbered from one, so position 0
            // reads "Stop 1".
            if(position == (passengers!!.size -1)){
                holder.sourceText.text = "Destination"
            }else{
                holder.sourceText.text = "Stop ${position + 1}"
            }
        }


        // For "i", row n shows detailsJobAddress entry n; otherwise it shows entry n + 1, so entry
        // 0 is never shown and the list needs one more entry than there are rows. A missing
        // instance or list shows as "[null]".
        if(tripDirection.equals("i",ignoreCase = true)){
            holder.addressText.text = "[${GlobalData.getInstance()?.detailsJobAddress?.get(position)}]"

        }else{
            holder.addressText.text = "[${GlobalData.getInstance()?.detailsJobAddress?.get(position + 1)}]"

        }

        // The bottom view is hidden only on the last row.
        if(position == passengers!!.size -1){
            holder.bottomView.visibility = View.GONE
        }else{
            holder.bottomView.visibility = View.VISIBLE
        }

        // Only the first passenger supplies the name, and each non-empty part gets its first
        // letter uppercased with Locale.ROOT, so "ana" becomes "Ana".
        var firstName: String = data?.passengerList?.get(0)?.firstName ?: ""
        var lasttName: String = data?.passengerList?.get(0)?.lastName ?: ""
        if (firstName != "" && firstName != null) firstName = firstName.substring(0, 1).uppercase(
            Locale.ROOT) + firstName.substring(1)
        if (lasttName != "" && lasttName != null) lasttName = lasttName.substring(0, 1).uppercase(
            Locale.ROOT) + lasttName.substring(1)
        var passengerName = firstName +" "+ lasttName

        // Names of 30 characters or more are cut to 29 characters plus "...", so a 35-character
        // name shows as 32 characters.
        if( passengerName.length >= 30) passengerName = passengerName.substring(0, 29) +"..."
        holder.passengerText.text = passengerName

        // The first passenger's travelled flag must be non-null; it chooses between the travelled
        // and not-travelled icons.
        val isTraveled = data!!.passengerList!![0].travelled

        if(isTraveled!!){
            holder.airportImageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ic_travelled))
        }else{
            holder.airportImageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.ic_not_travelled))
        }

        // The flight block appears only when flightNumber and arrivalOrDepartureDateTime are both
        // non-null and non-empty.
        if(data.flightNumber == null || data.flightNumber?.isEmpty()!! || data.arrivalOrDepartureDateTime == null || data.arrivalOrDepartureDateTime?.isEmpty()!!){
            holder.flightInfoView.visibility = View.GONE
            holder.flightInfoLayout.visibility = View.GONE
        }else{
            holder.flightInfoView.visibility = View.VISIBLE
            holder.flightInfoLayout.visibility = View.VISIBLE
            holder.flightNoText.text = data.flightNumber
            holder.arrivalTime.text = data.arrivalOrDepartureDateTime
        }

        // The notes show trimmed, and they hide together with their layout and view when null or
        // empty.
        if(data.driverNotes == null || data.driverNotes?.isEmpty()!!){
            holder.notesLayout.visibility = View.GONE
            holder.notesView.visibility = View.GONE
            holder.notesText.visibility = View.GONE
        }else{
            holder.notesLayout.visibility = View.VISIBLE
            holder.notesView.visibility = View.VISIBLE
            holder.notesText.visibility = View.VISIBLE
            holder.notesText.text = data.driverNotes?.trim()
        }

        // This local list shadows the passengers field and reverses a new copy, leaving
        // data.passengerList in its original order.
        val passengers = ArrayList<SharedPassenger>()
        passengers.addAll(data.passengerList!!)
        passengers.reverse()
        if(passengers.size > 0){
            holder.passengerRecycerView.visibility = View.VISIBLE
            // A new PassengerAdapter and LinearLayoutManager are built on every bind, replacing
            // whatever the recycled row held before.
            adapter = PassengerAdapter(context, passengers)
            layoutManager = LinearLayoutManager(context)
            holder.passengerRecycerView.setLayoutManager(layoutManager)
            holder.passengerRecycerView.setAdapter(adapter)

            adapter?.notifyDataSetChanged()
        }else{
            holder.passengerRecycerView.visibility = View.GONE
        }
    }

    /**
     * The count comes straight from passengers, which must be non-null here.
     */
    override fun getItemCount(): Int {
        return passengers!!.size
    }
}
