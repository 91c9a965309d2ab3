// Stand-in for the analytics service's entry point, which is not had here: it hands out local
// Trackers (see Tracker).
package unnamed;

import android.content.Context;

public class TrackerFactory {
    private static TrackerFactory instance;

    public static synchronized TrackerFactory getInstance(Context context) {
        if (instance == null) {
            instance = new TrackerFactory();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
