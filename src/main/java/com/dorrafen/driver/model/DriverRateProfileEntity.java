/*
 * Describes a rate profile: two ids, a name, an Integer type, a Boolean global flag, and a minimum
 * rate and per-mile rate as Floats. The global flag is read through isGlobal and written through
 * setGlobal. Every field is boxed and unchecked, so each can be null.
 */
package com.dorrafen.driver.model;

public final class DriverRateProfileEntity {
    /**
     * Typed Object, so whatever is assigned (a number, a String, or a nested map) is kept as-is,
     * and callers must check its type and cast before use.
     */
    private Object createdBy;
    private Integer driverRateProfileId;
    private Boolean isGlobal;
    private Float minRate;
    private String profileName;
    private Integer profileType;
    /**
     * Float amounts carry binary rounding: 0.1f is stored as about 0.10000000149, so sums of rates
     * can drift in their last digits.
     */
    private Float ratePerMile;
    private Integer rateProfileId;

    public final Object getCreatedBy() {
        return this.createdBy;
    }

    public final Integer getDriverRateProfileId() {
        return this.driverRateProfileId;
    }

    public final Float getMinRate() {
        return this.minRate;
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

    public final Integer getRateProfileId() {
        return this.rateProfileId;
    }

    public final Boolean isGlobal() {
        return this.isGlobal;
    }

    public final void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public final void setDriverRateProfileId(Integer driverRateProfileId) {
        this.driverRateProfileId = driverRateProfileId;
    }

    public final void setGlobal(Boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    public final void setMinRate(Float minRate) {
        this.minRate = minRate;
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

    public final void setRateProfileId(Integer rateProfileId) {
        this.rateProfileId = rateProfileId;
    }
}
