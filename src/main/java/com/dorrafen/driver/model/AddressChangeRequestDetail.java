/*
 * Holds a home address together with its verification outcome: remarks, a numeric status, its text
 * form and a verified flag. Every field is nullable and written only by its setter. Nothing checks
 * that the address fields or the status values agree with each other.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class AddressChangeRequestDetail implements Serializable {

	private String addressVerificationRemarks;
    /**
     * An Integer status stored alongside addressVerificationStatusStr and addressVerified. The
     * three are set independently, so changing one leaves the others as they were.
     */
    private Integer addressVerificationStatus;
    private String addressVerificationStatusStr;
    /**
     * A tri-state Boolean. getAddressVerified() returns null when it was never set, so unboxing it
     * in a test throws NullPointerException.
     */
    private Boolean addressVerified;

    private String homeAddress;
    private String homeCity;
    /**
     * The country is held as an id while city, street and postal code are free text; no lookup of
     * the id happens here.
     */
    private Integer homeCountryId;
    private String homePostalCode;
    private String homeStreet;

    public String getAddressVerificationRemarks() {
        return addressVerificationRemarks;
    }

    public void setAddressVerificationRemarks(String addressVerificationRemarks) {
        this.addressVerificationRemarks = addressVerificationRemarks;
    }

    public Integer getAddressVerificationStatus() {
        return addressVerificationStatus;
    }

    public void setAddressVerificationStatus(Integer addressVerificationStatus) {
        this.addressVerificationStatus = addressVerificationStatus;
    }

    public String getAddressVerificationStatusStr() {
        return addressVerificationStatusStr;
    }

    public void setAddressVerificationStatusStr(String addressVerificationStatusStr) {
        this.addressVerificationStatusStr = addressVerificationStatusStr;
    }

    public Boolean getAddressVerified() {
        return addressVerified;
    }

    public void setAddressVerified(Boolean addressVerified) {
        this.addressVerified = addressVerified;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public Integer getHomeCountryId() {
        return homeCountryId;
    }

    public void setHomeCountryId(Integer homeCountryId) {
        this.homeCountryId = homeCountryId;
    }

    public String getHomePostalCode() {
        return homePostalCode;
    }

    public void setHomePostalCode(String homePostalCode) {
        this.homePostalCode = homePostalCode;
    }

    public String getHomeStreet() {
        return homeStreet;
    }

    public void setHomeStreet(String homeStreet) {
        this.homeStreet = homeStreet;
    }
}
