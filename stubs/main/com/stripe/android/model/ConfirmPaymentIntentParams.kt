// Stand-in for stripe-android's ConfirmPaymentIntentParams (not served here): the card to pay with and the payment intent's client secret.
package com.stripe.android.model

class ConfirmPaymentIntentParams private constructor(
    val paymentMethodCreateParams: PaymentMethodCreateParams,
    val clientSecret: String
) {
    companion object {
        @JvmStatic
        fun createWithPaymentMethodCreateParams(
            paymentMethodCreateParams: PaymentMethodCreateParams,
            clientSecret: String
        ): ConfirmPaymentIntentParams = ConfirmPaymentIntentParams(paymentMethodCreateParams, clientSecret)
    }
}
