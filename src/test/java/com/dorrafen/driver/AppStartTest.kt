/*
 * Covers the first moments of a launch, driven by AppDriver. Without location permission, the
 * splash screen starts LocationDialog before login shows. A server minimum version above the app's
 * own forces an update dialog. Each stage is saved as a picture with record.
 */
package com.dorrafen.driver

import android.widget.TextView
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.SplashFragment
import com.dorrafen.driver.fragments.dialogs.LocationDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The app's start; `mvn -B test -Dtest=AppStartTest` is the start command and leaves its screens in target/screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val app = AppDriver()

    @Test
    fun aFirstStartAsksAboutLocationThenOpensLogin() {
        // Location is left ungranted so that the disclosure activity gets started.
        app.start(grantLocation = false)
        app.record("splash")
        assertTrue(app.settle { app.screen() is SplashFragment })
        // launched builds the activity from the intent the app started, or returns null if there
        // was none.
        val disclosure = app.launched(LocationDialog::class.java)
        assertNotNull(disclosure)
        app.record("location-disclosure", disclosure!!)
        disclosure.finish()

        // A second start with permission granted goes straight to login.
        app.start()
        assertTrue(app.settle { app.screen() is LoginFragment })
        app.record("login")
    }

    @Test
    fun anAppOlderThanTheMinimumVersionMustUpdate() {
        // The minimum is raised on the server before the app asks for it.
        AppDriver.server.store().minAppVersion = "2.0"
        app.start()
        assertTrue(app.settle { app.dialog() != null })
        app.record("forced-update")
        val message = app.dialog()!!.findViewById<TextView>(android.R.id.message)
        assertTrue(message.text.contains("update"))
        // No session was created, so the update dialog blocks any login.
        assertEquals(0, AppDriver.server.store().sessions.size)
    }
}
