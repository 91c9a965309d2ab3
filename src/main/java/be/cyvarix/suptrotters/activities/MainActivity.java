/*
 * Login screen. It offers email and password login, Facebook login, and a signup panel that slides
 * up over the form. A saved token skips the screen and opens HomeActivity directly. Online login
 * goes through ApiRetriever with MainActivityResponseCallback. Offline login checks the stored
 * current user and a saved password check. Facebook results reach FacebookLoginCallback through
 * callbackManager, which onActivityResult feeds. The helper callback, listener and runnable
 * classes get this activity and reach its private fields and methods through the static accessors.
 * handleLoginResponse stores the server token and loads the user's profile into mLoginUser. It
 * then shows the signup form filled in for that user.
 */
package be.cyvarix.suptrotters.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUUser;
import be.cyvarix.suptrotters.network.APIError;
import be.cyvarix.suptrotters.network.ApiRetriever;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.nispok.snackbar.Snackbar;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ShowSignupFormRunnable;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import unnamed.ActivityFormatter;
import unnamed.SignUpPagerFragment;
import unnamed.AppUtils;
import unnamed.PreferencesManager;
import unnamed.AppDialog;
import unnamed.FacebookLoginCallback;
import unnamed.PasswordDoneListener;
import unnamed.MainActivityResponseCallback;
import unnamed.LoginCallback;
import unnamed.UserInfoCallback;

public class MainActivity extends SUActionBarActivity implements View.OnClickListener {
    private SUUser mLoginUser;
    private EditText mLoginEmail;
    private EditText mLoginPassword;
    private FrameLayout mRootFrame;
    private LinearLayout mScrollViewContentLayout;
    private FrameLayout mSignupFrameLayout;
    private View mDummyView;
    private AppDialog mLoginProgressDialog;

    private CallbackManager callbackManager;
    public boolean logoutOnDestroy;

    /**
     * Each static accessor reads, writes or forwards to the given instance's private member,
     * letting code outside the class work on this activity's state.
     */
    public static AppDialog getLoginProgressDialog(MainActivity mainActivity) {
        return mainActivity.mLoginProgressDialog;
    }

    public static EditText getLoginEmail(MainActivity mainActivity) {
        return mainActivity.mLoginEmail;
    }

    public static EditText getLoginPassword(MainActivity mainActivity) {
        return mainActivity.mLoginPassword;
    }

    public static SUUser getLoginUser(MainActivity mainActivity) {
        return mainActivity.mLoginUser;
    }

    public static void setLoginUser(MainActivity mainActivity, SUUser user) {
        mainActivity.mLoginUser = user;
    }

    public static void attemptLogin(MainActivity mainActivity) {
        mainActivity.attemptLogin();
    }

    public static void showSignupForm(MainActivity mainActivity) {
        mainActivity.showSignupForm();
    }

    public static void sendFacebookToken(MainActivity mainActivity, AccessToken token) {
        mainActivity.sendFacebookToken(token);
    }

    public static void fetchFacebookProfile(MainActivity mainActivity, AccessToken accessToken) {
        mainActivity.fetchFacebookProfile(accessToken);
    }

    public static void handleLoginResponse(MainActivity mainActivity, String token) {
        mainActivity.handleLoginResponse(token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Facebook SDK has to be initialised before setContentView inflates the LoginButton
        // and before the CallbackManager is used.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Callback registration
        LoginButton loginButton = (LoginButton) findViewById(R.id.login_button);
        loginButton.setReadPermissions(Arrays.asList("public_profile", "email"));
        // Login results reach this callback only because onActivityResult forwards activity
        // results to callbackManager.
        loginButton.registerCallback(callbackManager, new FacebookLoginCallback(this));

        mLoginEmail = (EditText) findViewById(R.id.login_email);
        mLoginPassword = (EditText) findViewById(R.id.login_password);
        mSignupFrameLayout = (FrameLayout) findViewById(R.id.login_signup_panel);
        mRootFrame = (FrameLayout) findViewById(R.id.login_root);
        mScrollViewContentLayout = (LinearLayout) findViewById(R.id.login_scroll_layout);
        mDummyView = findViewById(R.id.login_touch_intercept);

        bindClickListeners();

        // Runs before the saved email is applied below, so in debug mode a saved email replaces
        // the prefilled one while the debug password stays.
        prefillDebugCredentials();

        mLoginPassword.setOnEditorActionListener(onEditorActionDonePassword);

        PreferencesManager prefsManager = PreferencesManager.getInstance(this);
        String savedEmail = prefsManager.getEmail();
        if (savedEmail != null) {
            mLoginEmail.setText(savedEmail);
        }
        // A stored token counts as already logged in. finish() removes this screen, so Back from
        // HomeActivity does not return here, and the login screen is tracked only when it is
        // actually shown.
        if (prefsManager.getToken() != null) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            ActivityFormatter.trackScreen(this, "Login");
        }
    }

