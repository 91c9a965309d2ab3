// Stand-in for the Google Maps SDK's GoogleMapOptions: options with nothing set, parcelled as nothing, so that
// unnamed.CreatorStub and CreatorProxy can hand them across a Binder.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleMapOptions implements Parcelable {

    public static final Creator CREATOR = new Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final class Creator implements Parcelable.Creator<GoogleMapOptions> {

        /** Reads the options that writeToParcel wrote. */
        public GoogleMapOptions a(Parcel source) {
            return createFromParcel(source);
        }

        @Override
        public GoogleMapOptions createFromParcel(Parcel source) {
            return new GoogleMapOptions();
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    }
}
