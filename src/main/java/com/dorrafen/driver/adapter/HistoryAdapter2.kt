/*
 * Shows history records in a RecyclerView. onCreateViewHolder inflates a row, HistoryViewHolder
 * looks up the row's views once, and bindItem fills them from the record at that position. A row's
 * text, icons and colours depend on the record's fare, distance, stop count, airport flag,
 * notification type, shared-booking flag and actioned flag. A tap on a row is passed to the
 * OnHistoryClickListener together with the bound record.
 */
package com.dorrafen.driver.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.FormValidator
import com.dorrafen.driver.model.response.HistoryResponse

class HistoryAdapter2(
    private val activity: Activity,
    private val historyItems: ArrayList<HistoryResponse>?,
    private val listener: OnHistoryClickListener
) :
    RecyclerView.Adapter<HistoryAdapter2.HistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.layoutUpperP3, parent, false)

        return HistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        // historyItems must not be null here even though its type allows null; getItemCount and
        // bindItem both throw if it is.
        return historyItems!!.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: HistoryViewHolder, position: Int) {
        // Marks the holder as not recyclable, so RecyclerView does not hand it to another position
        // while this flag is set.
        holder.setIsRecyclable(false)
        val record = historyItems!![position]
        holder.sourcePostCode.text = record.sourcePostCode
        holder.destinationPostCode.text = record.destinationPostCode

        // The fare text is the string resource prefix followed by the fare, run through
        // FormValidator.truncate with 2 places and then through formatFare. A truncated value of
        // 12.0 prints as 12.0 and becomes 12.00.
        holder.fareText.text = activity.resources.getString(StringIds.j0) + formatFare(
            FormValidator.truncate(record.estimatedDriverTripFare.toString().toDouble(), 2).toString())

        holder.travelDateTime.text = record.travelDateTime
        // The unit is appended with no space, so a truncated distance of 3.25 shows as 3.25Miles.
        holder.distanceText.text =
            FormValidator.truncate(record.distance.toString().toDouble(), 2).toString() + "Miles"

        // The stops text is made visible only when there is at least one stop; otherwise it is
        // left as the layout or an earlier bind set it. A count of 1 gives 1 Stop and a count of 3
        // gives 3 Stops.
        if (record.noOfStops!! > 0) {
            holder.stopsText.visibility = View.VISIBLE
            if (record.noOfStops!! == 1) {
                holder.stopsText.text = record.noOfStops.toString() + " Stop"
            } else {
                holder.stopsText.text = record.noOfStops.toString() + " Stops"
            }
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
        // between airport trips and other trips.
        if (record.airportTrip!!) {
            holder.airportIcon.visibility = View.VISIBLE
        } else {
            holder.airportIcon.visibility = View.INVISIBLE
        }

        // The booking icon is one of eight drawables, one for each combination of three flags:
        // whether the notification type name contains JOB_MULTIPLE, whether the booking is shared,
        // and whether it has been actioned. All three nullable fields must be set, or the !!
        // throws.
        if (record.pushNotificationTypeName!!.contains("JOB_MULTIPLE")) {
            if (record.sharedBooking!!) {
                if (record.actioned!!)
                    holder.bookingIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            DrawableIds.drawableUpperN0
                        )
                    )
                else
                    holder.bookingIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            DrawableIds.drawableUpperM0
                        )
                    )
            } else {
                if (record.actioned!!)
                    holder.bookingIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            DrawableIds.drawableLowerE1
                        )
                    )
                else
                    holder.bookingIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            DrawableIds.drawableLowerC1
                        )
                    )
            }
        } else {

            if (record.sharedBooking!!) {
                if (record.actioned!!)
                    holder.bookingIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            DrawableIds.drawableUpperP0
                        )
                    )
                else
                    holder.bookingIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            DrawableIds.drawableUpperO0
                        )
                    )
            } else {
                if (record.actioned!!)
                    holder.bookingIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            DrawableIds.drawableLowerF1
                        )
                    )
                else
                    holder.bookingIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            DrawableIds.drawableLowerG1
                        )
                    )
            }
        }

        // The actioned flag also sets the airport, status and arrow icons, the card background and
        // the text colours. This runs after the airport visibility check, so it changes only the
        // airport icon's image, not whether the icon shows.
        if (record.actioned!!) {
            /*Actioned*/
            holder.airportIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    DrawableIds.drawableUpperH0
                )
            )
            holder.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    activity, DrawableIds.drawableLowerD1
                )
            )
            holder.arrowIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    activity, DrawableIds.drawableUpperR
                )
            )
            holder.cardLayout.setBackgroundResource(DrawableIds.drawableLowerO1)
            // Actioned rows use one colour for every text field they set; fareText keeps its
            // layout colour in both branches.
            holder.backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ColorIds.colorUpperI))
            holder.sourcePostCode.setTextColor(ContextCompat.getColor(activity, ColorIds.colorUpperI))
            holder.stopsText.setTextColor(ContextCompat.getColor(activity, ColorIds.colorUpperI))
            holder.destinationPostCode.setTextColor(ContextCompat.getColor(activity, ColorIds.colorUpperI))
            holder.distanceText.setTextColor(ContextCompat.getColor(activity, ColorIds.colorUpperI))
            holder.travelDateTime.setTextColor(ContextCompat.getColor(activity, ColorIds.colorUpperI))
        } else {   /*Non Actioned*/

            holder.airportIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    DrawableIds.drawableUpperF0
                )
            )
            holder.statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    activity, DrawableIds.drawableLowerB1
                )
            )
            holder.arrowIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    activity, DrawableIds.drawableLowerL1
                )
            )
            holder.cardLayout.setBackgroundResource(DrawableIds.drawableLowerN1)
            holder.backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ColorIds.colorUpperA))
            // Non-actioned rows give the postcodes and the stops text the same colour, and give
            // distance and date a colour each.
            holder.sourcePostCode.setTextColor(ContextCompat.getColor(activity, ColorIds.colorLowerY))
            holder.stopsText.setTextColor(ContextCompat.getColor(activity, ColorIds.colorLowerY))
            holder.destinationPostCode.setTextColor(ContextCompat.getColor(activity, ColorIds.colorLowerY))
            holder.distanceText.setTextColor(ContextCompat.getColor(activity, ColorIds.colorLowerX))
            holder.travelDateTime.setTextColor(ContextCompat.getColor(activity, ColorIds.colorLowerW))
        }


        // The click lambda captures the record itself, so the listener gets the bound item without
        // looking up the position again.
        holder.itemLayout.setOnClickListener {
            listener.onClick(record)
        }
    }


    /**
     * Finds each child view once, when the holder is created; bindItem only sets values on these
     * references.
     */
    class HistoryViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val itemLayout: ConstraintLayout = rowView.findViewById(ResourceIds.dp)
        val bookingIcon: ImageView =
            rowView.findViewById(ResourceIds.sf)
        val sourcePostCode: TextView =
            rowView.findViewById(ResourceIds.Nw)
        val stopsText: TextView =
            rowView.findViewById(ResourceIds.Rw)
        val destinationPostCode: TextView =
            rowView.findViewById(ResourceIds.mu)
        val arrowIcon: ImageView =
            rowView.findViewById(ResourceIds.Sn)
        val distanceText: TextView =
            rowView.findViewById(ResourceIds.ru)
        val statusIcon: ImageView =
            rowView.findViewById(ResourceIds.S1)
        val travelDateTime: TextView =
            rowView.findViewById(ResourceIds.cu)
        val airportIcon: ImageView =
            rowView.findViewById(ResourceIds.Vd)
        val fareText: TextView =
            rowView.findViewById(ResourceIds.wx)
        val cardLayout: ConstraintLayout =
            rowView.findViewById(ResourceIds.i4)
        val backgroundView: View = rowView.findViewById(ResourceIds.F5)

    }

    // Pads the fare to two decimal places
    private fun formatFare(fare: String): String {
        var mFare = fare
        try {
            // Works only on the text form. With no dot it appends .00; with a dot and nothing
            // after it, it appends 00; with one digit after the dot it appends 0; two or more
            // digits are left alone. So 12 becomes 12.00, 12. becomes 12.00, 12.5 becomes 12.50,
            // and 12.345 stays as it is.
            if (mFare.contains(".", ignoreCase = true)) {
                if (mFare.split(".")[1].isNotEmpty()) {
                    if (mFare.split(".")[1].length == 1) {
                        mFare = "${mFare}0"
                    }
                } else {
                    mFare = "${mFare}00"
                }

            } else {
                mFare = "${mFare}.00"
            }
        } catch (e: Exception) {

        }
        return mFare
    }

    /**
     * The callback passed to the constructor; onClick receives the HistoryResponse of the tapped
     * row.
     */
    interface OnHistoryClickListener {
        fun onClick(response: HistoryResponse)
    }

}
