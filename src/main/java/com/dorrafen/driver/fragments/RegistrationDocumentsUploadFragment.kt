/*
 * Runs the driver-registration document step. Eight document slots are loaded from the server,
 * picked again, uploaded and confirmed before the flow moves on. On view creation the stored
 * documents are fetched, which fills per-document path and id fields; reloadImage then shows them,
 * builds descriptors and asks for pre-signed upload URLs. Picking a slot records the clicked
 * views, checks permissions, launches the crop activity, copies the result to a downsampled PNG,
 * uploads it on a single-thread executor and confirms it back on the main thread. The
 * imageUploadedN flags and RegistrationModel paths gate the upload button, which confirms the set
 * and switches to the payment fragment.
 */
package com.dorrafen.driver.fragments

import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrafen.driver.activity.CustomImageCropActivity
import com.dorrafen.driver.databinding.FragmentReDocumentsBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.DocumentExpiryList
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.request.DocumentUploadRequest
import com.dorrafen.driver.model.request.ImagePathRequest
import com.dorrafen.driver.model.response.DocumentDetailsList
import com.dorrafen.driver.model.response.NewData
import preferences.PreferenceStore
import app.listeners.ComplianceDocumentListener
import app.resources.ResourceIds
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import app.utils.AppUtils
import app.utils.PrefKeys
import android.annotation.SuppressLint
import android.view.View
import com.dorrafen.driver.model.DocumentDetails
import com.dorrafen.driver.model.DriverId
import com.google.gson.Gson
import android.content.DialogInterface
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.StaticData
import com.dorrafen.driver.model.response.DocumentDetailResponse
import org.greenrobot.eventbus.EventBus
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors
import kotlin.math.ln
import kotlin.math.pow
import com.dorrafen.driver.gateway.communication.MultipartFileUploadUtility
import kotlin.jvm.internal.Ref
import com.dorrafen.driver.chat.PreviewActivity
import app.resources.DrawableIds
import com.dorrafen.driver.extension.loadImageWithCacheWithProgress
import app.resources.LayoutIds
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.model.DriverRegistrationDetails
import java.io.FileOutputStream
import android.os.StrictMode
import android.util.Base64
import android.util.Log
import app.views.ViewBinder
import app.views.bindView

// Registration step where the driver uploads the required documents. It wires up the document
// upload and edit click handlers, applies the labels, and holds the nested click listener and the
// companion factory.
@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
/**
 * Also serves as its own ComplianceDocumentListener. onViewCreated registers it through
 * setPicModeSelectListener, and onPicModeSelected runs the same permission check and crop launch
 * that the bottom sheet in pickImage uses.
 */
