/*
 * Response handler that runs the base SUResponseCallback behaviour first and then reports on
 * MainActivity. On success it passes the response, together with the email and password currently
 * typed into the login fields, to ActivityFormatter.showLoginResult; on error it shows the message
 * APIError extracts from the response.
 */
package unnamed;

import android.content.Context;

import be.cyvarix.suptrotters.activities.MainActivity;
import be.cyvarix.suptrotters.network.APIError;
import be.cyvarix.suptrotters.network.SUResponseCallback;

public class MainActivityResponseCallback extends SUResponseCallback
{
	final MainActivity activity;
	
	public MainActivityResponseCallback(MainActivity activity, Context context, String dialogMsg, String dialogTitle, boolean autoAppInfo)
	{
		super(context, dialogMsg, dialogTitle, autoAppInfo);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response, int statusCode)
	{
		super.onSuccess(response, statusCode);
		ActivityFormatter.showLoginResult(activity, response, MainActivity.getLoginEmail(activity).getText().toString(), MainActivity.getLoginPassword(activity).getText().toString());
	}
	
	@Override
	public void onError(String response, int statusCode)
	{
		super.onError(response, statusCode);
		ActivityFormatter.showError(activity, APIError.getErrorMessage(response));
	}
}
