/*
 * Carries a self-booking request: customer contact details, source, destination and route points,
 * travel and flight times, counts, payment mode and a custom fare.
 */
package com.dorrafen.driver.model

class RequestSelfBooking {
    var accountName: String? = null

    var adminNotes: String? = null

    var appPlatFormID: Int = 0

    /**
     * Coordinates here and in the source and destination fields are kept as strings, not numbers.
     */
    var currentLocationLat: String? = null

    var currentLocationLong: String? = null

    var customEstimatedFare: Double = 0.0

    /**
     * The customer and driver email fields default to empty text instead of null.
     */
    var customerCountryCode: String = ""

    var customerEmail: String = ""

    var customerFirstName: String = ""

    var customerId: Long? = null

    var customerLatName: String = ""

    var customerMobileNo: String = ""

    var destinationAddress: String? = null

    var destinationLat: String? = null

    var destinationLong: String? = null

    var driverDetailId: Long? = null

    var driverEmailId: String = ""

    var flightDatetime: String? = null

    var flightNumber: String? = null

    var lauggageCount: Int? = null

    var passangerCount: Int? = null

    var paymentMode: Int? = null

    var routePointsAry: ArrayList<String>? = ArrayList()

    var sourceAddress: String? = null

    var sourceLat: String? = null

    var sourceLong: String? = null

    var sourceTimeZone: String? = null

    var travelDateTime: String? = null

}
