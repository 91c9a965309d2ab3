/*
 * Holds one piece of gear's fields and moves them between three forms: the server's JSON through
 * populateFromJson, an Android Parcel through writeToParcel and the Parcel constructor, and plain
 * getters and setters. The Parcel constructor and writeToParcel must agree on field order. Boxed
 * types are used throughout, so a missing JSON value or a null parcel value stays null instead of
 * becoming zero. Dates cross the parcel as epoch milliseconds, with -1 standing for null.
 */
package be.cyvarix.suptrotters.models;

import android.os.Parcel;

import org.json.JSONObject;

import java.util.Date;

import unnamed.ActivityFormatter;

/**
 * What a board and a paddle have in common: both are rows of the same shape, owned by a user.
 */
public class SUSupGear extends SUObject {

    /**
     * Boxed Long, so gear not yet given an id stays null; writeValue and readValue carry that null
     * through a parcel.
     */
    private Long id;
    private String name;
    private String image;
    private Date createdAt;
    private Date deletedAt;
    private Date updatedAt;
    private Long userId;

    public SUSupGear() {
    }

    public SUSupGear(Long id, String name, String image, Date createdAt, Date deletedAt, Date updatedAt, Long userId) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.createdAt = createdAt;
        this.deletedAt = deletedAt;
        this.updatedAt = updatedAt;
        this.userId = userId;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; dates are -1 when null.
     */
    protected SUSupGear(Parcel in) {
        // Must read in exactly the sequence writeToParcel writes: id, name, image, the three
        // dates, then userId. Swapping any two reads shifts every later field.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.image = in.readString();
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpDeletedAt = in.readLong();
        this.deletedAt = tmpDeletedAt == -1 ? null : new Date(tmpDeletedAt);
        long tmpUpdatedAt = in.readLong();
        this.updatedAt = tmpUpdatedAt == -1 ? null : new Date(tmpUpdatedAt);
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Fills the fields from the gear JSON the server lists with its user.
     */
    @Override
    public void populateFromJson(JSONObject jObject) {
        // isNull is true for a missing key as well as a JSON null, so either leaves the field
        // null. A present value goes through optLong, which gives 0 if the value cannot be read as
        // a number.
        id = jObject.isNull("id") ? null : jObject.optLong("id");
        name = jObject.isNull("name") ? null : jObject.optString("name");
        image = jObject.isNull("image") ? null : jObject.optString("image");
        // Each date string, or null, is handed to ActivityFormatter.parseDate, and the field takes
        // whatever that returns.
        createdAt = ActivityFormatter.parseDate(jObject.isNull("created_at") ? null : jObject.optString("created_at"));
        deletedAt = ActivityFormatter.parseDate(jObject.isNull("deleted_at") ? null : jObject.optString("deleted_at"));
        updatedAt = ActivityFormatter.parseDate(jObject.isNull("updated_at") ? null : jObject.optString("updated_at"));
        userId = jObject.isNull("user_id") ? null : jObject.optLong("user_id");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(image);
        // getTime gives milliseconds since the epoch. Because writeLong cannot carry null, null is
        // written as -1, which the Parcel constructor turns back into null.
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1);
        dest.writeLong(deletedAt != null ? deletedAt.getTime() : -1);
        dest.writeLong(updatedAt != null ? updatedAt.getTime() : -1);
        dest.writeValue(userId);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
}
