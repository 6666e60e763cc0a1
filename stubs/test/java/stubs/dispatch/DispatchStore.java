package stubs.dispatch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

/**
 * In-memory state of the dispatch-server stand-in (see {@link DispatchServer}): the driver account it
 * knows, the sessions its logins made, the trips it offered and what the app did with them.
 * Every answer the server gives is read from here; every request that changes something writes here.
 */
public final class DispatchStore {
    /** The one driver account the stand-in knows. The app sends the password as SHA-256 hex. */
    public static final String DRIVER_EMAIL = "driver@example.com";
    public static final String DRIVER_PASSWORD = "drive1234";
    /** driverId and driverDetailId are the same number here. */
    public static final long DRIVER_ID = 501;

    /** The kill switch passes this version and any later one. */
    public static final String DEFAULT_MIN_APP_VERSION = "1.0";
    public static final String UPDATE_URL = "market://details?id=com.dorrafen.driver";

    /** Trip statuses as the app reads them. */
    public static final int TRIP_NOT_STARTED = 0, TRIP_ON_WAY = 1, TRIP_STARTED = 2, TRIP_RIDE_READY = 3,
            TRIP_COMPLETED = 4, TRIP_CANCELLED = 6;
    /** The cancel reason that reports the customer as a no-show (proof images required). */
    public static final int NO_SHOW_REASON = 36;

    /** The app parses local and UTC times alike with this pattern. */
    static final String DATE_TIME = "dd-MM-yyyy HH:mm";
    static final int TOKEN_SECONDS = 3600;

    public static final class Driver {
        public long id;
        public String guid, email, passwordHash, firstName, lastName, mobileNo, countryCode, driverCode;
        public int userStatus = 1, driverStatus = 1, registrationStatus = 3, documentStatus = 1;
        public boolean availabilitySet = true, rateProfileSet = true, cardRegistered = true;
        /** 1 = online, 2 = offline. */
        public int availability = 2;
        public String fcmToken;
        public JsonObject notificationSetting;
        /** The trip last initiated, until its feedback is sent: login reports it so the app resumes it. */
        public Long lastTripId;
        /** The one-time code last sent by e-mail (forgot password, resend), until it is used. */
        public String otp;
        /** The reason given when the driver deleted the account. */
        public String deleteReason;
        /** Weekly windows, dated exceptions and rate-card profiles, as {@link AvailabilityRoutes} keeps them. */
        public final List<JsonObject> week = AvailabilityRoutes.seedWeek(), deviations = new ArrayList<>(),
                rateProfiles = AvailabilityRoutes.seedRateProfiles();
        /** Personal details, vehicle and documents as the compliance screens show and change them. */
        public final ComplianceRoutes.Compliance compliance = new ComplianceRoutes.Compliance();
        /** What the registration steps and the payment screens saved (see RegistrationRoutes, PaymentRoutes). */
        public final JsonObject saved = new JsonObject();
    }

    public static final class Session {
        public final Driver driver;
        public final String accessToken, refreshToken;

        Session(Driver driver) {
            this.driver = driver;
            this.accessToken = UUID.randomUUID().toString();
            this.refreshToken = UUID.randomUUID().toString();
        }
    }

