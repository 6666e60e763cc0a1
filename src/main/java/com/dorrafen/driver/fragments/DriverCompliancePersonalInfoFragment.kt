/*
 * Shows a driver's personal compliance details and lets the driver start changes to photo, email,
 * mobile, address and languages. On entry the fragment checks the network and loads the preference
 * lookup lists (languages, countries, locations, licensing authorities). Only after that does it
 * fetch the driver's details, and setPersonalInfoDetails turns their ids into names and shows or
 * hides rows by status and verification flags. A new photo goes through a chain: pick and
 * permission, the crop activity, a copy into app storage, a presigned-URL request, a background
 * multipart upload, a document update, then a reload. Email and mobile changes end by posting an
 * EventBus switch to the OTP fragment, and the GlobalData singleton holds the language lists
 * shared with the language sheet.
 */
package com.dorrafen.driver.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import co.lujun.androidtagview.TagContainerLayout
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dorrafen.driver.R
import com.dorrafen.driver.activity.CustomImageCropActivity
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverCompliancePersonalInfoViewBinding
import com.dorrafen.driver.extension.loadImageWithCache
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.communication.MultipartFileUploadUtility
import com.dorrafen.driver.model.ChangeDocument
import com.dorrafen.driver.model.ChangeDocumentRes
import com.dorrafen.driver.model.ChangePersonalInfo
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.PersonalInfo
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.response.Country
import com.dorrafen.driver.model.response.LanguageList
import com.dorrafen.driver.model.response.LicenseAuthorityList
import com.dorrafen.driver.model.response.LocationData
import com.dorrafen.driver.model.response.PreferenceData
import app.listeners.ComplianceDocumentListener
import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(
    transition = FragmentConfiguration.Transition.None,
    removeAfterDone = false,
    isEntryFragment = false
)
/**
 * Also serves as its own click listener and as the callback target for the language and edit
 * bottom sheets; those sheets report back through languageChanged, addressEdit and editSuccess.
 */
