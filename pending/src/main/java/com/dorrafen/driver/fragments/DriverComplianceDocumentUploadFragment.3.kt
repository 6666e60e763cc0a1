package com.dorrafen.driver.fragments

import preferences.PreferenceStore
import app.listeners.ComplianceDocumentListener
import android.view.View
import android.widget.Toast
import app.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.ChangeDocument
import com.dorrafen.driver.model.ChangeDocumentRes
import com.dorrafen.driver.model.VRMDependentDoc
import com.dorrafen.driver.model.VehicleDocChangeReq
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(
    isEntryFragment = false,
    transition = FragmentConfiguration.Transition.None,
    removeAfterDone = false
)
class DriverComplianceDocumentUploadFragment : ContentFragment<Void>(),
    ComplianceDocumentListener, View.OnClickListener, VRMFlowEditBottom.VRMEditListener,
    VRMFlowSuccessBottom.VRMSuccessListener {

    private lateinit var binding: DriverComplianceDocumentUploadViewBinding
    /**
     * Selects which document is edited. callVrmFlow sets it to a value from 2 to 5, and 2 selects
     * the vehicle details path.
     */
    private var key: Int? = null
    private var imageId: Long? = null
    private var changeRequestId: Long? = null
    private var profileImagePath: String? = null

    private var brandId: Long? = null
    private var modelId: Long? = null
    private var vrmNavigation: Boolean? = null

    private var appUtils: AppUtils? = AppUtils.instance

    private fun callUpdateImage(changeRequestId: Long) {
        val documentRequest = ChangeDocument()

        documentRequest.setChangeRequestId(changeRequestId)
        documentRequest.setImageKey(key)
        documentRequest.setDocumentNumber(binding.editRemarks.editText?.text.toString())
        documentRequest.setDocumentExpiryDate(binding.editDocumentName.editText?.text.toString())

        // The loading dialog stays up until a callback dismisses it.
        appUtils!!.showLoadingDialog {
            it.dismiss()
        }
        communicationManager?.updateImage(documentRequest)
            ?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    appUtils!!.dismissProgressDialog(activity)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // Only HTTP 200 bodies are parsed. Any other code goes to handleUnAuthorized.
                    // A 200 response is still a failure unless its "status" string parses to 1000.
                    if (response.code() == 200) {
                        response.body()?.let { body ->
                            val status = body.get("status").asString.toInt()
                            // The callback can arrive after the fragment has left the resumed
                            // state, so it returns before requireActivity(), which would throw
                            // once the fragment is detached.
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
     * Sends the stored image id, path and change request id. The optional vrmDoc list is used only
     * when key is 2.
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
                            if (!isResumed) return
                            if (status != 1000) {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    body.get("message").asString,
                                    getString(android.R.string.ok),
                                    ""
                                )
                            } else {
                                // Key 2 continues the flow through vrmSuccessSecond with the
                                // dependent documents. Every other key needs changeRequestId to be
                                // non-null here.
                                if(key != null && key!! == 2){
                                    vrmSuccessSecond(vrmDoc)
                                }else{
                                    pathDocumentSuccess(changeRequestId!!)
                                }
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

    private fun callUpdateImageVehicle(changeRequestId: Long) {
        val req = VehicleDocChangeReq()

        req.setChangeRequestId(changeRequestId);
        // The !! calls throw if a layout has no EditText, so all of these fields must be inflated
        // before this runs.
        req.setVehicleRegistrationNumber(binding.editSecondary.editText?.text!!.trim().toString());
        req.setRegisteredKeeperFirstName(binding.editExpiry.editText?.text!!.trim().toString());
        req.setRegisteredKeeperLastName(binding.editLastName.editText?.text!!.trim().toString());
        req.setCarColor(binding.editIssuer.editText?.text.toString());
        req.setVehicleBrandId(brandId);
        req.setLuxuryVehicleAvailable(binding.checkAgree.isChecked);
        req.setCarMake(binding.editDocumentNumber.editText?.text!!.trim().toString());
        req.setVehicleModelId(modelId);
        req.setCarModel(binding.editAddress.editText?.text!!.trim().toString());
        // The year and seat fields must hold integers after trimming. Empty or non-numeric text
        // throws NumberFormatException before any request is sent.
        req.setYearOfRelease(binding.editFinal.editText?.text!!.trim().toString().toInt());
        req.setNumberOfSeats(binding.editExpiryDate.editText?.text!!.trim().toString().toInt());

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
                            // The dialog is dismissed before the isResumed check, so it closes
                            // even when the result arrives while the fragment is in the
                            // background.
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
      * Chooses between the VRM edit flow and the normal document flow, using the DOC_VRM_EDITED
      * and DOC_VRM_FLOW preferences. It then sets key, vrmNavigation and the visible sections.
      */
     private fun callVrmFlow(key:Int? = null){
             val documentEdit  = PreferenceStore.getInstance(App.appContext!!)?.getString("DOC_VRM_EDITED")
             // On a nullable receiver with ignoreCase, equals returns false for null, so a missing
             // preference takes the else branch.
             if(documentEdit.equals("true",true)) {
                 val list: ArrayList<Long?> = Gson().fromJson<ArrayList<Long?>>(
                     PreferenceStore.getInstance(App.appContext!!)?.getString("DOC_VRM_FLOW"),
                     object : TypeToken<ArrayList<Long?>?>() {}.type
                 )
                 // The first document still marked 0 in the VRM flow decides which key to show next
                 var pendingDocFound = false
                 for(i in 0 until list.size){
                     // Null entries are skipped. Only an entry equal to 0L counts as pending.
                     if(list[i] != null && list[i] == 0L){
                         // Maps the index of the first pending entry to a key: index 0 gives 2, 1
                         // gives 3, 2 gives 4, and any later index gives 5. For example, the list
                         // [1, 0, 0] stops at index 1 and sets key 3.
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
                 // An explicit key argument overrides the key found in the list, but
                 // pendingDocFound still decides which layout is shown.
                 if(key != null){
                     this.key = key
                 }
                 if(pendingDocFound){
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
                     // Resetting the flag to "default" sends later calls to the non-edit branch.
                     // The flow is also marked complete, because no entry is pending.
                     PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_EDITED", "default")
                     PreferenceStore.getInstance(App.appContext!!)
                         ?.put("DOC_VRM_FLOW_COMPLETE","true")
                     binding.layoutNotice.setVisibility(View.VISIBLE)
                     binding.layoutAttachmentAlt.setVisibility(View.GONE)
                     binding.textSectionThree.setVisibility(View.GONE)
                     clearDoc()
                     getDocumentVehicleDetails()
                     callBrandWebservice()
                 }
             }
            else{
                 vrmNavigation = false
                 binding.layoutNotice.setVisibility(View.VISIBLE)
                 binding.layoutAttachmentAlt.setVisibility(View.GONE)
                 binding.textSectionThree.setVisibility(View.GONE)
                 clearDoc()
                 // Key 2 loads the vehicle details and the brand list. Every other key loads the
                 // document details.
                 if(this.key != null && this.key == 2){
                    getDocumentVehicleDetails()
                    callBrandWebservice()
                 }else{
                     getDocumentDetails()
                 }

    }
     }

    /**
     * Unlike callVrmFlow, this does not search DOC_VRM_FLOW for a pending entry. Whenever the edit
     * flag is "true", it enters VRM navigation with the current key or the given key.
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

}
