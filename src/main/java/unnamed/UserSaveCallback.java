/*
 * Handles the server reply to registering a new user from the sign-up form. On success, it
 * dismisses the progress dialog and passes the reply to ActivityFormatter.handleRegistration,
 * along with the email and password held in the pager's profile.
 */
package unnamed;

import android.content.Context;

import be.cyvarix.suptrotters.network.SUResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UserSaveCallback extends SUResponseCallback
{
	final ValidateClickListener	clickListener;

	final AppDialog				dialog;

	final SignUpPagerFragment				pagerFragment;

	UserSaveCallback(final ValidateClickListener clickListener, final Context context, final boolean autoAppInfo,
			final AppDialog dialog, final SignUpPagerFragment pagerFragment)
	{
		super(context, autoAppInfo);
		this.clickListener = clickListener;
		this.dialog = dialog;
		this.pagerFragment = pagerFragment;
	}

	@Override
	public void onSuccess(final String response, final int headers)
	{
		AppUtils.dismissDialog(this.dialog);
		ActivityFormatter.handleRegistration(this.clickListener.fragment.getActivity(), response, this.pagerFragment.profile.getEmail(),
				this.pagerFragment.profile.getPassword());
	}

	@Override
	public void onError(final String responseBody, final int code)
	{
		super.onError(responseBody, code);
		this.dialog.dismiss();
		// Only an attached fragment shows the server's "error" message. A body that isn't JSON or
		// has no "error" key ends in the empty catch and shows nothing.
		if (this.clickListener.fragment.isAdded() && this.clickListener.fragment.getActivity() != null)
		{
			try
			{
				final JSONObject response = new JSONObject(responseBody);
				if (response != null)
				{
					final String errorMsg = response.getString("error");
					ActivityFormatter.showError(this.clickListener.fragment.getActivity(), errorMsg);
				}
			} catch (final JSONException e)
			{
			}
		}
	}
}
