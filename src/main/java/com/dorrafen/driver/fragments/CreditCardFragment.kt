/*
 * Two Stripe flows run through this fragment. In the card flow, the second button calls
 * scaCardAdd, which asks the server for a setup intent; callDetails then confirms the typed card
 * with Stripe, and the result comes back through onActivityResult. In the payment flow,
 * startRecoveryFlow confirms a payment intent whose result reaches onPaymentResult and may lead to
 * addCapture. The stripe, driverId and creditCardDetailId fields are shared by these steps, and
 * stripe must exist before startRecoveryFlow runs. The public routing methods call the server and,
 * on status 1000, post a SwitchContentFragmentEvent to the next screen; callStatusWebService picks
 * which one by registration state.
 */
package com.dorrafen.driver.fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.JsonObject

import org.greenrobot.eventbus.EventBus

import preferences.PreferenceStore
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys

import com.dorrafen.driver.activity.CardUploadDetails
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.activity.StripeConfirmPaymentParam
import com.dorrafen.driver.databinding.FragmentCreditCardBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.CaptureRequest
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.StaticData
import com.dorrafen.driver.model.request.MyProfileCustomerId
import com.dorrafen.driver.model.request.PaymentCreditCardDetails
import com.dorrafen.driver.model.response.PreferenceData
import com.dorrafen.driver.model.response.RegistrationStatusResponse
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(
        isEntryFragment = false, removeAfterDone = true, transition = FragmentConfiguration.Transition.None)
/**
 * Adds the driver's card, from registration (bank details step) or from the payment options. The
 * card is confirmed as a Stripe SetupIntent, registered with addCustomerCard, and, when that
 * answer's payment intent still needs it, confirmed as a payment and captured. A newly registered
 * driver then goes on to the bank details, any other back to PaymentFragment. Settings:
 * "creditCardDetailId" (or "cardDetailId") of the card being replaced, "isNewRegistration".
 *
 * The first button skips the card: the dialog it shows routes the driver on as login would.
 */
class CreditCardFragment : ContentFragment<Void?>() {

    /**
     * Bound in onViewCreated before super.onViewCreated runs.
     */
    lateinit var binding: FragmentCreditCardBinding

    /**
     * Set in onInjectionHappened; every loading and alert call dereferences it with !!.
     */
    internal var appUtils: AppUtils? = null

    /**
     * 0 means no card is being replaced; any other value relabels the second button "Update". It
     * is sent in both the addCustomerCard and addCapture requests.
     */
    internal var creditCardDetailId: Long = 0

    /**
     * Read from "isNewRegistration" with a default of false; onBackPressed chooses the back target
     * from it.
     */
    internal var isNewlyRegistered: Boolean? = false

    internal var attempted = 0

    internal var rideReadyEnableDistance = 0

    /**
     * Set only by a card status response that arrives with code 200 and status 1000 while the
     * fragment is resumed; the first button checks isInitialized before showing the skip dialog.
     */
    internal lateinit var paymentCreditCardDetails: PaymentCreditCardDetails

    var driverPhoneCode: String? = null

    /**
     * Stays null when the stored driver id is "default"; the card and capture requests unwrap it
     * with !!.
     */
    private var driverId: Long? = null

    /**
     * Created in callDetails, or in onActivityResult when no instance exists yet; both use
     * AppConstants.sessionToken as the key.
     */
    private lateinit var stripe: Stripe

    /**
     * Counts setup-intent errors for as long as the fragment lives, and is reset only after the
     * sixth error.
     */
    private var errorAttempted = 0

