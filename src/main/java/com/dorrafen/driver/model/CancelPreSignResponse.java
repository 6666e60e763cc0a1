/*
 * Pairs an image's id and path with a pre-signed URL and a trip reservation id, and also keeps an
 * uploaded flag and a local path string.
 */
package com.dorrafen.driver.model;

import app.utils.PrefKeys;

public final class CancelPreSignResponse {
    private Long imageId;
    private String imagePath;
    private String imagePreSignedUrl;
    private Long tripReservationId;
    private Boolean isUploaded;
    private String localPath;

    /**
     * isUploaded starts as Boolean.FALSE rather than null, and localPath takes whatever
     * PrefKeys.Companion.defaultLocalPath() returns at construction, so each new object holds that
     * value until setLocalPath replaces it.
     */
    public CancelPreSignResponse() {
        this.isUploaded = Boolean.FALSE;
        this.localPath = PrefKeys.Companion.defaultLocalPath();
    }

    public final Long getImageId() {
        return this.imageId;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getImagePreSignedUrl() {
        return this.imagePreSignedUrl;
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    public final Long getTripReservationId() {
        return this.tripReservationId;
    }

    /**
     * Returns a boxed Boolean, so after setUploaded(null) a later unboxing throws
     * NullPointerException.
     */
    public final Boolean isUploaded() {
        return this.isUploaded;
    }

    public final void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setImagePreSignedUrl(String imagePreSignedUrl) {
        this.imagePreSignedUrl = imagePreSignedUrl;
    }

    public final void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public final void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

    public final void setUploaded(Boolean isUploaded) {
        this.isUploaded = isUploaded;
    }
}
