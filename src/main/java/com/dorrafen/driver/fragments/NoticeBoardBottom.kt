/*
 * Shows one notice at a time in a bottom sheet and lets the user step through a stored list of
 * notice ids. onViewCreated reads that id list and the last viewed id from PreferenceStore,
 * prepares the WebView, then calls callDetailsApi, which sets the arrow buttons and requests that
 * notice's detail through Retrofit. A status of 1000 fills the title and WebView and calls
 * listener.load(); any other status shows an alert. The left and right arrows move the shared
 * position field before each request, and every dismissal reports back through listener.viewed().
 */
package com.dorrafen.driver.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import preferences.PreferenceStore
import app.resources.AppConfig
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.utils.AppUtils
import app.utils.PrefKeys

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.app.App
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.request.NoticeDetailReq
import com.dorrafen.driver.model.response.NoticeDetailRes

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoticeBoardBottom : BottomSheetDialogFragment(), View.OnClickListener {
    // UI References
    private lateinit var title: TextView
    private lateinit var content: WebView
    private lateinit var left: ImageView
    private lateinit var right: ImageView
    private lateinit var close: ImageView

    // Data & State
    private var position: Int = 0
    private var appUtils: AppUtils? = null
    /**
     * Hex text colour put into the HTML wrapper; setupWebView switches it to white for dark mode,
     * and it stays black when the WebView lacks FORCE_DARK support.
     */
    private var selectColor = "000000"
    /**
     * Host callback: load() after a notice is shown, viewed() on each dismissal.
     */
    var listener: AnnouncementView? = null

    // API Calls
    private fun getCommunicationManager(): CommunicationManager? {
        return CommunicationManager.getInstance()
    }

    /**
     * The response is handled asynchronously on the Retrofit callback, so the sheet may already be
     * detached when it arrives.
     */
    private fun getNoticeDetail(id: Long) {
        val req = NoticeDetailReq().apply {
            announcementDetailId = id
        }

        val call = getCommunicationManager()?.getNoticeDetail(req)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Any non-200 code only closes the progress dialog; a 200 with a null body does
                // nothing at all.
                if (response.code() != 200) {
                    appUtils!!.dismissProgressDialog(activity)
                    return
                }

                response.body()?.let { body ->
                    when (body["status"].asString.toInt()) {
                        1000 -> handleSuccess(body)
                        else -> handleError(body)
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * A missing data field leaves the previous notice on screen and skips listener.load().
     */
    private fun handleSuccess(body: JsonObject) {
        if (body["data"] == null) return

        val data = Gson().fromJson(body["data"], NoticeDetailRes::class.java)
        title.text = data.title
        // Wraps the body in a font tag so the text colour follows the theme, e.g. content "Hi" in
        // dark mode gives <font color=FFFFFF>Hi</font>.
        val content1 = "<font color=$selectColor>${data.content!!}</font>"
        content.loadDataWithBaseURL(null, content1, "text/html", "UTF-8", null)
        listener?.load()
    }

    private fun handleError(body: JsonObject) {
        appUtils!!.dismissProgressDialog(activity)
        // The progress dialog is closed first, but the alert needs an attached activity, so it is
        // skipped once the fragment is gone.
        if (!isAdded) return
        Dialog.customAlertDialogNoAction(
            requireActivity(),
            body["message"].asString,
            getString(android.R.string.ok),
            ""
        )
    }

    // Navigation
    private fun callDetailsApi(pos: Int?, items: ArrayList<Long>) {
        // Any failure here, such as an out-of-range index, closes the sheet instead of showing a
        // blank notice.
        try {
            updateNavigationVisibility(pos, items)
            // pos is -1 when the stored last viewed id is not in the list, so this index throws
            // and the catch closes the sheet.
            getNoticeDetail(items[pos!!])
        } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }

    /**
     * The arrows are hidden at the list ends so the taps can't move position outside the list; a
     * single-item list hides both.
     */
    private fun updateNavigationVisibility(pos: Int?, items: ArrayList<Long>) {
        when {
            pos == 0 -> {
                if (items.size == 1) {
                    left.visibility = View.INVISIBLE
                    right.visibility = View.INVISIBLE
                } else {
                    left.visibility = View.INVISIBLE
                    right.visibility = View.VISIBLE
                }
            }
            // Because the first branch is tested first, a one-item list never gets here; with ids
            // [11, 22, 33], position 2 shows only the left arrow.
            pos == items.size - 1 -> {
                left.visibility = View.VISIBLE
                right.visibility = View.INVISIBLE
            }
            else -> {
                left.visibility = View.VISIBLE
                right.visibility = View.VISIBLE
            }
        }
    }

    // Lifecycle Overrides
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        return BottomSheetDialog(requireContext(), AppConfig.bottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.noticeBoardBottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appUtils = AppUtils.getOrCreate(requireActivity())

        // Setup bottom sheet behavior
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Forcing the expanded state as soon as a drag starts keeps the sheet fully
                    // open rather than letting it follow the drag down.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) { /* No-op */
                }
            })
        }

        // Initialize views
        title = view.findViewById(ResourceIds.title)
        content = view.findViewById(ResourceIds.content)
        left = view.findViewById(ResourceIds.left)
        right = view.findViewById(ResourceIds.right)
        close = view.findViewById(ResourceIds.close)

        // Setup WebView
        setupWebView()

        // Stored values are parsed here, so a non-numeric last viewed id or a missing notice list
        // throws and lands in the catch below.
        try {
            val lastViewedNotice = PreferenceStore.getInstance(requireContext())
                ?.getString(PrefKeys.lastViewedNoticeKey)?.toLong()

            // If the notice list is missing, this throws. The catch below then closes the sheet.
            val items: ArrayList<Long> = PreferenceStore.getInstance(requireContext())
                ?.getString(PrefKeys.noticeListKey)!!.let {
                    Gson().fromJson<ArrayList<Long>>(it, object : TypeToken<ArrayList<Long>>() {}.type)
                }

            // indexOf gives -1 for a null or unknown id; e.g. ids [11, 22, 33] with last viewed 22
            // give position 1, both arrows visible.
            position = items.indexOf(lastViewedNotice)
            callDetailsApi(position, items)

            close.setOnClickListener { dismiss() }
            // The prefix operators change position before the call, so the field always holds the
            // index of the notice being requested.
            left.setOnClickListener { callDetailsApi(--position, items) }
            right.setOnClickListener { callDetailsApi(++position, items) }
      } catch (e: Exception) {
            e.printStackTrace()
            dismiss()
        }
    }

    /**
     * Also runs when the catch blocks dismiss on bad stored data, so the host hears viewed() even
     * when no notice was shown.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.viewed()
    }

    /**
     * Only a click on the view with the dismissButton id closes the sheet; clicks from any other
     * view are ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == ResourceIds.dismissButton) dismiss()
    }


    private fun setupWebView() {
        // Any stored theme other than "default" or "0" counts as dark mode
        val darkMode = PreferenceStore.getInstance(App.getAppContext()!!)
            ?.getString(PrefKeys.darkModeKey)
        // A missing stored value also counts as dark mode, since null differs from both strings.
        val isDarkModeOn = darkMode != "default" && darkMode != "0"
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (isDarkModeOn) {
                selectColor = "FFFFFF"
                WebSettingsCompat.setForceDark(content.settings, WebSettingsCompat.FORCE_DARK_ON)
            } else {
                selectColor = "000000"
                WebSettingsCompat.setForceDark(content.settings, WebSettingsCompat.FORCE_DARK_OFF)
            }
        }
        // A plain WebViewClient makes links open inside this WebView rather than being handed to
        // another app.
        content.webViewClient = WebViewClient()
        content.settings.apply {
            javaScriptEnabled = false
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            pluginState = WebSettings.PluginState.ON
            mediaPlaybackRequiresUserGesture = false
            domStorageEnabled = true
        }
        // The transparent background lets the sheet's own theme colour show behind the HTML text.
        content.setBackgroundColor(Color.TRANSPARENT)
        content.settings.domStorageEnabled = true
        content.settings.loadsImagesAutomatically = true
        content.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        content.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        content.webChromeClient = WebChromeClient()
    }

    /**
     * Implemented by the host, which assigns itself to listener before the sheet is shown.
     */
    interface AnnouncementView {
        fun load()
        fun viewed()
    }

    companion object {
        // Constants
        const val TAG = "NoticeBoardBottom"
    }
}
