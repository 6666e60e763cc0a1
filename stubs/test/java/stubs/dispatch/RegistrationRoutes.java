package stubs.dispatch;

import static stubs.dispatch.DispatchServer.array;
import static stubs.dispatch.DispatchServer.fail;
import static stubs.dispatch.DispatchServer.ok;
import static stubs.dispatch.DispatchStore.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

import stubs.dispatch.DispatchServer.Req;
import stubs.dispatch.DispatchStore.Driver;

/**
 * The dispatch stand-in's sign-up and registration routes: a sign-up makes a new driver (userStatus 3 until its
 * code is verified, registration status 0); each registration step keeps what the app sent in the driver's
 * {@code saved} object and moves its registration status on (0 driver details, 4 vehicle, 5 documents, 6-9 bank
 * and card, 1 awaiting approval once completed; 3 is approved). The vehicle brands and models are a small
 * catalogue plus those that drivers added. The bank and card step's payment routes are in {@link PaymentRoutes}. The
 * reasons a driver was deactivated (DispatchServer's deactivated/reason routes) are the documents listed under
 * "deactivated" in its saved object.
 */
final class RegistrationRoutes {
    /** Registration statuses as the app routes by them. */
    static final int DETAILS = 0, AWAITING = 1, APPROVED = 3, VEHICLE = 4, DOCUMENTS = 5, PAYMENT = 6;
    /** The documents a driver must upload (by the names the app sends); "Other Document" is optional. */
    static final String[] REQUIRED_DOCUMENTS = {"PHD Licence", "Right To Work", "DVLA Licence", "V5 Document",
            "Insurance", "PHV Licence", "MOT"};
    private static final Object[][] CATALOGUE = {
            {"Toyota", "Prius", 5, false, "Corolla", 5, false},
            {"Ford", "Galaxy", 7, false, "Mondeo", 5, false},
            {"Mercedes-Benz", "E-Class", 5, true, "V-Class", 8, true}};

    private final DispatchServer server;
    private final DispatchStore store;

