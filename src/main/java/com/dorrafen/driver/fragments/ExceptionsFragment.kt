/*
 * Shows a driver's availability exceptions in a list and offers a rate-card sheet for adding them.
 * The list comes from the MyAvailability model passed in through navigation when it carries
 * deviations. Otherwise it is fetched from the "myavailability" endpoint when the network status
 * is Wi-Fi or mobile. The retry button fetches "rateprofile" rate cards, moves the global card to
 * the front and hands them to ExceptionBottom, with this fragment as the listener whose
 * closeBottom reloads the list. Each availability load also refreshes the stored flag saying
 * whether any availability is set, and back navigation always switches to MyAvailabilityFragment.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.AvailabilityDeviationAdapter
import com.dorrafen.driver.databinding.FragmentExceptionsBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.AvailabilityDeviation
import com.dorrafen.driver.model.MyAvailability
import com.dorrafen.driver.model.RateCardProfile
import com.dorrafen.driver.model.UserGUID
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

@FragmentConfiguration(
    isEntryFragment = false,
    removeAfterDone = false,
    transition = FragmentConfiguration.Transition.None
)
/**
 * Implements ExceptionBottom.ExceptionBack so that the sheet created in
 * callDriverProfileWebService can reach closeBottom on this fragment.
 */
class ExceptionsFragment : ContentFragment<MyAvailability>(), ExceptionBottom.ExceptionBack {

    private lateinit var binding: FragmentExceptionsBinding
    /**
     * Holds the deviations from the model passed in. It stays null when getModelObject returns
     * null, and then onViewCreated fetches the data over the network instead.
     */
    private var mAvailabilityDeviationList: List<AvailabilityDeviation>? = null
    /**
     * The network status is read in onInjectionHappened and read again on each retry click.
     * closeBottom reuses the latest value without checking again.
     */
    private var status: Int = 0

    override fun getLayout(): Int = LayoutIds.fragment_exceptions

