/*
 * Runs the driver sign-in screen: it checks the email and password fields, sends the login
 * request, stores the returned session values in PreferenceStore, and then chains more Retrofit
 * calls whose answers choose the next screen. Each request is enqueued asynchronously, and each
 * follow-up request starts only from the previous one's success callback. The usual order is
 * login, then config and the non-editable profile side by side, then the credit-card check, and
 * then either trip details or registration status, which can lead on to static data, preference
 * data or an OTP resend. Screen changes are posted on EventBus as SwitchContentFragmentEvent. The
 * loading dialog and the enabled state of loginButton are shared by all callbacks, and most
 * failure paths turn the button back on and close the dialog.
 */
package com.dorrafen.driver.fragments

import preferences.PreferenceStore
import app.resources.AttrIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.FormValidator
import app.utils.NetworkStatus
import app.utils.PrefKeys
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.FragmentLoginLayoutBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.TokenUpdateService
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.ConfigAPI
import com.dorrafen.driver.model.ConfigAPIResponse
import com.dorrafen.driver.model.DriverId
import com.dorrafen.driver.model.DriverLoginDetails
import com.dorrafen.driver.model.DriverTripId
import com.dorrafen.driver.model.ForgotPassword
import com.dorrafen.driver.model.LoginResponse
import com.dorrafen.driver.model.MyProfileNonEditable
import com.dorrafen.driver.model.OAuthResponse
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.ResendOTP
import com.dorrafen.driver.model.StaticData
import com.dorrafen.driver.model.request.MyProfileCustomerId
import com.dorrafen.driver.model.request.PaymentCreditCardDetails
import com.dorrafen.driver.model.response.PreferenceData
import com.dorrafen.driver.model.response.RegistrationStatusResponse
import com.dorrafen.driver.model.response.TripDetailsResponse
import com.dorrafen.driver.view.customview.CustomEditText
import com.dorrafen.driver.view.customview.text
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.Blend)
@Suppress("SpellCheckingInspection")
class LoginFragment : ContentFragment<Void?>() {
    /**
     * View binding set in onViewCreated. Every click handler and network callback reads it, so
     * using it before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginLayoutBinding
    /**
     * Set in onInjectionHappened. It is used with !! for the keyboard and loading-dialog helpers,
     * so it must be set before any click or callback runs.
     */
    private var appUtils: AppUtils? = null
    /**
     * Host activity cast to RootActivity. The global layout listener uses it to hide the tabs
     * while this screen is visible.
     */
    private var rootActivity: RootActivity? = null
    /**
     * Cached copy of the email field text. getInputDetails refreshes it, FocusListener compares
     * the field against it to spot edits, and it is dereferenced with !!, so validateFields must
     * have filled it first.
     */
    private var mEmailId: String? = null
    /**
     * Cached copy of the password field text, kept the same way as mEmailId. callLoginWebservice
     * trims it and hashes it before sending.
     */
    private var mPassword: String? = null
    /**
     * Assigned only in the success branch of the login callback. callCreditCardPaymentWebservice
     * reads it, and that method is reached only through the config call that this same branch
     * starts, so it is always set by then.
     */
    private lateinit var loginResponse: LoginResponse
    /**
     * Filled from the "data" object of the credit-card response just before its
     * driverRegisteredCard value is compared with "true".
     */
    private lateinit var paymentCreditCardDetails: PaymentCreditCardDetails
    /**
     * FormValidator that gives the emptiness checks and the status codes that validateEmail and
     * validatePassword turn into field errors.
     */
    private var mStringUtils: FormValidator? = null
    /**
     * Put into the EnrouteFragment bundles under distanceBundleKey. It starts at 0 and is not
     * changed in this class.
     */
    private var rideReadyEnableDistance = 0
    /**
     * Stores the FCM token that getDeviceToken receives.
     */
    private val deviceTokenListener: (String) -> Unit = loginDeviceTokenAction

