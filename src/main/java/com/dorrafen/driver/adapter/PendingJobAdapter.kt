/*
 * Builds the rows of a pending-jobs list from a mixed list of section headers and job entries.
 * getView inflates a new row on every call and picks its layout with item.isSection(). A header
 * turns its date-time title into a day label, or into the localized "today" string when the
 * title's first word matches DateUtils.nowLocalizedString(). An entry copies route, fare,
 * distance, time and icon flags from the object returned by getDriverJobs(). formatFare pads the
 * fare text before display, and init prepares the inflater that getView needs.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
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
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class PendingJobAdapter(con: Context,
                        private val pendingJobItems: ArrayList<Item>) :
    ArrayAdapter<Item?>(con,
        0,
        pendingJobItems) {
    /**
     * Both fields are assigned once, in init, from the constructor's context.
     */
    private val context: Context
    private val inflater: LayoutInflater

    // Pads the fare to two decimal places.
    private fun formatFare(fare: String): String {
        var fare: String = fare
        try {
            // Examples: "12" becomes "12.00", "12." becomes "12.00" because Kotlin's split keeps
            // the empty piece after a trailing dot, "12.5" becomes "12.50", and "12.555" is left
            // as it is, since extra digits are never trimmed.
            if (fare.contains(".", true)) {
                if (fare.split(".").get(1).length > 0) {
                    if (fare.split(".").get(1).length == 1) fare = "$fare"+"0"
                } else {
                    fare = "$fare"+"00"
                }
            } else {
                fare = "$fare"+".00"
            }
        } catch (e: Exception) {
            // the fare is returned unchanged
        }
        return fare
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is never reused. Each call inflates a fresh row, so no state from an earlier
        // row carries over.
        var convertView = convertView
        val item: Item? = pendingJobItems[position]
        if (item != null) {
            if (item.isSection()) {
                val sectionItem: SectionItem = item as SectionItem
                convertView = inflater.inflate(LayoutIds.pendingJobSection, parent,
                    false)!!
                val pendingClose = convertView.findViewById<TextView>(
                    ResourceIds.pendingSectionTitle)

                // Clearing both click handlers keeps header rows from responding to taps or long
                // presses.
                convertView.setOnClickListener(null)
                convertView.setOnLongClickListener(null)
                convertView.setLongClickable(false)
                // The title is parsed with the alternate date-time pattern and shown again with
                // the day-month pattern. If parsing fails, the stack trace is printed, date stays
                // null, and the title view keeps the layout's own text.
                val dateFormat = SimpleDateFormat(
                    AppConstants.dateTimeFormatAlt, Locale.ENGLISH)
                val newDateFormat = SimpleDateFormat(
                    AppConstants.dayMonthFormat, Locale.ENGLISH)
                var date: Date? = null
                try {
                    date = dateFormat.parse(sectionItem.title)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                if (date != null) {
                    val dateString = newDateFormat.format(date)
                    val todayDate: String =
                        DateUtils.nowLocalizedString()
                    // The title must contain a space, or substring(0, -1) throws. The part before
                    // the first space is compared, ignoring case, with
                    // DateUtils.nowLocalizedString(), so both must use the same text form.
                    val separated = sectionItem.title
                        .substring(0, sectionItem.title.indexOf(" "))
                    if (todayDate.equals(separated, ignoreCase = true)) {
                        pendingClose.setText(context.getString(StringIds.today))
                    } else {
                        pendingClose.setText(dateString)
                    }
                }
            } else {
                // Any item that is not a section is cast to PendingJobItem. The !! calls below
                // require the job and its airport, pool, shared and stop-count values to be
                // non-null.
                val entryItem: PendingJobItem? = item as PendingJobItem?
                convertView = inflater.inflate(LayoutIds.pendingJobEntry, parent,
                    false)!!
                val source = convertView.findViewById<TextView>(
                    ResourceIds.pendingSource)
                val destination = convertView.findViewById<TextView>(
                    ResourceIds.pendingDestination)
                val fare = convertView.findViewById<TextView>(
                    ResourceIds.pendingFare)
                val distance = convertView.findViewById<TextView>(
                    ResourceIds.pendingDistance)
                val time = convertView.findViewById<TextView>(
                    ResourceIds.pendingTime)
                val pendingPickedAirport = convertView.findViewById<ImageView>(
                    ResourceIds.pendingPickedAirport)
                val pendingPickedPool = convertView.findViewById<ImageView>(
                    ResourceIds.pendingPickedPool)
                val pendingPaymentImage = convertView.findViewById<ImageView>(
                    ResourceIds.pendingPaymentImage)
                val pendingNoOfSstops = convertView.findViewById<TextView>(
                    ResourceIds.pendingNoOfStops)
                val pendingSharedImage = convertView.findViewById<ImageView>(
                    ResourceIds.pendingSharedImage)
                if (entryItem!!.getDriverJobs()?.getAirportTrip()!!) {
                    pendingPickedAirport.setVisibility(View.VISIBLE)
                } else {
                    pendingPickedAirport.setVisibility(View.GONE)
                }
                if (entryItem.getDriverJobs().getPickedFromPool()!!) {
                    pendingPickedPool.setImageDrawable(ContextCompat.getDrawable(context,
                        DrawableIds.icPool))
                    pendingPickedPool.setVisibility(View.VISIBLE)
                } else {
                    pendingPickedPool.setVisibility(View.GONE)
                }
                if (entryItem.getDriverJobs().getSharedBooking()!!) {
                    pendingSharedImage.setVisibility(View.VISIBLE)
                } else {
                    // INVISIBLE keeps the shared icon's space in the row, while the airport and
                    // pool icons use GONE and collapse.
                    pendingSharedImage.setVisibility(View.INVISIBLE)
                }
                // A non-null payment mode always makes the image visible. The three PrefKeys
                // values each pick a drawable, and any other value leaves the layout's default
                // drawable.
                if (entryItem.getDriverJobs().getPaymentMode() != null) {
                    pendingPaymentImage.setVisibility(View.VISIBLE)
                    if (entryItem.getDriverJobs().getPaymentMode() == PrefKeys.paymentModeFirst()) {
                        pendingPaymentImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icPaymentModeFirst))
                    } else if (entryItem.getDriverJobs().getPaymentMode() == PrefKeys.paymentModeSecond()) {
                        pendingPaymentImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icPaymentModeSecond))
                    } else if (entryItem.getDriverJobs().getPaymentMode() == PrefKeys.paymentModeThird()) {
                        pendingPaymentImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icPaymentModeThird))
                    }
                }
                // The stop label is only changed for a positive count: 1 shows "1 Stop" and 3
                // shows "3 Stops". At zero the view keeps its layout visibility.
                if (entryItem.getDriverJobs().getNoOfStops()!! > 0) {
                    pendingNoOfSstops.setVisibility(View.VISIBLE)
                    if (entryItem.getDriverJobs().getNoOfStops()!! == 1) {
                        pendingNoOfSstops.setText(entryItem.getDriverJobs().getNoOfStops()
                            .toString() + " Stop")
                    } else {
                        pendingNoOfSstops.setText(entryItem.getDriverJobs().getNoOfStops()
                            .toString() + " Stops")
                    }
                }
                source.setText(entryItem.getDriverJobs().getSourceAddress())
                destination.setText(entryItem.getDriverJobs().getDestinationAddress())
                // The fare's toString() text goes through formatFare, so a fare of 25.5 shows as
                // the prefix string followed by "25.50".
                fare.setText(context.getString(StringIds.farePrefix).toString() + formatFare(
                    entryItem.getDriverJobs().getEstimatedDriverTripFare()
                        .toString()))
                // The distance is printed without rounding, with "mi" appended.
                distance.setText(entryItem.getDriverJobs().getDistance()
                    .toString() + "mi")
                // Only the text after the first space is shown, so "A B" shows "B". With no space,
                // indexOf gives -1, the start becomes 0, and the whole string is shown.
                time.setText(entryItem.getDriverJobs().getTravelDateTime()!!.substring(
                    entryItem.getDriverJobs().getTravelDateTime()!!
                        .indexOf(" ") + 1))
            }
        }
        // When the item is null nothing is inflated, and the view passed in is returned unchanged.
        return convertView!!
    }

    /**
     * Gets the inflater from the system layout-inflater service. getView uses it and context for
     * every row.
     */
    init {
        this.context = con
        inflater =
            con.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
