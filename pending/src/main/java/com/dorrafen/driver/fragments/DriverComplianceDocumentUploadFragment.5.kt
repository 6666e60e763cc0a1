package com.dorrafen.driver.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.gateway.communication.MultipartFileUploadUtility
import com.dorrafen.driver.model.ChangeDocument
import com.dorrafen.driver.model.VRMDependentDoc
import com.dorrafen.driver.model.ViewDocument
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import app.listeners.ComplianceDocumentListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.AppUtils

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class DriverComplianceDocumentUploadFragment : ContentFragment<Void?>(), ComplianceDocumentListener,
    View.OnClickListener,
    VRMFlowEditBottom.VRMEditListener,
    VRMFlowSuccessBottom.VRMSuccessListener {
    private var appUtils: AppUtils? = null
    private lateinit var binding: DriverComplianceDocumentUploadViewBinding
    private var uploadImagePath: String? = null
    private var imageChange: Boolean = false
    private var bitmap: Bitmap? = null
    /**
     * Sent as documentIdentifier in both detail requests.
     */
    private var key: Int? = null
    private var changeRequestId: Long? = null
    private var preSignedUrl: String? = null

    /**
     * On Android 13 and later, image reads are granted through READ_MEDIA_IMAGES, and
     * READ_EXTERNAL_STORAGE no longer covers them, so the permission checked depends on the SDK
     * level.
     */
    private fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (ContextCompat.checkSelfPermission(
                App.appContext!!,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED)
        } else {
            ContextCompat.checkSelfPermission(
                App.appContext!!, Manifest.permission.READ_EXTERNAL_STORAGE
            ) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }

    private fun clearDoc() {
        binding.editRemarks.setText("")
        binding.editDocumentName.setText("")
        binding.editSecondary.setText("")
        binding.editIssuer.setText("")
        binding.editDocumentNumber.setText("")
        binding.editAddress.setText("")
        binding.editExpiryDate.setText("")
        binding.editFinal.setText("")
        binding.editExpiry.setText("")
        binding.editReference.setText("")
        // Resets the image state so that a later upload does not reuse the previous picture.
        uploadImagePath = ""
        imageChange = false
        bitmap = null
    }

    @SuppressLint("SimpleDateFormat")
    private fun createTempFileProfile(uri: Uri): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        // createTempFile adds a unique suffix, so two picks within the same second do not collide.
        // The file lives in internal storage.
        val image = File.createTempFile(imageFileName, ".jpg", requireContext().filesDir)
        val inputStream = requireActivity().contentResolver.openInputStream(uri)
        // If openInputStream returns null, the copy is skipped and an empty file is returned.
        inputStream.use { input ->
            FileOutputStream(image).use { output ->
                input?.copyTo(output)
            }
        }
        return image
    }

    /**
     * Files under getExternalFilesDir are app-specific and need no storage permission to write.
     */
    private fun getAppSpecificAlbumStorageDir(context: Context): File? {
        var file: File? = null
        try {
            file = File(
                context.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                ), "DriverApp"
            )
            if (!file.exists() && !file.mkdirs()) {
                Toast.makeText(App.appContext!!, "Directory not created", Toast.LENGTH_LONG)
                    .show()
            }
        } catch (e: Exception) {
            Toast.makeText(App.appContext!!, e.message, Toast.LENGTH_LONG).show()
        }
        // The directory is returned even when mkdirs failed, so callers must check that it exists.
        return file
    }

    private fun getDocumentDetails() {
        val requestObject = ChangeDocument()
        requestObject.documentIdentifier = key
        val communicationManager: CommunicationManager? = communicationManager
        val responseCall = communicationManager?.getDocumentDetails(requestObject)
        responseCall?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }

            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // Only HTTP 200 is handled as success. Every other code goes to
                // handleUnAuthorized.
                if (response.code() == 200) {

                    // SUCCESS: ONLINE MODE
                    if (response.body() != null) {
                        val jsonResponse = response.body()
                        val status = jsonResponse!!["status"].asString
                        // A status that is not numeric throws NumberFormatException on the
                        // callback thread.
                        val tagStatus = status.toInt()
                        // UI updates and the dialog dismissal happen only while the fragment is
                        // resumed, so a late response is dropped.
                        if (isResumed) {
                            appUtils!!.dismissProgressDialog(activity)
                            if (tagStatus == 1000) {
                                val viewDocumentExit =
                                    Gson().fromJson(
                                        jsonResponse["data"],
                                        ViewDocument::class.java
                                    )
                                setDocumentData(viewDocumentExit!!)
                                showExpiryDate()
                            } else {

                                // SUCCESS: BACKEND RETURN ERROR
                                val jsonMessage: String = jsonResponse["message"].asString
                                val okLabel: String = getString(android.R.string.ok)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    jsonMessage,
                                    okLabel,
                                    ""
                                )
                            }
                        }
                    }
                } else {
                    appUtils?.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }
        })
    }

    private fun getDocumentVehicleDetails() {
        val requestObject = ChangeDocument()
        requestObject.documentIdentifier = key
        // The loading dialog's callback lets the user dismiss it before the response arrives.
        appUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        val communicationManager: CommunicationManager? = communicationManager
        val responseCall = communicationManager?.getDocumentVehicleDetails(requestObject)
        responseCall?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }

            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200) {

                    // SUCCESS: ONLINE MODE
                    if (response.body() != null) {
                        val jsonResponse = response.body()
                        val status = jsonResponse!!["status"].asString
                        val tagStatus = status.toInt()
                        // Unlike getDocumentDetails, the dialog is dismissed here before the
                        // isResumed check.
                        appUtils!!.dismissProgressDialog(activity)
                        if (isResumed) {
                            if (tagStatus == 1000) {
                                val viewDocumentExit =
                                    Gson().fromJson(
                                        jsonResponse["data"],
                                        ViewDocument::class.java
                                    )
                                setVehicleDocumentData(viewDocumentExit!!)
                                showExpiryDate()
                            } else {

                                // SUCCESS: BACKEND RETURN ERROR
                                val jsonMessage: String = jsonResponse["message"].asString
                                val okLabel: String = getString(android.R.string.ok)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    jsonMessage,
                                    okLabel,
                                    ""
                                )
                            }
                        }
                    }
                } else {
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }
        })
    }

    private fun getVrmListForSwitch(
        changeRequestId: Long,
        vrmDoc: ArrayList<VRMDependentDoc>
    ): ArrayList<Long> {
        // Worked example: changeRequestId 42 and docs [Insurance 7, MOT 9, Private Hire Vehicle
        // Licence 0] give [42, 7, 0, 9]. Entries with an id of 0 or less are skipped and their
        // slot stays 0.
        var vrmDocumentIds = arrayOf(0L, 0L, 0L, 0L)
        // Slots: 0 = given request, 1 = Insurance, 2 = Private Hire Vehicle Licence, 3 = MOT
        val vrmDocumentIdList = arrayListOf(*vrmDocumentIds).apply {
            // Slot 0 is replaced rather than inserted into, so the list always stays at four
            // entries.
            removeAt(0)
            add(0, changeRequestId)
        }
        for (i in vrmDoc.indices) {
            // A null changeRequestId or document throws here. If two entries match the same slot,
            // the later one wins.
            if (vrmDoc[i].changeRequestId!! > 0) {
                // Matching is case-sensitive and checked in this order, so a name that contains
                // both "Insurance" and "MOT" fills slot 1 only.
                if (vrmDoc[i].document!!.contains("Insurance")) {
                    vrmDocumentIdList.removeAt(1)
                    vrmDocumentIdList.add(1, vrmDoc[i].changeRequestId!!)
                } else if (vrmDoc[i].document!!.contains(
                        "Private Hire Vehicle Licence"
                    )
                ) {
                    vrmDocumentIdList.removeAt(2)
                    vrmDocumentIdList.add(2, vrmDoc[i].changeRequestId!!)
                } else if (vrmDoc[i].document!!.contains(
                        "MOT"
                    )
                ) {
                    vrmDocumentIdList.removeAt(3)
                    vrmDocumentIdList.add(3, vrmDoc[i].changeRequestId!!)
                }
            }
        }
        return vrmDocumentIdList
    }

    private fun imageUploadTask(imageUpload: String?, vrmDoc: ArrayList<VRMDependentDoc>? = null) {
        // The upload does blocking network I/O, so it runs off the main thread.
        val executor: Executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {

            // Background work here
            var uploadFile: File? = null
            if (imageUpload != null) {
                uploadFile = File(imageUpload)
            }
            try {
                val multipart = MultipartFileUploadUtility()
                // A file is uploaded only when both a presigned URL and an existing local file are
                // present. finish() is called either way.
                if (preSignedUrl != null && uploadFile?.exists() == true) {
                    multipart.uploadFile(preSignedUrl!!, imageUpload!!)
                }
                val response: List<String> = multipart.finish()
                for (i in response) {
                    com.google.gson.JsonParser.parseString(i).getAsJsonObject()
                    println(i)
                }
                // Reached only when no IOException was thrown above. It runs on the background
                // thread, not the main thread.
                callUpdateImagePath(vrmDoc)
            } catch (ex: IOException) {
                System.err.println(ex)
            }
            handler.post {

            }
        }
    }

}
