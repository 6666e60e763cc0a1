// Stand-in for stripe-android's ConfirmSetupIntentParams (not served here): the card to save and the setup intent's client secret.
package com.stripe.android.model

class ConfirmSetupIntentParams private constructor(
    val paymentMethodCreateParams: PaymentMethodCreateParams,
    val clientSecret: String
) {
    companion object {
        @JvmStatic
        fun create(paymentMethodCreateParams: PaymentMethodCreateParams, clientSecret: String): ConfirmSetupIntentParams =
            ConfirmSetupIntentParams(paymentMethodCreateParams, clientSecret)
    }
}
