package com.dorrafen.driver.fragments

import preferences.PreferenceStore
import app.listeners.ComplianceDocumentListener
import android.annotation.SuppressLint
import android.view.View
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.PrefKeys
import com.dorrafen.driver.databinding.FragmentReDocumentsBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.DocumentDetails
import com.dorrafen.driver.model.DocumentExpiryList
import com.dorrafen.driver.model.DriverId
import com.dorrafen.driver.model.response.DocumentDetailsList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class RegistrationDocumentsUploadFragment : ContentFragment<Void>(), ComplianceDocumentListener {
    /**
     * Created outside this file; it must be set before callGetDocumentDetails runs, since every
     * use here dereferences it with !!.
     */
    private var mAppUtils: AppUtils? = null
    /**
     * Both lists are replaced wholesale by each successful response, so they hold only the latest
     * server data.
     */
    private var documentList = arrayListOf<DocumentDetailsList>()
    private var documentExpiryList = arrayListOf<DocumentExpiryList>()
    /**
     * Each document type keeps a path and id pair. Both stay null until a server entry with that
     * type's name and a non-empty path is seen.
     */
    private var imagePathPHDLicense: String? = null
    private var imagePathRightToWork: String? = null
    private var imagePathDVLALicense: String? = null
    private var imagePathOther: String? = null
    private var imagePathV5: String? = null
    private var imagePathInsurance: String? = null
    private var imagePathMOT: String? = null
    private var imagePathPHVLicense: String? = null
    private var imageIdPHDLicense: Long? = null
    private var imageIdRightToWork: Long? = null
    private var imageIdDVLALicense: Long? = null
    private var imageIdOther: Long? = null
    private var imageIdV5: Long? = null
    private var imageIdInsurance: Long? = null
    private var imageIdPHVLicense: Long? = null
    private var imageIdMOT: Long? = null

    private lateinit var binding: FragmentReDocumentsBinding


    /**
     * Fetches the driver's documents. On success it fills the four expiry labels, records each
     * document's path and id, then calls reloadImage.
     */
    private fun callGetDocumentDetails() {
        mAppUtils!!.showLoadingDialog({ dialog -> dialog.dismiss() })
        // Holds the fragment itself, so activity.activity below is the hosting Activity; inside
        // the callback object `this` would be the callback.
        val activity = this
        val docDetails = DriverId()
        // A stored value of "default", in any case, means no driver detail id. Any other value is
        // parsed with toLong, which throws NumberFormatException if it is not numeric.
        if (!PreferenceStore.getInstance(
                    requireActivity()
                )!!.getString(PrefKeys.driverDetailKey()).equals("default", true
            )
        ) {
            docDetails.driverDetailId = PreferenceStore.getInstance(
                requireActivity()
            )!!.getString(PrefKeys.driverDetailKey()).toLong()
        }
        // Safe call: when there is no communication manager, nothing is enqueued and neither
        // callback runs.
        getCommunicationManager()?.callGetDocumentDetails()?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity.activity)
            }

            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>,
            ) {
                // Only HTTP 200 is parsed; every other code goes to handleUnAuthorized. A 200 with
                // a null body does nothing.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val responseBody = response.body()!!
                        // UI work runs only while the fragment is resumed, so binding is not
                        // touched after the view has gone.
                        if (activity.isResumed) {
                            mAppUtils!!.dismissProgressDialog(activity.activity)
                            // The status arrives as a JSON string and is converted to Int, so a
                            // non-numeric value throws.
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
                                val documentDetails =
                                    Gson().fromJson(
                                        responseBody.get("data"),
                                        DocumentDetails::class.java
                                    ) as DocumentDetails

                                documentList = documentDetails.documentDetailList
                                documentExpiryList = documentDetails.documentExpiryList
                                // Every expiry label reads element 0 only, so an empty expiry list
                                // throws IndexOutOfBoundsException. Each text is the label, then
                                // the separator, then the date.
                                binding.uploadSingle5.textView.text =
                                    getString(StringIds.expiryDateLabel) + PrefKeys.expirySeparator() + documentExpiryList.get(
                                        0
                                    ).vehiclePHVLicenseExpiryDate
                                // Mapping: uploadSingle5 shows vehicle PHV licence expiry,
                                // uploadSingle2 insurance, uploadSingle6 PHV licence number,
                                // uploadSingle3 MOT.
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

                                // Each entry's imageName is matched case-insensitively against
                                // localized string resources, and the first matching branch wins.
                                // Names that match nothing are skipped. If two entries share a
                                // name, the later one with a non-empty path overwrites the
                                // earlier. An empty list runs no iterations.
                                for (i in 0..documentList.size - 1) {

                                    if (documentList.get(i).imageName.equals(
                                            getString(StringIds.phdLicense),true
                                        )
                                    ) {
                                        // This branch uses imagePath!!, so a null path throws
                                        // here. The other branches compare against "", so a null
                                        // path passes and is stored.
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
                                // Runs after the loop so it sees every path and id from this
                                // response.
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

}
