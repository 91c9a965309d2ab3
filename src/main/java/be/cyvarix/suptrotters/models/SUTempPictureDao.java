/*
 * Lets greenDAO store SUTempPicture objects as rows of SUTEMP_PICTURE, with four columns: _id,
 * FILE_PATH, ACTIVITY_ID and DATE. The Properties ordinals, the CREATE TABLE column order, the
 * 1-based bind indexes and the 0-based cursor offsets all describe the same order and must change
 * together. The Date is kept in an INTEGER column as epoch milliseconds and turned back into a
 * Date on read.
 */
package be.cyvarix.suptrotters.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SUTEMP_PICTURE".
*/
public class SUTempPictureDao extends AbstractDao<SUTempPicture, Long> {

    public static final String TABLENAME = "SUTEMP_PICTURE";

    /**
     * Properties of entity SUTempPicture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property ActivityId = new Property(2, Long.class, "activityId", false, "ACTIVITY_ID");
        /**
         * Declared as java.util.Date, while the column stores its getTime() value. Ordinal 3 means
         * cursor offset + 3 and bind index 4.
         */
        public final static Property Date = new Property(3, Date.class, "date", false, "DATE");
    }

    public SUTempPictureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SUTEMP_PICTURE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'FILE_PATH' TEXT," + // 1: filePath
                "'ACTIVITY_ID' INTEGER," + // 2: activityId
                "'DATE' INTEGER);"); // 3: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SUTEMP_PICTURE'";
        db.execSQL(sql);
    }

    /**
     * clearBindings is needed because the statement is reused. Any null field below is then left
     * unbound and stored as NULL, instead of keeping the last entity's value.
     */
    protected void bindValues(SQLiteStatement stmt, SUTempPicture entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // getFilePath returns the raw field, so a null path is stored as NULL, not as the empty
        // string that getFilePathOrEmpty would give.
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        Long activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindLong(3, activityId);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            // For example, a date 1000 ms after the epoch is stored as 1000 and read back by new
            // Date(1000).
            stmt.bindLong(4, date.getTime());
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Checks isNull before getLong on DATE, so an empty column gives a null date rather than a
     * Date at the epoch.
     */
    public SUTempPicture readEntity(Cursor cursor, int offset) {
        SUTempPicture entity = new SUTempPicture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // activityId
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)) // date
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, SUTempPicture entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActivityId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
    }

    /**
     * Copies the SQLite row id into the entity after an insert, so an entity inserted with a null
     * id gets its key.
     */
    protected Long updateKeyAfterInsert(SUTempPicture entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    public Long getKey(SUTempPicture entity) {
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
