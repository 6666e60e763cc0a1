/*
 * Shows one upcoming job and lets the driver start its pickup, call or chat with the customer,
 * list the shared passengers or give the ride back. onInjectionHappened takes the reservation id
 * and the return target. onViewCreated binds the views and loads the details through
 * loadPendingJobDetails. showDetails keeps those details in jobDetails, and the call and chat
 * buttons do nothing until then. An EventBus subscription, held only between onResume and onPause,
 * ends the screen when the job is cancelled or unassigned. The extension helpers at the end serve
 * any ContentFragment.
 */
package com.dorrafen.driver.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppConstants
import app.utils.BackPressCallback
import app.utils.DateUtils
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.MultiStopAdapter2
import com.dorrafen.driver.chat.ChatActivity
import com.dorrafen.driver.databinding.FragmentUpcomingBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.CallRequest
import com.dorrafen.driver.model.CallResponse
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.InitiateTripRequest
import com.dorrafen.driver.model.Location
import com.dorrafen.driver.model.MultiStops
import com.dorrafen.driver.model.OnGoingTripChanged
import com.dorrafen.driver.model.PendingJobItem
import com.dorrafen.driver.model.SharedPassenger
import com.dorrafen.driver.model.SharedPassengerReq
import com.dorrafen.driver.model.SharedPassengerRes
import com.dorrafen.driver.model.TripReservationId
import com.dorrafen.driver.model.response.PendingJobDetailsResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import preferences.PreferenceStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

