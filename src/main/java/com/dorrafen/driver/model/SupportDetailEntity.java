/*
 * Holds one support contact entry: a header, body text, an emailId and a mobileNo, together with
 * an int supportDetailId and an int type code. The two int fields default to 0 when never set, so
 * 0 cannot be told apart from a missing value, while the string fields default to null.
 */
package com.dorrafen.driver.model;

public final class SupportDetailEntity {
   private String emailId;
   private String header;
   private String mobileNo;
   private int supportDetailId;
   private String text;
   private int type;

   public final String getEmailId() {
      return this.emailId;
   }

   public final String getHeader() {
      return this.header;
   }

   public final String getMobileNo() {
      return this.mobileNo;
   }

   public final int getSupportDetailId() {
      return this.supportDetailId;
   }

   public final String getText() {
      return this.text;
   }

   public final int getType() {
      return this.type;
   }

   public final void setEmailId(String emailId) {
      this.emailId = emailId;
   }

   public final void setHeader(String header) {
      this.header = header;
   }

   public final void setMobileNo(String mobileNo) {
      this.mobileNo = mobileNo;
   }

   public final void setSupportDetailId(int supportDetailId) {
      this.supportDetailId = supportDetailId;
   }

   public final void setText(String text) {
      this.text = text;
   }

   public final void setType(int type) {
      this.type = type;
   }
}
