/*
 * Holds one trip reservation as a driver sees it: pickup and drop-off addresses with post codes,
 * travel and pick-before times as strings, fare, flight details, passenger and luggage counts,
 * customer contact and rating, stop lists and display flags. Every property is a mutable var with
 * a default, so an instance can be built empty and filled one field at a time.
 */
package com.dorrafen.driver.model

/**
 * As a data class, equals, hashCode and copy use every property, isSelected included, so two trips
 * that differ only in selection are unequal. Most fields default to null, but airportTrip and
 * isSelected default to false and lauggageCount and noOfStops to 0. multiStopPoints is the only
 * list that cannot be null, and all three lists start as empty ArrayLists.
 */
data class CustomerTripResponse(
    var tripReservationId: Long? = null,
    var sourceAddress: String? = null,
    var sourcePostCode: String? = null,
    var destinationAddress: String? = null,
    var destinationPostCode: String? = null,
    var airportTrip: Boolean = false,
    var vehicleTypeName: String? = null,
    var vehicleGroupName: String? = null,
    var distance: Float? = null,
    var travelDateTime: String? = null,
    var travelDateTimeStr: String? = null,
    var pickBefore: String? = null,
    var paymentMode: String? = null,
    var pickBeforeDateTime: String? = null,
    var pickBeforeUTCDateTime: String? = null,
    var estimatedDriverTripFare: Float? = null,
    var flightNumber: String? = null,
    var flightDatetime: String? = null,
    var passangerCount: Int? = null,
    var lauggageCount: Int? = 0,
    var noOfStops: Int? = 0,
    var adminNotes: String? = null,
    var remarks: String? = null,
    var bookingId: String? = null,
    var referenceNo: String? = null,
    var customerFirstName: String? = null,
    var customerLastName: String? = null,
    var customerMobileNo: String? = null,
    var customerEmailId: String? = null,
    var customerAverageRating: Float? = null,
    var customerImagePath: String? = null,
    var utctravelDateTime: String? = null,
    var guest: String? = null,
    var isSelected: Boolean = false,
    var multiStopPoints: List<JobOfferMultiStops> = ArrayList(),
    var stopsPostCodeArray: List<JobOfferMultiStops>? = ArrayList(),
    var stopsArray: List<OfferStop>? = ArrayList(),
    var sourceAirportDetailId: Double? = null,
    var destinationAirportDetailId: Double? = null,
    var smallRouteImagePath: String? = null,
    var showB2BNameToDriver: Boolean? = null,
    var b2BCompanyName: String? = null,
    var showBookingTermsConditionsToDriver: Boolean? = null
)
