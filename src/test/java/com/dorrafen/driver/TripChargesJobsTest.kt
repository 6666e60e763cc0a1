/*
 * Robolectric tests follow a finished trip's extra charges through the app. They request a charge
 * from the invoice shown after ending a trip, list and remove one from a completed job, and check
 * the completed list again after a resume. Trips are put straight into the stub dispatch store as
 * accepted or completed. The app is then logged in and steered through My Jobs, and each step
 * waits up to 20 seconds for the screen or the store to catch up. Charges go through the
 * add-charge sheet, which chargeSheet finds and requestCharge fills in; the store's charges list
 * then shows what the server received.
 */
package com.dorrafen.driver

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.ListView
import com.dorrafen.driver.databinding.FragmentAddAdditionalChargeBinding
import com.dorrafen.driver.databinding.FragmentAdditionalChargeBinding
import com.dorrafen.driver.databinding.FragmentCompletedBinding
import com.dorrafen.driver.databinding.FragmentEnrouteBinding
import com.dorrafen.driver.databinding.FragmentTripCompletedBinding
import com.dorrafen.driver.databinding.FragmentTripInvoiceDetailBinding
import com.dorrafen.driver.databinding.FragmentTripUpcomingBinding
import com.dorrafen.driver.databinding.FragmentUpcomingBinding
import com.dorrafen.driver.fragments.AddAdditionalChargeFragment
import com.dorrafen.driver.fragments.CompletedFragment
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.InvoiceFragment
import com.dorrafen.driver.fragments.MyJobsCompletedFragment
import com.dorrafen.driver.fragments.MyJobsUpComingFragment
import com.dorrafen.driver.fragments.TripInvoiceDetailFragment
import com.dorrafen.driver.fragments.UpComingFragment
import com.dorrafen.driver.model.PendingJobItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.dispatch.DispatchStore
import stubs.dispatch.DispatchStore.Trip

