/*
 * Shows an offered job and lets the driver accept it, alone or together with its connecting jobs.
 * After injection the fragment asks the server for the jobs connected to the opened job's travel
 * time and reservation id. One result fills the single-job layout. Two or three results fill a
 * nine-page wrapping ViewPager2, and each selected page is bound to the detail views. The pager
 * adapter reports the chosen reservation ids and totals through selectedIds; acceptJobWebservice
 * sends those ids and the confirm bottom sheet shows the totals. EventBus events about a removed,
 * cancelled or unassigned job raise one alert at a time, and isJobAccept keeps REMOVE_JOB events
 * from interrupting an accept that has started.
 */
package com.dorrafen.driver.fragments

import app.resources.AttrIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ResourceIds

import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.DateUtils
import app.utils.FormValidator
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys

import preferences.PreferenceStore

import app.views.bindView

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.InfiniteRecyclerAdapter
import com.dorrafen.driver.adapter.StopsAdapter
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.FragmentNewjobdetailBinding
import com.dorrafen.driver.extension.loadImage
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.BookingTerms
import com.dorrafen.driver.model.ConnectingAccept
import com.dorrafen.driver.model.ConnectingJobRequest
import com.dorrafen.driver.model.ConnectingJobResponse
import com.dorrafen.driver.model.ConnectingResponse
import com.dorrafen.driver.model.NewJobDetail
import com.dorrafen.driver.model.OfferStop
import com.dorrafen.driver.model.OnGoingTripChanged
import com.dorrafen.driver.model.TermsResponse
import com.dorrafen.driver.model.request.NewJobAcceptRequest

import java.lang.reflect.Type

import kotlin.math.abs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Content fragment for one job offer, shown with no transition, kept after it is done and not used
 * as an entry screen. It is the pager adapter's SelectionListener, which receives selectedIds, and
 * the confirm bottom sheet's ConfirmJobInterface, which receives confirmCallback.
 */
