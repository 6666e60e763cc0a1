/*
 * Holds an image's id, name, path and pre-signed URL, the same fields as DocumentDetailResponse
 * without mimeType, with a getter and setter for each.
 */
package com.dorrafen.driver.model.response;

/**
 * No constructor is declared, so all four fields start null, and the setters accept any value,
 * including null.
 */
public final class DocumentDetailsList {
    private Long imageId;

    private String imageName;

    private String imagePath;

    private String preSignedUrl;

    public final Long getImageId() {
        return this.imageId;
    }

    public final String getImageName() {
        return this.imageName;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getPreSignedUrl() {
        return this.preSignedUrl;
    }

    public final void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public final void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setPreSignedUrl(String preSignedUrl) {
        this.preSignedUrl = preSignedUrl;
    }

}
