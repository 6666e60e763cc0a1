package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * mAppUtils must be non-null here, or the !! throws after the dialog has closed.
 */
class AcceptJobHideProgressPopup(private val fragment: NewJobDetailFragment) : Lambda<Unit>(1),
    Function1<AlertDialog?, Unit> {
    override fun invoke(dialog: AlertDialog?) {
        dialog?.dismiss()
        fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
    }
}
