/*
 * Shows trip offers in a RecyclerView, with one SuggestionDetailsViewBinding row per
 * HistoryDetailResponse. onBindViewHolder hands the position to OfferViewHolder.onBind, which
 * reads the offer straight from the adapter's list. onBind sets the row's date title, route,
 * notes, route image, partner block, payment, distance, fare, airport details and stops. The
 * accept and terms buttons call private helpers that pass the offer captured at that bind to the
 * OfferListener. onBind force-unwraps many fields, so the list and fields such as actioned,
 * travelDateTime, remarks and sharedBooking must be non-null.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.StringIds
import app.utils.DateUtils
import app.utils.FormValidator
import app.utils.PrefKeys
import com.dorrafen.driver.databinding.SuggestionDetailsViewBinding
import com.dorrafen.driver.extension.loadImage
import com.dorrafen.driver.model.JobOfferMultiStops
import com.dorrafen.driver.model.response.HistoryDetailResponse

/**
 * Adapter for list of trip offers
 */

class TripOfferAdapter(
    private val context: Context,
    private val offers: ArrayList<HistoryDetailResponse>?,
    private val listener: OfferListener
) : RecyclerView.Adapter<TripOfferAdapter.OfferViewHolder>() {

    /**
     * Callbacks for the two row actions. One accepts the whole offer; the other opens terms for a
     * trip id, with the partner name to display.
     */
    interface OfferListener {
        fun acceptOffer(offer: HistoryDetailResponse)
        fun termCondition(tripId: Long, b2BName: String)
    }


    /**
     * Declared inner so it can read the adapter's offers, context and listener. Every bind sets
     * the whole row from one offer.
     */
    inner class OfferViewHolder(
        private val binding: SuggestionDetailsViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Formatting string to show amount in 2 decimals eg: 100.00, 100.50
         *
         * @param string value based on which the display string of type double will be formatted
         *
         * @return formatted string
         */
        private fun formatAmount(string: String): String {
            var value: String = string

            try {
                // Pads to two decimals using only string checks: "12" gives "12.00", "12." gives
                // "12.00" and "12.5" gives "12.50". A value that already has two or more decimals,
                // such as "12.345", is returned unchanged.
                if (value.contains(".", true)) {
                    if (value.split(".").get(1).length > 0) {
                        if (value.split(".").get(1).length == 1) {
                            value = "$value" + "0"
                        }
                    } else {
                        value = "$value" + "00"
                    }

                } else {
                    value = "$value"+".00"
                }
            } catch (e: Exception) {
            }
            return value
        }

        fun onBind(position: Int) {
            val offer = offers!![position]
            // An actioned offer shows its price text in place of the accept button; otherwise the
            // button is shown and the price hidden.
            if (offer.actioned!!) {
                binding.priceText.visibility = View.VISIBLE
                binding.actionButton.visibility = View.GONE
            } else {
                binding.priceText.visibility = View.GONE
                binding.actionButton.visibility = View.VISIBLE
            }

            val datetime = offer.travelDateTime!!
            // The first ten characters are taken as the date. For lengths 16, 15 and 14 the time
            // is the last five characters, and any other length leaves the time empty.
            val date = datetime.substring(0, 10)
            val time = when (datetime.length) {
                16 -> datetime.substring(11, 16)
                15 -> datetime.substring(10, 15)
                14 -> datetime.substring(9, 14)
                else -> ""
            }
            // Today's date is reformatted and cut to the same ten characters so it can be compared
            // with the offer date as text. An equal date gets the today label and a later date the
            // upcoming label. Anything else shows the raw date; in every case the separator and
            // time follow.
            val todayDate = DateUtils.reformatDate(DateUtils.currentDateString()).substring(0, 10)
            if (date.equals(todayDate, true)) {
                binding.titleText.text = context.getString(StringIds.todayLabel) + PrefKeys.dateTimeSeparator() + time
            } else if (FormValidator.isAfter(FormValidator.toDisplayDate(date), FormValidator.toDisplayDate(todayDate))) {
                binding.titleText.text = context.getString(StringIds.upcomingLabel) + PrefKeys.dateTimeSeparator() + time
            } else {
                binding.titleText.text = date + PrefKeys.dateTimeSeparator() + time
            }

            // Load from/to addresses
            binding.commonRouteDetails.sourceAddressText.text = offer.sourceAddress
            binding.commonRouteDetails.destinationAddressText.text = offer.destinationAddress

            // Instructions section is not shown in the offer list
            binding.commonRouteDetails.optionalView.visibility = View.GONE


            // Show notes if any
            if (offer.remarks!!.isNotEmpty()) {
                binding.notesLayout.notesContainer.visibility = View.VISIBLE
                binding.notesLayout.notesText.text = offer.remarks!!
            } else {
                binding.notesLayout.notesContainer.visibility = View.GONE
            }

            // Vehicle group name
            binding.subtitleText.text = offer.vehicleGroupName

            // Greyscale route image, if available
            if (offer.smallRouteImagePath != null && offer.smallRouteImagePath!!.length > 0) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                // Create a filter based on the matrix
                val filter = ColorMatrixColorFilter(matrix)
                binding.routePathImage.setColorFilter(filter)
                val placeholder =
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.routePlaceholder
                    )!!
                // The route placeholder drawable is force-unwrapped, so it must resolve for this
                // context.
                binding.routePathImage.loadImage(offer.smallRouteImagePath!!,placeholder)
            } else {
                // A null url also cancels a route load still running for the earlier offer.
                binding.routePathImage.loadImage(null, ContextCompat.getDrawable(context, DrawableIds.routePlaceholder)!!)
            }


            // The status icon is shown only for shared bookings.
            if (offer.sharedBooking!!) {
                binding.statusIcon.visibility = View.VISIBLE
            } else {
                binding.statusIcon.visibility = View.GONE
            }


            // An airport id above zero switches the source or destination icon to its airport
            // icon. A zero or negative id leaves the current icon in place.
            if (offer.sourceAirportDetailId!! > 0) {
                binding.commonRouteDetails.sourceIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.icSourceAirport
                    )
                )
            }
            if (offer.destinationAirportDetailId!! > 0) {
                binding.commonRouteDetails.destinationIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.icDestinationAirport
                    )
                )
            }
            // The partner block is only changed when both display flags are present. With both
            // flags false it is hidden. With only the name flag set, it shows the company name, or
            // a fixed partner-job text when the name is empty, and hides the terms button.
            // Whenever terms are to be shown, the terms button appears, and the name is shown only
            // if its flag is set.
            if (offer.showB2BNameToDriver != null && offer.showBookingTermsConditionsToDriver != null) {
                if (!offer.showB2BNameToDriver!! && !offer.showBookingTermsConditionsToDriver!!) {
                    binding.bookingPartner.partnerContainer.visibility = View.GONE
                } else {
                    binding.bookingPartner.partnerContainer.visibility = View.VISIBLE

                    if (offer.showB2BNameToDriver!! && !offer.showBookingTermsConditionsToDriver!!) {
                        if (offer.b2BCompanyName!!.length==0){
                            binding.bookingPartner.companyLabel.visibility = View.GONE
                            binding.bookingPartner.companyNameText.text="This is a Partner Job"
                        }else{
                            binding.bookingPartner.companyLabel.visibility = View.VISIBLE
                            binding.bookingPartner.companyNameText.text=offer.b2BCompanyName!!
                        }

                        binding.bookingPartner.partnerContent.visibility = View.VISIBLE
                        binding.bookingPartner.termsButton.visibility = View.GONE
                    } else {
                        if (offer.showB2BNameToDriver!!) {
                            binding.bookingPartner.companyLabel.visibility = View.VISIBLE
                                binding.bookingPartner.companyNameText.text=offer.b2BCompanyName!!
                        } else {
                            binding.bookingPartner.companyLabel.visibility = View.GONE
                            binding.bookingPartner.companyNameText.text="This is a Partner Job"

                        }

                        binding.bookingPartner.partnerContent.visibility = View.VISIBLE
                        binding.bookingPartner.termsButton.visibility = View.VISIBLE
                    }
                }
            }
            // The terms click uses the offer captured at this bind, so a recycled row reports the
            // offer it currently shows.
            binding.bookingPartner.termsButton.setOnClickListener {
                onTermsClick(offer, this@TripOfferAdapter, it)
            }



            //Set Payment mode icon
            if (offer.paymentMode.equals("Cash")) {
                binding.paymentTypeThird.paymentText.text = "Cash"
                binding.paymentTypeThird.paymentIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.icCash
                    )
                )
            } else if (offer.paymentMode.equals("Card")) {
                binding.paymentTypeThird.paymentText.text = "Card"
                binding.paymentTypeThird.paymentIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.icCard
                    )

                )

            } else if (offer.paymentMode.equals("Account")) {
                binding.paymentTypeThird.paymentText.text = "Account"
                binding.paymentTypeThird.paymentIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.icAccount
                    )

                )
            } else {
                // Any payment mode other than the three exact, case-sensitive names clears both
                // text and icon, so a recycled row shows none.
                binding.paymentTypeThird.paymentText.text = ""
                binding.paymentTypeThird.paymentIcon.setImageDrawable(null)
            }


            binding.paymentTypeSecond.paymentText.text = context.getString(StringIds.fareTitle)
            binding.paymentTypeFirst.paymentText.text = context.getString(StringIds.distanceTitle)

            binding.paymentTypeSecond.paymentIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.icFare
                )
            )
            binding.paymentTypeFirst.paymentIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.icDistance
                )
            )
            // Distance is converted through its string form to a double, truncated to two decimals
            // and suffixed with "mi".
            val distance = offer.distance.toString()
            binding.paymentTypeFirst.paymentText.text =
                FormValidator.truncate((distance.toDouble()), 2).toString()+"mi"
            // The fare must be non-null. It is truncated to two decimals and then padded by
            // formatAmount, so a value printed as 12.5 shows as 12.50 after the fare prefix.
            binding.paymentTypeSecond.paymentText.text =
                context.resources.getString(StringIds.farePrefix) + formatAmount(FormValidator.truncate(offer.estimatedDriverTripFare!!, 2).toString())


            // Airport details apply only to airport trips. The container is hidden when the flight
            // number and flight time are blank and both counts are zero, and shown otherwise; the
            // flight number and time must be non-null here.
            if (offer.airportTrip) {
                binding.airportTripDetails.flightNumberText.text = offer.flightNumber
                binding.airportTripDetails.flightDateTimeText.text = offer.flightDatetime
                binding.airportTripDetails.passengerCountText.text = offer.passengerCount.toString()
                binding.airportTripDetails.luggageCountText.text = offer.luggageCount.toString()

                if (offer.flightNumber!!.trim().isEmpty() && offer.flightDatetime!!.trim().isEmpty() && offer.passangerCount == 0 && offer.lauggageCount == 0
                ) {
                    binding.airportTripDetails.airportDetailsContainer.visibility =
                        View.GONE
                } else {
                    binding.airportTripDetails.airportDetailsContainer.visibility =
                        View.VISIBLE
                }
            } else {
                binding.airportTripDetails.airportDetailsContainer.visibility = View.GONE
            }


            /**
             * Multi-stop list: adapter initialize
             *
             */
            val arStops: ArrayList<JobOfferMultiStops> = ArrayList()
            // A new stops list and adapter are created on every bind, so stops from a previously
            // bound offer are not carried over. The offer's stops are then copied into that list.
            val adapter=JobOfferMultiStopsAdapter(arStops,context)
            binding.commonRouteDetails.stopsRecyclerView.adapter =adapter
            if (offer.stopsArray != null) {
                for ((index,row) in offer.stopsArray!!.withIndex()) {

                    arStops.add(row)
                }
                // A vertical layout manager is attached only when the offer has a stops array.
                val layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = RecyclerView.VERTICAL
                binding.commonRouteDetails.stopsRecyclerView.layoutManager = layoutManager
                val count = binding.commonRouteDetails.stopsRecyclerView.childCount
            }

            // The accept click passes the offer captured at this bind to the listener.
            binding.actionButton.setOnClickListener {
                onAcceptClick(this@TripOfferAdapter, offer, it)
            }


        }
        private fun onAcceptClick(
            recyclerViewAdapter: TripOfferAdapter,
            task: HistoryDetailResponse,
            view: View
        ) {
            recyclerViewAdapter.listener.acceptOffer(task)

        }
        private fun onTermsClick(
            response: HistoryDetailResponse,
            recyclerViewAdapter: TripOfferAdapter,
            view: View
        ) {
            // The terms callback gets the trip reservation id, plus the company name when the name
            // flag is set or the fixed partner-job text otherwise. Both the flag and the id must
            // be non-null.
            var b2BName: String = "Partner Job"
            if (response.showB2BNameToDriver!!) {
                b2BName = response.b2BCompanyName!!
            }
            recyclerViewAdapter.listener.termCondition(response.tripReservationId!!,b2BName)

        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = SuggestionDetailsViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        return OfferViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.onBind(position)
    }
    /**
     * The offers list must be non-null, since its size is force-unwrapped.
     */
    override fun getItemCount(): Int {
        return offers!!.size
    }

}
