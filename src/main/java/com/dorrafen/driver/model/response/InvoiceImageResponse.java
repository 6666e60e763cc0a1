/*
 * Describes one invoice image for a trip reservation, pairing the image's id, path and URLs with a
 * local path and an uploaded flag. It implements Serializable so it can be written with standard
 * Java serialization. Accessors store and return values unchanged.
 */
package com.dorrafen.driver.model.response;

import java.io.Serializable;

public final class InvoiceImageResponse implements Serializable {
    private Long imageId;
    private String imagePath;
    private String imagePreSignedUrl;
    /**
     * isUploaded starts false and localPath starts as an empty string, so both are non-null on a
     * fresh instance while the other fields read null.
     */
    private Boolean isUploaded = false;
    private String localPath = "";
    /**
     * preSignedUrl and imagePreSignedUrl are separate fields with separate accessors, and setting
     * one does not fill the other.
     */
    private String preSignedUrl;
    private Long tripReservationId;

    public final Long getImageId() {
        return imageId;
    }

    public final String getImagePath() {
        return imagePath;
    }

    public final String getImagePreSignedUrl() {
        return imagePreSignedUrl;
    }

    public final String getLocalPath() {
        return localPath;
    }

    public final String getPreSignedUrl() {
        return preSignedUrl;
    }

    public final Long getTripReservationId() {
        return tripReservationId;
    }

    /**
     * Uses an is-style name but returns a boxed Boolean, which is null if setUploaded(null) was
     * called.
     */
    public final Boolean isUploaded() {
        return isUploaded;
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

    public final void setPreSignedUrl(String preSignedUrl) {
        this.preSignedUrl = preSignedUrl;
    }

    public final void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

    public final void setUploaded(Boolean isUploaded) {
        this.isUploaded = isUploaded;
    }
}
