/*
 * Describes one change request on a document: its id, an image string, the request and update
 * dates as text, remarks, and a status given both as text and as an id. It is serializable, and
 * each field is set independently.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class RequestDeActiveDoc implements Serializable {
    /**
     * A boxed Long, so it reads null until set; unboxing it to long before then throws
     * NullPointerException.
     */
    private Long changeRequestId;
    private String image;
    /**
     * lastUpdatedOn and requestedDate are text; nothing here checks their format or that one comes
     * after the other.
     */
    private String lastUpdatedOn;
    private String remarks;
    private String requestedDate;
    /**
     * status and statusId are two separate fields; setting one does not update the other.
     */
    private String status;
    private Integer statusId;

    public final Long getChangeRequestId() {
        return this.changeRequestId;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLastUpdatedOn() {
        return this.lastUpdatedOn;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final String getRequestedDate() {
        return this.requestedDate;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Integer getStatusId() {
        return this.statusId;
    }

    public final void setChangeRequestId(Long changeRequestId) {
        this.changeRequestId = changeRequestId;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setLastUpdatedOn(String lastUpdatedOn) {
        this.lastUpdatedOn = lastUpdatedOn;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final void setRequestedDate(String requestedDate) {
        this.requestedDate = requestedDate;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }
}
