/*
 * Previews a profile image change request along with its review status. onViewCreated binds the
 * views, reads a ProfileChangeRequestDetail stored under the "PATH" setting, and then calls
 * callUpdateImagePath. That call sends the detail's imagePath to getImageByPath behind a loading
 * dialog. A reply whose JSON "status" is 1000 loads the returned pre-signed URL into the preview
 * and sets which rows show from the detail's own status. Any other status shows the reply's
 * "message" in a dialog. Pressing back posts an event that switches to
 * DriverCompliancePersonalInfoFragment.
 */
package com.dorrafen.driver.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.DriverComplianceProfilePreviewBinding
import com.dorrafen.driver.extension.loadImageWithCache
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.ChangeDocumentRes
import com.dorrafen.driver.model.ProfileChangeRequestDetail
import org.greenrobot.eventbus.EventBus
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class DriverComplianceProfilePreviewFragment: ContentFragment<Void>() {

    override fun getLayout(): Int =
        LayoutIds.driver_compliance_profile_preview

    /**
     * Set in onInjectionHappened; callUpdateImagePath dereferences it with !!, so injection must
     * come before that call.
     */
    private var appUtils: AppUtils? = null

    /**
     * Supplies the image path sent in the request, and the date, status and remarks shown on
     * screen.
     */
    private var profileImageData: ProfileChangeRequestDetail? = null

    /**
     * The callback is not used; every back press posts a switch event on the default EventBus, so
     * back from here always goes to DriverCompliancePersonalInfoFragment.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(
                DriverCompliancePersonalInfoFragment::class.java
            )
        )
    }
     override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)
         val rootActivity = activity as RootActivity
         showToolBar()
         rootActivity.setToolBar(
             rootActivity.mToolBar,
             "Profile Image",
             NavigationIcon.BACK,
             true
         )
         rootActivity.hideTabs()
        appUtils = AppUtils.getOrCreate(requireActivity())
    }

    /**
     * Fetches a displayable URL for the stored image path and fills the screen from the reply and
     * from profileImageData.
     */
    private fun callUpdateImagePath() {
        // The request body carries only imagePath; it is null when profileImageData is null.
        val content: ChangeDocumentRes = ChangeDocumentRes()
        content.imagePath = profileImageData?.imagePath
        // The loading dialog opened here is closed by dismissProgressDialog in the response
        // callbacks below.
        appUtils!!.showLoadingDialog { dialog: DialogInterface -> dialog.dismiss() }
        // Copied to a local so the null check below smart-casts it; when it is null, no request is
        // sent.
        val communicationManager = communicationManager

        if (communicationManager != null) {
            // The call may be null; the safe-call enqueue then sends nothing.
            val response: retrofit2.Call<JsonObject>? = communicationManager.getImageByPath(content)

            response?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: retrofit2.Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // Only HTTP 200 replies are parsed; other codes dismiss the loader and go to
                    // handleUnAuthorized.
                    if (response.code() == 200) {
                        if (response.body() != null) {

                            val jsonParser = response.body()
                            // "status" is read as a string and parsed to an Int, so a non-numeric
                            // value throws NumberFormatException.
                            val statusCode =
                                Integer.parseInt((jsonParser!!.get("status").asString))

                            appUtils!!.dismissProgressDialog(activity)
                            // The UI is touched only while resumed; a reply arriving after the
                            // screen leaves the foreground is dropped, though the loader is
                            // already dismissed.
                            if (isResumed) {
                                when (statusCode) {
                                    1000 -> {
                                        val result: ChangeDocumentRes? =
                                            Gson().fromJson(
                                                jsonParser.get("data"),
                                                ChangeDocumentRes::class.java
                                            )
                                        // With a URL, the image loads over the profile placeholder
                                        // and both the success and error callbacks hide the
                                        // progress bar. Without a URL, the bar is hidden and the
                                        // placeholder is set directly.
                                        if (result?.documentPreSignedURL != null) {
                                            binding.previewImage.loadImageWithCache(
                                                result.documentPreSignedURL,
                                                ContextCompat.getDrawable(
                                                    requireContext(),
                                                    DrawableIds.profile_placeholder
                                                )!!,
                                                {
                                                    binding.progressBar.visibility =
                                                        View.GONE
                                                },
                                                { error ->
                                                    binding.progressBar.visibility =
                                                        View.GONE
                                                }
                                            )
                                        } else {
                                            binding.progressBar.visibility =
                                                View.GONE
                                            binding.previewImage.setImageResource(DrawableIds.profile_placeholder)
                                        }
                                        binding.nameText.text = profileImageData?.createdOn

                                        // Example: status 3 hides contentRow and headerRow, shows
                                        // both detail rows and puts the remarks in statusText.
                                        // Status 1 shows only contentRow. Status 4 shows headerRow
                                        // and a disabled detailRowOne with the remarks. Any other
                                        // value leaves visibility unchanged.
                                        when (profileImageData?.status) {
                                            1 -> {
                                                binding.contentRow.visibility = View.VISIBLE
                                                binding.headerRow.visibility = View.GONE
                                                binding.detailRowTwo.visibility = View.GONE
                                                binding.detailRowOne.visibility = View.GONE
                                            }

                                            3 -> {
                                                binding.contentRow.visibility = View.GONE
                                                binding.headerRow.visibility = View.GONE
                                                binding.detailRowTwo.visibility = View.VISIBLE
                                                binding.detailRowOne.visibility = View.VISIBLE
                                                binding.statusText.text = profileImageData?.remarks
                                            }

                                            4 -> {
                                                binding.contentRow.visibility = View.GONE
                                                binding.headerRow.visibility = View.VISIBLE
                                                binding.detailRowTwo.visibility = View.GONE
                                                binding.detailRowOne.visibility = View.VISIBLE
                                                binding.detailRowOne.isEnabled = false
                                                binding.statusText.text = profileImageData?.remarks
                                            }
                                        }

                                    }
                                    else -> {
                                        // For any status other than 1000, the server's "message"
                                        // is shown in a dialog with an OK button.
                                        val message =
                                            jsonParser.get("message")
                                                .asString
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            message,
                                            getString(android.R.string.ok),
                                            ""
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        appUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }

                }

                // A transport failure only dismisses the loader; no message is shown.
                override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {
                    appUtils!!.dismissProgressDialog(activity)
                }
            })
        }
    }

    /**
     * Tabs are hidden on every resume as well as at injection, so they stay hidden whenever this
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val rootActivity = activity as RootActivity
        rootActivity.hideTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DriverComplianceProfilePreviewBinding.bind(view)
        // The "PATH" setting must hold a ProfileChangeRequestDetail; null or another type makes
        // the cast throw. The request starts only after binding is set, because its callback
        // writes to the views.
        profileImageData = getSetting<Any>("PATH") as ProfileChangeRequestDetail
        callUpdateImagePath()
    }

    /**
     * Assigned in onViewCreated before callUpdateImagePath runs; the response callback relies on
     * that order.
     */
    lateinit var binding: DriverComplianceProfilePreviewBinding
}
