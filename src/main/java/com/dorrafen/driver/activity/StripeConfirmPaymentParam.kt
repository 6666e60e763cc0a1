/*
 * Mutable holder for Stripe payment-confirmation values, each defaulting to empty or zero.
 */
package com.dorrafen.driver.activity

data class StripeConfirmPaymentParam(
    var clientSecret: String = "",
    var paymentIntentId: String = "",
    var client_secret: String = "",
    var creditCardDetailId: Long = 0,
    var payIntentStatus: String = ""
)
