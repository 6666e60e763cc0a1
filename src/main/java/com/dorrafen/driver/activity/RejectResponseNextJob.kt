package com.dorrafen.driver.activity

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Lambda

internal class RejectResponseNextJob internal constructor(private val activity: NewPrebookingJobActivity) : Lambda<Unit>(1),
    Function1<AlertDialog?, Unit> {
    override fun invoke(it: AlertDialog?) {
        it!!.dismiss()
        // The trip id comes from the activity, not from a response.
        activity.checkNxtJob(activity.tripRequestId)
    }
}
