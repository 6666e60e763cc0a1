/*
 * Carries ids for a driver, a trip and one stop of that trip, plus the driver's current location
 * and start and end times, in a mutable holder with a getter and setter for each field.
 */
package com.dorrafen.driver.model.request;

import com.dorrafen.driver.model.Location;

/**
 * Has only the implicit no-argument constructor, so every field starts null until its setter runs.
 */
public final class StopsRequest {

    private Long driverDetailId;

    private Long tripId;

    private Long tripStopId;

    private Location currentLocation;

    /**
     * Times are kept as plain strings that are never parsed or checked here, so callers must agree
     * on one format.
     */
    private String endTime;

    private String startTime;

    public final Location getCurrentLocation() {
        return this.currentLocation;
    }

    public final Long getDriverDetailId() {
        return this.driverDetailId;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final Long getTripId() {
        return this.tripId;
    }

    public final Long getTripStopId() {
        return this.tripStopId;
    }

    public final void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public final void setDriverDetailId(Long driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    public final void setTripStopId(Long tripStopId) {
        this.tripStopId = tripStopId;
    }
}
