package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.listeners.ComplianceDocumentListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.utils.PrefKeys
import preferences.PreferenceStore
import app.resources.StringIds
import app.utils.AppUtils
import com.dorrafen.driver.activity.CustomImageCropActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.Brand
import json.BrandListTypeToken
import com.dorrafen.driver.model.BrandRequest
import com.dorrafen.driver.model.Model
import com.dorrafen.driver.model.ViewDocument
import java.lang.reflect.Type
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.ChangeDocument
import com.dorrafen.driver.model.ChangeDocumentRes
import com.dorrafen.driver.model.ModelRequest
import java.net.HttpURLConnection
import android.widget.Toast
import com.dorrafen.driver.model.VRMDependentDoc
import com.dorrafen.driver.model.VehicleDocChangeReq
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import android.Manifest
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.gateway.communication.MultipartFileUploadUtility
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.resources.DrawableIds
import app.utils.NavigationIcon
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.extension.loadImageWithCache
import android.text.InputType
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.graphics.BitmapFactory
import com.dorrafen.driver.R
import com.dorrafen.driver.extension.expireBefore
import com.dorrafen.driver.extension.expireOn
import com.dorrafen.driver.model.ExpiryData
import java.io.FileNotFoundException
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import app.utils.BackPressCallback
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import android.os.Bundle
import app.resources.ResourceIds
import com.dorrafen.driver.activity.BrandActivity
import com.dorrafen.driver.activity.ModelActivity
import com.dorrafen.driver.extension.loadImageWithCacheWithProgress
import android.content.DialogInterface
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import app.utils.MonthYearPicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

/**
 * This class is responsible to show document upload screen for Compliance
 *
 * This screen shows one compliance document. It shows the active copy and any pending change
 * request. The pending request's status and remarks drive which layouts are visible.
 */
