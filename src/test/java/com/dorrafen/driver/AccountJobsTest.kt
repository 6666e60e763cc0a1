/*
 * End-to-end tests of the account screens, run through AppDriver against the local dispatch
 * server. They cover a password reset with a one-time code, account deletion with a reason, and a
 * password change. Each test acts on real fragment bindings and uses settle to wait until the app
 * shows a screen or the server's store changes. It then checks the driver record the server keeps,
 * including the SHA-256 password hash. Each test builds a fresh AppDriver, whose constructor
 * resets that store.
 */
package com.dorrafen.driver

import android.view.Gravity
import android.view.View
import android.widget.Button
import app.resources.ResourceIds
import com.dorrafen.driver.databinding.FragmentChangePasswordBinding
import com.dorrafen.driver.databinding.FragmentDeleteAccountBinding
import com.dorrafen.driver.databinding.FragmentForgotBinding
import com.dorrafen.driver.databinding.FragmentLoginLayoutBinding
import com.dorrafen.driver.databinding.FragmentSettingBinding
import com.dorrafen.driver.fragments.ChangePasswordFragment
import com.dorrafen.driver.fragments.DeleteAccountFragment
import com.dorrafen.driver.fragments.ForgotFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import preferences.PreferenceStore
import stubs.dispatch.DispatchStore
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {
    private val app = AppDriver()
    /**
     * A getter, so every use reads the shared server's store as it is at that moment.
     */
    private val store get() = AppDriver.server.store()
    private val newPassword = "Kq#9wTz!4m"

    /**
     * Hex-encodes the SHA-256 of the string's UTF-8 bytes, two lowercase digits per byte, to match
     * the driver's stored hash.
     */
    private fun sha256(s: String) =
        MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun loginScreen(): FragmentLoginLayoutBinding {
        assertTrue(app.settle { app.screen() is LoginFragment })
        return FragmentLoginLayoutBinding.bind(app.screen()!!.requireView())
    }

    private fun logsIn(password: String): Boolean {
        val login = loginScreen()
        // Success is judged by the server gaining a session, counted before the click, rather than
        // by the next screen. The wait is capped at 4 s, and a false result means no login.
        val sessions = store.sessions.size
        login.ceEmail.setText(DispatchStore.DRIVER_EMAIL)
        login.cePassword.setText(password)
        login.loginButton.performClick()
        return app.settle(4000) { store.sessions.size > sessions }
    }

    /** Logs in and opens Settings from the drawer. */
    private fun settings(): FragmentSettingBinding {
        app.start()
        assertTrue(logsIn(DispatchStore.DRIVER_PASSWORD))
        // Login must reach Home before the drawer can be opened from its toolbar.
        assertTrue(app.settle { app.screen() is HomeFragment })
        val drawer = app.openDrawer()
        app.activity.findViewById<View>(R.id.settingItem).performClick()
        // The screen is drawn on every turn so the drawer can finish sliding shut; only then is
        // the Settings binding taken.
        assertTrue(app.settleDrawn { app.screen() is SettingFragment && !drawer.isDrawerOpen(Gravity.START) })
        return FragmentSettingBinding.bind(app.screen()!!.requireView())
    }

    /**
     * Null unless the newest dialog is showing and the button is on screen, which lets settle poll
     * it.
     */
    private fun dialogButton(id: Int): Button? = app.dialog()?.findViewById<Button>(id)?.takeIf { it.isShown }

    @Test
    fun forgottenPasswordIsResetWithTheMailedOtpAndThenLogsIn() {
        app.start()
        val login = loginScreen()
        login.ceEmail.setText(DispatchStore.DRIVER_EMAIL)
        // The email is typed first so the Forgot screen can take it over from the login screen.
        login.forgotPasswordText.performClick()
        assertTrue(app.settle { app.screen() is ForgotFragment })
        // The code is read straight from the server's driver record, where it must already be set
        // once Forgot shows.
        val driver = store.driver(DispatchStore.DRIVER_ID)
        val otp = driver.otp
        assertNotNull(otp)
        val forgot = FragmentForgotBinding.bind(app.screen()!!.requireView())
        assertEquals(DispatchStore.DRIVER_EMAIL, forgot.etEmail.getText())
        // The toolbar shows the screen's own title, and the new password waits for the code.
        fun toolbarShows(text: String) = ArrayList<View>().also {
            app.activity.mToolBar.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
        }.any { it.isShown }
        // The toolbar must show the Forgot title and not the Home title.
        assertTrue(toolbarShows("Forgot password") && !toolbarShows("Home"))
        // Save and the new-password field stay hidden until a code is accepted.
        assertEquals(View.GONE, forgot.btnSave.visibility)
        assertEquals(View.GONE, forgot.etPassword.visibility)
        forgot.etOtp.setText(otp!!)
        forgot.btnReset.performClick()
        // Save appears only after the server has accepted the code.
        assertTrue(app.settle { forgot.btnSave.visibility == View.VISIBLE })
        forgot.etPassword.setText(newPassword)
        forgot.etConfirmPassword.setText(newPassword)
        forgot.btnSave.performClick()
        assertTrue(app.settle { app.screen() is LoginFragment })
        // The server keeps only a hash, so the new password is hashed here to compare.
        assertEquals(sha256(newPassword), driver.passwordHash)
        // Logging in with the new password must create a fresh session.
        assertTrue(logsIn(newPassword))
    }

    @Test
    fun aDeletedAccountIsGoneFromTheServerAfterAReasonIsGiven() {
        // The fourth settings row opens account deletion.
        settings().fourthSettingLayout.itemLayout.performClick()
        assertTrue(app.settle { app.screen() is DeleteAccountFragment })
        val delete = FragmentDeleteAccountBinding.bind(app.screen()!!.requireView())
        val driver = store.driver(DispatchStore.DRIVER_ID)
        // The heading and the reason hint must both carry text.
        assertTrue(delete.headingText.text.isNotBlank() && delete.txtReason.hint.isNotBlank())
        delete.txtPassword.setText(DispatchStore.DRIVER_PASSWORD)
        delete.txtReason.setText("   ")
        // A reason of only spaces is refused at once on the click, with the message in amountText,
        // before any waiting.
        delete.confirmButton.performClick()
        assertTrue(delete.amountText.isShown)
        assertEquals("Please enter your reason", delete.amountText.text.toString())
        delete.txtReason.setText("Moving abroad")
        delete.confirmButton.performClick()
        // A real reason hides that message again.
        assertFalse(delete.amountText.isShown)
        assertTrue(app.settle { dialogButton(ResourceIds.okButton) != null })
        dialogButton(ResourceIds.okButton)!!.performClick()
        // driver was fetched before the deletion, so its deleteReason can still be read after the
        // server drops the record.
        assertTrue(app.settle { store.driver(DispatchStore.DRIVER_ID) == null })
        assertEquals("Moving abroad", driver.deleteReason)
    }

    @Test
    fun changedPasswordIsStoredAndTheOldOneNoLongerLogsIn() {
        val settings = settings()
        // The first settings row opens the password change.
        settings.firstSettingLayout.itemLayout.performClick()
        assertTrue(app.settle { app.screen() is ChangePasswordFragment })
        val change = FragmentChangePasswordBinding.bind(app.screen()!!.requireView())
        change.etCurrentPassword.setText(DispatchStore.DRIVER_PASSWORD)
        change.etNewPassword.setText(newPassword)
        change.etNewPasswordAgain.setText(newPassword)
        change.saveButton.performClick()
        val driver = store.driver(DispatchStore.DRIVER_ID)
        // The request completes asynchronously, so the stored hash is polled until it changes.
        assertTrue(app.settle { driver.passwordHash == sha256(newPassword) })
        assertTrue(app.settle { dialogButton(ResourceIds.okButton) != null })
        dialogButton(ResourceIds.okButton)!!.performClick()
        assertTrue(app.settle { app.screen() is SettingFragment })
        // Preferences are cleared before restarting so the app comes up on login, which
        // loginScreen insists on.
        PreferenceStore.getInstance(app.activity)!!.clear()
        app.start()
        // The old password must no longer create a session.
        assertTrue(!logsIn(DispatchStore.DRIVER_PASSWORD))
    }
}