class DriverCompliancePersonalInfoFragment : ContentFragment<Void?>(), View.OnClickListener,
    ComplianceDocumentListener, PersonalInfoLanguageBottom.LanguageSelector,
    PersonalInfoEditBottom.EditPersonalInfo {
    private lateinit var appUtils: AppUtils
    private lateinit var binding: DriverCompliancePersonalInfoViewBinding
    /**
     * Address fields cached from the last render; they prefill the address edit sheet, and
     * countryCode is also sent with mobile changes and OTP navigation.
     */
    private var countryId: Int? = null
    private var countryCode: String? = null
    private var city: String? = null
    private var country: String? = null
    private var postal: String? = null
    private var street: String? = null
    private var home: String? = null
    private var imageId: Long? = null
    /**
     * Email and mobile from the last loaded details; the popup rows resend these values when
     * asking for a fresh verification.
     */
    private var verifyEmail: String? = null
    private var verifyMobile: String? = null
    /**
     * Lookup lists filled by callStaticPreferenceDataWebservice; setPersonalInfoDetails
     * dereferences them with !!, so they must be loaded before any details are rendered.
     */
    private var mCountry: List<Country>? = null
    private var changeRequestId: Long? = null
    /**
     * The same country list as mCountry, held as an ArrayList so it can be put into a Bundle as
     * Serializable for the address sheet.
     */
    private var countryBottom: ArrayList<Country>? = null
    private var mLanguageList: List<LanguageList>? = null
    private var mLocationData: List<LocationData>? = null
    private var mLicenseAuthority: List<LicenseAuthorityList>? = null
    /**
     * Chosen by SDK level in onInjectionHappened and passed to requestPermissions by the request
     * helpers.
     */
    private lateinit var cameraPermission: Array<String>
    private lateinit var storagePermission: Array<String>

    /**
     * Request codes matched in onRequestPermissionsResult to decide whether to open the crop
     * screen in camera or storage mode.
     */
    private val CAMERA_REQUEST = 100
    private val STORAGE_REQUEST = 200
    private lateinit var mPopupView: View
    private lateinit var mPopupView2: View
    private lateinit var popupWindow: PopupWindow
    private lateinit var popupWindow2: PopupWindow
    /**
     * Holds the server-side documentPath returned by callGetPreSignedURL, not the local file path;
     * callUpdateImagePath sends it back as imagePath.
     */
    private var profileImagePath: String? = null
    /**
     * Upload target URL from the change-document response; imageUploadTask uploads only when this
     * is non-null.
     */
    private var preSignedUrl: String? = null
    private var iPicModeSelectListener: ComplianceDocumentListener? = null
    /**
     * Process-wide singleton; its preferredLanguageList and selectedLanguage are rewritten here
     * and read by the language tag view.
     */
    val mGlobalData: GlobalData? = GlobalData.getInstance()
    /**
     * The details object from the last successful load; the edit sheets and preview read their
     * current values from it, and it stays null until the first render.
     */
    private var personalInfoExist: PersonalInfo? = null

    /**
     * First step of the photo upload chain: asks the server for a change request and upload
     * target, stores the returned ids and paths in fields, then hands the local file path to
     * imageUploadTask.
     */
    private fun callGetPreSignedURL(mProfileImagePath: String) {
        val changeDocument = ChangeDocument()
        // Fixed request values: change request 0, image key 1, PNG mime type, and blank document
        // number and expiry.
        changeDocument.changeRequestId = 0
        changeDocument.imageKey = 1
        changeDocument.mimeType = "png"
        changeDocument.documentNumber = ""
        changeDocument.documentExpiryDate = ""

        appUtils.showLoadingDialog { dialog: DialogInterface -> dialog.dismiss() }
        val observable = communicationManager?.changeDocument(changeDocument)
        observable?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                val responseCode = response.code()
                if (responseCode == 200) {
                    val result = response.body()
                    if (result != null) {
                        // The status arrives as a string and is converted; only 1000 counts as
                        // success, and any other value shows the server's message in a dialog.
                        val status = result["status"].asString.toInt()
                        if (status == 1000) {
                            val gson = Gson()
                            val jsonElement = result["data"]
                            val mChangeDocumentRes =
                                gson.fromJson(jsonElement, ChangeDocumentRes::class.java)
                            // These four fields are the shared state read later by imageUploadTask
                            // and callUpdateImagePath, so they must be set before the upload
                            // starts.
                            changeRequestId =
                                mChangeDocumentRes.changeRequestId
                            preSignedUrl =
                                mChangeDocumentRes.documentURL
                            profileImagePath =
                                mChangeDocumentRes.documentPath
                            imageId = mChangeDocumentRes.imageId

                            // The loader shown above is not dismissed on this path;
                            // imageUploadTask shows its own and dismisses it when the upload ends.
                            imageUploadTask(mProfileImagePath)
                        } else {
                            appUtils.dismissProgressDialog(activity)
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                result["message"].getAsString(),
                                getString(android.R.string.ok),
                                ""
                            )
                        }
                    }
                } else {
                    appUtils.dismissProgressDialog(activity)
                    // Non-200 codes go to handleUnAuthorized after the loader is closed.
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * Last server step of the photo chain: reports the uploaded image under the change request
     * from callGetPreSignedURL, then reloads the details so the new photo and status show.
     */
    private fun callUpdateImagePath() {
        val mChangeDocumentRes = ChangeDocumentRes()
        mChangeDocumentRes.changeRequestId = changeRequestId
        mChangeDocumentRes.imageId = imageId
        mChangeDocumentRes.imagePath = profileImagePath

        appUtils.showLoadingDialog { dialog: DialogInterface -> dialog.dismiss() }

        // Sends changeRequestId, imageId and the server-side path that callGetPreSignedURL stored;
        // calling it before that response has arrived would send nulls.
        val observable = communicationManager?.docUpdate(mChangeDocumentRes)
        observable?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                val responseCode = response.code()
                if (responseCode == 200) {
                    val result = response.body()
                    if (result != null) {
                        val status = result["status"].asString.toInt()
                        if (status == 1000) {
                            appUtils.dismissProgressDialog(activity)
                            // Reloading refreshes the photo and the profile change status rows
                            // through setPersonalInfoDetails.
                            getGeneralDetails()
                        } else {
                            appUtils.dismissProgressDialog(activity)
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                result["message"].getAsString(),
                                getString(android.R.string.ok),
                                ""
                            )
                        }
                    }
                } else {
                    appUtils.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * Uploads the local file to the presigned URL on a one-shot background thread, and posts
     * results to the main thread through a Handler.
     */
    private fun imageUploadTask(mProfileImagePath: String?) {
        var uploadFile: File? = null

        // A fresh single-thread executor per call; shutdown below lets the queued task finish and
        // the thread end afterwards.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        // If showing the loader throws IllegalStateException, the method returns before any upload
        // is queued.
        try {
            appUtils.showLoadingDialog { dialog: DialogInterface -> dialog.dismiss() }
        } catch (e: IllegalStateException) {
            return
        }

        // The file reference is built on the worker thread; a null path leaves uploadFile null, so
        // the upload step is skipped.
        executor.execute {
            var updateImagePath = false
            if (mProfileImagePath != null) {
                uploadFile = File(mProfileImagePath)
            }

            try {
                val mMultipartFileUploadUtility = MultipartFileUploadUtility()
                // Skips the upload when there is no presigned URL or the file does not exist, but
                // still calls finish below.
                if (preSignedUrl != null && uploadFile != null && uploadFile!!.exists()) {
                    mMultipartFileUploadUtility.uploadFile(preSignedUrl!!, mProfileImagePath!!)
                }

                // Each line returned by finish is parsed as a JSON object and printed; the parsed
                // value is not kept.
                val response = mMultipartFileUploadUtility.finish()
                for (line in response) {
                    JsonParser().parse(line).asJsonObject
                    println(line)
                }

                // Marked here; callUpdateImagePath runs on the main thread after the loader
                // below is dismissed.
                updateImagePath = true
            } catch (ex: IOException) {
                // On IOException updateImagePath stays false, so only the error toast and the
                // loader dismissal below run.
                System.err.println(ex)
                handler.post {
                    Toast.makeText(App.getAppContext()!!, ex.message, Toast.LENGTH_LONG).show()
                }
            }

            // Posted to the main looper so the dialog and the next network call run on the UI
            // thread, whether or not the upload succeeded.
            handler.post {
                appUtils.dismissProgressDialog(
                    App.getAppContext()!!
                )
                if (updateImagePath) callUpdateImagePath()
            }
        }
        // Only stops new tasks; the upload already queued keeps running.
        executor.shutdown()
    }

    /**
     * Callback from the address edit sheet; reloads the details so the pending address change row
     * reflects the submitted edit.
     */
    override fun addressEdit() {
        getGeneralDetails()
    }

    /**
     * Callback from the edit sheet after a change request is accepted; builds OTP arguments from
     * the change type and switches to the OTP fragment.
     */
    override fun editSuccess(changePersonalInfo: ChangePersonalInfo) {
        val bundle = Bundle()
        // Type 2 sends the email with an empty CODE, and type 3 sends the mobile number with the
        // cached countryCode; any other type passes only TYPE.
        bundle.putInt("TYPE", changePersonalInfo.changeRequestType!!)
        if (changePersonalInfo.changeRequestType != null && changePersonalInfo.changeRequestType == 2) {
            bundle.putString("VALUE", changePersonalInfo.email!!)
            bundle.putString("CODE", "")
        } else if (changePersonalInfo.changeRequestType != null && changePersonalInfo.changeRequestType == 3) {
            bundle.putString("VALUE", changePersonalInfo.mobileNumber!!)
            bundle.putString("CODE", countryCode)
        }
        EventBus.getDefault()
            .post(
                SwitchContentFragmentEvent.create(
                    DriverComplianceOtpFragment::class.java
                )
                    .withFragmentSettings(bundle)
            )
    }

    /**
     * Layout inflated by the base class; onViewCreated binds the view binding to it.
     */
    override fun getLayout(): Int = R.layout.driver_compliance_personal_info_view

    /**
     * Back always switches to MyProfileFragment, whatever state the popups or arrows are in.
     */
    override fun onBackPressed(backPressCallback: BackPressCallback) {
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(MyProfileFragment::class.java))
    }

    /**
     * Dispatches by view id. The edit icons open bottom sheets, two icons open the popups, the
     * photo opens the picker, and divider, back_icon and close_icon toggle the expanded arrow
     * state. The document, button and preview rows open the profile preview.
     */
    override fun onClick(view: View) {
        // Opens the edit sheet in MOBILE mode with the cached country code and current number; any
        // exception while showing it is printed and the sheet stays closed.
        if (view.id == R.id.phone_icon) {
            try {
                val bundle = Bundle()
                bundle.putString("VIEW", "MOBILE")
                bundle.putString("CountryCode", countryCode)
                bundle.putString("VALUE", personalInfoExist?.mobileNo)
                val personalInfoEdit = PersonalInfoEditBottom()
                personalInfoEdit.setListener(this)
                personalInfoEdit.arguments = bundle
                personalInfoEdit.show(
                    parentFragmentManager,
                    "PersonalInfoEditBottom"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        } else if (view.id == R.id.expiry_icon) {
            mPopupView.setOnClickListener { popupWindow.dismiss() }
            popupWindow.showAsDropDown(binding.expiryRow, -20, 5, Gravity.START)
        } else if (view.id == R.id.city_icon) {
            mPopupView2.setOnClickListener { popupWindow2.dismiss() }
            popupWindow2.showAsDropDown(binding.cityRow, -20, 5, Gravity.START)
        } else if (view.id == R.id.email_icon) {
            try {
                val bundle = Bundle()
                bundle.putString("VIEW", "EMAIL")
                bundle.putString("VALUE", personalInfoExist?.emailId)
                val personalInfoEdit = PersonalInfoEditBottom()
                personalInfoEdit.setListener(this)
                personalInfoEdit.arguments = bundle
                personalInfoEdit.show(
                    parentFragmentManager,
                    "PersonalInfoEditBottom"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        } else if (view.id == R.id.address_icon) {
            try {
                val bundle = Bundle()
                bundle.putString("VIEW", "ADDRESS")
                bundle.putString("Home", home)
                bundle.putString("Street", street)
                bundle.putString("City", city)
                bundle.putString("Country", country)
                bundle.putString("Postal", postal)
                // If countryId or countryBottom is still null, the !! throws, the catch prints it,
                // and the sheet is not shown.
                bundle.putInt("CountryId", countryId!!)
                bundle.putSerializable("CountryList", countryBottom!!)
                val personalInfoEdit = PersonalInfoEditBottom()
                personalInfoEdit.setListener(this)
                personalInfoEdit.arguments = bundle
                personalInfoEdit.show(
                    parentFragmentManager,
                    "PersonalInfoEditBottom"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        } else if (view.id == R.id.language_icon) {
            try {
                val personalInfoLanguage = PersonalInfoLanguageBottom()
                personalInfoLanguage.listener = this
                personalInfoLanguage.show(
                    parentFragmentManager,
                    "PersonalInfoLanguageBottom"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (view.id == R.id.photo_image) {
            pickImage()
        } else if (view.id == R.id.divider) {
            binding.downArrow.visibility = View.VISIBLE
            binding.upArrow.visibility = View.VISIBLE
            binding.arrow.visibility = View.INVISIBLE
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
            return
        } else if (view.id == R.id.back_icon) {
            binding.downArrow.visibility = View.GONE
            binding.upArrow.visibility = View.INVISIBLE
            binding.arrow.visibility = View.VISIBLE
            return
        } else if (view.id == R.id.close_icon) {
            if (binding.arrow.visibility == View.VISIBLE) {
                binding.downArrow.visibility = View.VISIBLE
                binding.upArrow.visibility = View.VISIBLE
                binding.arrow.visibility = View.INVISIBLE
                binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
            } else {
                binding.downArrow.visibility = View.GONE
                binding.upArrow.visibility = View.INVISIBLE
                binding.arrow.visibility = View.VISIBLE
            }
        } else {
            // These three ids open the preview with the profile change request detail; a null
            // personalInfoExist passes null under PATH.
            if (view.id == R.id.document_row || view.id == R.id.button_row || view.id == R.id.preview_icon) {
                val uPhone = Bundle()
                uPhone.putSerializable("PATH", personalInfoExist?.profileChangeRequestDetail)
                EventBus.getDefault().post(
                    SwitchContentFragmentEvent.create(
                        DriverComplianceProfilePreviewFragment::class.java
                    ).withFragmentSettings(uPhone)
                )
                return
            }
        }
    }

    /**
     * Entry setup run by the fragment framework: sets the toolbar and tabs, creates appUtils
     * before any network call uses it, and picks the permission sets. It then starts the lookup
     * load if the device is online.
     */
    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)
        val rootActivity = activity as RootActivity
        showToolBar()
        rootActivity.setToolBar(
            rootActivity.mToolBar,
            "Personal info",
            NavigationIcon.BACK,
            true
        )
        rootActivity.hideTabs()
        // Must come before the loader call below and before any callback that dismisses the
        // loader.
        appUtils = AppUtils.getOrCreate(requireActivity())

        // On Android 13 and later, image reads need READ_MEDIA_IMAGES, so the camera request asks
        // for it too. Older versions request CAMERA alone for the camera and READ_EXTERNAL_STORAGE
        // for storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            cameraPermission =
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
            storagePermission = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            cameraPermission = arrayOf(Manifest.permission.CAMERA)
            storagePermission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // Only WIFI or MOBILE count as online; otherwise an alert is shown and nothing is loaded.
        val status = NetworkStatus.getStatus(requireActivity())
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            appUtils.showLoadingDialog { dialog: DialogInterface -> dialog.dismiss() }
            callStaticPreferenceDataWebservice()
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(R.string.no_network_message),
                getString(android.R.string.ok), ""
            )
        }
    }

    /**
     * Loads the preference lookup lists, stores them in fields, RegistrationModel and GlobalData,
     * then fetches the driver details. Running in that order is what lets setPersonalInfoDetails
     * map ids to names.
     */
    private fun callStaticPreferenceDataWebservice() {
        val observable = communicationManager?.getPreferenceData()
        observable?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                val responseCode = response.code()
                if (responseCode == 200) {
                    val result = response.body()
                    if (result != null) {
                        val status = result["status"].asString.toInt()
                        if (status == 1000) {
                            val gson = Gson()
                            // The whole response object is parsed as PreferenceData, whose data
                            // member holds the lists.
                            val jsonElement: JsonElement = result
                            val mStaticPreferenceData =
                                gson.fromJson(jsonElement, PreferenceData::class.java)
                            // Shares the loaded preference data with the RegistrationModel
                            // singleton.
                            val registrationModel = RegistrationModel.getInstance()!!
                            registrationModel.preferenceData = mStaticPreferenceData.data
                            mLanguageList =
                                mStaticPreferenceData.data?.languageList
                            mCountry =
                                mStaticPreferenceData.data?.countryList
                            // Same list object as mCountry; the cast is what lets it be passed as
                            // Serializable to the address sheet.
                            countryBottom =
                                mStaticPreferenceData.data?.countryList as ArrayList<Country>?
                            mLocationData =
                                mStaticPreferenceData.data?.locationList
                            mLicenseAuthority =
                                mStaticPreferenceData.data?.licencingAuthorityList
                            // Replaces GlobalData's language list in place; setPersonalInfoDetails
                            // relies on it having the same order as mLanguageList.
                            mGlobalData?.preferredLanguageList?.clear()
                            mGlobalData?.preferredLanguageList?.addAll(mLanguageList!!)

                            // The loader shown by the caller stays up and is dismissed by
                            // getGeneralDetails.
                            getGeneralDetails()
                        } else {
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                result["message"].getAsString(),
                                getString(R.string.dialog_button),
                                ""
                            )
                        }
                    }
                } else {
                    handleUnAuthorized(response)
                }
            }

            // Network failure closes the loader and, only while attached, shows the no-network
            // alert.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils.dismissProgressDialog(activity)
                if (isAdded) {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(R.string.no_network_message),
                        getString(android.R.string.ok), ""
                    )
                }
            }
        })
    }

    /**
     * Opens the picker sheet and registers the option callback through the sheet's static
     * initializeInterface. Camera and storage each need their permission before the crop screen
     * opens, and an option matching neither does nothing.
     */
    private fun pickImage() {
        val cbsdf = ImagePickBottomSheetDialogFragment()

        cbsdf.show(parentFragmentManager, "ImagePickBottomSheetDialogFragment")
        // Registered just after show; the callback goes through the companion object rather than
        // the sheet instance.
        ImagePickBottomSheetDialogFragment.initializeInterface(object :
            ImagePickBottomSheetDialogFragment.Companion.SelectOption {
            override fun option(option: String) {
                // Options are matched case-insensitively against PrefKeys values. If the
                // permission is missing it is requested, and the crop screen then opens from
                // onRequestPermissionsResult.
                if (option.equals(PrefKeys.PicOption.camera, ignoreCase = true)) {
                    if (!checkCameraPermission()) {
                        requestCameraPermission()
                    } else {
                        actionProfilePic(PrefKeys.PicSource.camera)
                    }
                } else if (option.equals(PrefKeys.PicOption.storage, ignoreCase = true)) {
                    if (!checkStoragePermission()) {
                        requestStoragePermission()
                    } else {
                        actionProfilePic(PrefKeys.PicSource.storage)
                    }
                }
            }
        })
    }

    /**
     * Results come back to onRequestPermissionsResult under CAMERA_REQUEST or STORAGE_REQUEST.
     */
    private fun requestCameraPermission() {
        requestPermissions(cameraPermission, CAMERA_REQUEST)
    }

    private fun requestStoragePermission() {
        requestPermissions(storagePermission, STORAGE_REQUEST)
    }

    /**
     * Binds the layout, registers click handlers, and builds the two popups from the same
     * popup_view layout. Each popup has two rows: the first resends a verification request, the
     * second opens the edit sheet.
     */
    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DriverCompliancePersonalInfoViewBinding.bind(view)
        // Every view that onClick handles by id must be registered here or elsewhere to reach it.
        binding.closeIcon.setOnClickListener(this)
        binding.cityIcon.setOnClickListener(this)
        binding.expiryIcon.setOnClickListener(this)
        binding.addressIcon.setOnClickListener(this)
        binding.backIcon.setOnClickListener(this)
        binding.divider.setOnClickListener(this)
        binding.photoImage.setOnClickListener(this)
        binding.arrow.setOnClickListener(this)
        binding.upArrow.setOnClickListener(this)
        binding.buttonRow.setOnClickListener(this)
        binding.sectionTwoRow.setOnClickListener(this)
        binding.documentRow.setOnClickListener(this)
        binding.documentNumberText.setOnClickListener(this)

        // Popups are inflated without a parent, so they take their own wrap-content size.
        val inflater1 =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mPopupView = inflater1.inflate(R.layout.popup_view, null)
        popupWindow = PopupWindow(
            mPopupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // Outside-touchable and focusable together let a tap outside or back close the popup.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener { popupWindow.dismiss() }

        val llEditPhone = mPopupView.findViewById<LinearLayout>(R.id.ll_edit_phone)
        val llEditEmail = mPopupView.findViewById<LinearLayout>(R.id.ll_edit_email)
        // In the first popup, the ll_edit_phone row sends an email change request (type 2) for the
        // cached verifyEmail; the user GUID must already be stored in preferences, or the !!
        // throws.
        llEditPhone.setOnClickListener { popupWindow.dismiss()
            val changePersonalInfo = ChangePersonalInfo()
            val prefs = PreferenceStore.getInstance(App.getAppContext()!!)
            changePersonalInfo.userGUID = prefs?.getString(PrefKeys.userGuidKey())!!
            changePersonalInfo.changeRequestType = 2
            changePersonalInfo.email = verifyEmail
            changeEmailPersonalInfo(changePersonalInfo) }
        // In the first popup, the ll_edit_email row opens the edit sheet in EMAIL mode with the
        // current email.
        llEditEmail.setOnClickListener { popupWindow.dismiss()
            try {
                val bundle = Bundle()
                bundle.putString("VIEW", "EMAIL")
                bundle.putString("VALUE", personalInfoExist?.emailId)
                val personalInfoEdit = PersonalInfoEditBottom()
                personalInfoEdit.setListener(this)
                personalInfoEdit.arguments = bundle
                personalInfoEdit.show(
                    requireFragmentManager(),
                    "PersonalInfoEditBottom"
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } }


        val inflater2 =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The second popup uses the same layout, but its rows are wired to the mobile flow.
        mPopupView2 = inflater2.inflate(R.layout.popup_view, null)
        popupWindow2 = PopupWindow(
            mPopupView2,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow2.isOutsideTouchable = true
        popupWindow2.isFocusable = true
        popupWindow2.setOnDismissListener { popupWindow2.dismiss() }

        val llEditPhone2 = mPopupView2.findViewById<LinearLayout>(R.id.ll_edit_phone)
        val llEditEmail2 = mPopupView2.findViewById<LinearLayout>(R.id.ll_edit_email)
        // Sends a mobile change request (type 3) with the cached number and country code; on
        // success changeMobilePersonalInfo navigates to OTP.
        llEditPhone2.setOnClickListener { popupWindow2.dismiss()
            val changePersonalInfo = ChangePersonalInfo()
            val prefs = PreferenceStore.getInstance(requireContext())
            changePersonalInfo.userGUID = prefs?.getString(PrefKeys.userGuidKey())!!
            changePersonalInfo.changeRequestType = 3
            changePersonalInfo.mobileNumber = verifyMobile
            changePersonalInfo.countryCode = countryCode
            changeMobilePersonalInfo(changePersonalInfo) }
        // Opens the edit sheet in MOBILE mode, like the phone_icon branch of onClick.
        llEditEmail2.setOnClickListener { popupWindow2.dismiss()
            try {
                val bundle = Bundle()
                bundle.putString("VIEW", "MOBILE")
                bundle.putString("CountryCode", countryCode)
                bundle.putString("VALUE", personalInfoExist?.mobileNo)
                val personalInfoEdit = PersonalInfoEditBottom()
                personalInfoEdit.setListener(this)
                personalInfoEdit.arguments = bundle
                personalInfoEdit.show(
                    parentFragmentManager,
                    "PersonalInfoEditBottom"
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } }
        // Stores this fragment as the pic mode listener.
        setPicModeSelectListener(this)

    }

    /**
     * Renders a details response and caches values for the edit flows. It needs the four lookup
     * lists loaded first for any ids it has to resolve. personalInfo must be non-null in practice,
     * since preferredLanguages, emailVerified, mobileNoVerified and imageId are all dereferenced
     * with !!.
     */
    @SuppressLint("SetTextI18n")
    private fun setPersonalInfoDetails(personalInfo: PersonalInfo?) {
        // Cached before rendering so the edit sheets and popups use the values just loaded.
        personalInfoExist = personalInfo
        verifyEmail = personalInfo?.emailId
        verifyMobile = personalInfo?.mobileNo
        // Loads the photo with caching and a placeholder; a null path shows the placeholder
        // directly.
        if (personalInfo?.profileImagePath != null) {
            val profilePic: String? = personalInfo.profileImagePath
            binding.driverProfile.loadImageWithCache(
                profilePic,
                ContextCompat.getDrawable(App.getAppContext()!!, R.drawable.image_placeholder)!!,
                { },
                { }
            )
        } else {
            binding.driverProfile.setImageResource(R.drawable.image_placeholder)
        }

        // Profile change status picks the row layout: 1 shows only the button row, 3 shows both
        // section rows with the server remarks in headerHint, and 4 shows only the document row.
        // Any other value, null included, leaves the rows as they were.
        val status = personalInfo?.profileChangeRequestDetail?.status

        when (status) {
            1 -> {
                binding.buttonRow.visibility = View.VISIBLE
                binding.documentRow.visibility = View.GONE
                binding.sectionTwoRow.visibility = View.GONE
                binding.sectionOneRow.visibility = View.GONE
            }

            3 -> {
                binding.buttonRow.visibility = View.GONE
                binding.documentRow.visibility = View.GONE
                binding.sectionTwoRow.visibility = View.VISIBLE
                binding.sectionOneRow.visibility = View.VISIBLE
                binding.headerHint.text = personalInfo?.profileChangeRequestDetail?.remarks
            }

            4 -> {
                binding.buttonRow.visibility = View.GONE
                binding.documentRow.visibility = View.VISIBLE
                binding.sectionTwoRow.visibility = View.GONE
                binding.sectionOneRow.visibility = View.GONE
            }
        }
        // First and last name joined with a space; a null part prints as "null" through
        // String.format.
        binding.nationalityText.text =
            java.lang.String.format("%s %s", personalInfo?.firstName, personalInfo?.lastName)
        binding.subtitleText.text = personalInfo?.dateOfBirth.toString()
        binding.tagLabel.text = personalInfo?.emailId.toString()
        binding.genderText.text =
            java.lang.String.format("%s %s", personalInfo?.countryCode, personalInfo?.mobileNo)

        // For each preferred language id, the inner scan finds the entry with the same
        // primaryKeyId, records its name and marks it selected. For example ids [5, 9] against
        // list ids [3, 5, 9] select entries 1 and 2. The scan runs over mLanguageList's indices
        // but reads ids from GlobalData's list; both were filled from the same response, so the
        // indices line up. selectedLanguage is cleared only when the driver has at least one
        // language.
        if (personalInfo?.preferredLanguages?.size!! > 0) {
            mGlobalData!!.selectedLanguage.clear()
            for (i in personalInfo.preferredLanguages?.indices!!) {
                for (j in mLanguageList!!.indices) {
                    val lan: Int = mGlobalData!!.preferredLanguageList!![j].primaryKeyId
                    if (personalInfo.preferredLanguages!![i] != null && lan == personalInfo.preferredLanguages!![i]) {
                        mGlobalData!!.selectedLanguage.add(
                            mLanguageList!![j].setupName!!
                        )
                        mGlobalData!!.preferredLanguageList!![j].isSelect = true
                        break
                    }
                }
            }
        }
        // Shows the selected language names as tags; if there are no preferred languages, the
        // previous selection stays.
        val tagContainerLayout: TagContainerLayout = binding.tagContainer
        tagContainerLayout.setTags(mGlobalData?.selectedLanguage)
        var selectedPhvLicOption = ""

        // Licensing authority, location and home country ids are each resolved to a setupName by a
        // linear scan. The text stays empty when the id is null or matches nothing.
        if (personalInfo.licencingAuthorityId != null) {
            for (j in mLicenseAuthority!!.indices) {
                if (personalInfo.licencingAuthorityId != null && mLicenseAuthority!![j].primaryKeyId == personalInfo.licencingAuthorityId) {
                    selectedPhvLicOption = mLicenseAuthority!![j].setupName.toString()
                    break
                }
            }
        }
        binding.titleText.text = selectedPhvLicOption
        var selectedLocOption = ""

        if (personalInfo.locationId != null) {
            for (j in mLocationData!!.indices) {
                if (personalInfo.locationId != null && mLocationData!![j].primaryKeyId == personalInfo.locationId) {
                    selectedLocOption = mLocationData!![j].setupName.toString()
                    break
                }
            }
        }
        binding.birthDateText.text = selectedLocOption
        var selectedFor = ""

        if (personalInfo.homeCountryId != null) {
            for (j in mCountry!!.indices) {
                if (personalInfo.homeCountryId != null && mCountry!![j].primaryKeyId == personalInfo.homeCountryId) {
                    selectedFor = mCountry!![j].setupName.toString()
                    break
                }
            }
        }
        // The main address takes four lines: address, street, city, then country name and postal
        // code on the last line.
        binding.firstNameInput.text = String.format(
            "%s\n%s\n%s\n%s %s",
            personalInfo.homeAddress,
            personalInfo.homeStreet,
            personalInfo.homeCity,
            selectedFor,
            personalInfo.homePostalCode
        )
        // Cached for the address edit sheet; if a pending address change exists, it overwrites
        // these below.
        home = personalInfo.homeAddress
        street = personalInfo.homeStreet
        city = personalInfo.homeCity
        country = selectedFor
        postal = personalInfo.homePostalCode
        countryId = personalInfo.homeCountryId
        countryCode = personalInfo.countryCode

        // Email verified: issuePlaceText and issueIcon show, backIcon shows, and expiryIcon (which
        // opens the email popup) hides. Unverified reverses each of these.
        if (personalInfo.emailVerified!!) {
            binding.issuePlaceText.visibility = View.VISIBLE
            binding.issueIcon.visibility = View.VISIBLE
            binding.issueDateText.visibility = View.GONE
            binding.backIcon.visibility = View.VISIBLE
            binding.expiryIcon.visibility = View.GONE
        } else {
            binding.issuePlaceText.visibility = View.GONE
            binding.issueIcon.visibility = View.GONE
            binding.issueDateText.visibility = View.VISIBLE
            binding.backIcon.visibility = View.GONE
            binding.expiryIcon.visibility = View.VISIBLE
        }

        // Mobile verified: cityIcon (which opens the mobile popup) shows and addressIcon hides.
        // Unverified hides cityIcon and shows addressIcon.
        if (personalInfo.mobileNoVerified!!) {
            binding.postCodeText.visibility = View.VISIBLE
            binding.postCodeIcon.visibility = View.VISIBLE
            binding.cityText.visibility = View.GONE
            binding.cityIcon.visibility = View.VISIBLE
            binding.addressIcon.visibility = View.GONE
        } else {
            binding.postCodeText.visibility = View.GONE
            binding.postCodeIcon.visibility = View.GONE
            binding.cityText.visibility = View.VISIBLE
            binding.cityIcon.visibility = View.GONE
            binding.addressIcon.visibility = View.VISIBLE
        }


        // A pending address change shows a second address block and replaces the cached address
        // fields. That way the address sheet opens with the pending values, not the current ones.
        if (personalInfo.addressChangeRequestDetail == null) {
            binding.addressRow.visibility = View.GONE
        } else {
            binding.addressRow.visibility = View.VISIBLE
            var selectedAddressCountry = ""
            run {
                var i = 0
                // The loop condition checks the pending country id each time, so a null id ends
                // the scan at once and leaves the country name empty.
                while (personalInfo.addressChangeRequestDetail?.homeCountryId != null && i < mCountry!!.size) {
                    if (mCountry!![i].primaryKeyId == personalInfo.addressChangeRequestDetail?.homeCountryId) {
                        selectedAddressCountry = mCountry!![i].setupName.toString()
                        break
                    }
                    i++
                }
            }
            home = personalInfo.addressChangeRequestDetail?.homeAddress
            street = personalInfo.addressChangeRequestDetail?.homeStreet
            city = personalInfo.addressChangeRequestDetail?.homeCity
            country = selectedAddressCountry
            postal = personalInfo.addressChangeRequestDetail?.homePostalCode
            countryId = personalInfo.addressChangeRequestDetail?.homeCountryId
            countryCode = personalInfo.countryCode
            binding.lastNameInput.text = String.format(
                "%s\n%s\n%s\n%s %s",
                personalInfo.addressChangeRequestDetail?.homeAddress,
                personalInfo.addressChangeRequestDetail?.homeStreet,
                personalInfo.addressChangeRequestDetail?.homeCity,
                selectedAddressCountry,
                personalInfo.addressChangeRequestDetail?.homePostalCode
            )
            // Address verification status: 1 and 4 each show their own marker with no remarks, and
            // 3 shows its marker with the remarks row and text. The !! throws if the status is
            // null.
            when (personalInfo.addressChangeRequestDetail?.addressVerificationStatus!!) {
                1 -> {
                    binding.addressStatusOneView.visibility = View.VISIBLE
                    binding.addressStatusFourView.visibility = View.GONE
                    binding.addressStatusThreeView.visibility = View.GONE
                    binding.addressRemarksRow.visibility = View.GONE
                }

                3 -> {
                    binding.addressStatusThreeView.visibility = View.VISIBLE
                    binding.addressStatusFourView.visibility = View.GONE
                    binding.addressStatusOneView.visibility = View.GONE
                    binding.addressRemarksRow.visibility = View.VISIBLE
                    binding.addressLabel.text = personalInfo.addressChangeRequestDetail?.addressVerificationRemarks
                }

                4 -> {
                    binding.addressStatusThreeView.visibility = View.GONE
                    binding.addressStatusFourView.visibility = View.VISIBLE
                    binding.addressStatusOneView.visibility = View.GONE
                    binding.addressRemarksRow.visibility = View.GONE
                }
            }
        }
        // License number, expiry, DVLA number and National Insurance number are shown as returned.
        binding.headerTitle.text = personalInfo.phvLicenseNumber
        binding.headerSubtitle.text = personalInfo.phvLicenseNumberExpiryDate
        binding.expiryText.text = personalInfo.driverDVLALicenseNumber
        binding.documentLabel.text = personalInfo.driverNationalInsuranceNumber
        // Stores the current image id; callGetPreSignedURL replaces it with the id from the change
        // response.
        imageId = personalInfo.imageId!!
    }

    /**
     * Fetches the driver details, closes the loader, and renders them. It is called after the
     * lookup load, after a photo update, and after an address edit.
     */
    private fun getGeneralDetails() {

        val observable = communicationManager?.getGeneralDetails()
        observable?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                val responseCode = response.code()
                if (responseCode == 200) {
                    val result = response.body()
                    if (result != null) {
                        val status = result["status"].asString.toInt()
                        if (status == 1000) {
                            // The data member is parsed into PersonalInfo; the loader is dismissed
                            // before rendering starts.
                            val mPersonalInfo =
                                Gson().fromJson(result["data"], PersonalInfo::class.java)
                            appUtils.dismissProgressDialog(activity)
                            setPersonalInfoDetails(mPersonalInfo)
                        } else {
                            appUtils.dismissProgressDialog(activity)
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                result["message"].getAsString(),
                                getString(R.string.dialog_button),
                                ""
                            )
                        }
                    }
                } else {
                    appUtils.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * Opens the crop screen in camera or storage mode. The mode is also saved under cropActionKey
     * in preferences, and request code 1 is what onActivityResult matches.
     */
    private fun actionProfilePic(action: String) {
        val fragmentHelper = PreferenceStore.getInstance(requireContext())!!
        fragmentHelper.putString(PrefKeys.cropActionKey(), action)
        val intent = Intent(requireActivity(), CustomImageCropActivity::class.java)
        intent.putExtra("ACTION", action)
        // The activity starts the crop screen, so the result comes to the activity under
        // REQUEST_CODE_UPDATE_PIC.
        requireActivity().startActivityForResult(intent, REQUEST_CODE_UPDATE_PIC)
    }

    /**
     * Handles the crop result. On OK the returned path is parsed as a Uri and copied into app
     * storage, then the upload chain starts. Cancel does nothing, and any other code shows the
     * error_msg extra.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_UPDATE_PIC -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // On RESULT_OK the Intent must be present; a null data throws at the !!.
                        val result = Uri.parse(data!!.getStringExtra(PrefKeys.PicSource.pathKey()))
                        showCroppedImage(createTempFileProfile(result))
                    }

                    Activity.RESULT_CANCELED -> {
                    }

                    else -> {
                        // A null error_msg gives a toast with no text.
                        val data2 = data!!.getStringExtra("error_msg")
                        Toast.makeText(requireActivity(), data2, Toast.LENGTH_LONG).show()
                    }
                }
            }

            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val countryCode = data!!.getStringExtra("codeNumber")
                }
            }
        }
    }

    /**
     * Rewrites the copied image as PNG (quality 90) in app storage on a background thread and
     * starts the presigned-URL request with the file's path.
     */
    private fun showCroppedImage(imgFile: File) {
        // Decoded before the file is deleted below; imgFile is the same profile_pic.jpg that
        // createTempFileProfile wrote, so the pixels survive in memory.
        val currentImPath = BitmapFactory.decodeFile(imgFile.absolutePath)

        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        // Same file name as in createTempFileProfile, so this delete removes the copy just made
        // before the PNG is written.
        val tempFile = File(requireContext().filesDir, "profile_pic.jpg")
        if (tempFile.exists()) {
            tempFile.delete()
        }
        // The PNG write runs on its own single-thread executor; any file errors are only printed.
        executor.execute {
            val imageProfile = File(requireContext().filesDir, "profile_pic.jpg")
            try {
                FileOutputStream(imageProfile).use { fileOutput ->
                    currentImPath.compress(
                        Bitmap.CompressFormat.PNG, 90, fileOutput
                    )
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        executor.shutdown()
        // Called right after the background write is queued, without waiting for it; the upload
        // later reads the file at this path.
        callGetPreSignedURL(imgFile.absolutePath)
    }

    /**
     * Copies the content at uri into filesDir/profile_pic.jpg, overwriting any earlier copy, and
     * returns that file.
     */
    private fun createTempFileProfile(uri: Uri): File {
        val file = File(requireContext().filesDir, "profile_pic.jpg")
        // Creates the file only if it is absent; FileOutputStream below truncates it either way.
        file.createNewFile()
        // If the resolver returns a null stream, nothing is copied and the file is left empty.
        requireActivity().contentResolver.openInputStream(uri).use { inputStream ->
            FileOutputStream(file).use { fileOutputStream ->
                inputStream?.copyTo(fileOutputStream)
            }
        }
        return file
    }

    private fun getAppSpecificAlbumStorageDir(context: Context): File? {
        var file: File? = null
        try {
            file = File(
                context.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                ), "DriverApp"
            )
            if (!file.exists() && !file.mkdirs()) {
                Toast.makeText(requireContext(), "Directory not created", Toast.LENGTH_LONG)
                    .show()
            }
        } catch (e: Exception) {
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
        }
        return file
    }

    /**
     * Hides the tabs again each time the fragment resumes.
     */
    public override fun onResume() {
        super.onResume()
        val rootActivity = getActivity() as RootActivity?
        rootActivity!!.hideTabs()
    }

    /**
     * True only when the camera and gallery read permissions are both granted; the gallery
     * permission is READ_MEDIA_IMAGES on Android 13 and later, READ_EXTERNAL_STORAGE before.
     */
    private fun checkCameraPermission(): Boolean {
        val resultGallery: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        val resultCamera = (ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED)
        return resultCamera && resultGallery
    }

    /**
     * Checks the single gallery read permission for this SDK level.
     */
    private fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            return ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Continues the pick flow after a permission prompt. The camera result counts as accepted when
     * index 0 is granted and index 1, if present, is granted too. The storage result needs only
     * index 0. An empty result array does nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_REQUEST -> {
                if (grantResults.isNotEmpty()) {
                    // Index 0 is CAMERA, since it is first in cameraPermission.
                    val cameraAccepted = (grantResults[0]
                            == PackageManager.PERMISSION_GRANTED)
                    // Below Android 13 only the camera permission is requested, so there is no second result
                    val writeStorageAccepted = grantResults.size < 2 || (grantResults[1]
                            == PackageManager.PERMISSION_GRANTED)
                    if (cameraAccepted && writeStorageAccepted) {
                        actionProfilePic(PrefKeys.PicSource.camera)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Please Enable Camera and Storage Permissions",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            // Granted storage opens the crop screen in storage mode; denied shows a toast.
            STORAGE_REQUEST -> {
                if (grantResults.isNotEmpty()) {
                    val storageAccepted = (grantResults[0]
                            == PackageManager.PERMISSION_GRANTED)
                    if (storageAccepted) {
                        actionProfilePic(PrefKeys.PicSource.storage)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Please Enable Storage Permissions",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Called by the language sheet; reloads lookups and then details when online, so the new
     * language selection is shown.
     */
    override fun languageChanged() {
        val status = NetworkStatus.getStatus(requireActivity())
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            appUtils.showLoadingDialog { dialog: DialogInterface -> dialog.dismiss() }
            callStaticPreferenceDataWebservice()
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(R.string.no_network_message),
                getString(android.R.string.ok), ""
            )
        }
    }

    /**
     * Stores the listener; onViewCreated sets it to this fragment.
     */
    private fun setPicModeSelectListener(iPicModeSelectListener: ComplianceDocumentListener) {
        this.iPicModeSelectListener = iPicModeSelectListener
    }

    /**
     * Maps a picker mode to a crop source: a case-insensitive match for the camera option means
     * camera, and any other value means storage. It then runs the same permission check as
     * pickImage.
     */
    override fun onPicModeSelected(mode: String) {
        val picMode: String
        picMode = if (mode.equals(PrefKeys.PicOption.camera, ignoreCase = true)) {
            PrefKeys.PicSource.camera
        } else {
            PrefKeys.PicSource.storage
        }
        if (picMode == PrefKeys.PicSource.camera) {
            if (!checkCameraPermission()) {
                requestCameraPermission()
            } else {
                actionProfilePic(picMode)
            }
        } else {
            if (!checkStoragePermission()) {
                requestStoragePermission()
            } else {
                actionProfilePic(picMode)
            }
        }
    }

    /**
     * Sends a mobile change request. On status 1000 it switches to the OTP fragment with type 3,
     * the number and the country code; the !! on those values requires both to be non-null.
     */
    private fun changeMobilePersonalInfo(changePersonalInfo: ChangePersonalInfo) {
        val observable = communicationManager?.changePersonalInfo(changePersonalInfo)
        observable?.enqueue(object : Callback<JsonObject?> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                val responseCode = response.code()
                if (responseCode == 200) {
                    val result = response.body()
                    if (result != null) {
                        val status = result["status"].asString.toInt()
                        // A response that arrives while the fragment is not resumed is dropped, so
                        // no navigation or alert happens off-screen. Non-200 codes are ignored as
                        // well; a failure shows the no-network alert while resumed.
                        if (isResumed) {
                            if (status == 1000) {
                                val bundle = Bundle()
                                bundle.putInt("TYPE", 3)
                                bundle.putString("VALUE", changePersonalInfo.mobileNumber!!)
                                bundle.putString("CODE", changePersonalInfo.countryCode!!)
                                EventBus.getDefault()
                                    .post(
                                        SwitchContentFragmentEvent.create(
                                            DriverComplianceOtpFragment::class.java
                                        )
                                            .withFragmentSettings(bundle)
                                    )
                            } else {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    result["message"].getAsString(),
                                    getString(R.string.dialog_button),
                                    ""
                                )
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                if (isResumed) {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(R.string.no_network_message),
                        getString(android.R.string.ok), ""
                    )
                }
            }
        })
    }

    /**
     * Email counterpart of changeMobilePersonalInfo with the same resumed gating, sending type 2,
     * the email and an empty CODE to the OTP fragment.
     */
    private fun changeEmailPersonalInfo(changePersonalInfo: ChangePersonalInfo) {
        val observable = communicationManager?.changePersonalInfo(changePersonalInfo)
        observable?.enqueue(object : Callback<JsonObject?> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                val responseCode = response.code()
                if (responseCode == 200) {
                    val result = response.body()
                    if (result != null) {
                        val status = result["status"].asString.toInt()
                        // Results are dropped unless the fragment is resumed, the same as in
                        // changeMobilePersonalInfo.
                        if (isResumed) {
                            if (status == 1000) {
                                val bundle = Bundle()
                                bundle.putInt("TYPE", 2)
                                bundle.putString("VALUE", changePersonalInfo.email!!)
                                bundle.putString("CODE", "")
                                EventBus.getDefault()
                                    .post(
                                        SwitchContentFragmentEvent.create(
                                            DriverComplianceOtpFragment::class.java
                                        )
                                            .withFragmentSettings(bundle)
                                    )
                            } else {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    result["message"].getAsString(),
                                    getString(R.string.dialog_button),
                                    ""
                                )
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                if (isResumed) {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(R.string.no_network_message),
                        getString(android.R.string.ok), ""
                    )
                }
            }
        })
    }

    /**
     * REQUEST_CODE_UPDATE_PIC is the request code for the crop screen, used when starting it and
     * when matching the result.
     */
    companion object {
        const val REQUEST_CODE_UPDATE_PIC = 1
    }
}
