/*
 * Robolectric tests follow one booking through My Jobs and the trip screens: the upcoming list,
 * the job page, the en-route steps, the invoice, rating the customer and the completed list. They
 * also cover side paths such as calling the customer, shared passengers, a declined card, giving
 * the ride back, navigation, stops and the invoice time. Each test seeds an accepted trip in the
 * stub dispatch store, logs the app in and moves on by clicking bound views. After each step it
 * checks both the label the en-route button offers next and the trip status the server recorded.
 * The helpers build on one another: startPickup opens the upcoming job and taps its first action,
 * nextStep taps the en-route button and waits for the next label, and driveToInvoice runs the
 * whole trip to its invoice.
 */
package com.dorrafen.driver

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Spinner
import com.dorrafen.driver.databinding.FragmentEnrouteBinding
import com.dorrafen.driver.databinding.FragmentTripCompletedBinding
import com.dorrafen.driver.databinding.FragmentTripInvoiceDetailBinding
import com.dorrafen.driver.databinding.FragmentTripUpcomingBinding
import com.dorrafen.driver.databinding.FragmentUpcomingBinding
import com.dorrafen.driver.fragments.CompletedFragment
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.MyJobsCompletedFragment
import com.dorrafen.driver.fragments.MyJobsFragment
import com.dorrafen.driver.fragments.MyJobsUpComingFragment
import com.dorrafen.driver.fragments.NavigationBottomFragment
import com.dorrafen.driver.fragments.RatingPaidCardFragment
import com.dorrafen.driver.fragments.TripInvoiceDetailFragment
import com.dorrafen.driver.fragments.dialogs.CancelTripDialog
import com.dorrafen.driver.model.GlobalData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode
import stubs.dispatch.DispatchStore
import stubs.dispatch.DispatchStore.Trip
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import java.util.TimeZone

