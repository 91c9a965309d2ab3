/*
 * Supplies a two-page fragment pager: position 0 gets a new SessionListFragment and the sessions
 * tab title, every other position a SessionStatsFragment and the stats title. getCount fixes the
 * pages at two, and the context is kept only to look up the titles.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import be.cyvarix.suptrotters.R;

/**
 * The two pages of HomeActivity: the session list, then the stats.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;

    public HomePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? SessionListFragment.newInstance() : SessionStatsFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(position == 0 ? R.string.home_tab_sessions : R.string.home_tab_stats);
    }
}
