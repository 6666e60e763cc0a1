/*
 * Response envelope pairing a Data payload with message and status strings; each field starts null
 * and is filled by its setter or by reflective deserialization, so callers should null-check
 * getData.
 */
package com.dorrafen.driver.model;

public final class StaticData {
   private Data data;
   private String message;
   private String status;

   public final Data getData() {
      return this.data;
   }

   public final String getMessage() {
      return this.message;
   }

   public final String getStatus() {
      return this.status;
   }

   public final void setData(Data data) {
      this.data = data;
   }

   public final void setMessage(String message) {
      this.message = message;
   }

   public final void setStatus(String status) {
      this.status = status;
   }
}
