/*
 * Describes one stop of a shared trip: stop number and id, notes, airport and flight details,
 * counts, and the passengers at that stop. SharedJobRes holds these as its source-or-destination
 * point and as its multi-stop list. The fields are independent, with no checks between them.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;
import java.util.List;

public final class SharedPassengerRes implements Serializable {
    /**
     * adminNotes and driverNotes are separate free-text fields; setting one does not touch the
     * other.
     */
    private String adminNotes;
    /**
     * airportTrip, flightNumber and arrivalOrDepartureDateTime are not tied together: a stop with
     * airportTrip false may still carry a flight number, and true does not require one.
     * airportTrip is also null until set.
     */
    private Boolean airportTrip;
    private String arrivalOrDepartureDateTime;
    private String driverNotes;
    private String extReferenceNo;
    private String flightNumber;
    /**
     * luggageCount and passengerCount are boxed Integers that stay null until set, so arithmetic
     * on them needs a null check first.
     */
    private Integer luggageCount;
    private Integer passengerCount;
    /**
     * Nothing keeps passengerCount equal to passengerList.size(); for example, a list of 3
     * passengers with passengerCount 2 is stored as given. The list is null until set.
     */
    private List<SharedPassenger> passengerList;
    /**
     * An Integer here but a String in OfferStop.stopNo, so comparing the two needs a conversion.
     */
    private Integer stopNo;
    private Long tripReservationStopId;

    public final String getAdminNotes() {
        return this.adminNotes;
    }

    public final Boolean getAirportTrip() {
        return this.airportTrip;
    }

    public final String getArrivalOrDepartureDateTime() {
        return this.arrivalOrDepartureDateTime;
    }

    public final String getDriverNotes() {
        return this.driverNotes;
    }

    public final String getExtReferenceNo() {
        return this.extReferenceNo;
    }

    public final String getFlightNumber() {
        return this.flightNumber;
    }

    public final Integer getLuggageCount() {
        return this.luggageCount;
    }

    public final Integer getPassengerCount() {
        return this.passengerCount;
    }

    public final List<SharedPassenger> getPassengerList() {
        return this.passengerList;
    }

    public final Integer getStopNo() {
        return this.stopNo;
    }

    public final Long getTripReservationStopId() {
        return this.tripReservationStopId;
    }

    public final void setAdminNotes(String adminNotes) {
        this.adminNotes = adminNotes;
    }

    public final void setAirportTrip(Boolean airportTrip) {
        this.airportTrip = airportTrip;
    }

    public final void setArrivalOrDepartureDateTime(String arrivalOrDepartureDateTime) {
        this.arrivalOrDepartureDateTime = arrivalOrDepartureDateTime;
    }

    public final void setDriverNotes(String driverNotes) {
        this.driverNotes = driverNotes;
    }

    public final void setExtReferenceNo(String extReferenceNo) {
        this.extReferenceNo = extReferenceNo;
    }

    public final void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public final void setLuggageCount(Integer luggageCount) {
        this.luggageCount = luggageCount;
    }

    public final void setPassengerCount(Integer passengerCount) {
        this.passengerCount = passengerCount;
    }

    public final void setPassengerList(List<SharedPassenger> passengerList) {
        this.passengerList = passengerList;
    }

    public final void setStopNo(Integer stopNo) {
        this.stopNo = stopNo;
    }

    public final void setTripReservationStopId(Long tripReservationStopId) {
        this.tripReservationStopId = tripReservationStopId;
    }
}
