/*
 * Shows the driver's profile screen: a header filled from a basic-info request, and five tiles
 * that each open another screen. onInjectionHappened sets the hosting RootActivity's toolbar and
 * tabs and creates the mAppUtils helper. onViewCreated binds the views and wires each tile to post
 * a SwitchContentFragmentEvent on the default EventBus. When Wi-Fi or mobile data is available, it
 * shows a loading dialog and starts callGetDriverProfile. onViewCreated dereferences mAppUtils
 * with !!, so that helper must already be set when the view is created.
 */
package com.dorrafen.driver.fragments

import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.FormValidator
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import org.greenrobot.eventbus.EventBus

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentMyProfileBinding
import com.dorrafen.driver.extension.loadImageWithCacheWithProgress
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.BasicInfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.google.gson.Gson
import com.google.gson.JsonObject

@FragmentConfiguration(
    isEntryFragment = false,
    transition = FragmentConfiguration.Transition.None,
    removeAfterDone = false
)
class MyProfileFragment : ContentFragment<Void>() {


    /**
     * Assigned in onViewCreated; the request callback writes through it, and that request is only
     * started from onViewCreated after the bind.
     */
    private lateinit var binding: FragmentMyProfileBinding
    private lateinit var mStringUtils: FormValidator
    /**
     * Kept nullable so the toolbar and tab calls are skipped with ?. when it is null; the cast
     * itself throws if the host is another activity type.
     */
    private var rootActivity: RootActivity? = null

