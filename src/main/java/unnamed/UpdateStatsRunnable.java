/*
 * Runs on the UI thread to write the formatted totals from ActivityStatsThread into the stats
 * fragment's four text views. Each view shows a label, a newline, then the value.
 */
package unnamed;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.activities.HomeActivity;

class UpdateStatsRunnable implements Runnable {
    final ActivityStatsThread thread;
    final String avSpeed;
    final String textTime;
    final String totalDistance;

    UpdateStatsRunnable(ActivityStatsThread thread, String avSpeed, String textTime, String totalDistance) {
        this.thread = thread;
        this.avSpeed = avSpeed;
        this.textTime = textTime;
        this.totalDistance = totalDistance;
    }

    @Override
    public void run() {
        // If the fragment is detached by the time this runs, nothing is written, since both the
        // views and the string resources need an attached fragment.
        if (thread.fragment.isAdded()) {

            ActivityFormatter.setStatText(thread.fragment.getActivity(), thread.fragment.mAverageSpeed, thread.fragment.getString(R.string.av_speed) + "\n", avSpeed);
            ActivityFormatter.setStatText(thread.fragment.getActivity(), thread.fragment.mTextTimeSpend, thread.fragment.getString(R.string.total_time_spend) + "\n", textTime);
            ActivityFormatter.setStatText(thread.fragment.getActivity(), thread.fragment.mTotalDistance, thread.fragment.getString(R.string.total_distance) + "\n", totalDistance);
            // The session count is read from the activity's list at this moment. It counts every
            // entry, including null ones the sums skipped.
            ActivityFormatter.setStatText(thread.fragment.getActivity(), thread.fragment.mCountSessions, thread.fragment.getString(R.string.aantal_sessions) + "\n", "" +((HomeActivity) thread.fragment.getActivity()).getActivities().size());

        }
    }
}
