package unnamed;

import android.view.View;

/**
 * Click on the map button of a row: hands the row's position to the adapter's map listener.
 */
class MapClickListener implements View.OnClickListener {

    final ActivityListAdapter adapter;
    final int position;

    MapClickListener(ActivityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.mButtonMap.onItemClick(position);
    }
}
