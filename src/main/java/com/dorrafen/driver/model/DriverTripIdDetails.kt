/*
 * Holds one trip's booking, route, fare, payment and reservation status values as mutable
 * properties. Most of them are nullable, so unset values stay null. Three explicit setter
 * functions write the two feedback flags and the airport detail, and the airport detail can change
 * only through its setter.
 */
package com.dorrafen.driver.model

class DriverTripIdDetails {
    /**
     * Public to read but private to write, so code outside the class must call setairportDetail to
     * change it.
     */
    var airportDetail: String? = null
        private set
    /**
     * Unlike most ids here, this one is non-null and starts at 0.
     */
    var b2BAccountDetailId: Long = 0
    var customerId: Long? = null
    var destinationAddress: String? = null
    var destinationLat: Double? = null
    var destinationLong: Double? = null
    var distance: Double? = null
    var driverId: Long? = null
    var estimatedFare: Double? = null
    var estimatedTime: String? = null
    var isCustomerFeedbackGiven: Boolean = false
    var isDriverFeedbackGiven: Boolean = false
    var minRate: Double? = null
    var paymentMode: Int? = null
    var paymentStatus: Int? = null
    var pickCustomerEnableTime: Int? = null
    var ratePerMile: Double? = null
    var rideReadyEnableDistance: Int? = null
    var sourceAddress: String? = null
    var sourceLat: Double? = null
    var sourceLong: Double? = null
    var sourceTimeZone: String? = null
    var totalFare: Double? = null
    var travelDateTime: String? = null
    var tripFare: String? = null
    var tripId: Long? = null
    var tripPaymentId: Long? = null
    var tripRequestId: Long? = null
    var tripReservationDateTime: String? = null
    var tripReservationDriverId: Long? = null
    var tripReservationDriverStatus: Int? = null
    var tripReservationId: Long? = null
    var tripReservationStatus: Int? = null
    var tripReservationStatusHistory: Int? = null
    var tripReservationStatusUpdatedBy: Int? = null
    var tripReservationType: Int? = null
    var tripStatus: Int? = null
    var updatedPaymentMode: Int? = null
    var utcTravelDateTime: String? = null
    var waitingTime: String? = null
    var waitingTimeCharge: String? = null
    /**
     * These three are non-null with defaults, so readers never see null here; supplierId starts as
     * the text "0", not a number.
     */
    var bookingId: String = ""
    var supplierId: String = "0"
    var adminNotes: String = ""

    /**
     * For a property named isCustomerFeedbackGiven, Kotlin's JVM setter is
     * setCustomerFeedbackGiven, so this adds a second, non-clashing name that writes the same
     * property.
     */
    fun setIsCustomerFeedbackGiven(isCustomerFeedbackGiven: Boolean) {
        this.isCustomerFeedbackGiven = isCustomerFeedbackGiven
    }

    fun setIsDriverFeedbackGiven(isDriverFeedbackGiven: Boolean) {
        this.isDriverFeedbackGiven = isDriverFeedbackGiven
    }

    fun setairportDetail(flightDetail: String) {
        airportDetail = flightDetail
    }
}
