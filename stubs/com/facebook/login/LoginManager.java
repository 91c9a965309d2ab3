// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. There is no Facebook login screen
// here: a login answers at once, through the activity's onActivityResult as the SDK's screen would,
// with the account set on FacebookSdk.setAccount, or a cancel when none is set.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.lang.reflect.Method;
import java.util.Collection;

public class LoginManager {
    /** The request code the SDK's login screen answers with. */
    static final int LOGIN_REQUEST_CODE = 0xface;
    private static final String EXTRA_TOKEN = "com.facebook.login.token";
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** The stand-in keeps no session between logins, so there is nothing to forget. */
    public void logOut() {
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManager.CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                new CallbackManager.CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
                        if (resultCode == Activity.RESULT_OK && token != null) {
                            callback.onSuccess(new LoginResult(new AccessToken(token)));
                        } else if (resultCode == Activity.RESULT_OK) {
                            callback.onError(new FacebookException("No access token"));
                        } else {
                            callback.onCancel();
                        }
                        return true;
                    }
                });
    }

    public void logInWithReadPermissions(final Activity activity, Collection<String> permissions) {
        AccessToken account = FacebookSdk.getAccountToken();
        final Intent data = new Intent();
        final int resultCode = account != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        if (account != null) {
            data.putExtra(EXTRA_TOKEN, account.getToken());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, LOGIN_REQUEST_CODE, resultCode, data);
                } catch (Exception e) {
                    throw new FacebookException(e.toString());
                }
            }
        });
    }
}
