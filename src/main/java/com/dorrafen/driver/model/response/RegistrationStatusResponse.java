/*
 * Mutable holder for a driver's registration state: bank account flags, status codes, a driver
 * code and support contact strings, each behind a plain getter and setter with no checks or
 * derived values.
 */
package com.dorrafen.driver.model.response;

public final class RegistrationStatusResponse {
    /**
     * The two bank flags are separate Booleans, and nothing prevents bankAccountVerified being
     * true while bankAccountAdded is false or null.
     */
    private Boolean bankAccountAdded;
    private Boolean bankAccountVerified;
    private String driverCode;
    /**
     * Three numeric status codes sit beside one text form, and registrationStatusStr is never
     * computed from driverRegistrationStatus, so setting one leaves the other unchanged.
     */
    private Integer driverRegistrationStatus;
    private Integer driverStatus;
    private String registrationStatusStr;
    /**
     * The support contact values are stored as raw strings with no format check.
     */
    private String supportEmailId;
    private String supportPhoneNo;
    private Integer userStatus;

    public final Boolean getBankAccountAdded() {
        return this.bankAccountAdded;
    }

    public final Boolean getBankAccountVerified() {
        return this.bankAccountVerified;
    }

    public final String getDriverCode() {
        return this.driverCode;
    }

    public final Integer getDriverRegistrationStatus() {
        return this.driverRegistrationStatus;
    }

    public final Integer getDriverStatus() {
        return this.driverStatus;
    }

    public final String getRegistrationStatusStr() {
        return this.registrationStatusStr;
    }

    public final String getSupportEmailId() {
        return this.supportEmailId;
    }

    public final String getSupportPhoneNo() {
        return this.supportPhoneNo;
    }

    public final Integer getUserStatus() {
        return this.userStatus;
    }

    public final void setBankAccountAdded(Boolean bankAccountAdded) {
        this.bankAccountAdded = bankAccountAdded;
    }

    public final void setBankAccountVerified(Boolean bankAccountVerified) {
        this.bankAccountVerified = bankAccountVerified;
    }

    public final void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    /**
     * This accepts any Integer, null included, because this class holds no list of valid codes.
     */
    public final void setDriverRegistrationStatus(Integer driverRegistrationStatus) {
        this.driverRegistrationStatus = driverRegistrationStatus;
    }

    public final void setDriverStatus(Integer driverStatus) {
        this.driverStatus = driverStatus;
    }


    public final void setRegistrationStatusStr(String registrationStatusStr) {
        this.registrationStatusStr = registrationStatusStr;
    }

    public final void setSupportEmailId(String supportEmailId) {
        this.supportEmailId = supportEmailId;
    }

    public final void setSupportPhoneNo(String supportPhoneNo) {
        this.supportPhoneNo = supportPhoneNo;
    }

    /**
     * This overwrites userStatus only, since driverStatus and driverRegistrationStatus are kept
     * separately.
     */
    public final void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }
}
