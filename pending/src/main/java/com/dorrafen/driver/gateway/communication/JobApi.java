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

import s5.i_2;

public interface JobApi {
   /**
    * Accept, reject, on-demand reject and decide-later all take the same DriverAcceptStatus body.
    */
   @POST("combook/driverapp/driverAcceptance")
   Call<i_2> callNewJobAccept(@Body DriverAcceptStatus driverAcceptStatus);

   @POST("combook/driverapp/get/waiting/drv/response/job/detail")
   Call<i_2> callDecideLaterJobDetail(@Body DriverAcceptStatus driverAcceptStatus);

   @POST("combook/driverapp/reject/booking")
   Call<i_2> callNewJobReject(@Body DriverAcceptStatus driverAcceptStatus);

   @POST("combook/driverapp/reject/ondemand/customerapp/booking")
   Call<i_2> callOnDemandReject(@Body DriverAcceptStatus driverAcceptStatus);

   /**
    * The list and detail endpoints share the jobpoolV3 prefix and the NewJob body.
    */
   @POST("get/driver/jobpoolV3/list")
   Call<i_2> findNewJobs(@Body NewJob newJob);

   @POST("combook/driverapp/get/airport/detail/list")
   Call<i_2> airportTripDetailList(@Body NewJob newJob);

   @POST("get/driver/jobpoolV3")
   Call<i_2> newJobsDetail(@Body NewJob newJob);

   @POST("combook/driverapp/get/drv/response/notification")
   Call<i_2> callDecideLaterTripList(@Body DriverId driverId);

   @POST("driverapp/decide/later/response")
   Call<i_2> callDecideLater(@Body DriverAcceptStatus driverAcceptStatus);

   @POST("apps/driver/get/trip/list")
   Call<i_2> pendingTripList(@Body PendingJob pendingJob);

   @POST("driverapp/get/trip/detail/upon/kill")
   Call<i_2> driverTripDetailWebService(@Body DriverTripId driverTripId);

   /**
    * WaitingTimeReq is also the body of checkWaitingTimeRemain.
    */
   @POST("combook/driverapp/get/waiting/drv/response/jobs")
   Call<i_2> driverPendingJobsWebservice(@Body WaitingTimeReq waitingTimeReq);

   @POST("combook/driverapp/get/tripdetail/endtrip")
   Call<i_2> endTripIdWebservice(@Body DriverTripId driverTripId);

   /**
    * Each trip stage has its own path. setTripStatus and startTripStatus share TripStatusRequest.
    * Stop and end updates share StopsRequest.
    */
   @POST("combook/update/rideready/trip/detail")
   Call<i_2> setTripStatus(@Body TripStatusRequest tripStatusRequest);

   @POST("combook/update/start/trip/detail")
   Call<i_2> startTripStatus(@Body TripStatusRequest tripStatusRequest);

   @POST("combook/update/pickup/trip/detail")
   Call<i_2> initiateTrip(@Body InitiateTripRequest initiateTripRequest);

   @POST("combook/update/startstop/trip/detail")
   Call<i_2> startStopTrip(@Body StopsRequest stopsRequest);

   @POST("combook/update/endstop/trip/detail")
   Call<i_2> endStopTrip(@Body StopsRequest stopsRequest);

   @POST("combook/update/end/trip/detail")
   Call<i_2> updateEndTrip(@Body StopsRequest stopsRequest);

   @POST("trip/reservation/waitingtime")
   Call<i_2> checkWaitingTimeRemain(@Body WaitingTimeReq waitingTimeReq);

   @POST("combook/driverapp/update/feedback/customer")
   Call<i_2> setFeedbackDetails(@Body DriverFeedbackDetails driverFeedbackDetails);

   /**
    * Connecting jobs use drivers/ and combook/driver-pool/ paths, not the jobpool endpoints.
    */
   @POST("drivers/job-pool")
   Call<i_2> getConnectingJobs(@Body ConnectingJobRequest connectingJobRequest);

   @POST("combook/driver-pool/accept-job")
   Call<i_2> acceptConnectingJobs(@Body NewJobAcceptRequest newJobAcceptRequest);

   /**
    * Takes TripReservationId, unlike pendingTripList, which takes PendingJob.
    */
   @POST("apps/driver/get/trip/detail")
   Call<i_2> pendingJobDetails(@Body TripReservationId tripReservationId);

   @POST("apps/driver/get/multiple/Customer")
   Call<i_2> getSharedJobCustomer(@Body SharedPassengerReq sharedPassengerReq);

   /**
    * The list is sent as a single JSON array body, one entry per passenger.
    */
   @POST("apps/driver/update/pickup/dropoff")
   Call<i_2> updateSharedJobCustomer(@Body ArrayList<UpdateSharedPassengerReq> passengers);
}
