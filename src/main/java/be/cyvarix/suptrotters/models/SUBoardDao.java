/*
 * Maps SUBoard objects to rows of the seven-column SUBOARD table through greenDAO's AbstractDao
 * hooks. bindValues writes fields into a statement by column position. readKey and the two
 * readEntity methods read them back from a cursor at the same positions, counted from a starting
 * offset. updateKeyAfterInsert copies the new row id onto the entity after an insert, and
 * getUserBoards lists one user's boards through a query built once and cached.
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
 * DAO for table "SUBOARD".
*/
public class SUBoardDao extends AbstractDao<SUBoard, Long> {

    /**
     * Table name; the SQL in createTable and dropTable repeats this literal, so both must stay in
     * step with it.
     */
    public static final String TABLENAME = "SUBOARD";

    /**
     * Properties of entity SUBoard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 give each column's position in createTable and its offset in readEntity.
         * Bind indexes run one higher, so UserId at ordinal 6 is bound at index 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        /**
         * The three timestamps are Date fields stored as INTEGER epoch milliseconds.
         */
        public final static Property CreatedAt = new Property(3, Date.class, "createdAt", false, "CREATED_AT");
        public final static Property DeletedAt = new Property(4, Date.class, "deletedAt", false, "DELETED_AT");
        public final static Property UpdatedAt = new Property(5, Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property UserId = new Property(6, Long.class, "userId", false, "USER_ID");
    }

    /**
     * Cached user-boards query; it stays null until getUserBoards first runs.
     */
    private Query<SUBoard> sUUser_BoardsQuery;

    /**
     * Only hands config and session to AbstractDao; this class keeps no session of its own and has
     * no attachEntity override.
     */
    public SUBoardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS turns creating an existing table into a no-op instead of an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order fixes the bind index (position plus one) and the readEntity offset; keep it
        // in step with Properties. Without AUTOINCREMENT, a deleted id may be reused.
        db.execSQL("CREATE TABLE " + constraint + "'SUBOARD' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'IMAGE' TEXT," + // 2: image
                "'CREATED_AT' INTEGER," + // 3: createdAt
                "'DELETED_AT' INTEGER," + // 4: deletedAt
                "'UPDATED_AT' INTEGER," + // 5: updatedAt
                "'USER_ID' INTEGER);"); // 6: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SUBOARD'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, SUBoard entity) {
        // Clears bindings first, so each null field below ends up NULL instead of keeping the
        // previous entity's value on the reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Dates go in as getTime milliseconds and come back in readEntity through new
            // Date(long).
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
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(7, userId);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // Returns the id at offset + 0, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new board from seven columns starting at offset; with offset 0 the user id is
     * column 6, and with offset 3 it is column 9.
     */
    public SUBoard readEntity(Cursor cursor, int offset) {
        SUBoard entity = new SUBoard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // createdAt
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // deletedAt
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // updatedAt
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // userId
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing board from the same offsets, setting a field to null
     * where its column is NULL.
     */
    @Override
    protected void readEntity(Cursor cursor, SUBoard entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreatedAt(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setDeletedAt(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setUpdatedAt(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }
    
    /**
     * Stores the SQLite row id from an insert as the board's id; it equals the _id value because
     * that column is an INTEGER PRIMARY KEY.
     */
    protected Long updateKeyAfterInsert(SUBoard entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(SUBoard entity) {
        // A null entity gives a null key.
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
    
    /** Internal query to resolve the "boards" to-many relationship of SUUser. */
    public List<SUBoard> getUserBoards(Long UserId) {
        // Builds the query once while holding the lock on this DAO; eq(null) sets up a parameter
        // slot at index 0.
        synchronized (this) {
            if (sUUser_BoardsQuery == null) {
                QueryBuilder<SUBoard> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.UserId.eq(null));
                sUUser_BoardsQuery = queryBuilder.build();
            }
        }
        // The per-thread copy takes the user id, so concurrent calls with different ids do not
        // overwrite each other's parameter.
        Query<SUBoard> query = sUUser_BoardsQuery.forCurrentThread();
        query.setParameter(0, UserId);
        // Loads all boards whose USER_ID equals the given id; a user with no boards gives an empty
        // list.
        return query.list();
    }

}
