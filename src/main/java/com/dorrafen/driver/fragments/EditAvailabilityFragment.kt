/*
 * Lets a driver edit one availability entry. A switch turns the entry on or off, two time pickers
 * fill the start and end fields, and a spinner lists rate profiles fetched from the server.
 * onViewCreated fills the screen from the fragment settings, records whether the entry opened as
 * available, and starts the profile request; that request's callback fills the spinner and
 * preselects a profile. Save runs validate, which either checks the times and sends an available
 * entry with them, or sends an unavailable entry with no times. Both requests return to
 * MyAvailabilityFragment when the server reports status 1000. Back navigation compares the screen
 * with the opening values and asks before discarding any difference.
 */
package com.dorrafen.driver.fragments

import android.app.TimePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources.LayoutIds
import app.resources.StringIds
import preferences.PreferenceStore
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.FormValidator
import app.utils.NetworkStatus
import app.utils.PrefKeys
import app.utils.NavigationIcon
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentEditAvailabilityBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.NewAvailability
import com.dorrafen.driver.model.RateCardProfile
import com.dorrafen.driver.model.UserGUID
import com.dorrafen.driver.view.customview.CustomEditText
import com.dorrafen.driver.view.customview.text
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus

/**
 * Edits a single day's entry. Its opening values come entirely from settings read with getSetting,
 * and it returns to MyAvailabilityFragment by posting a SwitchContentFragmentEvent on the default
 * EventBus.
 */
@FragmentConfiguration(
    transition = FragmentConfiguration.Transition.None,
    isEntryFragment = false,
    removeAfterDone = false
)
class EditAvailabilityFragment : ContentFragment<Void?>() {
    private lateinit var binding: FragmentEditAvailabilityBinding
    /**
     * Start time the screen opened with, read from the from_time setting. It is null when the
     * entry opened as unavailable, and it is never updated by later edits.
     */
    private var fromtime: String? = null
    /**
     * End time the screen opened with, read from the to_time setting. It is null under the same
     * conditions as fromtime.
     */
    private var totime: String? = null
    private var availabilityId: String? = null
    /**
     * Rate profile id the entry opened with. profileNames looks it up to preselect the spinner,
     * and onBackPressed compares the current spinner choice against it.
     */
    private var profileid: Long? = null
    private var availabilityWeekId: String? = null
    /**
     * Days passed in with the entry. Only element 0 is ever sent to the server, as the day number.
     */
    private var availabilityDaysArray: IntArray? = null
    /**
     * Profiles in spinner order, with the global profile moved to index 0, so a spinner position
     * indexes this list directly.
     */
    private var mProfileList: MutableList<RateCardProfile>? = null
    /**
     * Spinner position of profileid inside the reordered list. profileNames sets it, and it stays
     * 0 when no profile matches.
     */
    private var positionOfProfileId = 0
    private var mStringUtils: FormValidator? = null
    /**
     * Whether the switch was on when the screen opened. isSwitchAllowed and onBackPressed measure
     * changes against it.
     */
    private var originalStatus = false
    /**
     * Backing list handed to the spinner adapter.
     */
    private val mProfileNamesList = ArrayList<String>()
    private var adapter: ArrayAdapter<String>? = null

    companion object {
        fun newInstance(): Fragment {
            return EditAvailabilityFragment()
        }
    }

    override fun getLayout(): Int {
        return LayoutIds.fragmentEditAvailability
    }

    /**
     * Returns true only when nothing tracked has changed. If the screen opened on, the switch must
     * still be on and both time texts must match exactly (case-sensitive). If it opened off, the
     * switch must still be off. The profile choice is not considered here. Example: opened on at
     * 09:00 to 17:00, then the end changed to 18:00, gives false.
     */
    @Synchronized
    override fun isSwitchAllowed(): Boolean {
        return if (originalStatus) {
            if (!binding.switchAvailability.isChecked) {
                false
            } else if (fromtime != binding.etFromTime.text) {
                false
            } else {
                totime == binding.etToTime.text
            }
        } else !binding.switchAvailability.isChecked
    }


