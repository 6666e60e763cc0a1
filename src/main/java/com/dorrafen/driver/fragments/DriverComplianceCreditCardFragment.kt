/*
 * Lets a driver add, replace or remove the payment card held for compliance, using Stripe
 * setup-intent and payment-intent confirmation against the app's backend. The cancel button asks
 * the backend for a setup intent in scaCardAdd, and callDetails confirms it with the card widget's
 * details; Stripe then reports back through onActivityResult, which sends the new payment method
 * id to the backend. If the backend answers with a payment intent that has not succeeded,
 * startRecoveryFlow confirms that payment, and a RequiresCapture result is then sent to
 * addCapture. The save button removes the stored card through deleteCard. Each successful path,
 * and a back press, posts an EventBus event that switches to DriverComplianceBankInfoFragment. The
 * handlers share creditCardDetailId, driverId, the Stripe instance and two retry counters.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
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
import com.dorrafen.driver.databinding.DriverComplianceCreditCardViewBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.CaptureRequest
import com.dorrafen.driver.model.request.RemoveCardDetailRequest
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
 * The Void type argument means the fragment returns no result object; its inputs come from the
 * "cardDetailId" setting and from PreferenceStore.
 */
class DriverComplianceCreditCardFragment : ContentFragment<Void>() {

    /**
     * Bound in onViewCreated; the network and Stripe callbacks all read it, so it must be bound
     * before any of them run.
     */
    lateinit var binding: DriverComplianceCreditCardViewBinding

    /**
     * Set in onInjectionHappened; every later use dereferences it with !!, so that method must run
     * first.
     */
    internal var appUtils: AppUtils? = null

    internal var creditCardDetailId: Long = 0

    private var updatingCard = false

    private var driverId: Long? = null

    /**
     * Created in callDetails; onActivityResult also creates one when none exists yet, so the
     * result handlers always have an instance.
     */
    private lateinit var stripe: Stripe

    /**
     * When this equals "+44", postal code entry is turned on, both at start and again after each
     * reset of the card widget.
     */
    var driverPhoneCode: String? = null

    /**
     * Counts Stripe setup errors. Calls 1 to 5 show the error message; the 6th resets the count to
     * 0 and shows the final dialog, which clears the card.
     */
    private var errorAttempted = 0
    /**
     * @inheritDoc
     */
    override fun getLayout(): Int =
        LayoutIds.driverComplianceCreditCardView

