/*
 * Robolectric tests of the driver's screens beyond the trip flow: customer chat with attachments
 * and calling, the notifications panel and its suggested offers, the notice board pager, settings
 * rows, info pages served from the server, and customer search. Each test seeds the dispatch
 * server's store, logs in through AppDriver, moves through the app by clicking real views and
 * polls with settle or waitFor until screens, adapters or store entries match. The helpers row,
 * fromDrawer and pageOf make list rows, drawer navigation and web-view pages reachable. Checks
 * look at what shows on screen, at the intents and results activities produce, and at what the
 * server recorded.
 */
package com.dorrafen.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.utils.PrefKeys
import com.dorrafen.driver.chat.ChatActivity
import com.dorrafen.driver.databinding.DriverComplianceBankInfoViewBinding
import com.dorrafen.driver.databinding.FragmentDashboardSettingBinding
import com.dorrafen.driver.databinding.FragmentEnrouteBinding
import com.dorrafen.driver.databinding.FragmentHomeBinding
import com.dorrafen.driver.databinding.FragmentImagePickBottomSheetDialogBinding
import com.dorrafen.driver.databinding.FragmentMyProfileBinding
import com.dorrafen.driver.databinding.FragmentNoticeBoardBinding
import com.dorrafen.driver.databinding.FragmentSettingBinding
import com.dorrafen.driver.databinding.FragmentUpcomingBinding
import com.dorrafen.driver.fragments.AboutLeapFragment
import com.dorrafen.driver.fragments.ChangePasswordFragment
import com.dorrafen.driver.fragments.ContactUsFragment
import com.dorrafen.driver.fragments.DashboardSettingFragment
import com.dorrafen.driver.fragments.DriverComplianceBankInfoFragment
import com.dorrafen.driver.fragments.DriverComplianceDebitAddFragment
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HelpSupportFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.MyNotificationFragment
import com.dorrafen.driver.fragments.MyProfileFragment
import com.dorrafen.driver.fragments.NoticeBoardFragment
import com.dorrafen.driver.fragments.NotificationFilterBottomSheet
import com.dorrafen.driver.fragments.NotificationPanelFragment
import com.dorrafen.driver.fragments.PrivacyPolicyFragment
import com.dorrafen.driver.fragments.RegisterTermsConditionFragment
import com.dorrafen.driver.fragments.SearchCustomerResult
import com.dorrafen.driver.fragments.SettingFragment
import com.dorrafen.driver.fragments.SuggestionDetailsFragment
import com.dorrafen.driver.fragments.TermsConditionFragment
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.dispatch.DispatchStore
import stubs.dispatch.DispatchStore.Trip

