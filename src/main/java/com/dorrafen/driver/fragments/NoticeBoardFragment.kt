/*
 * Shows a list of notices from the server, ten per page, grouped under date header rows, and also
 * adds notices that arrive as EventBus events. Each resume calls listApiCall, which resets the
 * paging state and requests page 1 through callNoticeList. When the list stops scrolling at its
 * end, the scroll listener requests the next page. Each response appends section and detail rows
 * to the shared items list that the adapter renders, and noticeListBackup keeps the notices loaded
 * so far so that a new page's first row can be compared with the previous page. Tapping a row
 * opens a NoticeBoardBottom sheet, and its viewed callback reloads the list from page 1.
 */
package com.dorrafen.driver.fragments

import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import preferences.PreferenceStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.NoticesAdapter
import com.dorrafen.driver.databinding.FragmentNoticeBoardBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.NoticeDetailsItem
import com.dorrafen.driver.model.NoticeItem
import com.dorrafen.driver.model.NoticeSectionItem
import com.dorrafen.driver.model.request.NoticeListReq
import com.dorrafen.driver.model.response.NoticeListRes

import java.net.HttpURLConnection

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = true, transition = FragmentConfiguration.Transition.None)
class NoticeBoardFragment : ContentFragment<Void>() {

    private lateinit var binding: FragmentNoticeBoardBinding
    private lateinit var footerView: View
    private lateinit var adapter: NoticesAdapter
    lateinit var appUtils: AppUtils
    private lateinit var noticeList: MutableList<NoticeListRes>
    private lateinit var noticeListBackup: MutableList<NoticeListRes>
    /**
     * One-based page index used to compute the request offset; listApiCall resets it to 1, the
     * scroll listener increments it and onFailure can step it back.
     */
    private var pageNumber = 1
    /**
     * True while another page may exist: a response sets it true only when a full page came back,
     * and the scroll listener clears it before requesting the next page.
     */
    private var loadingMore = true
    /**
     * Backing list given to the adapter, holding header rows and detail rows in display order; the
     * pager and onEvent both modify it in place.
     */
    private val items = ArrayList<NoticeItem>()
    /**
     * Together with id, this keeps a repeated push event for the same announcement from being
     * inserted more than once.
     */
    private var callSocket = true
    private var id: Long = 0
    /**
     * Subtracted from the next offset and then reset, so it affects only one request.
     */
    private var jobsRemoved = 0

    override fun getLayout(): Int {
        return LayoutIds.fragmentNoticeBoard
    }

