// Stand-in for Google Maps' CameraPosition (com.google.android.gms.maps.model), which is not
// served here: where the camera looks.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
