package app.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

// Location permission and GPS checks, and the request codes the location prompts use.
class PermissionManager(private val context: Context) {

    fun hasLocationPermission(): Boolean = getMissingPermissions(locationPermissions).isEmpty()

    fun isGpsEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    // The context must be the activity that asks.
    fun shouldShowRationale(): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.ACCESS_FINE_LOCATION)

    fun getMissingPermissions(permissions: Array<String>): Array<String> =
        permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            .toTypedArray()

    companion object {
        const val requestCode = 100
        const val backgroundRequestCode = 101

        val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // Permissions are asked for at run time from Android 6.0 (API 23).
        fun isRuntimePermissionNeeded(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
}
