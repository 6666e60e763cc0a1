/*
 * Holds trip fields, most paired with a pre-prefixed twin, defaulting to empty strings or false.
 */
package com.dorrafen.driver.model

/**
 * Only the reservation id is read-only; every other property stays reassignable.
 */
class ChangeTripStatus(val tripReservationId: Long = 0,
var status:String = "",
var sourceAddress:String = "",
var preSourceAddress:String = "",
var destinationAddress:String = "",
var preDestinationAddress:String = "",
var travelDateTime:String = "",
var preTravelDateTime:String = "",
var vehicleType:String = "",
var preVehicleType:String = "",
var estimatedDriverPrice:String = "",
var preEstimatedDriverPrice:String = "",
var airportTrip:Boolean = false,
var requestExpireOn:String = "")
