/*
 * ViewPager that setLocked can lock so it ignores all touch paging. When unlocked, it behaves like
 * ViewPager, except that an IllegalArgumentException thrown while intercepting is printed and
 * treated as no interception.
 */
package be.cyvarix.suptrotters.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PicturesViewPager extends ViewPager {

    private boolean isLocked = false;

    public PicturesViewPager(Context context) {
        super(context);
    }

    public PicturesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;
        if(!isLocked){
            try {
                result = super.onInterceptTouchEvent(event);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
       // Short-circuits when locked, so ViewPager never sees the event and it is reported as
       // unconsumed.
       return !isLocked && super.onTouchEvent(event);
    }

    public void setLocked(boolean isLocked){
        this.isLocked = isLocked;
    }
}
