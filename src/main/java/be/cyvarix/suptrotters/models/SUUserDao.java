/*
 * Maps SUUser entities to and from rows of the SUUSER SQLite table for greenDAO. createTable and
 * dropTable manage the schema. bindValues writes an entity into an insert or update statement,
 * while readKey and both readEntity methods read a row back from a cursor. The CREATE TABLE column
 * order, the Properties ordinals 0 to 10, the binding indexes and the cursor offsets must stay in
 * step, since moving one column shifts all of them.
 */
package be.cyvarix.suptrotters.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SUUSER".
*/
public class SUUserDao extends AbstractDao<SUUser, Long> {

    public static final String TABLENAME = "SUUSER";

    /**
     * Properties of entity SUUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and it maps to the "_id" column rather
         * than to an upper-cased name like the others.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property PathAvatar = new Property(2, String.class, "pathAvatar", false, "PATH_AVATAR");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property FirstName = new Property(4, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(5, String.class, "lastName", false, "LAST_NAME");
        public final static Property Gender = new Property(6, String.class, "gender", false, "GENDER");
        public final static Property Birthdate = new Property(7, String.class, "birthdate", false, "BIRTHDATE");
        public final static Property Country = new Property(8, String.class, "country", false, "COUNTRY");
        public final static Property ProfileId = new Property(9, String.class, "profileId", false, "PROFILE_ID");
        /**
         * Current is a Boolean stored in an INTEGER column: bindValues writes 1 or 0, and the
         * readers turn any non-zero value into true.
         */
        public final static Property Current = new Property(10, Boolean.class, "current", false, "CURRENT");
    }

    public SUUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS 'SUUSER' (...)",
        // so creating the table a second time does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so an insert with no id
        // bound gets a new id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "'SUUSER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'USERNAME' TEXT," + // 1: username
                "'PATH_AVATAR' TEXT," + // 2: pathAvatar
                "'EMAIL' TEXT," + // 3: email
                "'FIRST_NAME' TEXT," + // 4: firstName
                "'LAST_NAME' TEXT," + // 5: lastName
                "'GENDER' TEXT," + // 6: gender
                "'BIRTHDATE' TEXT," + // 7: birthdate
                "'COUNTRY' TEXT," + // 8: country
                "'PROFILE_ID' TEXT," + // 9: profileId
                "'CURRENT' INTEGER);"); // 10: current
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SUUSER'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, SUUser entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound, so without clearing, a value from the previous entity would stay bound; a cleared
        // parameter is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and so is NULL, which lets SQLite assign the rowid;
        // updateKeyAfterInsert then copies it back into the entity.
        if (id != null) {
            // Statement parameters are 1-based, so the property with ordinal n binds at n + 1: id,
            // ordinal 0, binds at 1, and current, ordinal 10, binds at 11.
            stmt.bindLong(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String pathAvatar = entity.getPathAvatar();
        if (pathAvatar != null) {
            stmt.bindString(3, pathAvatar);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(5, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(6, lastName);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(7, gender);
        }
 
        String birthdate = entity.getBirthdate();
        if (birthdate != null) {
            stmt.bindString(8, birthdate);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(9, country);
        }
 
        String profileId = entity.getProfileId();
        if (profileId != null) {
            stmt.bindString(10, profileId);
        }
 
        Boolean current = entity.getCurrent();
        if (current != null) {
            stmt.bindLong(11, current ? 1L: 0L);
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, which is non-zero when
        // the query also returns columns of other tables before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public SUUser readEntity(Cursor cursor, int offset) {
        // The arguments must follow the SUUser constructor's parameter order; each one reads
        // column offset + n for property ordinal n, and a NULL column gives null.
        SUUser entity = new SUUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pathAvatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // firstName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gender
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // birthdate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // country
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // profileId
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // current
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, SUUser entity, int offset) {
        // Refreshes an existing entity in place, with the same offsets and null handling as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPathAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFirstName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGender(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBirthdate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCountry(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProfileId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // A stored 1 gives true, 0 gives false, and NULL gives null, keeping the three states that
        // bindValues writes.
        entity.setCurrent(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
    }

    protected Long updateKeyAfterInsert(SUUser entity, long rowId) {
        // The rowId of the insert becomes the entity's id, so the in-memory entity matches its
        // row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    public Long getKey(SUUser entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base DAO update rows of this table.
        return true;
    }

}
