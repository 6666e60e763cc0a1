package com.dorrafen.driver.activity

import preferences.PreferenceStore
import app.resources.StringIds
import app.utils.ActivityCallback
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.PrefKeys

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorrafen.driver.fragments.EnrouteFragment
import com.dorrafen.driver.fragments.HomeFragment
import com.dorrafen.driver.fragments.NewJobDetailFragment
import com.dorrafen.driver.fragments.NewJobFragment
import com.dorrafen.driver.fragments.RatingPaidCardFragment
import com.dorrafen.driver.fragments.SettingFragment
import com.dorrafen.driver.fragments.SplashFragment
import com.dorrafen.driver.fragments.SuggestionDetailsFragment
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.DoneCheck
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.gateway.SocketIO
import com.dorrafen.driver.gateway.SocketInterface
import com.dorrafen.driver.gateway.TokenUpdateService
import com.dorrafen.driver.gateway.gcm.AppGcmListenerService
import com.dorrafen.driver.model.NewJobDetail
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

// shared across all instances of the activity
private var IS_FOREGROUND = false
/**
 * This is file-level, so one callback is shared by all RootActivity instances, like IS_FOREGROUND.
 */
private var callBack: RootActivity.OpenEnrouteOfferCallBack? = null
private val DEFAULT_START_FRAGMENT = SplashFragment::class.java

