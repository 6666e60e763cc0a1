/*
 * Dismisses the dialog, which must not be null, then sets the fragment's isNoteClick flag and
 * calls reSetView.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog

class NoteDismissAction2(private val fragment: EnrouteFragment) : (AlertDialog?) -> Unit {
    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        fragment.isNoteClick = true
        fragment.reSetView()
    }
}
