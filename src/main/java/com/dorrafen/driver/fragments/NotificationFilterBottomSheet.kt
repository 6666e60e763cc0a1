/*
 * Bottom sheet with two radio buttons that chooses whether the notification list shows available
 * items or all items. The stored choice from PreferenceStore preselects a button, and a new choice
 * is saved, passed through the static SelectOption callback and closes the sheet. The callback
 * lives in the companion, so initializeInterface must run before a choice is made or the choice is
 * silently dropped.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import preferences.PreferenceStore
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.utils.PrefKeys

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationFilterBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "NotificationFilterBottomSheet"
        /**
         * Static, so it outlives each sheet instance and is replaced by every initializeInterface
         * call.
         */
        var selectOption: SelectOption? = null

        fun initializeInterface(selectOption: SelectOption) {
            Companion.selectOption = selectOption
        }

        /**
         * true means "all" and false means "available".
         */
        fun tigerOption(selectTypeOrId: Boolean) {
            selectOption?.option(selectTypeOrId)
        }

        interface SelectOption {
            fun option(selected: Boolean)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.notificationFilterBottomSheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val radioGroup = view.findViewById<RadioGroup>(ResourceIds.radioGroup)
        val available = view.findViewById<RadioButton>(ResourceIds.radioAvailable)
        val all = view.findViewById<RadioButton>(ResourceIds.radioAll)
        val notificationFilterKey = PreferenceStore.getInstance(requireContext())!!
            .getString(PrefKeys.notificationFilterKey)
        // Matching ignores case, and any other stored value falls back to available.
        if (notificationFilterKey.equals("available", true)) {
            available.isChecked = true
        } else if (notificationFilterKey.equals("all", true)) {
            all.isChecked = true
        } else {
            available.isChecked = true
        }
        // The listener is attached only after the initial check is set, so preselecting a button
        // neither fires the callback nor closes the sheet.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == ResourceIds.radioAvailable) {
                tigerOption(false)
                // The saved text is what the check above reads on the next opening.
                PreferenceStore.getInstance(requireContext())!!.putString(PrefKeys.notificationFilterKey, "available")
                dismiss()
            } else if (checkedId == ResourceIds.radioAll) {
                tigerOption(true)
                PreferenceStore.getInstance(requireContext())!!.putString(PrefKeys.notificationFilterKey, "all")
                dismiss()
            }
        }

    }
}
