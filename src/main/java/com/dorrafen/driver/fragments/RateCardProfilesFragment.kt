/*
 * Loads the driver's rate card profiles from a web service and shows them in a two-column grid.
 * onInjectionHappened checks the network, opens a loading dialog and starts the request. A
 * successful response moves the global card to the front and passes the list to setRateCardData,
 * which wires the adapter, item clicks and the on-duty button. A response that arrives while the
 * fragment is not resumed sets reloadOnResume, and onResume then repeats the request. A user-type
 * preference of "false" decides the on-duty button's visibility, the toolbar icon and what back
 * does.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import app.views.bindView
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.adapter.RateCardProfilesAdapter
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.RateCardProfile
import com.dorrafen.driver.model.UserGUID
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@FragmentConfiguration(isEntryFragment = false, transition = FragmentConfiguration.Transition.None, removeAfterDone = true)
class RateCardProfilesFragment : ContentFragment<Nothing>() {
    /**
     * Resolved through bindView from the layout's id, so it must only be used once the fragment's
     * view exists.
     */
    private val mLvRateCardProfiles: GridView by bindView(ResourceIds.lv_rate_card_profiles)

    /**
     * Sends the stored user GUID with the "rateprofile" argument. On each branch where the
     * callback runs, the loading dialog opened by the caller is closed, either directly or at the
     * end of setRateCardData.
     */
    private fun callDriverProfileWebService() {
        val mUserGuid = UserGUID()
        mUserGuid.userGUID =
            PreferenceStore.getInstance(requireActivity())!!.getString("USER_GUID")
        val communicationManager = communicationManager
        if (communicationManager != null) {
            val call: Call<JsonObject?>? =
                communicationManager.sendUserGUID(mUserGuid, "rateprofile")
            if (call != null) {
                call.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                        // A non-200 code closes the dialog and is passed to handleUnAuthorized. A
                        // 200 response with a null body only closes the dialog.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                val jsonResponse = response.body()!!
                                // A response that arrives while the fragment is not resumed is
                                // dropped without touching views; the loading dialog is closed
                                // and the request is repeated on resume.
                                if (isResumed) {
                                    // The status arrives as a string and is parsed to an int. 1000
                                    // leads to the list path; any other status shows the server's
                                    // "message" text in an alert.
                                    if (Integer.parseInt(jsonResponse.get("status").asString) == 1000) {
                                        // The TypeToken carries the generic List type into Gson.
                                        // Gson builds an ArrayList for a List target, which the
                                        // cast and the later removeAt/add rely on.
                                        val collectionType = object : TypeToken<List<RateCardProfile>>() {}.type
                                        val rateCardProfileList =
                                            Gson().fromJson<Any>(jsonResponse.get("data"),
                                                collectionType) as ArrayList<RateCardProfile>
                                        var isGlobalCardAvailable = false
                                        var globalPos = -1
                                        var globalRateCard: RateCardProfile? = null
                                        val len = rateCardProfileList.size
                                        // Every entry is checked, so if several have isGlobal
                                        // "true" (compared ignoring case), the last one is the one
                                        // moved.
                                        for (i in 0 until len) {
                                            if (rateCardProfileList[i].isGlobal.equals("true", true)) {
                                                isGlobalCardAvailable = true
                                                globalPos = i
                                                globalRateCard = rateCardProfileList[i]
                                            }
                                        }
                                        // The global rate card is shown first
                                        if (isGlobalCardAvailable) {
                                            // Example: [A, B, G, C] with G global at index 2
                                            // becomes [A, B, C] and then [G, A, B, C]. If G is
                                            // already at index 0, the order is unchanged.
                                            rateCardProfileList.removeAt(globalPos)
                                            rateCardProfileList.add(0, globalRateCard!!)
                                        }
                                        setRateCardData(rateCardProfileList, isGlobalCardAvailable, globalRateCard)
                                    } else {
                                        appUtils!!.dismissProgressDialog(activity)
                                        Dialog.customAlertDialogNoAction(
                                            requireActivity(),
                                            jsonResponse.get("message").asString,
                                            getString(android.R.string.ok), "")
                                    }
                                } else {
                                    appUtils!!.dismissProgressDialog(activity)
                                    reloadOnResume = true
                                }
                            } else {
                                appUtils!!.dismissProgressDialog(activity)
                            }
                        } else {
                            appUtils!!.dismissProgressDialog(activity)
                            handleUnAuthorized(response)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        appUtils!!.dismissProgressDialog(activity)
                    }
                })
            }
        }
    }

    /**
     * Makes the grid fill its parent with two columns that stretch to share the width equally.
     */
    private fun setHorizontalGridView(view: GridView) {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)
        view.layoutParams = params
        view.stretchMode = GridView.STRETCH_COLUMN_WIDTH
        view.numColumns = 2
    }

    /**
     * Reached only from the success path. It closes the loading dialog as its last step, after the
     * views are set up.
     */
    private fun setRateCardData(rateCardProfileList: List<RateCardProfile>,
                                isGlobalCardAvailable: Boolean, globalRateCard: RateCardProfile?) {
        val rateCardAdapter = RateCardProfilesAdapter(
            requireActivity(), rateCardProfileList,
            isGlobalCardAvailable,
            globalRateCard)
        mLvRateCardProfiles.adapter = rateCardAdapter
        setHorizontalGridView(mLvRateCardProfiles)
        mLvRateCardProfiles.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (position != 0) EventBus.getDefault()
                    .post(
                        SwitchContentFragmentEvent.create(RateCardEditProfileFragment::class.java).withModelObject(
                            requireActivity(),
                            rateCardProfileList[position]))
            }
        val mBtnDriverOnDuty =
            requireView().findViewById<View>(ResourceIds.btn_driver_on_duty) as Button
        // Only the user-type value "false", in any letter case, shows the on-duty button; every
        // other value hides it.
        if (PreferenceStore.getInstance(requireActivity())!!
                .getString(PrefKeys.getUserTypeKey()).equals("false", true)
        ) {
            mBtnDriverOnDuty.visibility = View.VISIBLE
        } else {
            mBtnDriverOnDuty.visibility = View.GONE
        }
        mBtnDriverOnDuty.setOnClickListener {
            // A loading dialog is shown before switching to MyAvailabilityFragment.
            appUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
            EventBus.getDefault()
                .post(SwitchContentFragmentEvent.create(MyAvailabilityFragment::class.java))
        }
        appUtils!!.dismissProgressDialog(activity)
    }

    override fun getLayout(): Int {
        return LayoutIds.fragment_rate_card_profiles
    }

    /**
     * For user type "false", back finishes the whole activity. Otherwise it switches to
     * HomeFragment. The callback argument is not used.
     */
    override fun onBackPressed(callback: BackPressCallback) {
        if (PreferenceStore.getInstance(requireActivity())!!
                .getString(PrefKeys.getUserTypeKey()).equals("false", true)
        ) {
            if (activity != null) {
                activity!!.finish()
            }
        } else {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
        }
    }

    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // appUtils is set here before any request starts, since the callbacks and onResume
        // dereference it with !!.
        appUtils = AppUtils.getOrCreate(requireActivity())
        val status = NetworkStatus.getStatus(activity)
        // Only WIFI or MOBILE counts as connected. Otherwise an alert is shown, no request is made
        // and reloadOnResume stays false, so nothing is fetched later.
        if (status == NetworkStatus.WIFI || status == NetworkStatus.MOBILE) {
            appUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
            callDriverProfileWebService()
        } else {
            Dialog.customAlertDialogNoAction(requireActivity(), getString(StringIds.no_internet_connection),
                getString(android.R.string.ok), "")
        }
    }

    override fun onResume() {
        val rootActivity = activity as RootActivity
        showToolBar()
        // User type "false" gets a toolbar without drawer or back icon, which matches
        // onBackPressed finishing the activity for that user type; other users get a back icon.
        if (PreferenceStore.getInstance(requireActivity())!!
                .getString(PrefKeys.getUserTypeKey()).equals("false", true)
        ) {
            rootActivity.setToolBar(rootActivity.mToolBar, getString(StringIds.rate_card_profiles),
                NavigationIcon.DISABLE_DRAWER_N_BACK)
        } else {
            rootActivity.setToolBar(rootActivity.mToolBar, getString(StringIds.rate_card_profiles),
                NavigationIcon.BACK)
        }
        if (reloadOnResume) {
            // The flag is cleared before the new request. A later resume repeats the request only
            // if this response is also dropped and sets the flag again.
            reloadOnResume = false
            appUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
            callDriverProfileWebService()
        }
        super.onResume()
    }

    /**
     * Stays null until onInjectionHappened runs.
     */
    private var appUtils: AppUtils? = null

    /**
     * Set only by the request callback when it drops a response that arrives while the fragment is
     * not resumed; read and cleared in onResume.
     */
    private var reloadOnResume = false
}
