/*
 * Starts a synchronization only when a token is stored and none is already running; without a
 * token the fragment shows its error instead, and the tapped position is not read.
 */
package unnamed;

import be.cyvarix.suptrotters.activities.HomeActivity;

/**
 * Click on the sync button of an unsent session: synchronizes, sending the unsent sessions.
 */
class SessionSyncClickListener implements ButtonListener {

    final SessionListFragment fragment;

    SessionSyncClickListener(SessionListFragment sessionListFragment) {
        this.fragment = sessionListFragment;
    }

    @Override
    public void onItemClick(int position) {

        String token = PreferencesManager.getInstance(fragment.getActivity().getApplicationContext()).getToken();
        if (token != null) {
            HomeActivity activity = (HomeActivity) fragment.getActivity();
            if (activity == null) {
                return;
            }
            if (!activity.isSynchronizing()) {
                activity.synchronize(true);
            }
        } else {
            fragment.showError();
        }
    }
}
