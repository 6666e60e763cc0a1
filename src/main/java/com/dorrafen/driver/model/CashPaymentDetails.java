package com.dorrafen.driver.model;

/**
 * Represents details of a cash payment for a trip.
 */
public final class CashPaymentDetails {

    /**
     * Boxed, so it is null until setTripPaymentId runs. Unboxing it before then throws
     * NullPointerException.
     */
    private Long tripPaymentId;

    /**
     * Returns the trip payment identifier.
     */
    public final Long getTripPaymentId() {
        return this.tripPaymentId;
    }

    /**
     * Sets the trip payment identifier.
     */
    public final void setTripPaymentId(final Long tripPaymentId) {
        this.tripPaymentId = tripPaymentId;
    }
}
