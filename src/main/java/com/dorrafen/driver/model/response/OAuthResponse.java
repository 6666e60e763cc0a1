/*
 * Mutable holder for an OAuth-style token reply: five fields, each behind a plain getter and
 * setter, with no checks and no logic linking one field to another.
 */
package com.dorrafen.driver.model.response;

public final class OAuthResponse {

  /**
   * The field names keep their underscores, so anything that maps fields or accessors by name sees
   * these exact spellings, and renaming one breaks that match.
   */
  private String access_token;
  /**
   * This is a boxed Integer that stays null until set, so unboxing it to int before it is set
   * throws NullPointerException.
   */
  private Integer expires_in;
  private String refresh_token;
  private String scope;
  private String token_type;

  public final String getAccess_token() {
    return access_token;
  }

  public final Integer getExpires_in() {
    return expires_in;
  }

  public final String getRefresh_token() {
    return refresh_token;
  }

  public final String getScope() {
    return scope;
  }

  public final String getToken_type() {
    return token_type;
  }

  public final void setAccess_token(String access_token) {
    this.access_token = access_token;
  }

  public final void setExpires_in(Integer expires_in) {
    this.expires_in = expires_in;
  }

  public final void setRefresh_token(String refresh_token) {
    this.refresh_token = refresh_token;
  }

  public final void setScope(String scope) {
    this.scope = scope;
  }

  public final void setToken_type(String token_type) {
    this.token_type = token_type;
  }

}
