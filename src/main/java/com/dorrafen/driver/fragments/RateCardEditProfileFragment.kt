/*
 * Edits one rate-card profile: the model object handed to the fragment fills the name and two rate
 * fields and the cross-dispatch switch, and those loaded values are kept as the baseline for
 * spotting edits. Back and Cancel compare the fields with that baseline. With no edits, or for a
 * global profile, they post an EventBus event that switches to RateCardProfilesFragment; otherwise
 * they offer a dialog to save. Saving goes through saveData, then verifyData, a network check and
 * callEditRateCardWebService, which switches back only when the server reports status 1000.
 * onInjectionHappened must run first, because it sets profile, appUtils, mStringUtils and
 * rootActivity, which later code reads with !!.
 */
package com.dorrafen.driver.fragments

import org.greenrobot.eventbus.EventBus

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.JsonObject
import com.dorrafen.driver.R
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.extension.viewTreeObserver
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.RateCardProfile
import com.dorrafen.driver.view.customview.CustomEditText
import com.dorrafen.driver.view.customview.text
import preferences.PreferenceStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.FormValidator
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import app.views.bindView
import watchers.RateTextWatcher

@FragmentConfiguration(
    isEntryFragment = false,
    transition = FragmentConfiguration.Transition.None,
    removeAfterDone = false
)
/**
 * The profile and the baseline values profileName, profileMinRate and profileRatePerMile are set
 * once in onInjectionHappened and are never updated after a save.
 */
class RateCardEditProfileFragment : ContentFragment<RateCardProfile>() {
    private val mETProfileName by bindView<CustomEditText>(R.id.etProfileName)
    private var rootActivity: RootActivity? = null
    /**
     * Holds "True" or "False" as text, not a Boolean; it starts as the profile's value and the
     * switch listener overwrites it, and the edit request sends it.
     */
    private var isCrossDispatchON: String? = null
    private lateinit var appUtils: AppUtils
    private lateinit var mStringUtils: FormValidator
    val mETProfileMinRate by bindView<CustomEditText>(R.id.etProfileMinRate)
    val mETProfileRatePerMile by bindView<CustomEditText>(R.id.etProfileRatePerMile)
    private val mBtnSave by bindView<Button>(R.id.btnSave)
    private var profile: RateCardProfile? = null
    private var profileName: String? = null
    private var profileMinRate: Float = 0.0f
    private var profileRatePerMile: Float = 0.0f
    private var discountForLongDistance: Float? = null
    /**
     * Filled by getInputDetails. The name is kept untrimmed and the two rates are trimmed, so
     * these must be refreshed before they are read.
     */
    private var mProfileName: String? = null
    private var mMinrate: String? = null
    private var mRatePerMile: String? = null
    /**
     * These hold rate text formatted through FormValidator.truncate with 2 as its argument and a £
     * prefix; the prefix is stripped again before the text is shown.
     */
    private var convertProfileRatePerMile: String? = null
    private var convertprofileMinRate: String? = null
    val mTvGenericError by bindView<TextView>(R.id.tvGenericError)
    private val mToggleAvailable by bindView<SwitchCompat>(R.id.switchCrossDispatchON)
    private val btnCancel by bindView<Button>(R.id.btnCancel)
    private val lyButton by bindView<LinearLayout>(R.id.lyButton)


    override fun getLayout(): Int {
        return R.layout.fragment_rate_card_edit_profile
    }

    /**
     * The rate checks compare what was typed. The method returns true only when the trimmed name matches
     * the profile name, ignoring case, and both parsed rates equal the profile's rates.
     */
    @Synchronized
    override fun isSwitchAllowed(): Boolean {
        var updateNotAllow = true
        // getRateValue maps blank text to 0, so a profile stored with a rate of 0 counts as
        // unchanged when its field is empty.
        if (mETProfileName.text.toString().trim { it <= ' ' }.equals(profile!!.profileName!!, ignoreCase = true) &&
            getRateValue(mETProfileMinRate) == profile!!.minRate && getRateValue(
                mETProfileRatePerMile
            ) == profile!!.ratePerMile
        ) {
            updateNotAllow = false
        }
        return (!updateNotAllow)
    }

    override fun onBackPressed(callback: BackPressCallback) {
        onBack()
    }

