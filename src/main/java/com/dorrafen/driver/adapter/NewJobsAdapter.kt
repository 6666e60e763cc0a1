/*
 * Fills a ListView with pending pre-booked jobs, each row showing route, fare, distance, stop
 * count, payment icon, a travel time relative to today or tomorrow, and a live countdown; a null
 * entry shows a placeholder row instead. Each job's JobCountdownTimer is kept in timers and its
 * absolute end time in deadlines, so the countdown carries across the row being rebuilt on every
 * getView. When a timer ends it tags the job as a manual cancel request and posts it on the
 * default EventBus, and later getView calls start no new timer for that job.
 */
package com.dorrafen.driver.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrafen.driver.model.NewPreBookingJob
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.dorrafen.driver.R
import app.utils.AppConstants
import app.utils.DateUtils
import app.utils.FormValidator
import app.utils.PrefKeys

class NewJobsAdapter(con: Context, newJobsItems: ArrayList<NewPreBookingJob?>) :
    ArrayAdapter<NewPreBookingJob?>(con, R.layout.job_allocation_item, newJobsItems) {
    /**
     * The same list passed to the ArrayAdapter, read directly by getView; a null entry stands for
     * no jobs.
     */
    private val jobs: ArrayList<NewPreBookingJob?>
    private val inflater: LayoutInflater
    /**
     * Both maps are keyed by the job object, and no entry is removed from either anywhere in this
     * class.
     */
    private val timers = HashMap<NewPreBookingJob, JobCountdownTimer>()
    private val deadlines = HashMap<NewPreBookingJob, Long>()

    init {
        jobs = newJobsItems
        inflater =
            con.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    // Pads the amount to two decimal places.
    private fun formatAmount(amount: String): String {
        // Traced: "12.5" becomes "12.50", "12." becomes "12.00", "12" becomes "12.00", and
        // "12.345" is returned unchanged, since only an empty or one-digit fraction gets padded.
        var amount = amount
        try {
            if (amount.contains(".", true)) {
                amount = if (amount.split(".")[1].isNotEmpty()) {
                    if (amount.split(".")[1].length == 1) amount + "0" else amount
                } else {
                    "${amount}00"
                }
            } else {
                amount = "$amount.00"
            }
        } catch (exception: Exception) {
            // Do nothing
        }
        return amount
    }

    @SuppressLint("ViewHolder")
    override fun getView(@SuppressLint("RecyclerView") position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is never used, which is why the
        // ViewHolder lint warning is suppressed.
        val job = jobs[position]
        val rowView: View
        if (job != null) {
            rowView = inflater.inflate(R.layout.new_job_item, parent, false)
            val sourceView = rowView.findViewById<TextView>(R.id.from_view)
            val destinationView = rowView.findViewById<TextView>(R.id.to_view)
            val fareView = rowView.findViewById<TextView>(R.id.fare_view)
            val distanceView = rowView.findViewById<TextView>(R.id.distance_view)
            val timeView = rowView.findViewById<TextView>(R.id.time_view)
            val paymentModeIconView = rowView.findViewById<ImageView>(R.id.payment_mode_icon)
            val paymentPaidInAdvanceIconView = rowView.findViewById<ImageView>(R.id.payment_paid_in_advance_icon)
            val stopsView = rowView.findViewById<TextView>(R.id.multi_stop_cnt_view)
            val countdownView = rowView.findViewById<TextView>(R.id.job_alloc_timmer_view)
            val cancelButton = rowView.findViewById<View>(R.id.action_view)
            if (job.getairportTrip()!!) {
                paymentModeIconView.visibility = View.VISIBLE
            } else {
                paymentModeIconView.visibility = View.INVISIBLE
            }
            cancelButton.visibility = View.GONE
            if (job.noOfStops!! > 0) {
                stopsView.visibility = View.VISIBLE
                // One stop reads "1 Stop"; two or more read, for example, "3 Stops".
                if (job.noOfStops!! == 1) {
                    stopsView.text = "${job.noOfStops} Stop"
                } else {
                    stopsView.text = "${job.noOfStops} Stops"
                }
            }
            paymentModeIconView.visibility = View.VISIBLE
            val paymentMode = job.paymentMode
            if (paymentMode == PrefKeys.getPaymentModeCard()) {
                paymentModeIconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.payment_card_icon
                    )
                )
            } else if (paymentMode == PrefKeys.getPaymentModeCash()) {
                paymentModeIconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.cash_icon
                    )
                )
            } else if (paymentMode == PrefKeys.getPaymentModeDebit()) {
                paymentModeIconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.debit_icon
                    )
                )
            }
            sourceView.text = job.sourceAddress
            destinationView.text = job.destinationAddress
            // remainingTime is taken as seconds, so 90 becomes 90000 ms from the job's first
            // getView; a later call replaces the job's running timer and counts to the same end.
            val previousTimer = timers[job]
            // The old timer is cancelled first so it stops writing into the views of the row it
            // was created for.
            previousTimer?.cancel()
            val deadline = deadlines.getOrPut(job) { SystemClock.elapsedRealtime() + (job.remainingTime!! * 1000).toLong() }
            // A finished timer is not recreated, so a job already posted by onFinish is not posted
            // again. coerceAtLeast keeps the duration positive, so a deadline that has already
            // passed ends almost at once and posts the job.
            if (previousTimer == null || !previousTimer.finished) {
                val timer = JobCountdownTimer(
                    countdownView,
                    cancelButton,
                    this,
                    job,
                    (deadline - SystemClock.elapsedRealtime()).coerceAtLeast(1L)
                )
                timers[job] = timer
                timer.start()
            }
            // The fare passes through FormValidator.truncate with 2 and then formatAmount, which
            // pads a result such as 12.5 to 12.50.
            fareView.text = context.getString(R.string.gbp) + formatAmount(
                FormValidator.truncate(
                    job.estimatedDriverTripFare!!.toDouble(),
                    2
                ).toString()
            )
            distanceView.text = "" + FormValidator.truncate(
                job.distance.toString().toDouble(),
                2
            ) + "mi"
            // travelDateTime is read by position: the first 10 characters as the date and
            // characters 11 to 15 as the time. It must therefore be at least 16 characters long,
            // or substring throws.
            val travelDateTime = job.travelDateTime
            val travelDate = travelDateTime.substring(0, 10)
            val travelTime = travelDateTime.substring(11, 16)
            val currentDate = DateUtils.currentDateString()
            val todayDate =
                DateUtils.reformatDate(currentDate).substring(
                    0,
                    10
                )
            // Tomorrow is formatted with AppConstants.dateFormatNumeric so that it can be compared
            // with travelDate as text; any other date goes through FormValidator.toDisplayDate.
            val tomorrow = Calendar.getInstance()
            tomorrow.add(Calendar.DATE, 1)
            val tomorrowDate = SimpleDateFormat(AppConstants.dateFormatNumeric, Locale.US).format(tomorrow.time)
            if (travelDate.equals(todayDate, ignoreCase = true)) {
                timeView.text = "Today${PrefKeys.getDateTimeSeparator()}${travelTime}"
            } else if (travelDate.equals(tomorrowDate, ignoreCase = true)) {
                timeView.text = "Tomorrow${PrefKeys.getDateTimeSeparator()}${travelTime}"
            } else {
                val dateStr = FormValidator.toDisplayDate(travelDate)
                timeView.text = "${dateStr}${PrefKeys.getDateTimeSeparator()}${travelTime}"
            }
        } else {
            rowView = inflater.inflate(R.layout.no_prebooking_jobs_item, parent, false)
        }
        return rowView
    }

    /**
     * Counts one job's remaining time down on its row, ticking every second; getView reads
     * finished so that it does not restart a timer after onFinish.
     */
    class JobCountdownTimer internal constructor(
        private val countdownView: TextView,
        private val cancelButton: View,
        private val adapter: NewJobsAdapter,
        job: NewPreBookingJob,
        millsInFuture: Long
    ) : CountDownTimer(millsInFuture, 1000) {
        private val job: NewPreBookingJob
        internal var finished = false

        init {
            this.job = job
        }

        override fun onTick(millisUntilFinished: Long) {
            var millisUntilFinished = millisUntilFinished
            // Traced: 3725000 ms is 3725 s, which gives 0 days, 1 hour and 2 minutes, shown as "0D
            // 1H 2m Left". 545000 ms gives 9 minutes 5 seconds, so it takes the under-ten-minute
            // branch as "9m 5sec Left".
            millisUntilFinished /= 1000
            val days = millisUntilFinished / 86400
            millisUntilFinished %= 86400
            val hours = millisUntilFinished / 3600
            millisUntilFinished %= 3600
            val minutes = millisUntilFinished / 60
            val seconds = millisUntilFinished % 60
            if (days == 0L && hours == 0L && minutes < 10) {
                // Under ten minutes the text blinks, fading in over 500 ms and back out without
                // end; startAnimation runs on each tick and replaces the previous animation.
                val anim = AlphaAnimation(0.0f, 1.0f)
                anim.duration = 500
                anim.startOffset = 100
                anim.repeatMode = Animation.REVERSE
                anim.repeatCount = Animation.INFINITE
                countdownView.startAnimation(anim)
                countdownView.text = minutes.toString() + "m " + seconds + "sec Left"
            } else {
                // At ten minutes or more the cancel button is hidden and the text turns yellow,
                // showing days, hours and minutes but no seconds.
                cancelButton.visibility = View.GONE
                countdownView.setTextColor(ContextCompat.getColor(adapter.context, R.color.yellow))
                countdownView.text = days.toString() + "D " + hours + "H " + minutes + "m " + "Left"
            }
        }

        override fun onFinish() {
            finished = true
            // The job itself is posted with this type string, so EventBus subscribers to
            // NewPreBookingJob receive it.
            job.type = "COM_BOOK_CANCEL_DRIVER_REQUEST_MANUAL"
            EventBus.getDefault().post(job)
        }
    }
}
