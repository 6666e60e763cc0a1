/*
 * Dialog callback that dismisses the dialog, clears the enroute fragment's preferences, then posts
 * an event switching the content to the home screen.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import org.greenrobot.eventbus.EventBus

class EndStopAction1(
    private val fragment: EnrouteFragment
) : (AlertDialog?) -> Unit {
    override fun invoke(it: AlertDialog?) {
        it!!.dismiss()
        fragment.clearPreference()
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }
}
