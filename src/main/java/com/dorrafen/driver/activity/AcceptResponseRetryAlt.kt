package com.dorrafen.driver.activity

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Lambda

internal class AcceptResponseRetryAlt internal constructor(private val activity: NewPrebookingJobActivity) : Lambda<Unit>(1), Function1<AlertDialog?, Unit> {
    override fun invoke(it: AlertDialog?) {
        // A null argument skips the dismiss, but the accept call still runs.
        it?.dismiss()
        activity.callAcceptApi(true)
    }
}