    /** One booking, from offer to feedback. */
    public static final class Trip {
        public long reservationId, requestId, requestOfferId, driverRequestId, tripId, paymentId;
        public Long driverId;
        /** OFFERED, DECIDE_LATER, ACCEPTED, REJECTED, POOL, EXPIRED */
        public String state;
        public int tripStatus = TRIP_NOT_STARTED;
        public String bookingId, customerFirstName = "Alex", customerLastName = "Rider",
                customerMobileNo = "7700900456", sourceAddress, destinationAddress, travelDateTime,
                paymentMode = "Cash", cancelledBy;
        public long customerId;
        public double sourceLat, sourceLong, destinationLat, destinationLong, distance, fare;
        /** paymentModeId uses the app's PaymentMode codes: 5 cash, 2 card, 1 account. */
        public int paymentModeId = 5, paymentStatus = 0, stopNo = 0, passengers = 1;
        /** A card booking's card: null while it can be charged, else why not (e.g. "DECLINED"). */
        public String cardStatus;
        /** The customer's business account (b2BAccountDetailId), which can be charged instead of the card. */
        public Long b2bAccountId;
        /** The vehicle group (PoolRoutes.GROUPS, from 1). */
        public int vehicleGroupId = 1;
        public boolean onDemand, customerFeedbackGiven;
        /** How the driver may reach the customer: a plain call, or through the masked number. */
        public boolean enableCall = true, enableCallMasking;
        public Integer rating;
        /** When the driver rated the customer, as the app sent it ("dd-MM-yyyy HH:mm:ss", local time). */
        public String feedbackAt;
        public Long pin;
        public long offeredAt = System.currentTimeMillis();
        public int offerSeconds = 60;
        /** The stops between pickup and destination, by address; stopNo counts them from 1 (32000: none left). */
        public final List<String> stops = new ArrayList<>();
        /** A shared booking's customers (SharedPassenger), by the route point where each leaves (stops.size() + 1: the destination). */
        public final Map<Integer, List<JsonObject>> sharedCustomers = new TreeMap<>();
        /** 1 while the driver is at stop stopNo, 0 while driving to it. */
        public int stopStatus;
        /** When the trip became ride ready, started and ended (ms), 0 until then. */
        public long rideReadyAt, startedAt, endedAt;
        public int freeWaitingSeconds = 300, cancelIntervalSeconds = 300;
        public double waitingChargePerMinute = 0.5;
        /** The reason and the proof images of a cancellation. */
        public Long cancelReasonId;
        public String cancelReason;
        public final List<Long> cancelProofIds = new ArrayList<>();
    }

    public String minAppVersion = DEFAULT_MIN_APP_VERSION;
    public final Map<String, Driver> drivers = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<Long, Trip> trips = new LinkedHashMap<>();
    public final List<JsonObject> notices = new ArrayList<>();
    public final List<JsonObject> chat = new ArrayList<>();
    /** The files PUT to this machine's pre-signed upload URLs, by path; a GET reads them back. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Upload slots handed out for proof images (cancellations, charges) by image id. */
    public final Map<Long, JsonObject> proofs = new LinkedHashMap<>();
    /** Additional charges the app requested (AdditionalChargeList rows). */
    public final List<JsonObject> charges = new ArrayList<>();
    /** The last DriverCurrentLocation / TripStatus payloads the app emitted. */
    public JsonObject lastLocation, lastTripStatus;
    private long nextId = 9000;

    public DispatchStore() {
        reset();
    }

    /** Back to the seeded state: one driver, no sessions, no trips. */
    public synchronized void reset() {
        minAppVersion = DEFAULT_MIN_APP_VERSION;
        drivers.clear();
        sessions.clear();
        trips.clear();
        notices.clear();
        chat.clear();
        proofs.clear();
        uploads.clear();
        charges.clear();
        lastLocation = null;
        lastTripStatus = null;
        nextId = 9000;
        Driver d = new Driver();
        d.id = DRIVER_ID;
        d.guid = "drv-" + DRIVER_ID;
        d.email = DRIVER_EMAIL;
        d.passwordHash = sha256(DRIVER_PASSWORD);
        d.firstName = "Sam";
        d.lastName = "Carter";
        d.mobileNo = "7700900123";
        d.countryCode = "+44";
        d.driverCode = "DRV" + DRIVER_ID;
        d.notificationSetting = new JsonObject();
        for (String k : new String[]{"bookingFunctionalityPush", "driverPoolOnDemandJobPush",
                "driverPoolPreBookingJobPush", "newChangeOnDemandJobPush", "newChangePreBookingJobPush"}) {
            d.notificationSetting.addProperty(k, true);
        }
        d.notificationSetting.addProperty("driverDetailId", d.id);
        PaymentRoutes.seed(d);
        drivers.put(d.email.toLowerCase(Locale.ROOT), d);
        notices.add(notice(1, "Welcome", "Drive safely.", "01-01-2024 09:00"));
    }

