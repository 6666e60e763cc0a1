/*
 * Holds a driver detail id and a user GUID string together with image and profile image data, with
 * a getter and setter for each field and no checks. All eight fields start null, since no
 * constructor is declared.
 */
package com.dorrafen.driver.model.response;

public final class DriverDetailsResponse {

    private Long driverDetailId;

    /**
     * imageId, imageName and imagePath are stored apart from profileImagePath, and nothing here
     * keeps the two paths in step.
     */
    private Long imageId;

    private String imageName;

    private String imagePath;

    private String profileImagePath;

    /**
     * profilePreSignedUrl and profileSignedUrl are separate fields with separate accessors, so
     * setting one does not fill or change the other.
     */
    private String profilePreSignedUrl;

    private String profileSignedUrl;

    /**
     * The GUID is kept as a string and its format is not checked.
     */
    private String userGUID;

    public final Long getDriverDetailId() {
        return this.driverDetailId;
    }

    public final Long getImageId() {
        return this.imageId;
    }

    public final String getImageName() {
        return this.imageName;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getProfileImagePath() {
        return this.profileImagePath;
    }

    public final String getProfilePreSignedUrl() {
        return this.profilePreSignedUrl;
    }

    public final String getProfileSignedUrl() {
        return this.profileSignedUrl;
    }

    public final String getUserGUID() {
        return this.userGUID;
    }

    public final void setDriverDetailId(Long driverDetailId) {
        this.driverDetailId = driverDetailId;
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

    public final void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }

    public final void setProfilePreSignedUrl(String profilePreSignedUrl) {
        this.profilePreSignedUrl = profilePreSignedUrl;
    }

    public final void setProfileSignedUrl(String profileSignedUrl) {
        this.profileSignedUrl = profileSignedUrl;
    }

    public final void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }
}
