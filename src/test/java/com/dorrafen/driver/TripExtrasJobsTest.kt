package com.dorrafen.driver

import preferences.PreferenceStore
import app.utils.PrefKeys
import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import com.dorrafen.driver.databinding.FragmentEnrouteBinding
import com.dorrafen.driver.databinding.FragmentHomeBinding
import com.dorrafen.driver.databinding.FragmentLoginLayoutBinding
import com.dorrafen.driver.databinding.FragmentTripUpcomingBinding
import com.dorrafen.driver.databinding.FragmentUpcomingBinding
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.MyJobsFragment
import com.dorrafen.driver.fragments.MyJobsUpComingFragment
import com.dorrafen.driver.fragments.UpComingFragment
import com.dorrafen.driver.fragments.dialogs.CancelTripDialog
import com.dorrafen.driver.fragments.dialogs.PinVerificationDialog
import com.dorrafen.driver.model.PendingJobItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.dispatch.DispatchStore
import stubs.dispatch.DispatchStore.Trip

/** Extras of a trip under way: the pickup PIN, cancelling by the driver, cancelling by the customer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TripExtrasJobsTest {
    private val app = AppDriver()
    private val store = AppDriver.server.store()

    private fun waitFor(condition: () -> Boolean) = app.settle(20000, condition)

    /** Logs in, goes online, opens the accepted trip from My Jobs and starts the pickup. */
    private fun enRoute(): Trip {
        val trip = store.newOffer(DispatchStore.DRIVER_ID, 90, false)
        store.accept(trip, store.driver(DispatchStore.DRIVER_ID))
        app.start()
        assertTrue(waitFor { app.screen() is LoginFragment })
        val login = FragmentLoginLayoutBinding.bind(app.screen()!!.requireView())
        login.ceEmail.setText(DispatchStore.DRIVER_EMAIL)
        login.cePassword.setText(DispatchStore.DRIVER_PASSWORD)
        login.loginButton.performClick()
        assertTrue(waitFor { app.screen() is HomeFragment })
        // Socket messages reach an online driver only.
        app.settle(1000)
        FragmentHomeBinding.bind(app.screen()!!.requireView()).statusLayout.availabilitySwitch.performClick()
        assertTrue(waitFor { store.driver(DispatchStore.DRIVER_ID).availability == 1 })
        assertTrue(waitFor { PreferenceStore.getInstance(app.activity)!!.getString(PrefKeys.isOnlineKey()) == "true" })
        app.activity.findViewById<View>(R.id.second_tab_layout).performClick()
        assertTrue(waitFor { app.screen() is MyJobsFragment })
        val page = app.screen()!!.childFragmentManager.fragments.first { it is MyJobsUpComingFragment }
        val list = FragmentTripUpcomingBinding.bind(page.requireView()).tripList
        assertTrue(waitFor { (0 until list.adapter.count).any { list.adapter.getItem(it) is PendingJobItem } })
        app.settle(300)
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) is PendingJobItem }
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        assertTrue(waitFor { app.screen() is UpComingFragment && app.texts().contains("Alex Rider") })
        FragmentUpcomingBinding.bind(app.screen()!!.requireView()).actionButtonFirst.performClick()
        assertTrue(waitFor { app.screen() is EnrouteFragment && enroute().primaryButton.text == "Ride Ready" })
        return trip
    }

    private fun enroute() = FragmentEnrouteBinding.bind(app.screen()!!.requireView())

    /** Opens the cancel dialog from the en-route screen and waits for its reasons. */
    private fun openCancelDialog(): CancelTripDialog {
        enroute().secondaryButton.performClick()
        var dialog: CancelTripDialog? = null
        assertTrue(waitFor { dialog = dialog ?: app.launched(CancelTripDialog::class.java); dialog != null })
        val reasons = dialog!!.findViewById<Spinner>(R.id.spnr_cancel_reason)
        assertTrue(waitFor { reasons.adapter != null && reasons.adapter.count > 1 })
        return dialog!!
    }

    @Test
    fun aPinSentByTheServerIsAskedForAndAccepted() {
        val trip = enRoute()
        assertTrue(waitFor { AppDriver.server.listening(DispatchStore.DRIVER_ID) })
        AppDriver.server.sendPin(trip.reservationId, 4711)
        var pin: PinVerificationDialog? = null
        assertTrue(waitFor { pin = pin ?: app.launched(PinVerificationDialog::class.java); pin != null })
        val field = pin!!.findViewById<EditText>(R.id.et_pin_number)
        assertTrue(waitFor { field.text.toString() == "4711" })
        app.record("pickup-pin", pin!!)
        pin!!.findViewById<Button>(R.id.btn_verify).performClick()
        assertTrue(waitFor { pin!!.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(pin!!).resultCode)
        assertEquals(trip.tripId.toString(), shadowOf(pin!!).resultIntent.getStringExtra("tripId"))
    }

    @Test
    fun cancellingTheTripWithAReasonCancelsItOnTheServer() {
        val trip = enRoute()
        val dialog = openCancelDialog()
        dialog.findViewById<Spinner>(R.id.spnr_cancel_reason).setSelection(2)
        app.settle(300)
        app.record("cancel-trip", dialog)
        dialog.findViewById<Button>(R.id.btn_can_rea_success).performClick()
        assertTrue(waitFor { dialog.isFinishing })
        assertEquals(DispatchStore.TRIP_CANCELLED, trip.tripStatus)
        assertEquals("driver", trip.cancelledBy)
    }

    @Test
    fun aCustomerCancellationIsAnnouncedAndClosesTheCancelScreen() {
        val trip = enRoute()
        assertTrue(waitFor { AppDriver.server.listening(DispatchStore.DRIVER_ID) })
        val dialog = openCancelDialog()
        AppDriver.server.cancelByCustomer(trip.reservationId)
        assertTrue(waitFor { app.dialog()?.window?.decorView?.findViewById<View>(R.id.okButton)?.isShown == true })
        assertTrue(app.texts(dialog).contains("Your job has been cancelled."))
        app.record("cancelled-by-customer", dialog)
        app.dialog()!!.window!!.decorView.findViewById<View>(R.id.okButton).performClick()
        assertTrue(waitFor { dialog.isFinishing })
    }
}
