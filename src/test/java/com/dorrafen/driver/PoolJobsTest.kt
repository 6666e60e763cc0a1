/*
 * Tests for the job pool, the fourth tab's NewJobFragment, and for offers. They cover pool jobs
 * pushed live, filtering by a looked-up place, by airport and by vehicle group, and connecting
 * jobs accepted together. They also cover offers queued on one offer screen and pool jobs pushed
 * to the en-route screen's sheet. Jobs are made through addPoolJob from a minute count and two
 * street names, and their ids are read back from the server's answer. Lists are checked through
 * rows, which keeps only NewJobDetail items, and jobs are tapped by id through tapJob. Trip states
 * are read back from the server store.
 */
package com.dorrafen.driver

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.dorrafen.driver.activity.VehicleGroupSelectActivity
import com.dorrafen.driver.activity.filter.FilterActivity
import com.dorrafen.driver.databinding.ActivityFilterBinding
import com.dorrafen.driver.activity.NewPrebookingJobActivity
import com.dorrafen.driver.databinding.EnrouteJobOfferBottomLayoutBinding
import com.dorrafen.driver.databinding.FragmentEnrouteBinding
import com.dorrafen.driver.databinding.FragmentTripUpcomingBinding
import com.dorrafen.driver.databinding.FragmentUpcomingBinding
import com.dorrafen.driver.databinding.FragmentMultistopPreBookingJobBinding
import com.dorrafen.driver.databinding.FragmentNewjobdetailBinding
import com.dorrafen.driver.databinding.TabsDashboardBinding
import com.dorrafen.driver.fragments.AutocompleteAddressLookupFragment
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.EnrouteJobOfferBottom
import com.dorrafen.driver.fragments.MyJobsFragment
import com.dorrafen.driver.fragments.MyJobsUpComingFragment
import com.dorrafen.driver.fragments.UpComingFragment
import com.dorrafen.driver.model.PendingJobItem
import com.dorrafen.driver.fragments.NewJobDetailFragment
import com.dorrafen.driver.fragments.NewJobFragment
import com.dorrafen.driver.model.NewJobDetail
import com.dorrafen.driver.model.NewPreBookingJob
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.dispatch.DispatchServer
import stubs.dispatch.DispatchStore

