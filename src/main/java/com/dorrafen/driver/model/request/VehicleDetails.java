/*
 * Holds the details of one vehicle, with a getter and setter for each field and a readable
 * toString. The details are keeper names, registration and licence numbers, expiry dates, make,
 * model, colour, seats, features, a separate address, and brand and model ids. The constructor
 * gives a few flags and ids false or zero, so they are not null on a new object; every other field
 * stays null until set. Setters store whatever they are given, including null, and nothing here
 * checks or links fields, so brand id and brand name can disagree.
 */
package com.dorrafen.driver.model.request;

public final class VehicleDetails {

    /**
     * The address is stored both as one string here and split into postcode, street, city and
     * countryId below; no code keeps the two forms consistent.
     */
    private String address;

    private Long addressDetailId;

    private Boolean addressSameAsDriver;

    /**
     * The two spellings are two separate fields with their own getters and setters, so writing one
     * leaves the other unchanged, and only babySeatAvailable appears in toString. Neither gets a
     * default, so both start null.
     */
    private Boolean babySeatAvailabe;

    private Boolean babySeatAvailable;

    private String badgeNumber;

    private Boolean blackCab;

    private String carColour;

    private String carMake;

    private String carModel;

    private String city;

    private Integer countryId;

    private Boolean luxuryVehicleAvailable;

    /**
     * Expiry and release dates are strings with no parsing, so their format is whatever the caller
     * stores.
     */
    private String mOTExpiryDate;

    /**
     * monthOfRelease is left out of toString, unlike yearOfRelease.
     */
    private String monthOfRelease;

    private Integer numberOfSeats;

    private String postcode;

    private String registeredKeeperFirstName;

    private String registeredKeeperLastName;

    private String street;

    private String taxiLicenseNumber;

    private Long vehicleBrandId;

    private String vehicleBrandName;

    private Long vehicleDetailId;

    private String vehicleInsuranceExpiryDate;

    private Long vehicleModelId;

    private String vehicleModelName;

    private String vehiclePHVLicenseExpiryDate;

    private String vehiclePHVLicenseNumber;

    private String vehicleRegistrationNumber;

    /**
     * verified gets no default, so getVerified returns null on a new object, and unboxing that in
     * a condition would throw NullPointerException.
     */
    private Boolean verified;

    private String yearOfRelease;

    /**
     * Sets blackCab, luxuryVehicleAvailable and addressSameAsDriver to false, and numberOfSeats,
     * countryId, vehicleBrandId and vehicleModelId to zero.
     */
    public VehicleDetails() {
        this.blackCab = false;
        // numberOfSeats and countryId share one boxed zero. Integer is immutable, so a later
        // setter on one field replaces its reference and never changes the other.
        Integer num = 0;
        this.numberOfSeats = num;
        this.luxuryVehicleAvailable = false;
        this.addressSameAsDriver = false;
        this.countryId = num;
        // The two id fields are Long, so they need a Long zero; an Integer cannot be assigned to
        // them.
        Long num2 = 0L;
        this.vehicleBrandId = num2;
        this.vehicleModelId = num2;
    }
    public final String getAddress() {
        return this.address;
    }

    public final Long getAddressDetailId() {
        return this.addressDetailId;
    }

    /**
     * Returns false on a new object because of the constructor, but null after
     * setAddressSameAsDriver(null).
     */
    public final Boolean getAddressSameAsDriver() {
        return this.addressSameAsDriver;
    }

    public final Boolean getBabySeatAvailabe() {
        return this.babySeatAvailabe;
    }

    public final Boolean getBabySeatAvailable() {
        return this.babySeatAvailable;
    }

    public final String getBadgeNumber() {
        return this.badgeNumber;
    }

    /**
     * blackCab starts false, but like the other Boolean getters this returns the boxed value, so
     * it can be null after setBlackCab(null).
     */
    public final Boolean getBlackCab() {
        return this.blackCab;
    }

    public final String getCarColour() {
        return this.carColour;
    }

    public final String getCarMake() {
        return this.carMake;
    }

    public final String getCarModel() {
        return this.carModel;
    }

    public final String getCity() {
        return this.city;
    }

    public final Integer getCountryId() {
        return this.countryId;
    }

    public final Boolean getLuxuryVehicleAvailable() {
        return this.luxuryVehicleAvailable;
    }

    public final String getMOTExpiryDate() {
        return this.mOTExpiryDate;
    }

    public final String getMonthOfRelease() {
        return this.monthOfRelease;
    }

    /**
     * A zero here can mean either that no value was set or that zero was stored, since the
     * constructor uses 0 as the default; the result is null only after setNumberOfSeats(null).
     */
    public final Integer getNumberOfSeats() {
        return this.numberOfSeats;
    }

    public final String getPostcode() {
        return this.postcode;
    }

    public final String getRegisteredKeeperFirstName() {
        return this.registeredKeeperFirstName;
    }

    public final String getRegisteredKeeperLastName() {
        return this.registeredKeeperLastName;
    }

    public final String getStreet() {
        return this.street;
    }

    public final String getTaxiLicenseNumber() {
        return this.taxiLicenseNumber;
    }

    /**
     * Follows the same default rule as numberOfSeats: it is 0L from the constructor, so a zero id
     * can mean no brand was set. vehicleBrandName is not looked up from this id.
     */
    public final Long getVehicleBrandId() {
        return this.vehicleBrandId;
    }

    public final String getVehicleBrandName() {
        return this.vehicleBrandName;
    }

    public final Long getVehicleDetailId() {
        return this.vehicleDetailId;
    }

    public final String getVehicleInsuranceExpiryDate() {
        return this.vehicleInsuranceExpiryDate;
    }

    public final Long getVehicleModelId() {
        return this.vehicleModelId;
    }

