/*
 * Shows a bottom sheet with three buttons and reports the choice through the optional listener.
 * The second button passes 1 and the third passes 2 to navigate, and then each closes the sheet;
 * the first button only closes it.
 */
package com.dorrafen.driver.fragments

import app.resources.AppConfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrafen.driver.databinding.FragmentNavigationBottomBinding

class NavigationBottomFragment : BottomSheetDialogFragment() {
    companion object {
         const val TAG = "NavigationBottomFragment"
    }
    override fun getTheme(): Int = AppConfig.bottomSheetDialogTheme

    private lateinit var bindView: FragmentNavigationBottomBinding
    /**
     * Set by the caller; if it is left null, every button just dismisses the sheet.
     */
    var listener: NavigationMap? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the dialog attaches the returned
        // root itself.
        bindView = FragmentNavigationBottomBinding.inflate(inflater, container, false)
        return bindView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView.secondButton.setOnClickListener {
            listener?.navigate(1)
            dismiss()
        }
        bindView.thirdButton.setOnClickListener{
            listener?.navigate(2)
            dismiss()
        }
        bindView.firstButton.setOnClickListener {
            dismiss()
        }
    }

    interface NavigationMap{
        fun navigate(option: Int)
    }
}
