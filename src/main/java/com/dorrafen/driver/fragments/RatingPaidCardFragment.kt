/*
 * Shows the end-of-trip rating screen: it loads the finished trip from the server, shows the
 * customer's name and photo, lets the driver pick one to five stars and submits that rating.
 * Control starts in onViewCreated, which fetches the trip only when the stored enroute flag is
 * "true". tripDetailWebservice parses the reply into EndTripDetail, getTripIdDetails copies its
 * ids and payment mode into fields, and getCustomerData fills the views and wires the star
 * buttons. A star tap sets mValueOfRating, which the submit button needs before
 * driverFeedbackWebservice sends it with mTripId and mTripPaymentId. On a status of 1000, the
 * stored trip state is cleared and HomeFragment is requested through EventBus, while the
 * Parcelable members write and read the trip fields in one fixed order.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import preferences.PreferenceStore

import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys

import app.views.bindView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.R
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.FragmentRatingPaidCardBinding
import com.dorrafen.driver.extension.loadImageWithCache
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.DriverFeedbackDetails
import com.dorrafen.driver.model.DriverTripId
import com.dorrafen.driver.model.EndTripDetail
import com.dorrafen.driver.model.GlobalData

import org.greenrobot.eventbus.EventBus

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = true,
    transition = FragmentConfiguration.Transition.None

)
/**
 * Implements BottomCallBack with empty onSuccess and onDismiss, and Parcelable so the trip fields
 * can be written to a Parcel and rebuilt from one.
 */
