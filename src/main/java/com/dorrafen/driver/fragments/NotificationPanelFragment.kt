/*
 * Shows notification history as a paged list and opens a details screen when an entry is tapped.
 * onInjectionHappened reads the filter preference and loads the first page if Wi-Fi or mobile data
 * is available. It then wires up the adapter, an end-of-list scroll listener and the filter bottom
 * sheet. Every load goes through callNotificationHistory, which sends an offset, a fixed limit of
 * 10 and the filter flag, then replaces or appends rows in items. currentPage, isLoadMore and
 * loadFunCall are shared between the scroll listener and the response callback, and together they
 * decide whether another page may be requested.
 */
package com.dorrafen.driver.fragments

import org.greenrobot.eventbus.EventBus
import app.views.bindView
import preferences.PreferenceStore
import com.dorrafen.driver.R
import app.utils.AppUtils
import app.utils.NetworkStatus
import app.utils.PrefKeys
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.adapter.HistoryAdapter2
import com.dorrafen.driver.app.App
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.request.NotificationHistory
import com.dorrafen.driver.model.response.HistoryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(transition = FragmentConfiguration.Transition.None, removeAfterDone = true, isEntryFragment = false)
class NotificationPanelFragment : ContentFragment<Void>() {

    companion object {
        fun newInstance(): NotificationPanelFragment {
            return NotificationPanelFragment()
        }
    }

    private val mLvUpcoming: RecyclerView by bindView(R.id.notificationList)
    private val filter: FloatingActionButton by bindView(R.id.filter)

    /**
     * The same list instance is handed to HistoryAdapter2, so rows change by mutating it in place
     * and then calling notifyDataSetChanged.
     */
    var items: ArrayList<HistoryResponse> = ArrayList()
    private var pageCount = 10
    /**
     * Number of the next page to request; starts at 1 and rises only after a response leaves
     * isLoadMore true.
     */
    private var currentPage = 1
    private var noShowCancelReasonId: Long? = null
    private var rideReadyEnableDistance: Int? = null
    private var enableTripStartLocationRestriction: Boolean? = null
    private var mTripId: Long? = null
    private var mReservationId: Long? = null
    /**
     * Scroll-triggered loads start only while this is true.
     */
    private var loadFunCall = true
    /**
     * True when the stored filter is "all"; sent as the actioned flag of every request.
     */
    var newChangeSwitch: Boolean? = false

    /**
     * Offset used for the first page, both on the initial load and on the reload after a filter
     * change.
     */
    var pageNumber: Int = 0
    private var isLoadMore = false
    override fun getLayout(): Int =
        R.layout.fragment_notification_panel
    private var callingFrom: String = "HOME"

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        // Compared with "all" ignoring case; any other stored value gives false.
        newChangeSwitch = PreferenceStore.get(requireActivity())!!
            .getString(PrefKeys.filterKey()).equals("all", true)

