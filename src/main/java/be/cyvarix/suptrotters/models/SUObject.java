/*
 * Base model type whose populateFromJson reads nothing from the JSON, and whose Parcelable methods
 * report no special contents and write no fields.
 */
package be.cyvarix.suptrotters.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Base model object; subclasses fill themselves from JSON.
 */
public class SUObject implements Parcelable{

    public void populateFromJson(JSONObject jObject){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
