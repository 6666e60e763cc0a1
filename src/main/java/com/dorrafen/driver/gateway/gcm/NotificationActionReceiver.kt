/*
 * Handles taps on notification actions. For "accept" it cancels the notification and, when the
 * device is on mobile data or Wi-Fi, sends an accept request for the reservation id carried in the
 * "action" extra; for "reject" it only cancels the notification. Outcomes of the accept call go to
 * the listener held in the companion object, which must be registered through initializeInterface
 * beforehand or they are dropped. Exceptions thrown while handling the broadcast, such as a null
 * context or a non-numeric id, are caught and printed.
 */
package com.dorrafen.driver.gateway.gcm

import preferences.PreferenceStore
import app.utils.AppUtils
import app.resources.StringIds
import app.utils.NetworkStatus
import app.utils.PrefKeys
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.request.NewJobAcceptRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject

class NotificationActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            appUtils = AppUtils.getOrCreate(context!!)
            val actionStr: String? = intent!!.action
            // The "action" extra holds the notification id, which also serves as the trip
            // reservation id: "12345" is cancelled as notification 12345 and sent as reservation
            // 12345L.
            val notificationId = intent.getStringExtra("action")
            if (actionStr == "accept") {
                acceptJobWebservice(notificationId!!.toLong(), context)
            } else if (actionStr == "reject") {
                val notificationManager = AppGcmListenerService.notificationManager
                notificationManager?.cancel(notificationId!!.toInt())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getCommunicationManager(): CommunicationManager? {
        return CommunicationManager.getInstance()
    }

    private var appUtils: AppUtils? = null

    private fun acceptJobWebservice(notificationId: Long?, context: Context?) {
        try {


            val notificationManager = AppGcmListenerService.notificationManager
            // The notification is cancelled before the network check. Offline, no request is
            // sent and the listener is told so with the no-network message.
            notificationManager?.cancel(notificationId!!.toInt())

            val networkStatus = NetworkStatus.getStatus(context)
            //compare network status is available
            if (networkStatus == NetworkStatus.MOBILE || networkStatus == NetworkStatus.WIFI) {

                val request = NewJobAcceptRequest()
                request.tripReservationId = notificationId
                request.confirmOverTimeOverlapping = true
                val preferenceStore = PreferenceStore.getInstance(context!!)
                // The driver id is stored as a string and parsed here; a missing or non-numeric
                // value throws, the outer catch prints it, and the listener hears nothing.
                request.driverDetailId = preferenceStore!!.getString(PrefKeys.driverDetailIdKey()).toLong()

                val communicationManager = getCommunicationManager()
                val call = communicationManager?.callNotificationOfferAccept(request)
                call?.enqueue(
                    object : Callback<JsonObject> {
                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            actionListener?.tigerAction("error", t.message.toString())
                        }

                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                            // Only HTTP 200 is read further; any other code reports "error" with
                            // the HTTP reason phrase.
                            if (response.code() == 200) {

                                val body = response.body()
                                if (body != null) {
                                    val status = body.get("status").getAsString().toInt()

                                    // Status 1000 in the body means success; any other status
                                    // reports "fail" with the body's message, and a 200 with an
                                    // empty body reports nothing.
                                    if (status == 1000) {
                                        actionListener?.tigerAction("success", "success")
                                    } else {
                                        actionListener?.tigerAction("fail", body.get("message").getAsString())
                                    }
                                }

                            } else {
                                actionListener?.tigerAction("error", response.message().toString())
                            }
                        }

                    }
                )

            } else {
                actionListener?.tigerAction("error", context!!.getString(StringIds.no_network_message))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Static, so one listener is shared by every receiver instance, and each
         * initializeInterface call replaces the previous one.
         */
        var actionListener: ActionListener? = null

        fun initializeInterface(listener: ActionListener?) {
            actionListener = listener
        }

        interface ActionListener {
            fun tigerAction(type: String, message: String)
        }
    }
}
