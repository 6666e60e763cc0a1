package com.dorrafen.driver.fragments

import app.listeners.ComplianceDocumentListener
import preferences.PreferenceStore
import android.annotation.SuppressLint
import android.text.InputType
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import app.resources.DrawableIds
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
class DriverComplianceDocumentUploadFragment :
    ContentFragment<Void?>(),
    ComplianceDocumentListener, View.OnClickListener,
    VRMFlowEditBottom.VRMEditListener, VRMFlowSuccessBottom.VRMSuccessListener {
    private lateinit var binding: DriverComplianceDocumentUploadViewBinding
    private var key: Int? = null
    private var expiryDate: String? = null
    private var viewDocumentExit: ViewDocument? = null

    private var appUtils: AppUtils? = null
    /**
     * Maps the document type in key to its upload prompt; key 1, null or any value outside 2..9
     * gives an empty string.
     */
    private fun setErrorMsg(): String {
        when (key) {
            2-> {
                return "Please Upload Vehicle Register Document"
            }

            3-> {
                return "Please Upload Vehicle Insurance Document"
            }

            4-> {
                return "Please Upload PHV License Document"
            }

            5-> {
                return "Please Upload MOT Document"
            }

            6-> {
                return "Please Upload Right To Work Document"
            }

            7-> {
                return "Please Upload PHD License Document"
            }

            8-> {
                return "Please Upload DVLA License Document"
            }

            9-> {
                return "Please Upload Other Document"
            }


            else -> {
                return ""
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPendingDoc() {
        // Both branches below end with the retry progress and divider hidden and section three
        // shown, so the dialog is no longer needed.
        appUtils?.dismissProgressDialog(App.getAppContext()!!)
        binding.dividerLast.visibility = VISIBLE
        binding.progressRetry.visibility = VISIBLE
        binding.textSectionThree.visibility = INVISIBLE

        // Success and error both reach the same layout; a failed load just keeps the placeholder
        // image.
        if (viewDocumentExit?.previousDocument?.documentPath != null) {
            val documentLoc =
                viewDocumentExit?.previousDocument?.documentPath
            binding.selectedUploadImage.loadImageWithCache(
                url = documentLoc,
                placeHolderImg = ContextCompat.getDrawable(App.getAppContext()!!,
                    DrawableIds.documentPlaceholder
                )!!,
                onSuccess = {
                    binding.textStatus.visibility = GONE
                    binding.selectedUploadImage.visibility = VISIBLE
                    binding.layoutSection.visibility = GONE
                    binding.dividerLast.visibility = INVISIBLE
                    binding.progressRetry.visibility = INVISIBLE
                    binding.textSectionThree.visibility = VISIBLE
                },
                onError = {
                    binding.selectedUploadImage.setImageResource(
                        DrawableIds.documentPlaceholder
                    )
                    binding.textStatus.visibility = GONE
                    binding.selectedUploadImage.visibility = VISIBLE
                    binding.layoutSection.visibility = GONE
                    binding.dividerLast.visibility = INVISIBLE
                    binding.progressRetry.visibility = INVISIBLE
                    binding.textSectionThree.visibility = VISIBLE
                })
        } else {
            // With no stored path, textStatus and layoutSection keep whatever visibility they
            // already had.
            binding.selectedUploadImage.setImageResource(
                DrawableIds.documentPlaceholder
            )
            binding.dividerLast.visibility = INVISIBLE
            binding.progressRetry.visibility = INVISIBLE
            binding.textSectionThree.visibility = VISIBLE
        }

        // A null requestedDate is printed as the text "null".
        binding.textAttachmentLabel.text = "Uploaded Date  : ${
           viewDocumentExit?.previousDocument?.requestedDate
        }"
        // Each !! throws when that field is null, and the catch lets setup continue. Fields set
        // before the throw stay filled; for key 3 with a null expiryDate, the number is shown and
        // the expiry is left as it was.
        try {
            // Keys 3, 4 and 7 fill number and expiry, 5 fills expiry only, 8 fills number only,
            // and other keys fill neither.
            if (key == 3 || key == 4 || key == 7) {
                binding.editRemarks.setText(viewDocumentExit?.previousDocument?.documentNumber!!)
                binding.editDocumentName.setText(viewDocumentExit?.previousDocument?.expiryDate!!)
            } else if (key == 5) {
                binding.editDocumentName.setText(viewDocumentExit?.previousDocument?.expiryDate!!)
            } else if (key == 8) {
                // Set Received DVLA Number from previousDocument in edit text
                binding.editRemarks.setText(viewDocumentExit?.previousDocument?.documentNumber!!)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A missing flag is null, which never equals "default", so the document stays editable.
        val vRMEdited =
            PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_EDITED")

        // Documents in status 3 or 4 are locked against editing while the VRM edit flag is "default"
        if ((viewDocumentExit?.previousDocument?.status == 3
                    || viewDocumentExit?.previousDocument?.status == 4) && vRMEdited.equals("default")
        ) {
            // The early return skips the block below, so cancel and avatar stay hidden.
            binding.buttonCancel.visibility = GONE
            binding.imageAvatar.visibility = GONE
            binding.editRemarks.editText?.inputType = InputType.TYPE_NULL
            binding.editRemarks.editText!!.isFocusable = false
            binding.editDocumentName.editText!!.setOnClickListener(null)
            binding.editDocumentName.endIcon!!.setOnClickListener(null)
            binding.editDocumentName.editText!!.isFocusable = false
            binding.editDocumentName.endIcon!!.isFocusable = false
            return
        }


        // A document that is not locked shows both controls again.
        binding.buttonCancel.visibility = VISIBLE
        binding.imageAvatar.visibility = VISIBLE
    }

}
