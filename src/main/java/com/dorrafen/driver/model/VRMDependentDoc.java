/*
 * Serializable record of one document change request: a Long changeRequestId, a document string,
 * requestedOn and actionOn strings, and a status as both text and Integer statusId, which the
 * class does not keep in step.
 */
package com.dorrafen.driver.model;

import java.io.Serializable;

public final class VRMDependentDoc implements Serializable {
   private String actionOn;
   private Long changeRequestId;
   /**
    * This field has a getter but no setter, so Java code can read it but only reflective
    * deserialization can fill it; otherwise it stays null.
    */
   private String document;
   private String requestedOn;
   private String status;
   private Integer statusId;

   public final String getActionOn() {
      return this.actionOn;
   }

   public final Long getChangeRequestId() {
      return this.changeRequestId;
   }

   public final String getDocument() {
      return this.document;
   }

   public final String getRequestedOn() {
      return this.requestedOn;
   }

   public final String getStatus() {
      return this.status;
   }

   public final Integer getStatusId() {
      return this.statusId;
   }

   public final void setActionOn(String actionOn) {
      this.actionOn = actionOn;
   }

   public final void setChangeRequestId(Long changeRequestId) {
      this.changeRequestId = changeRequestId;
   }

   public final void setRequestedOn(String requestedOn) {
      this.requestedOn = requestedOn;
   }

   public final void setStatus(String status) {
      this.status = status;
   }

   public final void setStatusId(Integer statusId) {
      this.statusId = statusId;
   }
}
