/*
 * Checks that the app starts with an initialised image loader and an empty database. It also
 * checks that the record screen resumes an unsaved session and shows its stats in metric, then
 * imperial units. The last part covers ActivityFormatter's time, speed and distance formats.
 * resumeAndReadStats opens NewSessionActivity, confirms the resume dialog found through texts and
 * collect, and reads each stat view's text after its first newline.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.activities.NewSessionActivity;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUTempLocation;

import java.util.ArrayList;
import java.util.Arrays;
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
        // The database is empty at start.
        assertTrue(SupTrotters.imageLoader.isInited());
        assertEquals(0, SupTrotters.daoSession.getSUActivityDao().loadAll().size());
    }

    /** The record page restores an unsaved session (resume dialog) and shows its stats. */
    @Test
    public void recordPageShowsRestoredStatsInTheChosenUnit() {
        SUActivity unsaved = SUActivity.createActivity();
        // 3725 s is 1 h 2 min 5 s, shown as "01:02:05".
        unsaved.setDuration(3725f);
        // On this screen 2500 is shown as "2.50 km". In imperial that becomes 2.5 / 1.609344 ≈
        // 1.55 mi, and 12.34 km/h becomes ≈ 7.67, shown as "7.7 mi/h".
        unsaved.setDistance(2500f);
        unsaved.setAverageSpeed(12.34);
        unsaved.update();
        // The temp point is what lets the record screen offer to resume this unsaved activity.
        SupTrotters.daoSession.getSUTempLocationDao().insert(
                new SUTempLocation(null, 50.85, 4.35, 1000L, 0f, unsaved.getId(), null));

        assertEquals(Arrays.asList("01:02:05", "2.50 km", "12.3 km/h"), resumeAndReadStats().stats);

        // The unit choice is stored, so the next launch of the screen reads imperial.
        PreferencesManager.getInstance(context).setUnitMeasure(context.getString(R.string.imperial));
        assertEquals(Arrays.asList("01:02:05", "1.55 mi", "7.7 mi/h"), resumeAndReadStats().stats);
    }

    @Test
    public void formatsTotalsAndSpeedsOfListedSessions() {
        // 360000000 ms is 100 h; hours are not wrapped at 24.
        assertEquals("100:00:00", ActivityFormatter.formatDuration(360000000L));
        // 93780000 ms is 26 h 3 min.
        assertEquals("26h 03min", ActivityFormatter.formatTime(93780000L));
        // Time comes first: 600000 ms and 2500 m give 2.5 km / (1/6 h) = 15 km/h.
        assertEquals(15.0, ActivityFormatter.computeAverageSpeed(600000d, 2500d), 1e-9);
        // Zero time gives 0 rather than an infinite speed.
        assertEquals(0.0, ActivityFormatter.computeAverageSpeed(0d, 2500d), 0);
        assertEquals("0 km/h", ActivityFormatter.formatSpeed(context, 0));
        assertEquals("0.00 km", ActivityFormatter.formatDistance(context, 0.004f));
        PreferencesManager.getInstance(context).setUnitMeasure(context.getString(R.string.imperial));
        // Here the input is in kilometres: 1.609344 km is 1.00 mi.
        assertEquals("1.00 mi", ActivityFormatter.formatDistance(context, 1.609344f));
        assertEquals("mi", ActivityFormatter.getDistanceUnit(context));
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
        // The resume dialog is recognised by a text it contains.
        assertTrue(texts(resume).contains("--Attention"));
        // The positive button resumes the session, which fills the stat views.
        resume.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        for (int id : new int[]{R.id.textview_duration, R.id.textview_distance, R.id.textview_average_speed}) {
            String text = ((TextView) resumed.activity.findViewById(id)).getText().toString();
            // Keeps what follows the first newline, dropping the label line. With no newline,
            // indexOf gives -1, so the whole text is kept.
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
        // A missing dialog gives an empty list, so contains fails the assert instead of throwing.
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // TextView is tested first, so buttons are collected as text. Hidden text views are
        // skipped, while every ViewGroup is searched whatever its visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void idle() {
        // Twenty passes let work posted by earlier posted work run too, such as a dialog shown
        // from a callback.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
        }
    }
}
