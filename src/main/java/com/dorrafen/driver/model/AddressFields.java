/*
 * Holds an address split into house number, street, city and postal code plus optional
 * coordinates, as a mutable bean. Unlike the other model classes here, it does not implement
 * Serializable.
 */
package com.dorrafen.driver.model;

public final class AddressFields {

	private String houseNumber;
    private String streetName;
    private String city;
    private String postalCode;
    /**
     * Nullable, and the setters store any value, with no check that latitude lies within -90 to 90
     * or longitude within -180 to 180.
     */
    private Double latitude;
    private Double longitude;

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
