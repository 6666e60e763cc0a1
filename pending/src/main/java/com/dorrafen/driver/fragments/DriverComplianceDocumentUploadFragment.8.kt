package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import app.listeners.ComplianceDocumentListener
import app.resources.DrawableIds
import preferences.PreferenceStore
import app.utils.AppUtils
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.extension.loadImageWithCache
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.ViewDocument

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
/**
 * This screen shows one compliance document. It shows the active copy and any pending change
 * request. The pending request's status and remarks drive which layouts are visible.
 */
class DriverComplianceDocumentUploadFragment : ContentFragment<Void>(),
    ComplianceDocumentListener, View.OnClickListener, VRMFlowEditBottom.VRMEditListener,
    VRMFlowSuccessBottom.VRMSuccessListener {
    private lateinit var binding: DriverComplianceDocumentUploadViewBinding

    /**
     * These values are matched case-sensitively against the document name the server returns, so
     * each must match that name exactly.
     */
    companion object {
        private const val INSURANCE = "Insurance"
        private const val DRIVER_LICENSE = "Private Hire Driver License"
        private const val PRIVATE_HIRE = "Private Hire Vehicle License"
        private const val MOT = "MOT"
        private const val OTHERS = "Others"
        private const val VEHICLE_REGISTRATION = "Vehicle Registration"
        private const val RIGHT_TO_WORK = "Right To Work"
        private const val DVLA = "DVLA License"
    }

    private var appUtils: AppUtils? = AppUtils()
    private var key: Int? = null
    private var viewDocumentExit: ViewDocument? = null
    private var pendingPath: String? = null
    private var changeRequestIdPending: Long? = null
    private var statusPending: Int? = null


    /**
     * Labels are built from literals and document fields, so the i18n lint warning is suppressed.
     */
    @SuppressLint("SetTextI18n")
    private fun setDocumentData(document: ViewDocument) {
        // The progress dialog opened for the fetch is dismissed first, whichever branch follows.
        appUtils!!.dismissProgressDialog(activity)
        // The spinner shows and section two hides until the preview resolves. The empty-path
        // branch and both load callbacks restore the same state, so the spinner clears on success,
        // failure or a missing image.
        binding.dividerBottom.visibility = View.VISIBLE
        binding.progressUpload.visibility = View.VISIBLE
        binding.textSectionTwo.visibility = View.INVISIBLE
        viewDocumentExit = document
        // Both fields are null when there is no previous document, because of the safe calls.
        changeRequestIdPending = document.previousDocument?.changeRequestId
        statusPending = document.previousDocument?.status
        // isNullOrEmpty also covers a null activeDocument, so a missing document takes the
        // placeholder branch.
        if (document.activeDocument?.documentPath.isNullOrEmpty()) {
            binding.documentPreview.setImageResource(DrawableIds.documentPlaceholder)
            binding.dividerBottom.visibility = View.INVISIBLE
            binding.progressUpload.visibility = View.INVISIBLE
            binding.textSectionTwo.visibility = View.VISIBLE

        } else {
            binding.documentPreview.loadImageWithCache(
                document.activeDocument?.documentPath,
                ContextCompat.getDrawable(App.getAppContext()!!, DrawableIds.documentPlaceholder)!!,
                onImageLoaded = {
                    binding.dividerBottom.visibility = View.INVISIBLE
                    binding.progressUpload.visibility = View.INVISIBLE
                    binding.textSectionTwo.visibility = View.VISIBLE
                },
                onLoadFailed = {
                    binding.dividerBottom.visibility = View.INVISIBLE
                    binding.progressUpload.visibility = View.INVISIBLE
                    binding.textSectionTwo.visibility = View.VISIBLE
                })
        }

        binding.textAttachmentLabel.text = "Uploaded Date  : ${document.activeDocument?.uploadedDate}"
        // Names must equal a constant exactly. An unmatched or null name sets no labels, because
        // this when has no else branch.
        document.activeDocument?.documentName?.let {
            when (it) {
                DRIVER_LICENSE -> {
                    binding.textHint.text = "PHD License"
                    binding.textDateValue.text = "PHD License"
                    binding.textCounter.text = "PHD License Number"
                    binding.textError.text = document.activeDocument?.documentNumber
                    binding.textSubtitle.text = "PHD License Expiry"
                    binding.textTitle.text = document.activeDocument?.expiryDate
                    binding.editRemarks.setLabel("PHD License Number *")
                    binding.editDocumentName.setLabel("PHD License Expiry Date *")
                    binding.layoutBack.visibility = View.VISIBLE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                }

                PRIVATE_HIRE -> {
                    binding.textHint.text = "PHV License"
                    binding.textDateValue.text = "PHV License"
                    binding.textCounter.text = "PHV License Number"
                    binding.textError.text = document.activeDocument?.documentNumber
                    binding.textSubtitle.text = "PHV License Expiry Date"
                    binding.textTitle.text = document.activeDocument?.expiryDate
                    binding.editRemarks.setLabel("PHV License Number *")
                    binding.editDocumentName.setLabel("PHV License Expiry Date *")
                    binding.layoutBack.visibility = View.VISIBLE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                }

                INSURANCE -> {
                    binding.textHint.text = "Vehicle Insurance"
                    binding.textDateValue.text = "Vehicle Insurance"
                    binding.textCounter.text = "Vehicle Insurance Number"
                    binding.textError.text = document.activeDocument?.documentNumber
                    binding.textSubtitle.text = "Vehicle Insurance Expiry Date"
                    binding.textTitle.text = document.activeDocument?.expiryDate
                    binding.editRemarks.setLabel("Vehicle Insurance Number *")
                    binding.editDocumentName.setLabel("Vehicle Insurance Expiry Date *")
                    binding.layoutBack.visibility = View.VISIBLE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                }

                // MOT has only an expiry date, so the number label, number value and number input
                // are hidden.
                MOT -> {
                    binding.textHint.text = "MOT"
                    binding.textDateValue.text = "MOT"
                    binding.layoutBack.visibility = View.VISIBLE
                    binding.textSubtitle.text = "MOT Expiry Date"
                    binding.textTitle.text = document.activeDocument?.expiryDate
                    binding.textError.visibility = View.GONE
                    binding.textCounter.visibility = View.GONE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.VISIBLE
                    binding.editRemarks.visibility = View.GONE
                    binding.editDocumentName.setLabel("MOT Expiry Date *")
                    binding.layoutEmpty.visibility = View.GONE
                }

                // Here the footer shows when no file exists, and the front preview shows when one
                // does.
                OTHERS -> {
                    binding.textHint.text = "Others"
                    binding.textDateValue.text = "Others"

                    if (document.activeDocument?.documentPath.isNullOrEmpty()) {
                        binding.layoutFooter.visibility = View.VISIBLE
                        binding.layoutFront.visibility = View.GONE
                    } else {
                        binding.layoutFooter.visibility = View.GONE
                        binding.layoutFront.visibility = View.VISIBLE
                    }
                    binding.layoutBack.visibility = View.GONE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.GONE
                }

                VEHICLE_REGISTRATION -> {
                    binding.textHint.text = "Vehicle Registration"
                    binding.textDateValue.text = "Vehicle Registration"
                    binding.layoutBack.visibility = View.GONE
                    binding.layoutBanner.visibility = View.VISIBLE
                    binding.layoutPreview.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.VISIBLE
                }

                RIGHT_TO_WORK -> {
                    binding.textHint.text = "Right To Work"
                    binding.textDateValue.text = "Right To Work"
                    binding.layoutBack.visibility = View.GONE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.GONE
                }

                // DVLA has only a number, so the expiry label, expiry value and expiry input are
                // hidden.
                DVLA -> {
                    binding.textHint.text = "DVLA License"
                    binding.textDateValue.text = "DVLA License"
                    binding.layoutBack.visibility = View.VISIBLE
                    binding.textCounter.text = "DVLA License Number"
                    binding.textError.text = document.activeDocument?.documentNumber
                    binding.textSubtitle.visibility = View.GONE
                    binding.textTitle.visibility = View.GONE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.VISIBLE
                    binding.editRemarks.setLabel("DVLA License Number *")
                    binding.editDocumentName.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.GONE
                }
            }
        }
        // With no previous document there is no change request, so the attachment row is hidden
        // and pendingPath takes the active path.
        if (document.previousDocument == null) {
            binding.layoutAttachment.visibility = View.GONE
            // This notice check applies only when key is 2, 3, 4 or 5. A null key skips it.
            if (key == 2 || key == 3 || key == 4 || key == 5) {
                val driverData = PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_FLOW_COMPLETE")
                val isDocUploaded = PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_EDITED")
                // A missing DOC_VRM_FLOW_COMPLETE counts as "not complete", because a null
                // receiver's equals returns false. A missing DOC_VRM_EDITED hides nothing. Both
                // flags are compared to "true" ignoring case, so "TRUE" also matches.
                if (!driverData.equals("true", true) && isDocUploaded.equals("true", true)) {
                    binding.textSectionThree.visibility = View.GONE
                    binding.layoutNotice.visibility = View.VISIBLE
                    binding.layoutUploadAction.visibility = View.GONE
                }
            }
            pendingPath = document.activeDocument?.documentPath
        } else {
            binding.layoutAttachment.visibility = View.VISIBLE
            pendingPath = document.previousDocument?.documentPath
            binding.textSectionOne.text = "Updated date : ${document.previousDocument?.requestedDate}"
            // Only statuses 1, 3 and 4 change these layouts. Any other value, or null, leaves them
            // as they were.
            when (document.previousDocument?.status) {
                1 -> {
                    binding.layoutPending.visibility = View.VISIBLE
                    binding.layoutDateRow.visibility = View.GONE
                    binding.layoutContent.visibility = View.GONE
                    binding.layoutSectionRows.visibility = View.GONE
                    binding.buttonRetry.visibility = View.GONE
                    binding.imageBack.visibility = View.GONE
                }

                3 -> {
                    binding.layoutPending.visibility = View.GONE
                    binding.layoutDateRow.visibility = View.GONE
                    binding.layoutContent.visibility = View.VISIBLE
                    binding.layoutSectionRows.visibility = View.VISIBLE
                    binding.textLabelThree.text = document.previousDocument?.remarks
                    binding.buttonRetry.visibility = View.VISIBLE
                    binding.imageBack.visibility = View.VISIBLE
                    // Status 3 requires non-null remarks, or this throws. The info icon appears
                    // once remarks run past three lines. For example, "a\nb\nc\nd" gives four
                    // lines and shows it.
                    if (document.previousDocument?.remarks!!.lines().size > 3) {
                        binding.imageInfo.visibility = View.VISIBLE
                    }
                }

                4 -> {
                    binding.textLabelThree.text = document.previousDocument?.remarks
                    binding.buttonRetry.visibility = View.VISIBLE
                    binding.imageBack.visibility = View.VISIBLE
                    binding.layoutPending.visibility = View.GONE
                    binding.layoutDateRow.visibility = View.VISIBLE
                    binding.layoutContent.visibility = View.GONE
                    binding.layoutSectionRows.visibility = View.VISIBLE
                    // Under status 4 the rows stay visible but are disabled.
                    binding.layoutSectionRows.isEnabled = false
                    binding.textLabelThree.text = document.previousDocument?.remarks
                    binding.buttonRetry.visibility = View.VISIBLE
                    binding.imageBack.visibility = View.VISIBLE
                    // Same rule as status 3: remarks must be non-null, and more than three lines
                    // shows the info icon.
                    if (document.previousDocument?.remarks!!.lines().size > 3) {
                        binding.imageInfo.visibility = View.VISIBLE
                    }
                }
            }
            val driverData = PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_EDITED")
            // For status 3 or 4 with the edit flag at "default", both views stay hidden
            if ((viewDocumentExit != null && viewDocumentExit?.previousDocument != null && viewDocumentExit?.previousDocument?.status != null && viewDocumentExit?.previousDocument?.status == 3) || (viewDocumentExit != null && viewDocumentExit?.previousDocument != null && viewDocumentExit?.previousDocument?.status != null && viewDocumentExit?.previousDocument?.status == 4)) {
                if (driverData.equals("default")) {
                    binding.layoutRequestInfo.visibility = View.GONE
                    binding.layoutAttachmentAlt.visibility = View.GONE
                    pendingPath = document.activeDocument?.documentPath
                    return
                }
            }
            binding.layoutRequestInfo.visibility = View.VISIBLE
            binding.layoutAttachmentAlt.visibility = View.VISIBLE
            pendingPath = document.activeDocument?.documentPath
        }
    }
   }
