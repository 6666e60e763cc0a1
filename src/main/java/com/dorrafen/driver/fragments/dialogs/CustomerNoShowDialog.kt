/*
 * Runs a screen where the driver attaches photo proof and then submits a no-show cancellation for
 * a trip. Each grid cell is an upload slot that the server creates in reply to a pre-signed URL
 * request. The slots live in the shared GlobalData.cancelImageList, which the grid adapter
 * displays and which is cleared on every onCreate. Picking a cell leads through the picker sheet,
 * runtime permissions and the crop screen to onActivityResult, which copies the image, uploads it
 * off the main thread and then reports its stored path to the server. Submit needs every picked
 * image to have finished uploading and at least one id the server has confirmed.
 */
package com.dorrafen.driver.fragments.dialogs

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.PrefKeys
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.activity.CustomImageCropActivity
import com.dorrafen.driver.adapter.CancelProofAdapter
import com.dorrafen.driver.fragments.ImagePickBottomSheetDialogFragment
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.gateway.communication.MultipartFileUploadUtility
import com.dorrafen.driver.model.CancelPreSignResponse
import com.dorrafen.driver.model.CancelTripPreSign
import com.dorrafen.driver.model.CancelTripUpdate
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.response.CancellationDetails
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import preferences.PreferenceStore

/**
 * Started with string extras for the trip reservation id and the cancel reason id. It finishes
 * with RESULT_OK only after the server accepts the cancellation.
 */
class CustomerNoShowDialog : AppCompatActivity() {

    private lateinit var appUtils: AppUtils
    /**
     * Parsed from the launch extras. It stays null when the extra is absent, and is then sent as
     * null in every request.
     */
    private var tripReservationId: Long? = null
    private var noShowCancelReasonId: Long? = null

    private lateinit var proofGridAdapter: CancelProofAdapter
    /**
     * Index in cancelImageList of the cell the driver last tapped; onActivityResult writes the
     * picked image into that slot and uploads it.
     */
    private var setPosition: Int = 0
    /**
     * Result of the last validateImage run: false while any picked image has not finished
     * uploading.
     */
    private var imageUpload = false

    /**
     * Image ids the server has confirmed through callUpdateImagePath. Submit requires at least
     * one, and the delete listener removes an id when its cell is deleted.
     */
    private var proofIdList = arrayListOf<Long>()

    /**
     * Process-wide singleton. Its cancelImageList is the same list the adapter displays, so the
     * activity and the grid always see the same slots.
     */
    private val mGlobalData: GlobalData = GlobalData.getInstance()!!

    /**
     * These getters call findViewById on every access instead of caching the view, so they only
     * work after setContentView.
     */
    private val mIvAddAttach: ImageView
        get() = findViewById(ResourceIds.ivAddAttach)
    private val mGvAttachProof: GridView
        get() = findViewById(ResourceIds.gvAttachProof)
    private val btnSubmit: Button
        get() = findViewById(ResourceIds.btnSubmit)
    private val btnCancel: Button
        get() = findViewById(ResourceIds.btnCancel)
    private val mTvGenericError: TextView
        get() = findViewById(ResourceIds.tv_generic_error)

