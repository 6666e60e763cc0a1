/*
 * Request carrying a driver's identifiers and a Stripe token that outside code can set only
 * through setDriverstripePayToken.
 */
package com.dorrafen.driver.model.request

class DriverCreditCardDetails {
    var driverId: Long? = null
    var userGUID: String? = null
    var driverStripeToken: String? = null
        private set

    fun setDriverstripePayToken(driverStripeToken: String) {
        this.driverStripeToken = driverStripeToken
    }
}
