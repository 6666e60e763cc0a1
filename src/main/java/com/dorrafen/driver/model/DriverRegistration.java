/*
 * Collects registration input: first and last name, email, country code and mobile number, a
 * password, an int userType, and the DeviceDetail of the device. It only stores values; no format,
 * length or presence check is made.
 */
package com.dorrafen.driver.model;

public final class DriverRegistration {
    /**
     * countryCode and mobileNo are kept as separate Strings, and nothing here joins or checks them
     * together.
     */
    private String countryCode;
    /**
     * Stored by reference, as in DriverLoginDetails, so changes to the passed DeviceDetail show
     * through here.
     */
    private DeviceDetail deviceDetail;
    private String emailId;
    private String firstName;
    private String lastName;
    private String mobileNo;
    private String password;
    /**
     * Primitive int, so an unset userType reads 0, and a JSON body without this key leaves it at
     * 0.
     */
    private int userType;

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final DeviceDetail getDeviceDetail() {
        return this.deviceDetail;
    }

    public final String getEmailId() {
        return this.emailId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final String getPassword() {
        return this.password;
    }

    public final int getUserType() {
        return this.userType;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setDeviceDetail(DeviceDetail deviceDetail) {
        this.deviceDetail = deviceDetail;
    }

    public final void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setUserType(int userType) {
        this.userType = userType;
    }
}
