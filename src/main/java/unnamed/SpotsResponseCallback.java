/*
 * Parses the spot list returned by SpotFragment's fetch and passes it to setSpots, but only while
 * the fragment is still attached.
 */
package unnamed;

import be.cyvarix.suptrotters.models.SUSpot;
import be.cyvarix.suptrotters.network.ApiRetriever;
import be.cyvarix.suptrotters.network.SUResponseCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class SpotsResponseCallback extends SUResponseCallback {
    final SpotFragment fragment;

    SpotsResponseCallback(SpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response, int statusCode) {
        super.onSuccess(response, statusCode);
        // The response may arrive after the user has left the page, and setSpots needs the
        // activity for its adapter.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            try {
                JSONArray result = new JSONArray(response);
                ArrayList<SUSpot> spots = ApiRetriever.parseList(result, SUSpot.class);
                fragment.setSpots(spots);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
