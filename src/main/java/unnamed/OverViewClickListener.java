/*
 * Opens the full-screen picture overview for a tapped grid item. It passes a copy of the session's
 * temp pictures under the key "url" and the tapped index under "position".
 */
package unnamed;

import android.content.Intent;

import be.cyvarix.suptrotters.activities.OverViewActivity;

import java.util.ArrayList;

class OverViewClickListener implements ItemClickListener {
    final ActivitySaveFragment fragment;

    OverViewClickListener(ActivitySaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openOverview(int position) {
        Intent intent = new Intent(fragment.getActivity(), OverViewActivity.class);
        intent.putParcelableArrayListExtra("url", new ArrayList<>(SessionFragment.currentActivity.getTempPictures()));
        intent.putExtra("position", position);
        fragment.startActivity(intent);
    }
}
