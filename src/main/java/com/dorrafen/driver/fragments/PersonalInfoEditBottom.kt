/*
 * Edits one personal detail in a bottom sheet, whose visible fields depend on the mode read in
 * onViewCreated. onViewCreated hides every field group, shows the one for editView and fills it
 * from the arguments; in address mode it wires the country picker, whose result onActivityResult
 * writes into countryId and plainInput. Save runs getChangePersonalInfo, which validates the
 * visible inputs and builds a typed request, then changePersonalInfo sends it and routes an
 * accepted reply to the listener. editView, countryCode and countryId are the state these steps
 * share.
 */
package com.dorrafen.driver.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.AppConfig
import app.resources.StringIds
import app.utils.FormValidator
import app.utils.PrefKeys
import preferences.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.dorrafen.driver.activity.HomeCountryFragment
import com.dorrafen.driver.databinding.PersonalInfoEditBottomViewBinding
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.ChangePersonalInfo
import com.dorrafen.driver.model.response.Country
import java.util.ArrayList
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bottom sheet that asks for a change of the driver's mobile number, email or home address, as
 * the "VIEW" argument says (MOBILE, EMAIL or ADDRESS), and sends it with changePersonalInfo.
 * Arguments: "VALUE" the current number or email, "CountryCode" the number's dial code; for the
 * address "Home", "Street", "City", "Postal", "Country", "CountryId" and "CountryList".
 * An accepted number or email goes on to its OTP through the listener's editSuccess; an accepted
 * address makes the listener reload the details through addressEdit.
 *
 * The views: labelText the title; MOBILE valueText the dial code and firstInput the number; EMAIL
 * secondInput; ADDRESS thirdInput home, fourthInput street, fifthInput city, sixthInput postcode,
 * plainInput the country (picked from the list, also through iconImage); footerText the error.
 */
class PersonalInfoEditBottom : BottomSheetDialogFragment() {

    /**
     * Both callbacks run right after dismiss: addressEdit for change type 1, editSuccess with the
     * sent request for types 2 and 3.
     */
    interface EditPersonalInfo {
        fun editSuccess(changePersonalInfo: ChangePersonalInfo)
        fun addressEdit()
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PersonalInfoEditBottomViewBinding
    /**
     * Stays null until setListener is called; with no listener an accepted change only closes the
     * sheet.
     */
    private var listener: EditPersonalInfo? = null
    /**
     * getChangePersonalInfo treats every value other than MOBILE and EMAIL, null included, as an
     * address.
     */
    private var editView: String? = null
    private var countryCode: String? = null
    /**
     * Starts from CountryId in address mode, is replaced by any picker result, and is sent as
     * homeCountryId.
     */
    private var countryId: Int? = null

    fun setListener(listener: EditPersonalInfo) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), AppConfig.theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PersonalInfoEditBottomViewBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the sheet was shown without arguments.
        val arguments = requireArguments()
        editView = arguments.getString("VIEW")
        // The dial code is only displayed, never edited here; the MOBILE request sends it back as
        // it came.
        countryCode = arguments.getString("CountryCode")

        val mobile = listOf(binding.valueText, binding.firstInput)
        val email = listOf(binding.secondInput)
        val address = listOf(binding.thirdInput, binding.fourthInput, binding.fifthInput, binding.sixthInput,
            binding.plainInput, binding.iconImage)
        // All groups and the footer start hidden, so only the chosen group shows below; an unknown
        // VIEW leaves every input hidden.
        for (field in mobile + email + address) {
            field.visibility = View.GONE
        }
        binding.footerText.visibility = View.GONE

        when (editView) {
            "MOBILE" -> {
                mobile.forEach { it.visibility = View.VISIBLE }
                binding.labelText.text = "Change Mobile Number"
                binding.valueText.text = countryCode
                binding.firstInput.text = arguments.getString("VALUE").orEmpty()
            }

            "EMAIL" -> {
                email.forEach { it.visibility = View.VISIBLE }
                binding.labelText.text = "Change Email Address"
                binding.secondInput.text = arguments.getString("VALUE").orEmpty()
            }

            "ADDRESS" -> {
                address.forEach { it.visibility = View.VISIBLE }
                binding.labelText.text = "Change Address"
                binding.thirdInput.text = arguments.getString("Home").orEmpty()
                binding.fourthInput.text = arguments.getString("Street").orEmpty()
                binding.fifthInput.text = arguments.getString("City").orEmpty()
                binding.sixthInput.text = arguments.getString("Postal").orEmpty()
                binding.plainInput.setText(arguments.getString("Country"))
                // Bundle.getInt gives 0 when CountryId is absent.
                countryId = arguments.getInt("CountryId")
                // The list comes in as a Serializable argument and is passed unchanged to the
                // picker; a missing list passes null.
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                val countryList = arguments.getSerializable("CountryList") as ArrayList<Country>?
                binding.plainInput.isFocusable = false
                // plainInput was made unfocusable just above, so a tap opens the picker instead of
                // text entry; the icon shares the same listener.
                val pickCountry = View.OnClickListener {
                    val intent = Intent(activity, HomeCountryFragment::class.java)
                    intent.putExtra("country", countryList)
                    intent.putExtra("requestFrom", "homeCountry")
                    // The picked country comes back through onActivityResult under
                    // REQUEST_COUNTRY.
                    startActivityForResult(intent, REQUEST_COUNTRY)
                }
                binding.plainInput.setOnClickListener(pickCountry)
                binding.iconImage.setOnClickListener(pickCountry)
            }
        }

