package com.dorrafen.driver.activity

import org.greenrobot.eventbus.EventBus

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import kotlin.jvm.internal.Lambda

internal object SwitchToHomeAction : Lambda<Unit>(1), (AlertDialog?) -> Unit {
    override operator fun invoke(dialog: AlertDialog?) {
        // Throws on a null dialog; otherwise dismisses it before the HomeFragment switch event.
        dialog!!.dismiss()
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }
}
