/*
 * Answers HTTP requests under /maps/ in the shapes of Google Maps autocomplete, geocoding and
 * directions (JSON, or XML for directions) and passes every other message on down the Netty
 * pipeline. Lookups match text against the five fixed places, case aside: find first tries an
 * address holding the text, then text holding an address. Directions parse two "lat,lng" ends into
 * one route, one leg and one step with an encoded polyline of both points. Each response closes
 * its connection, and the request is released in finally.
 */
package stubs.dispatch;

import static stubs.dispatch.DispatchStore.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.util.ReferenceCountUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the maps web services the app calls through the bases in AppConstants (string resource
 * maps_base_url): Places autocomplete ({@code GET /maps/place/autocomplete/json?input=..}), geocoding
 * ({@code GET /maps/geocode/json?address=..}) and directions ({@code GET /maps/directions/json|xml?origin=lat,lng
 * &destination=lat,lng}), on the dispatch stand-in's port. It answers in those services' shapes from the few
 * places it holds ({@link #PLACES}); a route is the straight line between its ends at 30 mph.
 */
final class MapsRoutes extends ChannelInboundHandlerAdapter {

    /** A place the stand-in knows; airports carry the id the dispatch side's airport list gives them. */
    static final class Place {
        final String number, street, city, postcode, airport, airportCode;
        final double lat, lng;
        final int airportId;

        Place(String number, String street, String city, String postcode, double lat, double lng,
              int airportId, String airport, String airportCode) {
            this.number = number;
            this.street = street;
            this.city = city;
            this.postcode = postcode;
            this.lat = lat;
            this.lng = lng;
            this.airportId = airportId;
            this.airport = airport;
            this.airportCode = airportCode;
        }

        /** As the trips and the lookup show it, e.g. "10 Station Road, Leeds". */
        String address() {
            return number + " " + street + ", " + city;
        }
    }

    static final List<Place> PLACES = List.of(
            new Place("10", "Station Road", "Leeds", "LS1 4DY", 53.7955, -1.5478, 0, null, null),
            new Place("1", "Airport Way", "Leeds", "LS19 7TU", 53.8659, -1.6606, 1, "Leeds Bradford Airport", "LBA"),
            new Place("5", "Market Street", "Bradford", "BD1 1LA", 53.7935, -1.7524, 0, null, null),
            new Place("20", "Park Row", "York", "YO1 6HT", 53.9590, -1.0870, 0, null, null),
            new Place("2", "Ringway", "Manchester", "M90 1QX", 53.3650, -2.2727, 2, "Manchester Airport", "MAN"));

    /** The place whose address holds the text (case aside), or null. */
    static Place find(String text) {
        if (text == null || text.isBlank()) return null;
        String key = text.trim().toLowerCase(Locale.ROOT);
        for (Place p : PLACES) if (p.address().toLowerCase(Locale.ROOT).contains(key)) return p;
        for (Place p : PLACES) if (key.contains(p.address().toLowerCase(Locale.ROOT))) return p;
        return null;
    }

    /** The postcode of an address: its place's, else "". */
    static String postcode(String address) {
        Place p = find(address);
        return p == null ? "" : p.postcode;
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        String uri = msg instanceof FullHttpRequest ? ((FullHttpRequest) msg).uri() : "";
        if (!uri.startsWith("/maps/")) {
            ctx.fireChannelRead(msg);
            return;
        }
        FullHttpRequest request = (FullHttpRequest) msg;
        try {
            QueryStringDecoder q = new QueryStringDecoder(uri);
            String path = q.path();
            String body, type = "application/json; charset=utf-8";
            int code = 200;
            if (path.equals("/maps/place/autocomplete/json")) {
                // Google's autocomplete searches its whole place data, but this one offers only
                // the five fixed places, and an empty input gives ZERO_RESULTS.
                body = autocomplete(param(q, "input")).toString();
            } else if (path.equals("/maps/geocode/json")) {
                body = geocode(param(q, "address")).toString();
            } else if (path.equals("/maps/directions/json")) {
                body = directions(param(q, "origin"), param(q, "destination")).toString();
            } else if (path.equals("/maps/directions/xml")) {
                body = directionsXml(directions(param(q, "origin"), param(q, "destination")));
                type = "text/xml; charset=utf-8";
            } else {
                code = 404;
                body = obj("status", "NOT_FOUND").toString();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                    HttpResponseStatus.valueOf(code), Unpooled.wrappedBuffer(bytes));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, type);
            HttpUtil.setContentLength(response, bytes.length);
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        } finally {
            ReferenceCountUtil.release(msg);
        }
    }

    private static String param(QueryStringDecoder q, String name) {
        List<String> v = q.parameters().get(name);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    /** Places autocomplete: every place whose address holds the input. */
    static JsonObject autocomplete(String input) {
        JsonArray predictions = new JsonArray();
        String key = input.trim().toLowerCase(Locale.ROOT);
        for (Place p : PLACES) {
            if (!key.isEmpty() && p.address().toLowerCase(Locale.ROOT).contains(key)) {
                predictions.add(obj("description", p.address(), "place_id", "place-" + PLACES.indexOf(p),
                        "types", DispatchServer.array(new com.google.gson.JsonPrimitive("geocode"))));
            }
        }
        return obj("predictions", predictions, "status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
    }

    /** Geocoding: the place the address names, with its parts and position. */
    static JsonObject geocode(String address) {
        Place p = find(address);
        JsonArray results = new JsonArray();
        if (p != null) {
            JsonArray parts = DispatchServer.array(part(p.number, "street_number"), part(p.street, "route"),
                    part(p.city, "locality"), part(p.postcode, "postal_code"));
            results.add(obj("address_components", parts, "formatted_address", p.address() + " " + p.postcode + ", UK",
                    "geometry", obj("location", obj("lat", p.lat, "lng", p.lng), "location_type", "ROOFTOP"),
                    "place_id", "place-" + PLACES.indexOf(p)));
        }
        return obj("results", results, "status", p == null ? "ZERO_RESULTS" : "OK");
    }

    private static JsonObject part(String name, String type) {
        return obj("long_name", name, "short_name", name, "types", DispatchServer.array(new com.google.gson.JsonPrimitive(type)));
    }

    /** Directions: one route of one leg, the straight line between the two "lat,lng" ends at 30 mph. */
    static JsonObject directions(String origin, String destination) {
        // Google routes along roads with many steps, but here the distance is the great-circle
        // line and the time assumes 30 mph, so 1 mile gives 120 seconds.
        double[] a = latLng(origin), b = latLng(destination);
        if (a == null || b == null) return obj("routes", new JsonArray(), "status", "NOT_FOUND");
        double miles = miles(a[0], a[1], b[0], b[1]);
        long seconds = Math.round(miles / 30 * 3600);
        String points = encode(a, b);
        JsonObject distance = obj("text", String.format(Locale.ROOT, "%.1f mi", miles), "value", Math.round(miles * 1609.344));
        // The text is always "mins", even "1 mins", where Google writes "1 min".
        JsonObject duration = obj("text", Math.max(1, seconds / 60) + " mins", "value", seconds);
        JsonObject step = obj("distance", distance, "duration", duration, "polyline", obj("points", points),
                "start_location", obj("lat", a[0], "lng", a[1]), "end_location", obj("lat", b[0], "lng", b[1]));
        JsonObject leg = obj("distance", distance, "duration", duration, "steps", DispatchServer.array(step),
                "start_location", obj("lat", a[0], "lng", a[1]), "end_location", obj("lat", b[0], "lng", b[1]));
        return obj("routes", DispatchServer.array(obj("legs", DispatchServer.array(leg), "overview_polyline",
                obj("points", points), "summary", "Direct")), "status", "OK");
    }

    /** The same answer as the XML form of the service gives it. */
    static String directionsXml(JsonObject json) {
        // Google's XML also carries steps, locations and a summary, but this one writes only the
        // status and, for each route, the first leg's duration, distance and overview points.
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><DirectionsResponse><status>")
                .append(json.get("status").getAsString()).append("</status>");
        for (var route : json.getAsJsonArray("routes")) {
            JsonObject leg = route.getAsJsonObject().getAsJsonArray("legs").get(0).getAsJsonObject();
            x.append("<route><leg>");
            for (String k : new String[]{"duration", "distance"}) {
                JsonObject v = leg.getAsJsonObject(k);
                x.append('<').append(k).append("><value>").append(v.get("value").getAsLong()).append("</value><text>")
                        .append(v.get("text").getAsString()).append("</text></").append(k).append('>');
            }
            x.append("</leg><overview_polyline><points>")
                    .append(route.getAsJsonObject().getAsJsonObject("overview_polyline").get("points").getAsString())
                    .append("</points></overview_polyline></route>");
        }
        return x.append("</DirectionsResponse>").toString();
    }

    private static double[] latLng(String s) {
        String[] parts = s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The encoded-polyline form of a line through the points. */
    static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
