/*
 * Names a job to revert by trip id, reservation id and a type string. Both ids are boxed Longs
 * that stay null until set, and type is free text with no allowed values checked here.
 */
package com.dorrafen.driver.model;

public final class RevertJob {
    private Long tripId;
    private Long tripReservationId;
    private String type;

    public final Long getTripId() {
        return this.tripId;
    }

    public final Long getTripReservationId() {
        return this.tripReservationId;
    }

    public final String getType() {
        return this.type;
    }

    public final void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    public final void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
