/*
 * Holds the email id and app type of a password reset request.
 */
package com.dorrafen.driver.model;

public final class ForgotPassword {

    /**
     * A primitive short, so it reads 0 until set and cannot be null.
     */
    private short appType;
    private String emailId;

    public final short getAppType() {
        return appType;
    }

    public final String getEmailId() {
        return emailId;
    }

    public final void setAppType(short appType) {
        this.appType = appType;
    }

    public final void setEmailId(String emailId) {
        this.emailId = emailId;
    }

}
