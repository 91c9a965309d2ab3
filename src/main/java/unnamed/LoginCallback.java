/*
 * OkHttp callback for the login request that reports its outcome on MainActivity. A transport
 * failure closes the login progress dialog when there is one and shows an error snackbar; a 2xx
 * response is handed to MainActivity.handleLoginResponse, and any other status shows the message
 * APIError extracts from the body.
 */
package unnamed;

import be.cyvarix.suptrotters.activities.MainActivity;
import be.cyvarix.suptrotters.network.APIError;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCallback implements Callback
{
	final MainActivity activity;
	
	public LoginCallback(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Request request, IOException throwable)
	{
		String response = String.valueOf(throwable.getMessage());
		try
		{
			if(MainActivity.getLoginProgressDialog(activity) != null)
			{
				AppUtils.dismissDialog(MainActivity.getLoginProgressDialog(activity));
			}

			// The failure message is parsed as JSON with an "error" field; if it does not parse or
			// lacks that field, the JSONException path shows the raw message, which is "null" when
			// the exception had none.
			JSONObject json = new JSONObject(response);
			String errorMessage = json.getString("error");

			if(errorMessage != null)
			{
				activity.showSnackbar(errorMessage);
			}
			else
			{
				activity.showSnackbar(response);
			}
		}
		catch (JSONException e)
		{
			activity.showSnackbar(response);
		}
	}

	@Override
	public void onResponse(Response response) throws IOException
	{
		if(response.isSuccessful())
		{
			// Set only on a 2xx response, before the body is read and handed on.
			activity.logoutOnDestroy = true;
			String data = response.body().string();
			MainActivity.handleLoginResponse(activity, data);
		}
		else
		{
			activity.showSnackbar(APIError.getErrorMessage(response.body().string()));
		}
	}
}
