package com.dorrafen.driver

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.dorrafen.driver.activity.RootActivity
import app.utils.PrefKeys
import com.dorrafen.driver.databinding.FragmentHomeBinding
import com.dorrafen.driver.databinding.FragmentLoginLayoutBinding
import com.dorrafen.driver.databinding.FragmentTripUpcomingBinding
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.MyJobsFragment
import com.dorrafen.driver.fragments.MyJobsUpComingFragment
import com.dorrafen.driver.fragments.UpComingFragment
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.PendingJobItem
import com.stripe.android.view.CardInputWidget
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import preferences.PreferenceStore
import org.junit.Assert.assertTrue
import stubs.dispatch.DispatchServer
import stubs.dispatch.DispatchStore
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Drives the app's own screens under Robolectric against the dispatch stand-in on this machine. Test classes that use
 * it run with native graphics, so that they share one sandbox and so one stand-in.
 */
class AppDriver {
    companion object {
        /** One stand-in for the whole run, on the port the app's base URL names. */
        val server: DispatchServer by lazy { DispatchServer().also { it.start(8089) } }
        private var shot = 0
    }

    lateinit var activity: RootActivity
    /** Pauses and resumes the app's activity, as leaving the app and coming back does. */
    lateinit var controller: ActivityController<RootActivity>

    init {
        server.reset()
        // A fresh default EventBus: the activities of earlier tests stay registered on the old one and so
        // do not act on this test's events.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // The app's shared data starts empty, as in a new process (a filter picked in an earlier test holds no more).
        GlobalData::class.java.getDeclaredField("mGlobalData").apply { isAccessible = true }.set(null, null)
    }

    /** Starts the app as the launcher does, or with the intent a notification tap delivers. */
    fun start(grantLocation: Boolean = true, intent: Intent? = null): RootActivity {
        answerOnMainThread()
        if (grantLocation) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
        controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        activity = controller.get()
        return activity
    }

    /** Starts the app and logs in through the login screen until Home shows. */
    fun loginToHome(email: String = DispatchStore.DRIVER_EMAIL, password: String = DispatchStore.DRIVER_PASSWORD) {
        start()
        assertTrue(settle { screen() is LoginFragment })
        val login = FragmentLoginLayoutBinding.bind(screen()!!.requireView())
        login.ceEmail.setText(email)
        login.cePassword.setText(password)
        login.loginButton.performClick()
        assertTrue(settle { screen() is HomeFragment })
    }

    /** Logs in and goes online on the home screen, as a driver does before offers come; the socket has joined its room. */
    fun loginOnline() {
        loginToHome()
        goOnline()
        assertTrue(settle { server.listening(DispatchStore.DRIVER_ID) })
    }

    /** Opens the My Jobs tab. */
    fun openMyJobs() {
        activity.findViewById<View>(R.id.second_tab_layout).performClick()
        assertTrue(settle { screen() is MyJobsFragment })
    }

    /** Waits for the list's first job row and taps it. */
    fun tapFirstJob(list: ListView) {
        assertTrue(settle { (0 until list.adapter.count).any { list.adapter.getItem(it) is PendingJobItem } })
        settle(300)
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) is PendingJobItem }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    }

    /** Opens the first job of My Jobs' upcoming list (the seeded customer's). */
    fun openUpcomingJob() {
        openMyJobs()
        val page = screen()!!.childFragmentManager.fragments.first { it is MyJobsUpComingFragment }
        tapFirstJob(FragmentTripUpcomingBinding.bind(page.requireView()).tripList)
        assertTrue(settle { screen() is UpComingFragment && texts().contains("Alex Rider") })
    }

    /** Turns Home's switch online once Home has read the status, and waits until the app has taken the answer. */
    fun goOnline() {
        fun online() = PreferenceStore.getInstance(activity)!!.getString(PrefKeys.isOnlineKey())
        assertTrue(settle { screen() is HomeFragment && online() == "false" })
        FragmentHomeBinding.bind(screen()!!.requireView()).statusLayout.availabilitySwitch.performClick()
        assertTrue(settle { online() == "true" })
    }

    /** Runs the app and draws the screen on every turn: the drawer slides only while it is drawn. */
    fun settleDrawn(until: () -> Boolean): Boolean {
        val screen = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        return settle { screen.draw(canvas); until() }
    }

    /** Opens the drawer with the toolbar's menu button; it opens only while online, so Home's switch goes online first. */
    fun openDrawer(): DrawerLayout {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        fun locked() = drawer.getDrawerLockMode(Gravity.START) != DrawerLayout.LOCK_MODE_UNLOCKED
        if (locked() && screen() is HomeFragment) {
            goOnline()
            assertTrue(settle { !locked() })
        }
        tapNavigation(activity.mToolBar)
        assertTrue(settleDrawn { drawer.isDrawerOpen(Gravity.START) })
        return drawer
    }

    /** Taps a toolbar's navigation icon (menu or back arrow). */
    fun tapNavigation(toolbar: ViewGroup) =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()

    /**
     * On a device Retrofit hands its answers to the main thread; it decides so by the VM's name, so the
     * sandbox's Retrofit is told it runs on Android before the app first uses it.
     */
    private fun answerOnMainThread() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /** Runs the main looper (and its clock) while the app's requests are answered, until the condition holds. */
    fun settle(maxMillis: Long = 20000, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + maxMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return true
            Thread.sleep(20)
        }
        return until()
    }

    fun screen(): Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it is ContentFragment<*> && it.isVisible }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The visible texts of the screen and of a dialog over it. */
    fun texts(target: Activity = activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(target.window.decorView)
        dialog()?.window?.decorView?.let { walk(it) }
        return out
    }

    /** Saves a picture of the screen under target/screens and prints its visible texts. */
    fun record(name: String, target: Activity = activity) {
        val root = target.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); root.draw(this) }
        dialog()?.window?.decorView?.let { d ->
            val canvas = Canvas(bitmap)
            canvas.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat())
            d.draw(canvas)
        }
        val dir = File("target/screens").apply { mkdirs() }
        val file = File(dir, "%02d-%s.png".format(++shot, name))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen $name (${file.path})")
        texts(target).forEach { println("   $it") }
    }

    fun <T : Activity> launched(type: Class<T>, from: Activity = activity): T? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        if (intent.component?.className != type.name) return null
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands the result a finished screen set back to the screen that started it, as the system does. */
    fun returnResult(finished: Activity, to: Activity = activity) {
        shadowOf(to).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    /** Types a card into a card widget, with the CVC and postcode every test uses. */
    fun typeCard(widget: CardInputWidget, number: String, expiry: String) {
        widget.cardNumberEditText.setText(number)
        widget.expiryDateEditText.setText(expiry)
        widget.cvcEditText.setText("123")
        widget.postalCodeEditText.setText("LS1 4DY")
    }
}