@FragmentConfiguration(removeAfterDone = false, isEntryFragment = false, transition = FragmentConfiguration.Transition.None)
class DriverComplianceDocumentUploadFragment() : ContentFragment<Void>(), ComplianceDocumentListener,
        View.OnClickListener, VRMFlowEditBottom.VRMEditListener,
        VRMFlowSuccessBottom.VRMSuccessListener {

    /**
     * REQUEST_CODE_UPDATE_PIC is the request code used to start the crop screen, and it matches
     * the `1 ->` branch of onActivityResult. The string constants are compared with
     * activeDocument.documentName in setDocumentData to choose labels and visible rows, so they
     * must equal the names the server sends exactly. A name that matches none of them leaves the
     * labels unchanged.
     */
    companion object {
        const val REQUEST_CODE_UPDATE_PIC = 1
        private const val INSURANCE = "Insurance"
        private const val DRIVER_LICENSE = "Private Hire Driver License"
        private const val PRIVATE_HIRE = "Private Hire Vehicle License"
        private const val MOT = "MOT"
        private const val OTHERS = "Others"
        private const val VEHICLE_REGISTRATION = "Vehicle Registration"
        private const val RIGHT_TO_WORK = "Right To Work"
        private const val DVLA = "DVLA License"
    }

    /**
     * Absolute path of the resized JPEG that showCroppedImage writes. An empty value means no new
     * image is waiting, and uploadCall then shows setErrorMsg instead of uploading. clearDoc and
     * the back-to-documents button reset it to empty.
     */
    private var uploadImagePath: String = ""
    /**
     * Assigned in onInjectionHappened. The !! uses throughout the fragment, including the one in
     * onViewCreated, depend on that hook having run first.
     */
    private var appUtils: AppUtils? = null
    /**
     * Selects which document is edited. callVrmFlow sets it to a value from 2 to 5, and 2 selects
     * the vehicle details path.
     * Sent as documentIdentifier in both detail requests.
     * Set to 2 together with getDocumentVehicleDetails, and to 3 to 5 together with
     * getDocumentDetails.
     */
    private var key: Int? = null
    var yearOfRelease: String? = null
    /**
     * Days until the document expires. onViewCreated seeds it from the EXPIRY setting, and
     * showExpiryDate overwrites it from DOC_INFO_OBJECT. navigateScreen unwraps it with !!, and a
     * negative value selects the expireBefore wording in showExpiryDate.
     */
    var expiry: Int? = null
    var mNumberOfSeats: String? = null
    /**
     * Seeded from the settings in onViewCreated. showExpiryDate replaces it from DOC_INFO_OBJECT
     * and writes it back under PrefKeys.expiryDateKey().
     */
    var expiryDate: String? = null
    /**
     * Bitmap decoded from the crop result. The worker in showCroppedImage replaces it with the
     * 720x1080 scaled copy, and the pending-preview click shows it when imageChange is true.
     */
    private var bitmap: Bitmap? = null
    /**
     * Upload target returned by changeDocument or changeDocumentVehicle. imageUploadTask skips the
     * file upload while this is null, but it still calls callUpdateImagePath afterwards.
     */
    private var preSignedUrl: String? = null
    /**
     * Filled by callBrandWebservice and passed whole to BrandActivity. It starts as an empty list,
     * so the picker receives a list even before the request returns.
     */
    private var brandArrayList: ArrayList<Brand>? = ArrayList()
    /**
     * Starts null. callModelWebservice assigns the parsed list once a brand with a positive id is
     * picked; until then ModelActivity receives a null extra.
     */
    private var modelArrayList: ArrayList<Model>? = null
    /**
     * brandId and modelId come from the brand and model pickers and are sent with vehicle change
     * requests. A value of 0 means nothing has been chosen: a brand id of 0 skips the model
     * request, and a model id of 0 shows the luxury checkbox so the driver can tick it.
     */
    private var brandId: Long? = 0L
    private var modelId: Long? = 0L
    /**
     * Set when the driver starts a new request, either from buttonNewRequest or from
     * navigateScreen's status 2 and default branches. It lets the image pickers open while a
     * status 3 or 4 request is on screen and DOC_PENDING_VIEW is not "default". The
     * back-to-documents button clears it and the form together.
     */
    private var uploadNewDoc: Boolean? = false

    /**
     * Server-side document path from the pre-signed URL response. After the file upload it is sent
     * back to docUpdate as imagePath.
     */
    private var profileImagePath: String? = null
    /**
     * Status text from the settings or from the VRM bottom sheets. The literal "null" tells
     * navigateScreen to leave the layout alone; any other value must parse as an Int there. A
     * missing setting becomes "null" through toString in onViewCreated.
     */
    private var statusId: String? = null
    private lateinit var binding: DriverComplianceDocumentUploadViewBinding
    /**
     * Holds this fragment itself; onViewCreated sets it through setPicModeSelectListener.
     */
    private var iPicModeSelectListener: ComplianceDocumentListener? = null
    /**
     * Image path that the data methods assign from the active or pending copy. Every path through
     * setDocumentData and setVehicleDocumentData leaves it at the active document's path.
     */
    private var pendingPath: String? = null
    /**
     * Last ViewDocument from either detail request; it is null until the first response.
     * activeDocument is the copy shown as current, and previousDocument is the change request with
     * its status and remarks. The comparisons, pending views, preview clicks and back handling all
     * read it.
     */
    private var viewDocumentExit: ViewDocument? = null
    /**
     * True while the screen is stepping through the documents that follow the vehicle
     * registration. onBackPressed then returns to the key 2 vehicle screen instead of leaving.
     */
    var vrmNavigation: Boolean? = false
    /**
     * True while the full-size preview is open; the next back press only closes the preview.
     */
    private var previewOn: Boolean? = false
    /**
     * Id returned with the pre-signed URL. callUpdateImagePath sends it, and pathDocumentSuccess
     * writes it into the VRM flow list.
     */
    private var changeRequestId: Long? = null
    /**
     * Id of the pending change request from the last detail response. The pre-signed URL requests
     * send it as changeRequestId, except when statusPending is 3 or 4, where they send 0.
     * Details-only updates unwrap it with !!.
     */
    private var changeRequestIdPending: Long? = 0L
    /**
     * Status of previousDocument from the last detail response; it is null when there is no
     * pending request.
     */
    private var statusPending: Int? = 0
    /**
     * Read from DOC_DE_ACTIVE_CALL in onViewCreated. When it is true, back posts HomeFragment and
     * then DriverComplianceDocumentInfoFragment, and resets three preference flags to "default".
     */
    private var deActive: Boolean? = false
    /**
     * Latest text of the release-year field, captured by the watcher in luxuryTypeConsider.
     */
    private var editedYear = ""
    /**
     * Image id from the pre-signed URL response, sent back with docUpdate.
     */
    private var imageId: Long? = null
    /**
     * Release year that came with the picked model. checkAllFieldValid rejects any typed year
     * smaller than this value. For example, model year 2018 with 2016 typed fails, while 2019
     * passes.
     */
    private var editableRelease = ""
    /**
     * Calendar year in the default locale, set in onViewCreated. It is the upper bound for the
     * release year and the reference year for the luxury check.
     */
    private var currentYear: Int? = 0
    /**
     * luxuryVehicle and luxuryPeriod come from the picked model. For a luxury-capable model the
     * car counts as luxury while yearOfRelease + luxuryPeriod >= currentYear. For example, with
     * currentYear 2024, year 2020 and period 5 give 2025, which is luxury, while year 2017 gives
     * 2022, which is not.
     */
    private var luxuryVehicle: Boolean? = false
    private var luxuryPeriod: Int? = 0
    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private val cameraRequest = 100
    private val storageRequest = 200


    /**
     * Both arrays are built in onInjectionHappened according to the API level: from TIRAMISU on
     * the image-read permission is READ_MEDIA_IMAGES, before that READ_EXTERNAL_STORAGE. The
     * camera array puts CAMERA first and the read permission second, the order
     * onRequestPermissionsResult relies on.
     */
    private lateinit var cameraPermission: Array<String>
    private lateinit var storagePermission: Array<String>

    /**
     * True once a new crop has been shown. In the pending view it decides between a fresh image
     * upload and a details-only update. It also makes back open the discard dialog and the pending
     * preview show the local bitmap.
     */
    private var imageChange: Boolean = false

    // Stores the chosen action and opens the crop screen for it.
    private fun actionProfilePic(action: String) {
        // The action is written both to preferences under PrefKeys.cropActionKey() and to the
        // ACTION extra of the crop intent.
        val context: Context = App.getAppContext()!!
        PreferenceStore.getInstance(context)!!.putString(PrefKeys.cropActionKey(), action)
        val intent = Intent(requireActivity(), CustomImageCropActivity::class.java)
        intent.putExtra("ACTION", action)
        // The crop screen is started through the activity, so the result comes back with
        // REQUEST_CODE_UPDATE_PIC to the activity's onActivityResult. This fragment's `1 ->`
        // branch handles it when it is passed on.
        requireActivity().startActivityForResult(intent, REQUEST_CODE_UPDATE_PIC)
    }

    /**
     * Returns true when the trimmed number in editRemarks differs from the active document's
     * number. True lets the upload go ahead; false makes uploadCall show alreadyExistMsg. The
     * check is case-sensitive, and a null number from the server always counts as different.
     */
    private fun alreadyExist(): Boolean {
        val fromUser: String = binding.editRemarks.editText?.text!!.trim().toString()
        val fromBackend: String? = viewDocumentExit?.activeDocument?.documentNumber
        return fromUser != fromBackend
    }

    /**
     * Same rule for the registration field, compared with
     * activeDocument.vehicleRegistrationNumber. uploadCall uses it only for key 2 outside the
     * pending view.
     */
    private fun alreadyExistVrm(): Boolean {
        val fromUser: String = binding.editSecondary.editText?.text!!.trim().toString()
        val fromBackend: String? = viewDocumentExit?.activeDocument?.vehicleRegistrationNumber
        return fromUser != fromBackend
    }


    /**
     * Same rule, but against previousDocument.documentNumber. It is used when a pending request is
     * edited without a new image and the key is not 2.
     */
    private fun alreadyExistPending(): Boolean {

        val fromUser: String = binding.editRemarks.editText?.text!!.trim().toString()
        val fromBackend: String? = viewDocumentExit?.previousDocument?.documentNumber
        return fromUser != fromBackend
    }

    // True when any entered vehicle detail differs (ignoring case) from the pending document.
    private fun alreadyExistVrmPending(): Boolean {
        var isChange = false

        val fromUserVrm: String = binding.editSecondary.editText?.text!!.trim().toString()
        // The registration is compared with documentNumber because setPendingVehicleDoc fills
        // editSecondary from that field, not from vehicleRegistrationNumber.
        val fromBackendVrm: String? = viewDocumentExit?.previousDocument?.documentNumber
        if (!fromUserVrm.equals(fromBackendVrm, true)) isChange = true

        val fromUserColor: String = binding.editIssuer.editText?.text!!.trim().toString()
        val fromBackendColor: String? = viewDocumentExit?.previousDocument?.carColour
        if (!fromUserColor.equals(fromBackendColor, true)) isChange = true

        val fromUserMake: String = binding.editDocumentNumber.editText?.text!!.trim().toString()
        val fromBackendMake: String? = viewDocumentExit?.previousDocument?.carMake
        if (!fromUserMake.equals(fromBackendMake, true)) isChange = true

        val fromUserModel: String = binding.editAddress.editText?.text!!.trim().toString()
        val fromBackendModel: String? = viewDocumentExit?.previousDocument?.carModel
        if (!fromUserModel.equals(fromBackendModel, true)) isChange = true

        val fromUserSeat: String = binding.editExpiryDate.editText?.text!!.trim().toString()
        // toString() on a null numberOfSeats, or on a missing previousDocument, gives the text
        // "null", so an empty seats field still counts as changed.
        val fromBackendSeat: String? = viewDocumentExit?.previousDocument?.numberOfSeats.toString()
        if (!fromUserSeat.equals(fromBackendSeat, true)) isChange = true


        val fromUserYear: String = binding.editFinal.editText?.text!!.trim().toString()
        val fromBackendYear: String? = viewDocumentExit?.previousDocument?.yearOfRelease.toString()
        if (!fromUserYear.equals(fromBackendYear, true)) isChange = true

        val fromUserExpiry: String = binding.editExpiry.editText?.text!!.trim().toString()
        // editExpiry holds the keeper's first name on the vehicle form, as setPendingVehicleDoc
        // fills it.
        val fromBackendExpiry: String? = viewDocumentExit?.previousDocument?.registeredKeeperFirstName
        if (!fromUserExpiry.equals(fromBackendExpiry, true)) isChange = true

        val fromUserName: String = binding.editKeeperLastName.editText?.text!!.trim().toString()
        val fromBackendName: String? = viewDocumentExit?.previousDocument?.registeredKeeperLastName
        if (!fromUserName.equals(fromBackendName, true)) isChange = true

        // One differing field is enough. For example, changing only the colour from "Red" to
        // "Blue" gives true, while "red" against "RED" gives false because every comparison
        // ignores case.
        return isChange
    }

    /**
     * Shows the duplicate-number text for the current key in textStatus. Keys without a message
     * here (5, 6, 9 and others) still make textStatus visible, with empty text.
     */
    @SuppressLint("SetTextI18n")
    private fun alreadyExistMsg() {

        with(binding) {

            textStatus.visibility = View.VISIBLE

            textStatus.text = when (key) {
                2 -> {

                    "Vehicle Register Number already exist"
                }

                3 -> {
                    "Vehicle Insurance Number already exist"
                }

                4 -> {
                    "PHV License Number already exist"
                }

                7 -> {
                    "PHD License Number already exist"
                }

                8 -> {
                    "DVLA License Number already exist"

                }
                else -> {
                    ""

                }
            }
        }
    }


    /**
     * Loads the brand list that the brand picker shows. Status 1000 in the body replaces
     * brandArrayList; any other status shows the server message in a dialog. A non-200 code is
     * passed to handleUnAuthorized, and a network failure only closes the loader.
     */
    private fun callBrandWebservice() {
        appUtils!!.showLoadingDialog {
            it.dismiss()
        }

        val request = BrandRequest()
        communicationManager?.getBrandData(request)?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.code() == 200) {
                    // A 200 response with no body returns here before the loader is dismissed.
                    val body: JsonObject = response.body() ?: return
                    val isSuccess: Int = body.get("status").asString.toInt()
                    appUtils?.dismissProgressDialog(activity)
                    // The loader is closed before this check, so a fragment that is no longer
                    // resumed loses its spinner but gets no dialog and no list update.
                    if (!isResumed) return
                    if (isSuccess != 1000) {
                        Dialog.customAlertDialogNoAction(
                            requireActivity(),
                            body.get("message").asString, getString(StringIds.ok), ""
                        )
                        return
                    }
                    val type: Type = object : BrandListTypeToken() {}.type
                    // clear() empties the old list object, and the parsed list then replaces the
                    // field, so the next BrandActivity launch gets the newest response.
                    brandArrayList?.clear()
                    brandArrayList = Gson().fromJson(body.get("data"), type) as ArrayList<Brand>?
                } else {
                    appUtils?.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils?.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * This method is responsible to call API to get pre signed URL for uploading images.
     */
    private fun callGetPreSignedURL(imagePath: String) {
        // Builds the change request for the current key. With statusPending 3 or 4 it carries
        // changeRequestId 0; any other status reuses changeRequestIdPending. For example, pending
        // request 57 with status 1 sends 57, and the same request with status 3 sends 0.
        val changeDocument = ChangeDocument()
        changeDocument.changeRequestId =
            if (statusPending != null && statusPending == 3)
                0L
            else if (statusPending != null && statusPending == 4)
                0L
            else changeRequestIdPending
        changeDocument.imageKey = key
        changeDocument.mimeType = "png"
        changeDocument.documentNumber = binding.editRemarks.editText?.text.toString()
        changeDocument.documentExpiryDate = binding.editDocumentName.editText?.text.toString()
        // For key 2 the vehicle fields are added as well. Year and seats are parsed with toInt(),
        // so this depends on uploadCall having run checkAllFieldValid, which requires both fields
        // to be filled.
        if (key != null && key == 2) {
            changeDocument.vehicleRegistrationNumber =
                binding.editSecondary.editText?.text!!.trim().toString()
            changeDocument.registeredKeeperFirstName =
                binding.editExpiry.editText?.text!!.trim().toString()
            changeDocument.registeredKeeperLastName =
                binding.editKeeperLastName.editText?.text!!.trim().toString()
            changeDocument.carColor = binding.editIssuer.editText?.text.toString()
            changeDocument.vehicleBrandId = this.brandId
            changeDocument.luxuryVehicleAvailable = binding.checkAgree.isChecked
            changeDocument.carMake = binding.editDocumentNumber.editText?.text!!.trim().toString()
            changeDocument.vehicleModelId = this.modelId
            changeDocument.carModel = binding.editAddress.editText?.text!!.trim().toString()
            changeDocument.yearOfRelease =
                binding.editFinal.editText?.text!!.trim().toString().toInt()
            changeDocument.numberOfSeats =
                binding.editExpiryDate.editText?.text!!.trim().toString().toInt()
        }
        // The loader shown here stays up through the whole chain. It is closed by the error
        // branches below or, after the file upload, by callUpdateImagePath.
        appUtils!!.showLoadingDialog {
            it.dismiss()
        }
        val call = communicationManager!!.changeDocument(changeDocument)
        call?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                val statusCode = response.code()
                // When the body is null or the fragment is not resumed, this callback does nothing
                // further.
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val jsonResponse = response.body()
                        val status = jsonResponse!!.get("status").asString
                        val statusCoded = status.toInt()
                        if (isResumed) {
                            // Successful request
                            if (statusCoded == 1000) {
                                val changeDocumentRes = Gson().fromJson(
                                    jsonResponse.get("data"),
                                    ChangeDocumentRes::class.java
                                )
                                // The four values go into fields because the upload runs on
                                // another thread and callUpdateImagePath reads them from there
                                // instead of taking them as arguments.
                                preSignedUrl = changeDocumentRes.documentURL
                                profileImagePath = changeDocumentRes.documentPath
                                imageId = changeDocumentRes.imageId
                                changeRequestId = changeDocumentRes.changeRequestId
                                // For key 2 the response's vrmDependentDocumentList is passed on,
                                // so that the success step can seed the flow of dependent
                                // documents.
                                if (key != null && key == 2) {
                                    imageUploadTask(
                                        imagePath,
                                        changeDocumentRes.vrmDependentDocumentList
                                    )
                                } else {
                                    imageUploadTask(imagePath)
                                }

                            } else {
                                // Error status: the loader is closed before the server's message
                                // is shown.
                                appUtils!!.dismissProgressDialog(
                                    activity
                                )
                                val messageToDisplay =
                                    jsonResponse.get("message")
                                        .asString
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    messageToDisplay,
                                    getString(android.R.string.ok),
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


            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * This method is responsible to call API to get pre signed URL for uploading images.
     */
    private fun callGetPreSignedURLVehicle(imagePath: String) {
        // Vehicle-only variant used by uploadCall for key 2 outside the pending view. It always
        // fills the vehicle fields, calls changeDocumentVehicle and passes the dependent list on
        // to imageUploadTask. The changeRequestId rule is the same as in callGetPreSignedURL.
        val changeDocument = ChangeDocument()
        changeDocument.changeRequestId =
            if (statusPending != null && statusPending == 3)
                0L
            else if (statusPending != null && statusPending == 4)
                0L
            else changeRequestIdPending
        changeDocument.imageKey = key
        changeDocument.mimeType = "png"
        changeDocument.documentNumber = binding.editRemarks.editText?.text.toString()
        changeDocument.documentExpiryDate = binding.editDocumentName.editText?.text.toString()

        // The trimmed text is sent for every vehicle field except colour, which is sent untrimmed.
        changeDocument.vehicleRegistrationNumber =
            binding.editSecondary.editText?.text!!.trim().toString()
        changeDocument.registeredKeeperFirstName = binding.editExpiry.editText?.text!!.trim().toString()
        changeDocument.registeredKeeperLastName = binding.editKeeperLastName.editText?.text!!.trim().toString()
        changeDocument.carColor = binding.editIssuer.editText?.text.toString()
        changeDocument.vehicleBrandId = this.brandId
        changeDocument.luxuryVehicleAvailable = binding.checkAgree.isChecked
        changeDocument.carMake = binding.editDocumentNumber.editText?.text!!.trim().toString()
        changeDocument.vehicleModelId = this.modelId
        changeDocument.carModel = binding.editAddress.editText?.text!!.trim().toString()
        // Parsed with toInt(), so checkAllFieldValid must have accepted both fields first.
        changeDocument.yearOfRelease =
            binding.editFinal.editText?.text!!.trim().toString().toInt()
        changeDocument.numberOfSeats =
            binding.editExpiryDate.editText?.text!!.trim().toString().toInt()


        appUtils!!.showLoadingDialog {
            it.dismiss()
        }
        val call = communicationManager?.changeDocumentVehicle(changeDocument)
        call?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                val statusCode = response.code()
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val jsonResponse = response.body()
                        val status = jsonResponse!!.get("status").asString
                        val statusCoded = status.toInt()
                        if (isResumed) {
                            // Successful request
                            if (statusCoded == 1000) {
                                // Stores the upload target and ids for imageUploadTask and
                                // callUpdateImagePath, as in callGetPreSignedURL.
                                val changeDocumentRes = Gson().fromJson(
                                    jsonResponse.get("data"),
                                    ChangeDocumentRes::class.java
                                )
                                preSignedUrl = changeDocumentRes.documentURL
                                profileImagePath = changeDocumentRes.documentPath
                                imageId = changeDocumentRes.imageId
                                changeRequestId = changeDocumentRes.changeRequestId
                                imageUploadTask(imagePath, changeDocumentRes.vrmDependentDocumentList)

                            } else {
                                appUtils!!.dismissProgressDialog(
                                    activity
                                )
                                val messageToDisplay =
                                    jsonResponse.get("message")
                                        .asString
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    messageToDisplay,
                                    getString(android.R.string.ok),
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


            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * This method will call the webservice to get Model list
     */
    private fun callModelWebservice() {

        // brandId must be non-null here. onActivityResult calls this method only after a positive
        // brand id arrives from BrandActivity.
        appUtils!!.showLoadingDialog { dialogInterface -> dialogInterface.dismiss() }
        val modelRequest = ModelRequest()
        modelRequest.vehicleBrandId = brandId!!

        val call = communicationManager?.getModelData(modelRequest)
        call?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils?.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {

                val statusCode = response.code()
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val jsonResponse = response.body()
                        val status = jsonResponse!!.get("status").asString
                        val statusCoded = status.toInt()
                        // The loader is closed before the isResumed check, so a paused fragment
                        // still loses its spinner.
                        appUtils?.dismissProgressDialog(activity)
                        if (isResumed) {
                            // Successful request
                            if (statusCoded == 1000) {

                                // The TypeToken keeps the element type ArrayList<Model> for Gson
                                // at runtime.
                                val type = object : TypeToken<ArrayList<Model>>() {}.type
                                modelArrayList?.clear()
                                modelArrayList = Gson().fromJson(  jsonResponse.get("data"),type) as ArrayList<Model>?


                            } else {
                                // error_ message_display
                                val messageToDisplay =
                                    jsonResponse.get("message").asString
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    messageToDisplay,
                                    getString(StringIds.okText),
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


    /**
     * Updates the number and expiry of an existing change request without a new image. uploadCall
     * uses it in the pending view when no crop is waiting and the key is not 2, 6 or 9. On status
     * 1000 the same id is passed to pathDocumentSuccess.
     */
    private fun callUpdateImage(changeRequestId: Long) {
        val documentRequest = ChangeDocument()

        // The image key goes with the request so the server can tell which document the id belongs
        // to.
        documentRequest.setChangeRequestId(changeRequestId)
        documentRequest.setImageKey(key)
        documentRequest.setDocumentNumber(binding.editRemarks.editText?.text.toString())
        documentRequest.setDocumentExpiryDate(binding.editDocumentName.editText?.text.toString())

        appUtils!!.showLoadingDialog {
            it.dismiss()
        }
        // On a non-200 code or a network failure the form stays as it is, so the driver can submit
        // again.
        communicationManager?.updateImage(documentRequest)
            ?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    appUtils!!.dismissProgressDialog(activity)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        response.body()?.let { body ->
                            val status = body.get("status").asString.toInt()
                            appUtils!!.dismissProgressDialog(activity)
                            if (!isResumed) return
                            if (status != 1000) {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    body.get("message").asString,
                                    getString(android.R.string.ok),
                                    ""
                                )
                            } else {
                                pathDocumentSuccess(changeRequestId)
                            }
                        }
                    } else {
                        appUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

            })
    }

    /**
     * Last step after the file upload: it reports changeRequestId, imageId and profileImagePath to
     * docUpdate. It is called from the worker thread in imageUploadTask; Retrofit delivers the
     * callbacks on the main thread, where the loader from the pre-signed URL step is closed.
     */
    private fun callUpdateImagePath(vrmDoc:ArrayList<VRMDependentDoc>? = null) {
        val changeDocumentRes = ChangeDocumentRes()
        changeDocumentRes.setChangeRequestId(changeRequestId)
        changeDocumentRes.setImageId(imageId)
        changeDocumentRes.setImagePath(profileImagePath)

        communicationManager?.docUpdate(changeDocumentRes)
            ?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    appUtils!!.dismissProgressDialog(activity)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        response.body()?.let { body ->
                            val status = body.get("status").asString.toInt()
                            // The loader is closed before the isResumed check, which returns
                            // without any UI change when the fragment is paused.
                            appUtils!!.dismissProgressDialog(activity)
                            if (!isResumed) return
                            if (status != 1000) {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    body.get("message").asString,
                                    getString(android.R.string.ok),
                                    ""
                                )
                            } else {
                                // Key 2 continues into the dependent-document flow with the list
                                // from the pre-signed URL response. Other keys refresh through
                                // pathDocumentSuccess, which unwraps changeRequestId and so needs
                                // the earlier response to have set it.
                                if(key != null && key!! == 2){
                                    vrmSuccessSecond(vrmDoc)
                                }else{
                                    pathDocumentSuccess(changeRequestId!!)
                                }
                                // The toast uses the application context, so it can still show if
                                // the activity is going away.
                                Toast.makeText(
                                    App.appContext!!,
                                    "Document uploaded successfully",
                                    Toast.LENGTH_SHORT
                                ).show()

                            }
                        }
                    } else {
                        appUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

            })
    }

    /**
     * Sends edited vehicle details for an existing request without an image, through
     * updateVehicleRegisterDocDetail. On status 1000 the response, whose data is a list of
     * dependent documents, goes to vrmSuccess.
     */
    private fun callUpdateImageVehicle(changeRequestId: Long) {
        val req = VehicleDocChangeReq()

        req.setChangeRequestId(changeRequestId);
        // Text fields are trimmed, except colour. Year and seats are parsed with toInt(), so
        // checkAllFieldValid must pass first, as it does in uploadCall.
        req.setVehicleRegistrationNumber(binding.editSecondary.editText?.text!!.trim().toString());
        req.setRegisteredKeeperFirstName(binding.editExpiry.editText?.text!!.trim().toString());
        req.setRegisteredKeeperLastName(binding.editKeeperLastName.editText?.text!!.trim().toString());
        req.setCarColor(binding.editIssuer.editText?.text.toString());
        req.setVehicleBrandId(brandId);
        req.setLuxuryVehicleAvailable(binding.checkAgree.isChecked);
        req.setCarMake(binding.editDocumentNumber.editText?.text!!.trim().toString());
        req.setVehicleModelId(modelId);
        req.setCarModel(binding.editAddress.editText?.text!!.trim().toString());
        req.setYearOfRelease(binding.editFinal.editText?.text!!.trim().toString().toInt());
        req.setNumberOfSeats(binding.editExpiryDate.editText?.text!!.trim().toString().toInt());

        // The loader is closed in every branch of the callback below.
        appUtils!!.showLoadingDialog {
            it.dismiss()
        }
        communicationManager?.updateVehicleRegisterDocDetail(req)
            ?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    appUtils!!.dismissProgressDialog(activity)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        response.body()?.let { body ->
                            val status = body.get("status").asString.toInt()
                            appUtils!!.dismissProgressDialog(activity)
                            if (!isResumed) return
                            if (status != 1000) {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    body.get("message").asString,
                                    getString(android.R.string.ok),
                                    ""
                                )
                            } else {
                                vrmSuccess(body)
                            }
                        }
                    } else {
                        appUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

            })
    }
     /**
      * Moves to the next document in the VRM flow. When DOC_VRM_EDITED is "true" it reads
      * DOC_VRM_FLOW, a JSON list of four change-request ids, and opens the first slot still at 0;
      * slots 0 to 3 map to keys 2 to 5. If no slot is 0 the flow ends: the flags are reset,
      * DOC_VRM_FLOW_COMPLETE is set and the vehicle screen reloads. Without the flag it reloads
      * the current key.
      */
     private fun callVrmFlow(key:Int? = null){
             // The flag is compared ignoring case, so "TRUE" also counts as being inside the flow.
             val documentEdit  = PreferenceStore.getInstance(App.appContext!!)?.getString("DOC_VRM_EDITED")
             if(documentEdit.equals("true",true)) {
                 // DOC_VRM_FLOW must hold a JSON list when the flag is "true".
                 // setVehicleDocumentData, vrmSuccess, vrmSuccessSecond and pathDocumentSuccess
                 // write it.
                 val list: ArrayList<Long?> = Gson().fromJson<ArrayList<Long?>>(
                     PreferenceStore.getInstance(App.appContext!!)?.getString("DOC_VRM_FLOW"),
                     object : TypeToken<ArrayList<Long?>?>() {}.type
                 )
                 // The first document still marked 0 in the VRM flow decides which key to show next
                 var pendingDocFound = false
                 // Example: [41, 57, 0, 0] stops at index 2 and selects key 4. [41, 57, 63, 70]
                 // finds no 0, so the flow ends in the else branch below.
                 for(i in 0 until list.size){
                     if(list[i] != null && list[i] == 0L){
                         this.key = when(i){
                             0 -> 2
                             1 -> 3
                             2 -> 4
                             else -> 5
                         }
                         pendingDocFound = true
                         break
                     }
                 }
                 // A key passed in replaces the one taken from the list. The branch below still
                 // depends only on whether a 0 slot was found.
                 if(key != null){
                     this.key = key
                 }
                 if(pendingDocFound){
                     // Inside the flow, back returns to the vehicle screen. The layout shows the
                     // empty pick-image area, and clearDoc drops the previous document's values
                     // before the new details arrive.
                     vrmNavigation = true
                     getDocumentDetails()
                     binding.layoutNotice.setVisibility(View.GONE)
                     binding.layoutAttachmentAlt.setVisibility(View.VISIBLE)
                     binding.textSectionThree.setVisibility(View.GONE)
                     binding.imageSection.setVisibility(View.GONE)
                     binding.layoutSection.setVisibility(View.VISIBLE)
                     clearDoc()
                 }
                 else{
                     vrmNavigation = false
                     // Resetting DOC_VRM_EDITED to "default" and marking DOC_VRM_FLOW_COMPLETE
                     // stops setDocumentData and setVehicleDocumentData from hiding the upload
                     // actions for later loads.
                     PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_EDITED", "default")
                     PreferenceStore.getInstance(App.appContext!!)
                         ?.putString("DOC_VRM_FLOW_COMPLETE","true")
                     binding.layoutNotice.setVisibility(View.VISIBLE)
                     binding.layoutAttachmentAlt.setVisibility(View.GONE)
                     binding.textSectionThree.setVisibility(View.GONE)
                     clearDoc()
                     // getDocumentVehicleDetails sends this.key, which the list loop may have
                     // changed. Only the found-slot branch sets it, so here it keeps its earlier
                     // value or the key passed in.
                     getDocumentVehicleDetails()
                     callBrandWebservice()
                 }
             }
            else{
                 // Outside the flow the form is cleared and the current key reloads. Key 2 also
                 // refreshes the brand list for the picker.
                 vrmNavigation = false
                 binding.layoutNotice.setVisibility(View.VISIBLE)
                 binding.layoutAttachmentAlt.setVisibility(View.GONE)
                 binding.textSectionThree.setVisibility(View.GONE)
                 clearDoc()
                 if(this.key != null && this.key == 2){
                    getDocumentVehicleDetails()
                    callBrandWebservice()
                 }else{
                     getDocumentDetails()
                 }

    }
     }

    /**
     * Simpler variant. With DOC_VRM_EDITED at "true" it switches to the given key, if one is
     * passed, and loads its details with layoutFinal hidden, without checking which slots are
     * still 0. Without the flag it reloads the current key like callVrmFlow.
     */
    private fun callVrmFlowNew(key:Int? = null) {
        val documentEdit =
            PreferenceStore.getInstance(App.appContext!!)?.getString("DOC_VRM_EDITED")
        if (documentEdit.equals("true", true)) {
            val list: ArrayList<Long?> = Gson().fromJson<ArrayList<Long?>>(
                PreferenceStore.getInstance(App.appContext!!)?.getString("DOC_VRM_FLOW"),
                object : TypeToken<ArrayList<Long?>?>() {}.type
            )
            if (key != null) {
                this.key = key
            }
            vrmNavigation = true
            getDocumentDetails()
            binding.layoutFinal.visibility = View.GONE
            clearDoc()
        } else {
            vrmNavigation = false
            clearDoc()
            if (this.key != null && this.key == 2) {
                getDocumentVehicleDetails()
                callBrandWebservice()
            } else {
                getDocumentDetails()
                binding.layoutFinal.visibility = View.GONE
            }

        }

    }


    /**
     * Checks the fields required for the current key and sets or clears the error on each, so
     * every failing field shows its message at once instead of only the first. Keys 6 and 9, and
     * any key not listed, need nothing and return true.
     */
    private fun checkAllFieldValid(): Boolean {
        var valid = true
        // The document key decides which fields are required
        when (key) {
            // Key 2 checks all eight vehicle fields: registration, colour, brand, model, year,
            // seats and both keeper names.
            2 -> {
                if (binding.editSecondary.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editSecondary.setError("Please enter your Registration Number")
                } else {
                    binding.editSecondary.clearError()
                }
                if (binding.editIssuer.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editIssuer.setError("Please enter your vehicle color")
                } else {
                    binding.editIssuer.clearError()
                }
                if (binding.editDocumentNumber.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editDocumentNumber.setError("Please select your vehicle brand")
                } else {
                    binding.editDocumentNumber.clearError()
                }
                if (binding.editAddress.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editAddress.setError("Please select your vehicle model")
                } else {
                    binding.editAddress.clearError()
                }
                // The empty check and the length check both write editFinal's error, and the later
                // one wins. An empty field therefore ends with "Please enter valid year", because
                // its length is below 4; "2019" passes both and clears the error.
                if (binding.editFinal.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editFinal.setError("Please enter your Vehicle release year")
                } else {
                    binding.editFinal.clearError()
                }
                if (binding.editFinal.editText?.text?.trim().toString().length < 4) {
                    valid = false
                    binding.editFinal.setError("Please enter valid year")
                } else {
                    binding.editFinal.clearError()
                }
                // The entered year must not exceed currentYear. If currentYear is null or the entry
                // isn't a whole number, the exception is caught, the check is skipped and valid is
                // left unchanged.
                try {
                    if (binding.editFinal.editText?.text?.trim().toString().toInt() > currentYear!!) {
                        valid = false
                        binding.editFinal.setError("Please enter valid year")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // editableRelease must not exceed the entered year. A null or non-numeric value on
                // either side skips the check, as above.
                try {
                    if (editableRelease!!.toInt() > binding.editFinal.editText?.text?.trim().toString().toInt()) {
                        valid = false
                        binding.editFinal.setError("Please enter valid year")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Seats must be present and, when present, parse to at least 1. onViewCreated
                // disables the field, so its value comes from the model picker's passenger count.
                if (binding.editExpiryDate.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editExpiryDate.setError("Please enter your vehicle seats")
                } else {
                    binding.editExpiryDate.clearError()
                }
                if (binding.editExpiryDate.editText?.text?.trim().toString().isNotEmpty()) {
                    if (binding.editExpiryDate.editText?.text?.trim().toString().toInt() <= 0) {
                        valid = false
                        binding.editExpiryDate.setError("Please enter valid vehicle seats")
                    } else {
                        binding.editExpiryDate.clearError()
                    }
                }
                if (binding.editExpiry.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editExpiry.setError("Please enter your registered keeper first name")
                } else {
                    binding.editExpiry.clearError()
                }
                if (binding.editKeeperLastName.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editKeeperLastName.setError("Please enter your registered keeper last name")
                } else {
                    binding.editKeeperLastName.clearError()
                }

            }
            // Key 5 asks only for the expiry date. setDocumentData hides the number field when the
            // document name is MOT.
            5 -> {
                if (binding.editDocumentName.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editDocumentName.setError("Please enter your MOT Expiry Date")
                } else {
                    binding.editDocumentName.clearError()
                }
            }
            // Keys 3, 4 and 7 each need a number and an expiry date; only the messages differ.
            3 -> {
                if (binding.editRemarks.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editRemarks.setError("Please enter your Vehicle Insurance Number")
                } else {
                    binding.editRemarks.clearError()
                }
                if (binding.editDocumentName.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editDocumentName.setError("Please enter your Vehicle Insurance Expiry Date")
                } else {
                    binding.editDocumentName.clearError()
                }
            }

            4 -> {
                if (binding.editRemarks.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editRemarks.setError("Please enter your PHV License Number")
                } else {
                    binding.editRemarks.clearError()
                }
                if (binding.editDocumentName.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editDocumentName.setError("Please select your PHV License Expiry Date")
                } else {
                    binding.editDocumentName.clearError()
                }
            }

            7 -> {
                if (binding.editRemarks.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editRemarks.setError("Please enter your PHD License Number")
                } else {
                    binding.editRemarks.clearError()
                }
                if (binding.editDocumentName.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editDocumentName.setError("Please enter your PHD License Expiry Date")
                } else {
                    binding.editDocumentName.clearError()
                }
            }

            // Key 8 needs only the number. setDocumentData hides the expiry field when the
            // document name is DVLA License.
            8 -> {
                if (binding.editRemarks.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editRemarks.setError("Please enter your DVLA License Number")
                } else {
                    binding.editRemarks.clearError()
                }
            }

        }

        return valid
    }

    /**
     * True only when CAMERA and the image-read permission for this API level are both granted,
     * matching the two entries that cameraPermission requests.
     */
    private fun checkCameraPermission(): Boolean {

        val hasStoragePermission: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasStoragePermission = ContextCompat.checkSelfPermission(
                App.getAppContext()!!,
                android.Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            hasStoragePermission = ContextCompat.checkSelfPermission(
                App.getAppContext()!!,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        val hasCameraPermission = ContextCompat.checkSelfPermission(
            App.getAppContext()!!,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        return hasCameraPermission && hasStoragePermission
    }


    /**
     * Checks only the image-read permission: READ_MEDIA_IMAGES from TIRAMISU on,
     * READ_EXTERNAL_STORAGE before that.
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

    /**
     * Empties every form field and drops the picked image, so the next submit needs a new crop.
     * Callers run it before showing another document so the previous values don't carry over.
     */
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
        binding.editKeeperLastName.setText("")
        uploadImagePath = ""
        imageChange = false
        bitmap = null
    }

    /**
     * Copies the crop screen's output URI into a new JPEG temp file in the app's private files dir
     * and returns that file. The name contains the time to the second, and createTempFile adds its
     * own unique part, so repeated crops do not overwrite each other.
     */
    @SuppressLint("SimpleDateFormat")
    private fun createTempFileProfile(uri: Uri): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        val image = File.createTempFile(imageFileName, ".jpg", requireContext().filesDir)
        val inputStream = requireActivity().contentResolver.openInputStream(uri)
        // use closes both streams even when copyTo throws. If openInputStream returns null,
        // input?.copyTo does nothing and the file is left empty.
        inputStream.use { input ->
            FileOutputStream(image).use { output ->
                input?.copyTo(output)
            }
        }
        return image
    }

    /**
     * Returns a DriverApp folder under the app's external Pictures dir and creates it when
     * missing. A failed creation or an exception only shows a toast; the File is returned either
     * way.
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
        return file
    }

    /**
     * Loads the active and pending copies of the document for key (the non-vehicle path). It shows
     * no loader itself; callers that want one show it first, as onViewCreated does. On status 1000
     * the parsed ViewDocument goes to setDocumentData and then showExpiryDate, which ends in
     * navigateScreen, so the layout is chosen only after the data is stored.
     */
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
                if (response.code() == 200) {

                    // SUCCESS: ONLINE MODE
                    if (response.body() != null) {
                        val jsonResponse = response.body()
                        val status = jsonResponse!!["status"].asString
                        val tagStatus = status.toInt()
                        // Only a resumed fragment closes the loader and updates the view;
                        // otherwise the response is dropped and any loader stays up.
                        if (isResumed) {
                            appUtils!!.dismissProgressDialog(activity)
                            if (tagStatus == 1000) {
                                val viewDocumentExit =
                                    Gson().fromJson(
                                        jsonResponse["data"],
                                        ViewDocument::class.java
                                    )
                                // The local name shadows the field. setDocumentData is what stores
                                // the parsed document into viewDocumentExit.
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

    /**
     * Vehicle-registration version of getDocumentDetails, used for key 2. It shows its own loader
     * and closes it before the isResumed check. On success the data goes to setVehicleDocumentData
     * and then showExpiryDate.
     */
    private fun getDocumentVehicleDetails() {
        val requestObject = ChangeDocument()
        requestObject.documentIdentifier = key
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
                        appUtils!!.dismissProgressDialog(activity)
                        if (isResumed) {
                            if (tagStatus == 1000) {
                                val viewDocumentExit =
                                    Gson().fromJson(
                                        jsonResponse["data"],
                                        ViewDocument::class.java
                                    )
                                // setVehicleDocumentData also rebuilds DOC_VRM_FLOW from the
                                // dependent list, so this response decides which VRM documents
                                // callVrmFlow will treat as still to do.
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

    /**
     * Builds the four-slot id list stored as DOC_VRM_FLOW. Slot 0 takes the given id. Slots 1 to 3
     * take the change-request id of each dependent document whose name contains "Insurance",
     * "Private Hire Vehicle Licence" or "MOT" and whose id is above 0. Other slots stay 0, so
     * callVrmFlow treats them as still to do.
     */
    private fun getVrmListForSwitch(
        changeRequestId: Long,
        vrmDoc: ArrayList<VRMDependentDoc>
    ): ArrayList<Long> {
        // Example: id 41 with an Insurance entry of 57 and an MOT entry of 0 gives [41, 57, 0, 0].
        // A later entry for the same slot replaces an earlier one.
        var vrmDocumentIds = arrayOf(0L, 0L, 0L, 0L)
        // Slots: 0 = given request, 1 = Insurance, 2 = Private Hire Vehicle Licence, 3 = MOT
        val vrmDocumentIdList = arrayListOf(*vrmDocumentIds).apply {
            // Removing and then adding at the same index replaces one element, so the list always
            // keeps exactly four entries.
            removeAt(0)
            add(0, changeRequestId)
        }
        for (i in vrmDoc.indices) {
            // A null id or name throws here. Both callers wrap this call in try/catch and then
            // skip storing the list.
            if (vrmDoc[i].changeRequestId!! > 0) {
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

    /**
     * Uploads the picked file to preSignedUrl on a new single-thread executor, keeping network I/O
     * off the main thread, then calls callUpdateImagePath from that thread. When preSignedUrl is
     * null or the file is missing the upload is skipped, but finish() and callUpdateImagePath
     * still run.
     */
    private fun imageUploadTask(imageUpload: String?, vrmDoc: ArrayList<VRMDependentDoc>? = null) {
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {

            // Background work here
            var uploadFile: File? = null
            if (imageUpload != null) {
                uploadFile = File(imageUpload)
            }
            try {
                val multipart = MultipartFileUploadUtility()
                // The file is uploaded only when preSignedUrl is set and the file exists on disk.
                if (preSignedUrl != null && uploadFile?.exists() == true) {
                    multipart.uploadFile(preSignedUrl!!, imageUpload!!)
                }
                val response: List<String> = multipart.finish()
                // Each response line is parsed as JSON and printed; the parsed value is not kept.
                for (i in response) {
                    com.google.gson.JsonParser.parseString(i).getAsJsonObject()
                    println(i)
                }
                callUpdateImagePath(vrmDoc)
            } catch (ex: IOException) {
                System.err.println(ex)
                handler.post {
                    appUtils?.dismissProgressDialog(activity)
                    Toast.makeText(App.appContext!!, "Document upload failed", Toast.LENGTH_SHORT).show()
                }
            }
            handler.post {

            }
        }
        // shutdown() lets the queued task finish and then ends the thread. It does not wait, so
        // this method returns at once.
        executor.shutdown()
    }


    /**
     * Adds a watcher on the release-year field that updates the luxury verdict as the year is
     * typed. Each call adds one more watcher, and all attached watchers run on every change. A
     * model that is not luxury-capable always shows NON LUXURY with the box unticked.
     */
    private fun luxuryTypeConsider(){
        binding.editFinal.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int,after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // With a model id that is null or not 0, the verdict text and icon are shown and
                // the box is set automatically. With model id 0 the text area is hidden and the
                // checkbox appears for the driver.
                editedYear = charSequence.toString()
                try {
                    if (luxuryVehicle!!) {
                        if (editedYear.length == 4) {
                            if (modelId == null || modelId!! != 0L) {
                                binding.checkAgree.isInvisible= true
                                binding.layoutHeader.isInvisible =false
                                // Example with currentYear 2024 and luxuryPeriod 5: year 2020
                                // gives 2025 >= 2024, so the car is luxury and the box is ticked.
                                // Year 2017 gives 2022, so the car is not luxury, and the box
                                // keeps whatever tick state it had.
                                if (editedYear.toInt() + luxuryPeriod!! >= currentYear!!) {
                                    binding.checkAgree.isChecked = true
                                    binding.textRequired.text = "Your vehicle is considered as LUXURY"
                                    binding.imageFrontPreview.setImageDrawable( ContextCompat.getDrawable(App.getAppContext()!!, DrawableIds.luxuryIcon))
                                } else {
                                    binding.textRequired.text = "Your vehicle is considered as NON LUXURY"
                                    binding.imageFrontPreview.setImageDrawable( ContextCompat.getDrawable(App.getAppContext()!!, DrawableIds.nonLuxuryIcon))
                                }
                            } else {
                                binding.checkAgree.isInvisible = false
                                binding.layoutHeader.isInvisible = true
                            }
                        } else {
                            // Fewer than four digits means no year yet, so the verdict falls back
                            // to non-luxury and the box is unticked.
                            if (modelId == null || modelId!! != 0L) {
                                binding.checkAgree.isInvisible = true
                                binding.layoutHeader.isInvisible = false
                                binding.checkAgree.isChecked = false
                                binding.textRequired.text = "Your vehicle is considered as NON LUXURY"
                                binding.imageFrontPreview.setImageDrawable(ContextCompat.getDrawable(App.getAppContext()!!, DrawableIds.nonLuxuryIcon)
                                )
                            } else {
                                binding.checkAgree.isInvisible = false
                                binding.layoutHeader.isInvisible = true
                                binding.checkAgree.isChecked = false
                            }
                        }
                    } else {
                        binding.checkAgree.isInvisible = true
                        binding.layoutHeader.isInvisible = false
                        binding.checkAgree.isChecked = false
                        binding.textRequired.text = "Your vehicle is considered as NON LUXURY"
                        binding.imageFrontPreview.setImageDrawable(ContextCompat.getDrawable(App.getAppContext()!!, DrawableIds.nonLuxuryIcon))
                    }
                }catch (exception:Exception){
                    exception.printStackTrace()
                }
                }
            })
    }

    /**
     * Chooses the layout from statusId once the detail data has arrived. Status 1 opens the
     * pending request for editing and sets DOC_PENDING_VIEW to "true". Statuses 3 and 4 keep what
     * the data methods set. Status 2 and any other number open an empty new-request form. The two
     * halves split on expiry < 0 but do the same things, and statusId "null" skips everything.
     */
    private fun navigateScreen(){
        if (statusId != "null"){
            // expiry is unwrapped here, so showExpiryDate or onViewCreated must have set it.
            if (expiry!! < 0){
                when(statusId!!.toInt()){
                    1 -> {
                        setToolbarName(viewDocumentExit?.previousDocument?.status)
                        binding.layoutNotice.isGone = true
                        binding.layoutAttachmentAlt.isVisible = true
                        binding.textSectionThree.visibility = View.VISIBLE
                        // DOC_PENDING_VIEW "true" makes uploadCall treat the next submit as an
                        // edit of this pending request instead of a new one.
                        PreferenceStore.getInstance(App.getAppContext()!!)?.putString("DOC_PENDING_VIEW","true")
                        imageChange = false
                        // Key 2 fills all vehicle fields from the pending request; other keys fill
                        // the number and expiry.
                        if (key != null && key == 2){
                            setPendingVehicleDoc()
                        }else{
                            setPendingDoc()
                        }
                        (activity as RootActivity).setToolBar(
                            toolbar = (activity as RootActivity).mToolBar,
                            title = "Edit Request",
                            action = NavigationIcon.BACK, true, false, true
                        )
                    }
                    2 -> {
                        // Status 2 and other numbers start a clean new request: the form and image
                        // are cleared and the pick-image area is shown instead of the image
                        // section.
                        uploadNewDoc = true
                        clearDoc()
                        binding.layoutNotice.isGone = true
                        binding.layoutAttachmentAlt.isVisible = true
                        binding.textSectionThree.visibility = View.GONE
                        binding.imageSection.visibility = View.GONE
                        binding.layoutSection.isVisible = true
                        (activity as RootActivity).setToolBar(
                            toolbar = (activity as RootActivity).mToolBar,
                            title = "New Request",
                            action = NavigationIcon.BACK, true, false, true
                        )
                    }
                    3, 4 -> {
                        // These statuses leave the screen unchanged
                    }
                    else -> {
                        uploadNewDoc = true
                        clearDoc()
                        binding.layoutNotice.isGone = true
                        binding.layoutAttachmentAlt.isVisible = true
                        binding.textSectionThree.visibility = View.GONE
                        binding.imageSection.visibility = View.GONE
                        binding.layoutSection.isVisible = true
                        (activity as RootActivity).setToolBar(
                            toolbar = (activity as RootActivity).mToolBar,
                            title = "New Request",
                            action = NavigationIcon.BACK, true, false, true
                        )
                    }
                }
            }else {
                when(statusId!!.toInt()){
                    1 -> {
                        setToolbarName(viewDocumentExit?.previousDocument?.status)
                        binding.layoutNotice.isGone = true
                        binding.layoutAttachmentAlt.isVisible = true
                        binding.textSectionThree.visibility = View.VISIBLE
                        PreferenceStore.getInstance(App.getAppContext()!!)?.putString("DOC_PENDING_VIEW", "true")
                        imageChange = false
                        if (key != null && key == 2){
                            setPendingVehicleDoc()
                        }else{
                            setPendingDoc()
                        }
                        (activity as RootActivity).setToolBar(
                            toolbar = (activity as RootActivity).mToolBar,
                            title = "Edit Request",
                            action = NavigationIcon.BACK, true, false, true
                        )
                    }
                    2 -> {
                        uploadNewDoc = true
                        clearDoc()
                        binding.layoutNotice.isGone = true
                        binding.layoutAttachmentAlt.isVisible = true
                        binding.textSectionThree.visibility = View.GONE
                        binding.imageSection.visibility = View.GONE
                        binding.layoutSection.isVisible = true
                        (activity as RootActivity).setToolBar(
                            toolbar = (activity as RootActivity).mToolBar,
                            title = "New Request",
                            action = NavigationIcon.BACK, true, false, true
                        )
                    }
                    3, 4 -> {
                        // These statuses leave the screen unchanged
                    }
                    else -> {
                        uploadNewDoc = true
                        clearDoc()
                        binding.layoutNotice.isGone = true
                        binding.layoutAttachmentAlt.isVisible = true
                        binding.textSectionThree.visibility = View.GONE
                        binding.imageSection.visibility = View.GONE
                        binding.layoutSection.isVisible = true
                        (activity as RootActivity).setToolBar(
                            toolbar = (activity as RootActivity).mToolBar,
                            title = "New Request",
                            action = NavigationIcon.BACK, true, false, true
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs after a non-vehicle change request succeeds, with l1 as its id. It returns the screen
     * to the notice view and resets DOC_PENDING_VIEW. Inside the VRM flow it then opens the next
     * unfinished document; outside it, it reloads the same document.
     */
    private fun pathDocumentSuccess(l1: Long) {
        binding.layoutNotice.visibility = View.VISIBLE
        binding.layoutAttachmentAlt.visibility = View.GONE
        binding.textSectionThree.visibility = View.INVISIBLE
        binding.textSectionTwo.visibility = View.VISIBLE
        imageChange = false

        PreferenceStore.getInstance(App.getAppContext()!!)
                ?.putString("DOC_PENDING_VIEW", "default")

        if (PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_EDITED").equals(
                        "true",
                        true)
        ) {
            val gson = Gson()
            val type = object : PathDocumentSuccessType() {}.type
            // Example: [41, 0, 0, 0] with key 3 and l1 57 becomes [41, 57, 0, 0], so callVrmFlow
            // moves on to key 4.
            var docMedia = gson.fromJson<ArrayList<Long>>(PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_FLOW"), type)
            // Keys 3, 4 and 5 replace the stored id at list positions 1, 2 and 3
            if (key != null && key == 3) {
                // removeAt then add at the same index swaps one slot and keeps the list at four
                // entries, which callVrmFlow's index-to-key mapping relies on.
                docMedia.removeAt(1)
                docMedia.add(1, l1)
                PreferenceStore.getInstance(App.getAppContext()!!)?.putString("DOC_VRM_FLOW", gson.toJson(docMedia))
            } else if (key != null && key == 4) {
                docMedia.removeAt(2)
                docMedia.add(2, l1)
                PreferenceStore.getInstance(App.getAppContext()!!)?.putString("DOC_VRM_FLOW", gson.toJson(docMedia))
            } else if (key != null && key == 5) {
                docMedia.removeAt(3)
                docMedia.add(3, l1)
                PreferenceStore.getInstance(App.getAppContext()!!)?.putString("DOC_VRM_FLOW", gson.toJson(docMedia))
            }
        }
        // The flag is read again after the list update. A "true" flag continues the flow;
        // otherwise the screen reloads the current document.
        if (PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_EDITED").equals("true", true)) {
            callVrmFlow()
        } else {
            // Setting statusId to "null" keeps navigateScreen from reopening the edit or
            // new-request form after the reload.
            statusId = "null"
            getDocumentDetails()
        }
    }

    /**
     * Shows the picker sheet and registers its callback through the companion's
     * initializeInterface. The camera option needs both camera and image-read permission, the
     * gallery option only image-read. A missing permission starts the request, and
     * onRequestPermissionsResult opens the crop screen once it is granted.
     */
    private fun pickImage() {

        val imagePickerBottomSheet = ImagePickBottomSheetDialogFragment()
        imagePickerBottomSheet.show(
            requireFragmentManager(),
            "ImagePickBottomSheetDialogFragment"
        )
        ImagePickBottomSheetDialogFragment.initializeInterface(object : ImagePickBottomSheetDialogFragment.Companion.SelectOption {

            override fun option(option: String) {
                if (option.equals(PrefKeys.Options.labels.camera(), true)) {
                    if (!checkCameraPermission()) {
                        requestCameraPermission()
                    }
                    else {
                        actionProfilePic(PrefKeys.Paths.paths.camera())
                    }
                } else if (option.equals(PrefKeys.Options.labels.gallery(), true)) {
                    if (!checkStoragePermission()) {
                        requestStoragePermission()
                    }
                    else {
                        actionProfilePic(PrefKeys.Paths.paths.storage())
                    }
                }
            }
        })
    }

    /**
     * requestPermissions is called on the fragment, so the answer comes to this fragment's
     * onRequestPermissionsResult with cameraRequest or storageRequest.
     */
    private fun requestCameraPermission() {
        requestPermissions(cameraPermission!!, cameraRequest)
    }

    private fun requestStoragePermission() {
        requestPermissions(storagePermission!!, storageRequest)
    }


    /**
     * Fills the screen for a non-vehicle document and stores it in viewDocumentExit,
     * changeRequestIdPending and statusPending, which uploads and comparisons read later.
     * documentName selects the labels and visible rows. The pending request, if any, is shown by
     * status, and the preference flags decide whether the request area is shown.
     */
    @SuppressLint("SetTextI18n")
    private fun setDocumentData(document: ViewDocument) {
        appUtils!!.dismissProgressDialog(activity)
        // The divider, progress bar and hidden section stay like this until the image load ends.
        // Both load callbacks, and the no-image branch, restore them.
        binding.dividerBottom.visibility = View.VISIBLE
        binding.progressUpload.visibility = View.VISIBLE
        binding.textSectionTwo.visibility = View.INVISIBLE
        viewDocumentExit = document
        changeRequestIdPending = document.previousDocument?.changeRequestId
        statusPending = document.previousDocument?.status
        if (document.activeDocument?.documentPath.isNullOrEmpty()) {
            binding.documentPreview.setImageResource(DrawableIds.documentPlaceholder)
            binding.dividerBottom.visibility = View.INVISIBLE
            binding.progressUpload.visibility = View.INVISIBLE
            binding.textSectionTwo.visibility = View.VISIBLE

        } else {
            binding.documentPreview.loadImageWithCache(
                document.activeDocument?.documentPath,
                ContextCompat.getDrawable(App.getAppContext()!!, DrawableIds.documentPlaceholder)!!,
                onResourceReady = {
                    binding.dividerBottom.visibility = View.INVISIBLE
                    binding.progressUpload.visibility = View.INVISIBLE
                    binding.textSectionTwo.visibility = View.VISIBLE
                },
                onLoadCleared = {
                    binding.dividerBottom.visibility = View.INVISIBLE
                    binding.progressUpload.visibility = View.INVISIBLE
                    binding.textSectionTwo.visibility = View.VISIBLE
                })
        }

        // The text template prints "null" when uploadedDate is missing.
        binding.textAttachmentLabel.text = "Uploaded Date  : ${document.activeDocument?.uploadedDate}"
        document.activeDocument?.documentName?.let {
            // The name must equal one of the companion constants. An unknown name changes no
            // labels and leaves the rows as they were.
            when (it) {
                DRIVER_LICENSE -> {
                    binding.textHint.text = "PHD License"
                    binding.textDateValue.text = "PHD License"
                    binding.textCounter.text = "PHD License Number"
                    binding.textError.text = document.activeDocument?.documentNumber
                    binding.textSubtitle.text = "PHD License Expiry"
                    binding.textTitle.text = document.activeDocument?.expiryDate
                    binding.editRemarks.setLabel("PHD License Number *")
                    binding.editDocumentName.setLabel("PHD License Expiry Date *")
                    binding.layoutBack.visibility = View.VISIBLE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                }

                PRIVATE_HIRE -> {
                    binding.textHint.text = "PHV License"
                    binding.textDateValue.text = "PHV License"
                    binding.textCounter.text = "PHV License Number"
                    binding.textError.text = document.activeDocument?.documentNumber
                    binding.textSubtitle.text = "PHV License Expiry Date"
                    binding.textTitle.text = document.activeDocument?.expiryDate
                    binding.editRemarks.setLabel("PHV License Number *")
                    binding.editDocumentName.setLabel("PHV License Expiry Date *")
                    binding.layoutBack.visibility = View.VISIBLE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                }

                INSURANCE -> {
                    binding.textHint.text = "Vehicle Insurance"
                    binding.textDateValue.text = "Vehicle Insurance"
                    binding.textCounter.text = "Vehicle Insurance Number"
                    binding.textError.text = document.activeDocument?.documentNumber
                    binding.textSubtitle.text = "Vehicle Insurance Expiry Date"
                    binding.textTitle.text = document.activeDocument?.expiryDate
                    binding.editRemarks.setLabel("Vehicle Insurance Number *")
                    binding.editDocumentName.setLabel("Vehicle Insurance Expiry Date *")
                    binding.layoutBack.visibility = View.VISIBLE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                }

                // MOT has no number, so the number views and field are hidden and only the expiry
                // date is shown.
                MOT -> {
                    binding.textHint.text = "MOT"
                    binding.textDateValue.text = "MOT"
                    binding.layoutBack.visibility = View.VISIBLE
                    binding.textSubtitle.text = "MOT Expiry Date"
                    binding.textTitle.text = document.activeDocument?.expiryDate
                    binding.textError.visibility = View.GONE
                    binding.textCounter.visibility = View.GONE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.VISIBLE
                    binding.editRemarks.visibility = View.GONE
                    binding.editDocumentName.setLabel("MOT Expiry Date *")
                    binding.layoutEmpty.visibility = View.GONE
                }

                // Others shows either the footer or the front layout, depending on whether an
                // image exists, and hides the detail rows.
                OTHERS -> {
                    binding.textHint.text = "Others"
                    binding.textDateValue.text = "Others"

                    if (document.activeDocument?.documentPath.isNullOrEmpty()) {
                        binding.layoutFooter.visibility = View.VISIBLE
                        binding.layoutFront.visibility = View.GONE
                    } else {
                        binding.layoutFooter.visibility = View.GONE
                        binding.layoutFront.visibility = View.VISIBLE
                    }
                    binding.layoutBack.visibility = View.GONE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.GONE
                }

                VEHICLE_REGISTRATION -> {
                    binding.textHint.text = "Vehicle Registration"
                    binding.textDateValue.text = "Vehicle Registration"
                    binding.layoutBack.visibility = View.GONE
                    binding.layoutBanner.visibility = View.VISIBLE
                    binding.layoutPreview.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.VISIBLE
                }

                RIGHT_TO_WORK -> {
                    binding.textHint.text = "Right To Work"
                    binding.textDateValue.text = "Right To Work"
                    binding.layoutBack.visibility = View.GONE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.GONE
                }

                // DVLA has a number but no expiry, so the expiry views and the date field are
                // hidden.
                DVLA -> {
                    binding.textHint.text = "DVLA License"
                    binding.textDateValue.text = "DVLA License"
                    binding.layoutBack.visibility = View.VISIBLE
                    binding.textCounter.text = "DVLA License Number"
                    binding.textError.text = document.activeDocument?.documentNumber
                    binding.textSubtitle.visibility = View.GONE
                    binding.textTitle.visibility = View.GONE
                    binding.layoutBanner.visibility = View.GONE
                    binding.layoutPreview.visibility = View.VISIBLE
                    binding.editRemarks.setLabel("DVLA License Number *")
                    binding.editDocumentName.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.GONE
                }
            }
        }
        // No pending request: the attachment row is hidden. For keys 2 to 5 in the middle of the
        // VRM flow (DOC_VRM_EDITED "true" and DOC_VRM_FLOW_COMPLETE not "true"), the upload
        // actions are hidden and the notice is shown.
        if (document.previousDocument == null) {
            binding.layoutAttachment.visibility = View.GONE
            if (key == 2 || key == 3 || key == 4 || key == 5) {
                val driverData = PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_FLOW_COMPLETE")
                val isDocUploaded = PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_EDITED")
                if (!driverData.equals("true", true) && isDocUploaded.equals("true", true)) {
                    binding.textSectionThree.visibility = View.GONE
                    binding.layoutNotice.visibility = View.VISIBLE
                    binding.layoutUploadAction.visibility = View.GONE
                }
            }
            pendingPath = document.activeDocument?.documentPath
        } else {
            binding.layoutAttachment.visibility = View.VISIBLE
            pendingPath = document.previousDocument?.documentPath
            binding.textSectionOne.text = "Updated date : ${document.previousDocument?.requestedDate}"
            // Status 1 shows the pending banner. Statuses 3 and 4 show the remarks with a retry
            // button: 3 with layoutContent, 4 with layoutDateRow. Other statuses leave these views
            // as they were.
            when (document.previousDocument?.status) {
                1 -> {
                    binding.layoutPending.visibility = View.VISIBLE
                    binding.layoutDateRow.visibility = View.GONE
                    binding.layoutContent.visibility = View.GONE
                    binding.layoutSectionRows.visibility = View.GONE
                    binding.buttonRetry.visibility = View.GONE
                    binding.imageBack.visibility = View.GONE
                }

                3 -> {
                    binding.layoutPending.visibility = View.GONE
                    binding.layoutDateRow.visibility = View.GONE
                    binding.layoutContent.visibility = View.VISIBLE
                    binding.layoutSectionRows.visibility = View.VISIBLE
                    binding.textLabelThree.text = document.previousDocument?.remarks
                    binding.buttonRetry.visibility = View.VISIBLE
                    binding.imageBack.visibility = View.VISIBLE
                    // remarks is unwrapped, so a status 3 or 4 response must include it. More than
                    // three lines shows the imageInfo control.
                    if (document.previousDocument?.remarks!!.lines().size > 3) {
                        binding.imageInfo.visibility = View.VISIBLE
                    }
                }

                4 -> {
                    binding.textLabelThree.text = document.previousDocument?.remarks
                    binding.buttonRetry.visibility = View.VISIBLE
                    binding.imageBack.visibility = View.VISIBLE
                    binding.layoutPending.visibility = View.GONE
                    binding.layoutDateRow.visibility = View.VISIBLE
                    binding.layoutContent.visibility = View.GONE
                    binding.layoutSectionRows.visibility = View.VISIBLE
                    binding.layoutSectionRows.isEnabled = false
                    binding.textLabelThree.text = document.previousDocument?.remarks
                    binding.buttonRetry.visibility = View.VISIBLE
                    binding.imageBack.visibility = View.VISIBLE
                    if (document.previousDocument?.remarks!!.lines().size > 3) {
                        binding.imageInfo.visibility = View.VISIBLE
                    }
                }
            }
            // DOC_VRM_EDITED decides whether a rejected or ignored request keeps its request area
            // visible.
            val driverData = PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_EDITED")
            // For status 3 or 4 with the edit flag at "default", both views stay hidden
            if ((viewDocumentExit != null && viewDocumentExit?.previousDocument != null && viewDocumentExit?.previousDocument?.status != null && viewDocumentExit?.previousDocument?.status == 3) || (viewDocumentExit != null && viewDocumentExit?.previousDocument != null && viewDocumentExit?.previousDocument?.status != null && viewDocumentExit?.previousDocument?.status == 4)) {
                if (driverData.equals("default")) {
                    binding.layoutRequestInfo.visibility = View.GONE
                    binding.layoutAttachmentAlt.visibility = View.GONE
                    // Both branches leave pendingPath at the active document's path.
                    pendingPath = document.activeDocument?.documentPath
                    return
                }
            }
            binding.layoutRequestInfo.visibility = View.VISIBLE
            binding.layoutAttachmentAlt.visibility = View.VISIBLE
            pendingPath = document.activeDocument?.documentPath
        }
    }

    /**
     * Message shown when submit is pressed without a picked image. Keys 2 to 9 each have one; any
     * other key gives empty text.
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

    /**
     * Shows a non-vehicle pending request in the edit form: its image, requested date and the
     * number and expiry copied in by key. With status 3 or 4 and DOC_VRM_EDITED "default" the
     * fields are locked and the cancel and avatar controls are hidden; otherwise those controls
     * are shown.
     */
    @SuppressLint("SetTextI18n")
    private fun setPendingDoc() {
        appUtils?.dismissProgressDialog(App.getAppContext()!!)
        // The progress views stay visible until the pending image load finishes, is cleared, or is
        // found to have no path.
        binding.dividerLast.visibility = VISIBLE
        binding.progressRetry.visibility = VISIBLE
        binding.textSectionThree.visibility = INVISIBLE

        if (viewDocumentExit?.previousDocument?.documentPath != null) {
            val documentLoc =
                viewDocumentExit?.previousDocument?.documentPath
            binding.selectedUploadImage.loadImageWithCache(
                url = documentLoc,
                placeholder = ContextCompat.getDrawable(App.getAppContext()!!,
                    DrawableIds.documentPlaceholder
                )!!,
                onResourceReady = {
                    binding.textStatus.visibility = GONE
                    binding.selectedUploadImage.visibility = VISIBLE
                    binding.layoutSection.visibility = GONE
                    binding.dividerLast.visibility = INVISIBLE
                    binding.progressRetry.visibility = INVISIBLE
                    binding.textSectionThree.visibility = VISIBLE
                },
                onLoadCleared = {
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
            binding.selectedUploadImage.setImageResource(
                DrawableIds.documentPlaceholder
            )
            binding.dividerLast.visibility = INVISIBLE
            binding.progressRetry.visibility = INVISIBLE
            binding.textSectionThree.visibility = VISIBLE
        }

        binding.textAttachmentLabel.text = "Uploaded Date  : ${
           viewDocumentExit?.previousDocument?.requestedDate
        }"
        // Keys 3, 4 and 7 copy both number and expiry, key 5 only the expiry, and key 8 only the
        // number. A null value throws at its !!, and the catch stops filling at that point.
        try {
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

        val vRMEdited =
            PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_EDITED")

        // Documents in status 3 or 4 are locked against editing while the VRM edit flag is "default"
        if ((viewDocumentExit?.previousDocument?.status == 3
                    || viewDocumentExit?.previousDocument?.status == 4) && vRMEdited.equals("default")
        ) {
            // Locking sets TYPE_NULL and turns off focus on the number field. It also removes the
            // click listeners from the date field and its end icon, so taps there do nothing.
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


        binding.buttonCancel.visibility = VISIBLE
        binding.imageAvatar.visibility = VISIBLE
    }


    /**
     * Vehicle version of setPendingDoc. It loads the pending request's imagePath and copies all
     * eight vehicle fields from previousDocument. The string templates turn a null field into the
     * text "null".
     */
    @SuppressLint("SetTextI18n")
    private fun setPendingVehicleDoc() {

        binding.dividerLast.visibility = View.VISIBLE
        binding.progressRetry.visibility = View.VISIBLE
        binding.textSectionThree.visibility = View.INVISIBLE
        // Show the previous document image; on failure fall back to the placeholder
        if (viewDocumentExit?.previousDocument?.imagePath != null)
            // The two lambdas are the success and cleared callbacks. Both hide the pick-image
            // section and progress views and show the loaded image; the cleared one first puts
            // back the placeholder.
            binding.selectedUploadImage.loadImageWithCache(
                viewDocumentExit?.previousDocument?.imagePath, ContextCompat.getDrawable(
                    App.appContext!!,
                    DrawableIds.uploadPlaceholder
                )!!,
                {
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
            binding.selectedUploadImage.setImageResource(DrawableIds.uploadPlaceholder)
            binding.dividerLast.visibility = View.INVISIBLE
            binding.progressRetry.visibility = View.INVISIBLE
            binding.textSectionThree.visibility = View.VISIBLE
        }
        binding.textAttachmentLabel.text = "Uploaded Date  : ${viewDocumentExit?.previousDocument?.uploadedDate}"
        // The registration field is filled from documentNumber. alreadyExistVrmPending compares
        // against the same field.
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
        // The store instance is fetched once and reused for the flag read below.
        val prefVRM = PreferenceStore.getInstance(context)
        val editedDoc = prefVRM?.getString("DOC_VRM_EDITED")
        if ( (viewDocumentExit?.previousDocument?.status == 3
                || viewDocumentExit?.previousDocument?.status == 4) &&
            editedDoc!!.contains("default")) {
            binding.buttonCancel.visibility = View.GONE
            binding.imageAvatar.visibility = View.GONE
            binding.editSecondary.editText?.apply {
                // An inputType of TYPE_NULL stops text entry, and turning off isFocusable stops the field
                // from taking focus.
                inputType = InputType.TYPE_NULL
                isFocusable = false
            }
            binding.editIssuer.editText?.apply {
                inputType = InputType.TYPE_NULL
                isFocusable = false
            }
            binding.editFinal.editText?.apply {
                inputType = InputType.TYPE_NULL
                isFocusable = false
            }
            binding.editExpiry.editText?.apply {
                inputType = InputType.TYPE_NULL
                isFocusable = false
            }
            binding.editKeeperLastName.editText?.apply {
                inputType = InputType.TYPE_NULL
                isFocusable = false
            }
            // Removing these listeners detaches this fragment's onClick, which onViewCreated
            // registered on both views.
            binding.dividerTop.setOnClickListener(null)
            binding.dividerMiddle.setOnClickListener(null)
            // The brand and model fields only lose focus; no inputType is changed on them here.
            binding.editDocumentNumber.apply {
                isFocusable = false
            }
            binding.editAddress.apply {
                isFocusable = false
            }
        } else {
            binding.buttonCancel.visibility = View.VISIBLE
            binding.imageAvatar.visibility = View.VISIBLE
        }
    }

    /**
     * Stores this fragment as the listener; onViewCreated calls it with this.
     */
    private fun setPicModeSelectListener(iPicModeSelectListener: ComplianceDocumentListener?) {
        this.iPicModeSelectListener = iPicModeSelectListener
    }

    /**
     * Maps the pending request's status to the toolbar title: 1 Edit Request, 3 Request Rejected,
     * 4 Request Ignored. Any other value, null included, gives Documents.
     */
    private fun setToolbarName(integer: Int?) {
        val activity: RootActivity = activity as RootActivity
        when(integer) {
            1 -> activity.setToolBar(activity.mToolBar, "Edit Request", NavigationIcon.BACK, true, isLeftVisible = true)
            3 -> activity.setToolBar(activity.mToolBar, "Request Rejected", NavigationIcon.BACK, true, isLeftVisible = true)
            4 -> activity.setToolBar(activity.mToolBar, "Request Ignored", NavigationIcon.BACK, true, isLeftVisible = true)
            else -> activity.setToolBar(activity.mToolBar, "Documents", NavigationIcon.BACK, true, isLeftVisible = true)
        }
    }

    /**
     * Vehicle version of setDocumentData. Besides filling the active vehicle details and the
     * pending status views, it stores the VRM slot list, built from the pending id and
     * dependentDocumentList, in DOC_VRM_FLOW, and the raw list in DOC_VRM_FLOW_OBJECT. callVrmFlow
     * later reads DOC_VRM_FLOW to find the dependent documents still to do.
     */
    @SuppressLint("SetTextI18n")
    private fun setVehicleDocumentData(viewDocumentExit: ViewDocument) {
        appUtils!!.dismissProgressDialog(activity)
        val previousDocument = viewDocumentExit.previousDocument
        binding.dividerBottom.visibility = VISIBLE
        binding.progressUpload.visibility = VISIBLE
        binding.textSectionTwo.visibility = INVISIBLE
        this.viewDocumentExit = viewDocumentExit
        // The pending id and status are stored for uploadCall and the pre-signed URL requests,
        // which read them later.
        changeRequestIdPending = previousDocument?.changeRequestId
        statusPending =  previousDocument?.status
        if (viewDocumentExit.activeDocument?.imagePath != null) {
            binding.documentPreview.loadImageWithCache(
                url = viewDocumentExit.activeDocument?.imagePath,
                placeholder = ContextCompat.getDrawable(
                    App.appContext!!,
                    DrawableIds.documentPlaceholder
                )!!,
                onResourceReady = {
                    binding.dividerBottom.visibility = INVISIBLE
                    binding.progressUpload.visibility = INVISIBLE
                    binding.textSectionTwo.visibility = VISIBLE
                },
                onLoadCleared = {
                    binding.dividerBottom.visibility = INVISIBLE
                    binding.progressUpload.visibility = INVISIBLE
                    binding.textSectionTwo.visibility = VISIBLE
                }

            )
        } else {
            binding.documentPreview.setImageResource(DrawableIds.documentPlaceholder)
            binding.dividerBottom.visibility = INVISIBLE
            binding.progressUpload.visibility = INVISIBLE
            binding.textSectionTwo.visibility = VISIBLE
        }
        binding.textAttachmentLabel.text = "Uploaded Date  : ${viewDocumentExit.activeDocument?.uploadedDate}"
        // With no active document the summary texts keep their previous values. The toString()
        // calls print "null" for a missing year or seat count.
        if (viewDocumentExit.activeDocument != null){
            binding.textLabelOne.text = viewDocumentExit.activeDocument?.vehicleRegistrationNumber
            binding.textActionFive.text = viewDocumentExit.activeDocument?.carColour
            binding.textActionOne.text = viewDocumentExit.activeDocument?.vehicleBrandName
            binding.textBannerOne.text = viewDocumentExit.activeDocument?.vehicleModelName
            binding.textBannerThree.text = viewDocumentExit.activeDocument?.yearOfRelease.toString()
            binding.textActionThree.text = viewDocumentExit.activeDocument?.numberOfSeats.toString()
            binding.textNoticeBody.text = viewDocumentExit.activeDocument?.registeredKeeperFirstName
            binding.textPrompt.text = viewDocumentExit.activeDocument?.registeredKeeperLastName

        }
        binding.textHint.text = "Vehicle Registration"
        binding.textDateValue.text = "Vehicle Registration"
        binding.layoutBack.visibility = GONE
        binding.layoutBanner.visibility = VISIBLE
        binding.layoutPreview.visibility = GONE
        binding.layoutEmpty.visibility = VISIBLE


        if (viewDocumentExit.previousDocument != null) {
            binding.layoutAttachment.visibility = VISIBLE
            pendingPath = viewDocumentExit.previousDocument?.imagePath
            binding.textSectionOne.text = "Updated date : ${viewDocumentExit.previousDocument?.uploadedDate}"

            // The status of the pending change request decides which controls are shown
            when (viewDocumentExit.previousDocument?.status) {
                // Status 1 shows the options row. Statuses 3 and 4 show the remarks with retry: 3
                // with layoutContent, 4 with layoutDateRow and the rows disabled.
                1 -> {
                    binding.layoutOptions.visibility = VISIBLE
                    binding.layoutDateRow.visibility = GONE
                    binding.layoutContent.visibility = GONE
                    binding.layoutSectionRows.visibility = GONE
                    binding.buttonRetry.visibility = GONE
                    binding.imageBack.visibility = GONE

                }

                3 -> {
                    binding.layoutOptions.visibility = GONE
                    binding.layoutDateRow.visibility = GONE
                    binding.layoutContent.visibility = VISIBLE
                    binding.layoutSectionRows.visibility = VISIBLE
                    binding.textLabelThree.text = viewDocumentExit.previousDocument?.remarks
                    binding.buttonRetry.visibility = VISIBLE
                    binding.imageBack.visibility = VISIBLE
                    // remarks is unwrapped, so a status 3 or 4 response must include it. More than
                    // three lines shows imageInfo.
                    val size =
                        viewDocumentExit.previousDocument?.remarks!!.lines()
                    if (size.size > 3) {
                        binding.imageInfo.visibility = VISIBLE
                    }

                }
                4 -> {
                    binding.layoutOptions.visibility = GONE
                    binding.layoutDateRow.visibility = VISIBLE
                    binding.layoutContent.visibility = GONE
                    binding.layoutSectionRows.visibility = VISIBLE
                    binding.layoutSectionRows.isEnabled = false
                    binding.textLabelThree.text =
                        viewDocumentExit.previousDocument?.remarks
                    binding.buttonRetry.visibility = VISIBLE
                    binding.imageBack.visibility = VISIBLE
                    val size =
                        viewDocumentExit.previousDocument?.remarks!!.lines()
                    if (size.size > 3) {
                        binding.imageInfo.visibility = VISIBLE
                    }
                }

            }
            // Any exception here, for example a null pending id or a dependent entry without a
            // name, is printed, and the stored lists keep their older values.
            try {
                val list = getVrmListForSwitch(
                    viewDocumentExit.previousDocument?.changeRequestId!!,
                    viewDocumentExit.dependentDocumentList
                )
                val preferenceStore = PreferenceStore.getInstance(App.appContext!!)
                preferenceStore?.putString(
                    "DOC_VRM_FLOW",
                    Gson().toJson(list)
                )
                preferenceStore?.putString(
                    "DOC_VRM_FLOW_OBJECT",
                    Gson().toJson(viewDocumentExit.dependentDocumentList)
                )
            }catch (e:Exception){
                e.printStackTrace()
            }
            // This runs inside the previousDocument != null branch, so layoutFinal is shown here.
            if (viewDocumentExit.previousDocument != null){
               binding.layoutFinal.visibility =  VISIBLE
            }else{
                binding.layoutFinal.visibility =  GONE
            }
            val preferenceStore = PreferenceStore.getInstance(App.appContext!!)
            val temporaryType = preferenceStore?.getString("DOC_VRM_EDITED")
            // A rejected or ignored request (status 3 or 4) hides the cancel and avatar controls
            // while DOC_VRM_EDITED contains "default". Any other flag value, or any other status,
            // shows them.
            if(viewDocumentExit.previousDocument?.status == 3 || viewDocumentExit.previousDocument?.status == 4){
                if(temporaryType!!.contains("default")) {
                    binding.buttonCancel.visibility = GONE
                    binding.imageAvatar.visibility = GONE
                    pendingPath = viewDocumentExit.activeDocument?.imagePath
                }else{
                    binding.buttonCancel.visibility = VISIBLE
                    binding.imageAvatar.visibility = VISIBLE
                }
            }else{
                binding.buttonCancel.visibility = VISIBLE
                binding.imageAvatar.visibility = VISIBLE
            }
        } else {
            binding.layoutAttachment.visibility = GONE
            // No pending request in the middle of the VRM flow: the pick-image area is shown
            // instead of the notice, so the driver can add the document straight away.
            if (key == 2 || key == 3 || key == 4 || key == 5) {
                val preferenceStore = PreferenceStore.getInstance(App.appContext!!)
                val dvlaComplete = preferenceStore?.getString("DOC_VRM_FLOW_COMPLETE")
                val temporaryType = preferenceStore?.getString("DOC_VRM_EDITED")
                if (!dvlaComplete.equals("true", true)) {
                    if(temporaryType.equals("true", true)){
                        binding.layoutNotice.visibility = GONE
                        binding.layoutAttachmentAlt.visibility = VISIBLE
                        binding.textSectionThree.visibility = GONE
                    }
                }
            }
        }
        // This last assignment wins: pendingPath always ends as the active image path, whatever
        // the branches above set.
        pendingPath = viewDocumentExit.activeDocument?.imagePath
    }


    /**
     * Decodes the cropped file, then on a worker thread scales it to 720x1080 and writes it as
     * JPEG at quality 90 to profile_pic.jpg in the files dir. uploadImagePath is set once the
     * write is done. The visibility switch and imageChange happen right away, so uploadImagePath
     * keeps its previous value until the worker finishes.
     */
    private fun showCroppedImage(mImageFile: File) {
        bitmap = BitmapFactory.decodeFile(mImageFile.absolutePath)
        val bgExecutor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        val directory = App.appContext!!.filesDir
        val fileProfilePic = File(directory, "profile_pic.jpg")
        // The old file is deleted first; the worker then recreates it through FileOutputStream.
        if (fileProfilePic.exists()) {
            fileProfilePic.delete()
        }
        bgExecutor.execute {
            //Background work here
            val pictureFile = File(App.appContext!!.filesDir, "profile_pic.jpg")
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(pictureFile)
                val resizedBitmap = resizeImage(
                    bitmap!!,
                    720,
                    1080
                )
                bitmap = resizedBitmap
                resizedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                // uploadImagePath is set only after compress returns, so uploadCall sees the new
                // path only once the JPEG has been written.
                uploadImagePath = fileProfilePic.absolutePath
                // The bitmap is set on the main thread through the handler, because views may only
                // change there.
                handler.post {
                    //UI Thread work here
                    binding.imageSection.setImageBitmap(bitmap!!)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        bgExecutor.shutdown()
        imageChange = true
        binding.textStatus.visibility = View.GONE
        binding.imageSection.visibility = View.VISIBLE
        binding.layoutSection.visibility = View.GONE
        binding.textSectionThree.visibility = View.VISIBLE
    }

    /**
     * Reads DOC_INFO_OBJECT, a JSON list indexed by key, to refresh expiry and expiryDate; key 4,
     * for example, reads the fifth entry. With 14 days or fewer left, and the key not 2, 6, 8 or
     * 9, the notice title shows the expiry text with the date in brackets; otherwise the title is
     * hidden. Every path ends in navigateScreen.
     */
    @SuppressLint("SetTextI18n")
    private fun showExpiryDate() {
        val items = PreferenceStore.getInstance(App.appContext!!)?.getString("DOC_INFO_OBJECT")
        if (!items.equals("default")) {
            val listType = object :
                TypeToken<ArrayList<ExpiryData?>?>() {}.type
            val expiryData: ArrayList<ExpiryData> = Gson().fromJson(items, listType)
            // The list must contain an entry at index key, and that entry must have
            // numberOfDaysForExpiration, as both are unwrapped.
            expiry = expiryData[key!!].numberOfDaysForExpiration!!
            if (expiry!! <= 14 && key != 6 && key != 8 && key != 2 && key != 9) {
                expiryDate = expiryData[key!!].expirationDate!!
                PreferenceStore.getInstance(App.appContext!!)?.putString(PrefKeys.expiryDateKey(), expiryDate)
                // Example: 10 days left shows expireOn(10) followed by the date in brackets. -3
                // days uses expireBefore(-3), which also makes navigateScreen take its expired
                // half.
                if (expiry!! < 0) {
                    binding.textNoticeTitle.text = expireBefore(expiry!!) + "[" + expiryDate + "]"
                } else {
                    binding.textNoticeTitle.text = expireOn(expiry!!) + "[" + expiryDate + "]"
                }
                binding.textNoticeTitle.visibility = View.VISIBLE
                navigateScreen()
            } else {
                binding.textNoticeTitle.visibility = View.GONE
                navigateScreen()
            }
        } else {
            navigateScreen()
        }
    }

    /**
     * Entry point of the submit button. In the pending view (DOC_PENDING_VIEW "true") a new image,
     * or key 6 or 9, goes through the pre-signed URL path; otherwise only details are updated for
     * changeRequestIdPending, with the vehicle call for key 2. Outside the pending view a picked
     * image is required. Every path runs checkAllFieldValid and needs the comparison to report a
     * change; otherwise alreadyExistMsg is shown.
     */
    @SuppressLint("SetTextI18n")
    private fun uploadCall() {
        if (PreferenceStore.getInstance(App.appContext!!)?.getString("DOC_PENDING_VIEW").equals("true", ignoreCase = true)) {
            // Keys 6 and 9 take the image path in the pending view even without a new crop, so
            // they still need uploadImagePath to be non-empty.
            if (imageChange || key == 6 || key == 9) {
                if (uploadImagePath!!.isNotEmpty()) {
                    if (checkAllFieldValid()) {
                        if (alreadyExist()) {
                            binding.textStatus.visibility = View.GONE
                            // This path calls callGetPreSignedURL for every key, including 2,
                            // which then adds the vehicle fields itself.
                            callGetPreSignedURL(uploadImagePath)
                        } else {
                           alreadyExistMsg()
                        }
                    }
                } else {
                    binding.textStatus.visibility = View.VISIBLE
                    binding.textStatus.text = setErrorMsg()
                }
            } else {
                if (checkAllFieldValid()) {
                    if (key == 2) {
                        if (alreadyExistVrmPending()) {
                            binding.textStatus.visibility = View.GONE
                            // changeRequestIdPending is unwrapped here. It comes from the last
                            // detail response and is null when there is no pending request.
                            callUpdateImageVehicle(changeRequestIdPending!!)
                        } else {
                           alreadyExistMsg()
                        }
                    } else {
                        if (alreadyExistPending()) {
                            binding.textStatus.visibility = View.GONE
                            callUpdateImage(changeRequestIdPending!!)
                        } else {
                           alreadyExistMsg()
                        }
                    }
                }
            }
        } else {
            // Outside the pending view an image is always required, whatever the key.
            if (uploadImagePath!!.isNotEmpty()) {
                if (checkAllFieldValid()) {
                    if (key == 2) {
                        if (alreadyExistVrm()) {
                            binding.textStatus.visibility = View.GONE
                            // Key 2 compares the registration with the active copy and uses the
                            // vehicle-only pre-signed request.
                            callGetPreSignedURLVehicle(uploadImagePath)
                        } else {
                            alreadyExistMsg()
                        }
                    } else {
                        if (alreadyExist()) {
                            binding.textStatus.visibility = View.GONE
                            callGetPreSignedURL(uploadImagePath)
                        } else {
                            alreadyExistMsg()
                        }
                    }
                }
            } else {
                binding.textStatus.visibility = View.VISIBLE
                binding.textStatus.text = setErrorMsg()
            }
        }
    }

    /**
     * Handles a successful vehicle-details update. A non-empty dependent list rebuilds
     * DOC_VRM_FLOW with 1 in slot 0, which counts as done because it is not 0, and opens
     * VRMFlowSuccessBottom. An empty list goes straight to callVrmFlow.
     */
    private fun vrmSuccess(response: JsonObject) {
        PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_PENDING_VIEW", "default")
        val categoryListType = object : TypeToken<ArrayList<VRMDependentDoc?>?>() {}.type
        val vrmData: ArrayList<VRMDependentDoc> = Gson().fromJson(response.get("data"), categoryListType)
        imageChange = false
        binding.textSectionThree.visibility = View.INVISIBLE
        binding.textSectionTwo.visibility = View.VISIBLE
        if (vrmData.size > 0) {
            try {
                // Example: Insurance 57 and MOT 63 give [1, 57, 0, 63], so only the Private Hire
                // Vehicle Licence slot is left at 0.
                val newDependentListVRM = getVrmListForSwitch(1,vrmData)
                PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_FLOW", Gson().toJson(newDependentListVRM))
                PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_FLOW_OBJECT", Gson().toJson(vrmData))

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            try {
                // The sheet reports the driver's choice back through navigationSuccessFlow,
                // because its listener is this fragment.
                val successBottom = VRMFlowSuccessBottom()
                successBottom.listener = this
                successBottom.show(requireFragmentManager(), "VRMFlowSuccessBottom")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        } else {
            callVrmFlow()
        }
    }

    /**
     * Image-path version of vrmSuccess that takes the list from the pre-signed URL response. A
     * null list goes to callVrmFlow; an empty non-null list does neither.
     */
    private fun vrmSuccessSecond(newData: ArrayList<VRMDependentDoc>?) {
        PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_PENDING_VIEW", "default")
        if (newData != null){
            if (newData.size > 0) {
                try {
                    // Slot 0 gets 1, so the vehicle step counts as done and only dependent slots
                    // still at 0 remain.
                    val newDependentListVRM = getVrmListForSwitch(1,newData)
                    PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_FLOW", Gson().toJson(newDependentListVRM))
                    PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_FLOW_OBJECT", Gson().toJson(newData))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    val successBottom = VRMFlowSuccessBottom()
                    successBottom.listener = this
                    successBottom.show(requireFragmentManager(), "VRMFlowSuccessBottom")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
        }else{
            callVrmFlow()
        }

    }

    /**
     * Layout resource that the ContentFragment base inflates for this screen.
     */
    override fun getLayout(): Int {
        return R.layout.driver_compliance_document_upload_view
    }


    /**
     * Callback from VRMFlowEditBottom. Steps 0, 1 and 2 select keys 3, 4 and 5, mark the VRM flow
     * as edited, and load that document with layoutFinal hidden. Any other step only stores
     * statusId.
     */
    override fun navigationEditFlow(editStep: Int, statusId: String) {
        this.statusId = statusId

        when(editStep){
            2 -> {
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                // Setting DOC_VRM_EDITED to "true" makes pathDocumentSuccess continue the flow
                // after this document is submitted.
                PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_EDITED", "true")
                vrmNavigation = true
                binding.layoutFinal.visibility = View.GONE
                this.key = 5
                getDocumentDetails()

            }
            1 -> {
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_EDITED", "true")
                vrmNavigation = true
                binding.layoutFinal.visibility = View.GONE
                this.key = 4
                getDocumentDetails()
            }
            0 -> {
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_EDITED", "true")
                vrmNavigation = true
                binding.layoutFinal.visibility = View.GONE
                this.key = 3
                getDocumentDetails()


            }
        }

    }



    /**
     * Callback from VRMFlowSuccessBottom. Step 0 continues the flow through callVrmFlow. Step 1
     * ends it and reloads the vehicle screen. Steps 2 to 4 jump straight to keys 3 to 5 inside the
     * flow.
     */
    override fun navigationSuccessFlow(step: Int, statusId: String) {
        this.statusId = statusId
        when (step) {
            0 -> {
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_VRM_EDITED", "true")
                // callVrmFlow picks the key from DOC_VRM_FLOW, which vrmSuccess or
                // vrmSuccessSecond has just written.
                callVrmFlow()
            }

            1 -> {
                (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_VRM_EDITED", "default")
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                // The flag was reset to "default" above, so the reload shows the vehicle screen
                // outside the flow.
                getDocumentVehicleDetails()
                callBrandWebservice()
            }

            2 -> {
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_VRM_EDITED", "true")
                key = 3
                vrmNavigation = true
                binding.layoutFinal.visibility = View.GONE
                getDocumentDetails()
            }

            3 -> {
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_VRM_EDITED", "true")
                key = 4
                vrmNavigation = true
                binding.layoutFinal.visibility = View.GONE
                getDocumentDetails()
            }

            4 -> {
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
                (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_VRM_EDITED", "true")
                key = 5
                vrmNavigation = true
                binding.layoutFinal.visibility = View.GONE
                getDocumentDetails()
            }

        }

    }

    /**
     * Handles the brand picker (222), the crop screen (1) and the model picker (333). Request code
     * 100 only reads an extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Brand picker result
            222 -> {
                // When selectedFrom equals "FILTER", only brand extras are read: the model, seats
                // and year fields are cleared, and the model list is requested for a positive
                // brand id. Any other value carries brand and model together.
                if (resultCode == Activity.RESULT_OK) {
                    val selectedImageName = data?.getStringExtra("selectedFrom")
                    if (selectedImageName.equals("FILTER")) {
                        val brand_name = data?.getStringExtra("vehicleBrandName")
                        binding.editDocumentNumber.setText(brand_name.toString())
                        // The vehicleBrandId extra must be a number string, as it is unwrapped and
                        // converted with toLong().
                        brandId = data?.getStringExtra("vehicleBrandId")!!.toLong()

                        if (brandId!! > 0) {
                            callModelWebservice()
                        } else {
                            modelArrayList?.clear()
                        }

                        binding.editAddress.setText("")
                        binding.editExpiryDate.setText("")
                        binding.editFinal.setText("")
                        modelId = 0
                        mNumberOfSeats = null
                        this.yearOfRelease = null
                        modelId = 0

                    } else {
                        val brand_name = data?.getStringExtra("vehicleBrandName")
                        binding.editDocumentNumber.setText(brand_name.toString())
                        brandId = data?.getStringExtra("vehicleBrandId")!!.toLong()

                        modelArrayList?.clear()

                        val modelName = data.getStringExtra("modelName")
                        binding.editAddress.setText(modelName.toString())
                        modelId = data.getStringExtra("vehicleModelId")!!.toLong()
                        val releaseYear = data.getStringExtra("yearOfRelease")
                        // The model's release year becomes the lower bound that checkAllFieldValid
                        // enforces on the year field.
                        this.editableRelease = releaseYear.toString()
                        binding.editFinal.setText(releaseYear!!)

                        var boolLuxury = data.getStringExtra("luxury")
                        luxuryVehicle = boolLuxury!!.toBoolean()
                        binding.checkAgree.isChecked = luxuryVehicle!!


                        var noOfPassengers = data.getStringExtra("noOfPassengers")
                        var passengers = noOfPassengers!!.toInt()
                        binding.editExpiryDate.setText(passengers.toString())

                        var period = data.getStringExtra("luxuryPeriod")
                        luxuryPeriod = period!!.toInt()

                        // A model id of 0 shows the luxury checkbox so the driver sets luxury by
                        // hand.
                        if (modelId == 0L){
                            binding.checkAgree.visibility = View.VISIBLE
                            binding.layoutHeader.visibility = View.INVISIBLE
                        }

                    }


                }
            }

            100 -> {
                if (resultCode == Activity.RESULT_OK) {

                    val imgCode = data!!.getStringExtra("codeNumber")

                }

            }

            // Cropped image result
            1 -> if (resultCode == Activity.RESULT_OK) {
                // The crop output URI arrives as a string extra under
                // PrefKeys.Extras.outputUriKey(). It is copied to a private file before being
                // shown.
                val imgPath = Uri.parse(
                    data!!.getStringExtra(PrefKeys.Extras.outputUriKey())
                )
                showCroppedImage(createTempFileProfile(imgPath))

            } else {
                // A failure that is not a cancel shows the error_msg extra; a cancel shows
                // nothing.
                if (resultCode != Activity.RESULT_CANCELED) {
                    val e1 = data!!.getStringExtra("error_msg")
                    Toast.makeText(requireActivity(), e1, Toast.LENGTH_LONG).show()
                }
            }

            // Model picker result
            333 -> {

                if (resultCode == Activity.RESULT_OK) {

                    val modelName = data?.getStringExtra("modelName")
                    binding.editAddress.setText(modelName.toString())
                    modelId = data?.getStringExtra("vehicleModelId")!!.toLong()
                    val releaseYear = data.getStringExtra("yearOfRelease")
                    this.editableRelease = releaseYear.toString()
                    // Setting the year triggers the already attached year watchers, which then use
                    // the luxury values of the previous pick until the lines below run.
                    binding.editFinal.setText(releaseYear!!)

                    var boolLuxury = data.getStringExtra("luxury")
                    luxuryVehicle = boolLuxury!!.toBoolean()
                    binding.checkAgree.isChecked = luxuryVehicle!!


                    var noOfPassengers = data.getStringExtra("noOfPassengers")
                    var passengers = noOfPassengers!!.toInt()
                    binding.editExpiryDate.setText(passengers.toString())

                    var period = data.getStringExtra("luxuryPeriod")
                    luxuryPeriod = period!!.toInt()

                    // Adds a year watcher after the new model's luxury values have been stored.
                    luxuryTypeConsider()

                }

            }
        }
    }

    /**
     * Back is handled in this order. It closes the preview. It returns from a VRM dependent
     * document to the key 2 vehicle screen. It leaves to home when DOC_DE_ACTIVE_CALL was set. It
     * holds back while a new image is unsent. Otherwise it resets the flags and switches to
     * DriverComplianceDocumentInfoFragment.
     */
    override fun onBackPressed(callback: BackPressCallback) {

        if (previewOn!!) {
            setToolbarName(viewDocumentExit?.previousDocument?.status)
            binding.layoutBottom.visibility = View.VISIBLE
            binding.layoutFrontContainer.visibility = View.GONE
            previewOn = false
            return
        }

        if (vrmNavigation!!) {
            vrmNavigation = false
            binding.layoutNotice.visibility = View.VISIBLE
            binding.layoutAttachmentAlt.visibility = View.GONE
            binding.textSectionThree.visibility = View.GONE
            clearDoc()
            key = 2
            // statusId is rebuilt from the pending request so that navigateScreen reopens the
            // right view after the vehicle details load. With no pending request it becomes
            // "null", which leaves the layout alone.
            statusId = if (viewDocumentExit?.previousDocument != null) {
                viewDocumentExit?.previousDocument?.status.toString()
            } else {
                "null"
            }

            getDocumentVehicleDetails()
            callBrandWebservice()
            return
        }

        if (deActive!!) {
            // Two switch events are posted, HomeFragment first, and the flags are reset in
            // between.
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java));
            PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_DE_ACTIVE_CALL", "default")
            PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_PENDING_VIEW", "default")
            PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_EDITED", "default")
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverComplianceDocumentInfoFragment::class.java))
            return
        }

        // With an unsent image the dialog opens and the method returns. Both buttons only close
        // the dialog, so the screen stays.
        if (imageChange && uploadImagePath!!.isNotEmpty()) {
            Dialog.customAlertDialog(
                requireActivity(),
                "Do you want to discard the document changes ?",
                "Yes",
                "No",
                { agreeDialog ->
                    agreeDialog?.dismiss()
                },
                { agreeDialog ->
                    agreeDialog?.dismiss()
                })

            return
        }

        (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_PENDING_VIEW", "default")
        (PreferenceStore.getInstance(App.appContext!!))?.putString("DOC_VRM_EDITED", "default")
        // Before leaving, DOC_PENDING_VIEW and DOC_VRM_EDITED are reset, so the next document
        // screen starts outside the pending view and the VRM flow.
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverComplianceDocumentInfoFragment::class.java))

    }



    /**
     * Sets up the toolbar, hides the tabs, and creates appUtils and the permission arrays. It must
     * run before onViewCreated, which unwraps appUtils.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holdActivity = activity as RootActivity
        showToolBar()
        holdActivity.setToolBar(
            holdActivity.mToolBar,
            "Documents",
            NavigationIcon.BACK,
            true,
            false,
            true
        )
        holdActivity.hideTabs()
        appUtils = AppUtils.getOrCreate(requireActivity())
        // The image-read permission depends on the API level: READ_MEDIA_IMAGES from TIRAMISU on,
        // READ_EXTERNAL_STORAGE before that.
        cameraPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Dispatches on the view id. The three pick-image targets share one gate. The picker opens
     * unless the pending request is rejected or ignored (status 3 or 4); in that case it opens
     * only when DOC_PENDING_VIEW is "default" or a new request has been started.
     */
    override fun onClick(view: View) {
        when {
            view.id == ResourceIds.buttonNewRequest -> {
                uploadNewDoc = true
                clearDoc()
                binding.layoutNotice.visibility = View.GONE
                binding.layoutAttachmentAlt.visibility = View.VISIBLE
                binding.buttonCancel.visibility = View.VISIBLE
                val rootActivity = activity as RootActivity
                rootActivity.setToolBar(
                    rootActivity.mToolBar,
                    "New Request",
                    NavigationIcon.BACK,
                    true,
                    false,
                    true
                )
            }
            view.id == ResourceIds.layoutPickImage -> {
                val docOnPending = PreferenceStore
                    .getInstance(App.getAppContext()!!)?.getString(
                        "DOC_PENDING_VIEW"
                    )
                // Example: status 1, or no pending request, opens the picker at once. Status 3 in
                // the pending view with uploadNewDoc false does nothing.
                if ((viewDocumentExit == null ||
                    viewDocumentExit?.previousDocument == null ||
                    viewDocumentExit?.previousDocument?.status == null ||
                    viewDocumentExit?.previousDocument?.status != 3)
                    && ((viewDocumentExit == null ||
                    viewDocumentExit?.previousDocument == null ||
                    viewDocumentExit?.previousDocument?.status == null ||
                    viewDocumentExit?.previousDocument?.status != 4))
                ) {
                    pickImage()
                } else if (docOnPending.equals("default")) {
                    pickImage()
                } else {
                    if (uploadNewDoc!!) pickImage()
                }
            }
            view.id == ResourceIds.imagePickImage -> {
                val docOnPending = PreferenceStore
                    .getInstance(App.getAppContext()!!)?.getString(
                        "DOC_PENDING_VIEW"
                    )
                if ((viewDocumentExit == null ||
                    viewDocumentExit?.previousDocument == null ||
                    viewDocumentExit?.previousDocument?.status == null ||
                    viewDocumentExit?.previousDocument?.status != 3)
                    && ((viewDocumentExit == null ||
                    viewDocumentExit?.previousDocument == null ||
                    viewDocumentExit?.previousDocument?.status == null ||
                    viewDocumentExit?.previousDocument?.status != 4))
                ) {
                    pickImage()
                } else if (docOnPending.equals("default")) {
                    pickImage()
                } else {
                    if (uploadNewDoc!!) pickImage()
                }
            }
            view.id == ResourceIds.textPickImage -> {
                val docOnPending = PreferenceStore
                    .getInstance(App.getAppContext()!!)?.getString(
                        "DOC_PENDING_VIEW"
                    )
                if ((viewDocumentExit == null ||
                    viewDocumentExit?.previousDocument == null ||
                    viewDocumentExit?.previousDocument?.status == null ||
                    viewDocumentExit?.previousDocument?.status != 3)
                    && ((viewDocumentExit == null ||
                    viewDocumentExit?.previousDocument == null ||
                    viewDocumentExit?.previousDocument?.status == null ||
                    viewDocumentExit?.previousDocument?.status != 4))
                ) {
                    pickImage()
                } else if (docOnPending.equals("default")) {
                    pickImage()
                } else {
                    if (uploadNewDoc!!) pickImage()
                }
            }
            view.id == ResourceIds.buttonUpload -> {
                uploadCall()
            }
            // Leaves the pending or new-request view. It resets DOC_PENDING_VIEW, drops the picked
            // image and clears the form if a new request was started.
            view.id == ResourceIds.buttonBackToDocuments -> {
                binding.layoutPendingHeader.visibility = View.GONE
                binding.layoutDocumentHeader.visibility = View.VISIBLE
                binding.layoutPendingDocument.visibility = View.GONE
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.layoutPendingDocument.visibility = View.GONE
                binding.buttonCancel.visibility = View.VISIBLE
                binding.layoutDocumentActions.visibility = View.VISIBLE
                binding.layoutRequestActions.visibility = View.GONE
                appUtils?.hideKeyboardForActivity(requireActivity())
                PreferenceStore.getInstance(App.getAppContext()!!)?.putString(
                    "DOC_PENDING_VIEW",
                    "default"
                )
                if (uploadNewDoc!!) {
                    uploadNewDoc = false
                    clearDoc()
                }
                imageChange = false
                uploadImagePath = ""
                val rootActivity = activity as RootActivity
                rootActivity.setToolBar(
                    rootActivity.mToolBar,
                    "Documents",
                    NavigationIcon.BACK,
                    true,
                    false,
                    true
                )
            }
            // Opens the pending view. DOC_PENDING_VIEW "true" makes the next submit edit this
            // request, and imageChange false means details-only unless a new crop is made.
            view.id == ResourceIds.buttonViewPending -> {
                setToolbarName(viewDocumentExit?.previousDocument?.status)
                binding.layoutNotice.visibility = View.GONE
                binding.layoutAttachmentAlt.visibility = View.VISIBLE
                binding.layoutPendingDocument.visibility = View.VISIBLE
                PreferenceStore.getInstance(App.getAppContext()!!)?.putString(
                    "DOC_PENDING_VIEW", "true"
                )
                imageChange = false
                if (key != 2) setPendingDoc() else setPendingVehicleDoc()
            }

            // The brand picker's result comes back under request code 222 in onActivityResult.
            view.id == ResourceIds.brandSelect -> {
                val brand = Intent(activity, BrandActivity::class.java)
                brand.putExtra("brand", brandArrayList)
                brand.putExtra("call", "DC")
                requireActivity().startActivityForResult(brand, 222)
            }
            view.id == ResourceIds.modelSelect -> {
                val model: String = binding.editDocumentNumber.editText?.text!!.trim().toString()
                // A model can be picked only after a brand; the brand name is passed along with
                // the model list.
                if (model.length == 0) {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        "Please select your vehicle brand",
                        getString(StringIds.ok),
                        ""
                    )
                } else {
                    val brand = Intent(activity, ModelActivity::class.java)
                    brand.putExtra("model", modelArrayList)
                    brand.putExtra("brand", model)
                    brand.putExtra("call", "DC")
                    requireActivity().startActivityForResult(brand, 333)
                }
            }
            view.id == ResourceIds.previewActiveDocument -> {
                binding.layoutDocumentContent.visibility = View.GONE
                binding.layoutImagePreview.visibility = View.VISIBLE
                previewOn = true
                val rootActivity = activity as RootActivity
                rootActivity.setToolBar(
                    rootActivity.mToolBar,
                    "Preview",
                    NavigationIcon.BACK,
                    true
                )
                // Key 2 documents keep their image in imagePath, other keys in documentPath.
                // filePath is unwrapped, so the active document must have one.
                val filePath = if ((key != null && key == 2)) {
                    viewDocumentExit?.activeDocument?.imagePath
                } else {
                    viewDocumentExit?.activeDocument?.documentPath
                }
                if (filePath!!.isNotEmpty()) {
                    binding.imagePreview.loadImageWithCacheWithProgress(
                        url = filePath,
                        placeholder = ContextCompat.getDrawable(App.getAppContext()!!, DrawableIds.documentPlaceholder)!!,
                        onResourceReady = {
                            appUtils?.dismissProgressDialog(
                                App.getAppContext()!!
                            )
                        },
                        onLoadCleared = {
                            appUtils?.dismissProgressDialog(
                                App.getAppContext()!!
                            )
                        }
                    )
                } else {
                    appUtils?.dismissProgressDialog(
                        App.getAppContext()!!
                    )
                    binding.imagePreview.setImageResource(DrawableIds.documentPlaceholder)
                }
            }
            view.id == ResourceIds.previewPendingDocument -> {
                // Before a new crop the preview shows the pending request's stored image; after
                // one, it shows the local bitmap.
                if (!imageChange) {
                    binding.layoutDocumentContent.visibility = View.GONE
                    binding.layoutImagePreview.visibility = View.VISIBLE
                    previewOn = true
                    val rootActivity = activity as RootActivity
                    rootActivity.setToolBar(
                        rootActivity.mToolBar,
                        "Preview",
                        NavigationIcon.BACK,
                        true
                    )
                    // Same path rule as the active preview: imagePath for key 2, documentPath
                    // otherwise. The value is unwrapped below.
                    val url = if ((key != null && key == 2)) {
                        viewDocumentExit?.previousDocument?.imagePath
                    } else {
                        viewDocumentExit?.previousDocument?.documentPath
                    }
                    if (url!!.isNotEmpty()) {
                        binding.imagePreview.loadImageWithCacheWithProgress(
                            url = url,
                            placeholder = ContextCompat.getDrawable(App.getAppContext()!!, DrawableIds.documentPlaceholder)!!,
                            onResourceReady = {
                                appUtils?.dismissProgressDialog(
                                    App.getAppContext()!!
                                )
                            },
                            onLoadCleared = {
                                appUtils?.dismissProgressDialog(
                                    App.getAppContext()!!
                                )
                            }
                        )
                    } else {
                        binding.imagePreview.setImageResource(DrawableIds.documentPlaceholder)
                        appUtils?.dismissProgressDialog(
                            App.getAppContext()!!
                        )
                    }
                } else {
                    binding.layoutDocumentContent.visibility = View.GONE
                    binding.layoutImagePreview.visibility = View.VISIBLE
                    previewOn = true
                    val rootActivity = activity as RootActivity
                    rootActivity.setToolBar(
                        rootActivity.mToolBar,
                        "Preview",
                        NavigationIcon.BACK,
                        true
                    )
                    appUtils?.dismissProgressDialog(
                        App.getAppContext()!!
                    )
                    binding.imagePreview.setImageBitmap(bitmap)
                }
            }
            // The edit sheet reports the chosen step through navigationEditFlow.
            view.id == ResourceIds.editVrm -> {
                try {
                    val buttonSheetFragment = VRMFlowEditBottom()
                    buttonSheetFragment.listener = this
                    buttonSheetFragment.show(requireFragmentManager(), "VRMFlowBottom")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Listener entry point with the same permission gating as pickImage. A camera mode maps to
     * PicMode.camera(); anything else maps to the gallery.
     */
    override fun onPicModeSelected(mode: String) {
        val picMode =
            if (mode.equals(PrefKeys.CameraMode.camera(), ignoreCase = true)) {
                PrefKeys.PicMode.camera()
            } else {
                PrefKeys.PicMode.gallery()
            }

        if (picMode == PrefKeys.PicMode.camera()) {
            //camera clicked
            if (!checkCameraPermission()) {
                requestCameraPermission()
            } else {
                actionProfilePic(picMode)
            }
        } else {
            if (!checkStoragePermission()) {
                requestStoragePermission()
            } else {
                actionProfilePic(picMode)
            }
        }
    }


    /**
     * For the camera request both results must be granted. grantResults[0] is CAMERA and
     * grantResults[1] the image-read permission, in the order of cameraPermission. An empty result
     * array does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequest) {
            if (grantResults.isNotEmpty()) {
                val CameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (CameraPermission && writeExternalStorage) {
                    actionProfilePic(PrefKeys.PicMode.camera())
                } else {
                    Toast.makeText(
                        App.getAppContext()!!,
                        "Please Enable Camera and Storage Permissions",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } else if (requestCode == storageRequest) {
            if (grantResults.isNotEmpty()) {
                // The storage request has a single permission, so only index 0 is read.
                val writeExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (writeExternalStorage) {
                    actionProfilePic(PrefKeys.PicMode.gallery())
                } else {
                    Toast.makeText(
                        App.getAppContext()!!,
                        "Please Enable Storage Permissions",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Hides the tabs again each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity as RootActivity
        activity.hideTabs()
    }

    /**
     * Binds the view, reads the DOC_TYPE, EXPIRY, expiry date and status settings, saves the key
     * as DOC_TYPE_KEY, and starts the first load. Key 2 loads vehicle details and brands; other
     * keys show a loader and load the document details. It then registers the click listeners and
     * text watchers.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DriverComplianceDocumentUploadViewBinding.bind(view)
        setPicModeSelectListener(this)
        // The DOC_TYPE and EXPIRY settings must be present, as both are unwrapped.
        key = getSetting<Int>("DOC_TYPE")!!
        expiry = getSetting<Int>("EXPIRY")!!
        deActive = PreferenceStore.getInstance(
            App.getAppContext()!!
        )?.getString("DOC_DE_ACTIVE_CALL")
            .equals("true", true)
        expiryDate = getSetting<String>(PrefKeys.expiryDateKey())!!
        statusId = getSetting<Any>(PrefKeys.statusIdKey()).toString()
        PreferenceStore.getInstance(
            App.getAppContext()!!
        )?.putString("DOC_TYPE_KEY", key.toString())
        // currentYear comes from the device clock and is formatted in the default locale.
        currentYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date()).toInt()
        if (key == 2) {
            getDocumentVehicleDetails()
            callBrandWebservice()
        } else {
            appUtils!!.showLoadingDialog { dialog ->
                dialog.dismiss()
            }
            getDocumentDetails()
        }
        // All of these views go to onClick, which dispatches on their ids.
        binding.buttonRetry.setOnClickListener(this)
        binding.buttonCancel.setOnClickListener(this)
        binding.buttonSubmit.setOnClickListener(this)
        binding.layoutSection.setOnClickListener(this)
        binding.layoutAttachment.setOnClickListener(this)
        binding.dividerTop.setOnClickListener(this)
        binding.dividerMiddle.setOnClickListener(this)
        binding.textSectionTwo.setOnClickListener(this)
        binding.textSectionThree.setOnClickListener(this)
        binding.imageAvatar.setOnClickListener(this)
        binding.layoutFinal.setOnClickListener(this)
        // imageInfo and imageHelp react only when key is 1; every other key does nothing.
        binding.imageInfo.setOnClickListener {
            if (key == null) {
                //No Key
            } else if (key == 1) {
                binding.apply {
                    layoutSection.visibility = View.GONE
                    textTitle.text = "Why are we asking your Driver License Number? "
                    textSectionOne.text = "We need this information as part of our regulatory requirements and to run a background check on your account. Have you changed your drivers license? Once your application has been submitted you’ll need to re-upload all necessary documents and information again so we can continue processing.\n\n\nIf you’d like to change it, please send us a ticket on the support page or get in touch with us."
                    textSectionTwo.visibility = View.GONE
                    imageClose.visibility = View.VISIBLE
                    dividerTop.visibility = View.GONE
                    dividerMiddle.visibility = View.GONE
                    textSectionThree.visibility = View.GONE
                    imageExpand.visibility = View.VISIBLE
                    buttonSubmit.visibility = View.GONE
                    imageAttachment.visibility = View.GONE
                    editAttachment.visibility = View.GONE
                    layoutFinal.visibility = View.GONE
                    layoutAttachment.visibility = View.GONE
                }
            }
        }
        binding.imageHelp.setOnClickListener {
            if (key == null) {
                //No Key
            } else if (key == 1) {
                MaterialAlertDialogBuilder(requireContext()).setTitle("Why are we asking your Driver License Number? ").setIcon(R.drawable.le_icon)
                    .setMessage("We need this information as part of our regulatory requirements and to run a background check on your account. Have you changed your drivers license? Once your application has been submitted you’ll need to re-upload all necessary documents and information again so we can continue processing.\n\n\nIf you’d like to change it, please send us a ticket on the support page or get in touch with us.")
                    .setPositiveButton("Ok") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }.show()
            }
        }
        // The final field takes at most 4 characters. The seats field is disabled and capped at
        // 2.
        binding.editFinal.editText?.filters = arrayOf<InputFilter>(LengthFilter(4))
        // The seats field is disabled, so its value comes only from the model picker's passenger
        // count.
        binding.editExpiryDate.editText?.isEnabled = false
        binding.editExpiryDate.editText?.filters = arrayOf<InputFilter>(LengthFilter(2))
        // Attaches the month-year picker to the expiry field and its end icon, with the range from
        // PrefKeys.minYear() to PrefKeys.maxYear().
        MonthYearPicker(
            requireActivity(),
            null,
            PrefKeys.minYear(),
            PrefKeys.maxYear()
        ).attach(
            binding.editDocumentName.editText!!,
            binding.editDocumentName.endIcon
        )
        // Strips characters other than letters, digits and spaces by clearing the field and re-appending the filtered text
        var newStr = ""
        // Example: typing "AB-1" stores "AB1" in newStr, and setText("") re-enters the watcher
        // with empty text, which appends "AB1". That append re-enters with text equal to newStr
        // and stops, then newStr is reset. Key 3 skips the filter but goes through the same
        // clear-and-append, and append leaves the cursor at the end.
        binding.editRemarks.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val textC = s.toString()
                if (textC.isEmpty()) {
                    binding.editRemarks.editText!!.append(newStr)
                    newStr = ""
                } else if (textC == newStr) {
                } else {
                    newStr = if (key == 3) {
                        textC
                    } else {
                        Regex(
                            "[^A-Z0-9a-z ]"
                        ).replace(textC, "")
                    }
                    binding.editRemarks.setText("")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Uppercases the number for keys 3, 4, 7 and 8 by setting the text again. The new text is
        // already uppercase, so the next pass stops at the equality check.
        binding.editRemarks.editText!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(et: Editable) {
                val s = et.toString()
                val upperCaseString = s.uppercase(Locale.ROOT)
                if (s != upperCaseString) {
                    val reprand = s.uppercase(Locale.ROOT)
                    if (key == 8) {
                        binding.editRemarks.setText(reprand)
                    } else if (key == 3) {
                        binding.editRemarks.setText(reprand)
                    } else if (key == 7) {
                        binding.editRemarks.setText(reprand)
                    } else if (key == 4) {
                        binding.editRemarks.setText(reprand)
                    }
                }
            }
        })
        // Same clear-and-append filter for the registration field, applied to every key.
        var newStrV = ""
        binding.editSecondary.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val textC = s.toString()
                if (textC.isEmpty()) {
                    binding.editSecondary.editText!!.append(newStrV)
                    newStrV = ""
                } else if (textC == newStrV) {
                } else {
                    newStrV = Regex(
                        "[^A-Z0-9a-z ]"
                    ).replace(textC, "")
                    binding.editSecondary.setText("")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Uppercases the registration for every key; the re-set text stops the next pass at the
        // equality check.
        binding.editSecondary.editText!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(et: Editable) {
                val s = et.toString()
                val upperCaseString = s.uppercase(Locale.ROOT)
                if (s != upperCaseString) {
                    val reprand = s.uppercase(Locale.ROOT)
                    binding.editSecondary.setText(reprand)
                }
            }
        })
        // Adds the first release-year watcher. Each model pick in onActivityResult adds another.
        luxuryTypeConsider()
    }

    /**
     * Scales to exactly width x height without keeping the aspect ratio; for example, a 1000x1000
     * crop becomes 720x1080. The true argument turns on filtering for smoother scaling.
     */
    fun resizeImage(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }


}
