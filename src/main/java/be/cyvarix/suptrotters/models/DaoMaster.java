/*
 * Entry point to the local SQLite schema built with greenDAO. Static helpers create or drop the
 * ten entity tables, and the OpenHelper subclasses open the database file and build or rebuild the
 * schema. A DaoMaster instance registers every DAO class on an open database, so newSession can
 * hand out sessions built from that shared configuration. Schema version 3 appears in both the
 * helper and the constructor, and the two must be kept equal.
 */
package be.cyvarix.suptrotters.models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * DaoMaster : is manager and the factory to DAOSession to the DB
 * this class help to create, or empty the DB
 */
public class DaoMaster extends AbstractDaoMaster{

    /**
     * Every DAO's createTable receives the same ifNotExists flag; onCreate passes false because
     * SQLiteOpenHelper calls onCreate only for a newly created database.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        SUUserDao.createTable(db, ifNotExists);
        SUActivityDao.createTable(db, ifNotExists);
        SUSpotDao.createTable(db, ifNotExists);
        SUPaddleDao.createTable(db, ifNotExists);
        SUBoardDao.createTable(db, ifNotExists);
        SUPictureDao.createTable(db, ifNotExists);
        SUGpsDao.createTable(db, ifNotExists);
        SUTypeSessionDao.createTable(db, ifNotExists);
        SUTempLocationDao.createTable(db, ifNotExists);
        SUTempPictureDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        SUUserDao.dropTable(db, ifExists);
        SUActivityDao.dropTable(db, ifExists);
        SUSpotDao.dropTable(db, ifExists);
        SUPaddleDao.dropTable(db, ifExists);
        SUBoardDao.dropTable(db, ifExists);
        SUPictureDao.dropTable(db, ifExists);
        SUGpsDao.dropTable(db, ifExists);
        SUTypeSessionDao.dropTable(db, ifExists);
        SUTempLocationDao.dropTable(db, ifExists);
        SUTempPictureDao.dropTable(db, ifExists);
    }

    /**
     * OpenHelper creates all the tables of the schema when the database is created
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            // SQLiteOpenHelper compares version 3 with the version stored in the database file to
            // decide whether onUpgrade must run.
            super(context, name, factory, 3);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version 3");
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, 3);
        registerDaoClass(SUUserDao.class);
        registerDaoClass(SUActivityDao.class);
        registerDaoClass(SUSpotDao.class);
        registerDaoClass(SUPaddleDao.class);
        registerDaoClass(SUBoardDao.class);
        registerDaoClass(SUPictureDao.class);
        registerDaoClass(SUGpsDao.class);
        registerDaoClass(SUTypeSessionDao.class);
        registerDaoClass(SUTempLocationDao.class);
        registerDaoClass(SUTempPictureDao.class);
    }

    public DaoSession newSession() {
        // Uses IdentityScopeType.Session; pass another scope to the overload below to change how
        // loaded entities are cached.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops tables with ifExists true so that missing tables cause no failure, then
            // recreates an empty schema; all stored rows are lost on any version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