    override fun getLayout(): Int {
        return LayoutIds.fragment_credit_card
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // onActivityResult can run in an instance where callDetails never set stripe, so an
        // instance is built here before the result is handed on.
        if (!::stripe.isInitialized) {
            stripe = Stripe(requireActivity(), AppConstants.sessionToken!!)
        }

        // Both handlers see every result; the request code decides which one acts on it.
        stripe.onSetupResult(requestCode, intent, object : ApiResultCallback<SetupIntentResult> {
            override fun onSuccess(result: SetupIntentResult) {
                val setupIntent = result.intent
                // Only a Succeeded setup intent registers the card, using the payment method id
                // Stripe returned; paymentTypeId is sent as 2 and the card is marked default.
                if (setupIntent.status === StripeIntent.Status.Succeeded) {
                    appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialog -> dialog.dismiss() })
                    val cardDetails = CardUploadDetails().apply {
                        creditCardDetailId = this@CreditCardFragment.creditCardDetailId
                        driverDetailId = driverId!!
                        stripePaymentMethodId = setupIntent.paymentMethodId.toString()
                        defaultCard = true
                        paymentTypeId = 2
                    }
                    // The second button stays disabled while addCustomerCard runs;
                    // CreditCardFragmentSuccessCallback receives that response.
                    binding.secondButton.isEnabled = false
                    communicationManager?.addCustomerCard(cardDetails)?.enqueue(CreditCardFragmentSuccessCallback(this@CreditCardFragment))
                } else {
                    // Any status other than Succeeded dismisses the loader and offers a retry
                    // through CreditCardFragmentSuccessDialogAction.
                    appUtils!!.dismissProgressDialog(activity!!)
                    Dialog.customAlertDialogAction(requireActivity(), "Card not added. Please try again.",
                        getString(StringIds.dialogButton), "", CreditCardFragmentSuccessDialogAction(this@CreditCardFragment))
                }
            }

            override fun onError(e: Exception) {
                binding.secondButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity!!)
                // Five errors show Stripe's message; the sixth asks for another card.
                errorAttempted++
                if (errorAttempted <= 5) {
                    Dialog.customAlertDialogNoAction(requireActivity(), "${e.message}", getString(StringIds.dialogButton), "")
                } else {
                    errorAttempted = 0
                    Dialog.customAlertDialogAction(requireActivity(),
                        "Sorry! we are unable to save your card. Please try with a different card.",
                        getString(StringIds.dialogButton), "", CreditCardFragmentErrorDialogAction(this@CreditCardFragment))
                }
            }
        })
        stripe.onPaymentResult(requestCode, intent, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                // Any payment result re-enables the second button; statuses other than
                // RequiresCapture and RequiresPaymentMethod do nothing further.
                binding.secondButton.isEnabled = true
                val paymentIntent = result.intent
                if (paymentIntent.status === StripeIntent.Status.RequiresCapture) {
                    // A payment held for capture is captured with the card id the add-card
                    // answer gave.
                    appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialog -> dialog.dismiss() })
                    val captureRequest = CaptureRequest().apply {
                        paymentIntentId = paymentIntent.id.toString()
                        creditCardDetailId = this@CreditCardFragment.creditCardDetailId
                        driverDetailId = driverId!!
                    }
                    communicationManager?.addCapture(captureRequest)?.enqueue(CreditCardFragmentActivityResultCallback(this@CreditCardFragment))
                } else if (paymentIntent.status === StripeIntent.Status.RequiresPaymentMethod) {
                    appUtils!!.dismissProgressDialog(activity!!)
                    Dialog.customAlertDialogAction(requireActivity(), "Card not added. Please try again.",
                        getString(StringIds.dialogButton), "", CreditCardFragmentDismissAction)
                }
            }

            override fun onError(e: Exception) {
                binding.secondButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity!!)
                Dialog.customAlertDialogNoAction(requireActivity(), "Card not added. Please try again.", getString(StringIds.dialogButton), "")
            }
        })
    }

    override fun onBackPressed(callback: BackPressCallback) {
        // A newly registered driver goes back to the bank details step by way of the static data
        // load; any other driver goes to PaymentFragment.
        if (isNewlyRegistered!!) {
            getBankDetailsWebservice()
        } else {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(PaymentFragment::class.java))
        }
    }

    override fun onInjectionHappened(intentExtras: Bundle?) {
        super.onCreate(intentExtras)
        appUtils = AppUtils.getOrCreate(requireActivity())
        // The "creditCardDetailId" setting wins over "cardDetailId", and 0 is used when neither is
        // set.
        creditCardDetailId = getSetting<Long>("creditCardDetailId") ?: getSetting<Long>("cardDetailId") ?: 0L
        isNewlyRegistered = getSetting("isNewRegistration", false)
        val prefs = PreferenceStore.getInstance(requireActivity())
        // "default", matched case-insensitively, means no id is stored; any other value is parsed
        // with toLong, which throws on text that is not a number.
        if (!prefs.getString(PrefKeys.driverDetailIdKey).equals("default", true)) {
            driverId = prefs.getString(PrefKeys.driverDetailIdKey).toLong()
        }
        driverPhoneCode = prefs.getString(PrefKeys.phoneCodeKey)
        val activity = activity as RootActivity
        activity.hideTabs()
        showToolBar()
        activity.setToolBar(activity.mToolBar, getString(StringIds.creditCardTitle), NavigationIcon.BACK, true)
    }

    override fun onResume() {
        super.onResume()
        (activity as RootActivity).hideTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentCreditCardBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)

        // numbers with the +44 code also fill in the postal code
        if (driverPhoneCode.equals("+44", ignoreCase = true)) {
            binding.cardInputWidget.setPostalCodeEnabled(true)
        }
        if (creditCardDetailId != 0L) {
            binding.secondButton.text = "Update"
        }

        binding.secondButton.setOnClickListener {
            // Only WIFI and MOBILE count as online; any other status shows the no-connection alert
            // without calling the server.
            val connectionType = NetworkStatus.getStatus(context)
            if (connectionType == NetworkStatus.WIFI || connectionType == NetworkStatus.MOBILE) {
                scaCardAdd()
            } else {
                Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.no_internet_connection), getString(android.R.string.ok), "")
            }
        }

        // Skipping needs the card status, so the button waits for it.
        binding.firstButton.isEnabled = false
        binding.firstButton.setOnClickListener {
            // Before the card status has loaded, a click reloads it instead of showing the skip
            // dialog, and the button stays disabled until a successful answer.
            if (!::paymentCreditCardDetails.isInitialized) {
                binding.firstButton.isEnabled = false
                callCreditCardPaymentWebservice()
                return@setOnClickListener
            }
            Dialog.customAlertDialogAction(requireActivity(), "You can add your card later from the payment options.",
                getString(StringIds.dialogButton), "", CreditCardFragmentViewCreatedAction(this))
        }
        // The status load starts as soon as the view exists; its success is what enables the first
        // button.
        callCreditCardPaymentWebservice()
    }

    /**
     * Needs stripe to be set already, by callDetails or onActivityResult, since it is used here
     * without a check.
     */
    fun startRecoveryFlow(clientSecret: String) {
        val paymentMethodCreateParams = binding.cardInputWidget.paymentMethodCreateParams
        if (driverPhoneCode.equals("+44", ignoreCase = true)) {
            binding.cardInputWidget.setPostalCodeEnabled(true)
        }
        // The widget gives null params when it holds no complete card, so nothing is sent to
        // Stripe.
        if (paymentMethodCreateParams == null) {
            binding.secondButton.isEnabled = true
            Toast.makeText(context, "Please enter card details", Toast.LENGTH_SHORT).show()
            return
        }
        val confirmParams = ConfirmPaymentIntentParams
            .createWithPaymentMethodCreateParams(paymentMethodCreateParams, clientSecret)
        // Confirming with the fragment sends the outcome to onActivityResult, where
        // onPaymentResult handles it.
        stripe.confirmPayment(this, confirmParams)
    }

    private fun scaCardAdd() {
        // The loader stays open through the server call and the Stripe confirmation, and is
        // dismissed on each error or non-success path.
        appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialog -> dialog.dismiss() })
        binding.secondButton.isEnabled = false
        communicationManager?.callSetupIntent()?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                binding.secondButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity!!)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Re-enabled on any response; callDetails disables it again once a card is
                // present.
                binding.secondButton.isEnabled = true
                if (response.code() != 200) {
                    appUtils!!.dismissProgressDialog(activity!!)
                    handleUnAuthorized(response)
                    return
                }
                val jsonObject = response.body() ?: return
                // The status string is parsed to a number, and 1000 is the only success code.
                if (jsonObject["status"].asString.toInt() != 1000) {
                    appUtils!!.dismissProgressDialog(activity!!)
                    Dialog.customAlertDialogNoAction(requireActivity(), jsonObject["message"].asString,
                        getString(StringIds.dialogButton), "")
                } else {
                    // Only client_secret from the parsed data is used, to confirm the setup
                    // intent.
                    val confirmParams = Gson().fromJson(jsonObject["data"], StripeConfirmPaymentParam::class.java)
                    callDetails(confirmParams.client_secret)
                }
            }
        })
    }

    /**
     * Confirms the typed card against the setup intent; the outcome comes back through
     * onActivityResult.
     */
    private fun callDetails(clientSecret: String) {
        // A fresh Stripe instance is built for each attempt, and PaymentConfiguration is
        // initialised with the same key.
        stripe = Stripe(requireActivity(), AppConstants.sessionToken!!)
        PaymentConfiguration.init(requireActivity(), AppConstants.sessionToken!!)
        val cardParams = binding.cardInputWidget.paymentMethodCard
        if (driverPhoneCode.equals("+44", ignoreCase = true)) {
            binding.cardInputWidget.setPostalCodeEnabled(true)
        }
        // The billing details carry only the email stored in preferences.
        val billingDetails = PaymentMethod.BillingDetails.Builder()
            .setEmail(PreferenceStore.getInstance(requireActivity()).getString(PrefKeys.emailKey)).build()
        if (cardParams != null) {
            binding.secondButton.isEnabled = false
            // The card and billing details become a new payment method attached to the setup
            // intent with the given client secret.
            val confirmParams = ConfirmSetupIntentParams.create(PaymentMethodCreateParams.create(cardParams, billingDetails, null), clientSecret)
            stripe.confirmSetupIntent(this, confirmParams)
        } else {
            Toast.makeText(context, "Please enter card details", Toast.LENGTH_SHORT).show()
            // With no card typed, the loader is dismissed and the second button stays enabled from
            // the setup-intent response.
            appUtils!!.dismissProgressDialog(requireActivity())
        }
    }

    /**
     * Loads the card status (driver/card/get) that the skip dialog routes by.
     */
    private fun callCreditCardPaymentWebservice() {
        val details = MyProfileCustomerId()
        details.driverId = driverId
        communicationManager?.driverCreditCardPayment(details)?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // A failure re-enables the first button only while the fragment is resumed, so
                // another click can retry the load.
                if (isResumed) {
                    binding.firstButton.isEnabled = true
                    Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.no_internet_connection), getString(android.R.string.ok), "")
                }
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A null body is ignored, so the first button stays disabled.
                val jsonObject = response.body() ?: return
                // The data is parsed and the first button enabled only for code 200, a resumed
                // fragment and status 1000.
                if (response.code() == 200 && isResumed && jsonObject["status"].asString.toInt() == 1000) {
                    paymentCreditCardDetails = Gson().fromJson(jsonObject["data"], PaymentCreditCardDetails::class.java)
                    binding.firstButton.isEnabled = true
                }
            }
        })
    }

    /**
     * Routes the driver by the registration status, as login does.
     */
    fun callStatusWebService() {
        // The loader opened here is dismissed by switchTo, by an error path, or by whichever
        // loader runs next.
        appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialog -> dialog.dismiss() })
        communicationManager?.callCheckDriverRegistrationStatus()?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() != 200) {
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                    return
                }
                val jsonObject = response.body() ?: return
                if (!isResumed) {
                    return
                }
                if (jsonObject["status"].asString.toInt() != 1000) {
                    appUtils!!.dismissProgressDialog(activity)
                    Dialog.customAlertDialogNoAction(requireActivity(), jsonObject["message"].asString, getString(StringIds.dialogButton), "")
                    return
                }
                val statusResponse = Gson().fromJson(jsonObject["data"], RegistrationStatusResponse::class.java)
                // A driver whose phone is not verified yet goes to the OTP screen first.
                if (statusResponse.userStatus == AppConstants.THIRD_CHOICE) {
                    switchTo(OtpFragment::class.java)
                    return
                }
                // States ONE, TWO and TEN go to DriverStatusFragment, THREE to home, FOUR to the
                // vehicle step, FIVE to documents, SIX to NINE to bank details; any other value
                // loads the setup lists and opens the driver details step.
                when (statusResponse.driverRegistrationStatus) {
                    AppConstants.STATE_ONE, AppConstants.STATE_TWO, AppConstants.STATE_TEN -> switchTo(DriverStatusFragment::class.java)
                    AppConstants.STATE_THREE -> switchTo(HomeFragment::class.java)
                    AppConstants.STATE_FOUR -> callStaticDataWebservice()
                    AppConstants.STATE_FIVE -> switchTo(RegistrationDocumentsUploadFragment::class.java)
                    AppConstants.STATE_SIX, AppConstants.STATE_SEVEN, AppConstants.STATE_EIGHT, AppConstants.STATE_NINE -> getBankDetailsWebservice()
                    else -> callStaticPreferenceDataWebservice()
                }
            }
        })
    }

    /**
     * Dismisses the loader before posting the switch, so no dialog is left over the next screen.
     */
    private fun switchTo(fragmentClass: Class<out ContentFragment<*>>) {
        appUtils!!.dismissProgressDialog(activity)
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(fragmentClass))
    }

    /**
     * Tells the server the admin-activated driver goes on without a card, then goes home.
     */
    fun callDeactivateWebservice() {
        appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialog -> dialog.dismiss() })
        val details = MyProfileCustomerId()
        details.driverId = driverId
        communicationManager?.driverDeactivated(details)?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // The loader is dismissed before the code is checked, so every response path
                // leaves it closed.
                appUtils!!.dismissProgressDialog(activity)
                if (response.code() != 200) {
                    handleUnAuthorized(response)
                    return
                }
                val jsonObject = response.body() ?: return
                if (!isResumed) {
                    return
                }
                // Only status 1000 leads home; any other status shows the server's message and
                // stays here.
                if (jsonObject["status"].asString.toInt() == 1000) {
                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
                } else {
                    Dialog.customAlertDialogNoAction(requireActivity(), jsonObject["message"].asString, getString(StringIds.dialogButton), "")
                }
            }
        })
    }

    /**
     * Loads the static data, then opens the vehicle step.
     */
    fun callStaticDataWebservice() {
        callStaticData(RegistrationVehicleFragment::class.java)
    }

    /**
     * Loads the static data, then opens the bank details step.
     */
    fun getBankDetailsWebservice() {
        callStaticData(RegistrationPaymentFragment::class.java)
    }

    private fun callStaticData(next: Class<out ContentFragment<*>>) {
        // The loader is closed again in onResponse and onFailure; callStatusWebService's own
        // dialog is dismissed only if this call replaces it.
        appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialog -> dialog.dismiss() })
        communicationManager?.getStaticData()?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                appUtils!!.dismissProgressDialog(activity)
                if (response.code() != 200) {
                    handleUnAuthorized(response)
                    return
                }
                val jsonObject = response.body() ?: return
                if (!isResumed) {
                    return
                }
                if (jsonObject["status"].asString.toInt() == 1000) {
                    // The whole body is StaticData; its data part is kept and handed on.
                    RegistrationModel.getInstance()!!.staticData = Gson().fromJson(jsonObject, StaticData::class.java).data
                    // The next fragment gets the saved static data as its model object; the !!
                    // throws if the parsed body had no data.
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(next)
                            .withModelObject(requireContext(), RegistrationModel.getInstance()!!.staticData!!)
                    )
                } else {
                    Dialog.customAlertDialogNoAction(requireActivity(), jsonObject["message"].asString, getString(StringIds.dialogButton), "")
                }
            }
        })
    }

    /**
     * Loads the setup lists, then opens the driver details step.
     */
    private fun callStaticPreferenceDataWebservice() {
        // This call opens no loader of its own; it dismisses the one callStatusWebService opened.
        communicationManager?.getPreferenceData()?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                appUtils!!.dismissProgressDialog(activity)
                if (response.code() != 200) {
                    handleUnAuthorized(response)
                    return
                }
                val jsonObject = response.body() ?: return
                if (!isResumed) {
                    return
                }
                if (jsonObject["status"].asString.toInt() == 1000) {
                    // As with the static data, the whole body is parsed and only its data part is
                    // kept on RegistrationModel and handed to the driver details step.
                    RegistrationModel.getInstance()!!.preferenceData = Gson().fromJson(jsonObject, PreferenceData::class.java).data
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(RegistrationDriverFragment::class.java)
                            .withModelObject(requireContext(), RegistrationModel.getInstance()!!.preferenceData!!)
                    )
                } else {
                    Dialog.customAlertDialogNoAction(requireActivity(), jsonObject["message"].asString, getString(StringIds.dialogButton), "")
                }
            }
        })
    }
}
