/*
 * Dialog callback that dismisses the dialog, then posts an event to show HomeFragment; a null
 * dialog throws before anything is posted.
 */
package com.dorrafen.driver.activity

import org.greenrobot.eventbus.EventBus

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

internal object SwitchToHomeAction : (AlertDialog?) -> Unit {
    override operator fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }
}
