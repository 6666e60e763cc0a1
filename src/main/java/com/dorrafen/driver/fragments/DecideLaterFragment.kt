/*
 * Shows a paged list of pre-booking jobs the driver has put off deciding on. The jobs are loaded
 * from the server ten at a time and appended to items, with itemsId used to skip any trip
 * reservation already shown. onResume starts again at page 1, the scroll listener asks for the
 * next page when the list rests at its end, and restorePaging rolls the page back when a load
 * fails. Jobs leave the list when the detail activity returns or when EventBus delivers a removal
 * or cancel event, and each removal bumps jobsRemoved so later offsets shift back.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.NetworkStatus
import app.utils.PrefKeys
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.NewPrebookingJobActivity
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.NewJobsAdapter
import com.dorrafen.driver.databinding.FragmentDecideLaterBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.model.DriverId
import com.dorrafen.driver.model.NewJob
import com.dorrafen.driver.model.NewJobNotification
import com.dorrafen.driver.model.NewPreBookingJob
import com.dorrafen.driver.model.OnGoingTripChanged
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class DecideLaterFragment : ContentFragment<Void>() {

    /**
     * Holds the last non-empty page from the server; it is read only by the merge loop in
     * callDecideLaterList, and onResume resets it.
     */
    private var decideLaterJobList: ArrayList<NewPreBookingJob>? = null
    /**
     * Highest page requested so far, counted from 1; the scroll listener raises it and
     * restorePaging lowers it again.
     */
    private var pageNumber = 1
    /**
     * Count of jobs taken out of the list since onResume, subtracted from the request offset so
     * rows that slid up after a removal are not skipped.
     */
    private var jobsRemoved = 0
    private lateinit var binding: FragmentDecideLaterBinding
    /**
     * Rows backing the adapter; the type allows nulls, and two event handlers drop a null found at
     * index 0.
     */
    internal var items = ArrayList<NewPreBookingJob?>()
    /**
     * Trip reservation ids of the rows in items, kept in step with it and used to skip duplicates
     * when a page is merged.
     */
    internal var itemsId = ArrayList<Long>()
    /**
     * Only its _limit is read, to judge from a page's size whether another page may exist.
     */
    var find_trips = NewJob()
    private var adapter: NewJobsAdapter? = null
    /**
     * Loading row shown under the list while a next page is pending.
     */
    private var footerView: View? = null
    /**
     * Gate for the scroll listener: cleared when a page request is posted, and set again when a
     * full page comes back or when restorePaging undoes a failed page.
     */
    private var loadMore = true
    private var appUtils: AppUtils? = null
    /**
     * Delays the next-page request; onDestroy clears it.
     */
    private val pagingHandler = Handler()

    override fun getLayout(): Int {
        return LayoutIds.decideLater
    }

    /**
     * Handles the return from NewPrebookingJobActivity, which the item click starts with request
     * code 103. When the result code is 0 (Activity.RESULT_CANCELED), the job whose
     * tripReservationId came back in the extras is taken out of both lists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 103 && resultCode == 0) {
            val tripReservationIdKey = data?.getLongExtra(PrefKeys.tripReservationIdKey(), 0)
            var removeJob: NewPreBookingJob? = null
            for ((index, item) in items.withIndex()) {
                if (item != null) {
                    val tripReservationId = item.tripReservationId
                    if (tripReservationId == tripReservationIdKey) {
                        removeJob = item
                    }
                }
            }
            if (removeJob != null) {
                // Counting the removal lowers the next page's offset by one: page 2 after one
                // removal starts at 9 instead of 10.
                jobsRemoved++
                items.remove(removeJob)
                itemsId.remove(removeJob.tripReservationId)
                requireActivity().runOnUiThread {
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets the @Subscribe handlers below receive events; onDestroy unregisters.
        EventBus.getDefault().register(this)
        appUtils = AppUtils.getOrCreate(requireActivity())
        val rootActivity = activity as RootActivity
        rootActivity.hideTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDecideLaterBinding.bind(view)

        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated once with no parent, and attached to the list only while a page is loading.
        footerView = inflater.inflate(LayoutIds.footer, null, false)
        adapter = NewJobsAdapter(requireActivity(), items)
        // titleText is shown in place of the list while the adapter has no rows.
        binding.itemList.setEmptyView(binding.titleText)
        // Opens the job detail screen only when the device reports Wi-Fi or mobile data; otherwise
        // an alert says the network is unavailable.
        binding.itemList.setOnItemClickListener { parent, view1, position, id ->
            val selectedItem = items[position] as NewPreBookingJob
            val networkStatus = NetworkStatus.getStatus(activity)
            if (networkStatus == NetworkStatus.WIFI || networkStatus == NetworkStatus.MOBILE) {
                appUtils!!.dismissProgressDialog(activity)
                val bundle = Bundle()
                bundle.putLong(PrefKeys.tripRequestOfferIdKey(), selectedItem.tripRequestOfferId)
                bundle.putLong(PrefKeys.tripReservationDriverRequestIdKey(), selectedItem.tripReservationDriverRequestId!!)
                bundle.putLong(PrefKeys.tripReservationIdKey(), selectedItem.tripReservationId)
                val fragmentIntent = Intent(activity, NewPrebookingJobActivity::class.java)
                fragmentIntent.putExtras(bundle)
                // Request code 103 is the one onActivityResult checks before removing the job.
                startActivityForResult(fragmentIntent, 103)
            } else {
                Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.networkUnavailable), getString(android.R.string.ok), "")
            }
        }
        binding.itemList.setOnScrollListener(object : AbsListView.OnScrollListener {
            var currentFirstVisibleItem = 0
            var currentVisibleItemCount = 0
            var currentScrollState = 0
            var totalItemCount = 0
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                this.currentFirstVisibleItem = firstVisibleItem
                this.currentVisibleItemCount = visibleItemCount
                this.totalItemCount = totalItemCount
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                this.currentScrollState = scrollState
                this.isScrollCompleted()
            }

            // Requests the next page once the list rests at its last item
            private fun isScrollCompleted() {
                if (this.currentVisibleItemCount > 0 && this.currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // True when the rows through the last one are on screen, e.g. first visible 8
                    // plus 2 visible of 10 total. The page number is raised before the request so
                    // a failure can be rolled back, and loadMore is cleared so later idle events
                    // queue no second load during the 2-second delay.
                    if (this.totalItemCount == this.currentFirstVisibleItem + this.currentVisibleItemCount && loadMore) {
                        pageNumber++
                        binding.itemList.addFooterView(footerView)
                        pagingHandler.postDelayed({
                            callDecideLaterList(pageNumber)
                        }, 2000)
                        loadMore = false
                    }
                }
            }
        })
        binding.itemList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        val rootActivity = activity as RootActivity
        rootActivity.hideTabs()
        // Each resume restarts paging at page 1 with no removals counted; rows already in items
        // stay, and the id check in the merge keeps them from being added twice.
        pageNumber = 1
        jobsRemoved = 0
        decideLaterJobList = ArrayList()
        callDecideLaterList(pageNumber)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Drops a next-page request still waiting in the handler, so it cannot run after the
        // fragment is destroyed.
        pagingHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Undoes the page step made by the scroll listener when that page failed, so the same page is
     * requested on the next scroll to the end. Page 1 is never rolled back. Nothing changes if
     * pageNumber has already moved on, e.g. when onResume reset it to 1 while page 3 was loading.
     */
    private fun restorePaging(requestedPage: Int) {
        if (requestedPage > 1 && pageNumber == requestedPage) {
            pageNumber--
            loadMore = true
        }
    }

    /**
     * The parameter shadows the pageNumber field, so the callbacks pass the requested page to
     * restorePaging. The offset is (page − 1) × limit minus removals: page 3 with 2 jobs removed
     * gives 30 − 10 − 2 = 18.
     */
    private fun callDecideLaterList(pageNumber: Int) {
        appUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        val driverId = DriverId()
        // The stored driver id is sent only when it is not the literal "default"; otherwise
        // driverDetailId keeps whatever DriverId gives it.
        if (!PreferenceStore.getInstance(requireContext())!!.getString(PrefKeys.driverIdKey()).equals("default", ignoreCase = true)) {
            driverId.driverDetailId = PreferenceStore.getInstance(requireContext())!!.getString(PrefKeys.driverIdKey()).toLong()
        }
        driverId.limit = 10
        driverId.offSet = (pageNumber * driverId.limit!!) - driverId.limit!! - jobsRemoved

        val call = communicationManager?.getAllDecideLaterTrips(driverId)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val dataObject = response.body()!!
                        val status = dataObject.get("status").asString.toInt()
                        // A response arriving after the fragment stops being resumed is dropped,
                        // leaving the lists untouched.
                        if (isResumed) {
                            if (status == 1000) {
                                val returnType = object : TypeToken<ArrayList<NewPreBookingJob?>?>() {}.type
                                val jobList: ArrayList<NewPreBookingJob> = Gson().fromJson(dataObject.get("data"), returnType)
                                // A page shorter than find_trips._limit is taken as the last one,
                                // so the scroll listener stops asking.
                                loadMore = jobList.size == find_trips._limit
                                if (jobList.size > 0) {
                                    decideLaterJobList = jobList
                                    for ((index, job) in decideLaterJobList!!.withIndex()) {
                                        // Skips a job whose reservation id is already shown, as
                                        // when offsets overlap after removals or when onResume
                                        // reloads page 1 over rows still in items.
                                        if (!itemsId.contains(job.tripReservationId)) {
                                            items.add(job)
                                            itemsId.add(job.tripReservationId)
                                        }
                                    }
                                    adapter!!.notifyDataSetChanged()
                                }
                                appUtils!!.dismissProgressDialog(activity)
                                binding.itemList.removeFooterView(footerView)
                            } else {
                                appUtils!!.dismissProgressDialog(activity)
                                binding.itemList.removeFooterView(footerView)
                                // Any status other than 1000 shows the server's message and rolls
                                // the page back.
                                restorePaging(pageNumber)
                                Dialog.customAlertDialogNoAction(requireActivity(), dataObject.get("message").asString, getString(android.R.string.ok), "")
                            }
                        }
                    }
                } else {
                    binding.itemList.removeFooterView(footerView)
                    appUtils!!.dismissProgressDialog(activity)
                    restorePaging(pageNumber)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                restorePaging(pageNumber)
                binding.itemList.removeFooterView(footerView)
                appUtils!!.dismissProgressDialog(activity)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEvent(newJobNotification: NewJobNotification) {
        var removeJob: NewPreBookingJob? = null
        if (newJobNotification.isRemove) {
            for ((index, item) in items.withIndex()) {
                val tripReservationDriverRequestId = item?.tripReservationDriverRequestId
                if (tripReservationDriverRequestId != null && tripReservationDriverRequestId == newJobNotification.tripReservationDriverRequestId) {
                    removeJob = item
                }
            }
            if (removeJob != null) {
                jobsRemoved++
                items.remove(removeJob)
                itemsId.remove(removeJob.tripReservationId)
                // A null row left at the head after the removal is dropped too.
                if (items.isNotEmpty() && items[0] == null) {
                    items.removeAt(0)
                }
                // ThreadMode.MAIN delivers this on the UI thread, where the list and the adapter
                // are changed.
                requireActivity().runOnUiThread {
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(onGoingTripChanged: OnGoingTripChanged?) {
        var removeJob: NewPreBookingJob? = null
        if (onGoingTripChanged!!.type == "COM_BOOK_CANCEL_DRIVER_REQUEST_MANUAL") {
            for ((index, item) in items.withIndex()) {
                val tripReservationId = item?.tripReservationId
                if (tripReservationId == onGoingTripChanged.tripReservationId) {
                    removeJob = item
                }
            }
            if (removeJob != null) {
                jobsRemoved++
                items.remove(removeJob)
                itemsId.remove(removeJob.tripReservationId)
                if (items.isNotEmpty() && items[0] == null) {
                    items.removeAt(0)
                }
                requireActivity().runOnUiThread {
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(newJob: NewPreBookingJob) {
        var removeJob: NewPreBookingJob? = null
        if (newJob.type.equals("COM_BOOK_CANCEL_DRIVER_REQUEST_MANUAL", ignoreCase = true)) {
            for ((index, item) in items.withIndex()) {
                if (item != null && item.tripReservationDriverRequestId == newJob.tripReservationDriverRequestId) {
                    removeJob = item
                }
            }
            if (removeJob != null) {
                jobsRemoved++
                items.remove(removeJob)
                itemsId.remove(removeJob.tripReservationId)
                (activity as RootActivity).runOnUiThread {
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments; its data is loaded in onResume.
         */
        fun newInstance(): DecideLaterFragment {
            return DecideLaterFragment()
        }
    }
}
