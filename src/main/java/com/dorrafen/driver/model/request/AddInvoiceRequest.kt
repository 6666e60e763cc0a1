/*
 * Mutable request body for adding one invoice line item to a trip reservation; every field except
 * the detail id and image list starts null.
 */
package com.dorrafen.driver.model.request

class AddInvoiceRequest {
    var invoiceLineItemId: Int? = null
    var lineItemAmount: Double? = null
    var lineItemRemarks: String? = null
    var invoiceableTripReqLItemDetId: Long = 0
    var tripReservationId: Long? = null
    var requestedLineItemQty: Int? = null
    var requestedQtyOrAmount: Double? = null
    var stopNo: Int? = null
    var invoiceLineItemDate: String? = null
    var proofImageIds: ArrayList<Long> = ArrayList()
}
