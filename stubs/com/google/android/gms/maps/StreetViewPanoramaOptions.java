// Stand-in for the Google Maps SDK's StreetViewPanoramaOptions: options with nothing set, parcelled as nothing, so that
// unnamed.CreatorStub and CreatorProxy can hand them across a Binder.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

public final class StreetViewPanoramaOptions implements Parcelable {

    public static final Creator CREATOR = new Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final class Creator implements Parcelable.Creator<StreetViewPanoramaOptions> {

        /** Reads the options that writeToParcel wrote. */
        public StreetViewPanoramaOptions a(Parcel source) {
            return createFromParcel(source);
        }

        @Override
        public StreetViewPanoramaOptions createFromParcel(Parcel source) {
            return new StreetViewPanoramaOptions();
        }

        @Override
        public StreetViewPanoramaOptions[] newArray(int size) {
            return new StreetViewPanoramaOptions[size];
        }
    }
}
