package com.dorrafen.driver.activity

import androidx.appcompat.app.c_2
import kotlin.jvm.internal.Lambda

internal class DecideLaterFailureExit internal constructor(private val activity: NewPrebookingJobActivity) : Lambda<Unit>(1),
    Function1<c_2?, Unit> {
    override fun invoke(it: c_2?) {
        it!!.dismiss()
        // Order is dismiss, disconnect, then switch_; a null argument or socket throws.
        activity.socket!!.disconnect()
        activity.switch_()
    }
}
