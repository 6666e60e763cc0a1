package com.dorrafen.driver.activity

import androidx.appcompat.app.c_2
import com.dorrafen.driver.model.DriverAcceptStatus
import kotlin.jvm.internal.Lambda

internal class DecideLaterResponseNextJob internal constructor(
    private val activity: NewPrebookingJobActivity,
    private val driverAcceptStatus: DriverAcceptStatus
) : Lambda<Unit>(1), Function1<c_2?, Unit> {
    override fun invoke(it: c_2?) {
        it!!.dismiss()
        // The trip id comes from the response, not from activity.tripRequestId, and must be
        // non-null.
        activity.checkNxtJob(driverAcceptStatus.tripRequestId!!)
    }
}