        binding.cancelButton.setOnClickListener { dismiss() }
        // Nothing is sent when validation fails; the field errors stay, and the footer keeps any
        // earlier server message until a valid save.
        binding.saveButton.setOnClickListener {
            val changePersonalInfo = getChangePersonalInfo()
            if (changePersonalInfo != null) {
                binding.footerText.visibility = View.GONE
                changePersonalInfo(changePersonalInfo)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a reply carrying requestedHome is used; codeNumber must then be present and
        // numeric, or the !! or toInt throws.
        if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("requestedHome")) {
            countryId = data.getStringExtra("codeNumber")!!.toInt()
            binding.plainInput.setText(data.getStringExtra("countryName"))
        }
    }

    /**
     * The request for the values entered, or null when one of them is not valid; the field then
     * shows why.
     */
    private fun getChangePersonalInfo(): ChangePersonalInfo? {
        val validator = FormValidator.getInstance(requireContext())
        val changePersonalInfo = ChangePersonalInfo()
        changePersonalInfo.userGUID = PreferenceStore.getInstance(requireContext()).getString(PrefKeys.userGuidKey())
        when (editView) {
            "MOBILE" -> {
                val mobile = binding.firstInput.text.trim()
                // A result of 0 means valid; any other code rejects the number. Surrounding
                // whitespace is trimmed first, and the trimmed value is what gets sent.
                if (validator.validateMobile(mobile) != 0) {
                    binding.firstInput.showError("Please enter a valid mobile number")
                    return null
                }
                binding.firstInput.hideError()
                // 3 is a mobile number change, as DriverCompliancePersonalInfoFragment reads it.
                changePersonalInfo.changeRequestType = 3
                changePersonalInfo.mobileNumber = mobile
                changePersonalInfo.countryCode = countryCode
            }

            "EMAIL" -> {
                val email = binding.secondInput.text.trim()
                if (validator.validateEmail(email) != 0) {
                    binding.secondInput.showError(getString(StringIds.invalidEmailError))
                    return null
                }
                binding.secondInput.hideError()
                // 2 is an email change.
                changePersonalInfo.changeRequestType = 2
                changePersonalInfo.email = email
            }

            else -> {
                // Every address line and the postcode are checked before returning, so all invalid
                // fields show their errors at once, not only the first.
                var valid = true
                for (field in listOf(binding.thirdInput, binding.fourthInput, binding.fifthInput)) {
                    if (validator.isInvalidAddress(field.text)) {
                        field.showError(getString(StringIds.fill_required_fields))
                        valid = false
                    } else {
                        field.hideError()
                    }
                }
                // checkPostcode returns a code, and only the one equal to PrefKeys.validCode()
                // passes.
                if (validator.checkPostcode(binding.sixthInput.text) != PrefKeys.validCode()) {
                    binding.sixthInput.showError(getString(StringIds.postcodeError))
                    valid = false
                } else {
                    binding.sixthInput.hideError()
                }
                if (!valid) {
                    return null
                }
                // 1 is an address change.
                changePersonalInfo.changeRequestType = 1
                changePersonalInfo.homeAddress = binding.thirdInput.text.trim()
                changePersonalInfo.homeStreet = binding.fourthInput.text.trim()
                changePersonalInfo.homeCity = binding.fifthInput.text.trim()
                changePersonalInfo.homePostcode = binding.sixthInput.text.trim()
                changePersonalInfo.homeCountryId = countryId
                // The device's default time zone id is sent along with the address.
                changePersonalInfo.timezone = TimeZone.getDefault().id
            }
        }
        return changePersonalInfo
    }

    private fun changePersonalInfo(changePersonalInfo: ChangePersonalInfo) {
        // Save stays disabled while the call is in flight, so repeated taps send no second request
        // until a reply or failure re-enables it.
        binding.saveButton.isEnabled = false
        CommunicationManager.getInstance().changePersonalInfo(changePersonalInfo).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                binding.saveButton.isEnabled = true
                val body = response.body()
                // A non-200 code, an empty body or a sheet no longer resumed ends here without a
                // message; the button is already enabled again.
                if (response.code() != 200 || body == null || !isResumed) {
                    return
                }
                // status arrives as a string and is parsed to an int; only 1000 takes the accepted
                // path, and a missing or non-numeric status throws.
                if (body["status"].asString.toInt() == 1000) {
                    dismiss()
                    // The type set in getChangePersonalInfo picks the callback: 1 for an address,
                    // otherwise the mobile or email path.
                    if (changePersonalInfo.changeRequestType == 1) {
                        listener?.addressEdit()
                    } else {
                        listener?.editSuccess(changePersonalInfo)
                    }
                } else {
                    // The server's message goes in the footer and the sheet stays open, so the
                    // driver can correct and save again.
                    binding.footerText.text = body["message"].asString
                    binding.footerText.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Re-enabling save lets the driver retry the same values.
                binding.saveButton.isEnabled = true
                binding.footerText.text = "Could not save the change, please try again"
                binding.footerText.visibility = View.VISIBLE
            }
        })
    }

    companion object {
        /**
         * Identifies the country picker's reply in onActivityResult.
         */
        private const val REQUEST_COUNTRY = 100
    }
}
