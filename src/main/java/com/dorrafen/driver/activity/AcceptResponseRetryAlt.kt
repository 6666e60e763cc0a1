/*
 * Dialog callback that dismisses the dialog, if present, and calls the activity's callAcceptApi
 * with true.
 */
package com.dorrafen.driver.activity

import androidx.appcompat.app.AlertDialog

internal class AcceptResponseRetryAlt internal constructor(private val activity: NewPrebookingJobActivity) : Function1<AlertDialog?, Unit> {
    override fun invoke(it: AlertDialog?) {
        it?.dismiss()
        activity.callAcceptApi(true)
    }
}
