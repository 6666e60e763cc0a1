/*
 * Registers a connectivity callback for networks that have internet capability and runs the two
 * lambdas on the UI thread when such a network appears or is lost. The registration is tied to the
 * activity's lifecycle and removed on destroy. Any exception during setup is printed and
 * swallowed, so the caller then gets neither callbacks nor an error.
 */
package com.dorrafen.driver.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

fun AppCompatActivity.onNetworkAvailable(callback: () -> Unit, callbackLost: () -> Unit) {
    try {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // ConnectivityManager calls this off the main thread, so the lambda is posted to the
            // UI thread before it touches views.
            override fun onAvailable(network: Network) {
                runOnUiThread { callback.invoke() }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                runOnUiThread { callbackLost.invoke() }
            }
        }

        connectivityManager.registerNetworkCallback(builder, networkCallback)

        // Register the callback with a lifecycle owner to automatically handle cleanup
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        })

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
