/*
 * Accepts a job for a driver by trip reservation id, optionally naming the reservations just
 * before and after it. confirmOverTimeOverlapping starts as false rather than null, so a caller
 * that leaves it alone still sends an explicit false. Every id starts null.
 */
package com.dorrafen.driver.model.request;

/**
 * New job accept request
 */

public final class NewJobAcceptRequest {

    /**
     * Because this is a boxed Boolean, the false default holds only until a setter passes null.
     * After that the getter returns null, and unboxing it throws NullPointerException.
     */
    private Boolean confirmOverTimeOverlapping = false;
    private Long driverDetailId;
    /**
     * The previous and next reservation ids are independent nullable Longs. Nothing here requires
     * them to differ from tripReservationId or from each other.
     */
    private Long nextTripReservationId;
    private Long previousTripReservationId;
    private Long tripReservationId;

    public Boolean getConfirmOverTimeOverlapping() {
        return confirmOverTimeOverlapping;
    }

    public Long getDriverDetailId() {
        return driverDetailId;
    }

    public Long getNextTripReservationId() {
        return nextTripReservationId;
    }

    public Long getPreviousTripReservationId() {
        return previousTripReservationId;
    }

    public Long getTripReservationId() {
        return tripReservationId;
    }

    public void setConfirmOverTimeOverlapping(Boolean confirmOverTimeOverlapping) {
        this.confirmOverTimeOverlapping = confirmOverTimeOverlapping;
    }

    public void setDriverDetailId(Long driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    public void setNextTripReservationId(Long nextTripReservationId) {
        this.nextTripReservationId = nextTripReservationId;
    }

    public void setPreviousTripReservationId(Long previousTripReservationId) {
        this.previousTripReservationId = previousTripReservationId;
    }

    public void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }
}