/**
 * The upcoming job: its details, the start of the pickup (the trip then continues in
 * EnrouteFragment), the call to the customer, the shared passengers and giving the ride back.
 * Opened with the job's PendingJobItem as model object.
 */
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class UpComingFragment : ContentFragment<PendingJobItem?>() {

    /**
     * Bound in onViewCreated; being lateinit, any use before that throws.
     */
    private lateinit var binding: FragmentUpcomingBinding

    /**
     * Both give-back labels run the same flow and are disabled and re-enabled together.
     */
    lateinit var mTvCancelTrip: TextView
    lateinit var mTvCancelTrip1: TextView
    lateinit var backgroundView: View
    private lateinit var mBtnStartTrip: Button

    /**
     * Sent with every request made here and matched against pushed OnGoingTripChanged events; null
     * when the model object or its driverJobs is null.
     */
    var mReservationId: Long? = null
    var mInitieteTripId: Long? = null
    var rideReadyEnableDistance: Int = 0
    /**
     * Compared in leave() with HomeFragment's class name to pick where Back goes.
     */
    var redirectTo: String? = null

    /**
     * Null until showDetails runs, so the call, chat and passenger-message actions return early
     * before the details load.
     */
    private var jobDetails: PendingJobDetailsResponse? = null

    override fun getLayout(): Int {
        return LayoutIds.layoutUpperG2
    }

    override fun onInjectionHappened(intentExtras: Bundle?) {
        val rootActivity = activity as RootActivity
        showToolBar()
        rootActivity.setToolBar(rootActivity.mToolBar, getString(StringIds.upcoming), NavigationIcon.BACK, true)
        rootActivity.hideTabs()

        // A null item or a null driverJobs leaves mReservationId null, and the requests then go
        // out without an id.
        val pendingJobItem = getModelObject(null)
        mReservationId = pendingJobItem?.driverJobs?.tripReservationId
        redirectTo = GlobalData.getInstance().redirectToScreen
        // The distance is kept as text; anything not numeric counts as 0.
        rideReadyEnableDistance = PreferenceStore.getInstance(requireActivity())!!
            .getString(PrefKeys.rideReadyEnableDistanceKey()).toIntOrNull() ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentUpcomingBinding.bind(view)
        mTvCancelTrip = binding.labelFirst
        mTvCancelTrip1 = binding.labelSecond
        backgroundView = binding.separatorView
        mBtnStartTrip = binding.actionButtonFirst

        // The passenger icon starts hidden; showDetails shows it only for a shared booking.
        backgroundView.visibility = View.GONE
        binding.imageThird.visibility = View.GONE

        // The pickup request goes out only when isOnline() reports Wi-Fi or mobile data.
        mBtnStartTrip.setOnClickListener {
            if (isOnline()) {
                callInitiateTrip()
            } else {
                showNoInternet()
            }
        }
        mTvCancelTrip.setOnClickListener { onGiveRideBack() }
        mTvCancelTrip1.setOnClickListener { onGiveRideBack() }
        // Calls the customer on the reservation id, falling back to the stored mobile number; the
        // type object tells Gson how to read the masked-number list.
        binding.imageFirst.setOnClickListener {
            val details = jobDetails ?: return@setOnClickListener
            callMaskingNumber(
                details.tripReservationId,
                details.customerMobileNo,
                UpComingFragmentCallMaskingNumber2Type().type
            )
        }
        binding.imageSecond.setOnClickListener {
            val details = jobDetails ?: return@setOnClickListener
            openChat(details)
        }
        binding.imageThird.setOnClickListener {
            if (isOnline()) {
                callSharedPassengers()
            } else {
                showNoInternet()
            }
        }

        // The details are fetched again each time the view is created, so a recreated view shows
        // fresh data.
        if (isOnline()) {
            callPendingJobDetails()
        } else {
            showNoInternet()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps the calls paired, since EventBus
        // throws when an already registered subscriber registers again; events are therefore
        // received only while the screen is resumed.
        EventBus.getDefault().register(this)
        // Back from the give-back screen: the dim view goes and the buttons work again.
        if (this::backgroundView.isInitialized) {
            backgroundView.visibility = View.GONE
            mTvCancelTrip.isEnabled = true
            mTvCancelTrip1.isEnabled = true
        }
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /**
     * Back returns to the screen the job was opened from: Home, or else My Jobs.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        // The callback is not used; leave() always switches the content fragment.
        leave()
    }

    /** The ride given back (CancelTripDialog, request 102 of the activity): the job is no longer this driver's. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only when visible, so a result that arrives after the screen is hidden switches nothing.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && isVisible) leave()
    }

    private fun leave() {
        // Any other value, null included, goes to MyJobsFragment.
        if (redirectTo == HomeFragment::class.java.name) {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
        } else {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(MyJobsFragment::class.java))
        }
    }

    /**
     * A cancellation or unassignment of this job, pushed by the socket, ends the screen.
     */
    @Subscribe
    fun onEvent(changed: OnGoingTripChanged?) {
        // Events for other reservations are ignored; with a null mReservationId, only events whose
        // id is also null get through.
        if (changed == null || changed.tripReservationId != mReservationId) return
        // EventBus's default mode delivers on the poster's thread, so the preference and dialog
        // work is moved to the UI thread.
        requireActivity().runOnUiThread {
            // Any status other than BOOKING_CANCELLED is reported as an unassignment.
            val message = if (changed.status == "BOOKING_CANCELLED") "Your job has been cancelled." else "Your job has been unassigned."
            clearPreference()
            Dialog.customAlertDialogAction(
                requireActivity(), message,
                getString(android.R.string.ok), "",
                UpComingFragmentOnEventDismissAction
            )
        }
    }

    /**
     * Forgets the trip this screen stored, so Home does not reopen it.
     */
    fun clearPreference() {
        val store = PreferenceStore.getInstance(requireActivity())!!
        store.putString(PrefKeys.initiatedTripIdKey, PrefKeys.emptyValue)
        store.putString(PrefKeys.reservationIdKey, PrefKeys.emptyValue)
        // Stored as the text "false", as the other keys here are strings too.
        store.putString(PrefKeys.enrouteKey, "false")
    }

    private fun callPendingJobDetails() {
        // The lambda runs only for status 1000 with non-null data.
        loadPendingJobDetails(mReservationId) { showDetails(it) }
    }

    private fun showDetails(details: PendingJobDetailsResponse) {
        jobDetails = details
        binding.titleText.text = details.bookingId
        binding.dateText.text = details.travelDateTime
        binding.subtitleText.text = details.paymentMode
        binding.durationText.text = details.estimatedTime
        // Two decimals in the default locale: 12.5 becomes "12.50" after the currency symbol. A
        // null fare leaves the price text as it was.
        if (details.estimatedDriverTripFare != null) {
            binding.priceText.text = getString(StringIds.currencySymbol) + String.format("%.2f", details.estimatedDriverTripFare)
        }
        // Only non-null parts are joined, so "Ann" with a null last name gives "Ann", and two
        // nulls give an empty name.
        binding.profileFirst.textName.text =
            listOfNotNull(details.customerFirstName, details.customerLastName).joinToString(" ")
        binding.profileFirst.textPhone.text = details.customerMobileNo
        binding.routeLayout.sourceAddressText.text = details.sourceAddress
        binding.routeLayout.destinationAddressText.text = details.destinationAddress
        // The stops are copied before sorting, so the response's own list keeps its order.
        val stops = ArrayList<MultiStops>(details.multiStopPoints)
        stops.sortWith(UpComingFragmentMultiStopsComparator<MultiStops>())
        // A shared job's addresses are kept for the passenger sheet, as the completed job keeps them.
        if (details.sharedBooking == true) GlobalData.getInstance().detailsJobAddress = ArrayList(stops.map { it.address ?: "" })
        binding.routeLayout.stopsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.routeLayout.stopsRecyclerView.adapter = MultiStopAdapter2(stops, requireContext())
        // Null and empty remarks both hide the notes block.
        if (details.remarks.isNullOrEmpty()) {
            binding.notesLayout.notesContainer.visibility = View.GONE
        } else {
            binding.notesLayout.notesContainer.visibility = View.VISIBLE
            binding.notesLayout.notesText.text = details.remarks
        }
        // A null flag counts as false and hides the icon.
        binding.imageSecond.visibility = if (details.enableInAppConversation == true) View.VISIBLE else View.GONE
        binding.imageThird.visibility = if (details.sharedBooking == true) View.VISIBLE else View.GONE
    }

    /**
     * Starts the pickup. The reply is handled by UpComingFragmentCallInitiateTripCallback, which
     * moves on to EnrouteFragment.
     */
    private fun callInitiateTrip() {
        // Coordinates are read as text; an empty stored value becomes "0".
        val store = PreferenceStore.getInstance(requireActivity())!!
        val latitude = store.getString(PrefKeys.latitudeKey())
        val longitude = store.getString(PrefKeys.longitudeKey())
        val currentLat = if (latitude == PrefKeys.emptyValue()) "0" else latitude
        val currentLong = if (longitude == PrefKeys.emptyValue()) "0" else longitude
        val location = Location()
        // Text that does not parse becomes 0.0 only in the Location object: a stored "abc" is sent
        // as currentLat "abc" with lat 0.0.
        location.lat = currentLat.toDoubleOrNull() ?: 0.0
        location.lng = currentLong.toDoubleOrNull() ?: 0.0

        val request = InitiateTripRequest()
        request.tripReservationId = mReservationId
        // The ids are stored as text; text that does not parse is sent as null.
        request.driverDetailId = store.getString(PrefKeys.driverDetailIdKey()).toLongOrNull()
        request.driverId = store.getString(PrefKeys.driverIdKey()).toLongOrNull()
        request.userId = store.getString(PrefKeys.userIdKey()).toLongOrNull()
        request.currentLat = currentLat
        request.currentLong = currentLong
        request.currentLocation = location
        request.startTime = DateUtils.formatNow(AppConstants.dateTimeFormatDashed)

        mAppUtils!!.showLoadingDialog { }
        // The trace starts before the request and is handed to the callback together with this
        // fragment.
        val pickUpTrace = FirebasePerformance.getInstance().newTrace("pickup_trip")
        pickUpTrace.start()
        communicationManager?.initiateTrip(request)
            ?.enqueue(UpComingFragmentCallInitiateTripCallback(pickUpTrace, this))
    }

    /**
     * Giving the ride back is first checked with the server. Both give-back buttons stay disabled
     * while the question is open.
     */
    private fun onGiveRideBack() {
        // Disabled before the request, so a second tap cannot send a second check while one is
        // open.
        mTvCancelTrip.isEnabled = false
        mTvCancelTrip1.isEnabled = false
        val tripReservation = TripReservationId()
        tripReservation.tripReservationId = mReservationId
        mAppUtils!!.showLoadingDialog { }
        val call = communicationManager?.onValidateGiveRideBack(tripReservation) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                mAppUtils!!.dismissProgressDialog(activity)
                // When the status code is not 200, the buttons come back and the response goes to
                // handleUnAuthorized.
                if (response.code() != 200) {
                    mTvCancelTrip.isEnabled = true
                    mTvCancelTrip1.isEnabled = true
                    handleUnAuthorized(response)
                    return
                }
                val jsonResponse = response.body() ?: return
                if (!isAdded) return
                // The status arrives as a string; a non-numeric value throws NumberFormatException
                // here.
                val status = jsonResponse["status"].asString.toInt()
                // Only status 1000 opens the confirmation, and the buttons stay disabled while it
                // shows; onResume enables them again when the screen returns.
                if (status == 1000) {
                    Dialog.customAlertDialog(
                        requireActivity(),
                        getString(StringIds.give_ride_back_title),
                        getString(StringIds.give_ride_back),
                        getString(StringIds.cancel),
                        UpComingFragmentGiveRideBackAction(this@UpComingFragment, mReservationId),
                        UpComingFragmentGiveRideBackDismissAction(this@UpComingFragment)
                    )
                } else {
                    // Any other status shows the server's message and gives the buttons back.
                    mTvCancelTrip.isEnabled = true
                    mTvCancelTrip1.isEnabled = true
                    Dialog.customAlertDialogAction(
                        requireActivity(),
                        jsonResponse["message"].asString,
                        getString(android.R.string.ok), "",
                        UpComingFragmentCancelTripAction
                    )
                }
            }

            // A network failure only dismisses the loading dialog and re-enables the buttons; no
            // message is shown.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
                mTvCancelTrip.isEnabled = true
                mTvCancelTrip1.isEnabled = true
            }
        })
    }

    /**
     * Asks for a masked number for the reservation (or the passenger) and dials it. Without one,
     * the stored mobile number is dialled.
     */
    private fun callMaskingNumber(id: Long?, mobileNumber: String?, type: Type) {
        val callRequest = CallRequest()
        // The id's decimal text is encoded: id 42 encodes the string "42", and a null id encodes
        // "null". Base64.DEFAULT ends the result with a line break.
        callRequest.id = Base64.encodeToString(id.toString().toByteArray(), Base64.DEFAULT)
        callRequest.eta = "20"
        // Empty when the details have not loaded.
        callRequest.timeZone = jobDetails?.sourceTimeZone ?: ""
        callRequest.requestFrom = "2"
        mAppUtils!!.showLoadingDialog { }
        val call = communicationManager?.callMaskingNumber(callRequest) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                mAppUtils!!.dismissProgressDialog(activity)
                if (!isAdded) return
                // The stored number is the fallback. It is replaced only after a 200 answer with
                // status 1000, non-null data and a proxyIdentifier in the first entry.
                var number = mobileNumber
                val jsonResponse = response.body()
                if (response.code() == 200 && jsonResponse != null &&
                    jsonResponse["status"].asString.toInt() == 1000 && !jsonResponse["data"].isJsonNull
                ) {
                    // The type picks the list element class Gson fills.
                    val res: ArrayList<CallResponse> = Gson().fromJson(jsonResponse["data"], type)
                    if (res.size > 0 && res[0].proxyIdentifier != null) {
                        number = res[0].proxyIdentifier
                    }
                }
                // The dialer opens even for an error status or an empty list, with the fallback
                // number.
                dial(number)
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
                // A network failure still dials the stored number.
                dial(mobileNumber)
            }
        })
    }

    private fun dial(number: String?) {
        // A null or empty number opens nothing.
        if (number.isNullOrEmpty()) return
        // ACTION_DIAL fills in the dialer without placing the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    }

    private fun openChat(details: PendingJobDetailsResponse) {
        val intent = Intent(requireActivity(), ChatActivity::class.java)
        // The chat screen receives the whole details object under this key.
        intent.putExtra("OBJECT_ROOT_CHAT", details)
        startActivity(intent)
    }

    /**
     * Loads the passengers of a shared job, orders them by stop and lists them in
     * PassengerInfoBottom.
     */
    private fun callSharedPassengers() {
        val request = SharedPassengerReq()
        request.tripReservationId = mReservationId
        mAppUtils!!.showLoadingDialog { }
        val call = communicationManager?.getSharedJobCustomer(request) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                mAppUtils!!.dismissProgressDialog(activity)
                if (response.code() != 200) {
                    handleUnAuthorized(response)
                    return
                }
                val jsonResponse = response.body() ?: return
                if (!isAdded) return
                val status = jsonResponse["status"].asString.toInt()
                // Status 1000 with null data does nothing beyond closing the loading dialog.
                if (status == 1000 && !jsonResponse["data"].isJsonNull) {
                    val passengers: ArrayList<SharedPassengerRes> = Gson().fromJson(
                        jsonResponse["data"],
                        object : com.google.gson.reflect.TypeToken<ArrayList<SharedPassengerRes>>() {}.type
                    )
                    // The server's list is reordered in place before the sheet sees it.
                    passengers.sortWith(UpComingFragmentPassengerStopComparator<SharedPassengerRes>())
                    showPassengers(passengers)
                } else if (status != 1000) {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        jsonResponse["message"].asString,
                        getString(android.R.string.ok), ""
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
                // The no-internet dialog is skipped when the fragment is already detached.
                if (isAdded) showNoInternet()
            }
        })
    }

    private fun showPassengers(passengers: ArrayList<SharedPassengerRes>) {
        val bottom = PassengerInfoBottom()
        val arguments = Bundle()
        arguments.putSerializable("passengerInfo", passengers)
        // Empty when the details have not loaded.
        arguments.putString("tripDirection", jobDetails?.tripDirection ?: "")
        bottom.arguments = arguments
        bottom.listener = object : PassengerInfoBottom.CommunicationCallback {
            // A passenger is called on its own id and number. A null passenger encodes "null" as
            // the id and dials nothing on fallback.
            override fun onCall(passenger: SharedPassenger?) {
                callMaskingNumber(
                    passenger?.tripReservationPassengerId,
                    passenger?.mobileNo,
                    UpComingFragmentCallMaskingNumber4Type().type
                )
            }

            // Every passenger's message button opens the same job chat.
            override fun onMessage(passenger: SharedPassenger?) {
                val details = jobDetails ?: return
                openChat(details)
            }

            override fun onDismiss() {
            }
        }
        // Shown with childFragmentManager, so the sheet belongs to this fragment.
        bottom.show(childFragmentManager, PassengerInfoBottom.TAG)
    }
}

