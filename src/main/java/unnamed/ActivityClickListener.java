package unnamed;

import android.view.View;

/**
 * Click on a row of the session list: hands the row's position to the adapter's item listener.
 */
class ActivityClickListener implements View.OnClickListener {

    final ButtonListener listener;
    final int position;

    ActivityClickListener(ActivityListAdapter adapter, int position) {
        this(adapter.mButtonItem, position);
    }

    ActivityClickListener(ButtonListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position);
    }
}
