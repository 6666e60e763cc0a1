/*
 * Holds a latitude and longitude as boxed Doubles, so either may be null. It has accessors and a
 * toString and no other logic.
 */
package com.dorrafen.driver.model;

public final class DestinationLocation {
    private Double lat;
    private Double lng;

    public final Double getLat() {
        return this.lat;
    }

    public final Double getLng() {
        return this.lng;
    }

    public final void setLat(Double lat) {
        this.lat = lat;
    }

    public final void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * Wraps each value in single quotes, so a null coordinate prints as 'null'.
     */
    public String toString() {
        return "destinationLocation{lat = '" + this.lat + "',lng = '" + this.lng + "'}";
    }
}
