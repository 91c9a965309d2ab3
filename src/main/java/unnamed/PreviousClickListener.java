package unnamed;

import android.view.View;

import be.cyvarix.suptrotters.activities.NewSessionActivity;
import be.cyvarix.suptrotters.viewpager.ITNonSwipeableViewPager;

/**
 * Previous button of the new session wizard. On pages 0 and 1 it is the Cancel button, which asks
 * before leaving like Back does; on later pages it goes one page back.
 */
public class PreviousClickListener implements View.OnClickListener {
    final NewSessionActivity activity;

    public PreviousClickListener(NewSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ITNonSwipeableViewPager pager = activity.getViewPager();
        if (pager.getCurrentItem() <= 1) {
            activity.onBackPressed();
        } else {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }
}
