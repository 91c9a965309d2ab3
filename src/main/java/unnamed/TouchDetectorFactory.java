/*
 * Builds the most capable touch detector the running Android version supports and attaches the
 * gesture callback to it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class TouchDetectorFactory {

    public static TouchDetector create(Context context, GestureCallback gestureListener) {
        TouchDetector touchDetector;
        // API levels below 5 get BaseTouchDetector, 5 to 7 get MultiPointerDetector, and 8 and up
        // get ScaleTouchDetector; for example, API 7 yields MultiPointerDetector.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            touchDetector = new BaseTouchDetector(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            touchDetector = new MultiPointerDetector(context);
        } else {
            touchDetector = new ScaleTouchDetector(context);
        }
        touchDetector.setListener(gestureListener);
        return touchDetector;
    }
}
