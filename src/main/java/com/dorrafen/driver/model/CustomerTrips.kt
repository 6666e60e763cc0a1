/*
 * Mutable holder for a customer trip record, carrying trip, reservation, driver, location, fare
 * and status values. Every field except airportDetail is nullable and starts as null, so readers
 * must handle missing values. airportDetail maps to the JSON key "AirportDetail" through Gson's
 * SerializedName and defaults to an empty string.
 */
package com.dorrafen.driver.model

import com.google.gson.annotations.SerializedName

class CustomerTrips {
    var recordsCount: Int? = null
    var travelDateTime: String? = null
    var tripReservationDateTime: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var tripId: Long? = null
    var tripReservationId: Long? = null
    var customerId: Long? = null
    var tripRequestId: Long? = null
    var tripReservationStatus: Int? = null
    var destinationLat: Double? = null
    var sourceLong: Double? = null
    var sourceLat: Double? = null
    var destinationLong: Double? = null
    var sourceAddress: String? = null
    var destinationAddress: String? = null
    var distance: Float? = null
    var driverId: Long? = null
    var estimatedTime: String? = null
    var estimatedFare: Double? = null
    var tripReservationType: Int? = null
    /**
     * Payment mode is an Int here, while ConnectingJobResponse stores it as a String.
     */
    var paymentMode: Int? = null
    var tripReservationDriverId: Long? = null
    var tripReservationDriverStatus: Int? = null
    var tripStatus: Int? = null
    var tripReservationStatusHistory: Int? = null
    var driverRating: Int? = null
    var tripReservationStatusUpdatedBy: Int? = null
    var tripStatusUpdatedBy: Int? = null
    var minRate: Float? = null
    var ratePerMile: Float? = null
    var updatedPaymentMode: Int? = null
    var sourceTimeZone: String? = null
    var utcTravelEndDateTime: String? = null

    @SerializedName("AirportDetail")
    var airportDetail: String = ""

}
