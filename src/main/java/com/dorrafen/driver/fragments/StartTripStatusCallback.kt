/*
 * Retrofit callback for a trip-status request made by the enroute fragment. On a 200 response with
 * a body it stops the performance trace, dismisses the progress dialog and branches on the numeric
 * "status" field of the JSON body. Some codes show a dialog whose button clears preferences and
 * returns home, others offer a payment-mode change (1 or 5) or a plain message. Codes 1000 and
 * 1024 parse "data" into a StartTripResponse, copy its fields into the fragment and preferences,
 * and then pick the next trip UI. The OK button is re-enabled on failure, on non-200 responses and
 * after any handled body.
 */
package com.dorrafen.driver.fragments

import app.resources.StringIds
import preferences.PreferenceStore
import android.view.View
import app.utils.AppConstants
import app.utils.PrefKeys
import com.google.firebase.perf.metrics.Trace
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.model.response.StartTripResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * tripStat is compared with AppConstants.RESULT_CODE_THREE to pick between the start-trip UI and
 * the stop or end flow; startTripTrace is stopped only once a 200 body arrives.
 */
class StartTripStatusCallback internal constructor(
    private val startTripTrace: Trace,
    private val owner: EnrouteFragment,
    private val tripStat: Int
) : Callback<JsonObject> {

    /**
     * On a network failure the OK button is enabled again and progress is dismissed, so the button
     * can be pressed once more.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        owner.mBtnOk.setEnabled(true)
        owner.mAppUtils!!.dismissProgressDialog(owner.activity)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // Only HTTP 200 is parsed here; any other code goes to the else branch, which hands the
        // response to handleUnAuthorized.
        if (response.code() == 200) {
            // With a null body nothing below runs, so the progress dialog and the button stay as
            // they were.
            if (response.body() != null) {

                val responseBody = response.body()!!
                startTripTrace.stop()
                owner.mAppUtils!!.dismissProgressDialog(owner.activity)
                // The status arrives as a JSON string such as "1000" and is converted to Int; a
                // missing or non-numeric status throws.
                val mResponseStatusCode = responseBody.get("status").getAsString().toInt()
                when (mResponseStatusCode) {
                    // These codes, and 1045 to 1047 below, show the server message with one OK
                    // button whose action clears preferences and switches to HomeFragment.
                    1034, 1035, 1027, 1102 -> {
                        Dialog.customAlertDialogAction(
                            owner.requireActivity(),
                            responseBody.get("message").getAsString(),
                            owner.getString(StringIds.okButton),
                            "", ClearPreferenceAction(owner)
                        )
                    }

                    1045, 1046, 1047 -> {
                        Dialog.customAlertDialogAction(
                            owner.requireActivity(),
                            responseBody.get("message").getAsString(),
                            owner.getString(StringIds.okButton), "",
                            ClearPreferenceAction(owner)
                        )
                    }

                    // The positive button sets payment mode 5 on the reservation; the negative
                    // button only dismisses.
                    1201 -> {
                        Dialog.customAlertDialog(
                            owner.requireActivity(),
                            owner.getString(StringIds.TITLE_1201), owner.getString(
                                StringIds.POSITIVE_BUTTON
                            ),
                            owner.getString(StringIds.NEGATIVE_BUTTON), PaymentModeFiveAction(owner),
                            DismissAction
                        )
                    }

                    // Same prompt shape as 1201, but the positive button sets payment mode 1.
                    1093 -> {
                        Dialog.customAlertDialog(
                            owner.requireActivity(),
                            owner.getString(StringIds.TITLE_1093), owner.getString(
                                StringIds.POSITIVE_BUTTON
                            ),
                            owner.getString(StringIds.NEGATIVE_BUTTON), PaymentModeOneAction(owner),
                            DismissActionThree
                        )
                    }

                    // The positive button sets payment mode 5 through the alternate action; the
                    // negative button only dismisses.
                    1087, 1088, 1065 -> {
                        Dialog.customAlertDialog(
                            owner.requireActivity(),
                            owner.getString(StringIds.TITLE_1087),
                            owner.getString(StringIds.POSITIVE_BUTTON),
                            owner.getString(StringIds.NEGATIVE_BUTTON),
                            PaymentModeFiveAlternateAction(owner),
                            DismissActionTwo
                        )
                    }

                    // For success codes the state is updated only when "data" is not JSON null; a
                    // JSON null "data" changes nothing beyond the button below.
                    1000, 1024 -> {
                        if (!responseBody.get("data").isJsonNull()) {
                            val startTripResponse: StartTripResponse = Gson().fromJson(
                                responseBody.get("data"),
                                StartTripResponse::class.java
                            )
                            // tripStopId must be present, since !! throws otherwise; it is
                            // persisted as a string, and the write is skipped if getInstance
                            // returns null.
                            owner.tripStopId = startTripResponse.tripStopId!!
                            PreferenceStore.getInstance(owner.requireContext())?.putString(
                                PrefKeys.tripStopIdKey(),
                                owner.tripStopId.toString()
                            )
                            owner.enableTripStartLocationRestriction =
                                startTripResponse.enableTripCompleteLocationRestriction
                            owner.rideReadyTripStartRadius = startTripResponse.tripCompleteRadius
                            owner.cancelOnArrivalMaxRadius = startTripResponse.cancelOnArrivalMaxRadius
                            owner.noShowCancelReasonId = startTripResponse.noShowCancelReasonId
                            // Hides the timer and clears every pending callback and message on the
                            // fragment's handler, so no queued timer work runs after this point.
                            owner.mLlTimer.visibility = View.GONE
                            if (owner.handler != null) {
                                owner.handler!!.removeCallbacksAndMessages(null)
                            }
                            // With tripStat equal to RESULT_CODE_THREE only the start-trip UI is
                            // built; otherwise the current mTripStatus picks the next step.
                            if (tripStat == AppConstants.RESULT_CODE_THREE) {
                                owner.createStartTripUI()
                            } else {
                                // While TRIPSTARTED, a stopNo of 1 leads to the stop-ended flow;
                                // any other stopNo, including null (null?.toInt() is null, not 1),
                                // builds the end-trip UI.
                                if (owner.mTripStatus == EnrouteFragment.TripStatus.TRIPSTARTED) {
                                    if (startTripResponse.stopNo?.toInt() == 1) {
                                        owner.stopNo = startTripResponse.stopNo
                                        PreferenceStore.getInstance(owner.requireContext())?.putString(
                                            PrefKeys.stopNoKey(),
                                            owner.stopNo.toString()
                                        )
                                        PreferenceStore.getInstance(owner.requireContext())?.putString(
                                            PrefKeys.tripStopStatusKey(),
                                            startTripResponse.tripStopStatus.toString()
                                        )
                                        owner.noOfStops = startTripResponse.noOfStops
                                        // mTripStatus is set to STOPENDED both through
                                        // setTripStatus and by direct assignment before the
                                        // stop-end UI is built.
                                        owner.setTripStatus(EnrouteFragment.TripStatus.STOPENDED)
                                        owner.mTripStatus = EnrouteFragment.TripStatus.STOPENDED
                                        owner.createStopEndTripUI()

                                    } else {
                                        owner.createEndTripUI()
                                    }
                                } else {
                                    // Any status other than TRIPSTARTED is marked TRIPCOMPLETE
                                    // here, and no UI is built in this branch.
                                    owner.setTripStatus(EnrouteFragment.TripStatus.TRIPCOMPLETE)
                                }
                            }
                            // After any parsed success the PIN check is reset and persisted as the
                            // string "false"; activity!! throws if the fragment has no activity.
                            owner.isPinValidate = false
                            val prefStore =
                                PreferenceStore.getInstance(owner.activity!!)
                            prefStore!!.putString(
                                PrefKeys.pinValidateKey(),
                                owner.isPinValidate.toString()
                            )
                        }
                    }

                    else -> {
                        // Any other status shows the server message with only an OK button and no
                        // follow-up action.
                        Dialog.customAlertDialogNoAction(
                            owner.requireActivity(),
                            responseBody.get("message").getAsString(),
                            owner.getString(StringIds.okButton), ""
                        )
                    }
                }
                // Whatever value sharedBookingEnable holds, the OK button is enabled again; the
                // value must not be null because of !!.
                if (owner.sharedBookingEnable!!) {
                    owner.mBtnOk.setEnabled(true)
                }else{
                    owner.mBtnOk.setEnabled(true)
                }
            }

        } else {
            // For non-200 codes the button and progress dialog are restored first, then
            // handleUnAuthorized processes the response.
            owner.mBtnOk.setEnabled(true)
            owner.mAppUtils!!.dismissProgressDialog(owner.activity)
            owner.handleUnAuthorized(response)
        }
    }
}