    /**
     * Every path ends either by posting a switch to MyAvailabilityFragment or by showing a dialog.
     * In that dialog, the action button runs validate, which navigates only if saving succeeds,
     * and the other button discards the edits and navigates.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        // fromtime and totime are non-null on this branch, because onViewCreated turns the switch
        // on at opening only when both settings exist.
        if (originalStatus) {
            // Ask before leaving if anything differs from the values the screen was opened with
            if (!binding.switchAvailability.isChecked || !fromtime!!.equals(
                    binding.etFromTime.text,
                    ignoreCase = true
                ) || !totime!!.equals(binding.etToTime.text, ignoreCase = true)
                || mProfileList?.getOrNull(binding.spinnerProfile.selectedItemPosition)
                    ?.let { profileid != it.rateProfileId } == true
            ) {
                Dialog.customAlertDialog(requireActivity(),
                    getString(StringIds.unsavedChangesTitle), getString(StringIds.unsavedChangesMessage),
                    getString(StringIds.unsavedChangesAction),
                    { c ->
                        c!!.dismiss()
                        validate()
                    }, { c ->
                        c!!.dismiss()
                        EventBus.getDefault()
                            .post(SwitchContentFragmentEvent.create(MyAvailabilityFragment::class.java))
                    })
            } else {
                EventBus.getDefault()
                    .post(SwitchContentFragmentEvent.create(MyAvailabilityFragment::class.java))
            }
        } else {
            // Opened as unavailable, so only turning the switch on counts as a change. Times and
            // profile are not compared.
            if (binding.switchAvailability.isChecked) {
                Dialog.customAlertDialog(
                    requireActivity(), getString(StringIds.unsavedChangesTitle),
                    getString(StringIds.unsavedChangesMessage), getString(StringIds.unsavedChangesAction), { c ->
                        c!!.dismiss()
                        validate()
                    }, { c ->
                        c!!.dismiss()
                        EventBus.getDefault()
                            .post(SwitchContentFragmentEvent.create(MyAvailabilityFragment::class.java))
                    })
            } else {
                EventBus.getDefault()
                    .post(SwitchContentFragmentEvent.create(MyAvailabilityFragment::class.java))
            }
        }
    }

    /**
     * Sets up the helpers that later calls dereference with !!, so the profile and save requests
     * rely on this having run. The toolbar title comes from the days setting, and a missing value
     * throws at title!!.
     */
    override fun onInjectionHappened(savedState: Bundle?) {
        super.onCreate(savedState)
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        mAppUtils!!.hideKeyboardForView(activity, requireView())
        mStringUtils = FormValidator.getInstance(requireActivity())
        val rootActivity = activity as RootActivity
        val title = getSetting("days") as String?
        rootActivity.setToolBar(
            rootActivity.mToolBar,
            title!!,
            NavigationIcon.BACK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentEditAvailabilityBinding.bind(view)
        resetErrorFields()
        binding.tvError.visibility = View.GONE
        // Only starts the request here. Its callback fills the spinner later and reads profileid,
        // which is assigned a few lines below.
        callDriverProfileWebService()
        fromtime = getSetting("from_time") as String?
        totime = getSetting("to_time") as String?
        profileid = getSetting("profile_id") as Long?
        availabilityId = getSetting("driver_availability_id") as String?
        availabilityWeekId = getSetting("days_of_week_id") as String?
        availabilityDaysArray = getSetting("availability_days") as IntArray?
        if (fromtime != null && totime != null) {
            binding.switchAvailability.isChecked = true
            binding.etFromTime.setText(fromtime.toString())
            binding.etToTime.setText(totime.toString())
            binding.layoutTime.visibility = View.VISIBLE
        } else {
            binding.switchAvailability.isChecked = false
            resetErrorFields()
            binding.tvError.visibility = View.GONE
            binding.layoutTime.visibility = View.GONE
        }
        // Captured after the switch is set and before its listener is attached below. The opening
        // assignment therefore triggers no listener, and this field holds the true opening state.
        originalStatus = binding.switchAvailability.isChecked
        binding.spinnerProfile.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // Child 0 of the spinner is the view showing the current choice. Its text is
                // forced to black on every selection.
                val selectedText =
                    parent!!.getChildAt(0) as TextView
                selectedText.setTextColor(Color.BLACK)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Toggling either way moves the spinner back to position 0 (the global profile, when one
        // exists) without animation. Turning it off also clears the time errors and hides the time
        // fields, but the text in those fields is kept.
        binding.switchAvailability.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.layoutTime.visibility = View.VISIBLE
                binding.spinnerProfile.setSelection(0, false)
            } else {
                binding.tvError.visibility = View.GONE
                binding.etFromTime.hideError()
                binding.etToTime.hideError()
                binding.layoutTime.visibility = View.GONE
                binding.spinnerProfile.setSelection(0, false)
            }
        }
        binding.layoutFromTime.setOnClickListener {
            val mcurrentTime = Calendar.getInstance(Locale.US)
            val mHour = mcurrentTime[Calendar.HOUR_OF_DAY]
            val mMinute = mcurrentTime[Calendar.MINUTE]
            // The picker opens at the current time in 12-hour mode but writes zero-padded 24-hour
            // text. Example: 9:05 PM gives hourOfDay 21 and minutes 5, so the field reads 21:05,
            // while 7:03 AM gives 07:03.
            val mTimePicker = TimePickerDialog(activity, { view, hourOfDay, minutes ->
                val selectedHour: String = if (hourOfDay < 10) "0$hourOfDay" else "" + hourOfDay
                var selectedMinute = if (minutes < 10) "0$minutes" else "" + minutes
                mcurrentTime[Calendar.HOUR_OF_DAY] = hourOfDay
                mcurrentTime[Calendar.MINUTE] = minutes
                binding.etFromTime.setText("$selectedHour:$selectedMinute")
            }, mHour, mMinute, false)
            mTimePicker.show()
        }
        binding.layoutToTime.setOnClickListener {
            val mcurrentTime = Calendar.getInstance(Locale.US)
            val mHour = mcurrentTime[Calendar.HOUR_OF_DAY]
            val mMinute = mcurrentTime[Calendar.MINUTE]
            // Same as the start-time picker, but writes into the end field.
            val mTimePicker = TimePickerDialog(activity, { view, hourOfDay, minutes ->
                val selectedHour: String = if (hourOfDay < 10) "0$hourOfDay" else "" + hourOfDay
                var selectedMinute = if (minutes < 10) "0$minutes" else "" + minutes
                mcurrentTime[Calendar.HOUR_OF_DAY] = hourOfDay
                mcurrentTime[Calendar.MINUTE] = minutes
                binding.etToTime.setText("$selectedHour:$selectedMinute")
            }, mHour, mMinute, false)
            mTimePicker.show()
        }
        // Save goes through the same checks as the unsaved-changes dialog's action button.
        binding.btnSave.setOnClickListener {
            validate()
        }

        // Leaves without saving and without the unsaved-changes prompt.
        binding.btnCancel.setOnClickListener {
            EventBus.getDefault()
                .post(SwitchContentFragmentEvent.create(MyAvailabilityFragment::class.java))
        }

    }

