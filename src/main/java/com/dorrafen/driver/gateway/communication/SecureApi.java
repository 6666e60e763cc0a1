/*
 * Declares the Retrofit endpoint set for the driver app's calls to its backend. Each method pairs
 * a relative path with an HTTP POST and, where it has a @Body parameter, a request object that
 * Retrofit's converter serialises as the body. A Retrofit instance turns the interface into a
 * proxy whose methods return an unexecuted Call, which the caller runs once with execute() or
 * enqueue(). Every response is typed as a Gson JsonObject, so no response model is bound here and
 * callers read fields by name. Methods share no state, and the interface imposes no call order,
 * since each Call is built independently.
 */
package com.dorrafen.driver.gateway.communication;

import com.dorrafen.driver.activity.CardUploadDetails;
import com.dorrafen.driver.model.AvailibilityForDayRequest;
import com.dorrafen.driver.model.BrandRequest;
import com.dorrafen.driver.model.CancelTaxi;
import com.dorrafen.driver.model.CancelTripPreSign;
import com.dorrafen.driver.model.CancelTripUpdate;
import com.dorrafen.driver.model.CaptureRequest;
import com.dorrafen.driver.model.ConfigAPI;
import com.dorrafen.driver.model.CustomerDetails;
import com.dorrafen.driver.model.DashboardData;
import com.dorrafen.driver.model.DeviationId;
import com.dorrafen.driver.model.DriverId;
import com.dorrafen.driver.model.DriverStatus;
import com.dorrafen.driver.model.EditDeviation;
import com.dorrafen.driver.model.ModelRequest;
import com.dorrafen.driver.model.NewAvailability;
import com.dorrafen.driver.model.RateCardProfile;
import com.dorrafen.driver.model.RateProfileStatus;
import com.dorrafen.driver.model.SearchCustomer;
import com.dorrafen.driver.model.StatusUpdate;
import com.dorrafen.driver.model.TripReservationId;
import com.dorrafen.driver.model.UpdatetoCashModel;
import com.dorrafen.driver.model.UserGUID;
import com.dorrafen.driver.model.request.AddInvoiceRequest;
import com.dorrafen.driver.model.request.DocumentUploadRequest;
import com.dorrafen.driver.model.request.DriverDetailsRequest;
import com.dorrafen.driver.model.request.HistoryDetails;
import com.dorrafen.driver.model.request.ImagePathRequest;
import com.dorrafen.driver.model.request.InvoiceImageRequest;
import com.dorrafen.driver.model.request.LineItemRequest;
import com.dorrafen.driver.model.request.MyProfileCustomerId;
import com.dorrafen.driver.model.request.NewJobAcceptRequest;
import com.dorrafen.driver.model.request.NoticeDetailReq;
import com.dorrafen.driver.model.request.NoticeListReq;
import com.dorrafen.driver.model.request.NotificationHistory;
import com.dorrafen.driver.model.request.PinValidateRequest;
import com.dorrafen.driver.model.request.ProfileImageURL;
import com.dorrafen.driver.model.request.RegisterBankDetails;
import com.dorrafen.driver.model.request.RemoveCardDetailRequest;
import com.dorrafen.driver.model.request.VehicleDetails;
import com.dorrafen.driver.model.response.CancellationDetails;
import com.dorrafen.driver.model.response.NotificationSetting;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;

/**
 * For secure web services
 */
public interface SecureApi {

    @POST("user/profile/get/driver/profile")
    Call<JsonObject> getDriverProfileDetails();

    @POST("user/profile/get/driver/reg/status")
    Call<JsonObject> checkDriverRegistrationStatus();

    @POST("user/profile/driver/insert/update")
    Call<JsonObject> driverDetailsUpdate(@Body DriverDetailsRequest request);


    @POST("user/profile/driver/vehicle/insert/update")
    Call<JsonObject> registerVehicleDetails(@Body VehicleDetails vehicleDetails);

    /**
     * The parameter is named cardDetail but its type is RegisterBankDetails, so the JSON sent is
     * whatever fields that type serialises.
     */
    @POST("payment/driver/update/bank-account")
    Call<JsonObject> registerBankAccountDetails(@Body RegisterBankDetails cardDetail);

    @POST("user/profile/driver/get/documentDetail")
    Call<JsonObject> getDocumentDetails();

    @POST("user/profile/driver/get/vehicle/models")
    Call<JsonObject> getModelList(@Body ModelRequest request);

    @POST("user/profile/driver/get/vehicle/brands")
    Call<JsonObject> getBrandList(@Body BrandRequest request);

    @POST("user/profile/driver/get/vehicle/detail")
    Call<JsonObject> getVehicleDetails();

    /**
     * Reuses BrandRequest as its body, the same type getBrandList sends, but under the
     * combook/driverapp prefix rather than user/profile/driver, so the two calls reach different
     * server paths with the same payload shape.
     */
    @POST("combook/driverapp/get/driver/vehicle/groups")
    Call<JsonObject> getVehicleGroup(@Body BrandRequest request);

