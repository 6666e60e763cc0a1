/*
 * Shows a driver's earnings and completed-job count for a date range. The range lives in two
 * server-format strings, from and to, which the radio group, the two date pickers and the setup
 * code write; callGetDriverEarning reads them, requests dashboard data and fills the stat views. A
 * first load runs when the view is created if a network is available, then again on every radio
 * change. A custom range loads only through validateDates. todaySelect and yesterdaySelect only
 * decide whether the header shows one date or a range.
 */
package com.dorrafen.driver.fragments

import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringIds

import app.utils.AppConstants
import app.utils.AppUtils
import app.utils.BackPressCallback
import app.utils.DateUtils
import app.utils.NavigationIcon
import app.utils.NetworkStatus

import org.greenrobot.eventbus.EventBus

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View

import com.dorrafen.driver.activity.RootActivity
import com.dorrafen.driver.databinding.FragmentMyEarningsBinding
import com.dorrafen.driver.fragments.dialogs.Dialog
import com.dorrafen.driver.fragments.utils.ContentFragment
import com.dorrafen.driver.fragments.utils.FragmentConfiguration
import com.dorrafen.driver.fragments.utils.SwitchContentFragmentEvent
import com.dorrafen.driver.model.DashboardData
import com.dorrafen.driver.model.DashboardDataResponse

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.google.gson.Gson
import com.google.gson.JsonObject

@FragmentConfiguration(
	isEntryFragment = false,
	removeAfterDone = true,
	transition = FragmentConfiguration.Transition.None
)
class MyEarningsFragment : ContentFragment<Void>() {
	
	private lateinit var binding: FragmentMyEarningsBinding

	private var appUtils: AppUtils? = null
	
	private var dialogFrom: DatePickerDialog? = null
	private var dialogTo: DatePickerDialog? = null

	/**
	 * Dates in sdfServer format. They are null until onViewCreated sets them, and
	 * callGetDriverEarning and validateDates unwrap them with !!, so neither may run earlier.
	 */
	private var from: String? = null
	private var to: String? = null

	/**
	 * sdf formats dates for display and sdfServer formats them for requests. Every stored from/to
	 * string is written with sdfServer, so parsing it back with sdfServer in callGetDriverEarning
	 * always matches.
	 */
	@SuppressLint("SimpleDateFormat")
	private val sdf = SimpleDateFormat(AppConstants.dateFormatMedium)

	@SuppressLint("SimpleDateFormat")
	private val sdfServer = SimpleDateFormat(AppConstants.dateFormatDashed)

	private var currentCalendar = Calendar.getInstance()
	/**
	 * Read only in callGetDriverEarning to pick the header text. Both flags false means a week,
	 * month or custom range.
	 */
	private var todaySelect = true
	private var yesterdaySelect = false

	override fun getLayout(): Int {
		return LayoutIds.fragmentMyEarnings
	}

	override fun onBackPressed(callback: BackPressCallback) {
		EventBus.getDefault().post(SwitchContentFragmentEvent.create(HomeFragment::class.java))
	}

