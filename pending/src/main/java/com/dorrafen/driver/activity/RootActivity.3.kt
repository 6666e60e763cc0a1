package com.dorrafen.driver.activity

import app.resources.DrawableIds
import app.resources.StringIds
import preferences.PreferenceStore
import app.utils.ActivityCallback
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NetworkStatus
import app.utils.PrefKeys
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dorrafen.driver.databinding.ActivityRootBinding
import com.dorrafen.driver.fragments.DriverComplianceDocumentHistoryFragment
import com.dorrafen.driver.fragments.DriverComplianceDocumentUploadFragment
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.MyNotificationFragment
import com.dorrafen.driver.fragments.RatingPaidCardFragment
import com.dorrafen.driver.fragments.SettingFragment
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.SocketIO
import com.dorrafen.driver.gateway.SocketInterface
import com.dorrafen.driver.model.NewPreBookingJob
import java.io.File
import java.util.Calendar
import org.json.JSONObject

class RootActivity : BaseActivity(), BackPressCallback, ActivityCallback,
    EnrouteFragment.FragmentLoad, RatingPaidCardFragment.FragmentLoad,
    HomeFragment.FragmentLoad, SettingFragment.NightModeInterface, View.OnClickListener,
    TextToSpeech.OnInitListener, SocketInterface.CallEvent {

    private lateinit var binding: ActivityRootBinding

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    var mAppUtils: AppUtils? = null
    /**
     * While true, back stack changes are not processed in onBackStackChanged.
     */
    private var doNotProcessBackStackChange: Boolean = false
    private var lastActiveEntryFragment: Class<out ContentFragment<*>>? = null

    /* for socket in root*/
    private var socket: SocketIO? = null

    /**
     * Text waiting for speakOut; an empty string means nothing is pending.
     */
    private var speechMessage: String = ""
    /**
     * Set by the first handled document deep link; blocks any further deep-link navigation.
     */
    private var navigatePhd = false


    private var tts: TextToSpeech? = null


    private fun handleIntent(intent: Intent) {

        // A link with no data is ignored. A link with an empty path makes the last-segment lookup
        // throw, and the catch below only logs it, so nothing opens.
        intent.data?.let { data ->
            try {
                // Get the list of path segments
                val pathSegments = data.pathSegments

                // Get the last segment
                val lastSegment = pathSegments[pathSegments.size - 1]

                // Use the last segment as needed
                if (PreferenceStore.getInstance(this)!!
                        .getString(PrefKeys.documentFlowKey()).equals("true", true)
                ) {

                    // Matching is case-sensitive, and unknown segments do nothing. The four
                    // branches differ only in DOC_TYPE: VI → 3, PHV → 4, MOT → 5, PHD → 7. EXPIRY
                    // (-3), the expiry date and the page number ("2") are the same in every
                    // branch.
                    when (lastSegment) {
                        "VI" -> {

                            // One shared flag guards all four branches. Once any of them has run,
                            // later links for any segment are ignored until the flag is false
                            // again.
                            if (!navigatePhd) {
                                navigatePhd = true

                                val fragmentSetting = Bundle()
                                val dateFormat: String = "19-08-2023"
                                val dateNumber: String = "2"
                                fragmentSetting.putInt("DOC_TYPE", 3)
                                fragmentSetting.putInt("EXPIRY", -3)
                                fragmentSetting.putString(
                                    PrefKeys.expiryDateKey(),
                                    dateFormat
                                )
                                fragmentSetting.putString(
                                    PrefKeys.pageNumberKey(),
                                    dateNumber
                                )
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        DriverComplianceDocumentUploadFragment::class.java
                                    )
                                        .withFragmentSettings(fragmentSetting)
                                )
                                PreferenceStore.getInstance(this)
                                    ?.setValue("DOC_DE_ACTIVE_CALL", "true")

                                showTabs(3)
                            }
                        }

                        "MOT" -> {

                            if (!navigatePhd) {
                                navigatePhd = true

                                val fragmentSetting = Bundle()
                                val dateFormat: String = "19-08-2023"
                                val dateNumber: String = "2"
                                fragmentSetting.putInt("DOC_TYPE", 5)
                                fragmentSetting.putInt("EXPIRY", -3)
                                fragmentSetting.putString(
                                    PrefKeys.expiryDateKey(),
                                    dateFormat
                                )
                                fragmentSetting.putString(
                                    PrefKeys.pageNumberKey(),
                                    dateNumber
                                )
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        DriverComplianceDocumentUploadFragment::class.java
                                    )
                                        .withFragmentSettings(fragmentSetting)
                                )
                                PreferenceStore.getInstance(this)
                                    ?.setValue("DOC_DE_ACTIVE_CALL", "true")
                                showTabs(3)
                            }
                        }

                        "PHV" -> {

                            if (!navigatePhd) {
                                navigatePhd = true

                                val fragmentSetting = Bundle()
                                val dateFormat: String = "19-08-2023"
                                val dateNumber: String = "2"
                                fragmentSetting.putInt("DOC_TYPE", 4)
                                fragmentSetting.putInt("EXPIRY", -3)
                                fragmentSetting.putString(
                                    PrefKeys.expiryDateKey(),
                                    dateFormat
                                )
                                fragmentSetting.putString(
                                    PrefKeys.pageNumberKey(),
                                    dateNumber
                                )
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        DriverComplianceDocumentUploadFragment::class.java
                                    )
                                        .withFragmentSettings(fragmentSetting)
                                )
                                PreferenceStore.getInstance(this)
                                    ?.setValue("DOC_DE_ACTIVE_CALL", "true")
                                showTabs(3)
                            }
                        }

                        "PHD" -> {

                            if (!navigatePhd) {
                                navigatePhd = true

                                val fragmentSetting = Bundle()
                                val dateFormat: String = "19-08-2023"
                                val dateNumber: String = "2"
                                fragmentSetting.putInt("DOC_TYPE", 7)
                                fragmentSetting.putInt("EXPIRY", -3)
                                fragmentSetting.putString(
                                    PrefKeys.expiryDateKey(),
                                    dateFormat
                                )
                                fragmentSetting.putString(
                                    PrefKeys.pageNumberKey(),
                                    dateNumber
                                )
                                EventBus.getDefault().post(
                                    SwitchContentFragmentEvent.create(
                                        DriverComplianceDocumentUploadFragment::class.java
                                    )
                                        .withFragmentSettings(fragmentSetting)
                                )
                                PreferenceStore.getInstance(this)
                                    ?.setValue("DOC_DE_ACTIVE_CALL", "true")
                                showTabs(3)
                            }


                        }


                    }


                }

            } catch (exception: Exception) {
                // Any failure while reading the link or switching screens is logged and swallowed.
                // If it happens after the flag is set, the flag stays set.
                exception.printStackTrace()
            }


        }


    }


    /**
     * The global development-settings key is read through Settings.Secure. A missing value
     * defaults to 0 and counts as disabled.
     */
    private fun isDeveloperOptionsEnabled(context: Context): Boolean {
        return Settings.Secure.getInt(
            context.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
        ) != 0
    }

    /**
     * Build tags containing "test-keys" return true at once. Otherwise the result is true if
     * Superuser.apk or any listed su binary exists.
     */
    private fun isRooted(): Boolean {
        var isRooted: Boolean = false
        val buildTags = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }
        try {
            val file = File("/system/app/Superuser.apk")
            if (file.exists()) {
                isRooted = true
            }
        } catch (e: Exception) {
        }

        val paths = arrayOf(
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/sbin/su",
            "/vendor/bin/su"
        )

        for (path in paths) {
            try {
                val file = File(path)
                if (file.exists()) {
                    isRooted = true
                    break
                }
            } catch (e: Exception) {
            }
        }
        return isRooted
    }

    /**
     * A missing ADB_ENABLED value defaults to 0 and counts as disabled.
     */
    private fun isUsbDebuggingEnabled(context: Context): Boolean {
        return Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.ADB_ENABLED, 0
        ) != 0
    }

    /**
     * Logout happens only for RESULT_CANCELED carrying a "DEACTIVE" extra. A cancel without a data
     * intent throws on !!, is logged, and does nothing.
     */
    private fun handleActivityResult(activity: RootActivity, result: ActivityResult) {
        try {
            if (result.resultCode == Activity.RESULT_CANCELED) {
                if (result.data!!.hasExtra("DEACTIVE")) {
                    activity.deActiveLogout()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleProfileClick(activity: RootActivity, view: View) {
        activity.setProfileData()
    }

    private fun hideKeyboardWhenDrawerOpen(activity: RootActivity) {
        // Only the left-hand drawer is checked. drawerLayout must already be assigned, or this
        // throws.
        if (drawerLayout!!.isDrawerOpen(Gravity.LEFT)) {
            activity.mAppUtils!!.hideKeyboardForActivity(activity)
        }
    }

    private fun openNotifications(view: View) {
        // CALL and PAGE are passed as strings, "HOME" and "1". The button handler below posts an
        // identical event.
        val fragmentconfig = Bundle()
        fragmentconfig.putString("CALL", "HOME")
        fragmentconfig.putString("PAGE", "1")

        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(MyNotificationFragment::class.java)
                .withFragmentSettings(fragmentconfig)
        )
    }

    private fun openNotificationsFromButton(view: View) {
        val fragmentconfig = Bundle()
        fragmentconfig.putString("CALL", "HOME")
        fragmentconfig.putString("PAGE", "1")
        EventBus.getDefault().post(
            SwitchContentFragmentEvent.create(MyNotificationFragment::class.java)
                .withFragmentSettings(fragmentconfig)
        )
    }

    private fun openDocumentHistory(view: View) {
        EventBus.getDefault()
            .post(SwitchContentFragmentEvent.create(DriverComplianceDocumentHistoryFragment::class.java))
    }

    /**
     * Skipped entirely while doNotProcessBackStackChange is true, or when there is no current
     * content fragment.
     */
    private fun onBackStackChanged(activity: RootActivity) {

        activity.takeIf { !it.doNotProcessBackStackChange }?.let {

            val topFragment = it.currentContentFragment

            topFragment?.let { topFragment ->

                val topFragmentClass: Class<out ContentFragment<*>> = getClassCasted(topFragment)

                // This needs at least one back stack entry; with none, getBackStackEntryAt(-1)
                // throws.
                val currentBackStackEntryCount = it.supportFragmentManager.backStackEntryCount
                val lastBackStackEntryEventTag =
                    it.supportFragmentManager.getBackStackEntryAt(currentBackStackEntryCount - 1).name

                // Only entries whose name ends in ":add" trigger onBeforeVisible. A null name
                // counts as no match.
                if (lastBackStackEntryEventTag?.endsWith(":add") == true) topFragment.onBeforeVisible()

                // Every content fragment class must have a configuration; a null one throws here.
                val config = activity.getFragmentConfiguration(topFragmentClass)!!
                // Only entry fragments are remembered in lastActiveEntryFragment. Non-entry
                // screens leave the previous value in place.
                if (config.isEntryFragment()) {
                    activity.lastActiveEntryFragment = topFragmentClass
                }
            }
        }
    }

    private fun speakOnInit(activity: RootActivity) {
        activity.speakOut()
    }

    private fun launchNewJob(activity: RootActivity, event: NewPreBookingJob) {
        // The stored acceptance value is compared with the enabled value, ignoring case. When they
        // match, the job opens in NewPrebookingJobActivity and its result returns through
        // resultLauncher.
        if (PreferenceStore.getInstance(activity.applicationContext)!!
                .getString(PrefKeys.driverAcceptanceKey()).equals(PrefKeys.enabledValue(), true)
        ) {
            val intent = Intent(activity, NewPrebookingJobActivity::class.java)
            intent.putExtra("new_pre_booking_job_single", event)
            activity.resultLauncher.launch(intent)
        } else {
            // Otherwise the same event object is posted again with driverAcceptance set to false.
            // Subscribers to NewPreBookingJob receive it a second time.
            event.driverAcceptance = false
            EventBus.getDefault().post(event)
        }
    }

    private fun resetViewMode(fragmentClass: Class<out ContentFragment<*>>?) {
        getFragmentConfiguration(fragmentClass!!)
    }

    fun forwardActivityResult(activity: RootActivity, result: ActivityResult) {
        activity.handleActivityResult(activity, result)
    }

    private fun sendCurrentDriverLocation(
        driverId: String,
        lat: String,
        lng: String,
        speed: Double,
        direction: String
    ) {
        // A stored value of "default" is replaced by the device's current time zone id.
        var timeZone = PreferenceStore.getInstance(applicationContext)!!
            .getString(PrefKeys.timeZoneKey())
        if (timeZone.equals("default", true)) {
            Calendar.getInstance().timeZone.id?.let { timeZone = it }
        }

        val b2bSupplierValue = PreferenceStore.getInstance(applicationContext)!!
            .getString(PrefKeys.b2bSupplierKey())
        // An empty or "default" supplier id is sent as "0".
        val b2bSupplier =
            if (b2bSupplierValue == "" || b2bSupplierValue.equals("default", true)) "0" else b2bSupplierValue

        // The payload is built as text with unquoted keys, which org.json's lenient parser
        // accepts. Only the timezone is quoted, so lat, lng, direction, driverId and the supplier
        // id must each be a bare JSON value. For example, speed 12.5, lat "51.5", direction "90",
        // lng "-0.12" gives {location:{speed:12.5,lat:51.5,direction:90,lng:-0.12},...}. A value
        // containing a comma or a space makes JSONObject throw JSONException.
        val json =
            "{" + "location:" + "{" + "speed:" + (speed) + "," + "lat:" + (lat) + "," + "direction:" + direction + "," + "lng:" + lng + "}" + "," + "customerId:0" + "," + "b2BAccountId:0" + "," + "timezone:" + "\"" + timeZone + "\"" + "," + "driverId:" + (driverId) + "," + "tripStatus:0" + "," + "tripReservationId:" + 0 + "," + "b2BSupplierId:" + (b2bSupplier) + "," + "tripStopId:" + 0 + "," + "stopNo:" + 0 + "," + "stopNoStatus:" + 0 + "}"

        val data = JSONObject(json)

        // Only emit while a wifi or mobile connection is available
        NetworkStatus.getStatus(this).apply {
            // Other connection types emit nothing, and that location update is simply dropped. The
            // socket must be non-null whenever wifi or mobile is reported.
            when (this) {
                NetworkStatus.WIFI, NetworkStatus.MOBILE -> socket!!.emitDriverLocation(data)
            }
        }
    }

    private fun setupDrawer() {
        binding.drawerLayoutBinding.notificationItem.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.notificationIcon))
        binding.drawerLayoutBinding.documentItem.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.documentIcon))
        binding.drawerLayoutBinding.documentHistoryItem.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.documentHistoryIcon))
        binding.drawerLayoutBinding.requestApprovalItem.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.requestApprovalIcon))
        binding.drawerLayoutBinding.settingItem.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.settingIcon))
        binding.drawerLayoutBinding.convenienceItem.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.convenienceIcon))
        binding.drawerLayoutBinding.preBookedItem.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.preBookedIcon))
        binding.drawerLayoutBinding.driversReportItem.itemIcon.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.driversReportIcon))

        binding.drawerLayoutBinding.convenienceItem.itemTitle.text = getString(StringIds.convenienceTitle)
        binding.drawerLayoutBinding.preBookedItem.itemTitle.text = getString(StringIds.preBookedTitle)
        binding.drawerLayoutBinding.notificationItem.itemTitle.text = getString(StringIds.notificationTitle)
        binding.drawerLayoutBinding.documentItem.itemTitle.text = getString(StringIds.documentTitle)
        binding.drawerLayoutBinding.driversReportItem.itemTitle.text = getString(StringIds.driversReportTitle)
        binding.drawerLayoutBinding.documentHistoryItem.itemTitle.text = getString(StringIds.documentHistoryTitle)
        binding.drawerLayoutBinding.requestApprovalItem.itemTitle.text = getString(StringIds.requestApprovalTitle)
        binding.drawerLayoutBinding.settingItem.itemTitle.text = getString(StringIds.settingTitle)

        binding.drawerLayoutBinding.logoutItem.titleText.text = getString(StringIds.logoutTitle)
        binding.drawerLayoutBinding.ratingItem.titleText.text = getString(StringIds.ratingTitle)

        // INVISIBLE hides the rating button but keeps its space, so the row layout does not shift.
        binding.drawerLayoutBinding.ratingItem.secondaryButton.visibility = View.INVISIBLE

        binding.drawerLayoutBinding.homeItem.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.drawerLayoutBinding.convenienceItem.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.drawerLayoutBinding.preBookedItem.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.drawerLayoutBinding.notificationItem.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.drawerLayoutBinding.documentItem.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.drawerLayoutBinding.driversReportItem.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.drawerLayoutBinding.documentHistoryItem.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.drawerLayoutBinding.requestApprovalItem.itemRow.setOnClickListener(DrawerItemClickListener())
        binding.drawerLayoutBinding.settingItem.itemRow.setOnClickListener(DrawerItemClickListener())

        binding.drawerLayoutBinding.logoutItem.primaryButton.setOnClickListener(DrawerItemClickListener())
        binding.drawerLayoutBinding.ratingItem.primaryButton.setOnClickListener(DrawerItemClickListener())
        binding.drawerLayoutBinding.contactLayout.primaryButton.setOnClickListener(DrawerItemClickListener())
        binding.drawerLayoutBinding.contactLayout.secondaryButton.setOnClickListener(DrawerItemClickListener())
        binding.drawerLayoutBinding.helpLayout.primaryButton.setOnClickListener(DrawerItemClickListener())

        // Non-editable data is fetched only when the stored token is still "default" while
        // getTokenID returns something else.
        if (PreferenceStore.getInstance(this)!!.getString(PrefKeys.tokenKey()) == "default" && getTokenID() != "default") {
            callNonEditableWebservice()
        }
        setProfileData()
    }

    private fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // GPS alert: close the dialog and open the location settings
    private fun openLocationSettings(alertDialog: AlertDialog, activity: RootActivity, view: View) {
        alertDialog.dismiss()
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun dismissGpsAlert(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }

    // GPS alert: the back key closes the dialog and the activity; all keys are consumed
    private fun onGpsAlertKey(
        activity: RootActivity,
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Back closes both the dialog and the activity. Returning true for every key means the
        // dialog consumes all key presses, not just back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            activity.finish()
        }
        return true
    }

    private fun speakOut() {
        try {
            // Nothing is spoken when no message is pending. QUEUE_FLUSH drops anything already
            // queued in the engine.
            if (speechMessage.length > 0) {
                tts!!.speak(speechMessage, TextToSpeech.QUEUE_FLUSH, null, null)
                // The message is cleared after speaking, so a repeated init callback does not say
                // it twice. If tts is null, the throw skips this line and the message stays
                // pending.
                speechMessage = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Kept in the companion object, so every RootActivity instance shares this one reference.
         */
        private var drawerLayout: DrawerLayout? = null
    }
}
