// Stand-in for the Google Maps SDK's StreetViewPanoramaOptions: options with nothing set (see
// EmptyOptions).
package com.google.android.gms.maps;

public final class StreetViewPanoramaOptions extends EmptyOptions {
    public static final Creator<StreetViewPanoramaOptions> CREATOR = new Creator<>(StreetViewPanoramaOptions::new);
}
