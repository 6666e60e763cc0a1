/*
 * Binds one row per passenger of a single stop, showing the formatted name. Lead passengers get
 * visible call and message actions and a badge; other passengers have these hidden and their name
 * restyled. Each row's checkbox adds or removes its passenger in one selectedPassengers list owned
 * by the adapter, and the whole list is reported through listener.enableButton; call and message
 * clicks forward the row's passenger. passengers must be non-null.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.AppConfig
import app.resources.BoolIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.model.SharedPassenger
import com.dorrafen.driver.model.SharedPassengerRes
import java.util.Locale

class SharedPassengerListAdapter(
    private val context: Context,
    private val passengerHeader :SharedPassengerRes,
    private val passengers: List<SharedPassenger>?,
    private val listener: CallMessageListener
) : RecyclerView.Adapter<SharedPassengerListAdapter.PassengerViewHolder>() {

    interface CallMessageListener {
        fun onCall(passenger: SharedPassenger?)
        fun onMessage(passenger: SharedPassenger?)
        fun enableButton(passengers:List<SharedPassenger>?)
    }

    class PassengerViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val checkBox: CheckBox = rowView.findViewById(ResourceIds.checkBox)
        val nameView: TextView = rowView.findViewById(ResourceIds.name)

        val leadBadge: ImageView = rowView.findViewById(ResourceIds.leadBadge)
        val callButton: ImageView = rowView.findViewById(ResourceIds.callButton)
        val messageButton: ImageView = rowView.findViewById(ResourceIds.messageButton)
        val actionsLayout: LinearLayout = rowView.findViewById(ResourceIds.actionsLayout)
    }
    /**
     * Outlives individual binds, so a recycled row restores its checkbox state from this list.
     */
    private var selectedPassengers : MutableList<SharedPassenger>? = ArrayList()
    override fun getItemCount(): Int = passengers!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.passengerItem, parent, false)
        return PassengerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        bindHolder(holder,position)
    }
    fun bindHolder(holder: PassengerViewHolder, i: Int) {
        val data = passengers?.get(i)
        var firstName = data?.firstName
        var lastName = data?.lastName

        var name =""
        // Capitalises only the first letter of each part: "anna" and "lee" become "Anna Lee", and
        // a missing first name leaves a leading space.
        name =
            if (firstName.isNullOrEmpty()) "" else firstName.substring(0, 1).uppercase(Locale.ROOT) + firstName.substring(
            1
        )
        name += " " + if (lastName.isNullOrEmpty()) "" else lastName.substring(
            0,
            1
        ).uppercase(Locale.ROOT) + lastName.substring(1)


        // Cuts a name of 30 or more characters to 29 plus "...", 32 characters in all.
        if (name.length >= 30) name = name.substring(0, 29) + "..."

        holder.nameView.text = name
        // The !! throws when the passenger or its leadPassenger flag is null.
        if(data?.leadPassenger!!){
            holder.actionsLayout.visibility = View.VISIBLE
            holder.leadBadge.visibility = View.VISIBLE
        }else{
            // INVISIBLE, unlike GONE, keeps the space the actions and badge take up, so the row's
            // layout does not shift.
            holder.actionsLayout.visibility = View.INVISIBLE
            holder.leadBadge.visibility = View.INVISIBLE
            holder.nameView.textSize = BoolIds.boolFirst.toFloat()
            holder.nameView.setTextAppearance(context,AppConfig.passengerNameStyle)
        }

        holder.callButton.setOnClickListener {
            listener.onCall(data)
        }
        holder.messageButton.setOnClickListener {
            listener.onMessage(data)
        }
        // Removing the listener before restoring isChecked keeps that restore from running the
        // previous binding's listener and editing the selection.
        holder.checkBox.setOnCheckedChangeListener(null)
        // A null passenger always shows unchecked.
        holder.checkBox.isChecked = data != null && selectedPassengers?.contains(data) == true
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            holder.checkBox.isChecked = isChecked
            // Both branches report the whole list after the change, so the receiver sees the
            // selection as it stands, possibly empty.
            if(isChecked){
                selectedPassengers?.add(data!!)
              listener.enableButton(selectedPassengers)
            }else{
                selectedPassengers?.remove(data!!)
                listener.enableButton(selectedPassengers)
            }
        }

    }
}
