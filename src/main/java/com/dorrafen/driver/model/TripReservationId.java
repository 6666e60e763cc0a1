/*
 * Carries four nullable Long ids side by side: driverDetailId, imageId, invoiceableTripReqDetId
 * and tripReservationId. No field depends on another and the setters do no checks, so any subset
 * may be set, and an unset id reads null rather than 0.
 */
package com.dorrafen.driver.model;

public final class TripReservationId {
   private Long driverDetailId;
   private Long imageId;
   private Long invoiceableTripReqDetId;
   private Long tripReservationId;

   public final Long getDriverDetailId() {
      return this.driverDetailId;
   }

   public final Long getImageId() {
      return this.imageId;
   }

   public final Long getInvoiceableTripReqDetId() {
      return this.invoiceableTripReqDetId;
   }

   public final Long getTripReservationId() {
      return this.tripReservationId;
   }

   public final void setDriverDetailId(Long driverDetailId) {
      this.driverDetailId = driverDetailId;
   }

   public final void setImageId(Long imageId) {
      this.imageId = imageId;
   }

   public final void setInvoiceableTripReqDetId(Long invoiceableTripReqDetId) {
      this.invoiceableTripReqDetId = invoiceableTripReqDetId;
   }

   public final void setTripReservationId(Long tripReservationId) {
      this.tripReservationId = tripReservationId;
   }
}
