package com.dorrafen.driver.model;

import java.io.Serializable;

/**
 * Request body for updating driver personal details.
 */
public final class ChangePersonalInfo implements Serializable {

    /**
     * There is no constructor, so every field is null until set. A request built with only some
     * setters carries null for the rest.
     */
    private Integer changeRequestType;

    /**
     * countryCode is a string paired with mobileNumber and separate from the numeric
     * homeCountryId. The two are not kept in step here.
     */
    private String countryCode;

    private String email;

    /**
     * homeAddress, homeStreet, homeCity and homePostcode are independent strings; setting one does
     * not derive or clear the others.
     */
    private String homeAddress;

    private String homeCity;

    /**
     * Boxed Integer; unboxing it while unset throws NullPointerException.
     */
    private Integer homeCountryId;

    private String homePostcode;

    private String homeStreet;

    private String mobileNumber;

    /**
     * Stored as given, with no length or digit check.
     */
    private String otp;

    /**
     * A free string; nothing here checks it against known zone ids.
     */
    private String timezone;

    private String userGUID;

    /**
     * Returns the change request type.
     */
    public final Integer getChangeRequestType() {
        // May be null when never set, so do not unbox it without a check.
        return this.changeRequestType;
    }

    /**
     * Returns the country code for the mobile number.
     */
    public final String getCountryCode() {
        return this.countryCode;
    }

    /**
     * Returns the email address.
     */
    public final String getEmail() {
        return this.email;
    }

    /**
     * Returns the home address.
     */
    public final String getHomeAddress() {
        return this.homeAddress;
    }

    /**
     * Returns the home city.
     */
    public final String getHomeCity() {
        return this.homeCity;
    }

    /**
     * Returns the home country identifier.
     */
    public final Integer getHomeCountryId() {
        return this.homeCountryId;
    }

    /**
     * Returns the home postcode.
     */
    public final String getHomePostcode() {
        return this.homePostcode;
    }

    /**
     * Returns the home street.
     */
    public final String getHomeStreet() {
        return this.homeStreet;
    }

    /**
     * Returns the mobile number.
     */
    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    /**
     * Returns the OTP for verification.
     */
    public final String getOtp() {
        return this.otp;
    }

    /**
     * Returns the timezone identifier.
     */
    public final String getTimezone() {
        return this.timezone;
    }

    /**
     * Returns the user GUID.
     */
    public final String getUserGUID() {
        return this.userGUID;
    }

    /**
     * Sets the change request type.
     */
    public final void setChangeRequestType(final Integer changeRequestType) {
        this.changeRequestType = changeRequestType;
    }

    /**
     * Sets the country code for the mobile number.
     */
    public final void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Sets the email address.
     */
    public final void setEmail(final String email) {
        this.email = email;
    }

    /**
     * Sets the home address.
     */
    public final void setHomeAddress(final String homeAddress) {
        this.homeAddress = homeAddress;
    }

    /**
     * Sets the home city.
     */
    public final void setHomeCity(final String homeCity) {
        this.homeCity = homeCity;
    }

    /**
     * Sets the home country identifier.
     */
    public final void setHomeCountryId(final Integer homeCountryId) {
        this.homeCountryId = homeCountryId;
    }

    /**
     * Sets the home postcode.
     */
    public final void setHomePostcode(final String homePostcode) {
        this.homePostcode = homePostcode;
    }

    /**
     * Sets the home street.
     */
    public final void setHomeStreet(final String homeStreet) {
        this.homeStreet = homeStreet;
    }

    /**
     * Sets the mobile number.
     */
    public final void setMobileNumber(final String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Sets the OTP for verification.
     */
    public final void setOtp(final String otp) {
        this.otp = otp;
    }

    /**
     * Sets the timezone identifier.
     */
    public final void setTimezone(final String timezone) {
        this.timezone = timezone;
    }

    /**
     * Sets the user GUID.
     */
    public final void setUserGUID(final String userGUID) {
        this.userGUID = userGUID;
    }

}
