package com.dorrafen.driver.activity

import androidx.appcompat.app.c_2
import com.dorrafen.driver.fragments.MyJobsFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import kotlin.jvm.internal.Lambda

internal object SwitchToMyJobsAction : Lambda<Unit>(1), (c_2?) -> Unit {
    override operator fun invoke(dialog: c_2?) {
        // Throws on a null dialog; otherwise dismisses it before the MyJobsFragment switch event.
        dialog!!.dismiss()
        V8.c_2.c()
            .k(SwitchContentFragmentEvent.create(MyJobsFragment::class.java))
    }
}
