/*
 * Shows a driver's weekly availability as seven weekday rows and lets the driver edit one day at a
 * time. On each resume with a network, the rows are cleared, the "myavailability" data is
 * requested with the stored user GUID, and each row is filled from the highest-id entry for that
 * day; those entries are kept in per-day fields. Tapping a row's add button copies that day's
 * entry into the shared selection fields, fetches the rate profiles and opens AvailabilityBottom
 * with both; when the sheet calls closeBottom, the data is reloaded. A stored rate-profile flag
 * decides whether the save button or the days layout is shown, and saving sets that flag on the
 * server and in preferences before leaving.
 */
package com.dorrafen.driver.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentMyAvailabilityBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.Availability
import com.dorrafen.driver.model.MyAvailability
import com.dorrafen.driver.model.RateCardProfile
import com.dorrafen.driver.model.RateProfileStatus
import com.dorrafen.driver.model.UserGUID
import org.greenrobot.eventbus.EventBus
import preferences.PreferenceStore
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.NavigationIcon
import app.utils.NetworkStatus
import app.utils.PrefKeys

@FragmentConfiguration(isEntryFragment = false, removeAfterDone = false, transition = FragmentConfiguration.Transition.None)
class MyAvailabilityFragment : ContentFragment<Void>(), AvailabilityBottom.AvailabilityBack {

	companion object {
		fun newInstance(): MyAvailabilityFragment {
			return MyAvailabilityFragment()
		}
	}

	private lateinit var bindView: FragmentMyAvailabilityBinding
	/**
	 * Per-day entries from the last load, set in setMyAvailabilityData and nulled by
	 * clearAvailability; null means the day has no entry, and the click handler then sends empty
	 * times and ids to the sheet.
	 */
	private var mTueAvailability: Availability? = null
	private var mWedAvailability: Availability? = null
	private var mThuAvailability: Availability? = null
	private var mFriAvailability: Availability? = null
	private var mSatAvailability: Availability? = null
	private var mSunAvailability: Availability? = null
	private var mMonAvailability: Availability? = null
	/**
	 * Selection fields shared between OnItemClickListener and the bundle it builds; they hold only
	 * the most recently tapped day.
	 */
	private var fromTime: String? = null
	private var toTime: String? = null
	/**
	 * Stays 0 when the tapped day has no entry, so the sheet then receives 0 as profile_id.
	 */
	private var profileId: Long? = 0
	private var daySelected: String? = null
	/**
	 * True when any weekday got an entry or any deviation is available; it decides the stored
	 * availability flag and what saving does next.
	 */
	private var isAnyAvailable = false
	/**
	 * Raw preference text read in onResume; "false" selects the first-setup layout with the save
	 * button, and any other value shows the days layout.
	 */
	private var isRateProfileSet: String? = null
	private var driverAvailabilityId: String? = null
	private var availabilityWeekId: String? = null
	/**
	 * Assigned in each day branch of the click handler before the bundle reads it; only the seven
	 * add buttons get that listener, so one branch always matches.
	 */
	private lateinit var availabilityDaysArray: IntArray

	override fun getLayout(): Int {
		return LayoutIds.fragment_my_availability
	}

	/**
	 * Back navigation always switches to HomeFragment through the event bus.
	 */
	override fun onBackPressed(callback: BackPressCallback) {
		EventBus
			.getDefault()
			.post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
	}

	/**
	 * Hides the tabs first, then uses the hide-tabs preference: "true" gives a BACK toolbar icon
	 * and leaves the tabs hidden, while any other value gives a DRAWER icon and shows the tabs at
	 * index 2.
	 */
	override fun onInjectionHappened(bundle: Bundle?) {
		super.onCreate(bundle)
		val rootActivity = activity as RootActivity
		rootActivity.hideTabs()

		val preferenceStore = PreferenceStore.getInstance(requireActivity())!!
		if (preferenceStore.getString(PrefKeys.getHideTabsKey()).equals("true", true)) {
			rootActivity.setToolBar(rootActivity.mToolBar, getString(StringIds.my_availability_title), NavigationIcon.BACK, true)
		} else {
			rootActivity.setToolBar(rootActivity.mToolBar, resources.getString(StringIds.my_availability_title), NavigationIcon.DRAWER, true)
		}

		if (!PreferenceStore.getInstance(requireActivity())!!.getString(PrefKeys.getHideTabsKey()).equals("true", true)) rootActivity.showTabs(2)

		// The later mAppUtils!! calls for loading and progress dialogs depend on this assignment.
		mAppUtils = AppUtils.getOrCreate(requireActivity())
	}

