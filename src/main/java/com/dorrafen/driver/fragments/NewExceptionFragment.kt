/*
 * Provides a form for creating one driver availability exception over a from/to date range, sent
 * to the server as an `EditDeviation`. When the availability toggle is off, `unavailableException`
 * validates the dates and `callFromToNewExceptionWebservice` sends a whole-day unavailable entry.
 * When it is on, `availableException` also requires a time window and a rate-card profile, and
 * `callNewExceptionWebService` sends them. Both paths first check for empty fields, then run the
 * validator, then make an asynchronous `editDeviation` call. A server status of 1000 posts a
 * switch to `ExceptionsFragment`. `onInjectionHappened` must run before any save, since it assigns
 * `mStringUtils`, `mAppUtils` and `mProfileList`, which the other methods dereference with `!!`.
 */
package com.dorrafen.driver.fragments

import android.app.TimePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import org.greenrobot.eventbus.EventBus
import com.google.gson.JsonObject
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import preferences.PreferenceStore
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.DateInputDialog
import app.utils.FormValidator
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import app.views.ViewBinder
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.EditDeviation
import com.dorrafen.driver.model.RateCardProfile
import com.dorrafen.driver.view.customview.CustomEditText
import com.dorrafen.driver.view.customview.text
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The screen's model is a list of `RateCardProfile`, read through `getModelObject` to fill the
 * profile spinner. Spinner positions index straight into that list.
 */
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = true, transition = FragmentConfiguration.Transition.None)
class NewExceptionFragment : ContentFragment<List<RateCardProfile>>() {

    /**
     * View fields are property delegates from `ViewBinder.bindView`, resolved against this
     * fragment's layout by resource id.
     */
    val tvError: TextView by ViewBinder.bindView(this, ResourceIds.tv_error)
    val mEtFrom: CustomEditText by ViewBinder.bindView(this,ResourceIds.et_from)
    val mEtTo: CustomEditText by ViewBinder.bindView(this,ResourceIds.et_to)
    val mActive: ConstraintLayout by ViewBinder.bindView(this,ResourceIds.layout_active)
    val mEtAvailableFrom: CustomEditText by ViewBinder.bindView(this,ResourceIds.et_available_from)
    val mEtAvailableFromView: View by ViewBinder.bindView(this,ResourceIds.et_available_from_view)
    val mEtAvailableTill: CustomEditText by ViewBinder.bindView(this,ResourceIds.et_available_till)
    val mEtAvailableTillView: View by ViewBinder.bindView(this,ResourceIds.et_available_till_view)
    val mSpProfiles: Spinner by ViewBinder.bindView(this,ResourceIds.sp_profiles)
    val mToggleAvailable: SwitchCompat by ViewBinder.bindView(this,ResourceIds.toggle_available)
    val mButtonSave: Button by ViewBinder.bindView(this,ResourceIds.button_save)
    /**
     * Snapshots of the four inputs, written only by `getUnavailibilityInputDetails` and read only
     * by the two validators.
     */
    private var mAvailableFrom: String? = null
    private var mAvailableTill: String? = null
    private var mTo: String? = null
    private var mFrom: String? = null
    /**
     * Holds a `FormValidator`. It stays null until `onInjectionHappened`, and every use
     * dereferences it with `!!`.
     */
    private var mStringUtils: FormValidator? = null
    /**
     * Same order as the spinner entries, because `getProfileNames` keeps list order.
     */
    private var mProfileList: List<RateCardProfile>? = null

    override fun getLayout(): Int = LayoutIds.fragment_new_exception

    /**
     * Both validators call this first, so their `!!` reads of the snapshot fields see the current
     * text rather than values from an earlier save attempt.
     */
    private fun getUnavailibilityInputDetails() {
        mFrom = mEtFrom.text
        mTo = mEtTo.text
        mAvailableFrom = mEtAvailableFrom.text
        mAvailableTill = mEtAvailableTill.text
    }

    /**
     * Handles the unavailable path, where only the two dates are required. Emptiness is read
     * before `resetErrorFields`, so old markers are cleared and then only the current empty fields
     * are marked.
     */
    private fun unavailableException() {
        val isFrom = mStringUtils!!.isEmpty(mEtFrom.text)
        val isTo = mStringUtils!!.isEmpty(mEtTo.text)
        resetErrorFields()
        // Passes only when both dates are non-empty. For example, with From filled and To empty,
        // `fill_required_fields` is shown, To gets a marker and From's marker is hidden.
        if (!(isFrom || isTo)) {
            if (fromToDataFieldsValid()) {
                tvError.visibility = View.GONE
                callFromToNewExceptionWebservice()
            } else {
                tvError.text = getString(StringIds.invalid_details)
                tvError.visibility = View.VISIBLE
            }
        } else {
            tvError.text = getString(StringIds.fill_required_fields)
            tvError.visibility = View.VISIBLE
            selectIfNull(mEtFrom)
            selectIfNull(mEtTo)
        }
    }

