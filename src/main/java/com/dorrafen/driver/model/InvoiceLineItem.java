/*
 * Describes one requested invoice line: its date, remarks, requester, requested amount and
 * quantity, and any proof documents. The class is serializable, so when proofDocuments is non-null
 * each of its elements must be serializable as well.
 */
package com.dorrafen.driver.model;

import com.dorrafen.driver.model.response.InvoiceImageResponse;

import java.io.Serializable;
import java.util.ArrayList;

public final class InvoiceLineItem implements Serializable {

    private String invoiceLineItemDate;
    private String lineItemRemarks;
    /**
     * Stored apart from proofDocuments and never derived from it. A true flag with a null or empty
     * list can occur, so readers should check the list itself.
     */
    private Boolean proofDocsAvailable;
    private ArrayList<InvoiceImageResponse> proofDocuments;
    private String requestedBy;
    /**
     * A boxed Double, null until set. Nothing here multiplies it by the quantity.
     */
    private Double requestedLineItemAmount;
    private Double requestedLineItemQty;

    public final String getInvoiceLineItemDate() {
        return invoiceLineItemDate;
    }

    public final String getLineItemRemarks() {
        return lineItemRemarks;
    }

    public final Boolean getProofDocsAvailable() {
        return proofDocsAvailable;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it also change this
     * item.
     */
    public final ArrayList<InvoiceImageResponse> getProofDocuments() {
        return proofDocuments;
    }

    public final String getRequestedBy() {
        return requestedBy;
    }

    public final Double getRequestedLineItemAmount() {
        return requestedLineItemAmount;
    }

    public final Double getRequestedLineItemQty() {
        return requestedLineItemQty;
    }

    public final void setInvoiceLineItemDate(String invoiceLineItemDate) {
        this.invoiceLineItemDate = invoiceLineItemDate;
    }

    public final void setLineItemRemarks(String lineItemRemarks) {
        this.lineItemRemarks = lineItemRemarks;
    }

    public final void setProofDocsAvailable(Boolean proofDocsAvailable) {
        this.proofDocsAvailable = proofDocsAvailable;
    }

    public final void setProofDocuments(ArrayList<InvoiceImageResponse> proofDocuments) {
        this.proofDocuments = proofDocuments;
    }

    public final void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public final void setRequestedLineItemAmount(Double requestedLineItemAmount) {
        this.requestedLineItemAmount = requestedLineItemAmount;
    }

    public final void setRequestedLineItemQty(Double requestedLineItemQty) {
        this.requestedLineItemQty = requestedLineItemQty;
    }

}
