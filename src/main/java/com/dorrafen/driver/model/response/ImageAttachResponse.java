/*
 * Holds the result of attaching one image: its numeric id, a stored path and a separate pre-signed
 * URL string, each stored and read through plain accessors and null until set.
 */
package com.dorrafen.driver.model.response;

public final class ImageAttachResponse {
    private Long imageId;
    private String imagePath;
    private String imagePreSignedUrl;

    public final Long getImageId() {
        return imageId;
    }

    public final String getImagePath() {
        return imagePath;
    }

    public final String getImagePreSignedUrl() {
        return imagePreSignedUrl;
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
}
