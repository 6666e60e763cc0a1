/*
 * Handles the JSON reply to a card save request for CreditCardFragment. A 200 reply with status
 * 1000 carries a data object that Gson maps to StripeConfirmPaymentParam. If its payIntentStatus
 * is "succeeded", the driver is marked logged in and sent on: bank details if newly registered,
 * the payment screen otherwise. If not, the card detail id is kept on the fragment and
 * startRecoveryFlow gets the client secret. Other statuses count failures in fragment.attempted,
 * and non-200 or empty replies go to handleUnAuthorized.
 */
package com.dorrafen.driver.fragments

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.activity.StripeConfirmPaymentParam
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore
import com.dorrafen.driver.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.PrefKeys

internal class CreditCardFragmentSuccessCallback(private val fragment: CreditCardFragment): Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        fragment.appUtils!!.dismissProgressDialog(fragment.activity!!)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // The button is turned back on for every response before branching, so each path that
        // needs it off, like the recovery-flow ones, must disable it again; onFailure leaves it as
        // it was.
        fragment.binding.secondButton.isEnabled = true
        if (response.code() == 200 && response.body() != null) {
            val jsonObject: JsonObject = response.body()!!
            if (jsonObject["status"].asString.toInt() == 1000) {
                fragment.appUtils!!.dismissProgressDialog(fragment.activity!!)
                val confirmParam = Gson().fromJson(
                    jsonObject["data"],
                    StripeConfirmPaymentParam::class.java
                ) as StripeConfirmPaymentParam
                // The comparison is exact and case-sensitive, so "Succeeded", "requires_action" or
                // a null status all take the recovery branch below.
                if (confirmParam.payIntentStatus == "succeeded") {
                    // A driver who is not newly registered is marked logged in and sent to
                    // PaymentFragment; the branch after this handles newly registered drivers, who
                    // fetch bank details instead.
                    if (!fragment.isNewlyRegistered!!) {
                        val pref = PreferenceStore.getInstance(fragment.activity!!)!!
                        pref.putString(PrefKeys.KEY_LOGGED_IN, "true")
                        Toast.makeText(
                            fragment.activity!!,
                            "Card added successfully.",
                            Toast.LENGTH_SHORT
                        ).show()
                        EventBus.getDefault()
                            .post(SwitchContentFragmentEvent.create(PaymentFragment::class.java))
                    } else if (confirmParam.payIntentStatus == "succeeded") {
                        if (fragment.isNewlyRegistered!!) {
                            val pref = PreferenceStore.getInstance(fragment.activity!!)!!
                            pref.putString(PrefKeys.KEY_LOGGED_IN, "true")
                            Toast.makeText(
                                fragment.activity!!,
                                "Card added successfully.",
                                Toast.LENGTH_SHORT
                            ).show()
                            fragment.getBankDetailsWebservice()
                        } else {
                            fragment.creditCardDetailId = confirmParam.creditCardDetailId
                            fragment.binding.secondButton.isEnabled = false
                            fragment.startRecoveryFlow(confirmParam.clientSecret)
                        }
                    } else {
                        fragment.creditCardDetailId = confirmParam.creditCardDetailId
                        fragment.binding.secondButton.isEnabled = false
                        fragment.startRecoveryFlow(confirmParam.clientSecret)
                    }
                } else {
                    // payment intent still needs confirmation
                    fragment.creditCardDetailId = confirmParam.creditCardDetailId
                    // The button stays off while the recovery flow runs; in this callback only the
                    // start of the next onResponse turns it back on.
                    fragment.binding.secondButton.isEnabled = false
                    fragment.startRecoveryFlow(confirmParam.clientSecret)
                }
            } else {
                fragment.appUtils!!.dismissProgressDialog(fragment.activity!!)
                // The counter lives on the fragment and is shared across requests: failures 1 to 5
                // show the server message, and the 6th exceeds 5, resets it to 0 and shows the
                // fixed message instead.
                fragment.attempted++
                if (fragment.attempted <= 5) {
                    Dialog.customAlertDialogNoAction(
                        fragment.requireActivity(),
                        jsonObject["message"].asString,
                        fragment.getString(R.string.text_ok),
                        ""
                    )
                } else {
                    // too many failed attempts: reset the counter and ask for another card
                    fragment.attempted = 0
                    Dialog.customAlertDialogAction(
                        fragment.requireActivity(),
                        "Sorry! we are unable to save your card. Please try with a different card.",
                        fragment.getString(R.string.text_ok),
                        ""
                    ) {
                        // Same steps as CreditCardFragmentSuccessDialogAction: close, clear the
                        // card input, and re-enable the postal code for "+44".
                        it!!.dismiss()
                        fragment.binding.cardInputWidget.clear()
                        if (fragment.driverPhoneCode.equals("+44", true)) {
                            fragment.binding.cardInputWidget.setPostalCodeEnabled(true)
                        }
                    }
                }
            }
        } else {
            fragment.appUtils!!.dismissProgressDialog(fragment.activity)
            fragment.handleUnAuthorized(response)
        }
    }

}
