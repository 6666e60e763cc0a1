/*
 * Collects a driver's job-search query on one screen and hands it back to the caller as a NewJob.
 * Places and vehicle groups come from other screens through startActivityForResult and
 * onActivityResult, dates come from a DatePickerDialog, and two network calls fill the airport
 * lists and the vehicle-group catalogue when the screen opens. Coordinates and dates are written
 * into findTrips as soon as they are picked, while radii, trip kinds, airport ids and group ids
 * are read from the widgets and GlobalData only in applyFilter. Vehicle-group selection lives in
 * the GlobalData singleton rather than in this activity, so it outlasts the screen, and
 * resetFilter clears it there.
 */
package com.dorrafen.driver.activity.filter

import app.resources.DrawableIds
import app.utils.AppConstants
import app.utils.AppUtils

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.activity.VehicleGroupSelectActivity
import com.dorrafen.driver.databinding.ActivityFilterBinding
import com.dorrafen.driver.fragments.AutocompleteAddressLookupFragment
import com.dorrafen.driver.gateway.communication.CommunicationManager
import com.dorrafen.driver.model.AirportTripDetail
import com.dorrafen.driver.model.BrandRequest
import com.dorrafen.driver.model.GlobalData
import com.dorrafen.driver.model.NewJob
import com.dorrafen.driver.model.VehicleGroup

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Narrows the job pool: pickup and drop-off places with a radius each, a travel date range, the
 * kinds of trip (normal, airport pickup, airport drop-off) with the airports of each, and vehicle
 * groups. Apply returns the whole query as the NewJob "filterData" with RESULT_OK; back returns
 * RESULT_CANCELED and the pool keeps its query.
 */
class FilterActivity : AppCompatActivity(), FilterPickupAdapter.PickUpCallBack, FilterDropOffAdapter.DropOffCallBack {

    private lateinit var binding: ActivityFilterBinding
    private var mAppUtils: AppUtils? = null
    private var communicationManager: CommunicationManager? = null
    /**
     * Singleton holding the vehicle-group catalogue and selection. applyFilter and the tag view
     * read it, and resetFilter and callVehicleGroups replace its lists.
     */
    private val mGlobalData = GlobalData.getInstance()

    /**
     * A var because resetFilter swaps in a fresh NewJob. Picked coordinates and dates land here at
     * once, and the other fields are filled only when Apply is pressed.
     */
    private var findTrips = NewJob()

    /**
     * All airports start selected, as the adapters show them; unticking one drops it here.
     */
    private val pickupAirports = ArrayList<AirportTripDetail>()
    /**
     * The full lists are what the adapters display. The selected lists start as copies of them,
     * shrink through the deselect callbacks, and are refilled by resetFilter.
     */
    private val dropOffAirports = ArrayList<AirportTripDetail>()
    private val selectedPickupAirports = ArrayList<AirportTripDetail>()
    private val selectedDropOffAirports = ArrayList<AirportTripDetail>()
    private var pickupAdapter: FilterPickupAdapter? = null
    private var dropOffAdapter: FilterDropOffAdapter? = null

