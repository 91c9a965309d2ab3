package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import be.cyvarix.suptrotters.models.DaoMaster.DevOpenHelper;

/**
 * Allows to alter tables schemas in database
 *
 */
public class UpgradeOpenHelper extends DevOpenHelper {

    public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Brings a database older than version 3 to the version 3 schema; a database already at 3 or
     * later keeps its tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        
        // Rebuilds SUACTIVITY from a version before 3, so SUACTIVITY must exist and TMPACTIVITY
        // must not. Only the old columns are copied. SAVED becomes 1 on every row. AVERAGE_SPEED,
        // GPS_FILE_PATH, PAUSE_AT, PAUSE_TIME, START_AT, CITY and COUNTRY_CODE stay NULL. WHEN is
        // quoted in the copy because it is an SQL keyword.
        if(oldVersion < 3) {
        	migrateActivityTable(db);
        }
        
        // Version 3 added these tables, so any upgrade from before it adds them. The CREATE
        // statements have no IF NOT EXISTS, so they fail if the tables already exist.
        if(oldVersion < 3) {
        	createTempLocationTable(db);
        	createTempPictureTable(db);
        }
    }

    /**
     * Recreates the activity table with the SAVED column and copies the previous data into it.
     * @param db
     */
    private void migrateActivityTable(SQLiteDatabase db) {
        //rename table
        db.execSQL("ALTER TABLE SUACTIVITY RENAME TO TMPACTIVITY;");
        
        //create table
        db.execSQL("CREATE TABLE 'SUACTIVITY' ('_id' INTEGER PRIMARY KEY ," // 0: id
        + "'WHEN' INTEGER," // 1: when
        + "'COMMENT' TEXT," // 2: comment
        + "'DISTANCE' REAL," // 3: distance
        + "'DURATION' REAL," // 4: duration
        + "'SPOT_NAME' TEXT," // 5: spotName
        + "'LOCATION' TEXT," // 6: location
        + "'SENT' INTEGER,"     // 7: sent
        + "'SAVED' INTEGER,"    // 8: saved
        + "'AVERAGE_SPEED' REAL," // 9: averageSpeed
        + "'PADDLE_ID' INTEGER," // 10: paddleId
        + "'BOARD_ID' INTEGER," // 11: boardId
        + "'SESSION_TYPE_ID' INTEGER," // 12: sessionTypeId
        + "'GPS_IMAGE' TEXT," // 13: gpsImage
        + "'GPS_FILE_PATH' TEXT," // 14: gpsFilePath
        + "'PAUSE_AT' INTEGER," // 15: pauseAt
        + "'PAUSE_TIME' INTEGER," // 16: pauseTime
        + "'START_AT' INTEGER," // 17: startAt
        + "'CITY' TEXT," // 18: city
        + "'COUNTRY_CODE' TEXT," // 19: countryCode
        + "'CREATED_AT' INTEGER," // 20: createdAt
        + "'DELETED_AT' INTEGER," // 21: deletedAt
        + "'UPDATED_AT' INTEGER," // 22: updatedAt
        + "'USER_ID' INTEGER," // 23: userId
        + "'SPOT_ID' INTEGER," // 24: spotId
        + "'GPS_ID' INTEGER);"); // 25: gpsId
        
        //insert previous data
        db.execSQL("INSERT INTO SUACTIVITY(_id,\"WHEN\",COMMENT,DISTANCE,DURATION,SPOT_NAME,LOCATION,SENT,"
        		+ "PADDLE_ID,BOARD_ID,SESSION_TYPE_ID,GPS_IMAGE,CREATED_AT,"
        		+ "DELETED_AT,UPDATED_AT,USER_ID,SPOT_ID,GPS_ID)"
        		+ " SELECT _id, \"WHEN\", COMMENT, DISTANCE, DURATION, SPOT_NAME,"
        		+ " LOCATION, SENT, PADDLE_ID, BOARD_ID, SESSION_TYPE_ID, GPS_IMAGE,"
        		+ " CREATED_AT, DELETED_AT, UPDATED_AT, USER_ID, SPOT_ID, GPS_ID"
        		+ " FROM TMPACTIVITY;");
        
        //mark all current activities as 'saved'
        db.execSQL("UPDATE SUACTIVITY SET SAVED = 1");
        
        //drop temp. table
        db.execSQL("DROP TABLE TMPACTIVITY;");
    }

    /**
     * Creates the temp location table
     * @param db
     */
    private void createTempLocationTable(SQLiteDatabase db) {
    	//create table
        db.execSQL("CREATE TABLE 'SUTEMP_LOCATION' ('_id' INTEGER PRIMARY KEY ," // 0: id
        		+ "'LATITUDE' REAL," // 1: latitude
        		+ "'LONGITUDE' REAL," // 2: longitude
        		+ "'TIME' INTEGER," // 3: time
        		+ "'SPEED' REAL," // 4: speed
        		+ "'ACTIVITY_ID' INTEGER," // 5: activityId
        		+ "'REMOTE_ID' INTEGER);"); // 6: remoteId
        
    }
    /**
     * Creates the temp picture table
     * @param db
     */
    private void createTempPictureTable(SQLiteDatabase db) {
    	//create table
        db.execSQL("CREATE TABLE 'SUTEMP_PICTURE' ('_id' INTEGER PRIMARY KEY ," // 0: id
        		+ "'FILE_PATH' TEXT," // 1: filePath
        		+ "'ACTIVITY_ID' INTEGER," // 2: activityId
        		+ "'DATE' INTEGER);"); // 3: date
        
    }
    
}
