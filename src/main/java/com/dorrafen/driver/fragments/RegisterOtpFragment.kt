/*
 * Shows the screen where a newly registered user enters a one-time code, with a masked email or
 * phone number chosen from the stored OTP_MODE preference. onViewCreated builds the labels, starts
 * a countdown that keeps the resend link disabled, and wires up the resend link and the submit
 * button. Resend and verify both read USER_GUID from PreferenceStore and send an asynchronous
 * Retrofit request through communicationManager; a "status" of 1000 in an HTTP 200 body counts as
 * success. A successful verification writes preferences and posts a SwitchContentFragmentEvent on
 * EventBus to move to the profile or login screen. The shared timer field is cancelled on back and
 * on destroy so its callbacks stop touching the view.
 */
package com.dorrafen.driver.fragments

import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.StringIds
import preferences.PreferenceStore
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.FormValidator
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import org.greenrobot.eventbus.EventBus
import com.google.gson.JsonObject
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentRegisterOtpBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.OtpDetail
import com.dorrafen.driver.model.ResendOTP
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = true,
    transition = FragmentConfiguration.Transition.SlideIn)
class RegisterOtpFragment : ContentFragment<String>() {
    /**
     * Length in milliseconds of the next countdown. It starts at 60 seconds and is raised on each
     * resend click before the new timer is built.
     */
    private var count = 60000L
    /**
     * Counts the countdowns started, including the initial one. Once it passes 5, the wait jumps
     * to one hour.
     */
    private var cycle = 1

  

    /**
     * Going back cancels the running countdown first, so its onFinish cannot reach the binding
     * after the view is gone, then hands off to logout(1).
     */
    override fun onBackPressed(callback: BackPressCallback) {
        val act = activity as RootActivity?
        act!!.hideTabs()
        if (timer != null) {
            timer!!.cancel()
        }
        logout(1)
    }