/** My Jobs and the trip itself: upcoming list, pickup, en route, invoice, rating, completed list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TripJobsTest {
    private val app = AppDriver()
    /**
     * The store is read once, when the test instance is built.
     */
    private val store = AppDriver.server.store()

    /** Each step makes several requests; a busy machine needs more than the default 8 s. */
    private fun waitFor(condition: () -> Boolean) = app.settle(20000, condition)

    /** A booking the seeded driver has accepted, 90 minutes ahead. */
    private fun acceptedTrip(): Trip {
        val trip = store.newOffer(DispatchStore.DRIVER_ID, 90, false)
        store.accept(trip, store.driver(DispatchStore.DRIVER_ID))
        return trip
    }

    private fun loginAndOpenMyJobs() {
        app.loginToHome()
        app.openMyJobs()
    }

    /**
     * This finds the current screen's first child fragment of type T. T is reified so the type
     * check works at run time, and first throws if no such page is attached.
     */
    private inline fun <reified T> page(): T = app.screen()!!.childFragmentManager.fragments.first { it is T } as T

    private fun openUpcomingJob() {
        app.loginToHome()
        app.openUpcomingJob()
    }

    private fun startPickup() {
        openUpcomingJob()
        FragmentUpcomingBinding.bind(app.screen()!!.requireView()).actionButtonFirst.performClick()
        // The helper ends on the en-route screen with Ride Ready offered, and callers go on from
        // there.
        assertTrue(waitFor { app.screen() is EnrouteFragment && enroute().primaryButton.text == "Ride Ready" })
    }

    /**
     * The binding is made anew on every call, since the current screen changes between steps.
     */
    private fun enroute() = FragmentEnrouteBinding.bind(app.screen()!!.requireView())

    /** Taps the en-route button and waits until it offers the next step. */
    private fun nextStep(expected: String) {
        enroute().primaryButton.performClick()
        assertTrue(waitFor { app.screen() is EnrouteFragment && enroute().primaryButton.text == expected })
    }

    private fun driveToInvoice(trip: Trip) {
        startPickup()
        nextStep("Start Trip")
        nextStep("End Trip")
        enroute().primaryButton.performClick()
        assertTrue(waitFor { app.screen() is TripInvoiceDetailFragment && app.texts().contains("Cash") })
        // When the invoice shows, the store must already hold the trip as completed.
        assertEquals(DispatchStore.TRIP_COMPLETED, trip.tripStatus)
    }

    @Test
    fun theUpcomingListShowsTheAcceptedTrip() {
        val trip = acceptedTrip()
        loginAndOpenMyJobs()
        val list = FragmentTripUpcomingBinding.bind(page<MyJobsUpComingFragment>().requireView()).tripList
        // The wait ends once the adapter has rows and the pickup address is on screen.
        assertTrue(waitFor { list.adapter.count > 0 && app.texts().contains(trip.sourceAddress) })
        app.record("my-jobs-upcoming")
        assertTrue(app.texts().contains(trip.destinationAddress))
        // The fare is matched by its ending, so any currency sign in front of it does not matter.
        assertTrue(app.texts().any { it.endsWith("24.50") })
    }

    @Test
    fun openingTheJobAndStartingThePickupGoesEnRoute() {
        val trip = acceptedTrip()
        openUpcomingJob()
        app.record("upcoming-job")
        assertTrue(app.texts().containsAll(listOf(trip.bookingId, trip.customerMobileNo, trip.sourceAddress)))
        // Opening the job alone leaves its status unchanged.
        assertEquals(DispatchStore.TRIP_NOT_STARTED, trip.tripStatus)

        FragmentUpcomingBinding.bind(app.screen()!!.requireView()).actionButtonFirst.performClick()
        assertTrue(waitFor { app.screen() is EnrouteFragment && enroute().primaryButton.text == "Ride Ready" })
        app.record("en-route")
        // Tapping the first action puts the trip on its way and records it as the driver's last
        // trip.
        assertEquals(DispatchStore.TRIP_ON_WAY, trip.tripStatus)
        assertEquals(trip.tripId, store.driver(DispatchStore.DRIVER_ID).lastTripId)
        assertTrue(app.texts().contains(trip.sourceAddress))
    }

    @Test
    fun rideReadyStartAndEndLeadToTheInvoice() {
        val trip = acceptedTrip()
        startPickup()
        nextStep("Start Trip")
        // Each tap advances the status by one step: ride ready here, then started after the next
        // tap.
        assertEquals(DispatchStore.TRIP_RIDE_READY, trip.tripStatus)
        nextStep("End Trip")
        assertEquals(DispatchStore.TRIP_STARTED, trip.tripStatus)
        assertTrue(app.texts().contains(trip.destinationAddress))

        enroute().primaryButton.performClick()
        assertTrue(waitFor { app.screen() is TripInvoiceDetailFragment && app.texts().contains("Cash") })
        app.record("trip-invoice")
        assertEquals(DispatchStore.TRIP_COMPLETED, trip.tripStatus)
        val invoice = FragmentTripInvoiceDetailBinding.bind(app.screen()!!.requireView())
        assertEquals("24.50", invoice.statusText.text.toString())
        assertEquals("9.4", invoice.detailValue11.text.toString())
    }

    @Test
    fun ratingTheCustomerCompletesTheTrip() {
        val trip = acceptedTrip()
        driveToInvoice(trip)
        // The secondary invoice button leads to rating the customer.
        FragmentTripInvoiceDetailBinding.bind(app.screen()!!.requireView()).secondaryButton.performClick()
        assertTrue(waitFor { app.screen() is RatingPaidCardFragment && app.texts().contains("Alex Rider") })
        val rating = app.screen()!!.requireView()
        // The fourth star gives a rating of 4.
        rating.findViewById<View>(R.id.iv_star_4).performClick()
        app.record("rate-customer")
        // Rated at 15:xx local time, the time goes out on the 24-hour clock.
        val zone = TimeZone.getTimeZone("GMT%+03d:00".format(15 - ZonedDateTime.now(ZoneOffset.UTC).hour))
        val deviceZone = TimeZone.getDefault()
        // The default zone is swapped only around the submit tap and restored in finally, so later
        // code and tests see the machine's zone.
        TimeZone.setDefault(zone)
        try {
            rating.findViewById<View>(R.id.btn_submit).performClick()
        } finally {
            TimeZone.setDefault(deviceZone)
        }
        assertTrue(waitFor { app.screen() is HomeFragment })
        // The value is parsed with HH in the same zone, so a 12-hour "03" would come out twelve
        // hours off and fail the next check.
        val sent = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.UK).apply { timeZone = zone }.parse(trip.feedbackAt)
        // The sent time must be within 120000 ms of now, and the raw value is the failure message.
        assertTrue(trip.feedbackAt, Math.abs(sent.time - System.currentTimeMillis()) < 120_000)
        assertEquals(4, trip.rating)
        assertTrue(trip.customerFeedbackGiven)
        // Rating clears the driver's last trip, which was set when the pickup started.
        assertEquals(null, store.driver(DispatchStore.DRIVER_ID).lastTripId)
    }

    @Test
    fun theCompletedListShowsTheFinishedTripAndOpensIt() {
        val trip = acceptedTrip()
        // The trip is marked completed and rated directly in the store, without driving it through
        // the app.
        trip.tripStatus = DispatchStore.TRIP_COMPLETED
        trip.rating = 5
        trip.customerFeedbackGiven = true
        loginAndOpenMyJobs()
        // The second tab holds the completed jobs.
        app.screen()!!.requireView().findViewById<View>(R.id.second_tab).performClick()
        val list = FragmentTripCompletedBinding.bind(page<MyJobsCompletedFragment>().requireView()).listView
        assertTrue(waitFor { list.adapter.count > 0 && app.texts().contains(trip.sourceAddress) })
        app.record("my-jobs-completed")
        app.tapFirstJob(list)
        assertTrue(waitFor { app.screen() is CompletedFragment && app.texts().contains(trip.bookingId) })
        app.record("completed-job")
        assertTrue(app.texts().containsAll(listOf(trip.sourceAddress, trip.destinationAddress, "Alex Rider")))
    }

    @Test
    fun callingTheCustomerDialsTheNumberTheServerMasksForTheTrip() {
        acceptedTrip()
        openUpcomingJob()
        val call = FragmentUpcomingBinding.bind(app.screen()!!.requireView()).imageFirst
        // The call icon must have been laid out, with a non-zero width, before it is tapped.
        assertTrue(call.width > 0)
        call.performClick()
        var dialled: Intent? = null
        assertTrue(waitFor {
            // Only a dial intent is taken; other started activities read here are dropped from the
            // shadow's queue.
            dialled = dialled ?: shadowOf(app.activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL }
            dialled != null
        })
        // The dialled URI is compared in full, including its tel: scheme.
        assertEquals("tel:+447700900999", dialled!!.data.toString())
    }

    @Test
    fun aSharedJobsPassengerSheetListsTheCustomersOfEachStop() {
        val trip = acceptedTrip()
        // Two stops are added before login, so the app loads them with the trip.
        trip.stops.addAll(listOf("5 Mill Lane, Leeds", "8 Park Row, Leeds"))
        // One shared customer is added at stop 1 and one at stop 2. The names are given in lower
        // case, and the sheet must show them capitalised.
        store.shareWith(trip, 1, "jo", "bloggs")
        store.shareWith(trip, 2, "kim", "lee")
        openUpcomingJob()
        // The third image opens the passenger sheet.
        FragmentUpcomingBinding.bind(app.screen()!!.requireView()).imageThird.performClick()
        assertTrue(waitFor { app.texts().containsAll(listOf("Stop 1", "Jo Bloggs", "Destination", "Kim Lee")) })
        app.record("shared-passengers")
        // The sheet is dismissed before the pickup starts.
        app.dialog()!!.dismiss()
        FragmentUpcomingBinding.bind(app.screen()!!.requireView()).actionButtonFirst.performClick()
        assertTrue(waitFor { app.screen() is EnrouteFragment && app.texts().containsAll(listOf("Stop 1", "Jo Bloggs")) })
        // Jo, ticked at the first stop's arrival, is picked up there; ticked again at the next, she is set down.
        val jo = trip.sharedCustomers[1]!![0]
        // This clicks the checkbox of the first passenger row, found by its adapter position.
        fun tickJo() = enroute().bottomSheet.shareLayout.passengerList.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.checkBox).performClick()
        nextStep("Start Trip")
        nextStep("Arrived at Stop 1")
        tickJo()
        nextStep("Continue from Stop 1")
        // After leaving stop 1, the app's own copy holds a pickup time while the store has no
        // drop-off yet.
        assertTrue(waitFor { GlobalData.getInstance().sharedJobList[0].passengerList!![0].pickupOn != null })
        assertFalse(jo.has("dropOffOn"))
        nextStep("Arrived at Stop 2")
        tickJo()
        nextStep("Continue from Stop 2")
        // Leaving stop 2 sends the drop-off, and the pickup time in the store must equal the
        // app's.
        assertTrue(waitFor { jo.has("dropOffOn") })
        assertEquals(GlobalData.getInstance().sharedJobList[0].passengerList!![0].pickupOn, jo.get("pickupOn").asString)
    }

    @Test
    fun aCardThatCannotBeChargedOffersTheAccountBeforeTheTripStarts() {
        // The trip is paid by card with a declined status, and a business account id is set.
        val trip = acceptedTrip().apply { paymentModeId = 2; paymentMode = "Card"; cardStatus = "DECLINED"; b2bAccountId = 42 }
        startPickup()
        nextStep("Start Trip")
        enroute().primaryButton.performClick()
        // The dialog title is matched through the string resource, not through literal text.
        assertTrue(waitFor { app.texts().contains(app.activity.getString(R.string.TITLE_1093)) })
        // The dialog offers no plain OK, so the driver has to choose.
        assertFalse(app.dialog()!!.findViewById<View>(R.id.okButton).isShown)
        app.dialog()!!.findViewById<View>(R.id.positiveButton).performClick()
        // Taking the positive choice sets the trip's payment mode id to 1 in the store.
        assertTrue(waitFor { trip.paymentModeId == 1 })
        nextStep("End Trip")
    }

    @Test
    fun givingTheRideBackHandsTheJobBackAndLeavesIt() {
        val trip = acceptedTrip()
        openUpcomingJob()
        val upcoming = FragmentUpcomingBinding.bind(app.screen()!!.requireView())
        assertEquals("Give back", upcoming.labelSecond.text.toString())
        upcoming.labelSecond.performClick()
        // Giving the job back asks for confirmation first.
        assertTrue(waitFor { app.dialog()?.findViewById<View>(R.id.positiveButton)?.isShown == true })
        app.dialog()!!.findViewById<View>(R.id.positiveButton).performClick()
        var dialog: CancelTripDialog? = null
        assertTrue(waitFor { dialog = dialog ?: app.launched(CancelTripDialog::class.java); dialog != null })
        val reasons = dialog!!.findViewById<Spinner>(R.id.spnr_cancel_reason)
        // The wait ends once the spinner has an adapter with more than one entry.
        assertTrue(waitFor { reasons.adapter != null && reasons.adapter.count > 1 })
        // Without a reason nothing is sent.
        dialog!!.findViewById<Button>(R.id.btn_can_rea_success).performClick()
        // Without a chosen reason, only a toast appears.
        assertEquals("Please select a valid reason.", ShadowToast.getTextOfLatestToast())
        // The third entry of the reason list is chosen.
        reasons.setSelection(2)
        app.settle(300)
        app.record("give-ride-back", dialog!!)
        dialog!!.findViewById<Button>(R.id.btn_can_rea_success).performClick()
        assertTrue(waitFor { dialog!!.isFinishing })
        // The job returns to the store in the POOL state.
        assertEquals("POOL", trip.state)
        app.returnResult(dialog!!)
        // After the result is handed back, the app lands on My Jobs.
        assertTrue(waitFor { app.screen() is MyJobsFragment })
    }

    @Test
    fun navigatingToThePickupOffersMapsAndWaze() {
        val trip = acceptedTrip()
        startPickup()
        val navigate = enroute().statusIcon4
        // The navigate icon must have been laid out before it is tapped.
        assertTrue(navigate.width > 0)
        navigate.performClick()
        var sheet: View? = null
        assertTrue(waitFor {
            // The choice sheet is a child fragment found by its TAG.
            sheet = app.screen()!!.childFragmentManager.findFragmentByTag(NavigationBottomFragment.TAG)?.view
            sheet?.isShown == true
        })
        app.record("navigation-choice")
        assertTrue(app.texts().containsAll(listOf("Google Maps", "Waze", "Cancel")))
        // The second button opens Google Maps; the intent must carry the pickup coordinates in a
        // google.navigation URI.
        sheet!!.findViewById<Button>(R.id.navigationButton2).performClick()
        var maps: Intent? = null
        // Only a view intent is taken from the shadow's queue.
        assertTrue(waitFor { maps = maps ?: shadowOf(app.activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }; maps != null })
        assertEquals("google.navigation:q=${trip.sourceLat},${trip.sourceLong}", maps!!.data.toString())
    }

    @Test
    fun aTripWithStopsStopsAtEachInTurn() {
        val trip = acceptedTrip()
        trip.stops.addAll(listOf("5 Mill Lane, Leeds", "8 Park Row, Leeds"))
        startPickup()
        nextStep("Start Trip")
        nextStep("Arrived at Stop 1")
        // On arrival, the first stop's address is shown.
        assertTrue(app.texts().contains("5 Mill Lane, Leeds"))
        nextStep("Continue from Stop 1")
        // After leaving the first stop, stopStatus reads 1 in the store.
        assertEquals(1, trip.stopStatus)
        nextStep("Arrived at Stop 2")
        assertTrue(app.texts().contains("8 Park Row, Leeds"))
        nextStep("Continue from Stop 2")
        app.record("at-stop-2")
        nextStep("End Trip")
        // Once past the last stop, stopNo reads 32000.
        assertEquals(32000, trip.stopNo)
        assertTrue(app.texts().contains(trip.destinationAddress))
        enroute().primaryButton.performClick()
        assertTrue(waitFor { app.screen() is TripInvoiceDetailFragment })
        assertEquals(DispatchStore.TRIP_COMPLETED, trip.tripStatus)
    }

    @Test
    fun theInvoiceTimeComesFromTheTripsOwnTimes() {
        val trip = acceptedTrip()
        startPickup()
        nextStep("Start Trip")
        nextStep("End Trip")
        // The recorded start moves back 42 × 60000 = 2520000 ms before the trip ends. If the
        // invoice duration comes from the trip's own times, it must read 00:42.
        trip.startedAt -= 42 * 60_000L
        enroute().primaryButton.performClick()
        assertTrue(waitFor { app.screen() is TripInvoiceDetailFragment && app.texts().contains("Cash") })
        // trim drops any spaces around the shown value.
        assertEquals("00:42", FragmentTripInvoiceDetailBinding.bind(app.screen()!!.requireView()).detailValue14.text.trim())
    }
}
