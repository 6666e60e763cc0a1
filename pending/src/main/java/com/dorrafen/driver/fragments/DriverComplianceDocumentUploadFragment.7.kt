package com.dorrafen.driver.fragments

import android.view.View
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import java.util.ArrayList
import com.google.gson.Gson
import app.listeners.ComplianceDocumentListener
import app.utils.PrefKeys
import preferences.PreferenceStore

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class DriverComplianceDocumentUploadFragment : ContentFragment<Void>(), ComplianceDocumentListener, View.OnClickListener, VRMFlowEditBottom.VRMEditListener, VRMFlowSuccessBottom.VRMSuccessListener {
    private lateinit var binding: DriverComplianceDocumentUploadViewBinding
    private var imageChange = false
    var key: Int? = null
    private var statusId: String? = null
    private val cameraRequest: Int
    private val storageRequest: Int
    private var cameraPermission: Array<String>? = null
    private var storagePermission: Array<String>? = null

    companion object

    /**
     * Called with the id of a newly uploaded document. It shows the notice, clears the pending
     * image change, then continues either the VRM flow or a document details reload.
     */
    private fun pathDocumentSuccess(l1: Long) {
        binding.layoutNotice.visibility = View.VISIBLE
        binding.layoutAttachmentAlt.visibility = View.GONE
        binding.textSectionThree.visibility = View.INVISIBLE
        binding.textSectionTwo.visibility = View.VISIBLE
        imageChange = false

        // Reset before branching, so both paths below start from the default pending view.
        PreferenceStore.getInstance(App.getAppContext()!!)
                ?.putString("DOC_PENDING_VIEW", "default")

        if (PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_EDITED").equals(
                        "true",
                        true)
        ) {
            val gson = Gson()
            val type = object : PathDocumentSuccessType() {}.type
            // Each index used below must already exist in the stored list, otherwise removeAt
            // throws.
            var docMedia = gson.fromJson<ArrayList<Long>>(PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_FLOW"), type)
            // Keys 3, 4 and 5 replace the stored id at list positions 1, 2 and 3
            if (key != null && key == 3) {
                // Removing and re-inserting at the same index swaps one id in place, so list
                // length and order stay the same.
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
        // Read again after the list update. Any other key value leaves the stored list unchanged
        // but still continues the VRM flow.
        if (PreferenceStore.getInstance(App.getAppContext()!!)?.getString("DOC_VRM_EDITED").equals("true", true)) {
            callVrmFlow()
        } else {
            // The literal string "null" is stored here, not a Kotlin null.
            statusId = "null"
            getDocumentDetails()
        }
    }

    private fun pickImage() {

        val imagePickerBottomSheet = ImagePickBottomSheetDialogFragment()
        imagePickerBottomSheet.show(
            requireFragmentManager(),
            "ImagePickBottomSheetDialogFragment"
        )
        // Options matching neither label are ignored.
        ImagePickBottomSheetDialogFragment.initializeInterface(object : ImagePickBottomSheetDialogFragment.Companion.SelectOption {

            override fun option(option: String) {
                if (option.equals(PrefKeys.Options.labels.camera(), true)) {
                    // Without permission this call only requests it and opens nothing.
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

    private fun requestCameraPermission() {
        // Throws if cameraPermission was never assigned.
        requestPermissions(cameraPermission!!, cameraRequest)
    }

    private fun requestStoragePermission() {
        requestPermissions(storagePermission!!, storageRequest)
    }

}
