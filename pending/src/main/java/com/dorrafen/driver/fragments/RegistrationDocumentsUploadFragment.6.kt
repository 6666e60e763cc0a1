package com.dorrafen.driver.fragments

import app.listeners.ComplianceDocumentListener
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.utils.AppUtils
import com.dorrafen.driver.chat.PreviewActivity
import com.dorrafen.driver.databinding.FragmentReDocumentsBinding
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.RegistrationModel
import java.io.IOException

/**
 * Not an entry fragment; removeAfterDone = false keeps it in place after it finishes, and it opens
 * with no transition.
 */
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class RegistrationDocumentsUploadFragment : ContentFragment<Void?>(), ComplianceDocumentListener {

    private var mAppUtils: AppUtils? = null
    private lateinit var binding: FragmentReDocumentsBinding
    /**
     * Target of the next pickImage() result. Each onUploadSingleNClick sets both fields before
     * calling pickImage().
     */
    private var mIvClickedImage: ImageView? = null
    private var mIvClickedView: ConstraintLayout? = null

    // PHD License
    private var imageIdPHDLicense: Long? = null
    private var imagePathPHDLicense: String? = null
    // Right to Work
    private var imageIdRightToWork: Long? = null
    private var imagePathRightToWork: String? = null
    // DVLA License
    private var imageIdDVLALicense: Long? = null
    private var imagePathDVLALicense: String? = null
    /**
     * A preview path is held only for documents with a preview handler. The PHD License and Right
     * to Work slots have none.
     */
    private var imagePreviewPathDVLALicense: String? = null

    // Other
    private var imageIdOther: Long? = null
    private var imagePathOther: String? = null
    private var imagePreviewPathOther: String? = null

    // Vehicle Registration
    private var imageIdV5: Long? = null
    private var imagePathV5: String? = null
    private var imagePreviewPathV5: String? = null

    // Insurance
    private var imageIdInsurance: Long? = null
    private var imagePathInsurance: String? = null
    private var imagePreviewPathInsurance: String? = null
    // PHV License
    private var imageIdPHVLicense: Long? = null
    private var imagePathPHVLicense: String? = null
    private var imagePreviewPathPHVLicense: String? = null
    // MOT
    private var imageIdMOT: Long? = null
    private var imagePathMOT: String? = null
    private var imagePreviewPathMOT: String? = null

    /**
     * Numbering follows the uploadImageN flags, except that the PHD License check reads
     * preSignedURL2 and the Right to Work check reads preSignedURL1.
     */
    private var preSignedURL1: String? = null
    private var preSignedURL2: String? = null
    private var preSignedURL3: String? = null
    private var preSignedURL4: String? = null
    private var preSignedURL5: String? = null
    private var preSignedURL6: String? = null
    private var preSignedURL7: String? = null
    private var preSignedURL8: String? = null

    /**
     * Each flag starts true. After confirming a document, uploadPendingImages sets its flag back
     * to true.
     */
    private var imageUploaded1: Boolean = true
    private var imageUploaded2: Boolean = true
    private var imageUploaded3: Boolean = true
    private var imageUploaded4: Boolean = true
    private var imageUploaded5: Boolean = true
    private var imageUploaded6: Boolean = true
    private var imageUploaded7: Boolean = true
    private var imageUploaded8: Boolean = true

    private var mRegistrationModel: RegistrationModel? = null


    // Confirms every document whose upload succeeded, hides its progress view and clears the cache.
    private fun uploadPendingImages(
        uploadImage1: Boolean,
        uploadImage2: Boolean,
        uploadImage3: Boolean,
        uploadImage4: Boolean,
        uploadImage5: Boolean,
        uploadImage6: Boolean,
        uploadImage7: Boolean,
        uploadImage8: Boolean
    ) {
        // The dialog is dismissed before any confirmation runs, so it is gone even if one of them
        // throws.
        mAppUtils!!.dismissProgressDialog(context)
        // An IOException from any slot skips every later slot. Flags already set to true stay
        // true, and the error is only printed. Other exceptions, such as a failed !!, are not
        // caught here.
        try {

            // A slot is confirmed only when its flag is false and its presigned URL is non-null.
            // Flag numbers do not match view numbers: slot 1 uses uploadSingle5, 2 uses 7, 3 uses
            // 1, 4 uses 4, 5 uses 8, 6 uses 2, 7 uses 6 and 8 uses 3.
            if (!uploadImage1 && preSignedURL2 != null) {
                // When a slot qualifies, its id and path must already be set, or the !! throws.
                callDocConfirmSinglePath(imageIdPHDLicense!!, imagePathPHDLicense!!)
                imageUploaded1 = true
                binding.uploadSingle5.progress.visibility = View.GONE
                mRegistrationModel!!.phd_license_path = imagePathPHDLicense
                // Runs after each confirmed slot, so the whole cache directory is cleared once per
                // document, not once per call.
                deleteTempFiles(requireContext().cacheDir)
            }


            if (!uploadImage2 && preSignedURL1 != null) {
                callDocConfirmSinglePath(imageIdRightToWork!!, imagePathRightToWork!!)
                imageUploaded2 = true
                binding.uploadSingle7.progress.visibility = View.GONE
                mRegistrationModel!!.rtw_path = imagePathRightToWork
                deleteTempFiles(requireContext().cacheDir)
            }

            if (!uploadImage3 && preSignedURL3 != null) {
                callDocConfirmSinglePath(imageIdDVLALicense!!, imagePathDVLALicense!!)
                imageUploaded3 = true
                binding.uploadSingle1.progress.visibility = View.GONE
                mRegistrationModel!!.dvla_license_path = imagePathDVLALicense
                deleteTempFiles(requireContext().cacheDir)
            }

            if (!uploadImage4 && preSignedURL4 != null) {
                callDocConfirmSinglePath(imageIdOther!!, imagePathOther!!)
                imageUploaded4 = true
                binding.uploadSingle4.progress.visibility = View.GONE
                mRegistrationModel!!.other_path = imagePathOther
                deleteTempFiles(requireContext().cacheDir)
            }


            if (!uploadImage5 && preSignedURL5 != null) {
                callDocConfirmSinglePath(imageIdV5!!, imagePathV5!!)
                imageUploaded5 = true
                binding.uploadSingle8.progress.visibility = View.GONE
                mRegistrationModel!!.vehicle_registration_path = imagePathV5
                deleteTempFiles(requireContext().cacheDir)
            }

            if (!uploadImage6 && preSignedURL6 != null) {
                callDocConfirmSinglePath(imageIdInsurance!!, imagePathInsurance!!)
                imageUploaded6 = true
                binding.uploadSingle2.progress.visibility = View.GONE
                mRegistrationModel!!.insurance_path = imagePathInsurance
                deleteTempFiles(requireContext().cacheDir)
            }

            if (!uploadImage7 && preSignedURL7 != null) {
                callDocConfirmSinglePath(imageIdPHVLicense!!, imagePathPHVLicense!!)
                imageUploaded7 = true
                binding.uploadSingle6.progress.visibility = View.GONE
                mRegistrationModel!!.phv_license_path = imagePathPHVLicense
                deleteTempFiles(requireContext().cacheDir)
            }

            if (!uploadImage8 && preSignedURL8 != null) {
                callDocConfirmSinglePath(imageIdMOT!!, imagePathMOT!!)
                imageUploaded8 = true
                binding.uploadSingle3.progress.visibility = View.GONE
                mRegistrationModel!!.mot_path = imagePathMOT
                deleteTempFiles(requireContext().cacheDir)
            }

        } catch (e : IOException) {
            // Only printed to stderr. The caller gets no failure signal.
            System.err.println(e)
        }
    }

    private fun onUploadSingle1Click() {
        mIvClickedImage = binding.uploadSingle1.image
        mIvClickedView = binding.uploadSingle1.layout
        pickImage()
    }

    private fun onDvlaLicensePreviewClick() {
        if (imagePreviewPathDVLALicense != null) {
            // Nothing opens until a preview path exists for this document.
            val intent = Intent(requireContext(), PreviewActivity::class.java)
            // Together with CLEAR_TOP, an existing PreviewActivity is brought to the top and
            // reused instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A single-item list, so the start position below is always "0", passed as a String.
            intent.putExtra("URL_LIST", getUrlList(imagePreviewPathDVLALicense!!))
            intent.putExtra("POSITION", "0")
            // Every preview uses request code 1001, so a result cannot tell which document was
            // shown.
            startActivityForResult(intent, 1001)
        }
    }


    private fun onUploadSingle2Click() {
        mIvClickedImage = binding.uploadSingle2.image
        mIvClickedView = binding.uploadSingle2.layout
        pickImage()
    }

    private fun onInsurancePreviewClick() {
        if (imagePreviewPathInsurance != null) {
            val intent = Intent(requireContext(), PreviewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("URL_LIST", getUrlList(imagePreviewPathInsurance!!))
            intent.putExtra("POSITION", "0")
            startActivityForResult(intent, 1001)
        }
    }


    private fun onMotPreviewClick() {
        if (imagePreviewPathMOT != null) {
            val intent = Intent(requireContext(), PreviewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("URL_LIST", getUrlList(imagePreviewPathMOT!!))
            intent.putExtra("POSITION", "0")
            startActivityForResult(intent, 1001)
        }
    }


    private fun onUploadSingle4Click() {
        mIvClickedImage = binding.uploadSingle4.image
        mIvClickedView = binding.uploadSingle4.layout
        pickImage()
    }

    private fun onOtherPreviewClick() {
        if (imagePreviewPathOther != null) {
            val intent = Intent(requireContext(), PreviewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("URL_LIST", getUrlList(imagePreviewPathOther!!))
            intent.putExtra("POSITION", "0")
            startActivityForResult(intent, 1001)
        }
    }


    private fun onUploadSingle5Click() {
        mIvClickedImage = binding.uploadSingle5.image
        mIvClickedView = binding.uploadSingle5.layout
        pickImage()
    }

    private fun onUploadSingle6Click() {
        mIvClickedImage = binding.uploadSingle6.image
        mIvClickedView = binding.uploadSingle6.layout
        pickImage()
    }

    private fun onPhvLicensePreviewClick() {
        if (imagePreviewPathPHVLicense != null) {
            val intent = Intent(requireContext(), PreviewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("URL_LIST", getUrlList(imagePreviewPathPHVLicense!!))
            intent.putExtra("POSITION", "0")
            startActivityForResult(intent, 1001)

        }
    }


    private fun onUploadSingle7Click() {
        mIvClickedImage = binding.uploadSingle7.image
        mIvClickedView = binding.uploadSingle7.layout
        pickImage()
    }

    private fun onUploadSingle8Click() {
        mIvClickedImage = binding.uploadSingle8.image
        mIvClickedView = binding.uploadSingle8.layout
        pickImage()
    }


    private fun onV5PreviewClick() {
        if (imagePreviewPathV5 != null) {
            val intent = Intent(requireContext(), PreviewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("URL_LIST", getUrlList(imagePreviewPathV5!!))
            intent.putExtra("POSITION", "0")
            startActivityForResult(intent, 1001)
        }
    }


    private fun onPreviousPageClick() {
        callPreviousPage()
    }

}
