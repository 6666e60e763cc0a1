/*
 * Holds a pre-booking trip request offered to a driver as one Serializable object: ids, customer
 * and route fields, fares, and pre-prefixed fields beside their current counterparts. getTimer
 * parses driverRequestExpireOnUTC and currentUTCTime with the same minute-level pattern and
 * subtracts them. getInsertedDiff measures wall-clock time since the object was built. Both time
 * strings must be set before getTimer runs, since parsing null or malformed text throws. The
 * private flight, luggage and passenger fields are reached only through the explicit lowercase
 * accessors.
 */
package com.dorrafen.driver.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class NewPreBookingJob : Serializable {

    var tripRequestId: Long = 0
    var tripRequestOfferId: Long = 0
    var tripReservationId: Long = 0
    var customerId: Long = 0
    var tripType: Int = 0
    var customerFirstName: String = ""
    var customerLastName: String = ""
    var customerEmailId: String = ""
    var customerMobileNo: String = ""
    /**
     * Private and nullable; read and written only through getpassangerCount and setpassangerCount.
     */
    private var passangerCount: Int? = null
    var waitingTime: Int = 0
    private var lauggageCount: Int? = null
    var remarks: String? = ""
    var paymentMode: String = ""
    var paymentModeId: Int? = null
    private var flightNumber: String? = null
    private var flightDetail: String? = null
    private var flightDatetime: String? = null
    var airportTrip: Boolean? = false
    var sourceAddress: String = ""
    var sourceLat: Double = 0.0
    var sourceLong: Double = 0.0
    var destinationAddress: String = ""
    var destinationLat: Double = 0.0
    var destinationLong: Double = 0.0
    var travelDateTime: String = ""
    var bookingId: String? = ""
    var driverDetailId: Long = 0
    var driverId: Long = 0
    var vehicleTypeName: String? = ""
    var estimatedTripFare: Double = 0.0
    var ratePerMile: Double = 0.0
    var minFare: Double = 0.0
    /**
     * Must match dd-MM-yyyy HH:mm for getCurrentUTCTimeDate; a null value makes the parse throw.
     */
    var currentUTCTime: String? = null
    var driverEstimatedTripFare: Double = 0.0
    var enableDriverResponseLater: Boolean = false
    var isDriverAcceptence: Boolean = false
    var requestFromLocal: Boolean = false
    var driverAcceptance: Boolean? = false
    var distance: Double = 0.0
    var tripReservationDriverRequestId: Long? = null
    var estimatedDriverTripFare: Double? = 0.0
    var driverRequestedFrom: String? = ""
    var noOfStops: Int? = 0
    var b2BCompanyName: String? = null
    var showB2BNameToDriver: Boolean? = null
    var preVehicleTypeName: String? = ""
    var driverRequestExpireOnUTC: String? = ""
    /**
     * Defaults to an empty list, so callers can iterate without a null check.
     */
    var stops: List<MultiStops> = ArrayList()
    var requestFrom: String = ""
    var preSourceAddress: String = ""
    var preDestinationAddress: String? = ""
    var preTravelDateTime: String? = ""
    var preEstimatedDriverTripFare: Double? = 0.0
    var prePaymentModeStr: String? = ""
    var preNoOfStops: Int? = 0
    var preStops: List<MultiStops> = ArrayList()
    var type: String? = ""
    var preDistance: Double? = 0.0
    var tripDirection: String? = null
    var preAirportTrip: Boolean? = false
    /**
     * Captured from the device clock when the instance is constructed; getInsertedDiff measures
     * from here.
     */
    var insertedLocalTime: Long = Calendar.getInstance(Locale.US).timeInMillis
    var sourceAirportDetailId: Double? = 0.0
    var destinationAirportDetailId: Double? = 0.0
    var preSourceAirportDetailId: Double? = 0.0
    var preDestinationAirportDetailId: Double? = 0.0
    var elapsedtime: Long = 0
    var remainingTime: Double? = null
    var onDemand: Boolean = false
    var showBookingTermsConditionsToDriver: Boolean? = null
    var sharedBooking: Boolean? = false
    /**
     * Read by RootActivity.receiveNewJob into the new-job JSON: ids go in unquoted, so a missing
     * one reads as null there.
     */
    var avatar: Long? = null
    var tripStatus: Int? = null
    var callingCode: String? = null
    var timeZone: String? = null
    var b2BAccountId: Long? = null
    var b2BSupplierId: Long? = null
    var tripStopId: Long? = null
    var stopNo: Int? = null
    var stopNoStatus: Int? = null



    fun getCurrentUTCTimeDate() : Date {

        "current UTC time $currentUTCTime".println()
        // A fresh formatter on each call shares no parsing state across threads; the pattern has
        // no seconds, so results fall on whole minutes.
        val utcTimeInDate = SimpleDateFormat(
            "dd-MM-yyyy HH:mm"
        ).parse(currentUTCTime)

        "Gett current UTC time $utcTimeInDate".println()

        return utcTimeInDate!!
    }

    /**
     * These lowercase accessors don't clash with the property's generated getAirportTrip, since
     * JVM names are case-sensitive; the setter takes only non-null values.
     */
    fun getairportTrip(): Boolean? = airportTrip
    fun setairportTrip(airportTrip: Boolean) {
        this.airportTrip = airportTrip
    }

    fun getInsertedDiff(): Long {
        // toMillis on milliseconds returns its input unchanged; abs keeps the result positive if
        // the clock moved back. Example: inserted at 1_000 and now 61_000 gives 60_000.
        return TimeUnit.MILLISECONDS.toMillis(
            abs(Calendar.getInstance().timeInMillis - insertedLocalTime)
        ).apply {
            "get inserted diff: $this".println()
        }
    }

    /**
     * Parsed with the same pattern and default zone as getCurrentUTCTimeDate, so any zone offset
     * cancels out in getTimer.
     */
    fun getPickBeforeDateTime() : Date {

        "driver expire UTC $driverRequestExpireOnUTC".println()
        val utcTimeInDate = SimpleDateFormat(
            "dd-MM-yyyy HH:mm"
        ).parse(driverRequestExpireOnUTC)

        "getPickBeforeDateTime: $utcTimeInDate".println()

        return utcTimeInDate!!
    }

    // Milliseconds left between the current UTC time and the driver request expiry.
    fun getTimer() : Long {

        val endTime = getPickBeforeDateTime()

        val startTime = getCurrentUTCTimeDate()

        // Example: current 10:15 and expiry 10:30 on the same day give 900_000; an expiry already
        // passed yields a negative value.
        val diff = endTime.time - startTime.time

        "get Timer diff: $diff".println()

        return diff
    }

    fun getflightDatetime(): String? = flightDatetime

    fun setflightDatetime(flightDatetime: String){
        this.flightDatetime = flightDatetime
    }

    fun getflightNumber(): String? = flightNumber

    fun setflightNumber(flightNumber: String){
        this.flightNumber = flightNumber
    }

    fun getlauggageCount(): Int? = lauggageCount

    /**
     * Unlike the flight setters, this one accepts null, so a count can be cleared.
     */
    fun setlauggageCount(lauggageCount: Int?){
        this.lauggageCount = lauggageCount
    }

    fun getpassangerCount(): Int? = passangerCount

    fun setpassangerCount(passangerCount: Int?){
        this.passangerCount = passangerCount
    }
    /**
     * The modeNo values are not in declaration order, so ordinal cannot stand in for modeNo when
     * mapping numbers.
     */
    enum class PaymentMode(val modeNo: Int) {
        CASH(5), CARD(2), ACCOUNT(1)
    }
}

/**
 * Inside, println(this) resolves to kotlin.io.println because the extension takes no argument, so
 * it does not recurse; being private, it is visible only in this file.
 */
private fun String.println() = println(this)
