/*
 * Carries one row of a trip history listing. It holds a smaller set of trip facts than the detail
 * view, with post codes instead of full addresses, plus a push notification id. Every field is
 * private and is reached through a final getter and setter that store and return the value
 * unchanged. All fields are boxed, so each reads null until set, except sharedBooking, which
 * starts at false.
 */
package com.dorrafen.driver.model.response;

public final class HistoryResponse {
    private Boolean actioned;
    /**
     * Boxed here, so unboxing getAirportTrip() without a null check throws NullPointerException if
     * the value was never set.
     */
    private Boolean airportTrip;
    private String bookingId;
    private String destinationPostCode;
    /**
     * Boxed Double, unlike the primitive distance in HistoryDetailResponse, so an unset distance
     * is null rather than 0.0.
     */
    private Double distance;
    private Double estimatedDriverTripFare;
    private Integer noOfStops;
    private String paymentMode;
    /**
     * Held as Integer while tripReservationId is a Long, so this id is limited to the int range.
     */
    private Integer pushNotificationId;
    private String pushNotificationTypeName;
    /**
     * Starts at false rather than null, but setSharedBooking can still store null.
     */
    private Boolean sharedBooking = false;
    private String sourcePostCode;
    /**
     * travelDateTime, travelDateTimeUTC and travelDateTimeStr are kept side by side as plain
     * strings. None is computed from another, so each must be set on its own.
     */
    private String travelDateTime;
    private String travelDateTimeUTC;
    private String tripDirection;
    private Long tripReservationId;
    private String vehicleTypeName;
    private String travelDateTimeStr;

    public final Boolean getActioned() {
        return actioned;
    }

    public final Boolean getAirportTrip() {
        return airportTrip;
    }

    public final String getBookingId() {
        return bookingId;
    }

    public final String getDestinationPostCode() {
        return destinationPostCode;
    }

    public final Double getDistance() {
        return distance;
    }

    public final Double getEstimatedDriverTripFare() {
        return estimatedDriverTripFare;
    }

    public final Integer getNoOfStops() {
        return noOfStops;
    }

    public final String getPaymentMode() {
        return paymentMode;
    }

    public final Integer getPushNotificationId() {
        return pushNotificationId;
    }

    public final String getPushNotificationTypeName() {
        return pushNotificationTypeName;
    }

    public final Boolean getSharedBooking() {
        return sharedBooking;
    }

    public final String getSourcePostCode() {
        return sourcePostCode;
    }

    public final String getTravelDateTime() {
        return travelDateTime;
    }

    public final String getTravelDateTimeStr() {
        return travelDateTimeStr;
    }

    public final String getTravelDateTimeUTC() {
        return travelDateTimeUTC;
    }

    public final String getTripDirection() {
        return tripDirection;
    }

    public final Long getTripReservationId() {
        return tripReservationId;
    }

    public final String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public final void setActioned(Boolean actioned) {
        this.actioned = actioned;
    }

    /**
     * Accepts null, which getAirportTrip then returns unchanged.
     */
    public final void setAirportTrip(Boolean airportTrip) {
        this.airportTrip = airportTrip;
    }

    public final void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public final void setDestinationPostCode(String destinationPostCode) {
        this.destinationPostCode = destinationPostCode;
    }

    public final void setDistance(Double distance) {
        this.distance = distance;
    }

    public final void setEstimatedDriverTripFare(Double estimatedDriverTripFare) {
        this.estimatedDriverTripFare = estimatedDriverTripFare;
    }

    public final void setNoOfStops(Integer noOfStops) {
        this.noOfStops = noOfStops;
    }

    public final void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public final void setPushNotificationId(Integer pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }

    public final void setPushNotificationTypeName(String pushNotificationTypeName) {
        this.pushNotificationTypeName = pushNotificationTypeName;
    }

    public final void setSharedBooking(Boolean sharedBooking) {
        this.sharedBooking = sharedBooking;
    }

    public final void setSourcePostCode(String sourcePostCode) {
        this.sourcePostCode = sourcePostCode;
    }

    public final void setTravelDateTime(String travelDateTime) {
        this.travelDateTime = travelDateTime;
    }

    public final void setTravelDateTimeStr(String travelDateTimeStr) {
        this.travelDateTimeStr = travelDateTimeStr;
    }

    public final void setTravelDateTimeUTC(String travelDateTimeUTC) {
        this.travelDateTimeUTC = travelDateTimeUTC;
    }

    public final void setTripDirection(String tripDirection) {
        this.tripDirection = tripDirection;
    }

    public final void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

    public final void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }
}
