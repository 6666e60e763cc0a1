/*
 * Runs as a WorkManager job that registers for fused location updates and an orientation sensor,
 * then returns while those registrations keep firing. Each fix accepted by isBetterLocation
 * against lastknownloc gets a speed and bearing derived from the previous fix. The fix is written
 * to PreferenceStore under the PrefKeys latitude, longitude, speed and bearing keys, then
 * broadcast with action LOCATION_UPDATE to this app's package. The companion field running holds
 * the latest worker, so the next doWork can unregister the previous run's callback and sensor
 * listener. From Android Q on, the job is promoted to a foreground location task with a
 * notification.
 */
package com.dorrafen.driver.gateway

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import preferences.PreferenceStore
import app.utils.PermissionManager
import app.utils.PrefKeys
import java.util.Timer
import java.util.TimerTask

class LocationWorker(val context: Context, params: WorkerParameters) : CoroutineWorker(
  context, params
) {
  /**
   * Built once in doWork and reused for every broadcast, with each fix overwriting the same five
   * extras. It must be set before any update can arrive, because both handlers dereference it.
   */
  private var intent1: Intent? = null
  private var timer: Timer? = null
  private var timerTask: TimerTask? = null
  /**
   * Requested update interval for the fused client: 10000 ms, so one update every 10 s; it is read
   * in initData.
   */
  private var UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
  /**
   * Copies values[0] of each orientation event, the azimuth in degrees, into deviceOrientation;
   * accuracy changes are ignored.
   */
  private var mSensorListener: SensorEventListener = object : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
      val angle = event.values[0]
      deviceOrientation = angle
    }

    override fun onAccuracyChanged(sensor: Sensor?, acc: Int) {}
  }
  var deviceOrientation: Float? = null
  var previousBestLocation: Location? = null
  /**
   * Last accepted fix, used as the baseline for isBetterLocation and for the speed and bearing of
   * the next fix.
   */
  private var lastknownloc: Location? = null
  /**
   * Recomputed for each accepted fix, and set to 0 when there is no previous fix.
   */
  private var bearing: Float = 0f
  private var mFusedLocationClient: FusedLocationProviderClient? = null
  private var locationRequest: LocationRequest? = null
  /**
   * Handles fused-provider batches using only lastLocation; a fix that isBetterLocation rejects is
   * dropped, with nothing stored or sent.
   */
  private val locationCallback: LocationCallback = object : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
      super.onLocationResult(locationResult)
      val loc: Location = locationResult.lastLocation!!
      if (isBetterLocation(loc, previousBestLocation)) {
        val lat: Double = loc.getLatitude()
        val lon: Double = loc.getLongitude()
        loc.getBearing()
        loc.getSpeed()
        var spee = 0.0

        if (lastknownloc != null) {
          // Speed fallback: take the seconds between fixes, then divide metres by seconds.
          // Example: fixes 50 m apart and 5000 ms apart give 5 s and 10 m/s. Equal timestamps
          // divide by zero and give an infinite or NaN value.
          spee = (loc.getTime() - lastknownloc!!.getTime()).toDouble() / 1000
          spee = (lastknownloc!!.distanceTo(loc) / spee).toDouble()
        }

        // A speed reported by the provider replaces the derived one.
        if (loc.hasSpeed()) {
          spee = loc.getSpeed().toDouble()
        }
        // A negative value comes from a fix timed before lastknownloc, which is accepted when it
        // is within five minutes and more accurate.
        if (spee < 0 || !spee.isFinite()) {
          spee = 0.0
        }
        if (lastknownloc != null) {
          // bearingTo gives degrees in -180..180 from the previous fix to this one.
          bearing = lastknownloc!!.bearingTo(loc)
          if (loc.getLatitude() != lastknownloc!!.getLatitude() || loc.getLongitude() != lastknownloc!!.getLongitude()) {
            // When the position moved, negative values are shifted into 0..360, so -90 becomes
            // 270; an unchanged position keeps the raw value.
            if (bearing < 0) {
              bearing = bearing + 360
            }
          }
        } else {
          bearing = 0.0f
        }


        // Each value is stored as a string under its PrefKeys key, overwriting the previous fix's
        // value.
        PreferenceStore.getInstance(getApplicationContext())!!
          .putString(PrefKeys.latitude(), loc.getLatitude().toString())

        PreferenceStore.getInstance(getApplicationContext())!!
          .putString(PrefKeys.longitude(), loc.getLongitude().toString())

        PreferenceStore.getInstance(getApplicationContext())!!.putString(PrefKeys.speed(), spee.toString())

        PreferenceStore.getInstance(getApplicationContext())!!
          .putString(PrefKeys.bearing(), bearing.toString())

        // Extra types: Latitude and Longitude are Double, bearing is Float, speed is Double and
        // Provider is String.
        intent1!!.putExtra("Latitude", loc.getLatitude())
        intent1!!.putExtra("Longitude", loc.getLongitude())
        intent1!!.putExtra("bearing", bearing)
        intent1!!.putExtra("speed", spee)
        intent1!!.putExtra("Provider", loc.getProvider())
        context.sendBroadcast(intent1)
        // Updated last, so the speed and bearing above were measured against the prior fix.
        lastknownloc = loc
      }
    }
  }

  private var locationManager: LocationManager? = null

  override suspend fun doWork(): Result {
    // The registrations of the run before outlive its doWork, so this run removes them first.
    running?.let {
      it.mFusedLocationClient?.removeLocationUpdates(it.locationCallback)
      (applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(it.mSensorListener)
    }
    // Recorded before registering, so a later run can find and remove this run's callback and
    // sensor listener.
    running = this
    // Must run before startLocationUpdates, which dereferences the client and request created
    // here.
    initData()
    // setPackage limits delivery to receivers in this app.
    intent1 = Intent(BROADCAST_ACTION).setPackage(context.packageName)
    // Returns without registering if neither location permission is held.
    startLocationUpdates()


    if (timer != null) {
      timer!!.cancel()
      timer = null
    }

    // Only from Q on; createForegroundInfo builds a NotificationChannel and uses the location
    // service type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      setForeground(createForegroundInfo())
    }

    locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    listener = MyLocationListener()

    setupSensorManager()

    try {

      // The last known fix is read only while PermissionManager reports GPS enabled; otherwise
      // lastknownloc keeps its current value.
      if (PermissionManager(applicationContext).isGpsEnabled()) {
        // The network fix is used only when GPS has no cached fix; null is left when neither has
        // one, which leaves isBetterLocation accepting the next fix unconditionally.
        lastknownloc = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
          ?: locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
      }
    } catch (e: SecurityException) {
      // A missing permission only skips seeding; the registrations above stay in place.
      e.printStackTrace()
    }
    // Success is returned as soon as registration is done; the listeners keep delivering updates
    // after doWork returns, until the next run removes them.
    return Result.success()
  }

  @SuppressLint("MissingPermission")
  private fun initData() {
    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    locationRequest = LocationRequest.create()
    if (locationRequest != null) {
      locationRequest!!.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS)
    }

    if (locationRequest != null) {
      locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

  }

  /**
   * Decides acceptance from timing, accuracy and provider relative to lastknownloc.
   */
  private fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {
    if (lastknownloc == null) {
      // A new location is always better than no location
      return true
    }

    // Check whether the new location fix is newer or older
    val timeDelta = location.getTime() - lastknownloc!!.getTime()
    // TWO_MINUTES holds 1000*60*5 = 300000 ms, so both time windows are five minutes wide.
    val isSignificantlyNewer = timeDelta > TWO_MINUTES
    val isSignificantlyOlder = timeDelta < -TWO_MINUTES
    val isNewer = timeDelta > 0

    // If it's been more than five minutes since the current location, use the new location
    // because the user has likely moved
    if (isSignificantlyNewer) {
      return true
    } else if (isSignificantlyOlder) {
      // If the new location is more than five minutes older, it must be worse
      return false
    }

    // Check whether the new location fix is more or less accurate
    val accuracyDelta = (location.getAccuracy() - lastknownloc!!.getAccuracy()).toInt()
    val isLessAccurate = accuracyDelta > 0
    val isMoreAccurate = accuracyDelta < 0
    // Being more than 200 m worse rules out the same-provider acceptance below.
    val isSignificantlyLessAccurate = accuracyDelta > 200

    // Check if the old and new location are from the same provider
    val isFromSameProvider =
      isSameProvider(location.getProvider(), lastknownloc!!.getProvider())

    // Determine location quality using a combination of timeliness and accuracy
    return if (isMoreAccurate) {
      true
    } else if (isNewer && !isLessAccurate) {
      true
    } else isNewer && !isSignificantlyLessAccurate && isFromSameProvider
  }

  /**
   * Two null providers count as the same; null against a name does not.
   */
  private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
    return if (provider1 == null) {
      provider2 == null
    } else provider1 == provider2
  }

  /**
   * Applies the same acceptance, speed, bearing, storage and broadcast steps as locationCallback
   * to LocationManager fixes.
   */
  inner class MyLocationListener : LocationListener {
    override fun onLocationChanged(loc: Location) {
      if (isBetterLocation(loc, previousBestLocation)) {
        val lat: Double = loc.getLatitude()
        val lon: Double = loc.getLongitude()
        loc.getBearing()
        loc.getSpeed()
        var spee = 0.0

        if (lastknownloc != null) {
          spee = (loc.getTime() - lastknownloc!!.getTime()).toDouble() / 1000
          spee = (lastknownloc!!.distanceTo(loc) / spee).toDouble()
        }

        if (loc.hasSpeed()) {
          spee = loc.getSpeed().toDouble()
        }
        // Negative, infinite and undefined speeds are stored and broadcast as 0.
        if (spee < 0 || !spee.isFinite()) {
          spee = 0.0
        }

        if (lastknownloc != null) {
          bearing = lastknownloc!!.bearingTo(loc)
          if (loc.getLatitude() != lastknownloc!!.getLatitude() || loc.getLongitude() != lastknownloc!!.getLongitude()) {
            if (bearing < 0) {
              bearing = bearing + 360
            }
          }
        } else {
          bearing = 0.0f
        }


        PreferenceStore.getInstance(getApplicationContext())!!
          .putString(PrefKeys.latitude(), loc.getLatitude().toString())

        PreferenceStore.getInstance(getApplicationContext())!!
          .putString(PrefKeys.longitude(), loc.getLongitude().toString())

        PreferenceStore.getInstance(getApplicationContext())!!
          .putString(PrefKeys.speed(), spee.toString())

        PreferenceStore.getInstance(getApplicationContext())!!
          .putString(PrefKeys.bearing(), bearing.toString())

        intent1!!.putExtra("Latitude", loc.getLatitude())
        intent1!!.putExtra("Longitude", loc.getLongitude())
        intent1!!.putExtra("bearing", bearing)
        intent1!!.putExtra("speed", spee)
        intent1!!.putExtra("Provider", loc.getProvider())
        context.sendBroadcast(intent1)
        lastknownloc = loc
      }
    }

    /**
     * Provider and status changes are ignored.
     */
    override fun onProviderDisabled(provider: String) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
  }


  /**
   * Registers mSensorListener for the orientation sensor at normal rate; the next run's doWork
   * unregisters it.
   */
  private fun setupSensorManager() {
    val sensorManager =
      applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
    sensorManager.registerListener(mSensorListener, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL)
  }

  var listener: MyLocationListener? = null

  @SuppressLint("MissingPermission")
  private fun startLocationUpdates() {
    try {

      if (ContextCompat.checkSelfPermission(
          context, Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
          context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
      ) return
      // Callbacks go to the calling thread's Looper if it has one, otherwise to the main thread.
      val looper = if (Looper.myLooper() == null) Looper.getMainLooper() else Looper.myLooper()!!
      mFusedLocationClient!!.requestLocationUpdates(locationRequest!!, locationCallback, looper)
    } catch (e: Exception) {
      // Any failure, including a null client or request, is printed, and doWork still returns
      // success.
      e.printStackTrace()
    }
  }

  /**
   * Creates the channel on every call; creating it again with the same ID keeps the existing
   * channel.
   */
  private fun createForegroundInfo(): ForegroundInfo {
    val importance = NotificationManager.IMPORTANCE_DEFAULT
    val channel = NotificationChannel(CHANNEL_ID, "Location Worker", importance)

    val notificationManager =
      applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)

    val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID).setContentTitle("Location Service")
      .setContentText("Ridewell Driver app is accessing your location").setSmallIcon(com.dorrafen.driver.R.drawable.ic_notification)
      .build()

    // The location service type is passed only from Q on, where the three-argument ForegroundInfo
    // constructor exists.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ForegroundInfo(
        NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
      )

    } else {
      ForegroundInfo(
        NOTIFICATION_ID,
        notification
      )
    }
  }

  companion object {
    const val CHANNEL_ID = "Location"
    const val NOTIFICATION_ID = 40
    const val TWO_MINUTES = 1000 * 60 * 5
    const val BROADCAST_ACTION = "LOCATION_UPDATE"
    /**
     * Shared across instances: holds the worker whose registrations the next doWork removes.
     */
    private var running: LocationWorker? = null
  }
}
