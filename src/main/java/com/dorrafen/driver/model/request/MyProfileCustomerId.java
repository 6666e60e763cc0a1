/*
 * Wraps a single boxed driver id, which stays null until setDriverId is called.
 */
package com.dorrafen.driver.model.request;

/**
 * MyProfileCustomerId
 */

public final class MyProfileCustomerId {

    private Long driverId;

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }
}
