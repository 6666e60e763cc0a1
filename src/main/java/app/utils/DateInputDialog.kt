/*
 * Ties an EditText to a date picker. The class extends DatePickerDialog but builds and shows a
 * separate inner DatePickerDialog, themed from a stored preference and bounded by the two mode
 * arguments. Focusing or clicking the bound field hides the keyboard and opens that picker. A
 * chosen date is written into the field in dateFormatMedium, then handed to the optional listener.
 * bindEditText must be called before any date is picked, because the write assumes the field is
 * set.
 */
package app.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import app.resources.AppConfig
import com.dorrafen.driver.app.App
import preferences.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateInputDialog(
        context: Context,
        listener: DatePickerDialog.OnDateSetListener?,
        pickable_mode: Int,
        restriction_mode: Int)
    : DatePickerDialog(context, listener, 0, 0, 0)
{
    /**
     * The calendar uses the US locale and starts at the current time.
     */
    private val calendar = Calendar.getInstance(Locale.US)
    /**
     * The constructor needs an Activity context; any other Context makes this cast throw.
     */
    private val activity = context as Activity
    private val dateFormat = SimpleDateFormat(AppConstants.dateFormatMedium, Locale.US)
    /**
     * Opens on the date held in calendar. Its listener updates the field first, then forwards the
     * date to the caller's listener.
     */
    private val datePickerDialog = DatePickerDialog(context, getDialogTheme(),
            OnDateSetListener {
                    view, year, month, dayOfMonth ->
                onDatePicked(view, year, month, dayOfMonth)
                listener?.onDateSet(view, year, month, dayOfMonth) }
            , calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH])

    private var editText: EditText? = null


    /**
     * Stores the chosen day in calendar before formatting it. The !! throws if bindEditText was
     * never called.
     */
    private fun onDatePicked(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int)
    {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

        editText!!.setText(dateFormat.format(calendar.time))
    }


    private fun onFocusChanged(utils: AppUtils?, view: View?, hasFocus: Boolean)
    {
        // The isShowing check keeps a focus event from reopening a picker that is already visible.
        if (hasFocus && !datePickerDialog.isShowing)
        {
            utils!!.hideKeyboardForActivity(activity)
            datePickerDialog.show()
        }
    }


    private fun onClickShow(utils: AppUtils?, view: View)
    {
        utils!!.hideKeyboardForActivity(activity)
        datePickerDialog.show()
    }


    /**
     * Any stored value other than "default" or "0", including null when nothing is stored, selects
     * the custom theme.
     */
    fun getDialogTheme(): Int
    {
        var theme = AppConfig.DEFAULT_DIALOG_THEME
        val app_theme = PreferenceStore[App.getAppContext()!!]?.getString(PrefKeys.themeMode)
        if (app_theme == "default" || app_theme == "0")
        {
            // keep the default theme
        }
        else
        {
            theme = AppConfig.CUSTOM_DIALOG_THEME
        }
        return theme
    }


    /**
     * Both listeners share one AppUtils obtained with this activity, which also becomes the stored
     * context AppUtils uses for its dialogs.
     */
    fun bindEditText(editText: EditText)
    {
        this.editText = editText

        val utils = AppUtils.getOrCreate(activity)
        editText!!.onFocusChangeListener = object : View.OnFocusChangeListener
        {
            override fun onFocusChange(view: View?, hasFocus: Boolean) =
                    onFocusChanged(utils, view, hasFocus)
        }

        editText!!.setOnClickListener { onClickShow(utils, it) }
    }


    /**
     * Initializers and init run in declaration order, so datePickerDialog already exists here.
     * restriction_mode sets the upper bound and pickable_mode sets the lower one. The today option
     * uses the current time, the yesterday option subtracts one day, and the custom option rolls
     * the year by 20. Any other value goes to PrefKeys.handleUnknownOption.
     */
    init
    {
        if (PrefKeys.getMaxToday() == restriction_mode)
        {
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        }
        else if (PrefKeys.getMaxYesterday() == restriction_mode)
        {
            // 24*60*60*1000 is 86,400,000, which fits in an Int before it is subtracted from the
            // Long time.
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis - (24 * 60 * 60 * 1000)
        }
        else if (PrefKeys.getMaxCustom() == restriction_mode)
        {
            val c = Calendar.getInstance(Locale.US)
            // roll changes only the year field and keeps the month, day and time of day.
            c.roll(Calendar.YEAR, 20) // + 20 years
            datePickerDialog.datePicker.maxDate = c.timeInMillis
        }
        else
        {
            PrefKeys.handleUnknownOption()
        }

        if (PrefKeys.getMaxToday() == pickable_mode)
        {
            datePickerDialog.datePicker.minDate = calendar.timeInMillis
        }
        else if (PrefKeys.getMaxYesterday() == pickable_mode)
        {
            datePickerDialog.datePicker.minDate = calendar.timeInMillis - (24 * 60 * 60 * 1000)
        }
        else if (PrefKeys.getMaxCustom() == pickable_mode)
        {
            val c = Calendar.getInstance(Locale.US)
            c.roll(Calendar.YEAR, -20) // - 20 years
            datePickerDialog.datePicker.minDate = c.timeInMillis
        }
        else
        {
            PrefKeys.handleUnknownOption()
        }
    }
}
