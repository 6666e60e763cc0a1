/*
 * Counts down the waiting time in milliseconds, ticking every 100 ms. On each tick it copies the
 * remaining whole seconds into EnrouteFragment's pStatus and mTimeRemaining fields, its progress
 * bar and its time label. The progress drawable changes when the remaining seconds reach halfSec
 * and again at quarterSec. Reaching zero seconds stops the fragment's anim and hides the bar.
 * onFinish cancels the fragment's countDownTimer and hides mLlProgressBar.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View

import androidx.core.content.ContextCompat

import app.resources.DrawableIds
import app.resources.StringIds
import app.utils.PrefKeys

class WaitingCountDownTimer(
    private val waitingTime: Long,
    private val fragment: EnrouteFragment,
    private val halfSec: Double,
    private val quarterSec: Double
) : CountDownTimer(waitingTime, 100) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates. For example, 65432 ms left gives 65 s, shown as 1min
            // 5sec. With 100 ms ticks, each second is reported about ten times.
            val timerInfo = millisUntilFinished / 1000
            fragment.pStatus = timerInfo.toInt()
            val minute = fragment.pStatus / 60
            val seconds = fragment.pStatus % 60
            fragment.mProgressBar.progress = fragment.pStatus
            fragment.mTimeRemaining = timerInfo.toInt()
            if (minute != 0) {
                fragment.mTvTime.text =
                    fragment.getString(StringIds.waitingTimeLabel) + PrefKeys.separator() + minute + "min" + PrefKeys.separator() + seconds + "sec"
            } else {
                fragment.mTvTime.text =
                    fragment.getString(StringIds.waitingTimeLabel) + PrefKeys.separator() + fragment.pStatus + "sec"
            }
            // The thresholds are truncated before comparing, so a halfSec of 30.7 matches at 30 s.
            // Because each second repeats over several ticks, the drawable is set several times.
            if (fragment.pStatus == halfSec.toInt()) {
                fragment.mProgressBar.progressDrawable =
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        DrawableIds.progressHalfDrawable
                    )
            } else if (fragment.pStatus == quarterSec.toInt()) {
                fragment.mProgressBar.progressDrawable =
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        DrawableIds.progressQuarterDrawable
                    )
            }
            // Any tick with under 1000 ms left reads as 0 seconds. So the animation is stopped and
            // the bar hidden during the final second, before onFinish runs.
            if (fragment.pStatus <= 0) {
                if (fragment.anim != null) {
                    fragment.anim!!.cancel()
                }
                if (fragment.anim != null) {
                    fragment.anim!!.end()
                }
                fragment.mProgressBar.visibility = View.GONE
            }
        }

        override fun onFinish() {
            if (fragment.countDownTimer != null) {
                fragment.countDownTimer!!.cancel()
            }
            if (fragment.mLlProgressBar != null) {
                fragment.mLlProgressBar.visibility = View.GONE
            }
        }
    }
