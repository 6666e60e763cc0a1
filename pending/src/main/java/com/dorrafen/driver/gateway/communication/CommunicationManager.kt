package com.dorrafen.driver.gateway.communication

import app.resources.StringIds

import preferences.PreferenceStore

import app.utils.FormValidator
import app.utils.PrefKeys

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import com.dorrafen.driver.activity.CardUploadDetails
import com.dorrafen.driver.app.App
import com.dorrafen.driver.chat.CacheHistory
import com.dorrafen.driver.encryption.AESEncryption
import com.dorrafen.driver.model.AccountDelete
import com.dorrafen.driver.model.AvailibilityForDayRequest
import com.dorrafen.driver.model.BookingTerms
import com.dorrafen.driver.model.BrandRequest
import com.dorrafen.driver.model.CallRequest
import com.dorrafen.driver.model.CancelTaxi
import com.dorrafen.driver.model.CancelTripPreSign
import com.dorrafen.driver.model.CancelTripUpdate
import com.dorrafen.driver.model.CaptureRequest
import com.dorrafen.driver.model.ChangeDocument
import com.dorrafen.driver.model.ChangeDocumentRes
import com.dorrafen.driver.model.ChangePasswordDetails
import com.dorrafen.driver.model.ChangePersonalInfo
import com.dorrafen.driver.model.ChatImagePreSignUrl
import com.dorrafen.driver.model.ConfigAPI
import com.dorrafen.driver.model.ConnectingJobRequest
import com.dorrafen.driver.model.CustomerDetails
import com.dorrafen.driver.model.DashboardData
import com.dorrafen.driver.model.DcBankAdd
import com.dorrafen.driver.model.DeviationId
import com.dorrafen.driver.model.DriverAcceptStatus
import com.dorrafen.driver.model.DriverFeedbackDetails
import com.dorrafen.driver.model.DriverId
import com.dorrafen.driver.model.DriverLoginDetails
import com.dorrafen.driver.model.DriverStatus
import com.dorrafen.driver.model.DriverTripId
import com.dorrafen.driver.model.EditDeviation
import com.dorrafen.driver.model.ForgotPassword
import com.dorrafen.driver.model.InitiateTripRequest
import com.dorrafen.driver.model.MessageRequest
import com.dorrafen.driver.model.ModelRequest
import com.dorrafen.driver.model.NewAvailability
import com.dorrafen.driver.model.NewJob
import com.dorrafen.driver.model.OtpDetail
import com.dorrafen.driver.model.PersonalInfo
import com.dorrafen.driver.model.RateCardProfile
import com.dorrafen.driver.model.RateProfileStatus
import com.dorrafen.driver.model.RefreshToken
import com.dorrafen.driver.model.ResendOTP
import com.dorrafen.driver.model.ResetSavePasswordDetails
import com.dorrafen.driver.model.SearchCustomer
import com.dorrafen.driver.model.SharedPassengerReq
import com.dorrafen.driver.model.StatusUpdate
import com.dorrafen.driver.model.TripReservationId
import com.dorrafen.driver.model.TripStatusRequest
import com.dorrafen.driver.model.UpdateSharedPassengerReq
import com.dorrafen.driver.model.UpdatetoCashModel
import com.dorrafen.driver.model.UserGUID
import com.dorrafen.driver.model.VehicleDocChangeReq
import com.dorrafen.driver.model.VehicleInfo
import com.dorrafen.driver.model.WaitingTimeReq
import com.dorrafen.driver.model.request.AddInvoiceRequest
import com.dorrafen.driver.model.request.DocumentUploadRequest
import com.dorrafen.driver.model.request.DriverDetailsRequest
import com.dorrafen.driver.model.request.DriverRegistrationRequest
import com.dorrafen.driver.model.request.HistoryDetails
import com.dorrafen.driver.model.request.ImagePathRequest
import com.dorrafen.driver.model.request.InvoiceImageRequest
import com.dorrafen.driver.model.request.KillSwitch
import com.dorrafen.driver.model.request.LineItemRequest
import com.dorrafen.driver.model.request.MyProfileCustomerId
import com.dorrafen.driver.model.request.NewJobAcceptRequest
import com.dorrafen.driver.model.request.NoticeDetailReq
import com.dorrafen.driver.model.request.NoticeListReq
import com.dorrafen.driver.model.request.NotificationHistory
import com.dorrafen.driver.model.request.PendingJob
import com.dorrafen.driver.model.request.PinValidateRequest
import com.dorrafen.driver.model.request.ProfileImageURL
import com.dorrafen.driver.model.request.RegisterBankDetails
import com.dorrafen.driver.model.request.RemoveCardDetailRequest
import com.dorrafen.driver.model.request.StopsRequest
import com.dorrafen.driver.model.request.VehicleDetails
import com.dorrafen.driver.model.response.CancellationDetails
import com.dorrafen.driver.model.response.NotificationSetting

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.google.gson.JsonObject

