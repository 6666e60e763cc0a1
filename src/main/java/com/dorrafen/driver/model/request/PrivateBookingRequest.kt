/*
 * Mutable request describing a private booking: source and destination locations, travel time and
 * time zone, customer contact fields, a custom fare and a list of stops.
 */
package com.dorrafen.driver.model.request

import com.dorrafen.driver.model.Location

class PrivateBookingRequest {
    /**
     * Starts at 0.0 rather than null, so the fare always has a value even when unset.
     */
    var customEstimatedFare: Double = 0.0
    var sourceLocation: Location? = null
    var destinationLocation: Location? = null
    var travelDateTime: String? = null
    var sourceTimeZone: String? = null
    var customerId: Long? = null
    var paymentModeId: Int? = null
    var customerFirstName: String = ""
    var customerLastName: String = ""
    var customerEmail: String = ""
    var countryId: Int? = 0
    var customerMobileNo: String = ""
    var currentLocation: Location? = null
    var driverDetailId: Long? = null
    var appPlatformId: Int = 0
    var remarks: String? = ""
    var multiStopsAry: List<Stops> = ArrayList()

}
