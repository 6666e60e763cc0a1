package com.dorrafen.driver.fragments

import com.google.gson.Gson
import app.listeners.ComplianceDocumentListener
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppConstants.PicSource
import app.utils.AppConstants.PicSourceLabel
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.views.bindView
import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.DriverRegistrationDetails
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.RegistrationModel
import java.io.File
import java.io.FileOutputStream

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class RegistrationDocumentsUploadFragment : ContentFragment<Void?>(), ComplianceDocumentListener {
    val mToolBar: Toolbar by bindView(ResourceIds.toolbar)
    private var mAppUtils: AppUtils? = null
    val mBtnPrevious: Button by bindView(ResourceIds.btnPrevious)
    val mBtnUpload: Button by bindView(ResourceIds.btnUpload)
    private var mIvClickedImage: ImageView? = null
    val mTvGenericError: TextView by bindView(ResourceIds.tv_generic_error)
    private var mRegistrationModel: RegistrationModel? = null
    private var mGlobalData: GlobalData? = null
    private var iPicModeSelectListener: ComplianceDocumentListener? = null
    var userGUID: String? = null
    /**
     * Both launchers are registered in property initializers, which run at construction. The
     * Activity Result API requires registration before the fragment reaches STARTED.
     */
    private var requestPermissionStorage: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            requestPermissionStorageResult(this, map)
        }
    private val requestPermissionCamera: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            requestPermissionCameraResult(this, map)
        }
    private var mContentResolver: ContentResolver? = null
    private var cameraPermission: Array<String>? = null
    private var storagePermission: Array<String>? = null

    companion object {
        // The camera can only be used once the camera grant has been seen before the storage grant
        private fun requestPermissionCameraResult(
            fragment: RegistrationDocumentsUploadFragment,
            map: Map<String, Boolean>
        ) {
            var granted =false
            // Only one storage key is present in the map, READ_MEDIA_IMAGES on API 33+ or
            // READ_EXTERNAL_STORAGE below, so the picker opens at most once per request.
            map.entries.forEach {
                when(it.key){
                    Manifest.permission.CAMERA ->
                        if(it.value){
                            granted = true
                        }else{
                            // A denied camera does not stop the loop, so the storage entry that
                            // follows can show a second toast.
                            Toast.makeText(fragment.requireContext(),"Please Enable Camera and Storage Permissions",Toast.LENGTH_LONG).show()
                        }
                    Manifest.permission.READ_MEDIA_IMAGES ->
                        if(it.value){
                            if(granted){
                                fragment.actionProfilePic(PicSource.cameraValue())
                            }else{
                                Toast.makeText(fragment.requireContext(),"Please Enable Camera Permissions",Toast.LENGTH_LONG).show()
                            }
                        }else{
                            Toast.makeText(fragment.requireContext(),"Please Enable Storage Permissions",Toast.LENGTH_LONG).show()
                        }
                    Manifest.permission.READ_EXTERNAL_STORAGE ->
                        if(it.value){
                            if(granted){
                                fragment.actionProfilePic(PicSource.cameraValue())
                            }else{
                                Toast.makeText(fragment.requireContext(),"Please Enable Camera Permissions",Toast.LENGTH_LONG).show()
                            }
                        }else{
                            Toast.makeText(fragment.requireContext(),"Please Enable Storage Permissions",Toast.LENGTH_LONG).show()
                        }
                }
            }
        }

        private fun requestPermissionStorageResult(
            fragment: RegistrationDocumentsUploadFragment,
            map: Map<String, Boolean>
        ) {
            map.entries.forEach {

                when (it.key) {
                    Manifest.permission.READ_MEDIA_IMAGES -> {
                        if (it.value) {
                            fragment.actionProfilePic(PicSource.storageValue())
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
                            fragment.actionProfilePic(PicSource.storageValue())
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
            try {
                when (result.resultCode) {
                    RESULT_OK -> {
                        // A missing extra makes Uri.parse throw, and the catch below only logs it.
                        // Any result code other than RESULT_OK is ignored.
                        val mContentUri = Uri.parse(result.data?.getStringExtra(PicSource.extraKey()))
                        val mProfilePicImagePath = fragment.createTempFileProfile(mContentUri).absolutePath
                        val mBitmap = BitmapFactory.decodeFile(mProfilePicImagePath)
                        fragment.mIvClickedImage!!.setImageBitmap(mBitmap)

                        fragment.imageUploadingTask(mProfilePicImagePath)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun requestCameraPermission() {
        requestPermissionCamera.launch(cameraPermission!!)
    }

    private fun requestStoragePermission() {
        requestPermissionStorage.launch(storagePermission!!)
    }

    private fun saveOutput(uri: Uri, file: File): Boolean {
        val imageBitmap: Bitmap? = getBitmap(uri, file)
        if (imageBitmap != null) {
            try {
                val fout = FileOutputStream(file)
                // PNG is lossless, so the quality value of 60 has no effect. Opening the stream
                // truncates the file, which is then replaced by the decoded image.
                imageBitmap.compress(Bitmap.CompressFormat.PNG, 60, fout)
                fout.flush()
                fout.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The bitmap is recycled here, so it cannot be drawn or reused after this method
            // returns.
            imageBitmap.recycle()
            // The result reports only that a bitmap was obtained. A failed write is logged but
            // still returns true.
            return true
        }
        return false
    }
    private fun setPicModeSelectListener(listener: ComplianceDocumentListener) {
        iPicModeSelectListener = listener
    }

    override fun onPicModeSelected(mode: String) {
        // Only a case-insensitive match on the camera label selects the camera. Any other string,
        // including an unknown one, is treated as storage.
        val mSelectedMode = if (mode.equals(PicSourceLabel.cameraLabel(), ignoreCase = true)) PicSource.cameraValue() else PicSource.storageValue()
        if(mSelectedMode == PicSource.cameraValue()) {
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
     * The passed callback is never used, so back always returns to the previous page.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        callPreviousPage()
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 (TIRAMISU), image access is granted by READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE. The camera request asks for storage too, so the camera result
        // handler can wait for both grants.
        cameraPermission =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // These arrays must be set before either request method runs, because both dereference
        // them with !!.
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
        // Hosting this fragment in any activity other than RootActivity throws ClassCastException
        // here.
        val mCommonActivity = activity as RootActivity
        showToolBar()
        mCommonActivity.setToolBar(mCommonActivity.mToolBar, getString(StringIds.registrationDocumentsTitle), NavigationIcon.BACK, true)
        mContentResolver = requireActivity().contentResolver
    }

    override fun onResume() {
        super.onResume()
        (activity as RootActivity).hideTabs()
    }

    fun clearList(){
        // Resets all eight eTag lists held by the GlobalData instance.
        mGlobalData!!.eTagList1.clear()
        mGlobalData!!.eTagList2.clear()
        mGlobalData!!.eTagList3.clear()
        mGlobalData!!.eTagList4.clear()
        mGlobalData!!.eTagList5.clear()
        mGlobalData!!.eTagList6.clear()
        mGlobalData!!.eTagList7.clear()
        mGlobalData!!.eTagList8.clear()
    }

    fun getData():String{
        val mDriverRegistrationDetails =  DriverRegistrationDetails.getInstance()

        // Serializes the current DriverRegistrationDetails instance to JSON.
        return Gson().toJson(mDriverRegistrationDetails)
    }

    private fun validate(){
        resetErrorFields()
        mAppUtils!!.hideKeyboardForActivity(activity)

        // All seven document paths must be non-null before upload. If any one is missing, only the
        // generic error is shown.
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
            // The connectivity check runs before the loading dialog, so an offline attempt shows
            // only the alert and never a spinner.
            if (networkStatus != 1 && networkStatus != 2) {
                Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.noInternetTitle), getString(StringIds.noInternetMessage), "")
                return
            }

            // The dialog is shown before the web service is called.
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
}
