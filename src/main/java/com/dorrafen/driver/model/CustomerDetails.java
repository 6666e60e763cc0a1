package com.dorrafen.driver.model;

/**
 * Represents customer identification details for a trip reservation.
 */
public final class CustomerDetails {

    /**
     * Both ids are boxed Longs, null until set; unboxing them before then throws
     * NullPointerException.
     */
    private Long customerId;
    private Long tripReservationId;

    /**
     * Returns the customer identifier.
     */
    public final Long getCustomerId() {
        return this.customerId;
    }

    /**
     * Returns the trip reservation identifier.
     */
    public final Long getTripReservationId() {
        return this.tripReservationId;
    }

    /**
     * Sets the customer identifier.
     */
    public final void setCustomerId(final Long customerId) {
        this.customerId = customerId;
    }

    /**
     * Sets the trip reservation identifier.
     */
    public final void setTripReservationId(final Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }
}
