/*
 * Links an image id to a stored path and an external reference string. The three fields are
 * independent, start null, and are read and written directly with no checks.
 */
package com.dorrafen.driver.model.request;

/**
 * ImagePathRequest
 */

public final class ImagePathRequest {

    private String extReference;
    private Long imageId;
    private String imagePath;

    public String getExtReference() {
        return extReference;
    }

    public Long getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setExtReference(String extReference) {
        this.extReference = extReference;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
