/*
 * Builds an alert dialog that collects a flight number, a flight date and time, a passenger count
 * and a baggage count for an airport pickup, and reports the result through a callback. Both
 * constructors inflate the layout, look up the fields and wire the listeners before any input
 * arrives. Tapping the date field opens a date picker, and the date picker opens a time picker;
 * the chosen date is carried between them in sDate. OK copies the fields into one reused detail
 * object, checks it, then dismisses and calls onSucess. Skip dismisses and calls onSkip. Both
 * buttons dismiss through the dialog stored by show(), so the dialog must be opened with this
 * builder's show().
 */
package com.dorrafen.driver.fragments.dialogs

import app.resources.AppConfig
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds

import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.DateUtils
import app.utils.FormValidator
import app.utils.PrefKeys

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText

import com.dorrafen.driver.model.AirportPickupDetail
import com.dorrafen.driver.view.customview.CustomTextInputLayout

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as its own click listener for OK, Skip and the date field, so onClick tells them apart by
 * view id.
 */
class AirportPickupDialog : AlertDialog.Builder, View.OnClickListener {
    private var airportPickupDetail: AirportPickupDetail? = null
    private var airportPickupDialogAction: AirportPickupDialogAction? = null
    private var alertDialog: AlertDialog? = null

    private var editFlightDateTime: AppCompatEditText? = null
    private var editFlightNumber: AppCompatEditText? = null
    private var editPassenger: AppCompatEditText? = null
    private var editBackagges: AppCompatEditText? = null

    private var okButton: Button? = null
    private var skipButton: Button? = null
    private var context: Context? = null

    /**
     * Shared by the date and time listeners: the date listener writes the picked day into it, and
     * the time listener writes the hour and minute.
     */
    private var myCalendar = Calendar.getInstance(Locale.US)

    /**
     * Date text picked by the date listener in AppConstants.dateFormatMedium. The time listener
     * parses it, and it is reset to null whenever a pick is rejected.
     */
    private var sDate: String? = null
    private var sTime: String? = null

    @Suppress("unused")
    constructor(context: Context, airportPickupDialogAction: AirportPickupDialogAction) : super(context, AppConfig.alertDialogTheme) {
        this.context = context
        // The views must exist before the listeners can be called, so this runs before init.
        setCustomview(context)
        init(airportPickupDialogAction)
    }

    @Suppress("unused")
    constructor(context: Context, themeResId: Int, airportPickupDialogAction: AirportPickupDialogAction) : super(context, themeResId) {
        this.context = context
        setCustomview(context)
        init(airportPickupDialogAction)
    }

    private fun init(airportPickupDialogAction: AirportPickupDialogAction) {
        this.airportPickupDialogAction = airportPickupDialogAction
        airportPickupDetail = AirportPickupDetail()
    }

    /**
     * The same detail instance is reused on every call. An empty or unreadable passenger or baggage
     * field resets that count to the default of a new detail.
     */
    private fun readDetails(): AirportPickupDetail {
        if (airportPickupDetail == null) {
            airportPickupDetail = AirportPickupDetail()
        }
        // Both fields are copied as raw text, and validity is left to the detail's own
        // isValidFlightNumber and isValidFlightDateTime checks in onClick.
        airportPickupDetail!!.flightNumber = editFlightNumber!!.text.toString()
        airportPickupDetail!!.flightDateTime = editFlightDateTime!!.text.toString()
        val no_Baggages = editBackagges!!.text.toString()
        val defaults = AirportPickupDetail()
        if (!TextUtils.isEmpty(editPassenger!!.text.toString())) {
            // A value that is not a number falls back to the default. For example, "abc" gives
            // toIntOrNull() == null, so noPassengers becomes defaults.noPassengers.
            airportPickupDetail!!.noPassengers = editPassenger!!.text.toString().toIntOrNull() ?: defaults.noPassengers
        } else {
            airportPickupDetail!!.noPassengers = defaults.noPassengers
        }
        if (!TextUtils.isEmpty(no_Baggages)) {
            airportPickupDetail!!.noOfBaggages = no_Baggages.toIntOrNull() ?: defaults.noOfBaggages
        } else {
            airportPickupDetail!!.noOfBaggages = defaults.noOfBaggages
        }
        return airportPickupDetail as AirportPickupDetail
    }

