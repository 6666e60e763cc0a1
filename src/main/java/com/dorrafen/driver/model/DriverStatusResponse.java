/*
 * Holds a driver's status: the driver id as a Long, two Integer codes, text values for
 * automateBook, luxury and vehicleType, a primitive job-pool flag, and a list of Strings. Gson
 * maps the list through an explicit @SerializedName; every other field binds under its own name.
 * Only getters and setters exist, so the class never checks any value or how the values relate.
 */
package com.dorrafen.driver.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class DriverStatusResponse {
    private String automateBook;
    private Long driverId;
    /**
     * Primitive boolean, so it reads false when unset, and false cannot be told apart from absent.
     */
    private boolean driverJobPool_Enabled;
    /**
     * driverStatusId and status are separate Integers, and this class never relates one to the
     * other.
     */
    private Integer driverStatusId;
    private String luxury;
    /**
     * The @SerializedName value repeats the field's spelling exactly.
     */
    @SerializedName("selftBookingAcountList")
    private List<String> selftBookingAcountList;
    private Integer status;
    private String vehicleType;

    public final String getAutomateBook() {
        return this.automateBook;
    }

    public final Long getDriverId() {
        return this.driverId;
    }

    /**
     * Named with a get prefix and keeping the underscore, so the accessor name follows the field
     * spelling exactly.
     */
    public final boolean getDriverJobPool_Enabled() {
        return this.driverJobPool_Enabled;
    }

    public final Integer getDriverStatusId() {
        return this.driverStatusId;
    }

    public final String getLuxury() {
        return this.luxury;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this object. It is null
     * if never set.
     */
    public final List<String> getSelftBookingAcountList() {
        return this.selftBookingAcountList;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setAutomateBook(String automateBook) {
        this.automateBook = automateBook;
    }

    public final void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public final void setDriverJobPool_Enabled(boolean driverJobPool_Enabled) {
        this.driverJobPool_Enabled = driverJobPool_Enabled;
    }

    public final void setDriverStatusId(Integer driverStatusId) {
        this.driverStatusId = driverStatusId;
    }

    public final void setLuxury(String luxury) {
        this.luxury = luxury;
    }

    public final void setSelftBookingAcountList(List<String> selftBookingAcountList) {
        this.selftBookingAcountList = selftBookingAcountList;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
