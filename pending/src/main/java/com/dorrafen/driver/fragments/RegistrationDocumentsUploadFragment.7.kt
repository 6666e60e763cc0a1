package com.dorrafen.driver.fragments

import app.listeners.ComplianceDocumentListener
import constants.AppConstants
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrafen.driver.chat.PreviewActivity
import com.dorrafen.driver.databinding.FragmentReDocumentsBinding
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.response.NewData

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class RegistrationDocumentsUploadFragment : ContentFragment<Void>(), ComplianceDocumentListener {

    private lateinit var binding: FragmentReDocumentsBinding
    private var imagePreviewPathPHDLicense: String? = null
    private var imagePreviewPathRightToWork: String? = null

    /**
     * Kept until the picker returns, because saveSelectedImage decides which document the image
     * belongs to by comparing this view instance.
     */
    private var mIvClickedImage: ImageView? = null
    private var mIvClickedView: ConstraintLayout? = null

    /**
     * All flags start as true and go back to true when the picker is dismissed with any other
     * option.
     */
    private var imageUploaded1 = true
    private var imageUploaded2 = true
    private var imageUploaded3 = true
    private var imageUploaded4 = true
    private var imageUploaded5 = true
    private var imageUploaded6 = true
    private var imageUploaded7 = true
    private var imageUploaded8 = true

    /**
     * Returning true sends back presses to onBackPressed, which hands them to the parent fragment.
     */
    override fun isBackPressOverridden(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // Handle back press action
        notifyParentFragmentOfBackPress(this)
    }

    companion object {
        /**
         * NewData is stored as a Serializable argument under AppConstants.key().
         */
        fun newInstance(staticData: NewData): RegistrationDocumentsUploadFragment {
            val fragment = RegistrationDocumentsUploadFragment()
            val args = Bundle()
            args.putSerializable(AppConstants.key(), staticData)
            fragment.arguments = args
            return fragment
        }

    }

    // Remembers the clicked upload slot and opens the image picker
    private fun onUploadDocumentClicked(view: View) {
        // Stores the view that was tapped so the picker result can be matched back to it.
        mIvClickedImage = binding.uploadDocument.ivDocument
        mIvClickedView = binding.uploadDocument.layoutDocument
        pickImage()
    }

    private fun onPreviewPhdLicenseClicked(view: View) {
        // Nothing happens until this document has a path, so tapping preview before an upload does
        // nothing.
        if (imagePreviewPathPHDLicense != null) {
            val intent = Intent(requireContext(), PreviewActivity::class.java)
            // SINGLE_TOP with CLEAR_TOP reuses an existing PreviewActivity and removes anything
            // stacked above it, rather than opening a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A one-item list, so POSITION "0" always points at this document. The position is
            // sent as a String, not an Int.
            intent.putExtra("URL_LIST", getUrlList(imagePreviewPathPHDLicense!!))
            intent.putExtra("POSITION", "0")
            // Both previews use request code 1001, so a result can't show which document was
            // previewed.
            startActivityForResult(intent, 1001)
        }
    }

    private fun onPreviewRightToWorkClicked(view: View) {
        if (imagePreviewPathRightToWork != null) {
            val intent = Intent(requireContext(), PreviewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("URL_LIST", getUrlList(imagePreviewPathRightToWork!!))
            intent.putExtra("POSITION", "0")
            startActivityForResult(intent, 1001)
        }
    }

    /**
     * Sends the document code for the slot whose view was last clicked, which is not the slot
     * number: 1→"1", 2→"2", 3→"35", 5→"36", 6→"3", 7→"4", 8→"37". If the remembered view matches
     * no branch, nothing is uploaded.
     */
    private fun saveSelectedImage(imageFileUrl: String) {
        // The clicked image view tells which document the selected image belongs to
        if (mIvClickedImage == binding.uploadSingle1.ivDocument) {
            // This means the user clicked on the first image view
            //calling the function to validate the image and convert to the base64 string
            validateAndConvertToBase64(imageFileUrl, key()) { base64String, photoName ->
                if (base64String != null) {
                    // The Base64 result only decides whether to upload; the file path, not the
                    // encoded string, is what gets passed on.
                    log("Image 1 selected: $base64String")
                    // Now lets call the API to upload the image
                    mDriverViewModel.getUploadComplianceDocuments(
                        requireActivity(),
                        imageFileUrl,
                        photoName,
                        "1",
                        listener
                    )
                }
            }
        } else if (mIvClickedImage == binding.uploadSingle2.ivDocument) {
            // This means the user clicked on the second image view
            validateAndConvertToBase64(imageFileUrl, key()) { base64String, photoName ->
                if (base64String != null) {
                    log("Image 2 selected: $base64String")
                    binding.uploadSingle2.ivDocument.isEnabled = false
                    mDriverViewModel.getUploadComplianceDocuments(
                        requireActivity(),
                        imageFileUrl,
                        photoName,
                        "2",
                        listener
                    )
                }
            }
        } else if (mIvClickedImage == binding.uploadSingle3.ivDocument) {
            // This means the user clicked on the third image view
            validateAndConvertToBase64(imageFileUrl, key()) { base64String, photoName ->
                if (base64String != null) {
                    log("Image 3 selected: $base64String")
                    binding.uploadSingle3.ivDocument.isEnabled = false
                    // Slot 3 sends code "35", not "3", which belongs to slot 6.
                    mDriverViewModel.getUploadComplianceDocuments(
                        requireActivity(),
                        imageFileUrl,
                        photoName,
                        "35",
                        listener
                    )
                }
            }
        } else if (mIvClickedImage == binding.uploadSingle5.ivDocument) {
            // This means the user clicked on the fifth image view
            validateAndConvertToBase64(imageFileUrl, key()) { base64String, photoName ->
                if (base64String != null) {
                    log("Image 5 selected: $base64String")
                    binding.uploadSingle5.ivDocument.isEnabled = false
                    mDriverViewModel.getUploadComplianceDocuments(
                        requireActivity(),
                        imageFileUrl,
                        photoName,
                        "36",
                        listener
                    )
                }
            }
        } else if (mIvClickedImage == binding.uploadSingle6.ivDocument) {
            // This means the user clicked on the sixth image view
            validateAndConvertToBase64(imageFileUrl, key()) { base64String, photoName ->
                if (base64String != null) {
                    log("Image 6 selected: $base64String")
                    binding.uploadSingle6.ivDocument.isEnabled = false
                    mDriverViewModel.getUploadComplianceDocuments(
                        requireActivity(),
                        imageFileUrl,
                        photoName,
                        "3",
                        listener
                    )
                }
            }
        } else if (mIvClickedImage == binding.uploadSingle7.ivDocument) {
            // This means the user clicked on the seventh image view
            validateAndConvertToBase64(imageFileUrl, key()) { base64String, photoName ->
                if (base64String != null) {
                    log("Image 7 selected: $base64String")
                    binding.uploadSingle7.ivDocument.isEnabled = false
                    mDriverViewModel.getUploadComplianceDocuments(
                        requireActivity(),
                        imageFileUrl,
                        photoName,
                        "4",
                        listener
                    )
                }
            }
        } else if (mIvClickedImage == binding.uploadSingle8.ivDocument) {
            // This means the user clicked on the eighth image view
            validateAndConvertToBase64(imageFileUrl, key()) { base64String, photoName ->
                if (base64String != null) {
                    log("Image 8 selected: $base64String")
                    binding.uploadSingle8.ivDocument.isEnabled = false
                    mDriverViewModel.getUploadComplianceDocuments(
                        requireActivity(),
                        imageFileUrl,
                        photoName,
                        "37",
                        listener
                    )
                }
            }
        }
    }

    private fun pickImage() {
        // Create a pick image sheet dialog
        val imagePickBottomSheetDialogFragment = ImagePickBottomSheetDialogFragment()
        imagePickBottomSheetDialogFragment.show(
            requireFragmentManager(),
            "ImagePickBottomSheetDialogFragment"
        )

        // The selection callback is set through the companion after show(), not passed to the
        // dialog instance.
        ImagePickBottomSheetDialogFragment.initializeInterface(object :
            ImagePickBottomSheetDialogFragment.Companion.SelectOption {
            override fun option(option: String) {
                val labels = AppConstants.Option
                // Labels are compared ignoring case, so "Camera" and "camera" both match.
                when {
                    option.equals(labels.cameraLabel(), true) -> {
                        // When permission is missing, this call only requests it and doesn't open
                        // the camera.
                        if (!checkCameraPermission()) {
                            requestCameraPermission()
                        } else {
                            actionProfilePic(AppConstants.Action.camera())
                        }
                    }

                    option.equals(labels.galleryLabel(), true) -> {
                        if (!checkStoragePermission()) {
                            requestStoragePermission()
                        } else {
                            actionProfilePic(AppConstants.Action.gallery())
                        }
                    }

                    else -> {
                        // Any option other than camera or gallery sets every upload flag back to
                        // true.
                        imageUploaded1 = true
                        imageUploaded2 = true
                        imageUploaded3 = true
                        imageUploaded4 = true
                        imageUploaded5 = true
                        imageUploaded6 = true
                        imageUploaded7 = true
                        imageUploaded8 = true
                    }
                }
            }
        })
    }

}
