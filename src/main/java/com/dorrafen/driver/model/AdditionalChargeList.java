/*
 * Holds one charge request entry as a mutable bean whose getters return exactly what the setters
 * stored. The approved amount and quantity are Doubles, the ids are Integer or Long, and a nested
 * list of InvoiceLineItem objects hangs off lineItems. Every field starts as null.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class AdditionalChargeList implements Serializable {

	/**
	 * No derived total is computed here; callers combine approvedLineItemAmount and
	 * approvedLineItemQty themselves.
	 */
	private Double approvedLineItemAmount;
    private Double approvedLineItemQty;
    /**
     * A boxed Boolean that may be null, true or false; unboxing null in a condition throws
     * NullPointerException.
     */
    private Boolean enableQtyBaseRequest;
    private Boolean invProcessed;
    private Integer invoiceLineItemId;
    private String invoiceLineItemName;
    private Long invoiceableTripReqLineItemDetailId;

    /**
     * Stored and returned by reference: the getter hands out this same ArrayList, so adding or
     * removing items through it changes this object, and a list never set stays null.
     */
    private ArrayList<InvoiceLineItem> lineItems;

    private String rejectedReason;
    private Integer requestUnit;
    /**
     * status and statusStr are set independently; neither setter updates the other.
     */
    private Integer status;
    private String statusStr;

    public Double getApprovedLineItemAmount() {
        return approvedLineItemAmount;
    }

    public void setApprovedLineItemAmount(Double approvedLineItemAmount) {
        this.approvedLineItemAmount = approvedLineItemAmount;
    }

    public Double getApprovedLineItemQty() {
        return approvedLineItemQty;
    }

    public void setApprovedLineItemQty(Double approvedLineItemQty) {
        this.approvedLineItemQty = approvedLineItemQty;
    }

    public Boolean getEnableQtyBaseRequest() {
        return enableQtyBaseRequest;
    }

    public void setEnableQtyBaseRequest(Boolean enableQtyBaseRequest) {
        this.enableQtyBaseRequest = enableQtyBaseRequest;
    }

    public Boolean getInvProcessed() {
        return invProcessed;
    }

    public void setInvProcessed(Boolean invProcessed) {
        this.invProcessed = invProcessed;
    }

    public Integer getInvoiceLineItemId() {
        return invoiceLineItemId;
    }

    public void setInvoiceLineItemId(Integer invoiceLineItemId) {
        this.invoiceLineItemId = invoiceLineItemId;
    }

    public String getInvoiceLineItemName() {
        return invoiceLineItemName;
    }

    public void setInvoiceLineItemName(String invoiceLineItemName) {
        this.invoiceLineItemName = invoiceLineItemName;
    }

    public Long getInvoiceableTripReqLineItemDetailId() {
        return invoiceableTripReqLineItemDetailId;
    }

    public void setInvoiceableTripReqLineItemDetailId(Long invoiceableTripReqLineItemDetailId) {
        this.invoiceableTripReqLineItemDetailId = invoiceableTripReqLineItemDetailId;
    }

    public ArrayList<InvoiceLineItem> getLineItems() {
        return lineItems;
    }

    public void setLineItems(ArrayList<InvoiceLineItem> lineItems) {
        this.lineItems = lineItems;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public Integer getRequestUnit() {
        return requestUnit;
    }

    public void setRequestUnit(Integer requestUnit) {
        this.requestUnit = requestUnit;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
