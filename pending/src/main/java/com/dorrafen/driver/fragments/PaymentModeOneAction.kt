package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2

/**
 * Requests payment mode 1 for the reservation. mReservationId must be non-null.
 */
internal class PaymentModeOneAction(private val owner: EnrouteFragment) : (c_2) -> Unit {

    override fun invoke(dialog: c_2) {
        dialog.dismiss()
        owner.callUpdatePaymentMode(owner.mReservationId!!, 1)
    }
}
