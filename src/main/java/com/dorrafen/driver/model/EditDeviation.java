/*
 * Carries an edit to an availability deviation: start and end dates and times as four separate
 * Strings, an availability flag, two rate-profile ids, a creator id and a user GUID.
 * availabilityDeviationId is typed Object, so it accepts a number, a String or null, and callers
 * must check its type before use. Getters and setters are the only methods.
 */
package com.dorrafen.driver.model;

public final class EditDeviation {
    private Object availabilityDeviationId;
    private Long avlDeviationDRProfileId;
    /**
     * An Integer here, while DriverRateProfileEntity types its createdBy as Object.
     */
    private Integer createdBy;
    private Long driverRateProfileId;
    /**
     * Dates and times are split into four Strings, and nothing here checks that the end falls
     * after the start.
     */
    private String endDate;
    private String endTime;
    /**
     * Boxed Boolean exposed through isAvailable and setAvailable. An unset value is null, not
     * false.
     */
    private Boolean isAvailable;
    private String startDate;
    private String startTime;
    private String userGUID;

    public final Object getAvailabilityDeviationId() {
        return this.availabilityDeviationId;
    }

    public final Long getAvlDeviationDRProfileId() {
        return this.avlDeviationDRProfileId;
    }

    public final Integer getCreatedBy() {
        return this.createdBy;
    }

    public final Long getDriverRateProfileId() {
        return this.driverRateProfileId;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getUserGUID() {
        return this.userGUID;
    }

    public final Boolean isAvailable() {
        return this.isAvailable;
    }

    public final void setAvailabilityDeviationId(Object availabilityDeviationId) {
        this.availabilityDeviationId = availabilityDeviationId;
    }

    public final void setAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public final void setAvlDeviationDRProfileId(Long avlDeviationDRProfileId) {
        this.avlDeviationDRProfileId = avlDeviationDRProfileId;
    }

    public final void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public final void setDriverRateProfileId(Long driverRateProfileId) {
        this.driverRateProfileId = driverRateProfileId;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }
}
