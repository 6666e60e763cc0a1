/*
 * Holds one customer found by a search: id, names, email, and phone number with country code, plus
 * a card-registration value. Every field is a String, including the id and the card value, and
 * each is set independently.
 */
package com.dorrafen.driver.model;

public final class SearchCustomerResponse {
    private String countryCode;
    /**
     * A String here but a Long in SharedPassenger.customerId, so moving it between them needs
     * parsing, which fails on non-numeric text.
     */
    private String customerId;
    private String emailId;
    private String firstName;
    /**
     * A String rather than a Boolean, so callers test it by comparing text, and it is null until
     * set; its accessors keep the spelling iscardRegistered.
     */
    private String iscardRegistered;
    private String lastName;
    private String mobileNo;

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getEmailId() {
        return this.emailId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getIscardRegistered() {
        return this.iscardRegistered;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setIscardRegistered(String iscardRegistered) {
        this.iscardRegistered = iscardRegistered;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
