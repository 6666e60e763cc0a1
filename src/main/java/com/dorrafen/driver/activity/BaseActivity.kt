/*
 * Base activity that, when created, registers itself with the default EventBus, obtains a
 * CommunicationManager from the application context and, if Google Play Services are usable,
 * enqueues work on AppRegistrationIntentService. The EventBus registration made in onCreate is
 * undone in onDestroy, so subclasses that override either method must call super. When Play
 * Services are unusable, a fixable error shows a resolution dialog and any other error finishes
 * the activity.
 */
package com.dorrafen.driver.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import app.utils.AppConstants
import org.greenrobot.eventbus.EventBus
import com.google.android.gms.common.GoogleApiAvailability
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.gateway.gcm.AppRegistrationIntentService
import androidx.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code given to the Play Services error dialog, so the result of its resolution
         * flow can be matched by this value.
         */
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    }

    var communicationManager: CommunicationManager? = null
        /**
         * Only setCommunicationManager assigns this, so it stays null until onCreate has run.
         */
        private set

    /**
     * Returns true only when the availability check reports success; both failure paths return
     * false.
     */
    private fun checkPlayServices(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        // 0 means Play Services are available
        if (resultCode != 0) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.getErrorDialog(
                    this, resultCode,
                    PLAY_SERVICES_RESOLUTION_REQUEST
                )!!.show()
            } else {
                finish()
            }
            return false
        }
        return true
    }

    private fun registerForGCM() {
        val mRegistrationBroadcastReceiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                val sentToken = PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(AppConstants.projectNumber, false)
            }
        }
        if (checkPlayServices()) {
            // Work is enqueued only when the availability check passes, and it starts with an
            // empty Intent.
            AppRegistrationIntentService.enqueueWork(this, Intent())
        }
    }

    private fun setCommunicationManager() {
        // Passes the application context rather than the activity to getInstance.
        communicationManager =
            CommunicationManager.getInstance(applicationContext)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val view = currentFocus
        // Focus is read before the touch is dispatched, because the touch can move focus; every
        // path returns the dispatch result unchanged.
        val ret = super.dispatchTouchEvent(event)

        if (view is EditText) {
            val w = currentFocus
            w ?: return ret
            val scrcoords = IntArray(2)
            w.getLocationOnScreen(scrcoords)
        }
        return ret
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setCommunicationManager()
        registerForGCM()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy to balance the registration made in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
