package com.dorrafen.driver.model;

import java.io.Serializable;

/**
 * Plain holder for a vehicle record. It does no validation or conversion, so every getter returns
 * exactly what was last set, null included. It is Serializable with no declared serialVersionUID,
 * so the runtime derives one from the class shape. Adding, removing or retyping a field therefore
 * makes previously serialized instances unreadable.
 */
public final class VehicleInfo implements Serializable {

	/**
	 * The address is stored apart from street, city and postcode. Nothing here keeps the
	 * single-line form and the parts in agreement, so code that writes one must update the other
	 * itself.
	 */
	private String address;
	/**
	 * The flags are Boolean rather than boolean, so each has three states: true, false, and null
	 * when never set. Unboxing a null one, as in if (getBlackCab()), throws NullPointerException.
	 */
	private Boolean babySeatAvailable ;
	private Boolean blackCab ;
	private String carColour ;
	private String city ;
	/**
	 * The numeric fields are nullable Integers, so a missing countryId or numberOfSeats stays null
	 * instead of becoming 0. No range is enforced, so zero or negative seat counts and any year
	 * are accepted.
	 */
	private Integer countryId ;
	private Boolean crossDispatch ;
	private Boolean luxuryVehicleAvailable ;
	/**
	 * The expiry dates are held as text and are not parsed here, so their format is whatever the
	 * caller supplied. Comparing them as strings orders them by date only if every value uses the
	 * same sortable layout, such as yyyy-MM-dd.
	 */
	private String motExpiryDate ;
	private Integer numberOfSeats ;
	private String postcode ;
	private String registeredKeeperFirstName ;
	private String registeredKeeperLastName ;
	/**
	 * Setting this flag does not copy or clear the address fields; the value is only recorded.
	 */
	private Boolean sameAsDriverHomeAddress ;
	private String street ;
	private String vehicleBrandName ;
	private Integer vehicleDetailId ;
	private String vehicleGroupName ;
	private String vehicleInsuranceExpiryDate ;
	private String vehicleInsuranceNumber ;
	private String vehicleModelName ;
	private String vehiclePHVLicenseExpiryDate ;
	private String vehiclePHVLicenseNumber ;
	private String vehicleRegistrationNumber ;
	private Integer yearOfRelease ;
	
