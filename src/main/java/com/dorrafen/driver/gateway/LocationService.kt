/*
 * Runs as a foreground service that collects location fixes from two sources, the fused provider
 * through locationCallback and the platform GPS provider through MyLocationListener. Both paths
 * run each fix through isBetterLocation against the shared lastknownloc. Each accepted fix gets a
 * speed and a bearing, is saved as strings in PreferenceStore and is broadcast inside the app's
 * package with BROADCAST_ACTION. onStartCommand must run before fixes arrive, since it creates
 * intent1, the clients and the listeners, and on every start it removes the earlier registrations
 * before adding new ones. An orientation sensor keeps deviceOrientation current, and removing the
 * task schedules a restart one second later.
 */
package com.dorrafen.driver.gateway

import app.resources.DrawableIds
import app.resources.StringIds

import preferences.PreferenceStore

import app.utils.PermissionManager
import app.utils.PrefKeys

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import java.util.Timer
import java.util.TimerTask

class LocationService : Service() {
    /**
     * Latest azimuth in degrees from the orientation sensor, written by mSensorListener; null
     * until the first sensor event.
     */
    var deviceOrientation: Float? = null
    /**
     * Created in onStartCommand; the previous instance is removed from locationManager before it
     * is replaced, and the current one is removed again in onDestroy.
     */
    var listener: MyLocationListener? = null
    var previousBestLocation: Location? = null

