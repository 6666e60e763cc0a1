/*
 * Holds a driver's push notification preferences, keyed by driverDetailId, with one Boolean per
 * category of job push, each set and read through plain accessors.
 */
package com.dorrafen.driver.model.response;

public final class NotificationSetting {
    /**
     * Starts as null, which is neither on nor off, as do the two new-change flags below.
     */
    private Boolean bookingFunctionalityPush;
    private Long driverDetailId;
    /**
     * Both driver pool flags default to true, so a fresh instance has them switched on.
     */
    private Boolean driverPoolOnDemandJobPush = true;
    private Boolean driverPoolPreBookingJobPush = true;
    /**
     * Because these flags are boxed, a condition such as if (getNewChangeOnDemandJobPush()) throws
     * NullPointerException while the value is still null.
     */
    private Boolean newChangeOnDemandJobPush;
    private Boolean newChangePreBookingJobPush;

    public final Boolean getBookingFunctionalityPush() {
        return bookingFunctionalityPush;
    }

    public final Long getDriverDetailId() {
        return driverDetailId;
    }

    public final Boolean getDriverPoolOnDemandJobPush() {
        return driverPoolOnDemandJobPush;
    }

    public final Boolean getDriverPoolPreBookingJobPush() {
        return driverPoolPreBookingJobPush;
    }

    public final Boolean getNewChangeOnDemandJobPush() {
        return newChangeOnDemandJobPush;
    }

    public final Boolean getNewChangePreBookingJobPush() {
        return newChangePreBookingJobPush;
    }

    public final void setBookingFunctionalityPush(Boolean bookingFunctionalityPush) {
        this.bookingFunctionalityPush = bookingFunctionalityPush;
    }

    public final void setDriverDetailId(Long driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    public final void setDriverPoolOnDemandJobPush(Boolean driverPoolOnDemandJobPush) {
        this.driverPoolOnDemandJobPush = driverPoolOnDemandJobPush;
    }

    public final void setDriverPoolPreBookingJobPush(Boolean driverPoolPreBookingJobPush) {
        this.driverPoolPreBookingJobPush = driverPoolPreBookingJobPush;
    }

    public final void setNewChangeOnDemandJobPush(Boolean newChangeOnDemandJobPush) {
        this.newChangeOnDemandJobPush = newChangeOnDemandJobPush;
    }

    public final void setNewChangePreBookingJobPush(Boolean newChangePreBookingJobPush) {
        this.newChangePreBookingJobPush = newChangePreBookingJobPush;
    }
}
