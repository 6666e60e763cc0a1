package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2

/**
 * Also requests payment mode 5. mReservationId must be non-null or this throws.
 */
internal class PaymentModeFiveAlternateAction(private val owner: EnrouteFragment) : (c_2) -> Unit {

    override fun invoke(dialog: c_2) {
        dialog.dismiss()
        owner.callUpdatePaymentMode(owner.mReservationId!!, 5)
    }
}
