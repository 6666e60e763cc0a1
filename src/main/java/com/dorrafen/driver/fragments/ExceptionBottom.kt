/*
 * A bottom sheet that collects a start and end date (amountInput, noteInput) and, when autoSwitch
 * is on, a start and end time (reasonInput, detailsInput), then checks them and sends one
 * EditDeviation through CommunicationManager.editDeviation. Confirm goes to availableException
 * when the switch is checked, which sends the entered times with setAvailable(true), or to
 * unavailableException otherwise, which sends both times as "00:00" with setAvailable(false). Each
 * path first checks for empty fields, then runs a validator that copies the inputs into mFrom,
 * mTo, mAvailableFrom and mAvailableTill, the only values those validators compare. profileId is
 * worked out once in onViewCreated from the "RateCard" argument list and reused by both requests.
 * On a reply status of 1000 the sheet calls listener?.closeBottom() and dismisses itself; any
 * other status shows the server's message.
 */
package com.dorrafen.driver.fragments

import preferences.PreferenceStore
import app.utils.DateInputDialog
import app.utils.FormValidator
import app.utils.NetworkStatus
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.PrefKeys
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrafen.driver.databinding.FragmentExceptionBottomSheetBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.EditDeviation
import com.dorrafen.driver.model.RateCardProfile
import com.dorrafen.driver.view.customview.CustomEditText
import com.dorrafen.driver.view.customview.text
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExceptionBottom : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentExceptionBottomSheetBinding
    /**
     * Called only after a save succeeds, just before the sheet dismisses itself; when null the
     * sheet simply closes.
     */
    var listener: ExceptionBack? = null
    /**
     * Filled from the "RateCard" argument in onViewCreated, where the !! makes that argument
     * required.
     */
    private var mProfileList: ArrayList<RateCardProfile>? = null
    private lateinit var mStringUtils: FormValidator
    private lateinit var mAppUtils: AppUtils
    /**
     * The initial 1L is always replaced in onViewCreated by getProfileId, which yields 0 when no
     * profile matches.
     */
    private var profileId: Long? = 1L
    /**
     * These four lateinit strings are assigned only by getUnavailibilityInputDetails, so reading
     * them before a validator has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mFrom: String
    private lateinit var mTo: String
    private lateinit var mAvailableFrom: String
    private lateinit var mAvailableTill: String

    // The last matching profile in the list wins.
    private fun getProfileId(profileList: ArrayList<RateCardProfile>): Long {
        var id: Long = 0
        for (i in profileList.indices) {
            if (profileList[i].profileName.equals(
                    "Market Price"
                ) || profileList[i].rateProfileId == 1L
            ) {
                id = profileList[i].driverRateProfileId!!
            }
        }
        return id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExceptionBottomSheetBinding.inflateAndAttach(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers are fetched here because every click handler and validator set up below
        // uses them.
        mStringUtils = FormValidator.Helper.getInstance(requireActivity())
        mAppUtils = AppUtils.getOrCreate(requireActivity())

        mProfileList = arguments?.getParcelableArrayList("RateCard")
        // Throws if the sheet was opened without the "RateCard" list; the result is computed once
        // and shared by both requests.
        profileId = getProfileId(mProfileList!!)

        // Attached to amountInput, whose text is later passed to reformatDate as the start date.
        val amountPicker = DateInputDialog(
            requireActivity(),
            null,
            PrefKeys.getPickerThemeId(),
            PrefKeys.getPickerStyleId()
        )
        amountPicker.bindEditText(binding.amountInput.editText!!)

        // A second, separate picker for noteInput, the end date.
        val notePicker = DateInputDialog(
            requireActivity(),
            null,
            PrefKeys.getPickerThemeId(),
            PrefKeys.getPickerStyleId()
        )
        notePicker.bindEditText(binding.noteInput.editText!!)

        // Only shows or hides extraLayout; the time fields keep their text, and
        // unavailableException ignores them.
        binding.autoSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.extraLayout.visibility = View.VISIBLE
            } else {
                binding.extraLayout.visibility = View.GONE
            }
        }
        // Each listener object keeps its own Calendar, so the dialog opens at the current time at
        // first and at the last picked time on later clicks; this one fills reasonInput, sent as
        // startTime.
        binding.extraSeparator.setOnClickListener(object : View.OnClickListener {
            var mDateAndTime: Calendar = Calendar.getInstance(Locale.US)
            override fun onClick(view: View) {
                val mSetListener: TimePickerDialog.OnTimeSetListener =
                    TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                        val hour = if (hourOfDay < 10) "0$hourOfDay" else "" + hourOfDay
                        val min = if (minute < 10) "0$minute" else "" + minute
                        mDateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        mDateAndTime.set(Calendar.MINUTE, minute)
                        binding.reasonInput.setText("$hour:$min")
                    }
                TimePickerDialog(
                    activity, mSetListener, mDateAndTime[Calendar.HOUR_OF_DAY],
                    mDateAndTime[Calendar.MINUTE], DateFormat.is24HourFormat(activity)
                ).show()
            }
        })

        // Same picker as above, but it fills detailsInput, sent as endTime.
        binding.separatorView.setOnClickListener(object : View.OnClickListener {
            var mDateAndTime: Calendar = Calendar.getInstance(Locale.US)
            override fun onClick(view: View) {
                val mSetListener: TimePickerDialog.OnTimeSetListener =
                    TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                        val hour = if (hourOfDay < 10) "0$hourOfDay" else "" + hourOfDay
                        val min = if (minute < 10) "0$minute" else "" + minute
                        mDateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        mDateAndTime.set(Calendar.MINUTE, minute)
                        binding.detailsInput.setText("$hour:$min")
                    }
                TimePickerDialog(
                    activity, mSetListener, mDateAndTime[Calendar.HOUR_OF_DAY],
                    mDateAndTime[Calendar.MINUTE], DateFormat.is24HourFormat(activity)
                ).show()
            }
        })
        // The switch state at the moment of confirm decides which checks and which request run.
        binding.confirmButton.setOnClickListener {
            if (binding.autoSwitch.isChecked)
                availableException()
            else
                unavailableException()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Both validators call this first, so their comparisons always use the field text as of this
     * confirm.
     */
    private fun getUnavailibilityInputDetails() {
        mFrom = binding.amountInput.text
        mTo = binding.noteInput.text
        mAvailableFrom = binding.reasonInput.text
        mAvailableTill = binding.detailsInput.text
    }

    /**
     * Runs on each confirm so errors from an earlier attempt do not linger next to the new result.
     */
    private fun resetErrorFields() {
        binding.amountInput.hideError()
        binding.noteInput.hideError()
        binding.reasonInput.hideError()
        binding.detailsInput.hideError()
        binding.titleText.visibility = View.GONE
    }

    /**
     * A single-space error flags an empty field without a message; passing null throws at the !!.
     */
    private fun selectIfNull(editText: CustomEditText?) {
        if (mStringUtils.isEmpty(editText?.text)) {
            editText!!.showError(" ")
        } else {
            editText!!.hideError()
        }
    }


    /**
     * Dates failing isExpired set errors but do not end the checks. When the dates match ignoring
     * case, equal times flag reasonInput and a start after the end flags detailsInput, each
     * returning false at once. For example, one date with "10:00" to "09:00" returns false with
     * detailsInput flagged. When isAfter(mFrom, mTo) holds, the result is always false, with
     * noteInput flagged plus any time error.
     */
    private fun allFieldsValid(): Boolean {
        getUnavailibilityInputDetails()
        var valid = true

        if (mStringUtils.isExpired(mFrom)) {
            binding.amountInput.showError(PrefKeys.getErrorText())
            valid = false
        }

        if (mStringUtils.isExpired(mTo)) {
            binding.noteInput.showError(PrefKeys.getErrorText())
            valid = false
        }

        // On a single day the time range itself has to be valid.
        if (mFrom.equals(mTo, true
            )
        ) {
            if (mAvailableFrom.equals(mAvailableTill, true
                )
            ) {
                binding.reasonInput.showError(PrefKeys.getErrorText())
                return false
            } else if (FormValidator.Helper.isTimeAfter(mAvailableFrom, mAvailableTill)) {
                binding.detailsInput.showError(PrefKeys.getErrorText())
                return false
            }
        } else if (FormValidator.Helper.isAfter(mFrom, mTo)) {
            binding.noteInput.showError(PrefKeys.getErrorText())
            if (mAvailableFrom.equals(mAvailableTill, true
                )
            ) {
                binding.reasonInput.showError(PrefKeys.getErrorText())
                return false
            } else if (FormValidator.Helper.isTimeAfter(mAvailableFrom, mAvailableTill)) {
                binding.detailsInput.showError(PrefKeys.getErrorText())
                return false
            }
            return false
        }

        return valid
    }

    private fun availableException() {
        // Emptiness is read before resetErrorFields so the flags reflect the raw text; all four
        // fields are required here.
        val isFromEmpty = mStringUtils.isEmpty(binding.amountInput.text)
        val isToEmpty = mStringUtils.isEmpty(binding.noteInput.text)
        val isAvailableFromEmpty = mStringUtils.isEmpty(binding.reasonInput.text)
        val isAvailableTillEmpty = mStringUtils.isEmpty(binding.detailsInput.text)

        resetErrorFields()

        if (!(isFromEmpty || isToEmpty || isAvailableFromEmpty || isAvailableTillEmpty)) {

            // The validator runs only once nothing is empty, so its comparisons never see a blank
            // field.
            if (allFieldsValid()) {
                binding.titleText.visibility = View.GONE

                callNewExceptionWebService()
            } else {
                binding.titleText.text = getString(StringIds.invalidDetailsMessage)
                binding.titleText.visibility = View.VISIBLE
            }
        } else {
            binding.titleText.text = getString(StringIds.requiredFieldsMessage)
            binding.titleText.visibility = View.VISIBLE

            // Only the empty fields get an error mark; the filled ones are cleared.
            selectIfNull(binding.amountInput)
            selectIfNull(binding.noteInput)
            selectIfNull(binding.reasonInput)
            selectIfNull(binding.detailsInput)
        }

    }

    /**
     * Same flow as availableException but only the two dates are required and checked.
     */
    private fun unavailableException() {
        val isFromEmpty = mStringUtils.isEmpty(binding.amountInput.text)
        val isToEmpty = mStringUtils.isEmpty(binding.noteInput.text)

        resetErrorFields()

        if (!(isFromEmpty || isToEmpty)) {

            if (fromToDataFieldsValid()) {
                binding.titleText.visibility = View.GONE
                callFromToNewExceptionWebservice()
            } else {
                binding.titleText.text = getString(StringIds.invalidDetailsMessage)
                binding.titleText.visibility = View.VISIBLE
            }
        } else {
            binding.titleText.text = getString(StringIds.requiredFieldsMessage)
            binding.titleText.visibility = View.VISIBLE

            selectIfNull(binding.amountInput)
            selectIfNull(binding.noteInput)
        }
    }

    /**
     * Unlike allFieldsValid, this never returns early, so every failing check leaves its error
     * shown; equal dates pass.
     */
    private fun fromToDataFieldsValid(): Boolean {
        getUnavailibilityInputDetails()
        var valid = true

        if (mStringUtils.isExpired(mFrom)) {
            binding.amountInput.showError(PrefKeys.getErrorText())
            valid = false
        }

        if (mStringUtils.isExpired(mTo)) {
            binding.noteInput.showError(PrefKeys.getErrorText())
            valid = false
        }

        if (FormValidator.Helper.isAfter(mFrom, mTo)) {
            binding.noteInput.showError(PrefKeys.getErrorText())
            valid = false
        }
        return valid
    }

    private fun callNewExceptionWebService() {
        // Only WIFI or MOBILE goes on to the request; any other status shows the no-network alert.
        val status: Int = NetworkStatus.getStatus(activity)
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            // Shown before the request is built; each callback path below dismisses it.
            mAppUtils.showLoadingDialog { it.dismiss() }
            val editDeviation = EditDeviation()
            editDeviation.createdBy = 1
            editDeviation.startDate =
                FormValidator.Helper.reformatDate(binding.amountInput.text.trim { it <= ' ' })

            editDeviation.endDate = FormValidator.Helper.reformatDate(binding.noteInput.text.trim { it <= ' ' })
            editDeviation.startTime = binding.reasonInput.text
            editDeviation.endTime = binding.detailsInput.text
            editDeviation.driverRateProfileId = profileId
            editDeviation.availabilityDeviationId = ""
            editDeviation.setAvailable(true)
            editDeviation.userGUID =
                PreferenceStore.getInstance(requireActivity())!!.getString("USER_GUID")
            editDeviation.availabilityDeviationId = null
            editDeviation.avlDeviationDRProfileId = 0
            // communicationManager calls getInstance on each access; if it returns null, the ?.
            // skips enqueue.
            val editDeviationCall: Call<JsonObject>? =
                communicationManager?.editDeviation(editDeviation)
            editDeviationCall?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // Only HTTP 200 counts as a reply; its "status" string is parsed with toInt,
                    // and 1000 means success, so a non-numeric status throws
                    // NumberFormatException.
                    if (response.code() == 200) {
                        mAppUtils.dismissProgressDialog(activity)
                        if (response.body() != null) {
                            val jsonObject = response.body()
                            // requireActivity and dismiss need an attached fragment, so a reply
                            // that arrives once the sheet is no longer resumed only closes the
                            // progress dialog.
                            if (isResumed) {
                                mAppUtils.dismissProgressDialog(activity)
                                if (jsonObject!!.get("status").getAsString()
                                        .toInt() != 1000
                                ) {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonObject.get("message").getAsString(),
                                        getString(android.R.string.ok), ""
                                    )
                                } else {
                                    listener?.closeBottom()
                                    dismiss()
                                }
                            }
                        }
                    } else {
                        mAppUtils.dismissProgressDialog(activity)
                    }
                }

                // A failed call only closes the progress dialog; no message is shown.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mAppUtils.dismissProgressDialog(activity)
                }
            })
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_network_message),
                getString(android.R.string.ok), ""
            )

        }
    }

    /**
     * Mirrors callNewExceptionWebService, but sends setAvailable(false) with both times fixed at
     * "00:00", since the time fields play no part in this case.
     */
    private fun callFromToNewExceptionWebservice() {
        val status: Int = NetworkStatus.getStatus(activity)
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            mAppUtils.showLoadingDialog { it.dismiss() }
            val editDeviation = EditDeviation()
            editDeviation.createdBy = 1
            editDeviation.startDate =
                FormValidator.Helper.reformatDate(binding.amountInput.text.trim { it <= ' ' })

            editDeviation.endDate = FormValidator.Helper.reformatDate(binding.noteInput.text.trim { it <= ' ' })
            editDeviation.startTime = "00:00"
            editDeviation.endTime = "00:00"
            editDeviation.driverRateProfileId = profileId
            editDeviation.availabilityDeviationId = ""
            editDeviation.setAvailable(false)
            editDeviation.availabilityDeviationId = null
            editDeviation.avlDeviationDRProfileId = 0
            editDeviation.userGUID =
                PreferenceStore.getInstance(requireActivity())!!.getString("USER_GUID")
            val editDeviationCall: Call<JsonObject>? =
                communicationManager?.editDeviation(editDeviation)
            editDeviationCall?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // The same handling as the other request: HTTP 200, then a "status" of 1000
                    // for success.
                    if (response.code() == 200) {
                        mAppUtils.dismissProgressDialog(activity)
                        if (response.body() != null) {
                            val jsonObject = response.body()
                            if (isResumed) {
                                mAppUtils.dismissProgressDialog(activity)
                                if (jsonObject!!.get("status").getAsString()
                                        .toInt() != 1000
                                ) {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonObject.get("message").getAsString(),
                                        getString(android.R.string.ok), ""
                                    )
                                } else {
                                    listener?.closeBottom()
                                    dismiss()
                                }
                            }
                        }
                    } else {
                        mAppUtils.dismissProgressDialog(activity)

                    }
                }

                // As above, a failure only closes the progress dialog.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mAppUtils.dismissProgressDialog(activity)
                }
            })
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_network_message),
                getString(android.R.string.ok), ""
            )
        }
    }

    /**
     * Looked up on each access rather than cached in the fragment.
     */
    private val communicationManager: CommunicationManager?
        get() = CommunicationManager.getInstance()

    companion object {
        const val TAG = "ExceptionBottom"
    }

    /**
     * Implemented by the host and assigned to listener; closeBottom runs once per successful save,
     * before the sheet dismisses.
     */
    interface ExceptionBack {
        fun closeBottom()
    }
}
