/*
 * Mutable holder for the result of starting a trip: trip, reservation and stop ids and statuses,
 * source and destination as Android Location objects, and completion, waiting and cancellation
 * settings. Each field has one getter and one setter, and no method touches any other field.
 * Nothing here derives stop data from trip data or checks that they agree. Every field starts
 * null.
 */
package com.dorrafen.driver.model.response;

import android.location.Location;

public final class StartTripResponse {

    /**
     * This is a boxed flag, so testing it with if (getAlreadyTripStarted()) throws
     * NullPointerException while it is unset.
     */
    private Boolean alreadyTripStarted;
    private Long b2bAccountDetailId;
    /**
     * This is kept as a single string, and nothing here splits it or parses it into separate
     * types.
     */
    private String b2bNotificationTypes;
    /**
     * cancelOnArrivalMaxRadius and tripCompleteRadius are separate Double radii, and this class
     * compares neither with a location.
     */
    private Double cancelOnArrivalMaxRadius;
    private Long customerDetailId;
    /**
     * This holds a reference to a mutable android.location.Location, and the getter hands back
     * that same instance, so changing it through the returned reference changes what this object
     * holds.
     */
    private Location destinationLocation;
    private Long driverDetailId;
    /**
     * The restriction flag and tripCompleteRadius are independent, so the radius is kept even when
     * the flag is false or null.
     */
    private Boolean enableTripCompleteLocationRestriction;
    private Boolean enableWaitingTime;
    private String extReferenceNo;
    private Integer freeWaitingTime;
    private Long jobStatusHistoryId;
    /**
     * Unlike PendingJobResponse, noOfStops here has no default, so a fresh instance returns null,
     * not 0.
     */
    private Integer noOfStops;
    private Long noShowCancelReasonId;
    /**
     * This is shared by reference in the same way as destinationLocation.
     */
    private Location sourceLocation;
    /**
     * The time zone stays a string and is applied to neither Location.
     */
    private String sourceTimeZone;
    /**
     * stopNo, tripStopId and tripStopStatus describe a stop separately from tripId and tripStatus,
     * and no check ties stopNo to noOfStops.
     */
    private Integer stopNo;
    private String supplierId;
    private Double tripCompleteRadius;
    private Long tripId;
    private Long tripReservationId;
    private Integer tripReservationStatus;
    /**
     * tripStatus and tripReservationStatus are Integer here, unlike the Long tripStatus in
     * RideReadyResponse.
     */
    private Integer tripStatus;
    private Long tripStopId;
    private Integer tripStopStatus;

    public final Boolean getAlreadyTripStarted() {
        return this.alreadyTripStarted;
    }

    public final Long getB2bAccountDetailId() {
        return this.b2bAccountDetailId;
    }

    public final String getB2bNotificationTypes() {
        return this.b2bNotificationTypes;
    }

    public final Double getCancelOnArrivalMaxRadius() {
        return this.cancelOnArrivalMaxRadius;
    }

    public final Long getCustomerDetailId() {
        return this.customerDetailId;
    }

    public final Location getDestinationLocation() {
        return this.destinationLocation;
    }

    public final Long getDriverDetailId() {
        return this.driverDetailId;
    }

    public final Boolean getEnableTripCompleteLocationRestriction() {
        return this.enableTripCompleteLocationRestriction;
    }

    public final Boolean getEnableWaitingTime() {
        return this.enableWaitingTime;
    }

    public final String getExtReferenceNo() {
        return this.extReferenceNo;
    }

    public final Integer getFreeWaitingTime() {
        return this.freeWaitingTime;
    }

    public final Long getJobStatusHistoryId() {
        return this.jobStatusHistoryId;
    }

    public final Integer getNoOfStops() {
        return this.noOfStops;
    }

    public final Long getNoShowCancelReasonId() {
        return this.noShowCancelReasonId;
    }

    public final Location getSourceLocation() {
        return this.sourceLocation;
    }

