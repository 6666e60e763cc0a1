/*
 * Holds the full detail of one trip reservation as a mutable bean in which every field is private
 * and is read or written only through a final getter and setter that return or store the value
 * with no checks or conversion. Most fields are boxed types and read back as null until set. The
 * primitive airportTrip and distance instead read back as false and 0.0. The luggage and passenger
 * counts start at 0, sharedBooking starts at false and the stop list starts empty, so those fields
 * are non-null on a fresh instance.
 */
package com.dorrafen.driver.model.response;

import com.dorrafen.driver.model.JobOfferMultiStops;

import java.util.ArrayList;
import java.util.List;

public final class HistoryDetailResponse {
    /**
     * A Boolean has three states here: true, false, and null when it was never set.
     */
    private Boolean actioned;
    /**
     * Primitive boolean, unlike the Boolean used in HistoryResponse, so it reads false until set
     * and can never hold null.
     */
    private boolean airportTrip;
    private String bookingId;
    private String destinationAddress;
    /**
     * Airport detail ids are held as Double rather than an integer type; null means no value was
     * set.
     */
    private Double destinationAirportDetailId;
    /**
     * Primitive double defaulting to 0.0, so an unset distance cannot be told apart from a real
     * zero distance.
     */
    private double distance;
    private Double estimatedDriverTripFare;
    private String flightDatetime;
    private String flightNumber;
    private Long initTripReservationId;
    /**
     * lauggageCount and luggageCount are two separate fields, both starting at 0, and each has its
     * own getter and setter. Writing one leaves the other unchanged, so code reading either one
     * must use the same field that the writing code set.
     */
    private Integer lauggageCount = 0;
    private Integer luggageCount = 0;
    /**
     * Kept independently of stopsArray, and nothing here keeps the two in step. For example,
     * putting three stops in the list leaves noOfStops null unless it is also set.
     */
    private Integer noOfStops;
    private String paymentMode;
    private String pushNotificationTypeName;
    private String remarks;
    private Boolean showB2BNameToDriver;
    private Boolean showBookingTermsConditionsToDriver;
    private String smallRouteImagePath;
    private String sourceAddress;
    private Double sourceAirportDetailId;
    private String tripDirection;
    private Long tripReservationId;
    private String vehicleGroupName;
    private String vehicleTypeName;
    /**
     * Starts at false rather than null, but setSharedBooking accepts null, so callers that unbox
     * it must still expect null.
     */
    private Boolean sharedBooking = false;
    private String b2BCompanyName;
    private Integer beforeAfter;
    /**
     * passangerCount and passengerCount are likewise two independent counters, both starting at 0;
     * setting one never updates the other.
     */
    private Integer passangerCount = 0;
    private Integer passengerCount = 0;
    /**
     * Starts as an empty ArrayList, so a fresh instance returns a list that can be iterated rather
     * than null.
     */
    private List<JobOfferMultiStops> stopsArray = new ArrayList<>();
    /**
     * travelDateTime and travelDateTimeStr are both plain strings with no parsing or format check,
     * and neither is derived from the other.
     */
    private String travelDateTime;
    private String travelDateTimeStr;

    public final Boolean getActioned() {
        return actioned;
    }

    /**
     * Returns the primitive, so callers get false for an instance whose flag was never set.
     */
    public final boolean getAirportTrip() {
        return airportTrip;
    }

    public final String getB2BCompanyName() {
        return b2BCompanyName;
    }

    public final Integer getBeforeAfter() {
        return beforeAfter;
    }

    public final String getBookingId() {
        return bookingId;
    }

    public final String getDestinationAddress() {
        return destinationAddress;
    }

    public final Double getDestinationAirportDetailId() {
        return destinationAirportDetailId;
    }

    public final double getDistance() {
        return distance;
    }

    public final Double getEstimatedDriverTripFare() {
        return estimatedDriverTripFare;
    }

    public final String getFlightDatetime() {
        return flightDatetime;
    }

    public final String getFlightNumber() {
        return flightNumber;
    }

    public final Long getInitTripReservationId() {
        return initTripReservationId;
    }

    public final Integer getLauggageCount() {
        return lauggageCount;
    }

    public final Integer getLuggageCount() {
        return luggageCount;
    }

    public final Integer getNoOfStops() {
        return noOfStops;
    }

    public final Integer getPassangerCount() {
        return passangerCount;
    }

    public final Integer getPassengerCount() {
        return passengerCount;
    }

    public final String getPaymentMode() {
        return paymentMode;
    }

    public final String getPushNotificationTypeName() {
        return pushNotificationTypeName;
    }

    public final String getRemarks() {
        return remarks;
    }