	override fun onInjectionHappened(bundle: Bundle?) {
		super.onCreate(bundle)
		(activity as RootActivity).also {
			it.hideTabs()
			currentCalendar = Calendar.getInstance(Locale.US)
			val mToolBar = it.mToolBar
			val string = getString(StringIds.myEarningsTitle)
			it.setToolBar(mToolBar, string, NavigationIcon.BACK, true)
		}

		// The later appUtils!! calls assume this ran before the view and listeners were set up.
		appUtils = AppUtils.getOrCreate(requireActivity())
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = FragmentMyEarningsBinding.bind(view)

		// The first request covers today to today.
		from = sdfServer.format(currentCalendar.time)
		to = sdfServer.format(currentCalendar.time)
		// Only WIFI or MOBILE counts as connected. Any other status shows the no-internet dialog
		// and sends no request.
		when(NetworkStatus.getStatus(activity)){
			NetworkStatus.WIFI,NetworkStatus.MOBILE->{
				appUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
				callGetDriverEarning()
			}
			else->{
				val message = getString(StringIds.noInternetMessage)
				val buttonText = getString(android.R.string.ok)
			Dialog.customAlertDialogNoAction(requireActivity(),message,buttonText, "")

			}
		}

		// Each change first resets the calendar to now, so the shifts below are measured from
		// today and never pile up across changes. It also hides any earlier validation message.
		binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
			currentCalendar = Calendar.getInstance(Locale.US)
			binding.totalText.visibility = View.GONE
			when (checkedId) {
				ResourceIds.radioToday -> {
					todaySelect = true
					yesterdaySelect = false
					to = sdfServer.format(currentCalendar.time)
					binding.middleLayout.visibility = View.GONE
					from = sdfServer.format(currentCalendar.time)
					callGetDriverEarning()
				}
				ResourceIds.radioYesterday -> {
					todaySelect = false
					yesterdaySelect = true
					binding.middleLayout.visibility = View.GONE
					// Both ends fall on the same day. For example, on 3 March the range becomes 2
					// March to 2 March.
					currentCalendar.add(Calendar.DAY_OF_MONTH,-1)
					from = sdfServer.format(currentCalendar.time)
					to = sdfServer.format(currentCalendar.time)
					callGetDriverEarning()
				}
				ResourceIds.radioWeek -> {
					todaySelect = false
					yesterdaySelect = false
					binding.middleLayout.visibility = View.GONE
					to = sdfServer.format(currentCalendar.time)
					// to is taken before the shift. Adding -1 week moves back seven days, so on 10
					// March the range is 3 March to 10 March.
					currentCalendar.add(Calendar.WEEK_OF_MONTH,-1)
					from = sdfServer.format(currentCalendar.time)
					callGetDriverEarning()
				}
				ResourceIds.radioMonth -> {
					todaySelect = false
					yesterdaySelect = false
					binding.middleLayout.visibility = View.GONE
					to = sdfServer.format(currentCalendar.time)
					// from moves to the first day of the current month and to stays today. For
					// example, on 17 May the range is 1 May to 17 May.
					currentCalendar.set(Calendar.DAY_OF_MONTH,currentCalendar.getActualMinimum(
						Calendar.DAY_OF_MONTH))
					from = sdfServer.format(currentCalendar.time)
					callGetDriverEarning()
				}
				ResourceIds.radioCustom -> {
					todaySelect = false
					yesterdaySelect = false
					// This shows the date inputs but loads only today. A range picked in the
					// inputs is fetched only after submit passes validateDates.
					binding.middleLayout.visibility = View.VISIBLE
					from = sdfServer.format(currentCalendar.time)
					to = sdfServer.format(currentCalendar.time)
					callGetDriverEarning()
				}
			}
		}

		// The calendar is reset again here because the pickers below take their starting year,
		// month and day from it.
		currentCalendar = Calendar.getInstance(Locale.US)

		binding.startDateInput.setText(sdf.format(currentCalendar.time))
		binding.endDateInput.setText(sdf.format(currentCalendar.time))

		from = sdfServer.format(currentCalendar.time)
		to = sdfServer.format(currentCalendar.time)

		binding.submitButton.setOnClickListener {
			validateDates()
		}

		dialogFrom = DatePickerDialog(
			requireActivity(),
			{ _, year, month, day ->
				val newCalendar = Calendar.getInstance(Locale.US)
				// This is Calendar.set(year, month, day) with the zero-based month the picker
				// supplies. The time of day stays at the current moment.
				newCalendar[year, month] = day

				binding.startDateInput.setText(sdf.format(newCalendar.time))
				// Picking a date only updates the display and from; no request is sent until
				// submit.
				from = sdfServer.format(newCalendar.time)
			},
			currentCalendar.get(Calendar.YEAR),
			currentCalendar.get(Calendar.MONTH),
			currentCalendar.get(Calendar.DAY_OF_MONTH)
		)

		dialogTo = DatePickerDialog(
			requireActivity(),
			{ _, year, month, day ->
				val newCalendar = Calendar.getInstance(Locale.US)
				newCalendar[year, month] = day

				binding.endDateInput.setText(sdf.format(newCalendar.time))
				to = sdfServer.format(newCalendar.time)
			},
			currentCalendar.get(Calendar.YEAR),
			currentCalendar.get(Calendar.MONTH),
			currentCalendar.get(Calendar.DAY_OF_MONTH)
		)

		dialogFrom!!.datePicker.maxDate = Calendar.getInstance(Locale.US).timeInMillis + 86400
		dialogTo!!.datePicker.maxDate = Calendar.getInstance(Locale.US).timeInMillis + 86400

		// Returning false leaves the touch unconsumed, so the divider's other touch handling still
		// runs.
		binding.topDivider.setOnTouchListener { _, _ ->
			appUtils!!.hideKeyboardForActivity(activity)
			dialogFrom!!.show()
			false
		}

