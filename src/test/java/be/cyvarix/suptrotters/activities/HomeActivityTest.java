package be.cyvarix.suptrotters.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.ServerTest;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUBasePicture;
import be.cyvarix.suptrotters.network.ApiRetriever;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.*;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import unnamed.ActivityFormatter;
import unnamed.ActivityStatsThread;
import unnamed.PreferencesManager;
import unnamed.AppDialog;
import unnamed.SessionListFragment;
import unnamed.SessionStatsFragment;
import unnamed.ShareOptions;
import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ServerTest {
    Context ctx;
    JSONObject user;
    /**
     * Each activity a test builds is added here, so close can tear it down after the test.
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * Prefs and the current user are cleared first, so nothing left by an earlier test leaks in.
     * Only the token is stored here; the user counts as logged in only after loggedIn.
     */
    @Before
    public void registerUser() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        PreferencesManager.getInstance(ctx).clear();
        SupTrotters.currentUser = null;
        user = register("secret1");
        PreferencesManager.getInstance(ctx).setToken(user.getString("token"));
    }

    @After
    public void close() {
        // A test that tears down an activity itself removes it from the list first, so it is not
        // destroyed twice.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    void loggedIn() throws Exception {
        // Stores the user id and saves the user parsed from the registration answer. The home
        // tests call this before they build HomeActivity.
        PreferencesManager.getInstance(ctx).setUserId(user.getLong("id"));
        ActivityFormatter.saveUser(ActivityFormatter.parseUser(user));
    }

    String file(String name, String text) throws Exception {
        // A file of the same name in the app's files dir is overwritten. Its path is returned for
        // the upload and GPS setters.
        File f = new File(ctx.getFilesDir(), name);
        try (FileWriter w = new FileWriter(f)) { w.write(text); }
        return f.getPath();
    }

    /**
     * A session stored on the server at a spot of its own, dated as the app sends a date; with a
     * GPS file and a picture when asked.
     */
    void serverSession(boolean extras) throws Exception {
        if (extras) {
            ApiRetriever.getInstance().uploadGpsFile(server.url() + "/api/v1/gps_positions", file("t.json", "[[50.0,4.0],[50.01,4.01]]"), ctx);
            ApiRetriever.getInstance().uploadPicture(server.url() + "/api/v1/pictures", file("p.png", "png"));
        }
        JSONObject spot = new JSONObject(http("POST", "/api/v1/spots", new JSONObject().put("token", user.getString("token"))
                .put("spot", new JSONObject().put("name", "Lac de Virelles"))));
        JSONObject json = new JSONObject("{\"activity\":{\"distance\":2.5,\"duration\":600,\"comment\":\"Morning\"}}")
                .put("token", user.getString("token"));
        // The date is 1699956800000 ms, which the login test expects to see shown as 2023/11/14.
        // The distance of 2.5 km and the 600 s duration give that test its expected stats.
        json.getJSONObject("activity").put("spot_id", spot.getLong("id")).put("when", new Date(1699956800000L));
        assertTrue(ApiRetriever.getInstance().sendActivity(server.url() + "/api/v1/activities", json).isSuccessful());
    }

    JSONArray serverList() throws Exception {
        // Reads the user's sessions as the server holds them, through the app's own fetch call.
        return new JSONArray(ApiRetriever.getInstance().fetchUrl(ctx, server.url() + "/api/v1/activities").body().string());
    }

    HomeActivity home(Intent intent) throws Exception {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        controllers.add(c);
        HomeActivity home = c.get();
        // waitFor idles the main looper up to 500 times, 20 ms apart, which is about 10 s, before
        // it fails.
        waitFor(() -> !home.isSynchronizing());
        return home;
    }

    View row(HomeActivity home, int position) {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recyclerView);
        // A RecyclerView binds rows only after it is measured and laid out. This fixes a 1080 by
        // 4000 box so the row views exist; findViewHolderForAdapterPosition gives null for a
        // position with no bound row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> texts(View view, List<String> texts) {
        // Only the TextView's own visibility is checked, not its parents'. Buttons are TextViews,
        // so their labels are collected too, in depth-first order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++)
            texts(((android.view.ViewGroup) view).getChildAt(i), texts);
        return texts;
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    void confirmDialog() {
        ((AppDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted, so the test sees the result at once.
        ShadowLooper.idleMainLooper();
    }

    Intent started() {
        // getNextStartedActivity takes the intent off the queue and gives null when none is left.
        // A second call therefore never returns the same intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    Intent waitStarted() throws Exception {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep its result. The short-circuit stops a later poll from
        // replacing an intent it has already taken.
        waitFor(() -> started[0] != null || (started[0] = started()) != null);
        return started[0];
    }

    SessionListFragment listPage(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SessionListFragment) return (SessionListFragment) f;
        }
        // Null when no list page is attached.
        return null;
    }

    @Test
    public void afterLoginListShowsSessionsAndStatsInChosenUnit() throws Exception {
        serverSession(true);
        // Clears the token, so the login screen starts from a logged-out state.
        PreferencesManager.getInstance(ctx).clear();
        ActivityController<MainActivity> login = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(login);
        ((EditText) login.get().findViewById(R.id.login_email)).setText(user.getString("email"));
        ((EditText) login.get().findViewById(R.id.login_password)).setText("secret1");
        login.get().findViewById(R.id.login_btn_login).performClick();
        // The intent that the login started is the one HomeActivity is built with.
        HomeActivity home = home(waitStarted());

        View row = row(home, 0);
        assertEquals("2.50 km", text(row, R.id.item_activity_distance));
        assertEquals("Lac de Virelles", text(row, R.id.item_activity_spot_name));
        assertTrue(text(row, R.id.item_activity_time).endsWith(" 2023/11/14"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_activity_picture1).getVisibility());
        // First run: the stats page asks for the unit, miles here.
        AppDialog units = (AppDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Distance unit", "Kilometres", "Miles", "OK"), texts(units.getWindow().getDecorView(), new ArrayList<>()));
        // Position 1 is Miles, so UnitChosenListener stores imperial units and starts the stats
        // thread again.
        units.getListView().performItemClick(null, 1, 1);
        View stats = home.findViewById(R.id.textview_total_distance).getRootView();
        // 2.5 km is about 1.553 mi, shown as 1.55 mi.
        waitFor(() -> text(stats, R.id.textview_total_distance).endsWith("1.55 mi"));
        assertTrue(text(stats, R.id.textview_count_session).endsWith("1"));
        assertTrue(text(stats, R.id.textview_time_spend).endsWith("0h 10min"));
        // 600 s is a sixth of an hour, so 1.553 mi × 6 ≈ 9.32, shown as 9.3 mi/h.
        assertTrue(text(stats, R.id.textview_total_average_speed).endsWith("9.3 mi/h"));
    }

    @Test
    public void pullToRefreshAndSyncButtonSyncWithServer() throws Exception {
        loggedIn();
        SUActivity unsent = SUActivity.createActivity();
        unsent.setSaved(true);
        unsent.setSent(false);
        unsent.setUserId(user.getLong("id"));
        // Dated a minute ahead, so it is the newest session; the test relies on it being row 0
        // after the refresh.
        unsent.setWhen(new Date(System.currentTimeMillis() + 60000));
        unsent.setDistance(1.2f);
        unsent.setDuration(300f);
        unsent.setSpotName("Lake");
        unsent.setGpsFilePath(file("u.json", "[[50.0,4.0],[50.02,4.0]]"));
        unsent.update();
        long localId = unsent.getId();
        HomeActivity home = home(new Intent());
        assertEquals(1, home.getActivities().size());

        serverSession(false);
        // The pull only fetches, so the server's session joins the local one while the local one
        // stays unsent.
        listPage(home).onRefresh();
        waitFor(() -> !home.isSynchronizing());
        assertEquals(2, home.getActivities().size());

        // The sync button sends the unsent session, after which both the server and the list hold
        // two.
        row(home, 0).findViewById(R.id.item_activity_synchro).performClick();
        waitFor(() -> !home.isSynchronizing());
        assertEquals(2, serverList().length());
        assertEquals(2, home.getActivities().size());
        for (SUActivity a : home.getActivities()) assertTrue(a.getSent());
        // Once sent, the local record under its old id is gone and a copy from the server takes
        // its place.
        assertNull(SupTrotters.daoSession.getSUActivityDao().load(localId));

        // Its GPS file went with it: the map reads the track back from the server.
        assertEquals("Lake", home.getActivities().get(0).getSpotName());
        row(home, 0).findViewById(R.id.item_activity_map).performClick();
        SUActivity mapped = waitStarted().getParcelableExtra("session");
        assertEquals("[[50.0,4.0],[50.02,4.0]]", new String(Files.readAllBytes(new File(mapped.getGpsFilePath()).toPath())));
    }

    @Test
    public void deleteAsksThenRemovesLocallyAndOnServer() throws Exception {
        loggedIn();
        serverSession(false);
        HomeActivity home = home(new Intent());
        long id = home.getActivities().get(0).getId();
        row(home, 0).findViewById(R.id.item_activity_delete).performClick();
        // The click only asks; the session stays until the dialog is confirmed.
        assertEquals(1, home.getActivities().size());
        confirmDialog();
        assertTrue(home.getActivities().isEmpty());
        assertNull(SupTrotters.daoSession.getSUActivityDao().load(id));
        // Errors while fetching count as not yet deleted, and the loop keeps waiting.
        waitFor(() -> { try { return serverList().length() == 0; } catch (Exception e) { return false; } });
    }

    @Test
    public void offlineDeleteKeepsIdForNextSync() throws Exception {
        loggedIn();
        serverSession(false);
        HomeActivity home = home(new Intent());
        long id = home.getActivities().get(0).getId();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the delete cannot reach the server, so the id is kept as a string
        // in the deleted-items set.
        shadowOf(cm).setActiveNetworkInfo(null);
        row(home, 0).findViewById(R.id.item_activity_delete).performClick();
        confirmDialog();
        assertEquals(Collections.singleton(String.valueOf(id)), PreferencesManager.getInstance(ctx).getDeletedItems());
        assertEquals(1, serverList().length());

        shadowOf(cm).setActiveNetworkInfo(network);
        listPage(home).onRefresh();
        // The wait needs both the end of the sync and an empty deleted-items set, since either one
        // may finish first.
        waitFor(() -> !home.isSynchronizing() && PreferencesManager.getInstance(ctx).getDeletedItems().isEmpty());
        assertEquals(0, serverList().length());
        assertTrue(home.getActivities().isEmpty());
    }

    @Test
    public void savedSessionIsSharedWithPickedApps() throws Exception {
        loggedIn();
        home(new Intent());
        SUActivity saved = new SUActivity();
        saved.setDistance(2.5f);
        saved.setDuration(600f);
        // With these flags the test expects exactly one share intent, for the Twitter package. The
        // last check makes sure no second intent was started.
        EventBus.getDefault().post(new ShareOptions(saved, false, true));
        Intent share = started();
        assertEquals("com.twitter.android", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("2.50 km"));
        assertNull(started());
    }

    @Test
    public void rowMapAndThumbnailOpenTheirScreens() throws Exception {
        loggedIn();
        serverSession(true);
        HomeActivity home = home(new Intent());
        View row = row(home, 0);
        row.performClick();
        assertEquals(MySessionDetailsActivity.class.getName(), started().getComponent().getClassName());

        row.findViewById(R.id.item_activity_map).performClick();
        // The map opens only after the track download finishes, so it waits instead of reading the
        // queue once.
        Intent map = waitStarted();
        assertEquals(MapViewActivity.class.getName(), map.getComponent().getClassName());
        SUActivity session = map.getParcelableExtra("session");
        assertTrue(new File(session.getGpsFilePath()).length() > 0);

        row.findViewById(R.id.item_activity_picture1).performClick();
        Intent overview = started();
        assertEquals(OverViewActivity.class.getName(), overview.getComponent().getClassName());
        ArrayList<SUBasePicture> pictures = overview.getParcelableArrayListExtra("url");
        // The session's one uploaded picture is passed under the url key.
        assertEquals(1, pictures.size());
    }

    @Test
    public void sessionWithDurationButNoDistanceIsListed() throws Exception {
        loggedIn();
        SUActivity session = SUActivity.createActivity();
        session.setSaved(true);
        session.setUserId(user.getLong("id"));
        session.setWhen(new Date());
        session.setDuration(300f);
        session.update();
        HomeActivity home = home(new Intent());
        // With no distance set, the distance view is hidden, but the row still shows.
        assertEquals(View.GONE, row(home, 0).findViewById(R.id.item_activity_distance).getVisibility());
    }

    @Test
    public void listShowsItsSessionsAgainWhenItsViewIsRebuilt() throws Exception {
        loggedIn();
        serverSession(false);
        HomeActivity home = home(new Intent());
        SessionListFragment list = listPage(home);
        // Detaching and attaching again rebuilds the fragment's view, so its list must get its
        // adapter back.
        home.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        assertNotNull(((RecyclerView) list.getView().findViewById(R.id.recyclerView)).getAdapter());
        assertEquals("Lac de Virelles", text(row(home, 0), R.id.item_activity_spot_name));
    }

    @Test
    public void statsOfALeftPageAreNotComputed() {
        // The fragment is never added to an activity. The test passes if running the stats thread
        // on this thread throws nothing.
        new ActivityStatsThread(SessionStatsFragment.newInstance()).run();
    }

    @Test
    public void trackDownloadEndingAfterTheUserLeftOpensNoMap() throws Exception {
        loggedIn();
        serverSession(true);
        HomeActivity home = home(new Intent());
        PausedExecutorService background = new PausedExecutorService();
        // The paused executor holds the track download until runAll, so the activity can be
        // destroyed first.
        ShadowPausedAsyncTask.overrideExecutor(background);
        row(home, 0).findViewById(R.id.item_activity_map).performClick();
        // The home activity is the only controller. It is removed here, so close does not destroy
        // it a second time.
        controllers.remove(0).pause().stop().destroy();
        background.runAll();
        ShadowLooper.idleMainLooper();
        assertNull(started());
    }
}
