/*
 * Checks the number NetworkStatus.getStatus returns for the active network. The network is set on
 * Robolectric's shadow ConnectivityManager. Wi-Fi gives 1, mobile gives 2, and either no network
 * or any other type gives OFFLINE.
 */
package app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkStatusTest {

    private val context = RuntimeEnvironment.getApplication()
    private val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    /**
     * Builds a connected, available network info of the given type; the 0 is its subtype.
     */
    private fun connect(type: Int) {
        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
        )
    }

    @Test
    fun wifiIsOne() {
        connect(ConnectivityManager.TYPE_WIFI)
        assertEquals(1, NetworkStatus.getStatus(context))
    }

    @Test
    fun mobileIsTwo() {
        connect(ConnectivityManager.TYPE_MOBILE)
        assertEquals(2, NetworkStatus.getStatus(context))
    }

    @Test
    fun noNetworkOrOtherTypeIsOffline() {
        // With no active network at all, the result is OFFLINE.
        connectivity.setActiveNetworkInfo(null)
        assertEquals(NetworkStatus.OFFLINE, NetworkStatus.getStatus(context))
        // Ethernet is connected yet still reads as OFFLINE, so among these cases only Wi-Fi and
        // mobile count as online.
        connect(ConnectivityManager.TYPE_ETHERNET)
        assertEquals(NetworkStatus.OFFLINE, NetworkStatus.getStatus(context))
    }
}
