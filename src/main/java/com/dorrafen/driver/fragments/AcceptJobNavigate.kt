/*
 * Dismisses the dialog if there is one and posts a SwitchContentFragmentEvent on the default
 * EventBus, choosing the target screen from the fragment's newJobDetail. An enroute job leads to
 * EnrouteFragment. A job that is not enroute, or a missing newJobDetail, leads to NewJobFragment.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import kotlin.jvm.functions.Function1
import org.greenrobot.eventbus.EventBus

class AcceptJobNavigate(private val fragment: NewJobDetailFragment) :
    Function1<AlertDialog?, Unit> {
    override fun invoke(dialog: AlertDialog?) {
        dialog?.dismiss()
        if (fragment.newJobDetail != null) {
            // In the enroute case the fragment's bundle is passed on as the new fragment's
            // settings, so bundle must be non-null here.
            if (fragment.newJobDetail!!.isEnroute) {
                EventBus.getDefault()
                    .post(
                        SwitchContentFragmentEvent.create(EnrouteFragment::class.java)
                            .withFragmentSettings(fragment.bundle!!)
                    )
            } else {
                EventBus.getDefault()
                    .post(SwitchContentFragmentEvent.create(NewJobFragment::class.java))
            }
        } else {
            EventBus.getDefault()
                .post(SwitchContentFragmentEvent.create(NewJobFragment::class.java))
        }
    }
}