    private fun onBack() {
        // A stored "true" under the hide-tabs key means the tabs should be shown again when
        // leaving this screen.
        var hideTabs = PreferenceStore.getInstance(requireActivity())!!
        if (hideTabs.getString(PrefKeys.hideTabsKey()).equals("true", ignoreCase = true)) {
            rootActivity!!.visibleTabs()
        }
        mTvGenericError.visibility = View.GONE
        resetErrorFields()
        getInputDetails()
        // Global profiles cannot be edited here, so there is never anything to save and the screen
        // switches back at once.
        if (profile!!.isGlobal.equals("true", ignoreCase = true)) {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(RateCardProfilesFragment::class.java))
        } else {
            if (getRateValue(mETProfileMinRate) == profileMinRate && getRateValue(
                    mETProfileRatePerMile
                ) == profileRatePerMile
            ) {
                // The stored name is compared untrimmed but without case, so "night" matches
                // "Night" while "Night " does not and leads to the save dialog.
                if (mProfileName!!.equals(profileName!!, ignoreCase = true)) {
                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(RateCardProfilesFragment::class.java))
                    return
                }
            }
            // Unsaved changes: offer to save before leaving
            Dialog.customAlertDialog(
                requireActivity(),
                getString(R.string.remove_profile_header),
                getString(R.string.remove_profile_title),
                getString(R.string.update_button_label),
                { alertDialog ->
                    alertDialog!!.dismiss()
                    // Saving does not switch screens by itself; the switch happens only after the
                    // server answers with status 1000, and failed validation leaves the user on
                    // this screen.
                    saveData()
                }) { alertDialog ->
                alertDialog!!.dismiss()
                EventBus.getDefault().post(SwitchContentFragmentEvent.create(RateCardProfilesFragment::class.java))
            }
        }
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later !! on profile relies on this assignment running before any click or back
        // handler fires.
        profile = getModelObject(null)
        profileName = profile!!.profileName
        isCrossDispatchON = profile!!.crossDispatchON
        discountForLongDistance = profile!!.discountforLongDistance
        PreferenceStore.getInstance(requireContext())!!.putString(PrefKeys.defaultDriverKey(), "default")
        mStringUtils = FormValidator.getInstance(requireActivity())
        appUtils = AppUtils.getOrCreate(requireActivity())
        rootActivity = activity as RootActivity?
        profileMinRate = profile!!.minRate!!
        profileRatePerMile = profile!!.ratePerMile!!

        // Going through toString first keeps the float's short decimal form, so 2.1f becomes 2.1
        // rather than 2.0999999046325684 before truncation.
        convertProfileRatePerMile = "£" + FormValidator.truncate(profileRatePerMile.toString().toDouble(), 2)
        convertprofileMinRate= "£" + FormValidator.truncate(profileMinRate.toString().toDouble(), 2)

        if (isCrossDispatchON != null) {
            mToggleAvailable.isChecked = isCrossDispatchON!!.equals("True", ignoreCase = true)
        }
        // This runs on every layout pass, so the tabs follow the keyboard. The isAdded guard is
        // there because requireActivity throws once the fragment is detached.
        mETProfileMinRate.viewTreeObserver.addOnGlobalLayoutListener {
            if (appUtils.isKeyboardVisible(mETProfileMinRate.rootView)) {
                rootActivity!!.hideTabs()
            } else {
                if (isAdded) {
                    var hideTabs = PreferenceStore.getInstance(requireActivity())!!
                    if (hideTabs.getString(PrefKeys.hideTabsKey()).equals("true", ignoreCase = true)) {
                        rootActivity!!.visibleTabs()
                    }
                }
            }
        }

        btnCancel.setOnClickListener {
            onBack()
        }
        // Keeps the text flag in step with the switch, so the request always sends the switch's
        // last position.
        mToggleAvailable.setOnCheckedChangeListener { _, newValue2 ->
            if (newValue2) {
                isCrossDispatchON = "True"
                mToggleAvailable.isChecked = true
            } else {
                mToggleAvailable.isChecked = false
                isCrossDispatchON = "False"
            }
        }

        // The rate texts are set only in the else branch, so for a global profile only the name is
        // filled in by this method.
        if (profile!!.isGlobal.equals("true", ignoreCase = true)) {
            mETProfileName.isFocusable = false
            mETProfileName.isClickable = false
            mToggleAvailable.isFocusable = false
            mToggleAvailable.keyListener = null
            mETProfileMinRate.isFocusable = false
            mETProfileMinRate.isClickable = false
            mETProfileRatePerMile.isFocusable = false
            mETProfileRatePerMile.isClickable = false
        } else {
            mETProfileMinRate.editText?.addTextChangedListener(EditTextWatcher())
            mETProfileRatePerMile.editText?.addTextChangedListener(EditTextWatcher())
            mToggleAvailable.isFocusable = true
            // The fields show plain numbers without £; getRateValue strips £ anyway, so either
            // form parses.
            convertProfileRatePerMile = convertProfileRatePerMile!!.replace("£", "")
            convertprofileMinRate = convertprofileMinRate!!.replace("£", "")
            mETProfileRatePerMile.setText(convertProfileRatePerMile.toString())
            mETProfileMinRate.setText(convertprofileMinRate.toString())
        }
        mETProfileName.setText(profileName.toString())
        // Places the cursor at the end of each rate so that typing appends to the shown value.
        Selection.setSelection(
            mETProfileMinRate.editText?.text,
            mETProfileMinRate.editText?.text!!.length
        )
        Selection.setSelection(
            mETProfileRatePerMile.editText?.text,
            mETProfileRatePerMile.editText?.text!!.length
        )
        mETProfileMinRate.editText?.addTextChangedListener(RateTextWatcher(mETProfileMinRate.editText!!))
        mETProfileRatePerMile.editText?.addTextChangedListener(RateTextWatcher(mETProfileRatePerMile.editText!!))
        mBtnSave.setOnClickListener {
            saveData()
        }

        // Listen for keyboard hide/show events
        requireActivity().viewTreeObserver { keyboardVisible ->
            if (keyboardVisible) {
                // Keyboard is open
                lyButton.visibility = View.GONE

            } else {
                // Keyboard is closed
                lyButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each instance re-parses both rate fields into its own two fields whenever the field it is
     * attached to changes.
     */
    inner class EditTextWatcher : TextWatcher {
        private var profileMinRateTextChange: Float? = null
        private var profileRatePerMileTextChange: Float? = null

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            try {
                profileMinRateTextChange = getRateValue(mETProfileMinRate)
                profileRatePerMileTextChange = getRateValue(mETProfileRatePerMile)
            } catch (e: NumberFormatException) {
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Strips £ and turns a comma decimal into a dot, so "£1,50" gives 1.5f. Blank text gives 0.
     * Any other non-numeric text, such as ".", also gives 0.
     */
    private fun getRateValue(customEditText: CustomEditText): Float {
        val Value = customEditText.text.toString().trim { it <= ' ' }.replace("£", "").replace(",", ".")
        return Value.toFloatOrNull() ?: 0.0f
    }

    private fun getInputDetails() {
        mProfileName = mETProfileName.text.toString()
        mRatePerMile = mETProfileRatePerMile.text.toString().trim { it <= ' ' }
        mMinrate = mETProfileMinRate.text.toString().trim { it <= ' ' }
    }

    override fun onResume() {
        val toolbarActivity = activity as RootActivity
        toolbarActivity.setToolBar(
            toolbarActivity.mToolBar,
            profileName!!,
            NavigationIcon.BACK
        )
        super.onResume()
    }

    /**
     * Null and whitespace-only text both count as blank, so "  " gives true while "0" gives false;
     * zero is rejected later by verifyData.
     */
    private fun isRateBlank(rate: String?): Boolean {
        var isBlank = true
        if (rate != null) {
            isBlank = rate.trim { it <= ' ' } == ""
        }
        return isBlank
    }

    /**
     * The checks run in a fixed order: blank fields first, then verifyData, then the network
     * check, and only after that the request.
     */
    private fun saveData() {
        mTvGenericError.visibility = View.GONE
        resetErrorFields()
        getInputDetails()
        val isNameBlank = mStringUtils!!.isEmpty(mProfileName!!)
        val isRatePerMileBlank = isRateBlank(mRatePerMile)
        val isMinRateBlank = isRateBlank(mMinrate)
        // If any field is blank, the generic error is shown and verifyData is not run, so the
        // other field errors are not evaluated on this attempt.
        if (isNameBlank || isRatePerMileBlank || isMinRateBlank) {
            mTvGenericError.text = getString(R.string.Invalid_mobile_number)
            mTvGenericError.visibility = View.VISIBLE
            selectIfNull(mETProfileName, mETProfileName.editText!!)
            validateRateField(mETProfileMinRate, mETProfileMinRate.editText!!)
            validateRateField(mETProfileRatePerMile, mETProfileRatePerMile.editText!!)
        } else {
            val isDataValid = verifyData()
            if (isDataValid) {
                appUtils.hideKeyboardForView(activity, requireView())
                val networkStatus = NetworkStatus.getStatus(activity)

                // Only WIFI and MOBILE count as connected; any other status shows an alert and
                // sends no request.
                if (networkStatus == NetworkStatus.WIFI || networkStatus == NetworkStatus.MOBILE) {
                    // The loading dialog stays up until a callback in callEditRateCardWebService
                    // calls dismissProgressDialog.
                    appUtils.showLoadingDialog() { dialog ->
                        dialog.dismiss()
                    }
                    callEditRateCardWebService()
                } else {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(R.string.networkchange_alert),
                        getString(android.R.string.ok),
                        ""
                    )
                }
            }
        }
    }

    private fun callEditRateCardWebService() {
        // A new object is built, so only the fields set below are sent, plus the id copied from
        // the loaded profile.
        val rateCardProfiles = RateCardProfile()
        with(PreferenceStore.getInstance(requireActivity())!!) {
            // The driver id is attached only when the stored value is something other than
            // "default".
            if (!this.getString(PrefKeys.driverIdKey()).equals("default", ignoreCase = true)) {
                rateCardProfiles.driverId = this.getString(PrefKeys.driverIdKey()).toLong()
            }
        }

        rateCardProfiles.isGlobal = "false"
        rateCardProfiles.minRate = getRateValue(mETProfileMinRate)
        // Only commas are swapped here, so "1,75" becomes 1.75f; verifyData has already rejected a
        // zero rate per mile.
        rateCardProfiles.ratePerMile =
            java.lang.Float.valueOf(
                mETProfileRatePerMile.text.toString().trim { it <= ' ' }.replace(",", ".")
            )
        rateCardProfiles.profileType = 3
        rateCardProfiles.profileName =
            mETProfileName.text.toString().trim { it <= ' ' }
        rateCardProfiles.rateProfileId = profile!!.rateProfileId
        // Falls back to the switch's current position when the profile never supplied a value and
        // the switch was never toggled.
        rateCardProfiles.crossDispatchON = isCrossDispatchON ?: if (mToggleAvailable.isChecked) "True" else "False"
        with(PreferenceStore.getInstance(requireActivity())!!) {
            rateCardProfiles.userGUID = this.getString("USER_GUID")
        }
        // Always sends 0, not the discountForLongDistance value read from the profile.
        rateCardProfiles.discountforLongDistance = 0.0f
        communicationManager?.editRateCard(rateCardProfiles)?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // On HTTP 200, a status field of 1000 means success and switches back; any other
                // status shows the server's message text. A non-200 reply goes to
                // handleUnAuthorized.
                if (response.code() == 200) {
                    appUtils.dismissProgressDialog(activity)
                    if (response.body() != null) {
                        val jsonResponse = response.body()!!
                        // If the fragment is no longer resumed, the reply is dropped after the
                        // progress dialog is dismissed, so no dialog or screen switch follows.
                        if (isResumed) {
                            if (jsonResponse["status"].asString.toInt() != 1000) {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    jsonResponse["message"].asString,
                                    getString(android.R.string.ok),
                                    ""
                                )
                            } else {
                                EventBus.getDefault()
                                    .post(SwitchContentFragmentEvent.create(RateCardProfilesFragment::class.java))
                            }
                        }
                    }
                } else {
                    appUtils.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

            // A transport failure only dismisses the progress dialog; no message is shown and the
            // user stays on the form.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils.dismissProgressDialog(activity)
            }
        })
    }

    private fun resetErrorFields() {
        mETProfileName.hideError()
        mETProfileRatePerMile.hideError()
        mETProfileMinRate.hideError()
        mTvGenericError.visibility = View.GONE
    }

    /**
     * Hides the field's error only when its text is empty according to FormValidator.isEmpty;
     * non-empty text leaves the current error state alone.
     */
    private fun selectIfNull(customEditText: CustomEditText, editText: EditText) {
        if (mStringUtils!!.isEmpty(editText.text.toString())) {
            customEditText.hideError()
        }
    }

    /**
     * Returns false only for empty text, not whitespace, and in that case it hides the field's
     * error instead of showing one.
     */
    private fun validateRateField(customEditText: CustomEditText, editText: EditText): Boolean {
        var isValid = true
        val field = editText.text.toString()
        if (field.equals("", ignoreCase = true)) {
            customEditText.hideError()
            isValid = false
        }
        return isValid
    }

    /**
     * Collects every problem instead of stopping at the first, so the name error and the zero-rate
     * message can both appear from one attempt.
     */
    private fun verifyData(): Boolean {
        var isValid = true
        getInputDetails()
        val nameValidationError = FormValidator.validateUserName(
            mETProfileName.editText!!.text.toString()
        )

        // An empty-name code is handled here only while the generic error is visible; otherwise it
        // falls through to the last branch, which hides the name error and leaves the form valid.
        if (nameValidationError == PrefKeys.errorCodeEmpty() && mTvGenericError.visibility == View.VISIBLE) {
            mETProfileName.hideError()
            isValid = false
        } else if (nameValidationError == PrefKeys.errorCodeInvalid() || nameValidationError == PrefKeys.errorCodeTooLong()) {
            mETProfileName.showError(getString(R.string.DPD_please_enter_valid_name))
            isValid = false
        } else if (nameValidationError == PrefKeys.errorCodeTooShort()) {
            mETProfileName.showError(getString(R.string.TBT_please_enter_min_Top_up_amount))
            isValid = false
        } else {
            mETProfileName.hideError()
        }

        // A rate per mile of zero is not accepted
        if (getRateValue(mETProfileRatePerMile) == 0.0f) {
            mETProfileRatePerMile.hideError()
            mTvGenericError.visibility = View.VISIBLE
            mTvGenericError.text = getString(R.string.cannot_be_zero_value)
            isValid = false
        }

        return isValid
    }
}
