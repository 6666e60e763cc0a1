/*
 * Holds the data for starting a trip: the ids of the driver, driver detail, user, trip and trip
 * reservation, a start time, and the driver's current position. Every field is a boxed type or a
 * String, so each is null until its setter runs.
 */
package com.dorrafen.driver.model;

public final class InitiateTripRequest {

    /**
     * The position is held twice: as these two strings and as currentLocation with double
     * coordinates. Nothing here keeps the two forms in step, so a caller that sets one must set
     * the other itself.
     */
    private String currentLat;
    private Location currentLocation;
    private String currentLong;
    private Long driverDetailId;
    private Long driverId;
    /**
     * Plain text; no format is checked or parsed here.
     */
    private String startTime;
    private Long tripId;
    private Long tripReservationId;
    private Long userId;

    public final String getCurrentLat() {
        return currentLat;
    }

    public final Location getCurrentLocation() {
        return currentLocation;
    }

    public final String getCurrentLong() {
        return currentLong;
    }

    public final Long getDriverDetailId() {
        return driverDetailId;
    }

    public final Long getDriverId() {
        return driverId;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final Long getTripId() {
        return tripId;
    }

    public final Long getTripReservationId() {
        return tripReservationId;
    }

    public final Long getUserId() {
        return userId;
    }

    public final void setCurrentLat(String currentLat) {
        this.currentLat = currentLat;
    }

    public final void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public final void setCurrentLong(String currentLong) {
        this.currentLong = currentLong;
    }

    public final void setDriverDetailId(Long driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    public final void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    public final void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }

}
