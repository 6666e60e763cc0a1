/*
 * Shows trip offers as a horizontally paged carousel, fetched from the server one page at a time,
 * and lets the driver accept an offer or read its booking terms. onInjectionHappened reads the
 * "CALL" setting, requests the first page, wires the RecyclerView to a PagerSnapHelper and a page
 * indicator, and adds a scroll listener that requests the next page once the last loaded card is
 * reached. callSuggestionDetails replaces or extends historyList and rebuilds the adapter;
 * acceptOffer and callTermAndCondition run when the adapter reports a tap through OfferListener.
 * pageNumber, isLoadMore, position and historyList are shared by the scroll listener and the
 * Retrofit callbacks, which Retrofit delivers on the main thread on Android. onBackPressed uses
 * callingFrom, plus the trip values stored for an "ENROUTE" caller, to pick the screen to return
 * to.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.views.bindView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.R
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.TripOfferAdapter
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.gateway.gcm.AppGcmListenerService
import com.dorrafen.driver.model.BookingTerms
import com.dorrafen.driver.model.TermsResponse
import com.dorrafen.driver.model.request.HistoryDetails
import com.dorrafen.driver.model.request.NewJobAcceptRequest
import com.dorrafen.driver.model.response.HistoryDetailResponse
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import java.lang.reflect.Type
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore
import retrofit2.Call
import retrofit2.Response
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys

/**
 * Implements TripOfferAdapter.OfferListener, so each card's accept and terms actions arrive at
 * acceptOffer(HistoryDetailResponse) and termCondition below.
 */
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class SuggestionDetailsFragment : ContentFragment<Void?>(), TripOfferAdapter.OfferListener {

    /**
     * Bound lazily through bindView, so it must only be read once the fragment's view exists, as
     * in onInjectionHappened and the response callbacks.
     */
    private val recyclerView: RecyclerView by bindView(R.id.notifyList)
    private val indicator: ScrollingPagerIndicator by bindView(R.id.indicator)

    private var notificationAdapter: TripOfferAdapter? = null

    /**
     * Holds every offer loaded so far across pages. Page 1 replaces this reference with a new list
     * and later pages append to it, which is why the adapter is rebuilt after each load.
     */
    private var historyList: ArrayList<HistoryDetailResponse> = arrayListOf()
    /**
     * True only when the last page came back with exactly `limit` items, meaning another page may
     * exist. The scroll listener clears it before asking for the next page.
     */
    private var isLoadMore: Boolean = false
    /**
     * One-based page index, turned into an offset in callSuggestionDetails: page 3 with limit 10
     * gives offset 20.
     */
    private var pageNumber: Int = 1
    private var limit: Int = 10

    companion object {
        fun newInstance(): NewJobDetailFragment {
            return NewJobDetailFragment()
        }
    }

    /**
     * Reservation id of the offer last accepted from a card. When the driver confirms the resType
     * 3 dialog, the request is sent again for this id with the confirm flag set.
     */
    var apiId: Long? = null

    /**
     * Overwritten from the "CALL" setting in onInjectionHappened. "HOME" and "ROOT" select fixed
     * back destinations; any other value takes the branch that needs the trip fields below.
     */
    private var callingFrom: String = "HOME"

    private var appUtils: AppUtils? = null

    /**
     * Index of the card shown when scrolling last stopped, restored after each reload so the
     * carousel does not jump back to the first card.
     */
    private var position = 0

    /**
     * Together with the next three fields, set only when callingFrom is "ENROUTE", and handed back
     * to MyNotificationFragment on back press.
     */
    private var mTripId: Long? = null

    private var mReservationId: Long? = null

    private var rideReadyEnableDistance: Int? = null

    private var enableTripStartLocationRestriction: Boolean? = null

    private var noShowCancelReasonId: Long? = null

    /**
     * Adapter callback for a card's terms action; forwards the reservation id and b2bName to
     * callTermAndCondition.
     */
    override fun termCondition(tripReservationId: Long, b2bName: String) {
        callTermAndCondition(tripReservationId, b2bName)
    }

    protected override fun getLayout(): Int {
        return R.layout.fragment_notification_details
    }

    /**
     * "HOME" returns to MyNotificationFragment on page "2", "ROOT" returns to HomeFragment, and
     * anything else returns to MyNotificationFragment with the trip context.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        if(callingFrom.equals("HOME", true))
        {
            val arguments = Bundle()
            arguments.putString("CALL", callingFrom)
            arguments.putString("PAGE", "2")
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(MyNotificationFragment::class.java).withFragmentSettings(arguments));
        }else if(callingFrom.equals("ROOT", true))
        {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java));
        }
        else{
            // This branch requires all five trip fields to be non-null, and onInjectionHappened
            // fills them only for an "ENROUTE" caller.
            val arguments = Bundle()
            arguments.putString("CALL", callingFrom)
            arguments.putString("PAGE", "2")
            arguments.putLong(PrefKeys.tripIdKey(), mTripId!!)
            arguments.putLong(PrefKeys.reservationIdKey(), mReservationId!!)
            arguments.putInt(PrefKeys.rideReadyEnableDistanceKey(), rideReadyEnableDistance!!)
            arguments.putLong(PrefKeys.noShowCancelReasonIdKey(), noShowCancelReasonId!!)
            arguments.putBoolean(PrefKeys.enableTripStartLocationRestrictionKey(), enableTripStartLocationRestriction!!)
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(MyNotificationFragment::class.java).withFragmentSettings(arguments));
        }
    }

    /**
     * Sets up the toolbar, reads the caller and trip settings, starts the first page request and
     * prepares the carousel. The request finishes asynchronously, so the adapter built here over
     * the empty list is replaced when the response arrives.
     */
    override fun onInjectionHappened(bundle: Bundle?) {
        val mRootActivity: RootActivity = activity as RootActivity
        val toolbar = mRootActivity.mToolBar
        mRootActivity.setToolBar(toolbar, getString(R.string.suggestion_details_title), NavigationIcon.BACK, true)
        mRootActivity.hideTabs()

        // Must come before callSuggestionDetails, which dereferences appUtils with !!.
        appUtils = AppUtils.getOrCreate(requireContext())

        PreferenceStore.getInstance(requireContext())!!.putString(
            PrefKeys.pushNotificationKey(), "default")

        // The "CALL" setting must be supplied; a missing value throws here.
        callingFrom = getSetting("CALL")!!

        callSuggestionDetails(pageNumber)

        if(callingFrom.equals("ENROUTE", true))
        {
            mTripId = getSetting(PrefKeys.tripIdKey())
            mReservationId = getSetting(PrefKeys.reservationIdKey())
            // For an "ENROUTE" caller, rideReadyEnableDistance must be present because of the !!,
            // while the other trip values are stored as they come.
            rideReadyEnableDistance = getSetting(PrefKeys.rideReadyEnableDistanceKey())!!
            noShowCancelReasonId = getSetting(PrefKeys.noShowCancelReasonIdKey())
            enableTripStartLocationRestriction = getSetting(PrefKeys.enableTripStartLocationRestrictionKey())
        }
        notificationAdapter = TripOfferAdapter(requireContext(), historyList, this)
        val linearLayoutManager = LinearLayoutManager(mRootActivity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        // PagerSnapHelper makes each scroll settle on a single card, so
        // findFirstVisibleItemPosition in the listener returns the card being shown.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = notificationAdapter
        indicator.attachToRecyclerView(recyclerView)

        // position is still 0 on first setup; the saved index matters when a page response calls
        // scrollToPosition again.
        recyclerView.scrollToPosition(position);

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only when scrolling stops: it records the visible card, refreshes it, and
                // one second later checks whether that card is the last one loaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        position = linearLayoutManager.findFirstVisibleItemPosition()
                        notificationAdapter?.notifyDataSetChanged()
                        Handler(Looper.getMainLooper()).postDelayed(
                            {

                                // Example: with 10 offers loaded and the driver on index 9, 9 + 1
                                // == 10, so page 2 is requested if the last page was full.
                                // callHistoryDetails waits a further second, so the request goes
                                // out about two seconds after scrolling stops.
                                if (position + 1 == historyList.size && isLoadMore) {
                                    // Cleared before the request so that repeated idle events
                                    // during the wait do not ask for the same page twice. The next
                                    // page response sets it again.
                                    isLoadMore = false
                                    pageNumber++
                                    callHistoryDetails(pageNumber)
                                }

                            },
                            1000
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        try {
            // Parses the stored push-notification id as a Long and clears that notification. A
            // non-numeric value such as "default" makes toLong throw, which is caught, so nothing
            // is cleared.
            val notificationId: Long = PreferenceStore.getInstance(requireContext())!!.getString(
                PrefKeys.pushNotificationIdKey()).toLong()
            AppGcmListenerService.clearNotification(notificationId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The offer must carry a tripReservationId. It is saved in apiId first so the confirmation
     * dialog can resend the request for it.
     */
    override fun acceptOffer(historyDetailResponse: HistoryDetailResponse) {
        apiId = historyDetailResponse.tripReservationId!!
        acceptOffer(historyDetailResponse.tripReservationId!!, false)
    }

    /**
     * Sends the accept request only when the network is WIFI or MOBILE; otherwise the call does
     * nothing. The driverDetailId preference must parse as a Long.
     */
    fun acceptOffer(tripReservationId: Long, confirmOverTimeOverlapping: Boolean) {

        val status = NetworkStatus.getStatus(context)

        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {

            // The loading dialog is dismissed in the detached, error-code, failure and status
            // branches below.
            appUtils!!.showLoadingDialog{
                it.dismiss()
            }

            val notificationAcceptRequest = NewJobAcceptRequest()
            notificationAcceptRequest.setTripReservationId(tripReservationId)
            notificationAcceptRequest.setConfirmOverTimeOverlapping(confirmOverTimeOverlapping)
            notificationAcceptRequest.setDriverDetailId(
                PreferenceStore.getInstance(
                    requireContext()
                )!!.getString(PrefKeys.driverDetailIdKey()).toLong()
            )

            val communicationManager: CommunicationManager? = communicationManager
            val notificationResponseCall =
                communicationManager?.callNotificationOfferAccept(notificationAcceptRequest)

            notificationResponseCall?.enqueue(object : retrofit2.Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    // If the fragment has been detached, only the loader is dismissed, because
                    // requireContext and requireActivity below would throw.
                    if (!isAdded) {
                        appUtils!!.dismissProgressDialog(context)
                        return
                    }
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val jsonResponse = response.body()!!
                            // status and resType arrive as strings and are parsed to Int; status
                            // 1000 is the success code checked here.
                            val status = jsonResponse.get("status").asString.toInt()
                            if (status == 1000) {
                                val resType =
                                    jsonResponse.get("resType").asString.toInt()
                                appUtils!!.dismissProgressDialog(requireContext())

                                // resType 3 shows the server's message with Confirm and Cancel
                                // buttons. Confirm resends the request for apiId with
                                // confirmOverTimeOverlapping true; Cancel only closes the dialog.
                                if (resType == 3) {
                                    Dialog.customAlertDialog(
                                        requireActivity(),
                                        jsonResponse.get("message").asString,
                                        getString(R.string.confirm), getString(R.string.cancel),
                                        {
                                            it?.dismiss()
                                            acceptOffer(apiId!!, true)
                                        }, {
                                            it?.dismiss()
                                        })
                                } else {
                                    // This reloads from the first page so the accepted offer's new
                                    // state is shown.
                                    pageNumber = 1
                                    callSuggestionDetails(pageNumber)
                                    Toast.makeText(context!!, "You have successfully accepted the job.", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                // A non-1000 status gets the same resType 3 confirmation; any
                                // other resType just shows the server message with an OK button.
                                val resType =
                                    jsonResponse.get("resType").asString.toInt()
                                appUtils!!.dismissProgressDialog(requireContext())

                                if (resType == 3) {
                                    Dialog.customAlertDialog(
                                        requireActivity(),
                                        jsonResponse.get("message").asString,
                                        getString(R.string.confirm),
                                        getString(R.string.cancel),
                                        {
                                            it?.dismiss()
                                            acceptOffer(apiId!!, true)
                                        },
                                        {
                                            it?.dismiss()
                                        })
                                }
                                else {
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        jsonResponse.get("message").asString,
                                        getString(android.R.string.ok), "")
                                }
                            }
                        }
                    } else {
                        // Any HTTP code other than 200 is passed to handleUnAuthorized after the
                        // loader closes.
                        appUtils!!.dismissProgressDialog(requireContext())
                        handleUnAuthorized(response)
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    appUtils!!.dismissProgressDialog(context)
                }
            })
        }
    }

    /**
     * Adds a second one-second delay before loading the page, and skips the load if the fragment
     * is no longer added by then.
     */
    private fun callHistoryDetails(pageNumber: Int) {
        try {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (isAdded) callSuggestionDetails(pageNumber)
                },
                1000
            )
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }

    /**
     * Requests one page of offers, merges it into historyList and rebuilds the carousel. It always
     * shows the loading dialog, so appUtils must already be set.
     */
    private fun callSuggestionDetails(pageNumber: Int) {
        appUtils!!.showLoadingDialog{
            it.dismiss()
        }
        val historyDetails = HistoryDetails()

        // A stored id of "default", compared ignoring case, is sent as 0; any other value must
        // parse as a Long.
        if (!PreferenceStore.getInstance(requireContext())!!.getString(
                PrefKeys.pushNotificationIdKey()).equals("default", true))
        {
            historyDetails.setPushNotificationId(PreferenceStore.getInstance(requireContext())!!.getString(
                PrefKeys.pushNotificationIdKey()).toLong())
        } else {
            historyDetails.setPushNotificationId(0L)
        }
        historyDetails.setLimit(limit)
        // Offset is (limit × pageNumber) − limit: page 1 → 0, page 2 → 10 for limit 10.
        historyDetails.setOffSet((limit * pageNumber) - limit)
        val communicationManager: CommunicationManager? = communicationManager
        val notificationResponseCall = communicationManager?.callHistoryDetails(historyDetails)
        notificationResponseCall?.enqueue(object : retrofit2.Callback<JsonObject?> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (!isAdded) {
                    appUtils!!.dismissProgressDialog(context)
                    return
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val jsonResponse = response.body()!!
                        val status = jsonResponse.get("status").asString.toInt()
                        if (status == 1000) {
                            appUtils!!.dismissProgressDialog(requireContext())
                            val type: Type = object : TypeToken<ArrayList<HistoryDetailResponse>>() {}.type
                            // The "data" array is read into HistoryDetailResponse objects through
                            // a TypeToken, so the generic list type is available to Gson.
                            val tempHistoryList: ArrayList<HistoryDetailResponse> = Gson().fromJson(jsonResponse.get("data"), type)

                            if (pageNumber == 1) {
                                historyList = tempHistoryList
                            } else {
                                historyList.addAll(tempHistoryList)
                            }

                            // Example: limit 10 with 7 offers returned sets this to false, so the
                            // scroll listener requests no more pages.
                            isLoadMore = limit == tempHistoryList.size
                            // The indicator is hidden when there are zero or one cards.
                            if (historyList.size <= 1) {
                                indicator.setVisibility(View.GONE)
                            } else {
                                indicator.setVisibility(View.VISIBLE)
                            }
                            // A new adapter is built because page 1 swaps in a new list object
                            // that the previous adapter does not hold. The indicator is reattached
                            // so that it tracks the new adapter.
                            notificationAdapter = null
                            notificationAdapter = TripOfferAdapter(context!!, historyList, this@SuggestionDetailsFragment)
                            recyclerView.adapter = notificationAdapter
                            indicator.attachToRecyclerView(recyclerView)
                            notificationAdapter?.notifyDataSetChanged()
                            // Returns to the card saved by the scroll listener; after an accept,
                            // which reloads from page 1, this is the card the driver was on.
                            recyclerView.scrollToPosition(position);

                        }
                        else {
                            appUtils!!.dismissProgressDialog(requireContext())

                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                jsonResponse.get("message").asString,
                                getString(android.R.string.ok), "")
                        }
                    }
                } else {
                    appUtils!!.dismissProgressDialog(requireContext())
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils!!.dismissProgressDialog(context)
            }
        })
    }

    /**
     * Fetches the booking terms for one reservation and shows them in a dialog together with
     * b2bName.
     */
    private fun callTermAndCondition(tripReservationId: Long?, b2bName: String) {
        appUtils!!.showLoadingDialog{
            it.dismiss()
        }
        val termsRequest = BookingTerms()
        termsRequest.setTripReservationId(tripReservationId)
        val communicationManager: CommunicationManager? = communicationManager
        val notificationResponseCall = communicationManager?.callBookingTerms(termsRequest)
        notificationResponseCall?.enqueue(object : retrofit2.Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val jsonResponse = response.body()!!
                        val status = jsonResponse.get("status").asString.toInt()
                        // The dialog is shown only while the fragment is resumed; otherwise the
                        // response is dropped and only the loader is closed.
                        if (isResumed) {
                            if (status == 1000) {
                                appUtils!!.dismissProgressDialog(activity)
                                val res = Gson().fromJson(
                                    jsonResponse.get("data"), TermsResponse::class.java
                                )
                                // The parsed terms must include bookingTermsConditions, which is
                                // asserted non-null here.
                                Dialog.termsAndCondition(requireActivity(), res.getBookingTermsConditions()!!, b2bName)
                            } else {
                                appUtils!!.dismissProgressDialog(activity)

                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    jsonResponse.get("message").asString,
                                    getString(android.R.string.ok), "")
                            }
                        } else {
                            appUtils!!.dismissProgressDialog(activity)
                        }
                    }
                } else {
                    appUtils!!.dismissProgressDialog(activity)
                    handleUnAuthorized(response)
                }
            }

            // A network failure only closes the loader; no message is shown.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                appUtils!!.dismissProgressDialog(activity)
            }
        })
    }
}