    RegistrationRoutes(DispatchServer server) {
        this.server = server;
        this.store = server.store();
        server.on("public/secure/driver/profile/insert/update", this::signUp);
        server.on("user/profile/driver/insert/update", r -> {
            Driver d = r.driver();
            JsonObject profile = obj("firstName", r.str("firstName"), "lastName", r.str("lastName"),
                    "genderId", r.lng("genderId"), "dateOfBirth", r.str("dateOfBirth"),
                    "driverNationalInsuranceNumber", r.str("driverNationalInsuranceNumber"),
                    "driverDVLALicenseNumber", r.str("driverDVLALicenseNumber"), "phvLicenseNumber", r.str("phvLicenseNumber"),
                    "phvLicenseNumberExpiryDate", r.str("phvLicenseNumberExpiryDate"), "homeAddress", r.str("address"),
                    "homeStreet", r.str("street"), "homeCity", r.str("city"), "homePostcode", r.str("postcode"),
                    "homeCountryId", r.lng("countryId"), "birthAddress", r.str("birthAddress"), "birthStreet", r.str("birthStreet"),
                    "birthCity", r.str("birthCity"), "birthCountryId", r.lng("birthCountryId"), "locationId", r.lng("locationId"),
                    "licencingAuthorityId", r.lng("licencingAuthorityId"), "preferredLangIds", r.body.get("preferredLangIds"),
                    "driverReferrerCode", r.str("driverReferrerCode"), "homeTimeZone", r.str("timeZone"));
            d.firstName = r.str("firstName");
            d.lastName = r.str("lastName");
            d.saved.add("profile", profile);
            moveOn(d, VEHICLE);
            JsonObject reply = obj("driverDetailId", d.id, "userGUID", d.guid);
            if (r.str("imageName") != null) {
                long imageId = store.newId();
                String path = "drivers/" + d.id + "/profile-" + imageId + "-" + r.str("imageName");
                profile.addProperty("profileImagePath", path);
                DispatchStore.merge(reply, obj("imageId", imageId, "imageName", r.str("imageName"), "profileImagePath", path,
                        "profilePreSignedUrl", uploadUrl(path)));
            }
            return ok("Driver details saved.", reply);
        });
        server.on("user/profile/driver/get/vehicle/brands", r -> {
            String key = r.str("searchKey");
            JsonArray a = new JsonArray();
            for (Map.Entry<Long, String> b : brands().entrySet()) {
                if (key == null || b.getValue().toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) {
                    a.add(obj("vehicleBrandId", b.getKey(), "vehicleBrandName", b.getValue(), "count", models(b.getKey()).size()));
                }
            }
            return ok(DispatchServer.page(a, r.integer("offSet"), r.integer("limit")));
        });
        server.on("user/profile/driver/get/vehicle/models", r -> {
            Long brand = r.lng("vehicleBrandId");
            if (brand == null) return fail(1002, "Please select your vehicle brand.");
            String key = r.str("searchKey");
            JsonArray a = new JsonArray();
            for (JsonElement m : models(brand)) {
                String name = m.getAsJsonObject().get("modelName").getAsString().toLowerCase(Locale.ROOT);
                if (key == null || name.contains(key.toLowerCase(Locale.ROOT))) a.add(m);
            }
            return ok(DispatchServer.page(a, r.integer("offSet"), r.integer("limit")));
        });
        // A driver with no vehicle yet gets the blank record (no brand or model, no extras).
        server.on("user/profile/driver/get/vehicle/detail", r -> ok(DispatchStore.merge(obj("vehicleBrandId", 0, "vehicleModelId", 0,
                "babySeatAvailable", false, "luxuryVehicleAvailable", false, "addressSameAsDriver", false), saved(r.driver(), "vehicle"))));
        server.on("user/profile/driver/vehicle/insert/update", r -> {
            Driver d = r.driver();
            JsonObject v = r.body.deepCopy();
            // A brand or model typed in by the driver (id 0) joins the catalogue under a new id.
            if (zero(r.lng("vehicleBrandId"))) v.addProperty("vehicleBrandId", brandId(r.str("carMake")));
            if (zero(r.lng("vehicleModelId"))) {
                v.addProperty("vehicleModelId", store.newId());
                v.addProperty("addedModel", true);
            }
            v.addProperty("vehicleBrandName", r.str("carMake"));
            v.addProperty("vehicleModelName", r.str("carModel"));
            v.add("babySeatAvailable", r.body.get("babySeatAvailabe"));
            v.addProperty("vehicleDetailId", d.saved.has("vehicle") ? d.saved.getAsJsonObject("vehicle").get("vehicleDetailId").getAsLong() : store.newId());
            d.saved.add("vehicle", v);
            moveOn(d, DOCUMENTS);
            return ok("Vehicle details saved.", obj("vehicleDetailId", v.get("vehicleDetailId")));
        });
        server.on("user/profile/driver/get/documentDetail", r -> {
            Driver d = r.driver();
            JsonObject profile = saved(d, "profile"), vehicle = saved(d, "vehicle");
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : saved(d, "documents").entrySet()) {
                JsonObject doc = e.getValue().getAsJsonObject();
                if (doc.has("confirmed")) list.add(obj("imageId", doc.get("imageId"), "imageName", e.getKey(), "imagePath", doc.get("imagePath")));
            }
            return ok(obj("documentDetailList", list, "documentExpiryList", array(obj(
                    "motExpiryDate", vehicle.get("mOTExpiryDate"), "vehicleInsuranceExpiryDate", vehicle.get("vehicleInsuranceExpiryDate"),
                    "vehiclePHVLicenseExpiryDate", vehicle.get("vehiclePHVLicenseExpiryDate"),
                    "phvLicenseNumberExpiryDate", profile.get("phvLicenseNumberExpiryDate")))));
        });
        // One upload URL for each document the app names ("<imageId>|<name>|<extension>").
        server.on("user/profile/driver/insertupdate/documentDetail", r -> {
            Driver d = r.driver();
            JsonObject docs = documents(d);
            JsonArray out = new JsonArray();
            JsonElement names = r.body.get("driverDocsAry");
            if (names == null || !names.isJsonArray()) return fail(1002, "No documents named.");
            for (JsonElement e : names.getAsJsonArray()) {
                String[] part = e.getAsString().split("\\|");
                if (part.length < 3) continue;
                long imageId = store.newId();
                String path = "drivers/" + d.id + "/documents/" + imageId + "." + part[2];
                docs.add(part[1], obj("imageId", imageId, "imagePath", path));
                out.add(obj("imageId", imageId, "imageName", part[1], "imagePath", path, "mimeType", "image/" + part[2],
                        "preSignedUrl", uploadUrl(path)));
            }
            return ok(out);
        });
        server.on("user/profile/driver/update/single/document/path", r -> {
            for (Map.Entry<String, JsonElement> e : documents(r.driver()).entrySet()) {
                JsonObject doc = e.getValue().getAsJsonObject();
                if (doc.get("imageId").getAsLong() == (r.lng("imageId") == null ? -1 : r.lng("imageId"))
                        && doc.get("imagePath").getAsString().equals(r.str("imagePath"))) {
                    doc.addProperty("confirmed", store.uploads.containsKey("/upload/" + doc.get("imagePath").getAsString()));
                    return doc.get("confirmed").getAsBoolean() ? ok("Document saved.", null) : fail(1002, "The file of " + e.getKey() + " has not arrived.");
                }
            }
            return fail(1002, "Unknown document.");
        });
        server.on("user/profile/driver/insertUpdate/documentPath", r -> {
            Driver d = r.driver();
            for (String name : REQUIRED_DOCUMENTS) {
                JsonObject doc = saved(documents(d), name);
                if (!doc.has("confirmed") || !doc.get("confirmed").getAsBoolean()) return fail(1002, "Please upload your " + name + ".");
            }
            moveOn(d, PAYMENT);
            return ok("Documents saved.", null);
        });
        server.on("user/profile/driver/complete/registration", r -> {
            Driver d = r.driver();
            if (d.registrationStatus < PAYMENT || list(d, "account").size() == 0) return fail(1002, "Please add your bank details first.");
            d.registrationStatus = AWAITING;
            return ok("Your registration is complete.", null);
        });
    }

    private DispatchServer.Reply signUp(Req r) {
        String email = r.str("emailId");
        if (email == null || email.isBlank()) return fail(1002, "Please enter your email address.");
        if (store.drivers.containsKey(email.trim().toLowerCase(Locale.ROOT))) return fail(1010, "This email address is already registered.");
        Driver d = new Driver();
        d.id = store.newId();
        d.guid = "drv-" + d.id;
        d.email = email.trim();
        d.passwordHash = r.str("password");
        d.firstName = r.str("firstName");
        d.lastName = r.str("lastName");
        d.mobileNo = r.str("mobileNo");
        d.countryCode = r.str("countryCode");
        d.driverCode = "DRV" + d.id;
        d.userStatus = 3;
        d.registrationStatus = DETAILS;
        d.availabilitySet = d.rateProfileSet = d.cardRegistered = false;
        d.notificationSetting = obj("driverDetailId", d.id);
        store.drivers.put(d.email.toLowerCase(Locale.ROOT), d);
        store.newOtp(d);
        return ok("OTP sent successfully", obj("userGUID", d.guid, "userDetailId", d.id, "mobileOTPEnabled", false));
    }

    /** The registration status goes forward only (a step saved again does not move it back). */
    static void moveOn(Driver d, int next) {
        if (d.registrationStatus == DETAILS || d.registrationStatus >= VEHICLE && d.registrationStatus < next) d.registrationStatus = next;
    }

    /** The driver's list of that kind (payment sources; "deactivated", the documents an admin deactivated it for). */
    static JsonArray list(Driver d, String kind) {
        if (!d.saved.has(kind)) d.saved.add(kind, new JsonArray());
        return d.saved.getAsJsonArray(kind);
    }

    static JsonObject saved(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonObject saved(Driver d, String key) {
        return saved(d.saved, key);
    }

    private static JsonObject documents(Driver d) {
        if (!d.saved.has("documents")) d.saved.add("documents", new JsonObject());
        return d.saved.getAsJsonObject("documents");
    }

    private String uploadUrl(String path) {
        return "http://127.0.0.1:" + server.port() + "/upload/" + path;
    }

    private static boolean zero(Long id) {
        return id == null || id == 0;
    }

    /** The catalogue's brands (ids 1..) and those drivers added, by id. */
    private Map<Long, String> brands() {
        Map<Long, String> out = new java.util.TreeMap<>();
        for (int i = 0; i < CATALOGUE.length; i++) out.put(i + 1L, (String) CATALOGUE[i][0]);
        for (Driver d : store.drivers.values()) {
            JsonObject v = saved(d, "vehicle");
            if (v.has("addedModel")) out.putIfAbsent(v.get("vehicleBrandId").getAsLong(), v.get("vehicleBrandName").getAsString());
        }
        return out;
    }

    private long brandId(String name) {
        for (Map.Entry<Long, String> b : brands().entrySet()) if (b.getValue().equalsIgnoreCase(name)) return b.getKey();
        return store.newId();
    }

    /** A brand's models: the catalogue's (ids brand*10+1, +2) and those drivers added (a new brand comes with a new model). */
    private JsonArray models(long brandId) {
        JsonArray a = new JsonArray();
        if (brandId >= 1 && brandId <= CATALOGUE.length) {
            Object[] row = CATALOGUE[(int) brandId - 1];
            for (int m = 0; m < 2; m++) {
                a.add(obj("vehicleModelId", brandId * 10 + m + 1, "modelName", row[1 + m * 3], "noOfPassengers", row[2 + m * 3],
                        "yearOfRelease", "2015", "luxury", row[3 + m * 3], "luxuryPeriod", 5));
            }
        }
        for (Driver d : store.drivers.values()) {
            JsonObject v = saved(d, "vehicle");
            if (v.has("addedModel") && v.get("vehicleBrandId").getAsLong() == brandId) {
                a.add(obj("vehicleModelId", v.get("vehicleModelId"), "modelName", v.get("vehicleModelName"),
                        "noOfPassengers", v.get("numberOfSeats"), "yearOfRelease", v.get("yearOfRelease"), "luxury", false, "luxuryPeriod", 0));
            }
        }
        return a;
    }
}
