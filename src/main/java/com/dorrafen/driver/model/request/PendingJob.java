/*
 * Asks for a driver's jobs one page at a time. upcomming starts true, _limit at 10 and _offSet at
 * 0, so a request with only driverDetailId set still carries true, 10 and 0.
 */
package com.dorrafen.driver.model.request;

/**
 * The accessors keep the underscores (get_limit, set_offSet), so bean-style property names are
 * _limit and _offSet, not limit and offSet.
 */
public final class PendingJob {

    private Long driverDetailId;
    private boolean upcomming = true;
    private Integer _limit = 10;
    private Integer _offSet = 0;

    public Long getDriverDetailId() {
        return driverDetailId;
    }

    public boolean getUpcomming() {
        return upcomming;
    }

    public Integer get_limit() {
        return _limit;
    }

    public Integer get_offSet() {
        return _offSet;
    }

    public void setDriverDetailId(Long driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    public void setUpcomming(boolean upcomming) {
        this.upcomming = upcomming;
    }

    public void set_limit(Integer _limit) {
        this._limit = _limit;
    }

    public void set_offSet(Integer _offSet) {
        this._offSet = _offSet;
    }
}