    private fun setCustomview(context: Context) {
        val view = LayoutInflater.from(context).inflate(LayoutIds.dialogAirportPickup, null)
        setView(view)

        // Opens on today's date because myCalendar still holds the time of construction. The date
        // property is already set here, because Kotlin runs all property initializers before a
        // secondary constructor's body.
        datePickerDialog = DatePickerDialog(
            context, AppConfig.pickerDialogTheme, date,
            myCalendar[Calendar.YEAR],
            myCalendar[Calendar.MONTH],
            myCalendar[Calendar.DAY_OF_MONTH]
        )

        // Past dates cannot be picked
        datePickerDialog!!.getDatePicker().minDate = Calendar.getInstance().getTimeInMillis()

        okButton = view.findViewById<View>(ResourceIds.btnOk) as Button
        skipButton = view.findViewById<View>(ResourceIds.btnSkip) as Button
        editFlightNumber = view.findViewById<View>(ResourceIds.editFlightNumber) as AppCompatEditText
        editFlightDateTime = view.findViewById<View>(ResourceIds.editFlightDateTime) as AppCompatEditText
        editPassenger = view.findViewById<View>(ResourceIds.editPassengers) as AppCompatEditText
        editBackagges = view.findViewById<View>(ResourceIds.editBaggages) as AppCompatEditText
        til_flightnumber = view.findViewById<View>(ResourceIds.tilFlightNumber) as CustomTextInputLayout
        til_flightDate_Time = view.findViewById<View>(ResourceIds.tilFlightDateTime) as CustomTextInputLayout
        til_baggages = view.findViewById<View>(ResourceIds.tilBaggages) as CustomTextInputLayout
        til_no_Passengers = view.findViewById<View>(ResourceIds.tilNoPassengers) as CustomTextInputLayout
        mTvGenericError = view.findViewById<View>(ResourceIds.tv_generic_error) as TextView

        // Pre-fills the date field with the text of DateUtils.todayUtcString().
        editFlightDateTime!!.setText(DateUtils.todayUtcString())

        // The date field takes clicks so that a tap opens the picker chain, which is what sets its
        // text.
        editFlightDateTime!!.setOnClickListener(this)
        okButton!!.setOnClickListener(this)
        skipButton!!.setOnClickListener(this)

        // Focus changes on these three fields run both validators. The baggage field has no focus
        // listener.
        editFlightNumber!!.onFocusChangeListener = InputClickListener()
        editFlightDateTime!!.onFocusChangeListener = InputClickListener()
        editPassenger!!.onFocusChangeListener = InputClickListener()
    }

    /**
     * Runs the text through FormValidator.validateUserName and turns its result code into an error
     * on the given layout. An empty result is only flagged, with a blank error, while the generic
     * error banner is visible; otherwise it goes on to the later checks.
     */
    private fun validateFlighNumber(input: CustomTextInputLayout?, editText: AppCompatEditText?): Boolean {
        val res: Int = FormValidator.validateUserName(editText?.text.toString())
        if (res == PrefKeys.validationEmpty()) {
            if (mTvGenericError != null && mTvGenericError!!.visibility == View.VISIBLE) {
                input?.error = " "
                return false
            }
        }
        if (res == PrefKeys.validationInvalid() || res == PrefKeys.validationInvalidLength()) {
            if (input != null && input.id == ResourceIds.tilFlightNumber) {
                input.error = context?.getString(StringIds.invalidFlightNumber)
            }
            return false
        } else if (res == PrefKeys.validationMismatch()) {
            if (input != null && input.id == ResourceIds.tilAlternateInput) {
                input.error = context?.getString(StringIds.invalidFlightNumber)
            }
            return false
        } else {
            input?.error = null
            return true
        }
    }

