/*
 * Registers two JSON routes on the dispatch server and serves fixed HTML pages. The notification
 * bundle lists the caller's trips whose requestOfferId equals pushNotificationId, paged by offSet
 * and limit. The customer search returns each matching customer once, and only when the country
 * code is absent or +44. servePage answers GETs for PAGES paths, naming the driver when userId is
 * given, and releases the request it consumes.
 */
package stubs.dispatch;

import static stubs.dispatch.DispatchServer.ok;
import static stubs.dispatch.DispatchServer.page;
import static stubs.dispatch.DispatchStore.obj;

import com.google.gson.JsonArray;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.util.ReferenceCountUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.dispatch.DispatchStore.Driver;
import stubs.dispatch.DispatchStore.Trip;

/**
 * The dispatch stand-in's info side: the offers bundled in one notification (a suggested offer), the customer
 * search, and the plain web pages the app opens in its WebViews under its base URL (help, about, terms, privacy,
 * contact, the registration terms and the direct-debit page).
 */
final class InfoRoutes {
    /** The pages, by path, with their headings. */
    static final Map<String, String> PAGES = Map.of("/help/", "Help & Support", "/about-us/", "About us",
            "/driver-terms-conditions/", "Driver terms and conditions", "/privacy-policy/", "Privacy policy",
            "/contactus/", "Contact us", "/user-terms-conditions/", "Terms and conditions",
            "/direct-debit.php", "Direct debit");

    private InfoRoutes() {
    }

    static void register(DispatchServer server) {
        DispatchStore store = server.store();
        // The offers one notification (pushNotificationId) suggested to this driver.
        server.on("combook/driverapp/get/notification/bundle", r -> {
            JsonArray a = new JsonArray();
            for (Trip t : store.trips.values()) {
                if (!DispatchServer.mine(r, t) || !Long.valueOf(t.requestOfferId).equals(r.lng("pushNotificationId"))) continue;
                a.add(DispatchStore.merge(store.pendingJob(t), obj("actioned", !store.offerOpen(t),
                        "pushNotificationTypeName", t.onDemand ? "On demand" : "Pre-booking", "vehicleTypeName", "Saloon",
                        "vehicleGroupName", "Standard", "smallRouteImagePath", "", "passengerCount", t.passengers,
                        "luggageCount", 0, "stopsArray", new JsonArray())));
            }
            return ok(page(a, r.integer("offSet"), r.integer("limit")));
        });
        // The customers of the stand-in's bookings whose mobile number holds the digits asked for.
        server.on("driver/customer/search", r -> {
            String mobile = String.valueOf(r.str("mobileNo")).trim(), code = r.str("countryCode");
            JsonArray a = new JsonArray();
            Set<Long> seen = new HashSet<>();
            for (Trip t : store.trips.values()) {
                if (mobile.isEmpty() || !t.customerMobileNo.contains(mobile) || !seen.add(t.customerId)) continue;
                if (code != null && !code.isBlank() && !"44".equals(code.replace("+", "").trim())) continue;
                a.add(obj("customerId", String.valueOf(t.customerId), "firstName", t.customerFirstName,
                        "lastName", t.customerLastName, "emailId", "customer" + t.customerId + "@example.com",
                        "countryCode", "+44", "mobileNo", t.customerMobileNo, "iscardRegistered", String.valueOf(t.paymentModeId == 2)));
            }
            return ok(a);
        });
    }

    /** Answers a GET for one of the pages and returns true; leaves every other request alone. */
    static boolean servePage(DispatchServer server, ChannelHandlerContext ctx, Object msg, String path) {
        if (!(msg instanceof FullHttpRequest) || !PAGES.containsKey(path)
                || !HttpMethod.GET.equals(((FullHttpRequest) msg).method())) return false;
        FullHttpRequest request = (FullHttpRequest) msg;
        try {
            String title = PAGES.get(path), text = "This page is served by the dispatch stand-in.";
            List<String> user = new QueryStringDecoder(request.uri()).parameters().get("userId");
            if (user != null) {
                Long id = DispatchStore.toLong(user.get(0));
                Driver d = id == null ? null : server.store().driver(id);
                text = d == null ? "No driver " + user.get(0) + "." : "Set up a direct debit for " + d.firstName + " " + d.lastName + ".";
            }
            byte[] bytes = ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK,
                    Unpooled.wrappedBuffer(bytes));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, "text/html; charset=utf-8");
            HttpUtil.setContentLength(response, bytes.length);
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
            server.log("GET", request.uri());
        } finally {
            ReferenceCountUtil.release(msg);
        }
        return true;
    }
}
