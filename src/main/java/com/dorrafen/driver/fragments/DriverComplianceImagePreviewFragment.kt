/*
 * Shows one compliance document image on a preview screen. The "CALL" setting picks the source: a
 * URL loaded behind a placeholder, raw bitmap bytes, or a stored path that is first exchanged with
 * the server for a pre-signed URL. onViewCreated reads the fragment settings and chooses the
 * branch. For the path case, callUpdateImagePath runs an asynchronous request and fills the same
 * image view from its response. The same "CALL" value decides back navigation: URL and bitmap
 * previews return to the upload screen, and every other value returns to the history screen.
 */
package com.dorrafen.driver.fragments

import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.PrefKeys
import com.dorrafen.driver.R
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.DriverCompliancePreviewViewBinding
import com.dorrafen.driver.extension.loadImageWithCache
import com.dorrafen.driver.extension.loadImageWithCacheWithProgress
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.ChangeDocumentRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class DriverComplianceImagePreviewFragment : ContentFragment<Void>() {

    private lateinit var binding: DriverCompliancePreviewViewBinding
    private var appUtils: AppUtils? = null
    /**
     * The document type from the "DOC_TYPE" setting, handed back to the upload screen on back
     * press.
     */
    private var key: Int? = 0
    private var expireDate: String = ""
    private var path: String? = ""
    /**
     * The source mode from the "CALL" setting. It stays empty until onViewCreated runs, so an
     * earlier back press goes to the history screen.
     */
    private var call: String? = ""
    /**
     * The version id, set only on the PATH branch and sent along with the path in the lookup
     * request.
     */
    private var id: String = ""

    override fun getLayout(): Int {
        return R.layout.driver_compliance_preview_view
    }

    override fun onBackPressed(callback: BackPressCallback) {
        // The match ignores case, so "url" or "Bitmap" also return to the upload screen, while
        // "PATH" falls to the history screen.
        if (call!!.equals("URL", ignoreCase = true) || call!!.equals("BITMAP", ignoreCase = true)) {
            val settings = Bundle()
            settings.putInt("DOC_TYPE", key!!)
            settings.putInt("EXPIRY", 0)
            settings.putString(PrefKeys.expiryDate, expireDate)
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(DriverComplianceDocumentUploadFragment::class.java)
                    .withFragmentSettings(settings)
            )
        } else {
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(DriverComplianceDocumentHistoryFragment::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Written on every destroy, whichever source was shown.
        PreferenceStore.get(requireContext())?.putString("DOC_PREVIEW_OPEN", "true")
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mActivity = activity as RootActivity
        showToolBar()
        mActivity.setToolBar(mActivity.mToolBar, "Preview", NavigationIcon.BACK, true)
        mActivity.hideTabs()
        // callUpdateImagePath force-unwraps appUtils, so the PATH branch needs this to have run
        // before onViewCreated.
        appUtils = AppUtils.getOrCreate(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        (activity as RootActivity).hideTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DriverCompliancePreviewViewBinding.bind(view)

        // Each setting is force-unwrapped and cast, so a missing key or a wrong type throws.
        // "PATH" and the expiry date must be present on every branch.
        path = getSetting<Any>("PATH")!! as String
        call = getSetting<Any>("CALL")!! as String
        key = getSetting<Any>("DOC_TYPE")!! as Int
        expireDate = getSetting<Any>(PrefKeys.expiryDate)!! as String

        // The match ignores case. Any value other than URL or PATH reaches the last branch, which
        // then needs a "BITMAP" byte array setting.
        if (call.equals("URL", ignoreCase = true)) {
            // An empty URL shows the placeholder directly and no load is attempted.
            if (path!!.isNotEmpty()) {
                binding.preViewImage.loadImageWithCacheWithProgress(
                    null,
                    path,
                    ContextCompat.getDrawable(requireContext(), R.drawable.image_placeholder)!!,
                    {},
                    {}
                )
            } else {
                binding.preViewImage.setImageResource(R.drawable.image_placeholder)
            }
        } else if (call.equals("PATH", ignoreCase = true)) {
            id = getSetting<Any>("ID")!! as String
            callUpdateImagePath()
        } else {
            val image = getSetting<Any>("BITMAP")!! as ByteArray
            // decodeByteArray returns null for bytes it cannot decode, and setting a null bitmap
            // leaves the view empty.
            val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
            binding.preViewImage.setImageBitmap(bitmap)
        }
    }

    /**
     * Sends the stored path and version id to the server. On success it loads the returned
     * pre-signed URL into the preview.
     */
    private fun callUpdateImagePath() {
        val res = ChangeDocumentRes()
        res.imagePath = path
        res.versionId = id
        appUtils!!.showLoadingDialog { dialog: DialogInterface ->
            dialog.dismiss()
        }
        // If communicationManager is null, nothing is enqueued and neither callback runs.
        val call = communicationManager?.getImageByPath(res)
        call?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                // A failed request only closes the progress dialog and leaves the view unchanged.
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // Only HTTP 200 is parsed. A 200 with a null body takes no action at all.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val jsonResponse = response.body()
                        // The status arrives as a string and is parsed to Int, so a non-numeric
                        // value throws NumberFormatException.
                        val status = jsonResponse!!["status"].asString.toInt()
                        appUtils!!.dismissProgressDialog(activity)
                        // The dialog closes before this check, but the view is touched only while
                        // the fragment is resumed. A response that arrives after the user leaves
                        // is dropped.
                        if (!isResumed) {
                            return
                        }
                        // Only a status of 1000 loads the image. Any other status shows the
                        // server's message in an alert with a single OK button.
                        if (status == 1000) {
                            val res = Gson().fromJson(
                                jsonResponse["data"],
                                ChangeDocumentRes::class.java
                            )
                            // A missing data object or a null URL falls back to the placeholder.
                            if (res != null && res.documentPreSignedURL != null) {
                                binding.preViewImage.loadImageWithCache(
                                    res.documentPreSignedURL,
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.image_placeholder
                                    )!!,
                                    {},
                                    {}
                                )
                            } else {
                                binding.preViewImage.setImageResource(R.drawable.image_placeholder)
                            }
                        } else {
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                jsonResponse["message"].asString,
                                getString(android.R.string.ok), ""
                            )
                        }
                    }
                } else {
                    appUtils!!.dismissProgressDialog(activity)
                    // Non-200 responses go to handleUnAuthorized once the dialog is closed.
                    handleUnAuthorized(response)
                }
            }
        })
    }

}
