/*
 * Tests for the driver's payment details. The compliance bank-info screen is reached from Profile
 * and lists bank accounts, cards and direct debit; the summary PaymentFragment is reached by
 * posting an EventBus switch. Results are checked on screen, through texts, toasts and field
 * errors, and in driver.saved, the JSON the store keeps for the driver. Stripe.testOutcome decides
 * whether a card is confirmed: it is null unless a test sets it, and unpaid() clears it after
 * every test. paymentInfo and shownInfo wait for the screen and for no dialog before binding, and
 * tests re-bind after each return to the screen.
 */
package com.dorrafen.driver

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resources.ResourceIds
import com.dorrafen.driver.databinding.DriverComplianceBankAddBottomViewBinding
import com.dorrafen.driver.databinding.DriverComplianceBankInfoViewBinding
import com.dorrafen.driver.databinding.DriverComplianceCreditCardViewBinding
import com.dorrafen.driver.databinding.FragmentMyProfileBinding
import com.dorrafen.driver.databinding.FragmentPaymentCardSummaryBinding
import com.dorrafen.driver.fragments.AddDirectDebitAccountFragment
import com.dorrafen.driver.fragments.CreditCardFragment
import com.dorrafen.driver.fragments.DriverComplianceBankInfoFragment
import com.dorrafen.driver.fragments.DriverComplianceCreditCardFragment
import com.dorrafen.driver.fragments.DriverComplianceDebitAddFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.MyProfileFragment
import com.dorrafen.driver.fragments.PaymentFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.view.customview.ComplianceEditText
import com.google.gson.JsonParser
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.dispatch.DispatchStore

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentJobsTest {
    private val app = AppDriver()
    /**
     * A getter, so each use reads the store's driver afresh, including after the app has saved
     * changes.
     */
    private val driver get() = AppDriver.server.store().driver(DispatchStore.DRIVER_ID)

    @After
    fun unpaid() {
        Stripe.testOutcome = null
    }

    /**
     * Goes through the activity's back dispatcher, so fragment back handling runs as for a system
     * back press.
     */
    private fun back() = app.activity.onBackPressedDispatcher.onBackPressed()

    /** Logs in and opens Profile, Payment info. */
    private fun paymentInfo(): DriverComplianceBankInfoViewBinding {
        app.loginToHome()
        // The profile tab is tapped only once no dialog shows over Home.
        assertTrue(app.settle { app.dialog() == null })
        // The fifth tab opens the profile; its first tile opens the bank-info screen.
        app.activity.findViewById<View>(R.id.fifth_tab_layout).performClick()
        assertTrue(app.settle { app.screen() is MyProfileFragment })
        FragmentMyProfileBinding.bind(app.screen()!!.requireView()).firstTileBinding.tileRoot.performClick()
        return shownInfo()
    }

    /** The payment info screen once its details have loaded. */
    private fun shownInfo(): DriverComplianceBankInfoViewBinding {
        // Both the fragment and the absence of a dialog are required; then a non-null list adapter
        // shows the details have loaded.
        assertTrue(app.settle { app.screen() is DriverComplianceBankInfoFragment && app.dialog() == null })
        val info = DriverComplianceBankInfoViewBinding.bind(app.screen()!!.requireView())
        assertTrue(app.settle { info.listView1.adapter != null })
        return info
    }

    /**
     * Returns null when the error view is hidden, so stale text in a hidden error view is never
     * taken for a live error.
     */
    private fun ComplianceEditText.error(): String? =
        findViewById<TextView>(ResourceIds.errorText).takeIf { it.isShown }?.text?.toString()

    /**
     * The shadow reports the URL the WebView was last asked to load; no page is fetched.
     */
    private fun webPage(): String = shadowOf(app.screen()!!.requireView().findViewById<WebView>(ResourceIds.webView)).lastLoadedUrl

    @Test
    fun bankInfoListsTheAccountsAddsOneAfterItsMistakesAndOpensTheDirectDebitPage() {
        val info = paymentInfo()
        // Opening the bank section shows exactly one account row, the driver's account already
        // held by the store.
        info.bankArrow.performClick()
        assertTrue(app.settle { info.listView1.isShown && info.listView1.childCount == 1 })
        // Only the last four digits of the account number are shown, after a fixed mask.
        assertTrue(app.texts().containsAll(listOf("Northern Bank", "xxxx xxxx 6819", "Sam Carter", "Sort code: 401276")))
        info.creditCardArrow.performClick()
        assertTrue(app.settle { app.texts().containsAll(listOf("xxxx xxxx xxxx 4242", "12/30", "Change Credit Card")) })

        // The primary button opens the add-bank sheet, which is found by its tag in the screen's
        // parent fragment manager.
        info.primaryButton.performClick()
        lateinit var sheet: DialogFragment
        // lateinit is filled inside the predicate through also; a non-null view means the sheet
        // has created its layout.
        assertTrue(app.settle {
            (app.screen()!!.parentFragmentManager.findFragmentByTag("DriverComplianceBankAddBottom") as DialogFragment?)
                ?.also { sheet = it }?.view != null
        })
        val form = DriverComplianceBankAddBottomViewBinding.bind(sheet.requireView())
        // Submitting the empty form fills the title view and all three field errors at once.
        form.submitButton.performClick()
        app.record("bank-add-empty")
        // The sheet's bindings are named apart from their fields: numberInput is the account name, codeInput the
        // account number, nameInput the sort code.
        assertEquals(listOf("Please enter your Bank Name", "Please enter your Account Name", "Please enter your Account Number",
            "Please enter your Sort code"), listOf(form.titleView.text.toString(), form.numberInput.error(), form.codeInput.error(), form.nameInput.error()))
        // A bank name outside the accepted ones is refused on submit with "Please select your Bank
        // Name", as checked below.
        form.accountTypeInput.setText("Unknown Bank")
        form.numberInput.setText("Jo Carter")
        // A seven-digit account number, refused with the dialog below; the eight-digit one set
        // later goes through.
        form.codeInput.setText("1234567")
        // nameInput wraps an inner editText that takes the text; the entered 112233 is shown
        // formatted as 11-22-33.
        form.nameInput.editText!!.setText("112233")
        assertEquals("11-22-33", form.nameInput.editText!!.text.toString())
        form.submitButton.performClick()
        assertEquals("Please select your Bank Name", form.titleView.text.toString())
        form.accountTypeInput.setText("Other")
        form.submitButton.performClick()
        assertTrue(app.settle { app.texts().contains("Please enter a valid account number and sort code.") })
        // The refusal dialog is dismissed before the next submit.
        app.dialog()!!.findViewById<View>(ResourceIds.okButton).performClick()
        form.codeInput.setText("12345678")
        form.submitButton.performClick()
        // Success means the sheet is removed and the list adapter now holds two accounts.
        assertTrue(app.settle { !sheet.isAdded && info.listView1.adapter!!.itemCount == 2 })
        app.record("bank-info")
        // The new account is saved second, at index 1 of the "account" array, after the existing
        // one.
        val added = driver.saved.getAsJsonArray("account")[1].asJsonObject
        // The sort code is stored as six plain digits without dashes, and the new account is not
        // made the default.
        assertEquals("Jo Carter 12345678 112233 Other false",
            listOf("accountName", "accountNumber", "sortCode", "bankName", "defaultCardOrAccount").joinToString(" ") { added[it].asString })

        // No direct debit yet: its section offers one, on a page of the dispatch server.
        info.debitArrow.performClick()
        // With no direct debit the section shows the button that offers one.
        assertTrue(info.tertiaryButton.isShown)
        info.tertiaryButton.performClick()
        assertTrue(app.settle { app.screen() is DriverComplianceDebitAddFragment })
        // Only the start of the URL is checked, so anything the app appends after direct-debit.php
        // does not matter.
        assertTrue(webPage().startsWith(app.activity.getString(R.string.baseUrl) + "direct-debit.php"))
        // What the page sets up is listed on return.
        driver.saved.add("directDebit", JsonParser.parseString("""[{"creditCardNo":"9911","sortCode":"201575"}]"""))
        back()
        // The info screen is awaited and bound again after going back.
        val again = shownInfo()
        again.debitArrow.performClick()
        assertTrue(app.settle { app.texts().containsAll(listOf("xxxx xxxx xxxx 9911", "Sort code: 201575")) })
        // With a direct debit listed, the offer button is hidden.
        assertTrue(!again.tertiaryButton.isShown)
    }

    @Test
    fun aCardIsConfirmedThroughStripeStoredListedAndRemoved() {
        // A var, because the screen is bound again each time it is returned to.
        var info = paymentInfo()
        info.creditCardArrow.performClick()
        // In the card section the secondary button opens the card screen; there the button
        // labelled Update submits.
        info.secondaryButton.performClick()
        assertTrue(app.settle { app.screen() is DriverComplianceCreditCardFragment })
        var card = DriverComplianceCreditCardViewBinding.bind(app.screen()!!.requireView())
        assertEquals("Update", card.cancelButton.text.toString())
        card.cancelButton.performClick()
        // Submitting with no card typed gives a toast and stays on the screen.
        assertTrue(app.settle { ShadowToast.getTextOfLatestToast() == "Please enter card details" })

        // typeCard fills the card widget with this number and expiry.
        app.typeCard(card.cardInput, "5555555555554444", "11/31")
        card.cancelButton.performClick()
        // Unpaid: Stripe does not confirm the card, and nothing is stored.
        assertTrue(app.settle { app.texts().contains("Your card could not be confirmed.") })
        // The failed confirmation leaves the stored card as before, still ending in 4242.
        assertEquals("4242", driver.saved.getAsJsonArray("card")[0].asJsonObject["creditCardNo"].asString)
        app.dialog()!!.findViewById<View>(ResourceIds.okButton).performClick()

        // With this outcome the next submit of the same typed card is confirmed.
        Stripe.testOutcome = StripeIntent.Status.Succeeded
        card.cancelButton.performClick()
        // A confirmed card returns to the info screen, with the toast below.
        info = shownInfo()
        assertEquals("Card Updated Successfully.", ShadowToast.getTextOfLatestToast())
        info.creditCardArrow.performClick()
        assertTrue(app.settle { app.texts().containsAll(listOf("xxxx xxxx xxxx 4444", "11/31")) })
        // The card array still has one entry, now the card ending 4444, so the new card took the
        // old one's place.
        assertEquals(1, driver.saved.getAsJsonArray("card").size())

        // The listed card opens the card screen, whose other button removes it.
        info.listView2.getChildAt(0).findViewById<View>(ResourceIds.cardContainer).performClick()
        assertTrue(app.settle { app.screen() is DriverComplianceCreditCardFragment })
        card = DriverComplianceCreditCardViewBinding.bind(app.screen()!!.requireView())
        // After removal the app goes back to the info screen with a toast.
        card.saveButton.performClick()
        info = shownInfo()
        assertEquals("Card removed successfully.", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.saved.getAsJsonArray("card").isEmpty)
        info.creditCardArrow.performClick()
        assertEquals("Add Credit Card", info.secondaryButton.text.toString())
        // The adapter can be null when no card is listed, so that case counts as zero items.
        assertEquals(0, info.listView2.adapter?.itemCount ?: 0)
    }

    /** The payment screen is opened by the card and direct-debit screens it opens; from Home it is switched to. */
    private fun paymentScreen(): FragmentPaymentCardSummaryBinding {
        assertTrue(app.settle { app.screen() is PaymentFragment && app.dialog() == null })
        return FragmentPaymentCardSummaryBinding.bind(app.screen()!!.requireView())
    }

    @Test
    fun thePaymentScreenShowsTheCardAndAccountOnFileOpensTheirScreensAndGoesHome() {
        app.loginToHome()
        assertTrue(app.settle { app.dialog() == null })
        // PaymentFragment has no tab here; posting this event on the default EventBus switches the
        // content to it.
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(PaymentFragment::class.java))
        var screen = paymentScreen()
        // The masked number is awaited because the card details load after the screen shows.
        assertTrue(app.settle { screen.cardNumber.text.toString() == "**** **** **** 4242" })
        // The four views checked show, in order, the expiry, the account tail, the holder's name,
        // and the sort code with the bank.
        assertEquals(listOf("Expires 12/2030", "**** 6819", "Name : Sam Carter", "Sort code : 401276 Bank name : Northern Bank"),
            listOf(screen.bankName, screen.ccNumber1, screen.nameOfCard, screen.accountNo).map { it.text.toString() })
        // A card on file hides plusBtn4, while the missing direct debit leaves plusBtn5 shown.
        assertTrue(!screen.plusBtn4.isShown && screen.plusBtn5.isShown)

        // plusBtn5 opens the direct-debit page, checked by the start of its URL as on the info
        // screen.
        screen.plusBtn5.performClick()
        assertTrue(app.settle { app.screen() is AddDirectDebitAccountFragment })
        assertTrue(webPage().startsWith(app.activity.getString(R.string.baseUrl) + "direct-debit.php"))
        back()
        screen = paymentScreen()
        // After going back, the card number is awaited before the card is tapped.
        assertTrue(app.settle { screen.cardNumber.text.isNotEmpty() })
        // Tapping the card's background opens CreditCardFragment.
        screen.cardBackground2.performClick()
        assertTrue(app.settle { app.screen() is CreditCardFragment })
        back()
        paymentScreen()
        // Back from the payment screen leads to Home.
        back()
        assertTrue(app.settle { app.screen() is HomeFragment })
    }

    @Test
    fun withNoCardListedThePaymentScreenAsksForTheDefaultCardAndOffersToAddOne() {
        // Replaces the driver's saved "card" array with an empty one before login, so the payment
        // screen finds no card.
        driver.saved.add("card", JsonParser.parseString("[]"))
        app.loginToHome()
        assertTrue(app.settle { app.dialog() == null })
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(PaymentFragment::class.java))
        val screen = paymentScreen()
        assertTrue(app.settle { screen.plusBtn4.isShown })
        screen.plusBtn4.performClick()
        assertTrue(app.settle { app.screen() is CreditCardFragment })
    }
}
