/*
 * Describes one stored image or document by id, name, path, MIME type and a pre-signed URL string.
 * No constructor is declared, so every field is null until set.
 */
package com.dorrafen.driver.model.response;

public final class DocumentDetailResponse {


    private Long imageId;

    private String imageName;

    private String imagePath;

    /**
     * mimeType is the one field here that DocumentDetailsList does not have.
     */
    private String mimeType;

    /**
     * The URL is held as a plain string that nothing here builds or checks.
     */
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

    public final String getMimeType() {
        return this.mimeType;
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

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setPreSignedUrl(String preSignedUrl) {
        this.preSignedUrl = preSignedUrl;
    }
}
