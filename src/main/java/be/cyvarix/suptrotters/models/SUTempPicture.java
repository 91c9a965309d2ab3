/*
 * Keeps one picture row (id, file path, activity id, date) and passes it through Parcels via
 * CREATOR and writeToParcel, which must agree on field order. All four path getters it overrides
 * from SUBasePicture return the single filePath field, so there is no separate thumb or remote
 * path to keep in step.
 */
package be.cyvarix.suptrotters.models;

import android.os.Parcel;

import java.util.Date;

/**
 * A picture taken or chosen during an activity, stored in SUTEMP_PICTURE until the activity is
 * saved. Its file is both its picture and its thumb, local or not.
 */
public class SUTempPicture extends SUBasePicture {

    /**
     * Reads id, file path, activity id, then date, the order writeToParcel writes them. A stored
     * -1 date becomes null.
     */
    public static final Creator<SUTempPicture> CREATOR = new Creator<SUTempPicture>() {
        @Override
        public SUTempPicture createFromParcel(Parcel source) {
            Long id = (Long) source.readValue(Long.class.getClassLoader());
            String filePath = source.readString();
            Long activityId = (Long) source.readValue(Long.class.getClassLoader());
            long date = source.readLong();
            return new SUTempPicture(id, filePath, activityId, date == -1 ? null : new Date(date));
        }

        @Override
        public SUTempPicture[] newArray(int size) {
            return new SUTempPicture[size];
        }
    };

    private Long id;
    private String filePath;
    private Long activityId;
    private Date date;

    public SUTempPicture() {
    }

    public SUTempPicture(Long id, String filePath, Long activityId, Date date) {
        this.id = id;
        this.filePath = filePath;
        this.activityId = activityId;
        this.date = date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(filePath);
        dest.writeValue(activityId);
        // A null date is written as -1 because writeLong cannot carry null; CREATOR maps -1 back
        // to null.
        dest.writeLong(date != null ? date.getTime() : -1);
    }

    @Override
    public String getLocalFilePath() {
        return filePath;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public String getLocalFilePathThumb() {
        return filePath;
    }

    @Override
    public String getFilePathThumb() {
        return filePath;
    }

    /** The file path, or an empty string when there is none. */
    public String getFilePathOrEmpty() {
        return filePath != null ? filePath : "";
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
