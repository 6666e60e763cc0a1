/*
 * Lets the driver view and change five push-notification options, loading them from the server
 * when the view is created and sending them back when the first button is pressed. Five nullable
 * Boolean fields mirror the five option switches. The GET callback fills them, each switch click
 * updates one of them, and getNotificationBody reads them for the POST. After every change to an
 * option, the master switch (switchFirst) is recomputed from validateAllTrue, while clicking the
 * master itself sets all five options at once. onInjectionHappened must create mAppUtils and
 * onViewCreated must bind the layout before either network call runs.
 */
package com.dorrafen.driver.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.resources.LayoutIds
import app.resources.StringIds
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.PrefKeys
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.FragmentNotificationSettingBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.response.NotificationSetting
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import preferences.PreferenceStore
import java.net.HttpURLConnection

@FragmentConfiguration(
    isEntryFragment = false,
    transition = FragmentConfiguration.Transition.None,
    removeAfterDone = true
)
class NotificationSettingFragment : ContentFragment<Void?>() {

    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNotificationSettingBinding

    // fields
    var driverDetailId: Long? = null
    /**
     * These option fields stay null until the GET response fills them or a switch is clicked.
     * validateAllTrue treats null as off, and setNotificationSettingData unwraps them with !!.
     */
    var newChangeOnDemandJobPush: Boolean? = null
    var newChangePreBookingJobPush: Boolean? = null
    var bookingFunctionalityPush: Boolean? = null
    var driverPoolOnDemandJobPush: Boolean? = null
    var driverPoolPreBookingJobPush: Boolean? = null

    override fun getLayout(): Int {
        return LayoutIds.fragment_notification_setting
    }

    /**
     * The callback is not used; back always leaves for SettingFragment through the event bus, the
     * same as buttonSecond.
     */
    override fun onBackPressed(backPressCallback: BackPressCallback) {
        EventBus.getDefault().post(SwitchContentFragmentEvent.create(SettingFragment::class.java))
    }

