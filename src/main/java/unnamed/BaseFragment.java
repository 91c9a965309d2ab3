/*
 * Common support-library Fragment base for the screens below; it adds nothing to Fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment
{
	public BaseFragment()
	{
		super();
	}

}