    /**
     * Cancelling and clearing the timer here stops pending onTick and onFinish calls once the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    private var appUtils: AppUtils? = null
    /**
     * Holds the running countdown, or null when none is running. onFinish and onDestroy both reset
     * it to null, and the resend click builds a new timer only when it is null.
     */
    var timer: CountDownTimer? = null
    override fun getLayout(): Int {
        return LayoutIds.fragmentRegisterOtp
    }

 
    /**
     * Sets the toolbar title with a back icon and creates the FormValidator and AppUtils helpers.
     * appUtils must exist before any network callback runs, because those callbacks dereference it
     * with !!.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootActivity = activity as RootActivity?
        showToolBar()
        val toolbar = rootActivity!!.mToolBar
        val title = getString(StringIds.register_otp_title)
        rootActivity.setToolBar(toolbar, title, NavigationIcon.BACK, true)

        mStringUtils = FormValidator.getInstance(requireActivity())
        appUtils = AppUtils.getOrCreate(requireActivity())
    }

    lateinit var binding: FragmentRegisterOtpBinding
    private lateinit var mStringUtils: FormValidator
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRegisterOtpBinding.bind(view)
        // Clearing the code view means a recreated view starts with empty digits.
        binding.otpView.reset()
        val prefs = PreferenceStore.get(requireContext())
        // Read as nullable. The equals checks below treat null like any value other than "false".
        val type = prefs?.getString("OTP_MODE")

        // The highlight colour runs from PrefKeys.highlightStart() to the end of the label text.
        var spanText = SpannableString(getString(StringIds.otp_sent_label) + PrefKeys.otpLabelSuffix())
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), ColorIds.highlight)),
            PrefKeys.highlightStart(),
            spanText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textView2.text = spanText
        // A case-insensitive match on "false" selects the email wording and the masked email. Null
        // or any other value selects the mobile wording and the masked number.
        spanText =
            if (type.equals("false", true)) {
                SpannableString(getString(StringIds.otp_sent_email))
            } else {
                SpannableString(getString(StringIds.otp_sent_mobile))
            }
        binding.textView3.text =
            if (type.equals("false", true)) {
                showMail()
            } else {
                showMobile()
            }
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireActivity(), ColorIds.highlight)),
            PrefKeys.highlightStart(),
            spanText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The second highlighted part is appended to textView2 after its first text was set, so
        // the label shows both parts together.
        binding.textView2.append(spanText)

        // The initial countdown lasts count milliseconds and ticks once per second. While it runs,
        // the resend link stays disabled, as set further down.
        timer = object : CountDownTimer(count, 1000) {
            override fun onTick(l: Long) {
                // Example: l = 125000 gives 125 seconds, so mm = 2 and ss = 5, shown as "02:05 "
                // with a trailing space. Minutes are not wrapped into hours.
                val seconds = l / 1000
                val ss = seconds % 60
                val mm = seconds / 60
                val dateString =
                    mm.toString().padStart(2, '0') + ":" +
                    ss.toString().padStart(2, '0') + " "
                binding.textView6.text = dateString
            }

            // Clears the timer so the next resend click can build a new one, hides the countdown
            // row and re-enables the resend link.
            override fun onFinish() {
                timer = null
                binding.linearLayout1.visibility =View.GONE
                binding.textView4.isEnabled =true
                binding.textView4.isClickable=true
                binding.textView4.isFocusable = true
                binding.textView4.setTextColor(
                    requireActivity().resources
                        .getColor(ColorIds.resend_enabled))
            }
        }.start()
        // Each click shows the countdown row, lengthens the wait and disables the link again.
        // Tracing from count 60000 and cycle 1: clicks one to four give 90, 120, 150 and 180
        // seconds (cycle 2 to 5). The fifth click makes cycle 6, so count becomes 3600000, one
        // hour, and it stays there for any later click.
        binding.textView4.setOnClickListener {
            binding.linearLayout1.visibility = View.VISIBLE
            ++cycle
            if(cycle>5) {
                count = 3600000L
            }
            else {
                count += 30000
            }
            binding.textView4.isEnabled = false
            binding.textView4.isClickable = false
            binding.textView4.isFocusable = false
            binding.textView4.setTextColor(
                requireActivity()
                    .resources.getColor(ColorIds.resend_disabled))
            // A new timer is built only after the previous one has finished and set itself to
            // null. The link is disabled while a timer runs, so a click normally finds it null.
            if (timer == null) {
                timer = object : CountDownTimer(count, 1000) {
                    override fun onTick(l: Long) {
                        val seconds = l / 1000
                        val ss = seconds % 60
                        val mm = seconds / 60
                        val dateString =
                            mm.toString().padStart(2, '0') + ":" +
                                ss.toString().padStart(2, '0') + " "
                        binding.textView6.text = dateString
                    }

                    override fun onFinish() {
                        timer = null
                        binding.linearLayout1.visibility =
                            View.GONE
                        binding.textView4.isEnabled = true
                        binding.textView4.isClickable = true
                        binding.textView4.isFocusable = true
                        binding.textView4.setTextColor(
                            requireActivity().resources.getColor(ColorIds.resend_enabled))
                    }
                }
                timer!!.start()
            }
            // The resend request is sent whether or not a new timer was started.
            callResendApi()
        }
        // The link starts disabled and is only enabled by the first countdown's onFinish.
        binding.textView4.isEnabled = false
        binding.textView4.isClickable = false
        binding.textView4.isFocusable = false
        binding.textView4.setTextColor(
            requireActivity()
                .resources.getColor(ColorIds.resend_disabled))
        binding.button.setOnClickListener {
            // Verification is requested only when every digit is filled. Otherwise the view shows
            // its error state and no request is made.
            if (binding.otpView.isComplete()) {
                callOtpWebService()
            } else {
                binding.otpView.showErrorState()
            }
        }
    }

    /**
     * Checks connectivity, then shows a loading dialog, clears the entered digits and sends the
     * resend request.
     */
    private fun callResendApi() {
        val status = NetworkStatus.getStatus(activity)
        // The resend goes ahead only on Wi-Fi or mobile data; any other status shows the
        // no-network alert.
        if (status != NetworkStatus.WIFI && status != NetworkStatus.MOBILE) {
            val title = getString(StringIds.no_network)
            val close = getString(StringIds.ok)
           Dialog.customAlertDialogNoAction(requireActivity(), title, close,"")
        } else {
            appUtils!!.showLoadingDialog { dialogInterface: DialogInterface -> dialogInterface.dismiss() }
            binding.otpView.reset()
            callResendOtpWebService()
        }
    }

