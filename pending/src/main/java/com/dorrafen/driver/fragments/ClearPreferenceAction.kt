package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

/**
 * On OK, closes the dialog, clears the owner's preferences, then posts a switch to HomeFragment.
 */
internal class ClearPreferenceAction(private val owner: EnrouteFragment) : (c_2) -> Unit {

    override fun invoke(dialog: c_2) {
        dialog.dismiss()
        owner.clearPreference()
        V8.c_2.c().k(
            SwitchContentFragmentEvent.create(
                HomeFragment::class.java
            )
        )
    }
}
