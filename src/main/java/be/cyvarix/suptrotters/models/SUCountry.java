package be.cyvarix.suptrotters.models;

import android.os.Parcel;

import unnamed.CountryParcelCreator;

/**
 * A country of the sign-up list: its code and its name. Two countries with the same code are
 * the same country.
 */
public class SUCountry extends SUObject {

    public static final Creator<SUCountry> CREATOR = new CountryParcelCreator();

    private final String code;
    private final String name;

    public SUCountry(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public SUCountry(Parcel parcel, CountryParcelCreator creator) {
        this.code = parcel.readString();
        this.name = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SUCountry)) {
            return false;
        }
        String otherCode = ((SUCountry) o).code;
        return code != null ? code.equals(otherCode) : otherCode == null;
    }

    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
