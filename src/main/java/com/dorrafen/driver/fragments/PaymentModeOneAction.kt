/*
 * Dialog button handler that dismisses the dialog, then updates the owner's current reservation to
 * payment mode 1.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

internal class PaymentModeOneAction(private val owner: EnrouteFragment) : (AlertDialog?) -> Unit {

    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        owner.callUpdatePaymentMode(owner.mReservationId!!, 1)
    }
}
