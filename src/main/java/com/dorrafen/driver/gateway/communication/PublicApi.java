/*
 * Declares the Retrofit endpoints under the public/secure prefix: token refresh, login,
 * registration, OTP generation and validation, password reset and the app version kill switch.
 * Each returns an unexecuted Call whose reply is a raw JsonObject, and each posts its request
 * object as the body.
 */
package com.dorrafen.driver.gateway.communication;

import com.dorrafen.driver.model.DriverLoginDetails;
import com.dorrafen.driver.model.ForgotPassword;
import com.dorrafen.driver.model.OtpDetail;
import com.dorrafen.driver.model.RefreshToken;
import com.dorrafen.driver.model.ResendOTP;
import com.dorrafen.driver.model.ResetSavePasswordDetails;
import com.dorrafen.driver.model.request.DriverRegistrationRequest;
import com.dorrafen.driver.model.request.KillSwitch;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;

public interface PublicApi {
   @POST("public/secure/user/newtoken")
   Call<JsonObject> getNewToken(@Body RefreshToken refreshToken);

   @POST("public/secure/driver/profile/validate/otp")
   Call<JsonObject> otpVerifyDriverWebservice(@Body OtpDetail otpDetail);

   @POST("public/secure/driver/forgot/password")
   Call<JsonObject> forgotPasswordWebservice(@Body ForgotPassword forgotPassword);

   @POST("public/secure/driver/reset/password")
   Call<JsonObject> forgotDriverSaveWebservice(@Body ResetSavePasswordDetails resetSavePasswordDetails);

   /**
    * Resending posts to the generate/otp path, so a resend requests a fresh OTP rather than using
    * a separate resend route.
    */
   @POST("public/secure/driver/profile/generate/otp")
   Call<JsonObject> reSendOTPWebservice(@Body ResendOTP resendOTP);

   @POST("public/secure/driver/login")
   Call<JsonObject> loginDriverWebservice(@Body DriverLoginDetails driverLoginDetails);

   /**
    * One path covers both insert and update of the driver profile, so registration and later edits
    * share this call and its request type.
    */
   @POST("public/secure/driver/profile/insert/update")
   Call<JsonObject> registerDriverWebService(@Body DriverRegistrationRequest driverRegistrationRequest);

   @POST("public/secure/killswitch/appversion")
   Call<JsonObject> killSwitch(@Body KillSwitch killSwitch);
}