    /** Prefill the email+password if debug mode **/
    private void prefillDebugCredentials() {
        if (SupTrotters.debugMode) {
            mLoginEmail.setText("tester@mail.example");
            mLoginPassword.setText("PASSWORD_PLACEHOLDER");
        }
    }

    private void bindClickListeners() {
        Button button = (Button) findViewById(R.id.login_btn_switch_signup);
        button.setOnClickListener(this);
        button = (Button) findViewById(R.id.login_btn_login);
        button.setOnClickListener(this);
        mDummyView.setOnClickListener(this);
        ImageView resetButton = (ImageView) findViewById(R.id.login_btn_reset_password);
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown for this screen.
        return false;
    }

    public void showSnackbar(String message) {
        SnackbarManager.show(
                Snackbar.with(getApplicationContext())
                        .type(SnackbarType.SINGLE_LINE)
                        .text(message)
                        .duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
                        .animation(true)
                        .color(getResources().getColor(R.color.color_red))
                        .textColor(getResources().getColor(R.color.white)), this);
    }

    @Override
    public void onClick(View v) {
        // login_touch_intercept can be clicked only while the signup panel is up (see
        // setLoginViewsVisible), so tapping it closes the panel.
        if (v.getId() == R.id.login_btn_switch_signup) {
            showSignupForm();
        } else if (v.getId() == R.id.login_btn_login) {
            attemptLogin();
        } else if (v.getId() == R.id.login_btn_reset_password) {
            openPasswordReset();
        } else if (v.getId() == R.id.login_touch_intercept) {
            slideSignupPanel(false);
        }
    }

    private void attemptLogin() {
        // An empty email does nothing and shows no message; an empty password is still sent or
        // checked.
        if (!mLoginEmail.getText().toString().isEmpty()) {
            if (ActivityFormatter.isOnline(getApplicationContext())) {
                // Returns at once; MainActivityResponseCallback handles the reply and shows the
                // given loading text.
                ApiRetriever.getInstance().login(mLoginEmail.getText().toString(),
                        mLoginPassword.getText().toString(),
                        new MainActivityResponseCallback(this, this, getResources().getString(R.string.dialog_login_loading), null, true));
            } else {
                // When offline, the typed email is matched against the locally stored current
                // user, and the password against the hash kept at the last online login. On a
                // mismatch nothing happens and the user stays on this screen.
                SUUser currentUser = SupTrotters.getCurrentUser();
                if ((currentUser != null) && (currentUser.getEmail() != null) && (currentUser.getEmail().equals(mLoginEmail.getText().toString()))
                        && PreferencesManager.getInstance(this).isPassword(mLoginEmail.getText().toString(), mLoginPassword.getText().toString())) {
                    Intent intent = new Intent(this, HomeActivity.class);
                    // Username and avatar are passed only when the stored user has a username;
                    // HomeActivity gets no extras otherwise.
                    if (currentUser.getUsername() != null) {
                        intent.putExtra("username", currentUser.getUsername());
                        intent.putExtra("avatar", currentUser.getPathAvatar());
                    }
                    startActivity(intent);
                    finish();
                }
            }

        }
    }

    private void showSignupForm() {
        // The panel is first placed at the root frame's bottom edge, just off-screen, so every
        // opening animates up from below.
        mSignupFrameLayout.setY(mRootFrame.getBottom());
        mSignupFrameLayout.requestLayout();
        SignUpPagerFragment fragSignup =
                (SignUpPagerFragment) getSupportFragmentManager().findFragmentById(R.id.login_signup_panel);
        // An existing signup fragment is reused and only given mLoginUser when it is set; a new
        // one is built with the user when there is one. commitAllowingStateLoss lets the commit
        // run even after the activity state was saved, at the cost of the change being lost on
        // restore.
        if (fragSignup == null) {
            if (mLoginUser == null) {
                fragSignup = SignUpPagerFragment.newInstance();
            } else {
                fragSignup = SignUpPagerFragment.newInstanceForUser(mLoginUser);
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.login_signup_panel, fragSignup)
                    .commitAllowingStateLoss();
        } else {
            if (mLoginUser != null) {
                fragSignup.setUser(mLoginUser);
            }
        }
        slideSignupPanel(true);
    }


    private void slideSignupPanel(boolean slideUp) {
        // The slide starts from the panel's current y, so reversing mid-animation carries on from
        // where it is. Example: root bottom 1920 and panel height 1200 give a target of 720 when
        // sliding up and 1920 (off-screen) when sliding down.
        int currY = (int) mSignupFrameLayout.getY();
        int newY = slideUp ? mRootFrame.getBottom()
                - mSignupFrameLayout.getHeight() : mRootFrame.getBottom();

        ObjectAnimator anim = ObjectAnimator
                .ofFloat(mSignupFrameLayout, "y", currY, newY)
                .setDuration(400);
        anim.setInterpolator(new OvershootInterpolator());
        anim.start();
        // Visibility changes at once, at the start of the animation rather than at its end.
        setLoginViewsVisible(!slideUp);
    }

