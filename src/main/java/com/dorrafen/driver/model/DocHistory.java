/*
 * Records one entry in a document's history as ten nullable fields: number, expiry, image
 * reference, status, remarks and timestamps, with every date kept as a String. It is Serializable
 * and has only getters and setters, with no toString, equals or hashCode. Two instances with equal
 * fields are therefore still unequal under equals, which compares identity.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class DocHistory implements Serializable {
    private String actionOn;
    private String documentExpiryDate;
    private String documentNumber;
    /**
     * imageId and imagePath are set independently, so either can be null while the other holds a
     * value.
     */
    private Integer imageId;
    private String imagePath;
    private String remarks;
    /**
     * status and statusStr have separate setters, and nothing here keeps the numeric and text
     * forms in step.
     */
    private Integer status;
    private String statusStr;
    private String uploadedOn;
    /**
     * A String, not a number, so sorting by it orders text: "10" sorts before "2".
     */
    private String versionId;

    public final String getActionOn() {
        return this.actionOn;
    }

    public final String getDocumentExpiryDate() {
        return this.documentExpiryDate;
    }

    public final String getDocumentNumber() {
        return this.documentNumber;
    }

    public final Integer getImageId() {
        return this.imageId;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final String getStatusStr() {
        return this.statusStr;
    }

    public final String getUploadedOn() {
        return this.uploadedOn;
    }

    public final String getVersionId() {
        return this.versionId;
    }

    public final void setActionOn(String actionOn) {
        this.actionOn = actionOn;
    }

    public final void setDocumentExpiryDate(String documentExpiryDate) {
        this.documentExpiryDate = documentExpiryDate;
    }

    public final void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public final void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public final void setUploadedOn(String uploadedOn) {
        this.uploadedOn = uploadedOn;
    }

    public final void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
