/*
 * Shows cancellation proof image slots and lets the user remove an uploaded one through the
 * server. The row count comes from the list passed in, while each row's picture, upload state and
 * delete target come from GlobalData.cancelImageList at the same index, so that shared list must
 * have at least as many entries. Tapping an enabled delete icon sends a remove request. On success
 * the entry is dropped from the shared list, or, if it is the only one, replaced by a fresh
 * presigned slot fetched from the server. The canDelete flag blocks a second delete until the
 * first request's callback runs.
 */
package com.dorrafen.driver.adapter

import app.resources.LayoutIds
import app.resources.ResourceIds
import app.utils.PrefKeys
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
import com.dorrafen.driver.model.CancelPreSignResponse
import com.dorrafen.driver.model.CancelTripPreSign
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.TripReservationId
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelProofAdapter(
    itemModel: ArrayList<CancelPreSignResponse>,
    context: Context
) : BaseAdapter() {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Only its size is read here: it sets the row count and the more-than-one-item guard on
     * delete.
     */
    private var itemModels: ArrayList<CancelPreSignResponse>
    private var context: Context
    /**
     * Shared singleton whose cancelImageList holds each slot's local path, upload flag, image id
     * and reservation id; both this adapter and PreSignCallback change that list.
     */
    private val globalData: GlobalData

    /**
     * Prevents overlapping delete requests; every response and failure callback of the remove
     * request sets it back to true.
     */
    private var canDelete = true
    private var deleteListener: OnDeleteListener? = null

    init {
        this.itemModels = itemModel
        this.context = context
        globalData = GlobalData.getInstance()
    }

    override fun getCount(): Int {
        return itemModels.size
    }

    override fun getItem(i: Int): Any {
        return itemModels[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Reuses the given row view when there is one. Each branch below sets the thumbnail, label
     * visibility, alpha and loader visibility, so a recycled row does not keep the previous slot's
     * look.
     */
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View? {
        var view = view
        if (view == null) {
            view = inflater.inflate(LayoutIds.cancelProofItem, viewGroup, false)
        }
        val imageLogo = view?.findViewById<ImageView>(ResourceIds.proofImage)
        val txtCancelLogo = view?.findViewById<TextView>(ResourceIds.cancelLogoText)
        val progressLoader = view?.findViewById<ProgressBar>(ResourceIds.progressLoader)
        val imgDelete = view?.findViewById<ImageView>(ResourceIds.deleteImage)

        // Still uploading: dimmed preview with progress; uploaded: full preview; otherwise an empty slot.
        if( (globalData.cancelImageList[i].localPath != PrefKeys.placeholderPath()
                && !globalData.cancelImageList[i].isUploaded!!) )
        {
            // decodeFile returns null if the file cannot be decoded, which leaves the thumbnail
            // empty.
            val myBitmap = BitmapFactory.decodeFile(globalData.cancelImageList[i].localPath)
            imageLogo!!.setImageBitmap(myBitmap)
            txtCancelLogo!!.visibility = View.GONE
            // Delete stays disabled while the upload is in flight, so taps on this slot do not
            // reach the click listener set below.
            imgDelete!!.isClickable = false
            imgDelete!!.isEnabled = false
            imageLogo!!.alpha = 0.25f
            progressLoader!!.visibility = View.VISIBLE
        }
        else if( globalData.cancelImageList[i].localPath != PrefKeys.placeholderPath()
            && globalData.cancelImageList[i].isUploaded!! )
        {
            val myBitmap = BitmapFactory.decodeFile(globalData.cancelImageList[i].localPath)
            imageLogo!!.setImageBitmap(myBitmap)
            txtCancelLogo!!.visibility = View.GONE
            imageLogo!!.alpha = 1.0f
            imgDelete!!.isClickable = true
            imgDelete!!.isEnabled = true
            progressLoader!!.visibility = View.GONE
        }
        else {
            imageLogo!!.setImageBitmap(null)
            txtCancelLogo!!.visibility = View.VISIBLE
            imageLogo!!.alpha = 1.0f
            progressLoader!!.visibility = View.GONE
        }
        // A new listener is set on every bind and captures this bind's index i.
        imgDelete!!.setOnClickListener { view ->
            if( itemModels.size > 1 && canDelete )
            {
                // Cleared when a delete is sent. It is set back to true once the request completes.
                canDelete = false
                // The request targets the shared list entry at the same index as the tapped row.
                deleteProof(
                    globalData.cancelImageList[i].imageId!!,
                    i
                )


            }

        }

        return view
    }

    interface OnDeleteListener {
        fun deleted(i: Int)
    }

    fun setCanDelete(canDelete: Boolean) {
        this.canDelete = canDelete
    }

    fun setDeleteListener(deleteCall: OnDeleteListener) {
        this.deleteListener = deleteCall
    }

    fun getCommunicationManager(): CommunicationManager? {
        return CommunicationManager.getInstance()
    }

    /**
     * Builds the request body from the shared entry at position: its imageId and its
     * tripReservationId.
     */
    private fun deleteProof(imageId : Long, position: Int) {
        val tripReservationIds = TripReservationId()
        tripReservationIds.imageId = imageId
        tripReservationIds.tripReservationId = globalData.cancelImageList.get(position).tripReservationId
        " call delete ${tripReservationIds.imageId}  ${tripReservationIds.tripReservationId}"
        // On network failure the list stays as it was and deletes are allowed again.
        getCommunicationManager()?.callRemoveCancelProof(tripReservationIds)?.enqueue(object :
            Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                setCanDelete(true)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A non-200 code, an empty body or a status other than 1000 leaves the list
                // unchanged and only re-enables delete.
                if (response.code() == 200 && response.body() != null) {
                    val responseModel = response.body()!!
                    val response = responseModel as JsonObject
                    val result = response.get("status").asString.toInt()

                    if (result == 1000) {

                        // With two or more slots the entry is removed directly. For example,
                        // deleting index 1 of three leaves two slots, and the former index 2 moves
                        // down to 1. The listener is called before the removal, so it still sees
                        // the old list.
                        if (globalData.cancelImageList.size > 1) {
                            deleteListener?.deleted(position)
                            globalData.cancelImageList.removeAt(position)
                            notifyDataSetChanged()
                        } else {
                            // The last remaining slot is not removed here. A new presigned slot is
                            // requested for the same reservation, and PreSignCallback swaps it in.
                            val id = globalData.cancelImageList.get(position).tripReservationId
                            fetchPreSignedUrl(id!!,position)
                            deleteListener?.deleted(position)
                        }


                        setCanDelete(true)
                    } else
                        setCanDelete(true)

                } else
                    setCanDelete(true)

            }
        })
    }

    /**
     * Asks for one presigned upload entry. docsAry is a list holding a single three-item string
     * list.
     */
    private fun fetchPreSignedUrl(tripReservationId: Long, position: Int) {
        val list:ArrayList<String> = ArrayList()
        list.add(0, "0")
        list.add(1, "Cancel-Proof")
        list.add(2, "png")

        val listOfList: ArrayList<Any> = ArrayList<Any>()
        listOfList.add(list)

        val preSignedFilesList = CancelTripPreSign()
        preSignedFilesList.tripReservationId = tripReservationId
        preSignedFilesList.docsAry = listOfList


        getCommunicationManager()?.callGetCancelTripPreSignedURL(preSignedFilesList)?.enqueue(
            PreSignCallback(tripReservationId,this,position)
        )

    }

    /**
     * Nested callback that is handed the adapter explicitly. On status 1000 it parses the first
     * element of the data array into a CancelPreSignResponse and puts it into the shared list.
     */
    class PreSignCallback(private val tripReservationId: Long,
                          private val adapter: CancelProofAdapter,
                          private val position: Int) : Callback<JsonObject>
    {
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if ( response.code() == 200 && response.body() != null)
            {
                val bodyString = response.body()
                val body: JsonObject = bodyString as JsonObject
                val status = body.get("status").asString.toInt()

                if( status == 1000 )
                {
                    val link = body.get("data").asJsonArray.get(0)
                    val preSignedResponse: CancelPreSignResponse = Gson().fromJson(
                        link,CancelPreSignResponse::class.java) as CancelPreSignResponse
                    // Set after parsing, so the reservation id from the request overrides any
                    // value in the JSON.
                    preSignedResponse.tripReservationId = tripReservationId

                    // Removing and then adding puts the new slot at the end of the list, not back
                    // at position; with the single slot deleteProof leaves, these are the same
                    // place.
                    adapter.globalData.cancelImageList.removeAt(position)

                    adapter.globalData.cancelImageList.add(preSignedResponse)

                    adapter.notifyDataSetChanged()
                }

            }

        }

        override fun onFailure(call: Call<JsonObject>, t: Throwable) {

        }
    }
}
