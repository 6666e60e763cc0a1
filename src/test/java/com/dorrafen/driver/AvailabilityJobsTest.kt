/*
 * End-to-end tests of the Availability tab and the screens it opens: weekly time slots per day,
 * date exceptions and rate card profiles. Each test logs in through AppDriver and opens the tab.
 * It then drives bottom sheets and Android date and time pickers. It checks both the screen and
 * the driver record the dispatch server keeps as JSON objects. Some tests change that record
 * before or during a run to set up a case. Examples are an unset rate profile, a record deleted on
 * the server, or cards with no global one.
 */
package com.dorrafen.driver

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.AbsListView
import android.widget.Button
import android.widget.TextView
import app.resources.ResourceIds
import com.dorrafen.driver.databinding.FragmentAvailabilityBottomSheetBinding
import com.dorrafen.driver.databinding.FragmentExceptionBottomSheetBinding
import com.dorrafen.driver.databinding.FragmentExceptionsBinding
import com.dorrafen.driver.databinding.FragmentLoginLayoutBinding
import com.dorrafen.driver.databinding.FragmentMyAvailabilityBinding
import com.dorrafen.driver.fragments.ExceptionsFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.MyAvailabilityFragment
import com.dorrafen.driver.fragments.RateCardEditProfileFragment
import com.dorrafen.driver.fragments.RateCardProfilesFragment
import com.dorrafen.driver.view.customview.CustomEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.dispatch.DispatchStore
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvailabilityJobsTest {
    private val app = AppDriver()
    /**
     * Getters, so each use reads the current driver record from the server that AppDriver reset.
     */
    private val store get() = AppDriver.server.store()
    private val driver get() = store.driver(DispatchStore.DRIVER_ID)

    /** Logs in and opens the Availability tab. */
    private fun week(): FragmentMyAvailabilityBinding {
        app.loginToHome()
        app.activity.findViewById<View>(R.id.third_tab_layout).performClick()
        // Also waits until no dialog is showing before the binding is taken.
        assertTrue(app.settle { app.screen() is MyAvailabilityFragment && app.dialog() == null })
        return FragmentMyAvailabilityBinding.bind(app.screen()!!.requireView())
    }

    /** Clicks the opener and returns the view of the bottom sheet it shows under the tag. */
    private fun sheet(opener: View, tag: String): View {
        opener.performClick()
        val manager = app.activity.supportFragmentManager
        // The sheet's view appears only after the main looper runs, so it is polled by its tag.
        assertTrue(app.settle { manager.findFragmentByTag(tag)?.view != null })
        return manager.findFragmentByTag(tag)!!.requireView()
    }

    /**
     * The add button of a day opens the day's sheet under the "AvailabilityBottom" tag.
     */
    private fun daySheet(addButton: View) = FragmentAvailabilityBottomSheetBinding.bind(sheet(addButton, "AvailabilityBottom"))

    private fun pickDate(field: CustomEditText, date: LocalDate) {
        field.editText!!.performClick()
        // The click leaves a date picker as the newest dialog. DatePickerDialog counts months from
        // zero, hence monthValue - 1.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A short settle lets the field take the picked date.
        app.settle(300)
    }

    /** Lays the list out so that it makes its rows, and returns them. */
    private fun rows(list: AbsListView): List<View> {
        // A list makes no rows until it is measured and laid out. A width of 480 px and a height
        // of up to 4000 px give room for every row these tests need.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun pickTime(opener: View, hour: Int, minute: Int) {
        opener.performClick()
        // As with pickDate, the tapped view leaves a time picker as the newest dialog.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle(300)
    }

    @Test
    fun weeklyAvailabilitySavesTimeSlotsPerDay() {
        // Drops Monday's slots on the server so that Monday starts empty.
        driver.week.removeIf { it["monDay"].asBoolean }
        val week = week()
        assertEquals("00:00", week.fridayItem.fromTimeText.text.toString())
        // With no slot, Monday shows its empty layout.
        assertEquals(View.VISIBLE, week.mondayItem.emptyLayout.visibility)

        var sheet = daySheet(week.mondayItem.addButton)
        // Switched on and saved without times, the sheet shows the select-time error in its start
        // label.
        sheet.availabilitySwitch.performClick()
        sheet.saveButton.performClick()
        assertEquals(app.activity.getString(R.string.error_select_time), sheet.startLabel.text.toString())
        // dividerTwo picks the start and dividerOne the end. A slot from 17:00 to 09:00 ends
        // before it starts, so it is refused.
        pickTime(sheet.dividerTwo, 17, 0)
        pickTime(sheet.dividerOne, 9, 0)
        sheet.saveButton.performClick()
        assertEquals(app.activity.getString(R.string.error_invalid_time), sheet.startLabel.text.toString())
        // Moving the start to 08:30 makes the slot 08:30 to 09:00, which saves.
        pickTime(sheet.dividerTwo, 8, 30)
        sheet.saveButton.performClick()
        assertTrue(app.settle { week.mondayItem.fromTimeText.text.toString() == "08:30" })
        assertEquals("09:00", week.mondayItem.toTimeText.text.toString())

        sheet = daySheet(week.fridayItem.addButton)
        // Friday gets only a start time of 18:00, and without an end the slot runs to 23:59.
        pickTime(sheet.dividerTwo, 18, 0)
        sheet.saveButton.performClick()
        assertTrue(app.settle { week.fridayItem.fromTimeText.text.toString() == "18:00" })
        assertEquals("23:59", week.fridayItem.toTimeText.text.toString())
        assertEquals(7, driver.week.size)
    }

    @Test
    fun exceptionsAreAddedListedAndDeleted() {
        // The week screen's daysLayout opens the exceptions list.
        week().daysLayout.performClick()
        assertTrue(app.settle { app.screen() is ExceptionsFragment && app.dialog() == null })
        val screen = FragmentExceptionsBinding.bind(app.screen()!!.requireView())
        val today = LocalDate.now()

        // retryButton opens the add-exception sheet under the "ExceptionBottom" tag.
        var sheet = FragmentExceptionBottomSheetBinding.bind(sheet(screen.retryButton, "ExceptionBottom"))
        // Confirming with no dates shows the required-fields message in titleText.
        sheet.confirmButton.performClick()
        assertEquals(app.activity.getString(R.string.requiredFieldsMessage), sheet.titleText.text.toString())
        // amountInput takes the start date and noteInput the end. A range lying wholly in the past
        // is refused with the invalid-details message.
        pickDate(sheet.amountInput, today.minusDays(3))
        pickDate(sheet.noteInput, today.minusDays(1))
        sheet.confirmButton.performClick()
        assertEquals(app.activity.getString(R.string.invalidDetailsMessage), sheet.titleText.text.toString())
        // Tomorrow to the day after is accepted and becomes the first listed exception.
        pickDate(sheet.amountInput, today.plusDays(1))
        pickDate(sheet.noteInput, today.plusDays(2))
        sheet.confirmButton.performClick()
        assertTrue(app.settle { screen.exceptionList.adapter?.count == 1 })

        sheet = FragmentExceptionBottomSheetBinding.bind(sheet(screen.retryButton, "ExceptionBottom"))
        // The switch adds times to the exception: one day, five days ahead, from 10:00 to 14:00.
        sheet.autoSwitch.performClick()
        pickDate(sheet.amountInput, today.plusDays(5))
        pickDate(sheet.noteInput, today.plusDays(5))
        // extraSeparator picks the start time and separatorView the end.
        pickTime(sheet.extraSeparator, 10, 0)
        pickTime(sheet.separatorView, 14, 0)
        sheet.confirmButton.performClick()
        assertTrue(app.settle { screen.exceptionList.adapter?.count == 2 })
        val rows = rows(screen.exceptionList)
        // The whole-day exception's row reads as unavailable, while the timed one shows its
        // window.
        assertEquals(app.activity.getString(R.string.unavailable_label), text(rows[0], ResourceIds.time_text))
        assertTrue(text(rows[1], ResourceIds.time_text).matches(Regex("10:00 .* 14:00")))

        // Deleting the first row leaves only the timed exception, which the server keeps with
        // isAvailable true.
        rows[0].findViewById<View>(ResourceIds.deleteIcon).performClick()
        assertTrue(app.settle { screen.exceptionList.adapter?.count == 1 && app.dialog() == null })
        assertEquals(listOf(true), driver.deviations.map { it["isAvailable"].asBoolean })
        // It is kept against the driver's market-price profile.
        assertEquals(listOf(22L), driver.deviations.map { it["driverRateProfileId"].asLong })
    }

    @Test
    fun rateCardProfileEditIsSavedAndListed() {
        // The week screen's header opens the rate card list.
        week().headerText.performClick()
        assertTrue(app.settle { app.screen() is RateCardProfilesFragment && app.dialog() == null })
        fun grid() = app.activity.findViewById<AbsListView>(R.id.lv_rate_card_profiles)
        val cards = rows(grid())
        // Standard comes first here, although with no global card the server's order puts Market
        // Price first, so the global card is moved to the top.
        assertEquals(listOf("Standard", "Market Price", "Airport"), cards.map { text(it, ResourceIds.rateCardName) })

        // The third card, Airport, opens its editor.
        grid().performItemClick(cards[2], 2, 0)
        assertTrue(app.settle { app.screen() is RateCardEditProfileFragment })
        val view = app.screen()!!.requireView()
        val name = view.findViewById<CustomEditText>(R.id.etProfileName)
        val perMile = view.findViewById<CustomEditText>(R.id.etProfileRatePerMile)
        val error = view.findViewById<TextView>(R.id.tvGenericError)
        assertEquals("Airport", name.getText())
        // An empty name shows the string named Invalid_mobile_number in tvGenericError, and
        // nothing is saved.
        name.setText("")
        view.findViewById<Button>(R.id.btnSave).performClick()
        assertEquals(app.activity.getString(R.string.Invalid_mobile_number), error.text.toString())
        name.setText("Airport nights")
        // A tab tapped while the card is changed asks to finish first; OK closes the ask.
        app.activity.findViewById<View>(R.id.first_tab_layout).performClick()
        assertTrue(app.settle { app.dialog()?.findViewById<View>(ResourceIds.okButton)?.isShown == true })
        app.dialog()!!.findViewById<View>(ResourceIds.okButton).performClick()
        assertTrue(app.settle { app.dialog() == null })
        // A lone dot as the rate is refused with the cannot-be-zero message.
        perMile.setText(".")
        view.findViewById<Button>(R.id.btnSave).performClick()
        assertEquals(app.activity.getString(R.string.cannot_be_zero_value), error.text.toString())
        perMile.setText("3.25")
        view.findViewById<Button>(R.id.btnSave).performClick()

        assertTrue(app.settle { app.screen() is RateCardProfilesFragment && app.dialog() == null })
        // The list reloads with the new name and the rate in pounds per mile.
        val card = rows(grid())[2]
        assertEquals("Airport nights", text(card, ResourceIds.rateCardName))
        assertEquals("\u00A33.25/mi", text(card, ResourceIds.rateCardRate))
    }

    // ---- rules the jobs rest on

    @Test
    fun untilTheRateProfileIsSetOnlySaveShowsAndSavingStoresIt() {
        // With the rate profile marked unset on the server, login leads to the Availability tab
        // instead of Home.
        driver.rateProfileSet = false
        app.start()
        assertTrue(app.settle { app.screen() is LoginFragment })
        val login = FragmentLoginLayoutBinding.bind(app.screen()!!.requireView())
        login.ceEmail.setText(DispatchStore.DRIVER_EMAIL)
        login.cePassword.setText(DispatchStore.DRIVER_PASSWORD)
        login.loginButton.performClick()
        assertTrue(app.settle { app.screen() is MyAvailabilityFragment && app.dialog() == null })
        val week = FragmentMyAvailabilityBinding.bind(app.screen()!!.requireView())
        // The exceptions entry is hidden in this state.
        assertEquals(View.GONE, week.daysLayout.visibility)
        week.saveButton.performClick()
        // Saving moves on to Home and sets the flag on the server.
        assertTrue(app.settle { app.screen() is HomeFragment })
        assertTrue(driver.rateProfileSet)
    }

    @Test
    fun aDayShowsItsNewestWindowAndSwitchingItOffClearsIt() {
        // A copy of Monday with id 30 and start 06:00 is appended, yet the tab still shows the
        // 00:00 window.
        val monday = driver.week.first { it["monDay"].asBoolean }
        driver.week.add(monday.deepCopy().apply { addProperty("driverAvailabilityId", 30); addProperty("fromTime", "06:00") })
        val week = week()
        assertEquals("00:00", week.mondayItem.fromTimeText.text.toString())
        val sheet = daySheet(week.mondayItem.addButton)
        // Switching the day off and saving clears every Monday window on the server, both of them,
        // and the day shows as empty.
        sheet.availabilitySwitch.performClick()
        sheet.saveButton.performClick()
        assertTrue(app.settle { week.mondayItem.emptyLayout.visibility == View.VISIBLE })
        assertTrue(driver.week.none { it["monDay"].asBoolean })
    }

    @Test
    fun aOneDayExceptionMustEndAfterItStartsAndAGoneOneStaysListedWithTheReason() {
        val tomorrow = LocalDate.now().plusDays(1)
        week().daysLayout.performClick()
        assertTrue(app.settle { app.screen() is ExceptionsFragment && app.dialog() == null })
        val screen = FragmentExceptionsBinding.bind(app.screen()!!.requireView())
        val sheet = FragmentExceptionBottomSheetBinding.bind(sheet(screen.retryButton, "ExceptionBottom"))
        // The sheet is set to one day, tomorrow, with times.
        sheet.autoSwitch.performClick()
        pickDate(sheet.amountInput, tomorrow)
        pickDate(sheet.noteInput, tomorrow)
        // A window from 14:00 to 10:00 ends before it starts, so it is refused with the
        // invalid-details message.
        pickTime(sheet.extraSeparator, 14, 0)
        pickTime(sheet.separatorView, 10, 0)
        sheet.confirmButton.performClick()
        assertEquals(app.activity.getString(R.string.invalidDetailsMessage), sheet.titleText.text.toString())
        // Moving the end to 16:00 makes the window valid, and it is listed.
        pickTime(sheet.separatorView, 16, 0)
        sheet.confirmButton.performClick()
        assertTrue(app.settle { screen.exceptionList.adapter?.count == 1 })

        // The server's list is emptied while the app still shows the row, so the delete finds
        // nothing.
        driver.deviations.clear()
        rows(screen.exceptionList)[0].findViewById<View>(ResourceIds.deleteIcon).performClick()
        // The app shows the not-found text and keeps the row listed.
        assertTrue(app.settle { app.texts().contains("This exception no longer exists.") })
        assertEquals(1, screen.exceptionList.adapter.count)
    }

    @Test
    fun withoutAGlobalCardTheCardsAreListedInTheOrderSent() {
        val week = week()
        // Sets isGlobal to the string "false" on every card, after the week has loaded.
        driver.rateProfiles.forEach { it.addProperty("isGlobal", "false") }
        week.headerText.performClick()
        assertTrue(app.settle { app.screen() is RateCardProfilesFragment && app.dialog() == null })
        val cards = rows(app.activity.findViewById<AbsListView>(R.id.lv_rate_card_profiles))
        // With no global card, nothing is moved and the cards keep the server's order.
        assertEquals(listOf("Market Price", "Standard", "Airport"), cards.map { text(it, ResourceIds.rateCardName) })
    }

    @Test
    fun theGlobalCardIsNotEditableAndLeavingAChangedCardOffersToSave() {
        week().headerText.performClick()
        assertTrue(app.settle { app.screen() is RateCardProfilesFragment && app.dialog() == null })
        val grid = app.activity.findViewById<AbsListView>(R.id.lv_rate_card_profiles)
        val cards = rows(grid)
        // Tapping the global Standard card opens no editor within a second.
        grid.performItemClick(cards[0], 0, 0)
        assertFalse(app.settle(1000) { app.screen() is RateCardEditProfileFragment })

        grid.performItemClick(cards[1], 1, 0)
        assertTrue(app.settle { app.screen() is RateCardEditProfileFragment })
        // Going back with an unsaved rate opens a dialog, and its positive button saves the
        // change.
        app.screen()!!.requireView().findViewById<CustomEditText>(R.id.etProfileRatePerMile).setText("2.2")
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.settle { app.dialog() != null })
        app.dialog()!!.findViewById<Button>(ResourceIds.positiveButton).performClick()
        assertTrue(app.settle { app.screen() is RateCardProfilesFragment })
        // The positive choice saved 2.2 to the Market Price card on the server.
        assertEquals(2.2, driver.rateProfiles.first { it["profileName"].asString == "Market Price" }["ratePerMile"].asDouble, 0.001)
    }
}
