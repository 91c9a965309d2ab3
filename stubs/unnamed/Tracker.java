// Stand-in for the analytics service's screen tracker, which is not had here: no data leaves the
// device; the screens that would be reported are only logged.
package unnamed;

import android.util.Log;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Records one screen view under the given name.
     */
    public void sendScreenView(String screenName) {
        Log.d("Tracker", trackingId + " screen: " + screenName);
    }
}
