/*
 * Receives notification JSON from page script through a WebView bridge method and turns each
 * notification into an event on the default EventBus. The payload's "type" field picks a branch,
 * and its "data" field is parsed with Gson into the model for that type, sometimes stamped with a
 * status or flag, and then posted. A few types also go directly to the CallEvent given to the
 * constructor. The push-job types also go to a SocketNotification that is set once in the
 * companion object and shared by every instance. Nothing is parsed unless the stored online flag
 * reads "true".
 */
package com.dorrafen.driver.gateway

import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import app.utils.PrefKeys
import com.google.gson.Gson

import android.content.Context
import android.webkit.JavascriptInterface

import com.dorrafen.driver.model.ChangeTripStatus
import com.dorrafen.driver.model.NewJobDetail
import com.dorrafen.driver.model.NewPreBookingJob
import com.dorrafen.driver.model.OnDemandCancel
import com.dorrafen.driver.model.OnGoingTripChanged
import com.dorrafen.driver.model.RevertJob
import com.dorrafen.driver.model.TripChange
import com.dorrafen.driver.model.request.PinValidateRequest
import com.dorrafen.driver.model.response.NoticeListRes

import org.json.JSONException
import org.json.JSONObject

/**
 * mContext is used only to reach PreferenceStore; callEvent may be null, and each use checks it
 * first.
 */
class SocketInterface(internal var mContext: Context, internal var callEvent: CallEvent?) {

    /**
     * call receives a customer's accept or reject of the driver, and receiveNewJob receives each
     * new booking request after it has been posted to EventBus.
     */
    interface CallEvent {
        fun call(tripChange: TripChange)
        fun receiveNewJob(item: NewPreBookingJob)
    }

