package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.activities.HomeActivity;
import be.cyvarix.suptrotters.activities.MainActivity;
import be.cyvarix.suptrotters.activities.NewSessionActivity;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUPicture;
import be.cyvarix.suptrotters.models.SUTempLocation;
import be.cyvarix.suptrotters.models.SUUser;
import be.cyvarix.suptrotters.network.ApiRetriever;
import be.cyvarix.suptrotters.network.SUResponseCallback;

import apistub.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startSetsUpImageLoaderAndDatabase() {
        assertTrue(SupTrotters.imageLoader.isInited());
        assertEquals(0, SupTrotters.daoSession.getSUActivityDao().loadAll().size());
    }

    /** The record page restores an unsaved session (resume dialog) and shows its stats. */
    @Test
    public void recordPageShowsRestoredStatsInTheChosenUnit() {
        SUActivity unsaved = SUActivity.createActivity();
        unsaved.setDuration(3725f);
        unsaved.setDistance(2500f);
        unsaved.setAverageSpeed(12.34);
        unsaved.update();
        SupTrotters.daoSession.getSUTempLocationDao().insert(
                new SUTempLocation(null, 50.85, 4.35, 1000L, 0f, unsaved.getId(), null));

        assertEquals(Arrays.asList("01:02:05", "2.50 km", "12.3 km/h"), resumeAndReadStats().stats);

        PreferencesManager.getInstance(context).setUnitMeasure(context.getString(R.string.imperial));
        Resumed resumed = resumeAndReadStats();
        assertEquals(Arrays.asList("01:02:05", "1.55 mi", "7.7 mi/h"), resumed.stats);

        // Back once editing started asks first (title/content naming); yes closes the wizard.
        resumed.activity.onBackPressed();
        AlertDialog exit = latestDialog();
        assertTrue(texts(exit).containsAll(Arrays.asList("Quit", "Do you want to quit this session?")));
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(resumed.activity.isFinishing());
        assertFalse(exit.isShowing());
    }

    @Test
    public void formatsTotalsAndSpeedsOfListedSessions() {
        assertEquals("100:00:00", ActivityFormatter.formatDuration(360000000L));
        assertEquals("26h 03min", ActivityFormatter.formatTime(93780000L));
        assertEquals(15.0, ActivityFormatter.computeAverageSpeed(600000d, 2500d), 1e-9);
        assertEquals(0.0, ActivityFormatter.computeAverageSpeed(0d, 2500d), 0);
        assertEquals("0 km/h", ActivityFormatter.formatSpeed(context, 0));
        assertEquals("0.00 km", ActivityFormatter.formatDistance(context, 0.004f));
        PreferencesManager.getInstance(context).setUnitMeasure(context.getString(R.string.imperial));
        assertEquals("1.00 mi", ActivityFormatter.formatDistance(context, 1.609344f));
        assertEquals("mi", ActivityFormatter.getDistanceUnit(context));
    }

    @Test
    public void validatesEmails() {
        assertTrue(ActivityFormatter.isValidEmail("paddler@mail.example"));
        assertFalse(ActivityFormatter.isValidEmail("paddler.mail.example"));
        assertFalse(ActivityFormatter.isValidEmail("paddler@"));
        assertFalse(ActivityFormatter.isValidEmail(""));
        assertFalse(ActivityFormatter.isValidEmail(null));
    }

    /**
     * The home screen asks for the unit on the first visit (one-letter naming, single choice), and
     * deleting a session offline asks first (set naming) and keeps its id for the next sync.
     */
    @Test
    public void homeAsksUnitThenDeletesOfflineAfterConfirm() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SUUser user = new SUUser();
        user.setId(7L);
        user.setUsername("Kim Paddler");
        ActivityFormatter.saveUser(user);
        SUActivity session = SUActivity.createActivity();
        session.setUserId(7L);
        session.setSaved(true);
        session.setWhen(new Date());
        session.update();
        SupTrotters.daoSession.getSUPictureDao().insert(
                new SUPicture(null, 3L, "/missing/t.jpg", "/missing/p.jpg", "/missing/l.jpg", session.getId()));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        AlertDialog unit = latestDialog();
        assertTrue(texts(unit).contains("From a trotter"));
        ListView choices = ((ProgressDialog) unit).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        idle();
        assertEquals("Imperial", PreferencesManager.getInstance(context).getUnitMeasure());
        assertTrue(unit.isShowing());
        assertFalse(PreferencesManager.getInstance(context).isFirstSession());

        SessionListFragment list = null;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SessionListFragment) {
                list = (SessionListFragment) f;
            }
        }
        assertNull(PreferencesManager.getInstance(context).getDeletedItems());
        list.confirmDelete(session.getId());
        AlertDialog confirm = latestDialog();
        assertTrue(texts(confirm).containsAll(Arrays.asList("Delete the session",
                "Do you really want to delete this session?")));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList(String.valueOf(session.getId())),
                new ArrayList<>(PreferencesManager.getInstance(context).getDeletedItems()));
        assertNull(SupTrotters.daoSession.getSUActivityDao().load(session.getId()));
        assertEquals(0, home.getActivities().size());
    }

    /** A wrong password shows the server's error; the right one stores the user and opens home. */
    @Test
    public void loginShowsErrorThenOpensHomeWithTheFetchedUser() {
        ApiServer server = ApiServer.start(0);
        System.setProperty("suptrotters.server", server.url());
        try {
            UserProfile profile = new UserProfile();
            profile.setEmail("kim@mail.example");
            profile.setPassword("secret1");
            profile.setFirstName("Kim");
            profile.setLastName("Paddler");
            final boolean[] registered = {false};
            ApiRetriever.getInstance().registerUser(context, profile, new SUResponseCallback() {
                @Override
                public void onSuccess(String body, int code) {
                    registered[0] = true;
                }
            });
            waitFor(registered);

            MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.login_email)).setText("kim@mail.example");
            ((EditText) login.findViewById(R.id.login_password)).setText("wrong");
            login.findViewById(R.id.login_btn_login).performClick();
            for (int i = 0; i < 100 && !texts(latestDialog()).contains("Invalid email or password."); i++) {
                pause();
            }
            assertTrue(texts(latestDialog()).contains("Invalid email or password."));

            ((EditText) login.findViewById(R.id.login_password)).setText("secret1");
            login.findViewById(R.id.login_btn_login).performClick();
            Intent home = null;
            for (int i = 0; i < 100 && home == null; i++) {
                pause();
                home = shadowOf(login).getNextStartedActivity();
            }
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            assertEquals("Kim Paddler", home.getStringExtra("username"));
            assertEquals("kim@mail.example", SupTrotters.getCurrentUser().getEmail());
            assertEquals("kim@mail.example", PreferencesManager.getInstance(context).getEmail());
            assertTrue(login.isFinishing());
        } finally {
            System.clearProperty("suptrotters.server");
            server.stop();
        }
    }

    private static void waitFor(boolean[] done) {
        for (int i = 0; i < 100 && !done[0]; i++) {
            pause();
        }
        assertTrue(done[0]);
    }

    private static void pause() {
        idle();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static class Resumed {
        NewSessionActivity activity;
        List<String> stats = new ArrayList<>();
    }

    private Resumed resumeAndReadStats() {
        Resumed resumed = new Resumed();
        resumed.activity = Robolectric.buildActivity(NewSessionActivity.class).setup().get();
        idle();
        AlertDialog resume = latestDialog();
        assertTrue(texts(resume).contains("--Attention"));
        resume.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        for (int id : new int[]{R.id.textview_duration, R.id.textview_distance, R.id.textview_average_speed}) {
            String text = ((TextView) resumed.activity.findViewById(id)).getText().toString();
            resumed.stats.add(text.substring(text.indexOf('\n') + 1));
        }
        return resumed;
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Every text the dialog shows: title, content, list items, buttons. */
    private static List<String> texts(AlertDialog dialog) {
        List<String> texts = new ArrayList<>();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
        }
    }
}
