/*
 * Robolectric tests cover events on a trip already under way: a pickup PIN pushed by the server,
 * the driver cancelling with a typed reason or a no-show photo, and the customer cancelling. A
 * customer cancellation is either reported by the driver with a photo or pushed by the server.
 * enRoute seeds an accepted trip, logs in, goes online and starts the pickup, and pushUntil
 * repeats a server push until the app shows it arrived. attachPhoto walks the photo-pick flow
 * through the shadow activity's queue of activities started for a result. Each cancel test checks
 * the trip's status, reason id and proof count in the store. It then hands the closing screen's
 * result back with app.returnResult and requires Home to stay.
 */
package com.dorrafen.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import com.dorrafen.driver.databinding.FragmentEnrouteBinding
import com.dorrafen.driver.databinding.FragmentUpcomingBinding
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.dialogs.CancelTripDialog
import com.dorrafen.driver.fragments.dialogs.CustomerCancellationDialog
import com.dorrafen.driver.fragments.dialogs.CustomerNoShowDialog
import com.dorrafen.driver.fragments.dialogs.PinVerificationDialog
import app.utils.PrefKeys
import preferences.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode
import stubs.dispatch.DispatchStore
import stubs.dispatch.DispatchStore.Trip
import java.io.File

/** Extras of a trip under way: the pickup PIN, cancelling by the driver, cancelling by the customer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TripExtrasJobsTest {
    private val app = AppDriver()
    private val store = AppDriver.server.store()

    private fun waitFor(condition: () -> Boolean) = app.settle(20000, condition)

    /** Logs in, goes online, opens the accepted trip from My Jobs and starts the pickup. */
    private fun enRoute(freeCancellation: Boolean = false): Trip {
        val trip = store.newOffer(DispatchStore.DRIVER_ID, 90, false)
        store.accept(trip, store.driver(DispatchStore.DRIVER_ID))
        // A zero cancel interval is set before login, so the trip the app loads already carries
        // it.
        if (freeCancellation) trip.cancelIntervalSeconds = 0
        app.loginToHome()
        // Socket messages reach an online driver only.
        app.goOnline()
        // This opens the accepted trip from My Jobs.
        app.openUpcomingJob()
        FragmentUpcomingBinding.bind(app.screen()!!.requireView()).actionButtonFirst.performClick()
        assertTrue(waitFor { app.screen() is EnrouteFragment && enroute().primaryButton.text == "Ride Ready" })
        return trip
    }

    private fun enroute() = FragmentEnrouteBinding.bind(app.screen()!!.requireView())

    /**
     * Pushes until the app shows it heard: the app's sockets join the driver's room one after the
     * other, and a push reaches only those that already listen.
     */
    private fun pushUntil(push: () -> Unit, heard: () -> Boolean): Boolean {
        // Nothing is pushed until the server reports a listener in the driver's room.
        assertTrue(waitFor { AppDriver.server.listening(DispatchStore.DRIVER_ID) })
        var turns = 0
        // A push goes out on the first poll and then on every 25th: turns 0, 25 and 50 push, and
        // the polls between only check heard(). The wait's 20 s limit still bounds the whole loop.
        return waitFor { if (turns++ % 25 == 0) push(); heard() }
    }

    private fun rideReady() {
        // One tap moves the button from Ride Ready to Start Trip.
        enroute().primaryButton.performClick()
        assertTrue(waitFor { app.screen() is EnrouteFragment && enroute().primaryButton.text == "Start Trip" })
    }

    private fun prefs() = PreferenceStore.getInstance(app.activity)!!

    /** A cancelled trip leaves the driver at Home, and Home does not reopen it. */
    private fun assertHomeStays() {
        assertTrue(waitFor { app.screen() is HomeFragment })
        // A 2000 ms pause gives Home the chance to switch away, and the screen must still be Home
        // afterwards.
        app.settle(2000)
        assertTrue(app.screen() is HomeFragment)
        // The en-route flag is kept as the string "false", not as a boolean.
        assertEquals("false", prefs().getString(PrefKeys.enrouteKey))
    }

    /**
     * Attaches a photo in a proof grid: the empty cell, the camera in the pick sheet, then the
     * picture screen's answer (the extra "imageUri", a content URI or a path) to the screen's host.
     * The screen's error line, shown for the missing proof, goes once the photo is saved.
     */
    private fun attachPhoto(host: FragmentActivity, grid: GridView, error: View, asPath: Boolean = false, cell: Int = 0) {
        // The error line must be showing, so every call starts from a state where the proof is
        // still missing.
        assertTrue(error.isShown)
        // Both permissions are granted up front, so the pick flow does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // The cell must exist before it is tapped; cell 1 needs the grid to have grown to two
        // cells.
        assertTrue(waitFor { grid.adapter.count > cell })
        grid.performItemClick(null, cell, 0)
        var camera: View? = null
        assertTrue(waitFor {
            // The pick sheet is a fragment on the host activity, found by its tag.
            camera = host.supportFragmentManager.findFragmentByTag("ImagePickBottomSheetDialogFragment")?.view?.findViewById(R.id.cameraLayout)
            camera != null
        })
        camera!!.performClick()
        var picture: Intent? = null
        // The first intent started for a result is kept once seen, because reading it removes it
        // from the shadow's queue.
        assertTrue(waitFor { picture = picture ?: shadowOf(host).nextStartedActivityForResult?.intent; picture != null })
        // The picture is a temporary file holding three bytes.
        val file = File.createTempFile("proof", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The answer is either the file's absolute path or its file URI string, the two forms the
        // screens read from "imageUri".
        val answer = if (asPath) file.absolutePath else Uri.fromFile(file).toString()
        // The result goes back to the host activity, paired with the intent the app started.
        shadowOf(host).receiveResult(picture, Activity.RESULT_OK, Intent().putExtra("imageUri", answer))
        assertTrue(waitFor { !error.isShown })
        // The store must hold at least one proof marked confirmed.
        assertTrue(store.proofs.values.any { it["confirmed"].asBoolean })
    }

    /** Opens the cancel dialog from the en-route screen and waits for its reasons. */
    private fun openCancelDialog(): CancelTripDialog {
        // The secondary en-route button opens the cancel screen.
        enroute().secondaryButton.performClick()
        var dialog: CancelTripDialog? = null
        // Once app.launched finds the cancel screen, that first instance is kept.
        assertTrue(waitFor { dialog = dialog ?: app.launched(CancelTripDialog::class.java); dialog != null })
        val reasons = dialog!!.findViewById<Spinner>(R.id.spnr_cancel_reason)
        // The wait ends once the spinner has an adapter with more than one entry.
        assertTrue(waitFor { reasons.adapter != null && reasons.adapter.count > 1 })
        return dialog!!
    }

    private fun pinScreen(): PinVerificationDialog {
        var pin: PinVerificationDialog? = null
        assertTrue(waitFor { pin = pin ?: app.launched(PinVerificationDialog::class.java); pin != null })
        return pin!!
    }

    @Test
    fun aPinSentByTheServerIsAskedForBeforeTheTripStarts() {
        val trip = enRoute()
        rideReady()
        var shown: PinVerificationDialog? = null
        assertTrue(pushUntil({ AppDriver.server.sendPin(trip.reservationId, 4711) }) {
            shown = shown ?: app.launched(PinVerificationDialog::class.java); shown != null
        })
        val field = shown!!.findViewById<EditText>(R.id.et_pin_number)
        // The PIN pushed by the server must appear already filled into the field.
        assertTrue(waitFor { field.text.toString() == "4711" })
        app.record("pickup-pin", shown!!)
        // Put off, the PIN is asked for again when the driver starts the trip.
        shown!!.findViewById<Button>(R.id.btn_dismiss).performClick()
        // This empties the shadow's queue of started activities, so nothing from earlier steps is
        // left in it.
        while (shadowOf(app.activity).nextStartedActivity != null) continue
        enroute().primaryButton.performClick()
        // Instead of starting the trip, the tap brings the PIN screen back.
        val pin = pinScreen()
        app.settle(500)
        // Half a second later the trip has still not started.
        assertEquals(DispatchStore.TRIP_RIDE_READY, trip.tripStatus)
        pin.findViewById<Button>(R.id.btn_verify).performClick()
        // Verifying with an empty field shows this error instead of finishing.
        assertEquals("Please enter the pin", pin.findViewById<android.widget.TextView>(R.id.tv_generic_error).text.toString())
        pin.findViewById<EditText>(R.id.et_pin_number).setText("4711")
        pin.findViewById<Button>(R.id.btn_verify).performClick()
        assertTrue(waitFor { pin.isFinishing })
        // The right PIN finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
        // The result is handed back to the en-route screen, after which the same button starts the
        // trip.
        app.returnResult(pin)
        enroute().primaryButton.performClick()
        assertTrue(waitFor { app.screen() is EnrouteFragment && enroute().primaryButton.text == "End Trip" })
        assertEquals(DispatchStore.TRIP_STARTED, trip.tripStatus)
    }

    @Test
    fun cancellingTheTripWithAReasonOfItsOwnCancelsItAndGoesHome() {
        val trip = enRoute()
        val dialog = openCancelDialog()
        val reasons = dialog.findViewById<Spinner>(R.id.spnr_cancel_reason)
        // The "Other" entry is found by its text, and first throws if it is missing.
        val other = (0 until reasons.adapter.count).first { reasons.adapter.getItem(it).toString() == "Other" }
        reasons.setSelection(other)
        // A short wait lets the selection show the free-text field.
        app.settle(300)
        val reason = dialog.findViewById<EditText>(R.id.edt_cancel_reason)
        assertTrue(reason.isShown)
        dialog.findViewById<Button>(R.id.btn_can_rea_success).performClick()
        // An empty typed reason is refused with a toast, and the dialog stays open.
        assertEquals("Type valid reason for give ride back.", ShadowToast.getTextOfLatestToast())
        reason.setText("Flat tyre")
        app.record("cancel-trip", dialog)
        dialog.findViewById<Button>(R.id.btn_can_rea_success).performClick()
        assertTrue(waitFor { dialog.isFinishing })
        assertEquals(DispatchStore.TRIP_CANCELLED, trip.tripStatus)
        // A typed reason goes to the store with reason id -1.
        assertEquals(-1L, trip.cancelReasonId)
        app.returnResult(dialog)
        assertHomeStays()
    }

    @Test
    fun aNoShowChosenAsTheReasonNeedsAPhoto() {
        val trip = enRoute()
        val dialog = openCancelDialog()
        val reasons = dialog.findViewById<Spinner>(R.id.spnr_cancel_reason)
        reasons.setSelection((0 until reasons.adapter.count).first { reasons.adapter.getItem(it).toString() == "Customer No Show" })
        app.settle(300)
        // Choosing the no-show reason brings up the photo proof area.
        assertTrue(dialog.findViewById<View>(R.id.image_proof_layout).isShown)
        dialog.findViewById<Button>(R.id.btn_can_rea_success).performClick()
        // Submitting without a photo shows the attach-proof error.
        assertEquals(dialog.getString(R.string.attach_cancel_proof), dialog.findViewById<android.widget.TextView>(R.id.tv_generic_error).text.toString())
        // A photo in a second cell that is deleted again is no longer sent as proof.
        val grid = dialog.findViewById<GridView>(R.id.gvAttachProof)
        // Tapping the add icon lets the grid reach the second cell used below.
        dialog.findViewById<View>(R.id.ivAddAttach).performClick()
        attachPhoto(dialog, grid, dialog.findViewById(R.id.tv_generic_error), cell = 1)
        // The delete icon is taken from a view the adapter builds fresh for cell 1.
        grid.adapter.getView(1, null, grid)!!.findViewById<View>(R.id.deleteImage).performClick()
        assertTrue(waitFor { grid.adapter.count == 1 })
        // A second submit brings the error line back, which attachPhoto requires before it starts.
        dialog.findViewById<Button>(R.id.btn_can_rea_success).performClick()
        attachPhoto(dialog, grid, dialog.findViewById(R.id.tv_generic_error))
        dialog.findViewById<Button>(R.id.btn_can_rea_success).performClick()
        assertTrue(waitFor { dialog.isFinishing })
        assertEquals(DispatchStore.TRIP_CANCELLED, trip.tripStatus)
        assertEquals(DispatchStore.NO_SHOW_REASON.toLong(), trip.cancelReasonId)
        // Only the photo still in the grid is sent as proof.
        assertEquals(1, trip.cancelProofIds.size)
        app.returnResult(dialog)
        assertHomeStays()
    }

    /** Once free cancellation opens, cancelling asks whether the customer did not show or cancelled. */
    private fun openCancellationChoice(button: Int) {
        assertTrue(waitFor { app.screen() is EnrouteFragment })
        enroute().secondaryButton.performClick()
        assertTrue(waitFor { app.dialog()?.findViewById<View>(button)?.isShown == true })
        app.record("cancellation-choice")
        app.dialog()!!.findViewById<View>(button).performClick()
    }

    @Test
    fun aCustomerNoShowIsReportedWithAPhoto() {
        val trip = enRoute(freeCancellation = true)
        rideReady()
        openCancellationChoice(R.id.noShowButton)
        var noShow: CustomerNoShowDialog? = null
        // Once app.launched finds the no-show screen, that first instance is kept.
        assertTrue(waitFor { noShow = noShow ?: app.launched(CustomerNoShowDialog::class.java); noShow != null })
        // Submitting without a photo sends nothing.
        noShow!!.findViewById<Button>(R.id.btnSubmit).performClick()
        // The no-show screen itself is the host that receives the picture result.
        attachPhoto(noShow!!, noShow!!.findViewById(R.id.gvAttachProof), noShow!!.findViewById(R.id.tv_generic_error))
        app.record("customer-no-show", noShow!!)
        noShow!!.findViewById<Button>(R.id.btnSubmit).performClick()
        assertTrue(waitFor { noShow!!.isFinishing })
        assertEquals(DispatchStore.TRIP_CANCELLED, trip.tripStatus)
        assertEquals(DispatchStore.NO_SHOW_REASON.toLong(), trip.cancelReasonId)
        assertEquals(1, trip.cancelProofIds.size)
        app.returnResult(noShow!!)
        assertHomeStays()
    }

    @Test
    fun aCustomerCancellationIsReportedWithAPhoto() {
        val trip = enRoute(freeCancellation = true)
        rideReady()
        openCancellationChoice(R.id.completeButton)
        // This choice opens a fragment on the main activity, so the main activity is the host that
        // receives the picture.
        assertTrue(waitFor { app.screen() is CustomerCancellationDialog })
        val view = app.screen()!!.requireView()
        // Submitting without a photo sends nothing.
        view.findViewById<Button>(R.id.btn_submit).performClick()
        app.settle(300)
        // After the empty submit the trip is still ride ready in the store.
        assertEquals(DispatchStore.TRIP_RIDE_READY, trip.tripStatus)
        // This screen takes the answer as a plain file path and uses tv_file as its error line.
        attachPhoto(app.activity, view.findViewById(R.id.gv_attach_proof), view.findViewById(R.id.tv_file), asPath = true)
        app.record("customer-cancellation")
        view.findViewById<Button>(R.id.btn_submit).performClick()
        // Home must stay first, and only then is the store's state checked.
        assertHomeStays()
        assertEquals(DispatchStore.TRIP_CANCELLED, trip.tripStatus)
        assertEquals(1, trip.cancelProofIds.size)
    }

    @Test
    fun aCustomerCancellationPushedEnRouteEndsTheTrip() {
        val trip = enRoute()
        // The customer cancellation is pushed repeatedly until its message is among the screen's
        // texts.
        assertTrue(pushUntil({ AppDriver.server.cancelByCustomer(trip.reservationId) }) {
            app.texts().contains("Your job has been cancelled.")
        })
        // Confirming the message leads back to Home.
        app.dialog()!!.findViewById<View>(R.id.okButton).performClick()
        assertHomeStays()
        // The driver stays signed in: the session the next start rejoins the driver's room with is kept.
        assertEquals(DispatchStore.DRIVER_ID.toString(), prefs().getString(PrefKeys.driverIdKey))
    }

    @Test
    fun aCustomerCancellationIsAnnouncedAndClosesTheCancelScreen() {
        val trip = enRoute()
        val dialog = openCancelDialog()
        // The wait needs both the OK button of the announcement and the message among the cancel
        // screen's texts.
        assertTrue(pushUntil({ AppDriver.server.cancelByCustomer(trip.reservationId) }) {
            app.dialog()?.window?.decorView?.findViewById<View>(R.id.okButton)?.isShown == true &&
                app.texts(dialog).contains("Your job has been cancelled.")
        })
        app.record("cancelled-by-customer", dialog)
        // Confirming the announcement must also close the cancel screen underneath it.
        app.dialog()!!.window!!.decorView.findViewById<View>(R.id.okButton).performClick()
        assertTrue(waitFor { dialog.isFinishing })
    }
}
