/*
 * Final page of the new-session flow. It shows the session's pictures in a grid under a header and
 * offers two share toggles. On submit it saves the activity by uploading it, or, with no network,
 * by storing it only in the local database. submitSession writes the activity row with its
 * distance converted, then either starts UploadActivityTask or calls saveLocallyAndFinish at once.
 * On the upload path the GPS, picture, spot and activity steps run on a background thread and
 * share the mErrorNetwork flag; once a step sets it, later uploads are skipped and the local save
 * takes over. mPictures, mIdGps and pictureIndex carry state between the upload methods, the save
 * methods and the progress runnable, and both paths end by setting RESULT_OK with the activity as
 * extra and finishing the host activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUActivityDao;
import be.cyvarix.suptrotters.models.SUGps;
import be.cyvarix.suptrotters.models.SUGpsDao;
import be.cyvarix.suptrotters.models.SUPicture;
import be.cyvarix.suptrotters.models.SUPictureDao;
import be.cyvarix.suptrotters.models.SUSpot;
import be.cyvarix.suptrotters.models.SUSpotDao;
import be.cyvarix.suptrotters.models.SUTempLocation;
import be.cyvarix.suptrotters.models.SUTempPicture;
import be.cyvarix.suptrotters.network.ApiRetriever;
import be.cyvarix.suptrotters.views.CenteredButton;

import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySaveFragment extends SessionFragment {

    /**
     * Share toggles. finishAfterUpload reads their selected state, which onShareClickListener
     * flips on each click, to build the ShareOptions event.
     */
    private CenteredButton mShareOnFacebookButton;
    private CenteredButton mShareOnTwitterButton;
    /**
     * Pictures to store for the activity. uploadPictures fills it from server answers, or
     * saveLocallyAndFinish rebuilds it from temp files; savePicturesForActivity then inserts it.
     */
    private ArrayList<SUPicture> mPictures;
    /**
     * Row id returned by the latest saveGps insert. saveActivityRecord reads it on the sent
     * branch, and saveLocallyAndFinish passes it in as the id argument.
     */
    private Long mIdGps;
    /**
     * Created once by UploadActivityTask.onPreExecute and reused. ProgressUpdateRunnable writes
     * its text and finishAfterUpload dismisses it.
     */
    AppDialog mUploadProgressDialog;
    /**
     * FullSpanSizeLookup reads it on every span query, so it must be set before the grid lays out.
     */
    HeaderPictureAdapter mAdapter;
    /**
     * Becomes true when an upload step fails. From then on uploadAll skips the remaining uploads,
     * and saveSpot and saveActivityRecord take their offline branches.
     */
    Boolean mErrorNetwork = false;
    /**
     * Zero-based index of the picture being uploaded. It is written on the background thread and
     * read on the UI thread by ProgressUpdateRunnable.
     */
    int pictureIndex;
    private View.OnClickListener onShareClickListener = new ToggleSelectedClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activity_save, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The buttons are looked up in the host activity's view hierarchy, not in the fragment's
        // own view.
        mShareOnFacebookButton = (CenteredButton) getActivity().findViewById(R.id.shareOnFacebook);
        mShareOnTwitterButton = (CenteredButton) getActivity().findViewById(R.id.shareOnTwitter);

        mShareOnFacebookButton.setText("Facebook");
        mShareOnFacebookButton.setCompoundDrawable(R.drawable.ic_fb_36dp, 0, 0, 0);

        mShareOnTwitterButton.setText("Twitter");
        mShareOnTwitterButton.setCompoundDrawable(R.drawable.ic_twitter_36dp, 0, 0, 0);

        mShareOnFacebookButton.setOnClickListener(onShareClickListener);
        mShareOnTwitterButton.setOnClickListener(onShareClickListener);

        if (!AppUtils.isFacebookInstalled(getActivity())) {
            mShareOnFacebookButton.setVisibility(View.GONE);
        }
        if (!AppUtils.isTwitterInstalled(getActivity())) {
            mShareOnTwitterButton.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.images_container);
        // Four columns per row; FullSpanSizeLookup makes header rows take all four.
        GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.setHasFixedSize(true);

        // Inflated with the grid as parent only to get layout parameters; passing false leaves it
        // unattached, and it is handed to the adapter.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.row_header, recyclerView, false);
        mAdapter = new HeaderPictureAdapter(getActivity().getApplicationContext(), new OverViewClickListener(this), headerView, getChildFragmentManager());
        // currentActivity is the static session model inherited from SessionFragment.
        mAdapter.setActivity(currentActivity);
        recyclerViewLayoutManager.setSpanSizeLookup(new FullSpanSizeLookup(this, recyclerViewLayoutManager));

        // The grid lists the session's temp pictures; the same list is later uploaded or saved
        // locally.
        mAdapter.setPictures(currentActivity.getTempPictures());

        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBack() {
        super.onBack();
        // mAdapter exists only after onViewCreated, so a page whose view was never built skips the
        // refresh; otherwise the temp pictures are reloaded into the grid.
        if (mAdapter != null) {
            mAdapter.setPictures(currentActivity.getTempPictures());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean submitSession() {

        // Recorded in metres, stored and sent in kilometres (for example 5000 becomes 5.0).
        currentActivity.setDistance(currentActivity.getDistance() / 1000.0f);
        // The row is marked saved and written before any network work starts, so it exists even if
        // the upload never completes.
        currentActivity.setSaved(true);
        SUActivityDao activityDao = SupTrotters.daoSession.getSUActivityDao();
        activityDao.insertOrReplace(currentActivity);


        // The network check chooses the path: the upload task when online, otherwise the local
        // save on the calling thread.
        if (ActivityFormatter.isNetworkAvailable(getActivity().getApplicationContext())) {
            AsyncTask uploadTask = new UploadActivityTask(this);
            // From Honeycomb on, plain execute runs tasks one at a time on a shared serial
            // executor, so the thread pool is chosen explicitly. Older versions have no
            // executeOnExecutor and use execute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
            } else {
                uploadTask.execute((Void[]) null);
            }
        } else {
            saveLocallyAndFinish();
        }

        // Returns true in every case, so the wizard's Next handler always moves on. On the online
        // path the upload is still running at that point.
        return true;
    }

    /**
     * Local save, run on the UI thread when offline, or on the upload task's background thread
     * after a network error. The order matters: saveSpot gives an unsent spot an id and stores it
     * on the activity, and saveGps sets mIdGps before the activity record is written.
     */
    public void saveLocallyAndFinish() {
        this.saveSpot();
        this.saveGps();
        // On this path saveActivityRecord stores its id argument as the GPS id, so mIdGps links
        // the record to the GPS row just inserted.
        Long id = this.saveActivityRecord(mIdGps, null, null);
        // saveActivityRecord always returns null, so id ends up as the activity's own current id.
        if (id == null)
            id = currentActivity.getId();

        ArrayList<SUTempPicture> tempPicturesList = currentActivity.getTempPictures();
        // Pictures are built from temp files unless every one of them was uploaded; then they
        // keep their network ids.
        if (tempPicturesList != null && tempPicturesList.size() > 0 && (mPictures == null || mPictures.size() < tempPicturesList.size())) {
            // Example: with three temp pictures and two successful uploads, mPictures has size 2,
            // so all three are rebuilt from local paths and the two server ids are dropped.
            mPictures = new ArrayList<>();
            for (SUTempPicture tempPicture : tempPicturesList) {
                SUPicture picture = new SUPicture();
                picture.setPathLocal(tempPicture.getLocalFilePath());
                picture.setPathThumb(tempPicture.getLocalFilePathThumb());
                // Without an upload, the picture path is the local file path as well.
                picture.setPathPicture(tempPicture.getLocalFilePath());
                mPictures.add(picture);
            }
        }

        // Every picture is inserted under the activity id found above.
        this.savePicturesForActivity(id);
        if (mPictures != null)
            mPictures.clear();
        // Emptied after the insert, so a later save starts from a fresh list.
        mPictures = null;
        Intent returnIntent = new Intent();
        // The result extra carries the activity model back to the caller.
        returnIntent.putExtra("result", currentActivity);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();



    }

    /**
     * Runs on the UI thread from the task's onPostExecute, both after a full upload and after the
     * local fallback.
     */
    final void finishAfterUpload() {
        if (mUploadProgressDialog != null) {
            AppUtils.dismissDialog(mUploadProgressDialog);
        }
        Intent returnIntent = new Intent();
        if (currentActivity != null) {
            returnIntent.putExtra("result", currentActivity);
            // The share choice travels on the default event bus with the activity and both toggle
            // states. Nothing is posted when the session model is null.
            EventBus.getDefault().post(new ShareOptions(currentActivity, mShareOnFacebookButton.isSelected(), mShareOnTwitterButton.isSelected()));
        }
        // The result is set and the host finished only while the fragment is attached, because
        // getActivity() is null once it is detached.
        if (isAdded() && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        }
    }

    /**
     * Runs on the background thread. Progress is posted before each upload, so the first picture
     * shows as 1/N. A failed status, missing response or unreadable answer sets mErrorNetwork but
     * the loop goes on.
     */
    public void uploadPictures(ArrayList<SUTempPicture> tempPicturesList) {
        String filePath;
        // Reset on each call. Only successful uploads are appended, in input order, so mPictures
        // can end up shorter than the input list, which saveLocallyAndFinish checks.
        pictureIndex = 0;
        mPictures = new ArrayList<SUPicture>();
        for (SUTempPicture tempPicture : tempPicturesList) {

            // The dialog text must change on the UI thread, so the update is posted there; it
            // reads pictureIndex when it runs.
            getActivity().runOnUiThread(new ProgressUpdateRunnable(this, tempPicturesList));

            filePath = tempPicture.getFilePathOrEmpty();
            if (filePath.contains("file://")) {
                filePath = filePath.replaceAll("file://", "");
            }

            Response responsePictures = ApiRetriever.getInstance().uploadPicture("https://service.example/api/v1/pictures", filePath);

            if (responsePictures != null) {
                if (responsePictures.isSuccessful()) {
                    try {
                        String responseBodyPictures = responsePictures.body().string();
                        Log.d("---SUCCESS PICTURES-->", responseBodyPictures);
                        // The answer is read as a JSON array whose first object carries id, thumb
                        // and url.
                        JSONObject jsonToParsePictures = new JSONArray(responseBodyPictures).getJSONObject(0);
                        SUPicture picture = new SUPicture();
                        picture.setIdNetwork(jsonToParsePictures.getLong("id"));
                        picture.setPathThumb(jsonToParsePictures.getString("thumb"));
                        picture.setPathPicture(jsonToParsePictures.getString("url"));
                        // The local path is the temp picture's own path, without the scheme
                        // stripping done above.
                        picture.setPathLocal(tempPicture.getFilePath());
                        mPictures.add(picture);
                    } catch (IOException e) {
                        mErrorNetwork = true;
                        e.printStackTrace();
                    } catch (JSONException e) {
                        mErrorNetwork = true;
                        e.printStackTrace();
                    }
                } else {
                    mErrorNetwork = true;
                    try {
                        Log.e("---FAILED PICTURES-->", responsePictures.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                mErrorNetwork = true;
            }
            // Counted after each picture whatever its outcome, so the index stays in step with the
            // loop.
            ++pictureIndex;
        }
    }

    public void uploadGps() {
        // Only a missing response sets mErrorNetwork here. A failed status or an unreadable body
        // is only logged, and later steps still run.
        Response responseGps = ApiRetriever.getInstance().uploadGpsFile("https://service.example/api/v1/gps_positions", currentActivity.getGpsFilePath(), getActivity().getApplicationContext());
        if (responseGps != null) {
            try {
                if (responseGps.isSuccessful()) {
                    Log.i("---SUCCESS GPS-->", responseGps.body().string());
                } else {
                    Log.e("---FAILED GPS--->", "<" + responseGps.body().string());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            mErrorNetwork = true;
        }
    }

    /**
     * Runs only when no existing spot is chosen. Coordinates are sent only if a last location is
     * known. On success the server id is stored, then saveSpot writes the local row under that id.
     * A failed status is logged but not flagged as an error; an unreadable answer is.
     */
    public void uploadSpot() {
        if (currentActivity.getSpot() == null) {

            // Request shape: {"token": ..., "spot": {name, country_code, city, plus latitude and
            // longitude when known}}.
            JSONObject requestJson = new JSONObject();
            JSONObject spotJson = new JSONObject();

            try {
                spotJson.put("name", currentActivity.getSpotName());
                spotJson.put("country_code", currentActivity.getCountryCode());
                spotJson.put("city", currentActivity.getCity());

                SUTempLocation tempLocation = currentActivity.getLastLocation();
                if (tempLocation != null) {
                    spotJson.put("latitude", tempLocation.getLatitude());
                    spotJson.put("longitude", tempLocation.getLongitude());
                }
                requestJson.put("token", PreferencesManager.getInstance().getToken());
                requestJson.put("spot", spotJson);

                Response responseSpot = ApiRetriever.getInstance().sendSpot("https://service.example/api/v1/spots", requestJson);
                if (responseSpot != null) {
                    if (responseSpot.isSuccessful()) {

                        Log.d("---SUCCESS SPOT--->", "<<--");
                        JSONObject spotRepJson = new JSONObject(responseSpot.body().string());
                        // The server id is stored first, so saveSpot takes it as the local row's
                        // id on its online branch.
                        currentActivity.setSpotId(spotRepJson.getLong("id"));
                        this.saveSpot();

                    } else {
                        Log.e("---FAILED SPOT-->", responseSpot.body().string());
                    }
                } else {
                    mErrorNetwork = true;
                }

            } catch (JSONException e) {
                mErrorNetwork = true;
                e.printStackTrace();
            } catch (IOException e) {
                mErrorNetwork = true;
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the activity; spot, paddle and board ids are left out when absent. On success, GPS and
     * pictures are stored under the server id, then the activity record. saveGps comes first so
     * mIdGps is set for saveActivityRecord. Any failure, an unreadable answer too, sets
     * mErrorNetwork.
     */
    public void uploadActivity() {

        // Request shape: {"platform": "android", "token": ..., "activity": {...}}. The distance is
        // already in kilometres from submitSession.
        JSONObject requestJson = new JSONObject();
        JSONObject activityJson = new JSONObject();
        try {
            activityJson.put("when", currentActivity.getWhen());
            activityJson.put("comment", currentActivity.getComment());

            if (currentActivity.getSpotId() != null) {
                activityJson.put("spot_id", currentActivity.getSpotId());
            } else {
                // Without a server spot id, saveSpot stores the typed spot locally. An id it
                // assigns there goes onto the activity but not into this request.
                this.saveSpot();
            }

            if (currentActivity.getPaddle() != null) {
                activityJson.put("paddle_id", currentActivity.getPaddle().getId());
            }

            activityJson.put("session_type_id", currentActivity.getSessionTypeId());

            if (currentActivity.getBoard() != null) {
                activityJson.put("board_id", currentActivity.getBoard().getId());
            }

            activityJson.put("distance", currentActivity.getDistance());
            activityJson.put("duration", currentActivity.getDuration());
            activityJson.put("authorable_type", "User");
            // The user id comes from preferences opened with the application context.
            activityJson.put("authorable_id", PreferencesManager.getInstance(getActivity().getApplicationContext()).getUserId());

            requestJson.put("platform", "android");
            requestJson.put("token", PreferencesManager.getInstance().getToken());
            requestJson.put("activity", activityJson);

            Response responseActivity = ApiRetriever.getInstance().sendActivity("https://service.example/api/v1/activities", requestJson);
            if (responseActivity != null) {
                if (responseActivity.isSuccessful()) {
                    String responseBody = responseActivity.body().string();
                    Log.d("---SUCCESS ACTIVITY-->", responseBody);
                    JSONObject jsonToParse = new JSONObject(responseBody);
                    // The id is read as a string and parsed; for example "42" gives 42L.
                    Long id = Long.parseLong(jsonToParse.getString("id"));
                    Date date = ActivityFormatter.parseDate(jsonToParse.getString("created_at"));
                    String gpsImage = jsonToParse.getString("gps_image");

                    this.saveGps();
                    this.savePicturesForActivity(id);
                    this.saveActivityRecord(id, date, gpsImage);

                } else {
                    mErrorNetwork = true;
                    Log.e("---FAILED ACTIVITY-->", responseActivity.body().string());
                }
            } else {
                mErrorNetwork = true;
            }
        } catch (JSONException e) {
            mErrorNetwork = true;
            e.printStackTrace();
        } catch (IOException e) {
            mErrorNetwork = true;
            e.printStackTrace();
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Gives every collected picture the activity id and inserts it as a new row. With mPictures
     * null or empty, nothing is written.
     */
    public void savePicturesForActivity(Long id) {
        //DATABASE: Saving all pictures related to current activity
        SUPictureDao pictureDao = SupTrotters.daoSession.getSUPictureDao();
        if (mPictures != null && mPictures.size() > 0) {
            SUPicture tmpPicture;
            for (int i = 0; i < mPictures.size(); ++i) {
                tmpPicture = mPictures.get(i);
                tmpPicture.setActivityId(id);
                pictureDao.insert(tmpPicture);
            }
        }
    }

    /**
     * Inserts one new GPS row holding the activity's GPS file path and keeps the generated row id
     * in mIdGps; each call adds another row.
     */
    public void saveGps() {
        SUGpsDao gpsDao = SupTrotters.daoSession.getSUGpsDao();
        String gpsPath = currentActivity.getGpsFilePath();
        SUGps tmpGps = new SUGps();
        tmpGps.setPath(gpsPath);
        mIdGps = gpsDao.insert(tmpGps);
        Log.d("DATABASE : ", "INSERT INTO GPS !");
    }

    /**
     * Runs only when no spot is chosen and a non-empty spot name exists. Online, the server id is
     * used if already known. Offline or after a network error, the id is the last stored spot's id
     * plus 200, or 200 when none exist (for example last id 450 gives 650), and it is also written
     * to the activity. A row is inserted only if no stored spot has the same id.
     */
    public void saveSpot() {
        if (currentActivity.getSpot() == null && currentActivity.getSpotName() != null && !currentActivity.getSpotName().isEmpty()) {
            SUSpotDao spotDao = SupTrotters.daoSession.getSUSpotDao();
            // All stored spots are loaded once and used both for the next local id and for the
            // duplicate check.
            List<SUSpot> temporarySpots = spotDao.queryBuilder().list();
            SUSpot tmpSpot = new SUSpot();
            Boolean sent = false;
            // The online branch is also taken when uploadSpot got a failed status and set no
            // server id; the spot then gets no id here.
            if (!mErrorNetwork && ActivityFormatter.isNetworkAvailable(getActivity().getApplicationContext())) {
                if (currentActivity.getSpotId() != null) {
                    tmpSpot.setId(currentActivity.getSpotId());
                }
                sent = true;
            } else {
                Long id = 200L;
                if (temporarySpots.size() >= 1) {
                    // The base is the last row the query returns.
                    id = temporarySpots.get(temporarySpots.size() - 1).getId() + 200;
                }
                tmpSpot.setId(id);
                currentActivity.setSpotId(id);
            }
            // Records which branch ran: spots from the offline branch stay unsent.
            tmpSpot.setSent(sent);
            SUTempLocation tempLocation = currentActivity.getLastLocation();
            if (tempLocation != null) {
                tmpSpot.setLatitude(tempLocation.getLatitude());
                tmpSpot.setLongitude(tempLocation.getLongitude());
            }
            SUSpot currentSpot = currentActivity.getSpot();
            if (currentSpot == null) {
                tmpSpot.setName(currentActivity.getSpotName());
            } else {
                tmpSpot.setName(currentSpot.getName());
            }
            Boolean exist = false;
            // Compares by id against every stored spot. A spot with no id matches none, so it is
            // always inserted.
            for (SUSpot spot : temporarySpots) {
                if (spot.getId().equals(tmpSpot.getId())) {
                    exist = true;
                }
            }

            if (!exist) {
                spotDao.insert(tmpSpot);
                Log.d("DATABASE : ", "INSERT INTO SPOT !");
            }
        }
    }

    /**
     * After a sent upload (online, no network error), it stores the server id, the current time,
     * mIdGps and the GPS image. Otherwise (offline, or the local fallback after a network error),
     * it stores the id argument as the GPS id and leaves the activity unsent. Always returns null.
     */
    public Long saveActivityRecord(Long id, Date date, String gpsImage) {
        // The branch is chosen here from the flag and the current network state, not by the
        // caller.
        if (!mErrorNetwork && ActivityFormatter.isNetworkAvailable(getActivity().getApplicationContext())) {
            currentActivity.setSent(true);
            currentActivity.setId(id);
            currentActivity.setCreatedAt(new Date(System.currentTimeMillis()));
            currentActivity.setGpsId(mIdGps);
            currentActivity.setGpsImage(gpsImage);
        } else {
            currentActivity.setSent(false);
            // On this branch the id argument is the GPS id; saveLocallyAndFinish passes mIdGps.
            currentActivity.setGpsId(id);
        }
        // The user id is set on both branches before the row is written.
        currentActivity.setUserId(PreferencesManager.getInstance(getActivity().getApplicationContext()).getUserId());

        SUActivityDao activityDao = SupTrotters.daoSession.getSUActivityDao();
        // insertOrReplace keys on the activity's id, so on the sent branch the row is written
        // under the server id.
        activityDao.insertOrReplace(currentActivity);
        Log.d("DATABASE : ", "INSERT INTO ACTIVITIES !");
        return null;
    }
}
