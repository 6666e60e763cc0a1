/*
 * Pairs a booking terms-and-conditions text with a b2bAccountDetailId; both are nullable and
 * stored exactly as given, with no trimming or validation.
 */
package com.dorrafen.driver.model;

public final class TermsResponse {
   private Long b2bAccountDetailId;
   private String bookingTermsConditions;

   public final Long getB2bAccountDetailId() {
      return this.b2bAccountDetailId;
   }

   public final String getBookingTermsConditions() {
      return this.bookingTermsConditions;
   }

   public final void setB2bAccountDetailId(Long b2bAccountDetailId) {
      this.b2bAccountDetailId = b2bAccountDetailId;
   }

   public final void setBookingTermsConditions(String bookingTermsConditions) {
      this.bookingTermsConditions = bookingTermsConditions;
   }
}
