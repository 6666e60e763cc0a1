package com.dorrafen.driver.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Response containing lists of accepted and un-accepted connecting jobs.
 */
public final class ConnectingResponse {
    /**
     * Both lists start empty, so the getters return non-null unless a setter was given null.
     */
    private List<ConnectingAccept> acceptedJobs = new ArrayList<>();
    private List<ConnectingAccept> unAcceptedJobs = new ArrayList<>();

    /**
     * Returns the list of accepted jobs.
     */
    public final List<ConnectingAccept> getAcceptedJobs() {
        return this.acceptedJobs;
    }

    /**
     * Returns the list of un-accepted jobs.
     */
    public final List<ConnectingAccept> getUnAcceptedJobs() {
        return this.unAcceptedJobs;
    }

    /**
     * Sets the list of accepted jobs.
     */
    public final void setAcceptedJobs(final List<ConnectingAccept> acceptedJobs) {
        // Keeps the caller's list reference without copying. The getters likewise return the
        // stored list itself.
        this.acceptedJobs = acceptedJobs;
    }

    /**
     * Sets the list of un-accepted jobs.
     */
    public final void setUnAcceptedJobs(final List<ConnectingAccept> unAcceptedJobs) {
        this.unAcceptedJobs = unAcceptedJobs;
    }
}
