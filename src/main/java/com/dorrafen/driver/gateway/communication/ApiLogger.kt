package com.dorrafen.driver.gateway.communication

import android.util.Log

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes OkHttp's request and response log lines to logcat under the "api" tag.
 */
class ApiLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("api", message)
    }
}
