package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2

class EndStopPaymentAction4(
    private val fragment: EnrouteFragment
) : (c_2?) -> Unit {
    /**
     * Sends payment mode 5 for the current reservation. mReservationId must be non-null, and a
     * null argument throws.
     */
    override fun invoke(it: c_2?) {
        it!!.dismiss()
        fragment.callUpdatePaymentMode(fragment.mReservationId!!, 5)
    }
}
