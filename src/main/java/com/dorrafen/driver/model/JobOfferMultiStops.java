/*
 * Describes one stop of a job offer: its reservation stop id, stop number, address, coordinates,
 * postcode and airport details. The constructor sets the five identifying fields. airportStop,
 * stopAirportDetailId and stopPostCode stay null until their setters run.
 */
package com.dorrafen.driver.model;

public final class JobOfferMultiStops {

    private String address;
    private Boolean airportStop;
    /**
     * Coordinates are held as strings, unlike Location's doubles, so callers must parse them
     * before any arithmetic. Double.parseDouble throws NumberFormatException on text that is not a
     * number.
     */
    private String lat;
    private String lng;
    private Double stopAirportDetailId;
    private String stopNo;
    private String stopPostCode;
    private String tripReservationStopId;

    /**
     * The only constructor, so every instance starts with these five values, any of which may be
     * null. There is no no-argument form.
     */
    public JobOfferMultiStops(String tripReservationStopId, String stopNo, String address, String lat, String lng) {
        this.tripReservationStopId = tripReservationStopId;
        this.stopNo = stopNo;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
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

    public final String getStopPostCode() {
        return stopPostCode;
    }

    public final String getTripReservationStopId() {
        return tripReservationStopId;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAirportStop(Boolean airportStop) {
        this.airportStop = airportStop;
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

    public final void setStopPostCode(String stopPostCode) {
        this.stopPostCode = stopPostCode;
    }

    public final void setTripReservationStopId(String tripReservationStopId) {
        this.tripReservationStopId = tripReservationStopId;
    }

}
