package be.cyvarix.suptrotters.models;

import android.os.Parcel;

import java.util.Date;

import unnamed.GpsParcelCreator;

/**
 * The GPS file of an activity, stored in SUGPS.
 */
public class SUGps extends SUObject {

    public static final Creator<SUGps> CREATOR = new GpsParcelCreator();

    private Long id;
    private String path;
    private Boolean sent;
    private Date createdAt;
    private Date deletedAt;
    private Date updatedAt;

    public SUGps() {
    }

    public SUGps(Long id, String path, Boolean sent, Date createdAt, Date deletedAt, Date updatedAt) {
        this.id = id;
        this.path = path;
        this.sent = sent;
        this.createdAt = createdAt;
        this.deletedAt = deletedAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; dates are -1 when null.
     */
    public SUGps(Parcel in, GpsParcelCreator creator) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.path = in.readString();
        this.sent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpDeletedAt = in.readLong();
        this.deletedAt = tmpDeletedAt == -1 ? null : new Date(tmpDeletedAt);
        long tmpUpdatedAt = in.readLong();
        this.updatedAt = tmpUpdatedAt == -1 ? null : new Date(tmpUpdatedAt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(path);
        dest.writeValue(sent);
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1);
        dest.writeLong(deletedAt != null ? deletedAt.getTime() : -1);
        dest.writeLong(updatedAt != null ? updatedAt.getTime() : -1);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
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
}
