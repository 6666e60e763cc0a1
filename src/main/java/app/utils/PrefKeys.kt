package app.utils

import java.util.Calendar

// Preference, bundle and intent keys, and the result codes that FormValidator returns.
// The companion extends the class, so the OTP header members are read as PrefKeys.getOtpRecipient().
open class PrefKeys {

    // OTP screen header: the recipient text and where its highlight starts.
    fun getOtpRecipient() = " "
    fun getHighlightStart() = 0

    // Camera and gallery actions handed to the crop screen, keyed by the screen that uses them.
    object ActionKeys {
        @JvmStatic fun camera() = "camera"
        @JvmStatic fun gallery() = "gallery"
        @JvmStatic fun cameraAction() = camera()
        @JvmStatic fun galleryAction() = gallery()
        @JvmStatic fun cropImageKey() = extras.imageUri.key()
        @JvmStatic fun imageUriKey() = extras.imageUri.key()
    }

    object PicSource {
        const val camera = "camera"
        const val storage = "gallery"
        @JvmStatic fun pathKey() = extras.imageUri.key()
    }

    object PicMode {
        @JvmStatic fun camera() = PicSource.camera
        @JvmStatic fun gallery() = PicSource.storage
    }

    object ProfilePicAction {
        @JvmStatic fun camera() = PicSource.camera
        @JvmStatic fun gallery() = PicSource.storage
        @JvmStatic fun croppedImageUriKey() = extras.imageUri.key()
    }

    object Paths {
        object paths {
            @JvmStatic fun camera() = PicSource.camera
            @JvmStatic fun storage() = PicSource.storage
        }
    }

    object ImageAction {
        const val CAMERA = PicSource.camera
        const val LIBRARY = PicSource.storage
        const val PATH = "imageUri"
    }

    // The crop screen's result extra: the cropped image's URI.
    object extras {
        object imageUri {
            @JvmStatic fun key() = ImageAction.PATH
        }
    }

    object Extras {
        @JvmStatic fun outputUriKey() = extras.imageUri.key()
    }

    // Options reported by ImagePickBottomSheetDialogFragment, compared ignoring case.
    object ImagePickOption {
        @JvmStatic fun Camera() = "camera"
        @JvmStatic fun Gallery() = "gallery"
        @JvmStatic fun cameraOption() = Camera()
        @JvmStatic fun galleryOption() = Gallery()
    }

    object ImagePickOptions {
        @JvmStatic fun camera() = ImagePickOption.Camera()
        @JvmStatic fun gallery() = ImagePickOption.Gallery()
    }

    object PicOption {
        const val camera = "camera"
        const val storage = "gallery"
    }

    object Options {
        object labels {
            @JvmStatic fun camera() = PicOption.camera
            @JvmStatic fun gallery() = PicOption.storage
        }
    }

    object ImageOption {
        @JvmStatic fun camera() = PicOption.camera
        @JvmStatic fun gallery() = PicOption.storage
    }

    object PickOptions {
        const val PICK_FROM_CAMERA = PicOption.camera
        const val PICK_FROM_LIBRARY = PicOption.storage
    }

    object CameraMode {
        @JvmStatic fun camera() = PicOption.camera
    }

