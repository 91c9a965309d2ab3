/*
 * Tests the model layer against the shared database in SupTrotters.daoSession. They cover the
 * schema, creating and updating activities, temp locations and pictures kept per activity, finding
 * and deleting unsaved activities, the current user with their gear, and schema upgrades through
 * UpgradeOpenHelper. The @Before step clears the cached current user so each test looks it up
 * again. versionTwo builds a file with the old activity table. The upgrade tests then open that
 * file through the helper or call onUpgrade directly, and read back through a new DaoMaster
 * session.
 */
package be.cyvarix.suptrotters.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;

import be.cyvarix.suptrotters.SupTrotters;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UpgradeOpenHelper;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Before
    public void resetUser() {
        // getCurrentUser caches its result in this field, so without the reset one test's user
        // would show up in the next.
        SupTrotters.currentUser = null;
    }

    private static Location fix(double lat, double lng, long time) {
        // A GPS fix with a fixed speed. The time is the value that orders the points.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(time);
        location.setSpeed(2.5f);
        return location;
    }

    @Test
    public void freshDatabaseHoldsEveryTableAndCreatesActivities() {
        SQLiteDatabase db = SupTrotters.daoSession.getDatabase();
        for (String table : Arrays.asList("SUUSER", "SUACTIVITY", "SUSPOT", "SUPADDLE", "SUBOARD", "SUPICTURE",
                "SUGPS", "SUTYPE_SESSION", "SUTEMP_LOCATION", "SUTEMP_PICTURE")) {
            // Looks each table up by name in sqlite_master. The table name is the assert message,
            // so a failure says which table is missing.
            Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            assertTrue(table, c.moveToFirst());
            c.close();
        }

        // createActivity already stores the row, which is why the id is set.
        SUActivity activity = SUActivity.createActivity();
        assertNotNull(activity.getId());
        activity.setComment("morning tour");
        activity.update();
        // A new session has its own identity cache. load therefore reads the row from the
        // database, which shows that update() wrote the comment.
        DaoSession fresh = new DaoMaster(db).newSession();
        assertEquals("morning tour", fresh.getSUActivityDao().load(activity.getId()).getComment());
    }

    @Test
    public void tempLocationsAndPicturesBelongToTheirActivity() {
        SUActivity activity = SUActivity.createActivity();
        SUActivity other = SUActivity.createActivity();
        assertFalse(activity.hasGpsData());
        // The times are inserted out of order, so the last point must be found by time and not by
        // insert order.
        long[] times = {3000, 1000, 2000};
        for (long time : times) {
            // time / 1000 is long division: 3000 gives latitude 53.0, 1000 gives 51.0 and 2000
            // gives 52.0.
            SUTempLocation location = SUTempLocation.fromLocation(fix(50.0 + time / 1000, 4.0, time));
            location.setActivityId(activity.getId());
            SupTrotters.daoSession.getSUTempLocationDao().insertOrReplace(location);
        }
        // A point for the other activity. The count of 3 below shows that points are kept per
        // activity id.
        SUTempLocation foreign = SUTempLocation.fromLocation(fix(10, 10, 9000));
        foreign.setActivityId(other.getId());
        SupTrotters.daoSession.getSUTempLocationDao().insert(foreign);

        assertEquals(3, activity.getLocationPoints().size());
        SUTempLocation last = activity.getLastLocation();
        // The newest time, 3000, wins over 2000, the last one inserted. Its latitude, 53.0,
        // confirms it is the same point.
        assertEquals(Long.valueOf(3000), last.getTime());
        assertEquals(53.0, last.toLocation().getLatitude(), 1e-9);
        assertTrue(activity.hasGpsData());
        assertTrue(activity.hasUnsentLocation());

        // Two paths, added in reverse order. The asserts check only count, owner and suffix, not
        // order.
        activity.addTempPicture("/sdcard/b.jpg");
        activity.addTempPicture("/sdcard/a.jpg");
        ArrayList<SUTempPicture> pictures = activity.getTempPictures();
        assertEquals(2, pictures.size());
        assertEquals(activity.getId(), pictures.get(0).getActivityId());
        assertTrue(pictures.get(0).getFilePath().endsWith(".jpg"));

        activity.clearTempData();
        assertTrue(activity.getLocationPoints().isEmpty());
        assertTrue(activity.getTempPictures().isEmpty());
        assertFalse(activity.hasGpsData());
        // Clearing one activity's temp data leaves the other activity's point in place.
        assertEquals(1, other.getLocationPoints().size());
    }

    @Test
    public void unsavedActivityIsFoundAndDeleted() {
        SUActivity saved = SUActivity.createActivity();
        saved.setSaved(true);
        saved.update();
        // A saved activity is never reported as unsaved.
        assertNull(SUActivity.findUnsaved());

        SUActivity unsaved = SUActivity.createActivity();
        SUTempLocation location = SUTempLocation.fromLocation(fix(1, 2, 5));
        location.setActivityId(unsaved.getId());
        // This unsaved activity has one temp point, and findUnsaved returns it.
        SupTrotters.daoSession.getSUTempLocationDao().insert(location);
        assertEquals(unsaved.getId(), SUActivity.findUnsaved().getId());

        SUActivity.deleteUnsaved();
        assertNull(SUActivity.findUnsaved());
        assertNull(SupTrotters.daoSession.getSUActivityDao().load(unsaved.getId()));
        assertNotNull(SupTrotters.daoSession.getSUActivityDao().load(saved.getId()));
        // deleteUnsaved removes the unsaved row and its temp points but keeps the saved activity.
        assertEquals(0, SupTrotters.daoSession.getSUTempLocationDao().count());
    }

    @Test
    public void severalUnsavedActivitiesAreAllMarkedSaved() {
        // Two unsaved activities with no temp points: findUnsaved returns null, and afterwards
        // every row reads as saved.
        SUActivity.createActivity();
        SUActivity.createActivity();
        assertNull(SUActivity.findUnsaved());
        for (SUActivity activity : SupTrotters.daoSession.getSUActivityDao().loadAll()) {
            assertTrue(activity.getSaved());
        }
        // A second call still returns null.
        assertNull(SUActivity.findUnsaved());
    }

    @Test
    public void currentUserAndGear() {
        // With no user rows, getCurrentUser still returns an object, but its id is null.
        assertNull(SupTrotters.getCurrentUser().getId());
        // Drops that object so the next call reads the rows inserted below.
        SupTrotters.currentUser = null;
        SUUserDao userDao = SupTrotters.daoSession.getSUUserDao();
        // The two users differ in their last argument. getCurrentUser is expected to choose user
        // 5, whose last argument is true.
        userDao.insert(new SUUser(4L, "old", null, "old@example.com", null, null, null, null, null, null, false));
        userDao.insert(new SUUser(5L, "jo", null, "jo@example.com", "Jo", "Doe", "male", "1990-01-01", "BE", "99", true));
        // One board each for users 5 and 4. getGear must filter by owner to return just one.
        SupTrotters.daoSession.getSUBoardDao().insert(new SUBoard(null, "Race 14", null, null, null, null, 5L));
        SupTrotters.daoSession.getSUBoardDao().insert(new SUBoard(null, "Other", null, null, null, null, 4L));
        SupTrotters.daoSession.getSUPaddleDao().insert(new SUPaddle(null, "Carbon", null, null, null, null, 5L));

        SUUser user = SupTrotters.getCurrentUser();
        assertEquals("jo@example.com", user.getEmail());
        ArrayList<SUBoard> boards = user.getGear(SUBoard.class);
        assertEquals(1, boards.size());
        assertEquals("Race 14", boards.get(0).getName());
        ArrayList<SUPaddle> paddles = user.getGear(SUPaddle.class);
        assertEquals("Carbon", paddles.get(0).getName());
    }

    /** A database as version 2 left it: the activity table without the newer columns. */
    private static SQLiteDatabase versionTwo(Context context, String name) {
        SQLiteDatabase old = context.openOrCreateDatabase(name, 0, null);
        // This table has no SAVED or AVERAGE_SPEED column; the upgrade has to add them.
        old.execSQL("CREATE TABLE 'SUACTIVITY' ('_id' INTEGER PRIMARY KEY ,'WHEN' INTEGER,'COMMENT' TEXT,"
                + "'DISTANCE' REAL,'DURATION' REAL,'SPOT_NAME' TEXT,'LOCATION' TEXT,'SENT' INTEGER,"
                + "'PADDLE_ID' INTEGER,'BOARD_ID' INTEGER,'SESSION_TYPE_ID' INTEGER,'GPS_IMAGE' TEXT,"
                + "'CREATED_AT' INTEGER,'DELETED_AT' INTEGER,'UPDATED_AT' INTEGER,'USER_ID' INTEGER,"
                + "'SPOT_ID' INTEGER,'GPS_ID' INTEGER)");
        // Row 42 lets the test check that data survives the upgrade.
        old.execSQL("INSERT INTO SUACTIVITY (_id, COMMENT) VALUES (42, 'old session')");
        // Marking the file as version 2 makes the helper run its upgrade path when it opens the
        // file.
        old.setVersion(2);
        return old;
    }

    @Test
    public void upgradeFromVersionTwoKeepsActivities() {
        Context context = RuntimeEnvironment.getApplication();
        // The file is closed so the helper can open it itself.
        versionTwo(context, "old.db").close();

        SQLiteDatabase db = new UpgradeOpenHelper(context, "old.db", null).getWritableDatabase();
        // Opening the file upgraded it to version 3.
        assertEquals(3, db.getVersion());
        DaoSession session = new DaoMaster(db).newSession();
        SUActivity migrated = session.getSUActivityDao().load(42L);
        assertEquals("old session", migrated.getComment());
        // The old row reads as saved after the upgrade, though version 2 had no such column.
        assertTrue(migrated.getSaved());
        SUTempLocation location = new SUTempLocation(null, 1.0, 2.0, 3L, 0f, 42L, null);
        // These inserts succeed only if the upgrade created the temp tables.
        session.getSUTempLocationDao().insert(location);
        session.getSUTempPictureDao().insert(new SUTempPicture(null, "/p.jpg", 42L, null));
        assertEquals(1, session.getSUTempPictureDao().count());
        db.close();
    }

    @Test
    public void upgradeFromVersionTwoPastThreeAddsTempTables() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = versionTwo(context, "two.db");
        // Calls onUpgrade directly on the still-open version 2 file. Going past version 3 in one
        // call must still create the temp tables.
        new UpgradeOpenHelper(context, "two.db", null).onUpgrade(db, 2, 4);
        DaoSession session = new DaoMaster(db).newSession();
        session.getSUTempLocationDao().insert(new SUTempLocation(null, 1.0, 2.0, 3L, 0f, 42L, null));
        session.getSUTempPictureDao().insert(new SUTempPicture(null, "/p.jpg", 42L, null));
        assertEquals(1, session.getSUTempPictureDao().count());
        db.close();
    }

    @Test
    public void upgradeFromVersionThreeKeepsNewerActivityColumns() {
        UpgradeOpenHelper helper = new UpgradeOpenHelper(RuntimeEnvironment.getApplication(), "three.db", null);
        // A new file is created straight at the helper's current schema, so it already has the
        // newer columns.
        SQLiteDatabase db = helper.getWritableDatabase();
        SUActivity unsaved = new SUActivity();
        unsaved.setAverageSpeed(2.5);
        unsaved.setSaved(false);
        // An unsaved row with an average speed, both columns that version 2 lacked.
        long id = new DaoMaster(db).newSession().getSUActivityDao().insert(unsaved);
        helper.onUpgrade(db, 3, 4);
        // A new session, so the row is read back from the database and not from the cache.
        SUActivity kept = new DaoMaster(db).newSession().getSUActivityDao().load(id);
        assertEquals(2.5, kept.getAverageSpeed(), 0);
        assertFalse(kept.getSaved());
        db.close();
    }
}
