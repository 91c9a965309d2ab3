/*
 * Handles the record button through three states: not recording starts a session (or asks to
 * enable GPS first), recording pauses it, and paused resumes it.
 */
package unnamed;

import android.location.LocationManager;
import android.view.View;

class RecordButtonClickListener implements View.OnClickListener {

    final RecordSessionFragment fragment;

    RecordButtonClickListener(RecordSessionFragment recordSessionFragment) {
        this.fragment = recordSessionFragment;
    }

    @Override
    public void onClick(View view) {
        // Any press marks the session as edited and enables photos, even when GPS is off.
        fragment.mDidStartEditingSession = true;
        fragment.mTakePhoto.setEnabled(true);

        if (!fragment.mRecordSession) {
            if (fragment.mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                fragment.startRecording();
            } else {
                fragment.showGpsDisabledDialog();
            }
        } else {
            if (fragment.mBoolPause) {
                // true makes resume add the paused time to the pause total and restart the timer.
                RecordSessionFragment.resumeRecording(fragment, true);
            } else {
                fragment.pauseRecording();
            }
        }
    }
}
