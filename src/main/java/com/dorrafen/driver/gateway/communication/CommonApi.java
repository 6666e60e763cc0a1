/*
 * Declares Retrofit calls for account-level actions: logout, password change, account deletion,
 * deactivation reasons and booking terms. Each returns an unexecuted Call whose reply is a
 * JsonObject.
 */
package com.dorrafen.driver.gateway.communication;

import com.dorrafen.driver.model.AccountDelete;
import com.dorrafen.driver.model.BookingTerms;
import com.dorrafen.driver.model.ChangePasswordDetails;
import com.dorrafen.driver.model.UserGUID;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;

public interface CommonApi {
   @POST("logout/driver")
   Call<JsonObject> logout(@Body UserGUID userGUID);

   @POST("user/profile/driver/get/deactivated/reason")
   Call<JsonObject> callDeactivateReason();

   /**
    * Serves the same purpose as callDeactivateReason but at a v2 path. Neither takes a parameter,
    * so both post an empty body.
    */
   @POST("user/profile/driver/get/deactivated/reason/v2")
   Call<JsonObject> callDeactivateReasonV2();

   @POST("password/change")
   Call<JsonObject> changePasswordDriverWebservice(@Body ChangePasswordDetails changePasswordDetails);

   @POST("user/profile/driver/delete")
   Call<JsonObject> callDeleteAccount(@Body AccountDelete accountDelete);

   @POST("get/booking/TermsAndConditions")
   Call<JsonObject> callBookingTermsCondition(@Body BookingTerms bookingTerms);
}
