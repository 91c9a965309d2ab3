package unnamed;

import android.view.MotionEvent;

public final class PointerUtils {

    /** The index of the pointer that went down or up, packed into the action. */
    public static int getActionIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
