/*
 * Sums distance and duration over the home activity's list of activities on a background thread.
 * It then formats the total time, total distance and average speed, and posts them to the UI
 * thread through UpdateStatsRunnable, which shows them in the fragment.
 */
package unnamed;

import be.cyvarix.suptrotters.activities.HomeActivity;
import be.cyvarix.suptrotters.models.SUActivity;

import java.util.ArrayList;

public class ActivityStatsThread extends Thread {
    final SessionStatsFragment fragment;

    public ActivityStatsThread(SessionStatsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may be detached before the thread runs; with no activity there is nothing
        // to read or post to, so the thread ends here.
        HomeActivity home = (HomeActivity) fragment.getActivity();
        if (home == null) {
            return;
        }
        ArrayList<SUActivity> activities = home.getActivities();
        float totalDis = 0.0f;
        float totalDuration  = 0.0f;

        if(activities != null && activities.size() >0) {
            for(SUActivity activity:activities) {
                if(activity != null) {
                    // An entry with a null distance or duration adds nothing to that total instead
                    // of failing.
                    if(activity.getDistance() != null) {
                        totalDis += activity.getDistance();
                    }
                    if(activity.getDuration() != null) {
                        totalDuration += activity.getDuration();
                    }
                }
            }
        }
        // The cast binds before the multiply, so the fraction is dropped first: a total of 90.7
        // becomes 90 and then 90000.
        String textTime= ActivityFormatter.formatTime(((long) totalDuration*1000));
        double averageSpeed = ActivityFormatter.computeAverageSpeed((long) totalDuration*1000, totalDis*1000);
        // Clamped so that a negative result from the formatter is shown as zero.
        if(averageSpeed<0) {
            averageSpeed = 0;
        }
        final String avSpeed = ActivityFormatter.formatSpeed(home.getApplicationContext(), averageSpeed);

        final String totalDistance = ActivityFormatter.formatDistance(home.getApplicationContext(), totalDis);
        // Checked again because the summing took time and the fragment may have been detached in
        // the meantime.
        if (fragment.getActivity() != null) {
            home.runOnUiThread(new UpdateStatsRunnable(this, avSpeed, textTime, totalDistance));
        }
    }
}