class RatingPaidCardFragment : ContentFragment<Void?>, AddAdditionalChargeFragment.BottomCallBack,
    Parcelable {

    private var bindView: FragmentRatingPaidCardBinding? = null
    var mGlobalData: GlobalData? = null
    private var rootActivity: RootActivity? = null
    /**
     * Payment id of the trip, taken from the trip-detail reply and sent with the feedback; it
     * stays null until that reply has been applied.
     */
    private var mTripPaymentId: Long? = null
    private var mCustomerImagePath: String? = null
    /**
     * Trip id read from settings in onViewCreated and sent in both the trip-detail request and the
     * feedback request.
     */
    private var mTripId: Long? = null
    /**
     * Chosen star count, 1f to 5f; it stays null until a star is tapped, and the submit button
     * sends nothing while it is null.
     */
    private var mValueOfRating: Float? = null
    private var mCustomerId: Long? = null
    private var mReservatinId: Long? = null
    /**
     * Host activity stored in onAttach; getCustomerData calls ratingLoad on it once the trip data
     * is on screen.
     */
    private lateinit var listener: FragmentLoad
    /**
     * Payment mode from the trip reply, checked in getCustomerData for the values 5 and 2; it
     * stays 0 until a reply has been applied.
     */
    private var paymentMode: Int = 0


    constructor() {
    }

    /**
     * Sets the rating title on the host toolbar with DISABLE_DRAWER_N_BACK, hides the tabs, and
     * caches AppUtils, GlobalData and the RootActivity host for the later network and UI calls.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolBar()
        // This cast throws ClassCastException if the host activity is not a RootActivity.
        val root = activity as RootActivity
        val toolbar = root.mToolBar
        root.setToolBar(
            toolbar,
            requireContext().getString(R.string.title_rating),
            NavigationIcon.DISABLE_DRAWER_N_BACK,
            true
        )
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        mGlobalData = GlobalData.getInstance()
        rootActivity = root
        root.hideTabs()
    }


    override fun onSuccess() {
    }

    override fun onDismiss() {
    }

    /**
     * A back press finishes the whole host activity instead of popping this fragment.
     */
    override fun onBackPressed(backPressCallback: BackPressCallback) {
        requireActivity().finish()
    }

    // Container Activity must implement this interface
    interface FragmentLoad {
        fun ratingLoad()

    }


    /**
     * Stores the host as listener. A host that does not implement FragmentLoad makes the attach
     * fail with ClassCastException, so listener is set before getCustomerData can call it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentLoad) {
            listener = context
        } else {
            throw ClassCastException("${requireContext()} must implement FragmentLoad.")
        }

    }

    /**
     * Refreshes the host reference and hides the tabs on every resume. It also dismisses any
     * loading dialog still showing, which covers replies that arrived while the fragment had no
     * view.
     */
    override fun onResume() {
        super.onResume()
        rootActivity = activity as RootActivity?
        rootActivity!!.hideTabs()
        mAppUtils!!.dismissProgressDialog(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView = FragmentRatingPaidCardBinding.bind(view)

        // The trip is fetched only when the stored enroute flag equals "true", ignoring case.
        // Otherwise mTripId stays null and no customer data or star listeners are ever set up.
        val preferenceStore = PreferenceStore.getInstance(requireActivity())!!
        if (preferenceStore.getString(PrefKeys.enrouteJobKey()).equals("true", ignoreCase = true)) {
            // The stored setting must be a Long or null; any other type makes this cast throw
            // ClassCastException.
            mTripId = getSetting(PrefKeys.settingTripIdKey()) as Long?
                tripDetailWebservice(mTripId)
        }
        // Submitting needs a chosen star. Without one, a long toast asks for a rating and no
        // request is made.
        mBtnSubmit.setOnClickListener {
            if (mValueOfRating != null) {
                driverFeedbackWebservice()
            } else {
                Toast.makeText(
                    requireActivity(),
                    requireContext().getString(R.string.select_rating),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    //creation of rating bar UI
    private fun createCardPaymentUI() {
        // Enables the rating row and gives each of the five stars its own RatingBarListener;
        // getCustomerData attaches the same listeners again right after.
        mLltwo.isEnabled = true
        mIvStar1.setOnClickListener(RatingBarListener())
        mIvStar2.setOnClickListener(RatingBarListener())
        mIvStar3.setOnClickListener(RatingBarListener())
        mIvStar4.setOnClickListener(RatingBarListener())
        mIvStar5.setOnClickListener(RatingBarListener())
    }

    private fun createCashPaymentUI() {

        // Called only for payment mode 5. getCustomerData afterwards sets the row back to full
        // opacity and enables it, so the dimmed, disabled state set here does not outlast that
        // call.
        mLltwo.alpha = 0.5f
        mLltwo.isEnabled = false
        mLltwo.isClickable = false
        if (paymentMode == 5) {
            val mAnimation = AlphaAnimation(0.0f, 1.0f)
            mAnimation.duration = 500
            mAnimation.startOffset = 100
            mAnimation.repeatMode = Animation.REVERSE
            mAnimation.repeatCount = Animation.INFINITE
        }
    }

    /**
     * Maps the tapped star's id to a rating. Every star up to and including the tapped one is
     * selected and the rest are cleared, the label gets the matching text, and mValueOfRating gets
     * the same number. For example, tapping iv_star_3 selects stars 1 to 3, clears 4 and 5, and
     * stores 3f. A view with any other id changes nothing.
     */
    private inner class RatingBarListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (v.id == R.id.iv_star_1) {
                mIvStar1.isSelected = true
                mIvStar2.isSelected = false
                mIvStar3.isSelected = false
                mIvStar4.isSelected = false
                mIvStar5.isSelected = false
                mTvGood.text = requireContext().getString(R.string.rating_one_star)
                mValueOfRating = 1f
            } else if (v.id == R.id.iv_star_2) {
                mIvStar1.isSelected = true
                mIvStar2.isSelected = true
                mIvStar3.isSelected = false
                mIvStar4.isSelected = false
                mIvStar5.isSelected = false
                mTvGood.text = requireContext().getString(R.string.rating_two_stars)
                mValueOfRating = 2f
            } else if (v.id == R.id.iv_star_3) {
                mIvStar1.isSelected = true
                mIvStar2.isSelected = true
                mIvStar3.isSelected = true
                mIvStar4.isSelected = false
                mIvStar5.isSelected = false
                mTvGood.text = requireContext().getString(R.string.rating_three_stars)
                mValueOfRating = 3f
            } else if (v.id == R.id.iv_star_4) {
                mIvStar1.isSelected = true
                mIvStar2.isSelected = true
                mIvStar3.isSelected = true
                mIvStar4.isSelected = true
                mIvStar5.isSelected = false
                mTvGood.text = requireContext().getString(R.string.rating_four_stars)
                mValueOfRating = 4f
            } else if (v.id == R.id.iv_star_5) {
                mIvStar1.isSelected = true
                mIvStar2.isSelected = true
                mIvStar3.isSelected = true
                mIvStar4.isSelected = true
                mIvStar5.isSelected = true
                mTvGood.text = requireContext().getString(R.string.rating_five_stars)
                mValueOfRating = 5f
            }
        }
    }

    private fun createFeedbackUI() {
        // Enables the rating row; getCustomerData calls this for every payment mode.
        mLltwo.isEnabled = true
    }

    //sending driver feedback details
    private fun driverFeedbackWebservice() {
        // The request is sent only on Wi-Fi or mobile data. Any other network status shows the
        // no-internet dialog instead.
        val isInternetConnected = NetworkStatus.getStatus(activity)
        if (isInternetConnected == NetworkStatus.WIFI || isInternetConnected == NetworkStatus.MOBILE) {
            try {
                // showLoadingDialog can throw IllegalStateException here; it is caught and logged
                // so the feedback request is still built and sent.
                mAppUtils!!.showLoadingDialog { dialog: DialogInterface -> dialog.dismiss() }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            // HH is the 24-hour field, so 14:05:09 is sent as it is. Locale.UK fixes the digits
            // regardless of device locale.
            val fmtTwo = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.UK)
            val dateTimeDrvFeedback = fmtTwo.format(Date())
            // The request carries the trip id, the payment id, the chosen rating and the timestamp
            // formatted above.
            val mDriverFeedbackDetails = DriverFeedbackDetails()
            mDriverFeedbackDetails.tripId = mTripId
            mDriverFeedbackDetails.tripPaymentId = mTripPaymentId
            mDriverFeedbackDetails.rating = mValueOfRating
            mDriverFeedbackDetails.feedbackDateTime = dateTimeDrvFeedback
            val communicationManager = communicationManager
            // With no communication manager, or a null call returned by it, no request is sent.
            if (communicationManager != null) {
                val set_driver_feedback_details =
                    communicationManager.setDriverFeedbackDetails(mDriverFeedbackDetails)
                if (set_driver_feedback_details != null) {
                    set_driver_feedback_details.enqueue(object : Callback<JsonObject?> {
                        override fun onResponse(
                            call: Call<JsonObject?>,
                            response: Response<JsonObject?>
                        ) {
                            // Only HTTP 200 is parsed. Any other code dismisses the dialog and
                            // passes the response to handleUnAuthorized.
                            if (response.code() == 200) {
                                val jsonObject = response.body()
                                if (jsonObject != null) {
                                    mAppUtils!!.dismissProgressDialog(App.appContext)
                                    // The status arrives as a string and is parsed to an int, and
                                    // a non-numeric value makes toInt throw NumberFormatException.
                                    // 1000 means success; any other value shows the server's
                                    // message.
                                    val statusCode = jsonObject["status"].asString
                                    val status = statusCode.toInt()
                                    if (status != 1000) {
                                        // The alert needs the fragment's activity, so it is shown
                                        // only while the fragment is added.
                                        if (isAdded) {
                                            Dialog.customAlertDialogNoAction(
                                                requireActivity(),
                                                jsonObject["message"].asString,
                                                requireContext().getString(
                                                    android.R.string.ok,
                                                ),
                                                ""
                                            )
                                        }
                                    } else {
                                        // On success the stored trip state is reset: the widget
                                        // enroute flag and the enroute flag become "false", the
                                        // trip and reservation ids are emptied, global data is
                                        // cleared and the widget key becomes "true". A
                                        // SwitchContentFragmentEvent then asks for HomeFragment,
                                        // and because the enroute flag is now "false", a later
                                        // onViewCreated will not fetch this trip again.
                                        if (isAdded) {
                                            val context = App.appContext
                                            PreferenceStore.getInstance(requireActivity())!!.putString("WIDGET_ENROUTE_JOB", "false")
                                            PreferenceStore.getInstance(context!!)!!.putString(PrefKeys.tripIdKey(), PrefKeys.emptyValue())
                                            PreferenceStore.getInstance(context)!!.putString(PrefKeys.tripReservationIdKey(), PrefKeys.emptyValue())
                                            PreferenceStore.getInstance(context)!!.putString(PrefKeys.enrouteJobKey(), "false")
                                            mGlobalData!!.clearGlobalData()
                                            PreferenceStore.getInstance(context)!!.putString(PrefKeys.widgetKey(), "true")
                                            EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
                                        }
                                    }
                                }
                            } else {
                                mAppUtils!!.dismissProgressDialog(App.appContext)
                                handleUnAuthorized(response)
                            }
                        }

                        // A network failure only dismisses the dialog. The chosen rating is kept,
                        // so the driver can press submit again.
                        override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                            mAppUtils!!.dismissProgressDialog(App.appContext)
                        }
                    })
                }
            }
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                requireContext().getString(R.string.no_internet_connection),
                requireContext().getString(android.R.string.ok),
                ""
            )
        }
    }

    /**
     * Capitalises the first letter of each name with Locale.ROOT, so "anna" and "lee" become
     * "Anna" and "Lee", joined by PrefKeys.separator(). The last name is used only when the first
     * name is non-empty; with no first name, both parts stay empty and only the separator is
     * shown.
     */
    @SuppressLint("SetTextI18n")
    private fun getCustomerData(mEndTripDetail: EndTripDetail) {
        try {
            //capitalized first and last name shown on screen
            var firstNameShow = ""
            var lastNameShow = ""
            if (mEndTripDetail.customerFirstName != null && mEndTripDetail.customerFirstName != "") {
                firstNameShow =
                    mEndTripDetail.customerFirstName!!.substring(0, 1).uppercase(Locale.ROOT) +
                            mEndTripDetail.customerFirstName!!.substring(1)
                lastNameShow =
                    if (mEndTripDetail.customerLastName == "" || mEndTripDetail.customerLastName == null) {
                        ""
                    } else {
                        mEndTripDetail.customerLastName!!.substring(0, 1).uppercase(Locale.ROOT) +
                                mEndTripDetail.customerLastName!!.substring(1)
                    }
            }
            mTvCustomerName.text =
                firstNameShow + PrefKeys.separator() + lastNameShow
            // A null image path shows the default icon. A non-null path loads through the image
            // cache, with the same icon as the error image and empty callbacks.
            mCustomerImagePath = mEndTripDetail.customerProfileImage //getting customer image path
            if (mCustomerImagePath != null) {
                val errorDrawable = activity?.getDrawable(R.drawable.user_default_icon)

                mIvPhotoCustomer.loadImageWithCache(
                    mCustomerImagePath,
                    errorDrawable!!,
                    {},
                    {}
                )
            } else {
                mIvPhotoCustomer.setImageResource(R.drawable.user_default_icon)
            }
            // Modes 5 and 2 get their own setup first. The lines below then enable the row at full
            // opacity and attach the star listeners for every mode, so each mode ends with a
            // usable rating row.
            if (paymentMode == 5) {
                createCashPaymentUI()
            }
            if (paymentMode == 2) {
                createCardPaymentUI()
            }
            createFeedbackUI()
            mLltwo.alpha = 1f
            mLltwo.isEnabled = true
            mLltwo.isClickable = true
            mIvStar1.setOnClickListener(RatingBarListener())
            mIvStar2.setOnClickListener(RatingBarListener())
            mIvStar3.setOnClickListener(RatingBarListener())
            mIvStar4.setOnClickListener(RatingBarListener())
            mIvStar5.setOnClickListener(RatingBarListener())
            // Tells the host that the rating data is in place; this is reached only after a
            // successful trip-detail reply.
            listener.ratingLoad()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    //getting trip details
    @SuppressLint("SetTextI18n")
    private fun getTripIdDetails(mEndTripDetail: EndTripDetail) {
        // Copies the ids and payment mode out of the trip reply before filling the UI, because
        // getCustomerData reads paymentMode.
        mCustomerId = mEndTripDetail.customerDetailId
        mEndTripDetail.finalDriverTripFare
        paymentMode = mEndTripDetail.paymentMode
        mTripPaymentId = mEndTripDetail.tripPaymentId
        mReservatinId = mEndTripDetail.tripReservationId
        getCustomerData(mEndTripDetail)
    }

    // get trip details web service
    private fun tripDetailWebservice(tripId: Long?) {
        // Uses the same network check as the feedback call: without Wi-Fi or mobile data, the
        // no-internet dialog is shown and nothing is requested.
        val isInternetConnected = NetworkStatus.getStatus(activity)
        if (isInternetConnected == NetworkStatus.WIFI || isInternetConnected == NetworkStatus.MOBILE) {
            mAppUtils!!.showLoadingDialog { dialog: DialogInterface -> dialog.dismiss() }
            val mDriverTripId = DriverTripId()
            mDriverTripId.tripId = tripId
            val communicationManager = communicationManager
            if (communicationManager != null) {
                val endTripId = communicationManager.endTripIdWebservice(mDriverTripId)
                if (endTripId != null) {
                    endTripId.enqueue(object : Callback<JsonObject?> {
                        override fun onResponse(
                            call: Call<JsonObject?>,
                            response: Response<JsonObject?>
                        ) {
                            // Replies other than 200 dismiss the dialog and go to
                            // handleUnAuthorized.
                            if (response.code() == 200) {
                                val jsonObject = response.body()
                                if (jsonObject != null) {
                                    val statusCode = jsonObject["status"].asString
                                    val status = statusCode.toInt()
                                    // The response is ignored unless the fragment is added and has
                                    // its view, including the dialog dismissal below. A loading
                                    // dialog left over is then dismissed by onResume.
                                    if (isAdded && view != null) {
                                        if (status != 1000) {
                                            mAppUtils!!.dismissProgressDialog(activity)
                                            Dialog.customAlertDialogNoAction(
                                                requireActivity(),
                                                jsonObject["message"].asString,
                                                requireContext().getString(
                                                    android.R.string.ok,
                                                ),
                                                ""
                                            )
                                        } else {
                                            mAppUtils!!.dismissProgressDialog(activity)
                                            // The "data" member is mapped onto EndTripDetail with
                                            // Gson. The trip id is saved under tripIdKey only on
                                            // status 1000, and the UI is filled only when parsing
                                            // gives a non-null object.
                                            val mEndTripDetailList =
                                                Gson().fromJson<EndTripDetail>(
                                                    jsonObject["data"],
                                                    EndTripDetail::class.java
                                                )
                                            PreferenceStore.getInstance(
                                                activity!!
                                            )!!.putString(PrefKeys.tripIdKey(), tripId.toString())
                                            if (mEndTripDetailList != null) {
                                                getTripIdDetails(
                                                    mEndTripDetailList
                                                )
                                            }
                                        }
                                    }
                                }
                            } else {
                                mAppUtils!!.dismissProgressDialog(activity)
                                handleUnAuthorized(response)
                            }
                        }

                        override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                            // On a network failure the dialog is dismissed, and the screen stays
                            // without customer data or star listeners.
                            mAppUtils!!.dismissProgressDialog(activity)
                        }
                    })
                }
            }
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                requireContext().getString(R.string.no_internet_connection),
                requireContext().getString(
                    android.R.string.ok
                ),
                ""
            )
        }
    }

    override fun getLayout(): Int {
        // Layout used for this fragment; the bindView delegates below look up its ids.
        return R.layout.fragment_rating_paid_card
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable fields go through writeValue so that a null survives the Parcel, and paymentMode
     * goes through writeInt. This order must match the Parcel constructor exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(mTripPaymentId)
        dest.writeString(mCustomerImagePath)
        dest.writeValue(mTripId)
        dest.writeValue(mValueOfRating)
        dest.writeValue(mCustomerId)
        dest.writeValue(mReservatinId)
        dest.writeInt(paymentMode)
    }

    /**
     * Each widget is looked up by its layout id through the bindView delegate.
     */
    val mLltwo: LinearLayout by bindView(R.id.ll_two)

    val mBtnSubmit: Button by bindView(R.id.btn_submit)

    val mTvCustomerName: TextView by bindView(R.id.tv_customer_name)

    val mTvGood: TextView by bindView(R.id.tv_good)

    val mIvStar1: ImageButton by bindView(R.id.iv_star_1)

    val mIvStar2: ImageButton by bindView(R.id.iv_star_2)

    val mIvStar3: ImageButton by bindView(R.id.iv_star_3)

    val mIvStar4: ImageButton by bindView(R.id.iv_star_4)

    val mIvStar5: ImageButton by bindView(R.id.iv_star_5)

    val mIvPhotoCustomer: ImageView by bindView(R.id.iv_photo_customer)

    /**
     * Parcel rebuilds the fragment through the Parcel constructor; newArray returns an array of
     * nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<RatingPaidCardFragment> {
        override fun createFromParcel(source: Parcel): RatingPaidCardFragment {
            return RatingPaidCardFragment(source)
        }

        override fun newArray(size: Int): Array<RatingPaidCardFragment?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Reads the fields back in the order writeToParcel wrote them. readValue returns null where
     * null was written, and the safe casts turn any value of another type into null instead of
     * throwing.
     */
    constructor(source: Parcel) : this() {
        mTripPaymentId = source.readValue(Long::class.java.classLoader) as? Long
        mCustomerImagePath = source.readString()
        mTripId = source.readValue(Long::class.java.classLoader) as? Long
        mValueOfRating = source.readValue(Float::class.java.classLoader) as? Float
        mCustomerId = source.readValue(Long::class.java.classLoader) as? Long
        mReservatinId = source.readValue(Long::class.java.classLoader) as? Long
        paymentMode = source.readInt()
    }
}
