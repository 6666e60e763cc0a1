/*
 * Hosts the driver app's content screens in one container and switches among them when a
 * SwitchContentFragmentEvent arrives over EventBus, consulting back stack entries named after
 * fragment classes with ":add" or ":hide" suffixes for back, home and return-to-previous moves.
 * Around that it runs the drawer, the bottom tab bar and the toolbar, whose selection lives in
 * mCheckedId and in PreferenceStore keys. Location broadcasts, GPS provider changes and socket
 * callbacks such as receiveNewJob come in through receivers and overrides, are turned into
 * hand-built JSON and are emitted on the SocketIO connection. Retrofit calls through
 * communicationManager fetch availability, profile, pending and decide-later jobs, and only a
 * status of 1000 leads a response on to its data. Lifecycle order matters: onCreate builds the
 * views and the result launcher, onStart places the first screen, onResume registers receivers and
 * replays a switch event held while paused, and onPause undoes the registrations.
 */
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

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.location.Location
import android.location.LocationListener
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.provider.Settings
import android.speech.tts.Voice
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.WindowManager
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.resources.AttrIds
import app.resources.ColorIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppConstants
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import com.dorrafen.driver.R
import com.dorrafen.driver.chat.ChatActivity
import com.dorrafen.driver.databinding.EnrouteLandingLayoutBinding
import com.dorrafen.driver.databinding.LandingLayoutBinding
import com.dorrafen.driver.fragments.AboutLeapFragment
import com.dorrafen.driver.fragments.ChangePasswordFragment
import com.dorrafen.driver.fragments.ContactUsFragment
import com.dorrafen.driver.fragments.DriverComplianceDocumentHistoryFragment
import com.dorrafen.driver.fragments.DriverDeActivationFragment
import com.dorrafen.driver.fragments.DriverComplianceDocumentUploadFragment
import com.dorrafen.driver.fragments.HelpSupportFragment
import com.dorrafen.driver.fragments.MyAvailabilityFragment
import com.dorrafen.driver.fragments.MyEarningsFragment
import com.dorrafen.driver.fragments.MyJobsFragment
import com.dorrafen.driver.fragments.MyNotificationFragment
import com.dorrafen.driver.fragments.MyProfileFragment
import com.dorrafen.driver.fragments.NewJobDetailFragment
import com.dorrafen.driver.fragments.NewJobFragment
import com.dorrafen.driver.fragments.NoticeBoardFragment
import com.dorrafen.driver.fragments.PrivacyPolicyFragment
import com.dorrafen.driver.fragments.SuggestionDetailsFragment
import com.dorrafen.driver.fragments.TermsConditionFragment
import com.dorrafen.driver.fragments.utils.DoneCheck
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.FragmentConfiguration.Transition
import com.dorrafen.driver.gateway.TokenUpdateService
import com.dorrafen.driver.gateway.gcm.LocalNotificationService
import com.dorrafen.driver.gateway.gcm.AppGcmListenerService
import com.dorrafen.driver.model.DashboardModel
import com.dorrafen.driver.model.DriverRegistrationDetails
import com.dorrafen.driver.model.NewJobDetail
import com.dorrafen.driver.model.NewPreBookingJob
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.TripChange
import com.dorrafen.driver.model.TripDetails
import com.dorrafen.driver.model.TripReservationId
import com.dorrafen.driver.model.WaitingTimeReq
import com.dorrafen.driver.model.parcelable.WrappedModelObject
import com.dorrafen.driver.model.response.PendingJobDetailsResponse
import com.dorrafen.driver.network.onNetworkAvailable
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject


