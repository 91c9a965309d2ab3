/*
 * Stateless static helpers used across the app. Each one wraps a single platform or library call
 * and turns its failure cases into a plain result: dialogs that are null or already hidden are
 * skipped, an asset that cannot be read gives null, text that is not JSON gives null, and an app
 * that is not installed gives false.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small app-wide helpers: logging, dialogs, units, assets, JSON and keyboard.
 */
public class AppUtils {
    /**
     * One shared generator serves every randomInt call.
     */
    private static final Random RANDOM = new Random();

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Dismisses the dialog when it is showing; a null dialog is ignored.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The result is rounded to the nearest pixel, so 3 dp at density 1.5 gives 4.5, which rounds
     * to 5.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * A random number between min and max, both included.
     */
    public static int randomInt(int min, int max) {
        // With min 1 and max 6, nextInt(6) gives 0 to 5, so the result is 1 to 6. A max below min
        // makes the bound zero or negative, and nextInt then throws.
        return min + RANDOM.nextInt(max - min + 1);
    }

    /**
     * The whole asset file as UTF-8 text, or null when it cannot be read.
     */
    public static String readAsset(Context context, String fileName) {
        // The stream is declared outside the try so the finally block can close it on both paths.
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The text is decoded once, after all bytes are collected, so a multibyte character
            // that was split across two buffer reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing file lands here too and is logged before returning null.
            Log.e("AppUtils", "cannot read asset " + fileName, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The value stored under key in the JSON object text, or null when the text is not JSON or
     * has no such key.
     */
    public static Object getJsonValue(String json, String key) {
        try {
            // opt gives null for an absent key but JSONObject.NULL for a key whose value is an
            // explicit JSON null.
            return new JSONObject(json).opt(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String TWITTER_PACKAGE = "com.twitter.android";

    public static boolean isFacebookInstalled(Context context) {
        return isPackageInstalled(context, FACEBOOK_PACKAGE);
    }

    public static boolean isTwitterInstalled(Context context) {
        return isPackageInstalled(context, TWITTER_PACKAGE);
    }

    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // The info itself is unused; only whether the lookup throws NameNotFoundException
            // matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A null wrapper becomes zero; the other orZero methods do the same for their own types.
     */
    public static float orZeroFloat(Float value) {
        return value == null ? 0f : value;
    }

    public static long orZeroLong(Long value) {
        return value == null ? 0L : value;
    }

    public static double orZeroDouble(Double value) {
        return value == null ? 0d : value;
    }
}
