/*
 * Mutable holder for one invoice line item request: what was requested and what was approved, as
 * amounts and quantities, plus its status, remarks, rejection reason and flags. Requested,
 * approved and plain line item values sit in separate fields that no method compares or derives
 * from one another. Any agreement between them must therefore come from whoever fills the object.
 * Every field starts null, and each setter stores its argument unchanged.
 */
package com.dorrafen.driver.model.response;

public final class RequestedListResponse {

    /**
     * The approved and requested values come in matching Double-amount and Integer-quantity pairs,
     * and reading an unset one into a primitive throws NullPointerException on unboxing.
     */
    private Double approvedLineItemAmount;
    private Integer approvedLineItemQty;

    /**
     * This is only a flag, and no method here chooses between the amount fields and the quantity
     * fields based on it.
     */
    private Boolean enableQtyBaseRequest;
    private Boolean invProcessed;
    /**
     * The date is kept as an unparsed string.
     */
    private String invoiceLineItemDate;
    /**
     * invoiceLineItemId and invoiceableTripReqDetId are Integer, unlike the Long ids in the other
     * response classes, so they cannot hold values above Integer.MAX_VALUE (2147483647).
     */
    private Integer invoiceLineItemId;
    private String invoiceLineItemName;
    private Integer invoiceableTripReqDetId;
    /**
     * lineItemAmount is a third amount field beside the requested and approved ones, and nothing
     * here makes it equal to either.
     */
    private Double lineItemAmount;
    private String lineItemRemarks;
    private Boolean proofDocsAvailable;
    /**
     * This is set independently of status, so a rejection reason can be present whatever status
     * holds.
     */
    private String rejectedReason;
    private Integer requestUnit;
    private Boolean requestedByDriver;
    private Double requestedLineItemAmount;
    private Integer requestedLineItemQty;
    /**
     * The numeric status and its text form statusStr are stored separately, so updating one
     * through its setter leaves the other stale.
     */
    private Integer status;
    private String statusStr;
    /**
     * This is a plain Integer with no bounds and is not checked against any stop count.
     */
    private Integer stopNo;

    public final Double getApprovedLineItemAmount() {
        return this.approvedLineItemAmount;
    }

    public final Integer getApprovedLineItemQty() {
        return this.approvedLineItemQty;
    }

    public final Boolean getEnableQtyBaseRequest() {
        return this.enableQtyBaseRequest;
    }

    public final Boolean getInvProcessed() {
        return this.invProcessed;
    }

    public final String getInvoiceLineItemDate() {
        return this.invoiceLineItemDate;
    }

    public final Integer getInvoiceLineItemId() {
        return this.invoiceLineItemId;
    }

    public final String getInvoiceLineItemName() {
        return this.invoiceLineItemName;
    }

    public final Integer getInvoiceableTripReqDetId() {
        return this.invoiceableTripReqDetId;
    }

    public final Double getLineItemAmount() {
        return this.lineItemAmount;
    }

    public final String getLineItemRemarks() {
        return this.lineItemRemarks;
    }

    public final Boolean getProofDocsAvailable() {
        return this.proofDocsAvailable;
    }

    public final String getRejectedReason() {
        return this.rejectedReason;
    }

    public final Integer getRequestUnit() {
        return this.requestUnit;
    }

    public final Boolean getRequestedByDriver() {
        return this.requestedByDriver;
    }

    public final Double getRequestedLineItemAmount() {
        return this.requestedLineItemAmount;
    }

    public final Integer getRequestedLineItemQty() {
        return this.requestedLineItemQty;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final String getStatusStr() {
        return this.statusStr;
    }

    public final Integer getStopNo() {
        return this.stopNo;
    }

    public final void setApprovedLineItemAmount(Double approvedLineItemAmount) {
        this.approvedLineItemAmount = approvedLineItemAmount;
    }

    public final void setApprovedLineItemQty(Integer approvedLineItemQty) {
        this.approvedLineItemQty = approvedLineItemQty;
    }

    public final void setEnableQtyBaseRequest(Boolean enableQtyBaseRequest) {
        this.enableQtyBaseRequest = enableQtyBaseRequest;
    }

    public final void setInvProcessed(Boolean invProcessed) {
        this.invProcessed = invProcessed;
    }

    public final void setInvoiceLineItemDate(String invoiceLineItemDate) {
        this.invoiceLineItemDate = invoiceLineItemDate;
    }

    public final void setInvoiceLineItemId(Integer invoiceLineItemId) {
        this.invoiceLineItemId = invoiceLineItemId;
    }

    public final void setInvoiceLineItemName(String invoiceLineItemName) {
        this.invoiceLineItemName = invoiceLineItemName;
    }

    public final void setInvoiceableTripReqDetId(Integer invoiceableTripReqDetId) {
        this.invoiceableTripReqDetId = invoiceableTripReqDetId;
    }

    public final void setLineItemAmount(Double lineItemAmount) {
        this.lineItemAmount = lineItemAmount;
    }

    public final void setLineItemRemarks(String lineItemRemarks) {
        this.lineItemRemarks = lineItemRemarks;
    }

    public final void setProofDocsAvailable(Boolean proofDocsAvailable) {
        this.proofDocsAvailable = proofDocsAvailable;
    }

    public final void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public final void setRequestUnit(Integer requestUnit) {
        this.requestUnit = requestUnit;
    }

    public final void setRequestedByDriver(Boolean requestedByDriver) {
        this.requestedByDriver = requestedByDriver;
    }

    /**
     * This stores only the requested amount, and approvedLineItemAmount stays untouched until its
     * own setter is called.
     */
    public final void setRequestedLineItemAmount(Double requestedLineItemAmount) {
        this.requestedLineItemAmount = requestedLineItemAmount;
    }

    public final void setRequestedLineItemQty(Integer requestedLineItemQty) {
        this.requestedLineItemQty = requestedLineItemQty;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public final void setStopNo(Integer stopNo) {
        this.stopNo = stopNo;
    }
}