    /**
     * Same result-code mapping as validateFlighNumber, but any error is shown only when the layout
     * is the passenger layout.
     */
    private fun validatehasPassenger(input: CustomTextInputLayout?, editText: AppCompatEditText?): Boolean {
        val res: Int = FormValidator.validateUserName(editText?.text.toString())
        if (res == PrefKeys.validationEmpty()) {
            if (mTvGenericError != null && mTvGenericError!!.visibility == View.VISIBLE) {
                input?.error = " "
                return false
            }
        }
        if (res == PrefKeys.validationInvalid() || res == PrefKeys.validationInvalidLength()) {
            if (input != null && input.id == ResourceIds.tilNoPassengers) {
                input.error = context?.getString(StringIds.invalidPassengers)
            }
            return false
        } else if (res == PrefKeys.validationMismatch()) {
            if (input != null && input.id == ResourceIds.tilNoPassengers) {
                input.error = context?.getString(StringIds.invalidPassengers)
            }
            return false
        } else {
            input?.error = null
            return true
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            ResourceIds.btnOk -> {
                val detail = readDetails()
                // Checks run in a fixed order and stop at the first failure: the combined
                // flight-and-passenger check, then flight number, then date and time, then
                // passengers. Baggages are never checked here.
                if (!detail.isValidFlightNumber && !detail.hasPassengers()) {
                    mTvGenericError?.text = context?.getString(StringIds.flightOrPassengersRequired)
                    mTvGenericError?.visibility = View.VISIBLE
                    til_flightnumber?.isErrorEnabled = true
                    til_no_Passengers?.isErrorEnabled = true
                    // The empty error strings mark the fields as failing without adding text,
                    // because the banner above carries the message.
                    til_flightnumber?.error = ""
                    til_flightDate_Time?.error = ""
                    return
                }
                if (!detail.isValidFlightNumber) {
                    til_flightnumber?.isErrorEnabled = true
                    til_flightnumber?.error = context?.resources?.getString(StringIds.invalidFlightNumber)
                    return
                }
                if (!detail.isValidFlightDateTime) {
                    til_flightDate_Time?.isErrorEnabled = true
                    til_flightDate_Time?.error = context?.resources?.getString(StringIds.invalidFlightDateTime)
                    return
                }
                if (!detail.hasPassengers()) {
                    til_no_Passengers?.isErrorEnabled = true
                    til_no_Passengers?.error = context?.resources?.getString(StringIds.invalidPassengers)
                    return
                }
                if (airportPickupDialogAction != null) {
                    // Dismisses before the callback, so the callback runs after the dialog has
                    // been closed.
                    alertDialog!!.dismiss()
                    airportPickupDialogAction!!.onSucess(detail)
                }
            }

            // Opens the date picker, whose listener below opens the time picker in turn.
            ResourceIds.editFlightDateTime -> datePickerDialog!!.show()

            ResourceIds.btnSkip -> {
                alertDialog!!.dismiss()
                airportPickupDialogAction?.onSkip()
            }
        }
    }

    /**
     * Set in setCustomview. It is used only when the date field is clicked.
     */
    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Its visibility also changes the validators: an empty field counts as an error only while
     * this banner is visible.
     */
    internal var mTvGenericError: TextView? = null

    internal var til_baggages: CustomTextInputLayout? = null
    internal var til_flightDate_Time: CustomTextInputLayout? = null
    internal var til_flightnumber: CustomTextInputLayout? = null
    internal var til_no_Passengers: CustomTextInputLayout? = null

    /**
     * Keeps the dialog that was shown, because onClick dismisses through alertDialog and would
     * fail if it were still null.
     */
    override fun show(): AlertDialog {
        val dialog = super.show()
        alertDialog = dialog
        return dialog
    }

