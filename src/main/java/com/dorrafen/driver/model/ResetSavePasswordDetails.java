/*
 * Holds a new password together with the OTP and user GUID that go with it. The setters store the
 * strings unchecked, so any length or format rules must be applied by the caller before setting
 * them.
 */
package com.dorrafen.driver.model;

public final class ResetSavePasswordDetails {
    private String newPassword;
    private String otp;
    private String userGUID;

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final String getUserGUID() {
        return this.userGUID;
    }

    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }
}
