package unnamed;

import android.content.Intent;

import be.cyvarix.suptrotters.activities.HomeActivity;
import be.cyvarix.suptrotters.activities.MapViewActivity;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUGps;
import be.cyvarix.suptrotters.models.SUGpsDao;

/**
 * Opens the map for a session. It looks for a GPS file path on the session first, then on its GPS
 * record. If neither has one, it asks the fragment to download the GPS path instead.
 */
class SessionMapClickListener implements ButtonListener {

    final SessionListFragment fragment;

    final SUGpsDao gpsDao;

    SessionMapClickListener(SessionListFragment sessionListFragment, SUGpsDao gpsDao) {
        this.fragment = sessionListFragment;
        this.gpsDao = gpsDao;
    }

    @Override
    public void onItemClick(int position) {

        SUActivity activity = ((HomeActivity) fragment.getActivity()).getActivities().get(position);
        SUGps gps = gpsDao.load(activity.getGpsId());
        String gpsPath = activity.getGpsFilePath();

        // The session already carries a path, so the map opens directly and the GPS record is not
        // consulted.
        if (gpsPath != null) {
            Intent intent = new Intent(fragment.getActivity(), MapViewActivity.class);
            intent.putExtra("session", activity);
            fragment.startActivity(intent);
        } else {
            if (gps != null) {
                gpsPath = gps.getPath();
            }

            if (gpsPath == null) {
                gpsPath = activity.getGpsFilePath();
            }

            if (gpsPath == null) {
                // No path was found anywhere, so it is downloaded by the session's id;
                // GpsPathLoadTask then opens the map.
                fragment.loadGpsPath(activity.getId());
            } else {
                // The path is stored on the session so that MapViewActivity receives it inside the
                // "session" extra.
                activity.setGpsFilePath(gpsPath);
                Intent intent = new Intent(fragment.getActivity(), MapViewActivity.class);
                intent.putExtra("session", activity);
                fragment.startActivity(intent);
            }
        }
    }
}
