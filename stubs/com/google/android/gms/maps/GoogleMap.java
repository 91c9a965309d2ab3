// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps), a map renderer that is not
// served here. It draws nothing: it keeps the lines, markers and camera it was given so that a run
// can read them back.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;
    /** Width in pixels of the whole world at zoom 0. */
    private static final double WORLD_SIZE = 256.0;

    private final View mapView;
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);

    GoogleMap(View mapView) {
        this.mapView = mapView;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Centres the camera on the update's bounds, at the largest zoom where they fit in the map
     * view less the padding (a 256x256 view while the map is not laid out yet).
     */
    public void moveCamera(CameraUpdate update) {
        LatLngBounds bounds = update.bounds;
        double width = Math.max(1, (mapView.getWidth() > 0 ? mapView.getWidth() : WORLD_SIZE) - 2 * update.padding);
        double height = Math.max(1, (mapView.getHeight() > 0 ? mapView.getHeight() : WORLD_SIZE) - 2 * update.padding);
        double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
        double latSpan = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
        double zoom = MAX_ZOOM;
        if (lngSpan > 0) {
            zoom = Math.min(zoom, log2(width / (WORLD_SIZE * lngSpan)));
        }
        if (latSpan > 0) {
            zoom = Math.min(zoom, log2(height / (WORLD_SIZE * latSpan)));
        }
        cameraPosition = new CameraPosition(bounds.getCenter(), (float) Math.max(MIN_ZOOM, zoom));
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** What was drawn, in drawing order (stand-in only). */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** What was placed, in placing order (stand-in only). */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