    /**
     * Number of grid columns, one per slot requested. It starts at 1 for the slot requested in
     * onCreate and grows by one with each add click.
     */
    private var columnCount = 1

    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private val CAMERA_REQUEST = 100
    private val STORAGE_REQUEST = 200
    /**
     * Built in onCreate by API level. The order inside the arrays matters because
     * onRequestPermissionsResult reads grant results by index.
     */
    private lateinit var cameraPermission: Array<String>
    private lateinit var storagePermission: Array<String>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.customerNoShowDialog)

        appUtils = AppUtils.getOrCreate(this@CustomerNoShowDialog)

        // Initialize Permissions
        cameraPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, image reads are requested as READ_MEDIA_IMAGES; below that, as
            // READ_EXTERNAL_STORAGE. The camera permission comes first in both camera arrays.
            arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        //get the trip reservation id and the noshow cancel reason id
        getNoShowCancelReasonId()

        //remove the global cancel list image
        mGlobalData.cancelImageList.clear()

        //adapter and horizontal grid layout
        proofGridAdapter = CancelProofAdapter(mGlobalData.cancelImageList, applicationContext)
        // The adapter wraps the same list the pre-sign callback appends to, so notifying it is
        // enough to show newly created slots.
        mGvAttachProof.adapter = proofGridAdapter
        setHorizontalGridView(columnCount, mGvAttachProof)

        // Requests the first slot. The grid stays empty until the reply appends it to
        // cancelImageList.
        callGetPreSignedUrl()

        // Keeps proofIdList in step with the grid, so the id of a deleted image is not sent with
        // the cancellation.
        proofGridAdapter.setDeleteListener(object : CancelProofAdapter.OnDeleteListener {
            override fun deleted(position: Int) {
                // Removes the id of the deleted cell's slot, which the adapter still holds when it
                // calls this. A position past the end of the slot list is a no-op.
                if (mGlobalData.cancelImageList.size > position) {
                    mGlobalData.cancelImageList[position].imageId?.let { proofIdList.remove(it) }
                }
            }
        })

        // onClick of mIvAddAttach ImageView
        mIvAddAttach.setOnClickListener {
            // Each click requests one more slot and widens the grid by one column at once, before
            // the reply arrives. Example: the second click makes columnCount 3 and the grid 3 *
            // 250 + 2 * 10 = 770 pixels wide.
            callGetPreSignedUrl()

            columnCount += 1
            mGvAttachProof.numColumns = columnCount
            setHorizontalGridView(columnCount, mGvAttachProof)
            proofGridAdapter.notifyDataSetInvalidated()
            proofGridAdapter.notifyDataSetChanged()
        }

        // onItemClick of mGvAttachProof GridView
        mGvAttachProof.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                if (columnCount > position) {
                    // Only positions below columnCount react. A cell can be picked when it still
                    // shows the placeholder path or when its upload has finished; a cell whose
                    // picked image is still uploading is ignored. isUploaded must be non-null
                    // here, or the !! throws.
                    if (mGlobalData.cancelImageList[position].localPath == PrefKeys.addImagePath() ||
                            mGlobalData.cancelImageList[position].isUploaded!!) {
                        setPosition = position
                        pickImage()
                    }
                }
            }

        // Closing this way sets no result for the caller.
        btnCancel.setOnClickListener {
            finish()
        }

        btnSubmit.setOnClickListener {

              // Checks run in order. An unfinished upload shows the message validateImage already
              // set; otherwise at least one confirmed id is required. The button is disabled so a
              // second tap cannot send another request while one is pending.
              if(!validateImage()) mTvGenericError.visibility = View.VISIBLE
              else if (validate()) {
                  btnSubmit.isEnabled = false
                  callCancellationRequest()
              }
              else {
                  mTvGenericError.text = getString(StringIds.noProofAttached)
                  mTvGenericError.visibility = View.VISIBLE
              }
        }
    }

    /**
     * Both extras are read as strings and converted with toLong. A non-numeric value throws
     * NumberFormatException, and a missing extra leaves the field null.
     */
    private fun getNoShowCancelReasonId() {
        if (intent.hasExtra("onGoingTripReservationId")) {
            tripReservationId = intent.getStringExtra("onGoingTripReservationId")!!.toLong()
        }

        if (intent.hasExtra("noShowCancelReasonId")) {
            noShowCancelReasonId = intent.getStringExtra("noShowCancelReasonId")!!.toLong()
        }
    }

    /**
     * Returns false at the first cell that has a real local path but is not yet uploaded, and sets
     * the in-progress message for it. An empty list, or one holding only placeholders and uploaded
     * cells, returns true. Example: cells [uploaded, placeholder, picked-not-uploaded] stop at
     * index 2 and return false.
     */
    private fun validateImage():Boolean{

        imageUpload = true

        if(mGlobalData.cancelImageList.size != 0){
            for (i in 0 until mGlobalData.cancelImageList.size){
                if(mGlobalData.cancelImageList[i].localPath != PrefKeys.addImagePath() && !mGlobalData.cancelImageList[i].isUploaded!!) {
                    mTvGenericError.text = getString(StringIds.imageUploadInProgress)
                    mTvGenericError.visibility = View.VISIBLE
                    imageUpload = false
                    break
                }
            }
        }

        return imageUpload

    }

    /**
     * Passes only when the server has confirmed at least one proof image.
     */
    private fun validate(): Boolean {
        return proofIdList.size > 0
    }

    /**
     * Asks the server for one new upload slot for this trip. The request holds a single document
     * entry, the list "0", "Cancel-Proof", "png". On HTTP 200 with status 1000, only the first
     * element of the reply's data array is read, tagged with the trip id and appended as a new
     * grid cell. Any other status closes the progress dialog and shows the server's message. If
     * the manager or the call is null, nothing is sent and no cell appears.
     */
    private fun callGetPreSignedUrl() {
        val docsAray = ArrayList<Any>()
        val proofImage = arrayListOf<Any>()
        proofImage.add("0")
        proofImage.add("Cancel-Proof")
        proofImage.add("png")
        docsAray.add(proofImage)

        val docs = CancelTripPreSign()
        docs.tripReservationId = tripReservationId
        docs.docsAry = docsAray

        val communicationManager = communicationManager
        if (communicationManager != null) {
            val jsonCall =
                communicationManager.callGetCancelTripPreSignedURL(docs) ?: return

            jsonCall.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // A 200 reply with a null body is ignored, and a non-200 reply only closes the
                    // progress dialog; neither adds a cell.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val `object` = response.body()
                            val serverResult = `object` as JsonObject?
                            val statusCode = Integer.parseInt(serverResult!!["status"].asString)
                            if (statusCode == 1000) {
                                val preSignedResponse = Gson()
                                        .fromJson(serverResult["data"].asJsonArray.get(0), CancelPreSignResponse::class.java) as CancelPreSignResponse
                                preSignedResponse.tripReservationId = tripReservationId
                                mGlobalData.cancelImageList.add(preSignedResponse)

                                proofGridAdapter.notifyDataSetInvalidated()
                                proofGridAdapter.notifyDataSetChanged()
                            } else {
                                // status code not 1000
                                appUtils.dismissProgressDialog(applicationContext)
                                Dialog.customAlertDialogNoAction(
                                    this@CustomerNoShowDialog,
                                    serverResult["message"].asString,
                                    getString(android.R.string.ok),
                                    ""
                                )
                            }
                        }
                    } else {
                        //    response code not 200
                        appUtils.dismissProgressDialog(applicationContext)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    appUtils.dismissProgressDialog(applicationContext)
                }
            })
        }
    }

    /**
     * Looked up from the singleton on every access. Each request method skips its call when this
     * is null.
     */
    val communicationManager: CommunicationManager?
        get() = CommunicationManager.getInstance()

    /**
     * The first argument is used as an index into cancelImageList, and urls[0] is the pre-signed
     * URL to upload to. The slot's local path, id and server path are read here, on the main
     * thread, before the background work starts.
     */
    private fun imageUploadingTask(imageId: Int, vararg urls: String) {

        val imagePath = mGlobalData.cancelImageList[imageId].localPath
        val imageID = mGlobalData.cancelImageList[imageId].imageId
        val path = mGlobalData.cancelImageList[imageId].imagePath


        // A new single-thread executor is made for each upload. Calling shutdown right after
        // execute lets the submitted task finish and then releases the thread.
        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        executorService.execute {

            var uploaded = false
            try {
                val file = File(imagePath!!)

                // uploaded turns true only when the file exists and uploadFile returns without
                // throwing.
                if (file.exists()) {
                    val multipartFileUploadUtility = MultipartFileUploadUtility()
                    multipartFileUploadUtility.uploadFile(urls[0], imagePath)
                    uploaded = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs after the upload attempt. If the file was missing or uploadFile threw, the cell
            // returns to the placeholder so it can be picked again, and nothing is reported to the
            // server.
            handler.post {
                if (!uploaded) {
                    mGlobalData.cancelImageList[imageId].localPath = PrefKeys.addImagePath()
                    proofGridAdapter.notifyDataSetInvalidated()
                    proofGridAdapter.notifyDataSetChanged()
                    return@post
                }
                // On success, the server is told the slot's stored path, and the cell is marked
                // uploaded at once, before that reply arrives. The id joins proofIdList only if
                // the reply has status 1000.
                try {
                    callUpdateImagePath(imageID!!, path!!)
                    mGlobalData.cancelImageList[imageId].isUploaded = true
                    proofGridAdapter.notifyDataSetInvalidated()
                    proofGridAdapter.notifyDataSetChanged()

                } catch (e: IOException) {
                    System.err.println(e)
                }
            }
        }
        executorService.shutdown()
    }

    /**
     * Tells the server which stored path belongs to image id. Only a status 1000 reply adds the id
     * to proofIdList, which validate requires. Any other reply leaves the list unchanged and shows
     * nothing; a network failure shows that no proof is attached.
     */
    private fun callUpdateImagePath(id: Long, path: String) {
        val update = CancelTripUpdate()

        // The body carries one entry that pairs the image id, as a string, with its server path
        // for this trip.
        val docsPathAray = ArrayList<Any>()
        val imagePath = arrayListOf<Any>()
        imagePath.add(id.toString())
        imagePath.add(path)
        docsPathAray.add(imagePath)

        update.tripReservationId = tripReservationId
        update.docsPathAry = docsPathAray

        val communicationManager = communicationManager
        if (communicationManager != null) {
            val jsonCall =
                communicationManager.callGetPathUpdateCancelTrip(update) ?: return

            jsonCall.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val `object` = response.body()
                            val serverResult = `object` as JsonObject?
                            val statusCode = Integer.parseInt(serverResult!!["status"].asString)

                            if (statusCode == 1000) {
                                proofIdList.add(id)
                                // Hides any earlier no-proof or in-progress message once an image
                                // is confirmed.
                                mTvGenericError.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mTvGenericError.text = getString(StringIds.noProofAttached)
                    mTvGenericError.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * The chosen action is stored in the preference store and also passed as the "ACTION" extra to the
     * crop screen.
     */
    private fun actionProfilePic(action: String) {
        PreferenceStore[this].putString(PrefKeys.cropActionKey(), action)
        val intent = Intent(
                this,
                CustomImageCropActivity::class.java
        )
        intent.putExtra("ACTION", action)
        // The crop screen is started with CustomerCancellationDialog's request code, while
        // onActivityResult only handles request code 1.
        startActivityForResult(intent, CustomerCancellationDialog.REQUEST_CODE_UPDATE_PIC)
    }

    // checks the runtime permissions for camera and storage
    private fun checkCameraPermission(): Boolean {
        // Returns true only when both the camera permission and the image-read permission for this
        // API level are granted. If either is missing, pickImage requests both.
        val resultStorage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        val resultCamera = (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED)

        return resultCamera && resultStorage
    }

    /**
     * Checks only the image-read permission for this API level, which is all the gallery path
     * needs.
     */
    private fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (ContextCompat.checkSelfPermission(
                    this,
                 Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED);
        } else {
            (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * The result arrives in onRequestPermissionsResult under CAMERA_REQUEST, with grants in the
     * same order as cameraPermission.
     */
    private fun requestCameraPermission() {
        requestPermissions(
                cameraPermission,
                CAMERA_REQUEST
        )
    }

    private fun requestStoragePermission() {
        requestPermissions(
                storagePermission,
                STORAGE_REQUEST
        )
    }

    /**
     * Copies the picked content into a new file in the app's internal files directory. The name is
     * JPEG_, then a yyyyMMdd_HHmmss stamp, then the random suffix that createTempFile adds, ending
     * in .jpg. If the resolver returns a null stream, copyTo is skipped and the empty file is
     * still returned; IO errors pass to the caller.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createTempFileProfile(imageUri: Uri): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageName = "JPEG_" + timeStamp + "_"

        val tempFile = File.createTempFile(imageName, ".jpg", applicationContext.filesDir)
        val inputStream: InputStream? = contentResolver.openInputStream(imageUri)
        inputStream.use { input -> FileOutputStream(tempFile).use { fileOut -> input?.copyTo(fileOut) } }
        return tempFile
    }

    /**
     * Returns an album folder under the app-specific external Pictures directory, creating it if
     * needed. A failed mkdirs only shows a toast and still returns the File. After an exception, a
     * toast shows the message and the result is null.
     */
    private fun getAppSpecificAlbumStorageDir(context: Context, albumName: String?): File? {
        // Get the pictures directory that's inside the app-specific directory on
        // external storage.
        var file: File? = null
        try {
            file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), albumName)
            if (!file.exists() && !file.mkdirs()) {
                Toast.makeText(this, "Directory not created", Toast.LENGTH_LONG).show()
            }
        } catch (e: java.lang.Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
        return file
    }

    // for attachment
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResult: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult)
        // An empty grant array means the request was interrupted, and nothing happens then. For
        // the camera request, index 0 is the camera and index 1 the image-read permission,
        // matching cameraPermission. Both must be granted to open the crop screen in camera mode.
        when (requestCode) {
            CAMERA_REQUEST -> {
                if (grantResult.isNotEmpty()) {
                    val cameraAccept = grantResult[0] == PackageManager.PERMISSION_GRANTED
                    val storageAccept = grantResult[1] == PackageManager.PERMISSION_GRANTED

                    if (cameraAccept && storageAccept) {
                        actionProfilePic(PrefKeys.ActionKeys.camera())
                    } else {
                        Toast.makeText(
                            this,
                            "Please Enable Camera and Storage Permissions",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // The storage request holds a single permission, so only index 0 is read.
            STORAGE_REQUEST -> {
                if (grantResult.isNotEmpty()) {
                    val storageAccept = grantResult[0] == PackageManager.PERMISSION_GRANTED
                    if (storageAccept) {
                        actionProfilePic(PrefKeys.ActionKeys.gallery())
                    } else {
                        Toast.makeText(
                            this,
                            "Please Enable Storage Permissions",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Shows a loading dialog that the user can cancel, then posts the cancellation. On status 1000
     * the activity returns RESULT_OK and closes. Any other status shows a failure alert whose OK
     * button closes the activity without setting a result. A non-200 reply or a network failure
     * re-enables submit so the driver can retry.
     */
    private fun callCancellationRequest() {
        appUtils.showLoadingDialog(
                DialogInterface.OnCancelListener {dialogInterface ->
                    dialogInterface.dismiss()
                }
        )

        val cancellationDetails = getCancellationDetails()

        val communicationManager = communicationManager

        if (communicationManager != null) {
            val jsonCall = communicationManager.callTripCancellation(cancellationDetails)

            if (jsonCall != null) {
                jsonCall.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(
                            call: Call<JsonObject?>,
                            response: Response<JsonObject?>,
                    ) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val `object` = response.body()
                                val jsonResponse = `object` as JsonObject
                                val status: Int = jsonResponse["status"].asString.toInt()
                                if (status == 1000) {
                                    val commonList: CancellationDetails =  Gson().fromJson(
                                            jsonResponse["data"],
                                            CancellationDetails::class.java
                                    ) as CancellationDetails

                                    val returnIntent = Intent()
                                    setResult(RESULT_OK, returnIntent)
                                    finish()
                                } else {
                                    appUtils.dismissProgressDialog(applicationContext)
                                    Dialog.customAlertDialogAction(
                                            this@CustomerNoShowDialog,
                                            getString(StringIds.cancellationFailed),
                                            getString(android.R.string.ok),
                                            ""
                                    ) {
                                        it!!.dismiss()
                                        finish()
                                    }
                                }
                            }
                        } else {
                            btnSubmit.isEnabled = true
                            appUtils.dismissProgressDialog(applicationContext)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        btnSubmit.isEnabled = true
                        appUtils.dismissProgressDialog(applicationContext)
                    }
                })
            }
        }
    }

    /**
     * Collects the trip id, the confirmed proof ids, the no-show reason id and the stored
     * coordinates into one request object.
     */
    private fun getCancellationDetails(): CancellationDetails {
        val cancellationDetails = CancellationDetails()
        cancellationDetails.tripReservationId = tripReservationId
        cancellationDetails.cancelProofImageIds = proofIdList
        cancellationDetails.tripCancelReasonId = noShowCancelReasonId
        // getCurrentLocation reads both preferences on each call, so those reads happen twice
        // here.
        cancellationDetails.currentLat = getCurrentLocation().latitude
        cancellationDetails.currentLong = getCurrentLocation().longitude

        return cancellationDetails
    }

    private fun getCurrentLocation(): LatLng {
        var curLatitude = PreferenceStore[this]!!.getString(
                PrefKeys.curLatitude()
        )

        curLatitude =
                if (curLatitude == PrefKeys.defaultValue()) {
                    "0"
                } else {
                    curLatitude
                }


        var curLongitude = PreferenceStore[this]!!.getString(
                PrefKeys.curLongitude()
        )

        curLongitude =
                if (curLongitude == PrefKeys.defaultValue()) {
                    "0"
                } else {
                    curLongitude
                }

        return LatLng(curLatitude!!.toDouble(), curLongitude!!.toDouble())
    }

    /**
     * set the grid view which arrange the image horizontally
     */
    private fun setHorizontalGridView(col: Int, gridView: GridView) {
        // Width is one 250-pixel column per slot plus 10 pixels between neighbours. Example: 1
        // column gives 250, and 4 columns give 1000 + 30 = 1030. The fixed column width and
        // NO_STRETCH keep all columns on a single row of exactly that width.
        val gridWidth = col * 250 + (10 * (col - 1))
        val params = LinearLayout.LayoutParams(
                (gridWidth),
                LinearLayout.LayoutParams.MATCH_PARENT
        )
        gridView.layoutParams = params
        gridView.columnWidth = 250
        gridView.setHorizontalSpacing(10)
        gridView.stretchMode = GridView.NO_STRETCH
        gridView.numColumns = col
    }

    /**
     * Shows the picker sheet and registers the option callback through the sheet's static
     * initializeInterface. Camera needs both camera and image-read permission; gallery needs only
     * image-read. When these are already granted the crop screen opens at once; otherwise the
     * permission result handler opens it after a grant. Any other option string does nothing.
     */
    private fun pickImage() {
        val bottomSheetImagePick = ImagePickBottomSheetDialogFragment()
        bottomSheetImagePick.show(supportFragmentManager, "ImagePickBottomSheetDialogFragment")

        ImagePickBottomSheetDialogFragment.initializeInterface(
                object : ImagePickBottomSheetDialogFragment.Companion.SelectOption {
                    override fun option(option: String) {
                        if (option.equals(
                                        PrefKeys.ImagePickOption.cameraOption(),
                                        ignoreCase = true
                                )
                        ) {
                            if (!checkCameraPermission()) {
                                requestCameraPermission()
                            } else {
                                actionProfilePic(PrefKeys.ActionKeys.camera())
                            }
                        } else if (option.equals(
                                        PrefKeys.ImagePickOption.galleryOption(),
                                        ignoreCase = true
                                )
                        ) {
                            if (!checkStoragePermission()) {
                                requestStoragePermission()
                            } else {
                                actionProfilePic(PrefKeys.ActionKeys.gallery())
                            }
                        }
                    }
                }
        )
    }

    /**
     * Handles only request code 1 with RESULT_OK. The returned content URI string is copied to a
     * local file, which becomes the localPath of the slot at setPosition, and the upload to that
     * slot's pre-signed URL then starts. Any exception is only printed; a failure before the path
     * is set leaves the slot unchanged.
     */
    @SuppressLint("Range")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    var imagePath = ""
                    val imageUri = Uri.parse(data!!.getStringExtra(PrefKeys.ActionKeys.imageUriKey()))
                    imagePath = createTempFileProfile(imageUri).absolutePath
                    mGlobalData.cancelImageList[setPosition].localPath = imagePath
                    proofGridAdapter.notifyDataSetInvalidated()
                    proofGridAdapter.notifyDataSetChanged()

                    imageUploadingTask(setPosition, mGlobalData.cancelImageList[setPosition].imagePreSignedUrl!!)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
