/*
 * Holds a single refresh token string with no checks, so it may be null.
 */
package com.dorrafen.driver.model;

public final class RefreshToken {
    private String refreshToken;

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
