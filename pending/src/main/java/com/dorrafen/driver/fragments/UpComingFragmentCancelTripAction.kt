package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2

object UpComingFragmentCancelTripAction : Function1<c_2?, Unit> {
    /**
     * Only closes the dialog. A null dialog throws.
     */
    override fun invoke(c: c_2?) {
        c!!.dismiss()
    }

}
