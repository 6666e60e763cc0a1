/*
 * Serializable selectable vehicle group with an id, a name, a count and an isSelect flag.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class VehicleGroup implements Serializable {
   /**
    * The initializers run in the implicit no-argument constructor, so a new group has count 0, id
    * 0, an empty name and isSelect false; the Integer setters can still store null.
    */
   private Integer count = 0;
   private boolean isSelect;
   private Integer vehicleGroupId = 0;
   private String vehicleGroupName = "";

   public final Integer getCount() {
      return this.count;
   }

   public final Integer getVehicleGroupId() {
      return this.vehicleGroupId;
   }

   public final String getVehicleGroupName() {
      return this.vehicleGroupName;
   }

   public final boolean isSelect() {
      return this.isSelect;
   }

   public final void setCount(Integer count) {
      this.count = count;
   }

   public final void setSelect(boolean isSelect) {
      this.isSelect = isSelect;
   }

   public final void setVehicleGroupId(Integer vehicleGroupId) {
      this.vehicleGroupId = vehicleGroupId;
   }

   public final void setVehicleGroupName(String vehicleGroupName) {
      this.vehicleGroupName = vehicleGroupName;
   }
}
