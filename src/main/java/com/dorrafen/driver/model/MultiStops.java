/*
 * Describes one stop of a trip: its reservation stop id, stop number, address, coordinates,
 * airport details, an active marker and an edit flag. The constructor sets five fields.
 * activeStop, stopAirportDetailId and isEdit keep their declared defaults of 0, 0.0 and false,
 * while airportStop stays null until set. Instances are serializable.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class MultiStops implements Serializable {

    private String address;
    private Boolean airportStop;
    /**
     * Coordinates are strings, as in JobOfferMultiStops, and must be parsed before any numeric
     * use.
     */
    private String lat;
    private String lng;
    private String stopNo;
    private String tripReservationStopId;
    /**
     * The setters accept null for these boxed defaults, after which the getters also return null,
     * so a caller that unboxes them must check first.
     */
    private Integer activeStop = 0;
    private Double stopAirportDetailId = 0.0;
    private Boolean isEdit = false;

    public MultiStops(String tripReservationStopId, String stopNo, String address, String lat, String lng) {
        this.tripReservationStopId = tripReservationStopId;
        this.stopNo = stopNo;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    public final Integer getActiveStop() {
        return activeStop;
    }

    public final String getAddress() {
        return address;
    }

    public final Boolean getAirportStop() {
        return airportStop;
    }

    public final String getLat() {
        return lat;
    }

    public final String getLng() {
        return lng;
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

    /**
     * Returns Boolean rather than boolean, so using it directly in an if throws
     * NullPointerException after setEdit(null).
     */
    public final Boolean isEdit() {
        return isEdit;
    }

    public final void setActiveStop(Integer activeStop) {
        this.activeStop = activeStop;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAirportStop(Boolean airportStop) {
        this.airportStop = airportStop;
    }

    public final void setEdit(Boolean isEdit) {
        this.isEdit = isEdit;
    }

    public final void setLat(String lat) {
        this.lat = lat;
    }

    public final void setLng(String lng) {
        this.lng = lng;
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
