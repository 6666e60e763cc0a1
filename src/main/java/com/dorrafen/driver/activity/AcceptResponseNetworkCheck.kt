/*
 * Dialog callback for rejecting a job. On Wi-Fi or mobile data it dismisses the dialog, sets
 * clicked and starts callRejectApiSwitch. Otherwise it shows a connection alert and leaves the
 * dialog open.
 */
package com.dorrafen.driver.activity

import androidx.appcompat.app.AlertDialog
import app.resources.StringIds
import app.utils.NetworkStatus
import com.dorrafen.driver.fragments.dialogs.Dialog

internal class AcceptResponseNetworkCheck internal constructor(private val activity: NewPrebookingJobActivity) :
    Function1<AlertDialog?, Unit> {
    override fun invoke(it: AlertDialog?) {
        val checkConnection = NetworkStatus.getStatus(activity)
        // Rejecting only goes ahead over Wi-Fi or mobile data
        if (checkConnection == NetworkStatus.WIFI || checkConnection == NetworkStatus.MOBILE) {
            it?.dismiss()
            activity.clicked = true
            // apiCall is set to true before the call, so a repeat tap skips the request until
            // something resets the flag.
            if (!activity.apiCall) {
                activity.apiCall = true
                activity.callRejectApiSwitch()
            }
        } else Dialog.customAlertDialogNoAction(
            activity,
            activity.getString(StringIds.connection_alert_title),
            activity.getString(StringIds.connection_alert_message), ""
        )
    }
}
