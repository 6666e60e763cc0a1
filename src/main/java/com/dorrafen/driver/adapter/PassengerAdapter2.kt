/*
 * Shows one row per shared-ride entry, using only the first passenger in that entry's
 * `passengerList`. Each row shows a capitalised full name, the email and the profile image,
 * falling back to the default drawable. The call and message buttons pass that same first
 * passenger to the `PassengerActionListener`. The row holds no state of its own, and every bind
 * rewires the click handlers to the row's current entry.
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
import com.dorrafen.driver.extension.loadImageWithCache
import com.dorrafen.driver.model.SharedPassenger
import com.dorrafen.driver.model.SharedPassengerRes
import java.util.Locale

class PassengerAdapter2(
    private val context: Context,
    private val passengers: ArrayList<SharedPassengerRes>?,
    private val tripDirection: String,
    private val listener: PassengerActionListener
) : RecyclerView.Adapter<PassengerAdapter2.PassengerViewHolder>() {

    interface PassengerActionListener {
        fun onCallLead(passengerDetail: SharedPassenger?)
        fun onMessageLead(passengerDetail: SharedPassenger?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.itemSharedPassenger, parent, false)
        return PassengerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // The `!!` means the list must be non-null once the RecyclerView asks for a count.
        return passengers!!.size
    }

    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        var passenger = passengers?.get(position)
        // The `?.` calls only guard against nulls. A non-null `passengerList` must hold at least
        // one entry, since `get(0)` on an empty list throws.
        var firstname = passenger?.passengerList?.get(0)?.firstName
        var firstname2 = ""
        if (firstname != "" && firstname != null) {
            // Only the first character is upper-cased, using `Locale.ROOT`, and the rest is kept
            // as is. For example, "amina" becomes "Amina". A null or empty name stays "".
            firstname2 =
                firstname.substring(0, 1).uppercase(Locale.ROOT) + firstname.substring(1)
        }
        var lastname = passenger?.passengerList?.get(0)?.lastName
        var lastname2 = ""

        if (lastname != "" && lastname != null) {
            lastname2 = lastname.substring(0, 1).uppercase(Locale.ROOT) + lastname.substring(1)
        }
        // The space is always inserted. A first name "amina" with a null last name shows "Amina ",
        // and two missing names show a single space.
        holder.nameView.text = "${firstname2} $lastname2"
        holder.emailView.text = passenger?.passengerList?.get(0)?.email

        val imageUrl = passenger?.passengerList?.get(0)?.customerProfileImage
        // A null URL sets the default image directly. Any non-null URL, even an empty one, goes
        // through the cached loader with the default drawable as its placeholder.
        if (imageUrl != null)
            holder.profileImageView.loadImageWithCache(
                imageUrl,
                ContextCompat.getDrawable(context, DrawableIds.default_profile_image)!!,
                {},
                {}
            )
        else
            holder.profileImageView.setImageResource(DrawableIds.default_profile_image)


        // Listeners are set on every bind so a recycled holder reports the passenger captured for
        // its current position, not an earlier one.
        holder.callButton.setOnClickListener {
            onCallLeadClicked(
                passenger,
                it
            )
        }
        holder.messageButton.setOnClickListener {
            onMessageLeadClicked(
                passenger,
                it
            )
        }
    }

    private fun onCallLeadClicked(passenger: SharedPassengerRes?, it: View?) {
        // The first passenger is looked up again at click time. It is null when the entry or its
        // list is null, and the listener must accept that.
        var passengerDetail = passenger?.passengerList?.get(0)
        listener.onCallLead(passengerDetail)
    }

    private fun onMessageLeadClicked(passenger: SharedPassengerRes?, it: View?) {
        var passengerDetail = passenger?.passengerList?.get(0)
        listener.onMessageLead(passengerDetail)
    }

    /**
     * Child views are found once per holder and reused across binds.
     */
    class PassengerViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val nameView: TextView = itemView.findViewById(ResourceIds.passenger_name)
        val emailView: TextView = itemView.findViewById(ResourceIds.passenger_email)
        val profileImageView: ImageView = itemView.findViewById(ResourceIds.passenger_profile_image)
        val callButton: ImageView = itemView.findViewById(ResourceIds.callButton)
        val messageButton: ImageView = itemView.findViewById(ResourceIds.messageButton)
    }

}