    companion object : PrefKeys() {
        // Theme: "0" day, "1" night, "2" system; read by the theme, appearance, dark-mode and map-style checks.
        const val themeMode = "themeMode"
        const val darkModeKey = themeMode
        const val mapStyleKey = themeMode
        @JvmStatic fun getThemeKey() = themeMode
        @JvmStatic fun themeKey() = themeMode
        @JvmStatic fun appearanceKey() = themeMode

        // Push (FCM) registration token.
        const val tokenKey = "registrationToken"
        @JvmStatic fun getRegistrationTokenKey() = tokenKey
        const val deviceTokenKey = tokenKey
        const val DEVICE_TOKEN_KEY = tokenKey
        @JvmStatic fun tokenKey() = tokenKey
        @JvmStatic fun deviceTokenKey() = tokenKey
        @JvmStatic fun getDeviceTokenKey() = tokenKey
        @JvmStatic fun getFcmTokenKey() = tokenKey
        @JvmStatic fun pushTokenKey() = tokenKey

        // OAuth session: the authorization header is token type, a space, then access token.
        const val accessTokenKey = "accessToken"
        const val KEY_ACCESS_TOKEN = accessTokenKey
        const val TOKEN_ID_KEY = accessTokenKey
        const val USER_ID_KEY = accessTokenKey
        @JvmStatic fun accessTokenKey() = accessTokenKey
        @JvmStatic fun getTokenKey() = accessTokenKey
        const val tokenTypeKey = "tokenType"
        const val KEY_TOKEN_TYPE = tokenTypeKey
        const val TOKEN_KEY = tokenTypeKey
        @JvmStatic fun tokenTypeKey() = tokenTypeKey
        const val refreshTokenKey = "refreshToken"
        const val KEY_REFRESH_TOKEN = refreshTokenKey
        @JvmStatic fun refreshTokenKey() = refreshTokenKey
        const val expiresInKey = "expiresIn"
        const val KEY_EXPIRY_TIME = expiresInKey
        @JvmStatic fun tokenExpiryKey() = expiresInKey
        const val systemTimeKey = "systemCurrentTime"
        const val KEY_SYSTEM_CURRENT_TIME = systemTimeKey
        @JvmStatic fun systemTimeKey() = systemTimeKey
        @JvmStatic fun shouldRefreshKey() = "shouldRefreshToken"
        @JvmStatic fun keyAuthToken() = "authToken"
        const val sessionKey = "session"
        @JvmStatic fun sessionKey() = sessionKey
        @JvmStatic fun getSessionKey() = sessionKey

        // Login state and the stored login response.
        const val loggedInKey = "loggedIn"
        const val KEY_LOGGED_IN = loggedInKey
        @JvmStatic fun loggedInKey() = loggedInKey
        const val loginRequiredKey = "loginRequired"
        const val loginDataKey = "loginResponse"
        const val loginResponseKey = loginDataKey
        const val KEY_LOGIN_RESPONSE = loginDataKey
        // A login sets this flag "true" (and connects the sockets when it was not): it is the
        // logged-in mark that the splash, the push service and the card screens read.
        const val socketConnectedKey = loggedInKey
        const val firstLoginKey = "isFirstLogin"
        const val userStatusKey = "userStatus"
        const val documentStatusKey = "documentStatus"
        const val KEY_ADMIN_STATUS = "adminStatus"
        @JvmStatic fun getLoginStateKey() = "LOGIN_STATUS"
        @JvmStatic fun loginStateKey() = getLoginStateKey()
        @JvmStatic fun getLoginStateVerified() = "verified"
        @JvmStatic fun loginStateVerified() = getLoginStateVerified()
        @JvmStatic fun loginStatusKey() = "registered"
        const val loginShownKey = "loginShown"

        // Driver status; "6" marks the restricted driver that several screens check for.
        const val driverStatusKey = "driverStatus"
        const val driverStatus = driverStatusKey
        const val userTypeKey = driverStatusKey
        const val userRoleKey = driverStatusKey
        const val roleKey = driverStatusKey
        @JvmStatic fun driverStatusKey() = driverStatusKey
        @JvmStatic fun driverStatus() = driverStatusKey
        @JvmStatic fun getDriverStatusKey() = driverStatusKey
        @JvmStatic fun statusKey() = driverStatusKey
        @JvmStatic fun roleKey() = driverStatusKey
        @JvmStatic fun getUserTypeKey() = "userType"

        // Driver and user identity.
        const val driverIdKey = "driverDetailId"
        const val driverDetailIdKey = driverIdKey
        @JvmStatic fun driverIdKey() = driverIdKey
        @JvmStatic fun driverDetailIdKey() = driverIdKey
        @JvmStatic fun getDriverIdKey() = driverIdKey
        @JvmStatic fun keyDriverId() = driverIdKey
        @JvmStatic fun driverDetailKey() = driverIdKey
        @JvmStatic fun driverId() = driverIdKey
        const val userIdKey = "userId"
        const val userId = userIdKey
        @JvmStatic fun userIdKey() = userIdKey
        @JvmStatic fun getUserIdKey() = userIdKey
        const val userGuidPrefKey = "USER_GUID"
        @JvmStatic fun userGuidKey() = userGuidPrefKey
        @JvmStatic fun userDetailIdKey() = "userDetailId"
        const val driverCodeKey = "driverCode"
        const val driverID = driverCodeKey
        @JvmStatic fun getDriverCodeKey() = driverCodeKey

        // Profile: full name, email, mobile number, password.
        const val userNameKey = "userName"
        const val userName = userNameKey
        const val driverNameKey = userNameKey
        const val driverName = userNameKey
        @JvmStatic fun firstNameKey() = userNameKey
        @JvmStatic fun getFirstNameKey() = userNameKey
        @JvmStatic fun keyDriverName() = userNameKey
        @JvmStatic fun lastNameKey() = "lastName"
        const val emailKey = "email"
        const val driverEmailKey = emailKey
        const val savedEmailKey = emailKey
        @JvmStatic fun emailKey() = emailKey
        @JvmStatic fun getEmailKey() = emailKey
        @JvmStatic fun keyDriverEmail() = emailKey
        @JvmStatic fun bundleEmailKey() = emailKey
        const val mobileNoKey = "mobileNo"
        const val driverPhoneKey = mobileNoKey
        @JvmStatic fun mobileKey() = mobileNoKey
        @JvmStatic fun phoneKey() = mobileNoKey
        @JvmStatic fun keyDriverPhone() = mobileNoKey
        const val driverPasswordKey = "password"
        @JvmStatic fun getPasswordKey() = driverPasswordKey
        @JvmStatic fun getUserNameKey() = "loginUserName"
        const val phoneCodeKey = "phoneCode"
        @JvmStatic fun countryCodeKey() = "countryCode"
        @JvmStatic fun homeCountryKey() = countryCodeKey()
        const val driverLocationKey = "driverLocation"
        @JvmStatic fun profileKey() = "profileData"
        @JvmStatic fun profileFlagKey() = "profileFlag"
        @JvmStatic fun getProfileFlagKey() = profileFlagKey()

        // Vehicle.
        const val vehicleIdKey = "vehicleId"
        @JvmStatic fun vehicleIdKey() = vehicleIdKey
        const val vehicleTypeKey = "vehicleType"
        @JvmStatic fun keyVehicleType() = vehicleTypeKey
        const val vehicleNumberKey = "vehicleNumber"
        @JvmStatic fun keyVehicleNumber() = vehicleNumberKey

        // Device and app settings.
        const val languageKey = "language"
        @JvmStatic fun languageKey() = languageKey
        @JvmStatic fun getLanguageKey() = languageKey
        @JvmStatic fun getDeviceIdKey() = "deviceId"
        @JvmStatic fun deviceKey() = "device"
        @JvmStatic fun getAppVersionKey() = "appVersion"
        @JvmStatic fun baseUrlKey() = "baseUrl"
        @JvmStatic fun settingsKey() = "settings"
        @JvmStatic fun killSwitchKey() = "killSwitch"
        const val ttsState = "ttsState"
        @JvmStatic fun speechKey() = ttsState
        @JvmStatic fun textToSpeechKey() = "textToSpeechSheet"
        @JvmStatic fun notificationSoundKey() = "notificationSound"
        @JvmStatic fun notificationToneKey() = "notificationTone"
        @JvmStatic fun soundKey() = "sound"
        @JvmStatic fun vibrateKey() = "vibrate"
        @JvmStatic fun actionSoundKey() = "actionSound"
        @JvmStatic fun sentKey() = "sentTokenToServer"
        @JvmStatic fun registrationCompleteAction() = "registrationComplete"

        // Kept across a 401 or logout clear (ContentFragment, EnrouteJobOfferBottom).
        const val acceptTermsAndConditions = "acceptTermsAndConditions"
        const val enrolSession = "enrolSession"
        const val loginType = "loginType"
        const val userEmail = "userEmail"
        const val userToken = "userToken"
        const val journeyType = "journeyType"
        const val rememberMe = "rememberMe"
        @JvmStatic fun getRememberMeKey() = rememberMe

        // Registration and OTP flow.
        @JvmStatic fun getOtpSourceKey() = "otpSource"
        @JvmStatic fun otpFlowKey() = getOtpSourceKey()
        @JvmStatic fun getOtpSourceProfile() = "profile"
        @JvmStatic fun otpFlowProfile() = getOtpSourceProfile()
        @JvmStatic fun getOtpSourceDefault() = "default"
        @JvmStatic fun otpFlowDone() = getOtpSourceDefault()
        const val staticDataKey = "staticData"
        const val staticData = staticDataKey
        const val keyStaticData = staticDataKey
        @JvmStatic fun staticDataKey() = staticDataKey
        const val cardAddedKey = "cardAdded"

        // Availability, rate profile, job pool and booking settings.
        const val availabilitySetKey = "driverAvailabilitySet"
        const val KEY_AVAILABILITY = availabilitySetKey
        @JvmStatic fun availabilitySetKey() = availabilitySetKey
        @JvmStatic fun getAvailabilitySetKey() = availabilitySetKey
        const val availabilityPopupKey = "availabilityPopup"
        const val rateProfileSetKey = "driverRateProfileSet"
        @JvmStatic fun getRateProfileSetKey() = rateProfileSetKey
        const val driverJobPoolKey = "driverJobPoolEnabled"
        @JvmStatic fun jobPoolEnabledKey() = driverJobPoolKey
        @JvmStatic fun jobOffersKey() = driverJobPoolKey
        const val automateBookKey = "automateBook"
        const val selfBookingKey = "selfBookingAccounts"
        const val luxuryKey = "luxury"
        const val prebookingModeKey = "isOnline"
        @JvmStatic fun isBookingEnabledKey() = prebookingModeKey
        @JvmStatic fun driverAcceptanceKey() = prebookingModeKey
        const val prebookingModeValue = "true"
        @JvmStatic fun enabledValue() = prebookingModeValue
        @JvmStatic fun offerEnabledKey() = "offerEnabled"
        @JvmStatic fun alternateTabEnabled() = "alternateTabEnabled"
        @JvmStatic fun getPendingJobsFlagKey() = "pendingJobsFlag"
        @JvmStatic fun jobTypeKey() = "jobType"
        const val jobTypeBundleKey = "jobTypeBundle"
        const val KEY_IS_ONLINE = "isOnline"
        @JvmStatic fun isOnlineKey() = KEY_IS_ONLINE
        @JvmStatic fun getOnlineStatusKey() = KEY_IS_ONLINE
        @JvmStatic fun onlineKey() = KEY_IS_ONLINE
        @JvmStatic fun availableKey() = "available"
        // RootActivity sends the position while this reads "true", as its LocationReceiver does with isOnline.
        @JvmStatic fun locationEnabledKey() = KEY_IS_ONLINE

        // Dashboard cards (a JSON list of DashboardModel) and the earning shown with them.
        const val dashboardDataKey = "dashboardItems"
        const val dashboardKey = dashboardDataKey
        @JvmStatic fun dashboardItemsKey() = dashboardDataKey
        @JvmStatic fun dashboardListKey() = dashboardDataKey
        const val dashboardRefreshKey = "dashboardRefresh"
        const val dashboardSettingKey = "dashboardSetting"
        const val driverEarningKey = "driverEarning"
        @JvmStatic fun amountKey() = driverEarningKey

        // Current trip: id, reservation and the settings the enroute, rating and notice screens pass on.
        const val tripIdKey = "tripId"
        const val tripIdBundleKey = tripIdKey
        const val initiatedTripIdKey = tripIdKey
        const val KEY_RIDE_ID = tripIdKey
        const val BUNDLE_RIDE_ID = tripIdKey
        const val TRIP_ID = tripIdKey
        const val CURRENT_TRIP_ID = tripIdKey
        @JvmStatic fun tripIdKey() = tripIdKey
        @JvmStatic fun tripIdBundleKey() = tripIdKey
        @JvmStatic fun tripIdPrefKey() = tripIdKey
        @JvmStatic fun getTripIdKey() = tripIdKey
        @JvmStatic fun getTripIdPrefKey() = tripIdKey
        @JvmStatic fun settingTripIdKey() = tripIdKey
        @JvmStatic fun getBundleTripIdKey() = tripIdKey
        const val lastTripIdKey = "lastTripId"
        const val reservationIdKey = "tripReservationId"
        const val reservationIdBundleKey = reservationIdKey
        const val tripReservationIdKey = reservationIdKey
        const val TRIP_RESERVATION_ID = reservationIdKey
        @JvmStatic fun reservationIdKey() = reservationIdKey
        @JvmStatic fun reservationIdBundleKey() = reservationIdKey
        @JvmStatic fun reservationPrefKey() = reservationIdKey
        @JvmStatic fun tripReservationIdKey() = reservationIdKey
        @JvmStatic fun tripReservationId() = reservationIdKey
        @JvmStatic fun getReservationIdKey() = reservationIdKey
        @JvmStatic fun getBundleTripReservationIdKey() = reservationIdKey
        const val rideReadyDistanceKey = "rideReadyEnableDistance"
        const val distanceBundleKey = rideReadyDistanceKey
        const val distanceKey = rideReadyDistanceKey
        const val KEY_SEND_LOC_DISTANCE = rideReadyDistanceKey
        @JvmStatic fun rideReadyDistanceKey() = rideReadyDistanceKey
        @JvmStatic fun rideReadyEnableDistanceKey() = rideReadyDistanceKey
        @JvmStatic fun rideReadyBundleKey() = rideReadyDistanceKey
        @JvmStatic fun rideReadyPrefKey() = rideReadyDistanceKey
        const val noShowReasonKey = "noShowCancelReasonId"
        const val noShowReasonBundleKey = noShowReasonKey
        @JvmStatic fun noShowCancelReasonIdKey() = noShowReasonKey
        @JvmStatic fun noShowCancelReasonKey() = noShowReasonKey
        @JvmStatic fun noShowBundleKey() = noShowReasonKey
        @JvmStatic fun noShowPrefKey() = noShowReasonKey
        const val enableRestrictionBundleKey = "enableTripStartLocationRestriction"
        const val restrictionKey = enableRestrictionBundleKey
        @JvmStatic fun enableRestrictionBundleKey() = enableRestrictionBundleKey
        @JvmStatic fun enableTripStartLocationRestrictionKey() = enableRestrictionBundleKey
        @JvmStatic fun tripStartRestrictionKey() = enableRestrictionBundleKey
        @JvmStatic fun restrictionPrefKey() = enableRestrictionBundleKey
        const val rideReadyLocationRestrictionKey = "enableRideReadyLocationRestriction"
        const val bundleSourceKey = "source"
        @JvmStatic fun getBundleFragmentSettingsKey() = bundleSourceKey
        const val tripRequestIdKey = "tripReservationDriverRequestId"
        @JvmStatic fun tripRequestIdKey() = tripRequestIdKey
        @JvmStatic fun reservationDriverRequestIdKey() = tripRequestIdKey
        @JvmStatic fun tripReservationDriverRequestIdKey() = tripRequestIdKey
        @JvmStatic fun tripRequestOfferIdKey() = "tripRequestOfferId"
        const val waitingTimeKey = "waitingTime"
        const val tripDetailsKey = "tripDetails"
        const val tripTypeKey = "tripType"
        const val paymentModeKey = "paymentMode"
        const val pendingTripKey = "pendingTrip"
        @JvmStatic fun jobStatusKey() = "jobStatus"
        @JvmStatic fun noOfStopsKey() = "noOfStops"
        @JvmStatic fun getChargesCountKey() = noOfStopsKey()
        @JvmStatic fun itemKey() = "item"

        // Trip state sent with each location update.
        const val tripStatusKey = "tripStatus"
        @JvmStatic fun tripStatusKey() = tripStatusKey
        @JvmStatic fun tripStatus() = tripStatusKey
        @JvmStatic fun lastTripStatusKey() = "lastTripStatus"
        const val tripStopIdKey = "tripStopId"
        @JvmStatic fun tripStopIdKey() = tripStopIdKey
        @JvmStatic fun tripStopId() = tripStopIdKey
        const val stopNoKey = "stopNo"
        @JvmStatic fun stopNoKey() = stopNoKey
        @JvmStatic fun stopNo() = stopNoKey
        const val tripStopStatusKey = "stopNoStatus"
        @JvmStatic fun tripStopStatusKey() = tripStopStatusKey
        @JvmStatic fun stopNoStatusKey() = tripStopStatusKey
        @JvmStatic fun stopNoStatus() = tripStopStatusKey
        @JvmStatic fun customerIdKey() = "customerId"
        @JvmStatic fun customerId() = customerIdKey()
        @JvmStatic fun timeZoneKey() = "timeZone"
        @JvmStatic fun timezoneKey() = timeZoneKey()
        @JvmStatic fun timeZone() = timeZoneKey()
        @JvmStatic fun b2bAccountIdKey() = "b2BAccountId"
        @JvmStatic fun b2BAccountId() = b2bAccountIdKey()
        @JvmStatic fun b2bSupplierIdKey() = "b2BSupplierId"
        @JvmStatic fun b2bSupplierKey() = b2bSupplierIdKey()
        @JvmStatic fun b2BSupplierId() = b2bSupplierIdKey()
        @JvmStatic fun sourceLatKey() = "sourceLat"
        @JvmStatic fun sourceLat() = sourceLatKey()
        @JvmStatic fun sourceLongKey() = "sourceLong"
        @JvmStatic fun sourceLong() = sourceLongKey()
        @JvmStatic fun destinationLatKey() = "destinationLat"
        @JvmStatic fun destinationLat() = destinationLatKey()
        @JvmStatic fun destinationLongKey() = "destinationLong"
        @JvmStatic fun destinationLong() = destinationLongKey()

        // Last location fix.
        @JvmStatic fun latitudeKey() = "latitude"
        @JvmStatic fun latitude() = latitudeKey()
        @JvmStatic fun latKey() = latitudeKey()
        @JvmStatic fun curLatitude() = latitudeKey()
        @JvmStatic fun longitudeKey() = "longitude"
        @JvmStatic fun longitude() = longitudeKey()
        @JvmStatic fun lngKey() = longitudeKey()
        @JvmStatic fun curLongitude() = longitudeKey()
        @JvmStatic fun speedKey() = "speed"
        @JvmStatic fun speed() = speedKey()
        @JvmStatic fun directionKey() = "direction"
        @JvmStatic fun direction() = directionKey()
        @JvmStatic fun bearingKey() = directionKey()
        @JvmStatic fun bearing() = directionKey()

        // Trip flags: on a trip, and a rating still due (set before RatingPaidCardFragment opens).
        const val enrouteKey = "onTrip"
        const val onTripKey = enrouteKey
        const val KEY_ENROUTE_KEY = enrouteKey
        @JvmStatic fun enrouteKey() = enrouteKey
        const val ratingKey = "ratingPending"
        const val ratingPaidCardKey = ratingKey
        const val tripStartedKey = ratingKey
        const val KEY_PAID_CARD = ratingKey
        @JvmStatic fun getRatingPaidKey() = ratingKey
        @JvmStatic fun enrouteJobKey() = ratingKey
        const val enrouteOfferDialogToBeDisplayed = "enrouteOfferDialogToBeDisplayed"
        @JvmStatic fun firstFlagKey() = "firstFlag"
        @JvmStatic fun secondFlagKey() = "secondFlag"

        // Trip PIN.
        const val pinKey = "pin"
        const val KEY_PIN = pinKey
        @JvmStatic fun pinValidateKey() = "isPinValidate"
        @JvmStatic fun pinValidatedKey() = pinValidateKey()

        // Trip cancellation (CustomerCancellationDialog).
        const val CUSTOMER_CANCEL = "CUSTOMER_CANCEL"
        const val FEEDBACK = "FEEDBACK"
        const val CUMULATIVE_TOTAL = "CUMULATIVE_TOTAL"
        const val TIP_AMOUNT = "TIP_AMOUNT"
        const val TIP_TYPE = "TIP_TYPE"
        const val PAYMENT_MODE = "PAYMENT_MODE"
        const val PAYMENT_METHOD_ID = "PAYMENT_METHOD_ID"
        const val INVOICE = "INVOICE"
        const val MAP_INVOICE_INFO = "MAP_INVOICE_INFO"
        const val COMPLETED_DATE = "COMPLETED_DATE"
        const val SERVICE_AMOUNT = "SERVICE_AMOUNT"
        const val IS_NO_SHOW = "IS_NO_SHOW"
        const val STOP_ID = "STOP_ID"
        const val TRIP_INFO = "TRIP_INFO"

        // Push notifications: the extra each kind carries, the guard reset when it is posted, and its id.
        @JvmStatic fun actionTakenKey() = "newJobNotification"
        @JvmStatic fun offerFlagKey() = actionTakenKey()
        @JvmStatic fun newJobExtra() = actionTakenKey()
        @JvmStatic fun pendingActionKey() = "newJobHandling"
        @JvmStatic fun sourceKey() = pendingActionKey()
        @JvmStatic fun newJobGuard() = pendingActionKey()
        @JvmStatic fun chatNotificationKey() = "chatNotification"
        @JvmStatic fun reservationExtra() = chatNotificationKey()
        @JvmStatic fun jobIdKey() = tripIdKey
        @JvmStatic fun tripIdExtra() = jobIdKey()
        @JvmStatic fun actionKey() = "chatNotificationHandling"
        @JvmStatic fun reservationGuard() = actionKey()
        @JvmStatic fun openedKey() = "suggestionNotification"
        @JvmStatic fun suggestionExtra() = openedKey()
        @JvmStatic fun pendingKey() = "suggestionNotificationHandling"
        @JvmStatic fun suggestionGuard() = pendingKey()
        @JvmStatic fun jobIdValueKey() = notificationIdKey()
        @JvmStatic fun pendingJobId() = jobIdValueKey()
        @JvmStatic fun handledKey() = "pendingJobCheck"
        @JvmStatic fun pendingJobCheck() = handledKey()
        @JvmStatic fun noticeShownKey() = "noticeShown"
        @JvmStatic fun resumeReset() = "resumeReset"
        @JvmStatic fun socketReconnect() = "socketReconnect"
        @JvmStatic fun notificationIdKey() = "pushNotificationId"
        @JvmStatic fun pushNotificationIdKey() = notificationIdKey()
        @JvmStatic fun pushNotificationKey() = "pushNotification"

        // Screen to open on the next start; the not-set value means none.
        @JvmStatic fun startFragmentKey() = "startFragment"
        @JvmStatic fun startFragment() = startFragmentKey()
        @JvmStatic fun noStartFragment() = "default"
        const val iqama = "default"

        // Notification screens, notices and filters.
        @JvmStatic fun callingFromKey() = "callingFrom"
        @JvmStatic fun tabIndexKey() = "tabIndex"
        const val notificationFilterKey = "notificationFilter"
        @JvmStatic fun filterKey() = notificationFilterKey
        const val noticeListKey = "announcementIds"
        const val announcementIdsKey = noticeListKey
        const val noticeDetailIdKey = "noticeDetailId"
        const val lastViewedNoticeKey = noticeDetailIdKey
        @JvmStatic fun dispatcherIdKey() = "dispatcherId"
        @JvmStatic fun chatStatusKey() = "chatStatus"
        @JvmStatic fun chatScreenKey() = "chatScreen"
        @JvmStatic fun chatVisibleKey() = "chatVisible"

        // Tabs, widget and screen-state flags.
        const val tabKey = "pinnedTab"
        const val tabValue = "home"
        @JvmStatic fun hideTabsKey() = "hideTabs"
        @JvmStatic fun getHideTabsKey() = hideTabsKey()
        @JvmStatic fun hideTabsPrimary() = "hideTabsPrimary"
        @JvmStatic fun hideTabsSecondary() = "hideTabsSecondary"
        @JvmStatic fun keyShowTabs() = "showTabs"
        @JvmStatic fun keyTabState() = "tabState"
        @JvmStatic fun keyLastFragment() = "lastFragment"
        @JvmStatic fun keyLastSubFragment() = "lastSubFragment"
        @JvmStatic fun keyAddJob() = "addJob"
        @JvmStatic fun keyOfferWidget() = "offerWidget"
        @JvmStatic fun offerKey() = "widgetOffer"
        @JvmStatic fun jobKey() = "widgetJob"
        @JvmStatic fun widgetKey() = "widget"
        @JvmStatic fun tripKey() = "trip"
        @JvmStatic fun locationKey() = "location"
        const val defaultKey = "defaultKey"
        @JvmStatic fun defaultDriverKey() = "defaultDriver"
        // Document links (RootActivity.handleIntent) act only while this reads "true": a logged-in driver.
        @JvmStatic fun documentFlowKey() = loggedInKey
        @JvmStatic fun dismissedKey() = "feedbackDismissed"
        @JvmStatic fun dismissedAtKey() = "feedbackDismissedAt"
        @JvmStatic fun sessionStateKey() = "feedbackSessionState"
        @JvmStatic fun lastStateKey() = "feedbackLastState"
        @JvmStatic fun remindMeAtKey() = "feedbackRemindMeAt"

        // Location prompts.
        const val gpsPromptKey = "gpsPromptShown"
        const val locationDialogKey = gpsPromptKey
        const val backgroundPromptKey = "backgroundPromptShown"
        const val locationSkippedKey = "locationSkipped"

        // Compliance documents: expiry date and status passed to DriverComplianceDocumentUploadFragment.
        const val expirationDateKey = "expiryDate"
        const val expiryDate = expirationDateKey
        const val dateBundleKey = expirationDateKey
        @JvmStatic fun expiryDateKey() = expirationDateKey
        @JvmStatic fun expiryKey() = expirationDateKey
        const val statusBundleKey = "statusId"
        @JvmStatic fun statusIdKey() = statusBundleKey
        @JvmStatic fun pageNumberKey() = statusBundleKey
        @JvmStatic fun cropActionKey() = "cropAction"

        // Invoice images: ViewerPageActivity's extras, and the name and path prefix of an upload.
        @JvmStatic fun imageListKey() = "images"
        @JvmStatic fun invoiceImagesExtra() = imageListKey()
        @JvmStatic fun proofDocumentsKey() = imageListKey()
        @JvmStatic fun imageTypeKey() = "status"
        @JvmStatic fun statusExtra() = imageTypeKey()
        @JvmStatic fun proofFlagKey() = imageTypeKey()
        const val image_name = "imageName"
        @JvmStatic fun nameKey() = image_name
        @JvmStatic fun imageNameKey() = image_name
        @JvmStatic fun invoiceLineItemNameKey() = image_name
        @JvmStatic fun imageName() = image_name
        const val image = "invoice_"
        @JvmStatic fun imageKey() = image
        @JvmStatic fun imagePathPrefix() = image
        // The local path of the "add image" placeholder in an image list.
        @JvmStatic fun defaultLocalPath() = ""
        const val EMPTY_IMAGE_PATH = ""
        @JvmStatic fun emptyImagePath() = EMPTY_IMAGE_PATH
        @JvmStatic fun addImagePath() = EMPTY_IMAGE_PATH
        @JvmStatic fun placeholderPath() = EMPTY_IMAGE_PATH
        @JvmStatic fun emptyLocalPath() = EMPTY_IMAGE_PATH
        @JvmStatic fun maxWidth() = 1024
        @JvmStatic fun maxHeight() = 1024

        // Stored values: the store's not-set value, and the flags written into it.
        const val defaultValue = "default"
        const val emptyValue = defaultValue
        const val DEFAULT_EXPIRY_TIME = defaultValue
        @JvmStatic fun defaultValue() = defaultValue
        @JvmStatic fun emptyValue() = defaultValue
        @JvmStatic fun getEmptyValue() = defaultValue
        @JvmStatic fun clearedValue() = defaultValue
        @JvmStatic fun noValue() = defaultValue
        const val FALSE = "false"

        // Registration status values.
        const val BankProfileStatusValid = "1"
        const val BankProfileStatusDefault = "0"
        @JvmStatic fun vehicleStatusDone() = "1"
        const val PaymentTypeId = 1

        // Payment modes of a job.
        @JvmStatic fun cashPaymentMode() = "Cash"
        @JvmStatic fun getPaymentModeCash() = cashPaymentMode()
        @JvmStatic fun paymentModeFirst() = cashPaymentMode()
        @JvmStatic fun cardPaymentMode() = "Card"
        @JvmStatic fun getPaymentModeCard() = cardPaymentMode()
        @JvmStatic fun paymentModeSecond() = cardPaymentMode()
        @JvmStatic fun walletPaymentMode() = "Wallet"
        @JvmStatic fun paymentModeThird() = walletPaymentMode()
        @JvmStatic fun getPaymentModeDebit() = "Debit"

        // Display text: separators, suffixes, error texts and highlight offsets.
        @JvmStatic fun dateTimeSeparator() = ", "
        @JvmStatic fun getDateTimeSeparator() = dateTimeSeparator()
        @JvmStatic fun separator() = " "
        const val nameSeparator = " "
        @JvmStatic fun getNameSeparator() = nameSeparator
        @JvmStatic fun expirySeparator() = ": "
        @JvmStatic fun getStatusSuffix() = " "
        @JvmStatic fun otpLabelSuffix() = " "
        @JvmStatic fun highlightStart() = 0
        @JvmStatic fun getStatusStart() = 0
        @JvmStatic fun getErrorText() = " "
        @JvmStatic fun getErrorMessage() = " "
        @JvmStatic fun invalidAddressMessage() = " "

        // FormValidator's results: valid, or why the input was refused.
        @JvmStatic fun validCode() = 0
        @JvmStatic fun requiredCode() = 1
        @JvmStatic fun blankCode() = 2
        @JvmStatic fun tooShortCode() = 3
        @JvmStatic fun invalidCode() = 4

        // The same results under the names each screen compares them by.
        @JvmStatic fun getValidCode() = validCode()
        @JvmStatic fun emptyCode() = requiredCode()
        @JvmStatic fun invalidFormatCode() = blankCode()
        @JvmStatic fun otherInvalidCode() = blankCode()
        @JvmStatic fun shortCode() = tooShortCode()
        const val codeEmpty = 1
        const val codeMalformed = 2
        const val codeTooShort = 3
        const val codeInvalid = 4
        const val invalidStatus = 1
        @JvmStatic fun requiredErrorCode() = requiredCode()
        @JvmStatic fun getInvalidCode() = requiredCode()
        @JvmStatic fun errorCodeEmpty() = requiredCode()
        @JvmStatic fun errorCodeInvalid() = blankCode()
        @JvmStatic fun errorCodeTooShort() = tooShortCode()
        @JvmStatic fun errorCodeTooLong() = invalidCode()
        @JvmStatic fun getErrorEmpty() = requiredCode()
        @JvmStatic fun getErrorInvalid() = blankCode()
        @JvmStatic fun getErrorTooShort() = tooShortCode()
        @JvmStatic fun getEmptyResult() = requiredCode()
        @JvmStatic fun getInvalidResult() = blankCode()
        @JvmStatic fun getInvalidLengthResult() = tooShortCode()
        @JvmStatic fun validationEmpty() = requiredCode()
        @JvmStatic fun validationInvalid() = blankCode()
        @JvmStatic fun validationInvalidLength() = tooShortCode()
        @JvmStatic fun resultEmpty() = requiredCode()
        @JvmStatic fun resultInvalid() = blankCode()
        @JvmStatic fun resultTooShort() = tooShortCode()
        @JvmStatic fun resultTooLong() = invalidCode()
        @JvmStatic fun passwordRequiredCode() = requiredCode()
        @JvmStatic fun passwordMissingDigitCode() = blankCode()
        @JvmStatic fun passwordTooShortCode() = tooShortCode()
        @JvmStatic fun passwordMissingSymbolCode() = invalidCode()

        // Codes of checks that no validator returns yet (flight-number mismatch, StringUtils.check*).
        @JvmStatic fun validationMismatch() = 5
        @JvmStatic fun nameErrorCode() = 6
        @JvmStatic fun fieldErrorCode() = 7
        @JvmStatic fun formatErrorCode() = 8
        @JvmStatic fun numberErrorCode() = 9

        // An adult's date of birth has no error message.
        @JvmStatic fun adultMessage(): String? = null

        // DateInputDialog's limits on the dates that can be picked.
        @JvmStatic fun getMaxToday() = 1
        @JvmStatic fun getMaxYesterday() = 2
        @JvmStatic fun getMaxCustom() = 3
        @JvmStatic fun handleUnknownOption() {}
        // Exception dates: from today up to 20 years ahead.
        @JvmStatic fun getPickerTheme() = getMaxToday()
        @JvmStatic fun getPickerStyle() = getMaxCustom()
        @JvmStatic fun getPickerThemeId() = getMaxToday()
        @JvmStatic fun getPickerStyleId() = getMaxCustom()

        // Month/year picker bounds: a vehicle's year of making, and a document's expiry.
        @JvmStatic fun getMinYear() = Calendar.getInstance().get(Calendar.YEAR) - 30
        @JvmStatic fun getMaxYear() = Calendar.getInstance().get(Calendar.YEAR)
        @JvmStatic fun initialYear() = getMinYear()
        @JvmStatic fun initialMonth() = getMaxYear()
        @JvmStatic fun minYear() = Calendar.getInstance().get(Calendar.YEAR)
        @JvmStatic fun maxYear() = Calendar.getInstance().get(Calendar.YEAR) + 30
        @JvmStatic fun yearPickerStart() = getMinYear()
        @JvmStatic fun yearPickerEnd() = maxYear()

        // Fragment transition without animation, and the result code of a deactivation logout.
        @JvmStatic fun noAnimation() = 0
        const val destroy_activity_flag = 2
    }
}
