/*
 * Dialog callback that always dismisses the dialog. Only when the stored language setting matches
 * "default" does it store trip status "6", call sendTripStatus and clearPreference in that order,
 * and request HomeFragment; for any other value only the dismissal happens.
 */
package com.dorrafen.driver.activity

import org.greenrobot.eventbus.EventBus

import androidx.appcompat.app.AlertDialog
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import preferences.PreferenceStore
import app.utils.PrefKeys

internal class TripReservationDialogAction(
    val rootActivity: RootActivity,
) : (AlertDialog?) -> Unit {
    override operator fun invoke(dialog: AlertDialog?) {
        dialog!!.dismiss()
        // The check reads through applicationContext while the write uses the activity, and it
        // ignores case, so "DEFAULT" also matches.
        if (PreferenceStore.getInstance(rootActivity.applicationContext)!!
                .getString(PrefKeys.languageKey).equals("default", ignoreCase = true)
        ) {
            PreferenceStore.getInstance(rootActivity)!!
                .putString(PrefKeys.tripStatusKey, "6")
            rootActivity.sendTripStatus()
            rootActivity.clearPreference()
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(
                    HomeFragment::class.java
                )
            )
        }
    }
}
