/*
 * Shows a bottom sheet that lists the passengers of a shared job and passes each row's call or
 * message action on to a host-supplied listener. onCreateView inflates the binding, then
 * onViewCreated reads the passenger list and trip direction from the arguments and builds a
 * SharedPassengerAdapter with this sheet as its action listener. A row action is passed to the
 * listener and then closes the sheet, and the close also reaches the listener through onDismiss.
 * The host must set listener before showing the sheet, or the actions are dropped.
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
import com.dorrafen.driver.adapter.SharedPassengerAdapter
import com.dorrafen.driver.databinding.SharedJobPassangerInfoViewBinding
import com.dorrafen.driver.model.SharedPassenger
import com.dorrafen.driver.model.SharedPassengerRes

class PassengerInfoBottom : BottomSheetDialogFragment(), SharedPassengerAdapter.PassengerActionListener {

    interface CommunicationCallback {
        fun onCall(passenger: SharedPassenger?)
        fun onMessage(passenger: SharedPassenger?)
        fun onDismiss()
    }

    companion object {
        const val TAG = "PassengerInfoBottom"
    }

    var listener: CommunicationCallback? = null

    private lateinit var binding: SharedJobPassangerInfoViewBinding
    private var adapter: SharedPassengerAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(true)
        // Both arguments are required. A missing "passengerInfo" makes the cast throw, and a
        // missing "tripDirection" makes the !! below throw.
        val passengerInfo=arguments?.getSerializable("passengerInfo") as ArrayList<SharedPassengerRes>
        val tripDirection=arguments?.getString("tripDirection")

        adapter = SharedPassengerAdapter(requireContext(), passengerInfo, tripDirection!!, this)
        layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    /**
     * The listener receives onCall before dismiss runs, so the host sees onCall and then
     * onDismiss.
     */
    override fun onCall(passenger: SharedPassenger?) {
        listener?.onCall(passenger)
        dismiss()
    }

    override fun onMessage(passenger: SharedPassenger?) {
        listener?.onMessage(passenger)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SharedJobPassangerInfoViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme comes from AppConfig.bottomSheetTheme rather than the fragment's default
        // style.
        return BottomSheetDialog(requireContext(), AppConfig.bottomSheetTheme)
    }

}
