/*
 * Shows a portrait, screen-on map pinned at a fixed point and walks the user through granting
 * location access before handing off to the login screen. An enable-button click either requests
 * location permission or moves straight on. A granted fine-location result comes back to
 * onRequestPermissionsResult, which opens showEnableGPSAlert. That alert then either asks for
 * background location (Android Q and later) or starts LocationService and leaves. Every path that
 * calls finish() first posts a SwitchContentFragmentEvent for LoginFragment on EventBus and stores
 * "true" under the gps prompt key.
 */
package com.dorrafen.driver.fragments.dialogs

import app.resources.AppConfig
import app.resources.DrawableIds
import app.resources.IntegerIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.PermissionManager
import app.utils.PrefKeys
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import app.views.ViewBinder

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.dorrafen.driver.app.App
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.LocationService
import com.dorrafen.driver.gateway.communication.CommunicationManager

import java.util.Objects

class LocationDialog : AppCompatActivity() {

    /**
     * Set to this in onCreate.
     */
    private var context: Context? = null
    private var mAppUtils: AppUtils? = null
    internal var customizeAlertDialog: CustomizeAlertDialog? = null

    /**
     * Looked up from the layout in onCreate; getMapAsync relies on it being non-null there.
     */
    internal var mSupportMapFragment: SupportMapFragment? = null
    /**
     * Replaced with a fresh PermissionManager on each enable-button click.
     */
    private var mPermissionManager: PermissionManager? = null
    private var mMapView: View? = null

    /**
     * Read only in onCreate after setContentView, so the layout holding this id is already in
     * place.
     */
    val mBtnEnable: Button by ViewBinder.bindView(this, ResourceIds.btn_enable)

