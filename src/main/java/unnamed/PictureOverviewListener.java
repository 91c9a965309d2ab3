/*
 * Opens the picture overview screen for a tapped picture, passing the picture list and the tapped
 * position as intent extras.
 */
package unnamed;

import android.content.Intent;

import be.cyvarix.suptrotters.activities.OverViewActivity;
import be.cyvarix.suptrotters.models.SUBasePicture;

import java.util.ArrayList;

class PictureOverviewListener implements PictureClickListener {

    final SessionListFragment fragment;

    PictureOverviewListener(SessionListFragment sessionListFragment) {
        this.fragment = sessionListFragment;
    }

    @Override
    public void onPictureClick(ArrayList<SUBasePicture> pictures, int position) {
        Intent intent = new Intent(fragment.getActivity(), OverViewActivity.class);
        // A null list is not added, so the overview then gets only the position.
        if (pictures != null) {
            intent.putParcelableArrayListExtra("url", pictures);
        }
        intent.putExtra("position", position);
        fragment.startActivity(intent);
    }
}
