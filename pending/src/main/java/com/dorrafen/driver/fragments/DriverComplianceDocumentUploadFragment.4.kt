package com.dorrafen.driver.fragments

import app.listeners.ComplianceDocumentListener
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentUploadViewBinding
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class DriverComplianceDocumentUploadFragment : ContentFragment<Void?>(), ComplianceDocumentListener,
    View.OnClickListener, VRMFlowEditBottom.VRMEditListener, VRMFlowSuccessBottom.VRMSuccessListener {

    private lateinit var binding: DriverComplianceDocumentUploadViewBinding

    private var key: Int? = null
    private var yearOfRelease: String? = null
    private var currentYear: Int? = null
    private var editableRelease: String? = null

    /**
     * Every field for the key is checked without stopping at the first failure, so all errors show
     * at once. Any key with no branch here, including null, passes with no checks.
     */
    private fun checkAllFieldValid(): Boolean {
        var valid = true
        // The document key decides which fields are required
        when (key) {
            2 -> {
                if (binding.editSecondary.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editSecondary.setError("Please enter your Registration Number")
                } else {
                    binding.editSecondary.clearError()
                }
                if (binding.editIssuer.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editIssuer.setError("Please enter your vehicle color")
                } else {
                    binding.editIssuer.clearError()
                }
                if (binding.editDocumentNumber.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editDocumentNumber.setError("Please select your vehicle brand")
                } else {
                    binding.editDocumentNumber.clearError()
                }
                if (binding.editAddress.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editAddress.setError("Please select your vehicle model")
                } else {
                    binding.editAddress.clearError()
                }
                if (binding.editFinal.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editFinal.setError("Please enter your Vehicle release year")
                } else {
                    binding.editFinal.clearError()
                }
                // This runs after the empty check, and its else clears editFinal's error, so "123"
                // (length 3) fails but any four characters pass here. The year comparisons below
                // must stay after it, or this clear would erase their errors.
                if (binding.editFinal.editText?.text?.trim().toString().length < 4) {
                    valid = false
                    binding.editFinal.setError("Please enter valid year")
                } else {
                    binding.editFinal.clearError()
                }
                // yearOfRelease must not exceed currentYear. If either is null or yearOfRelease
                // isn't a whole number, the exception is caught, the check is skipped and valid is
                // left unchanged.
                try {
                    if (yearOfRelease!!.toInt() > currentYear!!) {
                        valid = false
                        binding.editFinal.setError("Please enter valid year")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // editableRelease must not exceed yearOfRelease. A null or non-numeric value on
                // either side skips the check, as above.
                try {
                    if (editableRelease!!.toInt() > yearOfRelease!!.toInt()) {
                        valid = false
                        binding.editFinal.setError("Please enter valid year")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (binding.editExpiryDate.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editExpiryDate.setError("Please enter your vehicle seats")
                } else {
                    binding.editExpiryDate.clearError()
                }
                // Only non-empty text is parsed, so an empty field keeps the error set above. A
                // count such as "0" or "-2" is rejected.
                if (binding.editExpiryDate.editText?.text?.trim().toString().isNotEmpty()) {
                    if (binding.editExpiryDate.editText?.text?.trim().toString().toInt() <= 0) {
                        valid = false
                        binding.editExpiryDate.setError("Please enter valid vehicle seats")
                    } else {
                        binding.editExpiryDate.clearError()
                    }
                }
                if (binding.editExpiry.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editExpiry.setError("Please enter your registered keeper first name")
                } else {
                    binding.editExpiry.clearError()
                }
                if (binding.editKeeperLastName.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editKeeperLastName.setError("Please enter your registered keeper last name")
                } else {
                    binding.editKeeperLastName.clearError()
                }

            }
            5 -> {
                // editDocumentName and editRemarks are shared by several keys, each with its own
                // error text, so the message depends on key.
                if (binding.editDocumentName.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editDocumentName.setError("Please enter your MOT Expiry Date")
                } else {
                    binding.editDocumentName.clearError()
                }
            }
            3 -> {
                if (binding.editRemarks.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editRemarks.setError("Please enter your Vehicle Insurance Number")
                } else {
                    binding.editRemarks.clearError()
                }
                if (binding.editDocumentName.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editDocumentName.setError("Please enter your Vehicle Insurance Expiry Date")
                } else {
                    binding.editDocumentName.clearError()
                }
            }

            4 -> {
                if (binding.editRemarks.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editRemarks.setError("Please enter your PHV License Number")
                } else {
                    binding.editRemarks.clearError()
                }
                if (binding.editDocumentName.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editDocumentName.setError("Please select your PHV License Expiry Date")
                } else {
                    binding.editDocumentName.clearError()
                }
            }

            7 -> {
                if (binding.editRemarks.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editRemarks.setError("Please enter your PHD License Number")
                } else {
                    binding.editRemarks.clearError()
                }
                if (binding.editDocumentName.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editDocumentName.setError("Please enter your PHD License Expiry Date")
                } else {
                    binding.editDocumentName.clearError()
                }
            }

            8 -> {
                if (binding.editRemarks.editText?.text?.trim().toString().isEmpty()) {
                    valid = false
                    binding.editRemarks.setError("Please enter your DVLA License Number")
                } else {
                    binding.editRemarks.clearError()
                }
            }

        }

        return valid
    }

    /**
     * Returns true only when both the camera and the image-reading permission are granted.
     */
    private fun checkCameraPermission(): Boolean {

        val hasStoragePermission: Boolean
        // From API 33 (TIRAMISU), READ_MEDIA_IMAGES is checked instead of READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Uses the application context from App, not the fragment's. The !! throws if it is
            // null.
            hasStoragePermission = ContextCompat.checkSelfPermission(
                App.getAppContext()!!,
                android.Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            hasStoragePermission = ContextCompat.checkSelfPermission(
                App.getAppContext()!!,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        val hasCameraPermission = ContextCompat.checkSelfPermission(
            App.getAppContext()!!,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        return hasCameraPermission && hasStoragePermission
    }

}
