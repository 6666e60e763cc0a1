package com.dorrafen.driver.model;

import java.io.Serializable;

/**
 * Like VehicleInfo, this record is Serializable without a declared serialVersionUID, so changing
 * its fields changes the derived version and breaks reading older serialized copies. The colour
 * field is spelt carColor here but carColour in VehicleInfo, so code mapping between the two must
 * name each side explicitly.
 */
public final class VehicleRegDoc implements Serializable {
	private String carColor;
	/**
	 * carMake and carModel are free text held alongside vehicleBrandId and vehicleModelId. Nothing
	 * ties a name to its id, so the two can disagree if only one is set.
	 */
	private String carMake;
	private String carModel;
	/**
	 * All ids here are nullable Integers, so an id that was never set reads as null rather than 0.
	 */
	private Integer changeRequestId;
	/**
	 * As in VehicleInfo, these flags can be null, and unboxing a null one throws
	 * NullPointerException.
	 */
	private Boolean crossDispatch;
	private Boolean luxuryVehicleAvailable;
	private Integer numberOfSeats;
	private String registeredKeeperFirstName;
	private String registeredKeeperLastName;
	private Integer vehicleBrandId;
	private Integer vehicleGroupId;
	private Integer vehicleModelId;
	private String vehicleRegistrationNumber;
	private Integer yearOfRelease;
	
	/**
	 * @return the carColor
	 */
	public final String getCarColor() {
		return carColor;
	}
	/**
	 * @return the carMake
	 */
	public final String getCarMake() {
		return carMake;
	}
	/**
	 * @return the carModel
	 */
	public final String getCarModel() {
		return carModel;
	}
	/**
	 * @return the changeRequestId
	 */
	public final Integer getChangeRequestId() {
		return changeRequestId;
	}
	/**
	 * @return the crossDispatch
	 */
	public final Boolean getCrossDispatch() {
		return crossDispatch;
	}
	/**
	 * @return the luxuryVehicleAvailable
	 */
	public final Boolean getLuxuryVehicleAvailable() {
		return luxuryVehicleAvailable;
	}
	/**
	 * @return the numberOfSeats
	 */
	public final Integer getNumberOfSeats() {
		return numberOfSeats;
	}
	/**
	 * @return the registeredKeeperFirstName
	 */
	public final String getRegisteredKeeperFirstName() {
		return registeredKeeperFirstName;
	}
	/**
	 * @return the registeredKeeperLastName
	 */
	public final String getRegisteredKeeperLastName() {
		return registeredKeeperLastName;
	}
	/**
	 * @return the vehicleBrandId
	 */
	public final Integer getVehicleBrandId() {
		return vehicleBrandId;
	}
	/**
	 * @return the vehicleGroupId
	 */
	public final Integer getVehicleGroupId() {
		return vehicleGroupId;
	}
	/**
	 * @return the vehicleModelId
	 */
	public final Integer getVehicleModelId() {
		return vehicleModelId;
	}
	/**
	 * @return the vehicleRegistrationNumber
	 */
	public final String getVehicleRegistrationNumber() {
		return vehicleRegistrationNumber;
	}
	/**
	 * @return the yearOfRelease
	 */
	public final Integer getYearOfRelease() {
		return yearOfRelease;
	}
	/**
	 * @param carColor the carColor to set
	 */
	public final void setCarColor(String carColor) {
		this.carColor = carColor;
	}
	/**
	 * @param carMake the carMake to set
	 */
	public final void setCarMake(String carMake) {
		this.carMake = carMake;
	}
	/**
	 * @param carModel the carModel to set
	 */
	public final void setCarModel(String carModel) {
		this.carModel = carModel;
	}
	/**
	 * @param changeRequestId the changeRequestId to set
	 */
	public final void setChangeRequestId(Integer changeRequestId) {
		this.changeRequestId = changeRequestId;
	}
	/**
	 * @param crossDispatch the crossDispatch to set
	 */
	public final void setCrossDispatch(Boolean crossDispatch) {
		this.crossDispatch = crossDispatch;
	}
	/**
	 * @param luxuryVehicleAvailable the luxuryVehicleAvailable to set
	 */
	public final void setLuxuryVehicleAvailable(Boolean luxuryVehicleAvailable) {
		this.luxuryVehicleAvailable = luxuryVehicleAvailable;
	}
	/**
	 * @param numberOfSeats the numberOfSeats to set
	 */
	public final void setNumberOfSeats(Integer numberOfSeats) {
		this.numberOfSeats = numberOfSeats;
	}
	/**
	 * @param registeredKeeperFirstName the registeredKeeperFirstName to set
	 */
	public final void setRegisteredKeeperFirstName(String registeredKeeperFirstName) {
		this.registeredKeeperFirstName = registeredKeeperFirstName;
	}
	/**
	 * @param registeredKeeperLastName the registeredKeeperLastName to set
	 */
	public final void setRegisteredKeeperLastName(String registeredKeeperLastName) {
		this.registeredKeeperLastName = registeredKeeperLastName;
	}
	/**
	 * @param vehicleBrandId the vehicleBrandId to set
	 */
	public final void setVehicleBrandId(Integer vehicleBrandId) {
		this.vehicleBrandId = vehicleBrandId;
	}
	/**
	 * @param vehicleGroupId the vehicleGroupId to set
	 */
	public final void setVehicleGroupId(Integer vehicleGroupId) {
		this.vehicleGroupId = vehicleGroupId;
	}
	/**
	 * @param vehicleModelId the vehicleModelId to set
	 */
	public final void setVehicleModelId(Integer vehicleModelId) {
		this.vehicleModelId = vehicleModelId;
	}
	/**
	 * @param vehicleRegistrationNumber the vehicleRegistrationNumber to set
	 */
	public final void setVehicleRegistrationNumber(
			String vehicleRegistrationNumber) {
		this.vehicleRegistrationNumber = vehicleRegistrationNumber;
	}
	/**
	 * @param yearOfRelease the yearOfRelease to set
	 */
	public final void setYearOfRelease(Integer yearOfRelease) {
		this.yearOfRelease = yearOfRelease;
	}

}
