/*
 * Runs at process start to set up what the rest of the app shares through static fields: logging
 * switches, the local database session, the image loader and a keep-awake helper. The image
 * loader's network downloads pass each URI through ApiRetriever.serverUrl before fetching.
 * getCurrentUser reads daoSession, so it needs onCreate to have run first. It caches the user
 * flagged as current, or an empty SUUser when there is none. getTracker builds the analytics
 * tracker on first use and reuses it after that.
 */
package be.cyvarix.suptrotters;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

import be.cyvarix.suptrotters.models.DaoMaster;
import be.cyvarix.suptrotters.models.DaoSession;
import be.cyvarix.suptrotters.models.SUUser;
import be.cyvarix.suptrotters.models.SUUserDao;
import be.cyvarix.suptrotters.network.ApiRetriever;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import unnamed.KeepAwakeHelper;
import unnamed.ReleaseSetup;
import unnamed.TrackerFactory;
import unnamed.Tracker;
import unnamed.UpgradeOpenHelper;
import unnamed.AppUtils;

public class SupTrotters extends Application {
    /**
     * Set debugMode boolean to true in order to enable Facebook Sdk logs.
     */
    public static boolean debugMode = false;

    /**
     * Assigned in onCreate; static callers such as getCurrentUser dereference it directly, so it
     * is null until the Application has been created.
     */
    public static DaoSession daoSession;
    public static ImageLoader imageLoader;
    public static UpgradeOpenHelper dbHelper;
    /**
     * Cache filled by getCurrentUser; nothing in this class clears it, so code that switches the
     * stored current user has to reset or replace this field for the change to show.
     */
    public static SUUser currentUser;

    /**
     * Analytics tracker
     **/
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();

        // Both branches switch the loader's logs off; debugMode only adds screen-size logging and
        // the Facebook SDK logging behaviours.
        if (!debugMode) {
            ReleaseSetup.init(this);
            L.writeLogs(false);
            L.writeDebugLogs(false);
        } else {
            logScreenSize();
            FacebookSdk.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_WARNING);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_INFO);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_RAW_RESPONSES);
            L.writeLogs(false);
            L.writeDebugLogs(false);
        }

        //region Database  --------------------
        dbHelper = new UpgradeOpenHelper(this, "app.db", null);
        // The session is built on the writable database from dbHelper, so every DAO taken from
        // daoSession reads and writes through this one helper.
        daoSession = new DaoMaster(dbHelper.getWritableDatabase())
                .newSession();
        //endregion -------------------------

        //region Image loading  --------------------
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(new ColorDrawable(Color.TRANSPARENT))
                .showImageOnFail(new ColorDrawable(Color.TRANSPARENT))
                .cacheOnDisk(true)
                .build();
        // defaultOptions apply to any display call that passes no options of its own; the
        // transparent drawables leave a view blank while an image loads or after it fails.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .imageDownloader(new BaseImageDownloader(getApplicationContext()) {
                    // Images come from the server of the suptrotters.server setting too.
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        // Only the download is rewritten; ImageLoader still keys its memory and
                        // disk caches by the imageUri the caller passed in.
                        return super.getStreamFromNetwork(ApiRetriever.serverUrl(imageUri), extra);
                    }
                })
                .build();

        // Initialize ImageLoader with configuration
        imageLoader = ImageLoader.getInstance();
        // ImageLoader refuses display calls until init has run, so this has to finish before any
        // screen loads an image.
        imageLoader.init(config);
        //endregion -------------------------

        KeepAwakeHelper.configure(200);

        KeepAwakeHelper.enable();
    }

    protected void logScreenSize() {
        // screenWidthDp, screenHeightDp and smallestScreenWidthDp exist only from API 13, so older
        // devices log nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Configuration config = this.getResources().getConfiguration();
            Integer widthDp = config.screenWidthDp;
            Integer heightDp = config.screenHeightDp;
            Integer smallestWidthDp = config.smallestScreenWidthDp;
            AppUtils.log("ITApplication", "width DP = " + widthDp
                    + "\n SmallestWidth DP = " + smallestWidthDp + " \nHeight DP = " + heightDp);
        }
    }

    /**
     * return current user available in the app
     **/
    public static SUUser getCurrentUser() {
        if (currentUser == null) {
            // limit(1) keeps unique() from failing when several rows carry the Current flag; it
            // returns null when none does.
            currentUser = SupTrotters.daoSession.getSUUserDao().queryBuilder().where(SUUserDao.Properties.Current
                    .eq(true)).limit(1).unique();
            if (currentUser == null) {
                // With no flagged row, a blank, unsaved SUUser is cached and returned on every
                // later call. Callers never get null, but its fields, such as the email, start out
                // null.
                currentUser = new SUUser();
            }
        }

        return currentUser;
    }

    public Tracker getTracker() {
        if (mTracker == null) {
            // Created once per Application instance and reused by every later call.
            mTracker = TrackerFactory.getInstance(this).newTracker("UA-00000000-0");
        }
        return mTracker;
    }
}
