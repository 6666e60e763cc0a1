/*
 * Serializable details of a pending trip: addresses, coordinates, customer, fare, payment,
 * airport, stop and contact-permission fields. Only timeDiff computes anything: it parses
 * travelDateTime and compares it with the current time shifted by pickupEnableBefore seconds.
 * Reading timeDiff throws if travelDateTime or pickupEnableBefore is null.
 */
package com.dorrafen.driver.model.response

import com.dorrafen.driver.model.MultiStops

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PendingJobDetailsResponse : Serializable{
    var tripId: Long? = null
    var bookingId: String? = null
    var tripStatus: Int? = null
    var sourceAddress: String? = null
    var sourceLat: Double? = null
    var sourceLong: Double? = null
    var destinationLat:Double? = null
    var destinationLong: Double? = null
    var destinationAddress: String? = null
    var customerId: Long? = null
    var customerDetailId: Long? = null
    var tripDirection: String? = null
    var tripReservationId: Long? = null
    var customerRating: Double? = null
    var addChargeRequestAvailable: Boolean? = null
    var sourceTimeZone: String? = null
    var travelDateTime: String? = null
    var customerFirstName: String? = null
    var customerProfileImage: String? = null
    var airportTrip = false
    var tripReservationStatus: Int? = null
    var passangerCount: Int? = null
    var distance: Float? = null
    var estimatedTime: String? = null
    var flightNumber: String? = null
    var flightDatetime: String? = null
    var customerMobileNo: String? = null
    var paymentMode: String? = null
    var paymentModeId: Int? = null
    /**
     * Private with no accessor here; timeDiff is the only reader, and treats it as a count of
     * seconds.
     */
    private var pickupEnableBefore: Int? = null
    var estimatedDriverTripFare: Double? = null
    var addChargeCanBeAdded: Boolean? = null
    var sourceAirportDetailId:Double = 0.0
    var destinationAirportDetailId: Double = 0.0
    var remarks: String? = null
    var lauggageCount: Int? = 0
    var b2BCompanyName: String? = null
    var routePointsGeoJSON: String? = null
    var noOfStops: Int? = 0
    var multiStopPoints: List<MultiStops> = ArrayList()


    /**
     * Milliseconds from now plus pickupEnableBefore until travelDateTime; a positive value means
     * that moment is still ahead.
     */
    val timeDiff: Long
        get() {
            var startDate: Date? = null

            // Commas are removed so that a value with a comma between date and time parses with
            // the same pattern; an unparsable value makes parse throw ParseException.
            if (travelDateTime!!.contains(",")) {
                startDate = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).parse(travelDateTime!!.replace(",", ""))
            }else{
                startDate = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).parse(travelDateTime!!)
            }


            // SimpleDateFormat and Calendar both use the default time zone; sourceTimeZone is not
            // applied here.
            val currentDate: Calendar = Calendar.getInstance(Locale.US) //now use today date.
            // Example: with pickupEnableBefore 600 and travel 30 minutes away, the result is
            // 1,200,000 ms, or 20 minutes.
            currentDate.add(Calendar.SECOND, pickupEnableBefore!!)

            return startDate!!.time - currentDate.timeInMillis
        }
    var customerLastName: String? = null

    var showB2BNameToDriver: Boolean? = null
    var showBookingTermsConditionsToDriver: Boolean? = null
    var enableInAppConversation: Boolean? = false
    var enableSMSMasking: Boolean? = false
    var enableSMS: Boolean? = false
    var enableCallMasking: Boolean? = false
    var enableCall: Boolean? = false
    var cancelSource: Int? = null
    var pickedFromPool: Boolean? = false
    var sharedBooking: Boolean? = false
}
