/*
 * Shows an about page in a web view when the device has Wi-Fi or mobile data, and shows an alert
 * otherwise. On injection it hides the tabs and sets the toolbar. Once the view exists, it binds
 * the layout, configures the web view and loads the page, keeping Play Store links out of it. The
 * progress dialog is dismissed when a page finishes loading, and back navigation switches to the
 * home fragment through the event bus.
 */
package com.dorrafen.driver.fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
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

import org.greenrobot.eventbus.EventBus

import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentTermsConditionBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

@FragmentConfiguration(
    transition = FragmentConfiguration.Transition.None,
    removeAfterDone = true,
    isEntryFragment = false
)
class AboutLeapFragment : ContentFragment<Void>() {

    private lateinit var binding: FragmentTermsConditionBinding

    override fun getLayout(): Int {

        return LayoutIds.fragmentTermsCondition
    }

    /**
     * Hides the root activity's tabs and sets a back-arrow toolbar with the about title; the cast
     * throws ClassCastException if the host activity is not a RootActivity.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val rootActivity = activity as RootActivity
        rootActivity.hideTabs()
        rootActivity.setToolBar(
            rootActivity.mToolBar,
            getString(StringIds.aboutTitle),
            NavigationIcon.BACK,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTermsConditionBinding.bind(view)
        val appUtils = AppUtils.getOrCreate(requireActivity())
        // Only Wi-Fi and mobile connections load the page; any other status shows the
        // no-connection alert and leaves the web view empty.
        val connectionType = NetworkStatus.getStatus(activity)
        if (connectionType == NetworkStatus.WIFI || connectionType == NetworkStatus.MOBILE) {

            val baseUrl = getString(StringIds.baseUrl)
            // The path is appended directly to the base string, so that string must end with a
            // slash for the URL to form correctly.
            val url = "${baseUrl}about-us/?app-type=1"
            // JavaScript and DOM storage are enabled before loadUrl so the page's scripts can run
            // on the first load.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.loadUrl(url)
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, Url: String) {
                    // Runs after every finished load, including links followed inside the web
                    // view.
                    appUtils!!.dismissProgressDialog(activity)
                }

                // Returning true tells the WebView the URL was handled here. Play Store URLs go to
                // an ACTION_VIEW intent instead. If starting that intent throws, for example when
                // no app can handle it, loading falls back to the default behaviour.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return try {
                        // Play Store links are opened outside the web view
                        if (url.startsWith("http://play.google.com/store") || url
                                .startsWith("https://play.google.com/store")
                        ) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            view.context.startActivity(intent)
                            true
                        } else {
                            super.shouldOverrideUrlLoading(view, url)
                        }
                    } catch (ex: Exception) {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }
            // The transparent background lets the layout behind the web view show through, and the
            // hardware layer type renders it on the GPU.
            binding.webView.setBackgroundColor(Color.TRANSPARENT)
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            // Shows a one-button alert with the platform OK label; no page is loaded in this case.
            com.dorrafen.driver.fragments.dialogs.Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_internet_connection),
                getString(android.R.string.ok),
                ""
            )
        }
    }

    override fun onBackPressed(callback: BackPressCallback) {

        // Ignores the callback and always posts an event that switches the content to
        // HomeFragment.
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }
}
