/*
 * Robolectric tests that check the app's background work against the dispatch server that
 * AppDriver runs: location reports, realtime pool and booking events, FCM pushes, session renewal,
 * deep links and widget broadcasts. Each test seeds or reads that server's store, acts on the
 * device side, then polls with waitFor until the store, the preferences or the visible screen show
 * the effect. Robolectric does not run services the app asks for, so startedService drains the
 * shadow application's queue of service intents and runStarted builds and starts the matching
 * service itself. Main-looper time is moved on by hand for timers, and the static offer notifier
 * on SocketInterface is cleared after each test.
 */
package com.dorrafen.driver

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.utils.PrefKeys
import com.dorrafen.driver.chat.ChatActivity
import com.dorrafen.driver.databinding.FragmentLoginLayoutBinding
import com.dorrafen.driver.databinding.FragmentUpcomingBinding
import com.dorrafen.driver.fragments.DriverComplianceDocumentUploadFragment
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.NewJobDetailFragment
import com.dorrafen.driver.fragments.NewJobFragment
import com.dorrafen.driver.fragments.SuggestionDetailsFragment
import com.dorrafen.driver.gateway.LocationService
import com.dorrafen.driver.gateway.SocketInterface
import com.dorrafen.driver.gateway.TokenUpdateService
import com.dorrafen.driver.gateway.gcm.AppGcmListenerService
import com.dorrafen.driver.gateway.gcm.LocalNotificationService
import com.dorrafen.driver.gateway.gcm.WidgetReceiver
import com.dorrafen.driver.model.NewJobDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import preferences.PreferenceStore
import stubs.dispatch.DispatchServer
import stubs.dispatch.DispatchStore
import stubs.dispatch.RealtimeRoutes
import java.time.Duration

