/*
 * Runs the driver home screen inside RootActivity, which must implement FragmentLoad, and chains
 * Retrofit requests whose replies fill the binding and PreferenceStore. On every resume, a stored
 * user type of "6" loads document data and availability status. Any other type runs several
 * chains: dashboard data then last job, which rebuilds the DashboardAdapter list; availability
 * status then today's availability, which sets the banner and popup; and the waiting-time and
 * pending-jobs requests. Replies are acted on only when the HTTP code is 200, the body's "status"
 * parses to 1000 (1207 is also accepted for availability updates) and the fragment is still
 * resumed. Other HTTP codes go to handleUnAuthorized. hashMap is shared with the adapter, and
 * mReservationId is matched against OnGoingTripChanged events.
 */
package com.dorrafen.driver.fragments

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.NewPrebookingJobActivity
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.DashboardAdapter
import com.dorrafen.driver.adapter.DeactiveVersionAdapter
import com.dorrafen.driver.adapter.ItemMoveCallback
import com.dorrafen.driver.adapter.JobActionListener
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.FragmentHomeBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.AvailibilityForDayRequest
import com.dorrafen.driver.model.AvailibilityForDayResponse
import com.dorrafen.driver.model.DashboardData
import com.dorrafen.driver.model.DashboardDataResponse
import com.dorrafen.driver.model.DashboardModel
import com.dorrafen.driver.model.DeActiveVersion2
import com.dorrafen.driver.model.DriverStatus
import com.dorrafen.driver.model.DriverStatusResponse
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.OnGoingTripChanged
import com.dorrafen.driver.model.NewPreBookingJob
import com.dorrafen.driver.model.PendingJobItem
import com.dorrafen.driver.model.StatusUpdate
import com.dorrafen.driver.model.WaitingTimeRemain
import com.dorrafen.driver.model.WaitingTimeReq
import com.dorrafen.driver.model.response.NoticeListRes
import com.dorrafen.driver.model.response.PendingJobDetailsResponse
import com.dorrafen.driver.model.response.PendingJobResponse
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import preferences.PreferenceStore
import app.resources.AttrIds
import app.resources.AppConfig
import app.resources.IntegerIds
import app.resources.LayoutIds
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.DateUtils
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PermissionManager
import app.utils.PrefKeys

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class HomeFragment : ContentFragment<Void>(), JobActionListener,
    DeactiveVersionAdapter.OnNavigateListener {
    /**
     * Bound in onViewCreated from the inflated view. Because it is lateinit, any handler that
     * reaches it before then throws.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Assigned in onAttach. homeLoad runs after a successful today-availability reply, and
     * deActiveLoad after a successful document-data reply.
     */
    private lateinit var listener: FragmentLoad
    /**
     * Handed to every DashboardAdapter under the keys "dashboardData", "tripData" and
     * "tripClickData". homeTripListWebServices replaces it with a fresh map each time, so an
     * earlier adapter keeps the map it was built with.
     */
    private var hashMap: HashMap<String, Any?> = HashMap()
    /**
     * Assigned in onInjectionHappened. onRequestPermissionsResult reads it, so that callback
     * depends on injection having run first.
     */
    private lateinit var mPermissionManager: PermissionManager
    /**
     * Last automateBook value from the availability-status reply. The same value is also written
     * under automateBookKey.
     */
    private var automateBook: String? = null
    private var dashboardAdapter: DashboardAdapter? = null
    /**
     * Holds the reply's waitingTime multiplied by 1000 in waitingTimeApi. For example, 45 becomes
     * 45000 and is stored as "45000".
     */
    private var waitingtime: Int = 0
    /**
     * Taken from the dashboard-data reply on each successful call.
     */
    private var unReadAnnouncements: Long? = 0
    /**
     * Set from the last-job reply's tripReservationId. An empty ("data" null) reply leaves the old
     * value in place. The OnGoingTripChanged handler compares it by its string form.
     */
    private var mReservationId: Long? = null
    /**
     * Set together with tripReservationId from the waiting-time reply. Both are saved with
     * toString, so a null value is stored as the text "null".
     */
    private var tripReqId: Long? = null
    private var tripReservationId: Long? = null
    /**
     * The drag helper bound to the current adapter. homeTripListWebServices detaches the old
     * helper before creating a new one, and onStartDrag starts drags through whichever helper is
     * current.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Raised only while callUpdateAvailabilityStatus puts the switch back after a rejected update.
     * This keeps that assignment from sending a second update through the checked-change listener.
     */
    private var revertingAvailabilitySwitch = false
    /**
     * Used only by the date-text round trip in onViewCreated, together with sdfTime. Both patterns
     * use the device locale.
     */
    private val sdfServer = SimpleDateFormat(AppConstants.dateFormatDashed, Locale.getDefault())
    private val sdfTime = SimpleDateFormat(AppConstants.dateFormatMedium, Locale.getDefault())
    /**
     * Captured when the fragment object is created, so the date text shows that moment and not the
     * time of each resume.
     */
    private var currentCalendar: Calendar = Calendar.getInstance()

    /**
     * Registered in onViewCreated for provider changes and unregistered in onDestroy. A registered
     * receiver runs on the main thread, so it can touch binding directly.
     */
    private val mGpsChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The outer test passes when the location-skipped preference is not "true", or GPS is
            // on, or the activity is finishing. Only then does the permission check below get a
            // chance to hide the request card.
            if (!PreferenceStore.getInstance(requireContext())!!.getString(PrefKeys.locationSkippedKey)
                    .equals("true", ignoreCase = true)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || requireActivity().isFinishing
            ) {
                // The permission is missing and the outer test passed, so the balance is shown and
                // both the request card and actions row are hidden. The early return skips the
                // default layout below.
                if (!PermissionManager(requireContext()).hasLocationPermission()) {
                    binding.locationRequestLayout.content.visibility = GONE
                    binding.balanceLayout.visibility = VISIBLE
                    binding.actionsLayout.visibility = GONE
                    return
                }
            }
            // Reached when the outer test fails, for example skipped is "true" with GPS off. It is
            // also reached when location permission is already granted. In both cases the request
            // card and actions row are shown instead of the balance.
            binding.locationRequestLayout.content.visibility = VISIBLE
            binding.balanceLayout.visibility = GONE
            binding.actionsLayout.visibility = VISIBLE
        }
    }

    /**
     * Callbacks the hosting activity must provide. onAttach rejects any host that does not
     * implement them.
     */
    interface FragmentLoad {
        fun homeLoad()
        fun deActiveLoad()
    }

    companion object {
        /**
         * Takes no arguments. All state is set up later in onAttach, onInjectionHappened and
         * onViewCreated.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }


    /**
     * EventBus delivers this on the posting thread, hence runOnUiThread. It acts only when the
     * event's trip reservation id matches mReservationId by string form, so a Long 42 and a posted
     * 42 both match. It then closes the shared alert dialog and reloads the dashboard and last-job
     * list.
     */
    @Subscribe
    fun onEvent(onGoingTripChanged: OnGoingTripChanged?) {
        if (mReservationId!!.toString() == onGoingTripChanged!!.tripReservationId.toString()) {
            requireActivity().runOnUiThread {
                if (Dialog.alertDialog != null && Dialog.alertDialog!!.isShowing) {
                    Dialog.alertDialog!!.dismiss()
                }
                callDashboardDataService()
            }
        }
    }

    /**
     * Any String posted on the default EventBus while this fragment is registered lands here. A
     * posted value v is shown as "Hi v,", and the host's tabs are made visible.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe
    fun onEvent(name: String) {
        requireActivity().runOnUiThread {
            binding.statusLayout.greetingText.text = "Hi $name,"
            val activity = activity as RootActivity?
            activity?.visibleTabs()
        }
    }

    /**
     * The notice text is shown for one second via a main-looper Handler. The dashboard is
     * refetched only when the notice animation view is not VISIBLE. callDocumentData sets that
     * view to INVISIBLE for a deactivated driver, which suppresses the refetch.
     */
    @Subscribe
    fun onEvent(noticeListRes: NoticeListRes) {
        requireActivity().runOnUiThread {
            binding.statusLayout.notiTextView.visibility = VISIBLE

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                binding.statusLayout.notiTextView.visibility = GONE
            }, 1000)
            if (binding.statusLayout.dashboardNoticeAnimeation.visibility != VISIBLE) {
                callDashboardDataService()
            }
        }
    }

    /**
     * For the location request, the balance view is shown only when every location permission
     * is granted. Exceptions are printed and swallowed.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        try {
            // Only the location request code is handled. The current permission state is read
            // again through mPermissionManager rather than from grantResults.
            if (requestCode == PermissionManager.requestCode) {
                if (mPermissionManager.hasLocationPermission()) {
                    binding.locationRequestLayout.content.visibility = GONE
                    binding.actionsLayout.visibility = GONE
                    binding.balanceLayout.visibility = VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts with zero delay, so the animation starts after the current main-thread message
     * finishes. It is skipped if the fragment is no longer resumed by then. The notice text is
     * hidden only when the hide animation ends.
     */
    private fun animationHide() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (isResumed) {
                val left_out =
                    AnimationUtils.loadAnimation(requireActivity(), AttrIds.hideAnimation)
                left_out.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        binding.statusLayout.notiTextView.visibility = GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {}
                })
                binding.statusLayout.notiTextView.startAnimation(left_out)
            }
        }, 0)
    }

    /**
     * EventBus.getDefault().register(this) here is paired with EventBus.getDefault().unregister(this) in onPause, so the @Subscribe handlers are
     * bound only while resumed.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Refreshed on every resume because the network callbacks below use mAppUtils with !!.
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        NetworkStatus.getStatus(activity)
        val activity = activity as RootActivity?
        showToolBar()
        // Reset to "default" on each resume. navigate sets this key to "true" when it opens the
        // document upload screen.
        PreferenceStore.getInstance(requireContext())?.putString("DOC_DE_ACTIVE_CALL", "default")

        activity!!.setToolBar(
            activity.mToolBar, getString(StringIds.homeTitle), NavigationIcon.DRAWER,
            isColored = true,
            isLeftVisible = true
        )

        // User type "6" gets the document view: trip history is shown, the active switch area is
        // hidden and availability is disabled on the host.
        if (PreferenceStore.getInstance(requireContext())?.getString(PrefKeys.userTypeKey)
                .equals("6", ignoreCase = true)
        ) {
            binding.historyLayout.visibility = VISIBLE
            binding.statusLayout.activeLayout.visibility = GONE
            binding.statusLayout.summaryTitle.visibility = GONE
            activity.disableAvailable()
            // Without a wifi or mobile connection, only an alert is shown and no document request
            // is made.
            when (NetworkStatus.getStatus(activity)) {
                NetworkStatus.WIFI, NetworkStatus.MOBILE -> {
                    callDocumentData()
                }
                else -> {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(StringIds.deviceNotSupported),
                        getString(android.R.string.ok),
                        ""
                    )
                }
            }
            // Runs whatever the network check returned, so the status request is always attempted
            // for type "6".
            getStatus()
        } else {
            binding.historyLayout.visibility = GONE
            binding.statusLayout.activeLayout.visibility = VISIBLE
            binding.statusLayout.summaryTitle.visibility = VISIBLE
            activity.activeAvailable()
            when (NetworkStatus.getStatus(activity)) {
                NetworkStatus.WIFI, NetworkStatus.MOBILE -> {
                    // The loading dialog appears only while dashboardRefreshKey still holds
                    // "default". The lambda given to showLoadingDialog just dismisses the dialog.
                    if (PreferenceStore.getInstance(activity)!!.getString(PrefKeys.dashboardRefreshKey)
                            .equals("default", ignoreCase = true)
                    ) {
                        mAppUtils!!.showLoadingDialog { di ->
                            di.dismiss()
                        }
                    }
                    // The dashboard chain and the availability chain are started one after the
                    // other but run independently. Their replies can arrive in either order.
                    callDashboardDataService()
                    callAllWebservices()
                    // Waiting time and pending jobs are requested only when a driver id is stored,
                    // meaning the key no longer holds "default".
                    if (!PreferenceStore.getInstance(activity)!!.getString(PrefKeys.driverIdKey)
                            .equals("default", ignoreCase = true)
                    ) {
                        waitingTimeApi()
                        driverPendingJobsWebservice(
                            PreferenceStore.getInstance(activity)!!
                                .getString(PrefKeys.driverIdKey).toLong()
                        )
                    }
                }
                else -> {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(StringIds.deviceNotSupported),
                        getString(android.R.string.ok),
                        ""
                    )
                }
            }
        }
        // Picks the location card layout. Without permission and with GPS off, the actions row
        // shows, and the request card or the balance is chosen by the skip flag. Without
        // permission but with GPS on, only the balance shows. With permission, the actions row
        // always shows, and the skip flag again picks the request card or the balance.
        val permissionManager = PermissionManager(requireContext())
        if (!permissionManager.hasLocationPermission()) {
            val locationManager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !requireActivity().isFinishing) {
                binding.actionsLayout.visibility = VISIBLE
                if (!GlobalData.getInstance()!!.isMessageSkipped) {
                    binding.locationRequestLayout.content.visibility = VISIBLE
                    binding.balanceLayout.visibility = GONE
                } else {
                    binding.locationRequestLayout.content.visibility = GONE
                    binding.balanceLayout.visibility = VISIBLE
                }
            } else {
                binding.locationRequestLayout.content.visibility = GONE
                binding.balanceLayout.visibility = VISIBLE
                binding.actionsLayout.visibility = GONE
            }
        } else {
            if (GlobalData.getInstance()!!.isMessageSkipped) {
                binding.locationRequestLayout.content.visibility = GONE
                binding.balanceLayout.visibility = VISIBLE
            } else {
                binding.locationRequestLayout.content.visibility = VISIBLE
                binding.balanceLayout.visibility = GONE
            }
            binding.actionsLayout.visibility = VISIBLE
        }
    }

    /**
     * Fetches deactivation reasons and document entries, and only the first entry decides the
     * layout. If that entry has both a document name and an expiry date, the entries are listed
     * through DeactiveVersionAdapter. If either is missing, its deactivated reason becomes the
     * card title. An empty list shows the plain balance card. Every status-1000 reply ends with
     * listener.deActiveLoad.
     */
    private fun callDocumentData() {
        // The dialog is shown before the request, and the reply paths below are what dismiss it.
        mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        val communicationManager = communicationManager ?: return
        val call = communicationManager.callDeactivateReasonV2() ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200) {
                    if (response.body() == null) return
                    val jsonResponse: JsonObject = response.body()!!
                    // The "status" member is read as a string and then parsed, so a reply that
                    // sends it as text or as a number both work.
                    val status =
                        Integer.parseInt(jsonResponse.get("status").getAsString())
                    // A reply that arrives after onPause is dropped, since onPause has already
                    // dismissed the progress dialog.
                    if (isResumed) {
                        if (status == 1000) {
                            val deActiveVersionsArrayList = Gson().fromJson<ArrayList<DeActiveVersion2>>(
                                jsonResponse.get("data"),
                                object : TypeToken<ArrayList<DeActiveVersion2>>() {}.type
                            )
                            if (deActiveVersionsArrayList.size > 0) {
                                // Both fields must be non-null and non-empty. For example, a name
                                // with an empty expiry string takes the deactivated-reason branch.
                                if (deActiveVersionsArrayList[0].documentName?.isNotEmpty() == true && deActiveVersionsArrayList[0].documentExpiryDate?.isNotEmpty() == true) {
                                    binding.ridesList.visibility = VISIBLE
                                    binding.promotionLayout.visibility = VISIBLE
                                    binding.cardLayout.visibility = GONE
                                    val deactiveVersionAdapter =
                                        DeactiveVersionAdapter(
                                            requireContext(),
                                            deActiveVersionsArrayList,
                                            this@HomeFragment
                                        )
                                    binding.ridesList.layoutManager =
                                        LinearLayoutManager(requireContext())
                                    binding.ridesList.adapter = deactiveVersionAdapter
                                    // Toolbar and tabs are reset after the list is shown, because
                                    // this reply can arrive after onResume has already set them.
                                    deactiveVersionAdapter.notifyDataSetChanged()
                                    val activity = activity as RootActivity?
                                    activity?.visibleTabs()
                                    activity?.disableAvailable()
                                    activity?.setToolBar(
                                        activity.mToolBar, getString(StringIds.homeTitle),
                                        NavigationIcon.DRAWER,
                                        isColored = true,
                                        isLeftVisible = true
                                    )

                                    // Marks the notice animation VISIBLE, which lets the
                                    // NoticeListRes handler reload the dashboard again.
                                    binding.statusLayout.dashboardNoticeAnimeation.visibility = VISIBLE
                                } else {
                                    // Shows the deactivated-reason card: the balance and label
                                    // text are hidden, and the first entry's deactivatedReason is
                                    // used as the title.
                                    binding.ridesList.visibility = VISIBLE
                                    binding.promotionLayout.visibility = GONE
                                    binding.noDocumentLayout.visibility = VISIBLE
                                    binding.balanceText.visibility = INVISIBLE
                                    binding.labelText.visibility = INVISIBLE
                                    binding.cardLayout.visibility = VISIBLE
                                    binding.summaryLayout.visibility = VISIBLE
                                    binding.titleText.text = deActiveVersionsArrayList[0]
                                        .deactivatedReason.toString()
                                    // INVISIBLE rather than GONE. Either way, the NoticeListRes
                                    // handler then skips its dashboard reload.
                                    binding.statusLayout.dashboardNoticeAnimeation.visibility = INVISIBLE

                                    val activity = activity as RootActivity?
                                    activity?.disableAvailable()
                                    activity!!.setToolBar(
                                        activity.mToolBar,
                                        getString(StringIds.homeTitle),
                                        NavigationIcon.DRAWER,
                                        isColored = true,
                                        isLeftVisible = true
                                    )
                                }
                            } else {
                                // Empty list: the balance card is shown with its text, and the
                                // summary area is hidden.
                                binding.ridesList.visibility = VISIBLE
                                binding.promotionLayout.visibility = GONE
                                binding.cardLayout.visibility = VISIBLE
                                binding.noDocumentLayout.visibility = INVISIBLE
                                binding.balanceText.visibility = VISIBLE
                                binding.labelText.visibility = VISIBLE
                                binding.cardLayout.visibility = VISIBLE
                                binding.summaryLayout.visibility = INVISIBLE
                                val activity = activity as RootActivity?
                                activity?.disableAvailable()
                                activity!!.setToolBar(
                                    activity.mToolBar, getString(StringIds.homeTitle),
                                    NavigationIcon.DRAWER,
                                    isColored = true,
                                    isLeftVisible = true
                                )
                            }
                            // Runs for every status-1000 reply, whichever of the three layouts was
                            // chosen above.
                            listener.deActiveLoad()
                            mAppUtils!!.dismissProgressDialog(activity)
                        } else {
                            // Non-1000 status: the server message is shown with the documentError
                            // string as the button text.
                            mAppUtils!!.dismissProgressDialog(activity)
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                jsonResponse.get("message").getAsString(),
                                getString(StringIds.documentError),
                                ""
                            )
                        }
                    }
                } else {
                    // Non-200 reply. The dialog is dismissed before handleUnAuthorized gets the
                    // response.
                    mAppUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * Both dates are sent as empty strings. A status-1000 reply saves driverEarning and passes the
     * parsed data to homeTripListWebServices, which builds the list and dismisses the loading
     * dialog. The success path here does not dismiss it itself.
     */
    private fun callDashboardDataService() {
        val dashboardData = DashboardData()
        dashboardData.fromDate = ""
        dashboardData.toDate = ""
        val communicationManager = communicationManager ?: return
        val call = communicationManager.getDashboardData(dashboardData) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200) {
                    if (response.body() == null) return
                    val jsonResponse: JsonObject = response.body()!!
                    val status =
                        Integer.parseInt(jsonResponse.get("status").getAsString())
                    if (isResumed) {
                        if (status == 1000) {
                            val dashboardDataResponse = Gson().fromJson(
                                jsonResponse.get("data"),
                                DashboardDataResponse::class.java
                            )
                            // The reply must carry unReadAnnouncements, because of the !! here.
                            unReadAnnouncements = dashboardDataResponse.unReadAnnouncements!!
                            // Saved through the application context, and driverEarning is stored
                            // as its string form.
                            PreferenceStore.getInstance(App.getAppContext()!!)
                                ?.putString(
                                    PrefKeys.driverEarningKey,
                                    dashboardDataResponse.driverEarning.toString()
                                )
                            homeTripListWebServices(dashboardDataResponse!!)
                        } else {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    jsonResponse.get("message").getAsString(),
                                    getString(android.R.string.ok),
                                    ""
                                )
                        }
                    }
                } else {
                    handleUnAuthorized(response)
                    // Uses the application context for the dismissal, unlike most other callbacks
                    // in this class, which pass the activity.
                    mAppUtils!!.dismissProgressDialog(App.getAppContext())
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(App.getAppContext())
            }
        })
    }

    /**
     * Used only for user type "6". A reply that comes after Home has left its activity is dropped. A returned
     * status of 1 calls logoutActive(1) on the host.
     */
    private fun getStatus() {
        // Without a stored driver id, the request is sent with driverId left unset.
        val driverStatus = DriverStatus()
        if (!PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverIdKey)
                .equals("default", ignoreCase = true)
        ) driverStatus.driverId =
            PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverIdKey)
        val communicationManager = communicationManager ?: return
        val call = communicationManager.getDriverAvailabilityStatus(driverStatus) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200) {
                    if (response.body() == null) return
                    val jsonResponse: JsonObject = response.body()!!
                    val status =
                        Integer.parseInt(jsonResponse.get("status").getAsString())
                    // Checks that the fragment is still attached instead of isResumed, so this
                    // reply is still acted on while paused.
                    if (status == 1000 && activity != null) {
                        val driverStatusResponse = Gson().fromJson(
                            jsonResponse.get("data"),
                            DriverStatusResponse::class.java
                        )
                        // Saved as "true" or "false". The availability button reads it back to
                        // decide whether to switch the host to tab 2.
                        PreferenceStore.getInstance(App.getAppContext()!!)!!
                            .putString(
                                PrefKeys.driverJobPoolKey,
                                driverStatusResponse.driverJobPool_Enabled.toString()
                            )
                        val activity = activity as RootActivity?
                        activity!!.hideJobOffers()
                        // Only status 1 triggers logoutActive(1). Any other value leaves the
                        // session alone.
                        if (driverStatusResponse.status == 1)
                            activity.logoutActive(1)

                    }
                } else {
                    handleUnAuthorized(response)
                    mAppUtils!!.dismissProgressDialog(activity)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * The layout resource the base class inflates for this fragment.
     */
    override fun getLayout(): Int {
        return LayoutIds.getLayout
    }

    /**
     * A stored availabilityPopupKey of "false" shows the confirm dialog and the popup layout, and
     * hides the main content. Confirming switches to tab 2 and opens MyAvailabilityFragment. Any
     * other stored value shows the content and hides the popup layout.
     */
    private fun showAvailabilityPopup() {
        if (PreferenceStore.getInstance(App.getAppContext()!!)!!.getString(PrefKeys.availabilityPopupKey).equals(
                "false", ignoreCase = true
            )
        ) {
            Dialog.customAlertDialog(
                requireActivity(),
                this.getString(StringIds.availabilityTitle),
                this.getString(StringIds.availabilityMessage),
                this.getString(StringIds.confirmButton),
                {
                    it!!.dismiss()
                    (activity as RootActivity?)?.showTabs(2)
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(
                            MyAvailabilityFragment::class.java
                        )
                    )
                }, { it!!.dismiss() }
            )
            binding.statusLayout.availabilityPopupLayout.visibility = VISIBLE
            binding.contentLayout.visibility = GONE
        } else {
            binding.statusLayout.availabilityPopupLayout.visibility = GONE
            binding.contentLayout.visibility = VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view the base class inflated from getLayout. Every later binding access
        // depends on this line.
        binding = FragmentHomeBinding.bind(view)
        // Registered here and unregistered in onDestroy, so GPS changes are tracked as long as the
        // fragment exists, not just while it is resumed.
        requireActivity().registerReceiver(
            mGpsChangeReceiver,
            IntentFilter("android.location.PROVIDERS_CHANGED")
        )

        // Glide loads the placeholder resource into the location icon and ties the request to this
        // fragment's lifecycle.
        Glide.with(this)
            .load(IntegerIds.placeholderImage)
            .into(binding.iconLocation)
        // Formats now with sdfServer, parses it back, then formats the result with sdfTime. Any
        // field not in sdfServer's pattern is dropped before the final format.
        binding.statusLayout.dateText.text =
            sdfTime.format(sdfServer.parse(sdfServer.format(currentCalendar.time))!!)
        // Checked sends AppConstants.RESULT_CODE_ONE and unchecked sends RESULT_CODE_TWO.
        // CompoundButton also invokes this listener when isChecked is assigned in code and the
        // value changes, as in callGetAvailabilityWS. With no wifi or mobile network, only an
        // alert is shown and the switch keeps its new position.
        binding.statusLayout.availabilitySwitch.setOnCheckedChangeListener { buttonView, _ ->
            if (revertingAvailabilitySwitch) return@setOnCheckedChangeListener
            when (NetworkStatus.getStatus(activity)) {
                NetworkStatus.WIFI, NetworkStatus.MOBILE -> {
                    if (buttonView.isChecked) {
                        callUpdateAvailabilityStatus(AppConstants.RESULT_CODE_ONE)
                    } else {
                        callUpdateAvailabilityStatus(AppConstants.RESULT_CODE_TWO)
                    }
                }
                else -> {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(StringIds.deviceNotSupported),
                        getString(android.R.string.ok),
                        ""
                    )
                }
            }
        }

        // Sets the shared skip flag that onResume reads. The request card therefore stays hidden
        // on later resumes.
        binding.locationRequestLayout.skipButton.setOnClickListener {
            GlobalData.getInstance()!!
                .isMessageSkipped = true
            binding.locationRequestLayout.content.visibility = GONE
            binding.balanceLayout.visibility = VISIBLE
        }

        // Tapping the actions row brings the location request card back over the balance.
        binding.actionsLayout.setOnClickListener {
            binding.locationRequestLayout.content.visibility = VISIBLE
            binding.balanceLayout.visibility = GONE
        }

        // With GPS off, the host shows its enable-GPS alert. Once GPS is on, the same button asks
        // for the location permissions instead.
        binding.locationRequestLayout.enableButton.setOnClickListener {
            val activity = activity as RootActivity
            val locationManager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !requireActivity().isFinishing) {
                activity.showEnableGPSAlert()
            } else {
                requestLocationPermissions()
            }
        }

        // Opens PrivacyPolicyFragment through the host's fragment switcher.
        binding.locationRequestLayout.allowButton.setOnClickListener {
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(
                    PrivacyPolicyFragment::class.java
                )
            )
        }
        // Does nothing for user type "6". For other types, the host is moved to tab 2 first, but
        // only when the job-pool flag is not "true". MyAvailabilityFragment is opened in both
        // cases.
        binding.statusLayout.availabilityButton.setOnClickListener {
            if (!PreferenceStore.getInstance(App.getAppContext()!!)?.getString(PrefKeys.userTypeKey).equals(
                    "6", ignoreCase = true
                )
            ) {
                if (!PreferenceStore.getInstance(requireContext())!!.getString(PrefKeys.driverJobPoolKey).equals(
                        "true", ignoreCase = true
                    )
                ) {
                    val activity = activity as RootActivity?
                    activity?.showTabs(2)
                }
                EventBus.getDefault().post(
                    SwitchContentFragmentEvent.create(
                        MyAvailabilityFragment::class.java
                    )
                )
            }
        }

        // Reads the saved dashboard card order. When that text cannot be parsed, cards 0, 1 and 4
        // are used. They are written back only while the key still holds "default", so other
        // stored text is left unchanged.
        val result: ArrayList<DashboardModel>?
        result = try {
            Gson().fromJson(
                PreferenceStore.getInstance(requireContext())?.getString(PrefKeys.dashboardDataKey),
                object : TypeToken<ArrayList<DashboardModel>>() {}.type
            )
        } catch (e: Exception) {
            val defaultList = arrayListOf(
                DashboardModel(0),
                DashboardModel(1),
                DashboardModel(4)
            )
            val json = Gson().toJson(defaultList)
            if (PreferenceStore.getInstance(requireContext())?.getString(PrefKeys.dashboardDataKey).equals(
                    "default", ignoreCase = true
                )
            ) {
                PreferenceStore.getInstance(requireContext())
                    ?.putString(PrefKeys.dashboardDataKey, json)
            }
            defaultList
        }
        // Placeholders so the first adapter can render before homeTripListWebServices supplies
        // real dashboard and trip data.
        hashMap["dashboardData"] = DashboardDataResponse()
        hashMap["tripData"] = null
        hashMap["tripClickData"] = null
        dashboardAdapter = null
        dashboardAdapter = DashboardAdapter(requireContext(), result!!, hashMap, this)
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsList.itemAnimator = DefaultItemAnimator()
        binding.itemsList.adapter = dashboardAdapter
        // ItemMoveCallback reports drags to the adapter. onStartDrag calls startDrag on this
        // helper.
        mItemTouchHelper = ItemTouchHelper(ItemMoveCallback(dashboardAdapter!!))
        mItemTouchHelper!!.attachToRecyclerView(binding.itemsList)
        // Each tap on the unread indicator flips the notice text between shown and hidden.
        binding.statusLayout.unreadIndicator.setOnClickListener {
            if (binding.statusLayout.notiTextView.visibility == VISIBLE) {
                binding.statusLayout.notiTextView.visibility = GONE
            } else {
                binding.statusLayout.notiTextView.visibility = VISIBLE
            }
        }
        // Tapping the notice text opens NoticeBoardFragment. Any exception from the post is
        // printed, not thrown.
        binding.statusLayout.notiTextView.setOnClickListener {
            try {
                EventBus.getDefault().post(
                    SwitchContentFragmentEvent.create(
                        NoticeBoardFragment::class.java
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // ACTION_DIAL only prefills the dialer and needs no call permission. If no app can handle
        // the intent, the exception is printed.
        binding.headerLayout.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:01000000000")
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Sends an email intent with a preset recipient directly, without a chooser. If no app
        // accepts it, the exception is printed.
        binding.bannerLayout.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "message/rfc822" // Set the MIME type to email
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unregistering here pairs with the isResumed checks in the callbacks. Once paused, no events
     * or replies update the view.
     */
    override fun onPause() {
        super.onPause()
        if (mAppUtils != null) mAppUtils!!.dismissProgressDialog(requireContext())
        EventBus.getDefault().unregister(this)
    }

    /**
     * The ClassCastException stops a host without FragmentLoad from ever reaching the listener
     * calls in the network callbacks.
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
     * A status-1000 reply caches automateBook, the self-booking accounts, vehicle type, luxury and
     * job-pool flags in PreferenceStore. It then sets the switch to status == 1, styles the
     * labels, updates the host badge and chains to today's availability.
     */
    private fun callGetAvailabilityWS() {
        val driverStatus = DriverStatus()
        if (!PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverIdKey)
                .equals("default", ignoreCase = true)
        ) driverStatus.driverId =
            PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverIdKey)
        val communicationManager = communicationManager ?: return
        val call = communicationManager.getDriverAvailabilityStatus(driverStatus) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200) {
                    if (response.body() == null) return
                    val jsonResponse: JsonObject = response.body()!!
                    val status =
                        Integer.parseInt(jsonResponse.get("status").getAsString())
                    if (isResumed) {
                        if (status == 1000) {
                            val driverStatusResponse = Gson().fromJson(
                                jsonResponse.get("data"),
                                DriverStatusResponse::class.java
                            )
                            automateBook = driverStatusResponse.automateBook
                            PreferenceStore.getInstance(activity!!)!!
                                .putString(PrefKeys.automateBookKey, automateBook)

                            // The self-booking list is written only when present, so an earlier
                            // stored list survives a reply without one.
                            if (driverStatusResponse.selftBookingAcountList != null) {
                                PreferenceStore.getInstance(activity!!)!!
                                    .putList(
                                        PrefKeys.selfBookingKey,
                                        driverStatusResponse.selftBookingAcountList!!
                                    )
                            }

                            PreferenceStore.getInstance(activity!!)!!
                                .putString(
                                    PrefKeys.vehicleTypeKey,
                                    driverStatusResponse.vehicleType
                                )
                            PreferenceStore.getInstance(activity!!)!!
                                .putString(PrefKeys.luxuryKey, driverStatusResponse.luxury)

                            PreferenceStore.getInstance(activity!!)!!.putString(
                                PrefKeys.driverJobPoolKey,
                                driverStatusResponse.driverJobPool_Enabled.toString()
                            )
                            val activity = activity as RootActivity?
                            activity!!.hideJobOffers()
                            // For example, status 1 checks the switch, shows the online label as
                            // selected and lights the badge. Any other value does the opposite.
                            binding.statusLayout.availabilitySwitch.isChecked =
                                driverStatusResponse.status == 1
                            if (binding.statusLayout.availabilitySwitch.isChecked) {
                                binding.statusLayout.onlineLabel.setTextAppearance(
                                    AppConfig.textAppearanceSelected
                                )
                                binding.statusLayout.offlineLabel.setTextAppearance(
                                    AppConfig.textAppearanceUnselected
                                )
                            } else {
                                binding.statusLayout.onlineLabel.setTextAppearance(
                                    AppConfig.textAppearanceUnselected
                                )
                                binding.statusLayout.offlineLabel.setTextAppearance(
                                    AppConfig.textAppearanceSelected
                                )
                            }
                            activity.setActiveBadge(driverStatusResponse.status == 1)

                            // Chained only after a successful status reply. It is that request's
                            // reply that dismisses the loading dialog shown in onResume.
                            callTodayAvailabilityWebservice()
                        } else {

                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                jsonResponse.get("message").getAsString(),
                                getString(android.R.string.ok),
                                ""
                            )
                        }
                    }
                } else {
                    handleUnAuthorized(response)
                    mAppUtils!!.dismissProgressDialog(activity)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * Asks for today's availability, using the localized current date and the stored driver id
     * when one exists. Success dismisses the dialog, calls listener.homeLoad, then passes the
     * reply to showDashboard.
     */
    private fun callTodayAvailabilityWebservice() {
        val availibilityForDayRequest = AvailibilityForDayRequest()
        availibilityForDayRequest.day = DateUtils.nowLocalizedString()
        if (!PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverIdKey)
                .equals("default", ignoreCase = true)
        ) availibilityForDayRequest.driverId =
            PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverIdKey)
                .toLong()
        val communicationManager = communicationManager ?: return
        val call = communicationManager.getAvailabilityToday(availibilityForDayRequest) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200) {
                    if (response.body() == null) return
                    val jsonResponse: JsonObject = response.body()!!
                    val status =
                        Integer.parseInt(jsonResponse.get("status").getAsString())
                    if (isResumed) {
                        if (status == 1000) {
                            val availibilityForDay = Gson().fromJson(
                                jsonResponse.get("data"),
                                AvailibilityForDayResponse::class.java
                            )
                            // Dismissed before homeLoad and showDashboard, so the popup logic runs
                            // without the loading dialog on screen.
                            mAppUtils!!.dismissProgressDialog(activity)
                            listener.homeLoad()
                            showDashboard(availibilityForDay!!)
                        } else {
                            mAppUtils!!.dismissProgressDialog(activity)
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                jsonResponse.get("message").getAsString(),
                                getString(android.R.string.ok),
                                ""
                            )
                        }
                    }
                } else {
                    handleUnAuthorized(response)
                    mAppUtils!!.dismissProgressDialog(activity)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * Sends the requested availability, either AppConstants.RESULT_CODE_ONE or RESULT_CODE_TWO. Both
     * 1000 and 1207 are treated as accepted. Any other status shows the server message, and the
     * switch, labels and badge are then set back to the opposite of driverStat == 1.
     */
    private fun callUpdateAvailabilityStatus(driverStat: Int) {
        val statusUpdate = StatusUpdate()
        statusUpdate.driverStatus = driverStat
        // Cast once when the request is made. The callbacks below use this captured activity for
        // the badge.
        val activity = activity as RootActivity
        val communicationManager = communicationManager ?: return
        val call = communicationManager.updateDriverAvailabilityStatus(statusUpdate) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200) {
                    if (response.body() == null) return
                    val jsonResponse: JsonObject = response.body()!!
                    if (isResumed) {
                        val status =
                            Integer.parseInt(jsonResponse.get("status").getAsString())
                        // For example, asking for RESULT_CODE_ONE and getting status 1300 shows
                        // the message. The switch is then set to driverStat != 1, and the badge
                        // follows.
                        if (status != 1000 && status != 1207) {
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                jsonResponse.get("message").getAsString(),
                                getString(android.R.string.ok),
                                ""
                            )
                            // The flag is raised only around this assignment. This makes the
                            // checked-change listener return early instead of sending another
                            // update.
                            revertingAvailabilitySwitch = true
                            binding.statusLayout.availabilitySwitch.isChecked = driverStat != 1
                            revertingAvailabilitySwitch = false
                            if (binding.statusLayout.availabilitySwitch.isChecked) {
                                binding.statusLayout.onlineLabel.setTextAppearance(
                                    AppConfig.textAppearanceSelected
                                )
                                binding.statusLayout.offlineLabel.setTextAppearance(
                                    AppConfig.textAppearanceUnselected
                                )
                            } else {
                                binding.statusLayout.onlineLabel.setTextAppearance(
                                    AppConfig.textAppearanceUnselected
                                )
                                binding.statusLayout.offlineLabel.setTextAppearance(
                                    AppConfig.textAppearanceSelected
                                )
                            }
                            activity.setActiveBadge(driverStat != 1)
                        } else if (driverStat == AppConstants.RESULT_CODE_TWO) {
                            if (isVisible) {
                                activity.setActiveBadge(false)
                                Dialog.statusChangedDialog(requireActivity())
                            }
                        } else if (driverStat == AppConstants.RESULT_CODE_ONE) {
                            activity.setActiveBadge(true)
                        }
                        // Runs for every resumed 200 reply, so the labels always end up matching
                        // the switch, whichever branch ran above.
                        if (binding.statusLayout.availabilitySwitch.isChecked) {
                            binding.statusLayout.onlineLabel.setTextAppearance(
                                AppConfig.textAppearanceSelected
                            )
                            binding.statusLayout.offlineLabel.setTextAppearance(
                                AppConfig.textAppearanceUnselected
                            )
                        } else {
                            binding.statusLayout.onlineLabel.setTextAppearance(
                                AppConfig.textAppearanceUnselected
                            )
                            binding.statusLayout.offlineLabel.setTextAppearance(
                                AppConfig.textAppearanceSelected
                            )
                        }
                    }
                } else {
                    // Non-200 reply: the dialog is dismissed before handleUnAuthorized is called.
                    mAppUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * Starts only the availability chain: status first, then today's availability.
     */
    private fun callAllWebservices() {
        callGetAvailabilityWS()
    }

    /**
     * Asks for offers still waiting for the driver's answer. An empty list may send the driver
     * back to an unfinished trip screen. A non-empty list is handed to the offer flow.
     */
    private fun driverPendingJobsWebservice(driverId: Long?) {
        val waitingTimeReq = WaitingTimeReq()
        if (!PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverIdKey)
                .equals("default", ignoreCase = true)
        ) waitingTimeReq.driverDetailId = driverId!!
        val communicationManager = communicationManager ?: return
        val call = communicationManager.getDriverPendingJobs(waitingTimeReq) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.code() == 200) {
                    if (response.body() == null) return
                    val jsonResponse: JsonObject = response.body()!!
                    if (isResumed) {
                        val status =
                            Integer.parseInt(jsonResponse.get("status").getAsString())
                        if (status == 1000) {
                            // The offers waiting for an answer, as the offer screen takes them.
                            val modelArrayListPendingJob = Gson().fromJson<ArrayList<NewPreBookingJob>>(
                                jsonResponse.get("data"),
                                object : TypeToken<ArrayList<NewPreBookingJob>>() {}.type
                            )
                            // With no pending offers and a stored reservation id other than "0" or
                            // "default", the trip screen is chosen from preferences. A
                            // ratingPaidCardKey of "true" opens RatingPaidCardFragment. Otherwise
                            // an enrouteKey of "true" opens EnrouteFragment with source 10. If
                            // neither is "true", nothing opens.
                            if (modelArrayListPendingJob.isEmpty()) {
                                if (!PreferenceStore.getInstance(activity!!)!!
                                        .getString(PrefKeys.reservationIdKey).equals("0", ignoreCase = true)
                                ) {
                                    if (!PreferenceStore.getInstance(activity!!)!!
                                            .getString(PrefKeys.reservationIdKey)
                                            .equals("default", ignoreCase = true)
                                    ) {
                                        // Parsed as a Long and passed to both trip screens in the
                                        // bundle.
                                        val reservationId = PreferenceStore.getInstance(activity!!)!!
                                            .getString(PrefKeys.reservationIdKey).toLong()
                                        val bundle = Bundle()
                                        bundle.putLong(PrefKeys.reservationIdBundleKey, reservationId)
                                        if (PreferenceStore.getInstance(activity!!)!!
                                                .getString(PrefKeys.ratingPaidCardKey)
                                                .equals("true", ignoreCase = true)
                                        ) {
                                            EventBus.getDefault().post(
                                                SwitchContentFragmentEvent.create(
                                                    RatingPaidCardFragment::class.java
                                                )
                                                    .withFragmentSettings(bundle)
                                            )
                                        } else if (PreferenceStore.getInstance(activity!!)!!
                                                .getString(PrefKeys.enrouteKey).equals("true", ignoreCase = true)
                                        ) {
                                            bundle.putInt(PrefKeys.bundleSourceKey, 10)
                                            EventBus.getDefault().post(
                                                SwitchContentFragmentEvent.create(
                                                    EnrouteFragment::class.java
                                                )
                                                    .withFragmentSettings(bundle)
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Non-empty list: prebooking mode opens NewPrebookingJobActivity
                                // with the whole list as an extra. Otherwise the list is passed to
                                // EventBus.getDefault().post unchanged.
                                mAppUtils!!.dismissProgressDialog(activity)
                                // The list is opened in NewPrebookingJobActivity only when the
                                // stored mode equals PrefKeys.prebookingModeValue. Any other
                                // stored value posts the list instead.
                                if (PreferenceStore.getInstance(activity!!)!!.getString(
                                        PrefKeys.prebookingModeKey
                                    ) == PrefKeys.prebookingModeValue
                                ) {
                                    val intent =
                                        Intent(activity, NewPrebookingJobActivity::class.java)
                                    intent.putExtra("new_pre_booking_job", modelArrayListPendingJob)
                                    startActivity(intent)
                                } else {
                                    EventBus.getDefault().post(
                                        modelArrayListPendingJob
                                    )
                                }
                            }
                        } else {
                            // Non-1000 status: the dialog is closed, then the server message is
                            // shown.
                            mAppUtils!!.dismissProgressDialog(activity)
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                jsonResponse.get("message").getAsString(),
                                getString(android.R.string.ok),
                                ""
                            )
                        }
                    }
                } else {
                    handleUnAuthorized(response)
                    mAppUtils!!.dismissProgressDialog(activity)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * Starts a fresh map holding the dashboard data, then fetches the last job. The same "data"
     * object is parsed twice: as PendingJobDetailsResponse for display and as PendingJobResponse
     * for clicks. The list then gets a new adapter and drag helper.
     */
    private fun homeTripListWebServices(dashboardDataResponse: Any) {
        hashMap = HashMap()
        hashMap["dashboardData"] = dashboardDataResponse
        if (mAppUtils != null) {
            // Shows the loading dialog again. The status-1000 and error paths below dismiss it.
            mAppUtils?.showLoadingDialog { mProgressDialog -> mProgressDialog.dismiss() }
        }
        val communicationManager = communicationManager ?: return
        val call = communicationManager.callDashBoardLastJob() ?: return
        call.enqueue(object : Callback<JsonObject> {
            @SuppressLint("ClickableViewAccessibility")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    if (response.body() == null) return
                    val jsonResponse = response.body()!!
                    if (isResumed) {
                        val status =
                            Integer.parseInt(jsonResponse.get("status").getAsString())
                        if (status == 1000) {
                            // When G("data").isJsonNull() is true, both trip entries are cleared.
                            // mReservationId keeps whatever value it had before.
                            if (jsonResponse.get("data").isJsonNull()) {
                                hashMap["tripData"] = null
                                hashMap["tripClickData"] = null
                            } else {
                                val pendingJobDetailsResponse = Gson().fromJson(
                                    jsonResponse.get("data"),
                                    PendingJobDetailsResponse::class.java
                                )
                                val pendingJobResponse = Gson().fromJson(
                                    jsonResponse.get("data"),
                                    PendingJobResponse::class.java
                                )
                                // The stored id lets the OnGoingTripChanged handler recognise
                                // events for this trip.
                                mReservationId = pendingJobDetailsResponse.tripReservationId
                                hashMap["tripData"] = pendingJobDetailsResponse
                                hashMap["tripClickData"] = pendingJobResponse
                                // Having a current job hides the availability popup layout, so the
                                // trip card is not covered.
                                binding.statusLayout.availabilityPopupLayout.visibility =
                                    GONE
                            }
                            // Reads the saved card order again. Unlike onViewCreated, a parse
                            // failure here gives an empty list, with no default cards.
                            val modelArrayListDashboard: ArrayList<DashboardModel> = try {
                                Gson().fromJson<ArrayList<DashboardModel>>(
                                    PreferenceStore.getInstance(requireContext())
                                        ?.getString(PrefKeys.dashboardDataKey),
                                    object : TypeToken<ArrayList<DashboardModel>>() {}.type
                                )!!
                            } catch (e: Exception) {
                                ArrayList()
                            }

                            // Rebuilt with the new map, because the previous adapter still holds
                            // the map that was replaced at the start of this method.
                            dashboardAdapter = null
                            dashboardAdapter = DashboardAdapter(
                                requireContext(),
                                modelArrayListDashboard,
                                hashMap,
                                this@HomeFragment
                            )
                            binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
                            binding.itemsList.itemAnimator = DefaultItemAnimator()
                            // Detaching first stops the old helper from handling touches once the
                            // new one is attached below.
                            mItemTouchHelper?.attachToRecyclerView(null)
                            mItemTouchHelper = ItemTouchHelper(
                                ItemMoveCallback(
                                    dashboardAdapter!!
                                )
                            )
                            if (mItemTouchHelper != null) {
                                mItemTouchHelper!!.attachToRecyclerView(binding.itemsList)
                            }
                            // The adapter is set after the helper is attached. ItemMoveCallback
                            // was built against this same adapter instance.
                            binding.itemsList.adapter = dashboardAdapter
                            mAppUtils!!.dismissProgressDialog(activity)
                        } else {
                            mAppUtils!!.dismissProgressDialog(activity)
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                jsonResponse.get("message").getAsString(),
                                getString(android.R.string.ok),
                                ""
                            )
                        }
                    }
                } else {
                    mAppUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    /**
     * Decides whether the driver counts as available now. Deviations take priority over the weekly
     * ranges when the deviation list is non-empty. If nothing matches, the unavailable banner is
     * shown. For non-"6" users it then runs the popup check.
     */
    private fun showDashboard(availibilityForDayResponse: AvailibilityForDayResponse) {
        var isAvailable = false
        if (availibilityForDayResponse.availabilityDeviation != null && availibilityForDayResponse.availabilityDeviation!!.isNotEmpty()) {
            for (i in 0 until availibilityForDayResponse.availabilityDeviation!!.size) {
                val availabilityDeviation = availibilityForDayResponse.availabilityDeviation!![i]
                // For example, given [unavailable, available and within its period], the first
                // entry shows the banner right away. The second still sets isAvailable and stops
                // the loop.
                if (availabilityDeviation.isAvailable) {
                    if (DateUtils.isWithinPeriod(availabilityDeviation.startDate!!, availabilityDeviation.endDate!!, availabilityDeviation.startTime!!, availabilityDeviation.endTime!!)) {
                        isAvailable = true
                        break
                    }
                } else {
                    binding.statusLayout.unavailableBanner.visibility = VISIBLE
                }
            }
            // The stored value only moves away from "false". A stored "false" with isAvailable
            // true becomes "true", so showAvailabilityPopup then shows the content. Once "true",
            // it is never changed here.
            if (PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.availabilityPopupKey).equals("false", ignoreCase = true)) {
                PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.availabilityPopupKey, isAvailable.toString())
            }
        } else if (availibilityForDayResponse.availabilityForDay != null) {
            // Without deviations, any range that contains the current time makes the driver
            // available. The first match stops the loop.
            for (i in 0 until availibilityForDayResponse.availabilityForDay!!.size) {
                val availabilityForDay = availibilityForDayResponse.availabilityForDay!![i]
                if (DateUtils.isTimeInRange(availabilityForDay.fromTime!!, availabilityForDay.toTime!!)) {
                    isAvailable = true
                    break
                }
            }
        }
        if (!isAvailable) {
            binding.statusLayout.unavailableBanner.visibility = VISIBLE
        }
        // Type "6" users never see the availability popup, whatever the preference holds.
        if (!PreferenceStore.getInstance(App.getAppContext()!!)?.getString(PrefKeys.userTypeKey).equals("6", ignoreCase = true)) {
            showAvailabilityPopup()
        }
    }

    /**
     * Called by DeactiveVersionAdapter for a chosen document. It opens the upload screen with its
     * type, expiry, date and status, marks DOC_DE_ACTIVE_CALL as "true" and moves the host to tab
     * 3.
     */
    override fun navigate(docType: Int, expiry: Int, date: String, status: String) {
        val bundle = Bundle()
        bundle.putInt("DOC_TYPE", docType)
        bundle.putInt("EXPIRY", expiry)
        bundle.putString(PrefKeys.dateBundleKey, date)
        bundle.putString(PrefKeys.statusBundleKey, status)
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(DriverComplianceDocumentUploadFragment::class.java)
                .withFragmentSettings(bundle)
        )
        PreferenceStore.getInstance(requireContext())?.putString("DOC_DE_ACTIVE_CALL", "true")
        val activity = activity as RootActivity
        activity.showTabs(3)
    }

    /**
     * Refreshes mAppUtils before the fragment becomes visible, so it is ready ahead of onResume.
     */
    override fun onBeforeVisible() {
        super.onBeforeVisible()
        mAppUtils = AppUtils.getOrCreate(requireActivity())
    }

    /**
     * Sets up the host: hides the keyboard, shows the toolbar, loads the profile and selects tab
     * 0. It also creates mPermissionManager, which onRequestPermissionsResult needs later.
     */
    @SuppressLint("MissingPermission", "ClickableViewAccessibility")
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        mAppUtils!!.hideKeyboardForActivity(activity)
        showToolBar()
        val activity = activity as RootActivity?
        activity!!.setProfileData()
        activity.showTabs(0)
        mPermissionManager = PermissionManager(activity)
    }

    /**
     * Pairs with the registration in onViewCreated, and dismisses any dialog still shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mAppUtils != null) mAppUtils!!.dismissProgressDialog(requireContext())
        requireActivity().unregisterReceiver(mGpsChangeReceiver)
    }

    /**
     * Handles back as leaving the app: finishAffinity closes every activity below this one in the
     * same task.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        requireActivity().finishAffinity()
        requireActivity().finish()
    }

    /**
     * Fetches the remaining waiting time only with a wifi or mobile connection, and otherwise
     * shows an alert. On status 1000 it saves the reservation id, request id and scaled waiting
     * time as strings for other screens to read.
     */
    private fun waitingTimeApi() {
        when (NetworkStatus.getStatus(activity)) {
            NetworkStatus.WIFI, NetworkStatus.MOBILE -> {
                val waitingTimeReq = WaitingTimeReq()
                if (!PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverIdKey)
                        .equals("default", ignoreCase = true)
                ) waitingTimeReq.driverId =
                    PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverIdKey)
                        .toLong()
                val communicationManager = communicationManager ?: return
                val call = communicationManager.checkWaitingTimeRemain(waitingTimeReq) ?: return
                call.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(
                        call: Call<JsonObject?>,
                        response: Response<JsonObject?>,
                    ) {
                        if (response.code() == 200) {
                            if (response.body() == null) return
                            val jsonResponse: JsonObject = response.body()!!
                            if (isResumed) {
                                val status =
                                    Integer.parseInt(jsonResponse.get("status").getAsString())
                                if (status == 1000) {
                                    val waitingTimeRemain = Gson().fromJson(
                                        jsonResponse.get("data"),
                                        WaitingTimeRemain::class.java
                                    )
                                    // For example, a waitingTime of 30 ends up stored as "30000"
                                    // under waitingTimeKey.
                                    waitingtime = waitingTimeRemain.waitingTime
                                    waitingtime *= 1000
                                    tripReqId = waitingTimeRemain.tripRequestId
                                    tripReservationId = waitingTimeRemain.tripReservationId
                                    PreferenceStore.getInstance(activity!!)!!
                                        .putString(
                                            PrefKeys.tripReservationIdKey,
                                            tripReservationId.toString()
                                        )
                                    PreferenceStore.getInstance(activity!!)!!
                                        .putString(PrefKeys.tripRequestIdKey, tripReqId.toString())
                                    PreferenceStore.getInstance(activity!!)!!
                                        .putString(
                                            PrefKeys.waitingTimeKey,
                                            waitingtime.toString()
                                        )
                                } else {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonResponse.get("message").getAsString(),
                                        getString(android.R.string.ok),
                                        ""
                                    )
                                }
                            }
                        } else {
                            handleUnAuthorized(response)
                            mAppUtils!!.dismissProgressDialog(activity)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        mAppUtils!!.dismissProgressDialog(activity)
                    }
                })
            }
            else ->
                Dialog.customAlertDialogNoAction(
                    requireActivity(),
                    getString(StringIds.deviceNotSupported),
                    getString(android.R.string.ok),
                    ""
                )
        }
    }

    /**
     * Requests only the location permissions still missing. PermissionManager.requestCode is the
     * code onRequestPermissionsResult checks. Exceptions are printed.
     */
    private fun requestLocationPermissions() {
        val permissionManager = PermissionManager(requireContext())
        try {
            if (!PermissionManager.isRuntimePermissionNeeded()) {
                if (PermissionManager(requireContext()).hasLocationPermission()) {
                    requireActivity().requestPermissions(
                        permissionManager.getMissingPermissions(PermissionManager.locationPermissions),
                        PermissionManager.requestCode
                    )
                }
            } else {
                // On devices that need runtime permissions, the request is made only when location
                // permission is missing.
                if (!permissionManager.hasLocationPermission()) {
                    requireActivity().requestPermissions(
                        permissionManager.getMissingPermissions(PermissionManager.locationPermissions),
                        PermissionManager.requestCode
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens MyJobsFragment with job type 1 and moves the host to tab 1. onPendingClick does the
     * same with job type 0.
     */
    override fun onCompleteClick() {
        val bundle = Bundle()
        bundle.putInt(PrefKeys.jobTypeBundleKey, 1)
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(MyJobsFragment::class.java).withFragmentSettings(
                bundle
            )
        )
        val activity = activity as RootActivity?
        activity?.showTabs(1)
    }

    override fun onPendingClick() {
        val bundle = Bundle()
        bundle.putInt(PrefKeys.jobTypeBundleKey, 0)
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(MyJobsFragment::class.java).withFragmentSettings(
                bundle
            )
        )
        val activity = activity as RootActivity?
        activity?.showTabs(1)
    }

    override fun onNoticeBoardVisible() {
    }

    /**
     * Called by the adapter when a drag handle is touched. A null holder, or no helper yet, is
     * ignored.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        if (viewHolder != null && mItemTouchHelper != null) {
            mItemTouchHelper!!.startDrag(viewHolder)
        }
    }

    /**
     * Records HomeFragment as the screen to come back to, before UpComingFragment opens with the
     * tapped job.
     */
    override fun onJobViewClick(pendingJobItem: PendingJobItem) {
        GlobalData.getInstance()!!
            .redirectToScreen = (HomeFragment::class.java.name)
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(UpComingFragment::class.java)
                .withModelObject(requireContext(), pendingJobItem)
        )
    }

    /**
     * Opens NoticeBoardFragment, the same target as tapping the notice text.
     */
    override fun onNoticeBoardClick() {
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(
                NoticeBoardFragment::class.java
            )
        )
    }

    /**
     * Opens NewJobFragment and moves the host to tab 2, the same tab used for availability.
     */
    override fun onOfferClick() {
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(
                NewJobFragment::class.java
            )
        )
        val activity = activity as RootActivity?
        activity?.showTabs(2)
    }
}
