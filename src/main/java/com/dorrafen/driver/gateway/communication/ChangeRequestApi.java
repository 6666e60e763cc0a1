/*
 * Declares the Retrofit endpoints behind driver change requests: reading profile, vehicle and
 * document data, submitting document and personal-info changes, and updating payment details. Each
 * method only builds a Call, and nothing is sent until the caller runs execute or enqueue. Replies
 * come back as a raw JsonObject for the caller to parse. Request objects become the POST body
 * through the converter configured on the Retrofit instance.
 */
package com.dorrafen.driver.gateway.communication;

import com.dorrafen.driver.activity.CardUploadDetails;
import com.dorrafen.driver.model.ChangeDocument;
import com.dorrafen.driver.model.ChangeDocumentRes;
import com.dorrafen.driver.model.ChangePersonalInfo;
import com.dorrafen.driver.model.DcBankAdd;
import com.dorrafen.driver.model.PersonalInfo;
import com.dorrafen.driver.model.VehicleDocChangeReq;
import com.dorrafen.driver.model.VehicleInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;

public interface ChangeRequestApi {
   /**
    * The read calls here take no argument yet are declared as POST, so Retrofit sends them with an
    * empty body.
    */
   @POST("api/v2/driver-compliance/drivers/basic-info")
   Call<JsonObject> getBasicInfo();

   @POST("api/v2/driver-compliance/drivers/vehicle-details")
   Call<JsonObject> getVehicleInfoDetails();

   @POST("api/v2/driver-compliance/drivers/general-details")
   Call<JsonObject> getGeneralDetails();

   @POST("api/v2/driver-compliance/drivers/document-expiry/details")
   Call<JsonObject> getDocumentExpiryDetails();

   /**
    * Pre-sign, details, upload and history for an ordinary document all take a ChangeDocument
    * body, so one built object can be passed to each.
    */
   @POST("api/v2/driver-compliance/drivers/change-request/documents/pre-sign")
   Call<JsonObject> changeDocument(@Body ChangeDocument changeDocument);

   @POST("api/v2/driver-compliance/drivers/change-request/document/details")
   Call<JsonObject> getDocumentDetails(@Body ChangeDocument changeDocument);

   @POST("api/v2/driver-compliance/drivers/change-request/documents")
   Call<JsonObject> updateImage(@Body ChangeDocument changeDocument);

   @POST("api/v2/driver-compliance/drivers/change-request/document/history")
   Call<JsonObject> getDocHistory(@Body ChangeDocument changeDocument);

   /**
    * The vehicle-registration variants reuse ChangeDocument for pre-sign and details but switch to
    * VehicleDocChangeReq for the final update.
    */
   @POST("api/v2/driver-compliance/drivers/change-request/document/vehicle-registration/pre-sign")
   Call<JsonObject> changeDocumentVehicle(@Body ChangeDocument changeDocument);

   @POST("api/v2/driver-compliance/drivers/change-request/document/vehicle-registration/details")
   Call<JsonObject> getDocumentVehicleDetails(@Body ChangeDocument changeDocument);

   @POST("api/v2/driver-compliance/drivers/change-request/document/vehicle-registration")
   Call<JsonObject> updateVehicleRegisterDocDetail(@Body VehicleDocChangeReq vehicleDocChangeReq);

   @POST("api/v2/driver-compliance/drivers/documents/path")
   Call<JsonObject> getImageByPath(@Body ChangeDocumentRes changeDocumentRes);

   /**
    * The request, confirm and otp steps of a personal-info change all send the same
    * ChangePersonalInfo body type.
    */
   @POST("api/v2/driver-compliance/drivers/change-request")
   Call<JsonObject> changePersonalInfo(@Body ChangePersonalInfo changePersonalInfo);

   @POST("api/v2/driver-compliance/drivers/change-request/confirm")
   Call<JsonObject> confirmPersonalInfo(@Body ChangePersonalInfo changePersonalInfo);

   @POST("api/v2/driver-compliance/drivers/change-request/otp")
   Call<JsonObject> confirmPersonalInfoOtp(@Body ChangePersonalInfo changePersonalInfo);

   @POST("api/v2/driver-compliance/drivers/baby-seat")
   Call<JsonObject> changeBabySeat(@Body VehicleInfo vehicleInfo);

   @POST("api/v2/driver-compliance/drivers/preferred-language")
   Call<JsonObject> changeLanguage(@Body PersonalInfo personalInfo);

   @POST("api/v2/driver-compliance/drivers/change-request/document/path")
   Call<JsonObject> docUpdate(@Body ChangeDocumentRes changeDocumentRes);

   @POST("api/v2/driver-compliance/drivers/cross-dispatch")
   Call<JsonObject> updateCrossDispatch(@Body VehicleInfo vehicleInfo);

   @POST("api/v2/driverapp/get/payment/source/detail")
   Call<JsonObject> getPaymentDetails(@Body CardUploadDetails cardUploadDetails);

   /**
    * Card and bank changes post to the identical path and differ only in body type. The server
    * receives whichever JSON shape the passed object serialises to.
    */
   @POST("api/v2/driverapp/change-request/bank-account")
   Call<JsonObject> driverComplianceAddCard(@Body CardUploadDetails cardUploadDetails);

   @POST("api/v2/driverapp/change-request/bank-account")
   Call<JsonObject> driverComplianceAddBank(@Body DcBankAdd dcBankAdd);
}
