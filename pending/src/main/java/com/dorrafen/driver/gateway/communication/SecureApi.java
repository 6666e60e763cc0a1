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

import response.JsonResponse;

/**
 * For secure web services
 */
public interface SecureApi {

    /**
     * Paths have no leading slash, so Retrofit resolves each one against the base URL's path.
     * Retrofit rejects a base URL that does not end in a slash. Each returned Call can be executed
     * or enqueued only once; clone it to retry.
     */
    @POST("user/profile/get/driver/profile")
    Call<JsonResponse> getDriverProfileDetails();

    @POST("user/profile/get/driver/reg/status")
    Call<JsonResponse> checkDriverRegistrationStatus();

    @POST("user/profile/driver/insert/update")
    Call<JsonResponse> driverDetailsUpdate(@Body DriverDetailsRequest request);


    @POST("user/profile/driver/vehicle/insert/update")
    Call<JsonResponse> registerVehicleDetails(@Body VehicleDetails vehicleDetails);

    @POST("payment/driver/update/bank-account")
    Call<JsonResponse> registerBankAccountDetails(@Body RegisterBankDetails cardDetail);

    @POST("user/profile/driver/get/documentDetail")
    Call<JsonResponse> getDocumentDetails();

    @POST("user/profile/driver/get/vehicle/models")
    Call<JsonResponse> getModelList(@Body ModelRequest request);

    @POST("user/profile/driver/get/vehicle/brands")
    Call<JsonResponse> getBrandList(@Body BrandRequest request);

    @POST("user/profile/driver/get/vehicle/detail")
    Call<JsonResponse> getVehicleDetails();

    /**
     * Sends the same BrandRequest type as getBrandList, but to a combook/driverapp path instead of
     * the profile vehicle paths.
     */
    @POST("combook/driverapp/get/driver/vehicle/groups")
    Call<JsonResponse> getVehicleGroup(@Body BrandRequest request);

    @POST("user/profile/driver/get/signed/url")
    Call<JsonResponse> getDriverProfilePreSignedURL(@Body ProfileImageURL request);

    @POST("user/profile/driver/update/profile-image/path")
    Call<JsonResponse> updateProfileImagePath(@Body ImagePathRequest request);

    @POST("user/profile/driver/insertUpdate/documentPath")
    Call<JsonResponse> docConfirmedPath(@Body DocumentUploadRequest request);

    @POST("user/profile/driver/update/single/document/path")
    Call<JsonResponse> docConfirmSinglePath(@Body ImagePathRequest request);

    /**
     * Takes the same DocumentUploadRequest type as docConfirmedPath but posts to a different path.
     * A change to that class alters both payloads.
     */
    @POST("user/profile/driver/insertupdate/documentDetail")
    Call<JsonResponse> docGetPreSignedURL(@Body DocumentUploadRequest request);

    /*Customer*/
    @POST("getPayment/source/details")
    Call<JsonResponse> getCardDetail(@Body CardUploadDetails customerIdDetails);

    @POST("stripe/delete/creditCard")
    Call<JsonResponse> removeCreditCard(@Body RemoveCardDetailRequest removeCardDetailRequest);

    @POST("get/default/creditCardDetail")
    Call<JsonResponse> defaultCardDetail(@Body CardUploadDetails customerIdDetails);

    @POST("payment/driver/update/credit-card")
    Call<JsonResponse> addCustomerCard(@Body CardUploadDetails cardDetail);

    @POST("user/profile/get/setup/list")
    Call<JsonResponse> getPreferenceData();

    @POST("payment/driver/create/setup-intent")
    Call<JsonResponse> callSetupIntent();

    @POST("driver/customer/search")
    Call<JsonResponse> searchCustomerWebservice(@Body SearchCustomer customer);

    @POST("invoice/driver/get/additional/charge/request/items")
    Call<JsonResponse> getLineItemList(@Body LineItemRequest request);

    @POST("combook/driverapp/get/next/trip/detail")
    Call<JsonResponse> callDashBoardLastJob();

    @POST("combook/driverapp/get/notification/bundle")
    Call<JsonResponse> callHistoryDetails(@Body HistoryDetails historyDetails);

    @POST("combook/driverapp/update/payment/mode")
    Call<JsonResponse> uptToCash(@Body UpdatetoCashModel updatetoCashModel);

    @POST("combook/driverapp/trip/pin/validate")
    Call<JsonResponse> validatePinNumber(@Body PinValidateRequest pinValidateRequest);

    /**
     * Uses the same path as callCancellationRequest, which sends CancellationDetails instead.
     * Editing this path does not update that method.
     */
    @POST("combook/driverapp/cancel/trip")
    Call<JsonResponse> rideReadyTripCancellation(@Body CancelTaxi cancelTrip);

    @POST("invoice/driver/insertupdate/trip/request")
    Call<JsonResponse> addInvoiceRequest(@Body AddInvoiceRequest request);

    /**
     * TripReservationId is also the body for removeAttachProof, removeInvoiceItem,
     * onValidateGiveRideBack and removeCancelTripProof. Changing its fields changes every one of
     * these requests.
     */
    @POST("invoice/driver/get/trip/request/list")
    Call<JsonResponse> getRequestedAdditionalCharge(@Body TripReservationId reservationId);

    @POST("smartzi/get/api/configuration")
    Call<JsonResponse> getConfigApi(@Body ConfigAPI request);

