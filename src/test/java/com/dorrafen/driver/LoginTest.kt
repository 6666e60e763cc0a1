/*
 * Robolectric tests that drive the login screen through AppDriver and check the dispatch server's
 * store to see whether a session was opened. The login helper starts the app, waits for the login
 * fragment, fills both fields and taps login. It returns the binding so that a test can read field
 * errors afterwards.
 */
package com.dorrafen.driver

import android.widget.TextView
import app.resources.ResourceIds
import app.resources.StringIds
import com.dorrafen.driver.databinding.FragmentLoginLayoutBinding
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.dispatch.DispatchStore

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppDriver,
     * while the server behind AppDriver.server is reached through the companion and shared.
     */
    private val app = AppDriver()

    /**
     * The binding is made from the current screen's view, so the settle assertion must pass first;
     * otherwise screen() could be another fragment or null and the !! would throw.
     */
    private fun login(email: String, password: String): FragmentLoginLayoutBinding {
        app.start()
        assertTrue(app.settle { app.screen() is LoginFragment })
        val binding = FragmentLoginLayoutBinding.bind(app.screen()!!.requireView())
        binding.ceEmail.setText(email)
        binding.cePassword.setText(password)
        binding.loginButton.performClick()
        return binding
    }

    @Test
    fun knownDriverReachesTheHomeDashboard() {
        login(DispatchStore.DRIVER_EMAIL, DispatchStore.DRIVER_PASSWORD)
        assertTrue(app.settle { app.screen() is HomeFragment })
        // Exactly one stored session shows the known credentials reached the server once.
        assertEquals(1, AppDriver.server.store().sessions.size)
    }

    @Test
    fun emptyEmailIsRefusedBeforeAnythingIsSent() {
        val binding = login("", DispatchStore.DRIVER_PASSWORD)
        // The fixed settle gives any request started by the tap time to reach the server, so the
        // empty session list below means nothing was sent, not merely not sent yet.
        app.settle(1000)
        // The error is a TextView inside the custom email field, looked up by its resource id.
        val error = binding.ceEmail.findViewById<TextView>(ResourceIds.errorText)
        assertEquals(app.activity.getString(StringIds.emailRequiredError), error.text.toString())
        assertTrue(app.screen() is LoginFragment)
        assertTrue(AppDriver.server.store().sessions.isEmpty())
    }
}