	override fun onResume() {
		super.onResume()

		// The availability is reloaded on every resume, so edits made on other screens show up on
		// return; offline, only an alert is shown and the rows keep their current state.
		var networkStatus = NetworkStatus.getStatus(activity)
		if (networkStatus != NetworkStatus.WIFI && networkStatus != NetworkStatus.MOBILE) {
			Dialog
				.customAlertDialogNoAction(
					requireActivity(), getString(StringIds.no_network_message), getString(android.R.string.ok), ""
				)
		} else {
			// The loading dialog stays up until setMyAvailabilityData or one of the error paths
			// dismisses it.
			mAppUtils!!.showLoadingDialog { it.dismiss() }
			callDriverMyAvailabilityWebService()
		}

		val preferenceStore = PreferenceStore.getInstance(requireActivity())!!
		isRateProfileSet = preferenceStore.getString(PrefKeys.getRateProfileSetKey())

		// The visibility is set here rather than after the load, so the layout choice does not
		// wait for the network reply.
		if (isRateProfileSet!!.equals("false", true)) {
			bindView.saveButton.visibility = View.VISIBLE
			bindView.daysLayout.visibility = View.GONE
		} else {
			bindView.saveButton.visibility = View.GONE
			bindView.daysLayout.visibility = View.VISIBLE
		}
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		// The binding must exist before setViews and the listeners; every later method reaches the
		// views through bindView.
		bindView = FragmentMyAvailabilityBinding.bind(view)
		setViews()

		// Each button gets its own listener instance, and onClick tells the days apart by
		// comparing the clicked view with each button.
		bindView.mondayItem.addButton.setOnClickListener(OnItemClickListener())
		bindView.tuesdayItem.addButton.setOnClickListener(OnItemClickListener())
		bindView.wednesdayItem.addButton.setOnClickListener(OnItemClickListener())
		bindView.thursdayItem.addButton.setOnClickListener(OnItemClickListener())
		bindView.fridayItem.addButton.setOnClickListener(OnItemClickListener())
		bindView.saturdayItem.addButton.setOnClickListener(OnItemClickListener())
		bindView.sundayItem.addButton.setOnClickListener(OnItemClickListener())
		// The header opens the rate card profiles that the days are charged at.
		bindView.headerText.setOnClickListener {
			EventBus.getDefault().post(SwitchContentFragmentEvent.create(RateCardProfilesFragment::class.java))
		}
	}

	/**
	 * Fills each row's day label from string resources; the rows are otherwise built from the same
	 * item layout.
	 */
	fun setViews() {
		bindView.mondayItem.dayLabel.text = requireContext().getString(StringIds.monday_label)
		bindView.tuesdayItem.dayLabel.text = requireContext().getString(StringIds.tuesday_label)
		bindView.wednesdayItem.dayLabel.text = requireContext().getString(StringIds.wednesday_label)
		bindView.thursdayItem.dayLabel.text = requireContext().getString(StringIds.thursday_label)
		bindView.fridayItem.dayLabel.text = requireContext().getString(StringIds.friday_label)
		bindView.saturdayItem.dayLabel.text = requireContext().getString(StringIds.saturday_label)
		bindView.sundayItem.dayLabel.text = requireContext().getString(StringIds.sunday_label)
	}

