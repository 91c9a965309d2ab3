/*
 * Focus listener for the sign-up form fields. 150 ms after a field gains focus, it runs a
 * FocusRefreshRunnable that rewrites the field's text; losing focus does nothing.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

class FocusDelayListener implements View.OnFocusChangeListener
{
	final SignUpFormFragment	fragment;

	FocusDelayListener(final SignUpFormFragment signUpFormFragment)
	{
		super();
		this.fragment = signUpFormFragment;
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus)
	{
		if (hasFocus)
		{
			// re-sets the field's text shortly after it gains focus
			new Handler().postDelayed(new FocusRefreshRunnable(this, v), 150);
		}
	}
}
