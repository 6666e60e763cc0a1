/*
 * Carries a driver id and a from/to date range for an earnings query. Both dates are plain
 * strings, so neither their format nor the order of from before to is checked here.
 */
package com.dorrafen.driver.model.request;

/**
 * DriverEarningRequest
 */

public final class DriverEarningRequest {

    private Long driverId;
    private String fromDate;
    private String toDate;

    public Long getDriverId() {
        return driverId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
