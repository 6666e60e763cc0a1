/*
 * Mutable card-detail request for a customer. The CVC is private and reached only through
 * getcvvNumber and setcvvNumber. The token field has a private setter, so outside code can write
 * it only through setStripePayToken.
 */
package com.dorrafen.driver.model.request

class CustomerCreditCardDetails {
    var customerId: Long? = null
    var paymentTypeId: Int? = null
    var creditCardDetailId: Long? = null
    var cardHolderName: String? = null
    var creditCardNumber: Long? = null
    var validUpToMonth: Int? = null
    var validUpToYear: Int? = null
    private var cvcNumber: Long? = null
    /**
     * Carries the Stripe token despite its name.
     */
    var worldPayToken: String? = null
        private set
    var recurringPaymentAllowed: Boolean? = null
    var tripReservationId: Long? = null

    fun getcvvNumber(): Long? {
        return cvcNumber
    }

    fun setcvvNumber(cvcNumber: Long?) {
        this.cvcNumber = cvcNumber
    }

    // The Stripe token is sent in the worldPayToken field
    fun setStripePayToken(stripePayToken: String) {
        worldPayToken = stripePayToken
    }
}