    public final String getSourceTimeZone() {
        return this.sourceTimeZone;
    }

    public final Integer getStopNo() {
        return this.stopNo;
    }

    public final String getSupplierId() {
        return this.supplierId;
    }

    public final Double getTripCompleteRadius() {
        return this.tripCompleteRadius;
    }

    public final Long getTripId() {
        return this.tripId;
    }

    public final Long getTripReservationId() {
        return this.tripReservationId;
    }

    public final Integer getTripReservationStatus() {
        return this.tripReservationStatus;
    }

    public final Integer getTripStatus() {
        return this.tripStatus;
    }

    public final Long getTripStopId() {
        return this.tripStopId;
    }

    public final Integer getTripStopStatus() {
        return this.tripStopStatus;
    }

    public final void setAlreadyTripStarted(Boolean alreadyTripStarted) {
        this.alreadyTripStarted = alreadyTripStarted;
    }

    public final void setB2bAccountDetailId(Long b2bAccountDetailId) {
        this.b2bAccountDetailId = b2bAccountDetailId;
    }

    public final void setB2bNotificationTypes(String b2bNotificationTypes) {
        this.b2bNotificationTypes = b2bNotificationTypes;
    }

    public final void setCancelOnArrivalMaxRadius(Double cancelOnArrivalMaxRadius) {
        this.cancelOnArrivalMaxRadius = cancelOnArrivalMaxRadius;
    }

    public final void setCustomerDetailId(Long customerDetailId) {
        this.customerDetailId = customerDetailId;
    }

    /**
     * This stores the caller's Location itself, not a copy, so later changes the caller makes to
     * that object show up here.
     */
    public final void setDestinationLocation(Location location) {
        this.destinationLocation = location;
    }

    public final void setDriverDetailId(Long driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    public final void setEnableTripCompleteLocationRestriction(Boolean enableTripCompleteLocationRestriction) {
        this.enableTripCompleteLocationRestriction = enableTripCompleteLocationRestriction;
    }

    public final void setEnableWaitingTime(Boolean enableWaitingTime) {
        this.enableWaitingTime = enableWaitingTime;
    }

    public final void setExtReferenceNo(String extReferenceNo) {
        this.extReferenceNo = extReferenceNo;
    }

    public final void setFreeWaitingTime(Integer freeWaitingTime) {
        this.freeWaitingTime = freeWaitingTime;
    }

    public final void setJobStatusHistoryId(Long jobStatusHistoryId) {
        this.jobStatusHistoryId = jobStatusHistoryId;
    }

    public final void setNoOfStops(Integer noOfStops) {
        this.noOfStops = noOfStops;
    }

    public final void setNoShowCancelReasonId(Long noShowCancelReasonId) {
        this.noShowCancelReasonId = noShowCancelReasonId;
    }

    /**
     * As with setDestinationLocation, the passed Location is kept by reference.
     */
    public final void setSourceLocation(Location location) {
        this.sourceLocation = location;
    }

    public final void setSourceTimeZone(String sourceTimeZone) {
        this.sourceTimeZone = sourceTimeZone;
    }

    public final void setStopNo(Integer stopNo) {
        this.stopNo = stopNo;
    }

    public final void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public final void setTripCompleteRadius(Double tripCompleteRadius) {
        this.tripCompleteRadius = tripCompleteRadius;
    }

    public final void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    public final void setTripReservationId(Long tripReservationId) {
        this.tripReservationId = tripReservationId;
    }

    public final void setTripReservationStatus(Integer tripReservationStatus) {
        this.tripReservationStatus = tripReservationStatus;
    }

    public final void setTripStatus(Integer tripStatus) {
        this.tripStatus = tripStatus;
    }

    public final void setTripStopId(Long tripStopId) {
        this.tripStopId = tripStopId;
    }

    /**
     * Any Integer, null included, is stored, since no allowed codes are defined here.
     */
    public final void setTripStopStatus(Integer tripStopStatus) {
        this.tripStopStatus = tripStopStatus;
    }
}
