/*
 * Holds what a login returns: an OAuthResponse with the tokens, the driver detail id and last trip
 * id, flags for availability, rate profile, card registration and first login, several status
 * codes, a server time string and a user GUID. Primitive fields read false or 0 when never set,
 * while boxed fields read null, so only the boxed ones can show a missing value. Each accessor
 * only reads or replaces one field.
 */
package com.dorrafen.driver.model;

public final class LoginResponse {

    private Integer documentStatus;
    private boolean driverAvailabilitySet;
    private Boolean driverCardRegistered;
    /**
     * A primitive long, so it can never be null and reads 0 if never set. driverLastTripId, by
     * contrast, is a boxed Long that can be null.
     */
    private long driverDetailId;
    private Long driverLastTripId;
    private boolean driverRateProfileSet;
    /**
     * Status codes are Integers, and this class gives them no meaning. Compare them by value,
     * because == on two Integer objects compares references outside the small cached range.
     */
    private Integer driverRegistrationStatus;
    private Boolean driverSmartziProEnabled;
    private Integer driverStatus;
    /**
     * The accessors isFirstLogin and setFirstLogin follow the bean pattern for a property named
     * firstLogin, but the field itself is named isFirstLogin. Tools that read fields and tools
     * that read accessors therefore see different names.
     */
    private boolean isFirstLogin;
    private OAuthResponse oAuthResponse;
    private String systemCurrentTime;
    private String userGUID;
    private Integer userStatus;

    public final Integer getDocumentStatus() {
        return documentStatus;
    }

    public final boolean getDriverAvailabilitySet() {
        return driverAvailabilitySet;
    }

    public final Boolean getDriverCardRegistered() {
        return driverCardRegistered;
    }

    public final long getDriverDetailId() {
        return driverDetailId;
    }

    public final Long getDriverLastTripId() {
        return driverLastTripId;
    }

    public final boolean getDriverRateProfileSet() {
        return driverRateProfileSet;
    }

    public final Integer getDriverRegistrationStatus() {
        return driverRegistrationStatus;
    }

    public final Boolean getDriverSmartziProEnabled() {
        return driverSmartziProEnabled;
    }

    public final Integer getDriverStatus() {
        return driverStatus;
    }

    public final OAuthResponse getOAuthResponse() {
        return oAuthResponse;
    }

    public final String getSystemCurrentTime() {
        return systemCurrentTime;
    }

    public final String getUserGUID() {
        return userGUID;
    }

    public final Integer getUserStatus() {
        return userStatus;
    }

    public final boolean isFirstLogin() {
        return isFirstLogin;
    }

    public final void setDocumentStatus(Integer documentStatus) {
        this.documentStatus = documentStatus;
    }

    public final void setDriverAvailabilitySet(boolean driverAvailabilitySet) {
        this.driverAvailabilitySet = driverAvailabilitySet;
    }

    public final void setDriverCardRegistered(Boolean driverCardRegistered) {
        this.driverCardRegistered = driverCardRegistered;
    }

    public final void setDriverDetailId(long driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    public final void setDriverLastTripId(Long driverLastTripId) {
        this.driverLastTripId = driverLastTripId;
    }

    public final void setDriverRateProfileSet(boolean driverRateProfileSet) {
        this.driverRateProfileSet = driverRateProfileSet;
    }

    public final void setDriverRegistrationStatus(Integer driverRegistrationStatus) {
        this.driverRegistrationStatus = driverRegistrationStatus;
    }

    public final void setDriverSmartziProEnabled(Boolean driverSmartziProEnabled) {
        this.driverSmartziProEnabled = driverSmartziProEnabled;
    }

    public final void setDriverStatus(Integer driverStatus) {
        this.driverStatus = driverStatus;
    }

    public final void setFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public final void setOAuthResponse(OAuthResponse oAuthResponse) {
        this.oAuthResponse = oAuthResponse;
    }

    public final void setSystemCurrentTime(String systemCurrentTime) {
        this.systemCurrentTime = systemCurrentTime;
    }

    public final void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public final void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

}
