/*
 * Shows the terms and conditions page in a WebView, as a slide-in content fragment that is removed
 * when done. On injection it sets a toolbar with a back icon and waits for a layout pass. Once the
 * fragment is visible, it hides the tabs and calls loadTermAndCondition. That call fetches the
 * page over a Wi-Fi or mobile connection, or shows a no-connection alert otherwise. Back
 * navigation posts an event that switches to RegistrationFragment.
 */
package com.dorrafen.driver.fragments

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = true,
    transition = FragmentConfiguration.Transition.SlideIn
)
class RegisterTermsConditionFragment : ContentFragment<Void>() {

    private var appUtils: AppUtils? = null
    override fun getLayout(): Int {
        return LayoutIds.fragmentRegisterTermsCondition
    }

    /**
     * Does not use the callback. Instead it asks the content host, through EventBus, to switch to
     * RegistrationFragment.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault()
            .post(
                SwitchContentFragmentEvent.create(
                    RegistrationFragment::class.java
                )
            )
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mActivity = activity as RootActivity
        showToolBar()
        var mToolBar = mActivity.mToolBar
        var tittle = getString(StringIds.termsAndConditions)
        mActivity.setToolBar(mToolBar, tittle, NavigationIcon.BACK, true)

        // Must be set before loadTermAndCondition runs, because the page-finished handler
        // dismisses the progress dialog through it.
        appUtils = AppUtils.getOrCreate(mActivity)

        // Runs on global layout passes. The first pass that finds the fragment visible hides the
        // tabs, loads the page and unregisters the listener; a pass that finds it not visible
        // unregisters it as well.
        mWvTermsAndCondition.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isVisible) {
                    mActivity.hideTabs()
                    loadTermAndCondition()
                    mActivity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else
                    mActivity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this) // the view is gone once the page was left
            }

        })

    }

    fun loadTermAndCondition() {
        // Only WIFI or MOBILE count as connected; any other status goes to the alert branch.
        val status = NetworkStatus.getStatus(activity)
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            // Built from the baseUrl string resource plus a fixed path, so baseUrl needs a
            // trailing slash.
            val term =
                getString(StringIds.baseUrl) + "user-terms-conditions/?app-type=1"

            mWvTermsAndCondition.settings.javaScriptEnabled = true
            mWvTermsAndCondition.settings.domStorageEnabled = true
            mWvTermsAndCondition.loadUrl(term)

            // Set after loadUrl. Its onPageFinished dismisses the progress dialog through the
            // appUtils set during injection.
            mWvTermsAndCondition.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    appUtils!!.dismissProgressDialog(activity)
                }

                // Keeps the page from navigating away
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return true
                }
            }

            // Colour 0 is fully transparent, so whatever lies behind the WebView shows through;
            // rendering uses a hardware layer.
            mWvTermsAndCondition.setBackgroundColor(0)
            mWvTermsAndCondition.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            // The page stays unloaded. The alert shows the no-connection text with an OK label and
            // an empty second label.
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_internet_connection),
                getString(android.R.string.ok), ""
            )
        }
    }

    /**
     * Returning true from onJsAlert marks the alert as handled, so the WebView shows no dialog for
     * it.
     */
    private inner class MyWebChromeClient : WebChromeClient() {

        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            return true
        }
    }

    /**
     * Looked up from the fragment's view on each access, so reading it before the view exists or
     * after it is destroyed throws.
     */
    val mWvTermsAndCondition: WebView
        get() = requireView().findViewById(ResourceIds.wvTermsAndCondition)
}
