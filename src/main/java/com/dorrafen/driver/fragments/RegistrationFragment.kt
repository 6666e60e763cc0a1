/*
 * Shows the driver sign-up form and sends it as a registration request, moving to the OTP step
 * when the server accepts it. The six input fields are copied into the m-prefixed string snapshots
 * by getInputDetails, by the focus listener and, for the mobile number, by the text watcher. The
 * validators compare against these snapshots and show errors on the fields. The textView2 banner
 * decides whether an empty field counts as an error: the validators flag emptiness only while it
 * is visible. register() checks the fields, then the network, then calls callWebService(), whose
 * callback saves the returned IDs in PreferenceStore and posts a fragment-switch event on the
 * default EventBus.
 */
package com.dorrafen.driver.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.JsonObject
import com.dorrafen.driver.R
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.FragmentSignUpBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.request.DriverRegistrationRequest
import com.dorrafen.driver.view.customview.CustomEditText
import app.utils.CharacterFilter
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.FormValidator
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PasswordMaskTransformation
import app.utils.PrefKeys

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class RegistrationFragment : ContentFragment<Void>() {

    /**
     * Bound in onViewCreated; every listener and validator reads the views through it, so none of
     * them may run before that.
     */
    private lateinit var binding: FragmentSignUpBinding
    /**
     * Snapshots of the field texts. They are lateinit: validateFields calls getInputDetails before
     * it installs the focus listeners, because those listeners read them.
     */
    private lateinit var mFirstName: String
    private lateinit var mLastName: String
    private lateinit var mEmailId: String
    private lateinit var mMobileNumber: String
    private lateinit var mPassword: String
    private lateinit var mConfirmPassword: String
    /**
     * Set in onInjectionHappened. Its validate methods return int codes that are compared against
     * the PrefKeys code getters.
     */
    private lateinit var mStringUtils: FormValidator
    /**
     * Nullable and set in onInjectionHappened; the global-layout listener in onViewCreated
     * dereferences it with !!.
     */
    private var rootActivity: RootActivity? = null
    private lateinit var appUtils: AppUtils

    /**
     * Created in onViewCreated before the mobile text watcher is attached, because the watcher
     * installs it as an input filter on every text change.
     */
    private lateinit var mFilter: CharacterFilter


    /**
     * Dismisses the loader and shows the generic error, for a failed request and for a reply that
     * is not HTTP 200 with a body.
     */
    private fun showRegistrationError() {
        appUtils.dismissProgressDialog(requireContext())
        Dialog.customAlertDialogNoAction(
            requireActivity(),
            "Sorry something went wrong, please try again later",
            getString(R.string.error_title), ""
        )
    }

    /**
     * register() calls this only after verifyData passed, a network was found and the loading
     * dialog was shown; each callback path dismisses that dialog.
     */
    private fun callWebService() {
        getInputDetails()
        val request = DriverRegistrationRequest()
        request.apply {
            // The trim predicate removes every character up to and including the space code from
            // both ends, so tabs and newlines go too.
            firstName = mFirstName.trim { it <= ' ' }
            lastName = mLastName.trim { it <= ' ' }
            // The country code is the visible text of textView5, set either from the model object
            // in onViewCreated or from the picker result in onActivityResult.
            countryCode = binding.textView5.text.toString()
            // The trimmed mobile number is passed through FormValidator.stripLeadingZeros before
            // it is sent.
            mobileNo = FormValidator.stripLeadingZeros(mMobileNumber.trim { it <= ' ' })
            emailId = mEmailId.trim { it <= ' ' }
            // The confirm-password text is what gets sent, trimmed and hashed with
            // FormValidator.hashSha256 as the login sends it. Submission only reaches here when verifyData found
            // it non-empty and exactly equal to the password field, so both hold the same text.
            password = FormValidator.hashSha256(mConfirmPassword.trim { it <= ' ' })
            allDriver
            val deviceDetails = appUtils.getDeviceDetail(requireContext())
            appPlatformVer = deviceDetails.appPlatformVer
            appDeviceLocale = deviceDetails.appDeviceLocale
            appDeviceModel = deviceDetails.appDeviceModel
            appDeviceName = deviceDetails.appDeviceName
            deviceRegistrationToken = deviceDetails.deviceRegistrationToken
            // The platform id and app type must be present and numeric; otherwise the !! or toInt
            // throws here, before any request is sent.
            appPlatformId = deviceDetails.appPlatformId!!.toInt()
            appInfoId = deviceDetails.appType!!.toInt()
        }
        // Email and mobile are saved before the call is made, so they are stored whether or not
        // registration succeeds.
        PreferenceStore.getInstance(requireContext())?.putString(PrefKeys.emailKey(), request.emailId)
        PreferenceStore.getInstance(requireContext())?.putString(PrefKeys.mobileKey(), request.mobileNo)

        val communicationManager = communicationManager
        // enqueue runs the call asynchronously; on Android, Retrofit delivers these callbacks on
        // the main thread, so the UI calls below run there.
        communicationManager?.registerDriver(request)?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                showRegistrationError()
            }

            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                // Only HTTP 200 with a non-null body reaches the status check. Any other code, a
                // null body or a transport failure shows the same generic error.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val body: JsonObject = response.body()!!
                        appUtils.dismissProgressDialog(requireContext())
                        // The status field is read as a string and parsed to an int.
                        val responseCode: Int = body.get("status").asString.toInt()
                        // If the fragment is no longer resumed when the reply arrives, the loader
                        // is still dismissed, but nothing is stored, no toast is shown and no
                        // navigation is posted.
                        if (isResumed) {
                            // Status 1000 takes the success path. Any other status shows the
                            // server's "message" text in an alert.
                            if (responseCode == 1000) {
                                Toast.makeText(
                                    requireContext(), "OTP sent successfully",
                                    Toast.LENGTH_LONG
                                ).show()
                                val data: JsonObject = body.getAsJsonObject("data")
                                val userGuId: String = data.get("userGUID").asString
                                val userDetailId: String = data.get("userDetailId").asString
                                // The user GUID is stored twice: once under the literal key
                                // "USER_GUID" and once under PrefKeys.userGuidKey().
                                PreferenceStore.getInstance(requireContext())!!
                                    .putString("USER_GUID", userGuId)
                                PreferenceStore.getInstance(requireContext())!!
                                    .putString(PrefKeys.userGuidKey(), userGuId)
                                PreferenceStore.getInstance(requireContext())!!
                                    .putString(PrefKeys.userDetailIdKey(), userDetailId)
                                // The value returned by PrefKeys.loginStatusKey() is stored under
                                // the literal key "LOGIN_STATUS".
                                PreferenceStore.getInstance(requireContext())!!.putString(
                                    "LOGIN_STATUS",
                                    PrefKeys.loginStatusKey()
                                )
                                // Gson's JsonElement.toString gives the JSON form of the value, so
                                // a boolean becomes true or false and a string keeps its quotes.
                                // Any exception here is caught, so the move to the OTP step still
                                // happens.
                                try {
                                    PreferenceStore.getInstance(requireContext())
                                        ?.putString("OTP_MODE", data.get("mobileOTPEnabled").toString())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The move to RegisterOtpFragment is requested by posting a
                                // SwitchContentFragmentEvent on the default EventBus.
                                EventBus.getDefault()
                                    .post(SwitchContentFragmentEvent.create(RegisterOtpFragment::class.java))

                            } else {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(), body.get("message").asString,
                                    getString(R.string.alert_title), ""
                                )
                            }
                        }
                    } else {
                        showRegistrationError()
                    }
                } else {
                    showRegistrationError()
                }
            }
        })


    }

    /**
     * Copies the current text of all six fields into the snapshots. The mobile field is a plain
     * EditText, so its Editable is converted with toString.
     */
    private fun getInputDetails() {
        mFirstName = binding.etFName.getText()
        mLastName = binding.etLName.getText()
        mEmailId = binding.etEmail.getText()
        mMobileNumber = binding.etMNumber.getText().toString()
        mPassword = binding.etPswrd.getText()
        mConfirmPassword = binding.etAgainPswrd.getText()
    }

    /**
     * Seeds the snapshots first, then attaches a separate focus listener to each of the six
     * fields. It must run after binding is set, since the listeners compare field text against the
     * snapshots.
     */
    private fun validateFields() {
        getInputDetails()
        binding.etFName.setOnFocusChangeListener(InputClickListener())
        binding.etLName.setOnFocusChangeListener(InputClickListener())
        binding.etEmail.setOnFocusChangeListener(InputClickListener())
        binding.etMNumber.setOnFocusChangeListener(InputClickListener())
        binding.etPswrd.setOnFocusChangeListener(InputClickListener())
        binding.etAgainPswrd.setOnFocusChangeListener(InputClickListener())

        // The Done key on the confirm-password field submits through register(). Returning false
        // leaves the action unconsumed.
        binding.etAgainPswrd.editText?.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) register()
            false
        }

    }

    /**
     * An empty password is an error only while the textView2 banner is visible. It then returns
     * false without a message, because selectIfPassWordNull has already set one. With the banner
     * hidden, an empty code matches neither error branch, so the error is cleared and true is
     * returned.
     */
    private fun validatePassword(text: CustomEditText): Boolean {
        val passwordError: Int = mStringUtils.validatePasswordLength(text.getText())
        if (passwordError == PrefKeys.emptyCode()) {
            if (binding.textView2.isVisible) return false
        }
        if (passwordError == PrefKeys.shortCode()) {
            text.showError(
                getString(R.string.password_too_short)
            )
            return false
        } else if (passwordError == PrefKeys.invalidFormatCode() || passwordError == PrefKeys.invalidCode()) {
            text.showError(
                getString(R.string.invalid_password)
            )
            return false
        }
        text.hideError()
        return true
    }

    /**
     * Shows the first-name or last-name variant of each message, chosen by the view id. As with
     * passwords, an empty name fails only while textView2 is visible; otherwise it falls through
     * and passes.
     */
    private fun validatingName(text: CustomEditText): Boolean {
        val error: Int = mStringUtils.validateName(text.getText())
        if (error == PrefKeys.emptyCode()) {
            if (binding.textView2.isVisible) {
                if (text.id === R.id.etFName) {
                    text.showError(
                        "Please enter your first name"
                    )
                } else text.showError(
                    "Please enter your last name"
                )
                return false
            }
        }
        if (error == PrefKeys.invalidCode() || error == PrefKeys.invalidFormatCode()) {
            if (text.id === R.id.etFName) {
                text.showError(
                    getString(R.string.invalid_first_name)
                )
            } else text.showError(
                getString(R.string.invalid_last_name)
            )
            return false
        } else if (error == PrefKeys.shortCode()) {
            if (text.id === R.id.etFName) {
                text.showError(
                    getString(R.string.first_name_too_short)
                )
            } else text.showError(
                getString(R.string.last_name_too_short)
            )
            return false
        }
        text.hideError()
        return true
    }

    /**
     * The mobile field is detected by its id. Any other view validates etEmail's text, not the
     * passed view's text. Mobile errors are written to textView1 inside linearLayout3, while email
     * errors go to etEmail itself.
     */
    private fun validateEmailPhone(text: EditText): Boolean {
        var error: Int
        var fieldErrorNames = ""
        if (text.id === R.id.etMNumber) {
            error = mStringUtils.validateMobile(text.text.toString())
            fieldErrorNames = getString(R.string.invalid_mobile_number)
        } else {
            error = mStringUtils.validateEmail(binding.etEmail.getText())
            fieldErrorNames = getString(R.string.invalid_email)
        }
        // Emptiness is an error only while the textView2 banner is shown, just as in the name and
        // password validators.
        if (error == PrefKeys.emptyCode()) {
            if (binding.textView2.isVisible) {
                if (text.id === R.id.etMNumber) {
                    binding.linearLayout3.visibility = View.VISIBLE
                    binding.textView1.setText("Please enter your mobile number")

                } else {
                    binding.linearLayout3.visibility = View.VISIBLE
                    binding.etEmail.showError(
                        "Email cannot be empty"
                    )
                }
                return false
            }
        }
        if (error == PrefKeys.invalidCode() || error == PrefKeys.invalidFormatCode()
        ) {
            if (text.id === R.id.etMNumber) {
                binding.linearLayout3.visibility = View.VISIBLE
                binding.textView1.setText(fieldErrorNames)
            } else {
                binding.linearLayout3.visibility = View.VISIBLE
                binding.etEmail.showError(fieldErrorNames)
            }
            return false
        }
        // A valid mobile number hides linearLayout3 with INVISIBLE, so the row keeps its space. A
        // valid email only clears its own error and leaves linearLayout3 as it is.
        if (text.id === R.id.etMNumber) {
            binding.linearLayout3.visibility = View.INVISIBLE
        } else binding.etEmail.hideError()
        return true
    }

    /**
     * Every check runs without short-circuiting, so each field shows its own error in a single
     * pass; result is the AND of all of them.
     */
    private fun verifyData(): Boolean {
        var result = true
        if (!validatingName(binding.etFName)) result = false
        if (!validatingName(binding.etLName)) result = false
        if (!validateEmailPhone(binding.etEmail.editText!!)) result = false
        if (!validateEmailPhone(binding.etMNumber)) result = false
        if (!validatePassword(binding.etPswrd)) result = false
        // When the password is non-empty, the CustomEditText's own isPasswordValid check is
        // applied on top of validatePassword.
        if (binding.etPswrd.getText().length == 0
        ) {
            if (!validatePassword(binding.etPswrd)) result = false
        } else {
            if (!binding.etPswrd.isPasswordValid()) result = false
        }
        // Confirmation is checked only when mConfirmPassword is non-empty. Its failures return
        // false at once, and the match is an exact, case-sensitive comparison.
        if (mConfirmPassword.length > 0) {
            if (!validatePassword(binding.etAgainPswrd)) return false
            if (mPassword != mConfirmPassword) {
                binding.etAgainPswrd.showError(
                    getString(R.string.password_mismatch)
                )
                return false
            }
        }
        return result
    }

    /**
     * Hiding textView2 first means that, in the fully filled branch, the validators see no banner.
     * In the two branches with an empty field, the banner is shown again before any validator
     * runs, so empty fields are flagged.
     */
    private fun register() {
        binding.textView2.setVisibility(View.GONE)

        getInputDetails()
        val firstNameEmpty = mStringUtils.isEmpty(mFirstName)
        val lastNameEmpty = mStringUtils.isEmpty(mLastName)
        val confirmPasswordEmpty = mStringUtils.isEmpty(mConfirmPassword)
        val emailAddressEmpty = mStringUtils.isEmpty(mEmailId)
        val phoneNumberEmpty = mStringUtils.isEmpty(mMobileNumber)
        val passwordEmpty = mStringUtils.isEmpty(mPassword)


        // When all six fields are empty, only the per-field "please enter" messages are set and
        // verifyData is skipped.
        if (firstNameEmpty && lastNameEmpty && emailAddressEmpty && phoneNumberEmpty && confirmPasswordEmpty && passwordEmpty
        ) {
            binding.textView2.text = getString(R.string.fill_required_fields)
            binding.textView2.setVisibility(View.VISIBLE)
            selectIfFirstNameNull(binding.etFName)
            selectIfLastNameNull(binding.etLName)
            selectIfEmailNull(binding.etEmail)
            selectIfMobileNumberNull(binding.etMNumber)
            selectIfPassWordNull(binding.etPswrd)
            selectIfConfirmPasswordNull(binding.etAgainPswrd)
        } else if (firstNameEmpty || lastNameEmpty || emailAddressEmpty || phoneNumberEmpty || confirmPasswordEmpty || passwordEmpty) {
            binding.textView2.text = getString(R.string.fill_required_fields)
            binding.textView2.setVisibility(View.VISIBLE)
            selectIfFirstNameNull(binding.etFName)
            selectIfLastNameNull(binding.etLName)
            selectIfEmailNull(binding.etEmail)
            selectIfMobileNumberNull(binding.etMNumber)
            selectIfPassWordNull(binding.etPswrd)
            selectIfConfirmPasswordNull(binding.etAgainPswrd)
            verifyData()
        } else {
            // Only a fully filled and valid form reaches the network check. Only a WIFI or MOBILE
            // status sends the request; any other status shows the no-internet alert.
            if (verifyData()) {
                appUtils.hideKeyboardForActivity(activity)
                val networkStatus = NetworkStatus.getStatus(requireContext())
                if (networkStatus == NetworkStatus.WIFI || networkStatus == NetworkStatus.MOBILE
                ) {
                    // The cancel listener dismisses the dialog that was cancelled.
                    appUtils.showLoadingDialog(DialogInterface.OnCancelListener { it.dismiss() })
                    callWebService()
                } else {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(R.string.no_internet_message),
                        getString(R.string.alert_title), ""
                    )
                }
            }
        }
    }

    /**
     * Each selectIf helper sets a fixed prompt on its field when that field's text is empty, and
     * leaves any existing error alone otherwise.
     */
    private fun selectIfConfirmPasswordNull(text: CustomEditText?) {
        if (mStringUtils.isEmpty(text?.getText())) {
            text?.showError(
                "Re-enter your confirm password"
            )
        }
    }

    private fun selectIfEmailNull(text: CustomEditText?) {
        if (mStringUtils.isEmpty(text?.getText())) {
            text?.showError(
                "Please enter your email address"
            )
        }
    }

    private fun selectIfFirstNameNull(text: CustomEditText?) {
        if (mStringUtils.isEmpty(text?.getText())) {
            text?.showError(
                "Please enter your first name"
            )
        }
    }

    private fun selectIfLastNameNull(text: CustomEditText?) {
        if (mStringUtils.isEmpty(text?.getText())) {
            text?.showError(
                "Please enter your last name"
            )
        }
    }

    /**
     * The mobile field has no showError of its own, so its prompt is shown through linearLayout3
     * and textView1.
     */
    private fun selectIfMobileNumberNull(text: EditText?) {
        if (mStringUtils.isEmpty(text?.text.toString())) {
            binding.linearLayout3.visibility = View.VISIBLE
            binding.textView1.setText("Please enter your mobile number")
        }
    }

    private fun selectIfPassWordNull(text: CustomEditText?) {
        if (mStringUtils.isEmpty(text?.getText())) {
            text!!.showError(
                "Please enter your password"
            )
        }
    }


    /**
     * The layout resource this fragment supplies to ContentFragment; the view bound in
     * onViewCreated comes from it.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_sign_up
    }

    /**
     * Request code 100 matches the country-picker launches in onViewCreated. "codeNumber" becomes
     * the country code that is later sent. "flag" is lowercased with Locale.ROOT and looked up as
     * a raw resource name, so "AB" loads raw/ab; getIdentifier returns 0 when no such resource
     * exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode === 100 && resultCode === Activity.RESULT_OK) {
            val codeNumber = intent!!.getStringExtra("codeNumber")
            val countryCode = intent.getStringExtra("flag")
            binding.textView5.setText(codeNumber)
            Glide.with(requireContext()).load(requireContext().resources.getIdentifier(countryCode!!.lowercase(Locale.ROOT), "raw", requireContext().packageName))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imageView)
        }
    }

    /**
     * Back always returns to LoginFragment through an EventBus event; the callback is not used.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
    }

    /**
     * Creates the validator and the utility helpers that every validation and submission path
     * uses, and keeps the host activity as RootActivity.
     */
    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)
        mStringUtils = FormValidator.getInstance(requireContext())
        appUtils = AppUtils.getOrCreate(requireContext())
        rootActivity = activity as RootActivity?

    }

    /**
     * The button state is derived again from the checkbox here, so the button matches the checkbox
     * when the screen resumes. Alpha is only ever raised to 1.0 in the shown code.
     */
    override fun onResume() {
        super.onResume()
        val rootActivity = activity as RootActivity
        showToolBar()
        rootActivity.setToolBar(
            rootActivity.mToolBar,
            getString(R.string.registration_title),
            NavigationIcon.BACK,
            true
        )

        if (binding.checkBox.isChecked) {
            binding.button.alpha = 1.0f
            binding.button.isEnabled = true
            binding.button.isClickable = true
            binding.button.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_capsul_bg
                )
            )
        } else {
            binding.button.isEnabled = false
            binding.button.isClickable = false
            binding.button.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.capsul_button
                )
            )
        }

    }

    /**
     * binding must be set first, because every block below reads views through it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSignUpBinding.bind(view)

        // While the fragment is visible, each layout pass hides the activity's tabs. The first
        // pass after it stops being visible removes the listener.
        val viewTreeObserver = binding.etEmail.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isVisible) rootActivity!!.hideTabs()
                else binding.etEmail.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })


        // The slide-up animation is played only once; afterwards the container is shown directly.
        try {
            // When the stored flag is "true", the container is shown at once without animation.
            // Otherwise the slide-up is scheduled and the flag is written straight away, before
            // the posted block runs.
            val isDisplayed = PreferenceStore.getInstance(App.getAppContext()!!)?.getString("SIGN_UP_ANIMATION")!!
            if (isDisplayed.equals(
                    "true",
                    ignoreCase = true
                )
            ) binding.container.visibility = View.VISIBLE
            else {
                // A 0 ms post still runs on a later main-loop turn, so the animation starts after
                // onViewCreated has returned.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.container.visibility = View.VISIBLE
                    val animation = AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.slide_up_screen
                    )
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {

                        }

                        override fun onAnimationEnd(animation: Animation) {


                        }

                        override fun onAnimationRepeat(animation: Animation) {

                        }
                    })

                    binding.container.startAnimation(animation)

                }, 0)
                PreferenceStore.getInstance(App.getAppContext()!!)?.putString("SIGN_UP_ANIMATION", "true")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }




        mFilter = CharacterFilter()
        binding.etMNumber.addTextChangedListener(NewTextWatcher())


        // The model object is cast to String?, so it must be a String or null; a non-null value
        // pre-fills the country code and chooses the flag image.
        val countryCode: String? = getModelObject(null) as String?
        val flag: String? = getModelObject(null) as String?
        if (countryCode != null) {
            binding.textView5.setText(countryCode)
        }
        if (flag != null) Glide.with(requireContext()).load(
            requireContext().resources.getIdentifier(
                flag.lowercase(
                    Locale.ROOT
                ), "raw", requireContext().packageName
            )
        ).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imageView)
        // Both the code text and the flag image open the country picker with request code 100.
        binding.textView5.setOnClickListener {
            requireActivity().startActivityForResult(
                Intent(
                    requireContext(),
                    CountryFragment::class.java
                ), 100
            )
        }
        binding.imageView.setOnClickListener {
            requireActivity().startActivityForResult(
                Intent(
                    requireContext(),
                    CountryFragment::class.java
                ), 100
            )
        }

        // Both password fields are masked with the same custom transformation.
        binding.etPswrd.editText?.transformationMethod = PasswordMaskTransformation()

        binding.etAgainPswrd.editText?.transformationMethod = PasswordMaskTransformation()

        // This installs the focus validation, and it needs the snapshots and binding that exist at
        // this point.
        validateFields()

        // The button is enabled only while the checkbox is checked, and its click handler checks
        // the checkbox again before registering.
        binding.checkBox.setOnClickListener {
            if (binding.checkBox.isChecked) {
                binding.button.alpha = 1.0f
                binding.button.isEnabled = true
                binding.button.isClickable = true
                binding.button.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_capsul_bg
                    )
                )
            } else {
                binding.button.isEnabled = false
                binding.button.isClickable = false
                binding.button.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.capsul_button
                    )
                )
            }
        }

        // Tapping the surrounding layout toggles the checkbox in code. Setting isChecked does not
        // fire the checkbox's click listener, so the button state is updated here as well.
        binding.layout.setOnClickListener {
            if (binding.checkBox.isChecked) {
                binding.checkBox.isChecked = false
                binding.button.isEnabled = false
                binding.button.isClickable = false
                binding.button.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.capsul_button
                    )
                )
            } else {
                binding.checkBox.isChecked = true
                binding.button.alpha = 1.0f
                binding.button.isEnabled = true
                binding.button.isClickable = true
                binding.button.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_capsul_bg
                    )
                )
            }
        }

        binding.button.setOnClickListener {
            if (binding.checkBox.isChecked) register()
        }

        // Shows the loading dialog and hides the toolbar before switching to the terms screen.
        binding.textView6.setOnClickListener {
            appUtils.showLoadingDialog(DialogInterface.OnCancelListener { it.dismiss() })
            hideToolBar()
            EventBus.getDefault()
                .post(SwitchContentFragmentEvent.create(RegisterTermsConditionFragment::class.java))
        }

        binding.textView3.setOnClickListener {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
        }
    }


    /**
     * Whenever any of the six fields gains focus, every field whose text differs from its
     * snapshot, ignoring case, has its snapshot refreshed and is validated. Edits are therefore
     * checked when focus moves to another field.
     */
    private inner class InputClickListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (!binding.etFName.getText()
                        .equals(mFirstName, ignoreCase = true)
                ) {
                    mFirstName = binding.etFName.getText()
                    validatingName(binding.etFName)
                }
                if (!binding.etLName.getText()
                        .equals(mLastName, ignoreCase = true)
                ) {
                    mLastName = binding.etLName.getText()
                    validatingName(binding.etLName)
                }
                if (!binding.etEmail.getText()
                        .equals(mEmailId, ignoreCase = true)
                ) {
                    mEmailId = binding.etEmail.getText()
                    validateEmailPhone(binding.etEmail.editText!!)
                }
                // The mobile snapshot is kept current by NewTextWatcher, so it usually matches and
                // is validated. On a mismatch, a further watcher is registered instead of
                // validating.
                if (!binding.etMNumber.getText().toString()
                        .equals(mMobileNumber, ignoreCase = true)
                ) {
                    binding.etMNumber.addTextChangedListener(NewTextWatcher())
                } else {
                    validateEmailPhone(binding.etMNumber)
                }
                // After a changed password passes, a non-empty confirmation is checked again: a
                // length under 8 shows too-short, and otherwise a case-insensitive mismatch shows
                // mismatch. For example, password "abcdefgh" with confirmation "abcdefg" shows
                // too-short.
                if (!binding.etPswrd.getText()
                        .equals(mPassword, ignoreCase = true)
                ) {
                    mPassword = binding.etPswrd.getText()
                    if (validatePassword(binding.etPswrd)) {
                        if (mConfirmPassword.length > 0) {
                            if (mConfirmPassword.length < 8) {
                                binding.etAgainPswrd.showError(
                                    getString(R.string.password_too_short)
                                )
                            } else if (!mConfirmPassword.equals(
                                    mPassword,
                                    ignoreCase = true
                                )
                            ) {
                                binding.etAgainPswrd.showError(
                                    getString(R.string.password_mismatch)
                                )
                            } else {
                                binding.etAgainPswrd.hideError()
                            }
                        }
                    }
                }
                // A changed confirmation is checked the same way, but only once a password has
                // been entered.
                if (!binding.etAgainPswrd.getText()
                        .equals(mConfirmPassword, ignoreCase = true)
                ) {
                    mConfirmPassword = binding.etAgainPswrd.getText()
                    if (validatePassword(binding.etAgainPswrd)) {
                        if (mPassword.length > 0) {
                            if (mConfirmPassword.length < 8) {
                                binding.etAgainPswrd.showError(
                                    getString(R.string.password_too_short)
                                )
                            } else if (!mConfirmPassword.equals(
                                    mPassword,
                                    ignoreCase = true
                                )
                            ) {
                                binding.etAgainPswrd.showError(
                                    getString(R.string.password_mismatch)
                                )
                            } else {
                                binding.etAgainPswrd.hideError()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Attached to the mobile field. It keeps mMobileNumber current, adjusts the length limit and
     * installs the Next-key handler.
     */
    inner class NewTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            try {
                // A lone "0" is cleared as soon as it is typed. The setText call fires
                // onTextChanged again, this time with empty text.
                if (charSequence.toString().length == 1 && charSequence.toString()
                        .startsWith("0")
                ) {
                    binding.etMNumber.setText("")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mMobileNumber = binding.etMNumber.text.toString()
            binding.etMNumber.setFilters(
                arrayOf<InputFilter>(mFilter, InputFilter.LengthFilter(15))
            )
            // The limit is 15 characters, or 16 when the text begins with "0", which leaves room
            // for one leading zero. A leading zero can remain only when it arrives together with
            // other characters, for example by pasting "0123".
            if (mMobileNumber.startsWith("0")) binding.etMNumber.setFilters(
                arrayOf<InputFilter>(
                    mFilter,
                    InputFilter.LengthFilter(16)
                )
            )
            else binding.etMNumber.setFilters(
                arrayOf<InputFilter>(
                    mFilter,
                    InputFilter.LengthFilter(15)
                )
            )
        }

        /**
         * Each change installs a new editor-action listener, replacing the previous one. Next
         * snapshots and validates the number, and returning false leaves the action unconsumed so
         * focus can still move on.
         */
        override fun afterTextChanged(editable: Editable) {
            binding.etMNumber.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mMobileNumber = binding.etMNumber.text.toString()
                    validateEmailPhone(binding.etMNumber)
                }
                false
            }
        }
    }
}
