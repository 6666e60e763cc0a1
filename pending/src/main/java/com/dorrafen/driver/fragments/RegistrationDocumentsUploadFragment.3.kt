package com.dorrafen.driver.fragments

import android.content.DialogInterface
import android.os.Bundle
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.StaticData
import com.dorrafen.driver.model.request.DocumentUploadRequest
import com.dorrafen.driver.model.response.DocumentDetailResponse
import com.dorrafen.driver.model.response.NewData
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.listeners.ComplianceDocumentListener
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.PrefKeys
import java.lang.reflect.Type
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(
    transition = FragmentConfiguration.Transition.None, isEntryFragment = false,
    removeAfterDone = false
)
/**
 * This is the document upload step. For each document it tracks a file tag, a server path, a
 * pre-signed URL and an id, all filled from one pre-signed URL request.
 */
class RegistrationDocumentsUploadFragment() : ContentFragment<Void>(),
    ComplianceDocumentListener {
    /**
     * These tags are sent verbatim as driverDocsAry entries. They start non-null, and
     * callGetPreSignedURLWebService depends on that.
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
     * Each document's path, pre-signed URL and id stay null until a status-1000 pre-signed
     * response names that document.
     */
    private var imagePathPHDLicense: String? = null
    private var imagePathPHVLicense: String? = null
    private var imagePathRightToWork: String? = null
    private var imagePathInsurance: String? = null
    private var imagePathDVLALicense: String? = null
    private var imagePathOther: String? = null
    private var imagePathMOT: String? = null
    private var imagePathV5: String? = null
    private var preSignedURL2: String? = null
    private var preSignedURL7: String? = null
    private var preSignedURL1: String? = null
    private var preSignedURL6: String? = null
    private var preSignedURL3: String? = null
    private var preSignedURL8: String? = null
    private var preSignedURL5: String? = null
    private var preSignedURL4: String? = null
    private var imageIdPHDLicense: Long? = null
    private var imageIdPHVLicense: Long? = null
    private var imageIdOther: Long? = null
    private var imageIdV5: Long? = null
    private var imageIdDVLALicense: Long? = null
    private var imageIdMOT: Long? = null
    private var imageIdInsurance: Long? = null
    private var imageIdRightToWork: Long? = null
    private var mAppUtils: AppUtils? = null

    // Requests a pre-signed upload URL, path and id for every document file name.
    private fun callGetPreSignedURLWebService() {
        val request = DocumentUploadRequest()
        request.driverDocsAry = ArrayList()
        // The driverDocsAry order is PHD, RTW, DVLA, Other, V5, Insurance, PHV, MOT. This differs
        // from the field order, which is harmless because results are matched by name. The !!
        // relies on the file tags never being set to null.
        request.driverDocsAry!!.add(imageFilePHDLicense!!)
        request.driverDocsAry!!.add(imageFileRTW!!)
        request.driverDocsAry!!.add(imageFileDVLALicense!!)
        request.driverDocsAry!!.add(imageFileOther!!)
        request.driverDocsAry!!.add(imageFileV5!!)
        request.driverDocsAry!!.add(imageFileInsurance!!)
        request.driverDocsAry!!.add(imageFilePHVLicense!!)
        request.driverDocsAry!!.add(imageFileMOT!!)

        // A local copy lets the null check smart-cast. If communicationManager is null, no request
        // is sent and neither callback runs.
        val communicationManager: CommunicationManager? = this.communicationManager
        if (communicationManager != null) {
            val call = communicationManager.callGetPreSignedURL(request)
            // A null call likewise sends nothing and invokes no callback.
            call?.enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    // Any exception from dismissing the dialog is printed, not rethrown, so the
                    // failure callback always completes.
                    try {
                        (mAppUtils!!).dismissProgressDialog(activity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onResponse(
                    call: Call<JsonObject?>, response: Response<JsonObject?>
                ) {
                    // Every exception in handling the response, including parsing and the !!
                    // reads, is caught and printed here.
                    try {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val jsonResponse: JsonObject = response.body()!!
                                // Responses arriving after the fragment left the resumed state are
                                // dropped, so getString and requireActivity are never reached
                                // while detached.
                                if (isResumed) {
                                    // A non-numeric status throws NumberFormatException, which the
                                    // surrounding catch prints.
                                    val status: Int =
                                        Integer.parseInt(jsonResponse["status"].asString)
                                    mAppUtils!!.dismissProgressDialog(activity)

                                    if (status == 1000) {
                                        // The anonymous subclass keeps the
                                        // ArrayList<DocumentDetailResponse> type argument, which a
                                        // plain class literal would lose to erasure. Without it
                                        // the list elements would not be read as
                                        // DocumentDetailResponse.
                                        val listType: Type = object : TypeToken<ArrayList<DocumentDetailResponse>?>() {}.type
                                        val list: ArrayList<DocumentDetailResponse> = Gson().fromJson(
                                            jsonResponse["data"],
                                            listType
                                        )

                                        // Entries are matched by imageName, not by position, so
                                        // the response order does not matter. A name matching no
                                        // branch is ignored, a repeated name lets the later entry
                                        // win, and an empty list leaves every field as it was.
                                        for (i in list.indices) {
                                            // The URL field for each document is fixed by these
                                            // branches, not by the file tag. For example, PHD (tag
                                            // "1") fills preSignedURL2 and RTW (tag "3") fills
                                            // preSignedURL1. The match only works while these
                                            // string resources equal the server's imageName
                                            // values.
                                            if (list[i].imageName.equals(
                                                    getString(StringIds.phd_upload_badge_naming),
                                                    true
                                                )
                                            ) {
                                                // A plain let, not ?.let, so the assignment always
                                                // runs and a null preSignedUrl, imagePath or imageId
                                                // from the response overwrites the field. The same
                                                // holds for every branch below.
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
                                        // For any status other than 1000, the server's message is
                                        // shown with an OK button, and no document field changes.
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
                            // Non-200 codes dismiss the progress dialog first and then go to
                            // handleUnAuthorized.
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
        // The loading dialog's handler dismisses it.
        mAppUtils!!.showLoadingDialog { di: DialogInterface -> di.dismiss() }
        // The button stays disabled until the response arrives. This blocks a second request from
        // repeated taps.
        mBtnPrevious.setEnabled(false)
        val communicationManager: CommunicationManager? = this.communicationManager
        if (communicationManager != null) {
            val call = communicationManager.staticData
            call?.enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    // Failure re-enables the button and dismisses the dialog, so the user can
                    // retry.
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

                            // Responses arriving after the fragment left the resumed state are
                            // dropped, so requireActivity and context!! are only reached while
                            // resumed.
                            if (isResumed) {
                                // On a non-1000 status the dialog is dismissed and the server
                                // message is shown. The button is still re-enabled below.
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
                                    // The model is updated before the event is built because
                                    // withModelObject reads RegistrationModel.instance.staticData.
                                    // Swapping the two would pass the previous or null data to the
                                    // vehicle step.
                                    RegistrationModel.instance!!.staticData = data.data
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            RegistrationVehicleFragment::class.java
                                        ).withModelObject(context!!, RegistrationModel.instance!!.staticData!!)
                                    )
                                }

                                // Re-enabled for both resumed outcomes, success and error status.
                                mBtnPrevious.setEnabled(true)
                            }
                        }
                    } else {
                        // A non-200 code re-enables the button and dismisses the dialog before
                        // handleUnAuthorized.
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
        val communicationManager: CommunicationManager? = this.communicationManager
        if (communicationManager != null) {
            val call = communicationManager.staticData
            call?.enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    // Failure restores mBtnUpload and dismisses the dialog, so the upload step can
                    // be retried.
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
                                    // The model is updated before the event is built because
                                    // withModelObject reads RegistrationModel.instance.staticData.
                                    // clearList runs only on this success path, before the switch
                                    // to the payment step.
                                    RegistrationModel.instance!!.staticData = data.data
                                    clearList()
                                    EventBus.getDefault().post(
                                        SwitchContentFragmentEvent.create(
                                            RegistrationPaymentFragment::class.java
                                        ).withModelObject(context!!, RegistrationModel.instance!!.staticData!!)
                                    )
                                }

                                // mBtnUpload is re-enabled for both resumed outcomes.
                                mBtnUpload.setEnabled(true)
                            }
                        }
                    } else {
                        // A non-200 code restores mBtnUpload and dismisses the dialog before
                        // handleUnAuthorized.
                        mBtnUpload.setEnabled(true)
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }
            })
        }
    }

    companion object {
        /**
         * This builds the fragment with staticData stored under PrefKeys.staticDataKey().
         */
        fun newInstance(staticData: NewData): RegistrationDocumentsUploadFragment {
            val f = RegistrationDocumentsUploadFragment()

            val args = Bundle()
            // Putting staticData in the arguments Bundle lets it survive the system recreating the
            // fragment through its no-argument constructor. putSerializable requires NewData to be
            // Serializable.
            args.putSerializable(PrefKeys.staticDataKey(), staticData)
            f.setArguments(args)

            return f
        }
    }
}
