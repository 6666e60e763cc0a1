/*
 * Exercises the driver app's registration journey under Robolectric against the store held by
 * AppDriver.server. Each test either seeds the driver record for one step or signs up a new
 * driver. It then starts the root activity through AppDriver, types and taps on the real screens,
 * and checks both the screen that follows and what the store saved. The private helpers share one
 * pattern: a screen starts an activity for result, the helper builds that activity from the
 * captured intent, uses it, and passes its result code and intent back to app.activity.
 * Stripe.testOutcome is static state that one test sets and the @After method clears.
 */
package com.dorrafen.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resources.ResourceIds
import com.dorrafen.driver.activity.BrandActivity
import com.dorrafen.driver.activity.CustomImageCropActivity
import com.dorrafen.driver.activity.HomeCountryFragment
import com.dorrafen.driver.activity.ModelActivity
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.chat.PreviewActivity
import com.dorrafen.driver.databinding.FragmentCreditCardBinding
import com.dorrafen.driver.databinding.FragmentDriverDeActivationBinding
import com.dorrafen.driver.databinding.FragmentDriverDetailsBinding
import com.dorrafen.driver.databinding.FragmentHomeBinding
import com.dorrafen.driver.databinding.FragmentLoginLayoutBinding
import com.dorrafen.driver.databinding.FragmentPendingStatusBinding
import com.dorrafen.driver.databinding.FragmentRegisterOtpBinding
import com.dorrafen.driver.databinding.FragmentSignUpBinding
import com.dorrafen.driver.fragments.AddDirectDebitAccountFragment
import com.dorrafen.driver.fragments.CreditCardFragment
import com.dorrafen.driver.fragments.CountryFragment
import com.dorrafen.driver.fragments.DriverDeActivationFragment
import com.dorrafen.driver.fragments.DriverStatusFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.LicensingFragment
import com.dorrafen.driver.fragments.LocationFragment
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.RegisterOtpFragment
import com.dorrafen.driver.fragments.RegisterTermsConditionFragment
import com.dorrafen.driver.fragments.RegistrationDocumentsUploadFragment
import com.dorrafen.driver.fragments.RegistrationDriverFragment
import com.dorrafen.driver.fragments.RegistrationFragment
import com.dorrafen.driver.fragments.RegistrationPaymentFragment
import com.dorrafen.driver.fragments.RegistrationVehicleFragment
import com.dorrafen.driver.view.customview.CustomEditText
import com.google.gson.JsonParser
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import preferences.PreferenceStore
import stubs.dispatch.DispatchStore

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationJobsTest {
    /**
     * One AppDriver per test instance; each test starts it itself, through app.start or login().
     */
    private val app = AppDriver()
    /**
     * A getter rather than a stored value, so every use reads the store that the server currently
     * holds.
     */
    private val store get() = AppDriver.server.store()
    /**
     * Credentials of the driver that the sign-up test creates; the seeded driver uses
     * DispatchStore's credentials instead.
     */
    private val email = "jo.new@example.com"
    private val password = "Kq#9wTz!4m"

    /**
     * Waits for the login fragment before binding, because binding a fragment that is still being
     * replaced would fail or bind the wrong view.
     */
    private fun loginScreen(): FragmentLoginLayoutBinding {
        assertTrue(app.settle { app.screen() is LoginFragment })
        return FragmentLoginLayoutBinding.bind(app.screen()!!.requireView())
    }

    /**
     * Writes one character into each of the six digit boxes in order, so code must be at least six
     * characters long or substring throws.
     */
    private fun typeOtp(otp: FragmentRegisterOtpBinding, code: String) {
        val boxes = listOf(ResourceIds.otpDigit1, ResourceIds.otpDigit2, ResourceIds.otpDigit3,
            ResourceIds.otpDigit4, ResourceIds.otpDigit5, ResourceIds.otpDigit6)
        boxes.forEachIndexed { i, id -> otp.otpView.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
    }

    @Test
    fun signUpMailsACodeThatVerifiesTheNewDriverWhoThenLogsIn() {
        // Starts from a fresh app with no stored session, so the login screen comes first.
        app.start()
        loginScreen().signUpText.performClick()
        assertTrue(app.settle { app.screen() is RegistrationFragment })
        // This link opens the terms screen, whose WebView URL is checked before going back to the
        // form.
        FragmentSignUpBinding.bind(app.screen()!!.requireView()).textView6.performClick()
        assertTrue(app.settle { app.screen() is RegisterTermsConditionFragment })
        val terms = shadowOf(app.screen()!!.requireView().findViewById<WebView>(ResourceIds.wvTermsAndCondition)).lastLoadedUrl
        // The URL is also the assertion message, so a failure shows what was actually loaded.
        assertTrue(terms, terms.startsWith(app.activity.getString(R.string.baseUrl)) && terms.contains("terms-conditions"))
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.settle { app.screen() is RegistrationFragment })
        val form = FragmentSignUpBinding.bind(app.screen()!!.requireView())
        // The dial code is picked from the countries list (sorted by name: France, India, Ireland, ...).
        form.textView5.performClick()
        // Row 2 of the name-sorted list is Ireland, so the dial code shown becomes +353.
        picker(CountryFragment::class.java) { tap(it, ResourceIds.countriesList, 2) }
        assertTrue(app.settle { form.textView5.text.toString() == "+353" })
        form.etFName.setText("Jo")
        form.etLName.setText("Newman")
        form.etEmail.setText(email)
        form.etMNumber.setText("7700900777")
        form.etPswrd.setText(password)
        form.etAgainPswrd.setText(password)
        // The first submit leaves the checkbox unticked, so after half a second the form must
        // still be showing.
        form.button.performClick()
        app.settle(500)
        assertTrue(app.screen() is RegistrationFragment)
        form.checkBox.performClick()
        form.button.performClick()
        assertTrue(app.settle { app.screen() is RegisterOtpFragment })
        // The signed-up driver is looked up in the store by email; it must exist once the code
        // screen opens.
        val driver = store.drivers[email]!!
        // A new driver is stored with userStatus 3 and the picked dial code kept apart from the
        // mobile number.
        assertEquals("3 +353 7700900777", "${driver.userStatus} ${driver.countryCode} ${driver.mobileNo}")
        val otp = FragmentRegisterOtpBinding.bind(app.screen()!!.requireView())
        // Types a code that surely differs from the stored one: 111111 if the stored code is
        // 000000, otherwise 000000.
        typeOtp(otp, if (driver.otp == "000000") "111111" else "000000")
        otp.button.performClick()
        val error = otp.otpView.findViewById<View>(ResourceIds.otpErrorText)
        assertTrue(app.settle { error.visibility == View.VISIBLE })
        assertTrue(app.texts().contains(app.activity.getString(R.string.invalidOtp)))
        // The code can be sent again once the first minute is over.
        val first = driver.otp
        // Resend stays disabled at first; idling the main looper 61 seconds runs the delayed work
        // that enables it.
        assertTrue(!otp.textView4.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        otp.textView4.performClick()
        // A resend must replace the stored code and leave no dialog open before the new code is
        // typed.
        assertTrue(app.settle { driver.otp != first && app.dialog() == null })
        typeOtp(otp, driver.otp)
        otp.button.performClick()
        // A correct code returns to login, and the store then holds userStatus 1 for this driver.
        val login = loginScreen()
        assertEquals(1, driver.userStatus)
        login.ceEmail.setText(email)
        login.cePassword.setText(password)
        login.loginButton.performClick()
        // The newly verified driver has not begun registration, so login opens the driver details
        // step.
        assertTrue(app.settle { app.screen() is RegistrationDriverFragment })
    }

    @Test
    fun driverDetailsAreSavedWithThePickedAuthorityLocationAndLanguagesThenTheVehicleStepOpens() {
        // Seeds the driver at registration status 0, with no bank account or card on file.
        val driver = registering(0)
        login()
        assertTrue(app.settle { app.screen() is RegistrationDriverFragment && app.dialog() == null })
        val form = FragmentDriverDetailsBinding.bind(app.screen()!!.requireView())
        // Nothing is stored yet: no address is filled in.
        assertEquals("", form.editField11.text.toString() + form.editField12.text)
        // Submitting the empty form must show the error label and must not leave the screen.
        form.primaryButton.performClick()
        assertEquals(View.VISIBLE, form.label3.visibility)
        form.editField3.setText("14 Mar 1985")
        form.editField4.setText("QQ123456C")
        form.editField5.setText("CARTE801225SJ9AB")
        form.editField6.setText("PHV-20931")
        form.editField7.setText("08/2028")
        form.editField9.setText("12")
        form.editField10.setText("Park Lane")
        form.editField11.setText("Leeds")
        form.editField12.setText("LS1 4DY")
        form.editField13.setText("3")
        form.editField15.setText("Mill Road")
        form.editField16.setText("York")
        form.label1.performClick()
        // Row 1 of the licensing list is Bradford Council, which the store later records as
        // licencingAuthorityId 2.
        picker(LicensingFragment::class.java) { tap(it, ResourceIds.listView, 1) }
        form.label2.performClick()
        picker(LocationFragment::class.java) { tap(it, ResourceIds.listView, 0) }
        // Ticks the language checkboxes in rows 0 and 1 through views taken from the dropdown's
        // adapter, which the store records as preferredLangIds ["1","2"].
        for (i in 0..1) form.dropdown4.adapter.getView(i, null, form.dropdown4).findViewById<View>(R.id.cb_language).performClick()
        assertEquals("Bradford Council", form.label1.text.toString())
        form.primaryButton.performClick()
        assertTrue(app.settle { app.screen() is RegistrationVehicleFragment })
        val profile = driver.saved.getAsJsonObject("profile")
        assertEquals(2L, profile["licencingAuthorityId"].asLong)
        assertEquals("[\"1\",\"2\"]", profile["preferredLangIds"].toString())
        // The typed date "14 Mar 1985" reaches the store reformatted as day-month-year with
        // digits: 14-03-1985.
        assertEquals("14-03-1985", profile["dateOfBirth"].asString)
        // Saving driver details moves the registration status from 0 to 4.
        assertEquals(4, driver.registrationStatus)
        // Previous on the vehicle step shows the stored details again.
        assertTrue(app.settle { app.dialog() == null })
        app.screen()!!.requireView().findViewById<View>(ResourceIds.previousButton).performClick()
        assertTrue(app.settle { app.screen() is RegistrationDriverFragment && app.dialog() == null })
        assertEquals("Bradford Council", FragmentDriverDetailsBinding.bind(app.screen()!!.requireView()).label1.text.toString())
    }

    @Test
    fun vehicleIsSavedWithASearchedBrandAndANewModelThenTheDocumentsStepOpens() {
        // Starts at status 4, the value the driver details step leaves behind, so login opens the
        // vehicle step.
        val driver = registering(4)
        login()
        assertTrue(app.settle { app.screen() is RegistrationVehicleFragment && app.dialog() == null })
        val screen = app.screen()!!.requireView()
        // Local shorthand for typing into a CustomEditText on the vehicle screen.
        fun type(id: Int, text: String) = screen.findViewById<CustomEditText>(id).setText(text)
        // Saving with nothing filled in must show the generic error.
        screen.findViewById<View>(ResourceIds.saveContinueButton).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(ResourceIds.genericError).visibility)
        screen.findViewById<View>(ResourceIds.carMakeView).performClick()
        picker(BrandActivity::class.java) {
            // The search text filters the brand list, and the settle lets the filter finish before
            // row 0 (Ford) is tapped.
            it.findViewById<EditText>(ResourceIds.editTextSearch).setText("for")
            app.settle(300)
            tap(it, ResourceIds.carModelList, 0)
        }
        screen.findViewById<View>(ResourceIds.carModelView).performClick()
        picker(ModelActivity::class.java) {
            it.findViewById<EditText>(ResourceIds.editTextSearch).setText("Tourneo")
            // Tourneo is missing from the model list, so it is added as a new model with 8 seats
            // and a build month.
            it.findViewById<View>(ResourceIds.addNew).performClick()
            it.findViewById<CustomEditText>(ResourceIds.licenseToCarry).setText("8")
            it.findViewById<CustomEditText>(ResourceIds.yearOfMaking).setText("05/2021")
            it.findViewById<View>(ResourceIds.save).performClick()
        }
        screen.findViewById<View>(ResourceIds.homeCountryView).performClick()
        picker(HomeCountryFragment::class.java) { tap(it, ResourceIds.countryListView, 0) }
        type(ResourceIds.keeperFirstName, "Sam")
        type(ResourceIds.keeperLastName, "Carter")
        type(ResourceIds.vehicleRegistrationNumber, "YX21ABC")
        type(ResourceIds.phvLicenseNumber, "PHV77")
        type(ResourceIds.phvLicenseExpiryDate, "09/2027")
        type(ResourceIds.taxiLicenseNumber, "INS4411")
        type(ResourceIds.motExpiryDate, "10/2026")
        type(ResourceIds.carColour, "Silver")
        type(ResourceIds.vehicleInsuranceExpDate, "12/2026")
        type(ResourceIds.homeNumber, "12")
        type(ResourceIds.street, "Park Lane")
        type(ResourceIds.city, "Leeds")
        type(ResourceIds.postCode, "LS1 4DY")
        screen.findViewById<View>(ResourceIds.saveContinueButton).performClick()
        assertTrue(app.settle { app.screen() is RegistrationDocumentsUploadFragment })
        val vehicle = driver.saved.getAsJsonObject("vehicle")
        // numberOfSeats is printed as a raw JSON element, so 8 appears without quotes.
        assertEquals("Ford Tourneo 8", "${vehicle["carMake"].asString} ${vehicle["carModel"].asString} ${vehicle["numberOfSeats"]}")
        assertEquals(2L, vehicle["vehicleBrandId"].asLong)
        // The MOT entry "10/2026" is stored as the first day of that month, 2026-10-01.
        assertEquals("2026-10-01", vehicle["mOTExpiryDate"].asString)
        assertEquals(5, driver.registrationStatus)
        // A separate keeper address was typed, so addressSameAsDriver is saved as false.
        assertEquals(false, vehicle["addressSameAsDriver"].asBoolean)
        // Previous on the documents step goes back to the vehicle step, which loads the stored vehicle and its brand's models.
        assertTrue(app.settle { app.dialog() == null })
        app.screen()!!.requireView().findViewById<View>(ResourceIds.btnPrevious).performClick()
        // Going back reloads the stored vehicle, so the registration field shows YX21ABC again.
        assertTrue(app.settle { app.screen() is RegistrationVehicleFragment && app.dialog() == null &&
            app.screen()!!.requireView().findViewById<CustomEditText>(ResourceIds.vehicleRegistrationNumber).getText() == "YX21ABC" })
    }

    @Test
    fun documentsArePickedCroppedAndUploadedThenThePaymentStepOpens() {
        val driver = registering(5)
        // The image and camera permissions are granted before login, so the documents screen
        // starts with both already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        login()
        assertTrue(app.settle { app.screen() is RegistrationDocumentsUploadFragment && app.dialog() == null })
        val screen = app.screen()!!.requireView()
        val upload = screen.findViewById<View>(ResourceIds.btnUpload)
        upload.performClick()
        // Uploading before any document is picked must show the generic error.
        assertEquals(View.VISIBLE, screen.findViewById<View>(ResourceIds.tv_generic_error).visibility)
        // The rows of the seven required documents; the optional "Other Document" (row 4) is left out.
        val rows = listOf(ResourceIds.document_upload1, ResourceIds.document_upload2, ResourceIds.document_upload3,
            ResourceIds.document_upload5, ResourceIds.document_upload6, ResourceIds.document_upload7, ResourceIds.document_upload8)
        // A row is done once its file has arrived and its path is confirmed.
        fun confirmed() = synchronized(store) { driver.saved.getAsJsonObject("documents")?.entrySet()?.count { it.value.asJsonObject["confirmed"]?.asBoolean == true } ?: 0 }
        for (row in rows) {
            // Counts before each row, so every row must add exactly one confirmed document.
            val done = confirmed()
            // Only the first row goes through the camera; the other six use the gallery, so both
            // paths are covered.
            pickAndCrop(screen.findViewById(row), camera = row == rows[0])
            assertTrue(app.settle { confirmed() == done + 1 && app.dialog() == null })
        }
        screen.findViewById<View>(ResourceIds.document_upload1).findViewById<View>(ResourceIds.ivDoc1Img2).performClick()
        // Tapping an uploaded image must open PreviewActivity for result.
        assertEquals(PreviewActivity::class.java.name, shadowOf(app.activity).nextStartedActivityForResult.intent.component?.className)
        upload.performClick()
        assertTrue(app.settle { app.screen() is RegistrationPaymentFragment })
        val documents = driver.saved.getAsJsonObject("documents")
        // All seven required documents end up confirmed, and every uploaded file sits under driver
        // 501's document path.
        assertEquals(7, documents.entrySet().count { it.value.asJsonObject["confirmed"]?.asBoolean == true })
        assertTrue(store.uploads.keys.all { it.startsWith("/upload/drivers/501/documents/") })
        // Uploading the documents moves the status from 5 to 6.
        assertEquals(6, driver.registrationStatus)
    }

    @Test
    fun bankAccountAndCardAreSavedDirectDebitOpensAndCompletingAwaitsApproval() {
        val driver = registering(6)
        login()
        assertTrue(app.settle { app.screen() is RegistrationPaymentFragment && app.dialog() == null })
        var screen = app.screen()!!.requireView()
        // Completing before any bank details are saved must raise the missing-details dialog,
        // which is then dismissed.
        screen.findViewById<View>(ResourceIds.btn_complete).performClick()
        assertTrue(app.settle { app.texts().contains(app.activity.getString(R.string.bank_details_missing)) })
        app.dialog()!!.findViewById<View>(ResourceIds.okButton).performClick()
        screen.findViewById<TextView>(ResourceIds.et_bank_name).text = "City Bank"
        screen.findViewById<CustomEditText>(ResourceIds.et_account_name).setText("Sam Carter")
        screen.findViewById<CustomEditText>(ResourceIds.et_sort_code).setText("123456")
        screen.findViewById<CustomEditText>(ResourceIds.et_account_number).setText("12345678")
        screen.findViewById<View>(ResourceIds.btn_save_and_cont).performClick()
        assertTrue(app.settle { driver.saved.getAsJsonArray("account")?.size() == 1 })
        // The saved account keeps the sort code as typed, 123456, with bankDetailId 2.
        assertEquals("123456 2", driver.saved.getAsJsonArray("account")[0].asJsonObject.let { "${it["sortCode"].asString} ${it["bankDetailId"]}" })
        // Saving the bank account moves the status from 6 to 7.
        assertEquals(7, driver.registrationStatus)

        screen.findViewById<View>(ResourceIds.btn_add_credit_card).performClick()
        assertTrue(app.settle { app.screen() is CreditCardFragment })
        val card = FragmentCreditCardBinding.bind(app.screen()!!.requireView())
        app.typeCard(card.cardInputWidget, "4242424242424242", "12/30")
        card.secondButton.performClick()
        // Stripe.testOutcome is still unset at this point, so confirming the card must fail with
        // this message and save no card.
        assertTrue(app.settle { app.texts().contains("Your card could not be confirmed.") })
        assertTrue(driver.saved.getAsJsonArray("card").isEmpty)
        app.dialog()!!.findViewById<View>(ResourceIds.okButton).performClick()
        // With the outcome set to Succeeded, the same button press must save the card and return
        // to the payment screen.
        Stripe.testOutcome = StripeIntent.Status.Succeeded
        card.secondButton.performClick()
        assertTrue(app.settle { app.screen() is RegistrationPaymentFragment && app.dialog() == null })
        // Only the last four digits of the card number, 4242, are stored; the status becomes 9.
        assertEquals("4242", driver.saved.getAsJsonArray("card")[0].asJsonObject["creditCardNo"].asString)
        assertEquals(9, driver.registrationStatus)
        // The view is fetched again after returning from the card screen, since the payment
        // fragment may have built a new view and the old one would not show the card.
        screen = app.screen()!!.requireView()
        assertTrue(app.settle { screen.findViewById<TextView>(ResourceIds.tv_card_no).text.endsWith("4242") })

        screen.findViewById<View>(ResourceIds.btn_add_direct_debit).performClick()
        assertTrue(app.settle { app.screen() is AddDirectDebitAccountFragment })
        val page = shadowOf(app.screen()!!.requireView().findViewById<WebView>(ResourceIds.webView)).lastLoadedUrl
        // The direct debit page must load from the app's base URL; going back must return to the
        // payment screen.
        assertTrue(page, page.startsWith(app.activity.getString(R.string.baseUrl)) && page.contains("direct-debit"))
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.settle { app.screen() is RegistrationPaymentFragment && app.dialog() == null })
        app.screen()!!.requireView().findViewById<View>(ResourceIds.btn_complete).performClick()
        assertTrue(app.settle { app.screen() is DriverStatusFragment })
        // Completing the payment step moves the driver to DriverStatusFragment and sets the
        // registration status to 1.
        assertEquals(1, driver.registrationStatus)
    }

    @Test
    fun awaitingApprovalShowsTheDriverCodeAndSupportContactsAndLogsOut() {
        // Status 1 is what completing the payment step leaves behind, so login lands on the
        // pending screen.
        registering(1)
        login()
        // The pending screen must show the driver code DRV501 and the Pending label.
        assertTrue(app.settle { app.screen() is DriverStatusFragment && app.texts().any { it.contains("DRV501") } })
        assertTrue(app.texts().contains("Pending"))
        val status = FragmentPendingStatusBinding.bind(app.screen()!!.requireView())
        status.phoneText.performClick()
        val dial = shadowOf(app.activity).nextStartedActivity
        // Tapping the phone text must start a dial intent for the support number.
        assertEquals("${Intent.ACTION_DIAL} tel:+441130000000", "${dial.action} ${dial.dataString}")
        status.emailText.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app.activity).nextStartedActivity.action)
        status.logoutButton.performClick()
        // Uses a longer wait, two seconds, for the logout confirmation's positive button to become
        // visible.
        assertTrue(app.settle(2000) { app.dialog()?.findViewById<View>(ResourceIds.positiveButton)?.isShown == true })
        app.dialog()!!.findViewById<View>(ResourceIds.positiveButton).performClick()
        assertTrue(app.settle { app.screen() is LoginFragment })
    }

    @Test
    fun theDeactivatePushTellsTheDriverAndShowsTheDocumentsBehindIt() {
        // Seeds driverStatus 6 and two deactivated-document entries, the data that the
        // deactivation screen later lists.
        val driver = store.driver(DispatchStore.DRIVER_ID).apply { driverStatus = 6 }
        driver.saved.add("deactivated", JsonParser.parseString("""[
            {"documentName":"PHV Licence","documentIdentifier":"4","documentExpiryDate":"01-01-2026","deactivatedOn":"02-01-2026","deactivatedReason":"PHV licence expired","noOfDaysElapsed":3},
            {"documentName":"MOT","documentIdentifier":"5","documentExpiryDate":"05-01-2026","deactivatedOn":"06-01-2026","deactivatedReason":"MOT expired","noOfDaysElapsed":1}]"""))
        // Launches the root activity with the extras of a deactivate push for driver 501, then
        // logs in.
        login(Intent(RuntimeEnvironment.getApplication(), RootActivity::class.java)
            .putExtra("action_type", "deactivate").putExtra("driver_id", "501"))
        assertTrue(app.settle { app.screen() is HomeFragment })
        val home = FragmentHomeBinding.bind(app.screen()!!.requireView())
        assertTrue(app.settle { home.ridesList.adapter?.itemCount == 2 })
        assertTrue(app.settle { app.texts().contains(app.activity.getString(R.string.text_admin_deactivated_driver)) })
        // Confirming the deactivation notice opens the deactivation screen, which lists the two
        // seeded documents.
        app.dialog()!!.findViewById<View>(ResourceIds.okButton).performClick()
        assertTrue(app.settle { app.screen() is DriverDeActivationFragment })
        val screen = FragmentDriverDeActivationBinding.bind(app.screen()!!.requireView())
        assertTrue(app.settle { screen.documentsRecyclerView.adapter?.itemCount == 2 })
        screen.callSupportButton.performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(app.activity).nextStartedActivity.action)
        screen.logoutButton.performClick()
        assertTrue(app.settle(2000) { app.dialog()?.findViewById<View>(ResourceIds.positiveButton)?.isShown == true })
        app.dialog()!!.findViewById<View>(ResourceIds.positiveButton).performClick()
        assertTrue(app.settle { app.screen() is LoginFragment })
    }

    @Test
    fun loginOpensTheStepTheRegistrationStatusNames() {
        val driver = registering(0)
        // Each case is userStatus, registrationStatus, and the screen expected after login.
        val cases = listOf(
            Triple(3, 0, RegisterOtpFragment::class.java), // not verified yet: a new code, then the code screen
            Triple(1, 2, DriverStatusFragment::class.java),
            Triple(1, 10, DriverStatusFragment::class.java),
            Triple(1, 8, RegistrationPaymentFragment::class.java),
            Triple(1, 3, HomeFragment::class.java))
        // Every case logs in afresh from a new app.start with the same seeded driver.
        for ((userStatus, status, step) in cases) {
            driver.userStatus = userStatus
            driver.registrationStatus = status
            login()
            assertTrue("$userStatus/$status", app.settle { step.isInstance(app.screen()) })
            // Clearing the preferences drops the stored session, so the next login() finds the
            // login screen again.
            PreferenceStore.getInstance(app.activity)!!.clear()
        }
        // The first case, userStatus 3, must have issued a code for the unverified driver.
        assertTrue(driver.otp != null)
    }

    @Test
    fun signUpChecksTheFormAndRefusesAnEmailAlreadyRegistered() {
        app.start()
        loginScreen().signUpText.performClick()
        assertTrue(app.settle { app.screen() is RegistrationFragment })
        val form = FragmentSignUpBinding.bind(app.screen()!!.requireView())
        // Ticks the checkbox first, so the only errors left are those of the empty fields.
        form.checkBox.performClick()
        form.button.performClick()
        assertTrue(app.texts().contains(app.activity.getString(R.string.fill_required_fields)))
        form.etFName.setText("Jo")
        form.etLName.setText("Newman")
        form.etEmail.setText("jo.new@")
        form.etMNumber.setText("7700900777")
        form.etPswrd.setText(password)
        // A reversed password and an email without a domain must each raise their own error, and
        // both must show at once.
        form.etAgainPswrd.setText(password.reversed())
        form.button.performClick()
        assertTrue(app.texts().containsAll(listOf(app.activity.getString(R.string.invalid_email), app.activity.getString(R.string.password_mismatch))))
        // DispatchStore.DRIVER_EMAIL is the seeded driver's address, so the server refuses it as
        // already registered.
        form.etEmail.setText(DispatchStore.DRIVER_EMAIL)
        form.etAgainPswrd.setText(password)
        form.button.performClick()
        assertTrue(app.settle { app.texts().contains("This email address is already registered.") })
        // The refusal must create no second driver and keep the form on screen.
        assertEquals(1, store.drivers.size)
        assertTrue(app.screen() is RegistrationFragment)
    }

    @After
    fun unpaid() {
        Stripe.testOutcome = null
    }

    /** The seeded driver, not yet through registration, at the given step. */
    private fun registering(status: Int) = store.driver(DispatchStore.DRIVER_ID).apply {
        registrationStatus = status
        // Starts every seeded step with availabilitySet false.
        availabilitySet = false
        // No bank account or card on file yet.
        saved.remove("account")
        saved.remove("card")
    }

    /**
     * Passes an optional launch intent through to app.start, then signs in as the seeded driver;
     * it does not wait for the next screen.
     */
    private fun login(intent: Intent? = null) {
        app.start(intent = intent)
        val login = loginScreen()
        login.ceEmail.setText(DispatchStore.DRIVER_EMAIL)
        login.cePassword.setText(DispatchStore.DRIVER_PASSWORD)
        login.loginButton.performClick()
    }

    /** Runs the picker activity the screen started, lets the driver use it, and hands its answer back. */
    private fun <T : Activity> picker(type: Class<T>, use: (T) -> Unit) {
        // Takes the most recent request for result that app.activity made; it must target the
        // expected picker class.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component?.className)
        // Builds the picker from the captured intent, so it receives the same extras the screen
        // sent.
        val picker = Robolectric.buildActivity(type, started.intent).setup().get()
        use(picker)
        app.settle(300)
        // Hands back the original intent so Robolectric matches the answer to the caller's request
        // code.
        shadowOf(app.activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    private fun tap(screen: Activity, listId: Int, row: Int) {
        val list = screen.findViewById<ListView>(listId)
        // Clicks a freshly inflated row view, with the position passed as both position and id.
        list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
    }

    /** Taps a document row, takes a picture or picks one from the gallery (on the sheet and in the cropper), crops it and hands it back. */
    private fun pickAndCrop(row: View, camera: Boolean) {
        row.performClick()
        // The bottom sheet is found by its fragment tag once the row tap has shown it.
        assertTrue(app.settle { app.activity.supportFragmentManager.findFragmentByTag("ImagePickBottomSheetDialogFragment") != null })
        val sheet = app.activity.supportFragmentManager.findFragmentByTag("ImagePickBottomSheetDialogFragment") as DialogFragment
        sheet.requireView().findViewById<View>(if (camera) ResourceIds.cameraLayout else ResourceIds.galleryLayout).performClick()
        // Picking a source on the sheet starts the cropper for result, and this captures its
        // intent.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        // The cropper asks the GPU for its largest texture through EGL, which the host lacks: a phone's size stands in.
        com.canhub.cropper.BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        val crop = Robolectric.buildActivity(CustomImageCropActivity::class.java, started.intent).setup().get()
        // The cropper first asks for the source in a dialog; item 0 is the camera and item 1 the
        // gallery.
        assertTrue(app.settle { app.dialog() is androidx.appcompat.app.AlertDialog })
        val position = if (camera) 0 else 1
        (app.dialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, position, position.toLong())
        val source = shadowOf(crop).nextStartedActivityForResult
        // The camera writes to the URI the cropper put in EXTRA_OUTPUT, while a gallery pick names
        // a file in the cache directory.
        val picture = if (camera) source.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!! else Uri.fromFile(File(app.activity.cacheDir, "document.png"))
        // Writes a small 60 by 40 PNG to that URI so the cropper has a real image to load.
        crop.contentResolver.openOutputStream(picture)!!.use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The camera result carries no data because the picture is already at EXTRA_OUTPUT; the
        // gallery result carries the picked URI.
        shadowOf(crop).receiveResult(source.intent, Activity.RESULT_OK, if (camera) Intent() else Intent().setData(picture))
        val cropView = crop.findViewById<com.canhub.cropper.CropImageView>(ResourceIds.cropImageView)
        // wholeImageRect stays null until the image has loaded into the crop view.
        assertTrue(app.settle { cropView.wholeImageRect != null })
        val button = crop.findViewById<Button>(ResourceIds.vehicleModelAddBtn)
        button.performClick()
        // The first press crops, which replaces the view's URI with the cropped output; the second
        // press ends the cropper.
        assertTrue(app.settle { cropView.imageUri != picture })
        button.performClick()
        // Passes the cropper's result code and intent back to the documents screen through the
        // intent it was started with.
        shadowOf(app.activity).receiveResult(started.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }
}
