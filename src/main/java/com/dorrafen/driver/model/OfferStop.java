/*
 * Holds one stop of an offer as four values that are set independently: an address, an airport
 * detail id, a stop number and a reservation stop id. Nothing checks or links them, so any mix of
 * nulls can occur.
 */
package com.dorrafen.driver.model;

public final class OfferStop {
    private String stopAddress;
    /**
     * A boxed Double, so it reads null until set and needs a null check before it is unboxed.
     */
    private Double stopAirportDetailId;
    private String stopNo;
    private String tripReservationStopId;

    public final String getStopAddress() {
        return stopAddress;
    }

    public final Double getStopAirportDetailId() {
        return stopAirportDetailId;
    }

    public final String getStopNo() {
        return stopNo;
    }

    public final String getTripReservationStopId() {
        return tripReservationStopId;
    }

    public final void setStopAddress(String stopAddress) {
        this.stopAddress = stopAddress;
    }

    public final void setStopAirportDetailId(Double stopAirportDetailId) {
        this.stopAirportDetailId = stopAirportDetailId;
    }

    public final void setStopNo(String stopNo) {
        this.stopNo = stopNo;
    }

    public final void setTripReservationStopId(String tripReservationStopId) {
        this.tripReservationStopId = tripReservationStopId;
    }
}
