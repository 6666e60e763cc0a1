/*
 * Carries the driver id and day string for a request for that day's availability; both stay null
 * until set.
 */
package com.dorrafen.driver.model;

public final class AvailibilityForDayRequest {
    private String day;
    private Long driverId;

    public final String getDay() {
        return this.day;
    }

    public final Long getDriverId() {
        return this.driverId;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final void setDriverId(Long driverId) {
        this.driverId = driverId;
    }
}
