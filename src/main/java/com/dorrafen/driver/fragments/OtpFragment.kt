/*
 * Runs the OTP verification screen of the driver app inside RootActivity. onInjectionHappened
 * builds the highlighted prompt text and wires the OTP view, the verify button, the keyboard Done
 * action and the resend link. Each of these ends in verify() or resend(), which check
 * connectivity, show a loading dialog and enqueue a Retrofit call. The call carries the user GUID
 * stored in PreferenceStore. A server status of 1000 counts as success; a verified OTP either
 * returns to the profile screen or marks the login state verified and fetches static data before
 * switching to LoginFragment. onDestroy resets the registration singletons, logs out and wipes the
 * preferences, keeping a fixed set of keys.
 */
package com.dorrafen.driver.fragments

import app.views.bindView
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.FormValidator
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.DriverRegistrationDetails
import com.dorrafen.driver.model.OtpDetail
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.ResendOTP
import com.dorrafen.driver.view.customview.CustomOtpView
import com.dorrafen.driver.view.customview.OtpEditText

import java.io.File

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * OtpFragment.
 * This class is used to display otp and allow user to verify and authenticate user detail
 */

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = true, transition = FragmentConfiguration.Transition.SlideIn)
class OtpFragment : ContentFragment<String>(),
    CustomOtpView.OtpCallback {

    private val mTvEnterOtp: TextView by bindView(ResourceIds.tvEnterOtp)

    private val mErrorOtp: TextView by bindView(ResourceIds.errorOtp)

    /**
     * The hidden input behind the OTP boxes; here it is used only to observe layout changes and to
     * catch the keyboard Done action.
     */
    private val mEtOtpPassword: OtpEditText by bindView(ResourceIds.etOtpPassword)

    /**
     * Segmented code input whose getOtp() text is the single source for mOtpPassword; this
     * fragment registers itself as its callback.
     */
    val mOtp: CustomOtpView by bindView(ResourceIds.otp)

    val mBtnVerify: Button by bindView(ResourceIds.btn_verify)

    private val resendOtp: TextView by bindView(ResourceIds.resendOtp)

    val mTvNotReceivedResendOtp: TextView by bindView(ResourceIds.tvNotReceivedResendOtp)


    private var appUtils: AppUtils? = null

    /**
     * Trimmed code from the last getInputDetails() call; verify() refreshes it first and then
     * dereferences it with !!.
     */
    private var mOtpPassword: String? = null

    private var mStringUtils: FormValidator? = null

    private var rootActivity: RootActivity? = null

    /**
     * Gates the preference wipe and the RegistrationModel reset in onDestroy; nothing in this
     * class reassigns it.
     */
    private var clearRegistrationModelInstance: Boolean = true

    /**
     * Entering the fragment tries verification at once, so an incomplete code just reveals
     * mErrorOtp through the length check in verify().
     */
    override fun onEntered() {
        this.verify()
    }

    /**
     * One-time setup. It needs a RootActivity host because of the !! casts, and it must finish
     * before any click or editor action can reach verify().
     */
    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)
        rootActivity = activity as RootActivity?
        showToolBar()
        rootActivity!!.setToolBar(rootActivity!!.mToolBar, getString(StringIds.verify_dot), NavigationIcon.BACK, true)

        mStringUtils = FormValidator.Helper.getInstance(requireActivity())
        appUtils = AppUtils.getOrCreate(requireActivity())
        val mPreferencesManager = PreferenceStore.getInstance(requireContext())

        // OTP_MODE decides which second message is appended: "false" in any case selects msg_3,
        // and any other value, including a missing one, selects msg_2.
        val mOtpModeState = mPreferencesManager?.getString("OTP_MODE")

        // Show different recipient message depending on verification source
        var addrRecep: SpannableString? = null

        // The recipient text is appended after msg_1, and the accent colour runs from
        // PrefKeys.getHighlightStart() to the end of the combined string.
        addrRecep = SpannableString(getString(StringIds.enter_otp_msg_1) + PrefKeys.getOtpRecipient())
        addrRecep.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), ColorIds.accent)),
            PrefKeys.getHighlightStart(),
            addrRecep.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mTvEnterOtp.text = addrRecep

        var addrMessage: SpannableString? = null
        if (mOtpModeState.equals("false", true)) {
            addrMessage = SpannableString(getString(StringIds.enter_otp_msg_3))
        } else {
            addrMessage = SpannableString(getString(StringIds.enter_otp_msg_2))
        }
        addrMessage.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), ColorIds.accent)),
            PrefKeys.getHighlightStart(),
            addrMessage.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val addrOtpMessage: SpannableString = SpannableString(getString(StringIds.otp_message))
        addrOtpMessage.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), ColorIds.accent)),
            PrefKeys.getHighlightStart(),
            addrOtpMessage.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Appending a SpannableString keeps its accent span, so the TextView shows both
        // highlighted parts one after the other.
        mTvEnterOtp.append(addrMessage)

        // Hide the tabs on every layout change while this fragment is visible
        mEtOtpPassword.getViewTreeObserver()
            .addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                // The listener stays attached for the view's lifetime, so the isVisible() check
                // limits tab hiding to when this screen is actually shown.
                if (isVisible()) {
                    rootActivity!!.hideTabs()
                }
            })

        val passwprd = mOtp.getOtp()

        mOtp.callBack = this

        StringBuilder().append("onInjectionHappened: ").append(passwprd)

        // Reads the current code and hooks the keyboard Done action to verify(); resetErrorFields
        // then starts with the error label hidden.
        validateOtpFields()
        resetErrorFields()

        // The button checks mOtp.isComplete() first, so an unfinished code shows the view's own
        // error state instead of mErrorOtp.
        mBtnVerify.setOnClickListener(View.OnClickListener { _ ->
            if (mOtp.isComplete()) {
                verify()
            } else {
                mOtp.showErrorState()
            }

        })

        resendOtp.setOnClickListener(View.OnClickListener { _ ->
            resend()
        })
    }

    /**
     * Tabs are hidden again on every resume, because other screens may have shown them while this
     * one was paused.
     */
    override fun onResume() {
        super.onResume()
        val mContentFragment: RootActivity? = activity as RootActivity?
        mContentFragment!!.hideTabs()
    }

    /**
     * Validates the entered code and, when a network is available, starts the OTP validation call;
     * the progress dialog it opens is dismissed later by the callbacks.
     */
    private fun verify() {
        getInputDetails()
        // Exactly six characters after trimming are required; for example " 12345 " trims to five
        // characters and only shows mErrorOtp.
        if (mOtpPassword!!.length == 6) {

            mErrorOtp.setVisibility(View.GONE)

            appUtils!!.hideKeyboardForActivity(activity)

            val sState: Int = NetworkStatus.getStatus(activity)
            // Only WIFI or MOBILE count as connected; any other status shows the no-connectivity
            // dialog and sends nothing.
            if (sState == NetworkStatus.WIFI || sState == NetworkStatus.MOBILE) {

                appUtils!!.showLoadingDialog { dialogInterface -> dialogInterface.dismiss() }
                callOtpWebService()
            } else {
                Dialog.customAlertDialogNoAction(
                    requireActivity(),
                    getString(StringIds.no_connectivity),
                    getString(StringIds.ok),
                    ""
                )
            }
        } else {
            mErrorOtp.setVisibility(View.VISIBLE)

        }
    }

    /**
     * Requests a new code. The entered digits are cleared before the call so that a stale code is
     * not submitted against the new one.
     */
    private fun resend() {

        val status = NetworkStatus.getStatus(activity)
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            appUtils!!.showLoadingDialog { dialogInterface -> dialogInterface.dismiss() }

            mOtp.reset()
            callResendOtpWebService()
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_connectivity),
                getString(StringIds.ok),
                ""
            )
        }
    }

    private fun resetErrorFields() {

        mErrorOtp.setVisibility(View.GONE)

    }

    private fun validateOtpFields() {

        getInputDetails()
        // Returning false leaves the editor action unconsumed, so the system's default Done
        // handling still runs after verify().
        mEtOtpPassword.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verify()
            }
            return@OnEditorActionListener false
        })
    }

    private fun getInputDetails() {
        // Trimming means stray leading or trailing spaces do not break the six-character check.
        mOtpPassword = mOtp.getOtp().trim()
    }

    /**
     * Sends the GUID and the code for validation and routes the result to the profile screen, to
     * the static data fetch, or to an error dialog.
     */
    private fun callOtpWebService() {

        val mOptDetail: OtpDetail = OtpDetail()

        val mPreferencesManager = PreferenceStore.getInstance(requireActivity())
        mOptDetail.setUserGUID(mPreferencesManager!!.getString("USER_GUID"))

        mOptDetail.setOtp(mOtpPassword)

        // The button is disabled while the request is in flight so that repeated taps cannot queue
        // duplicate validations; the completion branches below turn it back on.
        mBtnVerify.isEnabled = false

        val mCommunicationManager = communicationManager
        if (mCommunicationManager != null) {
            val mCall = mCommunicationManager.otpValidate(mOptDetail)
            mCall?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                    mBtnVerify.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val mJSONResponse: JsonObject = response.body()!!
                            // The status arrives as a JSON string and is parsed to Int; for
                            // example "1000" becomes 1000, and a non-numeric value throws
                            // NumberFormatException.
                            val status: Int = mJSONResponse.get(
                                "status"
                            ).asString.toInt()
                            // UI work runs only while the fragment is resumed; otherwise the
                            // callback just restores the button and closes the dialog.
                            if (isResumed) {
                                appUtils!!.dismissProgressDialog(activity)

                                if (status == 1000) {

                                    val preferences = PreferenceStore.getInstance(activity!!)

                                    // When the OTP was requested from the profile flow, the source
                                    // key is reset to the default before MyProfileFragment is
                                    // posted, so a later OTP takes the other branch.
                                    if (preferences.getString(PrefKeys.getOtpSourceKey()).equals(PrefKeys.getOtpSourceProfile(), true)) {
                                        preferences.putString(PrefKeys.getOtpSourceKey(), PrefKeys.getOtpSourceDefault())
                                        preferences.getString(PrefKeys.getProfileFlagKey()).equals(
                                            "true",
                                            true
                                        )

                                        EventBus.getDefault().post(
                                            SwitchContentFragmentEvent.create(MyProfileFragment::class.java)
                                        )
                                    } else {
                                        Toast.makeText(
                                            activity,
                                            "OTP verified  successfully",
                                            Toast.LENGTH_LONG
                                        ).show()

                                        // The login state is stored as verified before static data
                                        // is requested, so callStaticDataWebservice only needs to
                                        // navigate.
                                        preferences.putString(PrefKeys.getLoginStateKey(), PrefKeys.getLoginStateVerified())
                                        callStaticDataWebservice()

                                    }

                                } else {
                                    // A rejected code clears the OTP boxes and shows the server's
                                    // message field in a dialog with a single OK button.
                                    mOtp.reset()
                                    val string = getString(StringIds.ok)
                                    val errorMessage: String = mJSONResponse.get(
                                        "message"
                                    ).asString

                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        errorMessage,
                                        string,
                                        ""
                                    )
                                }

                                mBtnVerify.isEnabled = true
                            } else {
                                mBtnVerify.isEnabled = true
                                appUtils!!.dismissProgressDialog(activity)
                            }
                        }
                    } else {
                        mBtnVerify.isEnabled = true
                        appUtils!!.dismissProgressDialog(activity)
                        // Any HTTP code other than 200 goes to the inherited handleUnAuthorized
                        // after the UI has been restored.
                        handleUnAuthorized(response)
                    }
                }

            })
        }
    }


    /**
     * Asks the server to send a new OTP for the stored user GUID and reports the outcome with a
     * toast or a dialog.
     */
    private fun callResendOtpWebService() {

        val mPhnNo: ResendOTP = ResendOTP()

        val mPreferencesManager = PreferenceStore.getInstance(requireActivity())

        val mResendOtp: ResendOTP = mPhnNo
        mResendOtp.setUserGUID(mPreferencesManager!!.getString("USER_GUID"))

        // mTvNotReceivedResendOtp stays disabled until a callback re-enables it, whatever the
        // outcome of the request.
        mTvNotReceivedResendOtp.isEnabled = false
        val mCommunicationManager = communicationManager
        if (mCommunicationManager != null) {
            val mCall = mCommunicationManager.resendOTP(mPhnNo)
            mCall?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                    mTvNotReceivedResendOtp.isEnabled = true

                    appUtils!!.dismissProgressDialog(activity)
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val responseJSONObject: JsonObject = response.body()!!
                            var message: String = ""
                            var status: Int
                            if (isResumed) {
                                status =
                                    responseJSONObject.get("status").asString.toInt()
                                appUtils!!.dismissProgressDialog(activity)
                                // Status 1000 confirms that a new code was sent; any other status
                                // shows the server's message instead.
                                if (status == 1000) {
                                    Toast.makeText(
                                        activity,
                                        getString(StringIds.otp_sent_msg),
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    message = responseJSONObject.get("message").asString
                                    val string = getString(StringIds.ok)
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        message,
                                        string,
                                        ""
                                    )

                                }
                                mTvNotReceivedResendOtp.isEnabled = true
                            } else {
                                mTvNotReceivedResendOtp.isEnabled = true
                                appUtils!!.dismissProgressDialog(activity)
                            }
                        }
                    } else {
                        mTvNotReceivedResendOtp.isEnabled = true
                        appUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }
            })
        }
    }

    /**
     * Fetches static data after a successful verification; whatever status comes back, the flow
     * ends by storing the verified login state and switching to LoginFragment.
     */
    private fun callStaticDataWebservice() {
        val mCommunicationManager = communicationManager
        if (mCommunicationManager != null) {
            val mCall = mCommunicationManager.getStaticData()
            mCall?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                    appUtils!!.dismissProgressDialog(activity)
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val mJSONResponse: JsonObject = response.body()!!
                            if (isResumed) {
                                appUtils!!.dismissProgressDialog(activity)
                                // For a non-1000 status the navigation waits until the user
                                // dismisses the error dialog; for 1000 it happens at once.
                                if (mJSONResponse.get("status").asString.toInt() != 1000) {
                                    val errorMessage: String = mJSONResponse.get("message").asString
                                    val string = getString(StringIds.ok)
                                    // Dismissing the error still marks the login state and opens the login screen
                                    Dialog.customAlertDialogAction(
                                        requireActivity(),
                                        errorMessage,
                                        string,
                                        ""
                                    ) { dialog ->
                                        dialog!!.dismiss()
                                        val mPreferencesManager = PreferenceStore.getInstance(activity!!)
                                        mPreferencesManager!!.putString(PrefKeys.getLoginStateKey(), PrefKeys.getLoginStateVerified())
                                        EventBus.getDefault().post(
                                            SwitchContentFragmentEvent.create(LoginFragment::class.java)
                                        )
                                    }
                                } else {
                                    val mPreferencesManager = PreferenceStore.getInstance(activity!!)
                                    mPreferencesManager!!.putString(PrefKeys.getLoginStateKey(), PrefKeys.getLoginStateVerified())
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(LoginFragment::class.java)
                                    )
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
    }

    /**
     * Back navigation does not use backPressCallback; it hides the tabs and hands control to the
     * inherited logout with argument 1.
     */
    override fun onBackPressed(backPressCallback: BackPressCallback) {
        val mContentFragment: RootActivity? = getActivity() as RootActivity?
        mContentFragment!!.hideTabs()
        logout(
            1
        )
    }


    /**
     * Tears down the registration session. It clears the detail fields on the singleton, calls the
     * logout service, and then wipes the stored state while keeping device and login preferences.
     */
    override fun onDestroy() {
        DriverRegistrationDetails.getInstance().driverDetail = null
        DriverRegistrationDetails.getInstance().vehicleDetail = null
        DriverRegistrationDetails.getInstance().bankAccountDetail = null

        callLogoutWebservice()

        // Values that must survive clearing the preferences
        val preferences = PreferenceStore.getInstance(requireActivity())
        // These eight values are read before preferences.clear() so that they can be written back
        // afterwards.
        val userName = preferences.getString(PrefKeys.getUserNameKey())
        val password = preferences.getString(PrefKeys.getPasswordKey())
        val deviceToken = preferences.getString(PrefKeys.getDeviceTokenKey())
        val deviceId = preferences.getString(PrefKeys.getDeviceIdKey())
        val language = preferences.getString(PrefKeys.getLanguageKey())
        val rememberMe = preferences.getString(PrefKeys.getRememberMeKey())
        val appVersion = preferences.getString(PrefKeys.getAppVersionKey())
        val docVrmFlow = preferences.getString("DOC_VRM_FLOW")
        if (clearRegistrationModelInstance) {
            preferences.clear()

            RegistrationModel.getInstance()!!.clearInstance()
        }
        // The app directory is deleted whatever clearRegistrationModelInstance holds.
        AppUtils.deleteRecursively(File(AppConstants.appDirectory))
        // The saved values are written back even when the clear was skipped, which then simply
        // rewrites the values they already had.
        preferences.putString(PrefKeys.getUserNameKey(), userName)
        preferences.putString(PrefKeys.getPasswordKey(), password)
        preferences.putString(PrefKeys.getDeviceTokenKey(), deviceToken)
        preferences.putString(PrefKeys.getDeviceIdKey(), deviceId)
        preferences.putString(PrefKeys.getLanguageKey(), language)
        preferences.putString(PrefKeys.getRememberMeKey(), rememberMe)
        preferences.putString(PrefKeys.getAppVersionKey(), appVersion)
        preferences.putString("DOC_VRM_FLOW", docVrmFlow)
        super.onDestroy()
    }

    /**
     * Layout inflated by ContentFragment for this screen.
     */
    override fun getLayout(): Int =
        LayoutIds.fragmentOtp
}
