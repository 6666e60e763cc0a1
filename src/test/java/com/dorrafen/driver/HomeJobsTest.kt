/*
 * Drives the driver app's Home screen end to end under Robolectric against the stub dispatch
 * server, covering logout, the dashboard cards, the availability switch and tab and drawer
 * navigation. Each test first logs in through the `home` helper and then acts on real views,
 * either by tapping ids found in the activity or through view bindings. The test waits on
 * `app.settle` conditions and asserts their results, so a state that never arrives fails the test.
 * Results are checked both on screen and in the server's `store`, which is re-read on every
 * access.
 */
package com.dorrafen.driver

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.utils.PrefKeys
import com.dorrafen.driver.adapter.ItemMoveCallback
import com.dorrafen.driver.adapter.ItemReorderAdapter
import com.dorrafen.driver.databinding.FragmentHomeBinding
import com.dorrafen.driver.databinding.FragmentMyJobsBinding
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.MyJobsFragment
import com.dorrafen.driver.fragments.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import preferences.PreferenceStore
import stubs.dispatch.DispatchStore

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {
    private val app = AppDriver()
    /**
     * This is a getter, so each use fetches the server's store again. `driver` is also a getter
     * and re-reads the driver record, which lets polled conditions see availability changes.
     */
    private val store get() = AppDriver.server.store()
    private val driver get() = store.driver(DispatchStore.DRIVER_ID)

    /**
     * Logs in, then binds Home's layout from the current screen's view. There must be a current
     * screen, or `!!` throws.
     */
    private fun home(): FragmentHomeBinding {
        app.loginToHome()
        return FragmentHomeBinding.bind(app.screen()!!.requireView())
    }

    /**
     * Looks the id up in the whole activity, not just the current fragment, and clicks it.
     */
    private fun tap(id: Int) = app.activity.findViewById<View>(id).performClick()

    @Test
    fun drawerLogoutAsksFirstThenEndsTheSessionAndCloses() {
        home()
        // The drawer is opened again on each call, so the helper can be used for both the cancel
        // pass and the confirm pass.
        fun logoutDialog(): android.app.Dialog {
            app.openDrawer()
            tap(R.id.logoutItem)
            assertTrue(app.settle(2000) { app.dialog() != null })
            return app.dialog()!!
        }
        val asked = logoutDialog()
        assertEquals("Are you sure you want to log out?", asked.findViewById<TextView>(ResourceIds.dialogMessage).text.toString())
        // Cancelling must only close the dialog. The activity keeps running, and the session
        // stays.
        asked.findViewById<Button>(ResourceIds.negativeButton).performClick()
        assertTrue(app.settle(1000) { app.dialog() == null })
        assertFalse(app.activity.isFinishing)
        val confirm = logoutDialog().findViewById<Button>(ResourceIds.positiveButton)
        assertEquals("Log out", confirm.text.toString())
        confirm.performClick()
        // Confirming removes the session on the server and finishes the activity.
        assertTrue(app.settle { store.sessions.isEmpty() })
        assertTrue(app.activity.isFinishing)
        val prefs = PreferenceStore.getInstance(app.activity)!!
        // After logout each stored login key reads back as "default". The key is passed as the
        // assertion message, so a failure names the key.
        for (key in listOf(PrefKeys.driverIdKey(), PrefKeys.accessTokenKey(), PrefKeys.refreshTokenKey(), PrefKeys.loggedInKey())) {
            assertEquals(key, "default", prefs.getString(key))
        }
    }

    @Test
    fun dashboardShowsEarningsCountsAndTheNextTrip() {
        // Two accepted offers are created. One starts later and is the next trip. The other lies
        // in the past, is completed and has a fare. This gives completed 1, pending 1 and
        // distributed 2.
        val next = store.newOffer(DispatchStore.DRIVER_ID, 3 * 24 * 60, false).apply { state = "ACCEPTED"; tripId = 77 }
        store.newOffer(DispatchStore.DRIVER_ID, -120, false).apply {
            state = "ACCEPTED"; tripId = 78; tripStatus = DispatchStore.TRIP_COMPLETED; fare = 31.5
        }
        val home = home()
        // The list is only inspected once it has items and no dialog is open.
        assertTrue(app.settle { (home.itemsList.adapter?.itemCount ?: 0) > 0 && app.dialog() == null })
        // The placeholder layouts leave the list no height on this screen; give it room so that it binds its cards.
        val list = home.itemsList
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        val card = list.getChildAt(0)
        fun text(id: Int) = card.findViewById<TextView>(id).text.toString()
        // The single completed fare of 31.5 is shown with two decimals, so the text ends with
        // "31.50".
        assertTrue(text(ResourceIds.earnings_text).endsWith("31.50"))
        assertEquals("01", text(ResourceIds.completed_count_text))
        assertEquals("01", text(ResourceIds.pending_count_text))
        assertEquals("02", text(ResourceIds.distributed_count_text))
        assertEquals(next.sourceAddress, text(ResourceIds.source_text))
        // A trip on a later day reads "Upcoming" with its time.
        assertTrue(text(ResourceIds.travel_date_text).startsWith("Upcoming"))
        // A drag step moves two cards and leaves the others bound as they are.
        var moved = false
        var rebound = false
        // The observer records two kinds of update. A range move marks `moved`, and a full
        // `notifyDataSetChanged` marks `rebound`.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { rebound = true }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { moved = true }
        })
        // The swap of the first two cards goes straight through the callback's `onMove`, without
        // any touch drag.
        ItemMoveCallback(list.adapter as ItemReorderAdapter)
            .onMove(list, list.getChildViewHolder(list.getChildAt(0)), list.getChildViewHolder(list.getChildAt(1)))
        assertTrue(moved && !rebound)
        // The completed card opens My Jobs on its completed page.
        card.findViewById<View>(ResourceIds.complete_layout).performClick()
        assertTrue(app.settle { app.screen() is MyJobsFragment })
        // The completed page is index 1 of the My Jobs pager.
        assertEquals(1, FragmentMyJobsBinding.bind(app.screen()!!.requireView()).viewpager.currentItem)
    }

    @Test
    fun goingOnlineAndOfflineIsStoredAndReadBack() {
        val home = home()
        val switch = home.statusLayout.availabilitySwitch
        // The drawer opens only while the driver is online.
        val drawer = app.activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        fun drawerLock() = drawer.getDrawerLockMode(Gravity.START)
        assertTrue(app.settle { app.dialog() == null })
        // The driver starts offline, so the switch is off and the drawer is locked closed.
        assertFalse(switch.isChecked)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock())
        switch.performClick()
        // Availability 1 is what the server stores after going online, and the drawer then
        // unlocks.
        assertTrue(app.settle { driver.availability == 1 })
        assertTrue(app.settle { drawerLock() == DrawerLayout.LOCK_MODE_UNLOCKED })
        // Leaving Home and coming back reads the status from the server again.
        tap(R.id.second_tab_layout)
        assertTrue(app.settle { app.screen() is MyJobsFragment })
        tap(R.id.first_tab_layout)
        assertTrue(app.settle { app.screen() is HomeFragment })
        val back = FragmentHomeBinding.bind(app.screen()!!.requireView()).statusLayout.availabilitySwitch
        // The new Home view must show the switch on, using the state it read back from the server.
        assertTrue(app.settle { back.isChecked })
        back.performClick()
        // Going offline stores 2, locks the drawer again, shows a status dialog with an OK button
        // and leaves the switch off.
        assertTrue(app.settle { driver.availability == 2 })
        assertTrue(app.settle { drawerLock() == DrawerLayout.LOCK_MODE_LOCKED_CLOSED })
        assertTrue(app.settle { app.dialog()?.findViewById<View>(ResourceIds.statusOkButton) != null })
        assertFalse(back.isChecked)
        // The other drawer screens keep it locked too.
        tap(R.id.second_tab_layout)
        assertTrue(app.settle { app.screen() is MyJobsFragment })
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock())
    }

    @Test
    fun tabsAndDrawerSwitchScreens() {
        home()
        tap(R.id.second_tab_layout)
        assertTrue(app.settle { app.screen() is MyJobsFragment })
        // The second tab's indicator becomes visible when its screen is selected.
        assertTrue(app.activity.findViewById<View>(R.id.second_indicator).visibility == View.VISIBLE)
        tap(R.id.first_tab_layout)
        assertTrue(app.settle { app.screen() is HomeFragment })
        val drawer = app.openDrawer()
        tap(R.id.settingItem)
        // Picking a drawer item both replaces the screen and closes the drawer.
        assertTrue(app.settleDrawn { app.screen() is SettingFragment && !drawer.isDrawerOpen(Gravity.START) })
    }
}
