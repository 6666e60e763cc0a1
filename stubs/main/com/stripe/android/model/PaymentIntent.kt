// Stand-in for stripe-android's PaymentIntent (not served here): id and status.
package com.stripe.android.model

class PaymentIntent(
    override val id: String?,
    override val status: StripeIntent.Status?
) : StripeIntent