    /**
     * Handles the available path, where the two dates and both times must all be filled before any
     * validation runs.
     */
    private fun availableException() {
        val isFrom = mStringUtils!!.isEmpty(mEtFrom.text)
        val isTo = mStringUtils!!.isEmpty(mEtTo.text)
        val isAvailableFrom = mStringUtils!!.isEmpty(mEtAvailableFrom.text)
        val isAvailableTill = mStringUtils!!.isEmpty(mEtAvailableTill.text)
        resetErrorFields()
        if (!(isFrom || isTo || isAvailableFrom || isAvailableTill)) {
            // `allFieldsValid` runs first and shows its field errors even when the spinner check
            // then fails. A Spinner reports -1 when nothing is selected, for example with an empty
            // profile list.
            if (allFieldsValid() && mSpProfiles.selectedItemPosition >= 0) {
                tvError.visibility = View.GONE
                callNewExceptionWebService()
            } else {
                tvError.text = getString(StringIds.invalid_details)
                tvError.visibility = View.VISIBLE
            }
        } else {
            tvError.text = getString(StringIds.fill_required_fields)
            tvError.visibility = View.VISIBLE
            selectIfNull(mEtFrom)
            selectIfNull(mEtTo)
            selectIfNull(mEtAvailableFrom)
            selectIfNull(mEtAvailableTill)
        }
    }

    // On a single day the time range must also be valid; over several days only the dates are checked.
    private fun allFieldsValid(): Boolean {
        // The expiry checks do not return early, so both date fields can show an error at once.
        // The later time checks return immediately.
        getUnavailibilityInputDetails()
        var isValid = true
        if (mStringUtils!!.isExpired(mFrom!!)) {
            mEtFrom.showError(PrefKeys.getErrorMessage())
            isValid = false
        }
        if (mStringUtils!!.isExpired(mTo!!)) {
            mEtTo.showError(PrefKeys.getErrorMessage())
            isValid = false
        }
        // Treats the dates as the same day when their texts are equal, ignoring case. For example,
        // 09:00 to 09:00 fails and marks the available-from field, and a pair for which
        // `isTimeAfter(start, end)` is true marks the till field.
        if (mFrom!!.equals(mTo!!, ignoreCase = true)) {
            if (mAvailableFrom!!.equals(mAvailableTill!!, ignoreCase = true)) {
                mEtAvailableFrom.showError(PrefKeys.getErrorMessage())
                return false
            } else if (FormValidator.isTimeAfter(mAvailableFrom!!, mAvailableTill!!)) {
                mEtAvailableTill.showError(PrefKeys.getErrorMessage())
                return false
            }
            // A same-day entry with acceptable times still fails if either date was flagged as
            // expired above.
            return isValid
        } else if (FormValidator.isAfter(mFrom!!, mTo!!)) {
            mEtTo.showError(PrefKeys.getErrorMessage())
            if (mAvailableFrom!!.equals(mAvailableTill!!, ignoreCase = true)) {
                mEtAvailableFrom.showError(PrefKeys.getErrorMessage())
                return false
            } else if (FormValidator.isTimeAfter(mAvailableFrom!!, mAvailableTill!!)) {
                mEtAvailableTill.showError(PrefKeys.getErrorMessage())
            }
            return false
        }
        // Reached with different dates in order, so the times are never compared. For example,
        // 17:00 to 09:00 passes across two days.
        return isValid

    }

    /**
     * Date-only validation for the unavailable path. Equal dates pass, because only `isAfter`
     * rejects the range.
     */
    private fun fromToDataFieldsValid(): Boolean {
        getUnavailibilityInputDetails()
        var isValid = true
        if (mStringUtils!!.isExpired(mFrom!!)) {
            mEtFrom.showError(PrefKeys.getErrorMessage())
            isValid = false
        }
        if (mStringUtils!!.isExpired(mTo!!)) {
            mEtTo.showError(PrefKeys.getErrorMessage())
            isValid = false
        }
        if (FormValidator.isAfter(mFrom!!, mTo!!)) {
            mEtTo.showError(PrefKeys.getErrorMessage())
            return false
        }
        return isValid

    }

