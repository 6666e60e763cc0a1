package stubs.dispatch;

import static stubs.dispatch.DispatchServer.ok;
import static stubs.dispatch.DispatchServer.page;
import static stubs.dispatch.DispatchStore.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import stubs.dispatch.DispatchStore.Trip;
import stubs.dispatch.MapsRoutes.Place;

/**
 * The job pool's filter on the dispatch stand-in: the airports and vehicle groups the filter screen offers
 * ({@code combook/driverapp/get/airport/detail/list}, {@code combook/driverapp/get/driver/vehicle/groups}) and
 * the test that a pool trip meets the filter fields the app sends with {@code get/driver/jobpoolV3/list}.
 * Airports are the places of {@link MapsRoutes} that carry an airport id.
 */
final class PoolRoutes {
    /** The vehicle groups, by id (1..). */
    static final String[] GROUPS = {"Standard", "Executive", "People carrier"};

    private PoolRoutes() {
    }

    static void register(DispatchServer server) {
        server.on("combook/driverapp/get/airport/detail/list", r -> {
            JsonArray a = new JsonArray();
            for (Place p : MapsRoutes.PLACES) {
                if (p.airportId == 0) continue;
                a.add(obj("airportDetailId", p.airportId, "airportName", p.airport, "airportCode", p.airportCode,
                        "aiportAddress", p.address(), "airportPostCode", p.postcode, "aiportLat", p.lat, "airportLang", p.lng));
            }
            return ok(a);
        });
        server.on("combook/driverapp/get/driver/vehicle/groups", r -> {
            String key = r.str("searchKey");
            JsonArray a = new JsonArray();
            for (int i = 0; i < GROUPS.length; i++) {
                if (key != null && !GROUPS[i].toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) continue;
                a.add(obj("vehicleGroupId", i + 1, "vehicleGroupName", GROUPS[i], "count", 0));
            }
            return ok(page(a, r.integer("offSet"), r.integer("limit")));
        });
    }

    static String groupName(int vehicleGroupId) {
        return vehicleGroupId >= 1 && vehicleGroupId <= GROUPS.length ? GROUPS[vehicleGroupId - 1] : "";
    }

    /** Sets the trip's ends to the places whose addresses hold from and to (null keeps an end). */
    static Trip between(Trip t, String from, String to) {
        Place a = MapsRoutes.find(from), b = MapsRoutes.find(to);
        if (a != null) {
            t.sourceAddress = a.address();
            t.sourceLat = a.lat;
            t.sourceLong = a.lng;
        }
        if (b != null) {
            t.destinationAddress = b.address();
            t.destinationLat = b.lat;
            t.destinationLong = b.lng;
        }
        t.distance = Math.round(MapsRoutes.miles(t.sourceLat, t.sourceLong, t.destinationLat, t.destinationLong) * 10) / 10.0;
        return t;
    }

    /**
     * Whether the trip meets the pool filter (NewJob): a place with its radius in miles at either end, the
     * travel dates (dd-MM-yyyy, inclusive), the kinds of trip ticked (normal, airport pickup, airport drop-off,
     * each airport kind narrowed to the airports sent), and the vehicle groups.
     */
    static boolean matches(Trip t, JsonObject f) {
        if (!near(f, "source", t.sourceLat, t.sourceLong) || !near(f, "destination", t.destinationLat, t.destinationLong)) {
            return false;
        }
        long when = DispatchStore.parse(t.travelDateTime);
        Long from = date(DispatchStore.str(f, "fromTravelDate")), to = date(DispatchStore.str(f, "toTravelDate"));
        if (from != null && when < from || to != null && when >= to + 86_400_000L) return false;
        boolean normal = flag(f, "normalTrip"), pickup = flag(f, "airportPickup"), dropOff = flag(f, "airportDropoff");
        if (normal || pickup || dropOff) {
            int src = airport(t.sourceAddress), dst = airport(t.destinationAddress);
            boolean ok = normal && src == 0 && dst == 0
                    || pickup && src != 0 && listed(f, "sourceAirportDetailIds", src)
                    || dropOff && dst != 0 && listed(f, "destinationAirportDetailIds", dst);
            if (!ok) return false;
        }
        return listed(f, "vehicleGroupIds", t.vehicleGroupId);
    }

    private static boolean near(JsonObject f, String end, double lat, double lng) {
        Double pLat = number(f, end + "Lat"), pLng = number(f, end + "Long"), radius = number(f, end + "Radius");
        if (pLat == null || pLng == null || pLat == 0 && pLng == 0) return true;
        return MapsRoutes.miles(pLat, pLng, lat, lng) <= Math.max(radius == null ? 0 : radius, 1);
    }

    private static int airport(String address) {
        Place p = MapsRoutes.find(address);
        return p == null ? 0 : p.airportId;
    }

    /** An empty or missing list lets every id through. */
    private static boolean listed(JsonObject f, String key, long id) {
        JsonElement e = f.get(key);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().isEmpty()) return true;
        for (JsonElement x : e.getAsJsonArray()) if ((long) x.getAsDouble() == id) return true;
        return false;
    }

    private static boolean flag(JsonObject f, String key) {
        return Boolean.parseBoolean(DispatchStore.str(f, key));
    }

    private static Double number(JsonObject f, String key) {
        try {
            String s = DispatchStore.str(f, key);
            return s == null ? null : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Long date(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            return format.parse(s.trim()).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
