/*
 * Pairs a Location with a location type string. Both stay null until set, and the Location is
 * stored by reference.
 */
package com.dorrafen.driver.model;

public final class Geometry {

    private Location location;
    private String locationType;

    public final Location getLocation() {
        return location;
    }

    public final String getLocationType() {
        return locationType;
    }

    public final void setLocation(Location location) {
        this.location = location;
    }

    public final void setLocationType(String locationType) {
        this.locationType = locationType;
    }

}
