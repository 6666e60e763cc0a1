/*
 * Builds Retrofit clients for the app's backend and exposes one method per remote call, each
 * returning the unexecuted call object from the matching API interface. Every read of a private
 * client property builds a new OkHttpClient from scratch. That client has two interceptors: one
 * adds JSON content type, an auth header and three signing headers, and the other logs traffic. A
 * Retrofit instance on top of it points at a base URL assembled from string resources. Most
 * clients send the stored session token; the public client instead sends a hash derived from the
 * current date. A single shared instance lives in the companion object and keeps the first Context
 * it is given.
 */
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

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory


/**
 * The constructor is private, so instances come only from the companion's getInstance overloads.
 * Every base URL, endpoint path and secret is read from string resources through this context at
 * the moment it is needed, never cached.
 */
class CommunicationManager private constructor(val context: Context) {
    /**
     * Retrofit's baseUrl rejects a URL whose path does not end in "/". The two resources must
     * therefore join to such a path, or the client getters catch the exception and return null.
     */
    private fun getBaseEndpoint(): String {
        return context.getString(StringIds.baseUrl) + context.getString(StringIds.base_endpoint_path)
    }

    /**
     * The path appended to baseURLChat by instanceRetrofitCall. The same MaskingApi interface is
     * reached under a different path than the chat client uses.
     */
    private fun getCallEndPoint(): String {
        return context.getString(StringIds.call_endpoint)
    }

    /**
     * The path appended to baseURLChat by instanceRetrofitChat. Like the base endpoint, the
     * combined URL must end in "/" for Retrofit to accept it.
     */
    private fun getChatEndPoint(): String {
        return context.getString(StringIds.chat_endpoint)
    }

    // Signature, fingerprint and an AES-encrypted timestamp sent with every request
    private fun getEncryption(): ArrayList<String> {
        // Callers read the result by position: 0 is the signature, 1 the fingerprint and 2 the
        // encrypted time. That order must not change.
        val list = ArrayList<String>()

        // This is the ISO-8601 UTC text form of the current instant, not a number of milliseconds.
        // It is the plaintext that gets encrypted into the third header.
        val millis = Instant.now().toString()

        // The key is derived anew from the shared-secret resource on every call, and a fresh
        // AESEncryption object is made for both deriving and encrypting.
        val secretKey = AESEncryption().generateAESKeyFromSharedSecret(
            context.getString(
                StringIds.encryption_secret
            )
        )

        // Adding at indexes 0, 1 and 2 to an empty list just appends in order. Any other starting
        // index would throw IndexOutOfBoundsException.
        list.add(0, context.getString(StringIds.signature_header))
        list.add(1, context.getString(StringIds.fingerprint_header))
        list.add(2, AESEncryption().encryptAES(millis, secretKey))

        return list
    }

    /**
     * Nothing is cached, so each call method below pays for a new OkHttpClient and Retrofit build.
     * In return, each one gets a fresh encrypted timestamp. This client carries the session token
     * and serves the bulk of the calls.
     */
    private val instanceRetrofit: SecureApi?
        get() {
            // At BASIC level, OkHttp logs only the request line and the response status, time and
            // size. Headers and bodies, including the auth headers, are not passed to ApiLogger.
            val loggingInterceptor = HttpLoggingInterceptor(ApiLogger())
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)

            // Computed once per property read and captured by the interceptor below. Every request
            // sent through this particular client therefore repeats the same encrypted timestamp.
            val list = getEncryption()

