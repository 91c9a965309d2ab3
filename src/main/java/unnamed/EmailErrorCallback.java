/*
 * Reply handler for an email availability check. When the JSON field "available" is false, it
 * shows the "email already exists" message in the error color below the email field.
 */
package unnamed;

import android.view.View;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.network.SUResponseCallback;

class EmailErrorCallback extends SUResponseCallback
{
	final EmailFocusListener	listener;

	EmailErrorCallback(final EmailFocusListener listener)
	{
		super();
		this.listener = listener;
	}

	@Override
	public void onSuccess(final String response, final int headers)
	{
		// It acts only while the fragment is attached, so it never touches views or resources of a
		// fragment that is no longer shown.
		if (response != null && this.listener.fragment.getActivity() != null && this.listener.fragment.isAdded())
		{
			final boolean isAvailable = (Boolean) AppUtils.getJsonValue(response, "available");
			if (!isAvailable)
			{
				this.listener.fragment.mEmailErrorTextView.setText(this.listener.fragment.getString(R.string.error_this_email_already_exists));
				this.listener.fragment.mEmailErrorTextView.setTextColor(this.listener.fragment.getResources().getColor(R.color.error_color));
				this.listener.fragment.mEmailErrorTextView.setVisibility(View.VISIBLE);
			}
		}
	}
}
