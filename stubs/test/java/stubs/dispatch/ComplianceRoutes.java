package stubs.dispatch;

import static stubs.dispatch.DispatchServer.fail;
import static stubs.dispatch.DispatchServer.ok;
import static stubs.dispatch.DispatchServer.page;
import static stubs.dispatch.DispatchStore.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubs.dispatch.DispatchServer.Req;
import stubs.dispatch.DispatchStore.Driver;

/**
 * Stand-in for the dispatch server's driver-compliance API ({@code api/v2/driver-compliance/drivers/...}, the
 * app's ChangeRequestApi) and for the vehicle brand and model lists it uses: the profile's basic info, the
 * personal details with their e-mail, mobile and address change requests (an e-mail or mobile change waits
 * for the one-time code the stand-in keeps in {@link Driver#otp}), the preferred languages, the vehicle
 * details with the baby-seat and cross-dispatch settings, the eight compliance documents with their expiry,
 * and their change requests: a pre-signed upload to this machine, the uploaded path, the request's details
 * and history, and the vehicle-registration (VRM) change with the documents that depend on it. Each
 * driver's state is its {@link Compliance}; every answer is read from it.
 */
public final class ComplianceRoutes {
    static final String BASE = "api/v2/driver-compliance/drivers/";
    /** Document keys as the app sends them (imageKey / documentIdentifier / documentId); 1 is the profile photo. */
    public static final int PROFILE_PHOTO = 1, VEHICLE_REGISTRATION = 2, INSURANCE = 3, PHV_LICENCE = 4, MOT = 5,
            RIGHT_TO_WORK = 6, PHD_LICENCE = 7, DVLA = 8, OTHER = 9;
    /** The document names the app matches, by key. */
    static final String[] NAMES = {null, "Profile Image", "Vehicle Registration", "Insurance",
            "Private Hire Vehicle License", "MOT", "Right To Work", "Private Hire Driver License", "DVLA License", "Others"};
    /** Change request states: 0 waits for its upload; then pending, approved, rejected, ignored. */
    public static final int AWAITING_UPLOAD = 0, PENDING = 1, APPROVED = 2, REJECTED = 3, IGNORED = 4;
    static final String[] STATES = {"Awaiting upload", "Pending", "Approved", "Rejected", "Ignored"};
    static final String DATE = "dd-MM-yyyy";

    /** One document as the driver holds it now. */
    public static final class Document {
        public String number, expiryDate = "", path, uploadedDate;

        Document(String number, String expiryDate, String path) {
            this.number = number;
            this.expiryDate = expiryDate;
            this.path = path;
            this.uploadedDate = "01-02-2024";
        }
    }

    /** A change request for a document (or the profile photo), from its pre-signed upload on. */
    public static final class Request {
        public long id, imageId;
        public int key, status = AWAITING_UPLOAD;
        public String number, expiryDate, path, requestedOn, actionOn, remarks = "";
        /** The vehicle's new details, for a vehicle-registration change. */
        public JsonObject vehicle;
        /** The vehicle-registration change that this insurance, PHV licence or MOT change belongs to. */
        public Long vrmId;
        boolean uploaded;
    }

    /** What the compliance screens show and change for one driver. */
    public static final class Compliance {
        public String dateOfBirth = "12-03-1985", nationalInsurance = "QQ123456C", homeAddress = "12 Park Row",
                homeStreet = "Park Row", homeCity = "Leeds", homePostalCode = "LS1 5HD", profileImagePath;
        public int homeCountryId = 1, locationId = 1, licencingAuthorityId = 1;
        public boolean emailVerified = true, mobileNoVerified = true, babySeat, crossDispatch;
        public final List<Integer> preferredLanguages = new ArrayList<>(List.of(1));
        /** The e-mail (2) or mobile (3) change that waits for its one-time code. */
        public JsonObject pendingChange;
        /** The address change the office has yet to verify. */
        public JsonObject addressChange;
        /** The vehicle as registered now. */
        public JsonObject vehicle = obj("vehicleRegistrationNumber", "YX21ABC", "carColour", "Silver",
                "vehicleBrandId", 1, "vehicleBrandName", "Toyota", "vehicleModelId", 11, "vehicleModelName", "Prius",
                "yearOfRelease", 2021, "numberOfSeats", 4, "registeredKeeperFirstName", "Sam",
                "registeredKeeperLastName", "Carter", "luxuryVehicleAvailable", false, "vehicleGroupName", "4 Seater");
        /** The documents by key: one valid, one about to expire and one expired among them. */
        public final Map<Integer, Document> documents = new LinkedHashMap<>();
        /** Every change request made, oldest first. */
        public final List<Request> requests = new ArrayList<>();

