/*
 * Holds one job offer as shown to a driver, with trip ids, addresses, fares, status, timing
 * strings and trip options, and can be passed around as a Serializable. Its helpers parse the UTC
 * pick-before and current-time strings into Dates to count down the time left. They also measure
 * how long ago the object was created on the device.
 */
package com.dorrafen.driver.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class NewJobDetail : Serializable {

    var tripReservationId: Long? = null
    var tripDirection: String? = null

    var sourcePostCode: String? = null

    var changeEntry = false

    var newEntry = false

    var sourceAddress: String? = null

    var destinationPostCode: String? = null

    var destinationAddress: String? = null


    var estimatedTripFare: Float? = null
    var estimatedDriverTripFare: Float? = null

    var status: String? = null

    var pickBefore: String? = null
    var pickBeforeDateTime: String? = null

    var pickBeforeUTCDateTime: String? = null

    var travelDateTime: String? = null

    var utctravelDateTime: String? = null

    var travelDateTimeStr: String? = null

    var currentUTCTime: String? = null

    var airportTrip: Boolean = false

    var distance: Float? = null

    var paymentMode: String? = null
    var vehicleTypeName: String? = null
    var vehicleGroupName: String? = null


    var sharedBooking: Boolean? = false
    var noOfStops: Int? = 0

    var isEnroute: Boolean = false
    var count: Int? = null

    /**
     * Set once at construction to the device's epoch millis; getInsertedDiff measures from it.
     */
    var insertedLocalTime = Calendar.getInstance(Locale.US).timeInMillis

    fun getCurrentUTCTimeDate(): Date {
        // Both parsers expect the dd-MM-yyyy HH:mm pattern; text in any other shape makes parse
        // throw ParseException.
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm")
        return sdf.parse(currentUTCTime) as Date
    }


    fun getPickBeforeUTCDateTimeDate(): Date {
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm")
        return sdf.parse(pickBeforeUTCDateTime) as Date
    }

    /**
     * Absolute gap in milliseconds since insertedLocalTime; the toMillis call returns the value
     * unchanged.
     */
    fun getInsertedDiff() : Long{
        val now = Calendar.getInstance().timeInMillis
        val diff = Math.abs(now - insertedLocalTime)
        return TimeUnit.MILLISECONDS.toMillis(diff)
    }

    /**
     * Milliseconds left before pick-before, with both times taken from the server strings;
     * negative once the deadline has passed. For example, pick-before 10:15 and current 10:05 give
     * 600000.
     */
    fun getTimer(): Long {
        val convertedPickBeforeUTCTime = getPickBeforeUTCDateTimeDate().time
        val convertedCurrentUTCTime = getCurrentUTCTimeDate().time
        return convertedPickBeforeUTCTime - convertedCurrentUTCTime
    }


}