/** Background jobs: location tracking, the realtime channel, push messages, token refresh, intents and the widget. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundJobsTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own AppDriver.
     */
    private val app = AppDriver()
    /**
     * A getter, so every use reads whatever AppDriver.server.store() returns at that moment rather
     * than a value captured when the instance was built.
     */
    private val store get() = AppDriver.server.store()
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The !! fails the test at once if PreferenceStore hands back no instance.
     */
    private val prefs get() = PreferenceStore.getInstance(context)!!
    private val notifications get() = context.getSystemService(NotificationManager::class.java)

    /** The offer notifier registers itself statically; a later test's socket must not reach this test's service. */
    @After
    fun forgetNotifier() {
        SocketInterface.socketNotification = null
    }

    /**
     * Polls app.settle with this bound and the given condition; callers wrap it in assertTrue, so
     * a condition that never holds fails the test.
     */
    private fun waitFor(condition: () -> Boolean) = app.settle(20000, condition)

    /** The intent the app last asked the system to start this service with, or null. */
    private fun <T : Service> startedService(type: Class<T>): Intent? {
        // Keeps the last match, so when the app asked several times the latest intent wins.
        var found: Intent? = null
        while (true) {
            // nextStartedService removes each intent as it is read. The loop therefore empties the
            // whole queue, including other services' intents, and a later call finds only what was
            // started after this one. Example: a queue of [LocationService a, TokenUpdateService
            // b, LocationService c] returns c and leaves the queue empty.
            val next = shadowOf(context).nextStartedService ?: return found
            if (next.component?.className == type.name) found = next
        }
    }

    /** Creates and starts the service the app asked for, as the system does. */
    private fun <T : Service> runStarted(type: Class<T>): T {
        val intent = startedService(type)
        assertNotNull("${type.simpleName} was not started", intent)
        // Passes the very intent the app used, so extras such as expiryTime reach onStartCommand;
        // get() returns the live service instance.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    }

    /** Signs in on the login screen of the started app. */
    private fun signIn() {
        assertTrue(waitFor { app.screen() is LoginFragment })
        val login = FragmentLoginLayoutBinding.bind(app.screen()!!.requireView())
        // These are the server's known driver credentials, so the click leads to a real login.
        login.ceEmail.setText(DispatchStore.DRIVER_EMAIL)
        login.cePassword.setText(DispatchStore.DRIVER_PASSWORD)
        login.loginButton.performClick()
    }

    private fun goOnline() {
        // Going online is only counted once the server reports this driver as listening on the
        // realtime channel.
        app.goOnline()
        assertTrue(waitFor { AppDriver.server.listening(DispatchStore.DRIVER_ID) })
    }

    /**
     * The trip is accepted on the server before the app logs in, so it already shows as one of the
     * driver's jobs.
     */
    private fun acceptedTrip() = store.newOffer(DispatchStore.DRIVER_ID, 90, false)
        .also { store.accept(it, store.driver(DispatchStore.DRIVER_ID)) }

    /**
     * Every fix moves this clock on by 20 s, so consecutive fixes never share a timestamp.
     * Example: the first fix is stamped start+20000 ms and the second start+40000 ms.
     */
    private var fixTime = System.currentTimeMillis()

    /** A GPS fix set on the device's location manager. */
    private fun fix(lat: Double, lng: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f
            // elapsedRealtimeNanos is the same instant converted from milliseconds to nanoseconds.
            fixTime += 20_000; time = fixTime; elapsedRealtimeNanos = fixTime * 1_000_000
        }
        // The shadow location manager hands the fix to any listener the app has registered for the
        // GPS provider.
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    /**
     * Null at the first missing step, whether no location was sent yet or the JSON has no
     * location.lat.
     */
    private fun sentLat(): Double? = store.lastLocation?.getAsJsonObject("location")?.get("lat")?.asDouble

    /** Hands the push service an FCM intent, as Google Play services does. */
    private fun push(service: AppGcmListenerService, vararg data: Pair<String, String>) =
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { putExtra(it.first, it.second) } })

    /** Taps a posted notification: its intent reaches the running RootActivity. */
    private fun tap(id: Int) {
        // Reads the intent saved inside the notification's content PendingIntent rather than
        // sending it, then delivers it through onNewIntent to the activity already running. A
        // missing notification fails here with a null pointer.
        val tapped = shadowOf(shadowOf(notifications).getNotification(id).contentIntent).savedIntent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, tapped)
    }

    // ------------------------------------------------------------------ location tracking

    @Test
    fun thePositionGoesOutOnTheSocketWhileOnlineAndCarriesTheTripDuringOne() {
        val trip = acceptedTrip()
        app.loginToHome()
        // Location tracking only reports once its service runs, so the service the app asked for
        // is started by hand.
        runStarted(LocationService::class.java)
        fix(53.80, -1.55)
        app.settle(1500)
        // A fix taken while offline sends nothing to the server.
        assertNull(store.lastLocation)
        goOnline()
        fix(53.81, -1.54)
        assertTrue(waitFor { sentLat() == 53.81 })
        assertEquals(DispatchStore.DRIVER_ID, store.lastLocation!!.get("driverId").asLong)
        // Online but with no trip under way, the report carries 0 as its trip id.
        assertEquals(0, store.lastLocation!!.get("tripReservationId").asLong)
        app.openUpcomingJob()
        // The first action button on the upcoming job starts the trip and leads to the en-route
        // screen.
        FragmentUpcomingBinding.bind(app.screen()!!.requireView()).actionButtonFirst.performClick()
        assertTrue(waitFor { app.screen() is EnrouteFragment })
        fix(53.82, -1.53)
        assertTrue(waitFor { sentLat() == 53.82 })
        assertEquals(trip.tripId, store.lastLocation!!.get("tripReservationId").asLong)
        assertTrue(waitFor { store.lastTripStatus != null })
        assertEquals(trip.tripId, store.lastTripStatus!!.get("tripReservationId").asLong)
        // The trip status sent with the position matches the one sent in the separate trip-status
        // update.
        assertEquals(store.lastLocation!!.get("tripStatus"), store.lastTripStatus!!.get("tripStatus"))
    }

    @Test
    fun bootRestartsLocationTracking() {
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Idling the main looper lets the boot receiver run before the started-service queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The receiver marks its start of LocationService with a "boot" extra that holds the
        // broadcast's action.
        assertEquals(Intent.ACTION_BOOT_COMPLETED, startedService(LocationService::class.java)!!.getStringExtra("boot"))
    }

    // ------------------------------------------------------------------ realtime channel

    @Test
    fun poolAndBookingMessagesReachTheirScreensOnlyWhileOnline() {
        val trip = acceptedTrip()
        app.loginToHome()
        runStarted(LocalNotificationService::class.java)
        // The channel connects while the driver is still offline; only its messages are ignored.
        assertTrue(waitFor { AppDriver.server.listening(DispatchStore.DRIVER_ID) })
        // Offline: the channel drops what comes in.
        val pooled = AppDriver.server.addPoolJob(100).get("tripReservationId").asLong
        app.settle(1500)
        // Pool notifications are posted under the job's reservation id, so this id is where one
        // would appear.
        assertNull(shadowOf(notifications).getNotification(pooled.toInt()))
        goOnline()
        // The pool screen lists the open jobs; one taken by another driver leaves it.
        app.activity.findViewById<View>(R.id.fourth_tab_layout).performClick()
        // A lambda so each read goes back to the current screen, since the fragment may be
        // replaced between polls.
        val list: () -> ListView = { (app.screen() as NewJobFragment).mLvUpcoming }
        // Scans the adapter's items rather than the views on screen, so rows not yet laid out
        // still count.
        fun listed(id: Long) = (0 until list().adapter.count).any {
            (list().adapter.getItem(it) as? NewJobDetail)?.tripReservationId == id
        }
        assertTrue(waitFor { app.screen() is NewJobFragment && listed(pooled) })
        RealtimeRoutes.poolJobTaken(AppDriver.server, DispatchStore.DRIVER_ID, pooled)
        // The server's taken event removes the job from the open list without any reload by the
        // test.
        assertTrue(waitFor { !listed(pooled) })
        // A new pool job is announced with a notification that opens its detail.
        val added = AppDriver.server.addPoolJob(150).get("tripReservationId").asLong
        assertTrue(waitFor { shadowOf(notifications).getNotification(added.toInt()) != null })
        tap(added.toInt())
        assertTrue(waitFor { app.screen() is NewJobDetailFragment })
        // Dispatch takes back an accepted booking while its screen is open.
        app.openUpcomingJob()
        RealtimeRoutes.unassign(AppDriver.server, trip.reservationId)
        // The unassign event shows this message on the open job screen.
        assertTrue(waitFor { app.texts().contains("Your job has been unassigned.") })
    }

    // ------------------------------------------------------------------ push messages

    @Test
    fun aPushNotifiesOnTheChannelOfItsToneAndItsAcceptTakesTheOffer() {
        app.start()
        val service = Robolectric.buildService(AppGcmListenerService::class.java).create().get()
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        signIn()
        assertTrue(waitFor { store.driver(DispatchStore.DRIVER_ID).fcmToken == "fcm-token-1" })
        val offer = store.newOffer(DispatchStore.DRIVER_ID, 60, false)
        // The message comes URL-encoded. The expected text below shows that "%20" becomes a space
        // and "100%%20" becomes "100% ".
        push(service, "message" to "New%20Job%20Offer!%20Pickup%20100%%20on%20time", "tone" to "COM_PUSH_PREBOOK_NEW_JOB",
            "id" to offer.reservationId.toString(), "actionType" to "2", "title" to "New job")
        val shown = shadowOf(notifications).getNotification(offer.reservationId.toInt())
        assertEquals("COM_PUSH_PREBOOK_NEW_JOB", shown.channelId)
        // Each tone has its own notification channel, whose sound is the raw resource for that
        // tone.
        assertEquals(Uri.parse("android.resource://${context.packageName}/${R.raw.prebook_newjob}"),
            notifications.getNotificationChannel(shown.channelId).sound)
        assertEquals("New Job Offer! Pickup 100% on time", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("Accept", shown.actions.single().title.toString())
        // Offline, its accept sends nothing and a note says so.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // The current network is saved so it can be put back once the offline accept has been
        // checked.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shown.actions.single().actionIntent.send()
        // The no-network note is posted under id 0, apart from the offer's own notification.
        assertTrue(waitFor { shadowOf(notifications).getNotification(0)?.extras?.getCharSequence(Notification.EXTRA_TEXT)
            ?.toString() == context.getString(R.string.no_network_message) })
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The accept sent while offline left the offer untouched on the server.
        assertEquals("OFFERED", offer.state)
        shown.actions.single().actionIntent.send()
        assertTrue(waitFor { offer.state == "ACCEPTED" })
        // A successful accept removes the offer's notification.
        assertNull(shadowOf(notifications).getNotification(offer.reservationId.toInt()))
        // Another tone goes on its own channel with its own sound.
        push(service, "message" to "A%20pool%20job", "tone" to "COM_PUSH_ONDEMAND_POOL_JOB", "id" to "77", "actionType" to "3")
        assertEquals("COM_PUSH_ONDEMAND_POOL_JOB", shadowOf(notifications).getNotification(77).channelId)
        assertEquals(Uri.parse("android.resource://${context.packageName}/${R.raw.ondemand_pool}"),
            notifications.getNotificationChannel("COM_PUSH_ONDEMAND_POOL_JOB").sound)
        // A notice that names no job and no action is shown too.
        push(service, "message" to "Your%20documents%20expire%20soon")
        // A push with only a message has no id to look it up by, so every posted notification is
        // searched.
        assertTrue(shadowOf(notifications).allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "Your documents expire soon" })
    }

    // ------------------------------------------------------------------ token refresh

    @Test
    fun theSessionIsRenewedAMinuteBeforeItExpiresAndLaterCallsUseTheNewToken() {
        app.loginToHome()
        val first = prefs.getString(PrefKeys.accessTokenKey())
        val service = startedService(TokenUpdateService::class.java)
        // The app schedules renewal from the 3600 s lifetime it passes to the service.
        assertEquals(3600, service!!.getIntExtra("expiryTime", 0))
        Robolectric.buildService(TokenUpdateService::class.java, service).create().startCommand(0, 1)
        // The service arms its timer on a thread of its own; let it do so before the clock moves on.
        ShadowLooper.getAllLoopers().filter { it.thread.name == "DriverApp" }.forEach { shadowOf(it).idle() }
        // 3500 s is short of the renewal point of 3600 − 60 = 3540 s, so the token must be
        // unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3500))
        app.settle(1500)
        assertEquals(first, prefs.getString(PrefKeys.accessTokenKey()))
        // 3500 + 45 = 3545 s passes the 3540 s mark, so renewal runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45))
        assertTrue(waitFor { prefs.getString(PrefKeys.accessTokenKey()) != first })
        // The server drops the old session once it issues the new token.
        assertNull(store.sessions[first])
        assertNotNull(store.sessions[prefs.getString(PrefKeys.accessTokenKey())])
        // Going online again checks that later calls work with the renewed token.
        goOnline()
    }

    @Test
    fun aRenewalThatCannotReachTheServerIsTriedAgainAMinuteLater() {
        app.loginToHome()
        val first = prefs.getString(PrefKeys.accessTokenKey())
        Robolectric.buildService(TokenUpdateService::class.java, startedService(TokenUpdateService::class.java)).create().startCommand(0, 1)
        ShadowLooper.getAllLoopers().filter { it.thread.name == "DriverApp" }.forEach { shadowOf(it).idle() }
        AppDriver.server.stop()
        try {
            // With the server down, passing the 3540 s renewal point makes the first attempt fail.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3545))
            app.settle(1500)
        } finally {
            // Restarted in finally so a failed assertion above cannot leave the server down for
            // later tests.
            AppDriver.server.start(DispatchServer.DEFAULT_PORT)
        }
        assertEquals(first, prefs.getString(PrefKeys.accessTokenKey()))
        // 3545 + 61 = 3606 s, one minute past the failed attempt at 3540 s, so the retry runs and
        // succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(waitFor { prefs.getString(PrefKeys.accessTokenKey()) != first })
    }

    // ------------------------------------------------------------------ intents, deep links, widget

    @Test
    fun notificationTapsOpenTheJobPoolTheChatAndTheOpenJobs() {
        val waiting = acceptedTrip()
        // One trip waits to begin while the other is already on its way, so the two chat taps
        // below take different paths.
        val started = acceptedTrip().apply { tripStatus = DispatchStore.TRIP_ON_WAY }
        app.loginToHome()
        val service = Robolectric.buildService(AppGcmListenerService::class.java).create().get()
        push(service, "message" to "New%20Job%20Offer!", "tone" to "COM_PUSH_PREBOOK_NEW_JOB", "id" to "41", "actionType" to "0")
        // The test taps id 0, not the pushed id 41, when it expects the job pool to open for
        // action type 0.
        tap(0)
        assertTrue(waitFor { app.screen() is NewJobFragment })
        // Chat about a trip that has not begun is refused; about one under way it opens the chat.
        push(service, "message" to "Customer%20wrote", "id" to waiting.reservationId.toString(), "actionType" to "1")
        tap(waiting.reservationId.toInt())
        assertTrue(waitFor { app.texts().contains("You are not allowed to contact customer at this status of the trip.") })
        // Dismisses the refusal dialog so the next tap reaches the activity.
        app.dialog()!!.findViewById<View>(R.id.okButton).performClick()
        push(service, "message" to "Customer%20wrote", "id" to started.reservationId.toString(), "actionType" to "1")
        tap(started.reservationId.toInt())
        // The chat is opened as a separate activity, so the test checks the next activity started
        // rather than the screen.
        assertTrue(waitFor { shadowOf(app.activity).peekNextStartedActivity()?.component?.className == ChatActivity::class.java.name })
        // An open-job push names the notification whose offers it suggests.
        val suggested = store.newOffer(DispatchStore.DRIVER_ID, 2 * 1440, false).apply { state = "DECIDE_LATER" }
        // For action type 3 the push id is the request-offer id, and the notification is posted
        // under that id.
        push(service, "message" to "Jobs%20for%20you", "id" to suggested.requestOfferId.toString(), "actionType" to "3")
        tap(suggested.requestOfferId.toInt())
        assertTrue(waitFor { app.screen() is SuggestionDetailsFragment })
        val cards = app.screen()!!.requireView().findViewById<RecyclerView>(R.id.notifyList)
        // The suggestion screen lists the single offer under that request.
        assertTrue(waitFor { cards.adapter?.itemCount == 1 })
    }

    @Test
    fun aDocumentLinkOpensTheUploadOfItsDocument() {
        // The test sets this driver status so that signing in leads to the compliance document
        // flow.
        store.driver(DispatchStore.DRIVER_ID).driverStatus = 6
        app.start()
        // The link is put on the activity's intent before sign-in, so it is there to be read when
        // login completes.
        app.activity.intent = Intent(app.activity.intent).setData(Uri.parse("https://drivers.example/documents/VI"))
        signIn()
        assertTrue(waitFor { app.screen() is DriverComplianceDocumentUploadFragment })
        // The document code at the end of the link path is stored as this document type.
        assertEquals("3", prefs.getString("DOC_TYPE_KEY"))
    }

    @Test
    fun theWidgetSetsTheOfferOrJobFlagAndLogoutClearsBoth() {
        fun send(action: String) {
            // Addressed to the receiver class directly; idling runs its onReceive before the
            // preferences are read.
            context.sendBroadcast(Intent(action).setClass(context, WidgetReceiver::class.java))
            shadowOf(Looper.getMainLooper()).idle()
        }
        send("OFFER")
        // OFFER sets the offer flag to "true" and leaves the job flag at "default".
        assertEquals("true" to "default", prefs.getString(PrefKeys.offerKey()) to prefs.getString(PrefKeys.jobKey()))
        send("JOB")
        assertEquals("default" to "true", prefs.getString(PrefKeys.offerKey()) to prefs.getString(PrefKeys.jobKey()))
        send("UNKNOWN")
        // An action the receiver does not know leaves both flags as they were.
        assertEquals("default" to "true", prefs.getString(PrefKeys.offerKey()) to prefs.getString(PrefKeys.jobKey()))
        send("LOGOUT")
        assertEquals("default" to "default", prefs.getString(PrefKeys.offerKey()) to prefs.getString(PrefKeys.jobKey()))
    }
}
