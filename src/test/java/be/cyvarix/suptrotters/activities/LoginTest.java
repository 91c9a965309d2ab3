/*
 * Drives the login screen of MainActivity under Robolectric against the test server inherited from
 * ServerTest. It covers email login online and offline, Facebook login, the password-reset web
 * page and the two-page sign-up wizard. start() runs before each test: it clears stored
 * preferences, the current user and the Facebook account, then builds a fresh activity, so no
 * login state carries from one test to the next. The helpers type into fields and click or touch
 * views, then run the main looper briefly so posted work and dialogs appear; results that depend
 * on a server reply are polled with the inherited waitFor.
 */
package be.cyvarix.suptrotters.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.ServerTest;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUUser;
import be.cyvarix.suptrotters.network.ApiRetriever;
import android.webkit.WebView;
import com.facebook.FacebookSdk;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {
    /**
     * Shared by every test of the class in one run and incremented before each use, so each
     * generated sign-up email or Facebook token differs from the ones used earlier in the run.
     */
    static int count;
    /**
     * The login activity under test; start() replaces it for each test, and the offline test
     * rebuilds it midway.
     */
    MainActivity act;

    /**
     * Clearing happens before the activity is built, so its setup runs with no stored token, no
     * current user and no Facebook account.
     */
    @Before
    public void start() {
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).clear();
        SupTrotters.currentUser = null;
        FacebookSdk.setAccount(null, null);
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Registers a new account on the server with the given password and returns its email; each
     * call creates a separate account.
     */
    static String email(String password) throws Exception {
        return register(password).getString("email");
    }

    /**
     * Advances the main looper by 50 ms of simulated time, running what the UI posted within that
     * window; server replies are awaited with waitFor instead.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Peeks without consuming the intent, so repeated checks, as inside waitFor, keep seeing the
     * same started activity; the target is compared by class name.
     */
    boolean started(Class<?> type) {
        Intent next = shadowOf(act).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(type.getName());
    }

    void type(int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Dispatches a single ACTION_UP at (0, 0) with no ACTION_DOWN before it, so the sign-up fields
     * that open pickers are driven through their touch handling rather than through performClick.
     */
    void touch(int id) {
        act.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given string;
     * a partial match does not count. The loop's instanceof test makes non-group views skip it, so
     * a leaf returns false unless it matched itself.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Checks only the most recent dialog, and yields false when there is none or it has been
     * dismissed.
     */
    boolean dialogShows(String text) {
        Dialog d = ShadowAlertDialog.getLatestDialog();
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text);
    }

    /**
     * Clicks the list item at the given position of the latest dialog, which must be an AppDialog,
     * passing a null view and id 0.
     */
    void chooseInLatestDialog(int position) {
        ((AppDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, position, 0);
        idle();
    }

    /**
     * Idles a full second rather than 50 ms, so whatever the switch posts has run before the panel
     * fragment and its position are read.
     */
    SignUpPagerFragment openSignUp() {
        act.findViewById(R.id.login_btn_switch_signup).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (SignUpPagerFragment) act.getSupportFragmentManager().findFragmentById(R.id.login_signup_panel);
    }

    /**
     * The expected text comes from the string resource, so the check follows the app's current
     * wording of each validation message.
     */
    void assertToastOnNext(int message) {
        act.findViewById(R.id.signup_next).performClick();
        assertEquals(act.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A password alone is not enough: with the email left empty, no activity starts and no dialog
     * appears.
     */
    @Test
    public void emptyEmailDoesNothing() {
        type(R.id.login_password, "secret1");
        act.findViewById(R.id.login_btn_login).performClick();
        idle();
        assertNull(shadowOf(act).peekNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    /**
     * A successful login stores the server's token, starts HomeActivity and finishes the login
     * activity.
     */
    @Test
    public void registeredUserOpensHomeAndKeepsToken() throws Exception {
        type(R.id.login_email, email("secret1"));
        type(R.id.login_password, "secret1");
        act.findViewById(R.id.login_btn_login).performClick();
        waitFor(() -> started(HomeActivity.class));
        assertNotNull(PreferencesManager.getInstance(act).getToken());
        assertTrue(act.isFinishing());
    }

    /**
     * The keyboard's done action on the password field starts the same login as the button; the
     * server's rejection appears in a dialog, and no token is stored.
     */
    @Test
    public void doneOnWrongPasswordShowsServerError() throws Exception {
        type(R.id.login_email, email("secret1"));
        type(R.id.login_password, "wrong-one");
        ((EditText) act.findViewById(R.id.login_password)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        waitFor(() -> dialogShows("Invalid email or password."));
        assertNull(PreferencesManager.getInstance(act).getToken());
        assertNull(shadowOf(act).peekNextStartedActivity());
    }

    /**
     * Logs in once online so the user is kept on the device; clearing preferences then drops the
     * token but not that local user. Offline, an unknown email and a wrong password both start
     * nothing, while the right password starts HomeActivity at once, with no server reply to wait
     * for, and passes the stored user's name as the "username" extra.
     */
    @Test
    public void offlineStoredUserOpensHomeWithItsPassword() throws Exception {
        String email = email("secret1");
        type(R.id.login_email, email);
        type(R.id.login_password, "secret1");
        act.findViewById(R.id.login_btn_login).performClick();
        waitFor(() -> started(HomeActivity.class));
        // Consumes the Home intent, so the null checks below cannot be satisfied or defeated by
        // this earlier start.
        shadowOf(act).getNextStartedActivity();
        PreferencesManager.getInstance(act).clear();
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no active network info, the rebuilt activity sees no connection and takes the
        // offline path.
        shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(R.id.login_email, "other@mail.example");
        type(R.id.login_password, "secret1");
        act.findViewById(R.id.login_btn_login).performClick();
        assertNull(shadowOf(act).peekNextStartedActivity());
        type(R.id.login_email, email);
        type(R.id.login_password, "wrong-one");
        act.findViewById(R.id.login_btn_login).performClick();
        assertNull(shadowOf(act).peekNextStartedActivity());
        type(R.id.login_password, "secret1");
        act.findViewById(R.id.login_btn_login).performClick();
        assertTrue(started(HomeActivity.class));
        assertEquals("Ann Lee", shadowOf(act).peekNextStartedActivity().getStringExtra("username"));
    }

    /**
     * An empty token makes the server answer with an error, which shows somewhere in the
     * activity's window rather than in a dialog. The server address is then pointed at a port that
     * refuses connections, so the next attempt fails while connecting and that error is shown too.
     */
    @Test
    public void facebookLoginFailuresShowInASnackbar() throws Exception {
        FacebookSdk.setAccount("", new JSONObject().put("first_name", "Fay"));
        act.findViewById(R.id.login_button).performClick();
        waitFor(() -> shows(act.getWindow().getDecorView(), "Invalid Facebook token."));

        System.setProperty(ApiRetriever.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            // A fresh token per attempt, taken from count, so this login cannot be answered from
            // an earlier one.
            FacebookSdk.setAccount("fb-token-" + (++count), new JSONObject().put("first_name", "Fay"));
            act.findViewById(R.id.login_button).performClick();
            waitFor(() -> shows(act.getWindow().getDecorView(), "Failed to connect to /127.0.0.1:1"));
        } finally {
            // Restored in finally, so later tests reach the test server even when an assertion
            // above fails.
            System.setProperty(ApiRetriever.SERVER_PROPERTY, server.url());
        }
    }

    /**
     * The reset button starts WebActivity, which loads the server's reset page in its own web
     * view; the page's form posts to the same server path.
     */
    @Test
    public void resetIconOpensTheServersResetPageInside() throws Exception {
        act.findViewById(R.id.login_btn_reset_password).performClick();
        assertTrue(started(WebActivity.class));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        WebView webView = WebActivity.getWebView(page);
        assertEquals(server.url() + "/users/password/new", shadowOf(webView).getLastLoadedUrl());
        assertTrue(http("GET", "/users/password/new", null).contains("<form method=\"post\" action=\"/users/password\">"));

        // The form's post loads inside the activity's web view.
        SUWebViewClient client = (SUWebViewClient) shadowOf(webView).getWebViewClient();
        // Returning true means the web view client handled the URL itself: it loads it in the same
        // view, and the page stays open.
        assertTrue(client.shouldOverrideUrlLoading(webView, server.url() + "/users/password"));
        assertEquals(server.url() + "/users/password", shadowOf(webView).getLastLoadedUrl());
        assertFalse(page.isFinishing());
    }

    /**
     * Opening sign-up shows the touch intercept, hides the login scroll layout and places the
     * panel flush with the bottom of the root view; the y check allows 1 pixel of float error.
     */
    @Test
    public void signUpPageOneChecksItsFields() throws Exception {
        SignUpPagerFragment pager = openSignUp();
        View panel = act.findViewById(R.id.login_signup_panel);
        assertEquals(View.VISIBLE, act.findViewById(R.id.login_touch_intercept).getVisibility());
        assertEquals(View.INVISIBLE, act.findViewById(R.id.login_scroll_layout).getVisibility());
        assertEquals(act.findViewById(R.id.login_root).getBottom() - panel.getHeight(), panel.getY(), 1f);

        type(R.id.signup_email, email("secret1"));
        // Moving focus from the email field to the password field triggers the check against the
        // server; the "already exists" error appears once the reply arrives.
        act.findViewById(R.id.signup_email).requestFocus();
        act.findViewById(R.id.signup_password).requestFocus();
        waitFor(() -> text(R.id.email_error).equals(act.getString(R.string.error_this_email_already_exists)));

        // Next validates in a fixed order, one toast at a time: email format, first name, last
        // name, then password length. For example, "12345" has 5 characters and is refused,
        // leaving the pager on page 0, while "123456" has 6 and moves it to page 1.
        type(R.id.signup_email, "not-an-email");
        assertToastOnNext(R.string.enter_valid_email);
        type(R.id.signup_email, "new" + (++count) + "@mail.example");
        assertToastOnNext(R.string.enter_firstname);
        type(R.id.signup_first_name, "Ann");
        assertToastOnNext(R.string.enter_lastname);
        type(R.id.signup_last_name, "Lee");
        type(R.id.signup_password, "12345");
        assertToastOnNext(R.string.password_too_short);
        assertEquals(0, pager.getViewPager().getCurrentItem());
        type(R.id.signup_password, "123456");
        act.findViewById(R.id.signup_next).performClick();
        assertEquals(1, pager.getViewPager().getCurrentItem());
    }

    /**
     * Page two needs the country list, which loads asynchronously after Next, so its dialog is
     * opened only once getCountries is non-null.
     */
    @Test
    public void signUpPageTwoRegistersWithAvatar() throws Exception {
        SignUpPagerFragment pager = openSignUp();
        String email = "new" + (++count) + "@mail.example";
        type(R.id.signup_email, email);
        type(R.id.signup_first_name, "Ann");
        type(R.id.signup_last_name, "Lee");
        type(R.id.signup_password, "secret1");
        act.findViewById(R.id.signup_next).performClick();

        waitFor(() -> pager.getCountries() != null);
        touch(R.id.et_country);
        // indexOf compares with equals against a country built from the code "BE" and a null name;
        // the field then shows the listed entry's name.
        int belgium = pager.getCountries().indexOf(new be.cyvarix.suptrotters.models.SUCountry("BE", null));
        chooseInLatestDialog(belgium);
        assertEquals(pager.getCountries().get(belgium).getName(), text(R.id.et_country));
        touch(R.id.et_sex);
        chooseInLatestDialog(0);
        assertEquals(act.getString(R.string.male), text(R.id.et_sex));
        touch(R.id.et_anniversary);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) act.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        // DatePicker months start at 0, so 2 is March, and the field shows day/month/year: 5 March
        // 2001 becomes "05/03/2001".
        picker.updateDate(2001, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("05/03/2001", text(R.id.et_anniversary));

        // The avatar: "use an existing picture" picks from the gallery (request 291).
        act.findViewById(R.id.iv_user_avatar).performClick();
        chooseInLatestDialog(1);
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes an 8x8 PNG into the cache directory and returns its file URI as the picker's
        // result; the profile's image path is set asynchronously, hence the wait.
        File image = new File(act.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> image.getPath().equals(pager.profile.getImagePath()));

        // Joining registers the user and opens HomeActivity; the current user then carries the
        // country code, the gender as "male", the birthdate string and the chosen avatar file.
        act.findViewById(R.id.ll_ready_to_join).performClick();
        waitFor(() -> started(HomeActivity.class));
        SUUser user = SupTrotters.getCurrentUser();
        assertEquals(email, user.getEmail());
        assertEquals("BE", user.getCountry());
        assertEquals("male", user.getGender());
        assertEquals("05/03/2001", user.getBirthdate());
        assertTrue(user.getPathAvatar().endsWith("avatar.png"));
    }

    /**
     * The Facebook profile supplies an email, a first name and a gender but no last name, so login
     * opens the sign-up panel with those fields filled in.
     */
    @Test
    public void facebookUserCompletesProfileAndOpensHome() throws Exception {
        FacebookSdk.setAccount("fb-token-" + (++count), new JSONObject()
                .put("email", "fay@mail.example").put("first_name", "Fay").put("gender", "female"));
        act.findViewById(R.id.login_button).performClick();
        waitFor(() -> act.getSupportFragmentManager().findFragmentById(R.id.login_signup_panel) != null);
        SignUpPagerFragment pager = (SignUpPagerFragment) act.getSupportFragmentManager().findFragmentById(R.id.login_signup_panel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Fay", text(R.id.signup_first_name));
        // A positive width shows that the empty last-name field has been laid out and is visible
        // on the panel.
        assertTrue(act.findViewById(R.id.signup_last_name).getWidth() > 0);

        type(R.id.signup_email, "fay@mail.example");
        type(R.id.signup_last_name, "Lu");
        act.findViewById(R.id.signup_next).performClick();
        // On page two, the sex field is already set from the Facebook gender.
        assertEquals(1, pager.getViewPager().getCurrentItem());
        assertEquals(act.getString(R.string.female), text(R.id.et_sex));
        waitFor(() -> pager.getCountries() != null);
        touch(R.id.et_country);
        chooseInLatestDialog(pager.getCountries().indexOf(new be.cyvarix.suptrotters.models.SUCountry("BE", null)));
        act.findViewById(R.id.ll_ready_to_join).performClick();
        waitFor(() -> started(HomeActivity.class));

        SUUser user = SupTrotters.getCurrentUser();
        // The user is read back from the server with the token login stored, confirming that the
        // values typed and chosen in the wizard reached the account.
        JSONObject stored = new JSONObject(http("GET", "/api/v1/users/" + user.getId() + "?token="
                + PreferencesManager.getInstance(act).getToken(), null));
        assertEquals("Fay", stored.getString("firstname"));
        assertEquals("Lu", stored.getString("lastname"));
        assertEquals("fay@mail.example", stored.getString("email"));
        assertEquals("BE", stored.getString("country"));
    }
}
