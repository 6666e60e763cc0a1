package com.dorrafen.driver.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dorrafen.driver.app.App
import com.dorrafen.driver.databinding.ActivityRootBinding
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.MyAvailabilityFragment
import com.dorrafen.driver.fragments.MyJobsFragment
import com.dorrafen.driver.fragments.MyProfileFragment
import com.dorrafen.driver.fragments.NewJobFragment
import com.dorrafen.driver.fragments.RatingPaidCardFragment
import com.dorrafen.driver.fragments.SettingFragment
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.SocketIO
import com.dorrafen.driver.gateway.SocketInterface
import com.dorrafen.driver.model.DashboardModel
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.network.onNetworkAvailable
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore
import com.dorrafen.driver.R
import app.utils.ActivityCallback
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.PermissionManager
import app.utils.PrefKeys

open class RootActivity : BaseActivity(),
    BackPressCallback,
    ActivityCallback,
    EnrouteFragment.FragmentLoad,
    RatingPaidCardFragment.FragmentLoad,
    HomeFragment.FragmentLoad,
    SettingFragment.NightModeInterface,
    View.OnClickListener,
    TextToSpeech.OnInitListener,
    SocketInterface.CallEvent {
    private var drawerInitialized = false

    private var isSwitchAllowed = false

    private var mCheckedId = 0

    var mAppUtils: AppUtils? = null

    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getCurrentContentFragment()?.onBackPressed(this@RootActivity)
            }
        }

    override fun onClick(view: View?) {
        // Read fresh from the current content fragment on every tap. The !! throws if no content
        // fragment is attached yet.
        isSwitchAllowed = getCurrentContentFragment()!!.isSwitchAllowed()
        if (mAppUtils == null) {
            mAppUtils = AppUtils.getOrCreate(this)
        }
        when (view!!.id) {
            R.id.tabHome -> {
                if (isSwitchAllowed) {
                    mCheckedId = 0
                    setOriginalPositionSelected()
                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                } else {
                    // While switching is blocked, the dialog appears only for a tab other than the
                    // current one. Tapping the current tab does nothing visible. Cancelling calls
                    // setOriginalPositionSelected(), which restores the highlight because
                    // mCheckedId was left unchanged.
                    if (mCheckedId != 0) {
                        Dialog.customAlertDialog(
                            activity = this,
                            title = getString(R.string.dialog_title),
                            messageBody = getString(R.string.dialog_message),
                            button = getString(R.string.dialog_button),
                            positiveInterface = { dialog ->
                                dialog!!.dismiss()
                            },
                            negetiveInterface = { dialog ->
                                dialog!!.dismiss()
                                setOriginalPositionSelected()
                            },
                        )
                    }
                    // APP_SWITCH is set to "true" even when the switch was refused. onDestroy
                    // resets it to "default".
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                }
            }

            R.id.tabJobs -> {
                if (isSwitchAllowed) {
                    mCheckedId = 1
                    setOriginalPositionSelected()
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(MyJobsFragment::class.java))
                } else {
                    if (mCheckedId != 1) {
                        Dialog.customAlertDialog(
                            activity = this,
                            title = getString(R.string.dialog_title),
                            messageBody = getString(R.string.dialog_message),
                            button = getString(R.string.dialog_button),
                            positiveInterface = { dialog ->
                                dialog!!.dismiss()
                            },
                            negetiveInterface = { dialog ->
                                dialog!!.dismiss()
                                setOriginalPositionSelected()
                            },
                        )
                    }
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                }
            }

            R.id.tabAvailability -> {
                if (isSwitchAllowed) {
                    // A null role counts as "not 6", because the nullable equals extension returns
                    // false for null. When the role is "6", in any letter case, tapping
                    // Availability does nothing in either branch.
                    if (!PreferenceStore
                            .getInstance(this)
                            ?.get(PrefKeys.roleKey)
                            .equals("6", true)
                    ) {
                        mCheckedId = 2
                        setOriginalPositionSelected()
                        PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                        EventBus
                            .getDefault()
                            .post(
                                SwitchContentFragmentEvent.create(
                                    MyAvailabilityFragment::class.java,
                                ),
                            )
                    }
                } else {
                    if (!PreferenceStore
                            .getInstance(this)
                            ?.get(PrefKeys.roleKey)
                            .equals("6", true)
                    ) {
                        if (mCheckedId != 2) {
                            Dialog.customAlertDialog(
                                activity = this,
                                title = getString(R.string.dialog_title),
                                messageBody = getString(R.string.dialog_message),
                                button = getString(R.string.dialog_button),
                                positiveInterface = { dialog ->
                                    dialog!!.dismiss()
                                },
                                negetiveInterface = { dialog ->
                                    dialog!!.dismiss()
                                    setOriginalPositionSelected()
                                },
                            )
                        }
                        PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                    }
                }
            }

            R.id.tabNewJob -> {
                if (isSwitchAllowed) {
                    // This reuses mCheckedId 2, the same value as tabAvailability. The != 2 check
                    // below therefore treats New Job and Availability as the same tab.
                    mCheckedId = 2
                    setOriginalPositionSelected()
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(NewJobFragment::class.java))
                } else {
                    if (mCheckedId != 2) {
                        Dialog.customAlertDialog(
                            activity = this,
                            title = getString(R.string.dialog_title),
                            messageBody = getString(R.string.dialog_message),
                            button = getString(R.string.dialog_button),
                            positiveInterface = { dialog ->
                                dialog!!.dismiss()
                            },
                            negetiveInterface = { dialog ->
                                dialog!!.dismiss()
                                setOriginalPositionSelected()
                            },
                        )
                    }
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                }
            }

            R.id.tabProfile -> {
                if (isSwitchAllowed) {
                    mCheckedId = 3
                    setOriginalPositionSelected()
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                    EventBus.getDefault().post(SwitchContentFragmentEvent.create(MyProfileFragment::class.java))
                } else {
                    if (mCheckedId != 3) {
                        Dialog.customAlertDialog(
                            activity = this,
                            title = getString(R.string.dialog_title),
                            messageBody = getString(R.string.dialog_message),
                            button = getString(R.string.dialog_button),
                            positiveInterface = { dialog ->
                                dialog!!.dismiss()
                            },
                            negetiveInterface = { dialog ->
                                dialog!!.dismiss()
                                setOriginalPositionSelected()
                            },
                        )
                    }
                    PreferenceStore.getInstance(this)?.putString("APP_SWITCH", "true")
                }
            }
        }
    }

    private lateinit var binding: ActivityRootBinding
    private lateinit var mPermissionManager: PermissionManager
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private var socket: SocketIO? = null
    private lateinit var globalData: GlobalData
    private lateinit var tts: TextToSpeech

    private var lastActiveEntryFragment: Class<out ContentFragment<*>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the display awake for as long as this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityRootBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The callback is created enabled, so every back press is routed to the current content
        // fragment. If there is no content fragment, the press is swallowed and the activity does
        // not finish.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        checkTheme()

        // TextToSpeech starts up asynchronously and reports readiness through onInit on this
        // activity. Do not speak before that callback arrives.
        tts = TextToSpeech(this, this)

        mToolBar = findViewById<View>(R.id.appToolbar) as Toolbar

        binding.toolbar.titleText.setText(R.string.toolbar_title)

        // These companion fields keep a static reference to this instance. They outlive it after
        // onDestroy until the next onCreate overwrites them.
        passActivity = this
        root = this

        mPermissionManager = PermissionManager(this)
        mAppUtils = AppUtils.getOrCreate(this)

        globalData = GlobalData.getInstance()

        // This builds the default dashboard list from ids 0, 1 and 4. It is stored only when the
        // saved value is "default", ignoring case. A null value is never overwritten.
        val dashboards = arrayListOf(DashboardModel(0), DashboardModel(1), DashboardModel(4))
        val str = Gson().toJson(dashboards)
        if (PreferenceStore.getInstance(this)?.getString(PrefKeys.dashboardKey).equals("default", true)) {
            PreferenceStore
                .getInstance(this)
                ?.put(PrefKeys.dashboardKey, str)
        }

        // registerForActivityResult must run before the activity reaches STARTED, so it stays in
        // onCreate. On RESULT_OK with API 30+, the toast shows only when all-files access was
        // granted.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                try {
                    when {
                        it.resultCode == Activity.RESULT_OK -> {
                            when {
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                                    if (Environment.isExternalStorageManager()) {
                                        Toast
                                            .makeText(
                                                this,
                                                Environment.getStorageDirectory().toString(),
                                                Toast.LENGTH_LONG,
                                            ).show()
                                    }
                                }

                                else -> {
                                    Toast
                                        .makeText(
                                            this,
                                            Environment.getStorageDirectory().toString(),
                                            Toast.LENGTH_LONG,
                                        ).show()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures in the result handler are only printed, never shown to the user.
                    e.printStackTrace()
                }
            }

        drawerLayout = findViewById<View>(R.id.drawerLayout) as DrawerLayout
        // The transparent scrim stops the content from being dimmed while the drawer is open.
        drawerLayout!!.setScrimColor(ContextCompat.getColor(this, android.R.color.transparent))

        setupDrawer()
        setToolBar(mToolBar, getString(R.string.toolbar_title), NavigationIcon.DRAWER)
        binding.tabsDashboard.tabHome.setOnClickListener(this)
        binding.tabsDashboard.tabJobs.setOnClickListener(this)
        binding.tabsDashboard.tabAvailability.setOnClickListener(this)
        binding.tabsDashboard.tabNewJob.setOnClickListener(this)
        binding.tabsDashboard.tabProfile.setOnClickListener(this)
        // tabKey is rewritten to tabValue on every create. As a result, the last branch of the
        // layout listener always matches and falls back to the Home tab.
        val pinnedTab = PrefKeys.tabValue
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.tabKey, pinnedTab)
        hideTabs()

        socket = SocketIO(this, this)
        socket!!.socket
        socket!!.connect()

        drawerLayout!!.setOnClickListener {
            if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                drawerLayout!!.closeDrawer(GravityCompat.START)
            } else {
                drawerLayout!!.openDrawer(GravityCompat.START)
            }
            // Once this flag is true, the layout listener never fills the drawer header. Opening
            // the drawer by click first therefore skips the header text.
            drawerInitialized = true
        }

        // This runs on every layout pass, not just on drawer events. The header is filled once,
        // the first time the drawer is seen open with the flag still false. After that, each pass
        // reselects the tab that matches the current fragment. While the flag is false and the
        // drawer is closed, nothing happens.
        drawerLayout!!.viewTreeObserver.addOnGlobalLayoutListener {
            val isDrawerOpen = drawerLayout!!.isDrawerOpen(GravityCompat.START)
            when {
                isDrawerOpen -> {
                    if (!drawerInitialized) {
                        hideTabs()
                        binding.headerDrawer.name.text =
                            PreferenceStore
                                .getInstance(this)
                                ?.get(PrefKeys.userName)
                        // String concatenation turns a missing driverID into the literal text
                        // "null".
                        binding.headerDrawer.id.text =
                            getString(R.string.drawer_id) +
                            " " +
                            PreferenceStore
                                .getInstance(this)
                                ?.get(PrefKeys.driverID)
                        drawerInitialized = true
                    }
                }

                drawerInitialized -> {
                    val fragment = getCurrentContentFragment()
                    when {
                        fragment is HomeFragment ->
                            binding.tabsDashboard.tabHome.select(
                                this,
                                fragment,
                            )

                        fragment is MyJobsFragment ->
                            binding.tabsDashboard.tabJobs.select(
                                this,
                                fragment,
                            )

                        fragment is MyAvailabilityFragment ->
                            binding.tabsDashboard.tabAvailability.select(
                                this,
                                fragment,
                            )

                        fragment is NewJobFragment ->
                            binding.tabsDashboard.tabNewJob.select(
                                this,
                                fragment,
                            )

                        fragment is MyProfileFragment ->
                            binding.tabsDashboard.tabProfile.select(
                                this,
                                fragment,
                            )
                        // Any fragment outside the five tab fragments, including null, highlights
                        // Home here. This relies on the tabKey value written in onCreate.
                        PreferenceStore.getInstance(this)?.getString(PrefKeys.tabKey)?.equals(PrefKeys.tabValue) == true ->
                            binding.tabsDashboard.tabHome.select(
                                this,
                                fragment,
                            )
                    }
                }
            }
        }

        binding.toolbar.buttonOne.setOnClickListener {
        }

        binding.toolbar.buttonTwo.setOnClickListener {
        }

        binding.toolbar.buttonThree.setOnClickListener {
        }

        supportFragmentManager.addOnBackStackChangedListener {
            onBackStackChanged()
        }

        // The stored class name is resolved reflectively and cast without a check. A class that no
        // longer exists throws IllegalStateException and aborts recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("last_active_entry_fragment")) {
            try {
                val className = savedInstanceState.getString("last_active_entry_fragment")
                lastActiveEntryFragment = Class.forName(className!!) as Class<out ContentFragment<*>>
            } catch (e: ClassNotFoundException) {
                throw IllegalStateException("could not get last active entry fragment from bundle state", e)
            }
        }

        // The offline banner is shown on failure and hidden on success. If the check itself
        // throws, the banner is hidden, so a broken check reads as online.
        try {
            onNetworkAvailable(
                context = this,
                success = { binding.textView.visibility = View.GONE },
                failure = { binding.textView.visibility = View.VISIBLE },
            )
        } catch (e: Exception) {
            e.printStackTrace()
            binding.textView.visibility = View.GONE
        }
    }

    /**
     * The socket cleanup runs after super.onDestroy(). Both socket calls use !!, so they depend on
     * socket having been set in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        disconnectSocket()
        socket!!.disconnectCommonBooking()
        socket!!.disconnect()
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered. That is why this call sits behind the same isSafeDevice() check.
        if (isSafeDevice()) {
            unregisterReceiver(messageReceiver)
        }

        // These writes reset the session flags to "default" so the next launch starts clean.
        // APP_SWITCH was set to "true" by tab taps.
        PreferenceStore
            .getInstance(applicationContext)!!
            .put(PrefKeys.defaultKey, "default")

        PreferenceStore
            .getInstance(App.appContext!!)
            ?.put("SIGN_IN_ANIMATION", "default")

        PreferenceStore
            .getInstance(App.appContext!!)
            ?.put("SIGN_UP_ANIMATION", "default")

        PreferenceStore
            .getInstance(this)
            ?.put("WIDGET_JOB_OPEN", "default")

        PreferenceStore
            .getInstance(this)
            ?.put("WIDGET_OFFER_OPEN", "default")

        PreferenceStore
            .getInstance(this)
            ?.put("APP_SWITCH", "default")
    }

    /**
     * The activity and drawer are held statically, hence the lint suppressions. Anything reading
     * them after destroy sees the old, destroyed instance.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var root: RootActivity

        private var drawerLayout: DrawerLayout? = null

        @SuppressLint("StaticFieldLeak")
        private lateinit var passActivity: Activity
    }
}
