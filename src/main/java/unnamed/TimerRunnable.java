/*
 * One-second tick of the recording timer: while the handler and runnable fields are set it queues
 * a UI update and reposts itself, and stopTimer clears them to end the loop.
 */
package unnamed;

class TimerRunnable implements Runnable {

    final RecordSessionFragment fragment;

    TimerRunnable(RecordSessionFragment recordSessionFragment) {
        this.fragment = recordSessionFragment;
    }

    @Override
    public void run() {
        if (fragment.mTimerHandler == null || fragment.mTimerUpdateRunnable == null) {
            return;
        }
        if (fragment.isAdded() && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new TimerUiUpdateRunnable(this));
        }

        // always update the time informations (with gps motion or not)
        fragment.mTimerHandler.postDelayed(fragment.mTimerUpdateRunnable, 1000);
    }
}
