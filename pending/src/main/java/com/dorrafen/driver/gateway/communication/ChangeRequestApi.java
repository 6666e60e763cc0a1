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

import s5.i_2;

/**
 * Each method returns an unsent Call; nothing goes out until it is executed or enqueued.
 */
public interface ChangeRequestApi {
   /**
    * These four POSTs carry no request body.
    */
   @POST("api/v2/driver-compliance/drivers/basic-info")
   Call<i_2> getBasicInfo();

   @POST("api/v2/driver-compliance/drivers/vehicle-details")
   Call<i_2> getVehicleInfoDetails();

   @POST("api/v2/driver-compliance/drivers/general-details")
   Call<i_2> getGeneralDetails();

   @POST("api/v2/driver-compliance/drivers/document-expiry/details")
   Call<i_2> getDocumentExpiryDetails();

   /**
    * Document changes use separate pre-sign, details, update and history endpoints, all taking
    * ChangeDocument.
    */
   @POST("api/v2/driver-compliance/drivers/change-request/documents/pre-sign")
   Call<i_2> changeDocument(@Body ChangeDocument changeDocument);

   @POST("api/v2/driver-compliance/drivers/change-request/document/details")
   Call<i_2> getDocumentDetails(@Body ChangeDocument changeDocument);

   @POST("api/v2/driver-compliance/drivers/change-request/documents")
   Call<i_2> updateImage(@Body ChangeDocument changeDocument);

   @POST("api/v2/driver-compliance/drivers/change-request/document/history")
   Call<i_2> getDocHistory(@Body ChangeDocument changeDocument);

   /**
    * Vehicle registration has its own pre-sign and details endpoints; its update takes
    * VehicleDocChangeReq instead.
    */
   @POST("api/v2/driver-compliance/drivers/change-request/document/vehicle-registration/pre-sign")
   Call<i_2> changeDocumentVehicle(@Body ChangeDocument changeDocument);

   @POST("api/v2/driver-compliance/drivers/change-request/document/vehicle-registration/details")
   Call<i_2> getDocumentVehicleDetails(@Body ChangeDocument changeDocument);

   @POST("api/v2/driver-compliance/drivers/change-request/document/vehicle-registration")
   Call<i_2> updateVehicleRegisterDocDetail(@Body VehicleDocChangeReq vehicleDocChangeReq);

   /**
    * This path uses documents; docUpdate uses document.
    */
   @POST("api/v2/driver-compliance/drivers/documents/path")
   Call<i_2> getImageByPath(@Body ChangeDocumentRes changeDocumentRes);

   /**
    * The change, confirm and otp endpoints all take the same ChangePersonalInfo body.
    */
   @POST("api/v2/driver-compliance/drivers/change-request")
   Call<i_2> changePersonalInfo(@Body ChangePersonalInfo changePersonalInfo);

   @POST("api/v2/driver-compliance/drivers/change-request/confirm")
   Call<i_2> confirmPersonalInfo(@Body ChangePersonalInfo changePersonalInfo);

   @POST("api/v2/driver-compliance/drivers/change-request/otp")
   Call<i_2> confirmPersonalInfoOtp(@Body ChangePersonalInfo changePersonalInfo);

   @POST("api/v2/driver-compliance/drivers/baby-seat")
   Call<i_2> changeBabySeat(@Body VehicleInfo vehicleInfo);

   @POST("api/v2/driver-compliance/drivers/preferred-language")
   Call<i_2> changeLanguage(@Body PersonalInfo personalInfo);

   @POST("api/v2/driver-compliance/drivers/change-request/document/path")
   Call<i_2> docUpdate(@Body ChangeDocumentRes changeDocumentRes);

   @POST("api/v2/driver-compliance/drivers/cross-dispatch")
   Call<i_2> updateCrossDispatch(@Body VehicleInfo vehicleInfo);

   @POST("api/v2/driverapp/get/payment/source/detail")
   Call<i_2> getPaymentDetails(@Body CardUploadDetails cardUploadDetails);

   /**
    * Same path as driverComplianceAddBank; only the body type differs, card details versus
    * DcBankAdd.
    */
   @POST("api/v2/driverapp/change-request/bank-account")
   Call<i_2> driverComplianceAddCard(@Body CardUploadDetails cardUploadDetails);

   @POST("api/v2/driverapp/change-request/bank-account")
   Call<i_2> driverComplianceAddBank(@Body DcBankAdd dcBankAdd);
}
