package com.dorrafen.driver.activity

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Lambda

internal class DecideLaterResponseExit internal constructor(private val activity: NewPrebookingJobActivity) : Lambda<Unit>(1),
    Function1<AlertDialog?, Unit> {
    override fun invoke(it: AlertDialog?) {
        it!!.dismiss()
        // Order is dismiss, disconnect, then switch_; a null argument or socket throws.
        activity.socket!!.disconnect()
        activity.switch_()
    }
}
