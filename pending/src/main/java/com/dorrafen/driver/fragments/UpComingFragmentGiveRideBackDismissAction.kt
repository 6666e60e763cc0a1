package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2

class UpComingFragmentGiveRideBackDismissAction(private val fragment: UpComingFragment) : Function1<c_2?, Unit> {

    override fun invoke(c: c_2?) {
        c!!.dismiss()
        // Re-enables the cancel buttons that GiveRideBackAction disables.
        fragment.mTvCancelTrip.isEnabled = true
        fragment.mTvCancelTrip1.isEnabled = true
    }

}
