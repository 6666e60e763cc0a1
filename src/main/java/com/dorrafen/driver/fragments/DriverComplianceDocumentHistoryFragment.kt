/*
 * Shows the history of one compliance document as a paged list, ten rows per request, and lets the
 * driver open an entry's image or go back to the upload screen. When the view is created, the
 * document type and expiry are read from PreferenceStore and the first page is fetched with offset
 * 0. A scroll listener then asks for further pages through loadMoreData. Both request paths fill
 * the same docHistoryItems list, which the adapter wraps directly. The counters currentPage,
 * pageCount and totalCount, together with the isLoadMore flag, decide when another page may be
 * requested. Navigation leaves this screen as SwitchContentFragmentEvent posts on the default
 * EventBus.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.PrefKeys
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.HistoryAdapter
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.DriverComplianceDocumentHistoryViewBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.ChangeDocument
import com.dorrafen.driver.model.DocHistory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Marks the fragment as neither the entry screen nor removed once done, and switched in without a
 * transition.
 */
@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
/**
 * Receives item clicks from HistoryAdapter through OnHistoryClickListener and forwards them as
 * navigation events.
 */
class DriverComplianceDocumentHistoryFragment : ContentFragment<Void?>(),
    HistoryAdapter.OnHistoryClickListener {

    private lateinit var binding: DriverComplianceDocumentHistoryViewBinding
    /**
     * The one list every HistoryAdapter built here is given. Because of that, clear and addAll on
     * it change what the attached adapter shows, and they need notifyDataSetChanged afterwards.
     */
    private var docHistoryItems = ArrayList<DocHistory>()
    /**
     * Stays null until the first successful response creates the adapter.
     */
    private var adapter: HistoryAdapter? = null
    private var key: Int? = 0
    /**
     * Zero-based index of the last page requested; loadMoreData multiplies it by 10 to get the
     * offset.
     */
    private var currentPage = 0
    /**
     * Assigned only in attachHistoryAdapter, so it exists only once a successful response has
     * attached an adapter.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * True while a further page is in flight; it keeps the scroll listener from sending
     * overlapping requests.
     */
    private var isLoadMore = false
    /**
     * Passed back unchanged to the upload and preview screens so they keep the same expiry value.
     */
    private var expiryDate: String? = ""
    /**
     * Count of rows received so far. It is reset by the first-page request and grown by each
     * further page.
     */
    private var totalCount = 0
    /**
     * One-based count of pages requested. It moves in step with currentPage, so it always equals
     * currentPage + 1.
     */
    private var pageCount = 1

    override fun getLayout(): Int {
        return LayoutIds.DRIVER_COMPLIANCE_DOCUMENT_HISTORY_VIEW
    }

    /**
     * Back navigation returns to the upload screen for the same document type, with EXPIRY set to
     * 0 and the saved expiry passed along.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        val bundle = Bundle()
        bundle.putInt("DOC_TYPE", key!!)
        bundle.putInt("EXPIRY", 0)
        bundle.putString(PrefKeys.expiryKey(), expiryDate)
        EventBus.getDefault()
            .post(
                SwitchContentFragmentEvent.create(DriverComplianceDocumentUploadFragment::class.java)
                    .withFragmentSettings(bundle)
            )
    }

    /**
     * Opens the preview screen for the tapped entry's image path and version id, tagged with CALL
     * "PATH". If history is null, PATH and ID go in as null.
     */
    override fun onClick(history: DocHistory?) {
        val bundle = Bundle()
        bundle.putString("PATH", history?.getImagePath())
        bundle.putInt("DOC_TYPE", key!!)
        bundle.putString("CALL", "PATH")
        bundle.putString("ID", history?.getVersionId())
        bundle.putString(PrefKeys.expiryKey(), expiryDate)

        EventBus.getDefault()
            .post(
                SwitchContentFragmentEvent.create(DriverComplianceImagePreviewFragment::class.java)
                    .withFragmentSettings(bundle)
            )
    }

    /**
     * Prepares mAppUtils, which both request methods use for the loading dialog, and sets the
     * toolbar title and back icon.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        val rootActivity: RootActivity = activity as RootActivity
        showToolBar()
        rootActivity.setToolBar(
            rootActivity.mToolBar,
            "Document History",
            NavigationIcon.BACK,
            true
        )
        rootActivity.hideTabs()
    }

    override fun onResume() {
        super.onResume()
        val rootActivity: RootActivity = (activity as RootActivity)
        // Hiding the tabs again on resume keeps them hidden when the driver returns to this
        // screen.
        rootActivity.hideTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DriverComplianceDocumentHistoryViewBinding.bind(view)

        // The document type last opened for upload; never stored ("default"), key stays 0 and no
        // document's history shows. Back press and item clicks unwrap key with !!.
        key = PreferenceStore.get(requireContext())?.getString("DOC_TYPE_KEY")
            ?.toIntOrNull() ?: key

        // Null when no PreferenceStore is available; the null value is then forwarded as is.
        expiryDate = PreferenceStore.get(requireContext())?.getString(PrefKeys.expiryKey())

        callDocHistory()

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Request the next page while scrolling down, as long as every page so far came back full
                if (dy > 0) {
                    val lastVisibleItem = getFirstLastItemPosition()
                    // findLastVisibleItemPosition gives -1 when nothing is shown, so this needs at
                    // least two rows laid out.
                    if (lastVisibleItem > 0) {
                        if (!isLoadMore) {
                            // Example: a full first page gives totalCount 10 and getValue() 10, so
                            // page 2 is requested. If page 2 brings 4 rows, totalCount becomes 14
                            // against 20, and no further page is asked for.
                            if (totalCount >= getValue()) loadMoreData()
                        }
                    }
                }

            }
        })

    }

    /**
     * Fetches page pageCount (the caller passes currentPage) and appends it to the list. Failures
     * roll the counters back through onLoadMoreFailed so the same page can be requested again.
     */
    private fun callDocHistory(pageCount: Int) {
        mAppUtils!!.showLoadingDialog { it.dismiss() }
        val changeDocument = ChangeDocument()
        changeDocument.setDocumentId(key)
        // Pages hold 10 entries each
        changeDocument.setOffset(pageCount * 10)
        changeDocument.setLimit(10)

        communicationManager?.getDocHistory(changeDocument)?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            mAppUtils!!.dismissProgressDialog(App.getAppContext()!!)
                            // The status comes as a string and is compared as an int. 1000 means
                            // success; any other value shows the server's message.
                            when ((it.get("status")).getAsString().toInt()) {
                                1000 -> {
                                    // A TypeToken keeps the generic ArrayList<DocHistory> type,
                                    // which Gson needs to build DocHistory objects from the data
                                    // array.
                                    val itemType = object : TypeToken<ArrayList<DocHistory>>() {}.type
                                    val items = Gson().fromJson<Any>(
                                        it.get("data"),
                                        itemType
                                    ) as ArrayList<DocHistory>

                                    // The adapter and layout manager attached for the first page
                                    // are kept, so new rows are appended in place.
                                    // getFirstLastItemPosition() reads the layout manager set last.
                                    // This appends, so totalCount keeps the running total of every
                                    // page received and drives the full-page check in the scroll
                                    // listener.
                                    totalCount += items.size
                                    docHistoryItems.addAll(items)

                                    // A new adapter is made only when none exists or the list
                                    // holds a different one. Otherwise the existing adapter just
                                    // sees the appended rows.
                                    if (adapter == null || binding.recyclerView.adapter !== adapter) {
                                        attachHistoryAdapter()
                                    }
                                    adapter?.notifyDataSetChanged()
                                    // Cleared once the page is handled, which lets the scroll
                                    // listener ask for the next one.
                                    isLoadMore = false
                                    if (docHistoryItems.isEmpty()) {
                                        binding.recyclerView.visibility = View.GONE
                                        binding.emptyView.visibility = View.VISIBLE
                                    } else {
                                        binding.recyclerView.visibility = View.VISIBLE
                                        binding.emptyView.visibility = View.GONE
                                    }

                                }

                                else -> {
                                    // Rolls back the page counters before showing the message, so
                                    // a later scroll asks for the same offset again.
                                    onLoadMoreFailed()
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        it.get("message").getAsString(),
                                        getString(android.R.string.ok),
                                        ""
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                        // Any HTTP code other than 200 also rolls back the counters and is passed
                        // to handleUnAuthorized.
                        onLoadMoreFailed()
                        handleUnAuthorized(response)
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(App.getAppContext()!!)
                onLoadMoreFailed()
            }
        })
    }


    /**
     * Loads the first page (offset 0) and replaces the list contents, building a fresh adapter and
     * layout manager. It does not touch currentPage or pageCount.
     */
    private fun callDocHistory() {
        mAppUtils!!.showLoadingDialog { it.dismiss() }
        val changeDocument = ChangeDocument()
        changeDocument.setDocumentId(key)
        changeDocument.setOffset(0)
        changeDocument.setLimit(10)

        communicationManager?.getDocHistory(changeDocument)?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                when (response.code()) {
                    200 -> {
                        response.body()?.let {
                            mAppUtils!!.dismissProgressDialog(App.getAppContext()!!)
                            when ((it.get("status")).getAsString().toInt()) {
                                1000 -> {
                                    val itemType = object : TypeToken<ArrayList<DocHistory>>() {}.type
                                    val items = Gson().fromJson<Any>(
                                        it.get("data"),
                                        itemType
                                    ) as ArrayList<DocHistory>

                                    // Clearing the adapter first makes sure a new one is attached
                                    // over the refilled list.
                                    adapter = null
                                    // Resets the running total to this page alone, which restarts
                                    // the full-page check.
                                    totalCount = items.size
                                    docHistoryItems.clear()
                                    docHistoryItems.addAll(items)

                                    attachHistoryAdapter()
                                    adapter?.notifyDataSetChanged()
                                    if (docHistoryItems.isEmpty()) {
                                        binding.recyclerView.visibility = View.GONE
                                        binding.emptyView.visibility = View.VISIBLE
                                    } else {
                                        binding.recyclerView.visibility = View.VISIBLE
                                        binding.emptyView.visibility = View.GONE
                                    }

                                }

                                else -> {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        it.get("message").getAsString(),
                                        getString(android.R.string.ok),
                                        ""
                                    )
                                }
                            }
                        }
                    }
                    else -> {
                        handleUnAuthorized(response)
                    }
                }
            }

            // With no first page, the empty view is shown instead of the list.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(App.getAppContext()!!)
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }
        })
    }

    private fun getFirstLastItemPosition(): Int {
        return layoutManager.findLastVisibleItemPosition()
    }

    /**
     * The number of rows expected if every page requested so far came back full, for example 3
     * pages give 30.
     */
    private fun getValue(): Int {
        return pageCount * 10
    }

    /** A new adapter over docHistoryItems and a new layout manager, attached to the list. */
    private fun attachHistoryAdapter() {
        adapter = HistoryAdapter(requireContext(), docHistoryItems, this)
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    /**
     * Undoes the increments made in loadMoreData and clears the in-flight flag, so the next
     * downward scroll retries the same page.
     */
    private fun onLoadMoreFailed() {
        isLoadMore = false
        currentPage--
        pageCount -= 1
    }

    private fun loadMoreData() {
        if (!isLoadMore) {
            isLoadMore = true
            // This local value shadows the field. Pre-incrementing currentPage means page 1 is
            // requested at offset 10, and so on.
            val pageCount = ++currentPage
            this.pageCount += 1
            callDocHistory(pageCount)
        }
    }
}
