/*
 * Shows a WebView page where the driver adds a direct debit account, but only once a Wi-Fi or
 * mobile connection is found; the page address is built from the base URL and the stored user id.
 * Back navigation depends on the "isNewRegistration" setting read in onViewCreated. New
 * registrations fetch static data, store it in RegistrationModel and move on to
 * RegistrationPaymentFragment, while all others return straight to PaymentFragment. Each
 * progress-dialog dismissal goes through the appUtils set in onInjectionHappened, so that method
 * must run before the page finishes or any response arrives.
 */
package com.dorrafen.driver.fragments

import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.google.gson.JsonObject
import preferences.PreferenceStore
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NetworkStatus
import app.utils.PrefKeys
import app.utils.NavigationIcon

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentTermsConditionBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.StaticData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = true, transition = FragmentConfiguration.Transition.None)
class AddDirectDebitAccountFragment : ContentFragment<Void>() {

    override fun getLayout() = LayoutIds.fragmentTermsCondition
    private lateinit var binding: FragmentTermsConditionBinding
    /**
     * Stays null until onViewCreated runs; null and false both take the PaymentFragment path on
     * back press.
     */
    private var isNewlyRegistered: Boolean? = null
    /**
     * A true value delays navigation until the static-data request answers; otherwise the switch
     * event is posted at once.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        if (isNewlyRegistered == true) {
            getBankDetailsWebservice()
        } else {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(PaymentFragment::class.java))
        }
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val mActivity = activity as RootActivity
        showToolBar()
        mActivity.setToolBar(mActivity.mToolBar, "Add Direct Debit Account", NavigationIcon.BACK, true)
        // Every later appUtils!! call depends on this assignment, and would throw if it had not
        // happened.
        appUtils = AppUtils.getOrCreate(mActivity)


    }

    private var appUtils: AppUtils? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTermsConditionBinding.bind(view)


        // Only WIFI or MOBILE load the page; any other status shows the no-network alert and
        // leaves the WebView empty.
        val connectionType = NetworkStatus.getStatus(activity)
        val userId = PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.getUserIdKey())
        // A missing setting gives null, but a stored value that is not a Boolean makes this cast
        // throw.
        isNewlyRegistered = getSetting("isNewRegistration") as Boolean?
        if (connectionType == NetworkStatus.WIFI || connectionType == NetworkStatus.MOBILE) {


            // For example, a stored user id of 42 gives baseUrl +
            // "direct-debit.php?userType=2&userId=42".
            val input = getString(StringIds.baseUrl) + "direct-debit.php?userType=2&userId=" + userId


            binding.webView.getSettings().setJavaScriptEnabled(true)
            binding.webView.getSettings().setDomStorageEnabled(true)
            binding.webView.loadUrl(input)
            // The client is attached after loadUrl and dismisses the progress dialog once the page
            // has finished loading.
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(web: WebView, url: String) {
                    // page is shown, hide the progress dialog
                    appUtils!!.dismissProgressDialog(activity)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // The base WebViewClient returns false, so the WebView loads every followed
                    // link itself.
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        } else {
            Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.no_network_message), getString(android.R.string.ok), "")
        }
    }


    private fun getBankDetailsWebservice() {
        // If communicationManager is null, no request is made, so a back press has no effect.
        communicationManager?.getStaticData()?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                val statusCode = response.code()

                if (statusCode == 200) {
                    // A reply that arrives after the fragment is no longer resumed is dropped,
                    // with no navigation and no dialog dismissal.
                    if (!isResumed) {
                        return
                    }
                    val jsonResponse = response.body()
                    // A null body ends the handling without any navigation or message.
                    if (jsonResponse != null) {
                        // The status arrives as a string and is parsed, so "1000" becomes 1000 and
                        // means success; a non-numeric status throws.
                        val status = jsonResponse.get("status").getAsString().toInt()
                        if (status == 1000) {
                            val data = Gson().fromJson(jsonResponse, StaticData::class.java) as StaticData

                            // The parsed data is kept in the singleton and is also passed as the
                            // model object to the next fragment.
                            RegistrationModel.getInstance()!!.staticData = data.data
                            EventBus.getDefault().post(
                                SwitchContentFragmentEvent.create(RegistrationPaymentFragment::class.java).withModelObject(context!!, RegistrationModel.getInstance()!!.staticData!!))
                        } else {
                            // Any other status shows the server's message and keeps the user on
                            // this page.
                            appUtils!!.dismissProgressDialog(activity)
                            Dialog.customAlertDialogNoAction(requireActivity(),
                                    jsonResponse.get("message").getAsString(),
                                    getString(android.R.string.ok), "")
                        }
                    }
                } else {
                    appUtils!!.dismissProgressDialog(activity)
                    // Non-200 codes are passed to handleUnAuthorized after the dialog is closed.
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                // On a network failure the dialog is closed, but no message is shown and no
                // navigation happens.
                appUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    companion object {

        fun newInstance(): Fragment = AddDirectDebitAccountFragment()
    }

}
