/*
 * Dismisses the dialog if present, then calls the fragment's acceptJobWebservice again with true.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.functions.Function1

class AcceptJobRetryClick(private val fragment: NewJobDetailFragment) :
    Function1<AlertDialog?, Unit> {
    override fun invoke(dialog: AlertDialog?) {
        dialog?.dismiss()
        fragment.acceptJobWebservice(true)
    }
}