/** The job pool: live pushes, the filter with its address lookup, connecting jobs, and pool offers while en route. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PoolJobsTest {
    private val app = AppDriver()
    /**
     * A getter, so each use calls AppDriver.server.store() again.
     */
    private val store get() = AppDriver.server.store()

    private fun pool(): NewJobFragment {
        TabsDashboardBinding.bind(app.activity.findViewById(ResourceIds.tabs)).fourthTabLayout.performClick()
        assertTrue(app.settle { app.screen() is NewJobFragment })
        return app.screen() as NewJobFragment
    }

    /**
     * mapNotNull with a safe cast drops adapter items that are not NewJobDetail, such as the blank
     * separator row, and keeps adapter order.
     */
    private fun rows(list: ListView) = (0 until list.adapter.count).mapNotNull { list.adapter.getItem(it) as? NewJobDetail }

    /** Taps the row of a job (pushed jobs sit above a blank row that parts them from fetched ones). */
    private fun tapJob(list: ListView, reservationId: Long) {
        // first throws if the job is not listed. at is the adapter position, but getChildAt counts
        // only on-screen rows, so first visible position is subtracted: position 5 with position 3
        // at the top taps child 2.
        val at = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? NewJobDetail)?.tripReservationId == reservationId }
        list.performItemClick(list.getChildAt(at - list.firstVisiblePosition), at, 0)
    }

    /**
     * Returns the reservation id of the job the server added.
     */
    private fun addPoolJob(minutes: Int, from: String, to: String) =
        AppDriver.server.addPoolJob(minutes, from, to).get("tripReservationId").asLong

    @Test
    fun jobsPushedLiveJoinTheOpenList() {
        app.loginOnline()
        val screen = pool()
        // Before any job is added the pool shows its empty-state text.
        assertTrue(app.settle { app.texts().contains(app.activity.getString(R.string.new_job_empty_text)) })
        val first = addPoolJob(120, "Station Road", "Airport Way")
        val second = addPoolJob(180, "Market Street", "Park Row")
        assertTrue(app.settle { rows(screen.mLvUpcoming).size == 2 })
        app.record("pool-pushed")
        // The later-added job is listed above the earlier one.
        assertEquals(listOf(second, first), rows(screen.mLvUpcoming).map { it.tripReservationId })
        // The postcodes for the four streets given appear on screen.
        assertTrue(app.texts().containsAll(listOf("BD1 1LA", "YO1 6HT", "LS1 4DY", "LS19 7TU")))
    }

    @Test
    fun aJobAmongOthersOpensWithItsConnectingJobsAndIsAccepted() {
        app.loginOnline()
        // The second job ends at Park Row, where the third begins.
        val ids = listOf(addPoolJob(120, "Station Road", "Airport Way"), addPoolJob(240, "Market Street", "Park Row"),
            addPoolJob(360, "Park Row", "Ringway"))
        val screen = pool()
        assertTrue(app.settle { rows(screen.mLvUpcoming).size == 3 })
        // Taps the middle job, ids[1].
        tapJob(screen.mLvUpcoming, ids[1])
        assertTrue(app.settle { app.screen() is NewJobDetailFragment })
        // The fixed settle lets the detail's pager fill before its pages are read.
        app.settle(1500)
        app.record("connecting-jobs")
        // The pager holds previous, current and next three times over; the middle copy is on screen.
        val detail = FragmentNewjobdetailBinding.bind(app.screen()!!.requireView())
        val pages = app.screen()!!.requireView().findViewById<ViewGroup>(ResourceIds.infiniteViewPager).getChildAt(0) as RecyclerView
        // Positions 3 to 5 are the middle copy, holding previous, current and next, so 4 is the
        // tapped job and 5 the job after it; tapping both selects ids[1] and ids[2].
        for (page in listOf(4, 5)) {
            pages.findViewHolderForAdapterPosition(page)!!.itemView.findViewById<View>(ResourceIds.jobCardLayout).performClick()
        }
        // The secondary button takes the selected jobs and asks for confirmation in a dialog.
        detail.secondaryButton.performClick()
        assertTrue(app.settle { app.dialog()?.findViewById<View>(ResourceIds.confirmJobStatusBtn) != null })
        app.dialog()!!.findViewById<View>(ResourceIds.confirmJobStatusBtn).performClick()
        // Both ids appear in the order selected, each prefixed by BK.
        assertTrue(app.settle { app.texts().contains("Congrats! You have secured booking ids BK${ids[1]}, BK${ids[2]}.") })
        app.record("connecting-accepted")
        val secured = app.dialog()!!
        secured.findViewById<View>(ResourceIds.okButton).performClick()
        assertTrue(app.settle { !secured.isShowing && app.screen() is NewJobFragment })
        // The first job was not selected, so it stays in the pool.
        assertEquals(listOf("POOL", "ACCEPTED", "ACCEPTED"), ids.map { store.trips[it]!!.state })
        // With a job after it, the one left opens among connecting jobs; plain Accept takes it.
        addPoolJob(480, "Ringway", "Station Road")
        val back = app.screen() as NewJobFragment
        // The list now holds ids[0] and the new job, two rows.
        assertTrue(app.settle { rows(back.mLvUpcoming).size == 2 })
        tapJob(back.mLvUpcoming, ids[0])
        // Opened with no dialog, this job is accepted by the primary button alone.
        assertTrue(app.settle { app.screen() is NewJobDetailFragment && app.dialog() == null })
        FragmentNewjobdetailBinding.bind(app.screen()!!.requireView()).primaryButton.performClick()
        // The state is awaited, since the accept reaches the store only after the tap.
        assertTrue(app.settle { store.trips[ids[0]]!!.state == "ACCEPTED" })
    }

    @Test
    fun theFilterNarrowsThePoolToJobsNearAPlaceLookedUp() {
        app.loginOnline()
        addPoolJob(120, "Station Road", "Airport Way")
        val bradford = addPoolJob(240, "Market Street", "Park Row")
        val screen = pool()
        assertTrue(app.settle { rows(screen.mLvUpcoming).size == 2 })
        screen.filterButton.performClick()
        // launched returns the FilterActivity the tap started; the !! requires that it did start.
        val filter = app.launched(FilterActivity::class.java)!!
        val form = ActivityFilterBinding.bind(filter.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The place field opens the address lookup, started from the filter.
        form.categoryInput.performClick()
        val lookup = app.launched(AutocompleteAddressLookupFragment::class.java, filter)!!
        lookup.atvPlaces.setText("market")
        // One place matches; the list ends with the maps attribution row.
        assertTrue(app.settle { lookup.mLvAddress.adapter?.count == 2 })
        app.record("address-lookup", lookup)
        // The keyboard's action key does nothing here.
        lookup.atvPlaces.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // A place that cannot be looked up leaves the lookup open for another try.
        AppDriver.server.stop()
        try {
            lookup.mLvAddress.performItemClick(lookup.mLvAddress.getChildAt(0), 0, 0)
            // Gives the failing request time to finish before the lookup is checked.
            app.settle(3000)
        } finally {
            AppDriver.server.start(DispatchServer.DEFAULT_PORT)
        }
        assertFalse(lookup.isFinishing)
        // With the server back, the same row is picked again and this time closes the lookup.
        lookup.mLvAddress.performItemClick(lookup.mLvAddress.getChildAt(0), 0, 0)
        assertTrue(app.settle { lookup.isFinishing })
        // Delivers the lookup's result to the filter, which fills the place field.
        app.returnResult(lookup, filter)
        assertEquals("5 Market Street, Bradford", form.categoryInput.text.toString())
        app.record("filter", filter)
        form.applyButton.performClick()
        // The filter's result goes back to the pool, which then lists only the Bradford job.
        app.returnResult(filter)
        assertTrue(app.settle { rows(screen.mLvUpcoming).map { it.tripReservationId } == listOf(bradford) })
        // While the filter holds, a job pushed live stays out of the narrowed list.
        addPoolJob(300, "Station Road", "Park Row")
        // The fixed settle gives the pushed job time to arrive, so its absence below is not just
        // timing.
        app.settle(1500)
        assertEquals(listOf(bradford), rows(screen.mLvUpcoming).map { it.tripReservationId })
        // Clearing drops the filter, so the list shows all three jobs, including the one pushed
        // while filtered.
        screen.clearButton.performClick()
        assertTrue(app.settle { rows(screen.mLvUpcoming).size == 3 })
    }

    /** Opens the filter over the pool, once its airport lists are filled. */
    private fun openFilter(screen: NewJobFragment): Pair<FilterActivity, ActivityFilterBinding> {
        screen.filterButton.performClick()
        val filter = app.launched(FilterActivity::class.java)!!
        val form = ActivityFilterBinding.bind(filter.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The filter is handed back only once both of its lists hold two items each.
        assertTrue(app.settle { form.categoryList.adapter?.itemCount == 2 && form.brandList.adapter?.itemCount == 2 })
        return filter to form
    }

    @Test
    fun airportsAndVehicleGroupsNarrowThePool() {
        app.loginOnline()
        addPoolJob(120, "Station Road", "Airport Way")
        val fromManchester = addPoolJob(240, "Ringway", "Park Row")
        val executive = addPoolJob(360, "Market Street", "Park Row")
        // Set on the stored trip after it was added, so only this job is in group 2.
        store.trips[executive]!!.vehicleGroupId = 2
        val screen = pool()
        assertTrue(app.settle { rows(screen.mLvUpcoming).size == 3 })

        val (filter, form) = openFilter(screen)
        // Ticking this check and applying leaves only the job picked up at Ringway.
        form.sortByPriceCheck.performClick()
        app.record("filter-airports", filter)
        form.applyButton.performClick()
        app.returnResult(filter)
        assertTrue(app.settle { rows(screen.mLvUpcoming).map { it.tripReservationId } == listOf(fromManchester) })

        val (again, groups) = openFilter(screen)
        groups.tagLayout.performClick()
        val picker = app.launched(VehicleGroupSelectActivity::class.java, again)!!
        val list = picker.findViewById<ListView>(ResourceIds.vehicleGroupList)
        // The picker lists three vehicle groups; the one at child 1 is ticked, and "Executive"
        // then shows in the filter.
        assertEquals(3, list.adapter.count)
        list.getChildAt(1).findViewById<View>(ResourceIds.checkBox).performClick()
        picker.findViewById<View>(ResourceIds.confirmButton).performClick()
        app.returnResult(picker, again)
        assertTrue(app.texts(again).contains("Executive"))
        groups.applyButton.performClick()
        app.returnResult(again)
        // Only the job set to group 2 is left.
        assertTrue(app.settle { rows(screen.mLvUpcoming).map { it.tripReservationId } == listOf(executive) })

        // Reopened, the filter shows no group and applies none.
        val (last, cleared) = openFilter(screen)
        // Nothing applied earlier carries into the reopened filter.
        assertFalse(app.texts(last).contains("Executive"))
        cleared.applyButton.performClick()
        app.returnResult(last)
        assertTrue(app.settle { rows(screen.mLvUpcoming).size == 3 })

        // A group ticked and left by the picker's back arrow is shown, and is the one applied.
        val (backed, backedForm) = openFilter(screen)
        backedForm.tagLayout.performClick()
        val left = app.launched(VehicleGroupSelectActivity::class.java, backed)!!
        left.findViewById<ListView>(ResourceIds.vehicleGroupList).getChildAt(1).findViewById<View>(ResourceIds.checkBox).performClick()
        // Taps the toolbar's navigation icon instead of the confirm button.
        app.tapNavigation(left.findViewById(ResourceIds.toolbar))
        app.returnResult(left, backed)
        assertTrue(app.texts(backed).contains("Executive"))
        backedForm.applyButton.performClick()
        app.returnResult(backed)
        assertTrue(app.settle { rows(screen.mLvUpcoming).map { it.tripReservationId } == listOf(executive) })
    }

    /**
     * Waits for an offer screen started from the given activity, by default the main one.
     */
    private fun offerScreen(from: android.app.Activity = app.activity): NewPrebookingJobActivity {
        var screen: NewPrebookingJobActivity? = null
        assertTrue(app.settle { screen = app.launched(NewPrebookingJobActivity::class.java, from); screen != null })
        return screen!!
    }

    private fun offer(screen: NewPrebookingJobActivity) =
        FragmentMultistopPreBookingJobBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /** Confirms the offer screen's answer with OK. */
    private fun confirm(expected: String) {
        // Waits for this exact message, unlike a read-and-return, so a loading dialog without it
        // is passed over.
        assertTrue(app.settle { app.dialog()?.findViewById<TextView>(ResourceIds.dialogMessage)?.text?.toString() == expected })
        app.dialog()!!.findViewById<View>(ResourceIds.okButton).performClick()
    }

    @Test
    fun anOfferPushedWhileAnotherIsOnScreenWaitsItsTurn() {
        app.loginOnline()
        // The first offer is pushed before any offer screen is open; the second comes while it is
        // on screen.
        val first = AppDriver.server.offerTrip().get("tripReservationId").asLong
        val screen = offerScreen()
        val second = AppDriver.server.offerTrip().get("tripReservationId").asLong
        // After the fixed settle the title still shows the first offer, so the second one waits.
        app.settle(1500)
        assertEquals("BK$first", offer(screen).titleText.text.toString())
        offer(screen).jobOfferLayout.ntviewJobStartButton.performClick()
        confirm("You have accepted the job.")
        // After the accept, the same screen stays open and shows the second offer.
        assertTrue(app.settle { offer(screen).titleText.text.toString() == "BK$second" })
        app.record("next-offer", screen)
        offer(screen).jobOfferLayout.ntviewJobCancelButton.performClick()
        confirm("You have rejected the job.")
        // The screen closes only after the last queued offer is answered.
        assertTrue(app.settle { screen.isFinishing })
        assertEquals(listOf("ACCEPTED", "REJECTED"), listOf(first, second).map { store.trips[it]!!.state })
    }

    @Test
    fun offersWaitingWhenHomeOpensAreOfferedInTurn() {
        app.loginOnline()
        // Opening the pool moves away from Home, so tapping the first tab later opens Home again.
        pool()
        // Two offers came while the driver's socket was away; Home asks for them when it opens, the
        // one that lapses first first.
        val ids = listOf(store.newOffer(DispatchStore.DRIVER_ID, 90, false),
            store.newOffer(DispatchStore.DRIVER_ID, 150, false).apply { offerSeconds = 120 }).map { it.reservationId }
        // The first tab brings Home back, which fetches the waiting offers.
        TabsDashboardBinding.bind(app.activity.findViewById(ResourceIds.tabs)).firstTabLayout.performClick()
        val screen = offerScreen()
        assertEquals("BK${ids[0]}", offer(screen).titleText.text.toString())
        offer(screen).jobOfferLayout.ntviewJobWindowDetailsButton.performClick()
        confirm("You can decide on this job later.")
        assertTrue(app.settle { offer(screen).titleText.text.toString() == "BK${ids[1]}" })
        assertEquals("DECIDE_LATER", store.trips[ids[0]]!!.state)
    }

    @Test
    fun aPoolJobPushedEnRouteOpensTheOffersSheetAndThenItsDetail() {
        // The driver, online, starts the pickup of an accepted trip from My jobs.
        val trip = store.newOffer(DispatchStore.DRIVER_ID, 60, false)
        store.accept(trip, store.driver(DispatchStore.DRIVER_ID))
        app.loginOnline()
        // The second tab opens My jobs, whose upcoming list lives in a child fragment.
        TabsDashboardBinding.bind(app.activity.findViewById(ResourceIds.tabs)).secondTabLayout.performClick()
        assertTrue(app.settle { app.screen() is MyJobsFragment })
        val upcoming = app.screen()!!.childFragmentManager.fragments.first { it is MyJobsUpComingFragment }
        val jobs = FragmentTripUpcomingBinding.bind(upcoming.requireView()).tripList
        assertTrue(app.settle { (0 until jobs.adapter.count).any { jobs.adapter.getItem(it) is PendingJobItem } })
        // The pending job's adapter position, found only after the wait above shows it is listed.
        val at = (0 until jobs.adapter.count).first { jobs.adapter.getItem(it) is PendingJobItem }
        jobs.performItemClick(jobs.getChildAt(at), at, 0)
        // The trip's screen counts as loaded once its booking id is among the texts shown.
        assertTrue(app.settle(20000) { app.screen() is UpComingFragment && app.texts().contains(trip.bookingId) })
        FragmentUpcomingBinding.bind(app.screen()!!.requireView()).actionButtonFirst.performClick()
        // The driver is en route once the primary button reads "Ride Ready".
        assertTrue(app.settle(20000) { app.screen() is EnrouteFragment && FragmentEnrouteBinding.bind(app.screen()!!.requireView()).primaryButton.text == "Ride Ready" })
        val enroute = app.screen()!!

        val first = addPoolJob(240, "Market Street", "Park Row")
        var sheet: EnrouteJobOfferBottom? = null
        // The sheet is looked up by its TAG in the en-route screen's child fragments; a non-null
        // view means it has its layout.
        assertTrue(app.settle { sheet = enroute.childFragmentManager.findFragmentByTag(EnrouteJobOfferBottom.TAG) as? EnrouteJobOfferBottom; sheet?.view != null })
        val list = EnrouteJobOfferBottomLayoutBinding.bind(sheet!!.requireView()).offerList
        assertTrue(app.settle { rows(list).map { it.tripReservationId } == listOf(first) })
        // Another job pushed while the sheet shows joins it.
        val second = addPoolJob(300, "Park Row", "Ringway")
        // The new job goes above the one already in the sheet.
        assertTrue(app.settle { rows(list).map { it.tripReservationId } == listOf(second, first) })
        app.record("en-route-offers")

        // Taps the first job in the sheet by its id, as in the pool list.
        tapJob(list, first)
        assertTrue(app.settle { app.screen() is NewJobDetailFragment && app.texts().contains("5 Market Street, Bradford") })
        // Back from the detail returns to the en-route screen.
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.settle { app.screen() is EnrouteFragment })
    }

    /** Login listens once on each channel of its socket: an offer pushed once reaches the app once. */
    @Test
    fun anOfferPushedOnceArrivesOnce() {
        app.loginOnline()
        // A thread-safe list, since the subscriber may add to it while the test reads it.
        val heard = CopyOnWriteArrayList<Any>()
        // Subscribes to Any, so every event posted on the default bus is collected.
        val ear = object {
            @Subscribe
            fun onEvent(event: Any) = heard.add(event)
        }
        EventBus.getDefault().register(ear)
        val id = AppDriver.server.offerTrip().get("tripReservationId").asLong
        offerScreen()
        // A later message on the same channel: once it is in, so is any second copy of the offer.
        AppDriver.server.push(DispatchStore.DRIVER_ID, "CHANGETOCASH", JsonObject())
        // The app posts this push as the plain string, which marks the later message as delivered.
        assertTrue(app.settle { "CHANGETOCASH" in heard })
        // Exactly one NewPreBookingJob event for this id: the offer arrived once.
        assertEquals(listOf(id), heard.filterIsInstance<NewPreBookingJob>().map { it.tripReservationId })
    }
}
