/*
 * ViewPager whose swipe paging can be switched off: while mCanScroll is false, both touch hooks
 * return false without reaching ViewPager. Drags then pass through to other views.
 */
package be.cyvarix.suptrotters.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ITNonSwipeableViewPager extends ViewPager {
    /**
     * Starts false, so swiping is off until setCanScroll(true) is called.
     */
    private boolean mCanScroll;
    public ITNonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ITNonSwipeableViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mCanScroll)
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCanScroll) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setCanScroll(boolean canScroll){
        this.mCanScroll = canScroll;
    }
}
