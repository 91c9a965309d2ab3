/*
 * Maps SUActivity objects to rows of the SUACTIVITY SQLite table through hooks that greenDAO's
 * AbstractDao calls. createTable and dropTable manage the 26-column table. bindValues writes an
 * entity's fields into a prepared statement by column position, and readKey and the two readEntity
 * methods read them back from a cursor at the same positions. After an insert,
 * updateKeyAfterInsert stores the new row id on the entity. Two lazily built, cached queries load
 * the activities for a given user id or spot id, and attachEntity hands each entity the DaoSession
 * that was given to the constructor.
 */
package be.cyvarix.suptrotters.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

/**
 * DAO for table "SUACTIVITY".
*/
public class SUActivityDao extends AbstractDao<SUActivity, Long> {

    /**
     * Table name; createTable and dropTable repeat this literal in their SQL, so all three must
     * change together.
     */
    public static final String TABLENAME = "SUACTIVITY";

    /**
     * Properties of entity SUActivity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable and its cursor offset in
         * readEntity, so Id at 0 is read at offset + 0 and GpsId at 25 at offset + 25. Only Id is
         * flagged as the primary key, and its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * When, CreatedAt, DeletedAt and UpdatedAt are Date fields kept as INTEGER epoch
         * milliseconds.
         */
        public final static Property When = new Property(1, Date.class, "when", false, "WHEN");
        public final static Property Comment = new Property(2, String.class, "comment", false, "COMMENT");
        public final static Property Distance = new Property(3, Float.class, "distance", false, "DISTANCE");
        public final static Property Duration = new Property(4, Float.class, "duration", false, "DURATION");
        public final static Property SpotName = new Property(5, String.class, "spotName", false, "SPOT_NAME");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        /**
         * Sent and Saved are Boolean fields kept as INTEGER 1 or 0.
         */
        public final static Property Sent = new Property(7, Boolean.class, "sent", false, "SENT");
        public final static Property Saved = new Property(8, Boolean.class, "saved", false, "SAVED");
        public final static Property AverageSpeed = new Property(9, Double.class, "averageSpeed", false, "AVERAGE_SPEED");
        public final static Property PaddleId = new Property(10, Long.class, "paddleId", false, "PADDLE_ID");
        public final static Property BoardId = new Property(11, Long.class, "boardId", false, "BOARD_ID");
        public final static Property SessionTypeId = new Property(12, Long.class, "SessionTypeId", false, "SESSION_TYPE_ID");
        public final static Property GpsImage = new Property(13, String.class, "gpsImage", false, "GPS_IMAGE");
        public final static Property GpsFilePath = new Property(14, String.class, "gpsFilePath", false, "GPS_FILE_PATH");
        /**
         * PauseAt, PauseTime and StartAt are plain Long values rather than Dates, so they are
         * stored and read as raw numbers with no Date conversion.
         */
        public final static Property PauseAt = new Property(15, Long.class, "pauseAt", false, "PAUSE_AT");
        public final static Property PauseTime = new Property(16, Long.class, "pauseTime", false, "PAUSE_TIME");
        public final static Property StartAt = new Property(17, Long.class, "startAt", false, "START_AT");
        public final static Property City = new Property(18, String.class, "city", false, "CITY");
        public final static Property CountryCode = new Property(19, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property CreatedAt = new Property(20, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property DeletedAt = new Property(21, Date.class, "deletedAt", false, "DELETED_AT");
        public final static Property UpdatedAt = new Property(22, Date.class, "updatedAt", false, "UPDATED_AT");
        /**
         * UserId and SpotId are the columns that getUserActivities and getSpotActivities filter
         * on.
         */
        public final static Property UserId = new Property(23, Long.class, "userId", false, "USER_ID");
        public final static Property SpotId = new Property(24, Long.class, "spotId", false, "SPOT_ID");
        public final static Property GpsId = new Property(25, Long.class, "gpsId", false, "GPS_ID");
    }

    /**
     * Cached query for getSpotActivities; it stays null until the first call, is then built once,
     * and is reused afterwards.
     */
    private Query<SUActivity> sUSpot_ActivitiesFromSpotQuery;
    /**
     * Cached query for getUserActivities, built on first use while holding the lock on this DAO.
     */
    private Query<SUActivity> sUUser_ActivitiesQuery;
    private String selectDeep;
    /**
     * Session handed to each entity in attachEntity.
     */
    private DaoSession daoSession;

    /**
     * Passes config and session to AbstractDao and also keeps the session here, because
     * attachEntity needs it.
     */
    public SUActivityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, SQLite raises an error on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the bind index in bindValues (position plus one) and the cursor
        // offset in readEntity. Change all three together with the ordinals in
        // Properties. Without AUTOINCREMENT, SQLite may reuse the id of a deleted
        // row.
        db.execSQL("CREATE TABLE " + constraint + "'SUACTIVITY' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'WHEN' INTEGER," + // 1: when
                "'COMMENT' TEXT," + // 2: comment
                "'DISTANCE' REAL," + // 3: distance
                "'DURATION' REAL," + // 4: duration
                "'SPOT_NAME' TEXT," + // 5: spotName
                "'LOCATION' TEXT," + // 6: location
                "'SENT' INTEGER," + // 7: sent
                "'SAVED' INTEGER," + // 8: saved
                "'AVERAGE_SPEED' REAL," + // 9: averageSpeed
                "'PADDLE_ID' INTEGER," + // 10: paddleId
                "'BOARD_ID' INTEGER," + // 11: boardId
                "'SESSION_TYPE_ID' INTEGER," + // 12: SessionTypeId
                "'GPS_IMAGE' TEXT," + // 13: gpsImage
                "'GPS_FILE_PATH' TEXT," + // 14: gpsFilePath
                "'PAUSE_AT' INTEGER," + // 15: pauseAt
                "'PAUSE_TIME' INTEGER," + // 16: pauseTime
                "'START_AT' INTEGER," + // 17: startAt
                "'CITY' TEXT," + // 18: city
                "'COUNTRY_CODE' TEXT," + // 19: countryCode
                "'CREATED_AT' INTEGER," + // 20: createdAt
                "'DELETED_AT' INTEGER," + // 21: deletedAt
                "'UPDATED_AT' INTEGER," + // 22: updatedAt
                "'USER_ID' INTEGER," + // 23: userId
                "'SPOT_ID' INTEGER," + // 24: spotId
                "'GPS_ID' INTEGER);"); // 25: gpsId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error; with true, it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SUACTIVITY'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, SUActivity entity) {
        // The statement is reused, and every null field below is skipped. Without this clear, a
        // skipped field would keep the value bound for the previous entity instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns a new id on insert, because an
        // INTEGER PRIMARY KEY column is an alias for the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date when = entity.getWhen();
        if (when != null) {
            // Dates are stored as milliseconds since the epoch from getTime, which matches the new
            // Date(long) in readEntity.
            stmt.bindLong(2, when.getTime());
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(3, comment);
        }
 
        Float distance = entity.getDistance();
        if (distance != null) {
            // The Float is widened to double for binding; readEntity reads it back with getFloat.
            stmt.bindDouble(4, distance);
        }
 
        Float duration = entity.getDuration();
        if (duration != null) {
            stmt.bindDouble(5, duration);
        }
 
        String spotName = entity.getSpotName();
        if (spotName != null) {
            stmt.bindString(6, spotName);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
 
        Boolean sent = entity.getSent();
        if (sent != null) {
            // true is bound as 1 and false as 0; a null Boolean stays NULL, so the column can hold
            // three states.
            stmt.bindLong(8, sent ? 1L: 0L);
        }
 
        Boolean saved = entity.getSaved();
        if (saved != null) {
            stmt.bindLong(9, saved ? 1L: 0L);
        }
 
        Double averageSpeed = entity.getAverageSpeed();
        if (averageSpeed != null) {
            stmt.bindDouble(10, averageSpeed);
        }
 
        Long paddleId = entity.getPaddleId();
        if (paddleId != null) {
            stmt.bindLong(11, paddleId);
        }
 
        Long boardId = entity.getBoardId();
        if (boardId != null) {
            stmt.bindLong(12, boardId);
        }
 
        Long SessionTypeId = entity.getSessionTypeId();
        if (SessionTypeId != null) {
            stmt.bindLong(13, SessionTypeId);
        }
 
        String gpsImage = entity.getGpsImage();
        if (gpsImage != null) {
            stmt.bindString(14, gpsImage);
        }
 
        String gpsFilePath = entity.getGpsFilePath();
        if (gpsFilePath != null) {
            stmt.bindString(15, gpsFilePath);
        }
 
        Long pauseAt = entity.getPauseAt();
        if (pauseAt != null) {
            stmt.bindLong(16, pauseAt);
        }
 
        Long pauseTime = entity.getPauseTime();
        if (pauseTime != null) {
            stmt.bindLong(17, pauseTime);
        }
 
        Long startAt = entity.getStartAt();
        if (startAt != null) {
            stmt.bindLong(18, startAt);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(19, city);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(20, countryCode);
        }
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(21, createdAt.getTime());
        }
 
        Date deletedAt = entity.getDeletedAt();
        if (deletedAt != null) {
            stmt.bindLong(22, deletedAt.getTime());
        }
 
        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(23, updatedAt.getTime());
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(24, userId);
        }
 
