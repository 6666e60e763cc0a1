// Stand-in for stripe-android's SetupIntent (not served here): id, status and the saved payment method's id.
package com.stripe.android.model

class SetupIntent(
    override val id: String?,
    override val status: StripeIntent.Status?,
    val paymentMethodId: String?
) : StripeIntent
