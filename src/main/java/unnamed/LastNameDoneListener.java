/*
 * Keyboard action handler for a sign-up form field. The Done action hides the keyboard and moves
 * the form to its next page.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LastNameDoneListener implements TextView.OnEditorActionListener
{
	final SignUpFormFragment	fragment;

	LastNameDoneListener(final SignUpFormFragment signUpFormFragment)
	{
		super();
		this.fragment = signUpFormFragment;
	}

	@Override
	public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event)
	{
		if (actionId == EditorInfo.IME_ACTION_DONE)
		{
			AppUtils.hideKeyboard(this.fragment.getActivity());
			this.fragment.showNextPage();
			// Returning true consumes Done; every other action returns false and keeps its default
			// handling.
			return true;
		}
		return false;
	}
}
