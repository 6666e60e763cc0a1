/*
 * Mutable wrapper pairing a NewData payload with message and status strings, each set and read on
 * its own and null until set.
 */
package com.dorrafen.driver.model.response;

public final class PreferenceData {

    private NewData data;
    private String message;
    private String status;

    public final NewData getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * The parameter name differs from the field, but the value is stored in data unchanged.
     */
    public final void setData(NewData preferenceData) {
        this.data = preferenceData;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
