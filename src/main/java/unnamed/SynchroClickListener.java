package unnamed;

import android.view.View;

/**
 * Click on the sync button of an unsent session: hands the row's position to the adapter's sync
 * listener.
 */
class SynchroClickListener implements View.OnClickListener {

    final ActivityListAdapter adapter;
    final int position;

    SynchroClickListener(ActivityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.mButtonSynchro.onItemClick(position);
    }
}
