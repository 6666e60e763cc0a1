/*
 * Describes a vehicle model: its id, name, release year, passenger count, and luxury flag and
 * period. Instances come only from the six-argument constructor, after which any field can be
 * changed through its setter.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

/**
 * The constructor stores its arguments; the setters may change them later.
 * A null vehicleModelId or luxuryPeriod leaves that primitive field at 0.
 */
public final class Model implements Serializable {

    private Boolean luxury;
    private int luxuryPeriod;
    private String modelName;
    /**
     * This 0 never survives, because the constructor always assigns this field from its argument.
     * For example, new Model(null, "A", "2020", null, true, null) leaves vehicleModelId and
     * luxuryPeriod at 0 but sets noOfPassengers to null.
     */
    private Integer noOfPassengers = 0;
    private int vehicleModelId;
    private String yearOfRelease;

    public Model(Integer vehicleModelId, String modelName, String yearOfRelease, Integer luxuryPeriod, Boolean luxury, Integer noOfPassengers) {
        if (vehicleModelId != null) this.vehicleModelId = vehicleModelId;
        this.modelName = modelName;
        this.yearOfRelease = yearOfRelease;
        if (luxuryPeriod != null) this.luxuryPeriod = luxuryPeriod;
        this.luxury = luxury;
        this.noOfPassengers = noOfPassengers;
    }

    public final Boolean getLuxury() {
        return luxury;
    }

    public final int getLuxuryPeriod() {
        return luxuryPeriod;
    }

    public final String getModelName() {
        return modelName;
    }

    public final Integer getNoOfPassengers() {
        return noOfPassengers;
    }

    public final int getVehicleModelId() {
        return vehicleModelId;
    }

    public final String getYearOfRelease() {
        return yearOfRelease;
    }

    public final void setLuxury(Boolean luxury) {
        this.luxury = luxury;
    }

    /**
     * Takes a primitive int, so luxuryPeriod can be set to 0 but never to null; the same holds for
     * setVehicleModelId.
     */
    public final void setLuxuryPeriod(int luxuryPeriod) {
        this.luxuryPeriod = luxuryPeriod;
    }

    public final void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public final void setNoOfPassengers(Integer noOfPassengers) {
        this.noOfPassengers = noOfPassengers;
    }

    public final void setVehicleModelId(int vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public final void setYearOfRelease(String yearOfRelease) {
        this.yearOfRelease = yearOfRelease;
    }

}
