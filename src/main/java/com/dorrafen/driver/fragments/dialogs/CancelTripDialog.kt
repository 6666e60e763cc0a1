/*
 * Lets a driver either give back a reserved ride or cancel an ongoing trip, after choosing a
 * reason from a list fetched from the server. onCreate reads which trip id the intent carries,
 * wires the buttons, sets up the proof image grid, asks for the first upload slot and loads the
 * reasons. When the chosen reason is the no-show reason, proof images are required. Each slot
 * comes from callGetPreSignedUrl, the picked and cropped image is uploaded by imageUploadingTask,
 * and callUpdateImagePath records its id in proofIdList once the server confirms. The slots live
 * in the shared GlobalData.cancelImageList, which the grid adapter also reads. An EventBus
 * subscription closes the screen when the trip is cancelled or unassigned elsewhere.
 */
package com.dorrafen.driver.fragments.dialogs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.CustomImageCropActivity
import com.dorrafen.driver.adapter.CancelProofAdapter
import com.dorrafen.driver.app.App
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.ImagePickBottomSheetDialogFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.gateway.communication.MultipartFileUploadUtility
import com.dorrafen.driver.model.CancelPreSignResponse
import com.dorrafen.driver.model.CancelReasonList
import com.dorrafen.driver.model.CancelTaxi
import com.dorrafen.driver.model.CancelTripPreSign
import com.dorrafen.driver.model.CancelTripUpdate
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.OnGoingTripChanged
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import preferences.PreferenceStore
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.NetworkStatus
import app.utils.PrefKeys
import app.views.ViewBinder
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelTripDialog : AppCompatActivity() {
    /**
     * Holds the tripCancelReasonId of the selected spinner item, not its position. 0 is the
     * placeholder id and is rejected by checkField. -1 reveals the free-text field.
     */
    var selectedIndex = 0
    /**
     * At most one of these two ids is set, from the intent extras. The one that is set picks the
     * title, the button text and which request the confirm button sends.
     */
    var tripReservationId: Long? = null
    var onGoingTripReservationId: Long? = null
    val spnr_cancel_reason: Spinner by ViewBinder.bindView(this, ResourceIds.spnr_cancel_reason)
    val edt_cancel_reason: EditText by ViewBinder.bindView(this, ResourceIds.edt_cancel_reason)
    val btn_can_rea_cancel: Button by ViewBinder.bindView(this, ResourceIds.btn_can_rea_cancel)
    val btn_can_rea_success: Button by ViewBinder.bindView(this, ResourceIds.btn_can_rea_success)
    val tv_cancel_title: TextView by ViewBinder.bindView(this, ResourceIds.tv_cancel_title)
    val reasonList = ArrayList<CancelReasonList>()
    /**
     * Starts at 0 and is replaced by the intent extra. When noShowCancel is true it is sent as
     * tripCancelReasonId instead of selectedIndex.
     */
    private var noShowCancelReasonId: Long? = 0L
    /**
     * Text of the selected reason item. It is sent as the reason in both requests, instead of the
     * free-text field.
     */
    private var cancelReason: String = ""
    private var mAppUtils: AppUtils? = null
    /**
     * Result of validateImage. It is reset to true on every call and cleared when a chosen image
     * has not finished uploading.
     */
    private var imageUpload = false
    /**
     * True unless the stored theme is "default" or "0", so a missing theme also gives true. When
     * true, the spinner's selected text is drawn white instead of black.
     */
    private var appearance = false
    /**
     * Set by the spinner listener whenever the no-show reason is selected or left. It switches the
     * confirm button to the path that requires proof images.
     */
    private var noShowCancel: Boolean = false
    private val imageProofLayout : LinearLayout by ViewBinder.bindView(this, ResourceIds.image_proof_layout)
    private val mTvGenericError: TextView by ViewBinder.bindView(this, ResourceIds.tv_generic_error)
    private val mIvAddAttach: ImageView by ViewBinder.bindView(this, ResourceIds.ivAddAttach)
    private val mGvAttachProof: GridView by ViewBinder.bindView(this, ResourceIds.gvAttachProof)
    private var cameraPermission: Array<String>? = null
    private var storagePermission: Array<String>? = null
    private val mGlobalData: GlobalData? = GlobalData.getInstance()
    private var proofGridAdapter: CancelProofAdapter? = null
    /**
     * Ids of proof images whose path update the server confirmed with status 1000. Only these are
     * sent as cancelProofImageIds, and validate requires at least one.
     */
    private val proofIdList = ArrayList<Long>()
    /**
     * Number of grid columns. It starts at 1 and grows by one on each add tap. It also bounds
     * which grid positions respond to clicks.
     */
    private var columnCount = 1
    /**
     * Index of the slot the user tapped to pick an image. onActivityResult reads it when the
     * cropped image comes back.
     */
    private var setPosition = 0
    /**
     * Request codes that onRequestPermissionsResult uses to tell the camera request from the
     * gallery request.
     */
    private val CAMERA_REQUEST = 100
    private val STORAGE_REQUEST = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_cancel_trip)
        setAlphanumericFilter(edt_cancel_reason)
        mAppUtils = AppUtils.getOrCreate(this)
        // Registered here so events can arrive from the start. onResume registers again only when
        // not already registered, and onPause unregisters.
        EventBus.getDefault().register(this)

        // The camera request also asks for image read access, because checkCameraPermission needs
        // both. API 33 and above use READ_MEDIA_IMAGES; older releases use READ_EXTERNAL_STORAGE.
        cameraPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        val preferenceStore = PreferenceStore.getInstance(App.getAppContext()!!)
        val theme = preferenceStore?.getString(PrefKeys.appearanceKey()) ?: null
        if (theme == "default" || theme == "0") {
            appearance = false
        } else {
            appearance = true
        }

        val reasonIntent = intent
        // The give-back extra is checked first, so if both extras are present only give back is
        // set up. The extras are numeric strings parsed with toLong, and a non-numeric value
        // throws.
        if (reasonIntent.hasExtra("tripReservationId")) {
            tv_cancel_title.text = getString(StringIds.give_ride_back_title)
            btn_can_rea_success.setText(getString(StringIds.give_ride_back))
            tripReservationId = reasonIntent.getStringExtra("tripReservationId")!!.toLong()
        } else if (reasonIntent.hasExtra("onGoingTripReservationId")) {
            tv_cancel_title.text = getString(StringIds.cancel_trip)
            onGoingTripReservationId = reasonIntent.getStringExtra("onGoingTripReservationId")!!.toLong()
            btn_can_rea_success.setText(getString(StringIds.cancel_trip))
        }
        if (reasonIntent.hasExtra("noShowCancelReasonId")) {
            noShowCancelReasonId = reasonIntent.getStringExtra("noShowCancelReasonId")!!.toLong()
        }

        btn_can_rea_cancel.setOnClickListener { finish() }

        // For a no-show cancel, the order is: every chosen image uploaded (validateImage), then a
        // valid reason (checkField), then at least one confirmed proof id (validate). Both buttons
        // are disabled before a request, so a second tap cannot send another request while one is
        // in flight. The network callbacks enable them again.
        btn_can_rea_success.setOnClickListener {
            if (noShowCancel) {
                if (validateImage()) {
                    if (checkField() && validate()) {
                        if (tripReservationId != null) {
                            btn_can_rea_success.isEnabled = false
                            btn_can_rea_cancel.isEnabled = false
                            onCancelTrip()
                        } else if (onGoingTripReservationId != null) {
                            btn_can_rea_success.isEnabled = false
                            btn_can_rea_cancel.isEnabled = false
                            callReadyTripCancellationWebService()
                        }
                    } else {
                        // Reached when the reason is invalid or no proof id is confirmed yet, so
                        // the generic proof message covers both cases.
                        mTvGenericError.text = getString(StringIds.attach_cancel_proof)
                        mTvGenericError.visibility = View.VISIBLE
                    }
                } else {
                    // validateImage has already set the pending upload text, so only visibility
                    // changes here.
                    mTvGenericError.visibility = View.VISIBLE
                }
            } else {
                // Any other reason needs only a valid selection. No images are checked.
                if (checkField()) {
                    if (tripReservationId != null) {
                        btn_can_rea_success.isEnabled = false
                        btn_can_rea_cancel.isEnabled = false
                        onCancelTrip()
                    } else if (onGoingTripReservationId != null) {
                        btn_can_rea_success.isEnabled = false
                        btn_can_rea_cancel.isEnabled = false
                        callReadyTripCancellationWebService()
                    }
                }
            }

        }

        // The global list is cleared so slots from an earlier screen are not shown. The same list
        // is handed to the adapter next, so later adds and edits show in the grid after a notify.
        mGlobalData!!.cancelImageList.clear()

        proofGridAdapter = CancelProofAdapter(
            mGlobalData.cancelImageList,
            applicationContext
        )
        mGvAttachProof.adapter = proofGridAdapter
        setHorizontalGridView(columnCount, mGvAttachProof)
        // Asks the server for the first upload slot. The slot appears in the grid only when the
        // response adds it to the list.
        callGetPreSignedUrl()
        // Removes the proof id of the deleted cell's slot, which the adapter still holds when it
        // calls this. A position past the end of the slot list is a no-op.
        proofGridAdapter!!.setDeleteListener(object: CancelProofAdapter.OnDeleteListener{
            override fun deleted(position: Int) {
                if (mGlobalData!!.cancelImageList.size > position){
                    mGlobalData.cancelImageList[position].getImageId()?.let { proofIdList.remove(it) }
                }
            }
        })
        // Each tap asks for one more slot and widens the grid by one column at once. The new slot
        // itself arrives later, when the pre-sign response adds it.
        mIvAddAttach.setOnClickListener {
            callGetPreSignedUrl()
            columnCount += 1
            mGvAttachProof.numColumns = columnCount
            setHorizontalGridView(columnCount, mGvAttachProof)
            proofGridAdapter!!.notifyDataSetInvalidated()
            proofGridAdapter!!.notifyDataSetChanged()
        }

        // Only positions below columnCount respond. A slot that has a local image not yet uploaded
        // ignores the tap. An empty or already uploaded slot opens the picker, so a new image
        // replaces the old one.
        mGvAttachProof.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                if (columnCount > position) {
                    if (mGlobalData.cancelImageList[position].getLocalPath() != PrefKeys.emptyImagePath() && !mGlobalData.cancelImageList[position].isUploaded()!!) {

                    } else {
                        setPosition = position
                        pickImage()
                    }
                }
            }

        // The reasons load last. The spinner is bound only after they arrive in getCancelReason.
        getCancelReason()
    }



    /**
     * The filter looks at each inserted chunk. If any character is outside letters, digits,
     * whitespace, ".", "@", "_" and "-", it returns "" and drops the whole chunk; otherwise it
     * returns null and keeps the input. For example, pasting "ab#c" inserts nothing, while typing
     * "ab c" is kept.
     */
    private fun setAlphanumericFilter(email : EditText) {
        val regex = Regex("[^a-zA-Z0-9\\s.@_-]")
        email.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            if (source == null) return@InputFilter null
            val tempString = source.toString()
            val stringBuilder = StringBuilder()
            for (c in tempString) {
                if (!regex.matches(c.toString())) {
                    stringBuilder.append(c)
                }
            }
            val returnCharacter = stringBuilder.toString()
            if (returnCharacter != source.toString()) "" else null
        })
    }

    private fun getCurrentLocation(): LatLng {
        val latitude = PreferenceStore.getInstance(this)!!
            .getString(PrefKeys.latitudeKey())
        val latitudeValue = if (latitude == PrefKeys.emptyValue()) "0" else latitude
        val longitude = PreferenceStore.getInstance(this)!!
            .getString(PrefKeys.longitudeKey())
        val longitudeValue = if (longitude != PrefKeys.emptyValue()) longitude else "0"
        return LatLng(latitudeValue.toDouble(), longitudeValue.toDouble())
    }

    /**
     * Comparing with 0 is comparing with PERMISSION_GRANTED. Both the camera and the image read
     * permission must be granted before the camera flow may start.
     */
    private fun checkCameraPermission(): Boolean {
        val readPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == 0
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
        }
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == 0 && readPermission
    }

    /**
     * The result comes back in onRequestPermissionsResult under CAMERA_REQUEST, which then starts
     * the camera flow if both permissions were granted.
     */
    private fun requestCameraPermission() {
        requestPermissions(
            cameraPermission!!,
            CAMERA_REQUEST
        )
    }

    /**
     * Checks only the image read permission that the gallery flow needs, and picks the same
     * API-level permission as storagePermission.
     */
    private fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == 0
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
        }
    }

    /**
     * The result comes back in onRequestPermissionsResult under STORAGE_REQUEST.
     */
    private fun requestStoragePermission() {
        requestPermissions(
            storagePermission!!,
            STORAGE_REQUEST
        )
    }

    private fun pickImage() {
        // show bottom sheet
        val dialog = ImagePickBottomSheetDialogFragment()
        dialog.show(supportFragmentManager, "ImagePickBottomSheetDialogFragment")

        // initialize event interface
        ImagePickBottomSheetDialogFragment.Companion.initializeInterface(object :
            ImagePickBottomSheetDialogFragment.Companion.SelectOption {
            // The option string is compared without regard to case. If a permission is missing it
            // is requested here, and the action continues from onRequestPermissionsResult instead
            // of this callback.
            override fun option(opt: String) {
                val option = PrefKeys.ImagePickOptions
                if (opt.equals(option.camera(), ignoreCase = true)) {
                    if (!checkCameraPermission()) {
                        requestCameraPermission()
                    } else {
                        actionProfilePic(PrefKeys.ProfilePicAction.camera())
                    }
                } else if (opt.equals(option.gallery(), ignoreCase = true)) {
                    if (!checkStoragePermission()) {
                        requestStoragePermission()
                    } else {
                        actionProfilePic(PrefKeys.ProfilePicAction.gallery())
                    }
                }
            }
        })
    }

    /**
     * Stores the chosen action in preferences under the crop action key and also passes it as the
     * ACTION extra. The crop result returns through onActivityResult.
     */
    private fun actionProfilePic(action: String) {
        val ftr = PreferenceStore.getInstance(this)
        ftr!!.putString(PrefKeys.cropActionKey(), action)
        // perform selected action behavior
        val intent = Intent(this, CustomImageCropActivity::class.java)
        intent.putExtra("ACTION", action)
        startActivityForResult(intent, CustomerCancellationDialog.REQUEST_CODE_UPDATE_PIC)
    }


    /**
     * Cells keep a fixed width of 250 pixels with 10 pixels between them, and NO_STRETCH stops
     * them from filling the row. The width is n*250 + (n-1)*10, so 3 columns give 750 + 20 = 770
     * pixels, sized to fit exactly the columns in use.
     */
    private fun setHorizontalGridView(columnCount: Int, gridView: GridView) {
        val cellWidth = 250
        val horizontalSpacing = 10
        val layoutWidth = (columnCount * cellWidth) + (columnCount - 1) * horizontalSpacing
        val layoutParams = LinearLayout.LayoutParams(layoutWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        gridView.layoutParams = layoutParams
        gridView.columnWidth = cellWidth
        gridView.horizontalSpacing = horizontalSpacing
        gridView.stretchMode = GridView.NO_STRETCH
        gridView.numColumns = columnCount
    }


    /**
     * Builds a folder for the album name under the app's external Pictures directory and tries to
     * create it. A toast reports a failed mkdirs, but the File is still returned. The result is
     * null only if building the File threw.
     */
    private fun getAppSpecificAlbumStorageDir(context: Context, albumName: String): File? {
        // Get the pictures directory that's inside the app-specific directory on
        // external storage.
        var file: File? = null
        try {
            file = File(context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), albumName)
            if (!file.exists() && !file.mkdirs()) {
                Toast.makeText(this, "Directory not created", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
        return file
    }

    @SuppressLint("SimpleDateFormat")
    private fun createTempFileProfile(uri: Uri): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        val fileDir: File = applicationContext.filesDir
        val file = File.createTempFile(
            imageFileName,
            ".jpg",
            fileDir
        )
        val inputStream = contentResolver.openInputStream(uri)
        inputStream.use { input ->
            val outputStream = FileOutputStream(file)
            outputStream.use { output ->
                input?.copyTo(output)
            }
        }
        return file
    }

    /**
     * Must run after reasonList is filled, because the adapter wraps that list directly. Dropdown
     * rows get the themed background color, and the closed view keeps the default look.
     */
    private fun bindSpinner() {
        val dataAdapter: ArrayAdapter<CancelReasonList> = object : ArrayAdapter<CancelReasonList>(
            this,
            android.R.layout.simple_spinner_item, reasonList
        ) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.setBackgroundColor(resources.getColor(ColorIds.spinner_dropdown_background))
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return super.getView(position, convertView, parent)
            }
        }

        dataAdapter.setDropDownViewResource(LayoutIds.spinner_dropdown_item)
        spnr_cancel_reason.adapter = dataAdapter
        spnr_cancel_reason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Child 0 is the closed spinner's own text view. Its color follows appearance on
                // every selection, because the adapter does not style it.
                val view = parent!!.getChildAt(0) as TextView?
                if (appearance) {
                    view?.setTextColor(Color.WHITE)
                } else {
                    view?.setTextColor(Color.BLACK)
                }

                val item = parent.getItemAtPosition(position).toString()
                // The id comes from the item, not from the position. Choosing the placeholder
                // gives 0, which checkField rejects.
                selectedIndex = dataAdapter.getItem(position)!!.tripCancelReasonId
                cancelReason = dataAdapter.getItem(position)!!.cancelReason!!
                "   $cancelReason   $selectedIndex   $noShowCancelReasonId"
                // Only the -1 reason shows the free-text field. Any other reason hides it along
                // with the keyboard.
                if (selectedIndex == -1) {
                    edt_cancel_reason.visibility = View.VISIBLE
                } else {
                    edt_cancel_reason.visibility = View.GONE
                    mAppUtils!!.hideKeyboardForView(applicationContext, edt_cancel_reason)
                }
                // No-show is detected by id 36 or by the item text "Customer No Show" in any case.
                // Either match makes proof images required and shows the upload area.
                if (selectedIndex == 36 || cancelReason.equals("Customer No Show", ignoreCase = true)) {
                    noShowCancel = true
                    imageProofLayout.visibility = View.VISIBLE
                } else {
                    noShowCancel = false
                    imageProofLayout.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Sets the color before any selection event fires. The child may not exist yet, so the
        // call is null-safe.
        val view = spnr_cancel_reason.getChildAt(0) as TextView?
        if (appearance) {
            view?.setTextColor(Color.WHITE)
        } else {
            view?.setTextColor(Color.BLACK)
        }
    }

    @Subscribe
    fun onEvent(event: OnGoingTripChanged?) {
        "unassigned 4 - ${tripReservationId}"
        if (event!!.tripReservationId.toString() == onGoingTripReservationId.toString()) {
            runOnUiThread {
                val message: String
                // Only the BOOKING_CANCELLED status gets the cancelled message. Every other status
                // is reported as unassigned.
                message = if (event.status == "BOOKING_CANCELLED") {
                    "Your job has been cancelled."
                } else {
                    "Your job has been unassigned."
                }
                Dialog.customAlertDialogAction(
                    this,
                    message,
                    getString(android.R.string.ok),
                    ""
                ) {
                    it!!.dismiss()
                    finish()
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(
                            HomeFragment::class.java
                        )
                    )
                }
            }

            "unassigned 8 - ${event.tripReservationId}"
        }
    }

    /**
     * Rejects the placeholder id 0. For the -1 reason it also needs typed text: Regex("") matches
     * only the empty string, so any typed character counts as a reason.
     */
    fun checkField(): Boolean {
        if (selectedIndex == 0) {
            Toast.makeText(applicationContext, "Please select a valid reason.", Toast.LENGTH_LONG).show()
            return false
        }

        if (selectedIndex == -1) {
            val reasonEntered = edt_cancel_reason.text
            if (Regex("").matches(reasonEntered)) {
                Toast.makeText(applicationContext, "Type valid reason for give ride back.",
                    Toast.LENGTH_LONG).show()
                return false
            }
        }
        return true
    }

    /**
     * Returns true when the list is empty or every slot with a chosen local image is marked
     * uploaded. Slots still holding the empty path are skipped. The first pending slot stops the
     * loop and shows the pending message.
     */
    private fun validateImage(): Boolean {
        imageUpload = true
        if (mGlobalData!!.cancelImageList.size != 0){
            for (i in 0 until mGlobalData.cancelImageList.size){
                if (mGlobalData.cancelImageList[i].getLocalPath() != PrefKeys.emptyImagePath()){
                    if (!mGlobalData.cancelImageList[i].isUploaded()!!) {
                        mTvGenericError.text = getString(StringIds.image_upload_pending)
                        mTvGenericError.visibility = View.VISIBLE
                        imageUpload = false
                        break
                    }
                }


            }
        }

        return imageUpload
    }

    /**
     * True once at least one proof image id has been confirmed by callUpdateImagePath.
     */
    private fun validate(): Boolean {
        return if (proofIdList.size > 0) {
            true
        } else
            false

    }

    /**
     * Sends only when the status is WIFI or MOBILE; otherwise a no-connection dialog is shown. The
     * request carries the selected reason text and id with tripReservationId, and the free-text
     * field is not sent.
     */
    private fun onCancelTrip() {
        val networkStatus : NetworkStatus = NetworkStatus
        val status = networkStatus.getStatus(this)
        if (status == networkStatus.WIFI || status == networkStatus.MOBILE) {
            btn_can_rea_success.isEnabled = false
            btn_can_rea_cancel.isEnabled = false
            val reasonEnteredButNot = edt_cancel_reason.text?.toString()
            val taxi = CancelTaxi()
            taxi.giveBackReason = cancelReason
            taxi.tripGiveBackReasonId = selectedIndex.toLong()
            taxi.tripReservationId = tripReservationId
            val communicationManager = getCommunicationManager()
            if (communicationManager != null) {
                val call = communicationManager.giveRideBack(taxi)
                call?.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(
                        call: Call<JsonObject?>,
                        response: Response<JsonObject?>
                    ) {
                        // Only a 200 with a body is read. Status 1000 shows the success toast,
                        // returns RESULT_OK and finishes. Any other status shows the server's
                        // message. A non-200 response or a failure enables the buttons again.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val jsonResponse: JsonObject = response.body()!!
                                btn_can_rea_success.isEnabled = true
                                btn_can_rea_cancel.isEnabled = true
                                if (jsonResponse.get("status").getAsString()
                                        .toInt() != 1000
                                ) {
                                    Dialog.customAlertDialogNoAction(
                                        this@CancelTripDialog,
                                        jsonResponse.get("message").getAsString(),
                                        getString(android.R.string.ok), ""
                                    )
                                    btn_can_rea_success.isEnabled = true
                                    btn_can_rea_cancel.isEnabled = true
                                } else {
                                    Toast.makeText(
                                        applicationContext,
                                        StringIds.ride_given_back_successfully,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    btn_can_rea_success.isEnabled = false
                                    btn_can_rea_cancel.isEnabled = true
                                    val intent = Intent()
                                    setResult(RESULT_OK, intent)
                                    finish()
                                }
                            }
                        } else {
                            btn_can_rea_success.isEnabled = true
                            btn_can_rea_cancel.isEnabled = true
                        }
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        btn_can_rea_success.isEnabled = true
                        btn_can_rea_cancel.isEnabled = true
                    }
                })
            }
        } else {
            val message = getString(StringIds.no_internet_connection)
            Dialog.customAlertDialogNoAction(
                this,
                message,
                getString(android.R.string.ok), ""
            )
        }
    }

    /**
     * Cancels the ongoing trip. For a no-show it sends the intent's noShowCancelReasonId instead
     * of the spinner id. For example, with extra "5" and reason 36 selected, 5 is sent. It also
     * sends the confirmed proof ids and the stored location.
     */
    private fun callReadyTripCancellationWebService() {
        val networkStatus : NetworkStatus = NetworkStatus
        val status = networkStatus.getStatus(this)
        if (status == networkStatus.WIFI || status == networkStatus.MOBILE) {
            edt_cancel_reason.text?.toString()
            val taxi = CancelTaxi()
            taxi.cancelReason = cancelReason
            if (noShowCancel) {
                taxi.tripCancelReasonId = noShowCancelReasonId
            } else {
                taxi.tripCancelReasonId = selectedIndex.toLong()
            }
            taxi.tripReservationId = onGoingTripReservationId
            taxi.cancelProofImageIds = proofIdList
            taxi.currentLat = getCurrentLocation().latitude
            taxi.currentLong = getCurrentLocation().longitude
            taxi.cancelProofImageIds.toString()
            // The progress dialog is dismissed once a body arrives or the request fails.
            mAppUtils!!.showLoadingDialog { di -> di.dismiss() }
            val communicationManager = getCommunicationManager()
            if (communicationManager != null) {
                val call = communicationManager.callCancelWebService(taxi)
                call?.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(
                        call: Call<JsonObject?>,
                        response: Response<JsonObject?>
                    ) {
                        // Each branch that ends the request dismisses the progress dialog. A 200
                        // with status 1000 returns RESULT_OK and finishes; any other status shows
                        // the server message and enables the buttons again.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val jsonResponse: JsonObject = response.body()!!
                                btn_can_rea_success.isEnabled = true
                                btn_can_rea_cancel.isEnabled = true
                                jsonResponse.toString()
                                val responseStatus = jsonResponse.get("status").getAsString().toInt()
                                mAppUtils!!.dismissProgressDialog(applicationContext)
                                if (responseStatus != 1000) {
                                    Dialog.customAlertDialogNoAction(
                                        this@CancelTripDialog,
                                        jsonResponse.get("message").getAsString(),
                                        getString(android.R.string.ok), ""
                                    )
                                } else {
                                    Toast.makeText(
                                        applicationContext,
                                        StringIds.trip_cancelled_successfully,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    val intent = Intent()
                                    setResult(RESULT_OK, intent)
                                    finish()
                                }
                            }
                        } else {
                            mAppUtils!!.dismissProgressDialog(applicationContext)
                            btn_can_rea_success.isEnabled = true
                            btn_can_rea_cancel.isEnabled = true
                        }
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        mAppUtils!!.dismissProgressDialog(applicationContext)
                        btn_can_rea_success.isEnabled = true
                        btn_can_rea_cancel.isEnabled = true
                    }
                })
            }
        } else {
            val message = getString(StringIds.no_internet_connection)
            Dialog.customAlertDialogNoAction(
                this,
                message,
                getString(android.R.string.ok), ""
            )
        }
    }

    /**
     * On status 1000 a placeholder with id 0 is added first, so the spinner opens on it and
     * checkField rejects it. The parsed data array is then appended and the spinner is bound. A
     * non-200 response is ignored, and a failure shows the no-connection dialog.
     */
    private fun getCancelReason() {
        val networkStatus : NetworkStatus = NetworkStatus
        val status = networkStatus.getStatus(this)
        if (status == networkStatus.WIFI || status == networkStatus.MOBILE) {
            val communicationManager = getCommunicationManager()
            if (communicationManager != null) {
                val call = communicationManager.cancelReason()
                call?.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(
                        call: Call<JsonObject?>,
                        response: Response<JsonObject?>
                    ) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val jsonResponse: JsonObject? = response.body()
                                if (jsonResponse != null) {
                                    if (jsonResponse.get("status").getAsString()
                                            .toInt() == 1000
                                    ) {
                                        val reason1 = CancelReasonList()
                                        reason1.cancelReason = "--Select reason--"
                                        reason1.tripCancelReasonId = 0
                                        reasonList.add(reason1)
                                        val listYpeCancelReason = object : TypeToken<ArrayList<CancelReasonList?>?>() {}.type
                                        val orderListResponse =
                                            Gson().fromJson<ArrayList<CancelReasonList>>(
                                                jsonResponse.get("data"),
                                                        listYpeCancelReason
                                            )
                                        reasonList.addAll(orderListResponse)
                                        bindSpinner()
                                    } else {
                                        Dialog.customAlertDialogNoAction(
                                            this@CancelTripDialog,
                                            jsonResponse.get("message").getAsString(),
                                            getString(android.R.string.ok), ""
                                        )
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        Dialog.customAlertDialogNoAction(
                            this@CancelTripDialog,
                            getString(StringIds.no_internet_connection),
                            getString(android.R.string.ok), ""
                        )
                    }
                })
            }
        } else {
            val message = getString(StringIds.no_internet_connection)
            Dialog.customAlertDialogNoAction(
                this,
                message,
                getString(android.R.string.ok), ""
            )
        }
    }

    /**
     * Asks for one upload slot, sending a single entry of the three strings shown. The first
     * element of the response data becomes a CancelPreSignResponse. It is tagged with
     * tripReservationId and appended to the shared list, so the adapter shows it after the notify
     * calls. A status other than 1000 shows the server message and adds no slot.
     */
    private fun callGetPreSignedUrl(){
        val docAry: ArrayList<Any> = arrayListOf()
        val docAryList: ArrayList<String> = ArrayList()

        docAryList.add("0")
        docAryList.add("Cancel-Proof")
        docAryList.add("png")
        docAry.add(docAryList)
        val cancelTripPreSign = CancelTripPreSign().apply {
            tripReservationId = onGoingTripReservationId
            docsAry = docAry
        }

        getCommunicationManager()?.callGetCancelTripPreSignedURL(cancelTripPreSign)
            ?.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    if (response.code() == 200) {
                        response.body()?.let {
                            val status = it.get("status").getAsString().toInt()
                            if (status != 1000) {
                                mAppUtils!!.dismissProgressDialog(applicationContext)
                                val message = it.get("message").getAsString()
                                mAppUtils!!.showMessageDialog(message, android.R.string.ok)
                                return
                            }

                            val object1 = Gson().fromJson(it.get("data").getAsJsonArray().get(0), CancelPreSignResponse::class.java) as CancelPreSignResponse
                            object1.setTripReservationId(tripReservationId)
                            mGlobalData!!.cancelImageList.add(object1)

                            proofGridAdapter!!.notifyDataSetInvalidated()
                            proofGridAdapter!!.notifyDataSetChanged()

                        }
                    } else {
                        mAppUtils!!.dismissProgressDialog(applicationContext)
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    mAppUtils!!.dismissProgressDialog(applicationContext)
                }
            })
    }

    /**
     * Reports one [imageId, path] pair for the ongoing trip. The id joins proofIdList only when
     * the server answers status 1000, so validate passes only after a confirmed upload. A failure
     * shows the attach-proof message.
     */
    private fun callUpdateImagePath(imageId: Long, imagePath: String){
        var cancelTripUpdate = CancelTripUpdate()
        val imgAry: ArrayList<Any> = arrayListOf()
        val imgId: ArrayList<String> = ArrayList()

        imgId.add(imageId.toString())
        imgId.add(imagePath)
        imgAry.add(imgId)
        cancelTripUpdate.tripReservationId = onGoingTripReservationId
        cancelTripUpdate.docsPathAry = imgAry
        getCommunicationManager()?.callGetPathUpdateCancelTrip(cancelTripUpdate)
            ?.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    if (response.code() == 200) {
                        response.body()?.let {
                            val status = it.get("status").getAsString().toInt()
                            if (status == 1000) {
                                proofIdList.add(imageId)
                                mTvGenericError.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    mTvGenericError.text = getString(StringIds.attach_cancel_proof)
                    mTvGenericError.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Reads the slot's local path, id and image path on the main thread, then uploads the local
     * file to url[0] on a one-thread executor. shutdown runs right after submitting; it lets the
     * queued task finish and then frees the thread. Only the first vararg is used.
     */
    private fun imageUploadingTask(position: Int, vararg url: String) {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        val imagePath =
            mGlobalData!!.cancelImageList[position].getLocalPath()
        val imageId = mGlobalData.cancelImageList[position].getImageId()
        val imagePreSignedURL =
            mGlobalData.cancelImageList[position].getImagePath()

        //Background work
        executor.execute {
            var uploadDone = false
            try {
                //Background work here
                val loadFile = File(imagePath!!)
                if (loadFile.exists()) {
                    val multipartUpload = MultipartFileUploadUtility()
                    multipartUpload.uploadFile(url[0], imagePath)
                    uploadDone = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Back on the main thread, a successful upload reports the slot's image path and marks
            // the slot uploaded. A failed or skipped upload resets the local path to empty, which
            // makes the slot clickable again.
            handler.post {
                //UI Thread work here
                try {
                    if (uploadDone) {
                        callUpdateImagePath(imageId!!, imagePreSignedURL!!)
                        mGlobalData.cancelImageList[position].setUploaded(true)
                    } else {
                        mGlobalData.cancelImageList[position].setLocalPath(PrefKeys.emptyImagePath())
                    }
                    proofGridAdapter!!.notifyDataSetInvalidated()
                    proofGridAdapter!!.notifyDataSetChanged()
                } catch (e: IOException) {
                    System.err.println(e)
                }
            }
        }
        executor.shutdown()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only request code 1 with RESULT_OK. The cropped URI string is copied into a temp
        // file, that path goes into the slot at setPosition, and the upload starts with the slot's
        // pre-signed URL. Any exception is printed and the upload does not start.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                val fileUri = Uri.parse(data!!.getStringExtra(PrefKeys.ProfilePicAction.croppedImageUriKey()))
                val file: File = createTempFileProfile(fileUri)
                val imagePath = file.absolutePath
                mGlobalData!!.cancelImageList[setPosition].setLocalPath(imagePath)
                "pickImage imagePath: $imagePath"
                proofGridAdapter!!.notifyDataSetInvalidated()
                proofGridAdapter!!.notifyDataSetChanged()
                val position = setPosition
                val imagePreSignedUrl =
                    mGlobalData.cancelImageList[setPosition].getImagePreSignedUrl()
                imageUploadingTask(position, imagePreSignedUrl!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The camera results arrive in the order of cameraPermission: camera first, then image
        // read access. Both must be granted to open the camera. An empty result array, which comes
        // from an interrupted request, is ignored.
        if (requestCode == CAMERA_REQUEST) {
            if (grantResults.isNotEmpty()) {
                val cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val storageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (cameraAccepted && storageAccepted) {
                    actionProfilePic(PrefKeys.ProfilePicAction.camera())
                } else {
                    Toast.makeText(this, "Please Enable Camera and Storage Permissions", Toast.LENGTH_LONG).show()
                }
            }
        } else if (requestCode == STORAGE_REQUEST) {
            // A single result for the image read permission. If it is granted, the gallery flow
            // starts.
            if (grantResults.isNotEmpty()) {
                val storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (storageAccepted) {
                    actionProfilePic(PrefKeys.ProfilePicAction.gallery())
                } else {
                    Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The guard is needed because onCreate has already registered, and registering the same
        // subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        // While paused, trip-change events are not delivered to this screen. Delivery resumes
        // after onResume registers again.
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /**
     * Every request method calls this and skips its request without notice when it returns null.
     */
    fun getCommunicationManager(): CommunicationManager? = CommunicationManager.Companion.getInstance()
}
