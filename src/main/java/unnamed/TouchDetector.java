/*
 * Contract for gesture detectors: set a callback, feed touch events and ask whether scaling is in
 * progress.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchDetector {

    public void setListener(GestureCallback listener);

    public boolean isScaling();

    public boolean onTouchEvent(MotionEvent ev);

}
