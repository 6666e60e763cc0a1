/*
 * Maps widget actions onto two preference flags so that at most one of offer and job holds "true":
 * "OFFER" and "JOB" set their own key to "true" and the other to "default", while "LOGOUT" resets
 * both.
 */
package com.dorrafen.driver.gateway.gcm

import preferences.PreferenceStore
import app.utils.PrefKeys
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WidgetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Unknown actions change nothing; a null intent or context throws here, since nothing
        // catches it.
        when (intent!!.action) {
            "OFFER" ->{
                PreferenceStore.getInstance(context!!)?.putString(PrefKeys.offerKey(),"true")
                PreferenceStore.getInstance(context)?.putString(PrefKeys.jobKey(),"default")
            }
            "JOB" ->{
                PreferenceStore.getInstance(context!!)?.putString(PrefKeys.offerKey(),"default")
                PreferenceStore.getInstance(context)?.putString(PrefKeys.jobKey(),"true")
            }
            "LOGOUT" ->{
                PreferenceStore.getInstance(context!!)?.putString(PrefKeys.offerKey(),"default")
                PreferenceStore.getInstance(context)?.putString(PrefKeys.jobKey(),"default")
            }
        }
    }
}
