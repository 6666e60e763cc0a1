/*
 * Tracks the device location for an activity using the network and GPS providers and caches the
 * latest fix and its coordinates. Construction calls getLocation at once, which registers this
 * object for updates, and an observer on the activity lifecycle removes those updates on
 * ON_DESTROY. onLocationChanged only replaces the stored Location, and the coordinate getters copy
 * from it when they are called.
 */
package com.dorrafen.driver.gateway.gcm

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * The activity passed in supplies both the LocationManager and the lifecycle that ends the
 * updates.
 */
class GPSTracker(private val mActivity: FragmentActivity) : Service(), LocationListener {

    internal var isGPSEnabled = false
    internal var isNetworkEnabled = false
    /**
     * Set true once either provider is found enabled, and never set back to false.
     */
    internal var canGetLocation = false

    internal var location: Location? = null // location
    /**
     * These cached values stay at 0.0 until a fix has been read, and they keep their last value if
     * location later becomes null.
     */
    internal var latitude: Double = 0.0 // latitude
    internal var longitude: Double = 0.0 // longitude
    internal var altitude: Double = 0.0 // altitude

    companion object {

        // The minimum distance to change Updates in meters
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES: Long = 10 // 10 meters

        // The minimum time between updates in milliseconds
        private const val MIN_TIME_BW_UPDATES: Long = 1000 * 60 * 1 // 1 minute
    }

    // Declaring a Location Manager
    protected var locationManager: LocationManager? = null

    /**
     * Update requests are registered before the constructor returns, and they last until the
     * activity reaches ON_DESTROY.
     */
    init {
        location = getLocation()
        mActivity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) locationManager?.removeUpdates(this)
        })
    }

    fun canGetLocation(): Boolean {
        return this.canGetLocation
    }

    @SuppressLint("MissingPermission")
    fun getLocation(): Location? {
        try {
            locationManager =
                mActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Getting GPS status
            isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

            // Getting network status
            isNetworkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // With neither provider enabled no updates are requested, canGetLocation is left
            // unchanged and location keeps its previous value, which is null on the first call.
            if (!isGPSEnabled && !isNetworkEnabled) {
                // No location provider is enabled
            } else {
                this.canGetLocation = true
                // Network is tried first, and GPS is requested only when the network gave no last
                // known fix. For example, with both providers enabled and a cached network fix,
                // GPS is never requested; if that fix is null, GPS updates are requested too.
                if (isNetworkEnabled) {
                    // Updates arrive at most once every 60000 ms and only after a move of at least
                    // 10 m.
                    locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this
                    )
                    if (locationManager != null) {
                        location = locationManager!!
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        updateGPSCoordinates()
                    }
                }
                //get the location by gps
                if (isGPSEnabled) {
                    if (location == null) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this
                        )
                        if (locationManager != null) {
                            location = locationManager!!
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            updateGPSCoordinates()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        // Any exception, including a missing location permission, is swallowed, so the result may
        // be null or the previous fix.
        return location
    }

    /**
     * Function to get latitude
     */
    fun getLatitude(): Double {
        // If there is a fix, the cached field is refreshed from it; if not, the last cached value
        // is returned (0.0 if none was ever read).
        if (location != null) {
            latitude = location!!.latitude
        }
        return latitude
    }

    /**
     * Function to get longitude
     */
    fun getLongitude(): Double {
        if (location != null) {
            longitude = location!!.longitude
        }
        return longitude
    }

    /**
     * Function to get altitude
     */
    fun getAltitude(): Double {
        if (location != null) {
            altitude = location!!.altitude
        }
        return altitude
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Only the Location is replaced here. The cached latitude, longitude and altitude catch up on
     * the next getter call.
     */
    override fun onLocationChanged(location: Location) {
        this.location = location
    }

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

    /**
     * Copies latitude and longitude only; altitude is refreshed only by getAltitude.
     */
    fun updateGPSCoordinates() {
        if (location != null) {
            latitude = location!!.latitude
            longitude = location!!.longitude
        }
    }
}
