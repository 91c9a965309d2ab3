// Stand-in for the Facebook SDK (com.facebook.FacebookSdk), a sign-in service that cannot be reached here.
// A run or a test sets the account that login signs in with setAccount; with none set, login reports a cancel.
package com.facebook;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public final class FacebookSdk {
    private static final Set<LoggingBehavior> loggingBehaviors = new HashSet<LoggingBehavior>();
    private static Context applicationContext;
    private static AccessToken accountToken;
    private static JSONObject accountProfile;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }

    /**
     * Sets the account the next login signs in: its access token and the Graph profile that
     * {@link GraphRequest#newMeRequest} answers (id, email, first_name, last_name, gender ...).
     * A null token removes the account, so that login reports a cancel.
     */
    public static synchronized void setAccount(String token, JSONObject profile) {
        accountToken = token == null ? null : new AccessToken(token);
        accountProfile = profile;
    }

    public static synchronized AccessToken getAccountToken() {
        return accountToken;
    }

    static synchronized JSONObject getAccountProfile() {
        return accountProfile;
    }
}
