// Stand-in for Google Maps' MapView (com.google.android.gms.maps), a map view that is not served
// here. It shows an empty frame and hands its GoogleMap stand-in to getMapAsync callers.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    /** The constructor layout inflation calls. */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The callback runs later on the main thread, never inside this call.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
