package com.dorrafen.driver.activity

import androidx.appcompat.app.c_2
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import kotlin.jvm.internal.Lambda
import preferences.PreferenceStore
import utils.PrefKeys

internal class TripReservationDialogAction(
    val rootActivity: RootActivity,
) : Lambda<Unit>(1), (c_2?) -> Unit {
    override operator fun invoke(dialog: c_2?) {
        // A null dialog throws here.
        dialog!!.dismiss()
        // The trip status "6", cleanup and switch to HomeFragment run only when the stored
        // language equals "default", ignoring case; otherwise the dialog just closes.
        if (PreferenceStore.getInstance(rootActivity.applicationContext)!!
                .getString(PrefKeys.languageKey).equals("default", ignoreCase = true)
        ) {
            PreferenceStore.getInstance(rootActivity)!!
                .putString(PrefKeys.tripStatusKey, "6")
            rootActivity.sendTripStatus()
            rootActivity.clearPreference()
            V8.c_2.c().k(
                SwitchContentFragmentEvent.create(
                    HomeFragment::class.java
                )
            )
        }
    }
}
