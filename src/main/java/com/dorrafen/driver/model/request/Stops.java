/*
 * Holds one stop: a number, an address and a latitude and longitude, all set by the only
 * constructor and replaceable one at a time by setters.
 */
package com.dorrafen.driver.model.request;

public final class Stops {
    private String address;

    private Double lat;

    private Double lng;

    private Integer stopNo;

    /**
     * Takes stopNo first, then address, lat and lng, which differs from the field order; no
     * argument is checked, so each may be null.
     */
    public Stops(Integer stopNo, String address, Double lat, Double lng) {
         this.stopNo=stopNo;
         this.address=address;
         this.lat=lat;
         this.lng=lng;
    }

    public final String getAddress() {
        return this.address;
    }

    public final Double getLat() {
        return this.lat;
    }

    public final Double getLng() {
        return this.lng;
    }

    public final Integer getStopNo() {
        return this.stopNo;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setLat(Double lat) {
        this.lat = lat;
    }

    public final void setLng(Double lng) {
        this.lng = lng;
    }

    public final void setStopNo(Integer stopNo) {
        this.stopNo = stopNo;
    }
}
