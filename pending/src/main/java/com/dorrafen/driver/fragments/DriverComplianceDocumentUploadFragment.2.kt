package com.dorrafen.driver.fragments

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.listeners.ComplianceDocumentListener
import app.resources.StringIds
import app.utils.AppUtils
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.ChangeDocument
import com.dorrafen.driver.model.ChangeDocumentRes
import com.dorrafen.driver.model.Model
import com.dorrafen.driver.model.ModelRequest
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This class is responsible to show document upload screen for Compliance
 */
@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class DriverComplianceDocumentUploadFragment : ContentFragment<Void>(), ComplianceDocumentListener,
    View.OnClickListener, VRMFlowEditBottom.VRMEditListener,
    VRMFlowSuccessBottom.VRMSuccessListener {
    private var appUtils: AppUtils? = null
    private lateinit var binding: DriverComplianceDocumentUploadViewBinding
    private var key: Int? = null
    private  var preSignedUrl: String? = null
    private var profileImagePath: String? = null
    private var changeRequestId: Long? = null
    private var imageId: Long? = null
    private  var modelArrayList: ArrayList<Model>? = null
    private var brandId: Long? = null
    private var modelId: Long? = null
    private var statusPending: Int? = null
    private var changeRequestIdPending: Long? = null

    /**
     * This method is responsible to call API to get pre signed URL for uploading images.
     */
    private fun callGetPreSignedURL(imagePath: String) {
        val changeDocument = ChangeDocument()
        // Status 3 and 4 both send change request id 0; any other status, including none, reuses
        // changeRequestIdPending, which may itself be null.
        changeDocument.changeRequestId =
            if (statusPending != null && statusPending == 3)
                0L
            else if (statusPending != null && statusPending == 4)
                0L
            else changeRequestIdPending
        changeDocument.imageKey = key
        changeDocument.mimeType = "png"
        // These values are sent untrimmed; if editText is null, the safe call gives null and
        // toString() sends the text "null".
        changeDocument.documentNumber = binding.editRemarks.editText?.text.toString()
        changeDocument.documentExpiryDate = binding.editDocumentName.editText?.text.toString()
        // Only key 2 adds the vehicle fields. Each !! throws if that field has no EditText, and
        // toInt() throws on an empty or non-numeric year or seat count, so a bad entry fails here
        // before the loading dialog is shown.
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
        // The failure, error-status and non-200 paths dismiss this dialog; the success branch does
        // not dismiss it here.
        appUtils!!.showLoadingDialog {
            it.dismiss()
        }
        // This throws if communicationManager is null, whereas the vehicle and model calls use a
        // safe call and skip the request.
        val call = communicationManager!!.changeDocument(changeDocument)
        call?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                val statusCode = response.code()
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val jsonResponse = response.body()
                        // The status is read as text and parsed; a missing or non-numeric status
                        // throws inside the callback.
                        val status = jsonResponse!!.get("status").asString
                        val statusCoded = status.toInt()
                        // Results that arrive once the fragment is no longer resumed are dropped,
                        // so requireActivity() and getString() are only reached while it is
                        // resumed.
                        if (isResumed) {
                            // Successful request
                            if (statusCoded == 1000) {
                                val changeDocumentRes = Gson().fromJson(
                                    jsonResponse.get("data"),
                                    ChangeDocumentRes::class.java
                                )
                                // These values are stored on the fragment because the later upload
                                // steps read them, not the response.
                                preSignedUrl = changeDocumentRes.documentURL
                                profileImagePath = changeDocumentRes.documentPath
                                imageId = changeDocumentRes.imageId
                                changeRequestId = changeDocumentRes.changeRequestId
                                // Only key 2 passes the dependent document list, matching the
                                // vehicle fields sent in the request.
                                if (key != null && key == 2) {
                                    imageUploadTask(
                                        imagePath,
                                        changeDocumentRes.vrmDependentDocumentList
                                    )
                                } else {
                                    imageUploadTask(imagePath)
                                }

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
                    // Every non-200 code goes to handleUnAuthorized, not only 401.
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }


            // A transport failure only closes the dialog; the user sees no message.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * This method is responsible to call API to get pre signed URL for uploading images.
     */
    private fun callGetPreSignedURLVehicle(imagePath: String) {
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
        changeDocument.yearOfRelease =
            binding.editFinal.editText?.text!!.trim().toString().toInt()
        changeDocument.numberOfSeats =
            binding.editExpiryDate.editText?.text!!.trim().toString().toInt()


        appUtils!!.showLoadingDialog {
            it.dismiss()
        }
        // When communicationManager is null, no request is made.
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
                                val changeDocumentRes = Gson().fromJson(
                                    jsonResponse.get("data"),
                                    ChangeDocumentRes::class.java
                                )
                                preSignedUrl = changeDocumentRes.documentURL
                                profileImagePath = changeDocumentRes.documentPath
                                imageId = changeDocumentRes.imageId
                                changeRequestId = changeDocumentRes.changeRequestId
                                // The dependent list is passed without a key check.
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

        appUtils!!.showLoadingDialog { dialogInterface -> dialogInterface.dismiss() }
        val modelRequest = ModelRequest()
        // Requires a brand to be chosen; a null brandId throws after the loading dialog is already
        // shown.
        modelRequest.vehicleBrandId = brandId!!

        val call = getCommunicationManager()?.getModelData(modelRequest)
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
                        // Unlike the change-document calls, the dialog is closed on every 200
                        // response before the resumed check.
                        appUtils?.dismissProgressDialog(activity)
                        if (isResumed) {
                            // Successful request
                            if (statusCoded == 1000) {

                                val type = object : TypeToken<ArrayList<Model>>() {}.type
                                // The old list is cleared before it is replaced, so any other
                                // holder of that same list sees it empty. The parsed result may be
                                // null.
                                modelArrayList?.clear()
                                modelArrayList = Gson().fromJson(  jsonResponse.get("data"),type) as ArrayList<Model>?


                            } else {
                                // error_ message_display
                                val messageToDisplay =
                                    jsonResponse.get("message").asString
                                // This uses StringIds.okText for the button, while the
                                // change-document calls use android.R.string.ok.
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

}
