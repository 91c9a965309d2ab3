/*
 * Adds pinch-scale detection on top of MultiPointerDetector. Each touch event goes first to a
 * ScaleGestureDetector, whose ScaleListener reports scale steps, and then through pointer tracking
 * and base handling.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(Build.VERSION_CODES.FROYO)
public class ScaleTouchDetector extends MultiPointerDetector {
    protected final ScaleGestureDetector scaleDetector;

    public ScaleTouchDetector(Context context) {
        super(context);
        ScaleListener scaleListener = new ScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scale detector sees every event first and its result is ignored. The returned value
        // comes only from the superclass path.
        scaleDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

}
