/*
 * Shows a bottom sheet that the user cannot dismiss by back press or outside taps, reached after a
 * document flow, and offers buttons and document sections to move on. onViewCreated reads the same
 * stored JSON list of dependent documents and finds, for insurance, private hire licence and MOT,
 * whether a change request exists and its status. Those flags decide whether the action button is
 * shown. Every tap sends a position code to the listener, adding a status only for document
 * sections, and then closes the sheet.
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
import com.dorrafen.driver.databinding.VrmFlowSuccessViewBinding
import com.dorrafen.driver.model.VRMDependentDoc
import java.util.ArrayList

class VRMFlowSuccessBottom : BottomSheetDialogFragment() {

    private lateinit var binding: VrmFlowSuccessViewBinding
    /**
     * Assigned by the host; a null listener makes every tap just dismiss the sheet.
     */
    var listener: VRMSuccessListener? = null
    var insId: Boolean? = false
    var phvId: Boolean? = false
    var motId: Boolean? = false
    /**
     * Keeps the literal text "null" unless a matching entry with a change request is found; that
     * text is forwarded as is.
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
        binding = VrmFlowSuccessViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Leaving is only possible through the two buttons or three sections wired below.
        isCancelable = false

        val vrmFlowObject =
            PreferenceStore.getInstance(requireContext())?.getString("DOC_VRM_FLOW_OBJECT")
        val arrayListEvent = Gson().fromJson<java.util.ArrayList<VRMDependentDoc>>(
            vrmFlowObject, object :
                TypeToken<java.util.ArrayList<VRMDependentDoc?>?>() {
            }.type
        )

        if (arrayListEvent.isNotEmpty()) {
            for (i in arrayListEvent.indices) {
                // Entries without a positive change request id are ignored; a missing id throws
                // via !!.
                if (arrayListEvent[i].changeRequestId!! > 0) {
                    // First matching substring wins and later entries of the same kind overwrite
                    // earlier ones, so the stored status belongs to the last qualifying entry.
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

        binding.iconSecond.setImageResource(DrawableIds.placeholder)
        binding.iconFourth.setImageResource(DrawableIds.placeholder)
        binding.iconThird.setImageResource(DrawableIds.placeholder)

        // The flags start false and are only ever set to true, so these !! calls see non-null
        // values. The button hides only when all three kinds were found; for example, insurance
        // and MOT present but no private hire entry leaves it visible.
        if (motId!! && phvId!! && insId!!)
            binding.actionButton.visibility = View.GONE
        else
            binding.actionButton.visibility = View.VISIBLE

        // Buttons use positions 0 and 1 and pass no status, so the listener gets the default
        // "null" text.
        binding.actionButton.setOnClickListener {
            listener?.navigationSuccessFlow(0)
            dismiss()
        }
        binding.secondaryButton.setOnClickListener {
            listener?.navigationSuccessFlow(1)
            dismiss()
        }

        // Sections use positions 2, 3 and 4, with the insurance, private hire and MOT status
        // respectively.
        binding.sectionFirst.setOnClickListener {
            listener?.navigationSuccessFlow(2, insIdStatus!!)
            dismiss()
        }
        binding.sectionThird.setOnClickListener {
            listener?.navigationSuccessFlow(3, phvIdStatus!!)
            dismiss()
        }
        binding.sectionSecond.setOnClickListener {
            listener?.navigationSuccessFlow(4, motIdStatus!!)
            dismiss()
        }
    }

    interface VRMSuccessListener {
        /**
         * The default lets the button handlers omit the status argument.
         */
        fun navigationSuccessFlow(position: Int, motIdStatus: String = "null")
    }

    companion object {
        const val TAG = "VRMFlowSuccessBottom"
    }
}
