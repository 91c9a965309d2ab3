/*
 * Robolectric tests drive the session details screen, the full-screen picture pager it opens and
 * the map screen, all reading from the shared database in SupTrotters.daoSession. savedSession
 * seeds a session type, a session and three pictures. openDetails passes that session to the
 * details screen in the "activity" extra. start builds each screen and runs its posted work before
 * the asserts. The map tests take the map from getMapAsync through ready, and track writes a JSON
 * list of [lat,lng] pairs to a temp file whose path is given to the session or its GPS row.
 */
package be.cyvarix.suptrotters.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUGps;
import be.cyvarix.suptrotters.models.SUPicture;
import be.cyvarix.suptrotters.models.SUTypeSession;
import be.cyvarix.suptrotters.views.PicturesViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.MapViewFragment;

@RunWith(RobolectricTestRunner.class)
public class SessionDetailsTest {

    /** A saved session of 2.5 km in 10 minutes with three pictures, as the session list holds it. */
    private SUActivity savedSession() {
        // Type 3 must exist for the header to show "Race". insertOrReplace keeps a second call in
        // the same database from failing on the existing key.
        SupTrotters.daoSession.getSUTypeSessionDao().insertOrReplace(new SUTypeSession(3L, "Race"));
        SUActivity session = new SUActivity();
        session.setId(42L);
        session.setWhen(new Date(1700000000000L));
        session.setSpotName("Lac de Virelles");
        session.setComment("Windy");
        // 600 s and 2.5 km give 2.5 / (600 / 3600 h) = 15 km/h and a duration of 00:10:00, the
        // values the header test checks.
        session.setDuration(600f);
        session.setDistance(2.5f);
        session.setSaved(true);
        session.setSessionTypeId(3L);
        // The session keeps its set id 42, so the pictures below can point at it before the screen
        // opens.
        SupTrotters.daoSession.getSUActivityDao().insert(session);
        for (int i = 0; i < 3; i++) {
            // The last argument, 42, ties each picture to the session. The paths point at nothing
            // on disk, and the tests only count and index the pictures.
            SupTrotters.daoSession.getSUPictureDao().insert(new SUPicture(null, null,
                    "file:///none/t" + i + ".jpg", "file:///none/p" + i + ".jpg", "/none/p" + i + ".jpg", 42L));
        }
        return session;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume. Idling the main looper then
        // runs posted work such as layout and async callbacks, so views exist when the test reads
        // them.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private MySessionDetailsActivity openDetails() {
        return openDetails(savedSession());
    }

