/*
 * Holds one passenger on a shared trip: contact details, name, profile image, pickup and drop-off
 * times as text, a lead-passenger flag, a travelled flag and a reservation passenger id.
 * SharedPassengerRes keeps a list of these for each stop. Each field is independent and is set
 * without checks.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class SharedPassenger implements Serializable {
    private String countryCode;
    /**
     * A Long here but a String in SearchCustomerResponse.customerId, so matching a searched
     * customer to a passenger needs a conversion.
     */
    private Long customerId;
    private String customerProfileImage;
    /**
     * dropOffOn and pickupOn are text; nothing here checks their format or that drop-off comes
     * after pickup.
     */
    private String dropOffOn;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * leadPassenger and travelled are boxed Booleans with three states; using either one directly
     * in an if throws NullPointerException while it is null, so test them with
     * Boolean.TRUE.equals.
     */
    private Boolean leadPassenger;
    /**
     * mobileNo and countryCode are separate fields, and nothing here combines them.
     */
    private String mobileNo;
    private String pickupOn;
    private Boolean travelled;
    /**
     * Null until set, like each boxed field here; unboxing it before then throws
     * NullPointerException.
     */
    private Long tripReservationPassengerId;

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final Long getCustomerId() {
        return this.customerId;
    }

    public final String getCustomerProfileImage() {
        return this.customerProfileImage;
    }

    public final String getDropOffOn() {
        return this.dropOffOn;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final Boolean getLeadPassenger() {
        return this.leadPassenger;
    }

    public final String getMobileNo() {
        return this.mobileNo;
    }

    public final String getPickupOn() {
        return this.pickupOn;
    }

    public final Boolean getTravelled() {
        return this.travelled;
    }

    public final Long getTripReservationPassengerId() {
        return this.tripReservationPassengerId;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public final void setCustomerProfileImage(String customerProfileImage) {
        this.customerProfileImage = customerProfileImage;
    }

    public final void setDropOffOn(String dropOffOn) {
        this.dropOffOn = dropOffOn;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setLeadPassenger(Boolean leadPassenger) {
        this.leadPassenger = leadPassenger;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final void setPickupOn(String pickupOn) {
        this.pickupOn = pickupOn;
    }

    public final void setTravelled(Boolean travelled) {
        this.travelled = travelled;
    }

    public final void setTripReservationPassengerId(Long tripReservationPassengerId) {
        this.tripReservationPassengerId = tripReservationPassengerId;
    }
}
