/*
 * Carries the filters of a paged job search: a driver id, a page number and three status codes.
 * The two reservation status codes start at 2, while the trip status and the paging fields start
 * null. A caller that sets only driverId and pageNumber still sends both reservation codes as 2.
 */
package com.dorrafen.driver.model;

public final class FindMyJobs {

    private Long driverId;
    private Integer pageNumber;
    private Integer tripReservDrivStatus = 2;
    private Integer tripReservationStatus = 2;
    /**
     * Has no default, so it stays null unless setTripStatus is called.
     */
    private Integer tripStatus;

    public final Long getDriverId() {
        return driverId;
    }

    public final Integer getPageNumber() {
        return pageNumber;
    }

    public final Integer getTripReservDrivStatus() {
        return tripReservDrivStatus;
    }

    public final Integer getTripReservationStatus() {
        return tripReservationStatus;
    }

    public final Integer getTripStatus() {
        return tripStatus;
    }

    public final void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public final void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public final void setTripReservDrivStatus(Integer tripReservDrivStatus) {
        this.tripReservDrivStatus = tripReservDrivStatus;
    }

    public final void setTripReservationStatus(Integer tripReservationStatus) {
        this.tripReservationStatus = tripReservationStatus;
    }

    public final void setTripStatus(Integer tripStatus) {
        this.tripStatus = tripStatus;
    }

}
