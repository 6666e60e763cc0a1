/*
 * Shows the invoice images passed in the launching Intent as swipeable pages and lets the user
 * delete the current one on the server. onCreate reads the image list, status, trip detail id and
 * title from extras, and fills imageArrayList, which the pager displays. A successful delete
 * removes that page and the entry at the same position in GlobalData.invoiceImageList. When the
 * shared list holds one entry or fewer, removing that entry waits for a pre-signed URL request
 * instead. Back press switches the host to InvoiceFragment via EventBus before finishing.
 */
package com.dorrafen.driver.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.PrefKeys
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.adapter.InvoiceImagePagerAdapter
import com.dorrafen.driver.fragments.InvoiceFragment
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.TripReservationId
import com.dorrafen.driver.model.request.InvoiceImageRequest
import com.dorrafen.driver.model.response.InvoiceImageResponse
import javax.net.ssl.HttpsURLConnection
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewerPageActivity : AppCompatActivity() {
    private lateinit var mVpPreview: ViewPager
    private var mTbLayout: TabLayout? = null
    private lateinit var mToolbar: Toolbar
    private lateinit var mBtnDelete: Button
    private lateinit var mBtnCancel: Button
    private lateinit var mViewPagerAdapter: InvoiceImagePagerAdapter
    private lateinit var appUtils: AppUtils
    val mGlobalData = GlobalData.getInstance()
    /**
     * Pages shown by the pager; both network callbacks treat position n here as position n in
     * GlobalData.invoiceImageList.
     */
    val imageArrayList = ArrayList<InvoiceImageResponse>()
    /**
     * Parsed from the status extra; 0 shows the delete button, and any other value hides it while
     * it keeps its space in the layout.
     */
    private var status: Int? = null
    /**
     * Parsed from the "ID" extra and sent with every delete request as invoiceableTripReqDetId.
     */
    private var invoiceTripReqDetId: Long? = null

    /**
     * Replaces the default back behaviour. It asks the host to show InvoiceFragment and then
     * finishes this activity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(InvoiceFragment::class.java))
            finish()
        }
    }

    private fun callDeleteAttachPoof(position: Int) {
        val mTripReservationId = TripReservationId()
        // position is the pager's current item at the moment of the click, so it indexes
        // imageArrayList as it was then.
        mTripReservationId.imageId = imageArrayList[position].imageId
        mTripReservationId.invoiceableTripReqDetId = invoiceTripReqDetId
        getCommunicationManager()?.callRemoveAttachProof(mTripReservationId)
            ?.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    mResponse: Response<JsonObject?>
                ) {
                    // Only an HTTP 200 with a body is handled; other codes and transport failures
                    // leave the list and the pages unchanged.
                    if (mResponse.code() == HttpsURLConnection.HTTP_OK) {
                        if (null != mResponse.body()) {
                            val response = mResponse.body()!!
                            // A status of 1000 counts as success; any other value shows the
                            // server's message in a dialog and keeps the image.
                            if (response["status"].asString.toInt() == 1000) {
                                imageArrayList.removeAt(position)
                                // Removing from the backing list and then notifying lets the pager
                                // drop the page; for example, deleting page 1 of three images
                                // leaves two pages.
                                mViewPagerAdapter.notifyDataSetChanged()
                                // With two or more shared entries, the entry is removed at once;
                                // otherwise its removal happens in callGetPreSignedUrl's callback.
                                if (mGlobalData!!.invoiceImageList.size > 1) {
                                    mGlobalData.invoiceImageList.removeAt(position)
                                    // Closes the viewer once the last page is gone.
                                    if(imageArrayList.size == 0){
                                        finish()
                                    }
                                } else {
                                    val id = mGlobalData.invoiceImageList[position].tripReservationId
                                    callGetPreSignedUrl(id!!, position)
                                }
                                // The tab indicator is rebuilt only when more than one page
                                // remains.
                                if (imageArrayList.size > 1) mTbLayout!!.setupWithViewPager(
                                    mVpPreview,
                                    true
                                )
                            } else {
                                Dialog.customAlertDialogNoAction(
                                    this@ViewerPageActivity,
                                    response["message"].asString,
                                    getString(android.R.string.ok),
                                    ""
                                )
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                }
            })
    }

    /**
     * Requests a pre-signed invoice URL for the given trip reservation. On status 1000, or on a
     * transport failure, it removes the shared entry at position and closes the viewer if no pages
     * remain.
     */
    private fun callGetPreSignedUrl(tripReservationId: Long, position: Int) {
        val mInvoiceImageRequest = InvoiceImageRequest()
        mInvoiceImageRequest.tripReservationId = tripReservationId
        mInvoiceImageRequest.imageId = 0L
        mInvoiceImageRequest.mimeType = "png"
        mInvoiceImageRequest.imageName = PrefKeys.nameKey()
        // The image field is the PrefKeys.imageKey() value followed by the trip reservation id;
        // for example, an id of 42 is appended as "42".
        mInvoiceImageRequest.image = PrefKeys.imageKey() + mInvoiceImageRequest.tripReservationId
        // Uses the shared top-level communication manager, not this activity's member.
        com.dorrafen.driver.extension.communicationManager?.callGetPreSignedUrlInvoice(mInvoiceImageRequest)
            ?.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    if (response.code() == HttpsURLConnection.HTTP_OK) {
                        if (null != response.body()) {
                            val responseBody = response.body()!!
                            val statusResp = responseBody["status"].asString.toInt()
                            if (statusResp == 1000) {
                                val dataObject = responseBody["data"]
                                val jsonParser = Gson()
                                val invoiceImageResponse = jsonParser.fromJson(
                                    dataObject,
                                    InvoiceImageResponse::class.java
                                )
                                invoiceImageResponse.tripReservationId = tripReservationId
                                // Here the entry is removed only on status 1000, whereas onFailure
                                // below removes it without checking any status.
                                mGlobalData!!.invoiceImageList.removeAt(position)
                                if(imageArrayList.size == 0){
                                    finish()
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    mGlobalData!!.invoiceImageList.removeAt(position)
                    if (imageArrayList.size == 0) finish()
                }
            })
    }

    fun getCommunicationManager(): CommunicationManager? {
        return CommunicationManager.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on while images are being viewed.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(LayoutIds.viewerPage)
        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // when the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        appUtils = AppUtils.getOrCreate(applicationContext)
        mVpPreview = findViewById(ResourceIds.viewPager)
        mTbLayout = findViewById(ResourceIds.tabLayout)
        mBtnDelete = findViewById(ResourceIds.deleteButton)
        mBtnCancel = findViewById(ResourceIds.cancelButton)
        val tempImageArrayList = intent.getSerializableExtra(PrefKeys.invoiceImagesExtra()) as java.util.ArrayList<*>?
        status = intent.getStringExtra(PrefKeys.statusExtra())!!.toInt()
        invoiceTripReqDetId = intent.getStringExtra("ID")!!.toLong()
        var name = intent.getStringExtra(PrefKeys.nameKey())
        // An empty title is replaced by the no-title string, while a missing title stays null.
        if (name != null && name.isEmpty()) name = getString(StringIds.noTitle)
        mToolbar = findViewById(ResourceIds.viewerToolbar)!!
        mToolbar.setNavigationIcon(DrawableIds.closeIcon)
        // The close icon and the Cancel button finish without posting the InvoiceFragment event
        // that a back press sends.
        mToolbar.setNavigationOnClickListener(View.OnClickListener {
            finish()
        })
        mBtnCancel.setOnClickListener {
            finish()
        }
        if (status == 0) {
            mBtnDelete.visibility = Button.VISIBLE
        } else {
            mBtnDelete.visibility = Button.INVISIBLE
        }
        mBtnDelete.setOnClickListener {
            callDeleteAttachPoof(mVpPreview.currentItem)
        }
        (mToolbar.findViewById<View>(ResourceIds.toolbarTitle) as TextView).text = name
        mViewPagerAdapter = InvoiceImagePagerAdapter(applicationContext, imageArrayList)
        mVpPreview.adapter = mViewPagerAdapter

        // The extra must be present, and every element in it must be an InvoiceImageResponse, or
        // onCreate throws.
        for (obj in tempImageArrayList!!) {
            val imageResponse = obj as InvoiceImageResponse
            imageArrayList.add(imageResponse)
        }
        // The list is filled after the adapter is attached, so this notify is what makes the pages
        // appear.
        mViewPagerAdapter.notifyDataSetChanged()
        // A single image gets no tab indicator.
        if (imageArrayList.size > 1) {
            mTbLayout!!.setupWithViewPager(mVpPreview, true)
        }
    }
}
