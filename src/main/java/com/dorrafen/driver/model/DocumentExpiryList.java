/*
 * Groups four named expiry dates, each stored as a String with a getter and setter. The class
 * parses none of them, so each date keeps whatever format the sender used, and two of them may
 * disagree in format without any error.
 */
package com.dorrafen.driver.model;

public final class DocumentExpiryList {
    private String motExpiryDate;
    private String phvLicenseNumberExpiryDate;
    private String vehicleInsuranceExpiryDate;
    /**
     * Spelled with uppercase PHV, unlike phvLicenseNumberExpiryDate with lowercase phv. Any
     * binding by field name must match each spelling exactly, because the two are distinct keys.
     */
    private String vehiclePHVLicenseExpiryDate;

    public final String getMotExpiryDate() {
        return this.motExpiryDate;
    }

    public final String getPhvLicenseNumberExpiryDate() {
        return this.phvLicenseNumberExpiryDate;
    }

    public final String getVehicleInsuranceExpiryDate() {
        return this.vehicleInsuranceExpiryDate;
    }

    public final String getVehiclePHVLicenseExpiryDate() {
        return this.vehiclePHVLicenseExpiryDate;
    }

    public final void setMotExpiryDate(String motExpiryDate) {
        this.motExpiryDate = motExpiryDate;
    }

    public final void setPhvLicenseNumberExpiryDate(String phvLicenseNumberExpiryDate) {
        this.phvLicenseNumberExpiryDate = phvLicenseNumberExpiryDate;
    }

    public final void setVehicleInsuranceExpiryDate(String vehicleInsuranceExpiryDate) {
        this.vehicleInsuranceExpiryDate = vehicleInsuranceExpiryDate;
    }

    public final void setVehiclePHVLicenseExpiryDate(String vehiclePHVLicenseExpiryDate) {
        this.vehiclePHVLicenseExpiryDate = vehiclePHVLicenseExpiryDate;
    }
}
