/*
 * Bottom sheet that offers camera or gallery as the image source and reports the choice through a
 * listener held in the companion object. Callers register that listener with initializeInterface,
 * and onViewCreated routes both rows to onClick. onClick passes the matching PrefKeys option
 * string to tigerOption and then dismisses the sheet. Because the listener is static, every
 * instance shares it, and it outlives any single sheet.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.AppConfig
import app.resources.ResourceIds
import app.utils.PrefKeys
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrafen.driver.databinding.FragmentImagePickBottomSheetDialogBinding

class ImagePickBottomSheetDialogFragment :
    BottomSheetDialogFragment(),
    View.OnClickListener {

    private lateinit var binding: FragmentImagePickBottomSheetDialogBinding

    override fun getTheme(): Int = AppConfig.bottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentImagePickBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.galleryLayout.setOnClickListener(this)
        binding.cameraLayout.setOnClickListener(this)
    }

    companion object {

        const val TAG = "ImagePickBottomSheetDialogFragment"

        /**
         * While this is null, tigerOption does nothing and the choice is dropped.
         */
        var selectOption: SelectOption? = null

        fun initializeInterface(selectOption: SelectOption) {
            this.selectOption = selectOption
        }

        fun tigerOption(option: String) {
            selectOption?.option(option)
        }

        interface SelectOption {
            fun option(selectedOption: String)
        }
    }

    /**
     * A click from any other view is ignored and leaves the sheet open.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            ResourceIds.cameraLayout -> {
                tigerOption(PrefKeys.ImagePickOption.Camera())
                dismiss()
            }
            ResourceIds.galleryLayout -> {
                tigerOption(PrefKeys.ImagePickOption.Gallery())
                dismiss()
            }
        }
    }
}
