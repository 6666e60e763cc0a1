/*
 * Runs one netty-socketio server whose pipeline gets two extra handlers ahead of the socket.io
 * packet handler, so HTTP requests under the API prefixes are answered here from a path-keyed
 * route table and the rest is passed along the pipeline. Routes are lambdas registered through
 * on() in the constructor; answer() resolves the session, then runs the route while holding the
 * store's monitor, which the push methods and the socket listeners that change the store also
 * take. Before the first start(), pushes are dropped and offers never lapse; stop() also clears
 * the chat-room event names, so the next server registers those listeners again.
 */
package stubs.dispatch;

import static stubs.dispatch.DispatchStore.obj;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.BroadcastOperations;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import stubs.dispatch.DispatchStore.Driver;
import stubs.dispatch.DispatchStore.Session;
import stubs.dispatch.DispatchStore.Trip;

/**
 * Stand-in for the dispatch server the driver app talks to (base_url http://127.0.0.1:8089/), for the
 * tests and the start command. One port serves both sides, as the app expects:
 * <ul>
 * <li>HTTP: POST {@code /dispatch/<path>} (PublicApi paths {@code public/secure/...} with header OT_TOKEN,
 * the other APIs with {@code authorization: <token_type> <access_token>} from a login), and
 * {@code /chat/<path>}, {@code /call/<path>} (MaskingApi). Answers are the envelope
 * {@code {"status":1000,"message":..,"data":..}}; an unknown session gets HTTP 401 (but {@code logout/driver}, which
 * names its driver by userGUID). The pre-signed URLs handed out point at {@code /upload/<path>}: a PUT there keeps
 * the file, a GET serves it back.</li>
 * <li>HTTP GET: a plain page for each web page the app opens under its base URL ({@link InfoRoutes}).</li>
 * <li>HTTP GET {@code /maps/...}: the maps web services (Places autocomplete, geocoding, directions), see
 * {@link MapsRoutes}.</li>
 * <li>socket.io (Engine.IO v3, path /socket.io) through netty-socketio: the dispatch socket
 * ({@code Room_DriverPool}, {@code DriverCurrentLocation}, {@code TripStatus} in; offers and trip events out
 * as {@code {"type":..,"data":..}}) and the chat socket ({@code join-room}, {@code chat-room/<roomId>}).</li>
 * </ul>
 * State lives in {@link DispatchStore}; every answer is read from it. Tests call {@link #start(int)},
 * {@link #stop()} (about 5 s: netty's graceful shutdown), {@link #reset()}, {@link #store()} and the push
 * methods ({@link #offerTrip}, {@link #addPoolJob}, {@link #cancelByCustomer}, {@link #sendPin},
 * {@link #announce}, {@link #push}, {@link #customerSays}).
 */
public final class DispatchServer {
    public static final int DEFAULT_PORT = 8089;
    private static final int OK = 1000;

    private final DispatchStore store = new DispatchStore();
    private final ObjectMapper jackson = new ObjectMapper();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> chatEvents = new HashSet<>();
    private SocketIOServer io;
    private ScheduledExecutorService timer;
    private int port;
    /** Prints each request and push to stdout (the start command turns it on). */
    public volatile boolean verbose;

