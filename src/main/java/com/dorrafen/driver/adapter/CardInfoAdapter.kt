/*
 * Shows a list of payment cards in a RecyclerView. onCreateViewHolder inflates one row layout, and
 * CardViewHolder looks up that row's views once. onBindViewHolder then fills them from the card at
 * that position and sends a row click back to the CardClickListener. The card list must be
 * non-null, since getItemCount force-unwraps it.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.dorrafen.driver.model.CardInfo

/**
 * Adapter for displaying payment cards.
 */
class CardInfoAdapter(
    private val context: Context,
    private val cards: ArrayList<CardInfo>?,
    private val listener: CardClickListener
) : RecyclerView.Adapter<CardInfoAdapter.CardViewHolder>() {

    interface CardClickListener {
        /**
         * Receives the card that was bound to the clicked row, as captured at its last bind.
         */
        fun onClick(card: CardInfo?)
    }

    /**
     * Looks up the container, expiry, number and brand views once per holder, so each bind only
     * sets values.
     */
    class CardViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val container: ConstraintLayout = itemView.findViewById(ResourceIds.cardContainer)
        val expiryText: TextView = itemView.findViewById(ResourceIds.cardExpire)
        val numberText: TextView = itemView.findViewById(ResourceIds.cardNumber)
        val brandIcon: ImageView = itemView.findViewById(ResourceIds.cardImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.itemCardInfo, parent, false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Expiry is the padded month, a slash and characters two to four of the year: month "5"
        // becomes "05", and a four-digit year keeps its last two digits. exp_month must be
        // non-null and the year at least four characters long. The number shows only last4 behind
        // a fixed mask.
        val card = cards?.get(position)

        // Expiry date
        holder.expiryText.text = "${padTwoDigits(card?.exp_month!!)}/${card?.exp_year?.substring(2, 4)}"

        // Number
        holder.numberText.text = "xxxx xxxx xxxx ${card?.last4}"

        // Brand icon
        when {
            // Brand names are matched without regard to case. Any other brand clears the icon, so
            // a recycled row does not keep the previous card's logo.
            card?.brand.equals("visa", ignoreCase = true) ->
                holder.brandIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icVisa))
            card?.brand.equals("mastercard", ignoreCase = true) ->
                holder.brandIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icMastercard))
            card?.brand.equals("amex", ignoreCase = true) ->
                holder.brandIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icAmex))
            card?.brand.equals("discover", ignoreCase = true) ->
                holder.brandIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icDiscover))
            card?.brand.equals("unionpay", ignoreCase = true) ->
                holder.brandIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icUnionpay))
            card?.brand.equals("jcb", ignoreCase = true) ->
                holder.brandIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icJcb))
            card?.brand.equals("diners", ignoreCase = true) ->
                holder.brandIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icDiners))
            else ->
                holder.brandIcon.setImageDrawable(null)
        }

        // Click event
        holder.container.setOnClickListener {
            listener.onClick(card)
        }
    }

    override fun getItemCount(): Int = cards!!.size

    /**
     * Prefixes a zero to values of at most one character, so "7" becomes "07"; longer values are
     * returned unchanged.
     */
    private fun padTwoDigits(value: String): String {
        return if (value.length <= 1) "0$value" else value
    }
}
