package com.dorrafen.driver.model;

import java.io.Serializable;

/**
 * Holds the dashboard statistics.
 */
public final class DashboardDataResponse implements Serializable {

    /**
     * Counters start at 0 and earnings at 0.0, so getters on a fresh instance return zero rather
     * than null. Unboxing does not throw until a setter stores null.
     */
    private Long cancelledByDriverJobs = 0L;
    private Long completedJobs = 0L;
    private Long distributedJobs = 0L;
    /**
     * Earnings are a Double, and no currency field is held alongside them.
     */
    private Double driverEarning = 0.0;
    private Long pendingJobs = 0L;
    private Long unReadAnnouncements = 0L;

    /**
     * Returns the number of cancelled-by-driver jobs.
     */
    public final Long getCancelledByDriverJobs() {
        return this.cancelledByDriverJobs;
    }

    /**
     * Returns the number of completed jobs.
     */
    public final Long getCompletedJobs() {
        return this.completedJobs;
    }

    /**
     * Returns the number of distributed jobs.
     */
    public final Long getDistributedJobs() {
        return this.distributedJobs;
    }

    /**
     * Returns the driver's earnings.
     */
    public final Double getDriverEarning() {
        return this.driverEarning;
    }

    /**
     * Returns the number of pending jobs.
     */
    public final Long getPendingJobs() {
        return this.pendingJobs;
    }

    /**
     * Returns the count of unread announcements.
     */
    public final Long getUnReadAnnouncements() {
        return this.unReadAnnouncements;
    }

    /**
     * Sets the number of cancelled-by-driver jobs.
     */
    public final void setCancelledByDriverJobs(final Long cancelledByDriverJobs) {
        // Accepts null, which replaces the zero default; the matching getter then returns null.
        this.cancelledByDriverJobs = cancelledByDriverJobs;
    }

    /**
     * Sets the number of completed jobs.
     */
    public final void setCompletedJobs(final Long completedJobs) {
        this.completedJobs = completedJobs;
    }

    /**
     * Sets the number of distributed jobs.
     */
    public final void setDistributedJobs(final Long distributedJobs) {
        this.distributedJobs = distributedJobs;
    }

    /**
     * Sets the driver's earnings.
     */
    public final void setDriverEarning(final Double driverEarning) {
        this.driverEarning = driverEarning;
    }

    /**
     * Sets the number of pending jobs.
     */
    public final void setPendingJobs(final Long pendingJobs) {
        this.pendingJobs = pendingJobs;
    }

    /**
     * Sets the unread announcements count.
     */
    public final void setUnReadAnnouncements(final Long unReadAnnouncements) {
        this.unReadAnnouncements = unReadAnnouncements;
    }

}
