/*
 * Groups a day's regular availability windows, its deviations and the driver's rate profile
 * entity.
 */
package com.dorrafen.driver.model;

import java.util.ArrayList;
import java.util.List;

public final class AvailibilityForDayResponse {
    /**
     * Both lists start empty and their setters turn null into a new empty list, so the list
     * getters never return null.
     */
    private List<AvailabilityDeviation> availabilityDeviation = new ArrayList<>();
    private List<AvailabilityForDay> availabilityForDay = new ArrayList<>();
    private DriverRateProfileEntity driverRateProfileEntity;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing it changes this
     * response.
     */
    public final List<AvailabilityDeviation> getAvailabilityDeviation() {
        return this.availabilityDeviation;
    }

    public final List<AvailabilityForDay> getAvailabilityForDay() {
        return this.availabilityForDay;
    }

    public final DriverRateProfileEntity getDriverRateProfileEntity() {
        return this.driverRateProfileEntity;
    }

    public final void setAvailabilityDeviation(List<AvailabilityDeviation> availabilityDeviation) {
        if (availabilityDeviation == null) {
            this.availabilityDeviation = new ArrayList<>();
        } else {
            // Keeps the caller's list by reference, so later changes the caller makes to it show
            // up here.
            this.availabilityDeviation = availabilityDeviation;
        }
    }

    public final void setAvailabilityForDay(List<AvailabilityForDay> availabilityForDay) {
        if (availabilityForDay == null) {
            this.availabilityForDay = new ArrayList<>();
        } else {
            this.availabilityForDay = availabilityForDay;
        }
    }

    public final void setDriverRateProfileEntity(DriverRateProfileEntity driverRateProfileEntity) {
        this.driverRateProfileEntity = driverRateProfileEntity;
    }
}
