/*
 * Tests for the screen that offers one job at a time. An offer comes either from a store-built
 * trip pushed over the socket or from offerTrip. offerScreen waits for NewPrebookingJobActivity to
 * open, and the test taps one of its three buttons. confirm reads and dismisses the answer dialog,
 * and each test ends by checking the trip's state in the server store. The last test instead opens
 * the pool tab and accepts a listed job from its detail screen. Every test calls loginOnline
 * before anything is offered.
 */
package com.dorrafen.driver

import android.view.ViewGroup
import android.widget.ListView
import app.resources.ResourceIds
import com.dorrafen.driver.activity.NewPrebookingJobActivity
import com.dorrafen.driver.databinding.FragmentMultistopPreBookingJobBinding
import com.dorrafen.driver.databinding.FragmentNewjobdetailBinding
import com.dorrafen.driver.databinding.TabsDashboardBinding
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.NewJobDetailFragment
import com.dorrafen.driver.fragments.NewJobFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.dispatch.DispatchStore

/** Job offers: live offers pushed over the socket, the decide-later list and the job pool. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfferJobsTest {
    private val app = AppDriver()
    /**
     * A getter rather than a stored value, so each use calls AppDriver.server.store() again.
     */
    private val store get() = AppDriver.server.store()

    /** The stand-in offers a trip over the socket; the offer screen opens for it. */
    private fun offerScreen(reservationId: Long = AppDriver.server.offerTrip().get("tripReservationId").asLong): Pair<NewPrebookingJobActivity, Long> {
        // A var the settle lambda can assign, so the same predicate both looks up the launched
        // activity and keeps it.
        var screen: NewPrebookingJobActivity? = null
        assertTrue(app.settle { screen = app.launched(NewPrebookingJobActivity::class.java); screen != null })
        app.record("offer", screen!!)
        return screen!! to reservationId
    }

    /**
     * The activity's layout is the first child of android.R.id.content, so the binding is made
     * from that child; it is rebuilt on each call.
     */
    private fun offerBinding(screen: NewPrebookingJobActivity) =
        FragmentMultistopPreBookingJobBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /** Confirms the app's message dialog with its OK button. */
    private fun confirm(): String {
        // The answer's message, not the loading dialog that goes before it.
        assertTrue(app.settle { app.dialog()?.findViewById<android.widget.TextView>(ResourceIds.dialogMessage) != null })
        // The !! holds because the assertion above only passes once a dialog with a message is
        // showing.
        val dialog = app.dialog()!!
        // The message is read before OK is tapped, while the dialog is still the one on screen.
        val message = dialog.findViewById<android.widget.TextView>(ResourceIds.dialogMessage).text.toString()
        dialog.findViewById<android.view.View>(ResourceIds.okButton).performClick()
        return message
    }

    /**
     * Binds the dashboard's tab bar from the main activity's tabs view.
     */
    private fun tabs() = TabsDashboardBinding.bind(app.activity.findViewById(ResourceIds.tabs))

    @Test
    fun anAcceptedOfferBecomesTheDriversJob() {
        app.loginOnline()
        // A pick-up address that holds quotes.
        val offered = store.newOffer(DispatchStore.DRIVER_ID, 90, false).apply { sourceAddress = "\"The Old Mill\", Leeds" }
        AppDriver.server.push(DispatchStore.DRIVER_ID, "COM_BOOK_DRIVER_REQUEST_MANUAL", store.offer(offered))
        // Passing offered.reservationId keeps the default from offering a second trip.
        val (screen, reservationId) = offerScreen(offered.reservationId)
        // The title is "BK" followed by the reservation id, so reservation 42 would show "BK42".
        assertEquals("BK$reservationId", offerBinding(screen).titleText.text.toString())
        offerBinding(screen).jobOfferLayout.ntviewJobStartButton.performClick()
        assertEquals("You have accepted the job.", confirm())
        // isFinishing confirms the screen closed itself once OK was tapped.
        assertTrue(screen.isFinishing)
        assertEquals("ACCEPTED", store.trips[reservationId]!!.state)
    }

    @Test
    fun aDriverDeactivatedWhileTheOfferWaitsIsLoggedOutByItsAccept() {
        app.loginOnline()
        val (screen, reservationId) = offerScreen()
        // The store's driver status is changed only after the offer is on screen, so only the
        // accept request meets the changed status.
        store.driver(DispatchStore.DRIVER_ID).driverStatus = 6
        offerBinding(screen).jobOfferLayout.ntviewJobStartButton.performClick()
        assertEquals("Your account has been deactivated.", confirm())
        assertTrue(screen.isFinishing)
        // Hands the finished offer screen's result back. The login screen is only awaited after
        // that.
        app.returnResult(screen)
        assertTrue(app.settle { app.screen() is LoginFragment })
        // The refused accept leaves the trip as it was offered.
        assertEquals("OFFERED", store.trips[reservationId]!!.state)
    }

    @Test
    fun aRejectedOfferIsGoneAndTheScreenCloses() {
        app.loginOnline()
        val (screen, reservationId) = offerScreen()
        offerBinding(screen).jobOfferLayout.ntviewJobCancelButton.performClick()
        assertEquals("You have rejected the job.", confirm())
        assertTrue(screen.isFinishing)
        assertEquals("REJECTED", store.trips[reservationId]!!.state)
    }

    @Test
    fun anOfferLeftForLaterIsHeldForTheDriver() {
        app.loginOnline()
        val (screen, reservationId) = offerScreen()
        // This button is the decide-later choice, as the confirm message and the DECIDE_LATER
        // state show.
        offerBinding(screen).jobOfferLayout.ntviewJobWindowDetailsButton.performClick()
        assertEquals("You can decide on this job later.", confirm())
        assertTrue(screen.isFinishing)
        assertEquals("DECIDE_LATER", store.trips[reservationId]!!.state)
    }

    @Test
    fun aPoolJobIsListedAndAcceptedFromItsDetail() {
        app.loginOnline()
        // addPoolJob's answer carries the new trip's tripReservationId, read as a Long.
        val reservationId = AppDriver.server.addPoolJob(120).get("tripReservationId").asLong
        // The fourth tab opens the job pool, NewJobFragment.
        tabs().fourthTabLayout.performClick()
        // Waits for a row as well as the fragment, because the list can still be empty when the
        // fragment first shows.
        assertTrue(app.settle { app.screen() is NewJobFragment && (app.screen() as NewJobFragment).mLvUpcoming.count > 0 })
        app.record("job-pool")
        val list: ListView = (app.screen() as NewJobFragment).mLvUpcoming
        // The single pool job is the first row, at position 0.
        list.performItemClick(list.getChildAt(0), 0, 0)
        assertTrue(app.settle { app.screen() is NewJobDetailFragment })
        // The extra fixed settle lets the detail finish filling before it is recorded and
        // accepted.
        app.settle(1000)
        app.record("job-detail")
        FragmentNewjobdetailBinding.bind(app.screen()!!.requireView()).primaryButton.performClick()
        // Success is shown as this text, with the booking id prefixed by BK.
        assertTrue(app.settle { app.texts().contains("Congrats! You have secured booking id BK$reservationId.") })
        app.record("job-accepted")
        assertEquals("ACCEPTED", store.trips[reservationId]!!.state)
    }
}
