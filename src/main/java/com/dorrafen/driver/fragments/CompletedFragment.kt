/*
 * Resolves the job's reservation id once at injection, then loads its details when the view is
 * created and fills the screen from them in showDetails. Two fields tie the steps together:
 * mReservationId is used by both network calls and by the invoice hand-off, and jobDetails is null
 * until the details arrive. Both buttons start hidden and are revealed only by showDetails, so
 * neither can be pressed before a details response. The primary button opens InvoiceFragment and
 * the secondary loads the shared passengers. Back goes to MyJobsFragment whichever screen opened
 * this one.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.MultiStopAdapter2
import com.dorrafen.driver.databinding.FragmentCompletedBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.MultiStops
import com.dorrafen.driver.model.PendingJobItem
import com.dorrafen.driver.model.SharedPassengerReq
import com.dorrafen.driver.model.SharedPassengerRes
import com.dorrafen.driver.model.TripReservationId
import com.dorrafen.driver.model.response.PendingJobDetailsResponse
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A completed job: its details, its passengers when shared, and the way to its additional
 * charges (InvoiceFragment). Opened from My Jobs with the job's PendingJobItem as model object,
 * or from InvoiceFragment with the reservation id (tripReservationIdKey) in its settings.
 */
@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class CompletedFragment : ContentFragment<PendingJobItem?>() {

    /**
     * Bound in onViewCreated; showDetails and the button handlers write only through it.
     */
    private lateinit var binding: FragmentCompletedBinding
    /**
     * Stays null when neither the model object chain nor the setting supplies an id; it is passed
     * unchanged to both server calls.
     */
    private var mReservationId: Long? = null
    /**
     * Set only by showDetails; the primary button ignores clicks while it is null, and the
     * passenger sheet falls back to an empty trip direction.
     */
    private var jobDetails: PendingJobDetailsResponse? = null

    override fun getLayout(): Int {
        return LayoutIds.fragment_completed
    }

    override fun onInjectionHappened(intentExtras: Bundle?) {
        val rootActivity = activity as RootActivity
        showToolBar()
        rootActivity.setToolBar(rootActivity.mToolBar, getString(StringIds.jobDetailTitle), NavigationIcon.BACK, true)
        rootActivity.hideTabs()
        // The model object takes precedence; the setting is read only when the model object, its
        // driverJobs or their tripReservationId is null.
        mReservationId = getModelObject(null)?.driverJobs?.tripReservationId
            ?: getSetting<Long>(PrefKeys.tripReservationIdKey())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCompletedBinding.bind(view)
        // Hidden until showDetails decides from the response whether each button applies to this
        // job.
        binding.primaryButton.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE

        binding.primaryButton.setOnClickListener {
            val details = jobDetails ?: return@setOnClickListener
            val bundle = Bundle()
            bundle.putLong(PrefKeys.tripReservationIdKey(), mReservationId!!)
            // A missing stop count is sent as 0, and "Add" is true only for an explicit true, so a
            // null addChargeCanBeAdded counts as false.
            bundle.putInt(PrefKeys.noOfStopsKey(), details.noOfStops ?: 0)
            bundle.putBoolean("Add", details.addChargeCanBeAdded == true)
            EventBus.getDefault().post(
                SwitchContentFragmentEvent.create(InvoiceFragment::class.java).withFragmentSettings(bundle)
            )
        }
        binding.secondaryButton.setOnClickListener {
            if (isOnline()) {
                callPassengerDetails()
            } else {
                showNoInternet()
            }
        }

        // Offline, the details are never requested, so the buttons stay hidden until the screen is
        // created again.
        if (isOnline()) {
            callJobDetails()
        } else {
            showNoInternet()
        }
    }

    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(MyJobsFragment::class.java))
    }

    private fun callJobDetails() {
        // The details response is handed to showDetails, which is the only place jobDetails and
        // the button visibility are set.
        loadPendingJobDetails(mReservationId) { showDetails(it) }
    }

    private fun showDetails(details: PendingJobDetailsResponse) {
        jobDetails = details
        binding.titleText.text = details.bookingId
        binding.textViewOne.text = details.travelDateTime
        binding.textViewTwo.text = details.paymentMode
        if (details.estimatedDriverTripFare != null) {
            // Formats with the default locale to two decimals, for example 12.5 becomes "12.50";
            // with no fare the field keeps its layout text.
            binding.totalFareShort.fareAmount.text = String.format("%.2f", details.estimatedDriverTripFare)
        }
        // Null name parts are dropped before joining: "Ana" with a null last name gives "Ana", and
        // both null gives an empty name.
        binding.commonProfileOne.textName.text =
            listOfNotNull(details.customerFirstName, details.customerLastName).joinToString(" ")
        binding.commonRoute.sourceAddressText.text = details.sourceAddress
        binding.commonRoute.destinationAddressText.text = details.destinationAddress
        // The layout manager is set before either branch attaches its adapter.
        binding.commonRoute.stopsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        if (details.sharedBooking == true) {
            setAddressForShared(details)
        } else {
            // A job that is not shared shows its stops in the order the server sent them.
            binding.commonRoute.stopsRecyclerView.adapter =
                MultiStopAdapter2(ArrayList(details.multiStopPoints), requireContext())
        }
        if (details.remarks.isNullOrEmpty()) {
            binding.notesCommon.notesContainer.visibility = View.GONE
        } else {
            binding.notesCommon.notesContainer.visibility = View.VISIBLE
            binding.notesCommon.notesText.text = details.remarks
        }
        // Each button is shown only for an explicit true; null and false both hide it.
        binding.primaryButton.visibility = if (details.addChargeRequestAvailable == true) View.VISIBLE else View.GONE
        binding.secondaryButton.visibility = if (details.sharedBooking == true) View.VISIBLE else View.GONE
    }

    /**
     * A shared job lists its stops in stop order; the addresses are kept for the passenger views.
     */
    private fun setAddressForShared(details: PendingJobDetailsResponse) {
        // Sorting a new list leaves details.multiStopPoints in server order; compareValues puts
        // null stop numbers first, so stops numbered 3, 1, 2 show as 1, 2, 3.
        val stops = ArrayList<MultiStops>(details.multiStopPoints)
        stops.sortWith(CompletedFragmentMultiStopsComparator<MultiStops>())
        val addresses = arrayListOf<String>()
        for (stop in stops) {
            // A null address becomes an empty string, so the address list keeps one entry per
            // sorted stop at the same index.
            addresses.add(stop.address ?: "")
        }
        // Written to the shared GlobalData singleton, so the list outlives this fragment.
        GlobalData.getInstance().detailsJobAddress = addresses
        binding.commonRoute.stopsRecyclerView.adapter = MultiStopAdapter2(stops, requireContext())
    }

    /**
     * Loads the passengers of a shared job, in stop order, into CompletePassengerInfoBottom.
     */
    private fun callPassengerDetails() {
        val request = SharedPassengerReq()
        request.tripReservationId = mReservationId
        // The loading dialog opened here is dismissed in onResponse and in onFailure.
        mAppUtils!!.showLoadingDialog { }
        val call = communicationManager?.getSharedJobCustomer(request) ?: return
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                mAppUtils!!.dismissProgressDialog(activity)
                // Any code other than 200 goes to handleUnAuthorized, and no passenger sheet
                // opens.
                if (response.code() != 200) {
                    handleUnAuthorized(response)
                    return
                }
                val jsonResponse = response.body() ?: return
                // Once the fragment is detached, the response is dropped, because the sheet needs
                // childFragmentManager.
                if (!isAdded) return
                // The status arrives as a string and is parsed; 1000 is the success code, and a
                // non-numeric status makes toInt throw.
                val status = jsonResponse["status"].asString.toInt()
                // Status 1000 with a JSON null data field does nothing at all, and any other
                // status shows the server's message.
                if (status == 1000 && !jsonResponse["data"].isJsonNull) {
                    val passengers: ArrayList<SharedPassengerRes> = Gson().fromJson(
                        jsonResponse["data"],
                        object : TypeToken<ArrayList<SharedPassengerRes>>() {}.type
                    )
                    // Passengers are put in the same stopNo order as the stops in
                    // setAddressForShared.
                    passengers.sortWith(CompletedFragmentPassengerStopComparator<SharedPassengerRes>())
                    GlobalData.getInstance().detailsSharedJobList = passengers
                    val bottom = CompletePassengerInfoBottom()
                    val arguments = Bundle()
                    // The sorted list is passed whole as a Serializable argument and is also kept
                    // in GlobalData.
                    arguments.putSerializable("passengerInfo", passengers)
                    arguments.putString("tripDirection", jobDetails?.tripDirection ?: "")
                    bottom.arguments = arguments
                    bottom.show(childFragmentManager, CompletePassengerInfoBottom.TAG)
                } else if (status != 1000) {
                    Dialog.customAlertDialogNoAction(
                        requireActivity(),
                        jsonResponse["message"].asString,
                        getString(android.R.string.ok), ""
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(activity)
                // The offline message is shown only while the fragment is still added.
                if (isAdded) showNoInternet()
            }
        })
    }
}