    private fun callResendOtpWebService() {
        val detail = ResendOTP()
        var infoPrefs = PreferenceStore.get(requireActivity())!!
        detail.userGUID = infoPrefs.getString("USER_GUID")
        val communicationManager = communicationManager

        val loginResponse = communicationManager?.resendOTP(
                detail
            )
        // On HTTP 200 with a body, the progress dialog is dismissed. Only while the fragment is
        // resumed is "status" parsed: any value other than 1000 shows the server's "message" in an
        // alert, and 1000 shows a toast.
        loginResponse?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == 200) {
                    val jResponse = response.body()
                    if (jResponse != null) {
                        val jObj = jResponse
                        appUtils!!.dismissProgressDialog(activity)
                        if (isResumed) {
                            val status = jObj.get("status").asString
                            val statusValue = status.toInt()
                            if (statusValue != 1000) {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    jObj.get("message").asString,
                                    getString(StringIds.ok),
                                    "")
                            } else {
                                Toast
                                    .makeText(
                                        activity,
                                        getString(StringIds.otpResent),
                                        Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                } else {
                    // Any code other than 200 dismisses the dialog and passes the response to
                    // handleUnAuthorized.
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(
                call: Call<JsonObject>,
                t: Throwable
            ) {
                // A transport failure here only dismisses the dialog; no message is shown.
                appUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * Sends the stored USER_GUID and the entered code to otpValidate; the result decides which
     * screen comes next.
     */
    private fun callOtpWebService() {
        val otpDetail = OtpDetail()
        var infoPrefs = PreferenceStore.get(requireActivity())!!
        otpDetail.userGUID = infoPrefs.getString("USER_GUID")
        otpDetail.otp = binding.otpView.getOtp()
        val communicationManager = communicationManager

        val loginResponse = communicationManager?.otpValidate(
                otpDetail
            )
        loginResponse?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == 200) {
                    val jResponse = response.body()
                    if (jResponse != null) {
                        val jObj = jResponse
                        val status = jObj.get("status").asString
                        val statusValue = status.toInt()
                        // The outcome is applied only while resumed, so a response that arrives
                        // after the user has left does not touch the view or switch screens.
                        if (isResumed) {
                            appUtils!!.dismissProgressDialog(activity)
                            if (statusValue != 1000) {
                                // For a rejected code, the error state is shown, and after 1500 ms
                                // on the main thread the digits are cleared for a new attempt.
                                binding.otpView.showErrorState()
                                Handler(Looper.getMainLooper())
                                    .postDelayed({ binding.otpView.reset() }, 1500)
                            } else {
                                // An accepted code in the profile flow, matched
                                // case-insensitively, sets the flow key to its done value and
                                // switches to MyProfileFragment. Any other flow value takes the
                                // registration path below.
                                if (PreferenceStore.get(activity!!)!!.getString(PrefKeys.otpFlowKey())
                                        .equals(PrefKeys.otpFlowProfile(), true)) {
                                    val prefs = PreferenceStore.get(activity!!)!!
                                    prefs.putString(PrefKeys.otpFlowKey(), PrefKeys.otpFlowDone())
                                    PreferenceStore.get(activity!!)!!
                                        .getString(PrefKeys.profileFlagKey())
                                        .equals("true", true)
                                   EventBus.getDefault().post(SwitchContentFragmentEvent.create(
                                        MyProfileFragment::class.java))
                                } else {
                                    binding.otpView.showSuccessState()
                                    Toast
                                        .makeText(
                                            activity,
                                            "OTP verified  successfully",
                                            Toast.LENGTH_LONG).show()
                                    // Recording the verified login state before switching lets the
                                    // login screen follow registration.
                                    val pr = PreferenceStore.get(activity!!)!!
                                    pr.putString(PrefKeys.loginStateKey(), PrefKeys.loginStateVerified())
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            LoginFragment::class.java))
                                }
                            }
                        }
                    }
                } else {
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(
                call: Call<JsonObject>,
                t: Throwable
            ) {
                // The no-network alert is shown only if the fragment is still attached to an
                // activity, because it needs that activity as its context.
                appUtils!!.dismissProgressDialog(activity)
                activity?.let {
                    Dialog.customAlertDialogNoAction(
                        it,
                        getString(StringIds.no_network),
                        getString(StringIds.ok),
                        "")
                }
            }
        })
    }

    /**
     * Masks the stored email by keeping the first two and last two characters of the part before
     * "@" and replacing the characters between them with stars; the domain is kept as it is.
     */
    private fun showMail(): String {
        val store = PreferenceStore.get(
            requireContext())
        val emails = store?.getString(PrefKeys.emailKey())
        // Split the email into local and domain parts
        val parts = emails?.split("@")
        var hiddenEmail: String
        try {
            // Example: a local part "johnsmith" (9 chars) becomes "jo" plus 5 stars plus "th", so
            // "jo*****th@domain".
            val firstTwo = parts?.get(0)?.substring(0, 2) // First two characters
            val hidden = "*".repeat(parts!![0].length - 4) // Hidden part
            val lastChar = parts[0].substring(parts[0].length - 2)
            // Construct the hidden email
            hiddenEmail = "$firstTwo$hidden$lastChar@${parts[1]}"
        } catch (e: Exception) {
            val parts = emails?.split("@")
            val hidden = "*".repeat(parts!![0].length) // Hidden part
            hiddenEmail = "$hidden@${parts[1]}"

        }

        return hiddenEmail
    }

    /**
     * Masks the stored mobile number by replacing all but its last two characters with stars. For
     * example, a ten-character number becomes eight stars followed by its final two characters.
     */
    private fun showMobile(): String {
        val store = PreferenceStore.get(
            requireContext())
        val number = store?.getString(PrefKeys.mobileKey())
        var spanText = "*".repeat(number!!.length - 2)
        val display = number.substring(number.length - 2)
        spanText += display
        return spanText
    }
}
