package com.dorrafen.driver.activity

import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore
import app.resources.DrawableIds
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.utils.ActivityCallback
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.PermissionManager
import app.utils.PrefKeys

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.gms.maps.model.LatLng
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.ActivityRootBinding
import com.dorrafen.driver.extension.loadImageWithCache
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.RatingPaidCardFragment
import com.dorrafen.driver.fragments.SettingFragment
import com.dorrafen.driver.fragments.SplashFragment
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.LocationService
import com.dorrafen.driver.gateway.SocketIO
import com.dorrafen.driver.gateway.SocketInterface
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.DriverId
import com.dorrafen.driver.model.DriverProfileDetails
import com.dorrafen.driver.model.DriverStatus
import com.dorrafen.driver.model.DriverStatusResponse
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.MyProfileNonEditable
import com.dorrafen.driver.model.UserGUID

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public open class RootActivity : BaseActivity(),
    BackPressCallback,
    ActivityCallback,
    EnrouteFragment.FragmentLoad,
    RatingPaidCardFragment.FragmentLoad,
    HomeFragment.FragmentLoad, SettingFragment.NightModeInterface, View.OnClickListener,
    TextToSpeech.OnInitListener, SocketInterface.CallEvent {

    public interface OpenEnrouteOfferCallBack {
        public fun onEnrouteIn()
    }

    // Forwards location updates to the server and restarts the location service after boot.
    private var messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A null action throws here, and the BOOT_COMPLETED check below runs whether or not
            // this branch matched.
            if (intent.action!!.equals("LOCATION_UPDATE", ignoreCase = true)) {
                val mBundle = intent.extras

                // Extras must be present or this throws. Missing keys read as 0.0, and a missing
                // "bearing" reads as 0f.
                val lat = mBundle!!.getDouble("Latitude")
                val lng = mBundle.getDouble("Longitude")
                val speed = mBundle.getDouble("speed")
                // This is updated before the locationEnabled check, so getCurrentLatLng() stays
                // current even when nothing is sent.
                currentLatLng = LatLng(lat, lng)
                val direction = mBundle.getFloat("bearing")


                val mSharedPreference = PreferenceStore.get(applicationContext)!!
                // Updates are sent only when the stored flag is the text "true" in any case. Any
                // other value, including an absent one, sends nothing.
                if (mSharedPreference.getString(PrefKeys.locationEnabledKey()).equals("true", ignoreCase = true)) {
                    val driverId = mSharedPreference.getString(PrefKeys.driverIdKey())
                    val tripId = mSharedPreference.getString(PrefKeys.tripIdKey())
                    // A tripId of "default" in any case sends through sendCurrentDriverLocation.
                    // Any other value is treated as a trip id.
                    if (!tripId.equals("default", ignoreCase = true)) {
                        sendTripLocation(
                            driverId,
                            "" + lat,
                            java.lang.Double.toString(lng),
                            speed,
                            direction.toString(),
                            tripId
                        )
                    } else {
                        sendCurrentDriverLocation(driverId, java.lang.Double.toString(lat), java.lang.Double.toString(lng), speed, direction.toString())
                    }

                    EventBus.getDefault().post(getCurrentLatLng())
                }
            }
            // This lets the same receiver restart LocationService when it gets the boot broadcast.
            // The started service has to call startForeground soon, or the system stops the app.
            if (intent.action!!.equals("android.intent.action.BOOT_COMPLETED", ignoreCase = true)) {
                val serviceIntent = Intent(context, LocationService::class.java)
                startForegroundService(serviceIntent)
            }
        }
    }

    /**
     * Starting the service is posted to the main looper. The try covers only building and posting,
     * not the posted block, which runs later.
     */
    private fun bindLocationService() {
        try {
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.post {
                val app = App.getAppContext()
                // If App.getAppContext() returns null, no service is started.
                app?.startForegroundService(Intent(this@RootActivity, LocationService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var currentLatLng: LatLng? = null

    private fun callGetAvailabilityWS() {
        // The user can cancel the loading dialog. The callbacks below also dismiss it when a
        // response or a failure arrives.
        mAppUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialogInterface -> dialogInterface.dismiss() })

        val driverStatus = DriverStatus()

        val mSharedPreference = PreferenceStore.get(this)!!
        // If the stored id is "default", driverId is left unset and the request goes out without
        // it.
        if (!mSharedPreference.getString(PrefKeys.driverIdKey()).equals("default", ignoreCase = true)) {
            driverStatus.driverId = mSharedPreference.getString(PrefKeys.driverIdKey())
        }

        val communicationManager = getCommunicationManager()
        if (communicationManager != null) {
            val getAvailability = communicationManager.getDriverAvailabilityStatus(driverStatus)

            if (getAvailability != null) {
                getAvailability.enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        // Only HTTP 200 is parsed. Any other code just closes the dialog.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val myResponse: JsonObject = response.body()!!
                                val status = myResponse.get("status").getAsString().toInt()
                                // Only a body status of 1000 counts as success. Any other value
                                // shows the server's "message" text in an alert.
                                if (status != 1000) {
                                    mAppUtils!!.dismissProgressDialog(this@RootActivity)

                                    Dialog.customAlertDialogNoAction(
                                        this@RootActivity,
                                        myResponse.get("message").getAsString(),
                                        getString(android.R.string.ok),
                                        ""
                                    )
                                } else {
                                    val activity = Gson().k<DriverStatusResponse>(
                                        myResponse.get("data"),
                                        DriverStatusResponse::class.java
                                    )

                                    // The value is stored as its toString() text, so readers must
                                    // compare it as a string.
                                    PreferenceStore.get(this@RootActivity)!!.putString(
                                        PrefKeys.jobPoolEnabledKey(),
                                        activity.driverJobPool_Enabled.toString()
                                    )

                                    // This runs before the dialog is dismissed, so the UI is reset
                                    // while the loader still covers it.
                                    hideJobOffers()

                                    setOriginalPositionSelected()


                                    mAppUtils!!.dismissProgressDialog(this@RootActivity)
                                }
                            }
                        } else {
                            mAppUtils!!.dismissProgressDialog(this@RootActivity)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        mAppUtils!!.dismissProgressDialog(this@RootActivity)
                    }
                })
            }
        }
    }

    private fun callGetDriverProfile() {
        val communicationManager = getCommunicationManager()
        if (communicationManager != null) {
            val getProfile = communicationManager.callGetDriverDetail()

            if (getProfile != null) {
                getProfile.enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val myResponse: JsonObject = response.body()!!

                                val status = myResponse.get("status").getAsString().toInt()
                                // Unlike the availability call, the dialog is dismissed before the
                                // status is checked, so both branches start with it closed.
                                mAppUtils!!.dismissProgressDialog(this@RootActivity)
                                if (status != 1000) {
                                    Dialog.customAlertDialogNoAction(
                                        this@RootActivity,
                                        myResponse.get("message").getAsString(),
                                        getString(android.R.string.ok),
                                        ""
                                    )
                                } else {
                                    val driverProfileDetails =
                                        Gson().k<DriverProfileDetails>(
                                            myResponse.get("data"),
                                            DriverProfileDetails::class.java
                                        )

                                    val mSharedPreference = PreferenceStore.get(this@RootActivity)!!
                                    mSharedPreference.putString(
                                        PrefKeys.countryCodeKey(),
                                        driverProfileDetails.countryCode!!
                                    )

                                    // A null path shows the placeholder. An empty path leaves the
                                    // current image unchanged.
                                    if (driverProfileDetails.profileImagePath != null) {
                                        val profileImage: String? = driverProfileDetails.profileImagePath
                                        if (profileImage != "") {
                                            binding.drawerLayoutBinding.navHeaderBinding.ivDrawerProfile
                                                .loadImageWithCache(
                                                    profileImage,
                                                    ContextCompat.getDrawable(this@RootActivity, DrawableIds.placeholderProfile)!!,
                                                    { },
                                                    { }
                                                )
                                        }
                                    } else {
                                        binding.drawerLayoutBinding.navHeaderBinding.ivDrawerProfile
                                            .setImageResource(DrawableIds.placeholderProfile)
                                        mAppUtils!!.dismissProgressDialog(this@RootActivity)
                                    }
                                }
                            }
                        } else {
                            mAppUtils!!.dismissProgressDialog(this@RootActivity)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        mAppUtils!!.dismissProgressDialog(this@RootActivity)
                    }
                })
            }
        }
    }

    fun callLogoutWebservice() {
        // The GUID is read with the literal key "USER_GUID", not through PrefKeys.
        val userGUID: UserGUID = UserGUID()
        val preferenceStore: PreferenceStore = PreferenceStore.get(this)!!
        userGUID.userGUID = preferenceStore.getString("USER_GUID")
        val cm: CommunicationManager? = getCommunicationManager()
        if ((cm != null)) {
            val call: Call<JsonObject>? = cm.logout(userGUID)
            if ((call != null)) {
                call.enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        // Sockets are disconnected on any HTTP response, whatever its code, but
                        // not on a network failure. getSocket() must not be null here or this
                        // throws.
                        getSocket()!!.disconnectCommonBooking()
                        getSocket()!!.disconnect()
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    }
                })
            }
        }
    }

    private fun callNonEditableWebservice() {
        // A new DriverId is sent with none of its fields set here.
        val driverId = DriverId()

        val communicationManager = getCommunicationManager()
        if (communicationManager != null) {
            val nonEditProfileDetails = communicationManager.nonEditProfile(driverId)

            if (nonEditProfileDetails != null) {
                nonEditProfileDetails.enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val myResponse: JsonObject = response.body()!!


                                val status = myResponse.get("status").getAsString().toInt()
                                mAppUtils!!.dismissProgressDialog(this@RootActivity)
                                if (status != 1000) {
                                    Dialog.customAlertDialogNoAction(
                                        this@RootActivity,
                                        myResponse.get("message").getAsString(),
                                        getString(android.R.string.ok),
                                        ""
                                    )
                                } else {
                                    val profileNonEditable =
                                        Gson().k<MyProfileNonEditable>(
                                            myResponse.get("data"),
                                            MyProfileNonEditable::class.java
                                        )

                                    // The profile is passed on only when the data parsed to a
                                    // non-null object.
                                    if (profileNonEditable != null) {
                                        getProfileNonEditable(profileNonEditable)
                                    }
                                }
                            }
                        } else {
                            mAppUtils!!.dismissProgressDialog(this@RootActivity)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        mAppUtils!!.dismissProgressDialog(this@RootActivity)
                    }
                })
            }
        }
    }

    companion object {
        const val START_WITH_FRAGMENT: String = "start_with_fragment"
        private val TAG: String = RootActivity::class.java.getName()

        private val DEFAULT_START_FRAGMENT: Class<SplashFragment> = SplashFragment::class.java
        /**
         * Companion fields are static, shared by every RootActivity instance, and kept until they
         * are overwritten.
         */
        private var IS_FOREGROUND: Boolean = false

        private const val ADD_TRANSACTION: String = ":add"
        private const val HIDE_TRANSACTION: String = ":hide"
        private const val LAST_ACTIVE_ENTRY_FRAGMENT: String = "last_active_entry_fragment"

        /**
         * These hold view and activity references beyond a single instance, which is why
         * StaticFieldLeak is suppressed.
         */
        private var drawerLayout: DrawerLayout? = null
        @SuppressLint("StaticFieldLeak")
        private var passActivity: Activity? = null
        @SuppressLint("StaticFieldLeak")
        private var root: RootActivity? = null
        private var callBack: OpenEnrouteOfferCallBack? = null
    }

    private var mPermissionManager: PermissionManager? = null

    var mToolBar: Toolbar? = null

    var mAppUtils: AppUtils? = null

    private var activityIsPaused: Boolean = false
    private var activityWasRestarted: Boolean = false
    private lateinit var binding: ActivityRootBinding
    private var chatIntentCall: Boolean = false
    private var count: Int = 0
    private var doNotProcessBackStackChange: Boolean = false
    private var globalData: GlobalData? = null
    private var isSwitchAllowed: Boolean = false
    private var jobID: Long = 0
    private var lastActiveEntryFragment: Class<out ContentFragment<*>?>? = null
    private var mAlertDialog: AlertDialog? = null
    private var socket: SocketIO? = null
    private var timer: CountDownTimer? = null
    private val bus: EventBus = EventBus.getDefault()
    private var speechMessage: String = ""

    /**
     * It is enabled from creation, so every back press comes here. When there is no current
     * content fragment, the press is consumed and nothing happens.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragment: ContentFragment<*>? = getCurrentContentFragment()

            if ((fragment != null)) {
                fragment.onBackPressed(this@RootActivity)
            }
        }
    }

    private var mCheckedId: Int = 0

    private var delayedSwitchEvent: SwitchContentFragmentEvent? = null

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    private var tts: TextToSpeech? = null

    // Closes the GPS alert and leaves the splash screen once location is usable or not needed.
    private val mGpsChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        public override fun onReceive(context: Context, intent: Intent) {
            val locationManager: LocationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val mSharedPreference: PreferenceStore? = PreferenceStore.get(this@RootActivity)

            // The alert closes and navigation continues when location is not required, when GPS is
            // on, or when the activity is finishing.
            if (!mSharedPreference!!.getString(PrefKeys.locationEnabledKey())
                    .equals("true", ignoreCase = true)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || this@RootActivity.isFinishing()
            ) {
                if (mAlertDialog != null) {
                    if (mAlertDialog!!.isShowing) {
                        mAlertDialog!!.dismiss()
                    }
                }
                try {
                    // The fragment is matched by a substring of its class name. A null current
                    // fragment throws and is caught below.
                    if (getCurrentContentFragment()!!.javaClass.name.contains("SplashFragment")) {
                        // Missing permissions are only requested here. Nothing navigates in this
                        // call.
                        if (!mPermissionManager!!.hasLocationPermission()) {
                            ActivityCompat.requestPermissions(
                                this@RootActivity,
                                mPermissionManager!!.getMissingPermissions(
                                    PermissionManager.locationPermissions
                                ), PermissionManager.requestCode
                            )
                        } else {
                            // With permissions granted, the same flag chooses the route: "true"
                            // goes to HomeFragment and selects tab 0, anything else goes to
                            // LoginFragment.
                            if (mSharedPreference!!.getString(PrefKeys.locationEnabledKey())
                                    .equals("true", ignoreCase = true)
                            ) {
                                EventBus.getDefault()
                                    .post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
                                showTabs(0)
                            } else {
                                EventBus.getDefault()
                                    .post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
                            }
                        }
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private var mWebView: WebView? = null

    private var userId: String? = null

    private var navigatePhd: Boolean = false
}