    private void openPasswordReset() {
        // The reset page opens in WebActivity, with the URL passed through serverUrl like other
        // server addresses.
        startActivity(WebActivity.createIntent(this, ApiRetriever.serverUrl("https://app.example/users/password/new")));
    }

    private void setLoginViewsVisible(boolean visible) {
        mScrollViewContentLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // The intercept view is shown and clickable only while the login views are hidden, so it
        // covers the form whenever the panel is up.
        mDummyView.setVisibility(visible ? View.GONE : View.VISIBLE);
        mDummyView.setClickable(!visible);
    }

    @Override
    public void onBackPressed() {
        // A visible intercept view means the signup panel is open, so Back closes the panel
        // instead of leaving the screen.
        if (mDummyView.getVisibility() == View.VISIBLE) {
            slideSignupPanel(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Initialised when the activity is constructed, before onCreate attaches it to the password
     * field.
     */
    private TextView.OnEditorActionListener onEditorActionDonePassword = new PasswordDoneListener(this);

    private void sendFacebookToken(AccessToken token) {
        try {
            JSONObject json = new JSONObject();
            json.put("facebook_token", token.getToken());
            // LoginCallback receives the server reply. If building the JSON fails, only a stack
            // trace is printed; nothing is sent and the user sees nothing.
            ApiRetriever.getInstance().post("https://app.example/api/v1/sessions/facebook", json,
                    new LoginCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fetchFacebookProfile(AccessToken accessToken) {
        // executeAsync returns at once; UserInfoCallback gets the Graph "me" result together with
        // the same access token.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new UserInfoCallback(this, accessToken));
        request.executeAsync();
    }

    /**
     * The token is stored before the profile is fetched, so it stays saved even when the fetch
     * fails. UI work at the end is posted with runOnUiThread, so this method can be called off the
     * main thread.
     */
    private void handleLoginResponse(String token) {
        try {
            JSONObject tokenJSON = new JSONObject(token);
            PreferencesManager.getInstance(this).setToken(tokenJSON.getString("token"));
            Response response = ApiRetriever.getInstance().getUser(this, tokenJSON.getString("user_id"));
            // The progress dialog is closed before the result is checked, so it closes on success
            // and on an error response alike.
            if (mLoginProgressDialog != null) {
                AppUtils.dismissDialog(mLoginProgressDialog);
            }
            if (response.isSuccessful()) {
                // The body can be read only once, so it is kept in a string before parsing.
                String meJSONString = response.body().string();
                // Names and gender already set on mLoginUser are kept; only the missing ones come
                // from the server. A missing key throws JSONException, leaving the later fields
                // unset and showing the error instead of the UI update.
                if (mLoginUser == null) {
                    mLoginUser = new SUUser();
                }
                JSONObject meJSON = new JSONObject(meJSONString);
                mLoginUser.setId(meJSON.getLong("id"));
                mLoginUser.setPathAvatar(meJSON.getString("avatar"));
                mLoginUser.setBirthdate(meJSON.getString("birthdate"));
                mLoginUser.setCountry(meJSON.getString("country"));
                mLoginUser.setEmail(meJSON.getString("email"));
                mLoginUser.setProfileId(meJSON.getString("profile_id"));
                if (mLoginUser.getFirstName() == null) {
                    mLoginUser.setFirstName(meJSON.getString("firstname"));
                }
                if (mLoginUser.getLastName() == null) {
                    mLoginUser.setLastName(meJSON.getString("lastname"));
                }
                if (mLoginUser.getGender() == null) {
                    boolean isMale = meJSON.getBoolean("male");
                    mLoginUser.setGender(isMale ? "male" : "female");
                }
                runOnUiThread(new ShowSignupFormRunnable(this));
            } else {
                // On an unsuccessful response, the error body is turned into a message by APIError
                // and shown.
                showSnackbar(APIError.getErrorMessage(response.body().string()));
            }
        } catch (JSONException e) {
            // Any missing key or malformed JSON, in the token or the profile, ends here with the
            // parser's message shown.
            showSnackbar(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            showSnackbar(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Only when logoutOnDestroy is set are the stored preferences cleared and the Facebook
        // session closed as the activity is destroyed.
        if (logoutOnDestroy) {
            PreferencesManager.getInstance(this).clear();
            // Log out of Facebook too
            LoginManager.getInstance().logOut();
        }
        super.onDestroy();
    }
}