    /**
     * @inheritDoc
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Copied into a local var so that the remapped code reaches both Stripe result handlers
        // below.
        var requestCode = requestCode
        // Map the app's request codes onto the ones Stripe expects
        when (requestCode) {
            115537 -> requestCode = 50001
            181072 -> requestCode = 50000
        }

        if (!::stripe.isInitialized) {
            stripe = Stripe(requireActivity(), AppConstants.sessionToken!!)
        }

        // Both handlers are always called with the same request code. Stripe runs this callback
        // only when the code belongs to a setup confirmation, as started by callDetails.
        stripe.onSetupResult(requestCode, intent, object : ApiResultCallback<SetupIntentResult> {
            override fun onSuccess(result: SetupIntentResult) {
                val setupIntent = result.intent
                val status = setupIntent.status
                // Only a Succeeded setup intent is sent to the backend; any other status clears
                // the card and asks the driver to try again.
                if (status === StripeIntent.Status.Succeeded) {

                    appUtils!!.showLoadingDialog(
                        DialogInterface.OnCancelListener { dialog: DialogInterface ->
                            dialog.dismiss()
                        })
                    // The payment method id comes from the confirmed setup intent. When
                    // creditCardDetailId is still 0, the request describes a new card.
                    val cardDetails = CardUploadDetails().apply {
                        creditCardDetailId = this@DriverComplianceCreditCardFragment.creditCardDetailId
                        driverDetailId = driverId!!
                        stripePaymentMethodId = setupIntent.paymentMethodId.toString()
                        defaultCard = true
                        paymentTypeId = 2
                    }
                    // Disabled while the add-card call is in flight so that a second tap cannot
                    // start another setup. Each response path below enables it again.
                    binding.cancelButton.isEnabled = false
                    communicationManager?.driverComplianceAddCard(cardDetails)?.enqueue(object : Callback<JsonObject> {
                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                            // A non-200 reply only enables the button again and closes the loader;
                            // no message is shown.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    val jsonObject = response.body()!!
                                    val status = jsonObject["status"].asString
                                    // The status string is parsed as an Int, so a non-numeric
                                    // status throws here. Any value other than 1000 goes to the
                                    // rejection branch.
                                    if (status.toInt() != 1000) {
                                        appUtils!!.dismissProgressDialog(activity!!)
                                        binding.cancelButton.isEnabled = true
                                        // Shared with no other path. Backend rejections 1 to 5
                                        // show the server's message; on the 6th the count goes
                                        // back to 0 and the card-reset dialog is shown.
                                        attempted++
                                        if (attempted <= 5) {
                                            Dialog.customAlertDialogNoAction(
                                                requireActivity(),
                                                jsonObject["message"].asString,
                                                getString(StringIds.dialogButton), "")
                                        } else {
                                            appUtils!!.dismissProgressDialog(activity!!)
                                            attempted = 0
                                            Dialog.customAlertDialogAction(requireActivity(),
                                                "Sorry! we are unable to save your card. Please try with a different card.",
                                                getString(StringIds.dialogButton), "") {
                                                // Clears the widget so a different card can be
                                                // entered, and turns postal code entry back on for
                                                // "+44" drivers.
                                                it!!.dismiss()
                                                binding.cardInput.clear()
                                                if (driverPhoneCode.equals("+44", ignoreCase = true)) {
                                                    binding.cardInput.setPostalCodeEnabled(true)

                                                }
                                            }
                                        }
                                    } else {
                                        appUtils!!.dismissProgressDialog(activity!!)
                                        // The "data" object is parsed into
                                        // StripeConfirmPaymentParam. A payIntentStatus of exactly
                                        // "succeeded" ends the flow here.
                                        val confirmParams = Gson().fromJson(jsonObject["data"], StripeConfirmPaymentParam::class.java)
                                        if (confirmParams.payIntentStatus == "succeeded") {
                                            Toast.makeText(activity!!, if (creditCardDetailId > 0) "Card Updated Successfully." else "Card Added Successfully.", Toast.LENGTH_SHORT).show()
                                            EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverComplianceBankInfoFragment::class.java))
                                        } else {
                                            // Otherwise the returned id is kept, and the payment
                                            // is confirmed with the returned client secret. Its
                                            // outcome arrives through onPaymentResult below.
                                            creditCardDetailId = confirmParams.creditCardDetailId
                                            startRecoveryFlow(confirmParams.clientSecret)
                                        }
                                    }
                                }
                            } else {
                                binding.cancelButton.isEnabled = true
                                appUtils!!.dismissProgressDialog(activity!!)
                            }
                        }

                        override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                            binding.cancelButton.isEnabled = true
                            appUtils!!.dismissProgressDialog(activity!!)
                        }
                    })
                } else {

                    // The setup finished without success. The dialog is posted with runOnUiThread,
                    // and its action resets the card input the same way the rejection branch does.
                    appUtils!!.dismissProgressDialog(activity!!)
                    activity!!.runOnUiThread { Dialog.customAlertDialogAction(requireActivity(), "Card not added. Please try again.", getString(StringIds.dialogButton), "") {
                        it!!.dismiss()
                        binding.cardInput.clear()
                        if (driverPhoneCode.equals("+44", ignoreCase = true)) {
                            binding.cardInput.setPostalCodeEnabled(true)

                        }
                    } }
                }
            }

            // Stripe could not produce a setup result. The button and loader are reset before the
            // counted error dialogs are shown.
            override fun onError(e: Exception) {
                binding.cancelButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity!!)
                activity!!.runOnUiThread {
                    errorAttempted++
                    if (errorAttempted <= 5) {
                        Dialog.customAlertDialogNoAction(
                            requireActivity(),
                            "${e.message}",
                            getString(StringIds.dialogButton), "")
                    } else {
                        errorAttempted = 0
                        Dialog.customAlertDialogAction(requireActivity(), "Sorry! we are unable to save your card. Please try with a different card.",
                            getString(StringIds.dialogButton), ""){
                            it!!.dismiss()
                            binding.cardInput.clear()
                            if (driverPhoneCode.equals("+44", ignoreCase = true)) {
                                binding.cardInput.setPostalCodeEnabled(true)

                            }

                        }
                    }

                }

            }
        })
        // Handles the result of confirmPayment, which startRecoveryFlow starts. Requests of other
        // kinds do not reach this callback.
        stripe.onPaymentResult(requestCode, intent, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {

                binding.cancelButton.isEnabled = true
                val paymentIntent = result.intent
                val status = paymentIntent.status
                if (status === StripeIntent.Status.Succeeded) {

                } else if (status === StripeIntent.Status.RequiresCapture) {
                    appUtils!!.showLoadingDialog(
                        DialogInterface.OnCancelListener { dialog: DialogInterface ->
                            dialog.dismiss()
                        })
                    val captureRequest = CaptureRequest().apply {
                        paymentIntentId = paymentIntent.id.toString()
                        creditCardDetailId = this@DriverComplianceCreditCardFragment.creditCardDetailId
                        driverDetailId = driverId!!
                    }
                    communicationManager?.addCapture(captureRequest)?.enqueue(object : Callback<JsonObject> {
                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    val jsonObject = response.body()!!
                                    val status = jsonObject["status"].asString
                                    // A status other than 1000 shows the server's message and
                                    // keeps the fragment open, so the driver can try again.
                                    if (status.toInt() != 1000) {
                                        appUtils!!.dismissProgressDialog(activity!!)
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            jsonObject["message"].asString,
                                            getString(StringIds.dialogButton), "")
                                    } else {

                                        appUtils!!.dismissProgressDialog(activity!!)
                                        // Stores the string "true" under cardAddedKey before the
                                        // success toast and the navigation.
                                        val pref = PreferenceStore.getInstance(activity!!)!!
                                        pref.putString(PrefKeys.cardAddedKey, "true")
                                        Toast.makeText(activity!!, if (updatingCard) "Card Updated Successfully." else "Card Added Successfully.", Toast.LENGTH_SHORT).show()
                                        EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverComplianceBankInfoFragment::class.java))
                                    }
                                }
                            } else {
                                appUtils!!.dismissProgressDialog(activity!!)
                            }
                        }

                        override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                            appUtils!!.dismissProgressDialog(activity!!)
                        }
                    })
                } else if (status === StripeIntent.Status.RequiresPaymentMethod) {
                    appUtils!!.dismissProgressDialog(activity!!)
                    Dialog.customAlertDialogNoAction(requireActivity(), "Card not added. Please try again.", getString(StringIds.dialogButton), "")
                }
            }

            override fun onError(e: Exception) {
                binding.cancelButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity!!)
                activity!!.runOnUiThread {
                    Dialog.customAlertDialogNoAction(requireActivity(), "Card not added. Please try again.", getString(StringIds.dialogButton), "")
                }
            }
        })
    }

    /**
     * @inheritDoc
     */
    override fun onBackPressed(callback: BackPressCallback) {
        // Every back press leaves for the bank info screen; the callback is not invoked.
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverComplianceBankInfoFragment::class.java))
    }

    /**
     * @inheritDoc
     */
    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)
        // Creates the AppUtils instance that all later loader calls depend on. Tabs are hidden
        // here and again in onResume.
        appUtils = AppUtils.getOrCreate(requireActivity())
        (activity as RootActivity).hideTabs()

        showToolBar()
        (activity as RootActivity).setToolBar((activity as RootActivity).mToolBar, getString(StringIds.creditCardTitle), NavigationIcon.BACK, true)
    }

    /**
     * @inheritDoc
     */
    override fun onResume() {
        super.onResume()

        (activity as RootActivity).hideTabs()
    }

    /**
     * @inheritDoc
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DriverComplianceCreditCardViewBinding.bind(view)

        // If the "cardDetailId" setting is absent, it falls back to 0L, which means add mode. Any
        // positive id puts the screen in update mode.
        creditCardDetailId = getSetting("cardDetailId") as Long? ?: 0L
        updatingCard = creditCardDetailId > 0
        // The stored driver id string is parsed as a Long, so a missing or non-numeric value
        // throws here.
        driverId = PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverIdKey).toLong()
        driverPhoneCode = PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.phoneCodeKey)
        if (driverPhoneCode.equals("+44", ignoreCase = true)) {
            binding.cardInput.setPostalCodeEnabled(true)
        }

        // In edit mode the cancel button is relabelled "Update" but still runs the add flow, and
        // the save button becomes visible to remove the card.
        if (creditCardDetailId != 0L) {
            binding.cancelButton.text = "Update"
            binding.saveButton.visibility = View.VISIBLE

        }


        // The save button removes the current card; it is visible only in edit mode.
        binding.saveButton.setOnClickListener {
            val connectionType = NetworkStatus.getStatus(context)
            // Only Wi-Fi and mobile data proceed; any other status shows the
            // no-connection dialog and sends nothing.
            if (connectionType == NetworkStatus.WIFI || connectionType == NetworkStatus.MOBILE) {
                appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialog: DialogInterface -> dialog.dismiss() })
                deleteCard()
            } else {
                Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.no_internet_connection), getString(android.R.string.ok), "")
            }
        }

        // Starts the add or replace flow, with the same connectivity check as the save button.
        binding.cancelButton.setOnClickListener {
            val connectionType = NetworkStatus.getStatus(context)
            if (connectionType == NetworkStatus.WIFI || connectionType == NetworkStatus.MOBILE) {
                appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialog: DialogInterface -> dialog.dismiss() })
                scaCardAdd()
            } else {
                Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.no_internet_connection), getString(android.R.string.ok), "")
            }
        }

    }

    /**
     * Builds payment params again from what is currently in the card widget. The !! throws if the
     * widget does not hold valid card details at this point.
     */
    fun startRecoveryFlow(clientSecret: String) {
        val paymentMethodCreateParams = binding.cardInput.paymentMethodCreateParams

        if (driverPhoneCode.equals("+44", ignoreCase = true)) {
            binding.cardInput.setPostalCodeEnabled(true)
        }
        val confirmParams = ConfirmPaymentIntentParams
            .createWithPaymentMethodCreateParams(paymentMethodCreateParams!!, clientSecret)
        // This uses the Stripe instance created earlier; the result returns to onActivityResult
        // through the fragment.
        stripe.confirmPayment(this, confirmParams)
    }

    /**
     * Retry counter for backend rejections of the card, shared only with the add-card response
     * handler.
     */
    internal var attempted = 0

    /**
     * The first step of adding a card: the backend creates a setup intent. A 1000 status passes
     * its client_secret on to callDetails; any other status shows the server's message.
     */
    private fun scaCardAdd() {
        appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialog: DialogInterface -> dialog.dismiss() })
        binding.cancelButton.isEnabled = false
        communicationManager?.callSetupIntent()?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                binding.cancelButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity!!)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val jsonObject = response.body()!!
                        val status = jsonObject["status"].asString
                        if (status.toInt() != 1000) {
                            appUtils!!.dismissProgressDialog(context!!)
                            Dialog.customAlertDialogNoAction(requireActivity(), jsonObject["message"].asString,
                                getString(StringIds.dialogButton), "")
                        } else {

                            appUtils!!.dismissProgressDialog(activity!!)
                            val confirmParams = Gson().fromJson(jsonObject["data"], StripeConfirmPaymentParam::class.java)
                            callDetails(confirmParams.client_secret)
                        }
                        // This runs after every 200 reply that has a body, even though the Stripe
                        // confirmation from callDetails may still be in progress.
                        binding.cancelButton.isEnabled = true
                    }
                } else {
                    binding.cancelButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity!!)
                }
            }
        })
    }

    /**
     * Creates a new Stripe instance and initialises PaymentConfiguration with
     * AppConstants.sessionToken as the key argument, replacing any earlier instance.
     */
    private fun callDetails(clientSecret: String) {
        stripe = Stripe(requireActivity(), AppConstants.sessionToken!!)
        PaymentConfiguration.init(requireActivity(), AppConstants.sessionToken!!)
        // This is null when the widget's entry is incomplete or invalid; the else branch then asks
        // for card details and closes the loader.
        val cardParams = binding.cardInput.paymentMethodCard
        if (driverPhoneCode.equals("+44", ignoreCase = true)) {
            binding.cardInput.setPostalCodeEnabled(true)
        }
        // The billing details carry only the email stored in preferences.
        val billingDetails = PaymentMethod.BillingDetails.Builder().setEmail(PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.emailKey)).build()
        if (cardParams != null) {
            val confirmParams = ConfirmSetupIntentParams.create(PaymentMethodCreateParams.create(cardParams, billingDetails, null), clientSecret)

            // Stripe may show its own authentication screen. The outcome comes back through
            // onActivityResult and onSetupResult.
            stripe.confirmSetupIntent(this, confirmParams)
        } else {
            Toast.makeText(context, "Please enter card details", Toast.LENGTH_SHORT).show()
            appUtils!!.dismissProgressDialog(requireActivity())
        }
    }

    /**
     * Removes the card whose id this screen was opened with. The driver id is read from
     * preferences again rather than taken from the driverId field.
     */
    private fun deleteCard() {
        appUtils!!.showLoadingDialog(DialogInterface.OnCancelListener { dialog: DialogInterface -> dialog.dismiss() })
        val removeCardDetailRequest = RemoveCardDetailRequest().apply {
            creditCardDetailId = this@DriverComplianceCreditCardFragment.creditCardDetailId
            driverDetailId = PreferenceStore.getInstance(requireContext())!!.getString(PrefKeys.driverIdKey).toLong()
        }

        communicationManager?.callRemoveCreditCardDetails(removeCardDetailRequest)?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                appUtils!!.dismissProgressDialog(context)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val jsonObject = response.body()!!
                        appUtils!!.dismissProgressDialog(context!!)
                        val status = jsonObject["status"].asString
                        binding.cancelButton.isEnabled = true

                        // A status of 1000 shows a toast and navigates to the bank info screen;
                        // any other status shows the server's message and stays here.
                        if (status.toInt() != 1000) {
                            appUtils!!.dismissProgressDialog(context)
                            Dialog.customAlertDialogNoAction(requireActivity(), jsonObject["message"].asString,
                                getString(StringIds.dialogButton), "")
                        } else {
                            Toast.makeText(activity!!, "Card removed successfully.", Toast.LENGTH_SHORT).show()
                            EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverComplianceBankInfoFragment::class.java))

                        }
                    }
                } else {
                    appUtils!!.dismissProgressDialog(context)
                }
            }

        })
    }
}
