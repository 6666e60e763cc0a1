/*
 * Shows a web page in an embedded browser where the driver enters direct debit bank details, and
 * sends back presses to the bank info screen. onInjectionHappened sets up the toolbar and fetches
 * the AppUtils helper. onViewCreated binds the layout, checks connectivity, and loads a page built
 * from a base URL and the stored user id. The page client uses appUtils when loading ends, so
 * onInjectionHappened must run before any page finishes.
 */
package com.dorrafen.driver.fragments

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
import app.utils.PrefKeys
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentTermsConditionBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent

/**
 * DriverComplianceDebitAddFragment is a content fragment that displays a web view to add the
 * Direct Debit bank info for the driver. It loads the direct debit page with JavaScript enabled.
 */
@FragmentConfiguration(transition = FragmentConfiguration.Transition.None, removeAfterDone = true, isEntryFragment = false)
class DriverComplianceDebitAddFragment : ContentFragment<Void> () {
    /**
     * Bound in onViewCreated; it is lateinit, so reading it earlier throws.
     */
    private lateinit var binding: FragmentTermsConditionBinding
    /**
     * Set in onInjectionHappened; onPageFinished dereferences it with !!.
     */
    private var appUtils: AppUtils? = null

    /**
     * Reuses the terms layout, which provides the webView used below.
     */
    override fun getLayout(): Int {
        return LayoutIds.fragmentTermsCondition
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity as RootActivity
        showToolBar()
        activity.setToolBar(activity.mToolBar, "Add Direct Debit Account", NavigationIcon.BACK, true)

        appUtils = AppUtils.getOrCreate(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTermsConditionBinding.bind(view)

        val status = NetworkStatus.getStatus(activity)
        val preferenceStore = PreferenceStore.getInstance(requireActivity())!!
        val userId = preferenceStore.getString(PrefKeys.userIdKey())
        // Only WIFI or MOBILE count as connected; any other status shows an alert and returns
        // before the web view is set up, so it stays blank.
        if (!(status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE)) {
            Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.no_internet_connection),getString(android.R.string.ok),"")
            return
        }
        // The stored user id is appended as is, e.g. baseUrl +
        // "direct-debit.php?userType=2&userId=42".
        val url = getString(StringIds.baseUrl) + "direct-debit.php?userType=2&userId=" + userId
        // The debit page needs both JavaScript and DOM storage.
        binding.webView.settings.setJavaScriptEnabled(true)
        binding.webView.settings.setDomStorageEnabled(true)
        binding.webView.loadUrl(url)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                appUtils!!.dismissProgressDialog(activity)
            }

            // Deferring to the default keeps links loading inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        // Software rendering draws this view without hardware acceleration.
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Posts a switch event so the bank info fragment replaces this one.
     */
    override fun onBackPressed(backPressCallback: BackPressCallback) {
        (EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverComplianceBankInfoFragment::class.java)))
    }
}
