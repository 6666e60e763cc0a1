/*
 * Fetches the Firebase messaging token in a background job, keeps it in PreferenceStore under the
 * token key and then sends a local registration-complete broadcast. Callers go through
 * enqueueWork. onHandleWork first clears the stored token, then attaches success, failure and
 * cancel listeners to the token task, and each of these stores a value and broadcasts. The sent
 * flag is kept in the default shared preferences, not in PreferenceStore. It becomes true only on
 * success and false only if setting up the listeners throws.
 */
package com.dorrafen.driver.gateway.gcm

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import preferences.PreferenceStore
import app.utils.PrefKeys
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException

/**
 * A {@link JobIntentService} subclass that fetches the Firebase messaging token
 * in the background and stores it.
 */
class AppRegistrationIntentService : JobIntentService() {

    companion object {
        private val TAG = "RegIntentService"
        private val TOPICS = arrayOf("global")
        const val JOB_ID = 1
        fun enqueueWork(
            context: Context,
            intent: Intent
        ) {
            // JobIntentService expects the same job id for every enqueue of a given service class,
            // so all work is queued under the fixed JOB_ID.
            enqueueWork(
                context,
                AppRegistrationIntentService::class.java,
                JOB_ID,
                intent
            )

        }

    }

    private fun sendRegistrationToServer(token: String) {

    }

    @Throws(IOException::class)
    private fun subscribeTopics(token: String) {

    }

    override fun onHandleWork(intent: Intent) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        try {
            // Blanking the stored token first means anyone reading it before the fetch completes
            // sees an empty value instead of a stale token.
            PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.tokenKey(), "")

            // The token arrives asynchronously. These listeners can run after onHandleWork
            // returns, and each one sends the completion broadcast once it has run.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->

                PreferenceStore.getInstance(applicationContext)!!
                    .putString(PrefKeys.tokenKey(), token)

            val token12_ = token + "   "
            var token1 = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.tokenKey())
            token1 = token12_ + token1
            sendRegistrationToServer(token!!)

            // Failure and cancel paths leave this flag as it was, so a false value is written only
            // from the catch block below.
            sharedPreferences.edit().putBoolean(PrefKeys.sentKey(), true).apply()
            sendRegistrationComplete()
        }
        FirebaseMessaging.getInstance().token.addOnFailureListener {

            PreferenceStore.getInstance(applicationContext)!!
                .putString(PrefKeys.tokenKey(), "")
            sendRegistrationComplete()
        }
            FirebaseMessaging.getInstance().token.addOnCanceledListener {
                PreferenceStore.getInstance(applicationContext)!!
                    .putString(PrefKeys.tokenKey(), "")
                sendRegistrationComplete()
            }

        } catch (e: Exception) {

            // This runs only when something throws while the listeners are being attached; a
            // failed or cancelled fetch goes through its listener instead and never reaches here.
            sharedPreferences.edit().putBoolean(PrefKeys.sentKey(), false).apply()
            sendRegistrationComplete()
        }
    }

    private fun sendRegistrationComplete() {
        // Notify listeners that registration has completed.
        val registrationComplete = Intent(PrefKeys.registrationCompleteAction())
        // This broadcast goes out once the fetch has succeeded, failed or been cancelled.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(registrationComplete)
    }

}
