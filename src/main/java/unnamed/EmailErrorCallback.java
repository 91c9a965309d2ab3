package unnamed;

import android.view.View;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.network.SUResponseCallback;

/**
 * Shows the "email already exists" error when the availability response says the address is taken.
 * It never hides the error.
 */
class EmailErrorCallback extends SUResponseCallback
{
	final EmailFocusListener	fragment;

	EmailErrorCallback(final EmailFocusListener inst)
	{
		super();
		this.fragment = inst;
	}

	@Override
	public void onSuccess(final String response, final int headers)
	{
		// Views and resources are only touched while the fragment is still added to an activity.
		if (response != null && this.fragment.fragment.getActivity() != null && this.fragment.fragment.isAdded())
		{
			final boolean isAvailable = (Boolean) AppUtils.getJsonValue(response, "available");
			if (!isAvailable)
			{
				this.fragment.fragment.mEmailErrorTextView.setText(this.fragment.fragment.getString(R.string.error_this_email_already_exists));
				this.fragment.fragment.mEmailErrorTextView.setTextColor(this.fragment.fragment.getResources().getColor(R.color.error_color));
				this.fragment.fragment.mEmailErrorTextView.setVisibility(View.VISIBLE);
			}
		}
	}
}
