/*
 * Maps SUGps objects, each a path with a sent flag and three timestamps, to rows of the six-column
 * SUGPS table through greenDAO's AbstractDao hooks. bindValues writes fields to a statement by
 * column position, and readKey and the readEntity methods read them back at matching cursor
 * offsets. updateKeyAfterInsert then puts the row id from an insert on the entity. Unlike the
 * activity and board DAOs, it defines no relationship queries.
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
 * DAO for table "SUGPS".
*/
public class SUGpsDao extends AbstractDao<SUGps, Long> {

    /**
     * Table name; createTable and dropTable use the same literal.
     */
    public static final String TABLENAME = "SUGPS";

    /**
     * Properties of entity SUGps.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        /**
         * Sent is a Boolean stored as INTEGER 1 or 0.
         */
        public final static Property Sent = new Property(2, Boolean.class, "sent", false, "SENT");
        public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property DeletedAt = new Property(4, Date.class, "deletedAt", false, "DELETED_AT");
        public final static Property UpdatedAt = new Property(5, Date.class, "updatedAt", false, "UPDATED_AT");
    }

    public SUGpsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite give each new row an id larger than any used before in this
        // table, so ids of deleted GPS rows are never handed out again.
        db.execSQL("CREATE TABLE " + constraint + "'SUGPS' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PATH' TEXT," + // 1: path
                "'SENT' INTEGER," + // 2: sent
                "'CREATED_AT' INTEGER," + // 3: createdAt
                "'DELETED_AT' INTEGER," + // 4: deletedAt
                "'UPDATED_AT' INTEGER);"); // 5: updatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SUGPS'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, SUGps entity) {
        // Clearing first makes skipped null fields bind as NULL rather than as the last entity's
        // values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        Boolean sent = entity.getSent();
        if (sent != null) {
            // true binds 1 and false binds 0; readEntity turns any non-zero value back into true.
            stmt.bindLong(3, sent ? 1L: 0L);
        }
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(4, createdAt.getTime());
        }
 
        Date deletedAt = entity.getDeletedAt();
        if (deletedAt != null) {
            stmt.bindLong(5, deletedAt.getTime());
        }
 
        Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(6, updatedAt.getTime());
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column is NULL, otherwise its long value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads six columns starting at offset, so offset 0 puts updatedAt at column 5 and offset 4
     * puts it at column 9.
     */
    public SUGps readEntity(Cursor cursor, int offset) {
        SUGps entity = new SUGps( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // sent
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // createdAt
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // deletedAt
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)) // updatedAt
        );
        return entity;
    }

    /**
     * Refills every field of an existing SUGps from the same offsets, setting a field to null when
     * its column is NULL.
     */
    @Override
    protected void readEntity(Cursor cursor, SUGps entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSent(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setCreatedAt(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setDeletedAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setUpdatedAt(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
    }
    
    /**
     * Writes the inserted row id back as the entity's id and returns it as the key.
     */
    protected Long updateKeyAfterInsert(SUGps entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(SUGps entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true lets AbstractDao modify SUGps instances, as updateKeyAfterInsert does.
     */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
