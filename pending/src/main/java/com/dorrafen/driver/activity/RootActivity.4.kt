package com.dorrafen.driver.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.maps.model.LatLng
import app.resources.AttrIds
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.StringIds
import preferences.PreferenceStore
import app.utils.ActivityCallback
import app.utils.BackPressCallback
import app.utils.PrefKeys
import com.dorrafen.driver.databinding.ActivityRootBinding
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.RatingPaidCardFragment
import com.dorrafen.driver.fragments.SettingFragment
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration.Transition
import com.dorrafen.driver.gateway.SocketIO
import com.dorrafen.driver.gateway.SocketInterface
import com.dorrafen.driver.model.TripChange
import com.dorrafen.driver.model.parcelable.WrappedModelObject

open class RootActivity : BaseActivity(), BackPressCallback, ActivityCallback, EnrouteFragment.FragmentLoad, RatingPaidCardFragment.FragmentLoad, HomeFragment.FragmentLoad, SettingFragment.NightModeInterface, View.OnClickListener, TextToSpeech.OnInitListener, SocketInterface.CallEvent {

    private lateinit var binding: ActivityRootBinding
    private var doNotProcessBackStackChange = false

    var currentLatLng: LatLng? = null
    lateinit var mToolBar: Toolbar
    var socket: SocketIO? = null
        private set

    var count = 0
        private set


