/*
 * Wraps OverScroller behind the AbstractScroller methods and passes each call through to it,
 * including the overscroll distances in fling. The scroller field is protected so that subclasses
 * such as ScrollerCompatV14 can call it directly.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class OverScrollerAdapter extends AbstractScroller {

    protected final OverScroller scroller;

    public OverScrollerAdapter(Context context) {
        scroller = new OverScroller(context);
    }

    private boolean mFirstScroll = false;

    @Override
    public boolean computeScrollOffset() {
        if (mFirstScroll) {
            scroller.computeScrollOffset();
            mFirstScroll = false;
        }
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY, int overX, int overY) {
        // overX and overY let the fling run past the min and max bounds by that many pixels before
        // OverScroller brings it back.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }
}
