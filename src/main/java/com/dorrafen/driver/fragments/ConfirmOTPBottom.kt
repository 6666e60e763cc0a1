/*
 * Shows an OTP confirmation step in a bottom sheet that back presses and outside taps cannot
 * dismiss, so the confirm button is the only way to close it. A tap calls the listener's confirm
 * first and then dismisses the sheet.
 */
package com.dorrafen.driver.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.AppConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrafen.driver.databinding.ConfirmOtpBottomViewBinding

class ConfirmOTPBottom : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ConfirmOTPBottom"
    }

    private lateinit var binding: ConfirmOtpBottomViewBinding

    var listener: ConfirmOtp? = null

    interface ConfirmOtp {
        fun confirm()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), AppConfig.bottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConfirmOtpBottomViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With cancel disabled, an unanswered sheet stays on screen until the button is pressed.
        setCancelable(false)
        binding.confirmButton.setOnClickListener {
            // If no listener was assigned, the tap still closes the sheet without reporting
            // anything.
            listener?.confirm()
            dismiss()
        }
    }


}
