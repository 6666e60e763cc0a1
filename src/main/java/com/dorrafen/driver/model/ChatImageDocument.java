package com.dorrafen.driver.model;

/**
 * Represents an image document attachment in a chat message.
 */
public final class ChatImageDocument {
    /**
     * Explicit no-argument constructor; all three fields stay null until set.
     */
    public ChatImageDocument() {
    }
    private String contentType;
    private String fileFormat;
    private String name;

    /**
     * Returns the MIME content type.
     */
    public final String getContentType() {
        return this.contentType;
    }

    /**
     * Returns the file format/extension.
     */
    public final String getFileFormat() {
        // fileFormat and contentType are set separately, and nothing keeps them consistent with
        // each other or with name.
        return this.fileFormat;
    }

    /**
     * Returns the document name.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Sets the MIME content type.
     */
    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Sets the file format/extension.
     */
    public final void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    /**
     * Sets the document name.
     */
    public final void setName(String name) {
        this.name = name;
    }
}
