/*
 * Maps SUTypeSession objects to the two-column SUTYPE_SESSION table for greenDAO. The column order
 * is the same in Properties, the CREATE statement, the bind indexes and the cursor offsets.
 * Creating the table also fills it with four fixed rows, so the table holds those types before
 * anything else writes to it.
 */
package be.cyvarix.suptrotters.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SUTYPE_SESSION".
*/
public class SUTypeSessionDao extends AbstractDao<SUTypeSession, Long> {

    public static final String TABLENAME = "SUTYPE_SESSION";

    /**
     * Properties of entity SUTypeSession.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public SUTypeSessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SUTYPE_SESSION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT);"); // 1: name
        // The session types the server knows (session_type_id of an activity), seeded with the table.
        String[] names = {"Tour", "Training", "Race", "Surf"};
        // Each name gets id i + 1: index 0 gives row 1, Tour, and index 3 gives row 4, Surf.
        // INSERT OR IGNORE skips a row whose _id already exists, so running createTable again with
        // ifNotExists true neither fails nor duplicates rows, and an existing row keeps its
        // current name.
        for (int i = 0; i < names.length; i++) {
            db.execSQL("INSERT OR IGNORE INTO 'SUTYPE_SESSION' ('_id', 'NAME') VALUES (?, ?)", new Object[]{i + 1, names[i]});
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SUTYPE_SESSION'";
        db.execSQL(sql);
    }

    /**
     * clearBindings wipes the reused statement's previous values, so a null name is stored as
     * NULL. A null id lets SQLite choose the row id, which updateKeyAfterInsert then writes back.
     */
    protected void bindValues(SQLiteStatement stmt, SUTypeSession entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public SUTypeSession readEntity(Cursor cursor, int offset) {
        SUTypeSession entity = new SUTypeSession( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, SUTypeSession entity, int offset) {
        // Overwrites an existing entity's id and name from the columns at offset and offset + 1.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    protected Long updateKeyAfterInsert(SUTypeSession entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    public Long getKey(SUTypeSession entity) {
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