    private MySessionDetailsActivity openDetails(SUActivity session) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySessionDetailsActivity.class);
        // The session travels in the intent under "activity". The map screen uses the key
        // "session" instead, so the two keys can't be swapped.
        intent.putExtra("activity", session);
        return start(MySessionDetailsActivity.class, intent);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void savedSessionOpensWithHeaderAndPictures() {
        MySessionDetailsActivity details = openDetails();
        RecyclerView recycler = (RecyclerView) details.findViewById(R.id.my_session_details_recycler_view);

        // Four items: one header plus one per picture.
        assertEquals(4, recycler.getAdapter().getItemCount());
        // All four items are laid out as children, so getChildAt works for the header and for each
        // picture.
        assertEquals(4, recycler.getChildCount());
        GridLayoutManager grid = (GridLayoutManager) recycler.getLayoutManager();
        // The header takes 4 spans and each picture takes 1.
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));

        View header = recycler.getChildAt(0);
        assertEquals("Lac de Virelles", text(header, R.id.session_details_spot));
        assertEquals("Race", text(header, R.id.session_details_type));
        assertEquals("Windy", text(header, R.id.session_details_comment));
        assertTrue(text(header, R.id.session_details_duration).endsWith("00:10:00"));
        assertTrue(text(header, R.id.session_details_speed).endsWith("15 km/h"));
        // The session has no GPS id or image, so all three track views stay hidden.
        assertEquals(View.GONE, header.findViewById(R.id.session_details_gps_image).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.session_details_map).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.session_details_location).getVisibility());
    }

    @Test
    public void sessionWithLocalGpsTrackShowsItsStillMap() throws Exception {
        SUGps gps = new SUGps();
        gps.setPath(track("[[50.1,4.3],[50.2,4.5]]"));
        SUActivity session = savedSession();
        // insert returns the new row id, and that id links the session to the two-point track.
        session.setGpsId(SupTrotters.daoSession.getSUGpsDao().insert(gps));
        session.setGpsImage("file:///none/track.png");
        MySessionDetailsActivity details = openDetails(session);
        View header = ((RecyclerView) details.findViewById(R.id.my_session_details_recycler_view)).getChildAt(0);

        // While the track file exists, the embedded map is shown instead of the image.
        assertEquals(View.GONE, header.findViewById(R.id.session_details_gps_image).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.session_details_map).getVisibility());
        // The map view id is also the fragment's container id, which is why findFragmentById finds
        // it.
        MapViewFragment fragment = (MapViewFragment) details.getSupportFragmentManager().findFragmentById(R.id.session_details_map);
        GoogleMap map = ready((MapView) fragment.getView());
        assertEquals(1, map.getPolylines().size());
        // The embedded map can't be scrolled, unlike the full map screen checked further down.
        assertFalse(map.getUiSettings().isScrollGesturesEnabled());

        // Once the file is gone, the server's image of the track stands for it.
        new File(gps.getPath()).delete();
        // The same session opens again. Its GPS row still exists, but the file its path names is
        // gone.
        header = ((RecyclerView) openDetails(session).findViewById(R.id.my_session_details_recycler_view)).getChildAt(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.session_details_gps_image).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.session_details_map).getVisibility());
    }

    @Test
    public void sessionWhoseGpsRowIsNotHereShowsTheServerImage() {
        SUActivity session = savedSession();
        // No GPS row with id 999 exists in the test database.
        session.setGpsId(999L);
        session.setGpsImage("file:///none/track.png");
        View header = ((RecyclerView) openDetails(session).findViewById(R.id.my_session_details_recycler_view)).getChildAt(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.session_details_gps_image).getVisibility());
    }

    @Test
    public void pictureOpensFullScreenAtItAndSwipesToTheNext() {
        MySessionDetailsActivity details = openDetails();
        RecyclerView recycler = (RecyclerView) details.findViewById(R.id.my_session_details_recycler_view);
        // Child 0 is the header, so child 2 is the second picture. That is why the pager is
        // expected to open at index 1.
        recycler.getChildAt(2).performClick();

        // Robolectric only records the started intent. The test pops it here and then launches it
        // itself.
        Intent overview = shadowOf(details).getNextStartedActivity();
        assertEquals(OverViewActivity.class.getName(), overview.getComponent().getClassName());
        OverViewActivity pictures = start(OverViewActivity.class, overview);
        PicturesViewPager pager = (PicturesViewPager) pictures.findViewById(R.id.id_view_pager_overview);
        // One page per picture; the header is not a page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        swipeLeft(pager);
        assertEquals(2, pager.getCurrentItem());
    }

    private void swipeLeft(View view) {
        // Every event shares the down time t, so together they form one gesture.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // x runs from 90% to 10% of the width, a leftward drag across most of the view.
        float[] xs = {view.getWidth() * 0.9f, view.getWidth() * 0.7f, view.getWidth() * 0.4f, view.getWidth() * 0.1f};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            // The moves land at t+20, t+40 and t+60 ms, and the release comes at t+100 at the last
            // x.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, xs[3], y, 0));
        // Lets the pager finish settling on its new page before the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    private GoogleMap openMap(SUActivity session) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapViewActivity.class);
        intent.putExtra("session", session);
        MapViewActivity map = start(MapViewActivity.class, intent);
        return ready((MapView) map.findViewById(R.id.map_view));
    }

    private GoogleMap ready(MapView view) {
        // A one-element array lets the anonymous callback hand the map out, because captured
        // locals must be effectively final.
        final GoogleMap[] ready = new GoogleMap[1];
        view.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                ready[0] = googleMap;
            }
        });
        // The callback arrives through the main looper. If it has not come by the end of the idle,
        // ready returns null.
        ShadowLooper.idleMainLooper();
        return ready[0];
    }

    @Test
    public void mapDrawsTheRecordedPointsInOrder() throws Exception {
        SUActivity session = new SUActivity();
        // This session is never stored in the database. The map screen gets its track only from
        // the file path.
        session.setGpsFilePath(track("[[50.1,4.3],[50.2,4.5],[50.15,4.1]]"));

        GoogleMap map = openMap(session);

        // Points in file order, including the last one going back south-west.
        List<LatLng> expected = Arrays.asList(new LatLng(50.1, 4.3), new LatLng(50.2, 4.5), new LatLng(50.15, 4.1));
        assertEquals(1, map.getPolylines().size());
        assertEquals(expected, map.getPolylines().get(0).getPoints());
        // Two markers, one on the first point and one on the last.
        assertEquals(2, map.getMarkers().size());
        assertEquals(expected.get(0), map.getMarkers().get(0).getPosition());
        assertEquals(expected.get(2), map.getMarkers().get(1).getPosition());
        assertTrue(map.getUiSettings().isScrollGesturesEnabled());
    }

    private static String track(String points) throws Exception {
        File gps = File.createTempFile("gps", ".json");
        // try-with-resources closes the writer, so the points are flushed to disk before any
        // screen reads the file.
        try (FileWriter out = new FileWriter(gps)) {
            out.write(points);
        }
        return gps.getPath();
    }
}
