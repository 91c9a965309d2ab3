/*
 * Turns single-pointer touch streams into pan steps. DOWN records the start point; each MOVE
 * reports to the listener the step since the last recorded point and then records the new point.
 * isScaling is always false here, so every drag pans.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Single-pointer detector: a drag reports the distance moved since the previous event to onPan.
 */
public class BaseTouchDetector implements TouchDetector {

    GestureCallback listener;
    /**
     * Updated on DOWN and on every MOVE, so each onPan carries only the latest step. Down at x
     * 100, then moves to 105 and 112, give pans of 5 and then 7.
     */
    float lastTouchX;
    float lastTouchY;

    public BaseTouchDetector(Context context) {
    }

    /**
     * The first pointer's coordinates are read through these methods, not directly from the event.
     */
    float getPointerX(MotionEvent e) {
        return e.getX();
    }

    float getPointerY(MotionEvent e) {
        return e.getY();
    }

    @Override
    public void setListener(GestureCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The mask strips the pointer-index bits, so the action compares against the base codes.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = getPointerX(ev);
                lastTouchY = getPointerY(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = getPointerX(ev);
                final float y = getPointerY(ev);
                // A pinch moves the fingers too; only a plain drag pans.
                if (!isScaling() && listener != null) {
                    listener.onPan(x - lastTouchX, y - lastTouchY);
                }
                // The position is stored even when no pan was reported, so a later pan does not
                // include the skipped movement.
                lastTouchX = x;
                lastTouchY = y;
                break;
        }
        // Every event is reported as consumed.
        return true;
    }
}
