package unnamed;

import android.view.View;

/**
 * Click on a row of the session list: hands the row's position to the adapter's item listener.
 */
class ActivityClickListener implements View.OnClickListener {

    final ActivityListAdapter adapter;
    final int position;

    ActivityClickListener(ActivityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.mButtonItem.onItemClick(position);
    }
}
