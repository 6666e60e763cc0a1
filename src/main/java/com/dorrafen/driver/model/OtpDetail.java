/*
 * Pairs an OTP string with a user GUID in a plain mutable holder; the setters store whatever they
 * get, including null.
 */
package com.dorrafen.driver.model;

public final class OtpDetail {
    private String otp;
    private String userGUID;

    public final String getOtp() {
        return otp;
    }

    public final String getUserGUID() {
        return userGUID;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }
}
