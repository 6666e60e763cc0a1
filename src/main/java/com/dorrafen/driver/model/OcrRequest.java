/*
 * Pairs an image path with a type string. Both are plain strings, null until set, and nothing here
 * checks that the path exists.
 */
package com.dorrafen.driver.model;

public final class OcrRequest {

    private String pathImage;
    private String type;

    public final String getPathImage() {
        return pathImage;
    }

    public final String getType() {
        return type;
    }

    public final void setPathImage(String pathImage) {
        this.pathImage = pathImage;
    }

    public final void setType(String type) {
        this.type = type;
    }

}
