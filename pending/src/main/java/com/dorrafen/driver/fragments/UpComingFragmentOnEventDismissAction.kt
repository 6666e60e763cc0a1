package com.dorrafen.driver.fragments

import androidx.appcompat.app.c_2
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

object UpComingFragmentOnEventDismissAction : Function1<c_2?, kotlin.Unit> {
    override fun invoke(c: c_2?) {
        c!!.dismiss()
        // The dialog closes before the switch to HomeFragment is requested.
        V8.c_2.c().k(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }

}