/** Extra charges of a finished trip: from its invoice, from the completed job; the completed list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TripChargesJobsTest {
    private val app = AppDriver()
    /**
     * The store is read once, when the test instance is built.
     */
    private val store = AppDriver.server.store()

    /**
     * Every wait in this class allows 20000 ms.
     */
    private fun waitFor(condition: () -> Boolean) = app.settle(20000, condition)

    private fun acceptedTrip(): Trip {
        // The trip is 90 minutes ahead and is accepted at once by the seeded driver, so it lists
        // under upcoming jobs.
        val trip = store.newOffer(DispatchStore.DRIVER_ID, 90, false)
        store.accept(trip, store.driver(DispatchStore.DRIVER_ID))
        return trip
    }

    /**
     * The accepted trip is marked completed in the store only, without going through the trip
     * screens.
     */
    private fun completedTrip(): Trip = acceptedTrip().apply { tripStatus = DispatchStore.TRIP_COMPLETED }

    /**
     * This finds the current screen's first child fragment of type T. T is reified so the type
     * check works at run time, and first throws if no such page is attached.
     */
    private inline fun <reified T> page(): T = app.screen()!!.childFragmentManager.fragments.first { it is T } as T

    private fun openMyJobs() {
        app.loginToHome()
        app.openMyJobs()
    }

    /**
     * Only adapter items that are PendingJobItem are counted, so other rows the adapter holds do
     * not add to the total.
     */
    private fun jobRows(list: ListView) = (0 until list.adapter.count).count { list.adapter.getItem(it) is PendingJobItem }

    private fun completedList(): ListView {
        // The completed tab is opened before its page is bound.
        app.screen()!!.requireView().findViewById<View>(R.id.second_tab).performClick()
        return FragmentTripCompletedBinding.bind(page<MyJobsCompletedFragment>().requireView()).listView
    }

    private fun enroute() = FragmentEnrouteBinding.bind(app.screen()!!.requireView())

    private fun nextStep(expected: String) {
        enroute().primaryButton.performClick()
        // The expected label on the en-route button is the sign that the step went through.
        assertTrue(waitFor { app.screen() is EnrouteFragment && enroute().primaryButton.text == expected })
    }

    /** The add-charge sheet, once its charges are loaded. */
    private fun chargeSheet(): FragmentAddAdditionalChargeBinding {
        var sheet: AddAdditionalChargeFragment? = null
        assertTrue(waitFor {
            // The sheet is looked up by tag on every poll, since it may not exist yet.
            sheet = app.activity.supportFragmentManager.findFragmentByTag("AddAdditionalChargeFragment") as AddAdditionalChargeFragment?
            sheet?.view != null && FragmentAddAdditionalChargeBinding.bind(sheet!!.requireView()).categoryAutoComplete.adapter?.count == 3
        })
        return FragmentAddAdditionalChargeBinding.bind(sheet!!.requireView())
    }

    /** Picks a charge from the sheet's drop-down as a driver does, then asks for it. */
    private fun requestCharge(sheet: FragmentAddAdditionalChargeBinding, name: String, amount: String) {
        val category = sheet.categoryAutoComplete
        category.showDropDown()
        // The drop-down popup is a private field of AutoCompleteTextView, so it is read by
        // reflection to click an entry through the popup itself.
        val dropDown = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(category) as ListPopupWindow
        // The wait ends once the popup's list has laid out rows, so the item click below has a row
        // to act on.
        assertTrue(waitFor { (dropDown.listView?.childCount ?: 0) > 0 })
        // The entry is found by its name, so the order of categories does not matter; first throws
        // if no entry matches.
        dropDown.performItemClick((0 until category.adapter.count).first { category.adapter.getItem(it) == name })
        sheet.amountEditText.setText(amount)
        sheet.noteEditText.setText("Airport car park")
        sheet.submitButton.performClick()
    }

    @Test
    fun aChargeIsRequestedFromTheTripInvoice() {
        val trip = acceptedTrip()
        openMyJobs()
        // The first job in the upcoming list is the one seeded above.
        app.tapFirstJob(FragmentTripUpcomingBinding.bind(page<MyJobsUpComingFragment>().requireView()).tripList)
        assertTrue(waitFor { app.screen() is UpComingFragment && app.texts().contains("Alex Rider") })
        // From here the trip is walked through pickup, ride ready, start and end in turn.
        FragmentUpcomingBinding.bind(app.screen()!!.requireView()).actionButtonFirst.performClick()
        assertTrue(waitFor { app.screen() is EnrouteFragment && enroute().primaryButton.text == "Ride Ready" })
        nextStep("Start Trip")
        nextStep("End Trip")
        // Ending the trip leads to its invoice.
        enroute().primaryButton.performClick()
        assertTrue(waitFor { app.screen() is TripInvoiceDetailFragment && app.texts().contains("Cash") })
        val invoice = FragmentTripInvoiceDetailBinding.bind(app.screen()!!.requireView())
        // On this invoice the header text is the add-charge link.
        assertEquals("Add charge", invoice.headerText.text.toString())
        invoice.headerText.performClick()
        val sheet = chargeSheet()
        // Without a charge chosen nothing is sent.
        sheet.submitButton.performClick()
        // Instead of sending, the sheet shows its subtitle line.
        assertTrue(sheet.subtitleTextView.isShown)
        requestCharge(sheet, "Parking", "6.50")
        app.record("add-charge")
        // The wait is on the invoice itself updating, not just on the store.
        assertTrue(waitFor { invoice.detailValue3.text.toString() == "01" })
        // single() fails on zero or duplicate requests.
        val charge = store.charges.single()
        assertEquals(trip.reservationId, charge["tripReservationId"].asLong)
        assertEquals("Parking", charge["invoiceLineItemName"].asString)
        // The typed "6.50" reaches the server as the number 6.5 and is compared with no tolerance.
        assertEquals(6.5, charge["lineItems"].asJsonArray[0].asJsonObject["requestedLineItemAmount"].asDouble, 0.0)
    }

    @Test
    fun theCompletedJobListsItsChargesAndRemovesOne() {
        val trip = completedTrip()
        openMyJobs()
        app.tapFirstJob(completedList())
        // The booking id on screen shows that the right job opened.
        assertTrue(waitFor { app.screen() is CompletedFragment && app.texts().contains(trip.bookingId) })
        val addCharge = FragmentCompletedBinding.bind(app.screen()!!.requireView()).primaryButton
        // On a completed job, the primary button is the add-charge entry and must be visible.
        assertTrue(addCharge.isShown)
        addCharge.performClick()
        assertTrue(waitFor { app.screen() is InvoiceFragment })
        val charges = FragmentAdditionalChargeBinding.bind(app.screen()!!.requireView())
        // The charges list layout is shown before any charge exists.
        assertTrue(waitFor { charges.listLayout.isShown })
        charges.actionButton.performClick()
        requestCharge(chargeSheet(), "Tolls", "3.20")
        // The amount shows with the pound sign and two decimals, so 3.20 keeps its trailing zero.
        assertTrue(waitFor { app.texts().containsAll(listOf("Tolls", "£3.20")) })
        app.record("trip-charges")
        // The new charge is the first row of the recycler.
        val row = charges.chargesRecyclerView.getChildAt(0)
        row.findViewById<View>(R.id.deleteIcon).performClick()
        // Deleting asks for confirmation first.
        assertTrue(waitFor { app.dialog()?.findViewById<View>(R.id.positiveButton)?.isShown == true })
        app.dialog()!!.findViewById<View>(R.id.positiveButton).performClick()
        // After removal the store is empty and the list layout stays shown.
        assertTrue(waitFor { store.charges.isEmpty() && charges.listLayout.isShown })
    }

    @Test
    fun theCompletedListShowsEachJobOnceAfterComingBack() {
        completedTrip()
        completedTrip()
        openMyJobs()
        val list = completedList()
        // Two completed jobs are listed first.
        assertTrue(waitFor { jobRows(list) == 2 })
        // Another job finished meanwhile: coming back shows the three of them, each once.
        completedTrip()
        // Pausing and then resuming the activity through its controller makes the completed page
        // load again.
        app.controller.pause().resume()
        // The wait accepts three or more rows, but the check then demands exactly three. A list
        // that shows the old jobs twice alongside the new one passes the wait but fails here.
        assertTrue(waitFor { jobRows(list) >= 3 })
        assertEquals(3, jobRows(list))
    }
}
