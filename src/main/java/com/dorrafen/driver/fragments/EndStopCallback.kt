/*
 * Handles the Retrofit reply to an end-stop request made from EnrouteFragment, reading an integer
 * "status" from the JSON body to choose what to show. Some statuses open confirm or single-button
 * dialogs wired to the EndStopAction classes. Statuses 1000 and 1024 parse "data" as a
 * StartTripResponse, save its stop fields in PreferenceStore and then either call RootActivity's
 * trip status senders or move the fragment into its stop-started UI. Other statuses show the
 * server's message. Both callbacks end by re-enabling the fragment's mBtnOk.
 */
package com.dorrafen.driver.fragments

import androidx.appcompat.app.AlertDialog
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.model.response.StartTripResponse
import preferences.PreferenceStore
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.PrefKeys

/**
 * Keeps the trace to stop and the fragment whose views and fields the reply updates. The fragment
 * must still be attached, because requireActivity and requireContext are called on it.
 */
class EndStopCallback(
    private val stopEndTrace: Trace,
    private val fragment: EnrouteFragment
) : Callback<JsonObject?> {

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        // Only a 200 with a body is handled. Any other response clears the progress dialog and
        // re-enables mBtnOk, leaving the trace as it is.
        if (response.code() == 200 && response.body() != null) {
            val jsonResponse = response.body()
            // Stopped before the status is parsed, so none of the dialog or UI work below counts
            // toward the trace.
            stopEndTrace.stop()
            // The status arrives as JSON text, for example "1000", and is converted with toInt. A
            // missing key throws on asString, and non-numeric text throws NumberFormatException.
            val status = jsonResponse!!["status"].asString.toInt()
            // Statuses 1045, 1046 and 1047 go to the last else, a one-button dialog running
            // EndStopAction1. The progress dialog is not dismissed on that path.
            if (status != 1045 && status != 1046 && status != 1047) {
                // Statuses 1087, 1088 and 1065 show the server message with confirm and cancel
                // buttons, bound to EndStopAction2 and EndStopAction3.
                if (status != 1087 && status != 1088 && status != 1065) {
                    // Status 1201 shows a fixed local message instead of the server's text.
                    if (status == 1201) {
                        fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
                        Dialog.customAlertDialog(
                            fragment.requireActivity(),
                            fragment.getString(StringIds.endStopStatus1201Message),
                            fragment.getString(StringIds.dialogConfirmText),
                            fragment.getString(StringIds.dialogCancelText),
                            EndStopAction4(fragment),
                            EndStopAction5
                        )
                    } else if (status == 1093) {
                        // Status 1093 also shows a local message; here the cancel button only
                        // dismisses the dialog.
                        fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
                        Dialog.customAlertDialog(
                            fragment.requireActivity(),
                            fragment.getString(StringIds.endStopStatus1093Message),
                            fragment.getString(StringIds.dialogConfirmText),
                            fragment.getString(StringIds.dialogCancelText),
                            EndStopAction6(fragment)
                        ) { obj: AlertDialog? -> obj!!.dismiss() }
                    } else if (status == 1000 || status == 1024) {
                        // A JSON null "data" only clears the progress dialog. mBtnOk is re-enabled
                        // below.
                        if (!jsonResponse["data"].isJsonNull) {
                            // Gson maps the nested data element onto StartTripResponse. Any field
                            // missing from it stays null, so the !! reads below throw in that
                            // case.
                            val startTripResponse = Gson().fromJson(
                                jsonResponse["data"],
                                StartTripResponse::class.java
                            )
                            fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
                            fragment.tripStopId = startTripResponse.tripStopId!!
                            // freeWaitingTime is multiplied by 1000 before it is passed on, so a
                            // value of 120 reaches getWaitingTimer as 120000L.
                            fragment.waitingTime = startTripResponse.freeWaitingTime
                            val enableWaitingTime = startTripResponse.enableWaitingTime
                            // A null flag throws here. A false flag skips the waiting timer
                            // entirely.
                            if (enableWaitingTime!!) {
                                // With shared booking on, the timer starts only when tripDirection
                                // equals "i", ignoring case. With it off, the timer always starts.
                                if (fragment.sharedBookingEnable!!) { // Shared Booking
                                    if (fragment.tripDirection.equals(
                                            "i",
                                            true
                                        )
                                    ) {
                                        fragment.getWaitingTimer((fragment.waitingTime!! * 1000).toLong())
                                    }
                                } else {
                                    fragment.getWaitingTimer((fragment.waitingTime!! * 1000).toLong())
                                }
                            }
                            // Each value is stored as text. A null stopNo or tripStopStatus is
                            // saved as the string "null", because Kotlin's toString on a nullable
                            // value gives that.
                            PreferenceStore.getInstance(fragment.requireContext())?.putString(
                                PrefKeys.tripStopIdKey(), startTripResponse.tripStopId.toString()
                            )
                            PreferenceStore.getInstance(fragment.requireContext())?.putString(
                                PrefKeys.stopNoKey(), startTripResponse.stopNo.toString()
                            )
                            PreferenceStore.getInstance(fragment.requireContext())?.putString(
                                PrefKeys.tripStopStatusKey(),
                                startTripResponse.tripStopStatus.toString()
                            )
                            // A stopNo of 0 hands off to RootActivity. Any other value starts the
                            // stop UI, and a null stopNo reaches the !! below and throws.
                            if (startTripResponse.stopNo == 0) {
                                (fragment.requireActivity() as RootActivity).sendTripStatus()
                                (fragment.requireActivity() as RootActivity).sendTripStatusNew()
                            } else {
                                // The status, stopNo and noOfStops are all set before
                                // createStartStopUI runs.
                                fragment.setTripStatus(EnrouteFragment.TripStatus.STOPSTARTED)
                                fragment.mTripStatus = EnrouteFragment.TripStatus.STOPSTARTED
                                fragment.stopNo = startTripResponse.stopNo!!
                                fragment.noOfStops = startTripResponse.noOfStops!!
                                fragment.createStartStopUI()
                            }
                        } else {
                            fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
                        }
                    } else {
                        fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
                        // Any status not matched above shows the server message with a single OK
                        // button and no action.
                        Dialog.customAlertDialogNoAction(
                            fragment.requireActivity(),
                            jsonResponse["message"].asString,
                            fragment.getString(StringIds.dialogOkText),
                            ""
                        )
                    }
                } else {
                    fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
                    Dialog.customAlertDialog(
                        fragment.requireActivity(),
                        jsonResponse["message"].asString,
                        fragment.getString(StringIds.dialogConfirmText),
                        fragment.getString(StringIds.dialogCancelText),
                        EndStopAction2(fragment),
                        EndStopAction3
                    )
                }
            } else {
                Dialog.customAlertDialogAction(
                    fragment.requireActivity(),
                    jsonResponse["message"].asString,
                    fragment.getString(StringIds.dialogOkText),
                    "",
                    EndStopAction1(fragment)
                )
            }
            // Both branches enable the button, so it is usable again after any handled status.
            if (fragment.sharedBookingEnable!!) { // Shared Booking
                fragment.mBtnOk.isEnabled = true
            } else {
                fragment.mBtnOk.isEnabled = true
            }
        } else {
            fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
            fragment.mBtnOk.isEnabled = true
        }
    }

    /**
     * A network or conversion failure clears the progress dialog and re-enables mBtnOk. No message
     * is shown, and the trace is not stopped.
     */
    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
        fragment.mBtnOk.isEnabled = true
    }
}
