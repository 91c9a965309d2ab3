/*
 * Fragment for the new-session flow; all instances share one SUActivity through the static
 * currentActivity. submitSession updates that activity and asks the host NewSessionActivity to
 * refresh its fragments. goToNextPage moves the host's pager forward by one page. Both methods
 * cast getActivity() to NewSessionActivity, so the host must be one.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import be.cyvarix.suptrotters.activities.NewSessionActivity;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.viewpager.ITNonSwipeableViewPager;

public class SessionFragment extends BaseFragment
{
	public static SUActivity	currentActivity;

	public SessionFragment()
	{
		super();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	public boolean submitSession()
	{
		// currentActivity must be set before this call. Because it is static, every instance
		// updates the same object.
		currentActivity.update();
		final NewSessionActivity act = (NewSessionActivity) this.getActivity();
		if (act != null)
		{
			act.refreshFragments();
		}
		return true;
	}

	public void onBack()
	{

	}

	/**
	 * Does nothing when the fragment has no host or the host has no pager.
	 */
	public void goToNextPage()
	{
		final NewSessionActivity act = (NewSessionActivity) this.getActivity();
		if (act != null)
		{
			final ITNonSwipeableViewPager pager = act.getViewPager();
			if (pager != null)
			{
				pager.setCurrentItem(pager.getCurrentItem() + 1);
			}
		}
	}

	public static SUActivity getCurrentActivity()
	{
		return currentActivity;
	}
}
