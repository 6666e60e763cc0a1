/*
 * Carries the values for an OTP resend: app type, source, user detail id and user GUID, each of
 * which can be replaced through its setter.
 */
package com.dorrafen.driver.model;

public final class ResendOTP {
    private Short appType;
    /**
     * Starts at 1, so an instance that never calls setSource still returns 1 from getSource, while
     * setSource(null) stores null.
     */
    private Integer source = 1;
    private Long userDetailId;
    private String userGUID;

    public final Short getAppType() {
        return this.appType;
    }

    public final Integer getSource() {
        return this.source;
    }

    public final Long getUserDetailId() {
        return this.userDetailId;
    }

    public final String getUserGUID() {
        return this.userGUID;
    }

    public final void setAppType(Short appType) {
        this.appType = appType;
    }

    public final void setSource(Integer source) {
        this.source = source;
    }

    public final void setUserDetailId(Long userDetailId) {
        this.userDetailId = userDetailId;
    }

    public final void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }
}
