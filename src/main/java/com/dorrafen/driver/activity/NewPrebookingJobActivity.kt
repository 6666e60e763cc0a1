/*
 * Shows pending job offers one at a time, each with a countdown that a main-thread Handler ticks
 * once a second. Accept, Reject and Decide Later each check the network, set clicked, and send one
 * request guarded by apiCall; the request body comes from driverAcceptStatus, which reads
 * newPreBookingJob, so setJob or nextJob must run first. The answer's dialog actions hand control
 * back to checkNxtJob, which drops the answered job and refreshes the next through nextJob, or to
 * switch_, which sets the result and finishes. EventBus events add offers to jobList or withdraw
 * them while the screen is open.
 */
package com.dorrafen.driver.activity

import app.resources.StringIds
import preferences.PreferenceStore
import app.utils.AppUtils
import app.utils.FormValidator
import app.utils.NetworkStatus
import app.utils.PrefKeys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorrafen.driver.adapter.MultiStopAdapter2
import com.dorrafen.driver.databinding.FragmentMultistopPreBookingJobBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.gateway.SocketIO
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.DriverAcceptStatus
import com.dorrafen.driver.model.MultiStops
import com.dorrafen.driver.model.NewPreBookingJob
import com.dorrafen.driver.model.OnGoingTripChanged

import java.util.ArrayList
import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The live job offer: one pending job at a time, with its countdown, and accept, reject (on-demand
 * jobs have their own reject call) and decide later. Answered jobs give way to the next pending
 * one, soonest to lapse first; when none is left the screen closes.
 *
 * Opened with "new_pre_booking_job" (a list of pending jobs), "new_pre_booking_job_single" (one
 * offer from the socket), or, from the decide-later list, the three request ids in the extras.
 * It closes with RESULT_CANCELED and the last job's tripReservationId; a deactivated driver
 * closes it with a "DEACTIVE" extra instead.
 */
class NewPrebookingJobActivity : AppCompatActivity() {

    private lateinit var binding: FragmentMultistopPreBookingJobBinding
    /**
     * Assigned in onCreate; every use applies !!, so nothing here may run before onCreate.
     */
    private var mAppUtils: AppUtils? = null
    private var communicationManager: CommunicationManager? = null

    /**
     * Joined to the driver pool room only; RootActivity's own socket carries the offers.
     */
    var socket: SocketIO? = null

    /**
     * Runs the countdown; clearing it stops the countdown of the job on screen.
     */
    var handler: Handler? = null

    /**
     * The job on screen. tripRequestId names it in checkNxtJob.
     */
    var tripRequestId: Long = 0
    /**
     * Set by setJob, or straight from the extras on the decide-later path; switch_ reports it only
     * when it is non-zero, and OnGoingTripChanged events are matched against it.
     */
    private var tripReservationId: Long = 0
    /**
     * Supplies the request ids for every answer. It stays null until setJob or nextJob assigns it,
     * and the tab listener does nothing while it is null.
     */
    private var newPreBookingJob: NewPreBookingJob? = null

    /**
     * Pending jobs, the one on screen included.
     */
    private var jobList: ArrayList<NewPreBookingJob> = ArrayList()

    /**
     * apiCall is true while an answer for the job on screen is on its way, so a second tap sends
     * nothing. clicked is true once the driver has answered, so the countdown no longer moves on
     * by itself.
     */
    var apiCall = false
    var clicked = false

    /**
     * Milliseconds left on the job on screen. setJob sets it and each countDown tick takes 1000
     * off; it may start at or below zero, and then the first tick goes straight to the lapse
     * branch.
     */
    private var remainingMillis: Long = 0

    /**
     * Each tick shows the whole seconds left, takes a second off and posts itself again a second
     * later. When the time runs out it stops posting; if the driver has already answered, it does
     * nothing and waits for the answer's dialog.
     */
    private val countDown = object : Runnable {
        override fun run() {
            if (remainingMillis > 0) {
                // Integer division rounds down: 65500 ms gives 65 s, shown as "1m 5sec Left". At
                // 500 ms it shows "0m 0sec Left", drops to -500, and the next tick takes the lapse
                // branch.
                val seconds = remainingMillis / 1000
                binding.jobOfferLayout.textView100.text = "" + seconds / 60 + "m " + seconds % 60 + "sec Left"
                // Progress counts seconds, the same unit as the max that setJob sets.
                binding.progressBar.progress = seconds.toInt()
                remainingMillis -= 1000
                handler?.postDelayed(this, 1000)
            } else if (!clicked) {
                // The offer lapsed unanswered; the server lets it go by itself.
                checkNxtJob(tripRequestId)
            }
        }
    }

