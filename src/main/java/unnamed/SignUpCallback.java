/*
 * Handles the server reply to a profile update sent from the sign-up form. Both outcomes first
 * dismiss the progress dialog, then act only while the form fragment is attached. On success, it
 * parses the reply into a user, saves it and replaces the current screen with HomeActivity. On
 * error, it shows the server's "error" message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import be.cyvarix.suptrotters.activities.HomeActivity;
import be.cyvarix.suptrotters.activities.MainActivity;
import be.cyvarix.suptrotters.network.SUResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SignUpCallback extends SUResponseCallback
{
	final ValidateClickListener	clickListener;

	final AppDialog				dialog;

	SignUpCallback(final ValidateClickListener clickListener, final Context context, final boolean autoAppInfo,
			final AppDialog dialog)
	{
		super(context, autoAppInfo);
		this.clickListener = clickListener;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(final String responseBody, final int code)
	{
		super.onSuccess(responseBody, code);
		AppUtils.dismissDialog(this.dialog);
		if (this.clickListener.fragment.isAdded() && this.clickListener.fragment.getActivity() != null)
		{
			try
			{
				((MainActivity) this.clickListener.fragment.getActivity()).logoutOnDestroy = false;
				ActivityFormatter.saveUser(ActivityFormatter.parseUser(new JSONObject(responseBody)));
				final Intent intent = new Intent(this.clickListener.fragment.getActivity(), HomeActivity.class);
				this.clickListener.fragment.startActivity(intent);
				// finish() takes the sign-up screen off the back stack, so Back from HomeActivity
				// doesn't return to it.
				this.clickListener.fragment.getActivity().finish();
			} catch (final JSONException e)
			{
				// A reply that fails JSON parsing keeps the user on the form and shows the
				// parser's message.
				ActivityFormatter.showError(this.clickListener.fragment.getActivity(), e.getMessage());
			}
		}
	}

	/**
	 * A body with no "error" key, or one that is not JSON, is shown as it is.
	 */
	@Override
	public void onError(final String responseBody, final int code)
	{
		super.onError(responseBody, code);
		AppUtils.dismissDialog(this.dialog);
		if (this.clickListener.fragment.isAdded() && this.clickListener.fragment.getActivity() != null)
		{
			try
			{
				final JSONObject response = new JSONObject(responseBody);
				final String errorMsg = response.getString("error");
				ActivityFormatter.showError(this.clickListener.fragment.getActivity(), errorMsg);
			} catch (final JSONException e)
			{
				ActivityFormatter.showError(this.clickListener.fragment.getActivity(), responseBody);
			}
		}
	}
}
