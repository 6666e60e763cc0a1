/*
 * Mutable holder for the settings that apply once a driver is ready at pickup: cancellation and
 * start-location switches, a free waiting time, a start radius, a cancel interval, and the trip's
 * ids and status. Fields are set and read one by one through plain accessors, none is validated,
 * and all are null until set.
 */
package com.dorrafen.driver.model.response;

public final class RideReadyResponse {
    private Boolean enableDriverTripCancellation;
    private Boolean enableTripStartLocationRestriction;
    /**
     * enableWaitingTime and freeWaitingTime are separate fields, so the number is kept even when
     * the flag is false or null, and this class does not fix its unit.
     */
    private Boolean enableWaitingTime;
    private Integer freeWaitingTime;
    private Long noShowCancelReasonId;
    /**
     * The radius is a Double with no range check, and null means unset, not zero.
     */
    private Double rideReadyTripStartRadius;
    private Integer tripCancelInterval;
    private Long tripId;
    /**
     * tripReservationI is the field's own spelling, and its accessors are getTripReservationI and
     * setTripReservationI, so any name-based mapping sees that spelling.
     */
    private Long tripReservationI;
    /**
     * This is a Long here, while the other responses in this package hold tripStatus as Integer,
     * so values moved between them need a conversion.
     */
    private Long tripStatus;

    public final Boolean getEnableDriverTripCancellation() {
        return this.enableDriverTripCancellation;
    }

    public final Boolean getEnableTripStartLocationRestriction() {
        return this.enableTripStartLocationRestriction;
    }

    public final Boolean getEnableWaitingTime() {
        return this.enableWaitingTime;
    }

    public final Integer getFreeWaitingTime() {
        return this.freeWaitingTime;
    }

    public final Long getNoShowCancelReasonId() {
        return this.noShowCancelReasonId;
    }

    public final Double getRideReadyTripStartRadius() {
        return this.rideReadyTripStartRadius;
    }

    public final Integer getTripCancelInterval() {
        return this.tripCancelInterval;
    }

    public final Long getTripId() {
        return this.tripId;
    }

    public final Long getTripReservationI() {
        return this.tripReservationI;
    }

    public final Long getTripStatus() {
        return this.tripStatus;
    }

    public final void setEnableDriverTripCancellation(Boolean enableDriverTripCancellation) {
        this.enableDriverTripCancellation = enableDriverTripCancellation;
    }

    public final void setEnableTripStartLocationRestriction(Boolean enableTripStartLocationRestriction) {
        this.enableTripStartLocationRestriction = enableTripStartLocationRestriction;
    }

    public final void setEnableWaitingTime(Boolean enableWaitingTime) {
        this.enableWaitingTime = enableWaitingTime;
    }

    public final void setFreeWaitingTime(Integer freeWaitingTime) {
        this.freeWaitingTime = freeWaitingTime;
    }

    public final void setNoShowCancelReasonId(Long noShowCancelReasonId) {
        this.noShowCancelReasonId = noShowCancelReasonId;
    }

    public final void setRideReadyTripStartRadius(Double rideReadyTripStartRadius) {
        this.rideReadyTripStartRadius = rideReadyTripStartRadius;
    }

    /**
     * Negative or null intervals are stored as given.
     */
    public final void setTripCancelInterval(Integer tripCancelInterval) {
        this.tripCancelInterval = tripCancelInterval;
    }

    public final void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    public final void setTripReservationI(Long tripReservationI) {
        this.tripReservationI = tripReservationI;
    }

    public final void setTripStatus(Long tripStatus) {
        this.tripStatus = tripStatus;
    }
}
