package com.dorrafen.driver.activity

import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore
import app.utils.ActivityCallback
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.model.LatLng
import com.dorrafen.driver.R
import com.dorrafen.driver.databinding.ActivityRootBinding
import com.dorrafen.driver.fragments.AboutLeapFragment
import com.dorrafen.driver.fragments.ChangePasswordFragment
import com.dorrafen.driver.fragments.ContactUsFragment
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HelpSupportFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.MyAvailabilityFragment
import com.dorrafen.driver.fragments.MyEarningsFragment
import com.dorrafen.driver.fragments.NoticeBoardFragment
import com.dorrafen.driver.fragments.PrivacyPolicyFragment
import com.dorrafen.driver.fragments.RatingPaidCardFragment
import com.dorrafen.driver.fragments.SettingFragment
import com.dorrafen.driver.fragments.TermsConditionFragment
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.LocationService
import com.dorrafen.driver.gateway.SocketIO
import com.dorrafen.driver.gateway.SocketInterface

/**
 * The host activity that owns the drawer, the toolbar and the tabs. It also receives location
 * broadcasts and forwards them while the driver is online.
 */
class RootActivity : BaseActivity(), BackPressCallback, ActivityCallback,
    EnrouteFragment.FragmentLoad,
    RatingPaidCardFragment.FragmentLoad, HomeFragment.FragmentLoad,
    SettingFragment.NightModeInterface,
    View.OnClickListener, TextToSpeech.OnInitListener,
    SocketInterface.CallEvent {

    interface OpenEnrouteOfferCallBack {
        fun onEnrouteIn()
    }

    private var userId: String? = null
    private var mAppUtils: AppUtils? = null
    private var currentLatLng: LatLng? = null
    private lateinit var binding: ActivityRootBinding
    private var socket: SocketIO? = null
    private var mCheckedId = 0
    fun getCurrentLatLng() = currentLatLng

    companion object {
        /**
         * These static references hold activities beyond their lifetime until they are
         * overwritten.
         */
        @SuppressLint("StaticFieldLeak")
        var passActivity: Activity? = null

        @SuppressLint("StaticFieldLeak")
        var root: RootActivity? = null

        var callBack: OpenEnrouteOfferCallBack? = null

        var IS_FOREGROUND = false
        /**
         * Shared by the static drawer helpers, so these need an instance to have assigned it
         * first.
         */
        private var drawerLayout: DrawerLayout? = null

        private fun <T : Any> getClassCasted(obj: T): Class<out T> {
            // Returns the runtime class of the object, not the declared type.
            return obj.javaClass
        }

        // Back stack entries of added fragments are named "<fragment class name>:add".
        @Suppress("UNCHECKED_CAST")
        private fun getFragmentAddition(
            fragmentManager: FragmentManager,
            index: Int
        ): Class<out ContentFragment<*>>? {
            val entryCount = fragmentManager.backStackEntryCount
            // Only an index above the whole entry count is rejected here. An index that is in
            // range but past the last ":add" entry fails below with IllegalStateException instead.
            if (index > entryCount) {
                throw ArrayIndexOutOfBoundsException()
            }
            var additionIndex = -1
            var className: String? = null
            for (i in 0 until entryCount) {
                // An unnamed back stack entry makes this throw, so every entry pushed while this
                // runs must carry a name.
                val name = fragmentManager.getBackStackEntryAt(i).name!!
                // Because of short-circuiting, the counter only advances on ":add" entries, so
                // index is zero-based among additions only. For example, with entries "A:add",
                // "B:hide", "C:add", index 1 yields "C".
                if (name.contains(":add") && ++additionIndex == index) {
                    className = name.substring(0, name.indexOf(":add"))
                    break
                }
            }
            if (className == null) {
                throw IllegalStateException("could not find $index add transaction")
            }
            var fragmentClass: Class<out ContentFragment<*>>? = null
            try {
                // The cast is unchecked because of erasure, so a name that resolves to a
                // non-ContentFragment class is not rejected here. An unknown class name yields
                // null rather than an exception.
                fragmentClass = Class.forName(className) as Class<out ContentFragment<*>>
            } catch (e: ClassNotFoundException) {
            }
            return fragmentClass
        }

        /**
         * Counts the entries whose name contains ":add". Entries marked ":hide" or others are not
         * counted.
         */
        private fun getFragmentAdditions(fragmentManager: FragmentManager): Int {
            val entryCount = fragmentManager.backStackEntryCount
            var additions = 0
            for (i in 0 until entryCount) {
                val name = fragmentManager.getBackStackEntryAt(i).name!!
                if (name.contains(":add")) {
                    additions++
                }
            }
            return additions
        }

        private fun getHideTransactionName(fragmentClass: Class<out ContentFragment<*>>): String {
            // For example, "com.dorrafen.driver.fragments.HomeFragment:hide".
            return fragmentClass.name + ":hide"
        }

        private fun hasNamedFragmentTransaction(fragmentManager: FragmentManager, name: String?): Boolean {
            val entryCount = fragmentManager.backStackEntryCount
            for (i in 0 until entryCount) {
                // Exact match. A null name matches any entry that was pushed without a name.
                if (fragmentManager.getBackStackEntryAt(i).name == name) {
                    return true
                }
            }
            return false
        }

        fun closeApp() {
            root?.finish()
        }

        fun closeDrawer() {
            // Throws if drawerLayout has not been assigned before this is called.
            drawerLayout!!.h()
        }

        fun onLogoutDrawer(context: Context) {
            val preferenceStore = PreferenceStore.get(context)!!
            val status = preferenceStore.getString(PrefKeys.isOnlineKey())
            // The online flag is stored as a string. Anything other than "true" in any letter
            // case, including null, locks the drawer closed.
            if (status.equals("true", true)) {
                drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            } else {
                drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }

    fun setProfileData() {
        val preferenceStore = PreferenceStore.get(this)!!
        val firstName: String? = preferenceStore.getString(PrefKeys.firstNameKey())
        // "Default" marks a value that was never stored, so the header keeps its existing text.
        if (!firstName.equals("Default", true)) binding.drawerLayoutBinding.headerBinding.nameView.text =
            firstName
        val lastName: String? = preferenceStore.getString(PrefKeys.lastNameKey())
        val phone: String? = preferenceStore.getString(PrefKeys.phoneKey())
        userId = preferenceStore.getString(PrefKeys.userIdKey())
        // The profile requests run when either the last name or the phone is set. This holds even
        // if the last name alone is still "Default", which is then written to the header.
        if (!lastName.equals("Default", true) || !phone.equals(
                "Default",
                true
            )
        ) {
            binding.drawerLayoutBinding.headerBinding.surnameView.text =
                lastName
            // Unlike the "Default" checks above, this comparison is case-sensitive.
            if (getTokenID() != "default") {
                callNonEditableWebservice()
            }
            callGetDriverProfile()
        }

    }

    fun setSocket(socket: SocketIO?) {
        this.socket = socket
    }

    fun setToolBar(
        toolbar: Toolbar,
        title: String,
        action: NavigationIcon,
        isMenuHidden: Boolean,
        isColored: Boolean,
        isLeftVisible: Boolean
    ) {
        val drawer = getDrawerLayout()!!
        // The drawer starts locked on every call; only the DRAWER branch below unlocks it.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        toolbar.title = ""
        val text = toolbar.findViewById<TextView>(R.id.toolbarTitle) as TextView
        val leftIcon = toolbar.findViewById<ConstraintLayout>(R.id.leftIcon)
        val menuIcon = toolbar.findViewById<ConstraintLayout>(R.id.menuIcon)
        val rightIcon = toolbar.findViewById<ConstraintLayout>(R.id.rightIcon)
        val status: String? = PreferenceStore.get(this)?.getString(PrefKeys.roleKey())
        text.text = title
        // Role "6" hides the menu icon whatever isMenuHidden says.
        if (!"6".equals(status, true)) {
            if (isMenuHidden) {
                menuIcon.visibility = View.INVISIBLE
            } else {
                menuIcon.visibility = View.VISIBLE
            }
        } else
            menuIcon.visibility = View.INVISIBLE

        if (isLeftVisible) {
            leftIcon.visibility = View.VISIBLE
        } else
            leftIcon.visibility = View.INVISIBLE

        if (isColored) {

            // Role "6" also never shows the right icon, even on a colored toolbar.
            if (!"6".equals(status, true)) {
                rightIcon.visibility = View.VISIBLE
            } else
                rightIcon.visibility = View.INVISIBLE

            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor))
            text.setTextColor(ContextCompat.getColor(this, R.color.onPrimaryColor))
        } else {
            rightIcon.visibility = View.INVISIBLE
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.surfaceColor))
            text.setTextColor(ContextCompat.getColor(this, R.color.textColor))
        }

        // This must run before the supportActionBar calls below, so that they act on this toolbar.
        setSupportActionBar(toolbar)

        when (action) {
            NavigationIcon.BACK -> {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                supportActionBar!!.z(R.drawable.back_arrow)
                supportActionBar!!.u(true)
                supportActionBar!!.B(false)
            }
            NavigationIcon.DISABLE_DRAWER_N_BACK -> {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                toolbar.setNavigationIcon(R.drawable.back_arrow)
                supportActionBar!!.u(false)
                supportActionBar!!.B(false)
                // GONE here overrides the visibility chosen for the menu icon above.
                menuIcon.visibility = View.GONE

            }
            NavigationIcon.DRAWER -> {
                mAppUtils = AppUtils.getOrCreate(this)
                mAppUtils!!.hideKeyboardForActivity(this)
                // The colored flag also chooses the drawer icon: menu when colored, close
                // otherwise.
                if (isColored) {
                    supportActionBar!!.z(R.drawable.menu_icon)
                } else {
                    supportActionBar!!.z(R.drawable.close_icon)
                }
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                val toggle =
                    object : ActionBarDrawerToggle(
                        this,
                        drawer,
                        toolbar,
                        R.string.openDrawerDescription,
                        R.string.closeDrawerDescription
                    ) {
                        override fun onDrawerOpened(drawerView: View) {
                            // Failures while hiding the keyboard are only logged, so opening the
                            // drawer is never interrupted.
                            try {
                                mAppUtils = AppUtils.getOrCreate(this@RootActivity)
                                mAppUtils!!.hideKeyboardForActivity(this@RootActivity)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onDrawerClosed(drawerView: View) {}

                    }

                drawer.a(toggle)
                supportActionBar!!.u(true)
                supportActionBar!!.B(false)

            }
            else -> {}
        }
    }

    fun showEnableGPSAlert(isDismissable: Boolean) {
        val builder = AlertDialog.Builder(this, R.style.alertDialogTheme)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.gps_alert_layout, null)
        builder.setView(dialogView)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        val hintSettings = dialogView.findViewById<Button>(R.id.settingsButton)
        val buttonCancel = dialogView.findViewById<Button>(R.id.cancelButton)

        hintSettings.setOnClickListener {
            // The dialog is dismissed before the settings screen opens, so it is not left behind
            // on return.
            alertDialog.dismiss()
            this.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        // A true isDismissable hides the cancel button.
        if (isDismissable)
            buttonCancel.visibility = View.GONE
        else
            buttonCancel.visibility = View.VISIBLE

        buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        // On the splash screen the dialog stays cancelable and back closes the app.
        if (getCurrentContentFragment() != null &&
            getCurrentContentFragment()!!.javaClass.name.contains("SplashFragment")
        ) {
            // Returning true consumes every key. Back closes all activities of this task instead
            // of only the dialog.
            alertDialog.setOnKeyListener { dialog, keyCode, event ->
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    finishAffinity()
                }
                true
            }
        } else {
            // Elsewhere back and outside touches cannot dismiss the dialog; only its buttons can.
            alertDialog.setCancelable(false)
        }
    }

    fun showTabs(mCheckedId: Int) {
        binding.tabsDashboard.tabs.visibility = View.VISIBLE
        // The parameter shadows the field, hence the qualified assignment.
        this@RootActivity.mCheckedId = mCheckedId
        setOriginalPositionSelected()
    }

    fun visibleTabs() {
        binding.tabsDashboard.tabs.visibility = View.VISIBLE
    }

    inner class DrawerItemClickListener() : View.OnClickListener {
        override fun onClick(view: View?) {
            val status: String? = PreferenceStore.get(this@RootActivity)?.getString(PrefKeys.roleKey())
            // Role "6" is treated as a driver. For it, the availability and enroute items do
            // nothing and leave the drawer open.
            val isDriver = status.equals("6", true)
            when (view?.id) {
                R.id.myEarningsItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(MyEarningsFragment::class.java))
                    closeDrawer()
                }
                R.id.noticeBoardItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(NoticeBoardFragment::class.java))
                    closeDrawer()
                }
                R.id.helpSupportItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(HelpSupportFragment::class.java))
                    closeDrawer()
                }
                R.id.myAvailabilityItem -> {
                    if (!isDriver) {
                        EventBus.getDefault()
                            .post(SwitchContentFragmentEvent.create(MyAvailabilityFragment::class.java))
                        closeDrawer()

                    }

                }
                R.id.settingItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(SettingFragment::class.java))
                    closeDrawer()
                }
                R.id.termsConditionItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(TermsConditionFragment::class.java))
                    closeDrawer()
                }
                R.id.aboutLeapItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(AboutLeapFragment::class.java))
                    closeDrawer()
                }
                R.id.privacyPolicyItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(PrivacyPolicyFragment::class.java))
                    closeDrawer()
                }
                R.id.contactUsItem -> {
                    EventBus.getDefault()
                        .post(SwitchContentFragmentEvent.create(ContactUsFragment::class.java))
                    closeDrawer()
                }
                R.id.homeItem -> {
                    closeDrawer()
                }
                R.id.enrouteItem -> {
                    if (!isDriver) {
                        closeDrawer()
                    }
                }
                R.id.changePasswordItem -> {
                    val connectionStatus = NetworkStatus.getStatus(this@RootActivity)
                    // Any connection type other than Wi-Fi or mobile is treated as offline.
                    if (connectionStatus != NetworkStatus.WIFI
                        && connectionStatus != NetworkStatus.MOBILE
                    )
                        Dialog.customAlertDialogNoAction(
                            this@RootActivity,
                            getString(R.string.noInternetMessage),
                            getString(android.R.string.ok),
                            ""
                        )
                    else {
                        EventBus.getDefault()
                            .post(
                                SwitchContentFragmentEvent.create(ChangePasswordFragment::class.java)
                                    .withModelObject(
                                        this@RootActivity,
                                        userId!!.toLong()
                                    )
                            )
                    }
                    // The drawer closes whether or not the change-password screen opened.
                    closeDrawer()
                }
                R.id.logoutItem -> {
                    logout(1)
                    closeDrawer()
                }
                R.id.otherItem -> {
                    closeDrawer()
                }
            }

        }
    }

    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action!!
            // The action is matched ignoring case, and the receiver handles only this action and
            // boot completion.
            if (action.equals("LOCATION_UPDATE", true)) {
                // Missing extras throw. Missing keys read as 0.0, or 0f for bearing, so a bare
                // broadcast reports position 0,0.
                val extras = intent.extras!!
                val latitude = extras.getDouble("Latitude")
                val longitude = extras.getDouble("Longitude")
                val speed = extras.getDouble("speed")
                // The last position is kept even while offline, so getCurrentLatLng stays current.
                currentLatLng = LatLng(latitude, longitude)
                val direction = extras.getFloat("bearing")
                val preferenceStore = PreferenceStore.get(this@RootActivity.applicationContext)!!
                val isOnline: String? = preferenceStore.getString(PrefKeys.isOnlineKey())
                if (isOnline.equals("true", true)) {
                    val id: String? = preferenceStore.getString(PrefKeys.driverIdKey())
                    val tripID: String? = preferenceStore.getString(PrefKeys.tripIdKey())
                    // "default" means no active trip, so the position is sent as the driver's
                    // current location instead of a trip location.
                    if (!tripID.equals("default", true)) {
                        sendTripLocation(
                            id,
                            latitude.toString(),
                            longitude.toString(),
                            speed,
                            direction.toString(),
                            tripID
                        )
                    } else {
                        sendCurrentDriverLocation(
                            id,
                            latitude.toString(),
                            longitude.toString(),
                            speed,
                            direction.toString()
                        )
                    }
                    // The new position is posted only while online.
                    EventBus.getDefault().post(getCurrentLatLng())
                }
            }

            if (action.equals("android.intent.action.BOOT_COMPLETED", true)) {
                val serviceIntent = Intent(context, LocationService::class.java)
                // Starts the location service again after a device reboot.
                startForegroundService(serviceIntent)
            }

        }

    }
}
