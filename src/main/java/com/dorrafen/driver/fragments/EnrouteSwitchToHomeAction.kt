/*
 * Dialog action that dismisses the dialog, clears the enroute fragment's stored preferences and
 * posts an event asking for HomeFragment to become the shown content.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import org.greenrobot.eventbus.EventBus

class EnrouteSwitchToHomeAction(private val enrouteFragment: EnrouteFragment) : (AlertDialog?) -> Unit {
    override fun invoke(dialog: AlertDialog?) {
        // The dialog must be non-null here, or the !! throws.
        dialog!!.dismiss()
        enrouteFragment.clearPreference()
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(
                HomeFragment::class.java
            )
        )
    }
}
