// Stand-in for stripe-android's PaymentMethod (not served here): only its BillingDetails, built with an email.
package com.stripe.android.model

class PaymentMethod private constructor() {

    class BillingDetails private constructor(val email: String?) {

        class Builder {
            private var email: String? = null

            fun setEmail(email: String?): Builder {
                this.email = email
                return this
            }

            fun build(): BillingDetails = BillingDetails(email)
        }
    }
}
