/*
 * Shows a driver's list of new jobs that can be paged, searched and filtered, fetched through
 * communicationManager.findNewJobs and kept current by jobs pushed over EventBus. The shared lists
 * items and itemsId are changed in place by the fetch callbacks, the two push handlers and the
 * search, filter, reset and clear actions. Each restart empties both lists, sets pageNumber to 1
 * and jobsRemoved to 0, then fetches page 1. Scrolling to the end asks for the next page, and
 * jobsRemoved moves its offset back. onInjectionHappened sets the lateinit fields that onResume
 * and the callbacks read, so it must run before them.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrafen.driver.R

import preferences.PreferenceStore

import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys

import app.views.bindView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.activity.filter.FilterActivity
import com.dorrafen.driver.adapter.NewJobAdapter
import com.dorrafen.driver.encryption.AESEncryption
import com.dorrafen.driver.extension.viewTreeObserver
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.NewJob
import com.dorrafen.driver.model.NewJobDetail
import com.dorrafen.driver.model.OnGoingTripChanged

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The fragment is passed as the listener to NewJobAdapter when the adapter is built in
 * onInjectionHappened.
 */
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class NewJobFragment : ContentFragment<Void>(), NewJobAdapter.Listener {

    val mLvUpcoming: ListView by bindView(R.id.lvUpcoming)
    val mTvEmptyView: TextView by bindView(R.id.tvEmptyView)
    val mToolBar: Toolbar by bindView(R.id.toolBar)
    /**
     * Shown when a pushed job is added while the list is scrolled away from the top. Hidden again
     * when it is tapped.
     */
    val mBtnToTop: Button by bindView(R.id.btnToTop)
    val searchEditText: EditText by bindView(R.id.searchEditText)
    val filterButton: ImageButton by bindView(R.id.filterButton)
    val searchButton: ImageButton by bindView(R.id.searchButton)
    /**
     * Made visible when a filter result arrives and hidden by clearButton before the clear fetch
     * starts.
     */
    val clearFilterLayout: ConstraintLayout by bindView(R.id.clearFilterLayout)
    val clearButton: Button by bindView(R.id.clearButton)

    /**
     * Holds the 1-based page last requested. The scroll listener raises it, every restart sets it
     * back to 1, and restorePaging lowers it again after a failed fetch.
     */
    private var pageNumber = 1
    /**
     * This is the same list instance the adapter gets, so it must be changed in place and never
     * reassigned. It can hold one null entry that separates pushed jobs above it from fetched jobs
     * below it. For example, pushing A onto [x, y] gives [A, null, x, y], and then pushing B gives
     * [B, A, null, x, y].
     */
    internal var items: ArrayList<NewJobDetail?> = arrayListOf()
    /**
     * Holds the ids of the jobs in items. It is checked before every add so that pages and pushes
     * never repeat a job, and each add or remove on items is mirrored here.
     */
    internal var itemsId: ArrayList<Long> = arrayListOf()

    private lateinit var adapter: NewJobAdapter
    private lateinit var appUtils: AppUtils
    /**
     * Loading row. It is added when the next page is requested and removed by the fetch callbacks.
     * It is inflated once, so the same view is added and removed each time.
     */
    private lateinit var footerView: View
    /**
     * Request body for findNewJobs, carrying limit, offset, searchkey and the filter fields. A
     * filter result replaces it, and reset or clear replaces it with a fresh NewJob.
     */
    var find_trips: NewJob = NewJob()
    /**
     * Holds the last page that came back with at least one job. onResume sets it back to an empty
     * list.
     */
    private var driverJobList: ArrayList<NewJobDetail>? = null
    /**
     * Counts the jobs the push handlers took out of items since the list last restarted.
     * callNewJobsWebService subtracts it from the offset.
     */
    private var jobsRemoved: Int = 0
    /**
     * True while the last page came back full and no next-page request is waiting. The scroll
     * listener starts a fetch only while it is true, and sets it false as it does so.
     */
    private var loadMore = true

    /**
     * Handles pushed job changes by their status string. The work is moved to the UI thread
     * because the list and adapter are changed. The event is dropped unless the fragment is added,
     * visible and its userVisibleHint is set.
     */
    @Subscribe
    fun onEvent(job: NewJobDetail) {
        requireActivity().runOnUiThread {
            if (isAdded && isVisible) {
                if (userVisibleHint) {
                    // A pushed job is inserted only while keyAddJob is "true". That flag is set to
                    // "false" after a filter is applied.
                    if (job.status == "ADD_JOB") {
                        val prefStore = PreferenceStore.getInstance(requireActivity())
                        if (prefStore!!.getString(PrefKeys.keyAddJob()).equals("true")) {
                            // Puts in the separator once. Inserting the job at index 0 afterwards
                            // places it above the separator.
                            if (!items.contains(null)) {
                                items.add(0, null)
                            }
                            // If the id is already listed, nothing is inserted. The separator may
                            // still have been added and the adapter is still told to refresh.
                            if (!itemsId.contains(job.tripReservationId)) {
                                items.add(0, job)
                                itemsId.add(job.tripReservationId!!)
                            }
                            adapter.notifyDataSetChanged()
                        }

                        val pref = PreferenceStore.getInstance(requireActivity())
                        if (pref!!.getString(PrefKeys.keyAddJob()).equals("true")) {
                            // Estimates how far the list is scrolled. For example, with first
                            // visible row 3, row height 200 and top -50, the result is 3*200+50 =
                            // 650, which is not zero, so the to-top button appears. At the very
                            // top the result is 0 and the button is left as it is.
                            val v = mLvUpcoming.getChildAt(0)
                            if (v != null) {
                                val scrollPosition: Int = (mLvUpcoming.firstVisiblePosition * v.height
                                        - v.top)
                                if (scrollPosition != 0) {
                                    mBtnToTop.visibility = Button.VISIBLE
                                }
                            }
                        }
                    }
                    //Removing Data from the List
                    else if (job.status == "REMOVE_JOB") {
                        // forEachIndexed keeps overwriting tempJob, so the last match wins.
                        // itemsId keeps matches unique anyway. The null separator is skipped.
                        var tempJob: NewJobDetail? = null
                        items?.forEachIndexed { _, newJobDetail ->
                            if (newJobDetail != null && newJobDetail.tripReservationId == job.tripReservationId) {
                                tempJob = newJobDetail
                            }
                        }
                        if (tempJob != null) {
                            // Counting the removal shifts the next page's offset back by one, so
                            // the job that moves up on the server is not skipped.
                            jobsRemoved += 1
                            items.remove(tempJob)
                            itemsId.remove(tempJob!!.tripReservationId!!)
                            // Once no pushed jobs remain above the separator, it reaches index 0
                            // and is dropped. If the list is now empty, items[0] throws and the
                            // empty catch ignores it.
                            try {
                                if (items[0] == null) {
                                    items.removeAt(0)
                                }
                            } catch (e: Exception) {
                            }
                            adapter.notifyDataSetChanged()
                        }
                    } else if (job.status == "REMOVE_DRIVER") {
                        (activity as RootActivity).showTabs(0)
                        EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
                    } else if (job.status == "BOOKING_CANCELLED") {
                        var tempJob: NewJobDetail? = null
                        items?.forEachIndexed { _, newJobDetail ->
                            if (newJobDetail != null && newJobDetail.tripReservationId == job.tripReservationId) {
                                tempJob = newJobDetail
                            }
                        }
                        if (tempJob != null) {
                            jobsRemoved += 1
                            items.remove(tempJob)
                            itemsId.remove(tempJob!!.tripReservationId!!)
                            try {
                                if (items[0] == null) {
                                    items.removeAt(0)
                                }
                            } catch (e: Exception) {
                            }
                            adapter.notifyDataSetChanged()
                        }
                    } else if (job.status == "CHANGE_PUSH_JOB_SYSTEM") {

                        var tempJob: NewJobDetail? = null

                        items?.forEachIndexed { _, newJobDetail ->
                            if (newJobDetail != null && newJobDetail.tripReservationId == job.tripReservationId) {
                                tempJob = newJobDetail
                            }
                        }

                        if (tempJob != null) {
                            jobsRemoved += 1
                            items.remove(tempJob)
                            itemsId.remove(tempJob!!.tripReservationId!!)
                            adapter.notifyDataSetChanged()
                        }


                        val prefStore = PreferenceStore.getInstance(requireActivity())
                        if (prefStore!!.getString(PrefKeys.keyAddJob()).equals("true")) {
                            if (!items.contains(null)) {
                                items.add(0, null)
                            }
                            if (!itemsId.contains(job.tripReservationId)) {
                                items.add(0, job)
                                itemsId.add(job.tripReservationId!!)
                            }
                            adapter.notifyDataSetChanged()
                        }

                        val pref = PreferenceStore.getInstance(requireActivity())
                        if (pref!!.getString(PrefKeys.keyAddJob()).equals("true")) {
                            val v = mLvUpcoming.getChildAt(0)
                            if (v != null) {
                                val scrollPosition: Int = (mLvUpcoming.firstVisiblePosition * v.height
                                        - v.top)
                                if (scrollPosition != 0) {
                                    mBtnToTop.visibility = Button.VISIBLE
                                }
                            }
                        }
                    }

                }

            }
        }
    }


    /**
     * Removes the job that the event's tripReservationId names, using the same separator cleanup
     * as REMOVE_JOB. Unlike the other handler, it does not check whether the fragment is added or
     * visible.
     */
    @Subscribe
    fun onEvent(changed: OnGoingTripChanged?) {
        requireActivity().runOnUiThread {
            var tempJob: NewJobDetail? = null
            items?.forEachIndexed { _, newJobDetail ->
                if (newJobDetail?.tripReservationId == changed!!.tripReservationId) {
                    tempJob = newJobDetail
                }
            }
            if (tempJob != null) {
                jobsRemoved += 1
                items.remove(tempJob)
                itemsId.remove(tempJob!!.tripReservationId!!)
                try {
                    if (items[0] == null) {
                        items.removeAt(0)
                    }
                } catch (e: Exception) {
                }
                adapter.notifyDataSetChanged()
            }
        }
    }


    //Method to Call New Job WebService
    private fun callNewJobsWebService(pageNumber: Int) {
        // Page size. It is also compared with the returned count to decide whether more pages
        // remain.
        find_trips._limit = 10

        // Removed jobs shift the server's list back, so the offset is pulled back by the count
        // removed since page 1 was fetched. Example: page 3 with limit 10 after 2 removals gives
        // 30 - 10 - 2 = 18.
        find_trips._offset = (pageNumber * find_trips._limit!!) - find_trips._limit!! - jobsRemoved
        // The removal count accumulates across later pages and is cleared only when paging
        // restarts from page 1.
        if (pageNumber == 1) jobsRemoved = 0

        val decryptedShareKey = AESEncryption().generateAESKeyFromSharedSecret("SHARED_SECRET_16")

        val jsonParser = Gson()
        val jsonData = jsonParser.toJson(find_trips)
        val encyptData = AESEncryption().encryptAES(jsonData, decryptedShareKey)
        val decryptedMsg = AESEncryption().decryptAES(encyptData, decryptedShareKey)

        try {
            // enqueue runs the call in the background. On Android, Retrofit delivers these
            // callbacks on the main thread, which is why they can touch views directly.
            val jobs = communicationManager?.findNewJobs(find_trips)
            jobs?.enqueue(object : Callback<JsonObject> {
                // A network failure removes the loading row and dialog, then restores paging so
                // the same page is requested on the next scroll to the end.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mLvUpcoming.removeFooterView(footerView)
                    appUtils.dismissProgressDialog(activity)
                    restorePaging(pageNumber)
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                    // Any code other than 200 restores paging before handing the response to
                    // handleUnAuthorized.
                    if (response.code() == 200) {

                        if (response.body() != null) {

                            val jsonResponse: JsonObject = response.body()!!
                            // The status arrives as a string and is parsed to an Int. A
                            // non-numeric value throws inside the callback.
                            val status = jsonResponse["status"].asString.toInt()

                            // If the fragment is no longer resumed when the response arrives,
                            // nothing changes, including the dialog and the loading row.
                            if (isResumed) {

                                if (status == 1000) {

                                    if (!jsonResponse["data"].isJsonNull) {
                                        val jobsType: Type = object : TypeToken<ArrayList<NewJobDetail>>() {}.type
                                        var tempJobsMyData: ArrayList<NewJobDetail> = Gson().fromJson(jsonResponse["data"], jobsType)
                                        // For example, 10 jobs returned with a limit of 10 keeps
                                        // paging on, while 7 jobs turns it off because the server
                                        // has run out.
                                        loadMore = tempJobsMyData.size == find_trips._limit

                                        if (tempJobsMyData.size > 0) {
                                            driverJobList = tempJobsMyData
                                            // New jobs are appended after the existing entries.
                                            // Ids already listed, such as pushed jobs or overlap
                                            // caused by the shifted offset, are skipped.
                                            driverJobList!!.forEachIndexed { _, newJobDetail ->
                                                if (!itemsId.contains(newJobDetail.tripReservationId)) {
                                                    items.add(newJobDetail)
                                                    itemsId.add(newJobDetail.tripReservationId!!)
                                                }
                                            }
                                            adapter.notifyDataSetChanged()
                                        }

                                        appUtils.dismissProgressDialog(activity)
                                        mLvUpcoming.removeFooterView(footerView)

                                    } else {
                                        // When data is JSON null, only the dialog is closed.
                                        // items, loadMore and the loading row are left as they
                                        // were.
                                        appUtils.dismissProgressDialog(activity)
                                    }

                                } else {
                                    appUtils.dismissProgressDialog(activity)
                                    // When the server returns a non-success status, paging is
                                    // restored and the server's message is shown in a dialog.
                                    restorePaging(pageNumber)
                                    Dialog.customAlertDialogNoAction(requireActivity(), jsonResponse["message"].asString, getString(R.string.dialog_button_text), "")
                                }
                            }
                        }
                    } else {
                        mLvUpcoming.removeFooterView(footerView)
                        appUtils.dismissProgressDialog(activity)
                        restorePaging(pageNumber)
                        handleUnAuthorized(response)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Method to Call New Jobs Clearing WebService
    private fun callNewJobsWebServiceClear() {
        find_trips = NewJob()
        this.pageNumber = 1
        PreferenceStore.getInstance(requireContext())!!.putString(PrefKeys.keyAddJob(), "true")
        find_trips.searchkey = ""
        jobsRemoved = 0
        find_trips._limit = 10
        find_trips._offset = 0

        try {
            val jobs = communicationManager?.findNewJobs(find_trips)
            jobs?.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mLvUpcoming.removeFooterView(footerView)
                    appUtils.dismissProgressDialog(activity)
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val jsonResponse: JsonObject = response.body()!!
                            val status = jsonResponse["status"].asString.toInt()

                            if (isResumed) {

                                if (status == 1000) {


                                    //Process Response of Response Body
                                    if (!jsonResponse["data"].isJsonNull) {
                                        val jobsType: Type = object : TypeToken<ArrayList<NewJobDetail>>() {}.type
                                        var tempJobsMyData: ArrayList<NewJobDetail> = Gson().fromJson(jsonResponse["data"], jobsType)
                                        loadMore = tempJobsMyData.size == find_trips._limit

                                        // The old entries are cleared only when the response has
                                        // jobs. An empty result leaves the previous entries on
                                        // screen.
                                        if (tempJobsMyData.size > 0) {
                                            //Cleared List
                                            items.clear()
                                            itemsId.clear()

                                            //Add to New JobList Item
                                            driverJobList = tempJobsMyData
                                            driverJobList!!.forEachIndexed { _, newJobDetail ->
                                                if (!itemsId.contains(newJobDetail.tripReservationId)) {
                                                    items.add(newJobDetail)
                                                    itemsId.add(newJobDetail.tripReservationId!!)
                                                }
                                            }
                                            adapter.notifyDataSetChanged()
                                        }

                                        appUtils.dismissProgressDialog(activity)
                                        mLvUpcoming.removeFooterView(footerView)

                                    } else {
                                        appUtils.dismissProgressDialog(activity)
                                    }

                                } else {
                                    appUtils.dismissProgressDialog(activity)
                                    Dialog.customAlertDialogNoAction(requireActivity(), jsonResponse["message"].asString, getString(R.string.dialog_button_text), "")
                                }
                            }
                        }
                    } else {
                        mLvUpcoming.removeFooterView(footerView)
                        appUtils.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Undoes the page increase made by the scroll listener and enables paging again. For example,
     * pageNumber goes 2→3, the fetch of page 3 fails, so pageNumber returns to 2 and the next
     * scroll to the end asks for page 3 again. If a restart has already set pageNumber to 1, it no
     * longer equals failedPage and is left alone. Page 1 is never lowered.
     */
    private fun restorePaging(failedPage: Int) {
        mLvUpcoming.removeFooterView(footerView)
        if (pageNumber == failedPage && failedPage > 1) {
            pageNumber -= 1
        }
        loadMore = true
    }

    /**
     * Empties the shared vehicle-group selection before opening the filter screen. Request code
     * 103 is matched in onActivityResult. Because the activity starts the filter screen, the
     * result reaches the hosting activity first.
     */
    private fun openFilter() {
        GlobalData.getInstance()?.selectedVehicleGroup = ArrayList()
        val intent = Intent(activity, FilterActivity::class.java)
        requireActivity().startActivityForResult(intent, 103)
    }

    /**
     * A search key press with text that is not blank restarts the list with the trimmed text as
     * searchkey and sets searched.
     */
    private fun searchJobList() {
        searchEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (v != null && v.text.trim().isNotEmpty() && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    appUtils.showLoadingDialog { dialog -> dialog.dismiss() }
                    items.clear()
                    itemsId.clear()
                    adapter.notifyDataSetChanged()
                    pageNumber = 1
                    jobsRemoved = 0
                    find_trips.searchkey = v.text.trim().toString()
                    callNewJobsWebService(pageNumber)
                    searched = true
                    return true
                }
                return false
            }
        })
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Emptying the field after a search restarts the unsearched list. Nothing here sets
            // searched back to false, so every later emptying of the field fetches again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length == 0 && searched) {
                    items.clear()
                    itemsId.clear()
                    adapter.notifyDataSetChanged()
                    appUtils.showLoadingDialog { dialog -> dialog.dismiss() }
                    pageNumber = 1
                    jobsRemoved = 0
                    find_trips.searchkey = ""
                    callNewJobsWebService(pageNumber)
                }
            }

        })
    }

    /**
     * Applies the filter returned from FilterActivity. It replaces the whole request, turns off
     * pushed inserts and clears searchkey, so a filter and a search are never combined. The list
     * then restarts from page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {

            appUtils.showLoadingDialog { dialog -> dialog.dismiss() }

            find_trips = data!!.getParcelableExtra<NewJob>("filterData")!!
            PreferenceStore.getInstance(requireContext())!!.putString(PrefKeys.keyAddJob(), "false")
            items.clear()
            itemsId.clear()
            adapter.notifyDataSetChanged()
            pageNumber = 1
            jobsRemoved = 0
            find_trips.searchkey = ""
            callNewJobsWebService(pageNumber)

            clearFilterLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Set when a search runs, so the text watcher can tell a field the user emptied from the empty
     * field at startup.
     */
    var searched = false
    /**
     * Stays null until showPopup builds it, and onOptionsItemSelected shows it again.
     */
    var popupMenu: PopupMenu? = null


    override fun getLayout(): Int {
        return R.layout.fragment_new_job
    }

    /**
     * When both stored last-fragment keys are "default", the back press closes the activity.
     * Otherwise it returns to HomeFragment and stores keyShowTabs as "true".
     */
    override fun onBackPressed(callback: BackPressCallback) {

        val fromLastFragment = PreferenceStore.getInstance(requireContext())!!.getString(PrefKeys.keyLastFragment())
        val fromLastSubFragment = PreferenceStore.getInstance(requireContext())!!.getString(PrefKeys.keyLastSubFragment())

        if (fromLastFragment == "default" && fromLastSubFragment == "default") {
            // Handle the default case
            requireActivity().finish()
        } else {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
            PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.keyShowTabs(), "true")
        }

    }

    /**
     * setHasOptionsMenu makes onOptionsItemSelected receive actionMore.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = inflater.inflate(R.layout.fragment_new_job, container, false)
        setHasOptionsMenu(true)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the "true" stored in onInjectionHappened, so the flag is "true" only while
        // this fragment exists.
        PreferenceStore.getInstance(requireContext())?.putString("WIDGET_OFFER_OPEN","default")
    }

    /**
     * Restarts the list using whatever is currently in the search field, which may be empty, and
     * sets searched.
     */
    override fun onFinish() {
        items.clear()
        itemsId.clear()
        adapter.notifyDataSetChanged()
        pageNumber = 1
        jobsRemoved = 0
        find_trips.searchkey = searchEditText.text.trim().toString()
        callNewJobsWebService(pageNumber)
        searched = true
    }

    @SuppressLint("InflateParams")
    override fun onInjectionHappened(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val rootActivity = requireActivity() as RootActivity
        showToolBar()
        // Shows the tabs with index 2 selected, the tab for this list.
        rootActivity.showTabs(2)
        rootActivity.setToolBar(rootActivity.mToolBar, resources.getString(R.string.new_jobs_title), NavigationIcon.DRAWER)

        PreferenceStore.getInstance(requireContext())?.putString("WIDGET_OFFER_OPEN","true")

        // Registration happens here and again in onResume, while unregistering happens in onPause.
        EventBus.getDefault().register(this)
        appUtils = AppUtils.getOrCreate(requireActivity())

        //Footer View for scrolled list
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent so that the same view can be added as a list footer and
        // removed repeatedly.
        footerView = inflater.inflate(R.layout.footer_loading, null, false)
        // The adapter reads items directly. Changing items in place and then calling
        // notifyDataSetChanged is how the screen updates.
        adapter = NewJobAdapter(requireActivity(), items, this)
        adapter.notifyDataSetChanged()
        // The list shows mTvEmptyView whenever the adapter has no rows.
        mLvUpcoming.emptyView = mTvEmptyView
        PreferenceStore.getInstance(requireContext())!!.putString(PrefKeys.keyOfferWidget(),"default")
        // Pushed jobs join the list while no filter narrows it.
        PreferenceStore.getInstance(requireContext())!!.putString(PrefKeys.keyAddJob(), "true")
        searchJobList()

        // Runs the same restart as the search key press, and does nothing when the field is blank.
        searchButton.setOnClickListener {
            if (searchEditText.text.trim().isNotEmpty()) {
                appUtils.showLoadingDialog { dialog -> dialog.dismiss() }
                items.clear()
                itemsId.clear()
                adapter.notifyDataSetChanged()
                pageNumber = 1
                jobsRemoved = 0
                find_trips.searchkey = searchEditText.text.trim().toString()
                callNewJobsWebService(pageNumber)
                searched = true
            }

        }

        // Hide the tabs while the keyboard is shown
        rootActivity.viewTreeObserver {
            if (it) {
                rootActivity.hideTabs()
            } else {
                rootActivity.visibleTabs()
            }
        }

        filterButton.setOnClickListener {
            openFilter()
        }

        // Hides the clear bar at once. The list itself changes only when the clear fetch returns
        // jobs.
        clearButton.setOnClickListener {
            clearFilterLayout.visibility = View.GONE
            appUtils.showLoadingDialog { dialog -> dialog.dismiss() }
            callNewJobsWebServiceClear()
        }

        PreferenceStore.getInstance(rootActivity)!!.putString(PrefKeys.keyTabState(), "open")

        //Click Listeners Job
        mLvUpcoming.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?,
                                                                            view: View?, position: Int, id: Long ->
            try {
                // The size check skips the footer row and any position past items. Casting the
                // null separator throws, and the catch below absorbs it.
                if (items.size > position) {
                    val jobInfo = items[position] as NewJobDetail
                    // A job opens only while getTimer() is above zero and the device has a Wi-Fi
                    // or mobile connection. With no network, a dialog is shown instead.
                    if (jobInfo.getTimer() > 0) {
                        val status: Int = NetworkStatus.getStatus(rootActivity)
                        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                            appUtils.dismissProgressDialog(rootActivity)
                            // Switches to NewJobDetailFragment with the tapped job attached as its
                            // model object.
                            EventBus.getDefault().post(SwitchContentFragmentEvent.create(NewJobDetailFragment::class.java)
                                    .withModelObject(requireActivity(), jobInfo))
                        } else {
                            Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    getString(R.string.no_network_message),
                                    getString(R.string.dialog_button_text), "")
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        mBtnToTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mLvUpcoming.smoothScrollToPosition(0)
                mBtnToTop.visibility = Button.INVISIBLE
            }
        })

        // onScroll records the latest positions, and each change of scroll state checks them
        // against the end of the list.
        mLvUpcoming.setOnScrollListener(object : AbsListView.OnScrollListener {
            var totalItemCount = 0
            var currentVisibleItemCount = 0
            var currentScrollState = 0
            var currentFirstVisibleItem = 0

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                this.currentFirstVisibleItem = firstVisibleItem
                this.currentVisibleItemCount = visibleItemCount
                this.totalItemCount = totalItemCount
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                    this.currentScrollState = scrollState
                    isScrollCompleted()
            }

            // Loads the next page once the list rests at its end
            private fun isScrollCompleted() {
                // For example, with 15 rows, first visible row 10 and 5 rows visible, 10+5 equals
                // 15, so the list is at its end. The check runs only when scrolling has stopped
                // and loadMore is true.
                if (currentVisibleItemCount > 0 &&
                        currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && totalItemCount == currentFirstVisibleItem + currentVisibleItemCount && loadMore) {
                    pageNumber += 1
                    mLvUpcoming.addFooterView(footerView)
                    // The request runs 2000 ms later and reads pageNumber at that moment, not when
                    // the task was posted. Setting loadMore false first stops repeat triggers
                    // until a response sets it again.
                    val handler = Handler()
                    handler.postDelayed({ callNewJobsWebService(pageNumber) }, 2000)
                    loadMore = false
                }
            }

        })

        // The adapter is attached only after all listeners are wired.
        mLvUpcoming.setAdapter(adapter)

        adapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Shows the menu only if showPopup has already created it. Otherwise nothing is shown, but
        // the item is still reported as handled.
        return if (item.itemId == R.id.actionMore) {
            this.popupMenu?.show()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pushed events are not received while the fragment is paused, and onResume registers
        // again.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each resume fetches page 1 with the current request without clearing items. Jobs already
     * listed are skipped by id, and new ones are appended at the end.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val rootActivity = activity as RootActivity
        rootActivity.hideJobOffers()
        rootActivity.setOriginalPositionSelected()
        appUtils.showLoadingDialog { dialog -> dialog.dismiss() }
        pageNumber = 1
        jobsRemoved = 0
        driverJobList = ArrayList()
        callNewJobsWebService(pageNumber)
    }

    /**
     * A new menu is built on every call. Filter opens the filter screen, and reset restores the
     * default request, turns pushed inserts back on and restarts the list from page 1.
     */
    fun showPopup(view: ImageButton) {
        this.popupMenu = PopupMenu(context, view)
        this.popupMenu?.inflate(R.menu.new_jobs_menu)
        popupMenu?.show()
        popupMenu?.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.actionFilter -> {
                    openFilter()
                }
                R.id.actionReset -> {
                    find_trips = NewJob()
                    PreferenceStore.getInstance(requireContext())!!.putString(PrefKeys.keyAddJob(), "true")
                    items.clear()
                    itemsId.clear()
                    adapter.notifyDataSetChanged()
                    pageNumber = 1
                    jobsRemoved = 0
                    find_trips.searchkey = ""
                    callNewJobsWebService(pageNumber)
                }
            }
            true
        }
        this.popupMenu?.setOnDismissListener { }
    }

    companion object {
        fun newInstance(): NewJobFragment {
            return NewJobFragment()
        }
    }


}
