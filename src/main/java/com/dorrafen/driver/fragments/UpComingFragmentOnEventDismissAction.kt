/*
 * Dialog action that dismisses the given dialog and then posts a SwitchContentFragmentEvent asking
 * the host to show HomeFragment.
 */
package com.dorrafen.driver.fragments

import org.greenrobot.eventbus.EventBus

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

object UpComingFragmentOnEventDismissAction : Function1<AlertDialog?, kotlin.Unit> {
    override fun invoke(c: AlertDialog?) {
        c!!.dismiss()
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }

}
