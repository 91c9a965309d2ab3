package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The app's stored settings, kept in one SharedPreferences file. getInstance() without a context
 * returns the instance an earlier getInstance(Context) created.
 */
public class PreferencesManager {
    private static final String PREFS_NAME = "suptrotters_prefs";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_UNIT_MEASURE = "unit_measure";
    private static final String KEY_FIRST_SESSION = "first_session";
    private static final String KEY_SEND_POSITION_TO_LIVE = "send_position_to_live";
    private static final String KEY_DELETED_ITEMS = "deleted_items";
    private static final String KEY_PASSWORD = "password";

    private static PreferencesManager sInstance;

    private final Context mAppContext;

    private final SharedPreferences mPrefs;

    private PreferencesManager(Context appContext) {
        mAppContext = appContext;
        mPrefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The instance of the running application; a new application (as in a new test) gets a new one.
     */
    public static synchronized PreferencesManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new PreferencesManager(appContext);
        }
        return sInstance;
    }

    public static synchronized PreferencesManager getInstance() {
        return sInstance;
    }

    public String getToken() {
        return mPrefs.getString(KEY_TOKEN, null);
    }

    public void setToken(String token) {
        mPrefs.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getEmail() {
        return mPrefs.getString(KEY_EMAIL, null);
    }

    public void setEmail(String email) {
        mPrefs.edit().putString(KEY_EMAIL, email).apply();
    }

    /**
     * The logged-in user's id, null when nobody is logged in.
     */
    public Long getUserId() {
        return mPrefs.contains(KEY_LOGIN) ? mPrefs.getLong(KEY_LOGIN, 0) : null;
    }

    public void setUserId(Long userId) {
        if (userId == null) {
            mPrefs.edit().remove(KEY_LOGIN).apply();
        } else {
            mPrefs.edit().putLong(KEY_LOGIN, userId).apply();
        }
    }

    /**
     * The unit the user chose, R.string.metric or R.string.imperial; null until one is chosen.
     */
    public String getUnitMeasure() {
        return mPrefs.getString(KEY_UNIT_MEASURE, null);
    }

    public void setUnitMeasure(String unitMeasure) {
        mPrefs.edit().putString(KEY_UNIT_MEASURE, unitMeasure).apply();
    }

    public boolean isFirstSession() {
        return mPrefs.getBoolean(KEY_FIRST_SESSION, true);
    }

    public void setFirstSession(boolean firstSession) {
        mPrefs.edit().putBoolean(KEY_FIRST_SESSION, firstSession).apply();
    }

    public void setSendPositionToLive(boolean sendPositionToLive) {
        mPrefs.edit().putBoolean(KEY_SEND_POSITION_TO_LIVE, sendPositionToLive).apply();
    }

    /**
     * Ids of the sessions deleted while offline, null when none were stored. The returned set is
     * a copy: store changes with setDeletedItems.
     */
    public Set<String> getDeletedItems() {
        Set<String> deleted = mPrefs.getStringSet(KEY_DELETED_ITEMS, null);
        return deleted == null ? null : new HashSet<>(deleted);
    }

    public void setDeletedItems(Set<String> deletedItems) {
        mPrefs.edit().putStringSet(KEY_DELETED_ITEMS, new HashSet<>(deletedItems)).apply();
    }

    /**
     * Keeps a salted hash of the email and password of the last online login, for the offline
     * login to check.
     */
    public void setPassword(String email, String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        mPrefs.edit().putString(KEY_PASSWORD, hash(Base64.encodeToString(salt, Base64.NO_WRAP), email, password)).apply();
    }

    /**
     * Whether the email and password are those of the last online login.
     */
    public boolean isPassword(String email, String password) {
        String stored = mPrefs.getString(KEY_PASSWORD, null);
        return stored != null && stored.equals(hash(stored.substring(0, stored.indexOf(':')), email, password));
    }

    /**
     * "salt:hash", both in Base64.
     */
    private static String hash(String salt, String email, String password) {
        PBEKeySpec spec = new PBEKeySpec((email + "\n" + password).toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 10000, 256);
        try {
            return salt + ":" + Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Forgets everything stored, as on logout, but the password hash that the offline login
     * checks.
     */
    public void clear() {
        mPrefs.edit().clear().putString(KEY_PASSWORD, mPrefs.getString(KEY_PASSWORD, null)).apply();
    }
}
