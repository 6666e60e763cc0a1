/*
 * Runs a one-time-code screen that confirms either an e-mail address or a mobile number, chosen by
 * the TYPE, VALUE and CODE settings read in onViewCreated. onViewCreated shows the masked target,
 * starts a resend countdown and wires the resend and verify buttons. A resend goes through
 * callResendApi to callResendOtpWebService, while verify or the OTP view's onEntered callback goes
 * to validateOtp, which opens ConfirmOTPBottom on success; its confirm() then posts an event that
 * switches to DriverCompliancePersonalInfoFragment. The timer, count and cycle fields are shared
 * between the countdown callbacks and the resend click handler, and binding must be set in
 * onViewCreated before any of these callbacks run.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringIds
import preferences.PreferenceStore
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NetworkStatus
import app.utils.PrefKeys
import app.utils.NavigationIcon
import com.google.gson.JsonObject
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.DriverComplianceOtpViewBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.ChangePersonalInfo
import com.dorrafen.driver.view.customview.CustomOtpView
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(
    isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None
)
class DriverComplianceOtpFragment : ContentFragment<Void>(), CustomOtpView.OtpCallback, ConfirmOTPBottom.ConfirmOtp {
    lateinit var binding: DriverComplianceOtpViewBinding
    /**
     * Null means no countdown is running; onFinish sets it back to null, and the resend handler
     * only builds a new timer while it is null.
     */
    var timer: CountDownTimer? = null
    /**
     * Countdown length in milliseconds, read each time a timer is built; the resend handler makes
     * it longer.
     */
    private var count: Long = 60000
    /**
     * Counts resend cycles starting at 1; once it passes 5 the countdown jumps to one hour.
     */
    private var cycle = 1
    private var value = ""
    private var code = ""
    /**
     * 2 selects the e-mail flow; any other value selects the mobile flow with a country code.
     */
    private var type = 2
    private var appUtils: AppUtils? = null

    /**
     * Checks connectivity first; only on WIFI or MOBILE is the loading dialog shown, the OTP boxes
     * cleared and the request sent, otherwise only an alert appears.
     */
    private fun callResendApi() {
        when (NetworkStatus.getStatus(activity)) {
            NetworkStatus.WIFI, NetworkStatus.MOBILE -> {
                appUtils!!.showLoadingDialog { dialog ->
                    dialog.dismiss()
                }
                binding.otpView.reset()
                callResendOtpWebService()
            }

            else -> {
                Dialog.customAlertDialogNoAction(
                    requireActivity(),
                    getString(StringIds.noInternetMessage),
                    getString(StringIds.alertTitle),
                    ""
                )
            }
        }
    }

    /**
     * The loading dialog opened in callResendApi is closed in every branch of the callback below,
     * on failure, on 200 and on any other code.
     */
    private fun callResendOtpWebService() {
        val confirmPersonalInfo = ChangePersonalInfo()
        val preferenceStore = PreferenceStore.getInstance(requireActivity())!!
        confirmPersonalInfo.userGUID = preferenceStore.getString(PrefKeys.userGuidKey())
        // For type 2 the e-mail is sent with a blank mobile number; otherwise the mobile number
        // and country code are sent with a blank e-mail.
        if (type == 2) {
            confirmPersonalInfo.email = value
            confirmPersonalInfo.mobileNumber = ""
        } else {
            confirmPersonalInfo.mobileNumber = value
            confirmPersonalInfo.countryCode = code
            confirmPersonalInfo.email = ""
        }
        confirmPersonalInfo.let {
            val responseCall = communicationManager!!.confirmPersonalInfoOtp(it)
            responseCall?.enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    appUtils!!.dismissProgressDialog(activity)
                }

                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    when (response.code()) {
                        200 -> {
                            appUtils!!.dismissProgressDialog(activity)
                            response.body()?.let {
                                // Output is skipped while the fragment is not resumed, so a late
                                // response only closes the progress dialog and shows nothing.
                                if (isResumed) {
                                    val json = it
                                    // The status arrives as a string and is parsed to Int; 1000 is
                                    // the only value treated as success, and any other value shows
                                    // the server's message.
                                    val status: Int = json.get("status").asString.toInt()
                                    if (status != 1000) {
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            json.get("message").asString,
                                            getString(StringIds.alertTitle),
                                            ""
                                        )
                                    } else {
                                        Toast.makeText(activity, getString(StringIds.otpResentMessage), Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                        }

                        else -> {
                            appUtils!!.dismissProgressDialog(activity)
                            // Non-200 codes go to the inherited handleUnAuthorized with the raw
                            // response.
                            handleUnAuthorized(response)

                        }
                    }
                }
            })
        }
    }

    // Masks the local part of an e-mail address, keeping its first and last two characters
    private fun showMail(mail: String?): String {
        return try {
            val temp = mail!!.split("@")
            val sub = temp[0].substring(0, 2)
            "$sub${"*".repeat(temp[0].length - 4)}${temp[0].substring(temp[0].length - 2)}@${temp[1]}"
        } catch (e: Exception) {
            val temp = mail?.split("@")
            "${"*".repeat(temp!![0].length)}@${temp[1]}"
        }
    }

    // Masks a mobile number, keeping only its last two digits
    private fun showMobile(mobile: String?): String {
        // Worked example: "5551234" gives five stars plus "34", so "*****34".
        val mob = "*".repeat(mobile!!.length - 2)
        val sub = mobile.substring(mobile.length - 2)
        return "$mob$sub"
    }

    /**
     * Sends the digits currently in the OTP view with the given request type, which both callers
     * pass as the type setting; failures and any non-1000 status only mark the OTP view as wrong.
     */
    private fun validateOtp(changeRequestType: Int) {
        val confirmPersonalInfo = ChangePersonalInfo()
        val preferenceStore = PreferenceStore.getInstance(requireContext())
        confirmPersonalInfo.userGUID = preferenceStore?.getString(PrefKeys.userGuidKey())!!
        confirmPersonalInfo.otp = binding.otpView.getOtp()
        confirmPersonalInfo.changeRequestType = changeRequestType
        communicationManager?.let {
            val responseCall =
                it.confirmPersonalInfo(confirmPersonalInfo)
            responseCall?.enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    binding.otpView.showErrorState()
                }

                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    when (response.code()) {
                        200 -> {
                            response.body()?.let {
                                val json = it
                                val status: Int = json.get("status").asString.toInt()
                                if (status != 1000) {
                                    binding.otpView.showErrorState()
                                } else {
                                    binding.otpView.showSuccessState()
                                    // commitAllowingStateLoss lets the sheet be added even after
                                    // the state is saved, and any exception from the fragment
                                    // manager is printed rather than thrown.
                                    try {
                                        ConfirmOTPBottom().apply {
                                            // Makes this fragment the sheet's listener, so the
                                            // sheet can reach confirm() below.
                                            listener = this@DriverComplianceOtpFragment
                                            this@DriverComplianceOtpFragment.requireFragmentManager().beginTransaction()
                                                .add(this, "ConfirmOTPBottom").commitAllowingStateLoss()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        else -> {
                            binding.otpView.showErrorState()
                        }
                    }
                }
            })
        }
    }

    /**
     * Implements ConfirmOTPBottom.ConfirmOtp by posting an event that asks the host to show the
     * personal-info fragment.
     */
    override fun confirm() {
        val createFragmentEvent = SwitchContentFragmentEvent.create(DriverCompliancePersonalInfoFragment::class.java)
        EventBus.getDefault().post(createFragmentEvent)
    }

    override fun getLayout(): Int {
        return LayoutIds.driverComplianceOtpView
    }

    /**
     * Back navigation always posts a switch to the personal-info fragment instead of popping this
     * one.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverCompliancePersonalInfoFragment::class.java));
    }

    /**
     * Cancelling here stops further onTick and onFinish calls, which would otherwise write to
     * views of a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    /**
     * Same check as the verify button, run when the OTP view reports that entry finished.
     */
    override fun onEntered() {
        if (binding.otpView.isComplete()) {
            validateOtp(type)
        } else {
            binding.otpView.showErrorState()
        }
    }

    /**
     * Also sets up appUtils, which callResendApi and the resend callbacks dereference with !!, so
     * this must run before any resend.
     */
    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)
        val activity = activity as RootActivity
        showToolBar()
        activity.setToolBar(
            activity.mToolBar,
            "Personal info",
            NavigationIcon.BACK,
            true
        )

        activity.hideTabs()
        appUtils = AppUtils.getOrCreate(requireActivity())
    }

    /**
     * Hides the tabs again each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        (activity as RootActivity).hideTabs()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = DriverComplianceOtpViewBinding.bind(view)
        // All three settings are force-unwrapped and cast, so a missing key or wrong type throws
        // here.
        type = getSetting<Any>("TYPE")!! as Int
        value = getSetting<Any>("VALUE")!! as String
        code = getSetting<Any>("CODE")!! as String
        if (type == 2) {
            binding.typeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.mailIcon
                )
            )
            binding.messageText.text =
                "Thank you for the registration. Please \nenter the OTP as shared on your mail"
            binding.valueText.text = showMail(value)
        } else {
            binding.typeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.mobileIcon
                )
            )
            binding.messageText.text =
                "Thank you for the registration. Please \nenter the OTP as shared on your mobile"
            binding.valueText.text = showMobile(value)
        }
        // Cancels any timer left on this fragment instance before starting a new one, so two
        // countdowns never update the same text.
        timer?.cancel()
        timer = object : CountDownTimer(count, 1000) {
            override fun onFinish() {
                timer = null
                binding.timerLayout.visibility = View.GONE
                binding.resendButton.isEnabled = true
                binding.resendButton.isClickable = true
                binding.resendButton.isFocusable = true
                binding.resendButton.setTextColor(requireActivity().resources.getColor(ColorIds.resendEnabledText))

            }

            override fun onTick(time: Long) {
                val t = time / 1000
                // Example: 89500 ms remaining gives t = 89, shown as "01:29 ".
                val str = (t / 60).toString().padStart(2, '0') + ":" + (t % 60).toString().padStart(2, '0') + " "
                binding.timerText.text = str

            }
        }
        timer?.start()
        binding.resendButton.setOnClickListener {
            binding.timerLayout.visibility = View.VISIBLE
            // Worked numbers: cycle goes 2, 3, 4, 5 on the first four clicks, and count goes
            // 90000, 120000, 150000, 180000 ms; from the fifth click on (cycle 6) count is fixed
            // at 3600000 ms, or one hour.
            cycle += 1
            if (cycle > 5) {
                count = (60 * 60) * 1000
            } else {
                count += 30000
            }
            // The button stays disabled until the timer's onFinish turns it back on, which
            // normally keeps clicks away while a countdown runs.
            binding.resendButton.isEnabled = false
            binding.resendButton.isClickable = false
            binding.resendButton.isFocusable = false
            binding.resendButton.setTextColor(requireActivity().resources.getColor(ColorIds.resendDisabledText))
            // The new timer reads the updated count, so the lengthened wait applies to this cycle.
            if (timer == null) {
                timer = object : CountDownTimer(count, 1000) {
                    override fun onFinish() {
                        timer = null
                        binding.timerLayout.visibility = View.GONE
                        binding.resendButton.isEnabled = true
                        binding.resendButton.isClickable = true
                        binding.resendButton.isFocusable = true
                        binding.resendButton.setTextColor(requireActivity().resources.getColor(ColorIds.resendEnabledText))
                    }

                    override fun onTick(p0: Long) {
                        val t = p0 / 1000
                        val str = (t / 60).toString().padStart(2, '0') + ":" + (t % 60).toString().padStart(
                            2,
                            '0'
                        ) + " "
                        binding.timerText.text = str
                    }

                }

                timer?.start()
            }
            // The resend request is sent on every click, whether or not a new timer was created.
            callResendApi()
        }

        // Routes the OTP view's completion callback to onEntered.
        binding.otpView.callBack = this
        binding.verifyButton.setOnClickListener {
            if (binding.otpView.isComplete()) {
                validateOtp(type)
            } else {
                binding.otpView.showErrorState()
            }
        }
    }
}
