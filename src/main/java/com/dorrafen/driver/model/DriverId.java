/*
 * Holds a driver's two ids alongside limit and offSet, four boxed values with a getter and setter
 * each. None of them is checked here, so null or negative limit and offSet values pass through
 * unchanged.
 */
package com.dorrafen.driver.model;

public final class DriverId {
    private Long driverDetailId;
    private Long driverId;
    /**
     * limit and offSet are set separately; setting one leaves the other null until its own setter
     * runs.
     */
    private Integer limit;
    private Integer offSet;

    public final Long getDriverDetailId() {
        return this.driverDetailId;
    }

    public final Long getDriverId() {
        return this.driverId;
    }

    public final Integer getLimit() {
        return this.limit;
    }

    public final Integer getOffSet() {
        return this.offSet;
    }

    public final void setDriverDetailId(Long driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    public final void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public final void setLimit(Integer limit) {
        this.limit = limit;
    }

    public final void setOffSet(Integer offSet) {
        this.offSet = offSet;
    }
}
