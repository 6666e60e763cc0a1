package com.dorrafen.driver.model;

import java.io.Serializable;

/**
 * Represents a connecting job entry with its response status.
 */
public final class ConnectingAccept implements Serializable {

    /**
     * There are two identifiers: bookingId as a string and tripReservationId as a Long. Neither is
     * derived from the other.
     */
    private String bookingId;

    /**
     * Stored as given and null until set.
     */
    private String message;

    /**
     * resType and status are boxed Integers, null until set; unboxing them before then throws
     * NullPointerException.
     */
    private Integer resType;

    private Integer status;

    private Long tripReservationId;

    /**
     * Returns the booking identifier.
     */
    public final String getBookingId() {
        return this.bookingId;
    }

    /**
     * Returns the response message.
     */
    public final String getMessage() {
        return this.message;
    }

    /**
     * Returns the response type.
     */
    public final Integer getResType() {
        return this.resType;
    }

    /**
     * Returns the response status.
     */
    public final Integer getStatus() {
        return this.status;
    }

    /**
     * Returns the trip reservation identifier.
     */
    public final Long getTripReservationId() {
        return this.tripReservationId;
    }

    /**
     * Sets the booking identifier.
     */
    public final void setBookingId(final String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * Sets the response message.
     */
    public final void setMessage(final String message) {
        this.message = message;
    }

    /**
     * Sets the response type.
     */
    public final void setResType(final Integer resType) {
        this.resType = resType;
    }

    /**
     * Sets the response status.
     */
    public final void setStatus(final Integer status) {
        this.status = status;
    }

    /**
     * Sets the trip reservation identifier.
     */
    public final void setTripReservationId(final Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }
}