    public final Boolean getSharedBooking() {
        return sharedBooking;
    }

    public final Boolean getShowB2BNameToDriver() {
        return showB2BNameToDriver;
    }

    public final Boolean getShowBookingTermsConditionsToDriver() {
        return showBookingTermsConditionsToDriver;
    }

    public final String getSmallRouteImagePath() {
        return smallRouteImagePath;
    }

    public final String getSourceAddress() {
        return sourceAddress;
    }

    public final Double getSourceAirportDetailId() {
        return sourceAirportDetailId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing stops through the returned
     * list changes this object's stops.
     */
    public final List<JobOfferMultiStops> getStopsArray() {
        return stopsArray;
    }

    public final String getTravelDateTime() {
        return travelDateTime;
    }

    public final String getTravelDateTimeStr() {
        return travelDateTimeStr;
    }

    public final String getTripDirection() {
        return tripDirection;
    }

    public final Long getTripReservationId() {
        return tripReservationId;
    }

    public final String getVehicleGroupName() {
        return vehicleGroupName;
    }

    public final String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public final void setActioned(Boolean actioned) {
        this.actioned = actioned;
    }

    public final void setAirportTrip(boolean airportTrip) {
        this.airportTrip = airportTrip;
    }

    public final void setB2BCompanyName(String b2BCompanyName) {
        this.b2BCompanyName = b2BCompanyName;
    }

    public final void setBeforeAfter(Integer beforeAfter) {
        this.beforeAfter = beforeAfter;
    }

    public final void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public final void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public final void setDestinationAirportDetailId(Double destinationAirportDetailId) {
        this.destinationAirportDetailId = destinationAirportDetailId;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setEstimatedDriverTripFare(Double estimatedDriverTripFare) {
        this.estimatedDriverTripFare = estimatedDriverTripFare;
    }

    public final void setFlightDatetime(String flightDatetime) {
        this.flightDatetime = flightDatetime;
    }

    public final void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public final void setInitTripReservationId(Long initTripReservationId) {
        this.initTripReservationId = initTripReservationId;
    }

    /**
     * Updates lauggageCount only; luggageCount keeps its own value.
     */
    public final void setLauggageCount(Integer lauggageCount) {
        this.lauggageCount = lauggageCount;
    }

    public final void setLuggageCount(Integer luggageCount) {
        this.luggageCount = luggageCount;
    }

    public final void setNoOfStops(Integer noOfStops) {
        this.noOfStops = noOfStops;
    }

    /**
     * Updates passangerCount only; passengerCount keeps its own value.
     */
    public final void setPassangerCount(Integer passangerCount) {
        this.passangerCount = passangerCount;
    }

    public final void setPassengerCount(Integer passengerCount) {
        this.passengerCount = passengerCount;
    }

    public final void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public final void setPushNotificationTypeName(String pushNotificationTypeName) {
        this.pushNotificationTypeName = pushNotificationTypeName;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Accepts null, which replaces the false default and is then returned by getSharedBooking.
     */
    public final void setSharedBooking(Boolean sharedBooking) {
        this.sharedBooking = sharedBooking;
    }

    public final void setShowB2BNameToDriver(Boolean showB2BNameToDriver) {
        this.showB2BNameToDriver = showB2BNameToDriver;
    }

    public final void setShowBookingTermsConditionsToDriver(Boolean showBookingTermsConditionsToDriver) {
        this.showBookingTermsConditionsToDriver = showBookingTermsConditionsToDriver;
    }

    public final void setSmallRouteImagePath(String smallRouteImagePath) {
        this.smallRouteImagePath = smallRouteImagePath;
    }

    public final void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public final void setSourceAirportDetailId(Double sourceAirportDetailId) {
        this.sourceAirportDetailId = sourceAirportDetailId;
    }

    /**
     * Stores the given list reference as it is, so later changes the caller makes to that list
     * show through getStopsArray. Passing null makes getStopsArray return null instead of an empty
     * list.
     */
    public final void setStopsArray(List<JobOfferMultiStops> stopsArray) {
        this.stopsArray = stopsArray;
    }

    public final void setTravelDateTime(String travelDateTime) {
        this.travelDateTime = travelDateTime;
    }

    public final void setTravelDateTimeStr(String travelDateTimeStr) {
        this.travelDateTimeStr = travelDateTimeStr;
    }

    public final void setTripDirection(String tripDirection) {
        this.tripDirection = tripDirection;
    }

    public final void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

    public final void setVehicleGroupName(String vehicleGroupName) {
        this.vehicleGroupName = vehicleGroupName;
    }

    public final void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }
}
