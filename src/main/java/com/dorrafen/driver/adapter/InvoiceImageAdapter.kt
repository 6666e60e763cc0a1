/*
 * Shows invoice images with upload and delete state. getCount reads the images list, but each
 * row's content comes from the shared GlobalData.invoiceImageList at the same position, so every
 * position must be valid in both lists. Deleting calls the remove-proof endpoint. On status 1000
 * it removes the entry, or, when it is the last one, requests a new pre-signed upload entry and
 * swaps it in. Network failures and non-1000 statuses leave the list unchanged and show nothing.
 */
package com.dorrafen.driver.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.TripReservationId
import com.dorrafen.driver.model.request.InvoiceImageRequest
import com.dorrafen.driver.model.response.InvoiceImageResponse
import app.resources.LayoutIds
import app.resources.ResourceIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.PrefKeys

class InvoiceImageAdapter(itemModel: ArrayList<InvoiceImageResponse>, private var context: Context) :
    BaseAdapter() {

    private var images: ArrayList<InvoiceImageResponse> = itemModel
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Singleton whose invoiceImageList is the state that every bind and callback reads and
     * mutates.
     */
    private val globalData: GlobalData? = GlobalData.getInstance()

    override fun getCount(): Int {
        return images.size
    }

    override fun getItem(position: Int): Any {
        return images[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, group: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null)
            convertView = inflater.inflate(LayoutIds.invoice_image_item, group, false)
        val imgView: ImageView? = convertView?.findViewById(ResourceIds.invoice_image) as ImageView?
        val loader: TextView? = convertView?.findViewById(ResourceIds.image_hint_text) as TextView?
        val pbLoader: ProgressBar? = convertView?.findViewById(ResourceIds.upload_progress) as ProgressBar?
        val imgDelete = convertView?.findViewById<ImageView>(ResourceIds.deleteImage)

        // Three display states. In the first, a local file exists but is not yet uploaded: the
        // bitmap is drawn at 0.25 alpha with the progress bar shown and delete disabled.
        // isUploaded must be non-null whenever localPath differs from the empty marker.
        if (globalData!!.invoiceImageList[position].localPath != PrefKeys.emptyLocalPath()
            && !globalData.invoiceImageList[position].isUploaded!!
        ) {
            val bitmap = BitmapFactory.decodeFile(globalData.invoiceImageList[position].localPath)
            imgView!!.setImageBitmap(bitmap)
            loader!!.visibility = View.GONE

            imgDelete!!.isClickable = false
            imgDelete.isEnabled = false

            imgView.alpha = 0.25f
            pbLoader!!.visibility = View.VISIBLE
        } else {
            imgDelete!!.isClickable = true
            imgDelete.isEnabled = true
            // In the second state the file is uploaded and drawn at full opacity with no progress
            // bar. In the third there is no local path, so the image is cleared and the hint text
            // is shown.
            if (globalData.invoiceImageList[position].localPath != PrefKeys.emptyLocalPath() &&
                globalData.invoiceImageList[position].isUploaded!!
            ) {
                val bitmap =
                    BitmapFactory.decodeFile(globalData.invoiceImageList[position].localPath)
                imgView!!.setImageBitmap(bitmap)
                loader!!.visibility = View.GONE
                imgView.alpha = 1.0f
                pbLoader!!.visibility = View.GONE
            } else {
                imgView!!.setImageBitmap(null)
                loader!!.visibility = View.VISIBLE
                imgView.alpha = 1.0f
                pbLoader!!.visibility = View.GONE
            }
        }
        // Set on every bind. In the in-progress state the icon is disabled, so it delivers no
        // clicks.
        imgDelete!!.setOnClickListener {
            handleRemoveClick(position)
        }

        return convertView!!
    }

    private fun handleRemoveClick(position: Int) {
        val imageId = globalData!!.invoiceImageList[position].imageId
        deleteInvoiceImage(imageId!!, position)
    }

    fun getCommunicationManager(): CommunicationManager? {
        return CommunicationManager.getInstance()
    }

    /**
     * Builds the removal request from the image id, with the trip request detail id fixed at 0.
     */
    private fun deleteInvoiceImage(imageId: Long, position: Int) {
        val tripReservationId = TripReservationId()
        tripReservationId.imageId = imageId
        tripReservationId.invoiceableTripReqDetId = 0L

        val manager = getCommunicationManager()
        manager.let {
            val call = manager?.callRemoveAttachProof(tripReservationId)
            call?.let {
                it.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val response = response.body() as JsonObject
                                val statusCode = response["status"].asString
                                if (Integer.parseInt(statusCode) == 1000) {
                                    // With more than one entry, the list simply drops the entry.
                                    // With one entry, the list is never left empty: a replacement
                                    // entry is requested for the same trip.
                                    if (globalData!!.invoiceImageList.size > 1) {
                                        globalData.invoiceImageList.removeAt(position)
                                        notifyDataSetChanged()
                                    } else {
                                        // Last image: request a fresh upload slot instead of leaving the list empty
                                        requestPreSignedUrl(
                                            globalData.invoiceImageList[position].tripReservationId!!,
                                            position
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Failure is ignored, and the image stays listed.
                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    }
                })
            }
        }
    }

    /**
     * Handles the pre-signed URL reply. On status 1000 it parses "data" into an
     * InvoiceImageResponse, stamps it with the trip id, and replaces the entry at position.
     */
    inner class InvoiceImageUploadCallback(private val tripReservationId: Long, private val position: Int) :
        Callback<JsonObject?> {
        override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
            if (response.code() == 200) {
                if (response.body() != null) {
                    val response = response.body() as JsonObject
                    val statusCode = response["status"].asString
                    if (Integer.parseInt(statusCode) == 1000) {
                        val getUrlPojo: InvoiceImageResponse =
                            Gson().fromJson(
                                response["data"],
                                InvoiceImageResponse::class.java
                            ) as InvoiceImageResponse
                        getUrlPojo.tripReservationId = tripReservationId
                        // removeAt followed by add appends to the end. It is reached only when one
                        // entry remains, so a size of 1 at position 0 becomes empty and then puts
                        // the new entry back at index 0.
                        globalData!!.invoiceImageList.removeAt(position)
                        globalData.invoiceImageList.add(getUrlPojo)
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        }
    }

    /**
     * Asks for a fresh upload slot: imageId 0, mime "png", a name from PrefKeys, and an image path
     * of the prefix followed by the trip id. With prefix P and trip 42, the path is "P42".
     */
    private fun requestPreSignedUrl(tripReservationId: Long, position: Int) {
        val invoiceImageRequest = InvoiceImageRequest()
        invoiceImageRequest.tripReservationId = tripReservationId
        invoiceImageRequest.imageId = 0L
        invoiceImageRequest.mimeType = "png"
        invoiceImageRequest.imageName = PrefKeys.imageName()
        invoiceImageRequest.image =
            PrefKeys.imagePathPrefix() + invoiceImageRequest.tripReservationId

        val manager = getCommunicationManager()
        manager.let {
            val call = it?.callGetPreSignedUrlInvoice(invoiceImageRequest)
            call?.let {
                val callback = InvoiceImageUploadCallback(tripReservationId, position)
                it.enqueue(callback)
            }
        }
    }
}
