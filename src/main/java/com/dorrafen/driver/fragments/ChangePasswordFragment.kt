/*
 * Lets a driver change their password using three form fields. The save button calls
 * changePassword. That method trims the inputs, marks any empty fields and runs the length and
 * match checks in verifyAllData. If a Wi-Fi or mobile connection is present, it sends SHA-256
 * hashes of the current and new passwords, plus the user id, through the communication manager.
 * The asynchronous reply closes the progress dialog and shows the server's message, and only
 * status 1000 leads back to settings once OK is tapped. The binding is set in onViewCreated, and
 * the helpers and user id are set in onInjectionHappened; all of them are dereferenced with !!
 * when save is pressed.
 */
package com.dorrafen.driver.fragments

import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.FormValidator
import app.utils.NetworkStatus
import app.utils.PrefKeys
import app.utils.NavigationIcon
import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.View
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentChangePasswordBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.ChangePasswordDetails
import com.dorrafen.driver.view.customview.CustomEditText
import com.dorrafen.driver.view.customview.text
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(
    isEntryFragment = false,
    transition = FragmentConfiguration.Transition.None,
    removeAfterDone = true
)
class ChangePasswordFragment : ContentFragment<Void>() {


    /*******************************************************
     * Private Fields.
     */

    private lateinit var binding: FragmentChangePasswordBinding
    /**
     * Trimmed field values written by getInputDetails; they stay null until the first save press,
     * so every !! on them depends on that call running first.
     */
    private var mCurrentPassword: String? = null
    private var mNewPassword: String? = null
    private var mNewPasswordAgain: String? = null
    /**
     * FormValidator instance assigned in onInjectionHappened and used by every validation helper
     * below.
     */
    private var mStringUtils: FormValidator? = null
    private var appUtils: AppUtils? = null
    /**
     * Taken from the injected model object and sent unchanged with the request.
     */
    private var userId: Long? = null
    private var rootActivity: RootActivity? = null


    /*******************************************************
     * Private Methods.
     */

