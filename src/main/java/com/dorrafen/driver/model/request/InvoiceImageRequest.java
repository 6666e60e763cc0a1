/*
 * Attaches an image to a trip reservation. The image value is held as a String alongside its id,
 * name and MIME type, and tripReservationId names the reservation. Nothing is decoded or checked
 * here, so a mismatch between mimeType and image is not caught.
 */
package com.dorrafen.driver.model.request;

/**
 * InvoiceImageRequest
 */

public final class InvoiceImageRequest {

    private String image;
    private Long imageId;
    private String imageName;
    private String mimeType;
    /**
     * A boxed Long, so a request built without it reads null rather than 0.
     */
    private Long tripReservationId;

    public String getImage() {
        return image;
    }

    public Long getImageId() {
        return imageId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Long getTripReservationId() {
        return tripReservationId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }
}
