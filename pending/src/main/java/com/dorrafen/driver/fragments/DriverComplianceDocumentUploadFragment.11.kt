package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import app.resources.DrawableIds
import app.utils.AppUtils
import app.listeners.ComplianceDocumentListener
import preferences.PreferenceStore
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.extension.loadImageWithCache
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.ViewDocument
import com.google.gson.Gson

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class DriverComplianceDocumentUploadFragment : ContentFragment<Void>(), ComplianceDocumentListener,
    View.OnClickListener, VRMFlowEditBottom.VRMEditListener,
    VRMFlowSuccessBottom.VRMSuccessListener {

    private lateinit var binding: DriverComplianceDocumentUploadViewBinding
    private var viewDocumentExit: ViewDocument? = null
    private var pendingPath: String? = null
    private var changeRequestIdPending: Long? = null
    private var statusPending: Int? = null

    private var appUtils: AppUtils? = null
    private var key: Int? = null
    private var changeRequestId: Long? = null

    @SuppressLint("SetTextI18n")
    private fun setVehicleDocumentData(viewDocumentExit: ViewDocument) {
        // Throws if appUtils has not been assigned before document data arrives, so it must be set
        // first.
        appUtils!!.dismissProgressDialog(activity)
        val previousDocument = viewDocumentExit.previousDocument
        binding.dividerBottom.visibility = VISIBLE
        // The loader stays up while the remote image loads; both the success and error callbacks
        // hide it and show the caption.
        binding.progressUpload.visibility = VISIBLE
        binding.textSectionTwo.visibility = INVISIBLE
        this.viewDocumentExit = viewDocumentExit
        // Both pending fields become null when there is no previous document, so stale values from
        // an earlier binding are cleared.
        changeRequestIdPending = previousDocument?.changeRequestId
        statusPending =  previousDocument?.status
        if (viewDocumentExit.activeDocument?.imagePath != null) {
            binding.documentPreview.loadImageWithCache(
                url = viewDocumentExit.activeDocument?.imagePath,
                fallbackDrawable = ContextCompat.getDrawable(
                    App.appContext!!,
                    DrawableIds.documentPlaceholder
                )!!,
                onSuccess = {
                    binding.dividerBottom.visibility = INVISIBLE
                    binding.progressUpload.visibility = INVISIBLE
                    binding.textSectionTwo.visibility = VISIBLE
                },
                onError = {
                    binding.dividerBottom.visibility = INVISIBLE
                    binding.progressUpload.visibility = INVISIBLE
                    binding.textSectionTwo.visibility = VISIBLE
                }

            )
        } else {
            // With no image path there is nothing to wait for, so the loader is hidden straight
            // away.
            binding.documentPreview.setImageResource(DrawableIds.documentPlaceholder)
            binding.dividerBottom.visibility = INVISIBLE
            binding.progressUpload.visibility = INVISIBLE
            binding.textSectionTwo.visibility = VISIBLE
        }
        binding.textAttachmentLabel.text = "Uploaded Date  : ${viewDocumentExit.activeDocument?.uploadedDate}"
        if (viewDocumentExit.activeDocument != null){
            binding.textLabelOne.text = viewDocumentExit.activeDocument?.vehicleRegistrationNumber
            binding.textActionFive.text = viewDocumentExit.activeDocument?.carColour
            binding.textActionOne.text = viewDocumentExit.activeDocument?.vehicleBrandName
            binding.textBannerOne.text = viewDocumentExit.activeDocument?.vehicleModelName
            binding.textBannerThree.text = viewDocumentExit.activeDocument?.yearOfRelease.toString()
            binding.textActionThree.text = viewDocumentExit.activeDocument?.numberOfSeats.toString()
            binding.textNoticeBody.text = viewDocumentExit.activeDocument?.registeredKeeperFirstName
            binding.textPrompt.text = viewDocumentExit.activeDocument?.registeredKeeperLastName

        }
        binding.textHint.text = "Vehicle Registration"
        binding.textDateValue.text = "Vehicle Registration"
        binding.layoutBack.visibility = GONE
        binding.layoutBanner.visibility = VISIBLE
        binding.layoutPreview.visibility = GONE
        binding.layoutEmpty.visibility = VISIBLE


        if (viewDocumentExit.previousDocument != null) {
            binding.layoutAttachment.visibility = VISIBLE
            pendingPath = viewDocumentExit.previousDocument?.imagePath
            binding.textSectionOne.text = "Updated date : ${viewDocumentExit.previousDocument?.uploadedDate}"

            // The status of the pending change request decides which controls are shown
            when (viewDocumentExit.previousDocument?.status) {
                1 -> {
                    binding.layoutOptions.visibility = VISIBLE
                    binding.layoutDateRow.visibility = GONE
                    binding.layoutContent.visibility = GONE
                    binding.layoutSectionRows.visibility = GONE
                    binding.buttonRetry.visibility = GONE
                    binding.imageBack.visibility = GONE

                }

                3 -> {
                    binding.layoutOptions.visibility = GONE
                    binding.layoutDateRow.visibility = GONE
                    binding.layoutContent.visibility = VISIBLE
                    binding.layoutSectionRows.visibility = VISIBLE
                    binding.textLabelThree.text = viewDocumentExit.previousDocument?.remarks
                    binding.buttonRetry.visibility = VISIBLE
                    binding.imageBack.visibility = VISIBLE
                    val size =
                        n_2.f0(viewDocumentExit.previousDocument?.remarks!!)
                    if (size.size > 3) {
                        binding.imageInfo.visibility = VISIBLE
                    }

                }
                4 -> {
                    binding.layoutOptions.visibility = GONE
                    binding.layoutDateRow.visibility = VISIBLE
                    binding.layoutContent.visibility = GONE
                    binding.layoutSectionRows.visibility = VISIBLE
                    // Rows stay visible in status 4 but cannot be tapped.
                    binding.layoutSectionRows.isEnabled = false
                    binding.textLabelThree.text =
                        viewDocumentExit.previousDocument?.remarks
                    binding.buttonRetry.visibility = VISIBLE
                    binding.imageBack.visibility = VISIBLE
                    val size =
                        n_2.f0(viewDocumentExit.previousDocument?.remarks!!)
                    if (size.size > 3) {
                        binding.imageInfo.visibility = VISIBLE
                    }
                }

            }
            // Any failure while building or storing the lists, including a null changeRequestId,
            // is only logged so the rest of the screen still renders. If the first write fails,
            // the second is skipped.
            try {
                val list = getVrmListForSwitch(
                    viewDocumentExit.previousDocument?.changeRequestId!!,
                    viewDocumentExit.dependentDocumentList
                )
                val preferenceStore = PreferenceStore.getInstance(App.appContext!!)
                // "DOC_VRM_FLOW" holds the list from getVrmListForSwitch. "DOC_VRM_FLOW_OBJECT"
                // holds the full dependent document list.
                preferenceStore?.putString(
                    "DOC_VRM_FLOW",
                    Gson().toJson(list)
                )
                val preferenceStore2 = PreferenceStore.getInstance(App.appContext!!)
                preferenceStore2?.putString(
                    "DOC_VRM_FLOW_OBJECT",
                    Gson().toJson(viewDocumentExit.dependentDocumentList)
                )
            }catch (e:Exception){
                e.printStackTrace()
            }
            if (viewDocumentExit.previousDocument != null){
               binding.layoutFinal.visibility =  VISIBLE
            }else{
                binding.layoutFinal.visibility =  GONE
            }
            val preferenceStore = PreferenceStore.getInstance(App.appContext!!)
            val temporaryType = preferenceStore?.getString("DOC_VRM_EDITED")
            if(viewDocumentExit.previousDocument?.status == 3 || viewDocumentExit.previousDocument?.status == 4){
                // This sits outside the try, so a missing "DOC_VRM_EDITED" value throws for status
                // 3 or 4. When the value contains "default", cancel and avatar are hidden.
                if(temporaryType!!.contains("default")) {
                    binding.buttonCancel.visibility = GONE
                    binding.imageAvatar.visibility = GONE
                    pendingPath = viewDocumentExit.activeDocument?.imagePath
                }else{
                    binding.buttonCancel.visibility = VISIBLE
                    binding.imageAvatar.visibility = VISIBLE
                }
            }else{
                binding.buttonCancel.visibility = VISIBLE
                binding.imageAvatar.visibility = VISIBLE
            }
        } else {
            binding.layoutAttachment.visibility = GONE
            // Only keys 2 to 5 can show the alternate attachment layout.
            if (key == 2 || key == 3 || key == 4 || key == 5) {
                val preferenceStore = PreferenceStore.getInstance(App.appContext!!)
                val dvlaComplete = preferenceStore?.getString("DOC_VRM_FLOW_COMPLETE")
                val preferenceStore2 = PreferenceStore.getInstance(App.appContext!!)
                val temporaryType = preferenceStore2?.getString("DOC_VRM_EDITED")
                // With ignoreCase, a null flag compares unequal to "true", so a missing value
                // counts as not complete. For example, when "DOC_VRM_FLOW_COMPLETE" is absent and
                // "DOC_VRM_EDITED" is "TRUE", the notice is swapped for the alternate attachment
                // layout.
                if (!dvlaComplete.equals("true", true)) {
                    if(temporaryType.equals("true", true)){
                        binding.layoutNotice.visibility = GONE
                        binding.layoutAttachmentAlt.visibility = VISIBLE
                        binding.textSectionThree.visibility = GONE
                    }
                }
            }
        }
        // Whichever branch ran, pendingPath ends as the active document's image path, or null when
        // there is no active document.
        pendingPath = viewDocumentExit.activeDocument?.imagePath
    }

}
