/*
 * Holds the details of one trip as a mutable, Serializable set of properties covering the
 * customer, route, stops, payment and feature flags. Each property is a var, so a caller or
 * deserializer fills it after construction. Most start as null and readers must handle that, while
 * several flags, the rate, stop count, rating and stop lists have non-null defaults.
 */
package com.dorrafen.driver.model.response

import com.dorrafen.driver.model.MultiStops
import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a property changes it, and previously serialized instances then fail to deserialize.
 */
class TripDetailsResponse : Serializable {
    var bookingId: String? = null
    var customerDetailId: Long? = null
    var customerFirstName: String? = null
    var customerId: Long? = null
    var customerLasttName: String? = null
    var customerMobileNo: String? = null
    var customerProfileImage: String? = null
    var destinationAddress: String? = null
    /**
     * Coordinates are nullable, so a missing value stays null rather than becoming 0.0, which
     * would be a real position.
     */
    var destinationLat: Double? = null
    var destinationLong: Double? = null
    var distance: Long? = null
    var driverDetailId: Long? = null
    var paymentModeStr: String? = null
    var estimatedTime: String? = null
    var flightNumber: String? = null
    var flightDatetime: String? = null
    var lauggageCount: Int? = null
    var passangerCount: Int? = null
    var remarks: String? = null
    var guestTripRequestId: Long? = null
    var sourceAddress: String? = null
    var sourceLat: Double? = null
    var sourceLong: Double? = null
    var sourceTimeZone: String? = null
    var travelDateTime: String? = null
    var travelDateTimeStr: String? = null
    var uTCTravelDateTime: String? = null
    var tripId: Long? = null
    var tripRequestId: Long? = null
    var tripStatus: Int? = null
    var tripReservationId: Long? = null
    var tripReservationStatus: Int? = null
    var driverFeedBackGiven: Boolean? = null
    var customerFeedBackGiven: Boolean? = null
    var customerLastName: String? = null
    var tripStopId: Long? = null
    var stopNo: Int? = null
    var stopNoStatus: Int? = null
    var remainingFreeWaitingTime: Int? = null
    var estimatedDriverTripFare: Double? = null
    var freeWaitingTime: Int? = null
    var enableWaitingTime: Boolean? = null
    var enableNextStatusLocationRestriction: Boolean? = null
    var nextStatusRadius: Double? = null
    var enableDriverTripCancellation: Boolean? = null
    var cancelSource: Int? = null
    var enableRideReadyLocationRestriction: Boolean? = null
    var rideReadyTripStartRadius: Double? = null
    var utctravelDateTime: String? = null
    var routePointsGeoJSON: String? = null
    var b2BCompanyName: String? = null
    var b2BAccountDetailId: String? = null
    var showB2BNameToDriver: Boolean? = null
    var showBookingTermsConditionsToDriver: Boolean? = null
    var tripCancelInterval: Int? = null
    var remainingTripCancelInterval: Int? = null
    var paymentMode: String? = null
    var paymentModeId: Int? = null
    var paymentStatus: Int? = null
    var tripPaymentId: Long? = null
    var updatedPaymentModeId: Int? = null
    var updatedPaymentMode: String? = null
    /**
     * These start with a value instead of null, so a reader sees false or 0.0 when nothing was
     * set; the types stay nullable, so null can still be assigned.
     */
    var airportTrip: Boolean? = false
    var finalRatePerMile: Double? = 0.0

    var noOfStops: Int? = 0

    /**
     * Starts empty, so iteration works without a null check until null is assigned; serializing
     * with elements present requires MultiStops to be serializable too.
     */
    var multiStopsPoints: ArrayList<MultiStops>? = ArrayList()

    /**
     * The type is non-null, so no null check is needed; nothing here keeps this list,
     * multiStopsPoints and noOfStops in step.
     */
    var stopsArray: List<MultiStops> = ArrayList()

    var customerRating: Double? = 0.0

    var supplierId: String? = null

    var noShowCancelReasonId: Int? = null

    var enableInAppConversation: Boolean? = false


    var cancelOnArrivalMaxRadius: Double? = null


    /**
     * Each messaging and calling option reads false until a value is assigned.
     */
    var enableSMSMasking: Boolean? = false
    var enableSMS: Boolean? = false
    var enableCallMasking: Boolean? = false
    var enableCall: Boolean? = false


    var tripDirection: String? = null
    var pickedFromPool: Boolean? = null


    var tripRouteImagePath: String? = null
    var sharedBooking: Boolean? = false

}
