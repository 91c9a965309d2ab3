// Shared part of the stand-ins for the Google Maps SDK's GoogleMapOptions and
// StreetViewPanoramaOptions: options with nothing set, parcelled as nothing, so that
// unnamed.CreatorStub and CreatorProxy can hand them across a Binder.
package com.google.android.gms.maps;

import android.os.Parcel;

import java.util.function.Supplier;

public abstract class EmptyOptions {

    EmptyOptions() {
    }

    /** Writes nothing: no option is set. */
    public void writeToParcel(Parcel dest, int flags) {
    }

    /** Reads the options that writeToParcel wrote. */
    public static final class Creator<T extends EmptyOptions> {
        private final Supplier<T> factory;

        Creator(Supplier<T> factory) {
            this.factory = factory;
        }

        public T a(Parcel source) {
            return factory.get();
        }
    }
}