    public final String getVehicleModelName() {
        return this.vehicleModelName;
    }

    public final String getVehiclePHVLicenseExpiryDate() {
        return this.vehiclePHVLicenseExpiryDate;
    }

    public final String getVehiclePHVLicenseNumber() {
        return this.vehiclePHVLicenseNumber;
    }

    public final String getVehicleRegistrationNumber() {
        return this.vehicleRegistrationNumber;
    }

    public final Boolean getVerified() {
        return this.verified;
    }

    public final String getYearOfRelease() {
        return this.yearOfRelease;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAddressDetailId(Long addressDetailId) {
        this.addressDetailId = addressDetailId;
    }

    public final void setAddressSameAsDriver(Boolean addressSameAsDriver) {
        this.addressSameAsDriver = addressSameAsDriver;
    }

    public final void setBabySeatAvailabe(Boolean babySeatAvailabe) {
        this.babySeatAvailabe = babySeatAvailabe;
    }

    public final void setBabySeatAvailable(Boolean babySeatAvailable) {
        this.babySeatAvailable = babySeatAvailable;
    }

    public final void setBadgeNumber(String badgeNumber) {
        this.badgeNumber = badgeNumber;
    }

    public final void setBlackCab(Boolean blackCab) {
        this.blackCab = blackCab;
    }

    public final void setCarColour(String carColour) {
        this.carColour = carColour;
    }

    public final void setCarMake(String carMake) {
        this.carMake = carMake;
    }

    public final void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public final void setLuxuryVehicleAvailable(Boolean luxuryVehicleAvailable) {
        this.luxuryVehicleAvailable = luxuryVehicleAvailable;
    }

    public final void setMOTExpiryDate(String mOTExpiryDate) {
        this.mOTExpiryDate = mOTExpiryDate;
    }

    public final void setMonthOfRelease(String monthOfRelease) {
        this.monthOfRelease = monthOfRelease;
    }

    /**
     * No range check is made, so zero or negative seat counts are stored as given.
     */
    public final void setNumberOfSeats(Integer numberOfSeats) {
        this.numberOfSeats = numberOfSeats;
    }

    public final void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public final void setRegisteredKeeperFirstName(String registeredKeeperFirstName) {
        this.registeredKeeperFirstName = registeredKeeperFirstName;
    }

    public final void setRegisteredKeeperLastName(String registeredKeeperLastName) {
        this.registeredKeeperLastName = registeredKeeperLastName;
    }

    public final void setStreet(String street) {
        this.street = street;
    }

    public final void setTaxiLicenseNumber(String taxiLicenseNumber) {
        this.taxiLicenseNumber = taxiLicenseNumber;
    }

    public final void setVehicleBrandId(Long vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public final void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
    }

    public final void setVehicleDetailId(Long vehicleDetailId) {
        this.vehicleDetailId = vehicleDetailId;
    }

    public final void setVehicleInsuranceExpiryDate(String vehicleInsuranceExpiryDate) {
        this.vehicleInsuranceExpiryDate = vehicleInsuranceExpiryDate;
    }

    /**
     * Accepts null, which replaces the constructor's 0L with null.
     */
    public final void setVehicleModelId(Long vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public final void setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
    }

    public final void setVehiclePHVLicenseExpiryDate(String vehiclePHVLicenseExpiryDate) {
        this.vehiclePHVLicenseExpiryDate = vehiclePHVLicenseExpiryDate;
    }

    public final void setVehiclePHVLicenseNumber(String vehiclePHVLicenseNumber) {
        this.vehiclePHVLicenseNumber = vehiclePHVLicenseNumber;
    }

    public final void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
        this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    }

    public final void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public final void setYearOfRelease(String yearOfRelease) {
        this.yearOfRelease = yearOfRelease;
    }

    /**
     * Builds the text by string concatenation, so null fields print as the word null, for example
     * VehicleDetails(vehicleDetailId=null, ... on a new object. It prints thirty of the thirty-two
     * fields, leaving out babySeatAvailabe and monthOfRelease.
     */
    public String toString() {
        return "VehicleDetails(vehicleDetailId=" + this.vehicleDetailId + ", registeredKeeperFirstName=" + this.registeredKeeperFirstName + ", registeredKeeperLastName=" + this.registeredKeeperLastName + ", vehicleRegistrationNumber=" + this.vehicleRegistrationNumber + ", vehiclePHVLicenseNumber=" + this.vehiclePHVLicenseNumber + ", vehiclePHVLicenseExpiryDate=" + this.vehiclePHVLicenseExpiryDate + ", taxiLicenseNumber=" + this.taxiLicenseNumber + ", mOTExpiryDate=" + this.mOTExpiryDate + ", blackCab=" + this.blackCab + ", badgeNumber=" + this.badgeNumber + ", carMake=" + this.carMake + ", carModel=" + this.carModel + ", carColour=" + this.carColour + ", numberOfSeats=" + this.numberOfSeats + ", babySeatAvailable=" + this.babySeatAvailable + ", luxuryVehicleAvailable=" + this.luxuryVehicleAvailable + ", addressSameAsDriver=" + this.addressSameAsDriver + ", vehicleInsuranceExpiryDate=" + this.vehicleInsuranceExpiryDate + ", addressDetailId=" + this.addressDetailId + ", address=" + this.address + ", postcode=" + this.postcode + ", street=" + this.street + ", city=" + this.city + ", countryId=" + this.countryId + ", vehicleBrandId=" + this.vehicleBrandId + ", vehicleModelId=" + this.vehicleModelId + ", yearOfRelease=" + this.yearOfRelease + ", vehicleBrandName=" + this.vehicleBrandName + ", vehicleModelName=" + this.vehicleModelName + ", verified=" + this.verified + ")";
    }

}
