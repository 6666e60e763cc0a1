/*
 * Holds an address with a latitude and a longitude. The coordinates are primitive doubles, so an
 * unset one reads 0.0 and cannot be told apart from a real zero.
 */
package com.dorrafen.driver.model;

public final class Location {

    private String address;
    private double lat;
    private double lng;

    public final String getAddress() {
        return address;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLng() {
        return lng;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

}
