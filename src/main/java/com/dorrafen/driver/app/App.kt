/*
 * Keeps the application context in a static companion field once onCreate runs, so reads before
 * that return null.
 */
package com.dorrafen.driver.app

import android.app.Application
import android.content.Context

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }
    companion object {
        @JvmField
        var appContext: Context? = null
        fun getAppContext(): Context? {
            return appContext
        }
    }
}
