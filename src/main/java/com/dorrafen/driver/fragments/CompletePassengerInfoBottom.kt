/*
 * Shows a list of shared-trip passengers in a cancelable bottom sheet and tells the host when the
 * sheet closes. Before the view is created, the caller must put a serializable passenger list
 * under "passengerInfo" and a direction string under "tripDirection" in the arguments.
 * onViewCreated reads both and hands them to the adapter. A listener set on the instance is called
 * from onDismiss, after the framework's own dismissal handling has run.
 */
package com.dorrafen.driver.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.AppConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrafen.driver.adapter.SharedPassengerAdapter4
import com.dorrafen.driver.databinding.SharedJobPassangerInfoViewBinding
import com.dorrafen.driver.model.SharedPassengerRes

class CompletePassengerInfoBottom : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "CompletePassengerInfoBottom"
    }

    private lateinit var binding: SharedJobPassangerInfoViewBinding

    private lateinit var layoutManager: LinearLayoutManager
    private var adapter: SharedPassengerAdapter4? = null

    /**
     * The host assigns this before showing the sheet. If it stays null, the sheet still closes but
     * no one is notified.
     */
    var listener: DismissCallback? = null

    interface DismissCallback {
        fun onDismiss()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), AppConfig.bottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SharedJobPassangerInfoViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(true)
        // The unchecked cast throws if the arguments or the "passengerInfo" entry are missing, so
        // the sheet must always be shown with this list.
        val list: ArrayList<SharedPassengerRes> = this.arguments?.getSerializable("passengerInfo") as ArrayList<SharedPassengerRes>
        // The non-null assertion throws when "tripDirection" is absent. The string is passed
        // unchanged to the adapter.
        val status: String = this.arguments?.getString("tripDirection")!!
        adapter = SharedPassengerAdapter4(requireContext(), list, status)
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

}
