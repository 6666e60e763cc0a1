/*
 * Shows the driver's completed trips as a paged list, with a date header row before each run of
 * trips whose dates match, and opens a trip's details when its row is tapped. Every resume resets
 * paging and loads page 1. Scrolling to the bottom while idle loads the next page after a short
 * delay. Each response adds header and trip rows to the shared items list that the adapter
 * displays. The pageNumber, loadingMore and footer state are shared by the scroll listener, the
 * network callbacks and restorePaging, and restorePaging undoes the paging step when a page fails.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.NetworkStatus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.PendingJobAdapter2
import com.dorrafen.driver.databinding.FragmentTripCompletedBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.DriverJobs
import com.dorrafen.driver.model.Item
import com.dorrafen.driver.model.PendingJobItem
import com.dorrafen.driver.model.SectionItem
import com.dorrafen.driver.model.request.PendingJob
import com.dorrafen.driver.model.response.PendingJobResponse
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class MyJobsCompletedFragment : ContentFragment<Void>() {

    /**
     * Created in onInjectionHappened, so any use before that throws on the null assertion; it
     * shows and dismisses the loading dialog.
     */
    private var appUtils: AppUtils? = null

    /**
     * Loading row added to the list's footer while a further page is pending; it is inflated once
     * in onViewCreated and reused for every page.
     */
    private var footerView: View? = null
    /**
     * One-based number of the last page requested; the scroll listener increments it before
     * scheduling a load, and onResume sets it back to 1.
     */
    private var pageNumber = 1
    private var driverJobList: MutableList<DriverJobs>? = null
    private var driverJobListBackup: MutableList<DriverJobs>? = null
    /**
     * Holds only the trips from the most recent response.
     */
    private var driverPendingJobList: MutableList<PendingJobResponse>? = null
    /**
     * Every trip received since the last resume, in order; its last entry supplies the previous
     * date for the first trip of the next page.
     */
    private var driverPendingJobListBackup: MutableList<PendingJobResponse>? = null

    private lateinit var binding: FragmentTripCompletedBinding
    /**
     * Rows shown by the adapter, a mix of SectionItem headers and PendingJobItem trips; the
     * response handler appends to it directly and then notifies the adapter.
     */
    private var items: ArrayList<Item> = arrayListOf()
    private var adapter: PendingJobAdapter2? = null
    private var pendingJob: PendingJob = PendingJob()
    private var jobsRemoved = 0
    /**
     * True while another page may exist and no page request is pending; the scroll listener only
     * asks for a page while it is true.
     */
    private var loadingMore = true
    /**
     * Handler for the delayed page loads; onPause removes its pending callbacks, so a scheduled
     * load does not run while the fragment is paused.
     */
    private val handler = Handler()

    companion object {
        fun newInstance(): MyJobsCompletedFragment {
            return MyJobsCompletedFragment()
        }
    }

    override fun getLayout(): Int {
        return LayoutIds.fragment_trip_completed
    }

    @SuppressLint("InflateParams")
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        // Gets the shared AppUtils for this context, then has the hosting RootActivity run
        // visibleTabs.
        super.onCreate(savedInstanceState)
        appUtils = AppUtils.getOrCreate(requireContext())

        val act = requireActivity() as RootActivity
        act.visibleTabs()
    }


    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Each resume starts again from page 1 with empty trip lists, so the first response is treated
     * as a first page and gets a leading header.
     */
    override fun onResume() {
        super.onResume()
        adapter?.clear()
        pageNumber = 1
        jobsRemoved = 0
        driverPendingJobList = ArrayList()
        driverPendingJobListBackup = ArrayList()
        callDriverCompletedReservation(pageNumber)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTripCompletedBinding.bind(view)

        // Inflated without a parent, because the list adds and removes it as a footer.
        footerView = (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(LayoutIds.item_footer, null, false);

        adapter = PendingJobAdapter2(requireActivity(), items)


        // The text view is shown in place of the list while the adapter has no rows.
        binding!!.listView.emptyView = binding!!.textView
        driverJobList = ArrayList()
        driverJobListBackup = ArrayList()

        // The position check skips taps on rows past the end of items, such as the footer row.
        binding!!.listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                if (items.size > position) {

                    val pendingJobItem =
                        items[position] as PendingJobItem
                    // Opens the trip only when the device reports Wi-Fi or mobile data; otherwise
                    // an alert says there is no internet connection.
                    val status: Int = NetworkStatus.getStatus(activity)
                    if (status == NetworkStatus.WIFI
                                || status == NetworkStatus.MOBILE
                    ) {
                        appUtils!!.dismissProgressDialog(requireContext())
                        // Posts an event that switches the content to CompletedFragment and
                        // carries the tapped trip as its model object.
                        EventBus.getDefault().post(
                            SwitchContentFragmentEvent.create(
                                CompletedFragment::class.java
                            ).withModelObject(requireActivity(),pendingJobItem)
                        )
                    } else {
                        Dialog.customAlertDialogNoAction(
                            requireActivity(),
                            getString(StringIds.no_internet_connection),
                            getString(android.R.string.ok), ""
                        )
                    }

                }
            }


        binding!!.listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            var currentVisibleItemCount = 0
            var currentScrollState = 0
            var currentFirstVisibleItem = 0
            var totalItemCount = 0

            private fun isScrollCompleted() {
                // Loads more only when scrolling has stopped, the last visible row is the last
                // row, and loadingMore is set; for example, with 20 rows, 5 visible and the first
                // visible at 15, 15 + 5 = 20 triggers page pageNumber + 1.
                if (currentVisibleItemCount > 0 && currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && totalItemCount == currentFirstVisibleItem + currentVisibleItemCount && loadingMore) {
                    // It is time to add new data.
                    pageNumber += 1
                    // The footer shows while the next page loads. It is removed once the response
                    // has been handled, or by restorePaging when the page fails.
                    binding!!.listView.addFooterView(footerView);
                    handler.postDelayed(
                        { callDriverCompletedReservation(pageNumber) },
                        500
                    )

                    // This blocks further triggers until a response sets it again from the page
                    // size, or restorePaging does after a failure.
                    loadingMore = false

                }
            }

            // Only stores the positions, which isScrollCompleted reads when scrolling stops.
            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                currentFirstVisibleItem = firstVisibleItem
                currentVisibleItemCount = visibleItemCount
                this.totalItemCount = totalItemCount
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                currentScrollState = scrollState
                isScrollCompleted()
            }
        })

        binding!!.listView.adapter = adapter
    }


    /**
     * Requests one page of completed trips (upcoming set to false) and adds the returned trips to
     * items.
     */
    private fun callDriverCompletedReservation(pageNumber: Int) {


        appUtils!!.showLoadingDialog { dialog ->
            dialog.dismiss()

        }

        // Ten trips per page; the offset skips the earlier pages, so page 3 gives 10 × 3 − 10 =
        // 20.
        pendingJob._limit = 10
        pendingJob.setUpcomming(false)
        pendingJob._offSet = (pendingJob._limit!! * pageNumber) - pendingJob._limit!!

        // Without a communication manager, no request is sent.
        val communicationManager = communicationManager ?: return
        val getPendingJobList = communicationManager.pendingTripList(pendingJob)
        getPendingJobList?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {

                // Any HTTP code other than 200 rolls paging back before handleUnAuthorized gets
                // the response; the dismiss is wrapped because requireContext throws once the
                // fragment is detached.
                if (response.code() != 200) {
                    try {
                        appUtils!!.dismissProgressDialog(requireContext())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    restorePaging(pageNumber)
                    handleUnAuthorized(response)

                } else {
                    if (response.body() == null) return


                    val jsonResponse = response.body()
                    // The API also reports its own result in the body's status field, read as text
                    // and parsed to an integer; a missing or non-numeric value throws here.
                    val status = jsonResponse!!["status"].asString.toInt()

                    // Responses that arrive while the fragment is not resumed are dropped, since
                    // onResume reloads from page 1 anyway.
                    if (!isResumed) return

                    // Any status other than 1000 is an API error, and its message is shown to the
                    // driver.
                    if (status != 1000) {

                        appUtils!!.dismissProgressDialog(requireContext())
                        restorePaging(pageNumber)



                        Dialog.customAlertDialogNoAction(
                            requireActivity(),
                            jsonResponse["message"].asString,
                            getString(android.R.string.ok), ""
                        )

                        return
                    }
                    // A TypeToken keeps the list's element type, so Gson builds PendingJobResponse
                    // objects from the data array.
                    val type: Type = object : TypeToken<ArrayList<PendingJobResponse>>() {}.type
                    val fromJson: ArrayList<PendingJobResponse> =
                        Gson().fromJson(
                            jsonResponse["data"],
                            type
                        )

                    // A full page means more trips may follow; a page of 7 leaves loadingMore
                    // false and ends paging until the next resume.
                    loadingMore = fromJson.size == pendingJob._limit
                    if (fromJson.size > 0) {
                        val pendingJobResponses = fromJson
                        driverPendingJobList = pendingJobResponses
                        // A section header is added whenever the date differs from the previous job
                        for (i in pendingJobResponses.indices) {



                            // The very first trip since the last resume always starts with a
                            // header.
                            if (i == 0 && driverPendingJobListBackup!!.size <= 0) {
                                items.add(
                                    SectionItem(
                                        pendingJobResponses[i].travelDateTime!!
                                    )
                                )
                                items.add(
                                    PendingJobItem(pendingJobResponses[i])
                                )
                                continue
                            }
                            // Dates are compared by the first nine characters of travelDateTime,
                            // ignoring case, so a header appears when those characters differ from
                            // the previous trip's.
                            val currentJobDate: String =
                                if (driverPendingJobListBackup!!.size <= 0) {
                                    pendingJobResponses[i].travelDateTime!!.substring(
                                        0,
                                        9
                                    )
                                } else if (i == 0) {
                                    pendingJobResponses[i].travelDateTime!!.substring(
                                        0,
                                        9
                                    )
                                } else {
                                    pendingJobResponses[i].travelDateTime!!.substring(0, 9)
                                }
                            val previousJobDate: String =
                                if (driverPendingJobListBackup!!.size <= 0) {
                                    pendingJobResponses[i - 1].travelDateTime!!.substring(
                                        0,
                                        9
                                    )
                                } else if (i == 0) {
                                    // The first trip of a later page is compared with the last
                                    // trip kept from earlier pages, so a date run that spans two
                                    // pages gets no second header.
                                    driverPendingJobListBackup!![driverPendingJobListBackup!!.size - 1].travelDateTime!!.substring(
                                        0,
                                        9
                                    )
                                } else {
                                    pendingJobResponses[i - 1].travelDateTime!!.substring(0, 9)
                                }
                            if (currentJobDate.equals(
                                    previousJobDate,
                                    true
                                )
                            ) {

                                items.add(
                                    PendingJobItem(pendingJobResponses[i])
                                )
                            } else {
                                items.add(
                                    SectionItem(
                                        pendingJobResponses[i].travelDateTime!!
                                    )
                                )
                                items.add(
                                    PendingJobItem(pendingJobResponses[i])
                                )
                            }
                        }
                        // The first page becomes the backup list itself, and later pages are
                        // appended to it.
                        if (driverPendingJobListBackup!!.size <= 0 && pageNumber == 1) {
                            driverPendingJobListBackup = driverPendingJobList
                        } else if (driverPendingJobListBackup!!.size > 0 && pageNumber > 0) {
                            driverPendingJobListBackup!!.addAll(driverPendingJobList!!)
                        }

                        adapter!!.notifyDataSetChanged()

                    }
                    // Reached for any successful page, empty or not, so the loading dialog and
                    // footer are cleared before the next scroll.
                    appUtils!!.dismissProgressDialog(requireContext())
                    binding!!.listView.removeFooterView(footerView);



                }
            }





            // A network or conversion failure rolls paging back so that the same page can be
            // requested again.
            override fun onFailure(
                call: Call<JsonObject?>,
                t: Throwable
            ) {
                try {
                    appUtils!!.dismissProgressDialog(requireContext())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                restorePaging(pageNumber)
            }
        })
    }

    // Removes the footer after a page that did not load, steps back to the previous page and lets
    // scrolling request it again.
    private fun restorePaging(failedPage: Int) {
        // The previous page number is restored only while pageNumber still names the failed page;
        // if onResume has reset it to 1 meanwhile, it stays at 1. A failed page 3 sets it to 2, so
        // the next scroll to the bottom requests page 3 again.
        binding.listView.removeFooterView(footerView)
        if (pageNumber == failedPage && failedPage > 1) pageNumber -= 1
        loadingMore = true
    }





}
