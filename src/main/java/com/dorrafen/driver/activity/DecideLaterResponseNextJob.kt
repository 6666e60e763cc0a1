/*
 * Dialog callback that dismisses the dialog and calls checkNxtJob on the activity with the trip
 * request id taken from the given DriverAcceptStatus.
 */
package com.dorrafen.driver.activity

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.model.DriverAcceptStatus

internal class DecideLaterResponseNextJob internal constructor(
    private val activity: NewPrebookingJobActivity,
    private val driverAcceptStatus: DriverAcceptStatus
) : Function1<AlertDialog?, Unit> {
    override fun invoke(it: AlertDialog?) {
        it!!.dismiss()
        activity.checkNxtJob(driverAcceptStatus.tripRequestId!!)
    }
}
