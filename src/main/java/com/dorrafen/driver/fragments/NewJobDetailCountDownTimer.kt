/*
 * Counts down once per second and shows the remaining time on the fragment's durationText,
 * coloured and formatted by how much is left. Each tick splits the remaining seconds into days,
 * hours and minutes and writes them into the three shared Ref.LongRef holders, so the caller that
 * passed them in can read the latest split. When ten minutes or fewer remain, it also fills the
 * progress bar in steps of ten. On finish it cancels the fragment's countDownTimer and switches to
 * NewJobFragment through EventBus.
 */
package com.dorrafen.driver.fragments

import android.os.CountDownTimer
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import app.resources.ColorIds
import app.resources.DrawableIds
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class NewJobDetailCountDownTimer(
    private val day: Ref.LongRef,
    private val hr: Ref.LongRef,
    private val min: Ref.LongRef,
    private val fragment: NewJobDetailFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops partial seconds. For example, 5,430,000 ms gives 5430 s, so day
        // 0, hr 1 and min 30, and the text reads "1H 30m Left".
        val secondsRemaining = millisUntilFinished / 1000
        day.element = secondsRemaining / 86400

        hr.element = secondsRemaining % 86400 / 3600
        // Minutes come from what is left after whole days and hours, so they are always 0 to 59.
        min.element = secondsRemaining % 86400 % 3600 / 60

        // Ten minutes or less left: blink the text and show the remaining minutes as progress.
        if (day.element == 0L && hr.element == 0L && min.element <= 10) {
            val animation: Animation = AlphaAnimation(0.0f, 1.0f)
            animation.duration = 500
            animation.startOffset = 100
            animation.repeatMode = Animation.REVERSE
            animation.repeatCount = Animation.INFINITE
            fragment.binding.durationText.startAnimation(animation)

            fragment.binding.durationText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    ColorIds.colorUrgent
                )
            )
            fragment.binding.durationText.text = min.element.toString() + "m Left"

            fragment.binding.progressBar.progressDrawable =
                fragment.resources.getDrawable(DrawableIds.progressDrawable)

            // The first bound that min is above sets the bar. For example, 10 minutes gives 100, 9
            // gives 90, and both 1 and 0 give 10.
            if (min.element > 9) {
                fragment.binding.progressBar.progress = 100
            } else if (min.element > 8) {
                fragment.binding.progressBar.progress = 90
            } else if (min.element > 7) {
                fragment.binding.progressBar.progress = 80
            } else if (min.element > 6) {
                fragment.binding.progressBar.progress = 70
            } else if (min.element > 5) {
                fragment.binding.progressBar.progress = 60
            } else if (min.element > 4) {
                fragment.binding.progressBar.progress = 50
            } else if (min.element > 3) {
                fragment.binding.progressBar.progress = 40
            } else if (min.element > 2) {
                fragment.binding.progressBar.progress = 30
            } else if (min.element > 1) {
                fragment.binding.progressBar.progress = 20
            } else {
                fragment.binding.progressBar.progress = 10
            }


        } else if (day.element == 0L && hr.element == 0L && min.element > 10) {

            fragment.binding.durationText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    ColorIds.colorNormal
                )
            )

            fragment.binding.durationText.text = min.element.toString() + "m Left"


        } else {

            fragment.binding.durationText.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    ColorIds.colorWarning
                )
            )

            // Reached when any hour or day remains. Days are shown only when day is above zero.
            if (day.element == 0L && hr.element > 0) {
                fragment.binding.durationText.text =
                    hr.element.toString() + "H " + min.element.toString() + "m Left"

            } else {
                fragment.binding.durationText.text =
                    day.element.toString() + "D " + hr.element.toString() + "H " + min.element.toString() + "m Left"
            }


        }
    }

    override fun onFinish() {

        // The fragment's timer is cancelled first, then a NewJobFragment event goes to EventBus.getDefault().post.
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer!!.cancel()
        }
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(NewJobFragment::class.java))

    }
}
