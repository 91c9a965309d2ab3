/*
 * Maps SUTempLocation objects to rows of the SUTEMP_LOCATION SQLite table through greenDAO's
 * AbstractDao. The column order is stated in five places: the Properties ordinals, the CREATE
 * TABLE statement, the 1-based bind indexes in bindValues and the 0-based cursor offsets in both
 * readEntity methods. Changing a column means changing all of them together. An insert with a null
 * id lets SQLite pick the row id, which updateKeyAfterInsert copies back into the entity.
 */
package be.cyvarix.suptrotters.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SUTEMP_LOCATION".
*/
public class SUTempLocationDao extends AbstractDao<SUTempLocation, Long> {

    public static final String TABLENAME = "SUTEMP_LOCATION";

    /**
     * Properties of entity SUTempLocation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, the boolean marks the primary key, and the
         * last argument is the column name used in SQL; _id matches the CREATE statement below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Latitude = new Property(1, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(2, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Time = new Property(3, Long.class, "time", false, "TIME");
        public final static Property Speed = new Property(4, Float.class, "speed", false, "SPEED");
        public final static Property ActivityId = new Property(5, Long.class, "activityId", false, "ACTIVITY_ID");
        public final static Property RemoteId = new Property(6, Long.class, "remoteId", false, "REMOTE_ID");
    }

    public SUTempLocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a table that already exists is left as it is, so this can run on
        // every open without an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SUTEMP_LOCATION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'LATITUDE' REAL," + // 1: latitude
                "'LONGITUDE' REAL," + // 2: longitude
                "'TIME' INTEGER," + // 3: time
                "'SPEED' REAL," + // 4: speed
                "'ACTIVITY_ID' INTEGER," + // 5: activityId
                "'REMOTE_ID' INTEGER);"); // 6: remoteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SUTEMP_LOCATION'";
        db.execSQL(sql);
    }

    /**
     * The statement is reused for many entities, so clearBindings drops the previous entity's
     * values. A field that is null here is then left unbound, which SQLite stores as NULL; without
     * the clear, a null speed would keep the last bound speed.
     */
    protected void bindValues(SQLiteStatement stmt, SUTempLocation entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, so index 1 is column 0 (_id). A null id leaves _id unbound,
            // and because an INTEGER PRIMARY KEY column aliases the rowid, SQLite assigns the next
            // row id.
            stmt.bindLong(1, id);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(2, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(3, longitude);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(4, time);
        }
 
        Float speed = entity.getSpeed();
        if (speed != null) {
            // The Float widens to double for the REAL column and is read back with getFloat, so
            // speed keeps only float precision.
            stmt.bindDouble(5, speed);
        }
 
        Long activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindLong(6, activityId);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(7, remoteId);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; it can be nonzero when
        // these columns follow others in the same row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the seven columns starting at offset, checking isNull before each
     * read so an empty column gives null rather than 0.
     */
    public SUTempLocation readEntity(Cursor cursor, int offset) {
        SUTempLocation entity = new SUTempLocation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // latitude
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // longitude
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // speed
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // activityId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // remoteId
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, SUTempLocation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLatitude(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setLongitude(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSpeed(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setActivityId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRemoteId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /**
     * Called after an insert with the row id SQLite chose. Writing it into the entity lets a later
     * update or delete of that object find the row.
     */
    protected Long updateKeyAfterInsert(SUTempLocation entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    public Long getKey(SUTempLocation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
