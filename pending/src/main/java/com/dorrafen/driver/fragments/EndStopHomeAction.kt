package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import events.EventDispatcher

class EndStopHomeAction(
    private val fragment: EnrouteFragment
) : (c_2?) -> Unit {
    /**
     * A null argument throws. Preferences are cleared before the switch to HomeFragment is posted.
     */
    override fun invoke(it: c_2?) {
        it!!.dismiss()
        fragment.clearPreference()
        EventDispatcher.getDefault()
            .post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }
}
