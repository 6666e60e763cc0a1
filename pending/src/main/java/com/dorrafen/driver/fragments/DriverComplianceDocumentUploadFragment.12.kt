package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.R
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.extension.expireBefore
import com.dorrafen.driver.extension.expireOn
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.ExpiryData
import com.dorrafen.driver.model.VRMDependentDoc
import app.listeners.ComplianceDocumentListener
import preferences.PreferenceStore
import app.utils.PrefKeys
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors

@FragmentConfiguration(removeAfterDone = false, isEntryFragment = false, transition = FragmentConfiguration.Transition.None)
class DriverComplianceDocumentUploadFragment : ContentFragment<Void?>(), ComplianceDocumentListener, View.OnClickListener, VRMFlowEditBottom.VRMEditListener, VRMFlowSuccessBottom.VRMSuccessListener {

    private lateinit var binding: DriverComplianceDocumentUploadViewBinding

    private var key: Int? = 0

    private var expiryDate: String? = null
    private var uploadImagePath: String? = null

    private var bitmap: Bitmap? = null

    private var imageChange = false

    private var changeRequestIdPending: Long? = 0
    private var expiry: Int? = 0
    private var statusId: String? = null
    private var vrmNavigation: Boolean? = false

    /**
     * Decodes the full-size file on the calling thread. The resize, the JPEG write and the preview
     * update happen later on a single background thread.
     */
    private fun showCroppedImage(mImageFile: File) {
        bitmap = BitmapFactory.decodeFile(mImageFile.absolutePath)
        val bgExecutor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        val directory = App.appContext!!.filesDir
        val fileProfilePic = File(directory, "profile_pic.jpg")
        // Any earlier copy is removed first, so the file written below holds only this image.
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
                // uploadImagePath changes only after compress returns. If the file cannot be
                // opened, it keeps its previous value and no preview is posted.
                uploadImagePath = fileProfilePic.absolutePath
                // Views may only be touched on the main thread, so the preview is posted to the
                // main looper.
                handler.post {
                    //UI Thread work here
                    binding.imageSection.setImageBitmap(bitmap!!)
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } finally {
                // The stream is closed even when compress throws. A close failure is only logged.
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // These view changes run at once, before the background write finishes. imageSection gets
        // the resized bitmap only when the posted block runs.
        imageChange = true
        binding.textStatus.visibility = View.GONE
        binding.imageSection.visibility = View.VISIBLE
        binding.layoutSection.visibility = View.GONE
        binding.textSectionThree.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun showExpiryDate() {
        val items = PreferenceStore.getInstance(App.appContext!!)?.getString("DOC_INFO_OBJECT")
        // "default" marks that no expiry list is stored. The stored value is a JSON array of
        // ExpiryData, indexed by key.
        if (!items.equals("default")) {
            val listType = object :
                TypeToken<ArrayList<ExpiryData?>?>() {}.type
            val expiryData: ArrayList<ExpiryData> = Gson().fromJson(items, listType)
            expiry = expiryData[key!!].numberOfDaysForExpiration!!
            // The notice shows only within 14 days of expiry, or after it, and never for keys 2,
            // 6, 8 or 9. navigateScreen runs on every branch.
            if (expiry!! <= 14 && key != 6 && key != 8 && key != 2 && key != 9) {
                expiryDate = expiryData[key!!].expirationDate!!
                PreferenceStore.getInstance(App.appContext!!)?.putString(PrefKeys.expiryDateKey(), expiryDate)
                // A negative day count means the date has passed, so expireBefore builds the text.
                // Zero or more uses expireOn.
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

    @SuppressLint("SetTextI18n")
    private fun uploadCall() {
        // The "true" check ignores case. On this path, a new image or key 6 or 9 goes through a
        // fresh pre-signed upload. Otherwise the pending change request changeRequestIdPending is
        // updated without a new file.
        if (PreferenceStore.getInstance(App.appContext!!)?.getString("DOC_PENDING_VIEW").equals("true", ignoreCase = true)) {
            if (imageChange || key == 6 || key == 9) {
                if (uploadImagePath!!.isNotEmpty()) {
                    if (checkAllFieldValid()) {
                        if (alreadyExist()) {
                            binding.textStatus.visibility = View.GONE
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
                    // Key 2 uses the vehicle-specific duplicate check and update call. Every other
                    // key uses the generic ones.
                    if (key == 2) {
                        if (alreadyExistVrmPending()) {
                            binding.textStatus.visibility = View.GONE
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
            // Outside the pending view, an image path is always required. An empty path only shows
            // the error text.
            if (uploadImagePath!!.isNotEmpty()) {
                if (checkAllFieldValid()) {
                    if (key == 2) {
                        if (alreadyExistVrm()) {
                            binding.textStatus.visibility = View.GONE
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

    private fun vrmSuccess(response: JsonObject) {
        // The pending flag is reset before the response is parsed, so it is cleared even when no
        // VRM data comes back.
        PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_PENDING_VIEW", "default")
        val categoryListType = object : TypeToken<ArrayList<VRMDependentDoc?>?>() {}.type
        val vrmData: ArrayList<VRMDependentDoc> = Gson().fromJson(response.get("data"), categoryListType)
        imageChange = false
        binding.textSectionThree.visibility = View.INVISIBLE
        binding.textSectionTwo.visibility = View.VISIBLE
        // An empty list falls back to callVrmFlow. Otherwise the list is stored twice: once in the
        // switch form from getVrmListForSwitch(1, …) and once as received.
        if (vrmData.size > 0) {
            try {
                val newDependentListVRM = getVrmListForSwitch(1,vrmData)
                PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_FLOW", Gson().toJson(newDependentListVRM))
                PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_FLOW_OBJECT", Gson().toJson(vrmData))

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // This sits in its own try, so a failure while storing the lists does not stop the
            // sheet from showing.
            try {
                val successBottom = VRMFlowSuccessBottom()
                successBottom.setListener(this)
                successBottom.show(requireFragmentManager(), "VRMFlowSuccessBottom")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        } else {
            callVrmFlow()
        }
    }

    private fun vrmSuccessSecond(newData: ArrayList<VRMDependentDoc>?) {
        PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_PENDING_VIEW", "default")
        // Only null falls back to callVrmFlow. A non-null empty list does nothing beyond resetting
        // the pending flag.
        if (newData != null){
            if (newData.size > 0) {
                try {
                    val newDependentListVRM = getVrmListForSwitch(1,newData)
                    PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_FLOW", Gson().toJson(newDependentListVRM))
                    PreferenceStore.getInstance(App.appContext!!)?.putString("DOC_VRM_FLOW_OBJECT", Gson().toJson(newData))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                try {
                    val successBottom = VRMFlowSuccessBottom()
                    successBottom.setListener(this)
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
     * Only the getter matters. Assigned values are discarded.
     */
    override var layout: Int
        get() = R.layout.driver_compliance_document_upload_view
        set(value) {}


    override fun navigationEditFlow(editStep: Int, statusId: String) {
        this.statusId = statusId

        // Edit steps 0, 1 and 2 set key to 3, 4 and 5, then fetch details for that key. Any other
        // step only records statusId.
        when(editStep){
            2 -> {
                binding.layoutNotice.visibility = View.VISIBLE
                binding.layoutAttachmentAlt.visibility = View.GONE
                binding.textSectionThree.visibility = View.GONE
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


}
