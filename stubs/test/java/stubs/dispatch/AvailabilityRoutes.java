/*
 * Each handler below is added to the server with on(path, handler), reads the request body through
 * Req, changes the calling driver's week, deviations, rateProfiles or rateProfileSet, and answers
 * with ok or with fail code 1002. A new driver starts with seedWeek's seven all-day windows (ids
 * 41 to 47, one per day) and seedRateProfiles' three profiles, of which only Standard is global.
 * The read routes hand out Gson deep copies, and week() adds the global profile's rates to each
 * copy. As a result, changes made to an answer never reach the stored lists. Dates must be
 * dd-MM-yyyy and times ISO clock times such as "08:30"; a missing or unparseable value becomes
 * null, and the edit routes then turn that null into a 1002 failure.
 */
package stubs.dispatch;

import static stubs.dispatch.DispatchServer.fail;
import static stubs.dispatch.DispatchServer.ok;
import static stubs.dispatch.DispatchStore.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubs.dispatch.DispatchServer.Req;
import stubs.dispatch.DispatchStore.Driver;

/**
 * The dispatch stand-in's availability and rate-card routes (part of {@link DispatchServer}): the driver's weekly
 * windows ({@code driver/availability}, {@code driver/availability/day}, {@code driver/availability/edit/v2}), the
 * dated exceptions to them ({@code driver/deviation/edit}, {@code driver/deviation/delete}) and the rate-card
 * profiles ({@code driver/rateprofile}, {@code driver/rateprofile/edit}, {@code driver/rateprofile/status}). What
 * the app sends is kept on the {@link Driver}; every answer is read from there.
 */
final class AvailabilityRoutes {
    /** Days as the app numbers them (Sunday = 0 ... Saturday = 6) and the flags a weekly window carries. */
    static final String[] DAYS = {"sunDay", "monDay", "tuesDay", "wednesDay", "thursDay", "friDay", "saturDay"};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private AvailabilityRoutes() {
    }

    /** A new driver is available all day, every day, on its global profile. */
    static List<JsonObject> seedWeek() {
        List<JsonObject> week = new ArrayList<>();
        for (int day = 0; day < 7; day++) week.add(window(41 + day, day, "00:00", "23:59"));
        return week;
    }

    static List<JsonObject> seedRateProfiles() {
        List<JsonObject> profiles = new ArrayList<>();
        profiles.add(profile(22, 1, "Market Price", 2, 6.0, 1.8, false));
        profiles.add(profile(21, 11, "Standard", 1, 8.0, 2.0, true));
        profiles.add(profile(23, 12, "Airport", 3, 12.0, 2.5, false));
        return profiles;
    }

    private static JsonObject window(long id, int day, String from, String to) {
        JsonObject w = obj("driverAvailabilityId", id, "availabilityDaysOfWeekId", day, "fromTime", from, "toTime", to);
        for (int i = 0; i < 7; i++) w.addProperty(DAYS[i], i == day);
        return w;
    }

    private static JsonObject profile(long id, long rateProfileId, String name, int type, double minRate,
            double ratePerMile, boolean global) {
        return obj("driverRateProfileId", id, "rateProfileId", rateProfileId, "profileName", name, "profileType", type,
                "minRate", minRate, "ratePerMile", ratePerMile, "isGlobal", String.valueOf(global),
                "isCrossDispatchON", "False", "discountforLongDistance", 0.0);
    }

