// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps), which is not served here:
// a camera move onto a rectangle of the map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLngBounds bounds;

    CameraUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