	// Opens the availability sheet for the tapped weekday (Sunday = 0, Monday = 1, ... Saturday = 6)
	private inner class OnItemClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			// These resets stop a day without an entry from inheriting the times and ids of the
			// day tapped before it.
			fromTime = null
			toTime = null
			profileId = 0
			driverAvailabilityId = null
			availabilityWeekId = null
			when (v) {
				bindView.mondayItem.addButton -> {
					daySelected = getString(StringIds.monday_value)
					// When the day has a stored entry, its times, profile and ids are copied so
					// the sheet opens prefilled for editing.
					if (mMonAvailability != null) {
						fromTime = mMonAvailability!!.fromTime
						toTime = mMonAvailability!!.toTime
						profileId = mMonAvailability!!.rateProfileId
						availabilityWeekId = mMonAvailability!!.availabilityDaysOfWeekId.toString()
						driverAvailabilityId = mMonAvailability!!.driverAvailabilityId.toString()
					}
					availabilityDaysArray = intArrayOf(1)
				}
				bindView.tuesdayItem.addButton -> {
					daySelected = getString(StringIds.tuesday_value)
					if (mTueAvailability != null) {
						fromTime = mTueAvailability!!.fromTime
						toTime = mTueAvailability!!.toTime
						profileId = mTueAvailability!!.rateProfileId
						availabilityWeekId = mTueAvailability!!.availabilityDaysOfWeekId.toString()
						driverAvailabilityId = mTueAvailability!!.driverAvailabilityId.toString()
					}
					availabilityDaysArray = intArrayOf(2)
				}
				bindView.wednesdayItem.addButton -> {
					daySelected = getString(StringIds.wednesday_value)
					if (mWedAvailability != null) {
						fromTime = mWedAvailability!!.fromTime
						toTime = mWedAvailability!!.toTime
						profileId = mWedAvailability!!.rateProfileId
						availabilityWeekId = mWedAvailability!!.availabilityDaysOfWeekId.toString()
						driverAvailabilityId = mWedAvailability!!.driverAvailabilityId.toString()
					}
					availabilityDaysArray = intArrayOf(3)
				}
				bindView.thursdayItem.addButton -> {
					daySelected = getString(StringIds.thursday_value)
					if (mThuAvailability != null) {
						fromTime = mThuAvailability!!.fromTime
						toTime = mThuAvailability!!.toTime
						profileId = mThuAvailability!!.rateProfileId
						availabilityWeekId = mThuAvailability!!.availabilityDaysOfWeekId.toString()
						driverAvailabilityId = mThuAvailability!!.driverAvailabilityId.toString()
					}
					availabilityDaysArray = intArrayOf(4)
				}
				bindView.fridayItem.addButton -> {
					daySelected = getString(StringIds.friday_value)
					if (mFriAvailability != null) {
						fromTime = mFriAvailability!!.fromTime
						toTime = mFriAvailability!!.toTime
						profileId = mFriAvailability!!.rateProfileId
						availabilityWeekId = mFriAvailability!!.availabilityDaysOfWeekId.toString()
						driverAvailabilityId = mFriAvailability!!.driverAvailabilityId.toString()
					}
					availabilityDaysArray = intArrayOf(5)
				}
				bindView.saturdayItem.addButton -> {
					daySelected = getString(StringIds.saturday_value)
					if (mSatAvailability != null) {
						fromTime = mSatAvailability!!.fromTime
						toTime = mSatAvailability!!.toTime
						profileId = mSatAvailability!!.rateProfileId
						availabilityWeekId = mSatAvailability!!.availabilityDaysOfWeekId.toString()
						driverAvailabilityId = mSatAvailability!!.driverAvailabilityId.toString()
					}
					availabilityDaysArray = intArrayOf(6)
				}
				bindView.sundayItem.addButton -> {
					daySelected = getString(StringIds.sunday_value)
					if (mSunAvailability != null) {
						fromTime = mSunAvailability!!.fromTime
						toTime = mSunAvailability!!.toTime
						profileId = mSunAvailability!!.rateProfileId
						availabilityWeekId = mSunAvailability!!.availabilityDaysOfWeekId.toString()
						driverAvailabilityId = mSunAvailability!!.driverAvailabilityId.toString()
					}
					availabilityDaysArray = intArrayOf(0)
				}

			}

