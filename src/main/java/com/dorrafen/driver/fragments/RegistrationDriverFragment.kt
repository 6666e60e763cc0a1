/*
 * Takes the driver-details registration screen from its setup lists to the next step.
 * onInjectionHappened copies the country, location, licensing-authority and language lists into
 * fields, and onViewCreated builds the spinners and the language adapter from them, so injection
 * must come first. onViewCreated then starts a profile fetch whose answer fills the form, while
 * picker activities return the authority, the location and the photo through onActivityResult.
 * Saving runs isValid, getDriverDetailsRequest and callDriverDetailsUpdate, whose success runs
 * saveDriverDetails, an EventBus post, uploadProfileImage and callStaticDataWebservice in that
 * order. The language choice sits in the shared GlobalData lists handed to LanguageAdapter and
 * read back here.
 */
package com.dorrafen.driver.fragments

import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.FormValidator
import app.utils.MonthYearPicker
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import com.dorrafen.driver.activity.ImagePreviewActivity
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.LanguageAdapter
import com.dorrafen.driver.databinding.FragmentDriverDetailsBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.communication.MultipartFileUploadUtility
import com.dorrafen.driver.model.DriverDetail
import com.dorrafen.driver.model.DriverProfileDetails
import com.dorrafen.driver.model.DriverRegistrationDetails
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.StaticData
import com.dorrafen.driver.model.request.DriverDetailsRequest
import com.dorrafen.driver.model.response.Country
import com.dorrafen.driver.model.response.DriverDetailsResponse
import com.dorrafen.driver.model.response.LicenseAuthorityList
import com.dorrafen.driver.model.response.LocationData
import com.dorrafen.driver.model.response.NewData
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registration, driver details: the first registration step. It gets the setup lists (countries,
 * locations, languages, licensing authorities) as its model object, fills the form from the
 * stored driver profile, and sends the details with driverDetailsUpdate. A profile photo picked
 * here goes to the pre-signed URL that answer carries. Then the static data is loaded and the
 * vehicle step opens.
 *
 * The views of FragmentDriverDetailsBinding: editField1 first name, editField2 last name,
 * editField3 date of birth, editField4 (editField8 is the same view) National Insurance number,
 * editField5 DVLA licence number, editField6 PHV licence number, editField7 PHV licence expiry,
 * editField9 to editField12 home address, street, city and postcode, editField13, editField15 and
 * editField16 birth address, street and city, editField14 (in inputLayout) referral code,
 * editField17 the language search; dropdown1 gender, dropdown2 home country, dropdown3 birth
 * country, dropdown4 the languages; label1 licensing authority, label2 location, label3 the
 * generic error, label4 the chosen languages; avatarImage the profile photo; primaryButton save
 * and continue, secondaryButton logout.
 */
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class RegistrationDriverFragment : ContentFragment<NewData?>(), LanguageAdapter.LanguageClickListener {

    private lateinit var binding: FragmentDriverDetailsBinding
    /**
     * Set in onInjectionHappened and used with !! everywhere after, so no view callback may run
     * before injection.
     */
    private var appUtils: AppUtils? = null
    private var mStringUtils: FormValidator? = null
    /**
     * A shared singleton: its preferredLanguageList backs the language adapter and its
     * selectedLanguage holds the ticked names, so another screen changing them changes what is
     * shown and sent here.
     */
    private val mGlobalData: GlobalData = GlobalData.getInstance()

    /**
     * Positions in this list match positions in dropdown2 and dropdown3, because both spinners are
     * built from it in order; getDriverDetailsRequest and setDriverDetails rely on that, so it
     * must not be reordered after onViewCreated.
     */
    private var mCountry: List<Country> = ArrayList()
    private var mLocationData: List<LocationData> = ArrayList()
    private var mLicenseAuthority: List<LicenseAuthorityList> = ArrayList()

    /**
     * The searchable language list shown in dropdown4; LanguageSearchWatcher
     * filters it as mEtSearch changes.
     */
    var adapter: LanguageAdapter? = null
    var mEtSearch: EditText? = null

    /**
     * Null until a location is picked or found in the stored profile; isValid fails while it is
     * null.
     */
    private var locationId: Int? = null
    private var licencingAuthorityId: Int? = null
    private var driverDetailId: Long? = null
    /**
     * The home time zone from the stored profile; when it is absent the request falls back to the
     * device's zone.
     */
    private var timeZone: String? = null

    /**
     * The profile photo picked on this screen, uploaded after the details are saved; null keeps
     * the stored photo.
     */
    private var profileImagePath: String? = null

    override fun getLayout(): Int {
        return LayoutIds.layoutUpperD1
    }

    override fun onInjectionHappened(intentExtras: Bundle?) {
        // Forwards the injected bundle to onCreate before the utilities and lists are set up.
        super.onCreate(intentExtras)
        appUtils = AppUtils.getOrCreate(requireActivity())
        mStringUtils = FormValidator.getInstance(requireActivity())
        // An injected model object wins; without one the preference data kept in RegistrationModel
        // is used, and if both are null the lists stay empty.
        val preferenceData = getModelObject(null) ?: RegistrationModel.getInstance()!!.preferenceData
        if (preferenceData != null) {
            mCountry = preferenceData.countryList
            mLocationData = preferenceData.locationList
            mLicenseAuthority = preferenceData.licencingAuthorityList
            // Cleared before addAll so a second injection replaces the languages instead of adding
            // duplicates.
            mGlobalData.preferredLanguageList.clear()
            mGlobalData.preferredLanguageList.addAll(preferenceData.languageList)
        }
        val activity: RootActivity = getActivity() as RootActivity
        showToolBar()
        activity.setToolBar(activity.mToolBar, "Driver Details", NavigationIcon.BACK, true)
    }

    override fun onResume() {
        super.onResume()
        (activity as RootActivity).hideTabs()
    }

    override fun onBackPressed(callback: BackPressCallback) {
        // The back button and the logout button both end in logout(1).
        logout(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before anything else in this method touches a view.
        binding = FragmentDriverDetailsBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)

        setSpinner(binding.dropdown1, GENDERS)
        binding.dropdown1.onItemSelectedListener = GenderSelectedListener()
        // Null names become empty labels so every country keeps its position and the index still
        // maps to mCountry.
        setSpinner(binding.dropdown2, mCountry.map { it.setupName.orEmpty() })
        binding.dropdown2.onItemSelectedListener = HomeCountrySelectedListener()
        setSpinner(binding.dropdown3, mCountry.map { it.setupName.orEmpty() })
        binding.dropdown3.onItemSelectedListener = BirthCountrySelectedListener()

        // The ticked languages are cleared before the adapter is built; setDriverDetails refills
        // them from the stored profile.
        mGlobalData.selectedLanguage.clear()
        adapter = LanguageAdapter(requireContext(), mGlobalData.preferredLanguageList, this)
        binding.dropdown4.adapter = adapter
        mEtSearch = binding.editField17
        // The watcher gets the fragment, so it can reach adapter and mEtSearch to filter the list.
        mEtSearch!!.addTextChangedListener(LanguageSearchWatcher(this))

        // The date of birth is picked, never typed, as "dd MMM yyyy".
        binding.editField3.isFocusable = false
        binding.editField3.setOnClickListener { pickDateOfBirth() }
        // The expiry field can't take focus, so it is filled only through the month-and-year
        // picker attached below, bounded by the PrefKeys year limits.
        binding.editField7.isFocusable = false
        MonthYearPicker(requireActivity(), null, PrefKeys.yearPickerEnd(), PrefKeys.yearPickerStart()).attach(
            binding.editField7,
            null
        )

        // Each picker gets the full list, copied into an ArrayList so it fits an Intent extra; the
        // choice comes back in onActivityResult under the matching request code.
        binding.label1.setOnClickListener {
            val intent = Intent(activity, LicensingFragment::class.java)
            intent.putExtra("licensingAuthority", ArrayList(mLicenseAuthority))
            intent.putExtra("requestFrom", "license")
            startActivityForResult(intent, REQUEST_LICENSING)
        }
        binding.label2.setOnClickListener {
            val intent = Intent(activity, LocationFragment::class.java)
            intent.putExtra("location", ArrayList(mLocationData))
            intent.putExtra("requestFrom", "location")
            startActivityForResult(intent, REQUEST_LOCATION)
        }
        binding.avatarImage.setOnClickListener { pickImage() }

        // The keyboard is hidden and the form checked before the connection; only a Wi-Fi or
        // mobile connection lets the save request go out, anything else shows the no-internet
        // dialog.
        binding.primaryButton.setOnClickListener {
            appUtils!!.hideKeyboardForView(activity, it)
            if (isValid()) {
                val connectionStatus = NetworkStatus.getStatus(activity)
                if (connectionStatus == NetworkStatus.WIFI || connectionStatus == NetworkStatus.MOBILE) {
                    callDriverDetailsUpdate()
                } else {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(StringIds.no_internet_connection),
                        getString(StringIds.ok),
                        ""
                    )
                }
            }
        }
        binding.secondaryButton.setOnClickListener { logout(1) }

        // The stored profile is fetched each time the view is created, after every listener is in
        // place, so its values go into a fully wired form.
        callDriverProfileDetails()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or one with no data leaves the earlier choice and photo as they were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            REQUEST_LICENSING -> if (data.hasExtra("requestedLicensing")) {
                // The picker returns the id as a string, which is parsed here; a result without
                // the requestedLicensing extra is ignored.
                licencingAuthorityId = data.getStringExtra("codeNumber")!!.toInt()
                binding.label1.text = data.getStringExtra("authorityName")
            }

            REQUEST_LOCATION -> if (data.hasExtra("requestedLocation")) {
                locationId = data.getStringExtra("codeNumber")!!.toInt()
                binding.label2.text = data.getStringExtra("locationName")
            }

            REQUEST_CODE_UPDATE_PIC -> {
                // The preview activity returns the picked file's path; it is kept for the request
                // and the later upload.
                profileImagePath = data.getStringExtra(PrefKeys.ImageAction.PATH)
                binding.avatarImage.setImageBitmap(BitmapFactory.decodeFile(profileImagePath))
            }
        }
    }

    /**
     * Shows the names of the languages ticked so far.
     */
    override fun clickLanguage() {
        // For example, ticked English and French show as "English, French"; nothing ticked leaves
        // the label empty.
        binding.label4.text = mGlobalData.selectedLanguage.joinToString(", ")
    }

    private fun setSpinner(spinner: Spinner, items: List<String>) {
        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = arrayAdapter
    }

    private fun pickDateOfBirth() {
        val calendar = Calendar.getInstance()
        // The picker opens on today's day and month, eighteen years back; its zero-based month
        // goes straight into Calendar.set, which uses the same base.
        DatePickerDialog(requireActivity(), { _, year, month, day ->
            calendar.set(year, month, day)
            binding.editField3.setText(SimpleDateFormat(AppConstants.dateFormatMedium, Locale.getDefault()).format(calendar.time))
        }, calendar[Calendar.YEAR] - 18, calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }

    private fun pickImage() {
        val bottomSheet = ImagePickBottomSheetDialogFragment()
        bottomSheet.show(parentFragmentManager, "ImagePickBottomSheetDialogFragment")
        // The choice callback is registered on the bottom sheet's companion after the sheet is
        // shown; picking the camera option (compared case-insensitively) opens the preview in
        // camera mode, and any other option opens the library.
        ImagePickBottomSheetDialogFragment.initializeInterface(object : ImagePickBottomSheetDialogFragment.Companion.SelectOption {
            override fun option(selectedOption: String) {
                val intent = Intent(context, ImagePreviewActivity::class.java)
                if (selectedOption.equals(PrefKeys.PickOptions.PICK_FROM_CAMERA, true)) {
                    intent.putExtra("ACTION", PrefKeys.ImageAction.CAMERA)
                } else {
                    intent.putExtra("ACTION", PrefKeys.ImageAction.LIBRARY)
                }
                startActivityForResult(intent, REQUEST_CODE_UPDATE_PIC)
            }
        })
    }

    /**
     * Every field is required except the referral code and the photo. Each failing field shows
     * its own error, and label3 the generic one.
     */
    private fun isValid(): Boolean {
        // Every check runs even after one fails, so all failing fields show their errors together.
        var valid = true
        val required = listOf(
            binding.editField1 to "Please enter your first name",
            binding.editField2 to "Please enter your last name",
            binding.editField9 to "Please enter your Address",
            binding.editField10 to "Please enter your Street",
            binding.editField11 to "Please enter your City",
            binding.editField12 to "Please enter your Post Code",
            binding.editField13 to "Please enter your birth Address",
            binding.editField15 to "Please enter your birth Street",
            binding.editField16 to "Please enter your birth City",
            binding.editField6 to "Please enter your PHV License Number",
            binding.editField7 to "Please enter your PHV License Expiry Date"
        )
        for ((field, message) in required) {
            // Text is trimmed first, so a field holding only spaces counts as empty.
            if (mStringUtils!!.isEmpty(field.text.toString().trim())) {
                field.error = message
                valid = false
            } else {
                field.error = null
            }
        }
        val dateOfBirth = binding.editField3.text.toString()
        if (mStringUtils!!.isEmpty(dateOfBirth)) {
            binding.editField3.error = "Please enter your Date of Birth"
            valid = false
        } else if (mStringUtils!!.validateAge(dateOfBirth) != PrefKeys.adultMessage()) {
            binding.editField3.error = mStringUtils!!.validateAge(dateOfBirth)
            valid = false
        } else {
            binding.editField3.error = null
        }
        // Each validator's result is set as the field error; a null result clears the error and
        // passes, any text fails the form below.
        binding.editField4.error = mStringUtils!!.validateNationalInsuranceNumber(binding.editField4.text.toString())
        binding.editField5.error = mStringUtils!!.validateDvlaNumber(binding.editField5.text.toString())
        if (binding.editField4.error != null || binding.editField5.error != null) {
            valid = false
        }
        // An empty expiry field was already caught in the required list; here only a filled one is
        // checked as a month and year.
        if (binding.editField7.text.isNotEmpty() && mStringUtils!!.isInvalidDate(binding.editField7.text.toString())) {
            binding.editField7.error = "Please enter valid Month and Year"
            valid = false
        }
        if (mStringUtils!!.checkPostcode(binding.editField12.text.toString()) == PrefKeys.formatErrorCode()) {
            binding.editField12.error = getString(StringIds.postcodeError)
            valid = false
        }
        // The referral code may be blank, but whatever validateReference returns for it is shown
        // on inputLayout and fails the form when not null.
        binding.inputLayout.error = mStringUtils!!.validateReference(binding.editField14.text.toString())
        if (binding.inputLayout.error != null) {
            valid = false
        }
        // A missing authority, location or language shows no error of its own; only the generic
        // label3 message tells the user.
        if (licencingAuthorityId == null || locationId == null || mGlobalData.selectedLanguage.isEmpty()) {
            valid = false
        }
        // label3 is hidden on success and shown with the fill-all-fields text on any failure.
        binding.label3.visibility = if (valid) View.GONE else View.VISIBLE
        if (!valid) {
            binding.label3.text = getString(StringIds.fill_required_fields)
        }
        return valid
    }

    /**
     * Fills the form from the stored profile, if the driver entered details before.
     */
    private fun callDriverProfileDetails() {
        // The loading dialog opened here is closed on both the failure and the response path.
        appUtils!!.showLoadingDialog { it.dismiss() }
        communicationManager?.callGetDriverDetail()?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                appUtils!!.dismissProgressDialog(activity)
                // Any non-200 answer goes to handleUnAuthorized and fills nothing.
                if (response.code() != 200) {
                    handleUnAuthorized(response)
                    return
                }
                val body = response.body() ?: return
                // The form is filled only while the fragment is resumed, the status is 1000 and
                // data is not JSON null, so a driver with no stored details keeps an empty form.
                if (isResumed && body["status"].asString.toInt() == 1000 && !body["data"].isJsonNull) {
                    setDriverDetails(Gson().fromJson(body["data"], DriverProfileDetails::class.java))
                }
            }
        })
    }

    private fun setDriverDetails(details: DriverProfileDetails) {
        binding.editField1.setText(details.firstName)
        binding.editField2.setText(details.lastName)
        if (!details.dateOfBirth.isNullOrEmpty()) {
            // The stored date is turned into the display format the picker writes, so isValid and
            // reformatDate can read it back.
            binding.editField3.setText(FormValidator.Helper.toDisplayDate(details.dateOfBirth!!))
        }
        binding.editField4.setText(details.driverNationalInsuranceNumber)
        binding.editField5.setText(details.driverDVLALicenseNumber)
        binding.editField6.setText(details.phvLicenseNumber)
        binding.editField7.setText(details.phvLicenseNumberExpiryDate)
        binding.editField9.setText(details.homeAddress)
        binding.editField10.setText(details.homeStreet)
        binding.editField11.setText(details.homeCity)
        binding.editField12.setText(details.homePostcode)
        binding.editField13.setText(details.birthAddress)
        binding.editField14.setText(details.driverReferrerCode)
        binding.editField15.setText(details.birthStreet)
        binding.editField16.setText(details.birthCity)
        // genderId counts from 1 while spinner positions count from 0: genderId 2 selects position
        // 1, "Female"; an id outside 1 to 3 leaves the default selection.
        details.genderId?.let { if (it in 1..GENDERS.size) binding.dropdown1.setSelection(it - 1, false) }
        // indexOfFirst gives -1 when the stored country id is not in mCountry, and then the
        // spinner keeps its current selection.
        mCountry.indexOfFirst { it.primaryKeyId == details.homeCountryId }.let { if (it >= 0) binding.dropdown2.setSelection(it, false) }
        mCountry.indexOfFirst { it.primaryKeyId == details.birthCountryId }.let { if (it >= 0) binding.dropdown3.setSelection(it, false) }
        // The location and authority are taken only when their stored ids are in the injected
        // lists; otherwise they stay null and isValid fails until one is picked.
        mLocationData.firstOrNull { it.primaryKeyId == details.locationId }?.let {
            locationId = it.primaryKeyId
            binding.label2.text = it.setupName
        }
        mLicenseAuthority.firstOrNull { it.primaryKeyId == details.licencingAuthorityId }?.let {
            licencingAuthorityId = it.primaryKeyId
            binding.label1.text = it.setupName
        }
        // A language is ticked when its id, written as a string, is among preferredLangIds: id 3
        // matches "3". Its name is added to selectedLanguage for label4.
        mGlobalData.selectedLanguage.clear()
        for (language in mGlobalData.preferredLanguageList) {
            language.isSelect = details.preferredLangIds.contains(language.primaryKeyId.toString())
            if (language.isSelect) {
                mGlobalData.selectedLanguage.add(language.setupName)
            }
        }
        // The adapter is told its items' ticks changed, then label4 is refreshed from
        // selectedLanguage.
        adapter?.notifyDataSetChanged()
        clickLanguage()
        timeZone = details.homeTimeZone
    }

    private fun getDriverDetailsRequest(): DriverDetailsRequest {
        val prefs = PreferenceStore.getInstance(requireActivity())
        val request = DriverDetailsRequest()
        request.firstName = binding.editField1.text.toString().trim()
        request.lastName = binding.editField2.text.toString().trim()
        // The displayed date is turned back from the picker's format before sending.
        request.dateOfBirth = FormValidator.Helper.reformatDate(binding.editField3.text.toString())
        request.driverNationalInsuranceNumber = binding.editField4.text.toString().trim()
        request.driverDVLALicenseNumber = binding.editField5.text.toString().trim()
        request.phvLicenseNumber = binding.editField6.text.toString().trim()
        request.phvLicenseNumberExpiryDate = binding.editField7.text.toString().trim()
        request.address = binding.editField9.text.toString().trim()
        request.street = binding.editField10.text.toString().trim()
        request.city = binding.editField11.text.toString().trim()
        request.postcode = binding.editField12.text.toString().trim()
        request.birthAddress = binding.editField13.text.toString().trim()
        request.driverReferrerCode = binding.editField14.text.toString().trim()
        request.birthStreet = binding.editField15.text.toString().trim()
        request.birthCity = binding.editField16.text.toString().trim()
        // The reverse of the mapping in setDriverDetails: position 0, "Male", sends genderId 1.
        request.genderId = binding.dropdown1.selectedItemPosition + 1
        // getOrNull sends a null country id when the list is empty or nothing is selected, rather
        // than failing.
        request.countryId = mCountry.getOrNull(binding.dropdown2.selectedItemPosition)?.primaryKeyId
        request.birthCountryId = mCountry.getOrNull(binding.dropdown3.selectedItemPosition)?.primaryKeyId
        request.locationId = locationId
        request.licencingAuthorityId = licencingAuthorityId
        // Ids go as strings, in preferredLanguageList order, for each language whose tick is set.
        request.preferredLangIds = ArrayList(mGlobalData.preferredLanguageList.filter { it.isSelect }.map { it.primaryKeyId.toString() })
        // The stored home time zone wins; without one the device's default zone id is sent.
        request.timeZone = timeZone ?: TimeZone.getDefault().id
        request.userGUID = prefs.getString(PrefKeys.userGuidKey())
        // The stored detail id is sent only when the stored value is not "default" in any case;
        // otherwise the request carries no id.
        if (!prefs.getString(PrefKeys.driverDetailIdKey).equals("default", true)) {
            request.driverDetailId = prefs.getString(PrefKeys.driverDetailIdKey).toLong()
        }
        // The photo's name and type ask the server for a pre-signed URL to upload it to.
        if (profileImagePath != null) {
            val file = File(profileImagePath!!)
            request.imageName = file.name
            request.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        }
        return request
    }

    private fun callDriverDetailsUpdate() {
        appUtils!!.showLoadingDialog { it.dismiss() }
        // The button stays off from here on; each failure branch turns it back on, and on success
        // it stays off until callStaticDataWebservice answers.
        binding.primaryButton.isEnabled = false
        // The request is built once and reused by saveDriverDetails, so the stored details match
        // exactly what was sent.
        val request = getDriverDetailsRequest()
        communicationManager?.callDriverDetailInsertUpdate(request)?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.primaryButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() != 200) {
                    binding.primaryButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                    return
                }
                val body = response.body() ?: return
                // A reply that arrives after the user left the screen is dropped, and no further
                // step runs.
                if (!isResumed) {
                    return
                }
                // Any status other than 1000 shows the server's message and lets the user try
                // again.
                if (body["status"].asString.toInt() != 1000) {
                    binding.primaryButton.isEnabled = true
                    appUtils!!.dismissProgressDialog(activity)
                    Dialog.customAlertDialogNoAction(requireActivity(), body["message"].asString, getString(StringIds.ok), "")
                    return
                }
                // A null data object becomes an empty response, so saving and the next steps still
                // run.
                val detailsResponse = if (body["data"].isJsonNull) DriverDetailsResponse()
                else Gson().fromJson(body["data"], DriverDetailsResponse::class.java)
                // Saving comes before the event and the upload, so the registration singletons are
                // filled when subscribers and the next step read them.
                saveDriverDetails(request, detailsResponse)
                EventBus.getDefault().post(detailsResponse)
                uploadProfileImage(detailsResponse.profilePreSignedUrl)
            }
        })
    }

    /**
     * Keeps what was sent for the later registration steps.
     */
    private fun saveDriverDetails(request: DriverDetailsRequest, detailsResponse: DriverDetailsResponse) {
        val prefs = PreferenceStore.getInstance(requireActivity())
        // The server's id wins over the id that was sent: a first save sends none and gets one
        // back. With neither, the stored preference is left unchanged.
        driverDetailId = detailsResponse.driverDetailId ?: request.driverDetailId
        if (driverDetailId != null) {
            prefs.putString(PrefKeys.driverDetailIdKey, driverDetailId.toString())
        }
        val driverDetail = DriverDetail()
        driverDetail.driverDetailId = driverDetailId
        driverDetail.dateOfBirth = request.dateOfBirth
        driverDetail.driverDVLALicenseNumber = request.driverDVLALicenseNumber
        driverDetail.driverNationalInsuranceNumber = request.driverNationalInsuranceNumber
        driverDetail.phvLicenseNumber = request.phvLicenseNumber
        driverDetail.phvLicenseNumberExpiryDate = request.phvLicenseNumberExpiryDate
        driverDetail.referralCode = request.driverReferrerCode
        // The server's photo path is kept both in the driver detail and in RegistrationModel for
        // the later steps.
        driverDetail.profileImage = detailsResponse.profileImagePath
        DriverRegistrationDetails.getInstance().driverDetail = driverDetail
        RegistrationModel.getInstance()!!.profileImage = detailsResponse.profileImagePath
    }

    /**
     * Uploads the picked photo, when there is one and a URL for it, off the main thread; then
     * goes on to the vehicle step either way.
     */
    private fun uploadProfileImage(preSignedUrl: String?) {
        // The path is copied so the background task works on the value as it was when the upload
        // began.
        val imagePath = profileImagePath
        if (preSignedUrl == null || imagePath == null) {
            callStaticDataWebservice()
            return
        }
        // The handler is bound to the main looper, so the static-data call and its view changes
        // run on the main thread after the upload.
        val handler = Handler(Looper.getMainLooper())
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                MultipartFileUploadUtility().uploadFile(preSignedUrl, imagePath)
                // Cleared only after a successful upload, so a later save does not send the
                // photo's name and type again; after an IOException the path stays for the next
                // save.
                profileImagePath = null
            } catch (e: IOException) {
                System.err.println(e)
            }
            // Posted whether or not the upload succeeded, so a failed photo upload never blocks
            // the next step.
            handler.post { callStaticDataWebservice() }
        }
        // shutdown lets the already submitted task finish and then ends the executor's thread.
        executor.shutdown()
    }

    /**
     * Loads the static data the vehicle step reads, then opens it.
     */
    private fun callStaticDataWebservice() {
        communicationManager?.getStaticData()?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // The save button and loading dialog from callDriverDetailsUpdate are restored
                // here, on failure and on every response.
                binding.primaryButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                binding.primaryButton.isEnabled = true
                appUtils!!.dismissProgressDialog(activity)
                if (response.code() != 200) {
                    handleUnAuthorized(response)
                    return
                }
                val body = response.body() ?: return
                if (!isResumed) {
                    return
                }
                if (body["status"].asString.toInt() == 1000) {
                    // The whole body is parsed as StaticData and only its data part is kept in
                    // RegistrationModel, which is then the model object handed to the vehicle
                    // step.
                    val staticData = Gson().fromJson(body, StaticData::class.java)
                    RegistrationModel.getInstance()!!.staticData = staticData.data
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(RegistrationVehicleFragment::class.java)
                            .withModelObject(requireContext(), RegistrationModel.getInstance()!!.staticData!!)
                    )
                } else {
                    Dialog.customAlertDialogNoAction(requireActivity(), body["message"].asString, getString(StringIds.ok), "")
                }
            }
        })
    }

    companion object {
        /**
         * These codes tell the results apart in onActivityResult, so each must stay distinct.
         */
        private const val REQUEST_LICENSING = 101
        private const val REQUEST_LOCATION = 102
        private const val REQUEST_CODE_UPDATE_PIC = 103

        /**
         * Gender names in genderId order, from 1.
         */
        private val GENDERS = listOf("Male", "Female", "Other")
    }
}
