/*
 * Wraps a single driverId held as a String, unlike the Long driverId in DriverId and
 * DriverStatusResponse.
 */
package com.dorrafen.driver.model;

public final class DriverStatus {
    private String driverId;

    public final String getDriverId() {
        return this.driverId;
    }

    public final void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
