package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import app.utils.AppUtils
import app.utils.MonthYearPicker
import app.utils.PrefKeys
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorrafen.driver.R
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import app.listeners.ComplianceDocumentListener
import preferences.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class DriverComplianceDocumentUploadFragment : ContentFragment<Void>(),
    ComplianceDocumentListener, View.OnClickListener,
    VRMFlowEditBottom.VRMEditListener, VRMFlowSuccessBottom.VRMSuccessListener {

    /**
     * Assigned in onViewCreated. Any use before that throws.
     */
    private lateinit var binding: DriverComplianceDocumentUploadViewBinding

    private val cameraRequest = 0
    private val storageRequest = 0

    private var key: Int? = null
    private var expiry: Int? = null
    private var appUtils: AppUtils? = null

    private var statusId: String? = null
    private var currentYear: Int? = null
    private var expiryDate: String? = null
    private var deActive: Boolean? = null


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Camera mode opens only when the first two results are both granted. An empty result
        // array, as when the request is interrupted, does nothing.
        if (requestCode == cameraRequest) {
            if (grantResults.isNotEmpty()) {
                val CameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (CameraPermission && writeExternalStorage) {
                    actionProfilePic(PrefKeys.PicMode.camera())
                } else {
                    Toast.makeText(
                        App.getAppContext()!!,
                        "Please Enable Camera and Storage Permissions",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } else if (requestCode == storageRequest) {
            if (grantResults.isNotEmpty()) {
                val writeExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (writeExternalStorage) {
                    actionProfilePic(PrefKeys.PicMode.gallery())
                } else {
                    Toast.makeText(
                        App.getAppContext()!!,
                        "Please Enable Storage Permissions",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The host must be a RootActivity, or the cast throws.
        val activity = activity as RootActivity
        activity.hideTabs()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DriverComplianceDocumentUploadViewBinding.bind(view)
        setPicModeSelectListener(this)
        // These settings must be present and hold Ints, or the !! or the cast throws.
        key = getSetting("DOC_TYPE")!! as Int
        expiry = getSetting("EXPIRY")!! as Int
        // String?.equals with ignoreCase returns false on a null receiver, so a missing store or
        // value leaves deActive false. Only "true", in any case, sets it.
        deActive = PreferenceStore.getInstance(
            App.getAppContext()!!
        )?.getString("DOC_DE_ACTIVE_CALL")
            .equals("true", true)
        expiryDate = getSetting(PrefKeys.expiryDateKey())!! as String
        // A missing setting becomes the text "null" here rather than a null value.
        statusId = getSetting(PrefKeys.statusIdKey()).toString()
        PreferenceStore.getInstance(
            App.getAppContext()!!
        )?.putString("DOC_TYPE_KEY", key.toString())
        // The four-digit year from the device clock, as an Int.
        currentYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date()).toInt()
        // Key 2 loads vehicle details and the brand list with no loading dialog. Every other key
        // shows the dialog before fetching.
        if (key == 2) {
            getDocumentVehicleDetails()
            callBrandWebservice()
        } else {
            appUtils!!.showLoadingDialog { dialog ->
                dialog.dismiss()
            }
            getDocumentDetails()
        }
        binding.buttonRetry.setOnClickListener(this)
        binding.buttonCancel.setOnClickListener(this)
        binding.buttonSubmit.setOnClickListener(this)
        binding.layoutSection.setOnClickListener(this)
        binding.layoutAttachment.setOnClickListener(this)
        binding.dividerTop.setOnClickListener(this)
        binding.dividerMiddle.setOnClickListener(this)
        binding.textSectionTwo.setOnClickListener(this)
        binding.textSectionThree.setOnClickListener(this)
        binding.imageAvatar.setOnClickListener(this)
        binding.layoutFinal.setOnClickListener(this)
        // Only key 1 has info content. A null key or any other key leaves the panel unchanged.
        binding.imageInfo.setOnClickListener {
            if (key == null) {
                //No Key
            } else if (key == 1) {
                binding.apply {
                    layoutSection.visibility = View.GONE
                    textTitle.text = "Why are we asking your Driver License Number? "
                    textSectionOne.text = "We need this information as part of our regulatory requirements and to run a background check on your account. Have you changed your drivers license? Once your application has been submitted you’ll need to re-upload all necessary documents and information again so we can continue processing.\n\n\nIf you’d like to change it, please send us a ticket on the support page or get in touch with us."
                    textSectionTwo.visibility = View.GONE
                    imageClose.visibility = View.VISIBLE
                    dividerTop.visibility = View.GONE
                    dividerMiddle.visibility = View.GONE
                    textSectionThree.visibility = View.GONE
                    imageExpand.visibility = View.VISIBLE
                    buttonSubmit.visibility = View.GONE
                    imageAttachment.visibility = View.GONE
                    editAttachment.visibility = View.GONE
                    layoutFinal.visibility = View.GONE
                    layoutAttachment.visibility = View.GONE
                }
            }
        }
        binding.imageHelp.setOnClickListener {
            if (key == null) {
                //No Key
            } else if (key == 1) {
                MaterialAlertDialogBuilder(requireContext()).setTitle("Why are we asking your Driver License Number? ").setIcon(R.drawable.le_icon)
                    .setMessage("We need this information as part of our regulatory requirements and to run a background check on your account. Have you changed your drivers license? Once your application has been submitted you’ll need to re-upload all necessary documents and information again so we can continue processing.\n\n\nIf you’d like to change it, please send us a ticket on the support page or get in touch with us.")
                    .setPositiveButton("Ok") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }.show()
            }
        }
        // The final field takes at most 4 characters. The expiry field is disabled and capped at
        // 2.
        binding.editFinal.editText?.filters = arrayOf<InputFilter>(LengthFilter(4))
        binding.editExpiry.editText?.isEnabled = false
        binding.editExpiry.editText?.filters = arrayOf<InputFilter>(LengthFilter(2))
        // The picker is bounded by PrefKeys.minYear() and PrefKeys.maxYear() and is attached to
        // the document name field and its end icon.
        MonthYearPicker(
            requireActivity(),
            null,
            PrefKeys.minYear(),
            PrefKeys.maxYear()
        ).attach(
            binding.editDocumentName.editText!!,
            binding.editDocumentName.endIcon
        )
        // Strips characters other than letters, digits and spaces by clearing the field and re-appending the filtered text
        var newStr = ""
        // Filters by clearing the field and re-appending the result. setText("") re-enters this
        // method with empty text, which appends newStr. The append re-enters again with text equal
        // to newStr, so nothing happens. newStr is reset only after the append; resetting it first
        // would make that nested call filter and clear the field again. For key 3 the text is kept
        // unfiltered.
        binding.editRemarks.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val textC = s.toString()
                if (textC.isEmpty()) {
                    binding.editRemarks.editText!!.append(newStr)
                    newStr = ""
                } else if (textC == newStr) {
                } else {
                    newStr = if (key == 3) {
                        textC
                    } else {
                        // For example, "AB-12 c!" becomes "AB12 c".
                        Regex(
                            "[^A-Z0-9a-z ]"
                        ).replace(textC, "")
                    }
                    binding.editRemarks.setText("")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Registered after the filtering watcher. Uppercases only for keys 8, 3, 7 and 4. The
        // setText call re-enters afterTextChanged, but the text is then already uppercase, so the
        // recursion stops after one pass.
        binding.editRemarks.editText!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(et: Editable) {
                val s = et.toString()
                // Locale.ROOT keeps the casing the same on every device, whatever the default
                // locale's special case rules.
                val upperCaseString = s.uppercase(Locale.ROOT)
                if (s != upperCaseString) {
                    val reprand = s.uppercase(Locale.ROOT)
                    if (key == 8) {
                        binding.editRemarks.setText(reprand)
                    } else if (key == 3) {
                        binding.editRemarks.setText(reprand)
                    } else if (key == 7) {
                        binding.editRemarks.setText(reprand)
                    } else if (key == 4) {
                        binding.editRemarks.setText(reprand)
                    }
                }
            }
        })
        var newStrV = ""
        // Works like the remarks filter, but always strips characters, whatever the key.
        binding.editSecondary.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val textC = s.toString()
                if (textC.isEmpty()) {
                    binding.editSecondary.editText!!.append(newStrV)
                    newStrV = ""
                } else if (textC == newStrV) {
                } else {
                    newStrV = Regex(
                        "[^A-Z0-9a-z ]"
                    ).replace(textC, "")
                    binding.editSecondary.setText("")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.editSecondary.editText!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(et: Editable) {
                val s = et.toString()
                val upperCaseString = s.uppercase(Locale.ROOT)
                if (s != upperCaseString) {
                    val reprand = s.uppercase(Locale.ROOT)
                    binding.editSecondary.setText(reprand)
                }
            }
        })
        luxuryTypeConsider()
    }

    /**
     * Scales to the exact width and height given, so the image stretches when the aspect ratios
     * differ. The true argument enables bilinear filtering.
     */
    fun resizeImage(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    companion object
}
