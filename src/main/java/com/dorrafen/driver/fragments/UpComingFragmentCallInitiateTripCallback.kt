/*
 * Handles the reply to the trip-initiation call made from UpComingFragment. A failed call or a
 * non-200 reply blanks the stored session key and dismisses the progress dialog, and a non-200
 * reply is then passed to handleUnAuthorized. A 200 reply with a body stops pickUpTrace, dismisses
 * the progress dialog and branches on the numeric "status" field. Status 1000 stores the trip and
 * reservation ids and opens EnrouteFragment; the other statuses show the server's message.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import com.google.firebase.perf.metrics.Trace
import com.dorrafen.driver.app.App
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.response.TripDetailsResponse
import preferences.PreferenceStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.utils.PrefKeys
import org.greenrobot.eventbus.EventBus

class UpComingFragmentCallInitiateTripCallback(private val pickUpTrace: Trace, private val fragment: UpComingFragment) : Callback<JsonObject> {

    /**
     * The call itself failed. The session key is blanked as on a non-200 reply, and pickUpTrace is
     * stopped only in the 200-with-body branch.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        PreferenceStore.getInstance(App.appContext!!)!!.putString(
            PrefKeys.sessionKey,
            PrefKeys.emptyValue
        )
        fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.code() == 200) {
            // A 200 reply with a null body falls through, and nothing on this path dismisses the
            // progress dialog.
            if (response.body() != null) {
                val jsonResponse = response.body()!!
                pickUpTrace.stop()
                fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
                // "status" is read as a string and then parsed, so a non-numeric value throws
                // NumberFormatException.
                val status = Integer.parseInt(jsonResponse.get("status").getAsString())
                when (status) {
                    // These statuses clear stored data and return to the home screen
                    1055, 1094, 1056 -> {
                        // The dialog shows the server's "message" with a single OK button.
                        // Pressing it dismisses the dialog, clears the fragment's stored
                        // preferences and then asks the host to show HomeFragment.
                        Dialog.customAlertDialogAction(
                            fragment.requireActivity(),
                            jsonResponse.get("message").getAsString(),
                            fragment.getString(android.R.string.ok),
                            ""
                        ) { c ->
                            c!!.dismiss()
                            fragment.clearPreference()
                            EventBus.getDefault().post(
                                SwitchContentFragmentEvent.create(HomeFragment::class.java)
                            )
                        }
                    }
                    1000 -> {
                        val tripDetails = Gson().fromJson(
                            jsonResponse.get("data"),
                            TripDetailsResponse::class.java
                        )

                        // The trip id comes from the parsed "data" object, and the reservation id
                        // is whatever the fragment already holds. Both are persisted as strings.
                        fragment.mInitieteTripId = tripDetails.tripId

                        PreferenceStore.getInstance(fragment.activity!!)!!.putString(
                            PrefKeys.initiatedTripIdKey,
                            fragment.mInitieteTripId.toString()
                        )
                        PreferenceStore.getInstance(fragment.activity!!)!!.putString(
                            PrefKeys.reservationIdKey,
                            fragment.mReservationId.toString()
                        )

                        // This bundle is what EnrouteFragment receives. Each !! throws if the trip
                        // id, the reservation id or enableRideReadyLocationRestriction is null.
                        val tripIdBundle = Bundle().apply {
                            putLong(PrefKeys.tripIdBundleKey, fragment.mInitieteTripId!!)
                            putLong(PrefKeys.reservationIdBundleKey, fragment.mReservationId!!)
                            putInt(PrefKeys.rideReadyDistanceKey, fragment.rideReadyEnableDistance)
                            putBoolean(PrefKeys.rideReadyLocationRestrictionKey, tripDetails.enableRideReadyLocationRestriction!!)
                        }
                        EventBus.getDefault().post(
                            SwitchContentFragmentEvent.create(EnrouteFragment::class.java)
                                .withFragmentSettings(tripIdBundle)
                        )
                    }
                    else -> {
                        // Any other status only shows the message with OK, and the fragment stays
                        // in place.
                        Dialog.customAlertDialogNoAction(
                            fragment.requireActivity(),
                            jsonResponse.get("message").getAsString(),
                            fragment.getString(android.R.string.ok),
                            ""
                        )
                    }
                }
            }
        } else {
            // A non-200 status clears the session before handleUnAuthorized sees the raw response.
            PreferenceStore.getInstance(App.appContext!!)!!.putString(
                PrefKeys.sessionKey,
                PrefKeys.emptyValue
            )
            fragment.mAppUtils!!.dismissProgressDialog(fragment.activity)
            fragment.handleUnAuthorized(response)
        }
    }
}