    /**
     * WebView runs bridge methods on its own background thread, so EventBus posts and CallEvent
     * callbacks from here start off the main thread.
     */
    @JavascriptInterface
    fun getNotification(notify: String) {
        val preferenceStore = PreferenceStore.getInstance(mContext)!!
        // The comparison ignores case; any other stored value drops the notification unparsed.
        if (preferenceStore.getString(PrefKeys.KEY_IS_ONLINE).equals("true", true)) {
            try {
                // Malformed text, or a missing "type" or "data" key, throws JSONException and ends
                // up in the catch below. getString returns a nested object as its JSON text, which
                // is why data can be handed to Gson.
                val jsonObject = JSONObject(notify)
                val type = jsonObject.getString("type")
                val data = jsonObject.getString("data")
                if (type.equals("TRIP RESERV CANC BY CUST", true)) {
                    /** When a customer cancel his job.*/
                    val triRes: String = JSONObject(data).getString("tripReservationId")
                    // Posts the bare reservation id as a String; String subscribers also receive
                    // "CHANGETOCASH" below and must tell the two apart by value.
                    EventBus.getDefault().post(triRes)
                } else if (type.equals("COM_BOOK_DRIVER_REQUEST_MANUAL", true)) {
                    /** New Prebooking JobDetails from DA.*/
                    val job = Gson().fromJson(data, NewPreBookingJob::class.java)
                    EventBus.getDefault().post(job)
                    if (callEvent != null) {
                        callEvent!!.receiveNewJob(job!!)
                    }
                } else if (type.equals("COM_BOOK_DRIVER_REQUEST_AUTO", true)){
                    // The AUTO request is handled exactly like the MANUAL one above.
                    val jobDetail = Gson().fromJson(data,NewPreBookingJob::class.java)
                    EventBus.getDefault().post(jobDetail)
                    if (callEvent != null) {
                        callEvent!!.receiveNewJob(jobDetail!!) }

                } else if (type.equals("COM_BOOK_ONDEMAND_DRIVER_REQUEST_MANUAL", true)) {
                    /** New OnDemandJob JobDetails from DA.*/
                    val job = Gson().fromJson(data, NewPreBookingJob::class.java)
                    EventBus.getDefault().post(job)
                    if (callEvent != null) {
                        callEvent!!.receiveNewJob(job!!)
                    }
                } else if (type.equals("COM_BOOK_CANCEL_DRIVER_REQUEST_MANUAL", true)) {
                    /** Driver cancel the JobDetails.*/
                    val tripChange = Gson().fromJson(data, OnGoingTripChanged::class.java)
                    // Setting type lets OnGoingTripChanged subscribers tell this cancel apart from
                    // the cancel and unassign branches further down, which set status instead.
                    tripChange.type = "COM_BOOK_CANCEL_DRIVER_REQUEST_MANUAL"
                    EventBus.getDefault().post(tripChange)

                } else if (type.equals("COM_TRIP_PIN_REQUEST_MANUAL", true)) {
                    val pinValidateRequest = Gson().fromJson(data, PinValidateRequest::class.java)
                    EventBus.getDefault().post(pinValidateRequest)
                    // The PIN is stored after the event is posted.
                    preferenceStore.putString(PrefKeys.KEY_PIN, pinValidateRequest.pinNumber.toString())
                }
                /** This condition is used to check whether the customer has confirmed or rejected the Driver job*/
                else if (type.equals("COM_BOOK_DRIVER_ACCEPT_MANUAL", true) || type.equals("COM_BOOK_DRIVER_REJECT_MANUAL", true) || type.equals("COM_BOOK_DRIVER_REJECT_AUTO", true)) {

                        val tripChange = Gson().fromJson(data, TripChange::class.java)
                        EventBus.getDefault().post(tripChange)
                        if (callEvent != null) {
                            callEvent!!.call(tripChange)
                        }
                } else if (type.equals("COM_BOOK_ONDEMAND_CANCEL_DRIVER_REQUEST_MANUAL", true)) {
                    /*If customer cancel the ongoing JobDetails*/
                    val tripChange = Gson().fromJson(data, OnDemandCancel::class.java)
                    EventBus.getDefault().post(tripChange)
                }
                else if (type.equals("CHANGETOCASH", true)) {
                    // Only the marker string is posted, and data is ignored.
                    EventBus.getDefault().post("CHANGETOCASH")
                }

                else if (type.equals("PUSH_JOB_SYSTEM",ignoreCase = true) || type.equals("PUSH_JOB_MANUAL",ignoreCase = true) || type.equals("ADD_DRIVER_MANUAL_PUSH",ignoreCase = true) || type.equals("REMOVE_DRIVER_MANUAL_CHANGE",ignoreCase = true)) {
                    val jobDetail = Gson().fromJson(data, NewJobDetail::class.java)
                    jobDetail.status = "ADD_JOB"
                    jobDetail.newEntry = true
                    EventBus.getDefault().post(jobDetail)
                    // The safe call skips the offer notification when init has not been called.
                    socketNotification?.getOfferNotify(jobDetail)
                }

               else if (type.equals("CHANGE_PUSH_JOB_SYSTEM",ignoreCase = true)||type.equals("CHANGE_PUSH_JOB_MANUAL",ignoreCase = true)) {
                    val jobDetail = Gson().fromJson(data, NewJobDetail::class.java)
                    // Both system and manual changes carry the same status value.
                    jobDetail.status = "CHANGE_PUSH_JOB_SYSTEM"
                    jobDetail.changeEntry = true
                    EventBus.getDefault().post(jobDetail)
                }

                else if (type.equals("PULL_JOB_MANUAL",ignoreCase = true)||type.equals("ACCEPT_JOB_MANUAL",ignoreCase = true)||type.equals("ASSIGN_DRIVER_MANUAL",ignoreCase = true)||type.equals("ASSIGN_DRIVER_SYSTEM",ignoreCase = true)||type.equals("CANCEL_JOB_SYSTEM",ignoreCase = true)) {
                    val jobDetail = data
                    // A JSON null under "data" comes back from getString as the text "null", and
                    // such a message posts nothing.
                    if(jobDetail != "null") {
                        val jobdetail = Gson().fromJson(data, NewJobDetail::class.java)
                        jobdetail.status = "REMOVE_JOB"
                        EventBus.getDefault().post(jobdetail)
                    }
                }

                else if (type.equals("REMOVE_DRIVER_MANUAL",ignoreCase = true)) {
                    val jobDetail = Gson().fromJson(data, NewJobDetail::class.java)
                    jobDetail.status = "REMOVE_DRIVER"
                    EventBus.getDefault().post(jobDetail)
                }
                else if (type.equals("COM_BOOK_CANCEL_TRIP_MANUAL",ignoreCase = true)) {
                    /*If customer cancel the ongoing JobDetails*/
                    val tripChange = Gson().fromJson(data, OnGoingTripChanged::class.java)
                    // The status stamp is what separates a customer cancel from an unassign; both
                    // post the same model type.
                    tripChange.status = "BOOKING_CANCELLED"
                    EventBus.getDefault().post(tripChange)
                }

                else if (type.equals("COM_BOOK_UNASSIGN_DRIVER_MANUAL",ignoreCase = true)) {
                    val tripChange = Gson().fromJson(data, OnGoingTripChanged::class.java)
                    tripChange.status = "BOOKING_UNASSIGN"
                    EventBus.getDefault().post(tripChange)
                }

                else if (type.equals("CHANGE_JOB_MANUAL",ignoreCase = true)) {
                    // Subscribers of ChangeTripStatus tell a change from a cancel-waiting by this
                    // status.
                    val tripChange = Gson().fromJson(data, ChangeTripStatus::class.java)
                    tripChange.status = "BOOKING_CHANGED"

                    EventBus.getDefault().post(tripChange)
                }

                else if (type.equals("CANCEL_WAITING_FOR_RESPONSE",ignoreCase = true)) {
                    val tripChange = Gson().fromJson(data, ChangeTripStatus::class.java)
                    tripChange.status = "BOOKING_CANCEL_WAITING"

                    EventBus.getDefault().post(tripChange)
                }

                else if (type.equals("INV_REVERT_STATUS_TO_COMPLETE",ignoreCase = true)) {
                    val revertJob = Gson().fromJson(data, RevertJob::class.java)
                    EventBus.getDefault().post(revertJob)
                }

                else if (type.equals("DRIVER_ANNOUNCEMENT",ignoreCase = true)) {
                    val noticeResponse = Gson().fromJson(data, NoticeListRes::class.java)
                    EventBus.getDefault().post(noticeResponse)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Shared by all instances; each init call replaces the previous listener.
         */
        var socketNotification: SocketNotification? = null

        fun init(socket: SocketNotification) {
            socketNotification = socket
        }
    }

    interface SocketNotification {
        fun getOfferNotify(newRideOffer: NewJobDetail)
    }
}
