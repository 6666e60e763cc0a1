/*
 * Holds one document record as a plain mutable bean of private fields, each read and written only
 * through a matching getter and setter that store and return the value as given. Every field is a
 * boxed type or a String, so an unset value is null rather than 0 or false, and no setter checks
 * or converts its input. Dates are kept as text and the status both as an Integer and as a String,
 * so any parsing or mapping happens outside this class. Implementing Serializable lets the whole
 * object, every field included, pass through Java serialization.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class ActiveDocument implements Serializable {

	private String actionOn;
    /**
     * Numeric status, held next to statusStr. Nothing here keeps the two consistent, so setting
     * one leaves the other unchanged.
     */
    private Integer status;
    private String carColour;
    private String carMake;
    private String statusStr;
    /**
     * vehicleBrandName and vehicleModelName sit beside vehicleBrandId, vehicleModelId and the
     * free-text carMake and carModel. The class does not tie an id to its name, so each of these
     * must be set on its own.
     */
    private String vehicleBrandName;
    private String vehicleModelName;
    private String carModel;
    /**
     * Stored as text in whatever format the source supplies, so comparing or sorting these dates
     * requires parsing them first.
     */
    private String requestedDate;
    /**
     * One of four separate change-request ids, with motChangeRequestId, vehiclePHVChangeRequestId
     * and changeRequestId. Each is a nullable Long set independently of the others.
     */
    private Long insuranceChangeRequestId;
    private String documentName;
    private String expiryDate;
    private String documentNumber;
    private Integer vehicleBrandId;
    private Long changeRequestId;
    private String vehicleRegistrationNumber;
    private String uploadedDate;
    private String imagePath;
    private String remarks;
    private Integer vehicleModelId;

    private String registeredKeeperLastName;
    private Long motChangeRequestId;
    private Long vehiclePHVChangeRequestId;
    private String documentPath;

    private String lastUpdatedDate;

    /**
     * A nullable seat count with no range check, so 0 or a negative value is stored as given.
     */
    private Integer numberOfSeats;
    private String registeredKeeperFirstName;
    /**
     * Has three states: null when never set, true and false. Unboxing a null here, as in an if
     * test, throws NullPointerException.
     */
    private Boolean sameAsDriverHomeAddress;

    public Boolean getSameAsDriverHomeAddress() {
        return sameAsDriverHomeAddress;
    }

    public void setSameAsDriverHomeAddress(Boolean sameAsDriverHomeAddress) {
        this.sameAsDriverHomeAddress = sameAsDriverHomeAddress;
    }

    public Integer getNumberOfSeats() {
        return numberOfSeats;
    }

    public void setNumberOfSeats(Integer numberOfSeats) {
        this.numberOfSeats = numberOfSeats;
    }

    public String getRegisteredKeeperFirstName() {
        return registeredKeeperFirstName;
    }

    public void setRegisteredKeeperFirstName(String registeredKeeperFirstName) {
        this.registeredKeeperFirstName = registeredKeeperFirstName;
    }

    public String getActionOn() {
        return actionOn;
    }

    public void setActionOn(String actionOn) {
        this.actionOn = actionOn;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }

    public String getRegisteredKeeperLastName() {
        return registeredKeeperLastName;
    }

    public void setRegisteredKeeperLastName(String registeredKeeperLastName) {
        this.registeredKeeperLastName = registeredKeeperLastName;
    }

    public Long getMotChangeRequestId() {
        return motChangeRequestId;
    }

    public void setMotChangeRequestId(Long motChangeRequestId) {
        this.motChangeRequestId = motChangeRequestId;
    }

    public Long getVehiclePHVChangeRequestId() {
        return vehiclePHVChangeRequestId;
    }

    public void setVehiclePHVChangeRequestId(Long vehiclePHVChangeRequestId) {
        this.vehiclePHVChangeRequestId = vehiclePHVChangeRequestId;
    }

    public Integer getVehicleBrandId() {
        return vehicleBrandId;
    }

    public void setVehicleBrandId(Integer vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public Integer getVehicleModelId() {
        return vehicleModelId;
    }

    public void setVehicleModelId(Integer vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public Long getChangeRequestId() {
        return changeRequestId;
    }

    public void setChangeRequestId(Long changeRequestId) {
        this.changeRequestId = changeRequestId;
    }

    /**
     * Returns the boxed value, so a comparison such as getStatus() == 1 unboxes it and throws
     * NullPointerException when status was never set.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public String getVehicleModelName() {
        return vehicleModelName;
    }

    public void setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
    }

    public String getVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }

    public void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
        this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    }

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    public void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUploadedDate() {
        return uploadedDate;
    }

    public void setUploadedDate(String uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    public Long getInsuranceChangeRequestId() {
        return insuranceChangeRequestId;
    }

    public void setInsuranceChangeRequestId(Long insuranceChangeRequestId) {
        this.insuranceChangeRequestId = insuranceChangeRequestId;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarMake() {
        return carMake;
    }

    public void setCarMake(String carMake) {
        this.carMake = carMake;
    }

    public String getCarColour() {
        return carColour;
    }

    public void setCarColour(String carColour) {
        this.carColour = carColour;
    }

    public String getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(String requestedDate) {
        this.requestedDate = requestedDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public Integer getYearOfRelease() {
        return yearOfRelease;
    }

    public void setYearOfRelease(Integer yearOfRelease) {
        this.yearOfRelease = yearOfRelease;
    }

    /**
     * Declared after its accessors, which is legal Java; the field's place in the source has no
     * effect on how getYearOfRelease reads it.
     */
    private Integer yearOfRelease;


}
