/*
 * Carries a message with an id, an eta, a sender label and a time zone, all strings that stay null
 * until set. Nothing here parses the eta or the time zone, so their formats are left to the code
 * that fills and reads them.
 */
package com.dorrafen.driver.model;

public final class MessageRequest {

    private String eta;
    private String id;
    private String message;
    private String requestFrom;
    private String timeZone;

    public final String getEta() {
        return eta;
    }

    public final String getId() {
        return id;
    }

    public final String getMessage() {
        return message;
    }

    public final String getRequestFrom() {
        return requestFrom;
    }

    public final String getTimeZone() {
        return timeZone;
    }

    public final void setEta(String eta) {
        this.eta = eta;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public final void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

}
