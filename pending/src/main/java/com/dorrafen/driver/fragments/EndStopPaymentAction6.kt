package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2

class EndStopPaymentAction6(
    private val fragment: EnrouteFragment
) : (c_2?) -> Unit {
    /**
     * Sends payment mode 1, unlike the mode 5 actions. mReservationId must be non-null, and a null
     * argument throws.
     */
    override fun invoke(it: c_2?) {
        it!!.dismiss()
        fragment.callUpdatePaymentMode(fragment.mReservationId!!, 1)
    }
}
