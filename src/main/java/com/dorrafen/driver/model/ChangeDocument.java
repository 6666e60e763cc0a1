package com.dorrafen.driver.model;

import java.io.Serializable;

/**
 * Data for a document change request.
 */
public final class ChangeDocument implements Serializable {

    /**
     * There is no constructor, so every field starts null, including the boxed numbers and flags.
     * A request built with only some setters carries nulls for the rest.
     */
    private String carColor;
    private String carMake;
    private String carModel;
    private Long changeRequestId;
    /**
     * A Boolean has three states: null when never set, as well as true and false. Unboxing an
     * unset flag throws NullPointerException.
     */
    private Boolean crossDispatch;
    /**
     * Held as a string; no date format is parsed or checked here.
     */
    private String documentExpiryDate;
    /**
     * documentId and documentIdentifier are separate Integer fields. DeActiveVersion2 holds
     * documentIdentifier as a String, so values moved between them need conversion.
     */
    private Integer documentId;
    private Integer documentIdentifier;
    private String documentNumber;
    /**
     * No range is applied; whatever the setter receives is stored.
     */
    private Integer imageKey;
    /**
     * limit and offset are stored as given, with no check that either is non-negative.
     */
    private Integer limit;
    private Boolean luxuryVehicleAvailable;
    private String mimeType;
    private Integer numberOfSeats;
    private Integer offset;
    /**
     * The registered keeper's names are two separate strings, stored without trimming.
     */
    private String registeredKeeperFirstName;
    private String registeredKeeperLastName;
    /**
     * Brand and model ids are Long while vehicleGroupId is Integer; keep those types when copying
     * values in.
     */
    private Long vehicleBrandId;
    private Integer vehicleGroupId;
    private Long vehicleModelId;
    private String vehicleRegistrationNumber;
    /**
     * A plain Integer with no bounds applied here.
     */
    private Integer yearOfRelease;

    /**
     * Returns the car colour.
     */
    public final String getCarColor() {
        return this.carColor;
    }

    /**
     * Returns the car make.
     */
    public final String getCarMake() {
        return this.carMake;
    }

    /**
     * Returns the car model.
     */
    public final String getCarModel() {
        return this.carModel;
    }

    /**
     * Returns the change request identifier.
     */
    public final Long getChangeRequestId() {
        return this.changeRequestId;
    }

    /**
     * Returns the cross-dispatch flag.
     */
    public final Boolean getCrossDispatch() {
        return this.crossDispatch;
    }

    /**
     * Returns the document expiry date.
     */
    public final String getDocumentExpiryDate() {
        return this.documentExpiryDate;
    }

    /**
     * Returns the document identifier.
     */
    public final Integer getDocumentId() {
        return this.documentId;
    }

    /**
     * Returns the document identifier by type.
     */
    public final Integer getDocumentIdentifier() {
        return this.documentIdentifier;
    }

    /**
     * Returns the document number.
     */
    public final String getDocumentNumber() {
        return this.documentNumber;
    }

    /**
     * Returns the image key.
     */
    public final Integer getImageKey() {
        return this.imageKey;
    }

    /**
     * Returns the pagination limit.
     */
    public final Integer getLimit() {
        return this.limit;
    }

    /**
     * Returns whether a luxury vehicle is available.
     */
    public final Boolean getLuxuryVehicleAvailable() {
        return this.luxuryVehicleAvailable;
    }

    /**
     * Returns the MIME type of the file.
     */
    public final String getMimeType() {
        return this.mimeType;
    }

    /**
     * Returns the number of vehicle seats.
     */
    public final Integer getNumberOfSeats() {
        return this.numberOfSeats;
    }

    /**
     * Returns the pagination offset.
     */
    public final Integer getOffset() {
        return this.offset;
    }

    /**
     * Returns the registered keeper first name.
     */
    public final String getRegisteredKeeperFirstName() {
        return this.registeredKeeperFirstName;
    }

    /**
     * Returns the registered keeper last name.
     */
    public final String getRegisteredKeeperLastName() {
        return this.registeredKeeperLastName;
    }

    /**
     * Returns the vehicle brand identifier.
     */
    public final Long getVehicleBrandId() {
        return this.vehicleBrandId;
    }

