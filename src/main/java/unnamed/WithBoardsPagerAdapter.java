package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * The wizard's pages for a user who owns a board and a paddle: the default pages with the gear
 * page before the pictures.
 */
public class WithBoardsPagerAdapter extends DefaultPagerAdapter {

    public WithBoardsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 3) {
            return new GearFragment();
        }
        return super.getItem(position < 3 ? position : position - 1);
    }

    @Override
    public int getCount() {
        return super.getCount() + 1;
    }
}
