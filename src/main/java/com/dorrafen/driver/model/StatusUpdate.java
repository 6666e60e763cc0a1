/*
 * Carries a single driver status code as a nullable Integer; unset means null, not zero.
 */
package com.dorrafen.driver.model;

public final class StatusUpdate {
   private Integer driverStatus;

   public final Integer getDriverStatus() {
      return this.driverStatus;
   }

   public final void setDriverStatus(Integer driverStatus) {
      this.driverStatus = driverStatus;
   }
}