    /**
     * Returns the vehicle group identifier.
     */
    public final Integer getVehicleGroupId() {
        return this.vehicleGroupId;
    }

    /**
     * Returns the vehicle model identifier.
     */
    public final Long getVehicleModelId() {
        return this.vehicleModelId;
    }

    /**
     * Returns the vehicle registration number.
     */
    public final String getVehicleRegistrationNumber() {
        return this.vehicleRegistrationNumber;
    }

    /**
     * Returns the vehicle year of release.
     */
    public final Integer getYearOfRelease() {
        return this.yearOfRelease;
    }

    /**
     * Sets the car colour.
     */
    public final void setCarColor(final String carColor) {
        this.carColor = carColor;
    }

    /**
     * Sets the car make.
     */
    public final void setCarMake(final String carMake) {
        this.carMake = carMake;
    }

    /**
     * Sets the car model.
     */
    public final void setCarModel(final String carModel) {
        this.carModel = carModel;
    }

    /**
     * Sets the change request identifier.
     */
    public final void setChangeRequestId(final Long changeRequestId) {
        this.changeRequestId = changeRequestId;
    }

    /**
     * Sets the cross-dispatch flag.
     */
    public final void setCrossDispatch(final Boolean crossDispatch) {
        // Passing null returns the flag to its unset state.
        this.crossDispatch = crossDispatch;
    }

    /**
     * Sets the document expiry date.
     */
    public final void setDocumentExpiryDate(final String documentExpiryDate) {
        this.documentExpiryDate = documentExpiryDate;
    }

    /**
     * Sets the document identifier.
     */
    public final void setDocumentId(final Integer documentId) {
        this.documentId = documentId;
    }

    /**
     * Sets the document identifier by type.
     */
    public final void setDocumentIdentifier(final Integer documentIdentifier) {
        this.documentIdentifier = documentIdentifier;
    }

    /**
     * Sets the document number.
     */
    public final void setDocumentNumber(final String documentNumber) {
        this.documentNumber = documentNumber;
    }

    /**
     * Sets the image key.
     */
    public final void setImageKey(final Integer imageKey) {
        this.imageKey = imageKey;
    }

    /**
     * Sets the pagination limit.
     */
    public final void setLimit(final Integer limit) {
        this.limit = limit;
    }

    /**
     * Sets whether a luxury vehicle is available.
     */
    public final void setLuxuryVehicleAvailable(final Boolean luxuryVehicleAvailable) {
        // Like crossDispatch, this Boolean may be null when never set.
        this.luxuryVehicleAvailable = luxuryVehicleAvailable;
    }

    /**
     * Sets the MIME type.
     */
    public final void setMimeType(final String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Sets the number of vehicle seats.
     */
    public final void setNumberOfSeats(final Integer numberOfSeats) {
        // Stored as given; zero or negative seat counts are not rejected here.
        this.numberOfSeats = numberOfSeats;
    }

    /**
     * Sets the pagination offset.
     */
    public final void setOffset(final Integer offset) {
        this.offset = offset;
    }

    /**
     * Sets the registered keeper first name.
     */
    public final void setRegisteredKeeperFirstName(
            final String registeredKeeperFirstName) {
        this.registeredKeeperFirstName = registeredKeeperFirstName;
    }

    /**
     * Sets the registered keeper last name.
     */
    public final void setRegisteredKeeperLastName(
            final String registeredKeeperLastName) {
        this.registeredKeeperLastName = registeredKeeperLastName;
    }

    /**
     * Sets the vehicle brand identifier.
     */
    public final void setVehicleBrandId(final Long vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    /**
     * Sets the vehicle group identifier.
     */
    public final void setVehicleGroupId(final Integer vehicleGroupId) {
        this.vehicleGroupId = vehicleGroupId;
    }

    /**
     * Sets the vehicle model identifier.
     */
    public final void setVehicleModelId(final Long vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    /**
     * Sets the vehicle registration number.
     */
    public final void setVehicleRegistrationNumber(
            final String vehicleRegistrationNumber) {
        this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    }

    /**
     * Sets the vehicle year of release.
     */
    public final void setYearOfRelease(final Integer yearOfRelease) {
        this.yearOfRelease = yearOfRelease;
    }

}
