/*
 * Holds a driver's profile as a flat mutable bean: name, current and birth address parts, licence
 * and insurance numbers, image data with its metadata, coordinates, time zone and preferred
 * language ids. Each field has one getter and one setter that read or write it directly, with no
 * validation, parsing or derived values, so any format rules live with whoever fills or reads it.
 * Numeric ids are boxed types, so an unset id reads as null rather than 0. Only the language list
 * starts with a non-null value.
 */
package com.dorrafen.driver.model.request;

import java.util.ArrayList;

/**
 * DriverDetails Request
 */

public final class DriverDetailsRequest {
    /**
     * The current address is split into address, city, countryId, postcode and street. These are
     * kept apart from the birth* group below, and nothing here copies values between the two
     * groups.
     */
    private String address;
    /**
     * The birth* fields form a second, independent address alongside the current one, so setting
     * one group leaves the other untouched.
     */
    private String birthAddress;
    private String birthCity;
    private Integer birthCountryId;
    private String birthPostcode;
    private String birthStreet;
    private String city;
    private Integer countryId;
    /**
     * Stored as text, with no date type or format enforced, so whatever string the caller supplies
     * passes through unchanged.
     */
    private String dateOfBirth;
    private String driverDVLALicenseNumber;
    /**
     * Both driverDetailId and userDetailId are Long here, while DocumentUploadRequest holds the
     * same names as String. Moving a value between the two requests therefore needs an explicit
     * parse or toString.
     */
    private Long driverDetailId;
    private String driverNationalInsuranceNumber;
    private String driverReferrerCode;
    private String firstName;
    private Integer genderId;
    /**
     * image, imageId, imageName and mimeType together describe one picture, but the bean does not
     * check that they agree or that any of them is set.
     */
    private String image;

    private Long imageId;
    private String imageName;

    private String lastName;

    /**
     * lat and lng are boxed Double, so a missing coordinate is null. No range check is made here,
     * for example that latitude lies between -90 and 90.
     */
    private Double lat;
    private Integer licencingAuthorityId;
    private Double lng;
    private Integer locationId;
    private String mimeType;
    private String phvLicenseNumber;
    /**
     * The expiry date is plain text as well, so no check compares it against dateOfBirth or
     * against any other date.
     */
    private String phvLicenseNumberExpiryDate;
    private String postcode;

    /**
     * Starts as an empty list, so a fresh request reads as having no languages rather than null.
     * The getter returns this same list, so adding ids through it changes the request.
     */
    private ArrayList<String> preferredLangIds = new ArrayList<>();
    private String street;

    /**
     * Free text, passed through unchanged.
     */
    private String timeZone;

    private Long userDetailId;
    /**
     * userGUID is a String that sits alongside the numeric userDetailId; nothing links or derives
     * one from the other.
     */
    private String userGUID;

    public String getAddress() {
        return address;
    }

    public String getBirthAddress() {
        return birthAddress;
    }

    public String getBirthCity() {
        return birthCity;
    }

    public Integer getBirthCountryId() {
        return birthCountryId;
    }

    public String getBirthPostcode() {
        return birthPostcode;
    }

    public String getBirthStreet() {
        return birthStreet;
    }

    public String getCity() {
        return city;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDriverDVLALicenseNumber() {
        return driverDVLALicenseNumber;
    }

    public Long getDriverDetailId() {
        return driverDetailId;
    }

    public String getDriverNationalInsuranceNumber() {
        return driverNationalInsuranceNumber;
    }

    public String getDriverReferrerCode() {
        return driverReferrerCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getGenderId() {
        return genderId;
    }

    public String getImage() {
        return image;
    }

    public Long getImageId() {
        return imageId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getLastName() {
        return lastName;
    }

    public Double getLat() {
        return lat;
    }

    public Integer getLicencingAuthorityId() {
        return licencingAuthorityId;
    }

    public Double getLng() {
        return lng;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getPhvLicenseNumber() {
        return phvLicenseNumber;
    }

    public String getPhvLicenseNumberExpiryDate() {
        return phvLicenseNumberExpiryDate;
    }

    public String getPostcode() {
        return postcode;
    }

    public ArrayList<String> getPreferredLangIds() {
        return preferredLangIds;
    }

    public String getStreet() {
        return street;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public Long getUserDetailId() {
        return userDetailId;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthAddress(String birthAddress) {
        this.birthAddress = birthAddress;
    }

    public void setBirthCity(String birthCity) {
        this.birthCity = birthCity;
    }

    public void setBirthCountryId(Integer birthCountryId) {
        this.birthCountryId = birthCountryId;
    }

    public void setBirthPostcode(String birthPostcode) {
        this.birthPostcode = birthPostcode;
    }

    public void setBirthStreet(String birthStreet) {
        this.birthStreet = birthStreet;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDriverDVLALicenseNumber(String driverDVLALicenseNumber) {
        this.driverDVLALicenseNumber = driverDVLALicenseNumber;
    }

    public void setDriverDetailId(Long driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    public void setDriverNationalInsuranceNumber(String driverNationalInsuranceNumber) {
        this.driverNationalInsuranceNumber = driverNationalInsuranceNumber;
    }

    public void setDriverReferrerCode(String driverReferrerCode) {
        this.driverReferrerCode = driverReferrerCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGenderId(Integer genderId) {
        this.genderId = genderId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageId(Long imageId) {
        this.imageId = imageId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLicencingAuthorityId(Integer licencingAuthorityId) {
        this.licencingAuthorityId = licencingAuthorityId;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setPhvLicenseNumber(String phvLicenseNumber) {
        this.phvLicenseNumber = phvLicenseNumber;
    }

    public void setPhvLicenseNumberExpiryDate(String phvLicenseNumberExpiryDate) {
        this.phvLicenseNumberExpiryDate = phvLicenseNumberExpiryDate;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    /**
     * Replaces the list reference outright, so passing null discards the empty default and
     * getPreferredLangIds then returns null.
     */
    public void setPreferredLangIds(ArrayList<String> preferredLangIds) {
        this.preferredLangIds = preferredLangIds;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUserDetailId(Long userDetailId) {
        this.userDetailId = userDetailId;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }
}
