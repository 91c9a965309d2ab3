package be.cyvarix.suptrotters;

import static org.junit.Assert.assertTrue;

import apistub.ApiServer;
import be.cyvarix.suptrotters.network.ApiRetriever;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

/** Runs the API stand-in for a test class, with the app's requests pointed at it. */
public abstract class ServerTest {
    protected static ApiServer server;
    static int users;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty(ApiRetriever.SERVER_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ApiRetriever.SERVER_PROPERTY);
        server.stop();
    }

    /** Runs the main looper until the condition holds, while requests answer on other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /** A request to the stand-in as another client makes it; answers the body. */
    protected static String http(String method, String path, JSONObject json) throws IOException {
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json.toString());
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).method(method, body).build())
                .execute().body().string();
    }

    /** A new user of the stand-in, Ann Lee, with its token. */
    protected static JSONObject register(String password) throws Exception {
        JSONObject user = new JSONObject().put("email", "user" + (++users) + "@mail.example")
                .put("password", password).put("firstname", "Ann").put("lastname", "Lee");
        return new JSONObject(http("POST", "/api/v1/users", new JSONObject().put("user", user)));
    }
}
