/*
 * Shows a connecting-job summary with job number, distance and fare in a bottom sheet and reports
 * when the driver confirms. The string arguments NO_JOB, TOTAL_DIS and TOTAL_FARE must all be
 * present, and empty values become "0". Each value is parsed and formatted in its own try block,
 * so one that fails to parse leaves only its own text view unset. Confirm calls the listener and
 * then dismisses the sheet.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.AppConfig
import app.utils.FormValidator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrafen.driver.databinding.ConnectingJobConfirmViewBinding

class ConnectingJobConfirmBottom : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ConnectingJobConfirmBottom"
    }

    private lateinit var binding: ConnectingJobConfirmViewBinding

    var listener: ConfirmJobInterface? = null

    interface ConfirmJobInterface {
        fun confirmCallback()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), AppConfig.bottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConnectingJobConfirmViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion throws if the key is missing. Only an empty string is replaced by
        // "0".
        var jobNumber = this.arguments?.getString("NO_JOB")!!
        jobNumber = jobNumber.ifEmpty { "0" }

        var distance = this.arguments?.getString("TOTAL_DIS")!!
        distance = distance.ifEmpty { "0" }

        var fare = this.arguments?.getString("TOTAL_FARE")!!
        fare = fare.ifEmpty { "0" }

        try {
            // Pads to at least two digits: "3" shows as "03", "12" as "12", and a non-integer such
            // as "3.5" throws and is skipped.
            val num = String.format("%02d", jobNumber.toInt())
            binding.nameText.text = num
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            // Rounds to two places: "4.567" shows as "4.57 Mi", and "0" as "0.00 Mi".
            val dis = String.format("%.2f", distance.toDouble())
            binding.addressText.text = "$dis Mi"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // The rounded fare is padded by twoDecimal and prefixed with a pound sign. A rounded
            // value that prints as "7.5" becomes "£7.50".
            binding.statusText.text = "\u00A3${twoDecimal(FormValidator.round(fare.toDouble(), 2).toString())}"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.confirmButton.setOnClickListener {
            listener?.confirmCallback()
            dismiss()
        }

    }

    // Pads the fractional part of the amount to two digits.
    private fun twoDecimal(input: String): String {
        var x = input
        try {
            // "12" becomes "12.00", "12." becomes "12.00", "12.5" becomes "12.50", and "12.25" is
            // left as is. Any exception returns the input unchanged.
            x = if (x.contains(".", true)) {
                if (x.split(".")[1].isNotEmpty()) {
                    if (x.split(".")[1].length == 1) {
                        x + "0"
                    } else x
                } else x + "00"
            } else x + ".00"
        } catch (ex: Exception) {
        }
        return x
    }


}