			val networkStatus = NetworkStatus.getStatus(activity)
			if (networkStatus != NetworkStatus.WIFI && networkStatus != NetworkStatus.MOBILE) {
				Dialog
					.customAlertDialogNoAction(
						requireActivity(), getString(StringIds.no_network_message), getString(android.R.string.ok), ""
					)
			} else {
				// The bundle becomes the sheet's arguments in callDriverProfileWebService, which
				// adds the profile list under "RateCard" before showing it.
				val mBundle = Bundle()
				mBundle.putString("days", daySelected)
				mBundle.putString("from_time", fromTime)
				mBundle.putString("to_time", toTime)
				mBundle.putLong("profile_id", profileId!!)
				mBundle.putString("driver_availability_id", driverAvailabilityId)
				mBundle.putString("days_of_week_id", availabilityWeekId)
				mBundle.putIntArray("availability_days", availabilityDaysArray)

				var mStatus = NetworkStatus.getStatus(activity)
				if (mStatus != NetworkStatus.WIFI && mStatus != NetworkStatus.MOBILE) {
					Dialog
						.customAlertDialogNoAction(
							requireActivity(), getString(StringIds.no_network_message), getString(android.R.string.ok), ""
						)
				} else {
					// The sheet opens only after the rate profiles arrive, so the loading dialog
					// covers that request.
					mAppUtils!!.showLoadingDialog { it.dismiss() }
					callDriverProfileWebService(mBundle)
				}
			}
		}
	}

	/**
	 * Fetches the driver's rate profiles with the stored user GUID and opens AvailabilityBottom
	 * with the day's bundle plus the profiles. A non-200 reply is handed to handleUnAuthorized,
	 * and a status other than 1000 shows the server's message instead of the sheet.
	 */
	private fun callDriverProfileWebService(mBundle: Bundle) {
		val mParams = UserGUID()
		val preferenceStore = PreferenceStore.getInstance(requireActivity())!!
		mParams.userGUID = preferenceStore.getString("USER_GUID")

		communicationManager
			?.sendUserGUID(mParams, "rateprofile")
			?.enqueue(object : Callback<JsonObject> {
				override fun onFailure(
					call: Call<JsonObject>,
					t: Throwable
				) {
					mAppUtils!!.dismissProgressDialog(activity)
				}

				override fun onResponse(
					call: Call<JsonObject>,
					response: Response<JsonObject>
				) {
					if (response.code() == 200) {
						if (response.body() != null) {
							// The status arrives as a string and is parsed to an int; only 1000
							// takes the data path.
							if (response.body()!!["status"].asString.toInt() != 1000) {
								mAppUtils!!.dismissProgressDialog(activity)
								Dialog
									.customAlertDialogNoAction(
										requireActivity(), response.body()!!["message"].asString,
										getString(android.R.string.ok), ""
									)
							} else {
								mAppUtils!!.dismissProgressDialog(activity)
								// The TypeToken keeps the element type, so Gson builds
								// RateCardProfile objects rather than maps.
								val listType = object : TypeToken<List<RateCardProfile>>() {}.type
								var profileList = Gson().fromJson<MutableList<RateCardProfile>>(
									(response.body()!!["data"]),
									listType
								)

								var globalProfile: RateCardProfile? = null
								var globalPos = 0
								var global = false

								// Move the global rate profile to the front of the list
								for (i in profileList.indices) {
									// If several profiles are marked global, the last one found
									// wins and the earlier ones stay where they were. Example: [A,
									// B(global), C] gives globalPos 1, so the list becomes [A, C]
									// after removal and then [B, A, C].
									if (profileList[i].isGlobal.equals("true", true)) {
										globalProfile = profileList[i]
										global = true
										globalPos = i
									}
								}

								if (global) {
									profileList.removeAt(globalPos)
									profileList.add(0, globalProfile!!)
								}

								// The cast relies on Gson returning an ArrayList for a List type,
								// which putParcelableArrayList requires.
								mBundle.putParcelableArrayList("RateCard", profileList as ArrayList<RateCardProfile>)

								try {
									val mAvailabilityBottom = AvailabilityBottom()
									// Setting this fragment as listener is what makes the sheet's
									// closeBottom call reach this class and reload the rows.
									mAvailabilityBottom.listener = this@MyAvailabilityFragment
									mAvailabilityBottom.arguments = mBundle
									// Showing can throw when the fragment is detached or its state
									// is saved; the exception is printed and no sheet appears.
									mAvailabilityBottom.show(requireFragmentManager(), "AvailabilityBottom")
								} catch (e: Exception) {
									e.printStackTrace()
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

	/**
	 * Loads the week's availability and deviations. The rows are cleared before the request, so on
	 * failure or an error status they stay empty rather than showing stale data.
	 */
	private fun callDriverMyAvailabilityWebService() {
		val mParams = UserGUID()
		val preferenceStore = PreferenceStore.getInstance(requireActivity())!!
		mParams.userGUID = preferenceStore.getString("USER_GUID")

		clearAvailability()

		communicationManager
			?.sendUserGUID(mParams, "myavailability")
			?.enqueue(object : Callback<JsonObject> {
				override fun onFailure(
					call: Call<JsonObject>,
					t: Throwable
				) {
					mAppUtils!!.dismissProgressDialog(activity)
				}

				override fun onResponse(
					call: Call<JsonObject>,
					response: Response<JsonObject>
				) {
					if (response.code() == 200) {
						// A reply that arrives when the fragment is no longer resumed is ignored,
						// so it neither fills rows nor shows a dialog there.
						if (response.body() != null && isResumed) {
							if (response.body()!!["status"].asString.toInt() != 1000) {
								mAppUtils!!.dismissProgressDialog(activity)
								Dialog
									.customAlertDialogNoAction(
										requireActivity(), response.body()!!["message"].asString,
										getString(android.R.string.ok), ""
									)

							} else {
								val myAvailabilityClass = Gson().fromJson(response.body()!!["data"], MyAvailability::class.java)
								// A null data object only dismisses the loading dialog, leaving
								// every row in its cleared, empty state.
								if (myAvailabilityClass != null) setMyAvailabilityData(myAvailabilityClass)
								else mAppUtils!!.dismissProgressDialog(activity)
							}
						}
					} else {
						mAppUtils!!.dismissProgressDialog(activity)
						handleUnAuthorized(response)
					}
				}
			})
	}

	/**
	 * Returns every row to its empty look (not activated, details hidden, empty layout shown) and
	 * nulls the per-day entries and isAnyAvailable, so setMyAvailabilityData starts from a blank
	 * week.
	 */
	private fun clearAvailability() {
		bindView.mondayItem.itemRoot.isActivated = false
		bindView.mondayItem.detailsLayout.visibility = View.GONE
		bindView.mondayItem.emptyLayout.visibility = View.VISIBLE
		mMonAvailability = null
		isAnyAvailable = false

		mTueAvailability = null
		bindView.tuesdayItem.itemRoot.isActivated = false
		bindView.tuesdayItem.detailsLayout.visibility = View.GONE
		bindView.tuesdayItem.emptyLayout.visibility = View.VISIBLE
		isAnyAvailable = false

		bindView.wednesdayItem.itemRoot.isActivated = false
		bindView.wednesdayItem.detailsLayout.visibility = View.GONE
		bindView.wednesdayItem.emptyLayout.visibility = View.VISIBLE
		mWedAvailability = null
		isAnyAvailable = false

		bindView.thursdayItem.itemRoot.isActivated = false
		bindView.thursdayItem.detailsLayout.visibility = View.GONE
		bindView.thursdayItem.emptyLayout.visibility = View.VISIBLE
		mThuAvailability = null
		isAnyAvailable = false

		bindView.fridayItem.itemRoot.isActivated = false
		bindView.fridayItem.detailsLayout.visibility = View.GONE
		bindView.fridayItem.emptyLayout.visibility = View.VISIBLE
		mFriAvailability = null
		isAnyAvailable = false

		bindView.saturdayItem.itemRoot.isActivated = false
		bindView.saturdayItem.detailsLayout.visibility = View.GONE
		bindView.saturdayItem.emptyLayout.visibility = View.VISIBLE
		mSatAvailability = null
		isAnyAvailable = false

		bindView.sundayItem.itemRoot.isActivated = false
		bindView.sundayItem.detailsLayout.visibility = View.GONE
		bindView.sundayItem.emptyLayout.visibility = View.VISIBLE
		mSunAvailability = null
		isAnyAvailable = false
	}

	@SuppressLint("SetTextI18n")
	private fun setMyAvailabilityData(myAvailabilityClass: MyAvailability) {
		var monDayID: Long = 0
		var tuesDayID: Long = 0
		var wednesDayID: Long = 0
		var thursDayID: Long = 0
		var friDayID: Long = 0
		var saturDayID: Long = 0
		var sunDayID: Long = 0

		// For each weekday only the entry with the highest id is shown
		for (i in myAvailabilityClass.availability.indices) {
			// One entry can cover several weekdays, so each of the seven day checks runs for every
			// entry. Example: entries id 12 (Mon, Tue) and id 15 (Mon) show 15 on Monday and 12 on
			// Tuesday, in either order; an id of 0 or less never beats the starting 0.
			if (myAvailabilityClass.availability[i].monDay!!) {
				if (myAvailabilityClass.availability[i].driverAvailabilityId!! > monDayID) {
					monDayID = myAvailabilityClass.availability[i].driverAvailabilityId!!

					val fromTime = myAvailabilityClass.availability[i].fromTime
					val toTime = myAvailabilityClass.availability[i].toTime
					val profileName = myAvailabilityClass.availability[i].profileName
					val ratePerMile = myAvailabilityClass.availability[i].ratePerMile!!

					bindView.mondayItem.fromTimeText.text = fromTime
					bindView.mondayItem.toTimeText.text = toTime
					bindView.mondayItem.toLabel.text = "to"
					// The rate text is the rate_prefix string followed by the number and "/mi"; a
					// ratePerMile of 1.5 gives the prefix then "1.5/mi".
					bindView.mondayItem.rateText.text = requireContext().getString(StringIds.rate_prefix) + ratePerMile + "/mi"
					bindView.mondayItem.profileText.text = profileName

					bindView.mondayItem.itemRoot.isActivated = true
					bindView.mondayItem.detailsLayout.visibility = View.VISIBLE
					bindView.mondayItem.emptyLayout.visibility = View.GONE

					// The whole entry is kept so a later tap on Monday's add button can prefill
					// the sheet with it.
					mMonAvailability = myAvailabilityClass.availability[i]
					isAnyAvailable = true
				}
			}

			if (myAvailabilityClass.availability[i].tuesDay!!) {
				if (myAvailabilityClass.availability[i].driverAvailabilityId!! > tuesDayID) {
					tuesDayID = myAvailabilityClass.availability[i].driverAvailabilityId!!

					val fromTime = myAvailabilityClass.availability[i].fromTime
					val toTime = myAvailabilityClass.availability[i].toTime
					val profileName = myAvailabilityClass.availability[i].profileName
					val ratePerMile = myAvailabilityClass.availability[i].ratePerMile!!

					bindView.tuesdayItem.fromTimeText.text = fromTime
					bindView.tuesdayItem.toTimeText.text = toTime
					bindView.tuesdayItem.toLabel.text = "to"
					bindView.tuesdayItem.rateText.text = requireContext().getString(StringIds.rate_prefix) + ratePerMile + "/mi"
					bindView.tuesdayItem.profileText.text = profileName

					mTueAvailability = myAvailabilityClass.availability[i]
					bindView.tuesdayItem.itemRoot.isActivated = true
					bindView.tuesdayItem.detailsLayout.visibility = View.VISIBLE
					bindView.tuesdayItem.emptyLayout.visibility = View.GONE
					isAnyAvailable = true
				}
			}

			if (myAvailabilityClass.availability[i].wednesDay!!) {
				if (myAvailabilityClass.availability[i].driverAvailabilityId!! > wednesDayID) {
					wednesDayID = myAvailabilityClass.availability[i].driverAvailabilityId!!

					val fromTime = myAvailabilityClass.availability[i].fromTime
					val toTime = myAvailabilityClass.availability[i].toTime
					val profileName = myAvailabilityClass.availability[i].profileName
					val ratePerMile = myAvailabilityClass.availability[i].ratePerMile!!

					bindView.wednesdayItem.fromTimeText.text = fromTime
					bindView.wednesdayItem.toTimeText.text = toTime
					bindView.wednesdayItem.toLabel.text = "to"
					bindView.wednesdayItem.rateText.text = requireContext().getString(StringIds.rate_prefix) + ratePerMile + "/mi"
					bindView.wednesdayItem.profileText.text = profileName

					bindView.wednesdayItem.itemRoot.isActivated = true
					bindView.wednesdayItem.detailsLayout.visibility = View.VISIBLE
					bindView.wednesdayItem.emptyLayout.visibility = View.GONE

					mWedAvailability = myAvailabilityClass.availability[i]
					isAnyAvailable = true
				}
			}

			if (myAvailabilityClass.availability[i].thursDay!!) {
				if (myAvailabilityClass.availability[i].driverAvailabilityId!! > thursDayID) {
					thursDayID = myAvailabilityClass.availability[i].driverAvailabilityId!!

					val fromTime = myAvailabilityClass.availability[i].fromTime
					val toTime = myAvailabilityClass.availability[i].toTime
					val profileName = myAvailabilityClass.availability[i].profileName
					val ratePerMile = myAvailabilityClass.availability[i].ratePerMile!!

					bindView.thursdayItem.fromTimeText.text = fromTime
					bindView.thursdayItem.toTimeText.text = toTime
					bindView.thursdayItem.toLabel.text = "to"
					bindView.thursdayItem.rateText.text = requireContext().getString(StringIds.rate_prefix) + ratePerMile + "/mi"
					bindView.thursdayItem.profileText.text = profileName

					bindView.thursdayItem.itemRoot.isActivated = true
					bindView.thursdayItem.detailsLayout.visibility = View.VISIBLE
					bindView.thursdayItem.emptyLayout.visibility = View.GONE

					mThuAvailability = myAvailabilityClass.availability[i]
					isAnyAvailable = true
				}
			}

			if (myAvailabilityClass.availability[i].friDay!!) {
				if (myAvailabilityClass.availability[i].driverAvailabilityId!! > friDayID) {
					friDayID = myAvailabilityClass.availability[i].driverAvailabilityId!!

					val fromTime = myAvailabilityClass.availability[i].fromTime
					val toTime = myAvailabilityClass.availability[i].toTime
					val profileName = myAvailabilityClass.availability[i].profileName
					val ratePerMile = myAvailabilityClass.availability[i].ratePerMile!!

					bindView.fridayItem.fromTimeText.text = fromTime
					bindView.fridayItem.toTimeText.text = toTime
					bindView.fridayItem.toLabel.text = "to"
					bindView.fridayItem.rateText.text = requireContext().getString(StringIds.rate_prefix) + ratePerMile + "/mi"
					bindView.fridayItem.profileText.text = profileName

					bindView.fridayItem.itemRoot.isActivated = true
					bindView.fridayItem.detailsLayout.visibility = View.VISIBLE
					bindView.fridayItem.emptyLayout.visibility = View.GONE

					mFriAvailability = myAvailabilityClass.availability[i]
					isAnyAvailable = true
				}
			}

			if (myAvailabilityClass.availability[i].saturDay!!) {
				if (myAvailabilityClass.availability[i].driverAvailabilityId!! > saturDayID) {
					saturDayID = myAvailabilityClass.availability[i].driverAvailabilityId!!

					val fromTime = myAvailabilityClass.availability[i].fromTime
					val toTime = myAvailabilityClass.availability[i].toTime
					val profileName = myAvailabilityClass.availability[i].profileName
					val ratePerMile = myAvailabilityClass.availability[i].ratePerMile!!

					bindView.saturdayItem.fromTimeText.text = fromTime
					bindView.saturdayItem.toTimeText.text = toTime
					bindView.saturdayItem.toLabel.text = "to"
					bindView.saturdayItem.rateText.text = requireContext().getString(StringIds.rate_prefix) + ratePerMile + "/mi"
					bindView.saturdayItem.profileText.text = profileName

					bindView.saturdayItem.itemRoot.isActivated = true
					bindView.saturdayItem.detailsLayout.visibility = View.VISIBLE
					bindView.saturdayItem.emptyLayout.visibility = View.GONE

					mSatAvailability = myAvailabilityClass.availability[i]
					isAnyAvailable = true
				}
			}

			if (myAvailabilityClass.availability[i].sunDay!!) {
				if (myAvailabilityClass.availability[i].driverAvailabilityId!! > sunDayID) {
					sunDayID = myAvailabilityClass.availability[i].driverAvailabilityId!!

					val fromTime = myAvailabilityClass.availability[i].fromTime
					val toTime = myAvailabilityClass.availability[i].toTime
					val profileName = myAvailabilityClass.availability[i].profileName
					val ratePerMile = myAvailabilityClass.availability[i].ratePerMile!!

					bindView.sundayItem.fromTimeText.text = fromTime
					bindView.sundayItem.toTimeText.text = toTime
					bindView.sundayItem.toLabel.text = "to"
					bindView.sundayItem.rateText.text = requireContext().getString(StringIds.rate_prefix) + ratePerMile + "/mi"
					bindView.sundayItem.profileText.text = profileName

					mSunAvailability = myAvailabilityClass.availability[i]
					bindView.sundayItem.itemRoot.isActivated = true
					bindView.sundayItem.detailsLayout.visibility = View.VISIBLE
					bindView.sundayItem.emptyLayout.visibility = View.GONE
					isAnyAvailable = true
				}
			}
		}

		// The text shows how many deviations exist; three deviations display "3".
		bindView.emptyText.text = myAvailabilityClass.availabilityDeviation.size.toString()

		// The listener is set again on each load, so the exceptions screen always receives the
		// latest MyAvailability as its model object.
		bindView.daysLayout.setOnClickListener {
			EventBus
				.getDefault()
				.post(
					SwitchContentFragmentEvent
						.create(ExceptionsFragment::class.java)
						.withModelObject(requireActivity(), myAvailabilityClass)
				)
		}


		// One available deviation is enough to count as available, even when no weekday has an
		// entry, so the loop stops at the first match.
		for (i in myAvailabilityClass.availabilityDeviation.indices) {
			if (myAvailabilityClass.availabilityDeviation[i].isAvailable) {
				isAnyAvailable = true
				break
			}
		}

		// The availability preference is written here only once the rate profile is set; during
		// first setup, it is written after saving in callRateProfileWebService.
		if (isRateProfileSet!!.equals("true", true)) {
			if (isAnyAvailable) {
				PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.getAvailabilitySetKey(), "true")
			} else {
				PreferenceStore.getInstance(requireActivity())!!.putString(PrefKeys.getAvailabilitySetKey(), "false")
			}
		}

		// The save action is only wired after a successful load, since it reads isAnyAvailable,
		// which that load computes.
		bindView.saveButton.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				synchronized(this) {
					val networkStatus = NetworkStatus.getStatus(activity)
					if (networkStatus != NetworkStatus.WIFI && networkStatus != NetworkStatus.MOBILE) {
						mAppUtils!!.showMessageDialog(getString(StringIds.no_network_message), android.R.string.ok)
					} else {
						callRateProfileWebService()
					}
				}
			}
		})

		mAppUtils!!.dismissProgressDialog(activity)
	}

	/**
	 * Tells the server that the rate profile is set for the stored user GUID. On status 1000, it
	 * stores "true" for the rate-profile preference, then goes home if anything is available, or
	 * else asks the driver first.
	 */
	private fun callRateProfileWebService() {
		val mParams = RateProfileStatus()

		val preferenceStore = PreferenceStore.getInstance(requireActivity())!!
		mParams.userGUID = preferenceStore.getString("USER_GUID")
		mParams.isRateProfileSet = true

		communicationManager
			?.setRateProfileStatus(mParams)
			?.enqueue(object : Callback<JsonObject> {
				override fun onFailure(
					call: Call<JsonObject>,
					t: Throwable
				) {

				}

				override fun onResponse(
					call: Call<JsonObject>,
					response: Response<JsonObject>
				) {
					if (response.code() == 200) {
						if (response.body() != null) {
							if (response.body()!!["status"].asString.toInt() != 1000) {
								Dialog
									.customAlertDialogNoAction(
										requireActivity(), response.body()!!["message"].asString,
										getString(android.R.string.ok), ""
									)
							} else {
								PreferenceStore.getInstance(activity!!)!!.putString(PrefKeys.getRateProfileSetKey(), "true")

								// With availability, the availability preference is also set to
								// "true" before switching to HomeFragment.
								if (isAnyAvailable) {
									PreferenceStore.getInstance(activity!!)!!.putString(PrefKeys.getAvailabilitySetKey(), "true")
									EventBus
										.getDefault()
										.post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
								} else {
									// With nothing available, one dialog handler only dismisses
									// and keeps the driver on this screen, while the other also
									// switches to HomeFragment.
									Dialog
										.customAlertDialog(
											requireActivity(),
											getString(StringIds.no_availability_message),
											getString(StringIds.no_availability_positive),
											getString(StringIds.no_availability_negative),
											{ dialog -> dialog!!.dismiss() },
											{ dialog ->
												dialog!!.dismiss()
												EventBus
													.getDefault()
													.post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
											})
								}
							}
						}
					} else {
						handleUnAuthorized(response)
					}
				}
			})
	}

	/**
	 * Called by AvailabilityBottom through the listener set before showing it; it reloads the week
	 * so the rows reflect the change just made. When offline, only an alert is shown and the rows
	 * keep their old values.
	 */
	override fun closeBottom() {
		var mStatus = NetworkStatus.getStatus(activity)
		if (mStatus != NetworkStatus.WIFI && mStatus != NetworkStatus.MOBILE) {
			Dialog
				.customAlertDialogNoAction(requireActivity(), getString(StringIds.no_network_message), getString(android.R.string.ok), "")
		} else {
			mAppUtils!!.showLoadingDialog { it.dismiss() }
			callDriverMyAvailabilityWebService()
		}
	}
}
