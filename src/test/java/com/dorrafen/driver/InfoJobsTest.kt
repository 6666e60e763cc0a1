/*
 * Exercises the information screens reached from Home and the drawer: the notice board, My
 * Earnings, notification settings and dashboard card settings. Each test logs in and waits until
 * no dialog is showing. It then navigates by tapping views, either directly or through
 * `fromDrawer`, and checks both the views and what the stub server or the preference store kept.
 * Where a setting is saved, the test reopens the screen to confirm the saved value is read back.
 */
package com.dorrafen.driver

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resources.ResourceIds
import com.dorrafen.driver.databinding.FragmentDashboardSettingBinding
import com.dorrafen.driver.databinding.FragmentHomeBinding
import com.dorrafen.driver.databinding.FragmentMyEarningsBinding
import com.dorrafen.driver.databinding.FragmentNoticeBoardBinding
import com.dorrafen.driver.databinding.FragmentNotificationSettingBinding
import com.dorrafen.driver.databinding.FragmentSettingBinding
import com.dorrafen.driver.fragments.DashboardSettingFragment
import com.dorrafen.driver.fragments.MyEarningsFragment
import com.dorrafen.driver.fragments.NoticeBoardBottom
import com.dorrafen.driver.fragments.NoticeBoardFragment
import com.dorrafen.driver.fragments.NotificationSettingFragment
import com.dorrafen.driver.fragments.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import app.utils.PrefKeys
import preferences.PreferenceStore
import stubs.dispatch.DispatchStore

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InfoJobsTest {
    private val app = AppDriver()
    private val store get() = AppDriver.server.store()
    private val driver get() = store.driver(DispatchStore.DRIVER_ID)

    private fun home() {
        app.loginToHome()
        // Later steps assume Home has finished loading, so the login waits until no dialog
        // remains.
        assertTrue(app.settle { app.dialog() == null })
    }

    /** Opens the drawer with the toolbar's menu button and taps one of its items. */
    private fun fromDrawer(item: Int, until: () -> Boolean) {
        val drawer = app.openDrawer()
        app.activity.findViewById<View>(item).performClick()
        // Passes only when the caller's condition holds and the drawer has also closed.
        assertTrue(app.settleDrawn { until() && !drawer.isDrawerOpen(Gravity.START) })
    }

    @Test
    fun anAnnouncedNoticeShowsOnTheBoardAndOpens() {
        home()
        // `announce` returns the notice as a JSON object. Its fields are read later to build the
        // expected text and to find the stored record.
        val notice = AppDriver.server.announce("Road closure", "The A64 is closed tonight.")
        // Home's notice line (the unread indicator folds and unfolds it) opens the board.
        val status = FragmentHomeBinding.bind(app.screen()!!.requireView()).statusLayout
        // The notice line may be folded away, and tapping the unread indicator unfolds it so it
        // can be clicked.
        if (status.notiTextView.visibility != View.VISIBLE) status.unreadIndicator.performClick()
        status.notiTextView.performClick()
        assertTrue(app.settle { app.screen() is NoticeBoardFragment })
        val board = FragmentNoticeBoardBinding.bind(app.screen()!!.requireView())
        val list = board.listView
        // The list is given a fixed width and room to grow, so that its rows get measured and laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        // Waits until the adapter holds at least three notices and no dialog is showing.
        assertTrue(app.settle { (list.adapter?.count ?: 0) >= 3 && app.dialog() == null })
        // Builds each row fresh, with no recycled view, and takes the first one titled "Road
        // closure". If there is none, `first` throws.
        val row = (0 until list.adapter.count).first {
            list.adapter.getView(it, null, list).findViewById<TextView>(ResourceIds.noticeTitle)?.text == "Road closure"
        }
        val view = list.adapter.getView(row, null, list)
        // The expected period text is everything after the first space of `displayPeriodFrom`, so
        // "A B" becomes "B".
        val time = notice.get("displayPeriodFrom").asString.substringAfter(" ")
        assertEquals(time, view.findViewById<TextView>(ResourceIds.noticeDisplayPeriod).text.toString())
        list.performItemClick(view, row, row.toLong())
        // The detail sheet is looked up by its tag in the board's parent fragment manager, and is
        // null until it has been shown.
        fun sheet() = app.screen()!!.parentFragmentManager.findFragmentByTag("NoticeBoardBottom") as DialogFragment?
        assertTrue(app.settle { sheet()?.view?.findViewById<TextView>(ResourceIds.title)?.text == "Road closure" })
        val id = notice.get("announcementDetailId").asLong
        // Opening the notice marks the server's copy of it, matched by `announcementDetailId`, as
        // viewed.
        assertTrue(store.notices.first { it.get("announcementDetailId").asLong == id }.get("viewedStatus").asBoolean)
    }

    @Test
    fun myEarningsShowTodaysCompletedFare() {
        // The offer is a completed trip starting at the present, with a fare of 42.25. This gives
        // today one completed job.
        store.newOffer(DispatchStore.DRIVER_ID, 0, false).apply {
            state = "ACCEPTED"; tripId = 78; tripStatus = DispatchStore.TRIP_COMPLETED; fare = 42.25
        }
        home()
        fromDrawer(R.id.myEarningsItem) { app.screen() is MyEarningsFragment }
        val earnings = FragmentMyEarningsBinding.bind(app.screen()!!.requireView())
        // One completed job shows as "1", and the fare text ends with the exact two-decimal
        // amount.
        assertTrue(app.settle { earnings.fifteenthStatText.text.toString() == "1" })
        assertTrue(earnings.seventhStatText.text.toString().endsWith("42.25"))
    }

    @Test
    fun aNotificationSettingIsStoredAndReadBack() {
        home()
        fromDrawer(R.id.settingItem) { app.screen() is SettingFragment }
        FragmentSettingBinding.bind(app.screen()!!.requireView()).fifthSettingLayout.itemLayout.performClick()
        assertTrue(app.settle { app.screen() is NotificationSettingFragment })
        val settings = FragmentNotificationSettingBinding.bind(app.screen()!!.requireView())
        // The third switch is on when the screen loads its stored settings.
        assertTrue(app.settle { settings.switchThird.isChecked && app.dialog() == null })
        settings.switchThird.performClick()
        // Turning the third switch off also leaves the first switch off.
        assertFalse(settings.switchFirst.isChecked)
        settings.buttonFirst.performClick()
        // Saving with the first button clears the on-demand flag on the server and keeps the
        // pre-booking flag set.
        assertTrue(app.settle { !driver.notificationSetting.get("newChangeOnDemandJobPush").asBoolean })
        assertTrue(driver.notificationSetting.get("newChangePreBookingJobPush").asBoolean)
        // Coming back to the screen reads the stored setting again.
        settings.buttonSecond.performClick()
        assertTrue(app.settle { app.screen() is SettingFragment })
        FragmentSettingBinding.bind(app.screen()!!.requireView()).fifthSettingLayout.itemLayout.performClick()
        assertTrue(app.settle { app.screen() is NotificationSettingFragment })
        val back = FragmentNotificationSettingBinding.bind(app.screen()!!.requireView())
        assertTrue(app.settle { back.switchFifth.isChecked && app.dialog() == null })
        assertFalse(back.switchThird.isChecked)
        assertFalse(back.switchFirst.isChecked)
    }

    @Test
    fun dashboardSettingsNeedThreeCardsAndAreKept() {
        home()
        fromDrawer(R.id.settingItem) { app.screen() is SettingFragment }
        FragmentSettingBinding.bind(app.screen()!!.requireView()).secondSettingLayout.itemLayout.performClick()
        assertTrue(app.settle { app.screen() is DashboardSettingFragment })
        val cards = FragmentDashboardSettingBinding.bind(app.screen()!!.requireView())
        // Earning, pending and job are shown at first; the notice card is not chosen and is not saved.
        assertEquals(View.INVISIBLE, cards.noticeSelect.visibility)
        // Three cards must be chosen. Removing pending leaves two and disables Save, and choosing
        // it again enables Save.
        cards.pendingLayout.performClick()
        assertFalse(cards.saveButton.isEnabled)
        cards.pendingLayout.performClick()
        assertTrue(cards.saveButton.isEnabled)
        cards.jobLayout.performClick()
        assertFalse(cards.saveButton.isEnabled)
        cards.jobLayout.performClick()
        cards.saveButton.performClick()
        val kept = PreferenceStore.getInstance(app.activity)!!.getString(PrefKeys.dashboardItemsKey())
        // Each digit in the stored string is read in order, and the saved selection must be cards
        // 0, 1 and 4.
        assertEquals(listOf(0, 1, 4), Regex("\\d").findAll(kept).map { it.value.toInt() }.toList())
    }
}
