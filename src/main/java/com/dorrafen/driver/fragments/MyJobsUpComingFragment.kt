/*
 * Shows the driver's upcoming jobs as a paged list, adding a date header whenever the first nine
 * characters of a job's travel date-time differ from the previous job's. onResume clears the state
 * and asks for page 1, and scrolling to the bottom while idle asks for the next page after two
 * seconds. Each response appends header and job rows to the items list that the adapter draws, and
 * pageFailed rolls the page counter back after an error. An OnGoingTripChanged event removes the
 * matching job row and raises jobsRemoved, which moves later page offsets back. Tapping a job
 * opens EnrouteFragment or UpComingFragment through EventBus.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.PendingJobAdapter
import com.dorrafen.driver.databinding.FragmentTripUpcomingBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.Item
import com.dorrafen.driver.model.OnGoingTripChanged
import com.dorrafen.driver.model.PendingJobItem
import com.dorrafen.driver.model.SectionItem
import com.dorrafen.driver.model.request.PendingJob
import com.dorrafen.driver.model.response.PendingJobResponse
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import preferences.PreferenceStore
import app.resources.LayoutIds
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.AppUtils
import app.utils.NetworkStatus
import app.utils.PrefKeys

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
class MyJobsUpComingFragment : ContentFragment<Void>() {
    /**
     * Holds the last page parsed from the server, replaced by each non-empty page before its rows
     * are built.
     */
    private var driverPendingJobList: MutableList<PendingJobResponse>? = null
    /**
     * Stays empty until the first page arrives, and that emptiness is how the row builder
     * recognises the first page; on later pages its last entry is the job a new page's first job
     * is compared with. onResume resets it to an empty list.
     */
    private var driverPendingJobListBackup: MutableList<PendingJobResponse>? = null
    /**
     * Loading row, inflated once; it is added below the list when a further page is scheduled and
     * removed when that page finishes or fails.
     */
    private var footerView: View? = null

    /**
     * The number of jobs removed by events since page 1 was requested, subtracted from every
     * later offset.
     */
    private var jobsRemoved = 0

    private lateinit var binding: FragmentTripUpcomingBinding
    /**
     * Filled from the stored trip-id preference only when that value isn't "default"; a still-null
     * value makes the tap handler's tripId!! throw.
     */
    private var tripId: Long? = null
    /**
     * Page last asked for, counting from 1; with a limit of 10, page n starts at offset 10 * (n -
     * 1) - jobsRemoved.
     */
    private var pageNumber = 1
    /**
     * Lets the scroll listener request a page only while true. It is cleared when a page is
     * scheduled, set to true again only when a page comes back with exactly limit jobs, and also
     * set by pageFailed.
     */
    private var loadingMore = true
    /**
     * Mixed rows in server order: SectionItem headers and PendingJobItem jobs, shared by the
     * adapter, the tap handler and onEvent.
     */
    private var items = ArrayList<Item>()
    private var adapter: PendingJobAdapter? = null
    /**
     * One request body reused by every page call; limit, the upcoming flag and the offset are set
     * again before each call.
     */
    private var pendingJob = PendingJob()
    private var appUtils: AppUtils? = null
    /**
     * Runs delayed page loads on the main thread; onPause clears its queue so no load starts while
     * paused.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun getLayout(): Int {
        return LayoutIds.fragmentTripUpcoming
    }

    @SuppressLint("InflateParams")
    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)
        // The AppUtils instance is stored because every progress-dialog call below goes through it
        // with !!, so this must run before the first request.
        appUtils = AppUtils.getOrCreate(requireActivity())
        (requireActivity() as RootActivity).visibleTabs()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = FragmentTripUpcomingBinding.bind(view)
        // Inflated without a parent, hence the InflateParams suppression, so the same view can be
        // added and removed as a footer many times.
        footerView =
            (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                LayoutIds.listFooter,
                null,
                false
            )
        adapter = PendingJobAdapter(requireActivity(), items)
        binding.tripList.setEmptyView(binding.emptyText)
        // The size check skips positions beyond items, which the footer row can have. A tap on a
        // header fails the cast to PendingJobItem, and the catch below takes that exception and
        // any other thrown here.
        binding.tripList.setOnItemClickListener { _, _, position: Int, _ ->
            try {
                if (items.size > position) {
                    val item = items[position] as PendingJobItem
                    val connectionStatus = NetworkStatus.getStatus(activity)
                    if (connectionStatus == NetworkStatus.WIFI
                        || connectionStatus == NetworkStatus.MOBILE
                    ) {
                        appUtils!!.dismissProgressDialog(activity)
                        // A job with tripStatus 3 goes to EnrouteFragment with the trip id, the
                        // reservation id and fragment setting 0. Any other status, or no job data,
                        // opens UpComingFragment with the tapped item as its model.
                        if (item.driverJobs != null && item.driverJobs!!
                                .tripStatus != null && item.driverJobs!!
                                .tripStatus == 3
                        ) {
                            // The stored trip id is used only when it isn't "default", compared
                            // without case; otherwise tripId keeps its earlier value.
                            if (!PreferenceStore.getInstance(
                                    requireActivity()
                                )!!.getString(
                                    PrefKeys.getTripIdPrefKey()
                                ).equals(
                                    "default",
                                    true
                                )
                            ) {
                                tripId =
                                    PreferenceStore.getInstance(requireActivity())!!.getString(
                                        PrefKeys.getTripIdPrefKey()
                                    ).toLong()
                            }
                            val bundle = Bundle()
                            bundle.putLong(PrefKeys.getBundleTripIdKey(), tripId!!)
                            bundle.putLong(
                                PrefKeys.getBundleTripReservationIdKey(),
                                item.driverJobs!!.tripReservationId!!
                            )
                            bundle.putInt(PrefKeys.getBundleFragmentSettingsKey(), 0)
                            EventBus.getDefault().post(
                                SwitchContentFragmentEvent.create(EnrouteFragment::class.java)
                                    .withFragmentSettings(bundle)
                            )
                        } else {
                            EventBus.getDefault()
                                .post(
                                    SwitchContentFragmentEvent.create(
                                        UpComingFragment::class.java
                                    ).withModelObject(
                                        requireActivity(), item
                                    )
                                )
                        }
                    } else {
                        // When offline, only this alert is shown and the screen doesn't change.
                        Dialog.customAlertDialogNoAction(
                            requireActivity(),
                            getString(StringIds.no_internet_connection),
                            getString(android.R.string.ok),
                            ""
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Scroll listener for paging: onScroll only records positions, and the load decision is
        // made when the scroll state changes.
        binding.tripList.setOnScrollListener(object : AbsListView.OnScrollListener {
            var currentFirstVisibleItem = 0
            var currentVisibleItemCount = 0
            var currentScrollState = 0
            var totalItemCount = 0
            private fun isScrollCompleted() {
                // Loads more only when the list is idle, at least one row is visible, the last
                // visible position reaches the total count and loadingMore is true. Example: first
                // 12, 8 visible, total 20 gives 12 + 8 == 20, so the next page is scheduled.
                if (this.currentVisibleItemCount > 0 && currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && totalItemCount == currentFirstVisibleItem + currentVisibleItemCount && loadingMore) {
                    // The counter moves forward before the delayed call, so a failure can be
                    // matched to the current page in pageFailed.
                    pageNumber++
                    binding.tripList.addFooterView(footerView)
                    handler.postDelayed(
                        { callDriverReservation(pageNumber) },
                        2000
                    )
                    // Cleared at once so another idle state at the bottom during the two-second
                    // wait doesn't schedule the same page twice.
                    loadingMore = false
                }
            }

            // called when scrolling, view is the view of list, first is first visible item, viewCount are the number of viewable items on the screen, total is the number of items in the list
            override fun onScroll(
                view: AbsListView,
                first: Int,
                viewCount: Int,
                total: Int
            ) {
                currentFirstVisibleItem = first
                currentVisibleItemCount = viewCount
                totalItemCount = total
            }

            // called when scrolling state changes
            override fun onScrollStateChanged(
                view: AbsListView,
                scrollState: Int
            ) {
                currentScrollState = scrollState
                isScrollCompleted()
            }
        })
        binding.tripList.adapter = adapter
    }

    override fun onPause() {
        super.onPause()
        // Stops pending page loads and event delivery while paused; onResume turns delivery back
        // on.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Every resume drops the old rows and starts again from page 1 with jobsRemoved at 0, so
        // offsets are counted from a fresh server list.
        val connectionStatus = NetworkStatus.getStatus(activity)
        if (connectionStatus == NetworkStatus.WIFI
            || connectionStatus == NetworkStatus.MOBILE
        ) {
            appUtils!!.dismissProgressDialog(activity)
            adapter!!.clear()
            pageNumber = 1
            jobsRemoved = 0
            driverPendingJobList = ArrayList()
            driverPendingJobListBackup = ArrayList()
            callDriverReservation(pageNumber)
        } else {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_internet_connection),
                getString(android.R.string.ok),
                ""
            )
        }
        // Registers whether or not the device is online, so it pairs with the unregister in
        // onPause.
        EventBus.getDefault().register(this)
    }

    /**
     * Fetches one page of upcoming jobs and adds its rows to items; a non-success status, a
     * non-200 code or a network failure sends the page to pageFailed.
     */
    private fun callDriverReservation(page: Int) {
        // The dialog's cancel action only dismisses it, and every branch of the callback below
        // dismisses it as well.
        appUtils!!.showLoadingDialog { obj: DialogInterface -> obj.dismiss() }
        pendingJob._limit = 10
        pendingJob.setUpcomming(true)
        // With limit 10, page 1 gives startAt 10 and offset 0 when nothing has been removed.
        val startAt = pendingJob._limit!! * page
        // The offset is pulled back by one for each job removed since page 1 was fetched, because
        // those rows are no longer on the server list. Example: limit 10, page 3, one removed
        // gives startAt 30 and offset 30 - 10 - 1 = 19.
        pendingJob._offSet = startAt - pendingJob._limit!! - jobsRemoved
        val communicationManager = communicationManager
        val webService =
            communicationManager?.pendingTripList(pendingJob)
        // Runs asynchronously, so pageNumber may have changed by the time this answers; pageFailed
        // checks for that.
        webService?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                val responseCode = response.code()
                if (responseCode == 200) {
                    if (response.body() == null) {
                        appUtils!!.dismissProgressDialog(activity)
                        return
                    }
                    val es = response.body()
                    val jsonObject = es!!
                    // The status arrives as a JSON string and is turned into an Int, so a
                    // non-numeric value throws here.
                    val status = jsonObject["status"].asString
                        .toInt()
                    // A reply arriving after onPause only closes the dialog; its rows are dropped
                    // because the next onResume reloads from page 1.
                    if (isResumed) {
                        // Only status 1000 is handled as success; any other status shows the
                        // server's message and rolls the page back.
                        if (status == 1000) {
                            val token: TypeToken<ArrayList<PendingJobResponse>> =
                                object : TypeToken<ArrayList<PendingJobResponse>>() {}
                            val list = Gson().fromJson<ArrayList<PendingJobResponse>>(
                                jsonObject["data"],
                                token.getType()
                            )
                            // A full page means more may follow. Example: 7 jobs out of a limit of
                            // 10 sets loadingMore to false, and no scroll loads happen until the
                            // next onResume.
                            loadingMore = list.size == pendingJob._limit
                            if (list.size > 0) {
                                driverPendingJobList = list
                                // A header goes before the very first job of the list, and before
                                // any job whose first nine date-time characters differ, ignoring
                                // case, from those of the job before it. For index 0 of a later
                                // page, the job before it is the last one in the backup list.
                                for (i in list.indices) {
                                    if (i == 0 && driverPendingJobListBackup!!.size <= 0) {
                                        items.add(SectionItem(driverPendingJobList!![i].travelDateTime!!))
                                        items.add(PendingJobItem(driverPendingJobList!![i]))
                                    } else {
                                        if (driverPendingJobListBackup!!.size <= 0) {
                                            if (driverPendingJobList!![i].travelDateTime!!.substring(
                                                    0,
                                                    9
                                                ).equals(
                                                    driverPendingJobList!![i - 1].travelDateTime!!.substring(
                                                        0,
                                                        9
                                                    ), true
                                                )
                                            ) {
                                                items.add(PendingJobItem(driverPendingJobList!![i]))
                                            } else {
                                                items.add(SectionItem(driverPendingJobList!![i].travelDateTime!!))
                                                items.add(PendingJobItem(driverPendingJobList!![i]))
                                            }
                                        } else if (i == 0) {
                                            if (driverPendingJobList!![i].travelDateTime!!.substring(
                                                    0,
                                                    9
                                                ).equals(
                                                    driverPendingJobListBackup!![driverPendingJobListBackup!!.size - 1].travelDateTime!!.substring(
                                                        0,
                                                        9
                                                    ), true
                                                )
                                            ) {
                                                items.add(PendingJobItem(driverPendingJobList!![i]))
                                            } else {
                                                items.add(SectionItem(driverPendingJobList!![i].travelDateTime!!))
                                                items.add(PendingJobItem(driverPendingJobList!![i]))
                                            }
                                        } else {
                                            if (driverPendingJobList!![i].travelDateTime!!.substring(
                                                    0,
                                                    9
                                                ).equals(
                                                    driverPendingJobList!![i - 1].travelDateTime!!.substring(
                                                        0,
                                                        9
                                                    ), true
                                                )
                                            ) {
                                                items.add(PendingJobItem(driverPendingJobList!![i]))
                                            } else {
                                                items.add(SectionItem(driverPendingJobList!![i].travelDateTime!!))
                                                items.add(PendingJobItem(driverPendingJobList!![i]))
                                            }
                                        }
                                    }
                                }
                                // pages start at 1, so the first page seeds the backup list
                                if (driverPendingJobListBackup!!.size <= 0 && page == 1) {
                                    driverPendingJobListBackup = driverPendingJobList
                                }
                                if (driverPendingJobListBackup!!.size > 0 && page > 0) {
                                    driverPendingJobListBackup!!.addAll(driverPendingJobList!!)
                                }
                                // Redraws only when rows were added; an empty page leaves the list
                                // unchanged.
                                adapter!!.notifyDataSetChanged()
                            }
                            appUtils!!.dismissProgressDialog(activity)
                            // The footer comes off after every successful page, including an empty
                            // one.
                            binding.tripList.removeFooterView(footerView)
                        } else {
                            appUtils!!.dismissProgressDialog(activity)
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                jsonObject["message"].asString,
                                getString(android.R.string.ok), ""
                            )
                            pageFailed(page)
                        }
                    } else {
                        appUtils!!.dismissProgressDialog(activity)
                    }
                } else {
                    appUtils!!.dismissProgressDialog(activity)
                    // A non-200 code rolls the page back before the response goes to
                    // handleUnAuthorized.
                    pageFailed(page)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(
                call: Call<JsonObject?>,
                t: Throwable
            ) {
                appUtils!!.dismissProgressDialog(activity)
                // A network failure closes the dialog and rolls the page back, so the same page
                // can be requested again.
                pageFailed(page)
            }
        })
    }

    /**
     * Takes the footer off and lets a later scroll request the same page again.
     */
    private fun pageFailed(page: Int) {
        // Acts only while resumed and only for the page still current. Example: page 3 fails while
        // pageNumber is 3, so pageNumber becomes 2 and loadingMore becomes true, and the next
        // bottom scroll asks for page 3 again.
        if (isResumed && page == pageNumber) {
            binding.tripList.removeFooterView(footerView)
            pageNumber = page - 1
            loadingMore = true
        }
    }

    /**
     * Asks for the dashboard's last job. When the status is 1000 and the data isn't JSON null, it
     * opens UpComingFragment with that job and stores two widget flags as "true"; failures and
     * other answers are ignored.
     */
    private fun homeTripListWebServices() {
        val communicationManager = communicationManager
        val webService2 = communicationManager?.callDashBoardLastJob()
        webService2?.enqueue(object : Callback<JsonObject?> {
            @SuppressLint("ClickableViewAccessibility")
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {

                if (response.code() == 200) {
                    if (response.body() == null) {
                        return
                    }
                    val es = response.body()
                    val jsonObject = es!!
                    val status = jsonObject["status"].asString
                        .toInt()
                    if (status == 1000) {
                        if (!jsonObject["data"].isJsonNull) {
                            val pendingJobResponse = Gson().fromJson(
                                jsonObject["data"],
                                PendingJobResponse::class.java
                            )
                            // Stores this fragment's class name in the shared GlobalData before
                            // switching screens.
                            GlobalData.getInstance()!!.redirectToScreen =
                                javaClass.name
                            EventBus.getDefault()
                                .post(
                                    SwitchContentFragmentEvent.create(
                                        UpComingFragment::class.java
                                    ).withModelObject(
                                        requireContext(),
                                        PendingJobItem(pendingJobResponse)
                                    )
                                )
                            PreferenceStore.getInstance(requireContext())
                                ?.putString("WIDGET_JOB_OPEN", "true")
                            PreferenceStore.getInstance(requireContext())
                                ?.putString("WIDGET_COMMON", "true")
                        }
                    }
                }
            }

            override fun onFailure(
                call: Call<JsonObject?>,
                t: Throwable
            ) {
            }
        })
    }

    @Subscribe
    fun onEvent(event: OnGoingTripChanged?) {
        // The holders carry the match out of the loop and into the runOnUiThread lambda below.
        val localKey = Ref.ObjectRef<String?>()
        val tempItem = Ref.ObjectRef<PendingJobItem?>()
        for (item in items) {
            if (item != null && !item.isSection) {
                val pendingJobItem = item as PendingJobItem
                if (pendingJobItem.driverJobs != null
                    && pendingJobItem.driverJobs!!.tripReservationId == event!!.tripReservationId
                ) {
                    localKey.element = pendingJobItem.driverJobs!!.travelDateTime
                    tempItem.element = pendingJobItem
                }
            }
        }
        if (tempItem.element != null) {
            // EventBus calls a plain @Subscribe method on the posting thread, so the change to
            // items and the adapter is moved to the UI thread here.
            requireActivity().runOnUiThread {
                // This shifts the offset of every later page request back by one.
                jobsRemoved++
                items.remove(tempItem.element!!)
                // Removes the first item that equals a SectionItem built from the removed job's
                // date-time, using that type's equality.
                items.remove(SectionItem(localKey.element!!))
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Plain factory with no arguments; nothing is placed in a bundle.
         */
        fun newInstance(): MyJobsUpComingFragment {
            return MyJobsUpComingFragment()
        }
    }
}