public open class RootActivity : BaseActivity(),
    BackPressCallback,
    ActivityCallback,
    EnrouteFragment.FragmentLoad,
    RatingPaidCardFragment.FragmentLoad,
    HomeFragment.FragmentLoad, SettingFragment.NightModeInterface, View.OnClickListener,
    TextToSpeech.OnInitListener, SocketInterface.CallEvent {

    /**
     * The companion's callBack holds one of these; onNewIntent calls onEnrouteIn for a new-job
     * intent whose enroute_in extra is "true", and only while the stored driver status is not "6".
     */
    public interface OpenEnrouteOfferCallBack {
        public fun onEnrouteIn()
    }

    // Forwards location updates to the server and restarts the location service after boot.
    private var messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The position from the extras is copied into currentLatLng before any flag is checked, so
        // getCurrentLatLng reflects the last broadcast even when the location-enabled flag is off
        // and nothing is sent.
        override fun onReceive(context: Context, intent: Intent) {
            // The action is compared ignoring case; the filter registered in onResume delivers
            // only LOCATION_UPDATE to this receiver.
            if (intent.action!!.equals("LOCATION_UPDATE", ignoreCase = true)) {
                val mBundle = intent.extras

                // intent.extras is required by !!; a key absent from the bundle reads as 0.0 for
                // the doubles and 0.0f for the bearing, so a broadcast carrying none of them
                // yields the point (0, 0).
                val lat = mBundle!!.getDouble("Latitude")
                val lng = mBundle.getDouble("Longitude")
                val speed = mBundle.getDouble("speed")
                currentLatLng = LatLng(lat, lng)
                val direction = mBundle.getFloat("bearing")


                val mSharedPreference = PreferenceStore.get(applicationContext)!!
                // Sending happens only when the stored location-enabled value equals "true" in any
                // letter case; any other value skips both the socket emit and the EventBus post.
                if (mSharedPreference.getString(PrefKeys.locationEnabledKey()).equals("true", ignoreCase = true)) {
                    val driverId = mSharedPreference.getString(PrefKeys.driverIdKey())
                    val tripId = mSharedPreference.getString(PrefKeys.tripIdKey())
                    // A stored trip id other than "default" routes the update through
                    // sendTripLocation with that id as the reservation; "default" sends a plain
                    // position through sendCurrentDriverLocation. For example, tripId "42" with
                    // lat 51.5 calls sendTripLocation(driverId, "51.5", lng, speed, bearing,
                    // "42").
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

                    // Posts the same LatLng on the default EventBus after the emit, so subscribers
                    // receive the point just sent to the socket.
                    EventBus.getDefault().post(getCurrentLatLng())
                }
            }
            // A boot action starts LocationService as a foreground service from this receiver.
            if (intent.action!!.equals("android.intent.action.BOOT_COMPLETED", ignoreCase = true)) {
                val serviceIntent = Intent(context, LocationService::class.java)
                startForegroundService(serviceIntent)
            }
        }
    }

    /**
     * Posts to the main looper and starts LocationService as a foreground service through App's
     * application context; when App.getAppContext() returns null nothing starts. onResume calls it
     * only after both fine and coarse location permissions are granted.
     */
    private fun bindLocationService() {
        try {
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.post {
                val app = App.getAppContext()
                app?.startForegroundService(Intent(this@RootActivity, LocationService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Last position taken from a LOCATION_UPDATE broadcast; null until the first broadcast
     * arrives, and returned unchanged by getCurrentLatLng.
     */
    private var currentLatLng: LatLng? = null

    /**
     * Fetches the driver's availability: shows a loading dialog, sends the stored driver id (left
     * unset while it reads "default"), and with status 1000 stores driverJobPool_Enabled under the
     * job pool key, then refreshes which offer tab shows and the tab highlight. Other statuses
     * dismiss the dialog and show the server's message; non-200 responses and failures just
     * dismiss it.
     */
    private fun callGetAvailabilityWS() {
        // Cancelling only dismisses the dialog; the request already queued keeps running and its
        // callback still dismisses the progress dialog again.
        mAppUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialogInterface -> dialogInterface.dismiss() })

        val driverStatus = DriverStatus()

        val mSharedPreference = PreferenceStore.get(this)!!
        if (!mSharedPreference.getString(PrefKeys.driverIdKey()).equals("default", ignoreCase = true)) {
            driverStatus.driverId = mSharedPreference.getString(PrefKeys.driverIdKey())
        }

        val communicationManager = communicationManager
        if (communicationManager != null) {
            val getAvailability = communicationManager.getDriverAvailabilityStatus(driverStatus)

            if (getAvailability != null) {
                getAvailability.enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val myResponse: JsonObject = response.body()!!
                                // The status field is read as a string and parsed with toInt, so a
                                // non-numeric value throws inside the callback; only 1000
                                // continues to the data branch.
                                val status = myResponse.get("status").getAsString().toInt()
                                if (status != 1000) {
                                    mAppUtils!!.dismissProgressDialog(this@RootActivity)

                                    Dialog.customAlertDialogNoAction(
                                        this@RootActivity,
                                        myResponse.get("message").getAsString(),
                                        getString(android.R.string.ok),
                                        ""
                                    )
                                } else {
                                    // Gson maps the data object onto DriverStatusResponse; the job
                                    // pool flag is saved as the text of its value through
                                    // toString.
                                    val activity = Gson().fromJson<DriverStatusResponse>(
                                        myResponse.get("data"),
                                        DriverStatusResponse::class.java
                                    )

                                    PreferenceStore.get(this@RootActivity)!!.putString(
                                        PrefKeys.jobPoolEnabledKey(),
                                        activity.driverJobPool_Enabled.toString()
                                    )

                                    // hideJobOffers reads the job offers key, not the job pool key
                                    // just written, to decide between the third and fourth tab.
                                    hideJobOffers()

                                    // Re-applies the highlight for mCheckedId, since the tab that
                                    // owns position 2 may have just changed visibility.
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

    /**
     * Loads the full driver profile, saves its country code and puts its image in the drawer
     * header; a null image path shows the placeholder, while an empty path leaves whatever image
     * was there. A status other than 1000 shows the server's message instead.
     */
    private fun callGetDriverProfile() {
        val communicationManager = communicationManager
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
                                // The progress dialog is dismissed before the status is checked,
                                // so both the error dialog and the success path run with it
                                // already closed.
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
                                        Gson().fromJson<DriverProfileDetails>(
                                            myResponse.get("data"),
                                            DriverProfileDetails::class.java
                                        )

                                    val mSharedPreference = PreferenceStore.get(this@RootActivity)!!
                                    mSharedPreference.putString(
                                        PrefKeys.countryCodeKey(),
                                        driverProfileDetails.countryCode!!
                                    )

                                    // Three cases: null path shows the placeholder resource, empty
                                    // text skips loading, and any other text is loaded with the
                                    // placeholder drawable and two empty callbacks.
                                    if (driverProfileDetails.profileImagePath != null) {
                                        val profileImage: String? = driverProfileDetails.profileImagePath
                                        if (profileImage != "") {
                                            binding.navigationView.headerLayout.ivDrawerProfile
                                                .loadImageWithCache(
                                                    profileImage,
                                                    ContextCompat.getDrawable(this@RootActivity, DrawableIds.placeholderProfile)!!,
                                                    { },
                                                    { }
                                                )
                                        }
                                    } else {
                                        binding.navigationView.headerLayout.ivDrawerProfile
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

    /**
     * Sends the stored USER_GUID to the logout endpoint; when any HTTP response arrives, including
     * error codes, both SocketIO channels are disconnected. A failed call leaves the socket
     * connected, and a null manager or call sends nothing.
     */
    fun callLogoutWebservice() {
        val userGUID: UserGUID = UserGUID()
        val preferenceStore: PreferenceStore = PreferenceStore.get(this)!!
        userGUID.userGUID = preferenceStore.getString("USER_GUID")
        val cm: CommunicationManager? = communicationManager
        if ((cm != null)) {
            val call: Call<JsonObject>? = cm.logout(userGUID)
            if ((call != null)) {
                call.enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        // getSocket()!! throws if socket has been set to null through setSocket;
                        // the booking channel is closed before the main connection.
                        getSocket()!!.disconnectCommonBooking()
                        getSocket()!!.disconnect()
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    }
                })
            }
        }
    }

    /**
     * Requests the non-editable profile with a freshly constructed DriverId on which no setter is
     * called, and passes a parsed MyProfileNonEditable to getProfileNonEditable, which stores the
     * name, email and user id and shows them in the drawer header.
     */
    private fun callNonEditableWebservice() {
        val driverId = DriverId()

        val communicationManager = communicationManager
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
                                        Gson().fromJson<MyProfileNonEditable>(
                                            myResponse.get("data"),
                                            MyProfileNonEditable::class.java
                                        )

                                    // Gson returns null when data is JSON null, so this check
                                    // keeps getProfileNonEditable from receiving null.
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


    /**
     * Static state lets callers without an instance reach the latest activity: closeApp,
     * closeDrawer and onLogoutDrawer use root and drawerLayout, which onCreate assigns each time
     * an instance is created.
     */
    companion object {
        /**
         * Intent extra naming a fragment class to open first; onStart reads the same
         * "start_with_fragment" text and loads the class by name.
         */
        const val START_WITH_FRAGMENT: String = "start_with_fragment"
        private val TAG: String = RootActivity::class.java.getName()

        /**
         * The splash screen is both the first screen and the reset target: entry fragments reset
         * the back stack to it in onEvent, and switching to it first tries a pop to its hide
         * entry.
         */
        private val DEFAULT_START_FRAGMENT: Class<SplashFragment> = SplashFragment::class.java
        /**
         * Set true in onResume's normal path and false at the start of onPause.
         */
        private var IS_FOREGROUND: Boolean = false

        /**
         * Suffixes appended to a fragment's class name to name back stack entries;
         * getFragmentAddition, getFragmentAdditions and getHideTransactionName match the same
         * texts written inline.
         */
        private const val ADD_TRANSACTION: String = ":add"
        private const val HIDE_TRANSACTION: String = ":hide"
        /**
         * Bundle key for the last entry fragment's class name; onSaveInstanceState writes and
         * onCreate reads the same literal text.
         */
        private const val LAST_ACTIVE_ENTRY_FRAGMENT: String = "last_active_entry_fragment"

        /**
         * Preference key for the accuracy locationListener stores; PrefKeys has no key for it.
         */
        private const val KEY_ACCURACY: String = "accuracy"

        /**
         * Static so closeDrawer, onLogoutDrawer and lockDrawer work without an instance; null
         * before onCreate assigns it, and those methods apply !! to it and throw until then.
         */
        private var drawerLayout: DrawerLayout? = null
        /**
         * The lint suppression covers holding an Activity in a static field; passActivity and root
         * both point at the most recently created instance.
         */
        @SuppressLint("StaticFieldLeak")
        var passActivity: Activity? = null
        @SuppressLint("StaticFieldLeak")
        private var root: RootActivity? = null
        /**
         * Set from outside; onNewIntent invokes it only when it is non-null.
         */
        var callBack: OpenEnrouteOfferCallBack? = null

        /**
         * Shows the GPS alert only when the GPS provider is off and the activity is not finishing;
         * forceGpSCheck reaches it after a 3000 ms delay.
         */
        private fun forceGpsCheck(activity: RootActivity) {
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !activity.isFinishing) {
                activity.showEnableGPSAlert()
            }
        }

        /**
         * Returns the runtime class typed as Class<out T>, which lets onEvent and
         * onBackStackChanged compare a fragment's class with event classes without an unchecked
         * cast.
         */
        private fun <T : Any> getClassCasted(obj: T): Class<out T> {
            return obj.javaClass
        }

        // Back stack entries of added fragments are named "<fragment class name>:add".
        @Suppress("UNCHECKED_CAST")
        private fun getFragmentAddition(
            fragmentManager: FragmentManager,
            index: Int
        ): Class<out ContentFragment<*>>? {
            // Returns the class of the index-th ":add" entry, counting only add entries from the
            // bottom, 0-based. For entries [A:add, A:hide, B:add], index 1 passes A:add as 0,
            // skips A:hide, and B:add becomes 1, so B's class is returned.
            val entryCount = fragmentManager.backStackEntryCount
            // Only an index above the total entry count throws here; an index within the count but
            // with no matching add entry reaches the IllegalStateException below instead.
            if (index > entryCount) {
                throw ArrayIndexOutOfBoundsException()
            }
            var additionIndex = -1
            var className: String? = null
            for (i in 0 until entryCount) {
                // Entry names are read with !!, so an unnamed back stack entry throws while
                // scanning.
                val name = fragmentManager.getBackStackEntryAt(i).name!!
                // Because && short-circuits, the pre-increment runs only for add entries, so
                // additionIndex counts the adds seen so far.
                if (name.contains(":add") && ++additionIndex == index) {
                    // Keeps the text before the first ":add", the fully qualified class name, for
                    // Class.forName.
                    className = name.substring(0, name.indexOf(":add"))
                    break
                }
            }
            if (className == null) {
                throw IllegalStateException("could not find $index add transaction")
            }
            var fragmentClass: Class<out ContentFragment<*>>? = null
            try {
                // A name whose class cannot be loaded leaves fragmentClass null, and the method
                // returns null.
                fragmentClass = Class.forName(className) as Class<out ContentFragment<*>>
            } catch (e: ClassNotFoundException) {
            }
            return fragmentClass
        }

        /**
         * Counts entries whose names contain ":add"; onBackButtonPressed finishes the activity
         * when the count is below 2.
         */
        private fun getFragmentAdditions(fragmentManager: FragmentManager): Int {
            val entryCount = fragmentManager.backStackEntryCount
            var additions = 0
            for (i in 0 until entryCount) {
                val name = fragmentManager.getBackStackEntryAt(i).name!!
                if (name.contains(":add")) {
                    additions++
                }
            }
            return additions
        }

        /**
         * onEvent pops to an entry of this name, and hasNamedFragmentTransaction checks for one,
         * when returning to the class or resetting to it.
         */
        private fun getHideTransactionName(fragmentClass: Class<out ContentFragment<*>>): String {
            // For example, "com.dorrafen.driver.fragments.HomeFragment:hide".
            return fragmentClass.name + ":hide"
        }

        /**
         * Linear scan for an entry with exactly this name; a null name matches only entries that
         * have no name.
         */
        private fun hasNamedFragmentTransaction(fragmentManager: FragmentManager, name: String?): Boolean {
            val entryCount = fragmentManager.backStackEntryCount
            for (i in 0 until entryCount) {
                if (fragmentManager.getBackStackEntryAt(i).name == name) {
                    return true
                }
            }
            return false
        }

        /**
         * Finishes the instance held in root; before any onCreate has set it, the call does
         * nothing.
         */
        fun closeApp() {
            root?.finish()
        }

        /**
         * Closes all open drawers; throws until onCreate has assigned drawerLayout.
         */
        fun closeDrawer() {
            drawerLayout!!.closeDrawers()
        }

        /**
         * Unlocks the drawer only when the stored online value equals "true" in any case; any
         * other value locks it closed so it cannot be swiped open.
         */
        fun onLogoutDrawer(context: Context) {
            val preferenceStore = PreferenceStore.get(context)!!
            val status = preferenceStore.getString(PrefKeys.isOnlineKey())
            if (status.equals("true", true)) {
                drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            } else {
                drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }

    private var mPermissionManager: PermissionManager? = null

    lateinit var mToolBar: Toolbar

    /**
     * Created in onCreate and fetched again with AppUtils.getOrCreate in several places; the
     * network callbacks use it with !! to dismiss the loading dialog.
     */
    var mAppUtils: AppUtils? = null

    /**
     * Set at the start of onPause and cleared in onResume before the delayed event is replayed;
     * while true, onEvent stores the incoming event instead of switching.
     */
    private var activityIsPaused: Boolean = false
    /**
     * Set by onRestart; onStart then keeps the retained screen instead of choosing a start
     * fragment.
     */
    private var activityWasRestarted: Boolean = false
    private lateinit var binding: ActivityRootBinding
    /**
     * Set by enrouteLoad and ratingLoad and cleared by homeLoad before they replay the intent;
     * while true, onNewIntent skips showing the new-job tab and screen. The reservation branch of
     * onNewIntent also clears it.
     */
    private var chatIntentCall: Boolean = false
    private var count: Int = 0
    /**
     * Raised around pops that should not count as navigation; onBackStackChanged returns at once
     * while it is true, so it must be lowered again right after each pop.
     */
    private var doNotProcessBackStackChange: Boolean = false
    private var globalData: GlobalData? = null
    /**
     * Copied from the current fragment at every tab click and read only within onClick.
     */
    private var isSwitchAllowed: Boolean = false
    /**
     * Last fragment shown whose configuration marks it as an entry fragment; onHomeButtonPressed
     * returns to it, and onSaveInstanceState keeps its class name across recreation.
     */
    private var lastActiveEntryFragment: Class<out ContentFragment<*>?>? = null
    /**
     * Dismissed when showing by the GPS receiver and by onResume.
     */
    private var mAlertDialog: AlertDialog? = null
    private var socket: SocketIO? = null
    private var timer: CountDownTimer? = null
    /**
     * The same default EventBus that the direct EventBus.getDefault() calls use;
     * onHomeButtonPressed posts through it.
     */
    private val bus: EventBus = EventBus.getDefault()
    /**
     * Text waiting to be spoken; speakOut clears it after queuing, so each message is spoken once.
     */
    private var speechMessage: String = ""

    /**
     * Registered enabled in onCreate, so every system back press goes to the current content
     * fragment's onBackPressed; with an empty container the press is consumed and nothing happens.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragment: ContentFragment<*>? = getCurrentContentFragment()

            if ((fragment != null)) {
                fragment.onBackPressed(this@RootActivity)
            }
        }
    }

    /**
     * Selected tab position: 0 first tab, 1 second, 2 third or fourth (whichever
     * setOriginalPositionSelected picks), 3 fifth; other values highlight no tab.
     */
    private var mCheckedId: Int = 0

    /**
     * Only the most recent event survives a pause: a second event while paused overwrites the
     * first.
     */
    private var delayedSwitchEvent: SwitchContentFragmentEvent? = null

    /**
     * Registered in onCreate; driverPendingJobsWebservice and launchNewJob use it to open
     * NewPrebookingJobActivity, and its callback receives that activity's result.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Created in onCreate with this activity as OnInitListener; speakOut uses it with !!.
     */
    private var tts: TextToSpeech? = null

    // Closes the GPS alert and leaves the splash screen once location is usable or not needed.
    private val mGpsChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Acts when location is not required (flag not "true"), when GPS is on, or when the
        // activity is finishing; with location required and GPS still off it does nothing and the
        // alert stays up. It then closes mAlertDialog and, on the splash screen only, moves the
        // app forward.
        public override fun onReceive(context: Context, intent: Intent) {
            val locationManager: LocationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val mSharedPreference: PreferenceStore? = PreferenceStore.get(this@RootActivity)

            if (!mSharedPreference!!.getString(PrefKeys.locationEnabledKey())
                    .equals("true", ignoreCase = true)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || this@RootActivity.isFinishing()
            ) {
                if (mAlertDialog != null) {
                    if (mAlertDialog!!.isShowing) {
                        mAlertDialog!!.dismiss()
                    }
                }
                // On the splash screen, missing location permissions are requested first; with
                // them granted, the location-enabled flag picks HomeFragment with the first tab
                // highlighted, or LoginFragment.
                try {
                    // getCurrentContentFragment()!! throws NullPointerException when the container
                    // is empty; the catch below absorbs it, so the receiver simply returns.
                    if (getCurrentContentFragment()!!.javaClass.name.contains("SplashFragment")) {
                        if (!mPermissionManager!!.hasLocationPermission()) {
                            ActivityCompat.requestPermissions(
                                this@RootActivity,
                                mPermissionManager!!.getMissingPermissions(
                                    PermissionManager.locationPermissions
                                ), PermissionManager.requestCode
                            )
                        } else {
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

    /**
     * Holds the socket page created by establishSocketConnection; disconnectSocket calls into it
     * only when it is set.
     */
    private var mWebView: WebView? = null

    private var userId: String? = null

    /**
     * Set by the first document link handled in handleIntent and not reset anywhere in this
     * activity, so later links of any type are ignored for the rest of this instance's life.
     */
    private var navigatePhd: Boolean = false

    fun getSocket(): SocketIO? {
        return socket
    }

    /**
     * Fetches pending jobs for the stored driver detail id; with status 1000 and a non-empty list,
     * it opens NewPrebookingJobActivity with the whole list when the pending jobs flag reads the
     * empty value, otherwise posts the list on EventBus. Failures and other statuses are ignored,
     * and a null id throws at the !!.
     */
    private fun driverPendingJobsWebservice(driver_detail_id: Long?) {
        val waitingTimeReq = WaitingTimeReq()
        waitingTimeReq.setDriverDetailId(driver_detail_id!!)
        val call = communicationManager?.getDriverPendingJobs(waitingTimeReq)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val jsonObject = response.body()!!
                        val status = jsonObject.get("status").asString.toInt()
                        if (status == 1000) {
                            val type = object : TypeToken<ArrayList<NewPreBookingJob>>() {}.type
                            val pendingJobList = Gson().fromJson<ArrayList<NewPreBookingJob>>(jsonObject.get("data"), type)
                            // An empty list does nothing, neither opening the screen nor posting
                            // an event.
                            if (pendingJobList.size > 0) {
                                val pendingJobFlag = PreferenceStore.getInstance(applicationContext)!!.getString(
                                    PrefKeys.getPendingJobsFlagKey()
                                )
                                if (pendingJobFlag.equals(
                                        PrefKeys.getEmptyValue(),
                                        true
                                    )
                                ) {
                                    mAppUtils!!.dismissProgressDialog(applicationContext)
                                    val intent =
                                        Intent(applicationContext, NewPrebookingJobActivity::class.java)
                                        // The ArrayList goes as a Serializable extra under
                                        // "new_pre_booking_job"; launchNewJob sends a single job
                                        // under "new_pre_booking_job_single" instead.
                                        intent.putExtra("new_pre_booking_job", pendingJobList)
                                    resultLauncher.launch(intent)
                                } else {
                                    EventBus.getDefault().post(pendingJobList)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    /**
     * Asks for decide-later trips with limit 2 and offset 0 and shows the size of the returned
     * list in both toolbar badges, hiding them on an empty list. For example, a list of two trips
     * sets both badges to "2"; a status other than 1000 shows the server's message.
     */
    private fun getDecideLaterCount() {
        val driverId = DriverId()
        if (!PreferenceStore.getInstance(this)!!.getString(PrefKeys.getDriverIdKey()).equals(
                "default",
                true
            )
        ) {
            // The stored id is parsed with toLong, so any value other than "default" must be
            // numeric text or this throws.
            driverId.setDriverDetailId(PreferenceStore.getInstance(this)!!.getString(PrefKeys.getDriverIdKey()).toLong())
        }


        driverId.setLimit(2)

        driverId.setOffSet(0)
        val call = communicationManager?.getAllDecideLaterTrips(driverId)
        call?.enqueue(object : Callback<JsonObject> {
            @SuppressLint("SuspiciousIndentation")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val jsonObject = response.body()!!
                        val status = jsonObject.get("status").asString.toInt()
                        if (status == 1000) {
                            val type = object : TypeToken<ArrayList<NewPreBookingJob>>() {}.type
                            val pendingJobList = Gson().fromJson<ArrayList<NewPreBookingJob>>(
                                jsonObject.get("data"),
                                type
                            )
                            // Both badges always show the same count and are shown or hidden
                            // together.
                            if (pendingJobList.size > 0) {
                                binding.toolbar.tvNotifyView.isVisible = true
                                binding.toolbar.tvNotifyView.setText(pendingJobList.size.toString())
                                binding.toolbar.tvDecideLater.isVisible = true
                                binding.toolbar.tvDecideLater.setText(pendingJobList.size.toString())

                            } else {
                                binding.toolbar.tvNotifyView.isVisible = false
                                binding.toolbar.tvDecideLater.isVisible = false
                            }
                        } else {
                            mAppUtils!!.dismissProgressDialog(this@RootActivity)
                            Dialog.customAlertDialogNoAction(this@RootActivity, jsonObject.get("message").asString, getString(android.R.string.ok), "")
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

    /**
     * Follows the system night mask: night YES maps to MODE_NIGHT_YES, while NO and UNDEFINED both
     * map to MODE_NIGHT_NO; each branch sets the app-wide default and reapplies it to this
     * activity.
     */
    private fun checkAutoTheme() {
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                delegate.applyDayNight()
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                delegate.applyDayNight()
            }

            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                delegate.applyDayNight()
            }
        }
    }

    /**
     * Maps the stored theme key: "0" to MODE_NIGHT_NO, "1" to MODE_NIGHT_YES, "2" to the system
     * setting through checkAutoTheme, and "default" to MODE_NIGHT_NO. Any other text, or a null
     * store, leaves the current mode unchanged.
     */
    private fun checkTheme() {
        val themeKey =
            PreferenceStore.getInstance(App.getAppContext()!!)?.getString(PrefKeys.getThemeKey())
        if (themeKey != null) {
            when (themeKey) {
                "0" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    delegate.applyDayNight()
                }
                "1" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    delegate.applyDayNight()
                }
                "2" -> {
                    checkAutoTheme()
                }
                "default" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    delegate.applyDayNight()
                }
            }
        }
    }



    /**
     * Returns whatever fragment occupies contentContainer, or null when it is empty; the cast
     * throws if the fragment there is not a ContentFragment.
     */
    private fun getCurrentContentFragment(): ContentFragment<*>? {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.contentContainer) ?: return null
        return currentFragment as ContentFragment<*>
    }


    private fun getFragmentConfiguration(c1: Class<out ContentFragment<*>>): FragmentConfiguration? {
        return c1.getAnnotation(FragmentConfiguration::class.java)
    }
    //store user profile in shared preferences and show it in the drawer
    private fun getProfileNonEditable(profileNonEditable: MyProfileNonEditable) {
        // The first-name key receives both names joined by PrefKeys.getNameSeparator(): first name
        // "A" and last name "B" are stored as "A", the separator, then "B".
        PreferenceStore.getInstance(this)!!.putString(
            PrefKeys.getFirstNameKey(),
            profileNonEditable.firstName + PrefKeys.getNameSeparator() + profileNonEditable.lastName
        )
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getEmailKey(), profileNonEditable.emailId)
        PreferenceStore.getInstance(this)!!.putString(
            PrefKeys.getUserIdKey(),
            profileNonEditable.userId.toString()
        )

        val firstName = profileNonEditable.firstName
        val lastName = profileNonEditable.lastName
        val fullName = firstName
        binding.navigationView.headerLayout.tvDriverName.text = fullName
        // Posts the name on EventBus as a plain String, so subscribers taking String events
        // receive it.
        EventBus.getDefault().post(fullName)
        binding.navigationView.headerLayout.tvDriverEmail.text = profileNonEditable.emailId
        binding.navigationView.headerLayout.tvDriverCode.text = profileNonEditable.driverCode

    }

    /**
     * Checks the connection first, then loads reservation details and either opens ChatActivity
     * with them or refuses: reservation status 3, or trip status 6, 4 or 0, shows a notice instead
     * of the chat. Without Wi-Fi or mobile data only the no-network dialog appears.
     */
    private fun callTripReservationDetails(tripReservationId: Long?) {
        val networkStatus = NetworkStatus.getStatus(this)
        if (networkStatus == NetworkStatus.WIFI
            || networkStatus == NetworkStatus.MOBILE
        ) {
            mAppUtils!!.showLoadingDialog { dialogInterface ->
                dialogInterface.dismiss()
            }
            val reservationId = TripReservationId()
            reservationId.setTripReservationId(tripReservationId)
            val call = communicationManager?.pendingJobDetails(reservationId)
            call?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val jsonObject = response.body()!!
                            val status = jsonObject.get("status").asString.toInt()
                            if (status == 1000) {
                                val response = Gson().fromJson<PendingJobDetailsResponse>(
                                    jsonObject.get("data"),
                                    PendingJobDetailsResponse::class.java
                                )
                                // && binds tighter than ||, so each null check guards only the
                                // comparison beside it.
                                if (response.tripReservationStatus != null && response.tripReservationStatus == 3 ||
                                    response.tripStatus != null && response.tripStatus == 6 ||
                                    response.tripStatus != null && response.tripStatus == 4 ||
                                    response.tripStatus != null && response.tripStatus == 0){
                                    // The dialog's action dismisses the progress dialog, which is
                                    // also dismissed right after the dialog opens.
                                    Dialog.customAlertDialogAction(this@RootActivity, "You are not allowed to contact customer at this status of the trip.", getString(
                                        android.R.string.ok),"",
                                        {
                                            mAppUtils!!.dismissProgressDialog(this@RootActivity)
                                        }
                                    )
                                }else {
                                    val intent =
                                        Intent(this@RootActivity, ChatActivity::class.java)
                                    // The parsed response travels as the OBJECT_ROOT_CHAT extra,
                                    // which the putExtra overload accepts only for Parcelable or
                                    // Serializable types.
                                    intent.putExtra(
                                        "OBJECT_ROOT_CHAT",
                                        response
                                    )
                                    startActivity(intent)
                                }
                                mAppUtils!!.dismissProgressDialog(this@RootActivity)
                            } else {
                                mAppUtils!!.dismissProgressDialog(this@RootActivity)
                                Dialog.customAlertDialogNoAction(this@RootActivity, jsonObject.get("message").asString, getString(android.R.string.ok), "")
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
        } else {
            Dialog.customAlertDialogNoAction(this@RootActivity, getString(R.string.noNetworkMessage), getString(android.R.string.ok), "")
        }
    }

    /**
     * Returns the stored token text; callers skip their server calls while it equals "default".
     */
    private fun getTokenID() : String{
        return PreferenceStore.getInstance(this)!!.getString(PrefKeys.getTokenKey())
    }

    /**
     * Signs a deactivated driver out while keeping device-level settings: the listed preference
     * values are read, the whole store is cleared, cached files under the app directory are
     * deleted, and the saved values are written back before the switch to login.
     */
    @SuppressLint("CommitTransaction")
    private fun deActiveLogout() {
        // Clears the driver, vehicle and bank details held by the registration singleton.
        DriverRegistrationDetails.getInstance().driverDetail = null
        DriverRegistrationDetails.getInstance().vehicleDetail = null
        DriverRegistrationDetails.getInstance().bankAccountDetail = null
        // The logout request is queued asynchronously; its response disconnects the socket later,
        // while the steps below run at once.
        callLogoutWebservice()
        //Saving Prefrence Values in temporary variables
        val sessionKey = PreferenceStore.getInstance(this)!!.getString(PrefKeys.getSessionKey())
        val themeKey = PreferenceStore.getInstance(this)!!.getString(PrefKeys.getThemeKey())
        val deviceToken = PreferenceStore.getInstance(this)!!.getString(PrefKeys.getDeviceTokenKey())
        val fcmToken = PreferenceStore.getInstance(this)!!.getString(PrefKeys.getFcmTokenKey())
        val language = PreferenceStore.getInstance(this)!!.getString(PrefKeys.getLanguageKey())
        val driverCodeTempKey = PreferenceStore.getInstance(this)!!.getString(PrefKeys.getDriverCodeKey())
        val driverTempStatus =
            PreferenceStore.getInstance(this)!!.getString(PrefKeys.getDriverStatusKey())
        val docTempFlow =
            PreferenceStore.getInstance(this)!!.getString("DOC_VRM_FLOW")

        val onlineStatusTemp =
            PreferenceStore.getInstance(this)!!.getString(PrefKeys.getOnlineStatusKey())

        //Clearing Preferences
        PreferenceStore.getInstance(this)!!.clear()
        // Resets the registration model alongside the cleared preferences.
        RegistrationModel.getInstance()!!.clearInstance()


        //Deleting Cached Files
        mAppUtils = AppUtils.getOrCreate(this)
        // Deletes the app directory tree recursively; mAppUtils is refreshed just before.
        AppUtils.deleteRecursively(File(AppConstants.appDirectory))

        //Saving Back Preference Saved values from temporary variables
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getSessionKey(), sessionKey)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getThemeKey(), themeKey)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getDeviceTokenKey(), deviceToken)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getFcmTokenKey(), fcmToken)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getLanguageKey(), language)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getDriverCodeKey(), driverCodeTempKey)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getDriverStatusKey(), driverTempStatus)
        PreferenceStore.getInstance(this)!!.putString("DOC_VRM_FLOW", docTempFlow)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getOnlineStatusKey(), onlineStatusTemp)

        // Hides the tab bar and tells the socket page to disconnect.
        hideTabs()
        disconnectSocket()
        val supportFragmentManager = supportFragmentManager
        // With more than one back stack entry, each attached fragment is removed in its own
        // committed transaction before the switch to login.
        if (supportFragmentManager.backStackEntryCount > 1) {
            for (fragment in supportFragmentManager.fragments) {
                supportFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }

        // The login switch goes through onEvent like any other navigation, so it waits if the
        // activity is paused.
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
    }
    /**
     * Returns the static drawerLayout; setToolBar applies !! to the result.
     */
    private fun getDrawerLayout(): DrawerLayout? {
        return drawerLayout
    }

    /**
     * Handles two intent shapes: a "deactivate" action in the extras shows the deactivation alert,
     * and a data URI whose last path segment is VI, MOT, PHV or PHD opens
     * DriverComplianceDocumentUploadFragment with fixed settings, but only while the stored
     * document flow flag is "true". Both checks run, so one intent can trigger both.
     */
    private fun handleIntent(intent: Intent) {
        // The "deactivate" push (a notification tap delivers its data as extras).
        if (intent.getStringExtra("action_type") == "deactivate") {
            // driver_id falls back to -1 when absent; non-numeric text throws
            // NumberFormatException, which nothing here catches.
            var id = -1
            if (null != intent.getStringExtra("driver_id"))
                id = Integer.parseInt(intent.getStringExtra("driver_id"))
            deactivatedAlert(id)
        }

        // A URI with no path segments makes pathSegments[size - 1] throw; the catch below absorbs
        // it, so the intent is ignored.
        intent.data?.let { data ->
            try {
                // Get the list of path segments
                val pathSegments = data.pathSegments

                // Get the last segment
                val lastSegment = pathSegments[pathSegments.size - 1]

                // Use the last segment as needed
                if (PreferenceStore.getInstance(this)!!
                        .getString(PrefKeys.documentFlowKey()).equals("true", true)
                ) {

                    when (lastSegment) {
                        "VI" -> {

                            // navigatePhd lets only the first matching link through; each branch
                            // raises it before building the settings.
                            if (!navigatePhd) {
                                navigatePhd = true

                                val fragmentSetting = Bundle()
                                val dateFormat: String = "19-08-2023"
                                val dateNumber: String = "2"
                                // Each segment has its own DOC_TYPE: VI 3, MOT 5, PHV 4, PHD 7;
                                // EXPIRY -3, the expiry date text and the page number "2" are the
                                // same in all four branches.
                                fragmentSetting.putInt("DOC_TYPE", 3)
                                fragmentSetting.putInt("EXPIRY", -3)
                                fragmentSetting.putString(
                                    PrefKeys.expiryDateKey(),
                                    dateFormat
                                )
                                fragmentSetting.putString(
                                    PrefKeys.pageNumberKey(),
                                    dateNumber
                                )
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        DriverComplianceDocumentUploadFragment::class.java
                                    )
                                        .withFragmentSettings(fragmentSetting)
                                )
                                // DOC_DE_ACTIVE_CALL is stored as "true" after the switch event is
                                // posted.
                                PreferenceStore.getInstance(this)
                                    ?.putString("DOC_DE_ACTIVE_CALL", "true")

                                // showTabs(3) reveals the tab bar and highlights position 3, the
                                // fifth tab.
                                showTabs(3)
                            }
                        }

                        "MOT" -> {

                            if (!navigatePhd) {
                                navigatePhd = true

                                val fragmentSetting = Bundle()
                                val dateFormat: String = "19-08-2023"
                                val dateNumber: String = "2"
                                // Same steps as the VI branch, with DOC_TYPE 5.
                                fragmentSetting.putInt("DOC_TYPE", 5)
                                fragmentSetting.putInt("EXPIRY", -3)
                                fragmentSetting.putString(
                                    PrefKeys.expiryDateKey(),
                                    dateFormat
                                )
                                fragmentSetting.putString(
                                    PrefKeys.pageNumberKey(),
                                    dateNumber
                                )
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        DriverComplianceDocumentUploadFragment::class.java
                                    )
                                        .withFragmentSettings(fragmentSetting)
                                )
                                PreferenceStore.getInstance(this)
                                    ?.putString("DOC_DE_ACTIVE_CALL", "true")
                                showTabs(3)
                            }
                        }

                        "PHV" -> {

                            if (!navigatePhd) {
                                navigatePhd = true

                                val fragmentSetting = Bundle()
                                val dateFormat: String = "19-08-2023"
                                val dateNumber: String = "2"
                                // Same steps as the VI branch, with DOC_TYPE 4.
                                fragmentSetting.putInt("DOC_TYPE", 4)
                                fragmentSetting.putInt("EXPIRY", -3)
                                fragmentSetting.putString(
                                    PrefKeys.expiryDateKey(),
                                    dateFormat
                                )
                                fragmentSetting.putString(
                                    PrefKeys.pageNumberKey(),
                                    dateNumber
                                )
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        DriverComplianceDocumentUploadFragment::class.java
                                    )
                                        .withFragmentSettings(fragmentSetting)
                                )
                                PreferenceStore.getInstance(this)
                                    ?.putString("DOC_DE_ACTIVE_CALL", "true")
                                showTabs(3)
                            }
                        }

                        "PHD" -> {

                            if (!navigatePhd) {
                                navigatePhd = true

                                val fragmentSetting = Bundle()
                                val dateFormat: String = "19-08-2023"
                                val dateNumber: String = "2"
                                // Same steps as the VI branch, with DOC_TYPE 7.
                                fragmentSetting.putInt("DOC_TYPE", 7)
                                fragmentSetting.putInt("EXPIRY", -3)
                                fragmentSetting.putString(
                                    PrefKeys.expiryDateKey(),
                                    dateFormat
                                )
                                fragmentSetting.putString(
                                    PrefKeys.pageNumberKey(),
                                    dateNumber
                                )
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        DriverComplianceDocumentUploadFragment::class.java
                                    )
                                        .withFragmentSettings(fragmentSetting)
                                )
                                PreferenceStore.getInstance(this)
                                    ?.putString("DOC_DE_ACTIVE_CALL", "true")
                                showTabs(3)
                            }


                        }


                    }


                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }


        }


    }


    /**
     * Returns true when the developer settings value is non-zero; a missing value defaults to 0
     * and reads as false.
     */
    private fun isDeveloperOptionsEnabled(context: Context): Boolean {
        return Settings.Secure.getInt(
            context.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
        ) != 0
    }

    /**
     * Returns true for a build tagged test-keys, for a Superuser.apk under /system/app, or for an
     * su binary at any listed path; file access errors are swallowed and count as not found. The
     * test-keys case returns immediately, the file cases stop at the first hit.
     */
    private fun isRooted(): Boolean {
        var isRooted: Boolean = false
        val buildTags = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }
        try {
            val file = File("/system/app/Superuser.apk")
            if (file.exists()) {
                isRooted = true
            }
        } catch (e: Exception) {
        }

        val paths = arrayOf(
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/sbin/su",
            "/vendor/bin/su"
        )

        for (path in paths) {
            try {
                val file = File(path)
                if (file.exists()) {
                    isRooted = true
                    break
                }
            } catch (e: Exception) {
            }
        }
        return isRooted
    }

    /**
     * Returns true when the ADB setting is non-zero; a missing value defaults to 0 and reads as
     * false.
     */
    private fun isUsbDebuggingEnabled(context: Context): Boolean {
        return Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.ADB_ENABLED, 0
        ) != 0
    }

    /**
     * Only a cancelled result whose data carries the DEACTIVE extra runs deActiveLogout; a
     * cancelled result without data throws at result.data!!, which the catch absorbs, and any
     * other result code is ignored.
     */
    private fun handleActivityResult(activity: RootActivity, result: ActivityResult) {
        try {
            if (result.resultCode == Activity.RESULT_CANCELED) {
                if (result.data!!.hasExtra("DEACTIVE")) {
                    activity.deActiveLogout()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delegates to setProfileData on the given activity.
     */
    private fun handleProfileClick(activity: RootActivity, view: View) {
        activity.setProfileData()
    }

    /**
     * Hides the keyboard only while the left drawer is open; drawerLayout and mAppUtils must both
     * be set.
     */
    private fun hideKeyboardWhenDrawerOpen(activity: RootActivity) {
        if (drawerLayout!!.isDrawerOpen(Gravity.LEFT)) {
            activity.mAppUtils!!.hideKeyboardForActivity(activity)
        }
    }

    /**
     * Opens MyNotificationFragment with settings CALL = "HOME" and PAGE = "1"; the drawer's
     * notifications row uses this handler.
     */
    private fun openNotifications(view: View) {
        val fragmentconfig = Bundle()
        fragmentconfig.putString("CALL", "HOME")
        fragmentconfig.putString("PAGE", "1")

        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(MyNotificationFragment::class.java)
                .withFragmentSettings(fragmentconfig)
        )
    }

    /**
     * Posts the same event as openNotifications; the toolbar's first icon uses this one.
     */
    private fun openNotificationsFromButton(view: View) {
        val fragmentconfig = Bundle()
        fragmentconfig.putString("CALL", "HOME")
        fragmentconfig.putString("PAGE", "1")
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(MyNotificationFragment::class.java)
                .withFragmentSettings(fragmentconfig)
        )
    }

    /**
     * Opens the document history screen with no settings.
     */
    private fun openDocumentHistory(view: View) {
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(DriverComplianceDocumentHistoryFragment::class.java))
    }

    /**
     * After a back stack change, calls onBeforeVisible on the top fragment when the newest entry's
     * name ends in ":add", and records the top class as lastActiveEntryFragment when its
     * configuration marks an entry fragment. Nothing runs while doNotProcessBackStackChange is set
     * or when the container is empty.
     */
    private fun onBackStackChanged(activity: RootActivity) {

        activity.takeIf { !it.doNotProcessBackStackChange }?.let {

            val topFragment = it.getCurrentContentFragment()

            topFragment?.let { topFragment ->

                val topFragmentClass: Class<out ContentFragment<*>> = getClassCasted(topFragment)

                val currentBackStackEntryCount = it.supportFragmentManager.backStackEntryCount
                val lastBackStackEntryEventTag =
                    it.supportFragmentManager.getBackStackEntryAt(currentBackStackEntryCount - 1).name

                // Entries not ending in ":add" leave onBeforeVisible uncalled for this change.
                if (lastBackStackEntryEventTag?.endsWith(":add") == true) topFragment.onBeforeVisible()

                // !! requires each fragment class that can reach the top of the container to carry
                // @FragmentConfiguration.
                val config = activity.getFragmentConfiguration(topFragmentClass)!!
                if (config.isEntryFragment) {
                    activity.lastActiveEntryFragment = topFragmentClass
                }
            }
        }
    }

    private fun speakOnInit(activity: RootActivity) {
        activity.speakOut()
    }

    /**
     * When the stored driver acceptance value equals PrefKeys.enabledValue() in any case, opens
     * NewPrebookingJobActivity for this single job; otherwise sets driverAcceptance to false and
     * posts the job on EventBus.
     */
    private fun launchNewJob(activity: RootActivity, event: NewPreBookingJob) {
        if (PreferenceStore.getInstance(activity.applicationContext)!!
                .getString(PrefKeys.driverAcceptanceKey()).equals(PrefKeys.enabledValue(), true)
        ) {
            val intent = Intent(activity, NewPrebookingJobActivity::class.java)
            intent.putExtra("new_pre_booking_job_single", event)
            activity.resultLauncher.launch(intent)
        } else {
            event.driverAcceptance = false
            EventBus.getDefault().post(event)
        }
    }

    private fun resetViewMode(fragmentClass: Class<out ContentFragment<*>>?) {
        getFragmentConfiguration(fragmentClass!!)
    }

    /**
     * The result launcher routes every result other than RESULT_OK here.
     */
    fun forwardActivityResult(activity: RootActivity, result: ActivityResult) {
        activity.handleActivityResult(activity, result)
    }

    /**
     * Emits the driver's position outside a trip: builds JSON text with zero customer, account,
     * reservation and stop fields, the stored time zone (or the device's when it reads "default"),
     * and the stored B2B supplier id (or "0" when blank or "default"), then sends it only over
     * Wi-Fi or mobile data.
     */
    private fun sendCurrentDriverLocation(
        driverId: String,
        lat: String,
        lng: String,
        speed: Double,
        direction: String
    ) {
        // timeZone is a var so the device zone id can replace the stored "default".
        var timeZone = PreferenceStore.getInstance(applicationContext)!!
            .getString(PrefKeys.timeZoneKey())
        if (timeZone.equals("default", true)) {
            Calendar.getInstance().timeZone.id?.let { timeZone = it }
        }

        // A blank or "default" supplier id becomes "0"; any other text is inserted as is.
        val b2bSupplierValue = PreferenceStore.getInstance(applicationContext)!!
            .getString(PrefKeys.b2bSupplierKey())
        val b2bSupplier =
            if (b2bSupplierValue == "" || b2bSupplierValue.equals("default", true)) "0" else b2bSupplierValue

        // Keys are unquoted, which org.json's lenient parser accepts, and values are inserted raw,
        // so lat, lng, direction and driverId must be numeric text; timezone is the only quoted
        // value. Speed 12.5, lat "51.5" and lng "-0.1" give
        // location:{speed:12.5,lat:51.5,...,lng:-0.1}.
        val json =
            "{" + "location:" + "{" + "speed:" + (speed) + "," + "lat:" + (lat) + "," + "direction:" + direction + "," + "lng:" + lng + "}" + "," + "customerId:0" + "," + "b2BAccountId:0" + "," + "timezone:" + "\"" + timeZone + "\"" + "," + "driverId:" + (driverId) + "," + "tripStatus:0" + "," + "tripReservationId:" + 0 + "," + "b2BSupplierId:" + (b2bSupplier) + "," + "tripStopId:" + 0 + "," + "stopNo:" + 0 + "," + "stopNoStatus:" + 0 + "}"

        val data = JSONObject(json)

        // Only emit while a wifi or mobile connection is available
        NetworkStatus.getStatus(this).apply {
            when (this) {
                // Other connection states drop the update rather than queueing it; socket!! must
                // be set.
                NetworkStatus.WIFI, NetworkStatus.MOBILE -> socket!!.emitDriverLocation(data)
            }
        }
    }

    /**
     * Fills icons and titles for the drawer rows, assigns the view ids DrawerItemClickListener
     * switches on, and wires each row, with notifications and document history handled by their
     * own lambdas. It then fills the header, requesting the non-editable profile first when
     * PrefKeys.tokenKey() reads "default" but getTokenID(), which reads PrefKeys.getTokenKey(),
     * does not.
     */
    private fun setupDrawer() {
        binding.navigationView.menuItem4.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.notificationIcon))
        binding.navigationView.menuItem5.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.documentIcon))
        binding.navigationView.menuItem7.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.documentHistoryIcon))
        binding.navigationView.menuItem8.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.requestApprovalIcon))
        binding.navigationView.menuItem9.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.settingIcon))
        binding.navigationView.menuItem2.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.convenienceIcon))
        binding.navigationView.menuItem3.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.preBookedIcon))
        binding.navigationView.menuItem6.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.driversReportIcon))

        binding.navigationView.menuItem2.itemTitle.text = getString(StringIds.convenienceTitle)
        binding.navigationView.menuItem3.itemTitle.text = getString(StringIds.preBookedTitle)
        binding.navigationView.menuItem4.itemTitle.text = getString(StringIds.notificationTitle)
        binding.navigationView.menuItem5.itemTitle.text = getString(StringIds.documentTitle)
        binding.navigationView.menuItem6.itemTitle.text = getString(StringIds.driversReportTitle)
        binding.navigationView.menuItem7.itemTitle.text = getString(StringIds.documentHistoryTitle)
        binding.navigationView.menuItem8.itemTitle.text = getString(StringIds.requestApprovalTitle)
        binding.navigationView.menuItem9.itemTitle.text = getString(StringIds.settingTitle)

        binding.navigationView.bottomItem1.title.text = getString(StringIds.logoutTitle)
        binding.navigationView.bottomItem2.title.text = getString(StringIds.ratingTitle)

        binding.navigationView.bottomItem2.secondaryButton.visibility = View.INVISIBLE

        // The listener routes by view id: the rows titled Settings and Log out carry the ids it handles.
        binding.navigationView.menuItem9.itemRow.id = R.id.settingItem
        binding.navigationView.bottomItem1.primaryButton.id = R.id.logoutItem
        binding.navigationView.menuItem1.itemRow.id = R.id.homeItem
        binding.navigationView.menuItem1.itemTitle.text = getString(StringIds.homeTitle)
        // The listener's other screens have rows of their own in the drawer layout, under its ids.
        for (row in intArrayOf(R.id.myEarningsItem, R.id.noticeBoardItem, R.id.myAvailabilityItem, R.id.changePasswordItem,
                R.id.helpSupportItem, R.id.contactUsItem, R.id.termsConditionItem, R.id.privacyPolicyItem, R.id.aboutLeapItem)) {
            findViewById<View>(row).setOnClickListener(DrawerItemClickListener())
        }
        binding.navigationView.menuItem1.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.navigationView.menuItem2.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.navigationView.menuItem3.itemRow.setOnClickListener(DrawerItemClickListener())
        // Notifications and document history post their events directly and do not close the
        // drawer.
        binding.navigationView.menuItem4.itemRow.setOnClickListener { openNotifications(it) }
        binding.navigationView.menuItem5.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.navigationView.menuItem6.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.navigationView.menuItem7.itemRow.setOnClickListener { openDocumentHistory(it) }
        binding.navigationView.menuItem8.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.navigationView.menuItem9.itemRow.setOnClickListener(DrawerItemClickListener())

        // The bottom logout button was given logoutItem above, so its click reaches logout(1); the
        // other bottom and footer buttons reach the listener with their own ids, and ids its when
        // does not list do nothing.
        binding.navigationView.bottomItem1.primaryButton.setOnClickListener(DrawerItemClickListener())
        binding.navigationView.bottomItem2.primaryButton.setOnClickListener(DrawerItemClickListener())
        binding.navigationView.footerLayout.primaryButton.setOnClickListener(DrawerItemClickListener())
        binding.navigationView.footerLayout.secondaryButton.setOnClickListener(DrawerItemClickListener())
        binding.navigationView.footerLayout.primaryButton.setOnClickListener(DrawerItemClickListener())

        // setProfileData below may call callNonEditableWebservice again, under its own condition.
        if (PreferenceStore.getInstance(this)!!.getString(PrefKeys.tokenKey()) == "default" && getTokenID() != "default") {
            callNonEditableWebservice()
        }
        setProfileData()
    }

    /**
     * Shows a short toast; used by onInit for language and initialization failures.
     */
    private fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // GPS alert: close the dialog and open the location settings
    private fun openLocationSettings(alertDialog: AlertDialog, activity: RootActivity, view: View) {
        alertDialog.dismiss()
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Dismisses the GPS alert; the view argument is the clicked button.
     */
    private fun dismissGpsAlert(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }

    // GPS alert: the back key closes the dialog and the activity; all keys are consumed
    private fun onGpsAlertKey(
        activity: RootActivity,
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            activity.finish()
        }
        return true
    }

    /**
     * Speaks speechMessage with QUEUE_FLUSH, cutting off anything tts was still saying, then
     * clears it; an empty message does nothing, and a null tts throws into the catch.
     */
    private fun speakOut() {
        try {
            if (speechMessage.length > 0) {
                tts!!.speak(speechMessage, TextToSpeech.QUEUE_FLUSH, null, null)
                speechMessage = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the main SocketIO connection; socket!! must be set.
     */
    fun connectSocketIO() {
        socket!!.connect()
    }

    /**
     * Runs the page's disconnect function in the WebView; the SocketIO connection is separate and
     * is closed by its own calls.
     */
    fun disconnectSocket() {
        if (mWebView !== null) {
            mWebView!!.loadUrl("javascript:disconnect()")
        }
    }
    /**
     * Opens the booking channel on SocketIO; onResume calls it after connectSocketIO when
     * reconnecting.
     */
    fun connectCommonBooking() {
        socket!!.connectCommonBooking()
    }

    /**
     * Creates a WebView with JavaScript, DOM storage and file access enabled, exposes
     * SocketInterface to its scripts, and loads the bundled socket page; an existing WebView is
     * cleared and destroyed first. When the page finishes loading, it passes the endpoint and base
     * URL to the page and connects.
     */
    fun establishSocketConnection(){
        if(mWebView == null){
            mWebView = WebView(this)
            val webSettings = mWebView?.settings
            webSettings?.javaScriptEnabled = true
            webSettings?.domStorageEnabled = true
            webSettings?.allowFileAccess = true
            webSettings?.allowFileAccessFromFileURLs = true
            webSettings?.allowUniversalAccessFromFileURLs = true
            // Scripts reach SocketInterface under the name "Android"; the interface receives this
            // activity and null.
            mWebView?.addJavascriptInterface(SocketInterface(this, null), "Android")

            mWebView?.loadUrl("file:///android_asset/Driver.html")
        }else{
            // clearHistory and destroy release the old page before a fresh WebView with the same
            // settings replaces it.
            mWebView?.clearHistory()
            mWebView?.destroy()
            mWebView = null
            mWebView = WebView(this)
            val webSettings = mWebView?.settings
            webSettings?.javaScriptEnabled = true
            webSettings?.domStorageEnabled = true
            webSettings?.allowFileAccess = true
            webSettings?.allowFileAccessFromFileURLs = true
            webSettings?.allowUniversalAccessFromFileURLs = true
            mWebView?.addJavascriptInterface(SocketInterface(this, null), "Android")
            mWebView?.loadUrl("file:///android_asset/Driver.html")
        }
        mWebView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view,url)
                // setBaseURL is sent before connect() so that the page has both the socket
                // endpoint and the stored base URL when it connects. The call looks like
                // javascript:setBaseURL("<endpoint>","<base>"), each value quoted as a string literal.
                val url = communicationManager!!.socketEndpoint
                mWebView!!.loadUrl("javascript:setBaseURL(" + JSONObject.quote(url) + "," + JSONObject.quote(PreferenceStore.getInstance(this@RootActivity)!!.getString(PrefKeys.baseUrlKey())) + ")")
                mWebView!!.loadUrl("javascript:connect()")
            }
        }
    }

    /**
     * Waits 3000 ms on the main looper, then shows the GPS alert if GPS is still off; the posted
     * lambda keeps a reference to this activity until it runs.
     */
    fun forceGpSCheck() {
        val activity = this
        Handler(Looper.getMainLooper()).postDelayed({ activity.runForcedGpsCheck() }, 3000L)
    }

    private fun runForcedGpsCheck() {
        forceGpsCheck(this)
    }

    /**
     * Creates the fragment by reflection, hands it the model and settings, picks four animation
     * attributes from the class's transition, optionally hides the previous fragment in its own
     * transaction, then replaces the container's content, tagged with the class name. Neither
     * transaction is added to the back stack here.
     */
    private fun switchContentFragment(fragmentClass: Class<out ContentFragment<*>>, model: WrappedModelObject<*>?, bundle: Bundle?, hide: Boolean) {
        val previous = getCurrentContentFragment()

        val fragment: ContentFragment<*>
        try {
            // newInstance needs a public no-argument constructor; any failure is rethrown as
            // IllegalStateException carrying the cause.
            fragment = fragmentClass.newInstance()
            fragment.setWrappedModelObject(model)
            fragment.setSettings(bundle)
        } catch (e: Exception) {
            throw IllegalStateException("could not instantiate fragment: $e", e)
        }

        var ENTER: Int
        var EXIT: Int
        var POP_EXIT: Int
        var POP_ENTER: Int

        // !! requires @FragmentConfiguration on the target class.
        val configuration = getFragmentConfiguration(fragmentClass)!!
        when (configuration.transition) {
            Transition.SlideIn -> {
                ENTER = AttrIds.enterSlideIn
                EXIT = AttrIds.exitSlideOut
                POP_EXIT = AttrIds.popExitSlide
                POP_ENTER = AttrIds.popEnterSlide
            }
            // SLideOut reuses the slide attributes in swapped roles: enter slides in, exit uses
            // the pop-exit slide, pop-exit the pop-enter slide, and pop-enter the exit slide.
            Transition.SLideOut -> {
                ENTER = AttrIds.enterSlideIn
                EXIT = AttrIds.popExitSlide
                POP_EXIT = AttrIds.popEnterSlide
                POP_ENTER = AttrIds.exitSlideOut
            }
            // SlideUp and SlideDown fade the outgoing screen and slide only the incoming and
            // popping ones.
            Transition.SlideUp -> {
                ENTER = AttrIds.slideUpEnter
                EXIT = AttrIds.fadeOut
                POP_ENTER = AttrIds.fadeIn
                POP_EXIT = AttrIds.slideUpExit
            }
            Transition.SlideDown -> {
                ENTER = AttrIds.slideDownEnter
                EXIT = AttrIds.fadeOut
                POP_ENTER = AttrIds.fadeIn
                POP_EXIT = AttrIds.slideDownExit
            }
            Transition.Blend -> {

                ENTER = AttrIds.fadeIn
                EXIT = AttrIds.fadeOut
                POP_ENTER = AttrIds.fadeIn
                POP_EXIT = AttrIds.fadeOut
            }
            // 0 in each slot means no animation.
            Transition.None -> {

                ENTER = 0
                EXIT = 0
                POP_ENTER = 0
                POP_EXIT = 0
            }
        }

        // hide comes from onEvent's ok or from onStart's false; the hide uses the same animations
        // as the new fragment.
        if (previous != null && hide) {
            val hideTransaction = supportFragmentManager.beginTransaction()
            hideTransaction.setCustomAnimations(ENTER, EXIT, POP_ENTER, POP_EXIT)
            hideTransaction.hide(previous)
            hideTransaction.commit()
        }

        val transaction = supportFragmentManager.beginTransaction()
        // When both pop animations equal PrefKeys.noAnimation(), the two-argument overload is
        // used, which leaves the pop animations at none.
        if (POP_ENTER == PrefKeys.noAnimation() && POP_EXIT == PrefKeys.noAnimation()) {
            transaction.setCustomAnimations(ENTER, EXIT)
        } else {
            transaction.setCustomAnimations(ENTER, EXIT, POP_ENTER, POP_EXIT)
        }
        // The tag is the fully qualified class name, so findFragmentByTag(fragmentClass.name) can
        // locate the shown instance.
        transaction.replace(ResourceIds.contentContainer, fragment, fragmentClass.name)
        transaction.commit()
        // WIDGET_CLICK is reset to "default" on every switch.
        PreferenceStore.getInstance(this)?.putString("WIDGET_CLICK", "default")
        // commit is asynchronous, so onBeforeHidden runs on the old fragment before the replace
        // takes effect.
        previous?.onBeforeHidden()
    }



    /**
     * Shows the available row and hides the unavailable one, giving both the same placeholder icon
     * and label text.
     */
    fun activeAvailable() {
        binding.navigationView.availableItem.icon.setImageDrawable(ContextCompat.getDrawable(this@RootActivity, DrawableIds.placeholder_icon))
        binding.navigationView.availableItem.label.text = getString(StringIds.availableLabel)
        binding.navigationView.unavailableItem.icon.setImageDrawable(ContextCompat.getDrawable(this@RootActivity, DrawableIds.placeholder_icon))
        binding.navigationView.unavailableItem.label.text = getString(StringIds.availableLabel)
        binding.navigationView.availableItem.container.visibility = View.VISIBLE
        binding.navigationView.unavailableItem.container.visibility = View.GONE

    }

    /**
     * Shows the unavailable row with its icon, dot and label tinted in the disabled color
     * (multiply filters for the images) and hides the available row.
     */
    fun disableAvailable() {
        binding.navigationView.availableItem.icon.setImageDrawable(ContextCompat.getDrawable(this@RootActivity, DrawableIds.placeholder_icon))
        binding.navigationView.availableItem.label.text = getString(StringIds.availableLabel)
        binding.navigationView.unavailableItem.icon.setImageDrawable(ContextCompat.getDrawable(this@RootActivity, DrawableIds.placeholder_icon))
        binding.navigationView.unavailableItem.label.text = getString(StringIds.availableLabel)
        binding.navigationView.unavailableItem.icon.setColorFilter(ContextCompat.getColor(this@RootActivity, ColorIds.colorDisabled), PorterDuff.Mode.MULTIPLY)
        binding.navigationView.unavailableItem.dot.setColorFilter(ContextCompat.getColor(this@RootActivity, ColorIds.colorDisabled), PorterDuff.Mode.MULTIPLY)
        binding.navigationView.unavailableItem.label.setTextColor(ContextCompat.getColor(this@RootActivity, ColorIds.colorDisabled))
        binding.navigationView.availableItem.container.visibility = View.GONE
        binding.navigationView.unavailableItem.container.visibility = View.VISIBLE

    }


    /**
     * Finishes the activity when fewer than two add entries exist; otherwise looks up the top two
     * added classes and pops twice, the first pop hidden from onBackStackChanged so that only the
     * second updates the visible fragment.
     */
    override fun onBackButtonPressed() {
        val manager = supportFragmentManager
        val backStackEntryCount = Companion.getFragmentAdditions(manager)

        if (backStackEntryCount < 2) {
            finish()
            return
        }

        // With add entries A, B and C the count is 3, so incoming is index 2 (C) and visible is
        // index 1 (B).
        val incoming = Companion.getFragmentAddition(manager, backStackEntryCount - 1)
        val visible = Companion.getFragmentAddition(manager, backStackEntryCount - 2)

        toggleViewMode(incoming, visible)

        // The first pop is flagged so that its back stack change is not processed
        doNotProcessBackStackChange = true
        manager.popBackStackImmediate()
        doNotProcessBackStackChange = false

        // The second pop is processed by onBackStackChanged, which then sees the new top fragment.
        manager.popBackStackImmediate()
    }

    private fun toggleViewMode(incoming: Class<out ContentFragment<*>>?, visible: Class<out ContentFragment<*>>?) {
        getFragmentConfiguration(visible!!)
        getFragmentConfiguration(incoming!!)
    }

    /**
     * Job offers key "true" shows the fourth tab and hides the third; any other value does the
     * reverse. Both tabs share position 2.
     */
    fun hideJobOffers() {
        if (PreferenceStore.getInstance(this)!!.getString(PrefKeys.jobOffersKey()).equals("true", ignoreCase = true)) {
            binding.tabs.fourthTabLayout.visibility = View.VISIBLE
            binding.tabs.thirdTabLayout.visibility = View.GONE
        } else {
            binding.tabs.fourthTabLayout.visibility = View.GONE
            binding.tabs.thirdTabLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Replays the intent returned by getIntent() with chatIntentCall set, so onNewIntent still
     * refreshes availability and runs the enroute callback but skips opening the new job screen.
     */
    override fun enrouteLoad() {
        chatIntentCall = true
        onNewIntent(intent)
    }

    /**
     * Replays the intent returned by getIntent() with chatIntentCall cleared, which lets
     * onNewIntent open the new job screen.
     */
    override fun homeLoad() {
        chatIntentCall = false
        onNewIntent(intent)
    }


    /**
     * Asks for confirmation; confirming runs LogoutDialogAction(reason, this), clears the session
     * preferences, returns reason as the result code and finishes. Cancelling does nothing.
     */
    @SuppressLint("CommitTransaction")
    fun logout(reason: Int) {
        com.dorrafen.driver.fragments.dialogs.Dialog.customAlertDialogDC(this@RootActivity, getString(StringIds.logoutMessage),
                getString(StringIds.logoutConfirm), getString(StringIds.cancel), getString(StringIds.logoutTitle), {
                    LogoutDialogAction(reason, this@RootActivity)(it)
                    clearPreference()
                    setResult(reason)
                    finish()
                }, {})
    }

    /**
     * Hide tabs
     */
    fun hideTabs() {
        // Hides the tab bar container; showTabs and visibleTabs show it again.
        binding.tabs.sixthTabLayout.visibility = View.GONE
    }



    /**
     * Tells the driver (driverId, as the push names it) that the account is deactivated, then shows why.
     */
    fun deactivatedAlert(driverId: Int) {
        // The OK action switches to DriverDeActivationFragment.
        com.dorrafen.driver.fragments.dialogs.Dialog.customAlertDialogAction(this@RootActivity, getString(R.string.text_admin_deactivated_driver), getString(StringIds.activatedOk), "", {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverDeActivationFragment::class.java))
        })
    }

    /**
     * Tells the driver the account was activated; OK clears the session preferences, returns
     * reason as the result code and finishes.
     */
    @SuppressLint("CommitTransaction")
    fun logoutActive(reason: Int) {
        com.dorrafen.driver.fragments.dialogs.Dialog.customAlertDialogAction(this@RootActivity, "Your account has been activated. \nPlease SignIn again.", getString(StringIds.activatedOk), "", {
            clearPreference()
            setResult(reason)
            finish()
        })

    }

    /**
     * Clear preferences data
     */
    fun clearPreference() {

        // Each key is overwritten with PrefKeys.clearedValue() rather than removed, so later reads
        // get that value.
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.tokenKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.userIdKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.driverIdKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.vehicleIdKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.onlineKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.availableKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.jobKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.tripKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.locationKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.sessionKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.pushTokenKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.profileKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.settingsKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.deviceKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.userIdKey(), PrefKeys.clearedValue())

    }

    /**
     * Direct use to locked the drawer
     */
    fun lockDrawer() {
        drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Returns true, so onResume takes its normal path and onPause and onDestroy unregister the
     * receivers.
     */
    fun isSafeDevice(): Boolean {
        return true
    }



    /**
     * Called through SettingFragment.NightModeInterface; re-reads the stored theme and reapplies
     * it.
     */
    override fun changeAppearance() {
        checkTheme()
    }


    /**
     * Runs handleIntent on the intent returned by getIntent().
     */
    override fun deActiveLoad() {
        handleIntent(intent)
    }


    /**
     * Handle activity result for fragments
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to each top-level fragment in the manager, hidden ones included;
        // child fragments are not reached.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun call(tripChange: TripChange) {
    }


    /**
     * Turns true when the drawer is first seen open or clicked; after that, layout passes with the
     * drawer closed re-sync the tab highlight with the current fragment.
     */
    private var drawerInitialized = false

    /**
     * Tab clicks: when the current fragment allows switching, the tab's position becomes
     * mCheckedId, the highlight updates and its screen is requested; otherwise a dialog appears
     * unless that tab is already selected. APP_SWITCH is stored as "true" in every case except the
     * third tab with role "6", which ignores the click entirely.
     */
    override fun onClick(view: View?) {
        // getCurrentContentFragment()!! throws if a tab is clicked while the container is empty.
        isSwitchAllowed = getCurrentContentFragment()!!.isSwitchAllowed()
        if (mAppUtils == null) {
            mAppUtils = AppUtils.getOrCreate(this)
        }
        when (view!!.id) {
            R.id.first_tab_layout -> {
                if (isSwitchAllowed) {
                    mCheckedId = 0
                    setOriginalPositionSelected()
                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                } else {
                    if (mCheckedId != 0) {
                        // The negative action re-applies the highlight for mCheckedId; the
                        // positive one only dismisses.
                        Dialog.customAlertDialogDC(
                            context = this,
                            title = getString(R.string.dialog_title),
                            message = getString(R.string.dialog_message),
                            positive = getString(R.string.dialog_button),
                            negative = "",
                            onPositiveDialog = { dialog ->
                                dialog!!.dismiss()
                            },
                            onNegativeDialog = { dialog ->
                                dialog!!.dismiss()
                                setOriginalPositionSelected()
                            },
                        )
                    }
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                }
            }

            R.id.second_tab_layout -> {
                if (isSwitchAllowed) {
                    mCheckedId = 1
                    setOriginalPositionSelected()
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(MyJobsFragment::class.java))
                } else {
                    if (mCheckedId != 1) {
                        Dialog.customAlertDialogDC(
                            context = this,
                            title = getString(R.string.dialog_title),
                            message = getString(R.string.dialog_message),
                            positive = getString(R.string.dialog_button),
                            negative = "",
                            onPositiveDialog = { dialog ->
                                dialog!!.dismiss()
                            },
                            onNegativeDialog = { dialog ->
                                dialog!!.dismiss()
                                setOriginalPositionSelected()
                            },
                        )
                    }
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                }
            }

            R.id.third_tab_layout -> {
                if (isSwitchAllowed) {
                    // With role "6" the third tab does nothing, allowed or not.
                    if (!PreferenceStore
                            .getInstance(this)
                            ?.getString(PrefKeys.roleKey)
                            .equals("6", true)
                    ) {
                        mCheckedId = 2
                        setOriginalPositionSelected()
                        PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                        EventBus
                            .getDefault()
                            .post(
                                SwitchContentFragmentEvent.create(
                                    MyAvailabilityFragment::class.java,
                                ),
                            )
                    }
                } else {
                    if (!PreferenceStore
                            .getInstance(this)
                            ?.getString(PrefKeys.roleKey)
                            .equals("6", true)
                    ) {
                        if (mCheckedId != 2) {
                            Dialog.customAlertDialogDC(
                                context = this,
                                title = getString(R.string.dialog_title),
                                message = getString(R.string.dialog_message),
                                positive = getString(R.string.dialog_button),
                                negative = "",
                                onPositiveDialog = { dialog ->
                                    dialog!!.dismiss()
                                },
                                onNegativeDialog = { dialog ->
                                    dialog!!.dismiss()
                                    setOriginalPositionSelected()
                                },
                            )
                        }
                        PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                    }
                }
            }

            R.id.fourth_tab_layout -> {
                if (isSwitchAllowed) {
                    // The fourth tab uses position 2 like the third; hideJobOffers keeps only one
                    // of them visible.
                    mCheckedId = 2
                    setOriginalPositionSelected()
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(NewJobFragment::class.java))
                } else {
                    if (mCheckedId != 2) {
                        Dialog.customAlertDialogDC(
                            context = this,
                            title = getString(R.string.dialog_title),
                            message = getString(R.string.dialog_message),
                            positive = getString(R.string.dialog_button),
                            negative = "",
                            onPositiveDialog = { dialog ->
                                dialog!!.dismiss()
                            },
                            onNegativeDialog = { dialog ->
                                dialog!!.dismiss()
                                setOriginalPositionSelected()
                            },
                        )
                    }
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                }
            }

            R.id.fifth_tab_layout -> {
                if (isSwitchAllowed) {
                    // Position 3 highlights the fifth tab in setOriginalPositionSelected.
                    mCheckedId = 3
                    setOriginalPositionSelected()
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(MyProfileFragment::class.java))
                } else {
                    if (mCheckedId != 3) {
                        Dialog.customAlertDialogDC(
                            context = this,
                            title = getString(R.string.dialog_title),
                            message = getString(R.string.dialog_message),
                            positive = getString(R.string.dialog_button),
                            negative = "",
                            onPositiveDialog = { dialog ->
                                dialog!!.dismiss()
                            },
                            onNegativeDialog = { dialog ->
                                dialog!!.dismiss()
                                setOriginalPositionSelected()
                            },
                        )
                    }
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                }
            }
        }
    }

    /**
     * Order matters: the binding must be set before views are used, drawerLayout must be assigned
     * before setupDrawer and setToolBar, and restoring lastActiveEntryFragment must happen before
     * onStart runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the screen on while this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityRootBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Tied to this activity's lifecycle, so back presses reach onBackPressedCallback while it
        // is at least started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        checkTheme()

        // onInit is called when the engine is ready; until then any message waits in
        // speechMessage.
        tts = TextToSpeech(this, this)

        mToolBar = findViewById<View>(R.id.rootToolbar) as Toolbar

        binding.toolbar.titleText.setText(R.string.toolbar_title)

        // Both static references now point at this instance, replacing any earlier one.
        passActivity = this
        root = this

        mPermissionManager = PermissionManager(this)
        mAppUtils = AppUtils.getOrCreate(this)

        globalData = GlobalData.getInstance()

        // Seeds the dashboard list with ids 0, 1 and 4 as Gson JSON, only while the stored value
        // is still "default".
        val dashboards = arrayListOf(DashboardModel(0), DashboardModel(1), DashboardModel(4))
        val str = Gson().toJson(dashboards)
        if (PreferenceStore.getInstance(this)?.getString(PrefKeys.dashboardKey).equals("default", true)) {
            PreferenceStore
                .getInstance(this)
                ?.putString(PrefKeys.dashboardKey, str)
        }

        // registerForActivityResult must run before the activity reaches STARTED, so it stays in
        // onCreate. On RESULT_OK with API 30+, the toast shows only when all-files access was
        // granted; below API 30 it shows the external storage directory. Any other result goes
        // to handleActivityResult, which logs a deactivated driver out.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                try {
                    when {
                        it.resultCode == Activity.RESULT_OK -> {
                            when {
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                                    if (Environment.isExternalStorageManager()) {
                                        Toast
                                            .makeText(
                                                this,
                                                Environment.getStorageDirectory().toString(),
                                                Toast.LENGTH_LONG,
                                            ).show()
                                    }
                                }

                                else -> {
                                    Toast
                                        .makeText(
                                            this,
                                            Environment.getExternalStorageDirectory().toString(),
                                            Toast.LENGTH_LONG,
                                        ).show()
                                }
                            }
                        }
                        else -> forwardActivityResult(this, it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        // The static drawerLayout is replaced on every creation, so closeDrawer targets the newest
        // instance.
        drawerLayout = findViewById<View>(R.id.drawerLayout) as DrawerLayout
        // A transparent scrim leaves the content undimmed while the drawer is open.
        drawerLayout!!.setScrimColor(ContextCompat.getColor(this, android.R.color.transparent))

        setupDrawer()
        setToolBar(mToolBar, getString(R.string.toolbar_title), NavigationIcon.DRAWER)
        binding.tabs.firstTabLayout.setOnClickListener(this)
        binding.tabs.secondTabLayout.setOnClickListener(this)
        binding.tabs.thirdTabLayout.setOnClickListener(this)
        binding.tabs.fourthTabLayout.setOnClickListener(this)
        binding.tabs.fifthTabLayout.setOnClickListener(this)
        // Stores PrefKeys.tabValue under the tab key on every creation; the layout listener below
        // compares the stored value with it.
        val pinnedTab = PrefKeys.tabValue
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.tabKey, pinnedTab)
        hideTabs()

        // SocketIO receives this activity twice, as context and as the event callback; connect
        // opens the connection now, and onResume reconnects when the socket reconnect flag is
        // "true".
        socket = SocketIO(this, this)
        socket!!.socket
        socket!!.connect()
        // Started with startService, not as a foreground service.
        startService(Intent(this, LocalNotificationService::class.java))

        // A click on the drawer layout toggles the start drawer and marks drawerInitialized.
        drawerLayout!!.setOnClickListener {
            if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                drawerLayout!!.closeDrawer(GravityCompat.START)
            } else {
                drawerLayout!!.openDrawer(GravityCompat.START)
            }
            drawerInitialized = true
        }

        // Runs on every layout pass of the drawer: the first time the drawer is seen open it hides
        // the tabs and fills the header name and driver code; once initialized, each pass with the
        // drawer closed selects the tab matching the current fragment's type.
        drawerLayout!!.viewTreeObserver.addOnGlobalLayoutListener {
            val isDrawerOpen = drawerLayout!!.isDrawerOpen(GravityCompat.START)
            when {
                isDrawerOpen -> {
                    if (!drawerInitialized) {
                        hideTabs()
                        binding.navigationView.headerLayout.nameView.text =
                            PreferenceStore
                                .getInstance(this)
                                ?.getString(PrefKeys.userName)
                        binding.navigationView.headerLayout.tvDriverCode.text =
                            getString(R.string.drawer_id) +
                            " " +
                            PreferenceStore
                                .getInstance(this)
                                ?.getString(PrefKeys.driverID)
                        drawerInitialized = true
                    }
                }

                // This branch runs only with the drawer closed, since an open drawer takes the
                // branch above even after initialization.
                drawerInitialized -> {
                    val fragment = getCurrentContentFragment()
                    when {
                        fragment is HomeFragment ->
                            binding.tabs.firstTabLayout.select(
                                this,
                                fragment,
                            )

                        fragment is MyJobsFragment ->
                            binding.tabs.secondTabLayout.select(
                                this,
                                fragment,
                            )

                        fragment is MyAvailabilityFragment ->
                            binding.tabs.thirdTabLayout.select(
                                this,
                                fragment,
                            )

                        fragment is NewJobFragment ->
                            binding.tabs.fourthTabLayout.select(
                                this,
                                fragment,
                            )

                        fragment is MyProfileFragment ->
                            binding.tabs.fifthTabLayout.select(
                                this,
                                fragment,
                            )
                        // With no matching fragment type, the first tab is selected while the
                        // stored tab value still equals PrefKeys.tabValue.
                        PreferenceStore.getInstance(this)?.getString(PrefKeys.tabKey)?.equals(PrefKeys.tabValue) == true ->
                            binding.tabs.firstTabLayout.select(
                                this,
                                fragment,
                            )
                    }
                }
            }
        }

        binding.toolbar.iconFirst.setOnClickListener {
            openNotificationsFromButton(it)
        }

        binding.toolbar.iconSecond.setOnClickListener {
        }

        binding.toolbar.iconThird.setOnClickListener {
        }

        // Every back stack change goes through onBackStackChanged, which honours
        // doNotProcessBackStackChange.
        supportFragmentManager.addOnBackStackChangedListener {
            onBackStackChanged(this)
        }

        // Restores lastActiveEntryFragment from the saved class name; a class that no longer loads
        // throws IllegalStateException and stops creation.
        if (savedInstanceState != null && savedInstanceState.containsKey("last_active_entry_fragment")) {
            try {
                val className = savedInstanceState.getString("last_active_entry_fragment")
                lastActiveEntryFragment = Class.forName(className!!) as Class<out ContentFragment<*>>
            } catch (e: ClassNotFoundException) {
                throw IllegalStateException("could not get last active entry fragment from bundle state", e)
            }
        }

        try {
            // onNetworkAvailable hides the offline text when the network is available and shows it
            // when lost; if registration throws, the text is hidden.
            onNetworkAvailable(
                callback = { binding.textView.visibility = View.GONE },
                callbackLost = { binding.textView.visibility = View.VISIBLE },
            )
        } catch (e: Exception) {
            e.printStackTrace()
            binding.textView.visibility = View.GONE
        }
    }

    /**
     * Disconnects the socket page and both SocketIO channels, then resets several one-shot
     * preference flags to "default" so the next launch starts without them.
     */
    override fun onDestroy() {
        super.onDestroy()
        disconnectSocket()
        socket!!.disconnectCommonBooking()
        socket!!.disconnect()
        if (isSafeDevice()) {
            unregisterReceiver(messageReceiver)
        }

        // App.appContext!! requires the application context to be set by the time the activity is
        // destroyed.
        PreferenceStore
            .getInstance(applicationContext)!!
            .putString(PrefKeys.defaultKey, "default")

        PreferenceStore
            .getInstance(App.appContext!!)
            ?.putString("SIGN_IN_ANIMATION", "default")

        PreferenceStore
            .getInstance(App.appContext!!)
            ?.putString("SIGN_UP_ANIMATION", "default")

        PreferenceStore
            .getInstance(this)
            ?.putString("WIDGET_JOB_OPEN", "default")

        PreferenceStore
            .getInstance(this)
            ?.putString("WIDGET_OFFER_OPEN", "default")

        PreferenceStore
            .getInstance(this)
            ?.putString("APP_SWITCH", "default")
    }

	@Subscribe
	fun onEvent(event: SwitchContentFragmentEvent)
	{
		if(activityIsPaused)
		{
			// only remember the last event and process after onResume has been called
			delayedSwitchEvent = event
			return
		}
		// !! assumes a fragment is already shown; onStart places the first one.
		val currentContentFragment = getCurrentContentFragment()!!
		val newAreaFragment = event.fragmentClass
		val currentArea = getClassCasted(currentContentFragment)

		// ignore event if we're already in this area
		if(currentArea == newAreaFragment)
		{
			return
		}
		// A fragment that reports isAboutToChange drops the event rather than deferring it.
		if(currentContentFragment.isAboutToChange)
		{
			return
		}
		val fm = supportFragmentManager
		val newConfig = getFragmentConfiguration(newAreaFragment)
		var ok = true

		// Return-to-previous and splash requests first pop to the target's hide entry, inclusive;
		// when no such entry exists the pop returns false and the normal switch continues below.
		val flag = event.shouldReturnToPrevious()
		if(flag || newAreaFragment == DEFAULT_START_FRAGMENT)
		{
			currentContentFragment.onBeforeHidden()
			if(fm.popBackStackImmediate(
					getHideTransactionName(newAreaFragment), FragmentManager.POP_BACK_STACK_INCLUSIVE))
			{
				// we should go back up the stack; no new fragment transaction needed.
				toggleViewMode(currentArea, newAreaFragment)
				var modified = false
				// After a successful pop, onDataChanged runs only when the event carried a model,
				// settings, or both.
				if(event.wrappedModelObject != null)
				{
					modified = true
					currentContentFragment.setWrappedModelObject(event.wrappedModelObject!!)
				}
				if(event.fragmentSettings != null)
				{
					modified = true
					currentContentFragment.setSettings(event.fragmentSettings)
				}
				if(modified)
				{
					currentContentFragment.onDataChanged()
				}
				return
			}
		}
		// removeAfterDone fragments are checked by invoking the first public method annotated
		// @DoneCheck that returns primitive boolean; later ones are not consulted. No such method,
		// or one that throws, counts as done.
		val oldConfig = getFragmentConfiguration(currentArea)!!
		if(oldConfig.removeAfterDone)
		{
			// check if we "pop" the area
			var done = true
			for(m in currentArea.methods)
			{
				if(!m.isAnnotationPresent(DoneCheck::class.java)) continue
				// check whether return type is boolean
				if(m.returnType != Boolean::class.javaPrimitiveType) continue

				try
				{
					val result = m.invoke(currentContentFragment) as Boolean
					if(!result)
					{
						done = false
					}
				}
				catch(e: Exception)
				{
					val message = "couldn't invoke done method of " + currentArea.canonicalName!!
				}

				break
			}
			// When done, the current entry is popped without back stack processing and ok becomes
			// false, so switchContentFragment will not hide a previous fragment unless the reset
			// below sets ok again.
			if(done)
			{
				// remove old fragment from the back stack
				currentContentFragment.onBeforeHidden()
				doNotProcessBackStackChange = true
				fm.popBackStackImmediate()
				doNotProcessBackStackChange = false
				ok = false
			}
		}
		var clazz = event.resetBackStackTo
		// Entry fragments reset to the splash screen, overriding any resetBackStackTo the event
		// carried.
		if(newConfig!!.isEntryFragment)
		{
			clazz = DEFAULT_START_FRAGMENT
		}
		if(clazz != null)
		{
			currentContentFragment.onBeforeHidden()
			// ok is recomputed: true only when resetting to the splash screen and no splash hide
			// entry exists yet. For example, a reset to splash with no ":hide" entry for it gives
			// ok = true, so the previous fragment is hidden.
			ok = clazz == DEFAULT_START_FRAGMENT && !hasNamedFragmentTransaction(
					fm, getHideTransactionName(DEFAULT_START_FRAGMENT))
			doNotProcessBackStackChange = true
			// Flag 0 pops down to the named entry but keeps it; when no entry has that name
			// nothing is popped.
			fm.popBackStackImmediate(getHideTransactionName(clazz), 0)
			doNotProcessBackStackChange = false
			toggleViewMode(currentArea, newAreaFragment)
		}
		// The new fragment is created even after a pop, receiving the event's model and settings.
		switchContentFragment(
				newAreaFragment, event.wrappedModelObject, event.fragmentSettings, ok)
	}

	/**
	 * Returns to the last entry fragment with returnToPrevious set; lastActiveEntryFragment!!
	 * throws before any entry fragment has been shown.
	 */
	override fun onHomeButtonPressed()
	{
		bus.post(SwitchContentFragmentEvent.create(lastActiveEntryFragment!!).returnToPrevious())
	}

	/**
	 * On success, sets a hand-built English voice and English language, then speaks any pending
	 * message after 3000 ms; missing data, an unsupported language or failed initialization shows
	 * a toast instead.
	 */
	override fun onInit(status: Int)
	{
		try
		{
			if(status == TextToSpeech.SUCCESS)
			{
				val locale = Locale("en")
				val localeString = locale.toLanguageTag()
				val voice = Voice(
						localeString,  // Name
						locale,  // locale
						Voice.QUALITY_VERY_HIGH,  // quality
						Voice.LATENCY_VERY_HIGH,  // latency
						false,  // requires network connection,
						null // features
				)
				tts!!.voice = voice
				val result = tts!!.setLanguage(Locale.ENGLISH)
				// setLanguage's result decides between the toast and the delayed speech.
				if(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
				{
					showMessage("This Language is not supported")
				} else
				{
					// The delay gives other startup work time before speaking; speakOut does
					// nothing if no message is waiting.
					Handler(Looper.getMainLooper()).postDelayed({ speakOut() }, 3000)
				}
			} else
			{
				showMessage("Initialization Failed!")
			}
		} catch(e: Exception)
		{
			e.printStackTrace()
		}
	}
	/**
	 * Routes notification intents by their extras: new job, reservation, or suggestion, checked in
	 * that order, so an intent with several uses only the first. Opening steps need the stored
	 * driver status to differ from "6" and their guard key to read "default".
	 */
	@SuppressLint("MissingSuperCall")
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// The availability refresh runs for every new-job intent with a token, before the status
		// and guard checks.
		if (intent.hasExtra(PrefKeys.newJobExtra())) {
			if (getTokenID() != "default") {
				callGetAvailabilityWS()
			}
			// enroute_in "true" hands off to callBack instead of opening the new job screen.
			if (intent.getStringExtra("enroute_in") == "true") {
				if (!PreferenceStore.getInstance(this)?.getString(PrefKeys.driverStatus())
						.equals("6", ignoreCase = true)
				) {
					callBack?.onEnrouteIn()
				}
			} else {
				if (!PreferenceStore.getInstance(this)?.getString(PrefKeys.driverStatus()).equals("6", ignoreCase = true)) {
					if (PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.newJobGuard()).equals("default", ignoreCase = true)) {
						if (!chatIntentCall) {
							showTabs(2)

							// Details "false" opens the job list; any other value, a missing extra
							// included, expects a NewJobDetail under Value and opens its detail
							// screen.
							if (intent.getStringExtra("Details").equals("false", ignoreCase = true)) {
								EventBus.getDefault().post(
									SwitchContentFragmentEvent.create(NewJobFragment::class.java)
								)
							} else {
								val value = intent.getSerializableExtra("Value") as NewJobDetail
								EventBus.getDefault().post(
									SwitchContentFragmentEvent.create(NewJobDetailFragment::class.java)
										.withModelObject(this, value)
								)
							}
						}
					}
				}
			}
		} else if (intent.hasExtra(PrefKeys.reservationExtra())) {

			if (!PreferenceStore.getInstance(this)?.getString(PrefKeys.driverStatus()).equals("6", ignoreCase = true)) {
				// chatIntentCall is cleared whenever the reservation branch passes the status
				// check.
				chatIntentCall = false

				if (PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.reservationGuard()).equals("default", ignoreCase = true)) {
					// The trip id extra must be present and numeric; !! and toLong throw
					// otherwise.
					val tripId = intent.getStringExtra(PrefKeys.tripIdExtra())!!

					callTripReservationDetails(tripId.toLong())
				}
			}
		} else if (intent.hasExtra(PrefKeys.suggestionExtra())) {

			if (!PreferenceStore.getInstance(this)?.getString(PrefKeys.driverStatus()).equals("6", ignoreCase = true)) {
				// The suggestion screen receives CALL = "Root" in its settings.
				if (PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.suggestionGuard()).equals("default", ignoreCase = true)) {
					val bundle = Bundle()
					bundle.putString("CALL", "Root")

					EventBus.getDefault().post(
						SwitchContentFragmentEvent.create(SuggestionDetailsFragment::class.java)
							.withFragmentSettings(bundle)
					)
				}
			}
		}
	}

	/**
	 * The toolbar home button acts as back for the current fragment and consumes the event; other
	 * items go to the default handling.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean
	{
		if(item.itemId == android.R.id.home)
		{
			val currentFragment = getCurrentContentFragment()
			currentFragment?.onBackPressed(this)
			return true
		}
		return super.onOptionsItemSelected(item)
	}
	/**
	 * Mirrors onResume: marks the activity paused so switch events wait, unregisters both
	 * receivers, cancels the timer and tells the current fragment it is being hidden.
	 */
	override fun onPause() {
		activityIsPaused = true
		IS_FOREGROUND = false
		if (isSafeDevice()) {
			unregisterReceiver(mGpsChangeReceiver)
		}
		if (timer != null) {
			timer!!.cancel()
		}
		// onBeforeHidden here pairs with the onBeforeVisible call in onResume.
		getCurrentContentFragment()?.onBeforeHidden()
		if(isSafeDevice())
		{
			LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
		}
		super.onPause()
	}

	override fun onRequestPermissionsResult(
			requestCode: Int, permissions: Array<String>, grantResults: IntArray)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	/**
	 * Recorded so onStart keeps the existing screen after a restart.
	 */
	override fun onRestart()
	{
		super.onRestart()
		activityWasRestarted = true
	}

	/**
	 * Refreshes availability, reconnects the socket when asked, registers the location and GPS
	 * receivers, starts the location service when permitted, refreshes the decide-later badges,
	 * tells the fragment it will be visible, replays a delayed switch, checks for pending jobs and
	 * installs the speech listener.
	 */
	override fun onResume() {
		super.onResume()

		if (isSafeDevice()) {
			if (getTokenID() != "default") {
				callGetAvailabilityWS()
			}

			mAppUtils!!.hideKeyboardForActivity(this)
			IS_FOREGROUND = true
			// Clearing jobID lets receiveNewJob accept a new offer again after the activity
			// returns.
			jobID = 0

			// Reconnect order: close the booking channel and the main connection, then open the
			// main connection before the booking channel.
			if (PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.socketReconnect()).equals("true", ignoreCase = true)) {
				socket!!.disconnectCommonBooking()
				socket!!.disconnect()
				connectSocketIO()
				socket!!.connectCommonBooking()
			}

			val resultIntent = Intent()

			if (resultIntent.hasExtra("EXIT")) {
				val intent = Intent(this.applicationContext, SplashFragment::class.java)
				intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
				intent.putExtra("EXIT1", true)
				startActivity(intent)
			}

			// On API 33+ the framework flag keeps the receiver from being exported to other apps;
			// below that it is registered without the flag.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(messageReceiver, IntentFilter("LOCATION_UPDATE"), Context.RECEIVER_NOT_EXPORTED)
			} else {
				registerReceiver(messageReceiver, IntentFilter("LOCATION_UPDATE"))
			}
			registerReceiver(mGpsChangeReceiver,IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))

			// Both fine and coarse location must be granted; otherwise the service is not started
			// here.
			if (ContextCompat.checkSelfPermission(
					this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(
							this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
			) {
				try {
					bindLocationService()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}

			// The badge counts are fetched only with a stored token.
			if (getTokenID() != "default") {
				getDecideLaterCount()
			}

			// activityIsPaused is cleared before the replay below; otherwise onEvent would store
			// the event again.
			activityIsPaused = false
			// tell currently active fragment that we will be visible
			getCurrentContentFragment()?.onBeforeVisible()

			// process event if any delayed
			if (delayedSwitchEvent != null) {
				// The field is cleared before onEvent runs, so the event is handled once.
				val event = delayedSwitchEvent
				delayedSwitchEvent = null
				onEvent(event!!)
			}

			try {
				if (mAlertDialog != null) {
					if (mAlertDialog!!.isShowing) {
						mAlertDialog!!.dismiss()
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}

			// Either hide-tab key holding anything other than "default" hides the tab bar.
			if(PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.hideTabsPrimary()) != "default" || PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.hideTabsSecondary()) != "default") {
				hideTabs()
			}

			// Pending jobs are fetched only when the status is not "6", a pending job id is stored
			// and the pending check flag is "true"; the id is parsed with toLong.
			if (!PreferenceStore.getInstance(this)?.getString(PrefKeys.driverStatus()).equals("6", ignoreCase = true)) {
				if (!PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.pendingJobId()).equals("default", ignoreCase = true)) {
					if(PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.pendingJobCheck()).equals("true", ignoreCase = true)) {
						driverPendingJobsWebservice(PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.pendingJobId()).toLong())
					}
				}
			}

			// The resume reset key is set back to "default" on every normal resume.
			PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.resumeReset(), "default")

			try {
				// Each resume passes a new listener that stores the incoming message and speaks it
				// 3000 ms later.
				AppGcmListenerService.initializeSpeechInterface(object :
					AppGcmListenerService.Companion.SpeechListener {
					override fun passMessage(message: String) {
						speechMessage = message

						Handler(Looper.getMainLooper()).postDelayed({
							speakOut()
						}, 3000)
					}
				})
			} catch (e: Exception) {
				e.printStackTrace()
			}
		} else {
			val title = getString(StringIds.policyAlertTitle)
			Dialog.customAlertDialogNoAction(
				this,
				"Device is breaking our policy.\n Please check your device.",
				title,
				""
			) { pDialog ->
				pDialog?.dismiss()
				if (mAppUtils != null) {
					mAppUtils!!.dismissProgressDialog(this@RootActivity)
				}
				finish()
			}
		}
	}


	override fun onSaveInstanceState(outState: Bundle)
	{
		super.onSaveInstanceState(outState)
		// Only the class name is stored; onCreate loads it back with Class.forName.
		if(lastActiveEntryFragment != null)
		{
			// is there any way of saving class objects? don't think so.
			outState.putString("last_active_entry_fragment", lastActiveEntryFragment!!.name)
		}
	}

	/**
	 * If a fragment is already in the container or the activity was restarted, the existing screen
	 * is kept; otherwise the first screen comes from the start_with_fragment extra, then from the
	 * stored start fragment, then the splash screen, and is placed without hiding anything.
	 */
	override fun onStart()
	{
		super.onStart()
		val fragment = getCurrentContentFragment()
		// A restarted activity with an empty container throws at fragment!!.
		if(activityWasRestarted || fragment != null)
		{
			// activity was restarted, so all fragments have retained their state.
			resetViewMode(getClassCasted(fragment!!))
		} else
		{
			try
			{
				var start: Class<out ContentFragment<*>> = DEFAULT_START_FRAGMENT
				// The extra takes precedence over the stored start fragment, which then stays
				// stored.
				val startWithName = intent.getStringExtra("start_with_fragment")
				if(startWithName != null)
				{
					try
					{
						start = Class.forName(startWithName) as Class<out ContentFragment<*>>
					}
					catch(e: ClassNotFoundException)
					{
						throw IllegalStateException("could not load fragment class to start with", e)
					}
				} else
				{
					val switchFragmentName = PreferenceStore.getInstance(this)!!.getString(PrefKeys.startFragment())
					val compareString = PrefKeys.noStartFragment()

					// The stored start fragment is used once: it is reset to
					// PrefKeys.noStartFragment() right after its class loads.
					if(!switchFragmentName.equals(compareString, ignoreCase = true))
					{
						try
						{
							start = Class.forName(switchFragmentName) as Class<out ContentFragment<*>>
							PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.startFragment(), PrefKeys.noStartFragment())
						}
						catch(e: ClassNotFoundException)
						{
							throw IllegalStateException("could not load fragment class to start with", e)
						}
					}
				}
				switchContentFragment(start, null, null, false)
			} catch(e: Exception)
			{
				e.printStackTrace()
			}
		}
	}


	/**
	 * Stops TokenUpdateService each time the activity stops.
	 */
	override fun onStop()
	{
		super.onStop()
		stopService(Intent(this, TokenUpdateService::class.java))
	}

	/**
	 * Same as enrouteLoad: replays the intent with chatIntentCall set.
	 */
	override fun ratingLoad() {
		chatIntentCall = true

		onNewIntent(this.intent)
	}

    private val TAG = RootActivity::class.java.simpleName
    private val NOTIFICATION_PERMISSION_CODE = 103
    private var activityCompat: ActivityCompat? = null
    private var base: Activity? = null
    private var mService: LocationService? = null
    private var jobId: String? = "0"
    private var vehicleType: String? = "0"
    private var jobStatus: String? = "0"
    private var jobType: String? = "0"
    private var timeZone = ""
    private var adminId = "0"
    private var b2BAccountId = "0"
    private var b2BSupplierId = "0"
    /**
     * Bound to the main looper, so anything posted on it runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pendingInvitationRunnable: Runnable? = null
    private val PERMISSION_REQUEST_CODE = 101
    private var accuracyStatus: String = "0"
    private var networkStatus: NetworkStatus? = null
    private var playServiceDialog: AlertDialog? = null
    private val GPS_ENABLE_REQUEST_CODE = 102
    private var gpsDialog: AlertDialog? = null
    /**
     * Records the bound LocationService from its LocalBinder; isBound is shared with mConnection.
     */
    private var mServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            isBound = false

        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast requires the binder to be a LocationService.LocalBinder; any other binder
            // throws.
            val binder = service as LocationService.LocalBinder
            mService = binder.service
            isBound = true
        }
    }
    private var mAuth: FirebaseAuth? = null
    /**
     * Takes one fix: stores speed, latitude, longitude, bearing and accuracy as text, keeps the
     * coordinates in sourceLat and sourceLong, then removes itself from locationManager so no
     * further fixes arrive.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {

            if (location != null) {
                // adjustSpeed turns a negative speed into 0.0, e.g. -1.0 is stored as "0.0".
                pref?.putString(PrefKeys.speedKey(), adjustSpeed(location.speed.toDouble()))

                pref?.putString(
                    PrefKeys.latitudeKey(),
                    location.latitude.toString()
                )
                pref?.putString(
                    PrefKeys.longitudeKey(),
                    location.longitude.toString()
                )
                // adjustDirection wraps the bearing by one turn, e.g. -90.0 is stored as "270.0".
                pref?.putString(PrefKeys.directionKey(), adjustDirection(location.bearing.toDouble()))
                pref?.putString(KEY_ACCURACY, location.accuracy.toString())
                sourceLat = location.latitude.toString()
                sourceLong = location.longitude.toString()
            }
            // Removal runs after every fix, so the listener has to be requested again for another
            // reading.
            locationManager?.removeUpdates(this)
        }
    }
    private var foregroundService: LocationService? = null
    private var isBound = false
    private var locationManager: LocationManager? = null
    private var isProviderEnable: Boolean = false
    private var nightTheme = false
    private var pref: PreferenceStore? = null
    private var tripModel: TripDetails? = null
    var isAdded = false
    private var currentFragment: String? = null
    private var tripAcceptance: EnrouteLandingLayoutBinding? = null
    /**
     * Like mServiceConnection, records the bound service in foregroundService and logs the binding
     * at error level.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance.
            val binder: LocationService.LocalBinder = service as LocationService.LocalBinder
            foregroundService = binder.service
            isBound = true
            Log.e("isService bound", "true")
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            isBound = false
        }
    }
    private var totalTripRecords = 0
    private var tripRequestId = ""
    private var newJob = false
    private var latestJobIds = arrayListOf<String>()
    private var isInHome = false
    var clickStatus = false
    private var currentLocation: String? = "Home"
    private var landingLayoutBinding: LandingLayoutBinding? = null
    private var isActivityActive = false
    private var tripWaitTime: Int = 0
    private var midwayStopTime: Int = 0
    private var tripAlreadyAccepted = false
    private lateinit var mTextToSpeech: TextToSpeech
    /**
     * Trip request id of the job being offered; 0 means none, and receiveNewJob accepts a job only
     * while it is 0 or less. onResume resets it to 0.
     */
    private var jobID: Long = 0L

    // The last job received over the socket and the JSON built from it; nothing reads them back yet.
    private val routeLiveData = MutableLiveData<NewPreBookingJob>()
    private var newJobData: JSONObject? = null

    // The last position locationListener took, as text.
    private var sourceLat: String? = null
    private var sourceLong: String? = null

    /**
     * Clamps negative speeds to 0.0 and logs both values at error level; other values pass
     * unchanged, e.g. 8.3 gives "8.3".
     */
    fun adjustSpeed(speed: Double): String {
        Log.e("BeforeSpeed", speed.toString())

        // Convert negative speed to 0
        val adjustedSpeed = if (speed < 0) 0.0 else speed

        Log.e("AfterSpeed", adjustedSpeed.toString())
        return adjustedSpeed.toString()
    }

    /**
     * Shifts by one turn only: -30.0 gives "330.0" and 370.0 gives "10.0", while -400.0 gives
     * "-40.0" and 360.0 stays "360.0".
     */
    fun adjustDirection(direction: Double): String {
        val adjustedDirection = when {
            direction < 0.0 -> direction + 360
            direction > 360.0 -> direction - 360
            else -> direction
        }

        return adjustedDirection.toString()
    }

    /**
     * Accepts a socket job only when the stored job type is not "6", no job is held (jobID <= 0),
     * remainingTime is zero or more and the job's driverId equals the stored driver id; it then
     * records the job and, on the UI thread, launches the offer and builds the landing JSON. With
     * a job already held, the new one is posted instead.
     */
    override fun receiveNewJob(job: NewPreBookingJob) {
        var prefDriverId: Long? = null
        val jobTypeValue = PreferenceStore.getInstance(this)?.getString(PrefKeys.jobTypeKey())

        // A job type of "6" drops the job entirely, including the queueing branch.
        if (!jobTypeValue.equals("6", true)) {
            val driverIdValue = PreferenceStore.getInstance(applicationContext)!!.getString(
                PrefKeys.driverIdKey()
            )
            if (!driverIdValue.equals("default", true)) {
                prefDriverId = PreferenceStore.getInstance(applicationContext)!!.getString(
                    PrefKeys.driverIdKey()
                ).toLong()
            }

            // Only take the job when none is held, time remains and it is addressed to this driver
            if (jobID <= 0L) {
                // remainingTime!! throws for a job without it; a negative value drops the job
                // silently.
                if (job.remainingTime!! >= 0.0) {
                    if (prefDriverId != null && job.driverId == prefDriverId) {
                        // jobID keeps this trip request id until onResume resets it, so later jobs
                        // go to the else branch.
                        jobID = job.tripRequestId

                        // Stores the reservation driver request id as text before the UI work
                        // starts.
                        val pref2 = PreferenceStore.getInstance(this)!!
                        pref2.putString(
                            PrefKeys.reservationDriverRequestIdKey(),
                            job.tripReservationDriverRequestId.toString()
                        )

                        // Socket callbacks may arrive off the main thread, so LiveData and
                        // launchNewJob run through runOnUiThread.
                        runOnUiThread {
                            routeLiveData.value=job
                            launchNewJob(this, job)
                            // The JSON is built on a later main-loop turn, after launchNewJob has
                            // run.
                            Handler(Looper.getMainLooper())?.post {
                                // String fields are quoted (the addresses and the customer's name with
                                // JSONObject.quote, as they may hold quotes or backslashes) and ids are
                                // inserted bare, so each id must be numeric text for the JSON to parse.
                                // admin_id, total_cost and common_function_data are fixed literals.
                                // job_status comes from this activity's jobStatus, not from the job.
                                val tripDetails =
                                    JSONObject("{\"message\":{\"driver_job\":{\"id\":${jobID},\"avatar\":${job.avatar},\"job_status\":\"${jobStatus}\",\"job_type\":\"${job.tripType}\",\"b2b_supplier_id\":${job.b2BSupplierId},\"total_cost\":\"${"0"}\",\"trip_status\":\"${job.tripStatus}\",\"reservation_id\":${job.tripReservationId},\"customer_id\":${job.customerId},\"customer_phone\":\"${job.customerMobileNo}\",\"from_point\":${JSONObject.quote(job.sourceAddress)},\"to_point\":${JSONObject.quote(job.destinationAddress)},\"customer_name\":${JSONObject.quote("${job.customerFirstName} ${job.customerLastName}")},\"driver_id\":${job.driverId},\"pickup_time\":\"${job.travelDateTime}\",\"admin_id\":${1},\"b2b_account_id\":${job.b2BAccountId},\"time_zone\":\"${job.timeZone}\",\"calling_code\": \"${job.callingCode}\",\"from_point_lat\":\"${job.sourceLat}\",\"from_point_lng\":\"${job.sourceLong}\",\"to_point_lat\":\"${job.destinationLat}\",\"to_point_lng\":\"${job.destinationLong}\",\"trip_stop_id\":${job.tripStopId},\"stop_no\":${job.stopNo},\"stop_no_status\":${job.stopNoStatus},\"common_function_data\":{\"code\":504,\"status\":\"NEW-PRE-BOOKING\"}}}}")
                                        .setData(landingLayoutBinding,this, mAuth)
                                // isActivityActive is set only after setData returns.
                                isActivityActive = true

                            }   }
                    }
                }
            } else {
                // An offer is on screen: the offer screen queues this one (driverAcceptance marks it as still to answer).
                job.driverAcceptance = true
                EventBus.getDefault().post(job)
            }
        }
    }
    /**
     * Extension on the job JSON: saves it in newJobData, shows the landing layout through
     * setupNewJob when binding is non-null, and returns the activity passed in; a JSONException
     * from setupNewJob is swallowed.
     */
    fun JSONObject.setData(binding: LandingLayoutBinding?,setNewJob: RootActivity,  myAuth: FirebaseAuth?): RootActivity {
        try {
            newJobData = this
            binding?.setupNewJob(
                setNewJob,
                this,
                myAuth
            )
        } catch (e: JSONException) {

        }
        return setNewJob
    }

    /**
     * Shows the landing layout for the job in job (under message.driver_job). A job without that
     * object throws JSONException, which setData catches.
     */
    private fun LandingLayoutBinding.setupNewJob(activity: RootActivity, job: JSONObject, auth: FirebaseAuth?) {
        // The lookup runs before the visibility change, so a job without message.driver_job leaves
        // the layout hidden.
        job.getJSONObject("message").getJSONObject("driver_job")
        root.visibility = View.VISIBLE
    }

    /**
     * Emits a trip-bound location when a trip status is stored: fills blank or "default" account,
     * supplier, stop and stop status ids with "0", sends the location over Wi-Fi or mobile data,
     * and emits a trip status payload with source and destination points whenever the status
     * differs from the last one emitted or none was.
     */
    fun sendTripLocation(
        driverId: String,
        lat: String,
        lng: String,
        speed: Double,
        direction: String,
        tripId: String
    ) {
        val clientId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.customerIdKey())
        val timezone =
            PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.timezoneKey())
        var b2BAccountId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.b2bAccountIdKey())
        if (b2BAccountId == "" || b2BAccountId.equals("default", true)) {
            b2BAccountId = "0"

        }
        val tripStatus = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.tripStatusKey())
        var b2BSupplierId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.b2bSupplierIdKey())
        var tripStopId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.tripStopIdKey())
        var stopNo = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.stopNoKey())
        var stopNoStatus = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.stopNoStatusKey())

        // Supplier id, trip stop id, stop number and stop status each fall back to "0" when blank
        // or "default"; customerId and timezone are used as stored.
        if (b2BSupplierId == "" || b2BSupplierId.equals("default", true)) {
            b2BSupplierId = "0"

        }

        if (tripStopId == "" || tripStopId.equals("default", true)) {
            tripStopId = "0"

        }
        if (stopNo == "" || stopNo.equals("default", true)) {
            stopNo = "0"

        }

        if (stopNoStatus == "" || stopNoStatus.equals("default", true)) {
            stopNoStatus = "0"

        }

        // Source and destination points are read as stored, with no fallback, and are inserted raw
        // into the status payload.
        val sLat = PreferenceStore.getInstance(applicationContext)!!.getString(
            PrefKeys.sourceLatKey()
        )
        val sLong = PreferenceStore.getInstance(applicationContext)!!.getString(
            PrefKeys.sourceLongKey()
        )
        val dLat = PreferenceStore.getInstance(applicationContext)!!.getString(
            PrefKeys.destinationLatKey()
        )
        val dLong = PreferenceStore.getInstance(applicationContext)!!.getString(
            PrefKeys.destinationLongKey()
        )

        // A trip status equal to PrefKeys.noValue() sends nothing at all.
        if (tripStatus != PrefKeys.noValue()) {
            // Keys are unquoted and values inserted raw, so every id and coordinate must be
            // numeric text for JSONObject to parse; timezone is the only quoted value. For
            // example, lat "51.5" and tripId "42" give lat:51.5 and tripReservationId:42.
            val locationData = JSONObject(
                "{" +
                        "location:{" +
                        "speed:$speed," +
                        "lat:$lat," +
                        "direction:$direction," +
                        "lng:$lng" +
                        "}," +
                        "customerId:$clientId," +
                        "b2BAccountId:$b2BAccountId," +
                        "timezone:\"$timezone\"," +
                        "driverId:$driverId," +
                        "tripStatus:$tripStatus," +
                        "tripReservationId:$tripId," +
                        "b2BSupplierId:$b2BSupplierId," +
                        "tripStopId:$tripStopId," +
                        "stopNo:$stopNo," +
                        "stopNoStatus:$stopNoStatus" +
                        "}"
            )


            val networkType = NetworkStatus.getStatus(this)
            // Offline, the location is dropped, but the status block below still runs.
            if(networkType == NetworkStatus.WIFI ||
                networkType == NetworkStatus.MOBILE){
                socket!!.emitDriverLocation(locationData)

            }

            val lastTripStatus = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.lastTripStatusKey())
            // Emits once per change: stored 2 and current 2 skip it; current 5 emits and stores 5
            // as the last status.
            if (lastTripStatus == PrefKeys.noValue() || lastTripStatus != tripStatus) {
                val tripStatusData = JSONObject(
                    "{" +
                            "\"location\":{" +
                            "\"speed\":$speed," +
                            "\"lat\":$lat," +
                            "\"direction\":$direction," +
                            "\"lng\":$lng" +
                            "}," +
                            "\"sourceLat\":$sLat," +
                            "\"sourceLong\":$sLong," +
                            "\"destinationLat\":$dLat," +
                            "\"destinationLong\":$dLong," +
                            "b2BAccountId:$b2BAccountId," +
                            "\"timezone\":\"$timezone\"," +
                            "\"tripStatus\":$tripStatus," +
                            "\"tripReservationId\":$tripId," +
                            "\"b2BSupplierId\":$b2BSupplierId," +
                            "\"tripStopId\":$tripStopId," +
                            "\"stopNo\":$stopNo," +
                            "stopNoStatus:$stopNoStatus" +
                            "}"
                )
                // The last status is stored only after the emit call.
                socket!!.emitTripStatus(tripStatusData)
                PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.lastTripStatusKey(), tripStatus)
            }
        }
    }

    /**
     * Emits a trip status payload built entirely from stored values, with lat, lng, speed and
     * direction replaced by "0" when they read PrefKeys.noValue(), but only when the status
     * differs from the last one emitted or none was; it does not check the network.
     */
    fun sendTripStatus() {
        val timezone =
            PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.timezoneKey())
        var b2BAccountId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.b2bAccountIdKey())
        if (b2BAccountId == "" || b2BAccountId.equals("default", true)) {
            b2BAccountId = "0"

        }
        val tripStatus = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.tripStatusKey())
        var b2BSupplierId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.b2bSupplierIdKey())
        var tripStopId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.tripStopIdKey())
        var stopNo = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.stopNoKey())
        var stopNoStatus = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.stopNoStatusKey())

        if (b2BSupplierId == "" || b2BSupplierId.equals("default", true)) {
            b2BSupplierId = "0"
        }

        if (tripStopId == "" || tripStopId.equals("default", true)) {
            tripStopId = "0"

        }
        if (stopNo == "" || stopNo.equals("default", true)) {
            stopNo = "0"

        }
        if (stopNoStatus == "" || stopNoStatus.equals("default", true)) {
            stopNoStatus = "0"

        }

        val sLat = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.sourceLatKey())
        val sLong = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.sourceLongKey())
        val dLat = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.destinationLatKey())
        val dLong = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.destinationLongKey())
        var lat = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.latKey())
        // Each stored reading equal to PrefKeys.noValue() becomes "0" so the raw insertion still
        // parses.
        if (lat == PrefKeys.noValue()) {
            lat = "0"
        }
        var long = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.lngKey())
        if (long == PrefKeys.noValue()) {
            long = "0"
        }
        var speed = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.speedKey())
        if (speed == PrefKeys.noValue()) {
            speed = "0"
        }
        var direction = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.directionKey())
        if (direction == PrefKeys.noValue()) {
            direction = "0"
        }
        val tripReservationId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.tripReservationIdKey())


        val lastTripStatus = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.lastTripStatusKey())
        // Same once-per-change rule as sendTripLocation, sharing the last trip status key with it.
        if (lastTripStatus == PrefKeys.noValue() || lastTripStatus != tripStatus) {
            val tripDetails = JSONObject(
                "{" +
                        "\"location\":{" +
                        "\"speed\":$speed," +
                        "\"lat\":$lat," +
                        "\"direction\":$direction," +
                        "\"lng\":$long" +
                        "}," +
                        "\"sourceLat\":$sLat," +
                        "\"sourceLong\":$sLong," +
                        "\"destinationLat\":$dLat," +
                        "\"destinationLong\":$dLong," +
                        "b2BAccountId:$b2BAccountId," +
                        "\"timezone\":\"$timezone\"," +
                        "\"tripStatus\":$tripStatus," +
                        "\"tripReservationId\":$tripReservationId," +
                        "b2BSupplierId:$b2BSupplierId," +
                        "\"tripStopId\":$tripStopId," +
                        "\"stopNo\":$stopNo," +
                        "stopNoStatus:$stopNoStatus" +
                        "}"
            )
            socket!!.emitTripStatus(tripDetails)
            PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.lastTripStatusKey(), tripStatus)
        }
    }

    /**
     * Builds a location payload from stored values with driver and customer ids and source and
     * drop points, replacing blank or "default" ids with "0" and readings equal to
     * PrefKeys.defaultValue() with "0", and emits it over Wi-Fi or mobile data when the stored
     * trip status differs from PrefKeys.defaultValue().
     */
    fun sendTripStatusNew() {
        val driverId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.driverId())
        val customerId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.customerId())
        val timeZone = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.timeZone())
        val b2BAccountId1 = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.b2BAccountId())
        var b2BAccountId: String
        b2BAccountId = if (b2BAccountId1 == "" || b2BAccountId1.equals("default", ignoreCase = true)) {
            "0"
        } else {
            b2BAccountId1
        }
        val tripStatus = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.tripStatus())
        val b2BSupplierId1 = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.b2BSupplierId())
        val tripStopId1 = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.tripStopId())
        val stopNo1 = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.stopNo())
        val stopNoStatus1 = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.stopNoStatus())
        var b2BSupplierId: String
        var tripStopId2: String
        b2BSupplierId = if (b2BSupplierId1 == "" || b2BSupplierId1.equals("default", ignoreCase = true)) {
            "0"
        } else {
            b2BSupplierId1
        }
        tripStopId2 = if (tripStopId1 == "" || tripStopId1.equals("default", ignoreCase = true)) {
            "0"
        } else {
            tripStopId1
        }


        var stopNo = if (stopNo1 == "" || stopNo1.equals("default", ignoreCase = true)){
            "0"
        }else {
            stopNo1
        }

        var stopNoStatus = if (stopNoStatus1 == "" || stopNoStatus1.equals("default", ignoreCase = true)){
            "0"
        }else {
            stopNoStatus1
        }


        var tripReservationId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.tripReservationId())
        val currentLatitude = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.latitude())
        val currentLongitude = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.longitude())
        val currentSpeed = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.speed())

        val currentDirection = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.direction())
        // For example, a stored latitude equal to PrefKeys.defaultValue() is sent as lat:0.
        val loc_lat = if(currentLatitude == PrefKeys.defaultValue()) "0" else currentLatitude
        val loc_lng = if(currentLongitude == PrefKeys.defaultValue()) "0" else currentLongitude
        val loc_speed = if(currentSpeed == PrefKeys.defaultValue()) "0" else currentSpeed
        val loc_direction = if(currentDirection == PrefKeys.defaultValue()) "0" else currentDirection
        val sourceLat = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.sourceLat())
        val sourceLong = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.sourceLong())
        val dropLat: String = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.destinationLat())
        val dropLng: String = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.destinationLong())
        // Debug text for the location update; it is built but not logged.
        "LocationService direction2 - "+"{\"location\":{\"speed\":"+loc_speed+",\"lat\":"+loc_lat +",\"direction\":"+loc_direction+",\"lng\":"+loc_lng+"},\"sourceLat\":"+sourceLat+",\"sourceLong\":"+sourceLong+",customerId:"+customerId+",driverId:"+driverId!!+",\"destinationLat\":"+dropLat+",\"destinationLong\":"+dropLng+",b2BAccountId:"+b2BAccountId+",\"timeZone\":\""+timeZone+"\",\"tripStatus\":"+tripStatus!!+",\"tripReservationId\":"+tripReservationId!!+",\"b2BSupplierId\":"+b2BSupplierId!!+",\"tripStopId\":"+tripStopId2!!+",\"stopNo\":"+stopNo+",stopNoStatus:"+stopNoStatus+"}"
        // tripStatus!! and the other !! operators throw when the store returns null for these
        // keys.
        if(tripStatus!! != PrefKeys.defaultValue()) {

            val sendData: JSONObject = JSONObject(
                "{\"location\":{\"speed\":" + loc_speed + ",\"lat\":" + loc_lat + ",\"direction\":" + loc_direction + ",\"lng\":" + loc_lng + "},\"sourceLat\":"+sourceLat+",\"sourceLong\":"+sourceLong+",customerId:" + customerId + ",driverId:" + driverId!! + ",\"destinationLat\":"+dropLat+",\"destinationLong\":"+dropLng+",b2BAccountId:" + b2BAccountId!! + ",\"timezone\":" + "\"" + timeZone + "\"" + ",\"tripStatus\":" + tripStatus + ",\"tripReservationId\":" + tripReservationId!! + ",b2BSupplierId:" + b2BSupplierId + ",\"tripStopId\":" + tripStopId2 + ",\"stopNo\":" + stopNo + ",stopNoStatus:" + stopNoStatus + "}"
            )
            val status_ = NetworkStatus.getStatus(this@RootActivity)
            if (status_ == NetworkStatus.WIFI || status_ == NetworkStatus.MOBILE) {
                socket!!.emitDriverLocation(sendData)
            }
        }
    }
    /**
     * Sets the header badge's activated state, stores "true" or "false" under the online key and
     * re-applies the drawer lock from it; false locks the drawer closed.
     */
    fun setActiveBadge(isActivate: Boolean) {
        binding.mainContent.header.badge.isActivated = isActivate
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.isOnlineKey(), isActivate.toString())
        onLogoutDrawer(this)
    }


    /**
     * Highlights this tab of the tab bar: the new job tab shares position 2 with the availability
     * tab, as in onClick.
     */
    private fun ConstraintLayout.select(activity: RootActivity, fragment: ContentFragment<*>?) {
        // A layout that is not one of the five tabs keeps the current position.
        activity.mCheckedId = when (this) {
            activity.binding.tabs.firstTabLayout -> 0
            activity.binding.tabs.secondTabLayout -> 1
            activity.binding.tabs.thirdTabLayout, activity.binding.tabs.fourthTabLayout -> 2
            activity.binding.tabs.fifthTabLayout -> 3
            else -> activity.mCheckedId
        }
        activity.setOriginalPositionSelected()
    }

    /**
     * Clears every tab's activated state and indicator, then highlights the tab at mCheckedId;
     * each highlighting branch also sets all five dividers to the divider color, and any other
     * position leaves every tab plain.
     */
    fun setOriginalPositionSelected() {
        binding.tabs.firstIcon.isActivated = false
        binding.tabs.firstLabel.isActivated = false
        binding.tabs.secondIcon.isActivated = false
        binding.tabs.secondLabel.isActivated = false
        binding.tabs.fourthIcon.isActivated = false
        binding.tabs.fourthLabel.isActivated = false
        binding.tabs.fifthIcon.isActivated = false
        binding.tabs.fifthLabel.isActivated = false
        binding.tabs.thirdIcon.isActivated = false
        binding.tabs.thirdLabel.isActivated = false


        binding.tabs.firstIndicator.setVisibility(View.INVISIBLE)
        binding.tabs.secondIndicator.setVisibility(View.INVISIBLE)
        binding.tabs.fourthIndicator.setVisibility(View.INVISIBLE)
        binding.tabs.fifthIndicator.setVisibility(View.INVISIBLE)
        binding.tabs.thirdIndicator.setVisibility(View.INVISIBLE)


        // Highlight the tab at the selected position
        when (mCheckedId) {
            0 -> {
                binding.tabs.firstIcon.isActivated = true
                binding.tabs.firstLabel.isActivated = true
                binding.tabs.firstIndicator.setVisibility(View.VISIBLE)
                binding.tabs.firstDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.secondDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.thirdDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.fourthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.fifthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
            }
            1 -> {
                binding.tabs.secondIcon.isActivated = true
                binding.tabs.secondLabel.isActivated = true
                binding.tabs.secondIndicator.setVisibility(View.VISIBLE)
                binding.tabs.firstDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.secondDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.thirdDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.fourthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.fifthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
            }
            3 -> {
                binding.tabs.fifthIcon.isActivated = true
                binding.tabs.fifthLabel.isActivated = true
                binding.tabs.fifthIndicator.setVisibility(View.VISIBLE)
                binding.tabs.firstDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.secondDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.thirdDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.fourthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.fifthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))

            }
            2 -> {
                // Position 2 lights the fourth tab when the alternate tab flag is "true" in any
                // case, otherwise the third.
                if(PreferenceStore.getInstance(this)!!.getString(PrefKeys.alternateTabEnabled()).equals("true",ignoreCase = true)){
                    binding.tabs.fourthIcon.isActivated = true
                    binding.tabs.fourthLabel.isActivated = true
                    binding.tabs.fourthIndicator.setVisibility(View.VISIBLE)
                }else{
                    binding.tabs.thirdIcon.isActivated = true
                    binding.tabs.thirdLabel.isActivated = true
                    binding.tabs.thirdIndicator.setVisibility(View.VISIBLE)
                }
                binding.tabs.firstDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.secondDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.thirdDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.fourthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
                binding.tabs.fifthDivider.setBackgroundColor(ContextCompat.getColor(this,  ColorIds.dividerColor))
            }

        }
    }

    /**
     * Returns the last broadcast position, or null before any arrived.
     */
    fun getCurrentLatLng() = currentLatLng

    /**
     * Fills the drawer name from the stored first name unless it reads "Default" in any case; when
     * the last name or phone differs from "Default", it also fills the surname and requests the
     * non-editable profile (with a token) and the full profile.
     */
    fun setProfileData() {
        val preferenceStore = PreferenceStore.get(this)!!
        val firstName: String? = preferenceStore.getString(PrefKeys.firstNameKey())
        if (!firstName.equals("Default", true)) binding.navigationView.headerLayout.nameView.text =
            firstName
        val lastName: String? = preferenceStore.getString(PrefKeys.lastNameKey())
        val phone: String? = preferenceStore.getString(PrefKeys.phoneKey())
        // userId is parsed with toLong when change password opens, so it must hold numeric text by
        // then.
        userId = preferenceStore.getString(PrefKeys.userIdKey())
        if (!lastName.equals("Default", true) || !phone.equals(
                "Default",
                true
            )
        ) {
            binding.navigationView.headerLayout.surnameView.text =
                lastName
            if (getTokenID() != "default") {
                callNonEditableWebservice()
            }
            callGetDriverProfile()
        }

    }

    /**
     * Replaces the socket used by every emit and disconnect call; null makes their !! throw.
     */
    fun setSocket(socket: SocketIO?) {
        this.socket = socket
    }

    /**
     * Configures the toolbar for the current screen: title, which of the menu, left and right
     * icons show (menu and right icon hidden for role "6"), colors and navigation mode.
     * onLogoutDrawer in the DRAWER branch is the only unlock.
     */
    fun setToolBar(
        toolbar: Toolbar,
        title: String,
        action: NavigationIcon,
        isMenuHidden: Boolean = false,
        isColored: Boolean = false,
        isLeftVisible: Boolean = false
    ) {
        val drawer = getDrawerLayout()!!
        // The drawer starts locked on every call; only the DRAWER branch below unlocks it, while online.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Replaces any earlier system UI flags with LAYOUT_STABLE alone.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        toolbar.title = ""
        // The toolbar must contain toolbarTitle, leftIcon, menuIcon and rightIcon; a missing title
        // view makes the cast throw.
        val text = toolbar.findViewById<TextView>(R.id.toolbarTitle) as TextView
        val leftIcon = toolbar.findViewById<ConstraintLayout>(R.id.leftIcon)
        val menuIcon = toolbar.findViewById<ConstraintLayout>(R.id.menuIcon)
        val rightIcon = toolbar.findViewById<ConstraintLayout>(R.id.rightIcon)
        val status: String? = PreferenceStore.get(this)?.getString(PrefKeys.roleKey())
        text.text = title
        // The role check runs before isMenuHidden, so role "6" hides the menu icon whatever the
        // argument.
        if (!"6".equals(status, true)) {
            if (isMenuHidden) {
                menuIcon.visibility = View.INVISIBLE
            } else {
                menuIcon.visibility = View.VISIBLE
            }
        } else
            menuIcon.visibility = View.INVISIBLE

        if (isLeftVisible) {
            leftIcon.visibility = View.VISIBLE
        } else
            leftIcon.visibility = View.INVISIBLE

        if (isColored) {

            if (!"6".equals(status, true)) {
                rightIcon.visibility = View.VISIBLE
            } else
                rightIcon.visibility = View.INVISIBLE

            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor))
            text.setTextColor(ContextCompat.getColor(this, R.color.onPrimaryColor))
        } else {
            rightIcon.visibility = View.INVISIBLE
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.surfaceColor))
            text.setTextColor(ContextCompat.getColor(this, R.color.textColor))
        }

        setSupportActionBar(toolbar)

        when (action) {
            NavigationIcon.BACK -> {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                // BACK uses the action bar home button, so its clicks reach onOptionsItemSelected
                // and then the fragment's back handling.
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.back_arrow)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowTitleEnabled(false)
            }
            // Sets a navigation icon on the toolbar but turns off home-as-up and removes the menu
            // icon from layout.
            NavigationIcon.DISABLE_DRAWER_N_BACK -> {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                toolbar.setNavigationIcon(R.drawable.back_arrow)
                supportActionBar!!.setDisplayHomeAsUpEnabled(false)
                supportActionBar!!.setDisplayShowTitleEnabled(false)
                menuIcon.visibility = View.GONE

            }
            NavigationIcon.DRAWER -> {
                mAppUtils = AppUtils.getOrCreate(this)
                mAppUtils!!.hideKeyboardForActivity(this)
                if (isColored) {
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.menu_icon)
                } else {
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.close_icon)
                }
                // Unlocks only when the stored online value is "true".
                onLogoutDrawer(this)
                val toggle =
                    object : ActionBarDrawerToggle(
                        this,
                        drawer,
                        toolbar,
                        R.string.openDrawerDescription,
                        R.string.closeDrawerDescription
                    ) {
                        // Opening the drawer hides the keyboard; errors are printed and ignored.
                        override fun onDrawerOpened(drawerView: View) {
                            try {
                                mAppUtils = AppUtils.getOrCreate(this@RootActivity)
                                mAppUtils!!.hideKeyboardForActivity(this@RootActivity)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onDrawerClosed(drawerView: View) {}

                    }

                drawer.addDrawerListener(toggle)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowTitleEnabled(false)

            }
            else -> {}
        }
    }

    /**
     * Shows the GPS dialog; its settings button opens location settings and Cancel closes it, with
     * Cancel hidden when isDismissable is true.
     */
    fun showEnableGPSAlert(isDismissable: Boolean = false) {
        val builder = AlertDialog.Builder(this, R.style.alertDialogTheme)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.gps_alert_layout, null)
        builder.setView(dialogView)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        val hintSettings = dialogView.findViewById<Button>(R.id.settingsButton)
        val buttonCancel = dialogView.findViewById<Button>(R.id.cancelButton)

        hintSettings.setOnClickListener {
            alertDialog.dismiss()
            this.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        // isDismissable true hides the Cancel button; false shows it.
        if (isDismissable)
            buttonCancel.visibility = View.GONE
        else
            buttonCancel.visibility = View.VISIBLE

        buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        // On the splash screen the dialog stays cancelable and back closes the app.
        if (getCurrentContentFragment() != null &&
            getCurrentContentFragment()!!.javaClass.name.contains("SplashFragment")
        ) {
            // On the splash screen back finishes every activity in the task, and all keys are
            // consumed.
            alertDialog.setOnKeyListener { dialog, keyCode, event ->
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    finishAffinity()
                }
                true
            }
        } else {
            // Elsewhere, back and outside touches cannot close it.
            alertDialog.setCancelable(false)
        }
    }

    /**
     * Shows the tab bar and highlights the given position; the parameter shadows the field, hence
     * the qualified assignment.
     */
    fun showTabs(mCheckedId: Int) {
        binding.tabs.sixthTabLayout.visibility = View.VISIBLE
        this@RootActivity.mCheckedId = mCheckedId
        setOriginalPositionSelected()
    }

    /**
     * Shows the tab bar without touching the highlight.
     */
    fun visibleTabs() {
        binding.tabs.sixthTabLayout.visibility = View.VISIBLE
    }

    /**
     * Maps drawer view ids to screens: most post a switch event and close the drawer; availability
     * and the enroute row do nothing for role "6", change password needs Wi-Fi or mobile data and
     * a numeric userId, and logout opens the confirmation.
     */
    inner class DrawerItemClickListener() : View.OnClickListener {
        override fun onClick(view: View?) {
            // The role is read at each click, so a role change applies without rebuilding the
            // drawer.
            val status: String? = PreferenceStore.get(this@RootActivity)?.getString(PrefKeys.roleKey())
            val isDriver = status.equals("6", true)
            when (view?.id) {
                R.id.myEarningsItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(MyEarningsFragment::class.java))
                    closeDrawer()
                }
                R.id.noticeBoardItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(NoticeBoardFragment::class.java))
                    closeDrawer()
                }
                R.id.helpSupportItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(HelpSupportFragment::class.java))
                    closeDrawer()
                }
                R.id.myAvailabilityItem -> {
                    if (!isDriver) {
                        EventBus.getDefault()
                            .post(SwitchContentFragmentEvent.create(MyAvailabilityFragment::class.java))
                        closeDrawer()

                    }

                }
                R.id.settingItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(SettingFragment::class.java))
                    closeDrawer()
                }
                R.id.termsConditionItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(TermsConditionFragment::class.java))
                    closeDrawer()
                }
                R.id.aboutLeapItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(AboutLeapFragment::class.java))
                    closeDrawer()
                }
                R.id.privacyPolicyItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(PrivacyPolicyFragment::class.java))
                    closeDrawer()
                }
                R.id.contactUsItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(ContactUsFragment::class.java))
                    closeDrawer()
                }
                R.id.homeItem -> {
                    closeDrawer()
                }
                R.id.enrouteItem -> {
                    if (!isDriver) {
                        closeDrawer()
                    }
                }
                // Without Wi-Fi or mobile data only the no-internet dialog appears.
                R.id.changePasswordItem -> {
                    val connectionStatus = NetworkStatus.getStatus(this@RootActivity)
                    if (connectionStatus != NetworkStatus.WIFI
                        && connectionStatus != NetworkStatus.MOBILE
                    )
                        Dialog.customAlertDialogNoAction(
                            this@RootActivity,
                            getString(R.string.noInternetMessage),
                            getString(android.R.string.ok),
                            ""
                        )
                    else {
                        EventBus.getDefault()
                            .post(
                                SwitchContentFragmentEvent.create(ChangePasswordFragment::class.java)
                                    .withModelObject(
                                        this@RootActivity,
                                        userId!!.toLong()
                                    )
                            )
                    }
                    // The drawer closes whether or not the network check passed.
                    closeDrawer()
                }
                // logout(1) opens the confirmation dialog first; the drawer closes straight away.
                R.id.logoutItem -> {
                    logout(1)
                    closeDrawer()
                }
                R.id.otherItem -> {
                    closeDrawer()
                }
            }

        }
    }

    /**
     * Handles LOCATION_UPDATE like messageReceiver, but gates sending on the stored online flag
     * instead of the location-enabled flag.
     */
    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action!!
            if (action.equals("LOCATION_UPDATE", true)) {
                val extras = intent.extras!!
                val latitude = extras.getDouble("Latitude")
                val longitude = extras.getDouble("Longitude")
                val speed = extras.getDouble("speed")
                currentLatLng = LatLng(latitude, longitude)
                val direction = extras.getFloat("bearing")
                val preferenceStore = PreferenceStore.get(this@RootActivity.applicationContext)!!
                // Only "true" in any case sends; the position is still recorded in currentLatLng
                // either way.
                val isOnline: String? = preferenceStore.getString(PrefKeys.isOnlineKey())
                if (isOnline.equals("true", true)) {
                    val id: String = preferenceStore.getString(PrefKeys.driverIdKey())
                    val tripID: String = preferenceStore.getString(PrefKeys.tripIdKey())
                    if (!tripID.equals("default", true)) {
                        sendTripLocation(
                            id,
                            latitude.toString(),
                            longitude.toString(),
                            speed,
                            direction.toString(),
                            tripID
                        )
                    } else {
                        sendCurrentDriverLocation(
                            id,
                            latitude.toString(),
                            longitude.toString(),
                            speed,
                            direction.toString()
                        )
                    }
                    EventBus.getDefault().post(getCurrentLatLng())
                }
            }

            if (action.equals("android.intent.action.BOOT_COMPLETED", true)) {
                val serviceIntent = Intent(context, LocationService::class.java)
                startForegroundService(serviceIntent)
            }

        }

    }
}
