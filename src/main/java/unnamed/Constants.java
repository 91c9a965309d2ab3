/*
 * Shared media types, network timeout and date formats used across the app.
 */
package unnamed;

import be.cyvarix.suptrotters.SupTrotters;

import com.squareup.okhttp.MediaType;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holder for app wide constants.
 */
public class Constants {
    public static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * 5000 ms when SupTrotters.debugMode is set, 10000 ms otherwise.
     */
    public static final int TIMEOUT_MS = SupTrotters.debugMode ? 5000 : 10000;
    /**
     * No time zone is set, so this format reads and writes in the device's default time zone and
     * locale, unlike ISO_DATE_FORMAT.
     */
    public static final SimpleDateFormat HTTP_DATE_FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    /**
     * Day precision only; SLASH_DATE_FORMAT gives the same fields separated by slashes instead of
     * hyphens.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat SLASH_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    static {
        // The 'Z' the pattern writes says UTC, so the format reads and writes UTC.
        ISO_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