    /**
     * getDriverProfilePreSignedURL and updateProfileImagePath are separate calls. Nothing in this
     * interface links the request sent to the second with the response of the first, so any
     * sequencing between them lives in the caller.
     */
    @POST("user/profile/driver/get/signed/url")
    Call<JsonObject> getDriverProfilePreSignedURL(@Body ProfileImageURL request);

    @POST("user/profile/driver/update/profile-image/path")
    Call<JsonObject> updateProfileImagePath(@Body ImagePathRequest request);

    @POST("user/profile/driver/insertUpdate/documentPath")
    Call<JsonObject> docConfirmedPath(@Body DocumentUploadRequest request);

    @POST("user/profile/driver/update/single/document/path")
    Call<JsonObject> docConfirmSinglePath(@Body ImagePathRequest request);

    /**
     * docConfirmedPath and docGetPreSignedURL send the same DocumentUploadRequest type and differ
     * only in path, so the path alone decides which server operation runs.
     */
    @POST("user/profile/driver/insertupdate/documentDetail")
    Call<JsonObject> docGetPreSignedURL(@Body DocumentUploadRequest request);

    /*Customer*/
    @POST("getPayment/source/details")
    Call<JsonObject> getCardDetail(@Body CardUploadDetails customerIdDetails);

    @POST("stripe/delete/creditCard")
    Call<JsonObject> removeCreditCard(@Body RemoveCardDetailRequest removeCardDetailRequest);

    /**
     * Sends the same CardUploadDetails type as getCardDetail and addCustomerCard. That type comes
     * from the activity package rather than the model packages used by the other bodies.
     */
    @POST("get/default/creditCardDetail")
    Call<JsonObject> defaultCardDetail(@Body CardUploadDetails customerIdDetails);

    @POST("payment/driver/update/credit-card")
    Call<JsonObject> addCustomerCard(@Body CardUploadDetails cardDetail);

    @POST("user/profile/get/setup/list")
    Call<JsonObject> getPreferenceData();

    /**
     * Parameterless like the profile getters, so this method puts no card or amount data into the
     * request.
     */
    @POST("payment/driver/create/setup-intent")
    Call<JsonObject> callSetupIntent();

    @POST("driver/customer/search")
    Call<JsonObject> searchCustomerWebservice(@Body SearchCustomer customer);

    @POST("invoice/driver/get/additional/charge/request/items")
    Call<JsonObject> getLineItemList(@Body LineItemRequest request);

    @POST("combook/driverapp/get/next/trip/detail")
    Call<JsonObject> callDashBoardLastJob();

    @POST("combook/driverapp/get/notification/bundle")
    Call<JsonObject> callHistoryDetails(@Body HistoryDetails historyDetails);

    @POST("combook/driverapp/update/payment/mode")
    Call<JsonObject> uptToCash(@Body UpdatetoCashModel updatetoCashModel);

    @POST("combook/driverapp/trip/pin/validate")
    Call<JsonObject> validatePinNumber(@Body PinValidateRequest pinValidateRequest);

    @POST("combook/driverapp/cancel/trip")
    Call<JsonObject> rideReadyTripCancellation(@Body CancelTaxi cancelTrip);

    @POST("invoice/driver/insertupdate/trip/request")
    Call<JsonObject> addInvoiceRequest(@Body AddInvoiceRequest request);

    /**
     * TripReservationId is the body for five endpoints: this one, removeAttachProof,
     * removeInvoiceItem, onValidateGiveRideBack and removeCancelTripProof. Changing that type's
     * fields changes all five requests.
     */
    @POST("invoice/driver/get/trip/request/list")
    Call<JsonObject> getRequestedAdditionalCharge(@Body TripReservationId reservationId);

    @POST("smartzi/get/api/configuration")
    Call<JsonObject> getConfigApi(@Body ConfigAPI request);

    @POST("combook/driverapp/get/dashboard/status")
    Call<JsonObject> getDashboardData(@Body DashboardData request);

    @POST("combook/driverapp/change/driver/status")
    Call<JsonObject> updateAvailabilityStatus(@Body StatusUpdate request);

    @POST("update/creditCard/scaConfirmation")
    Call<JsonObject> addCapture(@Body CaptureRequest _captureRequest);

    @POST("driver/staticdata")
    Call<JsonObject> getStaticData();

    @POST("invoice/driver/delete/proof/image")
    Call<JsonObject> removeAttachProof(@Body TripReservationId reservationId);

    /**
     * UserGUID is the body here, for getDriverProfile, and for getPhysicalDocVerificationStatus,
     * which sits under a public/ prefix while taking the same type.
     */
    @POST("driver/availability")
    Call<JsonObject> getDriverAvailability(@Body UserGUID request);

    @POST("driver/availability/edit/v2")
    Call<JsonObject> editDriverAvailabilityNew(@Body NewAvailability request);

