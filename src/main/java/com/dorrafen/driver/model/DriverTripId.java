/*
 * Wraps one boxed Long tripId, null until its setter runs.
 */
package com.dorrafen.driver.model;

public final class DriverTripId {
    private Long tripId;

    public final Long getTripId() {
        return this.tripId;
    }

    public final void setTripId(Long tripId) {
        this.tripId = tripId;
    }
}
