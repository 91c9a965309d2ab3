package unnamed;

import android.view.View;

/**
 * Tap on a picture tile of the session details: opens that picture full screen.
 */
class PictureTileClickListener implements View.OnClickListener {
    final SessionDetailsAdapter adapter;
    final int index;

    PictureTileClickListener(SessionDetailsAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapter.mListener.openOverview(index);
    }
}
