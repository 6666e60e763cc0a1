// Stand-in for stripe-android's PaymentConfiguration (not served here): init only keeps the publishable key.
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor(val publishableKey: String) {

    companion object {
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }
    }
}
