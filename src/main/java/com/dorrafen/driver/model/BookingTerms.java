/*
 * Wraps a single trip reservation id, which stays null until setTripReservationId is called.
 */
package com.dorrafen.driver.model;

public final class BookingTerms {
    private Long tripReservationId;

    public final Long getTripReservationId() {
        return this.tripReservationId;
    }

    public final void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }
}
