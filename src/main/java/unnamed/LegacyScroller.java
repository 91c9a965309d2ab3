/*
 * Adapts a plain android.widget.Scroller to the AbstractScroller methods and forwards each call to
 * the wrapped Scroller.
 */
package unnamed;

import android.content.Context;
import android.widget.Scroller;

/**
 * Adapts a Scroller to have the methods present in the OverScroller.
 *
 *
 */
public class LegacyScroller extends AbstractScroller {
    private final Scroller mScroller;

    public LegacyScroller(Context context) {
        mScroller = new Scroller(context);
    }

    public boolean computeScrollOffset() {
        return mScroller.computeScrollOffset();
    }

    /**
     * overX and overY are accepted so the signature matches, but they are dropped because
     * Scroller.fling takes no overscroll range, so flings stop at the min and max bounds.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
                      int minY, int maxY, int overX, int overY) {
        mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    public void forceFinished(boolean finish) {
        mScroller.forceFinished(finish);
    }

    public boolean isFinished() {
        return mScroller.isFinished();
    }

    public int getCurrX() {
        return mScroller.getCurrX();
    }

    public int getCurrY() {
        return mScroller.getCurrY();
    }

}
