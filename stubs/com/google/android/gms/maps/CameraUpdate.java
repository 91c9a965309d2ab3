// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps), which is not served here:
// a camera move that fits a rectangle of the map, with a padding in pixels.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
