/*
 * Dialog button handler that dismisses the dialog, has the owning enroute fragment clear its
 * preferences, then posts an event switching content to HomeFragment.
 */
package com.dorrafen.driver.fragments

import org.greenrobot.eventbus.EventBus

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

internal class ClearPreferenceAction(private val owner: EnrouteFragment) : (AlertDialog?) -> Unit {

    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        owner.clearPreference()
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(
                HomeFragment::class.java
            )
        )
    }
}
