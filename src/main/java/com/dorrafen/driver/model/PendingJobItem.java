/*
 * Wraps one PendingJobResponse as an Item; the response is fixed in the constructor and has no
 * setter.
 */
package com.dorrafen.driver.model;

import com.dorrafen.driver.model.response.PendingJobResponse;

public final class PendingJobItem implements Item {
    private final PendingJobResponse driverJobs;

    public PendingJobItem(PendingJobResponse driverJobs) {
        this.driverJobs = driverJobs;
    }

    public final PendingJobResponse getDriverJobs() {
        return this.driverJobs;
    }

    /**
     * Returns false, so code that branches on Item.isSection treats this entry as a non-section
     * entry.
     */
    @Override
    public boolean isSection() {
        return false;
    }
}
