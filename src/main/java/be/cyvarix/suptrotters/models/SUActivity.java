/*
 * Holds one recorded session as a greenDAO entity: its fields map to a stored row, and it is also
 * a Parcelable so it can pass between Android components. Most lookups and writes go through the
 * global SupTrotters.daoSession, while the GPS relation uses the session injected by
 * setDaoSession. A session starts as a bare row from createActivity, gathers temporary locations
 * and pictures keyed by its id in other tables, and is later found again through findUnsaved while
 * its saved flag is null or false. Cleanup runs through delete, clearTempData and clearTempFiles,
 * which remove those temporary rows, the GPS file, or the row itself.
 */
package be.cyvarix.suptrotters.models;

import android.database.sqlite.SQLiteConstraintException;
import android.os.Parcel;
import android.os.Parcelable;

import be.cyvarix.suptrotters.SupTrotters;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActivityParcelCreator;
import unnamed.AppUtils;
import de.greenrobot.dao.DaoException;

public class SUActivity extends SUObject implements Parcelable {

    /**
     * Rebuilds instances from a parcel; the creator lives in another package and reaches the
     * private parcel constructor through the public two-argument constructor.
     */
    public static final Creator<SUActivity> CREATOR = new ActivityParcelCreator();
    private Long id;
    private Date when;
    private String comment;
    private Float distance;
    private Float duration;
    private String spotName;
    private String location;
    /**
     * Null and false both count as unsaved in the findUnsaved query, so a fresh row from
     * createActivity is unsaved until this is set to true.
     */
    private Boolean sent;
    private Boolean saved;
    private Long userId;
    private Long spotId;
    private Long gpsId;
    private Long boardId;
    private Long paddleId;
    private SUGps arrayGps;
    /**
     * The gpsId that arrayGps was loaded for; getArrayGps compares it with the current gpsId to
     * decide whether to reload.
     */
    private Long arrayGps__resolvedKey;
    /**
     * Set by setTypeSession and carried through the parcel, but getTypeSession reads the type from
     * the database instead.
     */
    private SUTypeSession mTypeSession;
    private Long SessionTypeId;
    private String gpsImage;
    private String gpsFilePath;
    private Double averageSpeed;
    private Long pauseAt;
    private Long pauseTime;
    private Long startAt;
    private Date createdAt;
    private Date deletedAt;
    private Date updatedAt;

    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient SUActivityDao myDao;
    /**
     * When non-null it replaces the database query in getPictures; null means pictures are read
     * fresh on every call.
     */
    private List<SUPicture> listPictures = null;
    private String city;
    private String countryCode;

    /**
     * Delegates to the private parcel constructor, which fills every field in the order
     * writeToParcel wrote them.
     */
    public SUActivity(Parcel parcel, ActivityParcelCreator creator) {
        this(parcel);
    }

    public SUActivity() {
    }

