/*
 * Bundles six Long identifiers (driver, driver detail, trip request, trip request offer,
 * reservation driver request and reservation) with an Integer trip status and a Boolean flag.
 * Every field is boxed, so any of them may be null and a sender can leave out the ones that don't
 * apply. The class stores values only and never checks how the ids relate.
 */
package com.dorrafen.driver.model;

public final class DriverAcceptStatus {
    /**
     * Boolean, not boolean, so null stays distinct from false. Using it directly in an if while
     * null throws NullPointerException on unboxing.
     */
    private Boolean confirmOverTimeOverlapping;
    /**
     * driverDetailId and driverId are separate values, and setting one does not fill the other.
     */
    private Long driverDetailId;
    private Long driverId;
    private Long tripRequestId;
    private Long tripRequestOfferId;
    private Long tripReservationDriverRequestId;
    private Long tripReservationId;
    /**
     * This class attaches no meaning to the status number; it only stores whatever Integer it is
     * given.
     */
    private Integer tripStatus;

    public final Boolean getConfirmOverTimeOverlapping() {
        return this.confirmOverTimeOverlapping;
    }

    public final Long getDriverDetailId() {
        return this.driverDetailId;
    }

    public final Long getDriverId() {
        return this.driverId;
    }

    public final Long getTripRequestId() {
        return this.tripRequestId;
    }

    public final Long getTripRequestOfferId() {
        return this.tripRequestOfferId;
    }

    public final Long getTripReservationDriverRequestId() {
        return this.tripReservationDriverRequestId;
    }

    public final Long getTripReservationId() {
        return this.tripReservationId;
    }

    public final Integer getTripStatus() {
        return this.tripStatus;
    }

    public final void setConfirmOverTimeOverlapping(Boolean confirmOverTimeOverlapping) {
        this.confirmOverTimeOverlapping = confirmOverTimeOverlapping;
    }

    public final void setDriverDetailId(Long driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    public final void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public final void setTripRequestId(Long tripRequestId) {
        this.tripRequestId = tripRequestId;
    }

    public final void setTripRequestOfferId(Long tripRequestOfferId) {
        this.tripRequestOfferId = tripRequestOfferId;
    }

    public final void setTripReservationDriverRequestId(Long tripReservationDriverRequestId) {
        this.tripReservationDriverRequestId = tripReservationDriverRequestId;
    }

    public final void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

    public final void setTripStatus(Integer tripStatus) {
        this.tripStatus = tripStatus;
    }
}
