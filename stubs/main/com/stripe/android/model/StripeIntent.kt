// Stand-in for stripe-android's StripeIntent (not served here): an intent's id and the statuses the app tests for.
package com.stripe.android.model

interface StripeIntent {
    val id: String?
    val status: Status?

    enum class Status {
        Succeeded,
        RequiresCapture,
        RequiresPaymentMethod
    }
}
