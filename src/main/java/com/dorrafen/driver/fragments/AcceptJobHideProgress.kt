/*
 * Dismisses the given dialog if there is one, then asks the fragment's mAppUtils, which must be
 * non-null, to dismiss the progress dialog for the fragment's activity.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.functions.Function1

class AcceptJobHideProgress(private val fragment: NewJobDetailFragment) :
    Function1<AlertDialog?, Unit> {
    override fun invoke(dialog: AlertDialog?) {
        dialog?.dismiss()
        fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
    }
}
