package com.dorrafen.driver.fragments

import android.view.View
import androidx.core.content.ContextCompat
import app.listeners.ComplianceDocumentListener
import app.resources.DrawableIds
import app.resources.StringIds
import com.dorrafen.driver.databinding.FragmentReDocumentsBinding
import com.dorrafen.driver.extension.loadImageWithCacheWithProgress
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.RegistrationModel

@FragmentConfiguration(
        isEntryFragment = false,
        transition = FragmentConfiguration.Transition.None,
        removeAfterDone = false
)
/**
 * Holds upload state for eight compliance documents. Each document keeps a server id, a source
 * path, a preview path and a pipe-separated file descriptor built in reloadImage.
 */
class RegistrationDocumentsUploadFragment : ContentFragment<Void?>(), ComplianceDocumentListener {

    /**
     * Right-to-work fields. The descriptor uses the shorter name imageFileRTW.
     */
    private var imageIdRightToWork: Long? = null
    private var imagePathRightToWork: String? = null
    private var imagePreviewPathRightToWork: String? = null
    private var imageFileRTW: String? = null
    private var imagePreviewPathPHDLicense: String? = null
    private var imageFilePHDLicense: String? = null
    private var imagePathPHDLicense: String? = null
    private var imageIdPHDLicense: Long? = null
    private var imagePathInsurance: String? = null
    private var imageIdInsurance: Long? = null
    private var imageFileInsurance: String? = null
    private var imagePreviewPathInsurance: String? = null

    // V5 vehicle registration
    private var imageIdV5: Long? = null
    private var imagePathV5: String? = null
    private var imagePreviewPathV5: String? = null
    private var imageFileV5: String? = null

    //DVLA Driver License
    private var imageIdDVLALicense: Long? = null
    private var imagePathDVLALicense: String? = null
    private var imagePreviewPathDVLALicense: String? = null
    private var imageFileDVLALicense: String? = null

    // Other Document
    private var imageIdOther: Long? = null
    private var imagePathOther: String? = null
    private var imagePreviewPathOther: String? = null
    private var imageFileOther: String? = null

    // MOT
    private var imageIdMOT: Long? = null
    private var imagePathMOT: String? = null
    private var imagePreviewPathMOT: String? = null
    private var imageFileMOT: String? = null

