/*
 * Fills a list of job-pool rows, one row per NewJobDetail, and counts down to when each job
 * lapses. getView reuses or inflates a row, caches its child views in a ViewHolder, and then sets
 * the icons, badge, text, fare and distance from the entry. It also replaces the row's countdown
 * timer. Each timer redraws its label once a second, and the label's colour and format depend on
 * the time left. When a timer runs out, the job is marked and posted on the EventBus, but only if
 * it is still in the list; if that step throws, the optional Listener is told instead.
 */
package com.dorrafen.driver.adapter

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.FormValidator
import com.dorrafen.driver.model.NewJobDetail

/**
 * Rows of the job pool. Each row runs its own CountDownTimer, held in its ViewHolder so a reused
 * row can stop the old one; a null entry (the marker between pushed and fetched jobs) is left
 * unfilled.
 */
open class NewJobAdapter(con: Activity, newJobsItems: ArrayList<NewJobDetail?>, private val finishListener: Listener?) :
    ArrayAdapter<NewJobDetail?>(con, LayoutIds.newJobsItem, newJobsItems) {
    /**
     * This is the same list reference that is passed to ArrayAdapter, so changes made to that list
     * are seen here, including by the contains check in each timer's onFinish.
     */
    private val items: ArrayList<NewJobDetail?> = newJobsItems
    private val activity: Activity = con

    /**
     * Holds one row's child views and that row's live timer. It is stored as the row's tag, so a
     * recycled row comes back with its old timer still reachable.
     */
    private class ViewHolder {
        var sourcePostCode: TextView? = null
        var destinationPostCode: TextView? = null
        var airportIcon: ImageView? = null
        var sharedIcon: ImageView? = null
        var vehicleGroupName: TextView? = null
        var fare: TextView? = null
        var timerText: TextView? = null
        var timer: CountDownTimer? = null
        var travelDateTime: TextView? = null
        var distance: TextView? = null
        var stops: TextView? = null
        var entryBadge: View? = null
        /**
         * The badge drawable from the inflated layout. It is kept so that a new-entry row can put
         * it back after the row was recycled from a changed-entry job.
         */
        var defaultBadgeBackground: Drawable? = null

    }

    /**
     * Called only when marking or posting an expired job throws inside a timer's onFinish.
     */
    interface Listener {
        fun onFinish()
    }
    // Pads the decimal part of an amount to at least two digits
    private fun ensureTwoDecimals(value: String):String{
         var str = value
        try {
            if (value.contains(".", true)) {
                if (value.split(".")[1].length > 0) {
                    if (value.split(".")[1].length == 1) {
                        str = "$value" + "0"
                    } else {
                        str = value
                    }
                } else {
                    str = "$value" + "00"
                }
            } else {
                str = "$value" + ".00"
            }
        } catch (e: Exception) {
        }
        return str
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        // The null entry between pushed and fetched jobs gets a blank row of its own, not a recycled one.
        var convertView = if (items[i] != null) view else null
        val holder: ViewHolder
        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(LayoutIds.newJobsItem, parent, false)
            holder = ViewHolder()
            holder.sourcePostCode = convertView.findViewById(ResourceIds.sourcePostCode)
            holder.destinationPostCode = convertView.findViewById(ResourceIds.destinationPostCode)
            holder.airportIcon = convertView.findViewById(ResourceIds.airportIcon)
            holder.sharedIcon = convertView.findViewById(ResourceIds.sharedIcon)
            holder.fare = convertView.findViewById(ResourceIds.fare)
            holder.timerText = convertView.findViewById(ResourceIds.timer)
            holder.travelDateTime = convertView.findViewById(ResourceIds.travelDateTime)
            holder.distance = convertView.findViewById(ResourceIds.distance)
            holder.vehicleGroupName = convertView.findViewById(ResourceIds.vehicleGroupName)
            holder.stops = convertView.findViewById(ResourceIds.stops)
            holder.entryBadge = convertView.findViewById(ResourceIds.entryBadge)
            // This is read once, when the row is inflated, before any job has changed the badge
            // background.
            holder.defaultBadgeBackground = holder.entryBadge?.background
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        if (items[i] != null) {
            // For non-null entries, the !! casts require airportTrip, sharedBooking, noOfStops,
            // newEntry, changeEntry, the postcodes, travelDateTime, fare and distance to be set.
            if ((items[i] as NewJobDetail).airportTrip!!) {
                holder.airportIcon?.visibility = View.VISIBLE
            } else {
                holder.airportIcon?.visibility = View.INVISIBLE
            }

            if ((items[i] as NewJobDetail).sharedBooking!!) {
                holder.sharedIcon?.visibility = View.VISIBLE
            } else {
                holder.sharedIcon?.visibility = View.INVISIBLE
            }

            if ((items[i] as NewJobDetail).noOfStops!! > 0) {
                holder.stops?.visibility = View.VISIBLE
                // Example: 1 gives "1 Stop" and 3 gives "3 Stops".
                if ((items[i] as NewJobDetail).noOfStops == 1) holder.stops?.text = "" + (items[i] as NewJobDetail).noOfStops + " Stop" else holder.stops?.text = "" + (items[i] as NewJobDetail).noOfStops + " Stops"

            } else {
                holder.stops?.visibility = View.GONE
            }


            // newEntry is checked before changeEntry, so a job with both flags set shows the
            // default badge.
            if ((items[i] as NewJobDetail).newEntry!!) {
                holder.entryBadge?.visibility = View.VISIBLE
                holder.entryBadge?.background = holder.defaultBadgeBackground
            } else if ((items[i] as NewJobDetail).changeEntry!!) {
                holder.entryBadge?.visibility = View.VISIBLE
                holder.entryBadge?.background = ContextCompat.getDrawable(this.activity, DrawableIds.changedEntryBackground)
            } else {
                holder.entryBadge?.visibility = View.GONE
            }

            holder.sourcePostCode?.text = (items[i] as NewJobDetail).sourcePostCode!!
            holder.destinationPostCode?.text = (items[i] as NewJobDetail).destinationPostCode!!
            holder.travelDateTime?.text = (items[i] as NewJobDetail).travelDateTime!!

            if ((items[i] as NewJobDetail).vehicleGroupName != null) {
                // Names of 15 or more characters are cut to their first 15 characters and "..." is
                // added, so a name of exactly 15 characters also gets the ellipsis.
                if ((items[i] as NewJobDetail).vehicleGroupName!!.length >= 15) {
                    holder.vehicleGroupName?.text = (items[i] as NewJobDetail).vehicleGroupName!!.substring(0, 15) + "..."
                } else {
                    holder.vehicleGroupName?.text = (items[i] as NewJobDetail).vehicleGroupName!!
                }
            } else {
                holder.vehicleGroupName?.text = ""
            }


            try {
                // The recycled row's previous timer must be stopped first. Otherwise two timers
                // would write to the same label, and the old job could still expire from this row.
                if (holder.timer != null) {
                    holder.timer?.cancel()
                    holder.timer = null
                }
                // This clears a blink animation left over from the job this row showed before.
                holder.timerText?.clearAnimation()
                // The entry is captured here so that onFinish acts on the job bound when the timer
                // started, not on whatever sits at position i later.
                val job = items[i]

                // The countdown lasts getTimer() minus getInsertedDiff() milliseconds and ticks
                // every 1000 ms.
                holder.timer = object : CountDownTimer((items[i] as NewJobDetail).getTimer() - (items[i] as NewJobDetail).getInsertedDiff(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Example: 3,725,000 ms gives 3725 s, so days = 0, r1 = 3725, hours = 1,
                        // r2 = 125 and minutes = 2. That falls to the final branch and shows "1H
                        // 2m Left" in the default colour.
                        val seconds = millisUntilFinished / 1000
                        val days = seconds / (60 * 60 * 24)
                        val r1 = seconds % (60 * 60 * 24)
                        val hours = r1 / (60 * 60)
                        val r2 = r1 % (60 * 60)
                        val minutes = r2 / 60
                        // Ten minutes or less, with exactly 10 included, blinks in the expiring
                        // colour. Example: 540 s shows "9m Left", and 45 s gives minutes = 0,
                        // which shows "45sec Left".
                        if (days == 0L && hours == 0L && minutes <= 10L) {
                            val animation = AlphaAnimation(0.0f, 1.0f)
                            animation.duration = 500
                            animation.startOffset = 100
                            animation.repeatMode = Animation.REVERSE
                            animation.repeatCount = Animation.INFINITE;
                            holder.timerText?.startAnimation(animation)
                            holder.timerText?.setTextColor(ContextCompat.getColor(activity, ColorIds.timerExpiring))
                            if (minutes <= 0) {
                                holder.timerText?.text = "" + seconds + "sec Left"
                            } else {
                                holder.timerText?.text = "" + minutes + "m Left"
                            }

                        } else if (days == 0L && hours == 0L && minutes > 10L) {
                            holder.timerText?.setTextColor(ContextCompat.getColor(activity, ColorIds.timerUnderHour))
                            holder.timerText?.text = "" + minutes + "m Left"
                        } else {
                            holder.timerText?.setTextColor(ContextCompat.getColor(activity, ColorIds.timerDefault))
                            if (days == 0L && hours > 0L) {
                                holder.timerText?.text = "" + hours + "H " + minutes + "m Left"
                            } else {
                                holder.timerText?.text = "" + days + "D " + hours + "H " + minutes + "m Left"
                            }
                        }
                    }

                    // The job is marked with the status "REMOVE_JOB" and posted as the event
                    // itself. Any exception in this step goes to finishListener instead.
                    override fun onFinish() {
                        try {
                            // The job may have left the list since this timer started.
                            if (items.contains(job)) {
                                job?.status = "REMOVE_JOB";
                                EventBus.getDefault().post(job!!);
                            }
                        } catch (e: Exception) {
                            if (finishListener != null) {
                                finishListener.onFinish();
                            }
                            e.printStackTrace();
                        }
                    }
                }.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The fare is passed through FormValidator.truncate with 2 places and then padded.
            // Example: a truncated value printing as "12.5" is shown as "12.50". The distance
            // below gets no padding.
            var finalAmount = ""
            finalAmount = ensureTwoDecimals(
                FormValidator.truncate((items[i] as NewJobDetail).estimatedDriverTripFare!!.toString().toDouble(), 2).toString())


            holder.fare?.text = context.getString(StringIds.farePrefix) + finalAmount
            holder.distance?.text = "" + FormValidator.truncate((items[i] as NewJobDetail).distance!!.toString().toDouble(), 2) + "Miles"
        }
        // After the inflate branch, convertView is never null, so the !! cannot fail here.
        return convertView!!
    }
}
