package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import be.cyvarix.suptrotters.activities.MapViewActivity;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.network.ApiRetriever;

import com.squareup.okhttp.Response;

/**
 * Takes a GPS id and downloads its positions in the background, saving them to a file. It then
 * opens the map with a new session that holds only that file path. A null result only logs.
 */
class GpsPathLoadTask extends AsyncTask<Long, Void, String> {

    final SessionListFragment fragment;

    GpsPathLoadTask(SessionListFragment sessionListFragment) {
        this.fragment = sessionListFragment;
    }

    @Override
    protected String doInBackground(Long... longs) {
        return fetchGpsPath(longs);
    }

    @Override
    protected void onPostExecute(String gpsFilePath) {
        openMapWithPath(gpsFilePath);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Only longs[0] is read, so execute must be given at least one id. It reads
     * fragment.getActivity() off the UI thread, so the fragment must still be attached.
     */
    protected String fetchGpsPath(Long... longs) {

        if (ActivityFormatter.isNetworkAvailable(fragment.getActivity().getApplicationContext())) {
            Log.d("id gps :: ", longs[0] + " !");

            String url = "http://sessions.example/api/v1/gps_positions/" + longs[0];

            Response response = ApiRetriever.getInstance().fetchUrl(fragment.getActivity(), url);

            // A null response and an unsuccessful status both count as failure and yield null.
            if (response != null && response.isSuccessful()) {
                return ActivityFormatter.saveGpsResponse(fragment.getActivity().getApplicationContext(), response);
            } else  {
                Log.e("error :: ", "request gps !");
            }
        } else {
            Log.e("error :: ", "network not available !");
        }
        return null;
    }

    /**
     * Reached through onPostExecute, so it runs on the UI thread.
     */
    protected void openMapWithPath(String gpsFilePath) {
        super.onPostExecute(gpsFilePath);
        if (gpsFilePath != null) {
            // The new session carries only the file path; no other field is set.
            SUActivity activity = new SUActivity();
            activity.setGpsFilePath(gpsFilePath);
            Intent intent = new Intent(fragment.getActivity(), MapViewActivity.class);
            intent.putExtra("session", activity);
            fragment.startActivity(intent);
        } else {
            Log.e("error :: ", "path null !");
        }
    }
}
