/*
 * Rewrites an EditText with its own current text. The view must be an EditText, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

class FocusRefreshRunnable implements Runnable
{
	final FocusDelayListener	listener;

	final View					view;

	FocusRefreshRunnable(final FocusDelayListener focusListener, final View view)
	{
		super();
		this.listener = focusListener;
		this.view = view;
	}

	@Override
	public void run()
	{
		((EditText) this.view).setText(((EditText) this.view).getText().toString());
	}
}
