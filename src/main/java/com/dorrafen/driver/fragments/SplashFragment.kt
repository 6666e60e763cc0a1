/*
 * Decides which screen the driver app shows after the splash by chaining asynchronous Retrofit
 * calls, each started from the previous call's response. onInjectionHappened schedules the delayed
 * location-permission check in showSplash. When online it also runs killSwitch, and when offline
 * it waits on ConnectivityChangeReceiver. killSwitch either shows the update prompt or goes
 * through renewToken to callNewTokenWebservice, which stores fresh tokens and calls
 * callConfigApiWebService; that leads to callCreditCardPaymentWebservice and from there to trip
 * details, reservation details or the registration status check and its registration-step
 * requests. Screens change only by posting SwitchContentFragmentEvent on the EventBus, and the
 * steps share state through the PreferenceStore singleton, RegistrationModel and AppConstants
 * statics. Most failures post LoginFragment, set loginRequiredKey to "true" and run clearValues.
 */
package com.dorrafen.driver.fragments

import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NetworkStatus
import app.utils.PermissionManager
import app.utils.PrefKeys
import preferences.PreferenceStore
import com.dorrafen.driver.R
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.dialogs.LocationDialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.TokenUpdateService
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.ConfigAPI
import com.dorrafen.driver.model.ConfigAPIResponse
import com.dorrafen.driver.model.DriverRegistrationDetails
import com.dorrafen.driver.model.DriverTripId
import com.dorrafen.driver.model.LoginResponse
import com.dorrafen.driver.model.NewTokenResponse
import com.dorrafen.driver.model.RefreshToken
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.ResendOTP
import com.dorrafen.driver.model.StaticData
import com.dorrafen.driver.model.TripReservationId
import com.dorrafen.driver.model.request.KillSwitch
import com.dorrafen.driver.model.request.MyProfileCustomerId
import com.dorrafen.driver.model.request.PaymentCreditCardDetails
import com.dorrafen.driver.model.response.PendingJobDetailsResponse
import com.dorrafen.driver.model.response.PreferenceData
import com.dorrafen.driver.model.response.RegistrationStatusResponse
import com.dorrafen.driver.model.response.TripDetailsResponse
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import java.util.Objects
import app.views.bindView
import org.greenrobot.eventbus.EventBus
import retrofit2.Callback

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
/**
 * ContentFragment<Void> means the splash carries no model object of its own. Most success handlers
 * below check isResumed before navigating, so a success reply that arrives after the fragment has
 * paused changes no screen. Failure and empty-body branches post their navigation without that
 * check, and some handlers dismiss the loading dialog or write preferences before it.
 */
class SplashFragment: ContentFragment<Void>() {

    /**
     * Holds the update URL from the last killSwitch reply. "0" is the value the code treats as no
     * URL, and killSwitch resets it to "0" before reading each reply.
     */
    internal var appurl: String = "0"
    /**
     * Set in onInjectionHappened from AppUtils.getOrCreate. Every other use dereferences it with
     * !!, so each loading-dialog call depends on onInjectionHappened having run first.
     */
    private var appUtils: AppUtils? = null
    /**
     * Copied from a trip detail reply together with rideReadyEnableDistance, and only when that
     * reply carries nextStatusRadius.
     */
    private var enableNextStatusLocationRestriction: Boolean = false
    /**
     * Radius from the last trip detail reply, converted with toInt. It stays 0 until a reply with
     * nextStatusRadius arrives, and it is passed as distanceKey to EnrouteFragment both from
     * getTripDetailWebservice and from onRequestPermissionsResult.
     */
    private var rideReadyEnableDistance: Int = 0
    /**
     * Created by requestLocationPermissions and dereferenced with !! in
     * onRequestPermissionsResult. The permission result therefore relies on
     * requestLocationPermissions having run before it, which showSplash and onResume both arrange.
     */
    private var mPermissionManager: PermissionManager? = null
    /**
     * Copied from driverRegisteredCard of the card payment reply, with null turned into "false".
     * It stays null until that reply arrives.
     */
    internal var isCardAdded: String? = null
    /**
     * lateinit and assigned only by a success reply in callCreditCardPaymentWebservice. Reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var paymentCreditCardDetails: PaymentCreditCardDetails
    /**
     * Made visible when onInjectionHappened finds no wifi or mobile connection, and hidden again
     * by ConnectivityChangeReceiver once a connection returns.
     */
    val mTvNoInternet: TextView by bindView(R.id.tv_no_internet)
    /**
     * Set to true when the user accepts the update prompt in alert. onResume resets it and runs
     * killSwitch again, so coming back to the app repeats the version check once.
     */
    private var updateCall: Boolean? = false
    /**
     * The receiver registered while offline, kept so ConnectivityChangeReceiver can unregister
     * exactly that instance and then null it. The null also stops the ?.let there from
     * unregistering twice.
     */
    private var connectivityReceiver: ConnectivityChangeReceiver? = null

    /**
     * Asks the server how far the driver is through registration and routes to the matching
     * screen. It is reached when the stored login reply has driverAvailabilitySet false. A loading
     * dialog opens first and both callbacks dismiss it. A transport failure sends the driver back
     * to login with cleared session data, and a non-200 code goes to handleUnAuthorized.
     */
    private fun callCheckStatusWebService() {

        // The cancel listener only dismisses the dialog. The request keeps running, so its
        // callback can still navigate after the user cancels the spinner.
        appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { di ->
            di.dismiss()
        })
        // communicationManager is a nullable property. The local copy lets Kotlin smart-cast it
        // inside the if, and a null skips the request entirely. The same pattern recurs in every
        // request method that uses the property.
        val communicationManager = communicationManager
        if (communicationManager != null) {
            // The call factory may return null, and then the ?. skips enqueue, so neither callback
            // ever fires.
            communicationManager.callCheckDriverRegistrationStatus()?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {
                    // Transport failure with no HTTP reply at all: close the dialog, show login,
                    // flag loginRequiredKey and reset stored session data through clearValues.
                    // Most requests in this class share this failure path.
                    appUtils!!.dismissProgressDialog(context)
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(LoginFragment::class.java)
                    )
                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                        .putString(PrefKeys.loginRequiredKey, "true")
                    clearValues()
                }