/**
 * Only Wi-Fi and mobile data count as online; every other status counts as offline.
 */
internal fun ContentFragment<*>.isOnline(): Boolean {
    val status = NetworkStatus.getStatus(activity)
    return status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE
}

internal fun ContentFragment<*>.showNoInternet() {
    Dialog.customAlertDialogNoAction(
        requireActivity(),
        getString(StringIds.no_internet_connection),
        getString(android.R.string.ok), ""
    )
}

// The upcoming and the completed job screens load a job's details alike.
internal fun ContentFragment<*>.loadPendingJobDetails(reservationId: Long?, onLoaded: (PendingJobDetailsResponse) -> Unit) {
    // The loading dialog opens before the request; both callbacks below close it.
    mAppUtils!!.showLoadingDialog { }
    val tripReservation = TripReservationId()
    tripReservation.tripReservationId = reservationId
    val call = communicationManager?.pendingJobDetails(tripReservation) ?: return
    call.enqueue(object : Callback<JsonObject?> {
        override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
            mAppUtils!!.dismissProgressDialog(activity)
            // For a status code other than 200, onLoaded is not called and handleUnAuthorized gets
            // the response.
            if (response.code() != 200) {
                handleUnAuthorized(response)
                return
            }
            val jsonResponse = response.body() ?: return
            // A reply after the fragment is detached is dropped.
            if (!isAdded) return
            val status = jsonResponse["status"].asString.toInt()
            // Status 1000 with null data is dropped without a message; any other status shows the
            // server's message.
            if (status == 1000 && !jsonResponse["data"].isJsonNull) {
                onLoaded(Gson().fromJson(jsonResponse["data"], PendingJobDetailsResponse::class.java))
            } else if (status != 1000) {
                Dialog.customAlertDialogNoAction(
                    requireActivity(),
                    jsonResponse["message"].asString,
                    getString(android.R.string.ok), ""
                )
            }
        }

        // A network failure closes the loading dialog and nothing else.
        override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
            mAppUtils!!.dismissProgressDialog(activity)
        }
    })
}
