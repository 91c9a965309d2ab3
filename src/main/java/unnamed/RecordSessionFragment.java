/*
 * Records a GPS session: the record button starts location updates and a one-second timer, each
 * GPS fix is stored, added to the running distance and used to refresh the average speed, and the
 * stop button writes the track to a file and submits the session. State sits in package-visible
 * fields shared with the listener classes (recording and paused flags, start, pause and
 * accumulated pause times), while the session model is the static currentActivity, saved to the
 * database as it changes. On a fresh start an unsaved session from the database can be resumed
 * through a dialog, which restores its times and points and leaves it paused. Pause and resume
 * stop and restart both GPS updates and the timer, and elapsed time is computed as wall time since
 * start minus the accumulated pause time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUActivity;
import be.cyvarix.suptrotters.models.SUTempLocation;
import be.cyvarix.suptrotters.network.ApiRetriever;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

public class RecordSessionFragment extends SessionFragment implements LocationListener, ImageChooserListener {

    private TextView mDistanceTextView;

    private TextView mAverageSpeedTextView;

    /**
     * Stop button; its listener finishes and submits the session.
     */
    private Button mButtonStopSaveSession;

    /**
     * Package-visible because TimerUiUpdateRunnable rewrites it on every tick.
     */
    TextView mDurationTextView;

    /**
     * Photo button, disabled until the record button is pressed or a session is restored.
     */
    TextView mTakePhoto;

    /**
     * File the camera capture is written to, set by TakePhotoClickListener.
     */
    Uri fileUri;

    /**
     * Record button; its label reads pause while recording and save when paused or stopped.
     */
    Button mButtonSaveSession;

    // for record session
    LocationManager mLocationManager;

    /**
     * Points of the current recording in arrival order; the last two give each distance increment
     * and all of them go into the GPS file.
     */
    ArrayList<SUTempLocation> mListLocation;

    /**
     * Created by startTimer and set to null by stopTimer; TimerRunnable stops rescheduling once it
     * is null.
     */
    Handler mTimerHandler;

    Runnable mTimerUpdateRunnable;

    /**
     * True between pauseRecording and the next resume.
     */
    Boolean mBoolPause = false;

    /**
     * True from startRecording or restoreSession until the session is finished.
     */
    Boolean mRecordSession = false;

    /**
     * Built anew for each photo by TakePhotoClickListener; onActivityResult passes capture results
     * to it.
     */
    ImageChooserManager mImageChooserManager;

    /**
     * Reloaded from the session's stored distance before each increment, so the stored value is
     * the real running total.
     */
    float mDistanceTraveledInMeters = 0;

    /**
     * Set by the record button, the photo button and restoreSession; read through
     * hasStartedEditing.
     */
    boolean mDidStartEditingSession;

    /**
     * Total milliseconds spent paused, subtracted from wall time to get elapsed recording time.
     */
    long mPauseTime = 0;

    /**
     * Wall-clock milliseconds when recording started.
     */
    long mStartAt = 0;

    /**
     * Wall-clock milliseconds of the latest pause.
     */
    long mPauseAt = 0;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeLiveSwitch = new LiveSwitchChangeListener(this);

    public View.OnClickListener takePhotoListener = new TakePhotoClickListener(this);

    public View.OnClickListener saveListener = new RecordButtonClickListener(this);

    public View.OnClickListener stopListener = new SaveSessionClickListener(this);

    public RecordSessionFragment() {
        // Required empty public constructor
    }

    // lets the button listeners reach the private resumeRecording
    static void resumeRecording(RecordSessionFragment fragment, boolean updatePauseTime) {
        fragment.resumeRecording(updatePauseTime);
    }

    public static RecordSessionFragment newInstance() {
        return new RecordSessionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recreated from saved state, currentActivity is not touched and keeps whatever
        // session the static field already holds.
        if (savedInstanceState == null) {
            // if there wasn't any saved state,
            // try to reload from db
            currentActivity = SUActivity.findUnsaved();
            if (currentActivity != null) {
                // The dialog decides: resume restores this session, erase deletes it and creates a
                // new one.
                showResumeDialog();
            } else {
                // No unsaved session exists, so a new one is created for this recording.
                currentActivity = SUActivity.createActivity();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_record_session, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        mButtonSaveSession = (Button) rootView.findViewById(R.id.button_save_session);
        mButtonStopSaveSession = (Button) rootView.findViewById(R.id.button_stop_save_session);
        mTakePhoto = (TextView) rootView.findViewById(R.id.textview_camera);
        mDurationTextView = (TextView) rootView.findViewById(R.id.textview_duration);
        mDistanceTextView = (TextView) rootView.findViewById(R.id.textview_distance);
        mAverageSpeedTextView = (TextView) rootView.findViewById(R.id.textview_average_speed);

        // Each new view starts with no points; restoreSession refills the list from the database.
        mListLocation = new ArrayList<>();
        mTakePhoto.setEnabled(false);

        // buttons
        mTakePhoto.setOnClickListener(takePhotoListener);

        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // save listener for saving and pausing
        mButtonSaveSession.setOnClickListener(saveListener);
        mButtonStopSaveSession.setOnClickListener(stopListener);

        // Stats start at zero; recordLocation and the timer overwrite them.
        showDuration();
        showDistance();
        showAverageSpeed();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // gestion stats
    private void showAverageSpeed() {
        // Shows 0 followed by the user's distance unit and /h.
        ActivityFormatter.setStatText(getActivity(), mAverageSpeedTextView, getString(R.string.average_speed) + "\n", "0" + " " + ActivityFormatter.getDistanceUnit(getActivity().getApplicationContext()) + "/h");
    }

    private void showDistance() {
        ActivityFormatter.setStatText(getActivity(), mDistanceTextView, getString(R.string.distance) + "\n", "0.00" + " " + ActivityFormatter.getDistanceUnit(getActivity().getApplicationContext()));
    }

    private void showDuration() {
        ActivityFormatter.setStatText(getActivity(), mDurationTextView, getString(R.string.duration) + "\n", "00:00:00");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful camera capture is handed to the manager set up by
        // TakePhotoClickListener; it then reports through onImageChosen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImageChooserManager.REQUEST_CAPTURE_PICTURE) {
                mImageChooserManager.processResult(requestCode, data);
            }
        }
    }

    /**
     * Called for each GPS fix: the point is saved to the database under the session id and kept in
     * memory, and from the second point on the distance, duration and average speed of the session
     * are updated and saved.
     */
    public void recordLocation(Location location) {
        SUTempLocation suTempLocation = SUTempLocation.fromLocation(location);
        suTempLocation.setActivityId(currentActivity.getId());
        SupTrotters.daoSession.getSUTempLocationDao().insertOrReplace(suTempLocation);

        mListLocation.add(suTempLocation);

        // With one point there is no segment yet, so nothing is computed, shown or sent.
        if (mListLocation.size() > 1) {
            // Completed pauses are excluded: started 120000 ms ago with 20000 ms paused gives
            // 100000 ms.
            long elapsedMillis = System.currentTimeMillis() - mStartAt - mPauseTime;

            // The new point is already last, so size - 2 is the previous point.
            float tmpDist = location.distanceTo(mListLocation.get(mListLocation.size() - 2).toLocation());
            // Starts from the stored distance, so a restored session continues from its saved
            // total, e.g. 450 m stored plus a 50 m hop gives 500 m.
            mDistanceTraveledInMeters = AppUtils.orZeroFloat(currentActivity.getDistance());

            mDistanceTraveledInMeters += tmpDist;

            double avgSpeed = ActivityFormatter.computeAverageSpeed(elapsedMillis, mDistanceTraveledInMeters);

            currentActivity.setAverageSpeed(avgSpeed);
            // This replaces the timer's per-second count with wall-clock time; integer division
            // truncates, so 100999 ms becomes 100 s.
            currentActivity .setDuration((float) (elapsedMillis / 1000));
            currentActivity.setDistance(mDistanceTraveledInMeters);
            SupTrotters.daoSession.getSUActivityDao().update(currentActivity);

            // A fix can arrive after the fragment detached; the database is still updated but the
            // views are not.
            if (isAdded() && getActivity() != null) {
                ActivityFormatter.setStatText(getActivity(), mAverageSpeedTextView, getString(R.string.average_speed) + "\n", ActivityFormatter.formatSpeed(getActivity(), avgSpeed));
                // Distance is shown divided by 1000, so 500 m shows as 0.5.
                ActivityFormatter.setStatText(getActivity(), mDistanceTextView, getString(R.string.distance) + "\n", ActivityFormatter.formatDistance(getActivity(), mDistanceTraveledInMeters / 1000));
            }

            Log.i("time", "" + elapsedMillis);
            Log.i("distance", "" + mDistanceTraveledInMeters);
            Log.i("average", "" + avgSpeed);

            // Only points after the first in the list are sent live, and only when a network is
            // available.
            if (isAdded() && getActivity() != null && ActivityFormatter.isNetworkAvailable(getActivity())) {
                ApiRetriever.getInstance().sendGpsPosition(getActivity(), suTempLocation);
            }
        }
    }

    /**
     * Stops GPS and the timer and saves the pause moment, so resume or finishSession can add the
     * pause length; the button then reads save.
     */
    final void pauseRecording() {
        mButtonSaveSession.setText(getResources().getString(R.string.save));
        mBoolPause = true;
        mLocationManager.removeUpdates(this);
        mPauseAt = System.currentTimeMillis();
        currentActivity.setPauseAt(mPauseAt);
        currentActivity.update();
        stopTimer();
    }

    /**
     * Restarts GPS updates; with updatePauseTime the pause just ended is added to the total and
     * the timer restarts.
     */
    private void resumeRecording(boolean updatePauseTime) {
        mButtonSaveSession.setText(getResources().getString(R.string.pause));
        mBoolPause = false;
        // The minimum distance is 0, so fixes keep arriving every Constants.TIMEOUT_MS even
        // without movement.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, Constants.TIMEOUT_MS, 0, this);

        if (updatePauseTime) {
            // Paused at 50000 and resumed at 65000 adds 15000 ms.
            mPauseTime += System.currentTimeMillis() - mPauseAt;
            currentActivity.setPauseTime(mPauseTime);
            startTimer();
        }
    }

    /**
     * Overwrites the start time and clears the pause time on each call; the record button calls it
     * only while not recording.
     */
    final void startRecording() {
        // set start time on first start
        mStartAt = System.currentTimeMillis();
        currentActivity.setStartAt(mStartAt);
        mPauseTime = 0;
        currentActivity.setPauseTime(mPauseTime);
        currentActivity.update();

        mRecordSession = true;
        // The first tick comes one second later.
        startTimer();
        mBoolPause = false;
        mButtonSaveSession.setText(getResources().getString(R.string.pause));
        // Fixes arrive every Constants.TIMEOUT_MS with no minimum distance, as in resumeRecording.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, Constants.TIMEOUT_MS, 0, this);
    }

    /**
     * new Handler() binds to the calling thread's looper, so this runs on the UI thread; each call
     * posts one more self-rescheduling tick, so it is called only when no tick chain is running.
     */
    private void startTimer() {
        if (mTimerHandler == null) {
            mTimerHandler = new Handler();
        }

        if (mTimerUpdateRunnable == null) {
            mTimerUpdateRunnable = new TimerRunnable(this);
        }

        mTimerHandler.postDelayed(mTimerUpdateRunnable, 1000);
    }

    private void stopTimer() {
        // Nothing to stop if the timer never started.
        if (mTimerHandler == null || mTimerUpdateRunnable == null) {
            return;
        }

        // Nulling both fields also makes an already-dequeued TimerRunnable return without
        // reposting.
        mTimerHandler.removeCallbacks(mTimerUpdateRunnable);
        mTimerHandler = null;
        mTimerUpdateRunnable = null;
    }

    final void finishSession() {

        // The pause total is saved before the point check, so it is kept even when the session is
        // rejected.
        if (mBoolPause) {
            // session is paused: add this last pause (resume counted the earlier ones) and save
            mPauseTime += System.currentTimeMillis() - mPauseAt;
            currentActivity.setPauseTime(mPauseTime);
            currentActivity.update();
        }

        // Two points are the minimum for one distance segment, as in recordLocation.
        if (mListLocation.size() > 1) {
            KeepAwakeHelper.setState(KeepAwakeHelper.STATE_IDLE);

            mLocationManager.removeUpdates(this);

            mRecordSession = false;

            stopTimer();
            // The file path is set on the session only when the write succeeds, before
            // submitSession runs.
            writeGpsFile();

            currentActivity.setWhen(new Date());

            goToNextPage();
            submitSession(); // save


        } else {
            // Rejected session: points are dropped and recording stops, so the next record press
            // calls startRecording, which resets the start and pause times.
            mListLocation = new ArrayList<>();
            mLocationManager.removeUpdates(this);
            mButtonSaveSession.setText(getResources().getString(R.string.save));
            mRecordSession = false;
            stopTimer();
            showMessageDialog(getActivity().getResources().getString(R.string.error_record_less_2_point));
        }
    }

    /**
     * Writes the track as a JSON array of [latitude, longitude] pairs in recording order, e.g. two
     * points give [[lat1,lng1],[lat2,lng2]].
     */
    private void writeGpsFile() {
        JSONArray gpsArray = new JSONArray();
        for (SUTempLocation location : mListLocation) {
            JSONArray point = new JSONArray();
            point.put(location.getLatitude());
            point.put(location.getLongitude());
            gpsArray.put(point);
        }

        FileWriter gpsWriter = null;
        try {
            String gpsExternalPath = ActivityFormatter.getGpsFile(getActivity().getApplicationContext()).getPath();
            // FileWriter truncates any existing file at that path.
            gpsWriter = new FileWriter(gpsExternalPath);
            gpsWriter.write(gpsArray.toString());
            gpsWriter.flush();
            gpsWriter.close();
            // On an exception the path stays unset and the error is only printed.
            currentActivity.setGpsFilePath(gpsExternalPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageChosen(ImageChooserResult image) {
        if (image != null) {
            ActivityFormatter.processImage(image.getOriginalPath(), null);
            currentActivity.addTempPicture(image.getOriginalPath());
        }
    }

    @Override
    public void onImageChooserError(final String reason) {
    }

    /**
     * OK leads to the system location settings through LocationSettingsCallback; recording does
     * not start, so the user presses record again after enabling GPS.
     */
    public void showGpsDisabledDialog() {
        new DialogBuilder(getActivity())
                .title(getActivity().getResources().getString(R.string.error_gps_disabled))
                    .content(getActivity().getResources().getString(R.string.error_gps_content))
                    .positiveText(android.R.string.ok).positiveColorRes(R.color.red)
                    .negativeText(android.R.string.cancel).negativeColorRes(R.color.red).colorRes(R.color.red)
                    .callback(new LocationSettingsCallback(this)).show();
    }

    final void showMessageDialog(String message) {
        new DialogBuilder(getActivity())
                .title(getResources().getString(R.string.error_default_title))
                    .colorRes(R.color.red)
                    .content(message)
                    .positiveText(android.R.string.ok)
                    .positiveColorRes(R.color.red).build().show();
    }

    /**
     * True once the record or photo button was pressed or a session was restored; no code path
     * here sets it back to false.
     */
    public boolean hasStartedEditing() {
        return mDidStartEditingSession;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fixes arrive on the looper of the thread that requested the updates.
        recordLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Shown from onCreate when an unsaved session exists; ResumeSessionCallback handles both
     * answers.
     */
    private void showResumeDialog() {
        new DialogBuilder(getActivity())
                .title("--Attention").content("-- Votre dernière session n'a pas été sauvegardée.")
                    .positiveText("-- Reprendre").negativeText("-- Effacer").callback(new ResumeSessionCallback(this)).build().show();
    }

    /**
     * Rebuilds recording state from the unsaved session (times, points and stats) and then pauses
     * it, so the user continues with the record button; loaded points are appended, so the next
     * fix measures from the last saved point.
     */
    final void restoreSession() {
        mDidStartEditingSession = true;

        mRecordSession = true;
        mTakePhoto.setEnabled(true);

        // Missing values become 0, e.g. a session never paused has pauseAt 0.
        mStartAt = AppUtils.orZeroLong(currentActivity.getStartAt());
        mPauseAt = AppUtils.orZeroLong(currentActivity.getPauseAt());
        mPauseTime = AppUtils.orZeroLong(currentActivity.getPauseTime());

        if (mListLocation == null) {
            mListLocation = new ArrayList<>();
        }

        ArrayList<SUTempLocation> locationPoints = currentActivity.getLocationPoints();
        if (locationPoints != null && locationPoints.size() > 0) {
            mListLocation.addAll(locationPoints);
        }

        Float duration = AppUtils.orZeroFloat(currentActivity.getDuration());
        long durationLong = duration.longValue();
        // Duration is stored in seconds and formatted from milliseconds: 125 s becomes 125000.
        String timeDisplay = ActivityFormatter.formatDuration(durationLong * 1000);
        ActivityFormatter.setStatText(getActivity(), mDurationTextView, getString(R.string.duration) + "\n", timeDisplay);

        if (isAdded() && getActivity() != null) {
            ActivityFormatter.setStatText(getActivity(), mAverageSpeedTextView, getString(R.string.average_speed) + "\n", ActivityFormatter.formatSpeed(getActivity(), AppUtils.orZeroDouble(currentActivity.getAverageSpeed())));
            ActivityFormatter.setStatText(getActivity(), mDistanceTextView, getString(R.string.distance) + "\n", ActivityFormatter.formatDistance(getActivity(), AppUtils.orZeroFloat(currentActivity.getDistance()) / 1000));
        }

        // pauseRecording overwrites the loaded mPauseAt with the current time, so only the pause
        // starting now is later added to mPauseTime.
        pauseRecording();
    }

    /**
     * Stops GPS updates and clears the in-memory distance; the timer and flags are left unchanged.
     */
    public void stopTracking() {
        mLocationManager.removeUpdates(this);
        mDistanceTraveledInMeters = 0;
    }
}
