/*
 * Pairs a user GUID with a flag that tells whether a rate profile is set.
 */
package com.dorrafen.driver.model;

public final class RateProfileStatus {
    /**
     * A primitive boolean, so a new instance reads false until setRateProfileSet(true) is called,
     * and it can never be null.
     */
    private boolean isRateProfileSet;
    private String userGUID;

    public final String getUserGUID() {
        return this.userGUID;
    }

    public final boolean isRateProfileSet() {
        return this.isRateProfileSet;
    }

    public final void setRateProfileSet(boolean isRateProfileSet) {
        this.isRateProfileSet = isRateProfileSet;
    }

    public final void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }
}