    // An unavailability exception covers whole days.
    private fun callFromToNewExceptionWebservice() {
        // The network type is checked before anything is built. Any status other than Wi-Fi or
        // mobile shows the no-connection dialog and sends nothing.
        val status = NetworkStatus.getStatus(activity)
        // Saving needs Wi-Fi or mobile data.
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            // Opens the loading dialog that each callback branch below dismisses.
            mAppUtils!!.showLoadingDialog({ it.dismiss() })
            val driverDeviation = EditDeviation()
            driverDeviation.setCreatedBy(1)
            // The trim predicate strips leading and trailing characters up to and including space,
            // control characters among them, before `reformatDate` converts the picker text.
            driverDeviation.setStartDate(FormValidator.reformatDate(mEtFrom.text.trim { it <= ' ' }))
            driverDeviation.setEndDate(FormValidator.reformatDate(mEtTo.text.trim { it <= ' ' }))
            // The whole-day window is fixed here, and any text in the time fields is ignored on
            // this path.
            var date = "00:00"
            var endTime = "23:59"
            driverDeviation.setStartTime(date)
            driverDeviation.setEndTime(endTime)
            // No rate profile and `available` false mark this entry as unavailability rather than
            // a working window.
            driverDeviation.setDriverRateProfileId(null)
            driverDeviation.setAvailable(false)
            driverDeviation.setAvailabilityDeviationId(null)
            driverDeviation.setAvlDeviationDRProfileId(0L)
            // The user GUID is read from `PreferenceStore`; `getInstance` is asserted non-null.
            driverDeviation.setUserGUID(PreferenceStore.getInstance(requireActivity())!!.getString("USER_GUID"))
            // Retrofit's `enqueue` runs the call off the main thread and, on Android, delivers the
            // callbacks on the main thread.
            communicationManager?.editDeviation(driverDeviation)?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // The body is read only for HTTP 200. The loading dialog is dismissed before
                    // the body is checked, so it closes even when the body is null.
                    if (response.code() == 200) {
                        mAppUtils!!.dismissProgressDialog(this@NewExceptionFragment.activity)
                        if (response.body() != null) {
                            val body = response.body()!!
                            // If the fragment is no longer resumed, for example because the user
                            // navigated away, the result is dropped without a dialog or
                            // navigation.
                            if (this@NewExceptionFragment.isResumed) {
                                // The `status` field is read as a string and parsed to an int, so
                                // a non-numeric value throws `NumberFormatException`. A status of
                                // 1000 navigates to `ExceptionsFragment`; any other value shows
                                // the server's `message`.
                                if (Integer.parseInt(body.get("status").asString) != 1000) {
                                    Dialog.customAlertDialogNoAction(this@NewExceptionFragment.requireActivity(), body.get("message").asString, this@NewExceptionFragment.getString(android.R.string.ok), (""))

                                } else {

                                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(ExceptionsFragment::class.java))
                                }
                            }
                        }
                    } else {
                        mAppUtils!!.dismissProgressDialog(this@NewExceptionFragment.activity)
                        // Non-200 responses go to `handleUnAuthorized` after the loading dialog is
                        // closed.
                        this@NewExceptionFragment.handleUnAuthorized(response)
                    }
                }

                // A transport failure only closes the loading dialog and shows no message.
                override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                    mAppUtils!!.dismissProgressDialog(this@NewExceptionFragment.activity)
                }
            })
        } else {
            Dialog.customAlertDialogNoAction(this.requireActivity(), getString(StringIds.no_internet_connection), getString(android.R.string.ok), (""))
        }

    }


    /**
     * Keeps list order so that spinner position i names `profileList[i]`. A null `profileName`
     * throws.
     */
    private fun getProfileNames(profileList: List<RateCardProfile>): ArrayList<String> {

        val profileNames = ArrayList<String>()
        val count = profileList.size
        for (i in 0 until count) {
            profileNames.add(profileList[i].profileName!!)
        }

        return profileNames
    }

    /**
     * Marks an empty field with a one-space error, so the field is highlighted while `tvError`
     * carries the text, and clears the marker on a filled field.
     */
    private fun selectIfNull(text: CustomEditText?) {
        if (mStringUtils!!.isEmpty(text?.text)) {
            text!!.showError(" ")

        } else {
            text!!.hideError()
        }
    }

    /**
     * Clears all four field markers and the shared error line, so each save attempt starts from a
     * clean state.
     */
    private fun resetErrorFields() {
        mEtFrom.hideError()
        mEtTo.hideError()
        mEtAvailableFrom.hideError()
        mEtAvailableTill.hideError()
        tvError.visibility = View.GONE
    }

    /**
     * Handles the available path: the times are sent exactly as the pickers wrote them, in HH:mm
     * form.
     */
    private fun callNewExceptionWebService() {
        val status = NetworkStatus.getStatus(activity)
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            mAppUtils!!.showLoadingDialog({ it.dismiss() })
            val driverDeviation = EditDeviation()
            driverDeviation.setCreatedBy(1)
            driverDeviation.setStartDate(FormValidator.reformatDate(mEtFrom.text.trim { it <= ' ' }))
            driverDeviation.setEndDate(FormValidator.reformatDate(mEtTo.text.trim { it <= ' ' }))
            driverDeviation.setStartTime(mEtAvailableFrom.text)
            driverDeviation.setEndTime(mEtAvailableTill.text)
            // The selected position indexes `mProfileList`. `availableException` has already
            // rejected -1 before this runs.
            driverDeviation.setDriverRateProfileId(mProfileList!![mSpProfiles.selectedItemPosition].driverRateProfileId)
            driverDeviation.setAvailable(true)
            driverDeviation.setUserGUID(PreferenceStore.getInstance(requireActivity())!!.getString("USER_GUID"))
            driverDeviation.setAvailabilityDeviationId(null)
            driverDeviation.setAvlDeviationDRProfileId(0L)
            // Copies the manager into a local, so the request is built and enqueued only when it
            // is non-null.
            val communicationManager = this.communicationManager
            val call = communicationManager?.editDeviation(driverDeviation)
            if (call != null) {
                // Response handling matches the unavailable path: dismiss on any outcome, check
                // `isResumed`, treat status 1000 as success and otherwise show the server message.
                call.enqueue(object : Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        if (response.code() == 200) {
                            mAppUtils!!.dismissProgressDialog(this@NewExceptionFragment.activity)
                            if (response.body() != null) {
                                val body = response.body()!!
                                if (this@NewExceptionFragment.isResumed) {
                                    if (Integer.parseInt(body.get("status").asString) != 1000) {
                                        Dialog.customAlertDialogNoAction(this@NewExceptionFragment.requireActivity(), body.get("message").asString, this@NewExceptionFragment.getString(android.R.string.ok), (""))
                                    } else {
                                        EventBus.getDefault().post(SwitchContentFragmentEvent.create(ExceptionsFragment::class.java))
                                    }
                                }
                            }
                        } else {
                            mAppUtils!!.dismissProgressDialog(this@NewExceptionFragment.activity)
                            this@NewExceptionFragment.handleUnAuthorized(response)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                        mAppUtils!!.dismissProgressDialog(this@NewExceptionFragment.activity)
                    }
                })
            }
        } else {
            Dialog.customAlertDialogNoAction(this.requireActivity(), getString(StringIds.no_internet_connection), getString(android.R.string.ok), (""))
        }

    }

    @Synchronized
    override fun isSwitchAllowed(): Boolean {
        return !(mEtFrom.text.isNotEmpty() || mEtTo.text.isNotEmpty() || mToggleAvailable.isChecked)
    }

    /**
     * Uses the same untouched test. Choosing Save in the dialog reruns the path the save button
     * would take, so a validation error keeps the user on this screen. The other choice leaves
     * without saving.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        if (mEtFrom.text.isNotEmpty() || mEtTo.text.isNotEmpty() || mToggleAvailable.isChecked) {
            Dialog.customAlertDialog(this.requireActivity(), this.getString(StringIds.unsavedChangesTitle), this.getString(StringIds.unsavedChangesMessage), this.getString(StringIds.save), {
                it!!.dismiss()
                if (mToggleAvailable.isChecked) {
                    availableException()
                } else {
                    unavailableException()
                }
            }, {
                it!!.dismiss()
                EventBus.getDefault().post(SwitchContentFragmentEvent.create(ExceptionsFragment::class.java))
            })
        } else {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(ExceptionsFragment::class.java))
        }
    }

    /**
     * Wires the form. The helpers and the profile list are assigned before any listener that uses
     * them is attached.
     */
    override fun onInjectionHappened(
        bundle: Bundle?,
    ) {
        super.onCreate(bundle)
        val rootActivity = this.activity as RootActivity
        rootActivity.setToolBar(rootActivity.mToolBar, getString(StringIds.new_exception), NavigationIcon.BACK, true)
        mStringUtils = FormValidator.getInstance(requireActivity())
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        mStringUtils = FormValidator.getInstance(requireActivity())
        // Hides the soft keyboard for this fragment's view.
        mAppUtils!!.hideKeyboardForView(rootActivity, requireView())
        // The profile list is asserted non-null further down, when the spinner adapter is built.
        mProfileList = getModelObject(null)
        // Each date field gets its own `DateInputDialog` bound to its inner EditText, and that
        // dialog supplies the date text the validators and `reformatDate` read.
        val mFromInputDialog = DateInputDialog(requireActivity(), null, PrefKeys.getPickerTheme(), PrefKeys.getPickerStyle())
        mFromInputDialog.bindEditText(mEtFrom.editText!!)
        val mToInputDialog = DateInputDialog(requireActivity(), null, PrefKeys.getPickerTheme(), PrefKeys.getPickerStyle())
        mToInputDialog.bindEditText(mEtTo.editText!!)
        // Recolors the spinner's first child, the shown selection, to black on every selection.
        mSpProfiles.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View,
                position: Int, id: Long,
            ) {
                val selectedItemText = parent.getChildAt(0) as TextView?
                if (selectedItemText != null) {

                    selectedItemText.setTextColor(Color.BLACK)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        // The adapter is attached only further down, so at this point the spinner may have no
        // child, and the null check then skips the recolor.
        val textSpinner = mSpProfiles.getChildAt(0) as TextView?
        if (textSpinner != null) {

            textSpinner.setTextColor(Color.BLACK)
        }
        // The toggle only shows or hides the time-and-profile section. Save reads `isChecked` to
        // choose between the available and unavailable paths.
        mToggleAvailable.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mActive.visibility = View.VISIBLE
            } else {
                mActive.visibility = View.GONE
            }

        }
        // Each time listener keeps its own Calendar, starting at the current time and updated to
        // the last pick, so reopening the picker starts from the previous choice.
        mEtAvailableFromView.setOnClickListener(object : View.OnClickListener {
            internal var mDateAndTime: Calendar = Calendar.getInstance(Locale.US)

            override fun onClick(v: View) {
                // Pads hours and minutes to two digits, so 9:05 becomes "09:05" and 14:30 stays
                // "14:30". The field always gets 24-hour HH:mm text.
                val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute -> var hh = ""
                    var mm = ""
                    var hour = hourOfDay
                    var min = minute
                    if (hour < 10) {
                        hh = "0$hour"
                    } else {
                        hh = "" + hour
                    }
                    if (min < 10) {
                        mm = "0$min"
                    } else {
                        mm = "" + min
                    }
                    mDateAndTime[Calendar.HOUR_OF_DAY] = hour
                    mDateAndTime[Calendar.MINUTE] = min
                    mEtAvailableFrom.setText("$hh:$mm")
                }
                // `is24HourFormat` only changes how the picker displays time. The stored text is
                // always 24-hour.
                var timePickerDialog = TimePickerDialog(
                    rootActivity,
                    listener,
                    mDateAndTime.get(Calendar.HOUR_OF_DAY),
                    mDateAndTime.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(rootActivity)
                )
                timePickerDialog.show()
            }
        })
        // Mirrors the available-from picker, but writes to the till field with its own Calendar.
        mEtAvailableTillView.setOnClickListener(object : View.OnClickListener {
            internal var mDateAndTime: Calendar = Calendar.getInstance(Locale.US)

            override fun onClick(v: View) {
                val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute -> var hh = ""
                    var mm = ""
                    var hour = hourOfDay
                    var min = minute
                    if (hour < 10) {
                        hh = "0$hour"
                    } else {
                        hh = "" + hour
                    }
                    if (min < 10) {
                        mm = "0$min"
                    } else {
                        mm = "" + min
                    }
                    mDateAndTime[Calendar.HOUR_OF_DAY] = hour
                    mDateAndTime[Calendar.MINUTE] = min
                    mEtAvailableTill.setText("$hh:$mm")
                }
                var timePickerDialog = TimePickerDialog(
                    rootActivity,
                    listener,
                    mDateAndTime.get(Calendar.HOUR_OF_DAY),
                    mDateAndTime.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(rootActivity)
                )
                timePickerDialog.show()
            }
        })
        // Spinner entries use the `spinner_item` layout, one per profile, in list order.
        val profileListAdapter = ArrayAdapter<String>(requireActivity(), LayoutIds.spinner_item, getProfileNames(mProfileList!!))
        mSpProfiles.adapter = profileListAdapter
        // The toggle state at the moment of the tap decides which validation and request path
        // runs.
        mButtonSave.setOnClickListener {
            if (mToggleAvailable.isChecked) {
                availableException()
            } else {
                unavailableException()
            }
        }
    }
}