    /**
     * Takes every persisted column; arrayGps, its resolved key, mTypeSession and listPictures are
     * left null.
     */
    public SUActivity(Long id, Date when, String comment, Float distance, Float duration, String spotName, String location,
                      Boolean sent, Boolean saved, Double averageSpeed, Long paddleId, Long boardId, Long sessionTypeId, String gpsImage, String gpsFilePath, Long pauseAt, Long pauseTime, Long startAt, String city, String countryCode, Date createdAt, Date deletedAt, Date updatedAt, Long userId, Long spotId, Long gpsId) {
        this.id = id;
        this.when = when;
        this.comment = comment;
        this.distance = distance;
        this.duration = duration;
        this.spotName = spotName;
        this.location = location;
        this.sent = sent;
        this.saved = saved;
        this.averageSpeed = averageSpeed;
        this.paddleId = paddleId;
        this.boardId = boardId;
        SessionTypeId = sessionTypeId;
        this.gpsImage = gpsImage;
        this.gpsFilePath = gpsFilePath;
        this.pauseAt = pauseAt;
        this.pauseTime = pauseTime;
        this.startAt = startAt;
        this.city = city;
        this.countryCode = countryCode;
        this.createdAt = createdAt;
        this.deletedAt = deletedAt;
        this.updatedAt = updatedAt;
        this.userId = userId;
        this.spotId = spotId;
        this.gpsId = gpsId;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Must run before getArrayGps, which throws DaoException while daoSession is null; other
        // lookups in this class use SupTrotters.daoSession and do not depend on it.
        myDao = daoSession != null ? daoSession.getSUActivityDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getWhen() {
        return when;
    }

    public void setWhen(Date when) {
        this.when = when;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public Float getDuration() {
        return duration;
    }

    public void setDuration(Float duration) {
        this.duration = duration;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }

    public Boolean getSaved() {
        return saved;
    }

    public void setSaved(Boolean saved) {
        this.saved = saved;
    }


    public Double getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(Double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }


    public Long getPaddleId() {
        return paddleId;
    }

    public void setPaddleId(Long paddleId) {
        this.paddleId = paddleId;
    }

    public Long getBoardId() {
        return boardId;
    }

    public void setBoardId(Long boardId) {
        this.boardId = boardId;
    }

    public Long getSessionTypeId() {
        return SessionTypeId;
    }

    public void setSessionTypeId(Long sessionTypeId) {
        SessionTypeId = sessionTypeId;
    }



    public String getGpsImage() {
        return gpsImage;
    }

    public void setGpsImage(String gpsImage) {
        this.gpsImage = gpsImage;
    }

    public String getGpsFilePath() {
        return gpsFilePath;
    }

    public void setGpsFilePath(String gpsFilePath) {
        this.gpsFilePath = gpsFilePath;
    }

    public Long getPauseAt() {
        return pauseAt;
    }

    public void setPauseAt(Long pauseAt) {
        this.pauseAt = pauseAt;
    }

    public Long getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(Long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public Long getStartAt() {
        return startAt;
    }

    public void setStartAt(Long startAt) {
        this.startAt = startAt;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getSpotId() {
        return spotId;
    }

    public void setSpotId(Long spotId) {
        this.spotId = spotId;
    }

    public Long getGpsId() {
        return gpsId;
    }

    public void setGpsId(Long gpsId) {
        this.gpsId = gpsId;
    }

    /** To-one relationship, resolved on first access. */
    public SUGps getArrayGps() {
        Long __key = this.gpsId;
        // Reloads when nothing has been resolved yet or gpsId changed since the last load, for
        // example gpsId set to 5 while the resolved key is still 3; otherwise the cached object is
        // returned without touching the database.
        if (arrayGps__resolvedKey == null || !arrayGps__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SUGpsDao targetDao = daoSession.getSUGpsDao();
            SUGps arrayGpsNew = targetDao.load(__key);
            // Only the pair of assignments is locked, so the object and its key are always updated
            // together even if two threads load at once.
            synchronized (this) {
                arrayGps = arrayGpsNew;
            	arrayGps__resolvedKey = __key;
            }
        }
        return arrayGps;
    }

    public void setArrayGps(SUGps arrayGps) {
        synchronized (this) {
            this.arrayGps = arrayGps;
            // Keeps gpsId and the resolved key equal to the new object's id, so the next
            // getArrayGps returns it without a database load.
            gpsId = arrayGps == null ? null : arrayGps.getId();
            arrayGps__resolvedKey = gpsId;
        }
    }

    public SUPaddle getPaddle() {
        // Loads on every call with no caching, so each call reflects the current row for paddleId;
        // the same holds for getBoard and getSpot.
        return SupTrotters.daoSession.getSUPaddleDao().load(paddleId);
    }

    public SUBoard getBoard() {
        return SupTrotters.daoSession.getSUBoardDao().load(boardId);
    }
    
    public SUSpot getSpot() {
        return SupTrotters.daoSession.getSUSpotDao().load(spotId);
    }

    public static SUActivity findUnsaved() {
        SUActivity lastActivity = null;
        try {
            // unique() throws DaoException when more than one row matches, which sends control to
            // the catch block; with no match it returns null.
            lastActivity = SupTrotters.daoSession.getSUActivityDao().queryRawCreate(" WHERE T.SAVED IS NULL OR T.SAVED = 0").unique();
        } catch (DaoException err) {
            err.printStackTrace();

            // With several matches, every stored activity (not just the unsaved ones) is marked
            // saved in one transaction; lastActivity stays null, so the caller gets null in this
            // case.
            List<SUActivity> activities = SupTrotters.daoSession.getSUActivityDao().loadAll();
            // With fewer than two rows in the whole table nothing is changed here and null is
            // still returned.
            if (activities.size() > 1) {
                for (SUActivity activity : activities) {
                    activity.setSaved(true);
                }
                SupTrotters.daoSession.getSUActivityDao().updateInTx(activities);

            }
        }

        return lastActivity;
    }

    public void addTempPicture(String filePath) {
        SUTempPicture tmpPicture = new SUTempPicture();
        // Links the picture by this activity's id, so the activity must already have an id, as
        // rows from createActivity do.
        tmpPicture.setActivityId(this.id);
        tmpPicture.setDate(new Date(System.currentTimeMillis()));
        tmpPicture.setFilePath(filePath);
        SupTrotters.daoSession.getSUTempPictureDao().insert(tmpPicture);
    }

    public SUPicture getFirstPicture() {
        // With no ordering, the picture returned is whichever matching row the query yields first;
        // null when the activity has none.
        return SupTrotters.daoSession.getSUPictureDao().queryBuilder()
                .where(SUPictureDao.Properties.ActivityId.eq(this.getId()))
                .limit(1)
                .unique();
    }

    public List<SUPicture> getPictures() {
        // A list given to setPictures is returned as that same object, not a copy; passing null to
        // setPictures goes back to querying the database.
        if (listPictures == null) {
            return new ArrayList<SUPicture>(SupTrotters.daoSession.getSUPictureDao().queryBuilder()
                    .where(SUPictureDao.Properties.ActivityId.eq(this.getId()))
                    .list());
        } else return listPictures;

    }

    public void setPictures(List<SUPicture> pictures) {
        listPictures = pictures;
    }

    public static SUActivity createActivity() {
        // The row is inserted with every field except the id still null, so callers change it
        // afterwards and save through update(), not insert.
        SUActivity activity = new SUActivity();
        boolean valid;
        do {
            valid = true;
            // pick a random id and insert right away; retry while the id is already taken
            activity.setId((long) AppUtils.randomInt(0, 9999999));
            // The loop ends only once an insert succeeds; each SQLiteConstraintException clears
            // valid and draws a new random id.
            try {
                SupTrotters.daoSession.getSUActivityDao().insert(activity);
            } catch (SQLiteConstraintException e) {
                e.printStackTrace();
                valid = false;
            }
        } while (!valid);

        return activity;
    }

    public SUTempLocation getLastLocation() {
        // Returns the location with the largest TIME for this activity, or null when none was
        // recorded; hasGpsData relies on that null.
        return SupTrotters.daoSession.getSUTempLocationDao().queryRawCreate(" WHERE T.ACTIVITY_ID = " + this.id + " ORDER BY T.TIME DESC LIMIT 1").unique();
    }

    public ArrayList<SUTempLocation> getLocationPoints() {
        // Oldest first, so the list reads as the track in recording order.
        return (new ArrayList<SUTempLocation>(SupTrotters.daoSession.getSUTempLocationDao().queryBuilder().
                where(SUTempLocationDao.Properties.ActivityId.eq(this.id))
                .orderAsc(SUTempLocationDao.Properties.Time)
                .list()));
    }

    public ArrayList<SUTempPicture> getTempPictures() {
        return new ArrayList<SUTempPicture>(SupTrotters.daoSession.getSUTempPictureDao().queryBuilder().
                where(SUTempPictureDao.Properties.ActivityId.eq(this.id))
                .orderAsc(SUTempPictureDao.Properties.Date)
                .list());
    }

    public static void deleteUnsaved() {
        // Goes through findUnsaved, so when several unsaved rows exist that call marks them all
        // saved and nothing is deleted here.
        SUActivity activity = findUnsaved();
        if (activity != null) {
            activity.delete();
        }
    }

    public void delete() {
        // Temporary rows and the GPS file are removed first, and the activity row last, using the
        // same path the row holds.
        deleteTempLocations();
        deleteTempPictures();

        // A missing file is skipped without error; the row is still deleted.
        if (gpsFilePath != null) {
            File f = new File(gpsFilePath);
            if (f.exists())
                f.delete();
        }

        SupTrotters.daoSession.getSUActivityDao().delete(this);
    }

    public void deleteTempLocations() {
        // Issues raw SQL against the table, bypassing the DAO; when id is null the comparison
        // ACTIVITY_ID = null matches no row, so nothing is deleted.
        SupTrotters.daoSession.getDatabase().execSQL("DELETE FROM SUTEMP_LOCATION WHERE ACTIVITY_ID = " + this.id);
    }

    public void deleteTempPictures() {
        SupTrotters.daoSession.getDatabase().execSQL("DELETE FROM SUTEMP_PICTURE WHERE ACTIVITY_ID = " + this.id);
    }

    /**
     * True when the recording left GPS data: a GPS file on disk or at least one temporary location.
     */
    public boolean hasGpsData() {
        // A stored path whose file no longer exists does not count; the check then falls back to
        // the temporary locations table.
        if (gpsFilePath != null && new File(gpsFilePath).exists()) {
            return true;
        }
        return getLastLocation() != null;
    }

    /** Removes the temporary locations and pictures of this activity, once it has been saved. */
    public void clearTempData() {
        deleteTempLocations();
        deleteTempPictures();
    }

    /**
     * Removes the GPS file written during the recording, once it has been uploaded, and the path
     * to it kept on the stored session and its SUGps row: the track is read from the server then.
     */
    public void clearTempFiles() {
        // Does nothing at all when no path is set, including no update of the row.
        if (gpsFilePath != null) {
            File f = new File(gpsFilePath);
            if (f.exists())
                f.delete();
            // The path is cleared in memory first so that the update() call below writes the null
            // to this activity's row.
            gpsFilePath = null;
            // The SUGps row is loaded directly by gpsId rather than through getArrayGps, so this
            // works without setDaoSession having been called.
            SUGps gps = gpsId == null ? null : SupTrotters.daoSession.getSUGpsDao().load(gpsId);
            if (gps != null) {
                gps.setPath(null);
                SupTrotters.daoSession.getSUGpsDao().update(gps);
            }
            update();
        }
    }

    /** Drops an activity the user gave up: its temporary data, its GPS file and its row. */
    public void discard() {
        delete();
    }

    public void update() {
        // Writes every field of this object to its row by id, so any unsaved in-memory change is
        // stored along with the intended one.
        SupTrotters.daoSession.getSUActivityDao().update(this);
    }

    public boolean hasUnsentLocation() {
        // True as soon as one temporary location of this activity still has no REMOTE_ID.
        return SupTrotters.daoSession.getSUTempLocationDao().queryRawCreate(" WHERE T.ACTIVITY_ID = " + this.getId() + " AND T.REMOTE_ID IS NULL LIMIT 1").unique() != null;
    }




    private SUActivity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        // Dates travel as epoch milliseconds with -1 meaning null, so a Date whose getTime() is
        // exactly -1 would come back as null.
        long tmpWhen = in.readLong();
        this.when = tmpWhen == -1 ? null : new Date(tmpWhen);
        this.comment = in.readString();
        this.distance = (Float) in.readValue(Float.class.getClassLoader());
        this.duration = (Float) in.readValue(Float.class.getClassLoader());
        this.spotName = in.readString();
        this.location = in.readString();
        this.sent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.saved = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.spotId = (Long) in.readValue(Long.class.getClassLoader());
        this.gpsId = (Long) in.readValue(Long.class.getClassLoader());
        this.boardId = (Long) in.readValue(Long.class.getClassLoader());
        this.paddleId = (Long) in.readValue(Long.class.getClassLoader());
        // The nested GPS object and its resolved key are restored too, so a copy whose key still
        // matches gpsId returns arrayGps from getArrayGps without any DAO session.
        this.arrayGps = (SUGps) in.readParcelable(SUGps.class.getClassLoader());
        this.arrayGps__resolvedKey = (Long) in.readValue(Long.class.getClassLoader());
        this.mTypeSession = (SUTypeSession) in.readParcelable(SUTypeSession.class.getClassLoader());
        // Reads must stay in exactly the order of writeToParcel; inserting or moving one field on
        // only one side shifts every later value.
        this.SessionTypeId = (Long) in.readValue(Long.class.getClassLoader());
        this.gpsImage = in.readString();
        this.gpsFilePath = in.readString();
        this.city = in.readString();
        this.countryCode = in.readString();
        this.averageSpeed = (Double) in.readValue(Double.class.getClassLoader());
        this.pauseAt = (Long) in.readValue(Long.class.getClassLoader());
        this.pauseTime = (Long) in.readValue(Long.class.getClassLoader());
        this.startAt = (Long) in.readValue(Long.class.getClassLoader());
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpDeletedAt = in.readLong();
        this.deletedAt = tmpDeletedAt == -1 ? null : new Date(tmpDeletedAt);
        long tmpUpdatedAt = in.readLong();
        this.updatedAt = tmpUpdatedAt == -1 ? null : new Date(tmpUpdatedAt);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // daoSession, myDao and listPictures are not written, so the rebuilt object has no
        // injected session and getPictures queries the database again.
        dest.writeValue(id);
        dest.writeLong(when != null ? when.getTime() : -1);
        dest.writeString(comment);
        dest.writeValue(distance);
        dest.writeValue(duration);
        dest.writeString(spotName);
        dest.writeString(location);
        dest.writeValue(sent);
        dest.writeValue(saved);
        dest.writeValue(userId);
        dest.writeValue(spotId);
        dest.writeValue(gpsId);
        dest.writeValue(boardId);
        dest.writeValue(paddleId);
        // Both nested Parcelables may be null here; writeParcelable records that so readParcelable
        // returns null on the other side.
        dest.writeParcelable(arrayGps, 0);
        dest.writeValue(arrayGps__resolvedKey);
        dest.writeParcelable(mTypeSession, 0);
        dest.writeValue(SessionTypeId);
        dest.writeString(gpsImage);
        dest.writeString(gpsFilePath);
        dest.writeString(city);
        dest.writeString(countryCode);
        dest.writeValue(averageSpeed);
        dest.writeValue(pauseAt);
        dest.writeValue(pauseTime);
        dest.writeValue(startAt);
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1);
        dest.writeLong(deletedAt != null ? deletedAt.getTime() : -1);
        dest.writeLong(updatedAt != null ? updatedAt.getTime() : -1);
    }

    public SUTypeSession getTypeSession() {
        // Always reads from the database by SessionTypeId; the value stored by setTypeSession is
        // not returned here and only travels through the parcel.
        return SessionTypeId == null ? null : SupTrotters.daoSession.getSUTypeSessionDao().queryBuilder()
                .where(SUTypeSessionDao.Properties.Id.eq(getSessionTypeId()))
                .limit(1)
                .unique();
    }

    public void setTypeSession(SUTypeSession typeSession) {
        // Stores the object only; SessionTypeId is unchanged, so getTypeSession still looks up the
        // type by the old id.
        this.mTypeSession = typeSession;
    }
}
