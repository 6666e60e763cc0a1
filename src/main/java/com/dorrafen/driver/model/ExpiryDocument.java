/*
 * Groups the expiry state of one driver's documents: a driver detail id and eight ExpiryData
 * slots, one per document kind. Each slot is read and replaced on its own through its getter and
 * setter. No constructor or default fills any slot, so each can be null, and callers must check a
 * slot before reading its fields. The class is serializable, which carries every non-null
 * ExpiryData along with it.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class ExpiryDocument implements Serializable {

    /**
     * Held here as an Integer, while LoginResponse holds the driver detail id as a long and
     * InitiateTripRequest as a Long. Moving a value between them needs a conversion and a null
     * check.
     */
    private Integer driverDetailId;
    private ExpiryData dvlaDocument;
    private ExpiryData motDocument;
    private ExpiryData otherDocument;
    private ExpiryData phvLicenseDocument;
    private ExpiryData rightToWorkDocument;
    private ExpiryData vehicleInsuranceDocument;
    private ExpiryData vehiclePHVLicenseDocument;
    private ExpiryData vehicleRegistrationDocument;

    public final Integer getDriverDetailId() {
        return driverDetailId;
    }

    public final ExpiryData getDvlaDocument() {
        return dvlaDocument;
    }

    public final ExpiryData getMotDocument() {
        return motDocument;
    }

    public final ExpiryData getOtherDocument() {
        return otherDocument;
    }

    public final ExpiryData getPhvLicenseDocument() {
        return phvLicenseDocument;
    }

    public final ExpiryData getRightToWorkDocument() {
        return rightToWorkDocument;
    }

    public final ExpiryData getVehicleInsuranceDocument() {
        return vehicleInsuranceDocument;
    }

    public final ExpiryData getVehiclePHVLicenseDocument() {
        return vehiclePHVLicenseDocument;
    }

    public final ExpiryData getVehicleRegistrationDocument() {
        return vehicleRegistrationDocument;
    }

    public final void setDriverDetailId(Integer driverDetailId) {
        this.driverDetailId = driverDetailId;
    }

    /**
     * Stores the given reference without copying, as every document setter here does, so changing
     * that ExpiryData afterwards changes what this document returns.
     */
    public final void setDvlaDocument(ExpiryData dvlaDocument) {
        this.dvlaDocument = dvlaDocument;
    }

    public final void setMotDocument(ExpiryData motDocument) {
        this.motDocument = motDocument;
    }

    public final void setOtherDocument(ExpiryData otherDocument) {
        this.otherDocument = otherDocument;
    }

    public final void setPhvLicenseDocument(ExpiryData phvLicenseDocument) {
        this.phvLicenseDocument = phvLicenseDocument;
    }

    public final void setRightToWorkDocument(ExpiryData rightToWorkDocument) {
        this.rightToWorkDocument = rightToWorkDocument;
    }

    public final void setVehicleInsuranceDocument(ExpiryData vehicleInsuranceDocument) {
        this.vehicleInsuranceDocument = vehicleInsuranceDocument;
    }

    public final void setVehiclePHVLicenseDocument(ExpiryData vehiclePHVLicenseDocument) {
        this.vehiclePHVLicenseDocument = vehiclePHVLicenseDocument;
    }

    public final void setVehicleRegistrationDocument(ExpiryData vehicleRegistrationDocument) {
        this.vehicleRegistrationDocument = vehicleRegistrationDocument;
    }

}
