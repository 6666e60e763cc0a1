/*
 * Holds an OAuth token set: access and refresh tokens, their type, scope and lifetime. With Gson,
 * the @SerializedName annotations map the snake_case JSON keys onto the camelCase fields.
 */
package com.dorrafen.driver.model;

import com.google.gson.annotations.SerializedName;

public final class OAuthResponse {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private Integer expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * Has no annotation, so Gson applies its field naming policy, which by default gives the key
     * scope.
     */
    private String scope;
    @SerializedName("token_type")
    private String tokenType;

    public final String getAccessToken() {
        return accessToken;
    }

    public final Integer getExpiresIn() {
        return expiresIn;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final String getScope() {
        return scope;
    }

    public final String getTokenType() {
        return tokenType;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public final void setScope(String scope) {
        this.scope = scope;
    }

    public final void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

}