/** Chat with the customer, notifications and suggested offers, settings, info pages and customer search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatInfoJobsTest {
    private val app = AppDriver()
    /**
     * Read once when the test instance is built, so every test works on the store the server held
     * at that moment.
     */
    private val store = AppDriver.server.store()

    private fun waitFor(condition: () -> Boolean) = app.settle(20000, condition)

    /** Logs in with an accepted trip and opens it from My Jobs. */
    private fun upcomingTrip(trip: Trip) {
        // Accepting before login means the trip is among the driver's jobs when Home first loads.
        store.accept(trip, store.driver(DispatchStore.DRIVER_ID))
        app.loginToHome()
        app.openUpcomingJob()
    }

    private fun chatMessages(chat: ChatActivity): List<String> {
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)
        // Only rows currently laid out are read, not every adapter item. A row with a sendMessage
        // view is labelled "me: " and one with receiveMessage "customer: ". Rows with neither,
        // such as picture-only rows, are skipped. Example: a sent "Hi" gives "me: Hi".
        return (0 until list.childCount).mapNotNull {
            val row = list.getChildAt(it)
            (row.findViewById<TextView>(R.id.sendMessage) ?: row.findViewById(R.id.receiveMessage))?.let { t ->
                (if (row.findViewById<View>(R.id.sendMessage) != null) "me: " else "customer: ") + t.text
            }
        }
    }

    @Test
    fun theDriverChatsWithTheCustomerFromThePickup() {
        val trip = store.newOffer(DispatchStore.DRIVER_ID, 90, false)
        upcomingTrip(trip)
        // The chat room key joins reservation id, driver id and customer id with underscores. The
        // server uses it both to post customer messages and to report open chats.
        val room = "${trip.reservationId}_${DispatchStore.DRIVER_ID}_${trip.customerId}"
        // Sent before the chat opens, so it must come back as history once the chat connects.
        AppDriver.server.customerSays(room, "I am at the main door.")
        app.settle(1000)
        FragmentUpcomingBinding.bind(app.screen()!!.requireView()).actionButtonFirst.performClick()
        assertTrue(waitFor { app.screen() is EnrouteFragment })
        FragmentEnrouteBinding.bind(app.screen()!!.requireView()).bottomSheet.callImage.performClick()
        var chat: ChatActivity? = null
        // Once found, the activity is kept, so later polls do not look it up again.
        assertTrue(waitFor { chat = chat ?: app.launched(ChatActivity::class.java); chat != null })
        val name = chat!!.findViewById<TextView>(R.id.driverNameTxt)
        assertTrue(waitFor { name.isShown && name.text == "Alex" && chat!!.findViewById<View>(R.id.send).isEnabled })
        assertTrue(waitFor { chatMessages(chat!!) == listOf("customer: I am at the main door.") })
        val input = chat!!.findViewById<EditText>(R.id.editText)
        assertTrue(input.isShown)
        // An empty message is not sent.
        input.setText("   ")
        chat!!.findViewById<View>(R.id.send).performClick()
        input.setText("On my way - five minutes")
        chat!!.findViewById<View>(R.id.send).performClick()
        // Two rows after both sends means the blank message added nothing.
        assertTrue(waitFor { chatMessages(chat!!).size == 2 })
        app.record("chat", chat!!)
        assertEquals("me: On my way - five minutes", chatMessages(chat!!)[1])
        // The server stored both messages in the order they were written.
        assertEquals(listOf("I am at the main door.", "On my way - five minutes"), store.chat.map { it.get("message").asString })
        // A picture picked from the gallery is uploaded and sent as the next message's attachment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        chat!!.findViewById<View>(R.id.ivAddAttach).performClick()
        var picker: DialogFragment? = null
        // Polls until the picker dialog is found by its tag and its view is created, so its
        // binding can be read.
        assertTrue(waitFor { picker = chat!!.supportFragmentManager.findFragmentByTag("ImagePickBottomSheetDialogFragment") as DialogFragment?; picker?.view != null })
        FragmentImagePickBottomSheetDialogBinding.bind(picker!!.requireView()).galleryLayout.performClick()
        // Picking from the gallery starts an activity for its result, and that result comes back
        // carrying the picture.
        val crop = shadowOf(chat!!).nextStartedActivityForResult
        val picture = File(chat!!.cacheDir, "picked.png")
        // A 40×60 PNG is written to the chat's cache so the result can point at a real file.
        FileOutputStream(picture).use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(chat!!).receiveResult(crop.intent, Activity.RESULT_OK,
            Intent().putExtra(PrefKeys.extras.imageUri.key(), Uri.fromFile(picture).toString()))
        assertTrue(waitFor { store.chat.size == 3 })
        val attached = store.chat[2].get("attachmentUrl").asString
        // The message's attachment URL ends with the name of a file the server received as an
        // upload.
        assertTrue(attached, store.uploads.keys.any { it.endsWith("/" + attached.substringAfterLast('/')) })
        // The sent picture shows in its row, loaded from the message's attachment.
        val sent = { row(chat!!.findViewById(R.id.recyclerView), 2).findViewById<ImageView>(R.id.sendImage) }
        // Width 40 shows that the row loaded the picture written above, not a placeholder.
        assertTrue(waitFor { sent().isShown && (sent().drawable as? BitmapDrawable)?.bitmap?.width == 40 })
        // Calling: the trip allows a plain call, so the customer's number is dialled.
        chat!!.findViewById<View>(R.id.chatCall).performClick()
        val dial = shadowOf(chat!!).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dialled number is the customer's mobile number from the trip.
        assertEquals("tel:${trip.customerMobileNo}", dial.dataString)
        // Back leaves the chat and closes its socket.
        chat!!.findViewById<View>(R.id.navigation).performClick()
        assertTrue(chat!!.isFinishing)
        // The server stops reporting the room as open once the chat has finished.
        assertTrue(waitFor { !AppDriver.server.chatting(room) })
    }

    /** One row of a list, scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling and then settling lets the list lay out the holder; the !! fails the test if
        // that position never binds.
        list.scrollToPosition(position)
        app.settle(300)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aSuggestedOfferIsOpenedFromTheNotificationsAndAccepted() {
        // Two offers suggested in one notification for the day after tomorrow, waiting for an answer, and a trip already accepted.
        val offers = List(2) { store.newOffer(DispatchStore.DRIVER_ID, 2 * 1440 + 60 * it, false).apply { state = "DECIDE_LATER" } }
        // Sharing one request-offer id puts both offers under a single suggestion.
        offers[1].requestOfferId = offers[0].requestOfferId
        // An accepted trip gives the All filter a third item.
        store.accept(store.newOffer(DispatchStore.DRIVER_ID, 60, false), store.driver(DispatchStore.DRIVER_ID))
        app.loginToHome()
        assertTrue(app.settle { app.dialog() == null })
        fromDrawer(ResourceIds.drawer_menu_item_4) { app.screen() is MyNotificationFragment }
        app.activity.findViewById<RadioButton>(R.id.second_tab).performClick()
        // The panel is a child fragment of the notifications screen, so it is found among that
        // screen's fragments.
        val panel = app.screen()!!.childFragmentManager.fragments.first { it is NotificationPanelFragment } as NotificationPanelFragment
        val list = panel.requireView().findViewById<RecyclerView>(R.id.notificationList)
        // At first only the offers still open to an answer are listed; "All" adds the accepted trip.
        assertTrue(waitFor { panel.items.size == 2 && app.dialog() == null })
        panel.requireView().findViewById<View>(R.id.filter).performClick()
        var sheet: NotificationFilterBottomSheet? = null
        assertTrue(waitFor { sheet = panel.parentFragmentManager.findFragmentByTag("NotificationFilterBottomSheet") as NotificationFilterBottomSheet?; sheet?.view != null })
        sheet!!.requireView().findViewById<RadioButton>(R.id.radioAll).performClick()
        assertTrue(waitFor { panel.items.size == 3 && list.adapter!!.itemCount == 3 })
        app.record("notifications")
        // The row is found by reservation id because the order of panel items is not fixed by the
        // test.
        val open = panel.items.indexOfFirst { it.tripReservationId == offers[1].reservationId }
        row(list, open).findViewById<View>(R.id.dp).performClick()
        assertTrue(waitFor { app.screen() is SuggestionDetailsFragment })
        val cards = app.screen()!!.requireView().findViewById<RecyclerView>(R.id.notifyList)
        // Opening either offer shows every offer under the shared request, so there are two cards.
        assertTrue(waitFor { cards.adapter?.itemCount == 2 && app.dialog() == null })
        app.record("suggested-offers")
        assertTrue(row(cards, 0).findViewById<TextView>(R.id.title_text).text.startsWith("Upcoming"))
        // The current adapter is kept so the reload after accepting can be spotted by identity.
        val shown = cards.adapter
        row(cards, 0).findViewById<Button>(R.id.action_button).performClick()
        // An accept reloads the offers into a new adapter; the next card is read from that.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "You have successfully accepted the job." && cards.adapter !== shown })
        assertEquals("ACCEPTED", offers[0].state)
        // Accepting one card leaves the other offer under the same request untouched.
        assertEquals("DECIDE_LATER", offers[1].state)
        // With the second accepted too, the list of open offers comes back empty and shows no row.
        row(cards, 1).findViewById<Button>(R.id.action_button).performClick()
        assertTrue(waitFor { offers[1].state == "ACCEPTED" && app.dialog() == null })
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { app.screen() is MyNotificationFragment })
        val back = app.screen()!!.childFragmentManager.fragments.first { it is NotificationPanelFragment } as NotificationPanelFragment
        val rows = back.requireView().findViewById<RecyclerView>(R.id.notificationList)
        // Back on the panel, all three items are listed again before the filter is switched.
        assertTrue(waitFor { back.items.size == 3 && rows.childCount > 0 && app.dialog() == null })
        back.requireView().findViewById<View>(R.id.filter).performClick()
        assertTrue(waitFor { sheet = back.parentFragmentManager.findFragmentByTag("NotificationFilterBottomSheet") as NotificationFilterBottomSheet?; sheet?.view != null })
        sheet!!.requireView().findViewById<RadioButton>(R.id.radioAvailable).performClick()
        // With both offers accepted, the Available filter leaves no items and no rows.
        assertTrue(waitFor { back.items.isEmpty() && rows.childCount == 0 && app.dialog() == null })
    }

    @Test
    fun theNoticePagerStepsThroughEachNoticeOnce() {
        // Each notice body is its title followed by " tonight.".
        listOf("Road closure", "New fares").forEach { AppDriver.server.announce(it, "$it tonight.") }
        app.loginToHome()
        assertTrue(app.settle { app.dialog() == null })
        val status = FragmentHomeBinding.bind(app.screen()!!.requireView()).statusLayout
        // The notice link is hidden until the unread indicator is clicked, so it is opened first
        // when needed.
        if (status.notiTextView.visibility != View.VISIBLE) status.unreadIndicator.performClick()
        status.notiTextView.performClick()
        assertTrue(app.settle { app.screen() is NoticeBoardFragment })
        val list = FragmentNoticeBoardBinding.bind(app.screen()!!.requireView()).listView
        // At least three rows means the two notices plus one more the server supplies, and every
        // row is laid out so the last can be clicked.
        assertTrue(app.settle { (list.adapter?.count ?: 0) >= 3 && list.childCount == list.adapter.count && app.dialog() == null })
        // Rows are bound again on every layout pass.
        repeat(2) { list.requestLayout(); app.settle(200) }
        val last = list.adapter.count - 1
        // The last row is clicked through the list itself, so the item click listener runs as for
        // a real tap.
        list.performItemClick(list.getChildAt(last), last, list.adapter.getItemId(last))
        fun sheet() = app.screen()!!.parentFragmentManager.findFragmentByTag("NoticeBoardBottom") as DialogFragment?
        fun title() = sheet()?.view?.findViewById<TextView>(R.id.title)?.text?.toString()
        // The last notice in the list is titled "Welcome".
        assertTrue(app.settle { title() == "Welcome" })
        // The last notice has no next one; the previous arrow steps back to the one above it.
        assertEquals(View.INVISIBLE, sheet()!!.requireView().findViewById<View>(R.id.right).visibility)
        // The left arrow moves to the notice listed just above, the one announced as "Road
        // closure".
        sheet()!!.requireView().findViewById<View>(R.id.left).performClick()
        assertTrue(app.settle { title() == "Road closure" })
        assertEquals(View.VISIBLE, sheet()!!.requireView().findViewById<View>(R.id.right).visibility)
    }

    @Test
    fun theSettingsRowsOpenWhatTheyNameAndTheCardsAreLabelled() {
        app.loginToHome()
        assertTrue(app.settle { app.dialog() == null })
        val drawer = app.openDrawer()
        app.activity.findViewById<View>(R.id.settingItem).performClick()
        // settleDrawn also waits for the drawer to close, so later clicks reach the screen and not
        // the drawer.
        assertTrue(app.settleDrawn { app.screen() is SettingFragment && !drawer.isDrawerOpen(Gravity.START) })
        var settings = FragmentSettingBinding.bind(app.screen()!!.requireView())
        app.record("settings")
        assertTrue(app.texts().containsAll(listOf("Appearance", "Light", "Dark", "System", "Change password", "Text to speech")))
        val rows = settings.run { listOf(firstSettingLayout, secondSettingLayout, thirdSettingLayout, fourthSettingLayout,
            fifthSettingLayout, sixthSettingLayout) }
        // Only the sixth row, text to speech, shows a toggle switch.
        assertEquals(listOf(false, false, false, false, false, true), rows.map { it.toggleSwitch.isShown })
        // The dashboard cards are named, and fewer than three counted cards are refused with a word why.
        settings.secondSettingLayout.itemLayout.performClick()
        assertTrue(app.settle { app.screen() is DashboardSettingFragment })
        assertTrue(app.texts().containsAll(listOf("Earnings", "Pending jobs", "Notice board", "Offers", "Jobs")))
        val cards = FragmentDashboardSettingBinding.bind(app.screen()!!.requireView())
        // Taking away the pending card would leave fewer than three counted cards, so the app
        // refuses and says why.
        cards.pendingLayout.performClick()
        assertTrue(app.texts().contains("Select at least three cards to show on your dashboard."))
        cards.backButton.performClick()
        assertTrue(app.settle { app.screen() is SettingFragment })
        // The settings view is built again after coming back, so the old binding points at a
        // destroyed view.
        settings = FragmentSettingBinding.bind(app.screen()!!.requireView())
        // Tapping the text-to-speech row does not leave the screen; the Change password row opens its screen.
        settings.sixthSettingLayout.itemLayout.performClick()
        app.settle(500)
        // The text-to-speech row acts in place and does not move to another screen.
        assertTrue(app.screen() is SettingFragment)
        settings.firstSettingLayout.itemLayout.performClick()
        assertTrue(app.settle { app.screen() is ChangePasswordFragment })
    }

    /** Opens the drawer on Home and taps one of its rows. */
    private fun fromDrawer(row: Int, until: () -> Boolean) {
        val drawer = app.openDrawer()
        app.activity.findViewById<View>(row).performClick()
        // Waits for both the target screen and the closed drawer, for the same reason as the
        // settings test.
        assertTrue(app.settleDrawn { until() && !drawer.isDrawerOpen(Gravity.START) })
    }

    /** Fetches the page that the web view of the screen showing loads. */
    private fun pageOf(screen: Class<out ContentFragment<*>>): Pair<String, String> {
        assertTrue(app.settle { screen.isInstance(app.screen()) })
        // Searches the view tree depth first and returns the last URL loaded by the first web view
        // that has loaded one.
        fun loaded(v: View): String? = if (v is WebView) shadowOf(v).lastLoadedUrl
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { loaded(g.getChildAt(it)) } }
        assertTrue(app.settle { loaded(app.screen()!!.requireView()) != null })
        val url = loaded(app.screen()!!.requireView())!!
        // The URL is fetched again over HTTP to check that the server really serves the page the
        // screen loads.
        val http = URL(url).openConnection() as HttpURLConnection
        assertEquals(url, 200, http.responseCode)
        return url to http.inputStream.bufferedReader().readText()
    }

    @Test
    fun theInfoPagesLoadFromTheServer() {
        app.loginToHome()
        assertTrue(app.settle { app.dialog() == null })
        val pages = listOf(Triple(R.id.helpSupportItem, HelpSupportFragment::class.java, "Help & Support"),
            Triple(R.id.aboutLeapItem, AboutLeapFragment::class.java, "About us"),
            Triple(R.id.termsConditionItem, TermsConditionFragment::class.java, "Driver terms and conditions"),
            Triple(R.id.privacyPolicyItem, PrivacyPolicyFragment::class.java, "Privacy policy"),
            Triple(R.id.contactUsItem, ContactUsFragment::class.java, "Contact us"))
        for ((row, screen, heading) in pages) {
            fromDrawer(row) { screen.isInstance(app.screen()) }
            val (url, page) = pageOf(screen)
            // The URL must start with the local server's base URL and join it to the page path
            // with a single slash.
            assertTrue(url, url.startsWith("http://127.0.0.1:8089/") && !url.contains("8089//"))
            // Each page's heading names what its drawer row opened.
            assertTrue(page, page.contains("<h1>$heading</h1>"))
            // Back from an info page returns Home.
            app.activity.onBackPressedDispatcher.onBackPressed()
            // Each loop pass starts from Home, since the drawer is opened from there.
            assertTrue(app.settle { app.screen() is HomeFragment })
        }
    }

    @Test
    fun theRegistrationTermsAndTheDirectDebitPageAreServed() {
        app.loginToHome()
        assertTrue(app.settle { app.dialog() == null })
        // Profile, Payment info, add a direct debit.
        app.activity.findViewById<View>(R.id.fifth_tab_layout).performClick()
        assertTrue(app.settle { app.screen() is MyProfileFragment })
        // The first tile on the profile screen opens the payment information screen.
        FragmentMyProfileBinding.bind(app.screen()!!.requireView()).firstTileBinding.tileRoot.performClick()
        assertTrue(app.settle { app.screen() is DriverComplianceBankInfoFragment && app.dialog() == null })
        DriverComplianceBankInfoViewBinding.bind(app.screen()!!.requireView()).tertiaryButton.performClick()
        val (url, page) = pageOf(DriverComplianceDebitAddFragment::class.java)
        // The debit page is asked for with userType=2 and this driver's id.
        assertTrue(url, url.endsWith("/direct-debit.php?userType=2&userId=${DispatchStore.DRIVER_ID}"))
        assertTrue(page, page.contains("Set up a direct debit for Sam Carter."))
        // Last: once replaced, the registration terms screen's layout listener reads its destroyed view.
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(RegisterTermsConditionFragment::class.java))
        assertTrue(pageOf(RegisterTermsConditionFragment::class.java).second.contains("<h1>Terms and conditions</h1>"))
    }

    @Test
    fun aCustomerIsFoundByMobileNumberAndPicked() {
        // The stand-in's customers are those of its bookings.
        val numbers = listOf("7700900456", "7700900789", "7911123456")
        val trips = numbers.map { n -> store.newOffer(DispatchStore.DRIVER_ID, 90, false).apply { customerMobileNo = n } }
        // A distinct first name picks out the second customer among the results.
        trips[1].customerFirstName = "Jo"
        app.loginToHome()
        // Nothing in the app opens the search; it is started as its extras say.
        fun search(mobile: String) = Robolectric.buildActivity(SearchCustomerResult::class.java,
            Intent(app.activity, SearchCustomerResult::class.java).putExtra("code", "+44").putExtra("mob", mobile)).setup().get()
        val empty = search("0000")
        // A number that matches no customer shows the empty layout.
        assertTrue(app.settle { empty.findViewById<View>(R.id.layoutEmptyData).visibility == View.VISIBLE })
        val found = search("770090")
        val list = found.findViewById<ListView>(R.id.lv_cust)
        assertTrue(app.settle { (list.adapter?.count ?: 0) == 2 })
        app.record("customer-search", found)
        // Rows are built from the adapter to find the one whose shown name is "JoRider".
        val jo = (0 until 2).first { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.tv_name).text == "JoRider" }
        list.performItemClick(list.adapter.getView(jo, null, list), jo, jo.toLong())
        assertTrue(found.isFinishing)
        // Picking a row finishes the search with RESULT_OK and hands back the customer's name,
        // number and id.
        assertEquals(Activity.RESULT_OK, shadowOf(found).resultCode)
        val picked = shadowOf(found).resultIntent
        assertEquals(listOf("Jo", "7700900789", trips[1].customerId.toString()),
            listOf(picked.getStringExtra("custname"), picked.getStringExtra("custno"), picked.getStringExtra("customerid")))
    }
}