    /**
     * Re-checks a field only when its text has changed since the last snapshot. Both fields are
     * compared whenever either one gains focus, so moving focus to the password field can also
     * flag a changed email.
     */
    inner class FocusListener : CustomEditText.FocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                if(!binding.ceEmail.text.contentEquals(mEmailId!!)){
                    mEmailId = binding.ceEmail.text
                    validateEmail(binding.ceEmail)
                }
                // Same check for the password. An unchanged password is not re-validated, so its
                // error is not shown again each time focus moves.
                if(!binding.cePassword.text.contentEquals(mPassword!!)){
                        mPassword = binding.cePassword.text
                    validatePassword(binding.cePassword)
                }
            }
        }
    }

    /**
     * Gives the layout resource id for this screen. onViewCreated binds FragmentLoginLayoutBinding
     * to the resulting view.
     */
    override fun getLayout(): Int {
        return LayoutIds.fragmentLoginLayout;
    }

    /**
     * Fills rootActivity, appUtils and mStringUtils. The rest of the class reads these with !!, so
     * they must be set before the view and its listeners are used.
     */
    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)
        rootActivity = activity as RootActivity?
        appUtils = AppUtils.getOrCreate(requireActivity())
        mStringUtils = FormValidator.getInstance(requireActivity())
        val rootActivity = activity as RootActivity
    }

    /**
     * Each time the screen resumes, it puts the drawer into its logged-out state, hides the
     * toolbar and, if needed, asks Firebase for a device token.
     */
    override fun onResume() {
        super.onResume()
        RootActivity.onLogoutDrawer(requireContext())
        hideToolBar()
        try {
            // The token is fetched only when the stored value is empty or "default", ignoring
            // case. Any other stored token is kept, so a token saved once is not requested again.
            if (PreferenceStore.getInstance(App.appContext!!)!!.getString(PrefKeys.deviceTokenKey).equals("", ignoreCase = true) || PreferenceStore.getInstance(App.appContext!!)!!.getString(
                    PrefKeys.deviceTokenKey
                ).equals("default", ignoreCase = true)
            ) {
                getDeviceToken()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the view, runs the one-time form animation, pre-fills the saved email, attaches the
     * validation listeners and wires the login, forgot-password and sign-up actions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLoginLayoutBinding.bind(view)
        try {
            // Once SIGN_IN_ANIMATION is "true", the form is shown at once. Before that, it is
            // revealed by the delayed animation below.
            if (PreferenceStore.getInstance(App.appContext!!)?.getString("SIGN_IN_ANIMATION")!!
                    .equals("true", ignoreCase = true)
            ) {
                binding.formLayout.visibility = View.VISIBLE
            } else {
                // Waits 2000 ms, then shows and animates the form only if the fragment is still
                // resumed, so a screen that was left during the delay is not touched.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isResumed) {
                        binding.formLayout.visibility = View.VISIBLE
                        val animation1 = AnimationUtils.loadAnimation(
                            requireActivity(),
                            AttrIds.signInAnimation
                        )
                        animation1.setAnimationListener(SignInAnimationListener(this@LoginFragment))
                        binding.emailLayout.startAnimation(animation1)
                    }
                }, 2000)
                // The flag is written right away, not when the animation ends. A later view
                // creation therefore shows the form immediately, even if the animation never
                // played.
                PreferenceStore.getInstance(App.appContext!!)
                    ?.putString("SIGN_IN_ANIMATION", "true")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs on every layout pass. While the fragment is visible it hides the tabs, and the
        // first pass that finds it not visible removes the listener.
        binding.ceEmail.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (isVisible) {
                        rootActivity!!.hideTabs()
                    } else {
                        binding.ceEmail
                            .viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        // Pre-fills the email field with the value saved under savedEmailKey. If no value is
        // saved, the field is left as it is.
        val stringEmail: String? = getSetting(PrefKeys.savedEmailKey) as String?
        if (stringEmail != null) binding.ceEmail.setText(stringEmail)
        // Errors are cleared before validateFields takes its snapshot, so mEmailId and mPassword
        // are non-null before any FocusListener callback dereferences them.
        resetErrorFields()
        validateFields()
        binding.loginButton.setOnClickListener {
            mEmailId = binding.ceEmail.text.trim { it <= ' ' }
            mPassword = binding.cePassword.text.trim { it <= ' ' }
            validateSignIn()
        }
        // Forgot password needs only a valid email. The password error is hidden in every branch
        // because the password plays no part in this request.
        binding.forgotPasswordText.setOnClickListener {
            if (binding.ceEmail.text.isEmpty()) {
                val error: String = resources.getString(StringIds.emailRequiredError)
                binding.ceEmail.showError(error)
                binding.cePassword.hideError()
            } else if (!validateEmail(binding.ceEmail)) {
                val error = getString(StringIds.invalidEmailError)
                binding.ceEmail.showError(error)
                binding.cePassword.hideError()
            } else {
                appUtils!!.hideKeyboardForView(activity, requireView())
                binding.cePassword.hideError()
                appUtils!!.hideKeyboardForView(activity, requireView())
                // Only WIFI and MOBILE count as online. Any other status shows the no-internet
                // alert and sends nothing.
                val status = NetworkStatus.getStatus(activity)
                if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                    // The dialog's cancel listener just closes it. The forgot-password callbacks
                    // close it on every outcome reached while the fragment is resumed.
                    appUtils!!.showLoadingDialog({ dialog: DialogInterface -> dialog.dismiss() })
                    callForgotPasswordWebservice()
                } else {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(StringIds.noInternetMessage),
                        getString(StringIds.alertTitle), ""
                    )
                }
            }
        }
        // Clears the form, then asks the host to switch to RegistrationFragment.
        binding.signUpText.setOnClickListener {
            clearCredentials()
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(
                    RegistrationFragment::class.java
                )
            )
        }
        // buttonBar does exactly the same as signUpText, so either control opens registration.
        binding.buttonBar.setOnClickListener {
            clearCredentials()
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(
                    RegistrationFragment::class.java
                )
            )
        }
        // Closes any loading dialog that is still showing when this view is created.
        appUtils!!.dismissProgressDialog(activity)
    }

    /**
     * Clears the error state of the email and password fields
     */
    private fun resetErrorFields() {
        binding.ceEmail.hideError()
        binding.cePassword.hideError()
    }

    /**
     * Back closes the host activity instead of returning to an earlier fragment, and the callback
     * is not invoked.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        requireActivity().finish()
    }

    /**
     * Validates the entered credentials and starts the login request
     */
    private fun validateSignIn() {
        // reset any existing errors
        resetErrorFields()
        // Reads the raw field text again, replacing the trimmed values set by the click handler.
        getInputDetails()
        val emptyEmail = mStringUtils!!.isEmpty(
            mEmailId!!
        )
        val emptyPassword = mStringUtils!!.isEmpty(
            mPassword!!
        )
        // When both fields are empty, selectIfNull clears their errors and verifyData then shows
        // the "required" errors on both. Its result is ignored here, so no request is sent.
        if (emptyEmail && emptyPassword) {
            selectIfNull(binding.ceEmail)
            selectIfNull(binding.cePassword)
            verifyData()
        } else if (verifyData()) {
            appUtils!!.hideKeyboardForView(activity, requireView())
            val status = NetworkStatus.getStatus(activity)
            if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                // If showing the loading dialog throws IllegalStateException, the method returns
                // without sending the request and without disabling the button.
                try {
                    appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialog: DialogInterface -> dialog.dismiss() })
                } catch (e: IllegalStateException) {
                    return
                }
                // Disabled to block a second submit. The login callbacks turn it back on for
                // failures, non-200 responses and rejected logins.
                binding.loginButton.isEnabled = false
                callLoginWebservice()
            } else {
                Dialog.customAlertDialogNoAction(
                    requireActivity(),
                    getString(StringIds.noInternetMessage),
                    getString(StringIds.alertTitle), ""
                )
            }
        }
    }

    /**
     * This method is used to make login webservice call
     */
    private fun callLoginWebservice() {
        // Builds DriverLoginDetails from the trimmed email, the hashed password and the device
        // details, then enqueues loginDriver. The success branch fans out into the rest of the
        // chain.
        getInputDetails()
        val driverLoginDetails = DriverLoginDetails()
        driverLoginDetails.userName = mEmailId!!.trim { it <= ' ' }
        // Only the result of FormValidator.hashSha256 on the trimmed password goes into the
        // request, never the typed text itself.
        driverLoginDetails.password = FormValidator.hashSha256(mPassword!!.trim { it <= ' ' })
        driverLoginDetails.deviceDetail = appUtils!!.getDeviceDetail(requireActivity())
        // If communicationManager is null, the ?. calls skip the enqueue. No callback then runs,
        // so the dialog and the disabled button stay as they were set.
        val loginApi: Call<JsonObject>? = communicationManager?.loginDriver(driverLoginDetails)

        loginApi?.enqueue(object : Callback<JsonObject> {
            // A network failure always turns the button back on. The dialog and alert are handled
            // only while the fragment is added, because requireActivity would throw once it is
            // detached.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.loginButton.isEnabled = true
                if (isAdded) {
                    appUtils!!.dismissProgressDialog(requireActivity())
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        "Sorry something went wrong, please try again later",
                        getString(StringIds.errorTitle),
                        ""
                    )
                }
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Any code other than 200 goes to the generic error branch below. A 200 with no
                // body does nothing.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val loginData = response.body()!!
                        // A success that arrives after the fragment has stopped being resumed is
                        // ignored.
                        if (isResumed) {
                            // The "status" field is read as a string and parsed as an Int. Only
                            // 1000 counts as success; any other value shows the server's
                            // "message". A non-numeric status makes toInt throw.
                            if (loginData.get("status")
                                    .asString.toInt() != 1000
                            ) {
                                appUtils!!.dismissProgressDialog(activity)
                                binding.loginButton.isEnabled = true
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    loginData.get(
                                        "message"
                                    ).asString,
                                    getString(StringIds.alertTitle),
                                    ""
                                )
                            } else {
                                loginResponse = LoginResponse()

                                // The LoginResponse created on the line above is replaced here by
                                // the Gson parse of the "data" object.
                                loginResponse = Gson().fromJson<LoginResponse>(
                                    loginData.get(
                                        "data"
                                    ), LoginResponse::class.java
                                )
                                val driverActivity = activity as RootActivity?
                                driverActivity!!.establishSocketConnection()
                                // Stores the email as typed. callNonEditableWebservice later
                                // overwrites this key with the email from the profile.
                                PreferenceStore.getInstance(requireActivity())!!
                                    .putString(
                                        PrefKeys.emailKey, binding.ceEmail
                                            .text
                                    )

                                // Keeps the whole raw "data" JSON, while the lines below store
                                // single fields. userStatus and driverStatus use !!, so a response
                                // without them throws here.
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.loginDataKey,
                                        loginData.get("data").toString()
                                    )
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.userStatusKey,
                                        loginResponse.userStatus!!.toString()
                                    )
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.driverStatusKey,
                                        loginResponse.driverStatus!!.toString()
                                    )
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.documentStatusKey,
                                        loginResponse.documentStatus.toString()
                                    )
                                // The same GUID is stored under userGuidPrefKey and under the
                                // literal key "USER_GUID", so code that reads either key finds it.
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.userGuidPrefKey,
                                        loginResponse.userGUID
                                    )
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        "USER_GUID",
                                        loginResponse.userGUID
                                    )
                                ContentFragment.checkSingleSignOn = true
                                // The login data must include an oAuthResponse; the token values
                                // below are read from it.
                                val oAuthResponse: OAuthResponse = loginResponse.oAuthResponse!!
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.accessTokenKey,
                                        oAuthResponse.accessToken
                                    )
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.tokenTypeKey,
                                        oAuthResponse.tokenType
                                    )
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.refreshTokenKey,
                                        oAuthResponse.refreshToken
                                    )
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.availabilitySetKey,
                                        loginResponse.driverAvailabilitySet.toString()
                                    )
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.rateProfileSetKey,
                                        loginResponse.driverRateProfileSet.toString()
                                    )
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.firstLoginKey,
                                        loginResponse.isFirstLogin.toString()
                                    )
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.driverDetailIdKey,
                                        loginResponse.driverDetailId.toString()
                                    )
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.accessTokenKey, oAuthResponse.accessToken
                                    )
                                // Opens the socket and common-booking connections only when
                                // socketConnectedKey is not "true", then sets it to "true". While
                                // the stored flag stays "true", later logins do not connect again.
                                if (!PreferenceStore.getInstance(requireActivity())!!
                                        .getString(PrefKeys.socketConnectedKey)
                                        .equals("true", ignoreCase = true)
                                ) {
                                    (requireActivity() as RootActivity).connectSocketIO()
                                    (requireActivity() as RootActivity).connectCommonBooking()
                                }
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.socketConnectedKey,
                                        "true"
                                    )
                                // driverLastTripId is nullable, so a missing id is stored as the
                                // text "null".
                                PreferenceStore
                                    .getInstance(requireActivity())!!.putString(
                                        PrefKeys.lastTripIdKey,
                                        loginResponse.driverLastTripId.toString()
                                    )
                                // Starts TokenUpdateService with the expiresIn value from the
                                // OAuth response as the "expiryTime" extra.
                                val intent =
                                    Intent(requireActivity(), TokenUpdateService::class.java)
                                intent.putExtra("expiryTime", oAuthResponse.expiresIn)
                                driverActivity.startService(intent)
                                // A driverStatus of 6 goes straight to HomeFragment and skips the
                                // config, profile and payment calls. Any other value, including
                                // null, takes the else branch.
                                if (loginResponse.driverStatus != null && loginResponse.driverStatus!!.toInt() == 6) {
                                    appUtils!!.dismissProgressDialog(driverActivity)
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            HomeFragment::class.java
                                        )
                                    )
                                } else {
                                    // The config and profile requests are enqueued one after the
                                    // other and finish independently. Only the config callback
                                    // goes on to the next step, callCreditCardPaymentWebservice.
                                    driverActivity.activeAvailable()
                                    callConfigApiWebservice()
                                    callNonEditableWebservice()
                                }
                            }
                        }
                    }
                } else {
                    // For non-200 responses, the button is turned back on and the generic error
                    // alert is shown only while the fragment is added.
                    binding.loginButton.isEnabled = true
                    if (isAdded) {
                        appUtils!!.dismissProgressDialog(requireActivity())
                        Dialog.customAlertDialogNoAction(
                            requireActivity(),
                            "Sorry something went wrong, please try again later",
                            getString(StringIds.errorTitle),
                            ""
                        )
                    }
                }
            }
        })
    }

    /**
     * Fetches the driver's non-editable profile with an empty DriverId and copies the name, mobile
     * number, driver code, email and user id into PreferenceStore. It runs alongside the config
     * call and never changes screens.
     */
    private fun callNonEditableWebservice() {
        val driverId = DriverId()
        val driverDetailsProfileApi: Call<JsonObject>? =
            communicationManager?.nonEditProfile(driverId)
        driverDetailsProfileApi?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // This failure path only turns the button back on. It leaves the loading dialog to
                // the config chain.
                binding.loginButton.isEnabled = true
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val driverProfile = response.body()!!
                        // Unlike most callbacks here, this one does not check isResumed, so the
                        // profile is saved even when the user has left the screen.
                        if (driverProfile.get("status")
                                .asString.toInt() == 1000
                        ) {
                            val profile: MyProfileNonEditable? = Gson().fromJson(
                                driverProfile.get(
                                    "data"
                                ), MyProfileNonEditable::class.java
                            )

                            // A null profile stores nothing. Any exception in the block, such as
                            // activity!! on a detached fragment, skips the remaining writes and
                            // setProfileData, and is then dropped.
                            if (profile != null) {
                                try {
                                    PreferenceStore.getInstance(activity!!)!!
                                        .putString(
                                            PrefKeys.userNameKey,
                                            profile.firstName + PrefKeys.nameSeparator + profile.lastName
                                        )
                                    PreferenceStore.getInstance(activity!!)!!.putString(
                                        PrefKeys.mobileNoKey,
                                        profile.mobileNo
                                    )
                                    PreferenceStore.getInstance(activity!!)!!.putString(
                                        PrefKeys.driverCodeKey,
                                        profile.driverCode
                                    )
                                    // Replaces the email that the login callback saved from the
                                    // text field with the email from the server profile.
                                    PreferenceStore.getInstance(activity!!)!!
                                        .putString(PrefKeys.emailKey, profile.emailId)
                                    PreferenceStore.getInstance(activity!!)!!
                                        .putString(PrefKeys.userIdKey, profile.userId.toString())
                                    (activity as RootActivity).setProfileData()
                                } catch (e: Exception) {
                                    e.toString()
                                }
                            }
                        }
                    }
                } else {
                    binding.loginButton.isEnabled = true
                    // Non-200 responses are passed to handleUnAuthorized from the base fragment.
                    handleUnAuthorized(response)
                }
            }
        })
    }


    /**
     * Sends the typed email with appType 1. On success it stores the returned userGUID and opens
     * ForgotFragment with the email.
     */
    private fun callForgotPasswordWebservice() {
        getInputDetails()
        val forgotPassword = ForgotPassword()
        forgotPassword.appType = 1
        // Kotlin's default trim is used here, so leading and trailing whitespace is removed before
        // sending.
        forgotPassword.emailId = mEmailId?.trim()
        val forgotPasswordApi: Call<JsonObject>? =
            communicationManager?.forgotPassword(forgotPassword)
        forgotPasswordApi?.enqueue(object : Callback<JsonObject> {
            // Unlike the login callback, this failure path has no isAdded check before
            // requireActivity.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.loginButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity)
                Dialog.customAlertDialogNoAction(
                    requireActivity(),
                    "Sorry something went wrong, please try again later",
                    getString(StringIds.errorTitle),
                    ""
                )
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val forgotPasswordData = response.body()!!
                        if (isResumed) {
                            if (forgotPasswordData.get("status")
                                    .asString.toInt() != 1000
                            ) {
                                binding.loginButton.isEnabled = true
                                appUtils!!.dismissProgressDialog(activity)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    forgotPasswordData.get(
                                        "message"
                                    ).asString,
                                    getString(StringIds.alertTitle),
                                    ""
                                )
                            } else {
                                // The success body must have a "data" object with a "userGUID"
                                // string. callResendOtpWebService later reads that value from
                                // userGuidPrefKey.
                                val userGuid: JsonObject = forgotPasswordData.getAsJsonObject(
                                    "data"
                                )
                                PreferenceStore.getInstance(activity!!)!!
                                    .putString(
                                        PrefKeys.userGuidPrefKey,
                                        userGuid.get("userGUID").asString
                                    )
                                appUtils!!.dismissProgressDialog(activity)
                                // ForgotFragment receives the email trimmed of spaces only (trim('
                                // ')), not of other whitespace.
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        ForgotFragment::class.java
                                    ).withModelObject(
                                        activity!!, binding.ceEmail.getText().trim(' '))
                                )
                            }
                        }
                    }
                } else {
                    binding.loginButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        "Sorry something went wrong, please try again later",
                        getString(StringIds.errorTitle),
                        ""
                    )
                }
            }
        })
    }

    /**
     * Sends the GUID stored under userGuidPrefKey, which the login or forgot-password success
     * saved, and opens RegisterOtpFragment when the server accepts it.
     */
    private fun callResendOtpWebService() {
        val resendOtp = ResendOTP()
        val userGuid =
            PreferenceStore.getInstance(requireActivity())!!
                .getString(PrefKeys.userGuidPrefKey)
        resendOtp.userGUID = userGuid
        val resendOtpApi: Call<JsonObject>? = communicationManager?.resendOTP(resendOtp)
        resendOtpApi?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.loginButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                // The 200 check and the body check are combined here, so a 200 with no body takes
                // the same error path as any other code.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    val driverResentOtpData =
                        response.body()!!
                    if (isResumed) {
                        if (driverResentOtpData.get("status")
                                .asString.toInt() != 1000
                        ) {
                            binding.loginButton.isEnabled = true
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                driverResentOtpData.get(
                                    "message"
                                ).asString,
                                getString(StringIds.alertTitle),
                                ""
                            )
                        } else {
                            EventBus.getDefault().post(
                                SwitchContentFragmentEvent.create(
                                    RegisterOtpFragment::class.java
                                )
                            )
                        }
                        // While the fragment is resumed, the dialog is closed whether the resend
                        // succeeded or was rejected.
                        appUtils!!.dismissProgressDialog(activity)
                    }
                } else {
                    binding.loginButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }
        })
    }

    /**
     * Check for webservice call for check Registration status of driver
     */
    private fun callCheckStatusWebService() {
        // Asks the server for the driver's registration state and routes to the matching
        // registration step.
        val callStatusApi: Call<JsonObject>? =
            communicationManager?.callCheckDriverRegistrationStatus()
        callStatusApi?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.loginButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    val checkStatusData = response.body()!!
                    // The dialog is closed as soon as a 200 body arrives. The branches below may
                    // close it again or start another request.
                    appUtils!!.dismissProgressDialog(context)
                    val status: Int =
                        checkStatusData.get("status").asString.toInt()
                    if (isResumed) {
                        if (status != 1000) {
                            binding.loginButton.isEnabled = true
                            appUtils!!.dismissProgressDialog(activity)
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                checkStatusData.get(
                                    "message"
                                ).asString,
                                getString(StringIds.alertTitle),
                                ""
                            )
                        } else {
                            val statusResponse =
                                Gson().fromJson(
                                    checkStatusData.get(
                                        "data"
                                    ), RegistrationStatusResponse::class.java
                                )
                            // A userStatus of 3 comes first and triggers an OTP resend, whatever
                            // the registration status is.
                            if (statusResponse.userStatus != null && statusResponse.userStatus!!
                                    .toInt() == 3
                            ) {
                                callResendOtpWebService()
                            } else if (statusResponse.driverRegistrationStatus == AppConstants.STATE_ONE || statusResponse
                                    .driverRegistrationStatus == AppConstants.STATE_TEN
                            ) {
                                appUtils!!.dismissProgressDialog(activity)
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        DriverStatusFragment::class.java
                                    )
                                )
                            } else if (statusResponse.driverRegistrationStatus == AppConstants.STATE_TWO) {
                                appUtils!!.dismissProgressDialog(activity)
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        DriverStatusFragment::class.java
                                    )
                                )
                            } else if (statusResponse.driverRegistrationStatus == AppConstants.STATE_THREE) {
                                appUtils!!.dismissProgressDialog(activity)
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(HomeFragment::class.java)
                                )
                            } else if (statusResponse.driverRegistrationStatus == AppConstants.STATE_FIVE) {
                                appUtils!!.dismissProgressDialog(activity)
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        RegistrationDocumentsUploadFragment::class.java
                                    )
                                )
                            } else if (statusResponse.driverRegistrationStatus == AppConstants.STATE_FOUR) {
                                // STATE_FOUR loads static data and then opens
                                // RegistrationVehicleFragment.
                                callStaticDataWebservice()
                            } else if (statusResponse.driverRegistrationStatus == AppConstants.STATE_SIX) {
                                // STATE_SIX, STATE_SEVEN, STATE_EIGHT and STATE_NINE all send
                                // getStaticData and end on RegistrationPaymentFragment, through
                                // callPaymentPage or getBankDetailsWebservice.
                                callPaymentPage()
                            } else if (statusResponse.driverRegistrationStatus == AppConstants.STATE_SEVEN) {
                                getBankDetailsWebservice()
                            } else if (statusResponse.driverRegistrationStatus == AppConstants.STATE_NINE || statusResponse
                                    .driverRegistrationStatus == AppConstants.STATE_EIGHT
                            ) {
                                getBankDetailsWebservice()
                            } else {
                                // Any other registration status, including one that is not listed,
                                // loads preference data and opens RegistrationDriverFragment.
                                callStaticPreferenceDataWebservice()
                            }
                        }
                    }
                } else {
                    binding.loginButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }
        })
    }

    /**
     * Loads preference data, stores it in the RegistrationModel singleton and opens
     * RegistrationDriverFragment with it.
     */
    private fun callStaticPreferenceDataWebservice() {
        val callStatusApi: Call<JsonObject>? = communicationManager?.getPreferenceData()
        callStatusApi?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.loginButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val preferenceData = response.body()!!
                        val status: Int =
                            preferenceData.get("status").asString.toInt()
                        if (isResumed) {
                            if (status != 1000) {
                                binding.loginButton.isEnabled = true
                                appUtils!!.dismissProgressDialog(activity)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    preferenceData.get(
                                        "message"
                                    ).asString,
                                    getString(StringIds.alertTitle),
                                    ""
                                )
                            } else {
                                // The whole response object is parsed into PreferenceData, not
                                // just its "data" member. The data property of the result is what
                                // gets stored.
                                val driverData = Gson().fromJson(
                                    preferenceData,
                                    PreferenceData::class.java
                                )
                                // The value is stored in the shared RegistrationModel first and
                                // then read back from there as the model object. preferenceData!!
                                // throws if the response had no data.
                                RegistrationModel.getInstance()!!.preferenceData =
                                    driverData.data
                                appUtils!!.dismissProgressDialog(activity)
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        RegistrationDriverFragment::class.java
                                    )
                                        .withModelObject(
                                            context!!,
                                            RegistrationModel.getInstance()!!.preferenceData!!
                                        )
                                )
                            }
                        }
                    }
                } else {
                    binding.loginButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }
        })
    }

    /**
     * Loads static data into RegistrationModel and opens RegistrationVehicleFragment with it.
     * Failures turn the button back on and close the dialog.
     */
    private fun callStaticDataWebservice() {
        val staticData: Call<JsonObject>? = communicationManager?.getStaticData()
        staticData?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.loginButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val staticData = response.body()!!
                        val status: Int =
                            staticData.get("status").asString.toInt()
                        if (isResumed) {
                            if (status != 1000) {
                                binding.loginButton.isEnabled = true
                                appUtils!!.dismissProgressDialog(activity)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    staticData.get(
                                        "message"
                                    ).asString,
                                    getString(StringIds.alertTitle),
                                    ""
                                )
                            } else {
                                // As with preference data, the full response body is parsed into
                                // StaticData and only its data property is kept.
                                val driverData = Gson().fromJson(
                                    staticData,
                                    StaticData::class.java
                                )
                                RegistrationModel.getInstance()!!.staticData =
                                    driverData.data
                                appUtils!!.dismissProgressDialog(activity)
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        RegistrationVehicleFragment::class.java
                                    )
                                        .withModelObject(context!!, RegistrationModel.getInstance()!!.staticData!!)
                                )
                            }
                        }
                    }
                } else {
                    binding.loginButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }
        })
    }

    /**
     * Sends the same getStaticData request as callPaymentPage and handles the response the same
     * way, ending on RegistrationPaymentFragment.
     */
    private fun getBankDetailsWebservice() {
        val staticData: Call<JsonObject>? = communicationManager?.getStaticData()
        staticData?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.loginButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val staticData = response.body()!!
                        val status: Int =
                            staticData.get("status").asString.toInt()
                        if (isResumed) {
                            if (status != 1000) {
                                binding.loginButton.isEnabled = true
                                appUtils!!.dismissProgressDialog(activity)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    staticData.get(
                                        "message"
                                    ).asString,
                                    getString(StringIds.alertTitle),
                                    ""
                                )
                            } else {
                                val driverData = Gson().fromJson(
                                    staticData,
                                    StaticData::class.java
                                )
                                RegistrationModel.getInstance()!!.staticData =
                                    driverData.data
                                appUtils!!.dismissProgressDialog(activity)
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        RegistrationPaymentFragment::class.java
                                    )
                                        .withModelObject(context!!, RegistrationModel.getInstance()!!.staticData!!)
                                )
                            }
                        }
                    }
                } else {
                    binding.loginButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }
        })
    }

    /**
     * Runs after a successful config call. Its response, together with loginResponse, decides
     * whether the driver goes to a trip, availability, home or the registration-status check.
     */
    private fun callCreditCardPaymentWebservice() {
        val details = MyProfileCustomerId()
        // When the stored driverDetailIdKey is "default", driverId is left at
        // MyProfileCustomerId's own value. Otherwise the stored text is parsed with toLong.
        if (!PreferenceStore.getInstance(requireActivity())!!
                .getString(PrefKeys.driverDetailIdKey)
                .equals("default", ignoreCase = true)
        ) {
            details.driverId = (PreferenceStore.getInstance(
                requireActivity()
            )!!.getString(PrefKeys.driverDetailIdKey)).toLong()
        }
        val userProfileApi: Call<JsonObject>? = communicationManager?.driverCreditCardPayment(
            details
        )
        userProfileApi?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.loginButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity)
                // The alert is wrapped in a try block because requireActivity throws once the
                // fragment is detached. That exception is printed instead of crashing the
                // callback.
                try {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        "There seems to be difficulty in connecting. Please try after sometime.",
                        getString(StringIds.errorTitle),
                        ""
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    val responseData =
                        response.body()!!
                    val status: Int =
                        responseData.get("status").asString.toInt()
                    if (isResumed) {
                        if (status != 1000) {
                            binding.loginButton.isEnabled = true
                            appUtils!!.dismissProgressDialog(activity)
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                responseData.get(
                                    "message"
                                ).asString,
                                getString(StringIds.alertTitle),
                                ""
                            )
                        } else {
                            paymentCreditCardDetails =
                                Gson().fromJson(
                                    responseData.get("data"),
                                    PaymentCreditCardDetails::class.java
                                )
                            // Read from the loginResponse filled in by the login callback earlier
                            // in this chain.
                            val lastTripId: Long? = loginResponse.driverLastTripId
                            // This is the stored rate-profile flag, "true" or "false", that the
                            // login callback saved from driverRateProfileSet.
                            val onlineStatus = PreferenceStore.getInstance(
                                activity!!
                            )!!.getString(
                                PrefKeys.rateProfileSetKey
                            )
                            // Availability set plus a last trip id that is neither null nor 0 goes
                            // straight to the trip-details lookup.
                            if (loginResponse.driverAvailabilitySet && loginResponse.driverLastTripId != null && loginResponse.driverLastTripId != 0L) {
                                getTripDetailWebservice(lastTripId)
                            } else if (loginResponse.driverAvailabilitySet) {
                                // Example: availability is set, driverLastTripId is 0 and the
                                // rate-profile flag is "false", so the form is cleared and
                                // MyAvailabilityFragment opens.
                                if (onlineStatus.equals("false", ignoreCase = true)) {
                                    clearCredentials()
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(MyAvailabilityFragment::class.java)
                                    )
                                    appUtils!!.dismissProgressDialog(activity)
                                } else if (loginResponse.driverLastTripId != null && loginResponse.driverLastTripId != 0L && paymentCreditCardDetails.driverRegisteredCard!!
                                        .equals("true", ignoreCase = true)
                                ) {
                                    getTripDetailWebservice(lastTripId)
                                } else {
                                    clearCredentials()
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            HomeFragment::class.java
                                        )
                                    )
                                    appUtils!!.dismissProgressDialog(activity)
                                }
                            } else {
                                // A driver without availability set is sent through the
                                // registration-status check, which picks the registration step to
                                // resume.
                                callCheckStatusWebService()
                            }
                        }
                    }
                } else {
                    binding.loginButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                    try {
                        Dialog.customAlertDialogNoAction(
                            requireActivity(),
                            "There seems to be difficulty in connecting. Please try after sometime.",
                            getString(StringIds.errorTitle),
                            ""
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Looks up the last trip and opens the screen that matches its trip and payment state. The
     * request is sent only when online.
     */
    private fun getTripDetailWebservice(mTripId: Long?) {
        val status = NetworkStatus.getStatus(activity)
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            val tripDetails = DriverTripId()
            tripDetails.tripId = mTripId
            val tripDetailsApi: Call<JsonObject>? =
                communicationManager?.getDriverTripDetails(tripDetails)
            tripDetailsApi?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    binding.loginButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        val tripData =
                            response.body()!!
                        val status: Int =
                            tripData.get("status").asString.toInt()
                        if (isResumed) {
                            if (status != 1000) {
                                binding.loginButton.isEnabled = true
                                appUtils!!.dismissProgressDialog(activity)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    tripData.get(
                                        "message"
                                    ).asString,
                                    getString(StringIds.alertTitle),
                                    ""
                                )
                            } else {
                                val details = Gson().fromJson(
                                    tripData.get(
                                        "data"
                                    ), TripDetailsResponse::class.java
                                )
                                // Trip statuses 1, 2 and 3 open EnrouteFragment. The bundle
                                // carries the trip id, the distance, the no-show reason id and the
                                // location-restriction flag, and the trip id is also stored under
                                // tripIdKey.
                                if (details.tripStatus != null && (details.tripStatus == 1 || details.tripStatus == 2 || details.tripStatus == 3)) {
                                    val bundle = Bundle()
                                    bundle.putLong(PrefKeys.tripIdBundleKey, mTripId!!)
                                    PreferenceStore.getInstance(activity!!)!!
                                        .putString(
                                            PrefKeys.tripIdKey,
                                            mTripId.toString()
                                        )
                                    clearCredentials()
                                    bundle.putInt(
                                        PrefKeys.distanceBundleKey,
                                        rideReadyEnableDistance
                                    )
                                    // noShowCancelReasonId and enableNextStatusLocationRestriction
                                    // use !!, so an active trip without them throws here.
                                    bundle.putLong(
                                        PrefKeys.noShowReasonBundleKey,
                                        details.noShowCancelReasonId!!.toLong()
                                    )
                                    bundle.putBoolean(
                                        PrefKeys.enableRestrictionBundleKey,
                                        details.enableNextStatusLocationRestriction!!
                                    )
                                    appUtils!!.dismissProgressDialog(activity)
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            EnrouteFragment::class.java
                                        )
                                            .withFragmentSettings(bundle)
                                    )
                                } else if (details.tripStatus != null && details.tripStatus == 4 && (
                                            details.paymentStatus != null && (details.paymentStatus == 2 || details.paymentStatus == 3)) && details.customerFeedBackGiven!!
                                ) {
                                    clearCredentials()
                                    appUtils!!.dismissProgressDialog(activity)
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            HomeFragment::class.java
                                        )
                                    )
                                } else if (details.tripStatus == 5 || details.tripStatus == 6) {
                                    clearCredentials()
                                    appUtils!!.dismissProgressDialog(activity)
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            HomeFragment::class.java
                                        )
                                    )
                                } else if (details.tripStatus != null && details.tripStatus == 4 && (
                                            details.paymentStatus != null && (details.paymentStatus == 2 || details.paymentStatus == 3)) && !details.customerFeedBackGiven!!
                                ) {
                                    val bundle = Bundle()
                                    bundle.putLong(PrefKeys.tripIdBundleKey, mTripId!!)
                                    PreferenceStore.getInstance(activity!!)!!
                                        .putString(PrefKeys.tripIdKey, mTripId.toString())
                                    PreferenceStore.getInstance(activity!!)!!
                                        .putString(PrefKeys.tripStartedKey, "true")
                                    clearCredentials()
                                    appUtils!!.dismissProgressDialog(activity)
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            RatingPaidCardFragment::class.java
                                        )
                                            .withFragmentSettings(bundle)
                                    )
                                } else if (details.tripStatus != null && details.tripStatus == 4 && (
                                            details.paymentStatus != null && (details.paymentStatus == 1 || details.paymentStatus == 4)) && !details.customerFeedBackGiven!!
                                ) {
                                    val bundle = Bundle()
                                    bundle.putLong(PrefKeys.tripIdBundleKey, mTripId!!)
                                    PreferenceStore.getInstance(activity!!)!!
                                        .putString(PrefKeys.tripIdKey, mTripId.toString())
                                    PreferenceStore.getInstance(activity!!)!!
                                        .putString(PrefKeys.tripStartedKey, "true")
                                    clearCredentials()
                                    appUtils!!.dismissProgressDialog(activity)
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            RatingPaidCardFragment::class.java
                                        )
                                            .withFragmentSettings(bundle)
                                    )
                                } else {
                                    // Statuses 1 to 3 were already handled above, so this fallback
                                    // opens EnrouteFragment only when pendingTripKey is "true".
                                    // Example: tripStatus 4, paymentStatus 1 and feedback given
                                    // match no earlier branch, so with no pending trip this ends
                                    // on HomeFragment.
                                    if (details.tripStatus == 1 || details.tripStatus == 2 || details.tripStatus == 3 || PreferenceStore.getInstance(
                                            activity!!
                                        )!!.getString(PrefKeys.pendingTripKey)
                                            .equals("true", ignoreCase = true)
                                    ) {
                                        val bundle = Bundle()
                                        bundle.putLong(PrefKeys.tripIdBundleKey, mTripId!!)
                                        PreferenceStore.getInstance(activity!!)!!
                                            .putString(
                                                PrefKeys.tripIdKey,
                                                mTripId.toString()
                                            )
                                        clearCredentials()
                                        bundle.putInt(
                                            PrefKeys.distanceBundleKey,
                                            rideReadyEnableDistance
                                        )
                                        // This fallback bundle has no no-show reason id, unlike
                                        // the first EnrouteFragment branch.
                                        bundle.putBoolean(
                                            PrefKeys.enableRestrictionBundleKey,
                                            details.enableNextStatusLocationRestriction!!
                                        )
                                        appUtils!!.dismissProgressDialog(activity)
                                        EventBus.getDefault().post(
                                            SwitchContentFragmentEvent.create(
                                                EnrouteFragment::class.java
                                            )
                                                .withFragmentSettings(bundle)
                                        )
                                    } else {
                                        appUtils!!.dismissProgressDialog(activity)
                                        EventBus.getDefault().post(
                                            SwitchContentFragmentEvent.create(
                                                HomeFragment::class.java
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        binding.loginButton.isEnabled = true
                        appUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }
            })
        } else {
            // When offline, no request is sent and only the alert is shown.
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.noInternetMessage),
                getString(StringIds.alertTitle), ""
            )
        }
    }

    /**
     * Sends getStaticData, stores the result in RegistrationModel and opens
     * RegistrationPaymentFragment. The code is the same as getBankDetailsWebservice.
     */
    private fun callPaymentPage() {
        val staticData: Call<JsonObject>? = communicationManager?.getStaticData()
        staticData?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.loginButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val staticData = response.body()!!
                        val status: Int =
                            staticData.get("status").asString.toInt()
                        if (isResumed) {
                            if (status != 1000) {
                                binding.loginButton.isEnabled = true
                                appUtils!!.dismissProgressDialog(activity)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    staticData.get(
                                        "message"
                                    ).asString,
                                    getString(StringIds.alertTitle),
                                    ""
                                )
                            } else {
                                val driverData = Gson().fromJson(
                                    staticData,
                                    StaticData::class.java
                                )
                                RegistrationModel.getInstance()!!.staticData =
                                    driverData.data
                                appUtils!!.dismissProgressDialog(activity)
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        RegistrationPaymentFragment::class.java
                                    )
                                        .withModelObject(context!!, RegistrationModel.getInstance()!!.staticData!!)
                                )
                            }
                        }
                    }
                } else {
                    binding.loginButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }
        })
    }

    /**
     * Loads key/value config for the "android-driver" switch into AppConstants, then starts the
     * credit-card check. It uses CommunicationManager.getInstance() instead of the inherited
     * communicationManager.
     */
    private fun callConfigApiWebservice() {
        val driverConfigRequest = ConfigAPI()
        driverConfigRequest.configSwitch = "android-driver"
        val callConfigApi: Call<JsonObject>? =
            CommunicationManager.getInstance()?.getConfigApi(driverConfigRequest)
        callConfigApi?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.loginButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val configApiData = response.body()!!
                        val status: Int =
                            configApiData.get("status").asString.toInt()
                        if (isResumed) {
                            if (status == 1000) {
                                val driverDataList: JsonArray =
                                    configApiData.getAsJsonArray("data")
                                // Entries are read in array order, and keys other than the two
                                // below are ignored. If a key appears more than once, the last
                                // entry wins.
                                for (i in 0 until driverDataList.size()) {
                                    val driverData = Gson().fromJson(
                                        driverDataList.get(i),
                                        ConfigAPIResponse::class.java
                                    )

                                    // every config entry is expected to carry a value
                                    driverData.value!!
                                    // The "google-api-key" value goes into both
                                    // AppConstants.currentAddress and AppConstants.mapsApiKey.
                                    if (driverData.key.equals("google-api-key")) {
                                        AppConstants.currentAddress =
                                            driverData.value!!
                                        AppConstants.mapsApiKey =
                                            driverData.value
                                    } else if (driverData.key.equals("stripe-api-key")) {
                                        AppConstants.sessionToken = driverData.value
                                    }
                                }
                                // The next step in the chain runs only after all config entries
                                // are stored, and only when status is 1000.
                                callCreditCardPaymentWebservice()
                            } else {
                                // A status other than 1000 ends the chain here by turning the
                                // button back on and closing the dialog, without showing an alert.
                                binding.loginButton.isEnabled = true
                                appUtils!!.dismissProgressDialog(activity)
                            }
                        }
                    }
                } else {
                    binding.loginButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                }
            }
        })
    }

    /**
     * Hides the keyboard and resets the form before moving to another screen, then calls
     * validateFields so the snapshots and listeners match the new text.
     */
    private fun clearCredentials() {
        appUtils!!.hideKeyboardForActivity(activity)
        // Any non-empty socketConnectedKey value clears both fields. After a login has written
        // "true", the email and password are wiped before the next screen opens.
        if ((PreferenceStore.getInstance(requireActivity())!!
                .getString(PrefKeys.socketConnectedKey).length) > 0
        ) {
            binding.ceEmail.setText("")
            binding.cePassword.setText("")
            validateFields()
        } else {
            // Otherwise the email is only trimmed of spaces and the password is set back to its
            // current text.
            binding.ceEmail.setText(binding.ceEmail.getText().trim(' '))
            binding.cePassword.setText(binding.cePassword.getText())
            validateFields()
        }
    }

    /**
     * This method retrieves user input from view
     */
    private fun getInputDetails() {
        mEmailId = binding.ceEmail.text
        mPassword = binding.cePassword.text
    }

    /**
     * This method is used to verify data entered by user
     */
    private fun verifyData(): Boolean {
        // The email is checked before the password, so both fields show their errors in one pass.
        // The result is true only when both checks pass.
        val validateEmail: Boolean = validateEmail(binding.ceEmail)
        return if (!validatePassword(binding.cePassword)) {
            false
        } else validateEmail
    }

    /**
     * Handles focus and <enter> -- if <enter> is received from keyboard this will validate the [CustomEditText]
     */
    private fun validateFields() {
        // Takes a fresh snapshot of both fields, attaches new FocusListener instances, and makes
        // the keyboard's Done action on the password field submit the form.
        getInputDetails()
        binding.ceEmail.setFocusListener(FocusListener())
        binding.cePassword.setFocusListener(FocusListener())
        val editText = binding.cePassword.editText
        editText?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateSignIn()
            }
            // Returning false leaves the editor's default Done handling in place after
            // validateSignIn runs.
            false
        })
    }

    /**
     * Clears the error of the given field when it is empty
     */
    private fun selectIfNull(editText: CustomEditText) {
        // Only empty fields have their error cleared, so a field with bad text keeps its error.
        if (mStringUtils!!.isEmpty(editText.text)) {
            editText.hideError()
        }
    }

    /**
     * This method validates email id entered by user
     */
    private fun validateEmail(emailId: CustomEditText): Boolean {
        // Turns the FormValidator status code into field state. codeEmpty shows the required
        // error, codeInvalid and codeMalformed show the invalid error, and any other code clears
        // the error and passes.
        val statusCode = mStringUtils!!.validateEmail(
            emailId.text
        )
        val errormsg = getString(StringIds.invalidEmailError)
        if (statusCode == PrefKeys.codeEmpty) {
            val error = resources.getString(StringIds.emailRequiredError)
            emailId.showError(error)
            return false
        } else if (statusCode == PrefKeys.codeInvalid || statusCode == PrefKeys.codeMalformed) {
            emailId.showError(errormsg)
            return false
        }
        emailId.hideError()
        return true
    }

    /**
     * This method validates password entered by user
     */
    private fun validatePassword(password: CustomEditText): Boolean {
        // codeEmpty shows the password-required error. codeTooShort, codeMalformed and codeInvalid
        // all show the same invalid-password message. Any other code clears the error and passes.
        val statusPassword = mStringUtils!!.validatePasswordLength(
            password.text
        )
        return if (statusPassword == PrefKeys.codeEmpty) {
            val error = resources.getString(StringIds.passwordRequiredError)
            password.showError(error)
            false
        } else if (statusPassword == PrefKeys.codeTooShort) {
            val error = getString(StringIds.invalidPasswordError)
            password.showError(error)
            false
        } else if (statusPassword == PrefKeys.codeMalformed || statusPassword == PrefKeys.codeInvalid) {
            val error = getString(StringIds.invalidPasswordError)
            password.showError(error)
            false
        } else {
            password.hideError()
            true
        }
    }

    /**
     * Returns true when POST_NOTIFICATIONS has not been granted and false when it has.
     */
    fun checkPermission(): Boolean {
        val permission1 = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )

            return permission1 != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only a success listener is attached. If the fetch fails, nothing is stored, so the next
     * onResume asks again while the stored token is still empty or "default".
     */
    private fun getDeviceToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener {token ->
            deviceTokenListener(token)
        }
    }
}
