/*
 * Dismisses the dialog, which must not be null, then posts an event on the default EventBus to
 * switch the content to HomeFragment.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import org.greenrobot.eventbus.EventBus

object SwitchToHomeAction : (AlertDialog?) -> Unit {
    override fun invoke(it: AlertDialog?) {
        it!!.dismiss()
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }
}
