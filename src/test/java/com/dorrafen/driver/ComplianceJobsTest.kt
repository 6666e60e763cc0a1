/*
 * Robolectric UI tests that drive the driver app's compliance screens: the profile hub, personal
 * info, vehicle info, the document list, the upload form and the document history. Every test
 * starts a fresh AppDriver, logs in and moves through the app by clicking real views. After each
 * step it waits with app.settle until a condition holds, then checks both the bound views and the
 * dispatch store the in-process server keeps. Helpers share one order of use: profile() logs in
 * first, then tile() or documents() opens a screen. pickPicture() and choose() answer the
 * activities the app starts for a result, so the flow goes on without them running.
 */
package com.dorrafen.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import com.dorrafen.driver.databinding.DriverComplianceDocumentHistoryViewBinding
import com.dorrafen.driver.databinding.DriverCompliancePreviewViewBinding
import com.dorrafen.driver.fragments.DriverComplianceDocumentHistoryFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.DriverComplianceImagePreviewFragment
import android.widget.ListView
import com.dorrafen.driver.activity.BrandActivity
import com.dorrafen.driver.activity.ModelActivity
import com.dorrafen.driver.databinding.VrmFlowBottomViewBinding
import com.dorrafen.driver.databinding.VrmFlowSuccessViewBinding
import com.dorrafen.driver.fragments.VRMFlowEditBottom
import com.dorrafen.driver.fragments.VRMFlowSuccessBottom
import com.dorrafen.driver.model.Brand
import com.dorrafen.driver.model.Model
import org.robolectric.Robolectric
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.NumberPicker
import java.util.Calendar
import app.utils.PrefKeys
import com.dorrafen.driver.activity.CustomImageCropActivity
import com.dorrafen.driver.databinding.DriverComplianceProfilePreviewBinding
import com.dorrafen.driver.databinding.FragmentImagePickBottomSheetDialogBinding
import com.dorrafen.driver.databinding.DocumentInfoRowBinding
import com.dorrafen.driver.databinding.DriverComplianceDocumentInfoViewBinding
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.fragments.DriverComplianceDocumentUploadFragment
import app.resources.DrawableIds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.dorrafen.driver.databinding.DriverComplianceVehicleInfoViewBinding
import com.dorrafen.driver.fragments.DriverComplianceProfilePreviewFragment
import com.dorrafen.driver.fragments.ImagePickBottomSheetDialogFragment
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import stubs.dispatch.ComplianceRoutes
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resources.ResourceIds
import com.dorrafen.driver.databinding.ConfirmOtpBottomViewBinding
import com.dorrafen.driver.databinding.DriverComplianceOtpViewBinding
import com.dorrafen.driver.databinding.DriverCompliancePersonalInfoViewBinding
import com.dorrafen.driver.databinding.DriverComplianceProfileViewTileBinding
import com.dorrafen.driver.databinding.PersonalInfoEditBottomViewBinding
import com.dorrafen.driver.fragments.DriverComplianceOtpFragment
import com.dorrafen.driver.fragments.PersonalInfoLanguageBottom
import com.dorrafen.driver.databinding.PersonalInfoLanguageViewBinding
import android.widget.CheckBox
import co.lujun.androidtagview.TagView
import com.dorrafen.driver.view.customview.ComplianceEditText
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.dorrafen.driver.databinding.FragmentMyProfileBinding
import com.dorrafen.driver.fragments.DriverComplianceBankInfoFragment
import com.dorrafen.driver.fragments.DriverComplianceDocumentInfoFragment
import com.dorrafen.driver.fragments.DriverCompliancePersonalInfoFragment
import com.dorrafen.driver.fragments.DriverComplianceVehicleInfoFragment
import com.dorrafen.driver.fragments.MyProfileFragment
import com.dorrafen.driver.fragments.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.dispatch.DispatchStore

