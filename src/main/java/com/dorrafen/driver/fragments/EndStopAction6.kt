/*
 * Dismisses the dialog, then updates the fragment's reservation to payment mode 1; the reservation
 * id must be non-null.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

class EndStopAction6(
    private val fragment: EnrouteFragment
) : (AlertDialog?) -> Unit {
    override fun invoke(it: AlertDialog?) {
        it!!.dismiss()
        fragment.callUpdatePaymentMode(fragment.mReservationId!!, 1)
    }
}
