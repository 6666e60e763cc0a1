package com.dorrafen.driver.activity

import preferences.PreferenceStore
import app.utils.ActivityCallback
import app.utils.BackPressCallback
import app.utils.NetworkStatus
import app.utils.PrefKeys
import android.app.Activity
import android.content.ComponentName
import android.content.ServiceConnection
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.google.firebase.auth.FirebaseAuth
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.RatingPaidCardFragment
import com.dorrafen.driver.fragments.SettingFragment
import com.dorrafen.driver.gateway.SocketIO
import com.dorrafen.driver.gateway.SocketInterface
import com.dorrafen.driver.model.NewPreBookingJob
import org.json.JSONException
import org.json.JSONObject

class RootActivity : BaseActivity(), BackPressCallback, ActivityCallback, EnrouteFragment.FragmentLoad,
    RatingPaidCardFragment.FragmentLoad, HomeFragment.FragmentLoad, SettingFragment.NightModeInterface,
    View.OnClickListener, TextToSpeech.OnInitListener, SocketInterface.CallEvent {

    private val TAG = RootActivity::class.java.simpleName
    private val NOTIFICATION_PERMISSION_CODE = 103
    private var activityCompat: ActivityCompat? = null
    private var base: Activity? = null
    private lateinit var binding: ActivityMainBinding
    private var mService: LocationService? = null
    private var jobId: String? = "0"
    private var vehicleType: String? = "0"
    private var jobStatus: String? = "0"
    private var jobType: String? = "0"
    private var timeZone = ""
    private var adminId = "0"
    private var b2BAccountId = "0"
    private var b2BSupplierId = "0"
    private var socket: SocketIO? = null
    private val handler = Handler(Looper.getMainLooper())
    private var pendingInvitationRunnable: Runnable? = null
    private val PERMISSION_REQUEST_CODE = 101
    private var accuracyStatus: String = "0"
    private var networkStatus: NetworkStatus? = null
    private var playServiceDialog: AlertDialog? = null
    private val GPS_ENABLE_REQUEST_CODE = 102
    private var gpsDialog: AlertDialog? = null
    /**
     * Shares isBound with mConnection, so a disconnect from either service clears the flag for
     * both.
     */
    private var mServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            isBound = false

        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as LocationService.LocalBinder
            mService = binder.service
            isBound = true
        }
    }
    private var mAuth: FirebaseAuth? = null
    private val locationListener = object : LocationListener {
        // Takes one fix and then unregisters itself, so each request for updates yields at most
        // one stored position.
        override fun onLocationChanged(location: Location) {

            if (location != null) {
                pref?.putString(adjustSpeed(location.speed.toDouble()), KEY_SPEED)

                pref?.putString(
                    location.latitude.toString(),
                    KEY_LATITUDE
                )
                pref?.putString(
                    location.longitude.toString(),
                    KEY_LONGITUDE
                )
                pref?.putString(adjustDirection(location.bearing.toDouble()), KEY_DIRECTION)
                pref?.putString(location.accuracy.toString(), KEY_ACCURACY)
                sourceLat = location.latitude.toString()
                sourceLong = location.longitude.toString()
            }
            // Runs even when nothing was stored, so the listener never stays registered after its
            // first callback.
            locationManager?.removeUpdates(this)
        }
    }
    private var foregroundService: ForegroundService? = null
    private var isBound = false
    private var locationManager: LocationManager? = null
    private var isProviderEnable: Boolean = false
    private var nightTheme = false
    private var pref: PreferenceStore? = null
    private var tripModel: TripModel? = null
    var isAdded = false
    private var currentFragment: String? = null
    private var tripAcceptance: EnrouteLandingLayoutBinding? = null
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance.
            val binder: ForegroundService.LocalBinder = service as ForegroundService.LocalBinder
            foregroundService = binder.getService()
            isBound = true
            LogUtils.e("isService bound", "true")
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
     * 0 means no pre-booking job is held. receiveNewJob sets it and never clears it, so it takes
     * at most one job until this is reset.
     */
    private var jobID: Long = 0L

    /**
     * Clamps negative speeds to 0 and passes the rest through unchanged, so -1.5 becomes "0.0" and
     * 12.3 stays "12.3". The result is a string because it is stored in preferences.
     */
    fun adjustSpeed(speed: Double): String {
        Log.e("BeforeSpeed", speed.toString())

        // Convert negative speed to 0
        val adjustedSpeed = if (speed < 0) 0.0 else speed

        Log.e("AfterSpeed", adjustedSpeed.toString())
        return adjustedSpeed.toString()
    }

    /**
     * Shifts the bearing by a single 360, so -30 becomes "330.0" and 370 becomes "10.0". Only
     * inputs from -360 to 720 end up within 0..360, and 360 itself is kept as is.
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
     * Job type "6" ignores incoming jobs. A stored driver id of "default" leaves prefDriverId
     * null, so no job can match. A non-numeric stored id makes toLong throw.
     */
    override fun receiveNewJob(job: NewPreBookingJob) {
        var prefDriverId: Long? = null
        val jobTypeValue = PreferenceStore.getInstance(this)?.getString(PrefKeys.jobTypeKey())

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
                // A null remainingTime throws here. Zero still counts as time remaining.
                if (job.remainingTime!! >= 0.0) {
                    if (prefDriverId != null && job.driverId == prefDriverId) {
                        jobID = job.tripRequestId

                        val pref2 = PreferenceStore.getInstance(this)!!
                        pref2.putString(
                            PrefKeys.reservationDriverRequestIdKey(),
                            job.tripReservationDriverRequestId.toString()
                        )

                        // LiveData.value may only be set on the main thread. The posted block then
                        // runs on a later pass of the main loop, after the new value has been set.
                        runOnUiThread {
                            routeLiveData.value=job
                            Handler(Looper.getMainLooper())?.post {
                                // String fields are quoted and ids are inserted bare, so each id
                                // must be numeric text for the JSON to parse. admin_id, total_cost
                                // and common_function_data are fixed literals. job_status comes
                                // from this activity's jobStatus, not from the job.
                                val tripDetails =
                                    JSONObject("{\"message\":{\"driver_job\":{\"id\":${jobID},\"avatar\":${job.avatar},\"job_status\":\"${jobStatus}\",\"job_type\":\"${job.jobType}\",\"b2b_supplier_id\":${job.b2BSupplierId},\"total_cost\":\"${"0"}\",\"trip_status\":\"${job.tripStatus}\",\"reservation_id\":${job.tripReservationId},\"customer_id\":${job.customerId},\"customer_phone\":\"${job.customerPhone}\",\"from_point\":\"${job.fromPoint}\",\"to_point\":\"${job.toPoint}\",\"customer_name\":\"${job.customerName}\",\"driver_id\":${job.driverId},\"pickup_time\":\"${job.pickupTime}\",\"admin_id\":${1},\"b2b_account_id\":${job.b2BAccountId},\"time_zone\":\"${job.timeZone}\",\"calling_code\": \"${job.callingCode}\",\"from_point_lat\":\"${job.fromPointLat}\",\"from_point_lng\":\"${job.fromPointLng}\",\"to_point_lat\":\"${job.toPointLat}\",\"to_point_lng\":\"${job.toPointLng}\",\"trip_stop_id\":${job.tripStopId},\"stop_no\":${job.stopNo},\"stop_no_status\":${job.stopNoStatus},\"common_function_data\":{\"code\":504,\"status\":\"NEW-PRE-BOOKING\"}}}}")
                                        .setData(landingLayoutBinding,this, mAuth)
                                isActivityActive = true

                            }   }
                    }
                }
            }
        }
    }
    /**
     * Stores the JSON as newJobData before the binding is touched, so it is kept even when the
     * binding is null or setup throws. A JSONException from setup is swallowed, and the activity
     * passed in is always returned.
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

    fun JSONObject.send(
        onSuccess: (Any?) -> Unit,
        onError: (Exception?, Any?) -> Unit
    ) {
        // "noValue" in tempToken means no temporary token, so the stored access token is used. A
        // null token from either source is sent as "".
        val accessToken = if (tempToken == "noValue") {
            pref?.getString(PrefKeys.accessTokenKey()) ?: ""
        } else {
            tempToken ?: ""
        }

        Network.run(
            extraParams = this,
            isLoaderShow = true,
            onSuccess = onSuccess,
            onFailure = onError,
            type = DashBoardSocketResponse::class.java,
            immediateLoading = true,
            bearerToken = accessToken,

            )
    }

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
        // "" and "default" mark unset ids. They become "0" because the ids go into the JSON
        // unquoted, where an empty value would not parse.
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

        // With no stored trip status, neither the location nor the status is sent.
        if (tripStatus != PrefKeys.noValue()) {
            // Keys are unquoted here. org.json's parser accepts that, and only timezone is quoted
            // because it is the one text value.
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
            // The location is emitted only over Wi-Fi or mobile data, with no queue, so positions
            // taken offline are dropped. The status check below still runs.
            if(networkType == NetworkStatus.WIFI ||
                networkType == NetworkStatus.MOBILE){
                socket!!.emitDriverLocation(locationData)

            }

            val lastTripStatus = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.lastTripStatusKey())
            // Sends the status only when it differs from the last one sent. For example, a stored
            // "3" with a current "3" sends nothing, while a current "4" is sent and "4" becomes
            // the stored value.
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
                socket!!.emitTripStatus(tripStatusData)
                // Recorded only after the emit call. This shares lastTripStatusKey with
                // sendTripStatus, so a status sent by either one is not repeated by the other.
                PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.lastTripStatusKey(), tripStatus)
            }
        }
    }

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
        // The last stored fix stands in for a live location. Any field never written falls back to
        // "0" so the JSON still parses.
        var lat = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.latKey())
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
        // Uses the same change-only rule as sendTripLocation. Calling this again with an unchanged
        // status emits nothing.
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

}
