/*
 * Displays the privacy policy web page in a WebView when a mobile or Wi-Fi connection is present,
 * and shows an alert otherwise. When injection happens, the tabs are hidden and a toolbar with a
 * back icon is set up. onViewCreated reads the "Login" setting into mPrivacyPolicyStatus, and
 * onBackPressed uses it to post a SwitchContentFragmentEvent to LoginFragment or HomeFragment.
 */
package com.dorrafen.driver.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.dorrafen.driver.R
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentTermsConditionBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import org.greenrobot.eventbus.EventBus
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus

@FragmentConfiguration(
    transition = FragmentConfiguration.Transition.None,
    isEntryFragment = false,
    removeAfterDone = true
)
class PrivacyPolicyFragment : ContentFragment<Void>() {
    private lateinit var binding: FragmentTermsConditionBinding
    /**
     * Any value other than "login", compared without case, sends the back press to HomeFragment,
     * including this default.
     */
    private var mPrivacyPolicyStatus = "home"

    companion object {
        fun newInstance(): Fragment {
            return PrivacyPolicyFragment()
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_terms_condition
    }

    override fun onBackPressed(callback: BackPressCallback) {
        if (mPrivacyPolicyStatus.equals("login", ignoreCase = true))
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(LoginFragment::class.java));
        else
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java));
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as RootActivity).hideTabs()
        val toolBar = (activity as RootActivity).mToolBar
        (activity as RootActivity).setToolBar(toolBar, getString(R.string.privacy_policy), NavigationIcon.BACK, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTermsConditionBinding.bind(view)
        val appUtils = AppUtils.getOrCreate(requireActivity())
        // A missing setting turns into the string "null" through toString, which leads back to
        // HomeFragment.
        mPrivacyPolicyStatus = getSetting<String>("Login").toString()
        val connectionType = NetworkStatus.getStatus(activity)
        if (connectionType == NetworkStatus.MOBILE || connectionType == NetworkStatus.WIFI) {
            // The page URL is the baseUrl resource followed by the privacy-policy path with
            // app-type=1.
            val termsAndCondition = getString(R.string.baseUrl) + "privacy-policy/?app-type=1"
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true //for local store

            binding.webView.loadUrl(termsAndCondition)
            binding.webView.webViewClient = object : WebViewClient() {
                // Links inside the page are not followed
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning true cancels the navigation, so the WebView keeps showing the
                    // first page.
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // The progress dialog is closed once each page load finishes; appUtils is
                    // dereferenced with !!, so a null result from getOrCreate throws here.
                    appUtils!!.dismissProgressDialog(activity)
                }
            }
            binding.webView.setBackgroundColor(Color.TRANSPARENT)
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            // Without a connection nothing is loaded and there is no retry; the alert has only an
            // OK button.
            Dialog.customAlertDialogNoAction(requireActivity(), getString(R.string.no_internet_connection), getString(android.R.string.ok), "")
        }
    }
}
