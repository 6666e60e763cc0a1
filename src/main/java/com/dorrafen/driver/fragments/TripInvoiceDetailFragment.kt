/*
 * Displays the fare invoice for a finished trip and lets the driver add charges or move on to the
 * rating screen. When the stored rating-paid flag is "true", onViewCreated reads the trip id and
 * tripDetailWebservice fetches the trip's end details. A status of 1000 hands the parsed
 * EndTripDetail to getTripIdDetails, which fills the bound views and picks which panels show from
 * the payment mode. The reservation id saved there is later needed by the additional-charge sheet,
 * whose onSuccess callback updates a charge counter; the secondary button stores the trip id and
 * flag in preferences and posts an event to switch to RatingPaidCardFragment.
 */
package com.dorrafen.driver.fragments

import app.resources.LayoutIds
import app.resources.StringIds
import preferences.PreferenceStore
import app.utils.AppUtils
import app.utils.FormValidator
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentTripInvoiceDetailBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.DriverTripId
import com.dorrafen.driver.model.EndTripDetail
import com.dorrafen.driver.model.GlobalData
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements BottomCallBack so the AddAdditionalChargeFragment sheet opened from headerText can
 * report back through onSuccess and onDismiss.
 */
@FragmentConfiguration(
    isEntryFragment = false,
    transition = FragmentConfiguration.Transition.None,
    removeAfterDone = true
)
class TripInvoiceDetailFragment : ContentFragment<Void>(), AddAdditionalChargeFragment.BottomCallBack {
    /**
     * Holds only the whole-number part of ratePerMile, cut at the decimal point in
     * getTripIdDetails.
     */
    private var mMileRate: String? = null
    var mGlobalData: GlobalData? = null
    /**
     * Counts onSuccess callbacks from the charge sheet; it starts at 0 each time the fragment is
     * created and is never reset.
     */
    private var chargesCount: Int = 0
    private var rootActivity: RootActivity? = null
    private var mValueOfRating: Float? = null
    /**
     * Read from the fragment settings in onViewCreated and needed by the secondary button, which
     * dereferences it with !!.
     */
    private var mTripId: Long? = null
    private var mCustomerId: Long? = null
    private var mTripPaymentId: Long? = null
    private var mReservatinId: Long? = null
    private var mTotalMiles: String? = null
    private var mAdminNotes: String? = null
    private var mEstimatedTime: String? = null
    /**
     * Chooses which invoice panels getTripIdDetails shows; 1, 2 and 5 have their own branches and
     * any other value takes the cash layout.
     */
    private var paymentMode: Int = 0
    private lateinit var binding: FragmentTripInvoiceDetailBinding
    /**
     * Copies the ids from a successful trip-details response into fields and writes the fare,
     * distance, time, remarks and earnings into the bound views. It must run after binding is
     * inflated, since every view access goes through binding.
     */
    @SuppressLint("SetTextI18n")
    private fun getTripIdDetails(data: EndTripDetail) {
        mCustomerId=data.customerDetailId
        val fareValue: String = data.finalDriverTripFare.toString()
        paymentMode=data.paymentMode
        mTripPaymentId=data.tripPaymentId
        mReservatinId=data.tripReservationId
        mTotalMiles = data.distance.toString()
        binding.detailValue11.text=mTotalMiles.toString()
        mAdminNotes = data.remarks
        // The remarks row is hidden when remarks are null or empty, and is otherwise shown with
        // the remarks text.
        if (mAdminNotes.toString()=="" || mAdminNotes == null){
            binding.rowThreeLayout.visibility=View.GONE
        }else{
            binding.rowThreeLayout.visibility=View.VISIBLE
            binding.detailValue6.text=mAdminNotes
        }
        // The fare is parsed to a double, passed through FormValidator.round with 2, then padded,
        // so a fare of 12.5 displays as "12.50".
        binding.statusText.text = "" + twoDecimal(FormValidator.round(fareValue.toDouble(), 2).toString())
        mEstimatedTime = data.timeTravelled
        binding.detailValue14.text=mEstimatedTime+" "
        val mileRate = data.ratePerMile.toString()
        // Keeps the digits before the first ".", so a rate of 2.75 becomes "2".
        mMileRate = mileRate.substring(0, mileRate.indexOf("."))

        if (paymentMode==1){
            binding.extraPanel.visibility=View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the panel's space in the layout for modes other
            // than 1.
            binding.extraPanel.visibility=View.INVISIBLE
        }
        // Each branch shows exactly one of itemsLayout, detailsLayout and summaryLayout, and each
        // writes the padded driver earning to detailValue15; mode 5 also shows the extra footer
        // and the promo discount.
        when (paymentMode) {
            2 -> {
                val string = SpannableString(resources.getString(StringIds.payment_mode_two))
                binding.detailValue16.text = string
                binding.itemsLayout.visibility=View.GONE
                binding.detailsLayout.visibility=View.VISIBLE
                binding.summaryLayout.visibility=View.GONE
                binding.detailValue15.text= twoDecimal(data.driverEarning.toString())
            }
            5 ->{
                val string = SpannableString("Cash")
                binding.detailValue18.text = string
                binding.itemsLayout.visibility=View.VISIBLE
                binding.detailsLayout.visibility=View.GONE
                binding.summaryLayout.visibility=View.GONE
                binding.footerExtraLayout.visibility=View.VISIBLE
                binding.detailValue15.text= twoDecimal(data.driverEarning.toString())
                binding.detailValue10.text= data.promoDiscount.toString()
            }
            1 -> {
                val string = SpannableString(resources.getString(StringIds.payment_mode_one))
                binding.detailValue17.text = string
                binding.itemsLayout.visibility=View.GONE
                binding.detailsLayout.visibility=View.GONE
                binding.summaryLayout.visibility=View.VISIBLE
                binding.detailValue15.text= twoDecimal(data.driverEarning.toString())
            }
            else -> {
                binding.detailValue15.text= twoDecimal(data.driverEarning.toString())
                val string = SpannableString("Cash")
                binding.detailValue18.text = string
                binding.itemsLayout.visibility=View.VISIBLE
                binding.detailsLayout.visibility=View.GONE
                binding.summaryLayout.visibility=View.GONE
            }
        }

        // With no company name the header is hidden, and cash mode 5 additionally reveals
        // topPanel. With a company name the header is shown only when the customer fare is above
        // 0; otherwise its visibility is left as it was.
        if (data.b2bCompanyName!!.isEmpty()){
           binding.headerLayout.visibility=View.GONE
            if (paymentMode==5){
                binding.topPanel.visibility=View.VISIBLE
            }
        }else{
            if (data.finalCustomerTripFare!!>0.0) {
                binding.headerLayout.visibility = View.VISIBLE
                // Names longer than 11 characters are cut to 8 plus "...", so a 12-character name
                // shows as 11 characters; names of 9 to 11 characters are shown in full.
                if (data.b2bCompanyName!!.length>11){
                    binding.footerText.text = data.b2bCompanyName!!.substring(0, 8).toString() + "..."
                }else{
                    binding.footerText.text = data.b2bCompanyName!!.toString()
                }
                binding.subHeaderText.text = getString(StringIds.customer_fare_prefix) + data.finalCustomerTripFare!!
            }
        }
    }
    /**
     * Fetches end-of-trip details for the given id through communicationManager and, on a 200
     * response whose status field parses to 1000, saves the id in preferences and fills the
     * screen.
     */
    private fun tripDetailWebservice(selectedTripId: Long?) {
        val nStatus: Int = NetworkStatus.getStatus(activity)
        // The request is sent only when the device is online; otherwise an
        // alert is shown and nothing is fetched.
        if (nStatus != NetworkStatus.OFFLINE) {
            mAppUtils!!.showLoadingDialog { dialog ->
                dialog.dismiss()
            }
        } else {
            Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.no_internet_connection), getString(android.R.string.ok), "")
            return
        }
        val driverTripId = DriverTripId()
        driverTripId.setTripId(selectedTripId)
        val call = communicationManager?.endTripIdWebservice(driverTripId)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
                Dialog.customAlertDialogNoAction(requireActivity(), "There seems to be difficulty in connecting. Please try after sometime", getString(android.R.string.ok), "")
            }
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val responses = response.code()
                if (responses == 200) {
                    if (response.body() != null) {
                        val result: JsonObject = response.body()!!
                        var status = result["status"]
                        // The status field is read as a string and parsed to an int, with 1000
                        // treated as success; any other value shows the response's message field
                        // in an alert.
                        if (Integer.parseInt(status!!.asString) == 1000) {
                            mAppUtils!!.dismissProgressDialog(activity)
                            val data: EndTripDetail? = Gson().fromJson(result["data"], EndTripDetail::class.java)

                            val setting = PreferenceStore.getInstance(activity!!)
                            setting!!.putString(PrefKeys.getTripIdPrefKey(), selectedTripId.toString())
                            if (data != null) getTripIdDetails(data)
                        } else {
                            mAppUtils!!.dismissProgressDialog(activity)
                            status = result["message"]
                            Dialog.customAlertDialogNoAction(requireActivity(), status.asString, getString(android.R.string.ok), "")
                        }
                    }
                } else {
                    mAppUtils!!.dismissProgressDialog(activity)
                    // Any HTTP code other than 200 is passed to handleUnAuthorized after the
                    // loading dialog is dismissed.
                    handleUnAuthorized(response)
                }
            }
        })
    }
    /**
     * Pads the value to two decimal places.
     */
    private fun twoDecimal(value: String): String {
        var value1 = value
        try {
            if (value1.contains(".", true)) {
                if (value1.split(".")[1].isNotEmpty()) {
                    if (value1.split(".")[1].length==1){
                        value1 += "0"
                    }
                } else {
                    value1 += "00"
                }
            } else {
                value1 += ".00"
            }
        } catch (e: Exception) {
        }
        return value1
    }
    override fun getLayout(): Int {
        return LayoutIds.fragment_trip_invoice_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The last two arguments ensure LayoutParams are inflated
        // properly.
        binding = FragmentTripInvoiceDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        hideToolBar()
        val root = activity as RootActivity
        root.setToolBar(root.mToolBar, getString(StringIds.trip_invoice_title),
            NavigationIcon.DISABLE_DRAWER_N_BACK, true)
        // tripDetailWebservice and its callbacks dereference mAppUtils with !!, so they depend on
        // it being assigned here.
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        mGlobalData = GlobalData.getInstance()
        rootActivity = root
        rootActivity!!.hideTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val setting = PreferenceStore.getInstance(requireActivity())
        // Trip details are loaded only when the stored rating-paid flag equals "true", ignoring
        // case; otherwise the invoice views keep their layout defaults.
        if (setting!!.getString(PrefKeys.getRatingPaidKey()).equals("true", true)) {
            mTripId = getSetting(PrefKeys.getTripIdKey()) as Long?
            tripDetailWebservice(mTripId)
        }

        binding.headerText.setOnClickListener {
            val label = AddAdditionalChargeFragment()
            val bundle = Bundle()
            bundle.putInt(PrefKeys.getChargesCountKey(), 0)
            // mReservatinId is assigned only in getTripIdDetails, so this click depends on the
            // trip details having loaded first.
            bundle.putLong(PrefKeys.getReservationIdKey(), mReservatinId!!)
            label.show(requireFragmentManager(), "AddAdditionalChargeFragment")
            label.setArguments(bundle)
            label.setCallback(this)
        }

        binding.secondaryButton.setOnClickListener{
            val bundle = Bundle()
            bundle.putLong(PrefKeys.getTripIdKey(), mTripId!!)
            val setting = PreferenceStore.getInstance(requireActivity())
            // The trip id goes both into the next fragment's settings bundle and into preferences,
            // and the flag is stored as the string "true", the value onViewCreated tests before
            // loading.
            setting!!.putString(PrefKeys.getTripIdPrefKey(), mTripId.toString())
            setting!!.putString(PrefKeys. getRatingPaidKey(), "true")
            EventBus.getDefault()
                .post(SwitchContentFragmentEvent.create(RatingPaidCardFragment::class.java)
                    .withFragmentSettings(bundle)
                )
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onSuccess() {
        chargesCount += 1
        if (chargesCount != 0) {
            // A "0" is prefixed to the count, so 3 displays as "03" and 12 as "012".
            binding.detailValue3.text = "0"+chargesCount
            binding.detailValue3.visibility = View.VISIBLE
        }
    }
    override fun onDismiss() {

    }

    companion object
}
