/*
 * Mutable request for registering bank details: Stripe account, customer and payment-method ids,
 * SWIFT/IBAN or sort code and account number, plus several detail ids.
 */
package com.dorrafen.driver.model.request

class RegisterBankDetails {
    var driverDetailId: Long? = null
    var driverStripeAccID: String = ""
    var stripeCustomerId: String = ""
    var paymentTypeId: Int = 1
    var sWIFTcode: String? = ""
    var iBANcode: String? = ""
    /**
     * Starts true, so the account is flagged default unless the caller sets false.
     */
    var defaultAccount: Boolean = true
    var stripePaymentMethodId: String = ""
    var sessionId: String = ""
    var bankAccountDetailId: Int = 0
    var b2BAccountDetailId: Int = 0
    var sortCode: String? = null
    var accountNumber: String? = null
    var bankDetailId: Long? = null
    var accountName: String? = null
    var customerDetailId: Int = 0
}
