/*
 * Lists shared passengers as RecyclerView rows, each with a capitalised full name and an icon that
 * shows whether the passenger travelled. The passenger list must be non-null, because getItemCount
 * dereferences it with !!.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.model.SharedPassenger
import java.util.Locale

class PassengerAdapter(private val context: Context, private val passengers: List<SharedPassenger>?) : RecyclerView.Adapter<PassengerAdapter.PassengerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        return PassengerViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.layoutLowerA4, parent, false))
    }

    override fun getItemCount(): Int {
        return passengers!!.size
    }

    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        bindPassenger(holder, position)
    }

    private fun bindPassenger(holder: PassengerViewHolder, position: Int) {
        val passenger = passengers?.get(position)
        // Only the first character is upper-cased, and Locale.ROOT keeps the result independent of
        // the device language. The rest of the name stays as given, so "anna" becomes "Anna",
        // while a null or empty name becomes "".
        val firstName = if (passenger?.firstName != "" && passenger?.firstName != null) {
            passenger.firstName!!.substring(0, 1).uppercase(Locale.ROOT) + passenger.firstName!!.substring(1)
        } else ""

        val lastName = if (passenger?.lastName != "" && passenger?.lastName != null) {
            passenger.lastName!!.substring(0, 1).uppercase(Locale.ROOT) + passenger.lastName!!.substring(1)
        } else ""

        // The separating space stays even when a part is missing, so a first name "anna" with a
        // null last name shows as "Anna ".
        holder.nameText.text = "$firstName $lastName"

        // travelled must be non-null. True selects one drawable and false selects the other.
        if (passenger?.travelled!!)
            holder.travelIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.drawableLowerD0))
        else
            holder.travelIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.drawableLowerE0))
    }

    class PassengerViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val nameText: TextView
        val travelIcon: ImageView

        init {
            nameText = rowView.findViewById(ResourceIds.ol) as TextView
            travelIcon = rowView.findViewById(ResourceIds.jt) as ImageView
        }
    }
}
