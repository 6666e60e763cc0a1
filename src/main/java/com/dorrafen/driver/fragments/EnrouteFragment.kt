/*
 * Moves the driver's screen through a running trip by loading the trip from the server, copying it
 * into fields, preferences and views, and building the button, address and navigation targets for
 * the current step. reSetView fetches the details; bindTrip picks one of the create…UI methods
 * from tripStatus, stopNo and the stop status. onOkClick then sends the request for that step, and
 * the reply (handled here or by separate callback classes) moves the screen to the next step.
 * tripStatus, mTripStatus, tripStart and stopNo are shared mutable state: each create…UI method
 * sets them together and mirrors tripStatus into PreferenceStore. EventBus brings socket events in
 * and posts screen switches out; it is registered in onViewCreated and unregistered in
 * onDestroyView.
 */
package com.dorrafen.driver.fragments

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppConstants
import app.utils.DateUtils
import app.utils.NetworkStatus
import app.utils.PrefKeys
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.MultiStopAdapter
import com.dorrafen.driver.adapter.SharedPassengerAdapter2
import com.dorrafen.driver.chat.ChatActivity
import com.dorrafen.driver.databinding.FragmentEnrouteBinding
import com.dorrafen.driver.databinding.PopupEnrouteBinding
import com.dorrafen.driver.fragments.dialogs.CancelTripDialog
import com.dorrafen.driver.fragments.dialogs.CustomerCancellationDialog
import com.dorrafen.driver.fragments.dialogs.CustomerNoShowDialog
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.dialogs.PinVerificationDialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.DriverTripId
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.Location
import com.dorrafen.driver.model.MultiStops
import com.dorrafen.driver.model.OnGoingTripChanged
import com.dorrafen.driver.model.SharedPassenger
import com.dorrafen.driver.model.SharedPassengerReq
import com.dorrafen.driver.model.SharedPassengerRes
import com.dorrafen.driver.model.TripStatusRequest
import com.dorrafen.driver.model.UpdateSharedPassengerReq
import com.dorrafen.driver.model.UpdatetoCashModel
import com.dorrafen.driver.model.request.PinValidateRequest
import com.dorrafen.driver.model.request.StopsRequest
import com.dorrafen.driver.model.response.TripDetailsResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import preferences.PreferenceStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The trip in progress: on the way to the pickup, ride ready (waiting for the customer), driving
 * between stops and to the destination, and the end of the trip, which leads to the invoice.
 * Each step is one request; its reply is handled by UpdateTripStatusCallback (ride ready),
 * StartTripStatusCallback (start), EndStopCallback (arrival at a stop), EnrouteStartStopCallback
 * (leaving a stop) and the end-trip callback here.
 *
 * Settings: tripIdKey (or the stored trip id), reservationIdKey, rideReadyDistanceKey,
 * noShowReasonKey and enableRestrictionBundleKey. The host must implement FragmentLoad.
 */
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class EnrouteFragment : ContentFragment<Void>() {

    /**
     * Implemented by the host activity. onAttach enforces this, and reSetView calls enrouteLoad
     * after every successful load that bound trip data.
     */
    interface FragmentLoad {
        fun enrouteLoad()
    }

    /**
     * The step of a started trip. STOPENDED: driving to stop stopNo. STOPSTARTED: waiting at stop
     * stopNo. TRIPSTARTED: the trip is being started or driving to the destination. TRIPCOMPLETE:
     * the last stop is done and the trip can be ended.
     */
    enum class TripStatus {
        TRIPSTARTED, TRIPCOMPLETE, STOPSTARTED, STOPENDED
    }

    /**
     * Set in onViewCreated. Every method that touches views, including the network callbacks,
     * depends on it being set.
     */
    private lateinit var binding: FragmentEnrouteBinding
    private lateinit var listener: FragmentLoad
    /**
     * Created in onViewCreated after the click lambda that calls it is registered. This works
     * because that lambda only runs on a click, after onViewCreated has finished.
     */
    private lateinit var abortTripSwipeListener: AbortTripSwipeListener

    /**
     * Each of these views is assigned from the binding in onViewCreated. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBtnOk: Button
    lateinit var mTravelDate: TextView
    lateinit var mLlTimer: LinearLayout
    lateinit var mLlProgressBar: LinearLayout
    lateinit var mProgressBar: ProgressBar
    lateinit var mTvTime: TextView
    lateinit var mIvAbortTrip: ImageView
    lateinit var mIvAbortTripClose: ImageView
    lateinit var noticeImage: ImageView
    lateinit var noticeMessage: TextView

    /**
     * The trip id comes from the settings, or else from the stored tripIdKey string. It is null
     * only when both are missing or do not parse; in that case the trip is never loaded and the
     * missing-trip dialog is shown.
     */
    var mInitiateTripId: Long? = null
    /**
     * Seeded from the settings and replaced in bindTrip whenever the server sends a reservation
     * id. OnGoingTripChanged events are matched against it.
     */
    var mReservationId: Long? = null
    /** The server's trip status: 1 on the way to the pickup, 3 ride ready, 2 started. */
    var tripStatus: Int? = null
    /**
     * Null before the trip starts, on the way to the pickup and at ride ready. onOkClick
     * dispatches on this value, so it must agree with the UI built by the create…UI methods.
     */
    var mTripStatus: TripStatus? = null
    /**
     * When mTripStatus is TRIPSTARTED, this flag decides whether the button starts the trip
     * (false) or ends it (true).
     */
    var tripStart = false
    /**
     * Sent in every stopsRequest. bindTrip refreshes it, so the stop requests always carry the id
     * from the last load.
     */
    var tripStopId: Long? = null
    /**
     * A 1-based stop number. setStopPoint matches it against each stop's parsed stopNo, and
     * markStop uses stopNo - 1 as the list index.
     */
    var stopNo: Int? = null
    var noOfStops: Int? = null
    var mStopPoint: LatLng? = null
    var mSourceLat: Double? = null
    var mSourceLong: Double? = null
    var mDestinationLat: Double? = null
    var mDestinationLng: Double? = null
    var mTravelDateTime: String? = null
    var tripDirection: String? = null
    var sharedBookingEnable: Boolean? = false

    /**
     * Filled from freeWaitingTime. The countdown itself is started from remainingFreeWaitingTime
     * in bindTrip.
     */
    var waitingTime: Int? = null
    var pStatus = 0
    var mTimeRemaining = 0
    /**
     * countDownTimer, anim and handler are cancelled in onDestroyView, in clearPreference and at
     * the end of a trip. Cancelling them stops the waiting countdown and any pending
     * free-cancellation task.
     */
    var countDownTimer: CountDownTimer? = null
    var anim: ObjectAnimator? = null
    var handler: Handler? = null
    /**
     * When true, onCancelTrip shows the cancellation warning with its complete and no-show
     * choices. When false, it opens the cancel screen. freeTripCancellation resets it to false.
     */
    var isCancel = false

    var isNoteClick = false
    /**
     * Loaded from the pinValidateKey preference, compared case-insensitively with "true". It is
     * set by a successful PIN result and reset to false when the trip ends or is cleared.
     */
    var isPinValidate = false
    /** The trip status a PIN sent by the server must be validated for (2: the start). */
    var pinForStatus: Int? = null
    /**
     * True when there are no unread job notifications at view creation, or once the notifications
     * screen has been opened.
     */
    var isRead = true
    var popupWindow: PopupWindow? = null

    /**
     * Starts from the settings. bindTrip overrides it only when the server sends a non-null value,
     * so a missing server value keeps the setting.
     */
    var enableTripStartLocationRestriction: Boolean? = null
    var rideReadyTripStartRadius: Double? = null
    var cancelOnArrivalMaxRadius: Double? = null
    var noShowCancelReasonId: Long? = null
    /**
     * Defaults to 0 when the setting is absent. In this class it is only passed on to the
     * notifications screen.
     */
    private var rideReadyEnableDistance: Int = 0

    private var tripDetails: TripDetailsResponse? = null
    /**
     * Rebuilt on every bindTrip and ordered by StopNoComparator. markStop, setStopPoint and the
     * shared-job address list all read this order.
     */
    private var stops: ArrayList<MultiStops?> = ArrayList()
    /**
     * Replaced by the passenger adapter's checkPassenger callback. A non-empty value diverts the
     * next stop arrival into callUpdateSharedPassengers.
     */
    private var selectedPassengers: List<SharedPassenger>? = null

    override fun getLayout(): Int {
        return LayoutIds.fragment_enroute
    }

    /**
     * Fails fast when the host does not implement FragmentLoad.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentLoad) {
            listener = context
        } else {
            throw ClassCastException("$context must implement FragmentLoad.")
        }
    }

    /**
     * Reads the trip settings, marks the trip as running in the preferences, and warns when the
     * device is offline or no trip id can be found.
     */
    override fun onInjectionHappened(intentExtras: Bundle?) {
        val rootActivity = activity as RootActivity
        rootActivity.hideTabs()
        hideToolBar()

        // The !! throws if PreferenceStore cannot be obtained for the activity. The same pattern
        // is used by every preference access in this class.
        val store = PreferenceStore.getInstance(requireActivity())!!
        mInitiateTripId = getSetting<Long>(PrefKeys.tripIdKey())
        if (mInitiateTripId == null) {
            mInitiateTripId = store.getString(PrefKeys.tripIdKey()).toLongOrNull()
        }
        mReservationId = getSetting<Long>(PrefKeys.reservationIdKey())
        // The default of 0 makes the !! hold even when the setting is absent.
        rideReadyEnableDistance = getSetting(PrefKeys.rideReadyDistanceKey(), 0)!!
        noShowCancelReasonId = getSetting<Long>(PrefKeys.noShowReasonKey)
        enableTripStartLocationRestriction = getSetting<Boolean>(PrefKeys.enableRestrictionBundleKey)
        isPinValidate = store.getString(PrefKeys.pinValidateKey()).equals("true", true)

        // The trip is stored as running, so Home and the notifications come back to it.
        store.putString(PrefKeys.enrouteKey, "true")
        // The resolved id is written back, so a later start without the setting still finds it
        // through the stored fallback.
        if (mInitiateTripId != null) {
            store.putString(PrefKeys.tripIdKey(), mInitiateTripId.toString())
        }

        // Only WIFI and MOBILE count as online. An offline device gets the connection dialog, and
        // that branch takes precedence, so the missing-trip dialog is only shown when the device
        // is online.
        val status = NetworkStatus.getStatus(activity)
        if (status != NetworkStatus.WIFI && status != NetworkStatus.MOBILE) {
            Dialog.customAlertDialog(
                requireActivity(),
                getString(StringIds.no_internet_connection),
                getString(StringIds.connectionErrorButton),
                getString(StringIds.dialogOk),
                OfflineDialAction(this),
                OfflineResetViewAction(this)
            )
        } else if (mInitiateTripId == null) {
            Dialog.customAlertDialog(
                requireActivity(),
                getString(StringIds.genericError),
                getString(StringIds.connectionErrorButton),
                getString(StringIds.dialogOk),
                MissingTripDialAction(this),
                MissingTripResetViewAction(this)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEnrouteBinding.bind(view)
        mBtnOk = binding.primaryButton
        mTravelDate = binding.bottomSheet.txtDate
        mLlTimer = binding.rowPanel1
        mLlProgressBar = binding.rowPanel2
        mProgressBar = binding.progressBar
        mTvTime = binding.bottomSheet.txtProgress
        mIvAbortTrip = binding.statusIcon1
        mIvAbortTripClose = binding.statusIcon2
        noticeImage = binding.statusIcon3
        noticeMessage = binding.summaryText
        // Bound to the main looper, so the free-cancellation task posted through it runs on the UI
        // thread.
        handler = Handler(Looper.getMainLooper())

        // The popup's content is inflated once here with a null root. Its size comes from the
        // WRAP_CONTENT values passed to PopupWindow, and createRideReadyUI fills its text later.
        val popupView = layoutInflater.inflate(LayoutIds.popup_enroute, null)
        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Hides the timer row, close icon, cancel overlay, notice text and shared-passenger
        // section until a step or an event shows them.
        mLlTimer.visibility = View.GONE
        mIvAbortTripClose.visibility = View.GONE
        binding.overlayLayout.visibility = View.GONE
        noticeMessage.visibility = View.GONE
        binding.bottomSheet.sharedRoot.visibility = View.GONE

        mBtnOk.setOnClickListener { onOkClick() }
        mIvAbortTrip.setOnClickListener { animationShow() }
        mIvAbortTripClose.setOnClickListener { abortTripSwipeListener.onSwipeTop() }
        abortTripSwipeListener = AbortTripSwipeListener(this, activity)
        binding.overlayLayout.setOnTouchListener(abortTripSwipeListener)
        binding.secondaryButton.setOnClickListener { onCancelTrip() }
        binding.statusIcon5.setOnClickListener { showNote() }
        // The chat opens only after a trip has been bound. It receives the whole
        // TripDetailsResponse as its extra.
        binding.bottomSheet.callImage.setOnClickListener {
            val details = tripDetails ?: return@setOnClickListener
            val intent = Intent(requireActivity(), ChatActivity::class.java)
            intent.putExtra("OBJECT_ENROUTE_CHAT", details)
            startActivity(intent)
        }
        noticeImage.setOnClickListener { openNotifications() }

        // A horizontal list of stops. Its adapter is set in bindTrip.
        binding.stopsList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // The text-to-speech sheet is shown once; it marks itself as seen.
        val store = PreferenceStore.getInstance(requireActivity())!!
        // Any stored value other than "open" shows the sheet again.
        if (store.getString(PrefKeys.textToSpeechKey()) != "open") {
            TextToSpeechBottom().show(childFragmentManager, TextToSpeechBottom.TAG)
        }

        // Unread notifications are announced once the screen is up.
        isRead = GlobalData.getInstance().newJobNotificationCount == 0
        if (!isRead) {
            noticeAnimationShow()
        }

        val status = NetworkStatus.getStatus(activity)
        // The trip is loaded only with a trip id and a network. Otherwise the dialogs from
        // onInjectionHappened are the only feedback.
        if (mInitiateTripId != null && (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE)) {
            reSetView()
        }
        // Must stay paired with the unregister call in onDestroyView. EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this)
        // Created only for its side effects; the instance is not kept.
        EnrouteJobOfferOpener(this)
    }

    /** A PIN request for the trip opens the PIN dialog; the socket stores the PIN, which the dialog fills in. */
    @Subscribe
    fun onEvent(request: PinValidateRequest?) {
        // A null request clears pinForStatus, so no step then waits for a PIN. runOnUiThread is
        // needed because EventBus delivers on the posting thread by default.
        pinForStatus = request?.pinForStatus
        requireActivity().runOnUiThread { openPinVerification() }
    }

    /**
     * A cancellation or unassignment of this trip, pushed by the socket, ends it: the alert's OK
     * (EnrouteSwitchToHomeAction) forgets the trip and goes Home.
     */
    @Subscribe
    fun onEvent(changed: OnGoingTripChanged?) {
        // Null events and events for other reservations are ignored.
        if (changed == null || changed.tripReservationId != mReservationId) return
        requireActivity().runOnUiThread {
            // Any status other than BOOKING_CANCELLED is reported as an unassignment.
            val message = if (changed.status == "BOOKING_CANCELLED") "Your job has been cancelled." else "Your job has been unassigned."
            // The trip is cleared before the alert is shown, so it is forgotten even if the alert
            // is never confirmed.
            clearPreference()
            Dialog.customAlertDialogAction(
                requireActivity(), message, getString(android.R.string.ok), "",
                EnrouteSwitchToHomeAction(this@EnrouteFragment)
            )
        }
    }

    /** The PIN and cancel screens are started by the activity, which hands their results to its fragments. */
    private fun openPinVerification() {
        val intent = Intent(requireActivity(), PinVerificationDialog::class.java)
        intent.putExtra("tripId", mInitiateTripId.toString())
        intent.putExtra("tripReservationId", mReservationId.toString())
        // Started on the activity, so the result comes back through the activity and not straight
        // to this fragment.
        requireActivity().startActivityForResult(intent, PIN_REQUEST)
    }

    /** A validated PIN opens the step it was asked for; a cancelled trip is forgotten and Home shows. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled screens, and results that arrive while the fragment is not visible, are
        // ignored.
        if (resultCode != Activity.RESULT_OK || !isVisible) return
        if (requestCode == PIN_REQUEST) {
            // Only the flag is set and persisted, so the pending step runs on the next button
            // press. The flag survives a reload through pinValidateKey.
            isPinValidate = true
            PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.pinValidateKey(), "true")
        } else if (requestCode == CANCEL_REQUEST) {
            clearPreference()
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
        }
    }

    override fun onDestroyView() {
        // Unregistering first means no socket event can reach the fragment after its views are
        // gone. The remaining lines stop the timers, animator, delayed task and popup that hold
        // references to those views.
        EventBus.getDefault().unregister(this)
        handler?.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        anim?.cancel()
        popupWindow?.dismiss()
        super.onDestroyView()
    }

    /**
     * Loads the trip again from the server and rebuilds the screen for its current step.
     */
    fun reSetView() {
        // Offline reloads show a plain alert and send nothing.
        val status = NetworkStatus.getStatus(activity)
        if (status != NetworkStatus.WIFI && status != NetworkStatus.MOBILE) {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_internet_connection),
                getString(android.R.string.ok), ""
            )
            return
        }
        val driverTripId = DriverTripId()
        driverTripId.tripId = mInitiateTripId
        // Each response and failure path dismisses this loading dialog first, before any other
        // check.
        mAppUtils!!.showLoadingDialog { }
        val call = communicationManager?.getDriverTripDetails(driverTripId) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                mAppUtils!!.dismissProgressDialog(activity)
                // Any HTTP code other than 200 goes to handleUnAuthorized, and the body is not
                // read.
                if (response.code() != 200) {
                    handleUnAuthorized(response)
                    return
                }
                val jsonResponse = response.body() ?: return
                // The reply can arrive after the fragment has been detached. Without this check,
                // requireActivity and the binding would throw.
                if (!isAdded) return
                // The status is read as a string and parsed, so a non-numeric status throws
                // NumberFormatException.
                val status = jsonResponse["status"].asString.toInt()
                // Status 1000 with null data changes nothing and shows nothing. Any other status
                // shows the server's message.
                if (status == 1000 && !jsonResponse["data"].isJsonNull) {
                    bindTrip(Gson().fromJson(jsonResponse["data"], TripDetailsResponse::class.java))
                    listener.enrouteLoad()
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
                if (!isAdded) return
                Dialog.customAlertDialogNoAction(
                    requireActivity(),
                    getString(StringIds.genericError),
                    getString(android.R.string.ok), ""
                )
            }
        })
    }

    /**
     * Copies the server's trip into the fields and preferences, fills the bottom sheet and stop
     * list, and builds the UI for the trip's current step.
     */
    private fun bindTrip(details: TripDetailsResponse) {
        tripDetails = details
        // Keeps the earlier reservation id when the server omits it.
        mReservationId = details.tripReservationId ?: mReservationId
        tripStatus = details.tripStatus
        tripStopId = details.tripStopId
        stopNo = details.stopNo
        noOfStops = details.noOfStops
        waitingTime = details.freeWaitingTime
        tripDirection = details.tripDirection
        sharedBookingEnable = details.sharedBooking ?: false
        mSourceLat = details.sourceLat
        mSourceLong = details.sourceLong
        mDestinationLat = details.destinationLat
        mDestinationLng = details.destinationLong
        mTravelDateTime = details.travelDateTime
        cancelOnArrivalMaxRadius = details.cancelOnArrivalMaxRadius
        if (details.noShowCancelReasonId != null) {
            noShowCancelReasonId = details.noShowCancelReasonId!!.toLong()
        }
        // The server's flag overrides the setting only when it is present.
        if (details.enableNextStatusLocationRestriction != null) {
            enableTripStartLocationRestriction = details.enableNextStatusLocationRestriction
        }
        // Prefers nextStatusRadius. For example, nextStatusRadius null and
        // rideReadyTripStartRadius 150.0 gives 150.0.
        rideReadyTripStartRadius = details.nextStatusRadius ?: details.rideReadyTripStartRadius

        // Values are written with toString, so a null field is stored as the text "null".
        val store = PreferenceStore.getInstance(requireActivity())!!
        store.putString(PrefKeys.reservationIdKey, mReservationId.toString())
        store.putString(PrefKeys.tripStatusKey(), tripStatus.toString())
        store.putString(PrefKeys.tripStopIdKey(), tripStopId.toString())
        store.putString(PrefKeys.stopNoKey(), stopNo.toString())
        store.putString(PrefKeys.tripStopStatusKey(), details.stopNoStatus.toString())
        store.putString(PrefKeys.sourceLatKey(), mSourceLat.toString())
        store.putString(PrefKeys.sourceLongKey(), mSourceLong.toString())
        store.putString(PrefKeys.destinationLatKey(), mDestinationLat.toString())
        store.putString(PrefKeys.destinationLongKey(), mDestinationLng.toString())

        // Null name parts are skipped. For example, first name "Ann" with a null last name shows
        // "Ann" with no trailing space.
        binding.bottomSheet.txtName.text =
            listOfNotNull(details.customerFirstName, details.customerLastName).joinToString(" ")
        binding.bottomSheet.txtPhone.text = details.customerMobileNo
        binding.etaText.text = details.estimatedTime
        // Formatted to two decimals in the default locale. For example, 12.5 shows as the currency
        // symbol followed by "12.50". With no fare, the previous text stays.
        if (details.estimatedDriverTripFare != null) {
            binding.fareText.text = getString(StringIds.currencySymbol) + String.format("%.2f", details.estimatedDriverTripFare)
        }
        mTravelDate.text = details.travelDateTime
        binding.bottomSheet.callImage.visibility =
            if (details.enableInAppConversation == true) View.VISIBLE else View.GONE
        // Matches showNote: the icon appears exactly when there are notes or flight details to
        // show.
        binding.statusIcon5.visibility =
            if (!details.remarks.isNullOrEmpty() || details.airportTrip == true) View.VISIBLE else View.GONE

        // A new list and a new adapter are created on every bind, so markStop always works on the
        // list the adapter shows.
        stops = ArrayList()
        val points = details.multiStopsPoints ?: ArrayList()
        stops.addAll(points)
        stops.sortWith(StopNoComparator<MultiStops?>())
        // A shared job's passenger rows read its route: pickup, the stops in order, destination.
        if (sharedBookingEnable!!) GlobalData.getInstance().sharedJobAddress =
            ArrayList(listOf(details.sourceAddress ?: "") + stops.map { it?.address ?: "" } + (details.destinationAddress ?: ""))
        val stopAdapter = MultiStopAdapter(stops, requireContext())
        binding.stopsList.adapter = stopAdapter
        binding.stopsList.visibility = if (stops.isEmpty()) View.GONE else View.VISIBLE

        if (sharedBookingEnable!!) {
            binding.bottomSheet.sharedRoot.visibility = View.VISIBLE
            callSharedPassengers()
        }

        // Status 3 builds the ride-ready screen and status 2 a started trip. Any other value,
        // including null, builds the on-the-way screen.
        when (tripStatus) {
            3 -> {
                createStartTripUI()
                if (details.enableDriverTripCancellation == true) {
                    // The server's remaining interval is in seconds. For example, 120 schedules
                    // the opening after 120000 ms. An interval of 0 or less opens free
                    // cancellation at once. When enableDriverTripCancellation is not true,
                    // isCancel is left unchanged.
                    val remaining = details.remainingTripCancelInterval ?: 0
                    if (remaining > 0) {
                        freeTripCancellation((remaining * 1000).toLong())
                    } else {
                        isCancel = true
                    }
                }
                // For example, 90 remaining seconds starts a 90000 ms countdown. Nothing starts
                // when waiting time is disabled or has run out.
                val remainingWaiting = details.remainingFreeWaitingTime ?: 0
                if (details.enableWaitingTime == true && remainingWaiting > 0) {
                    getWaitingTimer((remainingWaiting * 1000).toLong())
                }
            }
            2 -> {
                tripStart = true
                // A stopNo that is null, 0 or negative, or exactly 32000, is treated as having no
                // current stop, and the destination UI is built.
                val currentStop = stopNo ?: 0
                if (currentStop > 0 && currentStop != 32000) {
                    // Stop status 1: the driver is at the stop; otherwise on the way to it.
                    if (details.stopNoStatus == 1) {
                        mTripStatus = TripStatus.STOPSTARTED
                        createStartStopUI()
                    } else {
                        mTripStatus = TripStatus.STOPENDED
                        createStopEndTripUI()
                    }
                } else {
                    mTripStatus = TripStatus.TRIPSTARTED
                    createEndTripUI()
                }
            }
            else -> createRideReadyUI()
        }
    }

    /**
     * On the way to the pickup. The button reports the driver ready at the pickup.
     */
    private fun createRideReadyUI() {
        // With mTripStatus null and tripStatus not 3, the button sends the ride-ready request.
        tripStart = false
        mTripStatus = null
        mTravelDate.visibility = View.VISIBLE
        mBtnOk.text = "Ride Ready"
        binding.bottomSheet.txtAddress.text = tripDetails?.sourceAddress
        binding.statusIcon4.setOnClickListener { openNavigation(1) }
        binding.bottomSheet.txtAddress.setOnClickListener { openNavigation(2) }
        // Bound again on each call so the popup shows the current pickup address.
        val popupBinding = PopupEnrouteBinding.bind(popupWindow!!.contentView)
        popupBinding.textView.text = tripDetails?.sourceAddress
        // The popup is only shown while the fragment is resumed, since it needs the button
        // attached as its anchor.
        if (isResumed) {
            popupWindow!!.showAsDropDown(mBtnOk)
        }
    }

    /**
     * Ride ready: waiting for the customer. The button starts the trip.
     */
    fun createStartTripUI() {
        // Sets tripStatus to 3 itself, so the ride-ready callback can switch screens just by
        // calling this method.
        tripStatus = 3
        tripStart = false
        mTripStatus = null
        // Closes the pickup-address popup left open by the on-the-way screen.
        popupWindow?.dismiss()
        mBtnOk.text = "Start Trip"
        binding.bottomSheet.txtAddress.text = tripDetails?.sourceAddress
        binding.statusIcon4.setOnClickListener { openNavigation(1) }
        binding.bottomSheet.txtAddress.setOnClickListener { openNavigation(2) }
        storeTripStatus()
    }

    /**
     * Driving to the destination. The button ends the trip.
     */
    fun createEndTripUI() {
        tripStatus = 2
        tripStart = true
        mTravelDate.visibility = View.GONE
        mLlTimer.visibility = View.GONE
        mBtnOk.text = "End Trip"
        binding.bottomSheet.txtAddress.text = tripDetails?.destinationAddress
        binding.statusIcon4.setOnClickListener { openNavigation(5) }
        binding.bottomSheet.txtAddress.setOnClickListener { openNavigation(6) }
        // Passing stops.size marks every stop as passed. For example, 3 stops become [2, 2, 2].
        markStop(stops.size)
        storeTripStatus()
    }

    /**
     * Driving to stop stopNo. The button reports the arrival at the stop.
     */
    fun createStopEndTripUI() {
        tripStatus = 2
        tripStart = true
        mTravelDate.visibility = View.GONE
        setStopPoint()
        mBtnOk.text = "Arrived at Stop " + stopNo
        binding.statusIcon4.setOnClickListener { openNavigation(7) }
        binding.bottomSheet.txtAddress.setOnClickListener { openNavigation(8) }
        // For example, stopNo 2 with 3 stops marks index 1, giving [2, 1, 0]. A null stopNo marks
        // the first stop.
        markStop((stopNo ?: 1) - 1)
        storeTripStatus()
    }

    /**
     * Waiting at stop stopNo. The button leaves the stop.
     */
    fun createStartStopUI() {
        tripStatus = 2
        tripStart = true
        mTravelDate.visibility = View.GONE
        setStopPoint()
        mBtnOk.text = "Continue from Stop " + stopNo
        binding.statusIcon4.setOnClickListener { openNavigation(3) }
        binding.bottomSheet.txtAddress.setOnClickListener { openNavigation(4) }
        // Uses the same index as createStopEndTripUI, so arriving at a stop and leaving it
        // highlight the same entry.
        markStop((stopNo ?: 1) - 1)
        storeTripStatus()
    }

    private fun setStopPoint() {
        // The stop's stopNo is parsed from text. When no stop matches, the address is blank and
        // mStopPoint becomes null. mStopPoint is also null when either coordinate does not parse.
        val stop = stops.firstOrNull { it?.stopNo?.toIntOrNull() == stopNo }
        binding.bottomSheet.txtAddress.text = stop?.address
        val lat = stop?.lat?.toDoubleOrNull()
        val lng = stop?.lng?.toDoubleOrNull()
        mStopPoint = if (lat != null && lng != null) LatLng(lat, lng) else null
    }

    private fun markStop(index: Int) {
        for (i in stops.indices) {
            // Stops before index get 2, the stop at index gets 1, and later stops get 0. An index
            // outside the list marks all stops 2 or all 0.
            stops[i]?.activeStop = if (i < index) 2 else if (i == index) 1 else 0
        }
        binding.stopsList.adapter?.notifyDataSetChanged()
    }

    private fun storeTripStatus() {
        // Stores tripStatus, the server number, not mTripStatus.
        PreferenceStore.getInstance(requireActivity())!!
            .putString(PrefKeys.tripStatusKey(), tripStatus.toString())
    }

    /**
     * Sets the step of the trip and tells the server's socket about it. A trip whose last stop is
     * done can then be ended.
     */
    fun setTripStatus(status: TripStatus) {
        // Only TRIPCOMPLETE rebuilds the UI here. Callers passing other values must build the
        // matching screen themselves.
        mTripStatus = status
        storeTripStatus()
        (requireActivity() as RootActivity).sendTripStatus()
        if (status == TripStatus.TRIPCOMPLETE) {
            createEndTripUI()
        }
    }

    /**
     * Sends the request for the current step. The button stays disabled until the step's callback
     * re-enables it.
     */
    private fun onOkClick() {
        val status = NetworkStatus.getStatus(activity)
        if (status != NetworkStatus.WIFI && status != NetworkStatus.MOBILE) {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_internet_connection),
                getString(android.R.string.ok), ""
            )
            return
        }
        // The step a PIN was asked for waits until the PIN screen returns it validated.
        val nextStatus = if (mTripStatus != null) null else if (tripStatus == 3) 2 else 3
        if (nextStatus != null && nextStatus == pinForStatus && !isPinValidate) {
            openPinVerification()
            return
        }
        // Disabled before dispatch to stop double presses. The PIN branch returns before this
        // line, so the button stays usable there.
        mBtnOk.isEnabled = false
        when (mTripStatus) {
            TripStatus.STOPENDED -> callEndStop()
            TripStatus.STOPSTARTED -> callStartStop()
            TripStatus.TRIPCOMPLETE -> callEndTrip()
            // TRIPSTARTED is set just before the start request (the null branch below), so a press
            // before the start reply with tripStart still false sends the start again.
            TripStatus.TRIPSTARTED -> if (tripStart) callEndTrip() else callStartTrip()
            null -> if (tripStatus == 3) {
                mTripStatus = TripStatus.TRIPSTARTED
                callStartTrip()
            } else {
                callRideReady()
            }
        }
    }

    /**
     * Coordinates come from the stored latitude and longitude. A missing or unparsable value
     * becomes 0.0.
     */
    private fun currentLocation(): Location {
        val store = PreferenceStore.getInstance(requireActivity())!!
        val location = Location()
        location.lat = store.getString(PrefKeys.latitudeKey()).toDoubleOrNull() ?: 0.0
        location.lng = store.getString(PrefKeys.longitudeKey()).toDoubleOrNull() ?: 0.0
        return location
    }

    /**
     * Null when the stored driver detail id is missing or not a number.
     */
    private fun driverDetailId(): Long? {
        return PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverDetailIdKey()).toLongOrNull()
    }

    private fun tripStatusRequest(status: Int): TripStatusRequest {
        val location = currentLocation()
        val request = TripStatusRequest()
        request.tripId = mInitiateTripId
        request.tripStatus = status
        request.driverDetailId = driverDetailId()
        request.currentLocation = location
        // Built from the parsed doubles, so a missing coordinate is sent as "0.0".
        request.currentLat = location.lat.toString()
        request.currentLong = location.lng.toString()
        request.currentTimeZone = tripDetails?.sourceTimeZone
        request.startTime = DateUtils.formatNow(AppConstants.dateTimeFormatDashed)
        return request
    }

    /**
     * The same request body is used for arriving at a stop, leaving a stop and ending the trip.
     * endTime repeats startTime.
     */
    private fun stopsRequest(): StopsRequest {
        val request = StopsRequest()
        request.tripId = mInitiateTripId
        request.tripStopId = tripStopId
        request.driverDetailId = driverDetailId()
        request.currentLocation = currentLocation()
        request.startTime = DateUtils.formatNow(AppConstants.dateTimeFormatDashed)
        request.endTime = request.startTime
        return request
    }

    private fun callRideReady() {
        mAppUtils!!.showLoadingDialog { }
        val rideReadyTrace = FirebasePerformance.getInstance().newTrace("ride_ready_trip")
        rideReadyTrace.start()
        // RESULT_CODE_THREE is both the status sent and the status passed to the callback. The
        // performance trace is started here and handed to the callback.
        val call = communicationManager?.setTripStatus(tripStatusRequest(AppConstants.RESULT_CODE_THREE)) ?: return
        call.enqueue(UpdateTripStatusCallback(rideReadyTrace, this, AppConstants.RESULT_CODE_THREE))
    }

    private fun callStartTrip() {
        mAppUtils!!.showLoadingDialog { }
        val startTripTrace = FirebasePerformance.getInstance().newTrace("start_trip")
        startTripTrace.start()
        val call = communicationManager?.startTripStatus(tripStatusRequest(2)) ?: return
        call.enqueue(StartTripStatusCallback(startTripTrace, this, 2))
    }

    /**
     * Arrival at the stop. On a shared job the passengers picked up or set down here are reported
     * first.
     */
    private fun callEndStop() {
        // Ticked passengers are reported first. After that succeeds, callUpdateSharedPassengers
        // clears the selection and calls back here, so the second pass sends the stop request. No
        // loading dialog is shown during the passenger update.
        if (sharedBookingEnable!! && !selectedPassengers.isNullOrEmpty()) {
            callUpdateSharedPassengers()
            return
        }
        mAppUtils!!.showLoadingDialog { }
        val stopEndTrace = FirebasePerformance.getInstance().newTrace("end_stop")
        stopEndTrace.start()
        val call = communicationManager?.endStopTrip(stopsRequest()) ?: return
        call.enqueue(EndStopCallback(stopEndTrace, this))
    }

    private fun callStartStop() {
        mAppUtils!!.showLoadingDialog { }
        val stopStartTrace = FirebasePerformance.getInstance().newTrace("start_stop")
        stopStartTrace.start()
        val call = communicationManager?.startStopTrip(stopsRequest()) ?: return
        call.enqueue(EnrouteStartStopCallback(stopStartTrace, this))
    }

    /**
     * Ends the trip; 1000 and 1024 lead to the invoice.
     */
    private fun callEndTrip() {
        // Ends the trip with stopsRequest. Statuses 1000 and 1024 go to the invoice, a listed set
        // of statuses shows the message and then Home, and anything else shows the message only.
        mAppUtils!!.showLoadingDialog { }
        val call = communicationManager?.updateEndTrip(stopsRequest()) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                mAppUtils!!.dismissProgressDialog(activity)
                // Re-enabled on every reply before any check, so the driver can retry after an
                // error message.
                mBtnOk.isEnabled = true
                if (response.code() != 200) {
                    handleUnAuthorized(response)
                    return
                }
                val jsonResponse = response.body() ?: return
                if (!isAdded) return
                val status = jsonResponse["status"].asString.toInt()
                when (status) {
                    1000, 1024 -> {
                        // Stops the countdown and any pending free-cancellation task before
                        // leaving the screen. The trip is marked as no longer running, and the
                        // stored PIN flag is reset.
                        handler?.removeCallbacksAndMessages(null)
                        countDownTimer?.cancel()
                        val store = PreferenceStore.getInstance(requireActivity())!!
                        store.putString(PrefKeys.enrouteKey, "false")
                        store.putString(PrefKeys.ratingKey, "true")
                        store.putString(PrefKeys.firstFlagKey(), "false")
                        store.putString(PrefKeys.secondFlagKey(), "true")
                        store.putString(PrefKeys.pinValidateKey(), "false")
                        isPinValidate = false
                        GlobalData.getInstance().sharedJobList = ArrayList()
                        GlobalData.getInstance().sharedJobAddress = ArrayList()
                        val arguments = Bundle()
                        // The invoice is opened for this trip id. The !! throws when the id is
                        // null.
                        arguments.putLong(PrefKeys.tripIdKey(), mInitiateTripId!!)
                        EventBus.getDefault().post(
                            SwitchContentFragmentEvent.create(TripInvoiceDetailFragment::class.java)
                                .withFragmentSettings(arguments)
                        )
                    }
                    // For these statuses, the alert's OK goes through EnrouteSwitchToHomeAction,
                    // which forgets the trip and goes Home.
                    1045, 1046, 1047, 1027, 1034, 1035, 1102 ->
                        Dialog.customAlertDialogAction(
                            requireActivity(),
                            jsonResponse["message"].asString,
                            getString(StringIds.dialogOk), "",
                            EnrouteSwitchToHomeAction(this@EnrouteFragment)
                        )
                    else -> Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        jsonResponse["message"].asString,
                        getString(StringIds.dialogOk), ""
                    )
                }
            }

            // A network failure only dismisses the dialog and re-enables the button. No message is
            // shown.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
                mBtnOk.isEnabled = true
            }
        })
    }

    /**
     * Changes the payment mode of the reservation (1 or 5), then reloads the trip so the driver
     * can repeat the step.
     */
    fun callUpdatePaymentMode(reservationId: Long, paymentMode: Int) {
        val model = UpdatetoCashModel()
        model.paymentMode = paymentMode
        model.tripReservationId = reservationId
        // A missing trip id is sent as 0.
        model.tripId = mInitiateTripId ?: 0
        mAppUtils!!.showLoadingDialog { }
        val call = communicationManager?.uptToCash(model) ?: return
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
                // Only status 1000 reloads the trip, and reSetView then rebuilds the UI for the
                // refreshed state.
                if (status == 1000) {
                    reSetView()
                } else {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        jsonResponse["message"].asString,
                        getString(StringIds.dialogOk), ""
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * Forgets the running trip, e.g. when the server reports it cancelled.
     */
    fun clearPreference() {
        // Clears the stored trip keys and shared-job globals and stops the timers. In-memory
        // fields are left as they are, and so are the source and destination keys written by
        // bindTrip.
        handler?.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        val store = PreferenceStore.getInstance(requireActivity())!!
        store.putString(PrefKeys.enrouteKey, "false")
        store.putString(PrefKeys.tripIdKey(), PrefKeys.emptyValue)
        store.putString(PrefKeys.reservationIdKey, PrefKeys.emptyValue)
        store.putString(PrefKeys.tripStatusKey(), PrefKeys.emptyValue)
        store.putString(PrefKeys.tripStopIdKey(), PrefKeys.emptyValue)
        store.putString(PrefKeys.stopNoKey(), PrefKeys.emptyValue)
        store.putString(PrefKeys.tripStopStatusKey(), PrefKeys.emptyValue)
        store.putString(PrefKeys.pinValidateKey(), "false")
        GlobalData.getInstance().sharedJobList = ArrayList()
        GlobalData.getInstance().sharedJobAddress = ArrayList()
    }

    /**
     * Counts the free waiting time down in the timer row.
     */
    fun getWaitingTimer(waitingMillis: Long) {
        // For example, 90000 ms gives 90 seconds. The bar animates from 90 to 0 over 90000 ms, and
        // the timer receives 45.0 and 22.5 as half and a quarter of the total.
        val totalSeconds = (waitingMillis / 1000).toInt()
        mLlTimer.visibility = View.VISIBLE
        mLlProgressBar.visibility = View.VISIBLE
        mProgressBar.visibility = View.VISIBLE
        mProgressBar.max = totalSeconds
        mProgressBar.progress = totalSeconds
        // Cancelling the previous timer and animator keeps a second call from running two
        // countdowns at once.
        countDownTimer?.cancel()
        anim?.cancel()
        anim = ObjectAnimator.ofInt(mProgressBar, "progress", totalSeconds, 0)
        anim!!.duration = waitingMillis
        anim!!.start()
        countDownTimer = WaitingCountDownTimer(waitingMillis, this, totalSeconds * 0.5, totalSeconds * 0.25)
        countDownTimer!!.start()
    }

    /**
     * Free cancellation opens once the interval has passed.
     */
    fun freeTripCancellation(interval: Long) {
        isCancel = false
        // Needs handler, which onViewCreated creates. The posted task is dropped by
        // removeCallbacksAndMessages in clearPreference, at trip end and in onDestroyView.
        handler!!.postDelayed(FreeTripCancellationTask(interval, this), interval)
    }

    /**
     * Opens the cancel panel from the top.
     */
    private fun animationShow() {
        mIvAbortTrip.visibility = View.GONE
        mIvAbortTripClose.visibility = View.VISIBLE
        mTravelDate.visibility = View.GONE
        binding.overlayLayout.visibility = View.VISIBLE
        // Slides in from one overlay height above its place. If the overlay has not been laid out
        // yet, its height is 0 and there is no visible slide.
        val animation = TranslateAnimation(0f, 0f, -binding.overlayLayout.height.toFloat(), 0f)
        animation.duration = 300
        binding.overlayLayout.startAnimation(animation)
    }

    /**
     * Closes the cancel panel upwards.
     */
    fun animationHide() {
        val animation = TranslateAnimation(0f, 0f, 0f, -binding.overlayLayout.height.toFloat())
        animation.duration = 300
        binding.overlayLayout.startAnimation(animation)
        binding.overlayLayout.visibility = View.GONE
    }

    /**
     * Cancels the trip. Once free cancellation is open, the driver chooses between completing the
     * cancellation and reporting the customer as a no-show.
     */
    private fun onCancelTrip() {
        // Closes the cancel panel first, with the same call the close icon uses.
        abortTripSwipeListener.onSwipeTop()
        if (isCancel) {
            Dialog.cancellationWarningDialog(
                requireActivity(), mReservationId ?: 0, 1,
                object : Dialog.CancellationWarning {
                    override fun complete(reason: Int) {
                        // The customer's cancellation, reported with proof; its Cancel comes back here.
                        val bundle = Bundle()
                        bundle.putLong(PrefKeys.TRIP_RESERVATION_ID, mReservationId ?: 0)
                        EventBus.getDefault().post(
                            SwitchContentFragmentEvent.create(CustomerCancellationDialog::class.java).withFragmentSettings(bundle)
                        )
                    }

                    // Uses the job id given by the dialog, not mReservationId.
                    override fun customerNoShow(jobId: Long) {
                        val intent = Intent(requireActivity(), CustomerNoShowDialog::class.java)
                        intent.putExtra("onGoingTripReservationId", jobId.toString())
                        if (noShowCancelReasonId != null) {
                            intent.putExtra("noShowCancelReasonId", noShowCancelReasonId.toString())
                        }
                        // Shares CANCEL_REQUEST with the cancel screen, so a successful no-show
                        // report also clears the trip and goes Home.
                        requireActivity().startActivityForResult(intent, CANCEL_REQUEST)
                    }
                })
        } else {
            openCancelTrip()
        }
    }

    /**
     * Opens the cancel screen. A successful result clears the trip and goes Home in
     * onActivityResult.
     */
    private fun openCancelTrip() {
        val intent = Intent(requireActivity(), CancelTripDialog::class.java)
        intent.putExtra("onGoingTripReservationId", mReservationId.toString())
        if (noShowCancelReasonId != null) {
            intent.putExtra("noShowCancelReasonId", noShowCancelReasonId.toString())
        }
        requireActivity().startActivityForResult(intent, CANCEL_REQUEST)
    }

    /**
     * Shows the navigation choice (Google Maps or Waze) for the current target: the pickup, a
     * stop or the destination.
     */
    private fun openNavigation(target: Int) {
        val navigationFragment = NavigationBottomFragment()
        // Odd targets come from the navigation icon and even targets from the address text. 1 and
        // 2 are the pickup, 3 and 4 a stop being waited at, 5 and 6 the destination, and 7 and 8 a
        // stop being driven to. Any other value falls to the last listener.
        navigationFragment.listener = when (target) {
            1 -> EnrouteNavigationMap(this, navigationFragment)
            2 -> EnrouteNavigationMap2(this, navigationFragment)
            3 -> StartStopNavigation3(this, navigationFragment)
            4 -> StartStopNavigation4(this, navigationFragment)
            5 -> EndTripNavigation1(this, navigationFragment)
            6 -> EndTripNavigation2(this, navigationFragment)
            7 -> StopEndTripNavigation2(this, navigationFragment)
            else -> StopEndTripNavigation3(this, navigationFragment)
        }
        navigationFragment.show(childFragmentManager, NavigationBottomFragment.TAG)
    }

    /**
     * Shows the trip's notes and flight details. Closing marks the note as read and reloads the
     * trip.
     */
    private fun showNote() {
        val details = tripDetails ?: return
        val notes = details.remarks ?: ""
        // Missing values become empty text or zero counts. For example, a passenger count of 3 and
        // a null luggage count give "x3" and "x0".
        val flightData = arrayOf(
            details.flightNumber ?: "",
            details.flightDatetime ?: "",
            "x" + (details.passangerCount ?: 0),
            "x" + (details.lauggageCount ?: 0)
        )
        val showNotes = notes.isNotEmpty()
        val showFlights = details.airportTrip == true
        val dateTime = details.travelDateTime ?: ""
        // The four branches differ only in the notes and flight flags and in which dismiss action
        // is passed.
        when {
            showNotes && showFlights ->
                Dialog.noteDialog(requireActivity(), true, true, notes, dateTime, flightData, details, NoteDismissAction1(this))
            showNotes ->
                Dialog.noteDialog(requireActivity(), true, false, notes, dateTime, flightData, details, NoteDismissAction2(this))
            showFlights ->
                Dialog.noteDialog(requireActivity(), false, true, notes, dateTime, flightData, details, NoteDismissAction3(this))
            else ->
                Dialog.noteDialog(requireActivity(), false, false, notes, dateTime, flightData, details, NoteDismissAction4(this))
        }
    }

    private fun noticeAnimationShow() {
        noticeMessage.visibility = View.VISIBLE
        val animation = AlphaAnimation(0f, 1f)
        // The notice fades in over 1500 ms, and the listener is attached to this fade-in.
        animation.duration = 1500
        animation.setAnimationListener(NoticeAnimationShowListener(this))
        noticeMessage.startAnimation(animation)
    }

    fun noticeAnimationHide() {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 1500
        // Waits 3000 ms, then fades out over 1500 ms, so the notice stays visible for about 4.5 s
        // before it is gone.
        animation.startOffset = 3000
        animation.setAnimationListener(NoticeAnimationHideListener(this))
        noticeMessage.startAnimation(animation)
    }

    /**
     * The notifications screen comes back here with the trip values it is given.
     */
    private fun openNotifications() {
        // Counts as read as soon as the screen is requested. Missing ids are passed as 0, and a
        // missing restriction flag is passed as false.
        isRead = true
        val bundle = Bundle()
        bundle.putString("CALL", "ENROUTE")
        bundle.putString("PAGE", "1")
        bundle.putLong(PrefKeys.tripIdKey(), mInitiateTripId ?: 0)
        bundle.putLong(PrefKeys.reservationIdKey(), mReservationId ?: 0)
        bundle.putInt(PrefKeys.rideReadyDistanceKey(), rideReadyEnableDistance)
        bundle.putLong(PrefKeys.noShowCancelReasonKey(), noShowCancelReasonId ?: 0)
        bundle.putBoolean(PrefKeys.tripStartRestrictionKey(), enableTripStartLocationRestriction ?: false)
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(MyNotificationFragment::class.java).withFragmentSettings(bundle)
        )
    }

    /**
     * Loads the passengers of a shared job; the driver ticks those picked up or set down at the
     * current stop.
     */
    private fun callSharedPassengers() {
        // No loading dialog is shown. A non-200 reply goes to handleUnAuthorized, and a network
        // failure is ignored silently.
        val request = SharedPassengerReq()
        request.tripReservationId = mReservationId
        val call = communicationManager?.getSharedJobCustomer(request) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() != 200) {
                    handleUnAuthorized(response)
                    return
                }
                val jsonResponse = response.body() ?: return
                if (!isAdded) return
                val status = jsonResponse["status"].asString.toInt()
                if (status == 1000 && !jsonResponse["data"].isJsonNull) {
                    val passengers: ArrayList<SharedPassengerRes> = Gson().fromJson(
                        jsonResponse["data"],
                        object : TypeToken<ArrayList<SharedPassengerRes>>() {}.type
                    )
                    // The global shared-job list is replaced with the reply, and a new adapter is
                    // created, so the list view starts with nothing ticked.
                    GlobalData.getInstance().sharedJobList = passengers
                    binding.bottomSheet.shareLayout.passengerList.layoutManager = LinearLayoutManager(requireContext())
                    binding.bottomSheet.shareLayout.passengerList.adapter = SharedPassengerAdapter2(
                        requireContext(), passengers,
                        object : SharedPassengerAdapter2.PassengerActionListener {
                            override fun onCallOutBound(passenger: SharedPassenger) {
                                // A passenger without a mobile number does nothing. Otherwise the
                                // dialer opens with the number filled in, and no call is placed
                                // automatically.
                                val number = passenger.mobileNo ?: return
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = android.net.Uri.parse("tel:$number")
                                startActivity(intent)
                            }

                            override fun onMessageOutBound(passenger: SharedPassenger) {
                                // Opens the same chat as the bottom-sheet icon, with the whole
                                // trip's details rather than this passenger's.
                                val details = tripDetails ?: return
                                val intent = Intent(requireActivity(), ChatActivity::class.java)
                                intent.putExtra("OBJECT_ENROUTE_CHAT", details)
                                startActivity(intent)
                            }

                            override fun checkPassenger(passengers: List<SharedPassenger>?) {
                                // Each callback replaces the selection. A null or empty selection
                                // lets callEndStop send the stop request directly.
                                selectedPassengers = passengers
                            }
                        })
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
            }
        })
    }

    /**
     * A ticked passenger not yet picked up is picked up now; one already picked up is set down.
     */
    private fun callUpdateSharedPassengers() {
        // One timestamp is shared by every update in the batch.
        val now = DateUtils.formatNow(AppConstants.dateTimeFormatDashed)
        val updates = ArrayList<UpdateSharedPassengerReq>()
        for (passenger in selectedPassengers!!) {
            val update = UpdateSharedPassengerReq()
            update.tripReservationPassengerId = passenger.tripReservationPassengerId
            // A passenger with no pickup time is picked up now. A passenger already picked up
            // keeps that pickup time and is set down now.
            if (passenger.pickupOn.isNullOrEmpty()) {
                update.pickupOn = now
            } else {
                update.pickupOn = passenger.pickupOn
                update.dropOffOn = now
            }
            updates.add(update)
        }
        val call = communicationManager?.updateSharedJobCustomer(updates) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // Every failure path re-enables the button, because no stop request will follow.
                if (response.code() != 200) {
                    mBtnOk.isEnabled = true
                    handleUnAuthorized(response)
                    return
                }
                val jsonResponse = response.body()
                if (!isAdded) return
                // A missing body is handled as a failure, and the generic error text is shown.
                if (jsonResponse == null || jsonResponse["status"].asString.toInt() != 1000) {
                    mBtnOk.isEnabled = true
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        jsonResponse?.get("message")?.asString ?: getString(StringIds.genericError),
                        getString(StringIds.dialogOk), ""
                    )
                    return
                }
                // The selection is cleared before callEndStop, so that call takes the stop-request
                // path instead of sending the passengers again. The passenger list reloads
                // alongside it.
                selectedPassengers = null
                callSharedPassengers()
                callEndStop()
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                if (!isAdded) return
                mBtnOk.isEnabled = true
                Dialog.customAlertDialogNoAction(
                    requireActivity(),
                    getString(StringIds.genericError),
                    getString(StringIds.dialogOk), ""
                )
            }
        })
    }

    companion object {
        /** Request codes of the PIN screen and of the cancel and no-show screens. */
        const val PIN_REQUEST = 401
        /**
         * Used by both the cancel screen and the no-show screen. A successful result from either
         * clears the trip and goes Home.
         */
        const val CANCEL_REQUEST = 402
    }
}
