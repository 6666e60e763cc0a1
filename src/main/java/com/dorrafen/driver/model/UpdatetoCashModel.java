/*
 * Carries a payment mode code with a trip id and a trip reservation id. All three are primitives,
 * so an instance never holds null: unset fields read 0 and would be serialized as 0.
 */
package com.dorrafen.driver.model;

public final class UpdatetoCashModel {
   private int paymentMode;
   private long tripId;
   private long tripReservationId;

   public final int getPaymentMode() {
      return this.paymentMode;
   }

   public final long getTripId() {
      return this.tripId;
   }

   public final long getTripReservationId() {
      return this.tripReservationId;
   }

   public final void setPaymentMode(int paymentMode) {
      this.paymentMode = paymentMode;
   }

   public final void setTripId(long tripId) {
      this.tripId = tripId;
   }

   public final void setTripReservationId(long tripReservationId) {
      this.tripReservationId = tripReservationId;
   }
}
