/*
 * Answers the resume dialog: resume hands the unsaved session to restoreSession, while erase
 * deletes unsaved sessions, zeroes the fragment's distance and time fields and puts a fresh
 * session into currentActivity.
 */
package unnamed;

import be.cyvarix.suptrotters.models.SUActivity;

class ResumeSessionCallback extends DialogCallback {

    final RecordSessionFragment fragment;

    ResumeSessionCallback(RecordSessionFragment recordSessionFragment) {
        this.fragment = recordSessionFragment;
    }

    @Override
    public void onPositive(AppDialog progressDialog) {
        super.onPositive(progressDialog);
        fragment.restoreSession();
    }

    @Override
    public void onNegative(AppDialog progressDialog) {
        super.onNegative(progressDialog);
        SUActivity.deleteUnsaved();
        SessionFragment.currentActivity = null;
        fragment.mDistanceTraveledInMeters = 0;
        fragment.mPauseTime = 0;
        fragment.mStartAt = 0;
        fragment.mPauseAt = 0;
        SessionFragment.currentActivity = SUActivity.createActivity();
    }
}
