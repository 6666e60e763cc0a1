/*
 * When the device finishes booting, starts LocationService as a foreground service and passes the
 * boot action as the "boot" extra. Every broadcast, whatever its action, first shows a toast.
 */
package com.dorrafen.driver.gateway.gcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.dorrafen.driver.gateway.LocationService

class BootDeviceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without an action throws here, before the toast is shown.
        val action = intent.action!!
        Toast.makeText(context, "BootDeviceReceiver onReceive, action is $action", Toast.LENGTH_LONG).show()
        if (Intent.ACTION_BOOT_COMPLETED == action) {

            val serviceIntent = Intent(context, LocationService::class.java);
            serviceIntent
                .putExtra("boot", action)

            // A service started this way must call startForeground soon after starting, or the
            // system stops it.
            context.startForegroundService(serviceIntent);
        }
    }

    companion object {

        private const val TAG_BOOT_BROADCAST_RECEIVER = "BOOT_BROADCAST_RECEIVER"
    }
}
