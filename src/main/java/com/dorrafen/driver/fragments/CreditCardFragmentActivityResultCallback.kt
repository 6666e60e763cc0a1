/*
 * Retrofit callback for a card request made by CreditCardFragment, reading the fragment's
 * appUtils, activity and isNewlyRegistered and calling back into it. Each branch hides the
 * progress dialog. A 200 reply with status 1000 then marks the driver logged in and moves on,
 * another status shows the server's message, and anything else goes to handleUnAuthorized.
 */
package com.dorrafen.driver.fragments

import android.widget.Toast
import com.google.gson.JsonObject
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore
import com.dorrafen.driver.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.PrefKeys

internal class CreditCardFragmentActivityResultCallback(private val fragment: CreditCardFragment): Callback<JsonObject> {

    /**
     * A network failure only hides the progress dialog; no message is shown to the driver.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        fragment.appUtils!!.dismissProgressDialog(fragment.activity!!)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.code() == 200 && response.body() != null) {
            val jsonObject: JsonObject = response.body()!!
            // The status arrives as a string and is parsed with toInt, so a non-numeric value
            // throws NumberFormatException here.
            if (jsonObject["status"].asString.toInt() == 1000) {
                fragment.appUtils!!.dismissProgressDialog(fragment.activity!!)
                val pref = PreferenceStore.getInstance(fragment.activity!!)!!
                pref.putString(PrefKeys.KEY_LOGGED_IN, "true")
                Toast.makeText(
                    fragment.activity!!,
                    "Card added successfully.",
                    Toast.LENGTH_SHORT
                ).show()
                // isNewlyRegistered is a nullable Boolean and !! throws if it is unset; a new
                // driver goes on to bank details, any other driver is sent to PaymentFragment.
                if (fragment.isNewlyRegistered!!) {
                    fragment.getBankDetailsWebservice()
                } else {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(PaymentFragment::class.java))
                }
            } else {
                fragment.appUtils!!.dismissProgressDialog(fragment.activity!!)
                // Every non-1000 status shows the server message; non-200 or empty replies go to
                // handleUnAuthorized.
                Dialog.customAlertDialogNoAction(
                    fragment.requireActivity(),
                    jsonObject["message"].asString,
                    fragment.getString(R.string.text_ok),
                    ""
                )
            }
        } else {
            // activity is passed here without !!, so this call does not itself assert that the
            // fragment is still attached.
            fragment.appUtils!!.dismissProgressDialog(fragment.activity)
            fragment.handleUnAuthorized(response)
        }
    }

}
