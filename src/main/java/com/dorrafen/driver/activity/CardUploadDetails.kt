/*
 * Holds the ids and flags for one card upload; every field has a default of zero, empty, false or
 * null.
 */
package com.dorrafen.driver.activity

data class CardUploadDetails(
    var creditCardDetailId: Long = 0,
    var customerDetailId: Long = 0,
    var driverDetailId: Long = 0,
    var b2BAccountDetailId: Long = 0,
    var stripePaymentMethodId: String = "",
    var initiatedFromBooking: Boolean = false,
    var defaultCard: Boolean = false,
    var paymentId: Long = 0,
    var paymentTypeId: Long? = null,
)
