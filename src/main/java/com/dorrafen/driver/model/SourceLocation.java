/*
 * Holds one latitude/longitude pair as nullable Double values and renders them for logging;
 * toString prints an unset coordinate as null, e.g. lat 51.5 with no lng gives sourceLocation{lat
 * = '51.5',lng = 'null'}.
 */
package com.dorrafen.driver.model;

public final class SourceLocation {
   private Double lat;
   private Double lng;

   public final Double getLat() {
      return this.lat;
   }

   public final Double getLng() {
      return this.lng;
   }

   public final void setLat(Double lat) {
      this.lat = lat;
   }

   public final void setLng(Double lng) {
      this.lng = lng;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("sourceLocation{lat = '");
      builder.append(this.lat);
      builder.append("',lng = '");
      builder.append(this.lng);
      builder.append("'}");
      return builder.toString();
   }
}
