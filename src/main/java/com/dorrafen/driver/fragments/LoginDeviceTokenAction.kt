/*
 * Saves a received device token in PreferenceStore under the PrefKeys device token key.
 */
package com.dorrafen.driver.fragments

import preferences.PreferenceStore
import app.utils.PrefKeys
import com.dorrafen.driver.app.App

internal val loginDeviceTokenAction: (String) -> Unit = { token ->
    PreferenceStore.getInstance(App.appContext!!)!!.putString(PrefKeys.deviceTokenKey(), token)
}
