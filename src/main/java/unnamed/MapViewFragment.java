/*
 * Builds the fragment from its arguments, inflates a layout holding a MapView and asks that view
 * for its map asynchronously. onMapReady then applies the interactive flag to every gesture and
 * draws whatever readTrack parses from the session's GPS file. The session and the flag travel in
 * the arguments bundle, so they come back when the fragment is recreated. onCreate copies them
 * into fields before the view and map callbacks read them.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.models.SUActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Draws a session's GPS track: a line through its points, a marker at the start and one at the
 * end, the camera fitted to the track. A session without a GPS file shows an empty map.
 */
public class MapViewFragment extends Fragment implements OnMapReadyCallback {
    private static final String ARG_SESSION = "session";
    private static final String ARG_INTERACTIVE = "interactive";
    /**
     * Space in pixels kept between the track's bounding box and each map edge when the camera is
     * fitted.
     */
    private static final int TRACK_PADDING_PX = 60;

    private SUActivity mSession;
    private boolean mInteractive;
    private MapView mMapView;

    public MapViewFragment() {
        // Required empty constructor
    }

    /**
     * @param session : the session whose GPS file is drawn, or null for an empty map
     * @param interactive : whether the map answers scroll and zoom gestures
     */
    public static MapViewFragment newInstance(SUActivity session, boolean interactive) {
        MapViewFragment fragment = new MapViewFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SESSION, session);
        args.putBoolean(ARG_INTERACTIVE, interactive);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mSession stays null and mInteractive false, which gives an empty map
        // that ignores gestures.
        if (getArguments() != null) {
            mSession = getArguments().getParcelable(ARG_SESSION);
            mInteractive = getArguments().getBoolean(ARG_INTERACTIVE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMapView = (MapView) view.findViewById(R.id.map_view);
        // Drawing waits for onMapReady, which runs once the map is available.
        mMapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Applied before the empty-track check, so an empty map also honours the interactive flag.
        googleMap.getUiSettings().setAllGesturesEnabled(mInteractive);

        ArrayList<LatLng> track = readTrack();
        // Stopping here avoids track.get(0) on an empty list and a LatLngBounds.Builder.build()
        // with no points, which throws IllegalStateException.
        if (track.isEmpty()) {
            return;
        }

        googleMap.addPolyline(new PolylineOptions().addAll(track)
                .color(getResources().getColor(R.color.theme_primary)).width(8.0f));
        googleMap.addMarker(new MarkerOptions().position(track.get(0)).title(getString(R.string.start)));
        // With a one-point track, index 0 and size - 1 are the same point, so both markers sit on
        // it.
        googleMap.addMarker(new MarkerOptions().position(track.get(track.size() - 1)).title(getString(R.string.stop)));

        // The bounds grow to hold every point, so the camera frames the whole line inside the
        // padding.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng point : track) {
            bounds.include(point);
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), TRACK_PADDING_PX));
    }

    /**
     * Reads the session's GPS file, a JSON array of [latitude, longitude] pairs in recording
     * order. No session, no file or an unreadable file give an empty track.
     */
    private ArrayList<LatLng> readTrack() {
        ArrayList<LatLng> track = new ArrayList<>();
        if (mSession == null || mSession.getGpsFilePath() == null) {
            return track;
        }

        File gpsFile = new File(mSession.getGpsFilePath());
        if (!gpsFile.exists()) {
            return track;
        }

        try (InputStream in = new FileInputStream(gpsFile)) {
            // The buffer is sized from the file length. read may return fewer bytes than asked,
            // for example 64 and then 36 for a 100-byte file, so the loop goes on until the buffer
            // is full or the stream ends.
            byte[] content = new byte[(int) gpsFile.length()];
            int read = 0;
            while (read < content.length) {
                int count = in.read(content, read, content.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            // Only the bytes actually read are decoded. getJSONArray and getDouble throw
            // JSONException for an entry that is not an array or has fewer than two numbers.
            JSONArray points = new JSONArray(new String(content, 0, read, StandardCharsets.UTF_8));
            for (int i = 0; i < points.length(); i++) {
                JSONArray point = points.getJSONArray(i);
                track.add(new LatLng(point.getDouble(0), point.getDouble(1)));
            }
        } catch (IOException | JSONException e) {
            Log.e("MapViewFragment", "GPS file unreadable: " + gpsFile, e);
            // Drops the points added before the failure, so a partly parsed file gives an empty
            // track rather than a partial line.
            track.clear();
        }
        return track;
    }
}
