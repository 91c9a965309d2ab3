// Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps.model), which is not served
// here: where a marker goes.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** The stand-in shows no marker, so the title is not kept. */
    public MarkerOptions title(String title) {
        return this;
    }
}
