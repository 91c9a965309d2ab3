// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps), which is not served
// here: told when the map of a MapView can be drawn on.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
