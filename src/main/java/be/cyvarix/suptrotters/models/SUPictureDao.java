package be.cyvarix.suptrotters.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SUPICTURE".
*/
public class SUPictureDao extends AbstractDao<SUPicture, Long> {

    public static final String TABLENAME = "SUPICTURE";

    /**
     * Properties of entity SUPicture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdNetwork = new Property(1, Long.class, "idNetwork", false, "ID_NETWORK");
        public final static Property PathThumb = new Property(2, String.class, "pathThumb", false, "PATH_THUMB");
        public final static Property PathPicture = new Property(3, String.class, "pathPicture", false, "PATH_PICTURE");
        public final static Property PathLocal = new Property(4, String.class, "pathLocal", false, "PATH_LOCAL");
        public final static Property ActivityId = new Property(5, Long.class, "activityId", false, "ACTIVITY_ID");
    }

    public SUPictureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SUPICTURE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ID_NETWORK' INTEGER," + // 1: idNetwork
                "'PATH_THUMB' TEXT," + // 2: pathThumb
                "'PATH_PICTURE' TEXT," + // 3: pathPicture
                "'PATH_LOCAL' TEXT," + // 4: pathLocal
                "'ACTIVITY_ID' INTEGER);"); // 5: activityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SUPICTURE'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, SUPicture entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long idNetwork = entity.getIdNetwork();
        if (idNetwork != null) {
            stmt.bindLong(2, idNetwork);
        }
 
        String pathThumb = entity.getPathThumb();
        if (pathThumb != null) {
            stmt.bindString(3, pathThumb);
        }
 
        String pathPicture = entity.getPathPicture();
        if (pathPicture != null) {
            stmt.bindString(4, pathPicture);
        }
 
        String pathLocal = entity.getPathLocal();
        if (pathLocal != null) {
            stmt.bindString(5, pathLocal);
        }
 
        Long activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindLong(6, activityId);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public SUPicture readEntity(Cursor cursor, int offset) {
        SUPicture entity = new SUPicture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idNetwork
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pathThumb
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pathPicture
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pathLocal
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // activityId
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, SUPicture entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdNetwork(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPathThumb(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPathPicture(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPathLocal(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActivityId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    protected Long updateKeyAfterInsert(SUPicture entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    public Long getKey(SUPicture entity) {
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