    /**
     * The handler must exist before any setJob call, since setJob posts to it with !!; every path
     * below can reach setJob.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentMultistopPreBookingJobBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mAppUtils = AppUtils.getOrCreate(this)
        communicationManager = CommunicationManager.getInstance(applicationContext)
        handler = Handler(Looper.getMainLooper())
        socket = SocketIO(this, null)
        // read only for the getter's side effect
        socket!!.socket
        // Paired with the unregister in onDestroy. Events may arrive on any thread, so both
        // handlers move their work to the UI thread.
        EventBus.getDefault().register(this)

        binding.toolbar.titleView.text = "New Job Offer"
        binding.jobOfferLayout.tabLayout.firstTab.text = "New Job"
        binding.jobOfferLayout.tabLayout.secondTab.text = "Previous Job"
        binding.jobOfferLayout.ntviewJobStartButton.text = "Accept"
        binding.jobOfferLayout.ntviewJobCancelButton.text = "Reject"
        binding.jobOfferLayout.ntviewJobWindowDetailsButton.text = "Decide Later"
        // Switches the route panel between the offered job and the earlier job it connects to;
        // setJob checks the first tab again for each new job.
        binding.jobOfferLayout.tabLayout.tabGroup.setOnCheckedChangeListener { _, checkedId ->
            if (newPreBookingJob != null) {
                if (checkedId == binding.jobOfferLayout.tabLayout.secondTab.id) {
                    showPreviousJob(newPreBookingJob!!)
                } else {
                    showJob(newPreBookingJob!!)
                }
            }
        }

        // clicked is set before the apiCall guard, so a tap while a request is in flight still
        // stops the countdown from moving on. With no network, only the alert shows and clicked
        // keeps its value.
        binding.jobOfferLayout.ntviewJobStartButton.setOnClickListener {
            val checkConnection = NetworkStatus.getStatus(this)
            if (checkConnection == NetworkStatus.WIFI || checkConnection == NetworkStatus.MOBILE) {
                clicked = true
                if (!apiCall) {
                    apiCall = true
                    callAcceptApi(false)
                }
            } else Dialog.customAlertDialogNoAction(
                this,
                getString(StringIds.connection_alert_title),
                getString(StringIds.connection_alert_message), ""
            )
        }
        // Works like Accept, but the request goes through callRejectApiSwitch.
        binding.jobOfferLayout.ntviewJobCancelButton.setOnClickListener {
            val checkConnection = NetworkStatus.getStatus(this)
            if (checkConnection == NetworkStatus.WIFI || checkConnection == NetworkStatus.MOBILE) {
                clicked = true
                if (!apiCall) {
                    apiCall = true
                    callRejectApiSwitch()
                }
            } else Dialog.customAlertDialogNoAction(
                this,
                getString(StringIds.connection_alert_title),
                getString(StringIds.connection_alert_message), ""
            )
        }
        // Works like Accept, but the request is a decide-later call; this button is shown only
        // where setJob allows it.
        binding.jobOfferLayout.ntviewJobWindowDetailsButton.setOnClickListener {
            val checkConnection = NetworkStatus.getStatus(this)
            if (checkConnection == NetworkStatus.WIFI || checkConnection == NetworkStatus.MOBILE) {
                clicked = true
                if (!apiCall) {
                    apiCall = true
                    callDecideLaterApi()
                }
            } else Dialog.customAlertDialogNoAction(
                this,
                getString(StringIds.connection_alert_title),
                getString(StringIds.connection_alert_message), ""
            )
        }

        // There are three ways in: a list of jobs, one socket offer, or the request ids from the
        // decide-later list. An empty list closes the screen at once; tripReservationId is still 0
        // then, so no result data is set.
        if (intent.hasExtra("new_pre_booking_job")) {
            // The extra must hold an ArrayList of NewPreBookingJob, or the cast throws.
            @Suppress("UNCHECKED_CAST")
            jobList = intent.getSerializableExtra("new_pre_booking_job") as ArrayList<NewPreBookingJob>
            // The job that lapses first is offered first.
            Collections.sort(jobList, OnCreateComparator())
            if (jobList.size > 0) setJob(jobList[0]) else switch_()
        } else if (intent.hasExtra("new_pre_booking_job_single")) {
            // The queue starts with just this offer; more offers come in through onEvent.
            val job = intent.getSerializableExtra("new_pre_booking_job_single") as NewPreBookingJob
            jobList.add(job)
            setJob(job)
        } else {
            // From the decide-later list: the job is read again, with the time left to answer it.
            val extras = intent.extras!!
            // newPreBookingJob is still null here, so this body carries only the driver ids, and
            // the three request ids are copied from the extras by hand. intent.extras!! throws if
            // the intent has no extras.
            val decideLater = driverAcceptStatus()
            decideLater.tripRequestOfferId = extras.getLong(PrefKeys.tripRequestOfferIdKey())
            decideLater.tripReservationDriverRequestId = extras.getLong(PrefKeys.tripReservationDriverRequestIdKey())
            decideLater.tripReservationId = extras.getLong(PrefKeys.tripReservationIdKey())
            // Kept now, so a switch_ before any job is shown still reports this reservation.
            tripReservationId = extras.getLong(PrefKeys.tripReservationIdKey())
            // Every response path below dismisses this dialog first.
            mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
            communicationManager!!.decideLaterTripDetails(decideLater).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    mAppUtils!!.dismissProgressDialog(this@NewPrebookingJobActivity)
                    if (response.code() == 200 && response.body() != null) {
                        val jsonObject = response.body()!!
                        // Every call in this class reads status as text and parses it as an
                        // integer; 1000 marks success.
                        val status = jsonObject.get("status").asString.toInt()
                        if (status == 1000) {
                            val jobs: ArrayList<NewPreBookingJob> =
                                Gson().fromJson(jsonObject.get("data"), DecideLaterTripDetailsType().type)
                            if (jobs.size > 0) {
                                Collections.sort(jobs, OnCreateLambdaComparator())
                                jobList = jobs
                                // The fetched list replaces the queue; the first job in it is put
                                // on screen.
                                setJob(jobList[0])
                            } else {
                                // An empty list ends the same way as a non-1000 status.
                                Dialog.customAlertDialogAction(
                                    this@NewPrebookingJobActivity,
                                    "Sorry! currently job is unavailable to accept.",
                                    getString(android.R.string.ok), "",
                                    DecideLaterResponseExit(this@NewPrebookingJobActivity)
                                )
                            }
                        } else {
                            Dialog.customAlertDialogAction(
                                this@NewPrebookingJobActivity,
                                jsonObject.get("message").asString,
                                getString(android.R.string.ok), "",
                                DecideLaterResponseExit(this@NewPrebookingJobActivity)
                            )
                        }
                    } else {
                        Dialog.customAlertDialogAction(
                            this@NewPrebookingJobActivity,
                            "There seems to be difficulty in connecting. Please try after sometime.",
                            getString(StringIds.connectionErrorButton), "",
                            DecideLaterFailureExit(this@NewPrebookingJobActivity)
                        )
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mAppUtils!!.dismissProgressDialog(this@NewPrebookingJobActivity)
                    Dialog.customAlertDialogAction(
                        this@NewPrebookingJobActivity,
                        "There seems to be difficulty in connecting. Please try after sometime.",
                        getString(StringIds.connectionErrorButton), "",
                        DecideLaterFailureExit(this@NewPrebookingJobActivity)
                    )
                }
            })
        }
    }

    /**
     * Clearing the handler keeps countDown from touching the binding after destruction. The socket
     * is disconnected and EventBus unregistered, so no events reach a finished screen.
     */
    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        socket?.disconnect()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Another offer for this driver joins the queue; one withdrawn (its countdown in a list ran
     * out) leaves it.
     */
    @Subscribe
    fun onEvent(job: NewPreBookingJob) {
        // jobList and the views are only touched on the UI thread, which keeps these changes in
        // order with the countdown.
        runOnUiThread {
            // When the withdrawn job is the one on screen, the driver is told; any other is just
            // dropped from the queue so it never comes up.
            if (job.type.equals("COM_BOOK_CANCEL_DRIVER_REQUEST_MANUAL", ignoreCase = true)) {
                if (job.tripRequestId == tripRequestId) {
                    jobWithdrawn()
                } else {
                    jobList.removeAll { it.tripRequestId == job.tripRequestId }
                }
            } else if (job.driverAcceptance == true && job.remainingTime != null && job.remainingTime!! >= 0.0) {
                val driverId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.driverIdKey())
                // The stored driver id is text, compared with job.driverId.toString(). An id
                // already queued is not added twice. A new job is not shown now; it waits until
                // checkNxtJob picks it.
                if (driverId == job.driverId.toString() && jobList.none { it.tripRequestId == job.tripRequestId }) {
                    jobList.add(job)
                    // The job on screen is in this list too, and sorting may move it; that does no
                    // harm, because checkNxtJob removes it by id.
                    Collections.sort(jobList, OnEventComparator())
                }
            }
        }
    }

    /**
     * The dispatcher took the request back.
     */
    @Subscribe
    fun onEvent(changed: OnGoingTripChanged?) {
        // Only the manual-cancel type is handled; other changes are ignored. The match is by
        // reservation id here, and by request id in the other handler.
        if (changed?.type == "COM_BOOK_CANCEL_DRIVER_REQUEST_MANUAL") {
            runOnUiThread {
                if (changed.tripReservationId == tripReservationId) {
                    jobWithdrawn()
                } else {
                    jobList.removeAll { it.tripReservationId == changed.tripReservationId }
                }
            }
        }
    }

    /**
     * The countdown stops and clicked is set, so a late tick cannot call checkNxtJob a second
     * time. The queue moves on only when the driver dismisses the dialog.
     */
    private fun jobWithdrawn() {
        handler?.removeCallbacksAndMessages(null)
        clicked = true
        Dialog.customAlertDialogAction(
            this,
            "Sorry! currently job is unavailable to accept.",
            getString(android.R.string.ok), ""
        ) { dialog ->
            dialog?.dismiss()
            checkNxtJob(tripRequestId)
        }
    }

    /**
     * The body every answer sends: the request ids of the job on screen and the driver.
     */
    private fun driverAcceptStatus(): DriverAcceptStatus {
        // A fresh body on every call, so each answer carries the ids of the job on screen at that
        // moment.
        val driverAcceptStatus = DriverAcceptStatus()
        val job = newPreBookingJob
        if (job != null) {
            driverAcceptStatus.tripRequestId = job.tripRequestId
            driverAcceptStatus.tripRequestOfferId = job.tripRequestOfferId
            driverAcceptStatus.tripReservationDriverRequestId = job.tripReservationDriverRequestId
            driverAcceptStatus.tripReservationId = job.tripReservationId
        }
        // "default" means no driver is stored, and the ids stay unset.
        val driverId = PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.driverIdKey())
        if (!driverId.equals("default", ignoreCase = true)) {
            // Both stored ids are text and are converted with toLong, so they must be numeric when
            // a driver is stored.
            driverAcceptStatus.driverId = driverId.toLong()
            driverAcceptStatus.driverDetailId = PreferenceStore.getInstance(applicationContext)!!
                .getString(PrefKeys.driverDetailIdKey()).toLong()
        }
        return driverAcceptStatus
    }

    /**
     * confirmOverTimeOverlapping is false on the first try. An answer with resType 3 (the job
     * overlaps one already taken) asks the driver, who either sends it again with true or rejects
     * the job.
     */
    fun callAcceptApi(confirmOverTimeOverlapping: Boolean) {
        // On the retry the same builder runs again, so the ids are read afresh from
        // newPreBookingJob.
        val driverAcceptStatus = driverAcceptStatus()
        driverAcceptStatus.confirmOverTimeOverlapping = confirmOverTimeOverlapping
        mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        communicationManager!!.callNewJobAccept(driverAcceptStatus).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                mAppUtils!!.dismissProgressDialog(this@NewPrebookingJobActivity)
                // Reset on every answer, so the overlap confirm can send again.
                apiCall = false
                if (response.code() == 200 && response.body() != null) {
                    val jsonObject = response.body()!!
                    val status = jsonObject.get("status").asString.toInt()
                    // resType is optional: a missing field or a JSON null counts as 0.
                    val resType = if (jsonObject.has("resType") && !jsonObject.get("resType").isJsonNull)
                        jsonObject.get("resType").asString.toInt() else 0
                    val message = jsonObject.get("message").asString
                    // A deactivated driver is told so in the data of the answer.
                    val deactivated = jsonObject.has("data") && jsonObject.get("data").isJsonPrimitive &&
                            jsonObject.get("data").asString == "DEACTIVE"
                    // Both status branches choose in the same order: overlap (resType 3) first,
                    // then deactivated, then the plain message. So resType 3 wins over DEACTIVE;
                    // each branch uses its own dialog actions.
                    if (status == 1000) {
                        if (resType == 3) {
                            Dialog.customAlertDialog(
                                this@NewPrebookingJobActivity, message,
                                getString(StringIds.confirmLabel), getString(StringIds.cancelLabel),
                                AcceptResponseDismissAndRetry(this@NewPrebookingJobActivity),
                                AcceptResponseNetworkCheck(this@NewPrebookingJobActivity)
                            )
                        } else if (deactivated) {
                            Dialog.customAlertDialogAction(
                                this@NewPrebookingJobActivity, message, getString(android.R.string.ok), "",
                                AcceptResponseDeactivate(this@NewPrebookingJobActivity)
                            )
                        } else {
                            Dialog.customAlertDialogAction(
                                this@NewPrebookingJobActivity, message, getString(android.R.string.ok), "",
                                AcceptResponseProceed(this@NewPrebookingJobActivity, driverAcceptStatus)
                            )
                        }
                    } else {
                        if (resType == 3) {
                            Dialog.customAlertDialog(
                                this@NewPrebookingJobActivity, message,
                                getString(StringIds.confirmLabel), getString(StringIds.cancelLabel),
                                AcceptResponseRetryAlt(this@NewPrebookingJobActivity),
                                AcceptResponseNetworkCheck(this@NewPrebookingJobActivity)
                            )
                        } else if (deactivated) {
                            Dialog.customAlertDialogAction(
                                this@NewPrebookingJobActivity, message, getString(android.R.string.ok), "",
                                AcceptResponseDeactivateAlt(this@NewPrebookingJobActivity)
                            )
                        } else {
                            // The job went to someone else or lapsed; the next one is offered.
                            Dialog.customAlertDialogAction(
                                this@NewPrebookingJobActivity, message, getString(android.R.string.ok), "",
                                AcceptResponseProceedAlt(this@NewPrebookingJobActivity, driverAcceptStatus)
                            )
                        }
                    }
                } else {
                    // The driver may try again.
                    clicked = false
                    // apiCall was already reset above, so the next tap sends again.
                    Dialog.customAlertDialogAction(
                        this@NewPrebookingJobActivity,
                        "There seems to be difficulty in connecting. Please try after sometime.",
                        getString(StringIds.connectionErrorButton), "",
                        DismissDialogAction
                    )
                }
            }

            // A transport failure is handled like a non-200 answer: both flags are reset and the
            // connection alert shows.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(this@NewPrebookingJobActivity)
                apiCall = false
                clicked = false
                Dialog.customAlertDialogAction(
                    this@NewPrebookingJobActivity,
                    "There seems to be difficulty in connecting. Please try after sometime.",
                    getString(StringIds.connectionErrorButton), "",
                    DismissDialogAction
                )
            }
        })
    }

    /**
     * On-demand jobs are rejected through their own call.
     */
    fun callRejectApiSwitch() {
        // A null job falls to the booking reject.
        if (newPreBookingJob != null && newPreBookingJob!!.onDemand) {
            callRejectApi(
                communicationManager!!.callOnDemandReject(driverAcceptStatus()),
                OnDemandRejectResponseNextJob(this), OnDemandRejectResponseExit(this), OnDemandRejectFailureExit(this)
            )
        } else {
            // Each outcome action is built around this activity.
            callRejectApi(
                communicationManager!!.callNewJobReject(driverAcceptStatus()),
                RejectResponseNextJob(this), RejectResponseExit(this), RejectFailureExit(this)
            )
        }
    }

    // A booking and an on-demand reject answer alike; only the request and the three outcomes differ.
    private fun callRejectApi(
        call: Call<JsonObject>, nextJob: (AlertDialog?) -> Unit, exit: (AlertDialog?) -> Unit, failure: (AlertDialog?) -> Unit
    ) {
        // The caller builds the request. Status 1000 picks nextJob and any other status picks
        // exit; a non-200 answer or a transport failure picks failure. Unlike accept, clicked is
        // not reset, so a lapsing countdown no longer moves on by itself after a failed reject.
        mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                mAppUtils!!.dismissProgressDialog(this@NewPrebookingJobActivity)
                apiCall = false
                if (response.code() == 200 && response.body() != null) {
                    val jsonObject = response.body()!!
                    val status = jsonObject.get("status").asString.toInt()
                    Dialog.customAlertDialogAction(
                        this@NewPrebookingJobActivity, jsonObject.get("message").asString,
                        getString(android.R.string.ok), "", if (status == 1000) nextJob else exit
                    )
                } else {
                    connectionProblem()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(this@NewPrebookingJobActivity)
                apiCall = false
                connectionProblem()
            }

            // Shared by the non-200 branch and onFailure.
            private fun connectionProblem() = Dialog.customAlertDialogAction(
                this@NewPrebookingJobActivity,
                "There seems to be difficulty in connecting. Please try after sometime.",
                getString(StringIds.connectionErrorButton), "", failure
            )
        })
    }

    /**
     * Has the same shape as the reject call: success passes the request body to its next-job
     * action, any other status exits, and connection trouble uses the failure exit. clicked stays
     * true throughout.
     */
    private fun callDecideLaterApi() {
        val decideLater = driverAcceptStatus()
        mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        communicationManager!!.callDecideLater(decideLater).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                mAppUtils!!.dismissProgressDialog(this@NewPrebookingJobActivity)
                apiCall = false
                if (response.code() == 200 && response.body() != null) {
                    val jsonObject = response.body()!!
                    val status = jsonObject.get("status").asString.toInt()
                    if (status == 1000) {
                        Dialog.customAlertDialogAction(
                            this@NewPrebookingJobActivity, jsonObject.get("message").asString,
                            getString(android.R.string.ok), "",
                            DecideLaterResponseNextJob(this@NewPrebookingJobActivity, decideLater)
                        )
                    } else {
                        Dialog.customAlertDialogAction(
                            this@NewPrebookingJobActivity, jsonObject.get("message").asString,
                            getString(android.R.string.ok), "",
                            DecideLaterResponseExit(this@NewPrebookingJobActivity)
                        )
                    }
                } else {
                    Dialog.customAlertDialogAction(
                        this@NewPrebookingJobActivity,
                        "There seems to be difficulty in connecting. Please try after sometime.",
                        getString(StringIds.connectionErrorButton), "",
                        DecideLaterFailureExit(this@NewPrebookingJobActivity)
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(this@NewPrebookingJobActivity)
                apiCall = false
                Dialog.customAlertDialogAction(
                    this@NewPrebookingJobActivity,
                    "There seems to be difficulty in connecting. Please try after sometime.",
                    getString(StringIds.connectionErrorButton), "",
                    DecideLaterFailureExit(this@NewPrebookingJobActivity)
                )
            }
        })
    }

    /**
     * The accepted job's reservation goes back to the caller, which drops it from its list.
     */
    fun changeStatus(tripRequestId: Long) {
        // Loops over the whole queue, so if an id repeats, the last match sets the result. With no
        // match the result is left as it was, and it is RESULT_CANCELED either way.
        for (job in jobList) {
            if (job.tripRequestId == tripRequestId) {
                val data = Intent()
                data.putExtra(PrefKeys.tripReservationIdKey(), job.tripReservationId)
                setResult(Activity.RESULT_CANCELED, data)
            }
        }
    }

    /**
     * Drops the answered job and offers the one that lapses first among those left; with none
     * left the screen closes.
     */
    fun checkNxtJob(tripRequestId: Long) {
        // Stopped first, so a tick left over from the old job cannot fire after the queue changes.
        handler?.removeCallbacksAndMessages(null)
        // Removes every entry with this id. An unknown id removes nothing, and the queue goes on
        // as it was.
        jobList.removeAll { it.tripRequestId == tripRequestId }
        if (jobList.size > 0) {
            Collections.sort(jobList, CheckNxtJobComparator())
            // Goes through nextJob rather than setJob, so the offer's time left is fetched again
            // first.
            nextJob(jobList[0])
        } else {
            // onDestroy disconnects the socket again; the call is repeated there.
            socket?.disconnect()
            switch_()
        }
    }

    /**
     * The next job is read again first, because its time left was counted when it arrived. Gone
     * from the server, it is skipped; unreadable, it is offered as it stands.
     */
    private fun nextJob(job: NewPreBookingJob) {
        // Set before driverAcceptStatus, so the lookup carries this job's ids.
        newPreBookingJob = job
        val nextJob = driverAcceptStatus()
        mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        // Uses the same lookup as the decide-later path in onCreate.
        communicationManager!!.decideLaterTripDetails(nextJob).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                mAppUtils!!.dismissProgressDialog(this@NewPrebookingJobActivity)
                if (response.code() == 200 && response.body() != null) {
                    val jsonObject = response.body()!!
                    val status = jsonObject.get("status").asString.toInt()
                    if (status == 1000) {
                        val jobs: ArrayList<NewPreBookingJob> =
                            Gson().fromJson(jsonObject.get("data"), NextJobTripDetailsType().type)
                        if (jobs.size > 0) {
                            Collections.sort(jobs, NextJobComparator())
                            // The fresh copy takes the queued one's place, so later sorting sees
                            // its new times. If the job is no longer queued (index -1), it is only
                            // shown.
                            val index = jobList.indexOf(job)
                            if (index >= 0) jobList[index] = jobs[0]
                            setJob(jobs[0])
                        } else {
                            // checkNxtJob drops this job and calls nextJob for the next one, so it
                            // repeats until a job loads or the queue is empty.
                            checkNxtJob(job.tripRequestId)
                        }
                    } else {
                        checkNxtJob(job.tripRequestId)
                    }
                } else {
                    // A non-200 answer shows the queued copy with its original times.
                    setJob(job)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(this@NewPrebookingJobActivity)
                setJob(job)
            }
        })
    }

    /**
     * Closes the screen; the caller learns which reservation was last on it.
     */
    fun switch_() {
        // With no job ever set, no result data is put, and the caller gets the activity's default
        // result.
        handler?.removeCallbacksAndMessages(null)
        if (tripReservationId != 0L) {
            val data = Intent()
            data.putExtra(PrefKeys.tripReservationIdKey(), tripReservationId)
            setResult(Activity.RESULT_CANCELED, data)
        }
        finish()
    }

    /**
     * Puts the job on screen and starts its countdown.
     */
    private fun setJob(job: NewPreBookingJob) {
        // Resets both answer flags, so the new job's buttons work even though the last answer left
        // clicked true.
        newPreBookingJob = job
        tripRequestId = job.tripRequestId
        tripReservationId = job.tripReservationId
        apiCall = false
        clicked = false

        binding.titleText.text = job.bookingId
        // Only a job with an earlier one to connect to has the previous-job tab.
        if (job.preSourceAddress.isNotEmpty()) {
            binding.jobOfferLayout.tabLayout.tabGroup.visibility = View.VISIBLE
        } else {
            binding.jobOfferLayout.tabLayout.tabGroup.visibility = View.GONE
        }
        // Each new job opens on its own route, not the previous job's.
        binding.jobOfferLayout.tabLayout.firstTab.isChecked = true
        // Decide later is offered only where the booking allows it, never on demand.
        if (job.enableDriverResponseLater && !job.onDemand) {
            binding.jobOfferLayout.ntviewJobWindowDetailsButton.visibility = View.VISIBLE
        } else {
            binding.jobOfferLayout.ntviewJobWindowDetailsButton.visibility = View.GONE
        }
        showJob(job)

        // remainingTime is in seconds as of arrival; the time since then is taken off.
        remainingMillis = (job.remainingTime!! * 1000).toLong() - job.getInsertedDiff()
        // Max is in seconds: waitingTime when it is positive, otherwise the seconds left at start.
        // For example, remainingTime 90.0 less a diff of 12000 gives 78000 ms, so the max is 78
        // when waitingTime is 0. remainingTime!! throws if it is null.
        binding.progressBar.max = if (job.waitingTime > 0) job.waitingTime else (remainingMillis / 1000).toInt()
        // Cleared before posting, so only one countDown chain runs; two chains would take two
        // seconds off each second.
        handler!!.removeCallbacksAndMessages(null)
        handler!!.post(countDown)
    }

    /**
     * The stops are copied, so sorting them leaves the job's own list untouched.
     */
    private fun showJob(job: NewPreBookingJob) {
        val stops = ArrayList<MultiStops>(job.stops)
        Collections.sort(stops, NewJobStopNoComparator())
        showRoute(
            job.sourceAddress, job.destinationAddress, job.travelDateTime, stops,
            job.distance, job.estimatedDriverTripFare, job.paymentMode, job.getairportTrip()
        )
    }

    /**
     * Same layout as showJob, filled from the earlier job's pre-prefixed fields.
     */
    private fun showPreviousJob(job: NewPreBookingJob) {
        val stops = ArrayList<MultiStops>(job.preStops)
        Collections.sort(stops, PreviousJobStopNoComparator())
        showRoute(
            job.preSourceAddress, job.preDestinationAddress, job.preTravelDateTime, stops,
            job.preDistance, job.preEstimatedDriverTripFare, job.prePaymentModeStr, job.preAirportTrip
        )
    }

    private fun showRoute(
        source: String?, destination: String?, travelDateTime: String?, stops: ArrayList<MultiStops>,
        distance: Double?, fare: Double?, paymentMode: String?, airportTrip: Boolean?
    ) {
        val offer = binding.jobOfferLayout
        offer.durationTypeLayoutInclude.sourceAddressText.text = source
        offer.durationTypeLayoutInclude.destinationAddressText.text = destination
        offer.durationTypeLayoutInclude.textTitle.text = travelDateTime
        // A new layout manager and adapter are set each time a job or tab is shown.
        offer.durationTypeLayoutInclude.stopsRecyclerView.layoutManager = LinearLayoutManager(this)
        offer.durationTypeLayoutInclude.stopsRecyclerView.adapter = MultiStopAdapter2(stops, this)

        offer.distanceLayoutInclude.paymentText.text = "Distance"
        // No space goes before the unit, as on the job lists.
        offer.distanceLayoutInclude.textView190.text =
            "" + FormValidator.truncate((distance ?: 0.0).toString().toDouble(), 2) + "Miles"
        offer.fareTypeLayoutInclude.paymentText.text = "Fare"
        // A null fare shows as 0. The truncated amount is padded by formatAmount and put after the
        // fare prefix.
        offer.fareTypeLayoutInclude.textView190.text = getString(StringIds.farePrefix) +
                formatAmount(FormValidator.truncate((fare ?: 0.0).toString().toDouble(), 2).toString())
        offer.constraintLayout4.paymentText.text = "Payment"
        offer.constraintLayout4.textView190.text = paymentMode
        if (airportTrip == true) {
            offer.imageView42.visibility = View.VISIBLE
        } else {
            offer.imageView42.visibility = View.GONE
        }
    }

    // Pads the amount to two decimal places, e.g. "12.5" to "12.50" and "12" to "12.00".
    private fun formatAmount(amount: String): String {
        // Only one missing decimal place is filled in: "12." becomes "12.00", while "12.345" is
        // left as it is. Any exception returns the input unchanged.
        var value = amount
        try {
            if (amount.contains(".", true)) {
                if (amount.split(".")[1].isNotEmpty()) {
                    if (amount.split(".")[1].length == 1) value = amount + "0"
                } else {
                    value = amount + "00"
                }
            } else {
                value = "$amount.00"
            }
        } catch (e: Exception) {
        }
        return value
    }
}