    private fun callChangePasswordWebservice() {
        val details = ChangePasswordDetails()
        // Trimmed the same way as getInputDetails, so the hashed string matches what was
        // validated; only hashes leave the device.
        details.oldPassword = FormValidator.hashSha256(mCurrentPassword!!.trim { it <= ' ' })
        details.newPassword = FormValidator.hashSha256(mNewPassword!!.trim { it <= ' ' })
        details.userId = userId

        // If there is no manager, or changePasswordDriver returns null, the method returns without
        // sending anything.
        val communicationManager: CommunicationManager? = communicationManager

        if (communicationManager != null) {
            val call: Call<JsonObject>? = communicationManager.changePasswordDriver(details)
            if (call != null) {
                call.enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>, response: Response<JsonObject>
                    ) {
                        // Only HTTP 200 with a body is parsed; any other code dismisses the
                        // progress dialog and goes to handleUnAuthorized.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                appUtils!!.dismissProgressDialog(activity)
                                // The progress dialog is dismissed first in every case, but
                                // messages are shown only while the fragment is resumed, since
                                // requireActivity and getString need an attached fragment.
                                if (isResumed) {
                                    val responseObj: JsonObject = response.body()!!
                                    // The status is read as a string and then parsed, so a
                                    // non-numeric value throws NumberFormatException here.
                                    val status: Int =
                                        responseObj.get("status").getAsString().toInt()

                                    // Only 1000 leads anywhere; 1026 and every other status show
                                    // the server message in a dialog with no follow-up action.
                                    if (status == 1000 || status == 1026) {
                                        if (status == 1000) {
                                            /** Change password success */
                                            appUtils = AppUtils.getOrCreate(activity!!)
                                            Dialog.customAlertDialogAction(
                                                requireActivity(),
                                                responseObj.get("message").getAsString(),
                                                getString(android.R.string.ok),
                                                ""
                                            ) { dialog ->
                                                dialog!!.dismiss()
                                                // Tapping OK posts the same switch event used for
                                                // the back press, returning the user to
                                                // SettingFragment.
                                                EventBus.getDefault().post(
                                                    SwitchContentFragmentEvent.create(
                                                        SettingFragment::class.java,
                                                    )
                                                )
                                            }
                                        } else {
                                            Dialog.customAlertDialogNoAction(
                                                requireActivity(),
                                                responseObj.get("message").getAsString(),
                                                getString(android.R.string.ok),
                                                ""
                                            )
                                        }
                                    } else {
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            responseObj.get("message").getAsString(),
                                            getString(android.R.string.ok),
                                            ""
                                        )
                                    }
                                }
                            } else {
                                appUtils!!.dismissProgressDialog(activity)
                                appUtils!!.dismissProgressDialog(activity)
                                handleUnAuthorized(response)
                            }

                        } else {
                            appUtils!!.dismissProgressDialog(activity)
                            handleUnAuthorized(response)
                        }
                    }

                    // On a transport failure only the progress dialog is closed, and no message is
                    // shown.
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        appUtils!!.dismissProgressDialog(activity)
                    }
                })
            }
        }
    }

    private fun changePassword() {
        // The summary banner is hidden first so validatePassword sees it as GONE unless this run
        // sets it visible again.
        binding.titleView.visibility = View.GONE
        resetErrorFields()
        getInputDetails()
        val isCurrentNull = mStringUtils!!.isEmpty(mCurrentPassword!!)
        val isNewNull = mStringUtils!!.isEmpty(mNewPassword!!)
        val isConfirmNull = mStringUtils!!.isEmpty(mNewPasswordAgain!!)

        // If any field is empty, the banner is shown and each empty field gets its own message.
        // verifyAllData then runs only to mark the other fields; its result is ignored and no
        // request is sent.
        if (isCurrentNull || isNewNull || isConfirmNull) {
            binding.titleView.text = getString(StringIds.emptyFieldsError)
            binding.titleView.visibility = View.VISIBLE
            selectIfCurrentNull(binding.etCurrentPassword)
            selectIfNewNull(binding.etNewPassword)
            selectIfConfirmNull(binding.etNewPasswordAgain)
            verifyAllData()
        } else {
            /** Perform verifyAllData -> Hide keyboard -> Check network -> Begin service */
            if (verifyAllData()) {
                // The request path runs only after every check passes: hide the keyboard, check
                // the network, show the loading dialog, then send.
                appUtils!!.hideKeyboardForView(activity, requireView())

                val networkStatus = NetworkStatus.getStatus(activity)
                // Only WIFI and MOBILE count as connected; any other status shows the no-network
                // dialog instead of sending.
                if (networkStatus != NetworkStatus.WIFI && networkStatus != NetworkStatus.MOBILE) {
                    /** No Network */
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(StringIds.noNetworkError),
                        getString(android.R.string.ok),
                        ""
                    )
                } else {
                    appUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
                    callChangePasswordWebservice()
                }
            }
        }
    }

    private fun getInputDetails() {
        // Trimming with it <= ' ' strips spaces and ASCII control characters from both ends.
        mCurrentPassword = binding.etCurrentPassword.text.trim { it <= ' ' }
        mNewPassword = binding.etNewPassword.text.trim { it <= ' ' }
        mNewPasswordAgain = binding.etNewPasswordAgain.text.trim { it <= ' ' }
    }

    private fun resetErrorFields() {
        binding.etCurrentPassword.hideError()
        binding.etNewPassword.hideError()
        binding.etNewPasswordAgain.hideError()
    }

    /**
     * Like the two helpers below, this reads the field's live text rather than the cached value
     * and shows a fixed message only when it is empty.
     */
    private fun selectIfConfirmNull(text: CustomEditText?) {
        if (mStringUtils!!.isEmpty(text!!.text)) {
            text.showError("Re-enter your confirm password")
        }
    }

    private fun selectIfCurrentNull(text: CustomEditText?) {
        if (mStringUtils!!.isEmpty(text!!.text)) {
            text.showError("Please enter your current password")
        }
    }

    private fun selectIfNewNull(text: CustomEditText?) {
        if (mStringUtils!!.isEmpty(text!!.text)) {
            text.showError("Please enter your new password")
        }
    }

    /**
     * Maps the result of validatePasswordLength to the field's error state and returns false on
     * failure. An empty field fails only while the banner is visible. For example, an empty field
     * with the banner shown returns false, while the same field with the banner hidden clears its
     * error and returns true.
     */
    private fun validatePassword(text: CustomEditText): Boolean {
        var flag = true

        when (mStringUtils!!.validatePasswordLength(text.text)) {

            PrefKeys.resultEmpty() -> {
                if (binding.titleView.visibility == View.VISIBLE) {
                    flag = false
                } else {
                    text.hideError()
                }
            }

            PrefKeys.resultTooShort() -> {
                text.showError(getString(StringIds.passwordTooShortError))
                flag = false
            }

            // Too-long and invalid results share one message.
            PrefKeys.resultTooLong(), PrefKeys.resultInvalid() -> {
                text.showError(getString(StringIds.passwordInvalidError))
                flag = false
            }

            else -> {
                text.hideError()
            }
        }

        return flag
    }

    /**
     * Every field check runs, without stopping at the first failure, so all errors appear at once;
     * only the match check below can return early.
     */
    private fun verifyAllData(): Boolean {
        var flag = true

        /** Check current password field */
        if (!validatePassword(binding.etCurrentPassword)) {
            flag = false
        }

        /** Check new password field */
        if (binding.etNewPassword.text.isEmpty()) {
            if (!validatePassword(binding.etNewPassword)) {
                flag = false
            }
        } else {
            if (!binding.etNewPassword.isPasswordValid()) {
                flag = false
            }
        }

        /** Check confirm password field */
        if (!validatePassword(binding.etNewPasswordAgain)) {
            flag = false
        }

        /** Check if confirm password is same as new password */
        if (mNewPasswordAgain!!.isNotEmpty()) {
            if (!validatePassword(binding.etNewPasswordAgain)) {
                return false
            }
            if (mNewPassword != mNewPasswordAgain) {
                binding.etNewPasswordAgain.showError(
                    this@ChangePasswordFragment.resources.getString(
                        StringIds.passwordMismatchError
                    )
                )
                return false
            }
        }

        return flag
    }

    /*******************************************************
     * Override Methods.
     */

    override fun getLayout(): Int {
        return LayoutIds.fragmentChangePassword
    }

    /**
     * A back press returns to SettingFragment by posting the same event a successful change uses.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(
                SettingFragment::class.java,
            )
        )
    }

    /**
     * Sets the toolbar title and back icon, hides the tabs, creates the helpers and reads the user
     * id. The cast to Long throws if the model object is null or of another type.
     */
    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)
        val rootActivity = activity as RootActivity
        rootActivity.setToolBar(
            rootActivity.mToolBar,
            getString(StringIds.changePasswordTitle),
            NavigationIcon.BACK,
            true
        )
        appUtils = AppUtils.getOrCreate(requireActivity())
        rootActivity.hideTabs()
        mStringUtils = FormValidator.getInstance(requireActivity())
        val id: Any? = getModelObject(null)
        userId = id as Long
    }

    override fun onResume() {
        super.onResume()
        // Tabs are hidden again on every resume, so they stay hidden whenever this screen returns
        // to the foreground.
        rootActivity = getActivity() as RootActivity?
        rootActivity!!.hideTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding exists only from this point on, and the save button is the only way into
        // changePassword.
        binding = FragmentChangePasswordBinding.bind(view)
        binding.saveButton.setOnClickListener { view -> changePassword() }
    }
}
