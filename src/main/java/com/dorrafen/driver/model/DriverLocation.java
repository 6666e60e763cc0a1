/*
 * Holds a position and heading as three Strings, which Gson maps to the JSON keys direction,
 * latitude and longitude. Coordinates stay text, so a consumer must parse them. Double.parseDouble
 * throws NumberFormatException for non-numeric text and NullPointerException for null.
 */
package com.dorrafen.driver.model;

import com.google.gson.annotations.SerializedName;

public final class DriverLocation {
    @SerializedName("direction")
    private String direction;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public final String getDirection() {
        return this.direction;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final void setDirection(String direction) {
        this.direction = direction;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Labels itself Location rather than DriverLocation, and prints latitude and longitude before
     * direction.
     */
    public String toString() {
        return "Location{latitude = '" + this.latitude + "',longitude = '" + this.longitude + "',direction = '" + this.direction + "'}";
    }
}
