/*
 * Shows invoice proof images in a RecyclerView and lets the driver open them in a viewer or remove
 * them. Each row loads its image from a local path if it has one, otherwise from the presigned
 * URL. Tapping the delete icon opens a confirmation dialog. On confirm, deleteProof calls the
 * server with a loading dialog shown. On a 1000 status it drops the entry from the shared
 * GlobalData invoice image list directly; for the last remaining entry it first calls
 * requestPresignedUrl, which drops the entry when that call returns. The single binding field is
 * written by onCreateViewHolder and read by each holder as it is constructed.
 */
package com.dorrafen.driver.adapter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.PrefKeys
import com.dorrafen.driver.activity.ViewerPageActivity
import com.dorrafen.driver.databinding.AttachmentAdapterLayoutBinding
import com.dorrafen.driver.extension.communicationManager
import com.dorrafen.driver.extension.loadImageWithRoundCorner
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.TripReservationId
import com.dorrafen.driver.model.request.InvoiceImageRequest
import com.dorrafen.driver.model.response.InvoiceImageResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * imageList must hold InvoiceImageResponse items, since onBind casts each element. An
 * invoiceTripReqDetId above zero marks every bound image as uploaded and stamps it with
 * tripReservationId.
 */
class AttachmentAdapter(
    val activity: Activity,
    val tripReservationId: Long,
    val context: Context,
    val invoiceTripReqDetId: Long,
    private val imageList: ArrayList<*>,
    val imageName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the most recently inflated row binding; each AttachmentViewHolder copies it when
     * constructed, so it has to be assigned before a holder is built.
     */
    private lateinit var binding: AttachmentAdapterLayoutBinding
    private val globalData = GlobalData.getInstance()
    private var loader: AppUtils? = AppUtils.getOrCreate(context)

    inner class AttachmentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        // Binding inflated together with this holder's view
        private val itemBinding = binding

        fun onBind(position: Int) {
            val image = imageList[position] as InvoiceImageResponse
            // The cast does not copy, so these assignments change the list element itself and stay
            // after binding.
            if (invoiceTripReqDetId > 0) {
                image.tripReservationId = tripReservationId
                image.isUploaded = true
            }
            // A non-empty localPath is preferred over the presigned URL; both paths use the same
            // placeholder drawable.
            if (image.localPath != "") {
                itemBinding.imgProof.loadImageWithRoundCorner(
                    image.localPath,
                    ContextCompat.getDrawable(context, DrawableIds.imagePlaceholder)!!
                )
            } else {
                itemBinding.imgProof.loadImageWithRoundCorner(
                    image.preSignedUrl,
                    ContextCompat.getDrawable(context, DrawableIds.imagePlaceholder)!!
                )
            }

            itemBinding.imgProof.setOnClickListener {
                openViewer(it)
            }

            itemBinding.icon.setOnClickListener {
                confirmRemove(image, position, it)
            }
        }

        private fun openViewer(view: View?) {
            val intent = Intent(context, ViewerPageActivity::class.java)
            // The viewer gets the whole list, not only the tapped image, along with the detail id
            // as a string under "ID"; its result returns to the activity with request code 300.
            intent.putExtra(PrefKeys.imageListKey(), imageList)
            intent.putExtra(PrefKeys.imageTypeKey(), "0")
            intent.putExtra(PrefKeys.imageNameKey(), imageName)
            intent.putExtra("ID", invoiceTripReqDetId.toString())
            activity.startActivityForResult(intent, 300)
        }

        private fun confirmRemove(
            image: InvoiceImageResponse,
            position: Int,
            view: View?
        ) {
            Dialog.customAlertDialog(
                activity,
                "Do you want to remove this proof?",
                activity.getString(StringIds.dialog_positive),
                activity.getString(StringIds.dialog_negative),
                { dialog ->
                    dialog!!.dismiss()
                    // imageId must be non-null here. The position captured at bind time is passed
                    // on so the matching entry can be removed once the server answers.
                    deleteProof(image.imageId!!, position)
                },
                { dialog -> dialog!!.dismiss() })
        }
    }

    private fun deleteProof(imageId: Long, position: Int) {
        val tripReservationId = TripReservationId()
        tripReservationId.imageId = imageId
        tripReservationId.invoiceableTripReqDetId = invoiceTripReqDetId
        // The dialog stays up until a callback branch calls dismissProgressDialog; each branch of
        // this request does so.
        loader!!.showLoadingDialog(::dismissDialog)
        val call = communicationManager?.callRemoveAttachProof(tripReservationId)
        call?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                loader!!.dismissProgressDialog(context)
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200 && response.body() != null) {
                    val jsonObject = response.body()!! as JsonObject
                    // The status field arrives as a string and is parsed to an int; only 1000
                    // leads to removal, and any other value shows the server's message in a
                    // dialog.
                    val status = Integer.parseInt(jsonObject.get("status").getAsString())
                    if (status == 1000) {
                        loader!!.dismissProgressDialog(context)
                        // With two or more images the entry is removed at once. With a single
                        // image, for example size 1 and position 0, its tripReservationId is read
                        // first, and requestPresignedUrl removes it when its own call returns.
                        if (globalData!!.invoiceImageList.size > 1) {
                            globalData.invoiceImageList.removeAt(position)
                            notifyDataSetChanged()
                        } else {
                            val invTripReqDetId = (globalData.invoiceImageList[position] as InvoiceImageResponse).tripReservationId
                            requestPresignedUrl(invTripReqDetId!!, position)
                        }
                    } else {
                        loader!!.dismissProgressDialog(context)
                        Dialog.customAlertDialogNoAction(
                            activity,
                            jsonObject.get("message").getAsString(),
                            context.getString(android.R.string.ok),
                            ""
                        )
                    }
                } else {
                    loader!!.dismissProgressDialog(context)
                }
            }
        })
    }

    private fun dismissDialog(di: DialogInterface) {
        di.dismiss()
    }

    /**
     * Builds a png request with imageId 0, the image-name key as name and an image path made of
     * the prefix followed by the reservation id, for example prefix + 42. A failed call and a 1000
     * status both remove the entry at position and refresh the list; any other response leaves it
     * in place.
     */
    private fun requestPresignedUrl(invoiceTripReqDetId: Long, position: Int) {
        val invoiceImageList = InvoiceImageRequest()
        invoiceImageList.tripReservationId = invoiceTripReqDetId
        invoiceImageList.imageId = 0
        invoiceImageList.mimeType = "png"
        invoiceImageList.imageName = PrefKeys.imageNameKey()
        invoiceImageList.image = PrefKeys.imagePathPrefix() + invoiceImageList.tripReservationId
        val call = communicationManager?.callGetPreSignedUrlInvoice(invoiceImageList)

        call?.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                globalData!!.invoiceImageList.removeAt(position)
                notifyDataSetChanged()
            }
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200 && response.body() != null) {
                    val jsonObject = response.body()!! as JsonObject
                    val status = Integer.parseInt(jsonObject.get("status").getAsString())
                    if (status == 1000) {
                        val gson = Gson()
                        val imageRes = gson.fromJson(
                            jsonObject.get("data"),
                            InvoiceImageResponse::class.java
                        )
                        imageRes.tripReservationId = invoiceTripReqDetId
                        globalData!!.invoiceImageList.removeAt(position)
                        notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to AttachmentViewHolder holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as AttachmentViewHolder, position)
    }

    fun bindHolder(holder: AttachmentViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * binding is reassigned on every inflation just before the holder is built, which is how each
     * AttachmentViewHolder gets its own row binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        binding =
            AttachmentAdapterLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        return AttachmentViewHolder(binding.root)
    }

}
