/*
 * A bottom sheet that lists job offers for a driver who is already enroute, built from paged
 * server calls and kept current by EventBus events. Paged jobs are appended to `items`, while
 * pushed jobs are inserted at the front above a single null entry. `itemsId` mirrors the ids in
 * `items` so that neither path adds the same reservation twice. Scrolling to the bottom requests
 * the next page, and the offset is corrected by `jobsRemoved` for offers deleted locally. Tapping
 * an offer with time left dismisses the sheet and passes the job to `callBack`; the fragment
 * subscribes to events in `onViewCreated` and unsubscribes in `onDestroy`.
 */
package com.dorrafen.driver.fragments

import app.resources.LayoutIds
import app.resources.StringIds
import preferences.PreferenceStore
import app.utils.NetworkStatus
import app.utils.PrefKeys

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.JobAdapter
import com.dorrafen.driver.databinding.EnrouteJobOfferBottomLayoutBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.DriverRegistrationDetails
import com.dorrafen.driver.model.NewJob
import com.dorrafen.driver.model.NewJobDetail
import com.dorrafen.driver.model.OnGoingTripChanged
import com.dorrafen.driver.model.RegistrationModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnrouteJobOfferBottom : BottomSheetDialogFragment(), JobAdapter.Listener {

    /**
     * Set in onCreateView and read by the event handlers and network callbacks, so those must not
     * run before the view exists.
     */
    private lateinit var binding: EnrouteJobOfferBottomLayoutBinding
    /**
     * Created in onViewCreated over `items`; every handler calls `notifyDataSetChanged` on it with
     * `!!`, so it must exist before any event or response arrives.
     */
    private var adapter: JobAdapter? = null
    /**
     * Holds the last non-empty page returned by the server and is reset to an empty list in
     * onResume.
     */
    private var driverJobList: ArrayList<NewJobDetail>? = null
    /**
     * True when the last page came back full, meaning more may exist; set false when a page
     * request is scheduled so repeated idle scroll events queue only one request.
     */
    private var loadMore = true
    /**
     * The loading row attached to the list while a next page is awaited, and detached in the
     * response and failure handlers.
     */
    private var footerView: View? = null
    /**
     * Number of offers deleted locally since page 1 was fetched; subtracted from the next request
     * offset so the server does not skip rows that moved up.
     */
    private var jobsRemoved = 0
    /**
     * Page index starting at 1, advanced by the scroll listener and reset by onFinish.
     */
    private var pageNumber = 1
    /**
     * Reservation ids currently in `items`; every insert or removal of a job must update both
     * lists together or deduplication breaks.
     */
    private val itemsId = ArrayList<Long>()
    /**
     * The list the adapter renders, shared by reference, so changes here show after
     * `notifyDataSetChanged`; it may hold one null entry placed after the pushed jobs.
     */
    internal var items: ArrayList<NewJobDetail?> = arrayListOf()
    /**
     * Host hook that receives the tapped job and is told when the sheet is dismissed.
     */
    var callBack: JobSelectedCallBack? = null
    /**
     * Request body reused for every page; limit and offset are overwritten before each call.
     */
    var findTrips: NewJob = NewJob()

    /**
     * Handles pushed job updates, switching to the UI thread before touching the list, and does
     * nothing while the sheet is not added or not visible. ADD_JOB inserts the job at the top,
     * REMOVE_JOB and BOOKING_CANCELLED delete the matching entry, and CHANGE_PUSH_JOB_SYSTEM
     * removes and then re-inserts it; any other status is ignored.
     */
    @Subscribe
    fun onEvent(job: NewJobDetail) {
        requireActivity().runOnUiThread {
            if (isAdded && isVisible) {
                var jobDetail: NewJobDetail? = null
                // Insertion happens only when the preference reads "true" in any letter case.
                if (job.status == "ADD_JOB") {
                    if (PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.enrouteOfferDialogToBeDisplayed)
                        .equals("true", true)
                    ) {
                        // The null goes in first, so after the job is added at index 0 the list
                        // reads [job, null, paged jobs...]; later pushes find the null already
                        // there and simply go in at index 0.
                        if (!items.contains(null)) {
                            items.add(0, null)
                        }
                        // A reservation already listed is not added again, though the null entry
                        // may still have been inserted.
                        if (!itemsId.contains(job.tripReservationId)) {
                            items.add(0, job)
                            itemsId.add(job.tripReservationId!!)
                        }
                        adapter!!.notifyDataSetChanged()
                    }
                    if (PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.enrouteOfferDialogToBeDisplayed)
                        .equals("true", true)
                    ) {
                        val view = binding.offerList.getChildAt(0)
                        if (view != null) {
                            val offset = view.top - binding.offerList.firstVisiblePosition
                            val height = view.height
                            val newHeight = height + offset
                        }
                    }
                } else if (job.status == "REMOVE_JOB") {
                    // Scans the whole list and keeps the last entry with a matching reservation
                    // id; the null entry is skipped.
                    for (item in items) {
                        if (item != null && item.tripReservationId == job.tripReservationId) {
                            jobDetail = item
                        }
                    }
                    if (jobDetail != null) {
                        // Counted so the next page request starts one row earlier.
                        jobsRemoved += 1
                        items.remove(jobDetail)
                        itemsId.remove(jobDetail.tripReservationId!!)
                        // Drops the null entry once no pushed jobs remain above it; the catch
                        // covers reading index 0 of an empty list.
                        try {
                            if (null == items[0]) {
                                items.removeAt(0)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        adapter!!.notifyDataSetChanged()
                    }
                } else if (job.status == "BOOKING_CANCELLED") {
                    for (item in items) {
                        if (item != null && item.tripReservationId == job.tripReservationId) {
                            jobDetail = item
                        }
                    }
                    if (jobDetail != null) {
                        jobsRemoved += 1
                        items.remove(jobDetail)
                        itemsId.remove(jobDetail.tripReservationId!!)
                        try {
                            if (null == items[0]) {
                                items.removeAt(0)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        adapter!!.notifyDataSetChanged()
                    }
                } else if (job.status == "CHANGE_PUSH_JOB_SYSTEM") {
                    "Job time change ${job.pickBeforeUTCDateTime}"
                    // Same lookup as the removal branches; the old copy is taken out before the
                    // updated job is re-inserted.
                    for (item in items) {
                        if (item != null && item.tripReservationId == job.tripReservationId) {
                            jobDetail = item
                        }
                    }
                    if (jobDetail != null) {
                        // Still counted as removed, even when the job is added back at the top
                        // below.
                        jobsRemoved += 1
                        items.remove(jobDetail)
                        itemsId.remove(jobDetail.tripReservationId!!)
                        adapter!!.notifyDataSetChanged()
                    }
                    if (PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.enrouteOfferDialogToBeDisplayed)
                        .equals("true", true)
                    ) {
                        if (!items.contains(null)) {
                            items.add(0, null)
                        }
                        // The id was just removed from `itemsId`, so the changed job passes this
                        // check and moves to index 0 with its new details.
                        if (!itemsId.contains(job.tripReservationId)) {
                            items.add(0, job)
                            itemsId.add(job.tripReservationId!!)
                        }
                        adapter!!.notifyDataSetChanged()
                    }
                    if (PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.enrouteOfferDialogToBeDisplayed)
                        .equals("true", true)
                    ) {
                        val view = binding.offerList.getChildAt(0)
                    }
                }
            }
        }
    }

    /**
     * Removes the offer whose reservation has become the ongoing trip, using the same lookup,
     * count and null-entry cleanup as the REMOVE_JOB branch; unlike that handler, it does not
     * check whether the sheet is visible.
     */
    @Subscribe
    fun onEvent(changed: OnGoingTripChanged?) {
        requireActivity().runOnUiThread {
            var jobDetail: NewJobDetail? = null
            for ((index, item) in items.withIndex()) {
                if (item != null && item.tripReservationId == changed!!.tripReservationId) {
                    jobDetail = item
                }
            }
            if (jobDetail != null) {
                jobsRemoved += 1
                items.remove(jobDetail)
                itemsId.remove(jobDetail.tripReservationId!!)
                try {
                    if (null == items[0]) {
                        items.removeAt(0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Requests one page of offers and appends the ones not yet listed. For example, page 3 with
     * limit 10 and 4 offers removed gives an offset of 3*10-10-4 = 16. Page 1 always starts at
     * offset 0 because the counter is cleared first.
     */
    private fun callNewJobsWebService(page: Int) {
        findTrips._limit = 10
        // Jobs removed since page 1 was loaded shift the server-side offset of every later page
        if (page == 1) jobsRemoved = 0
        findTrips._offset = page * findTrips._limit!! - findTrips._limit!! - jobsRemoved
        // With no communication manager, the chained safe calls send no request.
        getCommunicationManager()?.findNewJobs(findTrips)?.enqueue(object :
            Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val code = response.code()
                if (code == 200) {
                    if (response.body() != null) {
                        val jsonResponse = response.body()
                        val status = jsonResponse!!.get("status").asString.toInt()
                        // The response is applied only while the fragment is resumed, so a reply
                        // arriving after the sheet is paused changes nothing.
                        if (isResumed) {
                            // A status of 1000 in the body is the success case; any other status
                            // shows the server message in an alert.
                            if (status == 1000) {
                                val token = object : TypeToken<ArrayList<NewJobDetail?>?>() {

                                }.type
                                val jobs: ArrayList<NewJobDetail> =
                                    Gson().fromJson(jsonResponse.get("data"), token)
                                // A full page of 10 keeps paging enabled, while a short page such
                                // as 7 leaves it false so scrolling stops requesting more.
                                loadMore = jobs.size == findTrips._limit

                                if (jobs.size > 0) {
                                    driverJobList = jobs
                                    for (job in driverJobList!!) {
                                        // Jobs already present, for example pushed earlier, are
                                        // skipped to keep one row per reservation.
                                        if (!itemsId.contains(job.tripReservationId)) {
                                            items.add(job)
                                            itemsId.add(job.tripReservationId!!)
                                        }
                                    }
                                    adapter!!.notifyDataSetChanged()
                                }
                                binding.offerList.removeFooterView(footerView)
                            } else {
                                binding.offerList.removeFooterView(footerView)
                                val message =
                                    jsonResponse.get("message").asString
                                val buttonTitle = getString(StringIds.alertButton)

                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    message,
                                    buttonTitle,
                                    ""
                                )
                            }
                        }
                    }
                } else {
                    // For any non-200 code, the footer is removed first; an alert or a logout
                    // follows only when the response carries a body or an error body.
                    binding.offerList.removeFooterView(footerView)
                    if (response.body() != null || response.errorBody() != null) {
                        when (response.code()) {
                            // Timeout codes show a connection alert, and its button closes both
                            // the alert and this sheet; the try block keeps a failure to show the
                            // dialog from crashing.
                            408, 504 -> {
                                try {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        "There seems to be difficulty in connecting. Please try after sometime.",
                                        requireActivity().getString(StringIds.connectionErrorButton),
                                        ""
                                    ) { alert ->
                                        alert?.dismiss()
                                        dismiss()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // An unauthorised response logs the driver out: a few preferences are
                            // read, all stored state is wiped, and those values are written back
                            // before the app navigates to login.
                            401 -> {
                                ContentFragment.checkSingleSignOn = false

                                // Fetch all persisted data to below variables.
                                // Accept Terms and Conditions
                                val acceptTermsValue = PreferenceStore.getInstance(requireActivity())!!
                                    .getString(PrefKeys.acceptTermsAndConditions)
                                // Enrol session
                                val enrolSessionValue =
                                    PreferenceStore.getInstance(
                                        requireActivity()
                                    )!!.getString(PrefKeys.enrolSession)

                                //  Login type
                                val loginType =
                                    PreferenceStore.getInstance(requireActivity())!!.getString(
                                        PrefKeys.loginType
                                    )

                                // User email
                                val userEmail =
                                    PreferenceStore.getInstance(requireActivity())!!.getString(
                                        PrefKeys.userEmail
                                    )
                                //  User Token
                                val userToken =
                                    PreferenceStore.getInstance(requireActivity())!!.getString(
                                        PrefKeys.userToken
                                    )
                                // Journey type
                                val journeyTypeValue =
                                    PreferenceStore.getInstance(requireActivity())!!.getString(
                                        PrefKeys.journeyType
                                    )
                                // Remember Me
                                val rememberMeValue =
                                    PreferenceStore.getInstance(requireActivity())!!.getString(
                                        PrefKeys.rememberMe
                                    )

                                // Read with a raw key rather than a PrefKeys constant, and
                                // preserved like the others.
                                val docVrmFlowValue =
                                    PreferenceStore.getInstance(requireActivity())!!.getString("DOC_VRM_FLOW")

                                // Remove every thing
                                DriverRegistrationDetails.getInstance().clearInstance()
                                // This clears every stored preference, so all values to keep must
                                // be read before this line and written back after it.
                                PreferenceStore.getInstance(requireActivity())!!.clear()
                                RegistrationModel.getInstance()!!.clearInstance()

                                //Reset value back
                                PreferenceStore.getInstance(requireActivity())!!
                                    .putString(PrefKeys.acceptTermsAndConditions, acceptTermsValue)
                                PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.enrolSession, enrolSessionValue)
                                PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.loginType, loginType)
                                PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.userEmail, userEmail)
                                PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.userToken, userToken)
                                PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.journeyType, journeyTypeValue)
                                PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.rememberMe, rememberMeValue)
                                PreferenceStore.getInstance(requireActivity())!!.putString("DOC_VRM_FLOW", docVrmFlowValue)

                                // The cast assumes the sheet is always hosted by RootActivity; any
                                // other host throws here.
                                val rootActivity = requireActivity() as RootActivity
                                rootActivity.hideTabs()
                                rootActivity.disconnectSocket()
                                val fm = requireActivity().supportFragmentManager
                                // Pops one back stack entry only when more than one exists.
                                if (fm.backStackEntryCount > 1) {
                                    fm.popBackStack()
                                }
                                // The content switch to LoginFragment is requested by event rather
                                // than done directly.
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(LoginFragment::class.java)
                                )
                                // Dismissing the sheet also fires onDismiss, which notifies the
                                // host through destroyCall.
                                dismiss()
                            }
                            else -> {
                                try {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        "There seems to be difficulty in connecting. Please try after sometime.",
                                        requireActivity().getString(StringIds.connectionErrorButton),
                                        ""
                                    ) { alert ->
                                        alert?.dismiss()
                                        dismiss()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }

            // A transport failure only hides the loading row; no alert is shown and the current
            // list stays.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                binding.offerList.removeFooterView(footerView)
            }
        })
    }

    /**
     * Inflates the view binding; everything that needs the list waits for onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = EnrouteJobOfferBottomLayoutBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Unsubscribes here, matching the registration in onViewCreated, so events stop reaching a
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Lets the host know the sheet is gone, whether it was closed by the user or by code.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callBack?.destroyCall()
    }

    /**
     * Adapter callback that reloads from page 1, which also clears `jobsRemoved`; existing rows
     * stay, and `itemsId` keeps the reloaded jobs from appearing twice.
     */
    override fun onFinish() {
        pageNumber = 1
        callNewJobsWebService(pageNumber)
    }

    /**
     * Creates the footer, adapter and click and scroll handling, subscribes to events, and then
     * requests the first page.
     */
    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated with no parent, so its layout params come from the list when it is added as a
        // footer.
        footerView =
            (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                LayoutIds.loadMoreFooter,
                null,
                false
            )

        EventBus.getDefault().register(this)
        adapter = JobAdapter(requireActivity(), items, this)
        binding.offerList.setAdapter(adapter)
        // The title view is shown in place of the list while the adapter is empty.
        binding.offerList.setEmptyView(binding.titleText)

        // Opening an offer requires that it still has time left and that the device is on Wi-Fi or
        // mobile data; otherwise a network alert is shown.
        binding.offerList.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                if (items.size > position) {
                    val job = items[position]!!
                    job.isEnroute = true
                    if (job.getTimer() > 0) {
                        val networkStatus =
                            NetworkStatus.getStatus(activity)
                        if (networkStatus != NetworkStatus.WIFI && networkStatus != NetworkStatus.MOBILE) {
                            val title = getString(StringIds.networkUnavailableMessage)
                            val buttonTitle = getString(StringIds.alertButton)
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                title,
                                buttonTitle,
                                ""
                            )
                        } else {
                            // The sheet is dismissed before the host receives the job, so
                            // destroyCall reaches the host before jobOpen.
                            dismiss()
                            callBack?.jobOpen(job)
                        }
                    }
                }
            }
        // First page, offset 0.
        callNewJobsWebService(pageNumber)
        // Detects when the list has been scrolled to its end and the scroll has stopped. For
        // example, a first visible row of 12 with 8 visible and 20 in total gives 12+8 = 20, which
        // counts as the end.
        binding.offerList.setOnScrollListener(object : AbsListView.OnScrollListener {
            var currentFirstVisibleItem = 0
            var currentVisibleItemCount = 0
            var currentScrollState = 0
            var totalItemCount = 0

            private fun isScrollCompleted() {
                // Fires only when the list is idle, at least one row is visible, and the last row
                // is showing.
                if (currentVisibleItemCount > 0 && currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && totalItemCount == currentFirstVisibleItem + currentVisibleItemCount) {
                    if (loadMore) {
                        // The page is advanced and the footer shown at once, but the request is
                        // sent 2000 ms later on the main thread.
                        pageNumber++
                        binding.offerList.addFooterView(footerView)
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({ callNewJobsWebService(pageNumber) }, 2000)
                        // Cleared right away so further idle events cannot schedule more requests
                        // until the response sets it again.
                        loadMore = false
                    }
                }
            }

            // Only stores the latest positions; the end check runs when the scroll state changes.
            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                currentFirstVisibleItem = firstVisibleItem
                this.currentVisibleItemCount = visibleItemCount
                this.totalItemCount = totalItemCount
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                currentScrollState = scrollState
                isScrollCompleted()
            }
        })
    }

    /**
     * Clears the cached page and the removal count each time the sheet resumes, while the rows
     * already listed stay in place.
     */
    override fun onResume() {
        super.onResume()
        driverJobList = arrayListOf()
        jobsRemoved = 0
    }

    /**
     * Returns the shared instance; a null result means callNewJobsWebService sends nothing.
     */
    fun getCommunicationManager(): CommunicationManager? {
        return CommunicationManager.instance
    }

    companion object {
        const val TAG = "EnrouteJobOfferBottom"
    }

    /**
     * Implemented by the host: jobOpen receives the offer the driver tapped, and destroyCall is
     * invoked from onDismiss.
     */
    interface JobSelectedCallBack {
        fun jobOpen(jobDetail: NewJobDetail)
        fun destroyCall()
    }
}
