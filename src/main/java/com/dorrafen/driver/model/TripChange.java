/*
 * Describes a change by a type string plus two nullable Long ids, tripReservationId and
 * tripReservationDriverRequestId; the type text is stored unchecked and neither id depends on the
 * other.
 */
package com.dorrafen.driver.model;

public final class TripChange {
   private Long tripReservationDriverRequestId;
   private Long tripReservationId;
   private String type;

   public final Long getTripReservationDriverRequestId() {
      return this.tripReservationDriverRequestId;
   }

   public final Long getTripReservationId() {
      return this.tripReservationId;
   }

   public final String getType() {
      return this.type;
   }

   public final void setTripReservationDriverRequestId(Long tripReservationDriverRequestId) {
      this.tripReservationDriverRequestId = tripReservationDriverRequestId;
   }

   public final void setTripReservationId(Long tripReservationId) {
      this.tripReservationId = tripReservationId;
   }

   public final void setType(String type) {
      this.type = type;
   }
}
