package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.listeners.ComplianceDocumentListener
import json.BrandListTypeToken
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
import com.dorrafen.driver.model.BrandRequest
import com.dorrafen.driver.model.Model
import com.dorrafen.driver.model.ViewDocument
import java.lang.reflect.Type
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(removeAfterDone = false, isEntryFragment = false, transition = FragmentConfiguration.Transition.None)
class DriverComplianceDocumentUploadFragment() : ContentFragment<Void>(), ComplianceDocumentListener,
        View.OnClickListener, VRMFlowEditBottom.VRMEditListener,
        VRMFlowSuccessBottom.VRMSuccessListener {

    companion object {
        const val REQUEST_CODE_UPDATE_PIC = 1
    }

    private var uploadImagePath: String = ""
    private var appUtils: AppUtils? = null
    private var key: Int? = null
    var yearOfRelease: String? = null
    var expiry: Int? = null
    var mNumberOfSeats: String? = null
    var expiryDate: String? = null
    private var bitmap: Bitmap? = null
    private var preSignedUrl: String? = null
    private var brandArrayList: ArrayList<Brand>? = ArrayList()
    private var modelArrayList: ArrayList<Model> = ArrayList()
    private var brandId: Long? = 0L
    private var modelId: Long? = 0L
    private var uploadNewDoc: Boolean? = false

    private var profileImagePath: String? = null
    private var statusId: String? = null
    private lateinit var binding: DriverComplianceDocumentUploadViewBinding
    private var iPicModeSelectListener: ComplianceDocumentListener? = null
    private var pendingPath: String = ""
    private var viewDocumentExit: ViewDocument? = null
    var vrmNavigation: Boolean? = false
    private var previewOn: Boolean? = false
    private var changeRequestId: Long? = null
    private var changeRequestIdPending: Long? = 0L
    private var statusPending: Int? = 0
    private var deActive: Boolean? = false
    private var editedYear = ""
    private var imageId: Long? = null
    private var editableRelease = ""
    private var currentYear: Int? = 0
    private var luxuryVehicle: Boolean? = false
    private var luxuryPeriod: Int? = 0
    private val cameraRequest = 100
    private val storageRequest = 200


    private lateinit var cameraPermission: Array<String>
    private lateinit var storagePermission: Array<String>

    private var imageChange: Boolean = false

    // Stores the chosen action and opens the crop screen for it.
    private fun actionProfilePic(action: String) {
        // Throws if the app context has not been set.
        val context: Context = App.getAppContext()!!
        // The action is stored in preferences as well as sent as an extra, so it can be read back
        // after the crop screen returns.
        PreferenceStore.getInstance(context)!!.putString(PrefKeys.cropActionKey(), action)
        val intent = Intent(requireActivity(), CustomImageCropActivity::class.java)
        intent.putExtra("ACTION", action)
        // Because the activity starts the crop screen, the result goes to the host activity's
        // onActivityResult, not to this fragment's.
        requireActivity().startActivityForResult(intent, REQUEST_CODE_UPDATE_PIC)
    }

    /**
     * Returns true when the trimmed entry differs from the active document number. The comparison
     * is case-sensitive, and a missing active document also counts as different.
     */
    private fun alreadyExist(): Boolean {
        val fromUser: String = binding.editRemarks.editText?.text!!.trim().toString()
        val fromBackend: String? = viewDocumentExit?.activeDocument?.documentNumber
        return fromUser != fromBackend
    }

    /**
     * Same check as alreadyExist, but against the active vehicle registration number.
     */
    private fun alreadyExistVrm(): Boolean {
        val fromUser: String = binding.editSecondary.editText?.text!!.trim().toString()
        val fromBackend: String? = viewDocumentExit?.activeDocument?.vehicleRegistrationNumber
        return fromUser != fromBackend
    }


    /**
     * Same check as alreadyExist, but against the previous document rather than the active one.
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
        // Calling toString on a null seat count gives the text "null", so any other entry counts
        // as a change.
        val fromBackendSeat: String? = viewDocumentExit?.previousDocument?.numberOfSeats.toString()
        if (!fromUserSeat.equals(fromBackendSeat, true)) isChange = true


        val fromUserYear: String = binding.editFinal.editText?.text!!.trim().toString()
        val fromBackendYear: String? = viewDocumentExit?.previousDocument?.yearOfRelease.toString()
        if (!fromUserYear.equals(fromBackendYear, true)) isChange = true

        val fromUserExpiry: String = binding.editExpiry.editText?.text!!.trim().toString()
        // The editExpiry field is compared with the keeper's first name here.
        val fromBackendExpiry: String? = viewDocumentExit?.previousDocument?.registeredKeeperFirstName
        if (!fromUserExpiry.equals(fromBackendExpiry, true)) isChange = true

        val fromUserName: String = binding.editKeeperLastName.editText?.text!!.trim().toString()
        val fromBackendName: String? = viewDocumentExit?.previousDocument?.registeredKeeperLastName
        if (!fromUserName.equals(fromBackendName, true)) isChange = true

        return isChange
    }

    @SuppressLint("SetTextI18n")
    private fun alreadyExistMsg() {

        with(binding) {

            textStatus.visibility = View.VISIBLE

            // Only keys 2, 3, 4, 7 and 8 have a message. Any other key leaves the status view
            // visible with empty text.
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


    private fun callBrandWebservice() {
        // The dialog's callback only dismisses it; it does not cancel the request.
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
                    // An empty 200 body returns here, before the progress dialog is dismissed.
                    val body: JsonObject = response.body() ?: return
                    // The status arrives as a string. A non-numeric value throws
                    // NumberFormatException.
                    val isSuccess: Int = body.get("status").asString.toInt()
                    // The dialog is dismissed before the resume check, so it is closed even when
                    // the fragment is no longer resumed.
                    appUtils?.dismissProgressDialog(activity)
                    // This check guards the requireActivity and getString calls below, which need
                    // an attached fragment.
                    if (!isResumed) return
                    // 1000 is the only status treated as success. Anything else shows the server
                    // message and keeps the old brand list.
                    if (isSuccess != 1000) {
                        Dialog.customAlertDialogNoAction(
                            requireActivity(),
                            body.get("message").asString, getString(StringIds.ok), ""
                        )
                        return
                    }
                    val type: Type = object : BrandListTypeToken() {}.type
                    // Clearing empties the old list object. The parsed result then replaces the
                    // reference, which may be null.
                    brandArrayList?.clear()
                    brandArrayList = Gson().fromJson(body.get("data"), type) as ArrayList<Brand>?
                } else {
                    appUtils?.dismissProgressDialog(activity)
                    // Any code other than 200 goes to handleUnAuthorized, not only 401.
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // On a network failure only the dialog is closed; the brand list and the screen
                // are left unchanged.
                appUtils?.dismissProgressDialog(activity)
            }
        })
    }




}
