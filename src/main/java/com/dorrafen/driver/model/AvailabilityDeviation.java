/*
 * Describes a one-off change to a driver's availability over a start/end date and time range,
 * whether the driver is available in it, and the rate profile that applies, with ids tying it to
 * deviation and rate-profile records. Unlike Availability, its two flags are primitive booleans
 * defaulting to false, its rates are Double, and most of its ids are Integer rather than Long.
 */
package com.dorrafen.driver.model;

public final class AvailabilityDeviation {
    private Integer availabilityDeviationId;
    /**
     * The only Long id in this class; the other ids are Integer, so comparing them with
     * Availability's Long ids needs explicit conversion.
     */
    private Long avlDeviationDRProfileId;
    private Integer driverRateProfileId;
    /**
     * Dates and times are four separate strings; no parsing, format check or start-before-end
     * check happens here.
     */
    private String endDate;
    private String endTime;
    /**
     * A primitive boolean, so it is never null and reads false until setAvailable(true) is called;
     * an unset deviation therefore reads as not available.
     */
    private boolean isAvailable;
    private boolean isGlobal;
    /**
     * minRate and ratePerMile are boxed Double and stay null until set.
     */
    private Double minRate;
    private String profileName;
    private Integer profileType;
    private Double ratePerMile;
    private Integer rateProfileId;
    private String startDate;
    private String startTime;

    public final Integer getAvailabilityDeviationId() {
        return this.availabilityDeviationId;
    }

    public final Long getAvlDeviationDRProfileId() {
        return this.avlDeviationDRProfileId;
    }

    public final Integer getDriverRateProfileId() {
        return this.driverRateProfileId;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final Double getMinRate() {
        return this.minRate;
    }

    public final String getProfileName() {
        return this.profileName;
    }

    public final Integer getProfileType() {
        return this.profileType;
    }

    public final Double getRatePerMile() {
        return this.ratePerMile;
    }

    public final Integer getRateProfileId() {
        return this.rateProfileId;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final boolean isAvailable() {
        return this.isAvailable;
    }

    /**
     * Returns false when never set, unlike Availability.isGlobal, which can return null.
     */
    public final boolean isGlobal() {
        return this.isGlobal;
    }

    public final void setAvailabilityDeviationId(Integer availabilityDeviationId) {
        this.availabilityDeviationId = availabilityDeviationId;
    }

    public final void setAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public final void setAvlDeviationDRProfileId(Long avlDeviationDRProfileId) {
        this.avlDeviationDRProfileId = avlDeviationDRProfileId;
    }

    public final void setDriverRateProfileId(Integer driverRateProfileId) {
        this.driverRateProfileId = driverRateProfileId;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setGlobal(boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    public final void setMinRate(Double minRate) {
        this.minRate = minRate;
    }

    public final void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public final void setProfileType(Integer profileType) {
        this.profileType = profileType;
    }

    public final void setRatePerMile(Double ratePerMile) {
        this.ratePerMile = ratePerMile;
    }

    public final void setRateProfileId(Integer rateProfileId) {
        this.rateProfileId = rateProfileId;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
