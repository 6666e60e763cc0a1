/*
 * Runs the customer-cancellation screen, where the driver fills a horizontal grid of proof slots.
 * Each slot first gets an upload target from the server, then a picked image that is uploaded in
 * the background and finally registered by image id. All slots live in the invoiceImageList of the
 * GlobalData singleton, which the grid adapter reads directly, so every change to that list is
 * followed by adapter notifications. Picking goes through a bottom sheet and ImagePreviewActivity,
 * with setPosition carrying the chosen slot across that round trip. Submitting requires every
 * picked image to be uploaded and at least one registered id, then posts the cancellation and
 * switches to HomeFragment when the server reports status 1000.
 */
package com.dorrafen.driver.fragments.dialogs

import com.dorrafen.driver.R

import app.utils.AppUtils
import app.utils.NetworkStatus
import app.utils.PrefKeys

import app.views.bindView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus

import com.dorrafen.driver.activity.ImagePreviewActivity
import com.dorrafen.driver.adapter.InvoiceImageAdapter
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.ImagePickBottomSheetDialogFragment
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.communication.MultipartFileUploadUtility
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.request.ImagePathRequest
import com.dorrafen.driver.model.request.InvoiceImageRequest
import com.dorrafen.driver.model.response.CancellationDetails
import com.dorrafen.driver.model.response.InvoiceImageResponse

import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Lets the driver attach proof images and submit a customer cancellation for the trip.
 **/
@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = true,
    transition = FragmentConfiguration.Transition.None
)

/**
 * Setup happens in onInjectionHappened, while onResume supplies appUtils, which every network
 * callback dereferences with !! to dismiss the progress dialog.
 */
class CustomerCancellationDialog : ContentFragment<Void>() {

    private val mIvAddAttach: ImageView by bindView(R.id.iv_add_attach_proof)
    private val mGvAttachProof: GridView by bindView(R.id.gv_attach_proof)
    private val btnSubmit: Button by bindView(R.id.btn_submit)
    private val btnCancel: Button by bindView(R.id.btn_cancel)
    private val mTvGenericError: TextView by bindView(R.id.tv_file)

    /**
     * Set afresh on every onResume, so it is non-null once the screen has resumed.
     */
    private var appUtils: AppUtils? = null

    /**
     * Holds the result of the most recent validateImage call, which resets it to true on each run.
     */
    private var imageUpload = false

    /**
     * Read from settings in onInjectionHappened, then stamped on every pre-signed URL request,
     * every returned slot and the final cancellation request.
     */
    private var tripReservationId: Long? = null
    /**
     * Ids of images the server confirmed in callUpdateImagePath. validate checks that this list is
     * not empty, and it is sent as the cancellation proof.
     */
    private var proofIdList:ArrayList<Long> = ArrayList()
    private var proofGridAdapter: InvoiceImageAdapter? = null

    /**
     * This is a process-wide singleton, so the invoiceImageList cleared and filled here is the
     * same list any other user of GlobalData sees.
     */
    private val mGlobalData = GlobalData.getInstance()

    /**
     * Starts at 1 because onInjectionHappened requests exactly one slot. Each tap on the add icon
     * raises it by one alongside a new slot request, and item clicks at or beyond it are ignored.
     */
    private var columnCount = 1

    /**
     * Index of the slot whose image is being picked. It is kept in a field because the result
     * comes back later through onActivityResult.
     */
    private var setPosition: Int = 0

