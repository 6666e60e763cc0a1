/*
 * Serializable request naming one trip reservation passenger by Long id with pickupOn and
 * dropOffOn values as strings. The strings are stored as given, so nothing here checks their
 * format or that drop-off comes after pickup.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class UpdateSharedPassengerReq implements Serializable {
   private String dropOffOn;
   private String pickupOn;
   private Long tripReservationPassengerId;

   public final String getDropOffOn() {
      return this.dropOffOn;
   }

   public final String getPickupOn() {
      return this.pickupOn;
   }

   public final Long getTripReservationPassengerId() {
      return this.tripReservationPassengerId;
   }

   public final void setDropOffOn(String dropOffOn) {
      this.dropOffOn = dropOffOn;
   }

   public final void setPickupOn(String pickupOn) {
      this.pickupOn = pickupOn;
   }

   public final void setTripReservationPassengerId(Long tripReservationPassengerId) {
      this.tripReservationPassengerId = tripReservationPassengerId;
   }
}
