package com.dorrafen.driver.activity

import androidx.appcompat.app.c_2
import kotlin.jvm.internal.Lambda

internal class RejectResponseExit internal constructor(private val activity: NewPrebookingJobActivity) : Lambda<Unit>(1),
    Function1<c_2?, Unit> {
    override fun invoke(it: c_2?) {
        it!!.dismiss()
        // The socket must be non-null; it is disconnected before switch_ runs.
        activity.socket!!.disconnect()
        activity.switch_()
    }
}
