/*
 * Shows the help page in an embedded WebView when the device is on Wi-Fi or mobile data, and
 * otherwise shows a no-connection dialog. onInjectionHappened hides the tabs and sets a back-arrow
 * toolbar. onViewCreated builds the URL from the baseUrl string plus "help/?app-type=1" and loads
 * it. Back navigation always switches to HomeFragment.
 */
package com.dorrafen.driver.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import org.greenrobot.eventbus.EventBus
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentTermsConditionBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = true,
    transition = FragmentConfiguration.Transition.None
)
class HelpSupportFragment : ContentFragment<Void?>() {
    private lateinit var binding: FragmentTermsConditionBinding


    override fun getLayout(): Int = LayoutIds.fragment_help_support

    /**
     * Returns a fresh instance with no arguments, since the model type is Void.
     */
    companion object {
        fun newInstance(): Fragment {
            return HelpSupportFragment()
        }
    }


    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(
                HomeFragment::class.java
            )
        )
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mActivity = activity as RootActivity
        mActivity.hideTabs()
        mActivity.setToolBar(
            mActivity.mToolBar,
            getString(StringIds.help_support_title), NavigationIcon.BACK, true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTermsConditionBinding.bind(view)

        val mAppUtils = AppUtils.getOrCreate(requireActivity())

        // The status is read once per view creation, so loading the page after reconnecting needs
        // the view to be created again.
        val status = NetworkStatus.getStatus(activity)
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            val url = getString(StringIds.baseUrl) + "help/?app-type=1"
            // Mixed content is never allowed, so insecure subresources are blocked on the help
            // page. JavaScript and DOM storage are enabled.
            binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.loadUrl(url)
            // onPageFinished closes any progress dialog that AppUtils holds once a page finishes
            // loading.
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    mAppUtils!!.dismissProgressDialog(activity)
                }

                // Block navigation to any link opened from the page
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return true
                }
            }
            // A transparent background lets the layout behind the WebView show through.
            binding.webView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_internet_connection), getString(android.R.string.ok), ""
            )
        }
    }
}
