/*
 * Drives a password-reset screen that first checks a one-time code and then sets a new password.
 * The reset button, or Done on the code field, validates the code locally and, if the network is
 * up, posts the stored user GUID and the code. A status of 1000 locks the code field and reveals
 * the password fields and Save. Save revalidates every field, hashes the new password and sends it
 * with the same code, and the outcomes that show a result go back to the login screen with the
 * email. A countdown keeps the resend button disabled, each resend lengthens the next wait, and
 * the cached field values are refreshed by getInputDetails before each submit and by FocusListener
 * while typing.
 */
package com.dorrafen.driver.fragments

import preferences.PreferenceStore
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.FormValidator
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PasswordMaskTransformation
import app.utils.PrefKeys
import org.greenrobot.eventbus.EventBus

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentForgotBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.OtpDetail
import com.dorrafen.driver.model.ResendOTP
import com.dorrafen.driver.model.ResetSavePasswordDetails
import com.dorrafen.driver.view.customview.CustomEditText
import com.dorrafen.driver.view.customview.text

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.google.gson.JsonObject

/**
 * The String? model handed to this fragment, when not null, is taken as the email and prefilled in
 * onViewCreated. The same email field is passed to LoginFragment in a bundle after a save attempt.
 */
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = true, transition = FragmentConfiguration.Transition.SlideIn)
class ForgotFragment : ContentFragment<String?>() {
    /**
     * Countdown for the resend wait; null means no countdown is running, which is what lets a
     * resend click start a new one. It is set to null in onFinish and cancelled when the code is
     * accepted or the view is destroyed.
     */
    private var timer: CountDownTimer? = null
    /**
     * Length in milliseconds of the next countdown. The first wait is 60 s and each resend adds 30
     * s, e.g. 60000 → 90000 → 120000, until the branch in the resend click sets an hour.
     */
    private var count: Long = 60000
    /**
     * Trimmed copies of the four fields, filled by getInputDetails. FocusListener also overwrites
     * the code and password copies when a field's text differs, so it only re-validates fields
     * that changed.
     */
    private var mForgotEmail: String? = null
    private var mOtpPassword: String? = null
    private var mPassword: String? = null
    private var mPasswordAgain: String? = null
    /**
     * Set in onInjectionHappened and read with !! everywhere, so validation must not run before
     * injection.
     */
    private var mStringUtils: FormValidator? = null
    private var appUtils: AppUtils? = null
    /**
     * Counts countdown rounds, including the first one started in onViewCreated. The first resend
     * makes it 2 and the fifth makes it 6, the first value above 5.
     */
    private var cycle = 1
    /**
     * Bound in onViewCreated; timer and network callbacks read it, which is why the timer is
     * cancelled in onDestroyView.
     */
    lateinit var binding: FragmentForgotBinding
    override fun getLayout(): Int {
        return LayoutIds.fragmentForgot
    }

    /**
     * Back posts a switch to LoginFragment through the event bus, without the email bundle that
     * the save paths attach; the callback is not used.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)
        // Helpers are fetched once here; every validator and dialog call later relies on them
        // being non-null.
        mStringUtils = FormValidator.Helper.getInstance(requireActivity())
        appUtils = AppUtils.getOrCreate(requireActivity())
        val rootActivity = (activity as RootActivity)
        rootActivity.hideTabs()
    }

    /**
     * Clears the inline errors of all four fields so each submit starts clean before the
     * validators show new ones.
     */
    private fun resetErrorFields() {
        binding.etEmail.hideError()
        binding.etOtp.hideError()
        binding.etPassword.hideError()
        binding.etConfirmPassword.hideError()
    }

    private fun getInputDetails() {
        // The predicate trims every character up to and including space, so spaces and control
        // characters at both ends are dropped, e.g. " 1234\t" becomes "1234". Each result is
        // non-null, which the later !! reads depend on.
        mForgotEmail = binding.etEmail.text.trim { it <= ' ' }
        mOtpPassword = binding.etOtp.text.trim { it <= ' ' }
        mPassword = binding.etPassword.text.trim { it <= ' ' }
        mPasswordAgain = binding.etConfirmPassword.text.trim { it <= ' ' }
    }

