/*
 * Serializable result describing one document: its path and URL strings, an imageId, a userGUID
 * and four separate change request ids. Which of changeRequestId, insuranceChangeRequestId,
 * motChangeRequestId and vehiclePHVChangeRequestId is filled is left to the sender; the class
 * accepts any combination, including none, and each unset id reads null.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class VRMDocRes implements Serializable {
   private Long changeRequestId;
   /**
    * documentPath and documentURL are independent strings; setting one does not derive or update
    * the other.
    */
   private String documentPath;
   private String documentURL;
   /**
    * imageId is a nullable Long, so a missing id reads null and unboxing it to long throws
    * NullPointerException.
    */
   private Long imageId;
   private Long insuranceChangeRequestId;
   private Long motChangeRequestId;
   /**
    * userGUID is a plain String, the same type as in UserGUID, so the value can be copied across
    * without conversion.
    */
   private String userGUID;
   private Long vehiclePHVChangeRequestId;

   public final Long getChangeRequestId() {
      return this.changeRequestId;
   }

   public final String getDocumentPath() {
      return this.documentPath;
   }

   public final String getDocumentURL() {
      return this.documentURL;
   }

   public final Long getImageId() {
      return this.imageId;
   }

   public final Long getInsuranceChangeRequestId() {
      return this.insuranceChangeRequestId;
   }

   public final Long getMotChangeRequestId() {
      return this.motChangeRequestId;
   }

   public final String getUserGUID() {
      return this.userGUID;
   }

   public final Long getVehiclePHVChangeRequestId() {
      return this.vehiclePHVChangeRequestId;
   }

   public final void setChangeRequestId(Long changeRequestId) {
      this.changeRequestId = changeRequestId;
   }

   public final void setDocumentPath(String documentPath) {
      this.documentPath = documentPath;
   }

   public final void setDocumentURL(String documentURL) {
      this.documentURL = documentURL;
   }

   public final void setImageId(Long imageId) {
      this.imageId = imageId;
   }

   public final void setInsuranceChangeRequestId(Long insuranceChangeRequestId) {
      this.insuranceChangeRequestId = insuranceChangeRequestId;
   }

   public final void setMotChangeRequestId(Long motChangeRequestId) {
      this.motChangeRequestId = motChangeRequestId;
   }

   public final void setUserGUID(String userGUID) {
      this.userGUID = userGUID;
   }

   public final void setVehiclePHVChangeRequestId(Long vehiclePHVChangeRequestId) {
      this.vehiclePHVChangeRequestId = vehiclePHVChangeRequestId;
   }
}
