/*
 * Closes the dialog and re-enables both cancel-trip views, which
 * UpComingFragmentGiveRideBackAction disables when the ride-back is confirmed.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

class UpComingFragmentGiveRideBackDismissAction(private val fragment: UpComingFragment) : Function1<AlertDialog?, Unit> {

    override fun invoke(c: AlertDialog?) {
        c!!.dismiss()
        fragment.mTvCancelTrip.isEnabled = true
        fragment.mTvCancelTrip1.isEnabled = true
    }

}
