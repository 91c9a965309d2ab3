/*
 * Holds one user's profile fields and a current flag, passes them through Parcels, and fetches the
 * user's boards or paddles from the database. CREATOR and writeToParcel must list the eleven
 * fields in the same order. The id and the current flag travel with writeValue so they may be
 * null, and the nine strings between them travel with writeString. getGear needs the static
 * SupTrotters.daoSession and the user's id, which it passes as the key to the board and paddle
 * DAOs.
 */
package be.cyvarix.suptrotters.models;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import be.cyvarix.suptrotters.SupTrotters;

/**
 * A user of the app, stored in SUUSER. The row whose current flag is true is the logged-in user.
 */
public class SUUser extends SUObject {

    public static final Creator<SUUser> CREATOR = new Creator<SUUser>() {
        @Override
        public SUUser createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so the reads happen in the order written: id,
            // username, pathAvatar, email, first and last name, gender, birthdate, country,
            // profileId, current. A new field must go at the same position here, in writeToParcel
            // and in the constructor.
            return new SUUser((Long) source.readValue(Long.class.getClassLoader()), source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    (Boolean) source.readValue(Boolean.class.getClassLoader()));
        }

        @Override
        public SUUser[] newArray(int size) {
            return new SUUser[size];
        }
    };

    private Long id;
    private String username;
    private String pathAvatar;
    private String email;
    private String firstName;
    private String lastName;
    private String gender;
    private String birthdate;
    private String country;
    private String profileId;
    /**
     * Boxed Boolean, so besides true and false it can be null, and writeValue keeps that null
     * across a parcel.
     */
    private Boolean current;

    public SUUser() {
    }

    public SUUser(Long id, String username, String pathAvatar, String email, String firstName, String lastName,
                  String gender, String birthdate, String country, String profileId, Boolean current) {
        this.id = id;
        this.username = username;
        this.pathAvatar = pathAvatar;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.birthdate = birthdate;
        this.country = country;
        this.profileId = profileId;
        this.current = current;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(username);
        dest.writeString(pathAvatar);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(gender);
        dest.writeString(birthdate);
        dest.writeString(country);
        dest.writeString(profileId);
        dest.writeValue(current);
    }

    /**
     * The user's boards (SUBoard.class) or paddles (SUPaddle.class), read from the database; empty
     * for a user without id and for any other type.
     */
    @SuppressWarnings("unchecked")
    public <T extends SUSupGear> ArrayList<T> getGear(Class<T> type) {
        // A new list is built on each call, so changing it does not change the stored gear.
        ArrayList<T> items = new ArrayList<T>();
        // Without an id there is no key to query by, so the empty list is returned before the
        // database is touched.
        if (id == null) {
            return items;
        }
        // Compares Class objects by identity, so only SUBoard.class or SUPaddle.class themselves
        // match; a subclass or SUSupGear.class gives the empty list. In each branch T is the
        // tested class, which is what the cast to List<T> relies on.
        if (type == SUBoard.class) {
            items.addAll((List<T>) SupTrotters.daoSession.getSUBoardDao().getUserBoards(id));
        } else if (type == SUPaddle.class) {
            items.addAll((List<T>) SupTrotters.daoSession.getSUPaddleDao().getUserPaddles(id));
        }
        return items;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPathAvatar() {
        return pathAvatar;
    }

    public void setPathAvatar(String pathAvatar) {
        this.pathAvatar = pathAvatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public Boolean getCurrent() {
        return current;
    }

    public void setCurrent(Boolean current) {
        this.current = current;
    }
}
