/*
 * Holds one time window of a driver's availability for a day, with the rate profile's name,
 * minimum rate and per-mile rate.
 */
package com.dorrafen.driver.model;

public final class AvailabilityForDay {
    private String fromTime;
    /**
     * minRate and ratePerMile are boxed Float and may be null.
     */
    private Float minRate;
    private String profileName;
    private Float ratePerMile;
    private String toTime;
    /**
     * The UTC times are typed Object, so any value can be stored and callers must check its
     * runtime type before casting, unlike the String fromTime and toTime.
     */
    private Object utcFromTime;
    private Object utcToTime;

    public final String getFromTime() {
        return this.fromTime;
    }

    public final Float getMinRate() {
        return this.minRate;
    }

    public final String getProfileName() {
        return this.profileName;
    }

    public final Float getRatePerMile() {
        return this.ratePerMile;
    }

    public final String getToTime() {
        return this.toTime;
    }

    public final Object getUtcFromTime() {
        return this.utcFromTime;
    }

    public final Object getUtcToTime() {
        return this.utcToTime;
    }

    public final void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public final void setMinRate(Float minRate) {
        this.minRate = minRate;
    }

    public final void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public final void setRatePerMile(Float ratePerMile) {
        this.ratePerMile = ratePerMile;
    }

    public final void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public final void setUtcFromTime(Object utcFromTime) {
        this.utcFromTime = utcFromTime;
    }

    public final void setUtcToTime(Object utcToTime) {
        this.utcToTime = utcToTime;
    }
}
