package com.dorrafen.driver.model;

/**
 * Represents a current location's coordinates.
 */
public final class CurrentLocation {

    /**
     * Boxed and null until set; no latitude or longitude range check is applied.
     */
    private Double lat;
    private Double lng;

    /**
     * Returns the latitude.
     */
    public final Double getLat() {
        return this.lat;
    }

    /**
     * Returns the longitude.
     */
    public final Double getLng() {
        return this.lng;
    }

    /**
     * Sets the latitude.
     */
    public final void setLat(final Double lat) {
        this.lat = lat;
    }

    /**
     * Sets the longitude.
     */
    public final void setLng(final Double lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        // The prefix starts lowercase. For example, lat 51.5 and lng -0.12 print as
        // currentLocation{lat = '51.5',lng = '-0.12'}.
        return "currentLocation{"
                + "lat = '" + lat + '\''
                + ",lng = '" + lng + '\''
                + "}";
    }
}