    private var mWebView: WebView? = null
    private var chatIntentCall: Boolean = false


    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        if (intent.extras != null) {
            // This starts as "" rather than null, so a missing shift_code extra counts as empty in
            // the check below.
            var shift_code: String? = ""
            var action: String? = null
            var message: String? = null

            if (null != intent.getStringExtra("action_type"))
                action = intent.getStringExtra("action_type")

            if (null != intent.getStringExtra("shift_code"))
                shift_code = intent.getStringExtra("shift_code")
            if (null != intent.getStringExtra("body"))
                message = intent.getStringExtra("body")
            // "body" wins over "message". The "message" extra is read only when "body" is absent.
            if (message == null) {
                if (null != intent.getStringExtra("message"))
                    message = intent.getStringExtra("message")

            }
            // When both shift_code and action_type are null or empty, the intent is treated as a
            // logout request and the confirm dialog is shown.
            if (shift_code.isNullOrEmpty() && action.isNullOrEmpty()) {
                logout(0)
            } else {
                when (action) {
                    "LOGIN_LOCATION_DETAIL" -> {
                        reportEnRouteGPS(action, "BOOKING_TRACKER", shift_code, message,applicationContext)
                    }
                    "logout" -> {
                        // Logout is offered only when a profile is stored. A missing store or
                        // profile gives "" and nothing happens.
                        var dat = PreferenceStore.getInstance(applicationContext)?.getString(PrefKeys.profileKey()) ?: ""
                        if(dat.isNotEmpty())
                            logout(0)
                    }
                    "deactivate" -> {
                        // This stays -1 when driver_id is absent. A non-numeric value makes
                        // parseInt throw NumberFormatException.
                        var id = -1
                        if (null != intent.getStringExtra("driver_id"))
                            id = Integer.parseInt(intent.getStringExtra("driver_id"))
                        deactivatedAlert(id)
                    }
                        "change_en_route" -> {
                        // "driver_cancel" clears the current job. Any other shift_code, including
                        // "", switches the drawer to the available state.
                        when (shift_code) {
                                "driver_cancel" -> setCurrentJob(null)
                                else -> activeAvailable()
                            }
                    }
                    "JOB_ALLOCATION" -> {
                        val drivers = java.util.ArrayList<Driver?>()
                        val cars = java.util.ArrayList<Car?>()
                        var allocationId = ""
                        var job_id: Int? = -1
                        if (null != intent.getStringExtra("id"))
                            job_id = Integer.parseInt(intent.getStringExtra("id"))
                        if (null != intent.getStringExtra("ID"))
                            allocationId = intent.getStringExtra("ID")!!
                        // The job is fetched by id only when no EnrouteFragment is attached.
                        // Otherwise the offer is built from the drivers and cars gathered here.
                        if (null == fragmentManager.findFragmentByTag(EnrouteFragment::class.java.name)) {
                            apiCalls().getJobById(applicationContext, Current.Instance!!.driver!!.id, Current.Instance!!.token!!, Current.Instance!!.job!!.id!!, type = "ride", jobID = job_id!!, jobAllocationId = allocationId)
                        } else {
                            if (null != intent.getStringExtra("driver"))
                                drivers.addAll(gson.fromJson<java.util.ArrayList<Driver>>("driver"))
                            if (null != intent.getStringExtra("car"))
                                cars.addAll(gson.fromJson<java.util.ArrayList<Car>>("car"))
                            Current.Instance!!.newJobOffer(drivers, cars)
                        }
                    }
                    "LOCATION_IINFORMATION" -> {

                    }
                    "PUSHNOTIFICATION" -> {
                        if (Current.Instance!!.driver.isDeactivated)
                            logout(com.dorrafen.driver.PrefKeys.destroy_activity_flag)
                    }
                    "CHAT" -> {
                        // This reopens the fragment class at the top of the back stack and hides
                        // whatever is shown now.
                        switchContentFragment(RootActivity.Companion.getFragmentAddition(supportFragmentManager,supportFragmentManager.backStackEntryCount - 1)!!, null, null, true)
                    }
                    else -> {
                    }
                }
            }
                // This runs for every intent that has extras, whichever branch was taken above.
                removeExtrasFromIntent(this@RootActivity, intent)


        }

    }

    fun connectSocketIO() {
        socket!!.connect()
    }

    fun disconnectSocket() {
        if (mWebView !== null) {
            // This calls the page's disconnect(). It does nothing if establishSocketConnection has
            // never run.
            mWebView!!.loadUrl("javascript:disconnect()")
        }
    }
    fun connectCommonBooking() {
        socket!!.connectCommonBooking()
    }

    fun establishSocketConnection(){
        // The first call builds the WebView. Later calls destroy the old one first, so only one
        // page at a time holds the socket bridge.
        if(mWebView == null){
            mWebView = WebView(this)
            val webSettings = mWebView?.settings
            webSettings?.javaScriptEnabled = false
            webSettings?.domStorageEnabled = true
            webSettings?.allowFileAccess = true
            webSettings?.allowFileAccessFromFileURLs = true
            webSettings?.allowUniversalAccessFromFileURLs = true
            // The page script reaches SocketInterface through the name "Android".
            mWebView?.addJavascriptInterface(SocketInterface(this, null), "Android")

            mWebView?.loadUrl("file:///android_asset/Driver.html")
        }else{
            mWebView?.clearHistory()
            mWebView?.destroy()
            mWebView = null
            mWebView = WebView(this)
            val webSettings = mWebView?.settings
            webSettings?.javaScriptEnabled = false
            webSettings?.domStorageEnabled = true
            webSettings?.allowFileAccess = true
            webSettings?.allowFileAccessFromFileURLs = true
            webSettings?.allowUniversalAccessFromFileURLs = true
            mWebView?.addJavascriptInterface(SocketInterface(this, null), "Android")
            mWebView?.loadUrl("file:///android_asset/Driver.html")
        }
        mWebView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view,url)
                // setBaseURL is sent before connect() so that the page has both the socket
                // endpoint and the stored base URL when it connects. The call looks like
                // javascript:setBaseURL("<endpoint>","<base>").
                val url = communicationManager!!.socketEndpoint
                mWebView!!.loadUrl("javascript:setBaseURL(\"" + url + "\""+","+"\""+PreferenceStore.getInstance(this@RootActivity)!!.getString(PrefKeys.baseUrlKey())+"\""+")")
                mWebView!!.loadUrl("javascript:connect()")
            }
        }
    }

    fun forceGpSCheck() {
        val activity = this
        // The GPS check runs 3000 ms later on the main thread. Nothing is returned that could
        // cancel it.
        Handler(Looper.getMainLooper()).postDelayed({ activity.runForcedGpsCheck() }, 3000L)
    }

    private fun switchContentFragment(fragmentClass: Class<out ContentFragment<*>>, model: WrappedModelObject?, bundle: Bundle?, hide: Boolean) {
        val previous = currentContentFragment

        val fragment: ContentFragment<*>
        try {
            // Fragment classes need a public no-argument constructor. Any failure is rethrown as
            // IllegalStateException.
            fragment = fragmentClass.newInstance()
            fragment.wrappedModelObject = model
            fragment.settings = bundle
        } catch (e: Exception) {
            throw IllegalStateException("could not instantiate fragment: $e", e)
        }

        var ENTER: Int
        var EXIT: Int
        var POP_EXIT: Int
        var POP_ENTER: Int

        // Every class passed here must have a configuration, or the !! throws.
        val configuration = getFragmentConfiguration(fragmentClass)!!
        when (configuration.transition()) {
            Transition.SlideIn -> {
                ENTER = AttrIds.enterSlideIn
                EXIT = AttrIds.exitSlideOut
                POP_EXIT = AttrIds.popExitSlide
                POP_ENTER = AttrIds.popEnterSlide
            }
            // Same enter animation as SlideIn, but the exit and pop animations are swapped around.
            Transition.SLideOut -> {
                ENTER = AttrIds.enterSlideIn
                EXIT = AttrIds.popExitSlide
                POP_EXIT = AttrIds.popEnterSlide
                POP_ENTER = AttrIds.exitSlideOut
            }
            Transition.SlideUp -> {
                ENTER = AttrIds.slideUpEnter
                EXIT = AttrIds.fadeOut
                POP_ENTER = AttrIds.fadeIn
                POP_EXIT = AttrIds.slideUpExit
            }
            Transition.SlideDown -> {
                ENTER = AttrIds.slideDownEnter
                EXIT = AttrIds.fadeOut
                POP_ENTER = AttrIds.fadeIn
                POP_EXIT = AttrIds.slideDownExit
            }
            Transition.Blend -> {

                ENTER = AttrIds.fadeIn
                EXIT = AttrIds.fadeOut
                POP_ENTER = AttrIds.fadeIn
                POP_EXIT = AttrIds.fadeOut
            }
            Transition.None -> {

                // Zero means the transaction plays no animation.
                ENTER = 0
                EXIT = 0
                POP_ENTER = 0
                POP_EXIT = 0
            }
        }

        // The previous fragment is hidden in its own transaction, with the same animations, before
        // the replace is committed.
        if (previous != null && hide) {
            val hideTransaction = supportFragmentManager.beginTransaction()
            hideTransaction.setCustomAnimations(ENTER, EXIT, POP_ENTER, POP_EXIT)
            hideTransaction.hide(previous)
            hideTransaction.commit()
        }

        val transaction = supportFragmentManager.beginTransaction()
        // When both pop animations equal the no-animation value, only enter and exit are set.
        if (POP_ENTER == PrefKeys.noAnimation() && POP_EXIT == PrefKeys.noAnimation()) {
            transaction.setCustomAnimations(ENTER, EXIT)
        } else {
            transaction.setCustomAnimations(ENTER, EXIT, POP_ENTER, POP_EXIT)
        }
        transaction.replace(ResourceIds.contentContainer, fragment, fragmentClass.name)
        transaction.commit()
        // WIDGET_CLICK is reset to "default" after every switch.
        PreferenceStore.getInstance(this)?.putString("WIDGET_CLICK", "default")
        // commit() only schedules the transactions, so the previous fragment is notified before it
        // is actually hidden.
        previous?.onBeforeHidden()
    }



    fun activeAvailable() {
        binding.drawerLayoutBinding.availableItem.icon.setImageDrawable(ContextCompat.getDrawable(this@RootActivity, DrawableIds.placeholder_icon))
        binding.drawerLayoutBinding.availableItem.label.text = getString(StringIds.availableLabel)
        binding.drawerLayoutBinding.unavailableItem.icon.setImageDrawable(ContextCompat.getDrawable(this@RootActivity, DrawableIds.placeholder_icon))
        binding.drawerLayoutBinding.unavailableItem.label.text = getString(StringIds.availableLabel)
        binding.drawerLayoutBinding.availableItem.container.visibility = View.VISIBLE
        // Exactly one of the two drawer items is visible. The available item shows here.
        binding.drawerLayoutBinding.unavailableItem.container.visibility = View.GONE

    }

    fun disableAvailable() {
        binding.drawerLayoutBinding.availableItem.icon.setImageDrawable(ContextCompat.getDrawable(this@RootActivity, DrawableIds.placeholder_icon))
        binding.drawerLayoutBinding.availableItem.label.text = getString(StringIds.availableLabel)
        binding.drawerLayoutBinding.unavailableItem.icon.setImageDrawable(ContextCompat.getDrawable(this@RootActivity, DrawableIds.placeholder_icon))
        binding.drawerLayoutBinding.unavailableItem.label.text = getString(StringIds.availableLabel)
        // The unavailable item's icon, dot and label are tinted with the disabled colour using
        // MULTIPLY.
        binding.drawerLayoutBinding.unavailableItem.icon.setColorFilter(ContextCompat.getColor(this@RootActivity, ColorIds.colorDisabled), PorterDuff.Mode.MULTIPLY)
        binding.drawerLayoutBinding.unavailableItem.dot.setColorFilter(ContextCompat.getColor(this@RootActivity, ColorIds.colorDisabled), PorterDuff.Mode.MULTIPLY)
        binding.drawerLayoutBinding.unavailableItem.label.setTextColor(ContextCompat.getColor(this@RootActivity, ColorIds.colorDisabled))
        binding.drawerLayoutBinding.availableItem.container.visibility = View.GONE
        binding.drawerLayoutBinding.unavailableItem.container.visibility = View.VISIBLE

    }


    override fun onBackButtonPressed() {
        val manager = supportFragmentManager
        val backStackEntryCount = Companion.getFragmentAdditions(manager)

        // With fewer than two additions there is nothing left to reveal underneath, so back closes
        // the activity instead of popping.
        if (backStackEntryCount < 2) {
            finish()
            return
        }

        // The top entry is the one being removed, and the entry below it is the one that becomes
        // visible.
        val incoming = Companion.getFragmentAddition(manager, backStackEntryCount - 1)
        val visible = Companion.getFragmentAddition(manager, backStackEntryCount - 2)

        toggleViewMode(incoming, visible)

        // The first pop is flagged so that its back stack change is not processed
        doNotProcessBackStackChange = true
        // The first pop runs with the flag set so that its back stack change is skipped. The flag
        // is cleared before the second pop, so that one is processed as usual.
        manager.popBackStackImmediate()
        doNotProcessBackStackChange = false

        manager.popBackStackImmediate()
    }

    private fun toggleViewMode(incoming: Class<out ContentFragment<*>>?, visible: Class<out ContentFragment<*>>?) {
        getFragmentConfiguration(visible!!)
        getFragmentConfiguration(incoming!!)
    }

    fun hideJobOffers() {
        // Only "true", in any case, shows the job offers tab. Any other stored value shows the
        // dashboard tab.
        if (PreferenceStore.getInstance(this)!!.getString(PrefKeys.jobOffersKey()).equals("true", ignoreCase = true)) {
            binding.tabsDashboard.jobOffersTab.visibility = View.VISIBLE
            binding.tabsDashboard.dashboardTab.visibility = View.GONE
        } else {
            binding.tabsDashboard.jobOffersTab.visibility = View.GONE
            binding.tabsDashboard.dashboardTab.visibility = View.VISIBLE
        }
    }

    override fun enrouteLoad() {
        // This sets chatIntentCall and then runs the activity's current intent through
        // handleIntent again.
        chatIntentCall = true
        onNewIntent(intent)
    }

    override fun homeLoad() {
        chatIntentCall = false
        onNewIntent(intent)
    }


    @SuppressLint("CommitTransaction")
    fun logout(reason: Int) {
        // Preferences are cleared and the activity finishes with reason as its result code only if
        // the user confirms. Cancelling does nothing.
        com.dorrafen.driver.fragments.dialogs.Dialog.customAlertDialog(this@RootActivity, getString(StringIds.logoutTitle),
                getString(StringIds.logoutMessage), getString(StringIds.logoutConfirm), {
                    clearPreference()
                    setResult(reason)
                    finish()
                }, {})
    }

    /**
     * Hide tabs
     */
    fun hideTabs() {
        binding.tabsDashboard.tabsBar.visibility = View.GONE
    }



    @SuppressLint("CommitTransaction")
    fun logoutActive(reason: Int) {
        com.dorrafen.driver.fragments.dialogs.Dialog.customAlertDialogAction(this@RootActivity, "Your account has been activated. \nPlease SignIn again.", getString(StringIds.activatedOk), "", {
            clearPreference()
            setResult(reason)
            finish()
        })

    }

    /**
     * Clear preferences data
     */
    fun clearPreference() {

        // Each key is overwritten with the cleared value rather than removed.
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.tokenKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.userIdKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.driverIdKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.vehicleIdKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.onlineKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.availableKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.jobKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.tripKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.locationKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.sessionKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.pushTokenKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.profileKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.settingsKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.deviceKey(), PrefKeys.clearedValue())
        PreferenceStore.getInstance(this)!!.putString(PrefKeys.userIdKey(), PrefKeys.clearedValue())

    }

    /**
     * Direct use to locked the drawer
     */
    fun lockDrawer() {
        // drawerLayout lives in the companion, so it is shared by all instances. The !! throws if
        // it was never assigned.
        drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun isSafeDevice(): Boolean {
        return true
    }


    // TextToSpeech.OnInitListener
    override fun onInit(status: Int) {
        Console.log("TTS Text to Speech: %s", "speech initilized")
    }

    override fun changeAppearance() {
        checkTheme()
    }


    override fun deActiveLoad() {
        handleIntent(intent)
    }


    /**
     * Handle activity result for fragments
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to every attached fragment, hidden ones included.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun call(tripChange: TripChange) {
    }

    companion object {
        private var drawerLayout: DrawerLayout? = null
    }
}
