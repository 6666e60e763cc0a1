package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.listeners.ComplianceDocumentListener
import preferences.PreferenceStore
import app.resources.DrawableIds
import app.utils.NavigationIcon
import com.dorrafen.driver.activity.RootActivity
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
class DriverComplianceDocumentUploadFragment : ContentFragment<Void>(),
    ComplianceDocumentListener, View.OnClickListener,
    VRMFlowEditBottom.VRMEditListener, VRMFlowSuccessBottom.VRMSuccessListener {
    private lateinit var binding: DriverComplianceDocumentUploadViewBinding
    private var iPicModeSelectListener: ComplianceDocumentListener? = null
    private var viewDocumentExit: ViewDocument? = null

    @SuppressLint("SetTextI18n")
    private fun setPendingVehicleDoc() {

        // Retry progress shows and section three hides while the image loads. Every branch below
        // reverses these three views once a result is known.
        binding.dividerLast.visibility = View.VISIBLE
        binding.progressRetry.visibility = View.VISIBLE
        binding.textSectionThree.visibility = View.INVISIBLE
        // Show the previous document image; on failure fall back to the placeholder
        if (viewDocumentExit?.previousDocument?.imagePath != null)
            binding.selectedUploadImage.loadImageWithCache(
                viewDocumentExit?.previousDocument?.imagePath, ContextCompat.getDrawable(
                    App.appContext!!,
                    DrawableIds.uploadPlaceholder
                )!!,
                {
                    // Both callbacks hide the status text and section layout, so the image view
                    // replaces them whether or not the load succeeds.
                    binding.textStatus.visibility = View.GONE
                    binding.selectedUploadImage.visibility = View.VISIBLE
                    binding.layoutSection.visibility = View.GONE
                    binding.dividerLast.visibility = View.INVISIBLE
                    binding.progressRetry.visibility = View.INVISIBLE
                    binding.textSectionThree.visibility = View.VISIBLE
                }, {
                    binding.selectedUploadImage.setImageResource(DrawableIds.uploadPlaceholder)
                    binding.textStatus.visibility = View.GONE
                    binding.selectedUploadImage.visibility = View.VISIBLE
                    binding.layoutSection.visibility = View.GONE
                    binding.dividerLast.visibility = View.INVISIBLE
                    binding.progressRetry.visibility = View.INVISIBLE
                    binding.textSectionThree.visibility = View.VISIBLE
                }
            )
        else {
            // With no image path, only the placeholder and the three loading views change. The
            // status text and section layout keep their current visibility.
            binding.selectedUploadImage.setImageResource(DrawableIds.uploadPlaceholder)
            binding.dividerLast.visibility = View.INVISIBLE
            binding.progressRetry.visibility = View.INVISIBLE
            binding.textSectionThree.visibility = View.VISIBLE
        }
        // Kotlin string templates render null as the text "null". A missing uploadedDate shows
        // "Uploaded Date  : null", and the fields below behave the same way.
        binding.textAttachmentLabel.text = "Uploaded Date  : ${viewDocumentExit?.previousDocument?.uploadedDate}"
        binding.editSecondary.setText("${viewDocumentExit?.previousDocument?.documentNumber}")
        binding.editIssuer.setText("${viewDocumentExit?.previousDocument?.carColour}")
        binding.editDocumentNumber.setText("${viewDocumentExit?.previousDocument?.carMake}")
        binding.editAddress.setText("${viewDocumentExit?.previousDocument?.carModel}")
        binding.editFinal.setText("${viewDocumentExit?.previousDocument?.yearOfRelease}")
        binding.editExpiryDate.setText("${viewDocumentExit?.previousDocument?.numberOfSeats}")
        binding.editExpiry.setText("${viewDocumentExit?.previousDocument?.registeredKeeperFirstName}")
        binding.editKeeperLastName.setText("${viewDocumentExit?.previousDocument?.registeredKeeperLastName}")

        // Disable the text fields if the request is rejected or ignored and the edit flag holds "default"
        val context: Context = App.appContext!!
        val prefVRM = PreferenceStore.getInstance(context)
        val editedDoc = prefVRM?.getString("DOC_VRM_EDITED")
        // Status 3 and 4 are the codes titled "Request Rejected" and "Request Ignored" in
        // setToolbarName. Fields lock only when one of these statuses holds and the stored flag
        // contains "default".
        if ( (viewDocumentExit?.previousDocument?.status == 3
                || viewDocumentExit?.previousDocument?.status == 4) &&
            editedDoc!!.contains("default")) {
            binding.buttonCancel.visibility = View.GONE
            binding.imageAvatar.visibility = View.GONE
            binding.editSecondary.editText?.apply {
                // An inputType of 0 stops text entry, and turning off isFocusable stops the field
                // from taking focus.
                inputType = 0
                isFocusable = false
            }
            binding.editIssuer.editText?.apply {
                inputType = 0
                isFocusable = false
            }
            binding.editFinal.editText?.apply {
                inputType = 0
                isFocusable = false
            }
            binding.editExpiry.editText?.apply {
                inputType = 0
                isFocusable = false
            }
            binding.editKeeperLastName.editText?.apply {
                inputType = 0
                isFocusable = false
            }
            // Clearing these click listeners leaves the dividers inert while locked.
            binding.dividerTop.setOnClickListener(null)
            binding.dividerMiddle.setOnClickListener(null)
            // Only the outer view loses focusability here. The inputType is not changed.
            binding.editDocumentNumber.apply {
                isFocusable = false
            }
            binding.editAddress.apply {
                isFocusable = false
            }
        } else {
            // Every other status, including 1 and null, keeps the cancel button and avatar
            // visible.
            binding.buttonCancel.visibility = View.VISIBLE
            binding.imageAvatar.visibility = View.VISIBLE
        }
    }

    private fun setPicModeSelectListener(iPicModeSelectListener: ComplianceDocumentListener?) {
        this.iPicModeSelectListener = iPicModeSelectListener
    }

    /**
     * Maps a status code to the toolbar title, and null or unknown codes fall back to "Documents".
     * The host activity must be a RootActivity, or the cast throws.
     */
    private fun setToolbarName(integer: Int?) {
        val activity: RootActivity = activity as RootActivity
        when(integer) {
            1 -> activity.setToolBar(activity.mToolBar, "Edit Request", NavigationIcon.BACK, true, needNavigationIconTint = true)
            3 -> activity.setToolBar(activity.mToolBar, "Request Rejected", NavigationIcon.BACK, true, needNavigationIconTint = true)
            4 -> activity.setToolBar(activity.mToolBar, "Request Ignored", NavigationIcon.BACK, true, needNavigationIconTint = true)
            else -> activity.setToolBar(activity.mToolBar, "Documents", NavigationIcon.BACK, true, needNavigationIconTint = true)
        }
    }
}
