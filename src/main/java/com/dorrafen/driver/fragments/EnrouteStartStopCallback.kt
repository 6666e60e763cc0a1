/*
 * Handles the server's reply to a start or stop trip request for the enroute screen. It turns the
 * reply's numeric status into a dialog, a payment-mode update, or a move to the next stop or to
 * the end of the trip. Each reply is a raw JsonObject whose status field is read as a string and
 * parsed. Most branches first dismiss the fragment's progress dialog, then reach into the
 * fragment's public fields and methods to change its UI and stored preferences. The OK button is
 * enabled again after a 200 reply with a body, after any other HTTP code, and after a network
 * failure.
 */
package com.dorrafen.driver.fragments

import android.view.View
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.response.StartTripResponse
import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.PrefKeys

class EnrouteStartStopCallback(val stopStartTrace: Trace,
                               private val enrouteFragment: EnrouteFragment
) :
    Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, res: Response<JsonObject>) {
        // Only HTTP 200 is treated as a reply to parse, and every other code goes to the
        // unauthorized handler at the end.
        if (res.code() == 200) {
            if (res.body() != null) {
                val jsonObject = res.body()!!
                // The trace is stopped only here, once a 200 reply with a body has arrived and
                // before its status is looked at.
                stopStartTrace.stop()
                // A missing or non-numeric status throws here, since both the field lookup and
                // parseInt expect a number in string form.
                val status = Integer.parseInt(jsonObject["status"].asString)
                when (status) {
                    // These three codes show the server message with a single OK button. Pressing
                    // it clears the fragment's preferences and switches the content to
                    // HomeFragment, the same steps EnrouteSwitchToHomeAction takes.
                    1045, 1046, 1047 -> {
                        Dialog.customAlertDialogAction(
                            enrouteFragment.requireActivity(),
                            jsonObject["message"].asString,
                            enrouteFragment.getString(StringIds.dialogOk),
                            ""
                        ) {
                            it!!.dismiss()
                            enrouteFragment.clearPreference()
                            EventBus.getDefault().post(
                                SwitchContentFragmentEvent.create(
                                    HomeFragment::class.java
                                )
                            )
                        }
                    }
                    // These codes ask the driver to confirm a payment-mode change. Confirming
                    // calls callUpdatePaymentMode for the current reservation with mode 5, while
                    // cancelling only closes the dialog. mReservationId must already be set,
                    // because it is unwrapped with !!.
                    1087, 1088, 1065 -> {
                        enrouteFragment.mAppUtils!!.dismissProgressDialog(enrouteFragment.activity)
                        Dialog.customAlertDialog(
                            enrouteFragment.requireActivity(),
                            enrouteFragment.getString(StringIds.paymentModeChangeMessage),
                            enrouteFragment.getString(StringIds.dialogConfirm),
                            enrouteFragment.getString(StringIds.dialogCancel),
                            {
                                it!!.dismiss()
                                enrouteFragment.callUpdatePaymentMode(
                                    enrouteFragment.mReservationId!!,
                                    5
                                )
                            },
                            {
                                it!!.dismiss()
                            })
                    }
                    // This is the same confirm flow with mode 5 as above, shown with the retry
                    // message text instead.
                    1201 -> {
                        Dialog.customAlertDialog(
                            enrouteFragment.requireActivity(),
                            enrouteFragment.getString(StringIds.paymentModeChangeRetryMessage),
                            enrouteFragment.getString(StringIds.dialogConfirm),
                            enrouteFragment.getString(StringIds.dialogCancel),
                            {
                                it!!.dismiss()
                                enrouteFragment.callUpdatePaymentMode(
                                    enrouteFragment.mReservationId!!,
                                    5
                                )
                            },
                            {
                                it!!.dismiss()
                            })
                    }
                    // Here confirming sends mode 1 rather than 5.
                    1093 -> {
                        enrouteFragment.mAppUtils!!.dismissProgressDialog(enrouteFragment.activity)
                        Dialog.customAlertDialog(
                            enrouteFragment.requireActivity(),
                            enrouteFragment.getString(StringIds.alternatePaymentModeMessage),
                            enrouteFragment.getString(StringIds.dialogConfirm),
                            enrouteFragment.getString(StringIds.dialogCancel),
                            {
                                it!!.dismiss()
                                enrouteFragment.callUpdatePaymentMode(
                                    enrouteFragment.mReservationId!!,
                                    1
                                )
                            },
                            {
                                it!!.dismiss()
                            })
                    }
                    else -> {
                        // Only 1000 and 1024 take the success path, and 1105 marks the trip
                        // complete. Any other code shows the server message with OK only.
                        if (status != 1000 && status != 1024 && status != 1105) {
                            enrouteFragment.mAppUtils!!.dismissProgressDialog(enrouteFragment.activity)
                            Dialog.customAlertDialogNoAction(
                                enrouteFragment.requireActivity(),
                                jsonObject["message"].asString,
                                enrouteFragment.getString(StringIds.dialogOk), ""
                            )
                        } else if (status == 1105) {
                            enrouteFragment.mAppUtils!!.dismissProgressDialog(enrouteFragment.activity)
                            enrouteFragment.setTripStatus(EnrouteFragment.TripStatus.TRIPCOMPLETE)
                        } else {
                            enrouteFragment.mAppUtils!!.dismissProgressDialog(enrouteFragment.activity)
                            // The data object is read only when it is not JSON null. Otherwise a
                            // success code changes nothing beyond the dismissed progress dialog.
                            if (!jsonObject["data"].isJsonNull) {
                                val startTripResponse = Gson().fromJson(jsonObject["data"], StartTripResponse::class.java)
                                // tripStopId, and later stopNo and noOfStops, must be present in
                                // the data, since each one is unwrapped with !!.
                                enrouteFragment.tripStopId = startTripResponse.tripStopId!!
                                if (enrouteFragment.handler != null) {
                                    // Passing null removes every pending callback and message on
                                    // the fragment's handler, so nothing it had queued runs after
                                    // the stop changes. The timer row is hidden right after.
                                    enrouteFragment.handler!!.removeCallbacksAndMessages(null)
                                }
                                enrouteFragment.mLlTimer.visibility = View.GONE
                                // The three values are stored as strings, so a null field is saved
                                // as the text "null".
                                PreferenceStore.getInstance(enrouteFragment.requireContext())
                                    ?.putString(PrefKeys.tripStopIdKey, startTripResponse.tripStopId.toString())
                                PreferenceStore.getInstance(enrouteFragment.requireContext())
                                    ?.putString(PrefKeys.stopNoKey, startTripResponse.stopNo.toString())
                                PreferenceStore.getInstance(enrouteFragment.requireContext())
                                    ?.putString(PrefKeys.tripStopStatusKey, startTripResponse.tripStopStatus.toString())
                                // stop number 32000 stands for the trip's final stop
                                if (startTripResponse.stopNo!! == Integer.parseInt("32000")) {
                                    enrouteFragment.mTripStatus = EnrouteFragment.TripStatus.TRIPCOMPLETE
                                    enrouteFragment.mBtnOk.text = "End Trip"
                                    enrouteFragment.createEndTripUI()
                                } else {
                                    enrouteFragment.stopNo = startTripResponse.stopNo!!
                                    enrouteFragment.noOfStops = startTripResponse.noOfStops!!
                                    enrouteFragment.mTripStatus = EnrouteFragment.TripStatus.STOPENDED
                                    enrouteFragment.createStopEndTripUI()
                                }
                            }
                        }
                    }
                }
                // The OK button ends up enabled after any status handled above, whichever way the
                // shared booking flag is set.
                if (enrouteFragment.sharedBookingEnable!!) {
                    enrouteFragment.mBtnOk.isEnabled = true
                } else {
                    enrouteFragment.mBtnOk.isEnabled = true
                }
            }
        } else {
            enrouteFragment.mBtnOk.isEnabled = true
            enrouteFragment.mAppUtils!!.dismissProgressDialog(enrouteFragment.activity)
            // The whole non-200 response goes to handleUnAuthorized after the button and progress
            // dialog have been restored.
            enrouteFragment.handleUnAuthorized(res)
        }
    }

    /**
     * A network or conversion failure only restores the button and the progress dialog, and no
     * message is shown to the driver.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        enrouteFragment.mBtnOk.isEnabled = true
        enrouteFragment.mAppUtils!!.dismissProgressDialog(enrouteFragment.activity)
    }
}
