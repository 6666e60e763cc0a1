package com.dorrafen.driver.model;

import java.io.Serializable;

/**
 * Deactivated document detail (version 2) with a requested document reference.
 */
public final class DeActiveVersion2 implements Serializable {

    /**
     * Date and time are held as a string; no parsing or format check happens here.
     */
    private String deactivatedOn;

    private String deactivatedReason;

    private String documentExpiryDate;

    /**
     * A String here, while ChangeDocument holds documentIdentifier as an Integer.
     */
    private String documentIdentifier;

    private String documentName;

    /**
     * Boxed, so null when never set; unboxing it before then throws NullPointerException.
     */
    private Integer noOfDaysElapsed;

    /**
     * Null until set. The setter stores the given reference without copying, so later changes to
     * that object show here.
     */
    private RequestDeActiveDoc requestedDocument;

    /**
     * Returns the date/time when the document was deactivated.
     */
    public final String getDeactivatedOn() {
        return this.deactivatedOn;
    }

    /**
     * Returns the deactivation reason.
     */
    public final String getDeactivatedReason() {
        return this.deactivatedReason;
    }

    /**
     * Returns the document expiry date.
     */
    public final String getDocumentExpiryDate() {
        return this.documentExpiryDate;
    }

    /**
     * Returns the document identifier code.
     */
    public final String getDocumentIdentifier() {
        return this.documentIdentifier;
    }

    /**
     * Returns the document name.
     */
    public final String getDocumentName() {
        return this.documentName;
    }

    /**
     * Returns the number of elapsed days.
     */
    public final Integer getNoOfDaysElapsed() {
        return this.noOfDaysElapsed;
    }

    /**
     * Returns the requested document reference, if any.
     */
    public final RequestDeActiveDoc getRequestedDocument() {
        return this.requestedDocument;
    }

    /**
     * Sets the deactivated date/time.
     */
    public final void setDeactivatedOn(final String deactivatedOn) {
        this.deactivatedOn = deactivatedOn;
    }

    /**
     * Sets the deactivation reason.
     */
    public final void setDeactivatedReason(final String deactivatedReason) {
        this.deactivatedReason = deactivatedReason;
    }

    /**
     * Sets the document expiry date.
     */
    public final void setDocumentExpiryDate(final String documentExpiryDate) {
        this.documentExpiryDate = documentExpiryDate;
    }

    /**
     * Sets the document identifier code.
     */
    public final void setDocumentIdentifier(final String documentIdentifier) {
        this.documentIdentifier = documentIdentifier;
    }

    /**
     * Sets the document name.
     */
    public final void setDocumentName(final String documentName) {
        this.documentName = documentName;
    }

    /**
     * Sets the number of elapsed days.
     */
    public final void setNoOfDaysElapsed(final Integer noOfDaysElapsed) {
        this.noOfDaysElapsed = noOfDaysElapsed;
    }

    /**
     * Sets the requested document reference.
     */
    public final void setRequestedDocument(
            final RequestDeActiveDoc requestedDocument) {
        this.requestedDocument = requestedDocument;
    }

}