            // Application interceptors run in the order added. The header interceptor therefore
            // changes the request before the logging interceptor sees it. The auth value comes
            // from tokenID inside the lambda, so it is read when a request is sent, not when the
            // client is built.
            val client = OkHttpClient.Builder()
                .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                    val request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("authorization", this.tokenID)
                        .addHeader("x-smartzi-signature", list[0])
                        .addHeader("x-smartzi-fingerprint", list[1])
                        .addHeader("x-event-token", list[2])
                        .build()
                    // The response is passed back unchanged; this interceptor only decorates the
                    // outgoing request.
                    val proceed = chain.proceed(request)
                    proceed
                })
                .addInterceptor(loggingInterceptor)
                .build()
            // Left null so that a failure in building Retrofit yields a null result. The call
            // methods then dereference it with !!, which turns the failure into a
            // NullPointerException at the call site.
            var api: SecureApi? = null
            try {
                val baseEndpoint = getBaseEndpoint()
                val retrofitInstance = Retrofit.Builder()
                    .baseUrl(baseEndpoint)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                // Retrofit makes a dynamic proxy for the interface. Per-method annotations are
                // usually checked only when a method is first invoked, so the try covers mainly
                // the URL and builder setup.
                api = retrofitInstance.create<SecureApi?>(
                    SecureApi::class.java
                )
                return api
            } catch (ex: Exception) {
                // The exception is logged and swallowed, so callers never see the original cause,
                // only the later NullPointerException from !!.
                Log.e("api", "Error log message.", ex)
                return api
            }
        }

    /**
     * Same header set and session token as instanceRetrofit. The base URL is instead the chat host
     * plus the chat endpoint path. getChatImagePreSign and getChatMessageCache go through this
     * client.
     */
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
                // Unlike getBaseEndpoint, this path starts from baseURLChat rather than baseUrl.
                // The joined string must still end in "/" for Retrofit.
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

    /**
     * Same MaskingApi interface and headers as the chat client, but rooted at the call endpoint
     * path. callMaskingNumber and callMessageMasking use this client.
     */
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
                // Two clients of the same interface differ only in this path. A MaskingApi method
                // reached through the wrong property would be sent under the other path.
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

    /**
     * This client has no session authorization header. It sends OT_TOKEN built from today's date
     * instead. Login, registration, OTP, password reset, token refresh and killSwitch go through
     * it, so none of them reads TOKEN_KEY or TOKEN_ID_KEY from preferences.
     */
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

    /**
     * Only the host part, without base_endpoint_path. getBaseEndpoint appends that path for the
     * REST clients.
     */
    val baseURL: String
        get() = context.getString(StringIds.baseUrl)

    /**
     * Root for both the chat and the call clients. Each appends its own endpoint path to it.
     */
    val baseURLChat: String
        get() = context.getString(StringIds.base_url_chat)

    /**
     * A socket address exposed to other classes; nothing in this class connects to it.
     */
    val chatSocketEndPoint: String
        get() = context.getString(StringIds.chat_socket_endpoint)

    /**
     * Returned as stored in resources, with nothing appended, unlike socketEndpoint.
     */
    val socketIOEndpoint: String
        get() = context.getString(StringIds.socket_io_endpoint)

    /**
     * Joined from two resources on each access; no separator is inserted between them.
     */
    val socketEndpoint: String
        get() = context.getString(StringIds.socket_endpoint_base) + context.getString(
            StringIds.socket_endpoint_path
        )

    /**
     * Same base endpoint and session headers as instanceRetrofit, but bound to ChangeRequestApi.
     * It serves document, vehicle and personal-info change calls.
     */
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

    /**
     * Same construction again, bound to CommonApi. It serves logout, password change, deactivation
     * and account deletion, and booking terms.
     */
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

    /**
     * Same construction bound to JobApi. It serves the trip lifecycle: finding, accepting,
     * rejecting and deferring jobs, trip status, stops and shared passengers.
     */
    private val instanceJobRetrofit: JobApi?
        get() {
            val loggingInterceptor = HttpLoggingInterceptor(ApiLogger())
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)


            // As in the other getters, the encrypted timestamp is fixed for the life of the client
            // returned by this read.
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


    // The calls below keep the Call<JsonObject> type that the Java Api interfaces declare (no
    // declared return type), so a caller may take the body as JsonObject or as JsonObject?.
    fun loginDriver(driverLoginDetails: DriverLoginDetails) =
        this.instanceRetrofitSecure!!.loginDriverWebservice(driverLoginDetails)

    /**
     * Goes through CommonApi, so the request carries the session token that logout is being asked
     * to end.
     */
    fun logout(userGuid: UserGUID) =
        this.instanceCommonRetrofit!!.logout(userGuid)

    /**
     * Uses the public client, so it can run before any session token is stored.
     */
    fun killSwitch(killSwitch: KillSwitch) =
        this.instanceRetrofitSecure!!.killSwitch(killSwitch)

    fun forgotPassword(forgotPasswordDetails: ForgotPassword) =
        this.instanceRetrofitSecure!!.forgotPasswordWebservice(forgotPasswordDetails)

    fun registerDriver(driverRegistration: DriverRegistrationRequest) =
        this.instanceRetrofitSecure!!.registerDriverWebService(driverRegistration)

    /**
     * Sent with the date-derived OT_TOKEN, not the stored session headers. The refresh works even
     * when the stored token pair is no longer accepted.
     */
    fun getNewToken(refreshToken: RefreshToken) =
        this.instanceRetrofitSecure!!.getNewToken(refreshToken)

    fun resendOTP(resendOTP: ResendOTP) =
        this.instanceRetrofitSecure!!.reSendOTPWebservice(resendOTP)

    /**
     * Despite the parameter name, the whole SearchCustomer object is serialised by Gson as the
     * request body.
     */
    fun searchCustomer(mobileNo: SearchCustomer) =
        this.instanceRetrofit!!.searchCustomerWebservice(mobileNo)

    fun otpValidate(otpDetail: OtpDetail) =
        this.instanceRetrofitSecure!!.otpVerifyDriverWebservice(otpDetail)

    /**
     * Part of the public password-reset sequence together with forgotPassword and otpValidate. All
     * three use the date-derived token.
     */
    fun forgotResetSavePasswordDriver(
        resetSavePasswordDetails: ResetSavePasswordDetails
    ) =
        this.instanceRetrofitSecure!!.forgotDriverSaveWebservice(resetSavePasswordDetails)

    fun nonEditProfile(myProfileDriverId: DriverId) =
        this.instanceRetrofit!!.nonEditProfileWebservice(myProfileDriverId)

    fun driverDeactivated(driverId: MyProfileCustomerId) =
        this.instanceRetrofit!!.driverDeactivateWebservice(driverId)

    fun changePasswordDriver(changePasswordDetails: ChangePasswordDetails) =
        this.instanceCommonRetrofit!!.changePasswordDriverWebservice(changePasswordDetails)

    fun driverCreditCardPayment(changePasswordDetails: MyProfileCustomerId) =
        this.instanceRetrofit!!.driverCreditCardPaymentWebservice(changePasswordDetails)

    fun editAvailabilityNew(availabilityDetails: NewAvailability) =
        this.instanceRetrofit!!.editDriverAvailabilityNew(availabilityDetails)

    fun registerBankDetails(registerBankDetails: RegisterBankDetails) =
        this.instanceRetrofit!!.registerBankAccountDetails(registerBankDetails)

    fun addCustomerCard(cardUploadDetails: CardUploadDetails) =
        this.instanceRetrofit!!.addCustomerCard(cardUploadDetails)

    fun getNoticeList(noticeListReq: NoticeListReq) =
        this.instanceRetrofit!!.getNoticeList(noticeListReq)

    fun getNoticeDetail(noticeDetailReq: NoticeDetailReq) =
        this.instanceRetrofit!!.getNoticeDetails(noticeDetailReq)

    fun getCustomerInformation(customerDetails: CustomerDetails) =
        this.instanceRetrofit!!.driverTripsCustomerWebservice(customerDetails)

    /**
     * Property syntax here calls the interface's no-argument getGeneralDetails() method. It builds
     * a new call each time; no stored value is read.
     */
    fun getGeneralDetails() =
        this.instanceChangeRetrofit!!.generalDetails

    /**
     * Same property-to-getter mapping as generalDetails, on the secure client.
     */
    fun getStaticData() =
        this.instanceRetrofit!!.staticData

    fun getConnectingJob(connectingJobRequest: ConnectingJobRequest) =
        this.instanceJobRetrofit!!.getConnectingJobs(connectingJobRequest)

    fun setDriverFeedbackDetails(driverFeedbackDetails: DriverFeedbackDetails) =
        this.instanceJobRetrofit!!.setFeedbackDetails(driverFeedbackDetails)

    fun getBasicInfo() =
        this.instanceChangeRetrofit!!.getBasicInfo()

    fun changeLanguage(personalInfo: PersonalInfo) =
        this.instanceChangeRetrofit!!.changeLanguage(personalInfo)

    fun getPaymentDetails(cardUploadDetails: CardUploadDetails) =
        this.instanceChangeRetrofit!!.getPaymentDetails(cardUploadDetails)

    fun acceptConnectingJobs(newJob: NewJobAcceptRequest) =
        this.instanceJobRetrofit!!.acceptConnectingJobs(newJob)

    fun uptToCash(uptCash: UpdatetoCashModel) =
        this.instanceRetrofit!!.uptToCash(uptCash)

    fun getDocumentExpiryDetails() =
        this.instanceChangeRetrofit!!.getDocumentExpiryDetails()

    fun docUpdate(changeDocument: ChangeDocumentRes) =
        this.instanceChangeRetrofit!!.docUpdate(changeDocument)

    fun getImageByPath(changeDocument: ChangeDocumentRes) =
        this.instanceChangeRetrofit!!.getImageByPath(changeDocument)

    fun getVehicleInfoDetails() =
        this.instanceChangeRetrofit!!.getVehicleInfoDetails()

    fun giveRideBack(cancelTaxi: CancelTaxi) =
        this.instanceRetrofit!!.giveRideBack(cancelTaxi)

    fun getDocumentDetails(changeDocument: ChangeDocument) =
        this.instanceChangeRetrofit!!.getDocumentDetails(changeDocument)

    fun getDocHistory(changeDocument: ChangeDocument) =
        this.instanceChangeRetrofit!!.getDocHistory(changeDocument)

    fun changeDocument(changeDocument: ChangeDocument) =
        this.instanceChangeRetrofit!!.changeDocument(changeDocument)

    fun updateCrossDispatch(vehicleInfo: VehicleInfo) =
        this.instanceChangeRetrofit!!.updateCrossDispatch(vehicleInfo)

    fun getDocumentVehicleDetails(changeDocument: ChangeDocument) =
        this.instanceChangeRetrofit!!.getDocumentVehicleDetails(changeDocument)

    fun changeDocumentVehicle(changeDocument: ChangeDocument) =
        this.instanceChangeRetrofit!!.changeDocumentVehicle(changeDocument)

    fun changeBabySeat(vehicleInfo: VehicleInfo) =
        this.instanceChangeRetrofit!!.changeBabySeat(vehicleInfo)

    fun getSharedJobCustomer(sharedCustomerReq: SharedPassengerReq) =
        this.instanceJobRetrofit!!.getSharedJobCustomer(sharedCustomerReq)

    fun changePersonalInfo(changePersonalInfo: ChangePersonalInfo) =
        this.instanceChangeRetrofit!!.changePersonalInfo(changePersonalInfo)

    fun confirmPersonalInfo(changePersonalInfo: ChangePersonalInfo) =
        this.instanceChangeRetrofit!!.confirmPersonalInfo(changePersonalInfo)

    fun confirmPersonalInfoOtp(changePersonalInfo: ChangePersonalInfo) =
        this.instanceChangeRetrofit!!.confirmPersonalInfoOtp(changePersonalInfo)

    fun updateImage(changeDocument: ChangeDocument) =
        this.instanceChangeRetrofit!!.updateImage(changeDocument)

    fun updateVehicleRegisterDocDetail(vehicleDocChangeReq: VehicleDocChangeReq) =
        this.instanceChangeRetrofit!!.updateVehicleRegisterDocDetail(vehicleDocChangeReq)

    /**
     * The list is serialised as a JSON array body, one element per passenger entry.
     */
    fun updateSharedJobCustomer(updateSharedPassengerReq: ArrayList<UpdateSharedPassengerReq>) =
        this.instanceJobRetrofit!!.updateSharedJobCustomer(updateSharedPassengerReq)

    fun getBrandData(brandRequest: BrandRequest) =
        this.instanceRetrofit!!.getBrandList(brandRequest)

    fun getModelData(modelRequest: ModelRequest) =
        this.instanceRetrofit!!.getModelList(modelRequest)

    fun getDriverTripDetails(driverTripId: DriverTripId) =
        this.instanceJobRetrofit!!.driverTripDetailWebService(driverTripId)

    fun getDriverPendingJobs(driverPendingJobs: WaitingTimeReq) =
        this.instanceJobRetrofit!!.driverPendingJobsWebservice(driverPendingJobs)

    /**
     * Reads the cancelReasonList getter of SecureApi; it takes no request body.
     */
    fun cancelReason() =
        this.instanceRetrofit!!.cancelReasonList

    fun checkWaitingTimeRemain(driverId: WaitingTimeReq) =
        this.instanceJobRetrofit!!.checkWaitingTimeRemain(driverId)

    fun getAvailabilityToday(requestAvailability: AvailibilityForDayRequest) =
        this.instanceRetrofit!!.getAvailabilityForDay(requestAvailability)

    fun initiateTrip(initiateTripRequest: InitiateTripRequest) =
        this.instanceJobRetrofit!!.initiateTrip(initiateTripRequest)

    fun setTripStatus(tripStatusRequest: TripStatusRequest) =
        this.instanceJobRetrofit!!.setTripStatus(tripStatusRequest)

    fun deleteDeviation(deviationId: DeviationId) =
        this.instanceRetrofit!!.deleteDeviation(deviationId)

    fun editDeviation(editDeviation: EditDeviation) =
        this.instanceRetrofit!!.editDeviation(editDeviation)

    fun pendingTripList(pendingJobs: PendingJob) =
        this.instanceJobRetrofit!!.pendingTripList(pendingJobs)

    fun pendingJobDetails(tripReservationId: TripReservationId) =
        this.instanceJobRetrofit!!.pendingJobDetails(tripReservationId)

    /**
     * getCardDetail and defaultCardDetail take the same CardUploadDetails type; only the interface
     * method chosen differs.
     */
    fun getCardDetail(request: CardUploadDetails) =
        this.instanceRetrofit!!.getCardDetail(request)

    fun defaultCardDetail(request: CardUploadDetails) =
        this.instanceRetrofit!!.defaultCardDetail(request)

    /**
     * Together with callGetPathUpdateCancelTrip, this covers obtaining a pre-signed upload URL and
     * then recording the uploaded path for a trip cancellation. Both use the secure client.
     */
    fun callGetCancelTripPreSignedURL(
        cancelTripPreSign: CancelTripPreSign
    ) =
        this.instanceRetrofit!!.getCancelTripPreSignedURL(cancelTripPreSign)

    fun callGetPathUpdateCancelTrip(
        cancelTripUpdate: CancelTripUpdate
    ) =
        this.instanceRetrofit!!.getPathUpdateCancelTrip(cancelTripUpdate)

    fun callTripCancellation(cancellationDetails: CancellationDetails) =
        this.instanceRetrofit!!.callCancellationRequest(cancellationDetails)

    fun getPreferenceData() =
        this.instanceRetrofit!!.preferenceData

    fun callDeactivateReason() =
        this.instanceCommonRetrofit!!.callDeactivateReason()

    /**
     * A second deactivation-reasons endpoint beside callDeactivateReason; both go through
     * CommonApi with the session token.
     */
    fun callDeactivateReasonV2() =
        this.instanceCommonRetrofit!!.callDeactivateReasonV2()

    fun callDeleteAccount(accountDelete: AccountDelete) =
        this.instanceCommonRetrofit!!.callDeleteAccount(accountDelete)

    fun editRateCard(rateCardProfile: RateCardProfile) =
        this.instanceRetrofit!!.editRateCard(rateCardProfile)

    fun callGetNotificationSetting() =
        this.instanceRetrofit!!.notificationSetting

    fun callPostNotificationSetting(notificationSetting: NotificationSetting) =
        this.instanceRetrofit!!.postNotificationSetting(notificationSetting)

    fun callBookingTerms(bookingTerms: BookingTerms) =
        this.instanceCommonRetrofit!!.callBookingTermsCondition(bookingTerms)

    /**
     * Routed through instanceRetrofitChat, so the request goes to the chat host and not to the
     * main base endpoint.
     */
    fun getChatImagePreSign(chatImagePreSignUrl: ChatImagePreSignUrl) =
        this.instanceRetrofitChat!!.getChatImagePreSign(chatImagePreSignUrl)

    fun getChatMessageCache(cacheHistory: CacheHistory) =
        this.instanceRetrofitChat!!.getChatMessageFromCache(cacheHistory)

    fun setRateProfileStatus(rateProfileStatus: RateProfileStatus) =
        this.instanceRetrofit!!.setRateProfileStatus(rateProfileStatus)

    /**
     * Sent through ChangeRequestApi, not through instanceRetrofit like addCustomerCard, even
     * though both take CardUploadDetails.
     */
    fun driverComplianceAddCard(cardUploadDetails: CardUploadDetails) =
        this.instanceChangeRetrofit!!.driverComplianceAddCard(cardUploadDetails)

    fun driverComplianceAddBank(dcBankAdd: DcBankAdd) =
        this.instanceChangeRetrofit!!.driverComplianceAddBank(dcBankAdd)

    /**
     * Used with callUpdateImagePath: first fetch a pre-signed URL for the profile image, then
     * report the stored path.
     */
    fun callGetDriverProfilePreSignedURL(
        profileImageURL: ProfileImageURL
    ) =
        this.instanceRetrofit!!.getDriverProfilePreSignedURL(profileImageURL)

    fun callUpdateImagePath(imagePathRequest: ImagePathRequest) =
        this.instanceRetrofit!!.updateProfileImagePath(imagePathRequest)

    fun getDashboardData(dashboardData: DashboardData) =
        this.instanceRetrofit!!.getDashboardData(dashboardData)

    fun findNewJobs(newJob: NewJob) =
        this.instanceJobRetrofit!!.findNewJobs(newJob)

    /**
     * The NewJob argument is passed through unchanged as the request body.
     */
    fun airportTripDetailList(emptyObj: NewJob) =
        this.instanceJobRetrofit!!.airportTripDetailList(emptyObj)

    /**
     * callDecideLater, decideLaterTripDetails and getAllDecideLaterTrips all go through JobApi.
     * The first two take the same DriverAcceptStatus type.
     */
    fun callDecideLater(decideLater: DriverAcceptStatus) =
        this.instanceJobRetrofit!!.callDecideLater(decideLater)

    fun decideLaterTripDetails(decideLater: DriverAcceptStatus) =
        this.instanceJobRetrofit!!.callDecideLaterJobDetail(decideLater)

    fun getAllDecideLaterTrips(driverId: DriverId) =
        this.instanceJobRetrofit!!.callDecideLaterTripList(driverId)

    fun callNewJobReject(status: DriverAcceptStatus) =
        this.instanceJobRetrofit!!.callNewJobReject(status)

    fun callOnDemandReject(status: DriverAcceptStatus) =
        this.instanceJobRetrofit!!.callOnDemandReject(status)

    fun callNewJobAccept(status: DriverAcceptStatus) =
        this.instanceJobRetrofit!!.callNewJobAccept(status)

    /**
     * Unlike acceptConnectingJobs, this NewJobAcceptRequest goes through the secure client rather
     * than JobApi.
     */
    fun callNotificationOfferAccept(newJob: NewJobAcceptRequest) =
        this.instanceRetrofit!!.callNotificationOfferAccept(newJob)

    fun callDashBoardLastJob() =
        this.instanceRetrofit!!.callDashBoardLastJob()

    fun callCancelWebService(cancelTaxi: CancelTaxi) =
        this.instanceRetrofit!!.rideReadyTripCancellation(cancelTaxi)

    /**
     * Uses the call-endpoint client; callMessageMasking below shares it, not the chat client.
     */
    fun callMaskingNumber(callRequest: CallRequest) =
        this.instanceRetrofitCall!!.callMaskingNumber(callRequest)

    fun callMessageMasking(messageRequest: MessageRequest) =
        this.instanceRetrofitCall!!.callMessageMasking(messageRequest)

    fun onValidateGiveRideBack(tripReservation: TripReservationId) =
        this.instanceRetrofit!!.onValidateGiveRideBack(tripReservation)

    fun callHistoryDetails(historyDetails: HistoryDetails) =
        this.instanceRetrofit!!.callHistoryDetails(historyDetails)

    fun callNotificationHistory(
        notificationHistory: NotificationHistory
    ) =
        this.instanceRetrofit!!.callNotificationHistory(notificationHistory)

    fun getDriverAvailabilityStatus(status: DriverStatus) =
        this.instanceRetrofit!!.getAvailabilityStatus(status)

    fun updateDriverAvailabilityStatus(status: StatusUpdate) =
        this.instanceRetrofit!!.updateAvailabilityStatus(status)

    fun startTripStatus(tripStatusRequest: TripStatusRequest) =
        this.instanceJobRetrofit!!.startTripStatus(tripStatusRequest)

    fun endTripIdWebservice(driverTripId: DriverTripId) =
        this.instanceJobRetrofit!!.endTripIdWebservice(driverTripId)

    fun getVehicleGroup(brandRequest: BrandRequest) =
        this.instanceRetrofit!!.getVehicleGroup(brandRequest)

    fun callGetVehicleDetails() =
        this.instanceRetrofit!!.vehicleDetails

    fun callRegisterVehicleDetails(vehicleDetails: VehicleDetails) =
        this.instanceRetrofit!!.registerVehicleDetails(vehicleDetails)

    /**
     * Paired with callConfirmedDocumentUploadPath, which posts the same DocumentUploadRequest type
     * back after the upload.
     */
    fun callGetPreSignedURL(documentUploadRequest: DocumentUploadRequest) =
        this.instanceRetrofit!!.docGetPreSignedURL(documentUploadRequest)

    fun callGetLineItemList(lineItemRequest: LineItemRequest) =
        this.instanceRetrofit!!.getLineItemList(lineItemRequest)

    fun callCompleteRegistration() =
        this.instanceRetrofit!!.updateRegistrationStatus()

    fun callCheckDriverRegistrationStatus() =
        this.instanceRetrofit!!.checkDriverRegistrationStatus()


    fun callDriverDetailInsertUpdate(driverDetailsRequest: DriverDetailsRequest) =
        this.instanceRetrofit!!.driverDetailsUpdate(driverDetailsRequest)

    fun callGetDriverDetail() =
        this.instanceRetrofit!!.driverProfileDetails

    fun callGetDocumentDetails() =
        this.instanceRetrofit!!.documentDetails

    fun callDocConfirmSinglePath(imagePathRequest: ImagePathRequest) =
        this.instanceRetrofit!!.docConfirmSinglePath(imagePathRequest)

    /**
     * Takes a PinValidateRequest body, posted with the session token like the other secure calls.
     */
    fun callValidatePin(pinValidateRequest: PinValidateRequest) =
        this.instanceRetrofit!!.validatePinNumber(pinValidateRequest)

    fun callSetupIntent() =
        this.instanceRetrofit!!.callSetupIntent()

    fun callRemoveCreditCardDetails(removeCardDetailRequest: RemoveCardDetailRequest) =
        this.instanceRetrofit!!.removeCreditCard(removeCardDetailRequest)

    fun callGetPreSignedUrlInvoice(invoiceImageRequest: InvoiceImageRequest) =
        this.instanceRetrofit!!.getPreSignedUrlInvoice(invoiceImageRequest)

    fun callAddInvoice(addInvoiceRequest: AddInvoiceRequest) =
        this.instanceRetrofit!!.addInvoiceRequest(addInvoiceRequest)

    fun callRemoveInvoiceItem(invoiceAbleTripReqDetId: TripReservationId) =
        this.instanceRetrofit!!.removeInvoiceItem(invoiceAbleTripReqDetId)

    fun callRemoveAttachProof(invoiceAbleTripReqDetId: TripReservationId) =
        this.instanceRetrofit!!.removeAttachProof(invoiceAbleTripReqDetId)

    fun callRemoveCancelProof(tripReservationId: TripReservationId) =
        this.instanceRetrofit!!.removeCancelTripProof(tripReservationId)

    fun callGetRequestedAdditionalChargeList(tripReservationId: TripReservationId) =
        this.instanceRetrofit!!.getRequestedAdditionalCharge(tripReservationId)

    /**
     * startStopTrip, endStopTrip and updateEndTrip all take a StopsRequest. They differ only in
     * the JobApi method called.
     */
    fun startStopTrip(stopsRequest: StopsRequest) =
        this.instanceJobRetrofit!!.startStopTrip(stopsRequest)

    fun endStopTrip(stopsRequest: StopsRequest) =
        this.instanceJobRetrofit!!.endStopTrip(stopsRequest)

    fun callConfirmedDocumentUploadPath(documentUploadRequest: DocumentUploadRequest) =
        this.instanceRetrofit!!.docConfirmedPath(documentUploadRequest)

    fun updateEndTrip(stopsRequest: StopsRequest) =
        this.instanceJobRetrofit!!.updateEndTrip(stopsRequest)

    /**
     * The parameter is named after card details but holds a CaptureRequest, which is sent as the
     * body.
     */
    fun addCapture(cardUploadDetails: CaptureRequest) =
        this.instanceRetrofit!!.addCapture(cardUploadDetails)

    // Picks the endpoint by service name; unknown names fall back to the physical document status
    fun sendUserGUID(userGuid: UserGUID, webService: String) =
        if (webService.equals("getphysicaldocverifdetail", ignoreCase = true)) {
            // Matching ignores case. For example, "GetPhysicalDocVerifDetail" lands here,
            // "RateProfile" goes to getDriverProfile and "MYAVAILABILITY" to
            // getDriverAvailability.
            this.instanceRetrofit!!.getPhysicalDocVerificationStatus(userGuid)
        } else if (webService.equals("rateprofile", ignoreCase = true)) {
            this.instanceRetrofit!!.getDriverProfile(userGuid)
        } else if (webService.equals("myavailability", ignoreCase = true)) {
            this.instanceRetrofit!!.getDriverAvailability(userGuid)
        } else {
            // An empty or unrecognised name, such as "profile", makes the same call as the first
            // branch.
            this.instanceRetrofit!!.getPhysicalDocVerificationStatus(userGuid)
        }

    // Config API

    fun getConfigApi(configSwitch: ConfigAPI) =
        this.instanceRetrofit!!.getConfigApi(configSwitch)

    /**
     * Holds the one shared manager. Its setter is private, so only getInstance(Context) assigns
     * it.
     */
    companion object {
        // A Context is kept in a static field here, which lint flags. The annotation silences that
        // warning.
        @SuppressLint("StaticFieldLeak")
        var instance: CommunicationManager? = null
            private set

        // Only the first Context passed is ever stored. If an activity calls getInstance(activity)
        // first, a later getInstance(other) returns the manager still holding that activity.
        fun getInstance(c: Context): CommunicationManager {
            if (instance == null) {
                instance = CommunicationManager(c)
            }
            // Non-null here, because the branch above assigns it whenever it was null.
            return instance!!
        }

        /**
         * The instance BaseActivity made; made from the application context when there is none yet.
         * Its JVM name differs from the getter of [instance], which Java reaches as getInstance().
         */
        @JvmName("getOrCreateInstance")
        fun getInstance(): CommunicationManager {
            // Throws a NullPointerException if App.appContext has not been set. Otherwise it
            // returns the existing instance regardless of which Context that instance holds.
            return getInstance(App.appContext!!)
        }
    }

    /**
     * The prefix is part of the header value. For example, a token hash h produces "OT_TOKEN h"
     * sent under the OT_TOKEN header.
     */
    private val secureID: String
        get() {
            return "OT_TOKEN " + this.token
        }

    // Hash of week number, weekday name and day/month, whose order flips on odd weeks
    private val token: String?
        get() {
            // Uses the device's default time zone and locale. The day, month and week number are
            // therefore local to the device, not to the server.
            val today = Calendar.getInstance()
            // Locale.US fixes English day names. After uppercasing, a Thursday gives "THURSDAY"
            // whatever the device language.
            val simpleDateFormat: DateFormat = SimpleDateFormat("EEEE", Locale.US)
            // This must be set before WEEK_OF_YEAR is read, or weeks would start on the locale's
            // first day. The minimal days in the first week still come from the default locale, so
            // week numbers near the new year can differ between devices.
            today.firstDayOfWeek = Calendar.SUNDAY
            val day = today[Calendar.DAY_OF_MONTH]
            // Calendar.MONTH is zero-based, so January reads as 0 and is sent as 1.
            val month = today[Calendar.MONTH] + 1

            val dayName = simpleDateFormat.format(today.time).uppercase(Locale.ROOT)
            // The parity of this number picks the digit order below, so the same date can change
            // token when the week number changes.
            val weekNumber = today[Calendar.WEEK_OF_YEAR]
            val dayMonth: String
            // Even week numbers put the month first. Day 5 of month 3 in week 10 gives "35", while
            // in week 11 the same date gives "53".
            if (weekNumber % 2 == 0) {
                val stringBuilder = StringBuilder()
                // No zero padding is applied. Month 1 with day 12 gives "112", and day 1 of month
                // 12 gives "121" in an even week.
                stringBuilder.append(month)
                stringBuilder.append(day)
                dayMonth = stringBuilder.toString()
            } else {
                val stringBuilder = StringBuilder()
                stringBuilder.append(day)
                stringBuilder.append(month)
                dayMonth = stringBuilder.toString()
            }
            // For week 10 on a Thursday, 5 March, this joins to "10|THURSDAY|" followed by the
            // literal and "|35". The string starts and ends in digits, so the trim normally
            // removes nothing.
            val value = (weekNumber.toString() + "|" + dayName + "|" + "Acme-Cypher" + "|" + dayMonth).trim { it <= ' ' }
            // The header then carries whatever FormValidator.Helper.hashSha256 returns for that
            // text. Client and server must compute the same string for the hash to match.
            return FormValidator.Helper.hashSha256(value)
        }

    /**
     * Read from preferences on every request, so a refreshed token takes effect on the next call
     * without rebuilding any client.
     */
    private val tokenID: String
        get() {
            // Both keys are joined with a single space. App.appContext and the PreferenceStore
            // instance must exist, or the !! throws before any request is sent.
            return (PreferenceStore.getInstance(
                App.appContext!!
            )!!.getString(PrefKeys.TOKEN_KEY)
                    + " " + PreferenceStore.getInstance(App.appContext!!)!!
                .getString(PrefKeys.TOKEN_ID_KEY))
        }
}
