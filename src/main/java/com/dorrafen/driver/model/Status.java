/*
 * Response envelope with the same shape as StaticData but carrying a StatusData payload; message
 * and status are plain strings, and all three fields read null until set.
 */
package com.dorrafen.driver.model;

public final class Status {
   private StatusData data;
   private String message;
   private String status;

   public final StatusData getData() {
      return this.data;
   }

   public final String getMessage() {
      return this.message;
   }

   public final String getStatus() {
      return this.status;
   }

   public final void setData(StatusData data) {
      this.data = data;
   }

   public final void setMessage(String message) {
      this.message = message;
   }

   public final void setStatus(String status) {
      this.status = status;
   }
}
