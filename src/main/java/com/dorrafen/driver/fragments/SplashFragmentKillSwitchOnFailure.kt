/*
 * Handles the kill-switch dialog's failure callback. It dismisses the dialog if one is given and
 * posts an EventBus event to switch to LoginFragment. It then stores "true" under the kill-switch
 * preference key and has the splash fragment clear its values.
 */
package com.dorrafen.driver.fragments

import org.greenrobot.eventbus.EventBus

import preferences.PreferenceStore
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.utils.PrefKeys
import com.dorrafen.driver.app.App
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

internal class SplashFragmentKillSwitchOnFailure(
    private val mFragment: SplashFragment
) : Function1<AlertDialog?, Unit> {
    override operator fun invoke(alertDialog: AlertDialog?) {
        alertDialog?.dismiss()
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
        // A null app context or preference store throws here, after the login switch has already
        // been posted.
        val context: Context = App.Companion.getAppContext()!!
        val pref: PreferenceStore = PreferenceStore.getInstance(context)!!
        pref.putString(PrefKeys.killSwitchKey(), "true")
        this.mFragment.clearValues()
    }
}
