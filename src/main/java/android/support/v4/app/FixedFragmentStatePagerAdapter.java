package android.support.v4.app;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A FragmentStatePagerAdapter that also keeps the page fragments it has instantiated, by position,
 * so that the host can reach them. A page that is not instantiated (not yet created, or destroyed
 * away from the current page) is a null slot.
 */
public abstract class FixedFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    public FixedFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (position < mFragments.size()) {
            mFragments.set(position, null);
        }
        super.destroyItem(container, position, object);
    }

    public ArrayList<Fragment> getFragments() {
        return mFragments;
    }

    public Fragment getFragmentAtIndex(int index) {
        return index >= 0 && index < mFragments.size() ? mFragments.get(index) : null;
    }
}
