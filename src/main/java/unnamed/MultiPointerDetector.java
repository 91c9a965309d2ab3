/*
 * Tracks which finger drives movement when several fingers touch the screen, and gives the base
 * detector that finger's coordinates. onTouchEvent updates the active pointer id from each event,
 * converts it to this event's pointer index and then delegates to BaseTouchDetector. getPointerX
 * and getPointerY read the stored index.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class MultiPointerDetector extends BaseTouchDetector {

    // The ‘active pointer’ is the one currently moving our object.
    private int mActivePointerId = INVALID_POINTER_ID;
    /**
     * Position of the active pointer within the latest event, or -1 when findPointerIndex finds no
     * match.
     */
    private int mActivePointerIndex = 0;

    private static final int INVALID_POINTER_ID = -1;

    public MultiPointerDetector(Context context) {
        super(context);
    }

    @Override
    float getPointerX(MotionEvent e) {
        // Reads the active pointer's x. If getX(index) throws, for example on index -1, the
        // event's first pointer is used instead.
        float x;
        try {
            x = e.getX(mActivePointerIndex);
        } catch (Exception ex) {
            x = e.getX();
        }
        return x;
    }

    @Override
    float getPointerY(MotionEvent e) {
        float y;
        try {
            y = e.getY(mActivePointerIndex);
        } catch (Exception ex) {
            y = e.getY();
        }
        return y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int pointerIndex = PointerUtils.getActionIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // Example: ids 5 and 7 sit at indexes 0 and 1, and id 5 lifts from index 0. Id
                    // 7 becomes active, and lastTouchX and lastTouchY move to its position.
                    mActivePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
        }

        // With no active pointer, id 0 is looked up, and
        // findPointerIndex gives -1 if it is absent.
        int pointerId = mActivePointerId != INVALID_POINTER_ID ? mActivePointerId : 0;
        mActivePointerIndex = ev.findPointerIndex(pointerId);
        // The index is refreshed before delegating, so any getPointerX or getPointerY call made
        // during the superclass handling reads this event's index.
        return super.onTouchEvent(ev);
    }

}
