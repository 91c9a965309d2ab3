package be.cyvarix.suptrotters.models;

import android.location.Location;
import android.location.LocationManager;

/**
 * A GPS fix recorded during an activity, stored in SUTEMP_LOCATION until the activity is saved.
 * remoteId is set once the fix has been sent to the live tracking.
 */
public class SUTempLocation extends SUObject {

    private Long id;
    private Double latitude;
    private Double longitude;
    private Long time;
    private Float speed;
    private Long activityId;
    private Long remoteId;

    public SUTempLocation() {
    }

    public SUTempLocation(Long id, Double latitude, Double longitude, Long time, Float speed, Long activityId, Long remoteId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.speed = speed;
        this.activityId = activityId;
        this.remoteId = remoteId;
    }

    /**
     * Copies position, time and speed of a fix; the activity id is left for the caller.
     */
    public static SUTempLocation fromLocation(Location location) {
        SUTempLocation tempLocation = new SUTempLocation();
        tempLocation.setLatitude(location.getLatitude());
        tempLocation.setLongitude(location.getLongitude());
        tempLocation.setTime(location.getTime());
        tempLocation.setSpeed(location.getSpeed());
        return tempLocation;
    }

    /**
     * Gives back a GPS Location with this position, time and speed; null fields are left unset.
     */
    public Location toLocation() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        if (latitude != null) {
            location.setLatitude(latitude);
        }
        if (longitude != null) {
            location.setLongitude(longitude);
        }
        if (time != null) {
            location.setTime(time);
        }
        if (speed != null) {
            location.setSpeed(speed);
        }
        return location;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }
}
