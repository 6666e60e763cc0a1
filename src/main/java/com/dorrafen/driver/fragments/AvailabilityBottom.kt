/*
 * Shows a bottom sheet for editing one day's driver availability: a switch marks the day
 * available, and when it is on, two time fields are filled through time pickers. onViewCreated
 * reads the day label, existing times, ids and day numbers from the arguments bundle and sets the
 * starting switch state from them. Save runs validate. With the switch on, the times are checked
 * by verifyData and then sent by callEditAvailabilityWebService; with it off,
 * callWithOutEditAvailabilityWebService sends the request without checks. A reply whose status
 * field is 1000 calls the listener's closeBottom and dismisses the sheet; any other status shows
 * the server's message in an alert.
 */
package com.dorrafen.driver.fragments

import com.dorrafen.driver.R
import app.utils.AppUtils
import app.utils.PrefKeys
import app.utils.FormValidator
import app.utils.NetworkStatus

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.dorrafen.driver.databinding.FragmentAvailabilityBottomSheetBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.NewAvailability
import com.dorrafen.driver.model.RateCardProfile
import com.dorrafen.driver.view.customview.CustomTimeEditText

import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AvailabilityBottom : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAvailabilityBottomSheetBinding
    /**
     * Holds the start time from the "from_time" argument. The switch starts on only when this and
     * totime are both non-null.
     */
    private var fromtime: String? = ""
    private var totime: String? = ""
    private var title: String? = ""
    private var profileid: Long? = null
    /**
     * Read before the switch is set from the arguments, so it holds the layout's default switch
     * state, not the restored one.
     */
    private var checked = false
    /**
     * Switch state after the arguments have been applied.
     */
    private var originalStatus = false
    /**
     * Result of getProfileId; 0 when no rate card entry matches.
     */
    private var profileId: Long? = 0
    /**
     * Sent only by callWithOutEditAvailabilityWebService, as driverAvailabilityId.
     */
    private var availabilityId: String? = ""
    private var availabilityWeekId: String? = ""
    /**
     * Only the first element is sent as dayno, so both request paths need this array non-null and
     * non-empty or they throw.
     */
    private var availabilityDaysArray: IntArray? = null
    private var mStringUtils: FormValidator? = null
    private var mAppUtils: AppUtils? = null
    /**
     * Set by the host. It is called through ?., so a null listener is skipped and the sheet still
     * dismisses on success.
     */
    var listener: AvailabilityBack? = null
    private var mProfileList: ArrayList<RateCardProfile>? = null

    companion object {
        const val TAG = "AvailabilityBottom"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAvailabilityBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "RateCard" list must be in the arguments; the !! on the next line throws
        // NullPointerException if it is missing.
        mProfileList = arguments?.getParcelableArrayList("RateCard")
        profileId = getProfileId(mProfileList!!)
        title = arguments?.getString("days")
        binding.dayLabel.text = title
        fromtime = arguments?.getString("from_time")
        totime = arguments?.getString("to_time")
        // Bundle.getLong returns 0 when the key is absent.
        profileid = arguments?.getLong("profile_id")
        availabilityId = arguments?.getString("driver_availability_id")
        availabilityWeekId = arguments?.getString("days_of_week_id")
        availabilityDaysArray = arguments?.getIntArray("availability_days")
        checked = binding.availabilitySwitch.isChecked
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        mStringUtils = FormValidator.getInstance(requireActivity())
        resetErrorFields()
        binding.startLabel.visibility = View.GONE
        // Both times must be present to restore an existing slot. If only one is present, the
        // sheet opens with the switch off and the time fields hidden.
        if (fromtime != null && totime != null) {
            binding.availabilitySwitch.isChecked = true
            binding.startTimeInput.text = fromtime.toString()
            binding.endTimeInput.text = totime.toString()
            binding.timeContainer.visibility = View.VISIBLE

        } else {
            binding.availabilitySwitch.isChecked = false
            resetErrorFields()
            binding.startLabel.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the space the time fields take in the layout.
            binding.timeContainer.visibility = View.INVISIBLE
        }
        // Recorded before the change listener is attached, so setting isChecked above does not
        // trigger that listener.
        originalStatus = binding.availabilitySwitch.isChecked

        // Turning the switch off hides the fields and clears their errors but leaves their text,
        // which the switch-off request still sends.
        binding.availabilitySwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.timeContainer.visibility = View.VISIBLE
            } else {
                binding.startLabel.visibility = View.GONE
                binding.startTimeInput.hideError()
                binding.endTimeInput.hideError()
                binding.timeContainer.visibility = View.INVISIBLE
            }
        }
        // Opens a picker for the start time. dividerOne below opens one for the end time. A fresh
        // Calendar on each click makes the picker open at the current time, not at the last
        // choice.
        binding.dividerTwo.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance(Locale.US)
            // Zero-pads each part to HH:mm in 24-hour form, so 9:05 becomes "09:05" and 14:30
            // stays "14:30".
            val timePickerListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                val mHourOfDay: String = if (hourOfDay < 10) {
                    "0$hourOfDay"
                } else {
                    hourOfDay.toString() + ""
                }
                val mMinute: String = if (minute < 10) {
                    "0$minute"
                } else {
                    minute.toString() + ""
                }
                calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                calendar[Calendar.MINUTE] = minute
                binding.startTimeInput.text = "$mHourOfDay:$mMinute"
            }
            // The final false sets is24HourView, so the picker shows a 12-hour clock while the
            // stored text stays in 24-hour form.
            val timePickerDialog = TimePickerDialog(
                activity,
                timePickerListener,
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE], false
            )
            timePickerDialog.show()
        }
        binding.dividerOne.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance(Locale.US)
            val timePickerListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                val mHourOfDay: String = if (hourOfDay < 10) {
                    "0$hourOfDay"
                } else {
                    hourOfDay.toString() + ""
                }
                val mMinute: String = if (minute < 10) {
                    "0$minute"
                } else {
                    minute.toString() + ""
                }
                calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                calendar[Calendar.MINUTE] = minute
                binding.endTimeInput.text = "$mHourOfDay:$mMinute"
            }
            val timePickerDialog = TimePickerDialog(
                activity, timePickerListener,
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE], false
            )
            timePickerDialog.show()

        }
        binding.saveButton.setOnClickListener {
            validate()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    // Driver rate profile id of the last market-price profile, or 0 if there is none
    private fun getProfileId(list: ArrayList<RateCardProfile>): Long {
        // Later matches overwrite earlier ones, so when entries 0 and 2 both match, entry 2's id
        // is returned. profileName must be non-null for every entry; driverRateProfileId must be
        // non-null only for matching entries.
        var driverProfileId = 0L
        for (profile in list) {
            if (profile.profileName!!.contains("Market Price") || profile.rateProfileId == 1L) {
                driverProfileId = profile.driverRateProfileId!!
            }
        }
        return driverProfileId
    }

    private fun resetErrorFields() {
        binding.endTimeInput.hideError()
        binding.startTimeInput.hideError()
        binding.startLabel.visibility = View.GONE
    }

    /**
     * Marks an empty field with an empty error message; the shared message is put in startLabel by
     * validate.
     */
    private fun selectIfNull(jobReference: CustomTimeEditText?) {
        if (mStringUtils!!.isEmpty(jobReference!!.text)) {
            jobReference.showError("")
        }
    }

    private fun getCommunicationManager(): CommunicationManager? {
        return CommunicationManager.getInstance()
    }

    /**
     * With the switch on, an empty field shows the select-time message and marks each empty field,
     * and nothing is sent. Only when both fields have text does verifyData run. With the switch
     * off, no checks run before the request.
     */
    private fun validate() {
        if (binding.availabilitySwitch.isChecked) {
            val selectedDropDown1 = mStringUtils!!.isEmpty(binding.startTimeInput.text)
            val selectedDropDown2 = mStringUtils!!.isEmpty(binding.endTimeInput.text)
            if (selectedDropDown1 || selectedDropDown2) {
                binding.startLabel.text = getString(R.string.error_select_time)
                binding.startLabel.visibility = View.VISIBLE
                selectIfNull(binding.startTimeInput)
                selectIfNull(binding.endTimeInput)
            } else {
                // both times entered: validate them, then call the web service
                resetErrorFields()
                if (verifyData()) {
                    callEditAvailabilityWebService()
                } else {
                    // verifyData has already set the invalid-time text on every failing path; this
                    // keeps the label shown.
                    binding.startLabel.visibility = View.VISIBLE
                }
            }
        } else {
            binding.startLabel.visibility = View.GONE
            callWithOutEditAvailabilityWebService()
        }
    }

    /**
     * Only WIFI or MOBILE status sends the request; any other status shows the no-connection
     * alert. This request always sets available to true and does not set driverAvailabilityId.
     */
    private fun callEditAvailabilityWebService() {
        val status: Int = NetworkStatus.getStatus(activity)
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE
        ) {
            // The loading dialog is closed on failure, on a non-200 code, and on a 200 with a body
            // while the fragment is resumed; in the other 200 cases the callback does not close
            // it.
            mAppUtils!!.showLoadingDialog { obj: DialogInterface -> obj.dismiss() }
            val mNewAvailability = NewAvailability()
            val days = availabilityDaysArray!!.toList()
            mNewAvailability.available = true
            mNewAvailability.dayno = days[0].toString()
            mNewAvailability.fromDate = binding.startTimeInput.text
            mNewAvailability.toDate = binding.endTimeInput.text
            getCommunicationManager()?.editAvailabilityNew(mNewAvailability)
                ?.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(
                        call: Call<JsonObject?>,
                        response: Response<JsonObject?>
                    ) {
                        // Non-200 codes only close the loading dialog, with no message to the
                        // user.
                        if (response.code() == 200) {
                            // If the sheet is no longer resumed when the reply arrives, the body
                            // is ignored, so requireActivity and dismiss are not called on a
                            // fragment that has left the screen.
                            if (response.body() != null && isResumed) {
                                mAppUtils!!.dismissProgressDialog(activity)
                                val result = response.body()!!
                                // The status comes as a JSON string and is parsed to Int. A
                                // missing key fails on asString, and a non-numeric value makes
                                // toInt throw NumberFormatException.
                                val status = result["status"].asString
                                val statusValue = status.toInt()
                                when (statusValue) {
                                    // 1000 is the only status treated as success: the host is told
                                    // first, then the sheet closes.
                                    1000 -> {
                                        listener?.closeBottom()
                                        dismiss()
                                    }
                                    else -> {
                                        // Any other status shows the server's "message" field,
                                        // which is expected to be present.
                                        val message = result["message"].asString
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            message,
                                            getString(android.R.string.ok),
                                            ""
                                        )
                                    }
                                }
                            }
                        } else {
                            mAppUtils!!.dismissProgressDialog(activity)
                        }
                    }

                    // Transport errors only close the loading dialog; no message is shown.
                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        mAppUtils!!.dismissProgressDialog(activity)
                    }
                })
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(R.string.no_internet_connection),
                getString(android.R.string.ok),
                ""
            )
        }
    }

    /**
     * Same network check and reply handling as callEditAvailabilityWebService. This request also
     * sends driverAvailabilityId and takes available from the switch.
     */
    private fun callWithOutEditAvailabilityWebService() {
        val status: Int = NetworkStatus.getStatus(activity)
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE
        ) {
            mAppUtils!!.showLoadingDialog { obj: DialogInterface -> obj.dismiss() }
            val mNewAvailability = NewAvailability()
            val days = availabilityDaysArray!!.toList()
            // validate calls this only when the switch is off, so this is false on that path.
            mNewAvailability.available = binding.availabilitySwitch.isChecked
            mNewAvailability.dayno = days[0].toString()
            mNewAvailability.driverAvailabilityId = availabilityId
            // The times are sent as the fields show them, which may be empty or the values the
            // sheet opened with.
            mNewAvailability.fromDate = binding.startTimeInput.text
            mNewAvailability.toDate = binding.endTimeInput.text
            getCommunicationManager()?.editAvailabilityNew(mNewAvailability)
                ?.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(
                        call: Call<JsonObject?>,
                        response: Response<JsonObject?>
                    ) {
                        if (response.code() == 200) {
                            if (response.body() != null && isResumed) {
                                val result = response.body()!!
                                mAppUtils!!.dismissProgressDialog(activity)
                                val status = result["status"].asString
                                val statusValue = status.toInt()
                                when (statusValue) {
                                    1000 -> {
                                        listener?.closeBottom()
                                        dismiss()
                                    }
                                    else -> {
                                        val message = result["message"].asString
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            message,
                                            getString(android.R.string.ok),
                                            ""
                                        )
                                    }
                                }
                            }
                        } else {
                            mAppUtils!!.dismissProgressDialog(activity)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        mAppUtils!!.dismissProgressDialog(activity)
                    }
                })
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(R.string.no_internet_connection),
                getString(android.R.string.ok),
                ""
            )

        }
    }

    /**
     * Returns false only when FormValidator.validateUserName returns the valid code and startLabel
     * is already visible; in every other case it clears the field's error and returns true. From
     * validate, startLabel has just been hidden by resetErrorFields, so the start-field call takes
     * the true branch.
     */
    private fun validateFromTillTime(jobReference: CustomTimeEditText?): Boolean {
        if (FormValidator.validateUserName(jobReference!!.text) == PrefKeys.getValidCode()) {
            if (binding.startLabel.visibility == View.VISIBLE) {
                jobReference.showError(" ")
                return false
            }
        }
        jobReference.hideError()
        return true
    }

    /**
     * Runs every check without stopping at the first failure, so each failing field is marked and
     * valid only collects the result.
     */
    private fun verifyData(): Boolean {
        var valid = true
        val fromLocation = binding.startTimeInput.text
        val toLocation = binding.endTimeInput.text
        if (!validateFromTillTime(binding.startTimeInput)) {
            binding.startLabel.text = getString(R.string.error_invalid_time)
            binding.startLabel.visibility = View.VISIBLE
            valid = false
        }
        if (!validateFromTillTime(binding.endTimeInput)) {
            binding.startLabel.text = getString(R.string.error_invalid_time)
            binding.startLabel.visibility = View.VISIBLE
            valid = false
        }
        // Equal times such as "08:30" and "08:30" fail here, ignoring case, and the else-if then
        // skips isTimeAfter. Both this failure and the isTimeAfter one mark only the end field.
        if (fromLocation.equals(toLocation, true)) {
            binding.startLabel.visibility = View.VISIBLE
            binding.startLabel.text = getString(R.string.error_invalid_time)
            binding.endTimeInput.showError(" ")
            valid = false
        } else if (FormValidator.isTimeAfter(fromLocation, toLocation)) {
            binding.startLabel.visibility = View.VISIBLE
            binding.startLabel.text = getString(R.string.error_invalid_time)
            binding.endTimeInput.showError(" ")
            valid = false
        }
        return valid
    }

    /**
     * Implemented by the host to react after a successful save; closeBottom runs before the sheet
     * dismisses itself.
     */
    interface AvailabilityBack {
        fun closeBottom()
    }

}
