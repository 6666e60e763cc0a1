package com.dorrafen.driver.activity

import androidx.appcompat.app.c_2
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import kotlin.jvm.internal.Lambda

internal object SwitchToHomeAction : Lambda<Unit>(1), (c_2?) -> Unit {
    override operator fun invoke(dialog: c_2?) {
        // Throws on a null dialog; otherwise dismisses it before the HomeFragment switch event.
        dialog!!.dismiss()
        V8.c_2.c()
            .k(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }
}
