/*
 * Runs the vehicle step of a driver registration flow. It loads countries, brands, the driver
 * profile and any saved vehicle, fills the form, and on save validates it and posts a
 * VehicleDetails request before switching to the document upload fragment through EventBus.
 * Loading is a callback chain: static preference data, then driver profile, then saved vehicle
 * details, then that brand's models, ending in the luxury check. Country, brand and model come
 * back from picker activities through onActivityResult. getInputDetails copies the views into
 * m-prefixed fields, which validation and saveVehicleDetails unwrap with !!, so it must run first.
 */
package com.dorrafen.driver.fragments

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.listeners.ComplianceDocumentListener
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.MonthYearPicker
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import app.utils.FormValidator
import utils.StringUtils
import app.views.bindView
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.StrictMode
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrafen.driver.activity.BrandActivity
import com.dorrafen.driver.activity.HomeCountryFragment
import com.dorrafen.driver.activity.ModelActivity
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.FragmentVehicleBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.Brand
import com.dorrafen.driver.model.BrandRequest
import com.dorrafen.driver.model.Data
import com.dorrafen.driver.model.DriverId
import com.dorrafen.driver.model.DriverProfileDetails
import com.dorrafen.driver.model.Model
import com.dorrafen.driver.model.ModelRequest
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.VehicleType
import com.dorrafen.driver.model.request.VehicleDetails
import com.dorrafen.driver.model.response.Country
import com.dorrafen.driver.model.response.PreferenceData
import com.dorrafen.driver.view.customview.CustomEditText
import com.dorrafen.driver.view.customview.text
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class RegistrationVehicleFragment : ContentFragment<Data>() {

    /**
     * Set in onInjectionHappened to false when the stored appearance preference is "default" or
     * "0", and to true for any other stored value.
     */
    private var appearance = false
    private lateinit var binding: FragmentVehicleBinding
    /**
     * Luxury flag sent by saveVehicleDetails. actualFunction sets it from the release year and
     * luxury period, and a manual click on the wheelchair checkbox sets it to match the box.
     */
    private var finalLuxury: Boolean = false
    /**
     * Country id sent as countryId, where null means no country is chosen. It is set by the
     * country picker result, the driver profile, the restored vehicle details, or copied from key
     * while the same-address switch is on. saveVehicleDetails unwraps it with !!.
     */
    private var homePrimaryKey: Int? = null
    /**
     * Home country id from the driver profile. isAddressRequired copies it into homePrimaryKey
     * whenever the vehicle address is marked the same as the driver's.
     */
    private var key: Int? = null
    /**
     * The m-prefixed strings below are snapshots of the form taken by getInputDetails. Validation
     * and saveVehicleDetails read them with !!, so they stay null, and those calls throw, until
     * that snapshot has been taken.
     */
    private var mBadgeNumber: String? = null
    private var mCarColor: String? = null
    private var mCarMake: String? = null
    private var mCarModel: String? = null
    private var mCity: String? = null
    /**
     * Country list from the static preference data. callModelWebserviceDetails searches it to turn
     * a saved countryId back into a display name.
     */
    private var mCountry: List<Country>? = null
    private var mCountryId: Int? = null
    private var mFirstName: String? = null
    private var mHomeNumber: String? = null
    private var mLastName: String? = null
    private var mMOTExpiryDate: String? = null
    private var mNumberOfSeats: String? = null
    private var mPHVLicenseExpiryDate: String? = null
    private var mPHVLicenseNumber: String? = null
    private var mPostcode: String? = null
    /**
     * Shared registration state from RegistrationModel.getInstance(); it is re-read on resume and
     * when the fragment becomes visible.
     */
    private var mRegistrationModel: RegistrationModel? = null
    private var mRegistrationNumber: String? = null
    private var mStreet: String? = null
    /**
     * Holds the FormValidator created in onInjectionHappened. Every validation helper unwraps it
     * with !!, so none of them can run before injection.
     */
    private var mStringUtils: FormValidator? = null
    private var mTaxiNumber: String? = null
    private var mVehicleInsuranceExpDate: String? = null
    /**
     * Vehicle types taken from the static Data argument; it stays null when no argument object is
     * found.
     */
    private var mVehicleTypes: List<VehicleType>? = null
    /**
     * Month and year of release as strings. getInputDetails fills them from "MM/YYYY" text, and
     * picker results and restored details set them as well. allFieldsValid rejects a month of "0"
     * or "00".
     */
    private var monthOfRelease: String? = null
    private var yearOfRelease: String? = null

    /**
     * View handles obtained through bindView by resource id; the validation and listener code
     * below works on these rather than on the binding.
     */
    val mToolBar by bindView<Toolbar>(ResourceIds.toolbar)
    val mHearderView by bindView<ConstraintLayout>(ResourceIds.registerTopLayout)
    val mtbSameAddress by bindView<SwitchCompat>(ResourceIds.sameAddressSwitch)
    val mEtVehicleInsuranceExpDate by bindView<CustomEditText>(ResourceIds.vehicleInsuranceExpDate)
    val mEtHomeNumber by bindView<CustomEditText>(ResourceIds.homeNumber)
    val mEtPostCode by bindView<CustomEditText>(ResourceIds.postCode)
    val mEtStreet by bindView<CustomEditText>(ResourceIds.street)
    val mEtCity by bindView<CustomEditText>(ResourceIds.city)
    val mEtKeeperFirstName by bindView<CustomEditText>(ResourceIds.keeperFirstName)
    val mEtKeeperLastName by bindView<CustomEditText>(ResourceIds.keeperLastName)
    val mEtVehicleRegistrationNumber by bindView<CustomEditText>(ResourceIds.vehicleRegistrationNumber)
    val mEtPhvLicenseNumber by bindView<CustomEditText>(ResourceIds.phvLicenseNumber)
    val mEtPHVLicenseExpiryDate by bindView<CustomEditText>(ResourceIds.phvLicenseExpiryDate)
    val mEtTaxiLicenseNumber by bindView<CustomEditText>(ResourceIds.taxiLicenseNumber)
    val mEtMotExpiryDate by bindView<CustomEditText>(ResourceIds.motExpiryDate)
    val mEtBadgeNumber by bindView<CustomEditText>(ResourceIds.badgeNumber)
    val mEtCarMake by bindView<CustomEditText>(ResourceIds.carMake)
    val mEtCarModel by bindView<CustomEditText>(ResourceIds.carModel)
    val mEtCarColour by bindView<CustomEditText>(ResourceIds.carColour)
    val mCbBlackcab by bindView<CheckBox>(ResourceIds.blackCabCheckBox)
    val mCbBabySeat by bindView<CheckBox>(ResourceIds.babySeatCheckBox)
    val mCbWheelChair by bindView<CheckBox>(ResourceIds.wheelChairCheckBox)
    val tVLuxuryInfo by bindView<TextView>(ResourceIds.luxuryInfoText)
    val imLuxuryInfo by bindView<ImageView>(ResourceIds.luxuryInfoImage)
    val luxuryInfoLayout by bindView<ConstraintLayout>(ResourceIds.luxuryInfoLayout)
    val mLlAddress by bindView<ConstraintLayout>(ResourceIds.addressLayout)
    val mBtnSavenContinue by bindView<Button>(ResourceIds.saveContinueButton)
    val mBtnPrevious by bindView<Button>(ResourceIds.previousButton)
    val mTvGenericError by bindView<TextView>(ResourceIds.genericError)
    val mSpCountry by bindView<Spinner>(ResourceIds.countrySpinner)
    /**
     * Display-only field for the chosen country name; the id itself is kept in homePrimaryKey, and
     * the field is made non-focusable in onViewCreated.
     */
    val mTvHomeCountry by bindView<CustomEditText>(ResourceIds.homeCountry)
    /**
     * Click target that opens the country picker with request code 100.
     */
    val mTvHomeCountryView by bindView<View>(ResourceIds.homeCountryView)
    /**
     * Click target that opens the brand picker with request code 222.
     */
    val mTvCarMakeView by bindView<View>(ResourceIds.carMakeView)
    /**
     * Click target that opens the model picker with request code 333, provided a brand is already
     * shown.
     */
    val mTvCarModelView by bindView<View>(ResourceIds.carModelView)
    /**
     * Seat count field. Its input is disabled and capped at two characters, so it is filled from a
     * model's noOfPassengers or from restored details.
     */
    val mTvLicensedToCarry by bindView<CustomEditText>(ResourceIds.licensedToCarry)
    /**
     * Holds release month and year as "MM/YYYY". The watcher from luxuryTypeConsider reruns
     * actualFunction on every change of this text.
     */
    val mTvYearOfMake by bindView<CustomEditText>(ResourceIds.yearOfMake)

    /**
     * Follows the same-address switch and is sent as addressSameAsDriver.
     */
    private var mAddressSameAsBefore: Boolean? = false
    /**
     * Year and month parsed by actualFunction from the year-of-make text.
     */
    private var editedYear: String = ""
    private var editedMonth: String = ""
    /**
     * brandId selects the model list to load. When modelId is 0L, actualFunction and the reload
     * path show the wheelchair checkbox instead of the luxury info panel; any other value, null
     * included, shows the panel.
     */
    private var brandId: Long? = 0L
    private var modelId: Long? = 0L
    /**
     * Earliest allowed release year, copied by getLuxuryPeriod from the matching model.
     * allFieldsValid rejects a release year below it.
     */
    private var modelYear: Int? = 0
    /**
     * Release year of the model last picked. allFieldsValid rejects a release year earlier than
     * it, and an empty value makes that check throw and be skipped.
     */
    private var editableRelease: String? = ""
    /**
     * Filled from the device clock in onViewCreated. actualFunction and allFieldsValid compare
     * release years against currentYear.
     */
    private var currentYear: Int? = 0
    /**
     * Luxury period in years. A car counts as luxury when release year + (luxuryPeriod - 1) >=
     * currentYear. With the default of 0 this holds only for a release year after the current one.
     */
    private var luxuryPeriod: Int? = 0
    private var luxuryMonth: Int? = 0
    private var currentMonth: Int? = 0
    /**
     * Luxury flag from the picked model's "luxury" extra. When it is false, actualFunction always
     * shows NON LUXURY, whatever the year.
     */
    private var luxuryVehicle: Boolean? = true
    private var goToNext: Boolean = true
    val seats: IntArray = intArrayOf(4, 6, 8)
    private var countryArray: ArrayList<String> = ArrayList()
    /**
     * Passed to the country picker as its "country" extra; cleared and refilled by the static
     * preference data call.
     */
    private var countryArrayList: ArrayList<Country>? = ArrayList()
    /**
     * Brand and model lists passed to the pickers. Each list is replaced wholesale by the response
     * of its web service.
     */
    private var BrandArrayList: ArrayList<Brand>? = ArrayList()
    private var ModelArrayList: ArrayList<Model>? = ArrayList()
    private val seatData = arrayOf("Select", "4", "6", "8")


    /**
     * Static listener shared by every instance. It is lateinit, so reading it before newInstance
     * has run throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var mListener: ComplianceDocumentListener

        // Stores the listener in the companion object and puts the Data object into the arguments
        // Bundle as a Serializable under PrefKeys.staticDataKey().
        fun newInstance(
            listener: ComplianceDocumentListener,
            staticData: Data
        ): RegistrationVehicleFragment {

            mListener = listener

            val fragment = RegistrationVehicleFragment()
            val args = Bundle()
            args.putSerializable(PrefKeys.staticDataKey(), staticData)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Decides how the luxury panel and wheelchair checkbox look from the year-of-make text. It is
     * called by the text watcher and by getLuxuryPeriod. Any exception, such as a non-numeric year
     * or a null luxuryPeriod, is printed and leaves the views as far as they got.
     */
    private fun actualFunction(monthYear : String)
    {
        // For "MM/YYYY", split gives [MM, YYYY] and trim drops spaces around the slash. Text
        // without a slash is taken whole as the year, and the month becomes "00".
        editedYear = if (monthYear.contains("/")) monthYear.split("/")[1].trim() else monthYear
        editedMonth = if (monthYear.contains("/")) monthYear.split("/")[0].trim() else "00"
        try {
            if (luxuryVehicle!!) {
                // Only a complete four-digit year is evaluated. While the user is still typing,
                // control falls to the NON LUXURY branch below.
                if (editedYear.length == 4) {
                    // A null modelId counts here as a chosen model, so the same panel rules apply
                    // as for any non-zero id.
                    if (modelId == null || modelId != 0L) {
                        mCbWheelChair.visibility = View.INVISIBLE
                        luxuryInfoLayout.visibility = View.VISIBLE
                        // Example: with luxuryPeriod 3, a release two years before the current
                        // year gives year + 2 = currentYear, which is luxury; three years before
                        // falls one short and is NON LUXURY.
                        if (editedYear.toInt() + (luxuryPeriod!! - 1) >= currentYear!!) {
                            mCbWheelChair.isChecked = true
                            finalLuxury = true
                            tVLuxuryInfo.text = "Your vehicle is considered as LUXURY"
                            imLuxuryInfo.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    DrawableIds.info_icon_green
                                )
                            )
                        } else {
                            // The wheelchair checkbox is not cleared in this branch; only
                            // finalLuxury and the panel change.
                            finalLuxury = false
                            tVLuxuryInfo.text = "Your vehicle is considered as NON LUXURY"

                            imLuxuryInfo.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    DrawableIds.info_icon
                                )
                            )
                        }
                    } else {
                        // With modelId 0L the checkbox is shown and the panel hidden, and
                        // finalLuxury keeps its previous value.
                        mCbWheelChair.visibility = View.VISIBLE
                        luxuryInfoLayout.visibility = View.INVISIBLE
                    }
                } else if (modelId == null || modelId != 0L)
                {
                    mCbWheelChair.visibility = View.INVISIBLE
                    luxuryInfoLayout.visibility = View.VISIBLE
                    mCbWheelChair.isChecked = false
                    tVLuxuryInfo.text = "Your vehicle is considered as NON LUXURY"
                    imLuxuryInfo.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            DrawableIds.info_icon
                        )
                    )
                }
                else {
                    mCbWheelChair.visibility = View.VISIBLE
                    luxuryInfoLayout.visibility = View.INVISIBLE
                    mCbWheelChair.isChecked = false
                }
            } else {
                // A model whose luxury flag is false always shows NON LUXURY and unticks the box.
                mCbWheelChair.visibility = View.INVISIBLE
                luxuryInfoLayout.visibility = View.VISIBLE
                mCbWheelChair.isChecked = false
                tVLuxuryInfo.text = "Your vehicle is considered as NON LUXURY"
                imLuxuryInfo.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.info_icon
                    )
                )
            }
        }
        catch (e : java.lang.Exception)
        {
            e.printStackTrace()
        }


    }

    /**
     * Runs the format checks and keeps going after a failure, so every bad field shows its error;
     * the result is false if any check failed. The address fields are only unwrapped when
     * addressRequired is true, and the whole result is forced to false when the month is "0" or
     * "00".
     */
    private fun allFieldsValid(addressRequired: Boolean): Boolean {
        var valid: Boolean
        // The first check decides the starting value of valid; every later check can only turn it
        // to false.
        if (mStringUtils!!.checkName(mEtKeeperFirstName.text) == PrefKeys.nameErrorCode()) {
            mEtKeeperFirstName.showError(getString(StringIds.keeperFirstNameError))
            valid = false
        } else {
            valid = true
        }
        if (mStringUtils!!.checkName(mEtKeeperLastName.text) == PrefKeys.nameErrorCode()) {
            mEtKeeperLastName.showError(getString(StringIds.keeperLastNameError))
            valid = false
        }
        // The address block applies only while the same-address switch is off.
        if (addressRequired) {
            if (mStringUtils!!.isInvalidAddress(mHomeNumber!!)) {
                mEtHomeNumber.showError(PrefKeys.invalidAddressMessage())
                valid = false
            }
            if (mStringUtils!!.isInvalidAddress(mStreet!!)) {
                mEtStreet.showError(PrefKeys.invalidAddressMessage())
                valid = false
            }
            if (mStringUtils!!.checkCity(mCity!!) == PrefKeys.fieldErrorCode()) {
                mEtCity.showError(getString(StringIds.cityError))
                valid = false
            }
            // The postcode fails on either the field error code or the format error code from
            // checkPostcode.
            if (mStringUtils!!.checkPostcode(mPostcode!!) == PrefKeys.fieldErrorCode()
                || mStringUtils!!.checkPostcode(mPostcode!!) == PrefKeys.formatErrorCode()
            ) {
                mEtPostCode.showError(getString(StringIds.postcodeError))
                valid = false
            }
            // With no country id, the field gets the error background instead of an error message.
            if (homePrimaryKey == null) {
                mTvHomeCountry.background = ContextCompat.getDrawable(requireContext(), DrawableIds.errorBackground)
                valid = false
            }
        }
        if (mStringUtils!!.checkName(mEtCarModel.text.trim { it <= ' ' }) == PrefKeys.nameErrorCode()) {
            mEtCarMake.showError(getString(StringIds.carMakeError))
            valid = false
        }
        if (mStringUtils!!.checkName(mEtCarModel.text.trim { it <= ' ' }) == PrefKeys.nameErrorCode()) {
            mEtCarModel.showError(getString(StringIds.carModelError))
            valid = false
        }
        // getInputDetails always sets these dates to a string, so after a snapshot the null
        // branches are not reached. isInvalidDate decides the format.
        if (mMOTExpiryDate != null) {
            if (mStringUtils!!.isInvalidDate(mMOTExpiryDate!!)) {
                mEtMotExpiryDate.showError("Please enter your MOT Expiry Date")
                valid = false
            } else {
                mEtMotExpiryDate.hideError()
            }
        } else {
            mEtMotExpiryDate.hideError()
        }
        if (mPHVLicenseExpiryDate != null) {
            if (mStringUtils!!.isInvalidDate(mPHVLicenseExpiryDate!!)) {
                mEtPHVLicenseExpiryDate.showError("Please enter your PHV Expiry Date")
                valid = false
            } else {
                mEtPHVLicenseExpiryDate.hideError()
            }
        } else {
            mEtPHVLicenseExpiryDate.hideError()
        }
        if (mStringUtils!!.checkNumber(mNumberOfSeats!!) == PrefKeys.numberErrorCode()) {
            mTvLicensedToCarry.showError("Please enter your Vehicle Seats Count")
            valid = false
        }
        // A seat count of "0" is rejected (compared ignoring case) in addition to non-numeric
        // values.
        if (mNumberOfSeats.equals("0", true)) {
            mTvLicensedToCarry.showError("Please enter your Vehicle Seats Count")
            valid = false
        } else {
            mTvLicensedToCarry.hideError()
        }
        // An empty country field only gets an error message; it does not change valid.
        // countryText!! throws when the field has no editText.
        val countryText = mTvHomeCountry.editText?.text
        if (countryText!!.length == 0) {
            mTvHomeCountry.showError("Please select your Country")
        } else {
            mTvHomeCountry.hideError()
        }
        // Each year check has its own try block. A NumberFormatException, for example from an
        // empty yearOfRelease, skips only that one check.
        try {
            if (mStringUtils!!.checkNumber(yearOfRelease!!) == PrefKeys.numberErrorCode()) {
                mTvYearOfMake.showError("Please enter your Vehicle Release Year and Month")
                valid = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // A release year after the current year is rejected.
            if (yearOfRelease!!.toInt() > currentYear!!) {
                mTvYearOfMake.showError("Please enter valid Year and Month")
                valid = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Example: if the picked model gives editableRelease Y and the user then chooses Y -
            // 1, this check rejects it.
            if (editableRelease!!.toInt() > yearOfRelease!!.toInt()) {
                mTvYearOfMake.showError("Please enter valid Year and Month")
                valid = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (yearOfRelease != null) {
            // This writes "0" back into yearOfRelease for an empty year, and saveVehicleDetails
            // later sends that value. "0" then fails against any modelYear above zero.
            yearOfRelease = if (yearOfRelease.isNullOrEmpty()) "0" else yearOfRelease
            if (yearOfRelease?.toInt()!! < modelYear!!) {
                mTvYearOfMake.showError("Please enter Valid Year")
                valid = false
            }
        }
        if (mStringUtils!!.checkMonthYear(mTvYearOfMake.text.trim()) == 20) {
            mTvYearOfMake.showError("Please enter valid Year and Month")
            valid = false
        }
        // The month check comes last and overrides valid, so a month of "0" or "00" fails even
        // when every other check passed.
        return if (!monthOfRelease.equals("0") && !monthOfRelease.equals("00")) {
            valid
        } else {
            mTvYearOfMake.showError("Please enter Valid Month")
            false
        }
    }

    override fun getLayout(): Int {
        return LayoutIds.fragmentVehicle
    }

    /**
     * Takes a snapshot and builds the VehicleDetails without sending it. A NullPointerException
     * from the !! unwraps, such as a null homePrimaryKey, is swallowed so hiding goes on; other
     * exception types still propagate.
     */
    override fun onBeforeHidden() {
        super.onBeforeHidden()
        try {
            getInputDetails()
            saveVehicleDetails()
        } catch (e: NullPointerException) {
        }

    }

    /**
     * mAppUtils and mStringUtils are set here, and the network calls and validation unwrap them
     * with !!. Both must exist before onViewCreated starts those calls.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRegistrationModel = RegistrationModel.getInstance()
        val appearanceValue = PreferenceStore.getInstance(App.getAppContext()!!)?.getString(PrefKeys.appearanceKey())
        appearance = appearanceValue != "default" && appearanceValue != "0"
        val staticData = getModelObject(null)

        mStringUtils = FormValidator.getInstance(requireActivity())
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // RootActivity.
        val activity: RootActivity = getActivity() as RootActivity
        showToolBar()
        activity.setToolBar(
            activity.mToolBar,
            getString(StringIds.registerVehicle),
            NavigationIcon.BACK,
            true
        )
        // Without a Data argument, mVehicleTypes stays null, and getVehicleNamesArray would throw
        // on it.
        if (staticData != null) {

            mVehicleTypes = staticData.vehicleTypes


        }
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        mAppUtils!!.showKeyboardIfNeeded(getActivity())
    }

    /**
     * Each return to the screen resets goToNext, re-reads the shared RegistrationModel and hides
     * the host activity's tabs.
     */
    override fun onResume() {
        super.onResume()
        goToNext = true
        val bitmapOptions: BitmapFactory.Options = BitmapFactory.Options()
        bitmapOptions.inJustDecodeBounds = true

        bitmapOptions.inSampleSize = AppUtils.calculateInSampleSize(
            bitmapOptions,
            PrefKeys.maxWidth(),
            PrefKeys.maxHeight()
        )
        bitmapOptions.inJustDecodeBounds = false

        mRegistrationModel = RegistrationModel.getInstance()
        (getActivity() as RootActivity).hideTabs()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentVehicleBinding.bind(view)


        // Both values come from the device clock with the default locale. They are taken once per
        // view creation, so the luxury and year checks compare against this moment.
        currentYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date()).toInt()
        currentMonth = SimpleDateFormat("MM", Locale.getDefault()).format(Date()).toInt()
        // The pickers attach to both the text field and its end icon. The year-of-make picker
        // passes yearPickerStart() and yearPickerEnd() in the opposite order from the three
        // expiry-date pickers below.
        MonthYearPicker(requireActivity(), null, PrefKeys.yearPickerStart(), PrefKeys.yearPickerEnd()).attach(
            mTvYearOfMake.editText!!,
            mTvYearOfMake.endIcon!!
        )

        // Seats can't be typed in. They arrive from the model picker's noOfPassengers or from
        // restored details, and the filter caps the length at two characters.
        mTvLicensedToCarry.editText?.isEnabled = false
        mTvLicensedToCarry.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
        // The country text can't take focus; the country is chosen through mTvHomeCountryView.
        mTvHomeCountry.editText?.isFocusable = false


        binding.registrationSteps.vehicleStep.visibility = View.VISIBLE

        MonthYearPicker(requireActivity(), null, PrefKeys.yearPickerEnd(), PrefKeys.yearPickerStart()).attach(
            mEtMotExpiryDate.editText!!,
            mEtMotExpiryDate.endIcon!!
        )

        MonthYearPicker(requireActivity(), null, PrefKeys.yearPickerEnd(), PrefKeys.yearPickerStart()).attach(
            mEtPHVLicenseExpiryDate.editText!!,
            mEtPHVLicenseExpiryDate.endIcon!!
        )

        MonthYearPicker(requireActivity(), null, PrefKeys.yearPickerEnd(), PrefKeys.yearPickerStart()).attach(
            mEtVehicleInsuranceExpDate.editText!!,
            mEtVehicleInsuranceExpDate.endIcon!!
        )

        // Replaces the process-wide VM policy with a builder that has no detections enabled, so
        // any VM-level StrictMode checks set before this stop applying.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        // Both requests are enqueued at once and each opens the loading dialog. The static data
        // call starts the chain driver profile → vehicle details → models, while the brand call
        // only fills BrandArrayList.
        callStaticPreferenceDataWebservice()
        callBrandWebservice()

        // Offline (neither Wi-Fi nor mobile), only the network dialog is shown, and the address
        // layout and mAddressSameAsBefore keep their previous values. The same listener also runs
        // when reload code sets isChecked.
        mtbSameAddress.setOnCheckedChangeListener { buttonView, _ ->
            val connectionStatus = NetworkStatus.getStatus(activity)
            if (connectionStatus != NetworkStatus.WIFI && connectionStatus != NetworkStatus.MOBILE) {
                try {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(StringIds.networkError),
                        getString(StringIds.ok),
                        ""
                    )
                } catch (e: Exception) {
                    e.message
                }
            } else if (buttonView.isChecked) {
                // Hiding the address means isAddressRequired returns false and copies key into
                // homePrimaryKey during validation.
                mLlAddress.visibility = View.GONE
                mAddressSameAsBefore = true
            } else {
                mLlAddress.visibility = View.VISIBLE
                mAddressSameAsBefore = false
            }
        }

        // A manual click makes finalLuxury follow the box and overrides whatever actualFunction
        // chose, until the year text changes again.
        mCbWheelChair.setOnClickListener {
            if (mCbWheelChair.isChecked) {
                mCbWheelChair.isChecked = true
                finalLuxury = true
            } else {
                mCbWheelChair.isChecked = false
                finalLuxury = false
            }
        }

        // The picker receives the full country list, and its result is handled under request code
        // 100 in onActivityResult.
        mTvHomeCountryView.setOnClickListener {
            val intent = Intent(activity, HomeCountryFragment::class.java)
            intent.putExtra("country", countryArrayList)
            intent.putExtra("requestFrom", "homeCountry")
            requireActivity().startActivityForResult(intent, 100)
        }


        // Opens the brand picker with the loaded brand list; the "call" extra is "RE". The result
        // is handled under request code 222.
        mTvCarMakeView.setOnClickListener {
            val intent = Intent(activity, BrandActivity::class.java)
            intent.putExtra("brand", BrandArrayList)
            intent.putExtra("call", "RE")
            requireActivity().startActivityForResult(intent, 222)
        }


        // The brand is read from the visible text. ModelArrayList is whatever callModelWebservice
        // or callModelWebserviceDetails last loaded, possibly empty.
        mTvCarModelView.setOnClickListener {
            val brand = mEtCarMake.text.trim()
            if (brand.length == 0)
            {
                Dialog.customAlertDialogNoAction(
                    requireActivity(),
                    "Please select your vehicle brand",
                    getString(StringIds.ok),
                    ""
                )
            }

            else {
                val intent = Intent(activity, ModelActivity::class.java)
                intent.putExtra("model", ModelArrayList)
                intent.putExtra("brand", brand)
                intent.putExtra("call", "RE")
                requireActivity().startActivityForResult(intent, 333)
            }
        }

        // The badge field is visible only for a black cab. isMandatoryFilled requires it and
        // saveVehicleDetails sends it only in that case.
        mCbBlackcab.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mEtBadgeNumber.visibility = View.VISIBLE
            } else {
                mEtBadgeNumber.visibility = View.GONE
            }
        }

        mBtnSavenContinue.setOnClickListener { validate() }

        mBtnPrevious.setOnClickListener { callDriverProfilePage() }

        // Text typed into the field is filtered and written back through the empty-text branch
        val newStr = arrayOf("")

        // newStr keeps the cleaned text between calls. Example: typing "ab-1" stores "ab1" and
        // clears the field; the clear re-enters with "" and appends "ab1"; that append re-enters
        // with text equal to newStr[0], matches neither branch and ends the loop, after which
        // newStr is reset.
        mEtPostCode.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                if (text.length == 0) {
                    mEtPostCode.editText?.append(newStr[0])
                    newStr[0] = ""
                } else if (text != newStr[0]) {
                    // Keeps only ASCII letters, digits and spaces.
                    val pattern = Regex("[^A-Z0-9a-z ]")
                    newStr[0] = pattern.replace(text, "")
                    mEtPostCode.setText("")
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Runs after the filtering watcher and upper-cases the text. setText is called only when
        // the text still differs from its upper-case form, so the re-entry it causes stops once
        // the text is upper case.
        mEtPostCode.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString() != s.toString().uppercase(Locale.getDefault()))
                    mEtPostCode.setText(s.toString().uppercase(Locale.getDefault()))
            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        // The PHV licence number field uses the same filter-and-write-back loop and upper-casing
        // as the postcode, with its own holder.
        val newStrPhv = arrayOf("")

        mEtPhvLicenseNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                if (text.length == 0) {
                    mEtPhvLicenseNumber.editText?.append(newStrPhv[0])
                    newStrPhv[0] = ""
                } else if (text != newStrPhv[0]) {
                    val pattern = Regex("[^A-Z0-9a-z ]")
                    newStrPhv[0] = pattern.replace(text, "")
                    mEtPhvLicenseNumber.setText("")
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        mEtPhvLicenseNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString() != s.toString().uppercase(Locale.getDefault()))
                    mEtPhvLicenseNumber.setText(s.toString().uppercase(Locale.getDefault()))
            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        // The registration number field uses the same filter-and-write-back loop and upper-casing,
        // with its own holder.
        val newStrReg = arrayOf("")

        mEtVehicleRegistrationNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                if (text.length == 0) {
                    mEtVehicleRegistrationNumber.editText?.append(newStrReg[0])
                    newStrReg[0] = ""
                } else if (text != newStrReg[0]) {
                    val pattern = Regex("[^A-Z0-9a-z ]")
                    newStrReg[0] = pattern.replace(text, "")
                    mEtVehicleRegistrationNumber.setText("")
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        mEtVehicleRegistrationNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString() != s.toString().uppercase(Locale.getDefault()))
                    mEtVehicleRegistrationNumber.setText(s.toString().uppercase(Locale.getDefault()))
            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        val newStrIns = arrayOf("")

        // Same write-back loop as above, but the text is stored as typed: no character filter is
        // applied to this field.
        mEtTaxiLicenseNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                if (text.length == 0) {
                    mEtTaxiLicenseNumber.editText?.append(newStrIns[0])
                    newStrIns[0] = ""
                } else if (text != newStrIns[0]) {
                    newStrIns[0] = text
                    mEtTaxiLicenseNumber.setText("")
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        mEtTaxiLicenseNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString() != s.toString().uppercase(Locale.getDefault()))
                    mEtTaxiLicenseNumber.setText(s.toString().uppercase(Locale.getDefault()))
            }

            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Attaches the year-of-make watcher after the picker, so both typed and picked values
        // reach actualFunction.
        luxuryTypeConsider()

    }

    /**
     * Leaving the step is allowed without checks while vehicleProfileStatus is null. Otherwise it
     * runs validate(), whose true result also means the register request has already been sent.
     */
    @Synchronized
    override fun isSwitchAllowed(): Boolean {

           goToNext =  false
        return if (RegistrationModel.getInstance()!!.vehicleProfileStatus == null) true else validate()

    }

    /**
     * Clears old errors, takes a fresh snapshot and then checks. The snapshot must come before
     * isMandatoryFilled because every check reads the m-prefixed fields.
     */
    private fun validate(): Boolean {
        resetErrorFields()
        getInputDetails()
        mAppUtils!!.showKeyboardIfNeeded(getActivity())

        return isMandatoryFilled()
    }

    /**
     * Used by the Previous button and by back presses. It reloads the preference data, stores it
     * in RegistrationModel and posts a switch to RegistrationDriverFragment carrying that data.
     * The button stays disabled while the request is in flight.
     */
    private fun callDriverProfilePage() {
        mAppUtils!!.showLoadingDialog { it.dismiss() }

        mBtnPrevious.isEnabled = false


        communicationManager?.getPreferenceData()?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mBtnPrevious.isEnabled = true
                mAppUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val responseFromServer = response.body() as JsonObject
                        val status = Integer.parseInt(responseFromServer.get("status").asString)
                        // A response that arrives while the fragment is not resumed is dropped,
                        // including the button re-enable inside this block.
                        if (isResumed) {
                            // Status 1000 is the only value handled as success; any other status
                            // shows the server's message.
                            if (status == 1000) {

                                val preferenceData =
                                    Gson().fromJson<PreferenceData>(responseFromServer, PreferenceData::class.java)

                                RegistrationModel.getInstance()!!.preferenceData = preferenceData.data
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        RegistrationDriverFragment::class.java
                                    ).withModelObject(context!!, RegistrationModel.getInstance()!!.preferenceData!!)
                                )

                            } else {
                                mAppUtils!!.dismissProgressDialog(activity)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    responseFromServer.get("message").asString,
                                    getString(StringIds.ok),
                                    ""
                                )
                            }
                            mBtnPrevious.isEnabled = true
                        }
                    }
                } else {
                    mBtnPrevious.isEnabled = true
                    mAppUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

        })

    }

    /**
     * Loads all brands with an empty BrandRequest. On status 1000 it replaces BrandArrayList with
     * the "data" array; any other status shows the server message.
     */
    private fun callBrandWebservice() {
        mAppUtils!!.showLoadingDialog { it.dismiss() }
        val vrq = BrandRequest()

        communicationManager
            ?.getBrandData(vrq)
            ?.enqueue(object : Callback<JsonObject> {

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val jsonResponse = response.body() as JsonObject
                            val status = Integer.parseInt(jsonResponse.get("status").asString)
                            mAppUtils?.dismissProgressDialog(activity)
                            if (isResumed) {
                                if (status == 1000) {
                                    // The TypeToken keeps the generic list type, which Gson needs
                                    // to build Brand objects instead of maps.
                                    val brand = object : TypeToken<ArrayList<Brand?>?>() {}.getType()
                                    BrandArrayList?.clear()
                                    BrandArrayList = Gson().fromJson<ArrayList<Brand>>(
                                        jsonResponse.get("data"),
                                        brand
                                    ) as ArrayList<Brand>
                                } else {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonResponse.get("message").asString,
                                        getString(StringIds.ok),
                                        ""
                                    )
                                }
                            }
                        }
                    } else {
                        mAppUtils?.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mAppUtils?.dismissProgressDialog(activity)
                }

            })

    }

    /**
     * Loads the models of brandId, which must be non-null because of the !!. It is called after a
     * brand-only pick and only replaces ModelArrayList.
     */
    private fun callModelWebservice() {
        mAppUtils!!.showLoadingDialog { it.dismiss() }

        val vrq = ModelRequest()
        vrq.vehicleBrandId = brandId!!

        communicationManager
            ?.getModelData(vrq)
            ?.enqueue(object : Callback<JsonObject> {

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val jsonResponse = response.body() as JsonObject
                            val status = Integer.parseInt(jsonResponse.get("status").asString)
                            mAppUtils?.dismissProgressDialog(activity)
                            if (isResumed) {
                                if (status == 1000) {
                                    val brand = object : TypeToken<ArrayList<Model?>?>() {}.getType()
                                    ModelArrayList?.clear()
                                    ModelArrayList =
                                        Gson().fromJson<ArrayList<Model>>(
                                            jsonResponse.get("data"),
                                            brand
                                        ) as ArrayList<Model>
                                }
                                else {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonResponse.get("message").asString,
                                        getString(StringIds.ok),
                                        ""
                                    )
                                }
                            }
                        }
                    } else {
                        mAppUtils?.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mAppUtils?.dismissProgressDialog(activity)
                }

            })

    }

    /**
     * Dispatches on the request codes used by the three pickers: 100 for country, 222 for brand
     * and 333 for model. Any result other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The country is applied only when the "requestedHome" extra is present. A
                    // codeNumber that isn't numeric throws NumberFormatException.
                    if (data!!.hasExtra("requestedHome")) {
                        mTvHomeCountry.setText(data.getStringExtra("countryName").toString())
                        homePrimaryKey = data.getStringExtra("codeNumber")!!.toInt()
                    }
                }
            }

            222 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // "FILTER" means only a brand came back. Models are loaded for a positive
                    // brandId, otherwise the list is cleared, and every model-dependent field is
                    // reset so a new model has to be picked.
                    if(data?.getStringExtra("selectedFrom").equals("FILTER"))
                    {
                        mEtCarMake.setText(data?.getStringExtra("vehicleBrandName").toString())
                        brandId = data?.getStringExtra("vehicleBrandId")!!.toLong()
                        if(brandId!! > 0)
                            callModelWebservice()
                        else
                            ModelArrayList?.clear()
                        mEtCarModel.setText("")
                         mTvLicensedToCarry.setText("")
                        mNumberOfSeats = null
                        mTvYearOfMake.setText("")
                        yearOfRelease = null
                        monthOfRelease = null
                        modelId = 0L
                    }
                    else
                    {
                        // Otherwise the brand picker returned a model as well, and the branch
                        // fills the same fields as the model picker result below.
                        mEtCarMake.setText(data?.getStringExtra("vehicleBrandName").toString())
                        brandId = data?.getStringExtra("vehicleBrandId")!!.toLong()
                        ModelArrayList?.clear()
                        mEtCarModel.setText(data.getStringExtra("modelName").toString())
                        modelId = data.getStringExtra("vehicleModelId")!!.toLong()
                        val year = data.getStringExtra("yearOfRelease")
                        val month  = data.getStringExtra("monthOfRelease")
                        editableRelease = year.toString()
                        // Setting this text fires the year-of-make watcher, which reruns
                        // actualFunction.
                        mTvYearOfMake.setText(month!! + "/" + year!!)
                        yearOfRelease = year.toString()
                        monthOfRelease = month.toString()
                        luxuryVehicle = data.getStringExtra("luxury")!!.toBoolean()
                        mCbWheelChair.isChecked = luxuryVehicle!!
                        mTvLicensedToCarry.setText(data.getStringExtra("noOfPassengers")!!.toInt().toString())
                        luxuryPeriod = data.getStringExtra("luxuryPeriod")!!.toInt()
                        // A model id of 0 shows the wheelchair checkbox and hides the luxury
                        // panel.
                        if(modelId != null && modelId == 0L) {
                            mCbWheelChair.visibility = View.VISIBLE
                            luxuryInfoLayout.visibility = View.INVISIBLE
                        }
                    }

                }
            }

            // Copies the picked model's id, release month and year, seat count, luxury flag and
            // period. Each extra is unwrapped with !!, so a missing one throws.
            333 -> {
                if (resultCode == Activity.RESULT_OK) {
                    mEtCarModel.setText(data?.getStringExtra("modelName").toString())
                    modelId = data?.getStringExtra("vehicleModelId")!!.toLong()
                    val year = data.getStringExtra("yearOfRelease")
                    val month  = data.getStringExtra("monthOfRelease")
                    editableRelease = year.toString()
                    mTvYearOfMake.setText(month!! + "/" + year!!)
                    yearOfRelease = year.toString()
                    monthOfRelease = month.toString()
                    luxuryVehicle = data.getStringExtra("luxury")!!.toBoolean()
                    mCbWheelChair.isChecked = luxuryVehicle!!
                    mTvLicensedToCarry.setText(data.getStringExtra("noOfPassengers")!!.toInt().toString())
                    luxuryPeriod = data.getStringExtra("luxuryPeriod")!!.toInt()

                    luxuryTypeConsider()

                }
            }
        }
    }

    /**
     * Copies the views into the m-prefixed fields. Most text fields are trimmed, but the names,
     * address and date fields are not; saveVehicleDetails trims them later.
     */
    private fun getInputDetails() {

        mFirstName = mEtKeeperFirstName.getText().toString()
        mLastName = mEtKeeperLastName.getText().toString()

        mHomeNumber = mEtHomeNumber.getText().toString()
        mStreet =mEtStreet.getText().toString()
        mCity = mEtCity.getText().toString()
        mPostcode = mEtPostCode.getText().toString()

        mRegistrationNumber = mEtVehicleRegistrationNumber.getText().toString()

        mPHVLicenseNumber = mEtPhvLicenseNumber.getText().toString().trim { it <= ' ' }
        mCarMake = mEtCarMake.getText().toString().trim { it <= ' ' }
        mCarModel = mEtCarModel.getText().toString().trim { it <= ' ' }
        mCarColor = mEtCarColour.getText().toString().trim { it <= ' ' }
        mTaxiNumber = mEtTaxiLicenseNumber.getText().toString().trim { it <= ' ' }
        mBadgeNumber = mEtBadgeNumber.getText().toString().trim { it <= ' ' }
        mMOTExpiryDate = mEtMotExpiryDate.getText().toString()
        mPHVLicenseExpiryDate = mEtPHVLicenseExpiryDate.getText().toString()
        mNumberOfSeats = mTvLicensedToCarry.getText().toString().trim { it <= ' ' }
        // For "MM/YYYY", index 1 is the year and index 0 the month; empty text gives "" for both.
        // Non-empty text without "/" makes [1] throw IndexOutOfBoundsException.
        yearOfRelease = if (mTvYearOfMake.text.toString().trim().isNotEmpty())
        mTvYearOfMake.text.toString().trim { it <= ' ' }.split("/")[1]
        else
            ""

        monthOfRelease = if (mTvYearOfMake.text.toString().trim().isNotEmpty())
            mTvYearOfMake.text.toString().trim { it <= ' ' }.split("/")[0]
        else
            ""

        mVehicleInsuranceExpDate = mEtVehicleInsuranceExpDate.getText().toString()

    }

    /**
     * Finds the model in ModelArrayList whose id equals modelId, copies its luxury period and
     * release year, then reruns actualFunction on the current text. The last match wins, and with
     * no match the previous values stay.
     */
    private fun getLuxuryPeriod()
    {
        if (ModelArrayList != null) {
            for (i in ModelArrayList!!) {
                if (modelId == i.vehicleModelId.toLong()) {
                    luxuryPeriod = i.luxuryPeriod
                    modelYear = i.yearOfRelease?.toInt()
                }
            }

            actualFunction(mTvYearOfMake.text.toString())
        }


    }

    /**
     * Lists the vehicle type names and throws when mVehicleTypes or any name is null.
     */
    private fun getVehicleNamesArray(): ArrayList<String> {
        val list = ArrayList<String>()
        for (vehicleType in mVehicleTypes!!) {
            list.add(vehicleType.vehicleTypeName!!)
        }
        return list
    }

    /**
     * Disables Save and sends a VehicleDetails built from the current snapshot, so validate must
     * have run just before. Status 1000 switches to RegistrationDocumentsUploadFragment. The
     * button is re-enabled on failure, on a non-200 code, and after a 200 handled while resumed.
     */
    private fun callVehicleDetailsRegister() {

        mBtnSavenContinue.isEnabled = false
        val vd = saveVehicleDetails()
        mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }

        communicationManager
            ?.callRegisterVehicleDetails(vd)
            ?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val responseFromServer = response.body() as JsonObject
                            val status = Integer.parseInt(responseFromServer.get("status").asString)

                            if (isResumed) {
                                mAppUtils!!.dismissProgressDialog(activity)
                                if (status == 1000) {
                                    EventBus.getDefault()
                                        .post(
                                            SwitchContentFragmentEvent.create(
                                                RegistrationDocumentsUploadFragment::class.java
                                            )
                                        )
                                } else {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        responseFromServer.get("message").asString,
                                        getString(StringIds.ok),
                                        ""
                                    )
                                }
                                mBtnSavenContinue.setEnabled(true)
                            }
                        }
                    } else {
                        mBtnSavenContinue.isEnabled = true
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)

                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mBtnSavenContinue.isEnabled = true

                    mAppUtils!!.dismissProgressDialog(activity)
                }
            })
    }

    /**
     * Fetches the saved vehicle and hands it to reloadData. It is started from the driver profile
     * response, after the country list has been loaded.
     */
    private fun callGetVehicleDetails() {

        communicationManager
            ?.callGetVehicleDetails()
            ?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val responseFromServer = response.body() as JsonObject
                            val status = Integer.parseInt(responseFromServer.get("status").asString)
                            if (isResumed) {
                                mAppUtils!!.dismissProgressDialog(activity)
                                if (status == 1000) {
                                    val vehicleDetails =
                                        Gson().fromJson<VehicleDetails>(
                                            responseFromServer.get("data"),
                                            VehicleDetails::class.java
                                        )


                                    reloadData(vehicleDetails!!)
                                } else {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        responseFromServer.get("message").asString,
                                        getString(StringIds.ok),
                                        ""
                                    )
                                }

                            }
                        }
                    } else {
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)

                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mAppUtils!!.dismissProgressDialog(activity)
                }
            })
    }

    /**
     * Step two of the load chain. It stores the profile's country code in preferences, seeds the
     * address snapshot fields and the driver's country id, and then, whenever the fragment is
     * resumed, calls callGetVehicleDetails whatever the status.
     */
    private fun callGetDriverProfile() {


            val driverId = DriverId()

            // The stored driver detail id is read unless it is "default"; a value that isn't
            // numeric throws NumberFormatException from toLong.
            if (!PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverDetailKey()).equals("default", true))
                driverId.setDriverDetailId(
                    PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverDetailKey()).toLong()
                )


            communicationManager
                ?.callGetDriverDetail()
                ?.enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val responseFromServer = response.body() as JsonObject
                                val status = Integer.parseInt(responseFromServer.get("status").asString)
                                if (isResumed) {
                                    mAppUtils!!.dismissProgressDialog(activity)
                                    if (status == 1000) {

                                        val driverDetails =
                                            Gson().fromJson<DriverProfileDetails>(
                                                responseFromServer.get("data"),
                                                DriverProfileDetails::class.java
                                            )
                                        PreferenceStore.getInstance(requireActivity())!!.putString(
                                            PrefKeys.homeCountryKey(),
                                            driverDetails.countryCode!!
                                        )


                                        // These set the snapshot fields directly, not the views,
                                        // so the next getInputDetails overwrites them with
                                        // whatever the address fields show.
                                        mHomeNumber = driverDetails.homeAddress
                                        mStreet = driverDetails.homeStreet
                                        mCity = driverDetails.homeCity
                                        mPostcode = driverDetails.homePostcode
                                        key = driverDetails.homeCountryId
                                        // Both key and homePrimaryKey take the profile's country
                                        // id, which lets a same-address vehicle be saved without
                                        // choosing a country.
                                        homePrimaryKey = driverDetails.homeCountryId

                                    } else {
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            responseFromServer.get("message").asString,
                                            getString(StringIds.ok),
                                            ""
                                        )
                                    }

                                    callGetVehicleDetails()


                                }
                            }
                        } else {
                            mAppUtils!!.dismissProgressDialog(activity)
                            handleUnAuthorized(response)

                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        mAppUtils!!.dismissProgressDialog(activity)
                    }
                })


    }

    /**
     * Step one of the load chain. It fills the country lists and then calls callGetDriverProfile.
     * On success the loading dialog opened here is left for the profile response to dismiss.
     */
    private fun callStaticPreferenceDataWebservice() {
        mAppUtils!!.showLoadingDialog { it.dismiss() }

        communicationManager
            ?.getPreferenceData()
            ?.enqueue(object : Callback<JsonObject> {

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {

                        if (response.body() != null) {
                            val responseFromServer = response.body() as JsonObject
                            val status = Integer.parseInt(responseFromServer.get("status").asString)
                            if (isResumed) {
                                if (status == 1000) {
                                    val staticData =
                                        Gson().fromJson<PreferenceData>(responseFromServer, PreferenceData::class.java)

                                    mCountry = staticData.data!!.countryList
                                    // Only countryArrayList is cleared before the refill;
                                    // countryArray is appended to as it is.
                                    countryArrayList!!.clear()
                                    for (i in mCountry!!) {
                                        countryArray.add(i.setupName!!)
                                        countryArrayList!!.add(i)
                                    }

                                    callGetDriverProfile()
                                } else {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        responseFromServer.get("message").asString,
                                        getString(StringIds.ok),
                                        ""
                                    )
                                }


                            }
                        }
                    } else {
                        handleUnAuthorized(response)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
            })
    }

    /**
     * Back behaves like the Previous button; the callback is not invoked here.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        callDriverProfilePage()
    }

    /**
     * When the fragment becomes visible and a vehicle status already exists, that status is
     * overwritten with PrefKeys.vehicleStatusDone().
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mRegistrationModel = RegistrationModel.getInstance()
            if (mRegistrationModel!!.vehicleProfileStatus != null) {
                mRegistrationModel!!.vehicleProfileStatus = PrefKeys.vehicleStatusDone()


            }
        }
    }

    /**
     * Builds the request from the snapshot. Strings are set only when non-empty and are trimmed,
     * and dates pass through StringUtils.toIsoDate. Every string field is unwrapped with !!, and
     * homePrimaryKey must be non-null, otherwise a NullPointerException is thrown.
     */
    private fun saveVehicleDetails(): VehicleDetails {
        val vd = VehicleDetails()
        if (mRegistrationNumber!!.isNotEmpty())
            vd.setVehicleRegistrationNumber(mRegistrationNumber!!.trim { it <= ' ' })
        if (mPHVLicenseNumber!!.isNotEmpty())
            vd.setVehiclePHVLicenseNumber(mPHVLicenseNumber!!.trim { it <= ' ' })
        if (mCarColor!!.isNotEmpty())
            vd.setCarColour(mCarColor!!.trim { it <= ' ' })
        if (mCarMake!!.isNotEmpty())
            vd.setCarMake(mCarMake!!.trim { it <= ' ' })
        if (mCarModel!!.isNotEmpty())
            vd.setCarModel(mCarModel!!.trim { it <= ' ' })
        if (mMOTExpiryDate!!.isNotEmpty()) {
            if (mMOTExpiryDate != null)
                vd.setMOTExpiryDate(StringUtils.toIsoDate(mMOTExpiryDate!!.trim { it <= ' ' }))
        }
        if (mFirstName!!.isNotEmpty())
            vd.setRegisteredKeeperFirstName(mFirstName!!.trim { it <= ' ' })
        if (mLastName!!.isNotEmpty())
            vd.setRegisteredKeeperLastName(mLastName!!.trim { it <= ' ' })
        if (mTaxiNumber!!.isNotEmpty())
            vd.setTaxiLicenseNumber(mTaxiNumber!!.trim { it <= ' ' })
        if (mPHVLicenseExpiryDate!!.isNotEmpty())
            vd.setVehiclePHVLicenseExpiryDate(
                StringUtils.toIsoDate(mPHVLicenseExpiryDate!!.trim { it <= ' ' })
            )
        // A blank seat count is skipped. A non-numeric one throws NumberFormatException from
        // toInt.
        if (mNumberOfSeats != null)
            if(mNumberOfSeats!!.trim().isNotEmpty())
        vd.setNumberOfSeats(mNumberOfSeats!!.toInt())
        // When yearOfRelease is set, monthOfRelease is expected to be set as well, because both
        // are unwrapped together.
        if (yearOfRelease!= null)
        {
            vd.setYearOfRelease(yearOfRelease!!)
            vd.setMonthOfRelease(monthOfRelease!!)
        }
        vd.setAddressSameAsDriver(mAddressSameAsBefore)
        vd.setCountryId(homePrimaryKey!!)


        if (mHomeNumber!!.isNotEmpty())
            vd.setAddress(mHomeNumber!!.trim { it <= ' ' })
        if (mCity!!.isNotEmpty())
            vd.setCity(mCity!!.trim { it <= ' ' })
        if (mStreet!!.isNotEmpty())
            vd.setStreet(mStreet!!.trim { it <= ' ' })
        if (mPostcode!!.isNotEmpty())
            vd.setPostcode(mPostcode!!.trim { it <= ' ' })

        // The ids are sent as they are, including 0 when no brand or model has been chosen.
        vd.setVehicleModelId(modelId)
        vd.setVehicleBrandId(brandId)
        vd.setBabySeatAvailabe(mCbBabySeat.isChecked)
        vd.setLuxuryVehicleAvailable(finalLuxury)
        vd.setBlackCab(mCbBlackcab.isChecked())
        // Without a black cab the badge is sent as null, whatever the hidden field still holds.
        if (mCbBlackcab.isChecked()) vd.setBadgeNumber(mBadgeNumber!!.trim { it <= ' ' }) else vd.setBadgeNumber(
            null
        )

        if(mVehicleInsuranceExpDate != null && mVehicleInsuranceExpDate!!.isNotEmpty())
        vd.setVehicleInsuranceExpiryDate(StringUtils.toIsoDate(mVehicleInsuranceExpDate!!))

        return vd
    }

    /**
     * Fills the fields that don't depend on the model list straight away. When a brand id exists,
     * it hands over to callModelWebserviceDetails, which restores everything else after loading
     * that brand's models; without a brand id those fields stay empty.
     */
    private fun reloadData(vehicleDetails: VehicleDetails) {
        if (vehicleDetails.vehicleRegistrationNumber != null)
        mEtVehicleRegistrationNumber.setText(vehicleDetails.vehicleRegistrationNumber.toString())
        if (vehicleDetails.vehiclePHVLicenseExpiryDate != null)
        mEtPHVLicenseExpiryDate.setText(StringUtils.toDisplayDate(vehicleDetails.vehiclePHVLicenseExpiryDate!!))
        if (vehicleDetails.vehiclePHVLicenseNumber != null)
        mEtPhvLicenseNumber.setText(vehicleDetails.vehiclePHVLicenseNumber.toString())

        if (vehicleDetails.vehicleInsuranceExpiryDate != null)
        if (vehicleDetails.vehicleInsuranceExpiryDate!!.isNotEmpty())mEtVehicleInsuranceExpDate.setText(
            StringUtils.toDisplayDate(vehicleDetails.vehicleInsuranceExpiryDate!!)
        )
        if (vehicleDetails.registeredKeeperFirstName != null)
        mEtKeeperFirstName.setText(vehicleDetails.registeredKeeperFirstName.toString())
        if (vehicleDetails.registeredKeeperLastName != null)
        mEtKeeperLastName.setText(vehicleDetails.registeredKeeperLastName.toString())
        if (vehicleDetails.vehiclePHVLicenseNumber != null)
        mEtPhvLicenseNumber.setText(vehicleDetails.vehiclePHVLicenseNumber.toString())
        if (vehicleDetails.taxiLicenseNumber != null)
        mEtTaxiLicenseNumber.setText(vehicleDetails.taxiLicenseNumber.toString())
        if (vehicleDetails.motExpiryDate != null)
        mEtMotExpiryDate.setText(StringUtils.toDisplayDate(vehicleDetails.motExpiryDate!!))
        if (vehicleDetails.carMake != null)
        mEtCarMake.setText(vehicleDetails.carMake.toString())

        if (vehicleDetails.vehicleBrandId != null) {
            brandId = vehicleDetails.vehicleBrandId
            callModelWebserviceDetails(vehicleDetails)
        }
    }

    /**
     * The last step of the load chain. It loads the saved brand's models, restores the year,
     * model, colour, badge, options, luxury text, address, seats and country, and finishes with
     * getLuxuryPeriod.
     */
    private fun callModelWebserviceDetails(vehicleDetails : VehicleDetails) {
        mAppUtils!!.showLoadingDialog { it.dismiss() }

        val vrq = ModelRequest()
        vrq.vehicleBrandId = brandId!!

        communicationManager
            ?.getModelData(vrq)
            ?.enqueue(object : Callback<JsonObject> {

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val jsonResponse = response.body() as JsonObject
                            val status = Integer.parseInt(jsonResponse.get("status").asString)
                            mAppUtils?.dismissProgressDialog(activity)
                            if (isResumed) {
                                if (status == 1000) {
                                    val brand = object : TypeToken<ArrayList<Model?>?>() {}.getType()
                                    ModelArrayList?.clear()
                                    ModelArrayList = Gson().fromJson<ArrayList<Model>>(
                                        jsonResponse.get("data"),
                                        brand
                                    ) as ArrayList<Model>

                                    if(vehicleDetails.yearOfRelease != null && vehicleDetails.monthOfRelease != null) {
                                        // Example: a saved year "0" and month "3" give "03/0000".
                                        // Setting the text fires the year watcher, which reruns
                                        // actualFunction.
                                        yearOfRelease = if (vehicleDetails.yearOfRelease.equals("0", true)) "0000" else vehicleDetails.yearOfRelease
                                        monthOfRelease = twoNumber(vehicleDetails.monthOfRelease!!)
                                        mTvYearOfMake.setText("$monthOfRelease/$yearOfRelease")
                                    }
                                    if(vehicleDetails.vehicleModelId != null)
                                        modelId = vehicleDetails.vehicleModelId
                                    if(vehicleDetails.carModel != null)
                                        mEtCarModel.setText(vehicleDetails.carModel.toString())
                                    if(vehicleDetails.carColour != null)
                                        mEtCarColour.setText(vehicleDetails.carColour.toString())
                                    if(vehicleDetails.badgeNumber != "" && vehicleDetails.badgeNumber != null)
                                    {
                                        mEtBadgeNumber.setText(vehicleDetails.badgeNumber.toString())
                                        mCbBlackcab.isChecked = true
                                    }
                                    if(vehicleDetails.babySeatAvailable!!)
                                        mCbBabySeat.isChecked = true
                                    // The same panel and checkbox rule as actualFunction: modelId
                                    // 0L shows the checkbox, any other value shows the panel.
                                    if(modelId == null || modelId != 0L) {
                                        mCbWheelChair.visibility = View.INVISIBLE
                                        luxuryInfoLayout.visibility = View.VISIBLE
                                    }
                                    else {
                                        mCbWheelChair.visibility = View.VISIBLE
                                        luxuryInfoLayout.visibility = View.INVISIBLE
                                    }
                                    // The text here follows the saved flag, but getLuxuryPeriod at
                                    // the end reruns actualFunction, which can replace it and also
                                    // set finalLuxury.
                                    if(vehicleDetails.luxuryVehicleAvailable!!)
                                    {
                                        tVLuxuryInfo.text = "Your vehicle is considered as LUXURY"
                                        imLuxuryInfo.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                requireContext(),
                                                DrawableIds.info_icon_green
                                            )
                                        )
                                    }else {
                                        tVLuxuryInfo.text = "Your vehicle is considered as NON LUXURY"
                                        imLuxuryInfo.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                requireContext(),
                                                DrawableIds.info_icon
                                            )
                                        )
                                    }
                                    if(vehicleDetails.luxuryVehicleAvailable!!)
                                        mCbWheelChair.isChecked  = true
                                    // The switch state is restored only when the seat count is
                                    // null or non-zero. Marking the address as the same clears
                                    // homePrimaryKey, and isAddressRequired later copies key back
                                    // into it.
                                    if(vehicleDetails.numberOfSeats== null || vehicleDetails.numberOfSeats != 0) {
                                        if (vehicleDetails.addressSameAsDriver!!) {
                                            mtbSameAddress.isChecked = true
                                            homePrimaryKey = null
                                            mLlAddress.visibility = View.GONE
                                        } else if (!vehicleDetails.addressSameAsDriver!!)
                                        {
                                            mtbSameAddress.isChecked = false
                                            mLlAddress.visibility = View.VISIBLE
                                        }

                                    }

                                    if(vehicleDetails.address!= null)
                                        mEtHomeNumber.setText(vehicleDetails.address.toString())
                                    if(vehicleDetails.city!= null)
                                        mEtCity.setText(vehicleDetails.city.toString())
                                    if(vehicleDetails.street!= null)
                                        mEtStreet.setText(vehicleDetails.street.toString())
                                    if(vehicleDetails.postcode!= null)
                                    mEtPostCode.setText(vehicleDetails.postcode.toString())

                                    if(vehicleDetails.numberOfSeats!= null)
                                        mTvLicensedToCarry.setText(vehicleDetails.numberOfSeats.toString())

                                    // A countryId of 0 is skipped. mCountry was loaded earlier in
                                    // the same chain; if it is null, the exception is caught and
                                    // the country stays unset.
                                    if(vehicleDetails.countryId == null || vehicleDetails.countryId !=0){
                                        try {
                                            val countryId = vehicleDetails.countryId
                                            for (i in 0..mCountry!!.size - 1) {
                                                if (countryId != null) {
                                                    if (mCountry!![i].primaryKeyId == countryId) {
                                                        homePrimaryKey = countryId
                                                        mTvHomeCountry.setText(mCountry!![i].setupName.toString())
                                                        break
                                                    }
                                                }
                                            }

                                        }
                                        catch (e : java.lang.Exception)
                                        {
                                            e.printStackTrace()
                                        }
                                    }

                                    getLuxuryPeriod()
                                } else {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonResponse.get("message").asString,
                                        getString(StringIds.ok),
                                        ""
                                    )
                                }
                            }
                        }
                    } else {
                        mAppUtils?.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mAppUtils?.dismissProgressDialog(activity)
                }

            })
    }

    /**
     * Hides the per-field errors of these text fields and the generic error before a new
     * validation pass.
     */
    private fun resetErrorFields() {
        mEtKeeperFirstName.hideError()
        mEtKeeperLastName.hideError()
        mEtPhvLicenseNumber.hideError()
        mEtVehicleRegistrationNumber.hideError()
        mEtPHVLicenseExpiryDate.hideError()
        mEtTaxiLicenseNumber.hideError()
        mEtMotExpiryDate.hideError()
        mEtCarMake.hideError()
        mEtCarModel.hideError()
        mEtCarColour.hideError()
        mEtBadgeNumber.hideError()
        mEtPostCode.hideError()
        mEtStreet.hideError()
        mEtCity.hideError()
        mEtHomeNumber.hideError()

        mTvGenericError.visibility = View.GONE
    }

    /**
     * Phase one checks that everything is present; when something is missing, it marks every empty
     * field, adds format errors and returns false. Phase two checks the address and then the
     * formats. A true result means callVehicleDetailsRegister has been started, not that it
     * succeeded.
     */
    private fun isMandatoryFilled(): Boolean {

        // This must run before filledCondition4, because with the switch on it copies key into
        // homePrimaryKey.
        val addressRequired = isAddressRequired()
        // Debug messages; building the second one also runs the address check
        "address required: $addressRequired "
        "address filed: ${this.isAddressFilled()}"


        // A checked black cab also requires a badge number. isBadgeNumberFilled runs either way,
        // but it only marks the field when the box is checked.
        val blackCab = mCbBlackcab.isChecked
        val badgeFilled = isBadgeNumberFilled()
        val filledCondition1 =
            !mStringUtils!!.isEmpty(mFirstName!!) && !mStringUtils!!.isEmpty(mLastName!!) && !(blackCab && !badgeFilled)
        val filledCondition2 =
            !mStringUtils!!.isEmpty(mRegistrationNumber!!) && !mStringUtils!!.isEmpty(mPHVLicenseNumber!!) && !mStringUtils!!.isEmpty(
                mPHVLicenseExpiryDate!!
            )
        val filledCondition22 =
            !mStringUtils!!.isEmpty(mTaxiNumber!!) && !mStringUtils!!.isEmpty(mMOTExpiryDate!!) && !mStringUtils!!.isEmpty(
                mCarMake!!
            )
        val filledCondition3 =
            !mStringUtils!!.isEmpty(mCarModel!!) && !mStringUtils!!.isEmpty(mCarColor!!) && !mStringUtils!!.isEmpty(
                mCarColor!!
            )
        // Also requires the insurance expiry date, a seat count, a release year and a country id.
        val filledCondition4 = !mStringUtils!!.isEmpty(mVehicleInsuranceExpDate!!) &&!mStringUtils!!.isEmpty(mNumberOfSeats!!)  &&!mStringUtils!!.isEmpty(yearOfRelease!!) && homePrimaryKey != null
        return if (!(filledCondition1 && filledCondition2 && filledCondition22 && filledCondition3 && filledCondition4)
        ) {
            mTvGenericError.text = getString(StringIds.genericError)
            mTvGenericError.visibility = View.VISIBLE
            selectVehicleYearIfNull(mTvYearOfMake)
            selectVehicleInsuranceNumberIfNull(mEtTaxiLicenseNumber)
            selectFirstNameIfNull(mEtKeeperFirstName)
            selectLastNameIfNull(mEtKeeperLastName)
            selectPHVLicenseExpiryDateIfNull(mEtPHVLicenseExpiryDate)
            selectPHVLicenseNumberIfNull(mEtPhvLicenseNumber)
            selectVehicleRegistrationNumberIfNull(mEtVehicleRegistrationNumber)
            selectMotExpiryDateIfNull(mEtMotExpiryDate)
            selectCarMakeIfNull(mEtCarMake)
            selectCarModelIfNull(mEtCarModel)
            selectCarColourIfNull(mEtCarColour)
            selectIfSeatNull(mTvYearOfMake)
            selectIfNull(mEtBadgeNumber)
            selectVehicleInsuranceExpDateIfNull(mEtVehicleInsuranceExpDate)

            // Runs only so format errors appear in the same pass; the result returned stays false.
            this.allFieldsValid(addressRequired)

            false
        } else {
            // This branch is reached only when every presence check passed, so only missing
            // address parts remain to report.
            if (addressRequired && !isAddressFilled()) {
                selectIfHomeNumberNull(mEtHomeNumber)
                selectIfStreetNull(mEtStreet)
                selectIfCityNull(mEtCity)
                selectIfPostCodeNull(mEtPostCode)
                selectIfCountryNull(mTvHomeCountry)


                mTvGenericError.text = getString(StringIds.genericFormError)
                mTvGenericError.visibility = View.VISIBLE
                return false // in this case address should be filled as isAddressRequired() returns true
            }

            // more checks now
            if (this.allFieldsValid(addressRequired)) {
                // Sends the request using the snapshot taken at the start of validate.
                callVehicleDetailsRegister()
                true
            } else {
                mTvGenericError.text = getString(StringIds.genericFormError)
                mTvGenericError.visibility = View.VISIBLE
                false
            }
        }
    }

    /**
     * Pads a one-character month, so "3" becomes "03". Any other length is returned unchanged.
     */
    private fun twoNumber(monthOfRelease: String): String {
        var month = monthOfRelease
        try{
            if(month.length == 1)
                month = "0$month"
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

        return month
    }

    /**
     * Has a side effect: while the switch is on, homePrimaryKey is replaced by the profile's key
     * before the result is returned.
     */
    private fun isAddressRequired(): Boolean {
        if(mtbSameAddress.isChecked)
            homePrimaryKey = key
        return !mtbSameAddress.isChecked
    }

    /**
     * Checks the four address snapshot values and, on failure, marks the empty address fields with
     * errors.
     */
    private fun isAddressFilled(): Boolean {
        return if (!mStringUtils!!.isEmpty(mHomeNumber!!) && !mStringUtils!!.isEmpty(mStreet!!) && !mStringUtils!!.isEmpty(
                mCity!!) && !mStringUtils!!.isEmpty(mPostcode!!)) {
            true
        } else {
            selectIfHomeNumberNull(mEtHomeNumber)
            selectIfStreetNull(mEtStreet)
            selectIfCityNull(mEtCity)
            selectIfPostCodeNull(mEtPostCode)

            false
        }
    }

    /**
     * Shows or hides the error of the field passed in, and only while the same-address switch is
     * off.
     */
    private fun selectIfSeatNull(mNumberOfSeats: CustomEditText) {
        if(!mtbSameAddress.isChecked) {
            if (mStringUtils!!.isEmpty(mNumberOfSeats.text) )
                mNumberOfSeats.showError("Please enter your Car Seats")
            else
                mNumberOfSeats.hideError()
        }
    }

    /**
     * The badge error appears only when the field is empty and the black cab box is checked;
     * otherwise it is hidden.
     */
    private fun selectIfNull(mBadgeNumber: CustomEditText) {
        if (mStringUtils!!.isEmpty(mBadgeNumber.text) && mCbBlackcab.isChecked) {
            mBadgeNumber.showError("Please enter your Batch Number")
        } else {
            mBadgeNumber.hideError()
        }
    }

    /**
     * Reads the snapshot value, not the view, and marks the badge field when the snapshot is
     * empty.
     */
    private fun isBadgeNumberFilled(): Boolean {
        return if (mStringUtils!!.isEmpty(mBadgeNumber!!)) {
            selectIfNull(mEtBadgeNumber)

            false
        } else {
            true
        }
    }

    /**
     * With the switch on, the country field's error state is left as it was.
     */
    private fun selectIfCountryNull(mHomeCountry: CustomEditText) {
        if(!mtbSameAddress.isChecked) {
            if (homePrimaryKey == null) {
                mHomeCountry.showError("Please select your Country")
            } else {
                mHomeCountry.hideError()
            }
        }
    }


    /**
     * The four address helpers read the view text, not the snapshot, and do nothing while the
     * same-address switch is on.
     */
    private fun selectIfHomeNumberNull(mHomeNumber: CustomEditText) {
        if(!mtbSameAddress.isChecked) {
            if (mStringUtils!!.isEmpty(mHomeNumber.text)) {
                mHomeNumber.showError("Please enter your Address")
            } else {
                mHomeNumber.hideError()
            }

    }

    }

    private fun selectIfStreetNull(mStreet: CustomEditText) {
        if(!mtbSameAddress.isChecked) {
            if (mStringUtils!!.isEmpty(mStreet.text)) {
                mStreet.showError("Please enter your Street")
            } else {
                mStreet.hideError()
            }
        }

    }

    private fun selectIfCityNull(mCity: CustomEditText) {
        if(!mtbSameAddress.isChecked) {
            if (mStringUtils!!.isEmpty(mCity.text)) {
                mCity.showError("Please enter your City")
            } else {
                mCity.hideError()
            }

    }
    }

    private fun selectIfPostCodeNull(mPostCode: CustomEditText) {
        if(!mtbSameAddress.isChecked) {
            if (mStringUtils!!.isEmpty(mPostCode.text)) {
                mPostCode.showError("Please enter your Post Code")
            } else {
                mPostCode.hideError()
            }

    }
    }

    /**
     * This helper and the ones after it read the view text directly, showing the message when
     * FormValidator.isEmpty reports empty and hiding it otherwise.
     */
    private fun selectVehicleYearIfNull(mVehicleYear: CustomEditText) {
        if (mStringUtils!!.isEmpty(mVehicleYear.text)) {
            mVehicleYear.showError("Please enter your Vehicle Release Year")
        } else {
            mVehicleYear.hideError()
        }
    }


    private fun selectLastNameIfNull(mReglastName: CustomEditText) {
        if (mStringUtils!!.isEmpty(mReglastName.text)) {
            mReglastName.showError("Please enter your registered keeper Last Name")
        } else {
            mReglastName.hideError()
        }
    }

    private fun selectFirstNameIfNull(mRegFirstName: CustomEditText) {
        if (mStringUtils!!.isEmpty(mRegFirstName.text)) {
            mRegFirstName.showError("Please enter your registered keeper First Name")
        } else {
            mRegFirstName.hideError()
        }
    }

    private fun selectCarColourIfNull(mCarColour: CustomEditText) {
        if (mStringUtils!!.isEmpty(mCarColour.text)) {
            mCarColour.showError("Please enter your Car Colour")
        } else {
            mCarColour.hideError()
        }
    }

    private fun selectCarMakeIfNull(mCarMake: CustomEditText) {
        if (mStringUtils!!.isEmpty(mCarMake.text)) {
            mCarMake.showError("Please enter your Car Brand")
        } else {
            mCarMake.hideError()
        }
    }

    private fun selectCarModelIfNull(mCarModel: CustomEditText) {
        if (mStringUtils!!.isEmpty(mCarModel.text)) {
            mCarModel.showError("Please enter your Car Model")
        } else {
            mCarModel.hideError()
        }
    }

    private fun selectMotExpiryDateIfNull(mMotExpiryDate: CustomEditText) {
        if (mStringUtils!!.isEmpty(mMotExpiryDate.text)
        ) {
            mMotExpiryDate.showError("Please enter your MOT Expiry Date")
        } else {
            mMotExpiryDate.hideError()
        }

    }

    private fun selectPHVLicenseExpiryDateIfNull(mPHVLicExpiry: CustomEditText) {
        if (mStringUtils!!.isEmpty(mPHVLicExpiry.text)
        ) {
            mPHVLicExpiry.showError("Please enter your PHV Expiry Date")
        } else {
            mPHVLicExpiry.hideError()
        }

    }

    private fun selectVehicleRegistrationNumberIfNull(mEtVehicleRegistrationNumber: CustomEditText) {
        if (mStringUtils!!.isEmpty(mEtVehicleRegistrationNumber.text)
        ) {
            mEtVehicleRegistrationNumber.showError("Please enter your Registration Number")
        } else {
            mEtVehicleRegistrationNumber.hideError()
        }

    }

    private fun selectPHVLicenseNumberIfNull(mEtPhvLicenseNumber: CustomEditText) {
        if (mStringUtils!!.isEmpty(mEtPhvLicenseNumber.text)
        ) {
            mEtPhvLicenseNumber.showError("Please enter your PHV License Number")
        } else {
            mEtPhvLicenseNumber.hideError()
        }

    }

    private fun selectVehicleInsuranceNumberIfNull(mInsuranceNumber: CustomEditText) {
        if (mStringUtils!!.isEmpty(mInsuranceNumber.text)
        ) {
            mInsuranceNumber.showError("Please enter your Vehicle Insurance Number")
        } else {
            mInsuranceNumber.hideError()
        }
    }

    private fun selectVehicleInsuranceExpDateIfNull(mInsuranceExpDate: CustomEditText) {
        if (mStringUtils!!.isEmpty(mInsuranceExpDate.text)
        ) {
            mInsuranceExpDate.showError("Please enter your Vehicle Insurance Expiry Date")
        } else {
            mInsuranceExpDate.hideError()
        }
    }


    /**
     * Attaches a watcher that reruns actualFunction with the full year-of-make text on every
     * change, so typing, picker results and restored values all refresh the luxury panel.
     */
    private fun luxuryTypeConsider()
    {
        mTvYearOfMake.editText?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                actualFunction(s.toString())
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        }

}
