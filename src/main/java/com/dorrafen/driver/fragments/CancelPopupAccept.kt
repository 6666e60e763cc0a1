/*
 * Dismisses the dialog, which must be non-null, clears the fragment's isCancelPopupOpen flag and
 * presses back only while the fragment is added.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.functions.Function1

class CancelPopupAccept(private val fragment: NewJobDetailFragment) :
    Function1<AlertDialog?, Unit> {
    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        fragment.isCancelPopupOpen = false
        // requireActivity throws when the fragment is not attached, so this check guards it.
        if (fragment.isAdded) {
            fragment.requireActivity().onBackPressed()
        }
    }
}