    static JsonObject notice(long id, String title, String content, String from) {
        return obj("announcementDetailId", id, "title", title, "content", content, "type", "INFO",
                "displayPeriodFrom", from, "displayPeriodTo", "31-12-2099 23:59", "oneTimeView", false, "viewedStatus", false);
    }

    synchronized long newId() {
        return ++nextId;
    }

    public synchronized Driver driver(long id) {
        for (Driver d : drivers.values()) if (d.id == id) return d;
        return null;
    }

    // ---- sessions

    synchronized Session login(String userName, String passwordHash) {
        Driver d = userName == null ? null : drivers.get(userName.trim().toLowerCase(Locale.ROOT));
        if (d == null || !d.passwordHash.equalsIgnoreCase(String.valueOf(passwordHash))) return null;
        return newSession(d);
    }

    synchronized Driver byGuid(String guid) {
        for (Driver d : drivers.values()) if (d.guid.equals(guid)) return d;
        return null;
    }

    /** A fresh six-digit code for the driver, as if e-mailed. */
    synchronized String newOtp(Driver d) {
        d.otp = String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1_000_000));
        return d.otp;
    }

    /** Drops the driver and its sessions. */
    synchronized void delete(Driver d) {
        drivers.values().remove(d);
        sessions.values().removeIf(s -> s.driver == d);
    }

    synchronized Session newSession(Driver d) {
        Session s = new Session(d);
        sessions.put(s.accessToken, s);
        return s;
    }

    /** The session whose access token appears in the authorization header ("<type> <token>"). */
    synchronized Session byAuthorization(String header) {
        if (header == null) return null;
        for (String part : header.trim().split("\\s+")) {
            Session s = sessions.get(part);
            if (s != null) return s;
        }
        return null;
    }

    synchronized Session renew(String refreshToken) {
        for (Session s : new ArrayList<>(sessions.values())) {
            if (s.refreshToken.equals(refreshToken)) {
                sessions.remove(s.accessToken);
                return newSession(s.driver);
            }
        }
        return null;
    }

    synchronized void logout(Driver d) {
        sessions.values().removeIf(s -> s.driver == d);
        d.availability = 2;
    }

    // ---- kill switch

    /** True when the version is missing or lower than the minimum. */
    synchronized boolean needsUpdate(String appVersion) {
        if (appVersion == null || appVersion.trim().isEmpty()) return true;
        return compareVersions(appVersion.trim(), minAppVersion) < 0;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[.\\-]"), y = b.split("[.\\-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingInt(x[i]) : 0, q = i < y.length ? leadingInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int leadingInt(String s) {
        int n = 0;
        for (char c : s.toCharArray()) {
            if (!Character.isDigit(c)) break;
            n = n * 10 + (c - '0');
        }
        return n;
    }

    // ---- trips

    /** A new booking offered to the driver; travel time minutes from now. */
    public synchronized Trip newOffer(long driverId, int minutesFromNow, boolean onDemand) {
        Trip t = newTrip(minutesFromNow);
        t.driverId = driverId;
        t.state = "OFFERED";
        t.onDemand = onDemand;
        trips.put(t.reservationId, t);
        return t;
    }

    /** A booking placed in the open job pool, for any driver to pick. */
    public synchronized Trip newPoolJob(int minutesFromNow) {
        Trip t = newTrip(minutesFromNow);
        t.state = "POOL";
        trips.put(t.reservationId, t);
        return t;
    }

    private Trip newTrip(int minutesFromNow) {
        Trip t = new Trip();
        t.reservationId = newId();
        t.requestId = newId();
        t.requestOfferId = newId();
        t.driverRequestId = newId();
        t.customerId = 700 + (t.reservationId % 100);
        t.bookingId = "BK" + t.reservationId;
        t.sourceAddress = "10 Station Road, Leeds";
        t.sourceLat = 53.7955;
        t.sourceLong = -1.5478;
        t.destinationAddress = "1 Airport Way, Leeds";
        t.destinationLat = 53.8659;
        t.destinationLong = -1.6606;
        t.distance = 9.4;
        t.fare = 24.5;
        t.travelDateTime = format(new Date(System.currentTimeMillis() + minutesFromNow * 60_000L), DATE_TIME, false);
        return t;
    }

    /** Makes the booking shared and seats a customer who leaves at its route point stopNo. */
    public synchronized void shareWith(Trip t, int stopNo, String firstName, String lastName) {
        long id = newId();
        t.sharedCustomers.computeIfAbsent(stopNo, k -> new ArrayList<>()).add(obj("tripReservationPassengerId", id,
                "customerId", id, "firstName", firstName, "lastName", lastName, "mobileNo", "77009" + id,
                "countryCode", "+44", "leadPassenger", false, "travelled", false));
    }

    synchronized Trip trip(Long reservationId, Long tripId) {
        if (reservationId != null && trips.containsKey(reservationId)) return trips.get(reservationId);
        if (tripId != null) {
            for (Trip t : trips.values()) if (t.tripId == tripId) return t;
        }
        return null;
    }

    synchronized Trip tripByRequest(Long requestId) {
        if (requestId == null) return null;
        for (Trip t : trips.values()) if (t.requestId == requestId) return t;
        return null;
    }

    synchronized boolean offerOpen(Trip t) {
        if (!"OFFERED".equals(t.state) && !"DECIDE_LATER".equals(t.state)) return false;
        if (remainingSeconds(t) < 0 && "OFFERED".equals(t.state)) {
            t.state = "EXPIRED";
            return false;
        }
        return true;
    }

    static double remainingSeconds(Trip t) {
        return t.offerSeconds - (System.currentTimeMillis() - t.offeredAt) / 1000.0;
    }

    public synchronized void accept(Trip t, Driver d) {
        t.state = "ACCEPTED";
        t.driverId = d.id;
        if (t.tripId == 0) t.tripId = newId();
        if (t.paymentId == 0) t.paymentId = newId();
    }

    synchronized List<Trip> tripsOf(Driver d, boolean upcoming) {
        List<Trip> out = new ArrayList<>();
        for (Trip t : trips.values()) {
            if (!"ACCEPTED".equals(t.state) || t.driverId == null || t.driverId != d.id) continue;
            boolean done = t.tripStatus == TRIP_COMPLETED || t.tripStatus == TRIP_CANCELLED || t.tripStatus == 5;
            if (upcoming != done) out.add(t);
        }
        out.sort((a, b) -> Long.compare(parse(a.travelDateTime), parse(b.travelDateTime)));
        if (!upcoming) java.util.Collections.reverse(out);
        return out;
    }

    /** The driver's next accepted trip that is not finished, or null. */
    synchronized Trip nextTrip(Driver d) {
        List<Trip> list = tripsOf(d, true);
        for (Trip t : list) if (t.tripStatus != TRIP_NOT_STARTED) return t;
        return list.isEmpty() ? null : list.get(0);
    }

    // ---- JSON shapes (field names from the app's model classes)

    /** PendingJobResponse / PendingJobDetailsResponse: the upcoming and completed lists, the next trip. */
    JsonObject pendingJob(Trip t) {
        JsonObject o = obj("tripReservationId", t.reservationId, "tripRequestId", t.requestId,
                "tripId", t.tripId == 0 ? null : t.tripId, "bookingId", t.bookingId, "tripStatus", t.tripStatus,
                "tripReservationStatus", "ACCEPTED".equals(t.state) ? 2 : 1,
                "sourceAddress", t.sourceAddress, "sourceLat", t.sourceLat, "sourceLong", t.sourceLong,
                "destinationAddress", t.destinationAddress, "destinationLat", t.destinationLat,
                "destinationLong", t.destinationLong, "distance", t.distance, "estimatedDriverTripFare", t.fare,
                "paymentMode", t.paymentMode, "paymentModeId", t.paymentModeId, "tripPaymentId", t.paymentId,
                "travelDateTime", t.travelDateTime, "travelDateTimeStr", t.travelDateTime,
                "utctravelDateTime", utc(t.travelDateTime), "uTCTravelDateTime", utc(t.travelDateTime),
                "sourceTimeZone", TimeZone.getDefault().getID(), "tripDirection", "ONE_WAY", "noOfStops", t.stops.size(),
                "airportTrip", false, "sharedBooking", !t.sharedCustomers.isEmpty(), "pickedFromPool", false,
                "showB2BNameToDriver", false, "showBookingTermsConditionsToDriver", false,
                "customerId", t.customerId, "customerDetailId", t.customerId,
                "customerFirstName", t.customerFirstName, "customerLastName", t.customerLastName,
                "customerMobileNo", t.customerMobileNo, "passangerCount", t.passengers, "lauggageCount", 0,
                "remarks", "", "enableInAppConversation", true, "enableCall", t.enableCall, "enableCallMasking", t.enableCallMasking,
                "customerProfileImage", "", "customerRating", 4.5, "estimatedTime", "25 mins", "flightNumber", "",
                "flightDatetime", "", "sourceAirportDetailId", 0, "destinationAirportDetailId", 0, "b2BCompanyName", "",
                "routePointsGeoJSON", "",
                "enableSMS", false, "enableSMSMasking", false, "addChargeRequestAvailable", t.tripStatus == TRIP_COMPLETED,
                "addChargeCanBeAdded", t.tripStatus == TRIP_COMPLETED, "pickupEnableBefore", 60,
                "multiStopPoints", t.sharedCustomers.isEmpty() ? stops(t) : routePoints(t));
        if (t.cancelledBy != null) o.addProperty("cancelSource", "driver".equals(t.cancelledBy) ? 2 : 1);
        return o;
    }

    /** TripDetailsResponse: trip detail upon kill, initiate, ride ready. */
    JsonObject tripDetails(Trip t) {
        long waited = t.rideReadyAt == 0 ? 0 : (System.currentTimeMillis() - t.rideReadyAt) / 1000;
        return merge(pendingJob(t), obj("tripId", t.tripId, "driverDetailId", t.driverId,
                "paymentModeStr", t.paymentMode, "paymentStatus", t.paymentStatus,
                "customerFeedBackGiven", t.customerFeedbackGiven, "driverFeedBackGiven", t.rating != null,
                "stopNo", t.stopNo, "stopNoStatus", t.stopStatus, "tripStopId", tripStopId(t),
                "enableNextStatusLocationRestriction", false, "nextStatusRadius", 500.0,
                "enableRideReadyLocationRestriction", false, "rideReadyTripStartRadius", 500.0,
                "enableDriverTripCancellation", true, "tripCancelInterval", t.cancelIntervalSeconds,
                "remainingTripCancelInterval", Math.max(0, t.cancelIntervalSeconds - waited),
                "enableWaitingTime", true, "freeWaitingTime", t.freeWaitingSeconds,
                "remainingFreeWaitingTime", Math.max(0, t.freeWaitingSeconds - waited),
                "noShowCancelReasonId", NO_SHOW_REASON, "cancelOnArrivalMaxRadius", 500.0,
                "finalRatePerMile", ratePerMile(t), "stopsArray", stops(t), "multiStopsPoints", stops(t),
                "customerLasttName", t.customerLastName, "guestTripRequestId", null, "b2BAccountDetailId", t.b2bAccountId,
                "updatedPaymentModeId", null, "updatedPaymentMode", null, "supplierId", null, "tripRouteImagePath", ""));
    }

    /** The trip's stops as MultiStops, spread evenly along the way from pickup to destination. */
    static JsonArray stops(Trip t) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < t.stops.size(); i++) a.add(point(t, i + 1, t.stops.get(i)));
        return a;
    }

    /** A shared booking's route, where its customers get in and out: the pickup (0), the stops, the destination. */
    static JsonArray routePoints(Trip t) {
        JsonArray a = new JsonArray();
        a.add(point(t, 0, t.sourceAddress));
        a.addAll(stops(t));
        a.add(point(t, t.stops.size() + 1, t.destinationAddress));
        return a;
    }

    private static JsonObject point(Trip t, int stopNo, String address) {
        double f = stopNo / (t.stops.size() + 1.0);
        return obj("stopNo", String.valueOf(stopNo), "address", address, "airportStop", false,
                "stopAirportDetailId", 0, "activeStop", 0, "isEdit", false,
                "lat", String.valueOf(t.sourceLat + f * (t.destinationLat - t.sourceLat)),
                "lng", String.valueOf(t.sourceLong + f * (t.destinationLong - t.sourceLong)),
                "tripReservationStopId", String.valueOf(t.reservationId * 100 + stopNo));
    }

    /** The leg the trip is on: one id per stop, another for the way to the destination. */
    static long tripStopId(Trip t) {
        return t.tripId * 100 + Math.min(t.stopNo, 99);
    }

    static double ratePerMile(Trip t) {
        return t.distance == 0 ? 0 : Math.round(t.fare / t.distance * 100) / 100.0;
    }

    /** NewPreBookingJob, the body of a socket offer. */
    public JsonObject offer(Trip t) {
        return merge(pendingJob(t), obj("tripRequestOfferId", t.requestOfferId,
                "tripReservationDriverRequestId", t.driverRequestId, "driverId", t.driverId,
                "driverDetailId", t.driverId, "tripType", t.onDemand ? 1 : 2, "onDemand", t.onDemand,
                "customerEmailId", "customer" + t.customerId + "@example.com", "waitingTime", t.offerSeconds,
                "remainingTime", Math.max(0, remainingSeconds(t)), "elapsedtime", 0, "insertedLocalTime", t.offeredAt,
                "estimatedTripFare", t.fare, "driverEstimatedTripFare", t.fare, "ratePerMile", 2.0, "minFare", 8.0,
                "vehicleTypeName", "Saloon", "enableDriverResponseLater", !t.onDemand, "isDriverAcceptence", true,
                "requestFromLocal", false, "requestFrom", "CUSTOMER_APP", "preSourceAddress", t.sourceAddress,
                "currentUTCTime", format(new Date(), DATE_TIME, true),
                "driverRequestExpireOnUTC", format(new Date(t.offeredAt + t.offerSeconds * 1000L), DATE_TIME, true),
                "stops", new JsonArray(), "preStops", new JsonArray()));
    }

    /** NewJobDetail, a job-pool row. */
    JsonObject poolJob(Trip t, String status) {
        return obj("tripReservationId", t.reservationId, "tripDirection", "ONE_WAY",
                "sourceAddress", t.sourceAddress, "sourcePostCode", MapsRoutes.postcode(t.sourceAddress),
                "destinationAddress", t.destinationAddress, "destinationPostCode", MapsRoutes.postcode(t.destinationAddress),
                "estimatedTripFare", t.fare, "estimatedDriverTripFare", t.fare, "status", status,
                "travelDateTime", t.travelDateTime, "travelDateTimeStr", t.travelDateTime,
                "utctravelDateTime", utc(t.travelDateTime), "pickBefore", t.travelDateTime,
                "pickBeforeDateTime", t.travelDateTime, "pickBeforeUTCDateTime", utc(t.travelDateTime),
                "currentUTCTime", format(new Date(), DATE_TIME, true), "airportTrip", false,
                "distance", t.distance, "paymentMode", t.paymentMode, "vehicleTypeName", "Saloon",
                "vehicleGroupName", PoolRoutes.groupName(t.vehicleGroupId), "sharedBooking", false, "noOfStops", 0, "isEnroute", false);
    }

    /** The {"type":..,"data":..} message the app's socket handler reads. */
    static JsonObject socketMessage(String type, JsonElement data) {
        return obj("type", type, "data", data);
    }

    /** A JSON object from key/value pairs; a null value is written as JSON null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonObject merge(JsonObject into, JsonObject more) {
        for (Map.Entry<String, JsonElement> e : more.entrySet()) into.add(e.getKey(), e.getValue());
        return into;
    }

    // ---- helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long lng(JsonObject o, String key) {
        return toLong(str(o, key));
    }

    static Long toLong(String s) {
        try {
            return s == null ? null : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String sha256(String s) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : h) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String format(Date d, String pattern, boolean utc) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        if (utc) f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static long parse(String dateTime) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.ENGLISH).parse(dateTime).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    static String utc(String localDateTime) {
        return format(new Date(parse(localDateTime)), DATE_TIME, true);
    }
}
