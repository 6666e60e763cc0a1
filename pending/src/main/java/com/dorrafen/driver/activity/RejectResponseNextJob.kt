package com.dorrafen.driver.activity

import androidx.appcompat.app.c_2
import kotlin.jvm.internal.Lambda

internal class RejectResponseNextJob internal constructor(private val activity: NewPrebookingJobActivity) : Lambda<Unit>(1),
    Function1<c_2?, Unit> {
    override fun invoke(it: c_2?) {
        it!!.dismiss()
        // The trip id comes from the activity, not from a response.
        activity.checkNxtJob(activity.tripRequestId)
    }
}