    override fun onResume() {
        super.onResume()
        val rootActivity = (activity as RootActivity)
        showToolBar()
        // Title and back icon are applied on every resume, not once at creation.
        rootActivity.setToolBar(rootActivity.mToolBar, getString(StringIds.forgotPasswordTitle), NavigationIcon.BACK, true)
    }

    override fun onDestroyView() {
        // Cancelling first stops onTick and onFinish from writing to a binding whose view is gone.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    /**
     * First step of the flow: checks the code only. With an empty email or code, selectIfNull
     * clears errors on the empty fields, verifyOtpPasswordData shows the code error and nothing is
     * sent.
     */
    private fun resetMyPassword() {
        binding.tvError.visibility = View.GONE
        resetErrorFields()
        getInputDetails()
        // The email is checked only for emptiness; the code request identifies the user by the
        // stored GUID.
        val isEmailEmpty = mStringUtils!!.isEmpty(mForgotEmail!!)
        val isOtpEmpty = mStringUtils!!.isEmpty(mOtpPassword!!)
        if (isEmailEmpty || isOtpEmpty) {
            selectIfNull(binding.etEmail, binding.etEmail.editText!!)
            selectIfNull(binding.etOtp, binding.etOtp.editText!!)
            verifyOtpPasswordData()
        } else {
            if (verifyOtpPasswordData()) {
                appUtils!!.hideKeyboardForView(activity, requireView())
                val networkStatus = NetworkStatus.getStatus(activity)
                // Any status other than WIFI or MOBILE is treated as offline, so no request is
                // made and the loading dialog is not shown.
                if (networkStatus != NetworkStatus.WIFI && networkStatus != NetworkStatus.MOBILE) {
                    Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.networkError), getString(android.R.string.ok), "")
                } else {
                    // This loading dialog is closed by every callback branch of
                    // resetPasswordWebservice through dismissProgressDialog.
                    appUtils!!.showLoadingDialog({ dialog -> dialog.dismiss() })
                    resetPasswordWebservice()
                }
            }
        }
    }

    /**
     * Asks the server to send a new code for the GUID saved under userGuidKey. It is called from
     * the resend click after the loading dialog opens, and each callback branch dismisses that
     * dialog.
     */
    private fun callResendOtpWebService() {
        val resendOtp = ResendOTP()
        var request = PreferenceStore.getInstance(requireActivity())!!
        resendOtp.userGUID = request.getString(PrefKeys.userGuidKey())
        resendOtp.source = 2
        val getMail: Call<JsonObject?>? = communicationManager?.resendOTP(resendOtp)
        getMail?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
                // isAdded guards requireActivity, which throws once the fragment is detached.
                if (isAdded) {
                    Dialog.customAlertDialogNoAction(requireActivity(), "Sorry something went wrong, please try again later", getString(android.R.string.ok), "")
                }
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200) {
                    appUtils!!.dismissProgressDialog(activity)
                    // On success the code field is emptied for the new code; the clearing and the
                    // toast happen only while resumed.
                    if (response.body() != null && isResumed) {
                        binding.etOtp.editText?.setText("")
                        Toast.makeText(activity, getString(StringIds.otpResent), Toast.LENGTH_LONG).show()
                    }
                } else {
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }
        })
    }

    /**
     * Sends the GUID and the trimmed code from the last getInputDetails. A 200 body whose status
     * parses to 1000 moves the screen to the password step; any other status clears the code field
     * and shows the server message.
     */
    private fun resetPasswordWebservice() {
        val otpDetail = OtpDetail()
        val request = PreferenceStore.getInstance(requireActivity())!!
        otpDetail.userGUID = request.getString(PrefKeys.userGuidKey())
        otpDetail.otp = mOtpPassword
        val getMail: Call<JsonObject?>? = communicationManager?.otpValidate(otpDetail)
        getMail?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
                if (isAdded) {
                    Dialog.customAlertDialogNoAction(requireActivity(), "Sorry something went wrong, please try again later", getString(android.R.string.ok), "")
                }
            }

            @SuppressLint("ClickableViewAccessibility")
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200) {
                    appUtils!!.dismissProgressDialog(activity)
                    if (response.body() != null) {
                        val userResponse = response.body()!!
                        if (isResumed) {
                            // status arrives as a string and is parsed to Int before the
                            // comparison with 1000; message is read only on the non-1000 branch.
                            val data = userResponse.get("status").getAsString().toInt()
                            if (data != 1000) {
                                binding.etOtp.editText?.setText("")
                                Dialog.customAlertDialogNoAction(requireActivity(), userResponse.get("message").getAsString(), getString(android.R.string.ok), "")
                            } else {
                                // The countdown and the resend row are removed once the code is
                                // accepted, so no further resends can be started from this screen.
                                timer?.cancel()
                                timer = null
                                binding.layoutResend.visibility = View.GONE
                                binding.layoutTimer.visibility = View.GONE
                                // inputType TYPE_NULL stops the keyboard from editing the accepted OTP,
                                // which is sent again with the new password. The password fields
                                // and Save are shown only from this point.
                                binding.etOtp.editText?.inputType = InputType.TYPE_NULL
                                binding.etPassword.visibility = View.VISIBLE
                                binding.etConfirmPassword.visibility = View.VISIBLE
                                binding.btnSave.visibility = View.VISIBLE
                                binding.btnReset.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }
        })
    }

    /**
     * Second step, reached once btnSave is shown. If any of the four fields is empty, the banner
     * says all fields are required, errors on empty fields are cleared and verifyAllData marks the
     * rest. With valid data and a WIFI or MOBILE connection the loading dialog opens and
     * callSaveWebService runs.
     */
    private fun save() {
        binding.tvError.visibility = View.GONE
        resetErrorFields()
        getInputDetails()
        val isEmailEmpty = mStringUtils!!.isEmpty(mForgotEmail!!)
        val isOtpEmpty = mStringUtils!!.isEmpty(mOtpPassword!!)
        val isPasswordEmpty = mStringUtils!!.isEmpty(mPassword!!)
        val isPasswordAgainEmpty = mStringUtils!!.isEmpty(mPasswordAgain!!)
        if (isEmailEmpty || isOtpEmpty || isPasswordEmpty || isPasswordAgainEmpty) {
            binding.tvError.text = getString(StringIds.allFieldsRequired)
            binding.tvError.visibility = View.VISIBLE
            selectIfNull(binding.etEmail, binding.etEmail.editText!!)
            selectIfNull(binding.etOtp, binding.etOtp.editText!!)
            selectIfNull(binding.etPassword, binding.etPassword.editText!!)
            selectIfNull(binding.etConfirmPassword, binding.etConfirmPassword.editText!!)
            verifyAllData()
        } else {
            if (verifyAllData()) {
                appUtils!!.hideKeyboardForView(activity, requireView())
                val networkStatus = NetworkStatus.getStatus(activity)
                if (networkStatus != NetworkStatus.WIFI && networkStatus != NetworkStatus.MOBILE) {
                    Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.networkError), getString(android.R.string.ok), "")
                } else {
                    appUtils!!.showLoadingDialog({ dialog -> dialog.dismiss() })
                    callSaveWebService()
                }
            }
        }
    }

    /**
     * Sends the code, the stored GUID and FormValidator's SHA-256 hash of the trimmed new
     * password; only the hash is put into the request.
     */
    private fun callSaveWebService() {
        val password = ResetSavePasswordDetails()
        password.otp = mOtpPassword
        val request = PreferenceStore.getInstance(requireActivity())!!
        password.userGUID = request.getString(PrefKeys.userGuidKey())
        password.newPassword = FormValidator.Helper.hashSha256(mPassword!!.trim { it <= ' ' })
        val getMail: Call<JsonObject?>? = communicationManager?.forgotResetSavePasswordDriver(password)
        // Each outcome that reaches the user, whether failure, non-1000 status, success or non-200
        // code, ends by posting a switch to LoginFragment with the email under bundleEmailKey. The
        // error cases wait for the dialog's button first.
        getMail?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
                Dialog.customAlertDialogAction(requireActivity(), "Sorry something went wrong, please try again later", getString(android.R.string.ok), "") { alertDialog ->
                    alertDialog?.dismiss()
                    val bundle = Bundle()
                    bundle.putString(PrefKeys.bundleEmailKey(), binding.etEmail.text)
                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java).withFragmentSettings(bundle))
                }
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // Only 200 is parsed; every other code goes to the else branch, which shows a
                // dialog instead of calling handleUnAuthorized as the other two requests do.
                when (response.code()) {
                    200 -> {
                        appUtils!!.dismissProgressDialog(activity)
                        if (response.body() != null) {
                            val responseDetails = response.body()!!
                            // The UI is updated only while the fragment is resumed. A response
                            // that arrives while paused changes nothing else.
                            if (isResumed) {
                                if (responseDetails.get("status").getAsString().toInt() != 1000) {
                                    Dialog.customAlertDialogAction(requireActivity(), responseDetails.get("message").getAsString(), getString(android.R.string.ok), "") { alertDialog ->
                                        alertDialog?.dismiss()
                                        val bundle = Bundle()
                                        bundle.putString(PrefKeys.bundleEmailKey(), binding.etEmail.text)
                                        EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java).withFragmentSettings(bundle))
                                    }
                                } else {
                                    // Success needs no dialog: the toast is shown and the screen
                                    // switches at once.
                                    Toast.makeText(activity, StringIds.passwordChanged, Toast.LENGTH_SHORT).show()
                                    val bundle = Bundle()
                                    bundle.putString(PrefKeys.bundleEmailKey(), binding.etEmail.text)
                                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java).withFragmentSettings(bundle))
                                }
                            }
                        }
                    }

                    else -> {
                        appUtils!!.dismissProgressDialog(activity)
                        Dialog.customAlertDialogAction(requireActivity(), "Sorry something went wrong, please try again later", getString(android.R.string.ok), "") { alertDialog ->
                            alertDialog?.dismiss()
                            val bundle = Bundle()
                            bundle.putString(PrefKeys.bundleEmailKey(), binding.etEmail.text)
                            EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java).withFragmentSettings(bundle))
                        }
                    }
                }
            }
        })
    }

    /**
     * Masks the code and both password fields, wires listeners, prefills the email, and starts the
     * first 60 s countdown with the resend button disabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentForgotBinding.bind(view)
        binding.etOtp.editText?.transformationMethod = PasswordMaskTransformation()
        binding.etPassword.editText?.transformationMethod = PasswordMaskTransformation()
        binding.etConfirmPassword.editText?.transformationMethod = PasswordMaskTransformation()
        validateFields()
        resetErrorFields()
        // getModelObject(null) gives the model passed to this fragment; the cast treats it as a
        // String.
        val modelObject = getModelObject(null)
        if (modelObject != null) {
            binding.etEmail.setText(modelObject as String)
        }
        //----reset password click------
        binding.btnReset.setOnClickListener {
            resetMyPassword()
        }
        // Ticks every second from count, e.g. 75000 ms left gives 75 seconds and the text "01:15
        // ".
        timer = object : CountDownTimer(count, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                val textMin = (seconds / 60).toString().padStart(2, '0') + ":" + (seconds % 60).toString().padStart(2, '0')
                binding.tvTimer.text = "$textMin "
            }

            // Clearing timer lets the next resend click create a new countdown; the button is then
            // re-enabled and recoloured.
            override fun onFinish() {
                timer = null
                binding.layoutTimer.visibility = View.GONE
                binding.btnResendOtp.isEnabled = true
                binding.btnResendOtp.isClickable = true
                binding.btnResendOtp.isFocusable = true
                binding.btnResendOtp.isFocusableInTouchMode = true
                // requireContext throws if the fragment is detached when the countdown ends; the
                // exception is caught so only the colour update is skipped.
                try {
                    binding.btnResendOtp.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.textEnabled))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
        // Each resend shows the timer row, raises cycle, picks the next length and disables the
        // button before starting a countdown. Trace: the first resend gives cycle 2 and 90000 ms;
        // the fifth gives cycle 6 and 3600000 ms.
        binding.btnResendOtp.setOnClickListener { v: View? ->
            binding.layoutTimer.visibility = View.VISIBLE
            cycle++
            count = if (cycle > 5) {
                3600000 // one hour after five resends
            } else {
                count + 30000 // each resend adds 30 seconds
            }
            binding.btnResendOtp.isEnabled = false
            binding.btnResendOtp.isClickable = false
            binding.btnResendOtp.isFocusable = false
            binding.btnResendOtp.isFocusableInTouchMode = false
            binding.btnResendOtp.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.textDisabled))
            // In the normal flow timer is null here, because the button is enabled only from
            // onFinish, which sets it to null.
            if (timer == null) {
                timer = object : CountDownTimer(count, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val seconds = millisUntilFinished / 1000
                        val textMin = (seconds / 60).toString().padStart(2, '0') + ":" + (seconds % 60).toString().padStart(2, '0')
                        binding.tvTimer.text = "$textMin "
                    }

                    override fun onFinish() {
                        timer = null
                        binding.layoutTimer.visibility = View.GONE
                        binding.btnResendOtp.isEnabled = true
                        binding.btnResendOtp.isClickable = true
                        binding.btnResendOtp.isFocusable = true
                        binding.btnResendOtp.isFocusableInTouchMode = true
                        try {
                            binding.btnResendOtp.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.textEnabled))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.start()
            }
            // The countdown starts before this check, so when offline the button still stays
            // disabled for the new wait although no code is requested.
            val networkStatus = NetworkStatus.getStatus(activity)
            if (networkStatus != NetworkStatus.WIFI && networkStatus != NetworkStatus.MOBILE) {
                Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.networkError), getString(android.R.string.ok), "")
            } else {
                appUtils!!.showLoadingDialog({ dialog -> dialog.dismiss() })
                callResendOtpWebService()
            }
        }
        // Initial state: resend stays off until the first countdown finishes.
        binding.btnResendOtp.isEnabled = false
        binding.btnResendOtp.isClickable = false
        binding.btnResendOtp.isFocusable = false
        binding.btnResendOtp.isFocusableInTouchMode = false
        binding.btnSave.setOnClickListener { v: View? -> save() }
    }

    /**
     * Makes Done on the code field run resetMyPassword and Done on the new password run save;
     * returning false leaves the keyboard's default Done handling in place. The getInputDetails
     * call seeds the cached values that FocusListener compares against.
     */
    private fun validateFields() {
        getInputDetails()
        binding.etOtp.setFocusListener(FocusListener())
        binding.etOtp.editText?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                resetMyPassword()
            }
            false
        }
        binding.etPassword.setFocusListener(FocusListener())
        binding.etConfirmPassword.setFocusListener(FocusListener())
        binding.etPassword.editText?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                save()
            }
            false
        }
    }

    /**
     * Returns true only when the code and passwords pass. The new password goes through
     * validatePassword when empty, or through the field's own isPasswordValid when it has text. A
     * non-empty confirmation must pass validatePassword and equal mPassword exactly, else false is
     * returned at once.
     */
    private fun verifyAllData(): Boolean {
        var isValid = validateOtpPassword(binding.etOtp, binding.etOtp.editText!!)

        if (binding.etPassword.text.isEmpty()) {
            if (!validatePassword(binding.etPassword, binding.etPassword.editText!!)) {
                isValid = false
            }
        } else {
            isValid = binding.etPassword.isPasswordValid()
        }

        if (mPasswordAgain!!.isNotEmpty()) {
            binding.etConfirmPassword.hideError()
            if (validatePassword(binding.etConfirmPassword, binding.etConfirmPassword.editText!!)) {
                if (mPassword != mPasswordAgain) {
                    binding.etConfirmPassword.showError(resources.getString(StringIds.passwordMismatch))
                    return false
                }
            } else {
                return false
            }
        }

        return isValid
    }

    private fun verifyOtpPasswordData(): Boolean {
        return validateOtpPassword(binding.etOtp, binding.etOtp.editText!!)
    }

    /**
     * Uses FormValidator's minimum-length check on the raw text: the empty code shows the required
     * message, the two invalid codes show the invalid message, and any other code counts as valid
     * and clears the error.
     */
    private fun validateOtpPassword(customEditText: CustomEditText?, editText: EditText): Boolean {
        val code = mStringUtils!!.validatePasswordMinLength(editText.text!!.toString())
        if (code == PrefKeys.emptyCode()) {
            customEditText!!.showError(getString(StringIds.otpRequired))
            return false
        } else if (code == PrefKeys.invalidCode() || code == PrefKeys.otherInvalidCode()) {
            customEditText!!.showError(getString(StringIds.invalidOtp))
            return false
        }
        customEditText!!.hideError()
        return true
    }

    /**
     * tooShortCode and the two invalid codes show errors and return false. An empty value returns
     * false with its error cleared only while the all-fields banner is visible; with the banner
     * hidden it falls through to the later checks.
     */
    private fun validatePassword(customEditText: CustomEditText?, editText: EditText): Boolean {
        val code = mStringUtils!!.validatePasswordLength(editText.text!!.toString())
        if (code == PrefKeys.emptyCode()) {
            if (binding.tvError.visibility == View.VISIBLE) {
                customEditText!!.hideError()
                return false
            }
        }
        if (code == PrefKeys.tooShortCode()) {
            customEditText!!.showError(getString(StringIds.passwordTooShort))
            return false
        } else if (code == PrefKeys.invalidCode() || code == PrefKeys.otherInvalidCode()) {
            customEditText!!.showError(getString(StringIds.INVALID_PASSWORD))
            return false
        }
        customEditText!!.hideError()
        return true
    }

    /**
     * Clears the inline error only when the field is empty; non-empty fields keep whatever error
     * the validators set.
     */
    private fun selectIfNull(customEditText: CustomEditText?, editText: EditText) {
        if (mStringUtils!!.isEmpty(editText.text!!.toString())) {
            customEditText!!.hideError()
        }
    }

    /**
     * Runs when any of the three registered fields gains focus. Each field whose text differs,
     * ignoring case, from its cached value updates the cache and is re-validated, so focusing a
     * field re-checks what was typed in the one just left.
     */
    inner class FocusListener : CustomEditText.FocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (!binding.etOtp.text.equals(mOtpPassword!!, true)) {
                    mOtpPassword = binding.etOtp.text
                    validateOtpPassword(binding.etOtp, binding.etOtp.editText!!)
                }

                if (!binding.etPassword.text.equals(mPassword!!, true)) {
                    mPassword = binding.etPassword.text

                    if (validatePassword(binding.etPassword, binding.etPassword.editText!!)) {
                        if (mPasswordAgain!!.isNotEmpty()) {
                            // A confirmation under 8 characters gets the too-short message;
                            // otherwise it must equal the new password, compared ignoring case.
                            if (mPasswordAgain!!.length < 8) {
                                binding.etConfirmPassword.showError(resources.getString(StringIds.passwordTooShort))
                            } else if (!mPasswordAgain!!.equals(mPassword!!, true)) {
                                binding.etConfirmPassword.showError(resources.getString(StringIds.passwordMismatch))
                            } else {
                                binding.etConfirmPassword.hideError()
                            }

                        }
                    }
                }

                if (!binding.etConfirmPassword.text.equals(mPasswordAgain!!, true)) {
                    mPasswordAgain = binding.etConfirmPassword.text

                    if (validatePassword(binding.etConfirmPassword, binding.etConfirmPassword.editText!!)) {
                        // An empty confirmation reaches here only when validatePassword returned
                        // true, and then its error is cleared.
                        if (mStringUtils!!.isEmpty(mPasswordAgain!!)) {
                            binding.etConfirmPassword.hideError()
                        } else if (!mPasswordAgain!!.equals(mPassword!!, true)) {
                            binding.etConfirmPassword.showError(resources.getString(StringIds.passwordMismatch))
                        } else {
                            binding.etConfirmPassword.hideError()
                        }
                    }
                }
            }
        }
    }
}
