/*
 * Dialog callback that dismisses the dialog, disconnects the activity's socket and then calls the
 * activity's switch_.
 */
package com.dorrafen.driver.activity

import androidx.appcompat.app.AlertDialog

internal class DecideLaterFailureExit internal constructor(private val activity: NewPrebookingJobActivity) :
    Function1<AlertDialog?, Unit> {
    override fun invoke(it: AlertDialog?) {
        it!!.dismiss()
        activity.socket!!.disconnect()
        activity.switch_()
    }
}
