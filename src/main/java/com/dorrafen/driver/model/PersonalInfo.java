/*
 * Holds a person's profile as a serializable set of independent fields: names, contact details
 * with their verification flags, home address parts, licence numbers and dates, status codes, an
 * image reference and two nested change-request objects. Each getter returns the stored value, and
 * each setter overwrites it with no validation or cross-field update, so keeping related fields
 * consistent is up to the caller. Dates are kept as text and are not parsed here.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class PersonalInfo implements Serializable {
    /**
     * Null until set; the nested request object is held by reference, so changes made through the
     * getter's result affect this instance.
     */
    private AddressChangeRequestDetail addressChangeRequestDetail;
    private String countryCode;
    /**
     * Kept as a String, so no date format is enforced; sorting or comparing these values compares
     * text, not dates.
     */
    private String dateOfBirth;
    private String driverCode;
    private String driverDVLALicenseNumber;
    private String driverNationalInsuranceNumber;
    /**
     * driverStatus holds a numeric code and driverStatusStr a separate text form; nothing here
     * keeps the two in step, so updating one leaves the other stale.
     */
    private Integer driverStatus;
    private String driverStatusStr;
    private String emailId;
    /**
     * A boxed Boolean with three states: null, false and true. Writing if (getEmailVerified())
     * throws NullPointerException while it is null, so Boolean.TRUE.equals(...) is the null-safe
     * test.
     */
    private Boolean emailVerified;
    private String firstName;
    /**
     * homeAddress is stored beside homeStreet, homeCity, homePostalCode and homeCountryId, and no
     * code builds one from the others, so changing a part does not change homeAddress.
     */
    private String homeAddress;
    private String homeCity;
    private Integer homeCountryId;
    private String homePostalCode;
    private String homeStreet;
    /**
     * A Long here, while ProfileChangeRequestDetail stores imageId as an Integer, so moving the
     * value between them needs an explicit conversion and a check that it fits in an int.
     */
    private Long imageId;
    private String lastName;
    private Integer licencingAuthorityId;
    private Integer locationId;
    /**
     * Nothing here combines mobileNo with countryCode, so each has to be read separately.
     */
    private String mobileNo;
    /**
     * The same three-state Boolean as emailVerified, so it needs a null check before it is used in
     * a condition.
     */
    private Boolean mobileNoVerified;
    private String phvLicenseNumber;
    /**
     * The expiry date is text, so any check that the licence has expired must parse it first; this
     * class compares nothing.
     */
    private String phvLicenseNumberExpiryDate;
    /**
     * Starts as an empty list, so a new instance reports no languages rather than null;
     * setPreferredLanguages can still store null.
     */
    private ArrayList<Integer> preferredLanguages = new ArrayList<>();
    private ProfileChangeRequestDetail profileChangeRequestDetail;
    private String profileImagePath;
    /**
     * userDetailId and userStatus are kept apart from driverCode and driverStatus; nothing here
     * relates or validates them.
     */
    private Long userDetailId;
    private Integer userStatus;

    public final AddressChangeRequestDetail getAddressChangeRequestDetail() {
        return this.addressChangeRequestDetail;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public final String getDriverCode() {
        return this.driverCode;
    }

    public final String getDriverDVLALicenseNumber() {
        return this.driverDVLALicenseNumber;
    }

    public final String getDriverNationalInsuranceNumber() {
        return this.driverNationalInsuranceNumber;
    }

    public final Integer getDriverStatus() {
        return this.driverStatus;
    }

    public final String getDriverStatusStr() {
        return this.driverStatusStr;
    }

    public final String getEmailId() {
        return this.emailId;
    }

    public final Boolean getEmailVerified() {
        return this.emailVerified;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getHomeAddress() {
        return this.homeAddress;
    }

    public final String getHomeCity() {
        return this.homeCity;
    }

    public final Integer getHomeCountryId() {
        return this.homeCountryId;
    }

    public final String getHomePostalCode() {
        return this.homePostalCode;
    }

    public final String getHomeStreet() {
        return this.homeStreet;
    }

    public final Long getImageId() {
        return this.imageId;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final Integer getLicencingAuthorityId() {
        return this.licencingAuthorityId;
    }

    public final Integer getLocationId() {
        return this.locationId;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final Boolean getMobileNoVerified() {
        return this.mobileNoVerified;
    }

    public final String getPhvLicenseNumber() {
        return this.phvLicenseNumber;
    }

    public final String getPhvLicenseNumberExpiryDate() {
        return this.phvLicenseNumberExpiryDate;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this object's preferences
     * directly.
     */
    public final ArrayList<Integer> getPreferredLanguages() {
        return this.preferredLanguages;
    }

    public final ProfileChangeRequestDetail getProfileChangeRequestDetail() {
        return this.profileChangeRequestDetail;
    }

    public final String getProfileImagePath() {
        return this.profileImagePath;
    }

    public final Long getUserDetailId() {
        return this.userDetailId;
    }

    public final Integer getUserStatus() {
        return this.userStatus;
    }

    public final void setAddressChangeRequestDetail(AddressChangeRequestDetail addressChangeRequestDetail) {
        this.addressChangeRequestDetail = addressChangeRequestDetail;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public final void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public final void setDriverDVLALicenseNumber(String driverDVLALicenseNumber) {
        this.driverDVLALicenseNumber = driverDVLALicenseNumber;
    }

    public final void setDriverNationalInsuranceNumber(String driverNationalInsuranceNumber) {
        this.driverNationalInsuranceNumber = driverNationalInsuranceNumber;
    }

    public final void setDriverStatus(Integer driverStatus) {
        this.driverStatus = driverStatus;
    }

    public final void setDriverStatusStr(String driverStatusStr) {
        this.driverStatusStr = driverStatusStr;
    }

    public final void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public final void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public final void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public final void setHomeCountryId(Integer homeCountryId) {
        this.homeCountryId = homeCountryId;
    }

    public final void setHomePostalCode(String homePostalCode) {
        this.homePostalCode = homePostalCode;
    }

    public final void setHomeStreet(String homeStreet) {
        this.homeStreet = homeStreet;
    }

    public final void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setLicencingAuthorityId(Integer licencingAuthorityId) {
        this.licencingAuthorityId = licencingAuthorityId;
    }

    public final void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final void setMobileNoVerified(Boolean mobileNoVerified) {
        this.mobileNoVerified = mobileNoVerified;
    }

    public final void setPhvLicenseNumber(String phvLicenseNumber) {
        this.phvLicenseNumber = phvLicenseNumber;
    }

    public final void setPhvLicenseNumberExpiryDate(String phvLicenseNumberExpiryDate) {
        this.phvLicenseNumberExpiryDate = phvLicenseNumberExpiryDate;
    }

    public final void setPreferredLanguages(ArrayList<Integer> preferredLanguages) {
        this.preferredLanguages = preferredLanguages;
    }

    public final void setProfileChangeRequestDetail(ProfileChangeRequestDetail profileChangeRequestDetail) {
        this.profileChangeRequestDetail = profileChangeRequestDetail;
    }

    public final void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }

    public final void setUserDetailId(Long userDetailId) {
        this.userDetailId = userDetailId;
    }

    public final void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }
}
