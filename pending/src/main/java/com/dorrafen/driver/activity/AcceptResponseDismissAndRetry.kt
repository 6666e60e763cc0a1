package com.dorrafen.driver.activity

import androidx.appcompat.app.c_2
import kotlin.jvm.internal.Lambda

internal class AcceptResponseDismissAndRetry internal constructor(private val activity: NewPrebookingJobActivity) : Lambda<Unit>(1), Function1<c_2?, Unit> {
    override fun invoke(it: c_2?) {
        // A null argument skips the dismiss, but the accept call still runs with true.
        it?.dismiss()
        activity.callAcceptApi(true)
    }
}
