package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.activities.HomeActivity;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUActivityDao;
import be.cyvarix.suptrotters.models.SUBoard;
import be.cyvarix.suptrotters.models.SUPaddle;
import be.cyvarix.suptrotters.models.SUPicture;
import be.cyvarix.suptrotters.models.SUSpot;
import be.cyvarix.suptrotters.network.ApiRetriever;

import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HomeActivity's synchronization: the sessions deleted offline are deleted on the server, the
 * unsent sessions are sent (when asked) as ActivitySaveFragment sends a new one, and the user's
 * gear and the server's sessions, with the spots they name, are read back into the database.
 */
public class SynchronizeTask extends AsyncTask<Void, Void, Void> {

    static final String ACTIVITIES_URL = "http://paddle-tracker.example/api/v1/activities";
    static final String SPOTS_URL = "https://service.example/api/v1/spots";

    final HomeActivity activity;
    final Context context;
    final Set<String> deletedIds = new HashSet<>();
    final ArrayList<SessionUploadFragment> uploads = new ArrayList<>();

    public SynchronizeTask(HomeActivity activity, boolean sendUnsent) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        Set<String> deleted = PreferencesManager.getInstance(context).getDeletedItems();
        if (deleted != null) {
            deletedIds.addAll(deleted);
        }
        if (sendUnsent) {
            for (SUActivity session : activity.getActivities()) {
                if (!Boolean.TRUE.equals(session.getSent())) {
                    SessionUploadFragment fragment = new SessionUploadFragment();
                    fragment.session = session;
                    uploads.add(fragment);
                }
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!uploads.isEmpty()) {
            // Attached without a view, so that their upload steps reach the context and show
            // their progress in one dialog.
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            for (SessionUploadFragment fragment : uploads) {
                transaction.add(fragment, null);
            }
            transaction.commitNowAllowingStateLoss();
            new UploadActivityTask(uploads.get(0)).onPreExecute();
            for (SessionUploadFragment fragment : uploads) {
                fragment.mUploadProgressDialog = uploads.get(0).mUploadProgressDialog;
            }
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (String id : deletedIds) {
            ApiRetriever.getInstance().deleteRequest(ACTIVITIES_URL + "/" + id, new SyncDeleteCallback(context, id));
        }
        for (SessionUploadFragment fragment : uploads) {
            send(fragment);
        }
        readGear();
        readServerSessions();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (!uploads.isEmpty() && !activity.getSupportFragmentManager().isDestroyed()) {
            AppUtils.dismissDialog(uploads.get(0).mUploadProgressDialog);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            for (SessionUploadFragment fragment : uploads) {
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
        activity.onSynchronized();
    }

    /**
     * Runs UploadActivityTask's steps on the session. Once sent it is stored under its server id,
     * so the row, temp data and pictures kept under its local id go.
     */
    void send(SessionUploadFragment fragment) {
        SUActivity session = fragment.session;
        Long localId = session.getId();
        SUSpot spot = session.getSpot();
        // A spot made offline has a local id only: it is sent with the session.
        if (spot != null && !Boolean.TRUE.equals(spot.getSent())) {
            session.setSpotId(null);
        }
        SUActivity previous = SessionFragment.currentActivity;
        SessionFragment.currentActivity = session;
        new UploadActivityTask(fragment).uploadAll();
        SessionFragment.currentActivity = previous;

        if (Boolean.TRUE.equals(session.getSent()) && !localId.equals(session.getId())) {
            SUActivity local = new SUActivity();
            local.setId(localId);
            SupTrotters.daoSession.getSUPictureDao().deleteInTx(local.getPictures());
            local.delete();
        } else if (!Boolean.TRUE.equals(session.getSent()) && spot != null) {
            session.setSpotId(spot.getId());
        }
    }

    /**
     * Stores each of the user's sessions on the server with its pictures, keeping what only this
     * device knows of it (its GPS file, spot name, location). Sessions still waiting for their
     * delete are skipped.
     */
    void readServerSessions() {
        Response response = ApiRetriever.getInstance().fetchUrl(context, ACTIVITIES_URL);
        if (response == null || !response.isSuccessful()) {
            Log.e("SYNC", "sessions not read");
            return;
        }
        SUActivityDao activityDao = SupTrotters.daoSession.getSUActivityDao();
        Long userId = SupTrotters.getCurrentUser().getId();
        try {
            JSONArray sessions = new JSONArray(response.body().string());
            for (int i = 0; i < sessions.length(); i++) {
                JSONObject json = sessions.getJSONObject(i);
                Long id = Long.parseLong(json.getString("id"));
                if (deletedIds.contains(String.valueOf(id))) {
                    continue;
                }
                SUActivity session = activityDao.load(id);
                if (session == null) {
                    session = new SUActivity();
                    session.setId(id);
                }
                session.setComment(optString(json, "comment", session.getComment()));
                if (!json.isNull("distance")) {
                    session.setDistance((float) json.getDouble("distance"));
                }
                if (!json.isNull("duration")) {
                    session.setDuration((float) json.getDouble("duration"));
                }
                session.setSpotId(optLong(json, "spot_id", session.getSpotId()));
                session.setSessionTypeId(optLong(json, "session_type_id", session.getSessionTypeId()));
                session.setBoardId(optLong(json, "board_id", session.getBoardId()));
                session.setPaddleId(optLong(json, "paddle_id", session.getPaddleId()));
                session.setGpsImage(optString(json, "gps_image", session.getGpsImage()));
                Date createdAt = ActivityFormatter.parseDate(optString(json, "created_at", null));
                if (createdAt != null) {
                    session.setCreatedAt(createdAt);
                }
                Date when = ActivityFormatter.parseDate(optString(json, "when", null));
                if (when != null) {
                    session.setWhen(when);
                } else if (session.getWhen() == null) {
                    // Without a date of its own, the creation date; the list reads the year 1970
                    // as no date.
                    session.setWhen(session.getCreatedAt() != null ? session.getCreatedAt() : new Date(0));
                }
                SUSpot spot = session.getSpot();
                if (spot == null && session.getSpotId() != null) {
                    spot = readSpot(session.getSpotId());
                }
                if (session.getSpotName() == null && spot != null) {
                    session.setSpotName(spot.getName());
                }
                session.setSent(true);
                session.setSaved(true);
                session.setUserId(userId);
                activityDao.insertOrReplace(session);
                // The server's pictures, unless the session already has its own.
                JSONArray pictures = json.optJSONArray("pictures");
                if (pictures != null && session.getPictures().isEmpty()) {
                    for (int j = 0; j < pictures.length(); j++) {
                        JSONObject pictureJson = pictures.getJSONObject(j);
                        SUPicture picture = new SUPicture();
                        picture.setIdNetwork(pictureJson.getLong("id"));
                        picture.setPathThumb(pictureJson.getString("thumb"));
                        picture.setPathPicture(pictureJson.getString("url"));
                        // No copy on this device: the server's picture stands for it.
                        picture.setPathLocal(pictureJson.getString("url"));
                        picture.setActivityId(id);
                        SupTrotters.daoSession.getSUPictureDao().insert(picture);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the user's boards and paddles, which the server lists with the user.
     */
    void readGear() {
        try {
            Response response = ApiRetriever.getInstance().getUser(context, String.valueOf(SupTrotters.getCurrentUser().getId()));
            if (!response.isSuccessful()) {
                Log.e("SYNC", "gear not read");
                return;
            }
            JSONObject user = new JSONObject(response.body().string());
            JSONArray boards = user.optJSONArray("boards");
            JSONArray paddles = user.optJSONArray("paddles");
            if (boards != null) {
                SupTrotters.daoSession.getSUBoardDao().insertOrReplaceInTx(ApiRetriever.parseList(boards, SUBoard.class));
            }
            if (paddles != null) {
                SupTrotters.daoSession.getSUPaddleDao().insertOrReplaceInTx(ApiRetriever.parseList(paddles, SUPaddle.class));
            }
        } catch (JSONException | IOException e) {
            Log.e("SYNC", "gear not read: " + e.getMessage());
        }
    }

    /**
     * Stores a spot that a server session names and this device lacks, as the spot page stores
     * the spots it gets; answers it, or null when it could not be read.
     */
    SUSpot readSpot(Long spotId) {
        Response response = ApiRetriever.getInstance().fetchUrl(context, SPOTS_URL + "/" + spotId);
        if (response == null || !response.isSuccessful()) {
            Log.e("SYNC", "spot " + spotId + " not read");
            return null;
        }
        try {
            SUSpot spot = new SUSpot();
            spot.populateFromJson(new JSONObject(response.body().string()));
            SupTrotters.daoSession.getSUSpotDao().insertOrReplace(spot);
            return spot;
        } catch (JSONException | IOException e) {
            Log.e("SYNC", "spot " + spotId + " not read: " + e.getMessage());
            return null;
        }
    }

    static String optString(JSONObject json, String name, String fallback) {
        return json.isNull(name) ? fallback : json.optString(name);
    }

    static Long optLong(JSONObject json, String name, Long fallback) {
        return json.isNull(name) ? fallback : Long.valueOf(json.optLong(name));
    }
}