    /**
     * Sets the back-arrow toolbar and initialises mAppUtils and status. onViewCreated and
     * closeBottom dereference mAppUtils with !! and read status, so both must be set here first.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mActivity = activity as RootActivity
        mActivity.setToolBar(
            mActivity.mToolBar,
            resources.getString(StringIds.exceptions_title), NavigationIcon.BACK, true
        )
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        status = NetworkStatus.getStatus(mActivity)
    }

    /**
     * Ignores the callback and always posts a switch event to MyAvailabilityFragment.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(
                MyAvailabilityFragment::class.java
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentExceptionsBinding.bind(view)

        // The model passed in first refreshes the stored availability flag through
        // isAvailabilitySet, and then its deviations are kept for display.
        getModelObject(null)?.apply {
            isAvailabilitySet(this)
            mAvailabilityDeviationList = availabilityDeviation
        }

        if (mAvailabilityDeviationList == null) {
            // Wi-Fi and mobile data go ahead with the request. Any other status shows the
            // no-connection dialog.
            if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
                callDriverMyAvailabilityWebService()
            } else {
                Dialog.customAlertDialogNoAction(
                    requireActivity(),
                    getString(StringIds.no_internet_connection), getString(android.R.string.ok), ""
                )
            }

        } else {
            // Shows the deviations that were passed in directly, with no network call. The cast
            // requires the list to be mutable at runtime.
            binding.exceptionList.adapter =
                AvailabilityDeviationAdapter(requireActivity(), mAvailabilityDeviationList!! as MutableList<AvailabilityDeviation>)
        }

        // Checks connectivity again on every click. It then loads rate cards, not availability,
        // which leads to the ExceptionBottom sheet.
        binding.retryButton.setOnClickListener {
            status = NetworkStatus.getStatus(activity)
            if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
                mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
                callDriverProfileWebService()
            } else {
                Dialog.customAlertDialogNoAction(
                    requireActivity(),
                    getString(StringIds.no_internet_connection), getString(android.R.string.ok), ""
                )
            }

        }
    }


    // To check whether driver has set general/exceptional working hours or not

    private fun isAvailabilitySet(mydata: MyAvailability) {
        // The first weekly entry with any weekday set to true ends the scan. Each !! throws if a
        // day flag is null.
        var isAnyOneTrue = false
        val availList = mydata.availability
        for (i in availList) {
            if (i.monDay!! || i.tuesDay!! || i.wednesDay!! || i.thursDay!! || i.friDay!! || i.saturDay!! || i.sunDay!!) {
                isAnyOneTrue = true
                break
            }
        }
        // The code falls back to the deviations and saves the result only when no weekday is set.
        // The flag is stored as the string "true" or "false", and a set weekday leaves the stored
        // value untouched. Example: all weekdays false plus one deviation with isAvailable true
        // stores "true".
        if (!isAnyOneTrue) {
            isAnyOneTrue =
                mydata.availabilityDeviation.any { availabilityDeviation: AvailabilityDeviation ->
                    availabilityDeviation.isAvailable
                }
            val mStore = PreferenceStore.getInstance(requireActivity())!!
            mStore.putString(PrefKeys.availabilitySetKey(), isAnyOneTrue.toString())
        }
    }

    /**
     * ExceptionBack callback. It uses the status field as it is, shows the loading dialog and
     * reloads availability, or shows the no-connection dialog.
     */
    override fun closeBottom() {
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
            callDriverMyAvailabilityWebService()
        } else Dialog.customAlertDialogNoAction(
            requireActivity(),
            getString(StringIds.no_internet_connection), getString(android.R.string.ok), ""
        )
    }

    private fun callDriverProfileWebService() {
        val userGUID = UserGUID()
        val mPrefs: PreferenceStore = PreferenceStore.getInstance(requireActivity())!!
        // The user GUID from the preferences identifies the driver in the "rateprofile" request.
        userGUID.userGUID = mPrefs["USER_GUID"]

        val mCommunicationManager = communicationManager
        if (mCommunicationManager != null) {
            val call = mCommunicationManager.sendUserGUID(userGUID, "rateprofile")
            call?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // A non-200 code closes the progress dialog and goes to handleUnAuthorized. A
                    // 200 with a null body only closes the dialog.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val mJsonResponse = response.body()

                            // The status field arrives as a string. Any value other than 1000
                            // shows the server's message, and a non-numeric value throws in toInt.
                            if (mJsonResponse!!.get("status").getAsString().toInt() != 1000) {
                                mAppUtils!!.dismissProgressDialog(activity)
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(), mJsonResponse.get("message").getAsString(),
                                    getString(android.R.string.ok), ""
                                )
                            } else {
                                mAppUtils!!.dismissProgressDialog(activity)

                                val mRateCardType =
                                    object : TypeToken<List<RateCardProfile>>() {}.type
                                val rateCardList = Gson().fromJson<MutableList<RateCardProfile>>(
                                    mJsonResponse.get("data"),
                                    mRateCardType
                                )
                                var globalRateCard: RateCardProfile? = null
                                var rateCardItemRemoved = false
                                var globalRateCardIndex = 0
                                var i = 0

                                // Scans the whole list, so when several cards are global the last
                                // one found is moved.
                                val rateCardListSize = rateCardList.size
                                while (i < rateCardListSize) {
                                    if (rateCardList[i].isGlobal.equals(
                                            "true",
                                            true
                                        )
                                    ) {

                                        globalRateCard = rateCardList[i]
                                        globalRateCardIndex = i
                                        rateCardItemRemoved = true
                                    }
                                    i++
                                }
                                // Moves the global card to the front. For [A, B, C] with B global,
                                // removeAt(1) gives [A, C] and add(0, B) gives [B, A, C]. With no
                                // global card the order stays unchanged.
                                if (rateCardItemRemoved) {
                                    rateCardList.removeAt(globalRateCardIndex)
                                    rateCardList.add(0, globalRateCard!!)
                                }
                                val bundle = Bundle()
                                // The ArrayList cast depends on Gson building an ArrayList for a
                                // List type token.
                                bundle.putParcelableArrayList(
                                    "RateCard",
                                    rateCardList as ArrayList<RateCardProfile>
                                )
                                val exceptionBottom: ExceptionBottom = ExceptionBottom()
                                // The listener must be set before show, so the sheet can call
                                // closeBottom on this fragment.
                                exceptionBottom.listener = this@ExceptionsFragment
                                exceptionBottom.arguments = bundle
                                exceptionBottom.show(
                                    requireFragmentManager(),
                                    "ExceptionBottom"
                                )
                            }

                        } else {
                            mAppUtils!!.dismissProgressDialog(activity)
                        }
                    } else {
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

                // A transport failure only closes the progress dialog and shows no message.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mAppUtils!!.dismissProgressDialog(activity)
                }
            })
        }
    }


    private fun callDriverMyAvailabilityWebService() {
        val userGUID = UserGUID()
        val mPrefs: PreferenceStore = PreferenceStore.getInstance(requireActivity())!!
        userGUID.userGUID = mPrefs["USER_GUID"]
        val mCommunicationManager = communicationManager
        if (mCommunicationManager != null) {
            val call = mCommunicationManager.sendUserGUID(userGUID, "myavailability")
            call?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val mJsonResponse = response.body()
                            // The dialog is closed before the status check here, so both the error
                            // path and the success path start with it dismissed.
                            mAppUtils!!.dismissProgressDialog(activity)
                            if (mJsonResponse!!.get("status").getAsString().toInt() != 1000) {
                                Dialog.customAlertDialogNoAction(
                                    requireActivity(), mJsonResponse.get("message").getAsString(),
                                    getString(android.R.string.ok), ""
                                )
                            } else {
                                val mData = Gson().fromJson(
                                    mJsonResponse.get("data"),
                                    MyAvailability::class.java
                                )
                                // Refreshes the stored availability flag and replaces the adapter
                                // with the fetched deviations. A null data field leaves the
                                // current list as it is.
                                if (mData != null) {
                                    isAvailabilitySet(mData)
                                    binding.exceptionList.adapter =
                                        AvailabilityDeviationAdapter(
                                            activity!!,
                                            mData.availabilityDeviation as MutableList<AvailabilityDeviation>
                                        )
                                }
                            }

                        } else {
                            mAppUtils!!.dismissProgressDialog(activity)
                        }
                    } else {
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mAppUtils!!.dismissProgressDialog(activity)
                }
            })
        }
    }
}
