/*
 * Next-button handler for two screens, picked by constructor. Given a NewSessionActivity it drives
 * the session wizard; otherwise it asks the sign-up form to validate and advance.
 */
package unnamed;

import android.support.v4.app.FixedFragmentStatePagerAdapter;
import android.view.View;

import be.cyvarix.suptrotters.activities.NewSessionActivity;
import be.cyvarix.suptrotters.viewpager.ITNonSwipeableViewPager;

public class NextClickListener implements View.OnClickListener {
    final SignUpFormFragment fragment;
    NewSessionActivity activity;

    NextClickListener(SignUpFormFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The new session wizard's Next: submits the current page and moves on only when it accepts.
     */
    public NextClickListener(NewSessionActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            ITNonSwipeableViewPager pager = activity.getViewPager();
            // The current page is taken from the pager's adapter and cast to SessionFragment. A
            // null page leaves the wizard where it is.
            SessionFragment page = (SessionFragment) ((FixedFragmentStatePagerAdapter) pager.getAdapter()).getFragmentAtIndex(pager.getCurrentItem());
            if (page != null && page.submitSession()) {
                page.goToNextPage();
            }
            return;
        }
        fragment.showNextPage();
    }
}
