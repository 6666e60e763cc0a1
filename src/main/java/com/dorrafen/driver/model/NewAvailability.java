/*
 * Holds one availability entry of a driver: its id, a day number, a from date, a to date and an
 * available flag. Every field is null until set. The dates and the day number are strings that
 * nothing here parses or compares, so a to date earlier than the from date is not rejected.
 */
package com.dorrafen.driver.model;

public final class NewAvailability {

    private Boolean available;
    private String dayno;
    private String driverAvailabilityId;
    private String fromDate;
    private String toDate;

    public final Boolean getAvailable() {
        return available;
    }

    public final String getDayno() {
        return dayno;
    }

    public final String getDriverAvailabilityId() {
        return driverAvailabilityId;
    }

    public final String getFromDate() {
        return fromDate;
    }

    public final String getToDate() {
        return toDate;
    }

    public final void setAvailable(Boolean available) {
        this.available = available;
    }

    public final void setDayno(String dayno) {
        this.dayno = dayno;
    }

    public final void setDriverAvailabilityId(String driverAvailabilityId) {
        this.driverAvailabilityId = driverAvailabilityId;
    }

    public final void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public final void setToDate(String toDate) {
        this.toDate = toDate;
    }

}
