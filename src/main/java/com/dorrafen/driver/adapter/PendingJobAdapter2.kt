/*
 * Builds the rows of a pending-job list in which date section headers and job cards share one
 * ArrayAdapter over the given list of Item. getView checks isSection on each entry. A section
 * entry gets a header row showing either the today label or its title reformatted as a day and
 * month. Any other entry gets a card filled from its driverJobs record, with formatFare padding
 * the fare to two decimals. Every call inflates a fresh row and does not reuse convertView, which
 * is only handed back when the list entry is null.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppConstants
import app.utils.DateUtils
import app.utils.PrefKeys
import com.dorrafen.driver.model.Item
import com.dorrafen.driver.model.PendingJobItem
import com.dorrafen.driver.model.SectionItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PendingJobAdapter2(con: Context, pendingJobItems: ArrayList<Item>): ArrayAdapter<Item>(con, 0, pendingJobItems) {

    private val inflater: LayoutInflater = con.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val pendingJobItems = pendingJobItems
    private val context = con

    /**
     * Pads a number string to two decimals by looking at the text after the first dot: "12"
     * becomes "12.00", "12." becomes "12.00" because split leaves an empty part, "12.5" becomes
     * "12.50", and "12.345" keeps all three digits because nothing is ever cut; an exception
     * returns the text as built so far.
     */
    private fun formatFare(amount: String): String {
        var amountCopied = amount
        try {
            if (amountCopied.contains(
                    ".",
                    ignoreCase = true
                )
            ) {
                if (amountCopied.split(".")[1].length > 0) {
                    if (amountCopied.split(".")[1].length == 1) {
                        amountCopied += "0"
                    }
                } else {
                    amountCopied += "00"
                }
            } else {
                amountCopied += ".00"
            }
        } catch (pE: Exception) {
        }
        return amountCopied
    }


    /**
     * The row type comes from isSection and the item is cast to match, so a section item must be a
     * SectionItem and any other item a PendingJobItem, or the cast throws ClassCastException.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val model = pendingJobItems[position]

        return if (model == null) {
            convertView!!
        } else {
            if (model.isSection) {
                val si = model as SectionItem
                val view = inflater.inflate(
                    LayoutIds.job_card_row4,
                    parent, false
                )
                val header = view.findViewById<TextView>(ResourceIds.section_header_text)

                // Clearing the listeners and the long-click flag keeps a header row from reacting
                // to taps or long presses.
                view.setOnClickListener(null)
                view.setOnLongClickListener(null)
                view.isLongClickable = false

                val template =
                    SimpleDateFormat(AppConstants.dateTimeFormatAlt, Locale.ENGLISH)
                val displayFormat =
                    SimpleDateFormat(AppConstants.dayMonthFormat, Locale.ENGLISH)

                var date: Date? = null
                try {
                    // Commas are removed before the title is parsed against
                    // AppConstants.dateTimeFormatAlt; on a ParseException the stack trace is
                    // printed and date stays null.
                    if(si.title.contains(",")){
                        date = template.parse(si.title.replace(",",""))
                    }else{
                        date = template.parse(si.title)
                    }
                } catch (pE: ParseException) {
                    pE.printStackTrace()
                }
                // If the title could not be parsed, the header falls back to the raw title text.
                val formattedDate = if (date != null) displayFormat.format(date) else si.title


                val s = DateUtils.nowLocalizedString()
                // The header reads the today label when the text before the first space of the
                // title equals DateUtils.nowLocalizedString(), so the title must contain a space.
                val substring = si.title.substring(0, si.title.indexOf(" "))
                if (s.equals(substring, ignoreCase = true)) {
                    header.text = getContext().getString(StringIds.todayLabel)

                } else {
                    header.text = formattedDate
                }

                view

            }
            else{
                val item = model as PendingJobItem

                val view = inflater.inflate(
                    LayoutIds.job_card4,
                    parent, false
                )
                val pickupTxt: TextView = view.findViewById(ResourceIds.pickup_text)
                val dropTxt: TextView = view.findViewById(ResourceIds.drop_text)
                val fareTxt: TextView = view.findViewById(ResourceIds.fare_text)
                val distanceTxt: TextView = view.findViewById(ResourceIds.distanceText)
                val cancelImage: ImageView = view.findViewById(ResourceIds.cancel_image)
                val timeTxt: TextView = view.findViewById(ResourceIds.time_text)
                val airportImage: ImageView = view.findViewById(ResourceIds.airport_image)
                val modeOfPaymentImage: ImageView = view.findViewById(ResourceIds.payment_mode_image)
                val poolImage: ImageView = view.findViewById(ResourceIds.pool_image)
                val stopText: TextView = view.findViewById(ResourceIds.stop_text)
                val cancelledLayout: ConstraintLayout = view.findViewById(ResourceIds.cancelled_layout)
                val poolSharedImage: ImageView = view.findViewById(ResourceIds.pool_shared_image)


                // The flags below are unwrapped with !!, so driverJobs and its airportTrip,
                // sharedBooking, pickedFromPool and noOfStops must be non-null, or binding the row
                // throws NullPointerException.
                val jobItem = item?.driverJobs

                // INVISIBLE keeps the airport and shared icons' space in the card, while the pool
                // icon below uses GONE and drops out of the layout.
                if (jobItem?.airportTrip!!) {
                    airportImage.visibility = View.VISIBLE
                } else {
                    airportImage.visibility = View.INVISIBLE
                }

                if(jobItem?.sharedBooking!!){
                    poolSharedImage.visibility = View.VISIBLE
                }else{
                    poolSharedImage.visibility = View.INVISIBLE
                }

                if (jobItem?.pickedFromPool!!) {
                    poolImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            DrawableIds.icPool
                        )
                    )
                    poolImage.visibility = View.VISIBLE
                } else {
                    poolImage.visibility = View.GONE
                }



                // A payment mode that matches none of the cash, card or wallet keys still makes
                // the image visible but leaves the layout's own drawable; a null mode leaves the
                // image as inflated.
                if (jobItem?.paymentMode != null) {
                    modeOfPaymentImage.visibility = View.VISIBLE
                    if (jobItem.paymentMode == PrefKeys.cashPaymentMode()) {
                        modeOfPaymentImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                DrawableIds.icCash
                            )
                        )
                    } else if (jobItem.paymentMode == PrefKeys.cardPaymentMode()) {
                        modeOfPaymentImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                DrawableIds.icCard
                            )
                        )
                    } else if (jobItem.paymentMode == PrefKeys.walletPaymentMode()) {
                        modeOfPaymentImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                DrawableIds.ic_wallet
                            )
                        )
                    }
                }


                // a cancel source only counts while the trip status is not 4
                if ((jobItem.cancelSource != null)&&(jobItem.tripStatus == null ||jobItem.tripStatus != 4)) {
                    // Sources 1, 2 and 3 all show the cancelled layout in place of the distance
                    // text and cancel icon; any other non-null source hides the cancelled layout
                    // and shows both again. With no source, or with trip status 4, all three keep
                    // their inflated visibility.
                    distanceTxt.visibility = View.INVISIBLE
                    cancelImage.visibility = View.INVISIBLE
                    if (jobItem.cancelSource == 1) {
                        cancelledLayout.visibility = View.VISIBLE
                    } else if (jobItem.cancelSource == 2) {
                        cancelledLayout.visibility = View.VISIBLE
                    } else if (jobItem.cancelSource == 3) {
                        cancelledLayout.visibility = View.VISIBLE
                    } else {
                        cancelledLayout.visibility = View.INVISIBLE
                        distanceTxt.visibility = View.VISIBLE
                        cancelImage.visibility = View.VISIBLE
                    }
                }

                // The stop text appears only for one or more stops, reading "Stop" for exactly one
                // and "Stops" otherwise, so 3 gives "3 Stops"; for zero, the view keeps the
                // layout's visibility and text.
                if(jobItem!!.noOfStops!! > 0){
                    stopText.visibility = View.VISIBLE
                    if(jobItem.noOfStops!! == 1){
                        stopText.text = jobItem.noOfStops.toString()+" Stop"
                    }else{
                        stopText.text = jobItem.noOfStops.toString()+" Stops"
                    }



                }

                pickupTxt.text = jobItem.sourceAddress
                dropTxt.text = jobItem.destinationAddress
                // The fare is turned into a string, padded by formatFare and placed after the
                // localized prefix, so a fare whose text is "7.5" shows as the prefix followed by
                // "7.50".
                fareTxt.text = getContext().getString(StringIds.farePrefix) + formatFare(jobItem.estimatedDriverTripFare.toString())
                // The suffix is appended with no space, so a distance of 4.2 shows as "4.2mi".
                val distanceString = jobItem.distance.toString() + "mi"
                distanceTxt.text = distanceString
                val travelDate = jobItem.travelDateTime
                var diff = ""
                // The time text is everything after the first space in travelDateTime, so "X Y Z"
                // shows "Y Z"; with no space, indexOf returns -1 and the whole string is shown.
                diff = travelDate!!.substring(travelDate!!.indexOf(" ") + 1)
                timeTxt.text = diff


                view
            }

    }
}
}