    /*location variables*/
    private var locationRequest: LocationRequest? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * 10000 ms, so 10 seconds; used both as the fused request interval and as the GPS minimum time
     * between updates.
     */
    private var UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
    /**
     * Fused-provider path, registered in startLocationUpdates and removed at the start of each
     * onStartCommand and in onDestroy, so repeated starts keep a single registration.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // Only the newest fix of a delivered batch is evaluated; earlier fixes in the same
            // batch are dropped.
            val locationresult = locationResult.lastLocation
            if (isBetterLocation(locationresult!!, previousBestLocation)) {
                locationresult.latitude
                locationresult.longitude
                locationresult.bearing
                locationresult.speed

                // Computed speed is in metres per second: a fix 100 m from lastknownloc and 20 s
                // later gives 100 / 20 = 5.0.
                var speeed = 0.0
                if (lastknownloc != null) {
                    val timeDelta =
                        (locationresult.time - lastknownloc!!.time).toDouble() / 1000 // Time difference in seconds
                    speeed = lastknownloc!!.distanceTo(locationresult) / timeDelta
                }

                if (locationresult.hasSpeed()) // If the device reports speeds, use those instead of manually calculating it
                    speeed = locationresult.speed.toDouble()
                if (speeed < 0 || !speeed.isFinite())
                    speeed = 0.0

                if (lastknownloc != null) {
                    // bearingTo returns degrees east of true north in [-180, 180]; for example -45
                    // becomes 315 after the adjustment below.
                    bearing = lastknownloc!!.bearingTo(locationresult)
                    // Convert from range [-180, 180] to range [0, 360] unless the position is unchanged
                    if (!(locationresult.latitude == lastknownloc!!.latitude && locationresult.longitude == lastknownloc!!.longitude)
                        && bearing < 0
                    )
                        bearing += 360

                } else {
                    // With no earlier fix there is nothing to measure from, so the bearing is
                    // reported as 0.
                    bearing = 0f
                }

                // Values are stored as strings, so readers of these keys must parse them back,
                // e.g. a speed of 5.0 is saved as "5.0".
                val preferenceStore = PreferenceStore.getInstance(applicationContext)!!

                preferenceStore.putString(PrefKeys.latitudeKey(), locationresult.latitude.toString())
                preferenceStore.putString(PrefKeys.longitudeKey(), locationresult.longitude.toString())
                preferenceStore.putString(PrefKeys.speedKey(), speeed.toString())
                preferenceStore.putString(PrefKeys.bearingKey(), bearing.toString())

                // intent1 is created in onStartCommand; the same Intent is reused for every
                // broadcast and its extras are overwritten each time.
                intent1!!.putExtra("Latitude", locationresult.latitude)
                intent1!!.putExtra("Longitude", locationresult.longitude)
                intent1!!.putExtra("bearing", bearing)
                intent1!!.putExtra("speed", speeed)
                intent1!!.putExtra("Provider", locationresult.provider)
                // Because intent1 has its package set, only receivers inside this app's package
                // get the broadcast.
                sendBroadcast(intent1)
                // Only accepted fixes become the new baseline, and both location paths share it,
                // so fused and GPS fixes are judged against each other.
                lastknownloc = locationresult
            }
        }

    }

    /**
     * Holds the last computed bearing between fixes; both location paths write it before
     * broadcasting.
     */
    private var bearing: Float = 0.toFloat()
    private var locationManager: LocationManager? = null
    /**
     * Seeded in onStartCommand from the platform's last known fix, so the first live fix may
     * already be compared against it and get a computed speed.
     */
    private var lastknownloc: Location? = null
    private var intent1: Intent? = null
    private var mSensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            // For the orientation sensor type, values[0] is the azimuth in degrees.
            val azimuthDegrees = sensorEvent.values[0]
            deviceOrientation = azimuthDegrees
        }

        override fun onAccuracyChanged(sensor: Sensor?, i: Int) {

        }
    }
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * The channel with CHANNEL_ID must exist before buildNotification posts on it in
     * onStartCommand; any failure is only printed.
     */
    override fun onCreate() {
        super.onCreate()
        try {
            val notifyChannel =
                NotificationChannel(CHANNEL_ID, "Tarvo Location Service", NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(notifyChannel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Hands this service to a client bound to it (RootActivity's service connections).
     */
    inner class LocalBinder : Binder() {
        /**
         * Gives a bound client direct access to the running service instance.
         */
        val service: LocationService
            get() = this@LocationService
    }

    /**
     * Order matters: go foreground first, then tear down earlier fused, GPS and sensor
     * registrations and register again, so repeated start commands do not stack listeners.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = buildNotification()
        try {
            // 42 is the notification id; buildNotification can return null, and any exception from
            // startForeground is printed, not rethrown.
            startForeground(42, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Removes the callback from the old client before initData replaces it, otherwise that
        // registration could no longer be removed.
        mFusedLocationClient?.removeLocationUpdates(locationCallback)
        initData()
        startLocationUpdates()
        // Built after updates are requested; the !! in both listeners assumes this start has
        // completed before a fix is delivered.
        intent1 = Intent(BROADCAST_ACTION).setPackage(packageName)
        if (timer != null)// If there are previous timer tasks still running , cancel them
        {
            timer!!.cancel()
            timer = null
        }

        listener?.let { locationManager?.removeUpdates(it) }
        locationManager = (getSystemService(Context.LOCATION_SERVICE)) as LocationManager
        listener = MyLocationListener()

        setupSensorManager()
        try {
            if (PermissionManager(applicationContext).isGpsEnabled()) {
                locationManager?.let {
                    lastknownloc = it.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    // The network fix wins when present; the GPS fix is kept only when the network
                    // provider has none.
                    lastknownloc = it.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) ?: lastknownloc
                    // GPS updates are requested every 10 s at minimum with a 0 m minimum distance,
                    // delivered to the calling thread's looper.
                    it.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_IN_MILLISECONDS, 0f, listener!!)
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }


        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again, possibly with a null intent.
        return Service.START_STICKY
    }




    /**
     * Returns null when building fails, and that null is then handed to startForeground.
     */
    private fun buildNotification(): Notification? {
        var notification: Notification? = null
        try {
            notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(StringIds.notificationTitle))
                .setContentText("Tarvo Driver app is accessing your location")
                .setSmallIcon(DrawableIds.notificationIcon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setAutoCancel(true)
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return notification
    }

    private fun createNotificationChannel(channelId: String): String {
        try {
            val channelName = "tarvo_driver"
            val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            val notificationChannel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(notificationChannel)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return channelId
    }

    /**
     * Creates a new client and request on every start, asking for high-accuracy fixes at the 10 s
     * interval.
     */
    private fun initData() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationRequest = LocationRequest.create()
        locationRequest!!.interval = UPDATE_INTERVAL_IN_MILLISECONDS
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * Returns without registering when neither fine nor coarse location permission is granted;
     * either one is enough to request updates.
     */
    private fun startLocationUpdates() {
        try {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            } else {
                // Uses the calling thread's looper when it has one, otherwise the main looper, so
                // callbacks always have a thread to run on.
                val looper = Looper.myLooper() ?: Looper.getMainLooper()

                mFusedLocationClient!!.requestLocationUpdates(
                    locationRequest!!,
                    locationCallback,
                    looper
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /** Determines whether one Location reading is better than the last known Location
     * @param location  The new Location that you want to evaluate
     * @param currentBestLocation  Not used; the new Location is compared with the last known one
     */
    private fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {
        // Worked case: lastknownloc has 10 m accuracy, the new fix 250 m, 30 s newer, same
        // provider; accuracyDelta is 240, above 200, so every accepting rule fails and the fix is
        // rejected.
        if (lastknownloc == null) {
            // A new location is always better than no location
            return true
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.time - lastknownloc!!.time
        // Compared against TWO_MINUTES, which is 300000 ms: a fix 6 minutes newer is accepted
        // whatever its accuracy, one 6 minutes older is rejected.
        val isSignificantlyNewer = timeDelta > TWO_MINUTES
        val isSignificantlyOlder = timeDelta < -TWO_MINUTES
        val isNewer = timeDelta > 0

        // If it's been more than five minutes since the last known location, use the new location
        // because the user has likely moved
        if (isSignificantlyNewer) {
            return true
            // If the new location is more than five minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return false
        }

        // Check whether the new location fix is more or less accurate
        val accuracyDelta = (location.accuracy - lastknownloc!!.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        val isSignificantlyLessAccurate = accuracyDelta > 200

        // Check if the old and new location are from the same provider
        val isFromSameProvider =
            isSameProvider(location.provider, lastknownloc!!.provider)

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            // A more accurate fix is accepted even when it is up to five minutes older than
            // lastknownloc.
            return true
        } else if (isNewer && !isLessAccurate) {
            return true
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true
        }
        return false
    }

    /** Checks whether two providers are the same  */
    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        if (provider1 == null) {
            return provider2 == null
        }
        return provider1 == provider2
    }

    /**
     * Schedules a one-shot alarm one second from now that starts this service again through an
     * immutable PendingIntent with request code 1.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        val restartServiceIntent = Intent(applicationContext, LocationService::class.java)
        restartServiceIntent.setPackage(packageName)
        var restartServicePendingIntent: PendingIntent? = null
        restartServicePendingIntent = PendingIntent.getService(
            this, 1, restartServiceIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmService = getSystemService(Context.ALARM_SERVICE)
        (alarmService as AlarmManager).set(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 1000,
            restartServicePendingIntent
        )
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Unregistering first keeps a repeated onStartCommand from registering mSensorListener twice;
     * updates arrive at the normal sensor delay.
     */
    private fun setupSensorManager() {

        val sensorManager =
            applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        val sensorDelay = SensorManager.SENSOR_DELAY_NORMAL
        sensorManager.unregisterListener(mSensorListener)
        sensorManager.registerListener(mSensorListener, rotationSensor, sensorDelay)
    }

    override fun onStart(intent: Intent, startId: Int) {
        if (timer != null)// If there are previous timer tasks still running , cancel them
        {
            timer!!.cancel()
            timer = null
        }
    }

    /**
     * Releases everything onStartCommand registered (fused callback, GPS listener, sensor
     * listener) and removes the foreground notification.
     */
    override fun onDestroy() {
        stopForeground(true)
        mFusedLocationClient?.removeLocationUpdates(locationCallback)
        listener?.let { locationManager?.removeUpdates(it) }
        (applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(mSensorListener)
        super.onDestroy()

    }

    /**
     * Platform GPS path; it applies the same filtering, speed, bearing, storage and broadcast
     * steps as locationCallback, sharing lastknownloc, bearing and intent1.
     */
    inner class MyLocationListener : LocationListener {

        /**
         * Same processing as locationCallback.
         */
        override fun onLocationChanged(loc: Location) {

            // Judged against lastknownloc, which the fused path also updates.
            if (isBetterLocation(loc, previousBestLocation)) {
                loc.latitude
                loc.longitude
                loc.bearing
                loc.speed

                var speeed = 0.0
                if (lastknownloc != null) {
                    val timeDelta =
                        (loc.time - lastknownloc!!.time).toDouble() / 1000 // Time difference in seconds
                    speeed = lastknownloc!!.distanceTo(loc) / timeDelta
                }

                // A reported speed replaces the computed one; Location.speed is already in metres
                // per second.
                if (loc.hasSpeed()) // If the device reports speeds, use those instead of manually calculating it
                    speeed = loc.speed.toDouble()

                // A fix older than lastknownloc gives a negative time delta and so a negative
                // speed, and one with the same time an infinite or undefined one; it is set to 0.
                if (speeed < 0 || !speeed.isFinite())
                    speeed = 0.0

                if (lastknownloc != null) {
                    bearing = lastknownloc!!.bearingTo(loc)
                    // Convert from range [-180, 180] to range [0, 360] unless the position is unchanged
                    if (!(loc.latitude == lastknownloc!!.latitude && loc.longitude == lastknownloc!!.longitude)
                        && bearing < 0
                    )
                        bearing += 360

                } else {
                    bearing = 0f
                }

                val preferenceStore = PreferenceStore.getInstance(applicationContext)!!

                preferenceStore.putString(PrefKeys.latitudeKey(), loc.latitude.toString())
                preferenceStore.putString(PrefKeys.longitudeKey(), loc.longitude.toString())
                preferenceStore.putString(PrefKeys.speedKey(), speeed.toString())
                preferenceStore.putString(PrefKeys.bearingKey(), bearing.toString())

                intent1!!.putExtra("Latitude", loc.latitude)
                intent1!!.putExtra("Longitude", loc.longitude)
                intent1!!.putExtra("bearing", bearing)
                intent1!!.putExtra("speed", speeed)
                intent1!!.putExtra("Provider", loc.provider)
                sendBroadcast(intent1)
                lastknownloc = loc
            }

        }

        /**
         * Provider state changes are ignored; the listener keeps its registration either way.
         */
        override fun onProviderDisabled(s: String) {}

        override fun onProviderEnabled(s: String) {}

        override fun onStatusChanged(s: String, i: Int, bundle: Bundle) {}
    }

    companion object {
        /**
         * 1000 * 60 * 5 = 300000 ms, five minutes; the time window used by isBetterLocation.
         */
        private const val TWO_MINUTES = 1000 * 60 * 5
        private const val CHANNEL_ID = "Location"
        /**
         * Public so receivers can filter on it; the extras are Latitude, Longitude, bearing, speed
         * and Provider.
         */
        const val BROADCAST_ACTION = "LOCATION_UPDATE"
    }
}
