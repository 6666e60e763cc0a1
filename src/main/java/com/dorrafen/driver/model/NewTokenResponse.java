/*
 * Holds a renewed OAuthResponse and the server's current time as a string, both null until set.
 * LoginResponse carries the same pair next to its login data.
 */
package com.dorrafen.driver.model;

public final class NewTokenResponse {

    private OAuthResponse oAuthResponse;
    private String systemCurrentTime;

    public final OAuthResponse getOAuthResponse() {
        return oAuthResponse;
    }

    public final String getSystemCurrentTime() {
        return systemCurrentTime;
    }

    public final void setOAuthResponse(OAuthResponse oAuthResponse) {
        this.oAuthResponse = oAuthResponse;
    }

    public final void setSystemCurrentTime(String systemCurrentTime) {
        this.systemCurrentTime = systemCurrentTime;
    }

}
