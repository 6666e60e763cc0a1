package com.dorrafen.driver.model;

/**
 * Response containing a pre-signed URL for uploading a chat file.
 */
public final class ChatPreSignResponse {
    /**
     * There is no constructor, so every field is null until its setter runs.
     */
    private String presignedUrl;
    private String roomId;
    private String name;
    private String filePath;

    /**
     * Returns the file path.
     */
    public final String getFilePath() {
        // filePath and name are independent; neither is derived from the other or from the URL.
        return this.filePath;
    }

    /**
     * Returns the file name.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Returns the pre-signed upload URL.
     */
    public final String getPresignedUrl() {
        // Stored as received; the URL is not checked or parsed here.
        return this.presignedUrl;
    }

    /**
     * Returns the chat room identifier.
     */
    public final String getRoomId() {
        return this.roomId;
    }

    /**
     * Sets the file path.
     */
    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Sets the file name.
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the pre-signed upload URL.
     */
    public final void setPresignedUrl(String presignedUrl) {
        this.presignedUrl = presignedUrl;
    }

    /**
     * Sets the chat room identifier.
     */
    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
