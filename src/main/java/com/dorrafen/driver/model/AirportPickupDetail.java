/*
 * Holds an airport pickup's flight number, flight date-time, passenger count and baggage count,
 * with checks that tell whether each of these was filled in.
 */
package com.dorrafen.driver.model;

import android.text.TextUtils;

public final class AirportPickupDetail {
    private String flightDateTime;
    private String flightNumber;
    private int noOfBaggages;
    /**
     * Starts at -1, so an object whose passenger count was never set reads as having no
     * passengers; hasPassengers treats -1 and 0 the same.
     */
    private int noPassengers = -1;

    public final String getFlightDateTime() {
        return this.flightDateTime;
    }

    public final String getFlightNumber() {
        return this.flightNumber;
    }

    public final int getNoOfBaggages() {
        return this.noOfBaggages;
    }

    public final int getNoPassengers() {
        return this.noPassengers;
    }

    public final boolean hasPassengers() {
        return this.noPassengers > 0;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so either gives false here,
     * while a string of only spaces still counts as valid.
     */
    public final boolean isValidFlightDateTime() {
        return !TextUtils.isEmpty(this.flightDateTime);
    }

    public final boolean isValidFlightNumber() {
        return !TextUtils.isEmpty(this.flightNumber);
    }

    public final void setFlightDateTime(String flightDateTime) {
        this.flightDateTime = flightDateTime;
    }

    public final void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public final void setNoOfBaggages(int noOfBaggages) {
        this.noOfBaggages = noOfBaggages;
    }

    public final void setNoPassengers(int noPassengers) {
        this.noPassengers = noPassengers;
    }
}
