package be.cyvarix.suptrotters.models;

import java.util.Date;

import unnamed.bdd;

/**
 * Properties of entity SUActivity.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SUActivityDao$Properties {
       /**
        * Each entry gives the ordinal, Java type, property name, primary-key flag and column name.
        * The ordinal must equal the column's position in createTable and its offset in readEntity.
        * Only Id is the key.
        */
       public final static bdd Id = new bdd(0, Long.class, "id", true, "_id");
    public final static bdd When = new bdd(1, Date.class, "when", false, "WHEN");
    public final static bdd Comment = new bdd(2, String.class, "comment", false, "COMMENT");
    public final static bdd Distance = new bdd(3, Float.class, "distance", false, "DISTANCE");
    public final static bdd Duration = new bdd(4, Float.class, "duration", false, "DURATION");
    public final static bdd SpotName = new bdd(5, String.class, "spotName", false, "SPOT_NAME");
    public final static bdd Location = new bdd(6, String.class, "location", false, "LOCATION");
    public final static bdd Sent = new bdd(7, Boolean.class, "sent", false, "SENT");
    public final static bdd Saved = new bdd(8, Boolean.class, "saved", false, "SAVED");
    public final static bdd AverageSpeed = new bdd(9, Double.class, "averageSpeed", false, "AVERAGE_SPEED");
    public final static bdd PaddleId = new bdd(10, Long.class, "paddleId", false, "PADDLE_ID");
    public final static bdd BoardId = new bdd(11, Long.class, "boardId", false, "BOARD_ID");
    public final static bdd SessionTypeId = new bdd(12, Long.class, "SessionTypeId", false, "SESSION_TYPE_ID");
    public final static bdd GpsImage = new bdd(13, String.class, "gpsImage", false, "GPS_IMAGE");
    public final static bdd GpsFilePath = new bdd(14, String.class, "gpsFilePath", false, "GPS_FILE_PATH");
    /**
     * PauseAt, PauseTime and StartAt are Long, not Date, to match bindValues and readEntity.
     */
    public final static bdd PauseAt = new bdd(15, Long.class, "pauseAt", false, "PAUSE_AT");
    public final static bdd PauseTime = new bdd(16, Long.class, "pauseTime", false, "PAUSE_TIME");
    public final static bdd StartAt = new bdd(17, Long.class, "startAt", false, "START_AT");
    public final static bdd City = new bdd(18, String.class, "city", false, "CITY");
    public final static bdd CountryCode = new bdd(19, String.class, "countryCode", false, "COUNTRY_CODE");
    public final static bdd CreatedAt = new bdd(20, Date.class, "createdAt", false, "CREATED_AT");
    public final static bdd DeletedAt = new bdd(21, Date.class, "deletedAt", false, "DELETED_AT");
    public final static bdd UpdatedAt = new bdd(22, Date.class, "updatedAt", false, "UPDATED_AT");
    /**
     * UserId and SpotId are the columns filtered by getUserActivities and getSpotActivities.
     */
    public final static bdd UserId = new bdd(23, Long.class, "userId", false, "USER_ID");
    public final static bdd SpotId = new bdd(24, Long.class, "spotId", false, "SPOT_ID");
    public final static bdd GpsId = new bdd(25, Long.class, "gpsId", false, "GPS_ID");
}