	/**
	 * @return the address
	 */
	public final String getAddress() {
		return address;
	}
	/**
	 * @return the babySeatAvailable
	 */
	public final Boolean getBabySeatAvailable() {
		return babySeatAvailable;
	}
	/**
	 * @return the blackCab
	 */
	public final Boolean getBlackCab() {
		return blackCab;
	}
	/**
	 * @return the carColour
	 */
	public final String getCarColour() {
		return carColour;
	}
	/**
	 * @return the city
	 */
	public final String getCity() {
		return city;
	}
	/**
	 * @return the countryId
	 */
	public final Integer getCountryId() {
		return countryId;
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
	 * @return the motExpiryDate
	 */
	public final String getMotExpiryDate() {
		return motExpiryDate;
	}
	/**
	 * @return the numberOfSeats
	 */
	public final Integer getNumberOfSeats() {
		return numberOfSeats;
	}
	/**
	 * @return the postcode
	 */
	public final String getPostcode() {
		return postcode;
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
	 * @return the sameAsDriverHomeAddress
	 */
	public final Boolean getSameAsDriverHomeAddress() {
		return sameAsDriverHomeAddress;
	}
	/**
	 * @return the street
	 */
	public final String getStreet() {
		return street;
	}
	/**
	 * @return the vehicleBrandName
	 */
	public final String getVehicleBrandName() {
		return vehicleBrandName;
	}
	/**
	 * @return the vehicleDetailId
	 */
	public final Integer getVehicleDetailId() {
		return vehicleDetailId;
	}
	/**
	 * @return the vehicleGroupName
	 */
	public final String getVehicleGroupName() {
		return vehicleGroupName;
	}
	/**
	 * @return the vehicleInsuranceExpiryDate
	 */
	public final String getVehicleInsuranceExpiryDate() {
		return vehicleInsuranceExpiryDate;
	}
	/**
	 * @return the vehicleInsuranceNumber
	 */
	public final String getVehicleInsuranceNumber() {
		return vehicleInsuranceNumber;
	}
	/**
	 * @return the vehicleModelName
	 */
	public final String getVehicleModelName() {
		return vehicleModelName;
	}
	/**
	 * @return the vehiclePHVLicenseExpiryDate
	 */
	public final String getVehiclePHVLicenseExpiryDate() {
		return vehiclePHVLicenseExpiryDate;
	}
	/**
	 * @return the vehiclePHVLicenseNumber
	 */
	public final String getVehiclePHVLicenseNumber() {
		return vehiclePHVLicenseNumber;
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
	 * @param address the address to set
	 */
	public final void setAddress(String address) {
		this.address = address;
	}
	/**
	 * @param babySeatAvailable the babySeatAvailable to set
	 */
	public final void setBabySeatAvailable(Boolean babySeatAvailable) {
		this.babySeatAvailable = babySeatAvailable;
	}
	/**
	 * @param blackCab the blackCab to set
	 */
	public final void setBlackCab(Boolean blackCab) {
		this.blackCab = blackCab;
	}
	/**
	 * @param carColour the carColour to set
	 */
	public final void setCarColour(String carColour) {
		this.carColour = carColour;
	}
	/**
	 * @param city the city to set
	 */
	public final void setCity(String city) {
		this.city = city;
	}
	/**
	 * @param countryId the countryId to set
	 */
	public final void setCountryId(Integer countryId) {
		this.countryId = countryId;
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
	 * @param motExpiryDate the motExpiryDate to set
	 */
	public final void setMotExpiryDate(String motExpiryDate) {
		this.motExpiryDate = motExpiryDate;
	}
	/**
	 * @param numberOfSeats the numberOfSeats to set
	 */
	public final void setNumberOfSeats(Integer numberOfSeats) {
		this.numberOfSeats = numberOfSeats;
	}
	/**
	 * @param postcode the postcode to set
	 */
	public final void setPostcode(String postcode) {
		this.postcode = postcode;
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
	 * @param sameAsDriverHomeAddress the sameAsDriverHomeAddress to set
	 */
	public final void setSameAsDriverHomeAddress(Boolean sameAsDriverHomeAddress) {
		this.sameAsDriverHomeAddress = sameAsDriverHomeAddress;
	}
	/**
	 * @param street the street to set
	 */
	public final void setStreet(String street) {
		this.street = street;
	}
	/**
	 * @param vehicleBrandName the vehicleBrandName to set
	 */
	public final void setVehicleBrandName(String vehicleBrandName) {
		this.vehicleBrandName = vehicleBrandName;
	}
	/**
	 * @param vehicleDetailId the vehicleDetailId to set
	 */
	public final void setVehicleDetailId(Integer vehicleDetailId) {
		this.vehicleDetailId = vehicleDetailId;
	}
	/**
	 * @param vehicleGroupName the vehicleGroupName to set
	 */
	public final void setVehicleGroupName(String vehicleGroupName) {
		this.vehicleGroupName = vehicleGroupName;
	}
	/**
	 * @param vehicleInsuranceExpiryDate the vehicleInsuranceExpiryDate to set
	 */
	public final void setVehicleInsuranceExpiryDate(
			String vehicleInsuranceExpiryDate) {
		this.vehicleInsuranceExpiryDate = vehicleInsuranceExpiryDate;
	}
	/**
	 * @param vehicleInsuranceNumber the vehicleInsuranceNumber to set
	 */
	public final void setVehicleInsuranceNumber(String vehicleInsuranceNumber) {
		this.vehicleInsuranceNumber = vehicleInsuranceNumber;
	}
	/**
	 * @param vehicleModelName the vehicleModelName to set
	 */
	public final void setVehicleModelName(String vehicleModelName) {
		this.vehicleModelName = vehicleModelName;
	}
	/**
	 * @param vehiclePHVLicenseExpiryDate the vehiclePHVLicenseExpiryDate to set
	 */
	public final void setVehiclePHVLicenseExpiryDate(
			String vehiclePHVLicenseExpiryDate) {
		this.vehiclePHVLicenseExpiryDate = vehiclePHVLicenseExpiryDate;
	}
	/**
	 * @param vehiclePHVLicenseNumber the vehiclePHVLicenseNumber to set
	 */
	public final void setVehiclePHVLicenseNumber(String vehiclePHVLicenseNumber) {
		this.vehiclePHVLicenseNumber = vehiclePHVLicenseNumber;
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
