package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2

/**
 * Requests payment mode 5 for the current reservation. mReservationId must be non-null.
 */
internal class PaymentModeFiveAction(private val owner: EnrouteFragment) : (c_2) -> Unit {

    override fun invoke(dialog: c_2) {
        dialog.dismiss()
        owner.callUpdatePaymentMode(owner.mReservationId!!, 5)
    }
}