    @POST("combook/driverapp/get/dashboard/status")
    Call<JsonResponse> getDashboardData(@Body DashboardData request);

    @POST("combook/driverapp/change/driver/status")
    Call<JsonResponse> updateAvailabilityStatus(@Body StatusUpdate request);

    @POST("update/creditCard/scaConfirmation")
    Call<JsonResponse> addCapture(@Body CaptureRequest _captureRequest);

    @POST("driver/staticdata")
    Call<JsonResponse> getStaticData();

    @POST("invoice/driver/delete/proof/image")
    Call<JsonResponse> removeAttachProof(@Body TripReservationId reservationId);

    /**
     * UserGUID is also the body for getDriverProfile and getPhysicalDocVerificationStatus, so a
     * field change there reaches all three calls.
     */
    @POST("driver/availability")
    Call<JsonResponse> getDriverAvailability(@Body UserGUID request);

    @POST("driver/availability/edit/v2")
    Call<JsonResponse> editDriverAvailabilityNew(@Body NewAvailability request);

    @POST("driver/profile")
    Call<JsonResponse> nonEditProfileWebservice(@Body DriverId customerId);

    @POST("get/tripcancelreasons/driver/app")
    Call<JsonResponse> getCancelReasonList();

    @POST("driver/rateprofile/edit")
    Call<JsonResponse> editRateCard(@Body RateCardProfile request);

    @POST("driver/deviation/edit")
    Call<JsonResponse> editDeviation(@Body EditDeviation request);

    @POST("driver/deviation/delete")
    Call<JsonResponse> deleteDeviation(@Body DeviationId request);

    @POST("driver/rateprofile")
    Call<JsonResponse> getDriverProfile(@Body UserGUID request);

    @POST("driver/rateprofile/status")
    Call<JsonResponse> setRateProfileStatus(@Body RateProfileStatus request);

    /**
     * Shares the MyProfileCustomerId body with driverDeactivateWebservice.
     */
    @POST("driver/card/get")
    Call<JsonResponse> driverCreditCardPaymentWebservice(@Body MyProfileCustomerId customerId);

    @POST("customer/trip/details")
    Call<JsonResponse> driverTripsCustomerWebservice(@Body CustomerDetails customerDetails);

    @POST("nocard/driver/status")
    Call<JsonResponse> driverDeactivateWebservice(@Body MyProfileCustomerId customerId);

    @POST("invoice/driver/insertupdate/proof/image")
    Call<JsonResponse> getPreSignedUrlInvoice(@Body InvoiceImageRequest invoiceImageRequest);

    @POST("invoice/driver/delete/trip/request")
    Call<JsonResponse> removeInvoiceItem(@Body TripReservationId tripReservationId);

    /**
     * Reuses the CancelTaxi body of rideReadyTripCancellation. onValidateGiveRideBack sends only a
     * TripReservationId.
     */
    @POST("combook/driver/giverideback")
    Call<JsonResponse> giveRideBack(@Body CancelTaxi cancelTrip);

    @POST("combook/validate/driver/giverideback")
    Call<JsonResponse> onValidateGiveRideBack(@Body TripReservationId reservationId);

    @POST("driver/availability/day")
    Call<JsonResponse> getAvailabilityForDay(@Body AvailibilityForDayRequest request);

    @POST("driver/status/get")
    Call<JsonResponse> getAvailabilityStatus(@Body DriverStatus status);

    @POST("public/driver/getphysicaldocverifdetail")
    Call<JsonResponse> getPhysicalDocVerificationStatus(@Body UserGUID customerId);

    @POST("user/profile/driver/complete/registration")
    Call<JsonResponse> updateRegistrationStatus();

    /*Notice Board*/
    @POST("combook/driverapp/get/announcement-board/detail")
    Call<JsonResponse> getNoticeDetails(@Body NoticeDetailReq request);

    @POST("combook/driverapp/get/announcement-board/detail/list")
    Call<JsonResponse> getNoticeList(@Body NoticeListReq request);

    @POST("combook/driverapp/get/setup/app/setting")
    Call<JsonResponse> getNotificationSetting();

    @POST("combook/driverapp/setup/app/setting")
    Call<JsonResponse> postNotificationSetting(@Body NotificationSetting notificationSetting);

    @POST("combook/driverapp/get/notification/bundle/history")
    Call<JsonResponse> callNotificationHistory(@Body NotificationHistory history);

    @POST("combook/driverapp/accept/job/from/notification")
    Call<JsonResponse> callNotificationOfferAccept(@Body NewJobAcceptRequest request);
    @POST("combook/cancel/trip/update/proof")
    Call<JsonResponse> getCancelTripPreSignedURL(@Body CancelTripPreSign request);

    @POST("combook/cancel/trip/update/proof/path")
    Call<JsonResponse> getPathUpdateCancelTrip(@Body CancelTripUpdate request);

    @POST("combook/cancel/trip/delete/proof")
    Call<JsonResponse> removeCancelTripProof(@Body TripReservationId tripReservationId);

    /**
     * Same path as rideReadyTripCancellation, but the body is CancellationDetails rather than
     * CancelTaxi.
     */
    @POST("combook/driverapp/cancel/trip")
    Call<JsonResponse> callCancellationRequest(@Body CancellationDetails cancellationDetails);
}
