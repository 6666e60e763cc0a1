/*
 * Shows a bottom sheet that cannot be dismissed by back press or outside taps, and that reports
 * which document section the user picked for editing. onViewCreated parses a JSON list of
 * dependent documents from the preference store. It then records, for insurance, private hire
 * licence and MOT, whether an entry with a change request exists and that entry's status. Each of
 * the four clickable areas then calls the listener with a position code and one of those status
 * strings before closing the sheet.
 */
package com.dorrafen.driver.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.AppConfig
import app.resources.DrawableIds
import preferences.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.databinding.VrmFlowBottomViewBinding
import com.dorrafen.driver.model.VRMDependentDoc
import java.util.ArrayList

class VRMFlowEditBottom : BottomSheetDialogFragment() {

    private lateinit var binding: VrmFlowBottomViewBinding
    /**
     * Set by the host before the sheet is shown; if it is still null when a tap happens, the tap
     * only closes the sheet.
     */
    var listener: VRMEditListener? = null
    var insId: Boolean? = false
    var phvId: Boolean? = false
    var motId: Boolean? = false
    /**
     * Holds the statusId as text for the matching document; it stays the literal text "null" when
     * no entry matched, and that text is what the listener then receives.
     */
    var insIdStatus: String? = "null"
    var phvIdStatus: String? = "null"
    var motIdStatus: String? = "null"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), AppConfig.theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = VrmFlowBottomViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With this off, the sheet closes only through one of the four click handlers below.
        isCancelable = false

        val vrmFlowObject =
            PreferenceStore.getInstance(requireContext())?.getString("DOC_VRM_FLOW_OBJECT")
        // The anonymous TypeToken keeps the generic element type, so Gson builds VRMDependentDoc
        // objects rather than plain maps.
        val arrayListEvent = Gson().fromJson<java.util.ArrayList<VRMDependentDoc>>(
            vrmFlowObject, object :
                TypeToken<java.util.ArrayList<VRMDependentDoc?>?>() {
            }.type
        )

        if (arrayListEvent.isNotEmpty()) {
            for (i in arrayListEvent.indices) {
                // Only entries with a positive change request id are counted; the !! throws if an
                // entry has no id.
                if (arrayListEvent[i].changeRequestId!! > 0) {
                    // Branches are tested in order and the first substring match wins, so a name
                    // containing both "Insurance" and "MOT" sets only the insurance fields; a
                    // later entry of the same kind overwrites an earlier one's status.
                    when {
                        arrayListEvent[i].document!!.contains("Insurance") -> {
                            insId = true
                            insIdStatus = arrayListEvent[i].statusId.toString()
                        }
                        arrayListEvent[i].document!!.contains("Private Hire Vehicle Licence") -> {
                            phvId = true
                            phvIdStatus = arrayListEvent[i].statusId.toString()
                        }
                        arrayListEvent[i].document!!.contains("MOT") -> {
                            motId = true
                            motIdStatus = arrayListEvent[i].statusId.toString()
                        }
                    }
                }
            }
        }

        binding.iconFirst.setImageResource(DrawableIds.placeholder)
        binding.iconThird.setImageResource(DrawableIds.placeholder)
        binding.iconSecond.setImageResource(DrawableIds.placeholder)

        // Position codes sent to the listener are 0 for the first section (insurance status), 1
        // for the third (private hire status), 2 for the second (MOT status) and 3 for the action
        // button.
        binding.sectionFirst.setOnClickListener {
            listener?.navigationEditFlow(0, insIdStatus!!)
            dismiss()
        }
        binding.sectionThird.setOnClickListener {
            listener?.navigationEditFlow(1, phvIdStatus!!)
            dismiss()
        }
        binding.sectionSecond.setOnClickListener {
            listener?.navigationEditFlow(2, motIdStatus!!)
            dismiss()
        }
        binding.actionButton.setOnClickListener {
            listener?.navigationEditFlow(3, motIdStatus!!)
            dismiss()
        }
    }

    /**
     * Implemented by the host; the second parameter carries the status text of whichever section
     * was tapped, whatever its name says.
     */
    interface VRMEditListener {
        fun navigationEditFlow(position: Int, motIdStatus: String)
    }

    companion object {
        const val TAG = "VRMFlowBottom"
    }
}
