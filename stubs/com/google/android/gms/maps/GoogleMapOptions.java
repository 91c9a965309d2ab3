// Stand-in for the Google Maps SDK's GoogleMapOptions: options with nothing set (see EmptyOptions).
package com.google.android.gms.maps;

public final class GoogleMapOptions extends EmptyOptions {
    public static final Creator<GoogleMapOptions> CREATOR = new Creator<>(GoogleMapOptions::new);
}
