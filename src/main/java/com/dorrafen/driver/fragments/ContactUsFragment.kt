/*
 * Displays the contact page from the configured web base URL in a WebView, as a content fragment
 * inside RootActivity. When injection happens it hides the tabs and sets a back-arrow toolbar
 * titled "Contact Us". When the view is created it checks connectivity: without Wi-Fi or mobile
 * data it shows an alert and loads nothing. Otherwise it enables JavaScript and DOM storage, loads
 * the page, and dismisses the AppUtils progress dialog once loading finishes. Back presses switch
 * to HomeFragment through an EventBus event.
 */
package com.dorrafen.driver.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import org.greenrobot.eventbus.EventBus
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentContactUsBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = true, transition = FragmentConfiguration.Transition.None)
class ContactUsFragment : ContentFragment<Void>() {
    companion object {
        fun newInstance(): Fragment {
            return ContactUsFragment()
        }
    }

    @LayoutRes
    override fun getLayout(): Int = LayoutIds.fragmentContactUs

    override fun onBackPressed(callback: BackPressCallback) {
        // Instead of popping the back stack, this posts an event that switches content to
        // HomeFragment. The callback argument is not used.
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as RootActivity).apply {
            hideTabs()
            this.setToolBar(mToolBar, "Contact Us", NavigationIcon.BACK, true)
        }
    }

    private lateinit var binding: FragmentContactUsBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentContactUsBinding.bind(view)
        val appUtils = AppUtils.getOrCreate(requireActivity())
        val networkStatus = NetworkStatus.getStatus(activity)
        // Any status other than WIFI or MOBILE counts as offline, and the WebView is left empty.
        if (networkStatus != NetworkStatus.WIFI && networkStatus != NetworkStatus.MOBILE) {
            Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.networkError), getString(android.R.string.ok), "")
        } else {
            val url = getString(StringIds.webBaseUrl) + "/contactus/?app-type=1"
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.loadUrl(url)
            binding.webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning true cancels each navigation the loaded page starts, so links
                    // tapped inside the page do not open in this view.
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // The non-null assertion throws if getOrCreate returned null. This runs for
                    // each page that finishes loading.
                    appUtils!!.dismissProgressDialog(activity)
                }

            }
            // A transparent background lets the fragment's own background show through wherever
            // the page draws none.
            binding.webView.setBackgroundColor(Color.TRANSPARENT)
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }


}
