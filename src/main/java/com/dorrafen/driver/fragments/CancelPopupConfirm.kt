/*
 * Dismisses the non-null dialog, clears isCancelPopupOpen, then presses back only while the
 * fragment is attached, since requireActivity would throw otherwise.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.functions.Function1

class CancelPopupConfirm(private val fragment: NewJobDetailFragment) :
    Function1<AlertDialog?, Unit> {
    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        fragment.isCancelPopupOpen = false
        if (fragment.isAdded) fragment.requireActivity().onBackPressed()
    }
}
