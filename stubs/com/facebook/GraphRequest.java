// Stand-in for the Facebook SDK's com.facebook.GraphRequest: the "me" request answers the profile of
// the account set on FacebookSdk.setAccount, when the token is that account's.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** Answers on the main thread, as the SDK does; an unknown token gets a null profile. */
    public void executeAsync() {
        AccessToken account = FacebookSdk.getAccountToken();
        final JSONObject profile = account != null && accessToken != null
                && account.getToken().equals(accessToken.getToken()) ? FacebookSdk.getAccountProfile() : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(profile, new GraphResponse());
                }
            }
        });
    }
}
