/*
 * Records one profile change request: an image id and path, creation and action times as text, a
 * numeric status with its text form, and remarks. It is serializable and fully mutable, with no
 * checks between fields.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class ProfileChangeRequestDetail implements Serializable {
    private String actionOn;
    /**
     * createdOn and actionOn are plain Strings; nothing here orders them or requires actionOn to
     * come after createdOn.
     */
    private String createdOn;
    /**
     * An Integer here but a Long in PersonalInfo.imageId, so copying between them needs a
     * conversion.
     */
    private Integer imageId;
    private String imagePath;
    private String remarks;
    /**
     * status and statusStr are set separately, and nothing keeps them consistent.
     */
    private Integer status;
    private String statusStr;

    public final String getActionOn() {
        return this.actionOn;
    }

    public final String getCreatedOn() {
        return this.createdOn;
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

    public final void setActionOn(String actionOn) {
        this.actionOn = actionOn;
    }

    public final void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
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
}
