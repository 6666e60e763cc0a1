/*
 * Ties a driver id string to a DriverLocation and prints both in toString.
 */
package com.dorrafen.driver.model;

import com.google.gson.annotations.SerializedName;

public final class TrackDriver {
   /**
    * The SerializedName values equal the field names, so Gson keeps the JSON keys driverId and
    * location even if these Java fields are renamed.
    */
   @SerializedName("driverId")
   private String driverId;
   @SerializedName("location")
   private DriverLocation location;

   public final String getDriverId() {
      return this.driverId;
   }

   public final DriverLocation getLocation() {
      return this.location;
   }

   public final void setDriverId(String driverId) {
      this.driverId = driverId;
   }

   public final void setLocation(DriverLocation location) {
      this.location = location;
   }

   /**
    * The location part uses DriverLocation's own toString, or the text null when no location is
    * set.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TrackDriver{driverId = '");
      builder.append(this.driverId);
      builder.append("',location = '");
      builder.append(this.location);
      builder.append("'}");
      return builder.toString();
   }
}