		binding.bottomDivider.setOnTouchListener { _, _ ->
			appUtils!!.hideKeyboardForActivity(activity)
			dialogTo!!.show()
			false
		}

	}

	@SuppressLint("SetTextI18n")
	private fun callGetDriverEarning() {
		// Builds the request from the current from/to strings, updates the header text and sends
		// the call asynchronously; the results arrive in the callback.
		appUtils!!.showLoadingDialog { dialog -> dialog.dismiss() }
		val data = DashboardData().also {
			it.setFromDate(from)
			it.setToDate(to)
		}

		// Each date is parsed back from sdfServer and reformatted with sdf. Today and yesterday
		// show one date; any other selection shows "from - to".
		if (todaySelect) {
			binding.yearText.text = sdf.format(sdfServer.parse(from!!)!!)
		} else {
			if (yesterdaySelect) {
				binding.yearText.text = sdf.format(sdfServer.parse(from!!)!!)
			} else {
				binding.yearText.text = sdf.format(sdfServer.parse(from!!)!!)+ " - "+
						sdf.format(sdfServer.parse(to!!)!!)
			}
		}

		// When communicationManager is null, nothing is enqueued.
		val res = communicationManager?.getDashboardData(data)
		res?.enqueue(object : Callback<JsonObject> {
			// A transport failure only closes the loading dialog; no message is shown.
			override fun onFailure(call: Call<JsonObject>, t: Throwable) {
				appUtils!!.dismissProgressDialog(activity)
			}

			@SuppressLint("SetTextI18n")
			override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
				// Only HTTP 200 is parsed. Any other code is handed to handleUnAuthorized.
				if (response.code() == 200) {
					if (response.body() != null) {
						val status_code: Int
						val jsonResponse = response.body() as JsonObject
						status_code =
							jsonResponse.get("status").getAsString().toInt()
						// The view is touched only while the fragment is resumed. Otherwise the
						// response is dropped, along with the dialog dismissal inside this block.
						if (isResumed) {
							appUtils!!.dismissProgressDialog(activity)
							// 1000 is the success status. Any other value shows the server's
							// message field in an alert.
							if (status_code != 1000) {
								val errMessage =
									jsonResponse.get("message").getAsString()
								Dialog.customAlertDialogNoAction(
									requireActivity(), errMessage,
									getString(android.R.string.ok), ""
								)
							} else {
								appUtils!!.dismissProgressDialog(activity)
								val parser = Gson()
								// The nested data object is mapped onto DashboardDataResponse with
								// Gson.
								val data =
									parser.fromJson(
										jsonResponse.get("data"),
										DashboardDataResponse::class.java
									) as DashboardDataResponse

								val rSpannable = SpannableString("£")
								rSpannable.setSpan(
									RelativeSizeSpan(2f),
									0, 1, 0
								) // set size
								// The same earning value, prefixed with the symbol's plain text,
								// goes into both earning fields.
								binding.seventhStatText.text = rSpannable.toString() + data.driverEarning
                                binding.thirteenthStatText.text = rSpannable.toString() + data.driverEarning
								binding.fifteenthStatText.text = data.completedJobs.toString()

							}
						}
					}
				} else {
					appUtils!!.dismissProgressDialog(activity)
					handleUnAuthorized(response)
				}
			}
		})
	}

	private fun validateDates() {
		try {
			// The checks run in order: a future start date flags the start input, a future end
			// date flags the end input, then from after to, then a span over 90 days. Only a range
			// that passes all of them and has a network reaches callGetDriverEarning.
			if(DateUtils.isDateAfter(from!!,DateUtils.nowLocalizedString())){
				binding.totalText.visibility = View.VISIBLE
				binding.totalText.apply {
					text = getString(StringIds.errorFutureDate)
				}
				binding.startDateInput.showError("")
			}
			if(DateUtils.isDateAfter(to!!,DateUtils.nowLocalizedString())
			){
				binding.totalText.visibility = View.VISIBLE
				binding.totalText.apply {
					text = getString(StringIds.errorFutureDate)
				}
				binding.endDateInput.showError("")
			}
			else{
				if(DateUtils.isDateAfter(from!!,to!!)){
					binding.totalText.visibility = View.VISIBLE
					binding.totalText.apply {
						text = getString(StringIds.errorFromAfterTo)
					}
				}
				else{


					// Ranges longer than 90 days are rejected. For example, 1 January to 15 April
					// exceeds the limit.
					if(DateUtils.daysBetween(sdfServer.parse(from!!)!!,sdfServer.parse(to!!)!!)>90){
						binding.totalText.visibility = View.VISIBLE
						binding.totalText.apply {
							text = getString(StringIds.errorRangeTooLong)
						}
					}
					else {
						binding.totalText.visibility = View.GONE
						binding.startDateInput.hideError()
						binding.endDateInput.hideError()
						when(NetworkStatus.getStatus(activity)){
							NetworkStatus.WIFI,NetworkStatus.MOBILE->{
								callGetDriverEarning()
							}
							else->{

								Dialog.customAlertDialogNoAction(requireActivity(),
									getString(StringIds.noInternetMessage),
                                    getString(android.R.string.ok),
                                    "")
							}
						}
						}

				}
			}
		}
		catch (e: ParseException) {
			// A date that fails to parse is only logged, and no request is sent.
			e.printStackTrace()
		}
	}

}
