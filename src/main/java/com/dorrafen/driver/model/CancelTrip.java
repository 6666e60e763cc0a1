/*
 * Carries the data for cancelling a trip reservation: its id, a cancel reason, a start time
 * string, the current latitude and longitude, and a numeric reservation status.
 */
package com.dorrafen.driver.model;

public final class CancelTrip {
    private String cancelReason;
    /**
     * Latitude and longitude are boxed Double and null until set, so both must be set before they
     * are read as primitives.
     */
    private Double currentLat;
    private Double currentLong;
    private String startTime;
    private Long tripReservationId;
    /**
     * The status is stored as a raw Integer code with no range check here.
     */
    private Integer tripReservationStatus;

    public final String getCancelReason() {
        return this.cancelReason;
    }

    public final Double getCurrentLat() {
        return this.currentLat;
    }

    public final Double getCurrentLong() {
        return this.currentLong;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final Long getTripReservationId() {
        return this.tripReservationId;
    }

    public final Integer getTripReservationStatus() {
        return this.tripReservationStatus;
    }

    public final void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public final void setCurrentLat(Double currentLat) {
        this.currentLat = currentLat;
    }

    public final void setCurrentLong(Double currentLong) {
        this.currentLong = currentLong;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

    public final void setTripReservationStatus(Integer tripReservationStatus) {
        this.tripReservationStatus = tripReservationStatus;
    }
}
