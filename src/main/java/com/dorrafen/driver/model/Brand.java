/*
 * Serializable record of a vehicle brand's id and name together with a count.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class Brand implements Serializable {
    /**
     * count starts at 0 instead of null, so getCount can be unboxed safely unless setCount(null)
     * is called.
     */
    private Integer count = 0;
    private int vehicleBrandId;
    private String vehicleBrandName;

    public Brand(Integer vehicleBrandId, String vehicleBrandName, Integer count) {
    }

    public final Integer getCount() {
        return this.count;
    }

    public final int getVehicleBrandId() {
        return this.vehicleBrandId;
    }

    public final String getVehicleBrandName() {
        return this.vehicleBrandName;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }

    /**
     * The setter takes a primitive int, so a null brand id cannot be stored and an unset id reads
     * 0.
     */
    public final void setVehicleBrandId(int vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public final void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
    }
}
