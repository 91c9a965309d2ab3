package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.activities.HomeActivity;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUBasePicture;
import be.cyvarix.suptrotters.models.SUPicture;
import be.cyvarix.suptrotters.models.SUUser;
import be.cyvarix.suptrotters.models.SUUserDao;
import be.cyvarix.suptrotters.network.APIError;
import be.cyvarix.suptrotters.network.ApiRetriever;
import be.cyvarix.suptrotters.network.SUResponseCallback;

import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the screens share: formatting of session stats in the user's unit of measure, network
 * checks, screen tracking, user login and registration handling, messages, and the picture and
 * GPS files.
 */
public class ActivityFormatter {
    private static final double KM_PER_MILE = 1.609344;

    /** Pictures are scaled down so that their longest side is at most this many pixels. */
    private static final int MAX_PICTURE_SIDE = 1280;

    private static final String[] API_DATE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd"};

    //region Screens and network --------------------

    public static void trackScreen(Context context, String screenName) {
        ((SupTrotters) context.getApplicationContext()).getTracker().sendScreenView(screenName);
    }

    /**
     * True when a network is connected.
     */
    public static boolean isOnline(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * True when a network is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnectedOrConnecting();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
    //endregion -------------------------

    //region Stats in the user's unit --------------------

    /**
     * True when the user chose the imperial unit; metric is the default.
     */
    private static boolean isImperial(Context context) {
        String unit = PreferencesManager.getInstance(context).getUnitMeasure();
        return unit != null && unit.equals(context.getString(R.string.imperial));
    }

    /**
     * "km" or "mi"; speeds show it followed by "/h".
     */
    public static String getDistanceUnit(Context context) {
        return isImperial(context) ? "mi" : "km";
    }

    /**
     * A distance given in kilometres, in the user's unit with two decimals: "2.50 km", "1.55 mi".
     */
    public static String formatDistance(Context context, float kilometers) {
        double value = isImperial(context) ? kilometers / KM_PER_MILE : kilometers;
        return decimal("0.00").format(value) + " " + getDistanceUnit(context);
    }

    /**
     * A speed given in km/h, in the user's unit with at most one decimal: "12.5 km/h", "0 mi/h".
     */
    public static String formatSpeed(Context context, double kilometersPerHour) {
        double value = isImperial(context) ? kilometersPerHour / KM_PER_MILE : kilometersPerHour;
        return decimal("0.#").format(value) + " " + getDistanceUnit(context) + "/h";
    }

    /**
     * Average speed in km/h of a distance in metres covered in the given milliseconds; 0 when no
     * time has passed.
     */
    public static double computeAverageSpeed(double millis, double meters) {
        if (millis <= 0) {
            return 0;
        }
        return (meters / 1000d) / (millis / 3600000d);
    }

    /**
     * A session's duration as hours, minutes and seconds: 3725000 ms gives "01:02:05".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /**
     * A total time as hours and minutes: 3725000 ms gives "1h 02min".
     */
    public static String formatTime(long millis) {
        long minutes = millis / 60000;
        return String.format(Locale.US, "%dh %02dmin", minutes / 60, minutes % 60);
    }

    /**
     * Shows a stat as its label followed by its value in a larger text.
     */
    public static void setStatText(Context context, TextView textView, String label, String value) {
        if (context == null || textView == null) {
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(label);
        int start = text.length();
        text.append(value);
        text.setSpan(new TextAppearanceSpan(context, android.R.style.TextAppearance_Large), start, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    private static DecimalFormat decimal(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }
    //endregion -------------------------

    //region Dates, emails, users --------------------

    /**
     * A date as the API writes it (UTC), or null when it has none of the API's forms.
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : API_DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(text);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A user from the API's user JSON.
     */
    public static SUUser parseUser(JSONObject json) throws JSONException {
        SUUser user = new SUUser();
        user.setId(json.getLong("id"));
        user.setEmail(text(json, "email"));
        user.setFirstName(text(json, "firstname"));
        user.setLastName(text(json, "lastname"));
        user.setPathAvatar(text(json, "avatar"));
        user.setBirthdate(text(json, "birthdate"));
        user.setCountry(text(json, "country"));
        user.setProfileId(text(json, "profile_id"));
        if (!json.isNull("male")) {
            user.setGender(json.optBoolean("male") ? "male" : "female");
        }
        String username = text(json, "username");
        if (username == null && user.getFirstName() != null) {
            username = user.getLastName() != null ? user.getFirstName() + " " + user.getLastName() : user.getFirstName();
        }
        user.setUsername(username);
        return user;
    }

    private static String text(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * Stores the user as the app's only current user.
     */
    public static void saveUser(SUUser user) {
        SUUserDao userDao = SupTrotters.daoSession.getSUUserDao();
        for (SUUser other : userDao.queryBuilder().where(SUUserDao.Properties.Current.eq(true)).list()) {
            other.setCurrent(false);
            userDao.update(other);
        }
        user.setCurrent(true);
        userDao.insertOrReplace(user);
        SupTrotters.currentUser = user;
    }

    /**
     * After a successful login answer ({"token", "user_id"}): keeps the token, user id and email,
     * and the password's hash for the offline login, reads the user's profile from the API off the
     * main thread, stores it as the current user and opens the home screen.
     */
    public static void showLoginResult(final Activity activity, String response, String email, String password) {
        try {
            JSONObject json = new JSONObject(response);
            final PreferencesManager prefs = PreferencesManager.getInstance(activity);
            prefs.setToken(json.getString("token"));
            prefs.setEmail(email);
            prefs.setPassword(email, password);
            final String userId = json.getString("user_id");
            prefs.setUserId(Long.valueOf(userId));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String error = null;
                    try {
                        Response userResponse = ApiRetriever.getInstance().getUser(activity, userId);
                        String body = userResponse.body().string();
                        if (userResponse.isSuccessful()) {
                            saveUser(parseUser(new JSONObject(body)));
                        } else {
                            error = APIError.getErrorMessage(body);
                        }
                    } catch (IOException | JSONException e) {
                        error = e.getMessage();
                    }
                    final String errorMessage = error;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (errorMessage != null) {
                                showError(activity, errorMessage);
                            } else {
                                openHome(activity);
                            }
                        }
                    });
                }
            }).start();
        } catch (JSONException e) {
            showError(activity, e.getMessage());
        }
    }

    /**
     * After a successful registration: logs the new user in with the email and password they
     * signed up with.
     */
    public static void handleRegistration(final Activity activity, String response, final String email, final String password) {
        ApiRetriever.getInstance().login(email, password, new SUResponseCallback(activity,
                activity.getString(R.string.dialog_login_loading), null, true) {
            @Override
            public void onSuccess(String body, int code) {
                super.onSuccess(body, code);
                showLoginResult(activity, body, email, password);
            }

            @Override
            public void onError(String body, int code) {
                super.onError(body, code);
                showError(activity, APIError.getErrorMessage(body));
            }
        });
    }

    private static void openHome(Activity activity) {
        SUUser user = SupTrotters.getCurrentUser();
        Intent intent = new Intent(activity, HomeActivity.class);
        if (user.getUsername() != null) {
            intent.putExtra("username", user.getUsername());
            intent.putExtra("avatar", user.getPathAvatar());
        }
        activity.startActivity(intent);
        activity.finish();
    }
    //endregion -------------------------

    //region Messages --------------------

    /**
     * An error in a dialog the user closes with OK.
     */
    public static void showError(Context context, String message) {
        new DialogBuilder(context)
                .title(R.string.error_default_title)
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    /**
     * A short message that goes away by itself.
     */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the pages showing the sessions to redraw from the changed list.
     */
    public static void updateDisplayedActivities(ArrayList<SUActivity> activities) {
        EventBus.getDefault().post(new EventMessage());
    }
    //endregion -------------------------

    //region Pictures and GPS files --------------------

    /**
     * The directory the app keeps its pictures in, created when missing.
     */
    public static String getPictureDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * A new file in the picture directory for a camera shot.
     */
    public static File createImageFile(Context context, int index) {
        return new File(getPictureDir(context), "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
    }

    /**
     * A new file for a GPS track.
     */
    public static File getGpsFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, "gps_" + System.currentTimeMillis() + ".json");
    }

    /**
     * Writes a downloaded GPS track to a new GPS file and gives its path, or null when it cannot
     * be written.
     */
    public static String saveGpsResponse(Context context, Response response) {
        File file = getGpsFile(context);
        try {
            InputStream in = response.body().byteStream();
            try {
                copy(in, file);
            } finally {
                in.close();
            }
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the picture to the destination and gives the copy's path. With no destination, or
     * when the copy fails, the source path is given back.
     */
    public static String copyPicture(String sourcePath, String destinationPath) {
        if (destinationPath == null) {
            return sourcePath;
        }
        try {
            InputStream in = new FileInputStream(sourcePath);
            try {
                copy(in, new File(destinationPath));
            } finally {
                in.close();
            }
            return destinationPath;
        } catch (IOException e) {
            e.printStackTrace();
            return sourcePath;
        }
    }

    /**
     * Scales the picture down so its longest side is at most MAX_PICTURE_SIDE and writes it as
     * JPEG to the destination, or over the source when there is none. Gives the written path, or
     * the source path when the picture cannot be read or written.
     */
    public static String processImage(String sourcePath, String destinationPath) {
        String target = destinationPath != null ? destinationPath : sourcePath;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return sourcePath;
        }
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_PICTURE_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        if (bitmap == null) {
            return sourcePath;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_PICTURE_SIDE) {
            float scale = MAX_PICTURE_SIDE / (float) longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            } finally {
                out.close();
            }
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return sourcePath;
        } finally {
            bitmap.recycle();
        }
    }

    static void copy(InputStream in, File destination) throws IOException {
        OutputStream out = new FileOutputStream(destination);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
        }
    }

    /**
     * An image loader URI for a path: URLs stay as they are, file paths get "file://".
     */
    public static String toImageUri(String path) {
        if (path == null || path.contains("://")) {
            return path;
        }
        return "file://" + path;
    }

    /**
     * Shows a session picture's thumbnail from the server; when that fails ThumbnailLoader tries
     * the local copy, then the fallback picture.
     */
    public static void loadThumbnail(ImageView imageView, SUPicture picture) {
        SupTrotters.imageLoader.displayImage(toImageUri(picture.getFilePathThumb()), imageView,
                new ThumbnailLoader(picture, imageView));
    }

    /**
     * Shows the full picture when neither thumbnail could be loaded.
     */
    public static void showFallbackPicture(ImageView imageView, SUBasePicture picture) {
        SupTrotters.imageLoader.displayImage(toImageUri(picture.getFilePath()), imageView);
    }
    //endregion -------------------------
}
