/*
 * Dialog callback that dismisses the dialog, then posts an event to show MyAvailabilityFragment; a
 * null dialog throws before anything is posted.
 */
package com.dorrafen.driver.activity

import org.greenrobot.eventbus.EventBus

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.MyAvailabilityFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

internal object SwitchToMyAvailabilityAction : (AlertDialog?) -> Unit {
    override operator fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(MyAvailabilityFragment::class.java))
    }
}
