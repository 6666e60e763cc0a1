/*
 * Serializable request describing a vehicle change: colour, make and model as text, brand, model
 * and group ids, seat count, year of release, registration number, registered keeper names and two
 * flags, tied to a changeRequestId. Every field is a wrapper type or String and starts null, and
 * no setter validates or cross-checks its input.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class VehicleDocChangeReq implements Serializable {
   private String carColor;
   /**
    * carMake and carModel are free text while vehicleBrandId and vehicleModelId are ids; nothing
    * in the class keeps the names and the ids in step.
    */
   private String carMake;
   private String carModel;
   private Long changeRequestId;
   /**
    * Both flags are nullable Boolean, giving three states; null is not the same as FALSE, and
    * unboxing null into a boolean throws NullPointerException.
    */
   private Boolean crossDispatch;
   private Boolean luxuryVehicleAvailable;
   /**
    * numberOfSeats and yearOfRelease accept any Integer, including zero, negatives or null,
    * because the setters store them unchanged.
    */
   private Integer numberOfSeats;
   private String registeredKeeperFirstName;
   private String registeredKeeperLastName;
   private Long vehicleBrandId;
   /**
    * vehicleGroupId is an Integer like VehicleGroup.getVehicleGroupId, so a group's id can be
    * stored here without conversion, while the brand and model ids are Long.
    */
   private Integer vehicleGroupId;
   private Long vehicleModelId;
   /**
    * The registration number is stored as given, with no trimming or case change.
    */
   private String vehicleRegistrationNumber;
   private Integer yearOfRelease;

   public final String getCarColor() {
      return this.carColor;
   }

   public final String getCarMake() {
      return this.carMake;
   }

   public final String getCarModel() {
      return this.carModel;
   }

   public final Long getChangeRequestId() {
      return this.changeRequestId;
   }

   public final Boolean getCrossDispatch() {
      return this.crossDispatch;
   }

   public final Boolean getLuxuryVehicleAvailable() {
      return this.luxuryVehicleAvailable;
   }

   public final Integer getNumberOfSeats() {
      return this.numberOfSeats;
   }

   public final String getRegisteredKeeperFirstName() {
      return this.registeredKeeperFirstName;
   }

   public final String getRegisteredKeeperLastName() {
      return this.registeredKeeperLastName;
   }

   public final Long getVehicleBrandId() {
      return this.vehicleBrandId;
   }

   public final Integer getVehicleGroupId() {
      return this.vehicleGroupId;
   }

   public final Long getVehicleModelId() {
      return this.vehicleModelId;
   }

   public final String getVehicleRegistrationNumber() {
      return this.vehicleRegistrationNumber;
   }

   public final Integer getYearOfRelease() {
      return this.yearOfRelease;
   }

   public final void setCarColor(String carColor) {
      this.carColor = carColor;
   }

   public final void setCarMake(String carMake) {
      this.carMake = carMake;
   }

   public final void setCarModel(String carModel) {
      this.carModel = carModel;
   }

   public final void setChangeRequestId(Long changeRequestId) {
      this.changeRequestId = changeRequestId;
   }

   public final void setCrossDispatch(Boolean crossDispatch) {
      this.crossDispatch = crossDispatch;
   }

   public final void setLuxuryVehicleAvailable(Boolean luxuryVehicleAvailable) {
      this.luxuryVehicleAvailable = luxuryVehicleAvailable;
   }

   public final void setNumberOfSeats(Integer numberOfSeats) {
      this.numberOfSeats = numberOfSeats;
   }

   public final void setRegisteredKeeperFirstName(String registeredKeeperFirstName) {
      this.registeredKeeperFirstName = registeredKeeperFirstName;
   }

   public final void setRegisteredKeeperLastName(String registeredKeeperLastName) {
      this.registeredKeeperLastName = registeredKeeperLastName;
   }

   public final void setVehicleBrandId(Long vehicleBrandId) {
      this.vehicleBrandId = vehicleBrandId;
   }

   public final void setVehicleGroupId(Integer vehicleGroupId) {
      this.vehicleGroupId = vehicleGroupId;
   }

   public final void setVehicleModelId(Long vehicleModelId) {
      this.vehicleModelId = vehicleModelId;
   }

   public final void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
      this.vehicleRegistrationNumber = vehicleRegistrationNumber;
   }

   public final void setYearOfRelease(Integer yearOfRelease) {
      this.yearOfRelease = yearOfRelease;
   }
}
