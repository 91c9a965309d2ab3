package be.cyvarix.suptrotters.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;

import unnamed.bcx;
import unnamed.bdi;
import unnamed.bdq;
import unnamed.bdt;
import unnamed.bdu;

/**
 * DAO for table "SUBOARD".
*/
public class SUBoardDao extends bcx {

    public static final String TABLENAME = "SUBOARD";

    /**
     * Cached query for getUserBoards, built once under synchronized(this).
     */
    private bdq<SUBoard> sUUser_BoardsQuery;

    /* Untyped overrides of the base DAO, delegating to the typed methods below. */

    @Override
    public Object a(Object o) {
        return getKey((SUBoard) o);
    }

    @Override
    protected Object a(Object o, long l) {
        return updateKeyAfterInsert((SUBoard) o, l);
    }

    @Override
    protected void a(SQLiteStatement statement, Object o) {
        bindValues(statement, (SUBoard) o);
    }

    @Override
    public Object c(Cursor cursor, int i) {
        return readKey(cursor, i);
    }

    @Override
    public Object d(Cursor cursor, int i) {
        return readEntity(cursor, i);
    }

    /**
     * Unlike SUActivityDao, this DAO keeps no session and does not attach one to loaded boards.
     */
    public SUBoardDao(bdi config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order fixes the bind index (position plus one) and the readEntity offset; keep it
        // in step with SUBoardDao$Properties. Without AUTOINCREMENT, a deleted id may be reused.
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
        // Clearing first writes null fields as NULL rather than leaving stale values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id lets SQLite assign the rowid on insert.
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
            // Dates are stored as epoch milliseconds.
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
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public SUBoard readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 6 follow createTable order; NULL columns become null fields.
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
    
    protected Long updateKeyAfterInsert(SUBoard entity, long rowId) {
        // Stores the new rowid on the entity as its id.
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
    protected boolean a() {
        return true;
    }
    
    /** Internal query to resolve the "boards" to-many relationship of SUUser. */
    public List<SUBoard> getUserBoards(Long UserId) {
        // The USER_ID query is built once; the id is bound on each call.
        synchronized (this) {
            if (sUUser_BoardsQuery == null) {
                bdt<SUBoard> queryBuilder = e();
                queryBuilder.a(SUBoardDao$Properties.UserId.a(null), new bdu[0]);
                sUUser_BoardsQuery = queryBuilder.a();
            }
        }
        bdq<SUBoard> query = sUUser_BoardsQuery.b();
        query.a(0, UserId);
        return query.c();
    }

}
