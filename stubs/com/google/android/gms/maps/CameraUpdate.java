// Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps), which is not served here:
// a camera move, which the stand-in map, drawing nothing, does not make.
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
