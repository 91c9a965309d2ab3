/*
 * Holds one session type as an id and a name and moves it through a Parcel. CREATOR reads the id,
 * then the name, the same order writeToParcel writes them.
 */
package be.cyvarix.suptrotters.models;

import android.os.Parcel;

/**
 * A kind of session (race, tour ...), stored in SUTYPE_SESSION.
 */
public class SUTypeSession extends SUObject {

    public static final Creator<SUTypeSession> CREATOR = new Creator<SUTypeSession>() {
        @Override
        public SUTypeSession createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the id is read before the name, matching
            // writeToParcel.
            return new SUTypeSession((Long) source.readValue(Long.class.getClassLoader()), source.readString());
        }

        @Override
        public SUTypeSession[] newArray(int size) {
            return new SUTypeSession[size];
        }
    };

    private Long id;
    private String name;

    public SUTypeSession() {
    }

    public SUTypeSession(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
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
}
