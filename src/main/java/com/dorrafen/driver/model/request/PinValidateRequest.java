/*
 * Submits a PIN for checking against a trip, along with an integer status, an integer validity
 * value and a type string. Every field is boxed or a reference, so each starts null.
 */
package com.dorrafen.driver.model.request;

/**
 * PinValidateRequest
 */
public final class PinValidateRequest {

    private Integer pinForStatus;
    /**
     * Held as a Long, so leading zeros are not kept. For example, a PIN entered as 0427 is stored
     * as 427 and compares equal to 427.
     */
    private Long pinNumber;
    private Integer pinValidUpto;
    /**
     * tripId and tripReservationId are separate nullable Longs. The bean does not require either
     * one or check that they refer to the same trip.
     */
    private Long tripId;
    private Long tripReservationId;
    private String type;

    public Integer getPinForStatus() {
        return pinForStatus;
    }

    public Long getPinNumber() {
        return pinNumber;
    }

    public Integer getPinValidUpto() {
        return pinValidUpto;
    }

    public Long getTripId() {
        return tripId;
    }

    public Long getTripReservationId() {
        return tripReservationId;
    }

    public String getType() {
        return type;
    }

    public void setPinForStatus(Integer pinForStatus) {
        this.pinForStatus = pinForStatus;
    }

    public void setPinNumber(Long pinNumber) {
        this.pinNumber = pinNumber;
    }

    public void setPinValidUpto(Integer pinValidUpto) {
        this.pinValidUpto = pinValidUpto;
    }

    public void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    public void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