open class RootActivity : BaseActivity(), BackPressCallback, ActivityCallback, EnrouteFragment.FragmentLoad,
		RatingPaidCardFragment.FragmentLoad, HomeFragment.FragmentLoad, SettingFragment.NightModeInterface,
		View.OnClickListener, TextToSpeech.OnInitListener, SocketInterface.CallEvent
{
	interface OpenEnrouteOfferCallBack
	{
		fun onEnrouteIn()
	}

	private val bus = EventBus.getDefault()
	private var lastActiveEntryFragment: Class<out ContentFragment<*>>? = null
	private var doNotProcessBackStackChange = false
	private var activityIsPaused = false
	private var activityWasRestarted = false
	private var delayedSwitchEvent: SwitchContentFragmentEvent? = null
	private var tts: TextToSpeech? = null
	private var mAlertDialog: AlertDialog? = null
	private var jobID: Long = 0
	private var chatIntentCall = false
	var mAppUtils: AppUtils? = null
	private var timer: CountDownTimer? = null
	private var socket: SocketIO? = null
	private var speechMessage = ""


	@Subscribe
	fun onEvent(event: SwitchContentFragmentEvent)
	{
		// While paused, only the latest switch event is kept; earlier ones are overwritten and
		// dropped. onResume replays it.
		if(activityIsPaused)
		{
			// only remember the last event and process after onResume has been called
			delayedSwitchEvent = event
			return
		}
		val currentContentFragment = getCurrentContentFragment()!!
		val newAreaFragment = event.fragmentClass
		val currentArea = getClassCasted(currentContentFragment)

		// ignore event if we're already in this area
		if(currentArea == newAreaFragment)
		{
			return
		}
		if(currentContentFragment.isAboutToChange())
		{
			return
		}
		val fm = supportFragmentManager
		val newConfig = getFragmentConfiguration(newAreaFragment)
		var ok = true

		val flag = event.shouldReturnToPrevious()
		// Returning, or going to the start fragment, first tries to pop back to that area's hide
		// transaction, including the transaction itself.
		if(flag || newAreaFragment == DEFAULT_START_FRAGMENT)
		{
			currentContentFragment.onBeforeHidden()
			// This is true only if a matching named entry was on the stack; otherwise a normal
			// switch follows.
			if(fm.popBackStackImmediate(
					getHideTransactionName(newAreaFragment), FragmentManager.POP_BACK_STACK_INCLUSIVE))
			{
				// we should go back up the stack; no new fragment transaction needed.
				toggleViewMode(currentArea, newAreaFragment)
				var modified = false
				if(event.wrappedModelObject != null)
				{
					modified = true
					currentContentFragment.wrappedModelObject = event.wrappedModelObject!!
				}
				if(event.fragmentSettings != null)
				{
					modified = true
					currentContentFragment.settings = event.fragmentSettings
				}
				// onDataChanged runs only when the event carried a model object or settings.
				if(modified)
				{
					currentContentFragment.onDataChanged()
				}
				return
			}
		}
		val oldConfig = getFragmentConfiguration(currentArea)!!
		if(oldConfig.removeAfterDone())
		{
			// check if we "pop" the area
			var done = true
			// Only the first @DoneCheck method with a primitive boolean return is consulted. If
			// invoking it throws, done stays true and the area is popped.
			for(m in currentArea.methods)
			{
				if(!m.isAnnotationPresent(DoneCheck::class.java)) continue
				// check whether return type is boolean
				if(m.returnType != Boolean::class.javaPrimitiveType) continue

				try
				{
					val result = m.invoke(currentContentFragment) as Boolean
					if(!result)
					{
						done = false
					}
				}
				catch(e: Exception)
				{
					val message = "couldn't invoke done method of " + currentArea.canonicalName!!
				}

				break
			}
			if(done)
			{
				// remove old fragment from the back stack
				currentContentFragment.onBeforeHidden()
				// The flag brackets the programmatic pop so back stack change handling skips it;
				// it is reset right after.
				doNotProcessBackStackChange = true
				fm.popBackStackImmediate()
				doNotProcessBackStackChange = false
				ok = false
			}
		}
		var clazz = event.resetBackStackTo
		// Entry fragments always reset the stack to the start fragment, overriding
		// event.resetBackStackTo.
		if(newConfig!!.isEntryFragment())
		{
			clazz = DEFAULT_START_FRAGMENT
		}
		if(clazz != null)
		{
			currentContentFragment.onBeforeHidden()
			// This is true only when resetting to the start fragment and its hide transaction is
			// not on the stack.
			ok = clazz == DEFAULT_START_FRAGMENT && !hasNamedFragmentTransaction(
					fm, getHideTransactionName(DEFAULT_START_FRAGMENT))
			doNotProcessBackStackChange = true
			// Flag 0 pops down to the named entry but keeps it.
			fm.popBackStackImmediate(getHideTransactionName(clazz), 0)
			doNotProcessBackStackChange = false
			toggleViewMode(currentArea, newAreaFragment)
		}
		switchContentFragment(
				newAreaFragment, event.wrappedModelObject, event.fragmentSettings, ok)
	}

	override fun onHomeButtonPressed()
	{
		// This throws if no entry fragment has been recorded yet.
		bus.post(SwitchContentFragmentEvent.create(lastActiveEntryFragment!!).returnToPrevious())
	}

	override fun onInit(status: Int)
	{
		try
		{
			if(status == TextToSpeech.SUCCESS)
			{
				val locale = Locale("en")
				val localeString = locale.toLanguageTag()
				// The voice is set first, then the language. A missing or unsupported language
				// shows a message instead of speaking.
				val voice = Voice(
						localeString,  // Name
						locale,  // locale
						Voice.QUALITY_VERY_HIGH,  // quality
						Voice.LATENCY_VERY_HIGH,  // latency
						false,  // requires network connection,
						null // features
				)
				tts!!.voice = voice
				val result = tts!!.setLanguage(Locale.ENGLISH)
				if(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
				{
					showMessage("This Language is not supported")
				} else
				{
					// Speech starts 3000 ms after a successful init.
					Handler(Looper.getMainLooper()).postDelayed({ speakOut() }, 3000)
				}
			} else
			{
				showMessage("Initialization Failed!")
			}
		} catch(e: Exception)
		{
			e.printStackTrace()
		}
	}
	@SuppressLint("MissingSuperCall")
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		if (intent.hasExtra(PrefKeys.newJobExtra())) {
			if (getTokenID() != "default") {
				callGetAvailabilityWS()
			}
			if (intent.getStringExtra("enroute_in") == "true") {
				// With a null store the safe call yields null, and null.equals("6") is false, so
				// the block still runs. Status "6" suppresses all intent handling below.
				if (!PreferenceStore.getInstance(this)?.getString(PrefKeys.driverStatus())
						.equals("6", ignoreCase = true)
				) {
					callBack?.onEnrouteIn()
				}
			} else {
				if (!PreferenceStore.getInstance(this)?.getString(PrefKeys.driverStatus()).equals("6", ignoreCase = true)) {
					// The guard value "default" means no job screen is already being handled.
					if (PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.newJobGuard()).equals("default", ignoreCase = true)) {
						// ratingLoad sets this before replaying the launch intent, so a replay
						// does not switch to the job screens. Only the reservation branch resets
						// it.
						if (!chatIntentCall) {
							showTabs(2)

							if (intent.getStringExtra("Details").equals("false", ignoreCase = true)) {
								EventBus.getDefault().post(
									SwitchContentFragmentEvent.create(NewJobFragment::class.java)
								)
							} else {
								// This throws if "Value" is missing or not a NewJobDetail.
								val value = intent.getSerializableExtra("Value") as NewJobDetail
								EventBus.getDefault().post(
									SwitchContentFragmentEvent.create(NewJobDetailFragment::class.java)
										.withModelObject(this, value)
								)
							}
						}
					}
				}
			}
		} else if (intent.hasExtra(PrefKeys.reservationExtra())) {

			if (!PreferenceStore.getInstance(this)?.getString(PrefKeys.driverStatus()).equals("6", ignoreCase = true)) {
				chatIntentCall = false

				if (PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.reservationGuard()).equals("default", ignoreCase = true)) {
					// This throws if the extra is absent or not numeric.
					val tripId = intent.getStringExtra(PrefKeys.tripIdExtra())!!

					callTripReservationDetails(tripId.toLong())
				}
			}
		} else if (intent.hasExtra(PrefKeys.suggestionExtra())) {

			if (!PreferenceStore.getInstance(this)?.getString(PrefKeys.driverStatus()).equals("6", ignoreCase = true)) {
				if (PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.suggestionGuard()).equals("default", ignoreCase = true)) {
					val bundle = Bundle()
					bundle.putString("CALL", "Root")

					EventBus.getDefault().post(
						SwitchContentFragmentEvent.create(SuggestionDetailsFragment::class.java)
							.withFragmentSettings(bundle)
					)
				}
			}
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean
	{
		if(item.itemId == android.R.id.home)
		{
			val currentFragment = getCurrentContentFragment()
			currentFragment?.onBackPressed(this)
			return true
		}
		return super.onOptionsItemSelected(item)
	}
	override fun onPause() {
		activityIsPaused = true
		IS_FOREGROUND = false
		// Receivers are only registered in onResume on a safe device, so unregistering is guarded
		// the same way.
		if (isSafeDevice()) {
			unregisterReceiver(mGpsChangeReceiver)
		}
		if (timer != null) {
			timer!!.cancel()
		}
		getCurrentContentFragment()?.onBeforeHidden()
		if(isSafeDevice())
		{
			LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
		}
		super.onPause()
	}

	override fun onRequestPermissionsResult(
			requestCode: Int, permissions: Array<String>, grantResults: IntArray)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	override fun onRestart()
	{
		super.onRestart()
		activityWasRestarted = true
	}

	override fun onResume() {
		super.onResume()

		if (isSafeDevice()) {
			if (getTokenID() != "default") {
				callGetAvailabilityWS()
			}

			mAppUtils!!.hideKeyboardForActivity(this)
			IS_FOREGROUND = true
			jobID = 0

			// The booking channel is closed before the socket and reopened after it.
			if (PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.socketReconnect()).equals("true", ignoreCase = true)) {
				socket!!.disconnectCommonBooking()
				socket!!.disconnect()
				connectSocketIO()
				socket!!.connectCommonBooking()
			}

			val resultIntent = Intent()

			if (resultIntent.hasExtra("EXIT")) {
				val intent = Intent(this.applicationContext, SplashFragment::class.java)
				intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
				intent.putExtra("EXIT1", true)
				startActivity(intent)
			}

			// On API 33+ the framework flag is used directly; below that, ContextCompat applies
			// it. Either way the receiver is not exported to other apps.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(messageReceiver, IntentFilter("LOCATION_UPDATE"), Context.RECEIVER_NOT_EXPORTED)
			} else {
				ContextCompat.registerReceiver(this, messageReceiver, IntentFilter("LOCATION_UPDATE"), ContextCompat.RECEIVER_NOT_EXPORTED)
			}
			registerReceiver(mGpsChangeReceiver,IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))

			// The location service is bound only when both fine and coarse location are granted.
			if (ContextCompat.checkSelfPermission(
					this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(
							this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
			) {
				try {
					bindLocationService()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}

			if (getTokenID() != "default") {
				getDecideLaterCount()
			}

			// This has to be cleared before the delayed event is replayed below, or onEvent would
			// just store it again.
			activityIsPaused = false
			// tell currently active fragment that we will be visible
			getCurrentContentFragment()?.onBeforeVisible()

			// process event if any delayed
			if (delayedSwitchEvent != null) {
				val event = delayedSwitchEvent
				// The field is cleared before the replay, so an event stored during the replay is
				// not lost.
				delayedSwitchEvent = null
				onEvent(event!!)
			}

			try {
				if (mAlertDialog != null) {
					if (mAlertDialog!!.isShowing) {
						mAlertDialog!!.dismiss()
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}

			if(PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.hideTabsPrimary()) != "default" || PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.hideTabsSecondary()) != "default") {
				hideTabs()
			}

			if (!PreferenceStore.getInstance(this)?.getString(PrefKeys.driverStatus()).equals("6", ignoreCase = true)) {
				if (!PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.pendingJobId()).equals("default", ignoreCase = true)) {
					if(PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.pendingJobCheck()).equals("true", ignoreCase = true)) {
						driverPendingJobsWebservice(PreferenceStore.getInstance(applicationContext)!!.getString(PrefKeys.pendingJobId()).toLong())
					}
				}
			}

			// resumeReset is reset on every resume of a safe device.
			PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.resumeReset(), "default")

			try {
				AppGcmListenerService.initializeSpeechInterface(object :
					AppGcmListenerService.Companion.SpeechListener {
					override fun passMessage(message: String) {
						speechMessage = message

						// Speech is delayed 3000 ms after a message arrives, the same as after TTS
						// init.
						Handler(Looper.getMainLooper()).postDelayed({
							speakOut()
						}, 3000)
					}
				})
			} catch (e: Exception) {
				e.printStackTrace()
			}
		} else {
			// On a device that fails isSafeDevice, none of the setup above runs; dismissing the
			// dialog finishes the activity.
			val title = getString(StringIds.policyAlertTitle)
			Dialog.customAlertDialogNoAction(
				this,
				"Device is breaking our policy.\n Please check your device.",
				title,
				""
			) { pDialog ->
				pDialog?.dismiss()
				if (mAppUtils != null) {
					mAppUtils!!.dismissProgressDialog(this@RootActivity)
				}
				finish()
			}
		}
	}


	override fun onSaveInstanceState(outState: Bundle)
	{
		super.onSaveInstanceState(outState)
		if(lastActiveEntryFragment != null)
		{
			// is there any way of saving class objects? don't think so.
			outState.putString("last_active_entry_fragment", lastActiveEntryFragment!!.name)
		}
	}

	override fun onStart()
	{
		super.onStart()
		val fragment = getCurrentContentFragment()
		// An existing fragment means the stack was retained, so only the view mode is restored.
		if(activityWasRestarted || fragment != null)
		{
			// activity was restarted, so all fragments have retained their state.
			resetViewMode(getClassCasted(fragment!!))
		} else
		{
			try
			{
				var start: Class<out ContentFragment<*>> = DEFAULT_START_FRAGMENT
				val startWithName = intent.getStringExtra("start_with_fragment")
				if(startWithName != null)
				{
					try
					{
						start = Class.forName(startWithName) as Class<out ContentFragment<*>>
					}
					catch(e: ClassNotFoundException)
					{
						throw IllegalStateException("could not load fragment class to start with", e)
					}
				} else
				{
					val switchFragmentName = PreferenceStore.getInstance(this)!!.getString(PrefKeys.startFragment())
					val compareString = PrefKeys.noStartFragment()

					// The stored start fragment is one-shot; it is reset to noStartFragment once
					// its class loads.
					if(!switchFragmentName.equals(compareString, ignoreCase = true))
					{
						try
						{
							start = Class.forName(switchFragmentName) as Class<out ContentFragment<*>>
							PreferenceStore.getInstance(applicationContext)!!.putString(PrefKeys.startFragment(), PrefKeys.noStartFragment())
						}
						catch(e: ClassNotFoundException)
						{
							throw IllegalStateException("could not load fragment class to start with", e)
						}
					}
				}
				// An IllegalStateException thrown above is caught below and printed, so no start
				// fragment is shown in that case.
				switchContentFragment(start, null, null, false)
			} catch(e: Exception)
			{
				e.printStackTrace()
			}
		}
	}


	override fun onStop()
	{
		super.onStop()
		// TokenUpdateService is stopped every time the activity leaves the screen.
		stopService(Intent(this, TokenUpdateService::class.java))
	}

	override fun ratingLoad() {
		chatIntentCall = true

		// This replays the intent the activity was started with.
		onNewIntent(this.intent)
	}

}