    /**
     * Uses startForegroundService rather than binding; any exception is printed and swallowed, so
     * callers still post the login event and finish.
     */
    private fun bindLocationService() {
        try {
            val mIntent = Intent(this, LocationService::class.java)
            startForegroundService(mIntent)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }




    /**
     * Only defers to default back handling, so leaving this way skips the login event and the gps
     * prompt flag.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is locked before super.onCreate so the activity starts in portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(LayoutIds.activity_location_dialog)
        mSupportMapFragment = supportFragmentManager.findFragmentById(ResourceIds.map) as SupportMapFragment?
        mAppUtils = AppUtils.getOrCreate(this)
        this.context = this
        // The !! throws if App.appContext has not been set.
        val preferenceStore = PreferenceStore.getInstance(App.appContext!!)
        val mapStyleKey = preferenceStore?.getString(PrefKeys.mapStyleKey)
        // "default" or "0" selects the default map style, anything else the alternate one
        val mapStyleOption: MapStyleOptions = if (mapStyleKey != "default" && mapStyleKey != "0")
            // A null key, when nothing is stored, also lands here because it matches neither
            // string.
            MapStyleOptions.loadRawResourceStyle(this, IntegerIds.map_style_alternate)
        else
            MapStyleOptions.loadRawResourceStyle(this, IntegerIds.map_style_default)

        val finalMapStyleOption = mapStyleOption
        // The same point is used for both the camera target and the marker.
        val location = LatLng(51.36756977610755, -0.30552130182745285)
        val finalLocation = location
        // Runs once the map is ready, so mGoogleMap stays null until then. It hides the zoom,
        // compass, my-location and toolbar controls, applies the chosen style, centres at zoom 15
        // and places the marker.
        mSupportMapFragment!!.getMapAsync { googleMap ->
            this@LocationDialog.mGoogleMap = googleMap
            mGoogleMap!!.uiSettings.isZoomControlsEnabled = false
            mGoogleMap!!.uiSettings.isCompassEnabled = false
            mGoogleMap!!.uiSettings.isMyLocationButtonEnabled = false
            mGoogleMap!!.uiSettings.isMapToolbarEnabled = false
            mGoogleMap!!.setMapStyle(finalMapStyleOption)
            mGoogleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(finalLocation, MAP_ZOOM_LEVEL))
            mGoogleMap!!.addMarker(MarkerOptions()
                    .position(finalLocation)
                    .icon(BitmapDescriptorFactory.fromResource(DrawableIds.ic_map_marker)))
        }

        // Fetches the same map fragment again; requireNonNull and view!! throw if the fragment or
        // its view is not there yet.
        val fragment = supportFragmentManager.findFragmentById(ResourceIds.map)
        Objects.requireNonNull(fragment)
        mMapView = fragment!!.view!!

        mBtnEnable.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // A new manager per click; the inner check at the next branch builds yet
                        // another instance.
                        mPermissionManager = PermissionManager(this@LocationDialog)
                        try {

                            // A granted fine-location result for requestCode comes back to
                            // onRequestPermissionsResult, which then shows the background-location
                            // alert.
                            if (!PermissionManager.isRuntimePermissionNeeded()) {
                                // When a rationale should be shown, fine location is requested
                                // with requestCode, so the answer arrives in
                                // onRequestPermissionsResult.
                                if (PermissionManager(this@LocationDialog).shouldShowRationale()) {
                                    ActivityCompat.requestPermissions(this@LocationDialog,
                                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                            PermissionManager.requestCode)
                                } else {
                                    // Only when login has not been shown: navigates to login,
                                    // records the gps prompt as handled and closes. Otherwise the
                                    // click does nothing visible.
                                    if (!PreferenceStore.getInstance(this@LocationDialog)!!.getString(PrefKeys.loginShownKey)
                                                    .equals("true", ignoreCase = true)) {
                                        EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
                                        PreferenceStore.getInstance(this@LocationDialog)!!.putString(PrefKeys.gpsPromptKey, "true")
                                        finish()
                                    }
                                }

                            } else {
                                // Requests only the still-missing entries of locationPermissions,
                                // using the same requestCode as the other branch, so the result
                                // takes the fine-location path.
                                if (!mPermissionManager!!.hasLocationPermission()) {
                                    requestPermissions(mPermissionManager!!.getMissingPermissions(
                                            PermissionManager.locationPermissions),
                                            PermissionManager.requestCode)
                                } else {
                                    // Same hand-off as in the other branch.
                                    if (!PreferenceStore.getInstance(this@LocationDialog)!!.getString(PrefKeys.loginShownKey)
                                                    .equals("true", ignoreCase = true)) {
                                        EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
                                        PreferenceStore.getInstance(this@LocationDialog)!!.putString(PrefKeys.gpsPromptKey, "true")
                                        finish()
                                    }
                                }

                            }
                        } catch (e: Exception) {
                            // Failures are printed and the screen stays open.
                            e.printStackTrace()
                        }

                    }
                }
        )

        // Keeps the existing paint flags and adds underlining.
        mTvPrivacyPolicy.paintFlags = mTvPrivacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        mTvPrivacyPolicy.setOnClickListener {
            // The URL is the api_domain string followed by a fixed privacy-policy path. It is
            // opened with ACTION_VIEW, and startActivity throws if no app can handle it.
            var url = getString(StringIds.api_domain)
            url += "/privacy-policy/?app-type=1"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }

    }







    /**
     * Hands back whatever CommunicationManager.getInstance() returns; the activity keeps no
     * reference of its own.
     */
    fun getCommunicationManager(): CommunicationManager {
        return CommunicationManager.getInstance()
    }


    /**
     * Declared after onCreate but read there only after setContentView, like mBtnEnable.
     */
    private val mTvPrivacyPolicy by ViewBinder.bindView<TextView>(this, ResourceIds.tv_privacy_policy)

    /**
     * Builds a dialog from the dialog_alert layout. On Android Q and later, Allow asks for
     * background location with backgroundRequestCode, and the result returns to
     * onRequestPermissionsResult. Below Q it behaves like Decline, which always starts the
     * service, navigates to login and finishes. hideDecline removes the Decline button; the call
     * shown here uses the default false.
     */
    fun showEnableGPSAlert(hideDecline: Boolean = false) {
        val builder = AlertDialog.Builder(this, AppConfig.alertDialogTheme)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(LayoutIds.dialog_alert, null)
        builder.setView(dialogView)
        val message = dialogView.findViewById<TextView>(ResourceIds.tv_alert_message)
        message.text = "Please choose Allow all the time option in location permission settings for access Location in background ."


        val alert = builder.create()
        alert.show()


        val btnAllow = dialogView.findViewById<Button>(ResourceIds.btn_alert_positive)
        val btnDecline = dialogView.findViewById<Button>(ResourceIds.btn_alert_negative)
        btnAllow.text = "Allow"
        btnAllow.setOnClickListener{
            alert.dismiss()
            // Background location is a separate runtime permission only from Q onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), PermissionManager.backgroundRequestCode)
            } else {
                bindLocationService()
                EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
                PreferenceStore.getInstance(this)!!.putString(PrefKeys.gpsPromptKey, "true")
                finish()
            }

        }
        if (hideDecline) {
            btnDecline.visibility = View.GONE
        } else {
            btnDecline.visibility = View.VISIBLE
        }
        btnDecline.setOnClickListener{
            alert.dismiss()
            bindLocationService()
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
            PreferenceStore.getInstance(this)!!.putString(PrefKeys.gpsPromptKey, "true")
            finish()
        }
        // Set after show(): back presses and outside touches no longer dismiss, so the user must
        // pick one of the buttons.
        alert.setCancelable(false)
    }

    /**
     * Routes permission answers by request code; codes other than the two known ones are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {

            if (requestCode == PermissionManager.requestCode) {

                // An empty result array, such as an interrupted request, counts as denial, and
                // only the first entry is checked. Denial also marks the background prompt as
                // handled before leaving.
                if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    showEnableGPSAlert()
                } else {
                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
                    PreferenceStore.getInstance(this)!!.putString(PrefKeys.gpsPromptKey, "true")
                    PreferenceStore.getInstance(this)!!.putString(PrefKeys.backgroundPromptKey, "true")
                    finish()
                }
            } else if (requestCode == PermissionManager.backgroundRequestCode && !grantResults.isEmpty()) {
                val grantResult = grantResults[0]
                bindLocationService()
                EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
                PreferenceStore.getInstance(this)!!.putString(PrefKeys.gpsPromptKey, "true")
                finish()
            }
        } catch (e: Exception) {
            // Failures are printed and the screen stays open.
            e.printStackTrace()
        }

    }
    /**
     * Assigned in the getMapAsync callback; null before the map is ready.
     */
    private var mGoogleMap: GoogleMap? = null

    companion object {
        /**
         * Zoom used by moveCamera in onCreate.
         */
        private val MAP_ZOOM_LEVEL = 15f
        var IS_FOREGROUND = false
        private val CAMERA_POS_ZOOM_LEVEL = 12
    }
}
