/*
 * Holds time zone fields: dstOffset and rawOffset as nullable Doubles, a status string, and the
 * zone's timeZoneId and timeZoneName. The class stores values only and does no offset arithmetic.
 * Its simple name matches java.util.TimeZone, so a file that uses both must write one of them
 * fully qualified.
 */
package com.dorrafen.driver.model;

public final class TimeZone {
   private Double dstOffset;
   private Double rawOffset;
   private String status;
   private String timeZoneId;
   private String timeZoneName;

   public final Double getDstOffset() {
      return this.dstOffset;
   }

   public final Double getRawOffset() {
      return this.rawOffset;
   }

   public final String getStatus() {
      return this.status;
   }

   public final String getTimeZoneId() {
      return this.timeZoneId;
   }

   public final String getTimeZoneName() {
      return this.timeZoneName;
   }

   public final void setDstOffset(Double dstOffset) {
      this.dstOffset = dstOffset;
   }

   public final void setRawOffset(Double rawOffset) {
      this.rawOffset = rawOffset;
   }

   public final void setStatus(String status) {
      this.status = status;
   }

   public final void setTimeZoneId(String timeZoneId) {
      this.timeZoneId = timeZoneId;
   }

   public final void setTimeZoneName(String timeZoneName) {
      this.timeZoneName = timeZoneName;
   }
}
