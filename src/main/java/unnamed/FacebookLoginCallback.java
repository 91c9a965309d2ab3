package unnamed;

import be.cyvarix.suptrotters.activities.MainActivity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Receives the Facebook login result. A successful login asks the Graph API for the profile, which
 * UserInfoCallback then sends to the server with the token.
 */
public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final MainActivity activity;

    public FacebookLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        MainActivity.fetchFacebookProfile(activity, loginResult.getAccessToken());
    }

    /** A cancelled login leaves the user on the login form. */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        activity.showSnackbar(error.getMessage());
    }
}
