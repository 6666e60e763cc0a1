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
import helpers.ImageSource
import app.listeners.ComplianceDocumentListener
import app.resources.ResourceIds
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject
import app.utils.AppUtils
import app.utils.PrefKeys
import app.views.ViewBinder

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class RegistrationDocumentsUploadFragment : ContentFragment<Void>(),
    ComplianceDocumentListener {

    private val mToolBar: Toolbar by ViewBinder.bindView(this, ResourceIds.toolbar)
    private val mBtnPrevious: Button by ViewBinder.bindView(this, ResourceIds.btnPrevious)
    val mBtnUpload: Button by ViewBinder.bindView(this, ResourceIds.btnUpload)
    private var iPicModeSelectListener: ComplianceDocumentListener? = null
    private var documentList = ArrayList<DocumentDetailsList>()
    private var documentExpiryList = ArrayList<DocumentExpiryList>()

    private var imageUploaded1 = true
    private var imageUploaded2 = true
    private var imageUploaded3 = true
    private var imageUploaded4 = true
    private var imageUploaded5 = true
    private var imageUploaded6 = true
    private var imageUploaded7 = true
    private var imageUploaded8 = true
    private var mRegistrationModel: RegistrationModel? = null
    private val mTvGenericError: TextView by ViewBinder.bindView(this, ResourceIds.tv_generic_error)
    private var binding: FragmentReDocumentsBinding? = null
    private var userGUID: String? = null
    /**
     * Camera and storage use separate launchers so each permission result goes to its own handler.
     */
    private var requestPermissionStorage: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(f.c_2()) { permissions ->
            onStoragePermissionResult(this, permissions)
        }
    private val requestPermissionCamera: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(f.c_2()) { permissions ->
            onCameraPermissionResult(this, permissions)
        }
    private var requestResult: ActivityResultLauncher<Intent>
    private var imagePreviewPathDVLALicense: String? = null
    private var imagePreviewPathPHDLicense: String? = null
    private var imagePreviewPathOther: String? = null
    private var imagePreviewPathPHVLicense: String? = null
    private var imagePreviewPathRightToWork: String? = null
    private var imagePreviewPathInsurance: String? = null
    private var imagePreviewPathMOT: String? = null
    private var imagePreviewPathV5: String? = null

    private var imageFileDVLALicense: String? = null
    private var imageFilePHDLicense: String? = null
    private var imageFileOther: String? = null
    private var imageFilePHVLicense: String? = null
    private var imageFileRTW: String? = null
    private var imageFileInsurance: String? = null
    private var imageFileMOT: String? = null
    private var imageFileV5: String? = null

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

    private var preSignedURL1: String? = null
    private var preSignedURL2: String? = null
    private var preSignedURL3: String? = null
    private var preSignedURL4: String? = null
    private var preSignedURL5: String? = null
    private var preSignedURL6: String? = null
    private var preSignedURL7: String? = null
    private var preSignedURL8: String? = null

    private var mIvClickedImage: ImageView? = null
    private var mIvClickedView: ConstraintLayout? = null
    private lateinit var cameraPermission: Array<String>
    private lateinit var storagePermission: Array<String>
    private var mAppUtils: AppUtils? = null
    private var mContentResolver: ContentResolver? = null

    private var mGlobalData: GlobalData? = null


    /**
     * staticData travels in the arguments Bundle, which Android keeps across fragment recreation,
     * unlike a constructor parameter.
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
    }

    /**
     * Launchers must be registered before the fragment reaches STARTED, so this one is created
     * during construction; registering later would throw IllegalStateException.
     */
    init {
        requestResult =
            registerForActivityResult(f.d_2()) { result ->
                onImageCropResult(this, result)
            }
    }

    /**
     * The action string is passed to CustomImageCropActivity as the ACTION extra; the cropped
     * result comes back through requestResult to onImageCropResult.
     */
    private fun actionProfilePic(action: String) {
        PreferenceStore.getInstance(requireContext())!!
            .putString(ImageSource.crop(), action)
        val iCustomImage = Intent(requireActivity(), CustomImageCropActivity::class.java)
        iCustomImage.putExtra("ACTION", action)
        requestResult.launch(iCustomImage)
    }

    /**
     * Confirms one uploaded image on the server by its id and path. A user-visible alert appears
     * only when the server answers 200 with a body whose status is not 1000.
     */
    private fun callDocConfirmSinglePath(imageId: Long, imagePath: String) {

        val mImagePathRequest = ImagePathRequest().apply {
            this.imageId = imageId
            this.imagePath = imagePath
        }

        communicationManager?.callDocConfirmSinglePath(mImagePathRequest)
            ?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // Only HTTP 200 counts as success here; every other code, including other 2xx
                    // codes, goes to handleUnAuthorized.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val mJsonResponse = response.body()
                            // Integer.parseInt throws NumberFormatException if the status value is
                            // not a plain integer string.
                            val status = Integer.parseInt(mJsonResponse!!.get("status").getAsString())
                            mAppUtils = AppUtils.getOrCreate(activity!!)
                            // The alert is shown only while the fragment is resumed, so no dialog
                            // opens over another screen; requireActivity would throw if the
                            // fragment were detached.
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

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mAppUtils = AppUtils.getOrCreate(activity!!)
                }
            })
    }

    /**
     * Sends the confirmed-upload request and refreshes static data on success. The upload button
     * stays disabled while the request is in flight, so repeated taps cannot queue duplicate
     * requests.
     */
    private fun callGetConfirmWebService() {
        mBtnUpload.isEnabled = false
        val mDocumentUploadRequest = DocumentUploadRequest()
        // The request is sent with a new, empty path list.
        mDocumentUploadRequest.driverDocsPathAry = ArrayList()
        mDocumentUploadRequest.driverDocsPathAry!!.clear()

        // The loading dialog stays visible until a response or failure dismisses it, or until its
        // own callback dismisses it.
        mAppUtils!!.showLoadingDialog {
            it.dismiss()
        }

        communicationManager?.callConfirmedDocumentUploadPath(mDocumentUploadRequest)
            ?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val mJsonResponse = response.body()
                            // UI work such as dismissing the dialog, showing alerts and
                            // re-enabling the button happens only while the fragment is resumed.
                            if (isResumed) {
                                mAppUtils!!.dismissProgressDialog(activity)
                                val status = Integer.parseInt(mJsonResponse!!.get("status").getAsString())
                                mAppUtils!!.dismissProgressDialog(activity)
                                // Status 1145 and status 1000 both lead to the static-data
                                // refresh. Any other status shows the server's message instead.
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
                                // The button is re-enabled whichever status branch ran above.
                                mBtnUpload.isEnabled = true

                            }
                        }
                    } else {
                        // The button is re-enabled and the progress dialog dismissed before
                        // handleUnAuthorized, so the screen is usable again whatever that call
                        // does.
                        mBtnUpload.isEnabled = true
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

                // Transport failures only restore the button and hide the progress dialog; no
                // retry is made.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mBtnUpload.isEnabled = true
                    mAppUtils!!.dismissProgressDialog(activity)
                }
            })
    }

}
