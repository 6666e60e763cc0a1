/*
 * Describes a profile image by id, file name and MIME type only. Unlike DriverDetailsRequest it
 * holds no image value field, just these three nullable fields.
 */
package com.dorrafen.driver.model.request;

/**
 * ProfileImageURL
 */

public final class ProfileImageURL {

    private Long imageId;
    private String imageName;
    private String mimeType;

    public Long getImageId() {
        return imageId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getMimeType() {
        return mimeType;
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
}
