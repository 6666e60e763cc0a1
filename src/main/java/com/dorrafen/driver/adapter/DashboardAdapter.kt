/*
 * Shows the dashboard as a drag-reorderable list of cards, each row inflating the same item layout
 * that holds every card section. onBind shows one section chosen by the row model's visibleItem,
 * then fills the shared earnings, job counts and notices from hashMap, and the pending-trip block
 * when trip data is present. A drag swaps rows in viewList and saves the new order to preferences
 * as Gson JSON. Clicks and long clicks are passed to the JobActionListener, which receives both
 * the drag start and the card actions. hashMap must hold a non-null DashboardDataResponse under
 * "dashboardData", and a PendingJobResponse under "tripClickData" whenever "tripData" is set.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.DateUtils
import app.utils.FormValidator
import app.utils.PrefKeys
import preferences.PreferenceStore
import com.google.gson.Gson
import com.dorrafen.driver.model.DashboardDataResponse
import com.dorrafen.driver.model.DashboardModel
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.PendingJobItem
import com.dorrafen.driver.model.response.PendingJobDetailsResponse
import com.dorrafen.driver.model.response.PendingJobResponse
import java.util.Collections

class DashboardAdapter(
    private val con: Context,
    private var viewList: ArrayList<DashboardModel>,
    private var hashMap: HashMap<String, Any?>,
    private val dragStartListener: JobActionListener
) : RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder>(), ItemReorderAdapter {

    /**
     * Swaps the two models in viewList, serialises the whole reordered list with Gson and stores
     * it under the dashboard list key, so the saved order always matches the adapter's. Only then
     * does it call notifyItemMoved. Always returns true. For example, moving 0 to 2 in [A, B, C]
     * stores [C, B, A].
     */
    override fun areItemsSame(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(viewList, fromPosition, toPosition)
        val gson = Gson()
        val json = gson.toJson(viewList)
        PreferenceStore.getInstance(con)?.putString(PrefKeys.dashboardListKey(), json)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(LayoutIds.item_dashboard, parent, false)
        // The adapter's dragStartListener becomes the holder's listener, so drag starts and clicks
        // go to the same object.
        return DashboardViewHolder(view, dragStartListener)
    }

    override fun getItemCount(): Int = viewList.size

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        // Marking the holder not recyclable keeps it from being handed to another position. onBind
        // sets some views only in certain cases (trip fields, stops text, addresses), so a reused
        // holder could otherwise show values left from an earlier row.
        holder.setIsRecyclable(false)
        holder.onBind(position)
    }

    inner class DashboardViewHolder(itemView: View, private val listener: JobActionListener?) : RecyclerView.ViewHolder(itemView) {
        private val summaryLayout: ConstraintLayout = itemView.findViewById(ResourceIds.summary_layout)
        private val earningsLayout: ConstraintLayout = itemView.findViewById(ResourceIds.earnings_layout)
        private val offersLayout: ConstraintLayout = itemView.findViewById(ResourceIds.offers_layout)
        private val noticeBoardLayout: ConstraintLayout = itemView.findViewById(ResourceIds.notice_board_layout)
        private val inProgressLayout: ConstraintLayout = itemView.findViewById(ResourceIds.in_progress_layout)
        private val idleLayout: ConstraintLayout = itemView.findViewById(ResourceIds.idle_layout)
        private val noticeText: TextView = itemView.findViewById(ResourceIds.notice_text)
        private val earningsText: TextView = itemView.findViewById(ResourceIds.earnings_text)
        private val pendingCountText: TextView = itemView.findViewById(ResourceIds.pending_count_text)
        private val completedCountText: TextView = itemView.findViewById(ResourceIds.completed_count_text)
        private val distributedCountText: TextView = itemView.findViewById(ResourceIds.distributed_count_text)
        private val pendingLayout: ConstraintLayout = itemView.findViewById(ResourceIds.pending_layout)
        private val completeLayout: ConstraintLayout = itemView.findViewById(ResourceIds.complete_layout)
        private val offerLayout: ConstraintLayout = itemView.findViewById(ResourceIds.offer_layout)
        private val noticeIcon: ImageView = itemView.findViewById(ResourceIds.noticeIcon)
        private val emptyStateLayout: ConstraintLayout = itemView.findViewById(ResourceIds.empty_state_layout)
        private val tripDetailsLayout: ConstraintLayout = itemView.findViewById(ResourceIds.trip_details_layout)
        private val travelDateText: TextView = itemView.findViewById(ResourceIds.travel_date_text)
        private val airportIcon: ImageView = itemView.findViewById(ResourceIds.airportIcon)
        private val fareIcon: ImageView = itemView.findViewById(ResourceIds.fare_icon)
        private val distanceIcon: ImageView = itemView.findViewById(ResourceIds.distanceIcon)
        private val distanceText: TextView = itemView.findViewById(ResourceIds.distanceText)
        private val fareText: TextView = itemView.findViewById(ResourceIds.fare_text)
        private val sourceText: TextView = itemView.findViewById(ResourceIds.source_text)
        private val stopsText: TextView = itemView.findViewById(ResourceIds.stops_text)
        private val destinationText: TextView = itemView.findViewById(ResourceIds.destination_text)
        private val tripButton: Button = itemView.findViewById(ResourceIds.trip_button)
        private val sharedIcon: ImageView = itemView.findViewById(ResourceIds.sharedIcon)

        private val globalData: GlobalData = GlobalData.getInstance()

        /**
         * visibleItem 0 to 4 shows exactly one of the five sections and hides the rest. Any other
         * value leaves the visibilities as inflated. Every row gets the same dashboard and trip
         * data; only the visible section differs.
         */
        fun onBind(position: Int) {
            when (viewList[position].visibleItem) {
                0 -> {
                    earningsLayout.visibility = View.VISIBLE
                    offersLayout.visibility = View.GONE
                    noticeBoardLayout.visibility = View.GONE
                    inProgressLayout.visibility = View.GONE
                    idleLayout.visibility = View.GONE
                }

                1 -> {
                    earningsLayout.visibility = View.GONE
                    offersLayout.visibility = View.VISIBLE
                    noticeBoardLayout.visibility = View.GONE
                    inProgressLayout.visibility = View.GONE
                    idleLayout.visibility = View.GONE
                }

                2 -> {
                    earningsLayout.visibility = View.GONE
                    offersLayout.visibility = View.GONE
                    noticeBoardLayout.visibility = View.VISIBLE
                    inProgressLayout.visibility = View.GONE
                    idleLayout.visibility = View.GONE
                    // Fires on every bind of a notice-board row, not only the first time it
                    // appears.
                    listener?.onNoticeBoardVisible()
                }

                3 -> {
                    earningsLayout.visibility = View.GONE
                    offersLayout.visibility = View.GONE
                    noticeBoardLayout.visibility = View.GONE
                    inProgressLayout.visibility = View.VISIBLE
                    idleLayout.visibility = View.GONE
                }

                4 -> {
                    noticeBoardLayout.visibility = View.GONE
                    offersLayout.visibility = View.GONE
                    earningsLayout.visibility = View.GONE
                    inProgressLayout.visibility = View.GONE
                    idleLayout.visibility = View.VISIBLE
                }
            }

            // The cast throws if "dashboardData" is missing or null, so hashMap must be filled
            // before the list is shown.
            val dashboardResponse = hashMap["dashboardData"] as DashboardDataResponse
            bindDashboardData(dashboardResponse)
            // pendingJobs is what the trip button passes on. It is null when there is no trip
            // data, and in that case the empty state is shown instead of the trip details.
            val pendingJobs = if (hashMap["tripData"] != null) {
                val pendingJobDetailsResponse = hashMap["tripData"] as PendingJobDetailsResponse
                bindTripDetails(pendingJobDetailsResponse)
                val pendingJobResponse = hashMap["tripClickData"] as PendingJobResponse
                PendingJobItem(pendingJobResponse)
            } else {
                emptyStateLayout.visibility = View.VISIBLE
                tripDetailsLayout.visibility = View.GONE
                null
            }

            // Listeners are set again on each bind. The trip button's lambda captures this bind's
            // pendingJobs.
            itemView.setOnLongClickListener { handleLongClick(it) }
            pendingLayout.setOnClickListener { handlePendingClick(it) }
            completeLayout.setOnClickListener { handleCompleteClick(it) }
            offerLayout.setOnClickListener { handleOfferClick(it) }
            tripButton.setOnClickListener { handleJobClick(pendingJobs, it) }
            noticeIcon.setOnClickListener { handleNoticeClick(it) }
        }

        /**
         * Returns false, so the long click is reported as not consumed after the drag is started.
         */
        private fun handleLongClick(view: View): Boolean {
            listener?.onStartDrag(this)
            return false
        }

        private fun handlePendingClick(view: View) {
            listener?.onPendingClick()
        }

        private fun handleCompleteClick(view: View) {
            listener?.onCompleteClick()
        }

        private fun handleOfferClick(view: View) {
            listener?.onOfferClick()
        }

        private fun handleJobClick(item: PendingJobItem?, view: View) {
            listener?.onJobViewClick(item!!)
        }

        private fun handleNoticeClick(view: View) {
            listener?.onNoticeBoardClick()
        }

        /**
         * All four counts and unReadAnnouncements are asserted non-null. Earnings read as the
         * currency symbol plus a two-decimal amount. For example, 12.5 becomes "12.50" and a
         * pending count of 7 becomes "07".
         */
        private fun bindDashboardData(dashboardResponse: DashboardDataResponse) {
            val currencySymbol = con.getString(StringIds.currencySymbol)
            earningsText.text = currencySymbol + formatAmount(dashboardResponse.driverEarning!!.toString())
            pendingCountText.text = padTwoDigits(dashboardResponse.pendingJobs!!.toString())
            completedCountText.text = padTwoDigits(dashboardResponse.completedJobs!!.toString())
            distributedCountText.text = padTwoDigits(dashboardResponse.distributedJobs!!.toString())

            // The read or unread icon and text depend only on whether the unread count is above
            // zero.
            if (dashboardResponse.unReadAnnouncements!! > 0L) {
                noticeIcon.setBackgroundResource(DrawableIds.ic_notice_unread)
                noticeText.text = "You have few notices from Tarvo controllers"
            } else {
                noticeIcon.setBackgroundResource(DrawableIds.ic_notice_read)
                noticeText.text = "There's no new notices from Tarvo controllers"
            }
        }

        /**
         * Pads the decimal part of the number's string form to two places: "12" → "12.00", "12." →
         * "12.00", "12.5" → "12.50". Values such as "12.345" are returned unchanged. If an
         * exception occurs, the input comes back as it was.
         */
        private fun formatAmount(amount: String): String {
            var formattedAmount = amount
            try {
                if (formattedAmount.contains(".", ignoreCase = true)) {
                    if (formattedAmount.split(".")[1].let { it.isNotEmpty() }) {
                        if (formattedAmount.split(".")[1].let { it.length == 1 }) formattedAmount += "0"
                    } else {
                        formattedAmount += "00"
                    }
                } else {
                    formattedAmount += ".00"
                }
            } catch (e: Exception) {
            }
            return formattedAmount
        }

        /**
         * Only a one-character string gets a leading zero: "7" → "07". "12" and "" are returned
         * unchanged.
         */
        private fun padTwoDigits(input: String): String {
            var paddedInput = input
            try {
                if (paddedInput.length == 1) {
                    paddedInput = "0$paddedInput"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return paddedInput
        }

        private fun bindTripDetails(pendingJobDetailsResponse: PendingJobDetailsResponse) {
            val fare = con.getString(StringIds.currencySymbol) + formatAmount(pendingJobDetailsResponse.estimatedDriverTripFare.toString())
            val distance = "${pendingJobDetailsResponse.distance}mi"

            distanceIcon.setImageDrawable(ContextCompat.getDrawable(con, DrawableIds.icDistance))
            fareText.text = fare
            fareIcon.setImageDrawable(ContextCompat.getDrawable(con, DrawableIds.icFare))
            distanceText.text = distance
            // This text is replaced further down by the Today, Upcoming or date form.
            travelDateText.text = pendingJobDetailsResponse.travelDateTime

            if (pendingJobDetailsResponse.sharedBooking!!) {
                sharedIcon.visibility = View.VISIBLE
            } else {
                sharedIcon.visibility = View.INVISIBLE
            }

            // Both addresses are set only when both are present. Otherwise the two texts keep
            // whatever they held before.
            if (pendingJobDetailsResponse.sourceAddress != null && pendingJobDetailsResponse.destinationAddress != null) {
                sourceText.text = pendingJobDetailsResponse.sourceAddress
                destinationText.text = pendingJobDetailsResponse.destinationAddress
            }

            // 1 → "1 Stop", 3 → "3 Stops". A null or zero count leaves stopsText untouched.
            if (pendingJobDetailsResponse.noOfStops != null && pendingJobDetailsResponse.noOfStops!! > 0) {
                stopsText.text = if (pendingJobDetailsResponse.noOfStops!! == 1) {
                    pendingJobDetailsResponse.noOfStops.toString() + " Stop"
                } else {
                    pendingJobDetailsResponse.noOfStops.toString() + " Stops"
                }
            }

            if (pendingJobDetailsResponse.airportTrip) {
                airportIcon.visibility = View.VISIBLE
            } else {
                airportIcon.visibility = View.GONE
            }

            // travelDateTime must be non-null and at least 10 characters long, because its first
            // 10 characters are taken as the date. For lengths 14, 15 and 16 the time is the last
            // five characters. Any other length gives an empty time.
            val travelTime = pendingJobDetailsResponse.travelDateTime!!
            val tripDate = travelTime.substring(0, 10)
            val time = when (travelTime.length) {
                14 -> travelTime.substring(9, 14)
                15 -> travelTime.substring(10, 15)
                16 -> travelTime.substring(11, 16)
                else -> ""
            }
            // The current date goes through the same reformatting and is cut to 10 characters, so
            // it can be compared directly with tripDate.
            val currentDate = DateUtils.reformatDate(DateUtils.currentDateString()).substring(0, 10)

            // A trip on today's date is labelled "today" and a later one "upcoming". An earlier
            // one shows its display date. The separator and time follow in every case.
            if (tripDate.equals(currentDate, ignoreCase = true)) {
                travelDateText.text = con.getString(StringIds.today) + PrefKeys.dateTimeSeparator() + time
            } else if (FormValidator.isAfter(FormValidator.toDisplayDate(tripDate), FormValidator.toDisplayDate(currentDate))) {
                travelDateText.text = con.getString(StringIds.upcoming) + PrefKeys.dateTimeSeparator() + time
            } else {
                travelDateText.text = FormValidator.toDisplayDate(tripDate) + PrefKeys.dateTimeSeparator() + time
            }

            // The trip block replaces the empty state only after all its fields are filled.
            emptyStateLayout.visibility = View.GONE
            tripDetailsLayout.visibility = View.VISIBLE
        }
    }
}
