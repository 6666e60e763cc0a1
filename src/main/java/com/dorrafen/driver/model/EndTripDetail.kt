/*
 * Carries the values for an ended trip: fares, distances, waiting charges, payment state, and
 * customer and driver names and images. Numbers default to zero and strings to empty, apart from a
 * few nullable fields.
 */
package com.dorrafen.driver.model

class EndTripDetail {
    var b2bCompanyName: String? = null
    var customerDetailId: Long = 0
    var distance: Double = 0.0
    var distanceTravelled: Double = 0.0
    var driverDetailId: Long = 0
    /**
     * driverEarning, finalCustomerTripFare and finalDriverTripFare may be null, unlike
     * finalTripFare and driverFinalTripFare, so readers must check them.
     */
    var driverEarning: Double? = null
    var driverFinalTripFare: Double = 0.0
    var finalCustomerTripFare: Double? = null
    var finalDriverTripFare: Double? = null
    var finalTripFare: Double = 0.0
    var paymentMode: Int = 0
    var paymentStatus: Int = 0
    var promoApplied: Boolean = false
    var promoDiscount: Double = 0.0
    var ratePerMile: Double = 0.0
    var timeTravelled: String? = null
    var totalFare: Double = 0.0
    var tripPaymentId: Long = 0
    var tripRequestId: Long = 0
    var tripReservationId: Long = 0
    var waitingCharge: Double = 0.0
    var waitingTime: Int = 0
    var bookingId: String = ""
    var estimatedTime: String = ""
    var paymentModeStr: String = ""
    var customerFirstName: String = ""
    var customerLastName: String = ""
    var customerEmailId: String = ""
    var customerProfileImage: String = ""
    var customerProfileImageType: String = ""
    var driverFirstName: String = ""
    var driverLastName: String = ""
    var driverEmailId: String = ""
    var driverProfileImage: String = ""
    var driverProfileImageType: String = ""
    var remarks: String = ""
}
