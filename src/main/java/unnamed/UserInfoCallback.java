/*
 * Facebook Graph callback that, when user data arrives, stores a new SUUser on MainActivity filled
 * from the email, first name, last name and gender fields, then sends the access token through
 * MainActivity.sendFacebookToken. A null object skips both steps.
 */
package unnamed;

import be.cyvarix.suptrotters.activities.MainActivity;
import be.cyvarix.suptrotters.models.SUUser;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoCallback implements GraphRequest.GraphJSONObjectCallback
{
	final MainActivity activity;
	final AccessToken accessToken;
	
	public UserInfoCallback(MainActivity activity, AccessToken accessToken)
	{
		this.activity = activity;
		this.accessToken = accessToken;
	}
	
	@Override
	public void onCompleted(JSONObject object, GraphResponse response) 
	{
		if(object != null)
		{
			// A missing field throws JSONException and stops the remaining setters, leaving the
			// user partly filled, but the token is still sent below.
			try
			{
				MainActivity.setLoginUser(activity, new SUUser());
				MainActivity.getLoginUser(activity).setEmail(object.getString("email"));
				MainActivity.getLoginUser(activity).setFirstName(object.getString("first_name"));
				MainActivity.getLoginUser(activity).setLastName(object.getString("last_name"));
				MainActivity.getLoginUser(activity).setGender(object.getString("gender"));
			}
			catch (JSONException e)
			{
			}

			MainActivity.sendFacebookToken(activity, accessToken);
		}
	}
}