class CommunicationManager private constructor(val context: Context) {
    private fun getBaseEndpoint(): String {
        return context.getString(StringIds.baseUrl) + context.getString(StringIds.base_endpoint_path)
    }

    private fun getCallEndPoint(): String {
        return context.getString(StringIds.call_endpoint)
    }

    private fun getChatEndPoint(): String {
        return context.getString(StringIds.chat_endpoint)
    }

    // Signature, fingerprint and an AES-encrypted timestamp sent with every request
    private fun getEncryption(): ArrayList<String> {
        val list = ArrayList<String>()

        val millis = Instant.now().toString()

        val secretKey = AESEncryption().generateAESKeyFromSharedSecret(
            context.getString(
                StringIds.encryption_secret
            )
        )

        list.add(0, context.getString(StringIds.signature_header))
        list.add(1, context.getString(StringIds.fingerprint_header))
        list.add(2, AESEncryption().encryptAES(millis, secretKey))

        return list
    }

    private val instanceRetrofit: SecureApi?
        get() {
            val loggingInterceptor = HttpLoggingInterceptor(ApiLogger())
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)

            val list = getEncryption()

            val client = OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                    val request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("authorization", this.tokenID)
                        .addHeader("x-smartzi-signature", list[0])
                        .addHeader("x-smartzi-fingerprint", list[1])
                        .addHeader("x-event-token", list[2])
                        .build()
                    val proceed = chain.proceed(request)
                    proceed
                })
                .addInterceptor(loggingInterceptor)
                .build()
            var api: SecureApi? = null
            try {
                val baseEndpoint = getBaseEndpoint()
                val retrofitInstance = Retrofit.Builder()
                    .baseUrl(baseEndpoint)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                api = retrofitInstance.create<SecureApi?>(
                    SecureApi::class.java
                )
                return api
            } catch (ex: Exception) {
                Log.e("api", "Error log message.", ex)
                return api
            }
        }

    private val instanceRetrofitChat: MaskingApi?
        get() {
            val loggingInterceptor = HttpLoggingInterceptor(ApiLogger())
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)

            val list = getEncryption()

            val client = OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                    val request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("authorization", this.tokenID)
                        .addHeader("x-smartzi-signature", list[0])
                        .addHeader("x-smartzi-fingerprint", list[1])
                        .addHeader("x-event-token", list[2])
                        .build()
                    val proceed = chain.proceed(request)
                    proceed
                })
                .addInterceptor(loggingInterceptor)
                .build()
            var api: MaskingApi? = null
            try {
                val baseEndpoint = this.baseURLChat + getChatEndPoint()
                val retrofitInstance = Retrofit.Builder()
                    .baseUrl(baseEndpoint)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                api = retrofitInstance.create<MaskingApi?>(
                    MaskingApi::class.java
                )
                return api
            } catch (ex: Exception) {
                Log.e("api", "Error log message.", ex)
                return api
            }
        }

    private val instanceRetrofitCall: MaskingApi?
        get() {
            val loggingInterceptor = HttpLoggingInterceptor(ApiLogger())
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            val list = getEncryption()

            val client = OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                    val request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("authorization", this.tokenID)
                        .addHeader("x-smartzi-signature", list[0])
                        .addHeader("x-smartzi-fingerprint", list[1])
                        .addHeader("x-event-token", list[2])
                        .build()
                    val proceed = chain.proceed(request)
                    proceed
                })
                .addInterceptor(loggingInterceptor)
                .build()
            var api: MaskingApi? = null
            try {
                val baseEndpoint = this.baseURLChat + getCallEndPoint()
                val retrofitInstance = Retrofit.Builder()
                    .baseUrl(baseEndpoint)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                api = retrofitInstance.create<MaskingApi?>(
                    MaskingApi::class.java
                )
                return api
            } catch (ex: Exception) {
                Log.e("api", "Error log message.", ex)
                return api
            }
        }

    private val instanceRetrofitSecure: PublicApi?
        get() {
            val loggingInterceptor = HttpLoggingInterceptor(ApiLogger())
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            val list = getEncryption()

            val client = OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                    val request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("OT_TOKEN", this.secureID)
                        .addHeader("x-smartzi-signature", list[0])
                        .addHeader("x-smartzi-fingerprint", list[1])
                        .addHeader("x-event-token", list[2])
                        .build()
                    val proceed = chain.proceed(request)
                    proceed
                })
                .addInterceptor(loggingInterceptor)
                .build()
            var api: PublicApi? = null
            try {
                val baseEndpoint = getBaseEndpoint()
                val retrofitInstance = Retrofit.Builder()
                    .baseUrl(baseEndpoint)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                api = retrofitInstance.create<PublicApi?>(
                    PublicApi::class.java
                )
                return api
            } catch (ex: Exception) {
                Log.e("api", "Error log message.", ex)
                return api
            }
        }

    val baseURL: String
        get() = context.getString(StringIds.baseUrl)

    val baseURLChat: String
        get() = context.getString(StringIds.base_url_chat)

    val chatSocketEndPoint: String
        get() = context.getString(StringIds.chat_socket_endpoint)

    val socketIOEndpoint: String
        get() = context.getString(StringIds.socket_io_endpoint)

    val socketEndpoint: String
        get() = context.getString(StringIds.socket_endpoint_base) + context.getString(
            StringIds.socket_endpoint_path
        )

    private val instanceChangeRetrofit: ChangeRequestApi?
        get() {
            val loggingInterceptor = HttpLoggingInterceptor(ApiLogger())
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            val list = getEncryption()

            val client = OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                    val request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("authorization", this.tokenID)
                        .addHeader("x-smartzi-signature", list[0])
                        .addHeader("x-smartzi-fingerprint", list[1])
                        .addHeader("x-event-token", list[2])
                        .build()
                    val proceed = chain.proceed(request)
                    proceed
                })
                .addInterceptor(loggingInterceptor)
                .build()
            var api: ChangeRequestApi? = null
            try {
                val baseEndpoint = getBaseEndpoint()
                val retrofitInstance = Retrofit.Builder()
                    .baseUrl(baseEndpoint)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                api = retrofitInstance.create<ChangeRequestApi?>(
                    ChangeRequestApi::class.java
                )
                return api
            } catch (ex: Exception) {
                Log.e("api", "Error log message.", ex)
                return api
            }
        }

    private val instanceCommonRetrofit: CommonApi?
        get() {
            val loggingInterceptor = HttpLoggingInterceptor(ApiLogger())
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            val list = getEncryption()

            val client = OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                    val request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("authorization", this.tokenID)
                        .addHeader("x-smartzi-signature", list[0])
                        .addHeader("x-smartzi-fingerprint", list[1])
                        .addHeader("x-event-token", list[2])
                        .build()
                    val proceed = chain.proceed(request)
                    proceed
                })
                .addInterceptor(loggingInterceptor)
                .build()
            var api: CommonApi? = null
            try {
                val baseEndpoint = getBaseEndpoint()
                val retrofitInstance = Retrofit.Builder()
                    .baseUrl(baseEndpoint)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                api = retrofitInstance.create<CommonApi?>(
                    CommonApi::class.java
                )
                return api
            } catch (ex: Exception) {
                Log.e("api", "Error log message.", ex)
                return api
            }
        }

    private val instanceJobRetrofit: JobApi?
        get() {
            val loggingInterceptor = HttpLoggingInterceptor(ApiLogger())
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)


            val list = getEncryption()
            val client = OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                    val request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("authorization", this.tokenID)
                        .addHeader("x-smartzi-signature", list[0])
                        .addHeader("x-smartzi-fingerprint", list[1])
                        .addHeader("x-event-token", list[2])
                        .build()
                    val proceed = chain.proceed(request)
                    proceed
                })
                .addInterceptor(loggingInterceptor)
                .build()
            var api: JobApi? = null
            try {
                val baseEndpoint = getBaseEndpoint()
                val retrofitInstance = Retrofit.Builder()
                    .baseUrl(baseEndpoint)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                api = retrofitInstance.create<JobApi?>(
                    JobApi::class.java
                )
                return api
            } catch (ex: Exception) {
                Log.e("api", "Error log message.", ex)
                return api
            }
        }


    fun loginDriver(driverLoginDetails: DriverLoginDetails): Call<JsonObject?> {
        return this.instanceRetrofitSecure!!.loginDriverWebservice(driverLoginDetails)
    }

    fun logout(userGuid: UserGUID): Call<JsonObject?> {
        return this.instanceCommonRetrofit!!.logout(userGuid)
    }

    fun killSwitch(killSwitch: KillSwitch): Call<JsonObject?> {
        return this.instanceRetrofitSecure!!.killSwitch(killSwitch)
    }

    fun forgotPassword(forgotPasswordDetails: ForgotPassword): Call<JsonObject?> {
        return this.instanceRetrofitSecure!!.forgotPasswordWebservice(forgotPasswordDetails)
    }

    fun registerDriver(driverRegistration: DriverRegistrationRequest): Call<JsonObject?> {
        return this.instanceRetrofitSecure!!.registerDriverWebService(driverRegistration)
    }

    fun getNewToken(refreshToken: RefreshToken): Call<JsonObject?> {
        return this.instanceRetrofitSecure!!.getNewToken(refreshToken)
    }

    fun resendOTP(resendOTP: ResendOTP): Call<JsonObject?> {
        return this.instanceRetrofitSecure!!.reSendOTPWebservice(resendOTP)
    }

    fun searchCustomer(mobileNo: SearchCustomer): Call<JsonObject?> {
        return this.instanceRetrofit!!.searchCustomerWebservice(mobileNo)
    }

    fun otpValidate(otpDetail: OtpDetail): Call<JsonObject?> {
        return this.instanceRetrofitSecure!!.otpVerifyDriverWebservice(otpDetail)
    }

    fun forgotResetSavePasswordDriver(
        resetSavePasswordDetails: ResetSavePasswordDetails
    ): Call<JsonObject?> {
        return this.instanceRetrofitSecure!!.forgotDriverSaveWebservice(resetSavePasswordDetails)
    }

    fun nonEditProfile(myProfileDriverId: DriverId): Call<JsonObject?> {
        return this.instanceRetrofit!!.nonEditProfileWebservice(myProfileDriverId)
    }

    fun driverDeactivated(driverId: MyProfileCustomerId): Call<JsonObject?> {
        return this.instanceRetrofit!!.driverDeactivateWebservice(driverId)
    }

    fun changePasswordDriver(changePasswordDetails: ChangePasswordDetails): Call<JsonObject?> {
        return this.instanceCommonRetrofit!!.changePasswordDriverWebservice(changePasswordDetails)
    }

    fun driverCreditCardPayment(changePasswordDetails: MyProfileCustomerId): Call<JsonObject?> {
        return this.instanceRetrofit!!.driverCreditCardPaymentWebservice(changePasswordDetails)
    }

    fun editAvailabilityNew(availabilityDetails: NewAvailability): Call<JsonObject?> {
        return this.instanceRetrofit!!.editDriverAvailabilityNew(availabilityDetails)
    }

    fun registerBankDetails(registerBankDetails: RegisterBankDetails): Call<JsonObject?> {
        return this.instanceRetrofit!!.registerBankAccountDetails(registerBankDetails)
    }

    fun addCustomerCard(cardUploadDetails: CardUploadDetails): Call<JsonObject?> {
        return this.instanceRetrofit!!.addCustomerCard(cardUploadDetails)
    }

    fun getNoticeList(noticeListReq: NoticeListReq): Call<JsonObject?> {
        return this.instanceRetrofit!!.getNoticeList(noticeListReq)
    }

    fun getNoticeDetail(noticeDetailReq: NoticeDetailReq): Call<JsonObject?> {
        return this.instanceRetrofit!!.getNoticeDetails(noticeDetailReq)
    }

    fun getCustomerInformation(customerDetails: CustomerDetails): Call<JsonObject?> {
        return this.instanceRetrofit!!.driverTripsCustomerWebservice(customerDetails)
    }

    fun getGeneralDetails(): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.generalDetails
    }

    fun getStaticData(): Call<JsonObject?> {
        return this.instanceRetrofit!!.staticData
    }

    fun getConnectingJob(connectingJobRequest: ConnectingJobRequest): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.getConnectingJobs(connectingJobRequest)
    }

    fun setDriverFeedbackDetails(driverFeedbackDetails: DriverFeedbackDetails): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.setFeedbackDetails(driverFeedbackDetails)
    }

    fun getBasicInfo(): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.getBasicInfo()
    }

    fun changeLanguage(personalInfo: PersonalInfo): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.changeLanguage(personalInfo)
    }

    fun getPaymentDetails(cardUploadDetails: CardUploadDetails): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.getPaymentDetails(cardUploadDetails)
    }

    fun acceptConnectingJobs(newJob: NewJobAcceptRequest): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.acceptConnectingJobs(newJob)
    }

    fun uptToCash(uptCash: UpdatetoCashModel): Call<JsonObject?> {
        return this.instanceRetrofit!!.uptToCash(uptCash)
    }

    fun getDocumentExpiryDetails(): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.getDocumentExpiryDetails()
    }

    fun docUpdate(changeDocument: ChangeDocumentRes): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.docUpdate(changeDocument)
    }

    fun getImageByPath(changeDocument: ChangeDocumentRes): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.getImageByPath(changeDocument)
    }

    fun getVehicleInfoDetails(): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.getVehicleInfoDetails()
    }

    fun giveRideBack(cancelTaxi: CancelTaxi): Call<JsonObject?> {
        return this.instanceRetrofit!!.giveRideBack(cancelTaxi)
    }

    fun getDocumentDetails(changeDocument: ChangeDocument): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.getDocumentDetails(changeDocument)
    }

    fun getDocHistory(changeDocument: ChangeDocument): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.getDocHistory(changeDocument)
    }

    fun changeDocument(changeDocument: ChangeDocument): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.changeDocument(changeDocument)
    }

    fun updateCrossDispatch(vehicleInfo: VehicleInfo): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.updateCrossDispatch(vehicleInfo)
    }

    fun getDocumentVehicleDetails(changeDocument: ChangeDocument): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.getDocumentVehicleDetails(changeDocument)
    }

    fun changeDocumentVehicle(changeDocument: ChangeDocument): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.changeDocumentVehicle(changeDocument)
    }

    fun changeBabySeat(vehicleInfo: VehicleInfo): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.changeBabySeat(vehicleInfo)
    }

    fun getSharedJobCustomer(sharedCustomerReq: SharedPassengerReq): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.getSharedJobCustomer(sharedCustomerReq)
    }

    fun changePersonalInfo(changePersonalInfo: ChangePersonalInfo): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.changePersonalInfo(changePersonalInfo)
    }

    fun confirmPersonalInfo(changePersonalInfo: ChangePersonalInfo): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.confirmPersonalInfo(changePersonalInfo)
    }

    fun confirmPersonalInfoOtp(changePersonalInfo: ChangePersonalInfo): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.confirmPersonalInfoOtp(changePersonalInfo)
    }

    fun updateImage(changeDocument: ChangeDocument): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.updateImage(changeDocument)
    }

    fun updateVehicleRegisterDocDetail(vehicleDocChangeReq: VehicleDocChangeReq): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.updateVehicleRegisterDocDetail(vehicleDocChangeReq)
    }

    fun updateSharedJobCustomer(updateSharedPassengerReq: ArrayList<UpdateSharedPassengerReq>): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.updateSharedJobCustomer(updateSharedPassengerReq)
    }

    fun getBrandData(brandRequest: BrandRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.getBrandList(brandRequest)
    }

    fun getModelData(modelRequest: ModelRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.getModelList(modelRequest)
    }

    fun getDriverTripDetails(driverTripId: DriverTripId): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.driverTripDetailWebService(driverTripId)
    }

    fun getDriverPendingJobs(driverPendingJobs: WaitingTimeReq): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.driverPendingJobsWebservice(driverPendingJobs)
    }

    fun cancelReason(): Call<JsonObject?> {
        return this.instanceRetrofit!!.cancelReasonList
    }

    fun checkWaitingTimeRemain(driverId: WaitingTimeReq): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.checkWaitingTimeRemain(driverId)
    }

    fun getAvailabilityToday(requestAvailability: AvailibilityForDayRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.getAvailabilityForDay(requestAvailability)
    }

    fun initiateTrip(initiateTripRequest: InitiateTripRequest): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.initiateTrip(initiateTripRequest)
    }

    fun setTripStatus(tripStatusRequest: TripStatusRequest): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.setTripStatus(tripStatusRequest)
    }

    fun deleteDeviation(deviationId: DeviationId): Call<JsonObject?> {
        return this.instanceRetrofit!!.deleteDeviation(deviationId)
    }

    fun editDeviation(editDeviation: EditDeviation): Call<JsonObject?> {
        return this.instanceRetrofit!!.editDeviation(editDeviation)
    }

    fun pendingTripList(pendingJobs: PendingJob): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.pendingTripList(pendingJobs)
    }

    fun pendingJobDetails(tripReservationId: TripReservationId): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.pendingJobDetails(tripReservationId)
    }

    fun getCardDetail(request: CardUploadDetails): Call<JsonObject?> {
        return this.instanceRetrofit!!.getCardDetail(request)
    }

    fun defaultCardDetail(request: CardUploadDetails): Call<JsonObject?> {
        return this.instanceRetrofit!!.defaultCardDetail(request)
    }

    fun callGetCancelTripPreSignedURL(
        cancelTripPreSign: CancelTripPreSign
    ): Call<JsonObject?> {
        return this.instanceRetrofit!!.getCancelTripPreSignedURL(cancelTripPreSign)
    }

    fun callGetPathUpdateCancelTrip(
        cancelTripUpdate: CancelTripUpdate
    ): Call<JsonObject?> {
        return this.instanceRetrofit!!.getPathUpdateCancelTrip(cancelTripUpdate)
    }

    fun callTripCancellation(cancellationDetails: CancellationDetails): Call<JsonObject?> {
        return this.instanceRetrofit!!.callCancellationRequest(cancellationDetails)
    }

    fun getPreferenceData(): Call<JsonObject?> {
        return this.instanceRetrofit!!.preferenceData
    }

    fun callDeactivateReason(): Call<JsonObject?> {
        return this.instanceCommonRetrofit!!.callDeactivateReason()
    }

    fun callDeactivateReasonV2(): Call<JsonObject?> {
        return this.instanceCommonRetrofit!!.callDeactivateReasonV2()
    }

    fun callDeleteAccount(accountDelete: AccountDelete): Call<JsonObject?> {
        return this.instanceCommonRetrofit!!.callDeleteAccount(accountDelete)
    }

    fun editRateCard(rateCardProfile: RateCardProfile): Call<JsonObject?> {
        return this.instanceRetrofit!!.editRateCard(rateCardProfile)
    }

    fun callGetNotificationSetting(): Call<JsonObject?> {
        return this.instanceRetrofit!!.notificationSetting
    }

    fun callPostNotificationSetting(notificationSetting: NotificationSetting): Call<JsonObject?> {
        return this.instanceRetrofit!!.postNotificationSetting(notificationSetting)
    }

    fun callBookingTerms(bookingTerms: BookingTerms): Call<JsonObject?> {
        return this.instanceCommonRetrofit!!.callBookingTermsCondition(bookingTerms)
    }

    fun getChatImagePreSign(chatImagePreSignUrl: ChatImagePreSignUrl): Call<JsonObject?> {
        return this.instanceRetrofitChat!!.getChatImagePreSign(chatImagePreSignUrl)
    }

    fun getChatMessageCache(cacheHistory: CacheHistory): Call<JsonObject?> {
        return this.instanceRetrofitChat!!.getChatMessageFromCache(cacheHistory)
    }

    fun setRateProfileStatus(rateProfileStatus: RateProfileStatus): Call<JsonObject?> {
        return this.instanceRetrofit!!.setRateProfileStatus(rateProfileStatus)
    }

    fun driverComplianceAddCard(cardUploadDetails: CardUploadDetails): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.driverComplianceAddCard(cardUploadDetails)
    }

    fun driverComplianceAddBank(dcBankAdd: DcBankAdd): Call<JsonObject?> {
        return this.instanceChangeRetrofit!!.driverComplianceAddBank(dcBankAdd)
    }

    fun callGetDriverProfilePreSignedURL(
        profileImageURL: ProfileImageURL
    ): Call<JsonObject?> {
        return this.instanceRetrofit!!.getDriverProfilePreSignedURL(profileImageURL)
    }

    fun callUpdateImagePath(imagePathRequest: ImagePathRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.updateProfileImagePath(imagePathRequest)
    }

    fun getDashboardData(dashboardData: DashboardData): Call<JsonObject?> {
        return this.instanceRetrofit!!.getDashboardData(dashboardData)
    }

    fun findNewJobs(newJob: NewJob): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.findNewJobs(newJob)
    }

    fun airportTripDetailList(emptyObj: NewJob): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.airportTripDetailList(emptyObj)
    }

    fun callDecideLater(decideLater: DriverAcceptStatus): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.callDecideLater(decideLater)
    }

    fun decideLaterTripDetails(decideLater: DriverAcceptStatus): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.callDecideLaterJobDetail(decideLater)
    }

    fun getAllDecideLaterTrips(driverId: DriverId): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.callDecideLaterTripList(driverId)
    }

    fun callNewJobReject(status: DriverAcceptStatus): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.callNewJobReject(status)
    }

    fun callOnDemandReject(status: DriverAcceptStatus): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.callOnDemandReject(status)
    }

    fun callNewJobAccept(status: DriverAcceptStatus): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.callNewJobAccept(status)
    }

    fun callNotificationOfferAccept(newJob: NewJobAcceptRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.callNotificationOfferAccept(newJob)
    }

    fun callDashBoardLastJob(): Call<JsonObject?> {
        return this.instanceRetrofit!!.callDashBoardLastJob()
    }

    fun callCancelWebService(cancelTaxi: CancelTaxi): Call<JsonObject?> {
        return this.instanceRetrofit!!.rideReadyTripCancellation(cancelTaxi)
    }

    fun callMaskingNumber(callRequest: CallRequest): Call<JsonObject?> {
        return this.instanceRetrofitCall!!.callMaskingNumber(callRequest)
    }

    fun callMessageMasking(messageRequest: MessageRequest): Call<JsonObject?> {
        return this.instanceRetrofitCall!!.callMessageMasking(messageRequest)
    }

    fun onValidateGiveRideBack(tripReservation: TripReservationId): Call<JsonObject?> {
        return this.instanceRetrofit!!.onValidateGiveRideBack(tripReservation)
    }

    fun callHistoryDetails(historyDetails: HistoryDetails): Call<JsonObject?> {
        return this.instanceRetrofit!!.callHistoryDetails(historyDetails)
    }

    fun callNotificationHistory(
        notificationHistory: NotificationHistory
    ): Call<JsonObject?> {
        return this.instanceRetrofit!!.callNotificationHistory(notificationHistory)
    }

    fun getDriverAvailabilityStatus(status: DriverStatus): Call<JsonObject?> {
        return this.instanceRetrofit!!.getAvailabilityStatus(status)
    }

    fun updateDriverAvailabilityStatus(status: StatusUpdate): Call<JsonObject?> {
        return this.instanceRetrofit!!.updateAvailabilityStatus(status)
    }

    fun startTripStatus(tripStatusRequest: TripStatusRequest): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.startTripStatus(tripStatusRequest)
    }

    fun endTripIdWebservice(driverTripId: DriverTripId): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.endTripIdWebservice(driverTripId)
    }

    fun getVehicleGroup(brandRequest: BrandRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.getVehicleGroup(brandRequest)
    }

    fun callGetVehicleDetails(): Call<JsonObject?> {
        return this.instanceRetrofit!!.vehicleDetails
    }

    fun callRegisterVehicleDetails(vehicleDetails: VehicleDetails): Call<JsonObject?> {
        return this.instanceRetrofit!!.registerVehicleDetails(vehicleDetails)
    }

    fun callGetPreSignedURL(documentUploadRequest: DocumentUploadRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.docGetPreSignedURL(documentUploadRequest)
    }

    fun callGetLineItemList(lineItemRequest: LineItemRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.getLineItemList(lineItemRequest)
    }

    fun callCompleteRegistration(): Call<JsonObject?> {
        return this.instanceRetrofit!!.updateRegistrationStatus()
    }

    fun callCheckDriverRegistrationStatus(): Call<JsonObject?> {
        return this.instanceRetrofit!!.checkDriverRegistrationStatus()
    }


    fun callDriverDetailInsertUpdate(driverDetailsRequest: DriverDetailsRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.driverDetailsUpdate(driverDetailsRequest)
    }

    fun callGetDriverDetail(): Call<JsonObject?> {
        return this.instanceRetrofit!!.driverProfileDetails
    }

    fun callGetDocumentDetails(): Call<JsonObject?> {
        return this.instanceRetrofit!!.documentDetails
    }

    fun callDocConfirmSinglePath(imagePathRequest: ImagePathRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.docConfirmSinglePath(imagePathRequest)
    }

    fun callValidatePin(pinValidateRequest: PinValidateRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.validatePinNumber(pinValidateRequest)
    }

    fun callSetupIntent(): Call<JsonObject?> {
        return this.instanceRetrofit!!.callSetupIntent()
    }

    fun callRemoveCreditCardDetails(removeCardDetailRequest: RemoveCardDetailRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.removeCreditCard(removeCardDetailRequest)
    }

    fun callGetPreSignedUrlInvoice(invoiceImageRequest: InvoiceImageRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.getPreSignedUrlInvoice(invoiceImageRequest)
    }

    fun callAddInvoice(addInvoiceRequest: AddInvoiceRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.addInvoiceRequest(addInvoiceRequest)
    }

    fun callRemoveInvoiceItem(invoiceAbleTripReqDetId: TripReservationId): Call<JsonObject?> {
        return this.instanceRetrofit!!.removeInvoiceItem(invoiceAbleTripReqDetId)
    }

    fun callRemoveAttachProof(invoiceAbleTripReqDetId: TripReservationId): Call<JsonObject?> {
        return this.instanceRetrofit!!.removeAttachProof(invoiceAbleTripReqDetId)
    }

    fun callRemoveCancelProof(tripReservationId: TripReservationId): Call<JsonObject?> {
        return this.instanceRetrofit!!.removeCancelTripProof(tripReservationId)
    }

    fun callGetRequestedAdditionalChargeList(tripReservationId: TripReservationId): Call<JsonObject?> {
        return this.instanceRetrofit!!.getRequestedAdditionalCharge(tripReservationId)
    }

    fun startStopTrip(stopsRequest: StopsRequest): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.startStopTrip(stopsRequest)
    }

    fun endStopTrip(stopsRequest: StopsRequest): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.endStopTrip(stopsRequest)
    }

    fun callConfirmedDocumentUploadPath(documentUploadRequest: DocumentUploadRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.docConfirmedPath(documentUploadRequest)
    }

    fun updateEndTrip(stopsRequest: StopsRequest): Call<JsonObject?> {
        return this.instanceJobRetrofit!!.updateEndTrip(stopsRequest)
    }

    fun addCapture(cardUploadDetails: CaptureRequest): Call<JsonObject?> {
        return this.instanceRetrofit!!.addCapture(cardUploadDetails)
    }

    // Picks the endpoint by service name; unknown names fall back to the physical document status
    fun sendUserGUID(userGuid: UserGUID, webService: String): Call<JsonObject?> {
        val call: Call<JsonObject?>
        if (webService.equals("getphysicaldocverifdetail", ignoreCase = true)) {
            call = this.instanceRetrofit!!.getPhysicalDocVerificationStatus(userGuid)
        } else if (webService.equals("rateprofile", ignoreCase = true)) {
            call = this.instanceRetrofit!!.getDriverProfile(userGuid)
        } else if (webService.equals("myavailability", ignoreCase = true)) {
            call = this.instanceRetrofit!!.getDriverAvailability(userGuid)
        } else {
            call = this.instanceRetrofit!!.getPhysicalDocVerificationStatus(userGuid)
        }
        return call
    }

    // Config API

    fun getConfigApi(configSwitch: ConfigAPI): Call<JsonObject?> {
        return this.instanceRetrofit!!.getConfigApi(configSwitch)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: CommunicationManager? = null
            private set

        fun getInstance(c: Context): CommunicationManager {
            if (instance == null) {
                instance = CommunicationManager(c)
            }
            return instance!!
        }
    }

    private val secureID: String
        get() {
            return "OT_TOKEN " + this.token
        }

    // Hash of week number, weekday name and day/month, whose order flips on odd weeks
    private val token: String?
        get() {
            val today = Calendar.getInstance()
            val simpleDateFormat: DateFormat = SimpleDateFormat("EEEE", Locale.getDefault())
            today.firstDayOfWeek = Calendar.SUNDAY
            val day = today[Calendar.DAY_OF_MONTH]
            val month = today[Calendar.MONTH] + 1

            val dayName = simpleDateFormat.format(today.time).uppercase(Locale.ROOT)
            val weekNumber = today[Calendar.WEEK_OF_YEAR]
            val dayMonth: String
            if (weekNumber % 2 == 0) {
                val stringBuilder = StringBuilder()
                stringBuilder.append(month)
                stringBuilder.append(day)
                dayMonth = stringBuilder.toString()
            } else {
                val stringBuilder = StringBuilder()
                stringBuilder.append(day)
                stringBuilder.append(month)
                dayMonth = stringBuilder.toString()
            }
            val value = (weekNumber.toString() + "|" + dayName + "|" + "Acme-Cypher" + "|" + dayMonth).trim { it <= ' ' }
            return FormValidator.Helper.hashSha256(value)
        }

    private val tokenID: String
        get() {
            return (PreferenceStore.getInstance(
                App.appContext!!
            )!!.getString(PrefKeys.TOKEN_KEY)
                    + " " + PreferenceStore.getInstance(App.appContext!!)!!
                .getString(PrefKeys.TOKEN_ID_KEY))
        }
}
