/*
 * Tests small pieces that stand apart from the screens. AnimatorSet2 must start a dependent
 * animator only after the one it depends on ends, and start none after a cancel. A touch detector
 * must turn one-finger drags into pans and spreading fingers into scale-ups. The CreatorStub and
 * CreatorProxy pair must carry calls through a Binder. AccountCreator must write a zzy to a Parcel
 * and read it back. ManualAnimator and RecordingCallback write each event into a list, so the
 * tests check order and content by comparing those lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.view.MotionEvent;

import com.google.android.gms.common.internal.zzy;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /** An animator that runs until the test ends it. */
    static class ManualAnimator extends Animator {
        final String name;
        final List<String> log;
        /**
         * Set by start() and cleared only by end(), so the test chooses when each animator
         * finishes.
         */
        boolean running;

        ManualAnimator(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public void start() {
            running = true;
            log.add("start " + name);
        }

        @Override
        public void cancel() {
            // Loops over a copy so that a listener removing itself during the callback can't break
            // the loop. The cancel callbacks come before end().
            for (AnimatorListener listener : new ArrayList<>(getListeners())) {
                listener.onAnimationCancel(this);
            }
            end();
        }

        void end() {
            running = false;
            log.add("end " + name);
            for (AnimatorListener listener : new ArrayList<>(getListeners())) {
                listener.onAnimationEnd(this);
            }
        }
    }

    /**
     * Only the played animator starts at first. The set starts the dependent one from the first
     * animator's end callback.
     */
    @Test
    public void animatorSetPlaysDependentAfterTheOtherEnds() {
        List<String> log = new ArrayList<>();
        ManualAnimator first = new ManualAnimator("first", log);
        ManualAnimator second = new ManualAnimator("second", log);
        AnimatorSet2 set = new AnimatorSet2();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                log.add("set ended");
            }
        });
        // The node given to after() depends on the played one.
        set.play(first).after(second);

        set.start();
        assertEquals(List.of("start first"), log);
        assertTrue(set.isStarted());
        // Ending the first animator starts the second, in that order in the log.
        first.end();
        assertEquals(List.of("start first", "end first", "start second"), log);
        second.end();
        // The set's own end listener runs only after its last animator ends.
        assertEquals("set ended", log.get(log.size() - 1));
        assertFalse(set.isStarted());
    }

    @Test
    public void canceledSetStartsNoDependent() {
        List<String> log = new ArrayList<>();
        ManualAnimator first = new ManualAnimator("first", log);
        ManualAnimator second = new ManualAnimator("second", log);
        AnimatorSet2 set = new AnimatorSet2();
        set.play(first).after(second);
        set.start();
        set.cancel();
        // Cancelling ends the running animator, and the dependent one never starts.
        assertEquals(List.of("start first", "end first"), log);
        assertFalse(set.isStarted());
    }

    static class RecordingCallback implements GestureCallback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onScale(float scale, float focusX, float focusY) {
            // Records only the direction, so the test does not depend on the detector's exact
            // scale values.
            calls.add("scale " + (scale > 1 ? "up" : "down"));
        }

        @Override
        public void onPan(float x, float y) {
            calls.add("pan " + x + "," + y);
        }

        @Override
        public void onTransform(float scaleAccel, float focusX, float focusY, float affectRad) {
        }
    }

    private static MotionEvent event(long time, int action, float... xy) {
        // Pairs of coordinates make up the pointers: (x0,y0,x1,y1) gives two fingers with ids 0
        // and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Down time 0, then meta state, button state, x and y precision of 1, device id, edge
        // flags, source and flags.
        return MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragPansAndPinchScales() {
        RecordingCallback callback = new RecordingCallback();
        TouchDetector detector = TouchDetectorFactory.create(RuntimeEnvironment.getApplication(), callback);

        detector.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 10, 10));
        detector.onTouchEvent(event(10, MotionEvent.ACTION_MOVE, 30, 50));
        detector.onTouchEvent(event(20, MotionEvent.ACTION_UP, 30, 50));
        // Dragging from (10,10) to (30,50) pans by the difference, (20,40).
        assertEquals(List.of("pan 20.0,40.0"), callback.calls);

        callback.calls.clear();
        detector.onTouchEvent(event(100, MotionEvent.ACTION_DOWN, 300, 300));
        // Pointer index 1 is shifted into the action to mark the second finger going down.
        detector.onTouchEvent(event(110, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                300, 300, 500, 500));
        for (int step = 1; step <= 5; step++) {
            // Each step moves the fingers 40 px further apart on both axes. Their gap grows from
            // 200 to 600 px on each axis, so the scale rises above 1.
            detector.onTouchEvent(event(110 + 20 * step, MotionEvent.ACTION_MOVE,
                    300 - 40 * step, 300 - 40 * step, 500 + 40 * step, 500 + 40 * step));
        }
        assertTrue(callback.calls.toString(), callback.calls.contains("scale up"));
    }

    @Test
    public void creatorStubAndProxyTalkAcrossABinder() throws Exception {
        final IBinder fragmentBinder = new Binder();
        final int[] level = new int[1];
        final Object[] options = new Object[1];
        // The stub returns itself as its binder. Calls reach it only through the Parcel-based
        // transaction path.
        CreatorStub stub = new CreatorStub() {
            @Override public IBinder asBinder() { return this; }
            @Override public void initialize(ObjectWrapper wrapper) { }
            @Override public CameraDelegate createCameraDelegate(ObjectWrapper wrapper) { return null; }
            @Override public MapViewDelegate createMapViewDelegate(ObjectWrapper wrapper, GoogleMapOptions mapOptions) {
                options[0] = mapOptions;
                return null;
            }
            // A lambda for a one-method delegate, returning the same Binder each time.
            @Override public FragmentDelegate getFragmentDelegate() { return () -> fragmentBinder; }
            @Override public PlacesDelegate getPlacesDelegate() { return null; }
            @Override public void initializeWithLevel(ObjectWrapper wrapper, int value) { level[0] = value; }
            @Override public StreetViewPanoramaViewDelegate createStreetViewPanoramaViewDelegate(ObjectWrapper wrapper,
                    StreetViewPanoramaOptions panoramaOptions) { return null; }
            @Override public ProjectionDelegate getProjectionDelegate(ObjectWrapper wrapper) { return null; }
        };

        CreatorInterface proxy = CreatorStub.asInterface(stub);
        // asInterface gives a CreatorProxy here, so each call below is written to a Parcel,
        // handled by the stub's transaction code and read back.
        assertTrue(proxy instanceof CreatorProxy);
        proxy.initializeWithLevel(null, 7);
        assertEquals(7, level[0]);
        // Within one process, a Binder passed through a Parcel comes back as the same object.
        assertSame(fragmentBinder, proxy.getFragmentDelegate().asBinder());
        // A null delegate on the stub's side comes back null through the proxy.
        assertEquals(null, proxy.getPlacesDelegate());
        proxy.createMapViewDelegate(null, new GoogleMapOptions());
        // The map options were written, read back and handed to the stub.
        assertNotNull(options[0]);
    }

    @Test
    public void accountCreatorRoundTripsThroughAParcel() {
        Account account = new Account("paddler@example.com", "com.example");
        Parcel parcel = Parcel.obtain();
        AccountCreator.writeToParcel(new zzy(2, account, 9), parcel, 0);
        // Rewinds the parcel so reading starts where writing did.
        parcel.setDataPosition(0);
        zzy read = (zzy) new AccountCreator().createFromParcel(parcel);
        // Each of the three constructor values comes back: 2, the account and 9.
        assertEquals(2, read.a);
        assertEquals(account, read.a());
        assertEquals(9, read.b());

        // A null account is left out and comes back null.
        parcel.setDataPosition(0);
        AccountCreator.writeToParcel(new zzy(1, null, 3), parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(null, ((zzy) new AccountCreator().createFromParcel(parcel)).a());
        parcel.recycle();
    }
}
