/*
 * Request data made of an id, a requestFrom string, an ETA and a time zone string.
 */
package com.dorrafen.driver.model;

public final class CallRequest {
    /**
     * eta defaults to the string "0" and timeZone to an empty string, so both are non-null unless
     * a setter stores null, while id and requestFrom start as null.
     */
    private String eta = "0";
    private String id;
    private String requestFrom;
    private String timeZone = "";

    public final String getEta() {
        return this.eta;
    }

    public final String getId() {
        return this.id;
    }

    public final String getRequestFrom() {
        return this.requestFrom;
    }

    public final String getTimeZone() {
        return this.timeZone;
    }

    public final void setEta(String eta) {
        this.eta = eta;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public final void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
