/*
 * Identifies one stop of a trip reservation by reservation id and stop id, both boxed Longs that
 * stay null until set.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class SharedPassengerReq implements Serializable {
    private Long tripReservationId;
    /**
     * A Long here, while OfferStop keeps its tripReservationStopId as a String, so passing a value
     * from one to the other needs a conversion.
     */
    private Long tripReservationStopId;

    public final Long getTripReservationId() {
        return this.tripReservationId;
    }

    public final Long getTripReservationStopId() {
        return this.tripReservationStopId;
    }

    public final void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

    public final void setTripReservationStopId(Long tripReservationStopId) {
        this.tripReservationStopId = tripReservationStopId;
    }
}