/**
 * NATIVE graphics lets real PNG encoding and decoding happen. The tests need it to write picked
 * files and to check decoded bitmap widths.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComplianceJobsTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * AppDriver.
     */
    private val app = AppDriver()
    /**
     * This is a getter, not a stored value, so each use reads the server's store as it is at that
     * moment.
     */
    private val store get() = AppDriver.server.store()
    /**
     * This is the driver record for the fixed test id. Tests read its otp and email to see what
     * the server holds.
     */
    private val driver get() = store.driver(DispatchStore.DRIVER_ID)
    /**
     * This is the compliance record under that driver. It holds documents, requests, preferred
     * languages and vehicle flags that tests both seed and check.
     */
    private val compliance get() = driver.compliance

    /** Logs in and opens the Profile tab. */
    private fun profile(): FragmentMyProfileBinding {
        app.loginToHome()
        // Waiting for every dialog to close keeps the tab click from landing behind a dialog shown
        // after login.
        assertTrue(app.settle { app.dialog() == null })
        app.activity.findViewById<View>(R.id.fifth_tab_layout).performClick()
        assertTrue(app.settle { app.screen() is MyProfileFragment })
        // The !! is sound because the settle above has just confirmed a MyProfileFragment is on
        // screen.
        return FragmentMyProfileBinding.bind(app.screen()!!.requireView())
    }

    /**
     * Going through the OnBackPressedDispatcher runs the same callbacks a system back press would.
     */
    private fun back() = app.activity.onBackPressedDispatcher.onBackPressed()

    /** Opens one of the hub's tiles and waits for its screen. */
    private fun tile(pick: (FragmentMyProfileBinding) -> DriverComplianceProfileViewTileBinding, screen: Class<*>) {
        // This calls profile(), which logs in again, so tile() is only used as the first
        // navigation step of a test.
        pick(profile()).tileRoot.performClick()
        // It also waits for no dialog, so later clicks reach the new screen and not a loading
        // dialog.
        assertTrue(app.settle { screen.isInstance(app.screen()) && app.dialog() == null })
    }

    /**
     * The lookup returns null while the sheet is missing or after it is dismissed. Tests wait on
     * view != null for it to appear and on == null for it to close.
     */
    private fun sheet(tag: String) = app.screen()!!.parentFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** The message a compliance field shows under itself, or null. */
    private fun ComplianceEditText.error(): String? =
        findViewById<TextView>(ResourceIds.errorText).takeIf { it.isShown }?.text?.toString()

    /**
     * Each of the six digit boxes gets one character, in order. "123456" puts "1" in the first box
     * and "6" in the last; a shorter string throws from substring.
     */
    private fun typeOtp(otp: String) {
        val digits = listOf(ResourceIds.otpDigit1, ResourceIds.otpDigit2, ResourceIds.otpDigit3,
            ResourceIds.otpDigit4, ResourceIds.otpDigit5, ResourceIds.otpDigit6)
        val view = app.screen()!!.requireView()
        digits.forEachIndexed { i, id -> view.findViewById<EditText>(id).setText(otp.substring(i, i + 1)) }
    }

    @Test
    fun theProfileHubShowsTheDriverAndOpensEachTile() {
        val hub = profile()
        // The name field fills only once the server's profile has loaded, so the test waits on it
        // before reading the others.
        assertTrue(app.settle { hub.emailText.text.toString() == "Sam Carter" })
        assertEquals("DRV501", hub.nameText.text.toString())
        assertEquals("4.8", hub.statusText.text.toString())
        app.record("profile-hub")
        // Each entry pairs a view getter with the fragment class it should open. The getter takes
        // a binding so it can run on the hub view rebuilt after each back press.
        val tiles = listOf<Pair<(FragmentMyProfileBinding) -> View, Class<*>>>(
            { it: FragmentMyProfileBinding -> it.fourthTileBinding.tileRoot } to DriverCompliancePersonalInfoFragment::class.java,
            { it: FragmentMyProfileBinding -> it.fifthTileBinding.tileRoot } to DriverComplianceVehicleInfoFragment::class.java,
            { it: FragmentMyProfileBinding -> it.thirdTileBinding.tileRoot } to DriverComplianceDocumentInfoFragment::class.java,
            { it: FragmentMyProfileBinding -> it.firstTileBinding.tileRoot } to DriverComplianceBankInfoFragment::class.java,
            { it: FragmentMyProfileBinding -> it.secondTileBinding.tileRoot } to SettingFragment::class.java,
        )
        for ((tile, screen) in tiles) {
            // The test rebinds to the current screen instead of calling tile(), which would log in
            // again. The hub's view is recreated after each return.
            tile(FragmentMyProfileBinding.bind(app.screen()!!.requireView())).performClick()
            // The class name is the failure message, so a failing run shows which tile went wrong.
            assertTrue(screen.simpleName, app.settle { screen.isInstance(app.screen()) })
            back()
            // It waits to be back on the hub with no dialog before clicking the next tile.
            assertTrue(screen.simpleName, app.settle { app.screen() is MyProfileFragment && app.dialog() == null })
        }
    }

    @Test
    fun aNewEmailIsTakenOnlyWithTheOtpSentForIt() {
        tile({ it.fourthTileBinding }, DriverCompliancePersonalInfoFragment::class.java)
        val personal = DriverCompliancePersonalInfoViewBinding.bind(app.screen()!!.requireView())
        // The name field fills once the personal info has loaded from the server.
        assertTrue(app.settle { personal.nationalityText.text.toString() == "Sam Carter" })
        assertEquals(DispatchStore.DRIVER_EMAIL, personal.tagLabel.text.toString())
        assertEquals("+44 7700900123", personal.genderText.text.toString())
        app.record("personal-info")
        app.screen()!!.requireView().findViewById<View>(R.id.email_icon).performClick()
        assertTrue(app.settle { sheet("PersonalInfoEditBottom")?.view != null })
        val edit = PersonalInfoEditBottomViewBinding.bind(sheet("PersonalInfoEditBottom")!!.requireView())
        // An address with no top-level domain is refused on the device, with the message under the
        // field.
        edit.secondInput.text = "sam.carter@example"
        edit.saveButton.performClick()
        assertEquals("Please enter a valid email address", edit.secondInput.error())
        edit.secondInput.text = "sam.carter@example.com"
        edit.saveButton.performClick()
        assertTrue(app.settle { app.screen() is DriverComplianceOtpFragment })
        val otp = DriverComplianceOtpViewBinding.bind(app.screen()!!.requireView())
        // The masked form keeps the first two and last two characters of the local part and stars
        // out the rest. "sam.carter" has 10 characters, so it shows "sa", six stars, then "er".
        assertEquals("sa******er@example.com", otp.valueText.text.toString())
        // This is the code the server stored for this change. It is read from the store, not from
        // the screen.
        val sent = driver.otp!!
        // The code typed here always differs from the one sent: all ones if the sent code is all
        // zeros, otherwise all zeros.
        typeOtp(if (sent == "000000") "111111" else "000000")
        // A wrong code shows the error text, and the server keeps the old email.
        assertTrue(app.settle { app.screen()!!.requireView().findViewById<View>(ResourceIds.otpErrorText).isShown })
        assertEquals(DispatchStore.DRIVER_EMAIL, driver.email)
        // The code can be sent again once the minute is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // After the 61 seconds the looper was advanced, the first wait is over.
        assertTrue(otp.resendButton.isEnabled)
        otp.resendButton.performClick()
        // The resend must give the server a different code and show the confirmation toast.
        assertTrue(app.settle { driver.otp != sent && ShadowToast.getTextOfLatestToast() == "A new verification code has been sent" })
        // Each resend makes the next wait half a minute longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // After one resend the wait is 90 seconds, so at 61 seconds the button stays disabled. 30
        // more seconds (91 in total) passes it.
        assertFalse(otp.resendButton.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(otp.resendButton.isEnabled)
        // No submit button is pressed: filling the sixth box with the right code submits it, and
        // the confirm sheet follows.
        typeOtp(driver.otp!!)
        assertTrue(app.settle { sheet("ConfirmOTPBottom")?.view != null })
        // The server already holds the new email while the confirm sheet is still open.
        assertEquals("sam.carter@example.com", driver.email)
        ConfirmOtpBottomViewBinding.bind(sheet("ConfirmOTPBottom")!!.requireView()).confirmButton.performClick()
        assertTrue(app.settle { app.screen() is DriverCompliancePersonalInfoFragment })
        val back = DriverCompliancePersonalInfoViewBinding.bind(app.screen()!!.requireView())
        // Back on personal info, the email label waits for the refreshed value.
        assertTrue(app.settle { back.tagLabel.text.toString() == "sam.carter@example.com" })
    }

    @Test
    fun preferredLanguagesAndANewAddressAreSent() {
        tile({ it.fourthTileBinding }, DriverCompliancePersonalInfoFragment::class.java)
        // This rebinds on each call because the fragment's view can be recreated while sheets open
        // and close.
        fun personal() = DriverCompliancePersonalInfoViewBinding.bind(app.screen()!!.requireView())
        // It reads the text of each TagView in the container, in child order.
        fun tags() = personal().tagContainer.let { c -> (0 until c.childCount).map { (c.getChildAt(it) as TagView).text } }
        assertTrue(app.settle { tags() == listOf("English") })
        app.screen()!!.requireView().findViewById<View>(R.id.language_icon).performClick()
        assertTrue(app.settle { sheet(PersonalInfoLanguageBottom.TAG)?.view != null })
        val languages = PersonalInfoLanguageViewBinding.bind(sheet(PersonalInfoLanguageBottom.TAG)!!.requireView())
        val list = languages.languageList
        // A fresh row is built through the adapter for each lookup, and the first row whose label
        // matches is used. An unknown name throws NoSuchElementException.
        fun box(name: String) = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .first { it.findViewById<TextView>(R.id.tv_language).text == name }.findViewById<CheckBox>(R.id.cb_language)
        // Nothing chosen is refused before anything is sent.
        box("English").performClick()
        languages.firstButton.performClick()
        // The sheet stays open and shows its message when no language is chosen.
        assertTrue(languages.titleText.isShown)
        // The server still holds only the first language id, so nothing was sent for the empty
        // choice.
        assertEquals(listOf(1), compliance.preferredLanguages)
        box("Polish").performClick()
        box("English").performClick()
        languages.firstButton.performClick()
        // With English and Polish chosen, the server gets ids 1 and 2 in that order, and the sheet
        // closes.
        assertTrue(app.settle { compliance.preferredLanguages == listOf(1, 2) && sheet(PersonalInfoLanguageBottom.TAG) == null })
        // The tags are compared as a set, so their order on screen does not matter.
        assertTrue(app.settle { tags().toSet() == setOf("English", "Polish") })

        app.screen()!!.requireView().findViewById<View>(R.id.address_icon).performClick()
        assertTrue(app.settle { sheet("PersonalInfoEditBottom")?.view != null })
        val edit = PersonalInfoEditBottomViewBinding.bind(sheet("PersonalInfoEditBottom")!!.requireView())
        // The sheet opens filled with the current first address line.
        assertEquals("12 Park Row", edit.thirdInput.text)
        edit.thirdInput.text = "4 Mill Lane"
        edit.fourthInput.text = "Mill Lane"
        // "LS" alone is too short to pass the postcode check, which the next assertion confirms.
        edit.sixthInput.text = "LS"
        edit.saveButton.performClick()
        assertEquals("Please enter a valid postcode", edit.sixthInput.error())
        edit.sixthInput.text = "LS6 2AB"
        edit.saveButton.performClick()
        // A new address is stored as a pending change, and an extra address row appears on the
        // screen.
        assertTrue(app.settle { compliance.addressChange != null && personal().addressRow.isShown })
        // The requested address goes in lastNameInput, with lines joined by newlines. City and
        // country come from the existing address because they were not edited.
        assertEquals("4 Mill Lane\nMill Lane\nLeeds\nUnited Kingdom LS6 2AB", personal().lastNameInput.text.toString())
        // The current address stays in firstNameInput until the change is handled.
        assertEquals("12 Park Row\nPark Row\nLeeds\nUnited Kingdom LS1 5HD", personal().firstNameInput.text.toString())
        // This indicator marks the address change as still pending.
        assertTrue(personal().addressStatusOneView.isShown)
    }

    /** Picks a picture from the gallery through the app's picker sheet and answers as the crop screen does. */
    private fun pickPicture(open: View) {
        // The permission is granted up front so no permission prompt stops the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        open.performClick()
        assertTrue(app.settle { sheet(ImagePickBottomSheetDialogFragment.TAG)?.view != null })
        FragmentImagePickBottomSheetDialogBinding.bind(sheet(ImagePickBottomSheetDialogFragment.TAG)!!.requireView())
            .galleryLayout.performClick()
        // The gallery choice starts the crop activity for a result. Robolectric records the start
        // without running it, and the test takes it from the shadow.
        val crop = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(CustomImageCropActivity::class.java.name, crop.intent.component?.className)
        assertEquals("gallery", crop.intent.getStringExtra("ACTION"))
        // A real 40 by 60 PNG is written to the cache dir so the app has a file it can decode.
        val picture = File(app.activity.cacheDir, "picked.png")
        FileOutputStream(picture).use {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // RESULT_OK and the file's URI string, under the image URI extra key, go back to the
        // activity for the same request intent.
        shadowOf(app.activity).receiveResult(crop.intent, Activity.RESULT_OK,
            Intent().putExtra(PrefKeys.extras.imageUri.key(), Uri.fromFile(picture).toString()))
    }

    @Test
    fun aNewProfilePhotoIsUploadedAndShownAsPending() {
        tile({ it.fourthTileBinding }, DriverCompliancePersonalInfoFragment::class.java)
        fun personal() = DriverCompliancePersonalInfoViewBinding.bind(app.screen()!!.requireView())
        assertTrue(app.settle { personal().nationalityText.text.toString() == "Sam Carter" })
        // The pending-photo row stays hidden while no photo request exists.
        assertFalse(personal().buttonRow.isShown)
        pickPicture(app.screen()!!.requireView().findViewById(R.id.photo_image))
        // The longer settle limit leaves time for the file upload to finish.
        assertTrue(app.settle(15000) { personal().buttonRow.isShown })
        // single() requires exactly one request; it throws if there are none or more than one.
        val photo = compliance.requests.single()
        assertEquals(ComplianceRoutes.PENDING, photo.status)
        // The server keeps uploaded bytes under "/upload/" plus the request's path.
        assertTrue(store.uploads.containsKey("/upload/" + photo.path))
        app.record("personal-photo-pending")
        personal().buttonRow.performClick()
        assertTrue(app.settle { app.screen() is DriverComplianceProfilePreviewFragment })
        val preview = DriverComplianceProfilePreviewBinding.bind(app.screen()!!.requireView())
        // The preview shows the request's date in nameText once its content row appears.
        assertTrue(app.settle { preview.contentRow.isShown && preview.nameText.text.toString() == photo.requestedOn })
        // The detail row stays hidden for this pending photo.
        assertFalse(preview.detailRowOne.isShown)
    }

    /** Taps a button of the app's two-button alert. */
    private fun answer(button: Int) {
        // It waits until the dialog holds the given button, since the alert appears after the
        // click that opens it.
        assertTrue(app.settle { app.dialog()?.findViewById<View>(button) != null })
        app.dialog()!!.findViewById<View>(button).performClick()
    }

    @Test
    fun theBabySeatAndCrossDispatchAreStoredAfterTheirConsent() {
        tile({ it.fifthTileBinding }, DriverComplianceVehicleInfoFragment::class.java)
        fun vehicle() = DriverComplianceVehicleInfoViewBinding.bind(app.screen()!!.requireView())
        // The registration field fills once the vehicle info has loaded.
        assertTrue(app.settle { vehicle().footerLabelThree.text.toString() == "YX21ABC" })
        assertEquals("Toyota", vehicle().detailValueSeven.text.toString())
        assertEquals("Prius", vehicle().footerValueTwo.text.toString())
        assertEquals("4 Seater", vehicle().detailValueNine.text.toString())
        // noticeText shows the seat count as a bare number.
        assertEquals("4", vehicle().noticeText.text.toString())
        app.record("vehicle-info")
        // Declining the cross-dispatch consent turns the switch back off.
        vehicle().enableSwitch.performClick()
        answer(ResourceIds.negativeButton)
        assertFalse(vehicle().enableSwitch.isChecked)
        // The save bar stays hidden because turning the switch back off leaves nothing changed.
        assertFalse(vehicle().vehicleInfoSaveLay.isShown)
        // Each switch asks for consent. Accepting it keeps the switch on and marks the form as
        // changed.
        vehicle().consentSwitch.performClick()
        answer(ResourceIds.positiveButton)
        vehicle().enableSwitch.performClick()
        answer(ResourceIds.positiveButton)
        // Once both switches are accepted, the save bar appears.
        assertTrue(vehicle().vehicleInfoSaveLay.isShown)
        vehicle().actionButton.performClick()
        // Saving sends both flags to the server and hides the save bar again.
        assertTrue(app.settle { compliance.babySeat && compliance.crossDispatch && !vehicle().vehicleInfoSaveLay.isShown })
        assertEquals("Vehicle details updated successfully", ShadowToast.getTextOfLatestToast())
        // Coming back reads both settings from the server again.
        back()
        assertTrue(app.settle { app.screen() is MyProfileFragment })
        // The test opens the tile from the current hub binding instead of calling tile(), which
        // would log in again.
        FragmentMyProfileBinding.bind(app.screen()!!.requireView()).fifthTileBinding.tileRoot.performClick()
        assertTrue(app.settle { app.screen() is DriverComplianceVehicleInfoFragment && vehicle().consentSwitch.isChecked })
        assertTrue(vehicle().enableSwitch.isChecked)
    }

    private fun documents(): DriverComplianceDocumentInfoViewBinding {
        // Opens the documents tile and returns its binding once the list has data.
        tile({ it.thirdTileBinding }, DriverComplianceDocumentInfoFragment::class.java)
        val rows = DriverComplianceDocumentInfoViewBinding.bind(app.screen()!!.requireView())
        // The insurance row's expiry text is used as the signal that the document list has loaded.
        assertTrue(app.settle { rows.vehicleInsurance.expiryInfo.text.isNotEmpty() })
        return rows
    }

    /** The status drawable a document row shows. */
    private fun DocumentInfoRowBinding.status() = shadowOf(statusIcon.drawable).createdFromResId

    @Test
    fun eightDocumentsShowWhetherTheyAreValidExpiringOrExpired() {
        val rows = documents()
        app.record("documents")
        // Expiry dates are read from the store, so the expected texts follow the seeded data and
        // are not fixed in the test.
        val insurance = compliance.documents[ComplianceRoutes.INSURANCE]!!.expiryDate
        val mot = compliance.documents[ComplianceRoutes.MOT]!!.expiryDate
        assertEquals(DrawableIds.VALID, rows.vehicleInsurance.status())
        assertEquals("Expiry on $insurance", rows.vehicleInsurance.expiryInfo.text.toString())
        assertEquals(DrawableIds.WARNING, rows.vehiclePhvLicense.status())
        assertEquals(DrawableIds.EXPIRED, rows.motDocument.status())
        assertEquals("Expired on $mot", rows.motDocument.expiryInfo.text.toString())
        assertEquals(DrawableIds.VALID, rows.phvLicense.status())
        // Documents without an expiry show no date; the missing one says so.
        assertFalse(rows.dvlaLicense.expiryInfo.isShown)
        assertEquals("No File Found", rows.otherDocument.expiryInfo.text.toString())
        // Titles are trimmed and read in the order listed here, which pairs each row binding with
        // the label it shows.
        val titles = listOf(rows.rightToWork, rows.phvLicense, rows.dvlaLicense, rows.vehicleRegistration,
            rows.vehicleInsurance, rows.vehiclePhvLicense, rows.motDocument, rows.otherDocument).map { it.docTitle.text.toString().trim() }
        assertEquals(listOf("Right To Work", "PHD License", "DVLA License", "Vehicle Registration", "Vehicle Insurance",
            "PHV License", "MOT Document", "Document"), titles)
        // An expired document opens its upload screen with the days it is overdue.
        rows.motDocument.docRow.performClick()
        assertTrue(app.settle { app.screen() is DriverComplianceDocumentUploadFragment })
        val upload = DriverComplianceDocumentUploadViewBinding.bind(app.screen()!!.requireView())
        // The notice gives the days overdue, then the expiry date in square brackets.
        assertTrue(app.settle { upload.textNoticeTitle.text.toString() == "Expired before 3 Days[$mot]" })
    }

    @Test
    fun expiryTurnsToWarningAtFourteenDaysAndToExpiredAfterTheDate() {
        // Sets a document's expiry to now plus the given days, formatted dd-MM-yyyy. 86_400_000 ms
        // is one day, and the Long literal makes the product a Long; 15 days is 1_296_000_000 ms
        // ahead.
        fun expires(key: Int, days: Int) {
            compliance.documents[key]!!.expiryDate = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                .format(Date(System.currentTimeMillis() + days * 86_400_000L))
        }
        // These four dates probe the limits. 15 days stays valid, 14 days and today give a
        // warning, and yesterday is expired.
        expires(ComplianceRoutes.INSURANCE, 15)
        expires(ComplianceRoutes.PHV_LICENCE, 14)
        expires(ComplianceRoutes.MOT, 0)
        expires(ComplianceRoutes.PHD_LICENCE, -1)
        val rows = documents()
        assertEquals(DrawableIds.VALID, rows.vehicleInsurance.status())
        assertEquals(DrawableIds.WARNING, rows.vehiclePhvLicense.status())
        assertEquals(DrawableIds.WARNING, rows.motDocument.status())
        assertEquals(DrawableIds.EXPIRED, rows.phvLicense.status())
    }

    /** Picks a month and year in the app's expiry picker. */
    private fun pickExpiry(field: ComplianceEditText, month: Int, year: Int) {
        // The field's end icon opens the month and year picker as an AlertDialog.
        field.endIcon!!.performClick()
        assertTrue(app.settle { app.dialog() is android.app.AlertDialog })
        val picker = app.dialog() as android.app.AlertDialog
        val wheels = ArrayList<NumberPicker>()
        // This walks the dialog's views depth first and collects NumberPickers in layout order.
        // The first is taken as the month and the second as the year.
        fun walk(v: View) {
            if (v is NumberPicker) wheels.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(picker.window!!.decorView)
        wheels[0].value = month
        wheels[1].value = year
        // Only the positive button writes the chosen date into the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // It waits until the field has text and the dialog has closed.
        assertTrue(app.settle { field.text.isNotEmpty() && !picker.isShowing })
    }

    @Test
    fun aDocumentChangeIsUploadedAndThenShownAsPending() {
        documents().vehicleInsurance.docRow.performClick()
        assertTrue(app.settle { app.screen() is DriverComplianceDocumentUploadFragment })
        fun upload() = DriverComplianceDocumentUploadViewBinding.bind(app.screen()!!.requireView())
        // The form opens filled with the current document number, once any loading dialog has
        // gone.
        assertTrue(app.settle { upload().textError.text.toString() == "INS4412" && app.dialog() == null })
        assertEquals("Vehicle Insurance", upload().textHint.text.toString())
        upload().buttonRetry.performClick()
        upload().buttonSubmit.performClick()
        // Submitting without a picked file is refused with a status message, and nothing is sent.
        assertEquals("Please Upload Vehicle Insurance Document", upload().textStatus.text.toString())
        pickPicture(upload().layoutSection)
        // The picked file is decoded and shown as a BitmapDrawable.
        assertTrue(app.settle { upload().imageSection.drawable is BitmapDrawable })
        upload().buttonSubmit.performClick()
        // With a file but no details, both required fields show their own errors.
        assertEquals("Please enter your Vehicle Insurance Number", upload().editRemarks.error())
        assertEquals("Please enter your Vehicle Insurance Expiry Date", upload().editDocumentName.error())
        // Next year keeps the chosen expiry in the future.
        val year = Calendar.getInstance().get(Calendar.YEAR) + 1
        pickExpiry(upload().editDocumentName, 6, year)
        // The field stores the expiry as a two-digit month, a slash and the year: month 6 gives
        // "06/" and the year.
        assertEquals("06/$year", upload().editDocumentName.text)
        upload().editRemarks.text = "INS4412"
        upload().buttonSubmit.performClick()
        // Reusing the document's current number is refused by the server, and the message shows in
        // textStatus.
        assertEquals("Vehicle Insurance Number already exist", upload().textStatus.text.toString())
        upload().editRemarks.text = "ins-5520"
        // The field upper-cases what is typed, so "ins-5520" becomes "INS-5520".
        assertEquals("INS-5520", upload().editRemarks.text)
        upload().buttonSubmit.performClick()
        // open(key) returns the document's open request once the upload and submit have finished.
        assertTrue(app.settle(15000) { compliance.open(ComplianceRoutes.INSURANCE) != null })
        val request = compliance.open(ComplianceRoutes.INSURANCE)!!
        assertEquals("INS-5520", request.number)
        assertEquals("06/$year", request.expiryDate)
        // The file for the request is stored under its path with the "/upload/" prefix.
        assertTrue(store.uploads.containsKey("/upload/" + request.path))
        // The form switches to the attachment view, dated with the request's requestedOn.
        assertTrue(app.settle { upload().layoutAttachment.isShown && upload().textSectionOne.text.toString() == "Updated date : ${request.requestedOn}" })
        assertEquals("Document uploaded successfully", ShadowToast.getTextOfLatestToast())
        app.record("document-pending")
        // The pending request can still be corrected without a new file.
        upload().layoutAttachment.performClick()
        // Opening the attachment fills the form again with the pending number.
        assertEquals("INS-5520", upload().editRemarks.text)
        upload().editRemarks.text = "INS-5521"
        upload().buttonSubmit.performClick()
        // The store's request object itself now has the new number.
        assertTrue(app.settle { request.number == "INS-5521" && app.dialog() == null })
        // Editing changes the existing request and does not add a second one.
        assertEquals(1, compliance.requests.size)
        back()
        assertTrue(app.settle { app.screen() is DriverComplianceDocumentInfoFragment })
        val rows = DriverComplianceDocumentInfoViewBinding.bind(app.screen()!!.requireView())
        assertTrue(app.settle { rows.vehicleInsurance.llDocStatus.isShown })
        // Back on the list, the insurance row shows its pending status.
        assertEquals("Pending", rows.vehicleInsurance.docStatus.text.toString())
    }

    /** Chooses a row of the brand or model list the upload screen starts, and hands its answer back. */
    private fun <T : Activity> choose(type: Class<T>, list: Int, name: (Any) -> String, pick: String) {
        // This is the activity the upload screen just started for a result.
        val request = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(type.name, request.intent.component?.className)
        // The real brand or model activity is built with the same intent and taken through setup,
        // so its list is filled.
        val screen = Robolectric.buildActivity(type, request.intent).setup().get()
        val rows = screen.findViewById<ListView>(list)
        // The first row whose name matches is used. An unknown name throws NoSuchElementException.
        val at = (0 until rows.adapter.count).first { name(rows.adapter.getItem(it)!!) == pick }
        // The item click runs the activity's own listener, which sets its result.
        rows.performItemClick(rows.adapter.getView(at, null, rows), at, at.toLong())
        // The list activity's result code and intent go back as the answer to the original
        // request.
        shadowOf(app.activity).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun aNewVehicleRegistrationLeadsThroughItsDependentDocuments() {
        documents().vehicleRegistration.docRow.performClick()
        assertTrue(app.settle { app.screen() is DriverComplianceDocumentUploadFragment })
        fun upload() = DriverComplianceDocumentUploadViewBinding.bind(app.screen()!!.requireView())
        // The form opens with the current registration and brand once loading is done.
        assertTrue(app.settle { upload().textLabelOne.text.toString() == "YX21ABC" && app.dialog() == null })
        assertEquals("Toyota", upload().textActionOne.text.toString())
        upload().buttonRetry.performClick()
        pickPicture(upload().layoutSection)
        assertTrue(app.settle { upload().imageSection.drawable is BitmapDrawable })
        upload().buttonSubmit.performClick()
        // With a file but empty fields, each of the five required fields shows its own error.
        assertEquals("Please enter your Registration Number", upload().editSecondary.error())
        assertEquals("Please select your vehicle brand", upload().editDocumentNumber.error())
        assertEquals("Please select your vehicle model", upload().editAddress.error())
        assertEquals("Please enter valid year", upload().editFinal.error())
        assertEquals("Please enter your vehicle seats", upload().editExpiryDate.error())
        // A model is chosen only after its brand.
        upload().dividerMiddle.performClick()
        // Asking for a model before a brand shows an alert that tells the driver to pick the
        // brand.
        assertTrue(app.settle { app.texts().contains("Please select your vehicle brand") && app.dialog() != null })
        // This dismisses that alert so the brand list can be opened.
        app.dialog()!!.findViewById<View>(ResourceIds.positiveButton).performClick()
        upload().dividerTop.performClick()
        // Brand rows are matched by vehicleBrandName.
        choose(BrandActivity::class.java, ResourceIds.carModelList, { (it as Brand).vehicleBrandName!! }, "Ford")
        assertTrue(app.settle { upload().editDocumentNumber.text == "Ford" && app.dialog() == null })
        upload().dividerMiddle.performClick()
        choose(ModelActivity::class.java, ResourceIds.listView, { (it as Model).modelName!! }, "Galaxy")
        assertTrue(app.settle { upload().editAddress.text == "Galaxy" })
        // Picking the model fills the seat count and year from the model's data, so neither was
        // typed.
        assertEquals("7", upload().editExpiryDate.text)
        assertEquals("2015", upload().editFinal.text)
        // The registration is typed in lower case and stored upper-cased, as the check further
        // down shows.
        upload().editSecondary.text = "yy22 def"
        upload().editIssuer.text = "Blue"
        upload().editExpiry.text = "Sam"
        upload().editKeeperLastName.text = "Carter"
        upload().buttonSubmit.performClick()
        // The success sheet appears after the upload and submit finish.
        assertTrue(app.settle(15000) { sheet(VRMFlowSuccessBottom.TAG)?.view != null })
        val vrm = compliance.open(ComplianceRoutes.VEHICLE_REGISTRATION)!!
        assertEquals("YY22 DEF", vrm.number)
        // The vehicle details sent with the request are stored as named fields on the request's
        // vehicle object.
        assertEquals("Galaxy", vrm.vehicle.get("vehicleModelName").asString)
        assertEquals(7, vrm.vehicle.get("numberOfSeats").asInt)
        assertEquals("Sam", vrm.vehicle.get("registeredKeeperFirstName").asString)
        // The new vehicle needs its own insurance, PHV licence and MOT: the sheet leads to the first.
        app.record("vrm-success")
        // The sheet's action opens the insurance upload for the new vehicle.
        VrmFlowSuccessViewBinding.bind(sheet(VRMFlowSuccessBottom.TAG)!!.requireView()).actionButton.performClick()
        assertTrue(app.settle { upload().textHint.text.toString() == "Vehicle Insurance" && app.dialog() == null })
        upload().buttonRetry.performClick()
        pickPicture(upload().layoutSection)
        assertTrue(app.settle { upload().imageSection.drawable is BitmapDrawable })
        upload().editRemarks.text = "INS7001"
        pickExpiry(upload().editDocumentName, 1, Calendar.getInstance().get(Calendar.YEAR) + 1)
        upload().buttonSubmit.performClick()
        // After the insurance is sent, the flow moves on to the PHV licence upload.
        assertTrue(app.settle(15000) { upload().textHint.text.toString() == "PHV License" && app.dialog() == null })
        val insurance = compliance.open(ComplianceRoutes.INSURANCE)!!
        // The insurance request carries the id of the registration request it belongs to.
        assertEquals(vrm.id, insurance.vrmId)
        // Back on the vehicle form, the pending change can be edited document by document.
        back()
        // Back on the registration form, layoutFinal now shows because a change is pending.
        assertTrue(app.settle { upload().textLabelOne.text.toString() == "YX21ABC" && upload().layoutFinal.isShown })
        upload().layoutFinal.performClick()
        assertTrue(app.settle { sheet(VRMFlowEditBottom.TAG)?.view != null })
        val editSheet = VrmFlowBottomViewBinding.bind(sheet(VRMFlowEditBottom.TAG)!!.requireView())
        // It waits for a laid-out height so the click reaches a section with real bounds.
        assertTrue(app.settle { editSheet.sectionSecond.isShown && editSheet.sectionSecond.height > 0 })
        // The edit sheet lists the dependent documents in this order.
        assertEquals(listOf("Insurance", "MOT", "PHV Licence"), listOf(editSheet.labelFirst, editSheet.labelSecond, editSheet.labelThird).map { it.text.toString() })
        editSheet.sectionSecond.performClick()
        assertTrue(app.settle { upload().textHint.text.toString() == "MOT" && app.dialog() == null })
        // The insurance sent above opens as its pending request.
        back()
        assertTrue(app.settle { upload().layoutFinal.isShown })
        upload().layoutFinal.performClick()
        assertTrue(app.settle { sheet(VRMFlowEditBottom.TAG)?.view != null })
        VrmFlowBottomViewBinding.bind(sheet(VRMFlowEditBottom.TAG)!!.requireView()).sectionFirst.performClick()
        assertTrue(app.settle { upload().textHint.text.toString() == "Vehicle Insurance" && app.dialog() == null })
        // The form shows it is editing an existing request instead of starting a new one.
        assertTrue(app.texts().contains("Edit Request"))
    }

    @Test
    fun aDocumentsRequestsAreListedNewestFirstAndOpenTheirImage() {
        // Builds a PHD_LICENCE request whose number and path come from its id, with the same time
        // as both request and action date.
        fun request(id: Long, status: Int, on: String, remarks: String) = ComplianceRoutes.Request().also {
            it.id = id; it.key = ComplianceRoutes.PHD_LICENCE; it.status = status; it.number = "PHD$id"
            it.path = "compliance/501/$id.png"; it.requestedOn = on; it.actionOn = on; it.remarks = remarks
        }
        // This 30 by 20 PNG is stored only for request 72, so the preview's width shows which file
        // was opened.
        val rejected = ByteArrayOutputStream().also {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        store.uploads["/upload/compliance/501/72.png"] = rejected.toByteArray()
        // The older approved request is added before the newer rejected one, so putting the newest
        // first is left to the app.
        compliance.requests.add(request(71, ComplianceRoutes.APPROVED, "02-01-2024 10:00", ""))
        compliance.requests.add(request(72, ComplianceRoutes.REJECTED, "05-03-2025 11:00", "The photo is blurred"))
        // Opening the phvLicense row makes PHD_LICENCE the document opened last.
        documents().phvLicense.docRow.performClick()
        assertTrue(app.settle { app.screen() is DriverComplianceDocumentUploadFragment && app.dialog() == null })
        // Back on Home, the drawer's Document history row lists the requests of the document opened last.
        back()
        assertTrue(app.settle { app.screen() is DriverComplianceDocumentInfoFragment })
        back()
        assertTrue(app.settle { app.screen() is MyProfileFragment })
        // This returns to the Home tab, where the drawer is reached.
        app.activity.findViewById<View>(R.id.first_tab_layout).performClick()
        assertTrue(app.settle { app.screen() is HomeFragment })
        val drawer = app.openDrawer()
        app.activity.findViewById<View>(ResourceIds.drawer_menu_item_7).performClick()
        // settleDrawn waits for the history screen and for the drawer to close.
        assertTrue(app.settleDrawn { app.screen() is DriverComplianceDocumentHistoryFragment && !drawer.isDrawerOpen(Gravity.START) })
        val list = DriverComplianceDocumentHistoryViewBinding.bind(app.screen()!!.requireView()).recyclerView
        // Each call measures the list at 320 wide and up to 4000 tall, then lays it out so the
        // RecyclerView creates its rows. It then collects every shown, non-blank text in each row,
        // depth first.
        fun rows(): List<List<String>> {
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
            return (0 until list.childCount).map { i ->
                val row = ArrayList<String>()
                fun walk(v: View) {
                    if (v is TextView && v.isShown && v.text.isNotBlank()) row.add(v.text.toString())
                    if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
                }
                walk(list.getChildAt(i))
                row
            }
        }
        // The history shows both requests once it has loaded and any dialog has closed.
        assertTrue(app.settle { rows().size == 2 && app.dialog() == null })
        app.record("document-history")
        // The newest request comes first. A rejected request shows its remarks after its dates,
        // and an approved one is labelled Accepted.
        assertEquals(listOf("Uploaded: 05-03-2025 11:00", "Rejected: 05-03-2025 11:00", "The photo is blurred"), rows()[0])
        assertEquals(listOf("Uploaded: 02-01-2024 10:00", "Accepted: 02-01-2024 10:00"), rows()[1])
        // This view in the first row, the rejected request, opens its image.
        list.getChildAt(0).findViewById<View>(ResourceIds.C9).performClick()
        assertTrue(app.settle { app.screen() is DriverComplianceImagePreviewFragment })
        val preview = DriverCompliancePreviewViewBinding.bind(app.screen()!!.requireView())
        // The settle is expected to time out: the "Document not found." dialog must not appear
        // within the 3000 limit.
        assertTrue(app.settle(3000) { app.dialog() != null && app.texts().contains("Document not found.") }.not())
        // A width of 30 matches the PNG stored for request 72, so the preview decoded that file.
        assertTrue(app.settle { (preview.preViewImage.drawable as? BitmapDrawable)?.bitmap?.width == 30 })
        back()
        assertTrue(app.settle { app.screen() is DriverComplianceDocumentHistoryFragment })
    }
}