        Long spotId = entity.getSpotId();
        if (spotId != null) {
            stmt.bindLong(25, spotId);
        }
 
        Long gpsId = entity.getGpsId();
        if (gpsId != null) {
            // Index 26 binds the last column; bind indexes run one above the Properties ordinals,
            // here 25 for gpsId.
            stmt.bindLong(26, gpsId);
        }
    }

    /**
     * Runs the base attach step and then gives the entity this DAO's session, the one passed to
     * the constructor.
     */
    protected void attachEntity(SUActivity entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    /**
     * Reads only the id column at offset + 0 and returns null when it holds NULL, instead of the 0
     * that getLong would give.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity through its 26-argument constructor in column order. Each column is
     * checked with isNull first, so NULL becomes a null field rather than 0 or false. The offset
     * lets the activity's columns start anywhere in the row: with offset 0 gpsId is column 25, and
     * with offset 10 it is column 35.
     */
    public SUActivity readEntity(Cursor cursor, int offset) {
        SUActivity entity = new SUActivity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // when
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // comment
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // distance
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // duration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // spotName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // location
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // sent
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // saved
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // averageSpeed
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // paddleId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // boardId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // SessionTypeId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // gpsImage
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // gpsFilePath
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // pauseAt
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // pauseTime
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // startAt
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // city
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // countryCode
            cursor.isNull(offset + 20) ? null : new Date(cursor.getLong(offset + 20)), // createdAt
            cursor.isNull(offset + 21) ? null : new Date(cursor.getLong(offset + 21)), // deletedAt
            cursor.isNull(offset + 22) ? null : new Date(cursor.getLong(offset + 22)), // updatedAt
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // userId
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // spotId
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25) // gpsId
        );
        return entity;
    }

    /**
     * Fills an existing entity from the same columns and offsets as the constructor-based
     * readEntity. It overwrites every field and sets a field to null when its column is NULL.
     */
    @Override
    protected void readEntity(Cursor cursor, SUActivity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWhen(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setComment(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDistance(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setDuration(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setSpotName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any non-zero stored value reads as true, so the 1 written by bindValues gives true and 0
        // gives false.
        entity.setSent(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setSaved(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setAverageSpeed(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setPaddleId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setBoardId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setSessionTypeId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setGpsImage(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGpsFilePath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPauseAt(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setPauseTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setStartAt(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setCity(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCountryCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCreatedAt(cursor.isNull(offset + 20) ? null : new Date(cursor.getLong(offset + 20)));
        entity.setDeletedAt(cursor.isNull(offset + 21) ? null : new Date(cursor.getLong(offset + 21)));
        entity.setUpdatedAt(cursor.isNull(offset + 22) ? null : new Date(cursor.getLong(offset + 22)));
        entity.setUserId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setSpotId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setGpsId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
    }
    
    /**
     * Copies the row id that SQLite returns after an insert into the entity and returns it boxed
     * as the key. Because _id is an INTEGER PRIMARY KEY, the row id and the id column hold the
     * same value.
     */
    protected Long updateKeyAfterInsert(SUActivity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id, or null for a null entity or for one whose id is not set.
     */
    public Long getKey(SUActivity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true marks SUActivity instances as modifiable by AbstractDao, for example by
     * writing the new key through updateKeyAfterInsert.
     */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "activities" to-many relationship of SUUser. */
    public List<SUActivity> getUserActivities(Long UserId) {
        // The lock on this DAO makes sure only one thread builds the shared query; later calls
        // find it non-null and skip the builder.
        synchronized (this) {
            if (sUUser_ActivitiesQuery == null) {
                QueryBuilder<SUActivity> queryBuilder = queryBuilder();
                // eq(null) only sets up a parameter slot at index 0; each call fills in the real
                // user id below.
                queryBuilder.where(Properties.UserId.eq(null));
                sUUser_ActivitiesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter here does not disturb other threads that use the shared query.
        Query<SUActivity> query = sUUser_ActivitiesQuery.forCurrentThread();
        query.setParameter(0, UserId);
        // Runs the query and loads all matching rows at once; a user with no activities gives an
        // empty list.
        return query.list();
    }

    /** Internal query to resolve the "activities" to-many relationship of SUSpot. */
    public List<SUActivity> getSpotActivities(Long SpotId) {
        // Uses the same lazy build under the same lock as getUserActivities, but filters on the
        // SPOT_ID column and caches the query in its own field.
        synchronized (this) {
            if (sUSpot_ActivitiesFromSpotQuery == null) {
                QueryBuilder<SUActivity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.SpotId.eq(null));
                sUSpot_ActivitiesFromSpotQuery = queryBuilder.build();
            }
        }
        Query<SUActivity> query = sUSpot_ActivitiesFromSpotQuery.forCurrentThread();
        query.setParameter(0, SpotId);
        // Returns every activity row whose SPOT_ID equals the given id.
        return query.list();
    }

}
