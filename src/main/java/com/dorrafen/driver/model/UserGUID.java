/*
 * Wraps a single userGUID string; it stays null until set.
 */
package com.dorrafen.driver.model;

public final class UserGUID {
   private String userGUID;

   public final String getUserGUID() {
      return this.userGUID;
   }

   public final void setUserGUID(String userGUID) {
      this.userGUID = userGUID;
   }
}