@FragmentConfiguration(transition = FragmentConfiguration.Transition.None, removeAfterDone = false, isEntryFragment = false)
class NewJobDetailFragment : ContentFragment<NewJobDetail>(), InfiniteRecyclerAdapter.SelectionListener,
        ConnectingJobConfirmBottom.ConfirmJobInterface {
    /**
     * Backing list of stops for adapter1. Both stop lists show it, so getCustomerDetails and
     * getNewCustomerDetails add to or refill this same instance instead of replacing it.
     */
    internal var items = java.util.ArrayList<OfferStop>()
    /**
     * Assigned only in setupRecyclerView, so the page-change callback and every setCurrentItem
     * call must come after that method has run.
     */
    private lateinit var infiniteViewPager: ViewPager2
    /**
     * Nine pager entries built by getSampleData from three jobs and read by position in
     * onPageSelected. Entries i, i+3 and i+6 refer to the same job object.
     */
    private var tripResponse: MutableList<ConnectingJobResponse> = java.util.ArrayList()
    /**
     * Stop list of the single-job layout. It gets a layout manager only in getCustomerDetails.
     */
    private val mRvStops by bindView<RecyclerView>(ResourceIds.rvStops)
    private val paymentLayout by bindView<ConstraintLayout>(ResourceIds.paymentLayout)
    private val paymentLayoutNew by bindView<ConstraintLayout>(ResourceIds.paymentLayoutNew)
    private val distanceLayout by bindView<ConstraintLayout>(ResourceIds.distanceLayout)
    private val noteLayout by bindView<ConstraintLayout>(ResourceIds.noteLayout)
    private val noteLayoutNew by bindView<ConstraintLayout>(ResourceIds.noteLayoutNew)
    private val tvNotes by bindView<TextView>(ResourceIds.tvNotes)
    private val tvFlightNo by bindView<TextView>(ResourceIds.tvFlightNo)
    private val tvFlightDate by bindView<TextView>(ResourceIds.tvFlightDate)
    private val tvNoOfPassenger by bindView<TextView>(ResourceIds.tvNoOfPassenger)
    private val tvNoOfBaggage by bindView<TextView>(ResourceIds.tvNoOfBaggage)
    private val airportDetailsLayout by bindView<ConstraintLayout>(ResourceIds.airportDetailsLayout)
    private val imgFlag by bindView<ImageView>(ResourceIds.imgFlag)
    private val sharedJob by bindView<ImageView>(ResourceIds.sharedJob)
    private val sharedJobNormal by bindView<ImageView>(ResourceIds.sharedJobNormal)
    private val ivRoute by bindView<ImageView>(ResourceIds.ivRoute)
    private val ivRoute2 by bindView<ImageView>(ResourceIds.ivRoute2)
    /**
     * The partner block of the single-job layout. getCustomerDetails shows or hides it from the
     * partner flags of the response.
     */
    val partnerLayout by bindView<ConstraintLayout>(ResourceIds.partnerLayout)
    /**
     * Partner block of the pager layout, driven by getNewCustomerDetails.
     */
    val partnerLayoutNew by bindView<ConstraintLayout>(ResourceIds.partnerLayoutNew)
    /**
     * Flight block of the pager layout. newJobDetails hides it when every flight field is empty or
     * zero.
     */
    val airportDetailsNew by bindView<ConstraintLayout>(ResourceIds.airportDetailsNew)
    private val routePathImage by bindView<ImageView>(ResourceIds.routePathImage)
    private val routePathImageNew by bindView<ImageView>(ResourceIds.routePathImageNew)
    /**
     * Visible only when the selected pager job has tripReservationStatus 2, and hidden for null or
     * any other value.
     */
    private val acceptedJobTxt by bindView<TextView>(ResourceIds.acceptedJobTxt)
    /**
     * Fare label of the single-job layout, filled by showTripInformation with the same formatted
     * amount as the bottom card.
     */
    private val tv_trip_fare_amount by bindView<TextView>(ResourceIds.tvTripFareAmount)
    /**
     * Detail content for a real pager job. onPageSelected shows it or clNoParentLayout, never
     * both.
     */
    private val clParentLayout by bindView<ConstraintLayout>(ResourceIds.clParentLayout)
    /**
     * Placeholder content for the padded side of a two-job result.
     */
    private val clNoParentLayout by bindView<ConstraintLayout>(ResourceIds.clNoParentLayout)
    /**
     * View binding created in onViewCreated. onResume and all response handlers write through it,
     * so they rely on the view existing.
     */
    lateinit var binding: FragmentNewjobdetailBinding

    /**
     * Three indicator bars under the pager. leftBar, centerBar and rightBar activate exactly one
     * of them to match the selected job.
     */
    private val bottomView1 by bindView<View>(ResourceIds.bottomView1)
    private val bottomView2 by bindView<View>(ResourceIds.bottomView2)
    private val bottomView3 by bindView<View>(ResourceIds.bottomView3)
    /**
     * Container of the single-job layout. getConnectingJob shows it or multiJobParent depending on
     * how many jobs came back.
     */
    private val singleJobParent by bindView<ConstraintLayout>(ResourceIds.singleJobParent)
    private val multiJobParent by bindView<LinearLayout>(ResourceIds.multiJobParent)

    /**
     * Job count, distance and fare as text, handed to the confirm bottom sheet as NO_JOB,
     * TOTAL_DIS and TOTAL_FARE. selectedIds sets them in pager mode and the one-job branch sets
     * them in single mode.
     */
    private var jobCount: String = ""
    private var totalDis: String = ""
    private var totalFare: String = ""

    /**
     * True from the moment an accept starts. While it is true, onEvent(NewJobDetail) ignores
     * REMOVE_JOB for this job. Error, failure and resType 3 paths reset it to false.
     */
    private var isJobAccept = false
    /**
     * Keeps the two event handlers from stacking removal alerts. It is set before an alert is
     * shown and cleared by that alert's button.
     */
    var isCancelPopupOpen = false
    private lateinit var infiniteRecyclerAdapter: InfiniteRecyclerAdapter

    /**
     * Last stop list taken from a response. The pager path replaces it with its own copy on each
     * page bind.
     */
    private var multiStopsList: MutableList<OfferStop>? = null
    /**
     * Created in onInjectionHappened around items, before any data has arrived.
     */
    private var adapter1: StopsAdapter? = null


    /**
     * The job countdown started by showTripInformation, held here so that onDestroy can cancel it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Layout resource this ContentFragment inflates.
     */
    override fun getLayout(): Int = LayoutIds.fragmentNewJobDetail

    companion object {
        /**
         * Plain factory. The job model reaches the fragment later through getModelObject, not
         * through arguments set here.
         */
        fun newInstance(): NewJobDetailFragment {
            return NewJobDetailFragment()
        }
    }
    /**
     * Job model handed to this fragment. It is read once in onInjectionHappened, and the event
     * handlers assume it is non-null.
     */
    var newJobDetail: NewJobDetail? = null
    /**
     * Back goes to EnrouteFragment when the job is en route, and the current bundle is forwarded,
     * so bundle must be non-null on that path. In every other case, including a null model, back
     * goes to NewJobFragment. The callback argument is not invoked.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        if (newJobDetail != null) {
            if (newJobDetail!!.isEnroute)
                EventBus.getDefault().post(SwitchContentFragmentEvent.create(EnrouteFragment::class.java).withFragmentSettings(bundle!!))
            else
                EventBus.getDefault().post(SwitchContentFragmentEvent.create(NewJobFragment::class.java))
        } else
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(NewJobFragment::class.java))
    }

    /**
     * Cancels the job countdown before the fragment is torn down, so onFinish does not write to
     * the progress bar afterwards.
     */
    override fun onDestroy() {
        if (countDownTimer != null)
            countDownTimer!!.cancel()
        super.onDestroy()
    }

    /**
     * Setup that runs after dependencies are injected. mAppUtils must exist before
     * getConnectingJob, because that call opens the loading dialog at once. The stop adapter is
     * attached before any data arrives.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        // adapter1 wraps the items list itself. It is also attached to returnRoute.stopsRecyclerView,
        // so items must be changed in place and followed by a notify.
        adapter1 = StopsAdapter(items, requireContext())
        mRvStops.adapter = adapter1
        // Reads the job model passed to this fragment. A null result skips the connecting-job
        // request, so both layouts stay unfilled.
        newJobDetail = getModelObject(null)
        // Subscribes both onEvent handlers. onPause drops the subscription, and this method is the
        // only place that adds it.
        EventBus.getDefault().register(this)
        if (newJobDetail != null)
            getConnectingJob(newJobDetail?.travelDateTime, newJobDetail?.tripReservationId)

    }

    /**
     * Handles a change to an ongoing trip. Only an event whose reservation id, compared as text,
     * matches the displayed job does anything. It stores "6" under the job status key, closes any
     * shared alert, and then shows one alert naming the outcome.
     */
    @Subscribe
    fun onEvent(tripChanged: OnGoingTripChanged?) {
        if (newJobDetail!!.tripReservationId.toString().equals(tripChanged!!.tripReservationId.toString())) {
            PreferenceStore.getInstance(requireActivity())!!.putString(
                PrefKeys.jobStatusKey(),
                "6"
            )
            // EventBus delivers subscriber calls on the posting thread by default, so the dialog
            // work is moved onto the UI thread.
            requireActivity().runOnUiThread {
                // Dialog.alertDialog is a shared static, so whatever alert is showing is closed
                // before the new one opens.
                if (Dialog.alertDialog != null) {
                    if (Dialog.alertDialog?.isShowing!!) {
                        Dialog.alertDialog?.dismiss()
                    }
                }
                if (!isCancelPopupOpen) {
                    isCancelPopupOpen = true
                    // "REMOVE_JOB" and "BOOKING_CANCELLED" get the unavailable text, and every
                    // other status reads as unassigned.
                    val cancelMessage = if (tripChanged.status == "BOOKING_CANCELLED" || tripChanged.status == "REMOVE_JOB")
                        "Sorry! currently job is unavailable to accept." else "This job has been unassigned."
                    // The alert is anchored on RootActivity.passActivity rather than this
                    // fragment's activity. Its button closes the alert and clears the guard flag.
                    Dialog.customAlertDialogAction(
                        RootActivity.passActivity!!,
                        cancelMessage,
                        getString(StringIds.popupButtonLabel),
                        ""
                    ) { it?.dismiss(); isCancelPopupOpen = false }
                }
            }
        }
    }

    /**
     * Handles a job broadcast. Only a REMOVE_JOB for the displayed reservation id shows the
     * unavailable alert, and only when no accept is in progress. Other statuses and other ids are
     * ignored.
     */
    @Subscribe
    fun onEvent(job: NewJobDetail) {
        val jobId = this.newJobDetail!!.tripReservationId.toString()
        " JobofferDetailScreen NewJobDetail Remove - $jobId" + "jobID: " + job.tripReservationId
        if (job.status == "REMOVE_JOB") {
            if (!isJobAccept) {
                if (jobId.equals(job.tripReservationId.toString())) {
                    requireActivity().runOnUiThread {
                        if (Dialog.alertDialog != null) {
                            if (Dialog.alertDialog?.isShowing!!) {
                                Dialog.alertDialog?.dismiss()
                            }
                        }
                        if (!isCancelPopupOpen) {
                            isCancelPopupOpen = true
                            // Inside this branch the status is always REMOVE_JOB, so the
                            // unavailable text is the one chosen.
                            val message = if (job.status == "REMOVE_JOB")
                                "Sorry! currently job is unavailable to accept." else "This job has been unassigned."
                            Dialog.customAlertDialogAction(
                                requireActivity(),
                                message,
                                getString(StringIds.popupButtonLabel),
                                ""
                            ) { it?.dismiss(); isCancelPopupOpen = false }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops both onEvent handlers from receiving events while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sets the toolbar to the back-arrow job-detail title and hides the tabs. The accept button is
     * then hidden or shown from the stored driver status.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity as RootActivity?
        showToolBar()
        activity!!.hideTabs()
        val toolbar: Toolbar = activity.mToolBar
        var title = getString(StringIds.jobDetailTitle)
        activity.setToolBar(toolbar, title, NavigationIcon.BACK, true)
        val langCode = PreferenceStore.getInstance(requireContext())!!
            .getString(PrefKeys.languageKey())
        val liftId = PreferenceStore.getInstance(requireContext())!!
            .getString(PrefKeys.jobStatusKey())
        "onCreate: $langCode, $liftId"
        // The stored driver status is compared with "6" ignoring case. A missing value does not
        // match, so the button stays visible.
        if (PreferenceStore.getInstance(requireContext())?.getString(
                PrefKeys.driverStatusKey()
            )
                .equals("6", true)
        ) {
            // The second assignment wins, so a matching status leaves the accept button INVISIBLE
            // and still taking up space.
            binding.primaryButton.visibility = View.GONE
            binding.primaryButton.visibility = View.INVISIBLE
        } else {
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the views and wires both buttons. The return-route stop list shares adapter1 with
     * mRvStops, so both show the same items list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNewjobdetailBinding.bind(view)
        binding.squareCardsTop.titleText.text = requireContext().getString(StringIds.distanceTitle)
        binding.squareCardsTop.iconImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.distanceIcon))
        binding.returnRoute.stopsRecyclerView.adapter = adapter1
        binding.outboundRoute.optionalView.visibility = View.GONE
        binding.returnRoute.optionalView.visibility = View.GONE
        // Plain accept for the job currently held in currentId, sent without confirming an
        // overlap.
        binding.primaryButton.setOnClickListener {
            isJobAccept = true
            acceptJobWebservice(false)
        }

        // The multi-job accept button starts disabled. selectedIds enables it once the pager
        // reports at least one selected job.
        binding.secondaryButton.isEnabled = false
        binding.secondaryButton.isActivated = false
        binding.secondaryButton.isClickable = false
        binding.secondaryButton.isFocusable = false

        // Opens the confirm sheet with the current count, distance and fare. isJobAccept is set
        // before the sheet shows, so REMOVE_JOB alerts stay suppressed even if the sheet is closed
        // without confirming.
        binding.secondaryButton.setOnClickListener {
            isJobAccept = true
            try {
                val bundle = Bundle()
                bundle.putString("NO_JOB", jobCount)
                bundle.putString("TOTAL_DIS", totalDis)
                bundle.putString("TOTAL_FARE", totalFare)
                val bottomSheetNewJob = ConnectingJobConfirmBottom()
                // Setting the listener routes the sheet's confirmation back to confirmCallback on
                // this fragment.
                bottomSheetNewJob.listener = this
                bottomSheetNewJob.arguments = bundle
                bottomSheetNewJob.show(requireFragmentManager(), "ConnectingJobConfirmBottom")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Called by the confirm sheet. It sends the accept with whatever ids selectedIds stored last.
     */
    override fun confirmCallback() {
        acceptJobWebservice(false)
    }

    /**
     * Sends the accept request for currentId, previousId and nextId. flag becomes
     * confirmOverTimeOverlapping: the first try sends false, and a resType 3 reply offers a
     * confirm that resends with true. Without Wi-Fi or mobile data it only shows the no-connection
     * alert and sends nothing.
     */
    fun acceptJobWebservice(flag: Boolean) {
        val status = NetworkStatus.getStatus(activity)
        if (status != NetworkStatus.WIFI && status != NetworkStatus.MOBILE) {
            try {
                Dialog.customAlertDialogNoAction(
                    requireActivity(),
                    getString(StringIds.noConnectionMessage),
                    getString(android.R.string.ok),
                    ""
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Keeps a reference to the fragment so the callbacks can reach its current activity
            // when dismissing the progress dialog.
            val finalDtl = this
            // Shows the shared loading dialog. Each response branch below dismisses it, and the
            // success branch does so only after its alert is shown.
            mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
            val requestNewJob = NewJobAcceptRequest()
            requestNewJob.confirmOverTimeOverlapping = flag
            requestNewJob.tripReservationId = currentId
            requestNewJob.previousTripReservationId = previousId
            requestNewJob.nextTripReservationId = nextId

            // The driver detail id is sent only when the stored value is not "default", ignoring
            // case. Any other value is parsed with toLong, and a non-numeric value throws.
            if (!PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.driverDetailIdKey())
                    .equals("default", ignoreCase = true)
            )
                requestNewJob.driverDetailId =
                    PreferenceStore.getInstance(requireActivity())!!.getString(
                        PrefKeys.driverDetailIdKey()
                    ).toLong()
            // communicationManager is nullable; when it is null, no request is made.
            val driverResponse = communicationManager?.acceptConnectingJobs(requestNewJob)
            driverResponse?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Only HTTP 200 is parsed. Every other code goes to handleUnAuthorized after
                    // the progress dialog is dismissed.
                    if (response.code() == 200) {
                        val jsonObject = response.body()
                        if (jsonObject != null) {
                            // The status arrives as a string and is converted to Int here, so a
                            // non-numeric value throws inside the callback.
                            val status = jsonObject.get("status").asString
                                .toInt()
                            // The two status branches build the same message. With a status other
                            // than 1000, the progress dialog is dismissed first, OK only closes it,
                            // and isJobAccept is reset. With 1000, OK triggers a back press and
                            // isJobAccept stays true, so later REMOVE_JOB events are ignored.
                            if (status != 1000) {
                                // resType 3 means the server wants a second confirmation. Confirm
                                // calls this method again with flag true, and cancel leaves
                                // isJobAccept false.
                                if (jsonObject.get("resType").asString
                                        .toInt() == 3
                                ) {
                                    isJobAccept = false
                                    mAppUtils!!.dismissProgressDialog(finalDtl.activity)
                                    Dialog.customAlertDialog(
                                        requireActivity(),
                                        jsonObject.get("message").asString,
                                        getString(StringIds.confirmLabel),
                                        getString(StringIds.cancelLabel),
                                        { acceptJobWebservice(true) },
                                        { isJobAccept = false })
                                } else {
                                    isJobAccept = false
                                    mAppUtils!!.dismissProgressDialog(App.getAppContext())
                                    val sb = java.lang.StringBuilder()
                                    // The data member is parsed into ConnectingResponse with
                                    // separate lists of accepted and unaccepted jobs.
                                    val connectingResponse = Gson().fromJson(
                                        jsonObject.get("data"),
                                        ConnectingResponse::class.java
                                    )
                                    // A missing acceptedJobs list is replaced by an empty one, so
                                    // the size checks below see 0 instead of null.
                                    try {
                                        if (connectingResponse.acceptedJobs == null) {
                                            connectingResponse.acceptedJobs =
                                                java.util.ArrayList<ConnectingAccept>()
                                        }
                                    } catch (e: Exception) {
                                        connectingResponse.acceptedJobs =
                                            java.util.ArrayList<ConnectingAccept>()
                                    }

                                    // Three accepted jobs give the all-three text. Zero accepted
                                    // lists each unaccepted booking with its server message. Any
                                    // other count builds an id summary, for example one accepted
                                    // id and none rejected.
                                    if (connectingResponse.acceptedJobs?.size == 3) {
                                        sb.append("Congratulations! You have acquired all three jobs.")
                                    } else if (connectingResponse.acceptedJobs?.size == 0) {
                                        if (connectingResponse.unAcceptedJobs?.size !!>0) {
                                            for (message in connectingResponse.unAcceptedJobs!!) {
                                                    sb.append("\n" + "bookingId: " + message.bookingId + "\n" + message.message + "\n")
                                                }
                                            }
                                    }else{
                                        // Collects booking ids from both lists in server order.
                                        // These ids are joined with commas in the message.
                                        val acceptedIdsList = java.util.ArrayList<String?>()
                                        val rejectedIdsList = java.util.ArrayList<String?>()

                                        if (connectingResponse.acceptedJobs != null) {
                                            for (alert in connectingResponse.acceptedJobs!!) {
                                                acceptedIdsList.add(alert.bookingId)
                                            }
                                        }

                                        if (connectingResponse.unAcceptedJobs != null) {
                                            for (alert1 in connectingResponse.unAcceptedJobs!!) {
                                                rejectedIdsList.add(alert1.bookingId)
                                            }
                                        }

                                        val acceptedIds = acceptedIdsList.size
                                        val rejectedIds = rejectedIdsList.size

                                        // Example: accepted ["A"] and rejected [] give "Congrats!
                                        // You have secured booking id A.". Two accepted ids switch
                                        // to "ids ".
                                        if (acceptedIds >= 1 && rejectedIds == 0) {
                                            val jobWord =
                                                if (acceptedIds > 1) "ids " else "id "
                                            sb.append(
                                                "Congrats! You have secured booking $jobWord${
                                                    acceptedIdsList.joinToString(
                                                        ", "
                                                    )
                                                }."
                                            )
                                        } else if (acceptedIds >= 1 && rejectedIds >= 1) {
                                            val jobWord =
                                                if (acceptedIds > 1) "jobs" else "job"
                                            val jobIdWord = if (acceptedIds > 1) "ids " else "id "
                                            val haveHasWord =
                                                if (rejectedIds > 1) " have" else " has"
                                            sb.append(
                                                "Congrats! You have secured $jobWord with booking $jobIdWord${
                                                    acceptedIdsList.joinToString(
                                                        ", "
                                                    )
                                                }. Unfortunately ${
                                                    rejectedIdsList.joinToString(
                                                        ", "
                                                    )
                                                }$haveHasWord been accepted by another driver partner. Please keep an eye on job offers for more bookings."
                                            )
                                        }
                                    }

                                    try {
                                        // The OK button here only closes the alert, and the driver
                                        // stays on this screen.
                                        Dialog.customAlertDialogAction(
                                            requireActivity(),
                                            sb.toString(),
                                            getString(android.R.string.ok),
                                            ""
                                        ) { it?.dismiss() }
                                    } catch (ex22: Exception) {
                                        ex22.printStackTrace()
                                    }
                                }
                            } else {
                                // Status 1000 path. resType 3 still asks for the overlap
                                // confirmation. Otherwise the same message is built and OK leaves
                                // the screen.
                                if (jsonObject.get("resType").asString
                                        .toInt() == 3
                                ) {
                                    isJobAccept = false
                                    mAppUtils!!.dismissProgressDialog(finalDtl.activity)
                                    Dialog.customAlertDialog(
                                        requireActivity(),
                                        jsonObject.get("message").asString,
                                        getString(StringIds.confirmLabel),
                                        getString(StringIds.cancelLabel),
                                        { acceptJobWebservice(true) },
                                        { isJobAccept = false })
                                } else {
                                    val sb = java.lang.StringBuilder()
                                    val connectingResponse = Gson().fromJson(
                                        jsonObject.get("data"),
                                        ConnectingResponse::class.java
                                    )

                                    try {
                                        if (connectingResponse.acceptedJobs == null) {
                                            connectingResponse.acceptedJobs =
                                                java.util.ArrayList<ConnectingAccept>()
                                        }
                                    } catch (e: Exception) {
                                        connectingResponse.acceptedJobs =
                                            java.util.ArrayList<ConnectingAccept>()
                                    }

                                    if (connectingResponse.acceptedJobs?.size == 3) {
                                        sb.append("Congratulations! You have acquired all three jobs.")
                                    } else if (connectingResponse.acceptedJobs?.size == 0) {
                                        if (connectingResponse.unAcceptedJobs?.size !!>0) {
                                            for (message in connectingResponse.unAcceptedJobs!!) {
                                                // Unlike the non-1000 branch, entries here get no
                                                // leading line break, so the first booking starts on
                                                // the first line.
                                                sb.append("bookingId: " + message.bookingId + "\n" + message.message + "\n")
                                            }
                                        }
                                    }else{
                                        val acceptedIdsList = java.util.ArrayList<String?>()
                                        val rejectedIdsList = java.util.ArrayList<String?>()

                                        if (connectingResponse.acceptedJobs != null) {
                                            for (alert in connectingResponse.acceptedJobs!!) {
                                                acceptedIdsList.add(alert.bookingId)
                                            }
                                        }

                                        if (connectingResponse.unAcceptedJobs != null) {
                                            for (alert1 in connectingResponse.unAcceptedJobs!!) {
                                                rejectedIdsList.add(alert1.bookingId)
                                            }
                                        }

                                        val acceptedIds = acceptedIdsList.size
                                        val rejectedIds = rejectedIdsList.size

                                        if (acceptedIds >= 1 && rejectedIds == 0) {
                                            val jobWord =
                                                if (acceptedIds > 1) "ids " else "id "
                                            sb.append(
                                                "Congrats! You have secured booking $jobWord${
                                                    acceptedIdsList.joinToString(
                                                        ", "
                                                    )
                                                }."
                                            )
                                        } else if (acceptedIds >= 1 && rejectedIds >= 1) {
                                            val jobWord =
                                                if (acceptedIds > 1) "jobs" else "job"
                                            val jobIdWord = if (acceptedIds > 1) "ids " else "id "
                                            val haveHasWord =
                                                if (rejectedIds > 1) " have" else " has"
                                            sb.append(
                                                "Congrats! You have secured $jobWord with booking $jobIdWord${
                                                    acceptedIdsList.joinToString(
                                                        ", "
                                                    )
                                                }. Unfortunately ${
                                                    rejectedIdsList.joinToString(
                                                        ", "
                                                    )
                                                }$haveHasWord been accepted by another driver partner. Please keep an eye on job offers for more bookings."
                                            )
                                        }
                                    }
                                    try {
                                        // OK closes the alert and then presses back, which returns
                                        // through onBackPressed to the en-route or job list
                                        // screen.
                                        Dialog.customAlertDialogAction(
                                            requireActivity(),
                                            sb.toString(),
                                            getString(android.R.string.ok),
                                            ""
                                        ) { it?.dismiss(); requireActivity().onBackPressed() }
                                    } catch (ex22: Exception) {
                                        ex22.printStackTrace()
                                    }
                                    // The progress dialog is dismissed after the alert is created,
                                    // so the alert is already in place when the loading dialog
                                    // goes.
                                    mAppUtils!!.dismissProgressDialog(finalDtl.activity)

                                }
                            }
                        }
                    } else {
                        // Non-200 reply: resets the accept state so removal alerts work again, and
                        // hands the response to handleUnAuthorized.
                        isJobAccept = false
                        mAppUtils!!.dismissProgressDialog(finalDtl.activity)
                        handleUnAuthorized(response)
                    }
                }
                // Network failure: the state is reset and the loader is closed, with no message
                // shown to the driver.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    isJobAccept = false
                    mAppUtils!!.dismissProgressDialog(finalDtl.activity)

                }
            })
        }
    }

    //Term and Condition
    private fun callTermAndCondition(tripReservationIdMultiJob: Long?, b2BCompanyName: String) {
        // Fetches the booking terms for one reservation and shows them in the terms dialog under
        // b2BCompanyName. A reply is only acted on while the fragment is resumed. A status other
        // than 1000 shows the server message instead.
        mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        val termsCondition = BookingTerms()
        termsCondition.tripReservationId = tripReservationIdMultiJob
        val driverResponse = communicationManager?.callBookingTerms(termsCondition)
        val finalDtl = this
        driverResponse?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    val jsonObject = response.body()
                    if (jsonObject != null) {
                        val status = jsonObject.get("status").asString
                            .toInt()
                        if (isResumed) {
                            if (status != 1000) {
                                mAppUtils!!.dismissProgressDialog(finalDtl.activity)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(),
                                    jsonObject.get("message").asString,
                                    getString(android.R.string.ok),
                                    ""
                                )
                            } else {
                                mAppUtils!!.dismissProgressDialog(finalDtl.activity)
                                val ticketResponse =
                                    Gson().fromJson(
                                        jsonObject.get("data"),
                                        TermsResponse::class.java
                                    )
                                // bookingTermsConditions is asserted non-null, so a 1000 reply
                                // without terms throws here.
                                Dialog.termsAndCondition(
                                    requireActivity(),
                                    ticketResponse.bookingTermsConditions!!,
                                    b2BCompanyName
                                )
                            }
                        }
                    }
                } else {
                    mAppUtils!!.dismissProgressDialog(finalDtl.activity)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(finalDtl.activity)
            }
        })
    }

    /**
     * Requests the jobs connected to the opened job and picks the layout from how many come back.
     * The loading dialog stays up until a bind path, an error or a failure dismisses it.
     */
    private fun getConnectingJob(travelDateTime: String?, tripReservationId: Long?) {
        val finalDtl = this
        mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        val connectingJobRequest = ConnectingJobRequest(travelDateTime, tripReservationId)
        val driverResponse = communicationManager?.getConnectingJob(connectingJobRequest)
        driverResponse?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    val jsonObject = response.body()
                    if (jsonObject != null) {
                        val status = jsonObject.get("status").asString
                            .toInt()
                        // A reply arriving while the fragment is not resumed is dropped without
                        // touching the views.
                        if (isResumed) {
                            if (status != 1000) {
                                mAppUtils!!.dismissProgressDialog(finalDtl.activity)
                                Dialog.customAlertDialogAction(
                                    requireActivity(),
                                    jsonObject.get("message").asString,
                                    getString(android.R.string.ok),
                                    ""
                                ) { it?.dismiss() }
                            } else {
                                // A TypeToken keeps the element type of the generic list, which
                                // Gson cannot read from a plain class literal because of type
                                // erasure.
                                val gsonType: Type = object : TypeToken<java.util.ArrayList<ConnectingJobResponse>>() {
                                }.type
                                val newResponse: java.util.ArrayList<ConnectingJobResponse> = Gson().fromJson(jsonObject.get("data"),
                                    gsonType
                                )
                                // Three or two jobs use the pager layout, and their loading dialog
                                // is only dismissed once the first real page is bound. One job
                                // uses the single layout. Any other count, including zero, only
                                // dismisses the loading dialog. currentId is the job opened, which
                                // plain Accept sends until a pager selection reports the picked ids.
                                currentId = finalDtl.newJobDetail?.tripReservationId
                                when (newResponse.size) {
                                    3 -> {
                                        val list = listOf("previous", "current", "next")
                                        // Sorts by the index of bookingPosition in previous,
                                        // current, next. A null or unknown position gets index -1
                                        // and sorts first.
                                        newResponse.sortWith(compareBy { connectingResponse ->
                                            list.indexOf(
                                                connectingResponse.bookingPosition
                                            )
                                        })
                                        multiJobParent.visibility = View.VISIBLE
                                        singleJobParent.visibility = View.GONE
                                        getSampleData(newResponse)
                                    }
                                    2 -> {
                                        val list = listOf("previous", "current", "next")
                                        newResponse.sortWith(compareBy { connectingResponse ->
                                            list.indexOf(
                                                connectingResponse.bookingPosition
                                            )
                                        })
                                        // Pad the missing side with a placeholder so the pager always holds three pages
                                        if (newResponse[0].bookingPosition!!.startsWith("current")) {
                                            val dubResponse = ConnectingJobResponse()
                                            dubResponse.isDuplicate = true
                                            dubResponse.bookingPosition = "previous"
                                            newResponse.add(0, dubResponse)
                                            multiJobParent.visibility = View.VISIBLE
                                            singleJobParent.visibility = View.GONE
                                            getSampleData(newResponse)
                                        } else {
                                            val dubResponse = ConnectingJobResponse()
                                            dubResponse.isDuplicate = true
                                            dubResponse.bookingPosition = "next"
                                            newResponse.toString()
                                            newResponse.add(2, dubResponse)
                                            multiJobParent.visibility = View.VISIBLE
                                            singleJobParent.visibility = View.GONE
                                            getSampleData(newResponse)
                                        }
                                    }
                                    1 -> {
                                        multiJobParent.visibility = View.GONE
                                        singleJobParent.visibility = View.VISIBLE
                                        // The single layout is filled from the model passed to
                                        // this fragment, not from the response. The response only
                                        // supplies distance and fare for the confirm sheet.
                                        showTripInformation(finalDtl.newJobDetail!!)
                                        jobCount = "1"
                                        // distance and fare are kept as text for the confirm
                                        // sheet. The single layout shows the values from the
                                        // passed model, not these.
                                        totalDis = newResponse[0].distance.toString()
                                        totalFare = newResponse[0].estimatedDriverTripFare.toString()
                                        getCustomerDetails(newResponse[0])
                                    }
                                    else -> {
                                        mAppUtils!!.dismissProgressDialog(finalDtl.activity)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mAppUtils!!.dismissProgressDialog(finalDtl.activity)
                    handleUnAuthorized(response)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(finalDtl.activity)
            }
        })
    }

    /**
     * Fills the single-job layout from one connecting job. It dismisses the loader first, then
     * sets addresses, notes, route image, airport icons, partner block, payment, shared flag,
     * flight details and stops. Most response fields are asserted non-null, so a missing value
     * throws.
     */
    @SuppressLint("SetTextI18n")
    private fun getCustomerDetails(detailResponse: ConnectingJobResponse?) {

        mAppUtils!!.dismissProgressDialog(activity)
        binding.outboundRoute.sourceAddressText.text = detailResponse!!.sourceAddress
        binding.outboundRoute.destinationAddressText.text = detailResponse.destinationAddress
        // Trimmed blank remarks leave the note hidden. Example: "  " trims to "", so the condition
        // is false. "Gate 3" shows the note block.
        if (!(detailResponse.remarks?.trim()?.isEmpty()!! && detailResponse.remarks?.trim()?.equals("")!!)) {
            noteLayout.visibility = View.VISIBLE
            tvNotes.text = detailResponse.remarks!!
        }
        if (detailResponse.smallRouteImagePath != null && detailResponse.smallRouteImagePath!!.isNotEmpty()) {
            // A saturation of 0 turns the route thumbnail into greyscale. The routePlaceholder
            // drawable is passed to loadImage with the path.
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            routePathImage.colorFilter = ColorMatrixColorFilter(matrix)
            routePathImage.loadImage(
                detailResponse.smallRouteImagePath!!,
                ContextCompat.getDrawable(requireContext(), DrawableIds.routePlaceholder)!!
            )
        }
        // A positive airport detail id switches the matching route icon to the airport pickup or
        // drop icon. Zero keeps the layout's default icon.
        if (detailResponse.sourceAirportDetailId!! > 0) ivRoute.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), DrawableIds.airportPickupIcon
            )
        )
        if (detailResponse.destinationAirportDetailId!! > 0) ivRoute2.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), DrawableIds.airportDropIcon
            )
        )

        try {
            // If either partner flag is null, the block keeps its layout visibility. If both are
            // false, it is hidden. A name-only flag shows the company name, or fallback text when
            // the name is empty, and hides the terms button. Any case with terms on shows the
            // terms button, with the name only when the name flag is true.
            if (detailResponse.showB2BNameToDriver == null || detailResponse.showBookingTermsConditionsToDriver == null) {
            } else if (detailResponse.showB2BNameToDriver!! || detailResponse.showBookingTermsConditionsToDriver!!) {
                partnerLayout.visibility = View.VISIBLE

                if (detailResponse.showB2BNameToDriver!! && !detailResponse.showBookingTermsConditionsToDriver!!) {
                    if (detailResponse.b2BCompanyName!!.isEmpty()) {
                        binding.firstPartnerDetails.companyLabel.visibility = View.GONE
                        binding.firstPartnerDetails.companyNameText.text = "This is a Partner Job"
                    } else {

                        binding.firstPartnerDetails.companyLabel.visibility = View.VISIBLE
                        binding.firstPartnerDetails.companyNameText.text = detailResponse.b2BCompanyName!!
                    }

                    binding.firstPartnerDetails.partnerContent.visibility = View.VISIBLE
                    binding.firstPartnerDetails.termsButton.visibility = View.GONE
                } else {
                    if (!detailResponse.showB2BNameToDriver!!) {
                        binding.firstPartnerDetails.companyLabel.visibility = View.GONE
                        binding.firstPartnerDetails.companyNameText.text = "This is a Partner Job"
                    } else {
                        binding.firstPartnerDetails.companyLabel.visibility = View.VISIBLE
                        binding.firstPartnerDetails.companyNameText.text = detailResponse.b2BCompanyName!!
                    }

                    binding.firstPartnerDetails.partnerContent.visibility = View.VISIBLE
                    binding.firstPartnerDetails.termsButton.visibility = View.VISIBLE
                }
            } else {
                partnerLayout.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // The terms dialog is labelled "Partner Job" when the company name is hidden, and with the
        // company name otherwise.
        binding.firstPartnerDetails.termsButton.setOnClickListener {
            val partner =
            if (!detailResponse.showB2BNameToDriver!!) {
                "Partner Job"
            } else {
                detailResponse.b2BCompanyName!!
            }
            callTermAndCondition(detailResponse.tripReservationId!!, partner)
        }

        binding.squareCardsBottom.titleText.text = "Payment"
        binding.squareCardsTop.titleText.text = requireContext().getString(StringIds.distanceTitle)
        // The payment card is chosen by the prefix of paymentMode. A mode that starts with none of
        // Cash, Card or Account leaves the card's text and icon as they were.
        when {
            detailResponse.paymentMode!!.startsWith("Cash") -> {
                binding.squareCardsBottom.valueText.text = "Cash"
                binding.squareCardsBottom.iconImage.setImageDrawable(
                    resources.getDrawable(DrawableIds.cashIcon)
                )
            }
            detailResponse.paymentMode!!.startsWith("Card") -> {
                binding.squareCardsBottom.valueText.text = "Card"
                binding.squareCardsBottom.iconImage.setImageDrawable(
                    resources.getDrawable(DrawableIds.cardIcon)
                )
            }
            detailResponse.paymentMode!!.startsWith("Account") -> {
                binding.squareCardsBottom.valueText.text = "Account"
                binding.squareCardsBottom.iconImage.setImageDrawable(
                    resources.getDrawable(DrawableIds.accountIcon)
                )
            }
        }
        if (detailResponse.sharedBooking!!) {
            sharedJob.visibility = View.VISIBLE
            sharedJobNormal.visibility = View.VISIBLE
        } else {
            sharedJob.visibility = View.INVISIBLE
            sharedJobNormal.visibility = View.INVISIBLE
        }
        // Flight details are written only for airport trips, and the block is hidden when all four
        // fields are empty or zero. For other trips the block keeps its current visibility.
        if (detailResponse.airportTrip!!) {
            tvFlightNo.text = detailResponse.flightNumber
            tvFlightDate.text = detailResponse.flightDatetime
            tvNoOfPassenger.text = detailResponse.passengerCount.toString()
            tvNoOfBaggage.text = detailResponse.luggageCount.toString()
            if (detailResponse.flightNumber!!.trim().isEmpty()
                && detailResponse.flightDatetime!!.trim().isEmpty()
                && detailResponse.passengerCount == 0
                && detailResponse.luggageCount == 0
            ) {
                airportDetailsLayout.visibility = View.GONE
            } else {
                airportDetailsLayout.visibility = View.VISIBLE
            }
        }

        // Appends this job's stops to items without clearing them first. The list gets its layout
        // manager only here, and a RecyclerView lays out nothing until it has one.
        if (detailResponse.stopsArray != null) {
          val  stopsArray = detailResponse.stopsArray
            multiStopsList = stopsArray as MutableList<OfferStop>?

            for(i in stopsArray!!){
                items.add(i)
            }

            val mRestaurantLayoutView = LinearLayoutManager(context)
            mRestaurantLayoutView.orientation = RecyclerView.VERTICAL
            mRvStops.layoutManager = mRestaurantLayoutView
            val childCount = mRvStops.childCount

        }

    }

    /**
     * Fills the pager layout's notes, status, route image, partner block, payment, flight details
     * and stops for the selected job. It runs on each page selection, so every view it sets is
     * overwritten for the newly selected job.
     */
    private fun getNewCustomerDetails(detailResponse: ConnectingJobResponse) {
        if (!(detailResponse.remarks?.trim()?.isEmpty()!! && detailResponse.remarks?.trim()?.equals("")!!)) {
            noteLayoutNew.visibility = View.VISIBLE
            // tvNotes is shared with the single-job layout, so the last bound job's remarks show
            // there too.
            tvNotes.text = detailResponse.remarks!!
        }
        if (detailResponse.tripReservationStatus == null || detailResponse.tripReservationStatus != 2) {
            acceptedJobTxt.visibility = View.GONE
        } else {
            acceptedJobTxt.visibility = View.VISIBLE
        }

        // Status 2 hides the countdown text and its divider and shows the accepted label. Any
        // other status, or null, does the reverse.
        if (detailResponse.tripReservationStatus == null || detailResponse.tripReservationStatus != 2) {
            binding.distanceText.visibility = View.VISIBLE
            binding.dividerLine.visibility = View.VISIBLE
        } else {
            binding.distanceText.visibility = View.INVISIBLE
            binding.dividerLine.visibility = View.INVISIBLE
        }
        if (detailResponse.smallRouteImagePath != null && detailResponse.smallRouteImagePath!!.isNotEmpty()) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            routePathImageNew.colorFilter = ColorMatrixColorFilter(matrix)
            routePathImageNew.loadImage(
                detailResponse.smallRouteImagePath!!,
                ContextCompat.getDrawable(requireContext(), DrawableIds.routePlaceholder)!!
            )
        }
        try {
            if (detailResponse.showB2BNameToDriver == null || detailResponse.showBookingTermsConditionsToDriver == null) {
            } else if (detailResponse.showB2BNameToDriver!! || detailResponse.showBookingTermsConditionsToDriver!!) {
                partnerLayoutNew.visibility = View.VISIBLE
                if (detailResponse.showB2BNameToDriver!! && !detailResponse.showBookingTermsConditionsToDriver!!) {
                    if (detailResponse.b2BCompanyName!!.isEmpty()) {
                        binding.secondPartnerDetails.companyLabel.visibility = View.GONE
                        binding.secondPartnerDetails.companyNameText.text = "This is a Partner Job"
                    } else {
                        binding.secondPartnerDetails.companyLabel.visibility = View.VISIBLE
                        binding.secondPartnerDetails.companyNameText.text = detailResponse.b2BCompanyName!!
                    }
                    binding.secondPartnerDetails.partnerContent.visibility = View.VISIBLE
                    binding.secondPartnerDetails.termsButton.visibility = View.GONE
                } else {
                    if (!detailResponse.showB2BNameToDriver!!) {
                        binding.secondPartnerDetails.companyLabel.visibility = View.GONE
                        binding.secondPartnerDetails.companyNameText.text = "This is a Partner Job"
                    } else {
                        binding.secondPartnerDetails.companyLabel.visibility = View.VISIBLE
                        binding.secondPartnerDetails.companyNameText.text = detailResponse.b2BCompanyName!!
                    }
                    binding.secondPartnerDetails.partnerContent.visibility = View.VISIBLE
                    binding.secondPartnerDetails.termsButton.visibility = View.VISIBLE
                }
            } else {
                partnerLayoutNew.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        binding.secondPartnerDetails.termsButton.setOnClickListener {
            val partner = if (!detailResponse.showB2BNameToDriver!!) "Partner Job"
            else detailResponse.b2BCompanyName!!
            callTermAndCondition(
                detailResponse.tripReservationId!!,
                partner
            )
        }
        binding.bankDetails.titleText.text = "Payment"
        if (detailResponse.paymentMode!!.startsWith("Cash")) {
            binding.bankDetails.valueText.text = "Cash"
            binding.bankDetails.iconImage.setImageDrawable(
                resources.getDrawable(
                    DrawableIds.cashIcon
                )
            )
        } else if (detailResponse.paymentMode!!.startsWith("Card")) {
            binding.bankDetails.valueText.text = "Card"
            binding.bankDetails.iconImage.setImageDrawable(
                resources.getDrawable(
                    DrawableIds.cardIcon
                )
            )
        } else if (detailResponse.paymentMode!!.startsWith("Account")) {
            binding.bankDetails.valueText.text = "Account"
            binding.bankDetails.iconImage.setImageDrawable(
                resources.getDrawable(
                    DrawableIds.accountIcon
                )
            )
        }

        if (detailResponse.airportTrip!!) {
            tvFlightNo.text = detailResponse.flightNumber
            tvFlightDate.text = detailResponse.flightDatetime
            tvNoOfPassenger.text = detailResponse.passengerCount.toString()
            tvNoOfBaggage.text = detailResponse.luggageCount.toString()
            if (detailResponse.flightNumber!!.trim().isEmpty()
                && detailResponse.flightDatetime!!.trim().isEmpty()
                && detailResponse.passengerCount == 0
                && detailResponse.luggageCount == 0
            ) {
                airportDetailsLayout.visibility = View.GONE
            } else {
                airportDetailsLayout.visibility = View.VISIBLE
            }
        }

        // Copies the job's stops into a new list before clearing items, then refills items and
        // notifies adapter1. Both stop lists therefore show only the selected job's stops.
        if (detailResponse.stopsArray != null) {
            val stopsArray: java.util.ArrayList<OfferStop> =
                java.util.ArrayList<OfferStop>()
            stopsArray.addAll(detailResponse.stopsArray!!)
            if (multiStopsList != null)
                multiStopsList!!.clear()
            items.clear()
            multiStopsList = stopsArray

            for(i in stopsArray){
                items.add(i)
            }

            val mRestaurantLayoutView = LinearLayoutManager(context)
            mRestaurantLayoutView.orientation = RecyclerView.VERTICAL
            binding.returnRoute.stopsRecyclerView.layoutManager = mRestaurantLayoutView
            adapter1?.notifyDataSetChanged()

        } else {
            multiStopsList = java.util.ArrayList<OfferStop>()
            items.clear()
            val mRestaurantLayoutView = LinearLayoutManager(context)
            mRestaurantLayoutView.orientation = RecyclerView.VERTICAL
            binding.returnRoute.stopsRecyclerView.layoutManager = mRestaurantLayoutView
            adapter1?.notifyDataSetChanged()
        }
    }

    /**
     * Only acts on exactly three jobs, which getConnectingJob guarantees by padding two results.
     * Indexes 3 to 5 form the middle copy, and setupRecyclerView starts on index 4, the current
     * job.
     */
    private fun getSampleData(newResponse: java.util.ArrayList<ConnectingJobResponse>) {
        if (newResponse.size == 3) {
            // Three copies of the jobs so the pager can wrap around in both directions
            tripResponse.add(0, newResponse[0])
            tripResponse.add(1, newResponse[1])
            tripResponse.add(2, newResponse[2])
            tripResponse.add(3, newResponse[0])
            tripResponse.add(4, newResponse[1])
            tripResponse.add(5, newResponse[2])
            tripResponse.add(6, newResponse[0])
            tripResponse.add(7, newResponse[1])
            tripResponse.add(8, newResponse[2])


            setupRecyclerView(requireView())
        }
    }

    /**
     * Fills the pager layout's route addresses, date, vehicle group, booking id, airport icons,
     * shared flag and flight details. It also writes the remaining time as text and picks the
     * timer background.
     */
    @SuppressLint("SetTextI18n")
    private fun newJobDetails(fgdfgdfg: ConnectingJobResponse) {

        binding.returnRoute.sourceAddressText.text = fgdfgdfg.sourceAddress
        binding.returnRoute.sourceAddressText.movementMethod = ScrollingMovementMethod.getInstance()
        binding.returnRoute.destinationAddressText.text = fgdfgdfg.destinationAddress
        binding.captionThree.text = fgdfgdfg.travelDateTime
        binding.captionFive.visibility = View.VISIBLE
        binding.captionFive.text = fgdfgdfg.vehicleGroupName
        binding.captionOne.text = fgdfgdfg.bookingId
        if (fgdfgdfg.sourceAirportDetailId!! > 0) binding.returnRoute.sourceIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), DrawableIds.airportPickupIcon)
        )
        if (fgdfgdfg.destinationAirportDetailId!! > 0) binding.returnRoute.destinationIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), DrawableIds.airportDropIcon)
        )

        if (fgdfgdfg.sharedBooking!!) {
            sharedJob.visibility = View.VISIBLE
            sharedJobNormal.visibility = View.VISIBLE
        } else {
            sharedJob.visibility = View.INVISIBLE
            sharedJobNormal.visibility = View.INVISIBLE
        }

        if (fgdfgdfg.airportTrip!!) {
            binding.statusIcon.visibility = View.VISIBLE
            binding.arrivalDetails.flightNumberText.text = fgdfgdfg.flightNumber
            binding.arrivalDetails.flightDateTimeText.text = fgdfgdfg.flightDatetime
            binding.arrivalDetails.passengerCountText.text = fgdfgdfg.passengerCount.toString()
            binding.arrivalDetails.luggageCountText.text = fgdfgdfg.luggageCount.toString()
            if (fgdfgdfg.flightNumber!!.trim().isEmpty()
                && fgdfgdfg.flightDatetime!!.trim().isEmpty()
                && fgdfgdfg.passengerCount == 0
                && fgdfgdfg.luggageCount == 0
            ) {
                airportDetailsNew.visibility = View.GONE
            } else {
                airportDetailsNew.visibility = View.VISIBLE
            }
        } else {
            binding.statusIcon.visibility = View.GONE

        }

        // Remaining time in whole seconds from the job's timer minus getInsertedDiff. Example:
        // 90061 gives days 1, hours 1, minutes 1, which shows "1D 1H 1m Left".
        val lastTime: Long =
            (fgdfgdfg.getTimer() - fgdfgdfg.getInsertedDiff()) / 1000
        var days: Long
        var minutes: Long
        var hours: Long
        minutes = lastTime % 86400 % 3600 / 60
        hours = lastTime % 86400 / 3600
        days = lastTime / 86400
        // Each branch needs every larger unit to be positive. Example: 3600 seconds gives hours 1
        // and minutes 0, so it falls through to "3600sec Left". Zero or less shows "0sec Left".
        if (days > 0 && hours > 0 && minutes > 0) {

            binding.distanceText.text = days.toString() + "D " + hours + "H " + minutes + "m Left"
        } else if (days <= 0 && hours > 0 && minutes > 0) {

            binding.distanceText.text = hours.toString() + "H " + minutes + "m Left"
        } else if (days <= 0 && hours <= 0 && minutes > 0) {

            binding.distanceText.text = minutes.toString() + "m Left"
        } else if (lastTime > 0) {

            binding.distanceText.text = lastTime.toString() + "sec Left"
        } else {

            binding.distanceText.text = "0sec Left"
        }
        // Only the minutes component is compared. Example: 2 hours 5 minutes gives minutes 5,
        // which selects the urgent background.
        if (minutes > 10) {
            binding.dividerLine.background = ContextCompat.getDrawable(requireContext(), DrawableIds.timerBackground)
        } else {
            binding.dividerLine.background = ContextCompat.getDrawable(requireContext(), DrawableIds.timerBackgroundUrgent)
        }


    }

    /**
     * Fills the single-job layout from the passed model: countdown bar, stop icon, addresses, date
     * caption, distance, fare and vehicle group. The timer is stored in countDownTimer so that
     * onDestroy can cancel it.
     */
    @SuppressLint("SetTextI18n")
    private fun showTripInformation(newJobDetail: NewJobDetail) {
        // Remaining seconds split into whole days, hours and minutes. These values set the
        // progress bar once below.
        val difference: Long =
            (newJobDetail.getTimer() - newJobDetail.getInsertedDiff()) / 1000
        var minutes: Long
        var hours: Long
        var days: Long
        days = difference / 86400
        hours = difference % 86400 / 3600
        minutes = difference % 86400 % 3600 / 60
        // The countdown runs in milliseconds with one-second ticks. Ticks only update the captured
        // day, hour and minute values, and onFinish sets the bar to 0.
        val jobTimer =
            object : CountDownTimer(newJobDetail.getTimer() - newJobDetail.getInsertedDiff(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val remaining = millisUntilFinished / 1000
                    days = remaining / 86400
                    hours = remaining % 86400 / 3600
                    minutes = remaining % 86400 % 3600 / 60
                }

                override fun onFinish() {
                    binding.progressBar.progress = 0
                }
            }.start()
        // Under one hour, more than ten minutes uses the minutes drawable: over 45 gives 100, over
        // 30 gives 75, over 15 gives 50, and 11 to 15 gives 25. Every other case uses the days
        // drawable: over 5 days hides the bar, 5 gives 100, 4 gives 75, 3 gives 50, and 0 to 2
        // gives 25. Example: 0 days 3 hours gives 25.
        if (days == 0L) {
            if (hours == 0L) {
                if (minutes > 10) {
                    binding.progressBar.progressDrawable =
                        resources.getDrawable(DrawableIds.progressMinutes)
                    if (minutes > 45) {
                        binding.progressBar.progress = 100
                    } else if (minutes > 30) {
                        binding.progressBar.progress = 75
                    } else if (minutes > 15) {
                        binding.progressBar.progress = 50
                    } else if (minutes > 0) {
                        binding.progressBar.progress = 25
                    }
                } else {
                    binding.progressBar.progressDrawable =
                        resources.getDrawable(DrawableIds.progressDays)
                    if (days > 5) {
                        binding.progressBar.visibility = View.INVISIBLE
                    } else if (days > 4) {
                        binding.progressBar.progress = 100
                    } else if (days > 3) {
                        binding.progressBar.progress = 75
                    } else if (days > 2) {
                        binding.progressBar.progress = 50
                    } else if (days >= 0) {
                        binding.progressBar.progress = 25
                    }
                }
            } else {
                binding.progressBar.progressDrawable =
                    resources.getDrawable(DrawableIds.progressDays)
                if (days > 5) {
                    binding.progressBar.visibility = View.INVISIBLE
                } else if (days > 4) {
                    binding.progressBar.progress = 100
                } else if (days > 3) {
                    binding.progressBar.progress = 75
                } else if (days > 2) {
                    binding.progressBar.progress = 50
                } else if (days >= 0) {
                    binding.progressBar.progress = 25
                }
            }
        } else {
            binding.progressBar.progressDrawable =
                resources.getDrawable(DrawableIds.progressDays)
            if (days > 5) {
                binding.progressBar.visibility = View.INVISIBLE
            } else if (days > 4) {
                binding.progressBar.progress = 100
            } else if (days > 3) {
                binding.progressBar.progress = 75
            } else if (days > 2) {
                binding.progressBar.progress = 50
            } else if (days >= 0) {
                binding.progressBar.progress = 25
            }
        }
        countDownTimer = jobTimer
        // The no-stops icon is shown only for an explicit stop count of 0. A null count leaves the
        // icon as it was.
        if (newJobDetail.noOfStops!=null && newJobDetail.noOfStops == 0) {
            binding.outboundRoute.stopIcon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), DrawableIds.noStopsIcon)
            )
            binding.outboundRoute.stopIcon.visibility = View.VISIBLE
        }
        binding.outboundRoute.sourceAddressText.text = newJobDetail.sourceAddress
        binding.outboundRoute.sourceAddressText.movementMethod =
            ScrollingMovementMethod.getInstance()
        binding.outboundRoute.destinationAddressText.text = newJobDetail.destinationAddress
        // Date and time are split by the string's length. Example: a 16-character value gives the
        // date from characters 0–9 and the time from 11–15, skipping character 10. Any other
        // length than 14–16 gives an empty date and time.
        val finalDate = newJobDetail.travelDateTime!!
        val dt: String
        var times =
            ""
        // Split the travel date-time into its date and time parts by the string's length
        dt =
            when (finalDate.length) {
                14 -> finalDate.substring(
                    0,
                    8
                )
                15 -> finalDate.substring(
                    0,
                    9
                )
                16 -> finalDate.substring(
                    0,
                    10
                )
                else -> ""
            }
        times = if (finalDate.length == 14) {
            finalDate.substring(9, 14)
        } else if (finalDate.length == 15) {
            finalDate.substring(10, 15)
        } else if (finalDate.length == 16) {
            finalDate.substring(11, 16)
        } else {
            ""
        }
        // Compared with the first ten characters of today's reformatted date, so only a
        // 16-character value, whose date part is ten characters, can match. A later date shows the
        // upcoming label; anything else shows the raw date.
        if (dt.equals(
                DateUtils.reformatDate(DateUtils.currentDateString())
                    .substring(
                        0,
                        10
                    ),
                ignoreCase = true
            )
        ) {
            binding.captionTwo.text =
                getString(StringIds.todayLabel) + PrefKeys.dateTimeSeparator() + times
        } else if (FormValidator.isAfter(
                dt,
                DateUtils.reformatDate(DateUtils.currentDateString())
                    .substring(0, 10)
            )
        ) {
            binding.captionTwo.text =
                getString(StringIds.upcomingLabel) + PrefKeys.dateTimeSeparator() + times
        } else {
            binding.captionTwo.text =
                dt + PrefKeys.dateTimeSeparator() + times
        }
        // Distance is truncated to two decimals and "miles" is appended with no space.
        binding.squareCardsTop.valueText.setText(
            FormValidator.truncate(newJobDetail.distance.toString().toDouble(), 2)
                .toString() + "miles"
        )
        // The fare is truncated to two decimals and padded by twoDecimal. Example: 12.5 becomes
        // the currency symbol followed by 12.50.
        binding.squareCardsBottom.valueText.text = resources.getString(StringIds.currencySymbol)+ twoDecimal(FormValidator.truncate(
            newJobDetail.estimatedDriverTripFare!!.toString().toDouble(), 2
        ).toString())

        tv_trip_fare_amount.text =  resources.getString(StringIds.currencySymbol)+ twoDecimal(FormValidator.truncate(
            newJobDetail.estimatedDriverTripFare!!.toString().toDouble(), 2
        ).toString())

        binding.captionFour.visibility = View.VISIBLE
        binding.captionFour.text = newJobDetail.vehicleGroupName
    }

    /**
     * Pads a number string to at least two decimals. Examples: "12" becomes "12.00", "12.5"
     * becomes "12.50", "12." becomes "12.00", and "12.345" is returned unchanged. Any exception
     * returns the string as it stood.
     */
    private fun twoDecimal(str_rate: String): String {
        var str_rate = str_rate
        try {
            if (str_rate.contains(".", true)) {
                val test = str_rate.split(".").toTypedArray()
                if (test[1].length > 0) {
                    if (test[1].length == 1) {
                        str_rate += "0"
                    }
                } else {
                    str_rate += "00"
                }
            } else {
                str_rate += ".00"
            }
        } catch (e: java.lang.Exception) {
        }
        return str_rate
    }

    /**
     * Builds the wrapping pager over tripResponse with this fragment as the selection listener.
     * Clipping is off and three pages are kept offscreen, so neighbouring jobs show at the sides.
     */
    private fun setupRecyclerView(view: View) {
        infiniteViewPager = view.findViewById(ResourceIds.infiniteViewPager)
        infiniteRecyclerAdapter = InfiniteRecyclerAdapter(tripResponse, requireContext(), this)
        infiniteViewPager.adapter = infiniteRecyclerAdapter
        infiniteViewPager.clipToPadding = false
        infiniteViewPager.clipChildren = false
        infiniteViewPager.offscreenPageLimit = 3
        // Child 0 of a ViewPager2 is its internal RecyclerView, and turning its overscroll off
        // removes the edge glow.
        infiniteViewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // Posted so that it runs after the adapter is attached. Index 4 is the current job in the
        // middle copy.
        Handler(Looper.getMainLooper()).post {
            infiniteViewPager.setCurrentItem(4, false)
        }

        val compositePageTransformer = CompositePageTransformer()
        // Pages are 10 px apart. The scale gives the centred page 1.0 and a page one position away
        // 0.85 on the vertical axis.
        compositePageTransformer.addTransformer(MarginPageTransformer(10))
        compositePageTransformer.addTransformer { page, position ->
            val scale = 1 - abs(position)
            page.scaleY = 0.85f + scale * 0.15f
        }
        infiniteViewPager.setPageTransformer(compositePageTransformer)

        // Registered last, so the first selection the callback handles is the posted jump to index
        // 4.
        onInfinitePageChangeCallback()

    }

    private fun onInfinitePageChangeCallback() {
        infiniteViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            // Binds the selected job and lights its indicator. A selection in the outer copies
            // jumps without animation to the same job in the middle copy, for example 7 to 4 or 0
            // to 3.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Outer copies jump back to the matching page of the middle copy
                when (position) {
                    0 -> {
                        infiniteViewPager.setCurrentItem(3, false)
                        leftBar()

                    }
                    1 -> {
                        infiniteViewPager.setCurrentItem(4, false)
                        centerBar()

                    }
                    2 -> {
                        infiniteViewPager.setCurrentItem(5, false)
                        rightBar()

                    }
                    3 -> leftBar()
                    4 -> centerBar()
                    5 -> rightBar()
                    6 -> {
                        infiniteViewPager.setCurrentItem(3, false)
                        leftBar()

                    }
                    7 -> {
                        infiniteViewPager.setCurrentItem(4, false)
                        centerBar()

                    }
                    8 -> {
                        infiniteViewPager.setCurrentItem(5, false)
                        rightBar()
                    }
                }

                // position may still be the outer index, but tripResponse holds the same job
                // object at i, i+3 and i+6, so the same job is bound.
                val animZoomIn =
                    AnimationUtils.loadAnimation(requireContext(), AttrIds.zoomIn)
                // The placeholder page shows timeText when it stands for the missing previous job,
                // and dateText when it stands for the missing next job.
                if (tripResponse[position].isDuplicate) {
                    clNoParentLayout.visibility = View.VISIBLE
                    clParentLayout.visibility = View.GONE
                    if (tripResponse[position].bookingPosition!!.startsWith("previous")) {
                        binding.timeText.visibility = View.VISIBLE
                        binding.dateText.visibility = View.GONE
                    } else {
                        binding.timeText.visibility = View.GONE
                        binding.dateText.visibility = View.VISIBLE
                    }
                    clNoParentLayout.startAnimation(animZoomIn)
                } else {
                    getNewCustomerDetails(tripResponse[position])
                    newJobDetails(tripResponse[position])
                    clNoParentLayout.visibility = View.GONE
                    clParentLayout.visibility = View.VISIBLE
                    clParentLayout.startAnimation(animZoomIn)
                    // The first real page bound here is what closes the loading dialog opened by
                    // getConnectingJob in pager mode.
                    mAppUtils!!.dismissProgressDialog(activity)
                }
            }
        })
    }

    /**
     * Marks the previous-job bar as active.
     */
    private fun leftBar() {
        bottomView1.isActivated = true
        bottomView2.isActivated = false
        bottomView3.isActivated = false
    }

    /**
     * Marks the current-job bar as active.
     */
    private fun centerBar() {
        bottomView1.isActivated = false
        bottomView2.isActivated = true
        bottomView3.isActivated = false
    }

    /**
     * Marks the next-job bar as active.
     */
    private fun rightBar() {
        bottomView1.isActivated = false
        bottomView2.isActivated = false
        bottomView3.isActivated = true
    }

    /**
     * Reservation ids sent by acceptJobWebservice. getConnectingJob sets currentId to the opened
     * job, and selectedIds overwrites all three.
     */
    private var currentId: Long?=0
    private var previousId: Long?=0
    private var nextId: Long?= 0

    /**
     * Called by the pager adapter with the chosen ids and totals. Integer.valueOf throws on
     * non-numeric jobCount. A count above zero enables the confirm button. A missing position key
     * stores 0, while a key present with a null value stores null.
     */
    override fun selectedIds(
        tripId: HashMap<String, Long?>,
        jobCount: String,
        totalDis: String,
        totalFare: String,
    ) {
        this.jobCount = jobCount
        this.totalDis = totalDis
        this.totalFare = totalFare
        if (Integer.valueOf(jobCount) > 0) {
            binding.secondaryButton.isEnabled = true
            binding.secondaryButton.isActivated = true
            binding.secondaryButton.isClickable = true
            binding.secondaryButton.isFocusable = true
        } else {
            binding.secondaryButton.isEnabled = false
            binding.secondaryButton.isActivated = false
            binding.secondaryButton.isClickable = false
            binding.secondaryButton.isFocusable = false
        }
        previousId = if (tripId.containsKey("previous")) {
            tripId["previous"]
        } else {
            0L
        }
        currentId = if (tripId.containsKey("current")) {
            tripId["current"]
        } else {
            0L
        }
        nextId = if (tripId.containsKey("next")) {
            tripId["next"]
        } else {
            0L
        }
        tripId.toString()
    }

}
