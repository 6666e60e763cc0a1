/*
 * Runs when its alert dialog is dismissed. It sets up the fragment's AppUtils and then, from
 * stored preferences and the fragment's payment card details, picks the next web call or screen.
 * KEY_ADMIN_STATUS "true" routes on adminActivateToDriver and the stored login response's
 * userStatus and documentStatus, while "false" or "default" only refresh status. Navigation is
 * done by posting SwitchContentFragmentEvent on the default EventBus, with a Bundle carrying the
 * stored ride id when a ride is resumed.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.LoginResponse
import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore
import com.dorrafen.driver.R
import app.utils.AppUtils
import app.utils.PrefKeys
import app.utils.AppConstants

internal class CreditCardFragmentViewCreatedAction(private val fragment: CreditCardFragment): Function1<AlertDialog?, Unit> {

    override fun invoke(dialog: AlertDialog?) {
        // The dialog is closed first; a null dialog throws at !!.
        dialog!!.dismiss()

        // The Retrofit callbacks in this package call fragment.appUtils!!, so it has to be set
        // before any web call below is started.
        fragment.appUtils = AppUtils.getOrCreate(fragment.requireActivity())

        // Every lookup fetches the store again with getInstance and compares ignoring case. Any
        // value other than "false" or "default" enters here, but only "true" does anything inside;
        // a value such as "pending" leads to no call and no navigation.
        if (!PreferenceStore.getInstance(fragment.requireActivity())!![PrefKeys.KEY_ADMIN_STATUS].equals(
                "false",
                true
            ) && !PreferenceStore.getInstance(
                fragment.requireActivity()
            )!![PrefKeys.KEY_ADMIN_STATUS].equals("default", true)
        ) {
            if (PreferenceStore.getInstance(fragment.requireActivity())!![PrefKeys.KEY_ADMIN_STATUS].equals("true", true)) {

                // The login response is kept as a JSON string under KEY_LOGIN_RESPONSE and parsed
                // again here, so routing uses whatever userStatus and documentStatus were last
                // stored.
                val loginResponse = Gson().fromJson(
                    PreferenceStore.getInstance(fragment.requireActivity())!![PrefKeys.KEY_LOGIN_RESPONSE],
                    LoginResponse::class.java
                ) as LoginResponse
                // adminActivateToDriver is nullable and !! throws if it is missing; a value other
                // than "true" or "false" skips both branches.
                if (fragment.paymentCreditCardDetails.adminActivateToDriver!!.equals(
                        "true",
                        true
                    )
                ) {
                    // Only FIRST_CHOICE drivers get the deactivate call; every other userStatus
                    // refreshes status.
                    if (loginResponse.userStatus != AppConstants.FIRST_CHOICE) {
                        fragment.callStatusWebService()
                    } else {
                        fragment.callDeactivateWebservice()
                    }
                } else if (fragment.paymentCreditCardDetails.adminActivateToDriver!!.equals(
                        "false",
                        true
                    )
                ) {
                    // The when has no else, so a userStatus that matches none of the three
                    // constants ends without a call or a screen change.
                    when (loginResponse.userStatus) {
                        AppConstants.FIRST_CHOICE -> {
                            // STATE_ONE refreshes status, NONE loads static data, and STATE_THREE
                            // forces a GPS check before routing.
                            when (loginResponse.documentStatus) {
                                AppConstants.STATE_ONE -> fragment.callStatusWebService()

                                AppConstants.NONE -> fragment.callStaticDataWebservice()

                                AppConstants.STATE_THREE -> {
                                    (fragment.activity as RootActivity?)!!.forceGpSCheck()

                                    // An availability flag of "false" sends the driver to
                                    // MyAvailabilityFragment first; any other value goes on to
                                    // look for a stored ride.
                                    if (PreferenceStore.getInstance(fragment.requireActivity())!![PrefKeys.KEY_AVAILABILITY].equals(
                                            "false",
                                            true
                                        )
                                    ) {
                                        EventBus.getDefault()
                                            .post(SwitchContentFragmentEvent.create(MyAvailabilityFragment::class.java))
                                    } else {
                                        // A ride id of "0" or "default" means no ride to resume,
                                        // so HomeFragment is shown; a stored id such as "57" goes
                                        // into the bundle as 57L.
                                        if (!PreferenceStore.getInstance(fragment.requireActivity())!![PrefKeys.KEY_RIDE_ID].equals(
                                                "0",
                                                true
                                            ) && !PreferenceStore.getInstance(
                                                fragment.requireActivity()
                                            )!![PrefKeys.KEY_RIDE_ID].equals("default", true)
                                        ) {
                                            val bundle = Bundle()
                                            // The stored id is parsed with toLong, so a
                                            // non-numeric value like "abc" throws
                                            // NumberFormatException here.
                                            val rideId =
                                                PreferenceStore.getInstance(fragment.requireActivity())!![PrefKeys.KEY_RIDE_ID].toLong()
                                            bundle.putLong(PrefKeys.BUNDLE_RIDE_ID, rideId)
                                            // A paid-card ride goes to RatingPaidCardFragment with
                                            // only the ride id; otherwise EnrouteFragment also
                                            // gets the ready distance.
                                            if (PreferenceStore.getInstance(
                                                    fragment.requireActivity()
                                                )!![PrefKeys.KEY_PAID_CARD].equals("true", true)
                                            ) {
                                                EventBus.getDefault()
                                                    .post(
                                                        SwitchContentFragmentEvent.create(
                                                            RatingPaidCardFragment::class.java
                                                        )
                                                            .withFragmentSettings(bundle)
                                                    )
                                            } else {
                                                // The fragment's rideReadyEnableDistance travels to
                                                // EnrouteFragment under KEY_SEND_LOC_DISTANCE
                                                // alongside the ride id.
                                                bundle.putInt(
                                                    PrefKeys.KEY_SEND_LOC_DISTANCE,
                                                    fragment.rideReadyEnableDistance
                                                )
                                                EventBus.getDefault()
                                                    .post(
                                                        SwitchContentFragmentEvent.create(
                                                            EnrouteFragment::class.java
                                                        )
                                                            .withFragmentSettings(bundle)
                                                    )
                                            }
                                        } else {
                                            EventBus.getDefault()
                                                .post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
                                        }
                                    }
                                }

                                else -> {
                                    // resume a stored ride, otherwise go home
                                    if (!PreferenceStore.getInstance(fragment.requireActivity())!![PrefKeys.KEY_RIDE_ID].equals(
                                            "0",
                                            true
                                        ) && !PreferenceStore.getInstance(
                                            fragment.requireActivity()
                                        )!![PrefKeys.KEY_RIDE_ID].equals("default", true)
                                    ) {
                                        // Same ride-id handling as the STATE_THREE branch: parsed
                                        // with toLong and stored under BUNDLE_RIDE_ID.
                                        val bundle = Bundle()
                                        val rideId =
                                            PreferenceStore.getInstance(fragment.requireActivity())!![PrefKeys.KEY_RIDE_ID].toLong()
                                        bundle.putLong(PrefKeys.BUNDLE_RIDE_ID, rideId)
                                        if (PreferenceStore.getInstance(fragment.requireActivity())!![PrefKeys.KEY_PAID_CARD].equals(
                                                "true",
                                                true
                                            )
                                        ) {
                                            EventBus.getDefault()
                                                .post(
                                                    SwitchContentFragmentEvent.create(
                                                        RatingPaidCardFragment::class.java
                                                    )
                                                        .withFragmentSettings(bundle)
                                                )
                                        } else {
                                            // Unlike the STATE_THREE branch, EnrouteFragment is
                                            // shown only when KEY_ENROUTE_KEY is "true"; otherwise
                                            // no screen is posted.
                                            if (PreferenceStore.getInstance(fragment.requireActivity())!![PrefKeys.KEY_ENROUTE_KEY].equals(
                                                    "true",
                                                    true
                                                )
                                            ) {
                                                bundle.putInt(
                                                    PrefKeys.KEY_SEND_LOC_DISTANCE,
                                                    fragment.rideReadyEnableDistance
                                                )
                                                EventBus.getDefault()
                                                    .post(
                                                        SwitchContentFragmentEvent.create(
                                                            EnrouteFragment::class.java
                                                        )
                                                            .withFragmentSettings(bundle)
                                                    )
                                            }
                                        }
                                    } else {
                                        EventBus.getDefault()
                                            .post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
                                    }
                                }
                            }
                        }

                        AppConstants.SECOND_CHOICE -> {
                            // SECOND_CHOICE only shows a notice; no navigation follows.
                            Dialog.customAlertDialogNoAction(
                                fragment.requireActivity(),
                                fragment.getString(R.string.text_admin_deactivated_driver),
                                fragment.getString(R.string.text_ok),
                                ""
                            )
                        }

                        // THIRD_CHOICE opens OtpFragment without a bundle.
                        AppConstants.THIRD_CHOICE -> EventBus.getDefault()
                            .post(SwitchContentFragmentEvent.create(OtpFragment::class.java))
                    }
                }
            }
        } else {
            // Here "true" and "false" both lead to callStatusWebService; any other value calls
            // nothing, and a null value throws at !!.
            if (fragment.paymentCreditCardDetails.adminActivateToDriver!!.equals(
                    "true",
                    true
                )
            ) {
                fragment.callStatusWebService()
            } else if (fragment.paymentCreditCardDetails.adminActivateToDriver!!.equals(
                    "false",
                    true
                )
            ) {
                fragment.callStatusWebService()
            }
        }

    }

}
