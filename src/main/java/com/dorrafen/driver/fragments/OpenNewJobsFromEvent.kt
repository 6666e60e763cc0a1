package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import kotlin.jvm.functions.Function1
import org.greenrobot.eventbus.EventBus

/**
 * Dismisses the dialog, which must be non-null unlike in AcceptJobOpenNewJobs, and then posts a
 * SwitchContentFragmentEvent for NewJobFragment on the default EventBus.
 */
object OpenNewJobsFromEvent : Function1<AlertDialog?, Unit> {
    override fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(NewJobFragment::class.java))
    }
}
