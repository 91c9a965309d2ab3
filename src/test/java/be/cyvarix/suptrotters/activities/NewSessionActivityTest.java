/*
 * Drives NewSessionActivity under Robolectric against the ServerTest server: it records a session
 * from simulated GPS positions, then walks a wizard of pages for type and comment, spot, gear and
 * pictures before sending or saving the session. The session being built lives in the static
 * SessionFragment.currentActivity and in SupTrotters.daoSession, so it outlives a single activity
 * instance; calling start() again within one test reopens the screen over an unsaved session.
 * Positions go through the shadow LocationManager with a growing elapsed-time clock, and server
 * answers are awaited with the inherited waitFor.
 */
package be.cyvarix.suptrotters.activities;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.ServerTest;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.*;
import be.cyvarix.suptrotters.network.ApiRetriever;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class NewSessionActivityTest extends ServerTest {
    /**
     * Kept so a test can destroy the activity, which stops work still pending when the test ends.
     */
    ActivityController<NewSessionActivity> controller;
    NewSessionActivity a;
    /**
     * Multiplier for each simulated position's elapsed time; it starts at 1, so positions are
     * stamped 11 s, 22 s, 33 s and so on.
     */
    long clock = 1;

    /**
     * Builds and sets up a new activity each time; tests call it again to reopen the screen while
     * a session is still unsaved.
     */
    void start() {
        controller = Robolectric.buildActivity(NewSessionActivity.class).setup();
        a = controller.get();
        idle();
    }

    static DaoSession db() {
        return SupTrotters.daoSession;
    }

    /**
     * The session shared through SessionFragment's static field; it persists across start() calls
     * within a test.
     */
    static SUActivity cur() {
        return SessionFragment.currentActivity;
    }

    LocationManager lm() {
        return (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
    }

    void idle() {
        ShadowLooper.idleMainLooper();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void gps(boolean on) {
        shadowOf(lm()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /**
     * Only latitude varies, and longitude stays 4.0. For example, 50.0 then 50.001 is 0.001 degree
     * of latitude, about 111 m, which the distance test checks as 111 ± 1 and as "0.11 km".
     */
    void fix(double lat) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(4.0);
        l.setElapsedRealtimeNanos(clock++ * 11000000000L);
        shadowOf(lm()).simulateLocation(l);
        idle();
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void answer(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    int page() {
        return a.getViewPager().getCurrentItem();
    }

    /**
     * GPS is enabled before the click, because recording does not start while the provider is off.
     */
    void record() {
        gps(true);
        click(R.id.button_save_session);
    }

    // two fixes and stop: the wizard is then on page 1
    void recordTrack() {
        record();
        fix(50.0);
        fix(50.001);
        click(R.id.button_stop_save_session);
    }

    /**
     * With no active network info, the app sees no connection.
     */
    void offline() {
        shadowOf((ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * With GPS off, the click only shows a dialog and no start time is set; with GPS on, recording
     * starts and the button turns into "pause".
     */
    @Test
    public void recordStartsOnlyWithGpsOn() {
        start();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.layout_button).getVisibility());
        gps(false);
        click(R.id.button_save_session);
        assertTrue(dialog().isShowing());
        assertNull(cur().getStartAt());
        record();
        assertEquals(a.getString(R.string.pause), text(R.id.button_save_session));
        assertNotNull(cur().getStartAt());
    }

    /**
     * The duration display runs on the main looper, so idling 1 s of looper time shows "00:00:01";
     * the average speed is no longer zero after two positions.
     */
    @Test
    public void fixesUpdateDistanceSpeedAndTimer() {
        start();
        record();
        fix(50.0);
        fix(50.001);
        assertEquals(111, cur().getDistance(), 1);
        assertTrue(text(R.id.textview_distance).contains("0.11 km"));
        assertFalse(text(R.id.textview_average_speed).contains("\n0 km/h"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(R.id.textview_duration).endsWith("00:00:01"));
    }

    /**
     * A second click pauses and relabels the button "save". The real 300 ms sleep counts toward
     * the pause time, checked as 300 ± 250, while the 5 s of looper time idled during the pause
     * leaves the display at "00:00:00". Resuming and idling 1 s then shows "00:00:01".
     */
    @Test
    public void pauseAndResumeKeepElapsedTime() throws Exception {
        start();
        record();
        click(R.id.button_save_session);
        assertEquals(a.getString(R.string.save), text(R.id.button_save_session));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(text(R.id.textview_duration).endsWith("00:00:00"));
        click(R.id.button_save_session);
        assertEquals(300, cur().getPauseTime(), 250);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(R.id.textview_duration).endsWith("00:00:01"));
    }

    @Test
    public void pauseTimeCountsOnlyPausesOfThisRecording() throws Exception {
        start();
        record();
        click(R.id.button_save_session);
        Thread.sleep(300);
        // Stopped while paused, with no fix: this pause counts, and recording again starts afresh.
        click(R.id.button_stop_save_session);
        assertEquals(300, cur().getPauseTime(), 250);
        // Recording again resets the pause time to 0, and a run with no pause stops with it still
        // at 0.
        record();
        assertEquals(0L, (long) cur().getPauseTime());
        fix(50.0);
        fix(50.001);
        click(R.id.button_stop_save_session);
        assertEquals(0L, (long) cur().getPauseTime());
    }

    /**
     * A single position is not a track: stopping shows an error dialog, stays on page 0 and writes
     * no GPS file.
     */
    @Test
    public void stopWithOneFixShowsTheError() {
        start();
        record();
        fix(50.0);
        click(R.id.button_stop_save_session);
        assertTrue(dialog().isShowing());
        assertEquals(0, page());
        assertNull(cur().getGpsFilePath());
    }

    @Test
    public void stopWithFixesWritesGpsFileAndMovesOn() throws Exception {
        start();
        recordTrack();
        assertEquals(1, page());
        // The GPS file holds a JSON array with one entry per recorded position, here 2.
        assertEquals(2, new JSONArray(new String(Files.readAllBytes(new File(cur().getGpsFilePath()).toPath()))).length());
    }

    /**
     * Reopening over an unsaved session asks whether to resume it. The positive button resumes the
     * same row, paused, with the button reading "save"; the negative one discards it, deletes its
     * row and starts a new session.
     */
    @Test
    public void unsavedSessionOffersResumeOrDiscard() {
        start();
        record();
        long id = cur().getId();
        start();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(id, (long) cur().getId());
        assertEquals(a.getString(R.string.save), text(R.id.button_save_session));
        start();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertNotEquals(id, (long) cur().getId());
        assertNull(db().getSUActivityDao().load(id));
    }

    /**
     * The social network row is visible on the page after pictures and goes back to GONE when
     * stepping back.
     */
    @Test
    public void socialRowShowsOnlyOnTheLastPage() {
        start();
        recordTrack();
        toPictures();
        click(R.id.button_right);
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_social_network).getVisibility());
        click(R.id.button_left);
        assertEquals(View.GONE, a.findViewById(R.id.linear_social_network).getVisibility());
    }

    /**
     * Moving to the next page stores the comment and the type; index 2 of the spinner is the type
     * the stored row names "Race".
     */
    @Test
    public void typeAndCommentAreKept() {
        start();
        recordTrack();
        ((Spinner) a.findViewById(R.id.a_spinner_type_session)).setSelection(2);
        ((EditText) a.findViewById(R.id.commentInput)).setText("Windy");
        click(R.id.button_right);
        assertEquals(2, page());
        SUActivity stored = db().getSUActivityDao().load(cur().getId());
        assertEquals("Windy", stored.getComment());
        assertEquals("Race", stored.getTypeSession().getName());
    }

    /**
     * Offline, the spot page can only list spots from the local database. With none listed and no
     * name typed, Next is refused and the wizard stays on page 2. After a spot is inserted and the
     * page is reloaded by going back and forth, that spot is taken as the session's spot; a typed
     * name then becomes the spot name instead.
     */
    @Test
    public void spotIsTypedOrListedAndRefusedWhenNeither() {
        offline();
        start();
        recordTrack();
        click(R.id.button_right);
        click(R.id.button_right);
        assertEquals(2, page());
        db().getSUSpotDao().insert(new SUSpot(77L, "Lake", 50.0, 4.0, "Namur", "BE", true));
        click(R.id.button_left);
        click(R.id.button_right);
        click(R.id.button_right);
        assertEquals(3, page());
        assertEquals(77L, (long) cur().getSpotId());
        click(R.id.button_left);
        ((EditText) a.findViewById(R.id.spot_tv)).setText("River");
        click(R.id.button_right);
        assertEquals("River", cur().getSpotName());
    }

    /** A geocoder whose service is unavailable; it notes the thread that asked it. */
    @Implements(Geocoder.class)
    public static class FailingGeocoder {
        static Thread thread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            thread = Thread.currentThread();
            throw new IOException("Service not Available");
        }
    }

    /**
     * A spot is created on the server near the track's positions. The spot page fills its spinner
     * from the spot list although geocoding failed, and the recorded thread shows the geocoder was
     * called off the main thread.
     */
    @Test
    @Config(shadows = FailingGeocoder.class)
    public void spotPageGeocodesOffTheMainThreadAndListsSpotsWhenItFails() throws Exception {
        String token = register().getString("token");
        http("POST", "/api/v1/spots", new JSONObject().put("token", token)
                .put("spot", new JSONObject().put("name", "Lake").put("latitude", 50.0).put("longitude", 4.0)));
        start();
        recordTrack();
        click(R.id.button_right);
        waitFor(() -> ((Spinner) a.findViewById(R.id.c_spinner_spot_name)).getCount() > 0);
        assertNotSame(Looper.getMainLooper().getThread(), FailingGeocoder.thread);
        // The spot page loads again on Next; what that load answers later must reach no other test.
        controller.destroy();
    }

    /** A small JPEG on the external storage. */
    File image(String name) throws Exception {
        File f = new File(android.os.Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /**
     * From page 1: moves to the spot page, types a spot name so Next is accepted there, and moves
     * on again.
     */
    void toPictures() {
        click(R.id.button_right);
        ((EditText) a.findViewById(R.id.spot_tv)).setText("River");
        click(R.id.button_right);
    }

    /**
     * The camera intent's "output" extra names where the picture must be written; the test moves a
     * JPEG there and returns RESULT_OK, and the temporary picture appears asynchronously.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesFromCameraAndMediaChooserAreKept() throws Exception {
        start();
        record();
        click(R.id.textview_camera);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        image("shot.jpg").renameTo(new File(((android.net.Uri) camera.getParcelableExtra("output")).getPath()));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> cur().getTempPictures().size() == 1);
        fix(50.0);
        fix(50.001);
        click(R.id.button_stop_save_session);
        toPictures();
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.d_recyclerview);
        // The grid is measured and laid out by hand, so RecyclerView creates child views that can
        // be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 400, 400);
        // "Take a picture" opens the camera, "choose one" the media chooser.
        grid.getChildAt(0).performClick();
        idle();
        ((AppDialog) dialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        grid.getChildAt(0).performClick();
        idle();
        ((AppDialog) dialog()).getListView().performItemClick(null, 1, 0);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The chooser is built from the intent the app started; a file added to its grid, selected
        // and confirmed with done becomes the second temporary picture.
        FragmentActivity media = Robolectric.buildActivity(com.learnncode.mediachooser.activity.HomeFragmentActivity.class, chooser).setup().get();
        GridView files = (GridView) media.getSupportFragmentManager().getFragments().get(0).getView();
        ((FileListAdapter) files.getAdapter()).add(new FileItem(image("lake.jpg").getPath()));
        files.performItemClick(null, 0, 0);
        media.findViewById(R.id.media_chooser_done).performClick();
        idle();
        waitFor(() -> cur().getTempPictures().size() == 2);
        // The adapter counts the two pictures plus one more item.
        assertEquals(3, ((PictureAdapter) grid.getAdapter()).getItemCount());
    }

    /**
     * Five images are announced in one broadcast under the "list" extra; each is copied to its own
     * path, so the five stored paths are distinct.
     */
    @Test
    public void severalChosenImagesAreCopiedApart() throws Exception {
        start();
        recordTrack();
        toPictures();
        ArrayList<String> chosen = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            chosen.add(image("chosen" + i + ".jpg").getPath());
        }
        a.sendBroadcast(new Intent("lNc_imageSelectedAction").putStringArrayListExtra("list", chosen));
        idle();
        waitFor(() -> cur().getTempPictures().size() == 5);
        assertEquals(5, cur().getTempPictures().stream().map(SUTempPicture::getFilePath).distinct().count());
    }

    /** A user of the stand-in, logged in. */
    JSONObject register() throws Exception {
        JSONObject u = register("secret1");
        PreferencesManager.getInstance(getApplication()).setToken(u.getString("token"));
        PreferencesManager.getInstance().setUserId(u.getLong("id"));
        return u;
    }

    /** Records a track, adds a picture on the pictures page and sends from the save page. */
    void send() throws Exception {
        start();
        recordTrack();
        toPictures();
        cur().addTempPicture(image("p.jpg").getPath());
        click(R.id.button_right);
        RecyclerView saved = (RecyclerView) a.findViewById(R.id.images_container);
        assertEquals(2, saved.getAdapter().getItemCount());
        // Back two pages and on again: the save page is made anew.
        click(R.id.button_left);
        click(R.id.button_left);
        click(R.id.button_right);
        click(R.id.button_right);
        click(R.id.button_right);
        waitFor(() -> a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(shadowOf(a).getResultIntent().getParcelableExtra("result"));
    }

    /**
     * The server's copy of the session carries the 0.111 km distance, spot and GPS ids and the
     * single picture, and the local row is marked sent.
     */
    @Test
    public void sendUploadsEverythingWhenOnline() throws Exception {
        String token = register().getString("token");
        send();
        JSONObject sent = new JSONArray(http("GET", "/api/v1/activities?token=" + token, null)).getJSONObject(0);
        assertEquals(0.111, sent.getDouble("distance"), 0.001);
        assertFalse(sent.isNull("spot_id"));
        assertFalse(sent.isNull("gps_id"));
        assertEquals(1, sent.getJSONArray("pictures").length());
        assertTrue(cur().getSent());
    }

    /**
     * A board and a paddle are created on the server, and HomeActivity synchronizes them for the
     * saved user. Their server ids are then used directly as the radio button ids to check.
     */
    @Test
    public void gearFromTheServerIsOfferedAndSent() throws Exception {
        JSONObject u = register();
        long board = new JSONObject(http("POST", "/api/v1/boards", new JSONObject().put("token", u.getString("token"))
                .put("board", new JSONObject().put("name", "Race 14")))).getLong("id");
        long paddle = new JSONObject(http("POST", "/api/v1/paddles", new JSONObject().put("token", u.getString("token"))
                .put("paddle", new JSONObject().put("name", "Carbon")))).getLong("id");
        ActivityFormatter.saveUser(ActivityFormatter.parseUser(u));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> !home.isSynchronizing());

        start();
        recordTrack();
        click(R.id.button_right);
        ((EditText) a.findViewById(R.id.spot_tv)).setText("River");
        click(R.id.button_right);
        ((RadioGroup) a.findViewById(R.id.e_radiogroup_board)).check((int) board);
        ((RadioGroup) a.findViewById(R.id.e_radiogroup_paddle)).check((int) paddle);
        click(R.id.button_right);
        click(R.id.button_right);
        click(R.id.button_right);
        waitFor(() -> a.isFinishing());
        JSONObject sent = new JSONArray(http("GET", "/api/v1/activities?token=" + u.getString("token"), null)).getJSONObject(0);
        assertEquals(board, sent.getLong("board_id"));
        assertEquals(paddle, sent.getLong("paddle_id"));
    }

    /**
     * Offline, sending keeps the session locally as saved but not sent, along with its picture.
     */
    @Test
    public void sendSavesLocallyWhenOffline() throws Exception {
        register();
        offline();
        send();
        SUActivity saved = db().getSUActivityDao().load(cur().getId());
        assertTrue(saved.getSaved());
        assertFalse(saved.getSent());
        assertEquals(1, saved.getPictures().size());
    }

    /**
     * An expired token makes the server refuse the uploads, so the session, its picture and its
     * spot all stay marked unsent.
     */
    @Test
    public void refusedUploadsKeepTheSessionAndItsPicturesUnsent() throws Exception {
        register();
        PreferencesManager.getInstance().setToken("expired");
        send();
        SUActivity saved = db().getSUActivityDao().load(cur().getId());
        assertFalse(saved.getSent());
        assertEquals(1, saved.getPictures().size());
        assertFalse(saved.getSpot().getSent());
    }

    @Test
    public void unreadableAnswerKeepsTheSessionUnsent() throws Exception {
        register();
        // Answers each request with JSON, but the one to the unreadable path with none.
        String[] unreadable = new String[1];
        // Bound to port 0, so the system picks a free port, which is then used as the server
        // address. Each request gets JSON, an array for paths ending in "/pictures", except the
        // path named in unreadable[0], which gets HTML.
        HttpServer answers = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answers.createContext("/", x -> {
            String path = x.getRequestURI().getPath();
            byte[] body = (path.endsWith(unreadable[0]) ? "<html>" : path.endsWith("/pictures")
                    ? "[{\"id\": 9, \"thumb\": \"t\", \"url\": \"u\"}]" : "{\"id\": 9, \"created_at\": \"\", \"gps_image\": \"g\"}").getBytes();
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        answers.start();
        System.setProperty(ApiRetriever.SERVER_PROPERTY, "http://127.0.0.1:" + answers.getAddress().getPort());
        try {
            // Each run makes a whole new session; whichever of the three uploads cannot be read,
            // the GPS id is still kept and the session stays unsent.
            for (String path : new String[] {"/activities", "/pictures", "/spots"}) {
                unreadable[0] = path;
                send();
                SUActivity saved = db().getSUActivityDao().load(cur().getId());
                assertNotNull(path, saved.getGpsId());
                assertEquals(path, Boolean.FALSE, saved.getSent());
            }
        } finally {
            // Stopped and the server address restored in finally, so later tests reach the test
            // server even if an assertion fails.
            answers.stop(0);
            System.setProperty(ApiRetriever.SERVER_PROPERTY, server.url());
        }
    }

    /**
     * Back first asks for confirmation and keeps the activity open; confirming finishes it and
     * deletes the session's row.
     */
    @Test
    public void backAsksBeforeLeaving() {
        start();
        recordTrack();
        long id = cur().getId();
        a.onBackPressed();
        idle();
        assertFalse(a.isFinishing());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        assertNull(db().getSUActivityDao().load(id));
    }
}
