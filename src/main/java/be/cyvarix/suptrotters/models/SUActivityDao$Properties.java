package be.cyvarix.suptrotters.models;

import java.util.Date;

import de.greenrobot.dao.Property;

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
       public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property When = new Property(1, Date.class, "when", false, "WHEN");
    public final static Property Comment = new Property(2, String.class, "comment", false, "COMMENT");
    public final static Property Distance = new Property(3, Float.class, "distance", false, "DISTANCE");
    public final static Property Duration = new Property(4, Float.class, "duration", false, "DURATION");
    public final static Property SpotName = new Property(5, String.class, "spotName", false, "SPOT_NAME");
    public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
    public final static Property Sent = new Property(7, Boolean.class, "sent", false, "SENT");
    public final static Property Saved = new Property(8, Boolean.class, "saved", false, "SAVED");
    public final static Property AverageSpeed = new Property(9, Double.class, "averageSpeed", false, "AVERAGE_SPEED");
    public final static Property PaddleId = new Property(10, Long.class, "paddleId", false, "PADDLE_ID");
    public final static Property BoardId = new Property(11, Long.class, "boardId", false, "BOARD_ID");
    public final static Property SessionTypeId = new Property(12, Long.class, "SessionTypeId", false, "SESSION_TYPE_ID");
    public final static Property GpsImage = new Property(13, String.class, "gpsImage", false, "GPS_IMAGE");
    public final static Property GpsFilePath = new Property(14, String.class, "gpsFilePath", false, "GPS_FILE_PATH");
    /**
     * PauseAt, PauseTime and StartAt are Long, not Date, to match bindValues and readEntity.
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
     * UserId and SpotId are the columns filtered by getUserActivities and getSpotActivities.
     */
    public final static Property UserId = new Property(23, Long.class, "userId", false, "USER_ID");
    public final static Property SpotId = new Property(24, Long.class, "spotId", false, "SPOT_ID");
    public final static Property GpsId = new Property(25, Long.class, "gpsId", false, "GPS_ID");
}
