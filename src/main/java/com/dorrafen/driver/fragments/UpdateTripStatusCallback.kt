/*
 * Retrofit callback that handles the server's reply to a trip status update and writes the results
 * straight into the enroute fragment's fields and views. For a 200 reply with a body, it reads the
 * numeric status. Four codes show an alert with a retry action, and 1024 moves to the invoice
 * screen. Code 1000 applies ride settings from the data object and then picks the start-trip,
 * end-trip or complete state, and any other code shows a plain alert. Failures and non-200 replies
 * re-enable the OK button and dismiss the progress dialog. The fragment must still be attached,
 * since requireActivity and activity!! are used.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.view.View
import com.google.firebase.perf.metrics.Trace
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.response.RideReadyResponse
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.google.gson.JsonObject
import preferences.PreferenceStore
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.AppConstants
import app.utils.PrefKeys

/**
 * tripStat is the status this request asked for, and it is compared with
 * AppConstants.RESULT_CODE_THREE to decide whether the start-trip screen is built.
 */
class UpdateTripStatusCallback(
    private val rideReadyTrace: Trace,
    private val fragment: EnrouteFragment,
    private val tripStat: Int
) : Callback<JsonObject?> {
    /**
     * Runs on network or conversion failure; only the button and progress dialog are restored, and
     * the trace is not stopped here.
     */
    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        fragment.mBtnOk.isEnabled = true
        fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
    }

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {

        // A 200 reply with a null body runs none of the branches below, so the button stays
        // disabled and the progress dialog stays up.
        if (response.code() == 200) {
            val jsonResponse = response.body()
            if (jsonResponse != null) {

                // The trace is stopped only here, once a 200 reply carrying a body has arrived.
                rideReadyTrace.stop()
                fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
                // The status arrives as a string and is parsed to Int; a non-numeric value throws
                // NumberFormatException.
                val status = jsonResponse["status"].asString.toInt()
                when (status) {
                    // These four codes show the server's message with TripStatusRetryAction, bound
                    // to this fragment, as the dialog's action.
                    1052, 1053, 1101, 1054 ->
                        //To show alert with a follow-up action
                        Dialog.customAlertDialogAction(fragment.requireActivity(),
                            jsonResponse["message"].asString,
                            fragment.getString(StringIds.alertText), "",
                            TripStatusRetryAction(fragment))

                    // Both codes share this branch, but 1024 takes the invoice path and never
                    // reads data, while 1000 uses data only when it is not JSON null.
                    1000, 1024 -> {
                        if (status == 1024) {
                            fragment.popupWindow!!.dismiss()
                            // The trip id from mInitiateTripId is passed to the invoice fragment
                            // under PrefKeys.tripIdKey(); popupWindow must be non-null for the
                            // dismiss above.
                            val arguments = Bundle()
                            arguments.putLong(
                                PrefKeys.tripIdKey(),
                                fragment.mInitiateTripId!!
                            )
                            PreferenceStore.getInstance(fragment.activity!!)!!
                                .putString(PrefKeys.firstFlagKey(), "false")
                            PreferenceStore.getInstance(fragment.activity!!)!!
                                .putString(PrefKeys.secondFlagKey(), "true")
                            // The shared job lists are replaced with empty lists before the
                            // invoice screen opens; if GlobalData.getInstance() returns null,
                            // these writes are skipped.
                            GlobalData.getInstance()?.sharedJobList = ArrayList()
                            GlobalData.getInstance()?.sharedJobAddress = ArrayList()
                            // The fragment swap goes through the default EventBus, with the trip
                            // id bundle attached as the new fragment's settings.
                            EventBus.getDefault()
                                .post(
                                    SwitchContentFragmentEvent.create(
                                        TripInvoiceDetailFragment::class.java
                                    )
                                        .withFragmentSettings(arguments)
                                )
                        } else if (!jsonResponse["data"].isJsonNull) {
                            // The data object is mapped with a fresh Gson, and its values are
                            // copied onto the fragment first, because the timer step below reads
                            // waitingTime back from the fragment.
                            val rideReadyResponse = Gson().fromJson(
                                jsonResponse["data"],
                                RideReadyResponse::class.java
                            )
                            fragment.enableTripStartLocationRestriction =
                                rideReadyResponse.enableTripStartLocationRestriction
                            fragment.rideReadyTripStartRadius =
                                rideReadyResponse.rideReadyTripStartRadius
                            fragment.waitingTime = rideReadyResponse.freeWaitingTime
                            fragment.noShowCancelReasonId =
                                rideReadyResponse.noShowCancelReasonId

                            // A tripStat equal to RESULT_CODE_THREE builds the start-trip UI.
                            // Otherwise the fragment's current mTripStatus chooses between the
                            // end-trip UI and marking the trip complete.
                            if (tripStat == AppConstants.RESULT_CODE_THREE) {

                                fragment.mTravelDate.visibility = View.VISIBLE
                                fragment.createStartTripUI()
                                // enableDriverTripCancellation must be non-null. The interval is
                                // scaled by 1000 and passed as a Long, so 120 becomes 120000.
                                if (rideReadyResponse.enableDriverTripCancellation!!) {
                                    fragment.freeTripCancellation(
                                        (rideReadyResponse.tripCancelInterval!! * 1000).toLong()
                                    )
                                }
                                if (rideReadyResponse.enableWaitingTime!!) {
                                    // waitingTime was set from freeWaitingTime a few lines above
                                    // and is scaled the same way, so 300 becomes 300000.
                                    fragment.getWaitingTimer(
                                        (fragment.waitingTime!! * 1000).toLong()
                                    )
                                }
                            } else if (fragment.mTripStatus == EnrouteFragment.TripStatus.TRIPSTARTED) {
                                fragment.mTravelDate.visibility = View.GONE
                                fragment.createEndTripUI()

                            } else {
                                //Change Trip Status to Complete
                                fragment.mTravelDate.visibility = View.GONE
                                fragment.setTripStatus(EnrouteFragment.TripStatus.TRIPCOMPLETE)
                            }
                            // After every ride-ready update, the PIN is marked not validated, and
                            // the stored flag is written as the string "false".
                            fragment.isPinValidate = false
                            PreferenceStore.getInstance(fragment.activity!!)!!.putString(
                                PrefKeys.pinValidatedKey(),
                                fragment.isPinValidate.toString()
                            )
                        }
                    }
                    else ->
                        //To show alert without action
                        Dialog.customAlertDialogNoAction(
                            fragment.requireActivity(),
                            jsonResponse["message"].asString,
                            fragment.getString(StringIds.alertText), ""
                        )
                }

                // Both branches re-enable the OK button, so it ends up enabled after every 200
                // reply with a body; sharedBookingEnable must still be non-null.
                if (fragment.sharedBookingEnable!!) {
                    fragment.mBtnOk.isEnabled = true
                } else {
                    fragment.mBtnOk.isEnabled = true
                }
            }
        } else {
            // Any non-200 code restores the button and the progress dialog before the fragment's
            // unauthorized handling looks at the response.
            fragment.mBtnOk.isEnabled = true
            fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
            fragment.handleUnAuthorized(response)
        }
    }
}
