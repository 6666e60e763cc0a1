/*
 * Handles an upward swipe on the enroute screen by writing straight into the fragment's views and
 * then running its hide animation.
 */
package com.dorrafen.driver.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import utils.SwipeListener

class AbortTripSwipeListener(
    private val enrouteFragment: EnrouteFragment,
    activity: FragmentActivity?,
) : SwipeListener(activity!!) {

    override fun onSwipeTop() {
        super.onSwipeTop()
        enrouteFragment.mIvAbortTripClose.visibility = View.GONE
        enrouteFragment.mIvAbortTrip.visibility = View.VISIBLE
        // The travel date reappears only for trip status 1 or 3, and only while the trip has not
        // started.
        if (enrouteFragment.tripStatus == 1 || enrouteFragment.tripStatus == 3) {
            if (!enrouteFragment.tripStart) {
                enrouteFragment.mTravelDate.visibility = View.VISIBLE
            }
        }
        enrouteFragment.animationHide()
    }

}
