/*
 * Carries one weekly availability entry for a driver: a from/to time window, one Boolean flag per
 * weekday, and the rate profile (name, type, per-mile rate, minimum rate) tied to that window,
 * plus ids linking it to availability and rate-profile records. Every field is a boxed type or
 * String with no default, so any getter may return null until its setter has run.
 */
package com.dorrafen.driver.model;

public final class Availability {
    private Integer availabilityDaysOfWeekId;
    private Long driverAvailabilityId;
    /**
     * driverRateProfileId and rateProfileId are separate fields with separate setters, and nothing
     * here keeps them in step.
     */
    private Long driverRateProfileId;
    /**
     * Each weekday flag is a Boolean, so a day can be true, false or null, and unboxing a null
     * flag in a condition throws NullPointerException.
     */
    private Boolean friDay;
    /**
     * fromTime and toTime are plain strings; no format check or from-before-to check happens in
     * this class.
     */
    private String fromTime;
    private Boolean isGlobal;
    /**
     * minRate is an Integer while ratePerMile is a Float, so the minimum rate holds whole numbers
     * only and any fraction is lost when a value is converted into it.
     */
    private Integer minRate;
    private Boolean monDay;
    private String profileName;
    private Integer profileType;
    private Float ratePerMile;
    private Long rateProfileId;
    private Boolean saturDay;
    private Boolean sunDay;
    private Boolean thursDay;
    private String toTime;
    private Boolean tuesDay;
    private Boolean wednesDay;

    public final Integer getAvailabilityDaysOfWeekId() {
        return this.availabilityDaysOfWeekId;
    }

    public final Long getDriverAvailabilityId() {
        return this.driverAvailabilityId;
    }

    public final Long getDriverRateProfileId() {
        return this.driverRateProfileId;
    }

    public final Boolean getFriDay() {
        return this.friDay;
    }

    public final String getFromTime() {
        return this.fromTime;
    }

    public final Integer getMinRate() {
        return this.minRate;
    }

    public final Boolean getMonDay() {
        return this.monDay;
    }

    public final String getProfileName() {
        return this.profileName;
    }

    public final Integer getProfileType() {
        return this.profileType;
    }

    public final Float getRatePerMile() {
        return this.ratePerMile;
    }

    public final Long getRateProfileId() {
        return this.rateProfileId;
    }

    public final Boolean getSaturDay() {
        return this.saturDay;
    }

    public final Boolean getSunDay() {
        return this.sunDay;
    }

    public final Boolean getThursDay() {
        return this.thursDay;
    }

    public final String getToTime() {
        return this.toTime;
    }

    public final Boolean getTuesDay() {
        return this.tuesDay;
    }

    public final Boolean getWednesDay() {
        return this.wednesDay;
    }

    /**
     * Returns the boxed Boolean rather than a primitive, so using it directly in an if throws
     * NullPointerException when it was never set; Boolean.TRUE.equals treats null as false.
     */
    public final Boolean isGlobal() {
        return this.isGlobal;
    }

    public final void setAvailabilityDaysOfWeekId(Integer availabilityDaysOfWeekId) {
        this.availabilityDaysOfWeekId = availabilityDaysOfWeekId;
    }

    public final void setDriverAvailabilityId(Long driverAvailabilityId) {
        this.driverAvailabilityId = driverAvailabilityId;
    }

    public final void setDriverRateProfileId(Long driverRateProfileId) {
        this.driverRateProfileId = driverRateProfileId;
    }

    public final void setFriDay(Boolean friDay) {
        this.friDay = friDay;
    }

    public final void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public final void setGlobal(Boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    public final void setMinRate(Integer minRate) {
        this.minRate = minRate;
    }

    public final void setMonDay(Boolean monDay) {
        this.monDay = monDay;
    }

    public final void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public final void setProfileType(Integer profileType) {
        this.profileType = profileType;
    }

    public final void setRatePerMile(Float ratePerMile) {
        this.ratePerMile = ratePerMile;
    }

    public final void setRateProfileId(Long rateProfileId) {
        this.rateProfileId = rateProfileId;
    }

    public final void setSaturDay(Boolean saturDay) {
        this.saturDay = saturDay;
    }

    public final void setSunDay(Boolean sunDay) {
        this.sunDay = sunDay;
    }

    public final void setThursDay(Boolean thursDay) {
        this.thursDay = thursDay;
    }

    public final void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public final void setTuesDay(Boolean tuesDay) {
        this.tuesDay = tuesDay;
    }

    public final void setWednesDay(Boolean wednesDay) {
        this.wednesDay = wednesDay;
    }
}
