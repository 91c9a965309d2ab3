// Stand-in for Google Maps' PolylineOptions (com.google.android.gms.maps.model), which is not
// served here: the points of a line to draw.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();

    public PolylineOptions addAll(Iterable<LatLng> newPoints) {
        for (LatLng point : newPoints) {
            points.add(point);
        }
        return this;
    }

    /** The stand-in draws nothing, so the colour is not kept. */
    public PolylineOptions color(int color) {
        return this;
    }

    /** The stand-in draws nothing, so the width is not kept. */
    public PolylineOptions width(float width) {
        return this;
    }
}
