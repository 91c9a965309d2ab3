/*
 * Runs on the UI thread once per tick: adds one second to the session's stored duration, saves it
 * and shows it.
 */
package unnamed;

import be.cyvarix.suptrotters.R;

class TimerUiUpdateRunnable implements Runnable {

    final TimerRunnable timer;

    TimerUiUpdateRunnable(TimerRunnable timerRunnable) {
        timer = timerRunnable;
    }

    @Override
    public void run() {
        // A null duration counts as 0, so the first tick gives 1 s; recordLocation later replaces
        // this count with wall-clock time.
        Float duration = AppUtils.orZeroFloat(SessionFragment.currentActivity.getDuration()) + 1f;

        SessionFragment.currentActivity.setDuration(duration);
        SessionFragment.currentActivity.update();

        long durationLong = duration.longValue();
        String timeDisplay = ActivityFormatter.formatDuration(durationLong * 1000);
        ActivityFormatter.setStatText(timer.fragment.getActivity(),
                timer.fragment.mDurationTextView, timer.fragment.getString(R.string.duration) + "\n",
                timeDisplay);
    }
}
