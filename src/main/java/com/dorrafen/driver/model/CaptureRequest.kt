/*
 * Holds four ids and a payment intent string, defaulting to zero or empty.
 */
package com.dorrafen.driver.model

class CaptureRequest {
     var creditCardDetailId: Long = 0
     var b2bAccountDetailId: Long = 0
     var customerDetailId: Long = 0
     var driverDetailId: Long = 0
     var paymentIntentId: String = ""
}
