/*
 * Dialog callback that dismisses the dialog and calls checkNxtJob with the activity's own
 * tripRequestId field.
 */
package com.dorrafen.driver.activity

import androidx.appcompat.app.AlertDialog

internal class OnDemandRejectResponseNextJob(private val activity: NewPrebookingJobActivity) : Function1<AlertDialog?, Unit> {
    override fun invoke(it: AlertDialog?) {
        it!!.dismiss()
        activity.checkNxtJob(activity.tripRequestId)
    }
}
