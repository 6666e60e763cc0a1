/*
 * Holds one driver job: trip and reservation ids, pickup and drop-off coordinates and addresses,
 * timing, fare, status codes and optional flight data, mostly as nullable mutable fields. Only
 * airportDetail has a JSON name mapping, which fits filling the object with Gson. Its only logic
 * is in two members: timeDiff compares travelDateTime with the current clock, and
 * isAirportPickupTrip combines the three private flight fields that are set through the lower-case
 * accessors.
 */
package com.dorrafen.driver.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DriverJobs {
    var driverId: Long? = null
    var tripReservationDriverId: Long? = null
    var tripId: Long? = null
    var tripRequestId: Long? = null
    var customerId: Long? = null
    var customerDetailId: Long? = null
    var tripReservationId: Long? = null
    var sourceLat: Double? = null
    var sourceLong: Double? = null
    var sourceAddress: String? = null
    var sourceTimeZone: String? = null
    var destinationLat: Double? = null
    var destinationLong: Double? = null
    var destinationAddress: String? = null
    var travelDateTime: String? = null
    var tripDirection: String? = null
    var utcTravelEndDateTime: String? = null
    var tripReservationDateTime: String? = null
    /**
     * Gson reads the JSON key flightDetail into this property; without the annotation it would
     * look for airportDetail.
     */
    @SerializedName("flightDetail")
    var airportDetail: String? = null
    var tripStatus: Int? = null
    var tripStatusUpdatedBy: Int? = null
    var tripReservationStatusUpdatedBy: Int? = null
    var tripReservationStatusCancelledBy: Int? = null
    var adminNotes: String? = ""
    var firstName: String? = null
    var lastName: String? = null
    var minRate: Float? = null
    var ratePerMile: Float? = null
    var paymentMode: Int? = null
    var distance: Float? = null
    var estimatedTime: String? = null
    var estimatedFare: Double? = null
    var tripReservationDriverStatus: Int? = null
    var tripReservationStatus: Int? = null
    var tripReservationStatusHistory: Int? = null
    var tripReservationType: Int? = null
    var sharedBooking: Boolean? = java.lang.Boolean.FALSE
    var pickCustomerEnableTime: Int? = null
    var rideReadyEnableDistance: Int? = null
    var pickedFromPool: Boolean = false
    var updatedPaymentMode: Int? = null
    var recordsCount: Int? = null
    var bookingId: String = ""

    // Milliseconds from two hours from now until the travel date/time
    @get:Throws(ParseException::class)
    val timeDiff: Long
        get() {

            // The pattern uses the device's default locale and time zone, not sourceTimeZone, and
            // text that does not match it makes parse throw ParseException. Example: with travel
            // at 14:00 and the time now 11:00, the calendar holds 13:00 and the result is
            // 3,600,000; any trip less than two hours away gives a negative value.
            val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm")
            val inputString1 = travelDateTime
            var date1: Date

            val cal = Calendar.getInstance(Locale.US)
            cal.add(Calendar.HOUR, 2)

            date1 = sdf.parse(inputString1)

            return date1.time - cal.timeInMillis

        }

    private var flightNumber: String? = null
    var flightDatetime: String? = null
    private var lauggageCount: Int? = null
    private var passangerCount: Int? = null
    private var airportTrip: String?=null

    fun getflightNumber(): String? {
        return flightNumber

    }

    /**
     * This takes a non-null String, so it cannot reset the field to null; the luggage and
     * passenger setters below do accept null.
     */
    fun setflightNumber(flightNumber: String) {
        this.flightNumber = flightNumber
    }

    fun getflightDatetime(): String? {
        return flightDatetime
    }

    fun setflightDatetime(flightDatetime: String) {
        this.flightDatetime = flightDatetime
    }

    fun getlauggageCount(): Int? {
        return lauggageCount
    }

    fun setlauggageCount(lauggageCount: Int?) {
        this.lauggageCount = lauggageCount

    }
    fun getpassangerCount(): Int? {
        return passangerCount
    }

    fun setpassangerCount(passangerCount: Int?) {
        this.passangerCount = passangerCount

    }

    fun getairportTrip(): String? {
        return airportTrip
    }

    fun setairportTrip(airportTrip: String) {
        this.airportTrip = airportTrip

    }

    /**
     * Returns true only when all three flight fields are non-null and non-empty and airportTrip
     * reads as true ignoring case, so "TRUE" passes while "yes" or "1" gives false.
     */
    fun isAirportPickupTrip(): Boolean {
        return !TextUtils.isEmpty(flightNumber) && !TextUtils.isEmpty(flightDatetime)&&!TextUtils.isEmpty(airportTrip)&&java.lang.Boolean.valueOf(airportTrip)
    }

}
