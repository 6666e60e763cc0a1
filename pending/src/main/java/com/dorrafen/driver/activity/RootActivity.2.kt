package com.dorrafen.driver.activity

import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import app.utils.ActivityCallback
import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NetworkStatus
import app.utils.PrefKeys
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.LocationManager
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.R
import com.dorrafen.driver.app.App
import com.dorrafen.driver.chat.ChatActivity
import com.dorrafen.driver.databinding.ActivityRootBinding
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.LoginFragment
import com.dorrafen.driver.fragments.RatingPaidCardFragment
import com.dorrafen.driver.fragments.SettingFragment
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.SocketInterface
import com.dorrafen.driver.model.DriverId
import com.dorrafen.driver.model.DriverRegistrationDetails
import com.dorrafen.driver.model.MyProfileNonEditable
import com.dorrafen.driver.model.RegistrationModel
import com.dorrafen.driver.model.TripReservationId
import com.dorrafen.driver.model.WaitingTimeReq
import com.dorrafen.driver.model.response.PendingJobDetailsResponse
import com.dorrafen.driver.model.response.PendingJobsResponse
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RootActivity : BaseActivity(), BackPressCallback, ActivityCallback, EnrouteFragment.FragmentLoad, RatingPaidCardFragment.FragmentLoad, HomeFragment.FragmentLoad, SettingFragment.NightModeInterface,View.OnClickListener,TextToSpeech.OnInitListener,SocketInterface.CallEvent {
    private lateinit var binding: ActivityRootBinding
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    internal var mAppUtils: AppUtils? = null

    private fun driverPendingJobsWebservice(driver_detail_id: Long?) {
        val waitingTimeReq = WaitingTimeReq()
        // A null id throws here, before any request is made.
        waitingTimeReq.setDriverDetailId(driver_detail_id!!)
        val call = communicationManager?.getDriverPendingJobs(waitingTimeReq)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val jsonObject = response.body()!!
                        // The status arrives as a string and is parsed. A non-numeric value throws
                        // NumberFormatException inside the callback. Only 1000 counts as success
                        // here and in the other calls below.
                        val status = jsonObject.get("status").asString.toInt()
                        if (status == 1000) {
                            val type = object : TypeToken<ArrayList<PendingJobsResponse>>() {}.type
                            val pendingJobList = Gson().fromJson<ArrayList<PendingJobsResponse>>(jsonObject.get("data"), type)
                            // An empty list, a non-1000 status, a non-200 code and a failed call
                            // all end here silently. No screen opens and nothing is posted.
                            if (pendingJobList.size > 0) {
                                val pendingJobFlag = PreferenceStore.getInstance(applicationContext)!!.getString(
                                    PrefKeys.getPendingJobsFlagKey()
                                )
                                // The list is handed over in one of two ways. If the pending-jobs
                                // flag matches the empty value (ignoring case),
                                // NewPrebookingJobActivity is opened through resultLauncher.
                                // Otherwise the list is posted on EventBus, and only current
                                // subscribers receive it.
                                if (pendingJobFlag.equals(
                                        PrefKeys.getEmptyValue(),
                                        true
                                    )
                                ) {
                                    // The progress dialog is closed before the activity is
                                    // launched, so it is not left over the new screen.
                                    mAppUtils!!.dismissProgressDialog(applicationContext)
                                    val intent =
                                        Intent(applicationContext, NewPrebookingJobActivity::class.java)
                                        intent.putExtra("new_pre_booking_job", pendingJobList)
                                    resultLauncher.launch(intent)
                                } else {
                                    EventBus.getDefault().post(pendingJobList)
                                }
                            }
                        }
                    }
                }
            }

            // Failures are ignored, with no dialog to close and no message shown.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    private fun getDecideLaterCount() {
        val driverId = DriverId()
        // "default" stands for no stored driver id. In that case the request goes out without a
        // driver detail id.
        if (!PreferenceStore.getInstance(this)!!.getString(PrefKeys.getDriverIdKey()).equals(
                "default",
                true
            )
        ) {
            driverId.setDriverDetailId(PreferenceStore.getInstance(this)!!.getString(PrefKeys.getDriverIdKey()).toLong())
        }


        // With limit 2 and offset 0, at most two trips are requested. Both badges show the size of
        // the returned list, not a total, so they read at most "2" when the server honours the
        // limit.
        driverId.setLimit(2)

        driverId.setOffSet(0)
        val call = communicationManager?.getAllDecideLaterTrips(driverId)
        call?.enqueue(object : Callback<JsonObject> {
            @SuppressLint("SuspiciousIndentation")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val jsonObject = response.body()!!
                        val status = jsonObject.get("status").asString.toInt()
                        if (status == 1000) {
                            val type = object : TypeToken<ArrayList<PendingJobsResponse>>() {}.type
                            val pendingJobList = Gson().fromJson<ArrayList<PendingJobsResponse>>(
                                jsonObject.get("data"),
                                type
                            )
                            if (pendingJobList.size > 0) {
                                binding.toolbar.tvNotifyView.isVisible = true
                                binding.toolbar.tvNotifyView.setText(pendingJobList.size.toString())
                                binding.toolbar.tvDecideLater.isVisible = true
                                binding.toolbar.tvDecideLater.setText(pendingJobList.size.toString())

                            } else {
                                binding.toolbar.tvNotifyView.isVisible = false
                                binding.toolbar.tvDecideLater.isVisible = false
                            }
                        } else {
                            // For any status other than 1000, the server's "message" text is shown
                            // as is.
                            mAppUtils!!.dismissProgressDialog(this@RootActivity)
                            Dialog.customAlertDialogNoAction(this@RootActivity, jsonObject.get("message").asString, getString(android.R.string.ok), "")
                        }
                    }
                } else {
                    mAppUtils!!.dismissProgressDialog(this@RootActivity)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(this@RootActivity)
            }
        })
    }

    private fun checkAutoTheme() {
        // Only the night bits of uiMode are compared. UNDEFINED falls back to day, the same as
        // NIGHT_NO.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                delegate.applyDayNight()
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                delegate.applyDayNight()
            }

            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                delegate.applyDayNight()
            }
        }
    }

    private fun checkTheme() {
        val themeKey =
            PreferenceStore.getInstance(App.getAppContext()!!)?.getString(PrefKeys.getThemeKey())
        if (themeKey != null) {
            // "0" selects day, "1" night, "2" follows the system setting, and "default" day. Any
            // other stored value leaves the current night mode unchanged.
            when (themeKey) {
                "0" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    delegate.applyDayNight()
                }
                "1" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    delegate.applyDayNight()
                }
                "2" -> {
                    checkAutoTheme()
                }
                "default" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    delegate.applyDayNight()
                }
            }
        }
    }



    private fun getCurrentContentFragment(): ContentFragment<*>? {
        // Returns null when the container is empty. Any fragment in it that is not a
        // ContentFragment throws ClassCastException at the cast below.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.contentContainer) ?: return null
        return currentFragment as ContentFragment<*>
    }


    private fun getFragmentConfiguration(c1: Class<out ContentFragment<*>>): FragmentConfiguration? {
        // Returns null when the class carries no FragmentConfiguration annotation.
        return c1.getAnnotation(FragmentConfiguration::class.java)
    }
    //store user profile in shared preferences and show it in the drawer
    private fun getProfileNonEditable(profileNonEditable: MyProfileNonEditable) {
        // The stored name joins first and last name with the separator key between them.
        PreferenceStore.getInstance(this)!!.putString(
            PrefKeys.getFirstNameKey(),
            profileNonEditable.getFirstName() + PrefKeys.getNameSeparator() + profileNonEditable.getLastName()
        )
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getEmailKey(), profileNonEditable.getEmailId())
        PreferenceStore.getInstance(this)!!.putString(
            PrefKeys.getUserIdKey(),
            profileNonEditable.getUserId().toString()
        )

        val firstName = profileNonEditable.getFirstName()
        val lastName = profileNonEditable.getLastName()
        val fullName = firstName
        binding.drawerLayoutBinding.navHeader.tvDriverName.text = fullName
        EventBus.getDefault().post(fullName)
        binding.drawerLayoutBinding.navHeader.tvDriverEmail.text = profileNonEditable.getEmailId()
        binding.drawerLayoutBinding.navHeader.tvDriverCode.text = profileNonEditable.getDriverCode()

    }

    private fun callTripReservationDetails(tripReservationId: Long?) {
        val networkStatus = NetworkStatus.getStatus(this)
        // Only Wi-Fi or mobile status counts as connected. Any other result shows the no-network
        // dialog and sends no request.
        if (networkStatus == NetworkStatus.WIFI
            || networkStatus == NetworkStatus.MOBILE
        ) {
            // The loading dialog is shown before the call and closed on every path below: success,
            // error status, non-200 code and failure.
            mAppUtils!!.showLoadingDialog { dialogInterface ->
                dialogInterface.dismiss()
            }
            val reservationId = TripReservationId()
            reservationId.setTripReservationId(tripReservationId)
            val call = communicationManager?.pendingJobDetails(reservationId)
            call?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val jsonObject = response.body()!!
                            val status = jsonObject.get("status").asString.toInt()
                            if (status == 1000) {
                                val response = Gson().fromJson<PendingJobDetailsResponse>(
                                    jsonObject.get("data"),
                                    PendingJobDetailsResponse::class.java
                                )
                                // A trip reservation status of 3, or a trip status of 6, 4 or 0,
                                // blocks chat. Any other value, including null for both fields,
                                // opens ChatActivity with the details.
                                if (response.tripReservationStatus != null && response.tripReservationStatus == 3 ||
                                    response.tripStatus != null && response.tripStatus == 6 ||
                                    response.tripStatus != null && response.tripStatus == 4 ||
                                    response.tripStatus != null && response.tripStatus == 0){
                                    Dialog.customAlertDialogAction(this@RootActivity, "You are not allowed to contact customer at this status of the trip.", getString(
                                        android.R.string.ok),"",
                                        {
                                            mAppUtils!!.dismissProgressDialog(this@RootActivity)
                                        }
                                    )
                                }else {
                                    val intent =
                                        Intent(this@RootActivity, ChatActivity::class.java)
                                    intent.putExtra(
                                        "OBJECT_ROOT_CHAT",
                                        response
                                    )
                                    startActivity(intent)
                                }
                                // This runs for both outcomes above. In the blocked case the
                                // alert's action closes the dialog again.
                                mAppUtils!!.dismissProgressDialog(this@RootActivity)
                            } else {
                                mAppUtils!!.dismissProgressDialog(this@RootActivity)
                                Dialog.customAlertDialogNoAction(this@RootActivity, jsonObject.get("message").asString, getString(android.R.string.ok), "")
                            }
                        }
                    } else {
                        mAppUtils!!.dismissProgressDialog(this@RootActivity)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mAppUtils!!.dismissProgressDialog(this@RootActivity)
                }
            })
        } else {
            Dialog.customAlertDialogNoAction(this@RootActivity, getString(R.string.noNetworkMessage), getString(android.R.string.ok), "")
        }
    }

    private fun getTokenID() : String{
        return PreferenceStore.getInstance(this)!!.getString(PrefKeys.getTokenKey())
    }

    @SuppressLint("CommitTransaction")
    private fun deActiveLogout() {
        DriverRegistrationDetails.getInstance().setDriverDetail(null)
        DriverRegistrationDetails.getInstance().setVehicleDetail(null)
        DriverRegistrationDetails.getInstance().setBankAccountDetail(null)
        // This runs before the preferences and registration singletons are cleared, so it still
        // sees the stored session values.
        callLogoutWebservice()
        //Saving Prefrence Values in temporary variables
        val sessionKey = PreferenceStore.getInstance(this)!!.getString(PrefKeys.getSessionKey())
        val themeKey = PreferenceStore.getInstance(this)!!.getString(PrefKeys.getThemeKey())
        val deviceToken = PreferenceStore.getInstance(this)!!.getString(PrefKeys.getDeviceTokenKey())
        val fcmToken = PreferenceStore.getInstance(this)!!.getString(PrefKeys.getFcmTokenKey())
        val language = PreferenceStore.getInstance(this)!!.getString(PrefKeys.getLanguageKey())
        val driverCodeTempKey = PreferenceStore.getInstance(this)!!.getString(PrefKeys.getDriverCodeKey())
        val driverTempStatus =
            PreferenceStore.getInstance(this)!!.getString(PrefKeys.getDriverStatusKey())
        val docTempFlow =
            PreferenceStore.getInstance(this)!!.getString("DOC_VRM_FLOW")

        val onlineStatusTemp =
            PreferenceStore.getInstance(this)!!.getString(PrefKeys.getOnlineStatusKey())

        //Clearing Preferences
        PreferenceStore.getInstance(this)!!.clear()
        RegistrationModel.getInstance()!!.clearInstance()


        //Deleting Cached Files
        mAppUtils = AppUtils.getOrCreate(this)
        // This removes the whole app directory and everything under it, not only cached files.
        AppUtils.deleteRecursively(File(AppConstants.appDirectory))

        //Saving Back Preference Saved values from temporary variables
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getSessionKey(), sessionKey)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getThemeKey(), themeKey)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getDeviceTokenKey(), deviceToken)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getFcmTokenKey(), fcmToken)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getLanguageKey(), language)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getDriverCodeKey(), driverCodeTempKey)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getDriverStatusKey(), driverTempStatus)
        PreferenceStore.getInstance(this)!!.putString("DOC_VRM_FLOW", docTempFlow)
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.getOnlineStatusKey(), onlineStatusTemp)

        hideTabs()
        disconnectSocket()
        val supportFragmentManager = supportFragmentManager
        // Fragments are removed only when the back stack holds more than one entry. With zero or
        // one entry they stay, and the LoginFragment switch event below replaces the content.
        if (supportFragmentManager.backStackEntryCount > 1) {
            for (fragment in supportFragmentManager.fragments) {
                supportFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }

        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(LoginFragment::class.java))
    }
    private fun getDrawerLayout(): DrawerLayout? {
        return drawerLayout
    }

    companion object {
        /**
         * A single field in the companion object, shared by every RootActivity instance.
         */
        private var drawerLayout: DrawerLayout? = null

        private fun forceGpsCheck(activity: RootActivity) {
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The alert is skipped while the activity is finishing, so no dialog is attached to a
            // closing window.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !activity.isFinishing) {
                activity.showEnableGPSAlert()
            }
        }
    }
}