        val mobETypeNotPresent: Int = NetworkStatus.getStatus(activity)
        // Only Wi-Fi or mobile counts as online. Otherwise a dialog is shown and no page is
        // requested, though the list and listeners below are still set up.
        if (mobETypeNotPresent != NetworkStatus.WIFI && mobETypeNotPresent != NetworkStatus.MOBILE
        ) {
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(R.string.no_internet_connection),
                getString(android.R.string.ok),
                ""
            )
        } else {
            callNotificationHistory(pageNumber)
        }

        //OnclickListener Of Item
        adapter = HistoryAdapter2(requireActivity(), items, object : HistoryAdapter2.OnHistoryClickListener {
            override fun onClick(historyResponse: HistoryResponse) {
                // Stores the tapped entry's push notification id under notificationIdKey before
                // either navigation branch runs.
                PreferenceStore.get(requireContext())!!
                    .putString(PrefKeys.notificationIdKey(),historyResponse.pushNotificationId.toString())
                callingFrom = PreferenceStore.get(requireContext())!!.getString(PrefKeys.callingFromKey())
                // For "HOME" (ignoring case) the bundle carries only CALL; any other value also
                // adds the trip values read from preferences.
                if (callingFrom.equals("HOME", true)) {

                    val bundle = Bundle()
                    bundle.putString("CALL", callingFrom)
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(SuggestionDetailsFragment::class.java)
                            .withFragmentSettings(bundle)
                    )
                } else {
                    //Load trip id, reservation id and ride ready distance
                    mTripId =
                        PreferenceStore.get(requireContext())!!.getString(PrefKeys.tripIdKey()).toLong()
                    mReservationId =
                        PreferenceStore.get(requireContext())!!.getString(PrefKeys.reservationIdKey())
                            .toLong()
                    rideReadyEnableDistance =
                        PreferenceStore.get(requireContext())!!.getString(PrefKeys.rideReadyEnableDistanceKey())
                            .toInt()
                    //Load no show cancel reason id
                    noShowCancelReasonId =
                        PreferenceStore.get(requireContext())!!.getString(PrefKeys.noShowCancelReasonIdKey())
                            .toLong()
                    //Load trip start location restriction flag
                    enableTripStartLocationRestriction =
                        PreferenceStore.get(requireContext())!!.getString(PrefKeys.enableTripStartLocationRestrictionKey())
                            .toBoolean()

                    val bundle = Bundle()
                    bundle.putString("CALL", callingFrom)
                    bundle.putLong(PrefKeys.tripIdBundleKey(), mTripId!!)
                    bundle.putLong(PrefKeys.reservationIdBundleKey(), mReservationId!!)
                    bundle.putInt(PrefKeys.rideReadyBundleKey(), rideReadyEnableDistance!!)

                    bundle.putLong(PrefKeys.noShowBundleKey(), noShowCancelReasonId!!)
                    bundle.putBoolean(
                        PrefKeys.enableRestrictionBundleKey(),
                        enableTripStartLocationRestriction!!
                    )
                    EventBus.getDefault().post(
                        SwitchContentFragmentEvent.create(SuggestionDetailsFragment::class.java)
                            .withFragmentSettings(bundle)
                    )
                }

            }

        })


        layoutManager = LinearLayoutManager(requireContext())
        mLvUpcoming.layoutManager = layoutManager as RecyclerView.LayoutManager
        mLvUpcoming.adapter = adapter
        mLvUpcoming.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // onEnd stays 0 while currentPage is 1, so scroll paging starts only after a first
                // full page has moved currentPage to 2.
                var onEnd = 0
                val isNext = dy > 0
                if (currentPage >= 2) {
                    // Example: after two full pages currentPage is 3; with row 19 last visible,
                    // (19+1)/(3-1) = 10, which meets the threshold checked next.
                    val distance = (firstVisibleItemPosition + 1) / (currentPage - 1)
                    onEnd = distance
                }
                if (isNext && onEnd >= 10 && isLoadMore && loadFunCall) {
                    // Cleared before the request and set back to true when a non-empty page
                    // arrives or the request fails, so fast scroll events cannot start duplicates.
                    loadFunCall = false
                    // Turns the next page number into a row offset: currentPage 3 with pageCount
                    // 10 gives 3*10-10 = 20.
                    onEnd = (currentPage) * (pageCount) - pageCount
                    if (currentPage > 1) {
                        callNotificationHistory(onEnd)
                    }
                }
            }
        })

        filter.setOnClickListener { view ->
            val navigationView = NotificationFilterBottomSheet()
            navigationView.show(
                requireFragmentManager(),
                "NotificationFilterBottomSheet"
            )
            // The callback is registered through the companion each time the button is tapped.
            NotificationFilterBottomSheet.initializeInterface(object :
                NotificationFilterBottomSheet.Companion.SelectOption {
                override fun option(isCheck: Boolean) {
                    newChangeSwitch = isCheck
                    // Resets paging so the response treats the next result as page 1 and replaces
                    // the list instead of appending.
                    currentPage = 1
                    isLoadMore = false
                    loadFunCall = true
                    items.clear()
                    adapter!!.notifyDataSetChanged()
                    callNotificationHistory(pageNumber)
                }
            })
        }
    }


    private var adapter: HistoryAdapter2? = null
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Returns the last visible row from findLastVisibleItemPosition. layoutManager must already be
     * assigned, which onInjectionHappened does before adding the scroll listener.
     */
    private val firstVisibleItemPosition: Int
        get() = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

    fun callNotificationHistory(offset: Int) {
        // The loading dialog is dismissed on each response path below.
        mAppUtils!!.showLoadingDialog { dialogInterface -> dialogInterface.dismiss() }
        val pChatRecordModel = NotificationHistory()
        pChatRecordModel.limit = 10
        pChatRecordModel.offSet = offset
        // onInjectionHappened sets this from a Boolean comparison, so it is non-null by the time
        // any load runs.
        pChatRecordModel.actioned = newChangeSwitch!!
        // If communicationManager is null, call is null and no request is sent.
        val call = communicationManager?.callNotificationHistory(pChatRecordModel)
        call?.enqueue(object : Callback<JsonObject> {
            // A failed call dismisses the loading dialog and re-arms paging; no message is shown.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                loadFunCall = true
                mAppUtils!!.dismissProgressDialog(activity)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val jsonResponse: JsonObject = response.body()!!
                        mAppUtils!!.dismissProgressDialog(App.appContext!!)
                        // status arrives as a string; any value other than 1000 is handled as an
                        // error, and its message is shown only while the fragment is attached.
                        if (jsonResponse.get("status").asString.toInt() != 1000) {
                            if (isAdded) Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                jsonResponse.get("message").asString,
                                getString(android.R.string.ok),
                                ""
                            )
                        } else {
                            // The TypeToken keeps the generic element type, so Gson builds
                            // HistoryResponse objects for the list.
                            val type = object : TypeToken<ArrayList<HistoryResponse>>() {}.type
                            val jsonParser = Gson()
                            val list: ArrayList<HistoryResponse> =
                                jsonParser.fromJson<Any>(
                                    jsonResponse.get("data"),
                                    type
                                ) as ArrayList<HistoryResponse>
                            // An empty page leaves items, isLoadMore, currentPage and loadFunCall
                            // unchanged.
                            if (list.size > 0) {
                                if (currentPage == 1) {
                                    items.clear()
                                    items.addAll(list)
                                } else {
                                    items.addAll(list)
                                }
                                // Example: page 1 returns 10 rows, so 10/1 = 10 is true and
                                // currentPage becomes 2. Page 2 then returns 4 rows, so 14/2 = 7
                                // is false and currentPage stays 2, which stops further scroll
                                // loads.
                                isLoadMore = items.size / (currentPage) >= 10
                                if (isLoadMore) {
                                    ++currentPage
                                }
                                loadFunCall = true
                                adapter!!.notifyDataSetChanged()
                            }
                            mAppUtils!!.dismissProgressDialog(activity)
                        }
                    }
                } else {
                    // Non-200 responses go to handleUnAuthorized before the dialog is dismissed.
                    handleUnAuthorized(response)
                    mAppUtils!!.dismissProgressDialog(activity)
                }
            }
        })


    }
}