    inner class InputClickListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Reading the details on every focus change keeps the shared detail object in step
            // with the fields as the user moves between them.
            val detail = readDetails()
            when {
                hasFocus -> {
                    if (!editFlightNumber?.text.toString().equals(null, true)) {
                        detail.flightNumber
                        validateFlighNumber(til_flightnumber, editFlightNumber)
                    }
                    if (!editPassenger?.text.toString().equals(null, true)) {
                        editPassenger?.text.toString()
                        validatehasPassenger(til_no_Passengers, editPassenger)
                    }
                }
            }
        }
    }

    /**
     * Accepts only dates on or after today. An accepted date is stored in sDate and opens the time
     * picker; a rejected date clears sDate and the field.
     */
    internal var date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        myCalendar.set(Calendar.YEAR, year)
        myCalendar.set(Calendar.MONTH, monthOfYear)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        if (DateUtils.isDateOnOrAfter(SimpleDateFormat(AppConstants.dateFormatMedium).format(myCalendar.time), DateUtils.formatNow(AppConstants.dateFormatMedium))) {
            sDate = SimpleDateFormat(AppConstants.dateFormatMedium).format(myCalendar.time)
            if (sDate != null && sDate!!.isNotEmpty()) {
                try {
                    val dateFormat = SimpleDateFormat(AppConstants.dateFormatMedium)
                    val date1 = dateFormat.parse(sDate)
                    val date2 = dateFormat.parse(DateUtils.formatNow(AppConstants.dateFormatMedium))
                    val diff = date1.time - date2.time
                    // The absolute difference is divided by one day in milliseconds using integer
                    // division, so part days are dropped. A date 90.5 days ahead counts as 90 and
                    // is allowed; one 91 days ahead is rejected.
                    val daysBetween = Math.abs(diff) / (24 * 60 * 60 * 1000)

                    //Pickup dates will be no later than 90 days from run date
                    if (daysBetween > 90) {

                        AppUtils.getOrCreate(context!!)!!.showMessageDialog(context?.getString(StringIds.pickupDateTooFar).toString(), StringIds.messageDialogTitle)
                        sDate = null
                        editFlightDateTime!!.setText("")
                    } else {
                        // Resetting the calendar makes the time picker open at the current hour
                        // and minute. The picked date is not lost, because it is kept in sDate and
                        // the time listener formats only the time part of the calendar.
                        myCalendar = Calendar.getInstance(Locale.US)
                        TimePickerDialog(context, AppConfig.pickerDialogTheme, time, myCalendar[Calendar.HOUR_OF_DAY], myCalendar[Calendar.MINUTE], true).show()
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            sDate = null
            editFlightDateTime!!.setText("")

        }
    }

    /**
     * Parses sDate against today's date. A later date is accepted with any time. On today's date
     * the time must not be earlier than now. An earlier date leaves the field unchanged.
     */
    internal var time = TimePickerDialog.OnTimeSetListener { view, hour, minute ->
        myCalendar.set(Calendar.HOUR_OF_DAY, hour)
        myCalendar.set(Calendar.MINUTE, minute)
        try {
            val simpleDateFormat = SimpleDateFormat(AppConstants.dateFormatMedium)
            val date1 = simpleDateFormat.parse(sDate)
            val date2 = simpleDateFormat.parse(DateUtils.formatNow(AppConstants.dateFormatMedium))
            if (date1.compareTo(date2) > 0) {
                sTime = SimpleDateFormat(AppConstants.timeFormat).format(myCalendar.time)
                // The field text is the date, a comma and a space, then the time in
                // AppConstants.timeFormat.
                editFlightDateTime!!.setText(sDate + ", " + sTime)
            } else if (date1.compareTo(date2) == 0) {
                val time = SimpleDateFormat(AppConstants.timeFormat).format(myCalendar.time)
                // The two times are compared as formatted strings, ignoring case, so their order
                // follows the text order of AppConstants.timeFormat.
                val res = time.compareTo(DateUtils.formatNow(AppConstants.timeFormat), true)

                if (res >= 0) {
                    sTime = SimpleDateFormat(AppConstants.timeFormat).format(myCalendar.time)
                    editFlightDateTime!!.setText(sDate + ", " + sTime)
                } else {
                    sDate = null
                    sTime = null
                    AppUtils.getOrCreate(context!!)!!.showMessageDialog(context?.getString(StringIds.pickupTimePassed).toString(), StringIds.messageDialogTitle)
                    // After a rejected time, the field is filled with the current date and time in
                    // AppConstants.dateTimeFormatMedium, and sDate and sTime are cleared.
                    editFlightDateTime!!.setText(DateUtils.formatNow(AppConstants.dateTimeFormatMedium))
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * onSucess receives the same detail instance that readDetails reuses. onSkip receives nothing.
     */
    interface AirportPickupDialogAction {
        fun onSucess(detail: AirportPickupDetail)
        fun onSkip()
    }
}
