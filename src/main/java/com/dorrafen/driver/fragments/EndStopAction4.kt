/*
 * Dismisses the dialog, then updates the fragment's reservation to payment mode 5; the reservation
 * id must be non-null.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

class EndStopAction4(
    private val fragment: EnrouteFragment
) : (AlertDialog?) -> Unit {
    override fun invoke(it: AlertDialog?) {
        it!!.dismiss()
        fragment.callUpdatePaymentMode(fragment.mReservationId!!, 5)
    }
}
