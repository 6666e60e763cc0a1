/*
 * Declares the Retrofit endpoints for a driver's jobs: browsing the job pool and airport lists,
 * and accepting, rejecting or deferring offers. It also covers moving a trip through ride-ready,
 * start, pickup, stops and end, plus waiting time, feedback and shared-ride passengers. Each
 * method returns a Call that does nothing until executed or enqueued, with the reply as a raw
 * JsonObject. Several endpoints share one request type, so an object built for one call fits its
 * related calls.
 */
package com.dorrafen.driver.gateway.communication;

import com.dorrafen.driver.model.ConnectingJobRequest;
import com.dorrafen.driver.model.DriverAcceptStatus;
import com.dorrafen.driver.model.DriverFeedbackDetails;
import com.dorrafen.driver.model.DriverId;
import com.dorrafen.driver.model.DriverTripId;
import com.dorrafen.driver.model.InitiateTripRequest;
import com.dorrafen.driver.model.NewJob;
import com.dorrafen.driver.model.SharedPassengerReq;
import com.dorrafen.driver.model.TripReservationId;
import com.dorrafen.driver.model.TripStatusRequest;
import com.dorrafen.driver.model.UpdateSharedPassengerReq;
import com.dorrafen.driver.model.WaitingTimeReq;
import com.dorrafen.driver.model.request.NewJobAcceptRequest;
import com.dorrafen.driver.model.request.PendingJob;
import com.dorrafen.driver.model.request.StopsRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;

public interface JobApi {
   /**
    * Accept, later-detail, reject and on-demand reject all take DriverAcceptStatus, as does
    * callDecideLater further down. One status type therefore covers each response to an offer.
    */
   @POST("combook/driverapp/driverAcceptance")
   Call<JsonObject> callNewJobAccept(@Body DriverAcceptStatus driverAcceptStatus);

   @POST("combook/driverapp/get/waiting/drv/response/job/detail")
   Call<JsonObject> callDecideLaterJobDetail(@Body DriverAcceptStatus driverAcceptStatus);

   @POST("combook/driverapp/reject/booking")
   Call<JsonObject> callNewJobReject(@Body DriverAcceptStatus driverAcceptStatus);

   @POST("combook/driverapp/reject/ondemand/customerapp/booking")
   Call<JsonObject> callOnDemandReject(@Body DriverAcceptStatus driverAcceptStatus);

   /**
    * The pool list, airport list and pool detail calls share the NewJob body. The list and detail
    * pool paths differ only by the list suffix.
    */
   @POST("get/driver/jobpoolV3/list")
   Call<JsonObject> findNewJobs(@Body NewJob newJob);

   @POST("combook/driverapp/get/airport/detail/list")
   Call<JsonObject> airportTripDetailList(@Body NewJob newJob);

   @POST("get/driver/jobpoolV3")
   Call<JsonObject> newJobsDetail(@Body NewJob newJob);

   @POST("combook/driverapp/get/drv/response/notification")
   Call<JsonObject> callDecideLaterTripList(@Body DriverId driverId);

   @POST("driverapp/decide/later/response")
   Call<JsonObject> callDecideLater(@Body DriverAcceptStatus driverAcceptStatus);

   @POST("apps/driver/get/trip/list")
   Call<JsonObject> pendingTripList(@Body PendingJob pendingJob);

   @POST("driverapp/get/trip/detail/upon/kill")
   Call<JsonObject> driverTripDetailWebService(@Body DriverTripId driverTripId);

   @POST("combook/driverapp/get/waiting/drv/response/jobs")
   Call<JsonObject> driverPendingJobsWebservice(@Body WaitingTimeReq waitingTimeReq);

   @POST("combook/driverapp/get/tripdetail/endtrip")
   Call<JsonObject> endTripIdWebservice(@Body DriverTripId driverTripId);

   /**
    * Ride-ready and start both use TripStatusRequest, while the pickup step takes its own
    * InitiateTripRequest.
    */
   @POST("combook/update/rideready/trip/detail")
   Call<JsonObject> setTripStatus(@Body TripStatusRequest tripStatusRequest);

   @POST("combook/update/start/trip/detail")
   Call<JsonObject> startTripStatus(@Body TripStatusRequest tripStatusRequest);

   @POST("combook/update/pickup/trip/detail")
   Call<JsonObject> initiateTrip(@Body InitiateTripRequest initiateTripRequest);

   /**
    * Stop start, stop end and final trip end all carry StopsRequest, so the end-trip payload has
    * the same shape as the stop payloads.
    */
   @POST("combook/update/startstop/trip/detail")
   Call<JsonObject> startStopTrip(@Body StopsRequest stopsRequest);

   @POST("combook/update/endstop/trip/detail")
   Call<JsonObject> endStopTrip(@Body StopsRequest stopsRequest);

   @POST("combook/update/end/trip/detail")
   Call<JsonObject> updateEndTrip(@Body StopsRequest stopsRequest);

   /**
    * This call and driverPendingJobsWebservice share WaitingTimeReq. The two trip-detail calls for
    * kill recovery and end trip share DriverTripId.
    */
   @POST("trip/reservation/waitingtime")
   Call<JsonObject> checkWaitingTimeRemain(@Body WaitingTimeReq waitingTimeReq);

   @POST("combook/driverapp/update/feedback/customer")
   Call<JsonObject> setFeedbackDetails(@Body DriverFeedbackDetails driverFeedbackDetails);

   @POST("drivers/job-pool")
   Call<JsonObject> getConnectingJobs(@Body ConnectingJobRequest connectingJobRequest);

   @POST("combook/driver-pool/accept-job")
   Call<JsonObject> acceptConnectingJobs(@Body NewJobAcceptRequest newJobAcceptRequest);

   @POST("apps/driver/get/trip/detail")
   Call<JsonObject> pendingJobDetails(@Body TripReservationId tripReservationId);

   @POST("apps/driver/get/multiple/Customer")
   Call<JsonObject> getSharedJobCustomer(@Body SharedPassengerReq sharedPassengerReq);

   /**
    * The passenger list is serialised as a JSON array body, so several pickup or drop-off updates
    * travel in one request.
    */
   @POST("apps/driver/update/pickup/dropoff")
   Call<JsonObject> updateSharedJobCustomer(@Body ArrayList<UpdateSharedPassengerReq> passengers);
}