    static void register(DispatchServer server) {
        DispatchStore store = server.store();
        server.on("driver/availability", r -> ok(obj("availability", week(r.driver(), -1),
                "availabilityDeviation", deviations(r.driver(), null))));
        server.on("driver/availability/day", r -> {
            LocalDate day = date(r.str("day"));
            if (day == null) return fail(1002, "Please send the day as dd-MM-yyyy.");
            return ok(obj("availabilityForDay", week(r.driver(), day.getDayOfWeek().getValue() % 7),
                    "availabilityDeviation", deviations(r.driver(), day), "driverRateProfileEntity", global(r.driver())));
        });
        // One window a day: a save replaces the day's window, an "off" removes it.
        server.on("driver/availability/edit/v2", r -> {
            Long day = r.lng("dayno");
            if (day == null || day < 0 || day > 6) return fail(1002, "Please choose a day.");
            boolean available = bool(r, "available");
            LocalTime from = time(r.str("fromDate")), to = time(r.str("toDate"));
            if (available && (from == null || to == null || !from.isBefore(to))) return fail(1002, "Please enter a valid time.");
            List<JsonObject> week = r.driver().week;
            week.removeIf(w -> w.get(DAYS[day.intValue()]).getAsBoolean());
            if (available) week.add(window(store.newId(), day.intValue(), r.str("fromDate"), r.str("toDate")));
            return ok("Availability updated.", null);
        });
        server.on("driver/deviation/edit", r -> {
            LocalDate start = date(r.str("startDate")), end = date(r.str("endDate"));
            if (start == null || end == null) return fail(1002, "Please fill in all the required fields.");
            if (end.isBefore(start) || end.isBefore(LocalDate.now())) return fail(1002, "Please check the dates.");
            boolean available = bool(r, "isAvailable");
            LocalTime from = time(r.str("startTime")), to = time(r.str("endTime"));
            if (available && (from == null || to == null || start.equals(end) && !from.isBefore(to))) {
                return fail(1002, "Please check the times.");
            }
            List<JsonObject> deviations = r.driver().deviations;
            Long id = r.lng("availabilityDeviationId");
            JsonObject old = find(deviations, "availabilityDeviationId", id);
            if (id != null && old == null) return fail(1002, "This exception no longer exists.");
            JsonObject d = obj("availabilityDeviationId", id == null ? store.newId() : id, "startDate", r.str("startDate"),
                    "endDate", r.str("endDate"), "startTime", available ? r.str("startTime") : "00:00",
                    "endTime", available ? r.str("endTime") : "00:00", "isAvailable", available,
                    "driverRateProfileId", r.lng("driverRateProfileId"), "avlDeviationDRProfileId", r.lng("avlDeviationDRProfileId"));
            if (old != null) deviations.set(deviations.indexOf(old), d);
            else deviations.add(d);
            return ok("Exception saved.", null);
        });
        server.on("driver/deviation/delete", r -> {
            JsonObject d = find(r.driver().deviations, "availabilityDeviationId", r.lng("availabilityDeviationId"));
            if (d == null) return fail(1002, "This exception no longer exists.");
            r.driver().deviations.remove(d);
            return ok("Exception deleted.", null);
        });
        server.on("driver/rateprofile", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : r.driver().rateProfiles) {
                a.add(DispatchStore.merge(p.deepCopy(), obj("driverId", r.driver().id, "userGUID", r.driver().guid)));
            }
            return ok(a);
        });
        // The app names the profile by its rateProfileId; the global profile is the company's and stays as it is.
        server.on("driver/rateprofile/edit", r -> {
            JsonObject p = find(r.driver().rateProfiles, "rateProfileId", r.lng("rateProfileId"));
            if (p == null) return fail(1002, "Unknown rate profile.");
            if ("true".equalsIgnoreCase(DispatchStore.str(p, "isGlobal"))) return fail(1002, "The global profile cannot be changed.");
            String name = r.str("profileName");
            Double minRate = number(r, "minRate"), ratePerMile = number(r, "ratePerMile");
            if (name == null || name.isBlank() || minRate == null || minRate < 0 || ratePerMile == null || ratePerMile <= 0) {
                return fail(1002, "Please enter a valid name and rates.");
            }
            DispatchStore.merge(p, obj("profileName", name.trim(), "minRate", minRate, "ratePerMile", ratePerMile,
                    "isCrossDispatchON", r.str("isCrossDispatchON")));
            return ok("Rate profile updated.", null);
        });
        server.on("driver/rateprofile/status", r -> {
            r.driver().rateProfileSet = bool(r, "isRateProfileSet");
            return ok("Rate profile updated.", null);
        });
    }

    /** The driver's windows (on one day, or all with -1), each with the rates of the global profile. */
    private static JsonArray week(Driver d, int day) {
        JsonArray a = new JsonArray();
        JsonObject rates = global(d);
        for (JsonObject w : d.week) {
            if (day < 0 || w.get(DAYS[day]).getAsBoolean()) {
                a.add(DispatchStore.merge(w.deepCopy(), obj("profileName", rates.get("profileName"),
                        "ratePerMile", rates.get("ratePerMile"), "minRate", rates.get("minRate"),
                        "rateProfileId", rates.get("rateProfileId"), "driverRateProfileId", rates.get("driverRateProfileId"),
                        "profileType", rates.get("profileType"), "isGlobal", true)));
            }
        }
        return a;
    }

    /** The driver's exceptions (those that cover the day, or all with null). */
    private static JsonArray deviations(Driver d, LocalDate day) {
        JsonArray a = new JsonArray();
        for (JsonObject x : d.deviations) {
            if (day == null || !day.isBefore(date(DispatchStore.str(x, "startDate")))
                    && !day.isAfter(date(DispatchStore.str(x, "endDate")))) {
                a.add(x.deepCopy());
            }
        }
        return a;
    }

    private static JsonObject global(Driver d) {
        for (JsonObject p : d.rateProfiles) if ("true".equalsIgnoreCase(DispatchStore.str(p, "isGlobal"))) return p.deepCopy();
        return new JsonObject();
    }

    private static JsonObject find(List<JsonObject> list, String idKey, Long id) {
        for (JsonObject o : list) if (id != null && id.equals(DispatchStore.lng(o, idKey))) return o;
        return null;
    }

    private static boolean bool(Req r, String key) {
        JsonElement e = r.body.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    private static Double number(Req r, String key) {
        try {
            String s = r.str(key);
            return s == null ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static LocalDate date(String s) {
        try {
            return s == null ? null : LocalDate.parse(s.trim(), DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalTime time(String s) {
        try {
            return s == null ? null : LocalTime.parse(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
