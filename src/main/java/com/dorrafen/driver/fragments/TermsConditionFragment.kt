/*
 * Shows the driver terms and conditions page inside a WebView. On injection it hides the root
 * activity's tabs and sets a toolbar with a back icon and the terms title. Once the view exists,
 * it shows a loading dialog and checks the network. With Wi-Fi or mobile data it loads the page
 * and dismisses the dialog when the page finishes. With any other status it dismisses the dialog
 * at once and shows a no-connection alert. Back presses always switch to HomeFragment, and the
 * annotation marks this as a non-entry screen that is removed after it is done.
 */
package com.dorrafen.driver.fragments

import org.greenrobot.eventbus.EventBus

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentTermsConditionBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

@FragmentConfiguration(
    isEntryFragment = false,
    transition = FragmentConfiguration.Transition.None,
    removeAfterDone = true
)

class TermsConditionFragment : ContentFragment<Void?>() {
    private lateinit var binding: FragmentTermsConditionBinding
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootActivity = activity as RootActivity
        rootActivity.hideTabs()
        showToolBar()
        rootActivity.setToolBar(
            rootActivity.mToolBar, getString(StringIds.terms_conditions),
            NavigationIcon.BACK, true
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTermsConditionBinding.bind(view)

        // The result is force-unwrapped, so a null AppUtils throws before any dialog appears.
        val appUtils = AppUtils.getOrCreate(requireActivity())!!
        // The dialog stays up until onPageFinished or the offline branch dismisses it.
        appUtils.showLoadingDialog { obj -> obj.dismiss() }
        val netState = NetworkStatus.getStatus(activity)
        if (netState == NetworkStatus.WIFI || netState == NetworkStatus.MOBILE ) {
            // The URL is the base URL string resource plus a fixed path with an app-type query.
            val uri = getString(StringIds.baseUrl) + "driver-terms-conditions/?app-type=1"
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.loadUrl(uri)
            // Because shouldOverrideUrlLoading returns true, the WebView never follows links away
            // from the terms page.
            binding.webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    appUtils.dismissProgressDialog(activity)
                }
            }
            // A colour value of 0 gives a transparent background, and the view is drawn into a
            // hardware layer.
            binding.webView.setBackgroundColor(0)
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            appUtils.dismissProgressDialog(activity)
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_internet_connection),
                getString(android.R.string.ok), ""
            )
        }
    }

    override fun getLayout(): Int =
        LayoutIds.fragmentTermsCondition
}
