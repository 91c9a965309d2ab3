package be.cyvarix.suptrotters.models;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * A paddling spot, stored in SUSPOT. A spot read from the API is already known to the server, so
 * it counts as sent.
 */
public class SUSpot extends SUObject {

    public static final Creator<SUSpot> CREATOR = new Creator<SUSpot>() {
        @Override
        public SUSpot createFromParcel(Parcel source) {
            return new SUSpot((Long) source.readValue(Long.class.getClassLoader()), source.readString(),
                    (Double) source.readValue(Double.class.getClassLoader()),
                    (Double) source.readValue(Double.class.getClassLoader()), source.readString(),
                    source.readString(), (Boolean) source.readValue(Boolean.class.getClassLoader()));
        }

        @Override
        public SUSpot[] newArray(int size) {
            return new SUSpot[size];
        }
    };

    private Long id;
    private String name;
    private Double latitude;
    private Double longitude;
    private String city;
    private String country;
    private Boolean sent;

    public SUSpot() {
    }

    public SUSpot(Long id, String name, Double latitude, Double longitude, String city, String country, Boolean sent) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.country = country;
        this.sent = sent;
    }

    /**
     * Reads id, name, latitude, longitude, city and country; a missing or null value stays null.
     */
    @Override
    public void populateFromJson(JSONObject jObject) {
        id = jObject.isNull("id") ? null : jObject.optLong("id");
        name = jObject.isNull("name") ? null : jObject.optString("name");
        latitude = jObject.isNull("latitude") ? null : jObject.optDouble("latitude");
        longitude = jObject.isNull("longitude") ? null : jObject.optDouble("longitude");
        city = jObject.isNull("city") ? null : jObject.optString("city");
        country = jObject.isNull("country") ? null : jObject.optString("country");
        sent = true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeValue(sent);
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }
}
