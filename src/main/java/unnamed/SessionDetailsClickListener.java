/*
 * Opens the details screen for the tapped row, passing that session as an intent extra.
 */
package unnamed;

import android.content.Intent;

import be.cyvarix.suptrotters.activities.HomeActivity;
import be.cyvarix.suptrotters.activities.MySessionDetailsActivity;
import be.cyvarix.suptrotters.models.SUActivity;

class SessionDetailsClickListener implements ButtonListener {

    final SessionListFragment fragment;

    SessionDetailsClickListener(SessionListFragment sessionListFragment) {
        this.fragment = sessionListFragment;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the host HomeActivity's session list; the cast throws
        // ClassCastException under any other host.
        SUActivity activity = ((HomeActivity) fragment.getActivity()).getActivities().get(position);
        // A null entry is ignored.
        if (activity != null) {
            Intent intent = new Intent(fragment.getActivity(), MySessionDetailsActivity.class);
            intent.putExtra("activity", activity);
            fragment.startActivity(intent);
        }
    }
}