class RegistrationDocumentsUploadFragment : ContentFragment<Void?>(),
    ComplianceDocumentListener {

    /**
     * These views are resolved through ViewBinder from the fragment's view, so they can only be
     * read once that view exists. mBtnPrevious stays disabled while callPreviousPage waits for its
     * reply.
     */
    private val mToolBar: Toolbar by ViewBinder.bindView(this, ResourceIds.toolbar)
    private val mBtnPrevious: Button by ViewBinder.bindView(this, ResourceIds.btnPrevious)
    /**
     * The only bound view left public. callGetConfirmWebService disables it while the confirm
     * request is in flight; the reply, a failure or callStaticDataWebservice turns it back on.
     */
    val mBtnUpload: Button by ViewBinder.bindView(this, ResourceIds.btnUpload)
    private var iPicModeSelectListener: ComplianceDocumentListener? = null
    /**
     * Replaced by the documentDetailList of the document details reply. callGetDocumentDetails
     * walks it by imageName to fill the path and id fields.
     */
    private var documentList = ArrayList<DocumentDetailsList>()
    /**
     * Replaced by the documentExpiryList of the same reply. Only element 0 is ever read, for the
     * four expiry labels.
     */
    private var documentExpiryList = ArrayList<DocumentExpiryList>()
    /**
     * True means no load or upload is pending for that document, and the upload button calls
     * validate only when all eight are true. Flag N follows a document, not slot N: 1 PHD on
     * uploadSingle5, 2 RightToWork on uploadSingle7, 3 DVLA on uploadSingle1, 4 Other on
     * uploadSingle4, 5 V5 on uploadSingle8, 6 Insurance on uploadSingle2, 7 PHVLicense on
     * uploadSingle6, 8 MOT on uploadSingle3.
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
     * The RegistrationModel singleton, set in onInjectionHappened. Its *_path fields are nulled
     * when an upload starts and set again when the upload is confirmed or the image is reloaded;
     * validate reads them.
     */
    private var mRegistrationModel: RegistrationModel? = null
    private val mTvGenericError: TextView by ViewBinder.bindView(this, ResourceIds.tv_generic_error)
    private lateinit var binding: FragmentReDocumentsBinding
    private var userGUID: String? = null
    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires. The permission map goes to the companion handler
     * together with this fragment.
     */
    private var requestPermissionStorage: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            requestPermissionStorageResult(this, map)
        }
    /**
     * Follows the same registration rule as the storage launcher. requestCameraPermission launches
     * it with cameraPermission, which holds CAMERA plus the image-read permission for the SDK
     * level.
     */
    private val requestPermissionCamera: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            requestPermissionCameraResult(this, map)
        }
    /**
     * Declared without an initializer and assigned in the init block. That block still runs during
     * construction, so this launcher also registers before the fragment is created.
     */
    private var requestResult: ActivityResultLauncher<Intent>
    /**
     * Path or URL handed to PreviewActivity for each document. reloadImage sets it to the server
     * path, and a finished background upload replaces it with the local file path. While it is
     * null, a thumbnail click does nothing.
     */
    private var imagePreviewPathDVLALicense: String? = null
    private var imagePreviewPathPHDLicense: String? = null
    private var imagePreviewPathOther: String? = null
    private var imagePreviewPathPHVLicense: String? = null
    private var imagePreviewPathRightToWork: String? = null
    private var imagePreviewPathInsurance: String? = null
    private var imagePreviewPathMOT: String? = null
    private var imagePreviewPathV5: String? = null
    /**
     * Descriptors sent in the pre-signed URL request. reloadImage overwrites every one of them
     * with "id|label|png", or "0|label|png" when the document has no stored path, before that
     * request is built. The only calls to callGetPreSignedURLWebService are at the end of
     * reloadImage, so the request never carries these starting values.
     */
    private var imageFilePHDLicense: String? = "1"
    private var imageFilePHVLicense: String? = "2"
    private var imageFileRTW: String? = "3"
    private var imageFileInsurance: String? = "4"
    private var imageFileDVLALicense: String? = "5"
    private var imageFileMOT: String? = "6"
    private var imageFileV5: String? = "7"
    private var imageFileOther: String? = "8"

    /**
     * Server path and id per document. They are filled first from the document details reply, then
     * overwritten by each matching entry of the pre-signed URL reply. Finally they are sent by
     * callDocConfirmSinglePath and added to the eTag lists.
     */
    private var imagePathDVLALicense: String? = null
    private var imageIdDVLALicense: Long? = null
    private var imagePathOther: String? = null
    private var imageIdOther: Long? = null
    private var imagePathPHDLicense: String? = null
    private var imageIdPHDLicense: Long? = null
    private var imagePathPHVLicense: String? = null
    private var imageIdPHVLicense: Long? = null
    private var imagePathRightToWork: String? = null
    private var imageIdRightToWork: Long? = null
    private var imagePathInsurance: String? = null
    private var imageIdInsurance: Long? = null
    private var imagePathMOT: String? = null
    private var imageIdMOT: Long? = null
    private var imagePathV5: String? = null
    private var imageIdV5: Long? = null

    /**
     * Upload URLs from the pre-signed reply, numbered differently from the flags: 1 RightToWork, 2
     * PHD, 3 DVLA, 4 Other, 5 V5, 6 Insurance, 7 PHVLicense, 8 MOT. While one is null, both the
     * upload and the confirm for that document are skipped.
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
     * Every slot click or edit button sets both of these just before pickImage. After the crop
     * result, mIvClickedImage receives the bitmap and the id of mIvClickedView picks the document
     * in imageUploadingTask. A later click on another slot therefore redirects a pending result to
     * that slot.
     */
    private var mIvClickedImage: ImageView? = null
    private var mIvClickedView: ConstraintLayout? = null
    /**
     * Filled in onInjectionHappened according to SDK level. The request helpers use !!, so no
     * permission can be requested before that method runs.
     */
    private var cameraPermission: Array<String>? = null
    private var storagePermission: Array<String>? = null
    /**
     * getBitmap uses this to open the cropped image twice; it is set in onInjectionHappened.
     */
    private var mContentResolver: ContentResolver? = null

    /**
     * GlobalData singleton holding eTagList1..8. The background upload refills these lists and
     * clearList empties them.
     */
    private var mGlobalData: GlobalData? = null


    /**
     * Holds the factory and the result handlers. The handlers take the fragment as a parameter, so
     * the lambdas registered in the fields only forward to them.
     */
    companion object {
        @JvmStatic
        fun newInstance(staticData: NewData) =
            RegistrationDocumentsUploadFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable(PrefKeys.staticData, staticData)
                    }
                }

        // The camera can only be used once the camera grant has been seen before the storage grant
        private fun requestPermissionCameraResult(
            fragment: RegistrationDocumentsUploadFragment,
            map: Map<String, Boolean>
        ) {
            // Only a granted CAMERA entry sets this. Example: entries CAMERA=true then
            // READ_MEDIA_IMAGES=true give granted=true, then the camera crop. CAMERA=false shows
            // the camera-and-storage toast and, if the read permission was granted, the
            // camera-only toast as well.
            var granted =false
            map.entries.forEach {
                when(it.key){
                    Manifest.permission.CAMERA ->
                        if(it.value){
                            granted = true
                        }else{
                            Toast.makeText(fragment.requireContext(),"Please Enable Camera and Storage Permissions",Toast.LENGTH_LONG).show()
                        }
                    // This permission is present only from TIRAMISU (API 33) onward, where
                    // cameraPermission holds READ_MEDIA_IMAGES; older levels reach the
                    // READ_EXTERNAL_STORAGE branch instead. At most one of these two branches runs
                    // per result, so the crop opens at most once.
                    Manifest.permission.READ_MEDIA_IMAGES ->
                        if(it.value){
                            if(granted){
                                // Passes a PicSource value, not an ActionKeys value, as the crop
                                // action.
                                fragment.actionProfilePic(PrefKeys.PicSource.camera)
                            }else{
                                Toast.makeText(fragment.requireContext(),"Please Enable Camera Permissions",Toast.LENGTH_LONG).show()
                            }
                        }else{
                            Toast.makeText(fragment.requireContext(),"Please Enable Storage Permissions",Toast.LENGTH_LONG).show()
                        }
                    Manifest.permission.READ_EXTERNAL_STORAGE ->
                        if(it.value){
                            if(granted){
                                fragment.actionProfilePic(PrefKeys.PicSource.camera)
                            }else{
                                Toast.makeText(fragment.requireContext(),"Please Enable Camera Permissions",Toast.LENGTH_LONG).show()
                            }
                        }else{
                            Toast.makeText(fragment.requireContext(),"Please Enable Storage Permissions",Toast.LENGTH_LONG).show()
                        }
                }
            }
        }

        /**
         * storagePermission holds exactly one permission, so only one branch runs. A grant opens
         * the crop activity with PicSource.storage and a denial shows a toast; entries for any
         * other permission are ignored.
         */
        private fun requestPermissionStorageResult(
            fragment: RegistrationDocumentsUploadFragment,
            map: Map<String, Boolean>
        ) {
            map.entries.forEach {

                when (it.key) {
                    Manifest.permission.READ_MEDIA_IMAGES -> {
                        if (it.value) {
                            fragment.actionProfilePic(PrefKeys.PicSource.storage)
                        } else {
                            Toast.makeText(
                                fragment.requireContext(),
                                "Please Enable Storage Permissions",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        if (it.value) {
                            fragment.actionProfilePic(PrefKeys.PicSource.storage)
                        } else {
                            Toast.makeText(
                                fragment.requireContext(),
                                "Please Enable Storage Permissions",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }

        }

        // Shows the picked picture and starts its upload
        private fun handleRequestResult(fragment: RegistrationDocumentsUploadFragment, result: ActivityResult) {
            // Any failure while copying, decoding or showing the image is only printed. No upload
            // starts and the user sees no message.
            try {
                // Results other than RESULT_OK, such as a cancelled crop, fall through and leave
                // the slot unchanged.
                when (result.resultCode) {
                    RESULT_OK -> {
                        // The crop activity returns the image location as a string extra under
                        // PrefKeys.PicSource.pathKey(), not as intent data, so it is parsed back
                        // into a Uri here.
                        val mContentUri = Uri.parse(result.data?.getStringExtra(PrefKeys.PicSource.pathKey()))
                        // The Uri is copied into a new file in filesDir, downsampled and written
                        // as PNG. Every later step uses this copy, not the crop output.
                        val mProfilePicImagePath = fragment.createTempFileProfile(mContentUri).absolutePath
                        val mBitmap = BitmapFactory.decodeFile(mProfilePicImagePath)
                        // mIvClickedImage must have been set by the click that started the pick;
                        // otherwise the !! throws into the catch.
                        fragment.mIvClickedImage!!.setImageBitmap(mBitmap)

                        // The slot is not passed along; imageUploadingTask reads it from
                        // mIvClickedView.
                        fragment.imageUploadingTask(mProfilePicImagePath)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs after the property initializers declared above it, still during construction.
     */
    init {
        requestResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleRequestResult(this, result)
            }
    }

    /**
     * The action string is passed to CustomImageCropActivity as the ACTION extra; the cropped
     * result comes back through requestResult to handleRequestResult.
     */
    private fun actionProfilePic(action: String) {
        // Besides the ACTION extra, the action is kept in preferences under cropActionKey. Callers
        // pass PicSource values after a permission result or from onPicModeSelected, and
        // ActionKeys values from pickImage when the permission is already held.
        PreferenceStore.getInstance(requireContext())!!
            .putString(PrefKeys.cropActionKey(), action)
        val iCustomImage = Intent(requireActivity(), CustomImageCropActivity::class.java)
        iCustomImage.putExtra("ACTION", action)
        requestResult.launch(iCustomImage)
    }

    /**
     * Confirms one uploaded document by image id and server path. A 200 with status 1000 stays
     * silent, and another status shows the server message only while the fragment is resumed. A
     * non-200 goes to handleUnAuthorized, and a network failure only refreshes mAppUtils.
     * uploadPendingImages calls it once per confirmed document.
     */
    private fun callDocConfirmSinglePath(imageId: Long, imagePath: String) {

        val mImagePathRequest = ImagePathRequest().apply {
            this.imageId = imageId
            this.imagePath = imagePath
        }

        communicationManager?.callDocConfirmSinglePath(mImagePathRequest)
            ?.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val mJsonResponse = response.body()
                            // The status arrives as a JSON string and is parsed to Int, so a
                            // non-numeric value throws inside the callback.
                            val status = Integer.parseInt(mJsonResponse!!.get("status").getAsString())
                            mAppUtils = AppUtils.getOrCreate(activity!!)
                            // The resumed check keeps the dialog from being built after the
                            // fragment has left the screen, where requireActivity could throw.
                            if (isResumed) {
                                if (status != 1000) {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        mJsonResponse.get("message").getAsString(),
                                        getString(StringIds.alertLabel),
                                        ""
                                    )
                                }
                            }
                        }
                    } else {
                        mAppUtils = AppUtils.getOrCreate(activity!!)
                        handleUnAuthorized(response)
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    mAppUtils = AppUtils.getOrCreate(activity!!)
                }
            })
    }

    /**
     * Confirms the whole document set. The request carries an empty driverDocsPathAry, and the
     * button stays disabled until a reply or failure arrives. Statuses 1145 and 1000 both continue
     * to callStaticDataWebservice, which moves to the payment fragment; any other status shows the
     * server message.
     */
    private fun callGetConfirmWebService() {
        mBtnUpload.isEnabled = false
        val mDocumentUploadRequest = DocumentUploadRequest()
        mDocumentUploadRequest.driverDocsPathAry = ArrayList()
        mDocumentUploadRequest.driverDocsPathAry!!.clear()

        mAppUtils!!.showLoadingDialog {
            it.dismiss()
        }

        communicationManager?.callConfirmedDocumentUploadPath(mDocumentUploadRequest)
            ?.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val mJsonResponse = response.body()
                            // Nothing in this block runs once the fragment is no longer resumed,
                            // including re-enabling the button.
                            if (isResumed) {
                                mAppUtils!!.dismissProgressDialog(activity)
                                val status = Integer.parseInt(mJsonResponse!!.get("status").getAsString())
                                mAppUtils!!.dismissProgressDialog(activity)
                                when (status) {
                                    1145 -> {
                                        callStaticDataWebservice()
                                    }
                                    1000 -> {
                                        callStaticDataWebservice()
                                    }
                                    else -> {
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            mJsonResponse.get("message").getAsString(),
                                            getString(StringIds.alertLabel),
                                            ""
                                        )

                                    }
                                }
                                // Re-enabled for every status. On 1000 or 1145 the static data
                                // call also re-enables it when it finishes.
                                mBtnUpload.isEnabled = true

                            }
                        }
                    } else {
                        mBtnUpload.isEnabled = true
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    mBtnUpload.isEnabled = true
                    mAppUtils!!.dismissProgressDialog(activity)
                }
            })
    }


    /**
     * Loads the documents already stored for the driver. On status 1000 it fills the four expiry
     * labels, copies each matching document's path and id into the fields, and calls reloadImage.
     * reloadImage shows the images and then asks for pre-signed URLs, so no upload URL exists
     * until this call succeeds.
     */
    private fun callGetDocumentDetails() {
        mAppUtils!!.showLoadingDialog({ dialog -> dialog.dismiss() })
        // Here `activity` names this fragment and shadows Fragment.activity; activity.activity
        // below is the hosting Activity.
        val activity = this
        val docDetails = DriverId()
        // A stored value of "default", in any letter case, leaves driverDetailId unset. Any other
        // value must parse as a Long, or toLong throws.
        if (!PreferenceStore.getInstance(
                    requireActivity()
                )!!.getString(PrefKeys.driverDetailKey()).equals("default", true
            )
        ) {
            docDetails.driverDetailId = PreferenceStore.getInstance(
                requireActivity()
            )!!.getString(PrefKeys.driverDetailKey()).toLong()
        }
        communicationManager?.callGetDocumentDetails()?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity.activity)
            }

            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>,
            ) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val responseBody = response.body()!!
                        if (activity.isResumed) {
                            mAppUtils!!.dismissProgressDialog(activity.activity)
                            val status = responseBody.get("status").asString.toInt()
                            mAppUtils!!.dismissProgressDialog(activity.activity)
                            // 1000 is the success status; anything else shows the server's message
                            if (status != 1000) {
                                activity.requireActivity().let {
                                    Dialog.customAlertDialogNoAction(
                                        it,
                                        responseBody.get("message").asString,
                                        getString(StringIds.alertTitle),
                                        ""
                                    )
                                }
                            } else {
                                // The data object is parsed into DocumentDetails, and its two
                                // lists replace the fields.
                                val documentDetails =
                                    Gson().fromJson(
                                        responseBody.get("data"),
                                        DocumentDetails::class.java
                                    ) as DocumentDetails

                                documentList = documentDetails.documentDetailList
                                documentExpiryList = documentDetails.documentExpiryList
                                // Slots 5, 2, 6 and 3 get "label + separator + date" from element
                                // 0 of documentExpiryList, so an empty list throws here. This
                                // reply arrives after onViewCreated has set the slot labels, so
                                // these texts replace them.
                                binding.uploadSingle5.textView.text =
                                    getString(StringIds.expiryDateLabel) + PrefKeys.expirySeparator() + documentExpiryList.get(
                                        0
                                    ).vehiclePHVLicenseExpiryDate
                                binding.uploadSingle5.textView.visibility = View.VISIBLE

                                binding.uploadSingle2.textView.text =
                                    getString(StringIds.expiryDateLabel) + PrefKeys.expirySeparator() + documentExpiryList.get(
                                        0
                                    ).vehicleInsuranceExpiryDate
                                binding.uploadSingle2.textView.visibility = View.VISIBLE

                                binding.uploadSingle6.textView.text =
                                    getString(StringIds.expiryDateLabel) + PrefKeys.expirySeparator() + documentExpiryList.get(
                                        0
                                    ).phvLicenseNumberExpiryDate
                                binding.uploadSingle6.textView.visibility = View.VISIBLE

                                binding.uploadSingle3.textView.text =
                                    getString(StringIds.expiryDateLabel) + PrefKeys.expirySeparator() + documentExpiryList.get(
                                        0
                                    ).motExpiryDate
                                binding.uploadSingle3.textView.visibility = View.VISIBLE

                                // Each entry is matched against a document label, ignoring case.
                                // Entries with an empty path leave the field unchanged, names that
                                // match no label are ignored, and when two entries share a name
                                // the later one wins.
                                for (i in 0..documentList.size - 1) {

                                    if (documentList.get(i).imageName.equals(
                                            getString(StringIds.phdLicense),true
                                        )
                                    ) {
                                        // A null imagePath throws in this branch because of the
                                        // !!; the other branches compare with "" and so store a
                                        // null path.
                                        if (documentList.get(i).imagePath!!.length > 0) {
                                            imagePathPHDLicense = documentList.get(i).imagePath
                                            imageIdPHDLicense = documentList.get(i).imageId
                                        }
                                    } else if (documentList.get(i).imageName.equals(
                                            getString(StringIds.rightToWork),true
                                        )
                                    ) {
                                        if (documentList.get(i).imagePath != "") {
                                            imagePathRightToWork = documentList.get(i).imagePath
                                            imageIdRightToWork = documentList.get(i).imageId
                                        }
                                    } else if (documentList.get(i).imageName.equals(
                                            getString(StringIds.dvlaLicense),true
                                        )
                                    ) {
                                        if (documentList.get(i).imagePath != "") {
                                            imagePathDVLALicense = documentList.get(i).imagePath
                                            imageIdDVLALicense = documentList.get(i).imageId
                                        }
                                    } else if (documentList.get(i).imageName.equals(
                                            getString(StringIds.otherDocument),true
                                        )
                                    ) {
                                        if (documentList.get(i).imagePath != "") {
                                            imagePathOther = documentList.get(i).imagePath
                                            imageIdOther = documentList.get(i).imageId
                                        }
                                    } else if (documentList.get(i).imageName.equals(
                                            getString(StringIds.v5Document),true
                                        )
                                    ) {
                                        if (documentList.get(i).imagePath != "") {
                                            imagePathV5 = documentList.get(i).imagePath
                                            imageIdV5 = documentList.get(i).imageId
                                        }
                                    } else if (documentList.get(i).imageName.equals(
                                            getString(StringIds.insurance),true
                                        )
                                    ) {
                                        if (documentList.get(i).imagePath != "") {
                                            imagePathInsurance = documentList.get(i).imagePath
                                            imageIdInsurance = documentList.get(i).imageId
                                        }
                                    } else if (documentList[i].imageName.equals(
                                            getString(StringIds.phvLicense),true
                                        )
                                    ) {
                                        if (documentList.get(i).imagePath != "") {
                                            imagePathPHVLicense = documentList[i].imagePath
                                            imageIdPHVLicense = documentList[i].imageId
                                        }
                                    } else if (documentList[i].imageName.equals(
                                            getString(StringIds.mot),true
                                        )
                                    ) {
                                        if (documentList.get(i).imagePath != "") {
                                            imagePathMOT = documentList[i].imagePath
                                            imageIdMOT = documentList[i].imageId
                                        }
                                    }
                                }
                                // Runs only on status 1000, so the pre-signed URL request that
                                // reloadImage ends with is skipped whenever this reply fails.
                                reloadImage()
                            }
                        }
                    }
                } else {
                    mAppUtils!!.dismissProgressDialog(activity.activity)
                    activity.handleUnAuthorized(response)
                }
            }
        })
    }

    // Requests a pre-signed upload URL, path and id for every document file name.
    private fun callGetPreSignedURLWebService() {
        // The eight descriptors are sent in a fixed order. The !! holds because reloadImage has
        // set all of them before it calls this method.
        val request = DocumentUploadRequest()
        request.driverDocsAry = ArrayList()
        request.driverDocsAry!!.add(imageFilePHDLicense!!)
        request.driverDocsAry!!.add(imageFileRTW!!)
        request.driverDocsAry!!.add(imageFileDVLALicense!!)
        request.driverDocsAry!!.add(imageFileOther!!)
        request.driverDocsAry!!.add(imageFileV5!!)
        request.driverDocsAry!!.add(imageFileInsurance!!)
        request.driverDocsAry!!.add(imageFilePHVLicense!!)
        request.driverDocsAry!!.add(imageFileMOT!!)

        val communicationManager: CommunicationManager? = this.communicationManager
        if (communicationManager != null) {
            val call = communicationManager.callGetPreSignedURL(request)
            call?.enqueue(object : Callback<JsonObject?> {
                // A network failure only dismisses the progress dialog. Every preSignedURL keeps
                // its old value, so while they are null the uploads stay skipped.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    try {
                        (mAppUtils!!).dismissProgressDialog(activity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onResponse(
                    call: Call<JsonObject?>, response: Response<JsonObject?>
                ) {
                    try {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val jsonResponse: JsonObject = response.body()!!
                                if (isResumed) {
                                    val status: Int =
                                        Integer.parseInt(jsonResponse["status"].asString)
                                    mAppUtils!!.dismissProgressDialog(activity)

                                    if (status == 1000) {
                                        // The TypeToken carries the generic element type to Gson,
                                        // which could not learn it from the raw ArrayList class.
                                        val listType: Type = object : TypeToken<ArrayList<DocumentDetailResponse>?>() {}.type
                                        val list: ArrayList<DocumentDetailResponse> = Gson().fromJson(
                                            jsonResponse["data"],
                                            listType
                                        )

                                        // Entries are matched by the *_naming labels, not by the
                                        // labels used for the document details. Each match
                                        // overwrites that document's pre-signed URL, path and id.
                                        // A null field in the reply is stored as null, because
                                        // each let only forwards the value.
                                        for (i in list.indices) {
                                            if (list[i].imageName.equals(
                                                    getString(StringIds.phd_upload_badge_naming),
                                                    true
                                                )
                                            ) {
                                                list[i].preSignedUrl.let {
                                                    preSignedURL2 = it
                                                }
                                                list[i].imagePath.let {
                                                    imagePathPHDLicense = it
                                                }
                                                list[i].imageId.let {
                                                    imageIdPHDLicense = it
                                                }
                                            } else if (list[i].imageName.equals(
                                                    getString(StringIds.rtw_naming),
                                                    true
                                                )
                                            ) {
                                                list[i].preSignedUrl.let {
                                                    preSignedURL1 = it
                                                }
                                                list[i].imagePath.let {
                                                    imagePathRightToWork = it
                                                }
                                                list[i].imageId.let {
                                                    imageIdRightToWork = it
                                                }
                                            } else if (list[i].imageName.equals(
                                                    getString(StringIds.dvla_naming),
                                                    true
                                                )
                                            ) {
                                                list[i].preSignedUrl.let {
                                                    preSignedURL3 = it
                                                }
                                                list[i].imagePath.let {
                                                    imagePathDVLALicense = it
                                                }
                                                list[i].imageId.let {
                                                    imageIdDVLALicense = it
                                                }
                                            } else if (list[i].imageName.equals(
                                                    getString(StringIds.other_naming),
                                                    true
                                                )
                                            ) {
                                                list[i].preSignedUrl.let {
                                                    preSignedURL4 = it
                                                }
                                                list[i].imagePath.let {
                                                    imagePathOther = it
                                                }
                                                list[i].imageId.let {
                                                    imageIdOther = it
                                                }
                                            } else if (list[i].imageName.equals(
                                                    getString(StringIds.v5_naming),
                                                    true
                                                )
                                            ) {
                                                list[i].preSignedUrl.let {
                                                    preSignedURL5 = it
                                                }
                                                list[i].imagePath.let {
                                                    imagePathV5 = it
                                                }
                                                list[i].imageId.let {
                                                    imageIdV5 = it
                                                }
                                            } else if (list[i].imageName.equals(
                                                    getString(StringIds.insurance_naming),
                                                    true
                                                )
                                            ) {
                                                list[i].preSignedUrl.let {
                                                    preSignedURL6 = it
                                                }
                                                list[i].imagePath.let {
                                                    imagePathInsurance = it
                                                }
                                                list[i].imageId.let {
                                                    imageIdInsurance = it
                                                }
                                            } else if (list[i].imageName.equals(
                                                    getString(StringIds.phv_naming),
                                                    true
                                                )
                                            ) {
                                                list[i].preSignedUrl.let {
                                                    preSignedURL7 = it
                                                }
                                                list[i].imagePath.let {
                                                    imagePathPHVLicense = it
                                                }
                                                list[i].imageId.let {
                                                    imageIdPHVLicense = it
                                                }
                                            } else if (list[i].imageName.equals(
                                                    getString(StringIds.mot_naming),
                                                    true
                                                )
                                            ) {
                                                list[i].preSignedUrl.let {
                                                    preSignedURL8 = it
                                                }
                                                list[i].imagePath.let {
                                                    imagePathMOT = it
                                                }
                                                list[i].imageId.let {
                                                    imageIdMOT = it
                                                }
                                            }
                                        }
                                    } else {
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            jsonResponse["message"].asString,
                                            getString(StringIds.ok),
                                            ""
                                        )
                                    }
                                }
                            }
                        } else {
                            mAppUtils!!.dismissProgressDialog(activity)
                            handleUnAuthorized(response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    // Reloads the static data and goes back to the vehicle step.
    private fun callPreviousPage() {
        // Shows the loading dialog and disables Previous until the reply arrives. On status 1000
        // the static data is stored in RegistrationModel, and a SwitchContentFragmentEvent for
        // RegistrationVehicleFragment is posted on the default EventBus. Both the Previous button
        // and onBackPressed(callback) use this path.
        mAppUtils!!.showLoadingDialog { di: DialogInterface -> di.dismiss() }
        mBtnPrevious.setEnabled(false)
        val communicationManager: CommunicationManager? = this.communicationManager
        if (communicationManager != null) {
            val call = communicationManager.getStaticData()
            call?.enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    mBtnPrevious.setEnabled(true)
                    mAppUtils!!.dismissProgressDialog(activity)
                }

                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val jsonResponse: JsonObject = response.body()!!
                            val status: Int =
                                Integer.parseInt(jsonResponse["status"].asString)

                            if (isResumed) {
                                if (status != 1000) {
                                    mAppUtils!!.dismissProgressDialog(activity)
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonResponse["message"].asString,
                                        getString(StringIds.ok),
                                        ""
                                    )
                                } else {
                                    // The whole JSON body is parsed into StaticData, and only its
                                    // data part is kept in the RegistrationModel singleton, which
                                    // the posted event then carries.
                                    val data =
                                        Gson().fromJson(jsonResponse, StaticData::class.java)
                                    RegistrationModel.getInstance()!!.staticData = data.data
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            RegistrationVehicleFragment::class.java
                                        ).withModelObject(context!!, RegistrationModel.getInstance()!!.staticData!!)
                                    )
                                }

                                // Previous is re-enabled for both statuses, but only while the
                                // fragment is resumed.
                                mBtnPrevious.setEnabled(true)
                            }
                        }
                    } else {
                        mBtnPrevious.setEnabled(true)
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }
            })
        }
    }

    // Reloads the static data and moves on to the payment step.
    private fun callStaticDataWebservice() {
        // Runs after the confirm step. On status 1000, clearList empties the shared eTag lists
        // before the switch to RegistrationPaymentFragment. The upload button is re-enabled on
        // failure, on a non-200 reply, and on a 200 reply while resumed.
        val communicationManager: CommunicationManager? = this.communicationManager
        if (communicationManager != null) {
            val call = communicationManager.getStaticData()
            call?.enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    mBtnUpload.setEnabled(true)
                    mAppUtils!!.dismissProgressDialog(activity)
                }

                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val jsonResponse: JsonObject = response.body()!!
                            val status: Int =
                                Integer.parseInt(jsonResponse["status"].asString)

                            if (isResumed) {
                                if (status != 1000) {
                                    mAppUtils!!.dismissProgressDialog(activity)
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonResponse["message"].asString,
                                        getString(StringIds.ok),
                                        ""
                                    )
                                } else {
                                    val data =
                                        Gson().fromJson(jsonResponse, StaticData::class.java)
                                    RegistrationModel.getInstance()!!.staticData = data.data
                                    clearList()
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            RegistrationPaymentFragment::class.java
                                        ).withModelObject(context!!, RegistrationModel.getInstance()!!.staticData!!)
                                    )
                                }

                                mBtnUpload.setEnabled(true)
                            }
                        }
                    } else {
                        mBtnUpload.setEnabled(true)
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }
            })
        }
    }

    /**
     * A single forwarding step to the confirm call; validate calls it once its checks pass.
     */
    private fun callWebService(){
        callGetConfirmWebService()
    }

    /**
     * Both CAMERA and the image-read permission for the SDK level must be granted:
     * READ_MEDIA_IMAGES from TIRAMISU (API 33), READ_EXTERNAL_STORAGE below it. If either is
     * missing, pickImage and onPicModeSelected request the whole pair again.
     */
    private fun checkCameraPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        val result1 =
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)
            }else{
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Gallery picks need only the image-read permission for the SDK level, the same one that
     * checkCameraPermission also tests.
     */
    private fun checkStoragePermission(): Boolean {
        var result: Int
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            result = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)
        }else{
            result =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)

        }
        return result == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Makes a file named JPEG_<yyyyMMdd_HHmmss>_<unique number>.jpg in internal filesDir;
     * createTempFile adds the unique part, so two picks in the same second don't collide.
     * saveOutput writes PNG data into it, and its result is ignored. If the image can't be read,
     * the empty file is still returned and the later decodeFile yields null.
     */
    @Throws(IOException::class)
    @SuppressLint("SimpleDateFormat")
    private fun createTempFileProfile(uri: Uri): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        val file = File.createTempFile(
            imageFileName, ".jpg", requireContext().filesDir
        )

        saveOutput(uri, file)
        return file
    }

    /**
     * Deletes depth-first: files first, then emptied subfolders, then the given file itself, whose
     * delete result is returned. Failures on children are ignored. It is called with cacheDir, so
     * the cache folder itself is removed as well once it is empty.
     */
    private fun deleteTempFiles(file: File): Boolean {
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    if (child.isDirectory) {
                        deleteTempFiles(child)
                    } else {
                        child.delete()
                    }
                }
            }
        }

        return file.delete()
    }

    /**
     * Returns the bitmap rotated by the EXIF orientation read from file, or unchanged when that
     * orientation is 0. Example: ORIENTATION_ROTATE_90 gives 90, so a 1000x750 bitmap comes back
     * as 750x1000. Any exception, including a null file or a null bitmap that needs rotating,
     * yields null.
     */
    private fun fixOrientationBugOfProcessedBitmap(
        bitmap: Bitmap?,
        file: File?,
    ): Bitmap? {
        try {

            var correctBitmap = bitmap

            //Images picked from external gallery or camera have its orientation in EXIF data

            //Get orientation of from EXIF data
            val orientation = getCameraPhotoOrientation(Uri.parse(file!!.absolutePath))

            //if orientation is not zero then rotate the image
            if (orientation != 0) {
                val matrix = Matrix()
                matrix.postRotate(
                    getCameraPhotoOrientation(Uri.parse(file.absolutePath)).toFloat()
                )

                // createBitmap with a matrix returns a new bitmap, and the filter flag smooths the
                // rotated pixels.
                correctBitmap = Bitmap.createBitmap(
                    correctBitmap!!,
                    0, 0,
                    correctBitmap.width,
                    correctBitmap.height,
                    matrix,
                    true
                )
            }

            return correctBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns a DriverApp folder inside the app-specific external Pictures folder, creating it if
     * it is missing. A failed mkdirs or any exception only shows a toast, and the File is returned
     * whether or not the folder exists.
     */
    private fun getAppSpecificAlbumStorageDir(context: Context): File? {
        var file: File? = null
        try {
            file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "DriverApp"
            )
            if (!file.exists()) {
                if (!file!!.mkdirs()) {
                    Toast.makeText(
                        requireContext(), "Directory not created",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(), e.message,
                Toast.LENGTH_LONG
            ).show()
        }
        return file
    }

    /**
     * Decodes the picked image in two passes: bounds only, then pixels with a sample size. The
     * stream is reopened for the second pass because the first pass consumed it. A null uri, a
     * missing file or an I/O error returns null without a message. An OutOfMemoryError is printed
     * and also returns null, and the finally block closes whichever stream is still open.
     */
    private fun getBitmap(uri: Uri?, file: File): Bitmap? {
        var bitmap: Bitmap? = null

        if (uri != null) {
            var stream: InputStream? = null
            try {
                stream = mContentResolver!!.openInputStream(
                    uri
                )
                val options =
                    BitmapFactory.Options().apply {
                        this.inJustDecodeBounds = true
                    }
                BitmapFactory.decodeStream(stream, null, options)
                stream!!.close()

                // Power-of-two sample size that brings the larger side down to about 1024 px
                var sampleSizeValue = 1
                // The sample size is 2 raised to round(log2(longest side / 1024)). Example:
                // 4000x3000 gives 1024/4000 = 0.256, a log ratio of 1.97 that rounds to 2, so size
                // 4 and a 1000x750 decode. A 1200 px side rounds to 0 and stays at full size, as
                // does any side up to about 1448 px.
                if (options.outHeight > 1024 || options.outWidth > 1024) {
                    val sampleBy = maxOf(options.outHeight, options.outWidth)
                    val paramValue = 1024.0 / sampleBy
                    sampleSizeValue = 2.0.pow(
                        (Math.round(ln(paramValue) / ln(0.5))
                            .toInt()).toDouble()
                    ).toInt()
                }

                val optionsDecode =
                    BitmapFactory.Options().apply {
                        this.inSampleSize = sampleSizeValue
                    }
                stream = mContentResolver!!.openInputStream(
                    uri
                )
                val tempbitmap =
                    BitmapFactory.decodeStream(stream, null, optionsDecode)
                stream!!.close()

                bitmap = this.fixOrientationBugOfProcessedBitmap(tempbitmap, file)
            } catch (e: FileNotFoundException) {
            } catch (e: IOException) {
            } catch (e: OutOfMemoryError) {
                // Only OutOfMemoryError is printed; the two I/O catches above are silent. All
                // three leave bitmap null.
                e.printStackTrace()
            } finally {
                try {
                    // Closes again in case an exception skipped the closes above. An IOException
                    // here is only printed.
                    stream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return bitmap
    }

    /**
     * ExifInterface is built from the Uri's path, so a Uri parsed from a plain file path works.
     * Only the three ROTATE tags map to 90, 180 and 270. Normal, missing, flipped or transposed
     * orientations, and any read error, give 0.
     */
    private fun getCameraPhotoOrientation(imageUri: Uri): Int {
        var rotate = 0
        try {
            val exif = ExifInterface(imageUri.path!!)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    rotate = 90
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    rotate = 180
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    rotate = 270
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rotate
    }

    /**
     * Wraps one path in a list for PreviewActivity's URL_LIST extra.
     */
    private fun getUrlList(alias: String): ArrayList<String> {
        val list: ArrayList<String> = arrayListOf()
        list.add(alias)
        return list
    }

    /**
     * Only alias[0], the local file path, is used downstream. Each call makes a new single-thread
     * executor and a Handler on the main looper: the executor uploads, and the Handler brings the
     * result back to the main thread. Before that, the clicked slot is marked pending and its
     * upload controls are locked.
     */
    private fun imageUploadingTask(vararg alias: String){
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        // Per-slot flags: false marks the slot whose upload is started here
        var slotUploaded1 = true
        var slotUploaded2 = true
        var slotUploaded3 = true
        var slotUploaded4 = true
        var slotUploaded5 = true
        var slotUploaded6 = true
        var slotUploaded7 = true
        var slotUploaded8 = true
        // Slot ids do not map to flags in numeric order: document_upload5 sets flag 1 and
        // document_upload1 sets flag 3. If the id matches no slot, every flag stays true, but the
        // upload still starts.
        when(this.mIvClickedView!!.id){
            // Clearing the field flag makes the upload button refuse validate until
            // uploadPendingImages, or a successful image load, sets the flag back to true.
            ResourceIds.document_upload5 ->{
                imageUploaded1 = false
                slotUploaded1 = false
                binding.uploadSingle5.uploadButton.isClickable = false
                binding.uploadSingle5.progressView.visibility = View.VISIBLE
                binding.editView5.doneView.visibility = View.VISIBLE
                binding.uploadSingle5.doneView.visibility = View.VISIBLE
            }
            ResourceIds.document_upload7 ->{
                imageUploaded2 = false
                slotUploaded2 = false
                binding.uploadSingle7.uploadButton.isClickable = false
                binding.uploadSingle7.progressView.visibility = View.VISIBLE
                binding.editView7.doneView.visibility = View.VISIBLE
                binding.uploadSingle7.doneView.visibility = View.VISIBLE
            }
            ResourceIds.document_upload1 ->{
                imageUploaded3 = false
                slotUploaded3 = false
                binding.uploadSingle1.uploadButton.isClickable = false
                binding.uploadSingle1.progressView.visibility = View.VISIBLE
                binding.editView1.doneView.visibility = View.VISIBLE
                binding.uploadSingle1.doneView.visibility = View.VISIBLE
            }
            ResourceIds.document_upload4 ->{
                imageUploaded4 = false
                slotUploaded4 = false
                binding.uploadSingle4.uploadButton.isClickable = false
                binding.uploadSingle4.progressView.visibility = View.VISIBLE
                binding.editView4.doneView.visibility = View.VISIBLE
                binding.uploadSingle4.doneView.visibility = View.VISIBLE
            }
            ResourceIds.document_upload8 ->{
                imageUploaded5 = false
                slotUploaded5 = false
                binding.uploadSingle8.uploadButton.isClickable = false
                binding.uploadSingle8.progressView.visibility = View.VISIBLE
                binding.editView8.doneView.visibility = View.VISIBLE
                binding.uploadSingle8.doneView.visibility = View.VISIBLE
            }
            ResourceIds.document_upload2 ->{
                imageUploaded6 = false
                slotUploaded6 = false
                binding.uploadSingle2.uploadButton.isClickable = false
                binding.uploadSingle2.progressView.visibility = View.VISIBLE
                binding.editView2.doneView.visibility = View.VISIBLE
                binding.uploadSingle2.doneView.visibility = View.VISIBLE
            }
            ResourceIds.document_upload6 ->{
                imageUploaded7 = false
                slotUploaded7 = false
                binding.uploadSingle6.uploadButton.isClickable = false
                binding.uploadSingle6.progressView.visibility = View.VISIBLE
                binding.editView6.doneView.visibility = View.VISIBLE
                binding.uploadSingle6.doneView.visibility = View.VISIBLE
            }
            ResourceIds.document_upload3 ->{
                imageUploaded8 = false
                slotUploaded8 = false
                binding.uploadSingle3.uploadButton.isClickable = false
                binding.uploadSingle3.progressView.visibility = View.VISIBLE
                binding.editView3.doneView.visibility = View.VISIBLE
                binding.uploadSingle3.doneView.visibility = View.VISIBLE
            }
        }

        // The task reads the slot flags as captured at this moment, so only the slot marked above
        // can be uploaded.
        executor.execute {
            this.uploadImagesInBackground(
                alias,
                slotUploaded1,
                slotUploaded2,
                slotUploaded3,
                slotUploaded4,
                slotUploaded5,
                slotUploaded6,
                slotUploaded7,
                slotUploaded8,
                handler
            )
        }
        // shutdown only refuses new tasks. The upload already submitted still runs, and the thread
        // ends after it.
        executor.shutdown()
    }

    /**
     * The executor's task: uploads the picked file for the slot whose flag is false, with the
     * flags carried as refs to the main-thread continuation.
     */
    private fun uploadImagesInBackground(
        alias: Array<out String>,
        uploadImage1: Boolean,
        uploadImage2: Boolean,
        uploadImage3: Boolean,
        uploadImage4: Boolean,
        uploadImage5: Boolean,
        uploadImage6: Boolean,
        uploadImage7: Boolean,
        uploadImage8: Boolean,
        myHandler: Handler
    ) {
        // Each flag is boxed in a mutable BooleanRef holder, and the same holders travel on to the
        // main-thread step.
        uploadPendingSlots(
            arrayOf(*alias),
            Ref.BooleanRef().apply { element = uploadImage1 },
            this,
            Ref.BooleanRef().apply { element = uploadImage2 },
            Ref.BooleanRef().apply { element = uploadImage3 },
            Ref.BooleanRef().apply { element = uploadImage4 },
            Ref.BooleanRef().apply { element = uploadImage5 },
            Ref.BooleanRef().apply { element = uploadImage6 },
            Ref.BooleanRef().apply { element = uploadImage7 },
            Ref.BooleanRef().apply { element = uploadImage8 },
            myHandler
        )
    }

    private fun uploadPendingSlots(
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
            // params[0] is the local PNG path. If that file is missing, no upload runs, but the
            // main-thread step is still posted below.
            val uploadFile = File(params[0])
            if (uploadFile.exists()) {
                val multipartFileUploadUtility = MultipartFileUploadUtility()
                // Flag 1 pairs with URL 2 (PHD), flag 2 with URL 1 (RightToWork), and flags 3 to 8
                // with the URL of the same number. Each block clears its eTag list and nulls the
                // model path, so validate fails until the confirm. It then uploads and stores five
                // entries (id, server path and three empty strings), and points the preview at the
                // local file.
                if (!uploadImage1.element && fragment.preSignedURL2 != null) {
                    fragment.mGlobalData!!.eTagList2.clear()
                    StringBuilder().append("doInBackground 2: ").append(uploadFile.path)
                    fragment.mRegistrationModel!!.phd_license_path = null
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL2!!, params[0])
                    // toString turns a null id into the text "null". The path uses !! and throws
                    // into the catch when the pre-signed reply gave no path.
                    fragment.mGlobalData!!.eTagList2.add(fragment.imageIdPHDLicense.toString())
                    fragment.mGlobalData!!.eTagList2.add(fragment.imagePathPHDLicense!!)
                    fragment.mGlobalData!!.eTagList2.add("")
                    fragment.mGlobalData!!.eTagList2.add("")
                    fragment.mGlobalData!!.eTagList2.add("")
                    fragment.imagePreviewPathPHDLicense = params[0]
                }
                if (!uploadImage2.element && fragment.preSignedURL1 != null) {
                    StringBuilder().append("doInBackground 1: ").append(uploadFile.path)
                    fragment.mGlobalData!!.eTagList1.clear()
                    fragment.mRegistrationModel!!.rtw_path = null
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL1!!, params[0])
                    fragment.mGlobalData!!.eTagList1.add(fragment.imageIdRightToWork.toString())
                    fragment.mGlobalData!!.eTagList1.add(fragment.imagePathRightToWork!!)
                    fragment.mGlobalData!!.eTagList1.add("")
                    fragment.mGlobalData!!.eTagList1.add("")
                    fragment.mGlobalData!!.eTagList1.add("")
                    fragment.imagePreviewPathRightToWork = params[0]
                }
                if (!uploadImage3.element && fragment.preSignedURL3 != null) {
                    StringBuilder().append("doInBackground 3: ").append(uploadFile.path)
                    fragment.mGlobalData!!.eTagList3.clear()
                    fragment.mRegistrationModel!!.dvla_license_path = null
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL3!!, params[0])
                    fragment.mGlobalData!!.eTagList3.add(fragment.imageIdDVLALicense.toString())
                    fragment.mGlobalData!!.eTagList3.add(fragment.imagePathDVLALicense!!)
                    fragment.mGlobalData!!.eTagList3.add("")
                    fragment.mGlobalData!!.eTagList3.add("")
                    fragment.mGlobalData!!.eTagList3.add("")
                    fragment.imagePreviewPathDVLALicense = params[0]
                }
                if (!uploadImage4.element && fragment.preSignedURL4 != null) {
                    StringBuilder().append("doInBackground 4: ").append(uploadFile.path)
                    fragment.mGlobalData!!.eTagList4.clear()
                    fragment.mRegistrationModel!!.other_path = null
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL4!!, params[0])
                    fragment.mGlobalData!!.eTagList4.add(fragment.imageIdOther.toString())
                    fragment.mGlobalData!!.eTagList4.add(fragment.imagePathOther!!)
                    fragment.mGlobalData!!.eTagList4.add("")
                    fragment.mGlobalData!!.eTagList4.add("")
                    fragment.mGlobalData!!.eTagList4.add("")
                    fragment.imagePreviewPathOther = params[0]
                }
                if (!uploadImage5.element && fragment.preSignedURL5 != null) {
                    StringBuilder().append("doInBackground 5: ").append(uploadFile.path)
                    fragment.mGlobalData!!.eTagList5.clear()
                    fragment.mRegistrationModel!!.vehicle_registration_path = null
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL5!!, params[0])
                    fragment.mGlobalData!!.eTagList5.add(fragment.imageIdV5.toString())
                    fragment.mGlobalData!!.eTagList5.add(fragment.imagePathV5!!)
                    fragment.mGlobalData!!.eTagList5.add("")
                    fragment.mGlobalData!!.eTagList5.add("")
                    fragment.mGlobalData!!.eTagList5.add("")
                    fragment.imagePreviewPathV5 = params[0]
                }
                if (!uploadImage6.element && fragment.preSignedURL6 != null) {
                    StringBuilder().append("doInBackground 6: ").append(uploadFile.path)
                    fragment.mGlobalData!!.eTagList6.clear()
                    fragment.mRegistrationModel!!.insurance_path = null
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL6!!, params[0])
                    fragment.mGlobalData!!.eTagList6.add(fragment.imageIdInsurance.toString())
                    fragment.mGlobalData!!.eTagList6.add(fragment.imagePathInsurance!!)
                    fragment.mGlobalData!!.eTagList6.add("")
                    fragment.mGlobalData!!.eTagList6.add("")
                    fragment.mGlobalData!!.eTagList6.add("")
                    fragment.imagePreviewPathInsurance = params[0]
                }
                if (!uploadImage7.element && fragment.preSignedURL7 != null) {
                    StringBuilder().append("doInBackground 7: ").append(uploadFile.path)
                    fragment.mGlobalData!!.eTagList7.clear()
                    fragment.mRegistrationModel!!.phv_license_path = null
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL7!!, params[0])
                    fragment.mGlobalData!!.eTagList7.add(fragment.imageIdPHVLicense.toString())
                    fragment.mGlobalData!!.eTagList7.add(fragment.imagePathPHVLicense!!)
                    fragment.mGlobalData!!.eTagList7.add("")
                    fragment.mGlobalData!!.eTagList7.add("")
                    fragment.mGlobalData!!.eTagList7.add("")
                    fragment.imagePreviewPathPHVLicense = params[0]
                }
                if (!uploadImage8.element && fragment.preSignedURL8 != null) {
                    StringBuilder().append("doInBackground 8: ").append(uploadFile.path)
                    fragment.mGlobalData!!.eTagList8.clear()
                    fragment.mRegistrationModel!!.mot_path = null
                    multipartFileUploadUtility.uploadFile(fragment.preSignedURL8!!, params[0])
                    fragment.mGlobalData!!.eTagList8.add(fragment.imageIdMOT.toString())
                    fragment.mGlobalData!!.eTagList8.add(fragment.imagePathMOT!!)
                    fragment.mGlobalData!!.eTagList8.add("")
                    fragment.mGlobalData!!.eTagList8.add("")
                    fragment.mGlobalData!!.eTagList8.add("")
                    fragment.imagePreviewPathMOT = params[0]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Posted to the main looper because the next step changes views.
        myHandler.post {
            confirmPendingSlots(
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

    /**
     * Runs on the main thread after the uploads: confirms each slot whose flag is still false.
     */
    private fun confirmPendingSlots(
        fragment: RegistrationDocumentsUploadFragment,
        uploadImage1: Ref.BooleanRef,
        uploadImage2: Ref.BooleanRef,
        uploadImage3: Ref.BooleanRef,
        uploadImage4: Ref.BooleanRef,
        uploadImage5: Ref.BooleanRef,
        uploadImage6: Ref.BooleanRef,
        uploadImage7: Ref.BooleanRef,
        uploadImage8: Ref.BooleanRef
    ) {
        // Nothing changes the holders between the two steps, so these values equal the flags
        // captured in imageUploadingTask.
        fragment.uploadPendingImages(
            uploadImage1.element,
            uploadImage2.element,
            uploadImage3.element,
            uploadImage4.element,
            uploadImage5.element,
            uploadImage6.element,
            uploadImage7.element,
            uploadImage8.element
        )
    }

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
        // Dismisses whatever progress dialog mAppUtils holds before the per-document checks.
        mAppUtils!!.dismissProgressDialog(context)
        try {

            // Each block mirrors one upload block in uploadPendingSlots and uses the same flag and
            // URL pairing. It sends the confirm and sets the field flag back to true, so the
            // upload button accepts again. It also hides the progress view, restores the model
            // path the upload had nulled, and empties cacheDir.
            if (!uploadImage1 && preSignedURL2 != null) {
                callDocConfirmSinglePath(imageIdPHDLicense!!, imagePathPHDLicense!!)
                imageUploaded1 = true
                binding.uploadSingle5.progress.visibility = View.GONE
                mRegistrationModel!!.phd_license_path = imagePathPHDLicense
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
            System.err.println(e)
        }
    }

    /**
     * Selects slot 1 the same way as the document_upload1 branch of DocumentClickListener: the
     * image view and layout are remembered, then the source sheet opens. The other
     * onUploadSingleNClick methods follow the same pattern.
     */
    private fun onUploadSingle1Click() {
        mIvClickedImage = binding.uploadSingle1.image
        mIvClickedView = binding.uploadSingle1.layout
        pickImage()
    }

    /**
     * Opens PreviewActivity for the DVLA path, but only when one is known. With CLEAR_TOP and
     * SINGLE_TOP, an existing PreviewActivity in the task receives the intent instead of a new one
     * stacking up. POSITION is passed as the string "0" for the single-entry list.
     */
    private fun onDvlaLicensePreviewClick() {
        if (imagePreviewPathDVLALicense != null) {
            val intent = Intent(requireContext(), PreviewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("URL_LIST", getUrlList(imagePreviewPathDVLALicense!!))
            intent.putExtra("POSITION", "0")
            // Every preview handler here uses request code 1001.
            startActivityForResult(intent, 1001)
        }
    }


    private fun onUploadSingle2Click() {
        mIvClickedImage = binding.uploadSingle2.image
        mIvClickedView = binding.uploadSingle2.layout
        pickImage()
    }

    /**
     * Same preview launch for the insurance path; nothing happens before a path is known.
     */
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


    /**
     * Same preview launch for the MOT path.
     */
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

    /**
     * Same preview launch for the Other path.
     */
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

    /**
     * Same preview launch for the PHVLicense path.
     */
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


    /**
     * Same preview launch for the V5 path.
     */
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


    /**
     * Same path as a toolbar back press through onBackPressed(callback): the static data is
     * reloaded before the switch to the vehicle step.
     */
    private fun onPreviousPageClick() {
        callPreviousPage()
    }

    /**
     * Says whether back presses go to onBackPressed(), which hands them to the parent fragment.
     */
    fun isBackPressOverridden(): Boolean {
        return true
    }

    /**
     * Unlike onBackPressed(callback), which reloads static data and switches to the vehicle step,
     * this one only pops the parent fragment manager's back stack.
     */
    fun onBackPressed() {
        // Handle back press action
        notifyParentFragmentOfBackPress(this)
    }

    // Hands the back press on to the fragment manager that holds this fragment.
    private fun notifyParentFragmentOfBackPress(fragment: RegistrationDocumentsUploadFragment) {
        // popBackStack is asynchronous: the pop is queued and runs when the fragment manager next
        // executes its pending transactions.
        fragment.parentFragmentManager.popBackStack()
    }

    /**
     * Takes a View so it fits View.OnClickListener and can be passed as a function reference in
     * onViewCreated; the view itself is not read.
     */
    private fun onPreviewPhdLicenseClicked(view: View) {
        if (imagePreviewPathPHDLicense != null) {
            val intent = Intent(requireContext(), PreviewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("URL_LIST", getUrlList(imagePreviewPathPHDLicense!!))
            intent.putExtra("POSITION", "0")
            startActivityForResult(intent, 1001)
        }
    }

    /**
     * Same preview launch for the RightToWork path, with the same View parameter for use as a
     * function reference.
     */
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
     * Uploads the picked file for the slot whose view was last clicked. If the remembered view
     * matches no branch, nothing is uploaded.
     */
    private fun saveSelectedImage(imageFileUrl: String) {
        // The clicked image view tells which document the selected image belongs to
        if (mIvClickedImage == binding.uploadSingle1.ivDocument) {
            // This means the user clicked on the first image view
            //calling the function to validate the image and convert to the base64 string
            validateAndConvertToBase64(imageFileUrl, PrefKeys.imageNameKey()) { base64String, photoName ->
                if (base64String != null) {
                    // The full Base64 text goes to the debug log. validateAndConvertToBase64 calls
                    // back synchronously, so the upload starts before this method returns.
                    log("Image 1 selected: $base64String")
                    // Now lets call the API to upload the image
                    imageUploadingTask(imageFileUrl)
                }
            }
        } else if (mIvClickedImage == binding.uploadSingle2.ivDocument) {
            // This means the user clicked on the second image view
            validateAndConvertToBase64(imageFileUrl, PrefKeys.imageNameKey()) { base64String, photoName ->
                if (base64String != null) {
                    log("Image 2 selected: $base64String")
                    // Disables this slot's ivDocument before the upload starts; the slot 1 branch
                    // leaves it enabled.
                    binding.uploadSingle2.ivDocument.isEnabled = false
                    imageUploadingTask(imageFileUrl)
                }
            }
        } else if (mIvClickedImage == binding.uploadSingle3.ivDocument) {
            // This means the user clicked on the third image view
            validateAndConvertToBase64(imageFileUrl, PrefKeys.imageNameKey()) { base64String, photoName ->
                if (base64String != null) {
                    log("Image 3 selected: $base64String")
                    binding.uploadSingle3.ivDocument.isEnabled = false
                    imageUploadingTask(imageFileUrl)
                }
            }
        } else if (mIvClickedImage == binding.uploadSingle5.ivDocument) {
            // This means the user clicked on the fifth image view
            validateAndConvertToBase64(imageFileUrl, PrefKeys.imageNameKey()) { base64String, photoName ->
                if (base64String != null) {
                    log("Image 5 selected: $base64String")
                    binding.uploadSingle5.ivDocument.isEnabled = false
                    imageUploadingTask(imageFileUrl)
                }
            }
        } else if (mIvClickedImage == binding.uploadSingle6.ivDocument) {
            // This means the user clicked on the sixth image view
            validateAndConvertToBase64(imageFileUrl, PrefKeys.imageNameKey()) { base64String, photoName ->
                if (base64String != null) {
                    log("Image 6 selected: $base64String")
                    binding.uploadSingle6.ivDocument.isEnabled = false
                    imageUploadingTask(imageFileUrl)
                }
            }
        } else if (mIvClickedImage == binding.uploadSingle7.ivDocument) {
            // This means the user clicked on the seventh image view
            validateAndConvertToBase64(imageFileUrl, PrefKeys.imageNameKey()) { base64String, photoName ->
                if (base64String != null) {
                    log("Image 7 selected: $base64String")
                    binding.uploadSingle7.ivDocument.isEnabled = false
                    imageUploadingTask(imageFileUrl)
                }
            }
        } else if (mIvClickedImage == binding.uploadSingle8.ivDocument) {
            // This means the user clicked on the eighth image view
            validateAndConvertToBase64(imageFileUrl, PrefKeys.imageNameKey()) { base64String, photoName ->
                if (base64String != null) {
                    log("Image 8 selected: $base64String")
                    binding.uploadSingle8.ivDocument.isEnabled = false
                    imageUploadingTask(imageFileUrl)
                }
            }
        }
    }

    /**
     * Shows the source bottom sheet, then registers the option callback through the sheet's static
     * initializeInterface. show only commits a fragment transaction, so the callback is set before
     * the user can choose.
     */
    private fun pickImage() {
        // Create a pick image sheet dialog
        val imagePickBottomSheetDialogFragment = ImagePickBottomSheetDialogFragment()
        imagePickBottomSheetDialogFragment.show(
            requireFragmentManager(),
            "ImagePickBottomSheetDialogFragment"
        )

        ImagePickBottomSheetDialogFragment.initializeInterface(object :
            ImagePickBottomSheetDialogFragment.Companion.SelectOption {
            override fun option(option: String) {
                val labels = PrefKeys.Options.labels
                when {
                    // For the camera, the crop activity opens at once with ActionKeys.camera() if
                    // permission is already held. Otherwise the request result continues in
                    // requestPermissionCameraResult.
                    option.equals(labels.camera(), true) -> {
                        if (!checkCameraPermission()) {
                            requestCameraPermission()
                        } else {
                            actionProfilePic(PrefKeys.ActionKeys.camera())
                        }
                    }

                    // The gallery works the same way, using the storage permission and
                    // ActionKeys.gallery().
                    option.equals(labels.gallery(), true) -> {
                        if (!checkStoragePermission()) {
                            requestStoragePermission()
                        } else {
                            actionProfilePic(PrefKeys.ActionKeys.gallery())
                        }
                    }

                    else -> {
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

    /**
     * Reads the picked file and hands back its Base64 text and a photo name made of the key and
     * the file name. The text is null when the file is missing or does not decode as an image.
     */
    private fun validateAndConvertToBase64(
        imageFileUrl: String,
        key: String,
        onResult: (String?, String) -> Unit
    ) {
        // Example: key k and /data/x/a.png give photoName k_a.png. The name is built before any
        // check, so it is passed to the callback even on failure.
        val file = File(imageFileUrl)
        val photoName = key + "_" + file.name
        // Only the bounds are decoded, which is enough to tell an image from anything else.
        val options = BitmapFactory.Options().apply {
            this.inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(imageFileUrl, options)
        // On a missing or non-image file, decodeFile leaves outWidth at -1, which this check turns
        // into a null result.
        if (!file.exists() || options.outWidth <= 0) {
            onResult(null, photoName)
            return
        }
        // The whole file is read into memory, and NO_WRAP keeps the text on one line. The callback
        // runs synchronously on the calling thread.
        onResult(Base64.encodeToString(file.readBytes(), Base64.NO_WRAP), photoName)
    }

    /**
     * Logs at debug level under the RegistrationDocuments tag.
     */
    private fun log(message: String) {
        Log.d("RegistrationDocuments", message)
    }

    /**
     * Runs for each of the eight documents with a non-empty server path: show the progress bar,
     * lock the upload button, set the flag false, point the preview at the path, restore the model
     * path, and load the thumbnail with caching. On success the flag becomes true and the done and
     * edit views appear. On failure only edit appears, so the flag stays false and the upload
     * button keeps refusing.
     */
    private fun reloadImage() {

        val imagePath = imagePathPHDLicense
        if (imagePath != null && imagePath.isNotEmpty()) {
            binding.uploadSingle5.progressBar.visibility = View.VISIBLE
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
                        binding.editView5.editButton.visibility = View.VISIBLE
                    })

            mRegistrationModel!!.phd_license_path = imagePath
            // Example: imageIdPHDLicense 42 gives "42|<phdLicense label>|png", and a null id gives
            // "null|<phdLicense label>|png".
            imageFilePHDLicense = "$imageIdPHDLicense|${getString(StringIds.phdLicense)}|png"
        } else {
            imageFilePHDLicense = "0|${getString(StringIds.phdLicense)}|png"
        }

        val imagePath1 = imagePathRightToWork
        if (imagePath1 != null && imagePath1.isNotEmpty()) {
            binding.uploadSingle7.progressBar.visibility = View.VISIBLE
            mRegistrationModel!!.rtw_path = imagePath1
            imageUploaded2 = false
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
            // Both branches for the last document end by requesting pre-signed URLs, so the
            // request runs exactly once, after all eight descriptors are set.
            imageFileMOT = "$imageIdMOT|${getString(StringIds.mot)}|png"
            callGetPreSignedURLWebService()
        } else {
            imageFileMOT = "0|${getString(StringIds.mot)}|png"
            callGetPreSignedURLWebService()
        }
    }

    private fun requestCameraPermission() {
        // cameraPermission is set in onInjectionHappened; before that, the !! throws.
        requestPermissionCamera.launch(cameraPermission!!)
    }

    private fun requestStoragePermission() {
        // storagePermission is likewise filled only in onInjectionHappened.
        requestPermissionStorage.launch(storagePermission!!)
    }

    /**
     * Writes the downsampled, rotated bitmap to file as PNG; PNG is lossless, so the quality value
     * 60 is ignored. A write error is printed, but the method still returns true; it returns false
     * only when no bitmap could be made. The bitmap is recycled after writing and must not be used
     * afterward.
     */
    private fun saveOutput(uri: Uri, file: File): Boolean {
        val imageBitmap: Bitmap? = getBitmap(uri, file)
        if (imageBitmap != null) {
            try {
                val fout = FileOutputStream(file)
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 60, fout)
                fout.flush()
                fout.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            imageBitmap.recycle()
            return true
        }
        return false
    }
    private fun setPicModeSelectListener(listener: ComplianceDocumentListener) {
        iPicModeSelectListener = listener
    }

    /**
     * Any mode other than CameraMode.camera(), ignoring case, counts as storage. If the permission
     * is held, the crop starts now with the PicSource value; otherwise the launcher result starts
     * it.
     */
    override fun onPicModeSelected(mode: String) {
        val mSelectedMode = if (mode.equals(PrefKeys.CameraMode.camera(), ignoreCase = true)) PrefKeys.PicSource.camera else PrefKeys.PicSource.storage
        if(mSelectedMode == PrefKeys.PicSource.camera) {
            if(!checkCameraPermission()){
                requestCameraPermission()
            }else{
                actionProfilePic(mSelectedMode)
            }
        } else {
            if(!checkStoragePermission()){
                requestStoragePermission()
            }else{
                actionProfilePic(mSelectedMode)
            }
        }
    }

    override fun getLayout(): Int = LayoutIds.fragmentRegistrationDocumentsUpload

    @Synchronized
    override fun isSwitchAllowed(): Boolean  = true

    /**
     * The callback is not called. Back runs the same static-data reload and switch to
     * RegistrationVehicleFragment as the Previous button.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        callPreviousPage()
    }

    /**
     * Prepares the state the rest of the fragment treats as non-null: the permission arrays,
     * mAppUtils, mRegistrationModel, mGlobalData and mContentResolver. It casts activity to
     * RootActivity, so hosting this fragment in any other activity throws ClassCastException.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From TIRAMISU (API 33), images are read with READ_MEDIA_IMAGES, and below it with
        // READ_EXTERNAL_STORAGE. The camera array puts CAMERA in front of that permission.
        cameraPermission =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        mAppUtils!!.hideKeyboardForActivity(activity)
        getModelObject(null)
        mRegistrationModel = RegistrationModel.getInstance()
        mGlobalData = GlobalData.getInstance()
        val mCommonActivity = activity as RootActivity
        showToolBar()
        // Uses RootActivity's own toolbar, with a back icon and the documents title.
        mCommonActivity.setToolBar(mCommonActivity.mToolBar, getString(StringIds.registrationDocumentsTitle), NavigationIcon.BACK, true)
        mContentResolver = requireActivity().contentResolver
    }

    /**
     * Tabs are hidden on every resume, including the return from the crop or preview activity.
     */
    override fun onResume() {
        super.onResume()
        (activity as RootActivity).hideTabs()
    }

    /**
     * Empties the eight shared eTag lists in GlobalData; callStaticDataWebservice calls it before
     * switching to the payment step.
     */
    fun clearList(){
        mGlobalData!!.eTagList1.clear()
        mGlobalData!!.eTagList2.clear()
        mGlobalData!!.eTagList3.clear()
        mGlobalData!!.eTagList4.clear()
        mGlobalData!!.eTagList5.clear()
        mGlobalData!!.eTagList6.clear()
        mGlobalData!!.eTagList7.clear()
        mGlobalData!!.eTagList8.clear()
    }

    /**
     * Serializes the DriverRegistrationDetails singleton to JSON with a default Gson.
     */
    fun getData():String{
        val mDriverRegistrationDetails =  DriverRegistrationDetails.getInstance()

        return Gson().toJson(mDriverRegistrationDetails)
    }

    /**
     * Requires seven model paths to be non-null: RightToWork, PHD, DVLA, V5, insurance, PHV and
     * MOT; other_path is not checked. These paths are null while an upload is still unconfirmed.
     * Missing paths show the generic error text; otherwise a network check decides between a
     * dialog and the confirm call.
     */
    private fun validate(){
        resetErrorFields()
        mAppUtils!!.hideKeyboardForActivity(activity)

        val mUpload = mRegistrationModel!!.rtw_path != null
                && mRegistrationModel!!.phd_license_path != null
                && mRegistrationModel!!.dvla_license_path != null

        if ((mRegistrationModel!!.vehicle_registration_path != null
                    && mRegistrationModel!!.insurance_path != null
                    && mRegistrationModel!!.phv_license_path != null
                    && mRegistrationModel!!.mot_path != null)
            && mUpload
        ) {
            // Only statuses 1 and 2 count as connected
            val networkStatus = NetworkStatus.getStatus(activity)
            if (networkStatus != 1 && networkStatus != 2) {
                Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.noInternetTitle), getString(StringIds.noInternetMessage), "")
                return
            }

            // The loading dialog is shown here, and callGetConfirmWebService shows it again before
            // its request.
            mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
            callWebService()
        } else {
            mTvGenericError.text = getString(StringIds.documentsRequiredError)
            mTvGenericError.visibility = View.VISIBLE
        }
    }


    private fun resetErrorFields(){
        mTvGenericError.visibility = View.GONE
    }

    /**
     * binding is assigned before callGetDocumentDetails, because its reply and reloadImage write
     * through binding. Slot labels are set after the request starts, and the asynchronous reply
     * later replaces the labels of slots 5, 2, 6 and 3 with expiry dates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentReDocumentsBinding.bind(view)

        binding.toolbar.titleText.visibility = View.VISIBLE
        binding.toolbar.subtitleText.visibility = View.VISIBLE

        callGetDocumentDetails()
        setPicModeSelectListener(this)

        binding.uploadSingle1.textView.text = requireContext().getString(StringIds.document1Label)
        binding.uploadSingle2.textView.text = requireContext().getString(StringIds.document2Label)
        binding.uploadSingle3.textView.text = requireContext().getString(StringIds.document3Label)
        binding.uploadSingle4.textView.text = requireContext().getString(StringIds.document4Label)
        binding.uploadSingle5.textView.text = requireContext().getString(StringIds.document5Label)
        binding.uploadSingle6.textView.text = requireContext().getString(StringIds.document6Label)
        binding.uploadSingle7.textView.text = requireContext().getString(StringIds.document7Label)
        binding.uploadSingle8.textView.text = requireContext().getString(StringIds.document8Label)

        // Each view gets its own DocumentClickListener. The listener dispatches by view id, so
        // each layout must carry its document_uploadN id and the upload button must carry
        // btnUpload.
        binding.uploadSingle1.layout.setOnClickListener(DocumentClickListener())
        binding.uploadSingle2.layout.setOnClickListener(DocumentClickListener())
        binding.uploadSingle3.layout.setOnClickListener(DocumentClickListener())
        binding.uploadSingle4.layout.setOnClickListener(DocumentClickListener())
        binding.uploadSingle5.layout.setOnClickListener(DocumentClickListener())
        binding.uploadSingle6.layout.setOnClickListener(DocumentClickListener())
        binding.uploadSingle7.layout.setOnClickListener(DocumentClickListener())
        binding.uploadSingle8.layout.setOnClickListener(DocumentClickListener())

        mBtnUpload.setOnClickListener(DocumentClickListener())

        // A done view hides its slot's layout and clears the shown image; imageUploadingTask makes
        // these done views visible when an upload starts.
        binding.editView1.doneView.setOnClickListener {
            binding.uploadSingle1.layout.visibility = View.GONE
            binding.uploadSingle1.image.setImageDrawable(null)
        }

        binding.editView2.doneView.setOnClickListener {
            binding.uploadSingle2.layout.visibility = View.GONE
            binding.uploadSingle2.image.setImageDrawable(null)
        }

        binding.editView3.doneView.setOnClickListener {
            binding.uploadSingle3.layout.visibility = View.GONE
            binding.uploadSingle3.image.setImageDrawable(null)
        }

        binding.editView4.doneView.setOnClickListener {
            binding.uploadSingle4.layout.visibility = View.GONE
            binding.uploadSingle4.image.setImageDrawable(null)
        }

        binding.editView5.doneView.setOnClickListener {
            binding.uploadSingle5.layout.visibility = View.GONE
            binding.uploadSingle5.image.setImageDrawable(null)
        }

        binding.editView6.doneView.setOnClickListener {
            binding.uploadSingle6.layout.visibility = View.GONE
            binding.uploadSingle6.image.setImageDrawable(null)
        }

        binding.editView7.doneView.setOnClickListener {
            binding.uploadSingle7.layout.visibility = View.GONE
            binding.uploadSingle7.image.setImageDrawable(null)
        }

        binding.editView8.doneView.setOnClickListener {
            binding.uploadSingle8.layout.visibility = View.GONE
            binding.uploadSingle8.image.setImageDrawable(null)
        }

        // Edit buttons re-run the slot selection for an already shown document, the same as
        // tapping the slot's layout.
        binding.editView1.editButton.setOnClickListener {
            mIvClickedImage = binding.uploadSingle1.image
            mIvClickedView = binding.uploadSingle1.layout
            pickImage()
        }

        binding.editView2.editButton.setOnClickListener {
            mIvClickedImage = binding.uploadSingle2.image
            mIvClickedView = binding.uploadSingle2.layout
            pickImage()
        }

        binding.editView3.editButton.setOnClickListener {
            mIvClickedImage = binding.uploadSingle3.image
            mIvClickedView = binding.uploadSingle3.layout
            pickImage()
        }

        binding.editView4.editButton.setOnClickListener {
            mIvClickedImage = binding.uploadSingle4.image
            mIvClickedView = binding.uploadSingle4.layout
            pickImage()
        }

        binding.editView5.editButton.setOnClickListener {
            mIvClickedImage = binding.uploadSingle5.image
            mIvClickedView = binding.uploadSingle5.layout
            pickImage()
        }

        binding.editView6.editButton.setOnClickListener {
            mIvClickedImage = binding.uploadSingle6.image
            mIvClickedView = binding.uploadSingle6.layout
            pickImage()
        }

        binding.editView7.editButton.setOnClickListener {
            mIvClickedImage = binding.uploadSingle7.image
            mIvClickedView = binding.uploadSingle7.layout
            pickImage()
        }

        binding.editView8.editButton.setOnClickListener {
            mIvClickedImage = binding.uploadSingle8.image
            mIvClickedView = binding.uploadSingle8.layout
            pickImage()
        }

        // A document's thumbnail opens its preview.
        binding.uploadSingle5.ivDoc1Img2.setOnClickListener(::onPreviewPhdLicenseClicked)
        binding.uploadSingle7.ivDoc1Img2.setOnClickListener(::onPreviewRightToWorkClicked)
        binding.uploadSingle1.ivDoc1Img2.setOnClickListener { onDvlaLicensePreviewClick() }
        binding.uploadSingle4.ivDoc1Img2.setOnClickListener { onOtherPreviewClick() }
        binding.uploadSingle8.ivDoc1Img2.setOnClickListener { onV5PreviewClick() }
        binding.uploadSingle2.ivDoc1Img2.setOnClickListener { onInsurancePreviewClick() }
        binding.uploadSingle6.ivDoc1Img2.setOnClickListener { onPhvLicensePreviewClick() }
        binding.uploadSingle3.ivDoc1Img2.setOnClickListener { onMotPreviewClick() }

        mBtnPrevious.setOnClickListener { onPreviousPageClick() }

        // Installs a VM policy built with no detections, which replaces any VM-wide StrictMode
        // checks for the whole process, not only for this fragment.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    }

    fun setUserGUID(userGUID: String?) {
        this.userGUID = userGUID
    }

    /**
     * An inner class, so it can reach the fragment's binding, flags and methods. Slot ids record
     * the clicked image and layout and open the source sheet.
     */
    inner class DocumentClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {

                ResourceIds.document_upload1 -> {
                    mIvClickedImage = binding.uploadSingle1.image
                    mIvClickedView = binding.uploadSingle1.layout
                    pickImage()
                }

                ResourceIds.document_upload2 -> {
                    mIvClickedImage = binding.uploadSingle2.image
                    mIvClickedView = binding.uploadSingle2.layout
                    pickImage()
                }

                ResourceIds.document_upload3 -> {
                    mIvClickedImage = binding.uploadSingle3.image
                    mIvClickedView = binding.uploadSingle3.layout
                    pickImage()
                }

                ResourceIds.document_upload4 -> {
                    mIvClickedImage = binding.uploadSingle4.image
                    mIvClickedView = binding.uploadSingle4.layout
                    pickImage()
                }

                ResourceIds.document_upload5 -> {
                    mIvClickedImage = binding.uploadSingle5.image
                    mIvClickedView = binding.uploadSingle5.layout
                    pickImage()
                }

                ResourceIds.document_upload6 -> {
                    mIvClickedImage = binding.uploadSingle6.image
                    mIvClickedView = binding.uploadSingle6.layout
                    pickImage()
                }

                ResourceIds.document_upload7 -> {
                    mIvClickedImage = binding.uploadSingle7.image
                    mIvClickedView = binding.uploadSingle7.layout
                    pickImage()
                }

                ResourceIds.document_upload8 -> {
                    mIvClickedImage = binding.uploadSingle8.image
                    mIvClickedView = binding.uploadSingle8.layout
                    pickImage()
                }

                // Validate runs only when no document load or upload is pending, that is, when all
                // eight flags are true; validate then checks the model paths. Example: a thumbnail
                // that failed to load keeps its flag false, so a tap here shows the
                // uploadAllDocumentsError text instead.
                ResourceIds.btnUpload -> {
                    if (imageUploaded1 && imageUploaded2 && imageUploaded3 && imageUploaded4
                        && imageUploaded5 && imageUploaded6 && imageUploaded7 && imageUploaded8
                    ) {
                        validate()
                    } else {
                        mTvGenericError.text = getString(StringIds.uploadAllDocumentsError)
                        mTvGenericError.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
