package com.dorrafen.driver.model;

/**
 * Request body for changing the driver's password.
 */
public final class ChangePasswordDetails {

    /**
     * Fields start null. There is no toString override, so the default Object form, which shows no
     * field values, is what printing this object gives.
     */
    private String newPassword;
    private String oldPassword;
    private Long userId;

    /**
     * Returns the new password.
     */
    public final String getNewPassword() {
        return this.newPassword;
    }

    /**
     * Returns the current password for verification.
     */
    public final String getOldPassword() {
        return this.oldPassword;
    }

    /**
     * Returns the user identifier.
     */
    public final Long getUserId() {
        return this.userId;
    }

    /**
     * Sets the new password.
     */
    public final void setNewPassword(final String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * Sets the current password for verification.
     */
    public final void setOldPassword(final String oldPassword) {
        this.oldPassword = oldPassword;
    }

    /**
     * Sets the user identifier.
     */
    public final void setUserId(final Long userId) {
        this.userId = userId;
    }

}