                override fun onResponse(
                    call: retrofit2.Call<JsonObject>, response: retrofit2.Response<JsonObject>
                ) {

                    // Only HTTP 200 is read as a body. Every other code, 401 for example, is
                    // handed to handleUnAuthorized with the raw response.
                    if (response.code() == 200) {
                        val json: JsonObject
                        if (response.body() != null) {
                            json = response.body()!!
                            appUtils!!.dismissProgressDialog(context)
                            // The server sends status as a JSON string, so it is read with
                            // asString and parsed with toInt. A reply of "1000" becomes 1000 and
                            // selects the routing branch.
                            val status = json.get("status").asString.toInt()
                            // Reached after the dialog is already dismissed. If the fragment is no
                            // longer resumed, the reply is dropped and no screen is posted.
                            if (isResumed) {
                                if (status == 1000) {
                                    // Only the data object is deserialized. userStatus and
                                    // driverRegistrationStatus are nullable fields, compared below
                                    // against 3 and against the AppConstants states.
                                    val data = Gson().fromJson(json.get("data"), RegistrationStatusResponse::class.java)
                                    // The checks run in a fixed order and the first match wins.
                                    // userStatus 3 goes to callResendOtpWebService before any
                                    // registration status is looked at. After that, STATE_ONE,
                                    // STATE_TWO and STATE_TEN open DriverStatusFragment. STATE_THREE
                                    // opens HomeFragment and STATE_FIVE opens
                                    // RegistrationDocumentsUploadFragment. STATE_FOUR runs
                                    // callStaticDataWebservice, STATE_SIX runs callPaymentPage, and
                                    // STATE_SEVEN, STATE_NINE and STATE_EIGHT run
                                    // getBankDetailsWebservice. A null status fails every
                                    // comparison and falls through to
                                    // callStaticPreferenceDataWebservice, as does any value not
                                    // listed.
                                    if (data.userStatus == null || data.userStatus != 3) {
                                        if (data.driverRegistrationStatus == null || data.driverRegistrationStatus != AppConstants.STATE_ONE) {
                                            if (data.driverRegistrationStatus == null || data.driverRegistrationStatus != AppConstants.STATE_TWO) {
                                                if (data.driverRegistrationStatus == null || data.driverRegistrationStatus != AppConstants.STATE_TEN) {
                                                    if (data.driverRegistrationStatus == null || data.driverRegistrationStatus != AppConstants.STATE_THREE) {
                                                        if (data.driverRegistrationStatus == null || data.driverRegistrationStatus != AppConstants.STATE_FIVE) {
                                                            if (data.driverRegistrationStatus == null || data.driverRegistrationStatus != AppConstants.STATE_FOUR) {
                                                                if (data.driverRegistrationStatus == null || data.driverRegistrationStatus != AppConstants.STATE_SIX) {
                                                                    if (data.driverRegistrationStatus == null || data.driverRegistrationStatus != AppConstants.STATE_SEVEN) {
                                                                        if (data.driverRegistrationStatus == null || data.driverRegistrationStatus != AppConstants.STATE_NINE) {
                                                                            if (data.driverRegistrationStatus == null || data.driverRegistrationStatus != AppConstants.STATE_EIGHT) {
                                                                                    callStaticPreferenceDataWebservice()
                                                                                return
                                                                            } else {
                                                                            getBankDetailsWebservice()
                                                                                return
                                                                            }
                                                                        } else {
                                                                        getBankDetailsWebservice()
                                                                            return
                                                                        }
                                                                    } else {
                                                                    getBankDetailsWebservice()
                                                                        return
                                                                    }
                                                                } else {
                                                                callPaymentPage()
                                                                    return
                                                                }
                                                            } else {
                                                            callStaticDataWebservice()
                                                                return
                                                            }
                                                        } else {
                                                        EventBus.getDefault().post(
                                                            SwitchContentFragmentEvent.create(RegistrationDocumentsUploadFragment::class.java)
                                                        )
                                                            return
                                                        }
                                                    } else {
                                                    EventBus.getDefault().post(
                                                        SwitchContentFragmentEvent.create(HomeFragment::class.java)
                                                    )
                                                        return
                                                    }
                                                } else {
                                                EventBus.getDefault().post(
                                                    SwitchContentFragmentEvent.create(DriverStatusFragment::class.java)
                                                )
                                                    return
                                                }
                                            } else {
                                            EventBus.getDefault().post(
                                                SwitchContentFragmentEvent.create(DriverStatusFragment::class.java)
                                            )
                                                return
                                            }
                                        } else {
                                        EventBus.getDefault().post(
                                            SwitchContentFragmentEvent.create(DriverStatusFragment::class.java)
                                        )
                                            return
                                        }
                                    } else {
                                    callResendOtpWebService()
                                        return
                                    }
                                } else {
                                    // Any status other than 1000 shows the server's message in a
                                    // one-button dialog on RootActivity.passActivity, and the
                                    // splash stays in place.
                                    appUtils!!.dismissProgressDialog(activity)
                                val message: String = json.get("message").asString
                                val buttonText: String = resources.getString(android.R.string.ok)
                                Dialog.customAlertDialogNoAction(RootActivity.passActivity!!, message, buttonText, "")
                                }
                            }
                        } else {
                            // HTTP 200 with no body is treated like a transport failure: back to
                            // login with stored data cleared. This branch posts without checking
                            // isResumed.
                            EventBus.getDefault().post(
                                SwitchContentFragmentEvent.create(LoginFragment::class.java)
                            )
                            PreferenceStore.getInstance(App.getAppContext()!!)!!
                                .putString(PrefKeys.loginRequiredKey, "true")
                             clearValues()
                        }
                    } else {
                        // The dialog is closed before the response is handed to
                        // handleUnAuthorized, which decides what the non-200 code means.
                        appUtils!!.dismissProgressDialog(context)
                        handleUnAuthorized(response)

                    }

                }

            })
        }

    }

    /**
     * Loads client settings for the "android-driver" switch, copies two of them into AppConstants
     * statics and then moves on. It is called from callNewTokenWebservice once the new token is
     * stored. On success, a userRoleKey of "6" goes straight to HomeFragment; any other role
     * fetches card payment details when online. Failures, empty bodies and non-200 codes all
     * return to login with cleared data.
     */
    private fun callConfigApiWebService() {

        val request = ConfigAPI()
        request.configSwitch = "android-driver"
        // Uses the CommunicationManager singleton rather than the fragment property, so this
        // request does not depend on communicationManager being set. If getInstance returns null,
        // the ?. skips the call.
        CommunicationManager.getInstance()?.getConfigApi(request)?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {
                appUtils!!.dismissProgressDialog(App.getAppContext()!!)
                EventBus.getDefault().post(
                    SwitchContentFragmentEvent.create(LoginFragment::class.java)
                )
                PreferenceStore.getInstance(App.getAppContext()!!)!!
                    .putString(PrefKeys.loginRequiredKey, "true")
                clearValues()
            }

            override fun onResponse(
                call: retrofit2.Call<JsonObject>, response: retrofit2.Response<JsonObject>
            ) {
                if (response.code() == 200) {
                    val json: JsonObject
                    if (response.body() != null) {
                        json = response.body()!!
                        val status = json.get("status").asString.toInt()
                        if (isResumed) {
                            if (status == 1000) {
                                // data is an array of key/value objects. Each entry is parsed on
                                // its own and only two keys are used; all others are ignored.
                                // Because the loop runs in array order, a duplicated key leaves
                                // the last value in place.
                                val allDetails = json.getAsJsonArray("data")
                                for (i in 0 until allDetails.size()) {
                                    val data =  Gson().fromJson(allDetails.get(i),ConfigAPIResponse::class.java)
                                    // The "google-api-key" entry fills AppConstants.mapsApiKey and
                                    // "stripe-api-key" fills AppConstants.sessionToken. These are
                                    // process-wide statics, so the values outlive this fragment.
                                    if (data.key == "google-api-key") {
                                        // Precondition: the google-api-key entry must carry a
                                        // value, because value!! throws on null and ends this
                                        // callback.
                                        AppConstants.currentAddress = data.value!!
                                        AppConstants.mapsApiKey = data.value
                                    } else if (data.key == "stripe-api-key") {
                                        AppConstants.sessionToken = data.value
                                    }
                                }
                                val preferenceStore = PreferenceStore.getInstance(App.getAppContext()!!)!!
                                // Compared with "6" case-insensitively. Only that role skips the
                                // card payment step.
                                if (!preferenceStore.getString(PrefKeys.userRoleKey)
                                        .equals("6", true)
                                ) {
                                    // Online means NetworkStatus reports WIFI or MOBILE. In any
                                    // other state no further request is made from here.
                                    val status = NetworkStatus.getStatus(context)
                                    if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                                        callCreditCardPaymentWebservice()
                                    }
                                } else {
                                    // Role "6" opens HomeFragment directly and also marks
                                    // loginRequiredKey "true".
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(HomeFragment::class.java)
                                    )
                                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                                        .putString(PrefKeys.loginRequiredKey, "true")
                                }
                            }
                        }
                    } else {
                        EventBus.getDefault().post(
                            SwitchContentFragmentEvent.create(LoginFragment::class.java)
                        )
                        PreferenceStore.getInstance(App.getAppContext()!!)!!
                            .putString(PrefKeys.loginRequiredKey, "true")
                         clearValues()
                    }
                } else {
                    // Here a non-200 code is not passed to handleUnAuthorized. It is handled like
                    // a transport failure: back to login with cleared data.
                    appUtils!!.dismissProgressDialog(App.getAppContext()!!)
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(LoginFragment::class.java)
                    )
                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                        .putString(PrefKeys.loginRequiredKey, "true")
                     clearValues()
                }
            }

        })

    }

    /**
     * Fetches the driver's card details, then chooses the next screen from the login reply stored
     * at login time. isCardAdded and paymentCreditCardDetails are filled from this reply. A
     * failure or non-200 code shows a connection-problem dialog and stays on the splash.
     * Exceptions inside the success path are caught and printed, so a malformed body leaves the
     * screen unchanged.
     */
    private fun callCreditCardPaymentWebservice() {
        val myProfileCustomerId = MyProfileCustomerId()
        // toInt runs before the "default" check. When driverIdKey holds "default" or any other
        // non-number, NumberFormatException is thrown and caught below, and driverId is left unset
        // on the request. For "125", driverId becomes 125L.
        try {
            val driverId = PreferenceStore.getInstance(App.getAppContext()!!)!!
                .getString(PrefKeys.driverIdKey)
                .toInt()
            if (!PreferenceStore.getInstance(App.getAppContext()!!)!!
                    .getString(PrefKeys.driverIdKey)
                    .equals("default", true)
            ) {
                myProfileCustomerId.driverId = driverId.toLong()
            }
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }
        val communicationManager = communicationManager
        if (communicationManager != null) {
            communicationManager.driverCreditCardPayment(myProfileCustomerId)
                    ?.enqueue(object : Callback<JsonObject> {
                        override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {
                            appUtils!!.dismissProgressDialog(App.getAppContext()!!)

                            try {
                                // requireActivity throws once the fragment is detached. The
                                // try/catch keeps that exception from escaping the Retrofit
                                // callback.
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    "There seems to be difficulty in connecting. Please try after sometime.",
                                    resources.getString(R.string.ok_button),
                                    ""
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        override fun onResponse(
                            call: retrofit2.Call<JsonObject>,
                            response: retrofit2.Response<JsonObject>
                        ) {
                            val json: JsonObject
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    json = response.body()!!
                                    if (isResumed) {
                                        try {
                                            // The try around this parse also covers the message
                                            // dialog and all navigation below. Any exception there
                                            // is printed, and nothing is posted.
                                            val status = json.get("status").asString.toInt()
                                            if (status == 1000) {
                                                paymentCreditCardDetails =
                                                    Gson().fromJson(json.get("data"), PaymentCreditCardDetails::class.java)
                                                isCardAdded = paymentCreditCardDetails.driverRegisteredCard
                                                if (isCardAdded == null)
                                                    isCardAdded = "false"
                                                // loginResponseKey holds the JSON of the login reply
                                                // saved earlier. When that text cannot be parsed,
                                                // the empty LoginResponse created here is used
                                                // instead.
                                                val loginResponseString = PreferenceStore.getInstance(App.getAppContext()!!)!!
                                                    .getString(PrefKeys.loginResponseKey)
                                                var loginResponse = LoginResponse()
                                                try {
                                                    loginResponse = Gson().fromJson(loginResponseString, LoginResponse::class.java)
                                                } catch (e1 : IllegalStateException){
                                                    e1.printStackTrace()
                                                }catch (e2 : JsonSyntaxException){
                                                    e2.printStackTrace()
                                                }

                                                    // lastTripIdKey, tripTypeKey and paymentModeKey are
                                                    // read as strings. The code compares them against
                                                    // "default" and "0" to tell whether an id or type is
                                                    // stored.
                                                    val lastTripId = PreferenceStore.getInstance(App.getAppContext()!!)!!.getString(PrefKeys.lastTripIdKey)
                                                        val tripType = PreferenceStore.getInstance(
                                                            App.getAppContext()!!)!!
                                                            .getString(PrefKeys.tripTypeKey)
                                                        // driverLastTripId is taken from the parsed login
                                                        // reply, not from the store, and it is the id passed
                                                        // to getTripDetailWebservice below.
                                                        val driverLastTripId: Long? =  loginResponse.driverLastTripId
                                                        val paymentMode = PreferenceStore.getInstance(App.getAppContext()!!)!!
                                                            .getString(PrefKeys.paymentModeKey)
                                                        // Decision order, traced with driverAvailabilitySet
                                                        // true and driverLastTripId 42: tripTypeKey
                                                        // "default" fetches trip 42. Any other tripTypeKey
                                                        // fetches trip 42 when lastTripIdKey is "default" or
                                                        // "0", and otherwise loads the stored reservation,
                                                        // so lastTripIdKey "17" calls
                                                        // callTripReservationDetails(17). With
                                                        // driverAvailabilitySet false, the registration
                                                        // status check runs instead.
                                                        if (loginResponse.driverAvailabilitySet) {
                                                            if (loginResponse.driverLastTripId != null && loginResponse.driverLastTripId != 0L) {
                                                                if (tripType.equals("default", true)) {
                                                                    // The trip detail fetch is skipped when offline, and
                                                                    // then no screen is posted from this branch.
                                                                    val status = NetworkStatus.getStatus(context)
                                                                    if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                                                                        getTripDetailWebservice(driverLastTripId)
                                                                    }
                                                                } else {
                                                                    if (lastTripId.equals("default", true) || lastTripId.equals(
                                                                            "0",
                                                                            true
                                                                        )
                                                                    ) {
                                                                        val status = NetworkStatus.getStatus(context)
                                                                        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                                                                            getTripDetailWebservice(driverLastTripId)
                                                                        }
                                                                    } else {
                                                                         // toLong throws for a non-numeric lastTripIdKey. The
                                                                         // outer try catches and prints it, so no screen is
                                                                         // chosen.
                                                                         callTripReservationDetails(
                                                                            lastTripId.toLong())
                                                                    }
                                                                }
                                                            } else {
                                                                // With no last trip, paymentModeKey "false" opens
                                                                // MyAvailabilityFragment. Otherwise tripTypeKey
                                                                // "default" opens HomeFragment. A non-default type
                                                                // opens HomeFragment when lastTripIdKey is "default"
                                                                // or "0", and otherwise loads that reservation.
                                                                if (paymentMode.equals("false", true)) {
                                                                    EventBus.getDefault().post(
                                                                        SwitchContentFragmentEvent.create(
                                                                            MyAvailabilityFragment::class.java
                                                                        )
                                                                    )
                                                                } else {
                                                                    if (loginResponse.driverLastTripId != null && loginResponse.driverLastTripId != 0L) {
                                                                        val status = NetworkStatus.getStatus(context)
                                                                        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                                                                            getTripDetailWebservice(driverLastTripId)
                                                                        }
                                                                    } else {
                                                                        if (tripType.equals("default", true)) {
                                                                            EventBus.getDefault().post(
                                                                                SwitchContentFragmentEvent.create(
                                                                                    HomeFragment::class.java
                                                                                )
                                                                            )
                                                                        } else {
                                                                            if (lastTripId.equals(
                                                                                    "default",
                                                                                    true
                                                                                ) || lastTripId.equals("0", true)
                                                                            ) {
                                                                                EventBus.getDefault().post(
                                                                                    SwitchContentFragmentEvent.create(
                                                                                        HomeFragment::class.java
                                                                                    )
                                                                                )
                                                                            } else {
                                                                                 callTripReservationDetails(
                                                                                    lastTripId.toLong()
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                             // When driverAvailabilitySet is false, the
                                                             // registration status check picks the screen instead
                                                             // of the trip data.
                                                             callCheckStatusWebService()
                                                        }
                                                    }
                                                 else {
                                                    // Any status other than 1000 shows the server
                                                    // message and leaves the splash in place.
                                                    val message = json.get("message").asString
                                                    val buttonText = resources.getString(android.R.string.ok)
                                                    Dialog.customAlertDialogNoAction(RootActivity.passActivity!!, message, buttonText, "")
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                    }
                                }
                            } else {
                                // Non-200 codes, 401 included, get the same connection-problem
                                // dialog as a transport failure. handleUnAuthorized is not called
                                // on this path.
                                appUtils!!.dismissProgressDialog(App.getAppContext()!!)

                                try {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        "There seems to be difficulty in connecting. Please try after sometime.",
                                        resources.getString(R.string.ok_button),
                                        ""
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }

                    })
        }
    }

    /**
     * Exchanges the stored refresh token for a new access token. On success it stores the expiry,
     * server time, token type, access token and refresh token, starts TokenUpdateService with the
     * expiry, and runs callConfigApiWebService when online. A failure or non-200 code returns to
     * login with cleared data. A 200 with an empty body, or with a status other than 1000, changes
     * nothing.
     */
    private fun callNewTokenWebservice() {
        val refreshToken = PreferenceStore.getInstance(App.getAppContext()!!)!!
            .getString(PrefKeys.refreshTokenKey)
        val request = RefreshToken()
        request.setRefreshToken(refreshToken)
        CommunicationManager.getInstance()?.getNewToken(request)?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(LoginFragment::class.java)
                    )
                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                        .putString(PrefKeys.loginRequiredKey, "true")
                     clearValues()
                }

                override fun onResponse(
                    call: retrofit2.Call<JsonObject>, response: retrofit2.Response<JsonObject>
                ) {
                    val json: JsonObject
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            json = response.body()!!
                            // The status string is parsed before the isResumed check, so a
                            // non-numeric status throws even when the fragment has paused.
                            val responseCode = json.get("status").asString.toInt()
                            if (isResumed) {
                                if (responseCode == 1000) {
                                    val data =Gson().fromJson(json.get("data"), NewTokenResponse::class.java)
                                    val tokenResponse = data.oAuthResponse
                                    // These writes replace the session values that later requests
                                    // read. The refresh token is overwritten too, so the one sent
                                    // in this request is no longer the stored one.
                                    PreferenceStore.getInstance(App.getAppContext()!!)!!.putString(
                                        PrefKeys.expiresInKey,
                                        tokenResponse?.expiresIn.toString()
                                    )
                                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                                        .putString(PrefKeys.systemTimeKey, data.systemCurrentTime)
                                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                                        .putString(
                                            PrefKeys.tokenTypeKey,
                                            tokenResponse?.tokenType
                                        )
                                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                                        .putString(
                                            PrefKeys.accessTokenKey,
                                            tokenResponse?.accessToken
                                        )
                                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                                        .putString(
                                            PrefKeys.refreshTokenKey,
                                            tokenResponse?.refreshToken
                                        )
                                    // The expiry is passed to TokenUpdateService as the
                                    // "expiryTime" extra. The service is started through the
                                    // activity, which activity!! requires to be attached; this
                                    // code runs only after the isResumed check.
                                    val intent = Intent(
                                        App.getAppContext()!!,
                                        TokenUpdateService::class.java
                                    )
                                    intent.putExtra("expiryTime", tokenResponse?.expiresIn)
                                    activity!!.startService(intent)

                                    // loggedIn holds the stored tripIdKey, not a login flag. A
                                    // value other than "default", "0" or "null" is treated as a
                                    // trip id to reopen; for example "58" calls
                                    // getTripDetailWebservice(58). This reopen is skipped for role
                                    // "6".
                                    val loggedIn =
                                        PreferenceStore.getInstance(App.getAppContext()!!)!!
                                            .getString(PrefKeys.tripIdKey)
                                    if (!PreferenceStore.getInstance(App.getAppContext()!!)!!
                                            .getString(PrefKeys.userRoleKey)
                                            .equals("6", true)
                                    ) {
                                        if (!loggedIn.equals("default", true) && loggedIn != "0" && !loggedIn.equals("null", true)) {
                                            val status = NetworkStatus.getStatus(context)
                                            if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                                                getTripDetailWebservice(loggedIn.toLong())
                                            }
                                        }
                                    }
                                    // Runs whether or not the trip detail request above was sent.
                                    // Both requests can then be in flight at once, and each may
                                    // post its own navigation event.
                                    val status = NetworkStatus.getStatus(context)
                                    if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                                        callConfigApiWebService()
                                    }

                                }
                            }

                        }
                    } else {
                        EventBus.getDefault().post(
                            SwitchContentFragmentEvent.create(LoginFragment::class.java)
                        )
                        PreferenceStore.getInstance(App.getAppContext()!!)!!
                            .putString(PrefKeys.loginRequiredKey, "true")
                         clearValues()
                    }
                }

            })
    }

    /**
     * Reached for STATE_SIX. It loads static registration data into RegistrationModel and opens
     * RegistrationPaymentFragment with it as the model object. The whole reply, not only data, is
     * parsed into StaticData, whose data field holds the payload. Errors follow the usual pattern:
     * failure returns to login, non-200 goes to handleUnAuthorized, and any other status shows a
     * message dialog.
     */
    private fun callPaymentPage() {
        val communicationManager = communicationManager
        if (communicationManager != null) {
            communicationManager.getStaticData()?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {
                    appUtils!!.dismissProgressDialog(activity)
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(LoginFragment::class.java)
                    )
                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                        .putString(PrefKeys.loginRequiredKey, "true")
                     clearValues()
                }

                override fun onResponse(
                    call: retrofit2.Call<JsonObject>, response: retrofit2.Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        val json: JsonObject
                        if (response.body() != null) {
                            json = response.body()!!
                            val status = json.get("status").asString.toInt()
                            if (isResumed) {
                                if (status == 1000) {
                                    val data = Gson().fromJson(json, StaticData::class.java)
                                    // RegistrationModel is a process-wide singleton, so staticData
                                    // stays there after this fragment is gone. The same object is
                                    // also attached to the event through withModelObject, and
                                    // context!! requires the fragment to be attached.
                                    RegistrationModel.getInstance()!!.staticData = data.data
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            RegistrationPaymentFragment::class.java
                                        ).withModelObject(context!!, RegistrationModel.getInstance()!!.staticData!!)
                                    )

                                } else {
                                    // Non-1000 status: close the dialog and show the server
                                    // message, staying on the splash.
                                    appUtils!!.dismissProgressDialog(activity)
                                    val message = json.get("message").asString
                                    val buttonText = resources.getString(android.R.string.ok)
                                    Dialog.customAlertDialogNoAction(RootActivity.passActivity!!, message, buttonText, "")
                                }
                            }

                        }
                    } else {
                        appUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

            })
        }
    }

    /**
     * Resends the one-time code for the user stored under "USER_GUID" and opens
     * RegisterOtpFragment on success. It is reached from the status check when userStatus is 3.
     * Here the loading dialog is dismissed for every resumed 200 reply with a body, before the
     * status is checked.
     */
    private fun callResendOtpWebService() {
        val resendOTP = ResendOTP()
        // Read with the literal key "USER_GUID" rather than a PrefKeys constant.
        resendOTP.userGUID = PreferenceStore.getInstance(App.getAppContext()!!)!!
            .getString("USER_GUID")
        val communicationManager = communicationManager
        if (communicationManager != null) {
            communicationManager.resendOTP(resendOTP)
                    ?.enqueue(object : Callback<JsonObject> {
                        override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {
                            appUtils!!.dismissProgressDialog(activity)
                            EventBus.getDefault().post(
                                SwitchContentFragmentEvent.create(LoginFragment::class.java)
                            )
                            PreferenceStore.getInstance(App.getAppContext()!!)!!
                                .putString(PrefKeys.loginRequiredKey, "true")
                             clearValues()
                        }

                        override fun onResponse(
                            call: retrofit2.Call<JsonObject>, response: retrofit2.Response<JsonObject>
                        ) {
                            val json: JsonObject
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    json = response.body()!!
                                    if (isResumed) {
                                        val status = json.get("status").asString.toInt()
                                        appUtils!!.dismissProgressDialog(activity)
                                        if (status == 1000) {
                                            EventBus.getDefault().post(
                                                SwitchContentFragmentEvent.create(
                                                    RegisterOtpFragment::class.java
                                                )
                                            )
                                        } else {
                                       // The server's message explains the refusal. It is shown as
                                       // is and the splash stays.
                                       val message = json.get("message").asString
                                      val buttonText = resources.getString(android.R.string.ok)
                                       Dialog.customAlertDialogNoAction(RootActivity.passActivity!!, message, buttonText, "")
                                        }

                                    }

                                }
                            } else {
                                appUtils!!.dismissProgressDialog(activity)
                                handleUnAuthorized(response)
                            }
                        }

                    })
        }
    }

    /**
     * Reached for STATE_FOUR. It makes the same static data request as callPaymentPage but opens
     * RegistrationVehicleFragment. Unlike the sibling registration calls, the success handling
     * sits in a try/catch, so a missing status or message field is printed instead of escaping the
     * callback.
     */
    private fun callStaticDataWebservice() {
        val communicationManager = communicationManager
        if (communicationManager != null) {
            communicationManager.getStaticData()?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {
                    appUtils!!.dismissProgressDialog(App.getAppContext()!!)
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(LoginFragment::class.java)
                    )
                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                        .putString(PrefKeys.loginRequiredKey, "true")
                     clearValues()
                }

                override fun onResponse(
                    call: retrofit2.Call<JsonObject>, response: retrofit2.Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        val json: JsonObject
                        if (response.body() != null) {
                            json = response.body()!!
                            if (isResumed) {
                                try {
                                    val status = json.get("status")
                                        .asString
                                        .toInt()
                                    if (status == 1000) {
                                          // The full reply is parsed into StaticData. Its data
                                          // field is stored on RegistrationModel and attached to
                                          // the switch event.
                                          val data =Gson().fromJson(json, StaticData::class.java)
                                          RegistrationModel.getInstance()!!.staticData = data.data
                                            EventBus.getDefault().post(
                                            SwitchContentFragmentEvent.create(
                                            RegistrationVehicleFragment::class.java
                                            ).withModelObject(context!!, RegistrationModel.getInstance()!!.staticData!!)
                                         )


                                    } else {
                                        appUtils!!.dismissProgressDialog(App.getAppContext()!!)
                                         val message = json.get("message").asString
                                          val buttonText = resources.getString(android.R.string.ok)
                                         Dialog.customAlertDialogNoAction(RootActivity.passActivity!!, message, buttonText, "")
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        }
                    } else {
                        appUtils!!.dismissProgressDialog(App.getAppContext()!!)
                        handleUnAuthorized(response)
                    }
                }

            })
        }
    }

    /**
     * Fallback for any registration status not matched in callCheckStatusWebService, including a
     * null one. It loads preference data into RegistrationModel.preferenceData and opens
     * RegistrationDriverFragment with it.
     */
    private fun callStaticPreferenceDataWebservice() {
        val communicationManager = communicationManager
        if (communicationManager != null) {
            communicationManager.getPreferenceData()?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {
                    appUtils!!.dismissProgressDialog(activity)
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(LoginFragment::class.java)
                    )
                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                        .putString(PrefKeys.loginRequiredKey, "true")
                     clearValues()
                }

                override fun onResponse(
                    call: retrofit2.Call<JsonObject>, response: retrofit2.Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        val json: JsonObject
                        if (response.body() != null) {
                            json = response.body()!!
                            val status = json.get("status").asString.toInt()
                            if (isResumed) {
                                if (status == 1000) {
                                    // The whole reply is parsed as PreferenceData. Only its data
                                    // field is kept, and preferenceData!! requires that field to
                                    // be present.
                                    val data = Gson().fromJson(json, PreferenceData::class.java)
                                    RegistrationModel.getInstance()!!.preferenceData = data.data
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            RegistrationDriverFragment::class.java
                                        ).withModelObject(context!!, RegistrationModel.getInstance()!!.preferenceData!!)
                                    )

                                } else {
                                    appUtils!!.dismissProgressDialog(activity)
                                    val message = json.get("message").asString
                                    val buttonText = resources.getString(android.R.string.ok)
                                    Dialog.customAlertDialogNoAction(RootActivity.passActivity!!, message, buttonText, "")
                                }
                            }

                        }
                    } else {
                        appUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }
            })
        }
    }
    /**
     * Loads a pending reservation and turns it into a trip. On success it fetches the trip details
     * for the tripId in the reply and resets lastTripIdKey to PrefKeys.defaultValue. When offline
     * it only shows the no-internet dialog.
     */
    private fun callTripReservationDetails(reservationId: Long?) {
        // Checked here because callCreditCardPaymentWebservice calls this method with no network
        // check of its own.
        val connectionType = NetworkStatus.getStatus(activity)
        if (connectionType == NetworkStatus.WIFI || connectionType == NetworkStatus.MOBILE) {
            appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { di ->
                di.dismiss()
            })

            val reservationRequest = TripReservationId()
            // reservationId may be null, and it is sent on the request as given.
            reservationRequest.tripReservationId = reservationId
            val communicationManager = communicationManager
            if (communicationManager != null) {
                communicationManager.pendingJobDetails(reservationRequest)
                        ?.enqueue(object : Callback<JsonObject> {
                            override fun onFailure(
                                call: retrofit2.Call<JsonObject>,
                                t: Throwable
                            ) {
                                appUtils!!.dismissProgressDialog(App.getAppContext()!!)
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        LoginFragment::class.java
                                    )
                                )
                                PreferenceStore.getInstance(App.getAppContext()!!)!!
                                    .putString(PrefKeys.loginRequiredKey, "true")
                                 clearValues()
                            }

                            override fun onResponse(
                                call: retrofit2.Call<JsonObject>,
                                response: retrofit2.Response<JsonObject>
                            ) {
                                if (response.code() == 200) {
                                    val json: JsonObject
                                    if (response.body() != null) {
                                        json = response.body()!!
                                        // Parsed before isResumed is checked, like the other
                                        // handlers in this class.
                                        val responseCode =
                                            json.get("status").asString.toInt()
                                        if (isResumed) {
                                            if (responseCode == 1000) {
                                                val data = Gson().fromJson(json.get("data"), PendingJobDetailsResponse::class.java)

                                                    // getTripDetailWebservice is started with
                                                    // data.tripId. lastTripIdKey is then reset whatever
                                                    // that request later returns, and this method's
                                                    // dialog is dismissed.
                                                    getTripDetailWebservice(data.tripId)
                                                 PreferenceStore.getInstance(App.getAppContext()!!)!!
                                                    .putString(PrefKeys.lastTripIdKey, PrefKeys.defaultValue)
                                                appUtils!!.dismissProgressDialog(App.getAppContext()!!)

                                            } else {
                                                appUtils!!.dismissProgressDialog(App.getAppContext()!!)
                                                val message =
                                                    json.get("message").asString
                                                val buttonText =
                                                    resources.getString(android.R.string.ok)
                                                Dialog.customAlertDialogNoAction(
                                                    RootActivity.passActivity!!,
                                                    message,
                                                    buttonText,
                                                    ""
                                                )
                                            }
                                        }

                                    }
                                } else {
                                    appUtils!!.dismissProgressDialog(App.getAppContext()!!)
                                    handleUnAuthorized(response)
                                }
                            }

                        })
            }
        } else {
            // Offline: no request is sent and none is queued for later. Only the dialog appears.
            val alertInternet = resources.getString(R.string.no_internet_connection)
            val buttonText = resources.getString(android.R.string.ok)
            Dialog.customAlertDialogNoAction(
                RootActivity.passActivity!!,
                alertInternet,
                buttonText,
                ""
            )
        }

    }

    /**
     * Makes the same static data request as callPaymentPage and opens the same
     * RegistrationPaymentFragment. It is used for STATE_SEVEN, STATE_EIGHT and STATE_NINE.
     */
    private fun getBankDetailsWebservice() {
        val communicationManager = communicationManager
        if (communicationManager != null) {
            communicationManager.getStaticData()?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {
                    appUtils!!.dismissProgressDialog(activity)
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(LoginFragment::class.java)
                    )
                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                        .putString(PrefKeys.loginRequiredKey, "true")
                     clearValues()
                }

                override fun onResponse(
                    call: retrofit2.Call<JsonObject>, response: retrofit2.Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        val json: JsonObject
                        if (response.body() != null) {
                            json = response.body()!!
                            val status = json.get("status").asString.toInt()
                            if (isResumed) {
                                if (status == 1000) {
                                    val data = Gson().fromJson(json, StaticData::class.java)
                                    RegistrationModel.getInstance()!!.staticData = data.data
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            RegistrationPaymentFragment::class.java
                                        ).withModelObject(context!!, RegistrationModel.getInstance()!!.staticData!!)
                                    )

                                } else {
                                    appUtils!!.dismissProgressDialog(activity)
                                    val message = json.get("message").asString
                                    val buttonText = resources.getString(android.R.string.ok)
                                    Dialog.customAlertDialogNoAction(RootActivity.passActivity!!, message, buttonText, "")
                                }
                            }

                        }
                    } else {
                        appUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }
            })
        }
    }
    /**
     * Fetches one trip and routes on its tripStatus. Status 1, 2 or 3 opens EnrouteFragment with
     * the trip id, radius, no-show reason and restriction flag. Status 4 with feedback not given
     * opens RatingPaidCardFragment when paymentStatus is 1, 2 or 3. Status 6 clears the stored
     * trip and opens HomeFragment, and any other status opens HomeFragment. A JSON null data
     * object also clears tripIdKey and opens HomeFragment.
     */
    private fun getTripDetailWebservice(tripId: Long?) {
        val tripRequest = DriverTripId()
        tripRequest.tripId = tripId
        appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { di ->
            di.dismiss()
        })

        val communicationManager = communicationManager
        if (communicationManager != null) {
            communicationManager.getDriverTripDetails(tripRequest)?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(
                    call: retrofit2.Call<JsonObject>, t: Throwable
                ) {
                    // Transport failure: the trip cannot be restored, so the driver is sent to
                    // login and session data is cleared.
                    appUtils!!.dismissProgressDialog(context)
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(LoginFragment::class.java)
                    )
                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                        .putString(PrefKeys.loginRequiredKey, "true")
                     clearValues()
                }

                override fun onResponse(
                    call: retrofit2.Call<JsonObject>, response: retrofit2.Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        val json: JsonObject
                        if (response.body() != null) {
                            json = response.body()!!
                            // Dismissed before the isResumed check, so the dialog closes even when
                            // the reply is then ignored.
                            appUtils!!.dismissProgressDialog(context)
                            val status = json.get("status").asString.toInt()
                            if (isResumed) {
                                if (status == 1000) {
                                    if (!json.get("data").isJsonNull) {
                                        val data = Gson().fromJson(json.get("data"), TripDetailsResponse::class.java)
                                        // The radius and the restriction flag are updated
                                        // together, and only when nextStatusRadius is present.
                                        // Otherwise the values from an earlier reply stay,
                                        // starting at 0 and false.
                                        if (data.nextStatusRadius != null) {
                                            rideReadyEnableDistance =
                                                data.nextStatusRadius!!.toInt()
                                            enableNextStatusLocationRestriction =
                                                data.enableNextStatusLocationRestriction!!
                                        }
                                            // Worked cases: tripStatus 2 skips this block and
                                            // opens EnrouteFragment. tripStatus 4 with
                                            // paymentStatus 1 and feedback not given opens
                                            // RatingPaidCardFragment. tripStatus 4 with
                                            // paymentStatus 2 and feedback given opens
                                            // HomeFragment. tripStatus 6 clears the stored trip. A
                                            // null tripStatus counts as none of 1, 2 or 3.
                                            if ((data.tripStatus == null || data.tripStatus != 1)
                                                && (data.tripStatus == null || data.tripStatus != 2)
                                                && (data.tripStatus == null || data.tripStatus != 3)
                                            ) {
                                                // Finished trip: rating screen while feedback is pending, otherwise home
                                                if (data.tripStatus != null && data.tripStatus == 4
                                                    && (data.paymentStatus == 2 || data.paymentStatus == 3)
                                                    && !data.customerFeedBackGiven!!
                                                ) {
                                                    // The trip id goes both into the fragment bundle and
                                                    // into tripIdKey, and ratingKey is set to "true".
                                                    // onRequestPermissionsResult reads these two keys to
                                                    // reopen the rating screen after a permission grant.
                                                    val bundle = Bundle()
                                                    bundle.putLong(
                                                        PrefKeys.tripIdBundleKey,
                                                        tripId!!
                                                    )
                                                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                                                        .putString(
                                                            PrefKeys.tripIdKey,
                                                            tripId.toString()
                                                        )
                                                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                                                        .putString(
                                                            PrefKeys.ratingKey,
                                                            "true"
                                                        )
                                                    EventBus.getDefault().post(
                                                        SwitchContentFragmentEvent.create(
                                                            RatingPaidCardFragment::class.java
                                                        )
                                                            .withFragmentSettings(bundle)
                                                    )

                                                } else if (data.tripStatus != null && data.tripStatus == 4
                                                    && data.paymentStatus != null && data.paymentStatus == 1
                                                    && !data.customerFeedBackGiven!!
                                                ) {
                                                    // Same hand-off as the branch above, reached for
                                                    // paymentStatus 1.
                                                    val bundle = Bundle()
                                                    bundle.putLong(
                                                        PrefKeys.tripIdBundleKey,
                                                        tripId!!
                                                    )
                                                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                                                        .putString(
                                                            PrefKeys.tripIdKey,
                                                            tripId.toString()
                                                        )
                                                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                                                        .putString(
                                                            PrefKeys.ratingKey,
                                                            "true"
                                                        )
                                                    EventBus.getDefault().post(
                                                        SwitchContentFragmentEvent.create(
                                                            RatingPaidCardFragment::class.java
                                                        )
                                                            .withFragmentSettings(bundle)
                                                    )

                                                } else if (data.tripStatus == null || data.tripStatus != 6) {
                                                    // Here tripStatus is not 1, 2, 3 or 6, and neither
                                                    // rating case above matched. HomeFragment opens in
                                                    // every case: status 4 with payment status 2 or 3 and
                                                    // feedback given, paymentModeId not 1, or any other
                                                    // state. Each of these also sets onTripKey to "false".
                                                    if (data.tripStatus != null && data.tripStatus == 4
                                                        && data.paymentStatus != null && data.paymentStatus == 2
                                                        && data.customerFeedBackGiven!!
                                                    ) {
                                                        EventBus.getDefault().post(
                                                            SwitchContentFragmentEvent.create(
                                                                HomeFragment::class.java
                                                            )
                                                        )
                                                        PreferenceStore.getInstance(
                                                            App.getAppContext()!!
                                                        )!!.putString(PrefKeys.onTripKey, "false")
                                                    } else if (data.paymentModeId == null || data.paymentModeId != 1) {
                                                        EventBus.getDefault().post(
                                                            SwitchContentFragmentEvent.create(
                                                                HomeFragment::class.java
                                                            )
                                                        )
                                                        PreferenceStore.getInstance(
                                                            App.getAppContext()!!
                                                        )!!.putString(PrefKeys.onTripKey, "false")
                                                    } else if (data.tripStatus != null && data.tripStatus == 4
                                                        && data.paymentStatus != null && data.paymentStatus == 3
                                                        && data.customerFeedBackGiven!!
                                                    ) {
                                                        EventBus.getDefault().post(
                                                            SwitchContentFragmentEvent.create(
                                                                HomeFragment::class.java
                                                            )
                                                        )
                                                        PreferenceStore.getInstance(
                                                            App.getAppContext()!!
                                                        )!!.putString(PrefKeys.onTripKey, "false")
                                                    } else {
                                                        EventBus.getDefault().post(
                                                            SwitchContentFragmentEvent.create(
                                                                HomeFragment::class.java
                                                            )
                                                        )
                                                        PreferenceStore.getInstance(
                                                            App.getAppContext()!!
                                                        )!!.putString(PrefKeys.onTripKey, "false")
                                                    }
                                                } else {
                                                    // tripStatus 6: tripIdKey and tripDetailsKey are
                                                    // reset to PrefKeys.defaultValue and ratingKey to
                                                    // "false" before HomeFragment opens. onTripKey is
                                                    // not written on this path.
                                                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                                                        .putString(
                                                            PrefKeys.tripIdKey,
                                                            PrefKeys.defaultValue
                                                        )
                                                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                                                        .putString(
                                                            PrefKeys.tripDetailsKey,
                                                            PrefKeys.defaultValue
                                                        )
                                                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                                                        .putString(PrefKeys.ratingKey, "false")
                                                    EventBus.getDefault().post(
                                                        SwitchContentFragmentEvent.create(
                                                            HomeFragment::class.java
                                                        )
                                                    )
                                                }
                                            } else {
                                                // tripStatus 1, 2 or 3: the bundle carries the trip
                                                // id, rideReadyEnableDistance, noShowCancelReasonId
                                                // as a Long and the restriction flag read directly
                                                // from this reply. tripIdKey is stored as well, so
                                                // onRequestPermissionsResult can find the trip
                                                // again.
                                                val bundle = Bundle()

                                                bundle.putLong(
                                                    PrefKeys.tripIdBundleKey,
                                                    tripId!!
                                                )
                                                PreferenceStore.getInstance(App.getAppContext()!!)!!.putString(
                                                    PrefKeys.tripIdKey, tripId.toString()
                                                )
                                                // rideReadyEnableDistance was set above from this
                                                // same reply when nextStatusRadius was present.
                                                // Otherwise the earlier value is sent.
                                                bundle.putInt(
                                                    PrefKeys.distanceKey,
                                                    rideReadyEnableDistance
                                                )
                                                bundle.putLong(
                                                    PrefKeys.noShowReasonKey,
                                                    data.noShowCancelReasonId!!.toLong()
                                                )
                                                bundle.putBoolean(
                                                    PrefKeys.restrictionKey,
                                                    data.enableNextStatusLocationRestriction!!
                                                )

                                                EventBus.getDefault().post(
                                                    SwitchContentFragmentEvent.create(
                                                        EnrouteFragment::class.java
                                                    ).withFragmentSettings(bundle)
                                                )
                                            }

                                    } else {
                                        // No trip data: the stored trip id is reset so later
                                        // starts do not try to reopen it, and HomeFragment opens.
                                        PreferenceStore.getInstance(App.getAppContext()!!)!!.putString(
                                            PrefKeys.tripIdKey, PrefKeys.defaultValue
                                        )
                                        EventBus.getDefault().post(
                                            SwitchContentFragmentEvent.create(
                                                HomeFragment::class.java
                                            )
                                        )
                                    }
                                    // Every resumed status-1000 reply sets loginRequiredKey to
                                    // "true" here, whatever screen it chose above.
                                    PreferenceStore.getInstance(App.getAppContext()!!)!!.putString(
                                        PrefKeys.loginRequiredKey, "true"
                                    )
                                }
                            }

                        } else {
                            // An empty 200 body is handled like a failure, posted without checking
                            // isResumed.
                            EventBus.getDefault().post(
                                SwitchContentFragmentEvent.create(LoginFragment::class.java)
                            )
                            PreferenceStore.getInstance(App.getAppContext()!!)!!
                                .putString(PrefKeys.loginRequiredKey, "true")
                             clearValues()
                        }
                    } else {
                        // As in callConfigApiWebService, a non-200 code returns to login instead
                        // of going to handleUnAuthorized.
                        appUtils!!.dismissProgressDialog(context)
                        EventBus.getDefault().post(
                            SwitchContentFragmentEvent.create(LoginFragment::class.java)
                        )
                        PreferenceStore.getInstance(App.getAppContext()!!)!!
                            .putString(PrefKeys.loginRequiredKey, "true")
                         clearValues()
                    }
                }
            })
        }
    }
    /**
     * Sends the app version to the kill-switch endpoint. The reply either carries an appURL, which
     * opens the update prompt, or leads to renewToken. It is called at start when online, after
     * connectivity returns, after a permission grant and on resume after an accepted update
     * prompt. A failure or non-200 code shows a dialog while resumed, and its button finishes the
     * activity.
     */
    private fun killSwitch() {
        val request = KillSwitch()
        var pInfo: PackageInfo? = null
        if (App.getAppContext()!!.packageName.toString() != "null") {
            try {
                // getPackageInfo with flags 0 reads this installed package, and its versionName is
                // sent as appVersion.
                pInfo = App.getAppContext()!!.packageManager.getPackageInfo(App.getAppContext()!!.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        request.appVersion = pInfo!!.versionName
        // appEnvironments "1" and userType 2 are fixed values sent on every call.
        request.appEnvironments = "1"
        request.userType = 2
        val manager = CommunicationManager.getInstance(App.getAppContext()!!)
        manager.killSwitch(request).enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {
                // Checked so that the dialog and requireActivity are used only while the fragment
                // is in front. A failure that arrives later is ignored.
                if (isResumed) {
                    appUtils!!.dismissProgressDialog(App.getAppContext()!!)
                    // The lambda runs when the button is pressed and finishes the activity, so the
                    // user cannot continue past a failed version check.
                    Dialog.customAlertDialogAction(
                        requireActivity(),
                        "Sorry something went wrong, please try again later",
                        resources.getString(R.string.ok_button),
                        ""
                    ) { requireActivity().finish() }
                }
            }

            override fun onResponse(
                call: retrofit2.Call<JsonObject>, response: retrofit2.Response<JsonObject>
            ) {
                if (response.code() == 200) {
                    val json: JsonObject
                    if (response.body() != null) {
                        json = response.body()!!
                        // This handler does not check isResumed. A status other than 1000 does
                        // nothing, and the chain stops.
                        val status = json.get("status").asString.toInt()
                        if (status == 1000) {
                            // Reset before each read so a URL from an earlier call cannot carry
                            // over. A reply with "appURL": null keeps "0" and continues to
                            // renewToken. A URL string is stored and shown through alert, and the
                            // token chain does not run.
                            appurl = "0"
                            if (!json.get("data").asJsonObject.get("appURL").isJsonNull) {
                                appurl = json.get("data").asJsonObject.get("appURL").asString
                                alert(appurl)
                            } else {
                                if (appurl == "0") {
                                    val status = NetworkStatus.getStatus(context)
                                    if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                                        renewToken()

                                    }
                                }
                            }

                        }
                    } else {
                        // An empty 200 body goes to login like a failure.
                        EventBus.getDefault().post(
                            SwitchContentFragmentEvent.create(LoginFragment::class.java)
                        )
                        PreferenceStore.getInstance(App.getAppContext()!!)!!
                            .putString(PrefKeys.loginRequiredKey, "true")
                         clearValues()
                    }
                } else {
                    if (isResumed) {
                        appUtils!!.dismissProgressDialog(App.getAppContext()!!)
                        Dialog.customAlertDialogAction(
                            requireActivity(),
                            "Sorry something went wrong, please try again later",
                            resources.getString(R.string.ok_button),
                            ""
                        ) { requireActivity().finish() }
                    }
                }
            }
        })
    }

    /**
     * Starts the token refresh only when loggedInKey is "true" (in any case) and a connection
     * exists. Otherwise the chain ends here, and requestLocationPermissions alone picks the
     * screen.
     */
    private fun renewToken(){
        if (PreferenceStore.getInstance(App.getAppContext()!!)!!
                .getString(PrefKeys.loggedInKey)
                .equals("true", true)
        ) {
            val status = NetworkStatus.getStatus(context)
            if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                callNewTokenWebservice()
            }
        }

    }
    /**
     * Chooses a screen from the location permission, the GPS state and loggedInKey. With no
     * permission and GPS on, LocationDialog opens unless locationDialogKey is "true"; in that case
     * a logged-in driver goes to HomeFragment with tabs and others go to LoginFragment. With no
     * permission and GPS off, only a driver who is not logged in is sent to login. With
     * permission, a driver who is not logged in goes to login. Exceptions are printed.
     */
    private fun requestLocationPermissions() {
        // Stored in the field so onRequestPermissionsResult rechecks the permission with the same
        // manager.
        mPermissionManager = PermissionManager(App.getAppContext()!!)
        try {
            if (!mPermissionManager!!.hasLocationPermission()) {
                if (PermissionManager(App.getAppContext()!!).isGpsEnabled()) {


                    if(!PreferenceStore.getInstance(App.getAppContext()!!)!!.getString(PrefKeys.locationDialogKey).equals("true", true)){
                        // LocationDialog is started as an activity on top of this one. When it
                        // closes, the fragment resumes and onResume calls this method again.
                        startActivity(
                            Intent(
                                activity,
                                LocationDialog::class.java
                            )
                        )
                    } else {
                        if (PreferenceStore.getInstance(requireActivity())!!
                                .getString(PrefKeys.loggedInKey)
                                .equals("true", true)){
                            // A logged-in driver skips the dialog and lands on HomeFragment, with
                            // tab 0 shown on RootActivity.
                            EventBus.getDefault().post(
                                SwitchContentFragmentEvent.create(
                                    HomeFragment::class.java
                                )
                            )
                            (activity as RootActivity).showTabs(0)
                        } else {
                            EventBus.getDefault().post(
                                SwitchContentFragmentEvent.create(LoginFragment::class.java)
                            )

                        }

                    }
                } else {
                    // With GPS off and no permission, a logged-in driver gets no navigation from
                    // here and is left to the network chain.
                    if (!PreferenceStore.getInstance(App.getAppContext()!!)!!
                            .getString(PrefKeys.loggedInKey)
                            .equals("true", true)
                    ){

                        EventBus.getDefault().post(
                            SwitchContentFragmentEvent.create(LoginFragment::class.java)
                        )
                        PreferenceStore.getInstance(App.getAppContext()!!)!!
                            .putString(PrefKeys.loginRequiredKey, "true")

                    }
                }

            } else {
                // The result comes back through onRequestPermissionsResult with
                // PermissionManager.requestCode.
                if (!mPermissionManager!!.hasLocationPermission()) {
                    requestPermissions(
                        mPermissionManager!!.getMissingPermissions(PermissionManager.locationPermissions),
                        PermissionManager.requestCode
                    )
                } else {
                    // With permission, only a driver who is not logged in is navigated here. A
                    // logged-in driver is left to the killSwitch chain.
                    if (!PreferenceStore.getInstance(App.getAppContext()!!)!!
                            .getString(PrefKeys.loggedInKey)
                            .equals("true", true)
                    ) {
                        EventBus.getDefault().post(
                            SwitchContentFragmentEvent.create(LoginFragment::class.java)
                        )
                        PreferenceStore.getInstance(App.getAppContext()!!)!!
                            .putString(PrefKeys.loginRequiredKey, "true")
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Waits AppConstants.pageSize milliseconds on the main looper before the permission check, so
     * the splash layout stays up for that time. If the fragment has no activity by then, nothing
     * runs.
     */
    private fun showSplash() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (activity != null) {
                    val manager = App.getAppContext()!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        requestLocationPermissions()
                    } else {
                         requestLocationPermissions()
                    }
                }

            },
            AppConstants.pageSize.toLong()
        )
    }

    /**
     * Shows a non-cancelable prompt to update from url. Its only button sets updateCall, opens url
     * with ACTION_VIEW and calls RootActivity.closeApp. Any exception, such as a null passActivity
     * hitting !!, is printed and no prompt appears.
     */
    fun alert(url: String){
        try {
            val alertDialogBuilder = AlertDialog.Builder(
                RootActivity.passActivity!!,
                R.style.AlertDialogTheme
            )
            alertDialogBuilder.setMessage("Kindly update the latest version of ridelane and enjoy the new features")
            alertDialogBuilder.setPositiveButton(
                "OK"
            ) { arg0, arg1 ->
                updateCall = true
                // ACTION_VIEW with the server URL lets the system pick an app that can open it.
                var intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                RootActivity.passActivity!!.startActivity(intent)
                RootActivity.closeApp()
            }

            val alertDialog = alertDialogBuilder.create()
            // setCancelable(false) blocks the back key and outside taps, so the update button is
            // the only way past the prompt.
            alertDialog.setCancelable(false)
            alertDialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Resets the session while keeping eight entries. They are read first; then the registration
     * details singleton, the whole store and RegistrationModel are cleared; then the eight are
     * written back. The reads must come before clear, or they would no longer see the old values.
     * For example, userRoleKey and vehicleNumberKey survive, while entries such as accessTokenKey,
     * tripIdKey and loggedInKey are not restored.
     */
    fun clearValues(){
        val driverName = PreferenceStore.getInstance(App.getAppContext()!!)!!.getString(PrefKeys.driverName)
        val driverStatus = PreferenceStore.getInstance(App.getAppContext()!!)!!.getString(PrefKeys.driverStatus)
        val tripStutus = PreferenceStore.getInstance(App.getAppContext()!!)!!.getString(PrefKeys.tripStatusKey)
        val driverLocation = PreferenceStore.getInstance(App.getAppContext()!!)!!.getString(
            PrefKeys.driverLocationKey)
        val userRole = PreferenceStore.getInstance(App.getAppContext()!!)!!.getString(PrefKeys.userRoleKey)
        val vehicleType = PreferenceStore.getInstance(App.getAppContext()!!)!!.getString(PrefKeys.vehicleTypeKey)
        val vehicleNumber = PreferenceStore.getInstance(App.getAppContext()!!)!!.getString(PrefKeys.vehicleNumberKey)
        val vrmFlow=  PreferenceStore.getInstance(App.getAppContext()!!)!!.getString("DOC_VRM_FLOW")
        DriverRegistrationDetails.getInstance().clearInstance()
        // Clears every stored entry, not only the session ones. That is why the values above are
        // restored one by one afterwards.
        PreferenceStore.getInstance(App.getAppContext()!!)!!.clear()
        RegistrationModel.getInstance()!!.clearInstance()
        PreferenceStore.getInstance(App.getAppContext()!!)!!.putString(PrefKeys.driverName, driverName)
        PreferenceStore.getInstance(App.getAppContext()!!)!!
            .putString(PrefKeys.driverStatus, driverStatus)
        PreferenceStore.getInstance(App.getAppContext()!!)!!
            .putString(PrefKeys.tripStatusKey, tripStutus)
        PreferenceStore.getInstance(App.getAppContext()!!)!!
            .putString(PrefKeys.driverLocationKey, driverLocation)
        PreferenceStore.getInstance(App.getAppContext()!!)!!
            .putString(PrefKeys.userRoleKey, userRole)
        PreferenceStore.getInstance(App.getAppContext()!!)!!
            .putString(PrefKeys.vehicleTypeKey, vehicleType)
        PreferenceStore.getInstance(App.getAppContext()!!)!!
            .putString(PrefKeys.vehicleNumberKey, vehicleNumber)
        PreferenceStore.getInstance(App.getAppContext()!!)!!
            .putString("DOC_VRM_FLOW", vrmFlow)
    }

    override fun getLayout(): Int {
        return  R.layout.fragment_splash
    }

    /**
     * Back on the splash closes the whole activity. backPressCallback is not used.
     */
    override fun onBackPressed(backPressCallback: BackPressCallback) {
        requireActivity().finish()
    }

    /**
     * Entry point after injection: hides the toolbar, status bar and tabs, locks the drawer and
     * creates appUtils before anything uses it. Nothing further runs unless
     * RootActivity.isSafeDevice returns true. showSplash is scheduled first. Then, when online,
     * the loading dialog opens and killSwitch runs; when offline, the no-internet text appears and
     * a connectivity receiver waits.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolBarnStatusBar()
        val activity = requireActivity() as RootActivity
        activity.hideTabs()
        activity.lockDrawer()
        // Must come before showSplash and killSwitch, which both reach appUtils!!.
        appUtils = AppUtils.getOrCreate(activity)
        if (activity.isSafeDevice()) {

            showSplash()
            val status = NetworkStatus.getStatus(context)
            if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { di ->
                    di.dismiss()
                })
                killSwitch()

            } else {
                // Stays visible until ConnectivityChangeReceiver hides it.
                mTvNoInternet.setVisibility(View.VISIBLE)
                val filter = IntentFilter()
                // The platform connectivity broadcast action, written as a string literal.
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                // Registered on the application context. The first broadcast that reports wifi or
                // mobile runs killSwitch again through ConnectivityChangeReceiver, which then
                // unregisters itself.
                val receiver = ConnectivityChangeReceiver()
                connectivityReceiver = receiver
                App.getAppContext()!!.registerReceiver(receiver, filter)
                activity.hideTabs()
            }

        }

    }

    /**
     * The location request ends here. A grant runs killSwitch again when online and reopens the trip
     * stored in tripIdKey; a denial finishes the activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only results for PermissionManager.requestCode are handled. The outcome is read again
        // through mPermissionManager rather than from grantResults.
        if (requestCode == PermissionManager.requestCode) {
            if ( mPermissionManager!!.hasLocationPermission()) {
                val status = NetworkStatus.getStatus(context)
                if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                    killSwitch()
                }
                // A logged-in driver with a stored trip id other than "0" or "default" goes
                // straight back to that trip: RatingPaidCardFragment when ratingKey is "true",
                // otherwise EnrouteFragment with rideReadyEnableDistance. For example, tripIdKey
                // "58" with ratingKey "false" opens EnrouteFragment for trip 58. Without such an
                // id, tab 0 is shown.
                if (PreferenceStore.getInstance(App.getAppContext()!!)!!
                        .getString(PrefKeys.loggedInKey)
                        .equals("true", true)
                ) {
                    if (!PreferenceStore.getInstance(App.getAppContext()!!)!!
                            .getString(PrefKeys.tripIdKey)
                            .equals("0", true)
                        && !PreferenceStore.getInstance(App.getAppContext()!!)!!
                            .getString(PrefKeys.tripIdKey)
                            .equals("default", true)
                    ) {
                        val tripId = PreferenceStore.getInstance(App.getAppContext()!!)!!
                            .getString(PrefKeys.tripIdKey)
                            .toLong()
                        val bundle = Bundle()
                        bundle.putLong(PrefKeys.tripIdBundleKey, tripId)
                        if (PreferenceStore.getInstance(App.getAppContext()!!)!!
                                .getString(PrefKeys.ratingKey)
                                .equals("true", true)
                        ) {

                            EventBus.getDefault().post(
                                SwitchContentFragmentEvent.create(
                                    RatingPaidCardFragment::class.java
                                ).withFragmentSettings(bundle)
                            )
                            return
                        } else {
                            // rideReadyEnableDistance is 0 here unless a trip detail reply in this
                            // fragment instance already set it.
                            bundle.putInt(
                                PrefKeys.distanceKey,
                                rideReadyEnableDistance
                            )
                            EventBus.getDefault().post(
                                SwitchContentFragmentEvent.create(
                                    EnrouteFragment::class.java
                                ).withFragmentSettings(bundle)
                            )
                            return
                        }

                    }
                    (requireActivity() as RootActivity).showTabs(0)
                } else {
                    // Granted but not logged in: login is shown and loginRequiredKey is set.
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(LoginFragment::class.java)
                    )
                    PreferenceStore.getInstance(App.getAppContext()!!)!!
                        .putString(PrefKeys.loginRequiredKey, "true")
                 }
            } else {
                requireActivity().finish()
            }
        }
    }


    /**
     * Inner class so it can reach connectivityReceiver, the view and killSwitch of this fragment
     * instance.
     */
    inner class ConnectivityChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that do not report wifi or mobile are ignored, and the receiver stays
            // registered.
            val status = NetworkStatus.getStatus(context)
            if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                // Unregistered and nulled before the delayed work is posted, so further broadcasts
                // during the delay find no receiver and cannot start another killSwitch.
                connectivityReceiver?.let { App.getAppContext()!!.unregisterReceiver(it) }
                connectivityReceiver = null
                // The work is delayed by AppConstants.pageSize milliseconds on the main looper.
                // The try/catch covers a detached fragment, where requireNonNull(activity) throws.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        // Once login has replaced the splash it has no view; the check runs all the same.
                        if (view != null) mTvNoInternet.visibility = View.GONE
                        // The loading dialog is not opened on this path, unlike the killSwitch
                        // call in onInjectionHappened.
                        killSwitch()
                        val mLocationManager = Objects.requireNonNull(activity)!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // With GPS off, requestLocationPermissions is not called from here.
                        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                             requestLocationPermissions()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, AppConstants.pageSize.toLong())

            }
        }

    }
    /**
     * On each resume where isSafeDevice is true, the permission-based screen choice runs again,
     * which covers the return from LocationDialog. updateCall is reset before killSwitch, so the
     * version check repeats only once per accepted update prompt. super.onResume is called last.
     */
    override fun onResume() {
        if ((requireActivity() as RootActivity).isSafeDevice()) {
            requestLocationPermissions()
            if (updateCall!!) {
                updateCall = false
                val status = NetworkStatus.getStatus(context)
                if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                    killSwitch()
                }
            }
        }
        super.onResume()
    }
}