    companion object {
        /**
         * onActivityResult compares against the literal 1, which matches this value.
         */
        val REQUEST_CODE_UPDATE_PIC = 1
        fun newInstance(): CustomerCancellationDialog {
            return CustomerCancellationDialog()
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_customer_cancellation_dialog
    }

    @SuppressLint("InflateParams")
    override fun onInjectionHappened(bundle: Bundle?) {
        // Clearing the shared list before the adapter is built means the grid starts empty. The
        // first slot only appears when the pre-signed URL response adds it.
        super.onCreate(bundle)
        tripReservationId = getSetting(PrefKeys.TRIP_RESERVATION_ID)
        mGlobalData!!.invoiceImageList.clear()
        proofGridAdapter = InvoiceImageAdapter(
            mGlobalData.invoiceImageList, requireActivity()
        )
        mGvAttachProof.adapter = proofGridAdapter

        // Sizes the grid for the single initial column before the first slot arrives.
        setHorizontalGridView(columnCount, mGvAttachProof)
        callGetPreSignedUrl()

        // Each tap asks the server for one more slot and widens the grid by one column. The slot
        // itself is appended only when the response comes back, so the column can show before its
        // entry exists.
        mIvAddAttach.setOnClickListener{
            callGetPreSignedUrl()
            columnCount++
            mGvAttachProof.numColumns = columnCount
            setHorizontalGridView(columnCount, mGvAttachProof)
            proofGridAdapter!!.notifyDataSetInvalidated()
            proofGridAdapter!!.notifyDataSetChanged()
        }

        // An empty slot opens the picker. A filled slot reopens it only once its upload has
        // finished, so a slot whose upload is still running ignores taps.
        mGvAttachProof.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                if (columnCount > position) {
                    if (mGlobalData.invoiceImageList[position].localPath == PrefKeys.EMPTY_IMAGE_PATH) {
                        setPosition = position
                        pickImage()
                    } else {
                        if (mGlobalData.invoiceImageList[position].isUploaded!!) {
                            setPosition = position
                            pickImage()
                        }

                    }
                }
            }

        // Return to the trip in progress
        btnCancel.setOnClickListener {
            PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.CUSTOMER_CANCEL, "false")
            // The stored trip id must be a numeric string, since toLong throws
            // NumberFormatException otherwise.
            val tripReservationId = PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.CURRENT_TRIP_ID)
            val id = tripReservationId.toLong()
            val bundle = Bundle()
            bundle.putLong(PrefKeys.TRIP_ID, id)
            EventBus.getDefault()
                .post(SwitchContentFragmentEvent.create(EnrouteFragment::class.java).withFragmentSettings(bundle))
        }

        // validateImage is checked first and sets its own error text, so its failure branch only
        // has to make the message visible. A second message covers the case where nothing has yet
        // been confirmed by the server.
        btnSubmit.setOnClickListener {
            if (validateImage()) {
                if (validate()) callCancellationRequest()
                else {
                    mTvGenericError.text = getString(R.string.please_cancel_image_proof)
                    mTvGenericError.visibility = View.VISIBLE
                }
            }
            else mTvGenericError.visibility = View.VISIBLE
        }
    }

    private fun actionAttachProofPic(action: String) {
        val intent = Intent(context, ImagePreviewActivity::class.java)
        intent.putExtra("ACTION", action)
        startActivityForResult(intent, REQUEST_CODE_UPDATE_PIC)
    }

    /**
     * The request carries the trip id and the confirmed proof ids from getCancellationDetails. A
     * response is acted on only while the fragment is resumed, and any other response is dropped.
     */
    private fun callCancellationRequest() {
        val requestData = getCancellationDetails()
        val communicationManager = communicationManager
        val call = communicationManager?.callTripCancellation(requestData)

        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    response.body()?.apply {
                        // The HTTP code only says the call went through. The body's status field
                        // carries the outcome, and 1000 means success; this holds for the other
                        // two calls as well.
                        val responseCode = Integer.parseInt(get("status").asString)
                        if (isResumed) {
                            if (responseCode == 1000) {
                                val cancellationDetails = Gson().fromJson(
                                    get("data"),
                                    com.dorrafen.driver.model.response.CancellationDetails::class.java
                                ) as CancellationDetails
                                // CURRENT_TRIP_ID is reset to "0" and the trip forgotten before
                                // Home shows, so nothing reopens the cancelled trip.
                                activity?.runOnUiThread {
                                    PreferenceStore.getInstance(activity!!)!!
                                        .putString(PrefKeys.CURRENT_TRIP_ID, "0")
                                    clearPreference()
                                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
                                }
                            } else {
                                appUtils!!.dismissProgressDialog(activity)
                                Dialog.customAlertDialogNoAction(
                                    activity!!,
                                    get("message").asString,
                                    getString(android.R.string.ok),
                                    ""
                                )
                            }
                        }
                    }
                } else {
                    // For non-200 codes the progress dialog is closed first, and the response is
                    // then handed to the shared unauthorized handler.
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * Each call reserves one proof slot. The server's reply supplies the imageId, imagePath and
     * imagePreSignedUrl that the upload and registration steps read later from that list entry.
     */
    private fun callGetPreSignedUrl() {
        val requestData = InvoiceImageRequest()

        requestData.apply {
            // The trip id has to be assigned before image is built on the next lines, because
            // image is built by appending requestData.tripReservationId to PrefKeys.image.
            this.tripReservationId = this@CustomerCancellationDialog.tripReservationId
            imageId = 0L
            mimeType = "png"
            imageName = PrefKeys.image_name
            image = PrefKeys.image + requestData.tripReservationId
        }

        val communicationManager = communicationManager
        val call = communicationManager?.callGetPreSignedUrlInvoice(requestData)

        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    response.body()?.apply {
                        val responseCode = Integer.parseInt(get("status").asString)
                        if (isResumed) {
                            if (responseCode == 1000) {
                                val result = Gson().fromJson(
                                    get("data"),
                                    InvoiceImageResponse::class.java
                                ) as InvoiceImageResponse
                                result.apply {
                                    // The reply is stamped with this screen's trip id before it
                                    // joins the shared list.
                                    this.tripReservationId = this@CustomerCancellationDialog.tripReservationId
                                }
                                // Appending here is what makes a new slot visible. Slots appear in
                                // response order, which may differ from the order of the taps.
                                mGlobalData!!.invoiceImageList.add(result)
                                proofGridAdapter!!.notifyDataSetInvalidated()
                                proofGridAdapter!!.notifyDataSetChanged()
                            } else {
                                appUtils!!.dismissProgressDialog(context)
                                Dialog.customAlertDialogNoAction(
                                    activity!!,
                                    get("message").asString,
                                    getString(android.R.string.ok),
                                    ""
                                )
                            }
                        }
                    }
                } else {
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
               appUtils!!.dismissProgressDialog(context)
            }
        })
    }

    /**
     * Tells the server the uploaded file now sits at imagePath. Only a status-1000 reply adds the
     * id to proofIdList, so a rejected registration leaves the image uploaded but absent from the
     * cancellation proof.
     */
    private fun callUpdateImagePath(imageID: Long, imagePath: String) {
        val requestData = ImagePathRequest().apply {
            this.imageId = imageID
            this.imagePath = imagePath
        }

        val communicationManager = this.communicationManager
        val call = communicationManager?.callUpdateImagePath(requestData)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    response.body()?.apply {
                        val responseCode = Integer.parseInt(get("status").asString)
                        if (responseCode == 1000) {
                            proofIdList.add(imageID)
                            mTvGenericError.visibility = View.GONE
                        }
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // The isAdded guard keeps getString from running once the fragment has detached.
                if (isAdded) {
                    mTvGenericError.text = getString(R.string.please_upload_the_image)
                    mTvGenericError.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun getCancellationDetails(): CancellationDetails {
        val cancellationRequest = CancellationDetails()
        cancellationRequest.apply {
            this.tripReservationId = this@CustomerCancellationDialog.tripReservationId
            // Whatever ids have been confirmed when submit runs are the ones sent.
            this.cancelProofImageIds = proofIdList
        }
        return cancellationRequest
    }

    /**
     * Only the first URL of the vararg is used. Path and ids are read on the calling thread before
     * the background task starts, so the worker never touches the shared list itself.
     */
    private fun imageUploadingTask(position: Int, vararg preSignedUrl: String) {
        // A new single-thread executor is created per upload. The shutdown call at the end lets
        // the queued task finish and then ends the thread.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        val localPath = mGlobalData!!.invoiceImageList[position].localPath
        val imageID = mGlobalData.invoiceImageList[position].imageId
        val imagePath = mGlobalData.invoiceImageList[position].imagePath

        executor.execute {
            //  Background work here
            var uploaded = false
            try {
                val file = File(localPath!!)
                // uploaded becomes true only if the file exists and uploadFile returns without
                // throwing. A missing file and a thrown exception lead to the same reset on the
                // main thread.
                if (file.exists()) {
                    val multipart = MultipartFileUploadUtility()
                    multipart.uploadFile(preSignedUrl[0], localPath)
                    uploaded = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This step runs after the background block. If the file was missing or the upload
            // threw, the slot returns to an empty placeholder and an error shows. Otherwise it
            // marks the slot uploaded and asks the server to record the path.
            handler.post {
                //  UI Thread work here
                if (!uploaded) {
                    mGlobalData.invoiceImageList[position].localPath = PrefKeys.EMPTY_IMAGE_PATH
                    proofGridAdapter!!.notifyDataSetInvalidated()
                    proofGridAdapter!!.notifyDataSetChanged()
                    if (isAdded) {
                        mTvGenericError.text = getString(R.string.please_upload_the_image)
                        mTvGenericError.visibility = View.VISIBLE
                    }
                    return@post
                }
                try {
                    // callUpdateImagePath only enqueues the request, so the slot is marked
                    // uploaded here without waiting for the server to confirm the id.
                    callUpdateImagePath(imageID!!, imagePath!!)

                    mGlobalData.invoiceImageList[position].apply {
                        this.isUploaded = true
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


    /**
     * The selection callback goes through the companion's static initializeInterface. Options are
     * matched ignoring case, and any other option string does nothing.
     */
    private fun pickImage() {
        val bottomSheet = ImagePickBottomSheetDialogFragment()
        bottomSheet.show(requireFragmentManager(), "ImagePickBottomSheetDialogFragment")
        ImagePickBottomSheetDialogFragment.initializeInterface(object :ImagePickBottomSheetDialogFragment.Companion.SelectOption{
            override fun option(option: String) {
                when {
                    option.equals(PrefKeys.PickOptions.PICK_FROM_CAMERA, true) -> {
                        actionAttachProofPic(PrefKeys.ImageAction.CAMERA)
                    }
                    option.equals(PrefKeys.PickOptions.PICK_FROM_LIBRARY, true) -> {
                        actionAttachProofPic(PrefKeys.ImageAction.LIBRARY)
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result stores the returned path in the slot recorded as setPosition, redraws the
        // grid, and starts uploading to that slot's pre-signed URL. Any exception along the way,
        // such as a missing extra, is only printed.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val imagePath = data!!.getStringExtra(PrefKeys.ImageAction.PATH)

                    mGlobalData!!.invoiceImageList[setPosition].localPath = imagePath!!
                    StringBuilder().append("pickImage imagePath: ").append(imagePath)

                    proofGridAdapter!!.notifyDataSetInvalidated()
                    proofGridAdapter!!.notifyDataSetChanged()
                    imageUploadingTask(position = setPosition, mGlobalData.invoiceImageList[setPosition].imagePreSignedUrl!!)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Width in pixels is 250 per column plus 10 per gap. For 3 columns that is 250*3 + 10*2 = 770.
     * NO_STRETCH keeps every column at exactly 250.
     */
    private fun setHorizontalGridView(columnCount: Int, context: GridView) {
        context.layoutParams = LinearLayout.LayoutParams(
            250 * columnCount + 10 * (columnCount - 1),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        context.columnWidth = 250
        context.horizontalSpacing = 10
        context.stretchMode = GridView.NO_STRETCH
        context.numColumns = columnCount
    }

    private fun validate(): Boolean {
        return proofIdList.size > 0
    }

    /**
     * Empty placeholder slots are skipped. The first slot that holds a local path but is not yet
     * uploaded sets the error text and fails the check, and an empty list passes.
     */
    private fun validateImage(): Boolean {
        imageUpload = true
        if (mGlobalData!!.invoiceImageList.size != 0) {
            for (i in mGlobalData.invoiceImageList.indices) {
                if (mGlobalData.invoiceImageList[i].localPath != PrefKeys.EMPTY_IMAGE_PATH) {
                    if (!mGlobalData.invoiceImageList[i].isUploaded!!) {
                        imageUpload = false
                        mTvGenericError.text = getString(R.string.please_upload_the_image)
                        mTvGenericError.visibility = View.VISIBLE
                        break
                    }
                }
            }
        }
        return imageUpload
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun clearPreference() {
        // Called after a successful cancellation. Each trip-related key is overwritten with
        // PrefKeys.FALSE rather than removed.
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.FEEDBACK, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.CUMULATIVE_TOTAL, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.TIP_AMOUNT, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.TIP_TYPE, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.PAYMENT_MODE, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.PAYMENT_METHOD_ID, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.INVOICE, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.MAP_INVOICE_INFO, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.COMPLETED_DATE, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.SERVICE_AMOUNT, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.IS_NO_SHOW, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.STOP_ID, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.TRIP_INFO, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.enrouteKey, PrefKeys.FALSE)
        PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.CUMULATIVE_TOTAL, PrefKeys.FALSE)

    }

    override fun onResume() {
        // Network status is checked on each resume. When neither Wi-Fi nor mobile data is
        // reported, an alert is shown, but the screen stays usable.
        appUtils = AppUtils.getOrCreate(requireActivity())
        val status = NetworkStatus.getStatus(requireActivity())
        if ((status == NetworkStatus.WIFI) || (status == NetworkStatus.MOBILE)) {
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(R.string.no_network_connectivity),
                getString(android.R.string.ok),
                ""
            )
        }
        super.onResume()
    }


}
