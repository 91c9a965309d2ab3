package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import be.cyvarix.suptrotters.activities.MapViewActivity;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.network.ApiRetriever;

import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Takes a GPS id and downloads its positions in the background, saving them to a file. It then
 * opens the map with a new session that holds only that file path. A null result only logs.
 */
class GpsPathLoadTask extends AsyncTask<Long, Void, String> {

    final SessionListFragment fragment;
    final Context context;

    GpsPathLoadTask(SessionListFragment sessionListFragment) {
        this.fragment = sessionListFragment;
        this.context = sessionListFragment.getActivity().getApplicationContext();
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
     * Only longs[0] is read, so execute must be given at least one id. It uses the application
     * context taken at construction, so the fragment may leave meanwhile.
     */
    protected String fetchGpsPath(Long... longs) {

        if (ActivityFormatter.isNetworkAvailable(context)) {
            Log.d("id gps :: ", longs[0] + " !");

            String url = "http://sessions.example/api/v1/gps_positions/" + longs[0];

            Response response = ApiRetriever.getInstance().fetchUrl(context, url);

            // A null response and an unsuccessful status both count as failure and yield null.
            if (response != null && response.isSuccessful()) {
                return ActivityFormatter.saveGpsResponse(context, response);
            } else  {
                try {
                    if (response != null) {
                        response.body().close();
                    }
                } catch (IOException e) {
                    // the body is dropped either way
                }
                Log.e("error :: ", "request gps !");
            }
        } else {
            Log.e("error :: ", "network not available !");
        }
        return null;
    }

    /**
     * Reached through onPostExecute, so it runs on the UI thread. The map opens only while the
     * fragment is still attached.
     */
    protected void openMapWithPath(String gpsFilePath) {
        super.onPostExecute(gpsFilePath);
        if (gpsFilePath != null && fragment.isAdded()) {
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