    /**
     * Fetches the rate profiles for the stored USER_GUID and rebuilds the spinner from them. If
     * the response arrives while the fragment is not resumed, it closes the loading dialog but
     * leaves the list and spinner untouched.
     */
    private fun callDriverProfileWebService() {
        mAppUtils!!.showLoadingDialog { c -> c.dismiss() }
        val sendUserGUID = UserGUID()
        sendUserGUID.setUserGUID(PreferenceStore.getInstance(requireActivity())!!.getString("USER_GUID"))
        communicationManager?.sendUserGUID(sendUserGUID, "rateprofile")
            ?.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    // Any status other than 200 goes to handleUnAuthorized. A 200 with an empty
                    // body only closes the loading dialog.
                    if (response.code() == 200) {
                        mAppUtils!!.dismissProgressDialog(activity)
                        if (response.body() != null) {
                            val jsonResponse = response.body()
                            if (isResumed) {
                                mAppUtils!!.dismissProgressDialog(activity)
                                // The data array in the body is parsed into RateCardProfile
                                // objects in server order.
                                val listType = object : TypeToken<List<RateCardProfile?>?>() {}.type
                                mProfileList = Gson().fromJson(
                                    jsonResponse!!.get("data"),
                                    listType
                                ) as MutableList<RateCardProfile>?
                                var flag = false
                                var globalProfile: RateCardProfile? = null
                                var index = 0
                                val size = mProfileList!!.size
                                // The loop has no break, so when several profiles are global, the
                                // last one wins. Example: globals at indexes 1 and 3 leave index
                                // 3, and that profile is the one moved to the front.
                                for (i in 0 until size) {
                                    if (mProfileList!![i].isGlobal.equals("true", ignoreCase = true)) {
                                        flag = true
                                        globalProfile = mProfileList!![i]
                                        index = i
                                    }
                                }
                                // The global rate profile is always shown first
                                if (flag) {
                                    mProfileList!!.removeAt(index)
                                    mProfileList!!.add(0, globalProfile!!)
                                }
                                // Reading profileNames here also sets positionOfProfileId, so this
                                // must run before the setSelection below. The index it yields
                                // refers to the reordered list.
                                adapter = ArrayAdapter(
                                    activity!!,
                                    LayoutIds.spinner_item, profileNames
                                )
                                binding.spinnerProfile.adapter = adapter
                                // Opened switched on: show the stored profile. Otherwise show
                                // position 0.
                                if (binding.switchAvailability.isChecked) {
                                    binding.spinnerProfile.setSelection(positionOfProfileId, false)
                                } else {
                                    binding.spinnerProfile.setSelection(0, false)
                                }
                                mAppUtils!!.dismissProgressDialog(context!!)
                            }
                        }
                    } else {
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

                // A transport failure only closes the loading dialog. The spinner stays empty and
                // no message is shown.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    mAppUtils!!.dismissProgressDialog(activity)
                }
            })
    }

    /**
     * Appends every profile name to mProfileNamesList in list order and records the index whose
     * rateProfileId equals profileid. profileid and each profile's name and id must be non-null,
     * or !! throws. Example: profiles [global 5, 7, 9] with profileid 9 give position 2.
     */
    private val profileNames: ArrayList<String>
        get() {
            for (i in mProfileList!!.indices) {
                mProfileNamesList.add(mProfileList!![i].profileName!!)
                if (profileid!! == mProfileList!![i].rateProfileId!!) {
                    positionOfProfileId = i
                }
            }
            return mProfileNamesList
        }


    /**
     * Clears only the two field errors. Callers handle tvError visibility separately.
     */
    private fun resetErrorFields() {
        binding.etToTime.hideError()
        binding.etFromTime.hideError()
    }

    /**
     * Flags an empty field with an error whose text is empty, leaving the message to tvError.
     */
    private fun selectIfNull(customEdtText: CustomEditText) {
        if (mStringUtils!!.isEmpty(customEdtText.text)) {
            customEdtText.showError("")
        }
    }

    /**
     * Saves the entry as available with the two time texts. It needs a WIFI or MOBILE connection;
     * otherwise only a no-internet dialog appears. availabilityDaysArray must hold at least one
     * value, since element 0 becomes the day number.
     */
    private fun callEditAvailabilityWebService() {
        val status = NetworkStatus.getStatus(activity)
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            mAppUtils!!.showLoadingDialog { c -> c.dismiss() }
            val availabilityDays = ArrayList<Int>()
            for (i in availabilityDaysArray!!) {
                availabilityDays.add(i)
            }
            val availabilityObj = NewAvailability()
            // Only the first day is sent. Example: days [3, 5] send dayno "3".
            availabilityObj.setDayno(availabilityDays[0].toString())
            availabilityObj.setFromDate(binding.etFromTime.text)
            availabilityObj.setToDate(binding.etToTime.text)
            availabilityObj.setAvailable(true)
            availabilityObj.setDriverAvailabilityId(availabilityId)
            communicationManager?.editAvailabilityNew(availabilityObj)
                ?.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(
                        call: Call<JsonObject?>,
                        response: Response<JsonObject?>
                    ) {
                        // Inside a 200 response with a body, while resumed, a status of 1000 means
                        // success and returns to MyAvailabilityFragment. Any other status shows
                        // the body's message and keeps the screen open. The status must be a
                        // numeric string, or parseInt throws.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val jsonResponse = response.body()
                                if (isResumed) {
                                    mAppUtils!!.dismissProgressDialog(activity)
                                    val status =
                                        Integer.parseInt(jsonResponse!!.get("status").getAsString())
                                    if (status != 1000) {
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            jsonResponse.get("message").getAsString(),
                                            getString(android.R.string.ok), ""
                                        )
                                    } else {
                                        EventBus.getDefault()
                                            .post(
                                                SwitchContentFragmentEvent.create(
                                                    MyAvailabilityFragment::class.java
                                                )
                                            )
                                    }
                                }
                            }
                        } else {
                            // Any code other than 200 closes the loading dialog and goes to
                            // handleUnAuthorized.
                            mAppUtils!!.dismissProgressDialog(activity)
                            handleUnAuthorized(response)
                        }
                    }

                    // A transport failure just closes the loading dialog. The user stays on the
                    // screen with no message.
                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        mAppUtils!!.dismissProgressDialog(activity)
                    }
                })
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_internet_connection), getString(android.R.string.ok), ""
            )
        }
    }

    /**
     * Saves the entry as unavailable. It uses the same connection check, day number and response
     * handling as callEditAvailabilityWebService, but sends null times and available false.
     */
    private fun callWithOutEditAvailabilityWebService() {
        val status = NetworkStatus.getStatus(activity)
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            mAppUtils!!.showLoadingDialog { c -> c.dismiss() }
            val availabilityDays = ArrayList<Int>()
            for (i in availabilityDaysArray!!) {
                availabilityDays.add(i)
            }
            val availabilityObj = NewAvailability()
            availabilityObj.setDriverAvailabilityId(availabilityId)
            availabilityObj.setDayno(availabilityDays[0].toString())
            availabilityObj.setFromDate(null)
            availabilityObj.setToDate(null)
            availabilityObj.setAvailable(false)
            communicationManager?.editAvailabilityNew(availabilityObj)
                ?.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(
                        call: Call<JsonObject?>,
                        response: Response<JsonObject?>
                    ) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val jsonResponse = response.body()
                                if (isResumed) {
                                    mAppUtils!!.dismissProgressDialog(activity)
                                    val status =
                                        Integer.parseInt(jsonResponse!!.get("status").getAsString())
                                    if (status != 1000) {
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            jsonResponse.get("message").getAsString(),
                                            getString(android.R.string.ok), ""
                                        )
                                    } else {
                                        EventBus.getDefault()
                                            .post(
                                                SwitchContentFragmentEvent.create(
                                                    MyAvailabilityFragment::class.java
                                                )
                                            )
                                    }
                                }
                            }
                        } else {
                            mAppUtils!!.dismissProgressDialog(activity)
                            handleUnAuthorized(response)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        mAppUtils!!.dismissProgressDialog(activity)
                    }
                })
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_internet_connection), getString(android.R.string.ok), ""
            )
        }
    }

    /**
     * Entry point for Save and for the action button of the unsaved-changes dialog. When switched
     * on, both times must be non-empty before verifyData runs. When switched off, nothing is
     * checked and the entry is saved as unavailable.
     */
    private fun validate() {
        if (binding.switchAvailability.isChecked) {
            if (!mStringUtils!!.isEmpty(binding.etFromTime.text) && !mStringUtils!!.isEmpty(
                    binding.etToTime.text
                )
            ) {
                resetErrorFields()
                val status = verifyData()
                if (status) {
                    callEditAvailabilityWebService()
                } else {
                    binding.tvError.visibility = View.VISIBLE
                }
            } else {
                // Empty case: shows the empty-time message and flags whichever of the two fields
                // is empty.
                binding.tvError.text = getString(StringIds.emptyTimeError)
                binding.tvError.visibility = View.VISIBLE
                selectIfNull(binding.etFromTime)
                selectIfNull(binding.etToTime)
            }
        } else {
            binding.tvError.visibility = View.GONE
            callWithOutEditAvailabilityWebService()
        }

    }

    /**
     * Checks a time text with FormValidator.validateUserName. An invalid result fails only while
     * tvError is already visible. In every other case the field's error is cleared and true is
     * returned.
     */
    private fun validateFromTillTime(customEdtText: CustomEditText): Boolean {
        val fromTimeStatus = FormValidator.validateUserName(customEdtText.text)
        if (fromTimeStatus == PrefKeys.invalidStatus) {
            if (binding.tvError.visibility == View.VISIBLE) {
                customEdtText.showError(" ")
                return false
            }
        }
        customEdtText.hideError()
        return true
    }

    /**
     * Runs every check without stopping at the first failure, so errors on both fields can show at
     * once. Each failure sets the same invalid-time message.
     */
    private fun verifyData(): Boolean {
        var isSuccess = true
        val fromTime = binding.etFromTime.text
        val toTime = binding.etToTime.text
        val validateFromTime = validateFromTillTime(binding.etFromTime)
        if (!validateFromTime) {
            binding.tvError.text = getString(StringIds.invalidTimeError)
            binding.tvError.visibility = View.VISIBLE
            isSuccess = false
        }
        val validateToTime = validateFromTillTime(binding.etToTime)
        if (!validateToTime) {
            binding.tvError.text = getString(StringIds.invalidTimeError)
            binding.tvError.visibility = View.VISIBLE
            isSuccess = false
        }
        // Case-insensitive text comparison. Equal strings, such as 09:00 to 09:00, fail and flag
        // the end field.
        if (fromTime.equals(toTime, ignoreCase = true)) {
            binding.tvError.visibility = View.VISIBLE
            binding.tvError.text = getString(StringIds.invalidTimeError)
            binding.etToTime.showError(" ")
            isSuccess = false
        } else {
            // Distinct times still fail when FormValidator.isAfter reports true for this start and
            // end pair, and the end field is flagged.
            if (FormValidator.isAfter(fromTime, toTime)) {
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = getString(StringIds.invalidTimeError)
                binding.etToTime.showError(" ")
                isSuccess = false
            }
        }
        return isSuccess
    }

}
