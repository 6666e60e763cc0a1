/*
 * Dismisses the dialog, then asks the owner to set payment mode 5 for its current reservation.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

internal class PaymentModeFiveAlternateAction(private val owner: EnrouteFragment) : (AlertDialog?) -> Unit {

    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        owner.callUpdatePaymentMode(owner.mReservationId!!, 5)
    }
}
