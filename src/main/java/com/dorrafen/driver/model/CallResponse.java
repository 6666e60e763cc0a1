/*
 * Response data with a message, a mobile string, a participant id, a proxy identifier and a
 * session id, all strings that stay null until set.
 */
package com.dorrafen.driver.model;

public final class CallResponse {
    private String message;
    private String mobile;
    /**
     * No field is checked or parsed here, so each value is kept exactly as given and may be null;
     * callers must check before use.
     */
    private String participantId;
    private String proxyIdentifier;
    private String sessionId;

    public final String getMessage() {
        return this.message;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getParticipantId() {
        return this.participantId;
    }

    public final String getProxyIdentifier() {
        return this.proxyIdentifier;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public final void setProxyIdentifier(String proxyIdentifier) {
        this.proxyIdentifier = proxyIdentifier;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
