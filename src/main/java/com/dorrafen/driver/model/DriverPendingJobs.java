/*
 * Wraps one boxed Long driverId, null until set, with no other state or logic.
 */
package com.dorrafen.driver.model;

public final class DriverPendingJobs {
    private Long driverId;

    public final Long getDriverId() {
        return this.driverId;
    }

    public final void setDriverId(Long driverId) {
        this.driverId = driverId;
    }
}