    /**
     * PHV licence fields are loaded into uploadSingle6 and editView6.
     */
    private var imageIdPHVLicense: Long? = null
    private var imagePathPHVLicense: String? = null
    private var imagePreviewPathPHVLicense: String? = null
    private var imageFilePHVLicense: String? = null
    private var mRegistrationModel: RegistrationModel? = null
    /**
     * These flags start true, so a slot that never starts a load counts as settled. A slot sets
     * its flag to false when its load begins and back to true only in the success callback. The
     * failure callback leaves it false. The digit follows reload order, not the binding slot: 1 is
     * uploadSingle5, 2 is uploadSingle7, 3 is uploadSingle1, 4 is uploadSingle4, 5 is
     * uploadSingle8, 6 is uploadSingle2, 7 is uploadSingle6 and 8 is uploadSingle3.
     */
    private var imageUploaded1 = true
    private var imageUploaded5 = true
    private var imageUploaded3 = true
    private var imageUploaded4 = true
    private var imageUploaded8 = true
    private var imageUploaded6 = true
    private var imageUploaded7 = true
    private var imageUploaded2 = true
    /**
     * Must be initialised before reloadImage touches any slot with a non-empty path. Accessing it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentReDocumentsBinding

    /**
     * Rebuilds all eight document slots from their stored paths. A slot with a non-empty path
     * starts an image load and records the path on the registration model. A null or empty path
     * only writes a placeholder descriptor. The fragment must be attached, because getString and
     * requireContext throw otherwise.
     */
    private fun reloadImage() {

        val imagePath = imagePathPHDLicense
        if (imagePath != null && imagePath.isNotEmpty()) {
            binding.uploadSingle5.progressBar.visibility = View.VISIBLE
            // The upload button stays unclickable even after a successful load. From then on, the
            // edit button is the way to replace this document.
            binding.uploadSingle5.uploadButton.isClickable = false
            imageUploaded1 = false
            imagePreviewPathPHDLicense = imagePath

            binding.uploadSingle5.ivDoc1Img2.loadImageWithCacheWithProgress(
                    binding.uploadSingle5.progressBar,
                    imagePath,
                    ContextCompat.getDrawable(requireContext(), DrawableIds.documentPlaceholder)!!,
                    {
                        imageUploaded1 = true
                        binding.uploadSingle5.uploadButton.isClickable = false
                        binding.uploadSingle5.doneIcon.visibility = View.VISIBLE
                        binding.editView5.editButton.visibility = View.VISIBLE
                        binding.uploadSingle5.progressBar.visibility = View.GONE
                    },
                    {
                        // On failure only the edit button is shown. The done icon stays hidden and
                        // the flag stays false, so the document can still be replaced.
                        binding.editView5.editButton.visibility = View.VISIBLE
                    })

            // mRegistrationModel must be set before reloadImage runs with any non-empty path,
            // because the !! throws a NullPointerException otherwise.
            mRegistrationModel!!.phd_license_path = imagePath
            // The descriptor has the form "id|label|png", for example "42|<phdLicense text>|png"
            // when the id is 42. An id that is still null is interpolated as the text "null".
            imageFilePHDLicense = "$imageIdPHDLicense|${getString(StringIds.phdLicense)}|png"
        } else {
            // With no path, the id part is written as 0, so the descriptor keeps the same
            // three-field shape.
            imageFilePHDLicense = "0|${getString(StringIds.phdLicense)}|png"
        }

        val imagePath1 = imagePathRightToWork
        if (imagePath1 != null && imagePath1.isNotEmpty()) {
            binding.uploadSingle7.progressBar.visibility = View.VISIBLE
            mRegistrationModel!!.rtw_path = imagePath1
            imageUploaded2 = false
            // The preview path is set to the same value as the source path at the start of each
            // load.
            imagePreviewPathRightToWork = imagePath1
            binding.uploadSingle7.uploadButton.isClickable = false

            binding.uploadSingle7.ivDoc1Img2.loadImageWithCacheWithProgress(
                    binding.uploadSingle7.progressBar,
                    imagePath1,
                    ContextCompat.getDrawable(requireContext(), DrawableIds.documentPlaceholder)!!,
                    {
                        imageUploaded2 = true
                        binding.uploadSingle7.uploadButton.isClickable = false
                        binding.editView7.editButton.visibility = View.VISIBLE
                        binding.uploadSingle7.doneIcon.visibility = View.VISIBLE
                        binding.uploadSingle7.uploadButton.visibility = View.VISIBLE
                        binding.uploadSingle7.progressBar.visibility = View.GONE
                    },
                    {
                        binding.editView7.editButton.visibility = View.VISIBLE
                    })
            imageFileRTW = "$imageIdRightToWork|${getString(StringIds.rightToWork)}|png"
        } else {
            imageFileRTW = "0|${getString(StringIds.rightToWork)}|png"
        }

        val imagePath2 = imagePathDVLALicense
        if (imagePath2 != null && imagePath2.isNotEmpty()) {
            binding.uploadSingle1.progressBar.visibility = View.VISIBLE
            mRegistrationModel!!.dvla_license_path = imagePath2
            imageUploaded3 = false
            imagePreviewPathDVLALicense = imagePath2
            binding.uploadSingle1.uploadButton.isClickable = false

            binding.uploadSingle1.ivDoc1Img2.loadImageWithCacheWithProgress(
                    binding.uploadSingle1.progressBar,
                    imagePath2,
                    ContextCompat.getDrawable(requireContext(), DrawableIds.documentPlaceholder)!!,
                    {
                        imageUploaded3 = true
                        binding.uploadSingle1.uploadButton.isClickable = false
                        binding.uploadSingle1.doneIcon.visibility = View.VISIBLE
                        binding.editView1.editButton.visibility = View.VISIBLE
                        binding.uploadSingle1.uploadButton.visibility = View.VISIBLE
                        binding.uploadSingle1.progressBar.visibility = View.GONE
                    },
                    {
                        binding.editView1.editButton.visibility = View.VISIBLE
                    })
            imageFileDVLALicense = "$imageIdDVLALicense|${getString(StringIds.dvlaLicense)}|png"
        } else {
            imageFileDVLALicense = "0|${getString(StringIds.dvlaLicense)}|png"
        }

        val imagePath3 = imagePathOther
        if (imagePath3 != null && imagePath3.isNotEmpty()) {
            binding.uploadSingle4.progressBar.visibility = View.VISIBLE
            mRegistrationModel!!.other_path = imagePath3
            imageUploaded4 = false
            imagePreviewPathOther = imagePath3
            binding.uploadSingle4.uploadButton.isClickable = false

            binding.uploadSingle4.ivDoc1Img2.loadImageWithCacheWithProgress(
                    binding.uploadSingle4.progressBar,
                    imagePath3,
                    ContextCompat.getDrawable(requireContext(), DrawableIds.documentPlaceholder)!!,
                    {
                        imageUploaded4 = true
                        binding.uploadSingle4.uploadButton.isClickable = false
                        binding.uploadSingle4.doneIcon.visibility = View.VISIBLE
                        binding.editView4.editButton.visibility = View.VISIBLE
                        binding.uploadSingle4.uploadButton.visibility = View.VISIBLE
                        binding.uploadSingle4.progressBar.visibility = View.GONE
                    },
                    {
                        binding.editView4.editButton.visibility = View.VISIBLE
                    })
            imageFileOther = "$imageIdOther|${getString(StringIds.otherDocument)}|png"
        } else {
            imageFileOther = "0|${getString(StringIds.otherDocument)}|png"
        }

        val imagePath4 = imagePathV5
        if (imagePath4 != null && imagePath4.isNotEmpty()) {
            binding.uploadSingle8.progressBar.visibility = View.VISIBLE
            mRegistrationModel!!.vehicle_registration_path = imagePath4
            imageUploaded5 = false
            imagePreviewPathV5 = imagePath4
            binding.uploadSingle8.uploadButton.isClickable = false

            binding.uploadSingle8.ivDoc1Img2.loadImageWithCacheWithProgress(
                    binding.uploadSingle8.progressBar,
                    imagePath4,
                    ContextCompat.getDrawable(requireContext(), DrawableIds.documentPlaceholder)!!,
                    {
                        imageUploaded5 = true
                        binding.uploadSingle8.uploadButton.isClickable = false
                        binding.uploadSingle8.doneIcon.visibility = View.VISIBLE
                        binding.editView8.editButton.visibility = View.VISIBLE
                        binding.uploadSingle8.uploadButton.visibility = View.VISIBLE
                        binding.uploadSingle8.progressBar.visibility = View.GONE
                    },
                    {
                        binding.editView8.editButton.visibility = View.VISIBLE
                    })
            imageFileV5 = "$imageIdV5|${getString(StringIds.vehicleRegistration)}|png"
        } else {
            imageFileV5 = "0|${getString(StringIds.vehicleRegistration)}|png"
        }

        val imagePath5 = imagePathInsurance
        if (imagePath5 != null && imagePath5.isNotEmpty()) {
            binding.uploadSingle2.progressBar.visibility = View.VISIBLE
            mRegistrationModel!!.insurance_path = imagePath5
            imageUploaded6 = false
            imagePreviewPathInsurance = imagePath5
            binding.uploadSingle2.uploadButton.isClickable = false

            binding.uploadSingle2.ivDoc1Img2.loadImageWithCacheWithProgress(
                    binding.uploadSingle2.progressBar,
                    imagePath5,
                    ContextCompat.getDrawable(requireContext(), DrawableIds.documentPlaceholder)!!,
                    {
                        imageUploaded6 = true
                        binding.uploadSingle2.uploadButton.isClickable = false
                        binding.uploadSingle2.doneIcon.visibility = View.VISIBLE
                        binding.editView2.editButton.visibility = View.VISIBLE
                        binding.uploadSingle2.uploadButton.visibility = View.VISIBLE
                        binding.uploadSingle2.progressBar.visibility = View.GONE
                    },
                    {
                        binding.editView2.editButton.visibility = View.VISIBLE
                    })
            imageFileInsurance = "$imageIdInsurance|${getString(StringIds.insurance)}|png"
        } else {
            imageFileInsurance = "0|${getString(StringIds.insurance)}|png"
        }

        val imagePath6 = imagePathPHVLicense
        if (imagePath6 != null && imagePath6.isNotEmpty()) {
            binding.uploadSingle6.progressBar.visibility = View.VISIBLE
            mRegistrationModel!!.phv_license_path = imagePath6
            imageUploaded7 = false
            imagePreviewPathPHVLicense = imagePath6
            binding.uploadSingle6.uploadButton.isClickable = false

            binding.uploadSingle6.ivDoc1Img2.loadImageWithCacheWithProgress(
                    binding.uploadSingle6.progressBar,
                    imagePath6,
                    ContextCompat.getDrawable(requireContext(), DrawableIds.documentPlaceholder)!!,
                    {
                        imageUploaded7 = true
                        binding.uploadSingle6.uploadButton.isClickable = false
                        binding.uploadSingle6.doneIcon.visibility = View.VISIBLE
                        binding.editView6.editButton.visibility = View.VISIBLE
                        binding.uploadSingle6.uploadButton.visibility = View.VISIBLE
                        binding.uploadSingle6.progressBar.visibility = View.GONE
                    },
                    {
                        binding.editView6.editButton.visibility = View.VISIBLE
                    })
            imageFilePHVLicense = "$imageIdPHVLicense|${getString(StringIds.phvLicense)}|png"
        } else {
            imageFilePHVLicense = "0|${getString(StringIds.phvLicense)}|png"
        }

        val imagePath7 = imagePathMOT
        if (imagePath7 != null && imagePath7.isNotEmpty()) {
            binding.uploadSingle3.progressBar.visibility = View.VISIBLE
            mRegistrationModel!!.mot_path = imagePath7
            imageUploaded8 = false
            imagePreviewPathMOT = imagePath7
            binding.uploadSingle3.uploadButton.isClickable = false

            binding.uploadSingle3.ivDoc1Img2.loadImageWithCacheWithProgress(
                    binding.uploadSingle3.progressBar,
                    imagePath7,
                    ContextCompat.getDrawable(requireContext(), DrawableIds.documentPlaceholder)!!,
                    {
                        imageUploaded8 = true
                        binding.uploadSingle3.uploadButton.isClickable = false
                        binding.uploadSingle3.doneIcon.visibility = View.VISIBLE
                        binding.editView3.editButton.visibility = View.VISIBLE
                        binding.uploadSingle3.uploadButton.visibility = View.VISIBLE
                        binding.uploadSingle3.progressBar.visibility = View.GONE
                    },
                    {
                        binding.editView3.editButton.visibility = View.VISIBLE
                    })
            imageFileMOT = "$imageIdMOT|${getString(StringIds.mot)}|png"
            // This call is made on both branches of the last slot, so every reloadImage ends with
            // exactly one call, made after all eight imageFile descriptors have been assigned.
            // Moving it above any earlier slot would run it before that slot's descriptor is set.
            callGetPreSignedURLWebService()
        } else {
            imageFileMOT = "0|${getString(StringIds.mot)}|png"
            callGetPreSignedURLWebService()
        }
    }

}