    public static void main(String[] args) throws InterruptedException {
        DispatchServer server = new DispatchServer();
        server.verbose = true;
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("dispatch stand-in on http://127.0.0.1:" + server.port + "/  driver "
                + DispatchStore.DRIVER_EMAIL + " / " + DispatchStore.DRIVER_PASSWORD);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    public DispatchServer() {
        publicRoutes();
        commonRoutes();
        secureRoutes();
        jobRoutes();
        maskingRoutes();
        // Route groups kept in files of their own (same package) register below through on(path, route).
        AvailabilityRoutes.register(this);
        ComplianceRoutes.register(this);
        TripRoutes.register(this);
        InfoRoutes.register(this);
        new RegistrationRoutes(this);
        new PaymentRoutes(this);
        PoolRoutes.register(this);
    }

    public DispatchStore store() {
        return store;
    }

    public int port() {
        return port;
    }

    /** Back to the seeded state without restarting (cheaper than stop/start between tests). */
    /** Forgets what the app sent and drops the sockets of earlier runs, so their screens hear no more pushes. */
    public void reset() {
        store.reset();
        if (io != null) io.getAllClients().forEach(c -> c.disconnect());
    }

    public synchronized void start(int port) {
        if (io != null) throw new IllegalStateException("already started");
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        // Long-polling only: the app's socket.io client (0.6.0) can drop a message it sends while it upgrades to a
        // websocket, and a lost Room_DriverPool leaves the app out of its room.
        config.setTransports(Transport.POLLING);
        SocketIOServer server = new SocketIOServer(config);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                // After the HTTP codec, aggregator and encoder; ahead of netty-socketio's own handlers.
                pipeline.addBefore(PACKET_HANDLER, "dispatchHttp", new HttpApi());
                pipeline.addBefore(PACKET_HANDLER, "maps", new MapsRoutes());
            }
        });
        socketEvents(server);
        server.start();
        io = server;
        this.port = port;
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "dispatch-timer");
            t.setDaemon(true);
            return t;
        });
    }

    public synchronized void stop() {
        if (io == null) return;
        timer.shutdownNow();
        io.stop();
        io = null;
        synchronized (chatEvents) {
            chatEvents.clear();
        }
    }

    // ---------------------------------------------------------------- pushes (socket side, out)

    /**
     * Offers a new booking to a driver (COM_BOOK_DRIVER_REQUEST_MANUAL, or
     * COM_BOOK_ONDEMAND_DRIVER_REQUEST_MANUAL). Unanswered after offerSeconds, it lapses with
     * COM_BOOK_DRIVER_REJECT_AUTO.
     */
    public JsonObject offerTrip(long driverId, int minutesFromNow, boolean onDemand, int offerSeconds) {
        Trip t;
        JsonObject offer;
        synchronized (store) {
            t = store.newOffer(driverId, minutesFromNow, onDemand);
            t.offerSeconds = offerSeconds;
            offer = store.offer(t);
        }
        push(driverId, onDemand ? "COM_BOOK_ONDEMAND_DRIVER_REQUEST_MANUAL" : "COM_BOOK_DRIVER_REQUEST_MANUAL", offer);
        ScheduledExecutorService clock = timer;
        if (clock != null) {
            clock.schedule(() -> {
                boolean lapsed;
                synchronized (store) {
                    lapsed = "OFFERED".equals(t.state);
                    if (lapsed) t.state = "EXPIRED";
                }
                if (lapsed) push(driverId, "COM_BOOK_DRIVER_REJECT_AUTO", obj("tripReservationId", t.reservationId,
                        "tripReservationDriverRequestId", t.driverRequestId, "type", "COM_BOOK_DRIVER_REJECT_AUTO"));
            }, offerSeconds, TimeUnit.SECONDS);
        }
        return offer;
    }

    /** A pre-booking 90 minutes ahead for the seeded driver, open for 60 s. */
    public JsonObject offerTrip() {
        return offerTrip(DispatchStore.DRIVER_ID, 90, false, 60);
    }

    /** Puts a booking in the open job pool and tells every connected driver (PUSH_JOB_SYSTEM on driverJobPool). */
    public JsonObject addPoolJob(int minutesFromNow) {
        return addPoolJob(minutesFromNow, null, null);
    }

    /** The same, between the places of the maps stand-in whose addresses hold from and to (null: the default end). */
    public JsonObject addPoolJob(int minutesFromNow, String from, String to) {
        JsonObject row;
        synchronized (store) {
            row = store.poolJob(PoolRoutes.between(store.newPoolJob(minutesFromNow), from, to), "ADD_JOB");
        }
        broadcast("driverJobPool", DispatchStore.socketMessage("PUSH_JOB_SYSTEM", row));
        return row;
    }

    /** The customer cancels: TRIP RESERV CANC BY CUST, then COM_BOOK_CANCEL_TRIP_MANUAL. */
    public void cancelByCustomer(long reservationId) {
        Trip t;
        synchronized (store) {
            t = existing(reservationId);
            t.tripStatus = DispatchStore.TRIP_CANCELLED;
            t.cancelledBy = "customer";
        }
        if (t.driverId == null) return;
        push(t.driverId, "TRIP RESERV CANC BY CUST", obj("tripReservationId", t.reservationId));
        push(t.driverId, "COM_BOOK_CANCEL_TRIP_MANUAL", obj("tripReservationId", t.reservationId,
                "driverId", t.driverId, "status", "BOOKING_CANCELLED", "sourceAddress", t.sourceAddress,
                "destinationAddress", t.destinationAddress, "travelDateTime", t.travelDateTime));
    }

    /** Sends the trip PIN (COM_TRIP_PIN_REQUEST_MANUAL); pin/validate checks against it. */
    public void sendPin(long reservationId, long pin) {
        Trip t;
        synchronized (store) {
            t = existing(reservationId);
            t.pin = pin;
        }
        push(t.driverId, "COM_TRIP_PIN_REQUEST_MANUAL", obj("tripId", t.tripId, "tripReservationId", t.reservationId,
                "pinNumber", pin, "pinForStatus", DispatchStore.TRIP_STARTED, "pinValidUpto", 600,
                "type", "COM_TRIP_PIN_REQUEST_MANUAL"));
    }

    /** A new notice on the board, announced to everyone (DRIVER_ANNOUNCEMENT). */
    public JsonObject announce(String title, String content) {
        JsonObject n;
        synchronized (store) {
            n = DispatchStore.notice(store.newId(), title, content, DispatchStore.format(new Date(), DispatchStore.DATE_TIME, false));
            store.notices.add(0, n);
        }
        broadcast("driverJobPool", DispatchStore.socketMessage("DRIVER_ANNOUNCEMENT", n));
        return n;
    }

    /**
     * Sends a {"type":..,"data":..} message to one driver: booking events on sio-combooking/driver/id,
     * job-pool events on driverJobPool/id. Goes to the sockets that joined with Room_DriverPool, or to all
     * sockets when none did (the event name still names the driver).
     */
    public void push(long driverId, String type, JsonElement data) {
        String event = (type.startsWith("COM_") || type.startsWith("TRIP ") || type.equals("CHANGETOCASH")
                ? "sio-combooking/driver/" : "driverJobPool/") + driverId;
        SocketIOServer server = io;
        if (server == null) return;
        BroadcastOperations room = server.getRoomOperations("driver/" + driverId);
        (room.getClients().isEmpty() ? server.getBroadcastOperations() : room)
                .sendEvent(event, toJackson(DispatchStore.socketMessage(type, data)));
        log("socket", event + " " + type);
    }

    /** Whether a socket of this driver joined its room (Room_DriverPool), so pushes reach it. */
    public boolean listening(long driverId) {
        SocketIOServer server = io;
        return server != null && !server.getRoomOperations("driver/" + driverId).getClients().isEmpty();
    }

    /** Whether a socket is still in this chat room (it joined with join-room and has not left). */
    public boolean chatting(String roomId) {
        SocketIOServer server = io;
        return server != null && !server.getRoomOperations("chat/" + roomId).getClients().isEmpty();
    }

    /** A customer's chat message into a room (chat-room/roomId). */
    public void customerSays(String roomId, String text) {
        JsonObject m = chatMessage(roomId, customerOf(roomId), text, "");
        SocketIOServer server = io;
        if (server != null) server.getRoomOperations("chat/" + roomId).sendEvent("chat-room/" + roomId, toJackson(m));
    }

    private void broadcast(String event, JsonObject message) {
        SocketIOServer server = io;
        if (server != null) server.getBroadcastOperations().sendEvent(event, toJackson(message));
        log("socket", event + " " + message.get("type").getAsString());
    }

    Trip existing(long reservationId) {
        Trip t = store.trip(reservationId, null);
        if (t == null) throw new IllegalArgumentException("no trip " + reservationId);
        return t;
    }

    private Object toJackson(JsonElement json) {
        try {
            return jackson.readTree(json.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject fromJackson(Object data) {
        try {
            JsonElement e = JsonParser.parseString(data instanceof String ? (String) data : jackson.writeValueAsString(data));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    // ---------------------------------------------------------------- socket side, in

    private void socketEvents(SocketIOServer server) {
        server.addEventListener("Room_DriverPool", Object.class, (client, data, ack) -> {
            String id = String.valueOf(data).trim();
            if (id.matches("\\d+")) client.joinRoom("driver/" + id);
            log("socket", "Room_DriverPool " + id);
        });
        server.addEventListener("DriverCurrentLocation", Object.class, (client, data, ack) -> {
            synchronized (store) {
                store.lastLocation = fromJackson(data);
            }
        });
        server.addEventListener("TripStatus", Object.class, (client, data, ack) -> {
            synchronized (store) {
                store.lastTripStatus = fromJackson(data);
            }
            log("socket", "TripStatus " + data);
        });
        // Chat: the room id is "<tripReservationId>_<driver id>_<userKeyId>"; the transport carries the
        // login's authorization header.
        server.addEventListener("join-room", Object.class, (client, data, ack) -> {
            String roomId = DispatchStore.str(fromJackson(data), "roomId");
            Session s = store.byAuthorization(client.getHandshakeData().getHttpHeaders().get("authorization"));
            JsonObject reply;
            if (s == null || roomId == null || roomId.isEmpty()) {
                reply = obj("status", 6005, "message", s == null ? "Unauthorized" : "roomId is required");
            } else {
                client.joinRoom("chat/" + roomId);
                listenOnChatRoom(server, roomId);
                reply = obj("status", OK, "message", "Joined", "dispatcher", "driver-" + s.driver.id,
                        "client", customerOf(roomId), "time", now(), "success", true);
            }
            if (ack.isAckRequested()) ack.sendAckData(toJackson(reply));
        });
    }

    private void listenOnChatRoom(SocketIOServer server, String roomId) {
        String event = "chat-room/" + roomId;
        synchronized (chatEvents) {
            if (!chatEvents.add(event)) return;
        }
        server.addEventListener(event, Object.class, (SocketIOClient client, Object data, AckRequest ack) -> {
            JsonObject body = fromJackson(data);
            JsonObject m = chatMessage(roomId, DispatchStore.str(body, "senderId"), DispatchStore.str(body, "message"),
                    DispatchStore.str(body, "attachmentUrl"));
            if (ack.isAckRequested()) ack.sendAckData(toJackson(obj("status", OK, "message", "Sent", "messageId", m.get("messageId"))));
            server.getRoomOperations("chat/" + roomId).sendEvent(event, toJackson(m));
        });
    }

    private String customerOf(String roomId) {
        Trip t = store.trip(DispatchStore.toLong(roomId.split("_")[0]), null);
        return "customer-" + (t == null ? 0 : t.customerId);
    }

    private JsonObject chatMessage(String roomId, String senderId, String text, String attachmentUrl) {
        synchronized (store) {
            JsonObject m = obj("roomId", roomId, "messageId", String.valueOf(store.newId()), "senderId", senderId,
                    "message", text, "attachmentUrl", attachmentUrl == null ? "" : attachmentUrl, "time", now(),
                    "timeString", new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date()), "viewType", 1);
            store.chat.add(m);
            return m;
        }
    }

    // ---------------------------------------------------------------- HTTP side

    /** One request as the routes see it. */
    static final class Req {
        String path;
        JsonElement raw;
        JsonObject body;
        Session session;

        Driver driver() {
            return session.driver;
        }

        String str(String key) {
            return DispatchStore.str(body, key);
        }

        Long lng(String key) {
            return DispatchStore.lng(body, key);
        }

        Integer integer(String key) {
            Long l = lng(key);
            return l == null ? null : l.intValue();
        }
    }

    static final class Reply {
        final int code;
        final JsonObject body;
        /** A stored file, sent as it is instead of a body. */
        byte[] bytes;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }

        Reply with(String key, Object value) {
            DispatchStore.merge(body, obj(key, value));
            return this;
        }
    }

    interface Route {
        Reply handle(Req r);
    }

    /** Answers /dispatch/, /chat/, /call/ and /upload/; passes everything else on to netty-socketio. */
    private final class HttpApi extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            String path = msg instanceof FullHttpRequest ? new QueryStringDecoder(((FullHttpRequest) msg).uri()).path() : "";
            if (InfoRoutes.servePage(DispatchServer.this, ctx, msg, path)) return;
            if (!path.matches("/(dispatch|chat|call|upload)/.*")) {
                ctx.fireChannelRead(msg);
                return;
            }
            FullHttpRequest request = (FullHttpRequest) msg;
            try {
                Reply reply = answer(request, path);
                byte[] bytes = reply.bytes != null ? reply.bytes
                        : reply.body == null ? new byte[0] : reply.body.toString().getBytes(StandardCharsets.UTF_8);
                FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                        HttpResponseStatus.valueOf(reply.code), Unpooled.wrappedBuffer(bytes));
                response.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=utf-8");
                HttpUtil.setContentLength(response, bytes.length);
                boolean keepAlive = HttpUtil.isKeepAlive(request);
                HttpUtil.setKeepAlive(response, keepAlive);
                ChannelFuture written = ctx.writeAndFlush(response);
                if (!keepAlive) written.addListener(ChannelFutureListener.CLOSE);
            } finally {
                ReferenceCountUtil.release(msg);
            }
        }
    }

    private Reply answer(FullHttpRequest request, String path) {
        if (path.startsWith("/upload/")) {
            // Pre-signed upload URLs handed out below point here: a PUT keeps the file, a GET reads it back.
            log(request.method().name(), path + " " + request.content().readableBytes() + " bytes");
            Reply reply = new Reply(200, null);
            synchronized (store) {
                if (HttpMethod.PUT.equals(request.method())) store.uploads.put(path, ByteBufUtil.getBytes(request.content()));
                else reply.bytes = store.uploads.get(path);
            }
            return reply;
        }
        Req r = new Req();
        r.path = path.startsWith("/dispatch/") ? path.substring("/dispatch/".length()) : path.substring(1);
        String text = request.content().toString(StandardCharsets.UTF_8);
        if (!HttpMethod.POST.equals(request.method())) return logged(r, new Reply(405, envelope(405, "Method not allowed", null)));
        try {
            r.raw = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return logged(r, new Reply(400, envelope(400, "Malformed JSON", null)));
        }
        r.body = r.raw.isJsonObject() ? r.raw.getAsJsonObject() : new JsonObject();
        Route route = routes.get(r.path.endsWith("/get/api/configuration") ? "*/get/api/configuration" : r.path);
        if (route == null) {
            System.err.println("[dispatch stand-in] no route for POST " + path + " " + text);
            return new Reply(404, envelope(404, "Not found: " + r.path, null));
        }
        if (r.path.startsWith("public/secure/")) {
            String ot = request.headers().get("OT_TOKEN");
            if (ot == null || ot.isBlank()) return logged(r, unauthorized());
        } else {
            r.session = store.byAuthorization(request.headers().get("authorization"));
            // A logout names its driver by userGUID: the app drops its token while the request is on its way.
            if (r.session == null && !r.path.equals("logout/driver")) return logged(r, unauthorized());
        }
        Reply reply;
        synchronized (store) {
            reply = route.handle(r);
        }
        return logged(r, reply);
    }

    private Reply logged(Req r, Reply reply) {
        if (verbose) {
            String s = reply.body == null ? "" : reply.body.toString();
            log("POST", r.path + " " + r.raw + " -> " + reply.code + " " + (s.length() > 300 ? s.substring(0, 300) + "..." : s));
        }
        return reply;
    }

    void log(String kind, String what) {
        if (verbose) System.out.println("[dispatch] " + kind + " " + what);
    }

    static JsonObject envelope(int status, String message, JsonElement data) {
        return obj("status", status, "message", message, "data", data);
    }

    static Reply unauthorized() {
        return new Reply(401, envelope(401, "Your session has expired. Please log in again.", null));
    }

    static Reply ok(JsonElement data) {
        return ok("Success", data);
    }

    static Reply ok(String message, JsonElement data) {
        return new Reply(200, envelope(OK, message, data));
    }

    static Reply fail(int status, String message) {
        return new Reply(200, envelope(status, message, null));
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    // ---------------------------------------------------------------- PublicApi (header OT_TOKEN)

    private void publicRoutes() {
        // Version gate: appURL null lets the app go on; a URL makes it show the forced update.
        on("public/secure/killswitch/appversion", r -> ok(obj(
                "appURL", store.needsUpdate(r.str("appVersion")) ? DispatchStore.UPDATE_URL : null,
                "minimumVersion", store.minAppVersion)));
        on("public/secure/driver/login", r -> {
            Session s = store.login(r.str("userName"), r.str("password"));
            if (s == null) return fail(1001, "Invalid email or password.");
            Driver d = s.driver;
            JsonElement device = r.body.get("deviceDetail");
            d.fcmToken = device != null && device.isJsonObject()
                    ? DispatchStore.str(device.getAsJsonObject(), "deviceRegistrationToken") : null;
            return ok("Login successful", obj("userGUID", d.guid, "userStatus", d.userStatus,
                    "driverStatus", d.driverStatus, "documentStatus", d.documentStatus,
                    "driverRegistrationStatus", d.registrationStatus, "driverDetailId", d.id,
                    "driverAvailabilitySet", d.availabilitySet, "driverRateProfileSet", d.rateProfileSet,
                    "driverCardRegistered", d.cardRegistered, "isFirstLogin", false,
                    "driverLastTripId", d.lastTripId,
                    "oAuthResponse", oauth(s), "systemCurrentTime", now()));
        });
        on("public/secure/user/newtoken", r -> {
            Session s = store.renew(r.str("refreshToken"));
            return s == null ? unauthorized() : ok(obj("oAuthResponse", oauth(s), "systemCurrentTime", now()));
        });
        on("public/secure/driver/forgot/password", r -> {
            String email = r.str("emailId");
            Driver d = email == null ? null : store.drivers.get(email.trim().toLowerCase(Locale.ROOT));
            if (d == null) return fail(1003, "No driver is registered with this email address.");
            store.newOtp(d);
            return ok("An OTP has been sent to your email address.", obj("userGUID", d.guid));
        });
        on("public/secure/driver/profile/generate/otp", r -> {
            Driver d = store.byGuid(String.valueOf(r.str("userGUID")));
            if (d == null) return fail(1003, "Unknown user.");
            store.newOtp(d);
            return ok("A new OTP has been sent.", null);
        });
        on("public/secure/driver/profile/validate/otp", r -> {
            Driver d = store.byGuid(String.valueOf(r.str("userGUID")));
            if (d == null || d.otp == null || !d.otp.equals(r.str("otp"))) return fail(1004, "Invalid OTP.");
            if (d.userStatus == 3) d.userStatus = 1; // a new sign-up is verified
            return ok("OTP verified successfully", null);
        });
        on("public/secure/driver/reset/password", r -> {
            Driver d = store.byGuid(String.valueOf(r.str("userGUID")));
            if (d == null || d.otp == null || !d.otp.equals(r.str("otp"))) return fail(1004, "Invalid OTP.");
            String next = r.str("newPassword");
            if (next == null || next.isEmpty()) return fail(1002, "Please enter a new password.");
            d.passwordHash = next;
            d.otp = null;
            return ok("Your password has been reset.", null);
        });
    }

    private static JsonObject oauth(Session s) {
        return obj("access_token", s.accessToken, "token_type", "bearer", "refresh_token", s.refreshToken,
                "expires_in", DispatchStore.TOKEN_SECONDS, "scope", "driver");
    }

    // ---------------------------------------------------------------- CommonApi

    private void commonRoutes() {
        on("logout/driver", r -> {
            Driver d = store.byGuid(String.valueOf(r.str("userGUID")));
            if (d == null) return fail(1003, "Unknown user.");
            store.logout(d);
            return ok("Logged out", null);
        });
        on("password/change", r -> {
            Driver d = r.driver();
            if (!d.passwordHash.equalsIgnoreCase(String.valueOf(r.str("oldPassword")))) {
                return fail(1026, "Your current password is incorrect.");
            }
            String next = r.str("newPassword");
            if (next == null || next.isEmpty()) return fail(1002, "Please enter a new password.");
            d.passwordHash = next;
            return ok("Password changed successfully.", null);
        });
        on("get/booking/TermsAndConditions", r -> {
            Trip t = store.trip(r.lng("tripReservationId"), null);
            if (t == null) return fail(1002, "Booking not found.");
            return ok(obj("bookingTermsConditions", "Booking " + t.bookingId + ": wait up to 5 minutes at the pickup."));
        });
        on("user/profile/driver/get/deactivated/reason", r -> ok(RegistrationRoutes.list(r.driver(), "deactivated")));
        on("user/profile/driver/get/deactivated/reason/v2", r -> ok(RegistrationRoutes.list(r.driver(), "deactivated")));
        on("user/profile/driver/delete", r -> {
            Driver d = r.driver();
            if (!d.passwordHash.equalsIgnoreCase(String.valueOf(r.str("password")))) {
                return fail(1219, "The password is incorrect.");
            }
            d.deleteReason = r.str("deleteReason");
            store.delete(d);
            return ok("Account deleted.", null);
        });
    }

    // ---------------------------------------------------------------- SecureApi

    private void secureRoutes() {
        on("*/get/api/configuration", r -> ok(array(
                obj("configurationId", 1, "key", "google-api-key", "value", "stub-maps-key"),
                obj("configurationId", 2, "key", "stripe-api-key", "value", "pk_test_stub"))));
        on("user/profile/get/driver/reg/status", r -> {
            Driver d = r.driver();
            return ok(obj("userStatus", d.userStatus, "driverStatus", d.driverStatus,
                    "driverRegistrationStatus", d.registrationStatus,
                    "registrationStatusStr", d.registrationStatus == 3 ? "Approved" : "Pending", "driverCode", d.driverCode,
                    "supportEmailId", "support@example.com", "supportPhoneNo", "+441130000000",
                    "bankAccountAdded", true, "bankAccountVerified", true));
        });
        on("driver/card/get", r -> ok(PaymentRoutes.cardOnFile(r.driver())));
        on("user/profile/get/driver/profile", r -> {
            Driver d = r.driver();
            return ok(DispatchStore.merge(obj("firstName", d.firstName, "lastName", d.lastName, "mobileNo", d.mobileNo, "emailId", d.email,
                    "countryCode", d.countryCode, "driverCode", d.driverCode, "userStatus", d.userStatus,
                    "registrationStatus", d.registrationStatus, "driverStatus", d.driverStatus), RegistrationRoutes.saved(d, "profile")));
        });
        on("driver/profile", r -> {
            Driver d = r.driver();
            return ok(obj("userId", d.id, "firstName", d.firstName, "lastName", d.lastName, "mobileNo", d.mobileNo,
                    "countryCode", d.countryCode, "emailId", d.email, "driverCode", d.driverCode));
        });
        // StaticData and PreferenceData: the app parses the whole body.
        on("driver/staticdata", r -> ok(obj(
                "bankNames", rows("bankDetailId", "bankName", PaymentRoutes.BANKS),
                "vehicleTypes", rows("vehicleTypeDetailId", "vehicleTypeName", "Saloon", "Estate", "MPV"),
                "rightToWorkDocuments", rows("rightToWorkDetailId", "rightToWorkName", "Passport", "Residence permit"))));
        on("user/profile/get/setup/list", r -> ok(obj(
                "countryList", rows("primaryKeyId", "setupName", "United Kingdom", "Ireland"),
                "locationList", rows("primaryKeyId", "setupName", "Leeds", "Bradford"),
                "languageList", rows("primaryKeyId", "setupName", "English", "Polish"),
                "licencingAuthorityList", rows("primaryKeyId", "setupName", "Leeds City Council", "Bradford Council"))));
        on("combook/driverapp/get/dashboard/status", r -> ok(dashboard(r.driver(), r.str("fromDate"), r.str("toDate"))));
        on("combook/driverapp/get/next/trip/detail", r -> {
            Trip t = store.nextTrip(r.driver());
            return ok(t == null ? null : store.pendingJob(t));
        });
        on("driver/status/get", r -> {
            Driver d = r.driver();
            return ok(obj("driverId", d.id, "status", d.availability, "driverStatusId", d.availability,
                    "automateBook", "false", "selftBookingAcountList", new JsonArray(), "vehicleType", "Saloon",
                    "luxury", "false", "driverJobPool_Enabled", true));
        });
        on("combook/driverapp/change/driver/status", r -> {
            Integer s = r.integer("driverStatus");
            if (s == null || (s != 1 && s != 2)) return fail(1002, "Unknown status.");
            r.driver().availability = s;
            return ok(s == 1 ? "You are online." : "You are offline.", null);
        });
        on("combook/driverapp/get/setup/app/setting", r -> ok(r.driver().notificationSetting.deepCopy()));
        on("combook/driverapp/setup/app/setting", r -> {
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (e.getKey().endsWith("Push")) r.driver().notificationSetting.add(e.getKey(), e.getValue());
            }
            return ok("Settings saved.", null);
        });
        on("combook/driverapp/get/announcement-board/detail/list", r -> {
            String key = r.str("searchKey");
            JsonArray a = new JsonArray();
            for (JsonObject n : store.notices) {
                String title = n.get("title").getAsString().toLowerCase(Locale.ROOT);
                if (key == null || title.contains(key.toLowerCase(Locale.ROOT))) {
                    a.add(DispatchStore.merge(n.deepCopy(), obj("count", store.notices.size())));
                }
            }
            return ok(page(a, r.integer("offset"), r.integer("limit")));
        });
        on("combook/driverapp/get/announcement-board/detail", r -> {
            Long id = r.lng("announcementDetailId");
            for (JsonObject n : store.notices) {
                if (id != null && n.get("announcementDetailId").getAsLong() == id) {
                    n.addProperty("viewedStatus", true);
                    return ok(DispatchStore.merge(n.deepCopy(), obj("description", n.get("content"))));
                }
            }
            return fail(1002, "Notice not found.");
        });
        on("combook/driverapp/get/notification/bundle/history", r -> {
            JsonArray a = new JsonArray();
            for (Trip t : store.trips.values()) {
                boolean actioned = !"OFFERED".equals(t.state) && !"DECIDE_LATER".equals(t.state);
                // actioned false asks for the offers still open to an answer, true for all of them.
                if (!mine(r, t) || actioned && !Boolean.parseBoolean(r.str("actioned"))) continue;
                a.add(obj("tripReservationId", t.reservationId, "bookingId", t.bookingId,
                        "pushNotificationId", t.requestOfferId, "pushNotificationTypeName", t.onDemand ? "On demand" : "Pre-booking",
                        "actioned", actioned,
                        "travelDateTime", t.travelDateTime, "travelDateTimeStr", t.travelDateTime,
                        "travelDateTimeUTC", DispatchStore.utc(t.travelDateTime), "sourcePostCode", "LS1 4DY",
                        "destinationPostCode", "LS19 7TU", "estimatedDriverTripFare", t.fare, "distance", t.distance,
                        "paymentMode", t.paymentMode, "vehicleTypeName", "Saloon", "tripDirection", "ONE_WAY",
                        "noOfStops", 0, "airportTrip", false, "sharedBooking", false));
            }
            return ok(page(a, r.integer("offSet"), r.integer("limit")));
        });
        on("combook/driverapp/accept/job/from/notification", r -> {
            Trip t = store.trip(r.lng("tripReservationId"), null);
            if (t == null || !(store.offerOpen(t) && mine(r, t) || "POOL".equals(t.state))) {
                return fail(1027, "Sorry! This job is no longer available.").with("resType", 0);
            }
            store.accept(t, r.driver());
            return ok("You have successfully accepted the job.", store.pendingJob(t)).with("resType", 0);
        });
        on("combook/driver/giverideback", r -> {
            Trip t = activeTrip(r);
            if (t == null) return fail(1034, "This trip can no longer be given back.");
            t.state = "POOL";
            t.driverId = null;
            return ok("The job has been given back.", null);
        });
        on("combook/driverapp/trip/pin/validate", r -> {
            Trip t = activeTrip(r);
            if (t == null) return fail(1027, "This trip is no longer available.");
            if (t.pin == null || !t.pin.equals(r.lng("pinNumber"))) return fail(1098, "The PIN is not correct.");
            return ok("PIN verified.", null);
        });
        on("combook/driverapp/update/payment/mode", r -> {
            Trip t = activeTrip(r);
            if (t == null) return fail(1027, "This trip is no longer available.");
            t.paymentModeId = r.integer("paymentMode");
            t.paymentMode = t.paymentModeId == 5 ? "Cash" : t.paymentModeId == 1 ? "Account" : "Card";
            return ok("Payment mode changed to " + t.paymentMode.toLowerCase(Locale.ROOT) + ".", null);
        });
    }

    private JsonObject dashboard(Driver d, String from, String to) {
        long start = day(from), end = day(to);
        long completed = 0, pending = 0, offered = 0, cancelledByDriver = 0, unread = 0;
        double earning = 0;
        for (Trip t : store.trips.values()) {
            if (t.driverId == null || t.driverId != d.id) continue;
            long when = DispatchStore.parse(t.travelDateTime);
            if (start > 0 && when < start || end > 0 && when >= end + 86_400_000L) continue;
            offered++;
            if (!"ACCEPTED".equals(t.state)) continue;
            if (t.tripStatus == DispatchStore.TRIP_COMPLETED) {
                completed++;
                earning += t.fare;
            } else if (t.tripStatus == DispatchStore.TRIP_CANCELLED) {
                if ("driver".equals(t.cancelledBy)) cancelledByDriver++;
            } else {
                pending++;
            }
        }
        for (JsonObject n : store.notices) if (!n.get("viewedStatus").getAsBoolean()) unread++;
        return obj("unReadAnnouncements", unread, "driverEarning", earning, "completedJobs", completed,
                "pendingJobs", pending, "distributedJobs", offered, "cancelledByDriverJobs", cancelledByDriver);
    }

    /** A date sent by the earnings screen, or 0 when blank or unreadable. */
    private static long day(String s) {
        if (s == null || s.isBlank()) return 0;
        for (String p : new String[]{"dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.ENGLISH);
                f.setLenient(false);
                return f.parse(s.trim()).getTime();
            } catch (Exception ignored) {
                // try the next pattern
            }
        }
        return 0;
    }

    static JsonArray rows(String idKey, String nameKey, String... names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) a.add(obj(idKey, i + 1, nameKey, names[i]));
        return a;
    }

    // ---------------------------------------------------------------- JobApi

    private void jobRoutes() {
        on("combook/driverapp/driverAcceptance", r -> {
            Trip t = openOffer(r);
            if (t == null) return fail(1027, "Sorry! This job is no longer available.");
            // A driver deactivated meanwhile (status 6) is told so in the answer's data.
            if (r.driver().driverStatus == 6) return ok("Your account has been deactivated.", new JsonPrimitive("DEACTIVE"));
            store.accept(t, r.driver());
            return ok("You have accepted the job.", store.pendingJob(t));
        });
        Route reject = r -> {
            Trip t = openOffer(r);
            if (t == null) return fail(1027, "Sorry! This job is no longer available.");
            t.state = "REJECTED";
            return ok("You have rejected the job.", null);
        };
        on("combook/driverapp/reject/booking", reject);
        on("combook/driverapp/reject/ondemand/customerapp/booking", reject);
        on("driverapp/decide/later/response", r -> {
            Trip t = openOffer(r);
            if (t == null) return fail(1027, "Sorry! This job is no longer available.");
            t.state = "DECIDE_LATER";
            return ok("You can decide on this job later.", null);
        });
        on("combook/driverapp/get/drv/response/notification", r -> {
            JsonArray a = new JsonArray();
            for (Trip t : store.trips.values()) if ("DECIDE_LATER".equals(t.state) && mine(r, t)) a.add(store.offer(t));
            return ok(page(a, r.integer("offSet"), r.integer("limit")));
        });
        on("combook/driverapp/get/waiting/drv/response/job/detail", r -> {
            Trip t = openOffer(r);
            return ok(t == null ? new JsonArray() : array(store.offer(t)));
        });
        // The offers still waiting for this driver's answer.
        on("combook/driverapp/get/waiting/drv/response/jobs", r -> {
            JsonArray a = new JsonArray();
            for (Trip t : store.trips.values()) if ("OFFERED".equals(t.state) && mine(r, t) && store.offerOpen(t)) a.add(store.offer(t));
            return ok(a);
        });
        on("trip/reservation/waitingtime", r -> {
            Trip newest = null;
            for (Trip t : store.trips.values()) {
                if (mine(r, t) && "OFFERED".equals(t.state) && store.offerOpen(t)) newest = t;
            }
            // With no offer waiting for this driver there is no time left and no reservation (0, as the app reads it).
            if (newest == null) return ok(obj("driverId", r.driver().id, "waitingTime", 0, "tripRequestId", 0, "tripReservationId", 0));
            return ok(obj("driverId", r.driver().id, "waitingTime", (int) Math.max(0, DispatchStore.remainingSeconds(newest)),
                    "tripRequestId", newest.requestId, "tripReservationId", newest.reservationId));
        });
        on("get/driver/jobpoolV3/list", r -> {
            String key = r.str("searchkey");
            List<Trip> pool = pool();
            JsonArray a = new JsonArray();
            for (Trip t : pool) {
                String text = (t.sourceAddress + " " + t.destinationAddress + " " + t.bookingId).toLowerCase(Locale.ROOT);
                if ((key == null || key.isBlank() || text.contains(key.toLowerCase(Locale.ROOT))) && PoolRoutes.matches(t, r.body)) {
                    a.add(DispatchStore.merge(store.poolJob(t, "ADD_JOB"), obj("count", pool.size())));
                }
            }
            return ok(page(a, r.integer("_offset"), r.integer("_limit")));
        });
        // Connecting jobs: the chosen pool job with the pool jobs just before and after it.
        on("drivers/job-pool", r -> {
            Trip current = store.trip(r.lng("tripReservationId"), null);
            if (current == null || !"POOL".equals(current.state)) return fail(1027, "Sorry! currently job is unavailable to accept.");
            List<Trip> pool = pool();
            int i = pool.indexOf(current);
            JsonArray a = new JsonArray();
            if (i > 0) a.add(connecting(pool.get(i - 1), "previous"));
            a.add(connecting(current, "current"));
            if (i < pool.size() - 1) a.add(connecting(pool.get(i + 1), "next"));
            return ok(a);
        });
        on("combook/driver-pool/accept-job", r -> {
            Trip main = store.trip(r.lng("tripReservationId"), null);
            boolean confirmed = Boolean.parseBoolean(r.str("confirmOverTimeOverlapping"));
            if (main != null && "POOL".equals(main.state) && !confirmed && overlaps(r.driver(), main)) {
                return fail(1203, "This job overlaps with another job you have accepted. Do you still want to accept it?")
                        .with("resType", 3);
            }
            JsonArray accepted = new JsonArray(), unaccepted = new JsonArray();
            for (String k : new String[]{"previousTripReservationId", "tripReservationId", "nextTripReservationId"}) {
                Long id = r.lng(k);
                if (id == null || id == 0) continue;
                Trip t = store.trip(id, null);
                String bookingId = t == null ? String.valueOf(id) : t.bookingId;
                if (t != null && "POOL".equals(t.state)) {
                    store.accept(t, r.driver());
                    accepted.add(obj("tripReservationId", id, "bookingId", bookingId, "status", OK, "message", "Accepted"));
                } else {
                    unaccepted.add(obj("tripReservationId", id, "bookingId", bookingId, "status", 1027,
                            "message", "This job has been accepted by another driver."));
                }
            }
            JsonObject data = obj("acceptedJobs", accepted, "unAcceptedJobs", unaccepted);
            return (accepted.size() > 0 ? ok("Job accepted.", data)
                    : new Reply(200, envelope(1027, "Sorry! currently job is unavailable to accept.", data))).with("resType", 0);
        });
        on("apps/driver/get/trip/list", r -> {
            boolean upcoming = !r.body.has("upcomming") || r.body.get("upcomming").getAsBoolean();
            List<Trip> trips = store.tripsOf(r.driver(), upcoming);
            JsonArray a = new JsonArray();
            for (Trip t : trips) a.add(DispatchStore.merge(store.pendingJob(t), obj("count", trips.size())));
            return ok(page(a, r.integer("_offSet"), r.integer("_limit")));
        });
        on("apps/driver/get/trip/detail", r -> {
            Trip t = store.trip(r.lng("tripReservationId"), null);
            return t == null || !mine(r, t) ? fail(1002, "Trip not found.") : ok(store.pendingJob(t));
        });
        // A shared booking's customers, one row (SharedPassengerRes) per route point where some leave.
        on("apps/driver/get/multiple/Customer", r -> {
            Trip t = store.trip(r.lng("tripReservationId"), null);
            if (t == null || !mine(r, t)) return fail(1002, "Trip not found.");
            JsonArray a = new JsonArray();
            t.sharedCustomers.forEach((stopNo, customers) -> {
                JsonArray list = new JsonArray();
                customers.forEach(list::add);
                a.add(obj("stopNo", stopNo, "tripReservationStopId", t.reservationId * 100 + stopNo,
                        "passengerCount", customers.size(), "luggageCount", 0, "passengerList", list,
                        "flightNumber", "", "driverNotes", "", "airportTrip", false));
            });
            return ok(a);
        });
        // Shared customers picked up or set down at a stop: each entry's times are kept on its passenger.
        on("apps/driver/update/pickup/dropoff", r -> {
            if (!r.raw.isJsonArray()) return fail(1001, "A list of passengers is required.");
            for (JsonElement e : r.raw.getAsJsonArray()) {
                JsonObject update = e.getAsJsonObject();
                JsonObject passenger = null;
                for (Trip t : store.trips.values()) {
                    if (!mine(r, t)) continue;
                    for (List<JsonObject> customers : t.sharedCustomers.values()) for (JsonObject c : customers) {
                        if (c.get("tripReservationPassengerId").equals(update.get("tripReservationPassengerId"))) passenger = c;
                    }
                }
                if (passenger == null) return fail(1002, "Passenger not found.");
                for (String key : new String[] {"pickupOn", "dropOffOn"}) if (update.has(key)) passenger.add(key, update.get(key));
            }
            return ok("Passengers updated.", null);
        });
        on("driverapp/get/trip/detail/upon/kill", r -> {
            Trip t = store.trip(null, r.lng("tripId"));
            return ok(t == null || !mine(r, t) ? null : store.tripDetails(t));
        });
        // The trip itself: initiate (1 on the way), ride ready (3), start (2), stops, end (4).
        on("combook/update/pickup/trip/detail", r -> {
            Trip t = store.trip(r.lng("tripReservationId"), r.lng("tripId"));
            if (t == null || !mine(r, t) || !"ACCEPTED".equals(t.state)) return fail(1055, "This trip is no longer assigned to you.");
            if (t.tripStatus == DispatchStore.TRIP_CANCELLED) return fail(1056, "This trip has been cancelled.");
            if (t.tripStatus == DispatchStore.TRIP_NOT_STARTED) t.tripStatus = DispatchStore.TRIP_ON_WAY;
            r.driver().lastTripId = t.tripId;
            return ok("Trip initiated.", store.tripDetails(t));
        });
        on("combook/update/rideready/trip/detail", r -> {
            Trip t = activeTrip(r);
            if (t == null) return fail(1027, "This trip is no longer available.");
            Integer next = r.integer("tripStatus");
            t.tripStatus = next == null ? DispatchStore.TRIP_RIDE_READY : next;
            if (t.tripStatus == DispatchStore.TRIP_RIDE_READY && t.rideReadyAt == 0) t.rideReadyAt = System.currentTimeMillis();
            return ok("Trip status updated.", DispatchStore.merge(store.tripDetails(t),
                    obj("tripReservationI", t.reservationId, "enableTripStartLocationRestriction", false)));
        });
        on("combook/update/start/trip/detail", r -> {
            Trip t = activeTrip(r);
            if (t == null) return fail(1027, "This trip is no longer available.");
            boolean already = t.tripStatus == DispatchStore.TRIP_STARTED;
            // A card that cannot be charged holds the start until the driver takes another way to pay: the
            // customer's account where there is one (1093), else cash (1201 for a declined card, 1087 otherwise).
            if (!already && t.paymentModeId == 2 && t.cardStatus != null) {
                if (t.b2bAccountId != null) return fail(1093, "The card could not be charged.");
                return "DECLINED".equals(t.cardStatus) ? fail(1201, "The card was declined.") : fail(1087, "The card could not be charged.");
            }
            if (!already) {
                t.tripStatus = DispatchStore.TRIP_STARTED;
                t.startedAt = System.currentTimeMillis();
                t.stopNo = t.stops.isEmpty() ? 32000 : 1; // 32000: the next stop is the destination
            }
            return ok("Trip started.", DispatchStore.merge(stopReply(t), obj("alreadyTripStarted", already)));
        });
        // A stop: the driver arrives (end stop: at stop stopNo), then leaves for the next stop or the destination.
        on("combook/update/endstop/trip/detail", r -> {
            Trip t = currentLeg(r);
            if (t == null) return fail(1027, "This trip is no longer available.");
            if (t.stopNo <= t.stops.size()) t.stopStatus = 1;
            return ok(stopReply(t));
        });
        on("combook/update/startstop/trip/detail", r -> {
            Trip t = currentLeg(r);
            if (t == null) return fail(1027, "This trip is no longer available.");
            if (t.stopStatus == 1) {
                t.stopStatus = 0;
                t.stopNo = t.stopNo < t.stops.size() ? t.stopNo + 1 : 32000;
            }
            return ok(stopReply(t));
        });
        on("combook/update/end/trip/detail", r -> {
            Trip t = activeTrip(r);
            if (t == null) return fail(1027, "This trip is no longer available.");
            t.tripStatus = DispatchStore.TRIP_COMPLETED;
            t.paymentStatus = 1;
            t.endedAt = System.currentTimeMillis();
            return new Reply(200, envelope(1024, "Trip completed.", stopReply(t)));
        });
        on("combook/driverapp/get/tripdetail/endtrip", r -> {
            Trip t = store.trip(null, r.lng("tripId"));
            return t == null || !mine(r, t) ? fail(1002, "Trip not found.") : ok(endTrip(t, r.driver()));
        });
        on("combook/driverapp/update/feedback/customer", r -> {
            Trip t = store.trip(null, r.lng("tripId"));
            if (t == null || !mine(r, t)) return fail(1002, "Trip not found.");
            Long rating = r.lng("rating");
            if (rating == null || rating < 1 || rating > 5) return fail(1002, "Please select a rating.");
            t.rating = rating.intValue();
            t.feedbackAt = r.str("feedbackDateTime");
            t.customerFeedbackGiven = true;
            r.driver().lastTripId = null;
            return ok("Thank you for your feedback.", null);
        });
    }

    /** The offer the request names (by reservation or request id), if it is this driver's and still open. */
    private Trip openOffer(Req r) {
        Trip t = store.trip(r.lng("tripReservationId"), null);
        if (t == null) t = store.tripByRequest(r.lng("tripRequestId"));
        return t != null && mine(r, t) && store.offerOpen(t) ? t : null;
    }

    /** The accepted, unfinished trip of this driver the request names, or null. */
    Trip activeTrip(Req r) {
        Trip t = store.trip(r.lng("tripReservationId"), r.lng("tripId"));
        if (t == null || !mine(r, t) || !"ACCEPTED".equals(t.state)) return null;
        return t.tripStatus == DispatchStore.TRIP_CANCELLED || t.tripStatus == DispatchStore.TRIP_COMPLETED ? null : t;
    }

    /** The active trip, if the stop the request names is the leg it is on. */
    private Trip currentLeg(Req r) {
        Trip t = activeTrip(r);
        Long stopId = r.lng("tripStopId");
        return t == null || stopId == null || stopId != DispatchStore.tripStopId(t) ? null : t;
    }

    static boolean mine(Req r, Trip t) {
        return t.driverId != null && t.driverId == r.driver().id;
    }

    private List<Trip> pool() {
        List<Trip> pool = new ArrayList<>();
        for (Trip t : store.trips.values()) if ("POOL".equals(t.state)) pool.add(t);
        pool.sort((x, y) -> Long.compare(DispatchStore.parse(x.travelDateTime), DispatchStore.parse(y.travelDateTime)));
        return pool;
    }

    /** Another accepted trip within an hour of the candidate's pickup. */
    private boolean overlaps(Driver d, Trip candidate) {
        long when = DispatchStore.parse(candidate.travelDateTime);
        for (Trip t : store.tripsOf(d, true)) {
            if (Math.abs(DispatchStore.parse(t.travelDateTime) - when) < 60 * 60_000L) return true;
        }
        return false;
    }

    private JsonObject connecting(Trip t, String position) {
        return DispatchStore.merge(store.poolJob(t, "ADD_JOB"), obj("bookingId", t.bookingId, "bookingPosition", position,
                "passengerCount", t.passengers, "luggageCount", 0, "tripStatus", t.tripStatus, "tripReservationStatus", 1,
                "uTCTravelDateTime", DispatchStore.utc(t.travelDateTime), "stopsArray", new JsonArray(),
                "showB2BNameToDriver", false, "showBookingTermsConditionsToDriver", false, "remarks", "",
                "sourceAirportDetailId", 0, "destinationAirportDetailId", 0));
    }

    /** StartTripResponse: start trip, start/end stop, end trip. */
    private static JsonObject stopReply(Trip t) {
        return obj("tripId", t.tripId, "tripReservationId", t.reservationId, "tripStatus", t.tripStatus,
                "tripReservationStatus", 2, "tripStopId", DispatchStore.tripStopId(t), "stopNo", t.stopNo,
                "noOfStops", t.stops.size(), "tripStopStatus", t.tripStatus == DispatchStore.TRIP_COMPLETED ? 2 : t.stopStatus,
                "tripCompleteRadius", 500.0, "noShowCancelReasonId", DispatchStore.NO_SHOW_REASON,
                "enableTripCompleteLocationRestriction", false, "enableWaitingTime", false, "freeWaitingTime", 0,
                "customerDetailId", t.customerId, "driverDetailId", t.driverId);
    }

    /** EndTripDetail: the invoice and rating screens. Time and waiting come from the trip's own times. */
    private static JsonObject endTrip(Trip t, Driver d) {
        long minutes = Math.max(0, t.endedAt - t.startedAt) / 60_000;
        long waited = t.rideReadyAt == 0 || t.startedAt == 0 ? 0
                : Math.max(0, (t.startedAt - t.rideReadyAt) / 1000 - t.freeWaitingSeconds) / 60;
        return obj("tripRequestId", t.requestId, "tripReservationId", t.reservationId, "tripPaymentId", t.paymentId,
                "bookingId", t.bookingId, "customerDetailId", t.customerId, "driverDetailId", d.id,
                "distance", t.distance, "distanceTravelled", t.distance,
                "timeTravelled", String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60),
                "estimatedTime", minutes + " mins", "ratePerMile", DispatchStore.ratePerMile(t),
                "waitingTime", waited, "waitingCharge", waited * t.waitingChargePerMinute,
                "promoApplied", false, "promoDiscount", 0.0, "totalFare", t.fare, "finalTripFare", t.fare,
                "finalCustomerTripFare", t.fare, "finalDriverTripFare", t.fare, "driverFinalTripFare", t.fare,
                "driverEarning", t.fare, "paymentMode", t.paymentModeId, "paymentModeStr", t.paymentMode,
                "paymentStatus", t.paymentStatus, "customerFirstName", t.customerFirstName,
                "customerLastName", t.customerLastName, "customerEmailId", "customer" + t.customerId + "@example.com",
                "customerProfileImage", "", "customerProfileImageType", "", "driverFirstName", d.firstName,
                "driverLastName", d.lastName, "driverEmailId", d.email, "driverProfileImage", "",
                "driverProfileImageType", "", "remarks", "", "b2bCompanyName", "");
    }

    // ---------------------------------------------------------------- MaskingApi (/chat/, /call/)

    private void maskingRoutes() {
        on("chat/chat/histroy", r -> {
            String roomId = r.str("roomId");
            JsonArray history = new JsonArray();
            for (JsonObject m : store.chat) if (m.get("roomId").getAsString().equals(roomId)) history.add(m.deepCopy());
            return ok(obj("tripReservationId", roomId == null ? null : roomId.split("_")[0], "createdOn", now(),
                    "count", history.size(), "chatHistroy", history));
        });
        on("chat/document/upload-pre-signed", r -> {
            String roomId = r.str("roomId");
            String name = "img-" + store.newId() + ".jpg";
            // The picture is PUT to the pre-signed URL and loaded back from the same place (filePath).
            String url = "http://127.0.0.1:" + port + "/upload/chat/" + name;
            return ok(array(obj("presignedUrl", url, "roomId", roomId, "name", name, "filePath", url))).with("success", 1);
        });
        on("call/proxy/call-masking", r -> {
            // The app sends the reservation id Base64-encoded (wrapped in lines).
            Trip t = store.trip(DispatchStore.toLong(new String(java.util.Base64.getMimeDecoder()
                    .decode(String.valueOf(r.str("id"))), StandardCharsets.UTF_8)), null);
            if (t == null || !mine(r, t)) return fail(1002, "Trip not found.");
            return ok(array(obj("proxyIdentifier", "+447700900999", "mobile", t.customerMobileNo,
                    "sessionId", "call-" + t.reservationId, "participantId", "driver-" + r.driver().id,
                    "message", "Call the number shown to reach the customer.")));
        });
    }

    // ---------------------------------------------------------------- small helpers

    static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonArray page(JsonArray all, Integer offset, Integer limit) {
        int from = offset == null || offset < 0 ? 0 : offset;
        int size = limit == null || limit <= 0 ? all.size() : limit;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    static String now() {
        return DispatchStore.format(new Date(), DispatchStore.DATE_TIME, true);
    }
}
