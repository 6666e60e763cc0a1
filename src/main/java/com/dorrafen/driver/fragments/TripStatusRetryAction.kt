package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

/**
 * Follow-up for the trip-status codes that ask for a retry: closes the dialog and reloads the
 * trip, so the screen shows the current step again and the driver can repeat it.
 */
class TripStatusRetryAction(private val fragment: EnrouteFragment) : (AlertDialog?) -> Unit {
    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        fragment.reSetView()
    }
}
