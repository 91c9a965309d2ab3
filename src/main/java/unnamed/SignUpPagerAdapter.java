package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * The two sign-up pages: page 0 is SignUpFormFragment (email, password, names), page 1 is
 * ProfileFormFragment (country, gender, birth date).
 */
public class SignUpPagerAdapter extends FragmentPagerAdapter {
    private final SparseArray<Fragment> mFragments = new SparseArray<Fragment>();

    public SignUpPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return SignUpFormFragment.newInstance();
        }
        return ProfileFormFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The page at index, or null while the pager has not created it.
     */
    public Fragment getFragmentAtIndex(int index) {
        return mFragments.get(index);
    }
}
