package com.dorrafen.driver.fragments

import app.listeners.ComplianceDocumentListener
import android.os.Handler
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.gateway.communication.MultipartFileUploadUtility
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.RegistrationModel
import java.io.File
import kotlin.jvm.internal.Ref

// This file shows part 5 of 10 of the RegistrationDocumentsUploadFragment class. This part holds
// the background task that uploads the selected registration document images and records their
// tags and preview paths. The other parts declare the remaining members.
//
// Members used here that are declared in other parts:
//   private fun imageUploadingTaskLambda23Lambda22(fragment: RegistrationDocumentsUploadFragment,
//           uploadImage1: Ref.BooleanRef, uploadImage2: Ref.BooleanRef, uploadImage3: Ref.BooleanRef,
//           uploadImage4: Ref.BooleanRef, uploadImage5: Ref.BooleanRef, uploadImage6: Ref.BooleanRef,
//           uploadImage7: Ref.BooleanRef, uploadImage8: Ref.BooleanRef)
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class RegistrationDocumentsUploadFragment : ContentFragment<Void>(),
    ComplianceDocumentListener {

    private var mRegistrationModel: RegistrationModel? = null

    private var mGlobalData: GlobalData? = null


    /**
     * Each slot number matches the ETagList number filled from it. A null URL makes that slot skip
     * its upload.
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
     * These hold the local file path once a slot's upload has gone through, while the imagePath
     * fields are what gets appended to the ETag lists.
     */
    private var imagePreviewPathPHDLicense: String? = null
    private var imagePreviewPathRightToWork: String? = null
    private var imagePreviewPathPHVLicense: String? = null
    private var imagePreviewPathOther: String? = null
    private var imagePreviewPathV5: String? = null
    private var imagePreviewPathInsurance: String? = null
    private var imagePreviewPathDVLALicense: String? = null
    private var imagePreviewPathMOT: String? = null

    private var imagePathPHDLicense: String? = null
    private var imagePathRightToWork: String? = null
    private var imagePathPHVLicense: String? = null
    private var imagePathOther: String? = null
    private var imagePathV5: String? = null
    private var imagePathInsurance: String? = null
    private var imagePathDVLALicense: String? = null
    private var imagePathMOT: String? = null


    /**
     * These are written as text into the ETag lists, and a null id becomes the string "null".
     */
    private var imageIdPHDLicense: Long? = null
    private var imageIdRightToWork: Long? = null
    private var imageIdPHVLicense: Long? = null
    private var imageIdOther: Long? = null
    private var imageIdV5: Long? = null
    private var imageIdInsurance: Long? = null
    private var imageIdDVLALicense: Long? = null
    private var imageIdMOT: Long? = null

    /**
     * Uploads the one local file in params[0] to every slot whose flag is false and whose
     * pre-signed URL is set. One call can therefore fill several slots with the same file. Slots
     * are tried in a fixed order, and each finishes before the next starts.
     */
    private fun imageUploadingTaskLambda23(
        params: Array<String>,
        uploadImage1: Ref.BooleanRef,
        fragment: RegistrationDocumentsUploadFragment,
        uploadImage2: Ref.BooleanRef,
        uploadImage3: Ref.BooleanRef,
        uploadImage4: Ref.BooleanRef,
        uploadImage5: Ref.BooleanRef,
        uploadImage6: Ref.BooleanRef,
        uploadImage7: Ref.BooleanRef,
        uploadImage8: Ref.BooleanRef,
        myHandler: Handler
    ) {

        try {
            // An empty params array throws here and is caught below, so no slot is touched.
            val uploadFile = File(params[0])
            // A missing file skips every slot, but the handler post below still runs.
            if (uploadFile.exists()) {
                // One utility instance serves every slot uploaded in this call.
                val multipartFileUploadUtility = MultipartFileUploadUtility()
                // Flag 1 guards slot 2, the PHD licence, and flag 2 guards slot 1, right to work.
                // Flags 3 to 8 each guard the slot with the same number.
                if (!uploadImage1.element && fragment.preSignedURL2 != null) {
                    fragment.mGlobalData!!.getETagList2().clear()
                    StringBuilder().append("doInBackground 2: ").append(uploadFile.path)
                    // The list is cleared and the model path nulled before the upload. If
                    // uploadFile throws, both stay empty rather than keeping the previous
                    // document.
                    fragment.mRegistrationModel!!.setPhd_license_path(null)
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL2!!, params[0])
                    // After a full run the list holds five entries: the id as text, the path, then
                    // three empty strings.
                    fragment.mGlobalData!!.getETagList2().add(fragment.imageIdPHDLicense.toString())
                    // A null path throws here after the id was added. That leaves a one-entry list
                    // and no preview path, and the catch then skips every later slot.
                    fragment.mGlobalData!!.getETagList2().add(fragment.imagePathPHDLicense!!)
                    fragment.mGlobalData!!.getETagList2().add("")
                    fragment.mGlobalData!!.getETagList2().add("")
                    fragment.mGlobalData!!.getETagList2().add("")
                    // This is set only after the upload and all five list entries have succeeded.
                    fragment.imagePreviewPathPHDLicense = params[0]
                }
                if (!uploadImage2.element && fragment.preSignedURL1 != null) {
                    StringBuilder().append("doInBackground 1: ").append(uploadFile.path)
                    fragment.mGlobalData!!.getETagList1().clear()
                    fragment.mRegistrationModel!!.setRtw_path(null)
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL1!!, params[0])
                    fragment.mGlobalData!!.getETagList1().add(fragment.imageIdRightToWork.toString())
                    fragment.mGlobalData!!.getETagList1().add(fragment.imagePathRightToWork!!)
                    fragment.mGlobalData!!.getETagList1().add("")
                    fragment.mGlobalData!!.getETagList1().add("")
                    fragment.mGlobalData!!.getETagList1().add("")
                    fragment.imagePreviewPathRightToWork = params[0]
                }
                if (!uploadImage3.element && fragment.preSignedURL3 != null) {
                    StringBuilder().append("doInBackground 3: ").append(uploadFile.path)
                    fragment.mGlobalData!!.getETagList3().clear()
                    fragment.mRegistrationModel!!.setDvla_license_path(null)
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL3!!, params[0])
                    fragment.mGlobalData!!.getETagList3().add(fragment.imageIdDVLALicense.toString())
                    fragment.mGlobalData!!.getETagList3().add(fragment.imagePathDVLALicense!!)
                    fragment.mGlobalData!!.getETagList3().add("")
                    fragment.mGlobalData!!.getETagList3().add("")
                    fragment.mGlobalData!!.getETagList3().add("")
                    fragment.imagePreviewPathDVLALicense = params[0]
                }
                if (!uploadImage4.element && fragment.preSignedURL4 != null) {
                    StringBuilder().append("doInBackground 4: ").append(uploadFile.path)
                    fragment.mGlobalData!!.getETagList4().clear()
                    fragment.mRegistrationModel!!.setOther_path(null)
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL4!!, params[0])
                    fragment.mGlobalData!!.getETagList4().add(fragment.imageIdOther.toString())
                    fragment.mGlobalData!!.getETagList4().add(fragment.imagePathOther!!)
                    fragment.mGlobalData!!.getETagList4().add("")
                    fragment.mGlobalData!!.getETagList4().add("")
                    fragment.mGlobalData!!.getETagList4().add("")
                    fragment.imagePreviewPathOther = params[0]
                }
                if (!uploadImage5.element && fragment.preSignedURL5 != null) {
                    StringBuilder().append("doInBackground 5: ").append(uploadFile.path)
                    fragment.mGlobalData!!.getETagList5().clear()
                    fragment.mRegistrationModel!!.setVehicle_registration_path(null)
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL5!!, params[0])
                    fragment.mGlobalData!!.getETagList5().add(fragment.imageIdV5.toString())
                    fragment.mGlobalData!!.getETagList5().add(fragment.imagePathV5!!)
                    fragment.mGlobalData!!.getETagList5().add("")
                    fragment.mGlobalData!!.getETagList5().add("")
                    fragment.mGlobalData!!.getETagList5().add("")
                    fragment.imagePreviewPathV5 = params[0]
                }
                if (!uploadImage6.element && fragment.preSignedURL6 != null) {
                    StringBuilder().append("doInBackground 6: ").append(uploadFile.path)
                    fragment.mGlobalData!!.getETagList6().clear()
                    fragment.mRegistrationModel!!.setInsurance_path(null)
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL6!!, params[0])
                    fragment.mGlobalData!!.getETagList6().add(fragment.imageIdInsurance.toString())
                    fragment.mGlobalData!!.getETagList6().add(fragment.imagePathInsurance!!)
                    fragment.mGlobalData!!.getETagList6().add("")
                    fragment.mGlobalData!!.getETagList6().add("")
                    fragment.mGlobalData!!.getETagList6().add("")
                    fragment.imagePreviewPathInsurance = params[0]
                }
                if (!uploadImage7.element && fragment.preSignedURL7 != null) {
                    StringBuilder().append("doInBackground 7: ").append(uploadFile.path)
                    fragment.mGlobalData!!.getETagList7().clear()
                    fragment.mRegistrationModel!!.setPhv_license_path(null)
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL7!!, params[0])
                    fragment.mGlobalData!!.getETagList7().add(fragment.imageIdPHVLicense.toString())
                    fragment.mGlobalData!!.getETagList7().add(fragment.imagePathPHVLicense!!)
                    fragment.mGlobalData!!.getETagList7().add("")
                    fragment.mGlobalData!!.getETagList7().add("")
                    fragment.mGlobalData!!.getETagList7().add("")
                    fragment.imagePreviewPathPHVLicense = params[0]
                }
                if (!uploadImage8.element && fragment.preSignedURL8 != null) {
                    StringBuilder().append("doInBackground 8: ").append(uploadFile.path)
                    fragment.mGlobalData!!.getETagList8().clear()
                    fragment.mRegistrationModel!!.setMot_path(null)
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL8!!, params[0])
                    fragment.mGlobalData!!.getETagList8().add(fragment.imageIdMOT.toString())
                    fragment.mGlobalData!!.getETagList8().add(fragment.imagePathMOT!!)
                    fragment.mGlobalData!!.getETagList8().add("")
                    fragment.mGlobalData!!.getETagList8().add("")
                    fragment.mGlobalData!!.getETagList8().add("")
                    fragment.imagePreviewPathMOT = params[0]
                }
            }
        } catch (e: Exception) {
            // A failure in any slot ends the remaining slots for this call, and it is only
            // printed, never passed back.
            e.printStackTrace()
        }
        // This runs whether the uploads succeeded, failed or were skipped, so the continuation
        // always receives the same flag refs. It runs on the handler's thread, not the one doing
        // the uploads.
        myHandler.post {
            imageUploadingTaskLambda23Lambda22(
                fragment,
                uploadImage1,
                uploadImage2,
                uploadImage3,
                uploadImage4,
                uploadImage5,
                uploadImage6,
                uploadImage7,
                uploadImage8
            )
        }

    }

}
