/*
 * Dismisses the given dialog, then starts the phone dialer from the enroute fragment with a fixed
 * number prefilled.
 */
package com.dorrafen.driver.fragments

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

class OfflineDialAction(private val enrouteFragment: EnrouteFragment) : (AlertDialog?) -> Unit {
    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        val intent = Intent(Intent.ACTION_DIAL)
        // The number is joined onto the tel: scheme, so the dialer opens with it ready but does
        // not call.
        intent.data = Uri.parse("tel:" + "01000000000")
        enrouteFragment.startActivity(intent)
    }
}
