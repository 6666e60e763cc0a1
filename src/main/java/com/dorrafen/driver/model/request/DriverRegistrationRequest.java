/*
 * Collects a new registration: name, email, mobile number, country code, password and the
 * registering app's device and platform details. Every field is set and read directly. userType
 * and status start at 2 and 3, so a request whose caller never sets them still carries those
 * numbers, while the other boxed fields start null. allDriver is a primitive and reads false until
 * set.
 */
package com.dorrafen.driver.model.request;

/**
 * DriverRegistrationRequest
 */

public final class DriverRegistrationRequest {

    /**
     * As a primitive boolean this can never be null. Its accessor uses the get prefix,
     * getAllDriver, rather than is.
     */
    private boolean allDriver;
    private String countryCode;
    private String emailId;
    /**
     * The token is held as free text and returned unchanged, with no length or format check.
     */
    private String deviceRegistrationToken;
    private String lastName;
    private String appDeviceModel;
    /**
     * The default of 2 applies only at construction. Calling setUserType(null) leaves null, not 2,
     * so readers that unbox it would throw.
     */
    private Integer userType = 2;
    private String mobileNo;
    private String firstName;
    /**
     * Held exactly as set; getPassword returns the same string.
     */
    private String password;
    /**
     * The same rule holds here: the starting value 3 survives only until setStatus is called, and
     * null is accepted.
     */
    private Integer status = 3;
    private String appDeviceName;
    private String appDeviceLocale;
    /**
     * appInfoId, appPlatformVer and appPlatformId, together with the device name, model and locale
     * fields, describe the calling app. All of them are optional and null until set.
     */
    private Integer appInfoId;
    private String appPlatformVer;
    private Integer appPlatformId;

    public boolean getAllDriver() {
        return allDriver;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getDeviceRegistrationToken() {
        return deviceRegistrationToken;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAppDeviceModel() {
        return appDeviceModel;
    }

    public Integer getUserType() {
        return userType;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPassword() {
        return password;
    }

    public Integer getStatus() {
        return status;
    }

    public String getAppDeviceName() {
        return appDeviceName;
    }

    public String getAppDeviceLocale() {
        return appDeviceLocale;
    }

    public Integer getAppInfoId() {
        return appInfoId;
    }

    public String getAppPlatformVer() {
        return appPlatformVer;
    }

    public Integer getAppPlatformId() {
        return appPlatformId;
    }

    public void setAllDriver(boolean allDriver) {
        this.allDriver = allDriver;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setDeviceRegistrationToken(String deviceRegistrationToken) {
        this.deviceRegistrationToken = deviceRegistrationToken;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAppDeviceModel(String appDeviceModel) {
        this.appDeviceModel = appDeviceModel;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setAppDeviceName(String appDeviceName) {
        this.appDeviceName = appDeviceName;
    }

    public void setAppDeviceLocale(String appDeviceLocale) {
        this.appDeviceLocale = appDeviceLocale;
    }

    public void setAppInfoId(Integer appInfoId) {
        this.appInfoId = appInfoId;
    }

    public void setAppPlatformVer(String appPlatformVer) {
        this.appPlatformVer = appPlatformVer;
    }

    public void setAppPlatformId(Integer appPlatformId) {
        this.appPlatformId = appPlatformId;
    }
}
