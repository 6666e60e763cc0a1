/*
 * Holds a trip reservation's details: fixed reservation and driver ids plus mutable channel,
 * status, addresses, times, vehicle, price and airport flag.
 */
package com.dorrafen.driver.model

class OnGoingTripChanged(val tripReservationId: Long = 0, val driverId: Long = 0, var socketChannel: String = "", var status: String = "", var sourceAddress: String = "", var destinationAddress: String = "", var travelDateTime: String = "", var vehicleType: String = "", var estimatedDriverPrice: String = "", var airportTrip: Boolean = false, var requestExpireOn: String = "", var type: String? = null)