        public Compliance() {
            documents.put(VEHICLE_REGISTRATION, new Document("YX21ABC", "", "compliance/vehicle-registration.png"));
            documents.put(INSURANCE, new Document("INS4412", daysFromToday(120), "compliance/insurance.png"));
            documents.put(PHV_LICENCE, new Document("PHV2231", daysFromToday(10), "compliance/phv.png"));
            documents.put(MOT, new Document("MOT9087", daysFromToday(-3), "compliance/mot.png"));
            documents.put(RIGHT_TO_WORK, new Document("", "", "compliance/right-to-work.png"));
            documents.put(PHD_LICENCE, new Document("PHD7781", daysFromToday(200), "compliance/phd.png"));
            documents.put(DVLA, new Document("CARTE801015S99AB", "", "compliance/dvla.png"));
            documents.put(OTHER, new Document("", "", null));
        }

        /** The latest request for a document key that is not yet approved, or null. */
        public Request open(int key) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                Request q = requests.get(i);
                if (q.key == key && q.status != AWAITING_UPLOAD) return q.status == APPROVED ? null : q;
            }
            return null;
        }

        public Request byPath(String path) {
            for (Request q : requests) if (path.equals(q.path)) return q;
            return null;
        }

        public Request request(Long id) {
            for (Request q : requests) if (id != null && q.id == id) return q;
            return null;
        }
    }

    static String daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DATE, Locale.ENGLISH).format(c.getTime());
    }

    /** Whole days from today to the date ("dd-MM-yyyy", or "MM/yyyy" for the month's last day). */
    static int daysUntil(String date) {
        try {
            Calendar c = Calendar.getInstance();
            if (date.matches("\\d{2}/\\d{4}")) {
                c.setTime(new SimpleDateFormat("MM/yyyy", Locale.ENGLISH).parse(date));
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            } else {
                c.setTime(new SimpleDateFormat(DATE, Locale.ENGLISH).parse(date));
            }
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return (int) Math.floorDiv(c.getTimeInMillis() - today.getTimeInMillis(), TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            return 0;
        }
    }

    private final DispatchServer server;
    private final DispatchStore store;

    private ComplianceRoutes(DispatchServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(DispatchServer server) {
        new ComplianceRoutes(server).routes();
    }

    private static Compliance of(Req r) {
        return r.driver().compliance;
    }

    private void routes() {
        profileRoutes();
        vehicleRoutes();
        documentRoutes();
    }

    // ---------------------------------------------------------------- profile and personal details

    private void profileRoutes() {
        server.on(BASE + "basic-info", r -> {
            Driver d = r.driver();
            return ok(obj("driverDetailId", d.id, "firstName", d.firstName, "lastName", d.lastName,
                    "driverCode", d.driverCode, "driverAverageRating", 4.8, "imageId", 1,
                    "profileImagePath", url(of(r).profileImagePath)));
        });
        server.on(BASE + "general-details", r -> ok(generalDetails(r.driver())));
        // 1 address (verified by the office later), 2 e-mail, 3 mobile (each waits for its one-time code).
        server.on(BASE + "change-request", r -> {
            Compliance c = of(r);
            Integer type = r.integer("changeRequestType");
            if (type == null) return fail(1002, "Unknown change request.");
            if (type == 1) {
                c.addressChange = obj("homeAddress", r.str("homeAddress"), "homeStreet", r.str("homeStreet"),
                        "homeCity", r.str("homeCity"), "homeCountryId", r.integer("homeCountryId"),
                        "homePostalCode", r.str("homePostcode"), "addressVerified", false,
                        "addressVerificationStatus", PENDING, "addressVerificationStatusStr", STATES[PENDING],
                        "addressVerificationRemarks", "");
                return ok("Your address change has been sent for verification.", null);
            }
            String value = type == 2 ? r.str("email") : r.str("mobileNumber");
            if (value == null || value.isBlank()) return fail(1002, "Please enter the new value.");
            Driver owner = type == 2 ? store.drivers.get(value.trim().toLowerCase(Locale.ROOT)) : null;
            if (owner != null && owner != r.driver()) return fail(1005, "This email address is already registered.");
            c.pendingChange = obj("changeRequestType", type, "value", value.trim(), "countryCode", r.str("countryCode"));
            store.newOtp(r.driver());
            return ok(type == 2 ? "An OTP has been sent to your new email address." : "An OTP has been sent to your new mobile number.", null);
        });
        server.on(BASE + "change-request/otp", r -> {
            Compliance c = of(r);
            String value = r.str("email") == null || r.str("email").isEmpty() ? r.str("mobileNumber") : r.str("email");
            if (c.pendingChange == null || !c.pendingChange.get("value").getAsString().equals(value)) {
                return fail(1003, "There is no change waiting for an OTP.");
            }
            store.newOtp(r.driver());
            return ok("A new OTP has been sent.", null);
        });
        server.on(BASE + "change-request/confirm", r -> {
            Compliance c = of(r);
            Driver d = r.driver();
            Integer type = r.integer("changeRequestType");
            if (c.pendingChange == null || type == null || type != c.pendingChange.get("changeRequestType").getAsInt()
                    || d.otp == null || !d.otp.equals(r.str("otp"))) {
                return fail(1004, "Invalid OTP.");
            }
            String value = c.pendingChange.get("value").getAsString();
            if (type == 2) {
                store.drivers.values().remove(d);
                d.email = value;
                store.drivers.put(value.toLowerCase(Locale.ROOT), d);
                c.emailVerified = true;
            } else {
                d.mobileNo = value;
                String code = DispatchStore.str(c.pendingChange, "countryCode");
                if (code != null && !code.isEmpty()) d.countryCode = code;
                c.mobileNoVerified = true;
            }
            c.pendingChange = null;
            d.otp = null;
            return ok("Your details have been updated.", null);
        });
        server.on(BASE + "preferred-language", r -> {
            JsonElement ids = r.body.get("preferredLanguages");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
                return fail(1002, "Please select at least one language.");
            }
            Compliance c = of(r);
            c.preferredLanguages.clear();
            for (JsonElement e : ids.getAsJsonArray()) c.preferredLanguages.add(e.getAsInt());
            return ok("Preferred languages updated.", null);
        });
        // The image behind a stored path, through a (pre-signed) URL on this machine.
        server.on(BASE + "documents/path", r -> {
            String path = r.str("imagePath"), version = r.str("versionId");
            Request q = path == null ? null : of(r).byPath(path);
            // A version names one request's upload; without one the path may be any stored document.
            if (path == null || !known(of(r), path) || version != null && (q == null || !version.equals("v" + q.id))) {
                return fail(1003, "Document not found.");
            }
            return ok(obj("imagePath", path, "versionId", r.str("versionId"), "documentPreSignedURL", url(path)));
        });
    }

    private JsonObject generalDetails(Driver d) {
        Compliance c = d.compliance;
        Document phd = c.documents.get(PHD_LICENCE);
        Request photo = c.open(PROFILE_PHOTO);
        JsonArray languages = new JsonArray();
        c.preferredLanguages.forEach(languages::add);
        return obj("userDetailId", d.id, "firstName", d.firstName, "lastName", d.lastName, "driverCode", d.driverCode,
                "dateOfBirth", c.dateOfBirth, "emailId", d.email, "emailVerified", c.emailVerified,
                "countryCode", d.countryCode, "mobileNo", d.mobileNo, "mobileNoVerified", c.mobileNoVerified,
                "homeAddress", c.homeAddress, "homeStreet", c.homeStreet, "homeCity", c.homeCity,
                "homeCountryId", c.homeCountryId, "homePostalCode", c.homePostalCode, "locationId", c.locationId,
                "licencingAuthorityId", c.licencingAuthorityId, "preferredLanguages", languages,
                "phvLicenseNumber", phd.number, "phvLicenseNumberExpiryDate", phd.expiryDate,
                "driverDVLALicenseNumber", c.documents.get(DVLA).number, "driverNationalInsuranceNumber", c.nationalInsurance,
                "driverStatus", d.driverStatus, "driverStatusStr", "Active", "userStatus", d.userStatus, "imageId", 1,
                "profileImagePath", url(c.profileImagePath), "addressChangeRequestDetail", c.addressChange,
                "profileChangeRequestDetail", photo == null || photo.status == AWAITING_UPLOAD ? null : obj(
                        "imageId", photo.imageId, "imagePath", photo.path, "status", photo.status,
                        "statusStr", STATES[photo.status], "createdOn", photo.requestedOn, "actionOn", photo.actionOn,
                        "remarks", photo.remarks));
    }

    // ---------------------------------------------------------------- vehicle

    private void vehicleRoutes() {
        server.on(BASE + "vehicle-details", r -> ok(vehicleDetails(of(r))));
        server.on(BASE + "baby-seat", r -> {
            JsonElement on = r.body.get("babySeatAvailable");
            if (on == null || on.isJsonNull()) return fail(1002, "Please say whether a baby seat is on board.");
            of(r).babySeat = on.getAsBoolean();
            return ok("Vehicle details updated.", vehicleDetails(of(r)));
        });
        server.on(BASE + "cross-dispatch", r -> {
            JsonElement on = r.body.get("crossDispatch");
            if (on == null || on.isJsonNull()) return fail(1002, "Please say whether you accept cross dispatch.");
            of(r).crossDispatch = on.getAsBoolean();
            return ok("Vehicle details updated.", vehicleDetails(of(r)));
        });
    }

    private JsonObject vehicleDetails(Compliance c) {
        JsonObject v = c.vehicle;
        return DispatchStore.merge(v.deepCopy(), obj("vehicleDetailId", 71, "babySeatAvailable", c.babySeat,
                "crossDispatch", c.crossDispatch, "blackCab", false,
                "vehiclePHVLicenseNumber", c.documents.get(PHV_LICENCE).number,
                "vehiclePHVLicenseExpiryDate", c.documents.get(PHV_LICENCE).expiryDate,
                "vehicleInsuranceNumber", c.documents.get(INSURANCE).number,
                "vehicleInsuranceExpiryDate", c.documents.get(INSURANCE).expiryDate,
                "motExpiryDate", c.documents.get(MOT).expiryDate));
    }

    // ---------------------------------------------------------------- documents and their change requests

    private void documentRoutes() {
        server.on(BASE + "document-expiry/details", r -> {
            Compliance c = of(r);
            String[] fields = {null, null, "vehicleRegistrationDocument", "vehicleInsuranceDocument",
                    "vehiclePHVLicenseDocument", "motDocument", "rightToWorkDocument", "phvLicenseDocument",
                    "dvlaDocument", "otherDocument"};
            JsonObject out = obj("driverDetailId", r.driver().id);
            for (int key = VEHICLE_REGISTRATION; key <= OTHER; key++) {
                Document doc = c.documents.get(key);
                Request q = c.open(key);
                out.add(fields[key], obj("documentAvailable", doc.path != null, "expirationDate", doc.expiryDate,
                        "numberOfDaysForExpiration", doc.expiryDate.isEmpty() ? 0 : daysUntil(doc.expiryDate),
                        "changeRequestDetail", q == null ? null : obj("changeRequestId", q.id,
                                "changeRequestStatus", q.status, "changeRequestStatusStr", STATES[q.status])));
            }
            return ok(out);
        });
        server.on(BASE + "change-request/documents/pre-sign", r -> preSign(r, false));
        server.on(BASE + "change-request/document/vehicle-registration/pre-sign", r -> preSign(r, true));
        // The upload is done: the request goes to the office as pending.
        server.on(BASE + "change-request/document/path", r -> {
            Request q = of(r).request(r.lng("changeRequestId"));
            String path = r.str("imagePath");
            if (q == null || path == null || !path.equals(q.path)) return fail(1003, "Change request not found.");
            if (!store.uploads.containsKey("/upload/" + path)) return fail(1002, "The document has not been uploaded.");
            q.uploaded = true;
            q.status = PENDING;
            q.requestedOn = now();
            return ok("Document uploaded successfully.", null);
        });
        // A pending request's number and expiry, changed without a new file.
        server.on(BASE + "change-request/documents", r -> {
            Request q = of(r).request(r.lng("changeRequestId"));
            if (q == null || q.status != PENDING) return fail(1003, "There is no pending request to change.");
            q.number = r.str("documentNumber");
            q.expiryDate = r.str("documentExpiryDate");
            q.requestedOn = now();
            return ok("Change request updated.", null);
        });
        server.on(BASE + "change-request/document/vehicle-registration", r -> {
            Compliance c = of(r);
            Request q = c.request(r.lng("changeRequestId"));
            if (q == null || q.key != VEHICLE_REGISTRATION || q.status != PENDING) {
                return fail(1003, "There is no pending vehicle registration change.");
            }
            q.vehicle = vehicleFrom(r);
            q.number = DispatchStore.str(q.vehicle, "vehicleRegistrationNumber");
            q.requestedOn = now();
            return ok("Change request updated.", dependents(c, q));
        });
        server.on(BASE + "change-request/document/details", r -> {
            Integer key = r.integer("documentIdentifier");
            if (key == null || key < VEHICLE_REGISTRATION || key > OTHER) return fail(1003, "Unknown document.");
            return ok(viewDocument(of(r), key));
        });
        server.on(BASE + "change-request/document/vehicle-registration/details", r -> ok(viewDocument(of(r), VEHICLE_REGISTRATION)));
        server.on(BASE + "change-request/document/history", r -> {
            Integer key = r.integer("documentId");
            JsonArray all = new JsonArray();
            List<Request> requests = of(r).requests;
            for (int i = requests.size() - 1; i >= 0; i--) {
                Request q = requests.get(i);
                if (key == null || q.key != key || q.status == AWAITING_UPLOAD) continue;
                all.add(obj("versionId", "v" + q.id, "imageId", q.imageId, "imagePath", q.path,
                        "documentNumber", q.number, "documentExpiryDate", q.expiryDate, "uploadedOn", q.requestedOn,
                        "actionOn", q.actionOn, "status", q.status, "statusStr", STATES[q.status], "remarks", q.remarks));
            }
            return ok(page(all, r.integer("offset"), r.integer("limit")));
        });
    }

    /** A new change request (or the pending one named), with a pre-signed upload URL for its image. */
    private DispatchServer.Reply preSign(Req r, boolean vehicle) {
        Compliance c = of(r);
        Integer key = vehicle ? Integer.valueOf(VEHICLE_REGISTRATION) : r.integer("imageKey");
        if (key == null || key < PROFILE_PHOTO || key > OTHER) return fail(1003, "Unknown document.");
        Request q = c.request(r.lng("changeRequestId"));
        if (q == null || q.key != key || q.status != PENDING) {
            q = new Request();
            q.id = store.newId();
            q.key = key;
            Request vrm = key >= INSURANCE && key <= MOT ? c.open(VEHICLE_REGISTRATION) : null;
            if (vrm != null && vrm.status == PENDING) q.vrmId = vrm.id;
            c.requests.add(q);
        }
        q.imageId = store.newId();
        q.path = "compliance/" + r.driver().id + "/" + q.id + "-" + q.imageId + ".png";
        q.uploaded = false;
        if (key != PROFILE_PHOTO) {
            q.number = r.str("documentNumber");
            q.expiryDate = r.str("documentExpiryDate");
        }
        if (vehicle) {
            q.vehicle = vehicleFrom(r);
            q.number = DispatchStore.str(q.vehicle, "vehicleRegistrationNumber");
        }
        JsonObject out = obj("changeRequestId", q.id, "imageId", q.imageId, "documentPath", q.path,
                "documentURL", url(q.path));
        if (vehicle) out.add("vrmDependentDocumentList", dependents(c, q));
        return ok(out);
    }

    private static JsonObject vehicleFrom(Req r) {
        return obj("vehicleRegistrationNumber", r.str("vehicleRegistrationNumber"), "carColour", r.str("carColor"),
                "vehicleBrandId", r.lng("vehicleBrandId"), "vehicleBrandName", r.str("carMake"),
                "vehicleModelId", r.lng("vehicleModelId"), "vehicleModelName", r.str("carModel"),
                "yearOfRelease", r.integer("yearOfRelease"), "numberOfSeats", r.integer("numberOfSeats"),
                "registeredKeeperFirstName", r.str("registeredKeeperFirstName"),
                "registeredKeeperLastName", r.str("registeredKeeperLastName"),
                "luxuryVehicleAvailable", r.body.get("luxuryVehicleAvailable"));
    }

    /** The insurance, PHV licence and MOT that a vehicle-registration change asks for, with their own requests. */
    private JsonArray dependents(Compliance c, Request vrm) {
        JsonArray out = new JsonArray();
        String[] names = {"Insurance", "Private Hire Vehicle Licence", "MOT"};
        for (int key = INSURANCE; key <= MOT; key++) {
            Request q = null;
            for (Request x : c.requests) if (x.vrmId != null && x.vrmId == vrm.id && x.key == key && x.uploaded) q = x;
            out.add(obj("document", names[key - INSURANCE], "changeRequestId", q == null ? 0 : q.id,
                    "statusId", q == null ? null : q.status, "status", q == null ? "Not requested" : STATES[q.status],
                    "requestedOn", q == null ? null : q.requestedOn, "actionOn", null));
        }
        return out;
    }

    /** The document as held now and its open change request, as the upload screen reads them. */
    private JsonObject viewDocument(Compliance c, int key) {
        Document doc = c.documents.get(key);
        JsonObject active = obj("documentName", NAMES[key], "documentNumber", doc.number, "expiryDate", doc.expiryDate,
                "documentPath", url(doc.path), "imagePath", url(doc.path), "uploadedDate", doc.uploadedDate);
        if (key == VEHICLE_REGISTRATION) DispatchStore.merge(active, c.vehicle.deepCopy());
        Request q = c.open(key);
        JsonObject previous = null;
        if (q != null && q.status != AWAITING_UPLOAD) {
            previous = obj("changeRequestId", q.id, "status", q.status, "statusStr", STATES[q.status],
                    "documentName", NAMES[key], "documentNumber", q.number, "expiryDate", q.expiryDate,
                    "documentPath", url(q.path), "imagePath", url(q.path), "requestedDate", q.requestedOn,
                    "uploadedDate", q.requestedOn, "remarks", q.remarks, "actionOn", q.actionOn);
            if (q.vehicle != null) {
                DispatchStore.merge(previous, q.vehicle.deepCopy());
                previous.add("carMake", q.vehicle.get("vehicleBrandName"));
                previous.add("carModel", q.vehicle.get("vehicleModelName"));
                previous.addProperty("documentNumber", q.number);
            }
        }
        return obj("activeDocument", active, "previousDocument", previous,
                "dependentDocumentList", q != null && key == VEHICLE_REGISTRATION ? dependents(c, q) : new JsonArray());
    }

    private boolean known(Compliance c, String path) {
        for (Document d : c.documents.values()) if (path.equals(d.path) || path.equals(url(d.path))) return true;
        for (Request q : c.requests) if (path.equals(q.path) || path.equals(url(q.path))) return true;
        return path.equals(c.profileImagePath);
    }

    /** Where this machine serves a stored path (the pre-signed URLs point here too). */
    private String url(String path) {
        return path == null ? null : "http://127.0.0.1:" + server.port() + "/upload/" + path;
    }

    private static String now() {
        return DispatchStore.format(new Date(), DispatchStore.DATE_TIME, false);
    }
}
