/*
 * Holds one page of a document image: the image as a String, its MIME type, and a page number.
 */
package com.dorrafen.driver.model;

public final class DriverDocImage {
    private String image;
    private String mimeType;
    /**
     * Primitive int, so an unset page reads 0 and cannot be told apart from a page explicitly set
     * to 0.
     */
    private int pageNumber;

    public final String getImage() {
        return this.image;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