    /**
     * Loads the driver's basic info and fills the profile header.
     */
    private fun callGetDriverProfile() {
        // The call is enqueued, so the callback runs after the request ends; nothing is sent when
        // communicationManager or the returned call is null.
        communicationManager?.getBasicInfo()?.let { basicAPI ->
            basicAPI.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // On a network failure only the loading dialog is closed and no message is
                    // shown.
                    mAppUtils!!.dismissProgressDialog(activity)
                }

                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    val resultStatus = 200
                    // Only HTTP 200 is parsed; any other code closes the dialog and is passed to
                    // handleUnAuthorized.
                    if (response.code() == resultStatus) {
                        // A 200 with no body does nothing further, and the status field is read as
                        // a string and parsed with toInt, so a non-numeric value throws inside the
                        // callback.
                        response.body()?.let { responseJson ->
                            val mStatus = responseJson["status"].asString.toInt()
                            mAppUtils!!.dismissProgressDialog(activity)
                            // Views are touched only while the fragment is resumed, so a response
                            // that arrives after the user has left is dropped once the dialog is
                            // closed.
                            if (isResumed) {
                                mAppUtils!!.dismissProgressDialog(activity)
                                // 1000 is the API's success status
                                if (mStatus != 1000) {
                                    // Any status other than 1000 shows the server's message field
                                    // in a one-button alert.
                                    Dialog.customAlertDialogNoAction(
                                        requireActivity(),
                                        responseJson["message"].asString,
                                        getString(android.R.string.ok),
                                        ""
                                    )
                                } else {
                                    // Gson maps the data object onto BasicInfo.
                                    val user =
                                        Gson().fromJson(
                                            responseJson["data"],
                                            BasicInfo::class.java
                                        )
                                    // First and last name are joined with a single space and shown
                                    // in the view named emailText.
                                    binding.emailText.text = user.firstName + " " + user.lastName
                                    // With an image path, the image is loaded with the placeholder
                                    // drawable passed in and empty callbacks; without one, the
                                    // placeholder resource is set directly.
                                    user.profileImagePath?.let {
                                        binding.driverProfile.loadImageWithCacheWithProgress(
                                            null,
                                            it,
                                            ContextCompat.getDrawable(requireContext(), DrawableIds.profile_placeholder)!!,
                                            {},
                                            {}
                                        )
                                    } ?: run {
                                        binding.driverProfile.setImageResource(DrawableIds.profile_placeholder)
                                    }

                                    // The average rating is written as text into statusText, and
                                    // driverCode goes into nameText on the line below.
                                    binding.statusText.text = user.driverAverageRating.toString()

                                    binding.nameText.text = user.driverCode

                                }
                            }
                        }
                    } else {
                        mAppUtils!!.dismissProgressDialog(activity)
                        handleUnAuthorized(response)
                    }
                }

            })
        }
    }

    /**
     * Empty: this screen adds no back-press handling and never calls the callback.
     */
    override fun onBackPressed(callback: BackPressCallback) {
    }

    /**
     * @return layout id
     */
    override fun getLayout(): Int = LayoutIds.fragmentMyProfile

    /**
     * Sets up the toolbar, tabs and helpers of the hosting activity.
     * @param savedInstanceState saved state of the fragment
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mStringUtils = FormValidator.Helper.getInstance(requireActivity())
        // requireActivity throws if the fragment is detached, so this must run while attached.
        rootActivity = requireActivity() as RootActivity?
        rootActivity?.run {
            // The toolbar gets the my_profile title and a drawer icon; mToolBar!! throws if the
            // activity has no toolbar set.
            setToolBar(
                mToolBar!!,
                this@MyProfileFragment.resources.getString(StringIds.my_profile),
                NavigationIcon.DRAWER
            )
        }
        rootActivity?.visibleTabs()
        mAppUtils = AppUtils.getOrCreate(requireActivity())
    }


    override fun onResume() {
        // The AppUtils instance is fetched again on every resume, before super.onResume, for the
        // activity the fragment is now in.
        mAppUtils = AppUtils.getOrCreate(requireActivity())
        super.onResume()
    }


    /**
     * Binds the views, sets up the tiles and loads the profile when online.
     * @param view is contentView of fragment
     * @param savedInstanceState saved state of the fragment
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from getLayout instead of inflating a new one.
        binding = FragmentMyProfileBinding.bind(view)

        // The tiles are set up in the order fourth, fifth, third, first, second; each gets a
        // title, an icon and a click that posts an event naming its target fragment, so the switch
        // is done by whichever subscriber handles that event.
        binding.fourthTileBinding.titleText.text = "Personal info"
        binding.fourthTileBinding.tileIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),DrawableIds.ic_personal_info))

        binding.fourthTileBinding.tileRoot.setOnClickListener {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverCompliancePersonalInfoFragment::class.java))
        }

        binding.fifthTileBinding.titleText.text = "Vehicle info"
        binding.fifthTileBinding.tileIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),DrawableIds.ic_vehicle_info))

        binding.fifthTileBinding.tileRoot.setOnClickListener {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverComplianceVehicleInfoFragment::class.java))
        }

        binding.thirdTileBinding.titleText.text = "Documents"
        binding.thirdTileBinding.tileIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),DrawableIds.ic_documents))

        binding.thirdTileBinding.tileRoot.setOnClickListener {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverComplianceDocumentInfoFragment::class.java))
        }

        binding.firstTileBinding.titleText.text = "Payment info"
        binding.firstTileBinding.tileIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),DrawableIds.ic_payment_info))

        binding.firstTileBinding.tileRoot.setOnClickListener {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(DriverComplianceBankInfoFragment::class.java))
        }

        binding.secondTileBinding.titleText.text = "Settings"
        binding.secondTileBinding.tileIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),DrawableIds.ic_settings))

        binding.secondTileBinding.tileRoot.setOnClickListener {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(SettingFragment::class.java))
        }

        // The status is read once, when the view is created; a connection that returns later does
        // not trigger a reload.
        val networkStatus = NetworkStatus.getStatus(requireActivity())
        // Wi-Fi and mobile data count as online; otherwise no request is sent and an
        // alert is shown instead.
        if (networkStatus == NetworkStatus.WIFI || networkStatus == NetworkStatus.MOBILE) {
            // The lambda dismisses the dialog it is given; the request callback also closes it
            // through dismissProgressDialog.
            mAppUtils!!.showLoadingDialog { mDailog -> mDailog.dismiss() }
            callGetDriverProfile()
        } else {
            // Offline, no request is sent and the loading dialog is not shown, so only this alert
            // appears.
            Dialog.customAlertDialogNoAction(
                requireActivity(),
                getString(StringIds.no_internet_connection),
                getString(android.R.string.ok),
                ""
            )
        }
    }
}
