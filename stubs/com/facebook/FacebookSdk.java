// Stand-in for the Facebook SDK (com.facebook.FacebookSdk), a sign-in service that cannot be reached here.
// A run or a test sets the account that login signs in with setAccount; with none set, login reports a cancel.
package com.facebook;

import android.content.Context;

import org.json.JSONObject;

public final class FacebookSdk {
    private static AccessToken accountToken;
    private static JSONObject accountProfile;

    private FacebookSdk() {
    }

    /** The stand-in needs no set-up. */
    public static void sdkInitialize(Context context) {
    }

    /** The stand-in writes no log. */
    public static void addLoggingBehavior(LoggingBehavior behavior) {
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