    /**
     * Hides the tabs, shows the titled toolbar with a back icon, and creates mAppUtils. Both
     * network calls dereference mAppUtils with !!, so this has to run before they do.
     */
    override fun onInjectionHappened(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootActivity = activity as RootActivity
        rootActivity.hideTabs()
        val mToolBar = rootActivity.mToolBar
        val title = resources.getString(StringIds.notification_settings)
        rootActivity.setToolBar(mToolBar, title, NavigationIcon.BACK, true)
        mAppUtils = AppUtils.getOrCreate(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNotificationSettingBinding.bind(view)
        val store = PreferenceStore.getInstance(requireActivity())!!
        // The id is stored as a string; toLong throws NumberFormatException if the stored value is
        // not numeric.
        driverDetailId = store.getString(PrefKeys.driverDetailIdKey()).toLong()
        // The load starts before the listeners below are attached. Clicks made while it is in
        // flight are overwritten when a successful response arrives.
        callGetNotificationSettingData()

        // When a click listener runs, isChecked already holds the new state, so checked means the
        // user has just turned the master switch on.
        binding.switchFirst.setOnClickListener {
            if (binding.switchFirst.isChecked) {
                enableAllNotification()
            } else {
                disableAllNotification()
            }
        }

        binding.switchThird.setOnClickListener {
            // Each option switch records its new state, then checks the master switch only if all
            // five are on. For example, with four fields true, turning switchSixth on checks the
            // master, and turning any one off unchecks it. Setting isChecked in code does not fire
            // OnClickListener, so this does not loop back into the master's listener.
            newChangeOnDemandJobPush = binding.switchThird.isChecked
            binding.switchFirst.isChecked = validateAllTrue()
        }

        binding.switchFifth.setOnClickListener {
            newChangePreBookingJobPush = binding.switchFifth.isChecked
            binding.switchFirst.isChecked = validateAllTrue()
        }

        binding.switchSecond.setOnClickListener {
            bookingFunctionalityPush = binding.switchSecond.isChecked
            binding.switchFirst.isChecked = validateAllTrue()
        }

        binding.switchFourth.setOnClickListener {
            driverPoolOnDemandJobPush = binding.switchFourth.isChecked
            binding.switchFirst.isChecked = validateAllTrue()
        }

        binding.switchSixth.setOnClickListener {
            driverPoolPreBookingJobPush = binding.switchSixth.isChecked
            binding.switchFirst.isChecked = validateAllTrue()
        }

        binding.buttonSecond.setOnClickListener {
            EventBus.getDefault().post(SwitchContentFragmentEvent.create(SettingFragment::class.java))
        }

        // Sends the current field values. Any field still null, for instance after a failed load
        // with no clicks, is sent as null.
        binding.buttonFirst.setOnClickListener {
            callPostNotificationSettingData()
        }
    }

    /**
     * Switches and fields are both set here because checking a switch in code does not run its
     * click listener, which is what would otherwise update the field.
     */
    private fun enableAllNotification() {
        binding.switchThird.isChecked = true
        binding.switchFifth.isChecked = true
        binding.switchSecond.isChecked = true
        binding.switchFourth.isChecked = true
        binding.switchSixth.isChecked = true
        driverPoolPreBookingJobPush = true
        driverPoolOnDemandJobPush = true
        bookingFunctionalityPush = true
        newChangePreBookingJobPush = true
        newChangeOnDemandJobPush = true
    }

    private fun disableAllNotification() {
        binding.switchThird.isChecked = false
        binding.switchFifth.isChecked = false
        binding.switchSecond.isChecked = false
        binding.switchFourth.isChecked = false
        binding.switchSixth.isChecked = false
        driverPoolPreBookingJobPush = false
        driverPoolOnDemandJobPush = false
        bookingFunctionalityPush = false
        newChangePreBookingJobPush = false
        newChangeOnDemandJobPush = false
    }

    private fun setEnableAllNotification() {
        binding.switchFirst.isChecked = validateAllTrue()
    }

    /**
     * Comparing with == true makes a null field count as off.
     */
    private fun validateAllTrue(): Boolean {
        return (newChangeOnDemandJobPush == true) &&
                (newChangePreBookingJobPush == true) &&
                (bookingFunctionalityPush == true) &&
                (driverPoolOnDemandJobPush == true) &&
                (driverPoolPreBookingJobPush == true)
    }

    /**
     * Copies driverDetailId and the five current fields into a new request body without changing
     * them.
     */
    private fun getNotificationBody(): NotificationSetting {
        val notificationSetting = NotificationSetting()
        notificationSetting.driverDetailId = driverDetailId
        notificationSetting.bookingFunctionalityPush = bookingFunctionalityPush
        notificationSetting.driverPoolOnDemandJobPush = driverPoolOnDemandJobPush
        notificationSetting.driverPoolPreBookingJobPush = driverPoolPreBookingJobPush
        notificationSetting.newChangePreBookingJobPush = newChangePreBookingJobPush
        notificationSetting.newChangeOnDemandJobPush = newChangeOnDemandJobPush
        return notificationSetting
    }

    /**
     * Fields are updated first so that the master switch can be computed from them before the
     * option switches are set. The !! throws NullPointerException if the response left any of the
     * five values null.
     */
    private fun setNotificationSettingData(notificationSetting: NotificationSetting) {
        newChangeOnDemandJobPush = notificationSetting.newChangeOnDemandJobPush
        newChangePreBookingJobPush = notificationSetting.newChangePreBookingJobPush
        bookingFunctionalityPush = notificationSetting.bookingFunctionalityPush
        driverPoolOnDemandJobPush = notificationSetting.driverPoolOnDemandJobPush
        driverPoolPreBookingJobPush = notificationSetting.driverPoolPreBookingJobPush
        setEnableAllNotification()

        binding.switchThird.isChecked = newChangeOnDemandJobPush!!
        binding.switchFifth.isChecked = newChangePreBookingJobPush!!
        binding.switchSecond.isChecked = bookingFunctionalityPush!!
        binding.switchFourth.isChecked = driverPoolOnDemandJobPush!!
        binding.switchSixth.isChecked = driverPoolPreBookingJobPush!!
    }

    private fun callGetNotificationSettingData() {
        // The dialog is dismissed in onFailure and in both status branches of a 200 response with
        // a body. The non-200 path and a null body do not dismiss it here.
        mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
        val communicationManager = this.communicationManager
        // If communicationManager is null, no request is made and neither callback runs.
        val call = communicationManager?.callGetNotificationSetting()
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Only HTTP 200 is parsed; every other code goes to handleUnAuthorized. A 200 with
                // a null body does nothing further.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        // 1000 is the API's success status
                        if (
                            (response.body()!!.get("status").getAsString()).toInt() != 1000
                        ) {
                            // The status arrives as a JSON string and is parsed to Int; toInt
                            // throws if it is not numeric.
                            mAppUtils!!.dismissProgressDialog(App.getAppContext())
                            // Returns after dismissing the dialog if the fragment is detached,
                            // because requireActivity would throw.
                            if (!isAdded) return
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                response.body()!!.get("message").getAsString(),
                                getString(android.R.string.ok),
                                ""
                            )
                        } else {
                            mAppUtils!!.dismissProgressDialog(App.getAppContext())
                            val jsonParser = Gson()
                            // Gson maps the "data" object onto NotificationSetting and returns
                            // null when "data" is missing or JSON null.
                            val notificationSetting = jsonParser.fromJson(
                                (response.body()?.get("data")),
                                NotificationSetting::class.java
                            ) as NotificationSetting?

                            if (notificationSetting != null) {
                                setNotificationSettingData(notificationSetting)
                            } else {
                                // With no data, the fields are reset to false, but the switches
                                // and the master switch are left as they were.
                                newChangeOnDemandJobPush = false
                                newChangePreBookingJobPush = false
                                bookingFunctionalityPush = false
                                driverPoolOnDemandJobPush = false
                                driverPoolPreBookingJobPush = false
                            }
                        }
                    }
                } else {
                    handleUnAuthorized(response)
                }

            }

            // A network failure closes the dialog, tells the user and disables saving; the
            // fields and switches keep their previous state.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(App.getAppContext())
                binding.buttonFirst.isEnabled = false
                Toast.makeText(
                    App.getAppContext(),
                    "Could not load notification settings",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Follows the same response handling as callGetNotificationSettingData. On success it only
     * shows a toast, and the fields are not refreshed from the reply.
     */
    private fun callPostNotificationSettingData() {
        mAppUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }

        val notificationBody = getNotificationBody()
        val communicationManager = this.communicationManager
        val call = communicationManager?.callPostNotificationSetting(notificationBody)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        // 1000 is the API's success status
                        if (
                            (response.body()!!.get("status").getAsString()).toInt() != 1000
                        ) {
                            mAppUtils!!.dismissProgressDialog(App.getAppContext())
                            if (!isAdded) return
                            Dialog.customAlertDialogNoAction(
                                requireActivity(),
                                response.body()!!.get("message").getAsString(),
                                getString(android.R.string.ok),
                                ""
                            )
                        } else {
                            mAppUtils!!.dismissProgressDialog(App.getAppContext())
                            Toast.makeText(
                                App.getAppContext(),
                                "Notification changes updated",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    handleUnAuthorized(response)
                }
            }

            // The switches keep the user's changes, so the save can be retried with the same
            // values.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                mAppUtils!!.dismissProgressDialog(App.getAppContext())
                Toast.makeText(
                    App.getAppContext(),
                    "Notification changes not updated",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

}