    /**
     * Back navigation posts an event that switches the content to HomeFragment.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
    }

    override fun onInjectionHappened(bundle: Bundle?) {
        super.onCreate(bundle)

        appUtils = AppUtils.getOrCreate(requireActivity())

        (activity as RootActivity).apply {
            hideTabs()
            val mToolBar = mToolBar
            val name = resources.getString(StringIds.noticeBoard)

            setToolBar(mToolBar, name, NavigationIcon.BACK, true)
        }
        // Registration is paired with the unregister in onDestroy, which lets onEvent receive
        // NoticeListRes events for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // The list reloads from page 1 on every resume, so returning from another screen or from
        // the sheet refreshes it.
        listApiCall()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentNoticeBoardBinding.bind(view)
        // The footer is inflated once without a parent and then added and removed around each page
        // request.
        footerView =
            (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                LayoutIds.footerLoading,
                null,
                false
            )

        adapter = NoticesAdapter(requireActivity(), items)

        binding.listView.emptyView = binding.textView

        binding.listView.setOnItemClickListener { _, _, position, _ ->
            // Check if the position is within the bounds of the data source
            if (items.size > position) {
                // Only WIFI or MOBILE counts as connected; any other status shows the unavailable
                // alert and opens nothing.
                val status = NetworkStatus.getStatus(activity)
                if (status != NetworkStatus.WIFI && status != NetworkStatus.MOBILE) {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        getString(StringIds.networkUnavailable),
                        getString(android.R.string.ok), ""
                    )
                } else {
                    appUtils.dismissProgressDialog(activity)
                    appUtils.showLoadingDialog { dialog -> dialog.dismiss() }
                    // The tapped row is read as a detail item so that its announcement id can be
                    // stored and the sheet opened for it.
                    val item = items[position] as NoticeDetailsItem
                    // Remember which notice is opened in the bottom sheet
                    val temp = PreferenceStore[requireContext()]
                    if (temp != null) {
                        temp.putString(PrefKeys.noticeDetailIdKey,
                            item.noticeListRes.announcementDetailId!!.toString())
                    }

                    try {
                        val dialogFragment = NoticeBoardBottom()

                        dialogFragment.listener = object : NoticeBoardBottom.AnnouncementView {
                            // The sheet calls load once its content is ready, which hides the
                            // loading dialog shown before it opened.
                            override fun load() {
                                appUtils.dismissProgressDialog(dialogFragment.activity)
                            }

                            // After the notice is marked viewed, the whole list reloads from page
                            // 1.
                            override fun viewed() {
                                listApiCall()
                            }
                        }

                        // Show the DialogFragment
                        dialogFragment.show(requireFragmentManager(), "NoticeBoardBottom")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        binding.listView.setOnScrollListener(object : AbsListView.OnScrollListener {

            private var currentFirstVisibleItem = 0
            private var currentVisibleItemCount = 0
            private var currentScrollState = 0
            private var totalItemCount = 0

            private fun isScrollCompleted() {
                // The list counts as scrolled to the end only when it is idle and the last visible
                // position reaches the total, for example first 15 plus 5 visible equals a total
                // of 20.
                if (currentVisibleItemCount > 0 && currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && totalItemCount == currentFirstVisibleItem + currentVisibleItemCount) {
                    if (loadingMore) {
                        pageNumber++
                        binding.listView.addFooterView(footerView)
                        // The request is delayed by two seconds on the main thread, and the footer
                        // spinner stays visible in the meantime.
                        Handler(Looper.getMainLooper()).postDelayed({
                            callNoticeList(pageNumber)
                        }, 2000)
                        // Cleared at once so further scroll-stops during the 2 second delay cannot
                        // request the same page again. The response, or a failure, sets it again.
                        loadingMore = false
                    }
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                this.currentFirstVisibleItem = firstVisibleItem
                this.currentVisibleItemCount = visibleItemCount
                this.totalItemCount = totalItemCount
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                this.currentScrollState = scrollState

                // Trigger the function to load more when the list reaches the end
                isScrollCompleted()
            }
        })

        binding.listView.adapter = adapter
    }

    @Subscribe
    fun onEvent(noticeListRes: NoticeListRes) {
        // EventBus can deliver on the posting thread, so all list and adapter changes are moved to
        // the UI thread.
        requireActivity().runOnUiThread {

            // An id already in GlobalData's idList is not inserted here.
            val contains = GlobalData.getInstance()?.idList
                ?.let { it.contains(noticeListRes.announcementDetailId) }

            /*
            * true
            * if list contians announcementId, false otherwise
            * */
            if (!contains!!) {
                // A new announcement id re-arms callSocket. The same id arriving twice in a row
                // leaves it false, so the second event is dropped.
                if (id != noticeListRes.announcementDetailId) {
                    callSocket = true
                    id = noticeListRes.announcementDetailId!!
                }

                if (callSocket) {
                    callSocket = false

                    // Pushed notices go to the top of the list without a date header row.
                    items.add(0, NoticeDetailsItem(noticeListRes))

                    GlobalData.getInstance()?.idList?.clear()

                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun callNoticeList(pageNumber: Int) {
        appUtils.showLoadingDialog { dialog -> dialog.dismiss() }
        val req = NoticeListReq()
        req.limit = 10
        // Offset is limit times (page minus one) minus jobsRemoved. For example, page 3 with
        // jobsRemoved 0 gives 10 × 3 − 10 − 0 = 20.
        req.offset = req.limit!! * pageNumber - req.limit!! - jobsRemoved
        jobsRemoved = 0

        communicationManager?.getNoticeList(req)?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                appUtils.dismissProgressDialog(activity)
                binding.listView.removeFooterView(footerView)
                // A failed request rolls the page back only when it is still the latest page. If
                // page 3 fails while pageNumber is 3, pageNumber returns to 2 and loadingMore is
                // set again, so the next scroll stop at the end retries page 3.
                if (pageNumber > 1 && this@NoticeBoardFragment.pageNumber == pageNumber) {
                    this@NoticeBoardFragment.pageNumber = pageNumber - 1
                    loadingMore = true
                }
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject?>) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        val jsonResponse = response.body()!!
                        val statusCode = jsonResponse["status"].asString.toInt()

                        // A response that arrives while the fragment is not resumed is ignored
                        // entirely.
                        if (isResumed) {
                            // Any status other than 1000 in the body shows the server's message in
                            // an alert and adds no rows.
                            if (statusCode != 1000) {
                                appUtils.dismissProgressDialog(activity)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    jsonResponse["message"].asString,
                                    getString(android.R.string.ok), ""
                                )
                            } else {
                                val type = object : TypeToken<ArrayList<NoticeListRes?>?>() {}.type
                                val jsonResponse1 =
                                    Gson().fromJson(jsonResponse["data"], type)
                                        as ArrayList<NoticeListRes>

                                // A full page of ten keeps paging enabled. A shorter page, for
                                // example seven items, stops further scroll loading.
                                loadingMore = jsonResponse1.size == req.limit!!
                                if (jsonResponse1.size > 0) {
                                    noticeList = jsonResponse1

                                    for (i in 0 until noticeList.size) {
                                        // The first notice of the first page always gets a header
                                        // row, because there is no earlier notice to compare it
                                        // with.
                                        if (i == 0 && noticeListBackup.size <= 0) {
                                            items.add(
                                                NoticeSectionItem(
                                                    noticeList[i].displayPeriodFrom!!
                                                )
                                            )
                                            items.add(NoticeDetailsItem(noticeList[i]))
                                        } else {
                                            // Dates are compared on the first ten characters of
                                            // displayPeriodFrom, so that value must be non-null
                                            // and at least ten characters long.
                                            val currentDate =
                                                if (noticeListBackup.size <= 0)
                                                    noticeList[i].displayPeriodFrom!!
                                                        .substring(0, 10)
                                                else if (i == 0)
                                                    noticeList[i].displayPeriodFrom!!
                                                        .substring(0, 10)
                                                else
                                                    noticeList[i].displayPeriodFrom!!
                                                        .substring(0, 10)

                                            // The previous notice is the one just before in this
                                            // page, or, for the first notice of a later page, the
                                            // last notice kept in noticeListBackup.
                                            val previousDate =
                                                if (noticeListBackup.size <= 0)
                                                    noticeList[i - 1].displayPeriodFrom!!
                                                        .substring(0, 10)
                                                else if (i == 0)
                                                    noticeListBackup[noticeListBackup.size - 1].displayPeriodFrom!!
                                                        .substring(0, 10)
                                                else
                                                    noticeList[i - 1].displayPeriodFrom!!
                                                        .substring(0, 10)

                                            // When two consecutive notices share the same first
                                            // ten characters, the second goes under the existing
                                            // header. Otherwise a new header row is added before
                                            // it.
                                            if (currentDate.equals(
                                                    previousDate,
                                                    true
                                                )
                                            ) {
                                                items.add(NoticeDetailsItem(noticeList[i]))
                                            } else {
                                                items.add(
                                                    NoticeSectionItem(
                                                        noticeList[i].displayPeriodFrom!!
                                                    )
                                                )
                                                items.add(NoticeDetailsItem(noticeList[i]))
                                            }
                                        }
                                    }

                                    // After page 1 the backup refers to that page's list, and
                                    // later pages are appended to it. This keeps the last loaded
                                    // notice available for comparison with the next page.
                                    if (noticeListBackup.size <= 0 && pageNumber == 1) {
                                        noticeListBackup = noticeList
                                    }
                                    if (noticeListBackup.size > 0 && pageNumber > 1) {
                                        noticeListBackup.addAll(noticeList)
                                    }

                                    // The idList is cleared after each successful page, as well as
                                    // in onEvent.
                                    GlobalData.getInstance()?.idList?.clear()

                                    adapter.notifyDataSetChanged()
                                }
                                appUtils.dismissProgressDialog(activity)
                                // The footer is removed after a successful response (and in
                                // onFailure). The same inflated footer view is reused for every page.
                                binding.listView.removeFooterView(footerView)
                            }
                        }
                    }
                } else {
                    appUtils.dismissProgressDialog(activity)
                    // Non-200 responses are passed to handleUnAuthorized after the progress dialog
                    // is dismissed.
                    handleUnAuthorized(response)
                }
            }
        })
    }

    fun listApiCall() {
        val status = NetworkStatus.getStatus(activity)
        if (status != NetworkStatus.WIFI && status != NetworkStatus.MOBILE) {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.networkUnavailable), getString(android.R.string.ok), ""
            )
        } else {
            // All paging state is reset before page 1 is requested, so old pages and the backup do
            // not affect the date grouping of the fresh list.
            appUtils.dismissProgressDialog(activity)
            adapter.clear()
            pageNumber = 1
            jobsRemoved = 0
            noticeList = ArrayList()
            noticeListBackup = ArrayList()

            callNoticeList(pageNumber)
        }
    }
}
