/*
 * Lets a driver delete their account by entering a reason and their password, checking both fields
 * locally, asking for confirmation and then sending a delete request whose response decides the
 * next screen. onInjectionHappened sets up the host activity, the validator and the toolbar, and
 * onViewCreated binds the view and wires the input filter, the text watcher and the confirm
 * button. A tap runs validateSignIn, then verifyData (validateReason plus validatePassword), then
 * a confirmation dialog, then callDeleteAccount, then callDeleteAccountService. The confirm button
 * is disabled while the confirmation dialog is open and is re-enabled on the cancel, offline,
 * failure and most response branches. The validator and binding are used with !! and lateinit, so
 * the injection and view-creation callbacks must run before any click.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonObject
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.FormValidator
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.FragmentDeleteAccountBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.AccountDelete
import com.dorrafen.driver.model.DriverRegistrationDetails
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.view.customview.CustomEditText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class DeleteAccountFragment: ContentFragment<Void>() {

    companion object {
        /**
         * Builds the fragment with no arguments, so no Bundle state is set here.
         */
        fun newInstance(): DeleteAccountFragment {
            return DeleteAccountFragment()
        }
    }

    /**
     * Set in onInjectionHappened; every validation helper dereferences it with !!, so they must
     * not run before injection.
     */
    private var mStringUtils: FormValidator? = null
    /**
     * Assigned by casting the host in onInjectionHappened, so a host that is not a RootActivity
     * throws ClassCastException there.
     */
    private var rootActivity: RootActivity? = null
    /**
     * Bound in onViewCreated; the network callbacks also touch it, and any access before binding
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDeleteAccountBinding

    override fun getLayout(): Int {
        return LayoutIds.fragment_delete_account
    }

    /**
     * Back navigation posts a switch to SettingFragment instead of popping the back stack; the
     * callback argument is never invoked.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(SettingFragment::class.java)
        )

    }

    /**
     * The toolbar is set with the delete-account title and a back icon; mToolBar!! throws if the
     * activity has no toolbar yet.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        rootActivity = requireActivity() as RootActivity
        mStringUtils = FormValidator.Helper.getInstance(requireActivity())
        rootActivity?.let {
            it.setToolBar(
                it.mToolBar!!, resources.getString(StringIds.DELETE_ACCOUNT_TITLE), NavigationIcon.BACK, true
            )
        }
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        rootActivity?.hideTabs()
    }

    override fun onResume() {
        super.onResume()
        // hideTabs runs on every resume, not only at injection, so the tabs are hidden again each
        // time this screen returns to the foreground.
        rootActivity?.hideTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDeleteAccountBinding.bind(view)

        // The same call also attaches a 500-character LengthFilter, which matches the threshold
        // the text watcher checks below.
        setAlphanumericFilter(binding.txtReason)
        binding.confirmButton.setOnClickListener {
            validateSignIn()
        }

        binding.txtReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Because the LengthFilter caps input at 500, the first branch is hit only at exactly
            // 500 characters: 499 keeps the normal colour, and one more character switches to the
            // activated state and error colour. s!! throws if the Editable is null.
            override fun afterTextChanged(s: Editable?) {
                val charCount = s?.toString()!!
                // Highlight the note once the length limit is reached
                if(charCount.length >= 500){
                    binding.txtReason.isActivated = true
                    binding.noteText.setTextColor(ContextCompat.getColor(App.appContext!!, ColorIds.ERROR))
                }else{
                    binding.txtReason.isActivated = false
                    binding.noteText.setTextColor(ContextCompat.getColor(App.appContext!!, ColorIds.NORMAL))
                }
            }
        })

    }

    /**
     * Overload picked for CustomEditText arguments (the password field): clears its error only
     * when the text is empty.
     */
    private fun selectIfNull(editText: CustomEditText) {
        if (mStringUtils!!.isEmpty(editText.getText())) {
            editText.hideError()
        }
    }

    /**
     * Overload picked for plain EditText arguments (the reason field): hides the shared reason
     * error box when the field is empty.
     */
    private fun selectIfNull(editText: EditText) {
        if (mStringUtils!!.isEmpty(editText.text.toString())) {
            binding.detailsLayout.visibility = View.GONE
        }
    }

    private fun validateReason(reasonEditText: EditText): Boolean {
        // Trimming first means leading and trailing spaces are not counted as a reason.
        val reason = reasonEditText.text.toString().trim()
        return if (mStringUtils!!.isEmpty(reason)) {
            // The reason error reuses detailsLayout and amountText; resetErrorFields and the
            // EditText overload of selectIfNull hide the same layout.
            binding.detailsLayout.visibility = View.VISIBLE
            binding.amountText.setText("Please enter your reason")
            false
        } else {
            binding.detailsLayout.visibility = View.GONE
            true
        }
    }

    /**
     * Maps the code returned by validatePasswordLength to an error. The required code shows
     * ENTER_PASSWORD, three other codes share INVALID_PASSWORD, and any other value clears the
     * error and passes.
     */
    private fun validatePassword(passwordEditText: CustomEditText): Boolean {
        when (mStringUtils!!.validatePasswordLength(passwordEditText.getText())) {
            PrefKeys.passwordRequiredCode() -> {
                val enterSixtDigitPass = resources.getString(StringIds.ENTER_PASSWORD)

                passwordEditText.showError(enterSixtDigitPass)
                return false
            }

            PrefKeys.passwordTooShortCode() -> {
                val enterSixtDigitPass: String = getString(StringIds.INVALID_PASSWORD)
                passwordEditText.showError(enterSixtDigitPass)
                return false
            }

            PrefKeys.passwordMissingDigitCode() -> {
                val enterSixtDigitPass: String = getString(StringIds.INVALID_PASSWORD)
                passwordEditText.showError(enterSixtDigitPass)
                return false
            }

            PrefKeys.passwordMissingSymbolCode() -> {
                val enterSixtDigitPass: String = getString(StringIds.INVALID_PASSWORD)
                passwordEditText.showError(enterSixtDigitPass)
                return false
            }

            else -> {
                passwordEditText.hideError()
                return true
            }
        }
    }

    /**
     * Called at the start of each attempt so messages from the previous attempt do not linger
     * before the validators run again.
     */
    private fun resetErrorFields() {
        binding.detailsLayout.visibility = View.GONE
        binding.txtPassword.hideError()
    }

    private fun setAlphanumericFilter(editText: EditText) {
        // Matches one character that is not a letter, digit, whitespace, '.', '@', '_' or '-'.
        val pattern = Regex("[^a-zA-Z0-9\\s.@_-]")

        // Rejects the whole input when it contains any disallowed character
        val filter = InputFilter { source, _, _, _, _, _ ->
            if (source == null) return@InputFilter null
            // Builds a copy of the inserted text with the disallowed characters removed and
            // compares it to the original. Equal means null, so the text is kept as typed;
            // otherwise "" drops the entire insertion. For example, "abc" is inserted unchanged,
            // while pasting "ab#c" inserts nothing.
            val sourceStr = source.toString()
            val filteredStringBuilder = StringBuilder()
            for (char in sourceStr) {
                if (!pattern.matches(char.toString())) {
                    filteredStringBuilder.append(char)
                }
            }
            val filteredString = filteredStringBuilder.toString()
            if (filteredString == source.toString()) null else ""
        }

        // Assigning the array replaces any filters the field already had, such as a length limit
        // set in the layout.
        editText.filters = arrayOf(filter, InputFilter.LengthFilter(500))
    }

    private fun validateSignIn() {
        resetErrorFields()
        // Both fields are trimmed before the emptiness check, so whitespace-only input counts as
        // blank.
        val isUserNameBlank = mStringUtils!!.isEmpty(binding.txtReason.text.trim().toString())
        val isPasswordBlank = mStringUtils!!.isEmpty(binding.txtPassword.getText().trim().toString())

        // When both fields are blank, selectIfNull hides the reason box and clears the password
        // error. verifyData then sets them again from its own checks; its result is ignored, so no
        // dialog opens.
        if (isUserNameBlank && isPasswordBlank) {
            selectIfNull(binding.txtReason)
            selectIfNull(binding.txtPassword)
            verifyData()
        } else {
            if (verifyData()) {
                // The keyboard is hidden and the button disabled before the dialog opens, so
                // another tap cannot open a second one. The confirm lambda calls
                // callDeleteAccount, and the cancel lambda re-enables the button.
                mAppUtils!!.hideKeyboardForView(activity, requireView())
                binding.confirmButton.isEnabled = false
                Dialog.deleteAlertDialogAction(
                    requireActivity(),
                    { alertDialog ->
                        alertDialog!!.dismiss()
                        callDeleteAccount()
                    },
                    { alertDialog ->
                        alertDialog!!.dismiss()
                        binding.confirmButton.isEnabled = true
                    }
                )
            }
        }
    }

    /**
     * Both validators always run, so both fields show their errors at once. The result is true
     * only if both pass: for example, a valid password with an empty reason returns false.
     */
    private fun verifyData(): Boolean {
        val mIsReasonReq = validateReason(binding.txtReason)
        val mIsPassReq = validatePassword(binding.txtPassword)
        return if (!mIsPassReq) {
            false
        } else mIsReasonReq
    }

    private fun callDeleteAccount() {
        // Only WIFI and MOBILE send the request; any other status re-enables the button and shows
        // the no-connection dialog.
        when (NetworkStatus.getStatus(requireActivity())) {
            NetworkStatus.WIFI, NetworkStatus.MOBILE -> {
                // The loading dialog opened here is dismissed on each response and failure path of
                // callDeleteAccountService.
                mAppUtils!!.showLoadingDialog { dialogInterface -> dialogInterface.dismiss() }

                val accountDelete = AccountDelete()
                accountDelete.deleteReason = binding.txtReason.text.trim().toString()
                // The password is trimmed twice, with the second trim also stripping control
                // characters (code points up to a space). It is then passed through hashSha256,
                // and that result is what goes into the request instead of the typed text.
                accountDelete.password = FormValidator.Helper.hashSha256(
                    binding.txtPassword.getText().trim().toString().trim { it <= ' ' }
                )
                callDeleteAccountService(accountDelete)

            }

            else -> {
                binding.confirmButton.isEnabled = true
                Dialog.customAlertDialogNoAction(
                    requireActivity(), getString(StringIds.no_internet_connection), getString(android.R.string.ok), ""
                )
            }
        }
    }

    private fun callDeleteAccountService(accountDelete: AccountDelete) {
        // Because of the ?. chain, nothing is enqueued when communicationManager or the returned
        // call is null.
        communicationManager?.callDeleteAccount(accountDelete)
            ?.enqueue(object: Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // Only HTTP 200 has its body parsed. Any other code dismisses the loader,
                    // re-enables the button and passes the response to handleUnAuthorized.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val response = response.body()!!
                            // The status is read as a string and parsed, so a missing or
                            // non-numeric "status" field throws here.
                            val statusCode = response.get("status").asString.toInt()

                            mAppUtils!!.dismissProgressDialog(activity)

                            // Result dialogs are shown only while the fragment is resumed;
                            // otherwise the parsed status is not acted on.
                            if (isResumed) {
                                mAppUtils!!.dismissProgressDialog(activity)

                                when(statusCode){
                                    // The account was deleted
                                    1000 -> {
                                        binding.confirmButton.isEnabled = true
                                        val deleteText = "Account deleted successfully!"
                                        Dialog.customAlertDialogAction(
                                            requireActivity(),
                                            deleteText,
                                            getString(StringIds.SUCCESS_DIALOG_BUTTON),
                                            "",
                                            { alertDialog ->
                                                alertDialog!!.dismiss()

                                                // Keep these values across clearing the preferences
                                                val mDriverId = PreferenceStore.getInstance(activity!!)!!
                                                    .getString(PrefKeys.keyDriverId())
                                                // Each value is read before the store is cleared,
                                                // because it could not be recovered after the clear.
                                                val mAuthToken = PreferenceStore.getInstance(activity!!)!!
                                                    .getString(PrefKeys.keyAuthToken())
                                                val mDriverName = PreferenceStore.getInstance(activity!!)!!
                                                    .getString(PrefKeys.keyDriverName())
                                                val mDriverPhone = PreferenceStore.getInstance(activity!!)!!
                                                    .getString(PrefKeys.keyDriverPhone())
                                                val mDriverEmail = PreferenceStore.getInstance(activity!!)!!
                                                    .getString(PrefKeys.keyDriverEmail())
                                                val mDriverVrm = PreferenceStore.getInstance(activity!!)!!
                                                    .getString(PrefKeys.keyVehicleNumber())
                                                val mVehicleType = PreferenceStore.getInstance(activity!!)!!
                                                    .getString(PrefKeys.keyVehicleType())
                                                val mDocVrmFlow = PreferenceStore.getInstance(activity!!)!!
                                                    .getString("DOC_VRM_FLOW")
                                                // Both registration singletons and the whole
                                                // preference store are cleared, and then the eight
                                                // saved values are written back, so every other
                                                // stored key is removed.
                                                DriverRegistrationDetails.getInstance().clearInstance()
                                                PreferenceStore.getInstance(activity!!)!!.clear()
                                                RegistrationModel.getInstance()!!.clearInstance()
                                                PreferenceStore.getInstance(activity!!)!!.putString(PrefKeys.keyDriverId(), mDriverId)
                                                PreferenceStore.getInstance(activity!!)!!.putString(PrefKeys.keyAuthToken(), mAuthToken)
                                                PreferenceStore.getInstance(activity!!)!!.putString(PrefKeys.keyDriverName(), mDriverName)
                                                PreferenceStore.getInstance(activity!!)!!.putString(PrefKeys.keyDriverPhone(), mDriverPhone)
                                                PreferenceStore.getInstance(activity!!)!!.putString(PrefKeys.keyDriverEmail(), mDriverEmail)
                                                PreferenceStore.getInstance(activity!!)!!.putString(PrefKeys.keyVehicleNumber(), mDriverVrm)
                                                PreferenceStore.getInstance(activity!!)!!.putString(PrefKeys.keyVehicleType(), mVehicleType)
                                                PreferenceStore.getInstance(activity!!)!!.putString("DOC_VRM_FLOW", mDocVrmFlow)

                                                val currentActivity = activity as RootActivity?
                                                currentActivity!!.hideTabs()
                                                // The host activity is cast with !!, then tabs are
                                                // hidden and the socket disconnected before
                                                // navigating away.
                                                currentActivity.disconnectSocket()

                                                val fragmentManager: FragmentManager =
                                                    requireActivity().supportFragmentManager
                                                val count = fragmentManager.backStackEntryCount
                                                // At most one back-stack entry is popped, and only
                                                // when more than one exists; the switch to
                                                // LoginFragment is then posted.
                                                if (count > 1) {
                                                    fragmentManager.popBackStack()
                                                }
                                                EventBus.getDefault().post(
                                                    SwitchContentFragmentEvent.create(LoginFragment::class.java)
                                                )
                                            },
                                        )
                                    }

                                    1219 -> {
                                        binding.confirmButton.isEnabled = true
                                        // Status 1219 and the else branch both require a "message"
                                        // string in the body; 1219 shows it in the delete-specific
                                        // dialog.
                                        val alertMessage = response.get("message").asString

                                        Dialog.customDeleteAlertDialog(
                                            requireActivity(),
                                            alertMessage
                                        )
                                    }

                                    else -> {
                                        binding.confirmButton.isEnabled = true
                                        val alertMessage = response.get("message").asString
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            alertMessage,
                                            getString(android.R.string.ok),
                                            ""
                                        )
                                    }
                                }
                            }
                        } else {
                            // With an empty 200 body, the loader is dismissed and the button
                            // re-enabled, but no message is shown.
                            mAppUtils!!.dismissProgressDialog(activity)
                            binding.confirmButton.isEnabled = true
                        }
                    } else {
                        mAppUtils!!.dismissProgressDialog(activity)
                        binding.confirmButton.isEnabled = true
                        handleUnAuthorized(response)
                    }
                }

                // A transport failure always clears the loader and re-enables the button, but
                // shows the no-connection dialog only while resumed.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mAppUtils!!.dismissProgressDialog(activity)
                    binding.confirmButton.isEnabled = true
                    if (isResumed) {
                        Dialog.customAlertDialogNoAction(
                            requireActivity(), getString(StringIds.no_internet_connection), getString(android.R.string.ok), ""
                        )
                    }

                }

            })
    }

}
