package com.dorrafen.driver

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.drawerlayout.widget.DrawerLayout
import app.resources.ResourceIds
import com.dorrafen.driver.databinding.FragmentChangePasswordBinding
import com.dorrafen.driver.databinding.FragmentForgotBinding
import com.dorrafen.driver.databinding.FragmentLoginLayoutBinding
import com.dorrafen.driver.databinding.FragmentSettingBinding
import com.dorrafen.driver.fragments.ChangePasswordFragment
import com.dorrafen.driver.fragments.ForgotFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.SettingFragment
import org.junit.Assert.assertEquals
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
    private val store get() = AppDriver.server.store()
    private val newPassword = "Kq#9wTz!4m"

    private fun sha256(s: String) =
        MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun loginScreen(): FragmentLoginLayoutBinding {
        assertTrue(app.settle { app.screen() is LoginFragment })
        return FragmentLoginLayoutBinding.bind(app.screen()!!.requireView())
    }

    private fun logsIn(password: String): Boolean {
        val login = loginScreen()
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
        assertTrue(app.settle { app.screen() is HomeFragment })
        val drawer = app.activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        val toolbar = app.activity.mToolBar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        val screen = app.activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        assertTrue(app.settle(3000) { screen.draw(canvas); drawer.isDrawerOpen(Gravity.START) })
        app.activity.findViewById<View>(R.id.settingItem).performClick()
        assertTrue(app.settle(3000) { screen.draw(canvas); app.screen() is SettingFragment && !drawer.isDrawerOpen(Gravity.START) })
        return FragmentSettingBinding.bind(app.screen()!!.requireView())
    }

    private fun dialogButton(id: Int): Button? = app.dialog()?.findViewById<Button>(id)?.takeIf { it.isShown }

    @Test
    fun forgottenPasswordIsResetWithTheMailedOtpAndThenLogsIn() {
        app.start()
        val login = loginScreen()
        login.ceEmail.setText(DispatchStore.DRIVER_EMAIL)
        login.forgotPasswordText.performClick()
        assertTrue(app.settle { app.screen() is ForgotFragment })
        val driver = store.driver(DispatchStore.DRIVER_ID)
        val otp = driver.otp
        assertNotNull(otp)
        val forgot = FragmentForgotBinding.bind(app.screen()!!.requireView())
        assertEquals(DispatchStore.DRIVER_EMAIL, forgot.etEmail.getText())
        forgot.etOtp.setText(otp!!)
        forgot.btnReset.performClick()
        assertTrue(app.settle { forgot.btnSave.visibility == View.VISIBLE })
        forgot.etPassword.setText(newPassword)
        forgot.etConfirmPassword.setText(newPassword)
        forgot.btnSave.performClick()
        assertTrue(app.settle { app.screen() is LoginFragment })
        assertEquals(sha256(newPassword), driver.passwordHash)
        assertTrue(logsIn(newPassword))
    }

    @Test
    fun changedPasswordIsStoredAndTheOldOneNoLongerLogsIn() {
        val settings = settings()
        settings.firstSettingLayout.itemLayout.performClick()
        assertTrue(app.settle { app.screen() is ChangePasswordFragment })
        val change = FragmentChangePasswordBinding.bind(app.screen()!!.requireView())
        change.etCurrentPassword.setText(DispatchStore.DRIVER_PASSWORD)
        change.etNewPassword.setText(newPassword)
        change.etNewPasswordAgain.setText(newPassword)
        change.saveButton.performClick()
        val driver = store.driver(DispatchStore.DRIVER_ID)
        assertTrue(app.settle { driver.passwordHash == sha256(newPassword) })
        assertTrue(app.settle { dialogButton(ResourceIds.okButton) != null })
        dialogButton(ResourceIds.okButton)!!.performClick()
        assertTrue(app.settle { app.screen() is SettingFragment })
        PreferenceStore.getInstance(app.activity)!!.clear()
        app.start()
        assertTrue(!logsIn(DispatchStore.DRIVER_PASSWORD))
    }
}
