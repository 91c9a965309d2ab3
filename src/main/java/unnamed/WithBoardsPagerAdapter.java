package unnamed;

import android.support.v4.app.FixedFragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * The wizard's pages for a user who owns a board and a paddle: record, type, spot, gear, pictures,
 * save.
 */
public class WithBoardsPagerAdapter extends FixedFragmentStatePagerAdapter {

    public WithBoardsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return RecordSessionFragment.newInstance();
            case 1:
                return new SessionTypeFragment();
            case 2:
                return new SpotFragment();
            case 3:
                return new GearFragment();
            case 4:
                return new PicturesFragment();
            default:
                return new ActivitySaveFragment();
        }
    }

    @Override
    public int getCount() {
        return 6;
    }
}
