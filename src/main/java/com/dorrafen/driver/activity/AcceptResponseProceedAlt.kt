/*
 * Dialog callback that dismisses the dialog, empties the activity's handler queue, then calls
 * changeStatus and checkNxtJob with the status's trip request id.
 */
package com.dorrafen.driver.activity

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.model.DriverAcceptStatus

internal class AcceptResponseProceedAlt internal constructor(
    private val activity: NewPrebookingJobActivity,
    private val driverAcceptStatus: DriverAcceptStatus
) : Function1<AlertDialog?, Unit> {
    override fun invoke(it: AlertDialog?) {
        it?.dismiss()
        // A null token makes removeCallbacksAndMessages drop all queued work on this handler.
        if (activity.handler != null) activity.handler!!.removeCallbacksAndMessages(null)
        // The non-null assertion fails if tripRequestId is null.
        activity.changeStatus(driverAcceptStatus.tripRequestId!!)
        activity.checkNxtJob(driverAcceptStatus.tripRequestId!!)
    }
}
