/*
 * Names the job to remove by a trip request id and a trip reservation id. Both are Integers that
 * stay null until set, and either may be left null.
 */
package com.dorrafen.driver.model;

public final class NewJobRemove {

    private Integer tripRequestId;
    private Integer tripReservationId;

    public final Integer getTripRequestId() {
        return tripRequestId;
    }

    public final Integer getTripReservationId() {
        return tripReservationId;
    }

    public final void setTripRequestId(Integer tripRequestId) {
        this.tripRequestId = tripRequestId;
    }

    public final void setTripReservationId(Integer tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

}