    @POST("driver/profile")
    Call<JsonObject> nonEditProfileWebservice(@Body DriverId customerId);

    @POST("get/tripcancelreasons/driver/app")
    Call<JsonObject> getCancelReasonList();

    @POST("driver/rateprofile/edit")
    Call<JsonObject> editRateCard(@Body RateCardProfile request);

    @POST("driver/deviation/edit")
    Call<JsonObject> editDeviation(@Body EditDeviation request);

    @POST("driver/deviation/delete")
    Call<JsonObject> deleteDeviation(@Body DeviationId request);

    @POST("driver/rateprofile")
    Call<JsonObject> getDriverProfile(@Body UserGUID request);

    @POST("driver/rateprofile/status")
    Call<JsonObject> setRateProfileStatus(@Body RateProfileStatus request);

    @POST("driver/card/get")
    Call<JsonObject> driverCreditCardPaymentWebservice(@Body MyProfileCustomerId customerId);

    @POST("customer/trip/details")
    Call<JsonObject> driverTripsCustomerWebservice(@Body CustomerDetails customerDetails);

    /**
     * Sends the same MyProfileCustomerId type as driverCreditCardPaymentWebservice, posted to a
     * different path.
     */
    @POST("nocard/driver/status")
    Call<JsonObject> driverDeactivateWebservice(@Body MyProfileCustomerId customerId);

    @POST("invoice/driver/insertupdate/proof/image")
    Call<JsonObject> getPreSignedUrlInvoice(@Body InvoiceImageRequest invoiceImageRequest);

    @POST("invoice/driver/delete/trip/request")
    Call<JsonObject> removeInvoiceItem(@Body TripReservationId tripReservationId);

    /**
     * Sends CancelTaxi, the same body as rideReadyTripCancellation, to a different path;
     * onValidateGiveRideBack below takes only a TripReservationId.
     */
    @POST("combook/driver/giverideback")
    Call<JsonObject> giveRideBack(@Body CancelTaxi cancelTrip);

    @POST("combook/validate/driver/giverideback")
    Call<JsonObject> onValidateGiveRideBack(@Body TripReservationId reservationId);

    @POST("driver/availability/day")
    Call<JsonObject> getAvailabilityForDay(@Body AvailibilityForDayRequest request);

    @POST("driver/status/get")
    Call<JsonObject> getAvailabilityStatus(@Body DriverStatus status);

    @POST("public/driver/getphysicaldocverifdetail")
    Call<JsonObject> getPhysicalDocVerificationStatus(@Body UserGUID customerId);

    /**
     * Takes no arguments, so nothing the caller passes here selects what the request updates.
     */
    @POST("user/profile/driver/complete/registration")
    Call<JsonObject> updateRegistrationStatus();

    /*Notice Board*/
    @POST("combook/driverapp/get/announcement-board/detail")
    Call<JsonObject> getNoticeDetails(@Body NoticeDetailReq request);

    @POST("combook/driverapp/get/announcement-board/detail/list")
    Call<JsonObject> getNoticeList(@Body NoticeListReq request);

    @POST("combook/driverapp/get/setup/app/setting")
    Call<JsonObject> getNotificationSetting();

    /**
     * NotificationSetting is imported from the response package but serialised here as the request
     * body.
     */
    @POST("combook/driverapp/setup/app/setting")
    Call<JsonObject> postNotificationSetting(@Body NotificationSetting notificationSetting);

    /**
     * This path extends callHistoryDetails's path with /history, and the method takes a different
     * body type. Retrofit treats the two as unrelated endpoints that share no state.
     */
    @POST("combook/driverapp/get/notification/bundle/history")
    Call<JsonObject> callNotificationHistory(@Body NotificationHistory history);

    @POST("combook/driverapp/accept/job/from/notification")
    Call<JsonObject> callNotificationOfferAccept(@Body NewJobAcceptRequest request);
    /**
     * getCancelTripPreSignedURL, getPathUpdateCancelTrip and removeCancelTripProof share the
     * combook/cancel/trip prefix, but each builds its own Call with its own body type.
     */
    @POST("combook/cancel/trip/update/proof")
    Call<JsonObject> getCancelTripPreSignedURL(@Body CancelTripPreSign request);

    @POST("combook/cancel/trip/update/proof/path")
    Call<JsonObject> getPathUpdateCancelTrip(@Body CancelTripUpdate request);

    @POST("combook/cancel/trip/delete/proof")
    Call<JsonObject> removeCancelTripProof(@Body TripReservationId tripReservationId);

    /**
     * Posts to the same path as rideReadyTripCancellation but serialises a CancellationDetails
     * body instead of a CancelTaxi, so the two requests differ only in the JSON fields each type
     * produces.
     */
    @POST("combook/driverapp/cancel/trip")
    Call<JsonObject> callCancellationRequest(@Body CancellationDetails cancellationDetails);
}
