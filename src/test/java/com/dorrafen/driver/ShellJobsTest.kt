/*
 * Robolectric tests drive the whole driver app through AppDriver against the stub dispatch
 * server's store, covering start-up, the side drawer, the toolbar's decide-later badge and offer
 * push notifications. Each test seeds or reads the store, then acts on the live activity through
 * clicks, a connectivity broadcast or a directly created messaging service. It then waits with
 * app.settle until the screen, the preferences or the store show the expected state. Every test
 * except the offline one logs in to Home first, and what a test writes into the store is what the
 * app's later requests see.
 */
package com.dorrafen.driver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources.ResourceIds
import app.utils.PrefKeys
import com.dorrafen.driver.databinding.FragmentDecideLaterBinding
import com.dorrafen.driver.databinding.ToolbarBinding
import com.dorrafen.driver.fragments.AboutLeapFragment
import com.dorrafen.driver.fragments.ChangePasswordFragment
import com.dorrafen.driver.fragments.ContactUsFragment
import com.dorrafen.driver.fragments.DecideLaterFragment
import com.dorrafen.driver.fragments.DriverComplianceDocumentHistoryFragment
import com.dorrafen.driver.fragments.HelpSupportFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.MyAvailabilityFragment
import com.dorrafen.driver.fragments.MyEarningsFragment
import com.dorrafen.driver.fragments.MyNotificationFragment
import com.dorrafen.driver.fragments.NoticeBoardFragment
import com.dorrafen.driver.fragments.PrivacyPolicyFragment
import com.dorrafen.driver.fragments.TermsConditionFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.gcm.AppGcmListenerService
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import preferences.PreferenceStore
import stubs.dispatch.DispatchStore
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The app's shell: starting, the drawer and its rows, the toolbar's decide-later icon, offer notifications. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellJobsTest {
    /**
     * JUnit builds a fresh test instance for each test method, so each test gets its own driver
     * through this field.
     */
    private val app = AppDriver()
    /**
     * This is a getter, so the store is looked up through the server on every access rather than
     * once when the instance is built.
     */
    private val store get() = AppDriver.server.store()
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aStartWhileLoggedInRenewsTheTokenAndOpensHome() {
        app.loginToHome()
        // Exactly one session exists after logging in, and its key is kept to prove that the
        // restart replaced it.
        val first = store.sessions.keys.single()
        // Starting again while logged in; the check below needs the count to stay at one while the
        // first key is gone, so the token was swapped rather than added.
        app.start()
        assertTrue(app.settle { app.screen() is HomeFragment })
        assertTrue(store.sessions.size == 1 && first !in store.sessions)
    }

    @Test
    fun anOfflineStartChecksTheVersionWhenTheNetworkReturns() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so that it can be restored after the offline start.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        app.start()
        assertTrue(app.settle { app.screen() is LoginFragment })
        // The minimum version is raised only while the app is offline, so only a check made after
        // the network returns can see it.
        store.minAppVersion = "2.0"
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Setting the shadow's network info alone does not announce the change, so the
        // connectivity broadcast is sent by hand for the app's receiver to hear.
        context.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        assertTrue(app.settle { app.texts().any { it.contains("update the latest version") } })
    }

    @Test
    fun homeKeepsTheWaitingTimeAnswerWithoutAnAlertWhenNoOfferWaits() {
        app.loginToHome()
        val prefs = PreferenceStore.getInstance(app.activity)!!
        // Both keys must read "0" once Home has settled, and the wait polls until they do.
        assertTrue(app.settle { prefs.getString(PrefKeys.reservationIdKey) == "0" && prefs.getString(PrefKeys.waitingTimeKey) == "0" })
        // No alert may appear while waiting either.
        assertTrue(app.settle { app.dialog() == null })
    }

    @Test
    fun everyDrawerRowShowsItsNameAndOpensItsScreen() {
        app.loginToHome()
        // Each entry holds the row's view id inside the navigation view, the text it must show,
        // and the screen a tap on it must open.
        val rows = listOf<Triple<Int, String, Class<out Fragment>>>(
            Triple(R.id.myEarningsItem, "My earnings", MyEarningsFragment::class.java),
            Triple(R.id.noticeBoardItem, "Notice board", NoticeBoardFragment::class.java),
            Triple(R.id.myAvailabilityItem, "My availability", MyAvailabilityFragment::class.java),
            Triple(R.id.changePasswordItem, "Change password", ChangePasswordFragment::class.java),
            Triple(R.id.helpSupportItem, "Help and support", HelpSupportFragment::class.java),
            Triple(R.id.contactUsItem, "Contact us", ContactUsFragment::class.java),
            Triple(R.id.termsConditionItem, "Terms and conditions", TermsConditionFragment::class.java),
            Triple(R.id.privacyPolicyItem, "Privacy policy", PrivacyPolicyFragment::class.java),
            Triple(R.id.aboutLeapItem, "About", AboutLeapFragment::class.java),
            Triple(ResourceIds.drawer_menu_item_4, "Notifications", MyNotificationFragment::class.java),
            Triple(ResourceIds.drawer_menu_item_7, "Document history", DriverComplianceDocumentHistoryFragment::class.java),
        )
        for ((row, name, screen) in rows) {
            // The drawer is reopened on every pass, because the check below requires it to close
            // once a screen opens.
            val drawer = app.openDrawer()
            val view = app.activity.findViewById<View>(R.id.navigationView).findViewById<View>(row)
            // With FIND_VIEWS_WITH_TEXT, a row passes if any of its views contains the name,
            // ignoring case. The name is also the assertion message, so a failure says which row
            // broke.
            assertTrue(name, ArrayList<View>().also { view.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
            view.performClick()
            // The expected screen must be showing, and the drawer must have closed on the START
            // side.
            assertTrue(name, app.settleDrawn { screen.isInstance(app.screen()) && !drawer.isDrawerOpen(Gravity.START) })
            // The test returns to Home through the event bus, so each row is tried from Home with
            // no dialog open.
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
            assertTrue(app.settle { app.screen() is HomeFragment && app.dialog() == null })
        }
    }

    @Test
    fun theDecideLaterIconCountsTheHeldJobsAndListsThem() {
        // Two offers held for later are seeded before login, one 120 minutes ahead and one 3 × 24
        // × 60 = 4320 minutes ahead, so the second falls on a later date.
        for (minutes in listOf(120, 3 * 24 * 60)) store.newOffer(DispatchStore.DRIVER_ID, minutes, false).state = "DECIDE_LATER"
        app.loginToHome()
        app.start()
        assertTrue(app.settle { app.screen() is HomeFragment })
        // The binding wraps the activity's existing toolbar view, so its fields read the live
        // badge.
        val toolbar = ToolbarBinding.bind(app.activity.mToolBar)
        // The badge must be visible and read "2", one for each held offer.
        assertTrue(app.settle { toolbar.tvDecideLater.isShown && toolbar.tvDecideLater.text == "2" })
        // Tapping the first toolbar icon opens the notification screen, whose child fragments hold
        // the decide-later list.
        toolbar.iconFirst.performClick()
        assertTrue(app.settle { app.screen() is MyNotificationFragment })
        // The list is looked up again on every call, so each read sees the current child fragment
        // and its view. It returns null until a DecideLaterFragment has a view.
        fun list() = app.screen()!!.childFragmentManager.fragments.filterIsInstance<DecideLaterFragment>()
            .firstOrNull()?.view?.let { FragmentDecideLaterBinding.bind(it).itemList }
        // A missing adapter counts as 0, so the wait keeps polling instead of failing at once.
        assertTrue(app.settle { (list()?.adapter?.count ?: 0) == 2 })
        // The job three days ahead shows its date, not "Tomorrow".
        val day = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
        // Each row is built through the adapter's getView with no recycled view, so its time text
        // can be read whether or not it is on screen.
        val times = (0 until 2).map { list()!!.adapter.getView(it, null, list()).findViewById<TextView>(R.id.time_view).text.toString() }
        // No row order is assumed: any row starting with the date passes, and on failure the
        // message lists every time read.
        assertTrue(times.toString(), times.any { it.startsWith(day) })
    }

    @Test
    fun anOfferNotificationAfterLoginIsAcceptedFromItsButton() {
        app.loginToHome()
        // This offer is 90 minutes ahead, and its reservation id links the push data, the
        // notification id and the trip in the store.
        val trip = store.newOffer(DispatchStore.DRIVER_ID, 90, false)
        val push = RemoteMessage.Builder("driver").setData(mapOf(
            "message" to "New Job Offer! Pickup in 90 minutes", "id" to trip.reservationId.toString(),
            "actionType" to "2", "tone" to "COM_PUSH_PREBOOK_NEW_JOB")).build()
        // Robolectric builds and creates the service, and the message is handed to
        // onMessageReceived directly.
        Robolectric.buildService(AppGcmListenerService::class.java).create().get().onMessageReceived(push)
        val notes = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The notification is looked up under the reservation id converted to Int.
        val note = notes.getNotification(trip.reservationId.toInt())
        assertNotNull(note)
        // single() also fails if the notification carries no action or more than one.
        assertEquals("Accept", note.actions.single().title.toString())
        // Sending the action's PendingIntent does what a tap on the button does, so the store's
        // trip then turns ACCEPTED.
        note.actions.single().actionIntent.send()
        assertTrue(app.settle { trip.state == "ACCEPTED" })
    }
}
