/*
 * Dialog action that dismisses the dialog and then asks the enroute fragment to reset its view.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

class MissingTripResetViewAction(private val enrouteFragment: EnrouteFragment) : (AlertDialog?) -> Unit {
    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss();
        enrouteFragment.reSetView()

    }
}
