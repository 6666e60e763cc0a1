package com.dorrafen.driver.activity

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.model.DriverAcceptStatus
import kotlin.jvm.internal.Lambda

internal class DecideLaterResponseNextJob internal constructor(
    private val activity: NewPrebookingJobActivity,
    private val driverAcceptStatus: DriverAcceptStatus
) : Lambda<Unit>(1), Function1<AlertDialog?, Unit> {
    override fun invoke(it: AlertDialog?) {
        it!!.dismiss()
        // The trip id comes from the response, not from activity.tripRequestId, and must be
        // non-null.
        activity.checkNxtJob(driverAcceptStatus.tripRequestId!!)
    }
}
