package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import kotlin.jvm.functions.Function1
import org.greenrobot.eventbus.EventBus

/**
 * Dismisses the dialog if present, then always hands a NewJobFragment SwitchContentFragmentEvent
 * to EventBus.getDefault().post.
 */
object ConnectingJobOpenNewJobs : Function1<AlertDialog?, Unit> {
    override fun invoke(dialog: AlertDialog?) {
        dialog?.dismiss()
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(NewJobFragment::class.java))
    }
}
