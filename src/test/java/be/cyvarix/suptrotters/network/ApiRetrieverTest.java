package be.cyvarix.suptrotters.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUSpot;
import be.cyvarix.suptrotters.models.SUTempLocation;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import apistub.ApiServer;
import unnamed.ActivitySaveFragment;
import unnamed.PreferencesManager;
import unnamed.SessionFragment;
import unnamed.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class ApiRetrieverTest {

    private static final String TRACK = "[[50.1,4.2],[50.11,4.21]]";

    private ApiServer server;
    private Application app;

    /** Keeps what the API answered. */
    static class Answer extends SUResponseCallback {
        Boolean success;
        String body;
        int code;

        @Override
        public void onSuccess(String body, int code) {
            this.success = true;
            this.body = body;
            this.code = code;
        }

        @Override
        public void onError(String body, int code) {
            this.success = false;
            this.body = body;
            this.code = code;
        }
    }

    @Before
    public void setUp() {
        server = ApiServer.start(0);
        System.setProperty(ApiRetriever.SERVER_PROPERTY, server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiRetriever.SERVER_PROPERTY);
        server.stop();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static Answer await(final Answer answer) throws Exception {
        await(() -> answer.success != null);
        return answer;
    }

    private Answer register(String email, String avatarPath) throws Exception {
        UserProfile profile = new UserProfile();
        profile.setEmail(email);
        profile.setPassword("secret");
        profile.setFirstName("Ann");
        profile.setLastName("Lee");
        profile.setMale(false);
        profile.setImagePath(avatarPath);
        Answer answer = new Answer();
        ApiRetriever.getInstance().registerUser(app, profile, answer);
        return await(answer);
    }

    private JSONObject login(String email, String password) throws Exception {
        Answer answer = new Answer();
        ApiRetriever.getInstance().login(email, password, answer);
        await(answer);
        assertTrue(answer.body, answer.success);
        JSONObject session = new JSONObject(answer.body);
        PreferencesManager.getInstance(app).setToken(session.getString("token"));
        PreferencesManager.getInstance(app).setLogin(session.getLong("user_id"));
        return session;
    }

    private static File file(String name, byte[] data) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
        return file;
    }

    private String get(String path) throws Exception {
        com.squareup.okhttp.Response response = ApiRetriever.getInstance().fetchUrl(app, path.startsWith("http") ? path : "http://app.example" + path);
        assertTrue(path, response.isSuccessful());
        return response.body().string();
    }

    @Test
    public void registeredUserLogsInAndGetsToken() throws Exception {
        File avatar = file("avatar.png", new byte[]{1, 2, 3});
        Answer registered = register("ann@mail.example", avatar.getPath());
        assertEquals(201, registered.code);
        JSONObject session = login("ann@mail.example", "secret");
        assertFalse(session.getString("token").isEmpty());

        com.squareup.okhttp.Response me = ApiRetriever.getInstance().getUser(app, session.getString("user_id"));
        JSONObject user = new JSONObject(me.body().string());
        assertEquals("ann@mail.example", user.getString("email"));
        assertEquals("\u0001\u0002\u0003", get(user.getString("avatar")));
    }

    @Test
    public void wrongPasswordComesBackThroughOnError() throws Exception {
        register("ann@mail.example", null);
        Answer answer = new Answer();
        ApiRetriever.getInstance().login("ann@mail.example", "wrong", answer);
        await(answer);
        assertFalse(answer.success);
        assertEquals(401, answer.code);
        assertEquals("Invalid email or password.", APIError.getErrorMessage(answer.body));
    }

    @Test
    public void unreachableServerComesBackThroughOnErrorWithCodeZero() throws Exception {
        ApiServer closed = ApiServer.start(0);
        closed.stop();
        System.setProperty(ApiRetriever.SERVER_PROPERTY, closed.url());
        Answer answer = new Answer();
        ApiRetriever.getInstance().login("ann@mail.example", "secret", answer);
        await(answer);
        assertFalse(answer.success);
        assertEquals(0, answer.code);
        assertNotNull(APIError.getErrorMessage(answer.body));
    }

    @Test
    public void profileUpdateKeepsEmailsUnique() throws Exception {
        register("bob@mail.example", null);
        register("ann@mail.example", null);
        be.cyvarix.suptrotters.models.SUUser user = new be.cyvarix.suptrotters.models.SUUser();
        user.setId(login("ann@mail.example", "secret").getLong("user_id"));
        user.setEmail("ann@mail.example");
        user.setGender("male");
        Answer updated = new Answer();
        ApiRetriever.getInstance().updateProfile(app, user, "BE", updated);
        JSONObject json = new JSONObject(await(updated).body);
        assertEquals("BE", json.getString("country"));
        assertTrue(json.getBoolean("male"));
        user.setEmail("bob@mail.example");
        Answer taken = new Answer();
        ApiRetriever.getInstance().updateProfile(app, user, "BE", taken);
        assertEquals(422, await(taken).code);
    }

    @Test
    public void takenEmailIsNotAvailable() throws Exception {
        Answer before = new Answer();
        ApiRetriever.getInstance().checkEmail(app, "ann@mail.example", before);
        assertTrue(new JSONObject(await(before).body).getBoolean("available"));
        register("ann@mail.example", null);
        Answer after = new Answer();
        ApiRetriever.getInstance().checkEmail(app, "ann@mail.example", after);
        assertFalse(new JSONObject(await(after).body).getBoolean("available"));
        assertFalse(register("ann@mail.example", null).success);
    }

    @Test
    public void progressDialogShowsWhileRequestRuns() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final boolean[] shownAtAnswer = new boolean[1];
        SUResponseCallback callback = new SUResponseCallback(host, "Logging in", "Wait", true) {
            @Override
            public void onError(String body, int code) {
                shownAtAnswer[0] = true;
            }
        };
        ApiRetriever.getInstance().login("nobody@mail.example", "x", callback);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        await(() -> shownAtAnswer[0]);
        assertFalse(dialog.isShowing());
    }

    /** ActivitySaveFragment.submitSession runs UploadActivityTask: GPS, picture, spot, activity. */
    @Test
    public void savedSessionIsUploadedAndReadBack() throws Exception {
        register("ann@mail.example", null);
        login("ann@mail.example", "secret");

        SUActivity session = SUActivity.createActivity();
        session.setWhen(new Date());
        session.setComment("windy");
        session.setSpotName("Lake");
        session.setCity("Namur");
        session.setCountryCode("BE");
        session.setDistance(5000f);
        session.setDuration(600f);
        session.setSessionTypeId(1L);
        session.setGpsFilePath(file("track.json", TRACK.getBytes(StandardCharsets.UTF_8)).getPath());
        SupTrotters.daoSession.getSUTempLocationDao().insert(
                new SUTempLocation(null, 50.11, 4.21, 1000L, 1f, session.getId(), null));
        session.addTempPicture(file("photo.png", new byte[]{9, 8, 7}).getPath());
        SessionFragment.currentActivity = session;

        final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The share buttons the fragment looks up belong to the session screen's layout.
        host.setContentView(R.layout.activity_new_session);
        ActivitySaveFragment fragment = new ActivitySaveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.submitSession();
        await(host::isFinishing);

        JSONArray activities = new JSONArray(get("/api/v1/activities"));
        assertEquals(1, activities.length());
        JSONObject stored = activities.getJSONObject(0);
        assertEquals("windy", stored.getString("comment"));
        assertEquals(stored.getLong("id"), (long) session.getId());
        assertTrue(session.getSent());
        assertEquals(TRACK, get("/api/v1/gps_positions/" + session.getId()));
        JSONObject picture = stored.getJSONArray("pictures").getJSONObject(0);
        assertEquals("\u0009\u0008\u0007", get(picture.getString("url")));

        Answer near = new Answer();
        ApiRetriever.getInstance().fetchSpots(app, 50.1, 4.2, near);
        ArrayList<SUSpot> spots = ApiRetriever.parseList(new JSONArray(await(near).body), SUSpot.class);
        assertEquals("Lake", spots.get(0).getName());
        assertEquals(stored.getLong("spot_id"), (long) spots.get(0).getId());
    }

    @Test
    public void deletedActivityIsNoLongerListed() throws Exception {
        register("ann@mail.example", null);
        String token = login("ann@mail.example", "secret").getString("token");
        JSONObject request = new JSONObject().put("token", token)
                .put("activity", new JSONObject().put("comment", "short"));
        com.squareup.okhttp.Response sent = ApiRetriever.getInstance()
                .sendActivity("https://service.example/api/v1/activities", request);
        String url = "http://paddle-tracker.example/api/v1/activities/" + new JSONObject(sent.body().string()).getLong("id");
        Answer deleted = new Answer();
        ApiRetriever.getInstance().deleteRequest(url, deleted);
        assertTrue(await(deleted).success);
        assertEquals(0, new JSONArray(get("/api/v1/activities")).length());
        Answer again = new Answer();
        ApiRetriever.getInstance().deleteRequest(url, again);
        assertEquals(404, await(again).code);
    }
}
