/*
 * Holds one trip offer's fields and works out a countdown from two UTC strings. getTimer parses
 * pickBeforeUTCDateTime and currentUTCTime with the pattern "dd-MM-yyyy HH:mm" and subtracts one
 * from the other. Both fields must be set and in that format; otherwise the parse throws
 * ParseException or the !! fails. insertedLocalTime takes the device clock when the object is
 * built, and getInsertedDiff measures the time elapsed since then.
 */
package com.dorrafen.driver.model

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ConnectingJobResponse {
    var isSelected = false
    var tripReservationId: Long? = null
    var bookingId: String? = null
    var passengerCount: Int? = null
    var luggageCount: Int? = null
    var sourceAddress: String? = null
    var destinationAddress: String? = null
    var paymentMode: String? = null
    var pickBeforeDateTime: String? = null
    var pickBeforeUTCDateTime: String? = null
    var pickBefore: String? = null
    var tripStatus: Int? = null
    var travelDateTimeStr: String? = null
    var flightNumber: String? = null
    var flightDatetime: String? = null
    var remarks: String? = null
    var destinationAirportDetailId: Int? = null
    var sourceAirportDetailId: Int? = null
    var vehicleGroupName: String? = null
    var stopsArray: List<OfferStop>? = null
    var currentUTCTime: String? = null
    var tripReservationStatus: Int? = null
    var tripDirection: String? = null
    var travelDateTime: String? = null
    var uTCTravelDateTime: String? = null
    var airportTrip: Boolean? = null
    var showB2BNameToDriver: Boolean? = null
    var b2BCompanyName: String? = null
    var distance: Double? = null
    var bookingPosition: String? = null
    var estimatedDriverTripFare: Double? = null
    var smallRouteImagePath: String? = null
    var noOfStops: Int? = null
    /**
     * Unlike the other nullable flags, this one starts as false, not null.
     */
    var sharedBooking: Boolean? = false
    var isDuplicate = false
    var showBookingTermsConditionsToDriver: Boolean? = null

    /**
     * Uses the device clock, not the server's UTC strings.
     */
    var insertedLocalTime = Calendar.getInstance(Locale.US).timeInMillis

    fun getCurrentUTCTimeDate(): Date {
        val curDate = currentUTCTime?.let {
            SimpleDateFormat("dd-MM-yyyy HH:mm").parse(
                it
            )
        }
        // Throws NullPointerException when currentUTCTime is null, because let then yields null.
        return curDate!!
    }

    // Parses the UTC pick-before time of the offer
    fun getPickBeforeUTCDateTimeDate(): Date {
        val pickDate = SimpleDateFormat("dd-MM-yyyy HH:mm").parse(
            pickBeforeUTCDateTime
        )
        return pickDate!!
    }

    // Milliseconds elapsed since this offer was created locally
    fun getInsertedDiff(): Long {
        val curCalendar = Calendar.getInstance()
        // abs keeps the result non-negative even if the device clock was set back.
        val diff = abs(curCalendar.timeInMillis - insertedLocalTime)
        // Converting milliseconds to milliseconds returns diff unchanged.
        return TimeUnit.MILLISECONDS.toMillis(diff)
    }


    // Milliseconds left until the pick-before time
    fun getTimer(): Long {
        // For example, a pick-before of 14:30 and a current time of 14:20 on the same day give
        // 600000. The result goes negative once the pick-before time has passed.
        return getPickBeforeUTCDateTimeDate().time - getCurrentUTCTimeDate().time
    }
}
