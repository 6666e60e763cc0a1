// Stand-in for stripe-android's PaymentMethodCreateParams (not served here): a card with its billing details.
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(
    val card: Card,
    val billingDetails: PaymentMethod.BillingDetails?,
    val metadata: Map<String, String>?
) {
    /** The card as typed into CardInputWidget. */
    class Card(
        val number: String?,
        val expiryMonth: Int?,
        val expiryYear: Int?,
        val cvc: String?,
        val postalCode: String?
    )

    companion object {
        @JvmStatic
        fun create(
            card: Card,
            billingDetails: PaymentMethod.BillingDetails?,
            metadata: Map<String, String>?
        ): PaymentMethodCreateParams = PaymentMethodCreateParams(card, billingDetails, metadata)
    }
}
