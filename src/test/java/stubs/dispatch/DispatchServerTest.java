package stubs.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** One round trip against the dispatch stand-in: kill switch, then login with the seeded driver. */
public class DispatchServerTest {
    private final DispatchServer server = new DispatchServer();
    private final OkHttpClient client = new OkHttpClient();
    private String base;

    @Before
    public void start() throws IOException {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        server.start(port);
        base = "http://127.0.0.1:" + port + "/dispatch/";
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String header, String value, String json) throws IOException {
        Request request = new Request.Builder().url(base + path).header(header, value)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void killSwitchThenLogin() throws IOException {
        JsonObject kill = post("public/secure/killswitch/appversion", "OT_TOKEN", "OT_TOKEN x",
                "{\"appEnvironments\":\"1\",\"appVersion\":\"" + DispatchStore.DEFAULT_MIN_APP_VERSION + "\",\"userType\":2}");
        assertEquals(1000, kill.get("status").getAsInt());
        assertTrue(kill.getAsJsonObject("data").get("appURL").isJsonNull());

        JsonObject old = post("public/secure/killswitch/appversion", "OT_TOKEN", "OT_TOKEN x",
                "{\"appEnvironments\":\"1\",\"appVersion\":\"0.9\",\"userType\":2}");
        assertEquals(DispatchStore.UPDATE_URL, old.getAsJsonObject("data").get("appURL").getAsString());

        JsonObject login = post("public/secure/driver/login", "OT_TOKEN", "OT_TOKEN x",
                "{\"userName\":\"" + DispatchStore.DRIVER_EMAIL + "\",\"password\":\""
                        + DispatchStore.sha256(DispatchStore.DRIVER_PASSWORD) + "\"}");
        assertEquals(1000, login.get("status").getAsInt());
        JsonObject oauth = login.getAsJsonObject("data").getAsJsonObject("oAuthResponse");
        assertNotNull(oauth.get("access_token").getAsString());

        JsonObject status = post("driver/status/get", "authorization",
                oauth.get("token_type").getAsString() + " " + oauth.get("access_token").getAsString(), "{}");
        assertEquals(DispatchStore.DRIVER_ID, status.getAsJsonObject("data").get("driverId").getAsLong());
    }
}