    /**
     * Locale.US keeps the formatted date's digits and names independent of the device locale.
     */
    private val dateFormat = SimpleDateFormat(AppConstants.dateFormatDashed, Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        mAppUtils = AppUtils.getOrCreate(this)
        communicationManager = CommunicationManager.getInstance(applicationContext)

        binding.toolbar.titleText.text = "Filter"
        binding.toolbar.toolbar.setNavigationIcon(DrawableIds.backIcon)
        binding.toolbar.toolbar.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        // Pickup and drop-off places come from the address lookup screen.
        binding.categoryInput.hint = "Pickup location"
        // Not focusable, so a tap fires the click listener and opens the lookup instead of a
        // keyboard.
        binding.categoryInput.isFocusable = false
        binding.categoryInput.setOnClickListener {
            val intent = Intent(this, AutocompleteAddressLookupFragment::class.java)
            // Pickup sends "From" and drop-off sends "To" under the same extra key. The answers
            // are read in onActivityResult by request code and by which extras are present.
            intent.putExtra("new_pre_booking_job", "From")
            startActivityForResult(intent, PICKUP_REQUEST)
        }
        binding.locationInput.hint = "Drop-off location"
        binding.locationInput.isFocusable = false
        binding.locationInput.setOnClickListener {
            val intent = Intent(this, AutocompleteAddressLookupFragment::class.java)
            intent.putExtra("new_pre_booking_job", "To")
            startActivityForResult(intent, DROP_OFF_REQUEST)
        }

        // Radius around each place, in miles.
        binding.minPriceSeek.max = MAX_RADIUS
        binding.maxPriceSeek.max = MAX_RADIUS
        binding.priceLabel.text = "0 Miles"
        binding.distanceLabel.text = "0 Miles"
        binding.minPriceSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so when resetFilter sets progress to 0 the label also
                // returns to "0 Miles".
                binding.priceLabel.text = "$progress Miles"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.maxPriceSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.distanceLabel.text = "$progress Miles"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Travel dates, picked rather than typed.
        binding.minPriceInput.editText?.isFocusable = false
        binding.minPriceInput.editText?.setOnClickListener {
            // Only a picked date is stored; if the field is never used, fromTravelDate keeps
            // whatever NewJob() gave it.
            pickDate { date ->
                findTrips.fromTravelDate = date
                binding.minPriceInput.setText(date)
            }
        }
        binding.maxPriceInput.editText?.isFocusable = false
        binding.maxPriceInput.editText?.setOnClickListener {
            pickDate { date ->
                findTrips.toTravelDate = date
                binding.maxPriceInput.setText(date)
            }
        }

        // Kinds of trip; the airport lists show only for the airport kinds.
        binding.sortByDateCheck.text = "Normal trips"
        binding.sortByPriceCheck.text = "Airport pickups"
        binding.sortByRatingCheck.text = "Airport drop-offs"
        binding.categoryList.visibility = View.GONE
        binding.brandList.visibility = View.GONE
        // These listeners only show or hide the lists; applyFilter reads the checked states again.
        // When resetFilter unchecks the boxes, the same listeners hide the lists.
        binding.sortByPriceCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.categoryList.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.sortByRatingCheck.setOnCheckedChangeListener { _, isChecked ->
            binding.brandList.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // The adapters are built here, before callAirportList runs, so the notify calls in its
        // response have an adapter to refresh.
        pickupAdapter = FilterPickupAdapter(pickupAirports)
        pickupAdapter!!.callBack = this
        binding.categoryList.layoutManager = LinearLayoutManager(this)
        binding.categoryList.adapter = pickupAdapter
        dropOffAdapter = FilterDropOffAdapter(dropOffAirports)
        dropOffAdapter!!.callBack = this
        binding.brandList.layoutManager = LinearLayoutManager(this)
        binding.brandList.adapter = dropOffAdapter

        // Vehicle groups are picked on their own screen and shown here as tags.
        binding.tagLayout.setOnClickListener {
            // The layout and the tag view both open the same picker under one request code.
            startActivityForResult(Intent(this, VehicleGroupSelectActivity::class.java), VEHICLE_GROUP_REQUEST)
        }
        binding.tagContainer.setOnClickListener {
            startActivityForResult(Intent(this, VehicleGroupSelectActivity::class.java), VEHICLE_GROUP_REQUEST)
        }
        // Shows any selection left in GlobalData from an earlier visit, before a picker has
        // returned.
        binding.tagContainer.setTags(mGlobalData.selectedVehicleGroup)

        binding.resetButton.text = "Reset"
        binding.resetButton.setOnClickListener {
            resetFilter()
        }
        binding.applyButton.text = "Apply"
        binding.applyButton.setOnClickListener {
            applyFilter()
        }

        // The two requests run independently, with no ordering between them. Until the airport
        // call answers, the lists are empty and Apply sends no airport ids.
        callAirportList()
        callVehicleGroups()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // However the picker was left, the tags show the groups it left selected, which Apply sends.
        if (requestCode == VEHICLE_GROUP_REQUEST) binding.tagContainer.setTags(mGlobalData.selectedVehicleGroup)
        if (data == null) return
        // The lookup answers a pickup with RESULT_OK and a drop-off with RESULT_CANCELED, so the
        // extras tell them apart rather than the result code.
        if (requestCode == PICKUP_REQUEST && data.hasExtra("SourceLat")) {
            binding.categoryInput.setText(data.getStringExtra("SourceAdd"))
            // A missing coordinate extra falls back to 0.0.
            findTrips.sourceLat = data.getDoubleExtra("SourceLat", 0.0)
            findTrips.sourceLong = data.getDoubleExtra("SourceLon", 0.0)
        } else if (requestCode == DROP_OFF_REQUEST && data.hasExtra("DestLat")) {
            binding.locationInput.setText(data.getStringExtra("DestAdd"))
            findTrips.destinationLat = data.getDoubleExtra("DestLat", 0.0)
            findTrips.destinationLong = data.getDoubleExtra("DestLon", 0.0)
        }
    }

    /**
     * Called by FilterPickupAdapter when an airport is unticked. ArrayList.remove drops the first
     * element equal to item, so that airport leaves the list applyFilter builds pickup ids from.
     */
    override fun onItemDeselect(item: AirportTripDetail) {
        selectedPickupAirports.remove(item)
    }

    override fun onDropOffItemDeselect(item: AirportTripDetail) {
        selectedDropOffAirports.remove(item)
    }

    /**
     * Opens a picker set to today and hands the choice to onPicked as text in
     * AppConstants.dateFormatDashed.
     */
    private fun pickDate(onPicked: (String) -> Unit) {
        mAppUtils!!.hideKeyboardForActivity(this)
        val calendar = Calendar.getInstance(Locale.US)
        DatePickerDialog(
            this,
            { _, year, month, day ->
                val picked = Calendar.getInstance(Locale.US)
                // Calls Calendar.set(year, month, day). The picker's month is zero-based like
                // Calendar's, so no shift is needed; the time of day stays at now.
                picked[year, month] = day
                onPicked(dateFormat.format(picked.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Returns every control to its starting state without leaving the screen. Nothing reaches the
     * caller until Apply.
     */
    private fun resetFilter() {
        findTrips = NewJob()
        binding.categoryInput.setText("")
        binding.locationInput.setText("")
        binding.minPriceSeek.progress = 0
        binding.maxPriceSeek.progress = 0
        binding.minPriceInput.setText("")
        binding.maxPriceInput.setText("")
        binding.sortByDateCheck.isChecked = false
        binding.sortByPriceCheck.isChecked = false
        binding.sortByRatingCheck.isChecked = false
        // Ticks every airport again. This matches the adapters once their deselectedItems are
        // cleared and redrawn.
        selectedPickupAirports.clear()
        selectedPickupAirports.addAll(pickupAirports)
        selectedDropOffAirports.clear()
        selectedDropOffAirports.addAll(dropOffAirports)
        pickupAdapter?.deselectedItems?.clear()
        dropOffAdapter?.deselectedItems?.clear()
        pickupAdapter?.notifyDataSetChanged()
        dropOffAdapter?.notifyDataSetChanged()
        // The preferred list goes back to the last catalogue fetched by callVehicleGroups with
        // every isSelect flag cleared, and the empty selection leaves no tags.
        mGlobalData.preferredVehicleGroupList = mGlobalData.startVehicleGroup
        mGlobalData.selectedVehicleGroup = ArrayList()
        for (vehicleGroup in mGlobalData.preferredVehicleGroupList) {
            vehicleGroup.isSelect = false
        }
        binding.tagContainer.setTags(mGlobalData.selectedVehicleGroup)
    }

    private fun applyFilter() {
        findTrips.sourceRadius = binding.minPriceSeek.progress.toDouble()
        findTrips.destinationRadius = binding.maxPriceSeek.progress.toDouble()
        findTrips.normalTrip = binding.sortByDateCheck.isChecked
        findTrips.airportPickup = binding.sortByPriceCheck.isChecked
        findTrips.airportDropoff = binding.sortByRatingCheck.isChecked

        // Groups are matched by name: a group's id goes in when its vehicleGroupName is contained
        // in selectedVehicleGroup. With groups A (id 3) and B (id 7) and only B selected,
        // vehicleGroupIds is [7]; an empty selection gives an empty list.
        val vehicleGroupIds = ArrayList<Int>()
        for (vehicleGroup in mGlobalData.preferredVehicleGroupList) {
            if (vehicleGroup.vehicleGroupName in mGlobalData.selectedVehicleGroup) vehicleGroupIds.add(vehicleGroup.vehicleGroupId)
        }
        findTrips.vehicleGroupIds = vehicleGroupIds

        // Airport ids go only with their kind of trip.
        val sourceAirportDetailIds = ArrayList<Double>()
        // If Airport pickups is unchecked, the list sent is empty even when every airport is still
        // ticked.
        if (findTrips.airportPickup) {
            for (airport in selectedPickupAirports) sourceAirportDetailIds.add(airport.airportDetailId!!)
        }
        findTrips.sourceAirportDetailIds = sourceAirportDetailIds
        val destinationAirportDetailIds = ArrayList<Double>()
        if (findTrips.airportDropoff) {
            for (airport in selectedDropOffAirports) destinationAirportDetailIds.add(airport.airportDetailId!!)
        }
        findTrips.destinationAirportDetailIds = destinationAirportDetailIds

        // The whole query travels under "filterData", and the caller reads it only on RESULT_OK.
        val data = Intent()
        data.putExtra("filterData", findTrips)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Loads the airport catalogue each time the screen is created and fills both lists in full, so
     * every airport starts selected.
     */
    private fun callAirportList() {
        communicationManager!!.airportTripDetailList(NewJob()).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Only HTTP 200 with a body, a "status" of 1000 and non-null "data" fills the
                // lists. Any other answer leaves them empty with no message; only a failed call
                // shows the toast.
                if (response.code() == 200 && response.body() != null) {
                    val jsonObject = response.body()!!
                    if (jsonObject.get("status").asString.toInt() == 1000 && !jsonObject.get("data").isJsonNull) {
                        val type = object : TypeToken<ArrayList<AirportTripDetail>>() {}.type
                        val airports: ArrayList<AirportTripDetail> = Gson().fromJson(jsonObject.get("data"), type)
                        // Each list gets its own objects, so unticking a pickup airport leaves the
                        // same drop-off airport ticked.
                        val dropOffs: ArrayList<AirportTripDetail> = Gson().fromJson(jsonObject.get("data"), type)
                        pickupAirports.addAll(airports)
                        selectedPickupAirports.addAll(airports)
                        dropOffAirports.addAll(dropOffs)
                        selectedDropOffAirports.addAll(dropOffs)
                        pickupAdapter?.notifyDataSetChanged()
                        dropOffAdapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Toast.makeText(applicationContext, "Could not load the airport list", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Fills the groups VehicleGroupSelectActivity offers; a selection made earlier is kept.
     */
    private fun callVehicleGroups() {
        communicationManager!!.getVehicleGroup(BrandRequest()).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.code() == 200 && response.body() != null) {
                    val jsonObject = response.body()!!
                    if (jsonObject.get("status").asString.toInt() == 1000 && !jsonObject.get("data").isJsonNull) {
                        val type = object : TypeToken<ArrayList<VehicleGroup>>() {}.type
                        val groups: ArrayList<VehicleGroup> = Gson().fromJson(jsonObject.get("data"), type)
                        // startVehicleGroup is always replaced with the fresh list, and it is what
                        // resetFilter restores. The preferred list is set only when it is empty.
                        mGlobalData.startVehicleGroup = groups
                        if (mGlobalData.preferredVehicleGroupList.isEmpty()) {
                            mGlobalData.preferredVehicleGroupList = groups
                        }
                    }
                }
            }

            // A failed call leaves GlobalData's group lists as they were and shows nothing.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
        })
    }

    /**
     * The request codes let onActivityResult tell the three child screens apart. MAX_RADIUS caps
     * both seek bars.
     */
    companion object {
        private const val PICKUP_REQUEST = 201
        private const val DROP_OFF_REQUEST = 202
        private const val VEHICLE_GROUP_REQUEST = 203
        private const val MAX_RADIUS = 50
    }
}
