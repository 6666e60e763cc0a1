/*
 * Dismisses the dialog if present and always posts a SwitchContentFragmentEvent for NewJobFragment
 * on the default EventBus; it is a stateless singleton.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import kotlin.jvm.functions.Function1
import org.greenrobot.eventbus.EventBus

object AcceptJobOpenNewJobs : Function1<AlertDialog?, Unit> {
    override fun invoke(dialog: AlertDialog?) {
        dialog?.dismiss()
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(NewJobFragment::class.java))
    }
}
