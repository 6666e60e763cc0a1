// Stand-in for stripe-android's PaymentIntentResult (not served here): the payment intent a confirmation ended with.
package com.stripe.android

import com.stripe.android.model.PaymentIntent

class PaymentIntentResult(val intent: PaymentIntent)
