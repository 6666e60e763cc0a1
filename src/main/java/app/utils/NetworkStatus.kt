package app.utils

import android.content.Context
import android.net.ConnectivityManager

// The active connection as the callers compare it: Wi-Fi, mobile data, or offline for no network
// and for every other connection type.
object NetworkStatus {
    const val OFFLINE = 0
    const val WIFI = 1
    const val MOBILE = 2

    @JvmStatic
    fun getStatus(context: Context?): Int {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        if (info == null || !info.isConnected) return OFFLINE
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> WIFI
            ConnectivityManager.TYPE_MOBILE -> MOBILE
            else -> OFFLINE
        }
    }
}
